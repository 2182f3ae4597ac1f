/*
 * Declares, as one Retrofit interface, the HTTP endpoints the sport app calls: payments, location,
 * activities, coupons, login and identity checks, matches and teams, posts, votes, venues, tickets
 * and orders, live and news media, and marathon running. Each method only describes a request.
 * Retrofit builds the implementation at runtime, turning the annotations into a URL, headers and a
 * body, and a call adapter hands the parsed response back inside an RxJava Observable. Most
 * methods send a form-encoded POST to an absolute URL, which Retrofit uses as is, so the base URL
 * on the builder matters only for the relative GET_TEST path. The interface keeps no state:
 * callers pass tokens, ids and paging values on every call, and several endpoints are declared
 * more than once with different response types.
 */
package com.fendaria.sport.api;

import com.fendaria.sport.model.entity.CategoryBean;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.entity.InfoCommentBean;
import com.fendaria.sport.model.entity.InfoDetailBean;
import com.fendaria.sport.model.entity.InfoListBean;
import com.fendaria.sport.model.entity.LiveListBean;
import com.fendaria.sport.model.entity.MatchPointsEntity;
import com.fendaria.sport.model.entity.UserFrozenBean;
import com.fendaria.sport.model.entity.VCodeBean;
import com.fendaria.sport.model.entity.WxCityEntity;
import com.fendaria.sport.model.entity.coupon.CouponNoticeBean;
import com.fendaria.sport.model.entity.coupon.HuiMinRuleEntity;
import com.fendaria.sport.model.entity.coupon.MyCouponBean;
import com.fendaria.sport.model.entity.coupon.ShowAreaEntity;
import com.fendaria.sport.model.entity.venue.BookVenueBean;
import com.fendaria.sport.model.entity.venue.CanInSureBean;
import com.fendaria.sport.model.entity.venue.CouponInfoBean;
import com.fendaria.sport.model.entity.venue.RecommendCouponBean;
import com.fendaria.sport.model.entity.venue.VenueOtherInfoBean;
import com.fendaria.sport.model.entity.videoUpload.VideoUploadButtonEntity;
import com.fendaria.sport.model.entity.videoUpload.VideoUploadEntity;
import com.fendaria.sport.model.response.AliAuthInfo;
import com.fendaria.sport.model.response.AppUserInfoBean;
import com.fendaria.sport.model.response.AuthStateBean;
import com.fendaria.sport.model.response.BaomingBean;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.BasicBean;
import com.fendaria.sport.model.response.ChannelBean;
import com.fendaria.sport.model.response.CheckCouponResult;
import com.fendaria.sport.model.response.CheckQRBean;
import com.fendaria.sport.model.response.CheckRecordBean;
import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.CircleBean;
import com.fendaria.sport.model.response.CircleDetailBean;
import com.fendaria.sport.model.response.CircleDetailPinglunDetailBean;
import com.fendaria.sport.model.response.CircleParisePostBean;
import com.fendaria.sport.model.response.CommentBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.model.response.ConfirmCommitBean;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.model.response.CouponBean;
import com.fendaria.sport.model.response.CouponCenterDetail;
import com.fendaria.sport.model.response.CouponDetail;
import com.fendaria.sport.model.response.CouponTypeCount;
import com.fendaria.sport.model.response.CouponVenueResult;
import com.fendaria.sport.model.response.CouponVenuesBean;
import com.fendaria.sport.model.response.EnterTicketBean;
import com.fendaria.sport.model.response.EnterTicketDetailBean;
import com.fendaria.sport.model.response.EnterTicketHintBean;
import com.fendaria.sport.model.response.EnterTicketVerifyDetailBean;
import com.fendaria.sport.model.response.FaceCheckResult;
import com.fendaria.sport.model.response.FaceUrl;
import com.fendaria.sport.model.response.GeetestResult;
import com.fendaria.sport.model.response.GroupBuy;
import com.fendaria.sport.model.response.GroupPurchase.BusiCouponFreeBean;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.HomeBanner;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.model.response.HuodongDetailBean;
import com.fendaria.sport.model.response.HuodongOrderDetailBean;
import com.fendaria.sport.model.response.HuodongPeopleListBean;
import com.fendaria.sport.model.response.IdCardCheckResult;
import com.fendaria.sport.model.response.InsuranceBean;
import com.fendaria.sport.model.response.InsuranceConfirm;
import com.fendaria.sport.model.response.JoinActivitiesListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.LoginCodeResponseBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.model.response.MapVenuesDetail;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchCategoryStructure;
import com.fendaria.sport.model.response.MatchConfirmBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchItemDataBean;
import com.fendaria.sport.model.response.MatchJoinFreeOrCostBean;
import com.fendaria.sport.model.response.MatchListBean;
import com.fendaria.sport.model.response.MatchOrderDetail;
import com.fendaria.sport.model.response.MatchPreCommitBean;
import com.fendaria.sport.model.response.MatchRankingAgainstListBean;
import com.fendaria.sport.model.response.MatchRankingHtmlBean;
import com.fendaria.sport.model.response.MatchRankingMarathonListBean;
import com.fendaria.sport.model.response.MatchRankingNormalListBean;
import com.fendaria.sport.model.response.MatchRankingOtherListBean;
import com.fendaria.sport.model.response.MatchRecommendBean;
import com.fendaria.sport.model.response.MatchSignStateBean;
import com.fendaria.sport.model.response.MatchSportsList;
import com.fendaria.sport.model.response.MatchTitleBean;
import com.fendaria.sport.model.response.MilePointListBean;
import com.fendaria.sport.model.response.MilePointNormalListBean;
import com.fendaria.sport.model.response.MineBusinessCardCountBean;
import com.fendaria.sport.model.response.MineBusinessCardListsBean;
import com.fendaria.sport.model.response.MineCollectionBean;
import com.fendaria.sport.model.response.MineConfirmVerticationBean;
import com.fendaria.sport.model.response.MineCountSignUpBean;
import com.fendaria.sport.model.response.MineCouponCardBean;
import com.fendaria.sport.model.response.MineCouponCountBean;
import com.fendaria.sport.model.response.MineEventConfirmVerticationBean;
import com.fendaria.sport.model.response.MineFreeCouponsPropBean;
import com.fendaria.sport.model.response.MineJoinActivityBean;
import com.fendaria.sport.model.response.MineOrdersBean;
import com.fendaria.sport.model.response.MinePostBean;
import com.fendaria.sport.model.response.MineRecordSignUpBean;
import com.fendaria.sport.model.response.MineSignUpManagerBean;
import com.fendaria.sport.model.response.MineVenuesOrderDetailBean;
import com.fendaria.sport.model.response.MyMatchItemBean;
import com.fendaria.sport.model.response.MyMatchListBean;
import com.fendaria.sport.model.response.MySignSingleDetailBean;
import com.fendaria.sport.model.response.MySignSingleJoinInfoBean;
import com.fendaria.sport.model.response.MySignTeamDetailBean;
import com.fendaria.sport.model.response.MySignTeamItemListBean;
import com.fendaria.sport.model.response.MySignTeamMemberInfoBean;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.model.response.OrderInfo;
import com.fendaria.sport.model.response.OrderQrBean;
import com.fendaria.sport.model.response.QrcodeBean;
import com.fendaria.sport.model.response.ReleaseActivityBean;
import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.SearchRecommendBean;
import com.fendaria.sport.model.response.ShareBean;
import com.fendaria.sport.model.response.ShoucangBean;
import com.fendaria.sport.model.response.SignFormBean;
import com.fendaria.sport.model.response.SignUpDetail;
import com.fendaria.sport.model.response.SportType;
import com.fendaria.sport.model.response.SportTypeBean;
import com.fendaria.sport.model.response.SportTypeMilestoneBean;
import com.fendaria.sport.model.response.TeamDetailBean;
import com.fendaria.sport.model.response.TeamPersonInfoBean;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.model.response.TicketVenueBean;
import com.fendaria.sport.model.response.TouPiaoHuodongDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemListBean;
import com.fendaria.sport.model.response.TouPiaoListBean;
import com.fendaria.sport.model.response.TouPiaoShuomingBean;
import com.fendaria.sport.model.response.UnPaidOrderBean;
import com.fendaria.sport.model.response.UploadMessageBean;
import com.fendaria.sport.model.response.UploadVideo;
import com.fendaria.sport.model.response.VenuesBean;
import com.fendaria.sport.model.response.VenuesCommentBean;
import com.fendaria.sport.model.response.VenuesCommentItemBean;
import com.fendaria.sport.model.response.VenuesCoupon;
import com.fendaria.sport.model.response.VenuesDetailBean;
import com.fendaria.sport.model.response.VenuesDetailExperienceTicketBean;
import com.fendaria.sport.model.response.VenuesEnterTicketBean;
import com.fendaria.sport.model.response.VenuesEnterTicketOrderBean;
import com.fendaria.sport.model.response.VenuesExperienceBean;
import com.fendaria.sport.model.response.VenuesExperienceTicketOrderBean;
import com.fendaria.sport.model.response.VenuesManageStatistics;
import com.fendaria.sport.model.response.VenuesMessageBean;
import com.fendaria.sport.model.response.VenuesOrder;
import com.fendaria.sport.model.response.VenuesOrderListBean;
import com.fendaria.sport.model.response.VenuesRecommendBean;
import com.fendaria.sport.model.response.VenuesShaixuanBean;
import com.fendaria.sport.model.response.VenuesSportType;
import com.fendaria.sport.model.response.VenuesTypeBean;
import com.fendaria.sport.model.response.VenuesVerifyBean;
import com.fendaria.sport.model.response.VerifyFreeCouponBean;
import com.fendaria.sport.model.response.VerifyResult;
import com.fendaria.sport.model.response.VideoBean;
import com.fendaria.sport.model.response.VideoCategoryBean;
import com.fendaria.sport.model.response.VideoLikeBean;
import com.fendaria.sport.model.response.VoteBean;
import com.fendaria.sport.model.response.VoteRecommendBean;
import com.fendaria.sport.model.response.WechatPay;
import com.fendaria.sport.model.response.WxAndAliPayInfoBean;
import com.fendaria.sport.model.response.YouhuiquanBean;
import com.fendaria.sport.model.response.home.RecommendBean;
import com.fendaria.sport.model.response.marathon.CommitMatchStatusResult;
import com.fendaria.sport.model.response.marathon.Marathon;
import com.fendaria.sport.model.response.marathon.MarathonComminJoinResult;
import com.fendaria.sport.model.response.marathon.MarathonDetail;
import com.fendaria.sport.model.response.marathon.MarathonGenerateOrder;
import com.fendaria.sport.model.response.marathon.MarathonGroup;
import com.fendaria.sport.model.response.marathon.MarathonJoinDetail;
import com.fendaria.sport.model.response.marathon.MarathonJoinInfo;
import com.fendaria.sport.model.response.marathon.MarathonOrderConfirmInfo;
import com.fendaria.sport.model.response.marathon.MarathonOrderDetail;
import com.fendaria.sport.model.response.marathon.MarathonSetMeal;
import com.fendaria.sport.model.response.marathon.MarathonSetMealDetail;
import com.fendaria.sport.model.response.marathon.MarathonTeamDetailBean;
import com.fendaria.sport.model.response.marathon.MarathonUser;
import com.fendaria.sport.model.response.marathon.MyMarathon;
import com.fendaria.sport.model.response.marathon.MyMarathonHonor;
import com.fendaria.sport.model.response.marathon.MyMarathonOrder;
import com.fendaria.sport.model.response.marathon.MyMarathonTeam;
import com.fendaria.sport.model.response.marathon.RunHistoryRecord;
import com.fendaria.sport.model.response.matchManage.MatchManageBean;
import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;
import com.fendaria.sport.model.response.matchManage.MatchManageItemBean;
import com.fendaria.sport.model.response.matchManage.MatchManageJoinRecordBean;
import com.fendaria.sport.model.response.matchManage.MatchManageRecordBean;
import com.fendaria.sport.model.response.matchManage.MatchManageSingleDetailBean;
import com.fendaria.sport.model.response.matchManage.MatchManageStatisticsBean;
import com.fendaria.sport.model.response.media.BackPlayBean;
import com.fendaria.sport.model.response.media.LiveChatBean;
import com.fendaria.sport.model.response.media.LiveDetailBean;
import com.fendaria.sport.model.response.media.LiveLikeBean;
import com.fendaria.sport.model.response.media.LiveSupportBean;
import com.fendaria.sport.model.response.media.MediaShareBean;
import com.fendaria.sport.model.response.patch.PatchBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Callers get an implementation from a Retrofit instance. The interface holds only the GET_TEST
 * constant and abstract request methods, so every behaviour below comes from Retrofit's handling
 * of the annotations and from the converters configured on that instance.
 */
public interface ApiService {
    /**
     * The only relative path in the interface, used only by getTest. Unlike the absolute URLs
     * elsewhere, it is resolved against the base URL given to the Retrofit builder, so changing
     * that base URL moves this one request and no other.
     */
    String GET_TEST = "path/test/";


    @FormUrlEncoded
    @POST("https://api.sport.example/sports/allInPayCfg/wechatAppPay")
    Observable<WechatPay> wechatAppPay(@Field("out_trade_no") String out_trade_no, @Field("total_fee") String total_fee,
                                       @Field("trade_type") String trade_type);

