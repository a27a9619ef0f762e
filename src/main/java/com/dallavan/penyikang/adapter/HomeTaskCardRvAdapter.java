/*
 * Builds the home screen's task cards from a mixed task list, choosing one of three layouts per
 * item from its type. getItemViewType turns the item type into a layout code, onCreateMyViewHolder
 * inflates the matching layout, and onBindMyViewHolder fills it according to which holder class it
 * received. Every card's tap posts a HomeTaskCardEventBean whose intentType tells a subscriber
 * what to open, and appointment cards also carry the equipment type as a string.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.HomeTaskBean;
import com.dallavan.penyikang.bean.HomeTaskCardEventBean;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeTaskCardRvAdapter extends RecyclerViewAdapterHelper<HomeTaskBean.BodyBean.TaskBean> {

    /**
     * Maps the item type to a layout code: 1 becomes 1 (question card), 2 and 3 share 2 (single
     * card), and 4 becomes 3 (two-line card). Any other type returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        HomeTaskBean.BodyBean.TaskBean bodyBean = mList.get(position);
        int type = 0;
        switch (bodyBean.getType()){
            case 1:
                type = 1;
                break;
            case 2:
            case 3:
                type = 2;
                break;
            case 4:
                type = 3;
                break;
        }

        return type;
    }

    public HomeTaskCardRvAdapter(Context context, List<HomeTaskBean.BodyBean.TaskBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;
        // The codes handled here are the three that getItemViewType produces from types 1 to 4.
        switch (viewType) {
            case 1:
                view = mInflater.inflate(R.layout.item_question_card, parent, false);
                vh = new MyQuestionViewHolder(view);
                break;
            case 2:
                view = mInflater.inflate(R.layout.item_one_card, parent, false);
                vh = new MyOnlyOneViewHolder(view);
                break;
            case 3:
                view = mInflater.inflate(R.layout.item_two_card, parent, false);
                vh = new MyTwoCardViewHolder(view);
                break;
        }

        return vh;
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HomeTaskBean.BodyBean.TaskBean bodyBean = mList.get(position);

        // The holder class, not the item type, picks the binding branch, so it always matches
        // whatever layout was created for this position.
        if (holder instanceof MyQuestionViewHolder) {
            MyQuestionViewHolder questionViewHolder = (MyQuestionViewHolder) holder;
            // Appending "" turns the count into a String for setText. An int would instead be read
            // as a string resource id.
            questionViewHolder.tv_taskNumber.setText(bodyBean.getQuestionNumber() + "");
            questionViewHolder.card_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeTaskCardEventBean homeTaskCardEventBean = new HomeTaskCardEventBean();
                    homeTaskCardEventBean.setIntentType(1);
                    EventBus.getDefault().post(homeTaskCardEventBean);

                }
            });

        } else if (holder instanceof MyOnlyOneViewHolder) {
            MyOnlyOneViewHolder onlyOneViewHolder = (MyOnlyOneViewHolder) holder;
            // One event object is made per bind, before the switch, so its intentType can follow
            // the item type: 2 for queue items and 3 for appointment items. The click listener
            // captures and posts this same instance.
            final HomeTaskCardEventBean homeTaskCardEventBean = new HomeTaskCardEventBean();
            switch (bodyBean.getType()){
                case 2:
                    homeTaskCardEventBean.setIntentType(2);
                    onlyOneViewHolder.tv_title.setText("评估排队");
                    onlyOneViewHolder.tv_line1.setText("排队号："+bodyBean.getCur_NO());
                    onlyOneViewHolder.tv_line2.setText("仪器号："+bodyBean.getM_BRAND_NAME());
                    break;
                case 3:
                    homeTaskCardEventBean.setIntentType(3);
                    // Equipment type 1 gets the first title; every other value gets the second.
                    if(bodyBean.getEquipment_TYPE()==1){
                        onlyOneViewHolder.tv_title.setText("电疗预约");

                    }else {
                        onlyOneViewHolder.tv_title.setText("磁疗预约");
                    }
                    onlyOneViewHolder.tv_line1.setText("仪器号："+bodyBean.getEquipment_NAME());
                    onlyOneViewHolder.tv_line2.setText("预约时间："+bodyBean.getPlan_TIME1());
                    break;

            }
            onlyOneViewHolder.card_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The equipment type is copied in only at click time, and it is copied for
                    // queue items too.
                    homeTaskCardEventBean.setType(String.valueOf(bodyBean.getEquipment_TYPE()));
                    EventBus.getDefault().post(homeTaskCardEventBean);

                }
            });
        } else if (holder instanceof MyTwoCardViewHolder) {
            MyTwoCardViewHolder twoCardViewHolder = (MyTwoCardViewHolder) holder;
            if(bodyBean.getEquipment_TYPE()==1){
                twoCardViewHolder.tv_name.setText("电疗预约");

            }else {
                twoCardViewHolder.tv_name.setText("磁疗预约");
            }
            twoCardViewHolder.tv_line1.setText("仪器号："+bodyBean.getEquipment_NAME());
            twoCardViewHolder.tv_line2.setText("预约时间："+bodyBean.getPlan_TIME1());
            twoCardViewHolder.card_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the single card, this card makes a new event on every tap, always
                    // with intentType 3.
                    HomeTaskCardEventBean homeTaskCardEventBean = new HomeTaskCardEventBean();
                    homeTaskCardEventBean.setIntentType(3);
                    homeTaskCardEventBean.setType(String.valueOf(bodyBean.getEquipment_TYPE()));
                    EventBus.getDefault().post(homeTaskCardEventBean);

                }
            });
        }
    }

    private class MyQuestionViewHolder extends RecyclerView.ViewHolder {

        private CardView card_task;
        private TextView tv_taskNumber;

        public MyQuestionViewHolder(View itemView) {
            super(itemView);
            this.tv_taskNumber = (TextView) itemView.findViewById(R.id.tv_taskNumber);
            this.card_task=(CardView) itemView.findViewById(R.id.card_task);
        }
    }

    private class MyOnlyOneViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title,tv_line1,tv_line2;
        private CardView card_one;

        public MyOnlyOneViewHolder(View itemView) {
            super(itemView);
            this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            this.tv_line1 = (TextView) itemView.findViewById(R.id.tv_line1);
            this.tv_line2 = (TextView) itemView.findViewById(R.id.tv_line2);
            this.card_one = (CardView) itemView.findViewById(R.id.card_one);
        }
    }

    private class MyTwoCardViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name,tv_line1,tv_line2;
        private CardView card_two;

        public MyTwoCardViewHolder(View itemView) {
            super(itemView);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.tv_line1 = (TextView) itemView.findViewById(R.id.tv_line1);
            this.tv_line2 = (TextView) itemView.findViewById(R.id.tv_line2);
            this.card_two = (CardView) itemView.findViewById(R.id.card_two);
        }
    }
}
