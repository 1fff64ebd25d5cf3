/*
 * Makes the address change reply parse as a String; the listener is only stored here.
 */
package com.ralbetra.aichren.activity.detail;

import com.alibaba.fastjson.TypeReference;

final class AichrenAddressTypeReference extends TypeReference<String> {
    final AichrenAddressListener listener;

    AichrenAddressTypeReference(AichrenAddressListener addressListener) {
        listener = addressListener;
    }
}
