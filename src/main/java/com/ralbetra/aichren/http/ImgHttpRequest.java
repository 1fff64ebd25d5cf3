/*
 * Uploads one image file by posting it with a "filename" parameter to the server URL joined with
 * the upload path, both read from string resources.
 */
package com.ralbetra.aichren.http;

import com.ralbetra.aichren.App;
import com.ralbetra.aichren.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片上传请求类
 *
 */

public class ImgHttpRequest extends BaseRequest {

    public static void updateImg(String name, File file, ImgHttpCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("filename",name);
        // Passes mCallback, so the reply goes through ImgHttpCallBack's parsing and hooks.
        post(App.getContext().getResources().getString(R.string.server_url) + App.getContext().getResources().getString(R.string.xueyou_path_upload_img), params, file, callBack.mCallback);
    }
}