    /**
     * Sends an order number and a total amount to the callback endpoint and parses the reply as
     * CommonBean. Both values go out exactly as given; nothing here formats or checks them.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/allInPayCfg/testweChatAppCallBack")
    Observable<CommonBean> testweChatAppCallBack(@Field("order_no") String order_no,
                                                 @Field("total_amount") String total_amount);


    @GET(GET_TEST)
    Observable<ChannelBean> getTest(@Query("ChannelCode") String ChannelCode,
                                    @Query("lasttime") long lasttime,
                                    @Query("current_time") long current_time);


    /**
     * Fields come from the map: each entry is encoded as key=value in the form body, in the map's
     * iteration order. A null key or value makes Retrofit throw IllegalArgumentException before
     * sending, and an empty map yields an empty form body.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/wxOpenIdCfg/parseLocation.do")
    Observable<BaseResponseBean<WxCityEntity>> getCity(@FieldMap Map<String, String> params);

    @POST("https://api.sport.example/sports/sptSubPlatformCfg/getCity")
    Observable<BaseResponseBean<List<CityEntity>>> getCityList();



    /**
     * 活动首页
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppActivityCfg/getSptActivityList")
    Observable<HomeHuodongBean> getHuodongList(@Field("page") int page,
                                               @Field("limit") int limit,
                                               @Field("city_id") int city_id,
                                               @Field("longitude") double longitude,
                                               @Field("latitude") double latitude,
                                               @Field("sort_way") int sort_way,
                                               @Field("current_user_id") String current_user_id);

    /**
     * 活动筛选
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppActivityCfg/getSptActivityList")
    Observable<HomeHuodongBean> getHuodongShaixuanList(@Field("page") int page,
                                                       @Field("limit") int limit,
                                                       @Field("city_id") int city_id,
                                                       @Field("longitude") double longitude,
                                                       @Field("latitude") double latitude,
                                                       @Field("sport_type_id") String sport_type_id,
                                                       @Field("sort_way") int sort_way,
                                                       @Field("activ_date") String activ_date,
                                                       @Field("begin_time") int begin_time,
                                                       @Field("end_time") int end_time,
                                                       @Field("current_user_id") String current_user_id);

    /**
     * 活动预定
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppActivityCfg/joinSptActivity")
    Observable<BaomingBean> Nowbaoming(
            @Field("activ_id") String activ_id,
            @Field("token") String token);


    /**
     * 取消预定
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppActivityCfg/cancelJoinActivity")
    Observable<BaomingBean> Cancelbaoming(
            @Field("activ_id") String activ_id,
            @Field("token") String token);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/cancleSptSynActivityOrder")
    Observable<BaomingBean> getHuodongOrderCancelBaoming(
            @Field("time") String time,
            @Field("syn_activity_id") String syn_activity_id,
            @Field("join_id") String join_id,
            @Field("order_id") String order_id,
            @Field("token") String token);

    /**
     * Fetches one order by order_no. The token travels as a form field, as in most token-taking
     * methods here; createTeam and editTeam instead put it in the query string. A null token
     * simply drops the field.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getSynActivityJoinOrderDetl")
    Observable<HuodongOrderDetailBean> getHuodongOrderDetail(@Field("token") String token,
                                                             @Field("order_no") String order_no);

    /**
     * Posts a page-view event. pv_type and type_id are opaque strings to this code and are sent
     * untouched; the reply is parsed as BasicBean, the same type getcancelOrders returns.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/common/pageView")
    Observable<BasicBean> onPostPvUvViewer(@Field("pv_type") String pv_type,
                                           @Field("type_id") String type_id);
    /*
  * 页面统计
  * */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("https://stats.sport.example:9099/dataprocessing/statistics")
    Observable<BaseResponseBean> pageStatistics(@Body HashMap<String, Object> params);


    /**
     * Three form fields. The url value is an ordinary form field, so the form encoding
     * percent-escapes it; for example ':' and '/' become %3A and %2F, and the server must decode
     * it before use.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/liveCfg/getShareDesc")
    Observable<BaseResponseBean<MediaShareBean>> getShareDesc(@Field("type") String type,
                                                              @Field("id") String id,
                                                              @Field("url") String url);



     /*
    * 获取用户名下的卡卷优惠券分类总数
    * */
    @POST("https://api.sport.example/sports/sptCouponCfg/getMyCouponNums")
    Observable<BaseResponseBean<CouponTypeCount>> getCouponTypeCount();

    /**
     * 获取优惠券通知
     */
    @POST("https://api.sport.example/sports/sptCouponNoticeCfg/getSptCouponNotice")
    Observable<BaseResponseBean<CouponNoticeBean>> getCouponNotice();

    /**
     * 拉取个人优惠券列表
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getMyCouponList")
    Observable<BaseResponseBean<List<MyCouponBean>>> getMyCouponList(@FieldMap HashMap<String, Object> params);

    /**
     * Requires both couponId and receiveId, in camelCase. The BaseResponseBean payload is typed as
     * a plain String, so any structured data in the reply is not parsed here.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/deleteCoupon")
    Observable<BaseResponseBean<String>> deleteCoupon(@Field("couponId") String couponId,
                                                      @Field("receiveId") String receiveId);


    /**
     * 公共优惠券
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getCurrencyCouponList")
    Observable<BaseResponseBean<List<Coupon>>> getCommonCoupon(@Field("venueId") String venueId);

    /**
     * Same single venueId field as getCommonCoupon but a different endpoint. Both replies share
     * the BaseResponseBean<List<Coupon>> shape, so a caller can handle either result with the same
     * code.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getVenueFreeCouponList")
    Observable<BaseResponseBean<List<Coupon>>> getFreeCoupon(@Field("venueId") String venueId);

    /**
     * Same request shape as getFreeCoupon; only the endpoint differs, and the result is again a
     * list of Coupon wrapped in BaseResponseBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getVenueDetailCouponLabel")
    Observable<BaseResponseBean<List<Coupon>>> getVenueDetailCouponLabel(@Field("venueId") String venueId);

    /**
     * Unlike the label call, parameters come from a map, so the caller picks the field names. Each
     * value is turned into text with toString(); for example an Integer 2 is sent as 2. A null
     * value makes Retrofit throw before any request is made.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getVenueDetailCouponList")
    Observable<BaseResponseBean<List<Coupon>>> getVenueDetailCouponList(@FieldMap HashMap<String, Object> params);

    /**
     * totalAmount is a String, so the amount is sent exactly as the caller formats it. venueId and
     * sportTypeId use camelCase names, unlike the snake_case venue_id and sport_type_id of the
     * older venue endpoints, and each must keep the spelling this endpoint expects.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/receiveBusiCoupon")
    Observable<BaseResponseBean<BusiCouponFreeBean>> getBusiCoupon(@Field("venueId") String venueId,
                                                                   @Field("totalAmount") String totalAmount,
                                                                   @Field("sportTypeId") String sportTypeId);

    /**
     * 优惠券详情
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getCouponDetailAfterReceive")
    Observable<BaseResponseBean<Coupon>> getCouponDetailAfterReceive(@Field("couponId") String couponId);

    /*
    * 判断是否显示为惠民还是优惠卷文案
    * */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/isShowArea")
    Observable<BaseResponseBean<ShowAreaEntity>> getIsShowArea(@Field("cityId") int cityId);

    /**
     * cityId is a primitive int, so it is always sent, as 0 if the caller has nothing better.
     * couponRegionType is dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getHuiminRule")
    Observable<BaseResponseBean<HuiMinRuleEntity>> getHuiminRule(@Field("cityId") int cityId,
                                                                 @Field("couponRegionType") String couponRegionType);

    /**
     * 公共优惠券列表
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getCommonCouponList")
    Observable<BaseResponseBean<List<Coupon>>> getCommonCouponList(@Field("cityId") int cityId,
                                                         @Field("couponRegionType") String couponRegionType,
                                                         @Field("page") int page,
                                                         @Field("limit") int limit);


    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getSportDirectCouponList")
    Observable<BaseResponseBean<List<Coupon>>> getSportTypeCouponList(@Field("cityId") int cityId,
                                                                      @Field("couponRegionType") String couponRegionType,
                                                                      @Field("page") int page,
                                                                      @Field("limit") int limit,
                                                                      @Field("sportTypeId") String sport_type_id);



    /**
     * Returns the raw BaseResponseBean, so any payload is left without a Java type. Only the
     * single venueId field is sent.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/releaseCoupon")
    Observable<BaseResponseBean> releaseCoupon(@Field("venueId") String venueId);

    /**
     * Takes the same cityId and couponRegionType pair as getHuiminRule and checkCouponListHasData.
     * The reply is a list of SportType wrapped in BaseResponseBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSportListByCityId")
    Observable<BaseResponseBean<List<SportType>>> getSportListByCityId(@Field("cityId") int cityId,
                                                                       @Field("couponRegionType") String couponRegionType);




    /**
     * Sends the map as a request body instead of form fields. The header declares JSON, the
     * converter configured on the Retrofit instance serializes the HashMap, and a null map makes
     * Retrofit throw IllegalArgumentException before any request.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("https://api.sport.example/sports/getCouponForLua")
    Observable<BaseResponseBean<Coupon>> getCoupon(@Body HashMap<String, Object> params);



    /**
     * The Java parameter venueId is sent as venue_id. current_user_id is dropped when null, while
     * page and limit are primitives and always present. The reply is
     * VenuesDetailExperienceTicketBean, not a BaseResponseBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponCfg/getFreeCouponListVenuePage")
    Observable<VenuesDetailExperienceTicketBean> getFreeCouponListVenuePage(@Field("venue_id") String venueId,
                                                                            @Field("current_user_id") String current_user_id,
                                                                            @Field("page") int page,
                                                                            @Field("limit") int limit);

    /**
     * Coordinates are Strings here, unlike the double coordinates in getHuodongList, so the caller
     * controls their precision. A null venueName leaves the name filter out of the form.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getFreeCouponList")
    Observable<BaseResponseBean<List<VenuesCoupon>>> getFreeCouponList(@Field("cityId") int cityId,
                                                                        @Field("couponRegionType") String couponRegionType,
                                                                        @Field("page") int page,
                                                                        @Field("limit") int limit,
                                                                        @Field("longitude") String longitude,
                                                                        @Field("latitude") String latitude,
                                                                       @Field("venueName") String venueName);

    /**
     * Sends the same seven fields in the same order as getFreeCouponList, to a different endpoint;
     * both parse into lists of VenuesCoupon wrapped in BaseResponseBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getVenueDirectCouponList")
    Observable<BaseResponseBean<List<VenuesCoupon>>> getVenuesCouponList(@Field("cityId") int cityId,
                                                                       @Field("couponRegionType") String couponRegionType,
                                                                       @Field("page") int page,
                                                                       @Field("limit") int limit,
                                                                       @Field("longitude") String longitude,
                                                                       @Field("latitude") String latitude,
                                                                         @Field("venueName") String venueName);
    /*
    * 搜索界面惠民卡列表
    * */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getSearchCouponList")
    Observable<BaseResponseBean<List<VenuesCoupon>>> getSearchCouponList(@Field("cityId") int cityId,
                                                                         @Field("page") int page,
                                                                         @Field("limit") int limit,
                                                                         @Field("longitude") String longitude,
                                                                         @Field("latitude") String latitude,
                                                                         @Field("couponType") String couponType,
                                                                         @Field("venueName") String venueName);



    /**
     * Sends phone_number, v_code and platform_id as form fields. The reply is LoginResponseBean,
     * the same type returned by checkMemberPhone, getUserInfo and getMatchInfoByPhone.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/loginSptUserByVcode")
    Observable<LoginResponseBean> loginByCode(@Field("phone_number") String phone_number, @Field("v_code") String v_code,
                                              @Field("platform_id") String platform_id
    );

    /**
     * Sends only the phone number and still parses the reply as LoginResponseBean, so the caller
     * reads the result from the same fields as the login calls.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/verificationPhone")
    Observable<LoginResponseBean> checkMemberPhone(@Field("phone_number") String phone_number);

    /**
     * Takes only phone_number, the same field name loginByCode uses, and parses the reply as
     * LoginCodeResponseBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/createRandomLVcode")
    Observable<LoginCodeResponseBean> getLoginCode(@Field("phone_number") String phone_number);

    /**
     * Sends only nickname to the user-modify endpoint and parses the reply as
     * CircleParisePostBean, the type also used for post likes and post deletion.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/modifySptAppUser")
    Observable<CircleParisePostBean> getNick(@Field("nickname") String nickname);

    /**
     * The picture travels as base64 text in an ordinary form field, so the form encoding grows it:
     * each '+', '/' and '=' of the base64 text becomes a three-character escape such as %2B.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/modifySptAppUserHeadPic")
    Observable<CommonBean> modifySptAppUserHeadPic(@Field("base64Data") String base64Data);

    /**
     * sex is a String, so the caller chooses the code the server expects; nothing is checked here.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/modifySptAppUserSex")
    Observable<CommonBean> modifySptAppUserSex(@Field("sex") String sex);

    /**
     * Three form fields. The reply's payload is typed only as Object, so the caller must inspect
     * or convert it itself.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/wxOpenIdCfg/getAlipayAccessToken")
    Observable<BaseResponseBean<Object>> getAliUserInfo(@Field("auth_code") String authCode,@Field("ali_user_id") String aliUserId,
                                                                @Field("hk_user_id") String hkUserId);

    /**
     * No parameters, so the POST body is empty. The result wraps AliAuthInfo in BaseResponseBean.
     */
    @POST("https://api.sport.example/sports/wxOpenIdCfg/authInfo")
    Observable<BaseResponseBean<AliAuthInfo>> getAuthInfo();



    /**
     * userId is camelCase. A null userId is dropped, which leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/wxOpenIdCfg/getAuthState")
    Observable<BaseResponseBean<AuthStateBean>> getAuthState(@Field("userId") String userId);

    /*
    * 使用免费优惠券
    * */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponCfg/verifyFreeCoupon")
    Observable<VerifyFreeCouponBean> getverifyFreeCoupon(@Field("token") String token,
                                                         @Field("receive_id") String receive_id);

