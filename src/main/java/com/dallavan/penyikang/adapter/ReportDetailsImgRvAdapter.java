/*
 * Shows a list of image strings as thumbnails. It reuses the item_feedback_img layout with its
 * delete icon hidden, and opens ImgActivity with the tapped entry on click.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.activity.ImgActivity;
import com.dallavan.penyikang.utils.GlideUtils;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;

import java.util.List;

public class ReportDetailsImgRvAdapter extends RecyclerViewAdapterHelper<String> {

    public ReportDetailsImgRvAdapter(Context context, List<String> list) {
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
        // Each row's height comes from the display width as (width - 30 - 40) / 5 pixels; a
        // 1080-pixel display gives (1080 - 70) / 5 = 202. Integer division drops any remainder,
        // and the width is queried again on every bind.
        WindowManager wm = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        myViewHolder.ralLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (width-30-40)/5));
        // The shared layout includes a delete icon, which this adapter hides on every bind.
        myViewHolder.imgDel.setVisibility(View.GONE);
            GlideUtils.loadWith(mContext, myViewHolder.image, mList.get(position));
        myViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the tap happens, the listener reads mList at the captured position and
                // passes that string under the key "img".
                Intent intent  = new Intent(mContext, ImgActivity.class);
                intent.putExtra("img",mList.get(position));
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Holds the container whose height is set on each bind, the image, and the delete icon that
     * stays hidden.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout ralLayout;
        private ImageView image;
        private ImageView imgDel;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            imgDel = (ImageView) itemView.findViewById(R.id.imgDel);
            ralLayout = (RelativeLayout) itemView.findViewById(R.id.ralLayout);
        }
    }
}
