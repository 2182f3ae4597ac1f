// Stands in for the server's search: the keyword is looked up in the titles of the venues, matches,
// activities, polls and circle posts of the state (the tables the other areas keep), one kind per
// search type (0: all kinds), in the row form the app's search list reads.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SearchRoutes implements Backend.Area {

    /** One kind of result: its search type, the tables it may be kept in, and its fields there. */
    private record Kind(String type, String[] tables, String id, String title, String[] img, String[] address,
                        String[] time, String[] state) {
    }

    private static final Kind[] KINDS = {
            new Kind("1", new String[]{"venues"}, "venue_id", "venue_name",
                    new String[]{"sptVenuePicList.pic_path", "venue_pic", "img_pic"}, new String[]{"address", "venue_address"},
                    new String[]{}, new String[]{}),
            new Kind("2", new String[]{"matches"}, "match_id", "match_name",
                    new String[]{"theme_img_url", "img_pic"}, new String[]{"match_address", "address"},
                    new String[]{"match_time", "begin_time"}, new String[]{"total_match_state", "match_state"}),
            new Kind("3", new String[]{"activities"}, "activ_id", "activ_name",
                    new String[]{"activ_pic", "img_pic"}, new String[]{"venue_name", "address"},
                    new String[]{"activ_date", "begin_time"}, new String[]{"activ_state"}),
            new Kind("4", new String[]{"votings", "votes", "polls"}, "voting_id", "voting_title",
                    new String[]{"voting_pic"}, new String[]{},
                    new String[]{"voting_begin_time"}, new String[]{"voting_state"}),
            new Kind("5", new String[]{"posts", "circlePosts"}, "post_id", "post_content",
                    new String[]{"imgList.img_url"}, new String[]{},
                    new String[]{"last_edit_time"}, new String[]{}),
    };

    @Override
    public void register(Backend backend) {
        backend.route("/sports/sptAppVenueCfg/searchContent", request -> {
            String keyword = request.param("search", "").trim();
            if (keyword.isEmpty()) return Backend.fail("请输入搜索内容");
            String type = request.param("type", "0");
            JsonArray found = new JsonArray();
            for (Kind kind : KINDS) {
                if (!type.equals("0") && !type.equals(kind.type())) continue;
                for (JsonElement element : rows(backend, kind)) {
                    JsonObject row = element.getAsJsonObject();
                    String title = AccountRoutes.str(row, kind.title());
                    if (title.contains(keyword)) found.add(result(kind, row, keyword));
                }
            }
            return Backend.ok(Backend.page(found, request), found.size());
        });
    }

    private static JsonArray rows(Backend backend, Kind kind) {
        for (String table : kind.tables()) if (backend.data.has(table)) return backend.table(table);
        return new JsonArray();
    }

    private static JsonObject result(Kind kind, JsonObject row, String keyword) {
        JsonObject out = new JsonObject();
        out.addProperty("type", kind.type());
        out.addProperty("id", AccountRoutes.str(row, kind.id()));
        out.addProperty("search", keyword);
        out.addProperty("title", AccountRoutes.str(row, kind.title()));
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
            JsonArray sports = new JsonArray();
            JsonElement types = row.get("venue_field_type");
            if (types != null && types.isJsonArray()) sports = types.getAsJsonArray();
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
