/*
 * Fastjson type token declaring a String payload; it keeps the ReMianqianDetailActivity given at
 * construction.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

final class ReMianqianDetailStringTypeRef extends TypeReference<String> {
    final ReMianqianDetailActivity activity;

    ReMianqianDetailStringTypeRef(ReMianqianDetailActivity activity){
        super();
        this.activity = activity;
    }
}
