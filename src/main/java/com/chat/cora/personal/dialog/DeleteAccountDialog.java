/*
 * Reuses the logout layout: the keep button becomes cancel and the leave button becomes the
 * confirm action. Confirming closes the dialog and sends UserDeleteModel's request with the
 * activity as context. The loading overlay goes up on request start and comes down on finish. On
 * success, SetUpActivity.clearMessage does the local teardown.
 */
package com.chat.cora.personal.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.databinding.DialogLogOutBinding;
import com.chat.cora.personal.activity.SetUpActivity;
import com.chat.cora.personal.bean.DataDeleteUser;
import com.chat.cora.personal.model.UserDeleteModel;

import io.reactivex.disposables.Disposable;

/**
 * Confirms deleting the account, on the same layout as the leave confirmation. Once the server
 * has deleted it, the local session is torn down as on logout.
 */
public class DeleteAccountDialog extends BaseDialog {
    private DialogLogOutBinding binding;

    /**
     * Takes SetUpActivity rather than any Context because the success path calls its clearMessage.
     */
    public DeleteAccountDialog(SetUpActivity context) {
        super(context, R.style.common_dialog);
        binding = DialogLogOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("delete_account"));
        binding.tvKeep.setText(AdminUser.getInstance().getTranslateValue("cancel"));
        binding.tvLeave.setText(AdminUser.getInstance().getTranslateValue("ensure"));
        binding.llKeep.setOnClickListener(view -> dismiss());
        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.llLeave.setOnClickListener(view -> {
            // The dialog is closed before the request is sent, so a failure shows only a toast and
            // the user must reopen the dialog to try again.
            dismiss();
            UserDeleteModel.getInstance().request(new ResponseCallback<DataDeleteUser>() {
                @Override
                public void onRequestStart(Disposable d) {
                    Loading.get().startByActivity(context);
                }

                @Override
                public void onSuccess(DataDeleteUser data) {
                    context.clearMessage();
                }

                @Override
                public void onError(int code, Throwable e, String message) {
                    // Neither the error code nor the message is shown; the user sees only a
                    // generic toast.
                    Toast.makeText(context, "failed", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponseFinish() {
                    // Pairs with the start in onRequestStart. Hiding here rather than in onSuccess
                    // and onError keeps show and hide together in one callback pair.
                    Loading.get().hideByActivity(context);
                }
            }, context);
        });
    }
}
