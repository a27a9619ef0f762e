/*
 * Shows picked feedback pictures as a grid of equally sized cells, with an add cell marked by an
 * empty image string. Each bind sizes the cell from the screen width. Taps do not change mList.
 * They post a FeedbackEventBean with a code: 1 for the add cell, 2 to delete a picture and 3 to
 * open one. Codes 2 and 3 also carry the position, so a subscriber can act on the matching entry
 * and refresh the adapter.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.FeedbackEventBean;
import com.dallavan.penyikang.bean.FeedbackImgBean;
import com.dallavan.penyikang.utils.GlideUtils;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedbackImgRvAdapter extends RecyclerViewAdapterHelper<FeedbackImgBean> {
    public FeedbackImgRvAdapter(Context context, List<FeedbackImgBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_feedback_img, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final FeedbackImgBean feedbackImgBean = mList.get(position);

        // 获取屏幕管理器
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕宽度
        int width = wm.getDefaultDisplay().getWidth();
        // Cell height is computed from the screen width minus 30 and 10*4 pixels, divided by five.
        // For a 1080-pixel screen that is (1080-30-40)/5 = 202. Width fills the parent.
        myViewHolder.ralLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(width-30-10*4)/5));

        // An empty image string shows the add icon and hides the delete badge. Any other value is
        // loaded as a picture, with the badge shown.
        if (feedbackImgBean.getImg().equals(""))//添加按钮
        {
            myViewHolder.image.setImageResource(R.mipmap.add_img);//设置要显示的图片
            myViewHolder.imgDel.setVisibility(View.GONE);
        }else {
            GlideUtils.loadWith(mContext,myViewHolder.image,feedbackImgBean.getImg());
            myViewHolder.imgDel.setVisibility(View.VISIBLE);
        }
        myViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same empty-string test decides the event at tap time. Code 1 asks for a new
                // picture; code 3 carries the tapped picture's position.
                if (feedbackImgBean.getImg().equals("")) {
                    FeedbackEventBean feedbackEventBean = new FeedbackEventBean(1);
                    EventBus.getDefault().post(feedbackEventBean);
                }else {
                    FeedbackEventBean feedbackEventBean = new FeedbackEventBean(3);
                    feedbackEventBean.setPosition(position);
                    EventBus.getDefault().post(feedbackEventBean);
                }
            }
        });

        myViewHolder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 asks for removal of the picture at this position. The list itself is left
                // for the subscriber to change.
                FeedbackEventBean feedbackEventBean = new FeedbackEventBean(2);
                feedbackEventBean.setPosition(position);
                EventBus.getDefault().post(feedbackEventBean);
            }
        });
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private ImageView imgDel;
        private RelativeLayout ralLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.image);

            this.imgDel=(ImageView) itemView.findViewById(R.id.imgDel);

            this.ralLayout=(RelativeLayout) itemView.findViewById(R.id.ralLayout);
        }
    }
}
