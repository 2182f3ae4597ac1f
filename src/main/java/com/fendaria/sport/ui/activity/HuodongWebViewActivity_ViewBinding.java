/*
 * Fills the two view fields HuodongWebViewActivity needs: its loading progress bar and the
 * container that holds the WebView it creates. unbind clears them again.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendaria.sport.R;

public class HuodongWebViewActivity_ViewBinding implements Unbinder {
   private HuodongWebViewActivity target;

   public HuodongWebViewActivity_ViewBinding(HuodongWebViewActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   /**
    * Throws if either id is missing from the layout or belongs to a view of another class.
    */
   public HuodongWebViewActivity_ViewBinding(HuodongWebViewActivity target, View source) {
      this.target = target;
      target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
      target.webviewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webviewContainer'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      HuodongWebViewActivity target = this.target;
      // The second and any later call throws, since the first sets target to null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mPbLoading = null;
         target.webviewContainer = null;
      }
   }
}
