// Stands in for the server's paths behind the Mine tab: a user's profile with the user types (the
// roles that select Mine's rows), the counts of the user behind a token (coupons, points, real-name
// state) and whether the video-upload button shows. Users live in the "users" table; a user is
// known by user_id or by the login token the server issued.
package com.fendaria.sport.backend;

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
            for (String field : new String[]{"user_id", "nickname", "head_pic", "real_name", "id_card", "phone_number", "sex", "sptUserType"}) {
                profile.add(field, user.get(field));
            }
            return Backend.ok(profile);
        });

        backend.route("/sports/sptUserSubInfoCfg/getSptUserSubInfoById", request -> {
            JsonObject user = userByToken(backend, request.param("token"));
            if (user == null) {
                return Backend.fail(NOT_LOGGED_IN);
            }
            JsonObject counts = user.getAsJsonObject("sptUserSubInfo").deepCopy();
            counts.add("user_id", user.get("user_id"));
            return Backend.ok(counts);
        });

        // The request names no user (the app sends no token here), so there is no race video to
        // upload or certificate to see: the button stays hidden.
        backend.route("/sports/sptAppMatchJoinCfg/showButton", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("isShow", "0");
            return Backend.ok(answer);
        });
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
