/*
 * Wires the result upload screen's views into its activity and tears them down again in unbind.
 * The constructor finds each id under the source view, checks its type and stores it in the
 * activity's field. For every clickable view it also keeps a private reference, so that unbind can
 * detach that view's listener later. unbind clears the activity's fields first and then the
 * listeners. A binder serves one bind and one unbind.
 */
package com.fendaria.sport.module.marathonResultUpload;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.ui.view.RatioImageView;
import com.fendaria.sport.view.LoadingView;

/**
 * Binds the 14 view fields of MarathonResultUploadActivity by id and sends clicks on title_back,
 * rv_certificate, rv_match_certify, fl_match_select, tv_match_name, tv_submit, ll_team_score to
 * onClick.
 */
public class MarathonResultUploadActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as spent, so a
   * second unbind throws.
   */
  private MarathonResultUploadActivity target;

  /**
   * These references exist only so unbind can remove the click listeners later.
   */
  private View titleBackView;
  private View rvCertificateView;
  private View rvMatchCertifyView;
  private View flMatchSelectView;
  private View tvMatchNameView;
  private View tvSubmitView;
  private View llTeamScoreView;

  public MarathonResultUploadActivity_ViewBinding(MarathonResultUploadActivity target) {
    // Searches the window's decor view, so each id must already be in the window's view tree, or
    // findRequiredView throws with the field named in its message.
    this(target, target.getWindow().getDecorView());
  }

  public MarathonResultUploadActivity_ViewBinding(final MarathonResultUploadActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and the method in the exception that is thrown when the
    // id is absent from source.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    // castView throws, naming titleBack, if title_back is not an ImageView, so a wrong type fails
    // here rather than later at use.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncer ignores clicks that arrive before the main thread runs its next posted task,
    // across all such listeners, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view routes to the same onClick, so the activity has to tell them apart by
        // the view's id.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Kept as a plain View, so no type check applies.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.rvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'rvMatch'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // Checked as a TextView, while et_team_total below is checked as an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etTeamTotal = Utils.findRequiredViewAsType(source, R.id.et_team_total, "field 'etTeamTotal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv_certificate, "field 'rvCertificate' and method 'onClick'");
    target.rvCertificate = Utils.castView(view, R.id.rv_certificate, "field 'rvCertificate'", RatioImageView.class);
    rvCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_match_certify, "field 'rvMatchCertify' and method 'onClick'");
    target.rvMatchCertify = Utils.castView(view, R.id.rv_match_certify, "field 'rvMatchCertify'", RatioImageView.class);
    rvMatchCertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_match_select, "field 'flMatchSelect' and method 'onClick'");
    target.flMatchSelect = Utils.castView(view, R.id.fl_match_select, "field 'flMatchSelect'", FrameLayout.class);
    flMatchSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_match_name, "field 'tvMatchName' and method 'onClick'");
    target.tvMatchName = Utils.castView(view, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    tvMatchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTeamScore = Utils.findRequiredViewAsType(source, R.id.tv_team_score, "field 'tvTeamScore'", TextView.class);
    // No activity field is set for tv_submit; the view is kept here only so its listener can be
    // detached.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_team_score is likewise click-only; the score text is the separate tvTeamScore field bound
    // above.
    view = Utils.findRequiredView(source, R.id.ll_team_score, "method 'onClick'");
    llTeamScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarathonResultUploadActivity target = this.target;
    // A second unbind fails loudly here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call.
    this.target = null;

    // Dropping the view references means the activity no longer holds its views after unbind.
    target.titleBack = null;
    target.title = null;
    target.titleLine = null;
    target.rvMatch = null;
    target.loadingView = null;
    target.etName = null;
    target.etPhone = null;
    target.etTeamTotal = null;
    target.rvCertificate = null;
    target.rvMatchCertify = null;
    target.flMatchSelect = null;
    target.tvSex = null;
    target.tvMatchName = null;
    target.tvTeamScore = null;

    // Listeners are removed before the references go, because each anonymous listener holds the
    // activity through the captured target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rvCertificateView.setOnClickListener(null);
    rvCertificateView = null;
    rvMatchCertifyView.setOnClickListener(null);
    rvMatchCertifyView = null;
    flMatchSelectView.setOnClickListener(null);
    flMatchSelectView = null;
    tvMatchNameView.setOnClickListener(null);
    tvMatchNameView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llTeamScoreView.setOnClickListener(null);
    llTeamScoreView = null;
  }
}