    /**
     * 根据token拉取用户信息
     *
     * @param token 用户标识
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getPlayerInfoByUserId")
    Observable<LoginResponseBean> getUserInfo(@Field("token") String token);

    /**
     * Four identifying fields for one match. The reply is parsed as LoginResponseBean, the same
     * type as the login calls.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getMatchInfoByPhone")
    Observable<LoginResponseBean> getMatchInfoByPhone(@Field("match_id") String match_id,
                                                      @Field("phone_number") String phone_number,
                                                      @Field("name") String name,
                                                      @Field("sex") String sex);

    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/insertSptOrder4BuyTickets")
    Observable<OrderInfo> generateEnterOrderNo(@FieldMap HashMap<String, Object> params);

    /**
     * All payment parameters come from the map, so the caller decides the field names. The same
     * WxAndAliPayInfoBean result type comes back from payMarathonOrder.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/wechatAndAliPay/allinPay")
    Observable<BaseResponseBean<WxAndAliPayInfoBean>> wechatAndAliAppPay(@FieldMap HashMap<String, Object> params);

    /**
     * Map-driven like getVenueOrderConfirm and canUseCouponList, and returns the same
     * RecommendCouponBean. This one declares HashMap; the venue variant accepts any Map.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getGroupOrderConfirm")
    Observable<BaseResponseBean<RecommendCouponBean>> getGroupOrderConfirm(@FieldMap HashMap<String, Object> params);

    /**
     * Accepts any Map, so a sorted or read-only map works as well as a HashMap. Fields go out in
     * the map's iteration order; values are turned into text with toString and null entries are
     * rejected.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getVenueOrderConfirm")
    Observable<BaseResponseBean<RecommendCouponBean>> getVenueOrderConfirm(@FieldMap Map<String, Object> params);

    /**
     * Only the phone field is sent, and the payload is untyped Object. getAccountLoggot takes the
     * same phone field together with a code field.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/getCancelCode")
    Observable<BaseResponseBean<Object>> getVCode(@Field("phone") String phone);

    /**
     * Same cityId and couponRegionType pair as getHuiminRule. The reply wraps CheckCouponResult.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/checkCouponListHasData")
    Observable<BaseResponseBean<CheckCouponResult>> checkCouponListHasData(@Field("cityId") int cityId,
                                                                           @Field("couponRegionType") String couponRegionType);

    /*
   * 优惠券详情
   * */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getCouponDetail")
    Observable<BaseResponseBean<CouponCenterDetail>> getCouponDetail(@Field("couponId") String couponId);

    /**
     * Map-driven request whose reply wraps a PatchBean. No file is transferred by this call
     * itself; only the parsed PatchBean comes back.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/downLoadPatch")
    Observable<BaseResponseBean<PatchBean>> downLoadPatch(@FieldMap HashMap<String, Object> params);

    /**
     * One couponId field; the result wraps CouponVenueResult.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getCouponVenue")
    Observable<BaseResponseBean<CouponVenueResult>> getCouponVenue(@Field("couponId") String couponId);

    /**
     * Single venueId field. The reply is a list of Coupon, like getCommonCoupon and getFreeCoupon,
     * but from another endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/getDirectCouponList")
    Observable<BaseResponseBean<List<Coupon>>> getVenuesSportTypeCoupon(@Field("venueId")String venueId);

    /**
     * Map-based twin of geetestApi1: both post to the same first-step endpoint and parse
     * GeetestResult. They differ only in how the fields are supplied.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/thirdPartyCooperationCfg/initGeeTest")
    Observable<BaseResponseBean<GeetestResult>> getGeetestInfoFirst(@FieldMap HashMap<String,Object> params);

    /**
     * Map-based twin of geetestApi2 on the same second-step endpoint. Here the reply is the raw
     * BaseResponseBean rather than one typed with String.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/thirdPartyCooperationCfg/secondGeeTest")
    Observable<BaseResponseBean> getGeetestInfoSecond(@FieldMap HashMap<String,Object> params);

    /**
     * Sends clientType and ipAddress as explicit fields to the same endpoint as
     * getGeetestInfoFirst.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/thirdPartyCooperationCfg/initGeeTest")
    Observable<BaseResponseBean<GeetestResult>> geetestApi1(@Field("clientType") String clientType,
                                                            @Field("ipAddress") String ipAddress);

    /**
     * Six fields. challenge, validate and seccode are passed through untouched, and any null one
     * is left out of the form, so the endpoint receives it as absent rather than empty.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/thirdPartyCooperationCfg/secondGeeTest")
    Observable<BaseResponseBean<String>> geetestApi2(@Field("clientType") String clientType,
                                                     @Field("ipAddress") String ipAddress,
                                                     @Field("challenge") String challenge,
                                                     @Field("validate") String validate,
                                                     @Field("seccode") String seccode,
                                                     @Field("phone") String phone);

    /**
     * Sends name and idCard with a lower-case i. getIDRealCheck spells its field iDCard and
     * getFaceCheckResult spells it IDCard; form field names are case-sensitive, so each must stay
     * as written.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/checkReal")
    Observable<BaseResponseBean<FaceCheckResult>> checkReal(@Field("name") String name, @Field("idCard") String idCard);


    /*
  * 领取优惠劵接口
  * */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponCfg/receiveSptFreeCoupon")
    Observable<ResultBean> getLingquanResult(@Field("coupon_id") int coupon_id);

    /*
    * 查询优惠券是否生效是否在有效期
    * */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponCfg/verifyMethod")
    Observable<BaseResponseBean<VerifyResult>> verifyMethod(@Field("couponId") String couponId);


    /**
     * Sends phone and code; the reply payload is parsed as VCodeBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/accountLoggot")
    Observable<BaseResponseBean<VCodeBean>> getAccountLoggot(@Field("phone") String phone, @Field("code") String code);
    /**
     * 身份证识别
     *
     * @param idCard 身份证号
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/thirdPartyCooperationCfg/getIDRealCheck")
    Observable<BaseResponseBean<IdCardCheckResult>> getIDRealCheck(@Field("iDCard") String idCard);


    /**
     * confidence is a String, so any numeric score is formatted by the caller before sending. The
     * IDCard field name uses capitals, unlike checkReal.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/commitFaceCheckResult")
    Observable<BaseResponseBean<FaceCheckResult>> getFaceCheckResult(@Field("confidence") String confidence,
                                                                     @Field("IDCard") String IDCard,
                                                                     @Field("name") String name);

    /**
     * Map-driven; the reply wraps UserFrozenBean, and null map entries throw before sending.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/userFrozen")
    Observable<BaseResponseBean<UserFrozenBean>> getUserIsFrozen(@FieldMap HashMap<String, Object> params);
    /*
* 优惠券详情
* */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponReceiveCfg/getSptFreeCouponReceiveDetail")
    Observable<CouponDetail> getSptFreeCouponReceiveDetail(@Field("coupon_id") String coupon_id,
                                                           @Field("receive_id") String receive_id);

