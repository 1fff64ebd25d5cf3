/*
 * Subclasses TypeReference so fastjson can see the type ApiResult<String> at runtime; it also
 * keeps the owning dialog.
 */
package com.ralbetra.aichren.widget;

import com.alibaba.fastjson.TypeReference;
import com.ralbetra.aichren.http.parser.ApiResult;

final class UploadResponseType extends TypeReference<ApiResult<String>> {
    final PhotoPickDialog owner;

    UploadResponseType(PhotoPickDialog owner) {
        this.owner = owner;
    }
}
