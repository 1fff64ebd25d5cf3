package com.ralbetra.aichren.http.parser;

/**
 * ParseConfig的另一个名字，供FieldsParser(ParseConfig...)使用
 */
public class FieldSpec extends ParseConfig {

    public FieldSpec(String key, Class<?> clazz, boolean isList) {
        super(key, clazz, isList);
    }

    public FieldSpec(Class<?> clazz, boolean isList) {
        super(clazz, isList);
    }
}