    /**
     * 赛事赛项
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getSptMatchItemListByCategory")
    Observable<MatchItemBean> getMatchItemById(@Field("match_id") String match_id,
                                               @Field("match_category_item_id") String match_category_item_id,
                                               @Field("match_category_sec_item_id") String match_category_sec_item_id,
                                               @Field("page") int page,
                                               @Field("limit") int limit);


    /**
     * 赛事订单详情
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getMatchJoinOrderDetl")
    Observable<MatchOrderDetail> getMatchOrderDetail(@Field("order_no") String order_no,
                                                     @Field("token") String token);

    /**
     * 赛事赛项我的报名
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getMyJoinItemList")
    Observable<MyMatchItemBean> getMyMatchItemById(@Field("match_id") String match_id,
                                                   @Field("match_category_item_id") String match_category_item_id,
                                                   @Field("match_category_sec_item_id") String match_category_sec_item_id,
                                                   @Field("page") int page,
                                                   @Field("limit") int limit);

    /**
     * Three ids sent as form fields, with the token in the body; returns MySignSingleDetailBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getMyMatchSingleDetl")
    Observable<MySignSingleDetailBean> getMyMatchSignSinglegDetl(@Field("token") String token,
                                                                 @Field("match_id") String match_id,
                                                                 @Field("match_item_id") String match_item_id);

    /**
     * Same endpoint and the same four field names as getTeamPersonInfo, only in another parameter
     * order, which changes the order of the fields in the form body. The reply is parsed into
     * MySignSingleJoinInfoBean instead of TeamPersonInfoBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getPlayerJoinInfo")
    Observable<MySignSingleJoinInfoBean> getMyMatchSignSingleJoinInfo(@Field("token") String token,
                                                                      @Field("match_id") String match_id,
                                                                      @Field("user_id") String user_id, @Field("match_item_id") String match_item_id);

    /**
     * isPaged is a String flag sent as given, next to page and limit, which are primitives and
     * therefore always present.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getMatchItemList")
    Observable<MatchManageItemBean> getMatchItemList(@Field("token") String token,
                                                     @Field("match_id") String match_id,
                                                     @Field("isPaged") String isPaged,
                                                     @Field("page") int page,
                                                     @Field("limit") int limit);

    /**
     * Sends token, match_id and match_item_id; returns MySignTeamMemberInfoBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getMoreThanOnePersonNotFirstJoinData")
    Observable<MySignTeamMemberInfoBean> getMySignTeamMemberJoinInfo(@Field("token") String token,
                                                                     @Field("match_id") String match_id,
                                                                     @Field("match_item_id") String match_item_id);

    /**
     * Two ids; the reply is parsed as SportTypeMilestoneBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getSptMatchMilepost")
    Observable<SportTypeMilestoneBean> getSaishiSportType(@Field("match_id") String match_id,
                                                          @Field("match_item_id") String match_item_id);

    /**
     * Paged ranking for one match item. It shares its four fields with getAgainstRankingList,
     * getGroupRankingList and getMilePointNormalList, each on its own endpoint with its own result
     * type.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getOtherRankingList")
    Observable<MatchRankingOtherListBean> getOtherRankingList(@Field("match_id") String match_id,
                                                              @Field("match_item_id") String match_item_id,
                                                              @Field("page") int page,
                                                              @Field("limit") int limit);

    /**
     * Same four fields as getOtherRankingList on a different endpoint, parsed as
     * MatchRankingAgainstListBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getAgainstRankingList")
    Observable<MatchRankingAgainstListBean> getAgainstRankingList(@Field("match_id") String match_id,
                                                                  @Field("match_item_id") String match_item_id,
                                                                  @Field("page") int page,
                                                                  @Field("limit") int limit);

    /**
     * 比赛详情
     *
     * @param match_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getSptMatchDetailCategory")
    Observable<MatchDetailInfoBean> getMatchDetailInfo(@Field("match_id") String match_id);

    /**
     * Sends match_id and classify_id. getSptMatchSecondCategory takes the same two fields and
     * returns the same MatchCategoryBean type from another endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getSptMatchSecondCategoryHasItem")
    Observable<MatchCategoryBean> getSptMatchSecondCategoryHasItem(@Field("match_id") String match_id,
                                                                   @Field("classify_id") String classify_id);

    /**
     * Map-driven join request. Values are converted with toString and not expanded, so a list
     * value would go out as its bracketed form, for example [1, 2], not as separate fields.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/matchJoinForMultiItem")
    Observable<CommonBean> matchJoinForMultiItem(@FieldMap HashMap<String, Object> params);

    /**
     * Sends name, phone_number and sex. updateUsualContact takes these plus user_id and the two
     * card fields.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/addUsualContact")
    Observable<CommonBean> addUsualContact(@Field("name") String name,
                                           @Field("phone_number") String phone_number,
                                           @Field("sex") String sex);

    /**
     * Six form fields, with the contact chosen by user_id. A null card_type or card_number is left
     * out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/updateUsualContact")
    Observable<CommonBean> updateUsualContact(
            @Field("name") String name,
            @Field("user_id") String user_id,
            @Field("sex") String sex,
            @Field("phone_number") String phone_number,
            @Field("card_type") String card_type,
            @Field("card_number") String card_number);

    /**
     * Sends only page, limit and team_id, and returns a CommonContactBean page, the same type as
     * getUsualContact.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/addMemberByUsualContact")
    Observable<CommonContactBean> addMemberByUsualContact(@Field("page") int page,
                                                          @Field("limit") int limit,
                                                          @Field("team_id") String team_id);

    /**
     * user_ids is one String, so several ids must be joined by the caller before sending.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/insertPersonByContact")
    Observable<CommonBean> insertPersonByContact(@Field("team_id") String team_id,
                                                 @Field("user_ids") String user_ids);

    /**
     * Six identifying fields; any null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/cancelPersonJoin")
    Observable<CommonBean> cancelPersonJoin(@Field("token") String token,
                                            @Field("match_id") String match_id,
                                            @Field("match_item_id") String match_item_id,
                                            @Field("team_id") String team_id,
                                            @Field("join_id") String join_id,
                                            @Field("user_id") String user_id);

    /**
     * url is form-encoded like any value, so ':' and '/' are sent as %3A and %2F. The reply is
     * parsed as ShareBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/generateQRcode")
    Observable<ShareBean> generateQRcode(@Field("team_id") String team_id,
                                         @Field("url") String url);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/createTeam")
    Observable<TeamDetailBean> createTeam(@Query("token") String token,
                                          @Query("caller_type") String caller_type,
                                          @Body RequestBody team_info);

    /**
     * 编辑团队信息
     *
     * @param token
     * @param caller_type
     * @param team_info
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/editTeam")
    Observable<TeamDetailBean> editTeam(@Query("token") String token,
                                        @Query("caller_type") String caller_type,
                                        @Body RequestBody team_info);

    /**
     * Sends user_id and join_id; returns CommonBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/deleteMatchJoinMember")
    Observable<CommonBean> deleteMatchJoinMember(@Field("user_id") String user_id,
                                                 @Field("join_id") String join_id);

    /**
     * Three ids; the reply is parsed as MatchSignStateBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/vertifyMatchSignState")
    Observable<MatchSignStateBean> vertifyMatchSignState(@Field("match_id") String match_id,
                                                         @Field("user_id") String user_id,
                                                         @Field("match_item_id") String match_item_id);

    /**
     * Same endpoint and fields as getSignTeamList, and both parse MyTeamListBean, so the two
     * methods send identical requests.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getTeamList4Matchjoin")
    Observable<MyTeamListBean> getTeamList4Matchjoin(@Field("match_id") String match_id, @Field("page") int page, @Field("limit") int limit);

    /**
     * Identical request and result type to getTeamList4Matchjoin; match_id is a String, while page
     * and limit are always sent.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getTeamList4Matchjoin")
    Observable<MyTeamListBean> getSignTeamList(@Field("match_id") String match_id, @Field("page") int page, @Field("limit") int limit);

    /**
     * Sends token, user_id, match_id and match_item_id. getMyMatchSignSingleJoinInfo calls the
     * same endpoint but parses another result type.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getPlayerJoinInfo")
    Observable<TeamPersonInfoBean> getTeamPersonInfo(@Field("token") String token,
                                                     @Field("user_id") String user_id,
                                                     @Field("match_id") String match_id,
                                                     @Field("match_item_id") String match_item_id);

    /**
     * Seven fields including paging. TeamPersonListBean is also the result of checkSelectUsers,
     * getSportManList and multipeProjectSubmission.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getMyMatchJoinMember")
    Observable<TeamPersonListBean> getTeamPersonList(@Field("token") String token,
                                                     @Field("match_id") String match_id,
                                                     @Field("match_item_id") String match_item_id,
                                                     @Field("team_id") String team_id,
                                                     @Field("join_id") String join_id,
                                                     @Field("page") int page,
                                                     @Field("limit") int limit);


    /**
     * Map-driven; each key becomes a form field name exactly as written, and null keys or values
     * throw.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/editPersonInfo")
    Observable<CommonBean> editMembers(@FieldMap HashMap<String, Object> params);

    /**
     * 查询队伍信息
     *
     * @param team_id 队伍ID号
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/getTeamDetail")
    Observable<TeamDetailBean> getTeamDetail(@Field("team_id") int team_id);

    /**
     * Four fields. Unlike cancelPersonJoin, there is no team_id or user_id, so the whole join is
     * named by join_id together with the match ids.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/cancelTeamJoin")
    Observable<CommonBean> cancelTeamJoin(
            @Field("token") String token,
            @Field("join_id") String join_id,
            @Field("match_id") String match_id,
            @Field("match_item_id") String match_item_id);

    /**
     * 解散队伍
     *
     * @param team_id 队伍ID号
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/breakTeam")
    Observable<CommentBean> breakTeam(@Field("team_id") String team_id);

    /**
     * Map-driven check whose reply is TeamPersonListBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/checkSelectedPerson")
    Observable<TeamPersonListBean> checkSelectUsers(@FieldMap HashMap<String, Object> params);

    /**
     * Map-driven; same TeamPersonListBean result type as checkSelectUsers, from another endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/getTeamMemberByMatchItem")
    Observable<TeamPersonListBean> getSportManList(@FieldMap HashMap<String, Object> params);

    /**
     * The map is typed HashMap<String, Integer>, so every value is a number written as text, for
     * example 20 is sent as 20, and a null Integer throws. Same endpoint as getTeamMember.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/getTeamMember")
    Observable<MyTeamListBean> getTeamMembers(@FieldMap HashMap<String, Integer> params);

    /**
     * Same endpoint as getTeamMembers, with page and limit as explicit ints, but the reply is
     * parsed as CommonBean instead of MyTeamListBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/getTeamMember")
    Observable<CommonBean> getTeamMember(@Field("page") int page, @Field("limit") int limit);

    /**
     * Map of String to String: the keys name the form fields, and no key or value may be null.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/deletePerson")
    Observable<CommonBean> deleteMemberById(@FieldMap HashMap<String, String> params);


    /**
     * 我的赛事
     *
     * @param limit
     * @param page
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getMyMatchList")
    Observable<MyMatchListBean> getMyMatchList(@Field("token") String token,
                                               @Field("page") int page,
                                               @Field("limit") int limit);

    /**
     * 赛事管理
     *
     * @param limit
     * @param page
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getMatchManageList")
    Observable<MatchManageBean> getMatchManageList(@Field("token") String token,
                                                   @Field("page") int page,
                                                   @Field("limit") int limit);

    /**
     * team_id is an int here, while most other methods send team_id as a String. The form value
     * looks the same either way, for example 5 is sent as team_id=5.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getJoinMatchItemList")
    Observable<MySignTeamItemListBean> getMySignTeamItemList(@Field("token") String token,
                                                             @Field("match_id") String match_id,
                                                             @Field("team_id") int team_id);

    /**
     * Six fields including player_type and join_id; null ones are left out of the form.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getMyMatchTeamDetl")
    Observable<MySignTeamDetailBean> getMyMatchSignTeamDetl(@Field("token") String token,
                                                            @Field("match_id") String match_id,
                                                            @Field("match_item_id") String match_item_id,
                                                            @Field("team_id") String team_id,
                                                            @Field("player_type") String player_type,
                                                            @Field("join_id") String join_id);

    /**
     * Sends both match_item_id and the plural match_item_ids, the latter as one String that the
     * caller must join.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/getCommitMatchMemberInfo")
    Observable<MatchConfirmBean> getCommitMatchMemberInfo(@Field("match_id") String match_id,
                                                          @Field("match_item_id") String match_item_id,
                                                          @Field("match_item_ids") String match_item_ids);

    /**
     * returnUrl is form-encoded, so its ':', '/', '?' and '&' are escaped in the body. The reply
     * is parsed as InsuranceBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/buyInsurance4MatchJoin")
    Observable<InsuranceBean> buyInsurance4MatchJoin(@Field("match_id") String match_id,
                                                     @Field("join_id") String join_id,
                                                     @Field("returnUrl") String returnUrl);

    /**
     * resultStatus and partnerId are passed through exactly as given.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/insurance/getInsuranceConfirm")
    Observable<BaseResponseBean<InsuranceConfirm>> getInsuranceConfirm(@Field("resultStatus") String resultStatus,
                                                                       @Field("partnerId") String partnerId);

    /**
     * Same three category fields as getMatchItemById but without paging, and parsed into the same
     * MatchItemBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getMatchStatisticsByCategory")
    Observable<MatchItemBean> getMatchStatisticsByCategory(@Field("match_id") String match_id,
                                                           @Field("match_category_item_id") String match_category_item_id,
                                                           @Field("match_category_sec_item_id") String match_category_sec_item_id);

    /**
     * 赛事统计
     *
     * @param match_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getMatchStatistics")
    Observable<MatchManageStatisticsBean> getMatchStatistics(@Field("match_id") String match_id);

    /**
     * Same endpoint as getMatchManageJoinRecordList. This one sends record_name and no token and
     * parses MatchManageRecordBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getMatchJoinRecordList")
    Observable<MatchManageRecordBean> getMatchJoinRecordList(@Field("match_id") String match_id,
                                                             @Field("match_item_id") String match_item_id,
                                                             @Field("record_name") String record_name,
                                                             @Field("join_state") String join_state,
                                                             @Field("page") int page,
                                                             @Field("limit") int limit);

    /**
     * Sends match_id with paging only; the result type matches getMatchJoinRecordList.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getMatchJoinValidationRecordList")
    Observable<MatchManageRecordBean> getMatchJoinValidationRecordList(@Field("match_id") String match_id,
                                                                       @Field("page") int page,
                                                                       @Field("limit") int limit);

    /**
     * Shares the endpoint with getMatchJoinRecordList but sends a token instead of record_name and
     * parses MatchManageJoinRecordBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getMatchJoinRecordList")
    Observable<MatchManageJoinRecordBean> getMatchManageJoinRecordList(@Field("token") String token,
                                                                       @Field("match_id") String match_id,
                                                                       @Field("match_item_id") String match_item_id,
                                                                       @Field("join_state") String join_state,
                                                                       @Field("page") int page,
                                                                       @Field("limit") int limit);

    /**
     * Sends join_id then token. getGroupMemberListForVerify has the same fields and result type on
     * another endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getGroupMemberList")
    Observable<MatchManageGroupMember> getGroupMemberList(@Field("join_id") String join_id,
                                                          @Field("token") String token);

    /**
     * Same two fields and MatchManageGroupMember result as getGroupMemberList.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getGroupMemberListForVerify")
    Observable<MatchManageGroupMember> getGroupMemberListForVerify(@Field("join_id") String join_id,
                                                                   @Field("token") String token);


    /**
     * Five fields; the parameter order starts with match_item_id, so the form body lists it first.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getMatchManagerPlayerJoinInfo")
    Observable<MatchManageSingleDetailBean> getMatchManagerPlayerJoinInfo(@Field("match_item_id") String match_item_id,
                                                                          @Field("match_id") String match_id,
                                                                          @Field("user_id") String user_id,
                                                                          @Field("join_id") String join_id,
                                                                          @Field("token") String token);

    /**
     * record_id names the record to verify. All four fields are Strings, and null ones are
     * omitted.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/verificationMatchJoin")
    Observable<CommonBean> verificationMatchJoin(@Field("match_id") String match_id,
                                                 @Field("match_item_id") String match_item_id,
                                                 @Field("record_id") String record_id,
                                                 @Field("token") String token);

    /**
     * Paged; same four fields as getOtherRankingList, parsed as GroupScoreboardListBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getGroupRankingList")
    Observable<GroupScoreboardListBean> getGroupRankingList(@Field("match_id") String match_id,
                                                            @Field("match_item_id") String match_item_id,
                                                            @Field("page") int page,
                                                            @Field("limit") int limit);

    /**
     * Not paged: only match_id and match_item_id are sent.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getKnockoutRankingList")
    Observable<KnockoutScoreboardListBean> getKnockoutRankingList(@Field("match_id") String match_id,
                                                                  @Field("match_item_id") String match_item_id);

    /**
     * Paged list by milepost without a point id; compare getMilePointList.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getNormalByMilepost")
    Observable<MilePointNormalListBean> getMilePointNormalList(@Field("match_id") String match_id,
                                                               @Field("match_item_id") String match_item_id,
                                                               @Field("page") int page,
                                                               @Field("limit") int limit);

    /**
     * Adds match_point_id to the ids and paging fields used by getMilePointNormalList.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getAgainstByMilepost")
    Observable<MilePointListBean> getMilePointList(@Field("match_id") String match_id,
                                                   @Field("match_item_id") String match_item_id,
                                                   @Field("match_point_id") String match_point_id, @Field("page") int page,
                                                   @Field("limit") int limit);

    /**
     * match_search_name filters by name; a null value omits the filter field.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getNormalRankingList")
    Observable<MatchRankingNormalListBean> getNormalRankingList(@Field("match_id") String match_id,
                                                                @Field("match_item_id") String match_item_id,
                                                                @Field("match_search_name") String match_search_name,
                                                                @Field("page") int page,
                                                                @Field("limit") int limit);

    /**
     * Same endpoint and fields as getMarathonRanking; this one parses
     * MatchRankingMarathonListBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getAPPMarathonRankingList")
    Observable<MatchRankingMarathonListBean> getMarathonRankingList(@Field("match_id") String match_id,
                                                                    @Field("match_item_id") String match_item_id,
                                                                    @Field("match_search_name") String match_search_name,
                                                                    @Field("page") int page,
                                                                    @Field("limit") int limit);

    /**
     * Same request as getMarathonRankingList, but the reply is parsed as MatchRankingHtmlBean, so
     * one server response has to fit both types.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getAPPMarathonRankingList")
    Observable<MatchRankingHtmlBean> getMarathonRanking(@Field("match_id") String match_id,
                                                        @Field("match_item_id") String match_item_id,
                                                        @Field("match_search_name") String match_search_name,
                                                        @Field("page") int page,
                                                        @Field("limit") int limit);

    /**
     * Sends match_id and classify_id; see getSptMatchSecondCategoryHasItem for the same pair on
     * another endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getSptMatchSecondCategory")
    Observable<MatchCategoryBean> getSptMatchSecondCategory(@Field("match_id") String match_id,
                                                            @Field("classify_id") String classify_id);

    /**
     * match_id only; the reply is parsed as MatchCategoryBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getSptMatchCategoryHasItem")
    Observable<MatchCategoryBean> getSptMatchCategoryHasItem(@Field("match_id") String match_id);
    /**
     * match_id only; it differs from getSptMatchCategoryHasItem only in endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getSptMatchCategory")
    Observable<MatchCategoryBean> getSptMatchCategory(@Field("match_id") String match_id);
    /**
     * 发帖子
     *
     * @param token           用户标识
     * @param post_card_photo         图片
     * @param post_title         标题
     * @param post_content         描述
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptPostCfg/insertSptPost")
    Observable<UploadMessageBean> upLoadCirclePhoto(@Field("token") String token,
                                                    @Field("post_title") String post_title,
                                                    @Field("post_content") String post_content,
                                                    @Field("base64Data") String post_card_photo);

    /**
     * Paged replies for one post. post_id is an int here, as in the other post methods.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptPostReplyCfg/getSptPostReplyList")
    Observable<CircleDetailPinglunDetailBean> getPostLists(@Field("page") int page,
                                                           @Field("limit") int limit,
                                                           @Field("post_id") int post_id);

    /**
     * Sends token and an int post_id; getCancelParisePost takes the same pair.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptPostCfg/praisePost")
    Observable<CircleParisePostBean> getParisePost(@Field("token") String token,
                                                   @Field("post_id") int post_id);

    /**
     * Same fields and CircleParisePostBean result as getParisePost, on another endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptPostCfg/cancelPraisePost")
    Observable<CircleParisePostBean> getCancelParisePost(@Field("token") String token, @Field("post_id") int post_id);

    /**
     * The reply is declared as a plain String, not a bean. cite_reply_id is a primitive int, so it
     * is always sent and the caller must supply a value even when no reply is cited.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptPostReplyCfg/insertSptPostReply")
    Observable<String> getReplyPost(@Field("post_id") int post_id,
                                    @Field("token") String token,
                                    @Field("reply_content") String reply_content,
                                    @Field("cite_reply_id") int cite_reply_id);

    /**
     * Sends current_user_id and an int post_id; the reply is CircleDetailBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptPostCfg/getSptPostDetl")
    Observable<CircleDetailBean> getCircleDetailLists(@Field("current_user_id") String current_user_id,
                                                      @Field("post_id") int post_id);

    /**
     * 删除自己的帖子
     *
     * @param post_id         帖子id
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptPostCfg/delSptPost")
    Observable<CircleParisePostBean> getDeleteMinePost(@Field("post_id") int post_id);

    /**
     * 点赞的用户列表
     */
    @POST("https://api.sport.example/sports/sptPostCfg/getPraiseUserList")
    Observable<String> getPraiseUserList(@Query("post_id")int post_id,@Query("page")int page,@Query("limit")int limit);

