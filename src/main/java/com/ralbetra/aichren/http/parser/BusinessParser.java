/*
 * Builds a Result from a paged business reply. Code and msg are read first, then three summary
 * totals are stored under their own keys. The rows are wrapped in a PagedList that carries the
 * page, records and total counters.
 */
package com.ralbetra.aichren.http.parser;

import com.ralbetra.aichren.model.Business;
import com.ralbetra.aichren.model.PagedList;
import com.ralbetra.aichren.model.Result;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class BusinessParser implements Parser {

    @Override
    public final Result build(String json) {

        Result result = new Result();

        JSONObject object = JSON.parseObject(json);
        result.setCode(object.getIntValue("code"));
        result.setMsg(object.getString("msg"));

        result.setData("orders_num",object.getString("orders_num"));
        // getLong yields null when a total is absent, while orders_num is kept as its raw string.
        result.setData("total_money",object.getLong("total_money"));
        result.setData("total_commission",object.getLong("total_commission"));

        PagedList<Business> list = new PagedList<>();
        list.setPage(object.getIntValue("page"));
        list.setRecords(object.getIntValue("records"));
        list.setTotal(object.getIntValue("total"));
        List<Business> rows = JSON.parseArray(object.getString("rows"), Business.class);
        // A missing rows key leaves the list empty instead of null.
        if (rows != null) {
            list.addAll(rows);
        }
        result.setData(list);
        return result;
    }
}
