/*
 * Holds a status code, a message and a map of keyed values; the data accessors that take no key
 * read and write the entry stored under "data".
 */
package com.ralbetra.aichren.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口返回结果：code、msg以及按key保存的数据，主数据放在"data"下
 */
public class Result {

    private int code;
    private String msg;
    /**
     * Created with the object, so the getters never see a null map; a missing key simply returns
     * null.
     */
    private Map<String, Object> datas = new HashMap<String, Object>();

    public Result() {
    }

    public Result(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return datas.get("data");
    }

    public void setData(Object data) {
        datas.put("data", data);
    }

    public Object getData(String key) {
        return datas.get(key);
    }

    /**
     * Passing the key "data" replaces the same entry that setData(Object) writes.
     */
    public void setData(String key, Object value) {
        datas.put(key, value);
    }
}