    /**
     * 我的帖子
     *
     * @param token     用户标识
     * @param current_user_id     当前用户
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptPostCfg/getMySptPostList")
    Observable<MinePostBean> getMinePostList(@Field("token") String token,
                                             @Field("current_user_id") String current_user_id,
                                             @Field("page") int page,
                                             @Field("limit") int limit);

    /**
     * Paged post list; current_user_id is dropped when null.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptPostCfg/getSptPostList")
    Observable<CircleBean> getCircleLists(@Field("page") int page,
                                          @Field("limit") int limit,
                                          @Field("current_user_id") String current_user_id);

    /**
     * Declared to return String, so the caller parses the body itself. Same endpoint as
     * getSportTypeList and getSptSportTypeList.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSptSportTypeList")
    Observable<String> getCategoryList(@Field("current_user_id") String current_user_id,
                                       @Field("page") int page);

    /**
     * Sends advert_code plus a camelCase platformId.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAdvertCfg/getSptAdvertListByCode")
    Observable<HomeBanner> getSptAdvertListByCode(@Field("advert_code") String advert_code,
                                                  @Field("platformId") String platformId);

    /**
     * No parameters, so the POST has an empty body.
     */
    @POST("https://api.sport.example/sports/sysRecommendCfg/getRecommendRange")
    Observable<RecommendBean> getSptRecommendRange();
    /**
     * 获取马拉松比赛列表
     * */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonMatch/getMarathonMatchList")
    Observable<BaseResponseBean<List<Marathon>>> getMarathonList(@Field("page") String page,@Field("limit") String limit);
    /**
     * Same endpoint and five fields as getSaishiList; this one parses MatchRecommendBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getMatchList")
    Observable<MatchRecommendBean> getRecommendMatchList(@Field("match_type") String match_type,
                                                         @Field("page") int page,
                                                         @Field("limit") int limit,
                                                         @Field("platformId") String platformId,
                                                         @Field("belongArea") String belongArea);
    /**
     * 赛事列表
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getMatchList")
    Observable<MatchListBean> getSaishiList(@Field("match_type") String match_type,
                                            @Field("page") int page,
                                            @Field("limit") int limit,
                                            @Field("platformId") String platformId,
                                            @Field("belongArea") String belongArea);

    /**
     * Same request as getSptVotingList, parsed as VoteRecommendBean instead of VoteBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVotingCfg/getSptVotingList")
    Observable<VoteRecommendBean> getRecommendVotingList(@Field("page") int page,
                                                         @Field("limit") int limit,
                                                         @Field("platformId") String platformId,
                                                         @Field("belongArea") String belongArea);

    /**
     * Paged voting list with platformId and belongArea; same request as getRecommendVotingList.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVotingCfg/getSptVotingList")
    Observable<VoteBean> getSptVotingList(@Field("page") int page,
                                          @Field("limit") int limit,
                                          @Field("platformId") String platformId,
                                          @Field("belongArea") String belongArea);

    /**
     * One voting_id field; the reply is TouPiaoHuodongDetailBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVotingCfg/getSptVotingDetl")
    Observable<TouPiaoHuodongDetailBean> getHuodongTouPiaoDetail(@Field("voting_id") String voting_id);

    /**
     * Sends voting_id with voting_item_id; returns TouPiaoItemDetailBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVotingCfg/getSptVotingItemDetl")
    Observable<TouPiaoItemDetailBean> getTouPiaoItemDetail(@Field("voting_id") String voting_id,
                                                           @Field("voting_item_id") String voting_item_id);

    /**
     * Paged items of one vote. voting_search and voting_item_type are optional in effect, since
     * null values are omitted.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVotingCfg/getSptVotingItemList")
    Observable<TouPiaoItemListBean> getTouPiaoItemList(@Field("voting_id") String voting_id,
                                                       @Field("page") int page,
                                                       @Field("limit") int limit,
                                                       @Field("voting_search") String voting_search,
                                                       @Field("voting_item_type") String voting_item_type);

    /**
     * Paged list keyed by the token in the body.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVotingCfg/getMySptVotingList")
    Observable<TouPiaoListBean> getTouPiaoList(@Field("page") int page,
                                               @Field("limit") int limit,
                                               @Field("token") String token);

    /**
     * Sends voting_item_id and token; the reply is a generic ResultBean, also used by
     * getLingquanResult.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVotingCfg/doVotingItem")
    Observable<ResultBean> getTouPiaoResult(@Field("voting_item_id") String voting_item_id,
                                            @Field("token") String token);

    /**
     * voting_id only; returns TouPiaoShuomingBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVotingCfg/getSptVotingDesc")
    Observable<TouPiaoShuomingBean> getTouPiaoShuoming(@Field("voting_id") String voting_id);

    /**
     * Returns the nested VenuesTypeBean.CategorydataBean, like getSportsCategory and
     * getSportTypeList.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponCfg/getSportType4CouponForManager")
    Observable<VenuesTypeBean.CategorydataBean> getSportType4CouponForManager(@Field("sport_flag") String sport_flag, @Field("current_user_id") String current_user_id);

    /**
     * No parameters, so the POST body is empty.
     */
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSportsCategory")
    Observable<VenuesTypeBean.CategorydataBean> getSportsCategory();

    /**
     * Empty POST to the endpoint that getCategoryList and getSptSportTypeList call with fields,
     * here parsed as CategorydataBean.
     */
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSptSportTypeList")
    Observable<VenuesTypeBean.CategorydataBean> getSportTypeList();

    /**
     * The Java names differ from the wire: types goes out as date_type, and date goes out as
     * date_count, an int.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getMyVerifyInfo")
    Observable<CheckRecordBean> getMyVerifyInfo(@Field("date_type") String types,
                                                       @Field("date_count") int date,
                                                       @Field("page") int page,
                                                       @Field("limit") int limit);



    /**
     * Map-driven single-item join; the reply is MatchPreCommitBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/matchJoinForSingleItem")
    Observable<MatchPreCommitBean> matchJoinForSingleItem(@FieldMap HashMap<String, Object> params);

    /**
     * Map-driven join for several items; returns TeamPersonListBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/matchJoinMultiItem")
    Observable<TeamPersonListBean> multipeProjectSubmission(@FieldMap HashMap<String, Object> params);

    /**
     * Map-driven; parsed as LoginResponseBean, like the login calls.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/matchJoin")
    Observable<LoginResponseBean> singleProjectSubmission(@FieldMap HashMap<String, Object> params);

    /**
     * Returns MatchDetailInfoBean, the same type as getMatchDetailInfo, from another endpoint that
     * also takes current_user_id.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getSptMatchDetl")
    Observable<MatchDetailInfoBean> getSaishiXiangqingInfo(@Field("current_user_id") String current_user_id,
                                                           @Field("match_id") String match_id);

    /**
     * GET with no parameters; same URL as getMatchSportsList, parsed as MatchTitleBean.
     */
    @GET("https://api.sport.example/sports/sptAppMatchCfg/getMatchSportList")
    Observable<MatchTitleBean> getSaishiTitleList();

    /**
     * Same GET as getSaishiTitleList, parsed as MatchSportsList.
     */
    @GET("https://api.sport.example/sports/sptAppMatchCfg/getMatchSportList")
    Observable<MatchSportsList> getMatchSportsList();

    /**
     * Latitude and longitude are doubles written with String.valueOf, so 30.5 becomes 30.5, but a
     * very small value such as 0.0001 is written as 1.0E-4.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getMapSptOneVenueDetail")
    Observable<MapVenuesDetail> getMapSptOneVenueDetail(@Field("venue_id") String venue_id, @Field("latitude") double latitude, @Field("longitude") double longitude);

    /**
     * 活动详情
     *
     * @param activ_id        活动ID号
     * @param current_user_id 用户id
     * @param longitude       经度
     * @param latitude        纬度
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppActivityCfg/getSptActivityDetl")
    Observable<HuodongDetailBean> getHuodongDetail(@Field("activ_id") String activ_id,
                                                   @Field("current_user_id") String current_user_id,
                                                   @Field("longitude") double longitude,
                                                   @Field("latitude") double latitude);

    /**
     * city_id is a String here; getSportType4Ticket uses the same field on another endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponCfg/getSportType4Coupon")
    Observable<SportTypeBean> getSportType4Coupon(@Field("city_id") String city_id);

    /**
     * activityId in camelCase; the reply wraps LiveDetailBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/liveCfg/getLiveDetail")
    Observable<BaseResponseBean<LiveDetailBean>> getLiveDetail(@Field("activityId") String activityId);

    /**
     * Sends couponId to the sport-type list endpoint and parses a list of
     * VenuesSportType.FirstSportType.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSptSportTypeList")
    Observable<BaseResponseBean<List<VenuesSportType.FirstSportType>>> getSptSportTypeList(@Field("couponId") String couponId);

    /**
     * Sends the same couponId field; parses VenuesSportType.SecondSportType entries.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSptHotSportTypeList")
    Observable<BaseResponseBean<List<VenuesSportType.SecondSportType>>> getSptHotSportTypeList(@Field("couponId") String couponId);

    /**
     * Map-driven live list; null map entries throw before sending.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/liveCfg/getLiveList")
    Observable<BaseResponseBean<List<LiveListBean>>> getLiveListData(@FieldMap HashMap<String, Object> params);

    /**
     * Empty POST; the result is a list of CategoryBean, the same type as getInfoTabListData.
     */
    @POST("https://api.sport.example/sports/liveCfg/getLiveCategoryList")
    Observable<BaseResponseBean<List<CategoryBean>>> getLiveTabListData();

