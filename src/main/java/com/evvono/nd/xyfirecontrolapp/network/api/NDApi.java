/*
 * Declares every server call the app makes as one Retrofit interface, grouped by feature: login
 * and accounts, inspection tasks, home statistics, work orders, fire safety checks, hazard
 * rectification, site IoT data and app updates. Every method returns an RxJava
 * Observable<HttpResponse>, so nothing is sent until a caller subscribes, and every reply is
 * parsed into the same HttpResponse wrapper, leaving each caller to read its payload. Inputs take
 * three forms: a ready-made OkHttp RequestBody sent as the POST body, single @Query values added
 * to the URL, or a @QueryMap of filters. Some methods share a path, such as
 * SiteData/GetSiteProjectStatus, so changing one path does not change the other.
 */
package com.evvono.nd.xyfirecontrolapp.network.api;

import com.evvono.nd.xyfirecontrolapp.network.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NDApi {

    /**
     * 项目登录
     * @param requestBody
     * @return
     */
    @POST("User/Login")
    Observable<HttpResponse> login(@Body RequestBody requestBody);

    /**
     * 验证Token
     * @param requestBody
     * @return
     */
    @POST("User/VerificationToken")
    Observable<HttpResponse> verificationToken(@Body RequestBody requestBody);

    /**
     * 发送验证码
     * @param requestBody
     * @return
     */
    @POST("User/SendCode")
    Observable<HttpResponse> sendCode(@Body RequestBody requestBody);

    /**
     * 重置密码
     * @param requestBody
     * @return
     */
    @POST("User/RepertSetPassword")
    Observable<HttpResponse> resetPassword(@Body RequestBody requestBody);

    /**
     * 是否推送
     * @param isGetPush
     * @return
     */
    @GET("User/IsGetPush")
    Observable<HttpResponse> isGetPush(@Query("isGetPush") boolean isGetPush);

    /**
     * 根据User角色获得关联项目列表
     *
     * @param requestBody
     * @return
     */
    @POST("Project/GetUserProjectType")
    Observable<HttpResponse> getUserInProjectRole(@Body RequestBody requestBody);

    /**
     * 获取工单类型
     *
     * @return
     */
    @POST("Common/GetQRCodeTypesList")
    Observable<HttpResponse> getQRCodeTypesList();

    /**
     * 保存二维码信息
     *
     * @param requestBody
     * @return
     */
    @POST("MaintenanceInspection/InspectionQRCodeRegister")
    Observable<HttpResponse> qrcodeRegister(@Body RequestBody requestBody);

    /**
     * 更新IOT标签GPS位置（工单二维码）
     *
     * @param requestBody
     * @return
     */
    @POST("WorkOrder/InputMapLngLat")
    Observable<HttpResponse> uploadLocation(@Body RequestBody requestBody);

    /**
     * 根据项目ID获取所有巡检次数表
     *
     * @return
     */
    @POST("Common/GetInspectionCycleList")
    Observable<HttpResponse> getAllInspectCycleList();

    /**
     * 根据项目ID获取所有的巡检状态表
     *
     * @return
     */
    @POST("Common/GetInspectionTaskStateEnum")
    Observable<HttpResponse> getAllInspectStateList();

    /**
     * 获取巡检任务详情
     *
     * @return
     */
    @POST("InspectionTask/GetVmInspectionTaskByEquipment")
    Observable<HttpResponse> getInspectTaskEquipList(@Body RequestBody requestBody);

    /**
     * 获取临时巡检任务
     *
     * @return
     */
    @POST("InspectionTask/GetVmRegularInspectionTaskSummaryPhone")
    Observable<HttpResponse> getInspectTaskTypeList(@Body RequestBody requestBody);

    /**
     * 获取巡检任务执行结果字典
     *
     * @return
     */
    @POST("Common/GetInspectionResultsStateEnum")
    Observable<HttpResponse> getInspectItemResultStateList();

    /**
     * 创建临时巡检任务
     *
     * @return
     */
    @POST("InspectionTask/SetTemporary")
    Observable<HttpResponse> createInspectionTask(@Body RequestBody requestBody);

    /**
     * 设置巡检任务执行人员
     *
     * @param requestBody
     * @return
     */
    @POST("InspectionTask/AdmissionInspectionTaskUsers")
    Observable<HttpResponse> admissionInspectTaskUser(@Body RequestBody requestBody);

    /**
     * 获取设备ID
     *
     * @return
     */
    @POST("InspectionTask/GetVmInspectionTaskEquipmentByEquipmentByInspectionEquipmentId")
    Observable<HttpResponse> getInspectTaskEquipCheckItem(@Body RequestBody requestBody);

    /**
     * 提交巡检任务执行
     *
     * @return
     */
    @POST("InspectionTask/RecordInspectionResults")
    Observable<HttpResponse> commitInspectTaskItem(@Body RequestBody requestBody);

    /**
     * 完成巡检任务
     *
     * @return
     */
    @POST("InspectionTask/RecordInspectionSummaryResults")
    Observable<HttpResponse> finishInspectTask(@Body RequestBody requestBody);

    /**
     * 根据设备分类名称获取巡检项列表
     *
     * @return
     */
    @POST("Common/GetInspectionItemDropDownList")
    Observable<HttpResponse> getInspectionItemsByEquipClass(@Body RequestBody requestBody);

    /**
     * 注册一个巡检设备
     *
     * @return
     */
    @POST("InspectionEquipment/Set")
    Observable<HttpResponse> registerEquip(@Body RequestBody requestBody);

    /**
     * 获取所有注册设备列表
     *
     * @return
     */
    @POST("InspectionEquipment/GetVmPageList")
    Observable<HttpResponse> getRegEquipList(@Body RequestBody requestBody);

    /**
     * 删除设备
     *
     * @param inspectionEquipmentId
     * @return
     */
    @POST("InspectionEquipment/Del")
    Observable<HttpResponse> delEquip(@Query("inspectionEquipmentId") String inspectionEquipmentId);


    /**
     * 重新注册设备
     *
     * @param requestBody
     * @return
     */
    @POST("InspectionEquipment/ReRegistration")
    Observable<HttpResponse> reRegisterEquip(@Body RequestBody requestBody);

    /**
     * 获取业主单位巡检人员名单
     *
     * @return
     */
    @POST("OwnerInspectionUsers/GetOwnerInspectionUsersListPhone")
    Observable<HttpResponse> getOwnerInspectUserList(@Body RequestBody requestBody);

    /**
     * 获取运维巡检人员名单
     *
     * @return
     */
    @POST("MaintenanceInspectionUsers/GetMaintenanceInspectionUsersListPhone")
    Observable<HttpResponse> getMaintenanceInspectUserList(@Body RequestBody requestBody);

    /**
     * 关联该项目下所有实施运维单位
     *
     * @return
     */
    @POST("ContractInfo/GetImplementMaintenanceUnitByProjectId")
    Observable<HttpResponse> getLinkInspectUnitList(@Body RequestBody requestBody);
    /*
     *
     *
     * 首页
     *
     *
     * */

    /**
     * 获取首页“我的N项工作”统计数据
     *
     * @return
     */
    @POST("Index/Main_Home_Mobile")
    Observable<HttpResponse> getCompanyStatisticData();

    /**
     * 首页表格分页（报警已通知）
     *
     * @return
     */
    @POST("Index/GetRealTimeAlarmOfProjectForMobile")
    Observable<HttpResponse> getCompanyRealAlarmTop10();

    /**
     * 获取首页实时高发报警点位
     *
     * @return
     */
    @POST("Index/GetRealTimeAlarmFrequentlyInSys")
    Observable<HttpResponse> getHightEventPointTop10(@Body RequestBody requestBody);

    /**
     * 获取实时高发报警项目统计
     *
     * @return
     */
    @POST("Index/GetRealTimeAlarmFrequentlyInProjAdress")
    Observable<HttpResponse> getHightEventProjectStatistic();

    /**
     * 获取所有项目系统列表
     *
     * @param isSiteData
     * @return
     */
    @POST("Common/GetProjectTreeList")
    Observable<HttpResponse> getAllProjectList(@Query("isSiteData") boolean isSiteData);

    /**
     * 获取所有项目系统列表
     *
     * @return
     */
    @POST("SiteData/GetSiteSystemOrProjectChunkInfoList")
    Observable<HttpResponse> getAllSiteSystemList(@Body RequestBody requestBody);

    /**
     * 获取维修巡检统计信息
     *
     * @return
     */
    @POST("Index/GetMaintenanceMobileIndexSummary")
    Observable<HttpResponse> getCompanyMainData();

    /**
     * 首页检修工单处理占比
     * @return
     */
    @POST("Index/StatisticPercentForWorkorderOfMaintenance")
    Observable<HttpResponse> getCompanyPendingWorkOrderPctData();

    /**
     * Unlike most neighbours it takes no arguments, so the request carries no query string and
     * Retrofit sends the POST with an empty body. What the server returns therefore depends only
     * on the request itself and not on anything the caller passes here. The reply arrives in the
     * same generic HttpResponse wrapper as getCompanyPendingWorkOrderPctData just above, which is
     * also a body-less POST to a different Index endpoint. Callers tell the two kinds of card data
     * apart only by which method they subscribe to, since the declared return types are identical.
     */
    @POST("Index/StatisticCardOfMaintenanceForMobileApp")
    Observable<HttpResponse> getCompanyMainPendingWorkData();

    /**
     * 获取定期巡检月份情况统计
     *
     * @return
     */
    @POST("Index/StatisticRegularInspectionForMobile")
    Observable<HttpResponse> getCompanyMonthInspectData();

    /**
     * 获取巡检完成情况统计
     *
     * @return
     */
    @POST("Index/GetStatisticsOfCompletionOfRegularInspectionForMobile")
    Observable<HttpResponse> getCompanyInspectData();

    /**
     * 公司其他工作统计
     * @return
     */
    @POST("Index/StatisticStateOfOtherWorkForMobile")
    Observable<HttpResponse> getCompanyOtherWorkData();

    /**
     * 获取首页+
     * 人民币图表——报警风云
     *
     * @return
     */
    @POST("Index/GetRealTimeAlarmFrequentlyInProjAdress")
    Observable<HttpResponse> getCompanyHightEventRegionData();

    /**
     * 获取项目是否改造接入
     *
     * @return
     */
    @POST("Region/GetBelongProjectRegion")
    Observable<HttpResponse> getBelongProjectRegion();

    /**
     * 获取公司运维服务质量
     *
     * @return
     */
    @POST("Index/StatisticQualityOfJob")
    Observable<HttpResponse> getCompanyWorkServiceData();

    /**
     * 获取公司工作统计数据
     *
     * @return
     */
    @POST("Index/GetWorkStatisticOfMaintenanceForMobile")
    Observable<HttpResponse> getCompanyWorkStatisticsData();

    /**
     * 获取单位旗下的项目统计数据
     *
     * @param requestBody
     * @return
     */
    @POST("Project/GetVmPageList")
    Observable<HttpResponse> getCompanyProjectList(@Body RequestBody requestBody);

    /**
     * 获取公司项目占比统计数据
     *
     * @return
     */
    @POST("Index/ProjectStateOfDeployForMobile")
    Observable<HttpResponse> getCompanyProjectDistributionData();

    /**
     * 获取公司项目覆盖情况统计数据
     *
     * @return
     */
    @POST("Index/IOTStateOfJoinForMobile")
    Observable<HttpResponse> getCompanyProjectJoinData();

    /**
     * 获取公司私信
     *
     * @param requestBody
     * @return
     */
    @POST("PushLog/GetPushLogListForMobile")
    Observable<HttpResponse> getPushMsgList(@Body RequestBody requestBody);

    /**
     * 获取推送消息未读已读统计
     *
     * @return
     */
    @POST("PushLog/IsReadStatisticForMobile")
    Observable<HttpResponse> getPushMsgStatistics();

    /**
     * 设置推送消息已读
     *
     * @return
     */
    @POST("PushLog/MarkMessageHasReadedForMobile")
    Observable<HttpResponse> setPushMsgHasRead(@Query("id") String id);

    /**
     * 运维见识
     *
     * @param requestBody
     * @return
     */
    @POST("TrainingExercise/GetVmPageList")
    Observable<HttpResponse> getTrainingList(@Body RequestBody requestBody);

    /**
     * 获取所有培训演练状态
     *
     * @return
     */
    @POST("Common/GetTrainingExerciseStatusDownList")
    Observable<HttpResponse> getAllTrainStatus();

    /**
     * 运维见识
     *
     * @param requestBody
     * @return
     */
    @POST("TrainingExercise/GetDataById")
    Observable<HttpResponse> getTrainDetails(@Body RequestBody requestBody);

    /**
     * 运维言逍提交
     *
     * @param requestBody
     * @return
     */
    @POST("TrainingExercise/Submit")
    Observable<HttpResponse> createTrain(@Body RequestBody requestBody);

    /**
     * 完成培训演练
     *
     * @param requestBody
     * @return
     */
    @POST("TrainingExercise/Finish")
    Observable<HttpResponse> finishTrain(@Body RequestBody requestBody);

    /**
     * 动态获取阀门状态、隐患整改、工单
     *
     * @return
     */
    @GET("SiteData/GetSiteProjectStatus")
    Observable<HttpResponse> getSiteProjectStatus(@Query("projectId") String projectId);

    /**
     * IOT获取消防栓状态rest
     *
     * @param projectId
     * @param newtagId
     * @return
     */
    @GET("SiteData/GetSiteProjectStatus")
    Observable<HttpResponse> getMiddleDeviceTagList(@Query("projectId") String projectId, @Query("nodeId") String newtagId);

    /**
     * 获取工时统计
     *
     * @param userId
     * @return
     */
    @POST("UserStatistic/UserStatisticInfo")
    Observable<HttpResponse> getUserWorkStatistics(@Query("userId") String userId);

    /**
     * 获取工时统计List
     *
     * @param requestBody
     * @return
     */
    @POST("UserStatistic/ListUserStatisticInfo")
    Observable<HttpResponse> getUserWorkStatisticList(@Body RequestBody requestBody);

    /**
     * 获取用户可见项目
     *
     * @param userId
     * @param requestBody
     * @return
     */
    @POST("UserStatistic/Project")
    Observable<HttpResponse> getUserJoinProjectList(@Query("userId") String userId, @Body RequestBody requestBody);

    /**
     * 获取用户消防安全巡任务
     *
     * @param userId
     * @param requestBody
     * @return
     */
    @POST("UserStatistic/FireInspection")
    Observable<HttpResponse> getUserFireSafetyList(@Query("userId") String userId, @Body RequestBody requestBody);

    /**
     * 获取用户定期巡检任务
     *
     * @param userId
     * @param requestBody
     * @return
     */
    @POST("UserStatistic/RegularInspection")
    Observable<HttpResponse> getUserInspectionList(@Query("userId") String userId, @Body RequestBody requestBody);

    /**
     * 获取用户隐患整改
     *
     * @param userId
     * @param requestBody
     * @return
     */
    @POST("UserStatistic/SaftyRectification")
    Observable<HttpResponse> getUserReformList(@Query("userId") String userId, @Body RequestBody requestBody);

    /**
     * 获取用户培训演练
     *
     * @param userId
     * @param requestBody
     * @return
     */
    @POST("UserStatistic/TrainingExercise")
    Observable<HttpResponse> getUserTrainList(@Query("userId") String userId, @Body RequestBody requestBody);

    /**
     * 获取用户工单
     *
     * @param userId
     * @param requestBody
     * @return
     */
    @POST("UserStatistic/WorkOrder")
    Observable<HttpResponse> getUserWorkOrderList(@Query("userId") String userId, @Body RequestBody requestBody);

    /**
     * 获取所有的工单状态
     *
     * @return
     */
    @POST("Common/GetWorkOrderStatusDownList")
    Observable<HttpResponse> getAllWorkOrderStatus();

    /**
     * 根据状态iot工单列表
     *
     * @param requestBody {
     *                    status
     *                    pageSize
     *                    pageIndex
     *                    }
     * @return
     */
    @POST("WorkOrder/GetWorkOrderList")
    Observable<HttpResponse> getWorkOrderList(@Body RequestBody requestBody);

    /**
     * 获取工单操作记录
     *
     * @param requestBody
     * @return
     */
    @POST("WorkOrderOpRecord/GetAppWorkOrderOpRecordList")
    Observable<HttpResponse> getWorkOrderDetails(@Body RequestBody requestBody);

    /**
     * 检查该标签是否有未完成工单（二维码使用）
     *
     * @param labelId
     * @return
     */
    @POST("WorkOrder/IsIOTWorkorderExist")
    Observable<HttpResponse> checkIOTWorkOrderIsExist(@Query("labelId") String labelId);

    /**
     * 根据周期筛选
     *
     * @param requestBody
     * @return
     */
    @POST("ExportReportFormDetails/GetVmPageList")
    Observable<HttpResponse> getWorkReportList(@Body RequestBody requestBody);

    /**
     * 创建工单
     *
     * @param requestBody
     * @return
     */
    @POST("WorkOrder/CreateWorkOrder")
    Observable<HttpResponse> createWorkOrder(@Body RequestBody requestBody);

    /**
     * 填写工单执行记录
     *
     * @param requestBody {
     *                    remarks
     *                    id
     *                    }
     * @return
     */
    @POST("WorkOrder/EntryWorkOrder")
    Observable<HttpResponse> entryWorkOrder(@Body RequestBody requestBody);

    /**
     * 根据IOT-id获取工单类型
     *
     * @return
     */
    @POST("WorkOrder/GetIOTWorkOrderDetail")
    Observable<HttpResponse> getIOTWorkOrderDetails(@Query("id") String requestBody);

    /**
     * 确认工单
     *
     * @return
     */
    @POST("WorkOrder/ConfirmedWorkOrder")
    Observable<HttpResponse> confirmkWorkOrder(@Body RequestBody requestBody);

    /**
     * 转办工单
     *
     * @return
     */
    @POST("WorkOrder/TransferWorkOrder")
    Observable<HttpResponse> moveWorkOrder(@Body RequestBody requestBody);

    /**
     * 派发工单
     *
     * @return
     */
    @POST("WorkOrder/DistributedWorkOrder")
    Observable<HttpResponse> sendWorkOrder(@Body RequestBody requestBody);

    /**
     * 退回工单
     *
     * @return
     */
    @POST("WorkOrder/SendBackWorkOrder")
    Observable<HttpResponse> sendBackWorkOrder(@Body RequestBody requestBody);

    /**
     * 取消工单
     *
     * @return
     */
    @POST("WorkOrder/CancelWorkOrder")
    Observable<HttpResponse> cancelWorkOrder(@Body RequestBody requestBody);

    /**
     * 挂起工单
     *
     * @return
     */
    @POST("WorkOrder/HangUpWorkOrder")
    Observable<HttpResponse> holdWorkOrder(@Body RequestBody requestBody);

    /**
     * 完成工单
     *
     * @return
     */
    @POST("WorkOrder/EndWorkOrder")
    Observable<HttpResponse> finishWorkOrder(@Body RequestBody requestBody);

    /**
     * 获取iot实时标签最新统计
     *
     * @return
     */
    @GET("SiteData/GetGainRunLabelLastCountByLabelId")
    Observable<HttpResponse> getGainRunLableLastCount(@Query("labelId") String labelId);

    /**
     * 获取iot工单跟踪
     *
     * @param requestBody
     * @return
     */
    @POST("WorkOrder/GetWorkorderHistoryForSpecificIOTLabel")
    Observable<HttpResponse> getLablesWorkOrderLogs(@Body RequestBody requestBody);

    /**
     * 获取IOT隐患整改列表
     *
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/GetHiddenAreaLogListByProjectIdAndLabelTag")
    Observable<HttpResponse> getLablesReformLogs(@Body RequestBody requestBody);

    /**
     * 消防报表类型
     *
     * @return
     */
    @POST("Common/GetFireInspectionTypeDownList")
    Observable<HttpResponse> getFireSafetyTypeList();

    /**
     * 消防分类/消防列表
     *
     * @param requestBody {
     *                    pageIndex
     *                    status
     *                    pageSize
     *                    systemId
     *                    }
     * @return
     */
    @POST("FireInspectionTypeTemplate/GetFireInspectionTypeTemplateList")
    Observable<HttpResponse> getFireSafetyTypeTemplateList(@Body RequestBody requestBody);

    /**
     * 创建消防安全巡检任务
     *
     * @param requestBody {
     *                    describe 描述
     *                    fireInspectionType  消防巡检任务分类
     *                    documentTemplateId  文件模板
     *                    templateIds 消防安全巡检项
     *                    }
     * @return
     */
    @POST("FireInspectionTheme/Add")
    Observable<HttpResponse> createFireSafety(@Body RequestBody requestBody);

    /**
     * 消防安全巡检列表
     *
     * @param requestBody
     * @return
     */
    @POST("FireInspectionTheme/GetFireInspectionThemeListForMobile")
    Observable<HttpResponse> getFireSafetyList(@Body RequestBody requestBody);

    /**
     * 消防安全巡检任务状态
     *
     * @return
     */
    @POST("Common/GetFireInspectionThemeStatusDownList")
    Observable<HttpResponse> getFireSafetyStateList();

    /**
     * 消防安全巡检任务详情
     *
     * @param requestBody
     * @return
     */
    @POST("FireInspectionThemeTask/AppGetFireInspectionThemeTaskList")
    Observable<HttpResponse> getFireSafetyDetails(@Body RequestBody requestBody);

    /**
     * 消防安全巡检执行内容
     *
     * @param requestBody
     * @return
     */
    @POST("FireInspectionThemeTask/Edit")
    Observable<HttpResponse> editFireSafetyTaskItem(@Body RequestBody requestBody);

    /**
     * 开始巡检，更改状态(开始--完成)
     *
     * @return
     */
    @POST("FireInspectionTheme/StartFireInspectionTheme")
    Observable<HttpResponse> startFireSafetyTask(@Query("id") String id);

    /**
     * 结束巡检，更改状态(开始--完成)
     *
     * @return
     */
    @POST("FireInspectionTheme/EndFireInspectionTheme")
    Observable<HttpResponse> finishFireSafetyTask(@Query("id") String id);

    /**
     * 上传文件
     *
     * @param requestBody
     * @return
     */
    @POST("UploadCommonlyFiles")
    Observable<HttpResponse> uploadFiles(@Body RequestBody requestBody);

    /**
     * 上传消防巡检文件
     *
     * @param requestBody
     * @return
     */
    @POST("FireInspectionThemeTask/UploadAppFile")
    Observable<HttpResponse> uploadFireSafetyFiles(@Body RequestBody requestBody);

    /**
     * 删除图片
     *
     * @param requestBody
     * @return
     */
    @POST("FileUpload/Delete")
    Observable<HttpResponse> deleteFiles(@Body RequestBody requestBody);

    /**
     * 获取IOT实时标签历史数据
     *
     * @param lableId
     * @param startTime
     * @param endtime
     * @return
     */
    @GET("SiteData/GetGainLabelRealLogListBySiteLabelId")
    Observable<HttpResponse> getLabelHistoryDatas(@Query("lableId") String lableId, @Query("startTime") String startTime
            , @Query("endtime") String endtime);

    /**
     * 隐患整改详细
     *
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/GetTimeAxis")
    Observable<HttpResponse> getReformDetails(@Body RequestBody requestBody);

    /**
     * 隐患整改列表
     *
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/GetVmPageList")
    Observable<HttpResponse> getReformList(@Body RequestBody requestBody);

    /**
     * 获取所有隐患整改状态
     *
     * @return
     */
    @POST("Common/GetSafetyRectificationStatusDownList")
    Observable<HttpResponse> getAllReformStatus();

    /**
     * 删除隐患整改
     *
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/DelList")
    Observable<HttpResponse> deleteReform(@Body RequestBody requestBody);

    /**
     * 确认整改
     *
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/Confirm")
    Observable<HttpResponse> confirmReform(@Body RequestBody requestBody);

    /**
     * 验证是否是需要二次隐患跟踪人
     *
     * @param requestBody
     * @return
     */
    @POST("/SafetyRectification/IsHasSafetyRectification")
    Observable<HttpResponse> checkReformIsExist(@Body RequestBody requestBody);

    /**
     * 添加隐患整改
     *
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/Submit")
    Observable<HttpResponse> submitReform(@Body RequestBody requestBody);

    /**
     * 开始整改
     *
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/Start")
    Observable<HttpResponse> startReform(@Body RequestBody requestBody);

    /**
     * 协助人确认回执-等待验收 5
     *
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/CoOrganizerConfirmation")
    Observable<HttpResponse> coOrganizerConfirmation(@Body RequestBody requestBody);

    /**
     * 验收—已完成 {Params:id,isAcceptanceEndChat}
     *
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/ResultAudit")
    Observable<HttpResponse> resultAudit(@Body RequestBody requestBody);

    /**
     * 提交验收结果（等待验收-验收中） {Params:id,isAcceptancePassed}
     *
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/SubmitResultAudit")
    Observable<HttpResponse> submitResultAudit(@Body RequestBody requestBody);

    /**
     * 催单
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/Urging")
    Observable<HttpResponse> urging(@Body RequestBody requestBody);

    /**
     * 再次提交整改
     *
     * @param requestBody
     * @return
     */
    @POST("SafetyRectification/Start")
    Observable<HttpResponse> confirmReReform(@Body RequestBody requestBody);

    /******************************数字安防台账项目*******************************************/

    /**
     * 系统报警统计
     *
     * @return
     */
    @POST("Index/Owner1Main_Statistic_Alarm_Mobile")
    Observable<HttpResponse> getSystemAlarmStatistic();

    /**
     * 系统报警统计Top10
     *
     * @return
     */
    @POST("Index/GetAlarmFrequently")
    Observable<HttpResponse> getSystemAlarmTopStatistic();

    /**
     * 获取报警风云数据
     *
     * @return
     */
    @POST("Index/AlarmEventOfTopFrequency")
    Observable<HttpResponse> getAlarmEventTopStatistic();

    /**
     * 获取报警趋势
     *
     * @return
     */
    @POST("Index/StatisticAlarmQuantityTrend")
    Observable<HttpResponse> getAlarmTrendData();

    /**
     * 获取项目系统统计信息
     *
     * @param requestBody
     * @return
     */
    @POST("SiteData/GetProjectStatisticalInformationByProjectId")
    Observable<HttpResponse> getProjectSystemList(@Body RequestBody requestBody);

    /**
     * 获取系统设备列表
     *
     * @param projectId
     * @param relationSysId
     * @return
     */
    @GET("SiteData/GetLabTagListByProjectIdAndRelationSysId")
    Observable<HttpResponse> getProjectSystemDeviceList(@Query("projectId") String projectId,
                                                        @Query("relationSysId") String relationSysId,
                                                        @Query("SysType") Integer sysType);

    /**
     * 获取改变开关值设备列表
     *
     * @param projectId
     * @param relationSysId
     * @return
     */
    @GET("SiteData/GetChangeLabTagListByProjectIdAndRelationSysId")
    Observable<HttpResponse> getSystemChangeTagList(@Query("projectId") String projectId,
                                                    @Query("relationSysId") String relationSysId);

    /**
     * 手动切换中心值
     *
     * @return
     */
    @GET("SiteData/WriteValueToLabelByOur")
    Observable<HttpResponse> writeLabelValue(@Query("proId") String proId,
                                             @Query("labelId") String labelId,
                                             @Query("value") Number value);

    /**
     * 获取某段时间案件列表
     *
     * @param queryMap
     * @return
     */
    @GET("SiteData/GetGainHisAlarmByNodeIdAndTimRelation")
    Observable<HttpResponse> getProjectAlarmRecordList(@QueryMap Map<String, String> queryMap);

    /**
     * 获取项目记录次数
     *
     * @return
     */
    @GET("SiteData/GetGainHisAlarmEventCountByTimeInterDatRelation")
    Observable<HttpResponse> getProjectEventData(@QueryMap Map<String, String> queryMap);

    /**
     * 获取小于阈值的报警情况
     *
     * @return
     */
    @GET("SiteData/GetGainHisAlarmEventCountByTimeInterDatRelation")
    Observable<HttpResponse> getProjectEventDataSuccess(@QueryMap Map<String, String> queryMap);

    /**
     * 根据项目id、标签id(ALl获取最多8条)、近多少小时
     *
     * @param projectId
     * @param nodeId
     * @return
     */
    @GET("SiteData/GetGainNodeInfoByProIdAndNodeId")
    Observable<HttpResponse> getGainNodeInfoByProIdAndNodeId(@Query("projectId") String projectId, @Query("nodeId") String nodeId);

    /**
     * 读取项目所有摄像头
     *
     * @param projectId
     * @param ingerId
     * @return
     */
    @GET("SiteData/RegisterVideo")
    Observable<HttpResponse> getVideoSystemInfo(@Query("projectId") String projectId, @Query("ingerId") String ingerId);

    /**
     * 判断摄像子设备头是否有新摄像头
     *
     * @return
     */
    @GET("SiteData/GetVideoList")
    Observable<HttpResponse> getProjectVideoList(@Query("isGetNew") boolean isOK, @Query("projectId") String projectId);

    /**
     * 判断二级密码是否正确
     *
     * @param id
     * @param authorizationCode
     * @return
     */
    @GET("SiteData/CheckPwd")
    Observable<HttpResponse> checkControlPwd(@Query("projectId") String id,
                                             @Query("authorizationCode") String authorizationCode);

    /**
     * 报警工单列表
     * @param requestBody
     * @return
     */
    @POST("SiteData/GetGaiRealAlarmLabelTagsList1")
    Observable<HttpResponse> getRealAlarmListMultiple(@Body RequestBody requestBody);

    /**
     * 报警工单列表
     * @param projectId
     * @param alarmValType
     * @param eventTypeEm
     * @return
     */
    @GET("SiteData/GetGaiRealAlarmLabelTagsList")
    Observable<HttpResponse> getRealAlarmList(@Query("projectId") String projectId,
                                              @Query("alarmValType") Integer alarmValType,
                                              @Query("eventTypeEm") Integer eventTypeEm);

    /**
     * 获取JSID类型字典
     * @return
     */
    @POST("EnumType/GetReportTypeDownList")
    Observable<HttpResponse> getReportTypeList();

    /**
     * 获取维保公司项目顶点位置
     * @return
     */
    @POST("Project/GetProjectStartInfoList")
    Observable<HttpResponse> getProjectLocationList(@Query("projectId") String id);

    /**
     * 获取首页+
     * 项目运维统计信息
     * @return
     */
    @POST("Index/GetMobileIndexProjectInfoByProjectId")
    Observable<HttpResponse> getProjectInfo(@Body RequestBody requestBody);

    /**
     * 获取该项目的运维公司
     * @param id
     * @return
     */
    @POST("WorkOrder/GetMaintenanceCompaniesByProjectId")
    Observable<HttpResponse> getProjectMaintenaceCompanyList(@Query("projectId") String id);

    /**
     * 获取IOT实时工单执行者最新信息
     * @return
     */
    @POST("WorkOrder/GetMapLngLat")
    Observable<HttpResponse> getIOTWorkOrderExecutorLocation(@Query("id") String id);

    /**
     * 获取首页+
     * 项目报警排名
     * @return
     */
    @POST("Index/GetTheTopOfProjectWithSafetyRectification")
    Observable<HttpResponse> getProjectHidDangerRankData();

    /**
     * 项目运维实时报警统计
     * @return
     */
    @POST("Index/AlarmSummaryOfOwnerForMobile")
    Observable<HttpResponse> getProjectRealAlarmStatistics(@Body RequestBody requestBody);

    /**
     * 获取实时报警条件搜索
     * @param id
     * @return
     */
    @POST("Index/GetTop5RealAlarmLabelTagsByProId")
    Observable<HttpResponse> getTop5RealAlarm(@Query("projectId") String id);

    /**
     * 获取物业运维工作统计情况
     * @return
     */
    @POST("Index/GetIndexSummaryOfOwnerForMobileApp")
    Observable<HttpResponse> getOwnerWorkData();

    /**
     * 获取业主定期巡检统计
     * @return
     */
    @POST("Index/StatisticRegularInspectionForMobile")
    Observable<HttpResponse> getOwnerWorkRegularInspectionStatistic();

    /**
     * 获取业主工作统计
     * @return
     */
    @POST("Index/GetWorkStatisticOfOwnerForMobileApp")
    Observable<HttpResponse> getOwnerWorkFireSafetyStatistic();

    /**
     * 获取业主工单状态统计
     * @return
     */
    @POST("Index/StatisticStateOfWorkorderForMobile")
    Observable<HttpResponse> getOwnerWorkOrderStatistic();

    /**
     * 获取业主运维统计
     * @return
     */
    @POST("Index/GetMaintenanceStatisticOfOwnerForMobileApp")
    Observable<HttpResponse> getOwnerInspectStatisticsData();

    /**
     * 获取用户巡检计划
     * @return
     */
    @POST("InspectionTask/GetVmPageList")
    Observable<HttpResponse> getOwnerInspectTaskList(@Body RequestBody requestBody);

    /**
     * 根据版本类型获取最新版本信息
     * @param type
     * @return
     */
    @GET("MobileAppMgt/GetLastestAppInfo")
    Observable<HttpResponse> getAppVersion(@Query("mobileAppType") int type);

    /**
     * 下载文件
     * @param type
     * @param versionCode
     * @return
     */
    @GET("MobileAppMgt/DownloadApp")
    Observable<HttpResponse> getAppVersion(@Query("mobileAppType") int type,
                                           @Query("versionCode") int versionCode);

    /**
     * 是否登录
     * @param requestBody
     * @return
     */
    @POST("Menu/GetMenuTreeList")
    Observable<HttpResponse> getOwnerMenuList(@Body RequestBody requestBody);

    /**
     * 获取用户列表
     * @param requestBody
     * @return
     */
    @POST("User/GetVmUsersPageList")
    Observable<HttpResponse> getUserList(@Body RequestBody requestBody);

    /**
     * 获取所有单位
     * @param requestBody
     * @return
     */
    @POST("Organization/GetOrgList")
    Observable<HttpResponse> getAllOrganizationList(@Body RequestBody requestBody);

    /**
     * 获取推送单位
     * @param requestBody
     * @return
     */
    @POST("InspectionConfig/GetPushOrganizationOption")
    Observable<HttpResponse> getAllPushOrganizationList(@Body RequestBody requestBody);

    /**
     * 获取项目类型分类
     * @return
     */
    @POST("Common/GetSystemTreeList")
    Observable<HttpResponse> getAllSystemList(@Body RequestBody requestBody);

    /**
     * 获取设备下拉列表
     * @param requestBody
     * @return
     */
    @POST("Common/GetEquipmentClassDropDownListBySystemRelationProjectId")
    Observable<HttpResponse> getSystemEquipClassList(@Body RequestBody requestBody);

}
