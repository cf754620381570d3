/*
 * Shows a full-screen dialog with the user's count of free matches. Tapping "try now" checks video
 * permission. Once permission is granted, it either starts MatchActivity or shows a toast if a
 * match is already running, and then dismisses. Quit, the surrounding row and an outside tap close
 * it.
 */
package com.chat.cora.match.dialog;

import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.match.activity.MatchActivity;
import com.chat.cora.match.utils.MatchUtils;

public class FreeMatchDialog extends BaseDialog {

    public FreeMatchDialog(FragmentActivity activity) {
        this(activity, R.style.common_dialog);
    }

    /**
     * The theme can be overridden; the one-argument constructor uses common_dialog.
     */
    public FreeMatchDialog(FragmentActivity activity, int themeResId) {
        super(activity, themeResId);
        setContentView(R.layout.dialog_free_match);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        TextView freeMatch = findViewById(R.id.tv_free_match);
        // Inserts the free-match count from AdminUser.getTimes into HTML so that only the number
        // is rendered in a highlight colour.
        freeMatch.setText(Html.fromHtml("You have <font color='#FF3BF1'>" + AdminUser.getInstance().getTimes() + "</font> free matches chances"));

        LinearLayout tryNowLayout = findViewById(R.id.ll_try_now);
        // The row only dismisses. Taps on the inner tryNow text reach that view's own listener and
        // start the permission flow instead.
        tryNowLayout.setOnClickListener(view1 -> dismiss());

        TextView tryNow = findViewById(R.id.tv_try_now);
        tryNow.setText(AdminUser.getInstance().getTranslateValue("try_now"));
        tryNow.setOnClickListener(view -> PermissionUtil.getInstance().checkVideoPermission(activity, new PermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Boolean.TRUE.equals treats a null LiveData value as not matching, so a fresh
                // MatchUtils still starts a match.
                if (Boolean.TRUE.equals(MatchUtils.getInstance().matching.getValue())){
                    Toast.makeText(activity, AdminUser.getInstance().getTranslateValue("in_matching_toast"), Toast.LENGTH_SHORT).show();
                }else {
                    activity.startActivity(new Intent(getContext(), MatchActivity.class));
                }
                // Dismisses in both branches, but only after permission is granted. A denial
                // leaves the dialog open.
                dismiss();
            }

            @Override
            public void onPermissionDenied() {

            }
        }));

        TextView quit = findViewById(R.id.tv_quit);
        quit.setText(AdminUser.getInstance().getTranslateValue("quit"));
        quit.setOnClickListener(view1 -> dismiss());

        setCanceledOnTouchOutside(true);
    }
}
