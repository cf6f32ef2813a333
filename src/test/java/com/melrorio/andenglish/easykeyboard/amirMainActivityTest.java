/*
 * Drives the launcher screen under Robolectric with the Mobile Ads stubs, checking what its three
 * buttons and the back-press dialog store and start. The stubbed interstitial fills only one
 * simulated second after loadAd, so each test decides whether an ad is ready when it clicks. With
 * one ready, the action is expected to wait until idle() runs the close that show() posts; without
 * one, it happens at once.
 */
package com.melrorio.andenglish.easykeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class amirMainActivityTest {

    private amirMainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(amirMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadow = shadowOf(activity);
        // themeNumber is static, so it is reset here to keep a value set by one test out of the
        // next.
        amirThemeActivity.themeNumber = 0;
    }

    private void loadAd() {
        // The stub posts its fill 1000 ms after loadAd, so advancing the main looper one second
        // makes isLoaded() true, provided the activity asked for an ad on creation, as the first
        // test checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Dialog openExitDialog() {
        activity.onBackPressed();
        // Null when the back press showed an ad instead of the dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensWithThreeButtonsABannerAndALoadingAd() {
        assertTrue(activity.findViewById(R.id.button).isShown());
        assertTrue(activity.findViewById(R.id.button2).isShown());
        assertTrue(activity.findViewById(R.id.button3).isShown());
        assertTrue(activity.findViewById(R.id.bannerad) instanceof AdView);
        assertFalse(activity.interstitial.isLoaded());
        loadAd();
        assertTrue(activity.interstitial.isLoaded());
    }

    @Test
    public void enableStoresThemeAndOpensInputMethodSettings() {
        activity.findViewById(R.id.button).performClick();

        assertEquals("a", new myDbAdapter(activity).getData());
        assertEquals(1, amirThemeActivity.themeNumber);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.getAction());
        // Masking limits the check to NEW_TASK, so other flags on the intent do not fail it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void enableWithAdWaitsForTheAdToClose() {
        loadAd();
        activity.findViewById(R.id.button).performClick();
        // With an ad loaded the click only shows it, so nothing is started or stored until the
        // posted close is delivered.
        assertNull(shadow.getNextStartedActivity());
        assertEquals("", new myDbAdapter(activity).getData());

        // idle() runs the onAdClosed that show() posted, which is when the settings screen opens
        // and "a" is stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadow.getNextStartedActivity().getAction());
        assertEquals("a", new myDbAdapter(activity).getData());
    }

    @Test
    public void chooseKeyboardIsNeverGated() {
        loadAd();
        activity.findViewById(R.id.button2).performClick();

        assertEquals("a", new myDbAdapter(activity).getData());
        assertEquals(1, amirThemeActivity.themeNumber);
        // Still true, so this button stored its code without calling show(), which would have
        // cleared the stub's loaded flag.
        assertTrue(activity.interstitial.isLoaded());
    }

    @Test
    public void themesOpensTheThemeScreen() {
        activity.findViewById(R.id.button3).performClick();

        assertEquals(new ComponentName(activity, amirThemeActivity.class),
                shadow.getNextStartedActivity().getComponent());
    }

    @Test
    public void backWithAdShowsTheExitDialogWhenTheAdCloses() {
        loadAd();
        // The loaded ad is shown instead, so the dialog appears only once idle() delivers the
        // close.
        assertNull(openExitDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateOpensTheStorePageAndDismisses() {
        Dialog dialog = openExitDialog();
        dialog.findViewById(R.id.dialog_positive_btn).performClick();

        Intent started = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.melrorio.andenglish.easykeyboard"),
                started.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackWithoutMailAppShowsToast() {
        // With activity checks on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent; the screen is expected to catch it and show the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        openExitDialog().findViewById(R.id.dialog_negative_btn).performClick();

        assertEquals("Your device doesnot support mail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackSendsMailThroughTheMailApp() throws Exception {
        // Registers an activity that accepts ACTION_SEND of any type, so the feedback intent has a
        // target, and the test then expects the intent aimed at that exact component.
        ComponentName mail = new ComponentName("com.example.android.gm", "com.example.android.gm.Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("*/*");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);

        openExitDialog().findViewById(R.id.dialog_negative_btn).performClick();

        Intent started = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals(mail, started.getComponent());
        assertEquals("message/rfc822", started.getType());
        assertEquals("Feedback for Urdu and English Keyboard", started.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void exitFinishesTheScreen() {
        openExitDialog().findViewById(R.id.exit).performClick();

        assertTrue(activity.isFinishing());
    }
}
