/*
 * Binds MoreNewsBean.BodyBean items into news rows inflated from item_news_list, using the
 * inflater, list and context fields inherited from RecyclerViewAdapterHelper. Each bound row shows
 * the title, a view count followed by the first ten characters of the commit time, and an image
 * when one is given. Tapping a row opens NewsH5Activity for that item.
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
import com.dallavan.penyikang.bean.MoreNewsBean;
import com.dallavan.penyikang.utils.GlideUtils;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;

import java.util.List;

public class NewsListFragmentRvAdapter extends RecyclerViewAdapterHelper<MoreNewsBean.BodyBean> {

    public NewsListFragmentRvAdapter(Context context, List<MoreNewsBean.BodyBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's root parameters but
        // leaves attaching the row to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_news_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // bodyBean is final so the click listener below can capture the item bound at this moment.
        final MoreNewsBean.BodyBean bodyBean = mList.get(position);
        myViewHolder.tv_title.setText(bodyBean.getTitle());
        // getCommit_TIME must be non-null and at least ten characters long, or substring throws; a
        // click count of 12 renders as "12人看过 | " followed by those ten characters.
        myViewHolder.tv_body.setText(bodyBean.getCount_CLICK() + "人看过 | " + bodyBean.getCommit_TIME().substring(0,10));
        // With no image URL the load is skipped, so the ImageView keeps whatever it held before.
        if (bodyBean.getShow_IMG() != null)
            GlideUtils.loadWith(mContext,myViewHolder.image,bodyBean.getShow_IMG());
        myViewHolder.linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras go out under the keys "title", "url" and "id", so these names must
                // match the ones the receiving activity reads.
                Intent intent  = new Intent(mContext, NewsH5Activity.class);
                intent.putExtra("title",bodyBean.getTitle());
                intent.putExtra("url",bodyBean.getUrl());
                intent.putExtra("id",bodyBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the four row views once per inflated row, so each bind reuses them instead of
     * calling findViewById again.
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
