/*
 * Pages through a list of image URLs, one BigImageFragment each, starting at a chosen index.
 * initView reads and clamps the Intent extras, sets up the pager and shows the starting page.
 * initListener keeps currentPosition in step with the visible page. The "n/total" title and the
 * share button both read that shared index.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BasePresenter;
import com.fendaria.sport.ui.fragment.BigImageFragment;
import com.fendaria.sport.utils.ShareUtils;

import java.util.ArrayList;

/**
 * Full-screen viewer of the images in the extra "mImageUrls", opened at "position", one page per
 * image. "is_show_title" shows a title bar, "isShowTitleStr" (on by default) puts "n/total" in it
 * and "isShowShare" adds a button that shares the current image.
 */
public class ImageViewPagerActivity extends BaseActivity {

    /**
     * Intent extra keys; callers put these on the Intent that opens this activity.
     */
    public static final String IMG_URLS = "mImageUrls";
    public static final String POSITION = "position";
    public static final String IS_SHOW_TITLE = "is_show_title";
    public static final String IS_SHOW_TITLE_STR = "isShowTitleStr";
    public static final String IS_SHOW_SHARE = "isShowShare";

    /**
     * Never null after initView, so the adapter, title and share code need no null checks.
     */
    private ArrayList<String> mImageUrls;
    private int currentPosition;
    private boolean showTitleStr;
    private ViewPager viewPager;
    private TextView venuesTitle;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_image_view_pager;
    }

    @Override
    public void initView() {
        mImageUrls = getIntent().getStringArrayListExtra(IMG_URLS);
        // A missing extra becomes an empty list, which gives the pager a count of zero.
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<>();
        }
        // Clamps the requested index into the list. For example, position 7 with 3 images gives
        // min(7, 2) = 2. With an empty list min(x, -1) = -1, and max(0, -1) gives 0.
        currentPosition = Math.max(0, Math.min(getIntent().getIntExtra(POSITION, 0), mImageUrls.size() - 1));
        showTitleStr = getIntent().getBooleanExtra(IS_SHOW_TITLE_STR, true);

        viewPager = findViewById(R.id.vp_big_image);
        venuesTitle = findViewById(R.id.venues_title);
        // Both the title bar and the share icon stay hidden unless their extra is true.
        findViewById(R.id.rl_big_image_title).setVisibility(
                getIntent().getBooleanExtra(IS_SHOW_TITLE, false) ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_big_image_share).setVisibility(
                getIntent().getBooleanExtra(IS_SHOW_SHARE, false) ? View.VISIBLE : View.GONE);

        // Only the visible page's fragment is resumed; the state adapter keeps the saved state of
        // pages it drops instead of their fragments.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // A fresh fragment per requested index, built from that URL alone.
                return BigImageFragment.newInstance(mImageUrls.get(position));
            }

            @Override
            public int getCount() {
                return mImageUrls.size();
            }
        });
        // Runs after setAdapter so the page for the clamped index exists.
        viewPager.setCurrentItem(currentPosition);
        // Sets the title for the starting page directly rather than waiting for a page change.
        updateTitle();
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the shared index current for both the title and the share button.
                currentPosition = position;
                updateTitle();
            }
        });
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_big_image_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards get(currentPosition), since the index is still 0 when there are no
                // images.
                if (!mImageUrls.isEmpty()) {
                    new ShareUtils(ImageViewPagerActivity.this).beginShare(mImageUrls.get(currentPosition));
                }
            }
        });
    }

    private void updateTitle() {
        // With index 0 and five images this shows "1/5"; it stays empty when the flag is off or
        // there are no images.
        venuesTitle.setText(showTitleStr && !mImageUrls.isEmpty()
                ? (currentPosition + 1) + "/" + mImageUrls.size() : "");
    }
}
