// Stands in for the server's coupon paths: the coupon center (notice, rule, which tabs have coupons,
// the general, sport-type, venue and free lists), a coupon's detail and the venues it is good for,
// how it is claimed (direct, captcha, real name) and the claim itself with its stock and per-user
// limit, a venue's coupons, my coupons by state (count, list, delete) and the issue statistics of
// the free coupons (role 999). Coupons live in "coupons", claims in "couponClaims"; the user is the
// one whose token the request carries (form field or "token" header). A claimed coupon (other than a
// free one, which the venue staff verifies) is also put in the venue area's "userCoupons", where the
// booking screens offer it; an order holding it makes it used in my coupons, and my coupons also list
// what that wallet holds without a claim here.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CouponRoutes implements Backend.Area {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Claim states: unused, used, (computed) expired. */
    static final String UNUSED = "1";
    static final String USED = "2";
    static final String EXPIRED = "3";

    private Backend backend;

    @Override
    public void register(Backend backend) {
        // One instance per backend, so each backend's routes read its own state.
        new CouponRoutes().bind(backend).routes();
    }

    private void routes() {
        Backend backend = this.backend;
        for (JsonElement row : backend.table("couponClaims")) {
            VenueBusinessRoutes.materializeTimes(row.getAsJsonObject());
        }

        backend.route("/sports/sptCouponNoticeCfg/getSptCouponNotice", request -> {
            for (JsonElement row : backend.table("couponNotices")) {
                if ("1".equals(str(row.getAsJsonObject(), "coupon_notice_state"))) return Backend.ok(row);
            }
            return Backend.fail("暂无公告");
        });

        // The subsidy rule of the region; shown only while in season.
        backend.route("/sports/sptCouponCfg/getHuiminRule", request -> {
            for (JsonElement row : backend.table("couponRules")) {
                JsonObject rule = row.getAsJsonObject();
                if (request.param("couponRegionType", "0").equals(str(rule, "couponRegionType"))) {
                    JsonObject out = new JsonObject();
                    out.add("ruleContent", rule.get("ruleContent"));
                    out.add("isInSeason", rule.get("isInSeason"));
                    return Backend.ok(out);
                }
            }
            return Backend.fail("暂无规则");
        });

        // Which of the four tabs have coupons in the region.
        backend.route("/sports/sptCouponCfg/checkCouponListHasData", request -> {
            List<JsonObject> inRegion = inRegion(request);
            JsonObject flags = new JsonObject();
            flags.addProperty("common_coupon_list", has(inRegion, "1"));
            flags.addProperty("venue_direction_coupon_list", has(inRegion, "2"));
            flags.addProperty("sport_direction_coupon_list", has(inRegion, "3"));
            flags.addProperty("free_coupon_list", has(inRegion, "4"));
            return Backend.ok(flags);
        });

        // The sport types that have sport-type coupons in the region.
        backend.route("/sports/sptAppVenueCfg/getSportListByCityId", request -> {
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject coupon : inRegion(request)) {
                if (!"3".equals(str(coupon, "useConditionType"))) continue;
                JsonObject type = new JsonObject();
                type.addProperty("sportTypeId", str(coupon, "sportsTypeId"));
                type.addProperty("sportTypeName", str(coupon, "sportsTypeName"));
                types.putIfAbsent(str(coupon, "sportsTypeId"), type);
            }
            JsonArray rows = new JsonArray();
            types.values().forEach(rows::add);
            return Backend.ok(rows);
        });

        backend.route("/sports/sptCouponCfg/getCommonCouponList", request ->
                couponPage(request, "1", null));

        backend.route("/sports/sptCouponCfg/getSportDirectCouponList", request ->
                couponPage(request, "3", request.param("sportTypeId", "")));

        backend.route("/sports/sptCouponCfg/getVenueDirectCouponList", request ->
                venuePage(request, "2"));

        backend.route("/sports/sptCouponCfg/getFreeCouponList", request ->
                venuePage(request, "4"));

        // How a claim is checked: captcha or not, and real name while the user has none.
        backend.route("/sports/sptCouponCfg/verifyMethod", request -> {
            JsonObject coupon = coupon(request.param("couponId"));
            if (coupon == null) return Backend.fail("优惠券不存在");
            JsonObject user = user(backend, request);
            JsonObject out = new JsonObject();
            out.addProperty("verifySetting", str(coupon, "verifySetting"));
            out.addProperty("realSetting", needsRealName(coupon, user) ? "1" : "0");
            out.addProperty("realFactor", str(coupon, "realFactor"));
            return Backend.ok(out);
        });

        backend.route("/sports/getCouponForLua", this::claim);

        backend.route("/sports/sptCouponCfg/getCouponDetailAfterReceive", request -> {
            JsonObject coupon = coupon(request.param("couponId"));
            if (coupon == null) return Backend.fail("优惠券不存在");
            return Backend.ok(view(coupon, user(backend, request)));
        });

        // Several venues: the venue list filtered by the coupon; one venue: that venue.
        backend.route("/sports/sptCouponCfg/getCouponVenue", request -> {
            JsonObject coupon = anyCoupon(request.param("couponId"));
            if (coupon == null) return Backend.fail("优惠券不存在");
            JsonArray venueIds = coupon.has("venueIds") ? coupon.getAsJsonArray("venueIds") : new JsonArray();
            JsonObject out = new JsonObject();
            if (venueIds.size() == 1) {
                out.addProperty("canUseVenue", "0");
                out.addProperty("venueId", venueIds.get(0).getAsString());
            } else {
                out.addProperty("canUseVenue", "1");
                out.addProperty("venueId", "");
            }
            return Backend.ok(out);
        });

        backend.route("/sports/sptCouponCfg/getCouponDetail", request -> {
            JsonObject coupon = anyCoupon(request.param("couponId"));
            if (coupon == null) return Backend.fail("优惠券不存在");
            JsonObject out = new JsonObject();
            for (String field : new String[]{"couponId", "couponName", "couponType", "publishBody", "useConditionType",
                    "receivedWay", "discountMoney", "minConsumption", "validTimeType", "expiryDate", "couponDesc",
                    "notUseSportTypeSet", "areaName"}) {
                out.addProperty(field, str(coupon, field));
            }
            out.addProperty("sportTypeName", str(coupon, "sportsTypeName"));
            out.addProperty("venueName", venueNames(coupon));
            return Backend.ok(out);
        });

        // The coupons good at one venue: those directed to it and its free ones, then the general
        // ones of its province.
        backend.route("/sports/sptCouponCfg/getVenueDetailCouponList", request -> {
            String venueId = request.param("venueId", "");
            JsonObject venue = venue(venueId);
            String province = venue == null ? "" : province(str(venue, "city_id"));
            JsonObject user = user(backend, request);
            JsonArray rows = new JsonArray();
            JsonArray general = new JsonArray();
            for (JsonElement row : backend.table("coupons")) {
                JsonObject coupon = row.getAsJsonObject();
                String condition = str(coupon, "useConditionType");
                if (("2".equals(condition) || "4".equals(condition)) && appliesTo(coupon, venueId)) {
                    rows.add(view(coupon, user));
                } else if ("1".equals(condition) && !province.isEmpty() && province.equals(province(str(coupon, "areaId")))) {
                    general.add(view(coupon, user));
                }
            }
            rows.addAll(general);
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // My coupons: unused, and used or expired together, counted per claim.
        backend.route("/sports/sptCouponCfg/getMyCouponNums", request -> {
            JsonObject user = user(backend, request);
            if (user == null) return Backend.fail(MineRoutes.NOT_LOGGED_IN);
            int unused = 0;
            int other = 0;
            for (JsonObject claim : claimsOf(str(user, "user_id"))) {
                if (UNUSED.equals(state(claim))) unused++;
                else other++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("couponLimit", "");
            out.add("noUsed", typeCount("1", "未使用", unused));
            out.add("outDate", typeCount("2", "已使用/已过期", other));
            return Backend.ok(out);
        });

        // One page of my coupons of a tab, claims of the same coupon and state counted together.
        backend.route("/sports/sptCouponCfg/getMyCouponList", request -> {
            JsonObject user = user(backend, request);
            if (user == null) return Backend.fail(MineRoutes.NOT_LOGGED_IN);
            boolean unusedTab = "1".equals(request.param("type", "1"));
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject claim : claimsOf(str(user, "user_id"))) {
                String state = state(claim);
                if (unusedTab != UNUSED.equals(state)) continue;
                JsonObject coupon = anyCoupon(str(claim, "couponId"));
                if (coupon == null) continue;
                String key = str(claim, "couponId") + "/" + state;
                JsonObject group = groups.get(key);
                if (group == null) {
                    group = myCoupon(coupon, claim, state);
                    groups.put(key, group);
                } else {
                    group.addProperty("couponCount", String.valueOf(Integer.parseInt(group.get("couponCount").getAsString()) + 1));
                }
            }
            JsonArray rows = new JsonArray();
            groups.values().forEach(rows::add);
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // Removes one of my unused or spent claims from my coupons.
        backend.route("/sports/sptCouponCfg/deleteCoupon", request -> {
            JsonObject user = user(backend, request);
            if (user == null) return Backend.fail(MineRoutes.NOT_LOGGED_IN);
            for (JsonObject claim : claimsOf(str(user, "user_id"))) {
                if (str(claim, "receiveId").equals(request.param("receiveId", ""))
                        && str(claim, "couponId").equals(request.param("couponId", ""))) {
                    claim.addProperty("deleted", true);
                    JsonObject held = orderCoupon(claim);
                    if (held != null) backend.table("userCoupons").remove(held);
                    JsonObject out = Backend.ok("删除成功");
                    out.addProperty("message", "删除成功");
                    return out;
                }
            }
            return Backend.fail("优惠券不存在");
        });

        // Free coupons issued, claimed and used per kind of venue owner ("公共", "私营").
        backend.route("/sports/sptFreeCouponCfg/countFreeCouponsProp", request -> {
            if (!VenueBusinessRoutes.hasType(user(backend, request), "999")) return Backend.fail("您没有发券统计权限");
            Map<String, JsonObject> byProp = new LinkedHashMap<>();
            for (JsonObject figures : freeCouponFigures()) {
                JsonObject sum = byProp.computeIfAbsent(str(figures, "unit_prop_text"), prop -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("unit_prop_text", prop);
                    row.addProperty("publish_cnt", 0);
                    row.addProperty("receive_cnt", 0);
                    row.addProperty("used_cnt", 0);
                    return row;
                });
                sum.addProperty("publish_cnt", sum.get("publish_cnt").getAsInt() + figures.get("totalpub").getAsInt());
                sum.addProperty("receive_cnt", sum.get("receive_cnt").getAsInt() + figures.get("totalrec").getAsInt());
                sum.addProperty("used_cnt", sum.get("used_cnt").getAsInt() + figures.get("totaluse").getAsInt());
            }
            JsonArray rows = new JsonArray();
            byProp.values().forEach(rows::add);
            return Backend.ok(rows);
        });

        // The same figures per venue, answered as a bare array.
        backend.route("/sports/sptFreeCouponCfg/getFreeCouponStatistic", request -> {
            if (!VenueBusinessRoutes.hasType(user(backend, request), "999")) return Backend.fail("您没有发券统计权限");
            JsonArray rows = new JsonArray();
            freeCouponFigures().forEach(rows::add);
            return rows;
        });

        // Captcha, first step: a challenge for the user (the captcha service itself is not here).
        backend.route("/sports/thirdPartyCooperationCfg/initGeeTest", request -> {
            JsonObject user = user(backend, request);
            if (user == null) return Backend.fail(MineRoutes.NOT_LOGGED_IN);
            String challenge = "challenge-" + str(user, "user_id") + "-" + System.nanoTime();
            user.addProperty("geetestChallenge", challenge);
            JsonObject out = new JsonObject();
            out.addProperty("success", 1);
            out.addProperty("gt", "gt-stand-in");
            out.addProperty("challenge", challenge);
            out.addProperty("new_captcha", true);
            return Backend.ok(out);
        });

        // Captcha, second step: passes when the answer belongs to the user's challenge; a pass lets
        // the next claim of a captcha coupon through.
        backend.route("/sports/thirdPartyCooperationCfg/secondGeeTest", request -> {
            JsonObject user = user(backend, request);
            if (user == null) return Backend.fail(MineRoutes.NOT_LOGGED_IN);
            String challenge = request.param("challenge", "");
            if (challenge.isEmpty() || !challenge.equals(str(user, "geetestChallenge")) || request.param("validate", "").isEmpty()) {
                return Backend.fail("验证失败");
            }
            user.remove("geetestChallenge");
            user.addProperty("geetestPassed", true);
            return Backend.ok("验证成功");
        });
    }

    /** Uses the state of a backend whose areas are already registered. */
    CouponRoutes bind(Backend backend) {
        this.backend = backend;
        return this;
    }

    /**
     * Issue figures of the free coupons per venue: issued (their stock), claimed and used, for the
     * coupon statistics of user type 999. The venue's owner kind is unit_prop (1 to 3 public
     * bodies, 4 private) with its text.
     */
    private List<JsonObject> freeCouponFigures() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : backend.table("venueBusiness")) {
            JsonObject venue = row.getAsJsonObject();
            int issued = 0, claimed = 0, used = 0;
            for (JsonElement c : backend.table("coupons")) {
                JsonObject coupon = c.getAsJsonObject();
                if (!"4".equals(str(coupon, "useConditionType")) || !appliesTo(coupon, str(venue, "venue_id"))) continue;
                issued += Integer.parseInt(str(coupon, "totalNum"));
                for (JsonElement k : backend.table("couponClaims")) {
                    JsonObject claim = k.getAsJsonObject();
                    if (!str(coupon, "couponId").equals(str(claim, "couponId"))) continue;
                    claimed++;
                    if (USED.equals(str(claim, "state"))) used++;
                }
            }
            JsonObject figures = new JsonObject();
            figures.addProperty("venue_name", str(venue, "venue_name"));
            figures.addProperty("address", str(venue, "address"));
            figures.addProperty("unit_prop", str(venue, "unit_prop"));
            figures.addProperty("unit_prop_text", str(venue, "unit_prop_text"));
            figures.addProperty("totalpub", issued);
            figures.addProperty("totalrec", claimed);
            figures.addProperty("totaluse", used);
            out.add(figures);
        }
        return out;
    }

    /** Claims a coupon for the user: the claim checks, stock and per-user limit, then the claim. */
    private Object claim(Backend.Request request) {
        JsonObject body;
        try {
            body = JsonParser.parseString(request.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return Backend.fail("参数错误");
        }
        JsonObject user = user(backend, request);
        if (user == null) return Backend.fail(MineRoutes.NOT_LOGGED_IN);
        JsonObject coupon = coupon(body.has("couponId") && !body.get("couponId").isJsonNull() ? body.get("couponId").getAsString() : null);
        if (coupon == null) return Backend.fail("优惠券不存在");
        if ("1".equals(str(coupon, "couponState"))) return Backend.fail("活动尚未开始");
        if ("3".equals(str(coupon, "couponState"))) return Backend.fail("活动已结束");
        if (needsRealName(coupon, user)) return Backend.fail("请先完成实名认证");
        if (!"0".equals(str(coupon, "verifySetting"))) {
            if (!user.has("geetestPassed")) return Backend.fail("请先完成验证");
            user.remove("geetestPassed");
        }
        String userId = str(user, "user_id");
        if (claimsFor(coupon, userId) >= limit(coupon)) {
            return Backend.fail("1".equals(str(coupon, "receiveCntLimit")) ? "您已领取过该优惠券" : "您的领取次数已用完");
        }
        if (claimsFor(coupon, null) >= Integer.parseInt(str(coupon, "totalNum"))) {
            return Backend.fail("优惠券已抢光");
        }
        JsonObject claim = new JsonObject();
        claim.addProperty("receiveId", String.valueOf(nextReceiveId()));
        claim.addProperty("couponId", str(coupon, "couponId"));
        claim.addProperty("user_id", userId);
        String venueId = body.has("venueId") && !body.get("venueId").isJsonNull() ? body.get("venueId").getAsString() : "";
        claim.addProperty("venueId", venueId);
        claim.addProperty("state", UNUSED);
        claim.addProperty("receiveTime", LocalDateTime.now().format(TIME));
        claim.addProperty("qr_code", "FC" + claim.get("receiveId").getAsString());
        backend.table("couponClaims").add(claim);
        if (!"4".equals(str(coupon, "useConditionType"))) backend.table("userCoupons").add(orderCoupon(coupon, claim));
        JsonObject out = Backend.ok(view(coupon, user));
        out.addProperty("message", "领取成功");
        return out;
    }

    private JsonObject page(List<JsonObject> list, Backend.Request request) {
        JsonArray rows = new JsonArray();
        list.forEach(rows::add);
        return Backend.ok(Backend.page(rows, request), rows.size());
    }

    /** A page of the region's coupons of one use condition (and sport type), as the user sees them. */
    private JsonObject couponPage(Backend.Request request, String condition, String sportTypeId) {
        JsonObject user = user(backend, request);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : inRegion(request)) {
            if (!condition.equals(str(coupon, "useConditionType"))) continue;
            if (sportTypeId != null && !sportTypeId.isEmpty() && !sportTypeId.equals(str(coupon, "sportsTypeId"))) continue;
            list.add(view(coupon, user));
        }
        return page(list, request);
    }

    /** A page of venues with their coupons of one use condition, nearest first, by venue name. */
    private JsonObject venuePage(Backend.Request request, String condition) {
        JsonObject user = user(backend, request);
        String name = request.param("venueName", "");
        Map<String, JsonObject> venues = new LinkedHashMap<>();
        for (JsonObject coupon : inRegion(request)) {
            if (!condition.equals(str(coupon, "useConditionType")) || !coupon.has("venueIds")) continue;
            for (JsonElement id : coupon.getAsJsonArray("venueIds")) {
                String venueId = id.getAsString();
                String venueName = venueName(venueId);
                if (!venueName.contains(name)) continue;
                JsonObject group = venues.get(venueId);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("venueId", venueId);
                    group.addProperty("venueName", venueName);
                    group.addProperty("venueDistance", distanceMetres(venue(venueId), request));
                    group.add("couponList", new JsonArray());
                    venues.put(venueId, group);
                }
                group.getAsJsonArray("couponList").add(view(coupon, user));
            }
        }
        List<JsonObject> list = new ArrayList<>(venues.values());
        list.sort((a, b) -> Double.compare(metres(a), metres(b)));
        return page(list, request);
    }

    private static double metres(JsonObject group) {
        String d = str(group, "venueDistance");
        return d.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(d);
    }

    private static String distanceMetres(JsonObject venue, Backend.Request request) {
        if (venue == null || !venue.has("latitude")) return "";
        try {
            double lat = Double.parseDouble(request.param("latitude", ""));
            double lng = Double.parseDouble(request.param("longitude", ""));
            return String.valueOf(Math.round(MapRoutes.distanceKm(venue, lat, lng) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * The coupons of the region the request names: province coupons ("0") of the city's province,
     * or city coupons ("1") of the city (all the province's cities when a province is named).
     */
    private List<JsonObject> inRegion(Backend.Request request) {
        String cityId = request.param("cityId", "");
        String region = request.param("couponRegionType", "0");
        String province = province(cityId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : backend.table("coupons")) {
            JsonObject coupon = row.getAsJsonObject();
            if (!region.equals(str(coupon, "couponRegionType"))) continue;
            String area = str(coupon, "areaId");
            boolean match = "0".equals(region) ? area.equals(province)
                    : (cityId.equals(province) ? province.equals(province(area)) : area.equals(cityId));
            if (match) out.add(coupon);
        }
        return out;
    }

    private static String has(List<JsonObject> coupons, String condition) {
        for (JsonObject coupon : coupons) {
            if (condition.equals(str(coupon, "useConditionType"))) return "1";
        }
        return "0";
    }

    static String province(String areaId) {
        return areaId == null || areaId.length() < 2 ? "" : areaId.substring(0, 2) + "0000";
    }

    /** The coupon with the fields of the user's claim state: received, left for the user and in stock. */
    JsonObject view(JsonObject coupon, JsonObject user) {
        JsonObject out = coupon.deepCopy();
        out.remove("venueIds");
        out.remove("totalNum");
        out.remove("areaId");
        out.remove("realFactor");
        int total = Integer.parseInt(str(coupon, "totalNum"));
        int claimed = claimsFor(coupon, null);
        int mine = user == null ? 0 : claimsFor(coupon, str(user, "user_id"));
        int left = Math.max(total - claimed, 0);
        out.addProperty("isReceive", mine > 0 ? "1" : "0");
        out.addProperty("leftReceiveNum", String.valueOf(Math.max(limit(coupon) - mine, 0)));
        out.addProperty("couponTotalLeftNum", String.valueOf(left));
        out.addProperty("couponReceiveRatio", String.format(Locale.ROOT, "%.2f", total == 0 ? 1.0 : claimed / (double) total));
        if ("2".equals(str(coupon, "couponState")) && left == 0) out.addProperty("couponState", "4");
        out.addProperty("realSetting", needsRealName(coupon, user) ? "1" : "0");
        return out;
    }

    private JsonObject myCoupon(JsonObject coupon, JsonObject claim, String state) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"couponDesc", "couponId", "couponName", "couponType", "discountMoney", "expiryDate",
                "minConsumption", "publishBody", "receivedWay", "useConditionType", "validTimeType", "notUseSportTypeSet"}) {
            out.addProperty(field, str(coupon, field));
        }
        out.addProperty("couponCount", "1");
        out.addProperty("receiveId", str(claim, "receiveId"));
        out.addProperty("outDateType", USED.equals(state) ? "1" : EXPIRED.equals(state) ? "3" : "");
        out.addProperty("venueName", venueNames(coupon));
        out.addProperty("sportsType", str(coupon, "sportsTypeName"));
        return out;
    }

    private static JsonObject typeCount(String type, String name, int count) {
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        out.addProperty("name", name);
        out.addProperty("couponCount", String.valueOf(count));
        return out;
    }

    /**
     * The claimed coupon as the venue area's order screens offer it (its "userCoupons" table, state
     * "0" free, "1" held by an order), under the claim's receiveId.
     */
    private static JsonObject orderCoupon(JsonObject coupon, JsonObject claim) {
        JsonObject out = new JsonObject();
        out.addProperty("receiveId", str(claim, "receiveId"));
        for (String field : new String[]{"couponId", "couponName", "couponType", "publishBody", "discountMoney", "minConsumption",
                "sportsTypeId", "sportsTypeName"}) {
            out.addProperty(field, str(coupon, field));
        }
        out.add("venueSet", coupon.has("venueIds") ? coupon.get("venueIds").deepCopy() : new JsonArray());
        out.addProperty("canUseDate", str(coupon, "expiryDate") + "前可用");
        out.addProperty("endTime", str(coupon, "expiryDate"));
        out.addProperty("userId", str(claim, "user_id"));
        out.addProperty("state", "0");
        return out;
    }

    /** The claim's row in the venue area's "userCoupons", or null. */
    private JsonObject orderCoupon(JsonObject claim) {
        for (JsonElement row : backend.table("userCoupons")) {
            if (str(claim, "receiveId").equals(str(row.getAsJsonObject(), "receiveId"))) return row.getAsJsonObject();
        }
        return null;
    }

    /**
     * A claim's state: used (verified, or held by an order in the venue area), or unused until the
     * coupon's expiry date has passed.
     */
    String state(JsonObject claim) {
        if (USED.equals(str(claim, "state"))) return USED;
        JsonObject held = orderCoupon(claim);
        if (held != null && !"0".equals(str(held, "state"))) return USED;
        JsonObject coupon = anyCoupon(str(claim, "couponId"));
        String expiry = coupon == null ? "" : str(coupon, "expiryDate");
        if (!expiry.isEmpty() && LocalDate.parse(expiry.substring(0, 10)).isBefore(LocalDate.now())) return EXPIRED;
        return UNUSED;
    }

    /** The user's claims still in my coupons. */
    List<JsonObject> claimsOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        List<String> claimed = new ArrayList<>();
        for (JsonElement row : backend.table("couponClaims")) {
            JsonObject claim = row.getAsJsonObject();
            claimed.add(str(claim, "receiveId"));
            if (userId.equals(str(claim, "user_id")) && !(claim.has("deleted") && claim.get("deleted").getAsBoolean())) out.add(claim);
        }
        // Coupons the user holds in the venue area's wallet without a claim here (e.g. seeded there).
        for (JsonElement row : backend.table("userCoupons")) {
            JsonObject held = row.getAsJsonObject();
            if (!userId.equals(str(held, "userId")) || claimed.contains(str(held, "receiveId"))) continue;
            JsonObject claim = new JsonObject();
            claim.addProperty("receiveId", str(held, "receiveId"));
            claim.addProperty("couponId", str(held, "couponId"));
            claim.addProperty("user_id", userId);
            claim.addProperty("state", UNUSED);
            out.add(claim);
        }
        return out;
    }

    /** How many claims a coupon has (of one user, or of all when userId is null); deleting keeps a claim counted. */
    int claimsFor(JsonObject coupon, String userId) {
        int n = 0;
        for (JsonElement row : backend.table("couponClaims")) {
            JsonObject claim = row.getAsJsonObject();
            if (str(coupon, "couponId").equals(str(claim, "couponId")) && (userId == null || userId.equals(str(claim, "user_id")))) n++;
        }
        return n;
    }

    private static int limit(JsonObject coupon) {
        try {
            return Math.max(Integer.parseInt(str(coupon, "receiveCntLimit")), 1);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private int nextReceiveId() {
        int max = 5000;
        for (JsonElement row : backend.table("couponClaims")) {
            max = Math.max(max, Integer.parseInt(str(row.getAsJsonObject(), "receiveId")));
        }
        return max + 1;
    }

    /** A real-name coupon needs it until the user is certified. */
    private static boolean needsRealName(JsonObject coupon, JsonObject user) {
        if (!"1".equals(str(coupon, "realSetting"))) return false;
        if (user == null || "1".equals(str(user, "is_real"))) return user == null;
        JsonObject sub = user.has("sptUserSubInfo") ? user.getAsJsonObject("sptUserSubInfo") : null;
        return sub == null || !"1".equals(str(sub, "user_is_certification"));
    }

    private static boolean appliesTo(JsonObject coupon, String venueId) {
        if (!coupon.has("venueIds")) return false;
        for (JsonElement id : coupon.getAsJsonArray("venueIds")) {
            if (id.getAsString().equals(venueId)) return true;
        }
        return false;
    }

    JsonObject coupon(String couponId) {
        if (couponId == null) return null;
        for (JsonElement row : backend.table("coupons")) {
            if (couponId.equals(str(row.getAsJsonObject(), "couponId"))) return row.getAsJsonObject();
        }
        return null;
    }

    /**
     * A coupon of this area, or else one the venue area's wallet holds (as a coupon of this area:
     * directed to its venues, or to its sport type, or general).
     */
    JsonObject anyCoupon(String couponId) {
        JsonObject coupon = coupon(couponId);
        if (coupon != null || couponId == null) return coupon;
        for (JsonElement row : backend.table("userCoupons")) {
            JsonObject held = row.getAsJsonObject();
            if (!couponId.equals(str(held, "couponId"))) continue;
            JsonObject out = new JsonObject();
            for (String field : new String[]{"couponId", "couponName", "couponType", "discountMoney", "minConsumption", "sportsTypeId", "sportsTypeName"}) {
                out.addProperty(field, str(held, field));
            }
            JsonArray venues = held.has("venueSet") ? held.getAsJsonArray("venueSet") : new JsonArray();
            out.add("venueIds", venues.deepCopy());
            out.addProperty("useConditionType", venues.size() > 0 ? "2" : str(held, "sportsTypeId").isEmpty() ? "1" : "3");
            out.addProperty("publishBody", str(held, "publishBody").isEmpty() ? "2" : str(held, "publishBody"));
            out.addProperty("couponDesc", str(held, "canUseDate"));
            out.addProperty("validTimeType", "0");
            out.addProperty("expiryDate", str(held, "endTime"));
            out.addProperty("receivedWay", "1");
            out.addProperty("notUseSportTypeSet", "");
            return out;
        }
        return null;
    }

    JsonObject venue(String venueId) {
        for (JsonElement row : backend.table("venues")) {
            if (venueId.equals(str(row.getAsJsonObject(), "venue_id"))) return row.getAsJsonObject();
        }
        for (JsonElement row : backend.table("venueBusiness")) {
            if (venueId.equals(str(row.getAsJsonObject(), "venue_id"))) return row.getAsJsonObject();
        }
        return null;
    }

    String venueName(String venueId) {
        JsonObject venue = venue(venueId);
        return venue == null ? venueId : str(venue, "venue_name");
    }

    private String venueNames(JsonObject coupon) {
        if (!coupon.has("venueIds")) return "";
        List<String> names = new ArrayList<>();
        for (JsonElement id : coupon.getAsJsonArray("venueIds")) names.add(venueName(id.getAsString()));
        return String.join("、", names);
    }

    /** The user the request's token (form field or "token" header) belongs to, or null. */
    static JsonObject user(Backend backend, Backend.Request request) {
        String token = request.param("token", "");
        if (token.isEmpty() && request.header("token") != null) token = request.header("token");
        return MineRoutes.userByToken(backend, token);
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
