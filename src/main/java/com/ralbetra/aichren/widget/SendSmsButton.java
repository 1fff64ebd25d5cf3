/*
 * A button that requests an SMS code and shows a countdown until it can be pressed again. Each
 * button registers as a TickListener with the object from CountdownTicker.getInstance() and
 * unregisters on detach. onTick stores the remaining count and posts a runnable to the UI thread.
 * refreshState disables the button and shows the count while it is positive. Otherwise it enables
 * the button only for an 11-character phone. A click sends the request only for an 11-character
 * phone and a positive type.
 */
package com.ralbetra.aichren.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.util.CountdownTicker;
import com.ralbetra.aichren.util.TickListener;

public class SendSmsButton extends Button implements View.OnClickListener, TickListener {

    CountdownTicker smsManager;
    private int countdown;
    private int type;
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Re-evaluates the enabled state at once, so typing a full number enables the button
        // without waiting for a tick.
        refreshState();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SendSmsButton(Context context) {
        super(context);
        init();
    }

    public SendSmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendSmsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Skips the ticker in the layout editor, where no listener is registered and detach has
        // nothing to remove.
        if (isInEditMode()) {
            return;
        }

        setOnClickListener(this);

        smsManager = CountdownTicker.getInstance();
        smsManager.listeners.add(this);
        smsManager.notifyListeners();
    }

    @Override
    public void onClick(View v) {
        if (isEnabled()) {
            // Repeats the length check because isEnabled alone does not ensure a type has been
            // set.
            if (phone.length() == 11 && type > 0) {
                HttpRequest.sendSms(phone, type, new SmsCodeCallBack(this, new StringTypeReference(this)));
            }
        }
    }

    @Override
    public final void onTick(int remains) {
        this.countdown = remains;
        // Ticks may arrive off the UI thread, so the text and enabled state are updated through
        // post instead of here.
        post(new SmsTickRunnable(this));
    }

    final void refreshState() {
        if (countdown > 0) {
            setEnabled(false);
            setText(getContext().getString(R.string.sms_countdown, countdown));
        } else {
            // A phone that is null, empty or not 11 characters long keeps the button disabled once
            // the countdown has ended.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                setEnabled(true);
            } else {
                setEnabled(false);
            }
            setText(getContext().getString(R.string.sms_send));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode() && smsManager != null) {
            smsManager.listeners.remove(this);
        }
    }
}
