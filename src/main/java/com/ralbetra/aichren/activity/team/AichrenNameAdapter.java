/*
 * Renders each Aichren in the team list as its real name for TextAdapter rows. When the name is
 * empty, it shows a fixed notice instead.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Context;
import android.text.TextUtils;

import com.ralbetra.aichren.adapter.TextAdapter;
import com.ralbetra.aichren.model.Aichren;

final class AichrenNameAdapter extends TextAdapter {
    final AichrenTeamActivity activity;

    AichrenNameAdapter(AichrenTeamActivity aichrenTeamActivity, Context context) {
        super(context);
        this.activity = aichrenTeamActivity;
    }

    @Override
    public final String formatItem(Object item) {
        if (item instanceof Aichren) {
            Aichren element = (Aichren) item;
            // TextUtils.isEmpty treats both null and "" as empty, so either case shows the notice
            // asking the user to contact administration.
            if (TextUtils.isEmpty(element.getRealname())) {
                return "爱创人姓名未获取到，请联系行政";
            }
            return element.getRealname();
        }
        // Items that are not Aichren render as an empty row.
        return "";
    }
}
