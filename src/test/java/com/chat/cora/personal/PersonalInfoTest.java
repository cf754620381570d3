/*
 * Tests the personal information screen. One test picks an avatar, saves a nickname and a
 * birthday, and binds Google, each checked against the stored user and the server. The other shows
 * that a nickname of blanks is refused. open signs in and goes through the Me tab to the screen,
 * then waits for the loaded profile. png builds the image the picker returns.
 */
package com.chat.cora.personal;

import static com.chat.cora.personal.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.personal.activity.PersonalInformationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

public class PersonalInfoTest extends AppRun {
    private static PersonalInformationActivity open() {
        MainActivity main = main(server);
        View me = me(main);
        click(me.findViewById(R.id.cl_personal_info));
        PersonalInformationActivity info = next(PersonalInformationActivity.class);
        // A non-empty country is taken as the sign that the profile has been loaded.
        waitFor("profile", () -> text(info.getWindow().getDecorView().findViewById(R.id.include_country), R.id.tv_detail).length() > 0);
        return info;
    }

    /** Avatar (pick, compress, upload URL, PUT, update), nickname, birthday and Google binding. */
    @Test
    public void personalInfoUpdatesTheProfile() throws Exception {
        PersonalInformationActivity info = open();
        View root = info.getWindow().getDecorView();

        // avatar: the picked image is compressed, PUT to the upload URL and saved as the profile's avatar
        click(info, R.id.iv_avatar);
        // The avatar tap must start a chooser for a result; it is captured here instead of
        // running.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The image is inserted into the media store to get a content Uri, and its bytes are
        // registered for that Uri so the app can read them.
        Uri picked = info.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        shadowOf(info.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        // Delivers the chooser's result as if the user had picked that image.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor("avatar saved", () -> AdminUser.getInstance().getDataUser().user.avatar.contains("/upload/"));
        // The saved URL must serve the uploaded file with a non-empty body.
        HttpURLConnection get = (HttpURLConnection) new URL(AdminUser.getInstance().getDataUser().user.avatar).openConnection();
        assertEquals(200, get.getResponseCode());
        assertTrue(get.getInputStream().readAllBytes().length > 0);

        // nickname
        click(root.findViewById(R.id.include_name));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_name)).setText("Neo");
        click(name.findViewById(R.id.ll_submit));
        // A valid nickname closes the dialog at once.
        assertFalse(name.isShowing());
        waitFor("nickname saved", () -> "Neo".equals(AdminUser.getInstance().getDataUser().user.nickname));
        assertEquals("Neo", text(root.findViewById(R.id.include_name), R.id.tv_detail));

        // birthday
        click(root.findViewById(R.id.include_birthday));
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) ((android.view.ViewGroup) date.findViewById(R.id.picker)).getChildAt(0)).updateDate(1990, Calendar.MAY, 15);
        click(date.findViewById(R.id.tv_confirm));
        Calendar day = Calendar.getInstance();
        // clear() zeroes the time fields, so the expected value is local midnight of the chosen
        // day in milliseconds.
        day.clear();
        day.set(1990, Calendar.MAY, 15);
        // The stored birthday is the millisecond value as a string.
        waitFor("birthday saved", () -> String.valueOf(day.getTimeInMillis()).equals(AdminUser.getInstance().getDataUser().user.birthdayAt));
        // The shown date ends with a space.
        assertEquals("1990-05-15 ", text(root.findViewById(R.id.include_birthday), R.id.tv_detail));

        // Google binding
        click(root.findViewById(R.id.include_google_account));
        waitFor("google bound", () -> root.findViewById(R.id.include_google_account).findViewById(R.id.iv_google_default_avatar).getVisibility() == View.VISIBLE);
        // The bind request must carry a token of the local Google sign-in.
        assertTrue(server.lastBody("api/v1/user/bind/google").contains("local-google-token:"));
    }

    /** An empty nickname is not submitted: the dialog stays open and nothing reaches the server. */
    @Test
    public void emptyNicknameIsRefused() {
        PersonalInformationActivity info = open();
        View root = info.getWindow().getDecorView();
        String before = AdminUser.getInstance().getDataUser().user.nickname;
        // The last update body is kept, so a new request with the same body would go unnoticed,
        // but any different one would fail the check.
        String sent = server.lastBody("api/v1/user/update/info");
        click(root.findViewById(R.id.include_name));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_name)).setText("   ");
        click(name.findViewById(R.id.ll_submit));
        assertTrue(name.isShowing());
        assertEquals(before, text(root.findViewById(R.id.include_name), R.id.tv_detail));
        assertEquals(sent, server.lastBody("api/v1/user/update/info"));
    }

    /**
     * A 64 by 48 RGB image with every pixel left at its default black, encoded as PNG.
     */
    static byte[] png() throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
