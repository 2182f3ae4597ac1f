package com.fendaria.sport.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Codes the server uses and the fixed lists the screens offer. Arrays read in pairs
 * (CITY_NAME/CITY_CODE, SORT_NAME/SORT_CODE, START_TIME/END_TIME) have the same length and order.
 */
public class Constants {

    /**
     * Join state of a sign-up: [0] waiting to be verified, [1] cancelled (refunded or closed),
     * [2] verified, [3] expired.
     */
    public static final String[] JOIN_STATE = {"A2", "A3", "A4", "A5"};

    /**
     * Match type: [0] shuttlecock, [1] badminton, [2] basketball, [3] marathon, [4] composite,
     * [5] football, [6] fitness (several items signed up together).
     */
    public static final String[] MATCH_TYPE = {"1", "2", "3", "4", "5", "6", "7"};

    /**
     * Overall state of a match: [0] not started, [1] sign-up open, [2] waiting to start,
     * [3] running, [4] finished.
     */
    public static final String[] MATCH_STATE = {"0", "1", "2", "3", "4"};

    /**
     * Venue order state: [0] unpaid, [1] paid, [2] closed, [3] refunded, [4] verified,
     * [5] commented, [6] refunding.
     */
    public static final String[] ORDER_STATE_CODE = {"1", "2", "3", "4", "5", "6", "7"};

    /**
     * State of a received experience ticket (free coupon): [0] any, [1] verified, [2] received,
     * not yet verified, [3] expired.
     */
    public static final String[] EXPERIENCE_ORDER_CODE = {"", "5", "4", "3"};

    /**
     * Role of the signed-up person in a team item: [0] team leader, [1] team member.
     */
    public static final String[] MATCH_PERSON_ROLES = {"1", "2"};

    /**
     * Cities (prefecture level) offered by the city pickers, with their area codes; the first is
     * the default city.
     */
    public static final String[] CITY_NAME = {"济南市", "青岛市", "淄博市", "枣庄市", "东营市", "烟台市", "潍坊市", "济宁市",
            "泰安市", "威海市", "日照市", "临沂市", "德州市", "聊城市", "滨州市", "菏泽市"};
    public static final int[] CITY_CODE = {370100, 370200, 370300, 370400, 370500, 370600, 370700, 370800,
            370900, 371000, 371100, 371300, 371400, 371500, 371600, 371700};

    /**
     * Sort orders of the venue and activity lists; the code is sent as sort_way.
     */
    public static final String[] SORT_NAME = {"综合排序", "人气最高", "优惠最多", "距离最近"};
    public static final int[] SORT_CODE = {1, 2, 3, 4};

    /**
     * Whole hours of the booking-time picker: a period starts at START_TIME[i] and may end at
     * END_TIME[i] or later.
     */
    public static final String[] START_TIME = {"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00",
            "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00",
            "20:00", "21:00", "22:00", "23:00"};
    public static final String[] END_TIME = {"01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00",
            "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00",
            "21:00", "22:00", "23:00", "24:00"};

    /**
     * Countries and regions of the area picker's abroad group.
     */
    public static final String[] FOREIGER = {"美国", "加拿大", "英国", "法国", "德国", "日本", "韩国", "新加坡", "澳大利亚", "其他"};

    /**
     * Document type code to its name.
     */
    public static final Map<String, String> CARD_TYPE = new HashMap<>();

    /**
     * Sex code to its name.
     */
    public static final Map<String, String> SEX = new HashMap<>();

    /**
     * Simple class name of a tracked page to the page code reported to the statistics.
     */
    public static final Map<String, String> STATISTICS_ROLE = new HashMap<>();

