/*
 * Shows news items of one type as a paged list, with pull-to-refresh and load-more from
 * SmartRefreshLayout. Three paths call initData: the first load in onViewCreated, a refresh that
 * resets page to 0 and empties the list, and a load-more that advances page. initData sends the
 * page number, the stored institution code and the type. On success it appends the returned items
 * to the list shared with the adapter. The page field is the state shared by these paths, so each
 * request uses whatever value it holds when initData runs.
 */
package com.dallavan.penyikang.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.NewsListFragmentRvAdapter;
import com.dallavan.penyikang.base.BaseFragment;
import com.dallavan.penyikang.bean.MoreNewsBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srlLayout)
    SmartRefreshLayout srlLayout;
    /**
     * Shared with the adapter by reference; pages are appended to it, and only a refresh empties
     * it.
     */
    private List<MoreNewsBean.BodyBean> newsBeanList = new ArrayList<>();
    private NewsListFragmentRvAdapter newsListFragmentRvAdapter;
    private int type;
    /**
     * Zero-based page index sent as the first request parameter. Load-more moves it from 0 to 1
     * for the second page, and a failed load steps it back to 0.
     */
    private int page = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null; a missing "type" key yields 0.
        type = getArguments().getInt("type");

        newsListFragmentRvAdapter = new NewsListFragmentRvAdapter(mContext, newsBeanList);
        recyclerView.setAdapter(newsListFragmentRvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        page = 0;
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the reload starts from the first page. The list is
                // emptied and the adapter notified at once, so no stale rows show while the
                // request runs.
                page = 0;
                newsBeanList.clear();
                newsListFragmentRvAdapter.notifyDataSetChanged();
                // Re-enables load-more, which an earlier empty page may have turned off.
                srlLayout.setEnableLoadMore(true);
                initData();
            }
        });
        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; a failed request takes it back.
                page++;
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // The parameters are positional: page, institution code, type, then the constant 1 and an
        // empty string, sent in exactly this order.
        List<Object> stringList = new ArrayList<>();
        stringList.add(page);
        stringList.add(SharedPreferencesManager.instance().getJgdm());
        stringList.add(type);
        stringList.add(1);
        stringList.add("");

        //获取HTTP接口返回的数据
        RetrofitFactory.getInstance().getMoreNewsBean(HttpHeadUtils.getHead("cbs_pfd.PFDNewsService", "findList"), stringList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MoreNewsBean>() {
                    @Override
                    protected void onHandleSuccess(MoreNewsBean moreNewsBean) {
                        if (moreNewsBean.getBody() != null) {
                            if (srlLayout != null) {
                                // The same callback serves the first load, a refresh and a
                                // load-more, so both indicators are finished here.
                                srlLayout.finishRefresh();
                                srlLayout.finishLoadMore();
                            }
                            if (moreNewsBean.getBody().size() == 0) {
                                if (srlLayout != null) {
                                    // An empty page turns off load-more until the next refresh.
                                    srlLayout.setEnableLoadMore(false);
                                }
                            } else {
                                // Items are appended, not replaced: after a refresh, page 0 fills
                                // the just-emptied list, and page 1 is added after it.
                                newsBeanList.addAll(moreNewsBean.getBody());
                                newsListFragmentRvAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // An error finishes both indicators and takes back a page that load-more
                    // advanced, so the next try asks for it again.
                    @Override
                    protected void onHandleError(Throwable throwable, int code) {
                        if (srlLayout != null) {
                            srlLayout.finishRefresh();
                            srlLayout.finishLoadMore();
                        }
                        // The guard keeps a failed first load or refresh at page 0 from going
                        // negative.
                        if (page > 0) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets srlLayout to null, which the callbacks check before use.
        unbinder.unbind();
    }
}
