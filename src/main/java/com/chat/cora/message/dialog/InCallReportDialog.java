/*
 * A bottom sheet that lists report tags and submits the chosen ones as a call score for the given
 * call. The report button needs at least one selected tag. It then runs the caller's callback,
 * sends the score request and shows a success dialog once the server accepts it. The sheet closes
 * on every tap of the report button, even when nothing was chosen.
 */
package com.chat.cora.message.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.CallBack;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.databinding.DialogReportBinding;
import com.chat.cora.match.bean.BodyCallScore;
import com.chat.cora.match.bean.DataCallTag;
import com.chat.cora.match.bean.Tag;
import com.chat.cora.match.dialog.ReportSuccessDialog;
import com.chat.cora.match.model.CallScoreModel;
import com.chat.cora.message.adapter.InCallReportAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class InCallReportDialog extends BaseDialog {

    private InCallReportAdapter adapter;
    private DialogReportBinding binding;

    public InCallReportDialog(int callId, @NonNull Context context, ArrayList<Tag> tagList, boolean createrCaller, CallBack callBack) {
        // Uses the bottom_dialog theme.
        this(callId, context, R.style.bottom_dialog, tagList, createrCaller, callBack);

    }

    public InCallReportDialog(int callId, @NonNull Context context, int themeResId, ArrayList<Tag> tagList, boolean createrCaller, CallBack callBack) {
        super(context, themeResId);
        binding = DialogReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        binding.rvReport.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InCallReportAdapter(getContext(), tagList);

        binding.rvReport.setAdapter(adapter);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is set in the constructor before this listener can run, so only an
                // empty selection reaches the toast.
                if (adapter == null || adapter.getSelectTag().isEmpty()) {
                    Toast.makeText(context, "choose at least one item", Toast.LENGTH_SHORT).show();
                } else {
                    // The caller's callback runs before the request is sent and whether or not the
                    // request later succeeds.
                    if (null != callBack) {
                        callBack.onCallBack();
                    }
                    BodyCallScore bodyCallScore = new BodyCallScore();
                    // The score is fixed at 2 for every report. callId is sent as a string,
                    // call_in is always true and virtual carries createrCaller.
                    bodyCallScore.score = 2;
                    bodyCallScore.callId = String.valueOf(callId);
                    bodyCallScore.tag_ids = adapter.getSelectTag();
                    bodyCallScore.call_in = true;
                    bodyCallScore.virtual = createrCaller;
                    CallScoreModel.getInstance().request(bodyCallScore, new ResponseCallback<DataCallTag>() {
                        @Override
                        public void onSuccess(DataCallTag dataCallTag) {
                            // Only success gives feedback, and errors are dropped without any
                            // message.
                            new ReportSuccessDialog(context).show();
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
                    }, context);
                }
                // Both branches reach this line, so an empty selection shows the toast and still
                // closes the sheet.
                dismiss();
            }
        });

    }


}
