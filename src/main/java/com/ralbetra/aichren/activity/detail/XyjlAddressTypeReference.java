/*
 * Makes the address change reply parse as a String; the listener is only stored.
 */
package com.ralbetra.aichren.activity.detail;

import com.alibaba.fastjson.TypeReference;

final class XyjlAddressTypeReference extends TypeReference<String> {
    final XyjlAddressListener listener;

    XyjlAddressTypeReference(XyjlAddressListener addressListener) {
        listener = addressListener;
    }
}
