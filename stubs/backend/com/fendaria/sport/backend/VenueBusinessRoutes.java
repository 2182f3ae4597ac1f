// Stands in for the server's paths of the venue business (user type 2): the manager's income
// figures and sales lists (field bookings by sport type, tickets, free coupons, each with its
// orders or claims), and the staff's verification of a field order, a ticket or a free coupon with
// the records of what they verified. The managed venues and their staff are in "venueBusiness",
// the venue's orders in "businessOrders" and in the venue area's "orders" (bookings, order_type 1,
// and entry tickets, 4, that users make in the app), the free coupons are the coupons of use
// condition "4" (CouponRoutes) with their claims. Every figure is computed from those rows.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.fendaria.sport.backend.CouponRoutes.str;

public class VenueBusinessRoutes implements Backend.Area {

    static final String NO_RIGHTS = "您没有该场馆的管理权限";

    /** Order states: paid and not yet used, refunded, verified (done), done and reviewed, refunding. */
    static final Set<String> PAID = Set.of("2", "4", "5", "6", "7");
    static final Set<String> DONE = Set.of("5", "6");
    static final Set<String> REFUNDED = Set.of("4", "7");

    private static final Map<String, String> STATE_TEXT = Map.of("1", "待支付", "2", "待使用", "3", "已关闭",
            "4", "已退款", "5", "已验证", "6", "已评价", "7", "退款中", "9", "已过期");

    /** The tables holding venue orders: this area's seed, and the orders users make in the app. */
    static final String[] ORDER_TABLES = {"businessOrders", "orders"};

    private Backend backend;
    private CouponRoutes coupons;

    @Override
    public void register(Backend backend) {
        // One instance per backend, so each backend's routes read its own state.
        VenueBusinessRoutes area = new VenueBusinessRoutes();
        area.backend = backend;
        area.coupons = new CouponRoutes().bind(backend);
        area.routes();
    }

