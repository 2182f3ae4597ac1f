/*
 * Lists venues that have coupons for one sport type, 15 per page, with pull-down refresh and
 * scroll-to-load-more. Tapping a venue fetches its coupons into a bottom popup, where a coupon can
 * be claimed or, once claimed, opened in a detail screen; each claim result is shown in a dialog.
 * Every venue request goes through mPresenter.getVenues with the shared page counter, and the
 * presenter answers through the IYouhuiquanView callbacks (onGetVenuesSuccess, onError,
 * onGetDataFailed). sport_type_id (set in initData) and venuesAdapter (created in initListener)
 * must both exist before any request or callback runs.
 */
package com.fendaria.sport.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CouponBean;
import com.fendaria.sport.model.response.CouponVenuesBean;
import com.fendaria.sport.model.response.EnterTicketBean;
import com.fendaria.sport.model.response.HomeBanner;
import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.SportTypeBean;
import com.fendaria.sport.model.response.TicketVenueBean;
import com.fendaria.sport.model.response.YouhuiquanBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.mine.MineCouponCardActivity;
import com.fendaria.sport.ui.activity.mine.MineCouponDetailActivity;
import com.fendaria.sport.ui.adapter.LingquanAdapter;
import com.fendaria.sport.ui.adapter.YouhuiquanAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.YouhuiquanPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IYouhuiquanView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class YouhuiquanFragment extends BaseFragment<YouhuiquanPresenter> implements IYouhuiquanView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.youhuiquan_tip_view)
    TipView youhuiquanTipView;
    @BindView(R.id.rv_youhuiquan)
    PowerfulRecyclerView mRvNews;
    /**
     * Backs the venue list; onError and the refresh callback also read its loading state to tell
     * load-more apart from a first load.
     */
    private YouhuiquanAdapter venuesAdapter;
    @BindView(R.id.youhuiquan_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.youhuiquan_content)
    LinearLayout youhuiquanContent;
    @BindView(R.id.v_anctor)
    View v_anctor;
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * Replaced on every showPopup call, so the close button always dismisses the most recently
     * shown popup.
     */
    private EasyPopup mQuanPopup;
    /**
     * Replaced on every claim result; both dismiss buttons act on whichever dialog was created
     * last.
     */
    private Dialog dialog;
    /**
     * Read from the "categoryCode" argument and sent with every venue and coupon request.
     */
    private String sport_type_id;

    /**
     * Initial list handed to the adapter in initListener.
     */
    private ArrayList<CouponVenuesBean.ResponseObjBean> venues = new ArrayList<>();
    /**
     * 1-based page index sent with a page size of 15. Refresh and retry reset it to 1, load-more
     * increments it before asking, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Coupons of the popup currently shown; the popup's adapter is built on this same list.
     */
    private List<CouponBean.ResponseObjBean> dataCoupons = new ArrayList<>();

    @Override
    protected YouhuiquanPresenter createPresenter() {
        return new YouhuiquanPresenter(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_youhuiquan;
    }

    /**
     * Stores the sport type id under "categoryCode", the key initData reads back.
     */
    public static YouhuiquanFragment newInstance(SportTypeBean.ResponseObjBean responseObjBean) {
        YouhuiquanFragment youhuiquanFragment = new YouhuiquanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryCode", responseObjBean.getSport_type_id());
        youhuiquanFragment.setArguments(bundle);
        return youhuiquanFragment;
    }

    @Override
    public void initView(View rootView) {
        loading.setOnRetryClickListener(this);
        mRefreshLayout.setDelegate(this);
        // A one-column grid, so rows lay out as a plain vertical list.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setPullDownRefreshEnable(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Paging itself is driven by the adapter's load-more listener;
        // onBGARefreshLayoutBeginLoadingMore returns false so this layout starts no load of its
        // own.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initData() {
        // Expects the arguments set by newInstance.
        sport_type_id = getArguments().getString("categoryCode");
    }

    @Override
    public void initListener() {
        venuesAdapter = new YouhuiquanAdapter(venues);
        mRvNews.setAdapter(venuesAdapter);
        venuesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Asks for every coupon of the tapped venue in one request (page 1, size 99999)
                // for the stored user id, which defaults to an empty string. The row position is
                // passed through so onGetCouponSuccess gets it back.
                mPresenter.getVenuesCoupon(venuesAdapter.getData().get(position).getVenue_id(), PreUtils.getString("USER_ID", ""), sport_type_id, 1, 99999, position);
            }
        });
        venuesAdapter.setOnLoadMoreListener(this, mRvNews);
    }

    @Override
    public void loadData() {
        // Only this first load checks connectivity; the no-network view's retry leads to
        // onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            // Location comes from saved preferences, with empty strings when no coordinates were
            // stored.
            mPresenter.getVenues(sport_type_id,
                    PreUtils.getInt("CITY_ID", 370100),
                    PreUtils.getString("LONGITUDE_ID", ""),
                    PreUtils.getString("LATIYUDE_ID", ""),
                    page, 15);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onError(String error) {
        UIUtils.showToast(error);
        // A failed later page comes here: the page steps back and the footer offers a retry.
        if (venuesAdapter.isLoading()) {
            // Example: page 3 fails, page drops to 2, and the next onLoadMoreRequested raises it
            // back to 3, so the same page is requested again.
            page--;
            venuesAdapter.loadMoreFail();
        }
    }

    @Override
    public void onError() {
        // The no-argument form only switches the loading view to its timeout state and leaves the
        // list as it is.
        loading.showNetTimeout();
    }

    @Override
    public void onGetYouhuiquanListSuccess(List<YouhuiquanBean.ResponseObjBean> responseObj) {

    }

    @Override
    public void onGetCategoryListSuccess(SportTypeBean sportTypeBeans) {

    }

    @Override
    public void onGetAdSuccess(HomeBanner homeBanner) {

    }

    @Override
    public void onGetLingquanResult(ResultBean resultBean) {
        // Built fresh for every result, with no parent, since the view becomes the content of a
        // new Dialog below.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_view_layout, null);
        ImageView guanbiView = contentView.findViewById(R.id.guanbi);
        ImageView resultView = contentView.findViewById(R.id.result_image);
        TextView resultMessage = contentView.findViewById(R.id.result_message);
        TextView resultReason = contentView.findViewById(R.id.result_reason);
        TextView chakanView = contentView.findViewById(R.id.chakan_kaquan);
        TextView jixuView = contentView.findViewById(R.id.jixu);
        chakanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MineCouponCardActivity.class);
                // Launched with the new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        guanbiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        jixuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Window size is set after setContentView: 288 dp converted to pixels wide, height
        // wrapping the content.
        dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = UIUtils.dip2Px(288);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        // On success the reason line is hidden. On failure the server's message fills it and the
        // continue button gets a disabled-looking background, though its click still dismisses the
        // dialog.
        if (resultBean.isSuccess()) {
            resultReason.setVisibility(View.GONE);
            resultMessage.setText("恭喜您，领取成功!");
            resultView.setImageResource(R.drawable.dialog_chenggong);
            dialog.show();
        } else {
            jixuView.setBackgroundResource(R.drawable.dialog_button_disabled_shape);
            resultReason.setVisibility(View.VISIBLE);
            resultReason.setText(resultBean.getMessage());
            resultMessage.setText("抱歉，领取失败!");
            resultView.setImageResource(R.drawable.dialog_shibai);
            dialog.show();
        }
    }

    @Override
    public void onGetVenuesSuccess(CouponVenuesBean couponVenuesBean) {
        loading.showSuccess();
        mRefreshLayout.endRefreshing();  //结束刷新
        // Page 1 (first load, refresh or retry) replaces the list; any later page is appended.
        if (page == 1) {//刷新.第一页
            venuesAdapter.setNewData(couponVenuesBean.getResponseObj());
        } else {
            venuesAdapter.addData(couponVenuesBean.getResponseObj());
        }
        if (!ListUtils.isEmpty(couponVenuesBean.getResponseObj())) {//当前有数据
            // A full page may have more behind it. Example: 15 rows leads to loadMoreComplete and
            // the next scroll asks for page+1; 7 rows or none leads to loadMoreEnd and paging
            // stops.
            if (couponVenuesBean.getResponseObj().size() >= 15) {//每页返回的数据条数>=设置的PageSize
                venuesAdapter.loadMoreComplete();
            } else {
                venuesAdapter.loadMoreEnd();
            }
        } else {
            venuesAdapter.loadMoreEnd();
        }
        // When the list ends up empty the refresh layout is hidden, so pull-down is unavailable;
        // the no-data view's retry is the way back, and a non-empty reply makes the layout visible
        // again.
        if (venuesAdapter.getData().size() <= 0) {
            mRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetCouponSuccess(CouponBean couponBean, int position) {
        showPopup(couponBean, position);
    }

    @Override
    public void onGetDataFailed() {
        // A failed first page or pull-down refresh.
        mRefreshLayout.endRefreshing();
        // The refresh header is closed before the timeout view is shown.
        loading.showNetTimeout();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the reply's page == 1 check in onGetVenuesSuccess sees the
        // page it asked for; onError undoes this on failure.
        page++;
        mPresenter.getVenues(sport_type_id,
                PreUtils.getInt("CITY_ID", 370100),
                PreUtils.getString("LONGITUDE_ID", ""),
                PreUtils.getString("LATIYUDE_ID", ""),
                page, 15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the refresh layout from starting its own load-more.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh during a load-more is cancelled because both share page: resetting it to 1
        // mid-load would let the pending later-page reply replace the list through setNewData.
        if (venuesAdapter.isLoading()) {
            mRefreshLayout.endRefreshing();
            return;
        }
        page = 1;
        mPresenter.getVenues(sport_type_id,
                PreUtils.getInt("CITY_ID", 370100),
                PreUtils.getString("LONGITUDE_ID", ""),
                PreUtils.getString("LATIYUDE_ID", ""),
                page, 15);
    }

    @Override
    public void onGetTicketVenuesSuccess(TicketVenueBean ticketVenueBean) {

    }

    @Override
    public void onGetTicketSuccess(EnterTicketBean responseObj, int position) {

    }

    public void showPopup(final CouponBean couponBean, final int position) {
        // The caller's position is not used below; inside the listener, position is the tapped
        // coupon's row.
        dataCoupons = couponBean.getResponseObj();
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.quan_popup_content_layout, null);
        RecyclerView rv = contentView.findViewById(R.id.rv_quan);
        LingquanAdapter lingquanAdapter = new LingquanAdapter(dataCoupons);
        lingquanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_ticket_hint:
                        // Toggles the coupon's hint flag and redraws the whole list to show or
                        // hide it.
                        couponBean.getResponseObj().get(position).setShowHint(!couponBean.getResponseObj().get(position).isShowHint());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_get:
                        // State "1" takes the claim path and state "3" opens the coupon detail;
                        // other states do nothing.
                        if ("1".equals(couponBean.getResponseObj().get(position).getState())) {
                            // The claim only goes ahead when toLoginActivity() returns false, and
                            // then only with a network connection; the result arrives in
                            // onGetLingquanResult.
                            if (!toLoginActivity()) {
                                if (CommonUtils.netIsConnected(getActivity())) {
                                    mPresenter.getLingquanResult(dataCoupons.get(position).getCoupon_id());
                                } else {
                                    UIUtils.showToast("当前无网络连接，请检查后重试！");
                                }
                            }
                        } else if ("3".equals(couponBean.getResponseObj().get(position).getState())) {
                            Intent intent = new Intent(getActivity(), MineCouponDetailActivity.class);
                            // Both ids are passed as strings, whatever their type in the coupon
                            // bean.
                            intent.putExtra("coupon_id", String.valueOf(couponBean.getResponseObj().get(position).getCoupon_id()));
                            intent.putExtra("receive_id", String.valueOf(couponBean.getResponseObj().get(position).getReceive_id()));
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQuanPopup != null) {
                    mQuanPopup.dismiss();
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(lingquanAdapter);
        // The popup is full width and wraps its content height, with the background dimmed to 0.4.
        mQuanPopup = EasyPopup.create()
                .setContentView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        int height = mQuanPopup.getContentView().getMeasuredHeight();
        // The anchor is looked up in the host activity, not in this fragment's layout, so the
        // popup drops down below the activity's xbanner view.
        mQuanPopup.showAsDropDown(getActivity().findViewById(R.id.xbanner), 0, 0);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int code) {
        // Retry from the no-data or no-network view restarts at page 1, without the connectivity
        // check loadData makes.
        page = 1;
        mPresenter.getVenues(sport_type_id,
                PreUtils.getInt("CITY_ID", 370100),
                PreUtils.getString("LONGITUDE_ID", ""),
                PreUtils.getString("LATIYUDE_ID", ""),
                page, 15);
    }
}
