/*
 * Lists questionnaires by name and creation time. The adapter opens nothing itself. A tap posts
 * the row's bean on the default EventBus, and the subscriber for HealthQuestionnaireBean.BodyBean
 * decides what happens next.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.HealthQuestionnaireBean;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The questionnaires to fill in; a tap posts the row's bean, which the screen opens.
 */
public class HealthQuestionnaireRvAdapter extends RecyclerViewAdapterHelper<HealthQuestionnaireBean.BodyBean> {
    public HealthQuestionnaireRvAdapter(Context context, List<HealthQuestionnaireBean.BodyBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        // Uses item_questionnaire, which the history, training, report and task adapters share: a
        // clickable linLayout holding a title and a second text.
        View view = mInflater.inflate(R.layout.item_questionnaire, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // final so the click listener can post this row's bean.
        final HealthQuestionnaireBean.BodyBean bodyBean = mList.get(position);
        myViewHolder.tv_title.setText(bodyBean.getQuestion_NAME());
        myViewHolder.tv_time.setText(bodyBean.getCreate_TIME());
        myViewHolder.linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is the list's own bean object, so a subscriber reading it sees this
                // row's data.
                EventBus.getDefault().post(bodyBean);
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
