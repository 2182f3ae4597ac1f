/*
 * Renders coupon list items. couponStateInit first calls initCouponState to put a recycled
 * BaseViewHolder back into a neutral grey state. It then fills in the usage-condition text, picks
 * the action button, stamp and claim progress from the coupon's state and claim counts, and
 * finally writes the amount and description. enableCoupon and disableCoupon switch the shared
 * colours, progress drawable, dashed line and card background between the coloured and grey look,
 * and branches that call neither keep the grey look from the reset. getCouponFilter builds a
 * one-line venue hint from the same string codes, for either a Coupon or a MyCouponBean.
 */
package com.fendaria.sport.utils;

import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.model.entity.coupon.MyCouponBean;
import com.fendaria.sport.model.response.Coupon;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.util.DecimalUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stateless holder of static helpers. The int constants are declared here, but the methods below
 * compare string codes read from the coupon instead of these ints.
 */
public class CouponStateUtil {
    /**
     * 通用券：与运动、场馆无关
     */
    public static final int COMMON_COUPON = 1;
    /**
     * 场馆定向券：与运动无关，与场馆相关
     */
    public static final int VENUES_COUPON = 2;
    /**
     * 运动类型定向券：与运动相关、与场馆无关
     */
    public static final int SPORT_TYPE_COUPON = 3;
    /**
     * 免费券
     */
    public static final int FREE_COUPON = 4;

    /**
     * 通用券：与运动、场馆无关 ,场馆详情
     */
    public static final int VENUES_DETAIL_COMMON = 5;
    /**
     * 场馆定向券：与运动无关，与场馆相关,场馆详情
     */
    public static final int VENUES_DETAIL_DIRECT = 6;
    /**
     * 免费券,场馆详情
     */
    public static final int VENUES_DETAIL_FREE = 7;

