/*
 * Turns a pick in the floating filter menu of AuthListFragment into the fragment's reason filter,
 * then reloads through onRefresh. The reload sends that reason with the result-list request.
 */
package com.ralbetra.aichren.auth;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.widget.IndexCallback;

final class AuthFilterListener implements IndexCallback {
    final AuthListFragment fragment;

    AuthFilterListener(AuthListFragment authListFragment) {
        this.fragment = authListFragment;
    }

    // Maps the chosen menu entry to the result filter and reloads the list.
    @Override
    public final void onIndexSelected(int menuId) {
        // menu_sina clears the filter, so the request carries a null reason. An id not matched
        // here keeps the previous reason but still refreshes.
        if (menuId == R.id.menu_sina) {
            this.fragment.reason = null;
        } else if (menuId == R.id.menu_qq) {
            this.fragment.reason = 3;
        } else if (menuId == R.id.menu_xj) {
            this.fragment.reason = 2;
        } else if (menuId == R.id.menu_map) {
            this.fragment.reason = 1;
        } else if (menuId == R.id.menu_phone) {
            this.fragment.reason = 5;
        }
        this.fragment.onRefresh();
    }
}
