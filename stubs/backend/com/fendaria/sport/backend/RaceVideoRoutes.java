// Stands in for the server's race video paths: whether Mine shows the upload entry, the user's match
// items awaiting a video (or holding certificates) and the multipart upload of a video, which it
// stores and serves at the address it records. Registered after MineRoutes (class name order), so
// its answer to showButton is the one given.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class RaceVideoRoutes implements Backend.Area {

    /** Largest race video accepted, in bytes (300 MB). */
    static final long VIDEO_MAX = 300L * 1024 * 1024;

    @Override
    public void register(Backend backend) {
        // The entry on Mine: "1" upload a video (an item awaits one), "2" see certificates (items, none
        // awaiting), "0" hidden.
        backend.route("/sports/sptAppMatchJoinCfg/showButton", request -> {
            JsonObject user = MediaRoutes.currentUser(backend, request);
            String show = "0";
            for (JsonElement row : backend.table("raceVideoJoins")) {
                JsonObject join = row.getAsJsonObject();
                if (user == null || !MediaRoutes.str(user, "user_id").equals(MediaRoutes.str(join, "user_id"))) continue;
                if ("1".equals(MediaRoutes.str(join, "state"))) show = "1";
                else if (!"1".equals(show)) show = "2";
            }
            JsonObject out = new JsonObject();
            out.addProperty("isShow", show);
            return Backend.ok(out);
        });

        // The user's match items: state 1 awaits a video, 2 has one, 3 has certificates to download.
        backend.route("/sports/sptAppMatchJoinCfg/activityList", request -> {
            JsonObject user = MediaRoutes.currentUser(backend, request);
            if (user == null) return Backend.fail(MediaRoutes.NOT_LOGGED_IN);
            JsonArray rows = new JsonArray();
            for (JsonElement row : backend.table("raceVideoJoins")) {
                if (MediaRoutes.str(user, "user_id").equals(MediaRoutes.str(row.getAsJsonObject(), "user_id"))) rows.add(row);
            }
            return Backend.ok(rows);
        });

        // The multipart upload of one match item's video: its fields and the file part "file".
        // Answers code 200, or another code when the upload is refused.
        backend.route("/simpleUpload", request -> {
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, String> files = new LinkedHashMap<>();
            byte[] fileBody = multipart(request, fields, files);
            JsonObject answer = new JsonObject();
            JsonObject join = null;
            for (JsonElement row : backend.table("raceVideoJoins")) {
                JsonObject one = row.getAsJsonObject();
                if (MediaRoutes.str(one, "join_id").equals(fields.get("join_id")) && MediaRoutes.str(one, "match_item_id").equals(fields.get("match_item_id"))
                        && MediaRoutes.str(one, "user_id").equals(fields.getOrDefault("user_id", ""))) {
                    join = one;
                }
            }
            long size;
            try {
                size = Long.parseLong(fields.getOrDefault("size", "-1"));
            } catch (NumberFormatException e) {
                size = -1;
            }
            if (join == null) {
                answer.addProperty("code", "404");
            } else if (fileBody == null) {
                answer.addProperty("code", "400");
            } else if (size > VIDEO_MAX || fileBody.length > VIDEO_MAX) {
                answer.addProperty("code", "413");
            } else {
                JsonObject video = new JsonObject();
                video.addProperty("join_id", MediaRoutes.str(join, "join_id"));
                video.addProperty("match_item_id", MediaRoutes.str(join, "match_item_id"));
                video.addProperty("user_id", MediaRoutes.str(join, "user_id"));
                video.addProperty("file_name", files.getOrDefault("file", ""));
                video.addProperty("size", size);
                video.addProperty("received", fileBody.length);
                String name = files.getOrDefault("file", "");
                video.addProperty("video_url", backend.keep("https://upload.sport.example/video/" + MediaRoutes.str(join, "join_id") + "_"
                        + MediaRoutes.str(join, "match_item_id") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""), fileBody));
                video.addProperty("upload_time", MediaRoutes.now());
                backend.table("raceVideos").add(video);
                join.addProperty("state", "2");
                answer.addProperty("code", "200");
            }
            return answer;
        });
    }

    /**
     * Reads a multipart/form-data body: plain fields into fields, file names by field into files;
     * returns the bytes of the part "file" (null when there is none).
     */
    static byte[] multipart(Backend.Request request, Map<String, String> fields, Map<String, String> files) {
        String type = request.header("Content-Type");
        if (type == null || !type.startsWith("multipart/")) return null;
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] fileBody = null;
        // Read byte for byte (ISO-8859-1), so that the file keeps its bytes; text fields are UTF-8.
        for (String part : new String(request.bytes, StandardCharsets.ISO_8859_1).split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String body = part.substring(split + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                files.put(name.group(1), file.group(1));
                if ("file".equals(name.group(1))) fileBody = body.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                fields.put(name.group(1), new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fileBody;
    }
}
