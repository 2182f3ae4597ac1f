/*
 * Shows a venue's bookable time slots per field for a chosen day, lets the user pick slots, prices
 * the picks and hands them to the order confirmation screen. The top strip of day tabs sets
 * position and formtdate, and each change asks VenuesBookPresenter for that day's data. The
 * presenter answers through the IVenuesBookView callbacks: onGetVenuesDatas fills the time column
 * and the field grid, and the grid's listener reads the picked slots from the VenueBookMsgUtils
 * singleton. Those picks are summed in caculater, which asks for enterprise coupon terms;
 * onBusiCouponSuccess then sets the bottom price bar and the buy button state. Several steps are
 * posted with delays, so the day tabs, the adapters and the listeners exist only some milliseconds
 * after initData and setData return.
 */
package com.fendaria.sport.ui.activity.venues.venueBook;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.GroupPurchase.BusiCouponFreeBean;
import com.fendaria.sport.model.response.OrderInfo;
import com.fendaria.sport.model.response.UnPaidOrderBean;
import com.fendaria.sport.model.response.VenuesMessageBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.mine.MineOrdersActivity;
import com.fendaria.sport.ui.adapter.VenueBookBottomAdapter;
import com.fendaria.sport.ui.adapter.VenueBookLeftAdapter;
import com.fendaria.sport.ui.adapter.VenueBookRightAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.VenuesBookPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLinearLayoutManager;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VenueBookMsgUtils;
import com.fendaria.sport.view.IVenuesBookView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.horizonListView.MRecyclerView;
import com.cyvirel.uikit.horizonListView.ObservableHorizontalScrollView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Also handles the retry tap on the loading view, which reloads the current day.
 */
