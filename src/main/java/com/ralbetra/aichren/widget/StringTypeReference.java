/*
 * Type token for decoding response data as a String. It holds a reference to a SendSmsButton.
 */
package com.ralbetra.aichren.widget;

import com.alibaba.fastjson.TypeReference;

final class StringTypeReference extends TypeReference<String> {
    final SendSmsButton owner;


    StringTypeReference(SendSmsButton owner) {
        super();
        this.owner = owner;
    }
}
