/*
 * Converts a User to and from JSON with fastjson; toUser first turns the org.json object back into
 * text and then parses that text into a User.
 */
package com.ralbetra.aichren.model.json;

import com.ralbetra.aichren.model.User;
import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User与JSON之间的转换，JSON的key即User的属性名
 */
public final class JsonConverter {

    public static String toJson(User user) {
        return JSON.toJSONString(user);
    }

    public static User toUser(JSONObject object) throws JSONException {
        return JSON.parseObject(object.toString(), User.class);
    }
}
