// Stand-in for the app's remote web API: the in-memory state (members, social data, stats,
// photos, feed events, exercise catalogue), loaded from the seed file, and the JSON it maps to.
package apiserver;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * The stand-in's state. Callers hold the Store's monitor. Dates go out as "yyyy-MM-dd", points in
 * time as epoch seconds, enums as upper-case names, URLs as absolute strings on the server itself.
 */
final class Store {

    static final List<String> BODY_STATS = List.of("height", "weight", "bodyfat", "chest", "arms",
            "waist", "thighs", "calves", "forearms", "shoulders", "neck", "hips");

    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<String, Long> tokens = new LinkedHashMap<>();
    final Map<Long, Photo> photos = new LinkedHashMap<>();
    final List<CommentRec> comments = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    final Map<String, String> mainGoals = new LinkedHashMap<>();
    final Map<Integer, String> poses = new LinkedHashMap<>();
    final Map<Integer, JsonNode> types = new LinkedHashMap<>();
    final Map<Integer, JsonNode> muscles = new LinkedHashMap<>();
    final Map<Integer, JsonNode> exercises = new LinkedHashMap<>();
    private long nextId = 1;

    // ------------------------------------------------------------------ model

    static final class Member {
        long id;
        String userName, passwordMd5, email, realName, gender = "unknown", country, state, city;
        String overallGoal, mainGoal, unit = "imperial";
        LocalDate birthday;
        Boolean showAge, showBirthDate;
        int unreadMessages;
        long joined, lastActivity;
        /** Members this one has added (friend or pending request to them). */
        final Set<Long> added = new LinkedHashSet<>();
        final List<Status> fitStatuses = new ArrayList<>();
        Motivation motivation;
        /** stat -> day -> value (in the unit it was entered in). */
        final Map<String, TreeMap<LocalDate, Value>> stats = new LinkedHashMap<>();
        final Map<String, Goal> goals = new LinkedHashMap<>();

        String slug() {
            return userName.toLowerCase();
        }

        String displayName() {
            return realName != null && !realName.isEmpty() ? realName : userName;
        }

        Status fitStatus() {
            Status latest = null;
            for (Status s : fitStatuses) {
                latest = latest == null || s.time >= latest.time ? s : latest;
            }
            return latest;
        }
    }

    static final class Status {
        long id, time;
        String content;
    }

    static final class Motivation {
        int level;
        String content;
        long time;
    }

    static final class Value {
        final double value;
        final String unit;

        Value(double value, String unit) {
            this.value = value;
            this.unit = unit;
        }
    }

    static final class Goal {
        LocalDate startDate, goalDate;
        Value start, goal;
    }

    static final class Photo {
        long id, owner, created;
        String kind; // profile, progress, gallery
        String title, description;
        int poseId = 1;
        LocalDate dateTaken;
        boolean selected, before, after;
        byte[] bytes; // null: a generated placeholder is served
        String ext = "png";
    }

    static final class CommentRec {
        long id, from, to, time;
        String text;
    }

    /** A feed entry, made when a member does something. */
    static final class Event {
        long id, actor, time;
        Long target, photoId;
        String text;
    }

    // ------------------------------------------------------------------ helpers

