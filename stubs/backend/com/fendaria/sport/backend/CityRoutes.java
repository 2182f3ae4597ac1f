// Stands in for the server's city paths: the list of cities (platforms) and the city of a location.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CityRoutes implements Backend.Area {

    @Override
    public void register(Backend backend) {
        // The cities, optionally narrowed by type (1 province, 2 city) or by the area they belong to.
        backend.route("/sports/sptSubPlatformCfg/getCity", request ->
                Backend.ok(Backend.filter(backend.table("cities"), request, "platformType", "belongArea", "areaId")));

        // The city nearest to "location" (longitude,latitude, the order of AMap's reverse geocoding),
        // in the reverse-geocoding form the app reads.
        backend.route("/sports/wxOpenIdCfg/parseLocation.do", request -> {
            String[] location = request.param("location", "").split(",");
            double lat;
            double lon;
            try {
                lon = Double.parseDouble(location[0]);
                lat = Double.parseDouble(location[1]);
            } catch (RuntimeException e) {
                return Backend.fail("定位信息有误");
            }
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement row : backend.table("cities")) {
                JsonObject city = row.getAsJsonObject();
                if (!"2".equals(city.get("platformType").getAsString())) continue;
                double dLat = city.get("lat").getAsDouble() - lat;
                double dLon = city.get("lon").getAsDouble() - lon;
                if (dLat * dLat + dLon * dLon < best) {
                    best = dLat * dLat + dLon * dLon;
                    nearest = city;
                }
            }
            if (nearest == null) return Backend.fail("未找到所在城市");
            JsonObject address = new JsonObject();
            address.addProperty("country", "中国");
            address.addProperty("province", nearest.get("province").getAsString());
            address.addProperty("city", nearest.get("platformName").getAsString());
            address.addProperty("adcode", nearest.get("areaId").getAsString());
            address.addProperty("citycode", nearest.get("cityCode").getAsString());
            JsonObject regeocode = new JsonObject();
            regeocode.add("addressComponent", address);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "1");
            answer.addProperty("info", "OK");
            answer.addProperty("infocode", "10000");
            answer.addProperty("code", nearest.get("areaId").getAsString());
            answer.add("regeocode", regeocode);
            return Backend.ok(answer);
        });
    }
}
