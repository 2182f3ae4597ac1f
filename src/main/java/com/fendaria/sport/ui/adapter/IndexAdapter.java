/*
 * Builds a sectioned home screen list in which each IndexBean's item type picks a section layout,
 * and convert fills that section, mostly by hosting a nested RecyclerView with its own adapter.
 * The constructor maps types 1, 2 and 6 to fixed layouts and maps types 3 to 5 to a venue, match
 * or vote layout, following the order in recommendList. convert later reads the same recommendList
 * positions to decide what to bind. The section data lists arrive through the setters and are read
 * only when a section binds or a nested item is clicked, so they should be set before those
 * sections are bound. Nested item taps open detail screens directly, while navigation buttons and
 * section headers are registered as child clicks for the listener the owner attaches.
 */
package com.fendaria.sport.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendaria.sport.R;
import com.fendaria.sport.listener.ItemClickListener;
import com.fendaria.sport.model.entity.IndexBean;
import com.fendaria.sport.model.response.HomeHuodongBean;
import com.fendaria.sport.model.response.IndexBanner;
import com.fendaria.sport.model.response.MatchRecommendBean;
import com.fendaria.sport.model.response.VenuesRecommendBean;
import com.fendaria.sport.model.response.VoteRecommendBean;
import com.fendaria.sport.module.venuesDetail.VenuesDetailActivity;
import com.fendaria.sport.ui.activity.HuodongDetailActivity;
import com.fendaria.sport.ui.activity.TouPiaoActivity;
import com.fendaria.sport.ui.activity.match.MatchListDetailActivity;
import com.fendaria.sport.utils.HomeCenterBannerItemDecoration;
import com.fendaria.sport.utils.HomeVenuesItemDecoration;
import com.fendaria.sport.utils.IndexRecommDecoration;

import java.util.HashMap;
import java.util.List;

public class IndexAdapter extends BaseMultiItemQuickAdapter<IndexBean, BaseViewHolder> {
    /**
     * Ordered section kinds, each expected to be "venue", "match" or "vote". Positions 0 to 2
     * decide what item types 3 to 5 show, and both the constructor and convert read them. Changing
     * the list after construction would make convert disagree with the layouts already registered.
     */
    private List<String> recommendList;
    /**
     * Context from the caller, used for the venue grid layout manager, the advert click handler
     * and the vote detail launch. The other branches use the base adapter's mContext instead.
     */
    private Context context;
    /**
     * Each decoration is created once in the constructor and shared by every nested RecyclerView
     * of its kind. The match, vote and activity lists all share indexRecommDecoration.
     */
    private HomeCenterBannerItemDecoration homeCenterBannerItemDecoration;
    private HomeVenuesItemDecoration homeVenuesItemDecoration;
    private IndexRecommDecoration indexRecommDecoration;
    /**
     * Entries for a "match" section. The setter stores the given reference as is, and both the
     * nested match adapter and its click handler read this field, at bind time and at click time.
     */
    public List<MatchRecommendBean.ResponseObjBean> getRecommendMatchList() {
        return recommendMatchList;
    }
    public void setRecommendMatchList(List<MatchRecommendBean.ResponseObjBean> recommendMatchList) {
        this.recommendMatchList = recommendMatchList;
    }

    /**
     * Entries for a "vote" section. They are read the same way as the match list: when the section
     * binds and again when a vote row is tapped.
     */
    public List<VoteRecommendBean.ResponseObjBean> getRecommendVoteList() {
        return recommendVoteList;
    }

    public void setRecommendVoteList(List<VoteRecommendBean.ResponseObjBean> recommendVoteList) {
        this.recommendVoteList = recommendVoteList;
    }

    private List<MatchRecommendBean.ResponseObjBean> recommendMatchList;
    private List<VoteRecommendBean.ResponseObjBean> recommendVoteList;

