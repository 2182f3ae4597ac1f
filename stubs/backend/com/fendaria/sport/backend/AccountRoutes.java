// Stands in for the server's account paths: SMS login codes (printed here in place of the SMS
// gateway), login, changes to the user's profile, real-name checks (the ID register is the seed's
// "identities" table, each city's real-name rule its "realNameSettings"), account cancellation and
// the QR-code rights check. Users live in the "users" table (MineRoutes answers the profile and
// counts); the logged-in user is known by the token the login issued.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class AccountRoutes implements Backend.Area {

    /** How long an SMS code stays valid. */
    static final long CODE_MILLIS = 5 * 60 * 1000;

    private static final Random RANDOM = new Random();

    @Override
    public void register(Backend backend) {
        backend.route("/sports/sptAppUserCfg/createRandomLVcode", request -> {
            String phone = request.param("phone_number", "").trim();
            if (!isPhone(phone)) return Backend.fail("手机号格式不正确");
            sendCode(backend, "login", phone);
            return message(true, "发送成功");
        });

        backend.route("/sports/sptAppUserCfg/loginSptUserByVcode", request -> {
            String phone = request.param("phone_number", "").trim();
            String code = request.param("v_code", "").trim();
            if (!isPhone(phone)) return Backend.fail("手机号格式不正确");
            if (code.isEmpty()) return Backend.fail("请输入验证码");
            if (!useCode(backend, "login", phone, code)) return Backend.fail("验证码错误或已过期");
            JsonObject user = find(backend.table("users"), "phone_number", phone);
            if (user == null) user = newUser(backend, phone);
            // A blocked account (state 3, or frozen: isFrozen 2) is refused.
            if ("3".equals(str(user, "state")) || "2".equals(str(user, "isFrozen"))) {
                JsonObject frozen = new JsonObject();
                frozen.addProperty("state", "3");
                JsonObject out = Backend.fail("该用户已被冻结");
                out.add("responseObj", frozen);
                return out;
            }
            user.addProperty("token", UUID.randomUUID().toString());
            applyRealNameRule(backend, user, request.param("platform_id", "100"));
            return ok(loginInfo(user), "登录成功");
        });

        backend.route("/sports/sptAppUserCfg/modifySptAppUser", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail("APP用户未登录！");
            String nickname = request.param("nickname", "").trim();
            if (nickname.isEmpty()) return Backend.fail("昵称不能为空");
            if (nickname.length() > 20) return Backend.fail("昵称不能超过20个字");
            user.addProperty("nickname", nickname);
            return message(true, "修改成功");
        });

        backend.route("/sports/sptAppUserCfg/modifySptAppUserSex", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail("APP用户未登录！");
            String sex = request.param("sex", "");
            if (!sex.equals("1") && !sex.equals("2")) return Backend.fail("性别有误");
            user.addProperty("sex", sex);
            return message(true, "修改成功");
        });

        // The app sends the picture as a JSON array holding one data URI; it becomes the head_pic.
        backend.route("/sports/sptAppUserCfg/modifySptAppUserHeadPic", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail("APP用户未登录！");
            String picture;
            try {
                picture = JsonParser.parseString(request.param("base64Data", "")).getAsJsonArray().get(0).getAsString();
            } catch (RuntimeException e) {
                return Backend.fail("头像上传失败");
            }
            String prefix = "data:image/jpeg;base64,";
            String base64 = picture.startsWith(prefix) ? picture.substring(prefix.length()).replaceAll("\\s", "") : "";
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(base64);
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            // A JPEG starts with FF D8.
            if (bytes.length < 2 || (bytes[0] & 0xff) != 0xff || (bytes[1] & 0xff) != 0xd8) return Backend.fail("头像上传失败");
            user.addProperty("head_pic", prefix + base64);
            return message(true, "上传成功");
        });

        // Two-factor check: the name and ID number against the ID register.
        backend.route("/sports/sptAppUserCfg/checkReal", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail("APP用户未登录！");
            String name = request.param("name", "").trim();
            String idCard = request.param("idCard", "").trim().toUpperCase();
            if (name.isEmpty()) return Backend.fail("请输入真实姓名");
            if (!isIdCard(idCard)) return Backend.fail("身份证号格式不正确");
            boolean pass = registered(backend, name, idCard);
            if (pass) certify(user, name, idCard);
            return Backend.ok(checkResult(pass));
        });

        // First step of the three-factor check: is the ID number in the register.
        backend.route("/sports/thirdPartyCooperationCfg/getIDRealCheck", request -> {
            String idCard = request.param("iDCard", "").trim().toUpperCase();
            JsonObject out = new JsonObject();
            if (!isIdCard(idCard)) {
                out.addProperty("ErrCode", "1");
                out.addProperty("ErrMsg", "身份证号格式不正确");
            } else if (find(backend.table("identities"), "idCard", idCard) == null) {
                out.addProperty("ErrCode", "2");
                out.addProperty("ErrMsg", "身份证号不存在");
            } else {
                out.addProperty("ErrCode", "0");
                out.addProperty("ErrMsg", "校验通过");
            }
            return Backend.ok(out);
        });

        // Last step of the three-factor check: the liveness SDK's confidence that the face is the person's.
        backend.route("/sports/sptAppUserCfg/commitFaceCheckResult", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail("APP用户未登录！");
            String name = request.param("name", "").trim();
            String idCard = request.param("IDCard", "").trim().toUpperCase();
            double confidence;
            try {
                confidence = Double.parseDouble(request.param("confidence", ""));
            } catch (NumberFormatException e) {
                return Backend.fail("人脸比对结果有误");
            }
            boolean pass = confidence >= 0.8 && registered(backend, name, idCard);
            if (pass) certify(user, name, idCard);
            return Backend.ok(checkResult(pass));
        });

        backend.route("/sports/sptAppUserCfg/getCancelCode", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail("APP用户未登录！");
            String phone = request.param("phone", "").trim();
            if (!phone.equals(str(user, "phone_number"))) return Backend.fail("手机号与账号不符");
            sendCode(backend, "cancel", phone);
            return ok(null, "验证码已发送");
        });

        // Cancels the account: it is removed with its session; a wrong code answers code 90002.
        backend.route("/sports/sptAppUserCfg/accountLoggot", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail("APP用户未登录！");
            String phone = request.param("phone", "").trim();
            String code = request.param("code", "").trim();
            if (!phone.equals(str(user, "phone_number"))) return Backend.fail("手机号与账号不符");
            if (!useCode(backend, "cancel", phone, code)) {
                JsonObject out = Backend.fail("验证码错误");
                out.addProperty("code", "90002");
                return out;
            }
            backend.table("users").remove(user);
            return ok(null, "注销成功");
        });

        // Who may act on a scanned code: match entries (1) need a match manager (type 5), event
        // sign-ups (2) a sign-up manager (type 3), free coupons (4), venue orders (5) and tickets (6)
        // a venue business (type 2); the entry or order the code names must exist. Other types are
        // not checked here.
        backend.route("/sports/sptAppRefereeCfg/checkQrRights", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail("APP用户未登录！");
            String type = request.param("qr_type", "");
            String needed = switch (type) {
                case "1" -> "5";
                case "2" -> "3";
                case "4", "5", "6" -> "2";
                default -> null;
            };
            if (needed != null && !types(user).contains(needed)) return Backend.fail("您没有核验权限");
            boolean known = switch (type) {
                case "1" -> exists(backend, "matchJoins", "join_id", request.param("join_id", ""));
                case "2" -> exists(backend, "synJoins", "join_id", request.param("join_id", ""));
                case "5", "6" -> exists(backend, "orders", "order_no", request.param("order_no", ""))
                        || exists(backend, "businessOrders", "order_no", request.param("order_no", ""));
                default -> true;
            };
            if (!known) return Backend.fail("二维码无效");
            return message(true, "校验通过");
        });
    }

    // ---- helpers other areas may use ----

    /** The logged-in user of a request: by its "token" field or header; null when none. */
    public static JsonObject currentUser(Backend backend, Backend.Request request) {
        String token = request.param("token");
        if (token == null || token.isEmpty()) token = request.header("token");
        if (token == null || token.isEmpty()) return null;
        return find(backend.table("users"), "token", token);
    }

    static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            if (value.equals(str(object, field))) return object;
        }
        return null;
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ---- the rules ----

    /** Mobile numbers: 11 digits starting with 1. */
    static boolean isPhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    /** An 18-character ID number with a valid date and check character (GB 11643). */
    static boolean isIdCard(String id) {
        if (!id.matches("[1-9]\\d{5}(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9X]")) return false;
        try {
            java.time.LocalDate.of(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)),
                    Integer.parseInt(id.substring(12, 14)));
        } catch (java.time.DateTimeException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** Sends a new code for the phone: kept in the "smsCodes" table (one per purpose and phone). */
    private static void sendCode(Backend backend, String purpose, String phone) {
        JsonObject sent = find(backend.table("smsCodes"), "key", purpose + ":" + phone);
        if (sent == null) {
            sent = new JsonObject();
            sent.addProperty("key", purpose + ":" + phone);
            backend.table("smsCodes").add(sent);
        }
        // A scripted run (the start command) may fix the code with the setting sport.sms.code.
        String fixed = System.getProperty("sport.sms.code", "");
        String code = fixed.isEmpty() ? String.format("%06d", RANDOM.nextInt(1_000_000)) : fixed;
        sent.addProperty("code", code);
        sent.addProperty("until", System.currentTimeMillis() + CODE_MILLIS);
        // The SMS gateway's part: the code goes to the console instead of the phone.
        System.out.println("[sms] " + phone + " " + purpose + " code: " + code);
    }

    /** Whether the code is the one last sent for the phone and still valid; a right code is used up. */
    private static boolean useCode(Backend backend, String purpose, String phone, String code) {
        JsonObject sent = find(backend.table("smsCodes"), "key", purpose + ":" + phone);
        if (sent == null || sent.get("until").getAsLong() < System.currentTimeMillis() || !code.equals(str(sent, "code"))) return false;
        backend.table("smsCodes").remove(sent);
        return true;
    }

    private static JsonObject newUser(Backend backend, String phone) {
        int next = 1001;
        for (JsonElement row : backend.table("users")) {
            String id = str(row.getAsJsonObject(), "user_id").replaceAll("\\D", "");
            if (!id.isEmpty()) next = Math.max(next, Integer.parseInt(id) + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", "u" + next);
        user.addProperty("nickname", "用户" + phone.substring(7));
        user.addProperty("head_pic", "");
        user.addProperty("phone_number", phone);
        user.addProperty("real_name", "");
        user.addProperty("id_card", "");
        user.addProperty("sex", "");
        user.addProperty("state", "1");
        user.addProperty("isFrozen", 0);
        JsonArray types = new JsonArray();
        JsonObject type = new JsonObject();
        type.addProperty("user_type_id", "1");
        types.add(type);
        user.add("sptUserType", types);
        JsonObject sub = new JsonObject();
        sub.addProperty("coupon_cnt", 0);
        sub.addProperty("user_point", 0);
        sub.addProperty("join_point", 0);
        sub.addProperty("score_point", 0);
        sub.addProperty("grade_id", 1);
        sub.addProperty("grade_name", "新手");
        sub.addProperty("user_exp", 0);
        sub.addProperty("user_is_certification", "1");
        user.add("sptUserSubInfo", sub);
        backend.table("users").add(user);
        return user;
    }

    private static JsonObject loginInfo(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"token", "user_id", "nickname", "head_pic", "real_name", "id_card", "phone_number", "sex", "state"}) {
            out.addProperty(field, str(user, field));
        }
        out.addProperty("user_type_id", String.join(",", types(user)));
        out.addProperty("user_name", str(user, "phone_number"));
        out.addProperty("sex_desc", "1".equals(str(user, "sex")) ? "男" : "2".equals(str(user, "sex")) ? "女" : "");
        out.addProperty("is_real", certified(user) ? "1" : "0");
        JsonObject sub = new JsonObject();
        for (String field : new String[]{"user_is_certification", "realSetting", "realFactor"}) {
            sub.addProperty(field, str(subInfo(user), field));
        }
        out.add("sptUserSubInfo", sub);
        return out;
    }

    /** The user's counts and real-name state ("sptUserSubInfo"): user_is_certification "0" certified, "1" not. */
    private static JsonObject subInfo(JsonObject user) {
        if (!user.has("sptUserSubInfo")) user.add("sptUserSubInfo", new JsonObject());
        return user.getAsJsonObject("sptUserSubInfo");
    }

    private static boolean certified(JsonObject user) {
        return "0".equals(str(subInfo(user), "user_is_certification"));
    }

    /**
     * The real-name rule of the city the user logs in from: realSetting "1" while the city asks
     * for a real name the user has not given; realFactor 2 (name + ID number) or 3 (and a live face).
     */
    private static void applyRealNameRule(Backend backend, JsonObject user, String platformId) {
        JsonObject setting = find(backend.table("realNameSettings"), "platform_id", platformId);
        JsonObject sub = subInfo(user);
        sub.addProperty("realSetting", certified(user) || setting == null ? "0" : str(setting, "realSetting"));
        sub.addProperty("realFactor", setting == null ? "2" : str(setting, "realFactor"));
    }

    private static boolean registered(Backend backend, String name, String idCard) {
        JsonObject person = find(backend.table("identities"), "idCard", idCard);
        return person != null && name.equals(str(person, "name"));
    }

    private static void certify(JsonObject user, String name, String idCard) {
        user.addProperty("real_name", name);
        user.addProperty("id_card", idCard);
        subInfo(user).addProperty("user_is_certification", "0");
        subInfo(user).addProperty("realSetting", "0");
        // The flat form's flag too (the coupon claim reads it).
        user.addProperty("is_real", "1");
    }

    private static JsonObject checkResult(boolean pass) {
        JsonObject out = new JsonObject();
        out.addProperty("isCheckPass", pass);
        return out;
    }

    /** The user's roles (sptUserType): 1 user, 2 venue business, 3 sign-up manager, 5 match manager, 999 coupon statistics. */
    private static List<String> types(JsonObject user) {
        List<String> out = new ArrayList<>();
        JsonElement types = user.get("sptUserType");
        if (types != null && types.isJsonArray()) {
            for (JsonElement type : types.getAsJsonArray()) out.add(str(type.getAsJsonObject(), "user_type_id"));
        }
        return out;
    }

    private static boolean exists(Backend backend, String table, String field, String value) {
        return find(backend.table(table), field, value) != null;
    }

    private static JsonObject message(boolean success, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("message", message);
        return out;
    }

    private static JsonObject ok(Object responseObj, String message) {
        JsonObject out = Backend.ok(responseObj);
        out.addProperty("message", message);
        return out;
    }
}
