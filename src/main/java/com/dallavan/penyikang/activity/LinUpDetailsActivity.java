/*
 * Shows the user's current queue entry (number, machine name, date and people count) and lets the
 * user cancel it. onCreate fetches the entry by user id, fills the text views and stores the
 * entry's flag. The cancel button sends a cancel request only when that flag is "0"; on success it
 * sets result code 50 and finishes. A failed fetch hides the loading state and shows a message.
 */
package com.dallavan.penyikang.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.LinUpDetailsBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LinUpDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_linUpNumber)
    TextView tvLinUpNumber;
    @BindView(R.id.tv_machineName)
    TextView tvMachineName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_peopleNumber)
    TextView tvPeopleNumber;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * This holds the entry's flag once the fetch succeeds; until then it stays an empty string.
     */
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lin_up_details);
        ButterKnife.bind(this);
        initTitle("排队详情");
        initBack();
        showLoading();
        List<String> bodyList = new ArrayList<>();
        // The body is a one-element list holding the user id; the cancel request sends a list of
        // the same form.
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        RetrofitFactory.getInstance().getLinUpDetailsBean(HttpHeadUtils.getHead("cbs_pfd.PFDRemindService", "getLineById"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LinUpDetailsBean>() {
                    @Override
                    protected void onHandleSuccess(LinUpDetailsBean linUpDetailsBean) {
                        LinUpDetailsBean.BodyBean bodyBean = linUpDetailsBean.getBody();
                        tvLinUpNumber.setText(bodyBean.getInfo().getCur_NO());
                        tvMachineName.setText(bodyBean.getInfo().getM_BRAND_NAME());
                        // Only the first ten characters of the line time are kept, so the value
                        // must have at least ten characters or substring throws.
                        tvDate.setText(bodyBean.getInfo().getLine_TIME().substring(0, 10));
                        // Concatenating with an empty string turns the count into a String for
                        // setText.
                        tvPeopleNumber.setText(bodyBean.getNum()+"");
                        flag = bodyBean.getInfo().getFlag();
                        hideLoading();
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        hideLoading();
                        showToast("数据加载失败");
                    }
                });

    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        // Only flag "0" allows cancelling; any other value, including the empty string before a
        // successful fetch, just shows the not-cancellable message.
        if (flag.equals("0")) {
            List<String> bodyList = new ArrayList<>();
            bodyList.add(SharedPreferencesManager.instance().getUserId());
            RetrofitFactory.getInstance().cancelLinUp(HttpHeadUtils.getHead("cbs_pfd.PFDLineService", "canclePG"), bodyList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        protected void onHandleSuccess(BaseBean baseBean) {
                            // Result code 50 is set before finish so the calling activity receives
                            // it.
                            setResult(50);
                            showToast("排队取消成功");
                            finish();
                        }

                        @Override
                        protected void onHandleError(Throwable e, int errorCode) {
                            // On failure the screen stays open with the entry unchanged, so the
                            // user can tap again.
                            showToast("排队取消失败");
                        }
                    });
        }else{
            showToast("当前排队不可取消");
        }
    }
}
