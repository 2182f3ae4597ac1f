/*
 * Shows a paged list of coupon QR codes for the order whose number arrives in the "order_no"
 * intent extra, and lets the user open the venue behind each entry. initData sends the first
 * request through QrcodePresenter, and the presenter answers through the IQrcodeView callbacks. In
 * those callbacks, onGetQrcodeSuccess reads the shared page counter to decide whether to replace
 * or append the adapter's data. Pull-down refresh, the loading view's retry and the adapter's
 * load-more each set page before asking for 15 items. A failed load-more steps page back, so the
 * same page is requested again.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.QrcodeBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.adapter.QrCodeAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.QrcodePresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IQrcodeView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 优惠券二维码列表
 */
public class EnterTicketQrcodeActivity extends BaseActivity<QrcodePresenter> implements IQrcodeView,
    BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {
  @BindView(R.id.rv_qrcode)
  RecyclerView rv_qrcode;
  @BindView(R.id.brl_qrcode)
  BGARefreshLayout brl_qrcode;
  @BindView(R.id.title_back)
  ImageView ic_back;
  @BindView(R.id.title)
  TextView tv_title;
  @BindView(R.id.loading)
  LoadingView loading;

  /**
   * Order number read from the intent; every request for QR codes sends it.
   */
  private String order_no;
  private String venues_id;
  /**
   * Backing list given to the adapter when it is built; later updates go through the adapter's
   * setNewData and addData, not this field.
   */
  private List<QrcodeBean.ResponseObjBean> data = new ArrayList<>();
  /**
   * One-based index of the page last requested; the success and failure callbacks read it to
   * choose between replacing, appending or rolling back, so it must be set before each request.
   */
  private int page = 1;
  private QrCodeAdapter qrCodeAdapter;

  @Override
  protected QrcodePresenter createPresenter() {
    return new QrcodePresenter(this);
  }

  @Override
  protected int provideContentViewId() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    return R.layout.activity_enter_ticket_qrcode;
  }

  @Override
  public void initData() {
    super.initData();
    order_no = getIntent().getStringExtra("order_no");
    venues_id = getIntent().getStringExtra("venues_id");
    // The reply is handled in onGetQrcodeSuccess, which uses qrCodeAdapter, so the adapter must
    // exist by the time the presenter calls back.
    mPresenter.getQrcode(order_no, page, 15);
    rv_qrcode.setLayoutManager(new LinearLayoutManager(this));
    qrCodeAdapter = new QrCodeAdapter(data);
    rv_qrcode.setAdapter(qrCodeAdapter);

    loading.setOnRetryClickListener(this); // 设置缺省页的监听

    // Ties load-more to the RecyclerView, so reaching the list end calls onLoadMoreRequested until
    // loadMoreEnd switches it off.
    qrCodeAdapter.setOnLoadMoreListener(this, rv_qrcode);

    qrCodeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_venues) {
          Intent intent = new Intent(EnterTicketQrcodeActivity.this, VenuesDetailActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          // The venue id is taken from the adapter's current data at the clicked position, so it
          // matches what is on screen after refreshes and appends.
          intent.putExtra("venuesId", (qrCodeAdapter.getData().get(position)).getVenue_id());
          startActivity(intent);
        }
      }
    });
  }

  @Override
  public void initView() {
    super.initView();
    ic_back.setVisibility(View.VISIBLE);
    tv_title.setText("优惠券");
  }

  @Override
  public void initListener() {
    super.initListener();
    // This layout handles only pull-down refresh; paging is done by qrCodeAdapter's load-more.
    brl_qrcode.setDelegate(this);
    brl_qrcode.setPullDownRefreshEnable(true);
    // 参数1：上下文，参数2：是否具有上拉加载更多功能
    BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);

    // 设置头部加载控件的背景颜色
    refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);

    // 设置下拉刷新控件的文本
    refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));

    // 设置释放刷新控件的文本
    refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));

    // 设置正在刷新控件的文本
    refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));

    brl_qrcode.setRefreshViewHolder(refreshViewHolder);
  }

  @Override
  public void onLoadMoreRequested() {
    // Advanced before the request so the success callback appends. Example: with pages 1 and 2
    // shown, a failure for page 3 sets page back to 2, and the next load-more asks for 3 again.
    page += 1;
    mPresenter.getQrcode(order_no, page, 15);
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // Resetting to 1 makes the success callback replace the whole list instead of appending.
    page = 1;
    mPresenter.getQrcode(order_no, page, 15);
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returning false starts no load-more from the layout, since the adapter owns paging.
    return false;
  }

  @OnClick({R.id.title_back})
  public void onViewClicked(View view) {
    int vid = view.getId();
    if (vid == R.id.title_back) {
      EnterTicketQrcodeActivity.this.onBackPressed();
    }
  }

  @Override
  public void onGetQrcodeSuccess(QrcodeBean qrcodeBean) {
    loading.showSuccess();
    brl_qrcode.endRefreshing();
    if (page == 1) {
      qrCodeAdapter.setNewData(qrcodeBean.getResponseObj());
    } else {
      qrCodeAdapter.addData(qrcodeBean.getResponseObj());
    }

    // A full page of 15 means more may follow, so load-more stays on. A shorter or empty page ends
    // paging; for example, 7 items on page 3 calls loadMoreEnd.
    if (!ListUtils.isEmpty(qrcodeBean.getResponseObj()) && qrcodeBean.getResponseObj().size() >= 15) {
      qrCodeAdapter.loadMoreComplete();
    } else {
      qrCodeAdapter.loadMoreEnd();
    }

    // The adapter's whole list is checked, not this response alone, so an empty later page does
    // not hide entries already shown.
    if (qrCodeAdapter.getData().size() <= 0) {
      brl_qrcode.setVisibility(View.GONE);
      loading.showNoData();
    } else {
      brl_qrcode.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onError() {
    onRequestFailed();
  }

  @Override
  public void onError(String msg) {
    onRequestFailed();
  }

  @Override
  public void onGetDataFailed() {
    onRequestFailed();
  }

  /**
   * Shared by all three error callbacks. It always stops the refresh header, but only for
   * load-more pages does it step page back and mark the footer failed, so the user can retry it.
   */
  private void onRequestFailed() {
    brl_qrcode.endRefreshing();
    if (page > 1) {
      page -= 1;
      qrCodeAdapter.loadMoreFail();
    }
  }

  @Override
  public void onNoDataAndNoNetClickListener(int statue) {
    // Retrying from the no-data or no-network view reloads from the first page.
    page = 1;
    mPresenter.getQrcode(order_no, page, 15);
  }

}
