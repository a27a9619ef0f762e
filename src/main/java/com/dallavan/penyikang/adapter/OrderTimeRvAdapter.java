/*
 * Lists DateSmallBean.BodyBean time slots for booking and reports a tap on a slot through
 * EventBus. Each slot's label is a half-day prefix plus its time range. Its look is decided first
 * by isChoose, then by getSums, where zero marks the slot as not bookable and greys it. Tapping a
 * slot with a non-zero sum posts a ChooseSmallTimeEventBean with the position, the slot id and the
 * same label shown on screen; a zero sum only shows a toast.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.ChooseSmallTimeEventBean;
import com.dallavan.penyikang.bean.DateSmallBean;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;
import com.dallavan.penyikang.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderTimeRvAdapter extends RecyclerViewAdapterHelper<DateSmallBean.BodyBean> {

    public OrderTimeRvAdapter(Context context, List<DateSmallBean.BodyBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_time, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DateSmallBean.BodyBean bodyBean = mList.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A state of 1 means morning; any other value means afternoon. halfDay is final because the
        // click listener reuses it, so the posted label matches the displayed one, e.g. "上午" +
        // "08:00-09:00".
        final String halfDay;
        if (bodyBean.getState() == 1) {
            halfDay = "上午";
        } else {
            halfDay = "下午";
        }
        myViewHolder.tv_time.setText(halfDay + bodyBean.getTimes());
        // A chosen slot uses order_time_bg2 with white text even if its sum is zero. An unchosen
        // slot uses order_time_bg1 with grey text when the sum is 0, and order_time_bg with green
        // text otherwise.
        if (bodyBean.isChoose()) {
            myViewHolder.tv_time.setTextColor(Color.parseColor("#ffffff"));
            myViewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.order_time_bg2));
        } else {
            if (bodyBean.getSums() == 0) {
                myViewHolder.tv_time.setTextColor(Color.parseColor("#999999"));
                myViewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.order_time_bg1));
            } else {
                myViewHolder.tv_time.setTextColor(Color.parseColor("#00BA66"));
                myViewHolder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.order_time_bg));
            }
        }
        myViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only getSums decides what a click does, so tapping the already chosen slot posts
                // the event again.
                if (bodyBean.getSums() == 0) {
                    ToastUtil.to("当前时间不可预约");
                }else {
                    // setDate receives the display label, for example "下午" followed by getTimes(),
                    // not a calendar date, while setTimeId carries the slot's id.
                    ChooseSmallTimeEventBean chooseSmallTimeEventBean = new ChooseSmallTimeEventBean();
                    chooseSmallTimeEventBean.setPosition(position);
                    chooseSmallTimeEventBean.setTimeId(bodyBean.getId());
                    chooseSmallTimeEventBean.setDate(halfDay + bodyBean.getTimes());
                    EventBus.getDefault().post(chooseSmallTimeEventBean);
                }
            }
        });
    }

    /**
     * Caches the slot's container and text view so each bind reuses them.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_time;
        private RelativeLayout layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
