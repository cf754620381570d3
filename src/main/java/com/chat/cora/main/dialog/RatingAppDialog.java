/*
 * Asks for a star rating and branches on it. More than three stars starts the Play in-app review
 * flow, and three or fewer open the suggestion dialog. If the review flow cannot be requested, it
 * falls back to the store listing. Both outcomes dismiss the rating dialog.
 */
package com.chat.cora.main.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RatingBar;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.databinding.DialogRatingAppBinding;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class RatingAppDialog extends BaseDialog {
    private final DialogRatingAppBinding binding = DialogRatingAppBinding.inflate(getLayoutInflater());

    public RatingAppDialog(Activity context, String from) {
        super(context, R.style.common_dialog);
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("rate_app"));
        binding.tvSubmit.setText(AdminUser.getInstance().getTranslateValue("submit"));

        binding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Clamps the bar to at least one star, so zero can never be submitted.
                if (rating < 1) {
                    ratingBar.setRating(1);
                }
            }
        });
        // Starts at four stars, so submitting without changes takes the review path.
        binding.ratingBar.setRating(4);

        binding.llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, 4 or 5 stars request the review, while 3 stars open SuggestDialog.
                // The dialog is dismissed right after, before the review request returns.
                if (binding.ratingBar.getRating() > 3) {
                    requestReview(context);
                } else {
                    new SuggestDialog(context).show();
                }
                dismiss();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * First requests ReviewInfo and only then launches the flow with it. Completion is only
     * logged, and a successful flow does not show whether a review was actually left.
     */
    private void requestReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                LogUtils.d("请求评价流程成功", "");
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    if (task1.isSuccessful()) {
                        LogUtils.d("评价流程成功完成", "");
                    } else {
                        LogUtils.d("评价流程失败", "");
                    }
                });
            } else {
                // A failed request sends the user to the store page instead.
                LogUtils.d("请求评价流程失败", "");
                openGooglePlayStore(activity);
            }
            // Called again when the request completes. By then the submit tap has normally
            // dismissed the dialog already.
            dismiss();
        });
    }

    /**
     * Tries the Play Store app first via a market URI pinned to its package. If no activity can
     * handle that intent, it opens the web listing in any browser. FLAG_ACTIVITY_NEW_TASK lets the
     * store run in its own task.
     */
    public static void openGooglePlayStore(Activity activity) {
        try {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
