/*
 * Fastjson type token telling the parser to build a HomeAdvert; it also keeps the HomeActivity
 * passed at construction.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.model.HomeAdvert;
import com.alibaba.fastjson.TypeReference;

/**
 * 首页广告类型
 *
 */
final class HomeAdvertTypeRef extends TypeReference<HomeAdvert>{
    final HomeActivity activity;

    HomeAdvertTypeRef(HomeActivity activity){
        super();
        this.activity = activity;
    }
}
