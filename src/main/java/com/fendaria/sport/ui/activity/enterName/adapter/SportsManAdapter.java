/*
 * Lists team members with a circular photo, name and sex, each with a checkbox. Checked state is
 * kept per user id in checkedArray, so it survives view recycling. Each check or uncheck updates
 * checkedArray and the ordered id list selectString, then passes that list to the callback.
 * convert detaches the old listener before restoring a recycled checkbox, so that the restore does
 * not count as a user change.
 */
package com.fendaria.sport.ui.activity.enterName.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.TeamPersonListBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SportsManAdapter extends BaseQuickAdapter<TeamPersonListBean.ResponseObjBean, BaseViewHolder> {

    private SportsManSelectListener callBack;
    /**
     * User id to checked flag. An absent id counts as unchecked.
     */
    private HashMap<String, Boolean> checkedArray = new HashMap<>();
    /**
     * Checked user ids in the order they were checked, without duplicates. The callback receives
     * this same instance.
     */
    private List<String> selectString = new ArrayList<>();


    /**
     * Called after every checkbox change with the current selection.
     */
    public interface SportsManSelectListener{
        void checkButtonEnable(List<String> selectString);
    }
    public SportsManAdapter(int layoutResId, List<TeamPersonListBean.ResponseObjBean> data, SportsManSelectListener callBack) {
        super(layoutResId, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamPersonListBean.ResponseObjBean item) {
        ImageView headImg = helper.getView(R.id.sp_headerLogo);
        GlideUtils.loadImageViewCircle(mContext, item.getTheme_img_url(), headImg, R.drawable.circle_touxiang);

        helper.setText(R.id.sp_personName, item.getName());

        // An empty sex shows the unknown icon. "1" shows 男 (male), and any other value shows 女
        // (female).
        if(TextUtils.isEmpty(item.getSex())){
            helper.setVisible(R.id.sp_sex,false);
            helper.setVisible(R.id.sp_sexNotKnowImg,true);
        }else {
            helper.setText(R.id.sp_sex, "1".equals(item.getSex()) ? "男" : "女");
            helper.setVisible(R.id.sp_sex,true);
            helper.setVisible(R.id.sp_sexNotKnowImg,false);
        }
        CheckBox checkBox = helper.getView(R.id.sp_checkBox);
        // Without this, setChecked on a recycled checkbox would fire the previous row's listener
        // and change that user's entries.
        checkBox.setOnCheckedChangeListener(null);
        // Boolean.TRUE.equals turns a missing or false entry into unchecked.
        checkBox.setChecked(Boolean.TRUE.equals(checkedArray.get(item.getUser_id())));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        checkedArray.put(item.getUser_id(),true);
                        // The guard keeps the id list free of duplicates if the same user is
                        // checked again.
                        if (!selectString.contains(item.getUser_id())) {
                            selectString.add(item.getUser_id());
                        }
                    } else {
                        checkedArray.put(item.getUser_id(),false);
                        // A String argument calls remove(Object), so the matching id is removed,
                        // not an index.
                        selectString.remove(item.getUser_id());
                    }
                    if (callBack != null) {
                        callBack.checkButtonEnable(selectString);
                    }

        });


    }

}