    private void routes() {
        Backend backend = this.backend;
        for (JsonElement row : backend.table("businessOrders")) materializeTimes(row.getAsJsonObject());

        // Paid, verified and refunded sums of the orders paid in the range.
        backend.route("/sports/sptAppVenueCfg/incomesStatisticsData", request -> {
            JsonObject venue = managed(request);
            if (venue == null) return Backend.fail(NO_RIGHTS);
            Predicate<String> inRange = range(request.param("date_type", "DAY"), request.intParam("date_count", 1));
            BigDecimal paid = BigDecimal.ZERO, verified = BigDecimal.ZERO, refunded = BigDecimal.ZERO;
            for (JsonObject order : orders(venue)) {
                if (!inRange.test(str(order, "pay_time"))) continue;
                String state = str(order, "order_state");
                if (PAID.contains(state)) paid = paid.add(money(order, "pay_amount"));
                if (DONE.contains(state)) verified = verified.add(money(order, "pay_amount"));
                if (REFUNDED.contains(state)) refunded = refunded.add(money(order, "refund_amount"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("order_amount_sum", paid.setScale(2).toPlainString());
            out.addProperty("verify_amount_sum", verified.setScale(2).toPlainString());
            out.addProperty("refund_amount_sum", refunded.setScale(2).toPlainString());
            return Backend.ok(out);
        });

        // The venue's sport types: of its fields (flag 1) or of its free coupons (flag 2).
        backend.route("/sports/sptFreeCouponCfg/getSportType4CouponForManager", request -> {
            JsonObject venue = managed(request);
            if (venue == null) return Backend.fail(NO_RIGHTS);
            Map<String, JsonObject> types = new LinkedHashMap<>();
            if ("2".equals(request.param("sport_flag"))) {
                for (JsonObject coupon : freeCoupons(venue)) {
                    types.putIfAbsent(str(coupon, "sportsTypeId"), type(str(coupon, "sportsTypeId"), str(coupon, "sportsTypeName")));
                }
            } else {
                for (JsonElement row : venue.getAsJsonArray("sportTypes")) {
                    JsonObject t = row.getAsJsonObject();
                    types.putIfAbsent(str(t, "sport_type_id"), type(str(t, "sport_type_id"), str(t, "sport_type_name")));
                }
            }
            JsonArray rows = new JsonArray();
            types.values().forEach(rows::add);
            return Backend.ok(rows);
        });

        // Field sales per sport type: paid amount and booked hours.
        backend.route("/sports/sptAppVenueCfg/getVenueFieldList4VenueManager", request -> {
            JsonObject venue = managed(request);
            if (venue == null) return Backend.fail(NO_RIGHTS);
            String typeId = request.param("sport_type_id", "");
            String name = request.param("sport_type_name", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement row : venue.getAsJsonArray("sportTypes")) {
                JsonObject t = row.getAsJsonObject();
                if (!typeId.isEmpty() && !typeId.equals(str(t, "sport_type_id"))) continue;
                if (!str(t, "sport_type_name").contains(name)) continue;
                BigDecimal amount = BigDecimal.ZERO;
                BigDecimal hours = BigDecimal.ZERO;
                for (JsonObject order : orders(venue)) {
                    if ("FIELD".equals(kind(order)) && str(t, "sport_type_id").equals(str(order, "sport_type_id"))
                            && PAID.contains(str(order, "order_state")) && !REFUNDED.contains(str(order, "order_state"))) {
                        amount = amount.add(money(order, "pay_amount"));
                        hours = hours.add(money(order, "hours"));
                    }
                }
                JsonObject item = type(str(t, "sport_type_id"), str(t, "sport_type_name"));
                item.addProperty("venue_id", str(venue, "venue_id"));
                item.addProperty("sale_amount", amount.setScale(2).toPlainString());
                item.addProperty("sale_hour", hours.stripTrailingZeros().toPlainString());
                list.add(item);
            }
            return page(list, request);
        });

        // The field orders of one sport type, by state and order number.
        backend.route("/sports/sptAppVenueCfg/getVenueFieldOrderList", request -> {
            JsonObject venue = managed(request);
            if (venue == null) return Backend.fail(NO_RIGHTS);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : orders(venue)) {
                if (!"FIELD".equals(kind(order)) || !matches(order, request, "sport_type_id", "order_state")) continue;
                if (!str(order, "order_no").contains(request.param("order_no", ""))) continue;
                JsonObject item = pick(order, "order_no", "pay_amount", "phone_number", "order_state", "refund_amount", "pay_time");
                item.addProperty("order_state_text", STATE_TEXT.getOrDefault(str(order, "order_state"), ""));
                list.add(item);
            }
            return page(newestFirst(list, "pay_time"), request);
        });

        // The venue's tickets with the number sold and the takings, of the orders in a state.
        backend.route("/sports/sptAppTicketCfg/getTicketList4VenueManager", request -> {
            JsonObject venue = managed(request);
            if (venue == null) return Backend.fail(NO_RIGHTS);
            String state = request.param("ticket_state", "");
            String name = request.param("ticket_name", "");
            Map<String, JsonObject> tickets = new LinkedHashMap<>();
            Map<String, BigDecimal> fees = new LinkedHashMap<>();
            for (JsonObject order : orders(venue)) {
                if (!"TICKET".equals(kind(order)) || !str(order, "ticket_name").contains(name)) continue;
                JsonObject ticket = tickets.computeIfAbsent(str(order, "ticket_id"), id -> {
                    JsonObject t = pick(order, "ticket_id", "ticket_name");
                    t.addProperty("sale_num", "0");
                    return t;
                });
                fees.putIfAbsent(str(order, "ticket_id"), BigDecimal.ZERO);
                String orderState = str(order, "order_state");
                if (state.isEmpty() ? PAID.contains(orderState) && !REFUNDED.contains(orderState) : state.equals(orderState)) {
                    ticket.addProperty("sale_num", String.valueOf(Integer.parseInt(str(ticket, "sale_num")) + Integer.parseInt(str(order, "total_num"))));
                    fees.put(str(order, "ticket_id"), fees.get(str(order, "ticket_id")).add(money(order, "pay_amount")));
                }
            }
            tickets.forEach((id, t) -> t.addProperty("sale_fee", fees.get(id).setScale(2).toPlainString()));
            return page(new ArrayList<>(tickets.values()), request);
        });

        // The orders of one ticket, by state and order number.
        backend.route("/sports/sptAppTicketCfg/getTicketsOrderList", request -> {
            JsonObject venue = managed(request);
            if (venue == null) return Backend.fail(NO_RIGHTS);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : orders(venue)) {
                if (!"TICKET".equals(kind(order)) || !matches(order, request, "ticket_id", "order_state")) continue;
                if (!str(order, "order_no").contains(request.param("order_no", ""))) continue;
                JsonObject item = pick(order, "phone_number", "create_time", "order_state", "refund_amount", "order_no", "pay_amount", "total_num");
                item.addProperty("verify_num", str(order, "ticket_used_num"));
                list.add(item);
            }
            return page(newestFirst(list, "create_time"), request);
        });

        // The venue's free coupons with how many were claimed and verified.
        backend.route("/sports/sptFreeCouponCfg/getFreeConponsList4VenueManager", request -> {
            JsonObject venue = managed(request);
            if (venue == null) return Backend.fail(NO_RIGHTS);
            String typeId = request.param("sport_type_id", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject coupon : freeCoupons(venue)) {
                if (!typeId.isEmpty() && !typeId.equals(str(coupon, "sportsTypeId"))) continue;
                if (!str(coupon, "couponName").contains(request.param("coupon_name", ""))) continue;
                int received = 0, verified = 0;
                for (JsonObject claim : claims(str(coupon, "couponId"))) {
                    received++;
                    if (CouponRoutes.USED.equals(str(claim, "state"))) verified++;
                }
                JsonObject item = new JsonObject();
                item.addProperty("coupon_id", str(coupon, "couponId"));
                item.addProperty("coupon_name", str(coupon, "couponName"));
                item.addProperty("receive_num", String.valueOf(received));
                item.addProperty("verify_num", String.valueOf(verified));
                list.add(item);
            }
            return page(list, request);
        });

        // The claims of one free coupon: verified (5), claimed (4) or expired (3), by phone number.
        backend.route("/sports/sptFreeCouponReceiveCfg/getCouponsReceiveList", request -> {
            JsonObject venue = managed(request);
            if (venue == null) return Backend.fail(NO_RIGHTS);
            String wanted = request.param("coupon_state", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject claim : claims(request.param("coupon_id", ""))) {
                JsonObject user = userById(str(claim, "user_id"));
                String phone = str(user, "phone_number");
                String state = freeState(claim);
                if (!phone.contains(request.param("phone_number", "")) || (!wanted.isEmpty() && !wanted.equals(state))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("phone_number", phone);
                item.addProperty("qr_code", str(claim, "qr_code"));
                item.addProperty("receive_time", str(claim, "receiveTime"));
                item.addProperty("coupon_state", state);
                list.add(item);
            }
            return page(newestFirst(list, "receive_time"), request);
        });

        // A field order as the staff sees it before verifying.
        backend.route("/sports/sptAppOrderCfg/getFieldOrderDetl4Verify", request -> {
            JsonObject order = order(request.param("order_no", ""), "FIELD");
            if (order == null) return Backend.fail("订单不存在");
            if (staffOf(request, str(order, "venue_id")) == null) return Backend.fail(NO_RIGHTS);
            JsonObject out = pick(view(order), "verify_time", "pay_amount", "id_code", "phone_number", "nickname", "order_state",
                    "qr_code", "order_no", "pay_time", "venue_id", "total_amount");
            out.addProperty("venue_name", coupons(backend).venueName(str(order, "venue_id")));
            out.addProperty("order_state_text", STATE_TEXT.getOrDefault(str(order, "order_state"), ""));
            out.addProperty("can_use_times", "2".equals(str(order, "order_state")) ? "1" : "0");
            out.add("sptOrderDetlList", order.has("sptOrderDetlList") ? order.get("sptOrderDetlList") : new JsonArray());
            return Backend.ok(out);
        });

        // Verifies a paid, unused field order: it is done, and it goes into the staff's records.
        backend.route("/sports/sptAppOrderCfg/verifyOrder", request -> {
            JsonObject order = order(request.param("order_no", ""), "FIELD");
            if (order == null) return Backend.fail("订单不存在");
            JsonObject staff = staffOf(request, str(order, "venue_id"));
            if (staff == null) return Backend.fail(NO_RIGHTS);
            String refusal = refusal(str(order, "order_state"));
            if (refusal != null) return Backend.fail(refusal);
            setState(order, "5");
            order.addProperty("verify_time", LocalDateTime.now().format(CouponRoutes.TIME));
            order.addProperty("verifier_id", str(staff, "user_id"));
            return message("核销成功");
        });

        // A ticket order as the staff sees it before verifying one of its tickets.
        backend.route("/sports/sptAppOrderCfg/getTicketOrderDetl4Verify", request -> {
            JsonObject order = order(request.param("order_no", ""), "TICKET");
            if (order == null) return Backend.fail("订单不存在");
            if (staffOf(request, str(order, "venue_id")) == null) return Backend.fail(NO_RIGHTS);
            JsonObject out = pick(view(order), "sport_type_text", "total_amount", "pay_amount", "ticket_id", "id_code", "phone_number",
                    "ticket_name", "order_state", "nickname", "ticket_used_num", "application_person_num", "pay_time", "order_no",
                    "cannot_use_date_desc", "can_use_end_date", "total_num", "can_use_begin_date", "venue_id", "sport_type_name");
            out.addProperty("ticket_total_num", str(view(order), "total_num"));
            out.addProperty("verify_time", lastVerifyTime(order));
            boolean usable = "2".equals(str(order, "order_state"));
            out.addProperty("ticket_state", usable ? "1" : "2");
            out.addProperty("ticket_state_text", usable ? "可使用" : STATE_TEXT.getOrDefault(str(order, "order_state"), "不可使用"));
            out.addProperty("order_state_text", STATE_TEXT.getOrDefault(str(order, "order_state"), ""));
            return Backend.ok(out);
        });

        // Verifies one ticket of a paid order; the order is done when its last ticket is used.
        backend.route("/sports/sptAppOrderCfg/verifyTicketOrder", request -> {
            JsonObject order = order(request.param("order_no", ""), "TICKET");
            if (order == null) return Backend.fail("订单不存在");
            JsonObject staff = staffOf(request, str(order, "venue_id"));
            if (staff == null) return Backend.fail(NO_RIGHTS);
            String refusal = refusal(str(order, "order_state"));
            if (refusal != null) return Backend.fail(refusal);
            int used = Integer.parseInt(str(view(order), "ticket_used_num")) + 1;
            order.addProperty("ticket_used_num", String.valueOf(used));
            if (used >= Integer.parseInt(str(view(order), "total_num"))) {
                setState(order, "5");
                order.addProperty("verify_time", LocalDateTime.now().format(CouponRoutes.TIME));
            }
            JsonObject verification = new JsonObject();
            verification.addProperty("verify_time", LocalDateTime.now().format(CouponRoutes.TIME));
            verification.addProperty("verifier_id", str(staff, "user_id"));
            if (!order.has("verifications")) order.add("verifications", new JsonArray());
            order.getAsJsonArray("verifications").add(verification);
            return message("核销成功");
        });

        // A claimed free coupon as the staff sees it before verifying.
        backend.route("/sports/sptFreeCouponReceiveCfg/getSptFreeCouponReceiveDetail", request -> {
            JsonObject claim = claim(request.param("receive_id", ""));
            JsonObject coupon = claim == null ? null : coupons(backend).coupon(str(claim, "couponId"));
            if (coupon == null || !"4".equals(str(coupon, "useConditionType"))) return Backend.fail("免费券不存在");
            if (staffAt(request, coupon) == null) return Backend.fail(NO_RIGHTS);
            JsonObject user = userById(str(claim, "user_id"));
            JsonObject out = new JsonObject();
            out.addProperty("coupon_id", Integer.parseInt(str(coupon, "couponId")));
            out.addProperty("receive_id", Integer.parseInt(str(claim, "receiveId")));
            out.addProperty("coupon_name", str(coupon, "couponName"));
            out.addProperty("coupon_desc", str(coupon, "couponDesc"));
            out.addProperty("qr_code", str(claim, "qr_code"));
            out.addProperty("receive_time", str(claim, "receiveTime"));
            out.addProperty("verify_time", str(claim, "verify_time"));
            out.addProperty("start_date", str(coupon, "startDate"));
            out.addProperty("end_date", str(coupon, "expiryDate"));
            out.addProperty("start_time", str(coupon, "startTime"));
            out.addProperty("end_time", str(coupon, "endTime"));
            out.addProperty("venue_name", coupons(backend).venueName(str(claim, "venueId").isEmpty()
                    ? coupon.getAsJsonArray("venueIds").get(0).getAsString() : str(claim, "venueId")));
            out.addProperty("nickname", str(user, "nickname"));
            out.addProperty("phone_number", str(user, "phone_number"));
            String state = freeState(claim);
            out.addProperty("spt_coupon_state", state);
            out.addProperty("spt_coupon_state_name", "5".equals(state) ? "已验证" : "3".equals(state) ? "已过期" : "待验证");
            return Backend.ok(out);
        });

        // Verifies a claimed, unused free coupon: it is used, and it goes into the staff's records.
        backend.route("/sports/sptFreeCouponCfg/verifyFreeCoupon", request -> {
            JsonObject claim = claim(request.param("receive_id", ""));
            JsonObject coupon = claim == null ? null : coupons(backend).coupon(str(claim, "couponId"));
            if (coupon == null || !"4".equals(str(coupon, "useConditionType"))) return Backend.fail("免费券不存在");
            JsonObject staff = staffAt(request, coupon);
            if (staff == null) return Backend.fail(NO_RIGHTS);
            String state = freeState(claim);
            if ("5".equals(state)) return Backend.fail("该免费券已使用，请勿重复验证");
            if ("3".equals(state)) return Backend.fail("该免费券已过期");
            claim.addProperty("state", CouponRoutes.USED);
            claim.addProperty("verify_time", LocalDateTime.now().format(CouponRoutes.TIME));
            claim.addProperty("verifier_id", str(staff, "user_id"));
            return message("验证成功");
        });

        // What the staff verified in the range, newest first: field orders, tickets, free coupons.
        backend.route("/sports/sptAppOrderCfg/getMyVerifyInfo", request -> {
            JsonObject user = CouponRoutes.user(backend, request);
            if (user == null) return Backend.fail(MineRoutes.NOT_LOGGED_IN);
            String me = str(user, "user_id");
            Predicate<String> inRange = range(request.param("date_type", "ALL"), request.intParam("date_count", 0));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : allOrders()) {
                JsonObject order = view(row);
                if ("FIELD".equals(kind(order)) && me.equals(str(order, "verifier_id")) && inRange.test(str(order, "verify_time"))) {
                    JsonObject item = record(order, "FIELD", str(order, "verify_time"));
                    item.addProperty("record_name", str(order, "sport_type_name") + "场地预订");
                    item.add("sptOrderDetlList", order.has("sptOrderDetlList") ? order.get("sptOrderDetlList") : new JsonArray());
                    list.add(item);
                }
                if ("TICKET".equals(kind(order)) && order.has("verifications")) {
                    for (JsonElement v : order.getAsJsonArray("verifications")) {
                        JsonObject verification = v.getAsJsonObject();
                        if (!me.equals(str(verification, "verifier_id")) || !inRange.test(str(verification, "verify_time"))) continue;
                        JsonObject item = record(order, "TICKET", str(verification, "verify_time"));
                        item.addProperty("record_name", str(order, "ticket_name"));
                        item.addProperty("ticket_id", str(order, "ticket_id"));
                        item.addProperty("purchase_record_id", str(order, "purchase_record_id"));
                        list.add(item);
                    }
                }
            }
            for (JsonElement row : backend.table("couponClaims")) {
                JsonObject claim = row.getAsJsonObject();
                if (!me.equals(str(claim, "verifier_id")) || !inRange.test(str(claim, "verify_time"))) continue;
                JsonObject coupon = coupons(backend).coupon(str(claim, "couponId"));
                JsonObject customer = userById(str(claim, "user_id"));
                JsonObject item = new JsonObject();
                item.addProperty("record_type", "FREECOUPON");
                item.addProperty("record_name", str(coupon, "couponName"));
                item.addProperty("coupon_id", str(claim, "couponId"));
                item.addProperty("receive_id", str(claim, "receiveId"));
                item.addProperty("user_id", str(claim, "user_id"));
                item.addProperty("id_code", str(claim, "qr_code"));
                item.addProperty("phone_number", str(customer, "phone_number"));
                item.addProperty("sport_type_name", str(coupon, "sportsTypeName"));
                item.addProperty("verify_time", str(claim, "verify_time"));
                item.addProperty("pay_amount", "0.00");
                list.add(item);
            }
            return page(newestFirst(list, "verify_time"), request);
        });
    }

    /** A field or ticket order that cannot be verified says why; null when it can. */
    private static String refusal(String state) {
        if (DONE.contains(state)) return "该订单已核销，请勿重复核销";
        if (!"2".equals(state)) return "该订单" + STATE_TEXT.getOrDefault(state, "状态异常") + "，不能核销";
        return null;
    }

    private JsonObject record(JsonObject order, String type, String verifyTime) {
        JsonObject item = pick(order, "order_no", "user_id", "id_code", "phone_number", "sport_type_name", "pay_amount");
        item.addProperty("record_type", type);
        item.addProperty("verify_time", verifyTime);
        return item;
    }

    private static String lastVerifyTime(JsonObject order) {
        if (!order.has("verifications") || order.getAsJsonArray("verifications").size() == 0) return str(order, "verify_time");
        JsonArray all = order.getAsJsonArray("verifications");
        return str(all.get(all.size() - 1).getAsJsonObject(), "verify_time");
    }

    /** Claimed free coupon's state as the manager's lists give it: 5 verified, 3 expired, 4 claimed. */
    private String freeState(JsonObject claim) {
        String state = coupons(backend).state(claim);
        return CouponRoutes.USED.equals(state) ? "5" : CouponRoutes.EXPIRED.equals(state) ? "3" : "4";
    }

    /** The venue the request's user manages (user type 2 and on the venue's staff), or null. */
    private JsonObject managed(Backend.Request request) {
        JsonObject user = CouponRoutes.user(backend, request);
        if (!hasType(user, "2")) return null;
        for (JsonElement row : backend.table("venueBusiness")) {
            if (isStaff(row.getAsJsonObject(), str(user, "user_id"))) return row.getAsJsonObject();
        }
        return null;
    }

    /** The request's user when on the staff of the venue, or null. */
    private JsonObject staffOf(Backend.Request request, String venueId) {
        JsonObject user = CouponRoutes.user(backend, request);
        if (!hasType(user, "2")) return null;
        for (JsonElement row : backend.table("venueBusiness")) {
            JsonObject venue = row.getAsJsonObject();
            if (venueId.equals(str(venue, "venue_id")) && isStaff(venue, str(user, "user_id"))) return user;
        }
        return null;
    }

    private JsonObject staffAt(Backend.Request request, JsonObject coupon) {
        for (JsonElement id : coupon.getAsJsonArray("venueIds")) {
            JsonObject staff = staffOf(request, id.getAsString());
            if (staff != null) return staff;
        }
        return null;
    }

    /** Whether the user has a user type: in its sptUserType list or its comma-separated user_type_id. */
    static boolean hasType(JsonObject user, String type) {
        if (user == null) return false;
        if (user.has("sptUserType")) {
            for (JsonElement t : user.getAsJsonArray("sptUserType")) {
                if (type.equals(str(t.getAsJsonObject(), "user_type_id"))) return true;
            }
        }
        for (String t : str(user, "user_type_id").split(",")) {
            if (t.trim().equals(type)) return true;
        }
        return false;
    }

    private static boolean isStaff(JsonObject venue, String userId) {
        for (JsonElement id : venue.getAsJsonArray("staff")) {
            if (id.getAsString().equals(userId)) return true;
        }
        return false;
    }

    /** Every venue order, as stored. */
    private List<JsonObject> allOrders() {
        List<JsonObject> out = new ArrayList<>();
        for (String table : ORDER_TABLES) {
            for (JsonElement row : backend.table(table)) out.add(row.getAsJsonObject());
        }
        return out;
    }

    /** The venue's orders, read through view. */
    private List<JsonObject> orders(JsonObject venue) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : allOrders()) {
            if (str(venue, "venue_id").equals(str(order, "venue_id"))) out.add(view(order));
        }
        return out;
    }

    /** The stored order of a kind ("FIELD" or "TICKET") by its number, or null. */
    private JsonObject order(String orderNo, String kind) {
        for (JsonObject order : allOrders()) {
            if (orderNo.equals(str(order, "order_no")) && kind.equals(kind(order))) return order;
        }
        return null;
    }

    /** "FIELD" for a booking (order_type FIELD or 1), "TICKET" for an entry ticket (TICKET or 4). */
    private static String kind(JsonObject order) {
        String type = str(order, "order_type");
        return "1".equals(type) ? "FIELD" : "4".equals(type) ? "TICKET" : type;
    }

    /**
     * A copy of an order with the fields this area reads, whichever table it comes from: kind,
     * booked hours, tickets bought and used, the customer's name and phone, the sport type name.
     */
    private JsonObject view(JsonObject order) {
        JsonObject out = order.deepCopy();
        out.addProperty("order_type", kind(order));
        JsonArray fields = order.has("sptOrderDetlList") ? order.getAsJsonArray("sptOrderDetlList") : new JsonArray();
        if (!order.has("hours")) out.addProperty("hours", String.valueOf(fields.size()));
        if (str(order, "total_num").isEmpty()) out.addProperty("total_num", str(order, "ticket_num").isEmpty() ? "1" : str(order, "ticket_num"));
        if (str(order, "ticket_used_num").isEmpty()) out.addProperty("ticket_used_num", DONE.contains(str(order, "order_state")) ? str(out, "total_num") : "0");
        JsonObject customer = userById(str(order, "user_id"));
        if (str(order, "phone_number").isEmpty()) out.addProperty("phone_number", str(customer, "phone_number"));
        if (str(order, "nickname").isEmpty()) out.addProperty("nickname", str(customer, "nickname"));
        if (str(order, "sport_type_name").isEmpty() && fields.size() > 0) {
            out.addProperty("sport_type_name", str(fields.get(0).getAsJsonObject(), "sport_type_name"));
        }
        if (str(order, "sport_type_text").isEmpty()) out.addProperty("sport_type_text", str(out, "sport_type_name"));
        return out;
    }

    /** Sets an order's state, and its state text where the row keeps one. */
    private static void setState(JsonObject order, String state) {
        order.addProperty("order_state", state);
        if (order.has("order_state_text")) order.addProperty("order_state_text", STATE_TEXT.get(state));
    }

    private List<JsonObject> freeCoupons(JsonObject venue) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : backend.table("coupons")) {
            JsonObject coupon = row.getAsJsonObject();
            if (!"4".equals(str(coupon, "useConditionType")) || !coupon.has("venueIds")) continue;
            for (JsonElement id : coupon.getAsJsonArray("venueIds")) {
                if (id.getAsString().equals(str(venue, "venue_id"))) out.add(coupon);
            }
        }
        return out;
    }

    private List<JsonObject> claims(String couponId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : backend.table("couponClaims")) {
            if (couponId.equals(str(row.getAsJsonObject(), "couponId"))) out.add(row.getAsJsonObject());
        }
        return out;
    }

    private JsonObject claim(String receiveId) {
        for (JsonElement row : backend.table("couponClaims")) {
            if (receiveId.equals(str(row.getAsJsonObject(), "receiveId"))) return row.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userById(String userId) {
        for (JsonElement row : backend.table("users")) {
            if (userId.equals(str(row.getAsJsonObject(), "user_id"))) return row.getAsJsonObject();
        }
        return null;
    }

    private CouponRoutes coupons(Backend backend) {
        return coupons;
    }

    /** Whether a time lies in the last N days (today counts as one), this month, or at all. */
    static Predicate<String> range(String dateType, int count) {
        LocalDate today = LocalDate.now();
        String type = dateType.trim();
        return time -> {
            if (time == null || time.length() < 10) return false;
            LocalDate day = LocalDate.parse(time.substring(0, 10));
            if ("DAY".equals(type)) return !day.isAfter(today) && day.isAfter(today.minusDays(Math.max(count, 1)));
            if ("MONTH".equals(type)) return day.getYear() == today.getYear() && day.getMonth() == today.getMonth();
            return true;
        };
    }

    /** The rows whose named fields equal the request's fields of the same name, where sent. */
    private static boolean matches(JsonObject row, Backend.Request request, String... fields) {
        for (String field : fields) {
            String wanted = request.param(field, "");
            if (!wanted.isEmpty() && !wanted.equals(str(row, field))) return false;
        }
        return true;
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) out.addProperty(field, str(row, field));
        return out;
    }

    private static JsonObject type(String id, String name) {
        JsonObject out = new JsonObject();
        out.addProperty("sport_type_id", id);
        out.addProperty("sport_type_name", name);
        return out;
    }

    private static BigDecimal money(JsonObject row, String field) {
        String value = str(row, field);
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, String timeField) {
        list.sort(Comparator.comparing((JsonObject row) -> str(row, timeField)).reversed());
        return list;
    }

    private static JsonObject page(List<JsonObject> list, Backend.Request request) {
        JsonArray rows = new JsonArray();
        list.forEach(rows::add);
        return Backend.ok(Backend.page(rows, request), rows.size());
    }

    private static JsonObject message(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("message", text);
        return out;
    }

    /**
     * Seed rows give times relative to the day the stand-in starts: a field "pay_time@daysAgo" of
     * "2 10:15:00" becomes "pay_time" two days ago at 10:15.
     */
    static void materializeTimes(JsonObject row) {
        for (String key : new ArrayList<>(row.keySet())) {
            if (row.get(key).isJsonArray()) {
                for (JsonElement item : row.getAsJsonArray(key)) {
                    if (item.isJsonObject()) materializeTimes(item.getAsJsonObject());
                }
            }
            if (!key.endsWith("@daysAgo")) continue;
            String[] parts = row.get(key).getAsString().split(" ");
            row.remove(key);
            row.addProperty(key.substring(0, key.length() - "@daysAgo".length()),
                    LocalDate.now().minusDays(Integer.parseInt(parts[0])) + " " + parts[1]);
        }
    }
}
