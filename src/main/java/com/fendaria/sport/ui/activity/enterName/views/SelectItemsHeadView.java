/*
 * A header view that inflates its own layout into itself and fills one image and three text fields
 * from a match detail object. Both constructors run the same inflate-then-bind step, so the bound
 * fields are ready once construction returns and setHeadData can be called any number of times
 * afterwards.
 */
package com.fendaria.sport.ui.activity.enterName.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.utils.image.GlideUtils;

public class SelectItemsHeadView extends LinearLayout {
    @BindView(R.id.sih_headImg)
    ImageView headImg;
    @BindView(R.id.sih_matchName)
    TextView matchName;
    @BindView(R.id.sih_matchPlace)
    TextView matchPlace;
    @BindView(R.id.sih_matchTime)
    TextView matchTime;

    private Context context;

    public SelectItemsHeadView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SelectItemsHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root adds the layout's children directly to this view, and it
        // must come before binding so the ids can be found.
        LayoutInflater.from(context).inflate(R.layout.select_items_header_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * A null bean leaves whatever the view showed before untouched.
     */
    public void setHeadData(MatchDetailInfoBean.ResponseObjBean bean) {
        if (bean != null) {
            GlideUtils.loadImageView(context, bean.getTheme_img_url(), headImg, R.drawable.ic_queshengrect);
            matchName.setText(bean.getMatch_name());
            matchPlace.setText(bean.getMatch_place());
            matchTime.setText(bean.getStart_time());
        }
    }
}
