/*
 * Shows the members signed up for an activity in a one-column list, under a tip line whose member
 * count is drawn bold and black. initData reads the activity id, count and organizer flag from the
 * intent. It then builds the adapter over peopleList and asks the presenter for the members.
 * onGetpeopleListSuccess replaces the list contents and refreshes the adapter. The other
 * IHuodongView callbacks do nothing on this screen.
 */
package com.fendaria.sport.ui.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.HuodongDetailBean;
import com.fendaria.sport.model.response.HuodongPeopleListBean;
import com.fendaria.sport.ui.adapter.HuodongPeopleAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.presenter.HuodongPresenter;
import com.fendaria.sport.view.IHuodongView;
import com.cyvirel.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：活动报名名单列表
 */
public class HuodongBaomingListActivity extends BaseActivity<HuodongPresenter> implements IHuodongView {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.venues_title)
    TextView venuesTitle;
    @BindView(R.id.people_rv)
    PowerfulRecyclerView peopleRv;
    private HuodongPeopleAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<HuodongPeopleListBean.ResponseObjBean> peopleList = new ArrayList<>();
    private boolean isOrginer;
    @BindView(R.id.tip_text)
    TextView tipText;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_huodong_peoplelist;
    }

    @Override
    protected HuodongPresenter createPresenter() {
        return new HuodongPresenter(this);
    }

    @Override
    public void initView() {
        titleBack.setVisibility(View.VISIBLE);
        venuesTitle.setText("报名成员");
    }

    @Override
    public void initData() {
        String activId = getIntent().getStringExtra("activId");
        String peoplenum = getIntent().getStringExtra("peoplenum");
        // Any value except "0", a missing extra included, marks the viewer as organizer; the
        // adapter receives this flag.
        isOrginer = !"0".equals(getIntent().getStringExtra("isOrginer"));
        String str = "已报名成员" + peoplenum + "人，仅组织者可联系成员。";
        SpannableString spannableString = new SpannableString(str);
        //文本颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
        // Offset 5 is the length of the fixed prefix before the count, so the span covers exactly
        // the count's characters. With peoplenum "12" it spans indices 5 up to 7.
        // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take on the colour.
        spannableString.setSpan(colorSpan, 5, 5 + peoplenum.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        TypefaceSpan sizeSpan = new TypefaceSpan("default-bold");
        // Same range as the colour span, so only the count is drawn in the bold typeface.
        spannableString.setSpan(sizeSpan, 5, 5 + peoplenum.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tipText.setText(spannableString);

        mAdapter = new HuodongPeopleAdapter(HuodongBaomingListActivity.this, isOrginer, peopleList);
        // A grid with one span per row lays the members out as a single column.
        GridLayoutManager gridmanager = new GridLayoutManager(this, 1);
        peopleRv.setLayoutManager(gridmanager);
        peopleRv.setAdapter(mAdapter);
        // Requested only after the adapter is attached, so the success callback always has
        // mAdapter to notify.
        mPresenter.getPeopleList(activId);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onGetpeopleListSuccess(HuodongPeopleListBean beans) {
        KLog.e("onGetpeopleListSuccess ");
        // Clearing first means a repeated load replaces the members instead of appending
        // duplicates.
        peopleList.clear();
        peopleList.addAll(beans.getResponseObj());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onGetHuodongDetailSuccess(HuodongDetailBean beans) {

    }

    @Override
    public void onBaomingSuccess(String msg, boolean isSha, String id) {

    }

    @Override
    public void onCancelBaomingSuccess(String msg, boolean isSha, String id) {

    }

    @Override
    public void onError() {

    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }
}
