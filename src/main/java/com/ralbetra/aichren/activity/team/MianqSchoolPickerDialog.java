/*
 * School chooser built from the list that SchoolListCallBack received. Selecting a school writes
 * its name to the activity's schoolView and its id to selectedSchoolId.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Context;

import com.ralbetra.aichren.model.School;
import com.ralbetra.aichren.widget.SchoolPickerDialog;

import java.util.List;

final class MianqSchoolPickerDialog extends SchoolPickerDialog {
    final SchoolListCallBack owner;

    MianqSchoolPickerDialog(SchoolListCallBack schoolListCallBack, Context context, List schools) {
        super(context, schools);
        this.owner = schoolListCallBack;
    }

    @Override
    public final void onSchoolSelected(School school) {
        this.owner.activity.schoolView.setText(school.getName());
        // The name and the id are set together, so the visible label always matches the stored
        // school id.
        this.owner.activity.selectedSchoolId = school.getSchoolid();
    }
}
