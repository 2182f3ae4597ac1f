/*
 * Pages through the members of one team sign-up for a match manager. initData reads the extras
 * and, given a stored token, asks the presenter for the member list, using the verify list when
 * CHECK_FLAG is "1". onGetMembersSuccess builds one fragment per member, marks the last one, opens
 * the page of user_id and keeps the position label in step with the pager. A fragment can report
 * the match title back through onGetMatchTitle. Load failures show in the LoadingView unless pages
 * already exist.
 */
package com.fendaria.sport.ui.activity.matchManage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.CommonBean;
import com.fendaria.sport.model.response.matchManage.MatchManageGroupMember;
import com.fendaria.sport.model.response.matchManage.MatchManageSingleDetailBean;
import com.fendaria.sport.ui.adapter.MainTabAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.fragment.matchManage.MatchManageTeamDetailFragment;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageTeamDetailPresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.matchManage.IMatchManageTeamDetail;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 团体报名详情 of a match manager: one page (MatchManageTeamDetailFragment) per member of the team
 * sign-up (extra join_id), swiped through in turn. With CHECK_FLAG "1" (verify mode, from the scan)
 * the members come from the verify list and the sign-up can be confirmed on the last page.
 * Extras: match_id, match_item_id, join_id, match_name, join_type, CHECK_FLAG, user_id (the member
 * to open first).
 */
public class MatchManageTeamDetailActivity extends BaseActivity<MatchManageTeamDetailPresenter> implements
        IMatchManageTeamDetail, MatchManageTeamDetailFragment.OnGetMatchTitle {

    private TextView venuesTitle;
    private TextView tvMemberIndex;
    private ViewPager vpMembers;
    private LoadingView loading;

    private String match_id;
    private String match_item_id;
    private String join_id;
    private String join_type;
    /**
     * CHECK_FLAG as passed in; "1" selects the verify list, and the value is handed to every
     * member page.
     */
    private String flag;
    /**
     * The member whose page opens first; when absent or not in the list, the first page opens.
     */
    private String user_id;
    /**
     * One fragment per member, in the order the server lists them; its size is the denominator of
     * the position label.
     */
    private final List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected MatchManageTeamDetailPresenter createPresenter() {
        return new MatchManageTeamDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_match_manage_team_detail;
    }

    @Override
    public void initView() {
        ImageView titleBack = findViewById(R.id.title_back);
        venuesTitle = findViewById(R.id.venues_title);
        tvMemberIndex = findViewById(R.id.tv_member_index);
        vpMembers = findViewById(R.id.vp_members);
        loading = findViewById(R.id.loading);
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(v -> onBackPressed());
        // Swipes update the position label; the first page shown after loading is labelled by
        // onGetMembersSuccess.
        vpMembers.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    public void initData() {
        match_id = getIntent().getStringExtra("match_id");
        match_item_id = getIntent().getStringExtra("match_item_id");
        join_id = getIntent().getStringExtra("join_id");
        join_type = getIntent().getStringExtra("join_type");
        flag = getIntent().getStringExtra("CHECK_FLAG");
        user_id = getIntent().getStringExtra("user_id");
        venuesTitle.setText(getIntent().getStringExtra("match_name"));
        String token = PreUtils.getString("TOKEN", "");
        // Without a stored token nothing is requested: a toast appears and the loading view stays
        // as it was.
        if (TextUtils.isEmpty(token)) {
            UIUtils.showToast("无法获取用户信息，请确认是否登录！");
            return;
        }
        loading.showLoading();
        if ("1".equals(flag)) {
            mPresenter.getGroupMemberListForVerify(join_id, token);
        } else {
            mPresenter.getGroupMemberList(join_id, token);
        }
    }

    @Override
    public void onGetMembersSuccess(MatchManageGroupMember members) {
        // Success is shown first and is replaced by the no-data state when the list is null or
        // empty.
        loading.showSuccess();
        List<MatchManageGroupMember.ResponseObjBean> list = members.getResponseObj();
        if (list == null || list.isEmpty()) {
            loading.showNoData();
            return;
        }
        mFragments.clear();
        int first = 0;
        for (int i = 0; i < list.size(); i++) {
            String memberId = list.get(i).getUser_id();
            // If user_id matches more than one member the last match wins; no match keeps page 0.
            if (memberId != null && memberId.equals(user_id)) {
                first = i;
            }
            // Only the last member's page is told it is last, through i == list.size() - 1.
            mFragments.add(MatchManageTeamDetailFragment.newInstance(memberId, match_id, match_item_id, join_id,
                    flag, i == list.size() - 1, join_type));
        }
        vpMembers.setAdapter(new MainTabAdapter(mFragments, getSupportFragmentManager()));
        // The limit equals the page count, so every member page stays attached instead of being
        // recreated as it leaves the pager's range.
        vpMembers.setOffscreenPageLimit(mFragments.size());
        vpMembers.setCurrentItem(first);
        // Called directly because setCurrentItem(0) on a pager already at 0 does not fire
        // onPageSelected; with three members and user_id at index 1, the label reads 2/3.
        showIndex(first);
    }

    private void showIndex(int position) {
        // Positions are 0-based, so the label adds one: position 0 of 4 shows 1/4.
        tvMemberIndex.setText((position + 1) + "/" + mFragments.size());
    }

    @Override
    public void onGetMatchTitle(String match_title) {
        // An empty title from a fragment is ignored, keeping the match_name from the intent.
        if (!TextUtils.isEmpty(match_title)) {
            venuesTitle.setText(match_title);
        }
    }

    @Override
    public void onGetMembersFailed() {
        loading.showGetDataFailed();
    }

    @Override
    public void onError(String msg) {
        // Every error is shown as a toast, but the failure view covers the screen only while no
        // member page has been built.
        UIUtils.showToast(msg);
        if (mFragments.isEmpty()) {
            loading.showGetDataFailed(msg);
        }
    }

    @Override
    public void onLoadMatchManagerPlayerJoinInfo(MatchManageSingleDetailBean.MatchManageSingleDetailResponseBean bean) {
    }

    @Override
    public void onVerificationMatchJoin(CommonBean commonBean) {
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }
}
