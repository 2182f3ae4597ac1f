package com.fendaria.sport.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fendaria.sport.ui.fragment.MineSignUpTopTabFragment;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Pages of an event's sign-up list, one per state tab; the titles are the "name"s of the tab
 * types (orderState.json: all, to check in, checked in, refunded), in the same order.
 */
public class MineSignUpNameTitleAdapter extends FragmentPagerAdapter {

    private ArrayList<MineSignUpTopTabFragment> mFragments;
    private JSONArray mTabs;

    public MineSignUpNameTitleAdapter(ArrayList<MineSignUpTopTabFragment> fragments, JSONArray tabs, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
        mTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            return mTabs.getJSONObject(position).getString("name");
        } catch (JSONException e) {
            return "";
        }
    }
}
