/*
 * Covers the feedback, privacy policy and offline handling of the secondary screens under
 * Robolectric. Feedback must refuse an empty form, then hand a plain-text mail to a chooser and
 * show a thank-you dialog. The network test switches the shadow ConnectivityManager with setOnline
 * and presses refresh through real touch events from tap. It checks each listed screen's
 * no-network panel, then checks that the panel blocks header controls.
 */
package com.torrilia.translator;

import static com.torrilia.translator.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torrilia.translator.Activity.Favourites;
import com.torrilia.translator.Activity.FeedBack;
import com.torrilia.translator.Activity.Groups;
import com.torrilia.translator.Activity.History;
import com.torrilia.translator.Activity.HistoryDetail;
import com.torrilia.translator.Activity.Language;
import com.torrilia.translator.Activity.PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void feedbackGoesToAnEmailChooserAndNeedsARatingOrText() {
        FeedBack feedback = start(FeedBack.class);
        feedback.findViewById(R.id.btnpublishfeedback).performClick();
        assertEquals(feedback.getString(R.string.feedbackform), ShadowToast.getTextOfLatestToast());
        // An empty form only shows the toast and starts nothing.
        assertNull(next(feedback));

        ((RatingBar) feedback.findViewById(R.id.ratingbar)).setRating(4f);
        ((EditText) feedback.findViewById(R.id.givefeedbackET)).setText("Great");
        feedback.findViewById(R.id.btnpublishfeedback).performClick();
        // The mail is wrapped in a chooser, so its own intent is read from EXTRA_INTENT.
        Intent chooser = next(feedback);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        // The rating of 4f is written as 4.0, after the typed text, in one line.
        assertEquals("Feedback: Great & Rating is: 4.0*", mail.getStringExtra(Intent.EXTRA_TEXT));

        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        // The thank-you dialog stays up until Continue is pressed.
        thanks.findViewById(R.id.btnContinue).performClick();
        assertFalse(thanks.isShowing());
    }

    @Test
    public void privacyPolicyShowsThePolicy() {
        PrivacyPolicy privacy = start(PrivacyPolicy.class);
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.privacypolicyRL).getVisibility());
        TextView policy = privacy.findViewById(R.id.privacypolicyTV);
        assertEquals(privacy.getString(R.string.privacypolicytext), policy.getText().toString());
    }

    @Test
    public void everyScreenThatChecksTheNetworkShowsItsPanelOfflineAndRefreshLoadsIt() {
        // Each screen is started with TRANSLATE set to FORLANGSHOW, the extra Groups receives from
        // the bottom bar; the other screens receive it too.
        List<Class<? extends Activity>> screens = List.of(Language.class, Groups.class, History.class,
                HistoryDetail.class, Favourites.class, FeedBack.class, PrivacyPolicy.class);
        for (Class<? extends Activity> screen : screens) {
            // Set offline before each start, since the previous pass left the network online.
            setOnline(false);
            Activity activity = start(screen, new Intent().putExtra("TRANSLATE", "FORLANGSHOW"));
            View panel = activity.findViewById(R.id.nonetLL);
            assertEquals(screen.getSimpleName(), View.VISIBLE, panel.getVisibility());
            // tap sends touch events from the window root, so it reaches the refresh button only
            // if no view covers it.
            tap(activity.findViewById(R.id.refreshBtn));
            // Refreshing while still offline must keep the panel shown.
            assertEquals(screen.getSimpleName(), View.VISIBLE, panel.getVisibility());
            setOnline(true);
            tap(activity.findViewById(R.id.refreshBtn));
            // Once online, refresh hides the panel as INVISIBLE, not GONE.
            assertEquals(screen.getSimpleName(), View.INVISIBLE, panel.getVisibility());
        }

        // Offline, the panel covers the header's controls too.
        setOnline(false);
        tap(start(Groups.class, new Intent().putExtra("TRANSLATE", "FORLANGSHOW")).findViewById(R.id.groupCreationBtn));
        tap(start(History.class).findViewById(R.id.selectdateET));
        // Neither tap may open a dialog, such as the date picker.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
