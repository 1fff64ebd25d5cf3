/*
 * Fastjson type token that keeps the generic type ContractManagementList at runtime for parsing
 * list responses.
 */
package com.ralbetra.aichren.auth;

import com.ralbetra.aichren.model.ContractManagementList;
import com.alibaba.fastjson.TypeReference;

final class ContractManagementTypeReference extends TypeReference<ContractManagementList> {

    final ContractManagementFragment fragment;

    ContractManagementTypeReference(ContractManagementFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
