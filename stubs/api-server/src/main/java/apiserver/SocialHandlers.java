// Stand-in for the app's remote web API: friends and friend requests, comments, the news feed,
// fit status, motivation level and the springboard's action items.
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Handler;
import apiserver.Store.CommentRec;
import apiserver.Store.Event;
import apiserver.Store.Goal;
import apiserver.Store.Member;
import apiserver.Store.Photo;
import apiserver.Store.Status;
import apiserver.Store.Value;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** /friends/*, /comments/*, /feeds/get, /fitstatus/*, /motivation/set, /actionitems/get. */
final class SocialHandlers {

    /** Days after which a stat or a progress photo asks to be updated. */
    static final int STALE_STAT_DAYS = 14, STALE_PHOTO_DAYS = 30, STALE_UPDATE_DAYS = 7;

    private SocialHandlers() {
    }

    static void register(Map<String, Handler> h, Store store) {
        // type: profile = members the user added; fanclub = members who added the user and were
        // not added back (friend requests); mutual = both ways; stalking = added, not added back.
        h.put("/friends/get", c -> {
            Member m = c.member("userid");
            String type = c.opt("type") == null ? "profile" : c.opt("type").toLowerCase();
            List<Member> list = new ArrayList<>();
            switch (type) {
                case "profile":
                    for (Long id : m.added) {
                        list.add(store.members.get(id));
                    }
                    break;
                case "fanclub":
                    list.addAll(store.fanClub(m));
                    break;
                case "mutual":
                case "stalking":
                    for (Long id : m.added) {
                        Member o = store.members.get(id);
                        if (o.added.contains(m.id) == type.equals("mutual")) {
                            list.add(o);
                        }
                    }
                    break;
                default:
                    throw new ApiError(510, "type must be profile, fanclub, mutual or stalking");
            }
            int start = c.startRow();
            List<Object> out = new ArrayList<>();
            for (Member f : Store.page(list, start, c.numRows(20))) {
                Map<String, Object> j = Store.obj("userId", f.id, "userName", f.userName,
                        "realName", f.realName, "profilePicUrl", store.avatarUrl(c.base, f, true),
                        "friend", c.me.added.contains(f.id));
                if (type.equals("fanclub")) {
                    j.putAll(store.user(c.base, f, c.me, true)); // a request opens as the member's profile
                }
                out.add(j);
            }
            return Store.obj("friends", out, "startRow", start, "totalRows", list.size());
        });

        h.put("/friends/set", c -> {
            Member m = c.self("userid");
            Member f = c.member("friendid");
            if (f == m) {
                throw new ApiError(510, "cannot add oneself");
            }
            if (m.added.add(f.id)) {
                store.event(m.id, f.id, null, f.added.contains(m.id)
                        ? m.displayName() + " and " + f.displayName() + " are now friends."
                        : m.displayName() + " added " + f.displayName() + " as a friend.");
            }
            return null;
        });

        // Ends the friendship both ways (a pending request from the other member goes too).
        h.put("/friends/delete", c -> {
            Member m = c.self("userid");
            Member f = c.member("friendid");
            boolean was = m.added.remove(f.id);
            was |= f.added.remove(m.id);
            if (!was) {
                throw new ApiError(510, "not a friend");
            }
            return null;
        });

        h.put("/comments/get", c -> {
            Member m = c.member("userid");
            List<CommentRec> list = new ArrayList<>();
            for (CommentRec r : store.comments) {
                if (r.to == m.id) {
                    list.add(0, r); // newest first
                }
            }
            list.sort((a, b) -> Long.compare(b.time, a.time));
            int start = c.startRow();
            List<Object> out = new ArrayList<>();
            for (CommentRec r : Store.page(list, start, c.numRows(20))) {
                Member a = store.members.get(r.from);
                out.add(Store.obj("userId", a.id, "name", a.displayName(), "slug", a.slug(),
                        "comment", r.text, "timeline", r.time, "thumbPath", store.avatarUrl(c.base, a, true)));
            }
            return Store.obj("comments", out, "startRow", start, "totalRows", list.size());
        });

        h.put("/comments/set", c -> {
            Member m = c.self("userid");
            Member to = c.member("recipientid");
            String text = c.str("comment");
            if (text.length() > 1000) {
                throw new ApiError(509, "comment too long");
            }
            CommentRec r = new CommentRec();
            r.id = store.newId();
            r.from = m.id;
            r.to = to.id;
            r.text = text;
            r.time = Store.now();
            store.comments.add(r);
            store.event(m.id, to.id, null, m.displayName() + " left a comment for " + to.displayName() + ": " + text);
            return null;
        });

        // The user's own actions, those of the members they added, and actions aimed at them.
        h.put("/feeds/get", c -> {
            Member m = c.member("userid");
            boolean own = "profile".equals(c.opt("type"));
            List<Event> list = new ArrayList<>();
            for (Event e : store.events) {
                if (!store.members.containsKey(e.actor)) {
                    continue;
                }
                boolean mine = e.actor == m.id || (e.target != null && e.target == m.id);
                if (mine || (!own && m.added.contains(e.actor))) {
                    list.add(e);
                }
            }
            list.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : Long.compare(b.id, a.id));
            int start = c.startRow();
            List<Object> out = new ArrayList<>();
            for (Event e : Store.page(list, start, c.numRows(20))) {
                Member a = store.members.get(e.actor);
                Photo p = e.photoId == null ? null : store.photos.get(e.photoId);
                String pic = p != null ? Store.photoUrl(c.base, p, true) : store.avatarUrl(c.base, a, true);
                out.add(Store.obj("userid", a.id, "userName", a.userName, "slug", a.slug(),
                        "timestamp", e.time, "desc", e.text, "profilePic", pic,
                        "width", Images.THUMB, "height", Images.THUMB));
            }
            return Store.obj("feed", out, "startRow", start, "rows", out.size(), "totalRows", list.size());
        });

