/*
 * Binds one coupon row to a BaseViewHolder, colouring and labelling it by the coupon's string
 * codes. couponStateInit is the public entry point. It first calls initCouponState to wipe
 * whatever a recycled row still shows, then writes the usage text by use-condition type and coupon
 * type. Next it picks the action button, status stamp, progress bar and colours by coupon state,
 * claim limit and remaining counts, calling enableCoupon or disableCoupon to recolour. It ends by
 * writing the amount and description. Later calls overwrite earlier ones on the same views, so the
 * order of steps decides the final look.
 */
package com.fendaria.sport.module.venuesDetail.couponList;

import android.graphics.Paint;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.util.DecimalUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 场馆详情优惠券状态工具类
 */
public class CouponStateVenueDetailUtil {

  /**
   * Public int codes 1 to 7; couponStateInit itself branches on the coupon's string fields rather
   * than on these.
   */
  public static final int COMMON_COUPON = 1;
  public static final int VENUES_COUPON = 2;
  public static final int SPORT_TYPE_COUPON = 3;
  public static final int FREE_COUPON = 4;
  public static final int VENUES_DETAIL_COMMON = 5;
  public static final int VENUES_DETAIL_DIRECT = 6;
  public static final int VENUES_DETAIL_FREE = 7;

  /**
   * Packed colour ints passed straight to setTextColor, so no resource lookup or Context is needed
   * to apply them.
   */
  private static final int white = -1;
  private static final int mediumGrey = -6710887;
  private static final int darkGrey = -10066330;
  private static final int mediumBlack = -13421773;
  private static final int red = -316359;
  private static final int scarlet = -234635;

  /**
   * 置灰优惠券样式
   */
  private static void disableCoupon(BaseViewHolder helper, Coupon item) {
    //设置文字颜色
    helper.setTextColor(R.id.tvProgressHint, mediumGrey);
    //设置虚线背景
    helper.setBackgroundRes(R.id.v_line, R.drawable.img_xuxian_hui);
    //设置进度条背景
    ((ProgressBar) helper.getView(R.id.pbCouponCenter)).setProgressDrawable(MyApp.getContext()
        .getResources().getDrawable(R.drawable.shape_progressbar_coupon_center_disable));
    //设置图片样式
    if (!"4".equals(item.getUseConditionType())) {
      // Use-condition type "4" (the free coupon, per the comment in couponStateInit) has its own
      // text views, name, tvMf and amount, so only the other types grey the common icon, threshold
      // text, limit text and currency sign. ivCouponPublic is not touched, so the subsidy icon
      // keeps whatever an earlier step set.
      helper.setImageResource(R.id.ivCouponCommon, R.drawable.img_tongyong_hui);
      //设置文字样式
      helper.setTextColor(R.id.tvMinConsumption, mediumGrey)
          .setTextColor(R.id.tvCouponLimit, mediumGrey);
      //金额
      helper.setTextColor(R.id.tvDiscountMoney, mediumGrey);
      //货币符号
      helper.setTextColor(R.id.tvRmb, mediumGrey);
    } else {
      //优惠券名称
      helper.setTextColor(R.id.tvCouponName, mediumGrey);
      //mf
      helper.setTextColor(R.id.tvMf, mediumGrey);
      //金额
      helper.setTextColor(R.id.tvDiscountMoney, mediumGrey);
    }
    //背景图
    helper.setBackgroundRes(R.id.root, R.mipmap.img_quan_bg);
  }

