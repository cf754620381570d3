// Stand-in for the loper7 date-time picker (com.loper7.date_time_picker): a view holding an
// android.widget.DatePicker, to which it hands the default date and the min/max range; the picked day is read
// back in milliseconds (local midnight), kept inside the min/max range as the real picker's wheels are. It shows
// year, month and day whatever display types are set.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

public class DateTimePicker extends FrameLayout {
    private final DatePicker datePicker;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        datePicker = new DatePicker(context);
        addView(datePicker);
    }

    public void setDisplayType(int[] types) {
    }

    public void showLabel(boolean show) {
    }

    public void setDefaultMillisecond(long millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisecond);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setMinMillisecond(long millisecond) {
        datePicker.setMinDate(millisecond);
    }

    public void setMaxMillisecond(long millisecond) {
        datePicker.setMaxDate(millisecond);
    }

    public long getMillisecond() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return Math.max(datePicker.getMinDate(), Math.min(datePicker.getMaxDate(), calendar.getTimeInMillis()));
    }
}
