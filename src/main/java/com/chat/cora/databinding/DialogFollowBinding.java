/*
 * Gives typed access to the eight child views of the dialog_follow layout, among them ivAvatar,
 * tvNickname and llFollow. inflate builds the view tree and passes its root to bind, and bind can
 * also be called on a root obtained elsewhere. Lookups run in declaration order, and the first ID
 * that cannot be found stops the method with a NullPointerException that names it, so a partly
 * filled binding is never returned.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.cora.R;

public final class DialogFollowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTitle;

    private DialogFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivClose, @NonNull LinearLayout llDialog, @NonNull LinearLayout llFollow,
            @NonNull TextView tvContent, @NonNull TextView tvFollow, @NonNull TextView tvNickname,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.llDialog = llDialog;
        this.llFollow = llFollow;
        this.tvContent = tvContent;
        this.tvFollow = tvFollow;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the returned root has no parent and is not
     * added anywhere.
     */
    @NonNull
    public static DialogFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater with attach set to false lets the root take LayoutParams from
     * the parent's type, while attachment is left to the attachToParent flag below; a true flag
     * requires a non-null parent.
     */
    @NonNull
    public static DialogFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: for a root whose tree holds iv_avatar, iv_close and ll_dialog but no ll_follow, the
     * fourth lookup returns null and id is R.id.ll_follow at the break, so the thrown message ends
     * with that ID's resource name.
     */
    @NonNull
    public static DialogFollowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this labeled block is the only way to reach the throw below; the normal
        // path returns from inside the block.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }

            id = R.id.ll_follow;
            LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
            if (llFollow == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here
            // with ClassCastException even after all the views were found.
            return new DialogFollowBinding((ConstraintLayout) rootView, ivAvatar, ivClose, llDialog, llFollow,
                    tvContent, tvFollow, tvNickname, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
