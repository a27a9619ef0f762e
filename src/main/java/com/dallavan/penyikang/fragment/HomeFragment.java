/*
 * Drives the home screen: on view creation it wires a horizontal task-card list, a news list, a
 * rolling banner and several full-screen popups. It then fetches task cards, a status hint, banner
 * and news data, and reminder flags from the server. Each request subscribes on the io scheduler
 * and delivers on the main thread. There the results refill the shared lists in place and notify
 * the adapters that initView built over those same lists. Refreshes come from pull-to-refresh, a
 * HomeRefreshBean posted on EventBus, and activity results for request code 10. While
 * isNeedUpdateReport is set, any bound click reopens the report popup instead of doing its normal
 * action.
 */
package com.dallavan.penyikang.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.activity.AgreementH5Activity;
import com.dallavan.penyikang.activity.AssessLineUpActivity;
import com.dallavan.penyikang.activity.AssessShuntActivity;
import com.dallavan.penyikang.activity.HealthFileActivity;
import com.dallavan.penyikang.activity.HomeTrainActivity;
import com.dallavan.penyikang.activity.LinUpDetailsActivity;
import com.dallavan.penyikang.activity.MyTaskActivity;
import com.dallavan.penyikang.activity.NewsMoreActivity;
import com.dallavan.penyikang.activity.OrderDetailsActivity;
import com.dallavan.penyikang.activity.RecoveryOrderActivity;
import com.dallavan.penyikang.activity.UpdateReportActivity;
import com.dallavan.penyikang.adapter.HomeTaskCardRvAdapter;
import com.dallavan.penyikang.adapter.MainBannerVpAdapter;
import com.dallavan.penyikang.adapter.NewsListRvAdapter;
import com.dallavan.penyikang.base.BaseFragment;
import com.dallavan.penyikang.bean.AssessStatusBean;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.HomeBannerBean;
import com.dallavan.penyikang.bean.HomeRefreshBean;
import com.dallavan.penyikang.bean.HomeTaskBean;
import com.dallavan.penyikang.bean.HomeTaskCardEventBean;
import com.dallavan.penyikang.bean.HomeTrain2CountBean;
import com.dallavan.penyikang.bean.RefreshRedBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.popupwindow.FuPingPopupWindow;
import com.dallavan.penyikang.popupwindow.HomeTrain2MonthPopupWindow;
import com.dallavan.penyikang.popupwindow.ReportShuntPopupWindow;
import com.dallavan.penyikang.popupwindow.ShuntNormalPopupWindow;
import com.dallavan.penyikang.popupwindow.Train2CountPopupWindow;
import com.dallavan.penyikang.popupwindow.UpdateReportPopupWindow;
import com.dallavan.penyikang.popupwindow.WriteQuestionnairePopupWindow;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every remote call here sends a header built by HttpHeadUtils from a service and method name,
 * plus a list of string arguments taken from SharedPreferencesManager.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    /**
     * Built in initView over taskBeanList, so initView must run before any task response is
     * handled; onViewCreated keeps that order.
     */
    private HomeTaskCardRvAdapter homeTaskCardRvAdapter;
    Unbinder unbinder;
    @BindView(R.id.tv_informationMore)
    TextView tvInformationMore;
    @BindView(R.id.recyclerView_information)
    RecyclerView recyclerViewInformation;
    @BindView(R.id.rollPager)
    RollPagerView rollPager;
    @BindView(R.id.srlLayout)
    SmartRefreshLayout srlLayout;
    private MainBannerVpAdapter mainBannerVpAdapter;
    /**
     * Handed by reference to NewsListRvAdapter, so it is cleared and refilled in place; assigning
     * a new list would leave the adapter showing the old one.
     */
    private List<HomeBannerBean.BodyBean.NewsBean> newsBeanList = new ArrayList<>();
    private NewsListRvAdapter newsListRvAdapter;
    /**
     * Shared with MainBannerVpAdapter the same way as newsBeanList and refilled in place for the
     * same reason.
     */
    private List<HomeBannerBean.BodyBean.BannerBean> bannerBeanList = new ArrayList<>();
    private WriteQuestionnairePopupWindow writeQuestionnairePopupWindow;
    private UpdateReportPopupWindow updateReportPopupWindow;
    /**
     * Set only when the status hint returns "4" and cleared only by result code 20 for request 10;
     * while true, onViewClicked shows the report popup instead of navigating.
     */
    private boolean isNeedUpdateReport = false;
    /**
     * Rebuilt from scratch on every successful task response; the card adapter reads it directly.
     */
    private List<HomeTaskBean.BodyBean.TaskBean> taskBeanList = new ArrayList<>();
    private ShuntNormalPopupWindow shuntNormalPopupWindow;
    private ReportShuntPopupWindow reportShuntPopupWindow;
    /**
     * Null until the first status-hint response arrives; the shunt popup callbacks read it at
     * click time, so they send the latest value.
     */
    private String state;
    @BindView(R.id.tv_tool_jkzj)
    TextView tvToolJkzj;
    @BindView(R.id.tv_tool_doctor)
    TextView tvToolDoctor;
    @BindView(R.id.tv_tool_picture)
    TextView tvToolPicture;
    @BindView(R.id.rlaChats)
    RelativeLayout rlaChats;
    @BindView(R.id.rlaHealthFile)
    RelativeLayout rlaHealthFile;
    @BindView(R.id.rlaTraining)
    RelativeLayout rlaTraining;
    @BindView(R.id.lin_assess)
    LinearLayout linAssess;
    @BindView(R.id.lin_subscribe)
    LinearLayout linSubscribe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.e("onCreateView");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Registration happens per view and is undone in onDestroyView; EventBus rejects
        // registering the same subscriber twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        // Binding must happen here, before onViewCreated calls initView, because initView
        // dereferences the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The parameter type is Object, so this receives every event posted on the default bus. Only
     * two types are acted on. The RefreshRedBean that refreshData posts also arrives here but
     * matches neither branch, so it does not loop back into another refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object o) {
        if (o instanceof HomeRefreshBean) {
            refreshData();
        } else if (o instanceof HomeTaskCardEventBean) {
            HomeTaskCardEventBean homeTaskCardEventBean = (HomeTaskCardEventBean) o;
            Intent intent = new Intent();

            // Types 1 and 2 start with request code 10 so onActivityResult can refresh afterwards;
            // type 3 starts without a result, and any other value builds an intent that is never
            // used.
            switch (homeTaskCardEventBean.getIntentType()) {
                case 1:
                    intent.setClass(mContext, MyTaskActivity.class);
                    startActivityForResult(intent, 10);
                    break;

                case 2:
                    intent.setClass(mContext, LinUpDetailsActivity.class);
                    startActivityForResult(intent, 10);
                    break;

                case 3:
                    intent.setClass(mContext, OrderDetailsActivity.class);
                    // The event's own type is forwarded as an extra alongside isSuccess set to
                    // true.
                    intent.putExtra("type", homeTaskCardEventBean.getType());
                    intent.putExtra("isSuccess", true);
                    startActivity(intent);
                    break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.e("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        initView();
        refreshData();
        initBanner();
        initHomeTrain2Count();
    }

    /**
     * 查询是否需要复评提醒及当天居家训练次数提醒，需要时弹窗提示，确认后回报消息已读
     */
    private void initHomeTrain2Count() {
        // The reminder request's only argument is the stored user id.
        List<String> stringList = new ArrayList<>();
        stringList.add(SharedPreferencesManager.instance().getUserId());

        RetrofitFactory.getInstance().getHomeTrain2Count(HttpHeadUtils.getHead("cbs_pfd.PFDTraingService", "remindTraining"), stringList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeTrain2CountBean>() {
                    @Override
                    protected void onHandleSuccess(HomeTrain2CountBean homeTrain2CountBean) {
                        // The two checks are independent. When both fields are "0", two separate
                        // popups are created and shown one after the other.
                        if (homeTrain2CountBean.getBody() != null) {
                            if (homeTrain2CountBean.getBody().getFuping().equals("0")) {
                                FuPingPopupWindow fuPingPopupWindow = new FuPingPopupWindow(mContext, "为了更全面地了解您的治疗效果，请进行盆底肌肌电复评。", new FuPingPopupWindow.FuPingPopCallback() {
                                    @Override
                                    public void sure() {
                                        // The id is read from the response captured by this
                                        // closure, then reported through updateMessage. Both
                                        // success and error are ignored, so nothing on screen
                                        // depends on that call.
                                        List<String> list1 = new ArrayList<>();
                                        list1.add(homeTrain2CountBean.getBody().getFuping_id());

                                        RetrofitFactory.getInstance().updateMessage(HttpHeadUtils.getHead("cbs_pfd.PFDTraingService", "updateMessage"), list1).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new BaseObserver<BaseBean>() {
                                                    @Override
                                                    protected void onHandleSuccess(BaseBean baseBean) {
                                                    }

                                                    @Override
                                                    protected void onHandleError(Throwable e, int errorCode) {
                                                    }
                                                });
                                    }
                                });
                                fuPingPopupWindow.setPopupWindowFullScreen(true);
                                fuPingPopupWindow.showPopupWindow();
                            }

                            // Same pattern as the check above, but it reports train_id instead of
                            // fuping_id.
                            if (homeTrain2CountBean.getBody().getTraining().equals("0")) {
                                FuPingPopupWindow fuPingPopupWindow = new FuPingPopupWindow(mContext, "今天您的居家训练还未达到2次，为了您的健康，请及时进行居家训练", new FuPingPopupWindow.FuPingPopCallback() {
                                    @Override
                                    public void sure() {
                                        List<String> list1 = new ArrayList<>();
                                        list1.add(homeTrain2CountBean.getBody().getTrain_id());

                                        RetrofitFactory.getInstance().updateMessage(HttpHeadUtils.getHead("cbs_pfd.PFDTraingService", "updateMessage"), list1).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new BaseObserver<BaseBean>() {
                                                    @Override
                                                    protected void onHandleSuccess(BaseBean baseBean) {
                                                    }

                                                    @Override
                                                    protected void onHandleError(Throwable e, int errorCode) {
                                                    }
                                                });
                                    }
                                });
                                fuPingPopupWindow.setPopupWindowFullScreen(true);
                                fuPingPopupWindow.showPopupWindow();
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {

                    }
                });
    }

    /**
     * Fetches news and banners keyed by the stored Jgdm value rather than the user id. A null news
     * or banner list in the response leaves the previously shown content untouched.
     */
    private void initBanner() {
        List<String> list = new ArrayList<>();
        list.add(SharedPreferencesManager.instance().getJgdm());

        RetrofitFactory.getInstance().getHomeBannerBean(HttpHeadUtils.getHead("cbs_pfd.PFDNewsService", "findFirst"), list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeBannerBean>() {
                    @Override
                    protected void onHandleSuccess(HomeBannerBean homeBannerBean) {
                        // The news list is refilled whenever the response carries one, even if the
                        // view is already gone; only the banner branch below also checks a bound
                        // view.
                        if (homeBannerBean.getBody().getNews() != null) {
                            newsBeanList.clear();
                            newsBeanList.addAll(homeBannerBean.getBody().getNews());
                            newsListRvAdapter.notifyDataSetChanged();
                        }
                        // The rollPager check skips the banner update once onDestroyView has
                        // unbound the views.
                        if (homeBannerBean.getBody().getBanner() != null && rollPager != null) {
                            bannerBeanList.clear();
                            bannerBeanList.addAll(homeBannerBean.getBody().getBanner());
                            mainBannerVpAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {

                    }
                });
    }

    /**
     * Posts RefreshRedBean first, then starts two independent requests that share bodyList, which
     * holds only the user id. Their responses may arrive in either order.
     */
    private void refreshData() {
        EventBus.getDefault().post(new RefreshRedBean());
        List<String> bodyList = new ArrayList<>();
        bodyList.add(SharedPreferencesManager.instance().getUserId());

        RetrofitFactory.getInstance().getHomeTaskBean(HttpHeadUtils.getHead("cbs_pfd.PFDRemindService", "getreasons"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeTaskBean>() {
                    @Override
                    protected void onHandleSuccess(HomeTaskBean homeTaskBean) {
                        // The refresh spinner is stopped on both success and error, so a
                        // pull-to-refresh never stays stuck.
                        if (srlLayout != null) {
                            srlLayout.finishRefresh();
                        }
                        HomeTaskBean.BodyBean bodyBean = homeTaskBean.getBody();

                        // Clearing first means a body type matching none of the branches, or type
                        // 2 or 3 with no tasks, leaves the card row empty after the notify below.
                        taskBeanList.clear();

                        // 按返回类型生成任务卡片：1 问卷数量卡片，2 单张卡片，3 单张或多张列表卡片
                        if (bodyBean.getType().equals("1")) {
                            // Type 1 shows one synthetic card carrying only a count: for example,
                            // three tasks give a single card with questionNumber 3.
                            HomeTaskBean.BodyBean.TaskBean taskBean = new HomeTaskBean.BodyBean.TaskBean();
                            taskBean.setType(1);
                            taskBean.setQuestionNumber(bodyBean.getTask().size());

                            taskBeanList.add(taskBean);

                        } else if (bodyBean.getType().equals("2") && bodyBean.getTask().size() > 0) {
                            // Only the first task is shown, tagged as view type 2; any further
                            // tasks are dropped.
                            bodyBean.getTask().get(0).setType(2);
                            taskBeanList.add(bodyBean.getTask().get(0));

                        } else if (bodyBean.getType().equals("3") && bodyBean.getTask().size() > 0) {
                            // For example, two tasks are both added and tagged 4, while a single
                            // task is tagged 3. The tag lets the adapter tell the single-card
                            // layout from the multi-card layout.
                            if (bodyBean.getTask().size() > 1) {
                                for (int i = 0; i < bodyBean.getTask().size(); i++) {
                                    bodyBean.getTask().get(i).setType(4);
                                    taskBeanList.add(bodyBean.getTask().get(i));
                                }
                            } else {
                                bodyBean.getTask().get(0).setType(3);
                                taskBeanList.add(bodyBean.getTask().get(0));
                            }
                        }
                        homeTaskCardRvAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        if (srlLayout != null) {
                            srlLayout.finishRefresh();
                        }
                        showToast("数据加载失败");
                    }
                });

        RetrofitFactory.getInstance().getHint(HttpHeadUtils.getHead("cbs_pfd.PFDRemindService", "getMessage"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AssessStatusBean>() {
                    @Override
                    protected void onHandleSuccess(AssessStatusBean assessStatusBean) {
                        if (assessStatusBean.getBody() != null) {
                            // The status is kept in state because the shunt popups send it back
                            // later: ReportShuntPopupWindow passes it to AssessShuntActivity and
                            // ShuntNormalPopupWindow posts it with the user id.
                            state = assessStatusBean.getBody();

                            // Status "4" shows the report popup and also locks the click handlers;
                            // "9" builds a fresh popup on every refresh. Any other value only
                            // updates state.
                            switch (assessStatusBean.getBody()) {
                                case "4":
                                    // These popups are reused, so every refresh that returns the
                                    // same status calls showPopupWindow again on the same
                                    // instance.
                                    updateReportPopupWindow.showPopupWindow();
                                    isNeedUpdateReport = true;
                                    break;

                                case "5":
                                    shuntNormalPopupWindow.showPopupWindow();
                                    break;

                                case "7":
                                    reportShuntPopupWindow.showPopupWindow();
                                    break;

                                case "9":
                                    HomeTrain2MonthPopupWindow homeTrain2MonthPopupWindow = new HomeTrain2MonthPopupWindow(mContext);
                                    homeTrain2MonthPopupWindow.setPopupWindowFullScreen(true);
                                    homeTrain2MonthPopupWindow.showPopupWindow();
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {

                    }
                });

    }

    private void initView() {
        // The adapter keeps the taskBeanList reference that refreshData later mutates.
        homeTaskCardRvAdapter = new HomeTaskCardRvAdapter(mContext, taskBeanList);
        rvCard.setAdapter(homeTaskCardRvAdapter);
        // Cards scroll horizontally in a single row.
        rvCard.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // Each popup is created once per view and reused; callbacks that open activities use
        // request code 10 so onActivityResult can react to their results.
        writeQuestionnairePopupWindow = new WriteQuestionnairePopupWindow(mContext, new WriteQuestionnairePopupWindow.WriteQuestionnairePopupCallBack() {
            @Override
            public void click() {
                Intent intent = new Intent(mContext, MyTaskActivity.class);
                startActivityForResult(intent, 10);
            }
        });
        writeQuestionnairePopupWindow.setPopupWindowFullScreen(true);

        updateReportPopupWindow = new UpdateReportPopupWindow(mContext, new UpdateReportPopupWindow.UpdateReportPopCallBack() {
            @Override
            public void click() {
                Intent intent = new Intent(mContext, UpdateReportActivity.class);
                // Opened with a fixed reportName extra, unlike the tool shortcut in onViewClicked,
                // which passes none.
                intent.putExtra("reportName","盆底肌肌电评估");
                startActivityForResult(intent, 10);
            }
        });
        updateReportPopupWindow.setPopupWindowFullScreen(true);

        reportShuntPopupWindow = new ReportShuntPopupWindow(mContext, new ReportShuntPopupWindow.ReportShuntPopCallBack() {
            @Override
            public void homeTrain() {
                Intent intent = new Intent(mContext, AssessShuntActivity.class);
                // Sends whichever status the last getHint response stored, read when the button is
                // pressed.
                intent.putExtra("state", state);
                startActivityForResult(intent, 10);
            }

            @Override
            public void consultOffline() {
                // This option only closes the popup; no request is sent.
                reportShuntPopupWindow.dismiss();
            }
        });
        reportShuntPopupWindow.setPopupWindowFullScreen(true);

        shuntNormalPopupWindow = new ShuntNormalPopupWindow(mContext, new ShuntNormalPopupWindow.ShuntNormalCallBack() {
            @Override
            public void buttonClick() {
                // Sends the user id and the current state. The popup is dismissed only on success,
                // so after an error it stays open for another try.
                List<String> bodyList = new ArrayList<>();
                bodyList.add(SharedPreferencesManager.instance().getUserId());
                bodyList.add(state);

                RetrofitFactory.getInstance().affirmHomeTrain(HttpHeadUtils.getHead("cbs_pfd.PFDRemindService", "hometraing"), bodyList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<BaseBean>() {
                            @Override
                            protected void onHandleSuccess(BaseBean baseBean) {
                                shuntNormalPopupWindow.dismiss();
                            }

                            @Override
                            protected void onHandleError(Throwable e, int errorCode) {
                                showToast("确认失败，请重试");

                            }
                        });
            }
        });
        shuntNormalPopupWindow.setPopupWindowFullScreen(true);

        // Only pull-to-refresh is enabled; the layout offers no load-more gesture.
        srlLayout.setEnableLoadMore(false);
        newsListRvAdapter = new NewsListRvAdapter(mContext, newsBeanList);
        recyclerViewInformation.setAdapter(newsListRvAdapter);
        recyclerViewInformation.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the news list scrolls together with its enclosing scrolling
        // container instead of on its own.
        recyclerViewInformation.setNestedScrollingEnabled(false);

        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the task cards and status hint; banners, news and
                // the reminder flags are fetched only in onViewCreated.
                refreshData();
            }
        });


        // The banner adapter is given the same bannerBeanList that initBanner later refills.
        mainBannerVpAdapter = new MainBannerVpAdapter(bannerBeanList);
        rollPager.setAdapter(mainBannerVpAdapter);
        // Page dots are drawn white, with the theme color for the active page.
        rollPager.setHintView(new ColorPointHintView(mContext, Color.WHITE, getResources().getColor(R.color.themeColor)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the callbacks above check srlLayout and
        // rollPager for null. The view's registration ends with it; onCreateView registers again.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled. Result 20 unlocks clicks, closes the report popup and
        // refreshes; 30, 50 and 70 just refresh; 40 closes the shunt popup without refreshing. Any
        // other code is ignored.
        if (requestCode == 10 && resultCode == 20) {
            isNeedUpdateReport = false;
            updateReportPopupWindow.dismiss();
            refreshData();

        } else if (requestCode == 10 && resultCode == 30) {
            refreshData();

        } else if (requestCode == 10 && resultCode == 40) {
            reportShuntPopupWindow.dismiss();

        } else if (requestCode == 10 && resultCode == 50) {
            refreshData();

        } else if (requestCode == 10 && resultCode == 70) {
            refreshData();

        }
    }

    @OnClick({R.id.lin_assess, R.id.rlaTraining, R.id.rlaHealthFile, R.id.rlaChats, R.id.tv_tool_jkzj, R.id.tv_tool_doctor, R.id.tv_tool_picture, R.id.tv_informationMore, R.id.lin_subscribe})
    public void onViewClicked(View view) {
        // This gate covers every id bound by the annotation, including news and tool shortcuts.
        if (isNeedUpdateReport) {
            updateReportPopupWindow.showPopupWindow();
        } else {
            Intent intent = new Intent();
            // Cases that only show a toast still create an intent here; it is never started.
            switch (view.getId()) {
                case R.id.tv_informationMore:
                    intent.setClass(mContext, NewsMoreActivity.class);
                    startActivity(intent);
                    break;

                case R.id.tv_tool_jkzj:
                    showToast("功能建设中");
                    break;

                case R.id.tv_tool_doctor:
                    intent.setClass(mContext, AgreementH5Activity.class);
                    // AgreementH5Activity is opened with type 4 and a title extra.
                    intent.putExtra("type", 4);
                    intent.putExtra("title", "专家列表");
                    startActivity(intent);
                    break;

                case R.id.tv_tool_picture:
                    // Started without extras and not for a result, so finishing it triggers no
                    // refresh.
                    intent.setClass(mContext, UpdateReportActivity.class);
                    startActivity(intent);
                    break;

                case R.id.rlaChats:
                    showToast("功能建设中");
                    break;

                case R.id.rlaHealthFile:
                    intent.setClass(mContext, HealthFileActivity.class);
                    startActivity(intent);
                    break;

                case R.id.rlaTraining:
                    intent.setClass(mContext, HomeTrainActivity.class);
                    startActivity(intent);
                    break;

                case R.id.lin_assess:
                    // The loading indicator is dismissed in both callbacks, so it never stays on
                    // screen after the request ends.
                    showLoading();
                    List<String> bodyList = new ArrayList<>();
                    bodyList.add(SharedPreferencesManager.instance().getUserId());

                    RetrofitFactory.getInstance().getAssessStatus(HttpHeadUtils.getHead("cbs_pfd.PFDRemindService", "getPGState"), bodyList)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<AssessStatusBean>() {
                                @Override
                                protected void onHandleSuccess(AssessStatusBean assessStatusBean) {
                                    dismissLoading();
                                    // Statuses "1" and "3" start activities for request code 10,
                                    // "2" shows a toast, and "4" reuses the questionnaire popup
                                    // with assessment wording. Any other status only dismisses the
                                    // loading indicator.
                                    switch (assessStatusBean.getBody()) {
                                        case "1":
                                            // The intent created at the top of onViewClicked is
                                            // captured by this callback and reused here.
                                            intent.setClass(mContext, AssessLineUpActivity.class);
                                            startActivityForResult(intent, 10);
                                            break;

                                        case "2":
                                            showToast("当前正在盆底康复预约中！");
                                            break;

                                        case "3":
                                            intent.setClass(mContext, LinUpDetailsActivity.class);
                                            startActivityForResult(intent, 10);
                                            break;

                                        case "4":
                                            // initBody replaces the popup's text before showing
                                            // it, because judgeIsSubscribe shares this same popup
                                            // with different wording.
                                            writeQuestionnairePopupWindow.initBody("为了全面了解您的情况，有利于盆底功能评估，请完成以下问卷！");
                                            writeQuestionnairePopupWindow.showPopupWindow();
                                            break;
                                    }
                                }

                                @Override
                                protected void onHandleError(Throwable e, int errorCode) {
                                    dismissLoading();
                                    showToast("数据加载失败");
                                }
                            });
                    break;

                case R.id.lin_subscribe:
                    judgeIsSubscribe();
                    break;
            }
        }
    }

    /**
     * Sends the user id and Jgdm, then chooses an action from the response body. "0" opens the
     * order screen, "1" reuses the questionnaire popup, and "2" to "4" each build a new message
     * popup. Any other value only dismisses the loading indicator.
     */
    private void judgeIsSubscribe() {
        showLoading();
        List<String> list = new ArrayList<>();
        list.add(SharedPreferencesManager.instance().getUserId());
        list.add(SharedPreferencesManager.instance().getJgdm());

        RetrofitFactory.getInstance().judgeIsSubscribe(HttpHeadUtils.getHead("cbs_pfd.PFDScheTaskService", "getScheState"), list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        dismissLoading();
                        switch (baseBean.getBody()) {
                            case "0":
                                // Started without a request code, so onActivityResult never sees
                                // this screen finish.
                                Intent intent = new Intent();
                                intent.setClass(mContext, RecoveryOrderActivity.class);
                                startActivity(intent);
                                break;

                            case "1":
                                // The shared popup's text is set again here; otherwise it would
                                // keep the wording last set by the assessment flow.
                                writeQuestionnairePopupWindow.initBody("为了全面了解您的情况，有利于康复治疗，请完成以下问卷！");
                                writeQuestionnairePopupWindow.showPopupWindow();
                                break;

                            case "2":
                                // A new popup instance is built on every response rather than
                                // reused, with its message passed to the constructor.
                                Train2CountPopupWindow train2CountPopupWindow = new Train2CountPopupWindow(mContext, "为了全面了解您的情况，有利于康复治疗，请完成盆底功能评估");
                                train2CountPopupWindow.setPopupWindowFullScreen(true);
                                train2CountPopupWindow.showPopupWindow();
                                break;

                            case "3":
                                Train2CountPopupWindow train2CountPopupWindow2 = new Train2CountPopupWindow(mContext, "您好,您目前正在居家训练中");
                                train2CountPopupWindow2.setPopupWindowFullScreen(true);
                                train2CountPopupWindow2.showPopupWindow();
                                break;
                            case "4":
                                Train2CountPopupWindow train2CountPopupWindow3 = new Train2CountPopupWindow(mContext, "您好！因本月您已爽约3次，故请您至医院护士台（1号楼415室）预约");
                                train2CountPopupWindow3.setPopupWindowFullScreen(true);
                                train2CountPopupWindow3.showPopupWindow();
                                break;
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        // The loading indicator is dismissed before the toast so a failed request
                        // does not leave it on screen.
                        dismissLoading();
                        showToast("数据加载失败");
                    }
                });
    }

}
