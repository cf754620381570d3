/*
 * Converts a "yyyy-MM-dd" string to epoch milliseconds as text, using the device's default time
 * zone, and returns "" when parsing fails.
 */
package com.chat.cora.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    public static String getTimeStamp(String outputDate) {
        String dateFormat="yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date date = null;
        long timeStamp=0;
        try {
            // The result is midnight at the start of that day in the default zone; null or
            // malformed input throws inside the try and yields "".
            date = simpleDateFormat.parse(outputDate);

            timeStamp=date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return String.valueOf(timeStamp);
    }
}
