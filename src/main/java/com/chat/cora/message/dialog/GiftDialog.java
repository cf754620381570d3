/*
 * Plays a gift animation full screen from a local mp4 file and closes itself when playback
 * completes or fails. The constructor builds the file path from the resource id and passes it to
 * showGift. If the file is missing, the dialog closes right away.
 */
package com.chat.cora.message.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.databinding.DialogGiftBinding;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class GiftDialog extends BaseDialog {
    private DialogGiftBinding binding;

    public GiftDialog(Context context, int resId) {
        super(context, R.style.animate_dialog);
        binding = DialogGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // Looks for the file in the external cache first and uses the internal cache only when the
        // external cache is unavailable; for resource id 12 the file name is GiftResource12.mp4.
        // If both directories are null, nothing plays and nothing dismisses the dialog.
        if (context.getExternalCacheDir() != null) {
            showGift(new File(context.getExternalCacheDir().getPath() + "/GiftResource" + resId + ".mp4"));
        } else if (context.getCacheDir() != null) {
            showGift(new File(context.getCacheDir().getPath() + "/GiftResource" + resId + ".mp4"));
        }

    }

    public void showGift(File file) {
        if (file.exists()) {

            // FIT_XY stretches the video to fill the full-screen view.
            binding.animView.setScaleType(ScaleType.FIT_XY);
            binding.animView.startPlay(file);
            binding.animView.setAnimListener(new IAnimListener() {
                @Override
                public boolean onVideoConfigReady(AnimConfig animConfig) {
                    return true;
                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoRender(int i, AnimConfig animConfig) {

                }

                // Completion or failure closes the dialog; onFailed also logs.
                @Override
                public void onVideoComplete() {
                    dismiss();
                }

                @Override
                public void onVideoDestroy() {

                }

                @Override
                public void onFailed(int i, String s) {
                    LogUtils.e("sjc", s);
                    dismiss();
                }
            });
        } else {
            // Posts the dismissal to the main looper instead of running it directly, so it runs
            // after the current main-thread work, such as the show() call a caller makes right
            // after construction.
            new Handler(Looper.getMainLooper()).post(this::dismiss);
        }
    }
}
