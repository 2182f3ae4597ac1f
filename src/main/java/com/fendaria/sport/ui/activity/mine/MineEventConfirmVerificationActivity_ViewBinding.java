/*
 * Fills the activity's annotated view fields from a source view tree and sends taps on the back
 * and submit views to onViewClicked. unbind later releases both the fields and the listeners. The
 * single-argument constructor uses the activity window's decor view as the source, so binding must
 * run after the content view is set. Each required lookup throws if its view is missing or of the
 * wrong type, and unbind throws if it is called a second time.
 */
package com.fendaria.sport.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

/**
 * Implements Unbinder so the owner can clear these bindings through one call.
 */
public class MineEventConfirmVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the binding as already cleared.
   */
  private MineEventConfirmVerificationActivity target;

  /**
   * Kept so unbind can detach the back view's click listener after the activity field is nulled.
   */
  private View view2131298428;

  /**
   * Same role as the back view reference above, but for the submit view.
   */
  private View view2131297740;

  public MineEventConfirmVerificationActivity_ViewBinding(MineEventConfirmVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup message names the field and method, so a failed lookup reports which binding
   * broke.
   */
  public MineEventConfirmVerificationActivity_ViewBinding(final MineEventConfirmVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131298428 = view;
    // The debouncing listener filters out rapid repeated taps and passes the tapped view on, and
    // onViewClicked chooses its action by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mineConfirmTopIdentifier = Utils.findRequiredViewAsType(source, R.id.mine_confirm_top_identifier, "field 'mineConfirmTopIdentifier'", TextView.class);
    target.mineConfirmTopName = Utils.findRequiredViewAsType(source, R.id.mine_confirm_top_name, "field 'mineConfirmTopName'", TextView.class);
    target.mineConfirmTopPhone = Utils.findRequiredViewAsType(source, R.id.mine_confirm_top_phone, "field 'mineConfirmTopPhone'", TextView.class);
    target.mineConfirmTopMatchItem = Utils.findRequiredViewAsType(source, R.id.mine_confirm_top_match_item, "field 'mineConfirmTopMatchItem'", TextView.class);
    // Looked up as a plain View with no cast, matching the field's View type.
    target.mineDynamicTemplateLine = Utils.findRequiredView(source, R.id.mine__dynamic_template_line, "field 'mineDynamicTemplateLine'");
    target.mineConfirmTopMatchNumKey = Utils.findRequiredViewAsType(source, R.id.mine_confirm_top_match_numkey, "field 'mineConfirmTopMatchNumKey'", TextView.class);
    target.mineConfirmTopDynamicTemplate = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_template, "field 'mineConfirmTopDynamicTemplate'", LinearLayout.class);
    target.mineEventconfirmNameLogo = Utils.findRequiredViewAsType(source, R.id.mine_eventconfirm_name_logo, "field 'mineEventconfirmNameLogo'", ImageView.class);
    target.mineConfirmContentAddress = Utils.findRequiredViewAsType(source, R.id.mine_confirm_content_address, "field 'mineConfirmContentAddress'", TextView.class);
    target.mineConfirmContentTitle = Utils.findRequiredViewAsType(source, R.id.mine_confirm_content_title, "field 'mineConfirmContentTitle'", TextView.class);
    target.mineConfirmBottomTime = Utils.findRequiredViewAsType(source, R.id.mine_confirm_bottom_time, "field 'mineConfirmBottomTime'", TextView.class);
    target.mineConfirmBottomFee = Utils.findRequiredViewAsType(source, R.id.mine_confirm_bottom_fee, "field 'mineConfirmBottomFee'", TextView.class);
    target.mineConfirmBottomRealpayment = Utils.findRequiredViewAsType(source, R.id.mine_confirm_bottom_realpayment, "field 'mineConfirmBottomRealpayment'", TextView.class);
    target.mineConfirmBottomState = Utils.findRequiredViewAsType(source, R.id.mine_confirm_bottom_state, "field 'mineConfirmBottomState'", TextView.class);
    // The submit view gets both a field and a click listener, the same way as the back view.
    view = Utils.findRequiredView(source, R.id.mine_confirm_submit, "field 'mineConfirmSubmit' and method 'onViewClicked'");
    target.mineConfirmSubmit = Utils.castView(view, R.id.mine_confirm_submit, "field 'mineConfirmSubmit'", TextView.class);
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.my_confirm_sign_pro = Utils.findRequiredViewAsType(source, R.id.my_confirm_sign_pro, "field 'my_confirm_sign_pro'", LinearLayout.class);
    target.sign_pro = Utils.findRequiredViewAsType(source, R.id.sign_pro, "field 'sign_pro'", TextView.class);
    target.mineConfirmTopMatchNumLy = Utils.findRequiredViewAsType(source, R.id.mine_confirm_top_match_numly, "field 'mineConfirmTopMatchNumLy'", LinearLayout.class);
    target.mineConfirmTopMatchNum = Utils.findRequiredViewAsType(source, R.id.mine_confirm_top_match_num, "field 'mineConfirmTopMatchNum'", TextView.class);
  }

  /**
   * Nulls every bound field and removes both listeners, so the views no longer call into the
   * activity.
   */
  @Override
  public void unbind() {
    MineEventConfirmVerificationActivity target = this.target;
    // A second call finds target already null and throws, so this runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.title = null;
    target.mineConfirmTopIdentifier = null;
    target.mineConfirmTopName = null;
    target.mineConfirmTopPhone = null;
    target.mineConfirmTopMatchItem = null;
    target.mineDynamicTemplateLine = null;
    target.mineConfirmTopMatchNumKey = null;
    target.mineConfirmTopDynamicTemplate = null;
    target.mineEventconfirmNameLogo = null;
    target.mineConfirmContentAddress = null;
    target.mineConfirmContentTitle = null;
    target.mineConfirmBottomTime = null;
    target.mineConfirmBottomFee = null;
    target.mineConfirmBottomRealpayment = null;
    target.mineConfirmBottomState = null;
    target.mineConfirmSubmit = null;
    target.my_confirm_sign_pro = null;
    target.sign_pro = null;
    target.mineConfirmTopMatchNumLy = null;
    target.mineConfirmTopMatchNum = null;

    // Listeners are removed through the saved references because the matching activity fields were
    // nulled above.
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
  }
}
