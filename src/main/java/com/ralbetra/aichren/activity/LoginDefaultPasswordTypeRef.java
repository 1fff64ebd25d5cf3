/*
 * Fastjson type token declaring a String payload; it keeps the LoginDefaulPasswordtActivity passed
 * at construction.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

/**
 * 登录默认密码类型引用
 *
 */
final class LoginDefaultPasswordTypeRef extends TypeReference<String> {
    final LoginDefaulPasswordtActivity activity;

    LoginDefaultPasswordTypeRef(LoginDefaulPasswordtActivity activity){
        super();
        this.activity = activity;
    }
}
