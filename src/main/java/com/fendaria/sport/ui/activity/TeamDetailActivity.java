/*
 * Shows a team's home page: a header with the team's details above a paged list of its members,
 * both fetched through TeamDetailPresenter. Results come back through the ITeamDetailView
 * callbacks. Pull-to-refresh and load-more change currentPage, and setMembersData uses that page
 * and a 15-item threshold to replace or append rows and to decide whether more pages remain. A
 * bottom action sheet offers adding a member (the phone is checked with checkUser before
 * addMembers), sharing an invite link, and breaking up the team. Successful adds and edits trigger
 * a refresh from page one.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.listener.AddMembersListener;
import com.fendaria.sport.model.event.Event;
import com.fendaria.sport.model.event.RefreshTeamDetailEvent;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.model.response.ShareBean;
import com.fendaria.sport.model.response.TeamDetailBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.TeamDetailMembersAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.TeamDetailPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ITeamDetailView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.AddMembersDialog;
import com.fendaria.sport.widget.DeleteDialog;
import com.fendaria.sport.widget.DismissDialog;
import com.fendaria.sport.widget.EditMembersDialog;
import com.fendaria.sport.widget.ShareDialog;
import com.fendaria.sport.widget.TeamHeaderView;
import com.fendaria.sport.widget.TeamQrcodeDialog;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the refresh-layout delegate, the presenter's view, and the retry listener for the
 * loading view, so all three kinds of callback land on this one activity and share its paging
 * fields.
 */
