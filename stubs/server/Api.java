// Stand-in for the app's PHP backend: every path of NetWorks.NetService, answered from an
// in-memory store that starts from stubs/server/seed.json and that the requests change. Replies are
// always a JSON object with every list present; the status codes are the ones the app's callers test.
package server;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Api {
    private static final int PAGE = 10;
    private static final String URL = Backend.URL;

    /** The store; seed.json fills it, and every table is a list of string rows. */
    static final class Data {
        int visibility;
        String agreement = "";
        Map<String, String> version = new HashMap<>();
        Map<String, String> banner = new HashMap<>();
        List<Map<String, String>> users = new ArrayList<>(), newsCategories = new ArrayList<>(), news = new ArrayList<>(),
                videoCategories = new ArrayList<>(), videos = new ArrayList<>(), wuli = new ArrayList<>(),
                comments = new ArrayList<>(), rules = new ArrayList<>(), feedback = new ArrayList<>(),
                blocks = new ArrayList<>(), reports = new ArrayList<>(), ledger = new ArrayList<>(), cash = new ArrayList<>();
    }

    private final Data d;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Map<String, String>> interests = new HashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;
    private Map<String, String> p;
    private List<String[]> files;

    Api(String seed) {
        d = new Gson().fromJson(seed.replace("{URL}", URL), Data.class);
        String now = time(System.currentTimeMillis());
        for (List<Map<String, String>> t : Arrays.asList(d.news, d.videos, d.wuli, d.comments)) {
            for (Map<String, String> row : t) {
                row.putIfAbsent("time", now);
            }
        }
        for (Map<String, String> f : d.feedback) {
            f.putIfAbsent("time", "" + System.currentTimeMillis() / 1000);
        }
    }

    Object call(String path, Map<String, String> params, List<String[]> parts) {
        p = params;
        files = parts;
        Map<String, String> u = user(s("uid"));
        switch (path) {
            case "/verify.php":
                if (s("phone").isEmpty()) {
                    return o("state", 101, "code", "");
                }
                sms(s("phone"));
                return o("state", 200, "code", "");
            case "/login.php": {
                String phone = s("phone");
                if (s("code").isEmpty() || !s("code").equals(codes.get(phone))) {
                    return o("state", 202, "data", o());
                }
                codes.remove(phone);
                Map<String, String> known = find(d.users, "phone", phone);
                boolean fresh = known == null;
                if (fresh) {
                    known = row("id", id(), "phone", phone, "password", "", "sex", "0", "src", "", "text", "",
                            "birthday", "", "address", "", "gold", "0", "frozen", "0");
                    known.put("username", "用户" + known.get("id"));
                    d.users.add(known);
                }
                // 1: a known account logged in; 2: a new account registered by this login.
                return o("state", fresh ? 2 : 1, "data", login(known));
            }
            case "/pw_login.php": {
                Map<String, String> known = find(d.users, "phone", s("phone"));
                if (known == null || s("password").isEmpty() || !s("password").equals(known.get("password"))) {
                    return o("state", 202, "data", o());
                }
                return o("state", 200, "data", login(known));
            }
            case "/pw_update_code.php":
                if (u == null) {
                    return o("state", 104, "code", "");
                }
                sms(u.get("phone"));
                return o("state", 200, "code", "");
            case "/pw_update.php":
                if (u == null) {
                    return o("state", 104, "code", "");
                }
                if (s("pcode").isEmpty() || !s("pcode").equals(codes.get(u.get("phone")))) {
                    return o("state", 100, "code", "");
                }
                codes.remove(u.get("phone"));
                u.put("password", s("password"));
                return o("state", 200, "code", "");
            case "/content1.php": {
                Map<String, String> n = find(d.news, "id", s("id"));
                return o("state", n == null ? 100 : 200, "data", n == null ? o("id", "", "title", "", "url", "", "issue", "")
                        : o("id", n.get("id"), "title", n.get("title"), "url", URL + "/news/" + n.get("id") + ".html", "issue", n.get("issue")));
            }
            case "/menu.php":
                return o("state", 200, "code", "" + d.visibility);
            case "/list.php":
                return o("state", 200, "data", o("list", tabs(d.newsCategories)));
            case "/videos_title.php":
                return o("state", 200, "data", o("list", tabs(d.videoCategories)));
            case "/category.php":
                return o("state", 200, "data", tabs(d.newsCategories.subList(1, d.newsCategories.size())));
            case "/video_category.php":
                return o("state", 200, "data", tabs(d.videoCategories.subList(1, d.videoCategories.size())));
            case "/title.php": {
                List<Object> rows = feed(d.news, d.newsCategories, "id", "uid", "type", "title", "issue", "img", "url");
                return o("state", rows.isEmpty() ? 101 : 200, "data", o("title", rows));
            }
            case "/videos.php": {
                List<Object> rows = feed(d.videos, d.videoCategories, "id", "uid", "title", "issue", "img", "url");
                return o("state", rows.isEmpty() ? 101 : 200, "data", o("list", rows));
            }
            case "/s_videos.php": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> w : d.wuli) {
                    if (!hidden(w)) {
                        Map<String, Object> r = pick(w, "id", "uid", "title", "pic", "url");
                        r.put("tp_nub", "" + likes(w.get("id")).size());
                        r.put("res", likes(w.get("id")).contains(s("uid")) ? 1 : 0);
                        r.put("count", top(w.get("id")).size());
                        rows.add(r);
                    }
                }
                return o("state", 200, "data", page(rows, i("page")));
            }
            case "/thunp_up.php": {
                String cid = s("cid");
                if (u == null) {
                    return o("state", 104, "data", o("state", "0", "tp_nub", "0"));
                }
                if (find(d.comments, "id", cid) == null && find(d.wuli, "id", cid) == null) {
                    return o("state", 100, "data", o("state", "0", "tp_nub", "0"));
                }
                Set<String> who = likes(cid);
                boolean liked = !who.remove(u.get("id"));
                if (liked) {
                    who.add(u.get("id"));
                }
                return o("state", 200, "data", o("state", liked ? "1" : "0", "tp_nub", "" + who.size()));
            }
            case "/ever_comment.php": {
                List<Map<String, String>> all = top(s("cid"));
                List<Object> rows = page(comments(all), i("page"));
                return o("state", rows.isEmpty() ? 201 : 200, "count", all.size(), "rep", all.size(), "data", rows);
            }
            case "/c_ever_com.php": {
                Map<String, String> top = thread("pid", "cid");
                List<Map<String, String>> all = top == null ? new ArrayList<Map<String, String>>() : replies(top.get("id"));
                List<Object> rows = page(comments(all), i("page"));
                return o("state", rows.isEmpty() ? 201 : 200, "count", all.size(), "rep", all.size(), "data", rows);
            }
            case "/comment.php": {
                if (u == null) {
                    return o("state", 104, "count", 0, "rep", 0, "data", list());
                }
                if (s("text").isEmpty() || s("cid").isEmpty()) {
                    return o("state", 102, "count", 0, "rep", 0, "data", list());
                }
                d.comments.add(0, row("id", id(), "cid", s("cid"), "pid", "", "uid", u.get("id"), "text", s("text"), "time", time(System.currentTimeMillis())));
                List<Map<String, String>> all = top(s("cid"));
                return o("state", 200, "count", all.size(), "rep", all.size(), "data", page(comments(all), 1));
            }
            case "/son_comment.php":
            case "/c_comment.php": {
                Map<String, String> top = path.equals("/son_comment.php") ? thread("pid", "cid") : thread("id", "pid", "cid");
                if (u == null || top == null || s("text").isEmpty()) {
                    return o("state", u == null ? 104 : 102, "count", 0, "rep", 0, "data", list());
                }
                String text = s("text");
                Map<String, String> answered = find(d.comments, "id", s("pid"));
                if (path.equals("/c_comment.php") && answered != null && !answered.get("pid").isEmpty()) {
                    text = "回复@" + name(answered.get("uid")) + ":" + text;
                }
                d.comments.add(0, row("id", id(), "cid", top.get("cid"), "pid", top.get("id"), "uid", u.get("id"), "text", text, "time", time(System.currentTimeMillis())));
                List<Map<String, String>> all = replies(top.get("id"));
                return o("state", 200, "count", all.size(), "rep", all.size(), "data", comments(all));
            }
            case "/issue_msg.php":
                return publish(u);
            case "/user_issue.php":
                return mine(u);
            case "/user.php":
                return profile(u);
            case "/update_user.php":
                if (u != null) {
                    for (String k : new String[]{"username", "text", "birthday", "sex", "address"}) {
                        if (p.containsKey(k)) {
                            u.put(k, p.get(k));
                        }
                    }
                    if (!file("img").isEmpty()) {
                        u.put("src", URL + file("img"));
                    }
                }
                return profile(u);
            case "/user_interest.php": {
                if (u == null) {
                    return o("state", 104, "data", list());
                }
                Map<String, String> mine = interests.computeIfAbsent(u.get("id"), k -> new HashMap<>());
                if (p.containsKey("id")) {
                    mine.put(s("id"), s("state"));
                }
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> c : d.newsCategories.subList(1, d.newsCategories.size())) {
                    rows.add(o("id", c.get("id"), "name", c.get("name"), "state", mine.getOrDefault(c.get("id"), "1")));
                }
                return o("state", 200, "data", rows);
            }
            case "/tickling.php":
                if (u == null) {
                    return o("state", 104, "code", "");
                }
                if (s("text").isEmpty()) {
                    return o("state", 102, "code", "");
                }
                d.feedback.add(0, row("uid", u.get("id"), "text", s("text"), "email", s("email"),
                        "img", file("img").isEmpty() ? "" : URL + file("img"), "time", "" + System.currentTimeMillis() / 1000, "state", "0", "reply", ""));
                return o("state", 200, "code", "");
            case "/tickling_result.php": {
                if (u == null) {
                    return o("state", 104, "data", list());
                }
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> f : d.feedback) {
                    if (u.get("id").equals(f.get("uid"))) {
                        Map<String, Object> r = pick(f, "time", "state", "reply");
                        r.put("content", f.get("text"));
                        rows.add(r);
                    }
                }
                return o("state", 200, "data", rows);
            }
            case "/banner.php":
                return o("state", 200, "data", pick(d.banner, "id", "src", "url"));
            case "/guangao_count.php": {
                int n = clicks.getOrDefault(s("adv_id"), 0) + 1;
                clicks.put(s("adv_id"), n);
                return o("state", 200, "code", "" + n);
            }
            case "/search.php": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> n : d.news) {
                    if (!s("content").isEmpty() && "0".equals(n.get("type")) && n.get("title").contains(s("content"))) {
                        Map<String, Object> r = pick(n, "id", "title", "time");
                        r.put("img", n.get("img").replaceFirst("^https?:", ""));
                        rows.add(r);
                    }
                }
                return o("state", rows.isEmpty() ? 100 : 200, "data", rows);
            }
            case "/report.php":
                d.reports.add(row("type", s("type"), "id", s("id"), "content", s("content"), "time", time(System.currentTimeMillis())));
                return o("state", 200, "code", "200");
            case "/defriend.php":
                if (s("uid").isEmpty() && s("id").isEmpty()) {
                    return o("state", 100, "code", "");
                }
                d.blocks.add(row("id", id(), "pid", s("pid"), "token", s("token"), "uid", s("uid"), "cid", s("id"), "type", s("type_id")));
                return o("state", 200, "code", "");
            case "/user_defriend.php": {
                Map<String, Object> rows = new LinkedHashMap<>();
                for (Map<String, String> b : d.blocks) {
                    if (u != null && u.get("id").equals(b.get("pid")) && !b.get("uid").isEmpty() && !rows.containsKey(b.get("uid"))) {
                        Map<String, String> who = user(b.get("uid"));
                        rows.put(b.get("uid"), o("id", b.get("id"), "uid", b.get("uid"), "username", name(b.get("uid")), "src", who == null ? "" : who.get("src")));
                    }
                }
                return o("state", rows.isEmpty() ? 100 : 200, "data", new ArrayList<>(rows.values()));
            }
            case "/defriend_close.php": {
                String pid = s("pid");
                Map<String, String> b = find(d.blocks, "id", pid);
                String who = b == null ? pid : b.get("uid");
                boolean gone = d.blocks.removeIf(r -> r.get("pid").equals(s("uid")) && !s("uid").isEmpty()
                        && (r.get("id").equals(pid) || !who.isEmpty() && r.get("uid").equals(who)));
                return o("state", gone ? 200 : 100, "code", "");
            }
            case "/gold.php":
                if (u == null) {
                    return o("state", 101, "data", o("actitce", list()));
                }
                d.ledger.add(0, row("uid", u.get("id"), "title", "阅读奖励", "price", "" + i("money"), "ms", "" + System.currentTimeMillis()));
                u.put("gold", "" + (gold(u) + i("money")));
                return o("state", 200, "data", o("actitce", list()));
            case "/user_gold.php":
                return wallet(u, u == null ? 104 : 200);
            case "/cash.php": {
                if (u == null || "1".equals(u.get("frozen"))) {
                    return wallet(u, u == null ? 104 : 106);
                }
                int g = i("gold");
                if (g <= 0 || g > gold(u)) {
                    return wallet(u, 101);
                }
                u.put("gold", "" + (gold(u) - g));
                d.cash.add(0, row("uid", u.get("id"), "title", "提现", "msg", "支付宝提现 " + s("name"), "price",
                        String.format("%.2f", g / 1500.0), "res", "3", "gold", "" + g, "ms", "" + System.currentTimeMillis()));
                return wallet(u, 200);
            }
            case "/cash_report.php": {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                if (i("type") == 2) {
                    c.setFirstDayOfWeek(Calendar.MONDAY);
                    c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                } else if (i("type") == 3) {
                    c.set(Calendar.DAY_OF_MONTH, 1);
                }
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> r : mineSince(d.cash, u, c.getTimeInMillis())) {
                    Map<String, Object> row = pick(r, "title", "msg", "price", "res");
                    row.put("time", time(Long.parseLong(r.get("ms"))));
                    rows.add(row);
                }
                return o("code", u == null ? 104 : 200, "list", rows);
            }
            case "/select_gold.php": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> r : mineSince(d.ledger, u, today())) {
                    Map<String, Object> row = pick(r, "title", "price");
                    row.put("time", new SimpleDateFormat("HH:mm").format(new Date(Long.parseLong(r.get("ms")))));
                    rows.add(row);
                }
                return o("state", rows.isEmpty() ? 100 : 200, "list", rows);
            }
            case "/rule.php":
                return o("code", 200, "list", d.rules);
            case "/install.php":
                // A test raises the served version with the system property yungan.banben.
                return o("state", 200, "banben", Integer.getInteger("yungan.banben", Integer.parseInt(d.version.get("banben"))), "url", d.version.get("url"));
            default:
                return null;
        }
    }

    /** The pages that are not JSON: the user agreement, a news article, an ad's landing page. */
    String page(String path) {
        if (path.equals("/agreement.html")) {
            return html("用户协议", d.agreement);
        }
        String id = path.replaceAll("^/(news|ad)/(\\d+)\\.html$", "$2");
        Map<String, String> n = id.equals(path) ? null : find(d.news, "id", id);
        if (n == null && id.equals(d.banner.get("id"))) {
            n = d.banner;
        }
        if (n == null) {
            return null;
        }
        StringBuilder pics = new StringBuilder();
        for (String pic : n.getOrDefault("pics", "").split(",")) {
            if (!pic.isEmpty()) {
                pics.append("<img style=\"width:100%\" src=\"").append(pic).append("\">");
            }
        }
        return html(n.get("title"), n.getOrDefault("issue", "") + "\n" + n.getOrDefault("text", "")).replace("</body>", pics + "</body>");
    }

    private Object publish(Map<String, String> u) {
        if (u == null) {
            return o("state", 104, "count", 0, "rep", 0, "data", list());
        }
        String type = s("type");
        String video = file("video");
        if (s("title").isEmpty() || !type.equals("1") && video.isEmpty()) {
            return o("state", 102, "count", 0, "rep", 0, "data", list());
        }
        String id = id();
        String by = s("username").isEmpty() ? u.get("username") : s("username");
        Map<String, String> item = row("id", id, "uid", u.get("id"), "title", s("title"), "issue", by, "state", "1", "time", time(System.currentTimeMillis()));
        if (type.equals("1")) {
            StringBuilder pics = new StringBuilder();
            for (String[] f : files) {
                if (f[0].startsWith("pic")) {
                    pics.append(pics.length() == 0 ? "" : ",").append(URL).append(f[1]);
                }
            }
            item.putAll(row("lid", s("lid"), "type", "0", "text", s("text"), "url", "", "pics", pics.toString(),
                    "img", pics.length() == 0 ? URL + "/img/n" + id + ".png" : pics.toString().split(",")[0]));
            d.news.add(0, item);
        } else if (type.equals("2")) {
            item.putAll(row("lid", s("lid"), "url", URL + video, "img", URL + "/img/v" + id + ".png"));
            d.videos.add(0, item);
        } else {
            item.putAll(row("url", URL + video, "pic", URL + "/img/w" + id + ".png"));
            d.wuli.add(0, item);
        }
        return o("state", 200, "count", 0, "rep", 0, "data", list());
    }

    private Object mine(Map<String, String> u) {
        String type = s("type");
        List<Map<String, String>> table = type.equals("1") ? d.news : type.equals("2") ? d.videos : d.wuli;
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> r : table) {
            if (u != null && u.get("id").equals(r.get("uid"))) {
                Map<String, Object> row = pick(r, "id", "title", "time", "url", "pic");
                row.put("state", r.getOrDefault("state", "1"));
                // My news shows its picture as "./path" on this host; the app prefixes its URL.
                row.put("img", type.equals("1") ? "." + r.get("img").replace(URL, "") : r.getOrDefault("img", ""));
                rows.add(row);
            }
        }
        return o("state", u == null ? 104 : 200, "data", p.containsKey("page") ? page(rows, i("page")) : rows);
    }

    private Object profile(Map<String, String> u) {
        return u == null ? o("state", 104, "data", list())
                : o("state", 200, "data", list(pick(u, "id", "phone", "sex", "src", "username", "text", "birthday", "address")));
    }

    private Object wallet(Map<String, String> u, int code) {
        int today = 0;
        for (Map<String, String> r : mineSince(d.ledger, u, today())) {
            today += Integer.parseInt(r.get("price"));
        }
        int g = u == null ? 0 : gold(u);
        return o("code", code, "gold", "" + g, "money", String.format("%.2f", g / 1500.0), "today", "" + today);
    }

    /** One page of a feed table: the tab's category (the first tab or no lid: all), minus what this user or device hid. */
    private List<Object> feed(List<Map<String, String>> table, List<Map<String, String>> cats, String... keys) {
        List<Object> rows = new ArrayList<>();
        String lid = s("lid");
        for (Map<String, String> n : table) {
            if ((lid.isEmpty() || lid.equals(cats.get(0).get("id")) || lid.equals(n.get("lid"))) && !hidden(n)) {
                rows.add(pick(n, keys));
            }
        }
        return page(rows, i("page"));
    }

    private boolean hidden(Map<String, String> item) {
        for (Map<String, String> b : d.blocks) {
            boolean mine = !s("token").isEmpty() && s("token").equals(b.get("token")) || !s("uid").isEmpty() && s("uid").equals(b.get("pid"));
            if (mine && (item.get("id").equals(b.get("cid")) || !b.get("uid").isEmpty() && b.get("uid").equals(item.get("uid")))) {
                return true;
            }
        }
        return false;
    }

    /** The top-level comment that the first of these fields names (a reply stands for its parent). */
    private Map<String, String> thread(String... keys) {
        for (String k : keys) {
            Map<String, String> c = find(d.comments, "id", s(k));
            if (c != null) {
                return c.get("pid").isEmpty() ? c : find(d.comments, "id", c.get("pid"));
            }
        }
        return null;
    }

    private List<Map<String, String>> top(String cid) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : d.comments) {
            if (c.get("pid").isEmpty() && c.get("cid").equals(cid)) {
                out.add(c);
            }
        }
        return out;
    }

    private List<Map<String, String>> replies(String pid) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : d.comments) {
            if (c.get("pid").equals(pid)) {
                out.add(c);
            }
        }
        return out;
    }

    private List<Object> comments(List<Map<String, String>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> c : rows) {
            Map<String, String> who = user(c.get("uid"));
            Map<String, Object> r = pick(c, "id", "time", "text");
            r.put("username", name(c.get("uid")));
            r.put("src", who == null ? "" : who.get("src"));
            r.put("rep", replies(c.get("id")).size());
            r.put("res", likes(c.get("id")).contains(s("uid")) ? "1" : "0");
            r.put("tp_nub", "" + likes(c.get("id")).size());
            out.add(r);
        }
        return out;
    }

    private List<Map<String, String>> mineSince(List<Map<String, String>> table, Map<String, String> u, long since) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : table) {
            if (u != null && u.get("id").equals(r.get("uid")) && Long.parseLong(r.get("ms")) >= since) {
                out.add(r);
            }
        }
        return out;
    }

    private List<Object> tabs(List<Map<String, String>> cats) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> c : cats) {
            out.add(o("id", c.get("id"), "name", c.get("name"), "title", c.get("name")));
        }
        return out;
    }

    private Map<String, Object> login(Map<String, String> u) {
        return pick(u, "id", "username", "text", "src", "phone");
    }

    /**
     * The code is written to the console and to target/backend.log rather than texted to the
     * phone. A caller therefore reads it from Backend.log() before sending it to login.php or
     * pw_update.php.
     */
    private void sms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        Backend.say("SMS code for " + phone + ": " + code);
    }

    private Set<String> likes(String id) {
        return likes.computeIfAbsent(id, k -> new HashSet<>());
    }

    private Map<String, String> user(String id) {
        return id == null || id.isEmpty() ? null : find(d.users, "id", id);
    }

    private String name(String uid) {
        Map<String, String> u = user(uid);
        return u == null ? "用户" + uid : u.get("username");
    }

    private int gold(Map<String, String> u) {
        return Integer.parseInt(u.getOrDefault("gold", "0"));
    }

    private String file(String key) {
        for (String[] f : files) {
            if (f[0].startsWith(key)) {
                return f[1];
            }
        }
        return "";
    }

    private String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    private int i(String k) {
        try {
            return Integer.parseInt(s(k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String id() {
        return "" + ++seq;
    }

    private static List<Object> page(List<Object> rows, int page) {
        int from = Math.max(0, (page - 1) * PAGE);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    private static String html(String title, String text) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(esc(title)).append("</title></head><body><h2>").append(esc(title)).append("</h2>");
        for (String line : text.split("\n")) {
            b.append(line.isEmpty() ? "" : "<p>" + esc(line) + "</p>");
        }
        return b.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> find(List<Map<String, String>> table, String key, String value) {
        for (Map<String, String> r : table) {
            if (value.equals(r.get(key))) {
                return r;
            }
        }
        return null;
    }

    private static Map<String, Object> pick(Map<String, String> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, row.getOrDefault(k, ""));
        }
        return out;
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            out.put(kv[i], kv[i + 1]);
        }
        return out;
    }

    private static Map<String, Object> o(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }

    private static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
