/*
 * Chains two requests for AichrenTeamActivity. When the detail reply arrives, it reads the
 * upregionalid from that detail and requests the aichren list for it, handing the reply to
 * AichrenListCallBack. Each callback's onFinish dismisses the loading dialog.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.AcrInfoDetails;
import com.ralbetra.aichren.model.AiChrenDetail;
import com.ralbetra.aichren.model.Aichren;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class AichrenDetailLoadCallBack extends HttpCallBack {
    final AichrenTeamActivity activity;

    AichrenDetailLoadCallBack(AichrenTeamActivity aichrenTeamActivity, TypeReference typeReference) {
        super(typeReference);
        this.activity = aichrenTeamActivity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        // If getTxAcrInfoVo returns null, no second request is made and the screen is left as it
        // is.
        AcrInfoDetails acrInfoDetails = ((AiChrenDetail) result.getData()).getTxAcrInfoVo();
        if (acrInfoDetails != null) {
            // Reopens the loading dialog for the list request; AichrenListCallBack.onFinish closes
            // it again.
            LoadingDialogs.showLoading(this.activity, "");
            // The list reply goes through the older callback type, which takes a FieldsParser for
            // Aichren rather than a TypeReference.
            HttpRequest.getAichrensByXyjl(acrInfoDetails.getUpregionalid(), new AichrenListCallBack(this, new FieldsParser(Aichren.class, true)));
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
