/*
 * Rationale dialog for the PermissionX library that explains why camera and microphone access is
 * needed. PermissionX shows it and wires the views returned by getPositiveButton and
 * getNegativeButton to continue or cancel the request. The layout is inflated in the constructor
 * and fills the screen. All text comes from AdminUser translation keys rather than Android string
 * resources.
 */
package com.chat.cora.base.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.Manifest;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogPermissionExplainBinding;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionExplainDialog extends RationaleDialog {
    private DialogPermissionExplainBinding binding;
    private Context context;

    public PermissionExplainDialog(@NonNull Context context) {
        // Uses R.style.common_dialog when no theme is given.
        this(context, R.style.common_dialog);
    }

    public PermissionExplainDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * Runs from the constructor, so binding is set before PermissionX can ask for the buttons.
     */
    private void initView() {
        binding = DialogPermissionExplainBinding.inflate(getLayoutInflater());
        setCancelable(true);
        setContentView(binding.getRoot());
        // The window fills the screen and is centred, so the inflated layout decides where the
        // visible card appears.
        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        // Texts are looked up once at construction. An open dialog keeps its text even if
        // translations change later.
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("permission_caps"));
        binding.tvExplain.setText(AdminUser.getInstance().getTranslateValue("permission_hint"));
        binding.tvVideo.setText(AdminUser.getInstance().getTranslateValue("record_video"));
        binding.tvAudio.setText(AdminUser.getInstance().getTranslateValue("record_audio"));
        binding.tvAllow.setText(AdminUser.getInstance().getTranslateValue("allow_caps"));
        binding.tvNo.setText(AdminUser.getInstance().getTranslateValue("LATER"));
    }

    @NonNull
    @Override
    public View getPositiveButton() {
        return binding.tvAllow;
    }

    @Nullable
    @Override
    public View getNegativeButton() {
        return binding.tvNo;
    }


    @NonNull
    @Override
    public List<String> getPermissionsToRequest() {
        // Builds a new mutable list on each call with CAMERA and RECORD_AUDIO, matching the video
        // and audio lines shown in the dialog.
        List<String> permissions = new ArrayList<>(List.of(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO));
        return permissions;
    }

}
