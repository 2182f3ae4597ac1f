// Stands in for the server's paths of sports activities, event sign-ups and polls: the activities
// of a city (filters, sort, pages), joining and leaving one, my joined and published activities and
// cancelling one, publishing one; the sign-up events, their web page (served here) with its sign-up
// form, my sign-ups, their orders (cancel, refund; the match routes start the payment), the organizer's lists and
// check-in; polls with their items, votes (counted per user and day), ranking, rules and my polls.
// Users are known by the login token (field or "token" header) and stand in the data by their
// phone number, so the seed does not depend on user ids.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EventRoutes implements Backend.Area {

    static final String NOT_LOGGED_IN = "APP用户未登录！";
    /** How long an activity order waits for payment. */
    static final long ORDER_SECONDS = 15 * 60;

    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        // Activity orders live with the other kinds of orders (order_type "2"), so the order
        // lists show them; the seed keeps them in a table of their own.
        for (JsonElement order : backend.table("activityOrders")) backend.table("orders").add(order);
        registerActivities(backend);
        registerSignUps(backend);
        registerOrganizer(backend);
        registerPolls(backend);
    }

    // ---------------------------------------------------------------- activities (jobs 44, 45, 46)

    private void registerActivities(Backend backend) {
        // Activities of a city, of a sport type, on a date and starting within whole hours, sorted by
        // sort_way (1 top first then latest, 2 most joined, 3 cheapest, 4 nearest), a page at a time.
        backend.route("/sports/sptAppActivityCfg/getSptActivityList", request -> {
            String city = request.param("city_id", "");
            String type = request.param("sport_type_id", "");
            String date = request.param("activ_date", "");
            int from = request.intParam("begin_time", 0);
            int to = request.intParam("end_time", 24);
            double lng = number(request.param("longitude"));
            double lat = number(request.param("latitude"));
            String me = phoneOfUserId(request.param("current_user_id", ""));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject activity : rows("activities")) {
                if (!city.isEmpty() && !"0".equals(city) && !city.equals(str(activity, "city_id"))) continue;
                if (!type.isEmpty() && !type.equals(str(activity, "sport_type_id"))) continue;
                if (!date.isEmpty() && !date.equals(str(activity, "activ_date"))) continue;
                LocalDateTime begin = time(str(activity, "begin_time"));
                if (begin == null || begin.getHour() < from || begin.getHour() > to) continue;
                found.add(activityView(activity, me, lng, lat));
            }
            Comparator<JsonObject> order;
            switch (request.param("sort_way", "1")) {
                case "2": order = Comparator.comparingInt((JsonObject a) -> a.get("join_num").getAsInt()).reversed(); break;
                case "3": order = Comparator.comparingDouble(a -> number(str(a, "activ_price"))); break;
                case "4": order = Comparator.comparingInt(a -> Integer.parseInt(str(a, "distance"))); break;
                default: order = Comparator.comparing((JsonObject a) -> str(a, "on_top")).reversed()
                        .thenComparing(Comparator.comparing((JsonObject a) -> str(a, "publish_time")).reversed());
            }
            found.sort(order);
            JsonArray all = new JsonArray();
            found.forEach(all::add);
            return Backend.ok(Backend.page(all, request), all.size());
        });

        backend.route("/sports/sptAppActivityCfg/getSptActivityDetl", request -> {
            JsonObject activity = activity(request.param("activ_id"));
            if (activity == null) return Backend.fail("活动不存在");
            return Backend.ok(activityView(activity, phoneOfUserId(request.param("current_user_id", "")),
                    number(request.param("longitude")), number(request.param("latitude"))));
        });

        backend.route("/sports/sptAppActivityCfg/getActivityJoinUserList", request -> {
            JsonObject activity = activity(request.param("activ_id"));
            if (activity == null) return Backend.fail("活动不存在");
            JsonArray people = new JsonArray();
            for (JsonObject join : joinsOf(str(activity, "activ_id"))) {
                JsonObject person = new JsonObject();
                for (String field : new String[]{"nickname", "head_pic", "join_time"}) person.add(field, join.get(field));
                person.addProperty("phone_number", str(join, "user_phone"));
                people.add(person);
            }
            return Backend.ok(people);
        });

        // Joining: open activities only, before the sign-up closes, once per user, while places are left.
        backend.route("/sports/sptAppActivityCfg/joinSptActivity", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject activity = activity(request.param("activ_id"));
            if (activity == null) return Backend.fail("活动不存在");
            if (!"1".equals(str(activity, "activ_state"))) return Backend.fail("活动" + str(activity, "activ_state_text") + "，不能报名");
            if (joinOf(activity, phone(user)) != null) return Backend.fail("您已报名该活动");
            if (closed(activity)) return Backend.fail("报名已截止");
            if (joinsOf(str(activity, "activ_id")).size() >= activity.get("maxnum").getAsInt()) return Backend.fail("活动已报满");
            JsonObject join = new JsonObject();
            join.addProperty("activ_id", str(activity, "activ_id"));
            join.addProperty("user_phone", phone(user));
            join.addProperty("nickname", str(user, "nickname"));
            join.addProperty("head_pic", str(user, "head_pic"));
            join.addProperty("join_time", LocalDateTime.now().format(MINUTES));
            backend.table("activityJoins").add(join);
            return message(true, "报名成功");
        });

        // Leaving: only a joined user, and not within the activity's cancel limit (hours before it begins).
        backend.route("/sports/sptAppActivityCfg/cancelJoinActivity", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject activity = activity(request.param("activ_id"));
            if (activity == null) return Backend.fail("活动不存在");
            JsonObject join = joinOf(activity, phone(user));
            if (join == null) return Backend.fail("您未报名该活动");
            int limit = activity.get("cancel_join_limit").getAsInt();
            LocalDateTime begin = time(str(activity, "begin_time"));
            if (begin != null && LocalDateTime.now().plusHours(limit).isAfter(begin)) {
                return Backend.fail("活动开始前" + limit + "小时内不能取消报名");
            }
            backend.table("activityJoins").remove(join);
            return message(true, "取消报名成功");
        });

        backend.route("/sports/sptAppActivityCfg/getMyJoinActivity", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            return myActivities(request, user, false);
        });

        backend.route("/sports/sptAppActivityCfg/getMyPublishActivity", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            return myActivities(request, user, true);
        });

        // Only its publisher cancels an activity, and only while it is open.
        backend.route("/sports/sptAppActivityCfg/cancelSptActivity", request -> {
            JsonObject user = user(request);
            if (user == null) return message(false, NOT_LOGGED_IN);
            JsonObject activity = activity(request.param("activ_id"));
            if (activity == null) return message(false, "活动不存在");
            if (!phone(user).equals(str(activity, "publisher_phone"))) return message(false, "只能取消自己发布的活动");
            if (!"1".equals(str(activity, "activ_state"))) return message(false, "活动" + str(activity, "activ_state_text") + "，不能取消");
            activity.addProperty("activ_state", "3");
            activity.addProperty("activ_state_text", "已取消");
            return message(true, "活动已取消");
        });

        backend.route("/sports/sptAppActivityCfg/publishSptActivity", request -> {
            JsonObject user = user(request);
            if (user == null) return message(false, NOT_LOGGED_IN);
            String name = request.param("activ_name", "").trim();
            JsonObject venue = find(backend.table("venues"), "venue_id", request.param("venue_id", ""));
            JsonObject type = find(backend.table("sportTypes"), "sport_type_id", request.param("sport_type_id", ""));
            LocalDateTime begin = time(request.param("begin_time", ""));
            LocalDateTime end = time(request.param("end_time", ""));
            int max = (int) number(request.param("maxnum"));
            double price = number(request.param("activ_price", "-1"));
            int limit = (int) number(request.param("cancel_join_limit"));
            if (name.isEmpty()) return message(false, "活动标题不能为空");
            if (venue == null) return message(false, "场馆不存在");
            if (type == null) return message(false, "运动类型不存在");
            if (begin == null || end == null || !end.isAfter(begin)) return message(false, "结束时间须晚于开始时间");
            if (!begin.isAfter(LocalDateTime.now())) return message(false, "活动开始时间已过");
            if (max < 2) return message(false, "人数上限至少为2人");
            if (price < 0) return message(false, "费用有误");
            if (limit < 1 || limit > 24) return message(false, "取消时限只能为1到24小时");
            JsonObject activity = new JsonObject();
            activity.addProperty("activ_id", "a" + (900 + rows("activities").size() + 1));
            activity.addProperty("activ_name", name);
            activity.addProperty("activ_desc", request.param("activ_desc", ""));
            activity.addProperty("activ_date", begin.toLocalDate().toString());
            activity.addProperty("begin_time", begin.format(SECONDS));
            activity.addProperty("end_time", end.format(SECONDS));
            activity.addProperty("activ_price", request.param("activ_price"));
            activity.addProperty("price_type", price > 0 ? "1" : "0");
            activity.addProperty("price_type_text", price > 0 ? "AA" : "免费");
            activity.addProperty("city_id", str(venue, "city_id"));
            activity.addProperty("venue_id", str(venue, "venue_id"));
            activity.addProperty("venue_name", str(venue, "venue_name"));
            activity.addProperty("address", str(venue, "address"));
            activity.addProperty("latitude", str(venue, "latitude"));
            activity.addProperty("longitude", str(venue, "longitude"));
            activity.addProperty("sport_type_id", str(type, "sport_type_id"));
            activity.addProperty("sport_type_name", str(type, "sport_type_name"));
            activity.addProperty("grade_name", "不限");
            activity.addProperty("maxnum", max);
            activity.addProperty("join_close_time", time(request.param("join_close_time", "")) != null
                    ? request.param("join_close_time") : begin.format(SECONDS));
            activity.addProperty("cancel_join_limit", limit);
            activity.addProperty("user_id", str(user, "user_id"));
            activity.addProperty("publisher_phone", phone(user));
            activity.addProperty("publish_user_name", str(user, "nickname"));
            activity.addProperty("publish_user_pic", str(user, "head_pic"));
            activity.addProperty("phone_number", request.param("phone_number", "").isEmpty() ? phone(user) : request.param("phone_number"));
            activity.addProperty("publish_time", LocalDateTime.now().format(SECONDS));
            activity.addProperty("activ_state", "1");
            activity.addProperty("activ_state_text", "报名中");
            activity.addProperty("on_top", "0");
            backend.table("activities").add(activity);
            return message(true, "发布成功");
        });
    }

    private JsonObject myActivities(Backend.Request request, JsonObject user, boolean published) {
        double lng = number(request.param("longitude"));
        double lat = number(request.param("latitude"));
        JsonArray all = new JsonArray();
        List<JsonObject> activities = rows("activities");
        for (int i = activities.size() - 1; i >= 0; i--) {
            JsonObject activity = activities.get(i);
            boolean mine = published ? phone(user).equals(str(activity, "publisher_phone")) : joinOf(activity, phone(user)) != null;
            if (mine) all.add(activityView(activity, phone(user), lng, lat));
        }
        return Backend.ok(Backend.page(all, request), all.size());
    }

    /** An activity as the app reads it, seen by the user of the phone (may be ""), from a position. */
    private JsonObject activityView(JsonObject activity, String phone, double lng, double lat) {
        JsonObject view = activity.deepCopy();
        view.remove("publisher_phone");
        int joined = joinsOf(str(activity, "activ_id")).size();
        int max = activity.get("maxnum").getAsInt();
        view.addProperty("join_num", joined);
        String joinState = closed(activity) ? "2" : joined >= max ? "3" : "1";
        view.addProperty("join_state", joinState);
        view.addProperty("join_state_text", "1".equals(joinState) ? "报名中" : "2".equals(joinState) ? "已截止" : "已报满");
        view.addProperty("is_join", !phone.isEmpty() && joinOf(activity, phone) != null ? "1" : "0");
        view.addProperty("is_organizer", !phone.isEmpty() && phone.equals(str(activity, "publisher_phone")) ? "1" : "0");
        view.addProperty("distance", String.valueOf(Math.round(metres(activity, lat, lng))));
        view.addProperty("activ_time", str(activity, "activ_date"));
        return view;
    }

    private boolean closed(JsonObject activity) {
        LocalDateTime close = time(str(activity, "join_close_time"));
        return close != null && LocalDateTime.now().isAfter(close);
    }

    private JsonObject activity(String id) {
        return id == null || id.isEmpty() ? null : find(backend.table("activities"), "activ_id", id);
    }

    private List<JsonObject> joinsOf(String activityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject join : rows("activityJoins")) if (activityId.equals(str(join, "activ_id"))) out.add(join);
        return out;
    }

    private JsonObject joinOf(JsonObject activity, String phone) {
        for (JsonObject join : joinsOf(str(activity, "activ_id"))) if (phone.equals(str(join, "user_phone"))) return join;
        return null;
    }

    // ---------------------------------------------------------------- sign-up events (jobs 47, 48)

    private void registerSignUps(Backend backend) {
        backend.route("/sports/SptAppSynActivityCfg/getSynActivityList", request -> {
            JsonArray all = new JsonArray();
            for (JsonObject event : rows("synActivities")) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"syn_activity_id", "syn_activity_title", "syn_activity_state", "theme_img_url"}) {
                    row.add(field, event.get(field));
                }
                row.addProperty("join_num", String.valueOf(takenPlaces(event)));
                all.add(row);
            }
            return Backend.ok(Backend.page(all, request), all.size());
        });

        // The event's web page (web=mDetail, id=<event>,<user id>,<token>), which HuodongWebViewActivity
        // shows: the event, its sign-up form and the calls it makes on the app's JS bridge.
        backend.route("/index", request -> {
            String[] id = request.param("id", "").split(",", -1);
            JsonObject event = event(id[0]);
            if (event == null) return page("活动不存在", "<p>活动不存在或已下线</p>");
            return page(str(event, "syn_activity_title"), eventPage(event));
        });

        // The page's sign-up form: open events only, once per user, while places are left. A paid
        // event gets an order waiting for payment; the page hands "order_no,amount" to the app.
        backend.route("/sports/SptAppSynActivityCfg/joinSynActivity", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject event = event(request.param("syn_activity_id"));
            if (event == null) return Backend.fail("活动不存在");
            if (!"1".equals(str(event, "syn_activity_state"))) return Backend.fail("活动不在报名时间内");
            String name = request.param("user_name", "").trim();
            String phone = request.param("phone_number", "").trim();
            if (name.isEmpty()) return Backend.fail("请填写姓名");
            if (!phone.matches("1[3-9]\\d{9}")) return Backend.fail("请填写正确的手机号");
            for (JsonObject join : rows("synJoins")) {
                if (str(join, "syn_activity_id").equals(str(event, "syn_activity_id")) && phone(user).equals(str(join, "user_phone"))
                        && !"A3".equals(str(join, "join_state"))) return Backend.fail("您已报名该活动");
            }
            if (takenPlaces(event) >= (int) number(str(event, "max_join_num"))) return Backend.fail("报名人数已满");
            double fee = number(str(event, "join_fee"));
            JsonObject join = new JsonObject();
            join.addProperty("join_id", "j" + (900 + rows("synJoins").size() + 1));
            join.addProperty("syn_activity_id", str(event, "syn_activity_id"));
            join.addProperty("user_phone", phone(user));
            join.addProperty("user_name", name);
            join.addProperty("phone_number", phone);
            join.addProperty("head_pic", str(user, "head_pic"));
            join.addProperty("join_time", LocalDateTime.now().format(MINUTES));
            join.addProperty("id_code", String.valueOf(100000 + Math.abs((str(join, "join_id") + phone).hashCode()) % 900000));
            JsonArray info = new JsonArray();
            info.add(column("姓名", name));
            info.add(column("手机号", phone));
            join.add("joinSubinfoList", info);
            JsonObject answer = new JsonObject();
            if (fee > 0) {
                JsonObject order = new JsonObject();
                order.addProperty("order_no", "HD" + System.currentTimeMillis() + rows("synJoins").size());
                order.addProperty("order_type", "2");
                order.addProperty("order_type_text", "活动报名");
                order.addProperty("user_id", str(user, "user_id"));
                order.addProperty("user_phone", phone(user));
                order.addProperty("order_name", str(event, "syn_activity_title"));
                order.addProperty("syn_activity_id", str(event, "syn_activity_id"));
                order.addProperty("join_id", str(join, "join_id"));
                order.addProperty("total_amount", money(fee));
                order.addProperty("pay_amount", money(fee));
                order.addProperty("created", LocalDateTime.now().format(SECONDS));
                setOrderState(order, "1");
                backend.table("orders").add(order);
                join.addProperty("order_no", str(order, "order_no"));
                setJoinState(join, "A1");
                answer.addProperty("order_no", str(order, "order_no"));
                answer.addProperty("pay_amount", money(fee));
            } else {
                join.addProperty("order_no", "");
                setJoinState(join, "A2");
                answer.addProperty("order_no", "");
                answer.addProperty("pay_amount", "0.00");
            }
            backend.table("synJoins").add(join);
            answer.addProperty("join_id", str(join, "join_id"));
            return Backend.ok(answer);
        });

        // My sign-ups (the user of the token header): one row per event, cancelled ones left out.
        backend.route("/sports/SptAppSynActivityCfg/getMyJoinActivityList", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            Set<String> ids = new LinkedHashSet<>();
            List<JsonObject> joins = rows("synJoins");
            for (int i = joins.size() - 1; i >= 0; i--) {
                JsonObject join = liveJoin(joins.get(i));
                if (phone(user).equals(str(join, "user_phone")) && !"A3".equals(str(join, "join_state"))) ids.add(str(join, "syn_activity_id"));
            }
            JsonArray all = new JsonArray();
            for (String id : ids) all.add(eventRow(event(id)));
            return Backend.ok(Backend.page(all, request), all.size());
        });

        backend.route("/sports/SptAppSynActivityCfg/getMyActivityJoinInfo", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject event = event(request.param("syn_activity_id"));
            if (event == null) return Backend.fail("活动不存在");
            JsonObject join = myJoin(event, phone(user));
            if (join == null) return Backend.fail("未找到报名信息");
            JsonObject view = joinView(join, event);
            view.remove("synActivity");
            view.remove("matchItemList");
            view.addProperty("syn_activity_title", str(event, "syn_activity_title"));
            view.addProperty("syn_activity_place", str(event, "syn_activity_place"));
            view.addProperty("theme_img_url", str(event, "theme_img_url"));
            view.addProperty("start_time", str(event, "start_time"));
            view.addProperty("end_time", str(event, "end_time"));
            view.addProperty("match_item_name", "");
            return Backend.ok(view);
        });

        // Cancelling a sign-up: a free one waiting for check-in before the event begins, or one
        // whose order is still unpaid (the order closes with it). Paid ones are refunded instead.
        backend.route("/sports/sptAppOrderCfg/cancleSptSynActivityOrder", request -> {
            JsonObject join = find(backend.table("synJoins"), "join_id", request.param("join_id", ""));
            if (join == null) return message(false, "报名不存在");
            JsonObject user = user(request);
            if (user != null && !phone(user).equals(str(join, "user_phone"))) return message(false, "只能取消自己的报名");
            JsonObject event = event(str(join, "syn_activity_id"));
            liveJoin(join);
            JsonObject order = order(str(join, "order_no"));
            if ("A1".equals(str(join, "join_state")) && order != null && "1".equals(str(order, "order_state"))) {
                setOrderState(order, "3");
                setJoinState(join, "A3");
                return message(true, "已取消报名，订单已关闭");
            }
            if (!"A2".equals(str(join, "join_state"))) return message(false, "该报名" + str(join, "join_state_text") + "，不能取消");
            if (number(str(event, "join_fee")) > 0) return message(false, "已付费的报名请申请退款");
            if (!canCancel(event)) return message(false, "活动已开始，不能取消报名");
            setJoinState(join, "A3");
            return message(true, "取消报名成功");
        });

        backend.route("/sports/sptAppOrderCfg/getSynActivityJoinOrderDetl", request -> {
            JsonObject order = order(request.param("order_no"));
            if (order == null || !"2".equals(str(order, "order_type"))) return Backend.fail("订单不存在");
            JsonObject user = user(request);
            if (user == null || !phone(user).equals(str(order, "user_phone"))) return Backend.fail("订单不存在");
            expire(backend, order);
            JsonObject event = event(str(order, "syn_activity_id"));
            JsonObject join = find(backend.table("synJoins"), "join_id", str(order, "join_id"));
            JsonObject view = new JsonObject();
            for (String field : new String[]{"order_no", "order_type", "order_state", "order_state_text", "total_amount",
                    "pay_amount", "refund_amount", "refund_state", "refund_state_text"}) {
                view.addProperty(field, str(order, field));
            }
            if ("2".equals(str(order, "order_state"))) {
                // A paid order can be refunded until the event begins.
                boolean refundable = time(str(event, "start_time")) != null && LocalDateTime.now().isBefore(time(str(event, "start_time")));
                view.addProperty("refund_state", refundable ? "6" : "0");
                view.addProperty("refund_state_text", refundable ? "可退款" : "不可退款");
            }
            for (String field : new String[]{"syn_activity_title", "syn_activity_place", "theme_img_url", "start_time", "end_time",
                    "fee_desc", "attention", "join_type"}) {
                view.addProperty(field, str(event, field));
            }
            view.addProperty("user_name", join == null ? "" : str(join, "user_name"));
            view.addProperty("phone_number", join == null ? "" : str(join, "phone_number"));
            view.addProperty("match_item_name", "");
            view.addProperty("order_timeout", String.valueOf(secondsLeft(order)));
            return Backend.ok(view);
        });

        // Refunding a paid activity order before its event begins; the sign-up ends with it.
        backend.route("/sports/sptAppOrderCfg/refundSptOrders", request -> {
            JsonObject order = order(request.param("order_no"));
            if (order == null || !"2".equals(str(order, "order_type"))) return null;
            JsonObject user = user(request);
            if (user == null) return message(false, NOT_LOGGED_IN);
            if (!phone(user).equals(str(order, "user_phone"))) return message(false, "订单不存在");
            if (!"2".equals(str(order, "order_state"))) return message(false, "订单" + str(order, "order_state_text") + "，不能退款");
            JsonObject event = event(str(order, "syn_activity_id"));
            JsonObject join = find(backend.table("synJoins"), "join_id", str(order, "join_id"));
            if (time(str(event, "start_time")) == null || !LocalDateTime.now().isBefore(time(str(event, "start_time")))) {
                return message(false, "活动已开始，不能退款");
            }
            if (join != null && "A4".equals(str(join, "join_state"))) return message(false, "已核验的报名不能退款");
            setOrderState(order, "4");
            order.addProperty("refund_amount", str(order, "pay_amount"));
            order.addProperty("refund_state", "1");
            order.addProperty("refund_state_text", "已退款");
            if (join != null) setJoinState(join, "A3");
            return message(true, "退款成功");
        });
    }

    private JsonObject event(String id) {
        return id == null || id.isEmpty() ? null : find(backend.table("synActivities"), "syn_activity_id", id);
    }

    private JsonObject order(String orderNo) {
        return orderNo == null || orderNo.isEmpty() ? null : find(backend.table("orders"), "order_no", orderNo);
    }

    /** The user's latest sign-up of the event. */
    private JsonObject myJoin(JsonObject event, String phone) {
        JsonObject mine = null;
        for (JsonObject join : rows("synJoins")) {
            if (str(join, "syn_activity_id").equals(str(event, "syn_activity_id")) && phone.equals(str(join, "user_phone"))) mine = liveJoin(join);
        }
        return mine;
    }

    /** Places taken: sign-ups not cancelled (unpaid ones hold their place until the order closes). */
    private int takenPlaces(JsonObject event) {
        int taken = 0;
        for (JsonObject join : rows("synJoins")) {
            if (str(join, "syn_activity_id").equals(str(event, "syn_activity_id")) && !"A3".equals(str(liveJoin(join), "join_state"))) taken++;
        }
        return taken;
    }

    private boolean canCancel(JsonObject event) {
        LocalDateTime start = time(str(event, "start_time"));
        return start != null && LocalDateTime.now().isBefore(start);
    }

    /**
     * The join with its unpaid order closed once the payment time is over; a sign-up waiting for
     * payment ends with its order (also when the order list cancelled it).
     */
    private JsonObject liveJoin(JsonObject join) {
        JsonObject order = order(str(join, "order_no"));
        if (order != null) {
            expire(backend, order);
            if ("A1".equals(str(join, "join_state")) && !"1".equals(str(order, "order_state"))
                    && !"2".equals(str(order, "order_state"))) setJoinState(join, "A3");
        }
        return join;
    }

    /** Closes an unpaid activity order once its payment time is over, with its sign-up (the match routes' payment path too). */
    static void expire(Backend backend, JsonObject order) {
        if ("1".equals(str(order, "order_state")) && secondsLeft(order) <= 0) {
            setOrderState(order, "3");
            JsonObject join = find(backend.table("synJoins"), "join_id", str(order, "join_id"));
            if (join != null) setJoinState(join, "A3");
        }
    }

    private static long secondsLeft(JsonObject order) {
        if (!"1".equals(str(order, "order_state"))) return 0;
        LocalDateTime created = time(str(order, "created"));
        return created == null ? 0 : Math.max(0, ORDER_SECONDS - Duration.between(created, LocalDateTime.now()).getSeconds());
    }

    private static void setOrderState(JsonObject order, String state) {
        order.addProperty("order_state", state);
        String text;
        switch (state) {
            case "1": text = "待付款"; break;
            case "2": text = "已付款"; break;
            case "3": text = "已关闭"; break;
            case "4": text = "已退款"; break;
            default: text = "";
        }
        order.addProperty("order_state_text", text);
    }

    private static void setJoinState(JsonObject join, String state) {
        join.addProperty("join_state", state);
        String text;
        switch (state) {
            case "A1": text = "待支付"; break;
            case "A2": text = "待核验"; break;
            case "A3": text = "已取消"; break;
            case "A4": text = "已核验"; break;
            case "A5": text = "已失效"; break;
            default: text = "";
        }
        join.addProperty("join_state_text", text);
    }

    /** An event as the sign-up lists read it (MineSignUpManagerBean). */
    private JsonObject eventRow(JsonObject event) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"syn_activity_id", "syn_activity_title", "syn_activity_place", "syn_activity_type",
                "syn_activity_initiator", "theme_img_url", "start_time", "end_time", "join_start_time", "join_end_time",
                "fee_desc", "attention", "introduction", "max_join_num", "join_type", "generate_join_no"}) {
            row.addProperty(field, str(event, field));
        }
        row.addProperty("join_fee", number(str(event, "join_fee")));
        row.addProperty("join_num", String.valueOf(takenPlaces(event)));
        return row;
    }

    /** A sign-up as the detail screens read it (SignUpDetail, MineEventConfirmVerticationBean). */
    private JsonObject joinView(JsonObject join, JsonObject event) {
        JsonObject order = order(str(join, "order_no"));
        JsonObject view = new JsonObject();
        for (String field : new String[]{"join_id", "syn_activity_id", "user_name", "phone_number", "head_pic", "join_time",
                "join_state", "join_state_text", "id_code", "order_no"}) {
            view.addProperty(field, str(join, field));
        }
        view.addProperty("user_phone", str(join, "phone_number"));
        double fee = number(str(event, "join_fee"));
        view.addProperty("join_fee", money(fee));
        view.addProperty("pay_amount", order == null ? "0.00" : str(order, "pay_amount"));
        view.addProperty("order_state", order == null ? "" : str(order, "order_state"));
        view.addProperty("order_state_text", order == null ? "" : str(order, "order_state_text"));
        view.addProperty("join_type", str(event, "join_type"));
        view.addProperty("generate_join_no", str(event, "generate_join_no"));
        view.addProperty("player_no", "");
        view.addProperty("qr_code", "");
        view.addProperty("activity_can_cancel", "A2".equals(str(join, "join_state")) && fee == 0 && canCancel(event) ? "1" : "0");
        view.addProperty("reason", "A2".equals(str(join, "join_state")) && fee == 0 && !canCancel(event) ? "活动已开始，不能取消报名" : "");
        view.add("joinSubinfoList", join.has("joinSubinfoList") ? join.get("joinSubinfoList") : new JsonArray());
        view.add("matchItemList", new JsonArray());
        JsonObject activity = new JsonObject();
        for (String field : new String[]{"syn_activity_title", "syn_activity_place", "syn_activity_type", "theme_img_url", "start_time",
                "end_time", "fee_desc", "attention"}) {
            activity.addProperty(field, str(event, field));
        }
        activity.addProperty("join_fee", money(fee));
        activity.addProperty("join_num", String.valueOf(takenPlaces(event)));
        view.add("synActivity", activity);
        return view;
    }

    private static JsonObject column(String name, String value) {
        JsonObject out = new JsonObject();
        out.addProperty("join_column_name", name);
        out.addProperty("join_column_value", value);
        return out;
    }

    private String eventPage(JsonObject event) {
        String id = str(event, "syn_activity_id");
        double fee = number(str(event, "join_fee"));
        return "<h2>" + html(str(event, "syn_activity_title")) + "</h2>"
                + "<p>时间：" + html(str(event, "start_time")) + " 至 " + html(str(event, "end_time")) + "</p>"
                + "<p>地点：" + html(str(event, "syn_activity_place")) + "</p>"
                + "<p>费用：" + (fee > 0 ? "¥" + money(fee) : "免费") + "</p>"
                + "<p>已报名：" + takenPlaces(event) + "/" + html(str(event, "max_join_num")) + "</p>"
                + "<p>" + html(str(event, "introduction")) + "</p>"
                + "<form onsubmit=\"join();return false;\">"
                + "<input id=\"user_name\" placeholder=\"姓名\"><input id=\"phone_number\" placeholder=\"手机号\">"
                + "<button>立即报名</button></form><p id=\"result\"></p>"
                + "<button onclick=\"share()\">分享</button><button onclick=\"androidObject.backWebView()\">返回</button>"
                + "<script>\n"
                + "var EVENT_ID='" + id + "', TITLE='" + js(str(event, "syn_activity_title")) + "', DESC='" + js(str(event, "introduction")) + "';\n"
                + "function show(t){document.getElementById('result').innerText=t;}\n"
                + "function join(){\n"
                + " if(!androidObject.isLogin()) return;\n"
                + " var body='token='+encodeURIComponent(androidObject.postToken())+'&syn_activity_id='+EVENT_ID\n"
                + "  +'&user_name='+encodeURIComponent(document.getElementById('user_name').value)\n"
                + "  +'&phone_number='+encodeURIComponent(document.getElementById('phone_number').value);\n"
                + " fetch('/sports/SptAppSynActivityCfg/joinSynActivity',{method:'POST',"
                + "headers:{'Content-Type':'application/x-www-form-urlencoded'},body:body})\n"
                + "  .then(function(r){return r.json();}).then(function(res){\n"
                + "   if(!res.success){show(res.message);return;}\n"
                + "   var o=res.responseObj;\n"
                + "   if(parseFloat(o.pay_amount)>0){androidObject.getJsValueAndPay(o.order_no+','+o.pay_amount);}\n"
                + "   else{show('报名成功');}\n"
                + "  });\n"
                + "}\n"
                + "function getAndroidPayCallback(success){show(success?'支付成功，报名完成':'支付未完成，可在我的订单中继续支付');}\n"
                + "function share(){androidObject.getJsShareValue(JSON.stringify({currentUrl:location.href,activityTitle:TITLE,"
                + "activityDesc:DESC,detailThemeUrl:''}));}\n"
                + "</script>";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + html(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String js(String text) {
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\u003c").replace("\n", " ");
    }

    // ---------------------------------------------------------------- organizer, role 3 (job 49)

    private void registerOrganizer(Backend backend) {
        // The events the user of the token organizes.
        backend.route("/sports/SptAppBusiSynActivityCfg/getSptSynActivityList", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonArray all = new JsonArray();
            for (JsonObject event : rows("synActivities")) {
                if (phone(user).equals(str(event, "busi_phone"))) all.add(eventRow(event));
            }
            return Backend.ok(Backend.page(all, request), all.size());
        });

        // The sign-ups of one of the organizer's events by tab: "0" all, "1" waiting for check-in,
        // "2" checked in, "3" refunded. Unpaid ones are not sign-ups yet.
        backend.route("/sports/SptAppBusiSynActivityCfg/getSignupList", request -> {
            JsonObject event = ownEvent(request);
            if (event == null) return Backend.fail("无权查看该活动的报名");
            String tab = request.param("join_state", "0");
            JsonArray all = new JsonArray();
            for (JsonObject join : rows("synJoins")) {
                if (!str(join, "syn_activity_id").equals(str(event, "syn_activity_id"))) continue;
                String state = str(liveJoin(join), "join_state");
                JsonObject order = order(str(join, "order_no"));
                boolean refunded = "A3".equals(state) && order != null && "4".equals(str(order, "order_state"));
                boolean keep;
                switch (tab) {
                    case "1": keep = "A2".equals(state); break;
                    case "2": keep = "A4".equals(state); break;
                    case "3": keep = refunded; break;
                    default: keep = !"A1".equals(state) && ("A3".equals(state) ? refunded || order == null : true);
                }
                if (!keep) continue;
                JsonObject row = new JsonObject();
                for (String field : new String[]{"join_id", "syn_activity_id", "user_name", "phone_number", "head_pic", "join_state"}) {
                    row.addProperty(field, str(join, field));
                }
                row.addProperty("join_state_text", refunded ? "已退款" : str(join, "join_state_text"));
                row.addProperty("join_fee", money(number(str(event, "join_fee"))));
                all.add(row);
            }
            return Backend.ok(Backend.page(all, request), all.size());
        });

        // The check-in records of the event, latest first.
        backend.route("/sports/sptSynActivityExactCfg/getSynActivityValidateList", request -> {
            JsonObject event = ownEvent(request);
            if (event == null) return Backend.fail("无权查看该活动的核验记录");
            List<JsonObject> checked = new ArrayList<>();
            for (JsonObject join : rows("synJoins")) {
                if (str(join, "syn_activity_id").equals(str(event, "syn_activity_id")) && "A4".equals(str(join, "join_state"))) checked.add(join);
            }
            checked.sort(Comparator.comparing((JsonObject j) -> str(j, "validate_time")).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject join : checked) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"join_id", "user_name", "phone_number", "head_pic", "validate_time"}) {
                    row.addProperty(field, str(join, field));
                }
                row.addProperty("join_fee", money(number(str(event, "join_fee"))));
                all.add(row);
            }
            return Backend.ok(Backend.page(all, request), all.size());
        });

        backend.route("/sports/SptAppSynActivityCfg/getBusiJoinInfoDetl", request -> {
            JsonObject join = organizersJoin(request);
            if (join == null) return Backend.fail("报名不存在或无权核验");
            return Backend.ok(joinView(liveJoin(join), event(str(join, "syn_activity_id"))));
        });

        // Checking a person in: a sign-up waiting for check-in of the organizer's event.
        backend.route("/sports/sptSynActivityExactCfg/appValidateforBusiness", request -> {
            JsonObject join = organizersJoin(request);
            if (join == null) return message(false, "报名不存在或无权核验");
            String state = str(liveJoin(join), "join_state");
            if ("A4".equals(state)) return message(false, "该报名已核验，请勿重复核验");
            if ("A1".equals(state)) return message(false, "该报名尚未支付");
            if (!"A2".equals(state)) return message(false, "该报名" + str(join, "join_state_text") + "，不能核验");
            setJoinState(join, "A4");
            join.addProperty("validate_time", LocalDateTime.now().format(SECONDS));
            return message(true, "验证成功");
        });
    }

    private JsonObject ownEvent(Backend.Request request) {
        JsonObject user = user(request);
        JsonObject event = event(request.param("syn_activity_id"));
        return user == null || event == null || !phone(user).equals(str(event, "busi_phone")) ? null : event;
    }

    private JsonObject organizersJoin(Backend.Request request) {
        JsonObject user = user(request);
        JsonObject join = find(backend.table("synJoins"), "join_id", request.param("join_id", ""));
        if (user == null || join == null) return null;
        JsonObject event = event(str(join, "syn_activity_id"));
        return event != null && phone(user).equals(str(event, "busi_phone")) ? join : null;
    }

    // ---------------------------------------------------------------- polls (job 50)

    private void registerPolls(Backend backend) {
        // Polls of the city's platform (all when none is sent), a page at a time.
        backend.route("/sports/sptAppVotingCfg/getSptVotingList", request -> {
            JsonArray all = new JsonArray();
            for (JsonObject poll : rows("votings")) {
                String platform = request.param("platformId", "");
                if (!platform.isEmpty() && !platform.equals(str(poll, "platformId"))) continue;
                all.add(pollRow(poll));
            }
            return Backend.ok(Backend.page(all, request), all.size());
        });

        // The poll's detail; each look counts as a visit.
        backend.route("/sports/sptAppVotingCfg/getSptVotingDetl", request -> {
            JsonObject poll = poll(request.param("voting_id"));
            if (poll == null) return Backend.fail("投票活动不存在");
            poll.addProperty("visit_num", String.valueOf((int) number(str(poll, "visit_num")) + 1));
            JsonObject view = pollRow(poll);
            for (String field : new String[]{"voting_end_time", "ticket_day_num", "voting_organizer", "voting_sponsor",
                    "voting_co_organized", "voting_offers", "voting_phone", "voting_desc", "voting_tag"}) {
                view.addProperty(field, str(poll, field));
            }
            int tickets = 0;
            for (JsonObject item : itemsOf(poll)) tickets += (int) number(str(item, "voting_item_ticket"));
            view.addProperty("involve_num", String.valueOf(itemsOf(poll).size()));
            view.addProperty("voting_all_num", String.valueOf(tickets));
            view.addProperty("is_attention", "0");
            return Backend.ok(view);
        });

        // Items of a poll: "normal" by number, "ranking" by votes; a search matches the number or the title.
        backend.route("/sports/sptAppVotingCfg/getSptVotingItemList", request -> {
            JsonObject poll = poll(request.param("voting_id"));
            if (poll == null) return Backend.fail("投票活动不存在");
            String search = request.param("voting_search", "").trim();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : itemsOf(poll)) {
                if (!search.isEmpty() && !search.equals(str(item, "voting_item_no")) && !str(item, "voting_item_title").contains(search)) continue;
                items.add(itemView(item, poll));
            }
            if ("ranking".equals(request.param("voting_item_type", ""))) items.sort(RANKING);
            JsonArray all = new JsonArray();
            items.forEach(all::add);
            return Backend.ok(Backend.page(all, request), all.size());
        });

        backend.route("/sports/sptAppVotingCfg/getSptVotingItemDetl", request -> {
            JsonObject poll = poll(request.param("voting_id"));
            JsonObject item = find(backend.table("votingItems"), "voting_item_id", request.param("voting_item_id", ""));
            if (poll == null || item == null || !str(item, "voting_id").equals(str(poll, "voting_id"))) return Backend.fail("投票项不存在");
            List<JsonObject> ranking = new ArrayList<>(itemsOf(poll));
            ranking.sort(RANKING);
            JsonObject view = itemView(item, poll);
            view.addProperty("voting_ticket_num", str(item, "voting_item_ticket"));
            view.addProperty("voting_rank", String.valueOf(ranking.indexOf(item) + 1));
            view.addProperty("voting_title", str(poll, "voting_title"));
            return Backend.ok(view);
        });

        // A vote: a logged-in user, while the poll runs, at most ticket_day_num votes a day in the poll.
        backend.route("/sports/sptAppVotingCfg/doVotingItem", request -> {
            JsonObject user = user(request);
            if (user == null) return message(false, NOT_LOGGED_IN);
            JsonObject item = find(backend.table("votingItems"), "voting_item_id", request.param("voting_item_id", ""));
            if (item == null) return message(false, "投票项不存在");
            JsonObject poll = poll(str(item, "voting_id"));
            refresh(poll);
            if ("1".equals(str(poll, "voting_state"))) return message(false, "投票未开始");
            if (!"2".equals(str(poll, "voting_state"))) return message(false, "投票已结束");
            int perDay = (int) number(str(poll, "ticket_day_num"));
            String today = LocalDate.now().toString();
            int used = 0;
            for (JsonObject vote : rows("votes")) {
                if (str(vote, "voting_id").equals(str(poll, "voting_id")) && phone(user).equals(str(vote, "user_phone"))
                        && today.equals(str(vote, "vote_date"))) used++;
            }
            if (used >= perDay) return message(false, "今日投票次数已用完，每人每天限投" + perDay + "票");
            JsonObject vote = new JsonObject();
            vote.addProperty("voting_id", str(poll, "voting_id"));
            vote.addProperty("voting_item_id", str(item, "voting_item_id"));
            vote.addProperty("user_phone", phone(user));
            vote.addProperty("vote_date", today);
            backend.table("votes").add(vote);
            item.addProperty("voting_item_ticket", String.valueOf((int) number(str(item, "voting_item_ticket")) + 1));
            return message(true, "投票成功");
        });

        backend.route("/sports/sptAppVotingCfg/getSptVotingDesc", request -> {
            JsonObject poll = poll(request.param("voting_id"));
            if (poll == null) return Backend.fail("投票活动不存在");
            JsonObject view = pollRow(poll);
            for (String field : new String[]{"voting_end_time", "ticket_day_num", "voting_organizer", "voting_sponsor",
                    "voting_co_organized", "voting_offers", "voting_phone", "voting_desc", "voting_tag"}) {
                view.addProperty(field, str(poll, field));
            }
            view.addProperty("is_attention", "0");
            return Backend.ok(view);
        });

        // The polls the user of the token voted in, latest vote first.
        backend.route("/sports/sptAppVotingCfg/getMySptVotingList", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            Set<String> ids = new LinkedHashSet<>();
            List<JsonObject> votes = rows("votes");
            for (int i = votes.size() - 1; i >= 0; i--) {
                if (phone(user).equals(str(votes.get(i), "user_phone"))) ids.add(str(votes.get(i), "voting_id"));
            }
            JsonArray all = new JsonArray();
            for (String id : ids) {
                JsonObject poll = poll(id);
                if (poll != null) all.add(pollRow(poll));
            }
            return Backend.ok(Backend.page(all, request), all.size());
        });
    }

    private static final Comparator<JsonObject> RANKING = Comparator
            .comparingInt((JsonObject i) -> (int) number(str(i, "voting_item_ticket"))).reversed()
            .thenComparingInt(i -> (int) number(str(i, "voting_item_no")));

    private JsonObject poll(String id) {
        JsonObject poll = id == null || id.isEmpty() ? null : find(backend.table("votings"), "voting_id", id);
        if (poll != null) refresh(poll);
        return poll;
    }

    private List<JsonObject> itemsOf(JsonObject poll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : rows("votingItems")) if (str(item, "voting_id").equals(str(poll, "voting_id"))) out.add(item);
        return out;
    }

    /** The poll's state from its times: 1 not started, 2 running, 3 ended; the seconds to the next change. */
    private static void refresh(JsonObject poll) {
        LocalDateTime begin = time(str(poll, "voting_begin_time"));
        LocalDateTime end = time(str(poll, "voting_end_time"));
        if (begin == null || end == null) return;
        LocalDateTime now = LocalDateTime.now();
        String state = now.isBefore(begin) ? "1" : now.isBefore(end) ? "2" : "3";
        poll.addProperty("voting_state", state);
        poll.addProperty("voting_state_text", "1".equals(state) ? "即将开始" : "2".equals(state) ? "进行中" : "已结束");
        poll.addProperty("count_down_second", "1".equals(state) ? String.valueOf(Duration.between(now, begin).getSeconds())
                : "2".equals(state) ? String.valueOf(Duration.between(now, end).getSeconds()) : "");
    }

    private JsonObject pollRow(JsonObject poll) {
        refresh(poll);
        JsonObject row = new JsonObject();
        for (String field : new String[]{"voting_id", "voting_title", "voting_pic", "visit_num", "voting_state", "voting_state_text",
                "count_down_second", "voting_begin_time", "is_top", "platformId", "voting_create_time"}) {
            row.addProperty(field, str(poll, field));
        }
        row.addProperty("voting_end_time", str(poll, "voting_end_time"));
        row.addProperty("is_begin", "1".equals(str(poll, "voting_state")) ? 0 : 1);
        row.addProperty("is_end", "3".equals(str(poll, "voting_state")) ? 1 : 0);
        return row;
    }

    private static JsonObject itemView(JsonObject item, JsonObject poll) {
        JsonObject view = item.deepCopy();
        view.addProperty("voting_state", str(poll, "voting_state"));
        return view;
    }

    // ---------------------------------------------------------------- helpers

    /** The logged-in user of a request: by its "token" field or header; null when none. */
    private JsonObject user(Backend.Request request) {
        String token = request.param("token");
        if (token == null || token.isEmpty()) token = request.header("token");
        if (token == null || token.isEmpty()) return null;
        return find(backend.table("users"), "token", token);
    }

    private String phoneOfUserId(String userId) {
        JsonObject user = userId.isEmpty() ? null : find(backend.table("users"), "user_id", userId);
        return user == null ? "" : phone(user);
    }

    private static String phone(JsonObject user) {
        return str(user, "phone_number");
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : backend.table(table)) out.add(row.getAsJsonObject());
        return out;
    }

    static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement row : rows) {
            if (value.equals(str(row.getAsJsonObject(), field))) return row.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value instanceof JsonNull ? "" : value.getAsString();
    }

    static double number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** "yyyy-MM-dd HH:mm[:ss]" or null. */
    static LocalDateTime time(String text) {
        if (text == null) return null;
        String t = text.trim();
        try {
            return LocalDateTime.parse(t, t.length() > 16 ? SECONDS : MINUTES);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Metres between the row's latitude/longitude and the position (0 when either is missing). */
    static double metres(JsonObject row, double lat, double lng) {
        double rowLat = number(str(row, "latitude"));
        double rowLng = number(str(row, "longitude"));
        if ((lat == 0 && lng == 0) || (rowLat == 0 && rowLng == 0)) return 0;
        double dLat = Math.toRadians(rowLat - lat);
        double dLng = Math.toRadians(rowLng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(rowLat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject message(boolean success, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("message", message);
        return out;
    }
}
