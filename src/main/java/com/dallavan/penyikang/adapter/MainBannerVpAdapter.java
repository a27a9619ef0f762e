/*
 * Supplies banner pages for a rolling view pager. Each page is an ImageView loaded from the
 * banner's image URL. Page count and images are read from the list passed to the constructor each
 * time the pager asks, so this adapter holds no copy of its own.
 */
package com.dallavan.penyikang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallavan.penyikang.bean.HomeBannerBean;
import com.dallavan.penyikang.utils.GlideUtils;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.List;

public class MainBannerVpAdapter extends StaticPagerAdapter {
    private List<HomeBannerBean.BodyBean.BannerBean> bannerBeanList;

    public MainBannerVpAdapter(List<HomeBannerBean.BodyBean.BannerBean> lists) {
        bannerBeanList = lists;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new ImageView is built for each page request. It is cropped to fill the whole page
        // area.
        ImageView view = new ImageView(container.getContext());
        GlideUtils.loadWith(container.getContext(),view,bannerBeanList.get(position).getImg());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return view;
    }

    @Override
    public int getCount() {
        return bannerBeanList.size();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


}
