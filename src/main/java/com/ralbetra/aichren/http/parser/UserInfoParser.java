/*
 * Builds a Result with org.json, where every read has a default: code 0, msg and ip empty, default
 * false.
 */
package com.ralbetra.aichren.http.parser;

import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.parser.UserJsonParser;

import org.json.JSONObject;

/**
 * 解析用户信息
 *
 *
 */
public final class UserInfoParser implements Parser {

    @Override
    public final Result build(String json) throws Exception {
        Result result = new Result();
        // Malformed text throws JSONException here, which build passes on to its caller.
        JSONObject object = new JSONObject(json);
        result.setCode(object.optInt("code", 0));
        result.setMsg(object.optString("msg", ""));
        result.setData("default", object.optBoolean("default", false));
        result.setData("ip", object.optString("ip", ""));
        JSONObject userObject = object.optJSONObject("user");
        // Without a user object, no main data is set.
        if (userObject != null) {
            result.setData(UserJsonParser.parse(userObject));
        }
        return result;
    }
}
