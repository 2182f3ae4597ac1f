/*
 * Shows one marathon goods order, looked up by the "orderNo" intent extra through
 * MarathonOrderDetailPresenter, and lets the user confirm receipt or reach customer service.
 * initData checks the network, shows the loading view and asks the presenter for both the order
 * detail and the user's address. The presenter answers through the IMarathonOrderDetailView
 * callbacks: onGetMarathonOrderDetailSuccess fills status, goods, prices, payment and times, and
 * onGetMarathonUserAddress fills the shipping contact. Confirming receipt goes through a lazily
 * built popup, and onConfirmReceiveSuccess then reloads the detail so the status view moves on.
 * orderNo and the last fetched marathonOrderDetail are the state these paths share.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonOrderDetail;
import com.fendaria.sport.model.response.marathon.MarathonUser;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.adapter.marathon.MarathonOrderConfirmAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.marathon.MarathonOrderDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ContactsUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMarathonOrderDetailView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MyMarathonOrderDetailActivity extends BaseActivity<MarathonOrderDetailPresenter> implements IMarathonOrderDetailView, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.rv_order_good)
    RecyclerView rv_order_good;
    @BindView(R.id.loading)
    LoadingView loading;

    @BindView(R.id.iv_order_status)
    ImageView iv_order_status;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_express_status)
    TextView tv_express_status;
    @BindView(R.id.ll_logistics_info)
    LinearLayout ll_logistics_info;

    @BindView(R.id.tv_set_meal_name)
    TextView tv_set_meal_name;
    @BindView(R.id.tv_goods_list)
    TextView tv_goods_list;
    @BindView(R.id.tv_good_price_original)
    TextView tv_good_price_original;
    @BindView(R.id.tv_good_price_real)
    TextView tv_good_price_real;


    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;
    @BindView(R.id.tv_receiving_time)
    TextView tv_receiving_time;
    @BindView(R.id.ll_delivery_time)
    LinearLayout ll_delivery_time;
    @BindView(R.id.ll_receiving_time)
    LinearLayout ll_receiving_time;
    @BindView(R.id.rl_bottom_action)
    RelativeLayout rl_bottom_action;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    /**
     * Created at construction so the adapter exists before initView attaches it and before any
     * detail callback calls setNewData on it.
     */
    private MarathonOrderConfirmAdapter marathonOrderConfirmAdapter = new MarathonOrderConfirmAdapter();
    /**
     * Null until the first detail callback, and replaced on each reload; the logistics branch
     * reads its express number.
     */
    private MarathonOrderDetail marathonOrderDetail;
    private String orderNo;

    /**
     * The popup and its content view are built together on the first confirm tap and then reused
     * for later taps.
     */
    private EasyPopup ep_confirm_receive;
    private View vConfirmReceive;

    @Override
    protected MarathonOrderDetailPresenter createPresenter() {
        return new MarathonOrderDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Status bar styling is done in this hook, before the layout id is handed back to the base
        // class.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_my_marathon_order_detail;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The loading view's retry button goes to onNoDataAndNoNetClickListener, which repeats
        // both requests that initData makes.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("订单详情");
        title_back.setVisibility(View.VISIBLE);
        rv_order_good.setLayoutManager(new LinearLayoutManager(this));
        rv_order_good.setAdapter(marathonOrderConfirmAdapter);
    }

    /**
     * ButterKnife binds this one method to all six ids; ll_logistics_info and tv_logistics fall
     * through to the same logistics branch.
     */
    @OnClick({R.id.title_back, R.id.tv_confirm_receive, R.id.ll_customer, R.id.tv_order_no_copy, R.id.tv_logistics,
            R.id.ll_logistics_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_confirm_receive:
                initConfirmReceiveDialog();
                break;
            case R.id.ll_customer:
                // The order of these labels matters, because setCustomService acts on the matched
                // index: 0 dials, 1 copies, 2 opens the contacts chooser.
                List<String> list = new ArrayList<>();
                list.add("呼叫");
                list.add("复制");
                list.add("添加到手机通讯录");
                setCustomService(list);
                break;
            case R.id.tv_order_no_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", orderNo);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // The copied value is orderNo from the intent, so copying works even before the
                // detail has loaded.
                UIUtils.showToast("复制成功");
                break;
            case R.id.ll_logistics_info:
            case R.id.tv_logistics:
                //物流详情
                Intent intent = new Intent().setClass(MyMarathonOrderDetailActivity.this, WebViewWithTitleActivity.class);
                intent.putExtra("title_txt", "物流详情");
                // The order's express number is put into the %s slot of a tracking query address,
                // and the result opens in the in-app web view with its title.
                intent.putExtra("url", String.format("https://m.kuaidi100.com/app/query/?com=&nu=%s&coname=hicon&callbackurl=", marathonOrderDetail.getExpressNo()));
                startActivity(intent);
                break;

        }
    }

    private void initConfirmReceiveDialog() {

        // The view is inflated and wired only on the first tap; the anonymous listeners reach
        // ep_confirm_receive as a field, which is set before any of them can run.
        if (vConfirmReceive == null) {
            vConfirmReceive = LayoutInflater.from(this).inflate(R.layout.dialog_marathon_confirm_receive, null);
            vConfirmReceive.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the order number to the presenter and closes the popup at once; the
                    // result comes back through onConfirmReceiveSuccess.
                    mPresenter.comfirmReceiveGoods(orderNo);
                    ep_confirm_receive.dismiss();
                }
            });
            vConfirmReceive.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ep_confirm_receive.dismiss();
                }
            });

            // Full width and content height, slides in with the input-method animation, dims the
            // background and closes on an outside touch.
            ep_confirm_receive = EasyPopup.create()
                    .setContentView(vConfirmReceive, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .apply();
        }

        // Anchored at the centre of the layout's ll_root view with no offset.
        ep_confirm_receive.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);

    }

    @Override
    public void initData() {
        super.initData();
        // Read before the network check, so retries and confirm-receive reuse the same number.
        orderNo = getIntent().getStringExtra("orderNo");
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            // Both requests go out together; only the detail callback calls loading.showSuccess,
            // so the loading view waits for the order detail whatever the user-info request does.
            mPresenter.getMarathonOrderDetail(orderNo);
            mPresenter.getMarathonUserInfo();
        } else {
            loading.showNoNet();
        }

    }

    @Override
    public void onGetMarathonOrderDetailSuccess(MarathonOrderDetail marathonOrderDetail) {
        this.marathonOrderDetail = marathonOrderDetail;
        loading.showSuccess();
        //状态（1未发货、2已发货、3已收货）设置状态
        if ("1".equals(marathonOrderDetail.getOrderState())) {
            iv_order_status.setImageResource(R.drawable.img_daifahuo);
            tv_order_status.setText("待发货");
            tv_express_status.setText("商品正在快马加鞭的打包中…");
            ll_delivery_time.setVisibility(View.GONE);
            ll_receiving_time.setVisibility(View.GONE);
            ll_logistics_info.setVisibility(View.GONE);
            rl_bottom_action.setVisibility(View.GONE);
        } else if ("2".equals(marathonOrderDetail.getOrderState())) {
            iv_order_status.setImageResource(R.drawable.img_daishouhuo);
            tv_order_status.setText("待收货");
            tv_express_status.setText("快递单号：" + marathonOrderDetail.getExpressNo());
            ll_logistics_info.setVisibility(View.VISIBLE);
            ll_delivery_time.setVisibility(View.VISIBLE);
            ll_receiving_time.setVisibility(View.GONE);
            ll_logistics_info.setVisibility(View.VISIBLE);
            rl_bottom_action.setVisibility(View.VISIBLE);
        } else if ("3".equals(marathonOrderDetail.getOrderState())) {
            iv_order_status.setImageResource(R.drawable.img_yiwancheng);
            tv_order_status.setText("已完成");
            tv_express_status.setText("快递单号：" + marathonOrderDetail.getExpressNo());
            ll_logistics_info.setVisibility(View.VISIBLE);
            ll_delivery_time.setVisibility(View.VISIBLE);
            ll_receiving_time.setVisibility(View.VISIBLE);
            ll_logistics_info.setVisibility(View.VISIBLE);
            rl_bottom_action.setVisibility(View.GONE);
        }

        //商品名字
        tv_set_meal_name.setText(marathonOrderDetail.getSetmealTitle());
        // Joins the goods names with "+": names A and B build "A+B+", and the trailing separator
        // is cut at lastIndexOf to give "A+B". An empty list leaves the string empty, and
        // tv_goods_list keeps its earlier text.
        String strInclude = "";
        for (int i = 0; i < marathonOrderDetail.getGoodsList().size(); i++) {
            strInclude = strInclude + marathonOrderDetail.getGoodsList().get(i).getGoodsName() + "+";
        }
        if (!TextUtils.isEmpty(strInclude)) {
            strInclude = strInclude.substring(0, strInclude.lastIndexOf("+"));
            tv_goods_list.setText(strInclude);
        }

        //商品详情
        marathonOrderConfirmAdapter.setNewData(marathonOrderDetail.getGoodsList());
        //商品原价格
        tv_good_price_original.setText("¥ " + marathonOrderDetail.getSetmealPrice());

        //商品现价格
        SpannableString spannableString = new SpannableString("¥ " + marathonOrderDetail.getSetmealPrice());
        RelativeSizeSpan relativeSizeSpan_one = new RelativeSizeSpan(0.75f);
        // The span covers only index 0, the currency sign, and draws it at 75% of the text size
        // ahead of the larger price.
        spannableString.setSpan(relativeSizeSpan_one, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_good_price_real.setText(spannableString);

        //订单编号
        tv_order_no.setText(orderNo);
        //付款时间
        tv_pay_time.setText(marathonOrderDetail.getPayTime());

        //支付方式（1微信支付、2支付宝支付）
        if ("1".equals(marathonOrderDetail.getPayType())) {
            tv_pay_type.setText("微信支付");
        } else if ("2".equals(marathonOrderDetail.getPayType())) {
            tv_pay_type.setText("支付宝支付");
        } else {
            tv_pay_type.setText("无");
        }

        //发货时间
        tv_delivery_time.setText(marathonOrderDetail.getDeliveryTime());
        //收货时间
        tv_receiving_time.setText(marathonOrderDetail.getReceivingTime());
    }

    @Override
    public void onGetMarathonUserAddress(MarathonUser marathonUser) {
        // Returns without changes when the user or their address is missing, so the contact fields
        // keep their layout text. The check uses getAddress, but the text shown is getAllAddress.
        if (marathonUser == null || TextUtil.isEmpty(marathonUser.getAddress())) {
            return;
        }

        tv_name.setText(marathonUser.getName());
        tv_user_address.setText(marathonUser.getAllAddress());
        tv_user_phone.setText(marathonUser.getUserPhone());
    }

    @Override
    public void onConfirmReceiveSuccess() {
        UIUtils.showToast("收货成功");
        // After a successful confirm only the order detail is fetched again; the address does not
        // change, so user info is not requested a second time.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMarathonOrderDetail(orderNo);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onNoDataAndNoNetClickListener(int resId) {
        // Retry repeats the same two requests as initData, in the other order; the order does not
        // matter because each request has its own callback.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMarathonUserInfo();
            mPresenter.getMarathonOrderDetail(orderNo);
        } else {
            loading.showNoNet();
        }
    }

    private void setCustomService(List<String> list) {
        //列表项
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Maps the tapped label back to its position in list; the labels are distinct, so
                // exactly one j matches. For example, tapping the second item gives i = 1, which
                // matches j = 1 and copies the number.
                for (int j = 0; j < list.size(); j++) {
                    if (items[i].equals(list.get(j))) {
                        if (j == 0) {
                            // ACTION_DIAL opens the dialer with the fixed service number filled in
                            // and leaves placing the call to the user.
                            Uri uri = Uri.parse("tel:" + "4001234567");
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(intent);
                        } else if (j == 1) {
                            UIUtils.copy("4001234567", MyMarathonOrderDetailActivity.this);
                            UIUtils.showToast("复制成功!");
                        } else if (j == 2) {
                            // Opens a second chooser that decides between a new contact and an
                            // existing one for the same number.
                            setConnection("4001234567");
                        }
                    }
                }
            }
        });
        builder.create();
        builder.create().show();
    }

    private void setConnection(String mobile) {
        //列表项
        List<String> list = new ArrayList<>();
        list.add("创建新的联系人");
        list.add("添加到现有联系人");
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                for (int j = 0; j < list.size(); j++) {
                    if (items[i].equals(list.get(j))) {
                        if (j == 0) {
                            // An empty name is passed together with the number, so any name is
                            // left for the user to enter in the contacts screen.
                            ContactsUtils.addContact(MyMarathonOrderDetailActivity.this, "", mobile);
                        } else if (j == 1) {
                            ContactsUtils.saveExistContact(MyMarathonOrderDetailActivity.this, "", mobile);
                        }
                    }
                }
            }
        });
        builder.create();
        builder.create().show();
    }

}
