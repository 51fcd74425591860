// Stand-in for the app's remote web API: body stats, goals and their history.
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Call;
import apiserver.ApiServer.Handler;
import apiserver.Store.Goal;
import apiserver.Store.Member;
import apiserver.Store.Value;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * /stats/get, /stats/set, /stats/setgoal, /stats/gethistory. Values are kept in the unit they were
 * entered in and converted on the way out: imperial = lb and inches, metric = kg and cm, body fat
 * in percent either way. One entry per stat and day.
 */
final class StatsHandlers {

    private StatsHandlers() {
    }

    static void register(Map<String, Handler> h, Store store) {
        // Optional "date" (yyyy-MM-dd): the stats as they stood on that day.
        h.put("/stats/get", c -> {
            Member m = c.member("userid");
            String unit = unit(c, "format", m.unit);
            LocalDate asOf = c.has("date") ? day(c, "date") : null;
            Map<String, Object> out = Store.obj("userid", m.id, "format", unit.toUpperCase());
            for (String stat : Store.BODY_STATS) {
                TreeMap<LocalDate, Value> hist = m.stats.get(stat);
                Map.Entry<LocalDate, Value> e = hist == null ? null
                        : asOf == null ? hist.lastEntry() : hist.floorEntry(asOf);
                // "stats" is always present (the app reads its value); value 0 means no entry.
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("stats", e == null ? Store.obj("value", 0)
                        : Store.obj("entrydate", Store.day(e.getKey()), "value", convert(stat, e.getValue(), unit)));
                Goal g = m.goals.get(stat);
                if (g != null) {
                    entry.put("goals", Store.obj("startdate", Store.day(g.startDate),
                            "startvalue", convert(stat, g.start, unit), "goaldate", Store.day(g.goalDate),
                            "goalvalue", convert(stat, g.goal, unit)));
                }
                out.put(stat, entry);
            }
            return out;
        });

        // Optional "date": yyyy-MM-dd or epoch seconds (default today). Value 0 deletes that day's entry.
        h.put("/stats/set", c -> {
            Member m = c.self("userid");
            String stat = stat(c);
            double value = c.dbl("value");
            String unit = unit(c, "unit", m.unit);
            LocalDate d = c.has("date") ? day(c, "date") : Store.today();
            if (value < 0) {
                throw new ApiError(510, "value must not be negative");
            }
            TreeMap<LocalDate, Value> hist = m.stats.computeIfAbsent(stat, k -> new TreeMap<>());
            if (value == 0) {
                if (hist.remove(d) == null) {
                    throw new ApiError(510, "no " + stat + " entry on " + d);
                }
                return null;
            }
            hist.put(d, new Value(value, unit));
            store.event(m.id, null, null, m.displayName() + " updated the " + stat + ": "
                    + round(value) + " " + label(stat, unit) + ".");
            return null;
        });

        h.put("/stats/setgoal", c -> {
            Member m = c.self("userid");
            String stat = stat(c);
            String unit = unit(c, "unit", m.unit);
            Goal g = new Goal();
            g.startDate = Store.today();
            g.start = new Value(c.dbl("startvalue"), unit);
            g.goal = new Value(c.dbl("goalvalue"), unit);
            g.goalDate = day(c, "goaldate");
            if (g.goalDate.isBefore(g.startDate)) {
                throw new ApiError(510, "goaldate is in the past");
            }
            m.goals.put(stat, g);
            TreeMap<LocalDate, Value> hist = m.stats.computeIfAbsent(stat, k -> new TreeMap<>());
            if (g.start.value > 0) {
                hist.put(g.startDate, g.start); // the start value is that day's entry
            }
            store.event(m.id, null, null, m.displayName() + " set a " + stat + " goal: "
                    + round(g.goal.value) + " " + label(stat, unit) + " by " + g.goalDate + ".");
            return null;
        });

        h.put("/stats/gethistory", c -> {
            Member m = c.member("userid");
            String stat = stat(c);
            String unit = unit(c, "format", m.unit);
            int days = c.integer("numDays", 1);
            if (days < 1) {
                throw new ApiError(510, "numDays must be at least 1");
            }
            LocalDate from = Store.today().minusDays(days - 1L);
            Map<String, Object> values = new LinkedHashMap<>();
            TreeMap<LocalDate, Value> hist = m.stats.getOrDefault(stat, new TreeMap<>());
            for (Map.Entry<LocalDate, Value> e : hist.tailMap(from, true).entrySet()) {
                values.put(Store.day(e.getKey()), convert(stat, e.getValue(), unit));
            }
            return Store.obj("userid", m.id, "format", unit.toUpperCase(), "startRow", 0,
                    "rows", values.size(), "totalRows", values.size(), "stats", values);
        });
    }

    private static String stat(Call c) throws ApiError {
        String s = c.str("stat").toLowerCase();
        if (!Store.BODY_STATS.contains(s)) {
            throw new ApiError(510, "unknown stat: " + s);
        }
        return s;
    }

    private static String unit(Call c, String name, String def) throws ApiError {
        String u = c.opt(name);
        if (u == null || u.isEmpty()) {
            return def;
        }
        u = u.toLowerCase();
        if (!u.equals("imperial") && !u.equals("metric")) {
            throw new ApiError(510, name + " must be imperial or metric");
        }
        return u;
    }

    private static LocalDate day(Call c, String name) throws ApiError {
        LocalDate d = Store.parseDay(c.str(name));
        if (d == null) {
            throw new ApiError(508, name + " must be yyyy-MM-dd or epoch seconds");
        }
        return d;
    }

    static double convert(String stat, Value v, String unit) {
        if (v.unit.equals(unit) || stat.equals("bodyfat")) {
            return round(v.value);
        }
        double f = stat.equals("weight") ? 2.20462262 : 1 / 2.54; // metric -> imperial
        return round(unit.equals("imperial") ? v.value * f : v.value / f);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String label(String stat, String unit) {
        if (stat.equals("bodyfat")) {
            return "%";
        }
        if (stat.equals("weight")) {
            return unit.equals("metric") ? "kg" : "lb";
        }
        return unit.equals("metric") ? "cm" : "in";
    }
}
