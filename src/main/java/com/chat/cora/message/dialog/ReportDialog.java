/*
 * Shows a bottom sheet that loads report reasons from the server, lets the user pick one, and
 * sends it with the peer id. The reason list arrives asynchronously, and the RecyclerView adapter
 * is created only on success. The report button reads the selected reason from that adapter, so
 * reporting works only after the list has loaded. Both requests ignore their results and errors,
 * and the sheet closes on the report button whether or not anything was sent.
 */
package com.chat.cora.message.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.databinding.DialogReportBinding;
import com.chat.cora.message.adapter.ReportAdapter;
import com.chat.cora.message.bean.ReportList;
import com.chat.cora.message.bean.data.DataReport;
import com.chat.cora.message.model.ReportListModel;
import com.chat.cora.message.model.ReportModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ReportDialog extends BaseDialog {
    private DialogReportBinding binding;
    private ReportAdapter adapter;
    /**
     * Uses the bottom dialog style as the theme and hands all setup to the three-argument
     * constructor.
     */
    public ReportDialog(int peerId, @NonNull Context context) {
        this(peerId,context, R.style.bottom_dialog);
    }

    public ReportDialog(int peerId, @NonNull Context context, int themeResId) {
        super(context, themeResId);
        binding= DialogReportBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        // Width fills the screen and height wraps the content, so the sheet's height follows the
        // length of the reason list.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The request starts as soon as the dialog is constructed, even before show() is called;
        // adapter stays null until onSuccess runs.
        ReportListModel.getInstance().request(new ResponseCallback<ArrayList<ReportList>>() {
            @Override
            public void onSuccess(ArrayList<ReportList> reportLists) {
                // The layout manager and adapter are attached only on success, so after a failed
                // load the list stays empty and the report button only closes the sheet.
                binding.rvReport.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new ReportAdapter(getContext(), reportLists);
                binding.rvReport.setAdapter(adapter);
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }

            @Override
            public void onResponseFinish() {

            }

            @Override
            public void onRequestStart(Disposable d) {

            }
        }, getContext());
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports only when the list has loaded and the adapter holds a non-empty selected
                // key; otherwise the sheet just closes.
                if (adapter!=null && !adapter.getSelectedLangKey().isEmpty()) {
                    // The selected key and the peer id from the constructor form the report; the
                    // callbacks are empty, so the user sees no sign of success or failure.
                    ReportModel.getInstance().request(adapter.getSelectedLangKey(),peerId, new ResponseCallback<DataReport>() {
        
                        @Override
                        public void onSuccess(DataReport dataReport) {
        
                        }
        
                        @Override
                        public void onError(int code, Throwable e, String msg) {
        
                        }
        
                        @Override
                        public void onResponseFinish() {
        
                        }
        
                        @Override
                        public void onRequestStart(Disposable d) {
        
                        }
                    }, getContext());
                }
                // Runs whether or not a report was sent, and does not wait for the request to
                // finish.
                dismiss();
            }
        });
    }
}