  /**
   * Undoes the grey styling: it sets coloured subsidy icons for publish bodies "1" to "3" and the
   * active dashed line and progress drawable. It also sets red amount and currency text, or dark
   * grey for type "4". A publish body outside "1" to "3" leaves ivCouponPublic as it was.
   */
  private static void enableCoupon(BaseViewHolder helper, Coupon item) {
    //设置公益补贴样式
    if ("1".equals(item.getPublishBody())) {
      // Same three publish-body codes as initCouponState, but the non-"_hui" drawables, so calling
      // this after the reset swaps each grey icon for its coloured one.
      helper.setImageResource(R.id.ivCouponPublic, R.drawable.img_zhengfubutie);
    } else if ("2".equals(item.getPublishBody())) {
      helper.setImageResource(R.id.ivCouponPublic, R.drawable.img_pingtaibutie);
    } else if ("3".equals(item.getPublishBody())) {
      helper.setImageResource(R.id.ivCouponPublic, R.drawable.img_qiyebutie);
    }
    //设置文字颜色
    helper.setTextColor(R.id.tvProgressHint, mediumBlack);
    //设置进度条背景
    ((ProgressBar) helper.getView(R.id.pbCouponCenter)).setProgressDrawable(MyApp.getContext()
        .getResources().getDrawable(R.drawable.shape_progressbar_coupon_center));
    //设置虚线背景
    helper.setBackgroundRes(R.id.v_line, R.drawable.img_xuxian);
    //设置图片样式
    if (!"4".equals(item.getUseConditionType())) {
      helper.setImageResource(R.id.ivCouponCommon, R.drawable.img_tongyong);
      //设置文字样式
      helper.setTextColor(R.id.tvMinConsumption, darkGrey)
          .setTextColor(R.id.tvCouponLimit, darkGrey);
      //货币符号
      helper.setTextColor(R.id.tvRmb, red);
      //金额
      helper.setTextColor(R.id.tvDiscountMoney, red);
    } else {
      //mf
      helper.setTextColor(R.id.tvMf, darkGrey);
      //金额
      helper.setTextColor(R.id.tvDiscountMoney, darkGrey);
    }
    //背景图
    helper.setBackgroundRes(R.id.root, R.mipmap.img_quan_bg);
  }

