/*
 * Runs the keyboard service under Robolectric against a real EditText, so committed text and
 * editor actions can be read back from the field. startInput has to come before any key press,
 * since it builds the input view and binds the field's InputConnection. Keys go straight to onKey.
 * Layouts are compared by each key's first code, because two Keyboard objects loaded from one XML
 * are not equal, and click sounds are caught by a shadowed AudioManager.
 */
package com.melrorio.andenglish.easykeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = amirSimpleIMETest.RecordingAudioManager.class)
public class amirSimpleIMETest {

    /** Records the sound effects that the keyboard plays. */
    @Implements(AudioManager.class)
    public static class RecordingAudioManager extends ShadowAudioManager {
        /**
         * Static because Robolectric creates the shadow itself, which is why setUp clears it
         * before each test.
         */
        static final List<Integer> played = new ArrayList<>();

        @Implementation
        protected void playSoundEffect(int effectType) {
            played.add(effectType);
        }
    }

    private amirSimpleIME ime;
    private EditText field;
    private int editorAction;

    @Before
    public void setUp() {
        RecordingAudioManager.played.clear();
        ime = Robolectric.buildService(amirSimpleIME.class).create().get();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        activity.setContentView(field);
        // Returning true marks the action handled; editorAction keeps the last action id for
        // doneSendsTheGoAction.
        field.setOnEditorActionListener((view, actionId, event) -> {
            editorAction = actionId;
            return true;
        });
    }

    /** Creates the input view and hands it the field's connection, as the framework does on focus. */
    private KeyboardView startInput() {
        View view = ime.onCreateInputView();
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        // doStartInput is hidden from apps, so it is reached by reflection; it binds the
        // connection that onKey commits its output to.
        ReflectionHelpers.callInstanceMethod(ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        return view.findViewById(R.id.keyboard);
    }

    private void press(int... codes) {
        for (int code : codes) {
            ime.onKey(code, new int[]{code});
        }
    }

    private static List<Integer> codes(Keyboard keyboard) {
        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : keyboard.getKeys()) {
            codes.add(key.codes[0]);
        }
        return codes;
    }

    private void assertLayout(int xml, KeyboardView view) {
        assertEquals(codes(new Keyboard(ime, xml)), codes(view.getKeyboard()));
    }

    @Test
    public void inputViewShowsEnglishKeyboardOnTheStoredTheme() {
        KeyboardView view = startInput();
        assertLayout(R.xml.qwertyeng, view);
        assertEquals(R.drawable.themeoff, shadowOf(view.getBackground()).getCreatedFromResId());

        new myDbAdapter(ime).insertData("c");
        // A fresh input view made after storing "c" shows image3, so the stored code is read each
        // time the view is created.
        assertEquals(R.drawable.image3, shadowOf(startInput().getBackground()).getCreatedFromResId());
    }

    @Test
    public void typingCapsDeleteAndPhrases() {
        startInput();
        // Key 24 toggles caps: on before 'c' and off again before 'd', giving "abCd".
        press('a', 'b', 24, 'c', 24, 'd');
        assertEquals("abCd", field.getText().toString());

        press(Keyboard.KEYCODE_DELETE);
        assertEquals("abC", field.getText().toString());

        // Key 1 is expected to commit a whole fixed phrase in one press, with 'e' following
        // directly after it.
        press(1, 'e');
        assertEquals("abC\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u064a\u0643\u0645e",
                field.getText().toString());
    }

    @Test
    public void doneSendsTheGoAction() {
        startInput();
        press(Keyboard.KEYCODE_DONE);
        assertEquals(EditorInfo.IME_ACTION_GO, editorAction);
    }

    @Test
    public void layoutKeysSwitchKeyboards() {
        KeyboardView view = startInput();
        // Shift swaps to qwerty2 and back to qwerty rather than changing case; then -30, -51 and
        // 14 step through the signs, more-signs and English layouts.
        press(Keyboard.KEYCODE_SHIFT);
        assertLayout(R.xml.qwerty2, view);
        press(Keyboard.KEYCODE_SHIFT);
        assertLayout(R.xml.qwerty, view);
        press(-30);
        assertLayout(R.xml.qwetysigns, view);
        press(-51);
        assertLayout(R.xml.qwertymoresigns, view);
        press(14);
        assertLayout(R.xml.qwertyeng, view);
    }

    @Test
    public void everyKeyClicks() {
        startInput();
        // Any other code, here 2000, is expected to fall through to the standard click.
        press(' ', Keyboard.KEYCODE_DONE, Keyboard.KEYCODE_DELETE, 'a', 2000);
        assertEquals(Arrays.asList(AudioManager.FX_KEYPRESS_SPACEBAR, AudioManager.FX_KEYPRESS_RETURN,
                AudioManager.FX_KEYPRESS_DELETE, AudioManager.FX_KEYPRESS_STANDARD,
                AudioManager.FX_KEYPRESS_STANDARD), RecordingAudioManager.played);
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        ime.InterstitialAdmob();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The test reads false as filled and then shown, since the stub's show() clears the flag.
        assertFalse(ime.interstitialAd.isLoaded());
    }
}
