/*
 * Runs the order confirmation step of a match sign-up. It loads the package, goods and price along
 * with the user's shipping address, lets the user choose one of two payment types, then creates an
 * order and starts payment. initData reads joinId, matchId and matchType from the launching Intent
 * and fires two presenter requests, whose results come back through the IMarathonOrderConfirmView
 * callbacks that fill the screen and store the loaded data. The pay button validates the address,
 * disables itself and requests an order. onGenerateOrderSuccess then either opens a join-success
 * page directly for a zero price or calls toPay. Payment results arrive through the pay util's
 * callback or a sticky EventBus event; on success these clear the value stored under matchId and
 * open the success page that matches matchType.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.OnCallBackListener;
import com.fendaria.sport.model.event.FinishEnterTicketConfirmEvent;
import com.fendaria.sport.model.response.WxAndAliPayInfoBean;
import com.fendaria.sport.model.response.marathon.MarathonGenerateOrder;
import com.fendaria.sport.model.response.marathon.MarathonOrderConfirmInfo;
import com.fendaria.sport.model.response.marathon.MarathonUser;
import com.fendaria.sport.ui.adapter.marathon.MarathonOrderConfirmAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.marathon.MarathonOrderConfirmPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.pay.MarathonPayUtil;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMarathonOrderConfirmView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ===============Description===============
 *
 * @class name：com.fendaria.sport.ui.activity.marathon
 * @describe：比赛报名－支付确认模块
 * ===========================================
 */
