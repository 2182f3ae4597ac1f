/*
 * Shows a match's item categories as tabs over a pager of category fragments, then sends the user
 * onward once items are picked. Each onResume asks the presenter for categories, and
 * onGetMatchCategorySuccess refills states and data, which the pager adapter and the tab navigator
 * share by reference. Fragments report picks through sendItem, which sets selected and isContinue.
 * onVerifyMatchSignState then opens the confirm screen, the enter-name screen or a hint popup. A
 * MatchTeamSelected event and onCheckTeamSuccess lead to further screens, and finish returns to
 * the match detail when the activity was opened from the confirm screen.
 */
package com.fendaria.sport.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendaria.sport.R;
import com.fendaria.sport.model.event.MatchTeamSelected;
import com.fendaria.sport.model.response.CheckTeamBean;
import com.fendaria.sport.model.response.CommonOrderStateBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MatchItemBean;
import com.fendaria.sport.model.response.MatchSignStateBean;
import com.fendaria.sport.popup.EasyPopup;
import com.fendaria.sport.ui.activity.MyTeamActivity;
import com.fendaria.sport.ui.activity.TeamDetailActivity;
import com.fendaria.sport.ui.activity.enterName.EnterNameActivity;
import com.fendaria.sport.ui.activity.mine.MineMatchOrderDetailActivity;
import com.fendaria.sport.ui.adapter.CommonPagerAdapter;
import com.fendaria.sport.ui.base.BaseActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.fragment.MatchCategoryFragment;
import com.fendaria.sport.ui.fragment.MyMatchCategoryFragment;
import com.fendaria.sport.ui.presenter.MyMatchSelectItemPresenter;
import com.fendaria.sport.utils.CouponPagerTitleView;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMyMatchSelectItemView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMatchSelectItemActivity extends
    BaseActivity<MyMatchSelectItemPresenter>
    implements IMyMatchSelectItemView, MatchCategoryFragment.SelectItem {

  @BindView(R.id.title_back) ImageView title_back;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.mit_first) MagicIndicator mit_first;
  @BindView(R.id.vp_item_first) ViewPager vp_item_first;
  /**
   * These string fields are read from the launching intent in initData, and a missing extra leaves
   * its field null.
   */
  private String match_id;
  private String sign_up_pay_type;
  private String match_type;
  private String matchName;
  private String team_id;
  private String from;//传递
  private MatchDetailInfoBean.ResponseObjBean matchDetailInfoBean;

  /**
   * data holds one fragment per tab and states holds one title per tab, at matching positions. The
   * pager adapter and the navigator both read these same lists.
   */
  private List<BaseFragment> data = new ArrayList<>();
  private List<CommonOrderStateBean> states = new ArrayList<>();
  private CommonPagerAdapter commonPagerAdapter;
  private CommonNavigator commonNavigator;

  @Override public void setNextState(boolean nextState) {
  }

  @Override protected MyMatchSelectItemPresenter createPresenter() {
    return new MyMatchSelectItemPresenter(this);
  }

  @Override protected int provideContentViewId() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    return R.layout.activity_my_match_select_item;
  }

  @Override public void initData() {
    super.initData();
    match_id = getIntent().getStringExtra("match_id");
    sign_up_pay_type = getIntent().getStringExtra("sign_up_pay_type");
    match_type = getIntent().getStringExtra("match_type");
    matchName = getIntent().getStringExtra("match_name");
    from = getIntent().getStringExtra("from");
    title.setText(matchName);
    // The adapter receives the lists themselves, so later changes show after notifyDataSetChanged
    // without building a new adapter.
    commonPagerAdapter = new CommonPagerAdapter(data, states, getSupportFragmentManager());
    vp_item_first.setAdapter(commonPagerAdapter);
    commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() {
        return states == null ? 0 : states.size();
      }

      // Called once for each tab index. The title comes from states at that index, and a tap moves
      // the pager to the same index, which matches the fragment in data.
      @Override public IPagerTitleView getTitleView(Context context, final int index) {
        CouponPagerTitleView titleView = new CouponPagerTitleView(context);
        titleView.setNormalColor(0xff929292);
        titleView.setSelectedColor(0xff333333);
        titleView.setTextSize(15);
        titleView.setText(states.get(index).getTitle());
        titleView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            vp_item_first.setCurrentItem(index);
          }
        });
        return titleView;
      }

      @Override public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the underline to the title text instead of the whole tab width.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(0xFFF01E99,
            0xFFFF0768);
        indicator.setLineHeight(UIUtils.dip2Px(3));
        return indicator;
      }
    });
    // Leaves 30 dp of space after the last tab.
    commonNavigator.setRightPadding(UIUtil.dip2px(this, 30));
    mit_first.setNavigator(commonNavigator);
    // Keeps the indicator in step with pager swipes and page changes.
    ViewPagerHelper.bind(mit_first, vp_item_first);
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every resume, not only the first start, so the categories are fetched again after
    // returning from another screen. The success callback is written to handle repeated responses.
    mPresenter.getSptMatchCategory(match_id);
  }

  @Override public void initView() {
    super.initView();
    title_back.setVisibility(View.VISIBLE);
  }

  /**
   * Each category adds a title to states and a fragment to data. Both get the same position, which
   * keeps tabs and pages aligned. The pager keeps the fragments it already made, so only pages not
   * yet in data are added.
   */
  @Override public void onGetMatchCategorySuccess(MatchCategoryBean matchCategoryBean) {
    // Titles are rebuilt on each response, but data is not cleared. Example: a first response with
    // 3 categories fills both lists to 3 entries. A later response with 4 rebuilds 4 titles and
    // creates only the fourth fragment.
    states.clear();
    for (int i = 0; i < matchCategoryBean.getResponseObj().size(); i++) {
      CommonOrderStateBean bean = new CommonOrderStateBean();
      bean.setId(Integer.valueOf(matchCategoryBean.getResponseObj().get(i).getClassify_id()));
      bean.setTitle(matchCategoryBean.getResponseObj().get(i).getClassify_name());
      states.add(bean);
      if (i < data.size()) continue;
      MyMatchCategoryFragment fragment = MyMatchCategoryFragment.newInstance(match_id,
          matchCategoryBean.getResponseObj().get(i).getClassify_id() + "", sign_up_pay_type,
          match_type);
      data.add(fragment);
    }
    // Both the pager and the tab bar must be notified, since each reads the lists on its own.
    commonPagerAdapter.notifyDataSetChanged();
    commonNavigator.notifyDataSetChanged();
  }

  /**
   * Set by sendItem when any chosen item has state "2". onVerifyMatchSignState uses it to choose
   * the next screen.
   */
  private boolean isContinue = false;

  /**
   * A join_state of "1" moves on: to the confirm screen when isContinue is set, otherwise to the
   * enter-name screen. Any other state shows the returned message in a centered popup, whose
   * button opens the order detail for the returned order number.
   */
  @Override public void onVerifyMatchSignState(MatchSignStateBean bean) {
    if (TextUtils.equals("1", bean.getResponseObj().getJoin_state())) {
      if (isContinue) {
        jumpMatchConfirmActivity();
      } else {
        jumpEnterNameActivity();
      }
    } else {
      // The hint view is inflated once and its close listener is set once, so later calls reuse
      // both.
      if (v_hint == null) {
        v_hint = LayoutInflater.from(this).inflate(R.layout.dialog_match_item_hint, null);
        v_hint.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            if (ep_hint != null && ep_hint.isShowing()) {
              ep_hint.dismiss();
            }
          }
        });
      }
      // The text and the pay button's listener are set on every call because they depend on the
      // current bean, whose order number can differ each time.
      TextView tv_hint = v_hint.findViewById(R.id.tv_hint);
      tv_hint.setText(bean.getMessage());
      v_hint.findViewById(R.id.tv_go_pay).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          Intent intent = new Intent(MyMatchSelectItemActivity.this,
              MineMatchOrderDetailActivity.class);
          intent.putExtra("order_no", bean.getResponseObj().getOrderNo());
          startActivity(intent);
        }
      });
      // The popup is also built only once around v_hint. It is focusable with outside touches
      // enabled and dims the background by 0.3.
      if (ep_hint == null) {
        ep_hint = EasyPopup.create()
            .setContentView(v_hint, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(android.R.style.Animation_InputMethod)
            .setFocusAndOutsideEnable(true)
            .setDimValue(0.3F)
            .setBackgroundDimEnable(true)
            .apply();
      }
      // Needs a view with id ll_root in this layout to act as the anchor.
      ep_hint.showAtLocation(findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);
    }
  }

  /**
   * match_item_id and match_item_ids both carry the same match_item_id value. When match_type is
   * "7", the item name is empty and join_type is "1". Otherwise both values come from the first
   * entry of selected, so selected must hold at least one item.
   */
  private void jumpMatchConfirmActivity() {
    Intent intent = new Intent().setClass(this, MatchConfirmActivity.class);
    intent.putExtra("match_id", matchDetailInfoBean.getMatch_id());
    intent.putExtra("match_item_id", match_item_id);
    intent.putExtra("match_item_ids", match_item_id);
    intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
    intent.putExtra("item_name",
        "7".equals(match_type) ? "" : selected.get(0).getMatch_item_name());
    intent.putExtra("join_type", "7".equals(match_type) ? "1" : selected.get(0).getJoin_type());
    intent.putExtra("selectItems", selected);
    intent.putExtra("match_type", match_type);
    intent.putExtra("from", "MyMatchSelectItemActivity");
    intent.putExtra("matchBean", matchDetailInfoBean);
    startActivity(intent);
  }

  /**
   * For match_type "7", the intent also carries the birth range from MatchBiz.getDataOverlap, with
   * index 0 as the minimum and index 1 as the maximum.
   */
  private void jumpEnterNameActivity() {
    Intent intent = new Intent().setClass(this, EnterNameActivity.class);
    intent.putExtra("matchBean", matchDetailInfoBean);
    intent.putExtra("selectItems", selected);
    intent.putExtra("match_type", match_type);
    if ("7".equals(match_type)) {
      long[] longs = MatchBiz.getDataOverlap(selected);
      intent.putExtra("join_min_birth", longs[0]);
      intent.putExtra("join_max_birth", longs[1]);
    }
    startActivity(intent);
  }

  /**
   * Created lazily in onVerifyMatchSignState and kept for the activity's lifetime so that the same
   * popup is reused.
   */
  private EasyPopup ep_hint;
  private View v_hint;

  /**
   * matchTeamSelected only receives events while this activity is registered with EventBus, which
   * this flag asks for.
   */
  @Override protected boolean isRegisterEventBus() {
    return true;
  }

  /**
   * Runs on the main thread for each non-sticky MatchTeamSelected event, so only events posted
   * while the activity is registered arrive. It stores the team id and opens the enter-name screen
   * with the selection, adding the birth range when match_type is "7".
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = false) public void matchTeamSelected(
      MatchTeamSelected event) {
    //选择了队伍
    Intent intent = new Intent().setClass(this, EnterNameActivity.class);
    intent.putExtra("matchBean", matchDetailInfoBean);
    intent.putExtra("selectItems", selected);
    intent.putExtra("theme_img", matchDetailInfoBean.getTheme_img_url());
    team_id = String.valueOf(event.getTeam().getTeam_id());
    intent.putExtra("team_id", team_id);
    if ("7".equals(match_type)) {
      long[] longs = MatchBiz.getDataOverlap(selected);
      intent.putExtra("join_min_birth", longs[0]);
      intent.putExtra("join_max_birth", longs[1]);
    }
    startActivity(intent);
  }

  /**
   * A can_join of "1" opens the team list with isMatch set and a picker title. Any other value
   * opens team detail with no extras.
   */
  @Override public void onCheckTeamSuccess(CheckTeamBean checkTeamBean) {
    if (TextUtils.equals("1", checkTeamBean.getResponseObj().getCan_join())) {
      //可以参赛
      Intent intent = new Intent().setClass(this, MyTeamActivity.class);
      intent.putExtra("isMatch", true);
      intent.putExtra("title", "选择团队");
      startActivity(intent);
    } else {
      //不可参赛
      startActivity(new Intent().setClass(this, TeamDetailActivity.class));
    }
  }

  @Override public void error() {

  }

  @OnClick({ R.id.title_back }) public void onClick(View view) {
    if (view.getId() == R.id.title_back) {
      // Calls the overridden finish below, which may reopen the match detail before this activity
      // closes.
      finish();
    }
  }

  @Override public void finish() {
    // Only applies when launched with from equal to "MatchConfirmActivity". CLEAR_TOP removes the
    // activities above an existing MatchListDetailActivity in the task, and this activity still
    // finishes afterwards.
    if ("MatchConfirmActivity".equals(from)) {
      Intent intent = new Intent().setClass(this, MatchListDetailActivity.class);
      intent.putExtra("match_id",match_id);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    }
    super.finish();
  }

  /**
   * Stays null until a fragment calls sendItem. The jump methods and the event handler read it.
   */
  private ArrayList<MatchItemBean.ResponseObjBean> selected = null;
  private String match_item_id = "";

  /**
   * Callback from the category fragments. The list arriving as match_item_id becomes selected,
   * while the match_item_id field is left unchanged. Any chosen item in state "2" sets isContinue.
   */
  @Override public void sendItem(ArrayList<MatchItemBean.ResponseObjBean> match_item_id,
      String match_id, List<MatchItemBean.ResponseObjBean> responseObj) {
    // Reset first so that a state "2" from an earlier pick does not carry over. Example: items
    // with states "1" and "2" set it to true, and a later call with only "1" sets it back to
    // false.
    isContinue = false;
    for (MatchItemBean.ResponseObjBean item : match_item_id) {
      if ("2".equals(item.getState())) isContinue = true;
    }
    selected = match_item_id;
  }
}
