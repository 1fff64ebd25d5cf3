/*
 * Builds a Result from code, msg and any number of fields described by ParseConfig entries, each
 * handled by the branch matching its type. With the no-argument constructor, configs stays null
 * and only code and msg are filled. Example: new FieldsParser(Customer.class) reads key "data" and
 * stores a Customer under "data".
 */
package com.ralbetra.aichren.http.parser;

import com.ralbetra.aichren.model.Result;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

/**
 * 多字段解析
 *
 *
 */
public final class FieldsParser implements Parser {

    ParseConfig[] configs = null;

    public FieldsParser() {
    }

    public FieldsParser(ParseConfig... configs) {
        this.configs = configs;
    }

    public FieldsParser(String key, Class<?> cl) {
        this(new ParseConfig(key, cl, false));
    }

    public FieldsParser(Class<?> cl) {
        this(new ParseConfig(cl, false));
    }

    public FieldsParser(Class<?> cl, boolean isList) {
        this(new ParseConfig(cl, isList));
    }

    public FieldsParser(String key, Class<?> cl, boolean isList) {
        this(new ParseConfig(key, cl, isList));
    }

    @Override
    public final Result build(String json) {

        Result result = new Result();

        JSONObject object = JSON.parseObject(json);

        result.setCode(object.getIntValue("code"));
        result.setMsg(object.getString("msg"));

        if (configs != null) {
            for (ParseConfig config : configs) {
                // A list becomes the result's main data rather than being stored under config.key.
                if (config.isList) {
                    result.setData(JSON.parseArray(object.getString(config.key), config.clazz));
                } else if (config.clazz == boolean.class) {
                    result.setData(config.key, object.getBooleanValue(config.key));
                } else if (config.clazz == String.class) {
                    result.setData(config.key, object.getString(config.key));
                } else {
                    // InitStringFieldAsEmpty turns the bean's absent string fields into empty
                    // strings instead of null.
                    result.setData(config.key,
                            JSON.parseObject(object.getString(config.key), config.clazz, Feature.InitStringFieldAsEmpty));
                }
            }
        }

        return result;
    }

}
