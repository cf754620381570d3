/*
 * Centered dialog that shows a finished task's title and coin amount and lets the user claim the
 * reward. Claiming sends the task id through DrawRewardTaskModel and shows a loading overlay while
 * the request runs. On success the dialog closes itself and opens GetCoinDialog with the granted
 * amount. Outside LiveActivity it also offers a link to RewardTaskActivity.
 */
package com.chat.cora.personal.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.databinding.DialogTaskAccomplishedBinding;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.personal.activity.RewardTaskActivity;
import com.chat.cora.personal.bean.Reward;
import com.chat.cora.personal.model.DrawRewardTaskModel;

import io.reactivex.disposables.Disposable;

public class TaskAccomplishedDialog extends BaseDialog {

    DialogTaskAccomplishedBinding binding;

    public TaskAccomplishedDialog(Context context, int taskId, String taskTitle, String coins) {
        super(context, R.style.common_dialog);
        binding = DialogTaskAccomplishedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvTitle.setText(taskTitle);
        binding.tvCoin.setText(coins);
        // The claim button is made unclickable before sending, so repeated taps cannot send the
        // request twice. It is re-enabled only on error, because success dismisses the dialog.
        binding.tvClaim.setOnClickListener(v -> {
            binding.tvClaim.setClickable(false);
            DrawRewardTaskModel.getInstance().request(String.valueOf(taskId), new ResponseCallback<Reward>() {
                @Override
                public void onRequestStart(Disposable d) {
                    // Both showing and hiding the loading overlay cast context to
                    // FragmentActivity, so the dialog must be created from one.
                    Loading.get().startByActivity((FragmentActivity) context);
                }

                @Override
                public void onSuccess(Reward data) {
                    dismiss();
                    // The coin text is the reward's gold_num divided by 100, converted with
                    // String.valueOf.
                    new GetCoinDialog(context, String.valueOf(data.gold_num / 100)).show();
                }

                @Override
                public void onError(int code, Throwable e, String message) {
                    Toast.makeText(context, "failed", Toast.LENGTH_SHORT).show();
                    binding.tvClaim.setClickable(true);
                }

                @Override
                public void onResponseFinish() {
                    Loading.get().hideByActivity((FragmentActivity) context);
                }
            }, context);

        });
        // Inside LiveActivity the more-tasks link is hidden, so this dialog never starts
        // RewardTaskActivity from there.
        if (context instanceof LiveActivity) {
            binding.tvMore.setVisibility(View.GONE);
        } else {
            binding.tvMore.setVisibility(View.VISIBLE);
            binding.tvMore.setOnClickListener(v -> {
                Intent intent = new Intent(context, RewardTaskActivity.class);
                context.startActivity(intent);
            });
        }
    }
}
