/*
 * Hosts three tab fragments in fl_content and switches them by hide and show, looking each one up
 * by tag so a recreated activity reuses existing fragments rather than adding duplicates. At start
 * it calls checkVersion and keeps the returned download address. It stores canUpdate by comparing
 * the server version with the app's versionName, then posts RefreshUpdateBean. A RefreshRedBean
 * event re-queries checkRed to toggle the unread dot. An UpdateBean or MessageUpDateBean event
 * opens the download address once one is known.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.HomeRedBean;
import com.dallavan.penyikang.bean.MessageUpDateBean;
import com.dallavan.penyikang.bean.RefreshRedBean;
import com.dallavan.penyikang.bean.RefreshUpdateBean;
import com.dallavan.penyikang.bean.UpdateBean;
import com.dallavan.penyikang.bean.VersionBean;
import com.dallavan.penyikang.fragment.HomeFragment;
import com.dallavan.penyikang.fragment.MessageFragment;
import com.dallavan.penyikang.fragment.MyFragment;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.Constant;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the home, message and my tabs. It keeps the message tab's unread mark, checks
 * the version at start, and opens the download address of a new version when asked.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_tabHome)
    TextView tvTabHome;
    @BindView(R.id.tv_tabMessage)
    TextView tvTabMessage;
    @BindView(R.id.tv_tabMy)
    TextView tvTabMy;
    @BindView(R.id.iv_messageRed)
    View ivMessageRed;
    /**
     * Index order must match the tab indexes 0 to 2 used by onViewClicked and the tabs array in
     * showTab.
     */
    private static final String[] TAGS = {Constant.HOME_FRAGMENT_TAG, Constant.MESSAGE_FRAGMENT_TAG, Constant.MY_FRAGMENT_TAG};
    /**
     * Stays null until a version reply with a body arrives; update events before then do nothing.
     */
    private String downloadAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // On first run this call also creates and adds all three fragments, not only the home tab.
        showTab(0);
        checkVersion();
    }

    @OnClick({R.id.tv_tabHome, R.id.lin_tabMessage, R.id.tv_tabMy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tabHome:
                showTab(0);
                break;
            case R.id.lin_tabMessage:
                showTab(1);
                break;
            case R.id.tv_tabMy:
                showTab(2);
                break;
        }
    }

    /** Shows the tab's fragment, found by its tag, and hides the others; all three are added at the start. */
    private void showTab(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        TextView[] tabs = {tvTabHome, tvTabMessage, tvTabMy};
        for (int i = 0; i < TAGS.length; i++) {
            // Fragments restored by the FragmentManager after recreation are found here by tag, so
            // only missing ones are created.
            Fragment fragment = fragmentManager.findFragmentByTag(TAGS[i]);
            if (fragment == null) {
                // Index 0 is HomeFragment, 1 is MessageFragment and 2 is MyFragment, matching
                // TAGS.
                fragment = i == 0 ? new HomeFragment() : i == 1 ? new MessageFragment() : new MyFragment();
                transaction.add(R.id.fl_content, fragment, TAGS[i]);
            }
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            // The selected tab gets the theme color and the rest get the 333333 text color, so the
            // labels always match the visible fragment.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.themeColor : R.color.text333333));
        }
        transaction.commit();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object instanceof RefreshRedBean) {
            checkHomeRed();
        } else if (object instanceof UpdateBean || object instanceof MessageUpDateBean) {
            if (downloadAddress != null) {
                // Hands the address to any app that handles ACTION_VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadAddress)));
            }
        }
    }

    private void checkHomeRed() {
        List<String> bodyList = new ArrayList<>();
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        RetrofitFactory.getInstance().checkHomeRed(HttpHeadUtils.getHead("cbs_pfd.PFDRemindService", "checkRed"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeRedBean>() {
                    @Override
                    protected void onHandleSuccess(HomeRedBean homeRedBean) {
                        // Only a body of exactly "0" hides the dot; any other value, including
                        // null, shows it.
                        ivMessageRed.setVisibility("0".equals(homeRedBean.getBody()) ? View.GONE : View.VISIBLE);
                    }

                    // On failure the dot keeps its current state.
                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                    }
                });
    }

    private void checkVersion() {
        List<String> bodyList = new ArrayList<>();
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        RetrofitFactory.getInstance().checkVersion(HttpHeadUtils.getHead("cbs_pfd.PFDUserManagement", "checkVersion"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionBean>() {
                    @Override
                    protected void onHandleSuccess(VersionBean versionBean) {
                        // Without a body nothing is stored, so canUpdate keeps its earlier value.
                        if (versionBean.getBody() == null) {
                            return;
                        }
                        downloadAddress = versionBean.getBody().getD_ADDRESS();
                        // For example, server "1.10" against app "1.9" stores true.
                        SharedPreferencesManager.instance().setCanUpdate(isNewer(versionBean.getBody().getVersion_NUM(), appVersion()));
                        // Posted after the flag is saved, so listeners read the new value.
                        EventBus.getDefault().post(new RefreshUpdateBean());
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                    }
                });
    }

    private String appVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The fallback "0" makes any positive server version count as newer.
            return "0";
        }
    }

    /** Compares dotted versions part by part as numbers, so "1.10" is newer than "1.9". */
    private static boolean isNewer(String version, String current) {
        // A missing server version never counts as newer.
        if (version == null) {
            return false;
        }
        // The dot is escaped because split takes a regex.
        String[] a = version.split("\\.");
        String[] b = current.split("\\.");
        // A missing part counts as 0, so "2.0" equals "2"; a part that is not a plain integer
        // makes parseInt throw.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                // The first differing part decides: "1.2.9" against "1.3" compares 2 with 3 and
                // returns false.
                return x > y;
            }
        }
        // All parts are equal, so the version is not newer.
        return false;
    }
}