    /**
     * Entries for the type 6 section. A tapped row's position indexes this list to get the id
     * passed to the detail screen.
     */
    public List<HomeHuodongBean.ResponseObjBean> getHuodongList() {
        return huodongList;
    }

    public void setHuodongList(List<HomeHuodongBean.ResponseObjBean> huodongList) {
        this.huodongList = huodongList;
    }

    private List<HomeHuodongBean.ResponseObjBean> huodongList;

    /**
     * Entries for a "venue" section, shown in a two-column grid. A tapped cell's position indexes
     * this list for the venue id.
     */
    public List<VenuesRecommendBean.ResponseObjBean> getRecommendVenuesList() {
        return recommendVenuesList;
    }

    public void setRecommendVenuesList(List<VenuesRecommendBean.ResponseObjBean> recommendVenuesList) {
        this.recommendVenuesList = recommendVenuesList;
    }

    private List<VenuesRecommendBean.ResponseObjBean> recommendVenuesList;

    /**
     * Adverts for the type 2 horizontal strip. The click handler reads five advert fields from
     * this list by clicked position.
     */
    public List<IndexBanner> getIndexCenter() {
        return indexCenter;
    }

    public void setIndexCenter(List<IndexBanner> indexCenter) {
        this.indexCenter = indexCenter;
    }

    private List<IndexBanner> indexCenter;

    /**
     * recommendList must be non-null because its size is read here. Example: ["match", "venue"]
     * gives type 3 the match layout and type 4 the venue layout, and leaves type 5 with no layout
     * at all.
     */
    public IndexAdapter(List<String> recommendList, List<IndexBean> data, Context context) {
        // Hands the section items to the base adapter. Each IndexBean's item type then selects one
        // of the layouts registered below.
        super(data);
        this.recommendList = recommendList;
        addItemType(1, R.layout.home_center_nav);
        addItemType(2, R.layout.index_center_banner);
        // item types 3, 4 and 5 take the layout of the first three recommend kinds
        for (int i = 0; i < recommendList.size(); i++) {
            // Only indices 0, 1 and 2 are handled, so entries past the third are ignored. A kind
            // other than the three known strings adds no layout for its slot.
            if (i == 0) {
                switch (recommendList.get(i)){
                    case "venue":
                        addItemType(3, R.layout.home_recommend_venues_layout);
                        break;
                    case "match":
                        addItemType(3, R.layout.home_recommend_match_layout);
                        break;
                    case "vote":
                        addItemType(3, R.layout.home_recommend_vote_layout);
                        break;
                }
            }
            if (i == 1) {
                switch (recommendList.get(i)){
                    case "venue":
                        addItemType(4, R.layout.home_recommend_venues_layout);
                        break;
                    case "match":
                        addItemType(4, R.layout.home_recommend_match_layout);
                        break;
                    case "vote":
                        addItemType(4, R.layout.home_recommend_vote_layout);
                        break;
                }
            }
            if (i == 2) {
                switch (recommendList.get(i)){
                    case "venue":
                        addItemType(5, R.layout.home_recommend_venues_layout);
                        break;
                    case "match":
                        addItemType(5, R.layout.home_recommend_match_layout);
                        break;
                    case "vote":
                        addItemType(5, R.layout.home_recommend_vote_layout);
                        break;
                }
            }
        }
        // Type 6 is registered whatever recommendList holds.
        addItemType(6, R.layout.index_hd_layout);
        this.context = context;
        // The horizontal orientation matches the horizontal LinearLayoutManager that the type 2
        // strip gets in convert.
        homeCenterBannerItemDecoration = new HomeCenterBannerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
        homeVenuesItemDecoration = new HomeVenuesItemDecoration();
        indexRecommDecoration = new IndexRecommDecoration();
    }


