/*
 * Lists home news items with a title, a view count, a publish date and a cover image. A tap starts
 * NewsH5Activity with the item's title, url and id as extras.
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
import com.dallavan.penyikang.activity.NewsH5Activity;
import com.dallavan.penyikang.bean.HomeBannerBean;
import com.dallavan.penyikang.utils.GlideUtils;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;

import java.util.List;

/**
 * The home screen's news rows; a row opens the news page.
 */
public class NewsListRvAdapter extends RecyclerViewAdapterHelper<HomeBannerBean.BodyBean.NewsBean> {
    public NewsListRvAdapter(Context context, List<HomeBannerBean.BodyBean.NewsBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_news_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final HomeBannerBean.BodyBean.NewsBean newsBean = mList.get(position);
        myViewHolder.tv_title.setText(newsBean.getTitle());
        // Reads "N人看过 | date", meaning N people viewed: the click count, then the first ten
        // characters of the commit time. For example, count 12 and a time shaped yyyy-MM-dd
        // HH:mm:ss give "12人看过 | yyyy-MM-dd". The time must have at least ten characters, or
        // substring throws.
        myViewHolder.tv_body.setText(newsBean.getCount_CLICK() + "人看过 | " + newsBean.getCommit_TIME().substring(0, 10));
        // The cover image address goes straight to GlideUtils for loading.
        GlideUtils.loadWith(mContext, myViewHolder.image, newsBean.getShow_IMG());
        myViewHolder.linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewsH5Activity.class);
                intent.putExtra("title", newsBean.getTitle());
                intent.putExtra("url", newsBean.getUrl());
                intent.putExtra("id", newsBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the row's views once per holder, so binding does no view lookups.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linLayout;
        private TextView tv_title;
        private TextView tv_body;
        private ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            linLayout = (LinearLayout) itemView.findViewById(R.id.linLayout);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_body = (TextView) itemView.findViewById(R.id.tv_body);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