    /**
     * Sends viewId and videoType; raw BaseResponseBean reply.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/liveCfg/uploadViewNum")
    Observable<BaseResponseBean> uploadViewNum(@Field("viewId") String viewId,
                                               @Field("videoType") String videoType);


    /**
     * Paged playback list for one activityId.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/liveCfg/getLiveBackList")
    Observable<BaseResponseBean<List<BackPlayBean>>> getBackPlayList(@Field("activityId") String activityId,
                                                                      @Field("page") int page,
                                                                     @Field("limit") int limit);

    /**
     * Coordinates are Strings while city_id is an int, so the city is always sent.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponCfg/getVenueListBySports4Coupon")
    Observable<CouponVenuesBean> getVenueListBySports4Coupon(@Field("sport_type_id") String sport_type_id,@Field("city_id") int city_id,@Field
            ("longitude")String longitude,@Field("latitude")String latitude,@Field("page") int page,
                                                            @Field("limit") int limit);

    /**
     * Thirteen String fields, including price, capacity and times, all sent as given without
     * checks; null ones are omitted.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppActivityCfg/publishSptActivity")
    Observable<ReleaseActivityBean> releaseActivity(@Field("token") String token,
                                                    @Field("phone_number") String phone_number,
                                                    @Field("activ_name") String activ_name,
                                                    @Field("sport_type_id") String sport_type_id,
                                                    @Field("venue_id") String venue_id,
                                                    @Field("activ_date") String activ_date,
                                                    @Field("begin_time") String begin_time,
                                                    @Field("end_time") String end_time,
                                                    @Field("activ_price") String activ_price,
                                                    @Field("maxnum") String maxnum,
                                                    @Field("join_close_time") String join_close_time,
                                                    @Field("cancel_join_limit") String cancel_join_limit,
                                                    @Field("activ_desc") String activ_desc);

    /**
     * Only activ_id is sent; the reply is HuodongPeopleListBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppActivityCfg/getActivityJoinUserList")
    Observable<HuodongPeopleListBean> getPeopleList(@Field("activ_id") String activ_id);

    /**
     * 参与的活动
     *
     * @param current_user_id 用户id
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppActivityCfg/getMyJoinActivity")
    Observable<MineJoinActivityBean> getMineJoinActivity(@Field("token") String token,
                                                         @Field("longitude") double longitude,
                                                         @Field("latitude") double latitude,
                                                         @Field("page") int page,
                                                         @Field("limit") int limit,
                                                         @Field("current_user_id") String current_user_id);

    /**
     * 发布的活动
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppActivityCfg/getMyPublishActivity")
    Observable<MineJoinActivityBean> getMineReleaseActivity(@Field("token") String token,
                                                            @Field("longitude") double longitude,
                                                            @Field("latitude") double latitude,
                                                            @Field("page") int page,
                                                            @Field("limit") int limit);

    /**
     * 发布的活动取消
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppActivityCfg/cancelSptActivity")
    Observable<CircleParisePostBean> getMineCancelActivity(@Field("token") String token,
                                                           @Field("activ_id") String activ_id);


    /**
     * 取消订单
     *
     * @param token
     * @param order_type
     * @param order_no     订单号
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/cancelOrder")
    Observable<BasicBean> getcancelOrders(@Field("order_type") String order_type,
                                          @Field("token") String token,
                                          @Field("order_no") String order_no);


    /**
     * 活动报名记录列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptSynActivityExactCfg/getSynActivityValidateList")
    Observable<MineRecordSignUpBean> getRecordSignupList(@Field("token") String token,
                                                         @Field("page") int page,
                                                         @Field("limit") int limit,
                                                         @Field("syn_activity_id") String syn_activity_id);

    /**
     * 商家验证
     *
     * @param join_id
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptSynActivityExactCfg/appValidateforBusiness")
    Observable<CommonBean> appValidateforBusiness(@Field("token") String token,
                                                  @Field("join_id") String join_id);

    /**
     * 报名管理
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/SptAppSynActivityCfg/getMyJoinActivityList")
    Observable<MineSignUpManagerBean> getMineSignUp(@Field("page") int page, @Field("limit") int limit);

    /**
     * Paged list; page and limit are always sent.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/SptAppSynActivityCfg/getSynActivityList")
    Observable<JoinActivitiesListBean> getSynActivityList(@Field("page") int page, @Field("limit") int limit);

    /**
     * Same MineSignUpManagerBean result as getMineSignUp, but with a token field and another
     * endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/SptAppBusiSynActivityCfg/getSptSynActivityList")
    Observable<MineSignUpManagerBean> getSignUpResult(@Field("token") String token, @Field("page") int page, @Field("limit") int limit);


    /**
     * join_state filters the list; a null value drops the filter.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/SptAppBusiSynActivityCfg/getSignupList")
    Observable<MineCountSignUpBean> getCountSignupList(@Field("token") String token,
                                                       @Field("syn_activity_id") String syn_activity_id,
                                                       @Field("join_state") String join_state,
                                                       @Field("page") int page, @Field("limit") int limit);

    /**
     * syn_activity_id only; returns SignUpDetail.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/SptAppSynActivityCfg/getMyActivityJoinInfo")
    Observable<SignUpDetail> getSignUpDetail(@Field("syn_activity_id") String syn_activity_id);


    /**
     * Sends token and join_id; returns MineEventConfirmVerticationBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/SptAppSynActivityCfg/getBusiJoinInfoDetl")
    Observable<MineEventConfirmVerticationBean> getBusiJoinInfoDetl(@Field("token") String token,
                                                                    @Field("join_id") String join_id);


    /**
     * Same endpoint as getHuodongOrderCancelBaoming but without time and token, and parsed as
     * CommonBean instead of BaomingBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/cancleSptSynActivityOrder")
    Observable<CommonBean> cancelSignUp(@Field("syn_activity_id") String syn_activity_id,
                                        @Field("join_id") String join_id,
                                        @Field("order_id") String order_id);


    /**
     * Sends order_no and order_type to the payment refund endpoint; refundOrders calls another
     * endpoint and adds a token.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/wechatAndAliPay/refundAllinPayOrders")
    Observable<CommonBean> refundOrder(@Field("order_no") String order_no, @Field("order_type") String order_type);

    /**
     * Adds token to the same two fields as refundOrder.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/refundSptOrders")
    Observable<CommonBean> refundOrders(@Field("token") String token, @Field("order_no") String order_no,
                                        @Field("order_type") String order_type);


    /**
     * Sends singular and plural forms of both join and item ids; the plural values are single
     * Strings joined by the caller.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/commitMatchJoin")
    Observable<ConfirmCommitBean> commitMatchJoin(@Field("match_id") String match_id,
                                                  @Field("join_id") String join_id,
                                                  @Field("join_ids") String join_ids,
                                                  @Field("match_item_id") String match_item_id,
                                                  @Field("match_item_ids") String match_item_ids);

    /**
     * 联系人管理
     *
     * @param page  第几页
     * @param limit 每页的数量
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/getUsualContact")
    Observable<CommonContactBean> getUsualContact(@Field("page") int page, @Field("limit") int limit);

    /**
     * search is free text, form-encoded; null omits it.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/getMatchUsualContact")
    Observable<CommonContactBean> getMatchUsualContact(@Field("match_id") String match_id,
                                                       @Field("match_item_id") String match_item_id,
                                                       @Field("search") String search);

    /**
     * Adds team_id to the fields of getMatchUsualContact.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/getTeamMemberForJoin")
    Observable<CommonContactBean> getTeamMemberForJoin(@Field("match_id") String match_id,
                                                       @Field("match_item_id") String match_item_id,
                                                       @Field("team_id") String team_id,
                                                       @Field("search") String search);

    /**
     * user_id only; returns CommonBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/delteUsualContact")
    Observable<CommonBean> delteUsualContact(@Field("user_id") String user_id);


    /**
     * 我的组队列表
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/getTeamList")
    Observable<MyTeamListBean> getMyTeamList(@Field("token") String token,
                                             @Field("match_id") String match_id,
                                             @Field("page") int page,
                                             @Field("limit") int limit);

    /**
     * Sends match_id and match_item_id; returns MatchItemDataBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getMatchItemData")
    Observable<MatchItemDataBean> getMatchItemData(@Field("match_id") String match_id,
                                                   @Field("match_item_id") String match_item_id);


    /**
     * Paged ticket orders; order_state and order_no act as filters and are omitted when null.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppTicketCfg/getTicketsOrderList")
    Observable<VenuesEnterTicketOrderBean> getTicketsOrderList(@Field("ticket_id") String ticket_id,
                                                               @Field("order_state") String order_state,
                                                               @Field("order_no") String order_no,
                                                               @Field("page") int page,
                                                               @Field("limit") int limit);


    /**
     * date_count is a String here, while getMyVerifyInfo sends it as an int.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/incomesStatisticsData")
    Observable<VenuesManageStatistics> incomesStatisticsData(@Field("date_type") String date_type,
                                                             @Field("date_count") String date_count);


    /**
     * Hits the venue search endpoint with double coordinates and an int city_id; getVenues,
     * getVenueList and getVenuesShaixuanList call the same endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/findSptVenue")
    Observable<VenuesRecommendBean> getVenuesRecommendList(
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("city_id") int city_id,
            @Field("longitude") double longitude,
            @Field("latitude") double latitude);

    /**
     * sport_type_id and coupon_name filters plus paging.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponCfg/getFreeConponsList4VenueManager")
    Observable<VenuesExperienceBean> getFreeConponsList4VenueManager(@Field("sport_type_id") String sport_type_id, @Field("coupon_name") String coupon_name, @Field("page") int page,
                                                                     @Field("limit") int limit);


    /**
     * Paged receive list; coupon_state and phone_number filter it.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponReceiveCfg/getCouponsReceiveList")
    Observable<VenuesExperienceTicketOrderBean> getCouponsReceiveList(@Field("coupon_id") String coupon_id,
                                                                      @Field("coupon_state") String coupon_state,
                                                                      @Field("phone_number") String phone_number,
                                                                      @Field("page") int page,
                                                                      @Field("limit") int limit);


    /**
     * Six fields, including order_state and order_no as filters.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getVenueFieldOrderList")
    Observable<VenuesOrderListBean> getVenueFieldOrderList(@Field("sport_type_id") String sport_type_id, @Field("venue_id") String venue_id, @Field("order_state") String order_state,
                                                           @Field("order_no") String order_no, @Field("page") int page,
                                                           @Field("limit") int limit);

    /**
     * Filters by sport type id and name plus paging.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getVenueFieldList4VenueManager")
    Observable<VenuesOrder> getVenueFieldList4VenueManager(@Field("sport_type_id") String sport_type_id, @Field("sport_type_name") String sport_type_name, @Field("page") int page,
                                                           @Field("limit") int limit);

    /**
     * Same search endpoint as getVenuesRecommendList, with eleven fields; here coordinates and
     * city_id are Strings.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/findSptVenue")
    Observable<VenuesBean> getVenues(@Field("city_id") String city_id, @Field("longitude") String longitude,
                                     @Field("latitude") String latitude, @Field("venue_name") String venue_name, @Field("date") String date,
                                     @Field("begin_time") String begin_time, @Field("end_time") String end_time,
                                     @Field("sport_type_id") String sport_type_id, @Field("sort_way") String sort_way,
                                     @Field("page") int page, @Field("limit") int limit);

    /**
     * Same search endpoint again; page and limit are Strings, so a null page is omitted rather
     * than sent as 0.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/findSptVenue")
    Observable<VenuesShaixuanBean> getVenueList(@Field("sport_type_id") String sport_type_id,
                                                @Field("begin_time") String begin_time, @Field("end_time") String end_time,
                                                @Field("district_id") String district_id,
                                                @Field("subinfo_id") String subinfo_id, @Field("longitude") double longitude,
                                                @Field("latitude") double latitude, @Field("sort_way") String sort_way,
                                                @Field("date") String date,
                                                @Field("page") String page, @Field("limit") String limit);

    /**
     * Map version of the venue search; field names come from the keys.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/findSptVenue")
    Observable<VenuesShaixuanBean> getVenuesShaixuanList(@FieldMap HashMap<String, Object> params);

    /**
     * Map-driven; the payload is a list of the nested VenuesShaixuanBean.ResponseObjBean, inside
     * BaseResponseBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/findSptVenueAllList")
    Observable<BaseResponseBean<List<VenuesShaixuanBean.ResponseObjBean>>> findSptVenueAllList(@FieldMap HashMap<String, Object> params);

    /**
     * Map-driven, with the same list result type as findSptVenueAllList.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getUseForVenueList")
    Observable<BaseResponseBean<List<VenuesShaixuanBean.ResponseObjBean>>> getVenuesFilterResult(@FieldMap HashMap<String, Object> params);

    /**
     * sport_type_id only; VenuesShaixuanBean result.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSptScopeVenueList")
    Observable<VenuesShaixuanBean> getVenuesList(@Field("sport_type_id") String sport_type_id);

    /**
     * Same single field and result type as getVenuesList on another endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSptScopeVenueListBySportTypeId")
    Observable<VenuesShaixuanBean> getSptScopeVenueListBySportTypeId(@Field("sport_type_id") String sport_type_id);


    /**
     * Paged; the reply is parsed as YouhuiquanBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponCfg/getVenueListBySports")
    Observable<YouhuiquanBean> getYouhuiquanList(@Field("sport_type_id") String sport_type_id, @Field("page") int page, @Field("limit") int limit);


    /**
     * Double coordinates and venue_name; a null venue_name drops the search term.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSptVenueList")
    Observable<VenuesShaixuanBean> getVenuesSearchList(@Field("page") int page,
                                                       @Field("limit") int limit,
                                                       @Field("longitude") double longitude,
                                                       @Field("latitude") double latitude,
                                                       @Field("venue_name") String venue_name);


    /**
     * Four fields including date and field_type_id; returns VenuesMessageBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSptFieldGoods")
    Observable<VenuesMessageBean> getVenuesLists(@Field("venue_id") String venue_id,
                                                 @Field("sport_type_id") String sport_type_id,
                                                 @Field("date") String date,
                                                 @Field("field_type_id") String field_type_id);

    /*
  * 商家验票
  * */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getFieldOrderDetl4Verify")
    Observable<VenuesVerifyBean> getFieldOrderDetl4Verify(@Field("order_no") String order_no);

    /**
     * Sends order_no and purchase_record_id; returns EnterTicketVerifyDetailBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getTicketOrderDetl4Verify")
    Observable<EnterTicketVerifyDetailBean> getTicketOrderDetl4Verify(@Field("order_no") String order_no, @Field("purchase_record_id") String purchase_record_id);


    /**
     * limit precedes page and both are Strings; latitude precedes longitude. The body follows this
     * parameter order.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/findMapSptVenue")
    Observable<VenuesShaixuanBean> findMapSptVenue(@Field("sport_type_id") String sport_type_id,
                                                   @Field("limit") String limit,
                                                   @Field("page") String page,
                                                   @Field("venue_name") String venue_name,
                                                   @Field("latitude") double latitude,
                                                   @Field("longitude") double longitude);

    /**
     * Three ids; the reply is MatchJoinFreeOrCostBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/vertifyMatchJoinFreeOrCost")
    Observable<MatchJoinFreeOrCostBean> vertifyMatchJoinFreeOrCost(@Field("match_id") String match_id,
                                                                   @Field("match_item_id") String match_item_id,
                                                                   @Field("join_id") String join_id);

    /**
     * Returns VenuesDetailBean, the same type as getSptVenueDetail, from another endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSptVenueSelect")
    Observable<VenuesDetailBean> getVenuesDetail(@Field("venue_id") String venue_id, @Field("current_user_id") String current_user_id);


    /**
     * Same two fields and result type as getVenuesDetail.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getAppSptVenueDetail")
    Observable<VenuesDetailBean> getSptVenueDetail(@Field("venue_id") String venue_id,
                                                   @Field("current_user_id") String current_user_id);

    /**
     * Sends venue_id and token; the reply is ShoucangBean, shared with cancelShoucang.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/saveSptVenueCollection")
    Observable<ShoucangBean> shoucang(@Field("venue_id") String venue_id, @Field("token") String token);

    /**
     * Same two fields and ShoucangBean result as shoucang.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/delSptVenueCollection")
    Observable<ShoucangBean> cancelShoucang(@Field("venue_id") String venue_id, @Field("token") String token);

    /**
     * Paged list with double coordinates.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getMyCollection")
    Observable<MineCollectionBean> getCollectionList(@Field("token") String token,
                                                     @Field("longitude") double longitude,
                                                     @Field("latitude") double latitude,
                                                     @Field("page") int page,
                                                     @Field("limit") int limit);

    /**
     * content is free text. The form encoding writes non-ASCII characters as UTF-8 percent
     * escapes.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/report")
    Observable<BaseResponseBean> report(@Field("content") String content);

    /**
     * No parameters, so the body is empty; the reply wraps BookVenueBean.
     */
    @POST("https://api.sport.example/sports/sptAppVenueCfg/bookVenue")
    Observable<BaseResponseBean<BookVenueBean>> isBookVenue();

    /**
     * Paged comments for one venue_id.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getSptVenueComment")
    Observable<VenuesCommentBean> getSptVenueComment(@Field("venue_id") String venue_id, @Field("page") int page, @Field("limit") int limit);

    /**
     * comment_id only; returns VenuesCommentItemBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getSptOrderCommentDetl")
    Observable<VenuesCommentItemBean> getVenuesCommentDetail(@Field("comment_id") String comment_id);

    /**
     * order_no only; the reply is parsed as CommentBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getMyOrderComment")
    Observable<CommentBean> getMyOrderComment(@Field("order_no") String order_no);

    /**
     * comment_id only; returns CommonBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/delOrderComment")
    Observable<CommonBean> delOrderComment(@Field("comment_id") String comment_id);


    /*
   * 搜索
   * */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/searchContent")
    Observable<SearchRecommendBean> search(@Field("search") String search, @Field("type") int type, @Field("city_id") int city_id, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("page") int page, @Field("limit") int limit);

