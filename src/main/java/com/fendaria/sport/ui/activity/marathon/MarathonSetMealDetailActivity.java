/*
 * Shows the goods in a marathon package, checks the choices the user made for each item, and
 * submits them. initData reads ids from the intent and asks the presenter for the package detail.
 * onGetMarathonSetMealDetailSuccess fills the header and the adapter. Tapping tv_go_pay validates
 * the adapter rows, serializes them to JSON and calls commitPackageInfo. onCommitPackageSuccess
 * then either creates the order directly when the total price is zero, or opens
 * MarathonOrderConfirmActivity. The stored marathonSetMealDetail links the detail callback to the
 * commit callback, so a commit has to follow a successful load.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonComminJoinResult;
import com.fendaria.sport.model.response.marathon.MarathonGenerateOrder;
import com.fendaria.sport.model.response.marathon.MarathonSetMealDetail;
import com.fendaria.sport.model.response.marathon.MarathonSetMealParams;
import com.fendaria.sport.model.response.marathon.MarathonSetMealSpec;
import com.fendaria.sport.ui.activity.ImageViewPagerActivity;
import com.fendaria.sport.ui.adapter.marathon.MarathonSetMealDetailAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.marathon.MarathonSetMealDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.marathon.IMarathonSetMealDetailView;
import com.fendaria.sport.widget.view.TextUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：马拉松套餐详情页
 */
public class MarathonSetMealDetailActivity extends BaseActivity<MarathonSetMealDetailPresenter> implements IMarathonSetMealDetailView, LoadingView.OnNoDataAndNoNetClickListener {


