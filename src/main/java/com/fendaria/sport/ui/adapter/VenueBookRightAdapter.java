/*
 * Builds the grid of bookable venue slots and tracks which slots the user has picked. Each row
 * shows one of four layers, available, sold, closed or picked, chosen from the slot's sale state
 * and its select flag. Picks are kept in localSelectedVenues, which starts as the list the
 * VenueBookMsgUtils singleton returns; each pick or un-pick rewrites the singleton's list and then
 * calls the OnItemSelected listener, which must be set through setVenueBookLisnter before any tap.
 * Picking requires one date for all picks, refuses slots already finished today and allows at most
 * four picks.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.VenuesMessageBean;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.TimeUtils;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.VenueBookMsgUtils;
import com.fendaria.sport.widget.view.TextUtil;
import com.cyvirel.uikit.util.DecimalUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VenueBookRightAdapter {
    private List<VenuesMessageBean.ResponseObjBean>  mVenuesList;
    /**
     * Selection list read in convert to restore picks and changed by the two click handlers.
     */
    private  List<VenuesMessageBean.ResponseObjBean> localSelectedVenues;
    private VenueBookRightAdapter.OnItemSelected onItemSelected;
    private Context mContext;
    /**
     * Only time of day is parsed here, so the comparisons below ignore the day; dateFormat gives
     * the yyyy-MM-dd string used to detect today.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public VenueBookRightAdapter(Context context,List<VenuesMessageBean.ResponseObjBean> mVenuesList){
        this.mVenuesList = mVenuesList;
        mContext = context;
        localSelectedVenues = VenueBookMsgUtils.getInstance().getVenueOrders();
    }

    public BaseQuickAdapter<VenuesMessageBean.ResponseObjBean, BaseViewHolder> getRightAdapter(){
        BaseQuickAdapter<VenuesMessageBean.ResponseObjBean,BaseViewHolder> right
                = new BaseQuickAdapter<VenuesMessageBean.ResponseObjBean,BaseViewHolder>(R.layout.item_venuebook_right,mVenuesList) {
            @Override
            protected void convert(BaseViewHolder helper, VenuesMessageBean.ResponseObjBean item) {

                LinearLayout ly0 = helper.getView(R.id.item_venue_right0);
                LinearLayout ly1 = helper.getView(R.id.item_venue_right1);
                LinearLayout ly2 = helper.getView(R.id.item_venue_right2);
                LinearLayout ly3 = helper.getView(R.id.item_venue_right3);
                TextView tv = helper.getView(R.id.item_venue_righttv);
                // A slot counts as picked only when field number, start, end, date, field id and
                // unit price all match a stored pick; the loop sets the flag but never clears it,
                // so a flag already true stays true.
                for (VenuesMessageBean.ResponseObjBean venuesMessageBean : localSelectedVenues) {
                    if (item.getField_no().equals(venuesMessageBean.getField_no())
                            && item.getStart_time().equals(venuesMessageBean.getStart_time())
                            && item.getEnd_time().equals(venuesMessageBean.getEnd_time())
                            && item.getDate().equals(venuesMessageBean.getDate())
                            && item.getField_id().equals(venuesMessageBean.getField_id())
                            && item.getUnit_price().equals(venuesMessageBean.getUnit_price()))
                    {
                        item.setSelect(true);
                    }
                }
                // Sale state "0" is available, "1" sold, anything else closed; ly0 is the
                // available layer, ly1 sold, ly2 closed and ly3 picked.
                if(item.getSale_state().equals("0")){//未售
                    if(!item.getSelect()) {
                        ly0.setVisibility(View.VISIBLE);
                        ly1.setVisibility(View.GONE);
                        ly2.setVisibility(View.GONE);
                        ly3.setVisibility(View.GONE);
                        tv.setBackgroundColor(UIUtils.getColor(R.color.venuebook_sale));
                        // An empty price leaves the label text unchanged instead of passing it to
                        // Double.valueOf.
                        if(!TextUtil.isEmpty(item.getUnit_price()))
                            tv.setText("¥" + DecimalUtil.formatMoney(CommonUtils.getDoubleString(Double.valueOf(item.getUnit_price()))));
                    }else{
                        ly0.setVisibility(View.GONE);
                        ly1.setVisibility(View.GONE);
                        ly2.setVisibility(View.GONE);
                        ly3.setVisibility(View.VISIBLE);
                    }
                    // Listeners are bound again on every bind because rows are recycled; each
                    // captures this item and these views.
                    ly0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getHasNotSelected(item,ly0,ly1,ly2,ly3);
                        }
                    });
                    ly3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getHasSelected(item,tv,ly0,ly1,ly2,ly3);
                        }
                    });
                }else if(item.getSale_state().equals("1")){//已售
                    ly0.setVisibility(View.GONE);
                    ly1.setVisibility(View.VISIBLE);
                    ly2.setVisibility(View.GONE);
                    ly3.setVisibility(View.GONE);
                    // Tapping a sold slot only shows a toast.
                    helper.setOnClickListener(R.id.item_venue_right1,view -> Toast.makeText(mContext, "场次已被预订，请选择其他场次", Toast.LENGTH_SHORT).show());

                }else{//关闭
                    ly0.setVisibility(View.GONE);
                    ly1.setVisibility(View.GONE);
                    ly2.setVisibility(View.VISIBLE);
                    ly3.setVisibility(View.GONE);
                    // Closed slots clear the price label so a recycled row shows no old price.
                    helper.setText(R.id.item_venue_righttv,"");
                }

            }
        };



        return right;
    }


    /**
     * 未选中 点击判断 场馆之间是同一天预约
     * @param item
     * @param ly0
     * @param ly1
     * @param ly2
     * @param ly3
     */
    private void getHasNotSelected(VenuesMessageBean.ResponseObjBean item, LinearLayout ly0, LinearLayout ly1, LinearLayout ly2, LinearLayout ly3) {
         // Any existing pick on another date blocks the new pick; with no picks the loop passes.
         for(int i =0;i<localSelectedVenues.size();i++){
            if(!localSelectedVenues.get(i).getDate().equals(item.getDate())){
                Toast.makeText(mContext,"请选择同一天的场馆", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        //如果是当天的，已结束的时间段不可选，已开场的时间段给出提示
        if(dateFormat.format(new Date()).equals(item.getDate())){
            try {
                // With the time now 14:30, a 13:00–14:00 slot ends before now and is refused; a
                // 14:00–15:00 slot contains now, so a toast warns it has started but the pick
                // still goes ahead; a ParseException skips both checks.
                if(simpleDateFormat.parse(item.getEnd_time()).getTime() < simpleDateFormat.parse(TimeUtils.dateToString(new Date(),simpleDateFormat)).getTime()){
                    UIUtils.showToast("只能选择晚于当前时间的场馆");
                    return;
                }else if(simpleDateFormat.parse(TimeUtils.dateToString(new Date(),simpleDateFormat)).getTime() >= simpleDateFormat.parse(item.getStart_time()).getTime()
                        && simpleDateFormat.parse(TimeUtils.dateToString(new Date(),simpleDateFormat)).getTime() <= simpleDateFormat.parse(item.getEnd_time()).getTime()){
                    UIUtils.showToast("这个时间段已经开场了哦");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // The limit is checked before adding, so three picks allow a fourth and four picks are
        // refused.
        if(localSelectedVenues.size()<4){////场地最多只能选4个
            //先将以前选取的置false 清除
            VenueBookMsgUtils.getInstance().setVenueOrders(new ArrayList<VenuesMessageBean.ResponseObjBean>());
            //更新当前选择
            item.setSelect(true);
            ly0.setVisibility(View.GONE);
            ly1.setVisibility(View.GONE);
            ly2.setVisibility(View.GONE);
            ly3.setVisibility(View.VISIBLE);
            localSelectedVenues.add(item);
            // The singleton was reset to an empty list above and is given localSelectedVenues when
            // its stored list holds fewer than four entries.
            if(VenueBookMsgUtils.getInstance().getVenueOrders().size()<4){
                VenueBookMsgUtils.getInstance().setVenueOrders(localSelectedVenues);
            }
            // The listener runs after the singleton holds the new selection.
            onItemSelected.onItem(item);//更新状态

        }else{
            Toast.makeText(mContext, "最多只能选4个", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点击反选取消
     * @param item
     * @param tv
     * @param ly0
     * @param ly1
     * @param ly2
     * @param ly3
     */
    private void getHasSelected(VenuesMessageBean.ResponseObjBean item, TextView tv,LinearLayout ly0, LinearLayout ly1, LinearLayout ly2,LinearLayout ly3) {
        // Un-picking restores the available layer and price on these views without a full rebind.
        item.setSelect(false);
        //有反选时，设置该位置状态更新
        ly0.setVisibility(View.VISIBLE);
        ly1.setVisibility(View.GONE);
        ly2.setVisibility(View.GONE);
        ly3.setVisibility(View.GONE);
        tv.setText("¥" + DecimalUtil.formatMoney(CommonUtils.getDoubleString(Double.valueOf(item.getUnit_price()))));
        for (int i = 0; i<localSelectedVenues.size();i++) {
            VenuesMessageBean.ResponseObjBean v = localSelectedVenues.get(i);
            // Removal matches on start, end and field number only, fewer fields than the match in
            // convert.
            if (v.getStart_time().equals(item.getStart_time()) && v.getEnd_time().equals(item.getEnd_time()) && v.getField_no().equals(item.getField_no())) {
                VenueBookMsgUtils.getInstance().setVenueOrders(new ArrayList<VenuesMessageBean.ResponseObjBean>());
                localSelectedVenues.remove(v);
            }
        }
        // The singleton is given the pruned list, then the listener is told of the change.
        VenueBookMsgUtils.getInstance().setVenueOrders(localSelectedVenues);
        onItemSelected.onItem(item);//更新状态
    }

    public void setVenueBookLisnter(VenueBookRightAdapter.OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;

    }

    public interface OnItemSelected {
        void onItem(VenuesMessageBean.ResponseObjBean item);
    }


}
