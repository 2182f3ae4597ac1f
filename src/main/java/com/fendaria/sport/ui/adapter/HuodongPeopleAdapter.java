/*
 * Binds activity participant items to item_huodong_people rows showing the nickname, the join time
 * with a sign-up suffix, and a circular avatar. Tapping the dial area opens the phone dialer with
 * the participant's number, but only when the adapter was built for the activity's organiser.
 * Anyone else gets a toast instead. The organiser flag is fixed at construction, so a change of
 * role needs a new adapter.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.HuodongPeopleListBean;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HuodongPeopleAdapter extends BaseQuickAdapter<HuodongPeopleListBean.ResponseObjBean, BaseViewHolder> {

    public static final int ITEM_BANNER = 100;

    /**
     * Set from the constructor. It hides the base adapter's mContext inside this class, so images
     * and the dialer use the context passed in here.
     */
    private Context mContext;
    /**
     * Read by every row's dial listener when it is tapped, not when the row is bound.
     */
    private final boolean isOrginer;

    public static final int ITEM_HEADER = 200;

    public static final int ITEM_SMALL = 300;

    public static final int ITEM_BIG = 400;

    public static final int ITEM_ADV = 500;

    public static final int ITEM_VIDEO = 600;

    public static final int ITEM_HUODONG = 700;
    public static final int ITEM_PEOPLE = 800;//活动参加人专用
    public static final int ITEM_VENUES = 700;

    private String VideoTestUrl = "http://flv2.bn.netease.com/videolib3/1604/28/fVobI0704/SD/fVobI0704-mobile.mp4";
    private String imageUrl = "http://203.0.113.10/album_images/imgsDir/sptvenue/a42ce757ec904b9a9972d8bbea4d0757.jpg";


    /**
     * The initial empty list is replaced by the constructor argument. convert reads it only for
     * its size.
     */
    private List<HuodongPeopleListBean.ResponseObjBean> mDataList = new ArrayList<>();

    public HuodongPeopleAdapter(Context context, boolean isOrginer, List<HuodongPeopleListBean.ResponseObjBean> datas) {
        super(datas);
        mContext = context;
        this.isOrginer = isOrginer;
        mDataList = datas;

        // Every item maps to ITEM_PEOPLE, the only registered type, so the type check in convert
        // passes for these items.
        setMultiTypeDelegate(new MultiTypeDelegate<HuodongPeopleListBean.ResponseObjBean>() {
            @Override
            protected int getItemType(HuodongPeopleListBean.ResponseObjBean entity) {
                return ITEM_PEOPLE;
            }
        });
        getMultiTypeDelegate().registerItemType(ITEM_PEOPLE, R.layout.item_huodong_people);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HuodongPeopleListBean.ResponseObjBean item) {
        // Nothing is bound while the list held since construction is empty.
        if(mDataList.size()==0){
            return;
        }
        int mType = helper.getItemViewType();
        final HuodongPeopleListBean.ResponseObjBean huodongbean = item;
        if (mType == ITEM_PEOPLE) {
            try {
                helper.setText(R.id.name_textview, huodongbean.getNickname());
                helper.setText(R.id.join_time, huodongbean.getJoin_time() + " 报名");
                GlideUtils.loadImageViewCircle(mContext, huodongbean.getHead_pic(), helper.<ImageView>getView(R.id.joiner_icon));

                RelativeLayout phoneLayout = (RelativeLayout) helper.getView(R.id.item_dial_layout);
                phoneLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isOrginer){
                            // ACTION_DIAL only fills in the dialer with "tel:" plus the number,
                            // and the user still places the call. A null number yields "tel:null".
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + huodongbean.getPhone_number());
                            intent.setData(data);
                            mContext.startActivity(intent);
                        } else {
                            UIUtils.showToast("只有组织者才能联系成员");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
