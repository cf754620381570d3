/*
 * Shows the user's VIP state with a swipeable pager of VIP entries and a row of indicator dots.
 * The constructor wires the buttons and then requests the VIP check. Only a successful response
 * creates the adapter, fills the expiry date, builds one dot per page and registers a page
 * listener that enlarges the current page's dot. The helpers share the adapter and dots fields, so
 * they work only after that response. Tapping the open area launches the VIP screen with the given
 * path and, when nonzero, the anchor id.
 */
package com.chat.cora.main.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogVipUsingBinding;
import com.chat.cora.main.adapter.VipUsingAdapter;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.bean.DataVipUsing;
import com.chat.cora.personal.model.RechargeModel;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.picture.tools.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VipUsingDialog extends BaseDialog {
    DialogVipUsingBinding binding;
    /**
     * Created in the success callback and null until the check responds; setupDots reads its item
     * count.
     */
    private VipUsingAdapter adapter;
    /**
     * One dot per pager page in page order, so a dot's index equals the page position it marks.
     */
    private List<ImageView> dots = new ArrayList<>();

    public VipUsingDialog(Context context, String path, int anchorId) {
        super(context, R.style.common_dialog);
        binding = DialogVipUsingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.close.setOnClickListener(view -> dismiss());
        binding.tvQuit.setOnClickListener(view -> dismiss());
        binding.openBg.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), VipActivity.class);
            intent.putExtra("path", path);
            // An anchorId of 0 leaves the extra out entirely; the dialog itself stays open after
            // the screen launches.
            if (anchorId != 0) {
                intent.putExtra("anchor_id", anchorId);
            }
            context.startActivity(intent);
        });

        binding.tvQuit.setText(AdminUser.getInstance().getTranslateValue("quit"));
        binding.tvOpen.setText(AdminUser.getInstance().getTranslateValue("open_caps"));

        RechargeModel.getInstance().check(new ResponseCallback<DataVipUsing>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onResponseFinish() {

            }

            @Override
            public void onSuccess(DataVipUsing dataVipUsing) {
                adapter = new VipUsingAdapter(context, dataVipUsing.vip_list);
                binding.viewpager.setAdapter(adapter);
                // Keeps two pages on each side of the current one laid out.
                binding.viewpager.setOffscreenPageLimit(2);
                binding.viewpager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                binding.tvVipUsing.setText(AdminUser.getInstance().getTranslateValue("vip_recharge_again"));

                // The expiry comes from the cached user data, not from this response, and is
                // printed as year-month-day in the device locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                binding.tvVipTime.setText(simpleDateFormat.format(AdminUser.getInstance().getDataUser().user.user_vip.expire_at));

                // Dots are built from the adapter just created, so the dot count matches the page
                // count.
                setupDots();
                binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        updateSelectedDot(position);
                    }
                });
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }
        }, context);
    }

    private void setupDots() {
        // Clearing both the list and the container first keeps them in step if the dots are
        // rebuilt.
        dots.clear();
        binding.dotsContainer.removeAllViews();

        for (int i = 0; i < adapter.getItemCount(); i++) {
            ImageView dot = createDot(i);
            binding.dotsContainer.addView(dot);
            dots.add(dot);
        }

        // Page 0 starts as the selected dot, matching the pager's starting position.
        updateSelectedDot(0);
    }

    private ImageView createDot(int position) {
        ImageView dot = new ImageView(context);
        GradientDrawable dotDrawable = new GradientDrawable();
        dotDrawable.setShape(GradientDrawable.OVAL);
        dot.setBackground(dotDrawable);

        // Every dot is created at 14dp with 8dp margins on each side; updateSelectedDot then
        // shrinks the unselected ones.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context, 14f), ScreenUtils.dip2px(context, 14f));
        params.setMargins(ScreenUtils.dip2px(context, 8f), 0, ScreenUtils.dip2px(context, 8f), 0);
        dot.setLayoutParams(params);

        return dot;
    }

    private void updateSelectedDot(int selectedPosition) {
        for (int i = 0; i < dots.size(); i++) {
            ImageView dot = dots.get(i);
            // The selected dot is 14dp and the rest are 8dp; with three pages and position 1, the
            // sizes are 8, 14, 8.
            if (i == selectedPosition) {
                setDotSize(dot, 14);
            } else {
                setDotSize(dot, 8);
            }
        }
    }

    private void setDotSize(ImageView dot, int size) {
        // Reuses the dot's existing LayoutParams, which keep the margins from createDot, and
        // reassigns them so the new size is applied.
        ViewGroup.LayoutParams params = dot.getLayoutParams();
        params.width = ScreenUtils.dip2px(context, size);
        params.height = ScreenUtils.dip2px(context, size);
        dot.setLayoutParams(params);
    }

}
