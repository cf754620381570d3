// Stand-in for the IM SDK (io.rong.imkit.manager): plays one voice file at a time with android.media.MediaPlayer.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * startPlay stops any current playback first; stopPlay or completion releases the player and
 * clears its URI and listener, so isPlaying just means a player is held.
 */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return player != null;
    }

    public Uri getPlayingUri() {
        return playingUri;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        stopPlay();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
        } catch (Exception e) {
            // A file that does not play (e.g. an empty recording) ends at once.
            mediaPlayer.release();
            listener.onStop(uri);
            return;
        }
        mediaPlayer.setOnCompletionListener(mp -> {
            release();
            listener.onComplete(uri);
        });
        player = mediaPlayer;
        playingUri = uri;
        this.listener = listener;
        mediaPlayer.start();
        listener.onStart(uri);
    }

    public void stopPlay() {
        if (player != null) {
            IAudioPlayListener stopped = listener;
            Uri uri = playingUri;
            player.stop();
            release();
            stopped.onStop(uri);
        }
    }

    private void release() {
        player.release();
        player = null;
        playingUri = null;
        listener = null;
    }
}
