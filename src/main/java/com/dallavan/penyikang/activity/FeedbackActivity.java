/*
 * Keeps the image grid in feedbackImgBeanList, which ends with an empty-path placeholder entry
 * while fewer than five images are chosen. Grid actions arrive as EventBus events: type 1 opens
 * the gallery picker, type 2 deletes the image at a position, and type 3 previews it in
 * ImgActivity. Picker results replace the placeholder with compressed file paths. Submit sends a
 * multipart form with the user id, the text and each chosen image. On success it resets the grid
 * and reloads the history list, which initHistory fills from the findFeedback service.
 */
package com.dallavan.penyikang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.FeedbackImgRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.FeedbackEventBean;
import com.dallavan.penyikang.bean.FeedbackImgBean;
import com.dallavan.penyikang.bean.FeedbackListBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.RecyclerViewAdapterHelper;
import com.dallavan.penyikang.utils.SharedPreferencesManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Feedback: a text and up to five images sent as one multipart form, and the user's earlier feedback.
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewHistory)
    RecyclerView recyclerViewHistory;
    /**
     * Serves both as the most images one feedback may hold and as the grid's column count, so a
     * full set fits one row.
     */
    private int imgLength = 5;
    /**
     * Never holds more than imgLength entries; the last one is the "" placeholder unless five real
     * images are present.
     */
    private List<FeedbackImgBean> feedbackImgBeanList = new ArrayList<>();
    private FeedbackImgRvAdapter feedbackImgRvAdapter;
    private List<FeedbackListBean.BodyBean> historyList = new ArrayList<>();
    private FeedbackHistoryRvAdapter feedbackHistoryRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initTitle("意见反馈");
        initBack();
        // The grid starts as a one-entry list holding only the empty placeholder.
        feedbackImgBeanList.add(new FeedbackImgBean(""));
        feedbackImgRvAdapter = new FeedbackImgRvAdapter(mContext, feedbackImgBeanList);
        recyclerView.setAdapter(feedbackImgRvAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, imgLength));
        recyclerView.setNestedScrollingEnabled(false);
        feedbackHistoryRvAdapter = new FeedbackHistoryRvAdapter(mContext, historyList);
        recyclerViewHistory.setAdapter(feedbackHistoryRvAdapter);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewHistory.setNestedScrollingEnabled(false);
        initHistory();
    }

    private void initHistory() {
        List<String> bodyList = new ArrayList<>();
        bodyList.add(SharedPreferencesManager.instance().getUserId());
        RetrofitFactory.getInstance().getFeedbackListBean(HttpHeadUtils.getHead("cbs_pfd.PFDUserService", "findFeedback"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FeedbackListBean>() {
                    @Override
                    protected void onHandleSuccess(FeedbackListBean feedbackListBean) {
                        // Cleared first so the reload after a submit does not duplicate entries; a
                        // null body leaves the history empty.
                        historyList.clear();
                        if (feedbackListBean.getBody() != null) {
                            historyList.addAll(feedbackListBean.getBody());
                        }
                        feedbackHistoryRvAdapter.notifyDataSetChanged();
                    }

                    // Load errors are ignored, and the history keeps what it showed before.
                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedbackEventBean feedbackEventBean) {
        if (feedbackEventBean.getType() == 1) {
            // maxSelectNum holds the number of images already chosen, since one entry is the
            // placeholder. For example, two images plus the placeholder give size 3, so 2 are
            // chosen and the picker allows 5 − 2 = 3 more.
            int maxSelectNum = feedbackImgBeanList.size() - 1;
            PictureSelector.create((Activity) mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(imgLength - maxSelectNum)
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (feedbackEventBean.getType() == 2) {
            // After removing the entry, a list that was full now ends with a real image, so the
            // placeholder is appended again. For example, five images with index 1 deleted leave
            // four images plus a new placeholder.
            feedbackImgBeanList.remove(feedbackEventBean.getPosition());
            if (!feedbackImgBeanList.get(feedbackImgBeanList.size() - 1).getImg().equals("")) {
                feedbackImgBeanList.add(new FeedbackImgBean(""));
            }
            feedbackImgRvAdapter.notifyDataSetChanged();
        } else if (feedbackEventBean.getType() == 3) {
            Intent intent = new Intent(mContext, ImgActivity.class);
            // Passes the stored path, which is the picker's compressed local file, to the
            // full-screen viewer.
            intent.putExtra("img", feedbackImgBeanList.get(feedbackEventBean.getPosition()).getImg());
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the picker request changes the grid; a cancel or other
        // request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Drops the trailing placeholder before adding picks so that new images go at the end.
            feedbackImgBeanList.remove(feedbackImgBeanList.size() - 1);
            // The size check caps the list at imgLength even if the picker returns more. For
            // example, three images plus two picks give five, and no placeholder follows.
            for (int i = 0; i < selectList.size() && feedbackImgBeanList.size() < imgLength; i++) {
                feedbackImgBeanList.add(new FeedbackImgBean(selectList.get(i).getCompressPath()));
            }
            // The placeholder returns only while there is room for another image.
            if (feedbackImgBeanList.size() < imgLength) {
                feedbackImgBeanList.add(new FeedbackImgBean(""));
            }
            feedbackImgRvAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String content = String.valueOf(etContent.getText()).trim();
        // Text is required; images are optional.
        if (content.isEmpty()) {
            showToast("请输入反馈内容");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The user id and text go as plain form fields named PFD_USER_ID and CONTENT.
        builder.addFormDataPart("PFD_USER_ID", SharedPreferencesManager.instance().getUserId());
        builder.addFormDataPart("CONTENT", content);
        for (FeedbackImgBean feedbackImgBean : feedbackImgBeanList) {
            if (!feedbackImgBean.getImg().equals("")) {
                File file = new File(feedbackImgBean.getImg());
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        // Loading is shown only after the whole body is built, so a validation return leaves no
        // indicator.
        showLoading();
        RetrofitFactory.getInstance().submitFeedback(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        hideLoading();
                        showToast("反馈提交成功");
                        etContent.setText("");
                        // Resets the grid to the single placeholder, the same state as onCreate,
                        // before reloading the history to include the new entry.
                        feedbackImgBeanList.clear();
                        feedbackImgBeanList.add(new FeedbackImgBean(""));
                        feedbackImgRvAdapter.notifyDataSetChanged();
                        initHistory();
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        hideLoading();
                        showToast("反馈提交失败请重试");
                    }
                });
    }

    /**
     * A static nested adapter, so it holds no reference to the activity; it reuses the
     * item_questionnaire layout.
     */
    private static class FeedbackHistoryRvAdapter extends RecyclerViewAdapterHelper<FeedbackListBean.BodyBean> {
        FeedbackHistoryRvAdapter(Context context, List<FeedbackListBean.BodyBean> list) {
            super(context, list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(mInflater.inflate(R.layout.item_questionnaire, parent, false));
        }

        @Override
        public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Each row shows one earlier feedback's content and its creation time as the server
            // returned them.
            myViewHolder.tv_title.setText(mList.get(position).getContent());
            myViewHolder.tv_time.setText(mList.get(position).getCreate_TIME());
        }

        private static class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_title;
            private TextView tv_time;

            MyViewHolder(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }
    }
}
