/*
 * Downloads the update's APK off the main thread into the shared AppUpdateDialog's savePath and
 * fileName. onClick fills in the save path if the dialog has none, shows the dialog and starts
 * this object as a thread. The worker never touches views: it writes totalSize and progress into
 * the dialog's fields and then posts MSG_PROGRESS, MSG_DONE or MSG_FAILED to the dialog's handler.
 * UpdateHandlerCallback reads those fields on the handler's thread. onClick must run before run,
 * because updateDialog is only set in onClick.
 */
package com.ralbetra.aichren.widget;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import com.ralbetra.aichren.model.AppUpdate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * "Update" button of the update message: shows the progress dialog and downloads the new APK
 * on a background thread. Progress, end and failure go to the dialog's handler
 * (UpdateHandlerCallback), which installs the file.
 */
public final class UpdateAction implements View.OnClickListener, Runnable {
    final Activity activity;
    final AppUpdate update;
    AppUpdateDialog updateDialog;

    public UpdateAction(Activity activity, AppUpdate update) {
        this.activity = activity;
        this.update = update;
    }

    @Override
    public final void onClick(View v) {
        // A save path already on the dialog is kept; only an unset one is filled in below.
        updateDialog = AppUpdateDialog.getInstance(activity, update);
        if (updateDialog.savePath == null) {
            // The app's own download folder, or its internal files without external storage.
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = activity.getFilesDir();
            }
            updateDialog.savePath = dir.getAbsolutePath();
        }
        // The static dialog is shown before the thread starts, so the first progress message finds
        // it on screen.
        AppUpdateDialog.dialog.show();
        // The network work needs its own thread, because Android throws
        // NetworkOnMainThreadException for it on the main thread.
        new Thread(this).start();
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(update.getDownloadurl()).openConnection();
            // -1 when the server does not say; the percent then stays 0.
            updateDialog.totalSize = connection.getContentLength();
            in = connection.getInputStream();
            File dir = new File(updateDialog.savePath);
            // The result of mkdirs is not checked; a folder that cannot be made surfaces as an
            // IOException from the FileOutputStream below, which ends in MSG_FAILED.
            dir.mkdirs();
            // FileOutputStream truncates a file left by an earlier download of the same name.
            out = new FileOutputStream(new File(dir, updateDialog.fileName));
            byte[] buffer = new byte[8192];
            long done = 0;
            int count;
            int lastPercent = -1;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                done += count;
                // done is a long, so done * 100 cannot overflow for large files. Example:
                // totalSize 2,000,000 and done 1,000,000 give 50; when totalSize is -1 or 0 the
                // percent is 0.
                int percent = updateDialog.totalSize > 0 ? (int) (done * 100 / updateDialog.totalSize) : 0;
                // one message per percent step
                if (percent != lastPercent) {
                    // Starting lastPercent at -1 makes the first chunk post a message even at 0%.
                    lastPercent = percent;
                    // The field is written before the message is sent, so the handler reads this
                    // step's value.
                    updateDialog.progress = percent;
                    updateDialog.handler.sendEmptyMessage(UpdateHandlerCallback.MSG_PROGRESS);
                }
            }
            out.flush();
            // MSG_DONE is sent only after the whole stream has been read and flushed.
            updateDialog.handler.sendEmptyMessage(UpdateHandlerCallback.MSG_DONE);
        } catch (IOException e) {
            e.printStackTrace();
            // This covers every stage: opening the URL, an error status (for which getInputStream
            // throws), and writing the file.
            updateDialog.handler.sendEmptyMessage(UpdateHandlerCallback.MSG_FAILED);
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
