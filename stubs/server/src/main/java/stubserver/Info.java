/*
 * Part of the stand-in backend (see StubServer): the news and community paths (/v1/news, /v1/newsring) and the
 * help centre (/v1/servicecenter, /v1/smartranch): news by category, reads, likes and collects, posts, topics,
 * threaded comments, complaints, questions, votes and feedback.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.*;

class Info {

    private final StubServer s;
    private final List<JsonObject> newsTypes;
    private final List<JsonObject> news;
    private final List<JsonObject> posts;
    private final List<JsonObject> comments;
    private final List<JsonObject> topics;
    private final List<JsonObject> topicTypes;
    private final List<JsonObject> records;
    private final List<JsonObject> feedback;
    private final List<JsonObject> complaints = new ArrayList<>();
    private final Map<String, Integer> votes = new HashMap<>();
    private final Map<String, Set<String>> readers = new HashMap<>();

    Info(StubServer s) {
        this.s = s;
        newsTypes = list(s.seed.getAsJsonArray("news_types"));
        news = list(s.seed.getAsJsonArray("news"));
        posts = list(s.seed.getAsJsonArray("posts"));
        comments = list(s.seed.getAsJsonArray("comments"));
        topics = list(s.seed.getAsJsonArray("topics"));
        topicTypes = list(s.seed.getAsJsonArray("topic_types"));
        records = list(s.seed.getAsJsonArray("service_records"));
        feedback = list(s.seed.getAsJsonArray("feedback"));
        for (JsonObject p : posts) {
            p.addProperty("news_type_id", categoryOf(s(p, "topic_ids")));
        }
        byte[] clip = clip();
        for (JsonObject n : news) {
            defaults(n, "source", "", "tag_img", "", "list_tag_img", "", "news_cover_imgs", new JsonArray(), "news_video_url", "",
                    "read_num", 0, "fabulous_num", 0, "collect_num", 0);
            if (s(n, "news_video_url").startsWith(s.baseUrl() + "/")) {
                s.putObject(s(n, "news_video_url").substring(s.baseUrl().length()), clip);
            }
        }
        s.on("/v1/news/opnewstypelist", r -> ok(home(newsTypes)));
        s.on("/v1/newsring/opnewsringindex", r -> ok(home(ringTypes())));
        s.on("/v1/news/opnewslayoutypeslist", this::layout);
        s.on("/v1/news/opnewslist", this::newsList);
        s.on("/v1/news/opnewsinfo", this::newsInfo);
        s.on("/v1/news/opnewsothersomething", this::mark);
        s.on("/v1/newsring/opnewsringlist", this::postList);
        s.on("/v1/newsring/opnewsringinfo", this::postInfo);
        s.on("/v1/newsring/opnewsringadd", this::publish);
        s.on("/v1/newsring/opnewsringcommentlist", this::commentList);
        s.on("/v1/newsring/opnewsringcommentmorelist", this::replyList);
        s.on("/v1/newsring/opnewsringcommentadd", this::comment);
        s.on("/v1/newsring/opnewsringcomplaint", this::complaint);
        s.on("/v1/newsring/opnewsringtopiclist", this::topicList);
        s.on("/v1/newsring/opnewsringtopictypelist", r -> ok(arr(picked(topicTypes, "topic_type_id", "topic_type_name"))));
        s.on("/v1/servicecenter/opservicecenter", r -> ok(s.seed.get("service_center")));
        s.on("/v1/servicecenter/opservicecenterrecord", this::questions);
        s.on("/v1/servicecenter/opservicecenterinfo", r -> ok(pick(record(r), "service_title", "service_content")));
        s.on("/v1/servicecenter/opservicecenterpoint", this::vote);
        s.on("/v1/servicecenter/opservicecenterproblemtype", r -> ok(s.seed.get("feedback_types")));
        s.on("/v1/servicecenter/opservicecenterfeedbacklist", this::feedbackList);
        s.on("/v1/servicecenter/opservicecenterfeedbackadd", this::feedbackAdd);
        s.on("/v1/smartranch/opsmartranchservice", r -> ok(s.seed.get("smart_service")));
    }

    /** The seed's video file (a short clip of one colour), served at each news video's address. */
    private static byte[] clip() {
        try (InputStream in = Info.class.getResourceAsStream("news.mp4")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JsonObject> picked(List<JsonObject> list, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(o -> out.add(pick(o, keys)));
        return out;
    }

    // ------------------------------------------------------------------ news

    private JsonObject home(List<JsonObject> types) {
        JsonObject head = s.seed.getAsJsonObject("news_home");
        return obj("area_title_img", s(head, "area_title_img"),
                "area_news_type", arr(picked(types, "news_type_id", "news_type_name", "news_type_img", "layout_type", "news_background_img")),
                "area_add_newsring_info", head.get("area_add_newsring_info"), "area_complaint_type_list", s.seed.get("complaint_types"));
    }

    /** The community's categories: its topic types, in the shape of news categories. */
    private List<JsonObject> ringTypes() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : topicTypes) {
            out.add(obj("news_type_id", i(t, "topic_type_id"), "news_type_name", s(t, "topic_type_name"), "news_type_img", s(t, "img"),
                    "layout_type", 0, "news_background_img", s(t, "img")));
        }
        return out;
    }

    private JsonObject newsType(String id) {
        for (JsonObject t : newsTypes) {
            if (s(t, "news_type_id").equals(id)) {
                return t;
            }
            JsonObject sub = find(t.getAsJsonArray("sub_types"), "news_type_id", id);
            if (sub != null) {
                return sub;
            }
        }
        throw new Fail(404, "分类不存在");
    }

    /** The news of a category and of its sub-categories, newest first. */
    private List<JsonObject> newsOf(JsonObject type) {
        Set<String> ids = new HashSet<>();
        ids.add(s(type, "news_type_id"));
        for (JsonObject sub : list(type.getAsJsonArray("sub_types"))) {
            ids.add(s(sub, "news_type_id"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : news) {
            if (ids.contains(s(n, "news_type_id"))) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparing((JsonObject n) -> s(n, "create_date")).reversed());
        return out;
    }

    private Reply layout(Req r) {
        JsonObject type = newsType(r.str("news_type_id"));
        List<JsonObject> items = newsOf(type);
        JsonArray banners = new JsonArray();
        for (JsonObject n : items) {
            if (i(n, "banner") == 1) {
                JsonObject b = pick(n, "news_id", "news_title", "tag_img", "news_type", "create_date");
                b.addProperty("read_num", s(n, "read_num"));
                b.addProperty("news_cover_img", n.getAsJsonArray("news_cover_imgs").get(0).getAsString());
                banners.add(b);
            }
        }
        List<JsonObject> hot = new ArrayList<>(items);
        hot.sort(Comparator.comparingInt((JsonObject n) -> i(n, "read_num")).reversed());
        hot = hot.subList(0, Math.min(hot.size(), Math.max(4, banners.size())));
        return ok(obj("area_banner_list", banners, "area_hot_list", arr(picked(hot, "news_id", "news_title", "tag_img", "news_type")),
                "area_new_type_list", type.has("sub_types") ? type.get("sub_types") : new JsonArray()));
    }

    private Reply newsList(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : newsOf(newsType(r.str("news_type_id")))) {
            JsonObject o = pick(n, "news_id", "news_title", "source", "list_tag_img", "tag_img", "news_content_type", "news_type",
                    "news_cover_imgs", "create_date");
            o.addProperty("read_num", s(n, "read_num"));
            items.add(o);
        }
        return ok(obj("area_list", r.page(items, 16)));
    }

    private JsonObject newsItem(Req r) {
        JsonObject n = find(news, "news_id", r.str("news_id"));
        if (n == null) {
            throw new Fail(404, "资讯不存在");
        }
        return n;
    }

    private boolean marked(JsonObject u, JsonObject n, int type) {
        return u != null && u.getAsJsonArray("news_marks").contains(GSON.toJsonTree(s(n, "news_id") + "/" + type));
    }

    private Reply newsInfo(Req r) {
        JsonObject n = newsItem(r);
        JsonObject u = s.userByToken(r.str("user_token"));
        String reader = u != null ? "u" + s(u, "uid") : "d" + r.str("imei") + r.ip;
        if (readers.computeIfAbsent(s(n, "news_id"), k -> new HashSet<>()).add(reader)) {
            n.addProperty("read_num", i(n, "read_num") + 1);
        }
        JsonObject info = pick(n, "news_id", "news_title", "news_content", "create_date", "news_type_id", "news_type",
                "news_video_url", "source", "fabulous_num", "collect_num");
        info.addProperty("videoUrl", s(n, "news_video_url"));
        info.addProperty("read_num", s(n, "read_num"));
        return ok(obj("area_news_type", pick(newsType(s(n, "news_type_id")), "news_type_name", "news_type_desc", "news_type_icon"),
                "area_info", info, "area_other", obj("is_collect", marked(u, n, 1) ? 1 : 0, "is_fabulous", marked(u, n, 2) ? 1 : 0)));
    }

    /** Collect (1), like (2) or assist (4) a news item: a set, not a toggle. */
    private Reply mark(Req r) {
        JsonObject u = r.user();
        JsonObject n = newsItem(r);
        int type = r.num("something_type", 0);
        String[] names = {null, "收藏", "点赞", null, "助力"};
        String[] counters = {null, "collect_num", "fabulous_num", null, "assist_num"};
        if (type < 1 || type > 4 || names[type] == null) {
            throw new Fail(400, "操作类型错误");
        }
        if (marked(u, n, type)) {
            return ok("已" + names[type], null);
        }
        u.getAsJsonArray("news_marks").add(s(n, "news_id") + "/" + type);
        n.addProperty(counters[type], i(n, counters[type]) + 1);
        return ok(names[type] + "成功", null);
    }

    // ------------------------------------------------------------------ community posts

    /** A post's category: the type of its first topic (0 without topics). */
    private int categoryOf(String topicIds) {
        JsonObject topic = find(topics, "newsring_topic_id", topicIds.split(",")[0].trim());
        return topic == null ? 0 : i(topic, "topic_type_id");
    }

    private JsonObject author(int uid) {
        JsonObject u = s.userById(uid);
        return u != null ? u : obj("nick_name", "已注销用户", "header_img_url", s.baseUrl() + "/img/avatar_0.png", "tag_img", "");
    }

    private JsonArray covers(JsonObject p) {
        JsonArray out = csv(s(p, "newsring_cover_img"));
        if (out.isEmpty()) {
            out.add(s.baseUrl() + "/img/cover_" + s(p, "newsring_id") + ".png");
        }
        return out;
    }

    private JsonObject post(Req r) {
        JsonObject p = find(posts, "newsring_id", r.str("newsring_id"));
        if (p == null) {
            throw new Fail(404, "内容不存在");
        }
        return p;
    }

    private Reply postList(Req r) {
        int type = r.num("news_type_id", -1);
        JsonObject viewer = s.userByToken(r.str("user_token"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : posts) {
            boolean hidden = viewer != null && find(complaints, "key", s(viewer, "uid") + "/" + s(p, "newsring_id")) != null;
            if ((type == -1 || i(p, "news_type_id") == type) && !hidden) {
                JsonObject a = author(i(p, "uid"));
                found.add(obj("newsring_id", i(p, "newsring_id"), "newsring_title", s(p, "newsring_title"),
                        "newsring_cover_img", covers(p).get(0), "create_date", s(p, "create_date"),
                        "user_info", pick(a, "header_img_url", "nick_name"), "tag_img", s(a, "tag_img"),
                        "video_url", s(p, "newsring_video_url"), "newsring_type", i(p, "newsring_type")));
            }
        }
        found.sort(Comparator.comparingInt((JsonObject p) -> i(p, "newsring_id")).reversed());
        return ok(r.page(found, 50));
    }

    private Reply postInfo(Req r) {
        JsonObject p = post(r);
        JsonObject a = author(i(p, "uid"));
        JsonObject viewer = s.userByToken(r.str("user_token"));
        boolean follows = viewer != null && viewer.getAsJsonArray("follows").contains(GSON.toJsonTree(i(p, "uid")));
        return ok(obj("area_user_info", obj("header_img_url", s(a, "header_img_url"), "nick_name", s(a, "nick_name"), "is_follow", follows ? 1 : 0),
                "area_newsring_info", obj("newsring_id", i(p, "newsring_id"), "newsring_title", s(p, "newsring_title"),
                        "update_date", s(p, "create_date"), "comment_num", i(p, "comment_num"), "newsring_cover_img", covers(p),
                        "newsring_video_url", s(p, "newsring_video_url")),
                "area_complaint_type_list", s.seed.get("complaint_types")));
    }

    private Reply publish(Req r) {
        JsonObject u = r.user();
        int kind = r.num("add_newsring_id", 0);
        String title = r.str("newsring_title");
        if (title.isEmpty() || title.length() > 1000) {
            throw new Fail(400, "请输入1-1000字的内容");
        }
        if (kind == 1 ? r.str("newsring_video_url").isEmpty() : kind == 2 ? r.str("newsring_cover_img").isEmpty() : true) {
            throw new Fail(400, kind == 1 ? "请上传视频" : "请上传图片");
        }
        for (String id : r.str("newsring_topic_ids").split(",")) {
            if (!id.isBlank() && find(topics, "newsring_topic_id", id.trim()) == null) {
                throw new Fail(400, "话题不存在");
            }
        }
        posts.add(obj("newsring_id", s.nextId(), "uid", i(u, "uid"), "newsring_type", kind, "newsring_title", title,
                "newsring_cover_img", kind == 2 ? r.str("newsring_cover_img") : "", "newsring_video_url", kind == 1 ? r.str("newsring_video_url") : "",
                "topic_ids", r.str("newsring_topic_ids"), "news_type_id", categoryOf(r.str("newsring_topic_ids")),
                "create_date", now(), "comment_num", 0));
        return ok("发布成功", null);
    }

    private Reply topicList(Req r) {
        int type = r.num("topic_type_id", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : topics) {
            if (type == -1 || i(t, "topic_type_id") == type) {
                found.add(t);
            }
        }
        if (type == -1) {
            Map<String, Integer> uses = new HashMap<>();
            for (JsonObject p : posts) {
                for (String id : s(p, "topic_ids").split(",")) {
                    uses.merge(id.trim(), 1, Integer::sum);
                }
            }
            found.sort(Comparator.comparingInt((JsonObject t) -> uses.getOrDefault(s(t, "newsring_topic_id"), 0)).reversed());
        }
        return ok(r.page(picked(found, "newsring_topic_id", "newsring_topic_name", "tag_img"), 20));
    }

    // ------------------------------------------------------------------ comments and complaints

    private JsonObject commentView(JsonObject c) {
        JsonObject v = pick(c, "comment_id", "newsring_id", "uid", "comment_content", "create_date", "ip_info", "comment_num");
        v.add("user_info", pick(author(i(c, "uid")), "header_img_url", "nick_name", "tag_img"));
        return v;
    }

    /** Replies under a top-level comment, oldest first. */
    private List<JsonObject> replies(String rootId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (s(c, "root_id").equals(rootId)) {
                out.add(c);
            }
        }
        return out;
    }

    private Reply commentList(Req r) {
        JsonObject p = post(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (i(c, "root_id") == 0 && s(c, "newsring_id").equals(s(p, "newsring_id"))) {
                JsonObject v = commentView(c);
                v.remove("uid");
                List<JsonObject> replies = replies(s(c, "comment_id"));
                v.add("author_comment_info", replies.isEmpty() ? null : commentView(replies.get(0)));
                out.add(v);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject c) -> i(c, "comment_id")).reversed());
        return ok(arr(out));
    }

    private Reply replyList(Req r) {
        post(r);
        List<JsonObject> replies = replies(r.str("comment_id"));
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject c : replies.subList(Math.min(1, replies.size()), replies.size())) {
            rest.add(commentView(c));
        }
        return ok(r.page(rest, 20));
    }

    private Reply comment(Req r) {
        JsonObject u = r.user();
        JsonObject p = post(r);
        String text = r.str("comment_content");
        if (text.isEmpty() || text.length() > 500) {
            throw new Fail(400, "请输入1-500字的评论");
        }
        int root = 0;
        if (!r.str("parent_comment_id").isEmpty()) {
            JsonObject parent = find(comments, "comment_id", r.str("parent_comment_id"));
            if (parent == null || !s(parent, "newsring_id").equals(s(p, "newsring_id"))) {
                throw new Fail(404, "评论不存在");
            }
            root = i(parent, "root_id") == 0 ? i(parent, "comment_id") : i(parent, "root_id");
            JsonObject rootComment = find(comments, "comment_id", String.valueOf(root));
            rootComment.addProperty("comment_num", i(rootComment, "comment_num") + 1);
        }
        comments.add(obj("comment_id", s.nextId(), "newsring_id", i(p, "newsring_id"), "uid", i(u, "uid"), "root_id", root,
                "comment_content", text, "create_date", now(),
                "ip_info", "IP属地：" + (r.ip.startsWith("127.") || r.ip.equals("0:0:0:0:0:0:0:1") ? "本地" : r.ip), "comment_num", 0));
        p.addProperty("comment_num", i(p, "comment_num") + 1);
        return ok("评论成功", null);
    }

    /** A complaint about a post (types 1, 2) or a comment (3); refused with HTTP 400, as the app reads only the status. */
    private Reply complaint(Req r) {
        try {
            JsonObject u = r.user();
            JsonObject p = post(r);
            if (find(s.seed.getAsJsonArray("complaint_types"), "complaint_id", r.str("complaint_id")) == null) {
                throw new Fail(400, "请选择举报类型");
            }
            int type = r.num("complaint_type", 0);
            if (type == 3 && find(comments, "comment_id", r.str("comment_id")) == null) {
                throw new Fail(404, "评论不存在");
            }
            complaints.add(obj("key", s(u, "uid") + "/" + (type == 3 ? "c" + r.str("comment_id") : s(p, "newsring_id")),
                    "complaint_id", r.num("complaint_id", 0),
                    "complaint_type", type, "comment_id", type == 3 ? r.num("comment_id", 0) : 0, "create_date", now()));
            return ok("举报成功", null);
        } catch (Fail f) {
            throw f.http(400);
        }
    }

    // ------------------------------------------------------------------ help centre

    private JsonObject record(Req r) {
        JsonObject rec = find(records, "id", r.str("id").isEmpty() ? r.str("record_id") : r.str("id"));
        if (rec == null) {
            throw new Fail(404, "问题不存在");
        }
        return rec;
    }

    private Reply questions(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rec : records) {
            if (s(rec, "service_type").equals(r.str("service_type"))) {
                found.add(pick(rec, "id", "service_title", "hot_img"));
            }
        }
        return ok(arr(found));
    }

    private Reply vote(Req r) {
        JsonObject u = r.user();
        JsonObject rec = record(r);
        int type = r.num("log_type", 0);
        if (type != 1 && type != 2) {
            throw new Fail(400, "参数错误");
        }
        Integer before = votes.put(s(u, "uid") + "/" + s(rec, "id"), type);
        String[] counters = {null, "helpful_num", "unhelpful_num"};
        if (before != null) {
            rec.addProperty(counters[before], i(rec, counters[before]) - 1);
        }
        rec.addProperty(counters[type], i(rec, counters[type]) + 1);
        return ok("感谢您的反馈", null);
    }

    private Reply feedbackList(Req r) {
        JsonObject u = r.user();
        int status = r.num("feedback_status", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : feedback) {
            if (i(f, "uid") == i(u, "uid") && (status == -1 || i(f, "feedback_status") == status)) {
                JsonObject v = pick(f, "feedback_content", "create_time", "feedback_imgs", "reply_content", "reply_imgs");
                v.addProperty("feedback_status_info", i(f, "feedback_status") == 9 ? "未处理" : "已处理");
                found.add(0, v);
            }
        }
        return ok(r.page(found, 20));
    }

    private Reply feedbackAdd(Req r) {
        JsonObject u = r.user();
        if (find(s.seed.getAsJsonArray("feedback_types"), "feedback_type", r.str("feedback_type")) == null) {
            throw new Fail(400, "请选择问题类型");
        }
        String text = r.str("feedback_content");
        if (text.isEmpty() || text.length() > 500) {
            throw new Fail(400, "请输入1-500字的问题描述");
        }
        JsonArray imgs = csv(r.str("feedback_imgs"));
        feedback.add(obj("uid", i(u, "uid"), "feedback_type", r.str("feedback_type"), "feedback_status", 9, "feedback_content", text,
                "create_time", now(), "feedback_imgs", imgs, "reply_content", "", "reply_imgs", new JsonArray()));
        return ok("提交成功", null);
    }
}
