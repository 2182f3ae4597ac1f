/*
 * Shows a paged list of join records for one match item, filtered by a keyword from the search box
 * and by a state picked from a drop-down popup. The state options are read from a bundled JSON
 * asset into states, and the popup's adapter shows that list. Every request goes through the
 * presenter with the match, the item, the keyword, the state, a page number and a page size of 15.
 * Refresh, retry, search and choosing a state reset page to 1, and the adapter's load-more
 * callback increments it. onGetMatchManageJoinSuccess reads page to decide whether to replace the
 * list or append to it, so page must be set before each request.
 */
package com.fendaria.sport.ui.activity.matchManage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.matchManage.MatchManageRecordBean;
import com.fendaria.sport.model.response.matchManage.MatchManageStateBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.matchManage.MatchManageJoinAdapter;
import com.fendaria.sport.ui.adapter.matchManage.MatchManageJoinStateAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.matchManage.MatchManageJoinPresenter;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.matchManage.IMatchManageJoinView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchManageJoinInfoActivity extends BaseActivity<MatchManageJoinPresenter> implements IMatchManageJoinView, BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnNoDataAndNoNetClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_venues_type)
    TextView tv_venues_type;
    @BindView(R.id.iv_type_status)
    ImageView iv_type_status;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv_match_manage_join)
    RecyclerView rv_match_manage_join;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.brl_match_manage_join)
    BGARefreshLayout brl_match_manage_join;
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * Drop-down popup holding the state list; it is built in initView and toggled from onClick.
     */
    private EasyPopup ep_venues_order_status;

    private MatchManageJoinStateAdapter venuesOrderStatusAdapter;
    /**
     * Filled by initTab and shared with venuesOrderStatusAdapter, so the selected flags set here
     * show in the popup.
     */
    private List<MatchManageStateBean> states = new ArrayList<>();

    /**
     * Read from the launching intent in initData. join_type picks the search hint and the detail
     * screen a tapped record opens.
     */
    private String match_id, match_item_id, join_type, match_item_name;


    //赛事状态
    private String match_manage_state;
    /**
     * Page number starting at 1. The success callback replaces the list when this is 1 and appends
     * for any other value.
     */
    private int page = 1;
    private MatchManageJoinAdapter matchManageJoinAdapter;
    private List<MatchManageRecordBean.ResponseObjBean> data = new ArrayList<>();

    @Override
    protected MatchManageJoinPresenter createPresenter() {
        return new MatchManageJoinPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Makes the status bar translucent with dark icons before the layout id is returned.
        QMUIStatusBarHelper.translucent(MatchManageJoinInfoActivity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(MatchManageJoinInfoActivity.this);
        return R.layout.activity_match_manage_item_join_info;
    }

    @Override
    public void initView() {
        super.initView();
        // initTab runs first, so states already holds the options when the popup adapter is built
        // from it below.
        initTab();
        title_back.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(MatchManageJoinInfoActivity.this).inflate(R.layout.pop_venues_order_type, null);
        // Tapping the dimmed mask area outside the list closes the popup.
        view.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ep_venues_order_status.dismiss();
            }
        });

        RecyclerView rv_venues_type = view.findViewById(R.id.rv_venues_type);

        venuesOrderStatusAdapter = new MatchManageJoinStateAdapter(states);
        venuesOrderStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every entry is cleared before the tapped one is marked, so at most one state is
                // shown as selected.
                for (int i = 0; i < states.size(); i++) {
                    states.get(i).setSelected(false);
                }
                // match_manage_state keeps its initial null until a state is picked here.
                match_manage_state = states.get(position).getId();
                tv_venues_type.setText(states.get(position).getTitle());
                states.get(position).setSelected(true);
                venuesOrderStatusAdapter.notifyDataSetChanged();
                ep_venues_order_status.dismiss();
                // page is reset and the request asks for page 1 to match it, so the success
                // callback replaces the list instead of appending to it.
                page = 1;
                mPresenter.getMatchJoinRecordList(match_id, match_item_id, et_search.getText().toString(), match_manage_state, 1, 15);
            }
        });
        rv_venues_type.setLayoutManager(new LinearLayoutManager(this));
        rv_venues_type.setAdapter(venuesOrderStatusAdapter);

        // 创建并设置ep_venues_order_status属性
        ep_venues_order_status = EasyPopup.create()
                // 设置contentView
                .setContentView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 设置动画
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                // 设置touch是否可以获取焦点
                .setFocusAndOutsideEnable(true)
                // 设置背景是否变暗
                .setBackgroundDimEnable(false)
                // 创建
                .apply();

        // Puts the arrow back to the unselected icon however the popup closes: by the mask, by
        // choosing an item, or by the toggle in onClick.
        ep_venues_order_status.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_type_status.setImageResource(R.mipmap.drop_down_unselected_icon);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Any of these extras is null if the launching intent did not set it.
        match_id = getIntent().getStringExtra("match_id");
        match_item_id = getIntent().getStringExtra("match_item_id");
        match_item_name = getIntent().getStringExtra("match_item_name");
        join_type = getIntent().getStringExtra("join_type");
        // join_type "1" or "3" gets the player-name hint and "2" the team-name hint. Any other
        // value keeps the hint from the layout.
        if (("1").equals(join_type) || ("3").equals(join_type)) {
            et_search.setHint("请输入选手姓名");
        }else if(("2").equals(join_type)){
            et_search.setHint("请输入团队名称");
        }
        title.setText(match_item_name);
        matchManageJoinAdapter = new MatchManageJoinAdapter(data, join_type);
        rv_match_manage_join.setLayoutManager(new LinearLayoutManager(this));
        rv_match_manage_join.setAdapter(matchManageJoinAdapter);
        // Load-more is attached to this RecyclerView, and its callback is onLoadMoreRequested.
        matchManageJoinAdapter.setOnLoadMoreListener(this, rv_match_manage_join);
        // First request, with an empty keyword and page still at 1.
        mPresenter.getMatchJoinRecordList(match_id, match_item_id, "", match_manage_state, page, 15);

        // join_type "1" opens the single-person detail and also passes user_id. "2" and "3" open
        // the team detail and pass join_type along. Any other value does nothing on a tap.
        matchManageJoinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //个人
                if (("1").equals(join_type)) {
                    Intent intent = new Intent(MatchManageJoinInfoActivity.this, MatchManageSingleDetailActivity.class);
                    intent.putExtra("match_id", match_id);
                    intent.putExtra("match_item_id", match_item_id);
                    // The record id is turned into a String for the extra.
                    intent.putExtra("join_id", String.valueOf(matchManageJoinAdapter.getData().get(position).getRecord_id()));
                    intent.putExtra("match_name", match_item_name);
                    intent.putExtra("user_id", matchManageJoinAdapter.getData().get(position).getUser_id());
                    intent.putExtra("CHECK_FLAG", "0");
                    startActivity(intent);
                }
                //团队
                else if (("2").equals(join_type)||("3").equals(join_type)) {
                    Intent intent = new Intent(MatchManageJoinInfoActivity.this, MatchManageTeamDetailActivity.class);
                    intent.putExtra("match_id", match_id);
                    intent.putExtra("match_item_id", match_item_id);
                    intent.putExtra("join_id", String.valueOf(matchManageJoinAdapter.getData().get(position).getRecord_id()));
                    intent.putExtra("match_name", match_item_name);
                    intent.putExtra("CHECK_FLAG", "0");
                    intent.putExtra("join_type", join_type);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.title_back, R.id.ll_enter_ticket_status, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Toggles the popup. The arrow switches to the selected icon when the popup opens, and
            // the dismiss listener switches it back.
            case R.id.ll_enter_ticket_status:
                if (ep_venues_order_status.isShowing() && ep_venues_order_status != null) {
                    ep_venues_order_status.dismiss();
                } else {
                    // Anchored directly below rl_venues_status, with no offset.
                    ep_venues_order_status.showAsDropDown(findViewById(R.id.rl_venues_status), 0, 0);
                    iv_type_status.setImageResource(R.mipmap.drop_down_selected_icon);
                }
                break;
            case R.id.tv_search:
                // tv_search toggles between search and cancel by its own text. Cancel also empties
                // the keyword. Both restart at page 1 and keep match_manage_state.
                if (tv_search.getText().toString().equals("搜索")) {
                    tv_search.setText("取消");
                } else {
                    tv_search.setText("搜索");
                    et_search.setText("");
                }
                page = 1;
                mPresenter.getMatchJoinRecordList(match_id, match_item_id, et_search.getText().toString(), match_manage_state, 1, 15);
                break;
        }
    }

    /**
     * Reads assets/orderState.json through the class loader, one line at a time, into one string,
     * and parses its matchManageJoinState array. Each element becomes a bean with "name" as its
     * title and "id" as its id. If reading or parsing fails, the stack trace is printed and states
     * keeps the entries added before the failure.
     */
    private void initTab() {
        InputStream resource = null;
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            resource = this.getClass().getClassLoader().getResourceAsStream("assets/orderState.json");
            reader = new BufferedReader(new InputStreamReader(resource));
            String tmp;
            while ((tmp = reader.readLine()) != null) {
                sb.append(tmp);
            }
            resource.close();
            reader.close();
            // 转化Json
            try {
                JSONObject object = new JSONObject(sb.toString());
                // 转化数组
                JSONArray array = object.getJSONArray("matchManageJoinState");
                // Beans are appended in array order, which is the order the popup lists them. For
                // example, two array elements give two rows.
                for (int i = 0; i < array.length(); i++) {
                    // 遍历数组
                    JSONObject object1 = array.getJSONObject(i);
                    MatchManageStateBean type_info = new MatchManageStateBean();
                    // 设置标题值
                    type_info.setTitle(object1.getString("name"));
                    type_info.setId(object1.getString("id"));
                    states.add(type_info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        // Pull-down refresh calls onBGARefreshLayoutBeginRefreshing, which resets page to 1.
        brl_match_manage_join.setDelegate(this);
        brl_match_manage_join.setPullDownRefreshEnable(true);
        // 设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        // 设置下拉刷新控件的背景颜色
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        // 设置下拉刷新文本
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        brl_match_manage_join.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onGetMatchManageJoinSuccess(MatchManageRecordBean matchManageRecordBean) {
        // The total shown comes from the response's count, not from the number of rows loaded so
        // far.
        tv_total.setText(matchManageRecordBean.getCount());
        loading.showSuccess();
        // Stops the refresh indicator on every success, including responses to load-more and
        // search requests.
        brl_match_manage_join.endRefreshing();
        if (page == 1) {
            matchManageJoinAdapter.setNewData(matchManageRecordBean.getResponseObj());
        } else {
            matchManageJoinAdapter.addData(matchManageRecordBean.getResponseObj());
        }
        // A page with fewer than 15 items is taken as the last one. For example, with 37 records
        // the pages return 15, 15 and 7, and loadMoreEnd is called on the third. When the total is
        // an exact multiple of 15, the end is only reached after one more request comes back
        // empty.
        if (ListUtils.isEmpty(matchManageRecordBean.getResponseObj()) || matchManageRecordBean.getResponseObj().size() < 15) {
            matchManageJoinAdapter.loadMoreEnd();
        } else {
            matchManageJoinAdapter.loadMoreComplete();
        }
        // The check uses all of the adapter's data, not just this response, so an empty later page
        // still leaves the loaded rows visible.
        if (matchManageJoinAdapter.getData().size() <= 0) {
            brl_match_manage_join.setVisibility(View.GONE);
            loading.showNoData();
        } else {
            brl_match_manage_join.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request, so the success callback sees a value above 1 and
        // appends.
        page++;
        mPresenter.getMatchJoinRecordList(match_id, match_item_id, et_search.getText().toString(), match_manage_state, page, 15);
    }

    @Override
    public void onNoDataAndNoNetClickListener(int flag) {
        // Retrying from the loading view restarts at page 1 with the current keyword and state.
        page = 1;
        mPresenter.getMatchJoinRecordList(match_id, match_item_id, et_search.getText().toString(), match_manage_state, page, 15);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getMatchJoinRecordList(match_id, match_item_id, et_search.getText().toString(), match_manage_state, page, 15);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Starts no request here, because paging is driven by the adapter's load-more listener
        // instead.
        return false;
    }
}