        h.put("/fitstatus/get", c -> {
            Status s = c.member("userid").fitStatus();
            return s == null ? null : Store.obj("fitstatusid", s.id, "content", s.content, "timeStamp", s.time);
        });

        h.put("/fitstatus/set", c -> {
            Member m = c.self("userid");
            Status s = new Status();
            s.id = store.newId();
            s.content = c.str("content");
            s.time = Store.now();
            m.fitStatuses.add(s);
            store.event(m.id, null, null, m.displayName() + " changed the fit status to: " + s.content);
            return null;
        });

        h.put("/motivation/set", c -> {
            Member m = c.self("userid");
            int level = c.integer("level", -1);
            if (level < 1 || level > 10) {
                throw new ApiError(510, "level must be 1 to 10");
            }
            Store.Motivation mo = new Store.Motivation();
            mo.level = level;
            mo.content = c.opt("content");
            mo.time = Store.now();
            m.motivation = mo;
            store.event(m.id, null, null, m.displayName() + " rated the motivation " + level + "/10"
                    + (mo.content == null || mo.content.isEmpty() ? "." : ": " + mo.content));
            return null;
        });

        h.put("/actionitems/get", c -> {
            Member m = c.member("userid");
            LocalDate today = Store.today();
            // stats: tracked stats (entries or a goal) not entered lately; a weight is always asked for
            Map<String, Object> stats = Store.obj("label", "Stats");
            for (String stat : Store.BODY_STATS) {
                if (stat.equals("height")) {
                    continue;
                }
                TreeMap<LocalDate, Value> hist = m.stats.get(stat);
                boolean tracked = (hist != null && !hist.isEmpty()) || m.goals.containsKey(stat);
                if (hist == null || hist.isEmpty()) {
                    if (tracked || stat.equals("weight")) {
                        stats.put(stat, "Enter your " + stat + ".");
                    }
                } else {
                    long age = ChronoUnit.DAYS.between(hist.lastKey(), today);
                    if (age > STALE_STAT_DAYS) {
                        stats.put(stat, "Update your " + stat + ": last entered " + age + " days ago.");
                    }
                }
            }
            Map<String, Object> photos = Store.obj("label", "Photos");
            List<Photo> progress = store.photosOf(m, "progress");
            if (progress.isEmpty()) {
                photos.put("progresspic", "Upload your first progress photo.");
            } else {
                long age = ChronoUnit.DAYS.between(progress.get(0).dateTaken, today);
                if (age > STALE_PHOTO_DAYS) {
                    photos.put("progresspic", "Upload a new progress photo: the last one is " + age + " days old.");
                }
            }
            Map<String, Object> updates = Store.obj("label", "Updates");
            long now = Store.now();
            Status s = m.fitStatus();
            if (s == null || now - s.time > STALE_UPDATE_DAYS * 86400L) {
                updates.put("fitstatus", "Update your fit status.");
            }
            if (m.motivation == null || now - m.motivation.time > STALE_UPDATE_DAYS * 86400L) {
                updates.put("motivation", "Rate your motivation level.");
            }
            boolean openGoal = false;
            for (Goal g : m.goals.values()) {
                openGoal |= g.goalDate != null && !g.goalDate.isBefore(today);
            }
            if (!openGoal) {
                updates.put("shortgoal", "Set a short-term goal.");
            }
            return Store.obj("stats", stats, "photos", photos, "updates", updates);
        });
    }
}
