/*
 * Fastjson type token declaring a String payload; it keeps the LoginFoundPasswordtActivity passed
 * at construction.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

/**
 * 登录找回密码类型
 *
 */
final class LoginFoundPasswordTypeRef extends TypeReference<String>{
    final LoginFoundPasswordtActivity activity;

    LoginFoundPasswordTypeRef(LoginFoundPasswordtActivity activity){
        super();
        this.activity = activity;
    }
}