    /**
     * match_item_ids is one joined String.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/addJoinForMutiItem")
    Observable<CommonBean> addJoinForMutiItem(
            @Field("match_id") String match_id,
            @Field("match_item_ids") String match_item_ids);


    /**
     * ticket_id only; returns EnterTicketHintBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppTicketCfg/getTicketPurchaseNotes")
    Observable<EnterTicketHintBean> getTicketPurchaseNotes(@Field("ticket_id") String ticket_id);

    /**
     * Map-driven; each entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchTeamCfg/insertPerson")
    Observable<CommonBean> addMembers(@FieldMap HashMap<String, Object> params);

    /**
     * Two ids; the reply is SignFormBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/getCustomJoinColumn")
    Observable<SignFormBean> getFormStructure(@Field("match_id") String match_id, @Field("match_item_id") String match_item_id);

    /**
     * Two ids; returns CheckTeamBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/checkHasThisTypeTeam")
    Observable<CheckTeamBean> checkHasThisTypeTeam(@Field("match_id") String match_id, @Field("match_item_id") String match_item_id);

    /*
  * 获取比赛分类层次结构
  * */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppMatchCfg/getCategoryStructure")
    Observable<MatchCategoryStructure> getCategoryStructure(@Field("match_id") String match_id);

    /**
     * match_id only; UnPaidOrderBean result, shared with the field and ticket checks.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getUnPaidOrderInMatch")
    Observable<UnPaidOrderBean> getUnPaidOrderInMatch(@Field("match_id")String match_id);

    /**
     * Sends the same two fields as getUnPaidOrderInTicket, to the field-order endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getUnPaidOrderInField")
    Observable<UnPaidOrderBean> getUnPaidOrderInField(@Field("venue_id")String venue_id,@Field("sport_type_id")String sport_type_id);

    /**
     * Same fields and result type as getUnPaidOrderInField, for tickets.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getUnPaidOrderInTicket")
    Observable<UnPaidOrderBean> getUnPaidOrderInTicket(@Field("venue_id")String venue_id,@Field("sport_type_id")String sport_type_id);

    /**
     * ticket_id only; the payload is parsed as CouponInfoBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppTicketCfg/getTicketInfo4BuyTicket")
    Observable<BaseResponseBean<CouponInfoBean>> getTicketInfo4BuyTicket(@Field("ticket_id")String ticket_id);

    /**
     * Same endpoint, field and result type as getGatherTicketListByVenue.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppTicketCfg/getTicketListByVenue")
    Observable<EnterTicketBean> getTicketListByVenue(@Field("venue_id")String venue_id);

    /**
     * Filters by ticket_state and ticket_name, with paging.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppTicketCfg/getTicketList4VenueManager")
    Observable<VenuesEnterTicketBean> getTicketList4VenueManager(@Field("ticket_state")String ticket_state,
                                                                 @Field("ticket_name")String ticket_name,
                                                                 @Field("page")int page,
                                                                 @Field("limit")int limit);

    /**
     * Sends order_no and purchase_record_id; the reply is parsed as CommentBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/verifyTicketOrder")
    Observable<CommentBean> verifyTicketOrder(@Field("order_no")String order_no,@Field("purchase_record_id")String purchase_record_id);

    /**
     * order_no only; returns CommonBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/verifyOrder")
    Observable<CommonBean> verifyOrder(@Field("order_no")String order_no);

    /**
     * city_id is an int here, while getSportType4Ticket sends it as a String.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppTicketCfg/getVenueListBySports4Ticket")
    Observable<TicketVenueBean> getVenueListBySports4Ticket(@Field("sport_type_id")String sport_type_id,
                                                            @Field("city_id")int city_id,
                                                            @Field("page")int page,
                                                            @Field("limit")int limit);

    /**
     * Same city_id field name as getVenueListBySports4Ticket, but typed String.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppTicketCfg/getSportType4Ticket")
    Observable<SportTypeBean> getSportType4Ticket(@Field("city_id")String city_id);

    /**
     * Same EnterTicketDetailBean result type as getTicketOrderDetlPaySuccess.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getTicketOrderDetl")
    Observable<EnterTicketDetailBean> getTicketOrderDetl(@Field("order_no")String order_no);

    /**
     * Paged codes for one order_no.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getTicketCodeListByOrder")
    Observable<QrcodeBean> getTicketCodeListByOrder(@Field("order_no")String order_no,
                                                    @Field("page")int page,
                                                    @Field("limit")int limit);

    /**
     * orderNo in camelCase; the reply wraps OrderQrBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getOrderQRcode")
    Observable<BaseResponseBean<OrderQrBean>> getOrderQrCode(@Field("orderNo")String orderNo);

    /**
     * orderNo only; the reply wraps FaceUrl.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/orderFace")
    Observable<BaseResponseBean<FaceUrl>> getOrderFace(@Field("orderNo")String orderNo);

    /**
     * order_no is sent as orderNo. Same endpoint as getVenuesOrderDetailPaySuccess, parsed as
     * EnterTicketDetailBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/verifyOrderAfterPay")
    Observable<EnterTicketDetailBean> getTicketOrderDetlPaySuccess(@Field("orderNo")String order_no,@Field("payType")String payType);

    /**
     * Same endpoint as getTicketOrderDetlPaySuccess plus a token field, parsed as
     * MineVenuesOrderDetailBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/verifyOrderAfterPay")
    Observable<MineVenuesOrderDetailBean> getVenuesOrderDetailPaySuccess(@Field("token")String token,@Field("orderNo")String order_no,@Field("payType")String payType);

    /**
     * base64Data is an ordinary form field; its '+', '/' and '=' are escaped, which enlarges the
     * body.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/insertOrderComment")
    Observable<CommonBean> insertOrderComment(@Field("order_no")String order_no,@Field("comment_content")String comment_content,@Field("base64Data")String base64Data);

    /**
     * Eight String fields. Null ones are dropped, so a caller sends only the ids that apply to the
     * given qr_type.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppRefereeCfg/checkQrRights")
    Observable<CheckQRBean> checkQrRights(@Field("qr_type")String qr_type,
                                          @Field("token")String token,
                                          @Field("match_id")String match_id,
                                          @Field("match_item_id")String match_item_id,
                                          @Field("against_id")String against_id,
                                          @Field("join_id")String join_id,
                                          @Field("coupon_id")String coupon_id,
                                          @Field("order_no")String order_no);

    /**
     * Accepts any Map; entries are turned into text with toString in iteration order.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/insertSptOrder")
    Observable<OrderInfo> insertSptOrder(@FieldMap Map<String, Object> params);


    /**
     * state filters the paged list.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponReceiveCfg/getSptFreeCouponReceiveList")
    Observable<MineCouponCardBean> getCouponCard(@Field("page") int page,
                                                 @Field("limit") int limit,
                                                 @Field("state") String state);

    /**
     * token only; returns MineBusinessCardCountBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponCfg/countFreeCoupons")
    Observable<MineBusinessCardCountBean> getCouponCount(@Field("token") String token);

    /**
     * token only; returns MineFreeCouponsPropBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponCfg/countFreeCouponsProp")
    Observable<MineFreeCouponsPropBean> getFreeCouponsProp(@Field("token") String token);

    /**
     * user_id only; returns AppUserInfoBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppUserCfg/getSptAppUserById")
    Observable<AppUserInfoBean> getUserInfoById(@Field("user_id") String user_id);

    /*
* 商家或者运动人验证优惠券
* */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponReceiveCfg/getSptFreeCouponReceiveDetail")
    Observable<MineConfirmVerticationBean> getSptFreeCouponDetail(@Field("token") String token,
                                                                  @Field("coupon_id") String coupon_id,
                                                                  @Field("receive_id") String receive_id);

    /*
    * 获取优惠券列表
    * */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponReceiveCfg/getMyFreeCouponReceiveList")
    Observable<MineBusinessCardListsBean> getCouponList(@Field("token") String token,
                                                        @Field("page") int page,
                                                        @Field("limit") int limit,
                                                        @Field("state") String state);

    /**
     * order_state filters the paged order list.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getMyPayOrderList")
    Observable<MineOrdersBean> getMineOrders(@Field("page") int page,
                                             @Field("limit") int limit,
                                             @Field("order_state") String order_state);


    /**
     * Same MineVenuesOrderDetailBean result type as getVenuesOrderDetailPaySuccess.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getSptOrderDetl")
    Observable<MineVenuesOrderDetailBean> getVenuesOrderDetail(@Field("token") String token,
                                                               @Field("order_no") String order_no);



    /**
     * Multipart POST to a separate upload host. Each map entry becomes its own part named by its
     * key; the MultipartBody.Part is added as built, so it carries its own name and file. A null
     * map, key or value throws.
     */
    @Multipart
    @POST("https://upload.sport.example:8083/simpleUpload")
    Observable<UploadVideo> uploadVideo(@PartMap Map<String, String> map, @Part MultipartBody.Part multipartBody);

