/*
 * Fastjson type token that makes the parser build a BuqianInfo payload; it keeps the
 * ReMianqianDetailActivity given at construction.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.model.BuqianInfo;
import com.alibaba.fastjson.TypeReference;

final class BuqianInfoTypeRef extends TypeReference<BuqianInfo> {
    final ReMianqianDetailActivity activity;

    BuqianInfoTypeRef(ReMianqianDetailActivity activity){
        super();
        this.activity = activity;
    }
}