public class MarathonOrderConfirmActivity extends BaseActivity<MarathonOrderConfirmPresenter> implements IMarathonOrderConfirmView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_set_meal_name)
    TextView tv_set_meal_name;
    @BindView(R.id.tv_good_price_original)
    TextView tv_good_price_original;
    @BindView(R.id.rv_order_good)
    RecyclerView rv_order_good;
    @BindView(R.id.tv_good_price_real)
    TextView tv_good_price_real;

    @BindView(R.id.tv_order_price)
    TextView tv_order_price;

    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * The selected state of these two icons mirrors zhifuType. onClick always updates both icons
     * together, so only one of them shows as selected.
     */
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;

    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;

    @BindView(R.id.tv_goods_list)
    TextView tv_goods_list;

    /**
     * Which of these two rows is visible decides how the pay button validates the address.
     * onGetMarathonUserAddress and onChangeMarathonAddress switch between them.
     */
    @BindView(R.id.ll_add_address)
    LinearLayout ll_add_address;

    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    @BindView(R.id.tv_confirm_to_pay)
    TextView tv_confirm_to_pay;

    /**
     * Stays null until the order-info request succeeds. While it is null the pay button refuses to
     * continue, because the price comes from it.
     */
    private MarathonOrderConfirmInfo marathonOrderConfirmInfo;
    /**
     * Comes from the presenter and is replaced by the address-change event. It is passed as the
     * "userInfo" extra to the address screen, even if it has not loaded yet.
     */
    private MarathonUser marathonUser;
    /**
     * Set in onGenerateOrderSuccess. toPay and the success handlers read its order number, so they
     * rely on an order having been generated first.
     */
    private MarathonGenerateOrder marathonGenerateOrder;
    /**
     * The default of 1 matches initView, which marks ivWeixin as selected.
     */
    private int zhifuType = 1;//支付类型：1.微信支付   2.支付宝支付
    /**
     * Rebuilt on every toPay call, together with its result callback.
     */
    private MarathonPayUtil payUtil = null;

    @Override
    protected MarathonOrderConfirmPresenter createPresenter() {
        return new MarathonOrderConfirmPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Makes the status bar translucent and switches it to light mode before returning the
        // layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("提交订单");
        title_back.setVisibility(View.VISIBLE);

        ivWeixin.setSelected(true);
        ivZhifubao.setSelected(false);

        loading.setOnRetryClickListener(this);
        rv_order_good.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created when its field is initialised, so it exists here. Its data
        // arrives later through setNewData.
        rv_order_good.setAdapter(marathonOrderConfirmAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        // getStringExtra returns null for a missing extra, which replaces the "" defaults. The
        // "1".equals and "2".equals checks on matchType still work on null.
        joinId = getIntent().getStringExtra("joinId");
        matchId = getIntent().getStringExtra("matchId");
        matchType = getIntent().getStringExtra("matchType");

        // The two requests run independently. Only the order-info callback switches the loading
        // view back to its success state.
        if (CommonUtils.netIsConnected(MarathonOrderConfirmActivity.this)) {
            loading.showLoading();
            //1.获取报名单据信息
            mPresenter.getMarathonOrderConfirmInfo(joinId);
            //2.获取用户地址信息
            mPresenter.getMarathonUserInfo();
        } else {
            // The retry listener registered in initView repeats these same two requests through
            // onNoDataAndNoNetClickListener.
            loading.showNoNet();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }


    @OnClick({R.id.title_back, R.id.ll_add_address, R.id.ll_address, R.id.ll_weixin, R.id.ll_zhifubao, R.id.tv_confirm_to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_add_address:
            case R.id.ll_address:
                // Both the add row and the existing-address row open the address editor. The
                // edited address comes back as a ChangeMarathonAddress event.
                Intent intent = new Intent().setClass(MarathonOrderConfirmActivity.this, MarathonAddAddressActivity.class);
                intent.putExtra("userInfo", marathonUser);
                startActivity(intent);
                break;
            case R.id.ll_weixin:
                zhifuType = 1;
                ivWeixin.setSelected(true);
                ivZhifubao.setSelected(false);
                break;
            case R.id.ll_zhifubao:
                zhifuType = 2;
                ivWeixin.setSelected(false);
                ivZhifubao.setSelected(true);
                break;
            case R.id.tv_confirm_to_pay:
                //支付
                if (ll_add_address.getVisibility() == View.VISIBLE) {
                    UIUtils.showToast("请填写地址信息");
                    return;
                } else if (ll_address.getVisibility() == View.VISIBLE) {
                    if (TextUtil.isEmpty(marathonUser.getDistrictId()) || TextUtil.isEmpty(marathonUser.getCityId()) || TextUtil.isEmpty(marathonUser.getDistrictId())
                            || TextUtil.isEmpty(marathonUser.getName()) || TextUtil.isEmpty(marathonUser.getUserPhone())
                            || TextUtil.isEmpty(marathonUser.getAddress()) || TextUtil.isEmpty(marathonUser.getAllAddress())) {
                        UIUtils.showToast("请填写地址信息");
                        return;
                    }
                }
                if (marathonOrderConfirmInfo == null) {
                    UIUtils.showToast("网络连接有问题，请稍后重试");
                    return;
                }
                if (CommonUtils.netIsConnected(MarathonOrderConfirmActivity.this)) {
                    loading.showLoadingDialog("支付中...", R.color.transparent);

                    // A true result stops the click here. The loading dialog shown just above is
                    // hidden by onResume when the activity comes back.
                    if (toLoginActivity()) {
                        return;
                    }

                    //生成报名单据
                    if (zhifuType == 1) {
                        // For type 1, an order is generated only when the app check passes.
                        // Otherwise the dialog is dismissed with a toast and the button stays
                        // enabled.
                        if (CommonUtils.isWxInstalled(this))
                        {
                            // Disabling the button prevents a second generateOrder call while one
                            // is pending. onError(String), onResume, the payment callback and the
                            // finish event each enable it again.
                            tv_confirm_to_pay.setEnabled(false);
                            loading.showLoadingDialog("支付中...", R.color.transparent);
                            // The package price is the amount sent for the order.
                            mPresenter.generateOrder(joinId, marathonOrderConfirmInfo.getSetmealPrice());
                        }else{
                            loading.showSuccess();
                            UIUtils.showToast("微信支付，请先下载微信APP");
                        }
                    } else {
                        tv_confirm_to_pay.setEnabled(false);
                        loading.showLoadingDialog("支付中...", R.color.transparent);
                        mPresenter.generateOrder(joinId, marathonOrderConfirmInfo.getSetmealPrice());
                    }
                } else {
                    UIUtils.showToast("网络连接有问题，请稍后重试");
                }
                break;
        }
    }

    @Override
    public void onError() {
        // Shows the timeout state but leaves the pay button as it is.
        loading.showNetTimeout();
    }

    @Override
    public void onError(String msg) {
        //异常支持支付
        tv_confirm_to_pay.setEnabled(true);
        // Hides the dialog so that the error toast is visible and the user can retry.
        loading.showSuccess();
        UIUtils.showToast(msg);
    }

    @Override
    protected void onResume() {
        // Runs each time the activity returns to the front, for example from a payment app or the
        // address screen. It always resets the dialog and enables the button.
        super.onResume();
        loading.showSuccess();
        tv_confirm_to_pay.setEnabled(true);
    }

    @Override
    public void onGetMarathonOrderConfirmInfoSuccess(MarathonOrderConfirmInfo marathonOrderConfirmInfo) {
        this.marathonOrderConfirmInfo = marathonOrderConfirmInfo;
        loading.showSuccess();

        tv_set_meal_name.setText(marathonOrderConfirmInfo.getSetmealTitle());// 显示套餐
        tv_good_price_original.setText("¥ " + marathonOrderConfirmInfo.getSetmealPrice());//  套餐价

        SpannableString spannableString = new SpannableString("¥ " + marathonOrderConfirmInfo.getSetmealPrice()); // 总价
        // The span covers only index 0, the "¥". For "¥ 88", the ¥ is drawn at 75% size while "
        // 88" keeps full size.
        spannableString.setSpan(new RelativeSizeSpan(.75f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_order_price.setText(spannableString);

        SpannableString spannableString1 = new SpannableString("¥ " + marathonOrderConfirmInfo.getSetmealPrice());
        spannableString1.setSpan(new RelativeSizeSpan(.75f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_good_price_real.setText(spannableString1);

        // Joins goods names with "+". For goods A and B the text becomes "A+B+", and cutting at
        // the last "+" gives "A+B". An empty list leaves "" and the text view is not changed.
        String goodsNames = "";
        for (int i = 0; i < marathonOrderConfirmInfo.getGoodsList().size(); i++) {
            goodsNames = goodsNames + marathonOrderConfirmInfo.getGoodsList().get(i).getGoodsName() + "+";
        }

        if (!TextUtils.isEmpty(goodsNames)) {
            tv_goods_list.setText(goodsNames.substring(0, goodsNames.lastIndexOf("+")));
        }
        marathonOrderConfirmAdapter.setNewData(marathonOrderConfirmInfo.getGoodsList());
    }

    @Override
    public void onGetMarathonUserAddress(MarathonUser marathonUser) {
        this.marathonUser = marathonUser;
        // A null user leaves both address rows as they are. A user with an empty address shows the
        // add prompt instead of the address row.
        if (marathonUser != null) {
            if (!TextUtil.isEmpty(marathonUser.getAddress())) {
                tv_name.setText(marathonUser.getName());
                tv_address.setText(marathonUser.getAllAddress());
                tv_user_phone.setText(marathonUser.getUserPhone());

                ll_address.setVisibility(View.VISIBLE);
                ll_add_address.setVisibility(View.GONE);
            } else {
                ll_address.setVisibility(View.GONE);
                ll_add_address.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGenerateOrderSuccess(MarathonGenerateOrder marathonGenerateOrder) {
        this.marathonGenerateOrder = marathonGenerateOrder;
        if (zhifuType == 1) {
        }
        // Nothing happens when the price text is empty.
        if (!TextUtil.isEmpty(marathonOrderConfirmInfo.getSetmealPrice())) {
            // Double.valueOf parses the price text, so "0" and "0.00" both give 0.0 and skip
            // payment. Text that is not a number throws NumberFormatException.
            if (Double.valueOf(marathonOrderConfirmInfo.getSetmealPrice()) == 0) {
                tv_confirm_to_pay.setEnabled(true);
                Intent intent = null;
                // matchType "1" opens MarathonJoinSuccessActivity and "2" opens
                // TeamJoinSuccessActivity. Any other value opens nothing.
                if ("1".equals(matchType)) {
                    intent = new Intent().setClass(MarathonOrderConfirmActivity.this, MarathonJoinSuccessActivity.class);
                } else if ("2".equals(matchType)) {
                    intent = new Intent().setClass(MarathonOrderConfirmActivity.this, TeamJoinSuccessActivity.class);
                }

                if (intent != null) {
                    intent.putExtra("orderNo", marathonGenerateOrder.getOrderNo());
                    startActivity(intent);
                }
            } else {
                toPay();
            }
        }
    }

    @Override
    public void onGetPayInfoSuccess(WxAndAliPayInfoBean wxAndAliPayInfoBean) {
        // The bean is ignored. toPay uses the stored order and order info instead.
        toPay();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int position) {
        // Retry entry from the loading view. It repeats the same two requests as initData.
        if (CommonUtils.netIsConnected(MarathonOrderConfirmActivity.this)) {
            loading.showLoading();
            //1.获取报名单据信息
            mPresenter.getMarathonOrderConfirmInfo(joinId);
            //2.获取用户地址信息
            mPresenter.getMarathonUserInfo();
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Delivered on the main thread so that it can update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMarathonAddress(MarathonAddAddressActivity.ChangeMarathonAddress changeMarathonAddress) {
        ll_add_address.setVisibility(View.GONE);
        ll_address.setVisibility(View.VISIBLE);

        tv_name.setText(changeMarathonAddress.getName());
        tv_address.setText(changeMarathonAddress.getAddress());
        tv_user_phone.setText(changeMarathonAddress.getUserPhone());
        // Replacing marathonUser means the pay-button validation checks the newly entered values.
        marathonUser = changeMarathonAddress.getMarathonUser();
    }

    private void toPay() {
        // The callback hides any loading view that is still showing. Only the exact string "9000"
        // is treated as success, and the button is enabled again for every result, including null.
        payUtil = new MarathonPayUtil(this, marathonGenerateOrder.getOrderNo(), "" + marathonOrderConfirmInfo.getSetmealPrice(), new OnCallBackListener() {
            @Override
            public void onDataBack(Object data) {
                if (loading.isLoading())
                    loading.showSuccess();
                if (data != null) {
                    if ("9000".equals(data)) {
                       //支付成功，清除比赛数据
                        if (!TextUtil.isEmpty(matchId))
                        {
                            // Writes "" under the matchId key, which clears the match data saved
                            // there.
                            PreUtils.putString(matchId,"");
                        }

                        Intent intent = null;
                        if ("1".equals(matchType)) {
                            intent = new Intent().setClass(MarathonOrderConfirmActivity.this, MarathonJoinSuccessActivity.class);
                        } else if ("2".equals(matchType)) {
                            intent = new Intent().setClass(MarathonOrderConfirmActivity.this, TeamJoinSuccessActivity.class);
                        }

                        if (intent != null) {
                            intent.putExtra("orderNo", marathonGenerateOrder.getOrderNo());
                            startActivity(intent);
                        }
                    }
                }
                tv_confirm_to_pay.setEnabled(true);
            }
        });

        // Only a positive price starts payment. Type 1 goes through CommonUtils.goToPay with the
        // tag "marathon". Type 2 goes through payUtil, which holds the callback built above.
        if (Double.valueOf(marathonOrderConfirmInfo.getSetmealPrice()) > 0) {
            if (zhifuType == 1) {
                // 微信支付
                CommonUtils.goToPay(this, marathonOrderConfirmInfo.getSetmealPrice() + "", marathonGenerateOrder.getOrderNo(), "marathon");
            } else {
                // 支付宝支付
                payUtil.getAuthState();
            }
        } else {
            // A price of zero or less needs no payment, so the loading view is just dismissed.
            if (loading.isLoading()) loading.showSuccess();
        }

    }

    /**
     * sticky = true means an event posted before this activity registered is still delivered when
     * it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetFinishEvent(FinishEnterTicketConfirmEvent finishEnterTicketConfirmEvent) {
        tv_confirm_to_pay.setEnabled(true);
        loading.showSuccess();
        // Follows the same success path as the toPay callback: clear the saved match data, then
        // open the success page for matchType.
        if (finishEnterTicketConfirmEvent.isPaySuccess()) {
            if (!TextUtil.isEmpty(matchId))
            {
                PreUtils.putString(matchId,"");
            }

            Intent intent = null;
            if ("1".equals(matchType)) {
                intent = new Intent().setClass(MarathonOrderConfirmActivity.this, MarathonJoinSuccessActivity.class);
            } else if ("2".equals(matchType)) {
                intent = new Intent().setClass(MarathonOrderConfirmActivity.this, TeamJoinSuccessActivity.class);
            }

            if (intent != null) {
                // Reads marathonGenerateOrder, so a success event needs an order to have been
                // generated first.
                intent.putExtra("orderNo", marathonGenerateOrder.getOrderNo());
                startActivity(intent);
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true enables EventBus registration for this activity, so the two @Subscribe
        // handlers can receive events.
        return true;
    }

    /**
     * Initialised when the activity object is constructed, so it is ready before initView attaches
     * it.
     */
    private MarathonOrderConfirmAdapter marathonOrderConfirmAdapter = new MarathonOrderConfirmAdapter();

    /**
     * These "" defaults are replaced in initData by the Intent extras.
     */
    private String joinId = "";
    private String matchId = "";
    private String matchType = "";
}
