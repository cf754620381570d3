/*
 * Collects free-text feedback and, on submit, uploads it as an "evaluation" event without waiting
 * for a result. Submitting and closing both dismiss at once.
 */
package com.chat.cora.main.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogSuggestBinding;
import com.chat.cora.personal.bean.BodyPayUpload;
import com.chat.cora.personal.bean.DataCheckOrder;
import com.chat.cora.personal.bean.Evaluation;
import com.chat.cora.personal.model.EventUploadModel;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

public class SuggestDialog extends BaseDialog {
    private DialogSuggestBinding binding = DialogSuggestBinding.inflate(getLayoutInflater());

    public SuggestDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL);

        binding.etSuggest.setHint(AdminUser.getInstance().getTranslateValue("provide_suggest"));

        binding.llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only zero-length text is skipped, so whitespace-only input is still uploaded.
                if (!TextUtils.isEmpty(binding.etSuggest.getText().toString())) {
                    eventUpload(binding.etSuggest.getText().toString());
                }
                // Dismisses immediately, whether or not anything was uploaded.
                dismiss();
            }
        });
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("thank_for_suggest"));
        binding.tvLlSubmit.setText(AdminUser.getInstance().getTranslateValue("submit"));
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Packs the text into an Evaluation with is_google set, serialises it to JSON with Gson, and
     * sends it as the event's data string.
     */
    public void eventUpload(String content) {
        BodyPayUpload body = new BodyPayUpload();
        body.event = "evaluation";
        Evaluation evaluation = new Evaluation();
        evaluation.content = content;
        evaluation.is_google = true;
        body.data = new Gson().toJson(evaluation);
        // All callbacks are empty, so the outcome is neither shown to the user nor retried.
        EventUploadModel.getInstance().request(body, new ResponseCallback<DataCheckOrder>() {
            @Override
            public void onSuccess(DataCheckOrder data) {

            }

            @Override
            public void onError(int type, Throwable e, String msg) {

            }

            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());
    }
}
