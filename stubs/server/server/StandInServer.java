// Stand-in for the music app's backend (tunebox.example/api, api.tunebox.example, api-host.example/api,
// api.streaming.example, service.example), for tests and the start only: a small working server on the
// JDK's com.sun.net.httpserver with Gson, on a free loopback port, answering every call the app makes
// from its seed catalogue (server-data/catalog.json) and its own state. Payment is billing: only a
// test's own call on this object pays an invoice, creates a promo code or gives a subscription.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import server.Catalog.*;

import static server.Catalog.m;

public final class StandInServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Catalog c;
    private final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, Object>> providerTokens = new HashMap<>();
    private final Map<String, Integer> promoCodes = new HashMap<>();
    private final Set<String> usedPromoCodes = new HashSet<>();
    private final Map<String, Integer> ottTokens = new HashMap<>();
    private final List<Invoice> invoices = new ArrayList<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Map<String, List<String>> received = new HashMap<>();
    private final Map<Integer, Integer> bannerViews = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private int forceVersion, latestVersion;
    private String changes = "";
    private boolean overTheTop = true;
    private boolean phoneGift;
    private int nextId = 100;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        c = new Catalog(base);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    // ================= API for tests and the runner =================

    /** Starts a server on a free port of 127.0.0.1. */
    public static StandInServer start() {
        try {
            return new StandInServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base URL, e.g. "http://127.0.0.1:PORT" (what the app's mplus.server setting takes). */
    public String url() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Adds an account as if it had registered; returns its user id. */
    public synchronized int addUser(String email, String password, String name) {
        return newUser(email, password, name, null).id;
    }

    /** A new access token for the user, as sign-in issues it (the app stores "Bearer " + token). */
    public synchronized String accessToken(String email) { return token(find(email)); }

    /** The last code sent to this e-mail address or phone number (the SMS or mail), or null. */
    public synchronized String verificationCode(String emailOrPhone) { return codes.get(emailOrPhone.toLowerCase(Locale.ROOT)); }

    /** Makes a provider (google, facebook) token valid for oauth-login, for that account. */
    public synchronized void addProviderToken(String provider, String token, String email, String name) {
        providerTokens.put(provider + " " + token, m("provider", provider, "email", email, "name", name, "cover", c.img("sc" + provider.length(), "9e9e9e", 1.0)));
    }

    /** Gives the user a subscription of the given days from now (or from the current end). */
    public synchronized void subscribe(String email, int days) { extend(find(email), days); }

    public synchronized boolean isSubscribed(String email) { return find(email).subscribed(); }

    /** Creates a promo code (9 characters in the app) worth the given days; each code works once. */
    public synchronized void createPromoCode(String code, int days) { promoCodes.put(code, days); }

    /** Invoices created so far: id, number, email, plan_id, paid. */
    public synchronized List<Map<String, Object>> invoices() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Invoice i : invoices) out.add(m("id", i.id, "number", i.number, "email", c.user(i.user).email, "plan_id", i.plan.id, "paid", i.paid));
        return out;
    }

    /** Pays an invoice (what billing would do): its user gets the plan's days. */
    public synchronized void payInvoice(int id) {
        for (Invoice i : invoices)
            if (i.id == id && !i.paid) {
                i.paid = true;
                extend(c.user(i.user), i.plan.days);
                return;
            }
        throw new IllegalArgumentException("no unpaid invoice " + id);
    }

    /** The init answer: force_version and latest_version.app (the app is 137) and its change log. */
    public synchronized void setVersions(int forceVersion, int latestApp, String changes) {
        this.forceVersion = forceVersion;
        this.latestVersion = latestApp;
        this.changes = changes;
    }

    /** The init answer's over_the_top flag (in-app purchase link on or off); on by default. */
    public synchronized void setOverTheTop(boolean on) { overTheTop = on; }

    /** Marks the user's e-mail as verified, as entering the mailed code would. */
    public synchronized void verifyEmail(String email) { find(email).emailVerified = true; }

    /** Whether verifying a phone answers gift = true (an operator's free period, given when billing pays). */
    public synchronized void setPhoneGift(boolean on) { phoneGift = on; }

    /** Adds a notification for every user; returns its id. */
    public synchronized int addNotification(String title, String description, String deepLink) {
        Note n = new Note();
        n.id = nextId++;
        n.title = title;
        n.description = description;
        n.deep_link = deepLink;
        n.color = "00897b";
        c.s.notifications.add(0, n);
        return n.id;
    }

    /**
     * What the server kept from uploads, by kind: "analytics/events", "analytics/plays" (file texts),
     * "analytics/database" ("table\ndata"), "listens" (listens texts), "downloads" ("uuid status message"),
     * "init" (the init form as JSON), "mail" (password-reset addresses).
     */
    public synchronized List<String> received(String kind) { return new ArrayList<>(received.getOrDefault(kind, List.of())); }

    public synchronized int bannerViews(int id) { return bannerViews.getOrDefault(id, 0); }

    /** How many notifications the user has not read (what pns/notifications:count answers them). */
    public synchronized int unreadNotifications(String email) {
        User u = find(email);
        int n = 0;
        for (Note k : c.s.notifications) if (!u.readNotes.contains(k.id)) n++;
        return n;
    }

    /** The user as GET user answers it (JSON text). */
    public synchronized String user(String email) { return gson.toJson(c.user(find(email))); }

    /** The user's likes or follows: kind = songs, dislikes, albums, mixes, playlists, artists, genres. */
    public synchronized List<String> likes(String email, String kind) {
        User u = find(email);
        Collection<?> v = switch (kind) {
            case "songs" -> u.likedSongs;
            case "dislikes" -> u.dislikedSongs;
            case "albums" -> u.likedAlbums;
            case "mixes" -> u.likedMixes;
            case "playlists" -> u.likedPlaylists;
            case "artists" -> u.followedArtists;
            case "genres" -> u.followedGenres;
            default -> throw new IllegalArgumentException(kind);
        };
        List<String> out = new ArrayList<>();
        for (Object o : v) out.add(String.valueOf(o));
        return out;
    }

    /** The user follows the first n genres of the catalogue, as the genre screen saves them. */
    public synchronized void followGenres(String email, int n) {
        User u = find(email);
        for (Genre g : c.s.genres.subList(0, Math.min(n, c.s.genres.size()))) u.followedGenres.add(g.id);
    }

    /** A playlist the user made earlier (on another device); returns its uuid. */
    public synchronized String addPlaylist(String email, String name) {
        Playlist p = new Playlist();
        p.id = nextId++;
        p.uuid = UUID.randomUUID().toString();
        p.owner = find(email).id;
        p.name = name;
        p.updated = LocalDateTime.now().format(Catalog.TIME);
        c.s.playlists.add(p);
        return p.uuid;
    }

    /** The user's playlists on the server (PlaylistTable JSON text each). */
    public synchronized List<String> playlists(String email) {
        User u = find(email);
        List<String> out = new ArrayList<>();
        for (Playlist p : c.s.playlists) if (Objects.equals(p.owner, u.id)) out.add(gson.toJson(c.playlist(p, u)));
        return out;
    }

    /** The one-time password last generated for the user, or null. */
    public synchronized String oneTimePassword(String email) { return find(email).pin; }

    /** Every request received so far, as "METHOD /path?query". */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    // ================= HTTP =================

    private static final class Req {
        String method, path, raw;
        com.sun.net.httpserver.Headers headers;
        final Map<String, List<String>> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String[] a = new String[0];
        User user;

        String q(String k) {
            List<String> v = p.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qi(String k, int d) {
            try {
                return Integer.parseInt(q(k).trim());
            } catch (RuntimeException e) {
                return d;
            }
        }

        int ai(int i) {
            try {
                return Integer.parseInt(a[i]);
            } catch (NumberFormatException e) {
                throw new Fail(404, m("message", "Not found."));
            }
        }
    }

    private record Resp(int status, String type, byte[] body) {}

    private static final class Fail extends RuntimeException {
        final int status;
        final Object body;

        Fail(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static Fail invalid(String field, String message) {
        return new Fail(422, m("message", message, "errors", m(field, List.of(message))));
    }

    private static Fail notFound() { return new Fail(404, m("message", "Not found.")); }

    private void handle(HttpExchange ex) throws IOException {
        Resp res;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.headers = ex.getRequestHeaders();
            r.raw = ex.getRequestURI().getRawPath();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            r.path = path.startsWith("api/") ? path.substring(4) : path;
            form(ex.getRequestURI().getRawQuery(), r.p);
            body(ex.getRequestBody().readAllBytes(), r);
            synchronized (this) {
                String q = ex.getRequestURI().getRawQuery();
                requests.add(r.method + " " + r.raw + (q == null ? "" : "?" + q));
                r.user = bearer(r);
                try {
                    Object out = route(r);
                    res = out instanceof Resp rr ? rr : json(200, out);
                } catch (Fail f) {
                    res = json(f.status, f.body);
                }
            }
        } catch (RuntimeException e) {
            res = json(500, m("message", "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type());
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(res.body().length));
            ex.sendResponseHeaders(res.status(), -1);
        } else {
            ex.sendResponseHeaders(res.status(), res.body().length == 0 ? -1 : res.body().length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(res.body());
            }
        }
        ex.close();
    }

    private Resp json(int status, Object body) {
        return new Resp(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void form(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** Reads a form, JSON or multipart body into the request's parameters. */
    private static void body(byte[] b, Req r) {
        if (b.length == 0) return;
        String type = Objects.toString(r.headers.getFirst("Content-Type"), "");
        Matcher mb = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && mb.find()) {
            Media.multipart(b, mb.group(1), r.p, r.files);
            return;
        }
        String s = new String(b, StandardCharsets.UTF_8).trim();
        if (!s.startsWith("{")) {
            form(s, r.p);
            return;
        }
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(s).getAsJsonObject().entrySet()) {
                List<String> vs = r.p.computeIfAbsent(e.getKey(), x -> new ArrayList<>());
                JsonElement v = e.getValue();
                if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) vs.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                else if (v.isJsonPrimitive()) vs.add(v.getAsString());
                else if (!v.isJsonNull()) vs.add(v.toString());
            }
        } catch (RuntimeException ignored) {
            // not JSON after all: no parameters
        }
    }

    private User bearer(Req r) {
        for (String h : r.headers.getOrDefault("Authorization", List.of())) {
            String t = h.trim().replaceFirst("(?i)^bearer\\s+", "");
            Integer id = tokens.get(t);
            if (id != null) return c.user(id);
        }
        return null;
    }

    private static User need(Req r) {
        if (r.user == null) throw new Fail(401, m("message", "Unauthenticated."));
        return r.user;
    }

    private static final Map<String, Pattern> PATTERNS = new HashMap<>();

    /** True when the request is METHOD and its path matches; each {} is a path segment, kept in r.a. */
    private static boolean on(Req r, String methods, String pattern) {
        if (!("|" + methods + "|").contains("|" + r.method + "|")) return false;
        Pattern p = PATTERNS.computeIfAbsent(pattern, k -> {
            StringBuilder sb = new StringBuilder();
            String[] parts = k.split("\\{}", -1);
            for (int i = 0; i < parts.length; i++) sb.append(i > 0 ? "([^/]+)" : "").append(Pattern.quote(parts[i]));
            return Pattern.compile(sb.toString());
        });
        Matcher mt = p.matcher(r.path);
        if (!mt.matches()) return false;
        r.a = new String[mt.groupCount()];
        for (int i = 0; i < r.a.length; i++) r.a[i] = mt.group(i + 1);
        return true;
    }

    /** A page of a list: page[number] from 1, page[size]; data, meta and links as the API sends them. */
    private Map<String, Object> page(Req r, List<?> all) {
        int size = Math.max(1, Math.min(100, r.qi("page[size]", 15)));
        int n = Math.max(1, r.qi("page[number]", 1));
        int from = Math.min((n - 1) * size, all.size()), to = Math.min(from + size, all.size());
        int last = Math.max(1, (all.size() + size - 1) / size);
        String link = base + r.raw + "?page%5Bsize%5D=" + size + "&page%5Bnumber%5D=";
        String query = r.q("query") == null ? "" : "&query=" + java.net.URLEncoder.encode(r.q("query"), StandardCharsets.UTF_8);
        return m("data", new ArrayList<>(all.subList(from, to)),
                "meta", m("current_page", n, "last_page", last, "per_page", size, "total", all.size()),
                "links", m("first", link + 1 + query, "last", link + last + query,
                        "prev", n > 1 ? link + (n - 1) + query : null, "next", n < last ? link + (n + 1) + query : null));
    }

    private static boolean matches(String query, String... texts) {
        if (query == null || query.isBlank()) return true;
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (String t : texts) if (t != null && t.toLowerCase(Locale.ROOT).contains(q)) return true;
        return false;
    }

    // ================= routes =================

    private Object route(Req r) {
        User u = r.user;
        // ---- media ----
        if (on(r, "GET|HEAD", "{}/images/{}") || on(r, "GET|HEAD", "images/{}")) return image(r);
        if (on(r, "GET|HEAD", "stream/{}")) {
            // a download (to=download) is for subscribers only; playing streams is open
            if ("download".equals(r.q("to")) && (u == null || !u.subscribed())) throw new Fail(403, m("message", "Downloads need a subscription."));
            return stream(r.a[0]);
        }
        if (on(r, "GET|HEAD", "share/{}/{}")) return html("M+ Music: " + r.a[0] + " " + r.a[1]);
        if (on(r, "GET", "auth/login/ott")) {
            if (!ottTokens.containsKey(Objects.toString(r.q("token"), ""))) throw new Fail(401, m("message", "Invalid token."));
            return html("Signed in. <a href=\"" + Objects.toString(r.q("to"), "") + "\">Continue</a>");
        }
        // ---- start ----
        if (on(r, "POST", "mobile-app/init/music")) {
            received("init", gson.toJson(r.p));
            return m("data", m("access_token_active", u != null, "subscription", u == null ? m("trial", false, "is_active", false) : c.subscription(u),
                    "over_the_top", overTheTop, "links", m("promo_dl", "mmusic://q?view=subscribe&type=promo", "purchase_dl", "mmusic://q?view=subscribe"),
                    "force_version", forceVersion, "latest_version", m("app", latestVersion, "changes", changes)));
        }
        if (on(r, "GET", "music/v3/init/open")) return m("data", c.subscription(need(r)));
        // ---- accounts ----
        if (on(r, "POST", "login")) {
            User x = byEmail(r.q("email"));
            if (x == null || !x.password.equals(r.q("password")))
                throw new Fail(401, m("message", "These credentials do not match our records."));
            return m("token_type", "Bearer", "access_token", token(x), "expires_in", 31536000);
        }
        if (on(r, "POST", "register")) return register(r);
        if (on(r, "POST", "oauth-login")) return oauthLogin(r);
        if (on(r, "POST", "password/email")) {
            User x = byEmail(r.q("email"));
            if (x == null) throw invalid("email", "We can't find a user with that e-mail address.");
            received("mail", x.email);
            return m("message", "We have e-mailed your password reset link.");
        }
        if (on(r, "GET", "user")) return m("data", c.user(need(r)));
        if (on(r, "PUT|PATCH", "user")) return updateUser(need(r), r);
        if (on(r, "PUT", "user/password")) {
            User x = need(r);
            String pw = Objects.toString(r.q("password"), "");
            if (pw.length() < 8) throw invalid("password", "The password must be at least 8 characters.");
            if (!pw.equals(r.q("password_confirmation"))) throw invalid("password", "The password confirmation does not match.");
            x.password = pw;
            return m("message", "Password changed.");
        }
        if (on(r, "DELETE|POST", "logout")) {
            tokens.values().removeIf(id -> u != null && id == u.id);
            return m("message", "Logged out.");
        }
        if (on(r, "GET", "user/verification/type")) {
            User x = need(r);
            return m("verification_type", c.user(x).get("verification_type"), "is_verified", x.emailVerified, "is_phone_verified", x.phoneVerified);
        }
        if (on(r, "POST", "user/verification:send")) return sendCode(need(r), r.q("email"), r.q("phone"));
        if (on(r, "POST", "user/v3/email/verification-code:send")) return sendCode(need(r), need(r).email, null);
        if (on(r, "POST", "user:verify")) return verify(need(r), r);
        if (on(r, "POST", "user/profile-picture")) {
            User x = need(r);
            if (r.files.isEmpty()) throw invalid("image", "The image field is required.");
            x.avatar = "u" + x.id + "v" + (nextId++) + "_9e9e9e_1.0.png";
            avatars.put(x.avatar, r.files.values().iterator().next());
            return m("cover_url", c.cover(x), "data", c.user(x));
        }
        if (on(r, "POST", "user/v3/social-accounts")) {
            User x = need(r);
            Map<String, Object> acc = providerTokens.get(r.q("provider") + " " + r.q("token"));
            if (acc == null) throw invalid("token", "The provider token is not valid.");
            x.socials.put(r.q("provider"), acc);
            return m("data", acc, "message", "Connected.");
        }
        if (on(r, "DELETE", "user/v3/social-accounts/{}")) {
            if (need(r).socials.remove(r.a[0]) == null) throw notFound();
            return m("message", "Disconnected.");
        }
        if (on(r, "POST", "one-time-password:generate")) {
            User x = need(r);
            x.pin = String.format("%06d", random.nextInt(1000000));
            return m("data", m("personal_id", x.personalId, "pin", x.pin));
        }
        if (on(r, "POST", "auth/v3/ott")) {
            String t = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            ottTokens.put(t, need(r).id);
            return m("token", t, "whitelist", List.of("127.0.0.1", "service.example"));
        }
        // ---- subscription and payment ----
        if (on(r, "POST", "coupon/check")) {
            User x = need(r);
            String code = Objects.toString(r.q("code"), "").trim();
            Integer days = promoCodes.get(code);
            if (days == null || usedPromoCodes.contains(code)) throw invalid("code", "The code is not valid.");
            usedPromoCodes.add(code);
            extend(x, days);
            Map<String, Object> data = new LinkedHashMap<>(c.subscription(x));
            data.putAll(m("title", "Code activated", "message", days + " days of M+ Music added.", "cover", c.img("promo", "00897b", 1.0)));
            return m("data", data, "message", "Code activated.");
        }
        if (on(r, "GET", "payment/plans")) {
            List<Object> out = new ArrayList<>();
            for (Plan p : c.s.plans)
                out.add(m("id", p.id, "title", p.title, "formatted_duration", p.days > 0 ? p.days + " days" : "", "price", p.price,
                        "method", p.method, "is_active", true, "days", p.days));
            return m("data", out);
        }
        if (on(r, "POST", "payment/invoices")) {
            User x = need(r);
            Plan p = Catalog.byId(c.s.plans, y -> y.id, r.qi("plan_id", -1));
            if (p == null) throw invalid("plan_id", "The selected plan is invalid.");
            if (p.days <= 0) throw invalid("plan_id", "This plan takes a promo code.");
            boolean byPhone = "phone".equals(c.user(x).get("verification_type"));
            if (byPhone ? !x.phoneVerified : !x.emailVerified) throw new Fail(403, m("message", "Verify your " + (byPhone ? "phone" : "e-mail") + " first."));
            Invoice i = new Invoice();
            i.id = nextId++;
            i.number = "INV" + i.id;
            i.user = x.id;
            i.plan = p;
            i.date = LocalDateTime.now().format(Catalog.TIME);
            invoices.add(i);
            return m("data", c.invoice(i), "gateways", c.gateways(),
                    "paypal", "paypal".equals(p.method) ? base + "/paypal/checkout?invoice=" + i.number : null);
        }
        if (on(r, "GET", "payment/invoices/{}")) {
            Invoice i = invoice(need(r), r.a[0]);
            return m("data", c.invoice(i), "subscription", c.subscription(need(r)),
                    "message", i.paid ? "The invoice is paid." : "The invoice is not paid yet.");
        }
        if (on(r, "POST", "payment/invoices/{}/purchase")) {
            Invoice i = invoice(need(r), r.a[0]);
            Gateway g = Catalog.byId(c.s.gateways, y -> y.id, r.qi("gateway_id", -1));
            if (g == null) throw invalid("gateway_id", "The selected gateway is invalid.");
            i.gateway = g.id;
            String qr = Base64.getEncoder().encodeToString(Media.png(120, 120, 0x111111));
            return m("data", m("invoice", c.invoice(i), "qr_image", "qpay".equals(g.gateway) ? qr : null,
                    "links", List.of(m("name", g.name, "bank", g.bank, "link", g.bank + "://q?invoice=" + i.number))));
        }
        // ---- marketing ----
        if (on(r, "GET", "marketing/banners")) {
            List<Object> out = new ArrayList<>();
            for (Banner b : c.s.banners)
                out.add(m("banner", m("id", b.id, "name", b.name, "link", b.link, "content_type", "image",
                        "ratio", m("sm", 2.0, "md", 2.0), "cover_url", c.img("bn" + b.id, b.color, 2.0)),
                        "close_on_end", true, "page_number", b.page_number, "duration", 10, "must_view_seconds", b.must_view_seconds, "type", "popup"));
            return m("data", out);
        }
        if (on(r, "POST", "marketing/banners/{}/views")) {
            bannerViews.merge(r.ai(0), 1, Integer::sum);
            return m("message", "ok");
        }
        // ---- feed ----
        if (on(r, "GET", "feed") || on(r, "GET", "profile")) {
            List<Object> out = new ArrayList<>();
            for (Comp k : r.path.equals("feed") ? c.s.feed : c.s.profile)
                if (!(k.source != null && (k.source.startsWith("my-") || k.source.startsWith("liked-") || k.source.startsWith("followed-"))) || u != null)
                    out.add(c.component(k, u));
            return page(r, out);
        }
        if (on(r, "GET", "components/{}")) {
            Comp k = c.comp(r.ai(0));
            if (k == null || k.source == null) throw notFound();
            return page(r, c.items(k, u));
        }
        // ---- catalogue ----
        // the search and its result lists find nothing for a blank query
        if (r.method.equals("GET") && List.of("music-app/search", "music-app/songs", "music-app/albums", "music-app/artists:search").contains(r.path)
                && (r.q("query") == null || r.q("query").isBlank()))
            return r.path.equals("music-app/search") ? m("data", m("songs", List.of(), "artists", List.of(), "albums", List.of())) : page(r, new ArrayList<>());
        if (on(r, "GET", "music-app/search")) {
            String q = r.q("query");
            List<Song> songs = new ArrayList<>();
            for (Song x : c.s.songs) if (matches(q, x.name, c.artistOf(x).name, c.album(x.album).title, c.genre(c.album(x.album).genre).name)) songs.add(x);
            List<Object> artists = new ArrayList<>(), albums = new ArrayList<>();
            for (Artist a : c.s.artists) if (matches(q, a.name)) artists.add(c.miniArtist(a));
            for (Album a : c.s.albums) if (matches(q, a.title, c.artist(a.artist).name, c.genre(a.genre).name)) albums.add(c.miniAlbum(a));
            return m("data", m("songs", c.songs(songs, u), "artists", artists, "albums", albums));
        }
        if (on(r, "GET", "music-app/search:keywords")) {
            List<Object> out = new ArrayList<>();
            for (String k : c.s.keywords) out.add(m("query", k));
            return m("data", out);
        }
        if (on(r, "GET", "music-app/songs") || on(r, "GET", "music-app/playlist-songs")) {
            List<Song> out = new ArrayList<>();
            for (Song x : c.s.songs) if (matches(r.q("query"), x.name, c.artistOf(x).name, c.album(x.album).title, c.genre(c.album(x.album).genre).name)) out.add(x);
            return page(r, c.songs(out, u));
        }
        if (on(r, "GET", "music-app/songs/{}")) return m("data", c.song(song(r.a[0]), u));
        if (on(r, "GET", "music-app/songs/{}/recommend")) {
            Song s = song(r.a[0]);
            int genre = c.album(s.album).genre;
            List<Song> out = new ArrayList<>(c.s.songs);
            out.removeIf(x -> x == s || x.uuid.equals(r.q("skipping_uuid")));
            out.sort(Comparator.comparing(x -> c.album(x.album).genre != genre));
            if ("main".equals(r.q("with"))) out.add(0, s);
            return m("data", c.songs(out.subList(0, Math.min(Math.max(1, r.qi("take", 10)), out.size())), u));
        }
        if (on(r, "GET", "music-app/albums")) {
            List<Object> out = new ArrayList<>();
            for (Album a : c.s.albums) if (matches(r.q("query"), a.title, c.artist(a.artist).name, c.genre(a.genre).name)) out.add(c.miniAlbum(a));
            return page(r, out);
        }
        if (on(r, "GET", "music-app/albums/{}")) return m("data", c.album(album(r), u));
        if (on(r, "GET", "music-app/albums/{}/songs")) return m("data", c.songs(c.albumSongs(album(r).id), u));
        if (on(r, "GET", "music-app/artists") || on(r, "GET", "music-app/artists:search")) {
            List<Object> out = new ArrayList<>();
            for (Artist a : c.s.artists)
                if (matches(r.q("query"), a.name)) out.add(r.path.endsWith(":search") ? c.miniArtist(a) : c.artist(a, u));
            return page(r, out);
        }
        if (on(r, "GET", "music-app/artists/{}")) return m("data", c.artist(artist(r), u));
        if (on(r, "GET", "music-app/artists/{}/albums")) {
            List<Object> out = new ArrayList<>();
            for (Album a : c.s.albums) if (a.artist == artist(r).id) out.add(c.miniAlbum(a));
            return m("data", out);
        }
        if (on(r, "GET", "music-app/artists/{}/{}")) {
            List<Song> out = c.artistSongs(artist(r).id);
            if (r.a[1].equals("singles")) out = c.songsOf(artist(r).singles);
            if (r.a[1].equals("top-songs")) out.sort(Comparator.comparing(x -> -c.songLikes(x)));
            return m("data", c.songs(out, u));
        }
        if (on(r, "GET", "music-app/mixes/{}")) return m("data", c.mix(mix(r), u));
        if (on(r, "GET", "music-app/mixes/{}/songs")) return m("data", c.songs(c.songsOf(mix(r).songs), u));
        if (on(r, "GET", "music-app/genres")) {
            List<Object> out = new ArrayList<>();
            for (Genre g : c.s.genres) out.add(c.genre(g, u));
            return m("data", out);
        }
        if (on(r, "POST", "music-app/genres")) {
            User x = need(r);
            List<Integer> ids = new ArrayList<>();
            for (String v : r.p.getOrDefault("genres[]", r.p.getOrDefault("genres", List.of()))) {
                Genre g = c.genre(Integer.parseInt(v.trim()));
                if (g == null) throw invalid("genres", "The selected genre is invalid.");
                ids.add(g.id);
            }
            x.followedGenres.clear();
            x.followedGenres.addAll(ids);
            List<Object> out = new ArrayList<>();
            for (Genre g : c.s.genres) out.add(c.genre(g, x));
            return m("data", out, "message", "Saved.");
        }
        if (on(r, "GET", "music-app/activities")) {
            List<Object> out = new ArrayList<>();
            for (Activity a : c.s.activities) out.add(c.activity(a));
            return m("data", out);
        }
        if (on(r, "POST", "music-app/playlists")) return playlistPost(need(r), r);
        if (on(r, "GET", "music-app/playlists/{}")) return m("data", c.playlist(visible(r), u));
        if (on(r, "GET", "music-app/playlists/{}/songs")) return m("data", c.songs(c.songsOf(visible(r).songs), u));
        if (on(r, "GET", "music/builders/playlists") || on(r, "GET", "music-app/playlists")) {
            User x = need(r);
            List<Object> out = new ArrayList<>();
            for (Playlist p : c.s.playlists) if (!p.trashed && Objects.equals(p.owner, x.id)) out.add(c.playlist(p, x));
            return m("data", out);
        }
        if (on(r, "GET", "music-app/followables/songs/like/list")) {
            List<String> liked = new ArrayList<>(need(r).likedSongs);
            Collections.reverse(liked);
            List<Song> out = new ArrayList<>();
            for (String id : liked) if (c.song(id) != null) out.add(c.song(id));
            return page(r, c.songs(out, u));
        }
        // ---- likes and follows (answer {count}) ----
        boolean add = r.method.equals("POST");
        if (on(r, "POST|DELETE", "music-app/song-follows/{}/like")) {
            Song s = song(r.a[0]);
            toggle(need(r).likedSongs, s.uuid, add);
            if (add) u.dislikedSongs.remove(s.uuid);
            return count(c.songLikes(s));
        }
        if (on(r, "POST|DELETE", "music-app/song-follows/{}/dislike")) {
            Song s = song(r.a[0]);
            toggle(need(r).dislikedSongs, s.uuid, add);
            if (add) u.likedSongs.remove(s.uuid);
            return count(c.songLikes(s));
        }
        if (on(r, "POST|DELETE", "music-app/album-follows/{}/like")) {
            toggle(need(r).likedAlbums, album(r).id, add);
            return count(c.albumLikes(album(r).id));
        }
        if (on(r, "POST|DELETE", "music-app/mix-follows/{}/like")) {
            toggle(need(r).likedMixes, mix(r).id, add);
            return count(c.mixLikes(mix(r).id));
        }
        if (on(r, "POST|DELETE", "music-app/artist-follows/{}/follow")) {
            toggle(need(r).followedArtists, artist(r).id, add);
            return count(c.followers(artist(r).id));
        }
        if (on(r, "POST|DELETE", "music/builders/playlist/followables/{}/like")) {
            Playlist p = visible(r);
            toggle(need(r).likedPlaylists, p.uuid, add);
            return count(c.playlistLikes(p.uuid));
        }
        // ---- radio ----
        if (on(r, "GET", "music-app/radio-channels/{}")) return m("data", radioJson(radio(r.a[0])));
        if (on(r, "GET", "music-app/radio-channels/{}/shows")) return shows(radio(r.a[0]), r.qi("take[next]", 3));
        if (on(r, "GET", "music-app/radio-channels/{}/tracks")) return tracks(radio(r.a[0]), u);
        // ---- notifications ----
        if (on(r, "GET", "pns/notifications")) {
            User x = need(r);
            List<Object> out = new ArrayList<>();
            for (Note n : c.s.notifications) out.add(note(n, x));
            return page(r, out);
        }
        if (on(r, "GET", "pns/notifications:count")) {
            User x = need(r);
            int n = 0;
            for (Note k : c.s.notifications) if (!x.readNotes.contains(k.id)) n++;
            return m("count", n);
        }
        if (on(r, "PUT|POST", "pns/notifications/{}")) {
            User x = need(r);
            Note n = Catalog.byId(c.s.notifications, k -> k.id, r.ai(0));
            if (n == null) throw notFound();
            x.readNotes.add(n.id);
            return m("data", note(n, x));
        }
        // ---- uploads the app reports to ----
        if (on(r, "POST", "analytics/events") || on(r, "POST", "analytics/plays")) {
            if (r.files.isEmpty() && r.q("file") == null) throw invalid("file", "The file field is required.");
            for (byte[] f : r.files.values()) received(r.path, new String(f, StandardCharsets.UTF_8));
            if (r.files.isEmpty()) received(r.path, r.q("file"));
            return m("message", "Received.");
        }
        if (on(r, "POST", "analytics/database")) {
            received("analytics/database", r.q("table") + "\n" + Objects.toString(r.q("data"), ""));
            return m("message", "Received.");
        }
        if (on(r, "POST", "music-app/listens/batch")) {
            received("listens", Objects.toString(r.q("listens"), ""));
            return m("message", "Received.");
        }
        if (on(r, "POST", "mobile-app/music/v1/songs/{}/downloads")) {
            received("downloads", song(r.a[0]).uuid + " " + r.q("status") + " " + Objects.toString(r.q("error_message"), ""));
            return m("message", "Received.");
        }
        throw new Fail(404, m("message", "Not found: " + r.method + " " + r.path));
    }

    // ================= helpers of the routes =================

    private User newUser(String email, String password, String name, String phone) {
        User x = new User();
        x.id = nextId++;
        x.personalId = String.valueOf(10000000 + x.id * 7919);
        x.email = email.trim().toLowerCase(Locale.ROOT);
        x.password = password;
        x.name = name;
        x.phone = phone;
        c.users.add(x);
        return x;
    }

    private User byEmail(String email) {
        if (email == null) return null;
        String e = email.trim().toLowerCase(Locale.ROOT);
        for (User x : c.users) if (x.email.equals(e)) return x;
        return null;
    }

    private User find(String email) {
        User x = byEmail(email);
        if (x == null) throw new IllegalArgumentException("no user " + email);
        return x;
    }

    private String token(User x) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, x.id);
        return t;
    }

    private void extend(User x, int days) {
        LocalDateTime from = x.subscribed() ? x.subscribedUntil : LocalDateTime.now();
        x.subscribedUntil = from.plusDays(days).withNano(0);
    }

    private void received(String kind, String text) { received.computeIfAbsent(kind, k -> new ArrayList<>()).add(text); }

    private static boolean email(String e) { return e != null && e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    private static boolean phone(String p) { return p != null && p.trim().matches("\\d{8}"); }

    private User phoneOwner(String phone) {
        for (User x : c.users) if (phone.equals(x.phone)) return x;
        return null;
    }

    private Object register(Req r) {
        String email = r.q("email"), pw = Objects.toString(r.q("password"), ""), name = Objects.toString(r.q("name"), "").trim();
        String phone = r.q("phone") == null || r.q("phone").isBlank() ? null : r.q("phone").trim();
        Map<String, Object> errors = new LinkedHashMap<>();
        if (name.isEmpty()) errors.put("name", List.of("The name field is required."));
        if (!email(email)) errors.put("email", List.of("The email must be a valid email address."));
        else if (byEmail(email) != null) errors.put("email", List.of("The email has already been taken."));
        if (pw.length() < 8) errors.put("password", List.of("The password must be at least 8 characters."));
        if (phone != null && !phone(phone)) errors.put("phone", List.of("The phone must be 8 digits."));
        else if (phone != null && phoneOwner(phone) != null) errors.put("phone", List.of("The phone has already been taken."));
        if (!errors.isEmpty())
            throw new Fail(422, m("message", ((List<?>) errors.values().iterator().next()).get(0), "errors", errors));
        User x = newUser(email, pw, name, phone);
        return m("message", "Registered.", "auth", m("token_type", "Bearer", "access_token", token(x)), "user", c.user(x));
    }

    private Object oauthLogin(Req r) {
        String provider = r.q("provider");
        Map<String, Object> acc = providerTokens.get(provider + " " + r.q("token"));
        if (acc == null) throw new Fail(401, m("message", "The provider token is not valid."));
        User x = byEmail((String) acc.get("email"));
        boolean userCreated = x == null, socialCreated = false;
        if (x == null) {
            x = newUser((String) acc.get("email"), UUID.randomUUID().toString(), (String) acc.get("name"), null);
            x.emailVerified = true;
        }
        if (!x.socials.containsKey(provider)) {
            x.socials.put(provider, acc);
            socialCreated = true;
        }
        return m("token_type", "Bearer", "access_token", token(x), "data", m("is_user_created", userCreated,
                "is_social_created", socialCreated, "name", x.name, "cover", c.cover(x), "email", x.email));
    }

    private Object updateUser(User x, Req r) {
        boolean any = false;
        if (r.q("name") != null) {
            String n = r.q("name").trim();
            if (n.isEmpty() || n.length() > 50) throw invalid("name", "The name must be 1 to 50 characters.");
            x.name = n;
            any = true;
        }
        if (r.q("phone") != null || r.q("phone_dial_code") != null) {
            String p = Objects.toString(r.q("phone"), "").trim(), d = Objects.toString(r.q("phone_dial_code"), x.dialCode).trim();
            if (!phone(p)) throw invalid("phone", "The phone must be 8 digits.");
            if (!d.matches("\\+\\d{1,4}")) throw invalid("phone_dial_code", "The dial code is invalid.");
            User other = phoneOwner(p);
            if (other != null && other != x) throw invalid("phone", "The phone has already been taken.");
            if (!p.equals(x.phone)) x.phoneVerified = false;
            x.phone = p;
            x.dialCode = d;
            any = true;
        }
        if (r.q("birth_date") != null) {
            try {
                LocalDate d = LocalDate.parse(r.q("birth_date").trim());
                if (!d.isBefore(LocalDate.now())) throw new IllegalArgumentException();
                x.birthDate = d.toString();
            } catch (RuntimeException e) {
                throw invalid("birth_date", "The birth date is not a valid date.");
            }
            any = true;
        }
        if (r.q("gender") != null) {
            if (!r.q("gender").matches("male|female")) throw invalid("gender", "The selected gender is invalid.");
            x.gender = r.q("gender");
            any = true;
        }
        if (!any) throw invalid("name", "Nothing to update.");
        return m("data", c.user(x), "message", "Updated.");
    }

    private Object sendCode(User x, String email, String phone) {
        String to;
        if (phone != null) {
            if (!phone(phone)) throw invalid("phone", "The phone must be 8 digits.");
            User other = phoneOwner(phone.trim());
            if (other != null && other != x) throw new Fail(403, m("message", "This phone number is used by another account."));
            to = phone.trim();
        } else {
            if (!email(email)) throw invalid("email", "The email must be a valid email address.");
            User other = byEmail(email);
            if (other != null && other != x) throw invalid("email", "The email has already been taken.");
            to = email.trim().toLowerCase(Locale.ROOT);
        }
        codes.put(to, String.format("%04d", random.nextInt(10000))); // the app's code field takes 4 digits
        return m("message", "The code was sent to " + to + ".");
    }

    private Object verify(User x, Req r) {
        String phone = r.q("phone"), email = r.q("email");
        String code = r.q("verification_code") != null ? r.q("verification_code") : r.q("code");
        String to = phone != null ? phone.trim() : email != null ? email.trim().toLowerCase(Locale.ROOT) : null;
        if (to == null || to.isEmpty()) throw invalid("phone", "The phone field is required.");
        if (code == null || !code.trim().equals(codes.get(to))) throw new Fail(403, m("message", "The code is wrong."));
        codes.remove(to);
        if (phone != null) {
            x.phone = to;
            x.phoneVerified = true;
        } else {
            x.email = to;
            x.emailVerified = true;
        }
        return m("message", "Verified.", "gift", phone != null && phoneGift, "data", c.user(x));
    }

    private Invoice invoice(User x, String idOrNumber) {
        for (Invoice i : invoices)
            if (i.user == x.id && (i.number.equals(idOrNumber) || String.valueOf(i.id).equals(idOrNumber))) return i;
        throw notFound();
    }

    /** POST music-app/playlists: body action = sync (default), delete or share; uuid, name, privacy, activity_id, songs. */
    private Object playlistPost(User x, Req r) {
        String action = Objects.toString(r.q("action"), "sync"), uuid = r.q("uuid");
        Playlist p = uuid == null ? null : c.playlist(uuid);
        if (p != null && !Objects.equals(p.owner, x.id) && !action.equals("share")) throw new Fail(403, m("message", "Not your playlist."));
        if (action.equals("delete")) {
            if (p == null) throw notFound();
            p.trashed = true;
        } else if (p == null || (action.equals("sync") && p.trashed)) {
            if (p == null) {
                p = new Playlist();
                p.id = nextId++;
                p.uuid = uuid != null && !uuid.isBlank() ? uuid : UUID.randomUUID().toString();
                p.owner = x.id;
                c.s.playlists.add(p);
            }
            p.trashed = false;
            fill(p, r);
        } else if (action.equals("sync")) {
            fill(p, r);
        } else if (p.owner != null && !Objects.equals(p.owner, x.id) && "private".equals(p.privacy)) {
            throw notFound();
        }
        p.updated = LocalDateTime.now().format(Catalog.TIME);
        return m("data", c.playlist(p, x), "message", "Saved.");
    }

    private void fill(Playlist p, Req r) {
        if (r.q("name") != null) p.name = r.q("name");
        if (p.name == null || p.name.isBlank()) throw invalid("name", "The name field is required.");
        if (r.q("privacy") != null) p.privacy = r.q("privacy").equals("private") ? "private" : "public";
        if (r.q("activity_id") != null) p.activity = c.activity(r.qi("activity_id", -1)) == null ? null : r.qi("activity_id", -1);
        List<String> vals = new ArrayList<>(r.p.getOrDefault("songs", List.of()));
        vals.addAll(r.p.getOrDefault("songs[]", List.of()));
        if (vals.isEmpty()) return;
        List<String> uuids = new ArrayList<>();
        for (String v : vals) {
            String t = v.trim();
            if (t.startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(t).getAsJsonArray())
                    uuids.add(e.isJsonObject() ? e.getAsJsonObject().get("uuid").getAsString() : e.getAsString());
            } else if (t.startsWith("{")) {
                uuids.add(JsonParser.parseString(t).getAsJsonObject().get("uuid").getAsString());
            } else for (String s : t.split(",")) if (!s.isBlank()) uuids.add(s.trim());
        }
        p.songs.clear();
        for (String id : uuids) if (c.song(id) != null && !p.songs.contains(c.song(id).id)) p.songs.add(c.song(id).id);
    }

    private Playlist visible(Req r) {
        Playlist p = c.playlist(r.a[0]);
        if (p == null || p.trashed) throw notFound();
        if ("private".equals(p.privacy) && p.owner != null && (r.user == null || r.user.id != p.owner)) throw notFound();
        return p;
    }

    private static <T> void toggle(Set<T> set, T v, boolean add) {
        if (add) set.add(v);
        else set.remove(v);
    }

    private static Map<String, Object> count(int n) { return m("count", n, "likes_count", n, "message", "ok"); }

    private Song song(String uuid) {
        Song s = c.song(uuid);
        if (s == null) throw notFound();
        return s;
    }

    private Album album(Req r) {
        Album a = c.album(r.ai(0));
        if (a == null) throw notFound();
        return a;
    }

    private Artist artist(Req r) {
        Artist a = c.artist(r.ai(0));
        if (a == null) throw notFound();
        return a;
    }

    private Mix mix(Req r) {
        Mix x = c.mix(r.ai(0));
        if (x == null) throw notFound();
        return x;
    }

    private Map<String, Object> note(Note n, User x) {
        return m("id", n.id, "title", n.title, "description", n.description, "cover", c.img("nt" + n.id, n.color, 1.0),
                "deep_link", n.deep_link, "is_read", x.readNotes.contains(n.id));
    }

    // ---- radio: the schedule and the track list follow the clock ----

    private Radio radio(String key) {
        for (Radio x : c.s.radios) if (x.key.equals(key) || String.valueOf(x.id).equals(key) || ("radio-" + x.key).equals(key)) return x;
        throw notFound();
    }

    private Map<String, Object> radioJson(Radio x) {
        String cover = c.img("rd" + x.id, x.color, 1.0);
        return m("id", x.id, "uuid", "radio-" + x.key, "name", x.name, "cover", cover, "stream", base + "/stream/radio-" + x.key + ".wav",
                "duration", 0, "artist", m("id", 0, "name", x.name, "cover", cover), "album", m("id", 0, "title", x.name, "cover", cover));
    }

    private Map<String, Object> shows(Radio x, int next) {
        LocalDateTime day = LocalDate.now().atStartOfDay().plusHours(x.start_hour);
        if (LocalDateTime.now().isBefore(day)) day = day.minusDays(1);
        int now = (int) java.time.Duration.between(day, LocalDateTime.now()).toMinutes(), start = 0;
        List<Object> out = new ArrayList<>();
        for (int k = 0; out.size() <= next && k < x.shows.size() * 2; k++) {
            Show s = x.shows.get(k % x.shows.size());
            int end = start + s.minutes;
            if (end > now) {
                LocalDateTime a = day.plusMinutes(start), b = day.plusMinutes(end);
                out.add(m("instance_id", a.getDayOfYear() * 100 + k, "name", s.name, "queue", out.isEmpty() ? "current" : "next",
                        "start_time", a.format(Catalog.TIME), "end_time", b.format(Catalog.TIME),
                        "formatted_start_time", String.format("%02d:%02d", a.getHour(), a.getMinute()),
                        "formatted_end_time", String.format("%02d:%02d", b.getHour(), b.getMinute())));
            }
            start = end;
        }
        return m("data", out);
    }

    private Map<String, Object> tracks(Radio x, User u) {
        List<Song> list = c.songsOf(x.tracks);
        int total = 0;
        for (Song s : list) total += s.duration;
        long now = java.time.Instant.now().getEpochSecond(), cycle = now / total;
        int t = (int) (now % total), cur = 0;
        while (t >= list.get(cur).duration) t -= list.get(cur++).duration;
        List<Object> out = new ArrayList<>();
        for (int k = -2; k <= 2; k++) {
            int i = Math.floorMod(cur + k, list.size());
            Song s = list.get(i);
            Map<String, Object> j = c.song(s, u);
            j.put("queue", k < 0 ? "previous" : k == 0 ? "current" : "next");
            j.put("instanceId", (int) (cycle % 100000) * 100 + cur + k + 2);
            out.add(j);
        }
        return m("delay", Math.max(1, list.get(cur).duration - t), "data", out);
    }

    // ---- media ----

    private Resp image(Req r) {
        String name = r.a[r.a.length - 1];
        byte[] up = avatars.get(name);
        if (up != null) return new Resp(200, up.length > 1 && up[0] == (byte) 0x89 ? "image/png" : "image/jpeg", up);
        Matcher mt = Pattern.compile("_([0-9a-fA-F]{6})_(\\d+(?:\\.\\d+)?)\\.png$").matcher(name);
        int rgb = 0x607d8b;
        double aspect = 1;
        if (mt.find()) {
            rgb = Integer.parseInt(mt.group(1), 16);
            aspect = Math.max(0.1, Double.parseDouble(mt.group(2)));
        }
        int w = r.a.length > 1 && r.a[0].contains("thumb") ? 64 : 240;
        return new Resp(200, "image/png", Media.png(w, Math.max(1, (int) Math.round(w / aspect)), rgb));
    }

    private Resp stream(String file) {
        String id = file.replaceFirst("\\.wav$", "");
        if (id.startsWith("radio-")) {
            radio(id.substring(6));
            return new Resp(200, "audio/wav", Media.wav(30, 330));
        }
        Song s = song(id);
        return new Resp(200, "audio/wav", Media.wav(s.duration, 220 + 40 * s.id));
    }

    private static Resp html(String body) {
        return new Resp(200, "text/html; charset=utf-8",
                ("<!doctype html><html><body><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
