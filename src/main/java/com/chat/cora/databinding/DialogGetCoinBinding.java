/*
 * Binds the two children of the dialog_get_coin layout, a Lottie LottieAnimationView and a
 * TextView, to fields. Either inflate overload inflates the layout and calls bind, which looks up
 * lav_coin and then tv_coin and throws NullPointerException naming the first one it cannot find.
 */
package com.chat.cora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chat.cora.R;

public final class DialogGetCoinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the Lottie library's view, so its animation methods can be called on it directly.
     */
    @NonNull
    public final LottieAnimationView lavCoin;

    @NonNull
    public final TextView tvCoin;

    private DialogGetCoinBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lavCoin,
            @NonNull TextView tvCoin) {
        this.rootView = rootView;
        this.lavCoin = lavCoin;
        this.tvCoin = tvCoin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false; only the attachToParent flag decides whether
        // parent.addView runs, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_get_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetCoinBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If lav_coin is absent, the break leaves id as R.id.lav_coin and tv_coin is never
        // checked.
        missingId: {
            id = R.id.lav_coin;
            LottieAnimationView lavCoin = ViewBindings.findChildViewById(rootView, id);
            if (lavCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            return new DialogGetCoinBinding((ConstraintLayout) rootView, lavCoin, tvCoin);
        }
        // Converts the failed ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
