/*
 * Replacement of the app's server, which can't be had here: reply builders shared by the route
 * classes. Envelope: {"code":100,"msg":"","data":...} plus extra top-level keys; paged lists either
 * jqGrid style at the top level (page, total = page count, records, rows) or as a PageList bean
 * {"rows":[...],"haveNextPage":bool}.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Reply {

    public static final int OK = 100;

    private Reply() {
    }

    public static JSONObject ok() {
        JSONObject reply = new JSONObject(true);
        reply.put("code", OK);
        reply.put("msg", "");
        return reply;
    }

    public static JSONObject ok(Object data) {
        JSONObject reply = ok();
        reply.put("data", data);
        return reply;
    }

    public static JSONObject fail(int code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    /** Rows of one page (pages count from 1). */
    public static <T> List<T> slice(List<T> all, int page, int rows) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * rows);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    public static int pageCount(int records, int rows) {
        return (records + rows - 1) / rows;
    }

    /** Puts page, total (page count), records and rows of one page into the reply itself. */
    public static JSONObject grid(JSONObject reply, List<?> all, int page, int rows) {
        reply.put("page", Math.max(page, 1));
        reply.put("total", pageCount(all.size(), rows));
        reply.put("records", all.size());
        reply.put("rows", slice(all, page, rows));
        return reply;
    }

    /** A PageList bean: {"rows":[...],"haveNextPage":bool}. */
    public static JSONObject pageList(List<?> all, int page, int rows) {
        JSONObject list = new JSONObject(true);
        list.put("rows", slice(all, page, rows));
        list.put("haveNextPage", Math.max(page, 1) * rows < all.size());
        return list;
    }

    /** Copy of the listed keys of an object. */
    public static JSONObject pick(JSONObject src, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String key : keys) {
            if (src.containsKey(key)) {
                out.put(key, src.get(key));
            }
        }
        return out;
    }

    /** Copy of an object without the listed keys. */
    public static JSONObject without(JSONObject src, String... keys) {
        JSONObject out = new JSONObject(true);
        out.putAll(src);
        for (String key : keys) {
            out.remove(key);
        }
        return out;
    }

    public static JSONArray array(List<?> items) {
        return new JSONArray(new ArrayList<Object>(items));
    }
}
