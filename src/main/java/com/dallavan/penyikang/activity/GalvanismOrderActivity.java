/*
 * Drives a booking screen for a therapy device. It loads the user's devices, lets the user pick
 * one, shows a 7-column two-week calendar, loads the time slots of a tapped date and submits the
 * chosen slot after a confirmation popup. Three requests follow one another: the device list, then
 * the available days of the chosen device, then the slots of the chosen day. Each runs on the
 * RxJava io scheduler and is handled on the main thread. Date and slot taps arrive as EventBus
 * events in onEvent, and the fields index, dateInit, machineId, dateBig, dateSmall and timeId
 * carry the selection from step to step.
 */
package com.dallavan.penyikang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.dallavan.penyikang.R;
import com.dallavan.penyikang.adapter.OrderDateRvAdapter;
import com.dallavan.penyikang.adapter.OrderTimeRvAdapter;
import com.dallavan.penyikang.base.BaseActivity;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.ChooseBigDateEventBean;
import com.dallavan.penyikang.bean.ChooseSmallTimeEventBean;
import com.dallavan.penyikang.bean.DateBigBean;
import com.dallavan.penyikang.bean.DateBigNetBean;
import com.dallavan.penyikang.bean.DateSmallBean;
import com.dallavan.penyikang.bean.FindEquInfoBean;
import com.dallavan.penyikang.https.BaseObserver;
import com.dallavan.penyikang.https.RetrofitFactory;
import com.dallavan.penyikang.popupwindow.OrderAffirmPopupWindow;
import com.dallavan.penyikang.utils.HttpHeadUtils;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电疗下的预约
 */

public class GalvanismOrderActivity extends BaseActivity {


