/*
 * Binds a list of FaceItem rows with two layouts: collection-result rows and an add row that
 * carries no data. For result rows, getIsChecked picks a failed, succeeded or processing look, and
 * the isCurrentDayVerify flag decides whether a failed row offers a recollect button. Taps on the
 * recollect button and the result image go to the adapter's item child click listener.
 */
package com.fendaria.sport.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.FaceItem;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class FaceCollectListAdapter extends BaseMultiItemQuickAdapter<FaceItem, BaseViewHolder> {

    /**
     * A failed row hides its recollect button when this is "0" and shows it for null or any other
     * value; rows already bound keep their state until they are bound again.
     */
    private String isCurrentDayVerify;

    public String getIsCurrentDayVerify() {
        return isCurrentDayVerify;
    }

    public void setIsCurrentDayVerify(String isCurrentDayVerify) {
        this.isCurrentDayVerify = isCurrentDayVerify;
    }

    /**
     * Item type 0 uses the result layout and type 1 the add layout; getItemType on each FaceItem
     * must return one of these two.
     */
    public FaceCollectListAdapter(List<FaceItem> data) {
        super(data);
        //设置布局一 "采集结果"
        addItemType(0, R.layout.face_collect_list_item);
        //设置布局二 "添加"
        addItemType(1, R.layout.face_collect_list_add_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceItem item) {

        switch (item.getItemType()) {
            case 0:
                // A switch on a String throws NullPointerException when getIsChecked returns null;
                // values other than "0", "1" and "2" leave the views as the reused holder last had
                // them.
                switch (item.getIsChecked()) {
                    case "0":
                        helper.setImageResource(R.id.iv_face_result, R.mipmap.img_face_collect_failed);
                        helper.setText(R.id.tv_face_collect_result, "抱歉，采集失败");
                        // The colour is an opaque ARGB int, not a resource id.
                        helper.setTextColor(R.id.tv_face_collect_result, 0xFFFF355A);
                        helper.setText(R.id.tv_face_collect_result_hint, item.getErrorMessage());
                        // Every branch sets the visibility of both tv_recollect and
                        // tv_face_collect_time because holders are reused, and a value left over
                        // from another row would otherwise still show.
                        if ("0".equals(isCurrentDayVerify)) {
                            helper.setVisible(R.id.tv_recollect, false);
                        } else {
                            helper.setVisible(R.id.tv_recollect, true);
                        }
                        helper.setVisible(R.id.tv_face_collect_time, false);
                        break;
                    case "1":
                        // Only the success state loads the face photo, with a 4 dp corner radius
                        // converted to pixels for this screen and a placeholder resource passed
                        // along.
                        GlideUtils.loadImageViewRound(mContext, item.getFacePic(), (ImageView) helper.getView(R.id.iv_face_result),
                                QMUIDisplayHelper.dp2px(mContext, 4), R.mipmap.img_face_list_placeholder);
                        helper.setText(R.id.tv_face_collect_result, "恭喜您，人脸采集成功");
                        helper.setTextColor(R.id.tv_face_collect_result, 0xFF333333);
                        helper.setText(R.id.tv_face_collect_result_hint, "可在线下直接刷脸使用");
                        helper.setText(R.id.tv_face_collect_time, "采集时间：" + item.getCollectTime());
                        helper.setVisible(R.id.tv_face_collect_time, true);
                        helper.setVisible(R.id.tv_recollect, false);
                        break;
                    case "2":
                        //采集中
                        helper.setImageResource(R.id.iv_face_result, R.mipmap.img_face_collecting);
                        helper.setText(R.id.tv_face_collect_result, "采集结果处理中");
                        helper.setTextColor(R.id.tv_face_collect_result, 0xFFFF9B39);
                        helper.setText(R.id.tv_face_collect_result_hint, "请点击页面刷新按钮查看采集结果");
                        helper.setVisible(R.id.tv_recollect, false);
                        helper.setVisible(R.id.tv_face_collect_time, false);

                        break;
                }

                // These listeners are added in all three states, including when the recollect
                // button is hidden.
                helper.addOnClickListener(R.id.tv_recollect);
                helper.addOnClickListener(R.id.iv_face_result);
                break;
            // The add row's layout needs no item data, so nothing is bound.
            case 1:

                break;
        }
    }

}
