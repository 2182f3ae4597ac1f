// Stands in for the server's paths behind the home tab: the recommended sections and their order,
// the adverts (top banner, centre ads) of a city, recommended venues (the match and poll lists are
// MatchRoutes' and EventRoutes'), the frozen and booked-venue checks of a logged-in user, the online
// race type behind an advert, the app's visit/click statistics and the version check.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeRoutes implements Backend.Area {

    @Override
    public void register(Backend backend) {
        // The sections the home page shows below the grid, in their order.
        backend.route("/sports/sysRecommendCfg/getRecommendRange", request ->
                Backend.ok(backend.table("recommendRange")));

        // The adverts of one place ("index_banner", "index_center") for the city's platform.
        backend.route("/sports/sptAdvertCfg/getSptAdvertListByCode", request ->
                Backend.ok(Backend.filter(backend.table("adverts"), request, "advert_code", "platformId")));

        // Venues of a city (or of every city of a province), nearest first when a position is
        // sent, a page at a time.
        backend.route("/sports/sptAppVenueCfg/findSptVenue", request -> {
            String cityId = request.param("city_id", "");
            double lng = parse(request.param("longitude"));
            double lat = parse(request.param("latitude"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement row : backend.table("venues")) {
                JsonObject venue = row.getAsJsonObject();
                if (cityId.isEmpty() || inArea(backend, venue.get("city_id").getAsString(), cityId)) {
                    found.add(venue);
                }
            }
            if (lat != 0 || lng != 0) {
                found.sort(Comparator.comparingDouble(v -> MapRoutes.distanceKm(v, lat, lng)));
            }
            JsonArray rows = new JsonArray();
            found.forEach(rows::add);
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // Whether the user of the token is frozen; an unknown token is refused.
        backend.route("/sports/sptAppUserCfg/userFrozen", request -> {
            JsonObject user = MineRoutes.userByToken(backend, request.param("token"));
            if (user == null) {
                return Backend.fail(MineRoutes.NOT_LOGGED_IN);
            }
            JsonObject answer = new JsonObject();
            // 2 frozen (the app reads only 2 as frozen), 1 not; a blocked account (state 3) is frozen.
            boolean frozen = user.has("isFrozen") && user.get("isFrozen").getAsInt() == 2
                    || user.has("state") && "3".equals(user.get("state").getAsString());
            answer.addProperty("isFrozen", frozen ? 2 : 1);
            return Backend.ok(answer);
        });

        // The venue booking of the user (the token header) to remind of: the paid, not yet used
        // venue order ("orders", type 1, state 2) with the nearest reserve date from today on.
        backend.route("/sports/sptAppVenueCfg/bookVenue", request -> {
            JsonObject user = MineRoutes.userByToken(backend, request.param("token", request.header("token")));
            String today = LocalDate.now().toString();
            JsonObject booked = null;
            for (JsonElement row : backend.table("orders")) {
                JsonObject order = row.getAsJsonObject();
                if (user != null && user.get("user_id").getAsString().equals(order.get("user_id").getAsString())
                        && "1".equals(order.get("order_type").getAsString()) && "2".equals(order.get("order_state").getAsString())
                        && order.get("reserve_date").getAsString().compareTo(today) >= 0
                        && (booked == null || order.get("reserve_date").getAsString().compareTo(booked.get("reserve_date").getAsString()) < 0)) {
                    booked = order;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("isBook", booked == null ? "0" : "1");
            JsonArray venueInfo = new JsonArray();
            if (booked != null) {
                JsonObject venue = new JsonObject();
                venue.add("venue_id", booked.get("venue_id"));
                venue.add("venue_name", booked.get("venue_name"));
                venue.addProperty("pic_path", "");
                for (JsonElement row : backend.table("venues")) {
                    JsonArray pictures = row.getAsJsonObject().getAsJsonArray("sptVenuePicList");
                    if (row.getAsJsonObject().get("venue_id").equals(booked.get("venue_id")) && pictures != null && pictures.size() > 0) {
                        venue.add("pic_path", pictures.get(0).getAsJsonObject().get("pic_path"));
                    }
                }
                venueInfo.add(venue);
            }
            answer.add("venueInfo", venueInfo);
            answer.addProperty("order_no", booked == null ? "" : booked.get("order_no").getAsString());
            return Backend.ok(answer);
        });

        // The type (1 personal, 2 team) of an online race, read from the races' table.
        backend.route("/sports/sptMarathonMatch/getMarathonMatchType", request -> {
            String matchId = request.param("matchId", "");
            for (JsonElement row : backend.table("marathons")) {
                JsonObject race = row.getAsJsonObject();
                if (matchId.equals(race.get("matchId").getAsString())) {
                    JsonObject answer = new JsonObject();
                    answer.add("matchType", race.get("matchType"));
                    return Backend.ok(answer);
                }
            }
            return Backend.fail("赛事不存在");
        });

        // Visit and click statistics (a JSON body): kept in the "statistics" table.
        backend.route("/dataprocessing/statistics", request -> {
            try {
                backend.table("statistics").add(backend.gson.fromJson(request.body, JsonObject.class));
            } catch (RuntimeException e) {
                return Backend.fail("统计数据有误");
            }
            return Backend.ok(null);
        });

        // Whether a version newer than the installed one (version_code, e.g. "2.10.0") exists.
        backend.route("/sports/sysVersionCfg/checkVersionUpdate", request -> {
            String installed = request.param("version_code", "0");
            JsonObject newest = null;
            for (JsonElement row : backend.table("appVersions")) {
                JsonObject version = row.getAsJsonObject();
                if (newest == null || compareVersions(version.get("version_code").getAsString(),
                        newest.get("version_code").getAsString()) > 0) {
                    newest = version;
                }
            }
            JsonObject answer = new JsonObject();
            boolean newer = newest != null && compareVersions(newest.get("version_code").getAsString(), installed) > 0;
            answer.addProperty("is_new_version", newer ? "1" : "0");
            if (newer) {
                answer.add("new_version_code", newest.get("version_code"));
                answer.add("version_desc", newest.get("version_desc"));
                answer.add("is_forced_update", newest.get("is_forced_update"));
                answer.add("download_url", newest.get("download_url"));
            }
            return Backend.ok(answer);
        });
    }

    /** Whether a venue's city is the area asked for, or lies in it (the area is its province). */
    static boolean inArea(Backend backend, String venueCity, String area) {
        if (venueCity.equals(area)) {
            return true;
        }
        for (JsonElement row : backend.table("cities")) {
            JsonObject city = row.getAsJsonObject();
            if (venueCity.equals(city.get("areaId").getAsString()) && area.equals(city.get("belongArea").getAsString())) {
                return true;
            }
        }
        return false;
    }

    static double parse(String number) {
        try {
            return number == null ? 0 : Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Compares dotted versions part by part as numbers: "2.10.0" is newer than "2.9.1". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? (int) parse(x[i]) : 0;
            int q = i < y.length ? (int) parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
