package com.ralbetra.aichren.http.parser;

import com.ralbetra.aichren.model.Result;

/**
 * 解析器接口
 */
public interface Parser {

    /**
     * 对结果进行解析
     */
    Result build(String response) throws Exception;
}
