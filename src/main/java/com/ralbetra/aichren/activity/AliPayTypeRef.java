/*
 * Fastjson type token declaring a String payload; it keeps the AliPayActivity passed to its
 * constructor.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

final class AliPayTypeRef extends TypeReference<String> {
    final AliPayActivity activity;

    AliPayTypeRef(AliPayActivity activity){
        super();
        this.activity = activity;
    }
}