    long newId() {
        return nextId++;
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    String newToken(Member m) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, m.id);
        return t;
    }

    Member byUserName(String name) {
        for (Member m : members.values()) {
            if (m.userName.equalsIgnoreCase(name)) {
                return m;
            }
        }
        return null;
    }

    Member byEmail(String email) {
        for (Member m : members.values()) {
            if (m.email != null && m.email.equalsIgnoreCase(email)) {
                return m;
            }
        }
        return null;
    }

    Member bySlug(String slug) {
        for (Member m : members.values()) {
            if (m.slug().equalsIgnoreCase(slug)) {
                return m;
            }
        }
        return null;
    }

    void event(long actor, Long target, Long photoId, String text) {
        event(actor, target, photoId, text, now());
    }

    void event(long actor, Long target, Long photoId, String text, long time) {
        Event e = new Event();
        e.id = newId();
        e.actor = actor;
        e.target = target;
        e.photoId = photoId;
        e.text = text;
        e.time = time;
        events.add(e);
    }

    /** Members who added m and whom m has not added back: m's friend requests (fan club). */
    List<Member> fanClub(Member m) {
        List<Member> out = new ArrayList<>();
        for (Member o : members.values()) {
            if (o.added.contains(m.id) && !m.added.contains(o.id)) {
                out.add(o);
            }
        }
        return out;
    }

    List<Photo> photosOf(Member m, String kind) {
        List<Photo> out = new ArrayList<>();
        for (Photo p : photos.values()) {
            if (p.owner == m.id && p.kind.equals(kind)) {
                out.add(p);
            }
        }
        // newest first: by date taken, then by upload order
        out.sort((a, b) -> {
            int c = b.dateTaken.compareTo(a.dateTaken);
            return c != 0 ? c : Long.compare(b.id, a.id);
        });
        return out;
    }

    Photo profilePic(Member m) {
        for (Photo p : photos.values()) {
            if (p.owner == m.id && p.kind.equals("profile") && p.selected) {
                return p;
            }
        }
        return null;
    }

    static <T> List<T> page(List<T> all, int start, int num) {
        if (start >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + num)));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    static String day(LocalDate d) {
        return d == null ? null : d.toString();
    }

    /** Parses "yyyy-MM-dd" or epoch seconds; null when neither. */
    static LocalDate parseDay(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        s = s.trim();
        try {
            if (s.matches("-?\\d{1,12}")) {
                return Instant.ofEpochSecond(Long.parseLong(s)).atZone(ZoneId.systemDefault()).toLocalDate();
            }
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ URLs and entity JSON

    static String photoUrl(String base, Photo p, boolean thumb) {
        return base + "/images/photo/" + p.id + (thumb ? "-thumb." : ".") + (thumb ? "png" : p.ext);
    }

    /** The member's profile picture, or a generated avatar for lists (never null). */
    String avatarUrl(String base, Member m, boolean thumb) {
        Photo p = profilePic(m);
        return p != null ? photoUrl(base, p, thumb) : base + "/images/avatar/" + m.id + ".png";
    }

    Map<String, Object> pose(String base, int poseId) {
        String name = poses.getOrDefault(poseId, "Pose " + poseId);
        return obj("poseId", poseId, "poseName", name, "imageUrl", base + "/images/pose/" + poseId + ".png");
    }

    Map<String, Object> mainGoal(String code) {
        String c = code != null && mainGoals.containsKey(code) ? code : "other";
        return obj("code", c, "text", mainGoals.getOrDefault(c, "Other"));
    }

    /** The User entity; personal details only for the member themself. */
    Map<String, Object> user(String base, Member m, Member viewer, boolean extended) {
        boolean self = viewer == null || viewer == m;
        Map<String, Object> u = obj("userId", m.id, "userName", m.userName, "realName", m.realName,
                "gender", m.gender.toUpperCase(), "country", m.country, "city", m.city, "state", m.state,
                "overallGoal", m.overallGoal, "unitOfMeasure", m.unit.toUpperCase(),
                "mainGoal", mainGoal(m.mainGoal), "showAge", m.showAge, "showBirthDate", m.showBirthDate,
                "friend", viewer != null && viewer.added.contains(m.id));
        if (self) {
            u.put("email", m.email);
        }
        if (m.birthday != null && (self || Boolean.TRUE.equals(m.showAge) || Boolean.TRUE.equals(m.showBirthDate))) {
            u.put("birthday", day(m.birthday));
        }
        Photo pic = profilePic(m);
        if (pic != null) {
            u.put("profilePictureUrl", photoUrl(base, pic, false));
        }
        if (extended) {
            Status s = m.fitStatus();
            if (s != null) {
                u.put("fitStatus", obj("fitstatusid", s.id, "content", s.content, "timeStamp", s.time));
            }
            if (m.motivation != null) {
                u.put("motivationLevel", obj("level", m.motivation.level, "content", m.motivation.content,
                        "timeStamp", m.motivation.time));
            }
            if (self) {
                u.put("fanClubCount", fanClub(m).size());
                u.put("privateMessagesUnreadCount", m.unreadMessages);
            }
        }
        return u;
    }

    /** The Member entity (member search and info). */
    Map<String, Object> memberJson(String base, Member m) {
        return obj("userid", m.id, "username", m.userName, "slug", m.slug(), "vbuserid", m.id,
                "lastactivity", m.lastActivity, "realname", m.realName,
                "profile_pic_thumb_path", avatarUrl(base, m, true),
                "profile_pic_avatar_path", avatarUrl(base, m, true),
                "profile_pic_path", avatarUrl(base, m, false),
                "profile_pic_original_path", avatarUrl(base, m, false),
                "photoCount", photosOf(m, "gallery").size() + photosOf(m, "progress").size());
    }

    // ------------------------------------------------------------------ seed

    static Store load(File seed) throws IOException {
        JsonNode root = new ObjectMapper().readTree(seed);
        Store s = new Store();
        long startTime = now();
        for (JsonNode g : root.path("mainGoals")) {
            s.mainGoals.put(g.path("code").getTextValue(), g.path("text").getTextValue());
        }
        for (JsonNode p : root.path("poses")) {
            s.poses.put(p.path("poseId").getIntValue(), p.path("poseName").getTextValue());
        }
        for (JsonNode n : root.path("members")) {
            Member m = new Member();
            m.id = n.path("userId").getLongValue();
            m.userName = n.path("userName").getTextValue();
            m.passwordMd5 = n.path("passwordMd5").getTextValue().toLowerCase();
            m.email = text(n, "email");
            m.realName = text(n, "realName");
            m.gender = n.has("gender") ? n.path("gender").getTextValue().toLowerCase() : "unknown";
            m.birthday = parseDay(text(n, "birthday"));
            m.country = text(n, "country");
            m.state = text(n, "state");
            m.city = text(n, "city");
            m.overallGoal = text(n, "overallGoal");
            m.mainGoal = text(n, "mainGoal");
            if (n.has("unitOfMeasure")) {
                m.unit = n.path("unitOfMeasure").getTextValue().toLowerCase();
            }
            if (n.has("showAge")) {
                m.showAge = n.path("showAge").getBooleanValue();
            }
            if (n.has("showBirthDate")) {
                m.showBirthDate = n.path("showBirthDate").getBooleanValue();
            }
            m.unreadMessages = n.path("unreadMessages").getIntValue();
            m.joined = seedTime(text(n, "joined"), startTime);
            m.lastActivity = m.joined;
            s.members.put(m.id, m);
            if (s.nextId <= m.id) {
                s.nextId = m.id + 1;
            }
        }
        for (JsonNode n : root.path("members")) {
            Member m = s.members.get(n.path("userId").getLongValue());
            for (JsonNode f : n.path("added")) {
                m.added.add(f.getLongValue());
            }
            for (JsonNode f : n.path("fitStatus")) {
                Status st = new Status();
                st.id = s.newId();
                st.content = f.path("content").getTextValue();
                st.time = seedTime(text(f, "time"), startTime);
                m.fitStatuses.add(st);
                s.event(m.id, null, null, m.displayName() + " changed the fit status to: " + st.content, st.time);
            }
            JsonNode mo = n.path("motivation");
            if (!mo.isMissingNode()) {
                m.motivation = new Motivation();
                m.motivation.level = mo.path("level").getIntValue();
                m.motivation.content = text(mo, "content");
                m.motivation.time = seedTime(text(mo, "time"), startTime);
            }
            String unit = n.has("statsUnit") ? n.path("statsUnit").getTextValue() : "metric";
            Iterator<Map.Entry<String, JsonNode>> it = n.path("stats").getFields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> e = it.next();
                TreeMap<LocalDate, Value> hist = new TreeMap<>();
                for (JsonNode pt : e.getValue()) {
                    hist.put(seedDay(pt.get(0).getTextValue()), new Value(pt.get(1).getDoubleValue(), unit));
                }
                m.stats.put(e.getKey(), hist);
            }
            it = n.path("goals").getFields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> e = it.next();
                JsonNode gn = e.getValue();
                Goal g = new Goal();
                g.startDate = seedDay(text(gn, "startdate"));
                g.goalDate = seedDay(text(gn, "goaldate"));
                g.start = new Value(gn.path("startvalue").getDoubleValue(), unit);
                g.goal = new Value(gn.path("goalvalue").getDoubleValue(), unit);
                m.goals.put(e.getKey(), g);
            }
            for (JsonNode pn : n.path("photos")) {
                Photo p = new Photo();
                p.id = s.newId();
                p.owner = m.id;
                p.kind = pn.path("kind").getTextValue();
                p.title = text(pn, "title");
                p.description = text(pn, "description");
                p.poseId = pn.path("poseId").getIntValue() == 0 ? 1 : pn.path("poseId").getIntValue();
                p.dateTaken = seedDay(text(pn, "dateTaken"));
                p.created = p.dateTaken.atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
                p.selected = pn.path("selected").getBooleanValue();
                p.before = pn.path("before").getBooleanValue();
                p.after = pn.path("after").getBooleanValue();
                s.photos.put(p.id, p);
                s.event(m.id, null, p.id, m.displayName() + " added a new " + p.kind + " photo"
                        + (p.title == null ? "." : ": " + p.title), p.created);
            }
        }
        for (JsonNode c : root.path("comments")) {
            CommentRec r = new CommentRec();
            r.id = s.newId();
            r.from = c.path("from").getLongValue();
            r.to = c.path("to").getLongValue();
            r.text = c.path("comment").getTextValue();
            r.time = seedTime(text(c, "time"), startTime);
            s.comments.add(r);
            s.event(r.from, r.to, null, s.members.get(r.from).displayName() + " left a comment for "
                    + s.members.get(r.to).displayName() + ": " + r.text, r.time);
        }
        JsonNode cat = root.path("catalogue");
        for (JsonNode t : cat.path("types")) {
            s.types.put(t.path("typeId").getIntValue(), t);
        }
        for (JsonNode t : cat.path("muscles")) {
            s.muscles.put(t.path("muscleId").getIntValue(), t);
        }
        for (JsonNode t : cat.path("exercises")) {
            s.exercises.put(t.path("exerciseId").getIntValue(), t);
        }
        return s;
    }

    private static String text(JsonNode n, String field) {
        JsonNode v = n.get(field);
        return v == null || v.isNull() ? null : v.asText();
    }

    /** A seed day: "yyyy-MM-dd", or "-N" / "+N" for N days before / after the server started. */
    static LocalDate seedDay(String s) {
        if (s == null) {
            return today();
        }
        if (s.startsWith("-") || s.startsWith("+")) {
            return today().plusDays(Long.parseLong(s));
        }
        return LocalDate.parse(s);
    }

    /** A seed point in time: "yyyy-MM-ddTHH:mm", or "-N" for N days before the start (epoch s). */
    static long seedTime(String s, long start) {
        if (s == null) {
            return start;
        }
        if (s.startsWith("-")) {
            return start - (long) (Double.parseDouble(s.substring(1)) * 86400);
        }
        return LocalDateTime.parse(s).atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
