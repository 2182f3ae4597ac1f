/*
 * Fills each sign-up activity row with the title, start time, place and a rounded poster from the
 * theme image URL. When the right-hand area is tapped, the whole bean goes to the registered
 * listener, and with no listener the tap does nothing.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.MineSignUpManagerBean;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class MineSignUpManagerAdapter extends BaseQuickAdapter<MineSignUpManagerBean.ResponseObjBean, BaseViewHolder> {

    private Context mContext;
    private OnSignUpItemClick onItemClick;

    public interface OnSignUpItemClick {
        void OnItemClick(View view, MineSignUpManagerBean.ResponseObjBean bean);
    }

    public MineSignUpManagerAdapter(Context context, int id, List<MineSignUpManagerBean.ResponseObjBean> dataList) {
        super(id, dataList);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final MineSignUpManagerBean.ResponseObjBean item) {
        helper.setText(R.id.signup_title, item.getSyn_activity_title());
        // Start time is shown as the raw string from the bean, with no formatting.
        helper.setText(R.id.signup_date, item.getStart_time());
        helper.setText(R.id.signup_address, item.getSyn_activity_place());

        // Passes a corner value of 6 and a default poster drawable; how they are applied is
        // decided inside GlideUtils.
        GlideUtils.loadImageViewRound(
                mContext,
                item.getTheme_img_url(),
                (ImageView)helper.getView(R.id.poster_image),
                6,
                R.drawable.ic_default_poster);

        LinearLayout gotoBt = helper.getView(R.id.right_layout);
        gotoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClick != null) {
                    onItemClick.OnItemClick(v, item);
                }
            }
        });

    }

    /**
     * Replaces the single listener; handlers read the field at click time, so rows already bound
     * use the new one.
     */
    public void setOnClickLisenter(OnSignUpItemClick listener) {
        this.onItemClick = listener;
    }
}