    static {
        CARD_TYPE.put("1", "身份证");
        CARD_TYPE.put("2", "护照");
        CARD_TYPE.put("3", "港澳通行证");
        CARD_TYPE.put("4", "台湾通行证");
        CARD_TYPE.put("5", "军官证");

        SEX.put("1", "男");
        SEX.put("2", "女");

        STATISTICS_ROLE.put("CircleDetailCommenFragment", "circleDetailCommen");
        STATISTICS_ROLE.put("CircleFragment", "circle");
        STATISTICS_ROLE.put("CouponCenterFragment", "couponCenter");
        STATISTICS_ROLE.put("CouponCenterMainFragment", "couponCenterMain");
        STATISTICS_ROLE.put("CouponCenterSportTypeFragment", "couponCenterSportType");
        STATISTICS_ROLE.put("FreeVenuesCouponFragment", "freeVenuesCoupon");
        STATISTICS_ROLE.put("HuodongFragment", "huodong");
        STATISTICS_ROLE.put("IndexFragment", "index");
        STATISTICS_ROLE.put("JoinActivitiesListFragment", "joinActivitiesList");
        STATISTICS_ROLE.put("MatchActivitiesListFragment", "matchActivitiesList");
        STATISTICS_ROLE.put("MatchCategoryFragment", "matchCategory");
        STATISTICS_ROLE.put("MatchIntroductionFragment", "matchIntroduction");
        STATISTICS_ROLE.put("MatchListFragment", "matchList");
        STATISTICS_ROLE.put("MatchManageRecordFragment", "matchManageRecord");
        STATISTICS_ROLE.put("MatchManageSingleFragment", "matchManageSingle");
        STATISTICS_ROLE.put("MatchManageSingleQRCodeCheckFragment", "matchManageSingleQRCodeCheck");
        STATISTICS_ROLE.put("MatchManageSingleStatisFragment", "matchManageSingleStatis");
        STATISTICS_ROLE.put("MatchManageSingleStatisTemplateFragment", "matchManageSingleStatisTemplate");
        STATISTICS_ROLE.put("MatchManageStatisticsFragment", "matchManageStatistics");
        STATISTICS_ROLE.put("MatchManageTeamDetailFragment", "matchManageTeamDetail");
        STATISTICS_ROLE.put("MatchManageTeamFragment", "matchManageTeam");
        STATISTICS_ROLE.put("MatchManageTeamStatisTemplateFragment", "matchManageTeamStatisTemplate");
        STATISTICS_ROLE.put("MatchRankingFragment", "matchRanking");
        STATISTICS_ROLE.put("MatchScheduleFragment", "matchSchedule");
        STATISTICS_ROLE.put("MatchScheduleListFragment", "matchScheduleList");
        STATISTICS_ROLE.put("MatchScoreboardFragment", "matchScoreboard");
        STATISTICS_ROLE.put("MineFragment", "mine");
        STATISTICS_ROLE.put("MineSignUpNameFragment", "mineSignUpName");
        STATISTICS_ROLE.put("MineSignUpNameOfRecordFragment", "mineSignUpNameOfRecord");
        STATISTICS_ROLE.put("MineSignUpTopTabFragment", "mineSignUpTopTab");
        STATISTICS_ROLE.put("MyMatchFragment", "myMatch");
        STATISTICS_ROLE.put("MySignTeamLeaderFragment", "mySignTeamLeader");
        STATISTICS_ROLE.put("MyTeamFragment", "myTeam");
        STATISTICS_ROLE.put("OrderFragment", "order");
        STATISTICS_ROLE.put("RankingFragment", "ranking");
        STATISTICS_ROLE.put("SearchFragment", "search");
        STATISTICS_ROLE.put("ShuomingFragment", "shuoming");
        STATISTICS_ROLE.put("VenuesCheckRecordFragment", "venuesCheckRecord");
        STATISTICS_ROLE.put("VenuesCheckRecordMainFragment", "venuesCheckRecordMain");
        STATISTICS_ROLE.put("VenuesCouponFragment", "venuesCoupon");
        STATISTICS_ROLE.put("VenuesFragment", "venues");
        STATISTICS_ROLE.put("VenuesManageFragment", "venuesManage");
        STATISTICS_ROLE.put("VideoDetailActivity", "videoDetail");
    }
}
