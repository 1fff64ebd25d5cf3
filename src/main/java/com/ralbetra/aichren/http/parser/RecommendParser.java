/*
 * Builds a Result from code, msg, count, total and rows parsed as Recommend objects, with the rows
 * becoming the main data.
 */
package com.ralbetra.aichren.http.parser;

import com.ralbetra.aichren.model.Recommend;
import com.ralbetra.aichren.model.Result;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class RecommendParser implements Parser {

    @Override
    public final Result build(String json) {

        Result result = new Result();

        // Prints the raw reply to standard output before parsing.
        System.out.println(json);

        JSONObject object = JSON.parseObject(json);

        result.setCode(object.getIntValue("code"));
        result.setMsg(object.getString("msg"));

        result.setData("count",object.getInteger("count"));
        // Stores count under the same key again, this time as an int that defaults to 0 instead of
        // a nullable Integer.
        result.setData("count",object.getIntValue("count"));
        result.setData("total",object.getIntValue("total"));
        result.setData(JSON.parseArray(object.getString("rows"), Recommend.class));


        return result;
    }
}
