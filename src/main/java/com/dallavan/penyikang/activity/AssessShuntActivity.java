/*
 * Confirms a home-training step. All three checkboxes must be checked before the button is
 * enabled, and each checkbox listener re-evaluates that rule. The button sends the user id and the
 * state extra to the hometraing request. On success it returns result code 40 and finishes; on
 * failure it shows a toast and stays open. initView also builds two hint lines with
 * red-highlighted phrases.
 */
package com.dallavan.penyikang.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AssessShuntActivity extends BaseActivity {

    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    /**
     * Read from the launching Intent and forwarded unchanged as the second body element; it is
     * null if the caller sends none.
     */
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_shunt);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitle("评估分流");
        initBack();
        state = getIntent().getStringExtra("state");
        // Unchecking any box disables the button; checking one enables it only if the other two
        // are already checked. Example: checking boxes 1 and 2 leaves it disabled, checking 3
        // enables it, and unchecking 2 disables it again.
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (checkbox2.isChecked() && checkbox3.isChecked()) {
                        button.setEnabled(true);
                    } else {
                        button.setEnabled(false);
                    }
                } else {
                    button.setEnabled(false);
                }
            }
        });
        // Same rule as box 1, testing boxes 1 and 3.
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (checkbox1.isChecked() && checkbox3.isChecked()) {
                        button.setEnabled(true);
                    } else {
                        button.setEnabled(false);
                    }
                } else {
                    button.setEnabled(false);
                }
            }
        });
        // Same rule, testing boxes 2 and 1.
        checkbox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (checkbox2.isChecked() && checkbox1.isChecked()) {
                        button.setEnabled(true);
                    } else {
                        button.setEnabled(false);
                    }
                } else {
                    button.setEnabled(false);
                }
            }
        });
        // Only the number is red; the following text keeps the normal colour.
        SpannableString stringSpan1 = new SpannableString("2");
        stringSpan1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2400")), 0, stringSpan1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLine1.append(stringSpan1);
        tvLine1.append("个月，再前往");
        SpannableString stringSpan2 = new SpannableString("盆底专科门诊");
        stringSpan2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2400")), 0, stringSpan2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLine1.append(stringSpan2);
        tvLine1.append("评估。");
        // The same red phrase span built for the first line is appended again here, so the second
        // line starts with it in red.
        tvLine2.append(stringSpan2);
        tvLine2.append("进一步诊治。");
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        showLoading();
        List<String> bodyList = new ArrayList<>();
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        // Order matters: the user id comes first and the state second.
        bodyList.add(state);
        RetrofitFactory.getInstance().affirmHomeTrain(HttpHeadUtils.getHead("cbs_pfd.PFDRemindService", "hometraing"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        hideLoading();
                        // The caller receives 40 as the result code only on success. A failed
                        // request sets no result and keeps the screen open.
                        setResult(40);
                        finish();
                    }

                    @Override
                    protected void onHandleError(Throwable throwable, int code) {
                        hideLoading();
                        // The checkboxes stay checked and the button stays enabled, so tapping
                        // again retries the same request.
                        showToast("确认失败，请重试");
                    }
                });
    }
}
