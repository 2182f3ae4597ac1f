/*
 * Binds one registration record: struck-through id code, record name, head count, item name,
 * amount and a combined classification label.
 */
package com.fendaria.sport.ui.adapter.matchManage;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.matchManage.MatchManageRecordBean;

import java.util.List;

public class MatchManageRecordAdapter  extends BaseQuickAdapter<MatchManageRecordBean.ResponseObjBean, BaseViewHolder> {

    public MatchManageRecordAdapter(List<MatchManageRecordBean.ResponseObjBean> data) {
        super(R.layout.match_manage_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchManageRecordBean.ResponseObjBean bean) {
        // The next line replaces all paint flags with strikethrough plus antialiasing, so the id
        // code is drawn crossed out.
        helper.setText(R.id.tv_id_code,"识别码："+bean.getId_code());
        ((TextView)helper.getView(R.id.tv_id_code)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_record_name,bean.getRecord_name());
        helper.setText(R.id.tv_number,bean.getNumber()+"人");
        helper.setText(R.id.tv_match_item_name,bean.getMatch_item_name());
        helper.setText(R.id.tv_match_amount,bean.getMatch_amount());
        // The second classification is appended only when it is non-empty: "A" with "B" gives
        // "A-B", and "A" with "" gives "A".
        String classify_two_name = "";
        if (!TextUtils.isEmpty(bean.getClassify_two_name())){
            classify_two_name = "-"+bean.getClassify_two_name();
        }
        helper.setText(R.id.tv_classify_name,bean.getClassify_name()+classify_two_name);
    }

}
