// Stand-in for the LianLian payment SDK's MobileSecurePayer (com.yintong.pay.utils). No payment
// service is here: pay(...) answers unpaid through the handler (msg.what = the given what,
// msg.obj = a JSON string with a ret_code other than "0000").
package com.yintong.pay.utils;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;

public class MobileSecurePayer {
	public MobileSecurePayer() {
	}

	public boolean pay(String payInfo, Handler handler, int what, Activity activity, boolean isTest) {
		JSONObject result = new JSONObject();
		result.put("ret_code", "9999");
		result.put("ret_msg", "支付服务不可用");
		result.put("result_pay", "FAILURE");
		handler.sendMessage(handler.obtainMessage(what, result.toJSONString()));
		return true;
	}
}
