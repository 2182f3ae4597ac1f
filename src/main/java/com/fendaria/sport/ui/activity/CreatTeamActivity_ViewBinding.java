/*
 * Connects CreatTeamActivity's fields to the views found by id under a root view. Four of those
 * views, the back button, submit button, logo and type row, send clicks to onViewClicked through
 * DebouncingOnClickListener. The constructor must run after the layout exists, since every lookup
 * is required. unbind clears the fields and listeners, and may be called only once.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.fendaria.sport.R;

public class CreatTeamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CreatTeamActivity target;

  /**
   * Holds the clickable view so that unbind can remove its listener.
   */
  private View view7f09087c;

  private View view7f090186;

  private View view7f0902c2;

  private View view7f090188;

  public CreatTeamActivity_ViewBinding(CreatTeamActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreatTeamActivity_ViewBinding(final CreatTeamActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field and the method when the id is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view7f09087c = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
    target.ctMatchType = Utils.findRequiredViewAsType(source, R.id.ct_matchType, "field 'ctMatchType'", TextView.class);
    target.ctTeamInputView = Utils.findRequiredViewAsType(source, R.id.ct_teamInputView, "field 'ctTeamInputView'", EditText.class);
    target.ctTextNum = Utils.findRequiredViewAsType(source, R.id.ct_textNum, "field 'ctTextNum'", TextView.class);
    target.realNum = Utils.findRequiredViewAsType(source, R.id.ct_textRealNum, "field 'realNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_submitButton, "field 'ctSubmitButton' and method 'onViewClicked'");
    target.ctSubmitButton = Utils.castView(view, R.id.ct_submitButton, "field 'ctSubmitButton'", SuperTextView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBgLayout = Utils.findRequiredViewAsType(source, R.id.ct_topBgLayout, "field 'topBgLayout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_teamLogo, "field 'teamLogo' and method 'onViewClicked'");
    target.teamLogo = Utils.castView(view, R.id.icon_teamLogo, "field 'teamLogo'", ImageView.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_match_type = Utils.findRequiredViewAsType(source, R.id.iv_match_type, "field 'iv_match_type'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ct_tabType, "field 'ct_tabType' and method 'onViewClicked'");
    target.ct_tabType = Utils.castView(view, R.id.ct_tabType, "field 'ct_tabType'", RelativeLayout.class);
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatTeamActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.venuesTitle = null;
    target.ctMatchType = null;
    target.ctTeamInputView = null;
    target.ctTextNum = null;
    target.realNum = null;
    target.ctSubmitButton = null;
    target.topBgLayout = null;
    target.teamLogo = null;
    target.iv_match_type = null;
    target.ct_tabType = null;

    // Removes the listeners so that the views no longer reference the anonymous classes that
    // capture target.
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
  }
}
