// Stands in for the server's paths behind the Mine tab: a user's profile with the user types (the
// roles that select Mine's rows), the counts of the user behind a token (unused coupons, points,
// real-name state); whether the video-upload button shows is MediaRoutes'. Users live in the
// "users" table; a user is known by user_id or by the login token the server issued.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class MineRoutes implements Backend.Area {

    /** The server's answer to a token it does not know; the app logs out locally on it. */
    public static final String NOT_LOGGED_IN = "APP用户未登录！";

    @Override
    public void register(Backend backend) {
        backend.route("/sports/sptAppUserCfg/getSptAppUserById", request -> {
            JsonObject user = find(backend, "user_id", request.param("user_id"));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            JsonObject profile = new JsonObject();
            for (String field : new String[]{"user_id", "nickname", "head_pic", "real_name", "id_card", "phone_number", "sex"}) {
                profile.add(field, user.get(field));
            }
            profile.add("sptUserType", userTypes(user));
            return Backend.ok(profile);
        });

        backend.route("/sports/sptUserSubInfoCfg/getSptUserSubInfoById", request -> {
            JsonObject user = userByToken(backend, request.param("token"));
            if (user == null) {
                return Backend.fail(NOT_LOGGED_IN);
            }
            JsonObject counts = subInfo(user);
            counts.add("user_id", user.get("user_id"));
            // The coupon count is the user's coupons not yet used (state "0") in "userCoupons".
            int coupons = 0;
            for (JsonElement row : backend.table("userCoupons")) {
                JsonObject coupon = row.getAsJsonObject();
                if (user.get("user_id").getAsString().equals(coupon.get("userId").getAsString())
                        && "0".equals(coupon.get("state").getAsString())) {
                    coupons++;
                }
            }
            counts.addProperty("coupon_cnt", coupons);
            return Backend.ok(counts);
        });
    }

    /**
     * The user's roles as the profile lists them: the "sptUserType" rows, or rows made from a
     * comma-separated "user_type_id" (the form some areas seed users in).
     */
    static JsonArray userTypes(JsonObject user) {
        if (user.has("sptUserType")) {
            return user.getAsJsonArray("sptUserType");
        }
        JsonArray types = new JsonArray();
        for (String id : (user.has("user_type_id") ? user.get("user_type_id").getAsString() : "1").split(",")) {
            JsonObject type = new JsonObject();
            type.addProperty("user_type_id", id.trim());
            types.add(type);
        }
        return types;
    }

    /**
     * A copy of the user's counts and real-name state ("sptUserSubInfo"), or one made from the
     * user's own fields (user_point, is_real "1" = certified) where the seed has none.
     */
    static JsonObject subInfo(JsonObject user) {
        if (user.has("sptUserSubInfo")) {
            return user.getAsJsonObject("sptUserSubInfo").deepCopy();
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("user_point", user.has("user_point") ? user.get("user_point").getAsInt() : 0);
        sub.addProperty("join_point", 0);
        sub.addProperty("score_point", 0);
        sub.addProperty("grade_name", user.has("grade_name") ? user.get("grade_name").getAsString() : "");
        sub.addProperty("user_is_certification", user.has("is_real") && "1".equals(user.get("is_real").getAsString()) ? "0" : "1");
        sub.addProperty("realSetting", "0");
        sub.addProperty("realFactor", "0");
        return sub;
    }

    /** The user the login token belongs to, or null. */
    public static JsonObject userByToken(Backend backend, String token) {
        return token == null || token.isEmpty() ? null : find(backend, "token", token);
    }

    private static JsonObject find(Backend backend, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement row : backend.table("users")) {
            JsonObject user = row.getAsJsonObject();
            if (user.has(field) && value.equals(user.get(field).getAsString())) {
                return user;
            }
        }
        return null;
    }
}
