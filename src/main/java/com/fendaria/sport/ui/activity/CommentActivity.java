/*
 * Shows one comment with its author, text, picture grid, review status and any merchant reply, and
 * lets the user delete it. initData reads the intent extras and picks a load path: with an order
 * number it calls getComments, whose result arrives in onGetCommentSuccess; otherwise it calls
 * getCommentDetail with the comment id, whose result arrives in onGetVenuesCommentDetailSuccess,
 * and hides the status icon and the delete link. Both success callbacks overwrite comment_id from
 * the response, and the delete dialog later passes that id to delComment. A successful delete
 * posts sticky events and closes the screen.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.event.DeleteCommentEvent;
import com.fendaria.sport.model.event.OrderEvent;
import com.fendaria.sport.model.response.CommentBean;
import com.fendaria.sport.model.response.CommentPicBean;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.VenuesCommentItemBean;
import com.fendaria.sport.ui.activity.media.TipOffActivity;
import com.fendaria.sport.ui.adapter.VenuesCommentDelImgAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.CommentPresenter;
import com.fendaria.sport.utils.CommentDecoration;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.ICommentView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.ConfirmCancelDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论详情
 */
public class CommentActivity extends BaseActivity<CommentPresenter> implements ICommentView {

    /**
     * ButterKnife fills these views in the CommentActivity_ViewBinding constructor and sets them
     * back to null in its unbind, so they are only usable while bound.
     */
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.ll_comment_reply)
    LinearLayout llCommentReply;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_comment_imgs)
    RecyclerView rv_comment_imgs;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;
    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @BindView(R.id.iv_comment_status)
    ImageView iv_comment_status;
    @BindView(R.id.tv_comment_delete)
    TextView tv_comment_delete;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private VenuesCommentDelImgAdapter venuesCommentImgAdapter;

    /**
     * When non-empty, selects the load by order number in both initData and the retry listener.
     */
    private String order_no;
    /**
     * Starts as the intent extra and is replaced by the id in each successful response, so a
     * delete always targets the comment last shown.
     */
    private String comment_id;
    /**
     * Only the value "1" selects the first of the two title texts.
     */
    private String from_flag;
    /**
     * Created on the first delete tap and reused for later taps.
     */
    private ConfirmCancelDialog confirmCancelDialog;
    /**
     * Chooses which badge drawable appears under the merchant name in the reply section.
     */
    private boolean isVip = false;

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The status bar is made translucent and switched to light mode here, inside the layout-id
        // hook.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_comment;
    }


    @Override
    public void initData() {
        super.initData();
        order_no = getIntent().getStringExtra("order_no");
        comment_id = getIntent().getStringExtra("comment_id");
        from_flag = getIntent().getStringExtra("from_flag");
        isVip = getIntent().getBooleanExtra("isVip", false);
        // Calling equals on the literal keeps a missing extra (null) from throwing and sends it to
        // the else branch.
        if ("1".equals(from_flag)) {
            title.setText("查看评价");
        } else {
            title.setText("评论详情");
        }

        // A null or empty order number falls through to the comment-id load, which is the path
        // that hides the status icon and the delete link.
        if (!TextUtils.isEmpty(order_no)) {
            mPresenter.getComments(order_no);
        } else {
            mPresenter.getCommentDetail(comment_id);
            iv_comment_status.setVisibility(View.GONE);
            tv_comment_delete.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        title_back.setVisibility(View.VISIBLE);
        // Retry repeats the same branch as initData, so it reloads from the same source that
        // failed.
        loadingView.setOnRetryClickListener(new LoadingView.OnNoDataAndNoNetClickListener() {
            @Override
            public void onNoDataAndNoNetClickListener(int from) {
                if (!TextUtils.isEmpty(order_no)) {
                    mPresenter.getComments(order_no);
                } else {
                    mPresenter.getCommentDetail(comment_id);
                    iv_comment_status.setVisibility(View.GONE);
                    tv_comment_delete.setVisibility(View.GONE);
                }
            }
        });

        // Opens the report screen without passing any extras.
        tvComplaint.setOnClickListener(view -> {
            Intent intent = new Intent(CommentActivity.this, TipOffActivity.class);
            startActivity(intent);
        });
    }



    @Override
    public void onError(String msg) {
        // A non-empty message is only toasted and the page keeps its content; an empty one
        // switches the loading view to its failed-data state.
        if (!TextUtils.isEmpty(msg)) {
            UIUtils.showToast(msg);
        } else {
            loadingView.showGetDataFailed();
        }
    }

    @Override
    public void onFail() {
        // Failures without a message switch the loading view to its network-timeout state.
        loadingView.showNetTimeout();
    }


    @Override
    public void onSendCommentSuccess(CommonBean data) {

    }

    @Override
    public void onDelCommentSuccess(CommonBean data) {
        UIUtils.showToast(data.getMessage());
        OrderEvent orderEvent = new OrderEvent();
        EventBus.getDefault().postSticky(orderEvent);
        DeleteCommentEvent deleteCommentEvent = new DeleteCommentEvent();
        EventBus.getDefault().postSticky(deleteCommentEvent);
        finish();
    }

    @Override
    public void onGetCommentSuccess(CommentBean data) {
        if (data.getResponseObj() != null) {
            comment_id = data.getResponseObj().getComment_id();
            GlideUtils.loadImageViewCircle(CommentActivity.this, data.getResponseObj().getHead_pic(), (ImageView) findViewById(R.id.iv_head), R.drawable.img_touxiang_liaotian);
            tv_comment_content.setText(data.getResponseObj().getComment_content());
            tv_nickname.setText(data.getResponseObj().getNickname());
            tv_comment_time.setText(data.getResponseObj().getComment_time());
            // Pictures are laid out three per row. For example, five pictures give one row of
            // three and one row of two.
            rv_comment_imgs.setLayoutManager(new GridLayoutManager(CommentActivity.this, 3));
            rv_comment_imgs.addItemDecoration(new CommentDecoration());
            venuesCommentImgAdapter = new VenuesCommentDelImgAdapter(data.getResponseObj().getCommentPic());
            rv_comment_imgs.setAdapter(venuesCommentImgAdapter);
            venuesCommentImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    UIUtils.showToast("点击");
                    // The URL list is rebuilt from the response on each tap. The tapped position
                    // is passed so the viewer opens on that picture; tapping the second picture
                    // sends position 1.
                    ArrayList<String> mImage522Urls = new ArrayList<>();
                    for (CommentPicBean o : data.getResponseObj().getCommentPic()) {
                        mImage522Urls.add(o.getPic_address());
                    }

                    // The viewer is started only when the response has at least one picture URL.
                    if (mImage522Urls.size() > 0) {
                        Intent intent = new Intent(CommentActivity.this, ImageViewPagerActivity.class);
                        intent.putStringArrayListExtra("mImageUrls", mImage522Urls);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                }
            });

            // State 0 maps to the checking icon, 1 to not-passed and 2 to passed. Any other value
            // leaves the icon as it was.
            if (data.getResponseObj().getComment_state() == 0) {
                iv_comment_status.setImageResource(R.drawable.ic_comment_checking);
            } else if (1 == data.getResponseObj().getComment_state()) {
                iv_comment_status.setImageResource(R.drawable.ic_comment_not_pass);
            } else if (2 == data.getResponseObj().getComment_state()) {
                iv_comment_status.setImageResource(R.drawable.ic_comment_passed);
            }
        } else {
            UIUtils.showToast("暂无评论");
        }
    }

    @Override
    public void onGetVenuesCommentDetailSuccess(VenuesCommentItemBean venuesCommentItemBean) {
        if (venuesCommentItemBean.getResponseObj() != null) {
            comment_id = venuesCommentItemBean.getResponseObj().getComment_id();
            GlideUtils.loadImageViewCircle(CommentActivity.this, venuesCommentItemBean.getResponseObj().getHead_pic(), (ImageView) findViewById(R.id.iv_head), R.drawable.img_touxiang_liaotian);
            tv_comment_content.setText(venuesCommentItemBean.getResponseObj().getComment_content());
            tv_nickname.setText(venuesCommentItemBean.getResponseObj().getNickname());
            tv_comment_time.setText(venuesCommentItemBean.getResponseObj().getComment_time());
            rv_comment_imgs.setLayoutManager(new GridLayoutManager(CommentActivity.this, 3));
            rv_comment_imgs.addItemDecoration(new CommentDecoration());
            venuesCommentImgAdapter = new VenuesCommentDelImgAdapter(venuesCommentItemBean.getResponseObj().getCommentPic());
            rv_comment_imgs.setAdapter(venuesCommentImgAdapter);
            venuesCommentImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ArrayList<String> mImageUrls = new ArrayList<>();
                    for (CommentPicBean o : venuesCommentItemBean.getResponseObj().getCommentPic()) {
                        mImageUrls.add(o.getPic_address());
                    }

                    if (mImageUrls.size() > 0) {
                        Intent intent = new Intent(CommentActivity.this, ImageViewPagerActivity.class);
                        intent.putStringArrayListExtra("mImageUrls", mImageUrls);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                }
            });

            // The reply block is shown only when the response flags a reply; otherwise it is
            // hidden, so no reply text from an earlier load stays visible.
            if (venuesCommentItemBean.getResponseObj().getIsReply()) {
                llCommentReply.setVisibility(View.VISIBLE);
                tvShopName.setText(venuesCommentItemBean.getResponseObj().getReplyName());
                if (isVip) {
                    // The badge is placed as the bottom compound drawable, so it appears below the
                    // merchant name.
                    tvShopName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.img_shangbiao);
                } else {
                    tvShopName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.img_shangjiabiaoqian);
                }
                tvReplyTime.setText(venuesCommentItemBean.getResponseObj().getReplyTime());
                tvReplyContent.setText(venuesCommentItemBean.getResponseObj().getReplyContent());
            } else {
                llCommentReply.setVisibility(View.GONE);
            }

        } else {
            UIUtils.showToast("暂无评论");
        }
    }

    /**
     * The generated binding attaches debounced listeners that route both views here, and the view
     * id picks the action.
     */
    @OnClick({R.id.tv_comment_delete, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_comment_delete:
                showDeleteDialog();
                break;
        }
    }

    private void showDeleteDialog() {
        // The confirm callback reads comment_id when it runs, not when the dialog is built, so the
        // reused dialog deletes the id that was loaded last.
        if (confirmCancelDialog == null) {
            confirmCancelDialog = new ConfirmCancelDialog(this, () -> mPresenter.delComment(comment_id));
        }
        confirmCancelDialog.setHint("您确定要删除该条评论吗？");
        confirmCancelDialog.show();
    }


}