  /**
   * 初始化优惠券的状态
   */
  private static void initCouponState(BaseViewHolder helper, Coupon item) {
    //初始化
    helper.setVisible(R.id.fl_progress_last_coupont, false)
        .setVisible(R.id.llProgress, false)
        .setVisible(R.id.tvProgressHint, false)
        .setVisible(R.id.ivCouponStatus, false)
        .addOnClickListener(R.id.llAction)
        .setTextColor(R.id.tvAction, white)
        .setBackgroundRes(R.id.tvAction, R.drawable.bg_loot_out);
    // Emptied here and always refilled at the end of couponStateInit, so a row never shows the
    // amount of a previous coupon between these steps.
    helper.setText(R.id.tvDiscountMoney, "");
    if (!"4".equals(item.getUseConditionType())) {
      // Only free coupons strike the amount through, so a reused holder loses that line here.
      TextView tvDiscountMoney = helper.getView(R.id.tvDiscountMoney);
      tvDiscountMoney.setPaintFlags(tvDiscountMoney.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
      // These views exist only in the non-free layout branch; free coupons leave them alone,
      // matching the split used in enableCoupon and disableCoupon.
      helper.setVisible(R.id.ivCouponCommon, false)
          .setText(R.id.tvMinConsumption, "")
          .setText(R.id.tvCouponLimit, "")
          .setTextColor(R.id.tvRmb, mediumGrey)
          .setTextColor(R.id.tvMinConsumption, mediumGrey)
          .setTextColor(R.id.tvCouponLimit, mediumGrey);
    }
    // Cleared for every type because only some later branches write them; for example,
    // tvLastCoupon gets text only on the "还可领N次" paths.
    helper.setText(R.id.tvLastCoupon, "")
        .setText(R.id.tvCouponDesc, "")
        .setText(R.id.tvAction, "");
    //初始化文字颜色
    helper.setTextColor(R.id.tvDiscountMoney, mediumGrey)
        .setTextColor(R.id.tvProgressHint, mediumGrey);
    //初始化虚线背景
    helper.setBackgroundRes(R.id.v_line, R.drawable.img_xuxian_hui);
    //设置进度条背景
    ((ProgressBar) helper.getView(R.id.pbCouponCenter)).setProgressDrawable(MyApp.getContext()
        .getResources().getDrawable(R.drawable.shape_progressbar_coupon_center_disable));
    //设置背景图
    helper.setBackgroundRes(R.id.root, R.mipmap.img_quan_bg);
    //设置公益补贴样式
    if ("1".equals(item.getPublishBody())) {
      // The reset uses the grey ("_hui") subsidy icons, so any state that never calls
      // enableCoupon, such as "已结束" or an unreceived state "4", keeps a grey icon.
      helper.setImageResource(R.id.ivCouponPublic, R.drawable.img_zhengfubutie_hui);
    } else if ("2".equals(item.getPublishBody())) {
      helper.setImageResource(R.id.ivCouponPublic, R.drawable.img_pingtaibutie_hui);
    } else if ("3".equals(item.getPublishBody())) {
      helper.setImageResource(R.id.ivCouponPublic, R.drawable.img_qiyebutie_hui);
    }
  }

  /**
   * SOURCE retention means the annotation is dropped at compile time and never reaches the class
   * file or reflection.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface CouponType {
  }

  /**
   * 设置卡券的样式
   */
  public static void couponStateInit(BaseViewHolder helper, Coupon item) {
    // Must run first: every branch below sets only some views, and the rest fall back to the grey,
    // hidden or empty values set here.
    initCouponState(helper, item);
    //默认显示公益补贴
    helper.setVisible(R.id.ivCouponPublic, true);
    // Use-condition "1" builds an exclusion note from notUseSportTypeSet. If the set contains "、"
    // it shows "部分运动不可用"; a single entry such as "篮球" gives "篮球不可用"; null or "" leaves s empty.
    if ("1".equals(item.getUseConditionType())) {
      String s = "";
      if (item.getNotUseSportTypeSet() != null && !"".equals(item.getNotUseSportTypeSet())) {
        if (item.getNotUseSportTypeSet().contains("、")) {
          s = "部分运动不可用";
        } else {
          s = item.getNotUseSportTypeSet() + "不可用";
        }
      }
      helper.setVisible(R.id.ivCouponCommon, true);
      // Hidden when s is empty, so the "()" written below for coupon types "1" and "2" is never
      // seen.
      helper.setVisible(R.id.tvCouponLimit, !TextUtil.isEmpty(s));
      if ("1".equals(item.getCouponType())) {
        helper.setText(R.id.tvMinConsumption, "现金券");
        helper.setText(R.id.tvCouponLimit, "(" + s + ")");
      } else if ("2".equals(item.getCouponType())) {
        // Coupon type "2" is a threshold coupon: a minimum of 100 yields "满" + formatted amount +
        // "元可用", with the formatting left to DecimalUtil.formatMoney.
        helper.setText(R.id.tvMinConsumption,
            "满" + DecimalUtil.formatMoney(item.getMinConsumption()) + "元可用");
        helper.setText(R.id.tvCouponLimit, "(" + s + ")");
      } else if ("3".equals(item.getCouponType())) {
        helper.setVisible(R.id.tvCouponLimit, false);
      }
    } else if ("2".equals(item.getUseConditionType())) {
      // Use-condition "2" always hides the limit line and fills only the threshold text; coupon
      // type "3" leaves tvMinConsumption at the "" set by the reset.
      helper.setVisible(R.id.tvCouponLimit, false);
      if ("1".equals(item.getCouponType())) {
        helper.setText(R.id.tvMinConsumption, "现金券");
      } else if ("2".equals(item.getCouponType())) {
        helper.setText(R.id.tvMinConsumption,
            "满" +  DecimalUtil.formatMoney(item.getMinConsumption()) + "元可用");
      } else if ("3".equals(item.getCouponType())) {
      }
    } else if ("3".equals(item.getUseConditionType())) {
      // Use-condition "3" shows the limit line as "(<sport>专享)". If sportsTypeName is null or
      // empty, that text stays at the "" from the reset while the view stays visible.
      helper.setVisible(R.id.tvCouponLimit, true);
      if ("1".equals(item.getCouponType())) {
        helper.setText(R.id.tvMinConsumption, "现金券");
        if (item.getSportsTypeName() != null && !"".equals(item.getSportsTypeName())) {
          helper.setText(R.id.tvCouponLimit, "(" + item.getSportsTypeName() + "专享)");
        }
      } else if ("2".equals(item.getCouponType())) {
        helper.setText(R.id.tvMinConsumption,
            "满" + DecimalUtil.formatMoney(item.getMinConsumption()) + "元可用");
        if (item.getSportsTypeName() != null && !"".equals(item.getSportsTypeName())) {
          helper.setText(R.id.tvCouponLimit, "(" + item.getSportsTypeName() + "专享)");
        }
      } else if ("3".equals(item.getCouponType())) {
        helper.setVisible(R.id.tvCouponLimit, false);
      }
    } else if ("4".equals(item.getUseConditionType())) {
      //免费券
      //加中划线
      CommonUtils.addMiddleLine((TextView) helper.getView(R.id.tvDiscountMoney));
      //设置字体颜色
      helper.setTextColor(R.id.tvMf, darkGrey);
      // The strike-through added just above is what initCouponState removes for the other types
      // when the holder is reused.
      helper.setTextColor(R.id.tvDiscountMoney, darkGrey);
    }

    // Coupon state "1" (label "即将开始", starting soon) uses the "_dai" icon and scarlet amount, sets
    // coloured subsidy icons directly and keeps the grey dashed line. It never calls enableCoupon,
    // so the progress drawable stays at the reset's disabled one.
    if ("1".equals(item.getCouponState())) {
      helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_coupon_going_start_bg)
          .setTextColor(R.id.tvAction, white)
          .setText(R.id.tvAction, "即将开始");
      if (!"4".equals(item.getUseConditionType())) {
        helper.setImageResource(R.id.ivCouponCommon, R.drawable.img_tongyong_dai);
        //设置文字颜色
        helper.setTextColor(R.id.tvRmb, scarlet)
            .setTextColor(R.id.tvDiscountMoney, scarlet)
            .setTextColor(R.id.tvMinConsumption, mediumGrey)
            .setTextColor(R.id.tvCouponLimit, mediumGrey);
      } else {
        helper.setTextColor(R.id.tvMf, mediumGrey);
        helper.setTextColor(R.id.tvDiscountMoney, mediumGrey);
      }
      //设置公益补贴样式
      if ("1".equals(item.getPublishBody())) {
        helper.setImageResource(R.id.ivCouponPublic, R.drawable.img_zhengfubutie);
      } else if ("2".equals(item.getPublishBody())) {
        helper.setImageResource(R.id.ivCouponPublic, R.drawable.img_pingtaibutie);
      } else if ("3".equals(item.getPublishBody())) {
        helper.setImageResource(R.id.ivCouponPublic, R.drawable.img_qiyebutie);
      }
      //设置虚线背景
      helper.setBackgroundRes(R.id.v_line, R.drawable.img_xuxian_hui);
    } else if ("2".equals(item.getCouponState())) {
      if (!"4".equals(item.getUseConditionType())) {
        helper.setImageResource(R.id.ivCouponCommon, R.drawable.img_tongyong);
        //设置文字颜色
        helper.setTextColor(R.id.tvRmb, red)
            .setTextColor(R.id.tvDiscountMoney, red)
            .setTextColor(R.id.tvMinConsumption, darkGrey)
            .setTextColor(R.id.tvCouponLimit, darkGrey);
      } else {
        helper.setTextColor(R.id.tvMf, darkGrey);
        helper.setTextColor(R.id.tvDiscountMoney, darkGrey);
      }
      // receiveCntLimit "1" limits how many times a user may claim; isReceive "1" means this user
      // has already claimed.
      if ("1".equals(item.getReceiveCntLimit())) {//限制用户领取次数
        if ("1".equals(item.getIsReceive())) {//用户已领取过该优惠券
          enableCoupon(helper, item);
          helper.setVisible(R.id.ivCouponStatus, true)
              .setImageResource(R.id.ivCouponStatus, R.drawable.ic_received);
          helper.setVisible(R.id.fl_progress_last_coupont, false)
              .setVisible(R.id.llProgress, true)
              .setVisible(R.id.tvProgressHint, true);
           //后台进度条 百分比
          if (!TextUtil.isEmpty(item.getCouponReceiveRatio())) {
            ProgressBar pbCouponCenter = helper.getView(R.id.pbCouponCenter);
            // Ratio is a fraction string: "0.456" gives 45.6, truncated by the cast to 45, so the
            // bar gets 45 and the hint reads "已抢45%". The string must parse as a float, or
            // Float.valueOf throws NumberFormatException.
            pbCouponCenter.setProgress((int) (Float.valueOf(item.getCouponReceiveRatio()) * 100));
            // Ratios above 1, e.g. "1.2", still pass 120 to setProgress, but the hint is capped at
            // "已抢100%"; exactly "1" takes the else branch and also prints 100%.
            if (Float.valueOf(item.getCouponReceiveRatio()) > 1) {
              helper.setText(R.id.tvProgressHint, "已抢100%");
            } else {
              helper.setText(R.id.tvProgressHint,
                  "已抢" + (int) (Float.valueOf(item.getCouponReceiveRatio()) * 100) + "%");
            }
          }
          helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_to_use)
              .setTextColor(R.id.tvAction, red)
              .setText(R.id.tvAction, "已领取");
        } else {//用户未领取过该优惠券
          helper.setVisible(R.id.fl_progress_last_coupont, true)
              .setVisible(R.id.llProgress, true)
              .setVisible(R.id.tvProgressHint, true);
          //后台进度条 百分比
          if (!TextUtil.isEmpty(item.getCouponReceiveRatio())) {
            ProgressBar pbCouponCenter = helper.getView(R.id.pbCouponCenter);
            pbCouponCenter.setProgress((int) (Float.valueOf(item.getCouponReceiveRatio()) * 100));
            if (Float.valueOf(item.getCouponReceiveRatio()) > 1) {
              helper.setText(R.id.tvProgressHint, "已抢100%");
            } else {
              helper.setText(R.id.tvProgressHint,
                  "已抢" + (int) (Float.valueOf(item.getCouponReceiveRatio()) * 100) + "%");
            }
          }
          // Short-circuit order matters: an empty left count counts as sold out before
          // Integer.valueOf runs, so only non-empty strings are parsed, and these must be
          // integers.
          if (TextUtil.isEmpty(item.getCouponTotalLeftNum())||Integer.valueOf(item.getCouponTotalLeftNum())<=0){
            //优惠券抢光
            helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_loot_out)
                .setTextColor(R.id.tvAction, white)
                .setText(R.id.tvAction, "已抢光");
            helper.setVisible(R.id.ivCouponStatus, true)
                .setImageResource(R.id.ivCouponStatus, R.drawable.ico_loot_all);
            // Called after the action button is set; disableCoupon does not touch tvAction, so the
            // "已抢光" button survives while the rest turns grey.
            disableCoupon(helper, item);
          }else {
            helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_and_get_coupon)
                .setTextColor(R.id.tvAction, white)
                .setText(R.id.tvAction, "立即领取");
            // Only the claimable path restores colours. The sold-out path greys the coupon with
            // disableCoupon.
            enableCoupon(helper, item);
          }
        }
      } else {//不限制用户领取次数
        // Without a per-user limit, an already-claimed user may claim again while leftReceiveNum
        // is positive. Whether the coupon is still in stock then decides between a "已领取" row with
        // progress and another "立即领取" button.
        if ("1".equals(item.getIsReceive())) {
          //已领取
          helper.setVisible(R.id.ivCouponStatus, true)
              .setImageResource(R.id.ivCouponStatus, R.drawable.ic_received);
          //剩余可领取用户可领数量不为空且大于0
          if (!TextUtil.isEmpty(item.getLeftReceiveNum()) && Integer.valueOf(item
              .getLeftReceiveNum()) > 0) {
            // Per-user quota left but stock gone: shows the received state with the progress bar
            // instead of inviting another claim.
            if (TextUtil.isEmpty(item.getCouponTotalLeftNum())||Integer.valueOf(item.getCouponTotalLeftNum())<=0) {
              //隐藏剩余可领取，展示进度条
              helper.setVisible(R.id.fl_progress_last_coupont, false)
                  .setVisible(R.id.llProgress, true)
                  .setVisible(R.id.tvProgressHint, true);
              //后台进度条 百分比
              if (!TextUtil.isEmpty(item.getCouponReceiveRatio())) {
                ProgressBar pbCouponCenter = helper.getView(R.id.pbCouponCenter);
                pbCouponCenter.setProgress((int) (Float.valueOf(item.getCouponReceiveRatio()) * 100));
                if (Float.valueOf(item.getCouponReceiveRatio()) > 1) {
                  helper.setText(R.id.tvProgressHint, "已抢100%");
                } else {
                  helper.setText(R.id.tvProgressHint,
                      "已抢" + (int) (Float.valueOf(item.getCouponReceiveRatio()) * 100) + "%");
                }
              }
              helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_to_use)
                  .setTextColor(R.id.tvAction, red)
                  .setText(R.id.tvAction, "已领取");
            }else {
              // Both quota and stock left: a second claim is offered, e.g. leftReceiveNum "2"
              // shows "还可领2次".
              helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_and_get_coupon)
                  .setTextColor(R.id.tvAction, white)
                  .setText(R.id.tvAction, "立即领取");
              //展示剩余可领取
              helper.setVisible(R.id.fl_progress_last_coupont, true)
                  .setVisible(R.id.tvLastCoupon, true)
                  .setText(R.id.tvLastCoupon, "还可领" + item.getLeftReceiveNum() + "次");
            }
          } else {
            //剩余可领取为空或等于0 用户本人已领取即无法领取
            helper.setVisible(R.id.fl_progress_last_coupont, true)
                .setVisible(R.id.llProgress, true)
                .setVisible(R.id.tvProgressHint,true);
            //后台进度条 百分比
            if (!TextUtil.isEmpty(item.getCouponReceiveRatio())) {
              ProgressBar pbCouponCenter = helper.getView(R.id.pbCouponCenter);
              pbCouponCenter.setProgress((int) (Float.valueOf(item.getCouponReceiveRatio()) * 100));
              if (Float.valueOf(item.getCouponReceiveRatio()) > 1) {
                helper.setText(R.id.tvProgressHint, "已抢100%");
              } else {
                helper.setText(R.id.tvProgressHint,
                    "已抢" + (int) (Float.valueOf(item.getCouponReceiveRatio()) * 100) + "%");
              }
            }
            helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_to_use)
                .setTextColor(R.id.tvAction, red)
                .setText(R.id.tvAction, "已领取");
            //隐藏剩余可领取
            helper.setVisible(R.id.fl_progress_last_coupont, false);
          }
          // Shared by all three received sub-branches above, so each ends with the coloured dashed
          // line, progress drawable and subsidy icon instead of the reset's grey ones.
          enableCoupon(helper, item);
        } else {
          //不显示已领取且优惠券剩余数量不为空且大于0
          if (!TextUtil.isEmpty(item.getCouponTotalLeftNum()) && Integer.valueOf(item.getCouponTotalLeftNum()) > 0) {
            //立即领取
            helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_and_get_coupon)
                .setTextColor(R.id.tvAction, white)
                .setText(R.id.tvAction, "立即领取");
            //展示剩余可领取
            helper.setVisible(R.id.fl_progress_last_coupont, true)
                .setVisible(R.id.tvLastCoupon, true)
                .setText(R.id.tvLastCoupon, "还可领" + item.getLeftReceiveNum() + "次");
            // A user who has not claimed yet, with stock left, gets the claim button plus the
            // remaining-count text, then full colours.
            enableCoupon(helper, item);
          } else {
            //优惠券抢光
            helper.setVisible(R.id.fl_progress_last_coupont, true)
                .setVisible(R.id.llProgress, true)
                .setVisible(R.id.tvProgressHint,true);
            //后台进度条 百分比
            if (!TextUtil.isEmpty(item.getCouponReceiveRatio())) {
              ProgressBar pbCouponCenter = helper.getView(R.id.pbCouponCenter);
              pbCouponCenter.setProgress((int) (Float.valueOf(item.getCouponReceiveRatio()) * 100));
              if (Float.valueOf(item.getCouponReceiveRatio()) > 1) {
                helper.setText(R.id.tvProgressHint, "已抢100%");
              } else {
                helper.setText(R.id.tvProgressHint,
                    "已抢" + (int) (Float.valueOf(item.getCouponReceiveRatio()) * 100) + "%");
              }
            }
            helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_loot_out)
                .setTextColor(R.id.tvAction, white)
                .setText(R.id.tvAction, "已抢光");
            helper.setVisible(R.id.ivCouponStatus, true)
                .setImageResource(R.id.ivCouponStatus, R.drawable.ico_loot_all);
            // Out-of-stock path for an unclaimed coupon: the same sold-out button and stamp as the
            // limited case, then grey styling.
            disableCoupon(helper, item);
          }
        }
      }
      //企业补贴 不显示领取数量
      if ("3".equals(item.getPublishBody())) {
        // Publish body "3" (企业补贴, enterprise subsidy) overrides every state-"2" sub-branch. It
        // hides progress, counts and stamp, and turns the action into plain grey "下单自动领取" text,
        // since setBackgroundRes with 0 removes the button background.
        helper.setVisible(R.id.fl_progress_last_coupont, false)
            .setVisible(R.id.ivCouponStatus, false)
            .setVisible(R.id.llProgress, false)
            .setVisible(R.id.tvProgressHint, false)
            .setBackgroundRes(R.id.tvAction, 0)
            .setTextColor(R.id.tvAction, darkGrey)
            .setText(R.id.tvAction, "下单自动领取");
      }
    } else if ("3".equals(item.getCouponState())) {
      //已结束
      helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_loot_out)
          .setTextColor(R.id.tvAction, white)
          .setText(R.id.tvAction, "已结束");
      // Ended coupons show only the "已结束" button on a fully greyed card; progress and stamp stay
      // hidden from the reset.
      disableCoupon(helper, item);
    } else if ("4".equals(item.getCouponState())) {
      // State "4" (its non-received label is "已抢光", sold out) always shows the progress bar and
      // the status stamp; the stamp image depends on whether this user claimed.
      helper.setVisible(R.id.fl_progress_last_coupont, true)
          .setVisible(R.id.llProgress, true)
          .setVisible(R.id.tvProgressHint, true);
      //后台进度条 百分比
      if (!TextUtil.isEmpty(item.getCouponReceiveRatio())) {
        ProgressBar pbCouponCenter = helper.getView(R.id.pbCouponCenter);
        pbCouponCenter.setProgress((int) (Float.valueOf(item.getCouponReceiveRatio()) * 100));
        if (Float.valueOf(item.getCouponReceiveRatio()) > 1) {
          helper.setText(R.id.tvProgressHint, "已抢100%");
        } else {
          helper.setText(R.id.tvProgressHint,
              "已抢" + (int) (Float.valueOf(item.getCouponReceiveRatio()) * 100) + "%");
        }
      }
      helper.setVisible(R.id.ivCouponStatus, true);
      if ("1".equals(item.getIsReceive())) {
        helper.setImageResource(R.id.ivCouponStatus, R.drawable.ic_received)
            .setBackgroundRes(R.id.tvAction, R.drawable.bg_go_to_use)
            .setTextColor(R.id.tvAction, red)
            .setText(R.id.tvAction, "已领取")
            .setVisible(R.id.fl_progress_last_coupont, false);
        // A user who claimed gets the received stamp and full colours, like the received rows of
        // state "2".
        enableCoupon(helper, item);
      } else {
        //mf不处理
        if (!"4".equals(item.getUseConditionType())) {
          // Only the common icon is greyed here; the text colours stay at the reset's grey because
          // neither enableCoupon nor disableCoupon runs on this path.
          helper.setImageResource(R.id.ivCouponCommon, R.drawable.img_tongyong_hui);
        }
        helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_loot_out)
            .setTextColor(R.id.tvAction, white)
            .setText(R.id.tvAction, "已抢光")
            .setImageResource(R.id.ivCouponStatus, R.drawable.ico_loot_all);
      }
      //企业补贴 置灰并不显示领取数量
      if ("3".equals(item.getPublishBody())) {
        // disableCoupon leaves the subsidy icon alone, and enableCoupon may just have made it
        // coloured for a received coupon, so the grey enterprise icon is set again right after.
        disableCoupon(helper, item);
        helper.setImageResource(R.id.ivCouponPublic, R.drawable.img_qiyebutie_hui)
            .setVisible(R.id.fl_progress_last_coupont, false)
            .setVisible(R.id.llProgress, false)
            .setVisible(R.id.tvProgressHint, false)
            .setBackgroundRes(R.id.tvAction, 0)
            .setTextColor(R.id.tvAction, darkGrey)
            .setText(R.id.tvAction, "已抢光")
            .setVisible(R.id.ivCouponStatus, false);
      }
    }
    //优惠金额
    if ("3".equals(item.getCouponType())) {
      // Coupon type "3" puts "¥" inside the amount text itself, while other types print only the
      // number next to the separate tvRmb view.
      helper.setText(R.id.tvDiscountMoney, "¥" + DecimalUtil.formatMoney(item.getDiscountMoney()));
    } else {
      helper.setText(R.id.tvDiscountMoney, DecimalUtil.formatMoney(item.getDiscountMoney()));
    }

    //优惠券描述
    helper.setText(R.id.tvCouponDesc, item.getCouponDesc().replaceAll("\\n", " "));
  }
}
