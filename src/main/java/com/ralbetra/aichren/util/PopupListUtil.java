package com.ralbetra.aichren.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralbetra.aichren.widget.IndexCallback;

import java.util.List;

/**
 * Shows a list of strings in a popup under an anchor view and reports the picked position.
 */
public final class PopupListUtil {

    private PopupListUtil() {
    }

    /**
     * The popup is not closed on a pick: the listener gets the position and decides, so callers
     * keep the returned popup to dismiss it.
     */
    public static PopupWindow show(Context context, List<String> items,
            final IndexCallback listener, View anchor) {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ItemAdapter(context, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onIndexSelected(position);
                }
            }
        });

        // An anchor that has not been laid out yet has width 0, so the popup then sizes to its
        // content.
        int width = anchor != null && anchor.getWidth() > 0 ? anchor.getWidth()
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The last argument makes the popup focusable, so it gets key events such as back.
        PopupWindow popup = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for outside touches and the back key to close the popup.
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Touches outside the popup close it; a pick does not.
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        return popup;
    }
}
