/*
 * Bottom dialog that lets the user take a photo with the camera or pick one from the gallery, then
 * compresses the image and uploads it. It registers in the activity's activityResultListeners so
 * the activity forwards results to it; request code 2 is the gallery pick and 3 is the camera
 * capture. Both paths compress into the single photoPath chosen at construction, which sits under
 * uploadImg in the external cache, or in the internal cache when there is no external one.
 * uploadFile shows a loading dialog and sends the file through ImgHttpRequest; subclasses
 * implement onUploadResult to handle the outcome.
 */
package com.ralbetra.aichren.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.ActivityResultListener;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.http.ImgHttpRequest;
import com.ralbetra.aichren.util.DialogUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.file.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public abstract class PhotoPickDialog extends Dialog implements View.OnClickListener,
        ActivityResultListener {
    private BaseActivity activity;
    private Context context;
    int uploadType;
    String photoPath = "";
    /**
     * Handler bound to the thread that builds the dialog; it delays the camera upload.
     */
    Handler handler = new Handler();

    public PhotoPickDialog(BaseActivity activity, int uploadType) {
        super(activity, R.style.dialog_bottom_full);
        // Registers itself with the activity so that activity results are forwarded here; its own
        // result, a cancel or dismissDialog removes this registration, and show adds it again.
        if (activity.activityResultListeners == null) {
            activity.activityResultListeners = new ArrayList<ActivityResultListener>();
        }
        activity.activityResultListeners.add(this);

        this.activity = activity;
        this.context = getContext();
        this.uploadType = uploadType;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View pickerView = inflater.inflate(
                R.layout.photo_choose_dialog, null);
        setContentView(pickerView);

        pickerView.findViewById(R.id.btn_take_photo).setOnClickListener(
                this);
        pickerView.findViewById(R.id.btn_pick_photo).setOnClickListener(
                this);

        StringBuilder photoPath = new StringBuilder();
        Context context = this.getContext();
        File cacheDir = context.getExternalCacheDir();
        String cachePath = "";
        if (cacheDir != null) {
            cachePath = cacheDir.getAbsolutePath() + "/uploadImg/";
            FileUtils.makeDirs(cachePath);
        } else {
            cachePath = context.getCacheDir().getAbsolutePath() + "/uploadImg/";
            FileUtils.makeDirs(cachePath);
        }
        // Gives a path like cache/uploadImg/millis.jpg; every capture or pick made with this
        // instance reuses that path, so each one overwrites the last.
        photoPath.append(cachePath).append((new Date().getTime()) + ".jpg");
        this.photoPath = photoPath.toString();
    }

    @Override
    public void onClick(View v) {
        // Dismisses rather than cancels, so the registration stays and the activity's result still
        // reaches handleActivityResult.
        DialogUtils.dismissQuietly(this);
        switch (v.getId()) {
            case R.id.btn_pick_photo:
                // 从相册中去获取
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 2);
                break;
            case R.id.btn_take_photo:
                // 从相机获取
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full
                    // image to photoPath.
                    photoIntent.putExtra("output", Uri.fromFile(new File(photoPath)));
                    activity.startActivityForResult(photoIntent, 3);
                } else {
                    UiUtil.showToast(context, "缺少SD卡", Toast.LENGTH_SHORT);
                    // No activity was started, so the registration is dropped as well.
                    dismissDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Puts the registration back if a result or a cancel removed it, without adding it twice;
        // the list exists because the constructor created it.
        if (!activity.activityResultListeners.contains(this)) {
            activity.activityResultListeners.add(this);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Closed with no choice made, so no later result belongs to it.
        activity.activityResultListeners.remove(this);
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The result of its own request, taken or cancelled, ends this use of the dialog.
        if (requestCode == 2 || requestCode == 3) {
            activity.activityResultListeners.remove(this);
        }
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Compresses the captured file in place; the upload then waits 1000 ms on the handler.
            File file = FileUtils.compressImage(photoPath, photoPath);
            if (file != null) {
                handler.postDelayed(new UploadRunnable(this, file), 1000);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            Uri photoUri = data.getData();
            if (photoUri != null) {
                // Falls back to the URI's own path when the query returns no cursor.
                String path = photoUri.getPath();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Looks up the file path in the DATA column of the first row.
                Cursor cursor = activity.managedQuery(photoUri,
                        proj, null, null, null);
                if (cursor != null) {
                    int index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    path = cursor.getString(index);
                }

                if (!TextUtils.isEmpty(path)) {
                    // Writes the compressed image into photoPath, so the upload uses this dialog's
                    // own file, and the upload starts at once.
                    File file = FileUtils.compressImage(path, photoPath);
                    if (file != null) {
                        uploadFile(file);
                    }
                }
            }
        }
    }

    final void uploadFile(File file) {
        LoadingDialogs.showLoading(context, "正在上传");
        // PhotoUploadCallBack receives this dialog and an UploadResponseType that describes an
        // ApiResult<String> response.
        ImgHttpRequest.updateImg(photoPath, file,
                new PhotoUploadCallBack(this, new UploadResponseType(this)));
    }

    public abstract void onUploadResult(int code, String url);

    /**
     * Closes the dialog and also drops its registration, which a plain dismiss does not do.
     */
    public final void dismissDialog() {
        DialogUtils.dismissQuietly(this);
        if (activity.activityResultListeners != null) {
            activity.activityResultListeners.remove(this);
        }
    }
}
