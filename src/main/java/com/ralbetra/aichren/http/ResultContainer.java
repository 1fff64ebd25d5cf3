/*
 * Wraps a Result so that its main "data" entry comes back typed as T, and turns a plain Result
 * into such a container with the same code, message and data.
 */
package com.ralbetra.aichren.http;

import com.ralbetra.aichren.model.Result;

/**
 * HttpCallBack的结果：code、msg和类型为T的data
 */
public class ResultContainer<T> extends Result {

    public ResultContainer() {
    }

    public ResultContainer(int code, String msg) {
        super(code, msg);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getData() {
        // Unchecked cast: a wrong type only fails with ClassCastException where the caller uses
        // the value.
        return (T) super.getData();
    }

    /**
     * 网络或解析失败时HttpCallBack_old给出的是普通Result，这里包装成ResultContainer
     */
    @SuppressWarnings("unchecked")
    static <T> ResultContainer<T> of(Result result) {
        // Null and existing containers pass through unchanged; for a plain Result only the main
        // "data" entry is copied, and other keyed entries are left behind.
        if (result == null || result instanceof ResultContainer) {
            return (ResultContainer<T>) result;
        }
        ResultContainer<T> container = new ResultContainer<T>(result.getCode(), result.getMsg());
        container.setData(result.getData());
        return container;
    }
}
