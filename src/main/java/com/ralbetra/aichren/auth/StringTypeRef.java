/*
 * Type token that keeps the type String at runtime for fastjson when parsing a response's data.
 */
package com.ralbetra.aichren.auth;

import com.alibaba.fastjson.TypeReference;

final class StringTypeRef extends TypeReference<String> {
    final ContractManagementFragment owner;

    StringTypeRef(ContractManagementFragment owner) {
        super();
        this.owner = owner;
    }
}
