/*
 * A bottom sheet that shows gifts in a four-column grid, displays the live coin balance and sends
 * the chosen gift. The constructor first binds the balance observer and then loads the gift list.
 * The send button is wired only after the list arrives. sendGift posts the gift; on success it
 * plays the gift's animation through GiftDialog, and error code 1008 opens quick recharge instead.
 * dismiss removes the balance observer before closing.
 */
package com.chat.cora.message.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.message.adapter.GiftListAdapter;
import com.chat.cora.message.bean.Gift;
import com.chat.cora.message.bean.GiftSendSuccessBean;
import com.chat.cora.message.bean.data.DataGiftList;
import com.chat.cora.message.model.GiftListModel;
import com.chat.cora.message.model.SendGiftModel;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

import io.reactivex.disposables.Disposable;

public class GiftSendingDialog extends BaseDialog {
    /**
     * Kept in a field so that dismiss can remove the same observer instance that was registered.
     */
    private Observer<String> balanceObserver;

    public GiftSendingDialog(FragmentActivity context, String callId, int peerId, String tab) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_gift_sending);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        RecyclerView rvGift = findViewById(R.id.rv_gift);
        rvGift.setLayoutManager(new GridLayoutManager(getContext(), 4));

        TextView title = findViewById(R.id.tv_title);
        title.setText(AdminUser.getInstance().getTranslateValue("gift"));


        TextView coin = findViewById(R.id.tv_coin);

        // Observed with the activity as owner, and removed again when this sheet is dismissed.
        balanceObserver = val -> coin.setText(val);
        AdminUser.getInstance().getBalanceLiveData().observe(context, balanceObserver);

        // The coin area opens quick recharge tagged im_send_gift, passing 0 where sendGift passes
        // the peer id.
        findViewById(R.id.ll_coin).setOnClickListener(view -> {
            RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, "im_send_gift", 0);
        });

        GiftListModel.getInstance().request(new ResponseCallback<DataGiftList>() {
            @Override
            public void onSuccess(DataGiftList dataGiftList) {
                GiftListAdapter adapter = new GiftListAdapter(getContext(), dataGiftList.list);
                rvGift.setAdapter(adapter);
                // The send button is looked up and wired only here, so taps made before the list
                // loads do nothing.
                TextView tvSend = findViewById(R.id.tv_send);
                tvSend.setText(AdminUser.getInstance().getTranslateValue("send"));
                tvSend.setOnClickListener(view -> {
                    // The loop checks that the chosen gift's id is in the loaded list, and the
                    // break makes it send at most once. The sheet closes on every tap, whether or
                    // not a gift was sent.
                    for (Gift gift : dataGiftList.list) {
                        if (gift.id == adapter.getChoosedGift().id) {
                            sendGift(adapter.getChoosedGift(), tab, peerId, callId, context);
                            break;
                        }
                    }
                    dismiss();
                });

            }

            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable ex, String message) {
                // A failed list load shows the server's message in a toast and leaves the sheet
                // open.
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());

    }

    /**
     * Sends the gift id, peer id and call id through SendGiftModel. The sheet's context is used
     * for the request, while the activity hosts any follow-up dialogs.
     */
    public void sendGift(Gift gift, String tab, int peerId, String callId, FragmentActivity activity) {
        SendGiftModel.getInstance().request(getContext(), gift.id, peerId, callId, new ResponseCallback<GiftSendSuccessBean>() {
            @Override
            public void onSuccess(GiftSendSuccessBean giftSendSuccessBean) {
                new GiftDialog(activity, giftSendSuccessBean.resource_id).show();
            }

            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable ex, String message) {
                // Follow-up UI appears only while the activity is still alive, and the sheet is
                // dismissed after every error either way.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Code 1008 opens quick recharge with the caller's tab and peer id, and any
                    // other code shows a generic toast.
                    if (code == 1008) {
                        RechargeDialogUtils.getInstance().showQuickRechargeDialog(activity
                                , tab, peerId);
                    } else {
                        Toast.makeText(getContext(), "send failed", Toast.LENGTH_SHORT).show();
                    }
                }
                dismiss();
            }

            @Override
            public void onResponseFinish() {

            }
        });
    }

    @Override
    public void dismiss() {
        // Removing the observer stops the activity-owned LiveData from updating this sheet's
        // TextView after it closes. It runs before the superclass dismiss.
        AdminUser.getInstance().getBalanceLiveData().removeObserver(balanceObserver);
        super.dismiss();
    }
}
