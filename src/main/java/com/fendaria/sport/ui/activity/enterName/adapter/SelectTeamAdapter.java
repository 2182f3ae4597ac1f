/*
 * Lists the user's teams with a circular logo, name, type text and member count. A radio image
 * marks the team whose id equals selectTeamId. While selectTeamId is -1, binding a row flagged as
 * default adopts that team's id, so the default is picked up lazily as rows are drawn. Taps on the
 * radio image go to the host through the library's child click mechanism, and the host updates the
 * id with setSelectTeamId.
 */
package com.fendaria.sport.ui.activity.enterName.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MyTeamListBean;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class SelectTeamAdapter extends BaseQuickAdapter<MyTeamListBean.ResponseObjBean, BaseViewHolder> {


    /**
     * The value -1 is also what lets convert adopt a default team.
     */
    private int selectTeamId = -1;//已选中的团队，默认为-1

    public int getSelectTeamId() {
        return selectTeamId;
    }

    /**
     * Does not refresh rows; the caller must rebind them for the radio images to change.
     */
    public void setSelectTeamId(int selectTeamId) {
        this.selectTeamId = selectTeamId;
    }

    public SelectTeamAdapter(int layoutResId, List<MyTeamListBean.ResponseObjBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamListBean.ResponseObjBean item) {

        ImageView headImg = helper.getView(R.id.st_teamLogo);
        // Loads the logo as a circle, with the built-in drawable as placeholder.
        GlideUtils.loadImageViewCircle(mContext, item.getTeam_logo(), headImg, R.drawable.ic_haikanlogo);

        // addOnClickListener routes taps on the radio image to the host's item-child click
        // handler.
        helper.setText(R.id.st_teamName, item.getTeam_name())
                .setText(R.id.st_teamType, CommonUtils.getMathType(item.getMatch_id()))
                .setText(R.id.st_teamPerson, item.getTeam_num() + "")
                .addOnClickListener(R.id.st_selectImg);

        // Binding a default team's row selects that team only while nothing is selected yet.
        // Rows already bound in the same pass are not
        // redrawn.
        if(selectTeamId == -1 && "1".equals(item.getIs_default())){
            selectTeamId = item.getTeam_id();
        }
        // Exactly the rows whose team id equals selectTeamId show the on image; every other row
        // shows off.
        if(selectTeamId == item.getTeam_id()){
            helper.setImageResource(R.id.st_selectImg,R.mipmap.radio_on);
        }else {
            helper.setImageResource(R.id.st_selectImg,R.mipmap.radio_off);
        }
    }


}
