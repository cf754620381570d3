/*
 * Requests the sign-in list from VipSignModel as soon as it is built. The adapter that the
 * check-in path reads is created only when that reply arrives. A check-in takes the adapter's
 * current row, signs through VipSignModel, marks the row claimed and hands over to GetCoinDialog.
 * Request errors for the list are ignored, so the dialog then keeps whatever button visibility the
 * layout gives it.
 */
package com.chat.cora.personal.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogVipCheckInBinding;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.adapter.VipSignAdapter;
import com.chat.cora.personal.bean.DataVipSign;
import com.chat.cora.personal.bean.DataVipSignList;
import com.chat.cora.personal.bean.VipSign;
import com.chat.cora.personal.model.VipSignModel;

import io.reactivex.disposables.Disposable;

/**
 * The daily VIP check-in. VIP users claim today's coins here. Everyone else sees the locked days
 * and a subscribe button that opens the VIP page.
 */
public class CheckInBonusDialog extends BaseDialog {
    private DialogVipCheckInBinding binding;
    private VipSignAdapter adapter;

    public CheckInBonusDialog(Context context) {
        super(context, R.style.common_dialog);
        binding = DialogVipCheckInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.tvClaimedBonus.setText("VIP " + AdminUser.getInstance().getTranslateValue("claimed_bonus"));
        binding.tvCheckIn.setText(AdminUser.getInstance().getTranslateValue("check_in"));
        // The button and the adapter's own callback both go through checkIn, so the same stat
        // guard applies to each.
        binding.clCheckIn.setOnClickListener(view -> checkIn(context));
        binding.llSubscribe.setOnClickListener(view -> {
            dismiss();
            VipActivity.startVipActivity(context, "sign_vip", 0);
        });
        binding.rv.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        // On a failed list request the adapter stays null, so every later check-in tap returns at
        // once.
        VipSignModel.getInstance().request(new ResponseCallback<DataVipSignList>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataVipSignList data) {
                // An empty list means the user is not VIP: the adapter then shows default_list
                // locked, and the subscribe button replaces the check-in button.
                adapter = new VipSignAdapter(context, data, () -> checkIn(context));
                binding.rv.setAdapter(adapter);
                // data.list is read without a null check, so the reply must carry a list, even an
                // empty one.
                if (data.list.isEmpty()) {
                    binding.clCheckIn.setVisibility(View.GONE);
                    binding.llSubscribe.setVisibility(View.VISIBLE);
                } else {
                    binding.clCheckIn.setVisibility(View.VISIBLE);
                    binding.llSubscribe.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, context);
    }

    /**
     * Claims today's row if it is still claimable (the VIP sign-in, user/vip/sign/detail), then closes and shows
     * the coins received.
     */
    private void checkIn(Context context) {
        // The adapter is set only in the list reply, so a tap before that reply, or after a failed
        // one, finds null here and returns.
        VipSign vipSign = adapter == null ? null : adapter.getCurrentVipSign();
        // Only stat 1 (claimable) goes on. Claimed (2) and missed (3) rows stop here, and so does
        // a row that the success handler below has already set to 2.
        if (vipSign == null || vipSign.stat != 1) {
            return;
        }
        VipSignModel.getInstance().sign(new ResponseCallback<DataVipSign>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataVipSign data) {
                // Updates stat on the object the adapter returned, so a later check-in that gets
                // this same object stops at the guard without refetching.
                vipSign.stat = 2;
                dismiss();
                // coin is in hundredths, and integer division drops the fraction: coin 150 shows
                // "+1" and coin 99 shows "+0".
                new GetCoinDialog(context, String.valueOf(vipSign.coin / 100)).show();
            }

            @Override
            public void onError(int code, Throwable e, String msg) {
                // The dialog stays open on failure, so the user can tap check-in again.
                Toast.makeText(context, "failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseFinish() {

            }
        }, context);
    }
}
