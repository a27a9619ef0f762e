/*
 * Lists queue entries as rows, showing each entry's name, its waiting count and its image. A row's
 * background shows whether the entry is selected. Tapping a row posts the entry itself on the
 * default EventBus, after storing the row's index in it, so a subscriber elsewhere decides what
 * selection means. The adapter never changes mList or the select flags on its own.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.AssessLineUpBean;
import com.dallavan.penyikang.utils.GlideUtils;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssessLineUpRvAdapter extends RecyclerViewAdapterHelper<AssessLineUpBean.BodyBean.ListBean> {
    public AssessLineUpRvAdapter(Context context, List<AssessLineUpBean.BodyBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.assess_line_up_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final AssessLineUpBean.BodyBean.ListBean   assessLineUpBean= mList.get(position);
        // Both branches set a background, so a recycled row never keeps the look of the item it
        // showed before.
        if(assessLineUpBean.isSelect()){
            viewHolder.linLayout.setBackground(mContext.getResources().getDrawable(R.drawable.machine_select_bg));
        }else {
            viewHolder.linLayout.setBackground(mContext.getResources().getDrawable(R.drawable.machine_unselect_bg));
        }
        viewHolder.tv_machineName.setText(assessLineUpBean.getName());
        // setText resets the label on every bind before the two appends below. Without it, a
        // recycled row would keep growing with old counts and suffixes.
        viewHolder.tv_peopleNumber.setText("当前排队人数为");
        // Only the count carries the green span. For a count of 7, the span covers index 0 to 1 of
        // "7", and the trailing 人 is appended as plain text.
        SpannableString spannableString=new SpannableString(String.valueOf(assessLineUpBean.getOrderby_NUM()));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00BA66")),0,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tv_peopleNumber.append(spannableString);
        viewHolder.tv_peopleNumber.append("人");
        viewHolder.linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound index is written into the item before it is posted, so the subscriber
                // gets the item together with its place in the list.
                assessLineUpBean.setPosition(position);
                EventBus.getDefault().post(assessLineUpBean);
            }
        });

        GlideUtils.loadWith(mContext,viewHolder.iv_machine,assessLineUpBean.getInformation_IMG());
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linLayout;
        private TextView tv_machineName;
        private TextView tv_peopleNumber;
        private ImageView iv_machine;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.linLayout = (LinearLayout) itemView.findViewById(R.id.linLayout);

            this.tv_machineName = (TextView) itemView.findViewById(R.id.tv_machineName);

            this.tv_peopleNumber = (TextView) itemView.findViewById(R.id.tv_peopleNumber);

            this.iv_machine=(ImageView) itemView.findViewById(R.id.iv_machine);
        }
    }
}
