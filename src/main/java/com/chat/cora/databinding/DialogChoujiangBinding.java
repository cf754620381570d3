/*
 * Binds dialog_choujiang. inflate creates the layout and hands its root to bind. bind looks up the
 * close image, the congratulations text, the reward text and the jump text by id and keeps them in
 * final fields for the dialog code. bind succeeds only if all four views are found under a
 * ConstraintLayout root; otherwise it throws, naming the first missing id.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

/**
 * Typed access to the close button, texts and jump button of dialog_choujiang.
 */
public final class DialogChoujiangBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns it for setContentView or addView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView congratulations;

    @NonNull
    public final TextView tvJump;

    @NonNull
    public final TextView tvReward;

    private DialogChoujiangBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull TextView congratulations, @NonNull TextView tvJump, @NonNull TextView tvReward) {
        this.rootView = rootView;
        this.close = close;
        this.congratulations = congratulations;
        this.tvJump = tvJump;
        this.tvReward = tvReward;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChoujiangBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChoujiangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets the parent produce layout params. The explicit addView
        // then attaches the root only when asked, and only once.
        View root = inflater.inflate(R.layout.dialog_choujiang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChoujiangBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before checking. A null result breaks out of the labeled
        // block with that id still set, and the later lookups are skipped.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.congratulations;
            TextView congratulations = ViewBindings.findChildViewById(rootView, id);
            if (congratulations == null) {
                break missingId;
            }

            id = R.id.tv_jump;
            TextView tvJump = ViewBindings.findChildViewById(rootView, id);
            if (tvJump == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogChoujiangBinding((ConstraintLayout) rootView, close, congratulations,
                    tvJump, tvReward);
        }
        // getResourceName turns the int id into its full name, in the form package:id/tv_reward,
        // so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
