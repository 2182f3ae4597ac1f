/*
 * Binds one order card per item. The order type chooses one of three content blocks: venue booking
 * ("1"), entry ticket ("4") or any other type, which gets the activity/match block. The order
 * state then sets the status image and decides whether the action button, the cancel button and
 * the arrow are shown. For venue orders, the slot lines are built as TextViews inside a container,
 * and only the first two are shown unless the item is marked as expanded. Taps on the action and
 * cancel buttons go through the adapter's child-click listener, so the screen decides what each
 * action does.
 */
package com.fendaria.sport.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineOrdersBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

/**
 * @description ：订单适配器
 **/
public class OrderAdapter extends BaseQuickAdapter<MineOrdersBean.ResponseObjBean, BaseViewHolder> {
    public OrderAdapter(List<MineOrdersBean.ResponseObjBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOrdersBean.ResponseObjBean item) {
        helper.setText(R.id.tv_order_type, item.getTab_name());
        // Each branch shows its own block and hides the other two, because recycled holders may
        // still show a block from an earlier order type.
        if ("1".equals(item.getOrder_type())) {
            // 场馆预约订单
            helper.setVisible(R.id.ll_venues, true);
            helper.setVisible(R.id.ll_enter_ticket, false);
            helper.setVisible(R.id.ll_activity_match, false);
            helper.setImageResource(R.id.iv_order_type, R.drawable.ic_order_changguan);
            helper.setText(R.id.tv_venues_order_name, item.getField_type_name());
            LinearLayout linearLayout = helper.getView(R.id.ll_venues_info);
            // Clears lines added by an earlier bind of this holder; otherwise slot lines would
            // pile up on recycled rows.
            linearLayout.removeAllViews();
            // The thumbnail is requested only when a URL is present, and the placeholder is used
            // while it loads.
            if (!TextUtils.isEmpty(item.getTheme_img_url())) {
                GlideUtils.loadImageViewRound(mContext, item.getTheme_img_url(), (ImageView) helper.getView(R.id.iv_venues_thumb), 6, R.drawable.mineorders_default);
            }
            // 未展开时只显示两条
            for (int i = 0; item.getSptOrderDetlList() != null && i < item.getSptOrderDetlList().size(); i++) {
                // Example: with 5 slot entries and isMore false, entries 0 and 1 are added and the
                // loop stops at 2. With isMore true, all 5 are added.
                if (i == 2 && !item.isMore()) {
                    break;
                }
                TextView tv = new TextView(mContext);
                tv.setTextColor(Color.parseColor("#929292"));
                tv.setTextSize(14);
                tv.setSingleLine();
                // A null entry or null field name still adds an empty TextView, so the line count
                // matches the entries looped over.
                if (item.getSptOrderDetlList().get(i) != null && item.getSptOrderDetlList().get(i).getField_name() != null) {
                    tv.setText(item.getSptOrderDetlList().get(i).getField_name() + " " + item.getSptOrderDetlList().get(i).getTime_range() + " ");
                }
                linearLayout.addView(tv);
            }
            // The "more" view depends only on the count being above two, not on isMore, so it
            // stays visible after expanding.
            if (item.getSptOrderDetlList() != null && item.getSptOrderDetlList().size() > 2) {
                helper.setVisible(R.id.tv_more, true);
            } else {
                helper.setVisible(R.id.tv_more, false);
            }
        } else if ("4".equals(item.getOrder_type())) {
            // 入场券订单
            helper.setVisible(R.id.ll_venues, false);
            helper.setVisible(R.id.ll_enter_ticket, true);
            helper.setVisible(R.id.ll_activity_match, false);
            helper.setImageResource(R.id.iv_order_type, R.drawable.ic_order_ruchangquan);
            helper.setText(R.id.tv_enter_ticket_order_name, item.getOrder_name());
            helper.setText(R.id.tv_enter_ticket_order_num, item.getTicket_num());
            helper.setText(R.id.tv_enter_ticket_address, item.getAddress());

            if (!TextUtils.isEmpty(item.getTheme_img_url())) {
                GlideUtils.loadImageViewRound(mContext, item.getTheme_img_url(), (ImageView) helper.getView(R.id.iv_enter_ticket_thumb), 6, R.drawable.mineorders_default);
            }
        } else {
            //  参加赛事、报名活动、赛事活动订单
            helper.setVisible(R.id.ll_venues, false);
            helper.setVisible(R.id.ll_enter_ticket, false);
            helper.setVisible(R.id.ll_activity_match, true);
            // Only an exact empty string hides the field. A null value is not equal to "", so the
            // view stays visible.
            if ("".equals(item.getOrder_name())) {
                helper.setVisible(R.id.tv_activity_match_order_name, false);
            } else {
                helper.setVisible(R.id.tv_activity_match_order_name, true);
                helper.setText(R.id.tv_activity_match_order_name, item.getOrder_name());
            }
            if ("".equals(item.getStart_time())) {
                helper.setVisible(R.id.tv_activity_match_order_time, false);
            } else {
                helper.setVisible(R.id.tv_activity_match_order_time, true);
                helper.setText(R.id.tv_activity_match_order_time, item.getStart_time());
            }
            if ("".equals(item.getAddress())) {
                helper.setVisible(R.id.tv_activity_match_order_address, false);
            } else {
                helper.setVisible(R.id.tv_activity_match_order_address, true);
                helper.setText(R.id.tv_activity_match_order_address, item.getAddress());
            }

            if (!TextUtils.isEmpty(item.getTheme_img_url())) {
                GlideUtils.loadImageViewRound(mContext, item.getTheme_img_url(), (ImageView) helper.getView(R.id.iv_order_thumb), 6, R.drawable.mineorders_default);
            }

            // Types "2" and "3" each get their own type icon inside the shared activity/match
            // block.
            if ("2".equals(item.getOrder_type())) {
                // 报名活动
                helper.setImageResource(R.id.iv_order_type, R.drawable.ic_order_bominghuodong);
            } else if ("3".equals(item.getOrder_type())) {
                // 赛事活动
                helper.setImageResource(R.id.iv_order_type, R.drawable.ic_order_saishihuodong);
            }
        }

//        1 待支付 -- 继续支付
//        2 已完成 -- 查看人脸 / 采集人脸 / 去使用
//        3 已取消
//        4 已退款
//        5 已验证 -- 去评价
//        6 已评价
//        7 退款中
//        9 已过期
        helper.setText(R.id.tv_order_status, item.getOrder_state_text());
        // The pay amount is joined as given after the yuan sign, with no formatting.
        helper.setText(R.id.tv_price, "¥" + item.getPay_amount());
        // Both views are shown again on every bind, and the state branches below hide them where
        // needed, so a recycled row does not keep another order's hidden state.
        helper.setVisible(R.id.tv_order_action, true);
        helper.setVisible(R.id.right_arrow, true);
        // Pending payment is the only state here that shows the cancel button, and it also hides
        // the arrow.
        if ("1".equals(item.getOrder_state())) {
            //待支付
            helper.getView(R.id.iv_order_status).setBackgroundResource(R.drawable.mineorder_waiitingpay);
            helper.setText(R.id.tv_order_action, "继续支付");
            helper.setVisible(R.id.quit_order, true);
            helper.setVisible(R.id.right_arrow, false);
        } else if ("2".equals(item.getOrder_state())) {
            //已完成
            helper.getView(R.id.iv_order_status).setBackgroundResource(R.drawable.mineorder_complete);
            helper.setVisible(R.id.tv_order_action, false);
            helper.setVisible(R.id.quit_order, false);
            // The action is hidden first and then shown again only when a face check or an item to
            // use applies. Example: state "2", verify type "1", order type "3" leaves it hidden.
            if ("2".equals(item.getVerifyType())) {
                helper.setVisible(R.id.tv_order_action, true);
                if ("1".equals(item.getIsFaceCollection())) {
                    // 1 已采集人脸
                    helper.setText(R.id.tv_order_action, "查看人脸");

                } else {
                    helper.setText(R.id.tv_order_action, "采集人脸");
                }
            } else if ("4".equals(item.getOrder_type()) || "1".equals(item.getOrder_type())) {
                // 入场订单,场馆订单
                helper.setText(R.id.tv_order_action, "去使用");
                helper.setVisible(R.id.tv_order_action, true);
            }

        } else if ("3".equals(item.getOrder_state())) {
            //已取消
            helper.getView(R.id.iv_order_status).setBackgroundResource(R.drawable.mineorder_cancel);
            helper.setVisible(R.id.tv_order_action, false);
            helper.setVisible(R.id.quit_order, false);
        } else if ("4".equals(item.getOrder_state())) {
            //已退款
            helper.getView(R.id.iv_order_status).setBackgroundResource(R.drawable.mineorder_yrefund);
            helper.setVisible(R.id.tv_order_action, false);
            helper.setVisible(R.id.quit_order, false);
        } else if ("5".equals(item.getOrder_state())) {
            //已验证
            helper.getView(R.id.iv_order_status).setBackgroundResource(R.drawable.ic_yiyanzheng);
            helper.setText(R.id.tv_order_action, "去评价");
            // The review action stays visible only for venue ("1") and ticket ("4") orders.
            if (!"1".equals(item.getOrder_type()) && !"4".equals(item.getOrder_type())) {
                // 只有场馆和入场券订单可评价
                helper.setVisible(R.id.tv_order_action, false);
            }
            helper.setVisible(R.id.quit_order, false);
        }else if ("6".equals(item.getOrder_state())) {
            //已评价
            helper.getView(R.id.iv_order_status).setBackgroundResource(R.drawable.ic_yipingjia);
            helper.setVisible(R.id.tv_order_action, false);
            helper.setVisible(R.id.quit_order, false);
        } else if ("7".equals(item.getOrder_state())) {
            //退款中
            helper.getView(R.id.iv_order_status).setBackgroundResource(R.drawable.ic_tuikuanzhong);
            helper.setVisible(R.id.tv_order_action, false);
            helper.setVisible(R.id.quit_order, false);
        } else if ("9".equals(item.getOrder_state())) {
            //已过期
            helper.getView(R.id.iv_order_status).setBackgroundResource(R.drawable.img_yiguoqi);
            helper.setVisible(R.id.tv_order_action, false);
            helper.setVisible(R.id.quit_order, false);
        }

        // Registered on every bind, so taps on either button reach the adapter's child-click
        // listener with this row's position.
        helper.addOnClickListener(R.id.tv_order_action);
        helper.addOnClickListener(R.id.quit_order);

    }

}