public class TeamDetailActivity extends BaseActivity<TeamDetailPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, ITeamDetailView, LoadingView.OnNoDataAndNoNetClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_go)
    ImageView titleGo;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.title_line)
    View title_line;
    @BindView(R.id.ll_team_dismiss)
    LinearLayout ll_team_dismiss;
    @BindView(R.id.td_refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.td_recyclerView)
    PowerfulRecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingView loading;
    /**
     * Built in initView and placed as the refresh layout's custom header; setTeamDetail fills it
     * when the detail request succeeds.
     */
    private TeamHeaderView headerView;
    /**
     * Read from the "teamId" intent extra in initData, defaulting to 0 when absent; every request
     * and every invite link in this class is built from it.
     */
    private int teamId;
    private TeamDetailMembersAdapter adapter;
    /**
     * One-based page for the members request; refresh resets it to 1, load-more increments it, and
     * setMembersData compares it with 1 to replace or append.
     */
    private int currentPage = 1;
    private List<MyTeamListBean.ResponseObjBean> dataList = new ArrayList<>();
    /**
     * The member whose delete icon was tapped last; the delete and edit dialog callbacks read it
     * when confirmed, not when created, so a reused dialog acts on the latest row.
     */
    private MyTeamListBean.ResponseObjBean editBean;
    private EditMembersDialog editDialog;
    private DeleteDialog deleteDialog;
    private DismissDialog dismissDialog;
    /**
     * Set by setMembersData once a page comes back with fewer than 15 members; while true,
     * load-more is refused.
     */
    private boolean isComplete = false;
    private String from = "";
    private EasyPopup ep_team_action,ep_add_member,ep_invite_team_member,ep_share;
    private View teamAction;
    private View v_share,v_add_member;
    private View teamInviteView;
    private ImageView iv_qrcode;
    /**
     * Filled from team_share_logo in onGenerateQrCode; the QR long-press downloads this URL and
     * the reused share dialog shares it.
     */
    private String shareUrl;
    private TeamQrcodeDialog teamQrcodeDialog;
    private String category_level = "";
    private AddMembersDialog addMembersDialog;
    private ShareDialog shareDialog;

    @Override
    protected TeamDetailPresenter createPresenter() {
        return new TeamDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Makes the status bar translucent with light-mode styling before handing back the layout
        // id to inflate.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_team_detail;
    }

    @Override
    public void initView() {
            // Retry taps on the loading view arrive at onRetryClick.
            loading.setOnRetryClickListener(this);
        //初始化Top
        venuesTitle.setText("团队主页");
        titleBack.setVisibility(View.VISIBLE);
        titleGo.setImageResource(R.mipmap.ic_bianji);
        titleGo.setVisibility(View.VISIBLE);
        title_line.setVisibility(View.VISIBLE);

        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(holder);
        headerView = new TeamHeaderView(this);
        // The header sits inside the refresh layout, so it scrolls and refreshes together with the
        // member list.
        refreshLayout.setCustomHeaderView(headerView, false);

        // dataList is passed in as the adapter's initial data; row child clicks are routed by view
        // id below.
        adapter = new TeamDetailMembersAdapter(R.layout.td_members_items_layout, dataList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.td_delImg:
                    // Stores the row before showing the dialog so the confirm callback sends this
                    // member's user_id.
                    editBean = this.adapter.getData().get(position);
                    showDeleteDialog();
                    break;
                case R.id.td_editImg:
                    // Editing opens a separate screen instead of the inline edit dialog; the cast
                    // needs the row bean to implement Serializable, otherwise it throws
                    // ClassCastException at runtime.
                    Intent intent = new Intent().setClass(this, EditTeamMemberInfoActivity.class);
                    intent.putExtra("info", (Serializable) this.adapter.getData().get(position));
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Builds the edit dialog once; its callback sends team_id as a long plus the current
     * editBean's user_id and the entered name and sex. Each show pre-fills the member's name and
     * sex, and the third argument is true when is_real equals "0".
     */
    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new EditMembersDialog(this, (name, sex) -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("team_id", (long) teamId);
                params.put("user_id", editBean.getUser_id());
                params.put("name", name);
                params.put("sex", sex);
                mPresenter.editMembers(params);
            });
        }
        editDialog.setUserInfo(editBean.getName(), editBean.getSex(), "0".equals(editBean.getIs_real()));
        editDialog.show();
    }

    /**
     * Lazily creates one delete dialog; on confirm it sends team_id as a string together with the
     * user_id of whichever row set editBean last.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new DeleteDialog(this, () -> {
                HashMap<String, String> params = new HashMap<>();
                params.put("team_id", String.valueOf(teamId));
                params.put("user_id", editBean.getUser_id());
                mPresenter.deleteTeamMember(params);
            });
        }
        deleteDialog.show();
    }


    /**
     * One dismiss dialog is reused; confirming asks the presenter to break the team, and
     * onBreakTeamSuccess finishes the activity when that response succeeds.
     */
    private void showDismissDialog() {
        if (dismissDialog == null) {
            dismissDialog = new DismissDialog(this, () -> {
                mPresenter.breakTeam(String.valueOf(teamId));
            });
        }
        dismissDialog.show();
    }

    @Override
    public void initData() {
        // getStringExtra returns null for a missing extra, so from and category_level can end up
        // null even though from starts as an empty string.
        teamId = getIntent().getIntExtra("teamId", 0);
        from = getIntent().getStringExtra("from");
        category_level = getIntent().getStringExtra("category_level");
        // With a connection, the detail request and the first members page start together and each
        // hides the loader when it returns; without one, the no-network state is shown and the
        // retry listeners restart loading.
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();
            mPresenter.getTeamDetail(teamId);
            loadMembersData();
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Requests one page of 15 members for currentPage; the 15 must stay equal to the threshold in
     * setMembersData, or the end of the list will be detected wrongly.
     */
    private void loadMembersData() {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("team_id", teamId);
        params.put("page", currentPage);
        params.put("limit", 15);
        mPresenter.getTeamMember(params);
    }


    @OnClick({R.id.title_back, R.id.title_go, R.id.iv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.title_go:
                // Drops rapid repeat taps so the team screen is not started twice.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, CreatTeamActivity.class);
                intent.putExtra("teamId", teamId);
                startActivity(intent);

                break;

            case R.id.iv_action:
                // The sheet's view and listeners are built only on the first tap; later taps reuse
                // them and only show the popup again.
                if(teamAction==null){
                    teamAction = LayoutInflater.from(this).inflate(R.layout.dialog_team_action,null);
                    teamAction.findViewById(R.id.ll_add_team_member).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each sheet action closes the sheet first so the next dialog is not
                            // shown on top of it.
                            if(ep_team_action!=null&&ep_team_action.isShowing()){
                                ep_team_action.dismiss();

                            }
                            showAddMemberDialog();
                        }
                    });
                    teamAction.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing this sheet dismisses only the popup.
                            if(ep_team_action!=null&&ep_team_action.isShowing()){
                                ep_team_action.dismiss();
                            }
                        }
                    });
                    teamAction.findViewById(R.id.ll_invite_team_member).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ep_team_action!=null&&ep_team_action.isShowing()){
                                ep_team_action.dismiss();

                            }
                            // Shares the team's invite link with the saved nickname (empty if
                            // none) in the title; the link embeds teamId.
                            ShareUtils shareUtils=  new ShareUtils(TeamDetailActivity.this);
                            shareUtils.beginShare("https://web.sport.example/index.html?to=p,team&id=" + teamId + ",0",
                                    PreUtils.getString("USER_NICKNAME", "")+"邀请您加入", "快来加入我们吧！",true,"",false);

                        }
                    });
                    teamAction.findViewById(R.id.ll_dismiss_team).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ep_team_action!=null&&ep_team_action.isShowing()){
                                ep_team_action.dismiss();

                            }                                showDismissDialog();

                        }
                    });
                }
                if(ep_team_action==null){
                    // Created once as a full-width, wrap-height popup with the input-method
                    // animation and the background dimmed to 0.3.
                    ep_team_action= EasyPopup.create()
                            .setContentView(teamAction,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimationStyle(android.R.style.Animation_InputMethod)
                            .setFocusAndOutsideEnable(true)
                            .setDimValue(0.3f)
                            .setBackgroundDimEnable(true)
                            .apply();
                }
                // Anchored to the root layout at the bottom, so the sheet slides up from the
                // screen edge.
                ep_team_action.showAtLocation(findViewById(R.id.ll_root), Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Builds a centered invite popup holding the QR image once, then closes the action sheet if it
     * is open and shows the popup.
     */
    private void showInviteDialog() {
        if(ep_invite_team_member==null){
            teamInviteView=   LayoutInflater.from(this).inflate(R.layout.dialog_invite_team_member,null);
            teamInviteView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // ep_invite_team_member is assigned in the same block before the popup can
                   // appear, so it is set by the time close is tapped.
                   if(ep_invite_team_member.isShowing()){
                       ep_invite_team_member.dismiss();
                   }
                }
            });
            iv_qrcode = (ImageView) teamInviteView.findViewById(R.id.iv_qrcode);
            iv_qrcode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Downloads the shareUrl bitmap and saves it; subscribeOn moves that work to
                    // the io scheduler, and observeOn brings the toast back to the main thread.
                    // Only success is reported.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            Bitmap bitmap = CommonUtils.returnBitmap(shareUrl);
                            CommonUtils.saveBitmap(bitmap);
                            emitter.onNext("保存成功");
                            emitter.onComplete();
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            UIUtils.showToast(s);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
                        // Returning true consumes the long press, so no ordinary click fires after
                        // it.
                        return true;
                    }
            });
            ep_invite_team_member= EasyPopup.create()
                    .setContentView(teamInviteView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
        if(ep_team_action!=null&&ep_team_action.isShowing()){
            ep_team_action.dismiss();

        }
        ep_invite_team_member.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER,0,0);
    }
    private void showShareDialog(){
        // Asks the presenter for a QR code for this team and its invite link; the reply arrives in
        // onGenerateQrCode, which shows the share dialog.
        mPresenter.generateQRcode(String.valueOf(teamId), "https://web.sport.example/index.html?to=p,team&id=" + teamId + ",0");
    }
    /**
     * Creates the add-member dialog once and binds it to teamId; teamId does not change for the
     * activity, so binding it once is enough.
     */
    private void showAddMemberDialog() {
        if (addMembersDialog == null) {
            addMembersDialog = new AddMembersDialog(this, new AddMembersListener() {
                /**
                 * 添加球队成员
                 */
                @Override
                public void addMembersCallback(String tel, String sex, String hasRanked, String userId) {
                    // The phone must be non-empty, numeric and exactly 11 characters; for example
                    // "1380013800" has 10 digits and only shows the toast. After that, the
                    // dialog's userId must be set by a successful checkUserCallBack; the value
                    // sent as user_id is the hasRanked argument.
                    if (!TextUtils.isEmpty(tel)) {
                        if (RegexUtils.isNumeric(tel)) {
                            if (tel.length() == 11) {
                                if (!TextUtils.isEmpty(addMembersDialog.getUserId())) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("team_id", teamId);
                                    params.put("user_id", hasRanked);
                                    params.put("phone_number", tel);
                                    params.put("sex", sex);
                                    mPresenter.addMembers(params);
                                } else {
                                    UIUtils.showToast("请填写正确的手机号，并验证通过");
                                }
                            } else {
                                UIUtils.showToast("请输入正确的手机号!");
                            }
                        } else {
                            UIUtils.showToast("请输入正确的手机号!");
                        }
                    } else {
                        UIUtils.showToast("请输入正确的手机号!");
                    }
                }

                @Override
                public void checkMemberCallBack(String usr_tel) {
                    // Looks up the typed phone number; the answer arrives in checkUserCallBack,
                    // which fills or clears the dialog's userId.
                    mPresenter.checkUser(usr_tel);
                }
            });
            addMembersDialog.setTeam_id(String.valueOf(teamId));
        }
        addMembersDialog.show();
    }

    private void showInviteTeamMemberDialog(){
        if(teamQrcodeDialog==null){
            teamQrcodeDialog=new TeamQrcodeDialog(this);
        }
        teamQrcodeDialog.show();
    }
    /**
     * A refresh starts again from page one; isComplete is not cleared here, but setMembersData
     * resets it when a full page arrives.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        dataList.clear();

        loadMembersData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no more loading will happen; otherwise the page is
        // advanced before the request is sent.
        if (isComplete) {
            KLog.e("已经全部加载完了");
            return false;
        }
        currentPage++;
        loadMembersData();
        isComplete = false;
        KLog.e("加载下一页数据--");
        return true;
    }

    @Override
    public void setTeamDetail(TeamDetailBean response) {
        // The loader is hidden whether or not the request succeeded.
        loading.showSuccess();
        if (response.isSuccess()) {
            headerView.setDatas(response.getResponseObj());
        } else {
            // Error code "1" replaces the edit button with the dismissal panel and the server's
            // message; its button returns to the team list with CLEAR_TOP and closes this screen.
            // Other errors only show a toast.
            if ("1".equals(response.getErrCode())) {
                titleGo.setVisibility(View.GONE);
                ll_team_dismiss.setVisibility(View.VISIBLE);
                ((TextView) ll_team_dismiss.findViewById(R.id.tv_hint)).setText(response.getMessage());
                ll_team_dismiss.findViewById(R.id.tv_go_index).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent().setClass(TeamDetailActivity.this, MyTeamActivity.class);
                        intent.putExtra("title", "我的团队");
                        intent.putExtra("isMatch", false);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                UIUtils.showToast(response.getMessage());
            }
        }
    }

    @Override
    public void addPerson(CommonBean response) {
        // The server message is shown for both success and failure; only success closes the dialog
        // and reloads members from page one.
        UIUtils.showToast(response.getMessage());
        if (response.isSuccess()) {
            if (addMembersDialog != null && addMembersDialog.isShowing()) {
                addMembersDialog.dismiss();
            }
            onBGARefreshLayoutBeginRefreshing(refreshLayout);
        }
    }

    @Override
    public void deleteCallBack(CommonBean response) {
    }

    /**
     * Handles failure of any request: it stops the refresh spinner and hides the loader. It also
     * clears the add dialog's selected sex and userId, so a new phone check is needed before
     * adding.
     */
    @Override
    public void onError() {
        UIUtils.showToast("当前无网络连接，请检查后重试!");
        refreshLayout.endRefreshing();

        if (loading != null) {
            loading.showSuccess();
        }
        if (addMembersDialog != null) {
            addMembersDialog.setSexSelected("");
            addMembersDialog.setUserId("");
        }
    }

    /**
     * Ends both the refresh and load-more animations, then places the page: page 1 replaces the
     * adapter data, and later pages are appended.
     */
    @Override
    public void setMembersData(List<MyTeamListBean.ResponseObjBean> data) {
        loading.showSuccess();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (currentPage == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // A full page means more may follow: 15 members keeps loading enabled, while 7 (or an
        // empty result) marks the list complete. A last page of exactly 15 needs one more empty
        // request before the list is marked complete.
        if (!ListUtils.isEmpty(data) && data.size() >= 15) {
            isComplete = false;
            adapter.loadMoreComplete();
        } else {
            isComplete = true;
            adapter.loadMoreEnd();
        }
        // The whole refresh layout is hidden when the adapter holds no members at all.
        if (adapter.getData().size() <= 0) {
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void checkUserCallBack(LoginResponseBean.ResponseObjBean responseObj) {
        // Only reached after the dialog's phone check, so addMembersDialog already exists here.
        if (responseObj != null) {
            // The buttons are disabled only when the found user's sex is neither empty nor "0";
            // the condition repeats each of these two checks twice.
            if(!"0".equals(responseObj.getSex())&&!TextUtils.isEmpty(responseObj.getSex())&&!TextUtils.isEmpty(responseObj.getSex())&&!"0".equals(responseObj.getSex())){
                addMembersDialog.disableButtons();
            }
            // A found user's id sets the userId that addMembersCallback requires; a null result
            // clears it, so adding stays blocked.
            addMembersDialog.setUserId(responseObj.getUser_id());
            addMembersDialog.setSexSelected(responseObj.getSex());
        } else {
            addMembersDialog.setUserId("");
            addMembersDialog.setSexSelected("");
        }
        addMembersDialog.setShowDel(true);
    }

    @Override
    public void editMemberCallBack(CommonBean response) {
        UIUtils.showToast(response.getMessage());
        if (response.isSuccess()) {
            // A successful edit reloads the member list from page one.
            onBGARefreshLayoutBeginRefreshing(refreshLayout);
        }
    }

    @Override
    public void onGenerateQrCode(ShareBean moduleResultBean) {
        if(moduleResultBean.isSuccess()){
            // The returned logo URL becomes shareUrl, which the QR long-press and the reused share
            // dialog both use.
            shareUrl=moduleResultBean.getResponseObj().getTeam_share_logo();
            if(shareDialog==null){
                // On first creation, sharing posts the invite link with the nickname title and
                // closes the dialog.
                shareDialog=new ShareDialog(this, new ShareDialog.ShareListener() {
                    @Override
                    public void onShare() {
                        ShareUtils shareUtils=  new ShareUtils(TeamDetailActivity.this);
                        shareUtils.beginShare("https://web.sport.example/index.html?to=p,team&id=" + teamId + ",0",
                                PreUtils.getString("USER_NICKNAME", "")+"邀请您加入", "快来加入我们吧！",true,"",false);
                    
                        if(shareDialog!=null&&shareDialog.isShowing()){
                            shareDialog.dismiss();
                        }
                    }
                });
            }else{
                // On later calls, the listener is replaced with one that shares only shareUrl and
                // leaves the dialog open.
                shareDialog.setOnShareListener(new ShareDialog.ShareListener() {
                    @Override
                    public void onShare() {
                        ShareUtils shareUtils=  new ShareUtils(TeamDetailActivity.this);
                        shareUtils.beginShare(shareUrl);
                    }
                });
            }
            shareDialog.show();
        }
    }

    @Override
    public void onBreakTeamSuccess(CommonBean responseBean) {
        UIUtils.showToast(responseBean.getMessage());
        // Only success closes the screen; the message is shown either way.
        if (responseBean.isSuccess()) {
            finish();
        }

    }

    @Override
    public void onRetryClick() {
        // mStateView comes from BaseActivity; initData then reads the extras again and repeats the
        // network check and requests.
        mStateView.showLoading();
        initData();
    }

    @Override
    protected void receiveEvent(Event message) {
        // An event with code 10010 reloads only the header details, not the member list.
        if (message.getCode() == 10010) {
            mPresenter.getTeamDetail(teamId);
        }
    }

    /**
     * Runs on the main thread because it edits adapter data and dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTeamDetail(RefreshTeamDetailEvent event) {
        // With contacts, each one is appended locally as a member with the role "队员" before the
        // server call. Ids 5 and 9 build "5,9,", and the substring up to the last comma sends
        // "5,9". Without contacts, a full refresh runs instead.
        if (event.getData() != null && event.getData().size() > 0) {

            if (addMembersDialog != null && addMembersDialog.isShowing()) {
                addMembersDialog.dismiss();
            }
            MyTeamListBean.ResponseObjBean mResponseObjBean;
            StringBuilder userIds = new StringBuilder();
            for (CommonContactBean.ResponseObjBean bean : event.getData()) {
                mResponseObjBean = new MyTeamListBean.ResponseObjBean();
                mResponseObjBean.setTheme_img_url(bean.getTheme_img_url());
                mResponseObjBean.setName(bean.getName());
                mResponseObjBean.setRole_name("队员");
                userIds.append(bean.getUser_id() + ",");
                adapter.getData().add(mResponseObjBean);
            }
            mPresenter.addCommonContacats(String.valueOf(teamId), userIds.toString().substring(0, userIds.toString().lastIndexOf(",")));
            // Rows were added straight into adapter.getData(), so the adapter has to be told the
            // whole set changed.
            adapter.notifyDataSetChanged();
        } else {
            onBGARefreshLayoutBeginRefreshing(refreshLayout);
        }
    }

    @Override
    public void onNoDataAndNoNetClickListener(int which) {
        // Resets paging and reloads both members and details when the connection is back;
        // otherwise it stays on the no-network view.
        if (CommonUtils.netIsConnected(this)) {
            currentPage = 1;
            dataList.clear();

            loadMembersData();
            mPresenter.getTeamDetail(teamId);
        } else {
            loading.showNoNet();
        }
    }

    @Override
    public boolean isEventBusRegisted(Object subscribe) {
        // Always returns true.
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true makes the base class register this activity on the event bus, which the
        // refreshTeamDetail subscription needs.
        return true;
    }
}
