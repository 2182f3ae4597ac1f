/*
 * Shows one order-state tab of the user's orders: loadData reads the orderState argument and asks
 * MineOrdersPresenter for pages of 15 rows, and the presenter's callbacks (onGetOrdersDatas and
 * the two onError variants) fill OrderAdapter and switch LoadingView between loading, no-net,
 * timeout, no-data and success. Pull-down refresh, the retry view, a cancelled order and both
 * EventBus events reset the shared page field to 1 before calling getOrders; load-more advances
 * it. Failed load-mores step it back, so page must always name the page last requested. Row and
 * button taps route by order_type and button text to detail screens, the cancel dialog, or face
 * viewing and collection. EventBus registration in initView is paired with unregistration in
 * onDestroyView.
 */
package com.fendaria.sport.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.event.OrderEvent;
import com.fendaria.sport.model.event.RefreshFaceCollect;
import com.fendaria.sport.model.response.BasicBean;
import com.fendaria.sport.model.response.EnterTicketDetailBean;
import com.fendaria.sport.model.response.FaceUrl;
import com.fendaria.sport.model.response.MineOrdersBean;
import com.fendaria.sport.model.response.MineVenuesOrderDetailBean;
import com.fendaria.sport.ui.activity.FaceCollectHintActivity;
import com.fendaria.sport.ui.activity.ImageViewPagerActivity;
import com.fendaria.sport.ui.activity.SendCommentActivity;
import com.fendaria.sport.ui.activity.mine.MineHuodongOrderDetailActivity;
import com.fendaria.sport.ui.activity.mine.MineMatchOrderDetailActivity;
import com.fendaria.sport.ui.activity.venues.enterTicket.EnterTicketOrderDetail;
import com.fendaria.sport.ui.activity.venues.venueBook.MineVenuesOrderDetailActivity;
import com.fendaria.sport.ui.adapter.OrderAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.MineOrdersPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMineOrdersView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.dialog.CouponCodeDialog;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results as IMineOrdersView, pull-down refresh as the BGARefreshLayout
 * delegate, end-of-list paging as the adapter's load-more listener, and LoadingView retry taps.
 */
