/*
 * Connects EnterNameActivity's views and click handlers. The constructor finds each required view
 * under the source view, by default the window's decor view. It assigns sixteen fields and gives
 * six of those views a debounced listener. Every listener calls the same onViewClicked(View), so
 * that method must tell the views apart by id. unbind nulls the fields and detaches the listeners,
 * and it may run only once.
 */
package com.fendaria.sport.ui.activity.enterName;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class EnterNameActivity_ViewBinding implements Unbinder {
  private EnterNameActivity target;

  /**
   * Only views that carry a listener are kept here, so that unbind can detach them.
   */
  private View titleBackView;

  private View tvChooseCommitView;

  private View enSubmitButtonView;

  private View tvAddCommonContactsView;

  private View tvSubmitView;

  private View tvAddTeamContactView;

  public EnterNameActivity_ViewBinding(EnterNameActivity target) {
    // This is the constructor for binding straight from the activity's own window.
    this(target, target.getWindow().getDecorView());
  }

  public EnterNameActivity_ViewBinding(final EnterNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The plain lookups that follow only assign fields and attach no listener.
    target.matchImg = Utils.findRequiredViewAsType(source, R.id.en_topMatchImg, "field 'matchImg'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.en_contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.matchItemName = Utils.findRequiredViewAsType(source, R.id.en_matchItemName, "field 'matchItemName'", TextView.class);
    target.inviteTab = Utils.findRequiredViewAsType(source, R.id.en_inviteTab, "field 'inviteTab'", TextView.class);
    target.inviteInputView = Utils.findRequiredViewAsType(source, R.id.en_inviteInputView, "field 'inviteInputView'", EditText.class);
    target.tv_diy_upload = Utils.findRequiredViewAsType(source, R.id.tv_div_upload, "field 'tv_diy_upload'", TextView.class);
    target.ll_upload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    target.rv_bm_upload = Utils.findRequiredViewAsType(source, R.id.rv_bm_upload, "field 'rv_bm_upload'", RecyclerView.class);
    // The lookup and the cast are separate steps here, because the view is also kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_choose_commit, "field 'tv_choose_commit' and method 'onViewClicked'");
    target.tv_choose_commit = Utils.castView(view, R.id.tv_choose_commit, "field 'tv_choose_commit'", TextView.class);
    tvChooseCommitView = view;
    // Six listeners, including this one, all forward to one handler, so adding a button means
    // adding a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.en_submitButton, "field 'en_submitButton' and method 'onViewClicked'");
    target.en_submitButton = Utils.castView(view, R.id.en_submitButton, "field 'en_submitButton'", TextView.class);
    enSubmitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_common_contacts, "field 'tv_add_common_contacts' and method 'onViewClicked'");
    target.tv_add_common_contacts = Utils.castView(view, R.id.tv_add_common_contacts, "field 'tv_add_common_contacts'", TextView.class);
    tvAddCommonContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bottom is only assigned and gets no listener.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_team_contact, "field 'tv_add_team_contact' and method 'onViewClicked'");
    target.tv_add_team_contact = Utils.castView(view, R.id.tv_add_team_contact, "field 'tv_add_team_contact'", TextView.class);
    tvAddTeamContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterNameActivity target = this.target;
    // Throws if bindings were already cleared, which catches a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleBack = null;
    target.title = null;
    target.matchImg = null;
    target.contentLayout = null;
    target.matchItemName = null;
    target.inviteTab = null;
    target.inviteInputView = null;
    target.tv_diy_upload = null;
    target.ll_upload = null;
    target.rv_bm_upload = null;
    target.tv_choose_commit = null;
    target.en_submitButton = null;
    target.tv_add_common_contacts = null;
    target.tv_submit = null;
    target.ll_bottom = null;
    target.tv_add_team_contact = null;

    // Each listener is detached before its stored view reference is dropped, since
    // setOnClickListener needs the view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvChooseCommitView.setOnClickListener(null);
    tvChooseCommitView = null;
    enSubmitButtonView.setOnClickListener(null);
    enSubmitButtonView = null;
    tvAddCommonContactsView.setOnClickListener(null);
    tvAddCommonContactsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAddTeamContactView.setOnClickListener(null);
    tvAddTeamContactView = null;
  }
}
