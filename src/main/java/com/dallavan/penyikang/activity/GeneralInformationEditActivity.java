/*
 * Lets a user fill in or edit personal and pregnancy-related general information and send it to
 * the server. onCreate reads the launch extras, records today's date, wires the radio groups and
 * focus listeners, builds the pickers, then loads the saved record. That response fills the views
 * and fields and builds the hospital and source pickers. Picker listeners and radio changes write
 * plain fields such as BIRTHDAY, HEIGHT, HYZK and JOB_TYPE. commitInformation validates those
 * fields in a fixed order and uploads them as one map. Leaving the name or record-number field can
 * start a lookup that offers a phone change, and its result reloads the record.
 */
package com.dallavan.penyikang.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.ChangePhoneBean;
import com.dallavan.penyikang.bean.InformationBean;
import com.dallavan.penyikang.bean.SourceBean;
import com.dallavan.penyikang.bean.UserGeneralInformationBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.popupwindow.ChangePhonePopupWindow;
import com.dallavan.penyikang.popupwindow.ChooseStatePopupWindow;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 一般信息填写界面
 */

public class GeneralInformationEditActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Views bound by ButterKnife.bind in onCreate. Most display TextViews only show a picked
     * value, while the matching String or int fields below hold what commitInformation actually
     * sends.
     */
    @BindView(R.id.et_binganNumber)
    EditText etBinganNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_chooseHospital)
    TextView tvChooseHospital;
    @BindView(R.id.tv_deliveryDate)
    TextView tvDeliveryDate;
    @BindView(R.id.tv_degreeOfEducation)
    TextView tvDegreeOfEducation;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.iv_decline)
    ImageView ivDecline;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Shows the childbirth count. iv_decline re-reads this text to set CHILDBIRTH_NUM, so it must
     * always hold plain integer text.
     */
    @BindView(R.id.tv_deliveryNumbers)
    TextView tvDeliveryNumbers;
    @BindView(R.id.et_userAddressSmall)
    EditText etUserAddressSmall;
    @BindView(R.id.tv_userAddressBig)
    TextView tvUserAddressBig;
    @BindView(R.id.rb_married)
    RadioButton rbMarried;
    @BindView(R.id.rb_spinsterhood)
    RadioButton rbSpinsterhood;
    @BindView(R.id.rg_maritalStatus)
    RadioGroup rgMaritalStatus;
    @BindView(R.id.rb_1ofFirst)
    RadioButton rb1ofFirst;
    @BindView(R.id.rb_2ofFirst)
    RadioButton rb2ofFirst;
    @BindView(R.id.rg_first)
    RadioGroup rgFirst;
    @BindView(R.id.rb_1ofSecond)
    RadioButton rb1ofSecond;
    @BindView(R.id.rb_2ofSecond)
    RadioButton rb2ofSecond;
    @BindView(R.id.rb_3ofSecond)
    RadioButton rb3ofSecond;
    @BindView(R.id.rb_4ofSecond)
    RadioButton rb4ofSecond;
    @BindView(R.id.rg_second)
    RadioGroup rgSecond;
    @BindView(R.id.et_profession)
    EditText etProfession;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_userBirthday)
    TextView tvUserBirthday;
    @BindView(R.id.tv_userHeight)
    TextView tvUserHeight;
    @BindView(R.id.tv_beforePregnancyWeight)
    TextView tvBeforePregnancyWeight;
    @BindView(R.id.tv_beforeDeliveryWeight)
    TextView tvBeforeDeliveryWeight;
    @BindView(R.id.tv_increaseWeight)
    TextView tvIncreaseWeight;
    @BindView(R.id.tv_userWeightNow)
    TextView tvUserWeightNow;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    //腰围
    @BindView(R.id.tv_waistline)
    TextView tvWaistline;
    @BindView(R.id.tv_hipline)
    TextView tvHipline;
    /**
     * Holds the delivery date and weight rows. It is visible only while the childbirth count is
     * above zero, both on load and after the add and decline buttons.
     */
    @BindView(R.id.lin_deliveryLayout)
    LinearLayout linDeliveryLayout;
    @BindView(R.id.lin_userHeight)
    LinearLayout linUserHeight;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Field labels. commitInformation turns a label red when its field fails a check and back to
     * dark grey when it passes.
     */
    @BindView(R.id.tv_binganNumberTitle)
    TextView tvBinganNumberTitle;
    @BindView(R.id.tv_nameTile)
    TextView tvNameTile;
    @BindView(R.id.tv_chooseHospitalTitle)
    TextView tvChooseHospitalTitle;
    @BindView(R.id.tv_sourceTitle)
    TextView tvSourceTitle;
    @BindView(R.id.tv_userAddressBigTitle)
    TextView tvUserAddressBigTitle;
    @BindView(R.id.tv_userAddressSmallTitle)
    TextView tvUserAddressSmallTitle;
    @BindView(R.id.tv_jobTitle)
    TextView tvJobTitle;
    @BindView(R.id.tv_hiplineTitle)
    TextView tvHiplineTitle;
    @BindView(R.id.tv_degreeOfEducationTitle)
    TextView tvDegreeOfEducationTitle;
    @BindView(R.id.tv_maritalStatusTitle)
    TextView tvMaritalStatusTitle;
    @BindView(R.id.tv_waistlineTitle)
    TextView tvWaistlineTitle;
    @BindView(R.id.tv_beforePregnancyWeightTitle)
    TextView tvBeforePregnancyWeightTitle;
    @BindView(R.id.tv_beforeDeliveryWeightTitle)
    TextView tvBeforeDeliveryWeightTitle;
    @BindView(R.id.tv_deliveryDateTitle)
    TextView tvDeliveryDateTitle;
    @BindView(R.id.tv_userBirthdayTitle)
    TextView tvUserBirthdayTitle;
    @BindView(R.id.tv_userHeightTitle)
    TextView tvUserHeightTitle;
    @BindView(R.id.tv_userWeightTitle)
    TextView tvUserWeightTitle;

    /**
     * Built once in initPicker and shown from onViewClicked. Each listener writes the picked value
     * into a view and into the field that is sent.
     */
    private DatePicker birthdayDatePicker;
    private DatePicker deliveryDateDatePicker;
    private NumberPicker monthNumberPicker;
    private NumberPicker yearNumberPicker;
    private NumberPicker heightNumberPicker;
    private NumberPicker weightNowNumberPicker;
    private NumberPicker beforePregnancyWeightNumberPicker;
    private NumberPicker beforeDeliveryWeightNumberPicker;
    private NumberPicker waistlineNumberPicker;
    private NumberPicker hiplineNumberPicker;
    private ArrayList<Province> provinceArrayList = new ArrayList<>();
    /**
     * Stays null when city.json cannot be read, which is why its click is guarded in
     * onViewClicked.
     */
    private AddressPicker addressPicker;
    private OptionPicker degreeOfEducationOptionPicker;
    /**
     * The hospital and source pickers exist only after initData's response arrives. initSource
     * replaces sourceOptionPicker whenever a different hospital is picked.
     */
    private OptionPicker sourceOptionPicker;
    private OptionPicker hospitalOptionPicker;

    //分娩次数
    private int CHILDBIRTH_NUM = 0;


    //年份,当前日期
    private int yearNow;
    /**
     * Today's month is 1-based because initTime adds 1 to Calendar.MONTH. These values cap the
     * birth-year and delivery-date pickers and fill the date sent when there are no births.
     */
    private int monthNow;
    private int dayNow;

    //从哪个界面跳过来的
    private int type;
    /**
     * Record id taken from the loaded info and sent back on commit. It stays null when the server
     * returned no info block.
     */
    private String ID;
    //姓名
    private String NAME;
    //病案号
    private String MEDNUM;
    //机构代码
    private String JGDM;
    //机构名称
    private String JGDM_NAME;
    //来源
    private String HALY;
    //出生年月
    private String BIRTHDAY;
    //最近一次分娩日期
    private String LATEST_DELIVER_DATE;
    //孕前体重
    private String PREGNANCY_WEIGHT_BEFORE = "";
    //分娩前体重
    private String PREGNANCY_WEIGHT_AFTER = "";
    //新生儿体重
    private String CHILD_WEIGHT = "";
    //详细地址大
    private String bigAddress = "";
    //详细地址小
    private String smallAddress = "";
    //腰围
    private String WAISTLINE = "";
    //臀围
    private String HIPLINE = "";
    //身高
    private String HEIGHT;
    //体重
    private String WEIGHT;
    //体重质量指数
    private String BMI;
    //婚姻状况
    private int HYZK = -1;
    //文化程度
    private int WHCD = -1;
    //职业类型
    private int JOB_TYPE = -1;
    //职业
    private String JOB_OTHER;
    /**
     * Launch extra. When true, a successful first-time save shows a state popup before
     * MainActivity opens; when false, MainActivity opens at once.
     */
    private boolean chooseState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initTime must run before initPicker, which uses yearNow, monthNow and dayNow for ranges.
        // initView must run before initData, so the radio listeners are already registered when
        // the loaded values check buttons.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_information);
        ButterKnife.bind(this);
        // Defaults to -1 when the extra is absent. After a successful save, only the value 99
        // takes the return-to-caller path.
        type = getIntent().getIntExtra("type", -1);
        chooseState = getIntent().getBooleanExtra("chooseState", false);
        initTime();
        initView();
        initPicker();
        initData();
    }

    //提交个人信息
    private void commitInformation() {
        // Fields are checked top to bottom, and the method returns at the first gap after marking
        // its label red and showing a toast. Labels of fields after that gap keep their earlier
        // colour. The request body is a one-element list holding a map of string keys.
        List<Object> bodyList = new ArrayList<>();
        Map<String, Object> bodyMap = new ArrayMap<>();

        // Name and record number are read from the EditTexts at commit time, so unsaved typing
        // counts rather than the loaded value.
        NAME = String.valueOf(etName.getText());
        if (NAME.isEmpty()) {
            tvNameTile.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            nestedScrollView.scrollTo(0, tvNameTile.getTop());
            return;
        } else {
            tvNameTile.setTextColor(Color.parseColor("#333333"));
            bodyMap.put("NAME", NAME);
        }


        // Only the length is tested. Seven characters are rejected, while eight or more characters
        // are accepted.
        MEDNUM = String.valueOf(etBinganNumber.getText());
        if (MEDNUM.isEmpty()) {
            tvBinganNumberTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            nestedScrollView.scrollTo(0, tvBinganNumberTitle.getTop());
            return;
        } else if (MEDNUM.length() < 8) {
            tvBinganNumberTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请输入八位数字病案号");
            nestedScrollView.scrollTo(0, tvBinganNumberTitle.getTop());
            return;
        } else {
            tvBinganNumberTitle.setTextColor(Color.parseColor("#333333"));
            bodyMap.put("MEDNUM", MEDNUM);
        }


        // JGDM_NAME and JGDM are always set together, from the loaded hospital list or from the
        // hospital picker. A null name therefore means no hospital list has loaded yet.
        if (JGDM_NAME == null) {
            tvChooseHospitalTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            nestedScrollView.scrollTo(0, tvChooseHospitalTitle.getTop());
            return;
        } else {
            tvChooseHospitalTitle.setTextColor(Color.parseColor("#333333"));
            bodyMap.put("JGDM_NAME", JGDM_NAME);
            bodyMap.put("JGDM", JGDM);
        }


        // HALY stays null until a source is picked or loaded. Picking another hospital sets it
        // back to null.
        if (HALY == null) {
            tvSourceTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            nestedScrollView.scrollTo(0, tvSourceTitle.getTop());
            return;
        } else {
            tvSourceTitle.setTextColor(Color.parseColor("#333333"));
            bodyMap.put("HALY", HALY);
        }


        // The count goes as a string. With no births, the date slot gets today's date with month
        // and day unpadded, so March 5 becomes year-3-5, and all three weight fields are sent
        // empty.
        bodyMap.put("CHILDBIRTH_NUM", String.valueOf(CHILDBIRTH_NUM));
        if (CHILDBIRTH_NUM == 0) {
            bodyMap.put("LATEST_DELIVER_DATE", (yearNow + "-" + monthNow + "-" + dayNow));
            bodyMap.put("PREGNANCY_WEIGHT_BEFORE", "");
            bodyMap.put("PREGNANCY_WEIGHT_AFTER", "");
            bodyMap.put("CHILD_WEIGHT", "");
        } else {
            // With births, only the delivery date is required. The weight fields may still be
            // their empty-string defaults and are sent as they are.
            if (LATEST_DELIVER_DATE == null) {
                tvDeliveryDateTitle.setTextColor(Color.parseColor("#FF0000"));
                showToast("请完善信息");
                nestedScrollView.scrollTo(0, tvDeliveryDateTitle.getTop());
                return;
            } else {
                bodyMap.put("LATEST_DELIVER_DATE", LATEST_DELIVER_DATE);
                bodyMap.put("PREGNANCY_WEIGHT_BEFORE", PREGNANCY_WEIGHT_BEFORE);
                bodyMap.put("PREGNANCY_WEIGHT_AFTER", PREGNANCY_WEIGHT_AFTER);
                tvDeliveryDateTitle.setTextColor(Color.parseColor("#333333"));
            }
            bodyMap.put("CHILD_WEIGHT", CHILD_WEIGHT);
        }


        // BIRTHDAY needs year and month. A four-character year alone, left when the month picker
        // was dismissed, fails this test, while year plus "-03" has seven characters and passes.
        if (BIRTHDAY == null || BIRTHDAY.length() < 7) {
            tvUserBirthdayTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            nestedScrollView.scrollTo(0, tvUserBirthdayTitle.getTop());
            return;
        } else {
            // The server gets a full date with day fixed at 01. A loaded value of year-06-12 is
            // cut to year-06 in initData and goes back as year-06-01.
            bodyMap.put("BIRTHDAY", BIRTHDAY + "-01");
            tvUserBirthdayTitle.setTextColor(Color.parseColor("#333333"));
        }


        // bigAddress starts as an empty string and is filled only by the address picker or by a
        // loaded address containing a comma.
        if (bigAddress == null || bigAddress.equals("")) {
            tvUserAddressBigTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            nestedScrollView.scrollTo(0, tvUserAddressBigTitle.getTop());
            return;
        } else {
            tvUserAddressBigTitle.setTextColor(Color.parseColor("#333333"));
            smallAddress = String.valueOf(etUserAddressSmall.getText());
            // Region and street are joined with a comma. initData splits on the same comma to
            // refill both parts.
            bodyMap.put("XXDZ", (bigAddress + "," + smallAddress));
        }


        // From here on, failed checks do not scroll, so the red label may be off screen.
        if (HEIGHT == null) {
            tvUserHeightTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            return;
        } else {
            bodyMap.put("HEIGHT", HEIGHT);
            tvUserHeightTitle.setTextColor(Color.parseColor("#333333"));
        }

        if (WEIGHT == null) {
            tvUserWeightTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            return;
        } else {
            bodyMap.put("WEIGHT", WEIGHT);
            tvUserWeightTitle.setTextColor(Color.parseColor("#333333"));
        }

        // BMI is sent without a check. It is null unless loaded or computed once both height and
        // weight are known.
        bodyMap.put("BMI", BMI);

        if (WAISTLINE == null || WAISTLINE.equals("")) {
            tvWaistlineTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            return;
        } else {
            bodyMap.put("WAISTLINE", WAISTLINE);
            tvWaistlineTitle.setTextColor(Color.parseColor("#333333"));
        }

        if (HIPLINE == null || HIPLINE.equals("")) {
            tvHiplineTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            return;
        } else {
            bodyMap.put("HIPLINE", HIPLINE);
            tvHiplineTitle.setTextColor(Color.parseColor("#333333"));
        }

        // HYZK stays -1 until a marital radio button is checked by the user or by loaded data.
        if (HYZK == -1) {
            tvMaritalStatusTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            return;
        } else {
            bodyMap.put("HYZK", String.valueOf(HYZK));
            tvMaritalStatusTitle.setTextColor(Color.parseColor("#333333"));
        }

        // Education is not validated. If it was never loaded or picked, the string "-1" is sent.
        bodyMap.put("WHCD", String.valueOf(WHCD));
        tvDegreeOfEducationTitle.setTextColor(Color.parseColor("#333333"));

        // JOB_TYPE is -1 both when nothing was picked and when rb_2ofFirst was chosen without a
        // second-group option. It is put as an Integer, unlike the string values above.
        if (JOB_TYPE == -1) {
            tvJobTitle.setTextColor(Color.parseColor("#FF0000"));
            showToast("请完善信息");
            return;
        } else {
            bodyMap.put("JOB_TYPE", JOB_TYPE);
            // Type 3 shows the profession EditText, and its text is required. Every other type
            // sends an empty JOB_OTHER.
            if (JOB_TYPE == 3) {
                JOB_OTHER = String.valueOf(etProfession.getText());
                if (JOB_OTHER.isEmpty()) {
                    tvJobTitle.setTextColor(Color.parseColor("#FF0000"));
                    showToast("请完善信息");
                    return;
                } else {
                    bodyMap.put("JOB_OTHER", JOB_OTHER);
                    tvJobTitle.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                tvJobTitle.setTextColor(Color.parseColor("#333333"));
                bodyMap.put("JOB_OTHER", "");
            }
        }

        bodyMap.put("ID", ID);
        // The user id from SharedPreferences identifies the owner of the record, alongside the
        // record ID.
        bodyMap.put("PFD_USER_ID", SharedPreferencesManager.instance().getUserId());
        bodyList.add(bodyMap);
        showLoading();
        // The header names the remote service and method. The request runs on the io scheduler and
        // the callbacks run on the main thread, so they may touch views.
        RetrofitFactory.getInstance().completeGeneralInformation(HttpHeadUtils.getHead("cbs_pfd.PFDUserService", "updateUserInfo"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        hideLoading();
                        // Name, hospital code, hospital name and record number are stored locally
                        // so other screens can read the saved identity.
                        SharedPreferencesManager.instance().setUserName(NAME);
                        SharedPreferencesManager.instance().setJgdm(JGDM);
                        SharedPreferencesManager.instance().setJgdm_NAME(JGDM_NAME);
                        SharedPreferencesManager.instance().setMednum(MEDNUM);
                        showToast("信息保存成功");
                        // When type is 99, the caller gets the new identity both through an
                        // EventBus InformationBean and through result code 20 before this screen
                        // closes.
                        if (type == 99) {
                            InformationBean informationBean = new InformationBean();
                            informationBean.setJGDM_NAME(JGDM_NAME);
                            informationBean.setMEDNUM(MEDNUM);
                            informationBean.setUserName(NAME);
                            EventBus.getDefault().post(informationBean);
                            setResult(20);
                            finish();
                        } else {
                            // On any other launch the user continues to MainActivity, optionally
                            // after confirming in the state popup.
                            if (chooseState) {
                                ChooseStatePopupWindow chooseStatePopupWindow = new ChooseStatePopupWindow(mContext, new ChooseStatePopupWindow.ChooseStatePopupCallBack() {
                                    @Override
                                    public void sure() {
                                        Intent intent = new Intent(mContext, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                chooseStatePopupWindow.setPopupWindowFullScreen(true);
                                chooseStatePopupWindow.showPopupWindow();
                            } else {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        // On failure the entered values stay in place, so the user can press
                        // commit again.
                        hideLoading();
                        showToast("信息保存失败请重试");
                    }
                });
    }


    //加载一般个人信息
    private void initData() {
        // The request body is a one-element list holding the stored user id. The loading indicator
        // is hidden in both callbacks.
        showLoading();
        List<Object> userInformationBody = new ArrayList<>();
        userInformationBody.add(SharedPreferencesManager.instance().getUserId());
        RetrofitFactory.getInstance()
                .getUserGeneralInformation(HttpHeadUtils.getHead("cbs_pfd.PFDUserService", "getMedicalInfo"), userInformationBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserGeneralInformationBean>() {


                    @Override
                    protected void onHandleSuccess(UserGeneralInformationBean userGeneralInformationBean) {
                        hideLoading();
                        // A null body leaves every field at its default, so commit will later stop
                        // at the first required field.
                        if (userGeneralInformationBean.getBody() != null) {
                            final UserGeneralInformationBean.BodyBean bodyBean = userGeneralInformationBean.getBody();
                            // Element 0 of the hospital list becomes the preselected hospital, so
                            // the list is expected to be non-empty.
                            JGDM = bodyBean.getHospital().get(0).getOrganizcode();
                            JGDM_NAME = bodyBean.getHospital().get(0).getOrganizname();
                            tvChooseHospital.setText(JGDM_NAME);
                            List<String> hospitalStringList = new ArrayList<String>();
                            for (int i = 0; i < bodyBean.getHospital().size(); i++) {
                                hospitalStringList.add(bodyBean.getHospital().get(i).getOrganizname());
                            }
                            // Names are added in list order, so the picker's index i maps back to
                            // the same hospital entry when reading its code.
                            hospitalOptionPicker = new OptionPicker((Activity) mContext, hospitalStringList);
                            hospitalOptionPicker.setTitleText("请选择医院");
                            hospitalOptionPicker.setTextColor(0xFF00BA66);
                            hospitalOptionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                @Override
                                public void onOptionPicked(int i, String s) {
                                    JGDM = bodyBean.getHospital().get(i).getOrganizcode();
                                    JGDM_NAME = s;
                                    tvChooseHospital.setText(s);
                                    tvChooseHospital.setTextColor(getResources().getColor(R.color.text333333));
                                    // Changing the hospital reloads the source list for that
                                    // hospital and drops the source chosen earlier, so a new one
                                    // must be picked.
                                    HALY = null;
                                    tvSource.setText("");
                                    initSource();
                                }
                            });
                            //来源选择器
                            sourceOptionPicker = new OptionPicker((Activity) mContext, bodyBean.getHospital().get(0).getPatient_SOURCE_TEXT().split(","));
                            sourceOptionPicker.setTitleText("请选择来源");
                            sourceOptionPicker.setTextColor(0xFF00BA66);
                            sourceOptionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                @Override
                                public void onOptionPicked(int i, String s) {
                                    tvSource.setText(s);
                                    tvSource.setTextColor(getResources().getColor(R.color.text333333));
                                    HALY = s;
                                }
                            });


                            // Without an info block, only the hospital and source pickers are set
                            // up and every input stays empty.
                            if (bodyBean.getInfo() != null) {
                                UserGeneralInformationBean.BodyBean.InfoBean infoBean = bodyBean.getInfo();
                                ID = infoBean.getId();
                                if (infoBean.getName() != null) {
                                    etName.setText(infoBean.getName());
                                    NAME = infoBean.getName();
                                }
                                if (infoBean.getMednum() != null) {
                                    etBinganNumber.setText(infoBean.getMednum());
                                    MEDNUM = infoBean.getMednum();
                                }
                                if (infoBean.getHaly() != null) {
                                    tvSource.setText(infoBean.getHaly());
                                    HALY = infoBean.getHaly();
                                }
                                if (infoBean.getChildbirth_NUM() != null) {
                                    tvDeliveryNumbers.setText(infoBean.getChildbirth_NUM());
                                    // The stored count must be numeric text. It also seeds
                                    // tvDeliveryNumbers, which the add and decline buttons work
                                    // from.
                                    CHILDBIRTH_NUM = Integer.valueOf(infoBean.getChildbirth_NUM());
                                    if (Integer.valueOf(infoBean.getChildbirth_NUM()) > 0) {
                                        linDeliveryLayout.setVisibility(View.VISIBLE);
                                        if (infoBean.getLatest_DELIVER_DATE() != null) {
                                            tvDeliveryDate.setText(infoBean.getLatest_DELIVER_DATE());
                                            LATEST_DELIVER_DATE = infoBean.getLatest_DELIVER_DATE();
                                        }
                                        if (infoBean.getPregnancy_WEIGHT_BEFORE() != null) {
                                            // An empty stored weight shows as blank rather than a
                                            // bare "kg", and the field keeps "".
                                            tvBeforePregnancyWeight.setText(infoBean.getPregnancy_WEIGHT_BEFORE().equals("") ? "" : infoBean.getPregnancy_WEIGHT_BEFORE() + "kg");
                                            PREGNANCY_WEIGHT_BEFORE = infoBean.getPregnancy_WEIGHT_BEFORE();
                                        }
                                        if (infoBean.getPregnancy_WEIGHT_AFTER() != null) {
                                            tvBeforeDeliveryWeight.setText(infoBean.getPregnancy_WEIGHT_AFTER().equals("") ? "" : infoBean.getPregnancy_WEIGHT_AFTER() + "kg");
                                            PREGNANCY_WEIGHT_AFTER = infoBean.getPregnancy_WEIGHT_AFTER();
                                        }
                                        if (infoBean.getChild_WEIGHT() != null) {
                                            tvIncreaseWeight.setText(infoBean.getChild_WEIGHT().equals("") ? "" : infoBean.getChild_WEIGHT() + "kg");
                                            CHILD_WEIGHT = infoBean.getChild_WEIGHT();
                                        }
                                    } else {
                                        linDeliveryLayout.setVisibility(View.GONE);
                                    }
                                }
                                if (infoBean.getBirthday() != null) {
                                    // Only the first seven characters are kept, giving year-month.
                                    // This matches what the year and month pickers build.
                                    tvUserBirthday.setText(infoBean.getBirthday().substring(0, 7));
                                    BIRTHDAY = infoBean.getBirthday().substring(0, 7);
                                }
                                if (infoBean.getXxdz() != null) {
                                    // Only the first two comma-separated parts are used, the first
                                    // as region and the second as street text.
                                    if (infoBean.getXxdz().contains(",")) {
                                        if (infoBean.getXxdz().split(",").length > 0) {
                                            bigAddress = infoBean.getXxdz().split(",")[0];
                                            tvUserAddressBig.setText(infoBean.getXxdz().split(",")[0]);
                                        }
                                        if (infoBean.getXxdz().split(",").length > 1) {
                                            smallAddress = infoBean.getXxdz().split(",")[1];
                                            etUserAddressSmall.setText(infoBean.getXxdz().split(",")[1]);
                                        }
                                    } else {
                                        // A stored address without a comma clears the street field
                                        // and leaves bigAddress empty, so commit asks for the
                                        // region again.
                                        etUserAddressSmall.setText("");
                                    }
                                }
                                if (infoBean.getHeight() != null) {
                                    HEIGHT = infoBean.getHeight();
                                    tvUserHeight.setText(infoBean.getHeight() + "cm");
                                }
                                if (infoBean.getWeight() != null) {
                                    WEIGHT = infoBean.getWeight();
                                    tvUserWeightNow.setText(infoBean.getWeight() + "kg");
                                }
                                if (infoBean.getBmi() != null) {
                                    BMI = infoBean.getBmi();
                                    tvBmi.setText(infoBean.getBmi());
                                }
                                if (infoBean.getWaistline() != null) {
                                    WAISTLINE = infoBean.getWaistline();
                                    tvWaistline.setText(infoBean.getWaistline().equals("") ? "" : infoBean.getWaistline() + "cm");
                                }
                                if (infoBean.getHipline() != null) {
                                    HIPLINE = infoBean.getHipline();
                                    tvHipline.setText(infoBean.getHipline().equals("") ? "" : infoBean.getHipline() + "cm");
                                }
                                if (infoBean.getHyzk() != null) {
                                    // Only "1" counts as married. Any other stored value checks
                                    // the other button and sets HYZK to 2, as choosing it does.
                                    if (infoBean.getHyzk().equals("1")) {
                                        rbMarried.setChecked(true);
                                        rbSpinsterhood.setChecked(false);
                                        HYZK = 1;
                                    } else {
                                        rbMarried.setChecked(false);
                                        rbSpinsterhood.setChecked(true);
                                        HYZK = 2;
                                    }
                                }
                                if (infoBean.getWhcd() != null) {
                                    // The server codes 1, 2 and 3 run from highest to lowest
                                    // education. That is the reverse of the picker's order handled
                                    // in initPicker.
                                    WHCD = Integer.valueOf(infoBean.getWhcd());
                                    switch (infoBean.getWhcd()) {
                                        case "1":
                                            tvDegreeOfEducation.setText("大学专科及以上");
                                            break;
                                        case "2":
                                            tvDegreeOfEducation.setText("高中、中等专业学校、技工学校");
                                            break;
                                        case "3":
                                            tvDegreeOfEducation.setText("初中及以下");
                                            break;
                                    }
                                }
                                if (infoBean.getJob_TYPE() != null) {
                                    JOB_TYPE = Integer.valueOf(infoBean.getJob_TYPE());
                                    // Each setChecked that changes state fires onCheckedChanged,
                                    // which rewrites JOB_TYPE. Checking rb2ofFirst sets it to -1
                                    // and the second-group check sets it back, so the first-group
                                    // call must come first.
                                    switch (infoBean.getJob_TYPE()) {
                                        case "0":
                                            rb1ofFirst.setChecked(true);
                                            rgSecond.setVisibility(View.GONE);
                                            break;
                                        case "1":
                                            rb2ofFirst.setChecked(true);
                                            rgSecond.setVisibility(View.VISIBLE);
                                            rb1ofSecond.setChecked(true);
                                            etProfession.setVisibility(View.GONE);
                                            break;
                                        case "2":
                                            rb2ofFirst.setChecked(true);
                                            rgSecond.setVisibility(View.VISIBLE);
                                            rb2ofSecond.setChecked(true);
                                            etProfession.setVisibility(View.GONE);
                                            break;
                                        case "3":
                                            rb2ofFirst.setChecked(true);
                                            rgSecond.setVisibility(View.VISIBLE);
                                            rb3ofSecond.setChecked(true);
                                            etProfession.setVisibility(View.VISIBLE);
                                            if (infoBean.getJob_OTHER() != null) {
                                                etProfession.setText(infoBean.getJob_OTHER());
                                            }
                                            // JOB_OTHER is taken as loaded even when null. commit
                                            // re-reads the EditText for type 3 anyway.
                                            JOB_OTHER = infoBean.getJob_OTHER();
                                            break;
                                        case "4":
                                            rb2ofFirst.setChecked(true);
                                            rgSecond.setVisibility(View.VISIBLE);
                                            rb4ofSecond.setChecked(true);
                                            etProfession.setVisibility(View.GONE);
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        hideLoading();
                        showToast("一般信息加载出错");
                    }
                });
    }

    //来源所在科室
    private void initSource() {
        List<String> sourceBodyList = new ArrayList<>();
        // The body holds the currently chosen hospital code. The reply lists that hospital's
        // sources.
        sourceBodyList.add(JGDM);
        RetrofitFactory.getInstance().getSource(HttpHeadUtils.getHead("cbs_pfd.PFDUserService", "getKeShi"), sourceBodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SourceBean>() {
                    @Override
                    protected void onHandleSuccess(SourceBean sourceBean) {
                        // The new picker replaces the one built in initData, and tv_source clicks
                        // show whichever picker is current. Its listener behaves the same, writing
                        // the choice into both tvSource and HALY.
                        sourceOptionPicker = new OptionPicker((Activity) mContext, sourceBean.getBody());
                        sourceOptionPicker.setTitleText("请选择来源");
                        sourceOptionPicker.setTextColor(0xFF00BA66);
                        sourceOptionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int i, String s) {
                                tvSource.setText(s);
                                tvSource.setTextColor(getResources().getColor(R.color.text333333));
                                HALY = s;
                            }
                        });
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        // A failed load keeps the previous source picker, so options for the
                        // former hospital may still be offered.
                        hideLoading();
                    }
                });
    }

    //时间参数初始化
    private void initTime() {
        // Reads the device's current date once. The values are not refreshed while the screen
        // stays open.
        Calendar calendar = Calendar.getInstance();
        yearNow = calendar.get(Calendar.YEAR);
        monthNow = calendar.get(Calendar.MONTH) + 1;
        dayNow = calendar.get(Calendar.DAY_OF_MONTH);
    }


    //选择器初始化
    private void initPicker() {
        //地址选择器
        try {
            // Provinces, cities and counties are parsed from the bundled city.json asset with
            // fastjson. An IOException skips address picker creation entirely.
            String json = ConvertUtils.toString(mContext.getAssets().open("city.json"));
            provinceArrayList.addAll(JSON.parseArray(json, Province.class));
            addressPicker = new AddressPicker((Activity) mContext, provinceArrayList);
            addressPicker.setTextColor(0xFF00BA66);
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // The three names are concatenated without separators. The comma is added only
                    // when commit joins this with the street text.
                    tvUserAddressBig.setText(province.getName() + city.getName() + county.getName());
                    bigAddress = province.getName() + city.getName() + county.getName();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        //月份选择器
        monthNumberPicker = new NumberPicker(this);
        // The month picker opens only from the year picker's listener, so its result always
        // follows a freshly set year.
        monthNumberPicker.setRange(1, 12);
        monthNumberPicker.setSelectedItem(1);
        monthNumberPicker.setLabel("月");
        monthNumberPicker.setTitleText("请选择出生月份");
        monthNumberPicker.setTextColor(0xFF00BA66);
        monthNumberPicker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                // Single-digit months are zero-padded: 3 becomes "03", keeping the year-month text
                // at seven characters.
                String month =item.toString();
                if(item.toString().length() == 1){
                    month="0"+item.toString();
                }
                // The padded month is appended to the year the year picker has just stored. The
                // label then shows the combined year-month.
                BIRTHDAY += "-" + month;
                tvUserBirthday.setText(BIRTHDAY);
            }
        });

        //年份选择器
        yearNumberPicker = new NumberPicker(this);
        // Years run from 1950 to the current year, so a future birth year cannot be picked.
        yearNumberPicker.setRange(1950, yearNow);
        yearNumberPicker.setSelectedItem(1980);
        yearNumberPicker.setLabel("年");
        yearNumberPicker.setTitleText("请选择出生年份");
        yearNumberPicker.setTextColor(0xFF00BA66);
        yearNumberPicker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                tvUserBirthday.setText(item.toString());
                BIRTHDAY = item.toString();
                // The chosen year is shown alone until the month picker it opens returns.
                monthNumberPicker.show();
            }
        });

        //最近一次分娩日期选择器
        deliveryDateDatePicker = new DatePicker(this);
        deliveryDateDatePicker.setLabel("年", "月", "日");
        deliveryDateDatePicker.setTitleText("请选择最近分娩日期");
        deliveryDateDatePicker.setTextColor(0xFF00BA66);
        // Delivery dates are limited to the span from the start of 1950 up to today.
        deliveryDateDatePicker.setRangeEnd(yearNow, monthNow, dayNow);
        deliveryDateDatePicker.setRangeStart(1950, 1, 1);
        deliveryDateDatePicker.setSelectedItem(2015, 1, 1);
        deliveryDateDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The date text is stored as year-month-day and shown exactly as stored.
                tvDeliveryDate.setText(year + "-" + month + "-" + day);
                LATEST_DELIVER_DATE = year + "-" + month + "-" + day;
            }
        });


        //分娩前体重选择器
        beforeDeliveryWeightNumberPicker = new NumberPicker(this);
        // Both pregnancy weight pickers cover 30 to 150 kg in whole kilograms.
        beforeDeliveryWeightNumberPicker.setRange(30, 150);
        beforeDeliveryWeightNumberPicker.setSelectedItem(60);
        beforeDeliveryWeightNumberPicker.setLabel("千克");
        beforeDeliveryWeightNumberPicker.setTitleText("请选择分娩前体重（kg）");
        beforeDeliveryWeightNumberPicker.setTextColor(0xFF00BA66);
        beforeDeliveryWeightNumberPicker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                tvBeforeDeliveryWeight.setText(item.toString() + "kg");
                PREGNANCY_WEIGHT_AFTER = item.toString();
                // The gain is recomputed once both weights exist; before 55 and after 68 gives 13.
                // A negative result is kept as is.
                if (!PREGNANCY_WEIGHT_BEFORE.isEmpty()) {
                    CHILD_WEIGHT = String.valueOf(Integer.valueOf(PREGNANCY_WEIGHT_AFTER) - Integer.valueOf(PREGNANCY_WEIGHT_BEFORE));
                    tvIncreaseWeight.setText(CHILD_WEIGHT + "kg");
                }
            }
        });

        //孕前体重选择器
        beforePregnancyWeightNumberPicker = new NumberPicker(this);
        beforePregnancyWeightNumberPicker.setRange(30, 150);
        beforePregnancyWeightNumberPicker.setSelectedItem(60);
        beforePregnancyWeightNumberPicker.setLabel("千克");
        beforePregnancyWeightNumberPicker.setTitleText("请选择怀孕前体重（kg）");
        beforePregnancyWeightNumberPicker.setTextColor(0xFF00BA66);
        beforePregnancyWeightNumberPicker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                tvBeforePregnancyWeight.setText(item.toString() + "kg");
                PREGNANCY_WEIGHT_BEFORE = item.toString();
                // The same subtraction runs from this side, so the gain updates whichever weight
                // is picked second.
                if (!PREGNANCY_WEIGHT_AFTER.isEmpty()) {
                    CHILD_WEIGHT = String.valueOf(Integer.valueOf(PREGNANCY_WEIGHT_AFTER) - Integer.valueOf(PREGNANCY_WEIGHT_BEFORE));
                    tvIncreaseWeight.setText(CHILD_WEIGHT + "kg");
                }
            }
        });


        //体重选择器
        weightNowNumberPicker = new NumberPicker(this);
        // The current weight range is narrower than the pregnancy weight pickers, covering 40 to
        // 100 kg.
        weightNowNumberPicker.setRange(40, 100);
        weightNowNumberPicker.setSelectedItem(60);
        weightNowNumberPicker.setLabel("千克");
        weightNowNumberPicker.setTitleText("请选择体重（kg）");
        weightNowNumberPicker.setTextColor(0xFF00BA66);
        weightNowNumberPicker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                tvUserWeightNow.setText(item.toString() + "kg");
                WEIGHT = item.toString();
                // BMI is weight divided by the square of height in metres, formatted to two
                // decimals. For 165 cm and 60 kg, 60 / 2.7225 gives "22.04".
                if (HEIGHT != null) {
                    float height = Float.valueOf(HEIGHT) / 100;
                    float weight = Integer.valueOf(WEIGHT);
                    DecimalFormat format = new DecimalFormat(".00");
                    BMI = format.format((weight / ((height) * (height))));
                    tvBmi.setText(BMI);
                }
            }
        });

        //身高选择器
        heightNumberPicker = new NumberPicker(this);
        // Height runs from 100 to 200 cm, with 165 preselected.
        heightNumberPicker.setRange(100, 200);
        heightNumberPicker.setSelectedItem(165);
        heightNumberPicker.setLabel("厘米");
        heightNumberPicker.setTitleText("请选择身高（cm）");
        heightNumberPicker.setTextColor(0xFF00BA66);
        heightNumberPicker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                tvUserHeight.setText(item.toString() + "cm");
                HEIGHT = item.toString();
                // The same BMI formula runs here, so BMI updates whichever of height or weight is
                // picked second.
                if (WEIGHT != null) {
                    float height = Float.valueOf(HEIGHT) / 100;
                    float weight = Integer.valueOf(WEIGHT);
                    DecimalFormat format = new DecimalFormat(".00");
                    BMI = format.format((weight / ((height) * (height))));
                    tvBmi.setText(BMI);
                }
            }
        });

        //文化程度选择器
        degreeOfEducationOptionPicker = new OptionPicker(this, new String[]{
                "初中及以下", "高中、中等专业学校、技工学校", "大学专科及以上"
        });
        degreeOfEducationOptionPicker.setTitleText("请选择文化程度");
        degreeOfEducationOptionPicker.setTextColor(0xFF00BA66);
        degreeOfEducationOptionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvDegreeOfEducation.setText(item);
                // Picker indexes run from lowest to highest education, while the server codes run
                // the other way: index 0 becomes 3, index 2 becomes 1.
                switch (index) {
                    case 2:
                        WHCD = 1;
                        break;
                    case 1:
                        WHCD = 2;
                        break;
                    case 0:
                        WHCD = 3;
                        break;


                }
            }
        });


        //腰围选择器
        waistlineNumberPicker = new NumberPicker(this);
        // Waist circumference covers 30 to 200 cm with 80 preselected. The hip picker below uses
        // the same range with 86 preselected.
        waistlineNumberPicker.setRange(30, 200);
        waistlineNumberPicker.setSelectedItem(80);
        waistlineNumberPicker.setLabel("厘米");
        waistlineNumberPicker.setTitleText("请选择腰围（cm）");
        waistlineNumberPicker.setTextColor(0xFF00BA66);
        waistlineNumberPicker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                tvWaistline.setText(item.toString() + "cm");
                WAISTLINE = item.toString();
            }
        });

        //臀围选择器
        hiplineNumberPicker = new NumberPicker(this);
        hiplineNumberPicker.setRange(30, 200);
        hiplineNumberPicker.setSelectedItem(86);
        hiplineNumberPicker.setLabel("厘米");
        hiplineNumberPicker.setTitleText("请选择臀围（cm）");
        hiplineNumberPicker.setTextColor(0xFF00BA66);
        hiplineNumberPicker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                tvHipline.setText(item.toString() + "cm");
                HIPLINE = item.toString();
            }
        });
    }

    //页面通用操作初始化
    private void initView() {
        // Sets the title and back button, then registers this activity as the listener for all
        // three radio groups.
        initTitle("一般信息");
        initBack();
        rgFirst.setOnCheckedChangeListener(this);
        rgSecond.setOnCheckedChangeListener(this);
        rgMaritalStatus.setOnCheckedChangeListener(this);

        // When either field loses focus while both are non-empty, an existing-user lookup runs.
        // This can repeat each time focus leaves one of them.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (!String.valueOf(etBinganNumber.getText()).isEmpty() && !String.valueOf(etName.getText()).isEmpty()) {
                        queryIsOlderUser();
                    }
                }
            }
        });
        etBinganNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (!String.valueOf(etName.getText()).isEmpty() && !String.valueOf(etBinganNumber.getText()).isEmpty()) {
                        queryIsOlderUser();
                    }
                }
            }
        });
    }

    //查询病案号、姓名对应人员手机号
    public void queryIsOlderUser() {
        // Name, record number and the stored phone are sent in that order.
        List<String> bodyList = new ArrayList<>();
        bodyList.add(String.valueOf(etName.getText()));
        bodyList.add(String.valueOf(etBinganNumber.getText()));
        bodyList.add(SharedPreferencesManager.instance().getUserPhone());

        RetrofitFactory.getInstance().queryIsOlderUser(HttpHeadUtils.getHead("cbs_pfd.PFDUserService", "checkUser"), bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChangePhoneBean>() {
                    @Override
                    protected void onHandleSuccess(final ChangePhoneBean changePhoneBean) {
                        // A non-empty reply means another phone is tied to this name and record
                        // number. Its first entry is shown in the popup and passed to
                        // ChangePhoneActivity.
                        if (changePhoneBean.getBody().size() > 0) {
                            ChangePhonePopupWindow changePhonePopupWindow = new ChangePhonePopupWindow(mContext, changePhoneBean.getBody().get(0), new ChangePhonePopupWindow.ChangePhonePopupCallBack() {
                                @Override
                                public void yes() {
                                    Intent intent = new Intent(mContext, ChangePhoneActivity.class);
                                    intent.putExtra("phone", changePhoneBean.getBody().get(0));
                                    // Request code 10 is matched in onActivityResult.
                                    startActivityForResult(intent, 10);
                                }
                            });
                            changePhonePopupWindow.setPopupWindowFullScreen(true);
                            changePhonePopupWindow.showPopupWindow();
                        }
                    }

                    // Lookup failures are ignored, and the user can keep filling the form.
                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 200 from the phone change screen reloads the record, refilling the form
        // from the server.
        if (requestCode == 10 && resultCode == 200) {
            initData();
        }
    }

    /**
     * One handler serves every tappable field. Most cases just show their picker, while the count
     * buttons and commit carry logic.
     */
    @OnClick({R.id.tv_waistline, R.id.tv_hipline, R.id.tv_userBirthday, R.id.tv_source, R.id.iv_decline, R.id.iv_add, R.id.tv_beforePregnancyWeight, R.id.tv_beforeDeliveryWeight, R.id.tv_deliveryDate, R.id.tv_degreeOfEducation, R.id.tv_userAddressBig, R.id.tv_chooseHospital, R.id.tv_userHeight, R.id.tv_userWeightNow, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_chooseHospital:
                hospitalOptionPicker.show();
                break;
            case R.id.tv_source:
                sourceOptionPicker.show();
                break;
            case R.id.iv_decline:
                // The count is re-read from the displayed text, so it stays in step with values
                // set by initData.
                CHILDBIRTH_NUM = Integer.valueOf(String.valueOf(tvDeliveryNumbers.getText()));
                if (CHILDBIRTH_NUM == 0) {
                    showToast("分娩次数不能小于0！");
                } else {
                    CHILDBIRTH_NUM--;
                    tvDeliveryNumbers.setText(String.valueOf(CHILDBIRTH_NUM));
                    if (CHILDBIRTH_NUM == 0) {
                        linDeliveryLayout.setVisibility(View.GONE);
                    }
                }

                break;
            case R.id.iv_add:
                // There is no upper limit. Going from 0 to 1 reveals the delivery rows; later
                // increments leave them as they are.
                CHILDBIRTH_NUM++;
                tvDeliveryNumbers.setText(String.valueOf(CHILDBIRTH_NUM));
                if (CHILDBIRTH_NUM == 1) {
                    linDeliveryLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_beforePregnancyWeight:
                beforePregnancyWeightNumberPicker.show();
                break;
            case R.id.tv_beforeDeliveryWeight:
                beforeDeliveryWeightNumberPicker.show();
                break;
            case R.id.tv_deliveryDate:
                deliveryDateDatePicker.show();
                break;
            case R.id.tv_degreeOfEducation:
                degreeOfEducationOptionPicker.show();
                break;
            case R.id.tv_userAddressBig:
                if (addressPicker != null) {
                    addressPicker.show();
                }
                break;
            case R.id.tv_userBirthday:
                yearNumberPicker.show();
                break;
            case R.id.tv_userHeight:
                heightNumberPicker.show();
                break;
            case R.id.tv_userWeightNow:
                weightNowNumberPicker.show();
                break;
            case R.id.tv_waistline:
                waistlineNumberPicker.show();
                break;
            case R.id.tv_hipline:
                hiplineNumberPicker.show();
                break;
            case R.id.btn_commit:
                // All validation and the upload happen in commitInformation.
                commitInformation();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The switch uses the checked button's id, so one method serves all three groups because
        // their ids differ.
        switch (i) {
            case R.id.rb_married:
                HYZK = 1;
                break;
            case R.id.rb_spinsterhood:
                HYZK = 2;
                break;
            case R.id.rb_1ofFirst:
                rgSecond.setVisibility(View.GONE);
                JOB_TYPE = 0;
                break;
            case R.id.rb_2ofFirst:
                // Choosing rb_2ofFirst clears JOB_TYPE, so a second-group option must be chosen
                // before commit passes.
                JOB_TYPE = -1;
                rgSecond.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_1ofSecond:
                etProfession.setVisibility(View.GONE);
                JOB_TYPE = 1;
                break;
            case R.id.rb_2ofSecond:
                etProfession.setVisibility(View.GONE);
                JOB_TYPE = 2;
                break;
            case R.id.rb_3ofSecond:
                etProfession.setVisibility(View.VISIBLE);
                JOB_TYPE = 3;
                break;
            case R.id.rb_4ofSecond:
                JOB_TYPE = 4;
                etProfession.setVisibility(View.GONE);
                break;
        }
    }
}
