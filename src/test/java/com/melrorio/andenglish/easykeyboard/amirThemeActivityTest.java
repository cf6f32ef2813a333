/*
 * Checks the theme picker, whose picks end in System.exit. setUp installs a SecurityManager whose
 * checkExit throws ExitCalled, so assertExits sees the exit and the test runs on; tearDown removes
 * it again. A pick made while the stubbed interstitial is loaded only shows the ad, and the code
 * is stored and the exit made when idle() delivers the posted close.
 */
package com.melrorio.andenglish.easykeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class amirThemeActivityTest {

    /** Thrown in place of System.exit, so that a test sees the exit and goes on. */
    static class ExitCalled extends SecurityException {
    }

    private amirThemeActivity activity;

    @Before
    public void setUp() {
        System.setSecurityManager(new SecurityManager() {
            // Both checkPermission overrides allow everything, so exit is the only thing this
            // manager refuses.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }
        });
        activity = Robolectric.buildActivity(amirThemeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.setSecurityManager(null);
    }

    private String stored() {
        return new myDbAdapter(activity).getData();
    }

    private void assertExits(Runnable action) {
        try {
            action.run();
            // Reached only if the action returned; the AssertionError from fail is not a
            // SecurityException, so the catch below lets it through.
            fail("System.exit was not called");
        } catch (ExitCalled expected) {
        }
    }

    @Test
    public void everyButtonShowsTheThemeItPicks() {
        // Paired by index: buttons[i] must show themes[i], so the two arrays have to stay in the
        // same order.
        int[] buttons = {R.id.imageView, R.id.imageView1, R.id.imageView2, R.id.imageView3,
                R.id.imageView4, R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9,
                R.id.imageView10, R.id.imageView11, R.id.imageView12, R.id.imageView13,
                R.id.imageView14, R.id.imageView15, R.id.imageView16, R.id.imageView17};
        int[] themes = {R.drawable.themeoff, R.drawable.image1, R.drawable.image2, R.drawable.image3,
                R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7,
                R.drawable.image8, R.drawable.image9, R.drawable.image10, R.drawable.image11,
                R.drawable.image12, R.drawable.image13, R.drawable.image14, R.drawable.image15,
                R.drawable.image16};
        for (int i = 0; i < buttons.length; i++) {
            ImageButton button = activity.findViewById(buttons[i]);
            assertEquals(themes[i], shadowOf(button.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void pickWithoutAdStoresTheCodeThenExits() {
        // No ad has loaded yet, so the click is expected to store "b" and exit at once.
        assertExits(() -> activity.findViewById(R.id.imageView2).performClick());
        assertEquals("b", stored());
        assertEquals(2, amirThemeActivity.themeNumber);
    }

    @Test
    public void pickWithAdStoresTheCodeWhenTheAdCloses() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.imageView1).performClick();
        // Nothing is stored yet, because the click only showed the loaded ad.
        assertEquals("", stored());

        // idle() runs the posted onAdClosed, so the store and the exit happen inside this lambda.
        assertExits(() -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals("aa", stored());
        assertEquals(11, amirThemeActivity.themeNumber);
    }

    @Test
    public void ungatedButtonStoresAndExitsWhileAnAdIsLoaded() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertExits(() -> activity.findViewById(R.id.imageView14).performClick());
        assertEquals("m", stored());
        // Still loaded, so this button stored and exited without calling show(), which would have
        // cleared the flag.
        assertTrue(activity.interstitial.isLoaded());
    }
}
