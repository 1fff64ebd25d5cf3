/*
 * Builds a Result whose main data is a PagedList of MianqianItem, carrying the reply's page,
 * records and total counters alongside its code and msg.
 */
package com.ralbetra.aichren.http.parser;

import com.ralbetra.aichren.model.MianqianItem;
import com.ralbetra.aichren.model.PagedList;
import com.ralbetra.aichren.model.Result;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class MianqianPageParser implements Parser {

    @Override
    public final Result build(String json) {

        Result result = new Result();

        JSONObject object = JSON.parseObject(json);
        result.setCode(object.getIntValue("code"));
        result.setMsg(object.getString("msg"));

        PagedList<MianqianItem> list = new PagedList<>();
        // Each counter falls back to 0 when its key is absent.
        list.setPage(object.getIntValue("page"));
        list.setRecords(object.getIntValue("records"));
        list.setTotal(object.getIntValue("total"));
        List<MianqianItem> rows = JSON.parseArray(object.getString("rows"), MianqianItem.class);
        // A missing rows key leaves an empty list rather than null, so the list can be iterated
        // without a check.
        if (rows != null) {
            list.addAll(rows);
        }
        result.setData(list);
        return result;
    }
}