    @BindView(R.id.recyclerView_date)
    RecyclerView recyclerViewDate;
    @BindView(R.id.lin_organization)
    LinearLayout linOrganization;
    @BindView(R.id.lin_machine)
    LinearLayout linMachine;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_machine)
    TextView tvMachine;
    @BindView(R.id.recyclerView_time)
    RecyclerView recyclerViewTime;
    @BindView(R.id.lin_chooseTime)
    LinearLayout linChooseTime;


    /**
     * Built only after the device list loads and null until then, which is why the device row
     * ignores taps before that.
     */
    private OptionPicker machineOptionPicker;

    //大日期的集合
    private List<DateBigBean> dateBigBeanList = new ArrayList<>();
    private OrderDateRvAdapter rvAdapter;

    //小日期的集合
    private List<DateSmallBean.BodyBean> dateSmallBeanList = new ArrayList<>();
    /**
     * Adapter over dateSmallBeanList; the list is cleared and refilled in place, so the adapter
     * always holds the same list instance.
     */
    private OrderTimeRvAdapter orderTimeRvAdapter;


    //初始日期
    private String dateInit;
    //初始类型
    private String type;
    //设备名字
    private String machineName = "";
    //设备ID
    private String machineId;
    //选中的大日期
    private String dateBig;
    //小日期时间段
    private String dateSmall;
    //小日期的时间ID
    private String timeId = "";
    /**
     * Its confirm callback runs affirmOrder, so an order is submitted only after the user confirms
     * in this popup.
     */
    private OrderAffirmPopupWindow orderAffirmPopupWindow;

    /**
     * Count of blank cells before the first date, 0 for Sunday up to 6 for Saturday; the dated
     * cells sit at positions index to index+13, a range that onEvent and initDateBig rely on.
     */
    private int index = 0;//开始日期#是周几

    /**
     * Binding must happen before initView, which uses the bound views, and type must be read
     * before initData, which sends it in the device request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galvanism_order);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        initTitle(title);
        initBack();
        initView();
        initData();
    }


    private void initView() {
        // The time-slot section stays hidden until the slots of a tapped date have loaded.
        linChooseTime.setVisibility(View.GONE);//小时间RV

        rvAdapter = new OrderDateRvAdapter(mContext, dateBigBeanList);
        recyclerViewDate.setAdapter(rvAdapter);
        // Seven columns make each row one week starting on Sunday, which lines up with the leading
        // blanks that initBigDate adds.
        recyclerViewDate.setLayoutManager(new GridLayoutManager(mContext, 7));
        recyclerViewDate.setNestedScrollingEnabled(false);


        // The organization name comes from stored preferences; affirmOrder sends the same value
        // when the order is submitted.
        tvOrganization.setText(SharedPreferencesManager.instance().getJgdm_NAME());

        orderTimeRvAdapter = new OrderTimeRvAdapter(mContext, dateSmallBeanList);
        recyclerViewTime.setAdapter(orderTimeRvAdapter);
        // Time slots are laid out three per row.
        recyclerViewTime.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerViewTime.setNestedScrollingEnabled(false);

        orderAffirmPopupWindow = new OrderAffirmPopupWindow(mContext, new OrderAffirmPopupWindow.OrderAffirmCallBack() {
            @Override
            public void affirm() {
                affirmOrder();
            }
        });
        orderAffirmPopupWindow.setPopupWindowFullScreen(true);

    }


    /**
     * Requests the device list for the stored user id and the booking type; on success it builds
     * the device picker, lays out the calendar from the server's start date and preselects the
     * device named as last booked, if there is one.
     */
    private void initData() {
        showLoading();
        List<String> list = new ArrayList<>();
        list.add(SharedPreferencesManager.instance().getUserId());
        list.add(type);
        RetrofitFactory.getInstance().findEquInfo(HttpHeadUtils.getHead("cbs_pfd.PFDScheTaskService", "findEquInfor"), list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FindEquInfoBean>() {
                    @Override
                    protected void onHandleSuccess(final FindEquInfoBean findEquInfoBean) {
                        hideLoading();
                        if (findEquInfoBean != null) {
                            List<String> stringList = new ArrayList<>();
                            // Names are added in the server's order, so the index handed to
                            // onOptionPicked is also the index into getMachine().
                            for (int i = 0; i < findEquInfoBean.getBody().getMachine().size(); i++) {
                                stringList.add(findEquInfoBean.getBody().getMachine().get(i).getEquipment_NAME());
                            }

                            machineOptionPicker = new OptionPicker((Activity) mContext, stringList);
                            machineOptionPicker.setTitleText("请选择仪器");
                            machineOptionPicker.setTextColor(0xFF00BA66);
                            machineOptionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                @Override
                                public void onOptionPicked(int index, String item) {
                                    // The grid is rebuilt before initDateBig's asynchronous
                                    // response marks available days, so marks from the previous
                                    // device never remain; slots and timeId are then reset because
                                    // they belong to the old device.
                                    initBigDate();
                                    tvMachine.setText(item);
                                    tvMachine.setTextColor(getResources().getColor(R.color.text333333));

                                    machineName = item;
                                    //初始化大日期
                                    initDateBig(findEquInfoBean.getBody().getMachine().get(index).getEquipment_ID());
                                    machineId = findEquInfoBean.getBody().getMachine().get(index).getEquipment_ID();
                                    //另外清空小日期
                                    dateSmallBeanList.clear();
                                    timeId = "";
                                    linChooseTime.setVisibility(View.GONE);//小时间RV
                                }
                            });


                            //生成大日期的日历，初始日期为开始当周，后面默认展开两周 index#是周几


                            dateInit = findEquInfoBean.getBody().getDate();
                            // dateInit must be set before initBigDate parses it; the calendar
                            // appears even before any device is chosen, with every date
                            // unselectable.
                            initBigDate();
                            //初始化机器
                            //先判断有没有上一次预约的设备ID
                            if (findEquInfoBean.getBody().getLast() != null && !findEquInfoBean.getBody().getLast().equals("")) {
                                for (int i = 0; i < findEquInfoBean.getBody().getMachine().size(); i++) {
                                    if (findEquInfoBean.getBody().getMachine().get(i).getEquipment_ID().equals(findEquInfoBean.getBody().getLast())) {
                                        initBigDate();
                                        tvMachine.setText(findEquInfoBean.getBody().getMachine().get(i).getEquipment_NAME());
                                        tvMachine.setTextColor(getResources().getColor(R.color.text333333));
                                        machineName = findEquInfoBean.getBody().getMachine().get(i).getEquipment_NAME();
                                        //初始化大日期
                                        initDateBig(findEquInfoBean.getBody().getMachine().get(i).getEquipment_ID());
                                        machineId = findEquInfoBean.getBody().getMachine().get(i).getEquipment_ID();
                                        //另外清空小日期
                                        dateSmallBeanList.clear();
                                        linChooseTime.setVisibility(View.GONE);//小时间RV
                                    }
                                }
                            }
                        }
                    }

                    // On failure only the loading indicator is hidden; the picker stays null, so
                    // taps on the device row do nothing.
                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        hideLoading();
                    }
                });
    }


    //计算起始日期是周几
    public int dayForWeek(String pTime) throws Exception {
        // Converts DAY_OF_WEEK (Sunday 1 to Saturday 7) to 0 to 6, for example Wednesday 4 gives
        // 3; Sunday gives 0 in either branch. The result is also stored in the index field, and a
        // parse failure is thrown to the caller.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            index = 0;//周日
        } else {
            index = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return index;
    }

    //生成大日期的日历，初始日期为开始当周，后面默认展开两周 index#是周几
    public void initBigDate() {
        // Example: a Wednesday start gives index 3, so 3 leading blanks, 14 dated cells at
        // positions 3 to 16, then 7 - 3 = 4 trailing blanks, 21 cells in three rows; a Sunday
        // start gives just 14 cells in two rows.
        dateBigBeanList.clear();

        try {
            index = dayForWeek(dateInit);
            for (int i = 0; i < index; i++) {
                DateBigBean dateBigBean = new DateBigBean();
                dateBigBean.setEmpty(true);
                dateBigBean.setInit(true);
                dateBigBean.setCanChoose(false);
                dateBigBeanList.add(dateBigBean);
            }
            int curIndex = 0;
            //从起始日期起连续生成14天
            for (int i = index; i < index + 14; i++) {
                DateBigBean dateBigBean = new DateBigBean();
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Each cell re-parses dateInit and moves curIndex days forward, so month and year
                // boundaries roll over, for example the day after the 31st shows as 1.
                calendar.setTime(format.parse(dateInit));
                calendar.add(Calendar.DAY_OF_YEAR, curIndex);//向后推curIndex天
                int day = calendar.get(Calendar.DAY_OF_MONTH);//得到具体的天数

                dateBigBean.setEmpty(false);
                Date date = calendar.getTime();
                dateBigBean.setDate(format.format(date));
                dateBigBean.setName(String.valueOf(day));
                dateBigBean.setInit(true);  //仍然都视为可点
                dateBigBean.setChoose(false);
                //需要号源判断是否粗体
                dateBigBean.setCanChoose(false);
                dateBigBeanList.add(dateBigBean);
                curIndex++;

            }

            if (index != 0) {//index#是周几
                //补齐最后一周的空位
                for (int i = 0; i < 7 - index; i++) {
                    DateBigBean dateBigBean = new DateBigBean();
                    dateBigBean.setEmpty(true);
                    dateBigBean.setInit(true);
                    dateBigBean.setCanChoose(false);
                    dateBigBeanList.add(dateBigBean);
                }
            }
            rvAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // If the start date fails to parse, the trace is printed and the adapter is not
            // notified.
            e.printStackTrace();
        }
    }

    /**
     * A date tap marks that date, resets the slot and reloads the slots for the device and date; a
     * slot tap marks that slot and records its id and time text.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        if (object instanceof ChooseBigDateEventBean) {
            ChooseBigDateEventBean chooseBigDateEventBean = (ChooseBigDateEventBean) object;

            // Only the dated cells index to index+13 are cleared; the position marked next comes
            // from the tapped item.
            for (int i = index; i < index + 14; i++) {
                dateBigBeanList.get(i).setChoose(false);
            }
            dateBigBeanList.get(chooseBigDateEventBean.getPosition()).setChoose(true);
            rvAdapter.notifyDataSetChanged();
            dateBig = dateBigBeanList.get(chooseBigDateEventBean.getPosition()).getDate();
            //日期选了之后要清空时间ID
            timeId = "";
            //根据大日期刷新小日期
            List<String> stringList = new ArrayList<>();
            // Since timeId was just emptied, the order button will demand a new slot; the request
            // pairs the current machineId with the tapped date.
            stringList.add(machineId);
            stringList.add(chooseBigDateEventBean.getDate());
            showLoading();
            RetrofitFactory.getInstance().initDateSmall(HttpHeadUtils.getHead("cbs_pfd.PFDScheTaskService", "findEquTime"), stringList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<DateSmallBean>() {
                        @Override
                        protected void onHandleSuccess(DateSmallBean dateSmallBean) {
                            hideLoading();
                            // A null body leaves the slot section and list as they were.
                            if (dateSmallBean.getBody() != null) {
                                linChooseTime.setVisibility(View.VISIBLE);
                                //初始化小日期
                                dateSmallBeanList.clear();
                                dateSmallBeanList.addAll(dateSmallBean.getBody());
                                orderTimeRvAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        protected void onHandleError(Throwable e, int errorCode) {
                            hideLoading();
                        }
                    });

        } else if (object instanceof ChooseSmallTimeEventBean) {
            ChooseSmallTimeEventBean chooseSmallTimeEventBean = (ChooseSmallTimeEventBean) object;
            // Single selection: every slot is cleared before the tapped one is marked; timeId is
            // what gets submitted, while dateSmall only feeds the confirmation text.
            for (int i = 0; i < dateSmallBeanList.size(); i++) {
                dateSmallBeanList.get(i).setChoose(false);
            }
            dateSmallBeanList.get(chooseSmallTimeEventBean.getPosition()).setChoose(true);
            orderTimeRvAdapter.notifyDataSetChanged();
            //存timeId
            timeId = chooseSmallTimeEventBean.getTimeId();
            dateSmall = chooseSmallTimeEventBean.getDate();
        }

    }


    //初始化大日期的方法
    private void initDateBig(String equipment_id) {
        // Fetches day availability for one device and enables the matching calendar cells, using
        // index from the last initBigDate call.
        List<String> list = new ArrayList<>();
        list.add(equipment_id);
        RetrofitFactory.getInstance().initDateBig(HttpHeadUtils.getHead("cbs_pfd.PFDScheTaskService", "findEquDate"), list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DateBigNetBean>() {
                    @Override
                    protected void onHandleSuccess(DateBigNetBean dateBigNetBean) {
                        if (dateBigNetBean.getBody() != null) {

                            //只需留有号源的日期 稍作处理， is_use 0表示没有源 1表示有
                            List<String> stringList = new ArrayList<>();
                            for (int i = 0; i < dateBigNetBean.getBody().size(); i++) {

                                // Keeps days whose is_use is not 0, at most 14 of them because
                                // adding happens only while the list holds 13 or fewer.
                                if (stringList.size() <= 13 && dateBigNetBean.getBody().get(i).getIs_use() != 0) {
                                    stringList.add(dateBigNetBean.getBody().get(i).getDay());
                                }
                            }


                            // For each available day, all 14 dated cells are scanned, clearing
                            // init and any earlier choice; a cell is enabled only when the day
                            // string exactly equals its yyyy-MM-dd text.
                            for (int i = 0; i < stringList.size(); i++) {
                                for (int j = index; j < index + 14; j++) {

                                    dateBigBeanList.get(j).setInit(false);
                                    dateBigBeanList.get(j).setChoose(false);
                                    if (stringList.get(i).equals(dateBigBeanList.get(j).getDate())) {
                                        dateBigBeanList.get(j).setCanChoose(true);

                                    }
                                }
                            }


                            rvAdapter.notifyDataSetChanged();
                        }
                    }

                    // Errors are ignored, leaving the calendar with no selectable date.
                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {

                    }
                });
    }

    /**
     * The organization row is bound here too, but its id falls to default and does nothing.
     */
    @OnClick({R.id.btn_order, R.id.lin_machine, R.id.lin_organization})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_machine:
                //设备列表未加载成功时不弹出
                if (machineOptionPicker != null) {
                    machineOptionPicker.show();
                }
                break;
            case R.id.btn_order:
                // Checks run in order: a device name must be shown, then a slot chosen; timeId is
                // emptied on every device or date change, so a slot from an earlier choice cannot
                // pass.
                if (String.valueOf(tvMachine.getText()).equals("")) {
                    showToast("请选择仪器");
                } else if (timeId.equals("")) {
                    showToast("请选择日期");
                } else {
                    //提交时预约的类型
                    String typeName;
                    // A type of "1" selects the electrical-stimulation label; any other value
                    // selects the magnetic-stimulation one.
                    if (type.equals("1")) {
                        typeName = "电刺激治疗（电疗）";
                    } else {
                        typeName = "磁刺激治疗（磁疗）";
                    }
                    // The popup shows the organization, the therapy label, date and slot joined by
                    // a space, and the device name.
                    orderAffirmPopupWindow.initData(SharedPreferencesManager.instance().getJgdm_NAME(),
                            typeName, dateBig + " " + dateSmall, String.valueOf(tvMachine.getText()));
                    orderAffirmPopupWindow.showPopupWindow();
                }

                break;

            default:
                break;
        }
    }


    /**
     * Submits timeId, the user id and the organization name, closing the popup first.
     */
    private void affirmOrder() {
        orderAffirmPopupWindow.dismiss();
        showLoading();
        List<String> list = new ArrayList<>();
        list.add(timeId);
        list.add(SharedPreferencesManager.instance().getUserId());
        list.add(SharedPreferencesManager.instance().getJgdm_NAME());
        RetrofitFactory.getInstance().submitOrder(HttpHeadUtils.getHead("cbs_pfd.PFDScheTaskService", "updateTask"), list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean) {
                        hideLoading();
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("type", type);
                        // A body of "0" opens the details page as a failure; "2" and "3" only show
                        // a toast and keep this screen open for another choice; any other value
                        // counts as success, and both page-opening paths finish this screen.
                        if (baseBean.getBody().equals("0")) {
                            intent.putExtra("isSuccess", false);
                            startActivity(intent);
                            finish();
                        } else if (baseBean.getBody().equals("2")) {
                            showToast("您已有当前时间段的预约，请重新选择！");
                        } else if (baseBean.getBody().equals("3")) {
                            showToast("您当天已达到最大预约次数");
                        } else {
                            intent.putExtra("isSuccess", true);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e, int errorCode) {
                        // A request error is reported on the details page as a failed booking, and
                        // this screen closes.
                        hideLoading();
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("isSuccess", false);
                        startActivity(intent);
                        finish();
                    }
                });
    }


}
