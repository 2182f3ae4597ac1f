/*
 * Binds history run records: distance fields get a custom font, and each row shows the finish time
 * with an outdoor or indoor label, distance, time and average speed. Holders are recycled, so the
 * root's original bottom margin is saved in a view tag on its first bind. The last row gets a 12dp
 * bottom margin, and every other row gets the saved margin back.
 */
package com.fendaria.sport.ui.adapter.marathon;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.app.MyApp;
import com.fendaria.sport.model.response.marathon.RunHistoryRecord;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 描述 : 历史跑步记录列表adapter
 **/
public class MyHistoryRunRecordAdapter extends BaseQuickAdapter<RunHistoryRecord.RunHistoryRecordItem, BaseViewHolder> {

    /**
     * The font is created from app assets once per adapter instance and shared by every row.
     */
    Typeface typeface = Typeface.createFromAsset(MyApp.getContext().getAssets(), "fonts/Oswald-Medium.ttf");

    public MyHistoryRunRecordAdapter() {
        super(R.layout.history_run_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RunHistoryRecord.RunHistoryRecordItem item) {
        ((TextView) helper.getView(R.id.tv_distances)).setTypeface(typeface);
        ((TextView) helper.getView(R.id.tv_distances_unit)).setTypeface(typeface);
        ViewGroup.LayoutParams rootLp = helper.getView(R.id.ll_root).getLayoutParams();
        // The bottom margin is recorded only on the first bind of this root view, under the view's
        // own id as key. Later binds, which may carry the altered 12dp margin, therefore never
        // overwrite the saved value.
        if (rootLp instanceof ViewGroup.MarginLayoutParams && helper.getView(R.id.ll_root).getTag(R.id.ll_root) == null) {
            helper.getView(R.id.ll_root).setTag(R.id.ll_root, ((ViewGroup.MarginLayoutParams) rootLp).bottomMargin);
        }
        // Only the final item gets the extra bottom spacing.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            //最后一项 设置margin（最底部）
            ViewGroup.MarginLayoutParams vlp;
            ViewGroup.LayoutParams lp = helper.getView(R.id.ll_root).getLayoutParams();

            if (lp instanceof ViewGroup.MarginLayoutParams) {
                vlp = (ViewGroup.MarginLayoutParams) lp;
            } else {
                vlp = new ViewGroup.MarginLayoutParams(lp);

                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) lp;
                vlp.topMargin = ll.topMargin;
                vlp.bottomMargin = ll.bottomMargin;
            }

            // Left, top and right margins are kept, and only the bottom margin becomes 12dp.
            vlp.setMargins(
                    vlp.leftMargin,
                    vlp.topMargin,
                    vlp.rightMargin,
                    QMUIDisplayHelper.dpToPx(12)
            );

            helper.getView(R.id.ll_root).setLayoutParams(vlp);
        } else if (rootLp instanceof ViewGroup.MarginLayoutParams && helper.getView(R.id.ll_root).getTag(R.id.ll_root) instanceof Integer) {
            ViewGroup.MarginLayoutParams vlp = (ViewGroup.MarginLayoutParams) rootLp;
            vlp.bottomMargin = (Integer) helper.getView(R.id.ll_root).getTag(R.id.ll_root);
            helper.getView(R.id.ll_root).setLayoutParams(vlp);
        }

        // A run type of "1" is labelled outdoor. Any other value, including null, is labelled
        // indoor.
        helper.setText(R.id.tv_finish_time_run_type, item.getFinishTime() + " " + ("1".equals(item.getRunType()) ? "户外跑" : "室内跑"));
        helper.setText(R.id.tv_distances, item.getMyMileage());
        helper.setText(R.id.tv_time, item.getMyTime());
        helper.setText(R.id.tv_average_speed, item.getMySpeed());

    }

}
