/*
 * Type token that keeps the type Notice at runtime for fastjson; it is given to the detail
 * callback.
 */
package com.ralbetra.aichren.auth;

import com.ralbetra.aichren.model.Notice;
import com.alibaba.fastjson.TypeReference;

final class NoticeTypeRef extends TypeReference<Notice> {
    final NoticeListFragment owner;

    NoticeTypeRef(NoticeListFragment owner) {
        super();
        this.owner = owner;
    }
}
