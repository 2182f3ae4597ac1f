/*
 * Each set-meal spec item becomes one row with a thumbnail, a name and a stack of option sections
 * built fresh on every bind. The sections are color and size chip groups, a two-chip carving
 * choice with a text box, and free-text inputs for the certificate name and the remarks. Chip taps
 * go through specSelected and typed text goes through specEditTextChanged. Both write straight
 * back into the bound MarathonSetMealSpec taken from getData(), so the data list itself carries
 * the user's choices. The adapter position is read when each event fires, and params is only held
 * for callers through its getter and setter.
 */
package com.fendaria.sport.ui.adapter.marathon;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.marathon.MarathonSetMealColor;
import com.fendaria.sport.model.response.marathon.MarathonSetMealParams;
import com.fendaria.sport.model.response.marathon.MarathonSetMealSize;
import com.fendaria.sport.model.response.marathon.MarathonSetMealSpec;
import com.fendaria.sport.utils.image.GlideUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 马拉松套餐详情adapter
 **/
public class MarathonSetMealDetailAdapter extends BaseQuickAdapter<MarathonSetMealSpec, BaseViewHolder> {

    /**
     * Starts as an empty list. setParams stores the passed reference in place of it, and no
     * binding code in this class reads it.
     */
    private List<MarathonSetMealParams> params = new ArrayList<>();

    public MarathonSetMealDetailAdapter() {
        super(R.layout.marathon_set_meal_detail_item);
    }

    public List<MarathonSetMealParams> getParams() {
        return params;
    }

