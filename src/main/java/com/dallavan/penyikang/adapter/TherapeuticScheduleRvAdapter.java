/*
 * Renders TherapeuticScheduleBean.BodyBean entries as expandable schedule cards. Each entry's
 * isUnfold flag, stored on the bean itself, decides whether the detail section is shown and which
 * arrow icon appears. Tapping the header flips that flag and rebinds just that position, so the
 * expanded state survives scrolling and recycling. A card shows the first ten characters of the
 * time as its date, the machine name, and either three or two program entries with their
 * durations, depending on whether the type is 1.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.TherapeuticScheduleBean;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;

import java.util.List;

public class TherapeuticScheduleRvAdapter extends RecyclerViewAdapterHelper<TherapeuticScheduleBean.BodyBean> {

    public TherapeuticScheduleRvAdapter(Context context, List<TherapeuticScheduleBean.BodyBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_therapeutic_schedule, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final TherapeuticScheduleBean.BodyBean bodyBean = mList.get(position);
        // Expansion state lives on the bean rather than the holder, so a recycled holder always
        // shows the state of the item now bound to it.
        if (bodyBean.isUnfold()) {
            myViewHolder.linLayout_unfold.setVisibility(View.VISIBLE);
            myViewHolder.iv_right.setImageResource(R.mipmap.arrow_top);
        } else {
            myViewHolder.linLayout_unfold.setVisibility(View.GONE);
            myViewHolder.iv_right.setImageResource(R.mipmap.arrow_down);
        }
        myViewHolder.linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Flipping the flag alone changes nothing on screen; notifyItemChanged makes
                    // the adapter rebind this position, which reruns the visibility branch above
                    // with the new value.
                    bodyBean.setUnfold(!bodyBean.isUnfold());
                    notifyItemChanged(position);
            }
        });
        // getTime must be non-null and at least ten characters long, or substring throws.
        myViewHolder.tv_date.setText(bodyBean.getTime().substring(0, 10));
        myViewHolder.tv_machineName.setText(bodyBean.getName());
        // Type 1 needs at least three entries in getList and shows the third row. Any other type
        // reads two entries and hides linLayout3. A list shorter than the entries read throws
        // IndexOutOfBoundsException.
        if (bodyBean.getType() == 1) {
            myViewHolder.linLayout3.setVisibility(View.VISIBLE);
            myViewHolder.tv_1.setText(bodyBean.getList().get(0).getName());
            myViewHolder.tv_2.setText(bodyBean.getList().get(0).getDuration_MIN());
            myViewHolder.tv_3.setText(bodyBean.getList().get(1).getName());
            myViewHolder.tv_4.setText(bodyBean.getList().get(1).getDuration_MIN());
            myViewHolder.tv_5.setText(bodyBean.getList().get(2).getName());
            myViewHolder.tv_6.setText(bodyBean.getList().get(2).getDuration_MIN());
            myViewHolder.tv_name.setText("电疗");
        } else {
            myViewHolder.linLayout3.setVisibility(View.GONE);
            myViewHolder.tv_1.setText(bodyBean.getList().get(0).getName());
            myViewHolder.tv_2.setText(bodyBean.getList().get(0).getDuration_MIN());
            myViewHolder.tv_3.setText(bodyBean.getList().get(1).getName());
            myViewHolder.tv_4.setText(bodyBean.getList().get(1).getDuration_MIN());
            myViewHolder.tv_name.setText("磁疗");
        }
    }

    /**
     * Holds the header, the collapsible detail section, the arrow icon, the third-row container
     * and the six name/duration text views, all found once per inflated card.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linLayout_unfold;
        private LinearLayout linLayout;

        private TextView tv_date;
        private TextView tv_machineName;

        private TextView tv_name;
        private TextView tv_1;
        private TextView tv_2;
        private TextView tv_3;
        private TextView tv_4;
        private TextView tv_5;
        private TextView tv_6;

        private ImageView iv_right;

        private LinearLayout linLayout3;

        public MyViewHolder(View itemView) {
            super(itemView);
            linLayout = (LinearLayout) itemView.findViewById(R.id.linLayout);
            linLayout_unfold = (LinearLayout) itemView.findViewById(R.id.linLayout_unfold);
            iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
            linLayout3 = (LinearLayout) itemView.findViewById(R.id.linLayout3);
            tv_1 = (TextView) itemView.findViewById(R.id.tv_1);
            tv_2 = (TextView) itemView.findViewById(R.id.tv_2);
            tv_3 = (TextView) itemView.findViewById(R.id.tv_3);
            tv_4 = (TextView) itemView.findViewById(R.id.tv_4);
            tv_5 = (TextView) itemView.findViewById(R.id.tv_5);
            tv_6 = (TextView) itemView.findViewById(R.id.tv_6);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_machineName = (TextView) itemView.findViewById(R.id.tv_machineName);
        }
    }
}
