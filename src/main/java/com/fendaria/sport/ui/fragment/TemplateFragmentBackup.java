/*
 * Shows the news items of one channel, cached page by page through NewsRecordHelper, and adds
 * on-screen tools that display the screen metrics and a three-column option picker. loadData shows
 * the last cached record if one exists and starts a refresh when it is at least a minute old;
 * otherwise it asks NewsListPresenter for fresh data. onGetChannelDataSuccess replaces the whole
 * list and saves it as JSON, so the next loadData can restore it. Load-more does not call the
 * server: it steps back through older cached records and swaps them in after a delay. The fragment
 * listens on EventBus only between onStart and onStop.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.entity.Channel;
import com.fendaria.sport.model.entity.NewsRecord;
import com.fendaria.sport.model.event.TabRefreshCompletedEvent;
import com.fendaria.sport.model.event.TabRefreshEvent;
import com.fendaria.sport.model.response.ChannelBean;
import com.fendaria.sport.pickerview.builder.OptionsPickerBuilder;
import com.fendaria.sport.pickerview.listener.OnOptionsSelectChangeListener;
import com.fendaria.sport.pickerview.listener.OnOptionsSelectListener;
import com.fendaria.sport.pickerview.view.OptionsPickerView;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.NewsListPresenter;
import com.fendaria.sport.utils.DateUtils;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.NetWorkUtils;
import com.fendaria.sport.utils.NewsRecordHelper;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.INewsListView;
import com.cyvirel.uikit.TipView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TemplateFragmentBackup extends BaseFragment<NewsListPresenter> implements INewsListView, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = TemplateFragmentBackup.class.getSimpleName();

    @BindView(R.id.test_button)
    Button testButton;

    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    LinearLayout mLinearLayout;
    private List<ChannelBean.ItemBean> mNewsList = new ArrayList<>();
    protected BaseQuickAdapter mNewsAdapter;
    private String mChannelCode; //频道Code
    private boolean isVideoList; //是否是视频列表
    Unbinder unbinder;
    private NewsRecord mNewsRecord;
    private RotateAnimation mRotateAnimation;
    private Gson mGson=new Gson();
    private boolean isClickTabRefreshing;//是否点击tab正在刷新

    public static TemplateFragmentBackup newInstance(Channel channel) {

        TemplateFragmentBackup fragment = new TemplateFragmentBackup();
        Bundle bundle=new Bundle();
        bundle.putString("channelCode",channel.channelCode);
        // isVideoList is true only when the channel code equals "video"; a null channelCode throws
        // here.
        bundle.putBoolean("isVideoList",channel.channelCode.equals("video")?true:false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }

    /**
     * Makes the fl_content layout the root the base fragment's state view uses.
     */
    @Override
    public View getStateViewRoot() {
        return mLinearLayout;
    }

    @Override
    public void initView(View view) {
        mRefreshLayout.setDelegate(this);
        // One column, so the grid behaves as a plain list.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1)); //列表
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initData() {
        // The picker lists must be filled first: initPickerdata replaces startTimeList and
        // endTimeList with new lists, and setNPicker keeps whichever list objects exist when it
        // runs, while the select callback reads the fields.
        initPickerdata(); //初始化底部预约操作时间
        initNoLinkOptionsPicker();
        mChannelCode = getArguments().getString("channelCode");
        isVideoList = getArguments().getBoolean("isVideoList", false);

        getAndroiodScreenProperty();
    }

    /**
     * 获取当前手机/平板的分辨率
     * */
    public void getAndroiodScreenProperty() {
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();   // 创建了一张白纸
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);   // 给白纸设置宽高
        // 窗口的宽度
        int screenWidth = displayMetrics.widthPixels;
        // 窗口高度
        int screenHeight = displayMetrics.heightPixels;
        // 屏幕密度（0.75 / 1.0 / 1.5）
        float density = displayMetrics.density;
        // 屏幕密度dpi(120 / 160 / 240)
        // 下面算法：密度 = dpi/160
        int densityDpi = displayMetrics.densityDpi;
        // 虚拟分辨率
        int screenWidthDip = (int) (screenWidth / density);
        // The dp size is the pixel size divided by density, cast down to an int; for example 1080
        // px at density 3.0 gives 360 dp, and 1081 px also gives 360.
        int screenHeightDip = (int) (screenHeight / density);
        Log.d("h_bl", "屏幕宽度（像素）：" + screenWidth);
        Log.d("h_bl", "屏幕高度（像素）：" + screenHeight);
        Log.d("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Log.d("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        Log.d("h_bl", "屏幕宽度（dp）：" + screenWidthDip);
        Log.d("h_bl", "屏幕高度（dp）：" + screenHeightDip);

        // The metrics go on the test button as well as the log and a toast, so they can be read on
        // the device.
        testButton.setText("屏幕宽度（像素）：" + screenWidth + "屏幕高度（像素）：" + screenHeight
                + "屏幕密度（0.75 / 1.0 / 1.5）：" + density +
                "屏幕宽度（dp）：" + screenWidthDip + "屏幕高度（dp）：" + screenHeightDip);

        UIUtils.showToast("屏幕宽度（像素）：" + screenWidth + "屏幕高度（像素）：" + screenHeight
                + "屏幕密度（0.75 / 1.0 / 1.5）：" + density +
                "屏幕宽度（dp）：" + screenWidthDip + "屏幕高度（dp）：" + screenHeightDip);

    }

    @Override
    public void initListener() {


    }

    @Override
    protected void loadData() {
        // The helper returns null when nothing is cached for the channel; a blank record is then
        // stored so onLoadMoreRequested always has a record to read its page from.
        mNewsRecord = NewsRecordHelper.getLastNewsRecord(mChannelCode);
        if (mNewsRecord == null) {
            mNewsRecord = new NewsRecord();
            mPresenter.getChannelData(mChannelCode);
        } else {
            List<ChannelBean.ItemBean> itemBeanList = NewsRecordHelper.convertToTemplateList(mNewsRecord.getJson());
            mNewsList.clear();
            mNewsList.addAll(itemBeanList);
            mNewsAdapter.notifyDataSetChanged();
            mStateView.showContent();

            // A record saved 90000 ms ago passes the 60000 ms check and beginRefreshing starts a
            // refresh, which reaches onBGARefreshLayoutBeginRefreshing and fetches the channel
            // again; one saved 30000 ms ago is shown without refreshing.
            if ((System.currentTimeMillis() - mNewsRecord.getTime()) >= 60000L) { //是否静默自动刷新
                mRefreshLayout.beginRefreshing();
            }
        }
    }

    @Override
    public void onGetChannelDataSuccess(ChannelBean channelBean) {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // The empty page appears only when nothing is shown and the answer is empty; with cached
        // rows on screen, an empty answer only toasts and the old rows remain.
        if (ListUtils.isEmpty(mNewsList)) {
            if (ListUtils.isEmpty(channelBean.getContentList())){
                mStateView.showEmpty();
                return;
            }
            mStateView.showContent();
        }
        if (ListUtils.isEmpty(channelBean.getContentList())) {
            UIUtils.showToast(UIUtils.getString(R.string.no_news_now));
        } else {
            // Fresh data replaces rather than appends, and the whole list is saved under the
            // channel code so loadData can restore it next time.
            mNewsList.clear();
            mNewsList.addAll(channelBean.getContentList());
            mNewsAdapter.notifyDataSetChanged();
            mTipView.show(channelBean.getTips().getDisplay_info());
            NewsRecordHelper.save(mChannelCode,mGson.toJson(mNewsList));
        }




    }

    @Override
    public void onError() {
        // On error an empty list switches to the content view rather than a retry page.
        mTipView.show();
        if (ListUtils.isEmpty(mNewsList)) {
            mStateView.showContent();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        postRefreshCompletedEvent();
    }

    /**
     * 是否发送刷新完成事件
     */
    private void postRefreshCompletedEvent() {
        // Clearing the flag makes sure only one completion event is posted for each tab refresh.
        if (isClickTabRefreshing){
            EventBus.getDefault().post(new TabRefreshCompletedEvent());
            isClickTabRefreshing=false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network the spinner is stopped at once and no request is sent, so the refresh
        // never hangs.
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            mTipView.show();
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            return;
        }
        mPresenter.getChannelData(mChannelCode);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Page 0 or 1 means there is no older cached page to show, so the footer reports the end.
        if (mNewsRecord.getPage() == 0 || mNewsRecord.getPage() == 1) {
            mNewsAdapter.loadMoreEnd();
        } else {
            // The record before the current page becomes the current one, so each load-more moves
            // one cached page further back and replaces the list instead of appending.
            NewsRecord preNewsRecord = NewsRecordHelper.getPreNewsRecord(mChannelCode, mNewsRecord.getPage());
            if (preNewsRecord == null) {
                mNewsAdapter.loadMoreEnd();
                return;
            } else {
                mNewsRecord=preNewsRecord;
            }
            long startTime=System.currentTimeMillis();
            List<ChannelBean.ItemBean> newsList= NewsRecordHelper.convertToTemplateList(mNewsRecord.getJson());
            // The delay fills up to one second: if converting the JSON took 200 ms, the rows
            // appear 800 ms later; the cap keeps the delay from going negative.
            long endTime = Math.min(System.currentTimeMillis() - startTime, 1000L);
            if (endTime<=1000){
                UIUtils.postTaskDelay(new Runnable() {
                    @Override
                    public void run() {
                        mNewsAdapter.loadMoreComplete();
                        mNewsList.clear();
                        mNewsList.addAll(newsList);
                        mNewsAdapter.notifyDataSetChanged();
                    }
                }, (int) (1000 - endTime));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to while the
        // fragment is started.
        registerEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TabRefreshEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.test_button)
    public void onViewClicked() {
        // The picker is built in initData, so a tap before that does nothing.
        if (pvNoLinkOptions != null)
            pvNoLinkOptions.show();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_template_backup;
    }

    // demo Start
    private OptionsPickerView pvNoLinkOptions;
    private List<String> selectDateList = new ArrayList<>();
    private List<String> startTimeList = new ArrayList<>();
    private List<String> endTimeList = new ArrayList<>();

    /**
     * 初时化底部时间选择
     */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        // The three indexes from the picker point into the date, start time and end time lists, in
        // that order.
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = "date:" + selectDateList.get(options1)
                        + "\nstartTime:" + startTimeList.get(options2)
                        + "\nendTime:" + endTimeList.get(options3);
                UIUtils.showToast(tx);
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                        UIUtils.showToast(str);
                    }
                })
                .build();

        pvNoLinkOptions.setNPicker(selectDateList, startTimeList, endTimeList);
        // Opens with the first date, start time index 7 and end time index 8 selected.
        pvNoLinkOptions.setSelectOptions(0, 7, 8);
    }

    /**
     * 初时化底部时间选择
     */
    private void initPickerdata() {
        selectDateList.clear();
        startTimeList.clear();
        endTimeList.clear();
        // Seven entries, one from DateUtils.getPickerData for each offset 0 to 6.
        for (int i = 0; i < 7; i++) {
            selectDateList.add(DateUtils.getPickerData(i));
        }
        // Arrays.asList gives fixed-size lists over the constant arrays, so clearing these two
        // fields above only emptied the lists they held before.
        startTimeList = Arrays.asList(Constants.START_TIME);
        endTimeList = Arrays.asList(Constants.END_TIME);
    }

}
