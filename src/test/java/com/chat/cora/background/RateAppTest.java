/*
 * Drives the rating prompt from end to end: a server push opens RatingAppDialog, and the star
 * count decides where submit leads. Five stars are expected to start a VIEW activity for the
 * push's appstore_url and to close the dialog. Two stars are expected to open SuggestDialog, whose
 * text is sent to the event upload endpoint before that dialog closes. Both rounds use the same
 * user and socket, so the second push must raise a fresh dialog after the first one has closed.
 */
package com.chat.cora.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.chat.cora.R;
import com.chat.cora.main.dialog.RatingAppDialog;
import com.chat.cora.main.dialog.SuggestDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The server asks for a rating (remote_user_guide_evaluate); RatingAppDialog by stars. */
public class RateAppTest extends BackgroundRun {

    @Test
    public void highStarsOpenTheStoreLowStarsSendASuggestion() {
        toMain();
        runSocket();
        int uid = userId();
        server.push(uid, "remote_user_guide_evaluate", "{\"appstore_url\":\"market://details?id=com.chat.cora\"}");
        RatingAppDialog rating = dialog(RatingAppDialog.class, "Rate the App");
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(5);
        click(rating.findViewById(R.id.ll_submit));
        Intent[] store = new Intent[1];
        // Each poll idles 100 ms and takes the next started activity off the queue, so any earlier
        // non-VIEW intent is consumed and skipped until the store intent turns up.
        waitFor("the store page", () -> {
            idleFor(100);
            store[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return store[0] != null && Intent.ACTION_VIEW.equals(store[0].getAction());
        });
        assertEquals("market://details?id=com.chat.cora", store[0].getDataString());
        assertTrue(!rating.isShowing());

        server.push(uid, "remote_user_guide_evaluate", "{\"appstore_url\":\"market://details?id=com.chat.cora\"}");
        rating = dialog(RatingAppDialog.class, "Rate the App");
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(2);
        click(rating.findViewById(R.id.ll_submit));
        SuggestDialog suggest = dialog(SuggestDialog.class, "Thanks for your suggestion");
        ((EditText) suggest.findViewById(R.id.et_suggest)).setText("More hosts at night");
        click(suggest.findViewById(R.id.ll_submit));
        waitFor("the suggestion on the server", () -> server.lastBody("api/v1/user/event/upload") != null);
        // The event body is JSON whose data field is itself a JSON string, so it is parsed twice:
        // the outer object gives event "evaluation" and the inner one the typed content.
        JsonObject body = JsonParser.parseString(server.lastBody("api/v1/user/event/upload")).getAsJsonObject();
        assertEquals("evaluation", body.get("event").getAsString());
        JsonObject data = JsonParser.parseString(body.get("data").getAsString()).getAsJsonObject();
        assertEquals("More hosts at night", data.get("content").getAsString());
        assertTrue(!suggest.isShowing());
    }
}
