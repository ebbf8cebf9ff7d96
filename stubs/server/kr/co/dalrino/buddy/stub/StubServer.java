// Stands in for the app's server: the endpoints of data/service (User, Lobby, Feed, Chat, Point, Etc), state in memory.
package kr.co.dalrino.buddy.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

public class StubServer {
  static final Gson G = new Gson();
  static final String[] BAD = {"fuck", "shit", "idiot", "바보"};
  static final String[][] COUNTRIES = {
    {"KR", "82", "Korea", "Seoul,Busan,Incheon,Daegu,Daejeon,Gwangju,Ulsan,Gyeonggi,Gangwon,Jeju"},
    {"US", "1", "United States", "California,New York,Texas,Florida,Washington"},
    {"JP", "81", "Japan", "Tokyo,Osaka,Kyoto,Fukuoka,Hokkaido"},
    {"TW", "886", "Taiwan", "Taipei,Taichung,Kaohsiung"}};
  static final String[] POLICIES = {"service", "privacy", "youth", "location", "faq", "recommend", "operation", "opensource",
    "marketing", "report", "personal_info_collection_and_usage_agreement", "privacy_history", "warning"};
  static final Map<String, Integer> EVENT_POINT = Map.of("attendance", 10, "surprise", 30, "advertisement", 20);
  static final int JOIN_POINT = 100, SEND = 60, MULTI = 10, REGION = 100, FEED = 20, REWARD = 50, MAX_PHOTOS = 6, REJOIN_HOURS = 24;
  static final long DAY = 86_400_000L;

  /** The last certification code made (it goes to the log only, as no SMS gateway is here). */
  public static volatile String lastCode;
  /** Purchase tokens the store confirms; empty unless a test fills it (src/test: stub/TestStore). */
  static final Set<String> paid = ConcurrentHashMap.newKeySet();
  public static int minVersion = Integer.getInteger("buddy.stub.min_version", 188);
  public static long accessTtl = Long.getLong("buddy.stub.token_ttl", 3600) * 1000;
  public static volatile boolean maintenance;

  final HttpServer http;
  final Map<Integer, Member> users = new LinkedHashMap<>();
  final Map<String, Object[]> access = new HashMap<>();
  final Map<String, Member> refresh = new HashMap<>();
  final Map<String, String> codes = new HashMap<>();
  final Map<String, Room> rooms = new LinkedHashMap<>();
  final Map<Integer, byte[]> files = new HashMap<>();
  final Map<Integer, String> fileTypes = new HashMap<>();
  final Map<String, Integer> owner = new HashMap<>();
  final List<Map<String, Object>> reports = new ArrayList<>(), inquiries = new ArrayList<>(), notices = new ArrayList<>(),
    faqs = new ArrayList<>();
  int seq = 1;
  byte[] png;

  static class Member {
    int idx, year, region, point = JOIN_POINT;
    String phone, calling, nick, gender, about = "", country, tz, device, auth, keywords = "", feedText, state = "activated";
    long vip, joined, last, feedAt, stateAt;
    Double lat, lon;
    boolean left;
    List<Map<String, Object>> photos = new ArrayList<>(), feedPhotos = new ArrayList<>();
    Set<Integer> follows = new LinkedHashSet<>(), blocks = new LinkedHashSet<>(), readNotices = new HashSet<>();
    Set<String> rewarded = new HashSet<>();
    Map<String, Object> noti = new LinkedHashMap<>(Map.of("isReceivedPush", true, "previewPush", true, "isShowingBadge", true, "appInfoPush", true));
    Map<String, Boolean> agree = new HashMap<>();
    Map<String, long[]> events = new HashMap<>();
  }

  static class Msg {
    int seq, from;
    String type, text, photo, gif, audio, point;
    long date = System.currentTimeMillis();
  }

  static class Room {
    int a, b;
    List<Msg> msgs = new ArrayList<>();
    Map<Integer, Integer> cleared = new HashMap<>(), read = new HashMap<>();
    Set<Integer> pinned = new HashSet<>(), muted = new HashSet<>(), quit = new HashSet<>();
    int other(int v) { return a == v ? b : a; }
    int last() { return msgs.isEmpty() ? 0 : msgs.get(msgs.size() - 1).seq; }
  }

  static class Req {
    String method, path, base, auth;
    Map<String, String> q = new HashMap<>(), f = new HashMap<>();
    Map<String, List<String[]>> parts = new HashMap<>();
    Member me;
    byte[] raw;
    String rawType;
  }

  static class Unauthorized extends RuntimeException {}

