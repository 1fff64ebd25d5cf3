/*
 * Type token that keeps the generic type List<Notice> at runtime for fastjson; NoticeListFragment
 * passes it to the list callback.
 */
package com.ralbetra.aichren.auth;

import com.ralbetra.aichren.model.Notice;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class NoticeListTypeRef extends TypeReference<List<Notice>> {
    final NoticeListFragment owner;

    NoticeListTypeRef(NoticeListFragment owner) {
        super();
        this.owner = owner;
    }
}
