/*
 * Replacement of the app's server, which can't be had here: the shared in-memory data store.
 * Loaded from data.json at each start (the file stubs/server/data.json under the working dir,
 * or the path in system property "server.data", else the classpath resource server/data.json);
 * every change lives in memory until the server stops. Route classes read and change it while
 * Server holds the Store.class lock, one request at a time.
 * Dates in data.json may be written relative to the start day: "{day}", "{day-1}" (yyyy-MM-dd)
 * and "{month}", "{month-2}" (yyyy-MM), so "yesterday" and "this month" always have data.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class Store {

    private static volatile Store current;

    static synchronized void reset() throws IOException {
        current = new Store(JSON.parseObject(resolveDates(load()), Feature.OrderedField));
    }

    static Store get() {
        if (current == null) {
            try {
                reset();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return current;
    }

    private static String load() throws IOException {
        String configured = System.getProperty("server.data");
        Path file = Paths.get(configured != null ? configured : "stubs/server/data.json");
        if (Files.exists(file)) {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        }
        try (InputStream in = Store.class.getResourceAsStream("/server/data.json")) {
            if (in == null) {
                throw new IOException("data.json not found (" + file.toAbsolutePath() + " nor classpath server/data.json)");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String resolveDates(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(day|month)([+-]\\d+)?\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            int offset = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
            c.add("day".equals(m.group(1)) ? java.util.Calendar.DAY_OF_MONTH : java.util.Calendar.MONTH, offset);
            String format = "day".equals(m.group(1)) ? "yyyy-MM-dd" : "yyyy-MM";
            m.appendReplacement(out, new SimpleDateFormat(format).format(c.getTime()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** The whole data set; top-level arrays: users, customers, contracts, ... (see data.json). */
    public final JSONObject data;
    /** Session token to user id. */
    final Map<String, String> sessions = new HashMap<>();
    /** "phone#type" to the SMS code sent last for that type. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Phone to the last SMS code sent to it (any type), for tests. */
    final Map<String, String> lastSms = new ConcurrentHashMap<>();
    /** Student-records account to its current captcha text. */
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** Uploaded and generated images by file name, served at /img/<name>. */
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int sequence = 1000;

    private Store(JSONObject data) {
        this.data = data;
    }

    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    public List<JSONObject> where(String name, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject item = list(name).getJSONObject(i);
            if (test.test(item)) {
                out.add(item);
            }
        }
        return out;
    }

    /** First item of the list whose key has the value (compared as text), or null. */
    public JSONObject find(String name, String key, Object value) {
        if (value == null) {
            return null;
        }
        List<JSONObject> found = where(name, o -> String.valueOf(value).equals(o.getString(key)));
        return found.isEmpty() ? null : found.get(0);
    }

    public JSONObject user(String userid) {
        return find("users", "userid", userid);
    }

    /** A user by id or phone. */
    public JSONObject userByLogin(String login) {
        JSONObject user = user(login);
        return user != null ? user : find("users", "telphone", login);
    }

    public JSONObject userByToken(String token) {
        return token == null ? null : user(sessions.get(token));
    }

    public String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.getString("userid"));
        return token;
    }

    /** Makes and keeps a 6-digit SMS code for this phone and type. */
    public String newSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "#" + type, code);
        lastSms.put(phone, code);
        return code;
    }

    /** True when the code is the one sent for this phone and type; a matched code is used up. */
    public boolean useSmsCode(String phone, String type, String code) {
        String key = phone + "#" + type;
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    public int randomInt(int bound) {
        return random.nextInt(bound);
    }

    public synchronized String newId(String prefix) {
        return prefix + (++sequence);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** True when the date text (any "yyyy-MM-dd..." form) lies in [from, to]; empty bounds are open. */
    public static boolean inRange(String date, String from, String to) {
        if (date == null) {
            return false;
        }
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return (from == null || from.isEmpty() || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (to == null || to.isEmpty() || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    /** Ids of the users under this one, at any depth (by upuserid). */
    public List<String> teamOf(String userid) {
        List<String> out = new ArrayList<>();
        for (JSONObject u : where("users", o -> userid.equals(o.getString("upuserid")))) {
            out.add(u.getString("userid"));
            out.addAll(teamOf(u.getString("userid")));
        }
        return out;
    }
}
