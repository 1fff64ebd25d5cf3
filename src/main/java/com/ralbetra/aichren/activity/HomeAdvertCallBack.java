/*
 * Handles the home-page advert reply. After the base handling, a non-null HomeAdvert supplies the
 * link URL, which is stored on the activity, and the picture, which is loaded into its advert
 * image.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.HomeAdvert;
import com.ralbetra.aichren.util.UiUtil;
import com.alibaba.fastjson.TypeReference;

final class HomeAdvertCallBack extends HttpCallBack {
    final HomeActivity activity;

    HomeAdvertCallBack(HomeActivity activity, TypeReference typeRef){
        super(typeRef);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        HomeAdvert advert = (HomeAdvert)result.getData();
        // A null payload leaves the previous link and image as they were.
        if(advert != null) {
            activity.adUrl = advert.getLinkUrl();
            UiUtil.loadImage(activity.adImage, advert.getPicUrl());
        }
    }
}
