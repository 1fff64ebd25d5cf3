/*
 * Fastjson type token telling the parser to build a Notice; it keeps the HomeActivity given at
 * construction.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.model.Notice;
import com.alibaba.fastjson.TypeReference;

/**
 * 首页通知类型
 *
 */
final class NoticeTypeRef extends TypeReference<Notice>{
    final HomeActivity activity;

    NoticeTypeRef(HomeActivity activity){
        super();
        this.activity = activity;
    }
}
