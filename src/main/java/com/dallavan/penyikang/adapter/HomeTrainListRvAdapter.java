/*
 * Lists home trainings in the shared questionnaire row layout, with the title in tv_title and the
 * tag in the time slot. A tap starts HomeTrainDetailsActivity with the training's id in the "id"
 * extra.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.activity.HomeTrainDetailsActivity;
import com.dallavan.penyikang.bean.HomeTrainListBean;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;

import java.util.List;

/**
 * The home trainings; a tap opens the training by its id.
 */
public class HomeTrainListRvAdapter extends RecyclerViewAdapterHelper<HomeTrainListBean.BodyBean> {
    public HomeTrainListRvAdapter(Context context, List<HomeTrainListBean.BodyBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        // Reuses item_questionnaire; here tv_time holds the tag, not a time.
        View view = mInflater.inflate(R.layout.item_questionnaire, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // final so the click listener reads this row's bean.
        final HomeTrainListBean.BodyBean bodyBean = mList.get(position);
        myViewHolder.tv_title.setText(bodyBean.getTitle());
        myViewHolder.tv_time.setText(bodyBean.getTag());
        myViewHolder.linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeTrainDetailsActivity.class);
                // Only the id is passed, so no other field of the row reaches the detail screen.
                intent.putExtra("id", bodyBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linLayout;
        private TextView tv_title;
        private TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            linLayout = (LinearLayout) itemView.findViewById(R.id.linLayout);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
