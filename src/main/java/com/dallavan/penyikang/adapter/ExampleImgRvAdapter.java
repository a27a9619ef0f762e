/*
 * Shows a list of image addresses, each loaded into an ImageView through GlideUtils. Tapping an
 * image starts ImgActivity with that address in the "img" extra.
 */
package com.dallavan.penyikang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.activity.ImgActivity;
import com.dallavan.penyikang.utils.GlideUtils;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;

import java.util.List;

/**
 * The example images of a report type; a tap opens the image full screen.
 */
public class ExampleImgRvAdapter extends RecyclerViewAdapterHelper<String> {
    public ExampleImgRvAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_example_img, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Each list entry is an image address, passed straight to GlideUtils.
        GlideUtils.loadWith(mContext, myViewHolder.image, mList.get(position));
        myViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImgActivity.class);
                // ImgActivity receives the same string the row shows, so both screens load the
                // same image.
                intent.putExtra("img", mList.get(position));
                mContext.startActivity(intent);
            }
        });
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
