// Stands in for the server's match paths (赛事): matches by sport with pages, a match's detail,
// categories and items, schedule, scoreboards and rankings; sign-ups (joins) that are saved,
// committed, paid for through an order, listed and cancelled; teams and their members; common
// contacts; match points; and the match manager's lists, statistics and verification.
// State: the tables match*, teams, usualContacts of the seed (users are shared with the account
// paths). A request without a token belongs to the app's session (Backend.sessionToken).
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class MatchRoutes implements Backend.Area {

    /** How long a match order may be paid for, in seconds. */
    static final int PAY_WINDOW_S = 15 * 60;
    static final String NOT_LOGGED_IN = "APP用户未登录！";
    private static final String[] TYPE_NAMES = {"", "毽球", "羽毛球", "篮球", "马拉松", "综合赛事", "足球", "全民健身"};

    private Backend backend;
    private final long started = System.currentTimeMillis();
    private int orderSeq;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        browse();
        signUp();
        orders();
        myMatches();
        teams();
        contacts();
        manager();
        points();
    }

    // ---------------------------------------------------------------- browse (jobs 27, 28)

    private void browse() {
        // The sports matches are held in (the list's tabs, the team types).
        backend.route("/sports/sptAppMatchCfg/getMatchSportList", request -> Backend.ok(backend.table("matchSports")));

        // Matches of one sport ("match_type"), of one platform when "platformId" is sent, a page at a time.
        backend.route("/sports/sptAppMatchCfg/getMatchList", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject match : rows(backend.table("matches"), m -> matches(m, "match_type", request.param("match_type"))
                    && matches(m, "platformId", request.param("platformId")))) {
                JsonObject row = pick(match, "match_id", "match_name", "theme_img_url", "total_match_state", "match_place",
                        "start_time", "isTop", "match_type");
                row.addProperty("join_num", String.valueOf(joinNum(match)));
                rows.add(row);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        backend.route("/sports/sptAppMatchCfg/getSptMatchDetl", request -> {
            JsonObject match = match(request.param("match_id"));
            if (match == null) return Backend.fail("赛事不存在");
            JsonObject user = userById(request.param("current_user_id"));
            return Backend.ok(detail(match, user != null ? user : user(request)));
        });
        backend.route("/sports/sptAppMatchCfg/getSptMatchDetailCategory", request -> {
            JsonObject match = match(request.param("match_id"));
            return match == null ? Backend.fail("赛事不存在") : Backend.ok(detail(match, user(request)));
        });

        backend.route("/sports/sptAppMatchCfg/getCategoryStructure", request -> {
            JsonObject match = match(request.param("match_id"));
            if (match == null) return Backend.fail("赛事不存在");
            JsonObject answer = new JsonObject();
            answer.addProperty("category_num", str(match, "category_num"));
            return Backend.ok(answer);
        });

        // First-level categories; the HasItem forms leave out the ones without any item.
        backend.route("/sports/sptAppMatchCfg/getSptMatchCategory", request -> Backend.ok(categories(request.param("match_id"), "", false)));
        backend.route("/sports/sptAppMatchCfg/getSptMatchCategoryHasItem", request -> Backend.ok(categories(request.param("match_id"), "", true)));
        backend.route("/sports/sptAppMatchCfg/getSptMatchSecondCategory", request ->
                Backend.ok(categories(request.param("match_id"), request.param("classify_id", ""), false)));
        backend.route("/sports/sptAppMatchCfg/getSptMatchSecondCategoryHasItem", request ->
                Backend.ok(categories(request.param("match_id"), request.param("classify_id", ""), true)));

        // The items of a category (and second-level category) with the user's state on each, a page at a time.
        backend.route("/sports/sptAppMatchCfg/getSptMatchItemListByCategory", request -> {
            JsonArray rows = itemRows(request, user(request));
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
        backend.route("/sports/sptAppMatchCfg/getMatchStatisticsByCategory", request -> Backend.ok(itemRows(request, user(request))));

        backend.route("/sports/sptAppMatchCfg/getSptMatchMilepost", request ->
                Backend.ok(project(rows(backend.table("matchMileposts"), byItem(request)), "match_point_id", "match_point_name")));
        backend.route("/sports/sptAppMatchCfg/getAgainstByMilepost", request -> {
            JsonArray rows = array(rows(backend.table("matchGames"), byItem(request).and(r -> matches(r, "match_point_id", request.param("match_point_id")))));
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
        backend.route("/sports/sptAppMatchCfg/getNormalByMilepost", request -> {
            JsonArray rows = array(rows(backend.table("matchResults"), byItem(request)));
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
        backend.route("/sports/sptAppMatchCfg/getGroupRankingList", request -> {
            JsonArray rows = array(rows(backend.table("matchGroups"), byItem(request)));
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
        backend.route("/sports/sptAppMatchCfg/getKnockoutRankingList", request ->
                Backend.ok(array(rows(backend.table("matchKnockouts"), byItem(request)))));
        for (String path : new String[]{"getAgainstRankingList", "getNormalRankingList", "getOtherRankingList"}) {
            backend.route("/sports/sptAppMatchCfg/" + path, request -> {
                JsonArray rows = rankings(request);
                return Backend.ok(Backend.page(rows, request), rows.size());
            });
        }
        // A marathon's results: a list, or one HTML table when the match publishes its ranking as a page.
        backend.route("/sports/sptAppMatchCfg/getAPPMarathonRankingList", request -> {
            JsonArray rows = rankings(request);
            JsonObject match = match(request.param("match_id"));
            if (match != null && "photo_news".equals(str(match, "ranking_list_style"))) {
                StringBuilder html = new StringBuilder("<table>");
                for (JsonElement row : rows) {
                    JsonObject r = row.getAsJsonObject();
                    html.append("<tr><td>").append(str(r, "ranking_index")).append("</td><td>").append(str(r, "ranking_users"))
                            .append("</td><td>").append(str(r, "ranking_score")).append("</td></tr>");
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("rank_info", html.append("</table>").toString());
                return Backend.ok(answer);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
    }

    private JsonArray rankings(Backend.Request request) {
        String search = request.param("match_search_name", "");
        return array(rows(backend.table("matchRankings"), byItem(request).and(r -> search.isEmpty()
                || str(r, "ranking_users").contains(search) || str(r, "ranking_team").contains(search) || str(r, "ranking_phone").contains(search))));
    }

    private JsonObject detail(JsonObject match, JsonObject user) {
        JsonObject detail = match.deepCopy();
        detail.remove("manager_ids");
        detail.remove("invite_code");
        detail.addProperty("join_num", String.valueOf(joinNum(match)));
        boolean joined = false;
        int itemsJoined = 0;
        for (JsonObject item : items(str(match, "match_id"))) {
            if (user != null && myJoin(user, item, true) != null) {
                joined = true;
                itemsJoined++;
            }
        }
        detail.addProperty("is_join", joined ? "1" : "0");
        detail.addProperty("join_left_num", String.valueOf(Math.max(0, toInt(str(match, "join_more_num")) - itemsJoined)));
        JsonArray list = new JsonArray();
        for (JsonObject item : items(str(match, "match_id"))) {
            JsonObject row = new JsonObject();
            row.addProperty("match_id", str(item, "match_id"));
            row.addProperty("match_item_id", str(item, "match_item_id"));
            row.addProperty("match_item_name", str(item, "match_item_name"));
            row.addProperty("match_category_item_id", str(item, "classify_id"));
            JsonObject category = category(str(item, "classify_id"));
            row.addProperty("match_category_item_name", category == null ? "" : str(category, "classify_name"));
            row.addProperty("match_item_join_state", user != null && myJoin(user, item, true) != null ? "1" : "0");
            row.addProperty("match_item_seatNum", String.valueOf(committed(item)));
            row.addProperty("match_item_maxNum", str(item, "seats"));
            row.addProperty("match_item_sex_limit", str(item, "sex_limit"));
            row.addProperty("match_item_type", str(item, "match_item_type"));
            row.addProperty("match_system", str(item, "match_system"));
            row.addProperty("name_mode", str(item, "name_mode"));
            row.addProperty("unit", str(item, "unit"));
            row.addProperty("match_item_score_type", str(item, "score_type"));
            row.addProperty("match_item_fee", str(item, "fee"));
            list.add(row);
        }
        detail.add("match_item_list", list);
        detail.add("match_category_item_list", list.deepCopy());
        return detail;
    }

    private JsonArray categories(String matchId, String parentId, boolean withItems) {
        JsonArray out = new JsonArray();
        for (JsonObject category : rows(backend.table("matchCategories"), c -> str(c, "match_id").equals(matchId) && str(c, "parent_id").equals(parentId))) {
            String id = str(category, "classify_id");
            if (withItems && items(matchId).stream().noneMatch(i -> id.equals(str(i, "classify_id")) || id.equals(str(i, "classify_two_id")))) continue;
            JsonObject row = pick(category, "classify_id", "classify_name", "match_id");
            if (!parentId.isEmpty()) {
                row.addProperty("classify_two_id", id);
                row.addProperty("classify_two_name", str(category, "classify_name"));
            }
            out.add(row);
        }
        return out;
    }

    private JsonArray itemRows(Backend.Request request, JsonObject user) {
        String first = request.param("match_category_item_id", "");
        String second = request.param("match_category_sec_item_id", "");
        JsonArray rows = new JsonArray();
        for (JsonObject item : items(request.param("match_id", ""))) {
            if (!first.isEmpty() && !first.equals(str(item, "classify_id"))) continue;
            if (!second.isEmpty() && !second.equals(str(item, "classify_two_id"))) continue;
            rows.add(itemRow(item, user));
        }
        return rows;
    }

    private JsonObject itemRow(JsonObject item, JsonObject user) {
        JsonObject match = match(str(item, "match_id"));
        JsonObject row = pick(item, "match_id", "match_item_id", "match_item_name", "sex_limit", "fee", "is_attack", "birth_limit",
                "display_rule", "join_upload_pic", "join_min_birth", "join_max_birth", "join_upload_pic_tips", "match_item_type", "unit",
                "name_mode", "match_system", "insurance_settings", "join_type");
        row.addProperty("match_name", str(match, "match_name"));
        row.addProperty("match_type_id", str(match, "match_type"));
        row.addProperty("is_invite", str(match, "is_invite"));
        row.addProperty("free_or_cost", str(match, "free_or_cost"));
        row.addProperty("is_free", money(str(item, "fee")) == 0 ? "1" : "2");
        int min = toInt(str(item, "people_min"));
        int max = toInt(str(item, "people_max"));
        row.addProperty("people_min", min);
        row.addProperty("people_max", max);
        row.addProperty("people_limit", min == max ? max + "人" : min + "-" + max + "人");
        int taken = committed(item);
        row.addProperty("join_num_limit_str", taken + "/" + str(item, "seats"));
        row.addProperty("match_sign_num", String.valueOf(taken));
        row.addProperty("match_cancel_num", String.valueOf(rows(backend.table("matchJoins"), j -> sameItem(j, item) && "cancelled".equals(str(j, "status"))).size()));
        JsonObject mine = user == null ? null : myJoin(user, item, false);
        String state;
        if (mine != null && !"form".equals(str(mine, "status"))) state = "3";
        else if (mine != null) state = "2";
        else if (taken >= toInt(str(item, "seats"))) state = "0";
        else state = "1";
        row.addProperty("state", state);
        row.addProperty("has_unpayed_order", mine != null && "unpaid".equals(str(mine, "status")) ? "1" : "0");
        return row;
    }

    // ---------------------------------------------------------------- sign-up (job 29)

    private void signUp() {
        // Whether the user may sign up for the item: 1 yes, 2 no (message says why), 3 an unpaid order waits (orderNo).
        backend.route("/sports/sptAppMatchCfg/vertifyMatchSignState", request -> {
            JsonObject user = userById(request.param("user_id"));
            if (user == null) user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject item = item(request.param("match_item_id"));
            if (item == null) return Backend.fail("赛事项目不存在");
            JsonObject match = match(str(item, "match_id"));
            JsonObject answer = new JsonObject();
            String message = "可以报名";
            JsonObject mine = myJoin(user, item, false);
            if (mine != null && "unpaid".equals(str(mine, "status"))) {
                answer.addProperty("join_state", "3");
                answer.addProperty("orderNo", str(mine, "order_no"));
                message = "您在该项目有未支付的报名订单，请在有效期内完成支付。";
            } else if (mine != null && "done".equals(str(mine, "status"))) {
                answer.addProperty("join_state", "2");
                message = "您已报名该项目，请勿重复报名。可在【我的-我的赛事】中查看您的报名信息。";
            } else if (!"1".equals(str(match, "total_match_state"))) {
                answer.addProperty("join_state", "2");
                message = "该赛事当前不在报名时间内，无法报名。请在【赛事介绍】中查看报名时间安排。";
            } else if (mine == null && committed(item) >= toInt(str(item, "seats"))) {
                answer.addProperty("join_state", "2");
                message = "该项目报名名额已满，无法报名。您可以选择【其他项目】报名参加本次赛事。";
            } else {
                answer.addProperty("join_state", "1");
            }
            return ok(answer, message);
        });

        // Whether the user has a team of the match's sport to enter with.
        backend.route("/sports/sptAppMatchJoinCfg/checkHasThisTypeTeam", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject match = match(request.param("match_id"));
            if (match == null) return Backend.fail("赛事不存在");
            boolean has = !teamsOf(user, str(match, "match_type")).isEmpty();
            JsonObject answer = new JsonObject();
            answer.addProperty("can_join", has ? "1" : "0");
            return ok(answer, has ? "成功" : "您还没有" + typeName(str(match, "match_type")) + "类型的团队，请先创建团队");
        });
        backend.route("/sports/sptAppMatchJoinCfg/getTeamList4Matchjoin", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject match = match(request.param("match_id"));
            JsonArray rows = new JsonArray();
            for (JsonObject team : teamsOf(user, match == null ? null : str(match, "match_type"))) rows.add(teamRow(team));
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        backend.route("/sports/sptAppMatchJoinCfg/getCustomJoinColumn", request -> Backend.ok(form(request.param("match_id"))));

        backend.route("/sports/sptAppMatchCfg/getMatchItemData", request -> {
            List<JsonObject> items = itemsOf(request.param("match_item_id", ""));
            if (items.isEmpty()) return Backend.fail("赛事项目不存在");
            JsonObject item = items.get(0);
            JsonObject match = match(str(item, "match_id"));
            JsonObject answer = pick(item, "match_id", "match_item_name", "join_type", "insurance_settings");
            answer.addProperty("people_max", toInt(str(item, "people_max")));
            answer.addProperty("people_min", toInt(str(item, "people_min")));
            answer.addProperty("free_or_cost", str(match, "free_or_cost"));
            answer.addProperty("match_name", str(match, "match_name"));
            answer.addProperty("invite_code", "");
            boolean picture = items.stream().anyMatch(i -> "1".equals(str(i, "join_upload_pic")));
            answer.addProperty("join_upload_pic", picture ? "1" : "2");
            answer.addProperty("join_upload_pic_tips", picture ? items.stream().filter(i -> "1".equals(str(i, "join_upload_pic")))
                    .findFirst().map(i -> str(i, "join_upload_pic_tips")).orElse("") : "");
            return Backend.ok(answer);
        });

        backend.route("/sports/sptAppMatchTeamCfg/getMatchUsualContact", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            String search = request.param("search", "");
            JsonArray rows = new JsonArray();
            for (JsonObject contact : contactsOf(user)) {
                if (search.isEmpty() || str(contact, "name").contains(search) || str(contact, "phone_number").contains(search)) rows.add(contactRow(contact, 0));
            }
            return Backend.ok(rows);
        });
        backend.route("/sports/sptAppMatchTeamCfg/getTeamMemberForJoin", request -> {
            JsonObject team = team(request.param("team_id"));
            if (team == null) return Backend.fail("团队不存在");
            String search = request.param("search", "");
            JsonArray rows = new JsonArray();
            for (JsonElement element : team.getAsJsonArray("members")) {
                JsonObject member = element.getAsJsonObject();
                if (search.isEmpty() || str(member, "name").contains(search) || str(member, "phone_number").contains(search)) rows.add(contactRow(member, 0));
            }
            return Backend.ok(rows);
        });

        // The entrant behind a phone number: a user, else one of the user's contacts, else a new entrant.
        // No phone: the signed-in user.
        backend.route("/sports/sptAppMatchCfg/getMatchInfoByPhone", request -> {
            JsonObject me = user(request);
            if (me == null) return Backend.fail(NOT_LOGGED_IN);
            String phone = request.param("phone_number", "");
            if (phone.isEmpty()) return Backend.ok(profile(me));
            if (!isPhone(phone)) return Backend.fail("请输入正确的手机号");
            JsonObject user = find(backend.table("users"), "phone_number", phone);
            if (user != null) return Backend.ok(profile(user));
            for (JsonObject contact : contactsOf(me)) {
                if (phone.equals(str(contact, "phone_number"))) return Backend.ok(profile(contact));
            }
            JsonObject fresh = new JsonObject();
            fresh.addProperty("phone_number", phone);
            fresh.addProperty("user_name", request.param("name", ""));
            fresh.addProperty("sex", request.param("sex", ""));
            return Backend.ok(profile(fresh));
        });

        // Saves one entrant of a sign-up (a new sign-up, another member, or an edit); the sign-up
        // stays a form until it is committed.
        backend.route("/sports/sptAppMatchJoinCfg/matchJoinForSingleItem", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject item = item(request.param("match_item_id"));
            if (item == null) return Backend.fail("赛事项目不存在");
            JsonObject match = match(str(item, "match_id"));
            boolean edit = "1".equals(request.param("is_edit"));
            String error = checkEntrant(request, match, item, edit);
            if (error != null) return Backend.fail(error);
            JsonObject join = join(request.param("join_id"));
            if (join != null && (!str(join, "user_id").equals(str(user, "user_id")) || !"form".equals(str(join, "status")))) join = null;
            if (join == null) join = myJoin(user, item, false);
            if (join != null && !"form".equals(str(join, "status"))) return Backend.fail("您已报名该项目，请勿重复报名");
            if (join == null) join = newJoin(user, item, request.param("team_id", ""));
            JsonObject member = saveMember(join, request, edit);
            if (member == null) return Backend.fail("该项目参赛人数已满");
            int count = join.getAsJsonArray("members").size();
            JsonObject answer = new JsonObject();
            answer.addProperty("join_id", str(join, "join_id"));
            answer.addProperty("user_id", str(member, "user_id"));
            answer.addProperty("phone_number", str(member, "phone_number"));
            answer.addProperty("can_add_member", count < toInt(str(item, "people_max")) ? "1" : "0");
            answer.addProperty("can_commit", count >= toInt(str(item, "people_min")) ? "1" : "0");
            return ok(answer, edit ? "修改成功" : "保存成功");
        });

        // One entrant for several items at once (全民健身): a form sign-up per item.
        backend.route("/sports/sptAppMatchJoinCfg/matchJoinForMultiItem", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            List<JsonObject> items = itemsOf(request.param("match_item_id", ""));
            if (items.isEmpty()) return Backend.fail("请选择报名项目");
            JsonObject match = match(str(items.get(0), "match_id"));
            boolean edit = "1".equals(request.param("is_edit"));
            int left = toInt(str(match, "join_more_num"));
            for (JsonObject item : items(str(match, "match_id"))) if (myJoin(user, item, true) != null) left--;
            if (!edit && items.size() > left) return Backend.fail("本赛事规定最多可兼项" + str(match, "join_more_num") + "个项目");
            JsonArray people = JsonParser.parseString(request.param("person_list", "[]")).getAsJsonArray();
            if (people.size() == 0) return Backend.fail("请先完善报名信息");
            JsonObject person = people.get(0).getAsJsonObject();
            Backend.Request entrant = request;
            entrant.params.put("user_name", str(person, "name"));
            entrant.params.put("user_id", str(person, "user_id"));
            entrant.params.put("phone_number", str(person, "phone_number"));
            entrant.params.put("sex", str(person, "sex"));
            entrant.params.put("IDCard", str(person, "id_card"));
            entrant.params.put("joininfo", str(person, "joininfo"));
            for (JsonObject item : items) {
                String error = checkEntrant(entrant, match, item, edit);
                if (error != null) return Backend.fail(error);
            }
            List<String> ids = new ArrayList<>();
            for (JsonObject item : items) {
                JsonObject join = myJoin(user, item, false);
                if (join != null && !"form".equals(str(join, "status"))) continue;
                if (join == null) join = newJoin(user, item, "");
                saveMember(join, entrant, true);
                ids.add(str(join, "join_id"));
            }
            for (String id : ids) join(id).addProperty("join_ids", String.join(",", ids));
            return ok(new JsonObject(), "保存成功");
        });

        // The entrants of the user's sign-up form(s) for the item(s), to confirm.
        backend.route("/sports/sptAppMatchTeamCfg/getCommitMatchMemberInfo", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            String ids = request.param("match_item_ids", "");
            List<JsonObject> items = itemsOf(ids.isEmpty() ? request.param("match_item_id", "") : ids);
            List<JsonObject> joins = new ArrayList<>();
            for (JsonObject item : items) {
                JsonObject join = myJoin(user, item, false);
                if (join != null && "form".equals(str(join, "status"))) joins.add(join);
            }
            double fee = 0;
            for (JsonObject join : joins) fee += money(str(item(str(join, "match_item_id")), "fee"));
            JsonObject answer = new JsonObject();
            answer.addProperty("is_free", fee == 0 ? "1" : "2");
            answer.addProperty("is_insurance", "1");
            answer.addProperty("is_need_insurance", "1");
            answer.addProperty("insurance_des", "");
            JsonArray list = new JsonArray();
            if (!joins.isEmpty()) {
                List<String> joinIds = new ArrayList<>();
                for (JsonObject join : joins) joinIds.add(str(join, "join_id"));
                JsonObject first = joins.get(0);
                int no = 0;
                for (JsonElement element : first.getAsJsonArray("members")) {
                    JsonObject member = element.getAsJsonObject();
                    JsonObject row = pick(member, "user_id", "name", "sex", "phone_number");
                    row.addProperty("join_id", str(first, "join_id"));
                    row.addProperty("join_ids", String.join(",", joinIds));
                    row.addProperty("team_id", str(first, "team_id"));
                    row.addProperty("is_pay_self", fee == 0 ? "1" : "0");
                    row.addProperty("is_insurance_self", "0");
                    row.addProperty("no", String.valueOf(++no));
                    row.add("match_person_auto_info", autoInfo(member, str(first, "match_id"), true));
                    row.add("match_join_member_pic", new JsonArray());
                    list.add(row);
                }
            }
            answer.add("member_list", list);
            return Backend.ok(answer);
        });

        backend.route("/sports/sptAppMatchTeamCfg/deleteMatchJoinMember", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject join = join(request.param("join_id"));
            if (join == null || !str(join, "user_id").equals(str(user, "user_id")) || !"form".equals(str(join, "status"))) return Backend.fail("报名信息不存在");
            List<String> joinIds = new ArrayList<>(List.of(str(join, "join_ids").isEmpty() ? new String[]{str(join, "join_id")} : str(join, "join_ids").split(",")));
            String memberId = request.param("user_id", "");
            for (String id : joinIds) {
                JsonObject each = join(id);
                if (each == null) continue;
                JsonArray members = each.getAsJsonArray("members");
                for (int i = members.size() - 1; i >= 0; i--) {
                    if (memberId.equals(str(members.get(i).getAsJsonObject(), "user_id"))) members.remove(i);
                }
                if (members.size() == 0) remove(backend.table("matchJoins"), each);
            }
            return ok(new JsonObject(), "删除成功");
        });

        // Commits the sign-up form(s): free ones are signed up at once, the others wait for their order to be paid.
        backend.route("/sports/sptAppMatchJoinCfg/commitMatchJoin", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            String ids = request.param("join_ids", "");
            List<JsonObject> joins = new ArrayList<>();
            for (String id : (ids.isEmpty() ? request.param("join_id", "") : ids).split(",")) {
                JsonObject join = join(id.trim());
                if (join != null && str(join, "user_id").equals(str(user, "user_id")) && "form".equals(str(join, "status"))) joins.add(join);
            }
            if (joins.isEmpty()) return Backend.fail("报名信息不存在，请重新填写");
            double fee = 0;
            for (JsonObject join : joins) {
                JsonObject item = item(str(join, "match_item_id"));
                if (join.getAsJsonArray("members").size() < toInt(str(item, "people_min"))) return Backend.fail(str(item, "match_item_name") + "参赛人数不足" + str(item, "people_min") + "人");
                if (committed(item) >= toInt(str(item, "seats"))) return Backend.fail(str(item, "match_item_name") + "报名名额已满");
                fee += money(str(item, "fee"));
            }
            JsonObject match = match(str(joins.get(0), "match_id"));
            JsonObject answer = new JsonObject();
            if (fee == 0) {
                for (JsonObject join : joins) confirm(join);
                answer.addProperty("join_fee", "0");
                answer.addProperty("order_no", "");
            } else {
                JsonObject order = new JsonObject();
                String orderNo = "M" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + String.format("%03d", ++orderSeq);
                order.addProperty("order_no", orderNo);
                order.addProperty("user_id", str(user, "user_id"));
                order.addProperty("match_id", str(match, "match_id"));
                JsonArray joinIds = new JsonArray();
                for (JsonObject join : joins) {
                    joinIds.add(str(join, "join_id"));
                    join.addProperty("status", "unpaid");
                    join.addProperty("order_no", orderNo);
                }
                order.add("join_ids", joinIds);
                order.addProperty("total_amount", format(fee));
                order.addProperty("pay_amount", format(fee));
                order.addProperty("create_time", now());
                order.addProperty("created_ms", System.currentTimeMillis());
                // As My orders lists it.
                order.addProperty("order_type", "3");
                order.addProperty("tab_name", "赛事报名");
                order.addProperty("order_name", str(match, "match_name"));
                order.addProperty("start_time", str(match, "start_time"));
                order.addProperty("address", str(match, "match_place"));
                order.addProperty("theme_img_url", str(match, "theme_img_url"));
                setState(order, "1");
                backend.table("orders").add(order);
                answer.addProperty("join_fee", format(fee));
                answer.addProperty("order_no", orderNo);
            }
            return ok(answer, str(match, "match_name"));
        });

        // There is no insurance partner here.
        backend.route("/sports/sptAppMatchJoinCfg/buyInsurance4MatchJoin", request -> Backend.fail("暂不支持购买保险"));
        backend.route("/sports/insurance/getInsuranceConfirm", request -> Backend.fail("暂不支持购买保险"));
    }

    /** The server's checks of one entrant; null when they pass. */
    private String checkEntrant(Backend.Request request, JsonObject match, JsonObject item, boolean edit) {
        if (!"1".equals(str(match, "total_match_state"))) return "该赛事不在报名时间内";
        if (!edit && "2".equals(str(match, "is_invite")) && !str(match, "invite_code").equalsIgnoreCase(request.param("invite_code", "").trim())) return "邀请码错误";
        if (request.param("user_name", "").trim().isEmpty()) return "请输入姓名";
        String phone = request.param("phone_number", "");
        if (!isPhone(phone)) return "请输入正确的手机号码";
        String idCard = request.param("IDCard", "");
        if (idCard.isEmpty()) idCard = joinInfo(request.param("joininfo", "[]"), "IDCard");
        if (!idCard.isEmpty() && !isIdCard(idCard)) return "请输入正确的身份证号";
        for (JsonObject join : rows(backend.table("matchJoins"), j -> sameItem(j, item) && !"cancelled".equals(str(j, "status")) && !"form".equals(str(j, "status")))) {
            for (JsonElement member : join.getAsJsonArray("members")) {
                if (phone.equals(str(member.getAsJsonObject(), "phone_number"))) return "该选手已报名此项目";
            }
        }
        return null;
    }

    private JsonObject newJoin(JsonObject user, JsonObject item, String teamId) {
        JsonObject join = new JsonObject();
        join.addProperty("join_id", nextId(backend.table("matchJoins"), "join_id", 5001));
        join.addProperty("match_id", str(item, "match_id"));
        join.addProperty("match_item_id", str(item, "match_item_id"));
        join.addProperty("user_id", str(user, "user_id"));
        join.addProperty("team_id", teamId);
        join.addProperty("join_type", str(item, "join_type"));
        join.addProperty("status", "form");
        join.addProperty("join_state", "");
        join.add("members", new JsonArray());
        join.addProperty("order_no", "");
        join.addProperty("join_time", now());
        join.addProperty("cancel_time", "");
        join.addProperty("id_code", "");
        backend.table("matchJoins").add(join);
        return join;
    }

    /** Adds the request's entrant to the sign-up, or updates the entrant of the same user or phone. Null when the sign-up is full. */
    private JsonObject saveMember(JsonObject join, Backend.Request request, boolean replace) {
        JsonArray members = join.getAsJsonArray("members");
        JsonObject item = item(str(join, "match_item_id"));
        String phone = request.param("phone_number", "");
        String userId = request.param("user_id", "");
        JsonObject member = null;
        for (JsonElement element : members) {
            JsonObject each = element.getAsJsonObject();
            if (phone.equals(str(each, "phone_number")) || (!userId.isEmpty() && userId.equals(str(each, "user_id")))) member = each;
        }
        if (member == null && "1".equals(str(item, "join_type")) && members.size() > 0) {
            member = members.get(0).getAsJsonObject();
        }
        if (member == null) {
            if (members.size() >= toInt(str(item, "people_max"))) return null;
            member = new JsonObject();
            members.add(member);
        }
        if (userId.isEmpty()) {
            JsonObject known = find(backend.table("users"), "phone_number", phone);
            userId = known != null ? str(known, "user_id") : nextMemberId();
        }
        member.addProperty("user_id", userId);
        member.addProperty("name", request.param("user_name", "").trim());
        member.addProperty("sex", request.param("sex", ""));
        member.addProperty("phone_number", phone);
        String idCard = request.param("IDCard", "");
        member.addProperty("id_card", idCard.isEmpty() ? joinInfo(request.param("joininfo", "[]"), "IDCard") : idCard);
        JsonArray info = new JsonArray();
        for (JsonElement element : JsonParser.parseString(request.param("joininfo", "[]")).getAsJsonArray()) {
            JsonObject pair = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("key", str(pair, "key"));
            row.addProperty("value", str(pair, "value"));
            info.add(row);
        }
        member.add("joininfo", info);
        if (!member.has("player_no")) member.addProperty("player_no", "");
        return member;
    }

    /** A sign-up that is paid for (or free) is in: it awaits verification. */
    private void confirm(JsonObject join) {
        join.addProperty("status", "done");
        join.addProperty("join_state", "A2");
        join.addProperty("join_time", now());
        join.addProperty("id_code", String.valueOf(100000 + (toInt(str(join, "join_id")) * 7919) % 900000));
        int no = 0;
        for (JsonObject other : rows(backend.table("matchJoins"), j -> str(j, "match_id").equals(str(join, "match_id")) && "done".equals(str(j, "status")))) {
            for (JsonElement member : other.getAsJsonArray("members")) no = Math.max(no, toInt(str(member.getAsJsonObject(), "player_no")));
        }
        for (JsonElement member : join.getAsJsonArray("members")) {
            member.getAsJsonObject().addProperty("player_no", String.format("%03d", ++no));
        }
    }

    // ---------------------------------------------------------------- orders and payment (job 30)

    private void orders() {
        backend.route("/sports/sptAppOrderCfg/getMatchJoinOrderDetl", request -> {
            JsonObject order = order(request.param("order_no"));
            if (order == null) return Backend.fail("订单不存在");
            expire(order);
            JsonObject match = match(str(order, "match_id"));
            JsonObject owner = userById(str(order, "user_id"));
            JsonObject answer = pick(order, "order_no", "match_id", "total_amount", "pay_amount", "order_state");
            for (String field : new String[]{"match_name", "start_time", "end_time", "theme_img_url", "match_place", "attention"}) {
                answer.addProperty(field, str(match, field));
            }
            List<String> names = new ArrayList<>();
            for (JsonElement id : order.getAsJsonArray("join_ids")) names.add(str(item(str(join(id.getAsString()), "match_item_id")), "match_item_name"));
            answer.addProperty("match_item_name", String.join("、", names));
            answer.addProperty("user_name", owner == null ? "" : name(owner));
            answer.addProperty("phone_number", owner == null ? "" : str(owner, "phone_number"));
            answer.addProperty("order_timeout", String.valueOf(remaining(order)));
            answer.addProperty("refund_amount", "4".equals(str(order, "order_state")) ? str(order, "pay_amount") : "0.00");
            answer.addProperty("fee_desc", "报名费" + str(order, "total_amount") + "元，请在" + PAY_WINDOW_S / 60 + "分钟内完成支付，逾期订单自动关闭。");
            answer.addProperty("order_type", "3");
            answer.addProperty("order_state_text", stateText(str(order, "order_state")));
            return Backend.ok(answer);
        });

        // Creates the WeChat prepay of an unpaid match order (type 3) or activity order (type 2, for its exact amount);
        // paying itself happens in WeChat, which reports back to the server (nothing does here, so the order stays unpaid).
        backend.route("/sports/allInPayCfg/wechatAppPay", request -> {
            JsonObject order = find(backend.table("orders"), "order_no", request.param("out_trade_no", ""));
            boolean activity = "2".equals(str(order, "order_type"));
            if (activity) EventRoutes.expire(backend, order);
            else if ("3".equals(str(order, "order_type"))) expire(order);
            else return null; // no order paid this way
            if (!"1".equals(str(order, "order_state"))) return Backend.fail("订单" + str(order, "order_state_text") + "，无法支付");
            if (activity && Math.abs(EventRoutes.number(request.param("total_fee")) - EventRoutes.number(str(order, "pay_amount"))) > 0.001) {
                return Backend.fail("支付金额有误");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("out_trade_no", str(order, "order_no"));
            // The prepay id is made up here from the clock. WeChat Pay hands out a real prepay id
            // from its own order API, so the app gets an id that WeChat never issued.
            answer.addProperty("prepay_id", "wx" + Long.toHexString(System.nanoTime()));
            return Backend.ok(answer);
        });
    }

    private static void setState(JsonObject order, String state) {
        order.addProperty("order_state", state);
        order.addProperty("order_state_text", stateText(state));
    }

    private static String stateText(String state) {
        switch (state) {
            case "1": return "待付款";
            case "2": return "已付款";
            case "3": return "已关闭";
            case "4": return "已退款";
            default: return "";
        }
    }

    private long remaining(JsonObject order) {
        if (!"1".equals(str(order, "order_state"))) return 0;
        long created = order.has("created_ms") ? order.get("created_ms").getAsLong() : 0;
        if (created <= 1) created = started;
        return Math.max(0, (created + PAY_WINDOW_S * 1000L - System.currentTimeMillis()) / 1000);
    }

    /** An unpaid order past its window is closed and its sign-ups are dropped. */
    private void expire(JsonObject order) {
        if ("1".equals(str(order, "order_state")) && remaining(order) == 0) {
            setState(order, "3");
            for (JsonElement id : order.getAsJsonArray("join_ids")) {
                JsonObject join = join(id.getAsString());
                if (join != null) join.addProperty("status", "cancelled");
            }
        }
    }

    // ---------------------------------------------------------------- my sign-ups (job 31)

    private void myMatches() {
        backend.route("/sports/sptAppMatchCfg/getMyMatchList", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonArray rows = new JsonArray();
            for (JsonObject match : rows(backend.table("matches"), m -> true)) {
                if (joinsOf(user, str(match, "match_id")).isEmpty()) continue;
                rows.add(pick(match, "match_id", "match_name", "match_type", "match_place", "start_time", "theme_img_url", "total_match_state", "category_num"));
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // The user's sign-ups in a match's category: 1 signed up, 0 not finished (form or unpaid).
        backend.route("/sports/sptAppMatchJoinCfg/getMyJoinItemList", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            String first = request.param("match_category_item_id", "");
            String second = request.param("match_category_sec_item_id", "");
            JsonArray rows = new JsonArray();
            for (JsonObject join : joinsOf(user, request.param("match_id", ""))) {
                JsonObject item = item(str(join, "match_item_id"));
                if (!first.isEmpty() && !first.equals(str(item, "classify_id"))) continue;
                if (!second.isEmpty() && !second.equals(str(item, "classify_two_id"))) continue;
                JsonObject row = pick(item, "classify_id", "classify_two_id", "match_id", "match_item_id", "match_item_name", "join_type",
                        "join_min_birth", "join_max_birth");
                boolean done = "done".equals(str(join, "status"));
                row.addProperty("join_id", str(join, "join_id"));
                row.addProperty("join_state", done ? "1" : "0");
                row.addProperty("join_state_text", done ? "报名成功" : "unpaid".equals(str(join, "status")) ? "待支付" : "待提交");
                row.addProperty("player_type", playerType(user, join));
                row.addProperty("team_id", str(join, "team_id"));
                row.addProperty("user_id", str(user, "user_id"));
                rows.add(row);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // Where an unfinished sign-up continues: 1 the form (confirm page), 2 the unpaid order.
        backend.route("/sports/sptAppMatchJoinCfg/vertifyMatchJoinFreeOrCost", request -> {
            JsonObject join = join(request.param("join_id"));
            if (join == null) return Backend.fail("报名信息不存在");
            JsonObject order = order(str(join, "order_no"));
            if (order != null) expire(order);
            JsonObject match = match(str(join, "match_id"));
            JsonObject answer = new JsonObject();
            boolean unpaid = "unpaid".equals(str(join, "status"));
            answer.addProperty("form_or_order", unpaid ? "2" : "1");
            answer.addProperty("free_or_cost", str(match, "free_or_cost"));
            answer.addProperty("order_no", unpaid ? str(join, "order_no") : "");
            return Backend.ok(answer);
        });

        backend.route("/sports/sptAppMatchJoinCfg/getMyMatchSingleDetl", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject item = item(request.param("match_item_id"));
            if (item == null) return Backend.fail("赛事项目不存在");
            JsonObject match = match(str(item, "match_id"));
            JsonObject join = myJoin(user, item, false);
            JsonObject answer = pick(match, "match_id", "match_name", "match_place", "start_time", "theme_img_url", "contacts", "contact_number", "free_or_cost");
            answer.addProperty("insurance_settings", str(item, "insurance_settings"));
            JsonObject team = join == null ? null : team(str(join, "team_id"));
            answer.addProperty("team_id", team == null ? "" : String.valueOf(team.get("team_id").getAsInt()));
            answer.addProperty("team_name", team == null ? "" : str(team, "team_name"));
            answer.addProperty("team_num", join == null ? "0" : String.valueOf(join.getAsJsonArray("members").size()));
            answer.addProperty("team_info", "");
            JsonArray list = new JsonArray();
            list.add(itemDetail(item, join));
            answer.add("match_item_list", list);
            return Backend.ok(answer);
        });

        // The user's entry in an item (or the entry of user_id, for a team leader looking at a member).
        backend.route("/sports/sptAppMatchCfg/getPlayerJoinInfo", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject item = item(request.param("match_item_id"));
            if (item == null) return Backend.fail("赛事项目不存在");
            String memberId = request.param("user_id", str(user, "user_id"));
            JsonObject join = null;
            JsonObject member = null;
            for (JsonObject each : rows(backend.table("matchJoins"), j -> sameItem(j, item) && !"cancelled".equals(str(j, "status")))) {
                JsonObject found = member(each, memberId);
                if (found != null && (str(each, "user_id").equals(str(user, "user_id")) || member(each, str(user, "user_id")) != null)) {
                    join = each;
                    member = found;
                }
            }
            if (join == null) return Backend.fail("报名信息不存在");
            return Backend.ok(entry(join, member));
        });

        backend.route("/sports/sptAppMatchJoinCfg/getMyMatchTeamDetl", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject join = join(request.param("join_id"));
            if (join == null) {
                JsonObject item = item(request.param("match_item_id"));
                join = item == null ? null : myJoin(user, item, false);
            }
            if (join == null) return Backend.fail("报名信息不存在");
            JsonObject item = item(str(join, "match_item_id"));
            JsonObject match = match(str(join, "match_id"));
            JsonObject team = team(str(join, "team_id"));
            JsonObject answer = pick(match, "match_id", "match_name", "match_place", "start_time", "theme_img_url", "generate_joinno", "free_or_cost");
            answer.addProperty("match_item_id", str(item, "match_item_id"));
            answer.addProperty("match_item_name", str(item, "match_item_name"));
            answer.addProperty("join_type", str(item, "join_type"));
            answer.addProperty("insurance_settings", str(item, "insurance_settings"));
            JsonObject category = category(str(item, "classify_id"));
            JsonObject second = category(str(item, "classify_two_id"));
            answer.addProperty("classify_name", category == null ? "" : str(category, "classify_name"));
            answer.addProperty("classify_two_name", second == null ? "" : str(second, "classify_name"));
            answer.addProperty("team_name", team == null ? "" : str(team, "team_name"));
            answer.addProperty("team_num", String.valueOf(join.getAsJsonArray("members").size()));
            answer.addProperty("id_code", str(join, "id_code"));
            answer.addProperty("qr_code", "");
            answer.addProperty("qr_code_state", "1");
            boolean cancellable = "A2".equals(str(join, "join_state")) && "1".equals(str(match, "total_match_state"));
            answer.addProperty("can_cancel", cancellable ? "1" : "2");
            answer.addProperty("reason", cancellable ? "" : "报名已截止，无法取消报名");
            JsonArray list = new JsonArray();
            for (JsonElement element : join.getAsJsonArray("members")) {
                JsonObject member = element.getAsJsonObject();
                JsonObject row = pick(member, "player_no", "name", "user_id");
                row.addProperty("join_state", str(join, "join_state"));
                row.addProperty("team_id", team == null ? 0 : team.get("team_id").getAsInt());
                row.addProperty("join_id", str(join, "join_id"));
                list.add(row);
            }
            answer.add("team_list", list);
            return Backend.ok(answer);
        });

        // The team sign-ups the user is a member (not the leader) of.
        backend.route("/sports/sptAppMatchJoinCfg/getMoreThanOnePersonNotFirstJoinData", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonArray rows = new JsonArray();
            String itemId = request.param("match_item_id", "");
            for (JsonObject join : joinsOf(user, request.param("match_id", ""))) {
                if (!itemId.isEmpty() && !itemId.equals(str(join, "match_item_id"))) continue;
                JsonObject member = member(join, str(user, "user_id"));
                if (member == null) continue;
                JsonObject item = item(str(join, "match_item_id"));
                JsonObject match = match(str(join, "match_id"));
                JsonObject row = entry(join, member);
                JsonObject team = team(str(join, "team_id"));
                JsonObject leader = userById(str(join, "user_id"));
                row.addProperty("team_id", str(join, "team_id"));
                row.addProperty("team_name", team == null ? "" : str(team, "team_name"));
                row.addProperty("team_num", String.valueOf(join.getAsJsonArray("members").size()));
                row.addProperty("team_leader_name", leader == null ? "" : name(leader));
                row.addProperty("team_leader_phone_number", leader == null ? "" : str(leader, "phone_number"));
                row.addProperty("join_type", str(item, "join_type"));
                row.addProperty("fee", str(item, "fee"));
                row.addProperty("join_fee", str(item, "fee"));
                for (String field : new String[]{"match_name", "match_place", "start_time", "theme_img_url"}) row.addProperty(field, str(match, field));
                rows.add(row);
            }
            return Backend.ok(rows);
        });

        backend.route("/sports/sptAppMatchJoinCfg/getJoinMatchItemList", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            String teamId = request.param("team_id", "");
            JsonArray rows = new JsonArray();
            for (JsonObject join : joinsOf(user, request.param("match_id", ""))) {
                if (!teamId.isEmpty() && !teamId.equals(str(join, "team_id"))) continue;
                JsonObject item = item(str(join, "match_item_id"));
                JsonObject row = pick(item, "match_item_id", "match_item_name");
                row.addProperty("join_state", str(join, "join_state"));
                row.addProperty("qr_code", "");
                row.addProperty("join_id", str(join, "join_id"));
                row.addProperty("id_code", str(join, "id_code"));
                boolean cancellable = "A2".equals(str(join, "join_state"));
                row.addProperty("match_can_cancel", cancellable ? "1" : "2");
                row.addProperty("reason", cancellable ? "" : "报名已验证，无法取消");
                rows.add(row);
            }
            return Backend.ok(rows);
        });

        backend.route("/sports/sptAppMatchCfg/getMyMatchJoinMember", request -> {
            JsonObject join = join(request.param("join_id"));
            if (join == null) return Backend.fail("报名信息不存在");
            JsonArray rows = new JsonArray();
            for (JsonElement element : join.getAsJsonArray("members")) {
                JsonObject row = pick(element.getAsJsonObject(), "user_id", "name", "sex", "phone_number", "player_no");
                row.addProperty("theme_img_url", "");
                rows.add(row);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // Cancels a whole sign-up (before verification, while sign-up is open); a paid order is refunded.
        backend.route("/sports/sptAppMatchJoinCfg/cancelTeamJoin", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject join = join(request.param("join_id"));
            if (join == null || !str(join, "user_id").equals(str(user, "user_id")) || "cancelled".equals(str(join, "status"))) return Backend.fail("报名信息不存在");
            if (!"A2".equals(str(join, "join_state"))) return Backend.fail("报名已验证，无法取消");
            if (!"1".equals(str(match(str(join, "match_id")), "total_match_state"))) return Backend.fail("报名已截止，无法取消报名");
            join.addProperty("status", "cancelled");
            join.addProperty("join_state", "A3");
            join.addProperty("cancel_time", now());
            JsonObject order = order(str(join, "order_no"));
            if (order != null && "2".equals(str(order, "order_state"))) setState(order, "4");
            return ok(new JsonObject(), "取消报名成功");
        });

        // A member leaves a team sign-up, or its leader takes a member off.
        backend.route("/sports/sptAppMatchJoinCfg/cancelPersonJoin", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject join = join(request.param("join_id"));
            String memberId = request.param("user_id", "");
            if (join == null || member(join, memberId) == null) return Backend.fail("报名信息不存在");
            boolean leader = str(join, "user_id").equals(str(user, "user_id"));
            if (!leader && !memberId.equals(str(user, "user_id"))) return Backend.fail("无权取消他人的报名");
            if (!"A2".equals(str(join, "join_state"))) return Backend.fail("报名已验证，无法取消");
            JsonArray members = join.getAsJsonArray("members");
            if (members.size() <= toInt(str(item(str(join, "match_item_id")), "people_min"))) return Backend.fail("团队人数不能少于最低参赛人数");
            for (int i = members.size() - 1; i >= 0; i--) if (memberId.equals(str(members.get(i).getAsJsonObject(), "user_id"))) members.remove(i);
            return ok(new JsonObject(), "取消报名成功");
        });
    }

    private JsonObject itemDetail(JsonObject item, JsonObject join) {
        JsonObject row = pick(item, "match_id", "match_item_id", "match_item_name", "match_item_type", "match_system", "name_mode", "unit",
                "sex_limit", "birth_limit", "join_type", "join_upload_pic", "join_upload_pic_tips", "is_attack", "display_rule");
        JsonObject category = category(str(item, "classify_id"));
        JsonObject second = category(str(item, "classify_two_id"));
        row.addProperty("classify_id", str(item, "classify_id"));
        row.addProperty("classify_name", category == null ? "" : str(category, "classify_name"));
        row.addProperty("classify_two_id", str(item, "classify_two_id"));
        row.addProperty("classify_two_name", second == null ? "" : str(second, "classify_name"));
        row.addProperty("people_max", toInt(str(item, "people_max")));
        row.addProperty("people_min", toInt(str(item, "people_min")));
        row.addProperty("join_state", join == null ? "" : str(join, "join_state"));
        row.addProperty("join_state_text", join == null ? "" : joinStateText(str(join, "join_state")));
        row.addProperty("free_or_cost", str(match(str(item, "match_id")), "free_or_cost"));
        return row;
    }

    /** One entrant's sign-up as the detail screens read it. */
    private JsonObject entry(JsonObject join, JsonObject member) {
        JsonObject item = item(str(join, "match_item_id"));
        JsonObject match = match(str(join, "match_id"));
        JsonObject row = pick(join, "join_id", "join_state", "join_time", "cancel_time", "id_code");
        row.addProperty("join_state_text", joinStateText(str(join, "join_state")));
        row.addProperty("match_id", str(match, "match_id"));
        row.addProperty("match_item_id", str(item, "match_item_id"));
        row.addProperty("match_item_name", str(item, "match_item_name"));
        row.addProperty("generate_joinno", str(match, "generate_joinno"));
        row.addProperty("user_id", str(member, "user_id"));
        row.addProperty("name", str(member, "name"));
        row.addProperty("sex", sexText(str(member, "sex")));
        row.addProperty("phone_number", str(member, "phone_number"));
        row.addProperty("id_card", str(member, "id_card"));
        row.addProperty("player_no", str(member, "player_no"));
        String fee = "¥" + format(money(str(item, "fee")));
        row.addProperty("match_fee", fee);
        row.addProperty("match_amount", fee);
        // The entry code is shown while the sign-up awaits verification (the app draws no picture of it here).
        String qrState = "A2".equals(str(join, "join_state")) ? "2" : "done".equals(str(join, "status")) || "cancelled".equals(str(join, "status")) ? "3" : "1";
        row.addProperty("qr_code", "");
        row.addProperty("qr_code_state", qrState);
        row.addProperty("qr_code_state_text", "2".equals(qrState) ? "已生成" : "3".equals(qrState) ? "已失效" : "未生成");
        boolean cancellable = "A2".equals(str(join, "join_state")) && "1".equals(str(match, "total_match_state"));
        row.addProperty("can_cancel", cancellable ? "1" : "2");
        row.addProperty("match_can_cancel", cancellable ? "1" : "2");
        row.addProperty("reason", cancellable ? "" : "报名已截止，无法取消报名");
        row.addProperty("insurance_status", "1");
        JsonObject team = team(str(join, "team_id"));
        row.addProperty("team_name", team == null ? "" : str(team, "team_name"));
        row.add("match_person_auto_info", autoInfo(member, str(match, "match_id"), false));
        return row;
    }

    // ---------------------------------------------------------------- teams (job 32)

    private void teams() {
        backend.route("/sports/sptAppMatchTeamCfg/getTeamList", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonArray rows = new JsonArray();
            for (JsonObject team : teamsOf(user, null)) rows.add(teamRow(team));
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // The body is the team as JSON: team_name, match_type_id, team_logo (and team_id to edit).
        backend.route("/sports/sptAppMatchTeamCfg/createTeam", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject body = JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body).getAsJsonObject();
            String name = str(body, "team_name").trim();
            if (name.isEmpty()) return Backend.fail("请输入团队名称");
            if (str(body, "match_type_id").isEmpty()) return Backend.fail("请选择活动类型");
            for (JsonObject team : teamsOf(user, null)) if (name.equals(str(team, "team_name"))) return Backend.fail("团队名称已存在");
            JsonObject team = new JsonObject();
            team.addProperty("team_id", Integer.parseInt(nextId(backend.table("teams"), "team_id", 1)));
            team.addProperty("team_name", name);
            team.addProperty("team_logo", str(body, "team_logo"));
            team.addProperty("match_type_id", str(body, "match_type_id"));
            team.addProperty("user_id", str(user, "user_id"));
            team.addProperty("is_default", teamsOf(user, str(body, "match_type_id")).isEmpty() ? "1" : "0");
            JsonArray members = new JsonArray();
            JsonObject me = new JsonObject();
            me.addProperty("user_id", str(user, "user_id"));
            me.addProperty("name", name(user));
            me.addProperty("sex", str(user, "sex"));
            me.addProperty("phone_number", str(user, "phone_number"));
            me.addProperty("card_type", str(user, "id_card").isEmpty() ? "" : "1");
            me.addProperty("card_number", str(user, "id_card"));
            me.addProperty("role", "1,2");
            me.addProperty("is_real", str(user, "is_real"));
            members.add(me);
            team.add("members", members);
            backend.table("teams").add(team);
            return ok(teamDetail(team), "创建成功");
        });
        backend.route("/sports/sptAppMatchTeamCfg/editTeam", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject body = JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body).getAsJsonObject();
            JsonObject team = team(str(body, "team_id"));
            if (team == null) return Backend.fail("团队不存在");
            if (!isManager(team, user)) return Backend.fail("只有团队管理员可以修改团队信息");
            String name = str(body, "team_name").trim();
            if (name.isEmpty()) return Backend.fail("请输入团队名称");
            team.addProperty("team_name", name);
            if (!str(body, "team_logo").isEmpty()) team.addProperty("team_logo", str(body, "team_logo"));
            if (!str(body, "match_type_id").isEmpty()) team.addProperty("match_type_id", str(body, "match_type_id"));
            return ok(teamDetail(team), "修改成功");
        });
        backend.route("/sports/sptAppMatchTeamCfg/getTeamDetail", request -> {
            JsonObject team = team(request.param("team_id"));
            return team == null ? Backend.fail("团队已解散") : Backend.ok(teamDetail(team));
        });
        backend.route("/sports/sptAppMatchTeamCfg/getTeamMember", request -> {
            JsonObject team = team(request.param("team_id"));
            if (team == null) return Backend.fail("团队已解散");
            JsonArray rows = new JsonArray();
            for (JsonElement element : team.getAsJsonArray("members")) {
                JsonObject member = element.getAsJsonObject();
                JsonObject row = pick(member, "user_id", "name", "sex", "phone_number", "card_type", "card_number", "is_real", "role");
                row.addProperty("team_id", team.get("team_id").getAsInt());
                row.addProperty("role_name", roleNames(str(member, "role")));
                row.addProperty("theme_img_url", "");
                rows.add(row);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // The registered user of a phone number (members and contacts must be registered users).
        backend.route("/sports/sptAppMatchCfg/verificationPhone", request -> {
            String phone = request.param("phone_number", "");
            if (!isPhone(phone)) return Backend.fail("请输入正确的手机号!");
            JsonObject user = find(backend.table("users"), "phone_number", phone);
            return user == null ? Backend.fail("该手机号未注册") : Backend.ok(profile(user));
        });

        backend.route("/sports/sptAppMatchTeamCfg/insertPerson", request -> {
            JsonObject user = user(request);
            JsonObject team = team(request.param("team_id"));
            if (team == null) return Backend.fail("团队不存在");
            if (user != null && !isManager(team, user)) return Backend.fail("只有团队管理员可以添加队员");
            JsonObject added = userById(request.param("user_id"));
            if (added == null) added = find(backend.table("users"), "phone_number", request.param("phone_number", ""));
            if (added == null) return Backend.fail("请填写正确的手机号，并验证通过");
            if (member(team, str(added, "user_id")) != null) return Backend.fail("该队员已经在团队中！");
            JsonObject member = new JsonObject();
            member.addProperty("user_id", str(added, "user_id"));
            member.addProperty("name", name(added));
            member.addProperty("sex", request.param("sex", str(added, "sex")));
            member.addProperty("phone_number", str(added, "phone_number"));
            member.addProperty("card_type", str(added, "id_card").isEmpty() ? "" : "1");
            member.addProperty("card_number", str(added, "id_card"));
            member.addProperty("role", "2");
            member.addProperty("is_real", str(added, "is_real"));
            team.getAsJsonArray("members").add(member);
            return ok(new JsonObject(), "添加成功");
        });
        // Adds the user's contacts (user_ids, comma separated) to the team.
        backend.route("/sports/sptAppMatchTeamCfg/insertPersonByContact", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject team = team(request.param("team_id"));
            if (team == null) return Backend.fail("团队不存在");
            int added = 0;
            for (String id : request.param("user_ids", "").split(",")) {
                JsonObject contact = null;
                for (JsonObject each : contactsOf(user)) if (id.trim().equals(str(each, "user_id"))) contact = each;
                if (contact == null || member(team, str(contact, "user_id")) != null) continue;
                JsonObject member = pick(contact, "user_id", "name", "sex", "phone_number", "card_type", "card_number");
                member.addProperty("role", "2");
                member.addProperty("is_real", "0");
                team.getAsJsonArray("members").add(member);
                added++;
            }
            return added == 0 ? Backend.fail("请选择要添加的联系人") : ok(new JsonObject(), "添加成功");
        });
        backend.route("/sports/sptAppMatchTeamCfg/editPersonInfo", request -> {
            JsonObject team = team(request.param("team_id"));
            JsonObject member = team == null ? null : member(team, request.param("user_id"));
            if (member == null) return Backend.fail("队员不存在");
            String cardType = request.param("card_type", str(member, "card_type"));
            String cardNumber = request.param("card_number", str(member, "card_number"));
            if ("1".equals(cardType) && !isIdCard(cardNumber)) return Backend.fail("请输入正确身份证号！");
            for (String field : new String[]{"name", "sex", "phone_number", "role"}) {
                String value = request.param(field);
                if (value != null && !value.isEmpty()) member.addProperty(field, value);
            }
            member.addProperty("card_type", cardType);
            member.addProperty("card_number", cardNumber);
            return ok(new JsonObject(), "修改成功");
        });
        backend.route("/sports/sptAppMatchTeamCfg/deletePerson", request -> {
            JsonObject team = team(request.param("team_id"));
            if (team == null) return Backend.fail("团队不存在");
            String memberId = request.param("user_id", "");
            if (memberId.equals(str(team, "user_id"))) return Backend.fail("不能移除团队创建者");
            JsonArray members = team.getAsJsonArray("members");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (memberId.equals(str(members.get(i).getAsJsonObject(), "user_id"))) {
                    members.remove(i);
                    return ok(new JsonObject(), "移除成功");
                }
            }
            return Backend.fail("队员不存在");
        });

        // The invitation the team's QR code carries: the link itself (the app draws the code).
        backend.route("/sports/sptAppMatchTeamCfg/generateQRcode", request -> {
            JsonObject team = team(request.param("team_id"));
            if (team == null) return Backend.fail("团队不存在");
            JsonObject answer = new JsonObject();
            answer.addProperty("team_share_logo", request.param("url", ""));
            return Backend.ok(answer);
        });

        backend.route("/sports/sptAppMatchTeamCfg/breakTeam", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject team = team(request.param("team_id"));
            if (team == null) return Backend.fail("团队不存在");
            if (!str(team, "user_id").equals(str(user, "user_id"))) return Backend.fail("只有团队创建者可以解散团队");
            String id = String.valueOf(team.get("team_id").getAsInt());
            if (!rows(backend.table("matchJoins"), j -> id.equals(str(j, "team_id")) && "done".equals(str(j, "status"))).isEmpty()) {
                return Backend.fail("团队已报名赛事，无法解散");
            }
            remove(backend.table("teams"), team);
            return ok(new JsonObject(), "团队已解散");
        });
    }

    private JsonObject teamRow(JsonObject team) {
        JsonObject row = pick(team, "team_name", "team_logo", "match_type_id", "is_default", "user_id");
        row.addProperty("team_id", team.get("team_id").getAsInt());
        row.addProperty("team_num", String.valueOf(team.getAsJsonArray("members").size()));
        row.addProperty("match_type_name", typeName(str(team, "match_type_id")));
        // The team lists show the team's sport from this field.
        row.addProperty("match_id", str(team, "match_type_id"));
        row.addProperty("theme_img_url", str(team, "team_logo"));
        return row;
    }

    private JsonObject teamDetail(JsonObject team) {
        JsonObject row = pick(team, "team_name", "team_logo", "match_type_id");
        row.addProperty("team_id", team.get("team_id").getAsInt());
        row.addProperty("team_num", String.valueOf(team.getAsJsonArray("members").size()));
        row.addProperty("match_type_name", typeName(str(team, "match_type_id")));
        return row;
    }

    private static boolean isManager(JsonObject team, JsonObject user) {
        if (str(team, "user_id").equals(str(user, "user_id"))) return true;
        JsonObject member = member(team, str(user, "user_id"));
        return member != null && List.of(str(member, "role").split(",")).contains("1");
    }

    private static String roleNames(String roles) {
        List<String> names = new ArrayList<>();
        for (String role : roles.split(",")) {
            switch (role.trim()) {
                case "1": names.add("管理员"); break;
                case "2": names.add("队员"); break;
                case "3": names.add("领队"); break;
                case "4": names.add("教练"); break;
                default: break;
            }
        }
        return String.join(",", names);
    }

    // ---------------------------------------------------------------- common contacts (job 33)

    private void contacts() {
        backend.route("/sports/sptAppMatchTeamCfg/getUsualContact", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonArray rows = new JsonArray();
            for (JsonObject contact : contactsOf(user)) rows.add(contactRow(contact, 0));
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
        // The contacts to pick for a team: is_add 1 marks the ones already in it.
        backend.route("/sports/sptAppMatchTeamCfg/addMemberByUsualContact", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject team = team(request.param("team_id"));
            JsonArray rows = new JsonArray();
            for (JsonObject contact : contactsOf(user)) {
                rows.add(contactRow(contact, team != null && member(team, str(contact, "user_id")) != null ? 1 : 0));
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
        backend.route("/sports/sptAppMatchTeamCfg/addUsualContact", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            String phone = request.param("phone_number", "");
            if (!isPhone(phone)) return Backend.fail("请输入正确的手机号!");
            JsonObject known = find(backend.table("users"), "phone_number", phone);
            if (known == null) return Backend.fail("该手机号未注册");
            for (JsonObject contact : contactsOf(user)) if (phone.equals(str(contact, "phone_number"))) return Backend.fail("该联系人已存在");
            JsonObject contact = new JsonObject();
            contact.addProperty("owner_id", str(user, "user_id"));
            contact.addProperty("user_id", str(known, "user_id"));
            String name = request.param("name", "").trim();
            contact.addProperty("name", name.isEmpty() ? name(known) : name);
            String sex = request.param("sex", "");
            contact.addProperty("sex", sex.isEmpty() ? str(known, "sex") : sex);
            contact.addProperty("phone_number", phone);
            contact.addProperty("card_type", str(known, "id_card").isEmpty() ? "" : "1");
            contact.addProperty("card_number", str(known, "id_card"));
            backend.table("usualContacts").add(contact);
            return ok(new JsonObject(), "添加成功");
        });
        backend.route("/sports/sptAppMatchTeamCfg/delteUsualContact", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            for (JsonObject contact : contactsOf(user)) {
                if (str(contact, "user_id").equals(request.param("user_id"))) {
                    remove(backend.table("usualContacts"), contact);
                    return ok(new JsonObject(), "删除成功");
                }
            }
            return Backend.fail("联系人不存在");
        });
        backend.route("/sports/sptAppMatchTeamCfg/updateUsualContact", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject contact = null;
            for (JsonObject each : contactsOf(user)) if (str(each, "user_id").equals(request.param("user_id"))) contact = each;
            if (contact == null) return Backend.fail("联系人不存在");
            String phone = request.param("phone_number", "");
            if (!isPhone(phone)) return Backend.fail("请输入正确的手机号!");
            String cardType = request.param("card_type", "");
            String cardNumber = request.param("card_number", "");
            if ("1".equals(cardType) && !isIdCard(cardNumber)) return Backend.fail("请输入正确身份证号！");
            if (request.param("name", "").trim().isEmpty()) return Backend.fail("请输入姓名");
            contact.addProperty("name", request.param("name").trim());
            contact.addProperty("sex", request.param("sex", str(contact, "sex")));
            contact.addProperty("phone_number", phone);
            contact.addProperty("card_type", cardType);
            contact.addProperty("card_number", cardNumber);
            return ok(new JsonObject(), "修改成功");
        });
    }

    private JsonObject contactRow(JsonObject contact, int added) {
        JsonObject row = pick(contact, "user_id", "name", "sex", "phone_number", "card_type", "card_number");
        row.addProperty("user_name", str(contact, "name"));
        row.addProperty("iDCard", "1".equals(str(contact, "card_type")) ? str(contact, "card_number") : "");
        row.addProperty("documentType", str(contact, "card_type"));
        row.addProperty("documentNum", str(contact, "card_number"));
        row.addProperty("birthday", "");
        row.addProperty("countryArea", "");
        row.addProperty("theme_img_url", "");
        row.addProperty("is_add", added);
        return row;
    }

    // ---------------------------------------------------------------- match manager (job 34)

    private void manager() {
        backend.route("/sports/sptAppMatchCfg/getMatchManageList", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonArray rows = new JsonArray();
            for (JsonObject match : rows(backend.table("matches"), m -> m.has("manager_ids")
                    && m.getAsJsonArray("manager_ids").contains(user.get("user_id")))) {
                JsonObject row = pick(match, "match_id", "theme_img_url", "match_name", "start_time", "match_place", "match_type");
                row.addProperty("match_state", str(match, "total_match_state"));
                row.addProperty("match_category", str(match, "join_type"));
                rows.add(row);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        backend.route("/sports/sptAppMatchCfg/getMatchStatistics", request -> {
            String matchId = request.param("match_id", "");
            int signed = 0, cancelled = 0, verified = 0, waiting = 0;
            for (JsonObject join : rows(backend.table("matchJoins"), j -> matchId.equals(str(j, "match_id")))) {
                switch (str(join, "status")) {
                    case "done":
                        signed++;
                        if ("A4".equals(str(join, "join_state"))) verified++;
                        else waiting++;
                        break;
                    case "cancelled":
                        if (!str(join, "cancel_time").isEmpty()) cancelled++;
                        break;
                    default:
                        break;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("match_sign_num", String.valueOf(signed));
            answer.addProperty("match_cancel_num", String.valueOf(cancelled));
            answer.addProperty("match_vertify_num", String.valueOf(verified));
            answer.addProperty("match_unvertify_num", String.valueOf(waiting));
            return Backend.ok(answer);
        });

        backend.route("/sports/sptAppMatchCfg/getMatchItemList", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject item : items(request.param("match_id", ""))) {
                JsonObject row = itemRow(item, null);
                row.addProperty("people_max", str(item, "people_max"));
                rows.add(row);
            }
            return "1".equals(request.param("isPaged")) ? Backend.ok(Backend.page(rows, request), rows.size()) : Backend.ok(rows);
        });

        // The sign-ups of an item: by entrant or team name, by state (A2 to verify, A4 verified, A3 cancelled).
        backend.route("/sports/sptAppMatchJoinCfg/getMatchJoinRecordList", request -> {
            String name = request.param("record_name", "");
            String state = request.param("join_state", "");
            JsonArray rows = new JsonArray();
            for (JsonObject join : rows(backend.table("matchJoins"), j -> matches(j, "match_id", request.param("match_id"))
                    && matches(j, "match_item_id", request.param("match_item_id")) && !"form".equals(str(j, "status")) && !"unpaid".equals(str(j, "status")))) {
                JsonObject row = record(join);
                if (!name.isEmpty() && !str(row, "record_name").contains(name)) continue;
                if (!state.isEmpty() && !state.equals(str(join, "join_state"))) continue;
                rows.add(row);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        backend.route("/sports/sptAppMatchJoinCfg/getMatchJoinValidationRecordList", request -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> verified = rows(backend.table("matchJoins"), j -> matches(j, "match_id", request.param("match_id")) && "A4".equals(str(j, "join_state")));
            verified.sort((a, b) -> str(b, "verify_time").compareTo(str(a, "verify_time")));
            for (JsonObject join : verified) rows.add(record(join));
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // One entrant of a sign-up, for the manager.
        backend.route("/sports/sptAppMatchJoinCfg/getMatchManagerPlayerJoinInfo", request -> {
            JsonObject manager = user(request);
            if (manager == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject join = join(request.param("join_id"));
            if (join == null) return Backend.fail("报名信息不存在");
            if (!manages(manager, str(join, "match_id"))) return Backend.fail("您没有该赛事的管理权限");
            String memberId = request.param("user_id", "");
            JsonObject member = memberId.isEmpty() ? null : member(join, memberId);
            if (member == null) member = join.getAsJsonArray("members").get(0).getAsJsonObject();
            JsonObject item = item(str(join, "match_item_id"));
            JsonObject match = match(str(join, "match_id"));
            JsonObject team = team(str(join, "team_id"));
            JsonObject answer = pick(join, "join_id", "join_state", "join_time", "cancel_time", "id_code");
            answer.addProperty("join_state_text", joinStateText(str(join, "join_state")));
            answer.addProperty("match_name", str(match, "match_name"));
            answer.addProperty("generate_joinno", str(match, "generate_joinno"));
            answer.addProperty("match_item_id", str(item, "match_item_id"));
            answer.addProperty("match_item_name", str(item, "match_item_name"));
            answer.addProperty("user_id", str(member, "user_id"));
            answer.addProperty("name", str(member, "name"));
            answer.addProperty("sex", sexText(str(member, "sex")));
            answer.addProperty("phone_number", str(member, "phone_number"));
            answer.addProperty("id_card", str(member, "id_card"));
            answer.addProperty("player_no", str(member, "player_no"));
            answer.addProperty("head_pic", "");
            answer.addProperty("team_name", team == null ? "" : str(team, "team_name"));
            String fee = "¥" + format(money(str(item, "fee")));
            answer.addProperty("match_fee", fee);
            answer.addProperty("match_amount", fee);
            JsonArray info = new JsonArray();
            for (JsonElement element : autoInfo(member, str(match, "match_id"), false)) {
                JsonObject row = new JsonObject();
                row.addProperty("info_title", str(element.getAsJsonObject(), "info_title"));
                row.addProperty("info_content", str(element.getAsJsonObject(), "info_content"));
                info.add(row);
            }
            answer.add("match_person_auto_info", info);
            return Backend.ok(answer);
        });

        // The members of a sign-up; the verify form is refused once it is no longer waiting for verification.
        backend.route("/sports/sptAppMatchJoinCfg/getGroupMemberList", request -> groupMembers(request, false));
        backend.route("/sports/sptAppMatchJoinCfg/getGroupMemberListForVerify", request -> groupMembers(request, true));

        backend.route("/sports/sptAppMatchJoinCfg/verificationMatchJoin", request -> {
            JsonObject manager = user(request);
            if (manager == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject join = join(request.param("record_id"));
            if (join == null || !"done".equals(str(join, "status"))) return Backend.fail("报名信息不存在");
            if (!manages(manager, str(join, "match_id"))) return Backend.fail("您没有该赛事的管理权限");
            if (!"A2".equals(str(join, "join_state"))) return Backend.fail("该报名已" + joinStateText(str(join, "join_state")) + "，无需验证");
            join.addProperty("join_state", "A4");
            join.addProperty("verify_time", now());
            join.addProperty("verify_user_id", str(manager, "user_id"));
            return ok(new JsonObject(), "验证成功");
        });
    }

    private Object groupMembers(Backend.Request request, boolean verify) {
        JsonObject manager = user(request);
        if (manager == null) return Backend.fail(NOT_LOGGED_IN);
        JsonObject join = join(request.param("join_id"));
        if (join == null || !"done".equals(str(join, "status")) && !"cancelled".equals(str(join, "status"))) return Backend.fail("报名信息不存在");
        if (!manages(manager, str(join, "match_id"))) return Backend.fail("您没有该赛事的管理权限");
        if (verify && !"A2".equals(str(join, "join_state"))) {
            JsonObject answer = Backend.fail("该报名已" + joinStateText(str(join, "join_state")));
            answer.addProperty("errCode", "该报名已" + joinStateText(str(join, "join_state")));
            return answer;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement member : join.getAsJsonArray("members")) rows.add(pick(member.getAsJsonObject(), "user_id"));
        return Backend.ok(rows);
    }

    private JsonObject record(JsonObject join) {
        JsonObject item = item(str(join, "match_item_id"));
        JsonObject team = team(str(join, "team_id"));
        JsonObject first = join.getAsJsonArray("members").get(0).getAsJsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("record_id", toInt(str(join, "join_id")));
        row.addProperty("match_id", toInt(str(join, "match_id")));
        row.addProperty("match_item_id", str(join, "match_item_id"));
        row.addProperty("user_id", toInt(str(first, "user_id")));
        row.addProperty("team_id", team == null ? 0 : team.get("team_id").getAsInt());
        row.addProperty("record_name", team == null ? str(first, "name") : str(team, "team_name"));
        row.addProperty("theme_img_url", "");
        row.addProperty("join_fee", str(item, "fee"));
        row.addProperty("join_state", str(join, "join_state"));
        row.addProperty("join_state_text", joinStateText(str(join, "join_state")));
        row.addProperty("match_amount", "¥" + format(money(str(item, "fee"))));
        row.addProperty("number", String.valueOf(join.getAsJsonArray("members").size()));
        row.addProperty("id_code", str(join, "id_code"));
        row.addProperty("match_item_name", str(item, "match_item_name"));
        JsonObject category = category(str(item, "classify_id"));
        JsonObject second = category(str(item, "classify_two_id"));
        row.addProperty("classify_name", category == null ? "" : str(category, "classify_name"));
        row.addProperty("classify_two_name", second == null ? "" : str(second, "classify_name"));
        return row;
    }

    private boolean manages(JsonObject user, String matchId) {
        JsonObject match = match(matchId);
        return match != null && match.has("manager_ids") && match.getAsJsonArray("manager_ids").contains(user.get("user_id"));
    }

    private static String joinStateText(String state) {
        switch (state) {
            case "A2": return "待验证";
            case "A3": return "已取消";
            case "A4": return "已验证";
            case "A5": return "已开赛";
            default: return "未完成";
        }
    }

    // ---------------------------------------------------------------- points (job 35)

    private void points() {
        backend.route("/sports/sptUserSubInfoCfg/getMyPointsList", request -> {
            JsonObject user = user(request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonArray rows = new JsonArray();
            for (JsonObject point : rows(backend.table("matchPoints"), p -> str(p, "user_id").equals(str(user, "user_id")))) {
                rows.add(pick(point, "create_time", "subject_name", "point", "join_point", "score_point"));
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
    }

    // ---------------------------------------------------------------- state helpers

    /** The user of the request's token, else of the app's session; null when nobody is signed in. */
    private JsonObject user(Backend.Request request) {
        String token = request.param("token");
        if (token == null || token.isEmpty()) token = request.header("token");
        if (token == null || token.isEmpty()) token = backend.sessionToken;
        return token == null || token.isEmpty() ? null : find(backend.table("users"), "token", token);
    }

    private JsonObject userById(String id) {
        return id == null || id.isEmpty() ? null : find(backend.table("users"), "user_id", id);
    }

    private JsonObject match(String id) {
        return id == null ? null : find(backend.table("matches"), "match_id", id);
    }

    private JsonObject item(String id) {
        return id == null ? null : find(backend.table("matchItems"), "match_item_id", id.trim());
    }

    private JsonObject category(String id) {
        return id == null || id.isEmpty() ? null : find(backend.table("matchCategories"), "classify_id", id);
    }

    private JsonObject join(String id) {
        return id == null || id.isEmpty() ? null : find(backend.table("matchJoins"), "join_id", id);
    }

    /** A match order (order_type 3) of the shared orders table (My orders lists every kind). */
    private JsonObject order(String orderNo) {
        if (orderNo == null || orderNo.isEmpty()) return null;
        for (JsonObject order : rows(backend.table("orders"), o -> "3".equals(str(o, "order_type")) && orderNo.equals(str(o, "order_no")))) return order;
        return null;
    }

    private JsonObject team(String id) {
        return id == null || id.isEmpty() ? null : find(backend.table("teams"), "team_id", id);
    }

    private List<JsonObject> items(String matchId) {
        return rows(backend.table("matchItems"), i -> str(i, "match_id").equals(matchId));
    }

    /** The items of a comma-separated id list, in its order. */
    private List<JsonObject> itemsOf(String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject item = item(id);
            if (item != null) out.add(item);
        }
        return out;
    }

    private static boolean sameItem(JsonObject join, JsonObject item) {
        return str(join, "match_item_id").equals(str(item, "match_item_id"));
    }

    /** The user's own sign-up for the item (not cancelled); committed only: done or unpaid. */
    private JsonObject myJoin(JsonObject user, JsonObject item, boolean committedOnly) {
        for (JsonObject join : rows(backend.table("matchJoins"), j -> sameItem(j, item) && str(j, "user_id").equals(str(user, "user_id")))) {
            String status = str(join, "status");
            if ("cancelled".equals(status) || committedOnly && "form".equals(status)) continue;
            return join;
        }
        return null;
    }

    /** The sign-ups of a match the user made or is a member of (not cancelled). */
    private List<JsonObject> joinsOf(JsonObject user, String matchId) {
        String id = str(user, "user_id");
        return rows(backend.table("matchJoins"), j -> str(j, "match_id").equals(matchId) && !"cancelled".equals(str(j, "status"))
                && (str(j, "user_id").equals(id) || "done".equals(str(j, "status")) && member(j, id) != null));
    }

    /** 1 the leader of a team sign-up, 2 a member of one, 0 an entrant of one's own. */
    private static String playerType(JsonObject user, JsonObject join) {
        if ("1".equals(str(join, "join_type"))) return "0";
        return str(join, "user_id").equals(str(user, "user_id")) ? "1" : "2";
    }

    /** The places taken in an item: its committed sign-ups (paid, free or waiting for payment). */
    private int committed(JsonObject item) {
        return rows(backend.table("matchJoins"), j -> sameItem(j, item) && ("done".equals(str(j, "status")) || "unpaid".equals(str(j, "status")))).size();
    }

    private int joinNum(JsonObject match) {
        int people = 0;
        for (JsonObject join : rows(backend.table("matchJoins"), j -> str(j, "match_id").equals(str(match, "match_id")) && "done".equals(str(j, "status")))) {
            people += join.getAsJsonArray("members").size();
        }
        return people;
    }

    private List<JsonObject> teamsOf(JsonObject user, String type) {
        return rows(backend.table("teams"), t -> member(t, str(user, "user_id")) != null && (type == null || type.equals(str(t, "match_type_id"))));
    }

    private List<JsonObject> contactsOf(JsonObject user) {
        return rows(backend.table("usualContacts"), c -> str(c, "owner_id").equals(str(user, "user_id")));
    }

    private JsonArray form(String matchId) {
        JsonArray out = new JsonArray();
        for (JsonObject column : rows(backend.table("matchForms"), f -> str(f, "match_id").equals(matchId))) {
            JsonObject row = column.deepCopy();
            row.remove("match_id");
            row.addProperty("column_value", "");
            out.add(row);
        }
        return out;
    }

    /** The entrant's answers to the match's own form columns, as the form rows (with values) or as title/content pairs. */
    private JsonArray autoInfo(JsonObject member, String matchId, boolean asForm) {
        JsonArray out = new JsonArray();
        for (JsonElement element : form(matchId)) {
            JsonObject column = element.getAsJsonObject();
            String value = "";
            if (member.has("joininfo")) value = joinInfo(member.getAsJsonArray("joininfo").toString(), str(column, "column_code"));
            if (value.isEmpty() && "IDCard".equals(str(column, "column_type"))) value = str(member, "id_card");
            if (asForm) {
                column.addProperty("column_value", value);
                out.add(column);
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("info_title", str(column, "column_title"));
                row.addProperty("info_content", value);
                row.addProperty("column_code", str(column, "column_code"));
                row.addProperty("column_title", str(column, "column_title"));
                row.addProperty("column_type", str(column, "column_type"));
                row.addProperty("column_value", value);
                out.add(row);
            }
        }
        return out;
    }

    private static String joinInfo(String json, String key) {
        try {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject pair = element.getAsJsonObject();
                if (key.equals(str(pair, "key"))) return str(pair, "value");
            }
        } catch (RuntimeException e) {
            return "";
        }
        return "";
    }

    /** A person as the entrant forms read them (LoginResponseBean): a user, a contact or a new entrant. */
    private static JsonObject profile(JsonObject person) {
        JsonObject row = new JsonObject();
        String name = person.has("real_name") || person.has("nickname") ? name(person) : str(person, person.has("name") ? "name" : "user_name");
        row.addProperty("user_id", str(person, "user_id"));
        row.addProperty("user_name", name);
        row.addProperty("real_name", name);
        row.addProperty("nickname", str(person, "nickname"));
        row.addProperty("phone_number", str(person, "phone_number"));
        row.addProperty("sex", str(person, "sex"));
        row.addProperty("sex_desc", sexText(str(person, "sex")));
        row.addProperty("head_pic", str(person, "head_pic"));
        String idCard = person.has("id_card") ? str(person, "id_card") : "1".equals(str(person, "card_type")) ? str(person, "card_number") : "";
        row.addProperty("id_card", idCard);
        row.addProperty("iDCard", idCard);
        row.addProperty("documentType", idCard.isEmpty() ? str(person, "card_type") : "1");
        row.addProperty("documentNum", idCard.isEmpty() ? str(person, "card_number") : idCard);
        row.addProperty("birthday", idCard.length() == 18 ? idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14) : "");
        row.addProperty("countryArea", "");
        row.addProperty("is_real", str(person, "is_real"));
        return row;
    }

    private String nextMemberId() {
        int max = 2100;
        for (JsonObject join : rows(backend.table("matchJoins"), j -> true)) {
            for (JsonElement member : join.getAsJsonArray("members")) max = Math.max(max, toInt(str(member.getAsJsonObject(), "user_id")));
        }
        for (JsonObject contact : rows(backend.table("usualContacts"), c -> true)) max = Math.max(max, toInt(str(contact, "user_id")));
        return String.valueOf(max + 1);
    }

    private static JsonObject member(JsonObject joinOrTeam, String userId) {
        if (userId == null || !joinOrTeam.has("members")) return null;
        for (JsonElement element : joinOrTeam.getAsJsonArray("members")) {
            if (userId.equals(str(element.getAsJsonObject(), "user_id"))) return element.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON helpers

    static String str(JsonObject row, String field) {
        if (row == null || !row.has(field) || row.get(field).isJsonNull()) return "";
        JsonElement value = row.get(field);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static boolean matches(JsonObject row, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(row, field));
    }

    private static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement row : rows) {
            if (value.equals(str(row.getAsJsonObject(), field))) return row.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> rows(JsonArray table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : table) if (keep.test(row.getAsJsonObject())) out.add(row.getAsJsonObject());
        return out;
    }

    private static Predicate<JsonObject> byItem(Backend.Request request) {
        return r -> matches(r, "match_id", request.param("match_id")) && matches(r, "match_item_id", request.param("match_item_id"));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static JsonArray project(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(pick(row, fields));
        return out;
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) if (row != null && row.has(field)) out.add(field, row.get(field).deepCopy());
        return out;
    }

    private static void remove(JsonArray table, JsonObject row) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == row) {
                table.remove(i);
                return;
            }
        }
    }

    private static String nextId(JsonArray table, String field, int first) {
        int max = first - 1;
        for (JsonElement row : table) max = Math.max(max, toInt(str(row.getAsJsonObject(), field)));
        return String.valueOf(max + 1);
    }

    private static JsonObject ok(JsonObject responseObj, String message) {
        JsonObject out = Backend.ok(responseObj);
        out.addProperty("message", message);
        return out;
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double money(String text) {
        try {
            return Double.parseDouble(text.replace("¥", "").replace("￥", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String name(JsonObject user) {
        return !str(user, "real_name").isEmpty() ? str(user, "real_name") : str(user, "nickname");
    }

    private static String sexText(String sex) {
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
    }

    private static String typeName(String type) {
        int index = toInt(type);
        return index > 0 && index < TYPE_NAMES.length ? TYPE_NAMES[index] : "";
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** An 18-digit resident ID with a valid check digit. */
    static boolean isIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return Character.toUpperCase(id.charAt(17)) == checks.charAt(sum % 11);
    }
}
