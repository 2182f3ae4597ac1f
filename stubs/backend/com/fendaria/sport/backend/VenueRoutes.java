// Stands in for the server's venue, booking and order paths: sport types and venue lists with
// filters, a venue's detail (fields, services, group-buy/entry tickets, coupon labels, reviews),
// favourites and reviews (their reports go to the media routes' report path), the time slots
// of a field type by date, venue and ticket orders
// (created, priced with the enterprise and the user's coupons, cancelled, refunded, listed, their
// entry QR code and face), and the payment start (Alipay answers in the app; nothing is charged
// here). The venues themselves are the "venues" table; this area keeps its own tables:
// venueDetails, fieldTypes, sportTypeTree, groupBuys, busiCoupons, userCoupons, venueComments,
// collections and orders.
//
// A user is known by the login token (a "token" field or header) or by a user id field; paths
// that need a user answer "APP用户未登录！" without one.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves the venue, booking, ticket, order and payment routes from shared in-memory JSON tables,
 * and register must run first because every helper reads the backend field it stores. A single
 * counter, sequence, feeds review ids, order numbers, entry codes, QR tokens and auth targets, so
 * each call that makes one moves it on. Time slots are not stored: they are rebuilt from a field
 * type's hours and marked sold when a live field order names the same field, date and range.
 * Prices come from recommend, which takes off the venue's enterprise coupon and then one user
 * coupon. Every read of the orders through orders() first closes unpaid orders past their time and
 * gives back their coupons and ticket stock.
 */
public class VenueRoutes implements Backend.Area {

