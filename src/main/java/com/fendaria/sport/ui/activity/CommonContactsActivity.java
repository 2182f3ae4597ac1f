/*
 * Shows the signed-in user's common contacts as a paged list, 15 rows per request, with
 * pull-to-refresh and scroll-to-load-more, and lets the user add, edit and delete contacts. When
 * started with a "from" extra of 0, it also lets the user tick contacts and post them back in a
 * RefreshTeamDetailEvent. Requests go through the presenter, and results come back through the
 * ICommonContactsView callbacks. All of them share the `page` counter: page 1 replaces the
 * adapter's rows, later pages append, and a failed later page rolls the counter back. Adding or
 * deleting a contact, a retry tap, a pull-down or a CommonContacatRefreshEvent each restart from
 * page 1.
 */
package com.fendaria.sport.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.AddMembersListener;
import com.fendaria.sport.model.event.CommonContacatRefreshEvent;
import com.fendaria.sport.model.event.RefreshTeamDetailEvent;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.CommonContactBean;
import com.fendaria.sport.model.response.LoginResponseBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.CommonContactAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.CommonContactsPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.RegexUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.ICommonContactsView;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.widget.AddCommonContactsDialog;
import com.fendaria.sport.widget.ConfirmCancelDialog;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//常用联系人
public class CommonContactsActivity extends BaseActivity<CommonContactsPresenter> implements ICommonContactsView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {
    /**
     * One-based page index sent with every request. It is reset to 1 for each full reload and
     * incremented by onLoadMoreRequested. A failed load-more decrements it, so a retry asks for
     * the same page again.
     */
    private int page = 1;
    private CommonContactAdapter commonContactAdapter;
    //0：需要选择
    private int from = -1;
    /**
     * Built lazily on the first add tap and then reused. checkUserCallBack writes into it, which
     * works because checkUser is only called from this dialog's own callback.
     */
    private AddCommonContactsDialog addCommonContactsDialog;
    /**
     * Backing list handed to the adapter at construction. The click handlers read rows through the
     * adapter's getData() instead.
     */
    private List<CommonContactBean.ResponseObjBean> data = new ArrayList<>();
    @BindView(R.id.rv_common_contacts)
    RecyclerView rv_common_contacts;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.brl_common_contact)
    BGARefreshLayout brl_common_contact;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Taken from the intent and passed unchanged to every getCommonContacts call. It is null when
     * the extra is absent.
     */
    private String team_id;
    /**
     * Delete confirmation content and its popup. showDeleteDialog inflates and builds each of them
     * once, then reuses them.
     */
    private View v_delete;
    private EasyPopup ep_delete;
    private ConfirmCancelDialog confirmCancelDialog;

    @Override
    protected CommonContactsPresenter createPresenter() {
        return new CommonContactsPresenter(this);
    }

    @Override
    public void onUpdateSuccess(CommonBean responseObj) {

    }

    @Override
    public void initView() {
        super.initView();
        // Registers this activity so onMessageEvent receives CommonContacatRefreshEvent posts on
        // the main thread.
        EventBus.getDefault().register(this);
        ((SimpleItemAnimator) rv_common_contacts.getItemAnimator()).setSupportsChangeAnimations(false);
        loading.setOnRetryClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The extras must be read before the adapter is built, because the adapter receives
        // `from`.
        from = getIntent().getIntExtra("from", -1);
        team_id = getIntent().getStringExtra("team_id");
        if (from == 0) {
            ll_bottom.setVisibility(View.VISIBLE);
        }
        // The first load passes true as the last argument. Pull-to-refresh, load-more and retry
        // pass false.
        loading.showLoading();

        // Requests only when connected. Otherwise the no-net view appears, and its retry tap lands
        // in onNoDataAndNoNetClickListener.
        if (CommonUtils.netIsConnected(this)) {
            mPresenter.getCommonContacts(page, 15, team_id, true);
        } else {
            loading.showNoNet();
        }
        commonContactAdapter = new CommonContactAdapter(data, this, from);
        rv_common_contacts.setLayoutManager(new LinearLayoutManager(this));
        rv_common_contacts.setAdapter(commonContactAdapter);
        commonContactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_choose:
                        // A row with is_add 1 is already in the team, so it cannot be selected;
                        // the toast says so.
                        if (commonContactAdapter.getData().get(position).getIs_add() == 1) {
                            UIUtils.showToast("该队员已经在团队中！");
                        } else {
                            // Flips the row's selected flag. tv_confirm later collects every
                            // flagged row.
                            commonContactAdapter.getData().get(position).setSelected(!commonContactAdapter.getData().get(position).isSelected());
                            // Redraws every row, not just the tapped one.
                            commonContactAdapter.notifyItemRangeChanged(0, commonContactAdapter.getData().size());
                            commonContactAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.iv_delete:
                        // The popup's confirm action deletes by this row's user_id.
                        showDeleteDialog(commonContactAdapter.getData().get(position).getUser_id());
                        break;
                    case R.id.iv_edit:
                        // Sends the row's six fields to the edit screen as extras. This screen
                        // does not reload when the user returns.
                        Intent intent = new Intent().setClass(CommonContactsActivity.this, EditCommonContactActivity.class);
                        intent.putExtra("name", commonContactAdapter.getData().get(position).getName());
                        intent.putExtra("user_id", commonContactAdapter.getData().get(position).getUser_id());
                        intent.putExtra("phone_number", commonContactAdapter.getData().get(position).getPhone_number());
                        intent.putExtra("card_type", commonContactAdapter.getData().get(position).getCard_type());
                        intent.putExtra("card_number", commonContactAdapter.getData().get(position).getCard_number());
                        intent.putExtra("sex", commonContactAdapter.getData().get(position).getSex());
                        startActivity(intent);
                        break;
                }
            }
        });
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        commonContactAdapter.setOnLoadMoreListener(this, rv_common_contacts);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-down refresh comes from this layout. The view holder is built without
        // load-more and onBGARefreshLayoutBeginLoadingMore returns false, so paging is left to the
        // adapter.
        brl_common_contact.setDelegate(this);
        brl_common_contact.setPullDownRefreshEnable(true);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_common_contact.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);// 设置状态栏全透明
        QMUIStatusBarHelper.setStatusBarLightMode(this); // 状态栏字体深色
        return R.layout.activity_common_contacts;
    }

    /**
     * Page 1 replaces the adapter data and any later page appends. For example, a page-2 reply of
     * 7 rows is appended and then ends load-more, because 7 is less than 15.
     */
    @Override
    public void onGetCommonContactsSuccess(CommonContactBean bean) {
        loading.showSuccess();
        brl_common_contact.endRefreshing();
        if (page == 1) {
            commonContactAdapter.setNewData(bean.getResponseObj());
        } else {
            commonContactAdapter.addData(bean.getResponseObj());
        }
        // The 15 here must match the page size passed to getCommonContacts. An empty or null reply
        // also ends load-more.
        if (ListUtils.isEmpty(bean.getResponseObj()) || bean.getResponseObj().size() < 15) {
            commonContactAdapter.loadMoreEnd();
        } else {
            commonContactAdapter.loadMoreComplete();
        }
        // If no rows remain after merging, the list is hidden behind the no-data view. Otherwise
        // the list is made visible again, undoing any earlier empty state.
        if (commonContactAdapter.getData().size() <= 0) {
            brl_common_contact.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            brl_common_contact.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message) {
        // Shows only the message. The refresh indicator and load-more state are left as they are.
        UIUtils.showToast(message);
    }

    @OnClick({R.id.iv_add, R.id.iv_back, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                showAddCommonContactDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            // Collects the selected rows from every page loaded so far. It posts them even when
            // the list is empty, then closes the screen.
            case R.id.tv_confirm:
                List<CommonContactBean.ResponseObjBean> selectedList = new ArrayList<>();
                for (int i = 0; i < commonContactAdapter.getData().size(); i++) {
                    if (commonContactAdapter.getData().get(i).isSelected()) {
                        selectedList.add(commonContactAdapter.getData().get(i));
                    }
                }
                EventBus.getDefault().post(new RefreshTeamDetailEvent(selectedList));
                finish();
                break;
        }
    }

    /**
     * A page-1 failure shows the timeout view. A later-page failure undoes the increment only
     * while the adapter is loading. For example, page 3 fails, page goes back to 2, and the next
     * scroll asks for 3 again; the list stays visible.
     */
    @Override
    public void onError() {

        brl_common_contact.endRefreshing();
        if (page == 1) {
            loading.showNetTimeout();
        } else {
            if (commonContactAdapter.isLoading()) {
                page--;
                commonContactAdapter.loadMoreFail();
            }
            loading.showSuccess();
        }

    }

    /**
     * Fills the add dialog with the looked-up user; a null user leaves the dialog untouched. Sex
     * buttons are disabled when the user's sex is non-empty and not "0", so a known value cannot
     * be changed; otherwise they stay choosable.
     */
    @Override
    public void checkUserCallBack(LoginResponseBean.ResponseObjBean user) {

        if (user != null) {
            addCommonContactsDialog.setSexSelected(user.getSex());
            if (!"0".equals(user.getSex()) && !TextUtils.isEmpty(user.getSex())) {
                addCommonContactsDialog.disableButtons();
            } else {
                addCommonContactsDialog.enableButtons();
            }
            addCommonContactsDialog.setUserId(user.getUser_id());
            addCommonContactsDialog.setName(user.getReal_name());
        }
    }

    /**
     * Closes the dialog whatever the outcome and shows the server message. Only a successful add
     * reloads from page 1.
     */
    @Override
    public void onAddCommonContactSuccess(CommonBean bean) {
        if (addCommonContactsDialog != null && addCommonContactsDialog.isShowing()) {
            addCommonContactsDialog.dismiss();
        }
        UIUtils.showToast(bean.getMessage());
        if (bean.isSuccess()) {
            page = 1;
            mPresenter.getCommonContacts(page, 15, team_id, true);
        }
    }

    /**
     * Shows the server message, and only a successful delete reloads from page 1.
     */
    @Override
    public void onDeleteSuccess(CommonBean bean) {
        UIUtils.showToast(bean.getMessage());
        if (bean.isSuccess()) {
            page = 1;
            mPresenter.getCommonContacts(page, 15, team_id, true);
        }
    }

    /**
     * Both dialog callbacks accept a phone only if it is non-empty, numeric and exactly 11
     * characters. A 10-digit entry, for example, gets the same toast as an empty one. Adding
     * forwards user_id, phone and name; the sex argument is not sent.
     */
    private void showAddCommonContactDialog() {
        if (addCommonContactsDialog == null) {
            addCommonContactsDialog = new AddCommonContactsDialog(this, new AddMembersListener() {
                @Override
                public void addMembersCallback(String phone, String name, String sex, String user_id) {
                    if (!TextUtils.isEmpty(phone)) {
                        if (RegexUtils.isNumeric(phone)) {
                            if (phone.length() == 11) {
                                mPresenter.addUsualContact(user_id, phone, name);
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
                public void checkMemberCallBack(String phone) {
                    if (!TextUtils.isEmpty(phone)) {
                        if (RegexUtils.isNumeric(phone)) {
                            if (phone.length() == 11) {
                                mPresenter.checkUser(phone);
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
            });
        }
        addCommonContactsDialog.show();
    }

    /**
     * Returning false tells the refresh layout it has no more to load, since paging runs through
     * the adapter.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Pull-down restarts from page 1, so the reply replaces the list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getCommonContacts(page, 15, team_id, false);
    }

    /**
     * The view is inflated once. Cancel and close do not depend on the contact, so their listeners
     * are set only at creation. Confirm captures user_id, so it is bound again on each call.
     */
    private void showDeleteDialog(String user_id) {
        if (v_delete == null) {
            v_delete = LayoutInflater.from(this).inflate(R.layout.dialog_match_confirm_delete_hint, null);
            TextView tv_hint = v_delete.findViewById(R.id.tv_hint);
            tv_hint.setText("是否删除该联系人？");
            v_delete.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the delete request and closes the popup. The list reloads in
                    // onDeleteSuccess if the server reports success.
                    mPresenter.delteUsualContact(user_id);
                    if (ep_delete != null && ep_delete.isShowing()) {
                        ep_delete.dismiss();
                    }
                }
            });
            v_delete.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ep_delete != null && ep_delete.isShowing()) {
                        ep_delete.dismiss();
                    }
                }
            });
            v_delete.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ep_delete != null && ep_delete.isShowing()) {
                        ep_delete.dismiss();
                    }
                }
            });
        } else {
            // rebind confirm so it deletes the contact chosen this time
            v_delete.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.delteUsualContact(user_id);
                    if (ep_delete != null && ep_delete.isShowing()) {
                        ep_delete.dismiss();
                    }
                }
            });
        }
        if (ep_delete == null) {
            // Built once around the shared view with a 0.3 background dim. It is shown centred
            // over ll_root each time.
            ep_delete = EasyPopup.create()
                    .setContentView(v_delete, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(true)
                    .setDimValue(0.3f)
                    .setBackgroundDimEnable(true)
                    .apply();
        }
        ep_delete.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, and onError rolls it back if this page
        // fails.
        page++;
        mPresenter.getCommonContacts(page, 15, team_id, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 刷新常用联系人
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonContacatRefreshEvent event) {
        // Starts the layout's refresh, which reaches onBGARefreshLayoutBeginRefreshing and reloads
        // page 1.
        brl_common_contact.beginRefreshing();
    }

    @Override
    public void onNoDataAndNoNetClickListener(int type) {
        if (CommonUtils.netIsConnected(this)) {
            loading.showLoading();

            page = 1;
            mPresenter.getCommonContacts(page, 15, team_id, false);
        } else {
            loading.showNoNet();
        }
    }
}
