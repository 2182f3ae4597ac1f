/*
 * Shows a paged, pull-to-refresh list of venues for one sport type, lets the user open a venue's
 * tickets in a popup, and from there start an order for one ticket. The sport type id comes from
 * the fragment arguments set in newInstance. loadData, pull-down refresh, the retry view and the
 * adapter's load-more listener all send the same venue request to the presenter, using the shared
 * page counter and a page size of 15. The presenter answers through the IYouhuiquanView callbacks:
 * onGetTicketVenuesSuccess replaces or extends the list, the error callbacks roll back or report,
 * onGetTicketSuccess opens the popup, and onGetLingquanResult shows a result dialog. The remaining
 * callbacks are empty here.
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
import com.fendaria.sport.ui.activity.venues.enterTicket.EnterTicketOrderActivity;
import com.fendaria.sport.ui.adapter.TicketAdapter;
import com.fendaria.sport.ui.adapter.TicketVenueAdapter;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 按运动类型列出可购买门票的场馆
 */
public class TicketFragment extends BaseFragment<YouhuiquanPresenter>
        implements IYouhuiquanView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener
        , LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.youhuiquan_tip_view)
    TipView youhuiquanTipView;
    @BindView(R.id.rv_youhuiquan)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.youhuiquan_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.youhuiquan_content)
    LinearLayout youhuiquanContent;
    @BindView(R.id.v_anctor)
    View v_anctor;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Holds the ticket list shown in the most recent popup; showPopup replaces it on every call.
     */
    private List<EnterTicketBean.ResponseObjBean> dataTickets;
    private String sport_type_id;
    /**
     * Starting list handed to the venue adapter in initListener; later pages reach the adapter
     * through setNewData and addData.
     */
    private ArrayList<TicketVenueBean.ResponseObjBean> venues = new ArrayList<>();
    private EasyPopup mQuanPopup;
    /**
     * One-based index of the last venue page requested. Load-more increments it, while refresh and
     * retry set it back to 1.
     */
    private int page = 1;
    /**
     * Kept in a field so the close buttons inside the dialog can dismiss it. The field is read at
     * click time, so it refers to the most recently built dialog.
     */
    private Dialog dialog;
    private TicketVenueAdapter volumAdapter1;

    public TicketFragment() {
        dataTickets = new ArrayList<EnterTicketBean.ResponseObjBean>();
    }

    @Override
    protected YouhuiquanPresenter createPresenter() {
        return new YouhuiquanPresenter(this);
    }


    public static TicketFragment newInstance(SportTypeBean.ResponseObjBean categoryBean) {
        TicketFragment fragment = new TicketFragment();
        Bundle bundle = new Bundle();
        // Stored under the same "categoryCode" key that initData reads back.
        bundle.putString("categoryCode", categoryBean.getSport_type_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        loading.setOnRetryClickListener(TicketFragment.this);
        mRefreshLayout.setDelegate(this);
        // A grid with one span lays the venues out as a single column.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));

        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        // 设置下拉刷新view背景色
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        // 设置下拉刷新文本
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        // 设置释放后立即刷新文本
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        // 设置正在刷新文本
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));

        mRefreshLayout.setPullDownRefreshEnable(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The layout watches the RecyclerView for scrolling to the end.
        // onBGARefreshLayoutBeginLoadingMore returns false, so the actual paging is left to the
        // adapter's load-more listener.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // The fragment must be built through newInstance; otherwise getArguments returns null and
        // this line throws. loadData and every later request depend on sport_type_id being set
        // here.
        sport_type_id = arguments.getString("categoryCode");
    }

    @Override
    public void initListener() {
        volumAdapter1 = new TicketVenueAdapter(venues);
        mRvNews.setAdapter(volumAdapter1);

        volumAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Requests the tickets of the tapped venue by its venue id; the answer is handled
                // by onGetTicketSuccess, which opens the popup.
                mPresenter.getVenuesTicket(volumAdapter1.getData().get(position).getVenue_id(),position);
            }
        });
        // Ties load-more to mRvNews. When the user scrolls to the footer, onLoadMoreRequested is
        // called, unless loadMoreEnd has already closed paging.
        volumAdapter1.setOnLoadMoreListener(this, mRvNews);

    }

    @Override
    public void loadData() {
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            // Sends the current page (1 unless an earlier load moved it) with 15 items per page
            // and the city id read from the CITY_ID preference through PreUtils.
            mPresenter.getTicketVenues(sport_type_id, PreUtils.getInt("CITY_ID", 370100), page,15);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onError(String error) {
        UIUtils.showToast(error);
        // A failed later page comes here: the page steps back and the footer offers a retry.
        if (volumAdapter1 != null && volumAdapter1.isLoading()) {
            // Example: page 3 fails, so page drops back to 2; the next load-more increments it to
            // 3 again and the same page is retried.
            page--;
            volumAdapter1.loadMoreFail();
        }
    }

    @Override
    public void onError() {
        // This overload only switches the loading view to its timeout state; it does not end a
        // running pull-down refresh.
        loading.showNetTimeout();
    }

    @Override
    public void onGetDataFailed() {
        // A failed first page or pull-down refresh.
        loading.showNetTimeout();
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void onGetLingquanResult(ResultBean result) {
        // A new dialog view and Dialog are built for each result rather than reused.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_view_layout, null);
        ImageView guanbi = (ImageView) dialogView.findViewById(R.id.guanbi);
        ImageView resultImage = (ImageView) dialogView.findViewById(R.id.result_image);
        TextView resultMessage = (TextView) dialogView.findViewById(R.id.result_message);
        TextView resultReason = (TextView) dialogView.findViewById(R.id.result_reason);
        TextView chakan_kaquan = (TextView) dialogView.findViewById(R.id.chakan_kaquan);
        TextView jixu = (TextView) dialogView.findViewById(R.id.jixu);

        //查看卡券
        chakan_kaquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent YouhuiIntent = new Intent(mActivity, MineCouponCardActivity.class);
                // Adds a new-task flag to the intent that opens MineCouponCardActivity.
                YouhuiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(YouhuiIntent);
            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        jixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fixes the dialog at 288 dp wide, converted to pixels, while the height follows its
        // content.
        lp.width = UIUtils.dip2Px(288);

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        // On success the reason line is hidden. On failure the server message from
        // result.getMessage() is shown, and the jixu button gets a different background.
        if (result.isSuccess()) {
            resultReason.setVisibility(View.GONE);
            resultMessage.setText("恭喜您，领取成功!");
            resultImage.setImageResource(R.drawable.dialog_chenggong);
            dialog.show();
        } else {
            //失败
            jixu.setBackgroundResource(R.drawable.dialog_button_disabled_shape);
            resultReason.setVisibility(View.VISIBLE);
            resultReason.setText(result.getMessage());
            resultMessage.setText("抱歉，领取失败!");
            resultImage.setImageResource(R.drawable.dialog_shibai);
            dialog.show();
        }


    }

    @Override
    public void onGetCategoryListSuccess(SportTypeBean category) {

    }

    @Override
    public void onGetVenuesSuccess(CouponVenuesBean coupon) {

    }



    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_youhuiquan;
    }


    @Override
    public void onGetAdSuccess(HomeBanner homeBanner) {

    }

    @Override
    public void onGetTicketVenuesSuccess(TicketVenueBean ticketVenueBean) {
        // Any successful answer clears the loading view and ends a pull-down refresh, whichever
        // page it was for.
        loading.showSuccess();
        mRefreshLayout.endRefreshing();
        // Page 1 covers the first load, a refresh and a retry, so the old list is replaced; any
        // later page is appended.
        if (page == 1) {

            volumAdapter1.setNewData(ticketVenueBean.getResponseObj());
        } else {
            volumAdapter1.addData(ticketVenueBean.getResponseObj());
        }

        // A page shorter than the page size of 15 means the server has nothing further. Example:
        // 15 items, then 7 gives 22 rows and a "no more" footer, so no page 3 is requested.
        if (ListUtils.isEmpty(ticketVenueBean.getResponseObj()) || ticketVenueBean.getResponseObj().size() < 15) {
            //没有更多数据，显示没有更多数据footview
            volumAdapter1.loadMoreEnd();
        } else {
            volumAdapter1.loadMoreComplete();//加载完成
        }
        // If the combined list is still empty, the refresh layout is hidden and the no-data view
        // shown, which offers retry through onNoDataAndNoNetClickListener.
        if (volumAdapter1.getData().size() <= 0) {
            mRefreshLayout.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onGetCouponSuccess(CouponBean coupon, int netType) {

    }


    @Override
    public void onGetYouhuiquanListSuccess(List<YouhuiquanBean.ResponseObjBean> youhuiquan) {

    }

    @Override
    public void onGetTicketSuccess(EnterTicketBean enterTicketBean, int netType) {
        showPopup(enterTicketBean,netType);
    }

    @Override
    public void onLoadMoreRequested() {
        // Moved forward before the request so onGetTicketVenuesSuccess sees page > 1 and appends.
        // onError undoes the step if this page fails.
        page++;
        mPresenter.getTicketVenues(sport_type_id, PreUtils.getInt("CITY_ID", 370100), page,15);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes the answer replace the list instead of being appended to it.
        page = 1;
        mPresenter.getTicketVenues(sport_type_id, PreUtils.getInt("CITY_ID", 370100), page,15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that it is not loading more itself; paging
        // stays with the adapter.
        return false;
    }

    /**
     * The second parameter receives the netType value from onGetTicketSuccess and is not read
     * inside this method.
     */
    public void showPopup(EnterTicketBean enterTicketBean, int position) {
        dataTickets=enterTicketBean.getResponseObj();
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.ticket_popup_content_layout, null);
        RecyclerView rv_quan = (RecyclerView) popView.findViewById(R.id.rv_quan);
        TicketAdapter ticketAdapter = new TicketAdapter(dataTickets);
        ticketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An order is only started when toLoginActivity returns false. The chosen ticket
                // bean is cast to Serializable for the "enterTicket" extra, so it must implement
                // that interface or the cast throws.
                if (!toLoginActivity()) {
                    Intent enterTicketOrderIntent = new Intent().setClass(getContext(), EnterTicketOrderActivity.class);
                    enterTicketOrderIntent.putExtra("enterTicket",(Serializable)ticketAdapter.getData().get(position));
                    startActivity(enterTicketOrderIntent);
                }
            }
        });
        popView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mQuanPopup is reassigned on every showPopup call, so this closes the most
                // recently shown popup.
                if (mQuanPopup != null) {
                    mQuanPopup.dismiss();
                }
            }
        });
        rv_quan.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_quan.setAdapter(ticketAdapter);
        //新建popupwindow 使用链式调用，构造出一个popupwindow
        mQuanPopup = EasyPopup.create()
                .setContentView(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //动画样式
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //设置半透明
                .setBackgroundDimEnable(true)
                //透明度，0-1，0为完全透明，1为完全不透明
                .setDimValue(0.4f)
                //应用显示，返回一个PopupWindow，后续可以进行一些其他的操作
                .apply();

        View contentView = mQuanPopup.getContentView();
        int measuredHeight = contentView.getMeasuredHeight();
        // Anchored directly below the view with id xbanner in the host activity's layout, with no
        // offset; that view must exist there.
        mQuanPopup.showAsDropDown(getActivity().findViewById(R.id.xbanner), 0, 0);


    }

    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        // Restarts from the first page so the answer replaces whatever list was shown before.
        page = 1;
        mPresenter.getTicketVenues(sport_type_id, PreUtils.getInt("CITY_ID", 370100),page,15);
    }
}
