/*
 * Declares the app's HTTP endpoints for Retrofit. Each method returns an RxJava Observable whose
 * element is the response bean parsed from the server's reply. Almost every method posts to the
 * same relative path "*.jsonRequest" with a caller-built header map and an arbitrary body object.
 * Because the path never tells these operations apart, only the headers, the body and the declared
 * return type separate them. Two methods post a prebuilt RequestBody to their own paths with no
 * header map, and sendMessageCode takes its address from the caller. The request itself runs when
 * the returned Observable is subscribed.
 */
package com.dallavan.penyikang.https;

import com.dallavan.penyikang.bean.AssessLineUpBean;
import com.dallavan.penyikang.bean.AssessLineUpSuccessBean;
import com.dallavan.penyikang.bean.AssessStatusBean;
import com.dallavan.penyikang.bean.BaseBean;
import com.dallavan.penyikang.bean.ChangePhoneBean;
import com.dallavan.penyikang.bean.DateBigNetBean;
import com.dallavan.penyikang.bean.DateSmallBean;
import com.dallavan.penyikang.bean.ExampleImgBean;
import com.dallavan.penyikang.bean.FeedbackListBean;
import com.dallavan.penyikang.bean.FindEquInfoBean;
import com.dallavan.penyikang.bean.GalvanismOrderBean;
import com.dallavan.penyikang.bean.HealthQuestionnaireBean;
import com.dallavan.penyikang.bean.HomeBannerBean;
import com.dallavan.penyikang.bean.HomeRedBean;
import com.dallavan.penyikang.bean.HomeTaskBean;
import com.dallavan.penyikang.bean.HomeTrain2CountBean;
import com.dallavan.penyikang.bean.HomeTrainDetailsBean;
import com.dallavan.penyikang.bean.HomeTrainListBean;
import com.dallavan.penyikang.bean.InspectionReportBean;
import com.dallavan.penyikang.bean.LinUpDetailsBean;
import com.dallavan.penyikang.bean.LoginBean;
import com.dallavan.penyikang.bean.MessageBean;
import com.dallavan.penyikang.bean.MessageListRvBean;
import com.dallavan.penyikang.bean.MoreNewsBean;
import com.dallavan.penyikang.bean.OrderDetailsBean;
import com.dallavan.penyikang.bean.OrderHistoryBean;
import com.dallavan.penyikang.bean.ReportDetailsBean;
import com.dallavan.penyikang.bean.SourceBean;
import com.dallavan.penyikang.bean.TaskListBean;
import com.dallavan.penyikang.bean.TherapeuticScheduleBean;
import com.dallavan.penyikang.bean.TrainHistoryBean;
import com.dallavan.penyikang.bean.UrlBean;
import com.dallavan.penyikang.bean.UserGeneralInformationBean;
import com.dallavan.penyikang.bean.VersionBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RetrofitService {

    // 检查版本升级
    @POST("*.jsonRequest")
    Observable<VersionBean> checkVersion(@HeaderMap Map<String, String> map, @Body Object obj);

    // 获取页面配置地址
    @POST("*.jsonRequest")
    Observable<UrlBean> getUrl(@HeaderMap Map<String, String> map, @Body Object obj);

    // 发送短信验证码，地址由调用方传入
    @POST
    Observable<BaseBean> sendMessageCode(@Url String url, @HeaderMap Map<String, String> map, @Body Object obj);

    // 提交反馈
    @POST("reedback")
    Observable<BaseBean> submitFeedback(@Body RequestBody body);

    // 上传报告
    @POST("pgreport")
    Observable<BaseBean> updateReport(@Body RequestBody body);

    // 更换手机号
    @POST("*.jsonRequest")
    Observable<BaseBean> changePhone(@HeaderMap Map<String, String> map, @Body Object obj);

    // 登录
    @POST("*.jsonRequest")
    Observable<LoginBean> loginPenYiKang(@HeaderMap Map<String, String> map, @Body Object obj);

    // 查询是否使用过该手机号
    @POST("*.jsonRequest")
    Observable<ChangePhoneBean> queryIsOlderUser(@HeaderMap Map<String, String> map, @Body Object obj);

    // 文件资源
    @POST("*.jsonRequest")
    Observable<SourceBean> getSource(@HeaderMap Map<String, String> map, @Body Object obj);

    // 获取用户基本信息
    @POST("*.jsonRequest")
    Observable<UserGeneralInformationBean> getUserGeneralInformation(@HeaderMap Map<String, String> map, @Body Object obj);

    // 完善基本信息
    @POST("*.jsonRequest")
    Observable<BaseBean> completeGeneralInformation(@HeaderMap Map<String, String> map, @Body Object obj);

    // 校验密码
    @POST("*.jsonRequest")
    Observable<BaseBean> checkPassWord(@HeaderMap Map<String, String> map, @Body Object obj);

    // 获取首页活动广告轮播图
    @POST("*.jsonRequest")
    Observable<HomeBannerBean> getHomeBannerBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 发现轮播图的更多详情
    @POST("*.jsonRequest")
    Observable<MoreNewsBean> getMoreNewsBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 今日任务
    @POST("*.jsonRequest")
    Observable<HomeTaskBean> getHomeTaskBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 治疗任务列表
    @POST("*.jsonRequest")
    Observable<TaskListBean> getTaskListBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 首页各入口 是否显示小红点
    @POST("*.jsonRequest")
    Observable<HomeRedBean> checkHomeRed(@HeaderMap Map<String, String> map, @Body Object obj);

    // 我的消息
    @POST("*.jsonRequest")
    Observable<MessageBean> getMessageBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 我的消息 list
    @POST("*.jsonRequest")
    Observable<MessageListRvBean> getMessageListRvBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 我的消息  设置已读
    @POST("*.jsonRequest")
    Observable<BaseBean> updateMessage(@HeaderMap Map<String, String> map, @Body Object obj);

    // 我的消息  获取检测报告详情
    @POST("*.jsonRequest")
    Observable<InspectionReportBean> getInspectionReport(@HeaderMap Map<String, String> map, @Body Object obj);

    // 首页 训练 治疗进度 图表
    @POST("*.jsonRequest")
    Observable<TherapeuticScheduleBean> getTherapeuticScheduleBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 首页 点击复评 判断是否可以提交报告
    @POST("*.jsonRequest")
    Observable<AssessStatusBean> getAssessStatus(@HeaderMap Map<String, String> map, @Body Object obj);

    // 预约登记
    @POST("*.jsonRequest")
    Observable<AssessLineUpBean> getAssessLineUpBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 预约登记 视频问诊
    @POST("*.jsonRequest")
    Observable<AssessLineUpSuccessBean> assessLineUp(@HeaderMap Map<String, String> map, @Body Object obj);

    // 预约登记 客服提示
    @POST("*.jsonRequest")
    Observable<AssessStatusBean> getHint(@HeaderMap Map<String, String> map, @Body Object obj);

    // 排队详情
    @POST("*.jsonRequest")
    Observable<LinUpDetailsBean> getLinUpDetailsBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 取消排队
    @POST("*.jsonRequest")
    Observable<BaseBean> cancelLinUp(@HeaderMap Map<String, String> map, @Body Object obj);

    // 更改用户状态
    @POST("*.jsonRequest")
    Observable<BaseBean> setUserState(@HeaderMap Map<String, String> map, @Body Object obj);

    // 判断是否走电疗订单
    @POST("*.jsonRequest")
    Observable<GalvanismOrderBean> judgeIsGalvanismOrder(@HeaderMap Map<String, String> map, @Body Object obj);

    // 获取电疗订单历史
    @POST("*.jsonRequest")
    Observable<OrderHistoryBean> getOrderHistoryBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 判断是否已预约
    @POST("*.jsonRequest")
    Observable<BaseBean> judgeIsSubscribe(@HeaderMap Map<String, String> map, @Body Object obj);

    // 下单时获取详细内容
    @POST("*.jsonRequest")
    Observable<OrderDetailsBean> getOrderDetails(@HeaderMap Map<String, String> map, @Body Object obj);

    // 提交电疗订单
    @POST("*.jsonRequest")
    Observable<BaseBean> submitOrder(@HeaderMap Map<String, String> map, @Body Object obj);

    // 获取历史训练记录
    @POST("*.jsonRequest")
    Observable<TrainHistoryBean> getTrainHistoryBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 初始化选择日期大网
    @POST("*.jsonRequest")
    Observable<DateBigNetBean> initDateBig(@HeaderMap Map<String, String> map, @Body Object obj);

    // 初始化选择日期小网
    @POST("*.jsonRequest")
    Observable<DateSmallBean> initDateSmall(@HeaderMap Map<String, String> map, @Body Object obj);

    // 报告详情
    @POST("*.jsonRequest")
    Observable<ReportDetailsBean> getReportDetails(@HeaderMap Map<String, String> map, @Body Object obj);

    // 获取建议反馈列表
    @POST("*.jsonRequest")
    Observable<FeedbackListBean> getFeedbackListBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 报告详情 获取健康问卷列表
    @POST("*.jsonRequest")
    Observable<HealthQuestionnaireBean> getHealthQuestionnaireBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 电极板 示例图
    @POST("*.jsonRequest")
    Observable<ExampleImgBean> getExampleImgBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 报告详情 健康问卷 删除
    @POST("*.jsonRequest")
    Observable<BaseBean> deleteSg(@HeaderMap Map<String, String> map, @Body Object obj);

    // 居家训练列表
    @POST("*.jsonRequest")
    Observable<HomeTrainListBean> getHomeTrainListBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 获取首页详情  居家训练
    @POST("*.jsonRequest")
    Observable<HomeTrainDetailsBean> getHomeTrainDetailsBean(@HeaderMap Map<String, String> map, @Body Object obj);

    // 确认订单
    @POST("*.jsonRequest")
    Observable<BaseBean> affirmOrder(@HeaderMap Map<String, String> map, @Body Object obj);

    // 居家训练次数
    @POST("*.jsonRequest")
    Observable<HomeTrain2CountBean> getHomeTrain2Count(@HeaderMap Map<String, String> map, @Body Object obj);

    // 确认居家训练
    @POST("*.jsonRequest")
    Observable<BaseBean> affirmHomeTrain(@HeaderMap Map<String, String> map, @Body Object obj);

    // 查询设备信息
    @POST("*.jsonRequest")
    Observable<FindEquInfoBean> findEquInfo(@HeaderMap Map<String, String> map, @Body Object obj);

    // 记录训练历史
    @POST("*.jsonRequest")
    Observable<BaseBean> recordTrainHistory(@HeaderMap Map<String, String> map, @Body Object obj);

}