public class VenueBookActivity extends BaseActivity<VenuesBookPresenter> implements IVenuesBookView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.activity_venuebook_rv_left)
    RecyclerView venueBookLeft;
    @BindView(R.id.activity_venuebook_right)
    ObservableHorizontalScrollView venueBookRight;
    @BindView(R.id.activity_venuebook_hlv)
    LinearLayout topLinearLayout;
    @BindView(R.id.content_right_title)
    LinearLayout venueBookRightTitle;
    @BindView(R.id.content_right_detail)
    MRecyclerView venueBookRightDetail;
    @BindView(R.id.venuebook_bottom_left)
    TextView mVenueBookBottomLeft;
    @BindView(R.id.venuebook_bottom_right)
    TextView mVenueBookBottomRight;
    @BindView(R.id.venuebook_bottom_content)
    TextView mVenueBookBottomContent;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.venuebook_top_scroll)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.bottom_show_venues)
    LinearLayout bottomShowVenues;
    @BindView(R.id.bottom_show_state)
    LinearLayout bottomShowState;
    @BindView(R.id.bottom_show_venues_recycleview)
    RecyclerView bottomRecycleView;
    @BindView(R.id.offer_container)
    LinearLayout offerContainer;
    @BindView(R.id.offer_icon)
    ImageView offerIcon;
    @BindView(R.id.offer_text)
    TextView offerText;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.v_divider)
    View v_divider;
    @BindView(R.id.coupon_offer_container)
    LinearLayout couponOfferContainer;
    @BindView(R.id.coupon_offer_line)
    View couponOfferLine;
    @BindView(R.id.tv_offer_price)
    TextView tvOfferPrice;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Read from the "venuesId" extra in initData and sent with every presenter call, including the
     * coupon release on exit.
     */
    public String mVenueId = ""; // 场馆ID
    String mVenuesName; // 场馆名字
    /**
     * Gate for the bottom buy button: 0 shows a "choose a field first" toast, 1 opens the confirm
     * page; onBusiCouponSuccess and caculater set it.
     */
    int mVenueBookBottomRightState = 0;

    /**
     * Replaced by a new adapter on each setData call; adapterResult attaches its selection
     * listener to whichever adapter is current when it runs.
     */
    private VenueBookRightAdapter venueBookRightAdapter;

    /**
     * Added to the right grid on touch-down, and mirrors each vertical scroll delta onto the left
     * time column so rows stay aligned.
     */
    private final RecyclerView.OnScrollListener mRightRecycleView = new MyOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // scrollBy on the other list does not touch this listener, so the mirroring runs one
            // way per gesture.
            venueBookLeft.scrollBy(dx, dy);
        }
    };

    /**
     * Mirror of mRightRecycleView: added to the left time column on touch-down, it copies that
     * column's scroll onto the right grid.
     */
    private final RecyclerView.OnScrollListener mLeftRecycleView = new MyOnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            venueBookRightDetail.scrollBy(dx, dy);
        }
    };
    private String mSportTypeId = "";
    /**
     * Sets how many day tabs setTopContent builds; the "canReservedDayNum" extra overrides the
     * default of 7.
     */
    private int canReservedDayNum = 7; // 可预订天数

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent and given dark icons here, in the same method that
        // supplies the layout id.
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venuebook_layout;
    }

    @Override
    protected VenuesBookPresenter createPresenter() {
        return new VenuesBookPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("场馆预订");
        title_back.setVisibility(View.VISIBLE);

        tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the whole flag set, so the anti-alias bit is given again with
        // STRIKE_THRU_TEXT_FLAG, and the original price is drawn crossed out.
        tvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomRecycleView.setHasFixedSize(true);
        // The bottom strip of picked slots scrolls sideways.
        bottomRecycleView.setLayoutManager(manager);

        title_back.setOnClickListener(v -> {
            finish();
            // This back arrow and the system back button ask the presenter to release the
            // enterprise coupon.
            mPresenter.getReleaseCoupon(mVenueId); // 退出释放企业券
        });
        // Starts the price bar at "¥ 0.00". The span on index 0 to 1 shrinks only the ¥ sign to
        // three quarters of the text size; every later price string uses the same pattern.
        SpannableString spannableString = new SpannableString("¥ " + new DecimalFormat("0.00").format(0.00));
        spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mVenueBookBottomLeft.setText(spannableString);
    }

    /**
     * Offset in days from today of the selected tab: 0 is today, and it is also the child index in
     * topLinearLayout. It feeds the order date and the tab marker.
     */
    int position = 0;

    @Override
    public void initData() {
        super.initData();
        // Picks left in the shared singleton from an earlier visit are dropped, so the price and
        // the bottom strip start empty.
        if (VenueBookMsgUtils.getInstance().getVenueOrders().size() > 0)
            VenueBookMsgUtils.getInstance().setVenueOrders(new ArrayList<>());
        mVenuesName = getIntent().getStringExtra("venuesname");
        mVenueId = getIntent().getStringExtra("venuesId");
        mSportTypeId = getIntent().getStringExtra("sportId");
        field_type_id = getIntent().getStringExtra("field_type_id");
        // -1 means the caller passed no preselected day; otherwise it is a day offset like
        // position.
        mPreDate = getIntent().getIntExtra("datepos", -1);
        canReservedDayNum = getIntent().getIntExtra("canReservedDayNum", 7);

        if (mPreDate != -1) {// 传入了预选日期
            // formtdate must be set before any load, because the day tabs and the retry handler
            // reuse it.
            formtdate = DateUtils.getFormatPickerDate("yyyy-MM-dd", mPreDate);
            if (CommonUtils.netIsConnected(this)) {
                loading.showLoading();
                mPresenter.getVenuesLists(mVenueId, mSportTypeId, formtdate, field_type_id);
            } else {
                loading.showNoNet();
            }
        } else {
            // Without a preselected day the page loads today's slots, which matches position
            // starting at 0.
            List<String> currentTime = DateUtils.getCurrentTime();
            if (currentTime.size() > 0) {
                // 今日
                formtdate = currentTime.get(0).split("/")[0].replace("年", "-").replace("月", "-").replace("日", "");
                if (CommonUtils.netIsConnected(this)) {
                    loading.showLoading();
                    mPresenter.getVenuesLists(mVenueId, mSportTypeId, formtdate, field_type_id);
                } else {
                    loading.showNoNet();
                }
            }
        }
        // A 0 ms post still defers the day strip until initData has returned and the current
        // message has finished.
        mHandler.postDelayed(() -> setTopContent(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the payment or order screens, so the
        // unpaid-order prompt can appear again each time.
        mPresenter.getUnPaidOrderInField(mVenueId, mSportTypeId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same release as the title back arrow, so both exit paths free the enterprise coupon.
        mPresenter.getReleaseCoupon(mVenueId); // 退出释放企业券
    }

    private View v_un_paid_order;
    private EasyPopup ep_un_paid_order;

    /**
     * The hint view and the popup are built on the first call only and reused afterwards, so the
     * click listeners are attached once.
     */
    private void showUnPaidOrder() {
        if (v_un_paid_order == null) {
            v_un_paid_order = LayoutInflater.from(this).inflate(R.layout.dialog_match_confirm_delete_hint, null);
            TextView tv_hint = v_un_paid_order.findViewById(R.id.tv_hint);
            tv_hint.setText("主人，在该场地下，您还有未支付的预订订单，是否现在前往支付？");
            tv_hint.setLineSpacing(5, 1);
            tv_hint.setGravity(Gravity.LEFT);
            ((TextView) v_un_paid_order.findViewById(R.id.tv_confirm)).setText("去支付");
            ((TextView) v_un_paid_order.findViewById(R.id.tv_cancel)).setText("稍后再说");
            v_un_paid_order.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_un_paid_order != null && ep_un_paid_order.isShowing())
                        ep_un_paid_order.dismiss();
                }
            });
            v_un_paid_order.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent().setClass(VenueBookActivity.this, MineOrdersActivity.class);
                    // Opens the orders screen on the tab flagged "1" and closes the prompt.
                    intent.putExtra("tab_flag", "1");
                    startActivity(intent);
                    if (ep_un_paid_order != null && ep_un_paid_order.isShowing())
                        ep_un_paid_order.dismiss();
                }
            });
            v_un_paid_order.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ep_un_paid_order != null && ep_un_paid_order.isShowing())
                        ep_un_paid_order.dismiss();
                }
            });
        }
        if (ep_un_paid_order == null) {
            ep_un_paid_order = EasyPopup.create()
                    .setContentView(v_un_paid_order, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setDimValue(0.3f)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
        // Anchors the popup at the centre of the view with id ll_root, which the layout must
        // contain.
        ep_un_paid_order.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Day string sent to the presenter as the date; written by initData and by day-tab clicks, and
     * read by the retry handler.
     */
    private String formtdate;

    @Override
    public void initListener() {
        super.initListener();
        // The button listener and the scroll sync are attached 250 ms later; taps on the buy
        // button before then do nothing here.
        mHandler.postDelayed(() -> {
            setSyncScrollListener();
            mVenueBookBottomRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVenueBookBottomRightState == 0) {
                        UIUtils.showToast("请先选择场地");
                    } else {
                        if (toLoginActivity()) { // 已登录过期去登录
                            return;
                        }

                        // The order date comes from position, so it always matches the highlighted
                        // tab and not just the last formtdate string.
                        String formatPickerDate = DateUtils.getFormatPickerDate("yyyy-MM-dd", position);
                        String str = "";
                        // Joins the "fieldId@timeRange@price" entries into one string with a
                        // trailing comma.
                        for (String arr : sptOrderDetl) {
                            str = str + arr + ",";
                        }

                        // 跳转到确认支付界面
                        Intent intent = new Intent(VenueBookActivity.this,
                                VenuesOrderConfirmAndPayActivity.class);
                        String dateStr = DateUtils.getYMDWData(position);
                        intent.putExtra("venuesname", mVenuesName);
                        // Field name and description come from the first item of the loaded day,
                        // or an empty string when the day has none.
                        intent.putExtra("fieldname", mVenuesList != null && mVenuesList.size() > 0 ? mVenuesList.get(0).getField_name() : "");
                        intent.putExtra("datestring", dateStr);
                        intent.putExtra("totalprice", totalPrice);
                        intent.putExtra("hint", mVenuesList != null && mVenuesList.size() > 0 ? mVenuesList.get(0).getField_desc() : "");
                        intent.putExtra("venuesId", mVenueId);
                        intent.putExtra("formtdate", formatPickerDate);
                        // Drops the trailing comma: entries A and B become "A,B,", which is sent
                        // as "A,B".
                        intent.putExtra("info", !TextUtils.isEmpty(str) ? str.substring(0, str.lastIndexOf(",")) : "");
                        // putExtra serializes this list, so each ResponseObjBean in it must be
                        // Serializable.
                        intent.putExtra("sptOrderDetl", (Serializable) mSelectVenuesList);
                        startActivity(intent);
                    }
                }
            });
        }, 250);
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
        loading.setGravity(Gravity.CENTER);
    }

    /**
     * 设置TextView 颜色
     *
     * @param weekText
     * @param dateText
     */
    private void setTextColor(TextView weekText, TextView dateText, int i) {
        // Only the tab whose index equals position is shown in red; any other index passed here
        // gets plain black.
        if (i == position) {
            weekText.setTextColor(UIUtils.getColor(R.color.venuedetail_red));
            dateText.setTextColor(UIUtils.getColor(R.color.venuedetail_red));
        } else {
            weekText.setTextColor(UIUtils.getColor(R.color.black));
            dateText.setTextColor(UIUtils.getColor(R.color.black));
        }
    }


    /**
     * Holds the tab for today, index 0.
     */
    private View v_current_top; // 当前日期View
    private int mPreDate = -1; // 传过来默认日期
    /**
     * Builds one tab for each day offset from 0 up to canReservedDayNum - 1. Example: with 7 it
     * adds tabs 0 to 6, and the labels and dates come from DateUtils for each offset.
     */
    private void setTopContent() {
            for (int i = 0; i < canReservedDayNum; i++) {
                String weekData = DateUtils.getWeekDay(i);
                String dateData = DateUtils.getFormatPickerDate("MM月dd号", i);
                View dateView = LayoutInflater.from(this).inflate(R.layout.item_venuesdetail_date_layout, null);
                final TextView week_info = dateView.findViewById(R.id.week_info);
                final TextView date_info = dateView.findViewById(R.id.date_info);
                week_info.setText(weekData);
                date_info.setText(dateData);
                // 进入该页面时传入了日期，则选中该日期
                if (i == mPreDate) {
                    // Only a preselected day is highlighted while building; with mPreDate at -1 no
                    // tab starts red.
                    position = mPreDate;
                    setTextColor(week_info, date_info, i);
                }
                if (i == 0) v_current_top = dateView;
                final int p = i;
                dateView.setOnClickListener(view -> {
                    // The click first resets every tab to venuedetail_black and then colours this
                    // one red, so only one tab is highlighted at a time.
                    position = p;
                    for (int j = 0; j < topLinearLayout.getChildCount(); j++) {
                        // 遍历所有子View
                        TextView week = topLinearLayout.getChildAt(j).findViewById(R.id.week_info);
                        TextView date = topLinearLayout.getChildAt(j).findViewById(R.id.date_info);
                        week.setTextColor(UIUtils.getColor(R.color.venuedetail_black));
                        date.setTextColor(UIUtils.getColor(R.color.venuedetail_black));
                    }
                    setTextColor(week_info, date_info, position);
                    // A day change reloads the grid; setData then builds new adapters, while the
                    // field header row stays as built the first time.
                    formtdate = DateUtils.getFormatPickerDate("yyyy-MM-dd", p);
                    loading.showLoading();
                    mPresenter.getVenuesLists(mVenueId, mSportTypeId, formtdate, field_type_id);
                });
                topLinearLayout.addView(dateView);
            }
        // Scrolls the strip by one fifth of the screen width per day offset. Example: width 1080
        // and mPreDate 3 give 1080 / 5 = 216, times 3 = 648 px. Integer division happens before
        // the multiplication.
        int x = UIUtils.getScreenWidth() / 5 * mPreDate;
        // The 800 ms delay gives the new tabs time to be laid out before the scroll.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.smoothScrollTo(x, 0);
            }
        }, 800);
    }

    @Override
    public void onError(String errorMessage) {
        loading.showSuccess();
        if (loading.getVisibility() == View.VISIBLE) {
            loading.showSuccess();
        }
        UIUtils.showToast(errorMessage);
    }

    @Override
    public void onError() {
        // The argument-free error shows the timeout state in the loading view, while the message
        // version above shows a toast.
        loading.showNetTimeout();
    }

    /**
     * Self-removing listener: once the list it watches comes to rest, including after a fling, it
     * detaches, so the mirroring covers one gesture.
     */
    public class MyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this);  // 滚动停止后移除联动监听
            }
        }

    }

    /**
     * Links the vertical scroll of the time column and the field grid; called once, from the
     * delayed block in initListener.
     */
    private void setSyncScrollListener() {
        // 左侧竖向RecyclerView触摸监听，处理联动滑动
        venueBookLeft.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int mLastY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Touches are only tracked while the list is at rest, and false is returned so the
                // list and its rows still get every event.
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    onTouchEvent(rv, e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // Mirroring starts only when the other list is also at rest, so two opposite
                // mirrors are not attached at once.
                if (e.getAction() == MotionEvent.ACTION_DOWN && venueBookRightDetail.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastY = rv.getScrollY();
                    rv.addOnScrollListener(mLeftRecycleView);
                } else if (e.getAction() == MotionEvent.ACTION_UP && rv.getScrollY() == mLastY) {
                    rv.removeOnScrollListener(mLeftRecycleView);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // 右侧竖向RecyclerView触摸监听
        venueBookRightDetail.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private int mLastY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    onTouchEvent(rv, e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN && venueBookLeft.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    mLastY = rv.getScrollY();
                    rv.addOnScrollListener(mRightRecycleView);
                } else if (e.getAction() == MotionEvent.ACTION_UP && rv.getScrollY() == mLastY) {
                    rv.removeOnScrollListener(mRightRecycleView);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // HorizontalScrollView横向ScrollView滑动监听，处理联动滑动
        venueBookRight.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            // Any sideways scroll of the field area detaches both vertical mirrors.
            venueBookLeft.removeOnScrollListener(mLeftRecycleView); // 移除左侧的联动监听
            venueBookRightDetail.removeOnScrollListener(mRightRecycleView); // 移除右侧的联动监听
        });
    }

    /**
     * Field header cells are added only while this is true, once, on the first data response.
     */
    private Boolean isFirstSelect = true; // 是否第一次选择
    /**
     * Field numbers from the last response; their count sets the grid's column count and the
     * header cells.
     */
    private List<Integer> mFieldNoList = new ArrayList<>();
    private List<String> mTimeRangeList = new ArrayList<>();
    List<VenuesMessageBean.ResponseObjBean> mVenuesList = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * One "fieldId@timeRange@unitPrice" entry per picked slot, rebuilt in setBottomAdapter and
     * joined into the "info" extra.
     */
    List<String> sptOrderDetl = new ArrayList<>(); // 用于存放请求参数, 单次下单详情
    /**
     * Same picks as the beans themselves, sent as the "sptOrderDetl" extra.
     */
    List<VenuesMessageBean.ResponseObjBean> mSelectVenuesList = new ArrayList<>(); // 已选场次
    /**
     * Sum of unit_price over the picks, reset and rebuilt in caculater; the coupon and price bar
     * maths start from it.
     */
    float totalPrice; // 选中的场次的总金额

    @Override
    public void onGetVenuesDatas(List<Integer> mFieldNoList, List<String> mTimeRangeList, List<VenuesMessageBean.ResponseObjBean> mVenuesList) {
        // Only a non-null empty list shows the no-field state; otherwise the loader is hidden if
        // it is still on screen.
        if (mVenuesList != null && mVenuesList.size() == 0) {
            loading.showNoField();
        } else {
            if (loading.getVisibility() == View.VISIBLE)
                loading.showSuccess();
        }
        this.mFieldNoList = mFieldNoList;
        this.mTimeRangeList = mTimeRangeList;
        this.mVenuesList = mVenuesList;
        // setData rebuilds both adapters from the fields stored above, so they must be assigned
        // first.
        setData();
    }

    @Override
    public void onInsertSptOrderSuccess(OrderInfo res) {
        // Opens the confirm page with the server's order number and pay amount, while the buy
        // button sends the picked slots instead.
        Intent intent = new Intent(this, VenuesOrderConfirmAndPayActivity.class);
        String dateStr = DateUtils.getYMDWData(position);
        intent.putExtra("venuesname", mVenuesName);
        intent.putExtra("datestring", dateStr);
        intent.putExtra("totalprice", totalPrice);
        intent.putExtra("hint", mVenuesList != null && mVenuesList.size() > 0 ? mVenuesList.get(0).getField_desc() : "");
        intent.putExtra("order_no", res.getResponseObj().getOrder_no());
        intent.putExtra("pay_amount", res.getResponseObj().getPay_amount());
        startActivity(intent);
    }

    @Override
    public void onGetUnPaidOrderSuccess(UnPaidOrderBean bean) {
        // The prompt opens only when the flag equals "1"; any other value leaves the screen as it
        // is.
        if ("1".equals(bean.getResponseObj().getIs_unpaid_order())) {
            showUnPaidOrder();
        }
    }

    /**
     * A non-null bean means an enterprise coupon applies to the current total, and null means
     * none; both cases redraw the price bar.
     */
    @Override
    public void onBusiCouponSuccess(BusiCouponFreeBean bean) { // 企业券查询结果
        loading.showSuccess();
        if (bean != null) {
            offerContainer.setVisibility(View.VISIBLE);
            couponOfferLine.setVisibility(View.VISIBLE);
            couponOfferContainer.setVisibility(View.VISIBLE);
            // Coupon type "3" is shown as free, "1" as cash, and every other type as a
            // spend-over-and-save offer using getLeastPrice.
            if ("3".equals(bean.getCouponType())) {
                offerIcon.setImageResource(R.mipmap.img_mianfei);
                offerText.setText("企业免费券，本单可免费");
                tvOfferPrice.setText("企业券减" + bean.getCardPrice());
            } else if ("1".equals(bean.getCouponType())) {
                offerIcon.setImageResource(R.mipmap.img_coupon); // 现金券
                offerText.setText("企业券现金券" + bean.getCardPrice() + "元，下单减" + bean.getCardPrice());
                tvOfferPrice.setText("企业券减" + bean.getCardPrice());
            } else {
                offerIcon.setImageResource(R.mipmap.img_manjian);
                offerText.setText("企业券满" + bean.getLeastPrice() + "减" + bean.getCardPrice() + "，下单减" + bean.getCardPrice());
                tvOfferPrice.setText("企业券减" + bean.getCardPrice());
            }
            // getCardPrice must be a numeric string; otherwise parseFloat throws.
            float offerPriceFloat = Float.parseFloat(bean.getCardPrice());
            float leftPrice = totalPrice - offerPriceFloat;
            BigDecimal big = new BigDecimal(leftPrice);
            // Rounds half-up to two decimals. Example: totalPrice 140 and card price 20 give
            // 120.00, shown as "¥ 120.00", while the crossed-out original shows 140.00.
            float leftPriceF = big.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            SpannableString spannableString = new SpannableString("¥ " + new DecimalFormat("0.00").format(leftPriceF));
            spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvOriginalPrice.setText("原价：¥ " + new DecimalFormat("0.00").format(totalPrice));
            mVenueBookBottomLeft.setText(spannableString);
            mVenueBookBottomContent.setVisibility(View.GONE);
            mVenueBookBottomRight.setText("领券下单");
            // With a coupon in place the button always allows ordering, even for a free coupon.
            mVenueBookBottomRightState = 1;
        } else {
            offerContainer.setVisibility(View.GONE);
            couponOfferLine.setVisibility(View.GONE);
            couponOfferContainer.setVisibility(View.GONE);
            BigDecimal big = new BigDecimal(totalPrice);
            float priceF = big.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            // A rounded total of zero is treated as no picks: the button goes back to state 0 and
            // asks the user to choose a field.
            if (priceF != 0) {
                SpannableString spannableString = new SpannableString("¥ " + new DecimalFormat("0.00").format(priceF));
                spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mVenueBookBottomLeft.setText(spannableString);
                mVenueBookBottomContent.setVisibility(View.GONE);
                mVenueBookBottomRight.setText("立即抢购");
                mVenueBookBottomRightState = 1;
            } else {
                mVenueBookBottomRightState = 0;
                SpannableString spannableString = new SpannableString("¥ " + new DecimalFormat("0.00").format(0.00));
                spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mVenueBookBottomLeft.setText(spannableString);
                mVenueBookBottomContent.setVisibility(View.GONE);
                mVenueBookBottomRight.setText("请选择场地");
            }
        }
    }

    /**
     * Rebuilds the time column and the field grid for the loaded day; the header row is built
     * once, and the column and the listener hook-up follow after short delays.
     */
    private void setData() {
        if (isFirstSelect) { // 设置 场地号
            for (int j = 0; j < mFieldNoList.size(); j++) {
                final TextView textView = new TextView(this);
                textView.setEnabled(true);
                textView.setClickable(true);
                // Each header cell shows a field number followed by a fixed suffix, 60 dp wide and
                // 35 dp high.
                textView.setText(String.valueOf(mFieldNoList.get(j)) + "场馆");
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setWidth(UIUtils.dip2Px(60));
                textView.setHeight(UIUtils.dip2Px(35));
                venueBookRightTitle.addView(textView);
            }
            isFirstSelect = false;
        }
        UIUtils.postTaskDelay(() -> {
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
            venueBookLeft.setHasFixedSize(true);
            venueBookLeft.setLayoutManager(layoutManager);
            VenueBookLeftAdapter venueBookLeftAdapter = new VenueBookLeftAdapter(mTimeRangeList);
            // The time column gets a new adapter from mTimeRangeList 50 ms later; the layout
            // manager is also replaced each time.
            venueBookLeft.setAdapter(venueBookLeftAdapter.getLeftAdapter());
        }, 50);

        // One column per field number, so items fill the grid row by row in list order; an empty
        // field list still gets one column, because a GridLayoutManager needs a span count of at
        // least 1.
        GridLayoutManager rightLayoutManager = new GridLayoutManager(this, mFieldNoList.size() > 0 ? mFieldNoList.size() : 1);
        venueBookRightDetail.setHasFixedSize(true);
        venueBookRightDetail.setLayoutManager(rightLayoutManager);

        venueBookRightAdapter = new VenueBookRightAdapter(this, mVenuesList);
        venueBookRightDetail.setAdapter(venueBookRightAdapter.getRightAdapter());
        // The selection listener is attached 500 ms later, to the adapter created just above.
        UIUtils.postTaskDelay(() -> adapterResult(), 500);
    }

    private VenueBookBottomAdapter venueBookBottomAdapter;
    private String field_type_id = "";
    private void adapterResult() {
        // The picks are read from the VenueBookMsgUtils singleton, not from the callback argument.
        venueBookRightAdapter.setVenueBookLisnter(venuesList -> {
            List<VenuesMessageBean.ResponseObjBean> list = VenueBookMsgUtils.getInstance().getVenueOrders();
            if (list.size() <= 0) {
                bottomShowVenues.setVisibility(View.GONE);
                // The day tab at position must exist, so this relies on setTopContent having added
                // at least position + 1 tabs; the marker on it shows whether that day has picks.
                View childAt = topLinearLayout.getChildAt(position);
                View iv_xuanze = childAt.findViewById(R.id.iv_xuanze);
                iv_xuanze.setVisibility(View.INVISIBLE);
            } else {
                View childAt = topLinearLayout.getChildAt(position);
                View iv_xuanze = childAt.findViewById(R.id.iv_xuanze);
                iv_xuanze.setVisibility(View.VISIBLE);
                bottomShowVenues.setVisibility(View.VISIBLE);
                // 显示场馆信息
                setBottomAdapter(list);
            }
            // Runs for both empty and non-empty picks, so clearing every pick also resets the
            // price bar.
            caculater(list);
        });
    }

    /**
     * Sums the picks' unit prices and asks the presenter for coupon terms on that total; the
     * answer comes back through onBusiCouponSuccess. An empty list resets the bar here, with no
     * request.
     */
    private void caculater(List<VenuesMessageBean.ResponseObjBean> list) {
        // Without this reset each selection change would add the same picks to the old sum again.
        totalPrice = 0; // 必须重置为 0 重点
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String unit_price = list.get(i).getUnit_price();//原金额
                if (!TextUtils.isEmpty(unit_price)) {
                    // Picks with an empty unit_price add nothing. Example: picks priced "60" and
                    // "80" give 140.0, sent as the string "140.0".
                    float price = Float.parseFloat(unit_price);
                    totalPrice += price;
                }
            }
            // 最新金额
            loading.showLoadingDialog();
            mPresenter.getBusiCouponFree(mVenueId, "" + totalPrice, mSportTypeId); // 点击查询减免信息
        } else { // 取消之前的所有选择
            // Only the offer row is hidden here; the coupon line and coupon container keep their
            // last visibility.
            offerContainer.setVisibility(View.GONE);
            mVenueBookBottomRightState = 0;
            SpannableString spannableString = new SpannableString("¥ " + new DecimalFormat("0.00").format(0.00));
            spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mVenueBookBottomLeft.setText(spannableString);
            mVenueBookBottomContent.setVisibility(View.GONE);
            mVenueBookBottomRight.setText("请选择场地");
        }
    }


    /**
     * 设置底部展示已选场地
     *
     * @param list
     */
    private void setBottomAdapter(List<VenuesMessageBean.ResponseObjBean> list) {
        // The adapter is built once with the first list; later calls only notify it, so the new
        // list argument reaches it only if it is the same list object the adapter already holds.
        if (venueBookBottomAdapter == null) {
            venueBookBottomAdapter = new VenueBookBottomAdapter(this, R.layout.item_venuebook_bottom, list);
            bottomRecycleView.setAdapter(venueBookBottomAdapter);
        } else {
            venueBookBottomAdapter.notifyDataSetChanged();
        }
        // 清空前面选中
        sptOrderDetl.clear();
        mSelectVenuesList.clear();
        // 例:场馆id@时间段@单价
        for (VenuesMessageBean.ResponseObjBean bean : list) {
            // Example entry: field id 12, range "10:00-11:00", price 60 become
            // "12@10:00-11:00@60".
            String ayyStr = bean.getField_id() + "@" + bean.getTime_range() + "@" + bean.getUnit_price();
            sptOrderDetl.add(ayyStr);
            mSelectVenuesList.add(bean);
        }
        // The divider is shown only while the bottom strip has items.
        if (venueBookBottomAdapter.getData().size() > 0) {
            v_divider.setVisibility(View.VISIBLE);
        } else {
            v_divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int state) {
        // Retries the same day through formtdate, or shows the no-network state again when
        // offline.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getVenuesLists(mVenueId, mSportTypeId, formtdate, field_type_id);
        } else {
            loading.showNoNet();
        }
    }
}
