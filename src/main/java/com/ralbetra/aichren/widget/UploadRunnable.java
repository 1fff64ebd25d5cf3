/*
 * Runnable that uploads a given file through its dialog's uploadFile when it runs, as in the
 * delayed camera upload.
 */
package com.ralbetra.aichren.widget;

import java.io.File;

final class UploadRunnable implements Runnable {
    final PhotoPickDialog owner;
    final File file;

    UploadRunnable(PhotoPickDialog owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void run() {
        owner.uploadFile(file);
    }
}
