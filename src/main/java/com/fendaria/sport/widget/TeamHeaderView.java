/*
 * Shows a team's header card. The constructor inflates the layout into this view and binds the
 * child views with ButterKnife. setDatas then fills in the name, match type and member count,
 * loads the logo as a circle and draws a blurred backdrop from the same logo. Binding happens in
 * the constructor, so setDatas can be called as soon as the view exists.
 */
package com.fendaria.sport.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.TeamDetailBean;
import com.fendaria.sport.utils.ImageUtils;
import com.fendaria.sport.utils.image.GlideUtils;

public class TeamHeaderView extends LinearLayout {

    @BindView(R.id.td_topBgLayout)
    ImageView tdTopBgLayout;
    @BindView(R.id.td_teamLogo)
    ImageView teamLogo;
    @BindView(R.id.td_teamName)
    TextView teamName;
    @BindView(R.id.td_teamType)
    TextView teamType;
    @BindView(R.id.td_teamNum)
    TextView teamNum;

    private Context context;

    public TeamHeaderView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children directly to this view, so
        // ButterKnife.bind(this) can find the ids it needs among them.
        LayoutInflater.from(context).inflate(R.layout.team_header_layout, this);
        ButterKnife.bind(this);
    }

    public void setDatas(TeamDetailBean.ResponseObjBean datas) {
        teamName.setText(datas.getTeam_name());
        GlideUtils.loadImageViewCircle(getContext(), datas.getTeam_logo(), teamLogo, R.drawable.ic_haikanlogo);
        teamType.setText(datas.getMatch_type_name());
        // The value from getTeam_num is joined to a fixed suffix by string concatenation, so a
        // count of 12 shows as 12 followed by that suffix.
        teamNum.setText(datas.getTeam_num() + "人");
        // With an empty or null logo URL, the backdrop is blurred locally from the bundled
        // placeholder using ImageUtils.fastBlur(bmp, 0.4f, 5, true). Otherwise the remote logo is
        // loaded blurred, with the same drawable as fallback.
        if (TextUtils.isEmpty(datas.getTeam_logo())){
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_haikanlogo);
            tdTopBgLayout.setImageBitmap(ImageUtils.fastBlur(bmp, 0.4f, 5, true));
        }else {
            GlideUtils.loadBlurImg(getContext(), tdTopBgLayout, datas.getTeam_logo(), R.drawable.ic_haikanlogo);
        }

    }

}