  public StubServer(int port) throws IOException {
    seedContent();
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::serve);
    http.setExecutor(Executors.newCachedThreadPool());
    http.start();
  }

  public int port() { return http.getAddress().getPort(); }

  public String url() { return "http://127.0.0.1:" + port() + "/"; }

  public void stop() { http.stop(0); }

  /** Every access token given so far stops working, as when it expires; refresh tokens stay valid. */
  public synchronized void expireTokens() { access.values().forEach(t -> t[1] = 0L); }

  /** Test-only: the operators set a member's state (activated, blocked, deactivated, report-deactivated, expired). */
  public synchronized void setState(int idx, String state) { users.get(idx).state = state; users.get(idx).stateAt = System.currentTimeMillis(); }

  /** The reason given by the last member who left. */
  public static volatile String lastLeaveReason;

  public static void main(String[] a) throws IOException {
    System.out.println("server stand-in listening at " + new StubServer(Integer.getInteger("buddy.stub.port", 8080)).url());
  }

  void seedContent() throws IOException {
    BufferedImage im = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    ImageIO.write(im, "png", o);
    png = o.toByteArray();
    String[][] n = {{"Welcome", "The service is open. Find friends nearby and start chatting."},
      {"Points", "Attend every day to earn points."}, {"Safety", "Never share your code or password with anyone."}};
    for (int i = 0; i < n.length; i++)
      notices.add(m("index", i + 1, "title", n[i][0], "contents", n[i][1], "date", System.currentTimeMillis() - (n.length - i) * DAY));
    String[][] q = {{"account", "How do I change my number?", "Settings > Account > Change number, then confirm the SMS code."},
      {"account", "How do I leave?", "Settings > Leave. Your profile, feed and chats are removed."},
      {"point", "How do I get points?", "Buy them in the store, attend daily, or post a feed once a day."},
      {"chat", "Why does a new chat cost points?", "Opening a conversation costs points unless you are VIP."}};
    for (int i = 0; i < q.length; i++) faqs.add(m("idx", i + 1, "category", q[i][0], "title", q[i][1], "content", q[i][2], "ordering", i + 1));
  }

  // ---------------------------------------------------------------- HTTP plumbing

  void serve(HttpExchange x) throws IOException {
    int status = 200;
    byte[] out;
    String type = "application/json; charset=utf-8";
    try {
      Req r = read(x);
      Object res;
      synchronized (this) {
        res = route(r);
      }
      if (r.raw != null) {
        out = r.raw;
        type = r.rawType;
      } else if (res == null) {
        status = 404;
        out = G.toJson(fail("not found: " + r.method + " " + r.path, 404)).getBytes(StandardCharsets.UTF_8);
      } else out = G.toJson(res).getBytes(StandardCharsets.UTF_8);
    } catch (Unauthorized e) {
      status = 401;
      out = G.toJson(fail("access token expired", 401)).getBytes(StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      status = 500;
      out = G.toJson(fail(String.valueOf(e), 500)).getBytes(StandardCharsets.UTF_8);
    }
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
    x.getResponseBody().write(out);
    x.close();
  }

  Req read(HttpExchange x) throws IOException {
    Req r = new Req();
    r.method = x.getRequestMethod();
    r.path = x.getRequestURI().getPath().substring(1);
    r.base = "http://" + x.getRequestHeaders().getFirst("Host") + "/";
    r.auth = Optional.ofNullable(x.getRequestHeaders().getFirst("Authorization")).orElse("").replaceFirst("^Bearer ", "");
    form(x.getRequestURI().getRawQuery(), r.q);
    byte[] body = x.getRequestBody().readAllBytes();
    String ct = Optional.ofNullable(x.getRequestHeaders().getFirst("Content-Type")).orElse("");
    if (ct.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.f);
    else if (ct.startsWith("multipart/")) {
      String all = new String(body, StandardCharsets.ISO_8859_1), bound = "--" + ct.replaceFirst(".*boundary=", "");
      for (String p : all.split(Pattern.quote(bound))) {
        int h = p.indexOf("\r\n\r\n");
        if (h < 0) continue;
        Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(p.substring(0, h)), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(p.substring(0, h));
        Matcher pt = Pattern.compile("(?i)content-type: *(\\S+)").matcher(p.substring(0, h));
        if (!nm.find()) continue;
        String v = p.substring(h + 4, p.length() - 2);
        r.parts.computeIfAbsent(nm.group(1), k -> new ArrayList<>()).add(new String[]{v, fn.find() ? fn.group(1) : null, pt.find() ? pt.group(1) : "application/octet-stream"});
      }
      r.parts.forEach((k, v) -> { if (v.get(0)[1] == null) r.f.put(k, new String(v.get(0)[0].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)); });
    }
    Object[] t = access.get(r.auth);
    if (t != null && (long) t[1] > System.currentTimeMillis() && !((Member) t[0]).left) {
      r.me = (Member) t[0];
      r.me.last = System.currentTimeMillis();
    }
    return r;
  }

  static void form(String s, Map<String, String> to) {
    if (s == null || s.isEmpty()) return;
    for (String kv : s.split("&")) {
      int e = kv.indexOf('=');
      to.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
    }
  }

  static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

  static Map<String, Object> m(Object... kv) {
    Map<String, Object> x = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) x.put((String) kv[i], kv[i + 1]);
    return x;
  }

  static Map<String, Object> ok(Object data) { return ok("", data); }

  static Map<String, Object> ok(String msg, Object data) { return m("isSuccess", true, "message", msg, "data", data); }

  static Map<String, Object> fail(String msg, Integer code) { return fail(msg, code, null); }

  static Map<String, Object> fail(String msg, Integer code, Object data) { return m("isSuccess", false, "message", msg, "code", code, "data", data); }

  Matcher mt;

  boolean is(String k, String re) { return (mt = Pattern.compile(re).matcher(k)).matches(); }

  int g(int i) { return Integer.parseInt(mt.group(i)); }

  static int num(String s, int d) {
    try { return s == null ? d : (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return d; }
  }

  static Double dbl(String s) {
    try { return s == null ? null : Double.valueOf(s); } catch (NumberFormatException e) { return null; }
  }

  // ---------------------------------------------------------------- routes

  Object route(Req r) {
    String k = r.method + " " + r.path;
    long now = System.currentTimeMillis();
    if (is(k, "GET files/(\\d+)") && files.containsKey(g(1))) { r.raw = files.get(g(1)); r.rawType = fileTypes.get(g(1)); return ""; }
    if (k.equals("GET img/banner.png")) { r.raw = png; r.rawType = "image/png"; return ""; }
    if (is(k, "GET policy/(\\w+)")) {
      r.raw = ("<html><head><meta charset=\"utf-8\"><title>" + mt.group(1) + "</title></head><body><h1>" + mt.group(1).replace('_', ' ')
        + "</h1><p>This page holds the " + mt.group(1).replace('_', ' ') + " terms of the service.</p></body></html>").getBytes(StandardCharsets.UTF_8);
      r.rawType = "text/html; charset=utf-8";
      return "";
    }
    switch (k) {
      case "GET api/v2/etc/server": {
        int v = num(r.q.get("version"), 0);
        String st = maintenance ? "maintenance" : v < minVersion ? "terminated" : "ok";
        return ok(st.equals("ok") ? "" : st.equals("maintenance") ? "The server is under maintenance." : "Please update the app.",
          m("status", st, "resource", Integer.toHexString(G.toJson(resource(r)).hashCode()), "url", st.equals("terminated") ? r.base + "policy/update" : null));
      }
      case "GET api/v2/etc/resource": return ok(resource(r));
      case "GET api/v2/etc/country-codes":
        return ok(Arrays.stream(COUNTRIES).map(c -> m("name", c[2], "enName", c[2], "countryCode", c[0], "callingCode", "+" + c[1], "countryFlag", r.base + "img/banner.png")).collect(Collectors.toList()));
      case "GET api/v2/etc/exit-banner": return ok(m("image", r.base + "img/banner.png", "link", r.base + "policy/recommend"));
      case "GET api/v2/etc/popups": return ok(notices.stream().filter(n -> (long) n.get("date") > now - 7 * DAY).map(n -> m("image", r.base + "img/banner.png", "link", r.base + "policy/operation")).collect(Collectors.toList()));
      case "GET api/v2/etc/faqs": {
        String w = r.q.getOrDefault("keyword", "").toLowerCase(), c = r.q.get("category");
        List<Map<String, Object>> l = faqs.stream().filter(x -> (c == null || c.equals(x.get("category")))
          && (x.get("title") + " " + x.get("content")).toLowerCase().contains(w)).collect(Collectors.toList());
        return ok(m("faqs", l, "categories", faqs.stream().map(x -> x.get("category")).distinct().collect(Collectors.toList())));
      }
      case "GET api/v2/etc/notices": {
        int page = Math.max(1, num(r.q.get("pagerNumber"), 1)), size = num(r.q.get("pageSize"), 20), idx = num(r.q.get("index"), 0);
        List<Map<String, Object>> l = new ArrayList<>(notices);
        Collections.reverse(l);
        return ok(l.stream().filter(n -> idx == 0 || (int) n.get("index") == idx).skip((long) (page - 1) * size).limit(size).collect(Collectors.toList()));
      }
      case "GET api/v2/user/certification/request": {
        String p = r.q.get("callingCode") + "-" + r.q.get("number"), c = String.format("%06d", new Random().nextInt(1_000_000));
        if (r.q.get("number") == null || r.q.get("number").isEmpty()) return fail("Enter your phone number.", null);
        codes.put(p, c);
        lastCode = c;
        System.out.println("[server stand-in] SMS code for " + p + ": " + c);
        return ok(m("code", c));
      }
      case "POST api/v2/user/certification/confirmation": {
        if (!codeOk(r.f)) return fail("The code is wrong.", null);
        Member u = byPhone(r.f.get("callingCode"), r.f.get("number"));
        return u == null ? ok(null) : ok(login(u, true));
      }
      case "POST api/v2/user/join": {
        Map<String, String> f = r.f;
        if (!codeOk(f)) return fail("The code is wrong.", null);
        if (byPhone(f.get("callingCode"), f.get("number")) != null) return fail("This number has already joined.", null);
        if (users.values().stream().anyMatch(u -> u.left && u.phone.equals(f.get("number")) && u.calling.equals(f.get("callingCode")) && now - u.last < REJOIN_HOURS * 3_600_000L))
          return fail("You can join again " + REJOIN_HOURS + " hours after leaving.", null);
        Object bad = badWord(f.get("nickname"), "nickname");
        if (bad != null) return (Map<?, ?>) bad;
        Member u = new Member();
        u.idx = seq++;
        u.phone = f.get("number");
        u.calling = f.get("callingCode");
        u.nick = f.get("nickname");
        u.gender = "female".equals(f.get("gender")) ? "female" : "male";
        u.year = num(f.get("year"), 2000);
        u.country = f.get("country");
        u.region = num(f.get("area"), 0);
        u.auth = UUID.randomUUID().toString();
        u.joined = u.last = now;
        users.put(u.idx, u);
        codes.remove(f.get("callingCode") + "-" + f.get("number"));
        return ok(m("authToken", u.auth, "profile", prof(u, u)));
      }
      case "POST api/v2/user/login": {
        Member u = users.values().stream().filter(x -> !x.left && x.auth.equals(r.f.get("authToken"))).findFirst().orElse(null);
        if (u == null) return fail("Please sign in again.", null);
        if (r.f.get("deviceToken") != null && !r.f.get("deviceToken").isEmpty()) u.device = r.f.get("deviceToken");
        u.last = now;
        return ok(login(u, true));
      }
      case "PUT api/v2/user/refresh": {
        Member u = refresh.remove(r.f.getOrDefault("refreshToken", ""));
        if (u == null) return ok(m("index", 0, "type", "expired", "accessToken", "", "authToken", "", "refreshToken", ""));
        return ok(login(u, !u.left));
      }
      case "POST api/v2/user/check/bad-words": {
        Object bad = badWord(r.f.get("text"), r.f.get("checkType"));
        return bad != null ? bad : ok(null);
      }
    }
    if (r.me == null && !r.path.startsWith("api/v2/etc/")) {
      if (r.path.startsWith("api/v2/")) throw new Unauthorized();
      return null;
    }
    Member me = r.me;
    switch (k) {
      case "GET api/v2/user/device": return ok(m("token", me.device));
      case "PUT api/v2/user/device":
        me.device = r.f.getOrDefault("deviceToken", me.device);
        me.tz = r.f.getOrDefault("timezone", me.tz);
        return ok(null);
      case "GET api/v2/user/profile": return ok(prof(me, me));
      case "PUT api/v2/user/profile": {
        Map<String, String> f = r.f;
        String c = f.getOrDefault("countryCode", me.country);
        int rg = f.containsKey("regionCode") ? num(f.get("regionCode"), 0) : me.region;
        if (f.containsKey("nickname") && badWord(f.get("nickname"), "nickname") != null) return badWord(f.get("nickname"), "nickname");
        if (f.containsKey("about") && badWord(f.get("about"), "about") != null) return badWord(f.get("about"), "about");
        boolean move = !Objects.equals(c, me.country) || rg != me.region;
        if (move && me.vip < now && me.point < REGION) return fail("Not enough points.", 7);
        if (move && me.vip < now) me.point -= REGION;
        me.nick = f.getOrDefault("nickname", me.nick);
        me.about = f.getOrDefault("about", me.about);
        me.gender = f.getOrDefault("gender", me.gender);
        me.year = num(f.get("year"), me.year);
        me.keywords = f.getOrDefault("keywords", me.keywords);
        me.country = c;
        me.region = rg;
        return ok(prof(me, me));
      }
      case "POST api/v2/user/profile/photo": {
        List<String[]> p = r.parts.get("file");
        if (p == null) return fail("No photo was sent.", 6);
        if (me.photos.size() >= MAX_PHOTOS) return fail("You have the most photos a profile can hold.", 6);
        Map<String, Object> ph = store(r, p.get(0));
        me.photos.add(ph);
        return ok(m("url", ph.get("uri"), "profile", prof(me, me)));
      }
      case "POST api/v2/user/block": case "POST api/v2/user/unblock": {
        int t = num(r.f.getOrDefault("index", r.f.get("userIdx")), 0);
        if (!users.containsKey(t) || t == me.idx) return fail("No such member.", 6);
        if (k.endsWith("/block")) { me.blocks.add(t); me.follows.remove(t); } else me.blocks.remove(t);
        return ok("You " + (k.endsWith("/block") ? "blocked " : "unblocked ") + users.get(t).nick + ".", null);
      }
      case "POST api/v2/user/unblock/all": {
        int n = me.blocks.size();
        me.blocks.clear();
        return ok("You unblocked " + n + (n == 1 ? " member." : " members."), null);
      }
      case "GET api/v2/user/blocks": return ok(me.blocks.stream().map(i -> prof(users.get(i), me)).collect(Collectors.toList()));
      case "POST api/v2/user/report": {
        int t = num(r.f.get("index"), 0);
        if (!users.containsKey(t) || t == me.idx) return fail("No such member.", 6);
        reports.add(m("from", me.idx, "index", t, "type", r.f.get("type"), "content", r.f.get("content"), "date", now));
        return ok("You reported " + users.get(t).nick + ".", null);
      }
      case "GET api/v2/user/search": {
        String w = r.q.getOrDefault("user_idx", "").trim().toLowerCase();
        return ok(m("profiles", others(me).filter(u -> !w.isEmpty() && (u.nick.toLowerCase().contains(w) || String.valueOf(u.idx).equals(w)))
          .map(u -> prof(u, me)).collect(Collectors.toList())));
      }
      case "POST api/v2/user/follow": case "DELETE api/v2/user/follow": {
        Member t = users.get(num(r.f.get("index"), 0));
        if (t == null || t.left || t == me) return fail("No such member.", 6);
        if (r.method.equals("POST")) me.follows.add(t.idx); else me.follows.remove(t.idx);
        return ok(t.nick + (r.method.equals("POST") ? " is in your favourites now." : " is no longer in your favourites."), prof(t, me));
      }
      case "POST api/v2/user/inquiry": {
        if (r.f.getOrDefault("content", "").isBlank()) return fail("Write your inquiry.", 6);
        List<Object> fs = r.parts.getOrDefault("files", List.of()).stream().map(p -> store(r, p).get("uri")).collect(Collectors.toList());
        inquiries.add(m("from", me.idx, "category", r.f.get("category"), "email", r.f.get("email"), "content", r.f.get("content"), "os", r.f.get("os"), "files", fs));
        System.out.println("[server stand-in] inquiry from " + me.idx + ": " + r.f.get("content"));
        return ok(null);
      }
      case "PUT api/v2/user/leave":
        me.left = true;
        me.last = now;
        me.follows.clear();
        access.values().removeIf(t -> t[0] == me);
        System.out.println("[server stand-in] member " + me.idx + " left: " + (lastLeaveReason = r.f.get("reason")));
        return ok(null);
      case "GET api/v2/chat/unread/all":
        return ok(rooms.values().stream().filter(x -> x.a == me.idx || x.b == me.idx).mapToInt(x -> unread(x, me.idx)).sum());
      case "PUT api/v2/user/status":
        me.lat = dbl(r.f.get("latitude"));
        me.lon = dbl(r.f.get("longitude"));
        if (me.lat == null || me.lon == null || me.lat == 0 || me.lon == 0) me.lat = me.lon = null;
        return ok(null);
      case "GET api/v2/user/notification": return ok(noti(me));
      case "PUT api/v2/user/notification":
        me.noti.keySet().forEach(x -> { if (r.f.containsKey(x)) me.noti.put(x, Boolean.parseBoolean(r.f.get(x))); });
        return ok(noti(me));
      case "PUT api/v2/user/mobile": {
        if (!codeOk(r.f)) return fail("The code is wrong.", null);
        if (byPhone(r.f.get("callingCode"), r.f.get("number")) != null) return fail("This number has already joined.", null);
        me.phone = r.f.get("number");
        me.calling = r.f.get("callingCode");
        me.auth = UUID.randomUUID().toString();
        return ok("Your phone number is now +" + me.calling + " " + me.phone + ".", m("authToken", me.auth));
      }
      // ---- lobby
      case "GET api/v2/lobby/members": {
        List<Member> l = filter(r.q, me, false);
        List<Map<String, Object>> out = new ArrayList<>();
        int page = Math.max(1, num(r.q.get("pageNumber"), 1)), size = Math.max(1, num(r.q.get("pageSize"), 20));
        if (page == 1) {
          out.add(m("type", "my", "profiles", List.of(prof(me, me))));
          out.add(m("type", "favorite", "profiles", me.follows.stream().map(users::get).filter(u -> !u.left && !blocked(me, u)).map(u -> prof(u, me)).collect(Collectors.toList())));
        }
        out.add(m("type", "default", "profiles", l.stream().skip((long) (page - 1) * size).limit(size).map(u -> prof(u, me)).collect(Collectors.toList())));
        return ok(out);
      }
      // ---- feeds
      case "GET api/v2/feeds": {
        int page = Math.max(1, num(r.q.get("pageNumber"), 1)), size = Math.max(1, num(r.q.get("pageSize"), 20));
        List<Member> l = filter(r.q, me, true).stream().filter(u -> u.feedAt > 0).collect(Collectors.toList());
        if (!"distance".equals(r.q.get("sorting"))) l.sort((x, y) -> Long.compare(y.feedAt, x.feedAt));
        List<Object> fs = l.stream().skip((long) (page - 1) * size).limit(size).map(u -> feed(u, me, null)).collect(Collectors.toList());
        return ok(m("feeds", fs, "hasNext", (long) page * size < l.size()));
      }
      case "POST api/v2/feeds/create": {
        String text = r.f.getOrDefault("content", "");
        List<String[]> ps = r.parts.getOrDefault("photos", List.of());
        if (text.isBlank() && ps.isEmpty()) return fail("Write something or add a photo.", 6);
        Object bad = badWord(text, "about");
        if (bad != null) return bad;
        int reward = postedToday(me) ? 0 : FEED;
        me.point += reward;
        me.feedText = text;
        me.feedPhotos = ps.stream().map(p -> store(r, p)).collect(Collectors.toList());
        me.feedAt = now;
        Map<String, Object> f = feed(me, me, null);
        return ok(m("feed", f.get("feed"), "profile", f.get("profile"), "point", reward));
      }
      // ---- chat
      case "GET api/v2/chat/rooms/": case "GET api/v2/chat/rooms/all": {
        int page = Math.max(1, num(r.q.get("pageNumber"), 1)), size = Math.max(1, num(r.q.get("pageSize"), 200));
        List<Room> l = rooms.values().stream().filter(x -> (x.a == me.idx || x.b == me.idx) && x.last() > x.cleared.getOrDefault(me.idx, 0))
          .sorted((x, y) -> Long.compare(x.msgs.get(x.msgs.size() - 1).date, y.msgs.get(y.msgs.size() - 1).date) * -1).collect(Collectors.toList());
        return ok(m("pinned", l.stream().filter(x -> x.pinned.contains(me.idx)).map(x -> room(x, me, k.endsWith("all"))).collect(Collectors.toList()),
          "default", l.stream().filter(x -> !x.pinned.contains(me.idx)).skip((long) (page - 1) * size).limit(size).map(x -> room(x, me, k.endsWith("all"))).collect(Collectors.toList())));
      }
      case "DELETE api/v2/chat/rooms/all":
        rooms.values().stream().filter(x -> x.a == me.idx || x.b == me.idx).collect(Collectors.toList()).forEach(x -> leaveRoom(x, me));
        return ok(null);
      case "POST api/v2/chat/send/message/multi": {
        String gd = r.f.getOrDefault("gender", ""), cc = r.f.get("countryCode"), text = r.f.getOrDefault("message", "");
        int area = num(r.f.get("area_code"), 0), amount = num(r.f.get("amount"), 50);
        boolean known = Arrays.stream(COUNTRIES).anyMatch(c -> c[0].equals(cc));
        List<Member> to = others(me).filter(u -> (gd.isEmpty() || gd.equals(u.gender)) && (!known || cc.equals(u.country)) && (area == 0 || area == u.region))
          .sorted(order(r.f.get("order"), me)).limit(amount).collect(Collectors.toList());
        if (text.isBlank() || to.isEmpty()) return fail(text.isBlank() ? "Write a message." : "No member matches.", 6);
        if (me.point < MULTI * to.size()) return fail("Not enough points.", 2126);
        me.point -= MULTI * to.size();
        to.forEach(u -> add(roomOf(me.idx, u.idx), me, "text", text, null, null, null, null));
        return ok("Your message went to " + to.size() + (to.size() == 1 ? " member" : " members") + ". You have " + me.point + " points left.",
          m("url", null, "point", me.point, "isVip", me.vip));
      }
      case "POST api/v2/chat/send/file": case "POST api/v2/chat/send/audio": {
        String part = k.endsWith("file") ? "photo" : "audio";
        if (!r.parts.containsKey(part)) return fail("No file was sent.", 6);
        Object uri = store(r, r.parts.get(part).get(0)).get("uri");
        return send(me, num(r.f.get("index"), 0), part.equals("photo") ? "file" : "audio", null, part.equals("photo") ? (String) uri : null, null, part.equals("audio") ? (String) uri : null, 0);
      }
      // ---- points
      case "GET api/v2/point/store": return ok(products());
      case "GET api/v2/point/reward": return ok(apps(r, me));
      case "POST api/v2/point/reward": {
        String key = r.f.getOrDefault("key", "");
        Map<String, Object> a = apps(r, me).stream().filter(x -> x.get("key").equals(key)).findFirst().orElse(null);
        if (a == null) return fail("No such reward.", 6);
        if (me.rewarded.contains(key)) return fail("This reward was already given.", 2);
        me.rewarded.add(key);
        me.point += REWARD;
        return ok(m("url", a.get("link"), "point", me.point, "isVip", me.vip));
      }
      case "POST api/v2/point/store/verification": case "POST api/v2/point/store/restore": {
        JsonObject p;
        try { p = G.fromJson(r.f.getOrDefault("purchaseData", ""), JsonObject.class); } catch (RuntimeException e) { p = null; }
        String token = p == null || !p.has("purchaseToken") ? "" : p.get("purchaseToken").getAsString(), pid = p == null || !p.has("productId") ? "" : p.get("productId").getAsString();
        if (!paid.contains(token)) return fail("The store did not confirm this purchase.", 2);
        Integer by = owner.putIfAbsent(token, me.idx);
        if (by != null && by != me.idx) return fail("This purchase belongs to another account.", 2);
        Map<String, Object> prod = products().stream().filter(x -> x.get("productId").equals(pid)).findFirst().orElse(null);
        if (by == null && prod != null) me.point += (int) prod.get("point");
        if (by == null && prod == null) me.vip = Math.max(me.vip, now) + (pid.contains("annual") ? 365 : 30) * DAY;
        return ok(prod != null ? (by == null ? "You got " + prod.get("point") + " points. " : "This purchase was already added. ") + "You have " + me.point + " points now."
          : "Your VIP membership runs until " + day(me.vip) + ".", m("url", null, "point", me.point, "isVip", me.vip));
      }
    }
    if (is(k, "PUT api/v2/etc/notice/(\\d+)")) {
      if (notices.stream().noneMatch(n -> (int) n.get("index") == g(1))) return fail("No such notice.", 6);
      if (me != null) me.readNotices.add(g(1));
      return ok(null);
    }
    if (is(k, "GET api/v2/etc/policy/(\\w+)"))
      return Arrays.asList(POLICIES).contains(mt.group(1)) ? ok(m("url", r.base + "policy/" + mt.group(1))) : fail("No such policy.", 6);
    if (is(k, "DELETE api/v2/user/profile/photo/(\\d+)")) {
      if (!me.photos.removeIf(p -> (int) p.get("index") == g(1))) return fail("No such photo.", 6);
      return ok(prof(me, me));
    }
    if (is(k, "GET api/v2/user/profile/(\\d+)(/translate)?")) {
      Member u = users.get(g(1));
      if (u == null || u.left) return fail("This member has left.", 4);
      Map<String, Object> p = prof(u, me);
      if (mt.group(2) != null) p.putAll(m("translateDescription", tr(u.about, r.q.get("source_language"), r.q.get("target_language")), "isGoogle", true));
      return ok(p);
    }
    if (is(k, "(GET|PUT) api/v2/user/agreement/(location|marketing)")) {
      if (r.method.equals("PUT")) me.agree.put(mt.group(2), Boolean.parseBoolean(r.f.get("agreed")));
      return ok(m("isAgreed", me.agree.getOrDefault(mt.group(2), false)));
    }
    if (is(k, "(GET|POST) api/v2/lobby/event/(surprise|advertisement|attendance)")) {
      String t = mt.group(2);
      long[] e = me.events.computeIfAbsent(t, x -> new long[3]);
      boolean today = day(e[1]).equals(day(now));
      if (r.method.equals("POST")) {
        if (today) return fail("You already took part today.", 2);
        if (!"false".equals(r.f.get("isCompleted"))) {
          e[2] = day(e[1]).plusDays(1).equals(day(now)) ? e[2] + 1 : 1;
          e[0]++;
          e[1] = now;
          me.point += EVENT_POINT.get(t);
          today = true;
        }
      }
      String said = !r.method.equals("POST") ? "" : today ? "You got " + EVENT_POINT.get(t) + " points. You have " + me.point + " points now." : "No points were given.";
      return ok(said, m("count", (int) e[0], "date", e[1], "point", EVENT_POINT.get(t), "participatedToday", today, "continuous", e[2] > 1, "currentPoint", me.point));
    }
    if (is(k, "GET api/v2/feeds/(\\d+)/translate")) {
      Member u = users.get(g(1));
      if (u == null || u.feedAt == 0 || blocked(me, u)) return fail("No such feed.", 6);
      return ok(feed(u, me, tr(u.feedText, r.q.get("source_language"), r.q.get("target_language"))));
    }
    if (is(k, "POST api/v2/chat/send/(\\w+)"))
      return send(me, num(r.f.get("index"), 0), mt.group(1), r.f.get("message"), null, r.f.get("gifId") == null ? null : "https://media.giphy.com/media/" + r.f.get("gifId") + "/giphy.gif", null, num(r.f.get("point"), 0));
    if (is(k, "(GET|DELETE) api/v2/chat/rooms/(\\d+)|(PUT|DELETE) api/v2/chat/rooms?/(\\d+)/(pin|notification)|GET api/v2/chat/messages/(\\d+)|POST api/v2/chat/messages/(\\d+)/(\\d+)/translate")) {
      int o = g(mt.group(2) != null ? 2 : mt.group(4) != null ? 4 : mt.group(6) != null ? 6 : 7);
      Room x = rooms.get(Math.min(o, me.idx) + ":" + Math.max(o, me.idx));
      if (x == null) return fail("No such chat room.", 4);
      int from = x.cleared.getOrDefault(me.idx, 0);
      if (mt.group(5) != null) {
        boolean on = r.method.equals("PUT");
        if (mt.group(5).equals("pin")) { if (on) x.pinned.add(me.idx); else x.pinned.remove(me.idx); return ok(room(x, me, false)); }
        if (on) x.muted.remove(me.idx); else x.muted.add(me.idx);
        return ok(null);
      }
      if (mt.group(6) != null) {
        int after = num(r.q.get("sequence"), 0);
        List<Object> l = x.msgs.stream().filter(g -> g.seq > Math.max(after, from)).map(g -> msg(x, g, me.idx)).collect(Collectors.toList());
        if (Boolean.parseBoolean(r.q.get("isRead"))) x.read.put(me.idx, x.last());
        return ok(l);
      }
      if (mt.group(7) != null) {
        int s = g(8);
        return ok(x.msgs.stream().filter(g -> g.seq == s && g.seq > from).map(g -> {
          Map<String, Object> v = msg(x, g, me.idx);
          v.remove("messageKey");
          v.putAll(m("sourceLanguage", r.f.get("sourceLang"), "targetLanguage", r.f.get("targetLang"), "translatedMessage", tr(g.text, r.f.get("sourceLang"), r.f.get("targetLang")), "isGoogle", true, "isTrans", 1));
          return v;
        }).collect(Collectors.toList()));
      }
      if (r.method.equals("DELETE")) { leaveRoom(x, me); return ok(null); }
      return ok(List.of(room(x, me, true)));
    }
    return null;
  }

  // ---------------------------------------------------------------- rules

  boolean codeOk(Map<String, String> f) {
    String c = codes.get(f.get("callingCode") + "-" + f.get("number"));
    return c != null && c.equals(f.get("code"));
  }

  Member byPhone(String calling, String number) {
    return users.values().stream().filter(u -> !u.left && u.phone.equals(number) && u.calling.equals(calling)).findFirst().orElse(null);
  }

  Map<String, Object> login(Member u, boolean active) {
    String a = UUID.randomUUID().toString(), rf = UUID.randomUUID().toString();
    if (active) {
      access.put(a, new Object[]{u, System.currentTimeMillis() + accessTtl});
      refresh.put(rf, u);
    }
    return m("index", u.idx, "type", active ? u.state : "deactivated", "accessToken", active ? a : "", "authToken", u.auth,
      "refreshToken", active ? rf : "", "profile", prof(u, u), "block", u.stateAt == 0 ? null : m("blockedTime", u.stateAt, "restrictedTime", u.stateAt, "reportCount", 0));
  }

  Object badWord(String text, String type) {
    String t = text == null ? "" : text.toLowerCase();
    for (String w : BAD) if (t.contains(w)) return fail("This text holds a word that is not allowed.", null, w);
    if ("nickname".equals(type) && t.isBlank()) return fail("Enter a nickname.", null);
    return null;
  }

  static LocalDate day(long t) { return java.time.Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate(); }

  boolean postedToday(Member u) { return u.feedAt > 0 && day(u.feedAt).equals(day(System.currentTimeMillis())); }

  static boolean blocked(Member a, Member b) { return a.blocks.contains(b.idx) || b.blocks.contains(a.idx); }

  Stream<Member> others(Member me) { return users.values().stream().filter(u -> u != me && !u.left && !blocked(me, u)); }

  static Double km(Member v, Double lat, Double lon) {
    if (v.lat == null || lat == null || lon == null) return null;
    double p = Math.PI / 180, a = Math.pow(Math.sin((v.lat - lat) * p / 2), 2)
      + Math.cos(lat * p) * Math.cos(v.lat * p) * Math.pow(Math.sin((v.lon - lon) * p / 2), 2);
    return 12742 * Math.asin(Math.sqrt(a));
  }

  Comparator<Member> order(String o, Member me) {
    return "distance".equals(o) ? Comparator.comparing((Member u) -> Optional.ofNullable(km(u, me.lat, me.lon)).orElse(1e9))
      : Comparator.comparingLong((Member u) -> -u.last);
  }

  /** Members the filters of the lobby and the feeds let through, sorted by last access or by distance. */
  List<Member> filter(Map<String, String> q, Member me, boolean self) {
    String gd = q.get("gender"), cc = q.get("countryCode");
    int min = num(q.get("minAge"), 0), max = num(q.get("maxAge"), 200), rg = num(q.get("regionCode"), 0), dist = num(q.get("distance"), 0);
    boolean byDist = "distance".equals(q.get("sorting"));
    Double lat = byDist ? Optional.ofNullable(dbl(q.get("latitude"))).orElse(me.lat) : null, lon = byDist ? Optional.ofNullable(dbl(q.get("longitude"))).orElse(me.lon) : null;
    return Stream.concat(self ? Stream.of(me) : Stream.empty(), others(me)).filter(u -> (gd == null || gd.equals(u.gender)) && age(u) >= min && age(u) <= max && (cc == null || cc.equals(u.country))
        && (rg == 0 || rg == u.region) && (!"true".equals(q.get("onlyPhoto")) || !u.photos.isEmpty())
        && (!byDist || lat == null || (km(u, lat, lon) != null && km(u, lat, lon) <= dist)))
      .sorted(byDist && lat != null ? Comparator.comparing((Member u) -> km(u, lat, lon)) : Comparator.comparingLong((Member u) -> -u.last))
      .collect(Collectors.toList());
  }

  static int age(Member u) { return LocalDate.now().getYear() - u.year; }

  static String tr(String text, String src, String dst) {
    return "[" + (src == null ? "auto" : src.toLowerCase()) + "→" + (dst == null ? "en" : dst.toLowerCase()) + "] " + text;
  }

  Map<String, Object> prof(Member u, Member v) {
    boolean own = u == v;
    String mcc = Arrays.stream(COUNTRIES).filter(c -> c[1].equals(u.calling.replace("+", ""))).map(c -> c[0]).findFirst().orElse(u.country);
    Map<String, List<String>> kw = new LinkedHashMap<>();
    List<?> cats = (List<?>) resourceKeywords();
    for (String key : u.keywords.split(","))
      for (Object c : cats)
        for (Object w : (List<?>) ((Map<?, ?>) c).get("keywords"))
          if (((Map<?, ?>) w).get("key").equals(key)) kw.computeIfAbsent((String) ((Map<?, ?>) c).get("categoryId"), x -> new ArrayList<>()).add(key);
    return m("index", u.idx, "nickname", u.nick, "gender", u.gender, "age", age(u), "year", u.year, "description", u.about,
      "countryCode", u.country, "regionCode", u.region, "lastAccessDate", u.last, "hasLocation", u.lat != null,
      "distance", own ? null : km(u, v.lat, v.lon), "following", own ? null : v.follows.contains(u.idx), "point", own ? u.point : null,
      "backgroundImageUrl", u.photos.isEmpty() ? null : u.photos.get(0).get("uri"), "photos", u.photos.isEmpty() ? null : u.photos, "callingCode", u.calling,
      "isNew", System.currentTimeMillis() - u.joined < 3 * DAY, "countryImageUrl", "", "feedPostedToday", postedToday(u),
      "keywords", kw.entrySet().stream().map(e -> m("categoryId", e.getKey(), "keywords", e.getValue())).collect(Collectors.toList()),
      "isVip", u.vip > System.currentTimeMillis() ? u.vip : 0L, "mobileCountryCode", mcc, "timezone", u.tz);
  }

  Map<String, Object> noti(Member u) {
    Map<String, Object> n = new LinkedHashMap<>(u.noti);
    boolean mk = u.agree.getOrDefault("marketing", false);
    n.put("eventPush", mk);
    n.put("marketingPush", mk);
    return n;
  }

  Map<String, Object> store(Req r, String[] part) {
    int id = seq++;
    files.put(id, part[0].getBytes(StandardCharsets.ISO_8859_1));
    fileTypes.put(id, part[2]);
    String uri = r.base + "files/" + id;
    return m("index", id, "uri", uri, "thumb", uri, "small", uri, "medium", uri);
  }

  Map<String, Object> feed(Member u, Member v, String translated) {
    return m("feed", m("content", u.feedText, "photos", u.feedPhotos, "updatedAt", u.feedAt, "translateContent", translated == null ? "" : translated,
      "isGoogle", translated != null), "profile", prof(u, v), "isExpanded", false);
  }

  Room roomOf(int a, int b) {
    return rooms.computeIfAbsent(Math.min(a, b) + ":" + Math.max(a, b), x -> { Room n = new Room(); n.a = Math.min(a, b); n.b = Math.max(a, b); return n; });
  }

  Msg add(Room x, Member from, String type, String text, String photo, String gif, String audio, String point) {
    Msg g = new Msg();
    g.seq = x.last() + 1;
    g.from = from.idx;
    g.type = type;
    g.text = text;
    g.photo = photo;
    g.gif = gif;
    g.audio = audio;
    g.point = point;
    x.msgs.add(g);
    x.read.put(from.idx, g.seq);
    x.quit.remove(from.idx);
    return g;
  }

  Object send(Member me, int to, String type, String text, String photo, String gif, String audio, int point) {
    Member t = users.get(to);
    if (t == null || t.left || t == me) return fail("This member has left.", 4);
    if (blocked(me, t)) return fail("You cannot send to this member.", 3);
    if (!List.of("text", "gif", "file", "audio", "new", "quit").contains(type)) return fail("Unknown message type.", 6);
    if (type.equals("text") && (text == null || text.isBlank()) || type.equals("gif") && gif == null) return fail("Nothing to send.", 6);
    Room x = rooms.get(Math.min(me.idx, to) + ":" + Math.max(me.idx, to));
    int cost = (x == null || x.msgs.isEmpty()) && me.vip < System.currentTimeMillis() ? SEND : 0;
    if (me.point < cost + Math.max(point, 0)) return fail("Not enough points.", 2126);
    me.point -= cost + Math.max(point, 0);
    t.point += Math.max(point, 0);
    x = roomOf(me.idx, to);
    Msg g = add(x, me, type, text, photo, gif, audio, point > 0 ? String.valueOf(point) : null);
    Map<String, Object> v = msg(x, g, me.idx);
    v.remove("messageKey");
    return ok(m("messages", List.of(v), "point", me.point));
  }

  Map<String, Object> msg(Room x, Msg g, int v) {
    int o = x.other(v);
    return m("messageKey", g.seq, "sequence", g.seq, "type", g.type, "direction", g.from == v ? "send" : "receive", "index", o, "message", g.text,
      "date", g.date, "photo", g.photo, "point", g.point, "isBlur", false, "gif", g.gif, "audio", g.audio, "isTrans", 0,
      "isRead", g.seq <= x.read.getOrDefault(g.from == v ? o : v, 0));
  }

  int unread(Room x, int v) {
    int from = Math.max(x.cleared.getOrDefault(v, 0), x.read.getOrDefault(v, 0));
    return (int) x.msgs.stream().filter(g -> g.seq > from && g.from != v).count();
  }

  Map<String, Object> room(Room x, Member v, boolean all) {
    Member o = users.get(x.other(v.idx));
    int from = x.cleared.getOrDefault(v.idx, 0);
    List<Object> l = x.msgs.stream().filter(g -> g.seq > from).map(g -> msg(x, g, v.idx)).collect(Collectors.toList());
    return m("unregister", o.left, "inDeleted", x.quit.contains(o.idx), "user", prof(o, v), "messages", all || l.isEmpty() ? l : l.subList(l.size() - 1, l.size()),
      "unReadCount", unread(x, v.idx), "noti", !x.muted.contains(v.idx), "paidReply", false, "isChecked", false);
  }

  void leaveRoom(Room x, Member me) {
    if (x.last() > x.cleared.getOrDefault(me.idx, 0) && !x.quit.contains(me.idx)) add(x, me, "quit", null, null, null, null, null);
    x.cleared.put(me.idx, x.last());
    x.pinned.remove(me.idx);
    x.quit.add(me.idx);
  }

  // ---------------------------------------------------------------- catalogue

  static List<Map<String, Object>> products() {
    List<Map<String, Object>> l = new ArrayList<>();
    int[][] p = {{100, 0}, {500, 50}, {1200, 200}};
    for (int i = 0; i < p.length; i++)
      l.add(m("seq", i + 1, "productId", "point_" + p[i][0], "point", p[i][0] + p[i][1], "name", p[i][0] + " points", "description", "",
        "bonus", p[i][1] > 0 ? "+" + p[i][1] : "", "iconUrl", "", "badgeUrl", "", "productKey", "point_" + p[i][0], "type", "credit", "eventEndDate", 0));
    return l;
  }

  static List<Map<String, Object>> apps(Req r, Member me) {
    return List.of("daily_quiz", "photo_puzzle").stream().map(k -> m("name", k.replace('_', ' '), "key", k, "packageName", "", "description", "Open it and get " + REWARD + " points.",
      "icon", r.base + "img/banner.png", "link", r.base + "policy/recommend", "rewarded", me.rewarded.contains(k))).collect(Collectors.toList());
  }

  static Object resourceKeywords() {
    return List.of(m("categoryId", "hobby", "displayName", "Hobby", "allowMultiple", true, "keywords",
        List.of(m("key", "music", "name", "Music"), m("key", "movie", "name", "Movies"), m("key", "travel", "name", "Travel"), m("key", "sport", "name", "Sports"))),
      m("categoryId", "language", "displayName", "Language", "allowMultiple", true, "keywords",
        List.of(m("key", "korean", "name", "Korean"), m("key", "english", "name", "English"), m("key", "japanese", "name", "Japanese"))));
  }

  static Map<String, Object> resource(Req r) {
    Map<String, Object> vip = new LinkedHashMap<>();
    String[][] cur = {{"de", "EUR", "4.99"}, {"en", "USD", "4.99"}, {"es", "EUR", "4.99"}, {"fr", "EUR", "4.99"}, {"ja", "JPY", "700"}, {"ko", "KRW", "6500"},
      {"pt", "EUR", "4.99"}, {"zh", "CNY", "35"}, {"zh-hans", "CNY", "35"}, {"zh-hant", "TWD", "150"}};
    for (String[] c : cur)
      vip.put(c[0], m("annually", m("currency", c[1], "price", String.valueOf(Math.round(Double.parseDouble(c[2]) * 10 * 100) / 100.0)), "monthly", m("currency", c[1], "price", c[2])));
    return m("page_size", 20, "feedPageSize", 20, "free_enable", true,
      "cost", m("broadcast", m("p30", MULTI * 30, "p50", MULTI * 50), "send", SEND, "text", MULTI, "region_change", REGION, "feed", FEED, "vip", vip),
      "country", Arrays.stream(COUNTRIES).map(c -> m("name", c[2], "area", List.of(c[3].split(",")), "code", c[0])).collect(Collectors.toList()),
      "free", List.of(m("key", "local", "name", "Reward apps")), "exit_banner", m("image", r.base + "img/banner.png", "link", r.base + "policy/recommend"),
      "profileKeywords", resourceKeywords(), "pointGiftEnable", true, "rejoinNotice", "You can join again " + REJOIN_HOURS + " hours after leaving.", "gifChat", true,
      "voiceChat", true, "rejoinWaitHours", REJOIN_HOURS, "adExposureCycle", 3);
  }
}
