/*
 * Builds a Result holding code, msg, the "default" flag under its key (null rather than false when
 * absent) and the data object as a Customer, which becomes the main data.
 */
package com.ralbetra.aichren.http.parser;

import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.Result;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class CustomerParser implements Parser {

    @Override
    public final Result build(String json) {

        Result result = new Result();

        /**
         * 根据json字符串构建json对象
         */
        JSONObject object = JSON.parseObject(json);

        result.setCode(object.getIntValue("code"));
        result.setMsg(object.getString("msg"));

        /**
         * 将boolean和bean放入result中
         */
        result.setData("default", object.getBoolean("default"));
        // The data field is taken as text and parsed again into Customer.
        result.setData(JSON.parseObject(object.getString("data"), Customer.class));

        return result;
    }

}
