/*
 * Lists message entries, each with a title, body and relative time, plus an optional action row.
 * Type 1 messages show a row that opens MyTaskActivity. A message of another type whose title
 * equals the update prompt shows a row that posts a MessageUpDateBean on EventBus. All other
 * messages hide the row.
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
import com.dallavan.penyikang.activity.MyTaskActivity;
import com.dallavan.penyikang.bean.MessageListRvBean;
import com.dallavan.penyikang.bean.MessageUpDateBean;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;
import com.dallavan.penyikang.utils.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageListActivityRvAdapter extends RecyclerViewAdapterHelper<MessageListRvBean.BodyBean.MessageListBean> {

    public MessageListActivityRvAdapter(Context context, List<MessageListRvBean.BodyBean.MessageListBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_message_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        MessageListRvBean.BodyBean.MessageListBean messageListRvBean = mList.get(position);
        myViewHolder.tv_title.setText(messageListRvBean.getTitle());
        myViewHolder.tv_body.setText(messageListRvBean.getContent());
        // Creation time goes through TimeUtils.getTimeDifference, so the row shows its result
        // rather than the raw value.
        myViewHolder.tv_time.setText(TimeUtils.getTimeDifference(messageListRvBean.getCreate_TIME()));

        // Type 1 takes priority over the title test, so a type 1 message always gets the 去完成
        // action, whatever its title.
        if (messageListRvBean.getType() == 1) {
            myViewHolder.linLayout.setVisibility(View.VISIBLE);
            myViewHolder.tv_button.setText("去完成");
            myViewHolder.linLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyTaskActivity.class);
                    mContext.startActivity(intent);

                }
            });
            // The icon goes on the left of the label, sized to its own intrinsic bounds.
            myViewHolder.tv_button.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.message_qwc_icon), null, null, null);
        } else {
            // The match is exact, so any change to the title text sent for update notices makes
            // this row hide.
            if (messageListRvBean.getTitle().equals("请更新最新版本！")) {
                myViewHolder.linLayout.setVisibility(View.VISIBLE);
                myViewHolder.linLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageUpDateBean messageUpDateBean = new MessageUpDateBean();
                        // The update is not handled here. The empty bean only signals a subscriber
                        // to run it.
                        EventBus.getDefault().post(messageUpDateBean);

                    }
                });

                myViewHolder.tv_button.setText("立即更新");
                myViewHolder.tv_button.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.message_qwc_icon), null, null, null);
            } else {
                myViewHolder.linLayout.setVisibility(View.GONE);
            }


        }

    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_button, tv_time, tv_title, tv_body;
        private LinearLayout linLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            this.tv_body = (TextView) itemView.findViewById(R.id.tv_body);
            this.tv_button = (TextView) itemView.findViewById(R.id.tv_button);
            this.linLayout = (LinearLayout) itemView.findViewById(R.id.linLayout);
        }
    }

}
