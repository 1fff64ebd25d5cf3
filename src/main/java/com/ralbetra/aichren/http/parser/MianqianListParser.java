/*
 * Builds a Result from code, msg, two count strings, an int total and a BusinessMianq row list
 * stored as the main data.
 */
package com.ralbetra.aichren.http.parser;

import com.ralbetra.aichren.model.BusinessMianq;
import com.ralbetra.aichren.model.Result;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class MianqianListParser implements Parser {

    @Override
    public final Result build(String json) {

        Result result = new Result();

        // Prints the raw reply to standard output before parsing.
        System.out.println(json);

        JSONObject object = JSON.parseObject(json);

        result.setCode(object.getIntValue("code"));
        result.setMsg(object.getString("msg"));

        result.setData("mianqian_pass_numm",object.getString("mianqian_pass_numm"));
        result.setData("mianqian_num",object.getString("mianqian_num"));
        // getIntValue yields 0 when total is absent.
        result.setData("total", object.getIntValue("total"));
        result.setData(JSON.parseArray(object.getString("rows"), BusinessMianq.class));

        return result;
    }
}
