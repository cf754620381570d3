/*
 * A bottom action sheet for a chat peer with report, block, clear-message and cancel rows, each
 * labelled from the translation table. Report opens ReportDialog and closes the sheet. Block calls
 * the relation API and closes only on success. Clear message closes the sheet first and then wipes
 * the private conversation history. The optional listener is told when a block or a clear
 * completes.
 */
package com.chat.cora.message.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogMoreBinding;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.message.model.RelationOptionModel;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class MoreDialog extends BaseDialog {
    private DialogMoreBinding binding;
    /**
     * Null when the sheet is built with the themed constructor, and every use of it is
     * null-checked.
     */
    private OnBlockClickListener onBlockClickListener;

    public interface OnBlockClickListener {
        void onBlock();

        void onClearMsg();
    }

    /**
     * Delegates to the themed constructor, which wires every click, and stores the listener
     * afterwards. This works because the listener is read only inside click and network callbacks,
     * which run after construction.
     */
    public MoreDialog(int peerId, @NonNull Context context, OnBlockClickListener onBlockClickListener) {
        this(peerId, context, R.style.bottom_dialog);
        this.onBlockClickListener = onBlockClickListener;
    }


    public MoreDialog(int peerId, @NonNull Context context, int themeResId) {
        super(context, themeResId);
        binding = DialogMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        binding.includeReport.tvTitle.setText(AdminUser.getInstance().getTranslateValue("report"));
        binding.includeReport.llClick.setOnClickListener(view -> {
            new ReportDialog(peerId, context).show();
            dismiss();
        });

        binding.includeBlock.tvTitle.setText(AdminUser.getInstance().getTranslateValue("block"));
        binding.includeBlock.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet stays open while the block request runs, and on error nothing happens
                // and the sheet remains open.
                RelationOptionModel.getInstance().request("block", new ResponseCallback<DataUser>() {
                    @Override
                    public void onSuccess(DataUser dataUser) {
                        Toast.makeText(context, "block success", Toast.LENGTH_SHORT).show();
                        dismiss();
                        if (onBlockClickListener != null)
                            onBlockClickListener.onBlock();
                    }

                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onError(int code, Throwable ex, String message) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }
                }, peerId, getContext());
            }
        });
        binding.includeClearMessage.tvTitle.setText(AdminUser.getInstance().getTranslateValue("clear_message"));
        binding.includeClearMessage.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes before the history clear starts, so the toast and the listener
                // call come after it is gone.
                dismiss();
                // Clears the private conversation whose target id is the peer id in string form.
                IMCenter.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, String.valueOf(peerId)
                        , 0, true, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                Toast.makeText(context, "delete success", Toast.LENGTH_SHORT).show();
                                if (onBlockClickListener != null)
                                    onBlockClickListener.onClearMsg();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Toast.makeText(context, "delete failed", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        binding.includeCancel.tvTitle.setText(AdminUser.getInstance().getTranslateValue("cancel"));
        // Only the cancel row gets the color_FF4D4D text color.
        binding.includeCancel.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FF4D4D));
        binding.includeCancel.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Tapping outside the sheet also closes it.
        setCanceledOnTouchOutside(true);
    }

}
