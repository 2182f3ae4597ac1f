// Stands in for the server's media and community paths: live matches (categories, list, detail,
// replays, chat messages it stores and lists, heart likes and team support it counts, view counts),
// highlight videos and news (categories, paged lists, detail, likes, comments it stores, deleting
// one's own comment) and the sports circle (posts with photos, likes, likers, replies, deleting
// one's own post, my posts) and reports. Race videos are in RaceVideoRoutes.
package com.fendaria.sport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MediaRoutes implements Backend.Area {

    static final String NOT_LOGGED_IN = "APP用户未登录！";
    /** Longest live chat message, as the chat box and the danmaku box count it. */
    static final int CHAT_MAX = 60;
    /** Longest video or news comment. */
    static final int COMMENT_MAX = 200;
    /** Shortest circle post text (trimmed). */
    static final int POST_MIN = 2;
    /** Most photos on one circle post. */
    static final int PHOTOS_MAX = 9;

    @Override
    public void register(Backend backend) {
        live(backend);
        videos(backend);
        news(backend);
        circle(backend);
        reports(backend);

        // The text a share shows: the live's introduction, the video's or the news item's share text.
        backend.route("/sports/liveCfg/getShareDesc", request -> {
            String type = request.param("type", "");
            String id = request.param("id", "");
            JsonObject row;
            String field;
            if ("live".equals(type)) {
                row = find(backend.table("lives"), "activityId", id);
                field = "introduction";
            } else if ("news".equals(type)) {
                row = find(backend.table("news"), "newsId", id);
                field = "newsShareContent";
            } else {
                row = find(backend.table("videos"), "videoId", id);
                field = "videoShareContent";
            }
            if (row == null) return Backend.fail("内容不存在");
            JsonObject out = new JsonObject();
            out.addProperty("desc", str(row, field));
            return Backend.ok(out);
        });
    }

    // ---- reports ----

    /** A report of a comment, review or post (videos, news, venues): the reason is required. */
    private void reports(Backend backend) {
        backend.route("/sports/sptAppVenueCfg/report", request -> {
            String content = request.param("content", "").trim();
            if (content.isEmpty()) return Backend.fail("请选择一种举报类型");
            JsonObject user = currentUser(backend, request);
            JsonObject report = new JsonObject();
            report.addProperty("content", content);
            report.addProperty("user_id", user == null ? "" : str(user, "user_id"));
            report.addProperty("create_time", now());
            backend.table("reports").add(report);
            return Backend.ok(null);
        });
    }

    // ---- live matches ----

    private void live(Backend backend) {
        backend.route("/sports/liveCfg/getLiveCategoryList", request -> Backend.ok(backend.table("liveCategories")));

        // Lives by state (1 coming, 2 live, 3 paused, 4 ended, 5 replay; empty: all) and category,
        // pinned ones first.
        backend.route("/sports/liveCfg/getLiveList", request -> {
            JsonArray rows = Backend.filter(backend.table("lives"), request, "liveState", "classifyId");
            List<JsonElement> sorted = new ArrayList<>();
            rows.forEach(sorted::add);
            sorted.sort(Comparator.comparing((JsonElement row) -> !"1".equals(str(row.getAsJsonObject(), "isTop"))));
            JsonArray all = new JsonArray();
            sorted.forEach(all::add);
            return Backend.ok(Backend.page(all, request), all.size());
        });

        backend.route("/sports/liveCfg/getLiveDetail", request -> {
            JsonObject live = find(backend.table("lives"), "activityId", request.param("activityId", ""));
            if (live == null) {
                JsonObject out = Backend.fail("直播不存在");
                out.addProperty("code", "90001");
                return out;
            }
            return Backend.ok(live);
        });

        backend.route("/sports/liveCfg/getLiveBackList", request -> {
            JsonArray rows = Backend.filter(backend.table("liveBacks"), request, "activityId");
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // One more view of a live ("LIVE") or a video ("VIDEO").
        backend.route("/sports/liveCfg/uploadViewNum", request -> {
            boolean live = "LIVE".equals(request.param("videoType"));
            JsonObject row = live ? find(backend.table("lives"), "activityId", request.param("viewId", ""))
                    : find(backend.table("videos"), "videoId", request.param("viewId", ""));
            if (row == null) return Backend.fail("内容不存在");
            String field = live ? "liveViewNum" : "videoViewNum";
            row.addProperty(field, String.valueOf(num(row, field) + 1));
            return Backend.ok(null);
        });

        // The live's chat, newest first; isMine marks the asking user's own messages.
        backend.route("/sports/liveCfg/getLiveChatList", request -> {
            String activityId = request.param("activityId", "");
            JsonObject user = currentUser(backend, request);
            String me = user != null ? str(user, "user_id") : request.param("userId", "");
            JsonArray rows = new JsonArray();
            JsonArray chats = backend.table("liveChats");
            for (int i = chats.size() - 1; i >= 0; i--) {
                JsonObject chat = chats.get(i).getAsJsonObject();
                if (!activityId.equals(str(chat, "activityId"))) continue;
                JsonObject out = new JsonObject();
                out.addProperty("chatId", str(chat, "chatId"));
                out.addProperty("userName", str(chat, "userName"));
                out.addProperty("userHeadUrl", str(chat, "userHeadUrl"));
                out.addProperty("content", str(chat, "content"));
                out.addProperty("isMine", !me.isEmpty() && me.equals(str(chat, "user_id")) ? "1" : "0");
                rows.add(out);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        backend.route("/sports/liveCfg/commitLiveChat", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject live = find(backend.table("lives"), "activityId", request.param("activityId", ""));
            if (live == null) return Backend.fail("直播不存在");
            String content = request.param("commentContent", "");
            if (content.trim().isEmpty()) return Backend.fail("请输入内容后发送！");
            if (content.length() > CHAT_MAX) return Backend.fail("最多发送" + CHAT_MAX + "字！");
            JsonObject chat = new JsonObject();
            chat.addProperty("chatId", String.valueOf(nextId(backend.table("liveChats"), "chatId")));
            chat.addProperty("activityId", str(live, "activityId"));
            chat.addProperty("user_id", str(user, "user_id"));
            chat.addProperty("userName", str(user, "nickname"));
            chat.addProperty("userHeadUrl", str(user, "head_pic"));
            chat.addProperty("content", content);
            chat.addProperty("createTime", now());
            backend.table("liveChats").add(chat);
            JsonObject out = new JsonObject();
            out.addProperty("liveLikeNum", str(live, "likeNum"));
            return Backend.ok(out);
        });

        // Heart likes: a burst of taps counted at once.
        backend.route("/sports/liveCfg/commitLiveHeartLike", request -> {
            JsonObject live = find(backend.table("lives"), "activityId", request.param("activityId", ""));
            if (live == null) return Backend.fail("直播不存在");
            int taps = request.intParam("liveLikeNum", 0);
            if (taps <= 0) return Backend.fail("点赞数有误");
            live.addProperty("likeNum", String.valueOf(num(live, "likeNum") + taps));
            JsonObject out = new JsonObject();
            out.addProperty("liveLikeNum", str(live, "likeNum"));
            return Backend.ok(out);
        });

        // Cheering for team A or B: bursts of taps counted at once.
        backend.route("/sports/liveCfg/commitLiveLike", request -> {
            JsonObject live = find(backend.table("lives"), "activityId", request.param("activityId", ""));
            if (live == null) return Backend.fail("直播不存在");
            int a = request.intParam("againstAsupportNum", 0);
            int b = request.intParam("againstBsupportNum", 0);
            if (a < 0 || b < 0 || a + b == 0) return Backend.fail("支持数有误");
            live.addProperty("playerAsupportNum", String.valueOf(num(live, "playerAsupportNum") + a));
            live.addProperty("playerBsupportNum", String.valueOf(num(live, "playerBsupportNum") + b));
            JsonObject out = new JsonObject();
            out.addProperty("againstAsupportNum", str(live, "playerAsupportNum"));
            out.addProperty("againstBsupportNum", str(live, "playerBsupportNum"));
            return Backend.ok(out);
        });
    }

    // ---- highlight videos ----

    private void videos(Backend backend) {
        backend.route("/sports/mediaVideoCfg/getVideoCategoryList", request -> Backend.ok(backend.table("videoCategories")));

        backend.route("/sports/mediaVideoCfg/getVideoList", request -> {
            JsonArray rows = Backend.filter(backend.table("videos"), request, "classifyId");
            JsonArray out = new JsonArray();
            for (JsonElement row : Backend.page(rows, request)) out.add(video(backend, row.getAsJsonObject(), null));
            return Backend.ok(out, rows.size());
        });

        backend.route("/sports/mediaVideoCfg/getVideoDetail", request -> {
            JsonObject video = find(backend.table("videos"), "videoId", request.param("videoId", ""));
            if (video == null) {
                JsonObject out = Backend.fail("视频不存在");
                out.addProperty("code", "90001");
                return out;
            }
            JsonObject user = currentUser(backend, request);
            return Backend.ok(video(backend, video, user != null ? str(user, "user_id") : request.param("userId", "")));
        });

        // More of the category: the videos from the given one on, in list order.
        backend.route("/sports/mediaVideoCfg/getVideoWonderfulList", request -> {
            JsonArray rows = Backend.filter(backend.table("videos"), request, "classifyId");
            String from = request.param("videoId", "");
            JsonArray rest = new JsonArray();
            boolean found = from.isEmpty();
            for (JsonElement row : rows) {
                found |= from.equals(str(row.getAsJsonObject(), "videoId"));
                if (found) rest.add(video(backend, row.getAsJsonObject(), null));
            }
            return Backend.ok(Backend.page(rest, request), rest.size());
        });

        backend.route("/sports/mediaVideoCfg/getVideoCommentList", request ->
                comments(backend, request, backend.table("videoComments"), "videoId"));

        backend.route("/sports/mediaVideoCfg/commitVideoComment", request -> {
            JsonObject video = find(backend.table("videos"), "videoId", request.param("videoId", ""));
            if (video == null) return Backend.fail("视频不存在");
            JsonObject answer = addComment(backend, request, backend.table("videoComments"), "videoId", str(video, "videoId"));
            if (answer.get("success").getAsBoolean()) {
                video.addProperty("videoCommentNum", String.valueOf(num(video, "videoCommentNum") + 1));
            }
            return answer;
        });

        backend.route("/sports/mediaVideoCfg/deleteVideoCommit", request ->
                deleteComment(backend, request, backend.table("videoComments")));

        backend.route("/sports/mediaVideoCfg/commitVideoLike", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject video = find(backend.table("videos"), "videoId", request.param("videoId", ""));
            if (video == null) return Backend.fail("视频不存在");
            if (liked(backend.table("videoLikes"), "videoId", str(video, "videoId"), str(user, "user_id"))) {
                return Backend.fail("您已点赞，请勿重复点赞！");
            }
            JsonObject like = new JsonObject();
            like.addProperty("videoId", str(video, "videoId"));
            like.addProperty("user_id", str(user, "user_id"));
            backend.table("videoLikes").add(like);
            video.addProperty("videoLikeNum", num(video, "videoLikeNum") + 1);
            JsonObject out = new JsonObject();
            out.addProperty("likeCount", num(video, "videoLikeNum"));
            return Backend.ok(out);
        });
    }

    /** A video as the app reads it; isPraise for the given user ("" or null: nobody). */
    private static JsonObject video(Backend backend, JsonObject video, String userId) {
        JsonObject out = video.deepCopy();
        boolean praised = userId != null && !userId.isEmpty()
                && liked(backend.table("videoLikes"), "videoId", str(video, "videoId"), userId);
        out.addProperty("isPraise", praised ? "1" : "0");
        return out;
    }

    // ---- news ----

    private void news(Backend backend) {
        backend.route("/sports/mediaNewsCfg/getNewsCategoryList", request -> Backend.ok(backend.table("newsCategories")));

        // News of a category and platform (empty: all), pinned ones first.
        backend.route("/sports/mediaNewsCfg/getNewsList", request -> {
            JsonArray rows = Backend.filter(backend.table("news"), request, "classifyId", "platformId", "belongArea");
            List<JsonElement> sorted = new ArrayList<>();
            rows.forEach(sorted::add);
            sorted.sort(Comparator.comparing((JsonElement row) -> !"1".equals(str(row.getAsJsonObject(), "isTop"))));
            JsonArray all = new JsonArray();
            sorted.forEach(all::add);
            return Backend.ok(Backend.page(all, request), all.size());
        });

        backend.route("/sports/mediaNewsCfg/getNewsDetail", request -> {
            JsonObject news = find(backend.table("news"), "newsId", request.param("newsId", ""));
            if (news == null) return Backend.fail("资讯不存在");
            JsonObject user = currentUser(backend, request);
            String userId = user != null ? str(user, "user_id") : request.param("userId", "");
            JsonObject out = news.deepCopy();
            out.addProperty("isPraise", !userId.isEmpty()
                    && liked(backend.table("newsLikes"), "newsId", str(news, "newsId"), userId) ? "1" : "0");
            return Backend.ok(out);
        });

        backend.route("/sports/mediaNewsCfg/getNewsCommentList", request ->
                comments(backend, request, backend.table("newsComments"), "newsId"));

        backend.route("/sports/mediaNewsCfg/commitNewsComment", request -> {
            JsonObject news = find(backend.table("news"), "newsId", request.param("newsId", ""));
            if (news == null) return Backend.fail("资讯不存在");
            return addComment(backend, request, backend.table("newsComments"), "newsId", str(news, "newsId"));
        });

        backend.route("/sports/mediaNewsCfg/deleteNewsComment", request ->
                deleteComment(backend, request, backend.table("newsComments")));

        // A like; the news item's newsReviewNum is its like count.
        backend.route("/sports/mediaNewsCfg/praiseNews", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject news = find(backend.table("news"), "newsId", request.param("newsId", ""));
            if (news == null) return Backend.fail("资讯不存在");
            if (liked(backend.table("newsLikes"), "newsId", str(news, "newsId"), str(user, "user_id"))) {
                return Backend.fail("您已点赞，请勿重复点赞！");
            }
            JsonObject like = new JsonObject();
            like.addProperty("newsId", str(news, "newsId"));
            like.addProperty("user_id", str(user, "user_id"));
            backend.table("newsLikes").add(like);
            news.addProperty("newsReviewNum", String.valueOf(num(news, "newsReviewNum") + 1));
            return Backend.ok(null);
        });
    }

    // ---- comments of videos and news ----

    /**
     * The comments of one item, newest first. A comment under review (operateState 4) shows only
     * to its author; currentUser marks the asking user's own comments.
     */
    private static JsonObject comments(Backend backend, Backend.Request request, JsonArray table, String key) {
        String id = request.param(key, "");
        JsonObject user = currentUser(backend, request);
        String me = user != null ? str(user, "user_id") : request.param("userId", "");
        JsonArray rows = new JsonArray();
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject comment = table.get(i).getAsJsonObject();
            if (!id.equals(str(comment, key))) continue;
            boolean mine = !me.isEmpty() && me.equals(str(comment, "user_id"));
            if (!mine && !"5".equals(str(comment, "operateState"))) continue;
            JsonObject out = new JsonObject();
            out.addProperty("commentId", str(comment, "commentId"));
            out.addProperty("commentTime", str(comment, "commentTime"));
            out.addProperty("content", str(comment, "content"));
            out.addProperty("currentUser", mine ? "1" : "0");
            out.addProperty("headPic", str(comment, "headPic"));
            out.addProperty("operateState", str(comment, "operateState"));
            out.addProperty("userName", str(comment, "userName"));
            rows.add(out);
        }
        return Backend.ok(Backend.page(rows, request), rows.size());
    }

    /** A new comment by the logged-in user; it waits for review (operateState 4). */
    private static JsonObject addComment(Backend backend, Backend.Request request, JsonArray table, String key, String id) {
        JsonObject user = currentUser(backend, request);
        if (user == null) return Backend.fail(NOT_LOGGED_IN);
        String content = request.param("commentContent", "");
        if (content.trim().isEmpty()) return Backend.fail("请输入内容后发送！");
        if (content.length() > COMMENT_MAX) return Backend.fail("最多发送" + COMMENT_MAX + "字！");
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", String.valueOf(nextId(table, "commentId")));
        comment.addProperty(key, id);
        comment.addProperty("user_id", str(user, "user_id"));
        comment.addProperty("userName", str(user, "nickname"));
        comment.addProperty("headPic", str(user, "head_pic"));
        comment.addProperty("content", content);
        comment.addProperty("commentTime", now());
        comment.addProperty("operateState", "4");
        table.add(comment);
        return Backend.ok(null);
    }

    /** Deletes a comment of the logged-in user; others' comments stay. */
    private static JsonObject deleteComment(Backend backend, Backend.Request request, JsonArray table) {
        JsonObject user = currentUser(backend, request);
        if (user == null) return Backend.fail(NOT_LOGGED_IN);
        JsonObject comment = find(table, "commentId", request.param("commentId", ""));
        if (comment == null) return Backend.fail("评论不存在");
        if (!str(user, "user_id").equals(str(comment, "user_id"))) return Backend.fail("只能删除自己的评论");
        table.remove(comment);
        return Backend.ok(null);
    }

    // ---- the sports circle ----

    private void circle(Backend backend) {
        // Posts, last edited first; is_praise for the asking user.
        backend.route("/sports/sptPostCfg/getSptPostList", request -> {
            JsonObject user = currentUser(backend, request);
            String me = user != null ? str(user, "user_id") : request.param("current_user_id", "");
            JsonArray rows = new JsonArray();
            for (JsonObject post : newestFirst(backend.table("circlePosts"))) rows.add(post(backend, post, me));
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        backend.route("/sports/sptPostCfg/getMySptPostList", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            String me = str(user, "user_id");
            JsonArray rows = new JsonArray();
            for (JsonObject post : newestFirst(backend.table("circlePosts"))) {
                if (me.equals(str(post, "user_id"))) rows.add(post(backend, post, me));
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        backend.route("/sports/sptPostCfg/getSptPostDetl", request -> {
            JsonObject post = find(backend.table("circlePosts"), "post_id", request.param("post_id", ""));
            if (post == null) return Backend.fail("帖子不存在");
            JsonObject user = currentUser(backend, request);
            return Backend.ok(post(backend, post, user != null ? str(user, "user_id") : request.param("current_user_id", "")));
        });

        backend.route("/sports/sptPostCfg/praisePost", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject post = find(backend.table("circlePosts"), "post_id", request.param("post_id", ""));
            if (post == null) return Backend.fail("帖子不存在");
            if (praise(backend, post, user) != null) return Backend.fail("您已点赞，请勿重复点赞！");
            JsonObject praise = new JsonObject();
            praise.addProperty("post_id", num(post, "post_id"));
            praise.addProperty("user_id", str(user, "user_id"));
            praise.addProperty("nickname", str(user, "nickname"));
            praise.addProperty("head_pic", str(user, "head_pic"));
            praise.addProperty("praise_time", now());
            backend.table("circlePraises").add(praise);
            return message(true, "点赞成功");
        });

        backend.route("/sports/sptPostCfg/cancelPraisePost", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject post = find(backend.table("circlePosts"), "post_id", request.param("post_id", ""));
            if (post == null) return Backend.fail("帖子不存在");
            JsonObject praise = praise(backend, post, user);
            if (praise == null) return Backend.fail("您还没有点赞");
            backend.table("circlePraises").remove(praise);
            return message(true, "取消点赞成功");
        });

        // The users who liked a post, latest first (user_id as a number, as the app parses it).
        backend.route("/sports/sptPostCfg/getPraiseUserList", request -> {
            String postId = request.param("post_id", "");
            JsonArray rows = new JsonArray();
            JsonArray praises = backend.table("circlePraises");
            for (int i = praises.size() - 1; i >= 0; i--) {
                JsonObject praise = praises.get(i).getAsJsonObject();
                if (!postId.equals(str(praise, "post_id"))) continue;
                JsonObject out = new JsonObject();
                out.addProperty("post_id", num(praise, "post_id"));
                out.addProperty("user_id", numberOf(str(praise, "user_id")));
                out.addProperty("nickname", str(praise, "nickname"));
                out.addProperty("head_pic", str(praise, "head_pic"));
                out.addProperty("praise_time", str(praise, "praise_time"));
                rows.add(out);
            }
            return Backend.ok(Backend.page(rows, request), rows.size());
        });

        // A post's replies, oldest first, under "data".
        backend.route("/sports/sptPostReplyCfg/getSptPostReplyList", request -> {
            String postId = request.param("post_id", "");
            JsonArray rows = new JsonArray();
            for (JsonElement row : backend.table("circleReplies")) {
                JsonObject reply = row.getAsJsonObject();
                if (!postId.equals(str(reply, "post_id"))) continue;
                JsonObject out = new JsonObject();
                out.addProperty("nickname", str(reply, "nickname"));
                out.addProperty("head_pic", str(reply, "head_pic"));
                out.addProperty("reply_content", str(reply, "reply_content"));
                out.addProperty("last_edit_time", str(reply, "last_edit_time"));
                rows.add(out);
            }
            JsonObject out = message(true, "成功");
            out.add("data", Backend.page(rows, request));
            out.addProperty("count", rows.size());
            return out;
        });

        // A reply to a post (cite_reply_id: the reply it answers, 0 or 1 for the post itself).
        backend.route("/sports/sptPostReplyCfg/insertSptPostReply", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject post = find(backend.table("circlePosts"), "post_id", request.param("post_id", ""));
            if (post == null) return Backend.fail("帖子不存在");
            String content = request.param("reply_content", "").trim();
            if (content.isEmpty()) return Backend.fail("请输入评论内容");
            JsonObject reply = new JsonObject();
            reply.addProperty("reply_id", nextId(backend.table("circleReplies"), "reply_id"));
            reply.addProperty("post_id", num(post, "post_id"));
            reply.addProperty("cite_reply_id", request.intParam("cite_reply_id", 0));
            reply.addProperty("user_id", str(user, "user_id"));
            reply.addProperty("nickname", str(user, "nickname"));
            reply.addProperty("head_pic", str(user, "head_pic"));
            reply.addProperty("reply_content", content);
            reply.addProperty("last_edit_time", now());
            backend.table("circleReplies").add(reply);
            return message(true, "评论成功");
        });

        // A new post: text of at least 2 characters and up to 9 photos, sent as a JSON array of
        // JPEG data URIs.
        backend.route("/sports/sptPostCfg/insertSptPost", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            String content = request.param("post_content", "").trim();
            if (content.length() < POST_MIN) return Backend.fail("输入内容太短，请检查后重试！");
            List<String> photos = new ArrayList<>();
            String data = request.param("base64Data", "");
            if (!data.isEmpty()) {
                JsonArray array;
                try {
                    array = JsonParser.parseString(data).getAsJsonArray();
                } catch (RuntimeException e) {
                    return Backend.fail("图片格式有误");
                }
                for (JsonElement photo : array) {
                    if (photo == null || photo.isJsonNull() || photo.getAsString().isEmpty() || "null".equals(photo.getAsString())) continue;
                    photos.add(photo.getAsString());
                }
            }
            if (photos.size() > PHOTOS_MAX) return Backend.fail("最多上传" + PHOTOS_MAX + "张图片");
            int postId = nextId(backend.table("circlePosts"), "post_id");
            JsonArray imgList = new JsonArray();
            for (int i = 0; i < photos.size(); i++) {
                String prefix = "data:image/jpeg;base64,";
                String photo = photos.get(i);
                if (!photo.startsWith(prefix)) return Backend.fail("图片格式有误");
                byte[] jpeg;
                try {
                    jpeg = Base64.getDecoder().decode(photo.substring(prefix.length()).replaceAll("\\s", ""));
                } catch (IllegalArgumentException e) {
                    return Backend.fail("图片格式有误");
                }
                JsonObject img = new JsonObject();
                img.addProperty("img_url", backend.keep("https://img.sport.example/circle/" + postId + "_" + (i + 1) + ".jpg", jpeg));
                img.addProperty("bytes", jpeg.length);
                imgList.add(img);
            }
            JsonObject post = new JsonObject();
            post.addProperty("post_id", postId);
            post.addProperty("user_id", str(user, "user_id"));
            post.addProperty("nickname", str(user, "nickname"));
            post.addProperty("head_url", str(user, "head_pic"));
            post.addProperty("post_title", request.param("post_title", ""));
            post.addProperty("post_content", content);
            post.addProperty("last_edit_time", now());
            post.add("imgList", imgList);
            backend.table("circlePosts").add(post);
            return message(true, "发布成功");
        });

        // Deletes a post of the logged-in user, with its likes and replies.
        backend.route("/sports/sptPostCfg/delSptPost", request -> {
            JsonObject user = currentUser(backend, request);
            if (user == null) return Backend.fail(NOT_LOGGED_IN);
            JsonObject post = find(backend.table("circlePosts"), "post_id", request.param("post_id", ""));
            if (post == null) return Backend.fail("帖子不存在");
            if (!str(user, "user_id").equals(str(post, "user_id"))) return Backend.fail("只能删除自己的帖子");
            backend.table("circlePosts").remove(post);
            String postId = str(post, "post_id");
            removeWhere(backend.table("circlePraises"), "post_id", postId);
            removeWhere(backend.table("circleReplies"), "post_id", postId);
            return message(true, "删除成功");
        });
    }

    /** The posts, last edited first (the later post first on a tie). */
    private static List<JsonObject> newestFirst(JsonArray posts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement post : posts) out.add(post.getAsJsonObject());
        out.sort(Comparator.comparing((JsonObject post) -> str(post, "last_edit_time"))
                .thenComparing(post -> num(post, "post_id")).reversed());
        return out;
    }

    /** A post as the app reads it, with its counts and is_praise for the user me. */
    private static JsonObject post(Backend backend, JsonObject post, String me) {
        JsonObject out = new JsonObject();
        String postId = str(post, "post_id");
        out.addProperty("post_id", num(post, "post_id"));
        out.addProperty("nickname", str(post, "nickname"));
        out.addProperty("head_url", str(post, "head_url"));
        out.addProperty("post_content", str(post, "post_content"));
        out.addProperty("last_edit_time", str(post, "last_edit_time"));
        int praises = 0;
        boolean praised = false;
        for (JsonElement row : backend.table("circlePraises")) {
            if (!postId.equals(str(row.getAsJsonObject(), "post_id"))) continue;
            praises++;
            praised |= me != null && !me.isEmpty() && me.equals(str(row.getAsJsonObject(), "user_id"));
        }
        int replies = 0;
        for (JsonElement row : backend.table("circleReplies")) {
            if (postId.equals(str(row.getAsJsonObject(), "post_id"))) replies++;
        }
        out.addProperty("praise_count", praises);
        out.addProperty("reply_count", replies);
        out.addProperty("is_praise", praised ? "1" : "0");
        JsonArray imgList = new JsonArray();
        if (post.has("imgList")) {
            for (JsonElement img : post.getAsJsonArray("imgList")) {
                JsonObject one = new JsonObject();
                one.addProperty("img_url", str(img.getAsJsonObject(), "img_url"));
                imgList.add(one);
            }
        }
        out.add("imgList", imgList);
        return out;
    }

    private static JsonObject praise(Backend backend, JsonObject post, JsonObject user) {
        for (JsonElement row : backend.table("circlePraises")) {
            JsonObject praise = row.getAsJsonObject();
            if (str(post, "post_id").equals(str(praise, "post_id")) && str(user, "user_id").equals(str(praise, "user_id"))) {
                return praise;
            }
        }
        return null;
    }

    // ---- helpers ----

    /** The user of the request's token (its "token" field, else its "token" header), or null. */
    static JsonObject currentUser(Backend backend, Backend.Request request) {
        String token = request.param("token");
        if (token == null || token.isEmpty()) token = request.header("token");
        if (token == null || token.isEmpty()) return null;
        return find(backend.table("users"), "token", token);
    }

    static JsonObject find(JsonArray rows, String field, String value) {
        if (value == null) return null;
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

    static int num(JsonObject row, String field) {
        return numberOf(str(row, field));
    }

    static int numberOf(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean liked(JsonArray likes, String key, String id, String userId) {
        for (JsonElement row : likes) {
            JsonObject like = row.getAsJsonObject();
            if (id.equals(str(like, key)) && userId.equals(str(like, "user_id"))) return true;
        }
        return false;
    }

    static int nextId(JsonArray rows, String field) {
        int max = 0;
        for (JsonElement row : rows) max = Math.max(max, num(row.getAsJsonObject(), field));
        return max + 1;
    }

    static void removeWhere(JsonArray rows, String field, String value) {
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (value.equals(str(rows.get(i).getAsJsonObject(), field))) rows.remove(i);
        }
    }

    /** The plain envelope (success and message) of the calls whose answer has no payload. */
    static JsonObject message(boolean success, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("message", message);
        out.add("responseObj", JsonNull.INSTANCE);
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