    /** Seconds an unpaid order holds its slots or tickets before it closes. */
    static final int PAY_TIMEOUT_SECONDS = 15 * 60;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Backend backend;
    private int sequence = 1000;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        registerVenues(backend);
        registerReviews(backend);
        registerBooking(backend);
        registerTickets(backend);
        registerOrders(backend);
        registerPayment(backend);
    }

    // ---------------------------------------------------------------- venues (jobs 13, 14, 22)

    private void registerVenues(Backend backend) {
        // The second-level sport types shown as the hot grid.
        backend.route("/sports/sptAppVenueCfg/getSptHotSportTypeList", request -> {
            JsonArray hot = new JsonArray();
            for (JsonElement first : backend.table("sportTypeTree")) {
                for (JsonElement second : first.getAsJsonObject().getAsJsonArray("secondSportsList")) {
                    if ("1".equals(str(second.getAsJsonObject(), "hot"))) hot.add(second);
                }
            }
            return Backend.ok(hot);
        });

        // The sport types: the venue screens send a form (couponId, perhaps left out) and read the tree; the
        // activity filters (which send current_user_id) and publishing (no form at all) read the plain list.
        backend.route("/sports/sptAppVenueCfg/getSptSportTypeList", request -> Backend.ok(backend.table(
                request.params.containsKey("current_user_id") || request.header("Content-Type") == null ? "sportTypes" : "sportTypeTree")));

        // Venues of the city for booking: filtered by second-level sport type, name, selectType
        // ("1": coupon venues) and screen (1 coupons, 2 group-buy tickets, 3 field booking), sorted
        // by sort_way (1 default, 2 popular, 3 most offers, 4 nearest), a page at a time.
        backend.route("/sports/sptAppVenueCfg/findSptVenueAllList", request -> venueList(request,
                request.param("sport_type_id", ""), request.param("venue_name", ""), request.param("city_id", ""), false));

        // The same for the venues where a coupon can be used (camelCase fields).
        backend.route("/sports/sptAppVenueCfg/getUseForVenueList", request -> venueList(request,
                request.param("sportTypeId", ""), request.param("venueName", ""), request.param("cityId", ""), true));

        backend.route("/sports/sptAppVenueCfg/getAppSptVenueDetail", request -> {
            JsonObject venue = venue(request.param("venue_id"));
            if (venue == null) return Backend.fail("场馆不存在");
            JsonObject user = user(request);
            JsonObject detail = detailOf(venue);
            JsonObject out = new JsonObject();
            for (String field : new String[]{"venue_id", "venue_name", "address", "consult_number", "latitude", "longitude", "is_vip"}) {
                out.add(field, venue.get(field));
            }
            out.addProperty("current_user_id", user == null ? "" : str(user, "user_id"));
            out.addProperty("is_collection", user != null && collected(str(user, "user_id"), str(venue, "venue_id")) ? "1" : "0");
            out.addProperty("venue_desc", str(detail, "venue_desc"));
            out.addProperty("venue_desc_text", str(detail, "venue_desc"));
            out.addProperty("venue_open_time_text", str(venue, "open_times"));
            out.add("sptVenuePicList", venue.has("sptVenuePicList") ? venue.get("sptVenuePicList") : new JsonArray());
            out.add("sptSubinfoList", detail.has("services") ? detail.get("services") : new JsonArray());
            JsonArray fieldTypes = new JsonArray();
            JsonArray sportTypes = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement row : backend.table("fieldTypes")) {
                JsonObject type = row.getAsJsonObject();
                if (!str(type, "venue_id").equals(str(venue, "venue_id"))) continue;
                JsonObject item = type.deepCopy();
                item.remove("fields");
                item.add("sptFieldList", type.get("fields"));
                fieldTypes.add(item);
                if (seen.add(str(type, "sport_type_id"))) {
                    JsonObject sport = new JsonObject();
                    sport.add("sport_type_id", type.get("sport_type_id"));
                    sport.add("sport_type_name", type.get("sport_type_name"));
                    sportTypes.add(sport);
                }
            }
            out.add("sptFieldTypeList", fieldTypes);
            out.add("sptSportTypeList", sportTypes);
            out.addProperty("showPitch", fieldTypes.size() > 0 ? "1" : "0");
            out.addProperty("showGroup", groupsOf(str(venue, "venue_id")).isEmpty() ? "0" : "1");
            out.addProperty("showCoupon", "1".equals(str(venue, "isCoupon")) ? "1" : "0");
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.addProperty("message", "成功");
            answer.add("responseObj", out);
            return answer;
        });

        // The venue's coupon labels: the coupons that can be used there.
        backend.route("/sports/sptCouponCfg/getVenueDetailCouponLabel", request -> {
            String venueId = request.param("venueId", "");
            JsonArray labels = new JsonArray();
            for (JsonElement row : backend.table("userCoupons")) {
                JsonObject coupon = row.getAsJsonObject();
                if (!usableAt(coupon, venueId) || labels.toString().contains("\"" + str(coupon, "couponId") + "\"")) continue;
                JsonObject label = new JsonObject();
                for (String field : new String[]{"couponId", "couponName", "couponType", "discountMoney", "minConsumption"}) {
                    label.add(field, coupon.get(field));
                }
                label.addProperty("venuesId", venueId);
                labels.add(label);
            }
            return Backend.ok(labels);
        });

        backend.route("/sports/sptAppVenueCfg/saveSptVenueCollection", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(MineRoutes.NOT_LOGGED_IN);
            String venueId = request.param("venue_id", "");
            if (venue(venueId) == null) return Backend.fail("场馆不存在");
            if (!collected(str(user, "user_id"), venueId)) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", str(user, "user_id"));
                row.addProperty("venue_id", venueId);
                row.addProperty("create_time", now());
                backend.table("collections").add(row);
            }
            return message(true, "收藏成功");
        });

        backend.route("/sports/sptAppVenueCfg/delSptVenueCollection", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(MineRoutes.NOT_LOGGED_IN);
            JsonArray rows = backend.table("collections");
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (str(row, "user_id").equals(str(user, "user_id")) && str(row, "venue_id").equals(request.param("venue_id", ""))) {
                    rows.remove(i);
                }
            }
            return message(true, "取消收藏成功");
        });

        // The user's favourite venues, latest first, with the distance from the position sent.
        backend.route("/sports/sptAppVenueCfg/getMyCollection", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(MineRoutes.NOT_LOGGED_IN);
            double lat = HomeRoutes.parse(request.param("latitude"));
            double lng = HomeRoutes.parse(request.param("longitude"));
            JsonArray rows = new JsonArray();
            JsonArray collections = backend.table("collections");
            for (int i = collections.size() - 1; i >= 0; i--) {
                JsonObject row = collections.get(i).getAsJsonObject();
                if (!str(row, "user_id").equals(str(user, "user_id"))) continue;
                JsonObject venue = venue(str(row, "venue_id"));
                if (venue != null) rows.add(listItem(venue, lat, lng));
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
    }

    private JsonObject venueList(Backend.Request request, String sportTypeId, String name, String cityId, boolean couponMode) {
        double lat = HomeRoutes.parse(request.param("latitude"));
        double lng = HomeRoutes.parse(request.param("longitude"));
        String screen = request.param("screen", "");
        boolean couponVenues = couponMode || "1".equals(request.param("selectType"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : backend.table("venues")) {
            JsonObject venue = row.getAsJsonObject();
            if (!inCity(venue, cityId)) continue;
            if (!name.isEmpty() && !str(venue, "venue_name").contains(name)) continue;
            if (!sportTypeId.isEmpty() && !sportTypesOf(venue).contains(sportTypeId)) continue;
            if (couponVenues && !"1".equals(str(venue, "isCoupon"))) continue;
            if (couponMode && !request.param("couponId", "").isEmpty() && !couponUsableAt(request.param("couponId"), str(venue, "venue_id"))) continue;
            if ("1".equals(screen) && !"1".equals(str(venue, "isCoupon"))) continue;
            if ("2".equals(screen) && !"1".equals(str(venue, "ticket"))) continue;
            if ("3".equals(screen) && !"1".equals(str(venue, "field_reserve"))) continue;
            found.add(venue);
        }
        switch (request.param("sort_way", "1")) {
            case "2":
                found.sort(Comparator.comparingInt((JsonObject v) -> -popularity(str(v, "venue_id"))));
                break;
            case "3":
                found.sort(Comparator.comparingInt((JsonObject v) -> -(int) (HomeRoutes.parse(str(v, "isCoupon")) + HomeRoutes.parse(str(v, "ticket")))));
                break;
            case "4":
                found.sort(Comparator.comparingDouble(v -> MapRoutes.distanceKm(v, lat, lng)));
                break;
            default:
                break;
        }
        JsonArray rows = new JsonArray();
        for (JsonObject venue : found) rows.add(listItem(venue, lat, lng));
        return Backend.ok(Backend.page(rows, request), rows.size());
    }

    /** A venue as a list row (the fields the venue lists and favourites read). */
    private JsonObject listItem(JsonObject venue, double lat, double lng) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"venue_id", "venue_name", "address", "latitude", "longitude", "sport_type_id", "price", "is_vip", "isCoupon", "ticket", "field_reserve"}) {
            item.add(field, venue.get(field));
        }
        item.add("sptVenuePicList", venue.has("sptVenuePicList") ? venue.get("sptVenuePicList") : new JsonArray());
        // In metres: the lists format it themselves.
        item.addProperty("distance", lat == 0 && lng == 0 ? "" : String.valueOf(Math.round(MapRoutes.distanceKm(venue, lat, lng) * 1000)));
        JsonArray types = new JsonArray();
        for (String id : sportTypesOf(venue)) {
            JsonObject type = new JsonObject();
            type.addProperty("sport_type_name", sportTypeName(id));
            types.add(type);
        }
        item.add("venue_field_type", types);
        return item;
    }

    // ---------------------------------------------------------------- reviews and reports (jobs 15, 19)

    private void registerReviews(Backend backend) {
        // A venue's reviews, latest first, a page at a time.
        backend.route("/sports/sptAppVenueCfg/getSptVenueComment", request -> {
            String venueId = request.param("venue_id", "");
            JsonArray rows = new JsonArray();
            JsonArray comments = backend.table("venueComments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject comment = comments.get(i).getAsJsonObject();
                if (str(comment, "venue_id").equals(venueId)) rows.add(commentView(comment));
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        backend.route("/sports/sptAppOrderCfg/getSptOrderCommentDetl", request -> {
            JsonObject comment = find(backend.table("venueComments"), "comment_id", request.param("comment_id"));
            return comment == null ? Backend.fail("评论不存在") : Backend.ok(commentView(comment));
        });

        // The review of one of the user's orders.
        backend.route("/sports/sptAppOrderCfg/getMyOrderComment", request -> {
            JsonObject comment = find(backend.table("venueComments"), "order_no", request.param("order_no"));
            if (comment == null) return Backend.fail("暂无评论");
            JsonObject view = commentView(comment);
            view.addProperty("comment_state", 1);
            return Backend.ok(view);
        });

        // Deleting a review puts its order back to "to review".
        backend.route("/sports/sptAppOrderCfg/delOrderComment", request -> {
            JsonArray comments = backend.table("venueComments");
            for (int i = 0; i < comments.size(); i++) {
                JsonObject comment = comments.get(i).getAsJsonObject();
                if (str(comment, "comment_id").equals(request.param("comment_id", ""))) {
                    JsonObject user = user(request);
                    if (user != null && !str(user, "user_id").equals(str(comment, "user_id"))) {
                        return message(false, "只能删除自己的评论");
                    }
                    comments.remove(i);
                    JsonObject order = order(str(comment, "order_no"));
                    if (order != null) setState(order, "5");
                    return message(true, "删除成功");
                }
            }
            return message(false, "评论不存在");
        });

        // A review of a verified order (state 5): text and/or photos (a JSON array of data URIs).
        // The order becomes "reviewed" (6) and the review shows on the venue.
        backend.route("/sports/sptAppOrderCfg/insertOrderComment", request -> {
            JsonObject user = user(request);
            JsonObject order = order(request.param("order_no"));
            if (order == null) return message(false, "订单不存在");
            if (user != null && !str(user, "user_id").equals(str(order, "user_id"))) return message(false, "订单不存在");
            if (!"5".equals(str(order, "order_state"))) return message(false, "该订单不能评价");
            String content = request.param("comment_content", "").trim();
            JsonArray pics = new JsonArray();
            String data = request.param("base64Data", "");
            if (!data.isEmpty()) {
                try {
                    // Null or empty entries carry no photo and are skipped.
                    for (JsonElement pic : JsonParser.parseString(data).getAsJsonArray()) {
                        if (!pic.isJsonNull() && !pic.getAsString().isEmpty()) pics.add(pic);
                    }
                } catch (RuntimeException e) {
                    return message(false, "图片格式有误");
                }
            }
            if (content.isEmpty() && pics.size() == 0) return message(false, "请输入评价内容");
            if (pics.size() > 9) return message(false, "最多上传9张图片");
            JsonObject owner = user != null ? user : userById(str(order, "user_id"));
            JsonObject comment = new JsonObject();
            String commentId = "c" + (++sequence);
            comment.addProperty("comment_id", commentId);
            comment.addProperty("venue_id", str(order, "venue_id"));
            comment.addProperty("order_no", str(order, "order_no"));
            comment.addProperty("user_id", str(order, "user_id"));
            comment.addProperty("nickname", owner == null ? "" : str(owner, "nickname"));
            comment.addProperty("head_pic", owner == null ? "" : str(owner, "head_pic"));
            comment.addProperty("comment_content", content);
            comment.addProperty("comment_time", now());
            JsonArray commentPic = new JsonArray();
            for (int i = 0; i < pics.size(); i++) {
                JsonObject pic = new JsonObject();
                pic.addProperty("pic_id", commentId + "-" + (i + 1));
                pic.addProperty("pic_address", pics.get(i).getAsString());
                pic.addProperty("comment_id", commentId);
                commentPic.add(pic);
            }
            comment.add("commentPic", commentPic);
            backend.table("venueComments").add(comment);
            setState(order, "6");
            return message(true, "评价成功");
        });
    }

    private JsonObject commentView(JsonObject comment) {
        JsonObject view = comment.deepCopy();
        if (!view.has("commentPic")) view.add("commentPic", new JsonArray());
        if (!view.has("isReply")) view.addProperty("isReply", false);
        return view;
    }

    // ---------------------------------------------------------------- field booking (job 16)

    private void registerBooking(Backend backend) {
        // The slots of a field type on a date: one per field and hour of the opening time; a slot
        // held by a live order is sold ("1").
        backend.route("/sports/sptAppVenueCfg/getSptFieldGoods", request -> {
            String date = request.param("date", "");
            try {
                LocalDate.parse(date);
            } catch (RuntimeException e) {
                return Backend.fail("日期有误");
            }
            JsonArray slots = new JsonArray();
            for (JsonElement row : backend.table("fieldTypes")) {
                JsonObject type = row.getAsJsonObject();
                if (!str(type, "venue_id").equals(request.param("venue_id", ""))) continue;
                String fieldTypeId = request.param("field_type_id", "");
                if (!fieldTypeId.isEmpty() && !fieldTypeId.equals(str(type, "field_type_id"))) continue;
                String sportTypeId = request.param("sport_type_id", "");
                if (!sportTypeId.isEmpty() && !sportTypeId.equals(str(type, "sport_type_id"))) continue;
                for (JsonObject slot : slotsOf(type, date)) slots.add(slot);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.addProperty("message", "成功");
            answer.add("responseObj", slots);
            return answer;
        });

        // Whether the user has an unpaid field order at the venue.
        backend.route("/sports/sptAppOrderCfg/getUnPaidOrderInField", request -> {
            JsonObject user = user(request);
            boolean unpaid = false;
            if (user != null) {
                for (JsonObject order : orders()) {
                    unpaid |= "1".equals(str(order, "order_type")) && "1".equals(str(order, "order_state"))
                            && str(order, "user_id").equals(str(user, "user_id"))
                            && str(order, "venue_id").equals(request.param("venue_id", ""));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("is_unpaid_order", unpaid ? "1" : "0");
            JsonObject out = message(true, "成功");
            out.add("responseObj", answer);
            return out;
        });

        // The venue's enterprise coupon for an order of totalAmount, or none (null).
        backend.route("/sports/sptCouponCfg/receiveBusiCoupon", request ->
                Backend.ok(busiCoupon(request.param("venueId", ""), HomeRoutes.parse(request.param("totalAmount")))));

        // Nothing is held for the user until the order is made, so there is nothing to release.
        backend.route("/sports/sptCouponCfg/releaseCoupon", request -> Backend.ok(null));

        backend.route("/sports/sptAppOrderCfg/getVenueOrderConfirm", request -> {
            double total = slotTotal(slotsOfRequest(request));
            return Backend.ok(recommend(user(request), request.param("venue_id", ""), sportTypeOfSlots(slotsOfRequest(request)), total, null));
        });

        // The chosen coupons re-priced: couponSelectList holds the user's choice (isWebChoose).
        backend.route("/sports/sptAppOrderCfg/canUseCouponList", request -> {
            JsonArray chosen = new JsonArray();
            try {
                chosen = JsonParser.parseString(request.param("couponSelectList", "[]")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Backend.fail("优惠券信息有误");
            }
            Set<String> picked = new HashSet<>();
            for (JsonElement c : chosen) {
                JsonObject coupon = c.getAsJsonObject();
                if (coupon.has("isWebChoose") && coupon.get("isWebChoose").getAsInt() == 1) picked.add(str(coupon, "receiveId"));
            }
            return Backend.ok(recommend(user(request), request.param("venueId", ""), request.param("sportTypeId", ""),
                    HomeRoutes.parse(request.param("totalAmount")), picked));
        });

        // The hint and refund rule of the venue of the slots.
        backend.route("/sports/sptAppVenueCfg/getVenueOtherConfirm", request -> {
            List<JsonObject> slots = slotsOfRequest(request);
            if (slots.isEmpty()) return Backend.fail("请先选择场地");
            JsonObject detail = detailOf(venue(venueOfSlot(slots.get(0))));
            JsonObject info = new JsonObject();
            info.addProperty("attentionMatter", str(detail, "attentionMatter"));
            info.addProperty("refund_settings", str(detail, "refund_settings"));
            info.addProperty("can_refund_time", str(detail, "can_refund_time"));
            return Backend.ok(info);
        });

        // A field order: the slots must all still be free; the amount is the slots' prices less
        // the enterprise coupon and the chosen coupons. It waits for payment (state 1).
        backend.route("/sports/sptAppOrderCfg/insertSptOrder", request -> {
            JsonObject user = user(request);
            if (user == null) return orderFail("100001", MineRoutes.NOT_LOGGED_IN);
            List<JsonObject> slots = slotsOfRequest(request);
            if (slots.isEmpty()) return orderFail("400001", "请先选择场地");
            String venueId = request.param("venue_id", str(slots.get(0), "venue_id"));
            JsonObject venue = venue(venueId);
            if (venue == null) return orderFail("400001", "场馆不存在");
            JsonArray details = new JsonArray();
            String fieldTypeName = "";
            for (JsonObject slot : slots) {
                JsonObject current = currentSlot(slot);
                if (current == null) return orderFail("400002", "场次不存在");
                if (!"0".equals(str(current, "sale_state"))) return orderFail("400002", "场次已被预订，请选择其他场次");
                JsonObject detail = new JsonObject();
                for (String field : new String[]{"venue_id", "field_id", "field_no", "field_name", "date", "time_range", "start_time", "end_time", "unit_price", "sport_type_name"}) {
                    detail.add(field, current.get(field));
                }
                detail.addProperty("price", str(current, "unit_price"));
                detail.addProperty("begin_time", str(current, "start_time"));
                details.add(detail);
                fieldTypeName = str(current, "field_type_name");
            }
            double total = slotTotal(slots);
            Set<String> picked = new HashSet<>(List.of(request.param("receivedCouponId", "").split(",")));
            picked.remove("");
            JsonObject price = recommend(user, venueId, str(slots.get(0), "sport_type_id"), total, picked);
            for (String id : picked) {
                JsonObject coupon = find(backend.table("userCoupons"), "receiveId", id);
                if (coupon == null || !str(coupon, "userId").equals(str(user, "user_id")) || !"0".equals(str(coupon, "state"))) {
                    return orderFail("400003", "优惠券不可用，请重新选择");
                }
            }
            JsonObject order = newOrder(user, venue, "1", total, price);
            order.addProperty("reserve_date", str(slots.get(0), "date"));
            order.addProperty("field_type_name", fieldTypeName);
            order.addProperty("order_name", fieldTypeName);
            order.addProperty("sport_type_id", str(slots.get(0), "sport_type_id"));
            order.add("sptOrderDetlList", details);
            useCoupons(order, picked);
            backend.table("orders").add(order);
            return orderCreated(order);
        });
    }

    /** The slots of one field type on one date, sold where a live order holds them. */
    private List<JsonObject> slotsOf(JsonObject type, String date) {
        List<JsonObject> slots = new ArrayList<>();
        LocalTime begin = LocalTime.parse(str(type, "begin_time"));
        LocalTime end = LocalTime.parse(str(type, "end_time"));
        for (JsonElement f : type.getAsJsonArray("fields")) {
            JsonObject field = f.getAsJsonObject();
            for (LocalTime t = begin; t.isBefore(end); t = t.plusHours(1)) {
                JsonObject slot = new JsonObject();
                String range = t + "-" + t.plusHours(1);
                slot.addProperty("venue_id", str(type, "venue_id"));
                slot.addProperty("field_type_id", str(type, "field_type_id"));
                slot.addProperty("field_type_name", str(type, "field_type_name"));
                slot.addProperty("sport_type_id", str(type, "sport_type_id"));
                slot.addProperty("sport_type_name", str(type, "sport_type_name"));
                slot.addProperty("field_id", str(field, "field_id"));
                slot.addProperty("field_no", str(field, "field_no"));
                slot.addProperty("field_name", str(field, "field_name"));
                slot.addProperty("field_desc", str(field, "field_desc"));
                slot.addProperty("pay_type", str(type, "pay_type"));
                slot.addProperty("date", date);
                slot.addProperty("date_type", "1");
                slot.addProperty("time_range", range);
                slot.addProperty("start_time", t.toString());
                slot.addProperty("end_time", t.plusHours(1).toString());
                slot.addProperty("unit_price", str(type, "price"));
                slot.addProperty("sale_state", held(str(field, "field_id"), date, range) ? "1" : "0");
                slots.add(slot);
            }
        }
        return slots;
    }

    /** Whether a live (unpaid within its time, paid or used) order holds the slot. */
    private boolean held(String fieldId, String date, String range) {
        for (JsonObject order : orders()) {
            if (!"1".equals(str(order, "order_type")) || !Set.of("1", "2", "5", "6").contains(str(order, "order_state"))) continue;
            for (JsonElement d : order.getAsJsonArray("sptOrderDetlList")) {
                JsonObject detail = d.getAsJsonObject();
                if (str(detail, "field_id").equals(fieldId) && str(detail, "date").equals(date) && str(detail, "time_range").equals(range)) return true;
            }
        }
        return false;
    }

    /** The slots the app sends as the JSON list "sptOrderDetl". */
    private List<JsonObject> slotsOfRequest(Backend.Request request) {
        List<JsonObject> slots = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(request.param("sptOrderDetl", "[]")).getAsJsonArray()) slots.add(e.getAsJsonObject());
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
        return slots;
    }

    /** The slot as it stands now (price and sale state from the state, not from the app). */
    private JsonObject currentSlot(JsonObject wanted) {
        for (JsonElement row : backend.table("fieldTypes")) {
            JsonObject type = row.getAsJsonObject();
            if (!str(type, "venue_id").equals(str(wanted, "venue_id"))) continue;
            for (JsonObject slot : slotsOf(type, str(wanted, "date"))) {
                if (str(slot, "field_id").equals(str(wanted, "field_id")) && str(slot, "time_range").equals(str(wanted, "time_range"))) return slot;
            }
        }
        return null;
    }

    /** The venue of a slot: named in it, or the venue of its field (the order detail sends only that). */
    private String venueOfSlot(JsonObject slot) {
        if (!str(slot, "venue_id").isEmpty()) return str(slot, "venue_id");
        for (JsonElement row : backend.table("fieldTypes")) {
            for (JsonElement field : row.getAsJsonObject().getAsJsonArray("fields")) {
                if (str(field.getAsJsonObject(), "field_id").equals(str(slot, "field_id"))) return str(row.getAsJsonObject(), "venue_id");
            }
        }
        return "";
    }

    private double slotTotal(List<JsonObject> slots) {
        double total = 0;
        for (JsonObject slot : slots) {
            JsonObject current = currentSlot(slot);
            total += HomeRoutes.parse(str(current == null ? slot : current, "unit_price"));
        }
        return total;
    }

    private String sportTypeOfSlots(List<JsonObject> slots) {
        return slots.isEmpty() ? "" : str(slots.get(0), "sport_type_id");
    }

    // ---------------------------------------------------------------- group-buy / entry tickets (job 17)

    private void registerTickets(Backend backend) {
        backend.route("/sports/sptAppTicketCfg/getVenuePurchaseList", request -> {
            JsonObject user = user(request);
            JsonArray rows = new JsonArray();
            for (JsonObject group : groupsOf(request.param("venueId", ""))) rows.add(groupView(group, user));
            return Backend.ok(rows);
        });

        backend.route("/sports/sptAppTicketCfg/getVenuePurchaseDetail", request -> {
            JsonObject group = find(backend.table("groupBuys"), "groupId", request.param("groupId"));
            return group == null ? Backend.fail("团购不存在") : Backend.ok(groupView(group, user(request)));
        });

        // What the user may buy now: stock, what is left of the per-person limit and the per-order limit.
        backend.route("/sports/sptAppTicketCfg/getTicketInfo4BuyTicket", request -> {
            JsonObject group = find(backend.table("groupBuys"), "groupId", request.param("ticket_id"));
            if (group == null) return Backend.fail("门票不存在");
            JsonObject user = user(request);
            int left = leftFor(group, user);
            JsonObject info = new JsonObject();
            info.addProperty("ticket_id", str(group, "groupId"));
            info.addProperty("ticket_name", str(group, "groupName"));
            info.addProperty("venue_id", str(group, "venueId"));
            info.addProperty("unit_price", str(group, "groupPrice"));
            info.addProperty("origina_unit_price", str(group, "groupOldPrice"));
            info.addProperty("ticket_stock", (int) HomeRoutes.parse(str(group, "stock")));
            info.addProperty("can_add_num", left);
            info.addProperty("canBuyNum", (int) HomeRoutes.parse(str(group, "limitCount")));
            info.addProperty("can_purchase_num", (int) HomeRoutes.parse(str(group, "limitCount")));
            info.addProperty("sport_type_id", str(group, "sportTypeId"));
            info.addProperty("sport_type_name", sportTypeName(str(group, "sportTypeId")));
            info.addProperty("can_use_begin_date", str(group, "useBeginTime"));
            info.addProperty("can_use_end_date", str(group, "useEndTime"));
            info.addProperty("use_time_desc", str(group, "useTime"));
            info.addProperty("cannot_use_date_desc", str(group, "noUserDate"));
            info.addProperty("reserve_info", reserveInfo(group));
            info.addProperty("cautions", str(group, "cautions"));
            info.addProperty("verifyType", str(group, "verifyType"));
            info.addProperty("application_person_num", (int) HomeRoutes.parse(str(group, "purchaseLimitCount")));
            info.addProperty("application_person_info", str(group, "intendedPeople"));
            return Backend.ok(info);
        });

        backend.route("/sports/sptAppTicketCfg/getTicketPurchaseNotes", request -> {
            JsonObject group = find(backend.table("groupBuys"), "groupId", request.param("ticket_id"));
            if (group == null) return Backend.fail("门票不存在");
            JsonObject notes = new JsonObject();
            notes.addProperty("sport_type_name", sportTypeName(str(group, "sportTypeId")));
            notes.addProperty("can_use_type", str(group, "canUseType"));
            notes.addProperty("can_use_desc", str(group, "canUseDesc"));
            notes.addProperty("can_use_begin_date", str(group, "useBeginTime"));
            notes.addProperty("can_use_end_date", str(group, "useEndTime"));
            notes.addProperty("application_person_num", str(group, "purchaseLimitCount"));
            notes.addProperty("use_time_desc", str(group, "useTime"));
            notes.addProperty("cannot_use_date_desc", str(group, "noUserDate"));
            notes.addProperty("reserve_info", reserveInfo(group));
            notes.addProperty("application_person_info", str(group, "intendedPeople"));
            notes.addProperty("cautions", str(group, "cautions"));
            JsonObject out = message(true, "成功");
            out.add("responseObj", notes);
            return out;
        });

        backend.route("/sports/sptAppOrderCfg/getGroupOrderConfirm", request -> {
            JsonObject group = find(backend.table("groupBuys"), "groupId", request.param("ticketId"));
            if (group == null) return Backend.fail("门票不存在");
            int count = (int) HomeRoutes.parse(request.param("count"));
            double total = HomeRoutes.parse(str(group, "groupPrice")) * Math.max(count, 1);
            return Backend.ok(recommend(user(request), str(group, "venueId"), str(group, "sportTypeId"), total, null));
        });

        // A ticket order: within stock, the per-order limit and what is left of the per-person
        // limit. It holds the tickets while it waits for payment (state 1).
        backend.route("/sports/sptAppOrderCfg/insertSptOrder4BuyTickets", request -> {
            JsonObject user = user(request);
            if (user == null) return orderFail("100001", MineRoutes.NOT_LOGGED_IN);
            JsonObject group = find(backend.table("groupBuys"), "groupId", request.param("ticket_id"));
            if (group == null) return orderFail("400001", "门票不存在");
            int num = (int) HomeRoutes.parse(request.param("purchase_num"));
            if (num < 1) return orderFail("400001", "购买数量有误");
            int stock = (int) HomeRoutes.parse(str(group, "stock"));
            if (num > stock) return orderFail("400002", "库存不足，无法加购！");
            if (num > (int) HomeRoutes.parse(str(group, "limitCount")) || num > leftFor(group, user)) {
                return orderFail("400002", "您已达到限购数量，请勿重复购买！");
            }
            Set<String> picked = new HashSet<>(List.of(request.param("receivedCouponId", "").split(",")));
            picked.remove("");
            double total = HomeRoutes.parse(str(group, "groupPrice")) * num;
            JsonObject price = recommend(user, str(group, "venueId"), str(group, "sportTypeId"), total, picked);
            JsonObject order = newOrder(user, venue(str(group, "venueId")), "4", total, price);
            order.addProperty("ticket_id", str(group, "groupId"));
            order.addProperty("ticket_name", str(group, "groupName"));
            order.addProperty("order_name", str(group, "groupName"));
            order.addProperty("ticket_num", String.valueOf(num));
            order.addProperty("ticket_total_num", String.valueOf(num));
            order.addProperty("purchase_num", num);
            order.addProperty("unit_price", str(group, "groupPrice"));
            order.addProperty("can_use_begin_date", str(group, "useBeginTime"));
            order.addProperty("can_use_end_date", str(group, "useEndTime"));
            order.addProperty("verifyType", str(group, "verifyType"));
            order.addProperty("isCollectionFace", "0");
            order.addProperty("faceUrl", "");
            group.addProperty("stock", String.valueOf(stock - num));
            group.addProperty("sold", String.valueOf((int) HomeRoutes.parse(str(group, "sold")) + num));
            useCoupons(order, picked);
            backend.table("orders").add(order);
            return orderCreated(order);
        });
    }

    private List<JsonObject> groupsOf(String venueId) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement row : backend.table("groupBuys")) {
            if (str(row.getAsJsonObject(), "venueId").equals(venueId)) groups.add(row.getAsJsonObject());
        }
        return groups;
    }

    /** How long ahead a ticket is booked: the appointment info where booking is needed (reserveSetting 2), else none. */
    private static String reserveInfo(JsonObject group) {
        return "2".equals(str(group, "reserveSetting")) ? str(group, "appointmentInfo") : "";
    }

    /** A group-buy as the app reads it, with what is left of the user's limit. */
    private JsonObject groupView(JsonObject group, JsonObject user) {
        JsonObject view = group.deepCopy();
        int stock = (int) HomeRoutes.parse(str(group, "stock"));
        int sold = (int) HomeRoutes.parse(str(group, "sold"));
        view.addProperty("surplusCount", String.valueOf(stock));
        view.addProperty("leftReceiveNum", String.valueOf(user == null ? (int) HomeRoutes.parse(str(group, "purchaseLimitCount")) : leftFor(group, user)));
        view.addProperty("purchasePercent", stock + sold == 0 ? 100f : 100f * sold / (stock + sold));
        // 1 not started, 2 on sale, 3 ended, 4 sold out (the seed's tickets are all on sale).
        view.addProperty("purchaseState", stock > 0 ? "2" : "4");
        return view;
    }

    /** What is left of the user's per-person limit: bought tickets in live orders count. */
    private int leftFor(JsonObject group, JsonObject user) {
        int limit = (int) HomeRoutes.parse(str(group, "purchaseLimitCount"));
        if (user == null) return limit;
        int bought = 0;
        for (JsonObject order : orders()) {
            if ("4".equals(str(order, "order_type")) && str(order, "ticket_id").equals(str(group, "groupId"))
                    && str(order, "user_id").equals(str(user, "user_id")) && Set.of("1", "2", "5", "6").contains(str(order, "order_state"))) {
                bought += (int) HomeRoutes.parse(str(order, "ticket_num"));
            }
        }
        return Math.max(0, limit - bought);
    }

    // ---------------------------------------------------------------- orders (jobs 18, 20, 21)

    private void registerOrders(Backend backend) {
        // The user's orders, latest first, of one state tab (1 unpaid, 2 to use, 3 closed, 4
        // refunded; empty: all), a page at a time.
        backend.route("/sports/sptAppOrderCfg/getMyPayOrderList", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(MineRoutes.NOT_LOGGED_IN);
            String tab = request.param("order_state", "");
            JsonArray rows = new JsonArray();
            List<JsonObject> mine = orders();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject order = mine.get(i);
                if (!str(order, "user_id").equals(str(user, "user_id"))) continue;
                String state = str(order, "order_state");
                boolean keep = switch (tab) {
                    case "" -> true;
                    case "2" -> Set.of("2", "5").contains(state);
                    case "3" -> Set.of("3", "6", "9").contains(state);
                    case "4" -> Set.of("4", "7").contains(state);
                    default -> tab.equals(state);
                };
                if (keep) rows.add(listView(order));
            }
            JsonObject answer = message(true, "成功");
            answer.add("responseObj", Backend.page(rows, request));
            answer.addProperty("count", rows.size());
            return answer;
        });

        // Only unpaid orders can be cancelled; their slots, tickets and coupons are freed.
        backend.route("/sports/sptAppOrderCfg/cancelOrder", request -> {
            JsonObject user = user(request);
            if (user == null) return message(false, MineRoutes.NOT_LOGGED_IN);
            JsonObject order = order(request.param("order_no"));
            if (order == null || !str(order, "user_id").equals(str(user, "user_id"))) return message(false, "订单不存在");
            if (!"1".equals(str(order, "order_state"))) return message(false, "该订单不能取消");
            release(order);
            setState(order, "3");
            order.addProperty("order_state_text", "已取消");
            return message(true, "取消成功");
        });

        backend.route("/sports/sptAppOrderCfg/getSptOrderDetl", request -> venueOrderAnswer(request, request.param("order_no")));

        backend.route("/sports/sptAppOrderCfg/getTicketOrderDetl", request -> {
            JsonObject order = order(request.param("order_no"));
            if (order == null || !"4".equals(str(order, "order_type"))) return message(false, "订单不存在");
            return withObj(ticketView(order));
        });

        // Asked after the payment app returns: the order as the server holds it (payment is
        // confirmed by the payment provider's notice, which never comes here).
        backend.route("/sports/sptAppOrderCfg/verifyOrderAfterPay", request -> {
            JsonObject order = order(request.param("orderNo"));
            if (order == null) return message(false, "订单不存在");
            return "4".equals(str(order, "order_type")) ? withObj(ticketView(order)) : venueOrderAnswer(request, request.param("orderNo"));
        });

        // A paid order is refunded in full (venue orders only where the venue allows refunds).
        backend.route("/sports/wechatAndAliPay/refundAllinPayOrders", request -> {
            JsonObject order = order(request.param("order_no"));
            if (order == null) return message(false, "订单不存在");
            JsonObject user = user(request);
            if (user != null && !str(user, "user_id").equals(str(order, "user_id"))) return message(false, "订单不存在");
            if (!"2".equals(str(order, "order_state"))) return message(false, "该订单不能退款");
            if ("1".equals(str(order, "refund_settings"))) return message(false, "该产品不支持退款");
            release(order);
            setState(order, "4");
            order.addProperty("refund_amount", str(order, "pay_amount"));
            order.addProperty("refund_time", now());
            order.addProperty("refund_state", "2");
            return message(true, "退款成功");
        });

        backend.route("/sports/sptAppOrderCfg/getCouponCanInsure", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("canInsure", "0");
            return Backend.ok(answer);
        });

        backend.route("/sports/sptAppOrderCfg/orderFace", request -> {
            JsonObject order = order(request.param("orderNo"));
            if (order == null) return Backend.fail("订单不存在");
            JsonObject face = new JsonObject();
            face.addProperty("faceUrl", str(order, "faceUrl"));
            return Backend.ok(face);
        });

        // The entry code of a paid order: a new token on every ask, valid for frushTime seconds.
        backend.route("/sports/sptAppOrderCfg/getOrderQRcode", request -> {
            JsonObject order = order(request.param("orderNo"));
            if (order == null) return Backend.fail("订单不存在");
            if (!"2".equals(str(order, "order_state"))) return Backend.fail("订单不可使用");
            JsonObject qr = new JsonObject();
            qr.addProperty("beforeUrl", "https://api.sport.example/sports/verify?order_no=" + str(order, "order_no") + "&token=");
            qr.addProperty("orderToken", str(order, "id_code") + "-" + (++sequence));
            qr.addProperty("frushTime", 30);
            return Backend.ok(qr);
        });
    }

    private JsonObject venueOrderAnswer(Backend.Request request, String orderNo) {
        JsonObject order = order(orderNo);
        JsonObject user = user(request);
        if (order == null || !"1".equals(str(order, "order_type"))) return message(false, "订单不存在");
        if (user != null && !str(user, "user_id").equals(str(order, "user_id"))) return message(false, "订单不存在");
        JsonObject view = order.deepCopy();
        view.addProperty("order_timeout", String.valueOf(secondsLeft(order)));
        view.addProperty("venue_state", "1");
        view.addProperty("refund_state", "2".equals(str(order, "order_state")) && !"1".equals(str(order, "refund_settings")) ? "6" : str(order, "refund_state"));
        view.addProperty("pay_type_text", str(order, "pay_type_text"));
        view.addProperty("reserve_time", str(order, "create_time"));
        view.addProperty("week", "");
        if (!view.has("sptOrderDeductList")) view.add("sptOrderDeductList", new JsonArray());
        if (!view.has("sptVenuePicList")) view.add("sptVenuePicList", new JsonArray());
        return withObj(view);
    }

    private JsonObject ticketView(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.addProperty("order_timeout", String.valueOf(secondsLeft(order)));
        view.addProperty("isUseGovCoupon", HomeRoutes.parse(str(order, "discountGovMoney")) > 0);
        return view;
    }

    /** An order as a row of "my orders"; other areas' kinds of orders are listed as they keep them. */
    private JsonObject listView(JsonObject order) {
        JsonObject row = order.deepCopy();
        if (!Set.of("1", "4").contains(str(order, "order_type"))) return row;
        row.remove("usedCoupons");
        row.addProperty("tab_name", "1".equals(str(order, "order_type")) ? "场馆预订" : "入场券");
        row.addProperty("theme_img_url", "");
        row.addProperty("order_timeout", String.valueOf(secondsLeft(order)));
        row.addProperty("start_time", str(order, "reserve_date"));
        row.addProperty("canUseBeginTime", str(order, "can_use_begin_date"));
        row.addProperty("canUseEndTime", str(order, "can_use_end_date"));
        row.addProperty("isFaceCollection", str(order, "isCollectionFace"));
        row.add("total_amount", order.get("total_amount"));
        if (!row.has("sptOrderDetlList")) row.add("sptOrderDetlList", new JsonArray());
        return row;
    }

    // ---------------------------------------------------------------- payment (jobs 16, 17, 18)

    private void registerPayment(Backend backend) {
        // Whether the user has linked Alipay: every known user has, so payment goes straight to
        // the Alipay cashier (in the app).
        backend.route("/sports/wxOpenIdCfg/getAuthState", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("authState", userById(request.param("userId", "")) != null ? "1" : "0");
            return Backend.ok(answer);
        });

        backend.route("/sports/wxOpenIdCfg/authInfo", request -> {
            JsonObject answer = new JsonObject();
            // The fixed Alipay auth string here leaves out the app id, partner id, sign type and
            // signature that Alipay's own auth info string carries and that the server signs; only
            // target_id changes between calls.
            answer.addProperty("authInfo", "apiname=com.alipay.account.auth&app_name=mc&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + (++sequence));
            return Backend.ok(answer);
        });

        // Always answers with a null body; it never exchanges an auth code for an Alipay access
        // token as Alipay's token service does.
        backend.route("/sports/wxOpenIdCfg/getAlipayAccessToken", request -> Backend.ok(null));

        // Starts a payment of an unpaid order: the answer is the order string the payment app is
        // opened with, for the amount the order holds (the amount the app sends is not trusted).
        // Nothing is paid until the provider's notice.
        backend.route("/sports/wechatAndAliPay/allinPay", request -> {
            JsonObject order = order(request.param("out_trade_no"));
            if (order == null) return Backend.fail("订单不存在");
            if (!"1".equals(str(order, "order_state"))) return Backend.fail("订单状态已变更，请刷新");
            String type = request.param("trade_type", "");
            order.addProperty("pay_type_text", type.startsWith("ALIPAY") ? "支付宝" : "微信");
            JsonObject answer = new JsonObject();
            // Alipay's app payment order string is built and signed by the server with the app id,
            // method, charset, timestamp, biz_content and sign; this one carries only the order
            // number, the stored amount and the trade type, with no signature.
            answer.addProperty("payInfo", "out_trade_no=" + str(order, "order_no") + "&total_amount=" + str(order, "pay_amount") + "&trade_type=" + type);
            return Backend.ok(answer);
        });
    }

    // ---------------------------------------------------------------- coupons and prices

    /** The enterprise coupon of the venue for an order of this amount, or null. */
    private JsonObject busiCoupon(String venueId, double total) {
        for (JsonElement row : backend.table("busiCoupons")) {
            JsonObject coupon = row.getAsJsonObject();
            if (str(coupon, "venueId").equals(venueId) && total >= HomeRoutes.parse(str(coupon, "leastPrice")) && total > 0) {
                return coupon;
            }
        }
        return null;
    }

    /**
     * The prices of an order: the enterprise coupon first, then the user's coupons. picked null
     * means "recommend": the usable coupon with the largest discount is chosen; otherwise the
     * coupons whose receive ids are picked are chosen where they can be used.
     */
    private JsonObject recommend(JsonObject user, String venueId, String sportTypeId, double total, Set<String> picked) {
        JsonObject busi = busiCoupon(venueId, total);
        double busiMoney = busi == null ? 0 : Math.min(total, HomeRoutes.parse(str(busi, "cardPrice")));
        double left = total - busiMoney;
        JsonArray list = new JsonArray();
        JsonObject best = null;
        if (user != null) {
            for (JsonElement row : backend.table("userCoupons")) {
                JsonObject coupon = row.getAsJsonObject();
                if (!str(coupon, "userId").equals(str(user, "user_id")) || !"0".equals(str(coupon, "state"))) continue;
                JsonObject entity = new JsonObject();
                for (String field : new String[]{"receiveId", "couponId", "couponName", "canUseDate", "endTime", "sportsTypeId", "sportsTypeName"}) {
                    entity.add(field, coupon.get(field));
                }
                entity.addProperty("couponType", (int) HomeRoutes.parse(str(coupon, "couponType")));
                entity.addProperty("publishBody", (int) HomeRoutes.parse(str(coupon, "publishBody")));
                entity.addProperty("discountMoney", HomeRoutes.parse(str(coupon, "discountMoney")));
                entity.addProperty("minConsumption", HomeRoutes.parse(str(coupon, "minConsumption")));
                entity.addProperty("userId", str(user, "user_id"));
                String reason = !usableAt(coupon, venueId) ? "该场馆不可用"
                        : !sportTypeId.isEmpty() && !str(coupon, "sportsTypeId").isEmpty() && !str(coupon, "sportsTypeId").equals(sportTypeId) ? "该运动类型不可用"
                        : left < HomeRoutes.parse(str(coupon, "minConsumption")) ? "未达到使用门槛" : "";
                entity.addProperty("canUse", reason.isEmpty() ? 1 : 0);
                entity.addProperty("reason", reason);
                entity.addProperty("isRecommend", 0);
                entity.addProperty("isWebChoose", 0);
                list.add(entity);
                if (reason.isEmpty()) {
                    boolean chosen = picked == null
                            ? best == null || HomeRoutes.parse(str(coupon, "discountMoney")) > best.get("discountMoney").getAsDouble()
                            : picked.contains(str(coupon, "receiveId"));
                    if (chosen) best = entity;
                }
            }
        }
        double govMoney = 0;
        if (best != null) {
            best.addProperty("isWebChoose", 1);
            if (picked == null) best.addProperty("isRecommend", 1);
            govMoney = Math.min(left, best.get("discountMoney").getAsDouble());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("busiCouponId", busi == null ? "" : str(busi, "busiCouponId"));
        answer.addProperty("discountBusiMoney", round(busiMoney));
        answer.addProperty("discountGovMoney", round(govMoney));
        answer.addProperty("discountAllMoney", round(busiMoney + govMoney));
        answer.addProperty("realPayAllMoney", round(Math.max(0, total - busiMoney - govMoney)));
        answer.add("couponSelectList", list);
        return answer;
    }

    private void useCoupons(JsonObject order, Set<String> picked) {
        JsonArray used = new JsonArray();
        for (String id : picked) {
            JsonObject coupon = find(backend.table("userCoupons"), "receiveId", id);
            if (coupon != null && "0".equals(str(coupon, "state"))) {
                coupon.addProperty("state", "1");
                used.add(id);
            }
        }
        order.add("usedCoupons", used);
        order.addProperty("receivedCouponId", String.join(",", picked));
    }

    /** Frees what a closing order held: its coupons and its tickets (slots free themselves). */
    private void release(JsonObject order) {
        if (order.has("usedCoupons")) {
            for (JsonElement id : order.getAsJsonArray("usedCoupons")) {
                JsonObject coupon = find(backend.table("userCoupons"), "receiveId", id.getAsString());
                if (coupon != null) coupon.addProperty("state", "0");
            }
            order.add("usedCoupons", new JsonArray());
        }
        if ("4".equals(str(order, "order_type"))) {
            JsonObject group = find(backend.table("groupBuys"), "groupId", str(order, "ticket_id"));
            if (group != null) {
                int num = (int) HomeRoutes.parse(str(order, "ticket_num"));
                group.addProperty("stock", String.valueOf((int) HomeRoutes.parse(str(group, "stock")) + num));
                group.addProperty("sold", String.valueOf(Math.max(0, (int) HomeRoutes.parse(str(group, "sold")) - num)));
            }
        }
    }

    private JsonObject newOrder(JsonObject user, JsonObject venue, String type, double total, JsonObject price) {
        JsonObject order = new JsonObject();
        LocalDateTime now = LocalDateTime.now();
        String orderNo = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++sequence);
        order.addProperty("order_no", orderNo);
        order.addProperty("order_type", type);
        order.addProperty("order_type_text", "1".equals(type) ? "场馆预订" : "入场券");
        order.addProperty("user_id", str(user, "user_id"));
        order.addProperty("app_user_id", str(user, "user_id"));
        order.addProperty("nickname", str(user, "nickname"));
        order.addProperty("phone_number", str(user, "phone_number"));
        order.addProperty("venue_id", venue == null ? "" : str(venue, "venue_id"));
        order.addProperty("venue_name", venue == null ? "" : str(venue, "venue_name"));
        order.addProperty("address", venue == null ? "" : str(venue, "address"));
        order.addProperty("create_time", now.format(TIME));
        order.addProperty("total_amount", round(total));
        order.addProperty("deduct_amount", price.get("discountAllMoney").getAsDouble());
        order.addProperty("discountBusiMoney", price.get("discountBusiMoney").getAsDouble());
        order.addProperty("discountGovMoney", price.get("discountGovMoney").getAsDouble());
        order.addProperty("pay_amount", money(price.get("realPayAllMoney").getAsDouble()));
        order.addProperty("refund_amount", "0.00");
        order.addProperty("id_code", String.valueOf(100000 + sequence));
        order.addProperty("qr_code", orderNo);
        order.addProperty("pay_time", "");
        order.addProperty("pay_type_text", "");
        JsonObject detail = venue == null ? new JsonObject() : detailOf(venue);
        order.addProperty("refund_settings", str(detail, "refund_settings"));
        order.addProperty("can_refund_time", str(detail, "can_refund_time"));
        setState(order, "1");
        // Orders with nothing to pay need no payment: they are paid at once.
        if (HomeRoutes.parse(str(order, "pay_amount")) <= 0) {
            setState(order, "2");
            order.addProperty("pay_time", now.format(TIME));
        }
        return order;
    }

    private JsonObject orderCreated(JsonObject order) {
        JsonObject answer = message(true, "下单成功");
        answer.addProperty("code", "200");
        JsonObject obj = new JsonObject();
        obj.addProperty("order_no", str(order, "order_no"));
        obj.addProperty("pay_amount", str(order, "pay_amount"));
        answer.add("responseObj", obj);
        return answer;
    }

    private static JsonObject orderFail(String code, String message) {
        JsonObject answer = message(false, message);
        answer.addProperty("code", code);
        return answer;
    }

    static void setState(JsonObject order, String state) {
        order.addProperty("order_state", state);
        order.addProperty("order_state_text", switch (state) {
            case "1" -> "待支付";
            case "2" -> "待使用";
            case "3" -> "已关闭";
            case "4" -> "已退款";
            case "5" -> "已验证";
            case "6" -> "已评价";
            case "7" -> "退款中";
            case "9" -> "已过期";
            default -> "";
        });
    }

    /** Seconds an unpaid order has left to be paid (0 for other orders). */
    private static long secondsLeft(JsonObject order) {
        if (!"1".equals(str(order, "order_state")) || !Set.of("1", "4").contains(str(order, "order_type"))) return 0;
        LocalDateTime created;
        try {
            created = LocalDateTime.parse(str(order, "create_time"), TIME);
        } catch (RuntimeException e) {
            return PAY_TIMEOUT_SECONDS;
        }
        return Math.max(0, PAY_TIMEOUT_SECONDS - java.time.Duration.between(created, LocalDateTime.now()).getSeconds());
    }

    /** All orders, with unpaid ones past their time closed (freeing what they held). */
    private List<JsonObject> orders() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement row : backend.table("orders")) {
            JsonObject order = row.getAsJsonObject();
            if ("1".equals(str(order, "order_state")) && Set.of("1", "4").contains(str(order, "order_type")) && secondsLeft(order) <= 0) {
                release(order);
                setState(order, "3");
            }
            all.add(order);
        }
        return all;
    }

    private JsonObject order(String orderNo) {
        if (orderNo == null) return null;
        for (JsonObject order : orders()) if (orderNo.equals(str(order, "order_no"))) return order;
        return null;
    }

    // ---------------------------------------------------------------- lookups

    /** The user of the request: by login token (field or header), else by a user id field. */
    private JsonObject user(Backend.Request request) {
        String token = request.param("token");
        if (token == null || token.isEmpty()) token = request.header("token");
        JsonObject user = MineRoutes.userByToken(backend, token);
        if (user != null) return user;
        for (String field : new String[]{"current_user_id", "user_id", "userId"}) {
            user = userById(request.param(field, ""));
            if (user != null) return user;
        }
        return MineRoutes.userByToken(backend, backend.sessionToken);
    }

    private JsonObject userById(String userId) {
        return userId.isEmpty() ? null : find(backend.table("users"), "user_id", userId);
    }

    private JsonObject venue(String venueId) {
        return venueId == null ? null : find(backend.table("venues"), "venue_id", venueId);
    }

    private JsonObject detailOf(JsonObject venue) {
        JsonObject detail = venue == null ? null : find(backend.table("venueDetails"), "venue_id", str(venue, "venue_id"));
        return detail == null ? new JsonObject() : detail;
    }

    private boolean collected(String userId, String venueId) {
        for (JsonElement row : backend.table("collections")) {
            JsonObject c = row.getAsJsonObject();
            if (str(c, "user_id").equals(userId) && str(c, "venue_id").equals(venueId)) return true;
        }
        return false;
    }

    private int popularity(String venueId) {
        int n = 0;
        for (JsonElement row : backend.table("collections")) n += str(row.getAsJsonObject(), "venue_id").equals(venueId) ? 1 : 0;
        for (JsonElement row : backend.table("venueComments")) n += str(row.getAsJsonObject(), "venue_id").equals(venueId) ? 1 : 0;
        return n;
    }

    /** A province's area id ("370000") covers its cities ("3701xx"). */
    private static boolean inCity(JsonObject venue, String cityId) {
        if (cityId == null || cityId.isEmpty() || "null".equals(cityId)) return true;
        String venueCity = str(venue, "city_id");
        return cityId.endsWith("0000") ? venueCity.startsWith(cityId.substring(0, 2)) : venueCity.equals(cityId);
    }

    /** The venue's sport types: its own and those of its fields and tickets. */
    private Set<String> sportTypesOf(JsonObject venue) {
        Set<String> ids = new java.util.LinkedHashSet<>();
        ids.add(str(venue, "sport_type_id"));
        for (JsonElement row : backend.table("fieldTypes")) {
            if (str(row.getAsJsonObject(), "venue_id").equals(str(venue, "venue_id"))) ids.add(str(row.getAsJsonObject(), "sport_type_id"));
        }
        for (JsonObject group : groupsOf(str(venue, "venue_id"))) ids.add(str(group, "sportTypeId"));
        ids.remove("");
        return ids;
    }

    private String sportTypeName(String id) {
        for (JsonElement first : backend.table("sportTypeTree")) {
            for (JsonElement second : first.getAsJsonObject().getAsJsonArray("secondSportsList")) {
                if (str(second.getAsJsonObject(), "secondSportTypeId").equals(id)) return str(second.getAsJsonObject(), "secondSportTypeName");
            }
        }
        return "";
    }

    private boolean usableAt(JsonObject coupon, String venueId) {
        JsonArray venues = coupon.has("venueSet") ? coupon.getAsJsonArray("venueSet") : new JsonArray();
        return venues.size() == 0 || venues.toString().contains("\"" + venueId + "\"");
    }

    private boolean couponUsableAt(String couponId, String venueId) {
        JsonObject coupon = find(backend.table("userCoupons"), "couponId", couponId);
        return coupon == null || usableAt(coupon, venueId);
    }

    static JsonObject find(JsonArray rows, String field, String value) {
        if (value == null) return null;
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            if (value.equals(str(object, field))) return object;
        }
        return null;
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject message(boolean success, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("message", message);
        return out;
    }

    private static JsonObject withObj(JsonObject obj) {
        JsonObject out = message(true, "成功");
        out.add("responseObj", obj);
        return out;
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
