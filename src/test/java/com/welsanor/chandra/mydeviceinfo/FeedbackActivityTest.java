/*
 * Drives the feedback screen with a faked connectivity state. open sets the active network, or
 * none, before the activity is built. send fills in subject and body, clicks send and lets the
 * main looper run for a second. The tests check the offline snackbar and its retry, the refusal of
 * a blank body, and the chooser that wraps an encoded mailto intent.
 */
package com.welsanor.chandra.mydeviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private static FeedbackActivity open(boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is the offline case and a connected Wi-Fi network is the online
        // case; either is set before the activity is built.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    private static void send(FeedbackActivity activity, String subject, String body) {
        ((EditText) activity.findViewById(R.id.etsubject)).setText(subject);
        ((EditText) activity.findViewById(R.id.etbody)).setText(body);
        activity.findViewById(R.id.sendEmail).performClick();
        // Advancing the main looper one second lets work posted to the main thread run before the
        // assertions read the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void offlineSendShowsTheSnackbarAndRetryShowsItAgain() {
        FeedbackActivity activity = open(false);

        send(activity, "Hi", "Body");
        TextView message = (TextView) activity.findViewById(R.id.snackbar_text);
        assertEquals("No internet connection!", message.getText().toString());

        TextView retry = (TextView) activity.findViewById(R.id.snackbar_action);
        assertEquals("RETRY", retry.getText().toString());
        // Retry is expected to check again and, while still offline, show a new snackbar.
        // assertNotSame proves the text view is a fresh one and not the first message left on
        // screen.
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView again = (TextView) activity.findViewById(R.id.snackbar_text);
        assertNotSame(message, again);
        assertEquals("No internet connection!", again.getText().toString());
    }

    @Test
    public void blankBodyIsRefused() {
        FeedbackActivity activity = open(true);

        // A body of only whitespace counts as blank. The refusal shows as an error on the body
        // field, and no activity is started.
        send(activity, "Hi", "   ");

        assertEquals("Feedback is mandatory", ((EditText) activity.findViewById(R.id.etbody)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sendHandsAnEncodedMailtoToAChooserAndFinishes() {
        FeedbackActivity activity = open(true);
        // A fake mail app with a SENDTO filter on the mailto scheme, so a mailto intent resolves
        // on the fake package manager.
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);

        // The space, ampersand and question mark test the encoding: in the expected data they
        // become %20, %26 and %3F, so body text cannot end the query or start a new parameter.
        send(activity, "Hi there", "A & B?");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback%40mail.example?subject=Hi%20there&body=A%20%26%20B%3F", mail.getDataString());
        // The screen finishes itself after handing off to the chooser.
        assertTrue(activity.isFinishing());
    }
}
