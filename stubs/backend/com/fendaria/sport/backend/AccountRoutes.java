// Stands in for the server's account paths: SMS login codes (printed here in place of the SMS
// gateway), login, the user's profile and its changes, real-name checks (the ID register is the
// seed's "identities" table), account cancellation, the QR-code rights check and the search over
// venues, matches, activities, polls and circle posts.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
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
            if (user == null) user = newUser(backend, phone, request.param("platform_id", "100"));
            if ("3".equals(str(user, "state"))) {
                JsonObject frozen = new JsonObject();
                frozen.addProperty("state", "3");
                JsonObject out = Backend.fail("该用户已被冻结");
                out.add("responseObj", frozen);
                return out;
            }
            user.addProperty("token", UUID.randomUUID().toString());
            if (request.param("platform_id") != null) user.addProperty("platform_id", request.param("platform_id"));
            return ok(loginInfo(backend, user), "登录成功");
        });

        backend.route("/sports/sptAppUserCfg/getSptAppUserById", request -> {
            JsonObject user = find(backend.table("users"), "user_id", request.param("user_id", ""));
            if (user == null) return Backend.fail("用户不存在");
            JsonObject out = profile(user);
            JsonArray types = new JsonArray();
            for (String type : str(user, "user_type_id").split(",")) {
                JsonObject row = new JsonObject();
                row.addProperty("user_type_id", type);
                types.add(row);
            }
            out.add("sptUserType", types);
            return Backend.ok(out);
        });

        backend.route("/sports/sptUserSubInfoCfg/getSptUserSubInfoById", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail("APP用户未登录！");
            JsonObject out = subInfo(backend, user);
            out.addProperty("user_id", str(user, "user_id"));
            out.addProperty("coupon_cnt", countRows(backend.table("couponReceives"), "user_id", str(user, "user_id")));
            out.addProperty("user_point", user.has("user_point") ? user.get("user_point").getAsInt() : 0);
            out.addProperty("grade_name", str(user, "grade_name"));
            return Backend.ok(out);
        });

        backend.route("/sports/sptAppUserCfg/userFrozen", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail("APP用户未登录！");
            JsonObject out = new JsonObject();
            out.addProperty("isFrozen", "3".equals(str(user, "state")) ? 2 : 1);
            return Backend.ok(out);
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
        // a venue business (type 2). Other types are not checked here.
        backend.route("/sports/sptAppRefereeCfg/checkQrRights", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail("APP用户未登录！");
            String needed = switch (request.param("qr_type", "")) {
                case "1" -> "5";
                case "2" -> "3";
                case "4", "5", "6" -> "2";
                default -> null;
            };
            if (needed != null && !hasType(user, needed)) return Backend.fail("您没有核验权限");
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
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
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

    private static JsonObject newUser(Backend backend, String phone, String platformId) {
        int next = 1001;
        for (JsonElement row : backend.table("users")) next = Math.max(next, Integer.parseInt(str(row.getAsJsonObject(), "user_id")) + 1);
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(next));
        user.addProperty("phone_number", phone);
        user.addProperty("nickname", "用户" + phone.substring(7));
        user.addProperty("head_pic", "");
        user.addProperty("sex", "");
        user.addProperty("real_name", "");
        user.addProperty("id_card", "");
        user.addProperty("user_type_id", "1");
        user.addProperty("state", "1");
        user.addProperty("is_real", "0");
        user.addProperty("user_point", 0);
        user.addProperty("platform_id", platformId);
        backend.table("users").add(user);
        return user;
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"head_pic", "nickname", "real_name", "id_card", "phone_number", "sex"}) {
            out.addProperty(field, str(user, field));
        }
        return out;
    }

    private static JsonObject loginInfo(Backend backend, JsonObject user) {
        JsonObject out = profile(user);
        for (String field : new String[]{"token", "user_id", "user_type_id", "is_real", "state"}) {
            out.addProperty(field, str(user, field));
        }
        out.addProperty("user_name", str(user, "phone_number"));
        out.addProperty("sex_desc", sexDesc(str(user, "sex")));
        out.add("sptUserSubInfo", subInfo(backend, user));
        return out;
    }

    private static String sexDesc(String sex) {
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
    }

    /**
     * Real-name state: user_is_certification "0" certified, "1" not; realSetting "1" while the
     * user's platform asks for a real name the user has not given; realFactor 2 (name + ID
     * number) or 3 (and a live face) as the platform sets it.
     */
    private static JsonObject subInfo(Backend backend, JsonObject user) {
        boolean certified = "1".equals(str(user, "is_real"));
        JsonObject setting = find(backend.table("realNameSettings"), "platform_id", str(user, "platform_id"));
        JsonObject out = new JsonObject();
        out.addProperty("user_is_certification", certified ? "0" : "1");
        out.addProperty("realSetting", certified || setting == null ? "0" : str(setting, "realSetting"));
        out.addProperty("realFactor", setting == null ? "2" : str(setting, "realFactor"));
        return out;
    }

    private static boolean registered(Backend backend, String name, String idCard) {
        JsonObject person = find(backend.table("identities"), "idCard", idCard);
        return person != null && name.equals(str(person, "name"));
    }

    private static void certify(JsonObject user, String name, String idCard) {
        user.addProperty("real_name", name);
        user.addProperty("id_card", idCard);
        user.addProperty("is_real", "1");
    }

    private static JsonObject checkResult(boolean pass) {
        JsonObject out = new JsonObject();
        out.addProperty("isCheckPass", pass);
        return out;
    }

    private static boolean hasType(JsonObject user, String type) {
        for (String t : str(user, "user_type_id").split(",")) if (t.trim().equals(type)) return true;
        return false;
    }

    private static int countRows(JsonArray rows, String field, String value) {
        int n = 0;
        for (JsonElement row : rows) if (value.equals(str(row.getAsJsonObject(), field))) n++;
        return n;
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
