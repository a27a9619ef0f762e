/*
 * Shows booking history as three swipeable tabs. Each tab is an OrderHistoryFragment that learns
 * which group to list from a "type" argument. The tab bar and pager are linked through a shared
 * adapter.
 */
package com.dallavan.penyikang.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.NewsFragmentVpAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.fragment.OrderHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private NewsFragmentVpAdapter newsFragmentVpAdapter;
    /**
     * Tab titles and fragments pair up by index: 0 is pending with type "1", 1 is completed with
     * "2", and 2 is expired with "3". Both lists must keep the same length and order.
     */
    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        initTitle("历史预约");
        initBack();
        mTabList.add("待完成");
        mTabList.add("已完成");
        mTabList.add("已失效");

        OrderHistoryFragment orderHistoryFragment1 = new OrderHistoryFragment();
        // Arguments are set before the fragment is attached, so the fragment can read its type
        // when it starts, and the bundle is kept when the fragment manager recreates it.
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        orderHistoryFragment1.setArguments(bundle1);
        OrderHistoryFragment orderHistoryFragment2 = new OrderHistoryFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        orderHistoryFragment2.setArguments(bundle2);
        OrderHistoryFragment orderHistoryFragment3 = new OrderHistoryFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");
        orderHistoryFragment3.setArguments(bundle3);
        mFragmentList.add(orderHistoryFragment1);
        mFragmentList.add(orderHistoryFragment2);
        mFragmentList.add(orderHistoryFragment3);
        //创建适配器
        newsFragmentVpAdapter = new NewsFragmentVpAdapter(getSupportFragmentManager(), mTabList, mFragmentList);
        viewPager.setAdapter(newsFragmentVpAdapter);
        //关联ViewPager，自动实现切换和联动(viewPager必须设置适配器后调用此方法)
        tabLayout.setupWithViewPager(viewPager);
    }

}
