/*
 * Describes one field for FieldsParser: the JSON key, the class to parse into, and whether the
 * value is an array. Every constructor chains to the three-argument one, which sets all three
 * fields.
 */
package com.ralbetra.aichren.http.parser;

public class ParseConfig {

    String key = "data";

    Class<?> clazz = String.class;

    boolean isList = false;

    public ParseConfig(String key, Class<?> clazz, boolean isList) {
        this.key = key;
        this.clazz = clazz;
        this.isList = isList;
    }

    public ParseConfig(String key, Class<?> clazz) {
        this(key, clazz, false);
    }

    public ParseConfig(Class<?> clazz, boolean isList) {
        this("data", clazz, isList);
    }

    public ParseConfig(Class<?> clazz) {
        this(clazz, false);
    }
}
