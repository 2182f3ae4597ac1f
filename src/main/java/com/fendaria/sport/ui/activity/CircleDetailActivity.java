/*
 * Shows one circle post in full and lets the user comment on it, like it, share it and, when
 * opened with from_flag "1", delete it. initData reads the post id from the CIRCLE extra and asks
 * CircleDetailPresenter for the detail. The presenter answers through the ICircleDetailView
 * callbacks: onGetCircleDetailDatas stores the CircleDetailBean in dataBean, and setData then
 * fills the header, text, image grid and counts and wires the share, like, delete and image
 * clicks. A radio tab bar swaps a comment fragment and a like fragment in one container, and each
 * gets the same postId bundle. When a Listener is set through setLinstenr, the comment and like
 * callbacks call it and post an EventBus event.
 */
package com.fendaria.sport.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.event.CircleDetailEvent;
import com.fendaria.sport.model.event.CirclePostEvent;
import com.fendaria.sport.model.response.CircleDetailBean;
import com.fendaria.sport.ui.adapter.CircleDetailImageAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.fragment.CircleDetailCommenFragment;
import com.fendaria.sport.ui.fragment.CircleDetailSupportFragment;
import com.fendaria.sport.ui.presenter.CircleDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomGridLayoutManager;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.SoftKeybordUtils;
import com.fendaria.sport.utils.TimeUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.ICircleDetailView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.CollapsibleTextView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CircleDetailActivity extends BaseActivity<CircleDetailPresenter> implements ICircleDetailView, LoadingView.OnNoDataAndNoNetClickListener {

    private static final String TAG = "CircleDetailActivity";
    /**
     * Intent extra keys. IMG_URLS and POSITION are sent to ImageViewPagerActivity, POST_ID is the
     * fragment argument key, and CIRCLE is the extra this activity reads its own post id from.
     */
    public static final String IMG_URLS = "mImageUrls";
    public static final String POSITION = "position";
    public static final String POST_ID = "postId";
    public static final String CIRCLE = "circle";
    @BindView(R.id.title_back)
    ImageView imageViewBack;
    @BindView(R.id.title)
    TextView textViewTitle;
    @BindView(R.id.item_circle_logo)
    ImageView itemCircleLogo;
    @BindView(R.id.item_circle_title)
    TextView itemCircleTitle;
    @BindView(R.id.item_circle_time)
    TextView itemCircleTime;
    @BindView(R.id.item_circledetail_content)
    CollapsibleTextView itemCircleContent;
    @BindView(R.id.item_circle_content_more)
    TextView contentShow;
    @BindView(R.id.item_circle_recycleview)
    RecyclerView itemCircleRecycleview;
    @BindView(R.id.item_circle_dianzan)
    ImageView itemCircledianzan;
    @BindView(R.id.item_circle_dianzan_count)
    TextView itemCircleDianzanCount;
    @BindView(R.id.item_circle_pinglun_count)
    TextView itetmCirclePinglunCount;
    @BindView(R.id.item_circledetail_tab_pinglun)
    RadioButton itemCircledetailTabPinglun;
    @BindView(R.id.item_circledetail_tab_dianzan)
    RadioButton itemCircledetailTabDianzan;
    @BindView(R.id.item_circledetail_tab_bar)
    RadioGroup itemCircledetailTabBar;
    @BindView(R.id.tem_circledetail_framelayout)
    RelativeLayout temCircledetailFramelayout;
    @BindView(R.id.item_circledetail_send)
    LinearLayout sendLayout;
    @BindView(R.id.delete_layout)
   LinearLayout delete_layout;
    @BindView(R.id.circledetail_pinglun_edit)
    EditText sendEditText;
    @BindView(R.id.circledetail_pinglun_send)
    TextView sendText;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.title_line)
    View title_line;
    /**
     * Post id read from the CIRCLE extra, and 0 when that extra is absent. Loading, commenting,
     * liking, sharing and the fragment arguments all use it.
     */
    private int postId;

    /**
     * Last detail returned by the presenter. It is null until onGetCircleDetailDatas runs, so
     * setData and the click handlers it installs must only read it after that.
     */
    private CircleDetailBean dataBean;
    private CircleDetailImageAdapter circleImageAdapter;
    /**
     * Optional callback set by setLinstenr. When it is null, the comment and like callbacks skip
     * both the call and the EventBus post.
     */
    private Listener linstenr;
    /**
     * Set from the "from_flag" extra in initData. Only the value "1" keeps the delete entry
     * visible.
     */
    private String from_flag="";
    /**
     * The delete confirmation dialog, kept in a field so its own buttons can dismiss it. Each
     * creatCancelDialog call replaces it.
     */
    private Dialog deleteDialog;

    @Override
    protected CircleDetailPresenter createPresenter() {
        return new CircleDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Applies the translucent status bar and light status bar mode as a side effect of
        // supplying the layout id.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_circle_detail_layout;
    }

    @Override
    public void initData() {
        super.initData();
        postId = getIntent().getIntExtra(CIRCLE, 0);
        from_flag=getIntent().getStringExtra("from_flag");
        // A missing extra gives null, and null or any value other than "1" hides the delete entry.
        if(!"1".equals(from_flag)){
            delete_layout.setVisibility(View.GONE);
        }
        // Connectivity is checked first. Offline shows the no-network state and sends no request.
        // Online shows the loading state and asks for the detail with the stored USER_ID (empty
        // string if none) and true as the last argument.
        if (CommonUtils.netIsConnected(CircleDetailActivity.this)) {
            loading.showLoading();
            mPresenter.getCircleDetailLists(PreUtils.getString("USER_ID", ""), postId, true);
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Sends the comment box text as a reply to this post. Butter Knife binds it to the send
     * button.
     */
    @OnClick({R.id.circledetail_pinglun_send})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.circledetail_pinglun_send) {
            String content = sendEditText.getText().toString();
            // An empty box only shows a toast. The login check comes after it, so empty input
            // never leads to the login path.
            if (TextUtils.isEmpty(content)) {
                UIUtils.showToast(getResources().getString(R.string.circle_input));
                return;
            }
            // When toLoginActivity returns true, nothing is sent and the typed text stays.
            if(toLoginActivity()){
                return;
            }
            // The box is not cleared here; onRefreshPostComment clears it after the presenter
            // reports success.
            mPresenter.getReplyPost(PreUtils.getString("TOKEN", ""), postId, content, 1);
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        // Starts on the comment tab, which matches the comment fragment that initListener puts in
        // the container.
        itemCircledetailTabPinglun.setChecked(true);
        // Retry from the loading view runs the same connectivity check and reload as initData.
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);
    }

    private void initTitle() {
        imageViewBack.setVisibility(View.VISIBLE);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textViewTitle.setText("圈子详情");
        title_line.setVisibility(View.GONE);
        shareBtn.setVisibility(View.VISIBLE);

    }

    @Override
    public void initListener() {
        super.initListener();
        // Shows the comment fragment first, then swaps fragments whenever the checked tab changes.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        CircleDetailCommenFragment circleCommenFragment = new CircleDetailCommenFragment();
        // One bundle holding postId is shared by every fragment created here, so each fragment
        // gets the value postId had when initListener ran.
        Bundle mBundle = new Bundle();
        mBundle.putInt(POST_ID, postId);
        circleCommenFragment.setArguments(mBundle);
        fragmentTransaction.replace(R.id.tem_circledetail_framelayout, circleCommenFragment);
        fragmentTransaction.commit();
        itemCircledetailTabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each tab change uses a new transaction and a fresh fragment instance, so replace
                // discards the previous fragment instead of reusing it.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                switch (i) {
                    case R.id.item_circledetail_tab_dianzan:
                        CircleDetailSupportFragment supportFragment = new CircleDetailSupportFragment();
                        supportFragment.setArguments(mBundle);
                        transaction.replace(R.id.tem_circledetail_framelayout, supportFragment);
                        // The like list hides the comment input bar, and switching back to
                        // comments shows it again.
                        sendLayout.setVisibility(View.GONE);
                        break;
                    case R.id.item_circledetail_tab_pinglun:
                        CircleDetailCommenFragment commenFragment = new CircleDetailCommenFragment();
                        commenFragment.setArguments(mBundle);
                        transaction.replace(R.id.tem_circledetail_framelayout, commenFragment);
                        sendLayout.setVisibility(View.VISIBLE);
                        break;
                    // Any other checked id still commits the transaction, which is then empty.
                    default:
                        break;
                }
                transaction.commit();
            }
        });
    }

    /**
     * Any presenter error shows the timeout state of the loading view, whatever the message says.
     */
    @Override
    public void onError(String msg) {
        loading.showNetTimeout();
    }

    @Override
    public void onGetCircleDetailDatas(CircleDetailBean bean) {
        // Every successful load redraws the whole detail, and setData re-creates the click
        // listeners and the image adapter from the new bean.
        loading.showSuccess();
        dataBean = bean;
        setData();
    }

    /**
     * Assumes getResponseObj() and its image list are non-null, because the fields are read
     * without checks.
     */
    private void setData() {
        // The avatar is loaded only when a head URL is present. Otherwise the image view is left
        // as it is.
        if (!TextUtils.isEmpty(dataBean.getResponseObj().getHead_url())) {
            GlideUtils.loadImageViewCircle(this, dataBean.getResponseObj().getHead_url(), itemCircleLogo, R.drawable.mine_logo);
        }
        itemCircleTitle.setText(dataBean.getResponseObj().getNickname());
        itemCircleTime.setText(TimeUtils.showTime(dataBean.getResponseObj().getLast_edit_time()));
        // The full text goes into the plain view first so that its wrapped line count can be
        // measured.
        contentShow.setText(dataBean.getResponseObj().getPost_content());
        // Posting the check defers it until the view has laid out the text, because getLineCount
        // does not reflect wrapping before layout.
        contentShow.post(new Runnable() {
            @Override
            public void run() {
                //超过四行才会折叠
                if (contentShow.getLineCount() > 4) {
                    // For example, 5 wrapped lines switch to the collapsible view holding the same
                    // text, while exactly 4 lines keep the plain view.
                    contentShow.setVisibility(View.GONE);
                    itemCircleContent.setVisibility(View.VISIBLE);
                    itemCircleContent.setDesc(dataBean.getResponseObj().getPost_content(), TextView.BufferType.NORMAL);
                } else {
                    contentShow.setVisibility(View.VISIBLE);
                    itemCircleContent.setVisibility(View.GONE);
                }
            }
        });
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils shareUtils = new ShareUtils(CircleDetailActivity.this);
                // The id parameter is postId followed by ",0", so post 42 is shared as "42,0".
                String url = "https://web.circle-share.example/index.html?to=p,clDe&id=" + postId+",0";
                String title = "快来点赞评论吧！";
                String content = dataBean.getResponseObj().getPost_content();
                boolean hasImage = false;
                String imageUrl = "";
                // For example, a 250-character post shares only its first 100 characters, while a
                // post of 100 characters or fewer is shared whole.
                if (content.length() > 100) {
                    //超过100个字符时截取
                    content = content.substring(0, 100);
                }
                // With images, the first image's URL is passed and hasImage is false. With no
                // images, imageUrl stays empty and hasImage is true.
                if (!ListUtils.isEmpty(dataBean.getResponseObj().getImgList())) {
                    hasImage = false;
                    imageUrl = dataBean.getResponseObj().getImgList().get(0).getImg_url();
                } else {
                    hasImage = true;
                }
                shareUtils.beginShare(url, content, title, hasImage, imageUrl, true);
            }
        });
        // The count and the praise flag live in one-element arrays so the anonymous click listener
        // below can change them. They belong to this setData call and are reset from the bean on
        // each reload.
        final int[] dianzan = new int[]{dataBean.getResponseObj().getPraise_count()};
        final String[] is_praise = new String[]{dataBean.getResponseObj().getIs_praise()};
        itemCircleDianzanCount.setText("" + dianzan[0]);
        itetmCirclePinglunCount.setText("" + dataBean.getResponseObj().getReply_count());
        // The value "1" selects the filled icon and the selected color; any other value shows the
        // empty icon and the unselected color.
        if (is_praise[0].equals("1")) {
            itemCircledianzan.setImageResource(R.drawable.circle_youdianzan);
            itemCircleDianzanCount.setTextColor(getResources().getColor(R.color.circledetail_text_select));
        } else {
            itemCircledianzan.setImageResource(R.drawable.circle_wudianzan);
            itemCircleDianzanCount.setTextColor(getResources().getColor(R.color.circledetail_text_noselect));
        }
        itemCircledianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked before anything changes, so a tap that goes to login leaves the
                // icon and count as they were.
                if(toLoginActivity()){
                    return;
                }
                // The icon, color and count change at once, before the server call. For example, a
                // count of 7 with flag "1" shows 6 and sends cancelPraisePost, and the next tap
                // shows 7 again and sends praisePost.
                if (is_praise[0].equals("1")) {
                    is_praise[0] = "0";

                    itemCircledianzan.setImageResource(R.drawable.circle_wudianzan);
                    itemCircleDianzanCount.setTextColor(getResources().getColor(R.color.circledetail_text_noselect));
                    dianzan[0] = dianzan[0] - 1;
                    itemCircleDianzanCount.setText("" + dianzan[0]);
                    itemCircleDianzanCount.setTextColor(UIUtils.getResource().getColor(R.color.circledetail_text_noselect));
                    if(toLoginActivity()){
                        return;
                    }
                    mPresenter.cancelPraisePost(PreUtils.getString("TOKEN", ""), postId);
                } else {
                    is_praise[0] = "1";
                    itemCircledianzan.setImageResource(R.drawable.circle_youdianzan);
                    itemCircleDianzanCount.setTextColor(getResources().getColor(R.color.circledetail_text_select));
                    dianzan[0] = dianzan[0] + 1;
                    itemCircleDianzanCount.setText("" + dianzan[0]);
                    itemCircleDianzanCount.setTextColor(UIUtils.getResource().getColor(R.color.circledetail_text_select));
                    if(toLoginActivity()){
                        return;
                    }
                    mPresenter.praisePost(PreUtils.getString("TOKEN", ""), postId);
                }
            }
        });
        delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the post id from the loaded bean, not the postId taken from the
                // intent.
                creatCancelDialog(dataBean.getResponseObj().getPost_id());
            }
        });
        // One image gets a single column so it spans the width. Zero images, or two or more, get
        // three columns; for example, 4 images fill one row of 3 and a second row of 1.
        int spanCount = 1;
        if (dataBean.getResponseObj().getImgList().size() == 1) {
            spanCount = 1;
        } else {
            spanCount = 3;
        }
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, spanCount);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        itemCircleRecycleview.setLayoutManager(gridLayoutManager);
        circleImageAdapter = new CircleDetailImageAdapter(this, R.layout.item_circle_image, dataBean.getResponseObj().getImgList());
        itemCircleRecycleview.setAdapter(circleImageAdapter);
        // A tap on any image collects every image URL of the post and passes them with the tapped
        // index under POSITION.
        circleImageAdapter.setOnItemLisener(new CircleDetailImageAdapter.OnItemClick() {
            @Override
            public void OnItem(View view, int potition) {
                // 跳转到图片查看界面
                ArrayList<String> mImageUrls = new ArrayList<>();
                for (CircleDetailBean.ImgListBean imgListBean : dataBean.getResponseObj().getImgList()) {
                    mImageUrls.add(imgListBean.getImg_url());
                }
                // The pager is started only when at least one URL was collected.
                if (mImageUrls.size() > 0) {
                    Intent intent = new Intent(getApplicationContext(),
                            ImageViewPagerActivity.class);
                    intent.putStringArrayListExtra(
                            IMG_URLS, mImageUrls);
                    intent.putExtra(POSITION,
                            potition);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRefreshSupportCount() {
        if (null != linstenr) {
            linstenr.listener();
            EventBus.getDefault().post(new CircleDetailEvent());
        }
    }

    @Override
    public void onRefreshPostComment() {
        sendEditText.setText("");
        //评论成功之后刷新数据
        mPresenter.getCircleDetailLists(PreUtils.getString("USER_ID", ""), postId, false);
        // The Listener call, the CirclePostEvent and the keyboard close all run only when a
        // Listener is set.
        if (null != linstenr) {
            linstenr.listener();
            EventBus.getDefault().post(new CirclePostEvent());
            SoftKeybordUtils.forceCloseSoftKey(CircleDetailActivity.this);
        }

    }

    @Override
    public void onDeleteRefresh() {
        finish();
    }

    /**
     * Builds and shows a new confirmation dialog on every call. The inflated layout gets its
     * texts, and all three of its buttons dismiss the dialog.
     */
    private void creatCancelDialog(int postId) {
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_sign_layout, null);
        LinearLayout cancel_viwe = (LinearLayout) dialog.findViewById(R.id.cancel_close_ly);
        TextView cancel_title = (TextView) dialog.findViewById(R.id.cancel_message);
        TextView cancel_content = (TextView) dialog.findViewById(R.id.cancel_content);
        TextView cancel_yes = (TextView) dialog.findViewById(R.id.cancel_sign_yes);
        cancel_yes.setText("确定");
        TextView cancel_no = (TextView) dialog.findViewById(R.id.cancel_sign_no);
        cancel_no.setText("取消");
        cancel_title.setText("删除不可恢复，\n" + "您确定要删除？");

        cancel_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreUtils.getString("TOKEN", "");
                mPresenter.deletePost(postId);
                if(deleteDialog!=null){
                    deleteDialog.dismiss();
                }
            }
        });
        cancel_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(deleteDialog!=null){
                    deleteDialog.dismiss();
                }
            }
        });
        cancel_viwe.setOnClickListener(new View.OnClickListener() {
            // Tapping the close area dismisses the dialog just as the cancel button does.
            @Override
            public void onClick(View v) {
                if(deleteDialog!=null){
                    deleteDialog.dismiss();
                }
            }
        });
        // The dialog must exist before its window attributes can be set. Its width is 288 dp
        // converted to pixels, and its height wraps the content.
        deleteDialog = new Dialog(CircleDetailActivity.this, R.style.custom_dialog);
        deleteDialog.setContentView(dialog);
        Window window = deleteDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UIUtils.dip2Px(288);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        deleteDialog.show();
    }


    /**
     * Stores a single callback, so a later call replaces the earlier one. Passing null turns off
     * the notifications and the EventBus posts tied to them.
     */
    public void setLinstenr(Listener linstenr) {
        this.linstenr = linstenr;
    }

    @Override
    public void onNoDataAndNoNetClickListener(int clickType) {
        if (CommonUtils.netIsConnected(CircleDetailActivity.this)) {
            loading.showLoading();
            mPresenter.getCircleDetailLists(PreUtils.getString("USER_ID", ""), postId, true);
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Callback with no arguments, invoked after a posted comment or a like change.
     */
    public interface Listener {
        void listener();
    }

}