    /**
     * The Java parameter likeNum is sent as liveLikeNum, an int that is always present.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/liveCfg/commitLiveHeartLike")
    Observable<BaseResponseBean<LiveLikeBean>> commitLiveLike(@Field("activityId") String activityId,@Field("liveLikeNum") int likeNum);

    /**
     * Both support counts are ints and always sent, even when zero.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/liveCfg/commitLiveLike")
    Observable<BaseResponseBean<LiveSupportBean>> commitLiveSupport(@Field("activityId") String activityId,
                                                                    @Field("againstAsupportNum") int againstAsupportNum,
                                                                    @Field("againstBsupportNum") int againstBsupportNum);
    /**
     * totalCount is an int here, while getVideoCommentList sends totalCount as a String.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/liveCfg/getLiveChatList")
    Observable<BaseResponseBean<List<LiveChatBean>>> getLiveChatList(@Field("activityId") String activityId,
                                                               @Field("userId") String userId,
                                                               @Field("chatId") String chatId,
                                                                     @Field("totalCount") int totalCount,
                                                               @Field("page") int page,
                                                               @Field("limit") int limit);

    /**
     * The reply is parsed as LiveLikeBean, the same type as commitLiveLike.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/liveCfg/commitLiveChat")
    Observable<BaseResponseBean<LiveLikeBean>> commitLiveChat(@Field("activityId") String activityId,
                                                                 @Field("commentContent") String commentContent);

    /**
     * Map-driven news detail; null values throw.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaNewsCfg/getNewsDetail")
    Observable<BaseResponseBean<InfoDetailBean>> getInfoDetailData(@FieldMap HashMap<String, Object> params);
    /**
     * Map-driven; the result is a list of InfoCommentBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaNewsCfg/getNewsCommentList")
    Observable<BaseResponseBean<List<InfoCommentBean>>> getInfoCommentListData(@FieldMap HashMap<String, Object> params);
    /**
     * Map-driven; the result is a list of InfoListBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaNewsCfg/getNewsList")
    Observable<BaseResponseBean<List<InfoListBean>>> getInfoListData(@FieldMap HashMap<String, Object> params);
    /**
     * Empty POST; CategoryBean list, the same type as getLiveTabListData.
     */
    @POST("https://api.sport.example/sports/mediaNewsCfg/getNewsCategoryList")
    Observable<BaseResponseBean<List<CategoryBean>>> getInfoTabListData();
    /**
     * Sends newsId and commentContent; raw BaseResponseBean reply.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaNewsCfg/commitNewsComment")
    Observable<BaseResponseBean> sendComment(@Field("newsId") String newsId,
                                             @Field("commentContent") String commentContent);
    /**
     * newsId only; raw BaseResponseBean reply.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaNewsCfg/praiseNews")
    Observable<BaseResponseBean> praiseInfo(@Field("newsId") String newsId);
    /**
     * commentId only; raw reply.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaNewsCfg/deleteNewsComment")
    Observable<BaseResponseBean> deleteComment(@Field("commentId") String commentId);
    /**
     * Sends platformId and classifyId, plus page and limit, which are always present.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaVideoCfg/getVideoList")
    Observable<BaseResponseBean<List<VideoBean>>> getVideoList(@Field("platformId") String platformId,
                                                               @Field("classifyId") String classifyId,
                                                               @Field("page") int page,
                                                               @Field("limit") int limit);
    /**
     * Sends videoId and userId; the reply wraps VideoBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaVideoCfg/getVideoDetail")
    Observable<BaseResponseBean<VideoBean>> getVideoDetail(@Field("videoId") String videoId,
                                                           @Field("userId") String userId);
    /**
     * Empty POST; returns a list of VideoCategoryBean.
     */
    @POST("https://api.sport.example/sports/mediaVideoCfg/getVideoCategoryList")
    Observable<BaseResponseBean<List<VideoCategoryBean>>> getVideoCategoryList();
    /**
     * Six fields, including commentId and a String totalCount; the result reuses InfoCommentBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaVideoCfg/getVideoCommentList")
    Observable<BaseResponseBean<List<InfoCommentBean>>> getVideoCommentList(@Field("videoId") String videoId,
                                                          @Field("commentId") String commentId,
                                                          @Field("totalCount") String totalCount,
                                                          @Field("page") int page,
                                                          @Field("limit") int limit,
                                                          @Field("userId") String userId);
    /**
     * Paged list keyed by videoId and classifyId; VideoBean list.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaVideoCfg/getVideoWonderfulList")
    Observable<BaseResponseBean<List<VideoBean>>> getVideoWonderfulList(@Field("videoId") String videoId,
                                                                        @Field("classifyId") String classifyId,
                                                                        @Field("page") int page,
                                                                        @Field("limit") int limit);
    /**
     * videoId only; the reply wraps VideoLikeBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaVideoCfg/commitVideoLike")
    Observable<BaseResponseBean<VideoLikeBean>> commitVideoLike(@Field("videoId") String videoId);

    /**
     * Sends videoId and commentContent; raw reply.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaVideoCfg/commitVideoComment")
    Observable<BaseResponseBean> commitVideoComment(@Field("videoId") String videoId,
                                                       @Field("commentContent") String commentContent);

    /**
     * commentId only; raw reply.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/mediaVideoCfg/deleteVideoCommit")
    Observable<BaseResponseBean> deleteVideoCommit(@Field("commentId") String commentId);

    //马拉松赛事
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonMatch/getSptMarathonMatchDetail")
    Observable<BaseResponseBean<MarathonDetail>> getMarathonDetail(@Field("matchId")String matchId);
    /**
     * The payload is typed Object, so the caller must convert it.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonMatch/getMarathonMatchType")
    Observable<BaseResponseBean<Object>> getMarathonMatchType(@Field("matchId")String matchId);
    /**
     * matchId only; the reply wraps Marathon.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/getJoinedMatchDetail")
    Observable<BaseResponseBean<Marathon>> getJoinedMatchDetail(@Field("matchId")String matchId);
    /**
     * Sends matchId and invitationCode; raw reply.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonMatch/checkInvitationCode")
    Observable<BaseResponseBean> checkInvitationCode(@Field("matchId")String matchId,
                                                           @Field("invitationCode")String invitationCode);
    /**
     * matchId only; list of MarathonGroup.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonMatch/getMarathonGroupList")
    Observable<BaseResponseBean<List<MarathonGroup>>> getMarathonGroup(@Field("matchId")String matchId);
    /**
     * matchId only; list of MarathonSetMeal.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonMatch/getMarathonPacketList")
    Observable<BaseResponseBean<List<MarathonSetMeal>>> getMarathonSetMeal(@Field("matchId")String matchId);
    /**
     * Sends matchId and setmealId; the reply wraps MarathonSetMealDetail.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonMatch/getPackageDetail")
    Observable<BaseResponseBean<MarathonSetMealDetail>> getMarathonSetMealDetail(@Field("matchId")String matchId,
                                                                                 @Field("setmealId")String setmealId);
    /**
     * Overload with seven Strings including matchGroupId and certificateNumber. Java picks it over
     * the six-argument team version by argument count at compile time.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/commitJoinInfo")
    Observable<BaseResponseBean<MarathonComminJoinResult>> commitJoinInfo(@Field("matchId")String matchId,
                                                                       @Field("matchGroupId")String matchGroupId,
                                                                       @Field("userName")String userName,
                                                                       @Field("sex")String sex,
                                                                       @Field("userPhone")String userPhone,
                                                                       @Field("distributorId")String distributorId,
                                                                          @Field("certificateNumber")String certificateNumber);
    /**
     * Overload with six Strings and teamId, posted to the team endpoint; both overloads return
     * MarathonComminJoinResult.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/commitTeamJoinInfo")
    Observable<BaseResponseBean<MarathonComminJoinResult>> commitJoinInfo(@Field("matchId")String matchId,
                                                                          @Field("teamId")String teamId,
                                                                          @Field("userName")String userName,
                                                                          @Field("sex")String sex,
                                                                          @Field("userPhone")String userPhone,
                                                                          @Field("distributorId")String distributorId);
    /**
     * joinId only; the reply wraps MarathonOrderConfirmInfo.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/getGoodsList")
    Observable<BaseResponseBean<MarathonOrderConfirmInfo>> getMarathonOrderConfirmInfo(@Field("joinId")String joinId);
    /**
     * The Java parameter totalAmount is sent as payAmount, a String formatted by the caller.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonOrder/insertMarathonOrder")
    Observable<BaseResponseBean<MarathonGenerateOrder>> insertMarathonOrder(@Field("joinId")String joinId,
                                                                            @Field("payAmount")String totalAmount);
    /**
     * Map-driven; WxAndAliPayInfoBean result, as in wechatAndAliAppPay.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonOrder/payMarathonOrder")
    Observable<BaseResponseBean<WxAndAliPayInfoBean>> payMarathonOrder(@FieldMap HashMap<String, Object> params);
    /**
     * orderNo only; raw reply.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonOrder/comfirmReceiveGoods")
    Observable<BaseResponseBean> comfirmReceiveGoods(@Field("orderNo")String orderNo);
    /**
     * orderType filters the paged list.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonOrder/getMyMarathonOrderList")
    Observable<BaseResponseBean<List<MyMarathonOrder>>> getMyMarathonOrderList(@Field("page") int page,
                                                                               @Field("limit") int limit,
                                                                               @Field("orderType") String orderType);
    /**
     * orderNo only; the reply wraps MarathonOrderDetail.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonOrder/getMarathonOrderDetail")
    Observable<BaseResponseBean<MarathonOrderDetail>> getMarathonOrderDetail(@Field("orderNo") String orderNo);
    /**
     * Same orderNo field and MarathonJoinDetail result as getMarathonJoinDetailForTeam.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/getMarathonJoinDetail")
    Observable<BaseResponseBean<MarathonJoinDetail>> getMarathonJoinDetail(@Field("orderNo")String orderNo);
    /**
     * Team variant of getMarathonJoinDetail, with identical request and result shape.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/getMarathonJoinDetailForTeam")
    Observable<BaseResponseBean<MarathonJoinDetail>> getMarathonJoinDetailForTeam(@Field("orderNo")String orderNo);
    /**
     * The map is sent as the body, declared JSON by the header. Same endpoint and shape as
     * uploadUserRunningLocus; a null map throws.
     */
    @POST("https://api.sport.example/sports/sptMarathonJoin/uploadRunningLocus")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponseBean> uploadRunningLocus(@Body HashMap<String,String> map);
    /**
     * Six String fields; matchId comes first here, unlike commitTeamMatchJoinState.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/commitMatchJoinState")
    Observable<BaseResponseBean<CommitMatchStatusResult>> commitMatchJoinState(@Field("matchId")String matchId,
                                                                        @Field("joinId")String joinId,
                                                                        @Field("matchState")String matchState,
                                                                        @Field("runningMileage")String runningMileage,
                                                                        @Field("runningTime")String runningTime,
                                                                                 @Field("runningType")String runningType);
    /**
     * Starts with joinId and adds teamId; the reply type is the same as commitMatchJoinState.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/commitTeamMatchJoinState")
    Observable<BaseResponseBean<CommitMatchStatusResult>> commitTeamMatchJoinState(@Field("joinId")String joinId,
                                                                              @Field("matchId")String matchId,
                                                                              @Field("matchState")String matchState,
                                                                              @Field("runningMileage")String runningMileage,
                                                                              @Field("runningTime")String runningTime,
                                                                                      @Field("runningType")String runningType,
                                                                                      @Field("teamId") String teamId);



    /**
     * No parameters, so the body is empty; the reply wraps MyMarathon.
     */
    @POST("https://api.sport.example/sports/sptMarathonJoin/getMatchCareer")
    Observable<BaseResponseBean<MyMarathon>> getMatchCareer();

    /**
     * phone only; the reply wraps MyMarathonHonor.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/getMyHonorList")
    Observable<BaseResponseBean<MyMarathonHonor>> getMyHonorList(@Field("phone")String phone);

    /**
     * teamType filters the paged team list.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonTeam/getMyJoinMarathonMatchTeam")
    Observable<BaseResponseBean<List<MyMarathonTeam>>> getMyJoinMarathonMatchTeam(@Field("page")int page,
                                                                                  @Field("limit")int limit,
                                                                                  @Field("teamType")String teamType);

    /**
     * Empty POST; the reply wraps RunHistoryRecord.
     */
    @POST("https://api.sport.example/sports/sptUserRunningRecord/getMyRunningInfo")
    Observable<BaseResponseBean<RunHistoryRecord>> getMyRunningInfo();


    /**
     * matchId only; same RunHistoryRecord type as getMyRunningInfo.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonRunningRecord/getMyTeamRunningInfo")
    Observable<BaseResponseBean<RunHistoryRecord>> getMyTeamRunningInfo(@Field("matchId") String matchId);
    /**
     * matchId only; the payload is untyped Object.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/isInMarathonMatchInterval")
    Observable<BaseResponseBean<Object>> isInMarathonMatchInterval(@Field("matchId") String matchId);

    /**
     * Paged list of Marathon.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/getMyMarathonMatchList")
    Observable<BaseResponseBean<List<Marathon>>> getMyMarathonMatchList(@Field("page")int page,
                                                                        @Field("limit")int limit);

    /**
     * Sends teamId and matchId; the reply wraps MarathonTeamDetailBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonTeam/getTeamDetail")
    Observable<BaseResponseBean<MarathonTeamDetailBean>> getMatchTeamDetail(@Field("teamId")String teamId,
                                                                            @Field("matchId")String matchId);



    /**
     * Uses recordId instead of match and join ids; same result type as commitMatchJoinState.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptUserRunningRecord/commitUserRunningState")
    Observable<BaseResponseBean<CommitMatchStatusResult>> commitUserRunningState(@Field("recordId")String recordId,
                                                                                 @Field("matchState")String matchState,
                                                                                 @Field("runningMileage")String runningMileage,
                                                                                 @Field("runningTime")String runningTime,
                                                                                 @Field("runningType")String runningType);

    /**
     * Identical to uploadRunningLocus: same endpoint, header and map body.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("https://api.sport.example/sports/sptMarathonJoin/uploadRunningLocus")
    Observable<BaseResponseBean> uploadUserRunningLocus(@Body HashMap<String, String> body);

    /**
     * token only; returns MineCouponCountBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptUserSubInfoCfg/getSptUserSubInfoById")
    Observable<MineCouponCountBean> getUserCouponCount(@Field("token")String token);

    /**
     * goodsList is one String, already serialized by the caller.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonJoin/commitPackageInfo")
    Observable<BaseResponseBean> commitPackageInfo(@Field("joinId")String joinId,@Field("setmealId")String setmealId,
                                                   @Field("goodsList")String goodsList);

    /**
     * No parameters, so the body is empty; the reply wraps MarathonUser.
     */
    @POST("https://api.sport.example/sports/sptMarathonUser/getUserAddress")
    Observable<BaseResponseBean<MarathonUser>> getMarathonUserAddress();

    /**
     * Seven address fields; null ones are omitted.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonUser/updateUserAddress")
    Observable<BaseResponseBean> updateUserAddress(@Field("name") String name,
                                                   @Field("userPhone") String userPhone,
                                                   @Field("provinceId") String provinceId,
                                                   @Field("cityId") String cityId,
                                                   @Field("districtId") String districtId,
                                                   @Field("address") String address,
                                                   @Field("areaAddress") String areaAddress);

    //积分
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptUserSubInfoCfg/getMyPointsList")
    Observable<BaseResponseBean<List<MatchPointsEntity>>> getMyPointsList(@FieldMap HashMap<String, Object> params);

    /**
     * Map-driven; raw reply.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptCouponInsuranceCfg/receiveCouponInsurance")
    Observable<BaseResponseBean> getInsure(@FieldMap HashMap<String, Object> params);

    /**
     * Map-driven; the payload is a String.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/venueOrder/getGroupOtherConfirm")
    Observable<BaseResponseBean<String>> getGroupOtherConfirm(@FieldMap HashMap<String, Object> params);

    /**
     * Five fields; current_user_id and sport_type_id are dropped when null.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptFreeCouponCfg/getGatherCouponListByVenue")
    Observable<CouponBean> getGatherCouponListByVenue(@Field("venue_id") String venue_id,
                                                      @Field("current_user_id") String current_user_id,
                                                      @Field("sport_type_id") String sport_type_id,
                                                      @Field("page") int page,
                                                      @Field("limit") int limit);

    /**
     * Same endpoint, field and result type as getTicketListByVenue.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppTicketCfg/getTicketListByVenue")
    Observable<EnterTicketBean> getGatherTicketListByVenue(@Field("venue_id") String venue_id);

    /**
     * venueId is camelCase here; list of GroupBuy.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppTicketCfg/getVenuePurchaseList")
    Observable<BaseResponseBean<List<GroupBuy>>> getGroupBuy(@Field("venueId") String venueId);

    /**
     * Map-driven; the reply wraps a single GroupBuy.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppTicketCfg/getVenuePurchaseDetail")
    Observable<BaseResponseBean<GroupBuy>> getGroupDetail(@FieldMap HashMap<String, Object> params);

    /**
     * Accepts any Map; the reply wraps VenueOtherInfoBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppVenueCfg/getVenueOtherConfirm")
    Observable<BaseResponseBean<VenueOtherInfoBean>> getVenueOtherConfirm(@FieldMap Map<String, Object> params);

    /**
     * Map-driven; returns RecommendCouponBean, like the order-confirm calls.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/canUseCouponList")
    Observable<BaseResponseBean<RecommendCouponBean>> canUseCouponList(@FieldMap HashMap<String, Object> params);

    /**
     * orderNo only; the reply wraps CanInSureBean.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptAppOrderCfg/getCouponCanInsure")
    Observable<BaseResponseBean<CanInSureBean>> getCouponCanInsure(@Field("orderNo") String orderNo);

    /**
     * facePic is base64 text in the form body, with escaping that enlarges it; startTime, endTime
     * and venueId are Strings sent as given.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/thirdPartyCooperationCfg/faceCollection")
    Observable<BaseResponseBean> uploadFaceBase64(
                                          @Field("facePic") String facePic,
                                          @Field("orderNo") String orderNo,
                                          @Field("startTime") String startTime,
                                          @Field("endTime") String endTime,
                                          @Field("venueId") String venueId);
    /**
     * faceUrl is form-encoded; raw reply.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/baiduTest/testSearchFace")
    Observable<BaseResponseBean> uploadFaceBase64Search(@Field("faceUrl") String faceUrl);



    /**
     * No parameters, so the body is empty; the reply wraps MarathonJoinInfo.
     */
    @POST("https://api.sport.example/sports/sptMarathonUser/getUserJoinInfo")
    Observable<BaseResponseBean<MarathonJoinInfo>> getMarathonJoinInfo();

    /**
     * Same MarathonDetail result type as getMarathonDetail, from another endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.sport.example/sports/sptMarathonMatch/getMarathonMatchDetail")
    Observable<BaseResponseBean<MarathonDetail>> getMarathonMatchDetail(@Field("matchId") String matchId);

    /**
     * Empty POST; the reply wraps VideoUploadButtonEntity.
     */
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/showButton")
    Observable<BaseResponseBean<VideoUploadButtonEntity>> getVideoBtnState();
    /**
     * Empty POST; list of VideoUploadEntity.
     */
    @POST("https://api.sport.example/sports/sptAppMatchJoinCfg/activityList")
    Observable<BaseResponseBean<List<VideoUploadEntity>>> getActivityList();


}
