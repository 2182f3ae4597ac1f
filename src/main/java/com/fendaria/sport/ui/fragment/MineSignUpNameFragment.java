/*
 * Builds a tabbed pager of sign-up pages for one activity. The tab definitions are a JSON array
 * taken from the hosting MineSignUpNameActivity in onAttach. In initData, each entry's "id"
 * becomes one MineSignUpTopTabFragment, and the fragments and the array go to one adapter to which
 * the tab layout is then linked. Pages are built only when the isFree argument is non-empty, and
 * the fragment creates no presenter.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.ui.activity.mine.MineSignUpNameActivity;
import com.fendaria.sport.ui.adapter.MineSignUpNameTitleAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.base.BasePresenter;
import com.cyvirel.uikit.tab.ColorTrackTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineSignUpNameFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance and initData.
     */
    private static final String ACTIVITY_ID = "activityId";
    private static final String IS_FREE = "isFree";
    private String activity_id;

    @BindView(R.id.mine_signup_name_tab)
    ColorTrackTabLayout mSignupNameTab;
    @BindView(R.id.mine_signup_name_viewpager)
    ViewPager mViewPager;

    private ArrayList<MineSignUpTopTabFragment> mFragments = new ArrayList<>();
    private JSONArray mJson;
    private MineSignUpNameTitleAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MineSignUpNameActivity, and any other host throws
        // ClassCastException here; mJson must be set this way before initData reads it.
        mJson = ((MineSignUpNameActivity)context).getTabTypes();
    }

    public static MineSignUpNameFragment newInstance(String activityId, String isFree) {
        MineSignUpNameFragment fragment = new MineSignUpNameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ACTIVITY_ID, activityId);
        bundle.putString(IS_FREE, isFree);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_signupname_layout;
    }

    @Override
    public void initData() {
        activity_id = getArguments().getString(ACTIVITY_ID);
        String isFree = getArguments().getString(IS_FREE);

        if (!TextUtils.isEmpty(isFree)) {
            getLocalStateFromParent(isFree);
        }
    }

    /**
     * Adds one page per array entry in array order, so page i belongs to mJson entry i, which the
     * adapter receives alongside the pages. A JSONException is printed and the loop continues,
     * still adding for that index so the two lists stay aligned.
     */
    private void getLocalStateFromParent(String isFree) {
        for (int i = 0; i<mJson.length();i++) {
            JSONObject j = null;
            MineSignUpTopTabFragment fragment = null;
            try {
                j = mJson.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                fragment = MineSignUpTopTabFragment.newInstance(activity_id, j.getString("id"), isFree);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mFragments.add(fragment);

        }

        adapter = new MineSignUpNameTitleAdapter(mFragments, mJson, getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(mJson.length());//保证在viewpager滑动时不会销毁之前fragment
        mSignupNameTab.setupWithViewPager(mViewPager);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Reports this fragment's page start and end to MobclickAgent on visibility changes, but only
     * when its simple name is a key in Constants.STATISTICS_ROLE.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String name = this.getClass().getSimpleName();
        if (isVisibleToUser) {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName()))
                MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(name));
        } else {
            if (Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName()))
                MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(name));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