public class OrderFragment extends BaseFragment<MineOrdersPresenter> implements IMineOrdersView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.brl_order)
    BGARefreshLayout brl_order;
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Initial backing list for the adapter; after setNewData the adapter holds the list it was
     * given, so the handlers read rows through orderAdapter.getData() rather than this field.
     */
    private List<MineOrdersBean.ResponseObjBean> data = new ArrayList<>();
    private OrderAdapter orderAdapter;
    /**
     * 1-based index of the page last requested; onGetOrdersDatas treats 1 as "replace the list"
     * and anything higher as "append".
     */
    private int page = 1;
    /**
     * Holds the newest cancel dialog; each creatCancelDialog call overwrites it, and the buttons
     * dismiss whatever the field holds when clicked.
     */
    private Dialog cancelSignDialog;

    /**
     * Filter sent unchanged with every getOrders call; copied from the fragment arguments.
     */
    private int orderState;
    /**
     * Created on first use and reused by both coupon-code callbacks.
     */
    private CouponCodeDialog couponCodeDialog;

    @Override
    protected MineOrdersPresenter createPresenter() {
        return new MineOrdersPresenter(this);
    }

    /**
     * The state goes into the arguments under "orderState", where loadData and onGetOrderEvent
     * read it back, so the fragment must be built here or given that argument, since both read it
     * through getArguments() without a null check.
     */
    public static OrderFragment newInstance(int orderState) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderState", orderState);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Paired with unregister in onDestroyView; registering once per created view avoids
        // EventBus rejecting a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        loading.setOnRetryClickListener(this);
        // 加载布局管理器
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new OrderAdapter(data);
        // The adapter calls onLoadMoreRequested when the list scrolls to its end, until
        // loadMoreEnd is called for the current data.
        orderAdapter.setOnLoadMoreListener(this, rv_order);
        rv_order.setAdapter(orderAdapter);
        // order_type "1" to "4" picks the detail screen, and each receives only order_no; any
        // other type does nothing on tap.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("1".equals(orderAdapter.getData().get(position).getOrder_type())) {
                    Intent intent = new Intent(getActivity(), MineVenuesOrderDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                    getActivity().startActivity(intent);
                } else if ("2".equals(orderAdapter.getData().get(position).getOrder_type())) {
                    Intent intent = new Intent(getActivity(), MineHuodongOrderDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                    getActivity().startActivity(intent);
                } else if ("3".equals(orderAdapter.getData().get(position).getOrder_type())) {
                    Intent intent = new Intent(getActivity(), MineMatchOrderDetailActivity.class);
                    intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                    getActivity().startActivity(intent);
                } else if ("4".equals(orderAdapter.getData().get(position).getOrder_type())) {
                    Intent intent = new Intent(getActivity(), EnterTicketOrderDetail.class);
                    intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                }
            }
        });
        // Dispatches on the button's visible text, not its view id, so a label changed in
        // OrderAdapter or its layout silently stops its action here; every clickable child is
        // assumed to be a TextView by the cast.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView textView = (TextView) view;
                if ("去评价".equals(textView.getText().toString())) {
                    Intent intent = new Intent().setClass(getActivity(), SendCommentActivity.class);
                    intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                    getActivity().startActivity(intent);
                } else if ("查看券码".equals(textView.getText().toString())) {
                    if ("1".equals(orderAdapter.getData().get(position).getOrder_type())) {
                        Intent intent = new Intent(getActivity(), MineVenuesOrderDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        getActivity().startActivity(intent);
                    } else if ("4".equals(orderAdapter.getData().get(position).getOrder_type())) {
                        Intent intent = new Intent(getActivity(), EnterTicketOrderDetail.class);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    }
                } else if ("去评价".equals(textView.getText().toString())) {
                    Intent intent = new Intent().setClass(getActivity(), SendCommentActivity.class);
                    intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                    startActivity(intent);
                } else if ("取消订单".equals(textView.getText().toString())) {
                    // Nothing is sent yet; the cancel request goes out only when the dialog's
                    // confirm button is pressed.
                    creatCancelDialog(orderAdapter.getData().get(position).getOrder_type(), orderAdapter.getData().get(position).getOrder_no());
                } else if ("继续支付".equals(textView.getText().toString())) {
                    if ("1".equals(orderAdapter.getData().get(position).getOrder_type())) {
                        Intent intent = new Intent(getActivity(), MineVenuesOrderDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        getActivity().startActivity(intent);
                    } else if ("2".equals(orderAdapter.getData().get(position).getOrder_type())) {
                        Intent intent = new Intent(getActivity(), MineHuodongOrderDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        getActivity().startActivity(intent);
                    } else if ("3".equals(orderAdapter.getData().get(position).getOrder_type())) {
                        Intent intent = new Intent(getActivity(), MineMatchOrderDetailActivity.class);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        getActivity().startActivity(intent);
                    } else if ("4".equals(orderAdapter.getData().get(position).getOrder_type())) {
                        Intent intent = new Intent(getActivity(), EnterTicketOrderDetail.class);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    }
                } else if ("查看人脸".equals(textView.getText().toString())) {
                    if (CommonUtils.netIsConnected(getActivity())) {
                        // The transparent loading dialog stays up until onGetOrderFaceSuccess or
                        // onGetOrderFaceFailed calls showSuccess.
                        loading.showLoadingDialog("加载中...", R.color.transparent);
                        //拉取人脸图片
                        mPresenter.getOrderFace(orderAdapter.getData().get(position).getOrder_no());
                    } else {
                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                    }
                } else if ("采集人脸".equals(textView.getText().toString())) {
                    if (CommonUtils.netIsConnected(getActivity())) {
                        // The hint screen gets the order number, the usable time window and the
                        // venue id; the list itself is reloaded by refreshFaceCollection when a
                        // RefreshFaceCollect event arrives.
                        Intent intent = new Intent().setClass(getActivity(), FaceCollectHintActivity.class);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        intent.putExtra("canUseBeginTime", orderAdapter.getData().get(position).getCanUseBeginTime());
                        intent.putExtra("canUseEndTime", orderAdapter.getData().get(position).getCanUseEndTime());
                        intent.putExtra("venueId", orderAdapter.getData().get(position).getVenue_id());
                        startActivity(intent);
                    } else {
                        UIUtils.showToast("当前无网络连接，请检查后重试！");
                    }
                } else if ("去使用".equals(textView.getText().toString())) {
                    // Types 1 and 4 open their detail screens; other types ignore this button.
                    if ("1".equals(orderAdapter.getData().get(position).getOrder_type())) {
                        Intent intent = new Intent(getActivity(), MineVenuesOrderDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        getActivity().startActivity(intent);
                    } else if ("4".equals(orderAdapter.getData().get(position).getOrder_type())) {
                        Intent intent = new Intent(getActivity(), EnterTicketOrderDetail.class);
                        intent.putExtra("order_no", orderAdapter.getData().get(position).getOrder_no());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        // Only pull-down refresh is used from this layout; paging belongs to the adapter, and
        // onBGARefreshLayoutBeginLoadingMore declines the layout's own load-more.
        brl_order.setDelegate(this);
        brl_order.setPullDownRefreshEnable(true);
        //设置自定义刷新头部
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        //配置下拉刷新背景颜色资源ID
        viewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        //下拉刷新文本内容
        viewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        //释放刷新文本内容
        viewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        //刷新中文本内容
        viewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));

        brl_order.setRefreshViewHolder(viewHolder);
    }

    @Override
    protected void loadData() {
        // The full-screen loading view shows before the network check, so the no-net branch
        // replaces it immediately when offline.
        loading.showLoading();
        // orderState is also read by onGetOrderEvent, which a sticky event can run before this.
        orderState = getArguments().getInt("orderState");
        //判断网络
        if (CommonUtils.netIsConnected(getActivity())) {
            // Requests whatever page holds, 1 on a fresh fragment; the no-net view's retry leads
            // to onNoDataAndNoNetClickListener.
            mPresenter.getOrders(page, 15, orderState, true);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds a new dialog from the layout on every call; the confirm button sends cancelOrders
     * with the order type and number captured here, and the result returns in onCancelOrder.
     */
    private void creatCancelDialog(final String orderType, final String orderNo) {
        // 创建对话框
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancel_sign_layout,
                null);
        LinearLayout ll_close = (LinearLayout) v.findViewById(R.id.cancel_close_ly);
        TextView tv_message = (TextView) v.findViewById(R.id.cancel_message);
        TextView tv_content = (TextView) v.findViewById(R.id.cancel_content);
        TextView tv_yes = (TextView) v.findViewById(R.id.cancel_sign_yes);
        TextView tv_no = (TextView) v.findViewById(R.id.cancel_sign_no);
        // 设置文本内容
        tv_message.setText("您要取消该订单吗？");
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The token is read at click time, not when the dialog is built, so the value
                // stored at confirmation is the one sent.
                String token = PreUtils.getString("TOKEN", "");
                mPresenter.cancelOrders(orderType, token, orderNo);
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        }); // 设置按钮监听
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });// 设置按钮监听
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //关闭dialog
                if (cancelSignDialog != null) {
                    cancelSignDialog.dismiss();
                }
            }
        });// 设置按钮监听
        // The dialog is built after the listeners are set because they only reach it through the
        // field, which is assigned here before show().
        cancelSignDialog = new Dialog(getContext(), R.style.custom_dialog);
        cancelSignDialog.setContentView(v);
        Window dialogWindow = cancelSignDialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fixed width of 288dp converted to pixels by UIUtils.dip2Px, with height following the
        // content; the edited params only take effect once written back with setAttributes.
        lp.width = UIUtils.dip2Px(288);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        cancelSignDialog.show();
    }

    /**
     * Sticky, so an OrderEvent posted before this fragment registered still reloads it on
     * registration; every instance registered at post time gets the live event, while removing the
     * sticky copy only stops later registrations from receiving it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetOrderEvent(OrderEvent orderEvent) {
        if (orderEvent != null) {
            OrderEvent orderEvent1 = EventBus.getDefault().getStickyEvent(OrderEvent.class);
            if (orderEvent1 != null) {
                // 拿到StickyEvent之后取消Sticky，否则下次注册时仍会收到该事件
                EventBus.getDefault().removeStickyEvent(orderEvent1);
            }
            //刷新数据
            page = 1;
            orderState = getArguments().getInt("orderState");
            // Unlike the other reload paths, this one neither checks the network nor shows the
            // loading view.
            mPresenter.getOrders(page, 15, orderState, true);
        }
    }

    @Override
    public void onBeforeLoading() {
        onShowLoading();
    }

    @Override
    public void onAfterLoading() {
        hideLoadding();
    }

    @Override
    public void onGetOrdersDatas(List<MineOrdersBean.ResponseObjBean> list) {
        loading.showSuccess();
        // Stops the pull-down spinner whichever path started the request.
        brl_order.endRefreshing();
        // page 1 replaces the rows, covering the first load, refresh, retry and cancellation
        // reloads; higher pages append.
        if (page == 1) {
            orderAdapter.setNewData(list);
        } else {
            orderAdapter.addData(list);
        }
        //数据加载完成
        if (!ListUtils.isEmpty(list) && list.size() >= 15) {
            orderAdapter.loadMoreComplete();
        } else {
            orderAdapter.loadMoreEnd();
        }

        // Checks the adapter's total, not this page, so an empty later page never blanks rows
        // already shown; while empty, the refresh layout is hidden and only the no-data view's
        // retry can reload.
        if (orderAdapter.getData().size() <= 0) {
            brl_order.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            brl_order.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message) {
        // A refused list request ends a pull-down refresh and fails a pending load-more, as
        // onError() does for a network error.
        brl_order.endRefreshing();
        // Touches neither page 1 nor the LoadingView, so the view showing when the request failed
        // stays up.
        if (page > 1 && orderAdapter.isLoading()) {
            // Undoes the increment in onLoadMoreRequested: a failed page 3 returns page to 2, and
            // the adapter's retry increments it back to 3.
            page--;
            orderAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from initView, so events arriving after the view is gone no
        // longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCancelOrder(BasicBean responseObj) {
        // Shows the server's message, then reloads page 1 with the same filter so the list
        // reflects the cancellation; no network check is made here.
        UIUtils.showToast(responseObj.getMessage());
        //刷新数据
        page = 1;
        mPresenter.getOrders(page, 15, orderState, true);
    }

    @Override
    public void onError() {
        // Only a failure on the first page replaces the list with the timeout screen. A failed
        // later page keeps the rows already shown, and a failed load-more steps the page back so
        // the adapter's retry asks for it again.
        brl_order.endRefreshing();
        if (page == 1) {
            // The timeout view covers the whole list; its retry goes through
            // onNoDataAndNoNetClickListener.
            loading.showNetTimeout();
        } else {
            if (orderAdapter.isLoading()) {
                page--;
                orderAdapter.loadMoreFail();
            }
            // Hides any loading view, leaving the rows from earlier pages visible.
            loading.showSuccess();
        }
    }

    @Override
    public void onGetOrderFaceFailed() {
        // Only clears the loading dialog opened by the 查看人脸 button; nothing else is shown here.
        loading.showSuccess();
    }

    @Override
    public void onGetEnterTicketDetailSuccess(EnterTicketDetailBean enterTicketDetailBean) {
        loading.showSuccess();
        if (couponCodeDialog == null) {
            couponCodeDialog = new CouponCodeDialog(getContext());
        }
        // Mode 4 here and 1 in the venue callback are the same codes order_type uses for those two
        // order kinds; the last argument joins the ticket count and a "begin至end" validity range
        // through the string resource.
        couponCodeDialog.initData(4, enterTicketDetailBean.getResponseObj().getId_code(), enterTicketDetailBean.getResponseObj().getQr_code(),
                String.format(getString(R.string.groupon_order_coupon_info_range), enterTicketDetailBean.getResponseObj().getTicket_total_num(), enterTicketDetailBean.getResponseObj().getCan_use_begin_date() + "至" + enterTicketDetailBean.getResponseObj().getCan_use_end_date()));
        couponCodeDialog.show();
    }

    @Override
    public void onGetVenuesOrderDetailSuccess(MineVenuesOrderDetailBean.ResponseObjBean detailBean) {
        loading.showSuccess();
        if (couponCodeDialog == null) {
            couponCodeDialog = new CouponCodeDialog(getContext());
        }
        // Venue orders pass an empty info line, so only the codes are shown.
        couponCodeDialog.initData(1, detailBean.getId_code(), detailBean.getQr_code(),
                "");
        couponCodeDialog.show();
    }

    @Override
    public void onGetOrderFaceSuccess(FaceUrl faceUrl) {
        loading.showSuccess();
        // An empty face URL only clears the loading dialog; otherwise the viewer opens on a
        // one-image list at index 0.
        if (!TextUtil.isEmpty(faceUrl.getFaceUrl())) {
            //查看人脸图片
            Intent intent = new Intent(getActivity(), ImageViewPagerActivity.class);
            ArrayList<String> list = new ArrayList<>();
            list.add(faceUrl.getFaceUrl());
            intent.putStringArrayListExtra("mImageUrls", list);
            intent.putExtra("position", 0);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page moves forward before the request; both onError variants move it back if that
        // request fails during load-more.
        page++;
        mPresenter.getOrders(page, 15, orderState, true);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int position) {
        // Reloads from page 1 with the full-screen loading view, or shows the no-net view again if
        // still offline.
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            //刷新数据
            page = 1;
            mPresenter.getOrders(page, 15, orderState, true);
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Not sticky, so it only takes effect while this fragment is registered; it then reloads page
     * 1 like the retry view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFaceCollection(RefreshFaceCollect refreshFaceCollect) {
        //判断网络
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            page = 1;
            mPresenter.getOrders(page, 15, orderState, true);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false keeps the refresh layout from running its own load-more, leaving paging
        // to the adapter.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        page = 1;
        // The only getOrders call that passes false; endRefreshing in onGetOrdersDatas and both
        // onError variants stops the spinner it starts.
        mPresenter.getOrders(page, 15, orderState, false);
    }

    /**
     * Reports page start and end to the analytics SDK when this tab becomes visible or hidden, but
     * only if the class's simple name is mapped in Constants.STATISTICS_ROLE; every OrderFragment
     * instance shares that name, so all order tabs report under the same page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String simpleName = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(simpleName));
            }
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(simpleName));
            }
        }
    }
}
