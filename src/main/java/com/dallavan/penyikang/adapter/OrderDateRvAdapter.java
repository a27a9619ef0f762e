/*
 * Renders DateBigBean days for booking and reports a tap on a bookable day through EventBus. Each
 * day falls into one of four display states, tested in order: empty (the cell is hidden), init
 * (green text), chosen (green background, white text), and otherwise a white background with green
 * or grey text depending on isCanChoose. The click handler applies the same order of checks. It
 * shows a toast for init or unbookable days, and otherwise posts a ChooseBigDateEventBean carrying
 * the position and date to the default EventBus for any subscriber.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.ChooseBigDateEventBean;
import com.dallavan.penyikang.bean.DateBigBean;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;
import com.dallavan.penyikang.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDateRvAdapter extends RecyclerViewAdapterHelper<DateBigBean> {

    public OrderDateRvAdapter(Context context, List<DateBigBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.order_date_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DateBigBean dateBigBean = mList.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // An empty entry still takes up a position, but its cell is collapsed with GONE and its
        // click does nothing.
        if (dateBigBean.isEmpty()) {
            myViewHolder.lin_bg.setVisibility(View.GONE);
        } else {
            // Visibility is set explicitly because a recycled holder may have been hidden by an
            // earlier empty entry.
            myViewHolder.lin_bg.setVisibility(View.VISIBLE);
            myViewHolder.tv_date.setText(dateBigBean.getName());
            //未选择仪器
            if (dateBigBean.isInit()) {
                myViewHolder.tv_state.setText("可预约");
                myViewHolder.tv_state.setTextColor(Color.parseColor("#00BA66"));
                myViewHolder.tv_date.setTextColor(Color.parseColor("#00BA66"));
            }
            //已经选择后
            else {
                // isChoose is tested before isCanChoose, so a chosen day always shows as selected
                // and "可预约" whatever its isCanChoose flag is.
                if (dateBigBean.isChoose()) {
                    myViewHolder.lin_bg.setBackgroundColor(Color.parseColor("#00BA66"));
                    myViewHolder.tv_state.setTextColor(Color.parseColor("#ffffff"));
                    myViewHolder.tv_date.setTextColor(Color.parseColor("#ffffff"));
                    myViewHolder.tv_state.setText("可预约");
                } else {
                    // The background is reset to white here because a recycled holder may still
                    // carry the green chosen background.
                    myViewHolder.lin_bg.setBackgroundColor(Color.parseColor("#ffffff"));
                    if (dateBigBean.isCanChoose()) {
                        myViewHolder.tv_state.setText("可预约");
                        myViewHolder.tv_state.setTextColor(Color.parseColor("#00BA66"));
                        myViewHolder.tv_date.setTextColor(Color.parseColor("#00BA66"));
                    }else {
                        myViewHolder.tv_state.setText("不可约");
                        myViewHolder.tv_state.setTextColor(Color.parseColor("#999999"));
                        myViewHolder.tv_date.setTextColor(Color.parseColor("#999999"));
                    }
                }
            }
        }
        myViewHolder.lin_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks mirror the display order: empty entries ignore the tap, init entries
                // ask for an instrument first, and only isCanChoose entries post an event.
                // isChoose is not checked, so tapping the already chosen day posts again.
                if (!dateBigBean.isEmpty()) {
                    if (dateBigBean.isInit()) {
                        ToastUtil.to("请先选择仪器");
                    } else {
                        if (dateBigBean.isCanChoose()) {
                            // The event carries the adapter position and getDate(), not the
                            // getName() text shown in the cell.
                            ChooseBigDateEventBean chooseBigDateEventBean = new ChooseBigDateEventBean();
                            chooseBigDateEventBean.setPosition(position);
                            chooseBigDateEventBean.setDate(dateBigBean.getDate());
                            EventBus.getDefault().post(chooseBigDateEventBean);
                        }else {
                            ToastUtil.to("当前日期不可预约");
                        }
                    }
                }
            }
        });
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lin_bg;
        private TextView tv_date;
        private TextView tv_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            lin_bg = (LinearLayout) itemView.findViewById(R.id.lin_bg);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
