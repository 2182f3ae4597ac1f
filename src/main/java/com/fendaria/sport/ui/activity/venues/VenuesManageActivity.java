package com.fendaria.sport.ui.activity.venues;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.fragment.venues.venueManage.VenuesCheckRecordMainFragment;
import com.fendaria.sport.ui.fragment.venues.venueManage.VenuesManageFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 场馆管理: the venue manager's screen (user type 2), opened from the Mine tab. It hosts two pages
 * behind two tabs: the income figures with the ways into the sales lists (VenuesManageFragment) and
 * the verification records (VenuesCheckRecordMainFragment). Each page is added the first time its
 * tab is chosen and is then only shown or hidden, so it keeps its state and loads once.
 */
public class VenuesManageActivity extends BaseActivity {

    private static final String TAG_PAGE = "venues_manage_page_";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_venues_manage)
    TextView tvVenuesManage;
    @BindView(R.id.tv_venues_check_record)
    TextView tvVenuesCheckRecord;

    private final Fragment[] pages = new Fragment[2];

    @Override
    protected BasePresenter createPresenter() {
        // The pages load their own data; the host has nothing to ask the server.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_venues_manage;
    }

    @Override
    public void initView() {
        super.initView();
        titleBack.setVisibility(View.VISIBLE);
        title.setText("场馆管理");
        // After a re-creation the fragment manager still holds the pages added before.
        pages[0] = getSupportFragmentManager().findFragmentByTag(TAG_PAGE + 0);
        pages[1] = getSupportFragmentManager().findFragmentByTag(TAG_PAGE + 1);
        if (pages[0] == null) {
            pages[0] = new VenuesManageFragment();
        }
        if (pages[1] == null) {
            pages[1] = new VenuesCheckRecordMainFragment();
        }
        showPage(pages[1].isAdded() && !pages[1].isHidden() ? 1 : 0);
    }

    @OnClick({R.id.title_back, R.id.tv_venues_manage, R.id.tv_venues_check_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_venues_manage:
                showPage(0);
                break;
            case R.id.tv_venues_check_record:
                showPage(1);
                break;
        }
    }

    /**
     * Hides the other page and shows the one at index (adding it the first time), then marks its
     * tab selected.
     */
    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i != index && pages[i].isAdded()) {
                transaction.hide(pages[i]);
            }
        }
        if (pages[index].isAdded()) {
            transaction.show(pages[index]);
        } else {
            transaction.add(R.id.fl_venues_manage, pages[index], TAG_PAGE + index);
        }
        transaction.commitAllowingStateLoss();
        tvVenuesManage.setSelected(index == 0);
        tvVenuesCheckRecord.setSelected(index == 1);
    }
}