    /**
     * Binds one coupon to an item view. The order of calls matters: initCouponState must run
     * first, because each later step sets only the views its own branch touches, and every other
     * view should show the reset value rather than a previous item's. getCouponDesc is read
     * without a null check, so the description must be non-null.
     */
    public static void couponStateInit(BaseViewHolder holder, Coupon coupon) {
        initCouponState(holder, coupon);
        holder.setVisible(R.id.ivCouponPublic, true);

        // notice stays empty unless condition type 1 lists excluded sports. For example, "篮球、足球"
        // contains the list separator 、 and yields "部分运动不可用", while a single "篮球" yields "篮球不可用".
        String notice = "";
        if ("1".equals(coupon.getUseConditionType())) {
            if ((coupon.getNotUseSportTypeSet() == null) || "".equals(coupon.getNotUseSportTypeSet())) {
                notice = "";
            } else {
                if (coupon.getNotUseSportTypeSet().contains("、")) {
                    notice = "部分运动不可用";
                } else {
                    notice = coupon.getNotUseSportTypeSet() + "不可用";
                }
            }
            // Visibility follows the notice, so with no excluded sports the label is hidden even
            // though its text is still set below to "()".
            holder.setVisible(R.id.tvSportsLimit, !TextUtil.isEmpty(notice));
            if ("1".equals(coupon.getCouponType())) {
                holder.setText(R.id.tvMinConsumption, "现金券");
                holder.setText(R.id.tvSportsLimit, "("+notice+")");
            }else if ("2".equals(coupon.getCouponType())){
                holder.setText(R.id.tvMinConsumption, "满"+ DecimalUtil.formatMoney(coupon.getMinConsumption())+"元可用");
                holder.setText(R.id.tvSportsLimit, "("+notice+")");

            } else if ("3".equals(coupon.getCouponType())) {
                // Coupon type 3 hides the limit label whatever notice was computed above.
                holder.setVisible(R.id.tvSportsLimit, false);
            }
        } else if ("2".equals(coupon.getUseConditionType())) {
            // Condition type 2 sets only the threshold text and does not touch tvSportsLimit.
            if ("1".equals(coupon.getCouponType())) {
                holder.setText(R.id.tvMinConsumption, "现金券");
            } else if ("2".equals(coupon.getCouponType())) {
                holder.setText(R.id.tvMinConsumption, "满"+ DecimalUtil.formatMoney(coupon.getMinConsumption())+"元可用");
            } else if ("3".equals(coupon.getCouponType())) {
            }
        } else if ("3".equals(coupon.getUseConditionType())) {
            // The label is shown first so the coupon type 3 branch below can hide it again. A
            // non-empty sport name then overwrites the text, e.g. "羽毛球" becomes "(羽毛球专享)".
            holder.setVisible(R.id.tvSportsLimit, true);
            if ("1".equals(coupon.getCouponType())) {
                holder.setText(R.id.tvMinConsumption, "现金券");
            }else if ("2".equals(coupon.getCouponType())){
                holder.setText(R.id.tvMinConsumption, "满"+ DecimalUtil.formatMoney(coupon.getMinConsumption())+"元可用");
            } else if ("3".equals(coupon.getCouponType())) {
                holder.setVisible(R.id.tvSportsLimit, false);
            }
            if (coupon.getSportsTypeName() != null && !"".equals(coupon.getSportsTypeName())) {
                holder.setText(R.id.tvSportsLimit, "(" + coupon.getSportsTypeName()+"专享)");
            }

        }  else if("4".equals(coupon.getUseConditionType())) {
            // Condition type 4 passes the amount view to CommonUtils.addMiddleLine.
            // initCouponState clears the strike-through paint flag for every other condition type,
            // so that mark does not carry over into reused rows.
            CommonUtils.addMiddleLine(holder.getView(R.id.tvDiscountMoney));
        }

        if ("1".equals(coupon.getCouponState())) {   // 即将开始
            holder.setBackgroundRes(R.id.tvAction, R.drawable.shape_coupon_going_start_bg);
            holder.setTextColor(R.id.tvAction, -1);
            holder.setText(R.id.tvAction, "即将开始");
            // enableCoupon runs before the grey colours below, so those greys override the
            // 0xFF666666 it sets on the threshold, sport-limit or free-coupon texts. The badge,
            // progress drawable and background stay coloured.
            enableCoupon(holder, coupon);
            if (!"4".equals(coupon.getUseConditionType())) {
                holder.setTextColor(R.id.tvMinConsumption, 0xFF999999);
                if ("1".equals(coupon.getUseConditionType()) || "3".equals(coupon.getUseConditionType())) {
                    holder.setTextColor(R.id.tvSportsLimit, 0xFF999999);
                }
            } else {
                holder.setTextColor(R.id.tvCouponName, 0xFF999999);
                holder.setTextColor(R.id.couponType, 0xFF999999);
                holder.setTextColor(R.id.tvDiscountMoney, 0xFF999999);
            }
        } else if ("2".equals(coupon.getCouponState())) {
            // receiveCntLimit "1" takes this branch. Any other value, including null, goes to the
            // per-user count branch further down.
            if ("1".equals(coupon.getReceiveCntLimit())) {
                if ("1".equals(coupon.getIsReceive())) {
                    enableCoupon(holder, coupon);
                    // Already claimed: the received stamp is shown, and only the percentage label
                    // stays visible because the frame and llProgress are hidden.
                    holder.setVisible(R.id.ivCouponStatus, true);
                    holder.setImageResource(R.id.ivCouponStatus, R.drawable.ic_received);
                    holder.setVisible(R.id.fl_progress_last_coupont, false);
                    holder.setVisible(R.id.llProgress, false);
                    holder.setVisible(R.id.tvProgressHint, true);
                    // The ratio is a fraction. "0.456" gives progress (int)45.6 = 45 and the label
                    // "已抢45%". Above 1, the label is capped at "已抢100%" while the bar still gets
                    // the raw value, e.g. 120 for "1.2". An empty ratio leaves the bar and label
                    // untouched, and a non-numeric one throws NumberFormatException.
                    if (!TextUtil.isEmpty(coupon.getCouponReceiveRatio())) {
                        ((ProgressBar) holder.getView(R.id.pbCouponCenter)).setProgress((int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100));
                        if (Float.valueOf(coupon.getCouponReceiveRatio()) > 1) {
                            holder.setText(R.id.tvProgressHint, "已抢100%");
                        } else {
                            holder.setText(R.id.tvProgressHint, "已抢" + (int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100) + "%");
                        }
                    }
                    holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_to_use);
                    holder.setTextColor(R.id.tvAction, 0xFFFB2C39);
                    holder.setText(R.id.tvAction, "去使用");
                } else { // 剩余可抢次数限制

                    holder.setVisible(R.id.fl_progress_last_coupont, true);
                    holder.setVisible(R.id.llProgress, true);
                    holder.setVisible(R.id.tvProgressHint, true);
                    if (!TextUtil.isEmpty(coupon.getCouponReceiveRatio())) {
                        ((ProgressBar) holder.getView(R.id.pbCouponCenter)).setProgress((int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100));
                        if (Float.valueOf(coupon.getCouponReceiveRatio()) > 1) {
                            holder.setText(R.id.tvProgressHint, "已抢100%");
                        } else {
                            holder.setText(R.id.tvProgressHint, "已抢" + (int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100) + "%");
                        }
                    }
                    // The coupon can be claimed only while the total remaining count parses above
                    // zero. An empty count takes the sold-out branch, which skips enableCoupon, so
                    // the card keeps the grey reset look. A non-numeric count throws
                    // NumberFormatException.
                    if (!TextUtil.isEmpty(coupon.getCouponTotalLeftNum()) && Integer.valueOf(coupon.getCouponTotalLeftNum()) > 0) {
                        holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_and_get_coupon);
                        holder.setTextColor(R.id.tvAction, -1);
                        holder.setText(R.id.tvAction, "立即领取");
                        enableCoupon(holder, coupon);
                    } else {
                        holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_loot_out);
                        holder.setTextColor(R.id.tvAction, -1);
                        holder.setText(R.id.tvAction, "已抢光");
                        holder.setVisible(R.id.ivCouponStatus, true);
                        holder.setImageResource(R.id.ivCouponStatus, R.drawable.ico_loot_all);
                    }

                }
            } else {
                // Without the limit flag, a user who already claimed can claim again while both
                // their own remaining count and the total remaining count are above zero.
                if ("1".equals(coupon.getIsReceive())) {
                    holder.setVisible(R.id.ivCouponStatus, true);
                    holder.setImageResource(R.id.ivCouponStatus, R.drawable.ic_received);
                    if ((!TextUtil.isEmpty(coupon.getLeftReceiveNum())) && Integer.valueOf(coupon.getLeftReceiveNum()) > 0) {
                        if (!TextUtil.isEmpty(coupon.getCouponTotalLeftNum()) && Integer.valueOf(coupon.getCouponTotalLeftNum()) > 0) {
                            holder.setVisible(R.id.fl_progress_last_coupont, true);
                            holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_and_get_coupon);
                            holder.setTextColor(R.id.tvAction, -1);
                            holder.setText(R.id.tvAction, "立即领取");
                            holder.setVisible(R.id.tvLastCoupon, true);
                            // The user's remaining count is inserted as given, e.g. leftReceiveNum
                            // "2" shows "还可领2次".
                            holder.setText(R.id.tvLastCoupon, "还可领"+ coupon.getLeftReceiveNum() + "次");
                        } else {
                            // When no coupons are left in total, the progress is shown and the
                            // button switches to the use action.
                            holder.setVisible(R.id.fl_progress_last_coupont, false);
                            holder.setVisible(R.id.llProgress, true);
                            holder.setVisible(R.id.tvProgressHint, true);
                            if (!TextUtil.isEmpty(coupon.getCouponReceiveRatio())) {
                                ((ProgressBar) holder.getView(R.id.pbCouponCenter)).setProgress((int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100));
                                if (Float.valueOf(coupon.getCouponReceiveRatio()) > 1) {
                                    holder.setText(R.id.tvProgressHint, "已抢100%");
                                } else {
                                    holder.setText(R.id.tvProgressHint, "已抢" + (int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100) + "%");
                                }
                            }
                            holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_to_use);
                            holder.setTextColor(R.id.tvAction, 0xFFFB2C39);
                            holder.setText(R.id.tvAction, "去使用");
                        }
                    } else {
                        // When the user has no claims left, the layout is the same as the
                        // total-exhausted case above: progress plus the use action.
                        holder.setVisible(R.id.fl_progress_last_coupont, false);
                        holder.setVisible(R.id.llProgress, true);
                        holder.setVisible(R.id.tvProgressHint, true);
                        if (!TextUtil.isEmpty(coupon.getCouponReceiveRatio())) {
                            ((ProgressBar) holder.getView(R.id.pbCouponCenter)).setProgress((int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100));
                            if (Float.valueOf(coupon.getCouponReceiveRatio()) > 1) {
                                holder.setText(R.id.tvProgressHint, "已抢100%");
                            } else {
                                holder.setText(R.id.tvProgressHint, "已抢" + (int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100) + "%");
                            }
                        }
                        holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_to_use);
                        holder.setTextColor(R.id.tvAction, 0xFFFB2C39);
                        holder.setText(R.id.tvAction, "去使用");
                    }

                    // Every received path ends coloured, so enableCoupon runs once after the inner
                    // choice instead of in each branch.
                    enableCoupon(holder, coupon);
                } else {
                    // Not yet claimed: the coupon can be claimed while the total remaining count
                    // is above zero, otherwise it is shown as sold out.
                    if (!TextUtil.isEmpty(coupon.getCouponTotalLeftNum()) && Integer.valueOf(coupon.getCouponTotalLeftNum()) > 0) {
                        holder.setVisible(R.id.fl_progress_last_coupont, true);
                        holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_and_get_coupon);
                        holder.setTextColor(R.id.tvAction, -1);
                        holder.setText(R.id.tvAction, "立即领取");
                        holder.setVisible(R.id.tvLastCoupon, true);
                        holder.setText(R.id.tvLastCoupon, "还可领"+ coupon.getLeftReceiveNum() + "次");
                        enableCoupon(holder, coupon);
                    } else {
                        holder.setVisible(R.id.fl_progress_last_coupont, true);
                        holder.setVisible(R.id.llProgress, true);
                        holder.setVisible(R.id.tvProgressHint, true);
                        if (!TextUtil.isEmpty(coupon.getCouponReceiveRatio())) {
                            ((ProgressBar) holder.getView(R.id.pbCouponCenter)).setProgress((int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100));
                            if (Float.valueOf(coupon.getCouponReceiveRatio()) > 1) {
                                holder.setText(R.id.tvProgressHint, "已抢100%");
                            } else {
                                holder.setText(R.id.tvProgressHint, "已抢" + (int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100) + "%");
                            }
                        }
                        holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_loot_out);
                        holder.setTextColor(R.id.tvAction, -1);
                        holder.setText(R.id.tvAction, "已抢光");
                        holder.setVisible(R.id.ivCouponStatus, true);
                        holder.setImageResource(R.id.ivCouponStatus, R.drawable.ico_loot_all);
                        // This is the only couponStateInit path that calls disableCoupon. Its
                        // greys match the reset, and it also sets tvRmb and the card background
                        // explicitly.
                        disableCoupon(holder, coupon);
                    }
                }
            }
        } else if ("3".equals(coupon.getCouponState())) {   // 已结束
            // Ended coupons never call enableCoupon, so every colour and drawable keeps the grey
            // values from initCouponState.
            holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_loot_out);
            holder.setTextColor(R.id.tvAction, -1);
            holder.setText(R.id.tvAction, "已结束");

            if("4".equals(coupon.getUseConditionType())) {
                holder.setTextColor(R.id.tvCouponName, 0xFF999999);
                holder.setTextColor(R.id.couponType, 0xFF999999);
                holder.setTextColor(R.id.tvDiscountMoney, 0xFF999999);
            }
        } else if ("4".equals(coupon.getCouponState())) {
            // State 4 always shows the progress and a stamp. fl_progress_last_coupont is made
            // visible here and hidden again below for a claimed coupon.
            holder.setVisible(R.id.fl_progress_last_coupont, true);
            holder.setVisible(R.id.llProgress, true);
            holder.setVisible(R.id.tvProgressHint, true);
            if (!TextUtil.isEmpty(coupon.getCouponReceiveRatio())) {
                ((ProgressBar) holder.getView(R.id.pbCouponCenter)).setProgress((int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100));
                if (Float.valueOf(coupon.getCouponReceiveRatio()) > 1) {
                    holder.setText(R.id.tvProgressHint, "已抢100%");
                } else {
                    holder.setText(R.id.tvProgressHint, "已抢" + (int) (Float.valueOf(coupon.getCouponReceiveRatio()) * 100) + "%");
                }
            }

            holder.setVisible(R.id.ivCouponStatus, true);
            // Only a claimed coupon is coloured. Otherwise it is shown as sold out with the grey
            // reset look.
            if ("1".equals(coupon.getIsReceive())) {
                holder.setVisible(R.id.fl_progress_last_coupont, false);
                holder.setImageResource(R.id.ivCouponStatus, R.drawable.ic_received);
                holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_go_to_use);
                holder.setTextColor(R.id.tvAction, 0xFFFB2C39);
                holder.setText(R.id.tvAction, "去使用");
                enableCoupon(holder, coupon);
            } else {
                holder.setVisible(R.id.fl_progress_last_coupont, true);
                holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_loot_out);
                holder.setTextColor(R.id.tvAction, -1);
                holder.setText(R.id.tvAction, "已抢光");
                holder.setImageResource(R.id.ivCouponStatus, R.drawable.ico_loot_all);
            }
            // For condition type 4, the name, type and amount are greyed again after enableCoupon
            // may have set them to 0xFF666666.
            if("4".equals(coupon.getUseConditionType())) {
                holder.setTextColor(R.id.tvCouponName, 0xFF999999);
                holder.setTextColor(R.id.couponType, 0xFF999999);
                holder.setTextColor(R.id.tvDiscountMoney, 0xFF999999);
            }
        }
        // This runs after every state branch and overwrites the empty text set in initCouponState.
        // Coupon type 3 prefixes the formatted amount with ¥; other types show the bare formatted
        // amount.
        if ("3".equals(coupon.getCouponType())) {
            holder.setText(R.id.tvDiscountMoney, "¥"+DecimalUtil.formatMoney(coupon.getDiscountMoney()));
        } else {
            holder.setText(R.id.tvDiscountMoney, DecimalUtil.formatMoney(coupon.getDiscountMoney()));
        }

        // The Java literal "\\n" is the regex \n, which matches a newline, so each line break in
        // the description becomes a space and the text shows on one line.
        holder.setText(R.id.tvCouponDesc, coupon.getCouponDesc().replaceAll("\\n", " "));
    }
    /**
     * 禁用优惠券界面
     */
    private static void disableCoupon(BaseViewHolder holder, Coupon coupon) {
        // Mirror of enableCoupon. It sets the same views to grey 0xFF999999 and swaps the dashed
        // line, progress drawable and card background to their grey resources. The publisher badge
        // is left as it is.
        if (!"4".equals(coupon.getUseConditionType())) {
            holder.setTextColor(R.id.tvRmb, 0xFF999999);
        }
        holder.setTextColor(R.id.tvProgressHint, 0xFF999999);
        // Only condition types 1 and 3 style the v_line dashed divider; types 2 and 4 change the
        // root background at the end instead.
        if ("1".equals(coupon.getUseConditionType()) || "3".equals(coupon.getUseConditionType())) {
            holder.setBackgroundRes(R.id.v_line, R.drawable.img_xuxian_hui);
        }
        ((ProgressBar) holder.getView(R.id.pbCouponCenter)).setProgressDrawable(MyApp.getContext().getResources().getDrawable(R.drawable.shape_progressbar_coupon_center_disable));
        if (!"4".equals(coupon.getUseConditionType())) {
            holder.setTextColor(R.id.tvMinConsumption, 0xFF999999);
            if ("1".equals(coupon.getUseConditionType()) || "3".equals(coupon.getUseConditionType())) {
                holder.setTextColor(R.id.tvSportsLimit, 0xFF999999);
            }
        } else {
            holder.setTextColor(R.id.tvCouponName, 0xFF999999);
            holder.setTextColor(R.id.couponType, 0xFF999999);
        }
        // The amount is greyed for every condition type, including the non-free types whose ¥ sign
        // was greyed above.
        holder.setTextColor(R.id.tvDiscountMoney, 0xFF999999);

        if ("2".equals(coupon.getUseConditionType()) || "4".equals(coupon.getUseConditionType())) {
            holder.setBackgroundRes(R.id.root, R.mipmap.img_dingxianghui);
        }
    }
    /**
     * 启用优惠券界面
     */
    private static void enableCoupon(BaseViewHolder holder, Coupon coupon) {
        // publishBody 1, 2 and 3 each select one of three coloured badges. Any other value leaves
        // the grey badge set by initCouponState.
        if ("1".equals(coupon.getPublishBody())) {
            holder.setImageResource(R.id.ivCouponPublic, R.drawable.img_zhengfubutie);
        } else if ("2".equals(coupon.getPublishBody())) {
            holder.setImageResource(R.id.ivCouponPublic, R.drawable.img_pingtaibutie);
        } else if ("3".equals(coupon.getPublishBody())) {
            holder.setImageResource(R.id.ivCouponPublic, R.drawable.img_qiyebutie);
        }
        // The percentage label turns dark and the bar gets the coloured progress drawable,
        // replacing the grey ones from the reset.
        holder.setTextColor(R.id.tvProgressHint, 0xFF333333);
        ((ProgressBar) holder.getView(R.id.pbCouponCenter)).setProgressDrawable(MyApp.getContext().getResources().getDrawable(R.drawable.shape_progressbar_coupon_center));
        if ("1".equals(coupon.getUseConditionType()) || "3".equals(coupon.getUseConditionType())) {
            holder.setBackgroundRes(R.id.v_line, R.drawable.img_xuxian);
        }
        // For non-free condition types, the ¥ sign and amount turn red 0xFFFB2C39 and the
        // secondary texts 0xFF666666. For condition type 4, the name, type and amount all use
        // 0xFF666666.
        if (!"4".equals(coupon.getUseConditionType())) {
            holder.setTextColor(R.id.tvMinConsumption, 0xFF666666);
            holder.setTextColor(R.id.tvRmb, 0xFFFB2C39);
            holder.setTextColor(R.id.tvDiscountMoney, 0xFFFB2C39);
            if ("1".equals(coupon.getUseConditionType()) || "3".equals(coupon.getUseConditionType())) {
                holder.setTextColor(R.id.tvSportsLimit, 0xFF666666);
            }
        } else {
            holder.setTextColor(R.id.tvCouponName, 0xFF666666);
            holder.setTextColor(R.id.couponType, 0xFF666666);
            holder.setTextColor(R.id.tvDiscountMoney, 0xFF666666);
        }

        // Condition types 2 and 4 use a card background image instead of the dashed divider, so
        // here it swaps to the coloured image.
        if ("2".equals(coupon.getUseConditionType()) || "4".equals(coupon.getUseConditionType())) {
            holder.setBackgroundRes(R.id.root, R.mipmap.img_dingxiangquan);
        }
    }

    /**
     * 初始化优惠券状态
     */
    private static void initCouponState(BaseViewHolder holder, Coupon coupon) {
        // Hides the progress frame, bar row, percentage label and stamp, so only the state
        // branches that need them turn them back on.
        holder.setVisible(R.id.fl_progress_last_coupont, false);
        holder.setVisible(R.id.llProgress, false);
        holder.setVisible(R.id.tvProgressHint, false);
        holder.setVisible(R.id.ivCouponStatus, false);
        // Registers llAction as a child-click view, so taps on the action area reach the adapter's
        // item child click listener.
        holder.addOnClickListener(R.id.llAction);

        // Default action look is white text on the grey sold-out background with no text. Each
        // couponState branch in couponStateInit overrides it.
        holder.setTextColor(R.id.tvAction, -1);
        holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_loot_out);

        holder.setText(R.id.tvDiscountMoney, "");
        // Non-free condition types reset the threshold, ¥ sign and sport-limit views, while
        // condition type 4 greys its name and type views instead.
        if (!"4".equals(coupon.getUseConditionType())) {
            // Only free coupons strike the amount through, so a reused holder loses that line here.
            TextView tvDiscountMoney = holder.getView(R.id.tvDiscountMoney);
            tvDiscountMoney.setPaintFlags(tvDiscountMoney.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setText(R.id.tvMinConsumption, "");
            holder.setTextColor(R.id.tvRmb, 0xFF999999);
            holder.setTextColor(R.id.tvMinConsumption, 0xFF999999);
            if ("1".equals(coupon.getUseConditionType()) || "3".equals(coupon.getUseConditionType())) {
                holder.setTextColor(R.id.tvSportsLimit, 0xFF999999);
            }
        } else {
            holder.setTextColor(R.id.tvCouponName, 0xFF999999);
            holder.setTextColor(R.id.couponType, 0xFF999999);
            holder.setTextColor(R.id.tvDiscountMoney, 0xFF999999);
        }

        // Texts that only some branches fill are cleared, so a reused row does not show a previous
        // coupon's claim count, description or button label.
        holder.setText(R.id.tvLastCoupon, "");
        holder.setText(R.id.tvCouponDesc, "");
        holder.setText(R.id.tvAction, "");
        // The amount and percentage label are greyed for every condition type; enableCoupon later
        // replaces these colours.
        holder.setTextColor(R.id.tvDiscountMoney, 0xFF999999);
        holder.setTextColor(R.id.tvProgressHint, 0xFF999999);
        if ("1".equals(coupon.getUseConditionType()) || "3".equals(coupon.getUseConditionType())) {
            holder.setBackgroundRes(R.id.v_line, R.drawable.img_xuxian_hui);
        }
        ((ProgressBar) holder.getView(R.id.pbCouponCenter)).setProgressDrawable(MyApp.getContext().getResources().getDrawable(R.drawable.shape_progressbar_coupon_center_disable));
        // Grey card background for condition types 2 and 4. enableCoupon swaps it for
        // img_dingxiangquan.
        if ("2".equals(coupon.getUseConditionType()) || "4".equals(coupon.getUseConditionType())) {
            holder.setBackgroundRes(R.id.root, R.mipmap.img_dingxianghui);
        }

        // Sets the grey "_hui" variants of the publisher badges; enableCoupon replaces them with
        // the coloured ones.
        if ("1".equals(coupon.getPublishBody())) {
            holder.setImageResource(R.id.ivCouponPublic, R.drawable.img_zhengfubutie_hui);
        } else if ("2".equals(coupon.getPublishBody())) {
            holder.setImageResource(R.id.ivCouponPublic, R.drawable.img_pingtaibutie_hui);
        } else if ("3".equals(coupon.getPublishBody())) {
            holder.setImageResource(R.id.ivCouponPublic, R.drawable.img_qiyebutie_hui);
        }

        // Condition type 3 gets a 4dp bottom margin on llUseNotice, converted to pixels for the
        // screen density. The cast requires llUseNotice's layout params to be
        // LinearLayout.LayoutParams, otherwise a ClassCastException is thrown.
        if ("3".equals(coupon.getUseConditionType())) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.llUseNotice).getLayoutParams();
            layoutParams.bottomMargin = QMUIDisplayHelper.dp2px(MyApp.getContext(),4);
            holder.getView(R.id.llUseNotice).setLayoutParams(layoutParams);
        }
    }

    /**
     * 根据券类型和使用条件生成适用场馆提示文案
     */
    public static String getCouponFilter(Coupon coupon) {
        // Switching on a null string throws NullPointerException, so couponType and
        // useConditionType must be non-null. Coupon type 1 gives "以下场馆可使用¥" plus the formatted
        // discount and a kind name chosen by condition type. Type 2 gives "满", the formatted
        // minimum spend, "减" and the formatted discount. Coupon type 3 and condition type 4 give
        // the fixed free-coupon line, and unknown codes give "".
        switch (coupon.getCouponType()) {
            case "1" :
                switch (coupon.getUseConditionType()) {
                    case "1" :
                        return "以下场馆可使用¥"+DecimalUtil.formatMoney(coupon.getDiscountMoney()) + "的场馆通用券";
                    case "2" :
                        return "以下场馆可使用¥"+DecimalUtil.formatMoney(coupon.getDiscountMoney()) +"的场馆定向券";
                    case "3" :
                        return "以下场馆可使用¥"+DecimalUtil.formatMoney(coupon.getDiscountMoney()) +"的运动种类定向券";
                    case "4" :
                        return "以下场馆可使用此免费券";
                    default :
                        return "";
                }
            // Every inner case, default included, returns, so the outer case "1" never falls
            // through into case "2".
            case "2" :
                switch (coupon.getUseConditionType()) {
                    case "1" :
                        return "以下场馆可使用满" + DecimalUtil.formatMoney(coupon.getMinConsumption()) +"减" + DecimalUtil.formatMoney(coupon.getDiscountMoney()) + "的场馆通用券";
                    case "2" :
                        return "以下场馆可使用满" +DecimalUtil.formatMoney(coupon.getMinConsumption()) + "减" +DecimalUtil.formatMoney(coupon.getDiscountMoney()) + "的场馆定向券";
                    case "3" :
                        return "以下场馆可使用满" +DecimalUtil.formatMoney(coupon.getMinConsumption()) + "减" +DecimalUtil.formatMoney(coupon.getDiscountMoney()) + "的运动种类定向券";
                    case "4" :
                        return "以下场馆可使用此免费券";
                    default :
                        return "";
                }
            // Coupon type 3 ignores the condition type entirely and always returns the free-coupon
            // line.
            case "3" :
                return "以下场馆可使用此免费券";
            default :
                return "";
        }
    }

    /**
     * Same mapping as the Coupon overload, applied to MyCouponBean's getters. The two copies are
     * independent, so editing one leaves the other's text unchanged.
     */
    public static String getCouponFilter(MyCouponBean coupon) {
        switch (coupon.getCouponType()) {
            case "1" :
                switch (coupon.getUseConditionType()) {
                    case "1" :
                        return "以下场馆可使用¥"+DecimalUtil.formatMoney(coupon.getDiscountMoney()) + "的场馆通用券";
                    case "2" :
                        return "以下场馆可使用¥"+DecimalUtil.formatMoney(coupon.getDiscountMoney()) +"的场馆定向券";
                    case "3" :
                        return "以下场馆可使用¥"+DecimalUtil.formatMoney(coupon.getDiscountMoney()) +"的运动种类定向券";
                    case "4" :
                        return "以下场馆可使用此免费券";
                    default :
                        return "";
                }
            case "2" :
                switch (coupon.getUseConditionType()) {
                    case "1" :
                        return "以下场馆可使用满" + DecimalUtil.formatMoney(coupon.getMinConsumption()) +"减" + DecimalUtil.formatMoney(coupon.getDiscountMoney()) + "的场馆通用券";
                    case "2" :
                        return "以下场馆可使用满" +DecimalUtil.formatMoney(coupon.getMinConsumption()) + "减" +DecimalUtil.formatMoney(coupon.getDiscountMoney()) + "的场馆定向券";
                    case "3" :
                        return "以下场馆可使用满" +DecimalUtil.formatMoney(coupon.getMinConsumption()) + "减" +DecimalUtil.formatMoney(coupon.getDiscountMoney()) + "的运动种类定向券";
                    case "4" :
                        return "以下场馆可使用此免费券";
                    default :
                        return "";
                }
            case "3" :
                return "以下场馆可使用此免费券";
            default :
                return "";
        }
    }

    /**
     * Marker annotation with no members, kept only at source level and not present at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CouponType{
    }
}
