// Stands in for the server's paths behind the sports-map tab: the sport types (the chips), the
// venues on the map, all or of one sport type, one venue's card with its distance from the user,
// and the nearby list searched by name, nearest first.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MapRoutes implements Backend.Area {

    @Override
    public void register(Backend backend) {
        backend.route("/sports/sptAppVenueCfg/getSportsCategory", request ->
                Backend.ok(backend.table("sportTypes")));

        // All venues on the map; an empty sport type means every type.
        backend.route("/sports/sptAppVenueCfg/getSptScopeVenueList", request ->
                Backend.ok(Backend.filter(backend.table("venues"), request, "sport_type_id")));

        backend.route("/sports/sptAppVenueCfg/getSptScopeVenueListBySportTypeId", request ->
                Backend.ok(Backend.filter(backend.table("venues"), request, "sport_type_id")));

        // One venue's card: the venue with its distance from the position sent.
        backend.route("/sports/sptAppVenueCfg/getMapSptOneVenueDetail", request -> {
            String venueId = request.param("venue_id", "");
            for (JsonElement row : backend.table("venues")) {
                JsonObject venue = row.getAsJsonObject();
                if (venueId.equals(venue.get("venue_id").getAsString())) {
                    JsonObject card = venue.deepCopy();
                    double km = distanceKm(venue, HomeRoutes.parse(request.param("latitude")), HomeRoutes.parse(request.param("longitude")));
                    card.addProperty("distance", (float) km);
                    card.addProperty("distances", formatKm(km));
                    return Backend.ok(card);
                }
            }
            return Backend.fail("场馆不存在");
        });

        // Venues near the position sent, nearest first, of one sport type and/or whose name holds
        // venue_name, a page at a time.
        backend.route("/sports/sptAppVenueCfg/findMapSptVenue", request -> {
            double lat = HomeRoutes.parse(request.param("latitude"));
            double lng = HomeRoutes.parse(request.param("longitude"));
            String name = request.param("venue_name", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement row : Backend.filter(backend.table("venues"), request, "sport_type_id")) {
                JsonObject venue = row.getAsJsonObject();
                if (venue.get("venue_name").getAsString().contains(name)) {
                    JsonObject item = venue.deepCopy();
                    // In metres: the nearby list formats it itself.
                    item.addProperty("distance", String.valueOf(Math.round(distanceKm(venue, lat, lng) * 1000)));
                    found.add(item);
                }
            }
            found.sort(Comparator.comparingDouble(v -> distanceKm(v, lat, lng)));
            JsonArray rows = new JsonArray();
            found.forEach(rows::add);
            return Backend.ok(Backend.page(rows, request), rows.size());
        });
    }

    /** Great-circle distance in km from a venue (its latitude/longitude fields) to a position. */
    static double distanceKm(JsonObject venue, double lat, double lng) {
        double vLat = Math.toRadians(HomeRoutes.parse(venue.get("latitude").getAsString()));
        double vLng = Math.toRadians(HomeRoutes.parse(venue.get("longitude").getAsString()));
        double pLat = Math.toRadians(lat);
        double pLng = Math.toRadians(lng);
        double h = Math.pow(Math.sin((vLat - pLat) / 2), 2)
                + Math.cos(vLat) * Math.cos(pLat) * Math.pow(Math.sin((vLng - pLng) / 2), 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** "850m" below one kilometre, "3.2km" above. */
    static String formatKm(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km);
    }
}
