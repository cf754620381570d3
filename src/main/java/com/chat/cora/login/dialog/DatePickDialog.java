/*
 * Bottom dialog for choosing a birth date between 60 and 18 years before now, which returns the
 * choice as text. The constructor sets the picker's default date and range, the translated labels
 * and the confirm button. On confirm, the picker's milliseconds are formatted as year-month-day,
 * passed to OnTextGetListener, and then the dialog closes.
 */
package com.chat.cora.login.dialog;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogSelectDateBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog extends BaseDialog {

    private DialogSelectDateBinding binding;
    public String date;

    /**
     * Takes the current time and subtracts 60 calendar years in the default time zone. The result
     * is the picker's lower bound, so the bound depends on when the dialog is built.
     */
    public long getTimestamp60YearsAgo() {
        Calendar dateOfBirth = Calendar.getInstance();
        dateOfBirth.add(Calendar.YEAR, -60);
        return dateOfBirth.getTimeInMillis();
    }

    public long getTimestamp18YearsAgo() {
        Calendar dateOfBirth = Calendar.getInstance();
        dateOfBirth.add(Calendar.YEAR, -18);
        return dateOfBirth.getTimeInMillis();
    }

    public DatePickDialog(Context context,OnTextGetListener listener) {
        this(context, R.style.bottom_dialog,listener);
    }

    public DatePickDialog(@NonNull Context context, int themeResId,OnTextGetListener onConfirmListener) {
        super(context,themeResId);
        binding = DialogSelectDateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//使dialog充满屏幕宽
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        int[] displayTypes = {0, 1, 2};
        binding.picker.setDisplayType(displayTypes);
        // birthdayAt is parsed as epoch milliseconds, and a stored 0 opens the picker at the
        // 18-years-ago limit. The user data must already be loaded, and a null or non-numeric
        // birthdayAt makes Long.parseLong throw NumberFormatException.
        binding.picker.setDefaultMillisecond(Long.parseLong(AdminUser.getInstance().getDataUser().user.birthdayAt) == 0 ? getTimestamp18YearsAgo() : Long.parseLong(AdminUser.getInstance().getDataUser().user.birthdayAt));

        // 设置最小日期为60年前
        binding.picker.setMinMillisecond(getTimestamp60YearsAgo());
        // Setting the maximum to 18 years ago keeps any date that would give an age under 18 out
        // of reach. Both bounds are computed once, at construction.
        binding.picker.setMaxMillisecond(getTimestamp18YearsAgo());

        binding.picker.showLabel(false);
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("select_date"));
        binding.tvConfirm.setText(AdminUser.getInstance().getTranslateValue("ensure"));
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date selectedDate = new Date(binding.picker.getMillisecond());
                // The pattern ends with a space, so the text handed to the listener is the
                // ten-character date followed by a trailing blank.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
                String formattedDate = dateFormat.format(selectedDate);
                onConfirmListener.onGetText(formattedDate);
                dismiss();
            }
        });

        // Tapping outside closes the dialog without calling the listener, so a cancel delivers no
        // text.
        setCanceledOnTouchOutside(true);
    }

    public interface OnTextGetListener {
        void onGetText(String text);
    }


}
