// Part of the stand-in for the music app's backend (test use only): the seed catalogue read from
// server-data/catalog.json, the server's user state, and the JSON shapes the app reads.
package server;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Catalog {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Genre { int id; String name, color; }
    static final class Artist { int id, genre; String name, color, description; List<Integer> singles = List.of(); }
    static final class Album { int id, artist, genre; String title, color, description; }
    static final class Song { int id, album, duration; String uuid, name; }
    static final class Mix { int id; String title, color, description; List<Integer> songs; }
    static final class Activity { int id; String title, color, description; }
    static final class Playlist {
        int id; Integer activity, owner; String uuid, name, privacy = "public", updated; boolean trashed;
        List<Integer> songs = new ArrayList<>();
    }
    static final class Show { String name; int minutes; }
    static final class Radio { int id, start_hour; String key, name, color; List<Show> shows; List<Integer> tracks; }
    static final class Plan { int id, days; String title, price, method; }
    static final class Gateway { int id; String gateway, name, bank, color; }
    static final class Banner { int id, must_view_seconds, page_number; String name, color, link; }
    static final class Note { int id; String title, description, color, deep_link; }
    static final class Comp { int id; String component, title, sub_title, source, color, deep_link; Double column, aspect; boolean link; }
    static final class Seed {
        List<Genre> genres; List<Artist> artists; List<Album> albums; List<Song> songs; List<Mix> mixes;
        List<Activity> activities; List<Playlist> playlists; List<Radio> radios; List<String> keywords;
        List<Plan> plans; List<Gateway> gateways; List<Banner> banners; List<Note> notifications;
        List<Comp> feed, profile;
    }

    static final class User {
        int id; String personalId, name, email, password, phone, dialCode = "+976", gender, birthDate, avatar, pin;
        boolean emailVerified, phoneVerified; LocalDateTime subscribedUntil;
        final Set<String> likedSongs = new LinkedHashSet<>(), dislikedSongs = new LinkedHashSet<>(), likedPlaylists = new LinkedHashSet<>();
        final Set<Integer> likedAlbums = new LinkedHashSet<>(), likedMixes = new LinkedHashSet<>(),
                followedArtists = new LinkedHashSet<>(), followedGenres = new LinkedHashSet<>(), readNotes = new HashSet<>();
        final Map<String, Map<String, Object>> socials = new LinkedHashMap<>();

        boolean subscribed() { return subscribedUntil != null && subscribedUntil.isAfter(LocalDateTime.now()); }
    }
    static final class Invoice { int id, user; String number, date; Plan plan; boolean paid; Integer gateway; }

    final Seed s;
    final String base;
    final List<User> users = new ArrayList<>();

    Catalog(String base) {
        this.base = base;
        try (InputStreamReader in = new InputStreamReader(
                Objects.requireNonNull(Catalog.class.getResourceAsStream("/server-data/catalog.json"),
                        "server-data/catalog.json is not on the classpath"), StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(in, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        String now = LocalDateTime.now().format(TIME);
        for (Playlist p : s.playlists) p.updated = now;
    }

    // ---- look-ups ----
    static <T> T byId(List<T> list, java.util.function.ToIntFunction<T> id, int want) {
        for (T t : list) if (id.applyAsInt(t) == want) return t;
        return null;
    }
    Song song(int id) { return byId(s.songs, x -> x.id, id); }
    Song song(String uuid) { for (Song x : s.songs) if (x.uuid.equals(uuid)) return x; return null; }
    Album album(int id) { return byId(s.albums, x -> x.id, id); }
    Artist artist(int id) { return byId(s.artists, x -> x.id, id); }
    Mix mix(int id) { return byId(s.mixes, x -> x.id, id); }
    Genre genre(int id) { return byId(s.genres, x -> x.id, id); }
    Activity activity(Integer id) { return id == null ? null : byId(s.activities, x -> x.id, id); }
    User user(int id) { return byId(users, x -> x.id, id); }
    Artist artistOf(Song x) { return artist(album(x.album).artist); }
    Playlist playlist(String uuid) {
        for (Playlist p : s.playlists) if (p.uuid.equals(uuid) || String.valueOf(p.id).equals(uuid)) return p;
        return null;
    }
    List<Song> songsOf(Collection<Integer> ids) {
        List<Song> out = new ArrayList<>();
        for (Integer i : ids) if (song(i) != null) out.add(song(i));
        return out;
    }
    List<Song> albumSongs(int album) {
        List<Song> out = new ArrayList<>();
        for (Song x : s.songs) if (x.album == album) out.add(x);
        return out;
    }
    List<Song> artistSongs(int artist) {
        List<Song> out = new ArrayList<>();
        for (Song x : s.songs) if (album(x.album).artist == artist) out.add(x);
        return out;
    }

    // ---- counts from state ----
    int songLikes(Song x) { int n = 0; for (User u : users) if (u.likedSongs.contains(x.uuid)) n++; return n; }
    int albumLikes(int id) { int n = 0; for (User u : users) if (u.likedAlbums.contains(id)) n++; return n; }
    int mixLikes(int id) { int n = 0; for (User u : users) if (u.likedMixes.contains(id)) n++; return n; }
    int playlistLikes(String uuid) { int n = 0; for (User u : users) if (u.likedPlaylists.contains(uuid)) n++; return n; }
    int followers(int artist) { int n = 0; for (User u : users) if (u.followedArtists.contains(artist)) n++; return n; }

    // ---- URLs ----
    /** Image URL in the app's form: /images/<key>_<hex colour>_<aspect>.png (no other underscores). */
    String img(String key, String color, double aspect) {
        return base + "/images/" + key + "_" + (color == null ? "607d8b" : color) + "_" + String.format(Locale.ROOT, "%.1f", aspect) + ".png";
    }
    static String detail(String type, Object id) { return "mmusic://q?view=detail&type=" + type + "&id=" + id; }
    static String player(String type, Object id) { return "mmusic://q?view=player&type=" + type + "&id=" + id; }
    String share(String type, Object id) { return base + "/share/" + type + "/" + id; }
    String stream(Song x) { return base + "/stream/" + x.uuid + ".wav"; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    // ---- JSON shapes ----
    String albumCover(Album a) { return img("al" + a.id, a.color, 1.0); }
    String artistCover(Artist a) { return img("ar" + a.id, a.color, 1.0); }

    Map<String, Object> miniArtist(Artist a) {
        return m("id", a.id, "name", a.name, "cover", artistCover(a), "deep_link", detail("artists", a.id));
    }
    Map<String, Object> miniAlbum(Album a) {
        return m("id", a.id, "title", a.title, "cover", albumCover(a), "deep_link", detail("albums", a.id), "artist", artist(a.artist).name);
    }
    Map<String, Object> song(Song x, User u) {
        Album al = album(x.album);
        int likes = songLikes(x);
        return m("uuid", x.uuid, "id", x.id, "name", x.name, "cover", albumCover(al),
                "artist", miniArtist(artist(al.artist)), "album", miniAlbum(al),
                "duration", x.duration, "formatted_duration", String.format("%d:%02d", x.duration / 60, x.duration % 60),
                "stream", stream(x), "size", 44 + 8000 * x.duration, "is_downloaded", false,
                "deep_link", player("songs", x.uuid), "web_link", share("songs", x.uuid),
                "status", m("is_liked", u != null && u.likedSongs.contains(x.uuid), "is_disliked", u != null && u.dislikedSongs.contains(x.uuid),
                        "likes_count", likes, "follows_count", likes, "is_followed", u != null && u.likedSongs.contains(x.uuid)));
    }
    List<Object> songs(List<Song> list, User u) {
        List<Object> out = new ArrayList<>();
        for (Song x : list) out.add(song(x, u));
        return out;
    }
    Map<String, Object> album(Album a, User u) {
        Artist ar = artist(a.artist);
        Genre g = genre(a.genre);
        return m("id", a.id, "title", a.title, "cover", albumCover(a), "deep_link", detail("albums", a.id),
                "play_deep_link", player("albums", a.id), "description", a.description, "web_link", share("albums", a.id),
                "status", m("is_liked", u != null && u.likedAlbums.contains(a.id), "is_unliked", false, "is_subscribed", u != null && u.subscribed(),
                        "songs_count", albumSongs(a.id).size(), "likes_count", albumLikes(a.id)),
                "artist", m("id", ar.id, "name", ar.name, "deep_link", detail("artists", ar.id), "cover", artistCover(ar)),
                "genre", List.of(m("id", g.id, "name", g.name, "icon", img("ge" + g.id, g.color, 1.0))));
    }
    Map<String, Object> mix(Mix x, User u) {
        return m("id", x.id, "title", x.title, "cover", img("mx" + x.id, x.color, 1.0), "deep_link", detail("mixes", x.id),
                "play_deep_link", player("mixes", x.id), "description", x.description, "web_link", share("mixes", x.id),
                "status", m("is_liked", u != null && u.likedMixes.contains(x.id), "is_unliked", false, "is_subscribed", u != null && u.subscribed(),
                        "songs_count", x.songs.size(), "likes_count", mixLikes(x.id)),
                "artist", m("id", 0, "name", "M+ Music", "deep_link", "", "cover", img("mplus", "212121", 1.0)),
                "genre", List.of());
    }
    Map<String, Object> artist(Artist a, User u) {
        List<Song> songs = artistSongs(a.id);
        int albums = 0;
        for (Album al : s.albums) if (al.artist == a.id) albums++;
        int likes = 0;
        for (Song x : songs) likes += songLikes(x);
        return m("id", a.id, "name", a.name, "cover", artistCover(a), "deep_link", detail("artists", a.id),
                "web_link", share("artists", a.id), "description", a.description,
                "status", m("is_followed", u != null && u.followedArtists.contains(a.id), "follows_count", followers(a.id),
                        "songs_count", songs.size(), "albums_count", albums, "singles_count", a.singles.size(), "likes_count", likes));
    }
    Map<String, Object> genre(Genre g, User u) {
        return m("id", g.id, "name", g.name, "cover", img("ge" + g.id, g.color, 1.0), "icon", img("gi" + g.id, g.color, 1.0),
                "background_color", "#" + g.color,
                "status", m("is_followed", u != null && u.followedGenres.contains(g.id), "is_liked", false, "is_disliked", false));
    }
    Map<String, Object> activity(Activity a) {
        return a == null ? null : m("id", a.id, "title", a.title, "description", a.description, "cover", img("ac" + a.id, a.color, 1.0));
    }
    Map<String, Object> playlist(Playlist p, User u) {
        User owner = p.owner == null ? null : user(p.owner);
        Song first = p.songs.isEmpty() ? null : song(p.songs.get(0));
        String color = first == null ? "607d8b" : album(first.album).color;
        Map<String, Object> publisher = owner == null
                ? m("id", 0, "type", "editor", "name", "M+ Music", "personal_id", "", "cover", img("mplus", "212121", 1.0))
                : m("id", owner.id, "type", "user", "name", owner.name, "personal_id", owner.personalId, "cover", cover(owner));
        return m("id", p.id, "playlist_id", p.id, "name", p.name, "uuid", p.uuid, "cover", img("pl" + p.id, color, 1.0),
                "deep_link", detail("playlists", p.uuid), "web_link", share("playlists", p.uuid), "privacy", p.privacy,
                "update_at", p.updated, "is_trashed", p.trashed, "play_deep_link", player("playlists", p.uuid),
                "songs_count", p.songs.size(), "activity", activity(activity(p.activity)),
                "status", m("likes_count", playlistLikes(p.uuid), "is_liked", u != null && u.likedPlaylists.contains(p.uuid)),
                "publisher", publisher);
    }

    String cover(User u) { return u.avatar != null ? base + "/images/" + u.avatar : img("u" + u.id, "607d8b", 1.0); }

    Map<String, Object> subscription(User u) {
        // "trial": the app unlocks playback only with trial and is_active both set
        // (UserPreference.isSubscriptionActive), so a running subscription sends both.
        return m("trial", u.subscribed(), "expired_at", u.subscribedUntil == null ? null : u.subscribedUntil.format(TIME), "is_active", u.subscribed());
    }

    Map<String, Object> user(User u) {
        List<Object> socials = new ArrayList<>(u.socials.values());
        int genres = u.followedGenres.size(), artists = u.followedArtists.size();
        return m("id", u.id, "personal_id", u.personalId, "name", u.name, "email", u.email, "cover", cover(u),
                "gender", u.gender, "birth_date", u.birthDate, "phone", u.phone, "phone_dial_code", u.dialCode,
                "verified", u.emailVerified, "is_verified", u.emailVerified, "is_email_verified", u.emailVerified,
                "verification_type", u.phone != null && !u.phone.isEmpty() ? "phone" : "email", "is_phone_verified", u.phoneVerified,
                "subscription", subscription(u),
                "follows", m("followed_genres", genres, "followed_artists", artists, "genres", genres, "artists", artists),
                "social_accounts", socials);
    }

    Map<String, Object> invoice(Invoice i) {
        return m("id", i.id, "number", i.number, "title", i.plan.title, "description", "M+ Music, " + i.plan.title,
                "price", i.plan.price, "date", i.date, "duration", i.plan.days, "plan_id", i.plan.id,
                "is_paid", i.paid, "status", i.paid ? "paid" : "pending", "gateways", gateways());
    }
    List<Object> gateways() {
        List<Object> out = new ArrayList<>();
        for (Gateway g : s.gateways)
            out.add(m("id", g.id, "gateway", g.gateway, "name", g.name, "bank", g.bank, "logo", img("gw" + g.id, g.color, 1.0)));
        return out;
    }

    /** One feed component; items inline unless the seed sends them through data_link. */
    Map<String, Object> component(Comp c, User u) {
        Map<String, Object> data = m("id", c.id, "title", c.title, "sub_title", c.sub_title,
                "cover", c.color == null ? null : img("ev" + c.id, c.color, c.aspect == null ? 1.0 : c.aspect),
                "deep_link", c.deep_link, "personal_id", c.source != null && c.source.startsWith("my-") && u != null ? u.personalId : null);
        if (!c.link && c.source != null) data.put("items", items(c, u));
        return m("component", c.component, "data_link", c.link ? base + "/components/" + c.id : null, "column", c.column, "data", data);
    }

    Comp comp(int id) {
        Comp c = byId(s.feed, x -> x.id, id);
        return c != null ? c : byId(s.profile, x -> x.id, id);
    }

    /** Items of a component, computed from the catalogue and the user's state. */
    List<Object> items(Comp c, User u) {
        List<Object> out = new ArrayList<>();
        switch (c.source) {
            case "songs": case "liked-songs": {
                List<Song> list = new ArrayList<>(s.songs);
                if (c.source.equals("liked-songs")) list.removeIf(x -> u == null || !u.likedSongs.contains(x.uuid));
                else if (u != null) list.sort(Comparator.comparing(x -> u.likedSongs.contains(x.uuid)));
                for (Song x : list) {
                    Album al = album(x.album);
                    out.add(m("id", x.id, "uuid", x.uuid, "name", x.name, "cover", albumCover(al), "artist", artist(al.artist).name,
                            "deep_link", detail("albums", al.id), "play_deep_link", player("songs", x.uuid), "action_id", x.uuid,
                            "subtitles", List.of(al.title)));
                }
                break;
            }
            case "albums": case "liked-albums":
                for (Album a : s.albums) {
                    if (c.source.equals("liked-albums") && (u == null || !u.likedAlbums.contains(a.id))) continue;
                    List<String> subs = new ArrayList<>();
                    for (Song x : albumSongs(a.id)) if (subs.size() < 4) subs.add(x.name);
                    out.add(m("id", a.id, "name", a.title, "cover", albumCover(a), "artist", artist(a.artist).name,
                            "deep_link", detail("albums", a.id), "play_deep_link", player("albums", a.id), "subtitles", subs));
                }
                break;
            case "mixes":
                for (Mix x : s.mixes) {
                    List<String> subs = new ArrayList<>();
                    for (Song y : songsOf(x.songs)) if (subs.size() < 4) subs.add(artistOf(y).name + " - " + y.name);
                    out.add(m("id", x.id, "name", x.title, "cover", img("mx" + x.id, x.color, 1.0), "artist", "M+ Music",
                            "deep_link", detail("mixes", x.id), "play_deep_link", player("mixes", x.id), "subtitles", subs));
                }
                break;
            case "artists": case "followed-artists":
                for (Artist a : s.artists) {
                    if (c.source.equals("followed-artists") && (u == null || !u.followedArtists.contains(a.id))) continue;
                    out.add(m("id", a.id, "name", a.name, "cover", artistCover(a), "artist", a.name,
                            "deep_link", detail("artists", a.id), "subtitles", List.of(a.description)));
                }
                break;
            case "genres":
                for (Genre g : s.genres)
                    out.add(m("id", g.id, "name", g.name, "cover", img("ge" + g.id, g.color, 1.0), "deep_link", detail("genres", g.id)));
                break;
            case "banners":
                for (Banner b : s.banners)
                    out.add(m("id", b.id, "name", b.name, "cover", img("bn" + b.id, b.color, 2.0), "deep_link", b.link));
                break;
            case "playlists": case "my-playlists":
                for (Playlist p : s.playlists) {
                    if (p.trashed) continue;
                    boolean mine = u != null && u.id == (p.owner == null ? -1 : p.owner);
                    if (c.source.equals("my-playlists") ? mine : p.owner == null) out.add(playlist(p, u));
                }
                break;
            default:
        }
        return out;
    }
}
