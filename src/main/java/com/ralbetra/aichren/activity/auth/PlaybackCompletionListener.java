/*
 * Frees the MediaPlayer when playback ends. It then lets MianqianDetailActivity reset its playback
 * state.
 */
package com.ralbetra.aichren.activity.auth;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final MianqianDetailActivity activity;

    PlaybackCompletionListener(MianqianDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is released before the reset call runs.
        mp.release();
        activity.resetPlayback();
    }

}
