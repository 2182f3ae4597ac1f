/*
 * Shows a match order looked up by its order number and starts the app payment for its pay amount.
 * When a finish event arrives, it opens the order detail screen instead. initData reads six intent
 * extras and asks the presenter for the order detail with the stored token.
 * onGetMatchOrderDetailSuccess caches the result and fills the views. The pay button depends on
 * that cached result and does nothing before it arrives. The presenter then returns payment
 * parameters to onGetWechatPay, which hands them to CommonUtils.goToPay. A
 * FinishMatchConfirmEvent, delivered on the main thread, forwards the same extras to
 * MineMatchOrderDetailActivity and closes this screen.
 */
package com.fendaria.sport.ui.activity.match;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.event.FinishMatchConfirmEvent;
import com.fendaria.sport.model.response.MatchOrderDetail;
import com.fendaria.sport.model.response.WechatPay;
import com.fendaria.sport.ui.activity.mine.MineMatchOrderDetailActivity;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.OrderJoinMatchPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.IOrderJoinMatchView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchOrderConfirmAndPayActivity extends BaseActivity<OrderJoinMatchPresenter> implements IOrderJoinMatchView {
    @BindView(R.id.venues_title)
    TextView venues_title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.tv_match_name)
    TextView tv_match_name;
    @BindView(R.id.tv_match_place)
    TextView tv_match_place;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_fee_desc)
    TextView tv_fee_desc;
    @BindView(R.id.tv_pay_amount_paying)
    TextView tv_pay_amount_paying;
    @BindView(R.id.tv_real)
    TextView tv_real;

    /**
     * These start as empty strings, but getStringExtra returns null for an absent extra, so after
     * initData any of them may be null.
     */
    private String order_no = "";
    private String from = "";
    private String match_id = "";
    private String category_level = "";
    private String match_type = "";
    private String match_name = "";

    /**
     * Null until the detail call succeeds; the pay tap and onGetWechatPay both read it.
     */
    private MatchOrderDetail.ResponseObjBean responseObjBean;

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected OrderJoinMatchPresenter createPresenter() {
        return new OrderJoinMatchPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_match_order_confirm_and_pay_layout;
    }

    @Override
    public void initView() {
        title_back.setVisibility(View.VISIBLE);
        venues_title.setText("订单确认");
    }

    @Override
    public void initData() {
        order_no = getIntent().getStringExtra("order_no");
        from = getIntent().getStringExtra("from");
        match_id = getIntent().getStringExtra("match_id");
        category_level = getIntent().getStringExtra("category_level");
        match_type = getIntent().getStringExtra("match_type");
        match_name = getIntent().getStringExtra("match_name");
        // The token comes from PreUtils under the key "TOKEN", falling back to an empty string
        // when none is stored.
        mPresenter.getMatchOrderDetail(order_no, PreUtils.getString("TOKEN", ""));
    }


    @Override
    public void initListener() {
    }

    @Override
    public void onError() {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.title_back, R.id.tv_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_to_pay:
                // Repeated taps are dropped when CommonUtils.isFastClick reports one, so a double
                // tap does not start two payment requests.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // A tap before the order detail has loaded is ignored, since there is no pay
                // amount yet.
                if (responseObjBean == null) {
                    return;
                }
                // Pays the detail's pay_amount, not total_amount, with the literal "APP" as the
                // third argument.
                mPresenter.wechatAppPay(order_no, responseObjBean.getPay_amount(),"APP");
                break;
        }
    }

    @Override
    public void onGetWechatPay(WechatPay wechatPay) {
        // The tag joins three parts with commas, for example "pay_match,A123,9.90" for order A123
        // with pay amount 9.90.
        CommonUtils.goToPay(this, wechatPay, "pay_match," + order_no + "," + responseObjBean.getPay_amount());
    }

    @Override
    public void onGetMatchOrderDetailSuccess(MatchOrderDetail.ResponseObjBean responseObjBean) {
        this.responseObjBean = responseObjBean;
        GlideUtils.loadImageViewRound(MatchOrderConfirmAndPayActivity.this, responseObjBean.getTheme_img_url(), iv_thumb, 6, R.drawable.ic_default_poster);
        tv_match_name.setText(responseObjBean.getMatch_name());
        tv_match_place.setText(responseObjBean.getMatch_place());
        tv_start_time.setText(responseObjBean.getStart_time());
        // Total and pay amounts are shown raw with a leading "¥"; pay_amount fills two views.
        tv_total_amount.setText("¥" + responseObjBean.getTotal_amount());
        tv_pay_amount_paying.setText("¥" + responseObjBean.getPay_amount());
        tv_fee_desc.setText(responseObjBean.getAttention());
        tv_real.setText("¥" + responseObjBean.getPay_amount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetFinishEvent(FinishMatchConfirmEvent finishMatchConfirmEvent) {
        if (finishMatchConfirmEvent != null) {
            // Passes on the same six extras this screen received, then finishes, so back
            // navigation skips this confirmation page.
            Intent intent = new Intent(MatchOrderConfirmAndPayActivity.this, MineMatchOrderDetailActivity.class);
            intent.putExtra("order_no", order_no);
            intent.putExtra("from", from);
            intent.putExtra("match_id", match_id);
            intent.putExtra("category_level", category_level);
            intent.putExtra("match_type", match_type);
            intent.putExtra("match_name", match_name);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Requests EventBus registration, which the @Subscribe method above needs in order to
        // receive FinishMatchConfirmEvent.
        return true;
    }
}
