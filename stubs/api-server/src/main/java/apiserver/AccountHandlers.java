// Stand-in for the app's remote web API: signing in, accounts and profiles, member look-ups.
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Call;
import apiserver.ApiServer.Handler;
import apiserver.Store.Member;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** /index/login, /profile/*, /member/*. */
final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register(Map<String, Handler> h, Store store) {
        h.put("/index/login", c -> {
            String user = c.str("username");
            String md5 = c.str("password");
            Member m = store.byUserName(user);
            if (m == null || !m.passwordMd5.equalsIgnoreCase(md5)) {
                throw new ApiError(506, "invalid username or password");
            }
            m.lastActivity = Store.now();
            return Store.obj("token", store.newToken(m), "userId", m.id);
        });

        h.put("/profile/get", c -> {
            Member m;
            if (c.has("userid")) {
                m = c.member("userid");
            } else if (c.has("slug")) {
                m = store.bySlug(c.str("slug"));
                if (m == null) {
                    throw new ApiError(514, "user not found");
                }
            } else {
                throw new ApiError(507, "missing parameter: userid");
            }
            return store.user(c.base, m, c.me, c.bool("get_extended_profile", false));
        });

        // The password arrives in plain text here; login compares MD5s, so its MD5 is stored.
        h.put("/profile/create", c -> {
            String userName = c.str("username");
            String password = c.str("password");
            String email = c.str("emailaddress");
            if (!userName.matches("[A-Za-z0-9._-]{3,30}")) {
                throw new ApiError(516, "invalid username");
            }
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(515, "invalid e-mail address");
            }
            if (password.length() < 6 || password.length() > 50) {
                throw new ApiError(509, "password must have 6 to 49 characters");
            }
            if (store.byUserName(userName) != null) {
                throw new ApiError(512, "user name already taken");
            }
            if (store.byEmail(email) != null) {
                throw new ApiError(512, "e-mail address already registered");
            }
            Member m = new Member();
            m.id = store.newId();
            m.userName = userName;
            m.email = email;
            m.passwordMd5 = ApiServer.md5(password, StandardCharsets.UTF_8);
            m.joined = Store.now();
            m.lastActivity = m.joined;
            applyProfile(c, store, m);
            store.members.put(m.id, m);
            store.event(m.id, null, null, m.displayName() + " joined.");
            return store.user(c.base, m, m, true);
        });

        h.put("/profile/set", c -> {
            Member m = c.self("userid");
            applyProfile(c, store, m);
            return null;
        });

        h.put("/profile/changepassword", c -> {
            Member m = c.self("userid");
            String current = c.str("currentPassword");
            String next = c.str("newPassword");
            if (!m.passwordMd5.equalsIgnoreCase(current)) {
                throw new ApiError(506, "current password is wrong");
            }
            if (!next.matches("[0-9a-fA-F]{32}")) {
                throw new ApiError(508, "newPassword must be an MD5 hex string");
            }
            m.passwordMd5 = next.toLowerCase();
            return null;
        });

        h.put("/profile/lostpassword", c -> {
            String email = c.str("emailAddress");
            Member m = store.byEmail(email);
            if (m == null) {
                throw new ApiError(514, "no account has this e-mail address");
            }
            System.out.println("[api-server] password reset mail for " + m.userName + " <" + m.email + ">");
            return null;
        });

        h.put("/member/search", c -> {
            String q = c.opt("string");
            q = q == null ? "" : q.trim().toLowerCase();
            List<Member> found = new ArrayList<>();
            for (Member m : store.members.values()) {
                if (!q.isEmpty() && (m.userName.toLowerCase().contains(q)
                        || (m.realName != null && m.realName.toLowerCase().contains(q)))) {
                    found.add(m);
                }
            }
            return members(c, store, found);
        });

        h.put("/member/getinfo", c -> {
            List<Member> found = new ArrayList<>();
            for (String name : c.str("userNames").split(",")) {
                Member m = store.byUserName(name.trim());
                if (m != null && !found.contains(m)) {
                    found.add(m);
                }
            }
            return members(c, store, found);
        });
    }

    private static Map<String, Object> members(Call c, Store store, List<Member> found) {
        List<Object> list = new ArrayList<>();
        for (Member m : found) {
            list.add(store.memberJson(c.base, m));
        }
        return Store.obj("members", list, "startRow", 0, "rows", list.size(), "totalRows", list.size());
    }

    /** Profile fields shared by create and set; fields absent from the request are kept. */
    private static void applyProfile(Call c, Store store, Member m) throws ApiError {
        if (c.has("realname")) {
            m.realName = c.params.get("realname"); // a bare key clears it
        }
        if (c.has("overallgoal")) {
            m.overallGoal = c.params.get("overallgoal"); // a bare key clears it
        }
        if (c.has("maingoal")) {
            String code = c.opt("maingoal");
            if (!code.isEmpty() && !store.mainGoals.containsKey(code)) {
                throw new ApiError(510, "unknown main goal: " + code);
            }
            m.mainGoal = code.isEmpty() ? m.mainGoal : code;
        }
        if (c.has("gender")) {
            String g = c.opt("gender").toLowerCase();
            if (!g.matches("male|female|unknown")) {
                throw new ApiError(510, "gender must be male, female or unknown");
            }
            m.gender = g;
        }
        if (c.has("birthday")) {
            String b = c.opt("birthday");
            if (b.isEmpty()) {
                m.birthday = null;
            } else {
                LocalDate d = Store.parseDay(b);
                if (d == null || !b.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    throw new ApiError(508, "birthday must be yyyy-MM-dd");
                }
                m.birthday = d;
            }
        }
        if (c.has("unitOfMeasure")) {
            String u = c.opt("unitOfMeasure").toLowerCase();
            if (!u.matches("imperial|metric")) {
                throw new ApiError(510, "unitOfMeasure must be imperial or metric");
            }
            m.unit = u;
        }
        if (c.has("city")) {
            m.city = c.params.get("city"); // a bare key clears it
        }
        if (c.has("state")) {
            m.state = c.params.get("state"); // a bare key clears it
        }
        if (c.has("country")) {
            m.country = c.params.get("country"); // a bare key clears it
        }
        if (c.has("showAge")) {
            m.showAge = c.bool("showAge", false);
        }
        if (c.has("showBirthDate")) {
            m.showBirthDate = c.bool("showBirthDate", false);
        }
        if (m.mainGoal == null) {
            m.mainGoal = "other";
        }
    }
}
