/*
 * Holds an upload response: a status code, an error text and a typed response body, with success
 * judged on the code alone.
 */
package com.ralbetra.aichren.http.parser;

/**
 * 上传接口的返回：code、error以及类型为T的response
 */
public class ApiResult<T> {

    private int code;
    private String error;
    private T response;

    public ApiResult() {
    }

    public ApiResult(int code, String error) {
        this.code = code;
        this.error = error;
    }

    /**
     * 与其他接口相同，code为100表示成功
     */
    public boolean isSuccess() {
        // Any other code, including the default 0 of a fresh instance, counts as failure.
        return code == 100;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