    public void setParams(List<MarathonSetMealParams> params) {
        this.params = params;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarathonSetMealSpec item) {
        // Only the last row hides its divider. Every other row sets it visible explicitly, because
        // a recycled holder keeps whatever visibility an earlier bind left.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.v_divider, false);
        } else {
            helper.setVisible(R.id.v_divider, true);
        }
        GlideUtils.loadImageViewRound(mContext, item.getGoodsImg(), ((ImageView) helper.getView(R.id.iv_thumb)), QMUIDisplayHelper.dp2px(mContext, 16), R.drawable.img_placeholder_90_90);
        helper.setText(R.id.tv_setmeal_goods_name, item.getGoodsName());
        LinearLayout ll_set_meal_spec = helper.getView(R.id.ll_set_meal_spec);
        // Sections are rebuilt on every bind. Without this clear, a recycled holder would stack
        // the new item's sections under those of the item it showed before.
        ll_set_meal_spec.removeAllViews();
        // A null color list and an empty one both skip the section. Inflating with the Activity's
        // inflater requires mContext to be an Activity, and the null parent means the layout
        // params come from the addView call below.
        if (item.getGoodsColor() != null && item.getGoodsColor().size() > 0) {
            //颜色
            View v = ((Activity) mContext).getLayoutInflater().inflate(R.layout.marathon_set_meal_detail_spec_item, null);
            TextView tv_title = v.findViewById(R.id.tv_marathon_set_meal_spec_title);
            tv_title.setText("选择颜色");
            v.findViewById(R.id.fl_spec).setVisibility(View.VISIBLE);
            v.findViewById(R.id.et_input).setVisibility(View.GONE);
            FlexboxLayout fl_spec = v.findViewById(R.id.fl_spec);

            for (int j = 0; j < item.getGoodsColor().size(); j++) {
                TextView tv_spec_option = new TextView(mContext);
                tv_spec_option.setText(item.getGoodsColor().get(j).getGoodsColorName());
                tv_spec_option.setTextSize(14);
                tv_spec_option.setGravity(Gravity.CENTER);
                // The color id is kept as a string tag. markSelected compares against this string,
                // and specSelected copies it into the model.
                tv_spec_option.setTag(item.getGoodsColor().get(j).getGoodsColorId() + "");
                tv_spec_option.setMinWidth(QMUIDisplayHelper.dp2px(mContext, 70));
                tv_spec_option.setPadding(QMUIDisplayHelper.dp2px(mContext, 8), QMUIDisplayHelper.dp2px(mContext, 6), QMUIDisplayHelper.dp2px(mContext, 8), QMUIDisplayHelper.dp2px(mContext, 6));
                tv_spec_option.setTextColor(Color.parseColor("#333333"));
                tv_spec_option.setBackgroundResource(R.drawable.st_marathon_set_meal_spec);
                tv_spec_option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind, so the update
                        // lands on whatever item the holder shows then.
                        specSelected(v, helper.getAdapterPosition(), SpecType.COLOR);
                    }
                });
                // Pre-selects the chip whose tag equals the stored color id, so a rebind or scroll
                // restores the earlier choice.
                markSelected(tv_spec_option, item.getGoodsColorId());
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // When (j + 1) % 4 == 0, that is for j = 3, 7 and so on, the right margin is
                // dropped. Every other chip gets 8dp on the right, and all chips get 8dp on top.
                if ((j + 1) % 4 == 0) {
                    lp.setMargins(0, QMUIDisplayHelper.dp2px(mContext, 8), 0, 0);
                } else {
                    lp.setMargins(0, QMUIDisplayHelper.dp2px(mContext, 8), QMUIDisplayHelper.dp2px(mContext, 8), 0);
                }

                fl_spec.addView(tv_spec_option, lp);
            }

            ll_set_meal_spec.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Built the same way as the color section, but tags carry size ids and taps are routed as
        // SIZE.
        if (item.getGoodsSize() != null && item.getGoodsSize().size() > 0) {
            //尺寸
            View v = ((Activity) mContext).getLayoutInflater().inflate(R.layout.marathon_set_meal_detail_spec_item, null);
            TextView tv_title = v.findViewById(R.id.tv_marathon_set_meal_spec_title);
            tv_title.setText("型号尺寸");
            FlexboxLayout fl_spec = v.findViewById(R.id.fl_spec);

            v.findViewById(R.id.fl_spec).setVisibility(View.VISIBLE);
            v.findViewById(R.id.et_input).setVisibility(View.GONE);
            for (int j = 0; j < item.getGoodsSize().size(); j++) {
                TextView tv_spec_option = new TextView(mContext);
                tv_spec_option.setText(item.getGoodsSize().get(j).getGoodsSizeName());
                tv_spec_option.setTextSize(14);
                tv_spec_option.setTag(item.getGoodsSize().get(j).getGoodsSizeId() + "");
                tv_spec_option.setGravity(Gravity.CENTER);
                tv_spec_option.setMinWidth(QMUIDisplayHelper.dp2px(mContext, 70));
                tv_spec_option.setPadding(QMUIDisplayHelper.dp2px(mContext, 8), QMUIDisplayHelper.dp2px(mContext, 6), QMUIDisplayHelper.dp2px(mContext, 8), QMUIDisplayHelper.dp2px(mContext, 6));
                tv_spec_option.setTextColor(Color.parseColor("#333333"));
                tv_spec_option.setBackgroundResource(R.drawable.st_marathon_set_meal_spec);
                tv_spec_option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        specSelected(v, helper.getAdapterPosition(), SpecType.SIZE);
                    }
                });
                markSelected(tv_spec_option, item.getGoodsSizeId());
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if ((j + 1) % 4 == 0) {
                    lp.setMargins(0, QMUIDisplayHelper.dp2px(mContext, 8), 0, 0);
                } else {
                    lp.setMargins(0, QMUIDisplayHelper.dp2px(mContext, 8), QMUIDisplayHelper.dp2px(mContext, 8), 0);
                }

                fl_spec.addView(tv_spec_option, lp);
            }

            ll_set_meal_spec.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Shown only when the lettering flag is exactly "1". A null flag also skips the section,
        // because the literal is the receiver of equals.
        if ("1".equals(item.getIsLettering())) {
            //刻字
            View v = ((Activity) mContext).getLayoutInflater().inflate(R.layout.marathon_set_meal_detail_spec_item, null);
            TextView tv_title = v.findViewById(R.id.tv_marathon_set_meal_spec_title);
            tv_title.setText("是否刻字");
            v.findViewById(R.id.fl_spec).setVisibility(View.VISIBLE);
            // The carving input is shown only while the "1" option is selected. The click handler
            // below keeps it in step.
            v.findViewById(R.id.et_input).setVisibility("1".equals(item.getGoodsCarvingType()) ? View.VISIBLE : View.GONE);
            FlexboxLayout fl_spec = v.findViewById(R.id.fl_spec);
            EditText et_input = v.findViewById(R.id.et_input);
            et_input.setHint("输入刻字内容，最多8个字，提交后不可修改");
            // The 8-character length filter matches the limit stated in the hint.
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            et_input.setText(item.getGoodsCarvingContent());
            // The watcher is attached after setText, so restoring saved content does not fire a
            // write-back into the model.
            et_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the trimmed text as the carving content of the item at the current
                    // position.
                    specEditTextChanged(v.findViewById(R.id.et_input), helper.getAdapterPosition(), SpecType.CARVING);
                }
            });
            // Two fixed chips: tag "0" means no carving and tag "1" means carving. These strings
            // are what end up stored as the carving type.
            for (int j = 0; j < 2; j++) {
                TextView tv_spec_option = new TextView(mContext);
                if (j == 0) {
                    tv_spec_option.setText("不刻字");
                    tv_spec_option.setTag("0");
                } else {
                    tv_spec_option.setText("刻字");
                    tv_spec_option.setTag("1");
                }
                tv_spec_option.setTextSize(14);
                tv_spec_option.setGravity(Gravity.CENTER);
                tv_spec_option.setMinWidth(QMUIDisplayHelper.dp2px(mContext, 70));
                tv_spec_option.setPadding(QMUIDisplayHelper.dp2px(mContext, 8), QMUIDisplayHelper.dp2px(mContext, 6), QMUIDisplayHelper.dp2px(mContext, 8), QMUIDisplayHelper.dp2px(mContext, 6));
                tv_spec_option.setTextColor(Color.parseColor("#333333"));
                tv_spec_option.setBackgroundResource(R.drawable.st_marathon_set_meal_spec);
                tv_spec_option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View option) {
                        // specSelected toggles first, so isSelected() below reads the new state.
                        // For example, tapping the selected "1" chip deselects it and hides the
                        // input, while tapping "0" selects it and hides the input.
                        specSelected(option, helper.getAdapterPosition(), SpecType.CARVING);
                        if ("0".equals(option.getTag())) {
                            //选择了不刻字
                            if (option.isSelected())
                                v.findViewById(R.id.et_input).setVisibility(View.GONE);
                        } else if ("1".equals(option.getTag())) {
                            //选择了刻字 显示输入框
                            if (option.isSelected())
                                v.findViewById(R.id.et_input).setVisibility(View.VISIBLE);
                            else
                                v.findViewById(R.id.et_input).setVisibility(View.GONE);
                        }
                    }
                });
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Both chips get the same margins. With only two chips the every-fourth rule used
                // above is not needed.
                lp.setMargins(0, QMUIDisplayHelper.dp2px(mContext, 8), QMUIDisplayHelper.dp2px(mContext, 8), 0);
                // Compares each chip's "0" or "1" tag with the stored carving type.
                markSelected(tv_spec_option, item.getGoodsCarvingType());
                fl_spec.addView(tv_spec_option, lp);

            }

            ll_set_meal_spec.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // The certificate name has no chips: the chip area is hidden, the input is shown, and text
        // is capped at 6 characters.
        if ("1".equals(item.getIsCustomName())) {
            //证书
            View v = ((Activity) mContext).getLayoutInflater().inflate(R.layout.marathon_set_meal_detail_spec_item, null);
            TextView tv_title = v.findViewById(R.id.tv_marathon_set_meal_spec_title);
            tv_title.setText("证书名称");
            v.findViewById(R.id.fl_spec).setVisibility(View.GONE);
            v.findViewById(R.id.et_input).setVisibility(View.VISIBLE);
            //证书
            EditText et_input = v.findViewById(R.id.et_input);
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            et_input.setHint("建议填写真实姓名");
            et_input.setText(item.getCertificateName());
            // The watcher is added after setText, so only user edits reach the model as the
            // certificate name.
            et_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    specEditTextChanged(v.findViewById(R.id.et_input), helper.getAdapterPosition(), SpecType.CERTIFICATE);
                }
            });
            ll_set_meal_spec.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Remarks use the same input-only layout, with a 10-character filter that matches the
        // hint.
        if ("1".equals(item.getIsRemark())) {
            //备注
            View v = ((Activity) mContext).getLayoutInflater().inflate(R.layout.marathon_set_meal_detail_spec_item, null);
            TextView tv_title = v.findViewById(R.id.tv_marathon_set_meal_spec_title);
            tv_title.setText("备注");
            v.findViewById(R.id.fl_spec).setVisibility(View.GONE);
            v.findViewById(R.id.et_input).setVisibility(View.VISIBLE);
            //备注
            EditText et_input = v.findViewById(R.id.et_input);
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            et_input.setHint("请填写备注信息，最多10个字");
            et_input.setText(item.getRemarks());
            et_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    specEditTextChanged(v.findViewById(R.id.et_input), helper.getAdapterPosition(), SpecType.REMARK);
                }
            });
            ll_set_meal_spec.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }


        // Registers the thumbnail as a child-click target so the adapter's item-child click
        // listener receives taps on it.
        helper.addOnClickListener(R.id.iv_thumb);
    }

    /**
     * Shows an option as selected when its tag matches the value stored in the model.
     */
    private void markSelected(TextView option, Object selectedValue) {
        // This method only ever sets a chip as selected and never clears it. Chips are created
        // fresh each bind and start unselected, so a null or unmatched value leaves none selected.
        if (option.getTag().equals(selectedValue)) {
            option.setSelected(true);
            option.setTextColor(0xFF4F3AF6);
        }
    }

    /**
     * Toggles a chip with single-choice behaviour inside its FlexboxLayout, then records the
     * result. For example, with chip A (tag "11") selected, tapping chip B (tag "12") clears all
     * chips, selects B and stores "12". Tapping B again deselects it and stores the cleared value.
     */
    private void specSelected(View view, int pos, SpecType type) {
        if (view.isSelected()) {
            view.setSelected(false);
            ((TextView) view).setTextColor(0xFF333333);
        } else {
            // Clearing every sibling first is what makes each group single-choice. It relies on
            // the chip's direct parent being the FlexboxLayout.
            for (int i = 0; i < ((FlexboxLayout) view.getParent()).getChildCount(); i++) {
                ((FlexboxLayout) view.getParent()).getChildAt(i).setSelected(false);
                ((TextView) ((FlexboxLayout) view.getParent()).getChildAt(i)).setTextColor(0xFF333333);
            }
            view.setSelected(true);
            ((TextView) view).setTextColor(0xFF4F3AF6);
        }
        // Deselection stores "0" for color and size but "" for carving. REMARK and CERTIFICATE
        // have no case here, so they change nothing.
        switch (type) {
            case COLOR:
                if (view.isSelected()) {
                    getData().get(pos).setGoodsColorId(view.getTag().toString());
                } else {
                    getData().get(pos).setGoodsColorId("0");
                }
                break;
            case SIZE:
                if (view.isSelected()) {
                    getData().get(pos).setGoodsSizeId(view.getTag().toString());
                } else {
                    getData().get(pos).setGoodsSizeId("0");
                }
                break;
            case CARVING:
                if (view.isSelected()) {
                    getData().get(pos).setGoodsCarvingType(view.getTag().toString());
                } else {
                    getData().get(pos).setGoodsCarvingType("");
                }
                break;
        }
    }

    /**
     * Text is trimmed before storing, so leading and trailing spaces never reach the model. COLOR
     * and SIZE fall through with no effect.
     */
    private void specEditTextChanged(View view, int pos, SpecType type) {
        switch (type) {
            case CARVING:
                getData().get(pos).setGoodsCarvingContent((((EditText) view).getText().toString().trim()));
                break;
            case CERTIFICATE:
                getData().get(pos).setCertificateName((((EditText) view).getText().toString().trim()));
                break;
            case REMARK:
                getData().get(pos).setRemarks((((EditText) view).getText().toString().trim()));
                break;
        }
    }

    /**
     * Tells the shared handlers which model field a chip tap or text change targets.
     */
    public enum SpecType {
        COLOR,
        SIZE,
        REMARK,
        CERTIFICATE,
        CARVING
    }
}
