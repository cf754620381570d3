/*
 * Fills in the profile form (LoginInformationActivity) after a first sign-in and checks what is
 * saved. The form takes a name, a birth date from a date dialog, a gender button, a country from a
 * sheet, and a gallery picture that is uploaded to the server before the user is saved. The picker
 * test checks that dates are clamped to 18–60 years back and that the country sheet colours the
 * current country. The last test checks that an empty name, or a form whose preset avatar list
 * never loaded, is refused without saving anything.
 */
package com.chat.cora.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.activity.LoginInformationActivity;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import javax.imageio.ImageIO;

/** The profile form (LoginInformationActivity) after a first sign-in. */
public class ProfileTest extends AppRun {
    @Before
    public void freshProcess() throws Exception {
        Fresh.process();
    }

    /**
     * Depth-first, root first, then children in order; returns the first view of the type or null.
     * It reaches the DatePicker inside a dialog without knowing its id.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the country field and takes the newest dialog as the sheet. It waits for more than two
     * bound rows because callers use the row at index 2.
     */
    private static RecyclerView countryRows(LoginInformationActivity form) {
        click(form, R.id.et_country);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.rv_country);
        waitFor("countries", () -> rows.getChildCount() > 2);
        return rows;
    }

    /**
     * The text colour is how the sheet marks the selected country.
     */
    private static int color(TextView view) {
        return view.getCurrentTextColor();
    }

    @Test
    public void completeProfile() throws Exception {
        LoginInformationActivity form = toForm();
        ((EditText) form.findViewById(R.id.et_name)).setText("Tester");

        click(form, R.id.et_birth);
        Dialog dates = ShadowDialog.getLatestDialog();
        DatePicker picker = find(dates.getWindow().getDecorView(), DatePicker.class);
        // Thirty years back is inside the 18–60 window, so the picked date is kept unchanged: year
        // Y-30 shows as Y-30-03-15.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 30;
        picker.updateDate(year, Calendar.MARCH, 15);
        click(dates.findViewById(R.id.tv_confirm));
        assertEquals(year + "-03-15", ((TextView) form.findViewById(R.id.et_birth)).getText().toString().trim());

        // The second gender button is saved below as gender "2".
        click(form, R.id.radioButton2);
        RecyclerView countries = countryRows(form);
        // The third row is India, saved below as country id "3".
        click(countries.getChildAt(2));
        assertEquals("India", ((TextView) form.findViewById(R.id.et_country)).getText().toString());

        // The picture: picked in the gallery, compressed, sent to the upload URL the server hands out.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        // Writes a real 40x30 PNG, so the gallery result points at an image the form can decode
        // and compress.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        click(form, R.id.iv_choose_photo);
        ShadowActivity.IntentForResult chooser = shadowOf(form).getNextStartedActivityForResult();
        // Answers the chooser as the gallery would, returning the picture's file URI.
        shadowOf(form).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the camera, not chosen, left no empty entry in the gallery
        assertTrue(shadowOf(form.getContentResolver()).getInsertStatements().isEmpty());
        // Running the main looper lets the upload start and add its progress fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // The progress fragment is tagged with the form's hashCode; it exists while the upload
        // runs and is removed when it ends.
        String spinner = String.valueOf(form.hashCode());
        assertNotNull(form.getSupportFragmentManager().findFragmentByTag(spinner));
        waitFor("the upload", () -> form.getSupportFragmentManager().findFragmentByTag(spinner) == null);

        click(form, R.id.ll_start);
        next(MainActivity.class);
        DataUser.User user = AdminUser.getInstance().getDataUser().user;
        assertEquals("Tester", user.nickname);
        assertEquals("2", user.gender);
        assertEquals("3", user.userCountry.id);
        // register_update 2 marks a completed profile, in contrast to 1 right after sign-in.
        assertEquals(2, user.register_update);
        Calendar birth = Calendar.getInstance();
        // birthdayAt is stored as epoch milliseconds in a string, so only the year is compared.
        birth.setTimeInMillis(Long.parseLong(user.birthdayAt));
        assertEquals(year, birth.get(Calendar.YEAR));
        // The avatar URL must point under the test server's upload path, which shows the picture
        // went through the upload.
        assertTrue(user.avatar, user.avatar.startsWith(server.url() + "upload/"));
        // Polls the avatar URL until the server answers 200; a failed connection counts as not
        // yet.
        waitFor("the uploaded avatar", () -> {
            try {
                return ((HttpURLConnection) new URL(user.avatar).openConnection()).getResponseCode() == 200;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The birth date stays 18 to 60 years back; the country sheet marks the country the form shows. */
    @Test
    public void pickersOfferOnlyAllowedChoices() {
        LoginInformationActivity form = toForm();
        click(form, R.id.et_birth);
        Dialog dates = ShadowDialog.getLatestDialog();
        DatePicker picker = find(dates.getWindow().getDecorView(), DatePicker.class);
        Calendar now = Calendar.getInstance();
        // Ten years back is too young: the form keeps a date 18 years back, checked by the year
        // prefix only.
        picker.updateDate(now.get(Calendar.YEAR) - 10, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        click(dates.findViewById(R.id.tv_confirm));
        assertEquals(String.valueOf(now.get(Calendar.YEAR) - 18), ((TextView) form.findViewById(R.id.et_birth)).getText().toString().substring(0, 4));
        click(form, R.id.et_birth);
        picker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class);
        // Seventy years back is too old and is clamped to 60 years back.
        picker.updateDate(now.get(Calendar.YEAR) - 70, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals(String.valueOf(now.get(Calendar.YEAR) - 60), ((TextView) form.findViewById(R.id.et_birth)).getText().toString().substring(0, 4));

        int marked = ContextCompat.getColor(form, R.color.color_d14ce7);
        RecyclerView rows = countryRows(form);
        // United States is the form's starting country and the first row, so that row is the
        // marked one.
        assertEquals("United States", ((TextView) form.findViewById(R.id.et_country)).getText().toString());
        assertEquals(marked, color(rows.getChildAt(0).findViewById(R.id.tv_country)));
        assertTrue(marked != color(rows.getChildAt(1).findViewById(R.id.tv_country)));
        click(rows.getChildAt(2));
        // The sheet is opened again after choosing row 2; the mark has moved from row 0 to row 2.
        rows = countryRows(form);
        assertEquals(marked, color(rows.getChildAt(2).findViewById(R.id.tv_country)));
        assertTrue(marked != color(rows.getChildAt(0).findViewById(R.id.tv_country)));
    }

    /** An empty name, or no avatar (the preset list never loaded: server out of reach), is refused. */
    @Test
    public void incompleteProfileRefused() throws Exception {
        LoginInformationActivity form = toForm();
        ((EditText) form.findViewById(R.id.et_name)).setText("");
        click(form, R.id.ll_start);
        assertEquals("Please complete your profile.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With ENV set to a port where nothing listens, the relaunched form never loads its preset
        // avatars.
        Fresh.env(Fresh.deadServer());
        launch();
        form = next(LoginInformationActivity.class);
        // Clearing toasts makes the next check see only the new toast, not the earlier one with
        // the same text.
        ShadowToast.reset();
        ((EditText) form.findViewById(R.id.et_name)).setText("Tester");
        click(form, R.id.ll_start);
        assertEquals("Please complete your profile.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // register_update is still 1, so the refused form saved nothing.
        assertEquals(1, AdminUser.getInstance().getDataUser().user.register_update);
    }
}
