/*
 * Builds two tabs, each holding a NewsListFragment that is told its news type through a "type"
 * argument, and binds them to a ViewPager and a TabLayout. The right-hand title text opens
 * SearchNewsActivity.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.NewsFragmentVpAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.fragment.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * More news: a news list per news type in tabs, and a search control.
 */
public class NewsMoreActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_more);
        ButterKnife.bind(this);
        initTitle("更多资讯");
        initBack();
        initTextRight("搜索");
        setRightTextViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchNewsActivity.class));
            }
        });
        // Tab order sets the type: index 0 becomes type 1 and index 1 becomes type 2, so
        // reordering the titles changes which list each tab loads.
        String[] titles = {"健康资讯", "康复科普"};
        for (int i = 0; i < titles.length; i++) {
            NewsListFragment fragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            // Types are 1-based, hence i + 1.
            bundle.putInt("type", i + 1);
            fragment.setArguments(bundle);
            mTabList.add(titles[i]);
            mFragmentList.add(fragment);
        }
        // mTabList and mFragmentList are filled in step, so page i gets title i; the adapter keeps
        // both lists.
        viewPager.setAdapter(new NewsFragmentVpAdapter(getSupportFragmentManager(), mTabList, mFragmentList));
        // setupWithViewPager takes the tab labels from the adapter's page titles, so it must come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
