/*
 * Shows a full-screen pager of media items, one MediaCheckFragment per item, opened at a chosen
 * index. It offers back and a report action against the target user. On stop, it releases every
 * page's player.
 */
package com.chat.cora.main.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.databinding.DialogMediaCheckBinding;
import com.chat.cora.main.adapter.TabSwitchAdapter;
import com.chat.cora.main.fragment.main.MediaCheckFragment;
import com.chat.cora.match.bean.Media;
import com.chat.cora.message.dialog.ReportDialog;

import java.util.ArrayList;
import java.util.List;

public class MediaCheckDialog extends BaseDialog {
    private DialogMediaCheckBinding binding = DialogMediaCheckBinding.inflate(getLayoutInflater());
    private List<Fragment> fragmentList;

    public MediaCheckDialog(Context context, List<Media> medias, int position, String targetId) {
        super(context, R.style.common_dialog);
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        // Builds one page per media entry in list order, so position indexes the same list. An
        // empty list gives an empty pager.
        fragmentList = new ArrayList<>();
        for (Media media : medias) {
            fragmentList.add(MediaCheckFragment.newInstance(media));
        }
        // The context must be a FragmentActivity, because the adapter is built from it.
        binding.viewpager.setAdapter(new TabSwitchAdapter((FragmentActivity) context, fragmentList));
        // Jumps straight to the tapped item without a scroll animation.
        binding.viewpager.setCurrentItem(position, false);
        binding.ivBack.setOnClickListener(view -> {
            dismiss();
        });
        binding.ivMore.setOnClickListener(view -> {
            // targetId must parse as an int, or tapping the report icon throws.
            new ReportDialog(Integer.parseInt(targetId), context).show();
        });
    }

    /**
     * Releases each page's player when the dialog stops, so playback does not outlive the dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof MediaCheckFragment) {
                ((MediaCheckFragment) fragment).releasePlayer();
            }
        }
    }
}
