/*
 * Static factory that returns a new parser on every call, one per kind of endpoint, for the HTTP
 * callbacks to turn a response body into a Result.
 */
package com.ralbetra.aichren.http;

import com.ralbetra.aichren.http.parser.MianqianListParser;
import com.ralbetra.aichren.http.parser.CustomerParser;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.http.parser.ParseConfig;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.http.parser.RecommendParser;
import com.ralbetra.aichren.http.parser.RegisterParser;
import com.ralbetra.aichren.http.parser.UserInfoParser;
import com.ralbetra.aichren.model.XuexinInfo;

public class BuilderFactory {

    public static Parser getDefaultBuilder() {
        return new FieldsParser();
    }

    public static UserInfoParser getLoginBuilder() {
        return new UserInfoParser();
    }

    public static CustomerParser getAuthStatusBuilder() {
        return new CustomerParser();
    }

    /**
     * The only factory that configures its parser, giving FieldsParser two ParseConfig entries:
     * one for XuexinInfo and one for a String under "url".
     */
    public static Parser getXuexinBuilder() {
        return new FieldsParser(new ParseConfig(XuexinInfo.class), new ParseConfig("url", String.class));
    }

    public static RegisterParser getBuessRegisterBuilder() {
        return new RegisterParser();
    }

    public static RecommendParser getRecommendBuilder() {
        return new RecommendParser();
    }

    public static MianqianListParser getBuessMianqBuilder() {
        return new MianqianListParser();
    }
}
