/*
 * Bottom sheet that loads VIP subscription offers, shows them in a three-column price grid, and
 * starts payment for the offer the user picks. The constructor does all the work: it sets the
 * content and window, sends the recharge request, and on success caches the response in
 * RechargeDialogUtils and builds the price adapter. Picking a price item fills the price text and
 * rebuilds the benefit list for that position. Only then is the subscribe button wired, so payment
 * uses the item picked most recently.
 */
package com.chat.cora.personal.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GooglePayUtil;
import com.chat.cora.databinding.DialogQuickVipBinding;
import com.chat.cora.personal.activity.PaymentActivity;
import com.chat.cora.personal.adapter.VIPBenefitAdapter;
import com.chat.cora.personal.adapter.VipPriceAdapter;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.GoldGoods;
import com.chat.cora.personal.model.RechargeModel;

import io.reactivex.disposables.Disposable;

public class QuickVipDialog extends BaseDialog {

    /**
     * Inflated in the field initializer, which runs after the BaseDialog super constructor has
     * returned, so getLayoutInflater() can already be called here.
     */
    private final DialogQuickVipBinding binding = DialogQuickVipBinding.inflate(getLayoutInflater());

    public QuickVipDialog(Context context, String path, int anchor_id) {
        super(context, R.style.bottom_dialog);
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            // Layout is applied only when a window exists; it fills the screen and anchors the
            // content to the bottom.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        binding.tvSubscribe.setText(AdminUser.getInstance().getTranslateValue("subscribe"));
        binding.tvBenefits.setText(AdminUser.getInstance().getTranslateValue("membership_benefits"));
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.rvBenefits.setLayoutManager(new LinearLayoutManager(context));
        binding.rvPrice.setLayoutManager(new GridLayoutManager(context, 3));
        // Requests type 2 for the user's country. The country id must be a numeric string, because
        // Integer.parseInt throws before any request is sent otherwise. On error nothing is filled
        // in, so the grid and benefit list stay empty.
        RechargeModel.getInstance().request(2, Integer.parseInt(AdminUser.getInstance().getCountry().id), new ResponseCallback<DataRecharge>() {
            @Override
            public void onRequestStart(Disposable disposable) {
            }

            @Override
            public void onSuccess(DataRecharge data) {
                // Cached so other code can read the last VIP response through
                // RechargeDialogUtils.getVipRecharge().
                RechargeDialogUtils.getInstance().setVipRecharge(data);
                binding.rvPrice.setAdapter(new VipPriceAdapter(context, data.goldGoods, new VipPriceAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(GoldGoods goldGoods, int position) {
                        binding.tvPrice.setText(goldGoods.show_price);
                        // A discount of "1" hides the original price, and any other value shows
                        // show_initial_price. equals is called on discount, so it must not be
                        // null.
                        if (goldGoods.discount.equals("1")) {
                            binding.initialPrice.setVisibility(View.GONE);
                        } else {
                            binding.initialPrice.setVisibility(View.VISIBLE);
                            binding.initialPrice.setText(goldGoods.show_initial_price);
                        }

                        // OR-ing in the strike-through flag leaves the flags unchanged when it is
                        // already set, so repeating this on every click is harmless.
                        binding.initialPrice.setPaintFlags(binding.initialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // The benefit list is rebuilt on each selection and given the picked
                        // position.
                        binding.rvBenefits.setAdapter(new VIPBenefitAdapter(context, data.vip_privileges, position));
                        // The listener is replaced on each selection and captures the newly picked
                        // goldGoods. Until a price item is clicked, this code attaches no listener
                        // to llSubscribe.
                        binding.llSubscribe.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // config.isCheck chooses Google billing directly; otherwise
                                // PaymentActivity receives the goods plus path and anchor_id. Both
                                // branches cast context to FragmentActivity, so the dialog must be
                                // built from one.
                                if (AdminUser.getInstance().getDataUser().config.isCheck) {
                                    GooglePayUtil.payWithGoogle((FragmentActivity) context, goldGoods);
                                } else {
                                    PaymentActivity.start((FragmentActivity) context, goldGoods, path, anchor_id);
                                }
                            }
                        });
                    }
                }));
            }

            @Override
            public void onError(int errorCode, Throwable e, String message) {
            }

            @Override
            public void onResponseFinish() {

            }
        }, context);
        setCanceledOnTouchOutside(true);
    }
}
