/*
 * Builds a four-tab history screen in which each tab hosts its own HistoryQuestionnaireFragment. A
 * "type" argument from 1 to 4 tells each fragment which time range it is for. Tab titles and
 * fragments are paired by position in two parallel lists given to a pager adapter, and the
 * TabLayout takes its tabs from that pager.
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
import com.dallavan.penyikang.fragment.HistoryQuestionnaireFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryQuestionnaireActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private NewsFragmentVpAdapter newsFragmentVpAdapter;
    /**
     * mTabList and mFragmentList must stay the same length and order, since the title at index i
     * labels the fragment at index i.
     */
    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_questionnaire);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitle("历史问卷");
        initBack();

        mTabList.add("全部");
        mTabList.add("近一月");
        mTabList.add("近三个月");
        mTabList.add("近半年");

        Fragment f1 = new HistoryQuestionnaireFragment();
        Bundle b1 = new Bundle();
        // Type 1 sits at the first position, paired with "全部"; types 2, 3 and 4 pair with the
        // one-month, three-month and half-year tabs in the same order.
        b1.putInt("type",1);
        f1.setArguments(b1);

        Fragment f2 = new HistoryQuestionnaireFragment();
        Bundle b2 = new Bundle();
        b2.putInt("type",2);
        f2.setArguments(b2);

        Fragment f3 = new HistoryQuestionnaireFragment();
        Bundle b3 = new Bundle();
        b3.putInt("type",3);
        f3.setArguments(b3);

        Fragment f4 = new HistoryQuestionnaireFragment();
        Bundle b4 = new Bundle();
        b4.putInt("type",4);
        f4.setArguments(b4);

        mFragmentList.add(f1);
        mFragmentList.add(f2);
        mFragmentList.add(f3);
        mFragmentList.add(f4);

        newsFragmentVpAdapter = new NewsFragmentVpAdapter(getSupportFragmentManager(), mTabList, mFragmentList);
        viewPager.setAdapter(newsFragmentVpAdapter);
        // This runs after setAdapter so the tabs are built from pages the pager already has.
        tabLayout.setupWithViewPager(viewPager);
    }
}
