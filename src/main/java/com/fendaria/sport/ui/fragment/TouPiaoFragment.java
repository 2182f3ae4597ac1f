/*
 * Shows one voting activity: a header with its poster, totals, countdown and search box, above a
 * paged two-column grid of entries that users vote for. The view setup methods build the header,
 * the empty view and the loading popup, and then attach them to the adapter. Each resume, retry or
 * countdown finish asks TouPiaoPresenter for the activity detail and page 1 of the entries, and
 * the presenter answers through the ITouPiaoView callbacks. The paging state (currentPage,
 * currentSearchKey, mNewsList) is shared by search, cancel, load-more and reload, so each of these
 * resets or advances it before it requests a page.
 */
package com.fendaria.sport.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.ResultBean;
import com.fendaria.sport.model.response.TouPiaoHuodongDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemDetailBean;
import com.fendaria.sport.model.response.TouPiaoItemListBean;
import com.fendaria.sport.model.response.TouPiaoListBean;
import com.fendaria.sport.model.response.TouPiaoShuomingBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.adapter.TouPiaoItemListAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.TouPiaoPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.ShareUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.ITouPiaoView;
import com.fendaria.sport.view.LoadingView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view. It also serves as the refresh layout's delegate, the adapter's
 * load-more listener and the retry target of the LoadingView, so list state changes arrive from
 * several places that all go through the same fields.
 */
