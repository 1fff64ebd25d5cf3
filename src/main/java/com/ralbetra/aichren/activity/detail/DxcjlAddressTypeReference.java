/*
 * Makes the address change reply parse as a String; the listener is only stored.
 */
package com.ralbetra.aichren.activity.detail;

import com.alibaba.fastjson.TypeReference;

final class DxcjlAddressTypeReference extends TypeReference<String> {
    final DxcjlAddressListener listener;

    DxcjlAddressTypeReference(DxcjlAddressListener addressListener) {
        listener = addressListener;
    }
}
