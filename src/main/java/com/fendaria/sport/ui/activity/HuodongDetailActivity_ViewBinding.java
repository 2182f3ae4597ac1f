/*
 * Connects the views of a detail layout to fields of HuodongDetailActivity and sends taps on five
 * of them to the activity's single onViewClicked method. The constructor looks up each view by id
 * in the given root, casts it to the field's type and stores it on the activity. Where a method is
 * bound, it also attaches a debounced click listener. unbind must be called at most once, after
 * the constructor; it clears every activity field the constructor set and detaches each listener.
 */
package com.fendaria.sport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendaria.sport.R;
import com.fendaria.sport.view.LoadingView;

public class HuodongDetailActivity_ViewBinding implements Unbinder {
   /**
    * The activity whose fields are filled. unbind sets it to null, and that null is how a second
    * unbind call is detected.
    */
   private HuodongDetailActivity target;
   /**
    * The clickable view is kept here as well as in the activity field, so unbind can still remove
    * its listener after the activity's fields are nulled. The next four fields serve the same
    * purpose for their views.
    */
   private View titleBackView;
   private View weizhiLayoutView;
   private View renshuLayoutView;
   private View dialLayoutView;
   private View likebaomingView;

   /**
    * Uses the window's decor view as the search root, so the activity's content view must be set
    * before binding and must contain every id used below.
    */
   public HuodongDetailActivity_ViewBinding(HuodongDetailActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   /**
    * Each lookup throws if the id is absent or the view has the wrong class. A layout missing any
    * of these ids therefore fails here instead of leaving a null field. The description string is
    * used only in that error message.
    */
   public HuodongDetailActivity_ViewBinding(final HuodongDetailActivity target, View source) {
      this.target = target;
      // For a view with both a field and a click method, the raw View is fetched once. It is then
      // cast for the field and reused for the listener.
      View view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
      target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
      this.titleBackView = view;
      // DebouncingOnClickListener suppresses repeated taps that arrive in quick succession. All
      // five bound views call the same onViewClicked, which must tell them apart by the View it
      // receives.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      // Plain fields are looked up and cast in one step, with no listener attached.
      target.venuesTitle = Utils.findRequiredViewAsType(source, R.id.venues_title, "field 'venuesTitle'", TextView.class);
      target.venuesName = Utils.findRequiredViewAsType(source, R.id.venues_name, "field 'venuesName'", TextView.class);
      target.venuesDistance = Utils.findRequiredViewAsType(source, R.id.venues_distance, "field 'venuesDistance'", TextView.class);
      target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
      target.icShijian = Utils.findRequiredViewAsType(source, R.id.ic_shijian, "field 'icShijian'", ImageView.class);
      target.shijianText = Utils.findRequiredViewAsType(source, R.id.shijian_text, "field 'shijianText'", TextView.class);
      target.icWeizhi = Utils.findRequiredViewAsType(source, R.id.ic_weizhi, "field 'icWeizhi'", ImageView.class);
      target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      target.daohangTextview = Utils.findRequiredViewAsType(source, R.id.daohang_textview, "field 'daohangTextview'", TextView.class);
      view = Utils.findRequiredView(source, R.id.weizhi_layout, "field 'weizhiLayout' and method 'onViewClicked'");
      target.weizhiLayout = Utils.castView(view, R.id.weizhi_layout, "field 'weizhiLayout'", RelativeLayout.class);
      this.weizhiLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.icFeiyong = Utils.findRequiredViewAsType(source, R.id.ic_feiyong, "field 'icFeiyong'", ImageView.class);
      target.feiyongText = Utils.findRequiredViewAsType(source, R.id.feiyong_text, "field 'feiyongText'", TextView.class);
      target.zhifufangshi = Utils.findRequiredViewAsType(source, R.id.zhifufangshi, "field 'zhifufangshi'", TextView.class);
      target.icRenshu = Utils.findRequiredViewAsType(source, R.id.ic_renshu, "field 'icRenshu'", ImageView.class);
      target.renshuTextview = Utils.findRequiredViewAsType(source, R.id.renshu_textview, "field 'renshuTextview'", TextView.class);
      target.activeStatus = Utils.findRequiredViewAsType(source, R.id.active_status, "field 'activeStatus'", TextView.class);
      view = Utils.findRequiredView(source, R.id.renshu_layout, "field 'renshuLayout' and method 'onViewClicked'");
      target.renshuLayout = Utils.castView(view, R.id.renshu_layout, "field 'renshuLayout'", RelativeLayout.class);
      this.renshuLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.zuzhizhe = Utils.findRequiredViewAsType(source, R.id.zuzhizhe, "field 'zuzhizhe'", TextView.class);
      target.infoTextview = Utils.findRequiredViewAsType(source, R.id.info_textview, "field 'infoTextview'", TextView.class);
      target.name_textview = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'name_textview'", TextView.class);
      target.tiptext = Utils.findRequiredViewAsType(source, R.id.tiptext, "field 'tiptext'", TextView.class);
      target.dialcall = Utils.findRequiredViewAsType(source, R.id.dialcall, "field 'dialcall'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.dial_layout, "field 'dialLayout' and method 'onViewClicked'");
      target.dialLayout = Utils.castView(view, R.id.dial_layout, "field 'dialLayout'", RelativeLayout.class);
      this.dialLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.shuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", TextView.class);
      target.shuomingContent = Utils.findRequiredViewAsType(source, R.id.shuoming_content, "field 'shuomingContent'", TextView.class);
      view = Utils.findRequiredView(source, R.id.likebaoming, "field 'likebaoming' and method 'onViewClicked'");
      // likebaoming is bound as a TextView, so its layout element must be a TextView or a subclass
      // of it.
      target.likebaoming = Utils.castView(view, R.id.likebaoming, "field 'likebaoming'", TextView.class);
      this.likebaomingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.huodongContainer = Utils.findRequiredViewAsType(source, R.id.huodong_container, "field 'huodongContainer'", LinearLayout.class);
      target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
      target.moreDots = Utils.findRequiredViewAsType(source, R.id.more_dots, "field 'moreDots'", ImageView.class);
      target.firstFig = Utils.findRequiredViewAsType(source, R.id.first_fig, "field 'firstFig'", ImageView.class);
      target.secondFig = Utils.findRequiredViewAsType(source, R.id.second_fig, "field 'secondFig'", ImageView.class);
      target.thirdFig = Utils.findRequiredViewAsType(source, R.id.third_fig, "field 'thirdFig'", ImageView.class);
      // The loading view must be the app's LoadingView type, not a plain View, or the cast check
      // throws.
      target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
   }

   @Override
   public void unbind() {
      // Copied to a local so the activity's fields can still be cleared after this.target is
      // nulled.
      HuodongDetailActivity target = this.target;
      if (target == null) {
         // Reached on the second and any later call, since the first call sets target to null.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.titleBack = null;
         target.venuesTitle = null;
         target.venuesName = null;
         target.venuesDistance = null;
         target.content = null;
         target.icShijian = null;
         target.shijianText = null;
         target.icWeizhi = null;
         target.address = null;
         target.daohangTextview = null;
         target.weizhiLayout = null;
         target.icFeiyong = null;
         target.feiyongText = null;
         target.zhifufangshi = null;
         target.icRenshu = null;
         target.renshuTextview = null;
         target.activeStatus = null;
         target.renshuLayout = null;
         target.zuzhizhe = null;
         target.infoTextview = null;
         target.name_textview = null;
         target.tiptext = null;
         target.dialcall = null;
         target.dialLayout = null;
         target.shuoming = null;
         target.shuomingContent = null;
         target.likebaoming = null;
         target.huodongContainer = null;
         target.shareBtn = null;
         target.moreDots = null;
         target.firstFig = null;
         target.secondFig = null;
         target.thirdFig = null;
         target.loading = null;
         // Listeners are removed through the saved views, not the activity fields, because those
         // fields were nulled just above.
         this.titleBackView.setOnClickListener(null);
         this.titleBackView = null;
         this.weizhiLayoutView.setOnClickListener(null);
         this.weizhiLayoutView = null;
         this.renshuLayoutView.setOnClickListener(null);
         this.renshuLayoutView = null;
         this.dialLayoutView.setOnClickListener(null);
         this.dialLayoutView = null;
         this.likebaomingView.setOnClickListener(null);
         this.likebaomingView = null;
      }
   }
}
