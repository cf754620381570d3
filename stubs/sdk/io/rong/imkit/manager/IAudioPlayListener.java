// Stand-in for the IM SDK (io.rong.imkit.manager): events of a voice playback, on the main thread.
package io.rong.imkit.manager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
