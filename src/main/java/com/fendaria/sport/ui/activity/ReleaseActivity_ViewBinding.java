/*
 * Connects ReleaseActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each id, assigns the views to the target's fields and attaches listeners
 * that call the matching handler methods, keeping the clicked views so unbind can detach them
 * later. unbind may run only once; it nulls the target's view fields and removes those listeners.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View activDateView;
  private View activCancelTimeView;
  private View activLocationView;
  private View activTimeView;
  private View activCateView;
  private View uploadPhotoView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent, so a missing view
    // surfaces at bind time rather than as a later null.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'imageViewBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'editTitle'", EditText.class);
    target.actDate = Utils.findRequiredViewAsType(source, R.id.act_date_choice, "field 'actDate'", TextView.class);
    target.actTime = Utils.findRequiredViewAsType(source, R.id.act_time_choice, "field 'actTime'", TextView.class);
    target.actLocation = Utils.findRequiredViewAsType(source, R.id.act_location_choice, "field 'actLocation'", TextView.class);
    target.actCategory = Utils.findRequiredViewAsType(source, R.id.act_category_choice, "field 'actCategory'", TextView.class);
    target.actSignMostPeople = Utils.findRequiredViewAsType(source, R.id.act_sign_people, "field 'actSignMostPeople'", EditText.class);
    target.actPrice = Utils.findRequiredViewAsType(source, R.id.act_price_edit, "field 'actPrice'", EditText.class);
    target.actDesp = Utils.findRequiredViewAsType(source, R.id.act_desp, "field 'actDesp'", EditText.class);
    target.actCancelHour = Utils.findRequiredViewAsType(source, R.id.act_cancel_hour_edit, "field 'actCancelHour'", EditText.class);
    // Click views are kept in fields only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.activ_date, "method 'chooseDate'");
    activDateView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activ_cancel_time, "method 'editLastTime'");
    activCancelTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // editLastTime takes no view argument, so the clicked view is dropped here.
        target.editLastTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.activ_location, "method 'choosVenue'");
    activLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosVenue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activ_time, "method 'choosTime'");
    activTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activ_cate, "method 'choosCate'");
    activCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosCate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uploadPhoto, "method 'submit'");
    uploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.editTitle = null;
    target.actDate = null;
    target.actTime = null;
    target.actLocation = null;
    target.actCategory = null;
    target.actSignMostPeople = null;
    target.actPrice = null;
    target.actDesp = null;
    target.actCancelHour = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    activDateView.setOnClickListener(null);
    activDateView = null;
    activCancelTimeView.setOnClickListener(null);
    activCancelTimeView = null;
    activLocationView.setOnClickListener(null);
    activLocationView = null;
    activTimeView.setOnClickListener(null);
    activTimeView = null;
    activCateView.setOnClickListener(null);
    activCateView = null;
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
  }
}
