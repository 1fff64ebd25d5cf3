/*
 * Callback contract through which BaseActivity passes each onActivityResult call on to its
 * registered listeners.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;

public interface ActivityResultListener {
    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
