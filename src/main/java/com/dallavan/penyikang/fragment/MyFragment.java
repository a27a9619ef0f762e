/*
 * Profile page that shows the signed-in user's name, institution and record number, plus menu rows
 * that open other screens. initView fills the labels from SharedPreferencesManager and builds the
 * logout popup once per view. While its view exists, the fragment is subscribed to EventBus: an
 * InformationBean event refreshes the three labels, and a RefreshUpdateBean refreshes the version
 * label from the stored update flag. Clicking the update row while that flag is set posts an
 * UpdateBean on the default bus. Logout clears the stored session fields and opens LoginActivity.
 */
package com.dallavan.penyikang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.activity.AgreementH5Activity;
import com.dallavan.penyikang.activity.CureNotesActivity;
import com.dallavan.penyikang.activity.FeedbackActivity;
import com.dallavan.penyikang.activity.HistoryQuestionnaireActivity;
import com.dallavan.penyikang.activity.LoginActivity;
import com.dallavan.penyikang.activity.OrderHistoryActivity;
import com.dallavan.penyikang.base.BaseFragment;
import com.dallavan.penyikang.bean.InformationBean;
import com.dallavan.penyikang.bean.RefreshUpdateBean;
import com.dallavan.penyikang.bean.UpdateBean;
import com.dallavan.penyikang.popupwindow.LogoutPopupWindow;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_mednum)
    TextView tvMednum;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.lin_about)
    LinearLayout linAbout;
    @BindView(R.id.lin_update)
    LinearLayout linUpdate;
    @BindView(R.id.lin_feedback)
    LinearLayout linFeedback;
    @BindView(R.id.lin_announcements)
    LinearLayout linAnnouncements;
    @BindView(R.id.lin_hospital)
    LinearLayout linHospital;
    @BindView(R.id.lin_myOrder)
    LinearLayout linMyOrder;
    @BindView(R.id.lin_myQuestionnaire)
    LinearLayout linMyQuestionnaire;
    /**
     * Built in initView and reused for every logout click, so it exists only after the view has
     * been created.
     */
    private LogoutPopupWindow logoutPopupWindow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events arrive only while the bound views
        // exist. Each recreated view registers again, which works only because the previous view
        // unregistered, since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        tvUserName.setText(SharedPreferencesManager.instance().getUserName());
        tvHospital.setText(SharedPreferencesManager.instance().getJgdm_NAME());
        // Written as onEvent writes it after a profile update.
        tvMednum.setText("病案号:" + SharedPreferencesManager.instance().getMednum());

        // Runs when the user confirms inside the popup.
        logoutPopupWindow = new LogoutPopupWindow(mContext, new LogoutPopupWindow.LogoutPopCallBack() {
            @Override
            public void logout() {
                Intent intent = new Intent();
                // Clears the login flag and the stored identity fields before the login screen
                // opens, so the new session starts with these values empty.
                SharedPreferencesManager.instance().setIsLogin(false);

                SharedPreferencesManager.instance().setUserPhone("");
                SharedPreferencesManager.instance().setUserId("");
                SharedPreferencesManager.instance().setMednum("");
                SharedPreferencesManager.instance().setJgdm_NAME("");
                SharedPreferencesManager.instance().setJgdm("");
                SharedPreferencesManager.instance().setUserName("");


                intent.setClass(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });
        logoutPopupWindow.setPopupWindowFullScreen(true);

    }

    /**
     * The parameter is Object, so every posted event reaches this method; it picks the case by
     * instanceof and ignores other types. MAIN mode delivers on the UI thread, so the TextViews
     * can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object o) {
        if (o instanceof InformationBean) {
            InformationBean informationBean = (InformationBean) o;
            tvUserName.setText(informationBean.getUserName());
            tvHospital.setText(informationBean.getJGDM_NAME());
            tvMednum.setText("病案号:" + informationBean.getMEDNUM());
        } else if (o instanceof RefreshUpdateBean) {
            // The flag comes from preferences, not from the event, so whatever stores it must do
            // so before posting RefreshUpdateBean.
            if (SharedPreferencesManager.instance().getCanUpdate()) {
                tvVersion.setText("发现新版本");
            } else {
                tvVersion.setText("已是最新版本，无需更新");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Must stay paired with the register in onCreateView; without it, the next onCreateView
        // would register the same subscriber a second time.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves every bound row, and each branch fills the single Intent created before
     * the switch.
     */
    @OnClick({R.id.lin_myQuestionnaire, R.id.lin_myOrder, R.id.lin_hospital, R.id.lin_about, R.id.lin_feedback, R.id.lin_announcements, R.id.lin_update, R.id.btn_logout})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.lin_myQuestionnaire:
                intent.setClass(mContext, HistoryQuestionnaireActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_myOrder:
                intent.setClass(mContext, OrderHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_about:
                intent.setClass(mContext, AgreementH5Activity.class);
                intent.putExtra("type", 5);
                intent.putExtra("title", "关于");
                startActivity(intent);
                break;

            case R.id.lin_feedback:
                intent.setClass(mContext, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_announcements:
                intent.setClass(mContext, CureNotesActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_update:
                // When an update is available the row posts an UpdateBean instead of starting an
                // activity; otherwise it only shows a toast.
                if (SharedPreferencesManager.instance().getCanUpdate()) {
                    UpdateBean updateBean = new UpdateBean();
                    EventBus.getDefault().post(updateBean);
                } else {
                    showToast("当前已是最新版本无需更新");
                }
                break;
            case R.id.btn_logout:
                // Shows the popup built in initView; the logout itself happens in its callback.
                logoutPopupWindow.showPopupWindow();
                break;
        }
    }
}
