/*
 * Rationale dialog for the PermissionX library asking for approximate location. Like
 * PermissionExplainDialog, it inflates a full-screen layout in the constructor, takes its labels
 * from AdminUser translation keys, and hands its allow and later views to PermissionX as the
 * positive and negative buttons. The explanation text is parsed as HTML, so the translated string
 * may carry markup.
 */
package com.chat.cora.base.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.Manifest;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogPermissionLocationRequestBinding;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionLocationRequestDialog extends RationaleDialog {
    private DialogPermissionLocationRequestBinding binding;
    private Context context;

    public PermissionLocationRequestDialog(@NonNull Context context) {
        // Uses R.style.common_dialog when no theme is given.
        this(context, R.style.common_dialog);
    }

    public PermissionLocationRequestDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * Runs from the constructor, so binding is set before PermissionX asks for the buttons.
     */
    private void initView() {
        binding = DialogPermissionLocationRequestBinding.inflate(getLayoutInflater());
        setCancelable(true);
        setContentView(binding.getRoot());
        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("permission_caps"));
        // Html.fromHtml in compact mode turns tags in the translated text into styled spans.
        binding.tvExplain.setText(Html.fromHtml(AdminUser.getInstance().getTranslateValue("cora_permission_location_request"), Html.FROM_HTML_MODE_COMPACT));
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
        // Requests only ACCESS_COARSE_LOCATION, returned in a new mutable list on each call.
        return new ArrayList<>(List.of(Manifest.permission.ACCESS_COARSE_LOCATION));
    }
}
