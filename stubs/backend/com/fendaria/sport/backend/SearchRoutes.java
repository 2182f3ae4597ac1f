// Stands in for the server's search: the keyword is looked up in the titles of the venues (of the
// city), matches, sign-up activities, polls and circle posts of the state (the tables the other
// areas keep), one kind per search type (0: all kinds), in the row form the app's search list reads,
// a page at a time.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SearchRoutes implements Backend.Area {

    /** One kind of result: its search type, the tables it may be kept in, and its fields there. */
    private record Kind(String type, String[] tables, String id, String[] title, String[] img, String[] address,
                        String[] time, String[] state) {
    }

    private static final Kind[] KINDS = {
            new Kind("1", new String[]{"venues"}, "venue_id", new String[]{"venue_name"},
                    new String[]{"sptVenuePicList.pic_path"}, new String[]{"address"},
                    new String[]{}, new String[]{}),
            new Kind("2", new String[]{"matches"}, "match_id", new String[]{"match_name"},
                    new String[]{"theme_img_url"}, new String[]{"match_place"},
                    new String[]{"start_time"}, new String[]{"total_match_state"}),
            new Kind("3", new String[]{"synActivities"}, "syn_activity_id", new String[]{"syn_activity_title"},
                    new String[]{"theme_img_url"}, new String[]{"syn_activity_place"},
                    new String[]{"start_time"}, new String[]{"syn_activity_state"}),
            new Kind("4", new String[]{"votings"}, "voting_id", new String[]{"voting_title"},
                    new String[]{"voting_pic"}, new String[]{},
                    new String[]{"voting_begin_time"}, new String[]{"voting_state"}),
            new Kind("5", new String[]{"circlePosts", "posts"}, "post_id", new String[]{"post_title", "post_content"},
                    new String[]{"imgList.img_url"}, new String[]{},
                    new String[]{"last_edit_time"}, new String[]{}),
    };

    @Override
    public void register(Backend backend) {
        backend.route("/sports/sptAppVenueCfg/searchContent", request -> {
            String keyword = request.param("search", "").trim();
            if (keyword.isEmpty()) return Backend.fail("请输入搜索内容");
            String type = request.param("type", "0");
            // Venues of the city (a province's id, e.g. 370000, takes in its cities' 3701xx, 3702xx).
            String area = request.param("city_id", "").replaceAll("(00)+$", "");
            JsonArray found = new JsonArray();
            for (Kind kind : KINDS) {
                if (!type.equals("0") && !type.equals(kind.type())) continue;
                for (JsonElement element : rows(backend, kind)) {
                    JsonObject row = element.getAsJsonObject();
                    if (kind.type().equals("1") && !AccountRoutes.str(row, "city_id").startsWith(area)) continue;
                    if (first(row, kind.title()).contains(keyword)) found.add(result(backend, kind, row, keyword));
                }
            }
            return Backend.ok(Backend.page(found, request), found.size());
        });
    }

    private static JsonArray rows(Backend backend, Kind kind) {
        for (String table : kind.tables()) if (backend.data.has(table)) return backend.table(table);
        return new JsonArray();
    }

    private static JsonObject result(Backend backend, Kind kind, JsonObject row, String keyword) {
        JsonObject out = new JsonObject();
        out.addProperty("type", kind.type());
        out.addProperty("id", AccountRoutes.str(row, kind.id()));
        out.addProperty("search", keyword);
        out.addProperty("title", first(row, kind.title()));
        out.addProperty("img_pic", first(row, kind.img()));
        out.addProperty("address", first(row, kind.address()));
        out.addProperty("time", first(row, kind.time()));
        out.addProperty("state", first(row, kind.state()));
        out.addProperty("visit_num", AccountRoutes.str(row, "visit_num"));
        if (kind.type().equals("1")) {
            out.addProperty("venue_id", AccountRoutes.str(row, "venue_id"));
            for (String field : new String[]{"price", "is_vip", "isCoupon", "ticket", "field_reserve"}) {
                out.addProperty(field, AccountRoutes.str(row, field));
            }
            // The venue's sports (sport_type_id, comma separated) by name.
            JsonArray sports = new JsonArray();
            for (String id : AccountRoutes.str(row, "sport_type_id").split(",")) {
                JsonObject sport = AccountRoutes.find(backend.table("sportTypes"), "sport_type_id", id.trim());
                if (sport == null) continue;
                JsonObject tag = new JsonObject();
                tag.addProperty("sport_type_name", AccountRoutes.str(sport, "sport_type_name"));
                sports.add(tag);
            }
            out.add("venue_field_type", sports);
        }
        return out;
    }

    /** The first non-empty of the fields; "list.field" reads the field of the list's first row. */
    private static String first(JsonObject row, String[] fields) {
        for (String field : fields) {
            String value;
            int dot = field.indexOf('.');
            if (dot < 0) {
                value = AccountRoutes.str(row, field);
            } else {
                JsonElement list = row.get(field.substring(0, dot));
                value = list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0
                        ? AccountRoutes.str(list.getAsJsonArray().get(0).getAsJsonObject(), field.substring(dot + 1)) : "";
            }
            if (!value.isEmpty()) return value;
        }
        return "";
    }
}
