/*
 * Delegates to JsonConverter.toUser, so its parsing rules and failures are exactly those of that
 * method.
 */
package com.ralbetra.aichren.model.parser;

import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.model.json.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析登录返回的user对象
 */
public final class UserJsonParser {

    public static User parse(JSONObject object) throws JSONException {
        return JsonConverter.toUser(object);
    }
}
