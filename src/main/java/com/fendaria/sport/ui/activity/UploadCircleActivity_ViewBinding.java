/*
 * Looks up six views of UploadCircleActivity by id and assigns them to its fields, sending taps on
 * the upload-photo button to the activity's onClick. unbind reverses each assignment and detaches
 * that listener.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

/**
 * Binds the 6 view fields of UploadCircleActivity by id and sends clicks on btn_uploadPhoto to
 * onClick.
 */
public class UploadCircleActivity_ViewBinding implements Unbinder {
  private UploadCircleActivity target;

  /**
   * Kept so unbind can remove the click listener, which otherwise keeps a reference to the
   * activity.
   */
  private View btnUploadPhotoView;

  public UploadCircleActivity_ViewBinding(UploadCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadCircleActivity_ViewBinding(final UploadCircleActivity target, View source) {
    this.target = target;

    View view;
    // The back-arrow id is stored in mImageView; each lookup fails, quoting the field name, if the
    // id is missing or the view has another type.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mImageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The upload button is both a field and a click source, so it is found untyped first and then
    // cast, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_uploadPhoto, "field 'uploadPhoto' and method 'onClick'");
    target.uploadPhoto = Utils.castView(view, R.id.btn_uploadPhoto, "field 'uploadPhoto'", Button.class);
    btnUploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.releaseButton = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'releaseButton'", TextView.class);
    target.inputValue = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputValue'", EditText.class);
    target.tv_last_num = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tv_last_num'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitle = null;
    target.uploadPhoto = null;
    target.releaseButton = null;
    target.inputValue = null;
    target.tv_last_num = null;

    btnUploadPhotoView.setOnClickListener(null);
    btnUploadPhotoView = null;
  }
}
