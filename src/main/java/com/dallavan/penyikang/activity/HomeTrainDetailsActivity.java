/*
 * Plays one home training audio track beside a sequence of exercise images, and records a history
 * entry when the user leaves after at least two minutes. The intent's id drives a detail request
 * whose reply sets the title, organisation code and tag, starts and binds MusicPlayerService with
 * the track URL, and picks an image list by detail id. Once the binder arrives the play button
 * works, stamping START_TIME and setting isRecord. An UpdateMusicUiBean event starts a
 * 100-interval Handler loop that refreshes the labels, bars and current image. The toolbar arrow,
 * quit button and Back key share one exit rule: under two minutes shows a confirm popup, otherwise
 * history is posted and the screen closes.
 */
package com.dallavan.penyikang.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.HomeTrainDetailsBean;
import com.dallavan.penyikang.bean.UpdateMusicUiBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.popupwindow.HomeTrainPopupWindow;
import com.dallavan.penyikang.service.MusicPlayerService;
import com.dallavan.penyikang.utils.HomeTrainImgUtils;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;
import com.dallavan.penyikang.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTrainDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.tv_progressNow)
    TextView tvProgressNow;
    @BindView(R.id.tv_progressAll)
    TextView tvProgressAll;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.image_gif)
    ImageView imageGif;
    @BindView(R.id.progress_gif)
    ProgressBar progressGif;

    /**
     * Handler message code for the progress refresh loop.
     */
    private static final int UPDATE_PROGRESS = 10;

    /**
     * Stays null until initMP3 runs after a successful detail reply, which is why onDestroy checks
     * it before unbinding.
     */
    private MyConnection conn;
    /**
     * Null until onServiceConnected; canPlay guards the play button against using it earlier.
     */
    private MusicPlayerService.MyBinder musicControl;
    private boolean isPlay = false;
    private boolean canPlay = false;
    private HomeTrainPopupWindow homeTrainPopupWindow;

    // 是否已开始播放，开始播放后退出时才记录训练历史
    private boolean isRecord = false;
    /**
     * Elapsed time as formatted by TimeUtils.getGapTime; the exit checks read its first two
     * characters as minutes, e.g. "01:30" gives 1 and shows the confirm popup, "02:05" gives 2 and
     * records. It reads "00:00" until the first progress update with a known duration.
     */
    private String timeNow = "00:00";

    /**
     * Index of the image on show, computed as player position / 15000; e.g. position 47000 gives
     * 3, the fourth image.
     */
    private int index = 0;
    // 记录训练历史
    private String JGDM;//机构
    /**
     * Set on the first play press only, as "yyyy-MM-dd HH:mm:ss", and sent with the history
     * record.
     */
    private String START_TIME;//训练时间
    private String LENGTH;//训练时长
    private String TYPE_NAME;// Tag
    private String mp3Url;
    /**
     * Detail id read from the intent in initView, 0 when the extra is missing.
     */
    private int id;

    /**
     * Created on the main thread, so updateProgress runs there and can touch views; each run posts
     * the next message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    updateProgress();
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Empty until the detail reply swaps in a list from HomeTrainImgUtils; ids outside 1–7 leave
     * it empty.
     */
    private List<Integer> gifList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_train_details);
        ButterKnife.bind(this);
        initTitle("居家训练");
        // The up arrow gets the same two-minute exit rule as the quit button and Back key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecord) {
                    // Same exit rule as the quit button: before play it just closes, under two
                    // minutes the popup asks, otherwise it records then closes.
                    if (Integer.valueOf(timeNow.substring(0, 2)) < 2) { //不足2分钟
                        homeTrainPopupWindow.showPopupWindow();
                    } else {
                        recordTrainHistory();
                        finish();
                        hideKeyboard();
                    }
                } else {
                    finish();
                }
            }
        });


        initView();
        initData();
    }

    private void initGif() {
        // The guard leaves the image blank when no list matched the detail id.
        if (gifList.size() > 0) {
            imageGif.setImageResource(gifList.get(index));
        }
    }

    private void initData() {
        showLoading();
        List<Object> bodyList = new ArrayList<>();
        // id is already set because initView runs before initData in onCreate.
        bodyList.add(id);
        RetrofitFactory.getInstance().getHomeTrainDetailsBean(HttpHeadUtils.getHead("cbs_pfd.PFDTraingService", "getVideo"), bodyList)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeTrainDetailsBean>() {
                    @Override
                    protected void onHandleSuccess(HomeTrainDetailsBean homeTrainDetailsBean) {
                        // A reply after the screen is gone starts and binds nothing.
                        if (isDestroyed()) {
                            return;
                        }
                        hideLoading();
                        if (homeTrainDetailsBean.getBody() != null) {
                            tvTitle1.setText(homeTrainDetailsBean.getBody().getTitle());
                            mp3Url = homeTrainDetailsBean.getBody().getVideo();

                            JGDM = homeTrainDetailsBean.getBody().getJgdm();
                            TYPE_NAME = homeTrainDetailsBean.getBody().getTag();

                            // The service starts whatever the id, so playback is possible even
                            // when no image list matches.
                            initMP3(mp3Url);
                            // Ids 1 to 7 each pick their own image list; any other id keeps the
                            // empty list.
                            switch (homeTrainDetailsBean.getBody().getId()) { //获取对应id的gif集合
                                case 1:
                                    gifList = HomeTrainImgUtils.getChuJiImg();
                                    break;
                                case 2:
                                    gifList = HomeTrainImgUtils.getZhongJi1Img();
                                    break;
                                case 3:
                                    gifList = HomeTrainImgUtils.getZhongJi2Img();
                                    break;
                                case 4:
                                    gifList = HomeTrainImgUtils.getGaoJi1Img();
                                    break;
                                case 5:
                                    gifList = HomeTrainImgUtils.getGaoJi2Img();
                                    break;
                                case 6:
                                    gifList = HomeTrainImgUtils.getJiRouImg();
                                    break;
                                case 7:
                                    gifList = HomeTrainImgUtils.getHuXiImg();
                                    break;
                                default:
                                    break;
                            }
                            initGif();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable t, int code) {
                        // On failure the service is never started, conn stays null and canPlay
                        // stays false, so play only shows the loading toast.
                        hideLoading();
                        showToast("数据加载失败");
                    }
                });

    }

    private void initMP3(String mp3) {
        Intent intent = new Intent(mContext, MusicPlayerService.class);
        intent.putExtra("url", mp3);
        conn = new MyConnection();
        startService(intent); // 可以保证activity在销毁的时候服务不会销毁
        // Binding hands the service's binder to MyConnection; BIND_AUTO_CREATE creates the service
        // if it is not already running.
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object instanceof UpdateMusicUiBean) {
            // The icon follows the binder's isPlaying state at the moment of the event.
            if (musicControl.isPlaying()) {
                ivPlay.setImageResource(R.mipmap.play);
            } else {
                ivPlay.setImageResource(R.mipmap.stop);
            }
            // This starts the refresh loop in updateProgress, which then keeps itself going.
            handler.sendEmptyMessage(UPDATE_PROGRESS);
            progress.setMax(musicControl.getDuration());
            progress.setProgress(musicControl.getCurrentPosition());
        }
    }

    private void updateProgress() {
        // Positions and duration come from the bound service's binder on every tick.
        int currentPosition = musicControl.getCurrentPosition();
        // Time labels and timeNow are updated only once a duration is known, so timeNow stays
        // "00:00" before that.
        if (musicControl.getDuration() != 0) {
            tvProgressNow.setText(TimeUtils.getGapTime(currentPosition));
            tvProgressAll.setText(TimeUtils.getGapTime(musicControl.getDuration()));
            timeNow = TimeUtils.getGapTime(currentPosition);
        }
        progress.setMax(musicControl.getDuration());
        progress.setProgress(currentPosition);

        // The small bar shows the position within the current 15000 slot, e.g. 47000 % 15000 =
        // 2000.
        progressGif.setProgress(musicControl.getCurrentPosition() % 15000);
        if (index != musicControl.getCurrentPosition() / 15000) {
            index = musicControl.getCurrentPosition() / 15000;
            // Once playback outlasts the image list, the last image shown simply stays.
            if (index < gifList.size()) {
                imageGif.setImageResource(gifList.get(index));
            }
        }
        // Reposts itself every 100 until onDestroy removes all pending messages.
        handler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 100);
    }

    private void initView() {

        id = getIntent().getIntExtra("id", 0);

        // Confirming in the popup closes the screen without recording history, so sessions under
        // two minutes are not saved.
        homeTrainPopupWindow = new HomeTrainPopupWindow(mContext, new HomeTrainPopupWindow.HomeTrainPopCallback() {
            @Override
            public void sure() {
                finish();
            }
        });
        homeTrainPopupWindow.setPopupWindowFullScreen(true);
    }


    /**
     * 管理音乐播放的接口
     */
    private class MyConnection implements ServiceConnection {
        // 只有绑定成功才会调用此方法
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 拿到服务里binder对象
            musicControl = (MusicPlayerService.MyBinder) service;
            // The only place canPlay becomes true; until then the play button only shows a toast.
            canPlay = true;
        }

        // 连接断开的时候才会调用此方法
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 数据加载失败时服务未绑定
        if (conn != null) {
            unbindService(conn);
        }
        // The service was started as well as bound, so unbinding alone would not stop it; stopping
        // it here ends playback with this screen.
        stopService(new Intent(mContext, MusicPlayerService.class));

        // Removing all messages ends the refresh loop so updateProgress no longer runs against a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.iv_play, R.id.tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                if (canPlay) {
                    musicControl.play();
                    // Later presses keep the first start time, so the record reflects when
                    // training began.
                    if (START_TIME == null) {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                        Calendar calendar = Calendar.getInstance();
                        Date dateNow = calendar.getTime();
                        START_TIME = df.format(dateNow);
                    }
                    // From here leaving follows the two-minute rule; timeNow may still be "00:00" if
                    // no progress update has run yet.
                    isRecord = true;
                } else {
                    showToast("正在加载资源");
                }
                break;
            case R.id.tv_quit:
                // Before the first play there is nothing to record, so quitting just closes.
                if (isRecord) { //表示已开始播放
                    if (Integer.valueOf(timeNow.substring(0, 2)) < 2) { //不足2分钟
                        homeTrainPopupWindow.showPopupWindow();
                    } else {
                        recordTrainHistory();
                        finish();
                        hideKeyboard();
                    }
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only after playback has started; otherwise default Back handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && isRecord) {
            if (Integer.valueOf(timeNow.substring(0, 2)) < 2) { //不足2分钟
                homeTrainPopupWindow.showPopupWindow();
                // Returning true consumes the key so the screen stays while the popup asks.
                return true;
            } else {
                recordTrainHistory();
                finish();
                hideKeyboard();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void recordTrainHistory() {
        // The body is a one-element list holding a map of the five history fields.
        List<Object> bodyList = new ArrayList<>();

        Map<String, String> body = new ArrayMap<>();
        body.put("PFD_USER_ID", SharedPreferencesManager.instance().getUserId());
        body.put("JGDM", JGDM);
        body.put("START_TIME", START_TIME);
        // The length sent is the last mm:ss text shown in tvProgressNow, not the LENGTH field.
        body.put("LENGTH", String.valueOf(tvProgressNow.getText()));
        body.put("TYPE_NAME", TYPE_NAME);

        bodyList.add(body);
        // The reply is ignored, so the screen may already be finishing when the request completes.
        RetrofitFactory.getInstance().recordTrainHistory(HttpHeadUtils.getHead("cbs_pfd.PFDTraingService", "saveTraining"), bodyList)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        //do nothing
                    }

                    @Override
                    protected void onHandleError(Throwable t,int code) {

                    }
                });
    }
}
