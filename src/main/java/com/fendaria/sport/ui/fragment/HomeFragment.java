/*
 * Shows the home screen's channels as tabs over a ViewPager, one TemplateFragment per selected
 * channel. Selected and unselected channel lists are stored as JSON in preferences and are
 * restored on start, or built from string arrays when missing. ChannelActivity edits the lists
 * through the OnChannelListener callbacks; each callback changes the lists in memory, and onFinish
 * rebuilds the pager and saves both lists. initData must run before initViewPager, because the
 * pager takes its pages from mChannelFragments.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.OnChannelListener;
import com.fendaria.sport.model.entity.Channel;
import com.fendaria.sport.ui.activity.ChannelActivity;
import com.fendaria.sport.ui.activity.SearchActivity;
import com.fendaria.sport.ui.adapter.ChannelPagerAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.UIUtils;
import com.cyvirel.uikit.tab.ColorTrackTabLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnChannelListener {

    @BindView(R.id.tab_channel)
    ColorTrackTabLayout mTabChannel;
    @BindView(R.id.vp_content_home)
    ViewPager mViewPager;
    @BindView(R.id.iv_operation)
    ImageView ivAddChannel;

    private ChannelPagerAdapter channelPagerAdapter;
    /**
     * mSelectedChannels and mChannelFragments are kept index-aligned: the fragment at i shows the
     * channel at i, which tab titles and getCurrentChannelCode rely on.
     */
    private List<Channel> mSelectedChannels = new ArrayList<>();
    private List<Channel> mUnSelectedChannels = new ArrayList<>();
    private List<TemplateFragment> mChannelFragments = new ArrayList<>();
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private Gson mGson = new Gson();

    @Override
    public void initData() {
        initChannelData();
        initChannelFragments();
    }

    /**
     * 初始化频道数据
     */
    private void initChannelData() {
        String selectedJson = PreUtils.getString("selectedVenueJson", "");
        String unselectedJson = PreUtils.getString("unselectVenueJson", "");
        // Both keys must be non-empty to restore. The default branch saves only the selected list,
        // so the defaults are rebuilt on each call until onFinish has stored both lists.
        if (!TextUtils.isEmpty(selectedJson) && !TextUtils.isEmpty(unselectedJson)) {
            // The TypeToken gives Gson the generic type List<Channel>, which a plain class literal
            // cannot express.
            List<Channel> selectList = mGson.fromJson(selectedJson, new TypeToken<List<Channel>>() {
            }.getType());
            List<Channel> unSelectList = mGson.fromJson(unselectedJson, new TypeToken<List<Channel>>() {
            }.getType());
            mSelectedChannels.addAll(selectList);
            KLog.i(" initChannelData  mSelectedChannels.size()==" + mSelectedChannels.size());
            mUnSelectedChannels.addAll(unSelectList);
        } else {
            // The two arrays are read in parallel, so channel needs at least as many entries as
            // channel_code; the recommend channel is added first and the array channels follow.
            String[] channelTitle = getResources().getStringArray(R.array.channel);
            String[] channelCode = getResources().getStringArray(R.array.channel_code);
            mSelectedChannels.add(new Channel(5, "推荐", "recommend"));
            for (int i = 0; i < channelCode.length; i++) {
                String title = channelTitle[i];
                String code = channelCode[i];
                mSelectedChannels.add(new Channel(3, title, code));
            }
            PreUtils.putString("selectedVenueJson", mGson.toJson(mSelectedChannels));
        }
    }

    private void initChannelFragments() {
        for (Channel channel : mSelectedChannels) {
            TemplateFragment fragment = TemplateFragment.newInstance(channel);
            mChannelFragments.add(fragment);
        }
        KLog.i(" initChannelFragments  mChannelFragments.size()==" + mChannelFragments.size());
    }

    public void refreshZhuChangFragmnet() {
        // mChannelFragments must not be empty. Only the fragment is replaced, so the first channel
        // entry still supplies the tab title.
        mChannelFragments.remove(0);
        TemplateFragment fragment = TemplateFragment.newInstance(new Channel(5, "推荐", "recommend"));
        mChannelFragments.add(0, fragment);
        initViewPager();

    }


    @Override
    public void initListener() {
        initViewPager();
    }

    /**
     * 设置viewPager
     */
    private void initViewPager() {
        KLog.i("MARK", "4 initListener");
        // A new adapter is built on every call, so pages always reflect the current lists.
        channelPagerAdapter = new ChannelPagerAdapter(mChannelFragments, mSelectedChannels, getChildFragmentManager());
        mViewPager.setAdapter(channelPagerAdapter);
        // A limit equal to the channel count keeps every page alive, so switching tabs does not
        // recreate fragments.
        mViewPager.setOffscreenPageLimit(mSelectedChannels.size());
        mTabChannel.setTabPaddingLeftAndRight(UIUtils.dip2Px(10), UIUtils.dip2Px(10));
        mTabChannel.setupWithViewPager(mViewPager);
        // Posted so it runs after layout, when measured widths are known. For example, a strip
        // measured at 600 px with a 40 px operation icon gets a minimum width of 640 px.
        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup tabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                tabStrip.setMinimumWidth(tabStrip.getMeasuredWidth() + ivAddChannel.getMeasuredWidth());
            }
        });
        mTabChannel.setSelectedTabIndicatorHeight(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView(View view) {
        KLog.i("MARK", "2 initView");
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void loadData() {
        KLog.i("MARK", "5 loadData");
    }

    /**
     * 获取当前频道 code
     */
    public String getCurrentChannelCode(){
        int currentItem = mViewPager.getCurrentItem();
        // Needs the pager to have at least one page, and relies on mSelectedChannels being aligned
        // with the pages.
        return mSelectedChannels.get(currentItem).channelCode;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_operation, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_operation:
                // Passes this fragment as the listener, so the edits below arrive here while
                // ChannelActivity runs.
                ChannelActivity.start(getActivity(), mSelectedChannels, mUnSelectedChannels, this);
                break;

            case R.id.tv_search:
                Intent intent = new Intent(mActivity, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        // The same move is applied to both lists so they stay index-aligned.
        listMove(mSelectedChannels, starPos, endPos);
        listMove(mChannelFragments, starPos, endPos);
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        // The channel is inserted at endPos, but its new fragment is appended at the end of
        // mChannelFragments.
        Channel channel = mUnSelectedChannels.remove(starPos);
        mSelectedChannels.add(endPos, channel);
        TemplateFragment fragment = TemplateFragment.newInstance(channel);
        mChannelFragments.add(fragment);
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        Channel channel = mSelectedChannels.remove(starPos);
        mUnSelectedChannels.add(endPos, channel);
        // The fragment at starPos is removed along with the channel, so both lists stay the same
        // length.
        mChannelFragments.remove(starPos);
    }

    @Override
    public void onFinish() {
        // This reset is posted before initViewPager posts its own widening runnable, and both run
        // in posting order, so the strip is measured afresh before it is widened again.
        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                //重置并测量tab宽度
                ViewGroup tabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                tabStrip.setMinimumWidth(0);
                // A spec of 0 means UNSPECIFIED mode with size 0, so the strip measures at its
                // natural width.
                tabStrip.measure(0, 0);
            }
        });
        initViewPager();
        // Both lists are saved, so initChannelData restores the edited order next time.
        PreUtils.putString("selectedVenueJson", mGson.toJson(mSelectedChannels));
        PreUtils.putString("unselectVenueJson", mGson.toJson(mUnSelectedChannels));
    }


    /**
     * 移动位置
     */
    private void listMove(List data, int starPos, int endPos) {
        // The item is removed before it is inserted, so endPos indexes the shorter list; for [A,
        // B, C] moving 0 to 2 gives [B, C] and then [B, C, A].
        Object object = data.get(starPos);
        data.remove(starPos);
        data.add(endPos, object);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Also bound to tv_search, and it runs right after onClick on the same tap.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
    }
}
