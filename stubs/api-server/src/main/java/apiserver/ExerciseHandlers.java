// Stand-in for the app's remote web API: the exercise catalogue (types, muscles, exercises).
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Call;
import apiserver.ApiServer.Handler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.JsonNode;

/**
 * /exercises/gettypes, /exercises/getmuscles, /exercises/getbymuscle, /exercises/get. Counts are
 * computed from the catalogue; every photo URL is a generated placeholder on this server. Video
 * URLs point at /videos/... here, which is not served (the app only hands them to a player).
 */
final class ExerciseHandlers {

    private static final String[] SEXES = {"male", "female"};

    private ExerciseHandlers() {
    }

    static void register(Map<String, Handler> h, Store store) {
        h.put("/exercises/gettypes", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonNode t : store.types.values()) {
                out.add(type(c, store, t));
            }
            return Store.obj("types", out);
        });

        h.put("/exercises/getmuscles", c -> {
            Set<Integer> typeIds = ids(c, "typeIds");
            List<Object> out = new ArrayList<>();
            for (JsonNode m : store.muscles.values()) {
                int count = 0;
                for (JsonNode e : store.exercises.values()) {
                    count += matches(e, m.path("muscleId").getIntValue(), typeIds) ? 1 : 0;
                }
                Map<String, Object> j = muscle(c, m);
                j.put("exerciseCount", count);
                out.add(j);
            }
            return Store.obj("muscles", out);
        });

        h.put("/exercises/getbymuscle", c -> {
            int muscleId = (int) c.lng("muscleId");
            if (!store.muscles.containsKey(muscleId)) {
                throw new ApiError(510, "unknown muscle: " + muscleId);
            }
            Set<Integer> typeIds = ids(c, "typeIds");
            List<JsonNode> found = new ArrayList<>();
            for (JsonNode e : store.exercises.values()) {
                if (matches(e, muscleId, typeIds)) {
                    found.add(e);
                }
            }
            int start = c.startRow();
            List<Object> out = new ArrayList<>();
            for (JsonNode e : Store.page(found, start, c.numRows(20))) {
                out.add(exercise(c, store, e));
            }
            return Store.obj("startRow", start, "rows", out.size(), "totalRows", found.size(), "exercises", out);
        });

        h.put("/exercises/get", c -> {
            JsonNode e = store.exercises.get((int) c.lng("exerciseId"));
            if (e == null) {
                throw new ApiError(510, "unknown exercise");
            }
            return exercise(c, store, e);
        });
    }

    private static boolean matches(JsonNode e, int muscleId, Set<Integer> typeIds) {
        return e.path("muscleId").getIntValue() == muscleId
                && (typeIds.isEmpty() || typeIds.contains(e.path("typeId").getIntValue()));
    }

    /** A comma list of ids; empty or absent means all. */
    private static Set<Integer> ids(Call c, String name) throws ApiError {
        Set<Integer> out = new HashSet<>();
        String v = c.opt(name);
        if (v != null) {
            for (String s : v.split(",")) {
                if (!s.trim().isEmpty()) {
                    try {
                        out.add(Integer.parseInt(s.trim()));
                    } catch (NumberFormatException e) {
                        throw new ApiError(508, name + " must be a comma list of numbers");
                    }
                }
            }
        }
        return out;
    }

    private static Map<String, Object> type(Call c, Store store, JsonNode t) {
        int id = t.path("typeId").getIntValue();
        int count = 0;
        for (JsonNode e : store.exercises.values()) {
            count += e.path("typeId").getIntValue() == id ? 1 : 0;
        }
        Map<String, Object> images = new LinkedHashMap<>();
        for (String sex : SEXES) {
            for (String res : new String[] {"lo", "hi"}) {
                images.put(sex + "-" + res, c.base + "/images/type/" + id + "-" + sex + "-" + res + ".png");
            }
        }
        return Store.obj("typeId", id, "typeName", t.path("typeName").getTextValue(),
                "exerciseCount", count, "typeImages", images);
    }

    private static Map<String, Object> muscle(Call c, JsonNode m) {
        int id = m.path("muscleId").getIntValue();
        return Store.obj("muscleID", id, "muscleName", m.path("muscleName").getTextValue(), "active", true,
                "muscleImage", c.base + "/images/muscle/" + id + ".png");
    }

    private static Map<String, Object> exercise(Call c, Store store, JsonNode e) {
        int id = e.path("exerciseId").getIntValue();
        Map<String, Object> photos = new LinkedHashMap<>();
        Map<String, Object> videos = new LinkedHashMap<>();
        for (String sex : SEXES) {
            List<String> urls = new ArrayList<>();
            int n = Math.max(1, e.path("photos").path(sex).getIntValue()); // never empty: the list shows [0]
            for (int i = 1; i <= n; i++) {
                urls.add(c.base + "/images/exercise/" + id + "-" + sex + "-" + i + ".png");
            }
            photos.put(sex, urls);
            Map<String, Object> v = new LinkedHashMap<>();
            Iterator<Map.Entry<String, JsonNode>> it = e.path("videos").path(sex).getFields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> f = it.next();
                v.put(f.getKey(), c.base + "/videos/" + f.getValue().getTextValue());
            }
            videos.put(sex, v);
        }
        List<Object> alt = new ArrayList<>();
        for (JsonNode a : e.path("altNames")) {
            alt.add(a.getTextValue());
        }
        List<Object> related = new ArrayList<>();
        for (JsonNode r : e.path("related")) {
            related.add(r.getIntValue());
        }
        List<Object> equipment = new ArrayList<>();
        for (JsonNode q : e.path("equipment")) {
            equipment.add(Store.obj("equipmentID", q.path("equipmentId").getIntValue(),
                    "equipmentName", q.path("equipmentName").getTextValue()));
        }
        JsonNode type = store.types.get(e.path("typeId").getIntValue());
        JsonNode muscle = store.muscles.get(e.path("muscleId").getIntValue());
        return Store.obj("exerciseId", id, "exerciseName", e.path("exerciseName").getTextValue(),
                "rating", e.path("rating").getDoubleValue(),
                "exerciseType", type == null ? null : type(c, store, type),
                "mainMuscle", muscle == null ? null : muscle(c, muscle),
                "altNames", alt, "description", e.path("description").getTextValue(),
                "relatedExercises", related, "equipment", equipment, "photos", photos, "videos", videos);
    }
}