    /**
     * Called for each section being bound, and branches on item type; a type with no case binds
     * nothing. Every type except 1 builds a fresh nested adapter over the current field value on
     * each bind, so a rebind picks up lists replaced through the setters.
     */
    @Override
    protected void convert(BaseViewHolder helper, IndexBean item) {
        switch (item.getItemType()) {
            // Type 1 only registers child view ids. Taps on them go to the child-click listener
            // set on this adapter and are not handled here.
            case 1:
                helper.addOnClickListener(R.id.sports_map); // 球场地图
                helper.addOnClickListener(R.id.one_step_coupon); // 一键领券
                helper.addOnClickListener(R.id.match_sign_up); // 赛事报名
                helper.addOnClickListener(R.id.match_living); // 赛事直播
                helper.addOnClickListener(R.id.perfect_video); // 完美视频
                helper.addOnClickListener(R.id.shandong_sports);
                helper.addOnClickListener(R.id.activity_vote); // 活动投票
                helper.addOnClickListener(R.id.activity_circle);

                break;
            case 2:
                RecyclerView rvCenterBanner = helper.getView(R.id.rv_center_banner);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvCenterBanner.setLayoutManager(linearLayoutManager);
                HomeCenterBannerAdapter homeCenterBannerAdapter = new HomeCenterBannerAdapter(indexCenter);
                // Removing before adding keeps the shared decoration attached only once.
                // RecyclerView keeps its decorations in a list, so adding again on every rebind
                // would stack the spacing.
                rvCenterBanner.removeItemDecoration(homeCenterBannerItemDecoration);
                rvCenterBanner.addItemDecoration(homeCenterBannerItemDecoration);
                rvCenterBanner.setAdapter(homeCenterBannerAdapter);

                // OnItemClickListener is not imported here; it resolves through inheritance to the
                // base adapter's nested listener interface.
                homeCenterBannerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The advert fields are copied from indexCenter as it stands at click
                        // time, indexed by the tapped position, and tagged with the "advert" type.
                        HashMap<String, Object> extrasMap = new HashMap<>();
                        extrasMap.put("advertId", indexCenter.get(position).getAdvertId());
                        extrasMap.put("advertType", indexCenter.get(position).getAdvertType());
                        extrasMap.put("advertMode", indexCenter.get(position).getAdvertMode());
                        extrasMap.put("contentId", indexCenter.get(position).getContentId());
                        extrasMap.put("advertUrl", indexCenter.get(position).getAdvertUrl());
                        // The map reaches ItemClickListener by calling it directly for the
                        // clicked view.
                        new ItemClickListener(context, extrasMap, "advert").onClick(view);
                    }
                });


                break;
            // Slot 0 of recommendList. The kind checked here must be the one the constructor
            // registered for type 3, since each branch looks up the view ids of that kind's
            // layout. An unknown kind binds nothing.
            case 3:
                if ("venue".equals(recommendList.get(0))) {
                    RecyclerView rvVenues = helper.getView(R.id.rv_venues);
                    HomeVenuesAdapter homeVenuesAdapter = new HomeVenuesAdapter(recommendVenuesList);
                    // Venues are laid out as a grid with two columns.
                    rvVenues.setLayoutManager(new GridLayoutManager(context, 2));
                    rvVenues.removeItemDecoration(homeVenuesItemDecoration);
                    rvVenues.addItemDecoration(homeVenuesItemDecoration);

                    rvVenues.setAdapter(homeVenuesAdapter);
                    // Header taps are routed to the adapter's child-click listener, the same way
                    // as the type 1 buttons.
                    helper.addOnClickListener(R.id.recommend_venues_header);
                    homeVenuesAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent mIntent = new Intent(mContext, VenuesDetailActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the
                            // context is not an Activity.
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The position refers to recommendVenuesList as it is at click time.
                            // The nested adapter and this field therefore need to hold the same
                            // list for the id to match the tapped cell.
                            mIntent.putExtra("venuesId",recommendVenuesList.get(position).getVenue_id());
                            mContext.startActivity(mIntent);
                        }
                    });
                } else if ("match".equals(recommendList.get(0))) {
                    RecyclerView homeMatch = helper.getView(R.id.rv_match);
                    HomeMatchAdapter homeMatchAdapter = new HomeMatchAdapter(recommendMatchList);

                    homeMatch.setLayoutManager(new LinearLayoutManager(mContext));
                    homeMatch.removeItemDecoration(indexRecommDecoration);
                    homeMatch.addItemDecoration(indexRecommDecoration);
                    homeMatch.setAdapter(homeMatchAdapter);

                    helper.addOnClickListener(R.id.recommend_match_header);

                    homeMatchAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, MatchListDetailActivity.class);
                            // The flag is read through the instance but is the same static
                            // constant as Intent.FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("match_id",recommendMatchList.get(position).getMatch_id());
                            mContext.startActivity(intent);
                        }
                    });
                } else if ("vote".equals(recommendList.get(0))) {
                    RecyclerView homeVote = helper.getView(R.id.rv_vote);
                    HomeVoteAdapter homeVoteAdapter = new HomeVoteAdapter(recommendVoteList);
                    homeVote.setLayoutManager(new LinearLayoutManager(mContext));
                    homeVote.removeItemDecoration(indexRecommDecoration);
                    homeVote.addItemDecoration(indexRecommDecoration);
                    homeVote.setAdapter(homeVoteAdapter);

                    helper.addOnClickListener(R.id.recommend_vote_header);

                    homeVoteAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The vote detail screen is started from the constructor's context
                            // rather than mContext, again with the new-task flag.
                            Intent intent = new Intent(context, TouPiaoActivity.class);
                            intent.putExtra("voting_id",recommendVoteList.get(position).getVoting_id());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                }
                break;
            // Same binding as type 3, but driven by recommendList position 1. recommendList needs
            // at least two entries whenever a type 4 item is bound.
            case 4:
            if ("venue".equals(recommendList.get(1))) {
                RecyclerView rvVenues = helper.getView(R.id.rv_venues);

                HomeVenuesAdapter homeVenuesAdapter = new HomeVenuesAdapter(recommendVenuesList);
                rvVenues.setLayoutManager(new GridLayoutManager(context, 2));
                rvVenues.removeItemDecoration(homeVenuesItemDecoration);
                rvVenues.addItemDecoration(homeVenuesItemDecoration);

                rvVenues.setAdapter(homeVenuesAdapter);
                helper.addOnClickListener(R.id.recommend_venues_header);
                homeVenuesAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent mIntent = new Intent(mContext, VenuesDetailActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mIntent.putExtra("venuesId",recommendVenuesList.get(position).getVenue_id());
                        mContext.startActivity(mIntent);
                    }
                });
            } else if ("match".equals(recommendList.get(1))) {
                RecyclerView homeMatch = helper.getView(R.id.rv_match);

                HomeMatchAdapter homeMatchAdapter = new HomeMatchAdapter(recommendMatchList);
                homeMatch.setLayoutManager(new LinearLayoutManager(mContext));
                homeMatch.removeItemDecoration(indexRecommDecoration);
                homeMatch.addItemDecoration(indexRecommDecoration);
                homeMatch.setAdapter(homeMatchAdapter);

                helper.addOnClickListener(R.id.recommend_match_header);

                homeMatchAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Intent intent = new Intent(mContext, MatchListDetailActivity.class);
                        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("match_id",recommendMatchList.get(position).getMatch_id());
                        mContext.startActivity(intent);
                    }
                });
            } else if ("vote".equals(recommendList.get(1))) {
                RecyclerView homeVote = helper.getView(R.id.rv_vote);

                HomeVoteAdapter homeVoteAdapter = new HomeVoteAdapter(recommendVoteList);
                homeVote.setLayoutManager(new LinearLayoutManager(mContext));
                homeVote.removeItemDecoration(indexRecommDecoration);
                homeVote.addItemDecoration(indexRecommDecoration);
                homeVote.setAdapter(homeVoteAdapter);

                helper.addOnClickListener(R.id.recommend_vote_header);

                homeVoteAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Intent intent = new Intent(context, TouPiaoActivity.class);
                        intent.putExtra("voting_id",recommendVoteList.get(position).getVoting_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
            break;
            // Same binding as types 3 and 4, but driven by recommendList position 2. recommendList
            // needs at least three entries whenever a type 5 item is bound.
            case 5:
                if ("venue".equals(recommendList.get(2))) {
                    RecyclerView rvVenues = helper.getView(R.id.rv_venues);

                    HomeVenuesAdapter homeVenuesAdapter = new HomeVenuesAdapter(recommendVenuesList);
                    rvVenues.setLayoutManager(new GridLayoutManager(context, 2));
                    rvVenues.removeItemDecoration(homeVenuesItemDecoration);
                    rvVenues.addItemDecoration(homeVenuesItemDecoration);

                    rvVenues.setAdapter(homeVenuesAdapter);
                    helper.addOnClickListener(R.id.recommend_venues_header);
                    homeVenuesAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent mIntent = new Intent(mContext, VenuesDetailActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mIntent.putExtra("venuesId",recommendVenuesList.get(position).getVenue_id());
                            mContext.startActivity(mIntent);
                        }
                    });
                } else if ("match".equals(recommendList.get(2))) {
                    RecyclerView homeMatch = helper.getView(R.id.rv_match);

                    HomeMatchAdapter homeMatchAdapter = new HomeMatchAdapter(recommendMatchList);
                    homeMatch.setLayoutManager(new LinearLayoutManager(mContext));
                    homeMatch.removeItemDecoration(indexRecommDecoration);
                    homeMatch.addItemDecoration(indexRecommDecoration);
                    homeMatch.setAdapter(homeMatchAdapter);

                    helper.addOnClickListener(R.id.recommend_match_header);

                    homeMatchAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            Intent intent = new Intent(mContext, MatchListDetailActivity.class);
                            intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("match_id",recommendMatchList.get(position).getMatch_id());
                            mContext.startActivity(intent);
                        }
                    });
                } else if ("vote".equals(recommendList.get(2))) {
                    RecyclerView homeVote = helper.getView(R.id.rv_vote);

                    HomeVoteAdapter homeVoteAdapter = new HomeVoteAdapter(recommendVoteList);
                    homeVote.setLayoutManager(new LinearLayoutManager(mContext));
                    homeVote.removeItemDecoration(indexRecommDecoration);
                    homeVote.addItemDecoration(indexRecommDecoration);
                    homeVote.setAdapter(homeVoteAdapter);

                    helper.addOnClickListener(R.id.recommend_vote_header);

                    homeVoteAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            Intent intent = new Intent(context, TouPiaoActivity.class);
                            intent.putExtra("voting_id",recommendVoteList.get(position).getVoting_id());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                }
                break;
            // Type 6 lists activities vertically whatever recommendList holds, and reuses the
            // shared indexRecommDecoration with the same remove-then-add step.
            case 6:
                RecyclerView rvHD = helper.getView(R.id.rv_hd);

                HomeHdAdapter homeHdAdapter = new HomeHdAdapter(huodongList);
                rvHD.setLayoutManager(new LinearLayoutManager(mContext));
                rvHD.removeItemDecoration(indexRecommDecoration);
                rvHD.addItemDecoration(indexRecommDecoration);
                rvHD.setAdapter(homeHdAdapter);

                // Lambda form of the same item-click listener. i indexes huodongList as it stands
                // when the row is tapped.
                homeHdAdapter.setOnItemClickListener((quickAdapter, view, i) -> {
                    Intent mIntent = new Intent(mContext, HuodongDetailActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.putExtra("activId",huodongList.get(i).getActiv_id());
                    mContext.startActivity(mIntent);
                });
                // The section header tap goes to the adapter's child-click listener, as in the
                // recommendation sections.
                helper.addOnClickListener(R.id.recommend_huodong_header);
                break;
        }
    }
}
