/*
 * Turns each server reply into a typed ResultContainer before subclasses see it. The constructor
 * gives HttpCallBack_old a ContainerParser built from the TypeReference's type, so code, msg and
 * data are parsed there. The final onResponse(Result) and onFailure(Result) overrides then pass
 * the parent's Result on to the typed overloads, which are the ones subclasses override.
 */
package com.ralbetra.aichren.http;

import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

/**
 * 接口请求回调：data按TypeReference解析为T，结果以ResultContainer&lt;T&gt;返回。
 * 请求、线程切换、code判断和默认的失败处理都沿用HttpCallBack_old。
 */
public class HttpCallBack<T> extends HttpCallBack_old {

	public HttpCallBack(TypeReference<T> type) {
		// The type comes from an anonymous TypeReference subclass, so generic arguments such as
		// List<X> survive erasure and reach the parser.
		super(new ContainerParser<T>(type.getType()));
	}

	/**
	 * 把 {"code":..,"msg":..,"data":..} 解析为ResultContainer，data按type解析
	 */
	static final class ContainerParser<T> implements Parser {
		final Type type;

		ContainerParser(Type type) {
			this.type = type;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Result build(String response) throws Exception {
			JSONObject object = JSON.parseObject(response);
			// getIntValue yields 0 when "code" is absent.
			ResultContainer<T> container = new ResultContainer<T>(object.getIntValue("code"),
					object.getString("msg"));
			// For a String type, data is taken as raw text, because a plain unquoted string is not
			// valid JSON. The identity check works because TypeReference<String> reports
			// String.class itself.
			if (type == String.class) {
				container.setData(object.getString("data"));
			} else {
				container.setData((T) JSON.parseObject(object.getString("data"), type));
			}
			return container;
		}
	}

	@Override
	public final void onResponse(Result result) {
		onResponse(ResultContainer.<T>of(result));
	}

	@Override
	public final void onFailure(Result result) {
		onFailure(ResultContainer.<T>of(result));
	}

	public void onResponse(ResultContainer<T> container) {

	}

	/**
	 * 默认处理与HttpCallBack_old相同：提示msg，10000/10002时退出登录
	 */
	public void onFailure(ResultContainer<T> container) {
		super.onFailure(container);
	}
}
