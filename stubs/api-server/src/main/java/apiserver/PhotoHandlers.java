// Stand-in for the app's remote web API: profile, progress and gallery photos (uploads are kept
// in memory and served back at the URLs handed out).
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Call;
import apiserver.ApiServer.Handler;
import apiserver.Store.Member;
import apiserver.Store.Photo;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** /photos/* and /gallery/*. */
final class PhotoHandlers {

    private PhotoHandlers() {
    }

    static void register(Map<String, Handler> h, Store store, Images images) {
        // ---------------------------------------------------------------- progress photos

        // filterBeforeAfter=true leaves the before and after photos out of "photos" (they come
        // in "before"/"after"); totalRows counts the listed photos.
        h.put("/photos/getprogresspics", c -> {
            Member m = c.member("userid");
            boolean filter = c.bool("filterBeforeAfter", false);
            List<Photo> all = store.photosOf(m, "progress");
            Photo before = null, after = null;
            List<Photo> listed = new ArrayList<>();
            for (Photo p : all) {
                before = p.before ? p : before;
                after = p.after ? p : after;
                if (!filter || !(p.before || p.after)) {
                    listed.add(p);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Photo p : Store.page(listed, c.startRow(), c.numRows(25))) {
                out.add(progress(c, store, p));
            }
            return Store.obj("before", before == null ? null : progress(c, store, before),
                    "after", after == null ? null : progress(c, store, after),
                    "photos", out, "totalRows", listed.size());
        });

        h.put("/photos/uploadprogresspic", c -> progress(c, store, upload(c, store, "progress")));

        // before/after are sent only when true: an edit without them clears this photo's flags.
        h.put("/photos/editprogresspic", c -> {
            Photo p = own(c, store, "progress");
            edit(c, p);
            boolean before = c.bool("before", false), after = c.bool("after", false);
            for (Photo o : store.photosOf(store.members.get(p.owner), "progress")) {
                o.before = before && o != p ? false : o.before;
                o.after = after && o != p ? false : o.after;
            }
            p.before = before;
            p.after = after;
            return null;
        });

        h.put("/photos/deleteprogresspic", c -> {
            store.photos.remove(own(c, store, "progress").id);
            return null;
        });

        // ---------------------------------------------------------------- profile photos

        h.put("/photos/getallprofilepics", c -> {
            Member m = c.member("userid");
            List<Photo> all = store.photosOf(m, "profile");
            List<Object> out = new ArrayList<>();
            for (Photo p : Store.page(all, c.startRow(), c.numRows(25))) {
                out.add(profile(c, store, p));
            }
            return Store.obj("photos", out, "totalRows", all.size());
        });

        // The current profile picture as the only element (none: an empty list).
        h.put("/photos/getprofilepic", c -> {
            Photo p = store.profilePic(c.member("userid"));
            List<Object> out = new ArrayList<>();
            if (p != null) {
                out.add(profile(c, store, p));
            }
            return Store.obj("photos", out);
        });

        h.put("/photos/uploadprofilepic", c -> profile(c, store, upload(c, store, "profile")));

        // active=true makes it the profile picture; active=false on the current one leaves none.
        h.put("/photos/editprofilepic", c -> {
            Photo p = own(c, store, "profile");
            edit(c, p);
            if (c.has("active")) {
                select(store, p, c.bool("active", false));
            }
            return null;
        });

        h.put("/photos/deleteprofilepic", c -> {
            store.photos.remove(own(c, store, "profile").id);
            return null;
        });

        // A new profile photo made from one of the member's gallery or progress photos.
        h.put("/photos/copyasprofilepic", c -> {
            Member m = c.self("userid");
            String kind = kind(c.str("phototype"));
            Photo src = store.photos.get(c.lng("photoid"));
            if (src == null || !src.kind.equals(kind)) {
                throw new ApiError(510, "no such " + kind + " photo");
            }
            if (src.owner != m.id) {
                throw new ApiError(505, "not this member's photo");
            }
            Photo p = newPhoto(store, m, "profile");
            p.bytes = src.bytes;
            p.ext = src.ext;
            p.title = src.title;
            p.description = src.description;
            p.poseId = src.poseId;
            p.dateTaken = src.dateTaken;
            edit(c, p);
            store.photos.put(p.id, p);
            store.event(m.id, null, p.id, m.displayName() + " added a new profile photo"
                    + (p.title == null || p.title.isEmpty() ? "." : ": " + p.title));
            select(store, p, c.bool("active", true));
            return profile(c, store, p);
        });

        // Any kind of photo, cropped to x/y/width/height when given. Answers a Media {mediaId}.
        h.put("/photos/upload", c -> {
            String kind = kind(c.str("type"));
            Photo p = upload(c, store, kind);
            int w = c.integer("width", 0), hgt = c.integer("height", 0);
            if (w > 0 && hgt > 0 && p.bytes != null) {
                p.bytes = Images.crop(p.bytes, p.ext, c.integer("x", 0), c.integer("y", 0), w, hgt);
                p.ext = Images.extensionOf(p.bytes);
            }
            return Store.obj("mediaId", p.id);
        });

        // ---------------------------------------------------------------- gallery

        h.put("/gallery/getbyuser", c -> {
            Member m = c.member("userid");
            List<Photo> all = store.photosOf(m, "gallery");
            int start = c.startRow();
            List<Object> out = new ArrayList<>();
            for (Photo p : Store.page(all, start, c.numRows(25))) {
                out.add(gallery(c, store, p));
            }
            return Store.obj("photos", out, "startRow", start, "rows", out.size(), "totalRows", all.size());
        });

        h.put("/gallery/uploadphoto", c -> gallery(c, store, upload(c, store, "gallery")));

        h.put("/gallery/editphoto", c -> {
            edit(c, own(c, store, "gallery"));
            return null;
        });

        h.put("/gallery/deletephoto", c -> {
            store.photos.remove(own(c, store, "gallery").id);
            return null;
        });
    }

    // ------------------------------------------------------------------ helpers

    /** PhotoType names (PROFILEPIC...) or values (profile...), any case. */
    private static String kind(String type) throws ApiError {
        String t = type.toLowerCase();
        if (t.startsWith("profile")) {
            return "profile";
        }
        if (t.startsWith("progress")) {
            return "progress";
        }
        if (t.startsWith("gallery")) {
            return "gallery";
        }
        throw new ApiError(510, "unsupported photo type: " + type);
    }

    private static Photo newPhoto(Store store, Member m, String kind) {
        Photo p = new Photo();
        p.id = store.newId();
        p.owner = m.id;
        p.kind = kind;
        p.created = Store.now();
        p.dateTaken = Store.today();
        return p;
    }

    /** A multipart upload: the "uploaded" file part plus userid, poseid, title, description, date. */
    private static Photo upload(Call c, Store store, String kind) throws ApiError {
        Member m = c.self("userid");
        if (c.upload == null) {
            throw new ApiError(507, "missing file part: uploaded");
        }
        if (c.upload.bytes.length == 0) {
            throw new ApiError(509, "empty file");
        }
        Photo p = newPhoto(store, m, kind);
        p.bytes = c.upload.bytes;
        p.ext = Images.extensionOf(p.bytes);
        edit(c, p);
        store.photos.put(p.id, p);
        store.event(m.id, null, p.id, m.displayName() + " added a new " + kind + " photo"
                + (p.title == null || p.title.isEmpty() ? "." : ": " + p.title));
        if (kind.equals("profile")) {
            select(store, p, c.bool("active", true));
        }
        return p;
    }

    /** The member's own photo of this kind named by photoid. */
    private static Photo own(Call c, Store store, String kind) throws ApiError {
        Member m = c.self("userid");
        Photo p = store.photos.get(c.lng("photoid"));
        if (p == null || !p.kind.equals(kind)) {
            throw new ApiError(510, "no such " + kind + " photo");
        }
        if (p.owner != m.id) {
            throw new ApiError(505, "not this member's photo");
        }
        return p;
    }

    /** Applies title, description, poseid and date (or datetaken) when present. */
    private static void edit(Call c, Photo p) throws ApiError {
        if (c.has("title")) {
            p.title = c.params.get("title");
        }
        if (c.has("description")) {
            p.description = c.params.get("description");
        }
        if (c.has("poseid")) {
            int pose = c.integer("poseid", p.poseId);
            p.poseId = pose > 0 ? pose : p.poseId;
        }
        String d = c.has("date") ? c.opt("date") : c.opt("datetaken");
        if (d != null && !d.isEmpty()) {
            LocalDate day = Store.parseDay(d);
            if (day == null) {
                throw new ApiError(508, "date must be yyyy-MM-dd");
            }
            p.dateTaken = day;
        }
    }

    private static void select(Store store, Photo p, boolean active) {
        if (!active) {
            p.selected = false;
            return;
        }
        if (p.selected) {
            return;
        }
        for (Photo o : store.photos.values()) {
            if (o.owner == p.owner && o.kind.equals("profile")) {
                o.selected = false;
            }
        }
        p.selected = true;
        Member m = store.members.get(p.owner);
        store.event(m.id, null, p.id, m.displayName() + " changed the profile picture.");
    }

    // A progress photo's unset description goes out as "" (the old progress lists read its length).
    private static Map<String, Object> progress(Call c, Store store, Photo p) {
        return Store.obj("photoId", p.id, "title", p.title, "description", p.description == null ? "" : p.description,
                "dateTaken", Store.day(p.dateTaken), "originalPath", Store.photoUrl(c.base, p, false),
                "thumbUrl", Store.photoUrl(c.base, p, true), "pose", store.pose(c.base, p.poseId),
                "before", p.before, "after", p.after);
    }

    private static Map<String, Object> profile(Call c, Store store, Photo p) {
        return Store.obj("photoId", p.id, "title", p.title, "description", p.description,
                "dateTaken", Store.day(p.dateTaken), "path", Store.photoUrl(c.base, p, false),
                "thumbUrl", Store.photoUrl(c.base, p, true), "pose", store.pose(c.base, p.poseId),
                "selected", p.selected);
    }

    private static Map<String, Object> gallery(Call c, Store store, Photo p) {
        return Store.obj("photoId", p.id, "title", p.title, "description", p.description,
                "dateTaken", Store.day(p.dateTaken), "photoUrl", Store.photoUrl(c.base, p, false),
                "thumbUrl", Store.photoUrl(c.base, p, true), "pose", store.pose(c.base, p.poseId));
    }
}
