// Stands in for the server's online-race and running paths (sptMarathon*, sptUserRunningRecord): races
// (list, detail, groups, packs), sign-up with invite code and real name, pack options, orders (free packs
// complete at once, paid ones wait for a payment the billing stand-ins never make), delivery address,
// teams (create, edit, join with code, delete an unfinished one, lists, rankings), runs (start, pause,
// resume, finish, track upload: a run that covers the race distance finishes the race and earns the
// medal), free runs and their history, offline result upload (multipart pictures), and "my" races,
// orders, teams and medals. The user of a request is the one whose token it carries ("token" form field
// or header), looked up in the "users" table.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class RaceRoutes implements Backend.Area {

    private static final String BASE = "/sports/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** The server's answer code for a commit on a run that already ended. */
    private static final String RUN_ALREADY_ENDED = "90011";

    private Backend backend;
    private int sequence = 1000;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        registerRaces();
        registerSignUp();
        registerOrders();
        registerTeams();
        registerRuns();
        registerResults();
        registerMine();
    }

    // ------------------------------------------------------------------ races

    private void registerRaces() {
        // One page of races, newest first by start, as list rows.
        route("sptMarathonMatch/getMarathonMatchList", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject race : objects("marathons")) rows.add(raceRow(race, null));
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // Detail of a personal race for the logged-in user (with the user's sign-up state) and for a guest.
        route("sptMarathonMatch/getSptMarathonMatchDetail", request -> raceDetail(request, user(request)));
        route("sptMarathonMatch/getMarathonMatchDetail", request -> raceDetail(request, null));
        // Detail of a team race, the same two ways.
        route("sptMarathonMatch/getLoginTeamMatchDetail", request -> raceDetail(request, user(request)));
        route("sptMarathonMatch/getNoLoginTeamMatchDetail", request -> raceDetail(request, null));

        route("sptMarathonMatch/getMarathonGroupList", request -> {
            JsonObject race = race(request.param("matchId"));
            if (race == null) return Backend.fail("赛事不存在");
            JsonArray out = new JsonArray();
            for (JsonElement g : race.getAsJsonArray("groups")) {
                JsonObject group = new JsonObject();
                group.add("groupId", g.getAsJsonObject().get("groupId"));
                group.add("groupName", g.getAsJsonObject().get("groupName"));
                out.add(group);
            }
            return Backend.ok(out);
        });

        route("sptMarathonMatch/getMarathonPacketList", request -> {
            JsonObject race = race(request.param("matchId"));
            if (race == null) return Backend.fail("赛事不存在");
            JsonArray out = new JsonArray();
            for (JsonElement p : race.getAsJsonArray("packs")) {
                JsonObject pack = p.getAsJsonObject().deepCopy();
                pack.remove("goods");
                out.add(pack);
            }
            return Backend.ok(out);
        });

        route("sptMarathonMatch/getPackageDetail", request -> {
            JsonObject race = race(request.param("matchId"));
            JsonObject pack = race == null ? null : pack(race, request.param("setmealId"));
            if (pack == null) return Backend.fail("套餐不存在");
            JsonObject out = new JsonObject();
            out.add("packageId", pack.get("setmealId"));
            out.add("setmealTitle", pack.get("setmealTitle"));
            out.add("setmealTotalPrice", pack.get("setmealPrice"));
            out.add("setmealImg", pack.get("setmealImg"));
            out.add("setmealGoods", pack.getAsJsonArray("goods").deepCopy());
            return Backend.ok(out);
        });

        route("sptMarathonMatch/checkInvitationCode", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject race = race(request.param("matchId"));
            if (race == null) return Backend.fail("赛事不存在");
            if (!"1".equals(str(race, "isInvitation"))) return Backend.ok(null);
            if (!str(race, "invitationCode").equalsIgnoreCase(request.param("invitationCode", "").trim())) {
                return Backend.fail("邀请码错误，请重新输入");
            }
            backend.table("marathonInvited").add(key(uid(user), str(race, "matchId")));
            return Backend.ok(null);
        });

        // Whether now lies in the race's daily window ("HH:mm-HH:mm"); no window: always.
        route("sptMarathonJoin/isInMarathonMatchInterval", request -> {
            JsonObject race = race(request.param("matchId"));
            if (race == null) return Backend.fail("赛事不存在");
            JsonObject out = new JsonObject();
            out.addProperty("isInMatchInterval", inWindow(str(race, "allowTime")) ? "1" : "0");
            return Backend.ok(out);
        });
    }

    private Object raceDetail(Backend.Request request, JsonObject user) {
        JsonObject race = race(request.param("matchId"));
        if (race == null) return Backend.fail("赛事不存在");
        JsonObject out = raceRow(race, null);
        for (String field : new String[]{"introduction", "isInvitation", "isRealName"}) out.add(field, race.get(field));
        out.addProperty("isJoinFull", count("marathonJoins", j -> str(race, "matchId").equals(str(j, "matchId")) && !"pending".equals(str(j, "state")))
                >= race.get("joinLimit").getAsInt() ? "1" : "0");
        out.addProperty("joinStatus", "0");
        out.addProperty("orderNo", "");
        if ("2".equals(str(race, "matchType"))) {
            out.addProperty("teamGoal", str(race, "teamGoal") + "km");
            out.addProperty("isCanCreateTeam", "0");
            out.addProperty("captainEdit", "0");
            out.addProperty("myTeamId", "");
            out.addProperty("havaPreTeam", "0");
        }
        if (user == null) return Backend.ok(out);
        JsonObject join = confirmedJoin(uid(user), str(race, "matchId"));
        if ("1".equals(str(race, "matchType"))) {
            if (join != null) {
                out.addProperty("joinStatus", "1");
                out.addProperty("orderNo", str(join, "orderNo"));
            }
            return Backend.ok(out);
        }
        // Team race: "0" not signed up, "1" signed up with an unfinished team of one's own, "2" in a team.
        JsonObject ownTeam = first("marathonTeams", t -> str(race, "matchId").equals(str(t, "matchId")) && uid(user).equals(str(t, "captainId")));
        boolean preTeam = ownTeam != null && "9".equals(str(ownTeam, "teamState"));
        if (join != null) {
            out.addProperty("joinStatus", "2");
            out.addProperty("orderNo", str(join, "orderNo"));
        } else if (preTeam) {
            out.addProperty("joinStatus", "1");
        }
        out.addProperty("havaPreTeam", preTeam ? "1" : "0");
        out.addProperty("myTeamId", ownTeam == null ? "" : str(ownTeam, "teamId"));
        out.addProperty("captainEdit", ownTeam != null && !preTeam ? "1" : "0");
        out.addProperty("isCanCreateTeam", join == null && "1".equals(str(race, "isCanCreateTeam")) ? "1" : "0");
        return Backend.ok(out);
    }

    /** A race as the list rows and "my races" read it (Marathon bean); with the user's join when given. */
    private JsonObject raceRow(JsonObject race, JsonObject join) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"matchId", "matchName", "matchType", "matchState", "startTime", "endTime", "joinStartTime",
                "joinEndTime", "surplusTime", "themeImgUrl", "medalImgUrl"}) {
            out.add(field, race.get(field));
        }
        JsonArray groups = new JsonArray();
        for (JsonElement g : race.getAsJsonArray("groups")) groups.add(g.getAsJsonObject().get("groupName"));
        out.add("matchGroupList", groups);
        if ("2".equals(str(race, "matchType"))) out.addProperty("teamGoals", str(race, "teamGoal"));
        if (join != null) {
            out.add("joinId", join.get("joinId"));
            out.add("matchGroup", join.get("matchGroupId"));
            out.add("matchGroupName", join.get("matchGroupName"));
            out.add("matchMileage", join.get("mileage"));
            out.add("teamId", join.get("teamId"));
            out.addProperty("joinStatus", "finished".equals(str(join, "state")) ? "3" : "2");
            if (!str(join, "teamId").isEmpty()) out.addProperty("completedGoals", km(teamMileage(str(join, "teamId"))));
        }
        return out;
    }

    // ------------------------------------------------------------------ sign-up

    private void registerSignUp() {
        // The name, sex, phone and ID number of the user's last sign-up, else of the account.
        route("sptMarathonUser/getUserJoinInfo", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject last = null;
            for (JsonObject join : objects("marathonJoins")) if (uid(user).equals(str(join, "userId"))) last = join;
            JsonObject out = new JsonObject();
            out.addProperty("userName", last != null ? str(last, "userName") : str(user, "real_name"));
            out.addProperty("sex", last != null ? str(last, "sex") : str(user, "sex"));
            out.addProperty("phoneNumber", last != null ? str(last, "userPhone") : str(user, "phone_number"));
            out.addProperty("certificateNumber", last != null ? str(last, "certificateNumber") : str(user, "id_card"));
            return Backend.ok(out);
        });

        // Personal sign-up: group, entrant; invite-code and real-name races checked.
        route("sptMarathonJoin/commitJoinInfo", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject race = race(request.param("matchId"));
            if (race == null || !"1".equals(str(race, "matchType"))) return Backend.fail("赛事不存在");
            String refused = signUpRefused(race, user, request);
            if (refused != null) return Backend.fail(refused);
            JsonObject group = null;
            for (JsonElement g : race.getAsJsonArray("groups")) {
                if (g.getAsJsonObject().get("groupId").getAsString().equals(request.param("matchGroupId"))) group = g.getAsJsonObject();
            }
            if (group == null) return Backend.fail("请选择赛事组别");
            if ("1".equals(str(race, "isInvitation")) && !invited(uid(user), str(race, "matchId"))) return Backend.fail("请输入正确的赛事邀请码");
            if ("1".equals(str(race, "isRealName")) && !request.param("certificateNumber", "").matches("\\d{17}[\\dXx]")) {
                return Backend.fail("请填写正确身份证号码");
            }
            JsonObject join = pendingJoin(user, race, request);
            join.add("matchGroupId", group.get("groupId"));
            join.add("matchGroupName", group.get("groupName"));
            join.add("mileage", group.get("mileage"));
            join.addProperty("certificateNumber", request.param("certificateNumber", ""));
            return Backend.ok(joinIdOf(join));
        });

        // Team sign-up: joins the team given; full teams and users already in a team are refused.
        route("sptMarathonJoin/commitTeamJoinInfo", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject race = race(request.param("matchId"));
            if (race == null || !"2".equals(str(race, "matchType"))) return Backend.fail("赛事不存在");
            JsonObject team = team(request.param("teamId"));
            if (team == null || !str(team, "matchId").equals(str(race, "matchId"))) return Backend.fail("团队不存在");
            String refused = signUpRefused(race, user, request);
            if (refused != null) return Backend.fail(refused);
            boolean captain = uid(user).equals(str(team, "captainId"));
            if (!captain && "9".equals(str(team, "teamState"))) return Backend.fail("该团队尚未创建完成");
            if (!captain && members(team).size() >= Integer.parseInt(str(team, "limitNum"))) return Backend.fail("该团队报名已满");
            JsonObject join = pendingJoin(user, race, request);
            join.add("teamId", team.get("teamId"));
            join.addProperty("mileage", str(race, "memberGoal"));
            return Backend.ok(joinIdOf(join));
        });

        // The pack and its options (JSON list of MarathonSetMealParams) for a sign-up.
        route("sptMarathonJoin/commitPackageInfo", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject join = ownJoin(user, request.param("joinId"));
            if (join == null) return Backend.fail("报名信息不存在");
            JsonObject pack = pack(race(str(join, "matchId")), request.param("setmealId"));
            if (pack == null) return Backend.fail("请选择套餐");
            Map<String, JsonObject> chosen = new LinkedHashMap<>();
            try {
                for (JsonElement e : JsonParser.parseString(request.param("goodsList", "[]")).getAsJsonArray()) {
                    chosen.put(str(e.getAsJsonObject(), "goodsId"), e.getAsJsonObject());
                }
            } catch (RuntimeException e) {
                return Backend.fail("套餐信息有误");
            }
            JsonArray goods = new JsonArray();
            for (JsonElement g : pack.getAsJsonArray("goods")) {
                JsonObject item = g.getAsJsonObject();
                JsonObject choice = chosen.getOrDefault(str(item, "goodsId"), new JsonObject());
                String color = optionName(item.getAsJsonArray("goodsColor"), "goodsColorId", "goodsColorName", str(choice, "goodsColorId"));
                if (color == null) return Backend.fail("请选择" + str(item, "goodsName") + "颜色");
                String size = optionName(item.getAsJsonArray("goodsSize"), "goodsSizeId", "goodsSizeName", str(choice, "goodsSizeId"));
                if (size == null) return Backend.fail("请选择" + str(item, "goodsName") + "尺寸");
                boolean carving = "1".equals(str(choice, "goodsCarvingType"));
                if ("1".equals(str(item, "isLettering")) && str(choice, "goodsCarvingType").isEmpty()) {
                    return Backend.fail("请选择" + str(item, "goodsName") + "是否刻字");
                }
                if (carving && str(choice, "goodsCarvingContent").trim().isEmpty()) return Backend.fail("请填写" + str(item, "goodsName") + "刻字内容");
                JsonObject line = new JsonObject();
                line.add("goodsName", item.get("goodsName"));
                line.add("goodsImg", item.get("goodsImg"));
                line.addProperty("goodsColorName", color);
                line.addProperty("goodsSizeName", size);
                line.addProperty("goodsCarvingName", "1".equals(str(item, "isLettering")) ? (carving ? "刻字" : "不刻字") : "");
                line.addProperty("goodsCarvingContent", carving ? str(choice, "goodsCarvingContent") : "");
                line.addProperty("certificateName", str(choice, "certificateName"));
                line.addProperty("remark", str(choice, "remarks"));
                goods.add(line);
            }
            join.add("setmealId", pack.get("setmealId"));
            join.add("goods", goods);
            return Backend.ok(null);
        });

        route("sptMarathonJoin/getGoodsList", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject join = ownJoin(user, request.param("joinId"));
            JsonObject pack = join == null ? null : pack(race(str(join, "matchId")), str(join, "setmealId"));
            if (pack == null) return Backend.fail("请选择套餐");
            JsonObject out = new JsonObject();
            out.add("setmealTitle", pack.get("setmealTitle"));
            out.add("setmealPrice", pack.get("setmealPrice"));
            out.add("goodsList", join.getAsJsonArray("goods"));
            return Backend.ok(out);
        });

        route("sptMarathonUser/getUserAddress", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject address = first("marathonAddresses", a -> uid(user).equals(str(a, "userId")));
            if (address == null) return Backend.ok(new JsonObject());
            JsonObject out = address.deepCopy();
            out.remove("userId");
            return Backend.ok(out);
        });

        route("sptMarathonUser/updateUserAddress", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            String name = request.param("name", "").trim();
            String phone = request.param("userPhone", "").trim();
            String detail = request.param("address", "").trim();
            if (name.length() < 2 || name.length() > 5) return Backend.fail("收货人姓名需要在2-5个字之间");
            if (!phone.matches("1\\d{10}")) return Backend.fail("手机号不合法");
            if (request.param("provinceId", "").isEmpty() || request.param("cityId", "").isEmpty() || request.param("districtId", "").isEmpty()) {
                return Backend.fail("请选择地区");
            }
            if (detail.length() < 5 || detail.length() > 30) return Backend.fail("详细地址长度需要在5-30个字之间");
            JsonObject address = first("marathonAddresses", a -> uid(user).equals(str(a, "userId")));
            if (address == null) {
                address = new JsonObject();
                address.addProperty("userId", uid(user));
                backend.table("marathonAddresses").add(address);
            }
            address.addProperty("name", name);
            address.addProperty("userPhone", phone);
            address.addProperty("provinceId", request.param("provinceId"));
            address.addProperty("cityId", request.param("cityId"));
            address.addProperty("districtId", request.param("districtId"));
            address.addProperty("address", detail);
            address.addProperty("allAddress", request.param("areaAddress", "") + detail);
            return Backend.ok(null);
        });
    }

    /** Why this user may not sign up for the race (entrant fields, state, already in, full), or null. */
    private String signUpRefused(JsonObject race, JsonObject user, Backend.Request request) {
        String name = request.param("userName", "").trim();
        if (name.length() < 2 || name.length() > 5) return "姓名需要在2-5个字之间";
        if (!request.param("sex", "").matches("[12]")) return "请选择性别";
        if (!request.param("userPhone", "").matches("1\\d{10}")) return "手机号不合法";
        if (!"2".equals(str(race, "matchState"))) return "3".equals(str(race, "matchState")) ? "报名已结束" : "报名未开始";
        if (confirmedJoin(uid(user), str(race, "matchId")) != null) return "您已报名该赛事";
        if (count("marathonJoins", j -> str(race, "matchId").equals(str(j, "matchId")) && !"pending".equals(str(j, "state")))
                >= race.get("joinLimit").getAsInt()) {
            return "报名人数已满";
        }
        return null;
    }

    /** The user's unfinished sign-up for the race, created or updated from the request's entrant fields. */
    private JsonObject pendingJoin(JsonObject user, JsonObject race, Backend.Request request) {
        JsonObject join = first("marathonJoins", j -> uid(user).equals(str(j, "userId")) && str(race, "matchId").equals(str(j, "matchId"))
                && "pending".equals(str(j, "state")));
        if (join == null) {
            join = new JsonObject();
            String id = next("j");
            join.addProperty("joinId", id);
            join.addProperty("joinNo", str(race, "matchId").toUpperCase() + "-" + id.substring(1));
            join.addProperty("matchId", str(race, "matchId"));
            join.addProperty("userId", uid(user));
            join.addProperty("matchGroupId", "");
            join.addProperty("matchGroupName", "");
            join.addProperty("mileage", "");
            join.addProperty("teamId", "");
            join.addProperty("setmealId", "");
            join.add("goods", new JsonArray());
            join.addProperty("state", "pending");
            join.addProperty("runningMileage", "0");
            join.addProperty("runningTime", 0);
            join.addProperty("orderNo", "");
            join.addProperty("createTime", now());
            backend.table("marathonJoins").add(join);
        }
        join.addProperty("userName", request.param("userName", "").trim());
        join.addProperty("sex", request.param("sex"));
        join.addProperty("userPhone", request.param("userPhone"));
        join.addProperty("distributorId", request.param("distributorId", ""));
        return join;
    }

    // ------------------------------------------------------------------ orders

    private void registerOrders() {
        // The order of a sign-up at its pack's price: a free pack is paid at once (the sign-up is
        // confirmed); a priced one waits unpaid for its payment.
        route("sptMarathonOrder/insertMarathonOrder", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject join = ownJoin(user, request.param("joinId"));
            if (join == null) return Backend.fail("报名信息不存在");
            JsonObject race = race(str(join, "matchId"));
            JsonObject pack = pack(race, str(join, "setmealId"));
            if (pack == null) return Backend.fail("请选择套餐");
            double price = Double.parseDouble(str(pack, "setmealPrice"));
            double amount;
            try {
                amount = Double.parseDouble(request.param("payAmount", ""));
            } catch (NumberFormatException e) {
                return Backend.fail("订单金额有误");
            }
            if (Math.abs(price - amount) > 0.001) return Backend.fail("订单金额有误");
            if (!"pending".equals(str(join, "state"))) return Backend.fail("您已报名该赛事");
            if (!str(join, "teamId").isEmpty()) {
                JsonObject team = team(str(join, "teamId"));
                boolean captain = uid(user).equals(str(team, "captainId"));
                if (!captain && members(team).size() >= Integer.parseInt(str(team, "limitNum"))) return Backend.fail("该团队报名已满");
            }
            JsonObject order = first("marathonOrders", o -> str(join, "joinId").equals(str(o, "joinId")) && "0".equals(str(o, "orderState")));
            if (order == null) {
                order = new JsonObject();
                order.addProperty("orderNo", next("MO"));
                order.addProperty("joinId", str(join, "joinId"));
                order.addProperty("userId", uid(user));
                order.addProperty("matchId", str(join, "matchId"));
                order.addProperty("setmealId", str(pack, "setmealId"));
                order.addProperty("payAmount", str(pack, "setmealPrice"));
                order.addProperty("orderState", "0");
                order.addProperty("payType", "");
                order.addProperty("payTime", "");
                order.addProperty("deliveryTime", "");
                order.addProperty("receivingTime", "");
                order.addProperty("expressNo", "");
                order.addProperty("createTime", now());
                backend.table("marathonOrders").add(order);
            }
            if (price == 0) confirm(join, order, "");
            JsonObject out = new JsonObject();
            out.add("orderNo", order.get("orderNo"));
            return Backend.ok(out);
        });

        // Starts paying an unpaid order: the pay information for the app's payment SDK. The order stays
        // unpaid until the payment provider reports, which no stand-in does.
        route("sptMarathonOrder/payMarathonOrder", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject order = first("marathonOrders", o -> str(o, "orderNo").equals(request.param("orderNo")) && uid(user).equals(str(o, "userId")));
            if (order == null) return Backend.fail("订单不存在");
            if (!"0".equals(str(order, "orderState"))) return Backend.fail("订单已支付");
            if (!str(order, "payAmount").equals(request.param("totalFee"))) return Backend.fail("订单金额有误");
            JsonObject out = new JsonObject();
            // Unlike the real server, which gets this pay information from its payment provider,
            // this stub builds it from a fixed app id, the order number, the amount and the trade
            // type. Nothing in this class ever marks a priced order paid: confirm runs only when
            // the pack costs nothing.
            out.addProperty("payInfo", "app_id=stand-in&biz_content=" + str(order, "orderNo") + "&total_amount=" + str(order, "payAmount")
                    + "&trade_type=" + request.param("tradeType", ""));
            return Backend.ok(out);
        });

        route("sptMarathonOrder/comfirmReceiveGoods", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject order = first("marathonOrders", o -> str(o, "orderNo").equals(request.param("orderNo")) && uid(user).equals(str(o, "userId")));
            if (order == null) return Backend.fail("订单不存在");
            if (!"2".equals(str(order, "orderState"))) return Backend.fail("订单尚未发货");
            order.addProperty("orderState", "3");
            order.addProperty("receivingTime", now());
            return Backend.ok(null);
        });

        route("sptMarathonOrder/getMarathonOrderDetail", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject order = first("marathonOrders", o -> str(o, "orderNo").equals(request.param("orderNo")) && uid(user).equals(str(o, "userId")));
            if (order == null) return Backend.fail("订单不存在");
            JsonObject join = join(str(order, "joinId"));
            JsonObject pack = pack(race(str(order, "matchId")), str(order, "setmealId"));
            JsonObject out = new JsonObject();
            out.add("setmealTitle", pack.get("setmealTitle"));
            out.add("setmealPrice", pack.get("setmealPrice"));
            for (String field : new String[]{"orderState", "payType", "payTime", "deliveryTime", "receivingTime", "expressNo"}) out.add(field, order.get(field));
            out.add("goodsList", join.getAsJsonArray("goods"));
            return Backend.ok(out);
        });

        // The user's paid orders, narrowed by orderType ("0" or none: all; 1 to ship, 2 shipped, 3 received).
        route("sptMarathonOrder/getMyMarathonOrderList", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            String type = request.param("orderType", "0");
            JsonArray rows = new JsonArray();
            List<JsonObject> orders = objects("marathonOrders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i);
                if (!uid(user).equals(str(order, "userId")) || "0".equals(str(order, "orderState"))) continue;
                if (!"0".equals(type) && !type.equals(str(order, "orderState"))) continue;
                JsonObject race = race(str(order, "matchId"));
                JsonObject pack = pack(race, str(order, "setmealId"));
                JsonObject row = new JsonObject();
                row.add("orderNo", order.get("orderNo"));
                row.add("orderState", order.get("orderState"));
                row.add("matchName", race.get("matchName"));
                row.add("themeImgUrl", race.get("themeImgUrl"));
                row.add("packageName", pack.get("setmealTitle"));
                row.add("goodsName", pack.get("setmealGoodsName"));
                row.add("matchPrice", order.get("payAmount"));
                rows.add(row);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
    }

    /** Marks an order paid and its sign-up confirmed; a team sign-up joins its team, a captain's completes it. */
    private void confirm(JsonObject join, JsonObject order, String payType) {
        order.addProperty("orderState", "1");
        order.addProperty("payType", payType);
        order.addProperty("payTime", now());
        join.addProperty("state", "joined");
        join.addProperty("orderNo", str(order, "orderNo"));
        if (!str(join, "teamId").isEmpty()) {
            JsonObject team = team(str(join, "teamId"));
            JsonArray members = members(team);
            if (!contains(members, str(join, "userId"))) members.add(str(join, "userId"));
            if (str(join, "userId").equals(str(team, "captainId"))) team.addProperty("teamState", "2");
        }
    }

    // ------------------------------------------------------------------ teams

    private void registerTeams() {
        // Listed teams of a race, one page, each with whether the user is in it.
        route("sptMarathonTeam/getJoinTeamList", request -> {
            JsonObject user = user(request);
            JsonArray rows = new JsonArray();
            for (JsonObject team : listedTeams(request.param("matchId"))) rows.add(teamRow(team, user));
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        route("sptMarathonTeam/getJoinTeamListForRanking", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject team : listedTeams(request.param("matchId"))) rows.add(teamRow(team, user(request)));
            return Backend.ok(rows);
        });

        // One team for its detail page (teamId), or for its captain's edit form (leaderId carries the team).
        route("sptMarathonTeam/getTeamDetail", request -> {
            JsonObject user = user(request);
            JsonObject team = team(request.param("teamId", request.param("leaderId", "")));
            if (team == null) return Backend.fail("团队不存在");
            JsonObject race = race(str(team, "matchId"));
            JsonObject out = team.deepCopy();
            out.remove("members");
            out.remove("captainId");
            if (user == null || !uid(user).equals(str(team, "captainId"))) out.addProperty("checkCode", "");
            int counts = members(team).size();
            out.addProperty("counts", String.valueOf(counts));
            out.addProperty("teamCount", String.valueOf(listedTeams(str(team, "matchId")).size()));
            out.add("totalTeamCount", team.get("limitNum"));
            out.add("matchName", race.get("matchName"));
            out.add("matchType", race.get("matchType"));
            out.addProperty("teamGoal", str(race, "teamGoal") + "km");
            out.addProperty("isInvitation", str(team, "isCheck"));
            out.addProperty("isFull", counts >= Integer.parseInt(str(team, "limitNum")) ? "1" : "0");
            out.addProperty("teamRunningMileage", km(teamMileage(str(team, "teamId"))) + "km");
            out.addProperty("ranking", String.valueOf(teamRanking(team)));
            out.addProperty("isCanjoinTeam", "1");
            out.addProperty("isJoinTeam", "0");
            out.addProperty("havaPreTeam", "0");
            out.addProperty("havaPreTeamId", "");
            out.addProperty("orderNo", "");
            if (user != null) {
                JsonObject join = confirmedJoin(uid(user), str(team, "matchId"));
                if (join != null) {
                    out.addProperty("isCanjoinTeam", "0");
                    out.addProperty("isJoinTeam", str(team, "teamId").equals(str(join, "teamId")) ? "1" : "0");
                    out.addProperty("orderNo", str(join, "orderNo"));
                }
                JsonObject pre = first("marathonTeams", t -> str(team, "matchId").equals(str(t, "matchId")) && uid(user).equals(str(t, "captainId"))
                        && "9".equals(str(t, "teamState")));
                if (pre != null && !str(pre, "teamId").equals(str(team, "teamId"))) {
                    out.addProperty("havaPreTeam", "1");
                    out.addProperty("havaPreTeamId", str(pre, "teamId"));
                }
            }
            return Backend.ok(out);
        });

        route("sptMarathonTeam/checkInvitationTeamCode", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject team = team(request.param("teamId"));
            if (team == null) return Backend.fail("团队不存在");
            if (members(team).size() >= Integer.parseInt(str(team, "limitNum"))) return Backend.fail("该团队报名已满");
            if ("1".equals(str(team, "isCheck")) && !str(team, "checkCode").equals(request.param("checkCode", "").trim())) {
                return Backend.fail("入团验证码错误");
            }
            return Backend.ok(null);
        });

        // Deletes the user's own unfinished team (one nobody has joined).
        route("sptMarathonTeam/deleteTeam", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject team = team(request.param("teamId"));
            if (team == null || !uid(user).equals(str(team, "captainId"))) return Backend.fail("只能删除自己创建的团队");
            if (!"9".equals(str(team, "teamState"))) return Backend.fail("团队已创建完成，不能删除");
            backend.table("marathonTeams").remove(team);
            for (JsonObject join : objects("marathonJoins")) {
                if (str(team, "teamId").equals(str(join, "teamId")) && "pending".equals(str(join, "state"))) join.addProperty("teamId", "");
            }
            return Backend.ok(null);
        });

        route("sptMarathonTeam/createTeam", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject race = race(request.param("matchId"));
            if (race == null || !"2".equals(str(race, "matchType"))) return Backend.fail("赛事不存在");
            if (confirmedJoin(uid(user), str(race, "matchId")) != null) return Backend.fail("您已加入其他团队");
            if (first("marathonTeams", t -> str(race, "matchId").equals(str(t, "matchId")) && uid(user).equals(str(t, "captainId"))) != null) {
                return Backend.fail("您已创建过团队");
            }
            String refused = teamFormRefused(request, str(race, "matchId"), "", 0);
            if (refused != null) return Backend.fail(refused);
            JsonObject team = new JsonObject();
            team.addProperty("teamId", next("t"));
            team.addProperty("matchId", str(race, "matchId"));
            team.addProperty("captainId", uid(user));
            team.addProperty("teamDistributorUrl", "");
            team.addProperty("teamState", "9");
            team.addProperty("createTime", now());
            team.add("members", new JsonArray());
            fillTeam(team, request);
            backend.table("marathonTeams").add(team);
            return Backend.ok(str(team, "teamId"));
        });

        route("sptMarathonTeam/updateTeam", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject team = team(request.param("teamId"));
            if (team == null || !uid(user).equals(str(team, "captainId"))) return Backend.fail("只有队长可以编辑团队");
            String refused = teamFormRefused(request, str(team, "matchId"), str(team, "teamId"), members(team).size());
            if (refused != null) return Backend.fail(refused);
            fillTeam(team, request);
            return Backend.ok(null);
        });

        route("sptMarathonTeam/uploadTeamPic", request -> {
            if (user(request) == null) return notLoggedIn();
            return storePicture(request.param("base64Data", ""));
        });

        // Runners of one team by mileage, with the user's own place.
        route("sptMarathonRanking/getRankingListInOneTeam", request -> {
            JsonObject team = team(request.param("teamId"));
            if (team == null) return Backend.fail("团队不存在");
            return personRanking(request, j -> str(team, "teamId").equals(str(j, "teamId")));
        });

        // Runners of the whole race by mileage, with the user's own place.
        route("sptMarathonRanking/getRankingListPerson", request ->
                personRanking(request, j -> request.param("matchId", "").equals(str(j, "matchId"))));

        // Teams of a race by mileage.
        route("sptMarathonRanking/getRankingListTeam", request -> {
            List<JsonObject> teams = listedTeams(request.param("matchId"));
            teams.sort(Comparator.comparingDouble((JsonObject t) -> teamMileage(str(t, "teamId"))).reversed());
            JsonObject race = race(request.param("matchId"));
            double goal = race == null ? 0 : Double.parseDouble(str(race, "teamGoal"));
            JsonArray rows = new JsonArray();
            for (int i = 0; i < teams.size(); i++) {
                JsonObject team = teams.get(i);
                double mileage = teamMileage(str(team, "teamId"));
                JsonObject row = new JsonObject();
                row.addProperty("ranking", String.valueOf(i + 1));
                row.add("teamId", team.get("teamId"));
                row.add("teamName", team.get("teamName"));
                row.add("teamHeadUrl", team.get("teamHeadUrl"));
                row.addProperty("counts", String.valueOf(members(team).size()));
                row.addProperty("teamRunningMileage", km(mileage));
                row.addProperty("teamPercent", goal <= 0 ? "0" : String.valueOf((int) Math.min(100, mileage * 100 / goal)));
                rows.add(row);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
    }

    private Object personRanking(Backend.Request request, Predicate<JsonObject> which) {
        JsonObject user = user(request);
        List<JsonObject> joins = new ArrayList<>();
        for (JsonObject join : objects("marathonJoins")) if (!"pending".equals(str(join, "state")) && which.test(join)) joins.add(join);
        joins.sort(Comparator.comparingDouble((JsonObject j) -> Double.parseDouble(str(j, "runningMileage"))).reversed());
        JsonArray rows = new JsonArray();
        JsonObject out = new JsonObject();
        out.addProperty("ranking", "-");
        out.addProperty("memberMileage", "0.00");
        out.addProperty("memberName", user == null ? "" : str(user, "nickname"));
        for (int i = 0; i < joins.size(); i++) {
            JsonObject join = joins.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("ranking", String.valueOf(i + 1));
            row.add("memberName", join.get("userName"));
            row.addProperty("memberMileage", km(Double.parseDouble(str(join, "runningMileage"))));
            rows.add(row);
            if (user != null && uid(user).equals(str(join, "userId"))) {
                out.add("ranking", row.get("ranking"));
                out.add("memberMileage", row.get("memberMileage"));
                out.add("memberName", row.get("memberName"));
            }
        }
        out.add("teamUserList", Backend.page(rows, request));
        return Backend.ok(out, rows.size());
    }

    private String teamFormRefused(Backend.Request request, String matchId, String teamId, int members) {
        String[][] required = {{"captainHeadUrl", "请上传队长头像"}, {"captainName", "请输入队长名称"}, {"teamHeadUrl", "请上传团队头像"},
                {"teamName", "请输入团队名称"}, {"cityId", "请选择城市"}, {"teamQrcodeUrl", "请上传团队二维码"}, {"teamDesc", "请输入团队介绍"}};
        for (String[] field : required) if (request.param(field[0], "").trim().isEmpty()) return field[1];
        if (request.param("teamDesc").trim().length() > 50) return "请控制团队介绍50字以内";
        if ("1".equals(request.param("isCheck")) && !request.param("checkCode", "").trim().matches("\\S{1,5}")) return "请输入5位以内的入团验证码";
        int limit;
        try {
            limit = Integer.parseInt(request.param("limitNum", "").trim());
        } catch (NumberFormatException e) {
            return "请输入1-999之间的整数";
        }
        if (limit < 1 || limit > 999) return "请输入1-999之间的整数";
        if (limit < Math.max(members, 1)) return "报名人数上限不能少于已有队员人数";
        String name = request.param("teamName").trim();
        if (first("marathonTeams", t -> matchId.equals(str(t, "matchId")) && name.equals(str(t, "teamName")) && !teamId.equals(str(t, "teamId"))) != null) {
            return "团队名称已存在";
        }
        return null;
    }

    private void fillTeam(JsonObject team, Backend.Request request) {
        for (String field : new String[]{"captainName", "captainHeadUrl", "captainPhone", "provId", "cityId", "districtId", "teamHeadUrl",
                "teamName", "teamQrcodeUrl", "teamDesc", "limitNum", "isCheck", "checkCode"}) {
            team.addProperty(field, request.param(field, "").trim());
        }
        if (!"1".equals(str(team, "isCheck"))) team.addProperty("checkCode", "");
    }

    private JsonObject teamRow(JsonObject team, JsonObject user) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"teamId", "teamName", "teamDesc", "teamHeadUrl", "captainName", "limitNum"}) row.add(field, team.get(field));
        row.addProperty("counts", String.valueOf(members(team).size()));
        row.addProperty("isJoinTeam", user != null && contains(members(team), uid(user)) ? "1" : "0");
        return row;
    }

    private List<JsonObject> listedTeams(String matchId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject team : objects("marathonTeams")) if (str(team, "matchId").equals(matchId) && !"9".equals(str(team, "teamState"))) out.add(team);
        return out;
    }

    private int teamRanking(JsonObject team) {
        double own = teamMileage(str(team, "teamId"));
        int ranking = 1;
        for (JsonObject other : listedTeams(str(team, "matchId"))) if (teamMileage(str(other, "teamId")) > own) ranking++;
        return ranking;
    }

    private double teamMileage(String teamId) {
        double sum = 0;
        for (JsonObject join : objects("marathonJoins")) {
            if (teamId.equals(str(join, "teamId")) && !"pending".equals(str(join, "state"))) sum += Double.parseDouble(str(join, "runningMileage"));
        }
        return sum;
    }

    // ------------------------------------------------------------------ runs

    private void registerRuns() {
        // The race the user runs: race, group, distance, team progress.
        route("sptMarathonJoin/getJoinedMatchDetail", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject join = confirmedJoin(uid(user), request.param("matchId", ""));
            if (join == null) return Backend.fail("您未报名该赛事");
            return Backend.ok(raceRow(race(str(join, "matchId")), join));
        });

        // The sign-up behind a paid order: state, group, time, medal, certificate, goods.
        route("sptMarathonJoin/getMarathonJoinDetail", this::joinDetail);
        route("sptMarathonJoin/getMarathonJoinDetailForTeam", this::joinDetail);

        // A personal race run: "1" start (a new record), "2" pause, "3" resume, "4" finish. A finished run
        // that covers the group's distance finishes the race and earns its medal.
        route("sptMarathonJoin/commitMatchJoinState", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject join = ownJoin(user, request.param("joinId"));
            if (join == null || !join.get("matchId").getAsString().equals(request.param("matchId")) || "pending".equals(str(join, "state"))) {
                return Backend.fail("您未报名该赛事");
            }
            return commitRun(request, user, join);
        });

        // A team race run, the same states; the team's goal decides the finish.
        route("sptMarathonJoin/commitTeamMatchJoinState", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject join = confirmedJoin(uid(user), request.param("matchId", ""));
            if (join == null || str(join, "teamId").isEmpty()) return Backend.fail("加入团队后可打卡！");
            return commitRun(request, user, join);
        });

        // A free run (no race): the same states; recordId names the run after its start.
        route("sptUserRunningRecord/commitUserRunningState", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            return commitRun(request, user, null);
        });

        // The track of a run, a JSON body {recordId, runList: JSON list of points}.
        route("sptMarathonJoin/uploadRunningLocus", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject body;
            JsonArray points;
            try {
                body = JsonParser.parseString(request.body).getAsJsonObject();
                points = JsonParser.parseString(str(body, "runList")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Backend.fail("轨迹数据有误");
            }
            JsonObject run = first("marathonRuns", r -> str(r, "recordId").equals(str(body, "recordId")) && uid(user).equals(str(r, "userId")));
            if (run == null) return Backend.fail("跑步记录不存在");
            if (!run.has("locus")) run.add("locus", new JsonArray());
            run.getAsJsonArray("locus").addAll(points);
            return Backend.ok(null);
        });

        // The user's free runs: totals and each run.
        route("sptUserRunningRecord/getMyRunningInfo", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            return Backend.ok(runHistory(uid(user), r -> str(r, "joinId").isEmpty()));
        });

        // The user's runs in a team race and the team's progress to its goal.
        route("sptMarathonRunningRecord/getMyTeamRunningInfo", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject join = confirmedJoin(uid(user), request.param("matchId", ""));
            if (join == null || str(join, "teamId").isEmpty()) return Backend.fail("加入团队后可打卡！");
            JsonObject out = runHistory(uid(user), r -> str(join, "joinId").equals(str(r, "joinId")));
            out.addProperty("teamGoals", str(race(str(join, "matchId")), "teamGoal"));
            out.addProperty("completedGoals", km(teamMileage(str(join, "teamId"))));
            return Backend.ok(out);
        });
    }

    private Object commitRun(Backend.Request request, JsonObject user, JsonObject join) {
        String state = request.param("matchState", "");
        JsonObject race = join == null ? null : race(str(join, "matchId"));
        double mileage;
        long seconds;
        try {
            mileage = Double.parseDouble(request.param("runningMileage", "0"));
            seconds = Long.parseLong(request.param("runningTime", "0"));
        } catch (NumberFormatException e) {
            return Backend.fail("跑步数据有误");
        }
        if (mileage < 0 || seconds < 0) return Backend.fail("跑步数据有误");
        JsonObject run;
        if ("1".equals(state)) {
            if (race != null && !"2".equals(str(race, "matchState"))) return Backend.fail("赛事不在进行中");
            if (race != null && !inWindow(str(race, "allowTime"))) return Backend.fail("当前时段不允许参赛");
            run = new JsonObject();
            run.addProperty("recordId", next("r"));
            run.addProperty("userId", uid(user));
            run.addProperty("joinId", join == null ? "" : str(join, "joinId"));
            run.addProperty("runType", request.param("runningType", "1"));
            run.addProperty("state", "running");
            run.addProperty("mileage", 0);
            run.addProperty("seconds", 0);
            run.addProperty("startTime", now());
            backend.table("marathonRuns").add(run);
        } else if (state.matches("[234]")) {
            String recordId = request.param("recordId", "");
            run = null;
            for (JsonObject r : objects("marathonRuns")) {
                if (!uid(user).equals(str(r, "userId"))) continue;
                if (join != null ? str(join, "joinId").equals(str(r, "joinId")) : recordId.equals(str(r, "recordId"))) run = r;
            }
            if (run == null) return Backend.fail("跑步记录不存在");
            if ("ended".equals(str(run, "state"))) {
                JsonObject out = Backend.fail("本次跑步已结束");
                out.addProperty("code", RUN_ALREADY_ENDED);
                return out;
            }
            run.addProperty("mileage", mileage);
            run.addProperty("seconds", seconds);
            run.addProperty("state", "2".equals(state) ? "paused" : "4".equals(state) ? "ended" : "running");
            if ("4".equals(state)) {
                run.addProperty("finishTime", now());
                if (join != null) {
                    join.addProperty("runningMileage", km(Double.parseDouble(str(join, "runningMileage")) + mileage));
                    join.addProperty("runningTime", join.get("runningTime").getAsLong() + seconds);
                }
            }
        } else {
            return Backend.fail("跑步状态有误");
        }
        JsonObject out = new JsonObject();
        out.add("recordId", run.get("recordId"));
        out.addProperty("isReach", "0");
        if (join != null) {
            out.add("matchName", race.get("matchName"));
            out.add("matchGroup", join.get("matchGroupName"));
            out.add("medalImg", race.get("medalImgUrl"));
            out.add("finishMedalImg", race.get("finishMedalImg"));
            if ("4".equals(state)) {
                boolean reached;
                if (str(join, "teamId").isEmpty()) {
                    reached = mileage >= Double.parseDouble(str(join, "mileage"));
                    if (reached && !"finished".equals(str(join, "state"))) {
                        join.addProperty("state", "finished");
                        join.addProperty("finishTime", now());
                        join.addProperty("useTime", seconds);
                    }
                } else {
                    reached = teamMileage(str(join, "teamId")) >= Double.parseDouble(str(race, "teamGoal"));
                    if (reached) {
                        for (JsonObject member : objects("marathonJoins")) {
                            if (str(join, "teamId").equals(str(member, "teamId")) && "joined".equals(str(member, "state"))) {
                                member.addProperty("state", "finished");
                                member.addProperty("finishTime", now());
                            }
                        }
                    }
                }
                out.addProperty("isReach", reached || "finished".equals(str(join, "state")) ? "1" : "0");
            }
            out.addProperty("medalCount", count("marathonJoins", j -> uid(user).equals(str(j, "userId")) && "finished".equals(str(j, "state"))));
        }
        return Backend.ok(out);
    }

    private JsonObject runHistory(String userId, Predicate<JsonObject> which) {
        double mileage = 0;
        long seconds = 0;
        int count = 0;
        JsonArray grades = new JsonArray();
        List<JsonObject> runs = objects("marathonRuns");
        for (int i = runs.size() - 1; i >= 0; i--) {
            JsonObject run = runs.get(i);
            if (!userId.equals(str(run, "userId")) || !"ended".equals(str(run, "state")) || !which.test(run)) continue;
            double km = run.get("mileage").getAsDouble();
            long secs = run.get("seconds").getAsLong();
            mileage += km;
            seconds += secs;
            count++;
            JsonObject grade = new JsonObject();
            grade.addProperty("myMileage", km(km));
            grade.addProperty("myTime", hms(secs));
            grade.addProperty("mySpeed", pace(secs, km));
            grade.add("finishTime", run.get("finishTime"));
            grade.add("runType", run.get("runType"));
            grades.add(grade);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalMileage", km(mileage));
        out.addProperty("totalTime", hms(seconds));
        out.addProperty("averageSpeed", pace(seconds, mileage));
        out.addProperty("totalCount", count);
        out.add("myGrades", grades);
        return out;
    }

    private Object joinDetail(Backend.Request request) {
        JsonObject user = user(request);
        if (user == null) return notLoggedIn();
        JsonObject order = first("marathonOrders", o -> str(o, "orderNo").equals(request.param("orderNo")) && uid(user).equals(str(o, "userId")));
        if (order == null) return Backend.fail("订单不存在");
        if ("0".equals(str(order, "orderState"))) return Backend.fail("订单未支付");
        JsonObject join = join(str(order, "joinId"));
        JsonObject race = race(str(join, "matchId"));
        JsonObject out = new JsonObject();
        for (String field : new String[]{"joinId", "joinNo", "matchId", "matchGroupName", "userName"}) out.add(field, join.get(field));
        boolean finished = "finished".equals(str(join, "state"));
        out.addProperty("joinStatus", finished ? "3" : "2");
        out.add("joinPic", race.get("joinPic"));
        out.add("matchState", race.get("matchState"));
        out.add("matchEndTime", race.get("endTime"));
        out.add("surplusTime", race.get("surplusTime"));
        out.add("allowTime", race.get("allowTime"));
        out.add("settingUpload", race.get("settingUpload"));
        out.add("medalImg", race.get(finished ? "finishMedalImg" : "medalImgUrl"));
        out.addProperty("userUseTime", finished ? hms(join.has("useTime") ? join.get("useTime").getAsLong() : join.get("runningTime").getAsLong()) : "");
        out.addProperty("userCertificateImg", finished ? str(race, "certificateImg") : "");
        JsonArray goods = new JsonArray();
        for (JsonElement g : join.getAsJsonArray("goods")) {
            JsonObject item = new JsonObject();
            item.add("goodsName", g.getAsJsonObject().get("goodsName"));
            item.add("goodsImg", g.getAsJsonObject().get("goodsImg"));
            goods.add(item);
        }
        out.add("goodsList", goods);
        if (!str(join, "teamId").isEmpty()) {
            JsonObject team = team(str(join, "teamId"));
            out.add("teamName", team.get("teamName"));
            out.add("teamQrcodeUrl", team.get("teamQrcodeUrl"));
            out.addProperty("teamGoal", str(race, "teamGoal"));
            out.addProperty("memberGoal", str(race, "memberGoal"));
        }
        return Backend.ok(out);
    }

    // ------------------------------------------------------------------ offline results

    private void registerResults() {
        // Races the user signed up for whose results are uploaded after running them offline.
        route("sptMarathonJoin/getMyJoinMatch", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonArray rows = new JsonArray();
            for (JsonObject join : objects("marathonJoins")) {
                if (!uid(user).equals(str(join, "userId")) || "pending".equals(str(join, "state"))) continue;
                JsonObject race = race(str(join, "matchId"));
                if ("1".equals(str(race, "settingUpload"))) rows.add(raceRow(race, null));
            }
            return Backend.ok(rows);
        });

        route("sptMarathonJoin/getUserJoinDataByUserId", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonObject join = confirmedJoin(uid(user), request.param("matchId", ""));
            if (join == null) return Backend.fail("您未报名该赛事");
            JsonObject out = new JsonObject();
            out.add("userName", join.get("userName"));
            out.add("sex", join.get("sex"));
            out.add("phoneNumber", join.get("userPhone"));
            out.add("certificateNumber", join.get("certificateNumber"));
            return Backend.ok(out);
        });

        // A proof picture: multipart form with matchId, uploadType (1 sign-up proof, 2 finish proof), base64Data.
        route("sptMarathonJoin/uploadResultPic", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            Map<String, String> parts = multipart(request);
            if (confirmedJoin(uid(user), parts.getOrDefault("matchId", "")) == null) return Backend.fail("您未报名该赛事");
            if (!parts.getOrDefault("uploadType", "").matches("[12]")) return Backend.fail("图片类型有误");
            Object answer = storePicture(parts.getOrDefault("base64Data", ""));
            if (answer instanceof JsonObject && ((JsonObject) answer).get("success").getAsBoolean()) {
                JsonObject pic = new JsonObject();
                pic.addProperty("userId", uid(user));
                pic.addProperty("matchId", parts.get("matchId"));
                pic.addProperty("uploadType", parts.get("uploadType"));
                pic.add("url", ((JsonObject) answer).getAsJsonObject("responseObj").get("uploadImgUrl"));
                backend.table("marathonResultPics").add(pic);
            }
            return answer;
        });

        // The offline result: kilometres, seconds and the two proof pictures this user uploaded; kept for review.
        route("sptMarathonJoin/uploadMatchResult", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            String matchId = request.param("matchId", "");
            JsonObject join = confirmedJoin(uid(user), matchId);
            if (join == null) return Backend.fail("您未报名该赛事");
            if (!"1".equals(str(race(matchId), "settingUpload"))) return Backend.fail("该赛事不支持上传成绩");
            if (request.param("userName", "").trim().isEmpty()) return Backend.fail("请填写报名用户的真实姓名（必填）");
            if (!request.param("userPhone", "").matches("1\\d{10}")) return Backend.fail("手机号不合法");
            double mileage;
            long seconds;
            try {
                mileage = Double.parseDouble(request.param("runningMileage", ""));
                seconds = Long.parseLong(request.param("runningTime", ""));
            } catch (NumberFormatException e) {
                return Backend.fail("请输入公里数");
            }
            if (mileage <= 0 || mileage > 99999) return Backend.fail("公里数需在0-99999之间");
            if (seconds <= 0) return Backend.fail("请选择完赛成绩");
            if (!uploaded(uid(user), matchId, "1", request.param("joinPic", ""))) return Backend.fail("请上传报名凭证");
            if (!uploaded(uid(user), matchId, "2", request.param("finishPic", ""))) return Backend.fail("请上传完赛证明");
            JsonObject result = new JsonObject();
            result.addProperty("resultId", next("res"));
            result.addProperty("userId", uid(user));
            result.addProperty("joinId", str(join, "joinId"));
            result.addProperty("matchId", matchId);
            for (String field : new String[]{"userName", "sex", "userPhone", "joinPic", "finishPic"}) result.addProperty(field, request.param(field, ""));
            result.addProperty("runningMileage", km(mileage));
            result.addProperty("runningTime", seconds);
            result.addProperty("state", "0");
            result.addProperty("createTime", now());
            backend.table("marathonResults").add(result);
            JsonObject out = Backend.ok(null);
            out.addProperty("message", "成绩已提交，等待审核");
            return out;
        });
    }

    private boolean uploaded(String userId, String matchId, String type, String url) {
        return !url.isEmpty() && first("marathonResultPics", p -> userId.equals(str(p, "userId")) && matchId.equals(str(p, "matchId"))
                && type.equals(str(p, "uploadType")) && url.equals(str(p, "url"))) != null;
    }

    /** Keeps a "data:image/...;base64," picture and answers its address. */
    private Object storePicture(String dataUri) {
        int comma = dataUri.indexOf(',');
        if (!dataUri.startsWith("data:image/") || comma < 0 || !dataUri.substring(0, comma).endsWith(";base64")) return Backend.fail("图片格式有误");
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(dataUri.substring(comma + 1));
        } catch (IllegalArgumentException e) {
            return Backend.fail("图片格式有误");
        }
        if (bytes.length == 0) return Backend.fail("图片格式有误");
        String type = dataUri.substring("data:image/".length(), comma - ";base64".length());
        String url = backend.keep("https://img.sport.example/upload/" + next("pic") + "." + ("jpeg".equals(type) ? "jpg" : type), bytes);
        JsonObject out = new JsonObject();
        out.addProperty("uploadImgUrl", url);
        return Backend.ok(out);
    }

    // ------------------------------------------------------------------ mine

    private void registerMine() {
        route("sptMarathonJoin/getMatchCareer", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            int signed = 0;
            int finished = 0;
            boolean upload = false;
            for (JsonObject join : objects("marathonJoins")) {
                if (!uid(user).equals(str(join, "userId")) || "pending".equals(str(join, "state"))) continue;
                signed++;
                if ("finished".equals(str(join, "state"))) finished++;
                upload |= "1".equals(str(race(str(join, "matchId")), "settingUpload"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("signCount", String.valueOf(signed));
            out.addProperty("finishCount", String.valueOf(finished));
            out.addProperty("showSetting", upload ? "1" : "0");
            return Backend.ok(out);
        });

        route("sptMarathonJoin/getMyMarathonMatchList", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            JsonArray rows = new JsonArray();
            List<JsonObject> joins = objects("marathonJoins");
            for (int i = joins.size() - 1; i >= 0; i--) {
                JsonObject join = joins.get(i);
                if (uid(user).equals(str(join, "userId")) && !"pending".equals(str(join, "state"))) rows.add(raceRow(race(str(join, "matchId")), join));
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // Teams the user created ("0") or joined as a member ("1").
        route("sptMarathonTeam/getMyJoinMarathonMatchTeam", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            boolean created = !"1".equals(request.param("teamType", "0"));
            JsonArray rows = new JsonArray();
            for (JsonObject team : objects("marathonTeams")) {
                boolean captain = uid(user).equals(str(team, "captainId"));
                if (created ? !captain : captain || !contains(members(team), uid(user))) continue;
                JsonObject race = race(str(team, "matchId"));
                JsonObject row = new JsonObject();
                for (String field : new String[]{"teamId", "teamName", "captainName", "createTime", "teamState", "teamHeadUrl", "limitNum", "matchId"}) {
                    row.add(field, team.get(field));
                }
                row.add("teamImgUrl", team.get("teamDistributorUrl"));
                row.addProperty("counts", String.valueOf(members(team).size()));
                row.addProperty("teamCount", String.valueOf(members(team).size()));
                row.add("matchName", race.get("matchName"));
                row.addProperty("teamGoal", str(race, "teamGoal"));
                rows.add(row);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // Medals of the finished races signed up with this phone (the user's own when none is sent).
        route("sptMarathonJoin/getMyHonorList", request -> {
            JsonObject user = user(request);
            if (user == null) return notLoggedIn();
            String phone = request.param("phone", "");
            JsonArray honors = new JsonArray();
            for (JsonObject join : objects("marathonJoins")) {
                boolean mine = phone.isEmpty() ? uid(user).equals(str(join, "userId")) : phone.equals(str(join, "userPhone"));
                if (!mine || !"finished".equals(str(join, "state"))) continue;
                JsonObject race = race(str(join, "matchId"));
                JsonObject honor = new JsonObject();
                for (String field : new String[]{"matchName", "matchType", "finishMedalImg"}) honor.add(field, race.get(field));
                honor.add("medalImg", race.get("medalImgUrl"));
                honor.add("certificateImgUrl", race.get("certificateImg"));
                honor.add("matchGroupName", join.get("matchGroupName"));
                honor.addProperty("userUseTime", hms(join.has("useTime") ? join.get("useTime").getAsLong() : join.get("runningTime").getAsLong()));
                if (!str(join, "teamId").isEmpty()) {
                    honor.add("teamName", team(str(join, "teamId")).get("teamName"));
                    honor.addProperty("teamGoal", str(race, "teamGoal"));
                }
                honors.add(honor);
            }
            JsonObject out = new JsonObject();
            out.add("myHonorList", honors);
            return Backend.ok(out);
        });
    }

    // ------------------------------------------------------------------ helpers

    private void route(String path, Backend.Route route) {
        backend.route(BASE + path, route);
    }

    /** The logged-in user of a request (its "token" field or header), or null. */
    private JsonObject user(Backend.Request request) {
        String token = request.param("token", "");
        if (token.isEmpty() && request.header("token") != null) token = request.header("token");
        if (token.isEmpty()) return null;
        String wanted = token;
        return first("users", u -> wanted.equals(str(u, "token")));
    }

    private static String uid(JsonObject user) {
        return str(user, "user_id");
    }

    private static JsonObject notLoggedIn() {
        return Backend.fail("请先登录");
    }

    private JsonObject race(String matchId) {
        return first("marathons", r -> str(r, "matchId").equals(matchId));
    }

    private JsonObject team(String teamId) {
        return first("marathonTeams", t -> str(t, "teamId").equals(teamId));
    }

    private JsonObject join(String joinId) {
        return first("marathonJoins", j -> str(j, "joinId").equals(joinId));
    }

    private JsonObject ownJoin(JsonObject user, String joinId) {
        JsonObject join = join(joinId);
        return join != null && uid(user).equals(str(join, "userId")) ? join : null;
    }

    /** The user's paid (or free) sign-up for the race, finished or not. */
    private JsonObject confirmedJoin(String userId, String matchId) {
        return first("marathonJoins", j -> userId.equals(str(j, "userId")) && matchId.equals(str(j, "matchId")) && !"pending".equals(str(j, "state")));
    }

    private static JsonObject pack(JsonObject race, String setmealId) {
        if (race == null) return null;
        for (JsonElement p : race.getAsJsonArray("packs")) if (str(p.getAsJsonObject(), "setmealId").equals(setmealId)) return p.getAsJsonObject();
        return null;
    }

    private static JsonArray members(JsonObject team) {
        return team.getAsJsonArray("members");
    }

    private boolean invited(String userId, String matchId) {
        for (JsonElement e : backend.table("marathonInvited")) if (e.getAsString().equals(key(userId, matchId))) return true;
        return false;
    }

    private static String key(String userId, String matchId) {
        return userId + "/" + matchId;
    }

    private static JsonObject joinIdOf(JsonObject join) {
        JsonObject out = new JsonObject();
        out.add("joinId", join.get("joinId"));
        return out;
    }

    /** The name of the option with this id; "" when the item has no options; null when one is required and missing. */
    private static String optionName(JsonArray options, String idField, String nameField, String id) {
        if (options == null || options.size() == 0) return "";
        for (JsonElement o : options) if (str(o.getAsJsonObject(), idField).equals(id)) return str(o.getAsJsonObject(), nameField);
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private List<JsonObject> objects(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : backend.table(table)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonElement e : backend.table(table)) if (e.isJsonObject() && test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    private int count(String table, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject o : objects(table)) if (test.test(o)) n++;
        return n;
    }

    static String str(JsonObject object, String field) {
        if (object == null) return "";
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private String next(String prefix) {
        return prefix + (++sequence);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static boolean inWindow(String window) {
        if (window == null || window.isEmpty()) return true;
        String[] parts = window.split("-");
        LocalTime now = LocalTime.now();
        return !now.isBefore(LocalTime.parse(parts[0].trim())) && now.isBefore(LocalTime.parse(parts[1].trim()));
    }

    private static String km(double value) {
        return String.format("%.2f", value);
    }

    private static String hms(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Minutes and seconds per kilometre, e.g. 6'05". */
    private static String pace(long seconds, double km) {
        if (km <= 0) return "0'00\"";
        long perKm = Math.round(seconds / km);
        return String.format("%d'%02d\"", perKm / 60, perKm % 60);
    }

    /** The text parts of a multipart/form-data body by name. */
    private static Map<String, String> multipart(Backend.Request request) {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = request.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return parts;
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        for (String part : request.body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            int name = headers.indexOf("name=\"");
            if (name < 0) continue;
            String key = headers.substring(name + 6, headers.indexOf('"', name + 6));
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(key, new String(value.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
        }
        return parts;
    }
}
