/*
 * Runs on the looper of the dialog's handler and turns the three codes from UpdateAction into UI.
 * A progress message shows the percent and sizes from fields the download thread filled in. Done
 * dismisses the dialog and checks the saved APK with SignatureVerifier: a match launches the
 * package installer with ACTION_VIEW, and a mismatch deletes the file and shows a toast. Failure
 * dismisses the dialog and shows a toast. Any other code returns false, which leaves the message
 * to the Handler's own handling.
 */
package com.ralbetra.aichren.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ralbetra.aichren.util.DialogUtils;
import com.ralbetra.aichren.util.SignatureVerifier;
import com.ralbetra.aichren.util.UiUtil;

import java.io.File;
import java.util.Locale;

/**
 * Shows the download progress of an AppUpdateDialog and, at the end, installs the APK once its
 * signature matches the installed app's.
 */
final class UpdateHandlerCallback implements Handler.Callback {
    static final int MSG_PROGRESS = 1;
    static final int MSG_DONE = 2;
    static final int MSG_FAILED = 3;

    final AppUpdateDialog updateDialog;

    UpdateHandlerCallback(AppUpdateDialog updateDialog) {
        this.updateDialog = updateDialog;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PROGRESS:
                int progress = updateDialog.progress;
                // 1048576 is 1024 * 1024 bytes per MB; for example, totalSize 5,242,880 gives
                // 5.00.
                float totalMb = updateDialog.totalSize / 1048576f;
                updateDialog.progressBar.setProgress(progress);
                updateDialog.percentText.setText(progress + "%");
                // The done size is derived from the percent, so it moves in 1% steps. Example: 40%
                // of 5.00M shows "2.00M/5.00M". Locale.CHINA keeps '.' as the decimal separator.
                updateDialog.sizeText.setText(String.format(Locale.CHINA, "%.2fM/%.2fM",
                        totalMb * progress / 100, totalMb));
                return true;
            case MSG_DONE:
                DialogUtils.dismissQuietly(AppUpdateDialog.dialog);
                // This is the same folder and name that UpdateAction wrote to.
                File apk = new File(updateDialog.savePath, updateDialog.fileName);
                // Nothing is installed until the signature check passes.
                if (SignatureVerifier.verifySignature(updateDialog.activity, apk)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    updateDialog.activity.startActivity(intent);
                } else {
                    // A package signed by someone else is not installed.
                    apk.delete();
                    UiUtil.showToast(updateDialog.activity, "安装包签名校验失败，请重新下载", 0);
                }
                return true;
            case MSG_FAILED:
                DialogUtils.dismissQuietly(AppUpdateDialog.dialog);
                UiUtil.showToast(updateDialog.activity, "下载失败，请检查网络后重试", 0);
                return true;
            default:
                return false;
        }
    }
}
