/*
 * Shows OrderHistoryBean.BodyBean records as rows from item_order_history, with no click handling.
 * Binding first maps the string type code to a status label and decides whether the execute-date
 * row is shown. It then fills in the planned time, equipment name and institution name, and maps
 * the integer equipment type to a treatment label.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.OrderHistoryBean;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;

import java.util.List;

public class OrderHistoryListRvAdapter extends RecyclerViewAdapterHelper<OrderHistoryBean.BodyBean> {

    public OrderHistoryListRvAdapter(Context context, List<OrderHistoryBean.BodyBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_history,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        OrderHistoryBean.BodyBean bodyBean = mList.get(position);
        // Switching on a String requires getType to be non-null, or the switch throws
        // NullPointerException. "1" shows 待完成, "2" shows 已完成 and "3" shows 已失效; any other value
        // leaves the status text and the execute-date row as the recycled holder had them.
        switch (bodyBean.getType()) {
            case "1":
                myViewHolder.tv_state.setText("待完成");
                // Only completed orders show the execute-date row; the other states hide it
                // explicitly, so a holder recycled from a completed order does not keep showing
                // it.
                myViewHolder.lin_executeDate.setVisibility(View.GONE);
                break;
            case "2":
                myViewHolder.tv_state.setText("已完成");
                myViewHolder.lin_executeDate.setVisibility(View.VISIBLE);
                // A null finish time leaves the TextView's current text in place rather than
                // setting it.
                if (bodyBean.getFinish_TIME() != null)
                    myViewHolder.tv_executeDate.setText(bodyBean.getFinish_TIME());
                break;
            case "3":
                myViewHolder.tv_state.setText("已失效");
                myViewHolder.lin_executeDate.setVisibility(View.GONE);
                break;
        }
        myViewHolder.tv_orderDate.setText(bodyBean.getPlan_TIME1());
        myViewHolder.tv_machine.setText(bodyBean.getEquipment_NAME());
        myViewHolder.tv_hospital.setText(bodyBean.getJgdm_NAME());
        // Equipment type 1 labels the row 电疗 and 2 labels it 磁疗; any other value sets no label.
        switch (bodyBean.getEquipment_TYPE()) {
            case 1:
                myViewHolder.tv_name.setText("电疗");
                break;
            case 2:
                myViewHolder.tv_name.setText("磁疗");
                break;
        }
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_state;
        private TextView tv_orderDate;
        private TextView tv_machine;
        private TextView tv_executeDate;
        private TextView tv_hospital;
        private LinearLayout lin_executeDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_orderDate = (TextView) itemView.findViewById(R.id.tv_orderDate);
            tv_machine = (TextView) itemView.findViewById(R.id.tv_machine);
            tv_executeDate = (TextView) itemView.findViewById(R.id.tv_executeDate);
            tv_hospital = (TextView) itemView.findViewById(R.id.tv_hospital);
            lin_executeDate = (LinearLayout) itemView.findViewById(R.id.lin_executeDate);
        }
    }
}
