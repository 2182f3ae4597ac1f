/*
 * Handles a click on an advertisement by reading its fields from a map, starting the screen they
 * point to, then reporting the click to a statistics endpoint. advertType picks the kind of
 * target. "1" opens a section chosen by advertMode, "2" opens a single item identified by
 * contentId, and "3" opens advertUrl in a titled web view. Any other value opens nothing. Network
 * calls go through addSubscription, which runs them on an IO thread, delivers results on the main
 * thread and keeps each observer in a CompositeDisposable that onUnsubscribe disposes.
 */
package com.fendaria.sport.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fendaria.sport.api.ApiRetrofit;
import com.fendaria.sport.api.ApiService;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.module.marathonMatchTeamDetail.MarathonMatchTeamDetailActivity;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.activity.HuodongWebViewActivity;
import com.fendaria.sport.ui.activity.MainActivity;
import com.fendaria.sport.ui.activity.TouPiaoActivity;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.activity.circle.CircleActivity;
import com.fendaria.sport.ui.activity.coupon.CouponCenterActivity;
import com.fendaria.sport.ui.activity.info.InfoDetailActivity;
import com.fendaria.sport.ui.activity.marathon.MarathonDetailActivity;
import com.fendaria.sport.ui.activity.marathon.MatathonListActivity;
import com.fendaria.sport.ui.activity.match.MatchListDetailActivity;
import com.fendaria.sport.ui.activity.media.LiveDetailActivity;
import com.fendaria.sport.ui.activity.media.VideoDetailActivity;
import com.fendaria.sport.ui.activity.venues.VenuesFilterActivity;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemClickListener implements View.OnClickListener {

    /**
     * Created lazily by the first addSubscription and holds every observer until onUnsubscribe.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Reused for every click. onClick clears it before refilling, so no keys carry over from an
     * earlier report.
     */
    private HashMap<String,Object> params=new HashMap<>();
    /**
     * Zone type given at construction and sent as zoneType in each click report.
     */
    private String adverType;
    protected ApiService mApiService;

    {
        // The instance initializer runs before the constructor body, so the API service is ready
        // before any click arrives.
        mApiService = ApiRetrofit.getInstance().getApiService();
    }

    /**
     * Advertisement fields keyed by name. onClick casts each value to String, so an absent key
     * gives null and a non-String value throws ClassCastException.
     */
    HashMap<String, Object> map;
    private Context context;

    public ItemClickListener(Context context, HashMap<String, Object> map, String adverType) {
        this.context = context;
        this.map = map;
        this.adverType = adverType;
    }

    /**
     * Zone type strings. Whichever value is passed as adverType becomes zoneType in the report.
     */
    public static final String TOP_BANNER = "banner";
    public static final String CENTER_BANNER = "advert";
    @Override
    public void onClick(View v) {
        String advertId = (String) map.get("advertId");
        String advertType = (String) map.get("advertType");
        String advertMode = (String) map.get("advertMode");
        String contentId = (String) map.get("contentId");
        String advertUrl = (String) map.get("advertUrl");

        // The constant comes first in each equals, so a null field fails every match instead of
        // throwing. In this branch the sportsmap mode casts context to MainActivity, so the
        // listener must then be built with that activity.
        if ("1".equals(advertType)){
            //跳转传testmodul

            if("venue".equals(advertMode)){//场馆
                Intent intent = new Intent(context, VenuesFilterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if("coupon".equals(advertMode)){//优惠券
                Intent intent = new Intent(context, CouponCenterActivity.class);
                intent.putExtra("activityId", contentId);
                context.startActivity(intent);
            }else if("sportsmap".equals(advertMode)){//体育地图
                ((MainActivity)context).getmBottomBarLayout().setCurrentFragment(1);
            }else if("circle".equals(advertMode)){//运动圈
                Intent intent = new Intent(context, CircleActivity.class);
                intent.putExtra("activityId", contentId);
                context.startActivity(intent);
            }else if("onlineMatch".equals(advertMode)){//线上赛事
                Intent intent = new Intent(context, MatathonListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }else if("2".equals(advertType)){//跳转传testmodul+id
            // Each mode here passes contentId under a mode-specific extra key, such as venuesId,
            // match_id, newsId, videoId or voting_id.
            if("venue".equals(advertMode)){//场馆
                Intent intent= new Intent(context, VenuesDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("venuesId",contentId);
                context.startActivity(intent);
            }else if("live".equals(advertMode)){//直播
                Intent intent = new Intent(context, LiveDetailActivity.class);
                intent.putExtra("activityId",contentId);
                context.startActivity(intent);
            }else if("match".equals(advertMode)){//比赛
                Intent intent = new Intent(context, MatchListDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("match_id",contentId);
                context.startActivity(intent);
            }else if("news".equals(advertMode)){//资讯
                Intent intent= new Intent(context, InfoDetailActivity.class);
                intent.putExtra("newsId",contentId);
                context.startActivity(intent);
            }else if("video".equals(advertMode)){//视频
                Intent intent = new Intent().setClass(context, VideoDetailActivity.class);
                intent.putExtra("videoId",contentId);
                context.startActivity(intent);
            }else if("synactivity".equals(advertMode)){
                Intent intent = new Intent(context, HuodongWebViewActivity.class);
                intent.putExtra("activityId", contentId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if("vote".equals(advertMode)){
                Intent intent = new Intent(context, TouPiaoActivity.class);
                intent.putExtra("voting_id", contentId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if("onlineMatch".equals(advertMode)){//线上赛事
                // Online matches need a lookup first. The server reports the matchType for
                // contentId, and the screen is chosen only when that reply arrives on the main
                // thread.
                addSubscription(mApiService.getMarathonMatchType(contentId),new DisposableObserver<BaseResponseBean<Object>>(){
                    @Override
                    public void onNext(BaseResponseBean<Object> bodyBaseResponseBean) {
                        try {
                            // responseObj is turned back into text and parsed as JSON. A missing
                            // matchType makes getString throw JSONException, which is caught and
                            // only printed.
                            JSONObject jsonObject = new JSONObject(bodyBaseResponseBean.getResponseObj().toString());
                            Intent intent = null;
                            // matchType "1" opens MarathonDetailActivity and "2" opens
                            // MarathonMatchTeamDetailActivity. The same value is forwarded as the
                            // matchType extra, and any other value opens nothing.
                            if("1".equals(jsonObject.getString("matchType"))){
                                intent = new Intent().setClass(context, MarathonDetailActivity.class);
                            }else if("2".equals(jsonObject.getString("matchType"))){
                                intent = new Intent().setClass(context, MarathonMatchTeamDetailActivity.class);
                            }
                            // 未知的赛事类型不跳转
                            if (intent == null) {
                                return;
                            }
                            intent.putExtra("matchId",contentId);
                            intent.putExtra("matchType",jsonObject.getString("matchType"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }else if("3".equals(advertType)){//跳转传url
            //跳转到webview  advertUrl
            Intent intent2 = new Intent(context, WebViewWithTitleActivity.class);
            intent2.putExtra("url",advertUrl);
            context.startActivity(intent2);
        }

        // Runs after every click, whatever advertType was, even when no screen opened. For online
        // matches it starts before the lookup reply arrives. The report's callbacks are empty, so
        // its result is not used.
        params.clear();
        // The advert id, not contentId, becomes the zone code. Built with adverType "banner" and
        // clicked with advertId "42", the report carries zoneType "banner" and zoneCode "42".
        initParams(params,advertId);
        addSubscription(mApiService.pageStatistics(params),new DisposableObserver<BaseResponseBean>(){
            @Override
            public void onNext(BaseResponseBean baseResponseBean) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fills one click report with the constant line of business, access mode, terminal and page
     * code. It adds the stored user id (empty string when none), the device id, the platform of
     * the stored city and the zone pair. The city entity is dereferenced directly, so a city must
     * already be saved under CITY_Key.
     */
    private void initParams(HashMap params, String contentId) {
        params.put("lob", "hksports");
        params.put("accessMode", "click");
        params.put("terminal", "android");
        params.put("userId", PreUtils.getString("USER_ID", ""));
        params.put("uniqueId",  CommonUtils.getUniqueDeviceId());
        params.put("pageCode", "index");
        CityEntity cityEntity = PreUtils.getEntity("CITY_Key", CityEntity.class);
        params.put("platformId", cityEntity.getPlatformId());

        params.put("zoneType", this.adverType);
        params.put("zoneCode", contentId);
    }

    /**
     * The observer is itself the Disposable being tracked, so it is added only after it
     * subscribes. The raw types leave the observer's element type unchecked against the
     * observable.
     */
    public void addSubscription(Observable observable, DisposableObserver observer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        mCompositeDisposable.add(observer);
    }



    public void onUnsubscribe() {
        // Disposing cancels pending requests, including an online-match lookup whose reply would
        // start an activity. A disposed CompositeDisposable also disposes anything added later, so
        // requests made after this call are cancelled at once.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Source-only annotation with no members, so nothing of it is kept in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface AdvertType{

    }
}
