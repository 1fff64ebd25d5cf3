package com.ralbetra.aichren.auth;

/**
 * Callback that delivers the bill statistics totals: the order count, the commission and the amount.
 */
public interface BillTotalsCallback {
    /**
     * All three totals arrive as text, so no number parsing happens at this point.
     */
    void showTotals(String ordersNum, String commission, String amount);
}
