/*
 * Shows one row per message category, with an icon and title picked by type, the latest content, a
 * relative time and an unread dot. Tapping a row marks it read in the local item, redraws it, and
 * opens MessageListActivity with the category title and type as extras. The MessageEventBean built
 * on each bind is never posted; it only carries those two values from the bind to the click.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.activity.MessageListActivity;
import com.dallavan.penyikang.bean.MessageBean;
import com.dallavan.penyikang.bean.MessageEventBean;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;
import com.dallavan.penyikang.utils.TimeUtils;

import java.util.List;

public class MessageListRvAdapter extends RecyclerViewAdapterHelper<MessageBean.BodyBean> {
    public MessageListRvAdapter(Context context, List<MessageBean.BodyBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_message_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final MessageBean.BodyBean bodyBean = mList.get(position);
        myViewHolder.tv_body.setText(bodyBean.getContent());
        // Type is copied before the switch, so the intent carries it even when no case below
        // matches.
        final MessageEventBean messageEventBean = new MessageEventBean();
        messageEventBean.setType(bodyBean.getType());
        // Types 1 to 5 each set an icon and a title. The title goes both on the row and into the
        // bean, so the next screen shows the same heading.
        switch (bodyBean.getType()) {
            case 1:
                myViewHolder.iv_icon.setImageResource(R.mipmap.message_wenjuan_icon);
                myViewHolder.tv_title.setText("问卷提示");
                messageEventBean.setTitle("问卷提示");

                break;
            case 2:
                myViewHolder.iv_icon.setImageResource(R.mipmap.message_xitong_icon);
                myViewHolder.tv_title.setText("系统通知");
                messageEventBean.setTitle("系统通知");
                break;
            case 3:
                myViewHolder.iv_icon.setImageResource(R.mipmap.message_yuyue_icon);
                myViewHolder.tv_title.setText("预约提示");
                messageEventBean.setTitle("预约提示");
                break;
            case 4:
                myViewHolder.iv_icon.setImageResource(R.mipmap.massage_pinggu_icon);
                myViewHolder.tv_title.setText("评估提示");
                messageEventBean.setTitle("评估提示");
                break;
            case 5:
                myViewHolder.iv_icon.setImageResource(R.mipmap.massage_xunl_icon);
                myViewHolder.tv_title.setText("训练提醒");
                messageEventBean.setTitle("训练提醒");
                break;

        }


        myViewHolder.tv_time.setText(TimeUtils.getTimeDifference(bodyBean.getCreate_TIME()));
        // Read_FLAG is compared as a String. Only exactly "0" shows the red unread dot; any other
        // value hides it.
        if (bodyBean.getRead_FLAG().equals("0")) {
            myViewHolder.iv_red.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.iv_red.setVisibility(View.GONE);
        }
        myViewHolder.linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the local item is marked read. notifyItemChanged rebinds this row so the
                // dot hides before the next screen opens.
                bodyBean.setRead_FLAG("1");
                notifyItemChanged(position);
                Intent intent = new Intent(mContext, MessageListActivity.class);
                // Extras are keyed "title" and "type", and the receiving activity has to read the
                // same keys.
                intent.putExtra("title", messageEventBean.getTitle());
                intent.putExtra("type", messageEventBean.getType());
                mContext.startActivity(intent);
            }
        });
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_body;
        private TextView tv_time;
        private ImageView iv_red;
        private LinearLayout linLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);

            this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);

            this.tv_body = (TextView) itemView.findViewById(R.id.tv_body);

            this.tv_time = (TextView) itemView.findViewById(R.id.tv_time);

            this.iv_red = (ImageView) itemView.findViewById(R.id.iv_red);

            this.linLayout = (LinearLayout) itemView.findViewById(R.id.linLayout);
        }
    }
}
