/*
 * Binds mixed search results to a list by picking one of five row kinds from each item's type
 * string and filling the matching layout. The delegate set in the constructor maps the type to a
 * view-type constant, and each constant is registered to a layout. convert then switches on that
 * view type to set text, images and state badges, and a click that opens the detail screen for
 * that kind. Match, activity and circle rows share one layout and so bind the same view ids, and
 * every kind shows its title with the search term highlighted.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.fendaria.sport.R;
import com.fendaria.sport.model.response.SearchRecommendBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.activity.CircleDetailActivity;
import com.fendaria.sport.ui.activity.HuodongWebViewActivity;
import com.fendaria.sport.ui.activity.TouPiaoActivity;
import com.fendaria.sport.ui.activity.match.MatchListDetailActivity;
import com.fendaria.sport.utils.image.GlideUtils;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchRecommendBean.ResponseObjBean,BaseViewHolder> {
    /**
     * Used both for image loading and for starting detail screens from row clicks. Starting an
     * activity from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, which the
     * venue, match, activity and vote handlers add.
     */
    private Context mContext;
    private List<SearchRecommendBean.ResponseObjBean> mDataList;
    /**
     * View-type ids handed to the multi-type delegate. They only need to be distinct, since each
     * is registered to a layout in the constructor and matched again in convert.
     */
    public static final int ITEM_MATCH    = 200;
    public static final int ITEM_ACT      = 300;
    public static final int ITEM_VOTE     = 400;
    public static final int ITEM_VENUE    = 100;
    public static final int ITEM_CIRCLE    = 500;
    public SearchAdapter(Context context, List<SearchRecommendBean.ResponseObjBean>dataList) {
        super(dataList);
        mContext = context;
        mDataList = dataList;
        // The row kind is decided per item from its type string: for example, type "4" gives
        // ITEM_VOTE and so the vote layout.
        setMultiTypeDelegate(new MultiTypeDelegate<SearchRecommendBean.ResponseObjBean>() {
            @Override
            protected int getItemType(SearchRecommendBean.ResponseObjBean recommdBean) {
                // Unknown types fall back to the venue layout
                switch (recommdBean.getType()){
                    case "1":
                        return ITEM_VENUE;
                    case "2":
                        return ITEM_MATCH;
                    case "3":
                        return ITEM_ACT;
                    case "4":
                        return ITEM_VOTE;
                    case "5":
                        return ITEM_CIRCLE;
                    default:
                        return ITEM_VENUE;
                }
            }
        });
        // Registration ties each view type to a layout. Match, activity and circle all use
        // home_match_item_layout, which is why their branches in convert set the same match_* view
        // ids.
        getMultiTypeDelegate().registerItemType(ITEM_VENUE,R.layout.item_venues_layout)
                .registerItemType(ITEM_MATCH,R.layout.home_match_item_layout)
                .registerItemType(ITEM_ACT,R.layout.home_match_item_layout)
                .registerItemType(ITEM_VOTE,R.layout.home_vote_item_layout)
                .registerItemType(ITEM_CIRCLE,R.layout.home_match_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRecommendBean.ResponseObjBean item) {
        // convert runs for every bound row, recycled ones included, so any view a branch leaves
        // unset keeps whatever an earlier item of the same type put there.
        switch (helper.getItemViewType()){
            case ITEM_VENUE:
                try {
                // An Exception anywhere in the venue binding is printed, and the setters after the
                // failing one are skipped for this row.
                try {

                    helper.setVisible(R.id.tv_distances,false);
                    // The price is shown after a leading ¥ sign by string concatenation.
                    helper.setText(R.id.price_textview,"¥" + item.getPrice());
                    helper.setText(R.id.subscribe,"预订");
                    // Every literal, case-sensitive occurrence of the search term in the title is
                    // wrapped in a colored font tag that Html.fromHtml renders. For example, title
                    // Park Court with search Court becomes Park <font
                    // color='#FF0768'>Court</font>. A null title or search term throws here, and
                    // the surrounding catch absorbs it.
                    helper.setText(R.id.venues_name,Html.fromHtml(item.getTitle().replace(item.getSearch(), "<font color='#FF0768'>" + item.getSearch() + "</font>")));
                    helper.setText(R.id.venues_address,item.getAddress());
                    // The venue poster goes through the rounded loader without the null-URL check
                    // that the other kinds make first.
                    GlideUtils.loadImageViewRound(mContext,item.getImg_pic(),((ImageView)helper.getView(R.id.poster_image)),6,R.drawable.ic_default_poster);

                    // Copied into a final local so the click listener created below can capture
                    // the venue id.
                    final String venuesid = item.getVenue_id();
                    // Up to four sport-type tags are shown, taken from the start of the list; a
                    // null list hides all four.
                    if(item.getVenue_field_type()!=null){
                        int Size = item.getVenue_field_type().size();
                        // Each case shows the first Size tags and hides the rest. With 6 types,
                        // the default case shows the first four and ignores the other two.
                        switch (Size){
                            case 0:
                                helper.setVisible(R.id.tv_venues_tag_one,false);
                                helper.setVisible(R.id.tv_venues_tag_two,false);
                                helper.setVisible(R.id.tv_venues_tag_three,false);
                                helper.setVisible(R.id.tv_venues_tag_four,false);
                                break;
                            case 1:
                                helper.setVisible(R.id.tv_venues_tag_one,true);
                                helper.setVisible(R.id.tv_venues_tag_two,false);
                                helper.setVisible(R.id.tv_venues_tag_three,false);
                                helper.setVisible(R.id.tv_venues_tag_four,false);
                                helper.setText(R.id.tv_venues_tag_one,item.getVenue_field_type().get(0).getSport_type_name());
                                break;
                            case 2:
                                helper.setVisible(R.id.tv_venues_tag_one,true);
                                helper.setVisible(R.id.tv_venues_tag_two,true);
                                helper.setVisible(R.id.tv_venues_tag_three,false);
                                helper.setVisible(R.id.tv_venues_tag_four,false);
                                helper.setText(R.id.tv_venues_tag_one,item.getVenue_field_type().get(0).getSport_type_name());
                                helper.setText(R.id.tv_venues_tag_two,item.getVenue_field_type().get(1).getSport_type_name());
                                break;
                            case 3:
                                helper.setVisible(R.id.tv_venues_tag_one,true);
                                helper.setVisible(R.id.tv_venues_tag_two,true);
                                helper.setVisible(R.id.tv_venues_tag_three,true);
                                helper.setVisible(R.id.tv_venues_tag_four,false);
                                helper.setText(R.id.tv_venues_tag_one,item.getVenue_field_type().get(0).getSport_type_name());
                                helper.setText(R.id.tv_venues_tag_two,item.getVenue_field_type().get(1).getSport_type_name());
                                helper.setText(R.id.tv_venues_tag_three,item.getVenue_field_type().get(2).getSport_type_name());
                                break;
                            default:
                                helper.setVisible(R.id.tv_venues_tag_one,true);
                                helper.setVisible(R.id.tv_venues_tag_two,true);
                                helper.setVisible(R.id.tv_venues_tag_three,true);
                                helper.setVisible(R.id.tv_venues_tag_four,true);
                                helper.setText(R.id.tv_venues_tag_one,item.getVenue_field_type().get(0).getSport_type_name());
                                helper.setText(R.id.tv_venues_tag_two,item.getVenue_field_type().get(1).getSport_type_name());
                                helper.setText(R.id.tv_venues_tag_three,item.getVenue_field_type().get(2).getSport_type_name());
                                helper.setText(R.id.tv_venues_tag_four,item.getVenue_field_type().get(3).getSport_type_name());
                                break;
                        }
                    }else{
                        helper.setVisible(R.id.tv_venues_tag_one,false);
                        helper.setVisible(R.id.tv_venues_tag_two,false);
                        helper.setVisible(R.id.tv_venues_tag_three,false);
                        helper.setVisible(R.id.tv_venues_tag_four,false);
                    }
                    // Each badge appears only when its flag is exactly the string 1; null, empty
                    // or any other value hides it. The ticket, reserve and VIP badges below follow
                    // the same rule.
                    if (!"".equals(item.getIsCoupon()) && "1".equals(item.getIsCoupon())) {
                        helper.setVisible(R.id.iv_mian,true);
                    } else {
                        helper.setVisible(R.id.iv_mian,false);
                    }

                    if (!"".equals(item.getTicket()) && "1".equals(item.getTicket())) {
                        helper.setVisible(R.id.iv_piao,true);
                    } else {
                        helper.setVisible(R.id.iv_piao,false);
                    }

                    if (!"".equals(item.getField_reserve()) && "1".equals(item.getField_reserve())) {
                        helper.setVisible(R.id.iv_ding,true);
                    } else {
                        helper.setVisible(R.id.iv_ding,false);
                    }
                    if(!"".equals(item.getIs_vip()) && "1".equals(item.getIs_vip())){
                        helper.setVisible(R.id.ivVenuesVip,true);
                    }else{
                        helper.setVisible(R.id.ivVenuesVip,false);
                    }

                    ((LinearLayout)helper.getView(R.id.venues_item)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the venue detail screen with the id captured above.
                            Intent intent = new Intent(mContext, VenuesDetailActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("venuesId",venuesid);
                            mContext.startActivity(intent);
                        }
                    });
                }catch (Exception e){
                    // Printing the stack trace is the only handling, so the row is left partly
                    // bound.
                    e.printStackTrace();
                }
                }catch (Throwable e){
                    throw e;
                }
                break;
            case ITEM_MATCH:
                // A null picture URL skips the remote load and shows ic_default_poster directly.
                if(item.getImg_pic() != null){
                    GlideUtils.loadImageViewRound(mContext,item.getImg_pic(),((ImageView)helper.getView(R.id.match_image)),6,R.drawable.ic_default_poster);
                }else{
                    GlideUtils.loadImageView(mContext,R.drawable.ic_default_poster,((ImageView) helper.getView(R.id.match_image)));
                }
                // Uses the same search-term highlight as the venue title.
                helper.setText(R.id.match_name,Html.fromHtml(item.getTitle().replace(item.getSearch(), "<font color='#FF0768'>" + item.getSearch() + "</font>")));
                // The address and time are set as plain text with no highlighting.
                helper.setText(R.id.match_address,item.getAddress());
                helper.setText(R.id.match_time,item.getTime());
                // The match state picks the badge: 0 uses ico_weikaishi, 1 uses ic_baomingzhong,
                // and 2, 3 and 4 all use ic_yiwansai. Any other value leaves the badge as it was.
                if("0".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ico_weikaishi,((ImageView) helper.getView(R.id.match_image_state)));
                }else if("1".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ic_baomingzhong,((ImageView) helper.getView(R.id.match_image_state)));
                }else if("2".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ic_yiwansai,((ImageView) helper.getView(R.id.match_image_state)));
                }else if("3".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ic_yiwansai,((ImageView) helper.getView(R.id.match_image_state)));
                }else if("4".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ic_yiwansai,((ImageView) helper.getView(R.id.match_image_state)));
                }

                ((LinearLayout)helper.getView(R.id.match_item)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens match detail, keyed by the item id under the match_id extra.
                        Intent intent = new Intent(mContext, MatchListDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("match_id",item.getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case ITEM_ACT:
                if(item.getImg_pic() != null){
                    GlideUtils.loadImageViewRound(mContext,item.getImg_pic(),((ImageView)helper.getView(R.id.match_image)),6,R.drawable.ic_default_poster);
                }else{
                    GlideUtils.loadImageView(mContext,R.drawable.ic_default_poster,((ImageView) helper.getView(R.id.match_image)));
                }
                helper.setText(R.id.match_name,Html.fromHtml(item.getTitle().replace(item.getSearch(), "<font color='#FF0768'>" + item.getSearch() + "</font>")));
                helper.setText(R.id.match_address,item.getAddress());
                helper.setText(R.id.match_time,item.getTime());
                // Activity rows use the same layout but a different badge set: 2 gives
                // ico_daikaisai and 3 gives ic_jinxingzhong_recommd_match, while 0, 1 and 4 match
                // the match row.
                if("0".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ico_weikaishi,((ImageView) helper.getView(R.id.match_image_state)));
                }else if("1".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ic_baomingzhong,((ImageView) helper.getView(R.id.match_image_state)));
                }else if("2".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ico_daikaisai,((ImageView) helper.getView(R.id.match_image_state)));
                }else if("3".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ic_jinxingzhong_recommd_match,((ImageView) helper.getView(R.id.match_image_state)));
                }else if("4".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ic_yiwansai,((ImageView) helper.getView(R.id.match_image_state)));
                }
                ((LinearLayout)helper.getView(R.id.match_item)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Activity rows open a web-view screen with the id under activityId, not
                        // the match detail screen.
                        Intent intent = new Intent(mContext, HuodongWebViewActivity.class);
                        intent.putExtra("activityId", item.getId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case ITEM_VOTE:
                // Vote rows have their own layout, so they bind vote_* ids instead of the shared
                // match_* ids.
                if(item.getImg_pic() != null){
                    GlideUtils.loadImageViewRound(mContext,item.getImg_pic(),((ImageView)helper.getView(R.id.vote_image)),6,R.drawable.ic_default_poster);
                }else{
                    GlideUtils.loadImageView(mContext,R.drawable.ic_default_poster,((ImageView) helper.getView(R.id.vote_image)));
                }
                helper.setText(R.id.vote_name,Html.fromHtml(item.getTitle().replace(item.getSearch(), "<font color='#FF0768'>" + item.getSearch() + "</font>")));
                // The view count is shown after a fixed label prefix.
                helper.setText(R.id.vote_views,"浏览量："+item.getVisit_num());
                helper.setText(R.id.vote_time,item.getTime());
                // Vote states use their own range, 1 to 3. State 0 or any other value sets no
                // badge.
                if("1".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ic_jijiangkaishi,((ImageView) helper.getView(R.id.vote_image_state)));
                }else if("2".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ic_jinxingzhong_recommd_match,((ImageView) helper.getView(R.id.vote_image_state)));
                }else if("3".equals(item.getState())){
                    GlideUtils.loadImageView(mContext,R.drawable.ic_yijieshu_recommd_match,((ImageView) helper.getView(R.id.vote_image_state)));
                }
                ((LinearLayout)helper.getView(R.id.vote_item)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Vote clicks pass the id under voting_id.
                        Intent intent = new Intent(mContext, TouPiaoActivity.class);
                        intent.putExtra("voting_id", item.getId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case ITEM_CIRCLE:
                if(item.getImg_pic() != null){
                    GlideUtils.loadImageViewRound(mContext,item.getImg_pic(),((ImageView)helper.getView(R.id.match_image)),6,R.drawable.ic_default_poster);
                }else{
                    GlideUtils.loadImageView(mContext,R.drawable.ic_default_poster,((ImageView) helper.getView(R.id.match_image)));
                }
                helper.setText(R.id.match_name,Html.fromHtml(item.getTitle().replace(item.getSearch(), "<font color='#FF0768'>" + item.getSearch() + "</font>")));
                helper.setText(R.id.match_time,item.getTime());
                // Circles have no state, so the shared layout's state badge is hidden. No address
                // is set for this kind.
                helper.setVisible(R.id.match_image_state,false);
                ((LinearLayout)helper.getView(R.id.match_item)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CircleDetailActivity.class);
                        // The circle screen takes the id as an int parsed at click time, so the id
                        // must be numeric text such as 42. A non-numeric id throws
                        // NumberFormatException when the row is tapped.
                        intent.putExtra("circle", Integer.parseInt(item.getId()));
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }
}
