/*
 * Shows a form for uploading a new report or editing an existing one, then sends it to the server
 * as one multipart form. onCreate reads today's date, then initView sets up the image grid, the
 * example-image grid and the pickers, and fills the fields from the "reportName" and "bodyBean"
 * intent extras. The type code set there decides which example images load and whether the
 * muscle-assessment section is shown. feedbackImgBeanList is shared by the grid adapter, the
 * EventBus handler, the picture-selector result and the save handler. It holds image paths, with
 * an empty entry kept at the end as the add slot while there is room. On save, paths starting with
 * "http" go into one comma-joined IMG_LJ field, and local files are attached as "file" parts.
 */
package com.dallavan.penyikang.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.ExampleImgRvAdapter;
import com.dallavan.penyikang.adapter.FeedbackImgRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.ExampleImgBean;
import com.dallavan.penyikang.bean.FeedbackEventBean;
import com.dallavan.penyikang.bean.FeedbackImgBean;
import com.dallavan.penyikang.bean.ReportDetailsBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 上传报告or修改报告
public class UpdateReportActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.recyclerViewExample)
    RecyclerView recyclerViewExample;
    @BindView(R.id.lin_exampleImg)
    LinearLayout linExampleImg;
    @BindView(R.id.tv_muscle1)
    TextView tvMuscle1;
    @BindView(R.id.tv_muscle2)
    TextView tvMuscle2;
    @BindView(R.id.lin_date)
    LinearLayout linDate;
    @BindView(R.id.lin_muscle1)
    LinearLayout linMuscle1;
    @BindView(R.id.lin_muscle2)
    LinearLayout linMuscle2;
    @BindView(R.id.lin_type)
    LinearLayout linType;
    @BindView(R.id.lin_PDJJD)
    LinearLayout linPDJJD;
    private FeedbackImgRvAdapter feedbackImgRvAdapter;
    private ExampleImgRvAdapter exampleImgRvAdapter;

    /**
     * Entries shown in recyclerView. An entry whose path is the empty string is the add-image
     * slot, not an image.
     */
    private List<FeedbackImgBean> feedbackImgBeanList = new ArrayList<>();
    /**
     * Used both as the grid column count and as the image limit.
     */
    private int imgLength = 5;

    /**
     * Today's date, set by initTime before initView reads it for the default report date and the
     * date picker's upper bound. The month is 1-based because initTime adds 1 to Calendar.MONTH.
     */
    private int yearNow;
    private int monthNow;
    private int dayNow;
    private DatePicker reportTimeDatePicker;
    private OptionPicker typeOptionPicker;
    /**
     * Stays false until a report type is known. Until then onEvent ignores every image action and
     * shows a toast instead.
     */
    private boolean canChooseImg = false;
    /**
     * Muscle grades stored as the picker index string, "0" to "5". An empty value means not chosen
     * yet, and save rejects that for type "1".
     */
    private String RADIO_1 = "";
    private String RADIO_2 = "";
    /**
     * Set to false once the type is fixed by reportName or by an existing report, so a tap on
     * lin_type only shows a toast.
     */
    private boolean canChooseType = true;
    /**
     * Empty for a new report. When editing it is taken from bodyBean and sent as the ID form
     * field; a non-empty value also makes a successful save set result code 20.
     */
    private String ID = "";
    //0->肌力0级 1->肌力1级 2->肌力2级 3->肌力3级 4->肌力4级 5->肌力5级
    private List<String> exampleImgList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must run before initView touches the bound views, and
        // initTime must run before initView reads yearNow, monthNow and dayNow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_report);
        ButterKnife.bind(this);
        initTime();
        initView();
        initPermission();
    }

    /**
     * Built as year, month and day joined by hyphens with no zero padding, so month 3 gives "-3-",
     * not "-03-".
     */
    private String reportDate;
    private String reportName;
    private int reportType;
    /**
     * type is the report type code, "1" to "7", equal to the type picker index plus one; "1"
     * enables the muscle-assessment section. It stays null until a type is chosen, and save
     * rejects that. TYPE_NAME is the matching display label sent with the form.
     */
    private String type,TYPE_NAME;
    /**
     * Non-null only when an existing report was passed in; it switches the title, the toasts and
     * the field pre-filling to edit mode.
     */
    private ReportDetailsBean.BodyBean bodyBean;

    /**
     * Asks for storage, camera and vibrate permissions with request code 10. Both callbacks are
     * empty, so a denial does not block the screen.
     */
    private void initPermission() {
        AndPermission.with(mContext)
                .requestCode(10)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.VIBRATE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                }).start();
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1, so monthNow matches the 1-based months the date
     * picker uses.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        yearNow = calendar.get(Calendar.YEAR);
        monthNow = (calendar.get(Calendar.MONTH) + 1);
        dayNow = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 加载样板示例图
     */
    void initExampleImgBean() {
        showLoading();
        List<String> bodyList=new ArrayList<>();
        bodyList.add(type);
        RetrofitFactory.getInstance()
                .getExampleImgBean(HttpHeadUtils.getHead("cbs_pfd.PFDLineService", "getImg"),bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExampleImgBean>() {
                    @Override
                    protected void onHandleSuccess(ExampleImgBean exampleImgBean) {
                        hideLoading();
                        if (exampleImgBean.getBody().getImg().size() == 0) {
                            linExampleImg.setVisibility(View.GONE);
                        } else {
                            linExampleImg.setVisibility(View.VISIBLE);
                            exampleImgList.clear();
                            exampleImgList.addAll(exampleImgBean.getBody().getImg());
                            exampleImgRvAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        hideLoading();
                        linExampleImg.setVisibility(View.GONE);
                    }
                });

    }

    private void initView() {
        //        初始化图片RecyclerView
        feedbackImgBeanList.add(new FeedbackImgBean(""));
        feedbackImgRvAdapter = new FeedbackImgRvAdapter(mContext, feedbackImgBeanList);
        recyclerView.setAdapter(feedbackImgRvAdapter);
        // The column count equals imgLength, so all five images fit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, imgLength));
        recyclerView.setNestedScrollingEnabled(false);
//        样例图片
        exampleImgRvAdapter = new ExampleImgRvAdapter(mContext, exampleImgList);
        recyclerViewExample.setAdapter(exampleImgRvAdapter);
        recyclerViewExample.setLayoutManager(new GridLayoutManager(mContext, imgLength));
        recyclerViewExample.setNestedScrollingEnabled(false);
        // Hidden until initExampleImgBean finds at least one example image.
        linExampleImg.setVisibility(View.GONE);
        reportDate = yearNow + "-" + monthNow + "-" + dayNow;
        tvDate.setText(reportDate);

        // Two known names fix the type to "1" or "3", lock the type picker, enable images and load
        // the examples. Any other name leaves the type choosable. A missing extra leaves the field
        // defaults as they are.
        reportName = getIntent().getStringExtra("reportName");
        if (reportName != null) {
            if (reportName.equals("盆底肌肌电评估")) {
                type = "1";
                TYPE_NAME="盆底肌肌电评估";
                tvType.setText(reportName);
                linPDJJD.setVisibility(View.VISIBLE);
                canChooseType = false;
                canChooseImg = true;
                initExampleImgBean();
            } else if (reportName.equals("排尿日记")) {
                type = "3";
                TYPE_NAME="排尿日记";
                tvType.setText(reportName);
                linPDJJD.setVisibility(View.GONE);
                canChooseType = false;
                canChooseImg = true;
                initExampleImgBean();
            } else {
                canChooseType = true;
            }
        }

        // When present, this overrides whatever the reportName branch set: date, id, type, label,
        // grades and images.
        bodyBean = (ReportDetailsBean.BodyBean) getIntent().getSerializableExtra("bodyBean");
//        为空则是上传，不为空则是查看or编辑
        if (bodyBean == null) {
            initTitle("上传报告");
        } else {
            initTitle("编辑报告");
        }
        initBack();
        if (bodyBean != null) {
            tvDate.setText(bodyBean.getInfo().getTime());
            reportDate = bodyBean.getInfo().getTime();
            ID=bodyBean.getInfo().getId();
            type = bodyBean.getInfo().getType();
            TYPE_NAME = bodyBean.getInfo().getType_NAME();
            tvType.setText(TYPE_NAME);
            canChooseType = false;
            canChooseImg = true;
            // Drops the initial add slot and loads the stored image URLs. The slot is added back
            // only if there is room: 5 stored images leave no add slot, 3 give 3 plus a slot.
            feedbackImgBeanList.clear();
            RADIO_1 = bodyBean.getInfo().getRadio_1();
            RADIO_2 = bodyBean.getInfo().getRadio_2();
            for (int i = 0; i < bodyBean.getImg().size(); i++) {
                FeedbackImgBean feedbackImgBean = new FeedbackImgBean(bodyBean.getImg().get(i));
                feedbackImgBeanList.add(feedbackImgBean);
            }
            if (feedbackImgBeanList.size() < imgLength) {
                feedbackImgBeanList.add(new FeedbackImgBean(""));
            }
            initExampleImgBean();

            // Only type "1" shows grade labels and restores the checkboxes; every other type hides
            // the section.
            if (type.equals("1")) {
                linPDJJD.setVisibility(View.VISIBLE);
                tvMuscle1.setText(bodyBean.getInfo().getRadio_1() + "级");
                tvMuscle2.setText(bodyBean.getInfo().getRadio_2() + "级");
//                PDJ_ACTIVITY: 逗号分隔的选中项 1~4，对应 checkbox1~checkbox4
//                RADIO_1/RADIO_2: 肌力 0级/1级/2级/3级/4级/5级
                if (bodyBean.getInfo().getPdj_ACTIVITY().length() > 0) {
                    for (int i = 0; i < bodyBean.getInfo().getPdj_ACTIVITY().split(",").length; i++) {
                        int position = Integer.valueOf(bodyBean.getInfo().getPdj_ACTIVITY().split(",")[i]);
                        switch (position) {
                            case 1:
                                checkbox1.setChecked(true);
                                break;
                            case 2:
                                checkbox2.setChecked(true);
                                break;
                            case 3:
                                checkbox3.setChecked(true);
                                break;
                            case 4:
                                checkbox4.setChecked(true);
                                break;
                        }
                    }
                }
            } else {
                linPDJJD.setVisibility(View.GONE);
            }
        }

        // The range ends at today, so a future report date cannot be picked. The initial selection
        // is today, matching the default reportDate.
        reportTimeDatePicker = new DatePicker(this);
        reportTimeDatePicker.setLabel("年", "月","日");
        reportTimeDatePicker.setTitleText("请选择报告日期");
        reportTimeDatePicker.setTextColor(0xFF00BA66);
        reportTimeDatePicker.setRangeEnd(yearNow, monthNow, dayNow);
        reportTimeDatePicker.setRangeStart(2010, 1, 1);
        reportTimeDatePicker.setSelectedItem(yearNow, monthNow, dayNow);
        reportTimeDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The label and reportDate are updated together, so what is shown is what gets
                // sent.
                tvDate.setText(year + "-" + month + "-" + day);
                reportDate = year + "-" + month + "-" + day;
            }
        });