    /**
     * Filled by the binding class after the content view is set; null before binding and after
     * unbind.
     */
    @BindView(R.id.title_back)
    ImageView title_back;

    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.rv_set_meal_detail)
    RecyclerView rv_set_meal_detail;

    /**
     * onClick later reads the user's per-item choices back from this adapter's data list, so the
     * list is both shown and submitted.
     */
    MarathonSetMealDetailAdapter marathonSetMealDetailAdapter = new MarathonSetMealDetailAdapter();
    @BindView(R.id.loading)
    LoadingView loading;


    @Override
    protected MarathonSetMealDetailPresenter createPresenter() {
        return new MarathonSetMealDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // 顶部状态栏透明处理 设置状态栏字体颜色为黑色
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_set_meal_detail;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("套餐详情");
        title_back.setVisibility(View.VISIBLE);
        // Retry on the no-network or timeout page goes to the same handler as the LoadingView
        // callback, which fetches the detail again.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);

        rv_set_meal_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_set_meal_detail.setAdapter(marathonSetMealDetailAdapter);

        // Any child click reported by the adapter opens the item's image full screen, as a
        // one-element list starting at index 0. Items with an empty image ignore the click.
        marathonSetMealDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (!TextUtil.isEmpty(marathonSetMealDetailAdapter.getData().get(position).getGoodsImg())) {
                    Intent intent = new Intent(MarathonSetMealDetailActivity.this, ImageViewPagerActivity.class);
                    ArrayList<String> mImageUrls = new ArrayList<>();
                    mImageUrls.add(marathonSetMealDetailAdapter.getData().get(position).getGoodsImg());
                    intent.putStringArrayListExtra("mImageUrls",mImageUrls);
                    intent.putExtra("position",0);
                    startActivity(intent);
                }

            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_go_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_go_pay:
                Gson gson = new Gson();
                //颜色
                for (int i = 0; i < marathonSetMealDetailAdapter.getData().size(); i++) {
                    // A row blocks submission only if it offers at least one color and its color
                    // id is still "0"; a null or empty color list passes. For example, a row with
                    // colors [red, blue] and id "0" shows "请选择<name>颜色" and nothing is sent.
                    if (marathonSetMealDetailAdapter.getData().get(i).getGoodsColor() != null && marathonSetMealDetailAdapter.getData().get(i).getGoodsColor().size() > 0 && "0".equals(marathonSetMealDetailAdapter.getData().get(i).getGoodsColorId())) {
                        UIUtils.showToast("请选择" + marathonSetMealDetailAdapter.getData().get(i).getGoodsName() + "颜色");
                        return;
                    }
                }
                //尺寸
                for (int i = 0; i < marathonSetMealDetailAdapter.getData().size(); i++) {
                    if (marathonSetMealDetailAdapter.getData().get(i).getGoodsSize() != null && marathonSetMealDetailAdapter.getData().get(i).getGoodsSize().size() > 0 && "0".equals(marathonSetMealDetailAdapter.getData().get(i).getGoodsSizeId())) {
                        UIUtils.showToast("请选择" + marathonSetMealDetailAdapter.getData().get(i).getGoodsName() + "尺寸");
                        return;
                    }
                }

                //刻字
                for (int i = 0; i < marathonSetMealDetailAdapter.getData().size(); i++) {
                    // Only rows with isLettering "1" must have a carving type chosen; rows with
                    // any other value skip this check.
                    if ("1".equals(marathonSetMealDetailAdapter.getData().get(i).getIsLettering()) && TextUtil.isEmpty(marathonSetMealDetailAdapter.getData().get(i).getGoodsCarvingType())) {
                        UIUtils.showToast("请选择" + marathonSetMealDetailAdapter.getData().get(i).getGoodsName() + "是否刻字");
                        return;
                    }
                }
                //刻字内容
                for (int i = 0; i < marathonSetMealDetailAdapter.getData().size(); i++) {
                    // Content is required only when the carving type is "1"; another type passes
                    // with empty content.
                    if ("1".equals(marathonSetMealDetailAdapter.getData().get(i).getGoodsCarvingType()) && TextUtil.isEmpty(marathonSetMealDetailAdapter.getData().get(i).getGoodsCarvingContent())) {
                        UIUtils.showToast("请填写" + marathonSetMealDetailAdapter.getData().get(i).getGoodsName() + "刻字内容");
                        return;
                    }
                }
                // Builds one params object per adapter row, in row order. isLettering is copied
                // into canCarvingContent, isCustomName into certificateNameType, and isRemark into
                // remarksType.
                List<MarathonSetMealParams> list = new ArrayList<>();
                for (int i = 0; i < marathonSetMealDetailAdapter.getData().size(); i++) {
                    MarathonSetMealParams marathonSetMealParams = new MarathonSetMealParams();
                    marathonSetMealParams.setGoodsId(marathonSetMealDetailAdapter.getData().get(i).getGoodsId());
                    marathonSetMealParams.setCanCarvingContent(marathonSetMealDetailAdapter.getData().get(i).getIsLettering());
                    marathonSetMealParams.setCertificateNameType(marathonSetMealDetailAdapter.getData().get(i).getIsCustomName());
                    marathonSetMealParams.setRemarksType(marathonSetMealDetailAdapter.getData().get(i).getIsRemark());
                    marathonSetMealParams.setGoodsColorId(marathonSetMealDetailAdapter.getData().get(i).getGoodsColorId());
                    marathonSetMealParams.setGoodsSizeId(marathonSetMealDetailAdapter.getData().get(i).getGoodsSizeId());
                    marathonSetMealParams.setGoodsCarvingType(marathonSetMealDetailAdapter.getData().get(i).getGoodsCarvingType());
                    marathonSetMealParams.setGoodsCarvingContent(marathonSetMealDetailAdapter.getData().get(i).getGoodsCarvingContent());
                    marathonSetMealParams.setCertificateName(marathonSetMealDetailAdapter.getData().get(i).getCertificateName());
                    marathonSetMealParams.setRemarks(marathonSetMealDetailAdapter.getData().get(i).getRemarks());
                    marathonSetMealParams.setGoodsType(marathonSetMealDetailAdapter.getData().get(i).getGoodsType());
                    list.add(marathonSetMealParams);
                }

                // Gson writes the list as a JSON array and by default leaves out fields that are
                // null.
                String goodsData = gson.toJson(list);


                if (CommonUtils.netIsConnected(this)) {
                    // The dialog stays up until onActionError or the paid branch of
                    // onCommitPackageSuccess calls showSuccess.
                    loading.showLoadingDialog("加载中...", R.color.transparent);
                    // Uses joinId and setmealId as read from the intent in initData.
                    mPresenter.commitPackageInfo(joinId, setmealId, goodsData);
                } else {
                    UIUtils.showToast("网络连接有问题，请稍后重试");
                }

                break;
            default:
                break;
        }
    }

    /**
     * These "" defaults are replaced in initData by getStringExtra, which returns null for a
     * missing extra.
     */
    private String matchId = "", setmealId = "", matchGroupId = "";
    private String userName = "", sex = "", userPhone = "";
    private String joinId = "";
    private String matchType = "";

    @Override
    public void initData() {
        super.initData();

        matchId = getIntent().getStringExtra("matchId");
        setmealId = getIntent().getStringExtra("setmealId");
        matchGroupId = getIntent().getStringExtra("matchGroupId");
        userName = getIntent().getStringExtra("userName");
        sex = getIntent().getStringExtra("sex");
        userPhone = getIntent().getStringExtra("userPhone");
        joinId = getIntent().getStringExtra("joinId");
        matchType = getIntent().getStringExtra("matchType");

        // Without a connection no request is made and the no-network page is shown; its retry goes
        // through onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMarathonSetMealDetail(matchId, setmealId);
        } else {
            loading.showNoNet();
        }
    }


    @Override
    public void onError() {
        // A failed detail load replaces the content with the timeout page.
        loading.showNetTimeout();
    }

    @Override
    public void onActionError() {
        // A failed commit or order action only dismisses the loading state and keeps the filled
        // page.
        loading.showSuccess();
    }

    @Override
    public void onGetMarathonSetMealDetailSuccess(MarathonSetMealDetail marathonSetMealDetail) {
        loading.showSuccess();
        // Kept for onCommitPackageSuccess, which reads the total price from it.
        this.marathonSetMealDetail = marathonSetMealDetail;
        // The corner radius of 16 dp is converted to pixels for this screen; the placeholder shows
        // until the image loads.
        GlideUtils.loadImageViewRound(this, marathonSetMealDetail.getSetmealImg(), iv_set_meal, QMUIDisplayHelper.dp2px(this, 16), R.drawable.img_placeholder_90_90);

        tv_set_meal.setText(marathonSetMealDetail.getSetmealTitle());
        tv_good_price.setText("¥ " + marathonSetMealDetail.getSetmealTotalPrice());

        // Joins the goods names with "+" and then cuts at the last "+". For example, ["T恤","奖牌"]
        // becomes "T恤+奖牌+" and then "T恤+奖牌". An empty goods list leaves the title unchanged.
        String goodsName="";
        //拼接标题
        for (int i = 0; i < marathonSetMealDetail.getSetmealGoods().size(); i++) {
            goodsName=goodsName+ marathonSetMealDetail.getSetmealGoods().get(i).getGoodsName()+"+";
        }
        if (!TextUtils.isEmpty(goodsName)){
            tv_goods_title.setText(goodsName.substring(0,goodsName.lastIndexOf("+")));
        }

        // Replaces the adapter's rows with the server's goods, so all selections start from the
        // values sent by the server.
        marathonSetMealDetailAdapter.setNewData(marathonSetMealDetail.getSetmealGoods());
    }

    @BindView(R.id.iv_set_meal)
    ImageView iv_set_meal;
    @BindView(R.id.tv_set_meal)
    TextView tv_set_meal;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    /**
     * Null until the detail loads; onCommitPackageSuccess dereferences it.
     */
    private MarathonSetMealDetail marathonSetMealDetail;


    @Override
    public void onGenerateOrderSuccess(MarathonGenerateOrder marathonGenerateOrder) {
        Intent intent = null;
        // matchType "1" opens the single-entry success screen and "2" the team one; any other
        // value, including null, opens nothing.
        if ("1".equals(matchType)) {
            intent = new Intent().setClass(this, MarathonJoinSuccessActivity.class);
        } else if ("2".equals(matchType)) {
            intent = new Intent().setClass(this, TeamJoinSuccessActivity.class);
        }
        if (intent != null) {
            intent.putExtra("orderNo", marathonGenerateOrder.getOrderNo());
            startActivity(intent);
        }
    }

    @Override
    public void onCommitSuccess(MarathonComminJoinResult marathonComminJoinResult) {

    }

    @Override
    public void onCommitPackageSuccess() {
        // The total price string is parsed as a double, so "0" and "0.00" both take the free path.
        // There the order is created at once and the loading dialog stays up until the presenter
        // answers.
        if (Double.valueOf(marathonSetMealDetail.getSetmealTotalPrice()) == 0) {
            //不用付款 直接生成订单
            mPresenter.generateOrder(joinId, marathonSetMealDetail.getSetmealTotalPrice());
        } else {
            loading.showSuccess();
            // Paid packages go to order confirmation with the same joinId and matchType.
            Intent intent = new Intent().setClass(this, MarathonOrderConfirmActivity.class);
            intent.putExtra("joinId", joinId);
            intent.putExtra("matchType", matchType);
            startActivity(intent);
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int btnID) {
        // Repeats initData's fetch with the ids already read, so retry does not read the intent
        // again.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getMarathonSetMealDetail(matchId, setmealId);
        } else {
            loading.showNoNet();
        }
    }
}
