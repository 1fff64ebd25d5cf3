/*
 * Static helpers for toasts, images, button state, links and vibration. The two toast methods
 * share one Toast and one message view. createToastView inflates a fresh layout, sets its icon and
 * stores its text view in the static field, which the caller then fills, so that call must come
 * first. The Toast is created once, with the first context given, and reused with each new view.
 */
package com.ralbetra.aichren.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class UiUtil {
    private static Toast toast;
    private static TextView messageView;

    public static void showToast(Context context, String message, int iconType) {
        View toastView = createToastView(context, iconType);
        messageView.setText(message);
        if (toast == null) {
            toast = new Toast(context);
        }
        // Each show reapplies centre gravity, short duration and the new view to the shared toast.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    public static void showToastRes(Context context, int messageResourceId, int iconType) {
        View toastView = createToastView(context, iconType);
        messageView.setText(messageResourceId);
        if (toast == null) {
            toast = new Toast(context);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    private static View createToastView(Context context, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        messageView = (TextView) view.findViewById(R.id.toast_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.toast_icon);
        // Type 0 shows a tick and 1 a cross; any other type keeps the layout's own icon.
        switch (type) {
            case 0:
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.remind_tick));
                break;
            case 1:
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.remind_cross));
                break;
        }
        return view;
    }

    /**
     * Sets the text of a TextView (or EditText); other views are left unchanged.
     */
    public static void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static void vibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
    }

    public static void loadImage(ImageView imageview, String url) {
        // The tag keeps the requested URL under R.id.image_subno, or "" for null.
        imageview.setTag(R.id.image_subno, url == null ? "" : url);
        // A null or empty URL clears the image without starting a load.
        if (TextUtils.isEmpty(url)) {
            imageview.setImageDrawable(null);
            return;
        }
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        // Images are cached both in memory and on disk.
        ImageLoader.getInstance().displayImage(url, imageview, options.build());
    }

    public static void setSubmitButtonState(Button button, TextView... textViews) {
        // Disabled while any given field is blank. With no text views given, the button is
        // enabled.
        if (hasEmptyField(textViews)) {
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.bg_btn_disabled);
            return;
        }
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.bg_btn_submit);
    }

    public static void setSecondaryButtonState(Button button, TextView... textViews) {
        // Same rule as setSubmitButtonState, with the secondary background when enabled.
        if (hasEmptyField(textViews)) {
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.bg_btn_disabled);
            return;
        }
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.bg_btn_secondary);
    }

    public static void setTertiaryButtonState(Button button, TextView... textViews) {
        // Same rule again, with the orange background when enabled.
        if (hasEmptyField(textViews)) {
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.bg_btn_disabled);
            return;
        }
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.bg_btn_orange);
    }

    private static boolean hasEmptyField(TextView[] textViews) {
        for (TextView textView : textViews) {
            // Text made only of spaces counts as empty because it is trimmed first; each text view
            // must be non-null.
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }

    public static void openUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets the system choose an app that can view the URI.
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    public static boolean isHttpUrl(String url) {
        return url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https");
    }
}