//        报告类型选择器
        typeOptionPicker = new OptionPicker(this, new String[]{"盆底肌肌电评估", "尿流率报告", "排尿日记","治疗同意书","妇科泌尿B超","盆腔三维B超","其他"});
        typeOptionPicker.setTitleText("请选择报告类型");
        typeOptionPicker.setTextColor(0xFF00BA66);
        typeOptionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Choosing a type loads its example images and resets the image list to a single
                // add slot, so images picked earlier are dropped. Only index 0 shows the muscle
                // section.
                type = String.valueOf(index + 1);
                initExampleImgBean();
                TYPE_NAME=item;
                feedbackImgBeanList.clear();
                feedbackImgBeanList.add(new FeedbackImgBean(""));
                feedbackImgRvAdapter.notifyDataSetChanged();
                tvType.setText(item);
                canChooseImg = true;
                if (index == 0) {
                    linPDJJD.setVisibility(View.VISIBLE);
                } else {
                    linPDJJD.setVisibility(View.GONE);
                }
            }
        });

        // checkbox4 excludes the other three: checking it clears 1 to 3, and checking any of 1 to
        // 3 clears 4. The listeners act only when a box becomes checked, so the resulting unchecks
        // trigger no further changes.
        checkbox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkbox1.setChecked(false);
                    checkbox2.setChecked(false);
                    checkbox3.setChecked(false);
                }
            }
        });
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkbox4.setChecked(false);
                }
            }
        });
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkbox4.setChecked(false);
                }
            }
        });
        checkbox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkbox4.setChecked(false);
                }
            }
        });

    }

    /**
     * Receives grid actions on the main thread. Event type 1 opens the gallery, 2 removes the
     * entry at the given position, and 3 opens ImgActivity for the entry at that position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedbackEventBean feedbackEventBean) {
        if (canChooseImg) {
            if (feedbackEventBean.getType() == 1) {
                // Counts the real images so that the selection limit is the remaining room: with 3
                // images held, at most 2 more can be picked.
                int maxSelectNum = 0;
                for (int i = 0; i < feedbackImgBeanList.size(); i++) {
                    if (!feedbackImgBeanList.get(i).getImg().equals("")) {
                        maxSelectNum++;
                    }
                }
                // Compression is on, so onActivityResult reads getCompressPath from each result.
                PictureSelector.create((Activity) mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(imgLength - maxSelectNum)// 最大图片选择数量 int
                        .previewImage(true)// 是否可预览图片 true or false
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .cropCompressQuality(30)// 裁剪压缩质量 默认100 int
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                        .isDragFrame(false)// 是否可拖动裁剪框(固定)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else if (feedbackEventBean.getType() == 2) {
                feedbackImgBeanList.remove(feedbackEventBean.getPosition());
                if (feedbackImgBeanList.size() == (imgLength - 1)) {
                    if (feedbackImgBeanList.get(imgLength - 2).getImg() != "") {
                        feedbackImgBeanList.add(new FeedbackImgBean(""));
                    }
                }
                feedbackImgRvAdapter.notifyDataSetChanged();
            } else if (feedbackEventBean.getType() == 3) {
                // The stored value, a local path or an http URL, is passed as the "img" extra.
                FeedbackImgBean feedbackImgBean = feedbackImgBeanList.get(feedbackEventBean.getPosition());
                Intent intent = new Intent(mContext, ImgActivity.class);
                intent.putExtra("img", feedbackImgBean.getImg());
                startActivity(intent);
            }
        } else {
            showToast("请先选择报告类型");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Removes the last entry, taken to be the add slot, then appends the
                    // compressed paths and re-adds a slot unless the list is full. Example: 2
                    // images plus the slot, pick 3, gives 2, then 5, so no slot; picking 1 instead
                    // gives 3 plus a slot.
                    feedbackImgBeanList.remove(feedbackImgBeanList.size() - 1);
                    for (int i = 0; i < selectList.size(); i++) {
                        feedbackImgBeanList.add(new FeedbackImgBean(selectList.get(i).getCompressPath()));
                    }
                    if (feedbackImgBeanList.size() != imgLength) {
                        feedbackImgBeanList.add(new FeedbackImgBean(""));
                    }
                    feedbackImgRvAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * The parameter type (1 or 2) shadows the report-type field and selects which grade is set. A
     * new picker is built on each call.
     */
    void showMuscleOptionPicker(final int type) {
        OptionPicker muscleOptionPicker = new OptionPicker(this, new String[]{"0级", "1级", "2级","3级","4级","5级"});
        if (type == 1) {
            muscleOptionPicker.setTitleText("请选择一类肌");
        } else {
            muscleOptionPicker.setTitleText("请选择二类肌");
        }
        muscleOptionPicker.setTextColor(0xFF00BA66);
        muscleOptionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                switch (type) {
                    case 1:
// 0->肌力0级 1->肌力1级 2->肌力2级 3->肌力3级 4->肌力4级 5->肌力5级
                        tvMuscle1.setText(item);
                        // The index is stored rather than the label, so picking "3级" stores "3",
                        // the format restored from bodyBean.
                        RADIO_1 = String.valueOf(index);
                        break;
                    case 2:
                        tvMuscle2.setText(item);
                        RADIO_2 = String.valueOf(index);
                        break;
                }
            }
        });
        muscleOptionPicker.show();
    }

    @OnClick({R.id.btn_save, R.id.lin_date, R.id.lin_muscle1, R.id.lin_muscle2, R.id.lin_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
//                显示loading
//                上传or修改
                if (reportDate == null) {
                    showToast("请选择报告日期");
                    break;
                }
                if (type == null) {
                    showToast("请选择报告类型");
                    break;
                }
                // An empty first entry means no images were added, since images always come before
                // the add slot.
                if (feedbackImgBeanList.get(0).getImg().equals("")) {
                    showToast("请上传报告图片");
                    break;
                }
                // Stays empty for every type other than "1".
                String PDJ_ACTIVITY = "";
                if (type.equals("1")) {
                    if (!checkbox1.isChecked() && !checkbox2.isChecked() && !checkbox3.isChecked() && !checkbox4.isChecked()) {
                        showToast("请选择肌电评估结果");
                        break;
                    }
                    // Builds a comma list and strips the trailing comma. Example: checkbox1 and
                    // checkbox3 give "1,3," and then "1,3".
                    if (checkbox1.isChecked()) {
                        PDJ_ACTIVITY = PDJ_ACTIVITY + "1,";
                    }
                    if (checkbox2.isChecked()) {
                        PDJ_ACTIVITY = PDJ_ACTIVITY + "2,";
                    }
                    if (checkbox3.isChecked()) {
                        PDJ_ACTIVITY = PDJ_ACTIVITY + "3,";
                    }
                    if (checkbox4.isChecked()) {
                        PDJ_ACTIVITY = PDJ_ACTIVITY + "4,";
                    }
                    if (PDJ_ACTIVITY.length() > 0) {
                        PDJ_ACTIVITY = PDJ_ACTIVITY.substring(0, PDJ_ACTIVITY.length() - 1);
                    }

                    // Grades are only required for type "1". Other types send RADIO_1 and RADIO_2
                    // as they are, which is empty for a new report.
                    if (RADIO_1.equals("")) {
                        showToast("请选择一类肌");
                        break;
                    }
                    if (RADIO_2.equals("")) {
                        showToast("请选择二类肌");
                        break;
                    }
                }
                showLoading();
                // Every text field is always added; an empty ID is sent for a new report.
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("ID", ID);
                builder.addFormDataPart("TYPE", type);
                builder.addFormDataPart("TYPE_NAME", TYPE_NAME);
                builder.addFormDataPart("TIME", reportDate);
                builder.addFormDataPart("PFD_USER_ID", SharedPreferencesManager.instance().getUserId());
                builder.addFormDataPart("PDJ_ACTIVITY", PDJ_ACTIVITY);
                builder.addFormDataPart("RADIO_1", RADIO_1);
                builder.addFormDataPart("RADIO_2", RADIO_2);
                String IMG_LJ = "";
                for (int i = 0; i < feedbackImgBeanList.size(); i++) {
                    String path = feedbackImgBeanList.get(i).getImg();
                    if (!path.equals("")) {
                        if (path.substring(0, 4).equals("http")) {
                            IMG_LJ = IMG_LJ + path + ",";
                        } else {
                            File file = new File(path);
                            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                        }


                    }
                }
                // Strips the trailing comma, so two URLs become "a,b". With no remote images,
                // IMG_LJ is sent empty.
                if (IMG_LJ.length() > 0) {
                    IMG_LJ = IMG_LJ.substring(0, IMG_LJ.length() - 1);
                    Logger.e(IMG_LJ);
                }
                builder.addFormDataPart("IMG_LJ", IMG_LJ);

                RequestBody requestBody = builder.build();
                RetrofitFactory.getInstance()
                        .updateReport(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<BaseBean>() {
                            @Override
                            protected void onHandleSuccess(BaseBean baseBean) {
                                hideLoading();
                                // The toast depends on the mode. Result code 20 is set for types
                                // "1" and "3" or when an existing ID is being edited; otherwise
                                // finish returns without setting a result.
                                if (bodyBean == null) {
                                    showToast("报告上传成功！");
                                } else {
                                    showToast("报告修改成功");
                                }
                                if (type.equals("1")||type.equals("3")){
                                    setResult(20);
                                }
                                if (!ID.equals("")){
                                    setResult(20);
                                }
                                finish();
                            }

                            @Override
                            protected void onHandleError(Throwable e, int errorCode) {
                                // On failure the screen stays open with its input kept, so the
                                // user can save again.
                                hideLoading();
                                if (bodyBean == null) {
                                    showToast("报告上传失败请重试");
                                } else {
                                    showToast("报告修改失败");
                                }
                            }
                        });
                break;
            case R.id.lin_date:
                reportTimeDatePicker.show();
                break;
            case R.id.lin_muscle1:
                showMuscleOptionPicker(1);
                break;
            case R.id.lin_muscle2:
                showMuscleOptionPicker(2);
                break;
            case R.id.lin_type:
                // The type picker opens only while the type is still unset by reportName or an
                // existing report.
                if (canChooseType) {
                    typeOptionPicker.show();
                } else {
                    showToast("报告类型不可改变");
                }

                break;

        }
    }
}
