/*
 * Loads a venue's bookable slots for one day and sport, then reshapes them into a booking grid for
 * the view: a sorted axis of distinct start times, a sorted list of distinct field numbers, and
 * the slots ordered by start time and then field number. The other methods each wrap one request:
 * unpaid orders on a field, opening a group-purchase coupon and releasing one. Every request goes
 * through addSubscription with a DisposableObserver, and results reach the view through
 * IVenuesBookView callbacks. The collection fields are shared by every getVenuesLists call and are
 * cleared before each rebuild.
 */
package com.fendaria.sport.ui.presenter;

import android.text.TextUtils;

import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.GroupPurchase.BusiCouponFreeBean;
import com.fendaria.sport.model.response.UnPaidOrderBean;
import com.fendaria.sport.model.response.VenuesMessageBean;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IVenuesBookView;

import io.reactivex.observers.DisposableObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VenuesBookPresenter extends BasePresenter<IVenuesBookView> {
    /**
     * Slots from the latest successful response; after sorting, this same list is passed to the
     * view.
     */
    private List<VenuesMessageBean.ResponseObjBean> datas = new ArrayList<>();
    /**
     * Distinct field numbers parsed from field_no, sorted ascending; these are the grid columns.
     */
    private List<Integer> mFieldNoList = new ArrayList<>();
    /**
     * Distinct start times as HH:mm strings, sorted earliest first; this is the left time axis.
     */
    private List<String> mTimeRangeList = new ArrayList<>();
    private List<VenuesMessageBean.ResponseObjBean> mVenuesList = new ArrayList<>();
    /**
     * Collects start times during a load so that duplicates across fields are counted once.
     */
    private Set<String> beginTimesSet = new HashSet<>();

    //按场地编号排序
    Comparator<VenuesMessageBean.ResponseObjBean> fieldNoCompare = new Comparator<VenuesMessageBean.ResponseObjBean>() {

        // Compares field_no as integers, so "10" sorts after "9"; a non-numeric field_no makes
        // parseInt throw.
        @Override
        public int compare(VenuesMessageBean.ResponseObjBean arg0,
                    VenuesMessageBean.ResponseObjBean arg1) {
            if(Integer.parseInt(arg0.getField_no()) == Integer.parseInt(arg1.getField_no())){
                return 0;
            } else if(Integer.valueOf(arg0.getField_no()) > Integer.valueOf(arg1.getField_no())) {
                return 1;
            } else {
                return -1;
            }
        }
    };

    //按开始时间排序
    Comparator<VenuesMessageBean.ResponseObjBean> startTimeCompare = new Comparator<VenuesMessageBean.ResponseObjBean>() {
        // Compares start_time after parsing it as HH:mm; a string that fails to parse is treated
        // as equal to the other, so it stays in place relative to it.
        @Override
        public int compare(VenuesMessageBean.ResponseObjBean arg0, VenuesMessageBean.ResponseObjBean arg1) {
            try {
                if(simpleDateFormat.parse(arg0.getStart_time()).getTime() == simpleDateFormat.parse(arg1.getStart_time()).getTime()){
                    return 0;
                } else if(simpleDateFormat.parse(arg0.getStart_time()).getTime() > simpleDateFormat.parse(arg1.getStart_time()).getTime()) {
                    return 1;
                } else {
                    return -1;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        }
    };
    /**
     * Used by both comparators and the time-axis sort; they run only after construction, so
     * declaring it below them is fine.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Order matters: start time is the primary key and field number breaks ties.
     */
    private List<Comparator> comparators = new ArrayList<>();

    public VenuesBookPresenter(IVenuesBookView view) {
        super(view);
        comparators.add(startTimeCompare);
        comparators.add(fieldNoCompare);
    }

    public void getVenuesLists(String venuesId, String currentTime, String sportCode, String group_purchase_id) {
        // Called before the argument check, so the view enters its loading state even when no
        // request is made.
        mView.onBeforeLoading();
        // Nothing is requested when venuesId, currentTime or sportCode is empty; group_purchase_id
        // is passed through even when empty.
        if (!TextUtils.isEmpty(venuesId) && !TextUtils.isEmpty(currentTime) && !TextUtils.isEmpty(sportCode)) {
            addSubscription(mApiService.getVenuesLists(venuesId, currentTime, sportCode, group_purchase_id), new DisposableObserver<VenuesMessageBean>() {
                @Override
                public void onNext(VenuesMessageBean bean) {
                    if (bean.isSuccess()) {
                        datas = bean.getResponseObj();//后台返回所有数据
                        // A null slot list becomes empty, so the loops below run zero times and
                        // the view receives empty lists rather than null.
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }
                        // Clears the results of any earlier load so they do not mix with the new
                        // ones.
                        clearData();
                        if (datas != null && datas.size() > 0) {
                            for (VenuesMessageBean.ResponseObjBean i : datas) {
                                try {
                                    // Parsing and then re-formatting normalises each start_time to
                                    // HH:mm before adding it to the set, so "9:00" and "09:00"
                                    // count as one entry; unparseable times are skipped.
                                    beginTimesSet.add(DateUtils.getStringDate("HH:mm", simpleDateFormat.parse(i.getStart_time())));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The set has no order, so the list built from it is sorted next.
                        mTimeRangeList = new ArrayList<String>(beginTimesSet);//返回服务器时间去重后的数据为左边时间轴
                        //时间轴按照时间大小进行排序，最早的在最前面
                        Collections.sort(mTimeRangeList, new Comparator<String>() {
                            @Override
                            public int compare(String o1, String o2) {
                                try {
                                    // Returns 1 when o1 is at or after o2, so the earliest time
                                    // comes first.
                                    if (simpleDateFormat.parse(o1).getTime()
                                            >= simpleDateFormat.parse(o2).getTime()) {
                                        return 1;
                                    } else {
                                        return -1;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                return 0;
                            }
                        });
                        //遍历服务器返回的全部数据，收集不重复的场地编号
                        for (int index = 0; index < datas.size(); index++) {
                            if (mFieldNoList.size() > 0) {
                                Boolean bFound = false;
                                for (int i = 0; i < mFieldNoList.size(); i++) {
                                    if (Integer.parseInt(datas.get(index).getField_no()) == mFieldNoList.get(i)) {
                                        bFound = true;
                                        break;
                                    }
                                }
                                if (!bFound)//如果没有在总体list中能够找到，则加上，相当于只对同一个编号显示一次
                                    mFieldNoList.add(Integer.parseInt(datas.get(index).getField_no()));
                            } else//如果总体为空，直接加进去
                                mFieldNoList.add(Integer.parseInt(datas.get(index).getField_no()));
                        }
                        //对list中的编号进行升序排序
                        Collections.sort(mFieldNoList);
                        //对左边时间轴list进行排序
                        Collections.sort(mTimeRangeList);
                        // Chains the comparators: slots (09:00, field 2), (08:00, field 3),
                        // (09:00, field 1) sort to 08:00/3, 09:00/1, 09:00/2, matching the axis
                        // and column order.
                        Collections.sort(datas, new Comparator<VenuesMessageBean.ResponseObjBean>() {
                            @Override
                            public int compare(VenuesMessageBean.ResponseObjBean o1, VenuesMessageBean.ResponseObjBean o2) {
                                for (Comparator comparator : comparators) {
                                    if (comparator.compare(o1, o2) < 0) {
                                        return -1;
                                    } else if (comparator.compare(o1, o2) > 0) {
                                        return 1;
                                    }
                                }
                                return 0;
                            }
                        });
                        // The view gets columns, rows and the ordered slots together after every
                        // list is rebuilt.
                        mView.onGetVenuesDatas(mFieldNoList, mTimeRangeList, datas);
                    } else {
                        mView.onError(bean.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Under RxJava, onComplete does not follow onError, so onAfterLoading is
                    // skipped on a transport failure.
                    mView.onError();
                }

                @Override
                public void onComplete() {
                    mView.onAfterLoading();
                }
            });
        }
    }

    private void clearData() {
        if (mFieldNoList.size() >= 0)
            mFieldNoList.clear();
        if (mTimeRangeList.size() > 0)
            mTimeRangeList.clear();
        if (mVenuesList.size() > 0)
            mVenuesList.clear();
        if (beginTimesSet != null)
            beginTimesSet.clear();
    }

    /**
     * Any failure from the server is passed to the view as its message; a transport failure only
     * shows a toast and makes no view callback.
     */
    public void getUnPaidOrderInField(String venuesId, String fieldNo) {
        addSubscription(mApiService.getUnPaidOrderInField(venuesId, fieldNo), new DisposableObserver<UnPaidOrderBean>() {
            @Override
            public void onNext(UnPaidOrderBean bean) {
                if (bean.isSuccess()) {
                    mView.onGetUnPaidOrderSuccess(bean);
                } else {
                    mView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast("网络开小差了");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*
     * 开通团购优惠券
     * */
    public void getBusiCouponFree(String venuesId, String userId, String payAmount) {
        // The view is called only on success; an unsuccessful response gets no callback.
        addSubscription(mApiService.getBusiCoupon(venuesId, userId, payAmount), new DisposableObserver<BaseResponseBean<BusiCouponFreeBean>>() {
            @Override
            public void onNext(BaseResponseBean<BusiCouponFreeBean> bean) {
                if (bean.isSuccess()) {
                    mView.onBusiCouponSuccess(bean.getResponseObj());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*
     * 团购优惠券释放
     * */
    public void getReleaseCoupon(String couponId) {
        // The response body is ignored; only a transport failure reaches the view.
        addSubscription(mApiService.releaseCoupon(couponId), new DisposableObserver<BaseResponseBean>() {

            @Override
            public void onNext(BaseResponseBean bean) {

            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
