/*
 * Shows a prize popup whose message is built from the translated "choujiang_title" text, with the
 * winner's name and reward amount inserted. Its button closes the popup and opens the turntable
 * screen.
 */
package com.chat.cora.turnable.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogChoujiangBinding;
import com.chat.cora.turnable.activity.TurnableActivity;

public class ChoujiangDialog extends BaseDialog {

    DialogChoujiangBinding binding;

    public ChoujiangDialog(Context context, String name, int reward) {
        super(context, R.style.common_dialog);
        setContentView((binding = DialogChoujiangBinding.inflate(getLayoutInflater())).getRoot());
        // The window is stretched to fill the screen in both directions, and the content is
        // centred.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.tvJump.setText(AdminUser.getInstance().getTranslateValue("go"));
        binding.congratulations.setText(AdminUser.getInstance().getTranslateValue("congratulations"));

        // The text is split at the "XX" name placeholder before "X" becomes the reward number,
        // so an X inside the name is left as it is.
        String[] parts = AdminUser.getInstance().getTranslateValue("choujiang_title").split("XX", -1);
        // Because the split uses a limit of -1, empty trailing parts are kept, so a placeholder at
        // the very end still gets the name joined in. For example, "Hi XX, X coins" with reward 5
        // splits into ["Hi ", ", X coins"] and becomes ["Hi ", ", 5 coins"].
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].replace("X",String.valueOf(reward));
        }
        // Joining with the name as separator puts it back where each "XX" was. With name "Ann",
        // the example gives "Hi Ann, 5 coins".
        String text = TextUtils.join(name, parts);
        binding.tvReward.setText(text);

        binding.close.setOnClickListener(v -> dismiss());
        binding.tvJump.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(context, TurnableActivity.class);
            // With SINGLE_TOP, a turntable screen that is already at the top of the stack is
            // reused instead of a second one being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        });
    }
}
