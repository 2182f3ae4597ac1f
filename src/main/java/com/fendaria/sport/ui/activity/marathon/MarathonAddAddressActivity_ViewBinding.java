/*
 * Connects each bound field of MarathonAddAddressActivity to its view in the layout. It also sends
 * clicks on the back arrow, the region row and the confirm button to the activity's onClick. The
 * constructor does the lookups and sets up the listeners, and unbind undoes both and may run only
 * once.
 */
package com.fendaria.sport.ui.activity.marathon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class MarathonAddAddressActivity_ViewBinding implements Unbinder {
  private MarathonAddAddressActivity target;

  private View titleBackView;
  private View flProvinceCityCountryView;
  private View tvConfirmView;

  public MarathonAddAddressActivity_ViewBinding(MarathonAddAddressActivity target) {
    // With no root view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MarathonAddAddressActivity_ViewBinding(final MarathonAddAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClick'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    // Views that take clicks are kept in fields so that unbind can remove their listeners later.
    titleBackView = view;
    // The debouncing listener filters out rapid repeated clicks before passing the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.ll_province_city_country = Utils.findRequiredViewAsType(source, R.id.ll_province_city_country, "field 'll_province_city_country'", LinearLayout.class);
    target.tv_choose_province_city_country = Utils.findRequiredViewAsType(source, R.id.tv_choose_province_city_country, "field 'tv_choose_province_city_country'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    // The region row has no field in the activity, so only its click listener is set.
    view = Utils.findRequiredView(source, R.id.fl_province_city_country, "method 'onClick'");
    flProvinceCityCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MarathonAddAddressActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.title_back = null;
    target.et_address = null;
    target.et_name = null;
    target.et_user_phone = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_country = null;
    target.ll_province_city_country = null;
    target.tv_choose_province_city_country = null;
    target.loading = null;

    // Removing the listeners means the views no longer hold a reference to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    flProvinceCityCountryView.setOnClickListener(null);
    flProvinceCityCountryView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
