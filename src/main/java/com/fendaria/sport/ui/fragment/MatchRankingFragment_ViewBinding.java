/*
 * Binds fifteen view fields of MatchRankingFragment by id from the given root view, and sets them
 * all back to null in unbind. The fields cover two containers, a tip view, a RecyclerView, a
 * search bar with its edit text and button, a NestedScrollView, a WebView, a root layout, and
 * several no-data layouts and images. Each lookup goes through Utils.findRequiredViewAsType, so a
 * missing id or a view of another class throws during construction with a message naming the
 * field.
 */
package com.fendaria.sport.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.cyvirel.uikit.TipView;

public class MatchRankingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null so a repeated unbind can be
   * detected.
   */
  private MatchRankingFragment target;

  public MatchRankingFragment_ViewBinding(MatchRankingFragment target, View source) {
    this.target = target;

    target.matchContainer = Utils.findRequiredViewAsType(source, R.id.match_container, "field 'matchContainer'", LinearLayout.class);
    target.rankingContainer = Utils.findRequiredViewAsType(source, R.id.ranking_container, "field 'rankingContainer'", LinearLayout.class);
    target.teamTipView = Utils.findRequiredViewAsType(source, R.id.team_tip_view, "field 'teamTipView'", TipView.class);
    // Here mRvNews is bound as a plain RecyclerView, while MatchRankingListFragment binds a field
    // of the same name to R.id.rv_team as a PowerfulRecyclerView.
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvNews'", RecyclerView.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.search_edit_txt = Utils.findRequiredViewAsType(source, R.id.search_edit_txt, "field 'search_edit_txt'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", ImageButton.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.wv_ranking = Utils.findRequiredViewAsType(source, R.id.wv_ranking, "field 'wv_ranking'", WebView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_no_data_search = Utils.findRequiredViewAsType(source, R.id.ll_no_data_search, "field 'll_no_data_search'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.iv_no_data_hint = Utils.findRequiredViewAsType(source, R.id.iv_no_data_hint, "field 'iv_no_data_hint'", ImageView.class);
    target.iv_no_data_hint_search = Utils.findRequiredViewAsType(source, R.id.iv_no_data_hint_search, "field 'iv_no_data_hint_search'", ImageView.class);
    target.ll_empty_webview = Utils.findRequiredViewAsType(source, R.id.ll_empty_webview, "field 'll_empty_webview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local, checked and cleared before the fragment is touched, so the
    // view references are nulled exactly once.
    MatchRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchContainer = null;
    target.rankingContainer = null;
    target.teamTipView = null;
    target.mRvNews = null;
    target.search_layout = null;
    target.search_edit_txt = null;
    target.search_btn = null;
    target.nestedScrollView = null;
    target.wv_ranking = null;
    target.ll_root = null;
    target.ll_no_data_search = null;
    target.ll_no_data = null;
    target.iv_no_data_hint = null;
    target.iv_no_data_hint_search = null;
    target.ll_empty_webview = null;
  }
}
