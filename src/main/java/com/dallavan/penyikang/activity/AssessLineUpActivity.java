/*
 * Lets the user pick one device and join its assessment queue. initView prepares the hint text,
 * the list adapter and the loading indicator. initData then fetches the device list for the stored
 * user id and fills the shared list with every item unselected. Each selection event marks exactly
 * one item and enables the queue button. The button sends a map built from the selected item. On
 * success it shows a centred toast, opens LinUpDetailsActivity, posts HomeRefreshBean and
 * finishes. On failure it shows a failure toast and stays on this screen.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.AssessLineUpRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.AssessLineUpBean;
import com.dallavan.penyikang.bean.AssessLineUpSuccessBean;
import com.dallavan.penyikang.bean.HomeRefreshBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssessLineUpActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.srlLayout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_line_up)
    Button btnLineUp;

    /**
     * The adapter holds this same list object, so its contents are replaced in place (clear then
     * addAll) and the adapter notified. Assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<AssessLineUpBean.BodyBean.ListBean> assessLineUpBeanList = new ArrayList<>();
    private AssessLineUpRvAdapter assessLineUpRvAdapter;
    /**
     * Index of the chosen item. It is set only by onEvent, and the queue button is enabled
     * only after that.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_line_up);
        ButterKnife.bind(this);
        // initView must run first: initData's callbacks call hideLoading and notify the adapter
        // that initView creates.
        initView();
        initData();
    }

    private void initData() {
        List<String> bodyList = new ArrayList<>();
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        RetrofitFactory.getInstance().getAssessLineUpBean(HttpHeadUtils.getHead("cbs_pfd.PFDLineService", "findEquiment"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AssessLineUpBean>() {
                    @Override
                    protected void onHandleSuccess(AssessLineUpBean assessLineUpBean) {
                        hideLoading();
                        // With a null body the date and list stay as they were, but the loading
                        // indicator is still hidden.
                        if (assessLineUpBean.getBody() != null) {
                            tvDate.setText(assessLineUpBean.getBody().getDate());
                            assessLineUpBeanList.clear();
                            assessLineUpBeanList.addAll(assessLineUpBean.getBody().getList());
                            // Every server item starts unselected, so nothing is highlighted and
                            // the button stays disabled until the user picks one.
                            for (int i = 0; i < assessLineUpBeanList.size(); i++) {
                                assessLineUpBeanList.get(i).setSelect(false);
                            }
                            assessLineUpRvAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable throwable, int code) {
                        hideLoading();
                        showToast("数据加载失败");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssessLineUpBean.BodyBean.ListBean assessLineUpBean) {
        // The event carries its own index rather than being looked up in the list. For example,
        // with four items and an event position of 2, items 0, 1 and 3 are cleared and item 2 is
        // set. The index must be below the list size or get throws.
        position = assessLineUpBean.getPosition();
        for (int i = 0; i < assessLineUpBeanList.size(); i++) {
            assessLineUpBeanList.get(i).setSelect(false);
        }
        assessLineUpBeanList.get(position).setSelect(true);
        assessLineUpRvAdapter.notifyDataSetChanged();
        // From now on position points at a valid item, which onViewClicked relies on for every
        // field it reads.
        btnLineUp.setEnabled(true);
    }

    private void initView() {
        initTitle("评估排队");
        initBack();
        // The red span covers only this first phrase; the plain text appended after it keeps the
        // view's normal colour.
        SpannableString stringSpan = new SpannableString("图示探头");
        stringSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2400")), 0, stringSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHint.append(stringSpan);
        tvHint.append("外观，选择相应仪器进行评估排队。");
        // Pull-to-refresh and load-more are both off, so gestures trigger no reload; the list is
        // fetched once in initData.
        srlLayout.setEnableLoadMore(false);
        srlLayout.setEnableRefresh(false);
        assessLineUpRvAdapter = new AssessLineUpRvAdapter(mContext, assessLineUpBeanList);
        recyclerView.setAdapter(assessLineUpRvAdapter);
        // Nested scrolling is disabled on the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // This loading indicator is dismissed in initData's callbacks.
        showLoading();
    }

    @OnClick(R.id.btn_line_up)
    public void onViewClicked() {
        // The indicator is hidden in both the success and the error callback.
        showLoading();
        List<Object> bodyList = new ArrayList<>();
        // The keys are the field names the saveLine request expects. Four values come from the
        // item at position and two from stored user data.
        Map<String, Object> bodyMap = new ArrayMap<>();
        bodyMap.put("PFD_USER_ID", SharedPreferencesManager.instance().getUserId());
        bodyMap.put("JGDM", assessLineUpBeanList.get(position).getJgdm());
        bodyMap.put("BRAND_ID", assessLineUpBeanList.get(position).getBrand());
        bodyMap.put("PHONE", SharedPreferencesManager.instance().getUserPhone());
        bodyMap.put("M_NAME", assessLineUpBeanList.get(position).getIdentifier());
        bodyMap.put("M_BRAND_NAME", assessLineUpBeanList.get(position).getName());
        // The single map is wrapped in a one-element list to form the request body.
        bodyList.add(bodyMap);
        RetrofitFactory.getInstance().assessLineUp(HttpHeadUtils.getHead("cbs_pfd.PFDLineService", "saveLine"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AssessLineUpSuccessBean>() {
                    @Override
                    protected void onHandleSuccess(AssessLineUpSuccessBean assessLineUpSuccessBean) {
                        hideLoading();
                        // The success notice is a custom layout shown as a centred short toast,
                        // not a dialog.
                        LayoutInflater inflater = (LayoutInflater) AssessLineUpActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                        Toast toast = new Toast(mContext);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        View view = inflater.inflate(R.layout.hint_dialog, null);
                        toast.setView(view);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();
                        Intent intent = new Intent(mContext, LinUpDetailsActivity.class);
                        startActivity(intent);
                        // HomeRefreshBean is posted so that any subscriber can reload. Finishing
                        // after starting the details screen means Back from there skips this one.
                        EventBus.getDefault().post(new HomeRefreshBean());
                        finish();
                    }

                    @Override
                    protected void onHandleError(Throwable throwable, int code) {
                        hideLoading();
                        LayoutInflater inflater = (LayoutInflater) AssessLineUpActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                        Toast toast = new Toast(mContext);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        // After a failure the selection and enabled button remain, so the user can
                        // tap again to retry.
                        View view = inflater.inflate(R.layout.failed_dialog, null);
                        toast.setView(view);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });
    }
}
