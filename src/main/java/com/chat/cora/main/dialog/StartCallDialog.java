/*
 * Shows a host's card with name, age, avatar, country and per-minute call price, plus call and
 * cancel buttons. Tapping call checks video permission. On grant, it dismisses and registers the
 * call helper. Because dismiss unregisters the helper, the order of those two steps decides
 * whether the registration stays in place.
 */
package com.chat.cora.main.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.match.bean.DataHostDetail;

public class StartCallDialog extends BaseDialog {
    /**
     * data and its country and anchor_level must be non-null, since their fields are read
     * directly.
     */
    public StartCallDialog(FragmentActivity activity, DataHostDetail data) {
        super(activity, R.style.common_dialog);
        setContentView(R.layout.dialog_start_call);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        TextView personalInformation = findViewById(R.id.personal_information);
        personalInformation.setText(data.nickname + "," + data.age);
        ImageView ivPicture = findViewById(R.id.iv_picture);
        // Crops to the view first, then rounds the corners with a radius of 20 pixels.
        RequestBuilder builder = GlideUtils.with().load(data.avatar).transform(new CenterCrop(), new RoundedCorners(20));
        builder.into(ivPicture);
        TextView area = findViewById(R.id.area);
        area.setText(data.country.title);

        ConstraintLayout clCall = findViewById(R.id.cl_call);
        clCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.getInstance().checkVideoPermission(activity, new PermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Dismiss unregisters the call helper, so the register call below must
                        // come after it for registration to stay in place.
                        StartCallDialog.this.dismiss();
                        VideoCallUtils.getInstance().register(getContext());
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
            }
        });
        TextView tvCallNow = findViewById(R.id.tv_call_now);
        tvCallNow.setText(AdminUser.getInstance().getTranslateValue("call_now"));
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setText(AdminUser.getInstance().getTranslateValue("cancel"));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartCallDialog.this.dismiss();
            }
        });
        TextView tvCoinSpend = findViewById(R.id.tv_coin_spend);
        // VIP users see discount_price and others see call_price. Both are divided by 100 for
        // display.
        if (AdminUser.getInstance().getIsVip()) {
            tvCoinSpend.setText(data.anchor_level.discount_price / 100 + " coins/min");
        } else {
            tvCoinSpend.setText(data.anchor_level.call_price / 100 + " coins/min");
        }

    }

    /**
     * Every dismissal, including cancel and close, unregisters the call helper from the dialog's
     * context.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        VideoCallUtils.getInstance().unregister(getContext());
    }
}
