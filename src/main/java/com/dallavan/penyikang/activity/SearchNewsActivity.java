/*
 * A news search screen that lists results page by page. Nothing is fetched when the screen opens.
 * Tapping search stores the text, resets the page to 0, clears the list and calls initData, which
 * sends the page, the stored jgdm value, two fixed 1s and the search text. Pull-to-refresh repeats
 * the same reset with the stored text, and load-more raises the page by one before fetching, so
 * pages append to one list that the adapter shows. The status view switches between content, empty
 * and error after each reply.
 */
package com.dallavan.penyikang.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.NewsListFragmentRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.MoreNewsBean;
import com.dallavan.penyikang.customview.ClearEditText;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsActivity extends BaseActivity {

    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lin_bg)
    LinearLayout linBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    //分页页数
    private int page = 0;
    //列表数据集合
    private List<MoreNewsBean.BodyBean> newsBeanList = new ArrayList<>();
    //适配器
    private NewsListFragmentRvAdapter newsListFragmentRvAdapter;
    //搜索的字符
    private String searchContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_news);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // The toolbar stands in for the action bar, with its title hidden and an up arrow whose
        // click closes the screen.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //适配器
        newsListFragmentRvAdapter = new NewsListFragmentRvAdapter(mContext, newsBeanList);
        recyclerView.setAdapter(newsListFragmentRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //刷新
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This is the same reset as a new search but keeps the stored search text;
                // load-more is re-enabled because an earlier empty page may have turned it off.
                page = 0;
                newsBeanList.clear();
                newsListFragmentRvAdapter.notifyDataSetChanged();
                srLayout.setEnableLoadMore(true);
                initData();
            }
        });
        srLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so the reply is appended after the pages
                // already in the list.
                page = page + 1;
                initData();
            }
        });
    }

    private void initData() {
        // The list mixes numbers and text, hence the Object items; the call sends them in this
        // order.
        List<Object> stringList = new ArrayList<>();
        stringList.add(page);
        stringList.add(SharedPreferencesManager.instance().getJgdm());
        stringList.add(1);
        stringList.add(1);
        stringList.add(searchContent);
        // The header names the service and the findList method; the callbacks run on the main
        // thread so they can update views.
        RetrofitFactory.getInstance().getMoreNewsBean(HttpHeadUtils.getHead("cbs_pfd.PFDNewsService", "findList"), stringList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MoreNewsBean>() {
                    @Override
                    protected void onHandleSuccess(MoreNewsBean moreNewsBean) {
                        // Both finish calls run because either a refresh or a load-more may have
                        // started this request.
                        srLayout.finishRefresh();
                        srLayout.finishLoadMore();
                        // A null body appends nothing and leaves load-more as it was.
                        if (moreNewsBean.getBody() != null) {
                            // An empty page disables load-more until the next search or refresh.
                            if (moreNewsBean.getBody().size() == 0) {
                                srLayout.setEnableLoadMore(false);
                            } else {
                                newsBeanList.addAll(moreNewsBean.getBody());
                                newsListFragmentRvAdapter.notifyDataSetChanged();
                            }

                        }

                        // The empty or content state is decided from the whole accumulated list,
                        // not just this page.
                        if (newsBeanList.size() == 0) {
                            msv.showEmpty();
                        } else {
                            msv.showContent();
                        }

                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        // An error shows the error state even when earlier pages are still in the
                        // list.
                        srLayout.finishRefresh();
                        srLayout.finishLoadMore();
                        msv.showError();
                    }
                });
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Only a fully empty field is refused; text made only of spaces passes and is sent as
        // typed.
        String content = String.valueOf(etSearch.getText());
        if(content.equals("")){
            showToast("请输入搜索内容");
        }else{
            // Kept in the field so that refresh and load-more repeat this query.
            searchContent = content;
            page = 0;
            newsBeanList.clear();
            newsListFragmentRvAdapter.notifyDataSetChanged();
            // Load-more is turned back on in case the previous search ended on an empty page.
            srLayout.setEnableLoadMore(true);
            initData();

        }

    }
}