public class TouPiaoFragment extends BaseFragment<TouPiaoPresenter> implements ITouPiaoView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, LoadingView.OnNoDataAndNoNetClickListener {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.toupiao_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rv_toupiao)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.toupiao_content)
    LinearLayout toupiaoContent;


    /**
     * Created in initListener over mNewsList. It owns the header view, the empty view and the
     * load-more footer.
     */
    private TouPiaoItemListAdapter mNewsAdapter;
    /**
     * Backing list handed to the adapter. Search and cancel clear it in place and then notify, so
     * the adapter and this field stay the same list until setNewData swaps in the next page 1.
     */
    private ArrayList<TouPiaoItemListBean.ResponseObjBean> mNewsList = new ArrayList<>();
    /**
     * 1-based page number of the entry list. Every reload sets it to 1, and onLoadMoreRequested
     * raises it before it asks for the next page.
     */
    private int currentPage = 1;


    private ImageView headPoster;
    private TextView zongcanliang;
    private TextView zongtoupiao;

    private TextView liulanliang;
    private ImageView searchButton;
    private LinearLayout cancelButton;
    private EditText searchInput;
    Unbinder unbinder;

    /**
     * Search keyword sent with every page request. It is empty when no search is active, so a
     * reload after resume keeps the last search.
     */
    String currentSearchKey = "";

    private TextView countDownTipText;
    private LinearLayout ll_vote_last_time;
    private TextView tv_last_day;
    private TextView tv_last_hour;
    private TextView tv_last_minute;
    private TextView tv_last_second;
    /**
     * Only one countdown runs at a time. Each detail response cancels the old timer before it
     * starts a new one, and onDestroyView cancels it.
     */
    private CountDownTimer timer;
    /**
     * Fixed value passed as the fifth argument of every getTouPiaoItemList call.
     */
    final String normal = "normal";
    private QMUILinearLayout qmul_root;
    private EasyPopup mQuanPopup;
    private Dialog dialog;
    private View header;
    private View v_empty;
    private View v_loading;
    /**
     * Centered popup with a frame animation. It is shown while the data is reloaded after a
     * countdown ends, and every success or error callback dismisses it.
     */
    private EasyPopup ep_loading;
    private AnimationDrawable ad_loading;
    /**
     * Activity id read from the "categoryCode" argument in initData and used in every presenter
     * request and in the share link.
     */
    private String mVotingId;
    /**
     * Voting state from the last detail response. It stays empty until that response arrives, so a
     * vote tap before then shows the "ended" toast.
     */
    private String vote_state = "";

    /**
     * Holds the one-second delayed reloads started when a countdown finishes. onDestroyView clears
     * it and sets it to null, and initView creates it again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The only place that puts "categoryCode" into the arguments; initData reads the activity id
     * back from there.
     */
    public static TouPiaoFragment newInstance(String categoryCode) {
        TouPiaoFragment newsContentFragment = new TouPiaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryCode", categoryCode);
        newsContentFragment.setArguments(bundle);
        return newsContentFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_toupiao_layout;
    }

    /**
     * Builds the header and the empty view here because initListener later hands them to the
     * adapter. That call fails if header or searchInput is still null.
     */
    @Override
    public void initView(View view) {
        initHeader();
        initEmptyView();
        shareBtn.setVisibility(View.VISIBLE);

        // Setting this fragment as delegate only satisfies the layout's API. The delegate methods
        // return false or do nothing, and paging is driven by the adapter's load-more listener
        // instead.
        mRefreshLayout.setDelegate(this);
        loading.setOnRetryClickListener(this::onNoDataAndNoNetClickListener);

        // Two entries per row. The header and the empty view are added through the adapter.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // 设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        // 设置整个加载更多控件的背景颜色资源 id
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        // 设置下拉刷新文本
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        // 设置释放刷新文本
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        // 设置正在刷新文本
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));

        // Pull-down refresh is turned off. The data is reloaded only by onResume, the retry
        // handler, search, cancel and the countdown finish.
        mRefreshLayout.setPullDownRefreshEnable(false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

        initLoading();
        // onDestroyView sets the disposable to null, so a recreated view needs a new one before a
        // countdown can add to it.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void initData() {
        titleBack.setVisibility(View.VISIBLE);
        // getArguments() is set only when the fragment is made through newInstance.
        mVotingId = getArguments().getString("categoryCode");
    }

    /**
     * Inflates the loading popup once and reuses it when the view is created again. The frame
     * animation is read from the ImageView's drawable, so the layout must give it an
     * AnimationDrawable.
     */
    private void initLoading() {
        if (v_loading == null) {
            v_loading = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_map_loading, null);
        }
        ImageView iv_loading = v_loading.findViewById(R.id.iv_loading);
        ad_loading = (AnimationDrawable) iv_loading.getDrawable();
        if (ep_loading == null) {
            ep_loading = EasyPopup.create().setContentView(v_loading, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setFocusAndOutsideEnable(false).setBackgroundDimEnable(false).apply();
        }
        // Each dismiss, from any callback, stops the frame animation that onFinish started.
        ep_loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ad_loading.stop();
            }
        });
    }

    /**
     * Inflates the list header once and keeps it in a field, then looks up every header view that
     * the detail response and the search controls write to.
     */
    private void initHeader() {
        if (header == null) {
            header = LayoutInflater.from(getActivity()).inflate(R.layout.view_vote_detail_header, null);
        }
        headPoster = (ImageView) header.findViewById(R.id.head_poster);
        zongcanliang = (TextView) header.findViewById(R.id.zongcanliang);
        zongtoupiao = (TextView) header.findViewById(R.id.zongtoupiao);
        liulanliang = (TextView) header.findViewById(R.id.liulanliang);
        countDownTipText = (TextView) header.findViewById(R.id.count_down_tip_text);
        ll_vote_last_time = (LinearLayout) header.findViewById(R.id.ll_vote_last_time);
        tv_last_day = (TextView) header.findViewById(R.id.tv_last_day);
        tv_last_hour = (TextView) header.findViewById(R.id.tv_last_hour);
        tv_last_minute = (TextView) header.findViewById(R.id.tv_last_minute);
        tv_last_second = (TextView) header.findViewById(R.id.tv_last_second);
        qmul_root = (QMUILinearLayout) header.findViewById(R.id.qmul_root);
        searchButton = (ImageView) header.findViewById(R.id.search_button);
        toupiaoTipView = (TipView) header.findViewById(R.id.toupiao_tip_view);
        // Runs a search: it clears the list, resets to page 1 and sends the trimmed input as the
        // keyword. For example "  abc " is sent as "abc". The search button is then swapped for
        // the cancel button.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIKeyboardHelper.hideKeyboard(searchButton);
                if (NetWorkUtils.isNetworkAvailable(getActivity())) {
                    searchButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    currentPage = 1;
                    currentSearchKey = searchInput.getText().toString().trim();
                    mNewsList.clear();
                    mNewsAdapter.notifyDataSetChanged();
                    // Last argument true here, while reload and paging pass false. The presenter
                    // decides what that flag changes.
                    mPresenter.getTouPiaoItemList(mVotingId, currentPage, 15, currentSearchKey, normal, true);
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试");
                }
            }
        });
        // Looked up after the search listener is attached. This is safe to call because the
        // listener only reads it on a later click.
        cancelButton = (LinearLayout) header.findViewById(R.id.cancel_button);
        // Clears the search: it empties the input and keyword and reloads page 1 of the full list.
        // It also makes toupiaoContent visible before the network check.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toupiaoContent.setVisibility(View.VISIBLE);
                if (NetWorkUtils.isNetworkAvailable(getActivity())) {
                    searchButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    currentPage = 1;
                    currentSearchKey = "";
                    // Setting the text fires afterTextChanged, which already shows the search
                    // button and hides cancel, matching the two lines above.
                    searchInput.setText("");
                    mNewsList.clear();
                    mNewsAdapter.notifyDataSetChanged();
                    mPresenter.getTouPiaoItemList(mVotingId, currentPage, 15, currentSearchKey, normal, true);
                } else {
                    UIUtils.showToast("当前无网络连接，请检查后重试");
                }
            }
        });
        searchInput = (EditText) header.findViewById(R.id.search_input);
        tv_ticket_day_num = header.findViewById(R.id.tv_ticket_day_num);
        // Gives the header card a 6dp corner radius and a 2dp shadow at 0.3 alpha.
        qmul_root.setRadiusAndShadow(QMUIDisplayHelper.dp2px(getActivity(), 6), QMUIDisplayHelper.dp2px(getActivity(), 2), 0.3f);

    }

    /**
     * Shown by the adapter when the list is empty. Because setHeaderAndEmpty(true) is used, the
     * header stays visible above it.
     */
    private void initEmptyView() {
        if (v_empty == null) {
            v_empty = LayoutInflater.from(getActivity()).inflate(R.layout.view_vote_no_item, null);
        }
    }

    @Override
    public void initListener() {
        // The adapter wraps the same mNewsList instance, so clearing it and notifying empties the
        // grid at once.
        mNewsAdapter = new TouPiaoItemListAdapter(mActivity, mNewsList);
        // Registers the adapter's load-more trigger for mRvNews. Each trigger goes to
        // onLoadMoreRequested, which moves to the next page.
        mNewsAdapter.setOnLoadMoreListener(this::onLoadMoreRequested, mRvNews);
        mNewsAdapter.setHeaderAndEmpty(true);
        mNewsAdapter.addHeaderView(header);
        mNewsAdapter.setEmptyView(v_empty);
        mRvNews.setAdapter(mNewsAdapter);

        // Any edit to the keyword brings back the search button and hides cancel, so a changed
        // keyword has to be searched again before it is used.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
            }
        });
        // Voting entry point. It runs only when toLoginActivity() returns false, only while
        // vote_state is "2", and CommonUtils.isFastClick() drops quick repeated taps.
        mNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!toLoginActivity()) {
                    if ("2".equals(vote_state)) {
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        // Sends the tapped entry's id, the stored "TOKEN" preference and the
                        // adapter position. The position comes back in onGetTouPiaoResult so the
                        // right entry's count is updated.
                        mPresenter.getTouPiaoResult(mNewsAdapter.getData().get(position).getVoting_item_id()
                                , PreUtils.getString("TOKEN", ""), position);
                    } else {
                        // State "1" gives the not-started toast. Any other state that is not "2",
                        // including an empty one, gives the ended toast.
                        UIUtils.showToast("1".equals(vote_state) ? "投票未开始" : "投票已结束");
                    }

                }
            }
        });
    }

    /**
     * Left empty because onResume issues the first requests.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the header and the list are requested again after
        // returning from another screen, starting again from page 1 with the current key.
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            // Requests the activity detail and page 1 of the entries together. Their callbacks run
            // independently, and each one calls loading.showSuccess.
            mPresenter.getHuodongTouPiaoDetail(mVotingId);
            currentPage = 1;
            mPresenter.getTouPiaoItemList(mVotingId, currentPage, 15, currentSearchKey, normal, false);
        } else {
            loading.showNoNet();
        }
    }

    /**
     * Stops the countdown and clears pending delayed reloads before unbinding the views, so no
     * tick or reload writes to views that are gone. Any exception is printed so that
     * super.onDestroyView still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
            if (null != compositeDisposable) {
                compositeDisposable.clear();
                compositeDisposable = null;
            }
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Static, so the last loaded activity detail stays readable from outside any one fragment
     * instance.
     */
    public static TouPiaoHuodongDetailBean.ResponseObjBean voteResponseObjBean;

    TextView tv_ticket_day_num;
    private TipView toupiaoTipView;

    /**
     * Shared error path for every request. It shows the tip view and hides the loading popup. It
     * switches to the retry state only when no entries are loaded, so entries already on screen
     * stay visible.
     */
    @Override
    public void onError() {
        toupiaoTipView.show();
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        if (ListUtils.isEmpty(mNewsAdapter.getData())) {
            mStateView.showRetry();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onGetTouPiaoHuodongDetail(TouPiaoHuodongDetailBean touPiaoHuodongDetailBean) {
        loading.showSuccess();
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        // When isSuccess() is false, nothing in the header changes. When it is true but
        // getResponseObj() is null, the header also stays as it was.
        if (touPiaoHuodongDetailBean.isSuccess()) {
            if (touPiaoHuodongDetailBean.getResponseObj() != null) {
                TouPiaoHuodongDetailBean.ResponseObjBean responseObjBean = touPiaoHuodongDetailBean.getResponseObj();
                voteResponseObjBean = responseObjBean;
                // Saved so the vote click handler can check the state without waiting for another
                // request.
                vote_state = responseObjBean.getVoting_state();
                // Sets the daily ticket limit text, for example a limit of 3 reads "每人每天可投3票".
                tv_ticket_day_num.setText("每人每天可投" + touPiaoHuodongDetailBean.getResponseObj().getTicket_day_num() + "票");

                venuesTitle.setText(responseObjBean.getVoting_title());
                GlideUtils.loadImageView(getActivity(), responseObjBean.getVoting_pic(), headPoster, R.mipmap.ic_queshengtu);
                zongcanliang.setText(responseObjBean.getInvolve_num());
                zongtoupiao.setText(responseObjBean.getVoting_all_num());
                liulanliang.setText(responseObjBean.getVisit_num());

                // The adapter receives the same state string, so its item views can reflect
                // whether voting is open.
                mNewsAdapter.setVote_state(responseObjBean.getVoting_state());
                // State "1" counts down to the start, "2" counts down to the end, and "3" hides
                // the countdown. Any other value leaves the countdown views as they were.
                if ("1".equals(responseObjBean.getVoting_state())) {//未开始
                    countDownTipText.setText("距离投票开始还有：");
                    countDownTipText.setTextColor(Color.parseColor("#ff929292"));
                    if (!TextUtils.isEmpty(responseObjBean.getCount_down_second())) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // count_down_second is in seconds and ticks every second. For example "90"
                        // gives a 90000 ms timer that updates the four countdown fields about once
                        // a second, then calls onFinish.
                        timer = new CountDownTimer(Long.parseLong(responseObjBean.getCount_down_second()) * 1000, 1 * 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Ticks under one second are skipped, so the display is not
                                // redrawn just before onFinish.
                                if (millisUntilFinished >= 1000) {
                                    String times = DateUtils.generateTimeDHMSformat(millisUntilFinished);
                                    if (!TextUtils.isEmpty(times)) {
                                        // The formatted time is split on commas into day, hour,
                                        // minute and second. Anything other than four parts is
                                        // ignored.
                                        String[] time = times.split(",");
                                        if (time != null && time.length == 4) {
                                            // Single digits get a leading zero, so "5" shows as
                                            // "05" and "12" stays "12".
                                            tv_last_day.setText(time[0].length() < 2 ? "0" + time[0] : time[0]);
                                            tv_last_hour.setText(time[1].length() < 2 ? "0" + time[1] : time[1]);
                                            tv_last_minute.setText(time[2].length() < 2 ? "0" + time[2] : time[2]);
                                            tv_last_second.setText(time[3].length() < 2 ? "0" + time[3] : time[3]);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown ends, the animated loading popup is shown.
                                // One second later the detail and page 1 are reloaded, which
                                // brings the new state and a new countdown; the callbacks dismiss
                                // the popup.
                                ep_loading.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
                                ad_loading.start();
                                // The one-second delay runs through compositeDisposable, so
                                // onDestroyView can cancel a reload that is still pending. The
                                // error consumer ignores failures.
                                compositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                mPresenter.getHuodongTouPiaoDetail(mVotingId);
                                                currentPage = 1;
                                                mPresenter.getTouPiaoItemList(mVotingId, currentPage, 15, currentSearchKey, normal, false);

                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {

                                            }
                                        }));
                            }
                        };
                        timer.start();
                    }

                } else if ("3".equals(responseObjBean.getVoting_state())) {//投票已结束
                    // State "3": voting is over, so the countdown row and the daily ticket limit
                    // are hidden and no timer is started.
                    countDownTipText.setText("投票已结束，感谢关注");
                    countDownTipText.setTextColor(Color.parseColor("#FF0768"));
                    ll_vote_last_time.setVisibility(View.GONE);
                    tv_ticket_day_num.setVisibility(View.GONE);
                } else if ("2".equals(responseObjBean.getVoting_state())) {//投票中
                    // State "2" uses the same countdown and reload logic as state "1"; only the
                    // label differs.
                    countDownTipText.setText("距离投票结束还有：");
                    countDownTipText.setTextColor(Color.parseColor("#ff929292"));
                    if (!TextUtils.isEmpty(responseObjBean.getCount_down_second())) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        timer = new CountDownTimer(Long.parseLong(responseObjBean.getCount_down_second()) * 1000, 1 * 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (millisUntilFinished >= 1000) {
                                    String times = DateUtils.generateTimeDHMSformat(millisUntilFinished);
                                    if (!TextUtils.isEmpty(times)) {
                                        String[] time = times.split(",");
                                        if (time != null && time.length == 4) {
                                            tv_last_day.setText(time[0].length() < 2 ? "0" + time[0] : time[0]);
                                            tv_last_hour.setText(time[1].length() < 2 ? "0" + time[1] : time[1]);
                                            tv_last_minute.setText(time[2].length() < 2 ? "0" + time[2] : time[2]);
                                            tv_last_second.setText(time[3].length() < 2 ? "0" + time[3] : time[3]);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                ep_loading.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
                                ad_loading.start();
                                compositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                mPresenter.getHuodongTouPiaoDetail(mVotingId);
                                                currentPage = 1;
                                                mPresenter.getTouPiaoItemList(mVotingId, currentPage, 15, currentSearchKey, normal, false);

                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {

                                            }
                                        }));
                            }
                        };
                        timer.start();
                    }

                }
                // The share click below captures this response, so sharing always uses the title
                // and picture from the latest successful detail.
                TouPiaoHuodongDetailBean.ResponseObjBean finalResponseObjBean = responseObjBean;
                // The share link is built from mVotingId, and the activity title and poster are
                // sent along. Each successful detail response replaces this listener.
                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils shareUtils = new ShareUtils(getActivity());
                        shareUtils.beginShare("https://web.vote.example/index.html?" +
                                        "to=" + "p," + "voVo&id=" + mVotingId + "," + 0, finalResponseObjBean.getVoting_title(), "快来投票吧！"
                                , false, finalResponseObjBean.getVoting_pic(), true);

                    }
                });

            } else {
                UIUtils.showToast(touPiaoHuodongDetailBean.getMessage());
            }
        }
    }

    @Override
    public void onGetDataFailed() {

    }

    @Override
    public void onGetTouPiaoHuodongList(List<TouPiaoListBean.ResponseObjBean> data, boolean isRefresh) {

    }

    @Override
    public void onGetTouPiaoItemDetail(TouPiaoItemDetailBean touPiaoItemDetailBean) {

    }

    /**
     * Page 1 replaces the adapter data and any later page is appended. A full page of 15 keeps
     * load-more on; a shorter page ends it. For example 15 items lead to loadMoreComplete, while 7
     * items or an empty list lead to loadMoreEnd.
     */
    @Override
    public void onGetTouPiaoItemList(List<TouPiaoItemListBean.ResponseObjBean> data, boolean isRefresh) {
        loading.showSuccess();
        // Called on every page result, even though pull-down refresh is turned off.
        mRefreshLayout.endRefreshing();
        if (ep_loading != null && ep_loading.isShowing()) {
            ep_loading.dismiss();
        }
        // Uses currentPage as it is now, not the page the response was for. A reload that resets
        // it to 1 while a later page is still loading makes the next arriving page replace the
        // list.
        if (currentPage == 1) {
            mNewsAdapter.setNewData(data);
        } else {
            mNewsAdapter.addData(data);
        }

        if (!ListUtils.isEmpty(data) && data.size() >= 15) {
            mNewsAdapter.loadMoreComplete();
        } else {
            mNewsAdapter.loadMoreEnd();
        }

    }

    /**
     * Presenter-driven end of paging, passed straight to the adapter footer.
     */
    @Override
    public void onLoadMoreEnd() {
        mNewsAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        mNewsAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFail() {
        // A failed vote or detail request lands here too; only a failed next page is rolled back.
        if (mNewsAdapter.isLoading() && currentPage > 1) {
            currentPage--;
        }
        mNewsAdapter.loadMoreFail();
    }

    @Override
    protected TouPiaoPresenter createPresenter() {
        return new TouPiaoPresenter(this);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        mPresenter.getTouPiaoItemList(mVotingId, currentPage, 15, currentSearchKey, normal, false);

    }

    /**
     * Only the back arrow is bound here; it goes through the activity's back handling.
     */
    @OnClick({R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 投票结果弹窗
     */
    public void voteDialog(ResultBean resultBean) {

        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_toupiao_content_view_layout, null);
        ImageView image_close = (ImageView) dialog_view.findViewById(R.id.guanbi);
        //投票结果图片
        ImageView result_image = (ImageView) dialog_view.findViewById(R.id.result_image);
        //投票结果文字
        TextView result_message = dialog_view.findViewById(R.id.result_message);
        //投票结果说明
        TextView result_reason = dialog_view.findViewById(R.id.result_reason);
        //投票结果按钮
        TextView result_ok = dialog_view.findViewById(R.id.toupiao_ok);

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        result_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        //创建dialog实例
        dialog = new Dialog(getContext(), R.style.custom_dialog);
        // The window width is fixed at 288dp and the height wraps the content, with the
        // custom_dialog style.
        dialog.setContentView(dialog_view);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        //设置dialog宽度
        params.width = UIUtils.dip2Px(288);
        //设置dialog高度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        // On success the reason line is hidden. On failure it shows the server message, and the
        // button text changes to "重新投票".
        if (resultBean.isSuccess()) {
            result_reason.setVisibility(View.GONE);
            result_message.setText("恭喜，投票成功！");
            result_ok.setText("OK,朕知道了");
            result_image.setImageResource(R.drawable.ic_toupiaochenggong);
            dialog.show();

        } else {
            result_reason.setVisibility(View.VISIBLE);
            result_reason.setText(resultBean.getMessage());
            result_message.setText("抱歉，投票失败！");
            result_ok.setText("重新投票");
            result_image.setImageResource(R.drawable.ic_toupiao_failed);
            dialog.show();
        }
    }

    @Override
    public void onGetTouPiaoResult(ResultBean resultBean, int position) {
        // A successful vote adds one to the tapped entry's ticket string locally, for example "12"
        // becomes "13", and redraws the list without asking the server again. A failed vote only
        // shows the message in a toast.
        if (resultBean.isSuccess()) {
            //投票成功对象内部自增长1，当前vote_state肯定为"2"
            mNewsAdapter.getData().get(position).setVoting_item_ticket("" + (Integer.parseInt(mNewsAdapter.getData().get(position).getVoting_item_ticket()) + 1));
            mNewsAdapter.notifyDataSetChanged();
        } else {
            UIUtils.showToast(resultBean.getMessage());
        }
    }

    @Override
    public void onGetTouPiaoShuoming(TouPiaoShuomingBean touPiaoShuomingBean) {
    }


    @Override
    public void onNoDataAndNoNetClickListener(int clickTag) {
        if (CommonUtils.netIsConnected(getActivity())) {
            loading.showLoading();
            mPresenter.getHuodongTouPiaoDetail(mVotingId);
            currentPage = 1;
            mPresenter.getTouPiaoItemList(mVotingId, currentPage, 15, currentSearchKey, normal, false);
        } else {
            loading.showNoNet();
        }
    }

}
