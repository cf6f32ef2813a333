/*
 * Input method service that draws the keyboard, loads a banner ad in the same view, and commits
 * text into the focused field. onCreateInputView builds the view and starts on the qwertyeng
 * layout. It picks a background first from the static theme number and then, overriding that, from
 * the string stored in the database. onKey receives every key code from the keyboard view: some
 * codes swap the loaded layout, two toggle capitals, a few commit fixed phrases, and any other
 * code is committed as a single character. Each key also plays a click sound chosen by playClick.
 */
package com.melrorio.andenglish.easykeyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Random;

public class amirSimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /**
     * Static, so the view reference is shared across instances of the service; onKey uses it to
     * install each new layout.
     */
    private static KeyboardView kv;
    private Keyboard keyboard;
    /**
     * Toggled by codes 24 and 30 and read by the default branch to uppercase letters. It keeps its
     * value when the layout changes or the view is rebuilt.
     */
    private boolean caps = false;
    int theme;
    myDbAdapter helper;
    private ImageButton imageView1,imageView2,imageView3,imageView4,imageView5,imageView6,imageView7,imageView8,imageView9,imageView10,imageView11,imageView12;
    Random r;
    Context con;
    /**
     * Counts shift presses; its parity picks the layout. It is never reset, so the count carries
     * over when the input view is recreated.
     */
    int flag=0;
    Bitmap bitmap;
    AdView adView ;
    PublisherInterstitialAd interstitialAd;

    @Override
    public View onCreateInputView() {
        r=new Random();
        View v = getLayoutInflater().inflate(R.layout.keyboard, null);
        helper = new myDbAdapter(this);

        kv = v.findViewById(R.id.keyboard);
        keyboard = new Keyboard(this, R.xml.qwertyeng);

        kv.setKeyboard(keyboard);
        kv.setOnKeyboardActionListener(this);

        //Admob
        adView = v.findViewById(R.id.bannerad);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        //Admob

        //Getting and Setting Themes
        if(amirThemeActivity.themeNumber==11){
            kv.setBackgroundResource(R.drawable.image1);

        }else if(amirThemeActivity.themeNumber ==1){
            kv.setBackgroundResource(R.drawable.themeoff);

        }else if (amirThemeActivity.themeNumber ==2) {
            kv.setBackgroundResource(R.drawable.image2);

        }else  if (amirThemeActivity.themeNumber ==3) {
            kv.setBackgroundResource(R.drawable.image3);

        }else  if (amirThemeActivity.themeNumber ==4) {
            kv.setBackgroundResource(R.drawable.image4);

        }else  if (amirThemeActivity.themeNumber ==6) {
            kv.setBackgroundResource(R.drawable.image5);

        }else  if ( amirThemeActivity.themeNumber == 7 ) {
            kv.setBackgroundResource(R.drawable.image6);

        }else  if ( amirThemeActivity.themeNumber == 8 ) {
            kv.setBackgroundResource(R.drawable.image7);

        }else  if ( amirThemeActivity.themeNumber == 9 ) {
            kv.setBackgroundResource(R.drawable.image8);

        }else  if ( amirThemeActivity.themeNumber == 10 ) {
            kv.setBackgroundResource(R.drawable.image9);

        }else if ( amirThemeActivity.themeNumber == 11 ) {
            kv.setBackgroundResource(R.drawable.image10);


        }else  if ( amirThemeActivity.themeNumber == 12 ) {
            kv.setBackgroundResource(R.drawable.image11);

        }else  if ( amirThemeActivity.themeNumber == 13 ) {
            kv.setBackgroundResource(R.drawable.image12);

        }else  if ( amirThemeActivity.themeNumber == 14 ) {
            kv.setBackgroundResource(R.drawable.image13);

        }else   if ( amirThemeActivity.themeNumber == 15 ) {
            kv.setBackgroundResource(R.drawable.image14);
        }else   if ( amirThemeActivity.themeNumber == 16 ) {
            kv.setBackgroundResource(R.drawable.image15);
        }else   if ( amirThemeActivity.themeNumber == 17 ) {
            kv.setBackgroundResource(R.drawable.image16);
        }else   if ( amirThemeActivity.themeNumber == 18 ) {
            kv.setBackgroundResource(R.drawable.image17);
        }else {
            kv.setBackgroundResource(R.drawable.themeoff);

        }


       // Every branch below sets a background, so the stored value always decides the final theme
       // and replaces the themeNumber choice above. getData must not return null, since equals is
       // called on its result.
       String data = helper.getData();

        // The stored key maps "aa" to image1, "a" to themeoff, and "b" through "q" to image2
        // through image17, so "e" gives image5; any other string uses themeoff.
        if(data.equals("aa")){
            kv.setBackgroundResource(R.drawable.image1);


        }else if(data.equals("a")){
            kv.setBackgroundResource(R.drawable.themeoff);


        }else if(data.equals("b")) {
            kv.setBackgroundResource(R.drawable.image2);


        }else if(data.equals("c")) {
            kv.setBackgroundResource(R.drawable.image3);


        }else if(data.equals("d")) {
            kv.setBackgroundResource(R.drawable.image4);


        }else if(data.equals("e")) {
            kv.setBackgroundResource(R.drawable.image5);

        }else if(data.equals("f")) {
            kv.setBackgroundResource(R.drawable.image6);

        }else if(data.equals("g")) {
            kv.setBackgroundResource(R.drawable.image7);

        }else if(data.equals("h")) {
            kv.setBackgroundResource(R.drawable.image8);

        }else if(data.equals("i")) {
            kv.setBackgroundResource(R.drawable.image9);

        }else if(data.equals("j")) {
            kv.setBackgroundResource(R.drawable.image10);

        }else if(data.equals("k")){
            kv.setBackgroundResource(R.drawable.image11);


        }else if(data.equals("l")) {
            kv.setBackgroundResource(R.drawable.image12);

        }else if(data.equals("m")) {
            kv.setBackgroundResource(R.drawable.image13);

        }else if(data.equals("n")) {
            kv.setBackgroundResource(R.drawable.image14);

        }else if(data.equals("o")) {
            kv.setBackgroundResource(R.drawable.image15);

        }else if(data.equals("p")) {
            kv.setBackgroundResource(R.drawable.image16);

        }else if(data.equals("q")) {
            kv.setBackgroundResource(R.drawable.image17);

        }else {
            kv.setBackgroundResource(R.drawable.themeoff);
        }
        // The whole inflated layout is returned, so the banner is shown together with the keys.
        return v;
    }

    @Override
    public void onPress(int primaryCode) {


    }


    @Override
    public void onRelease(int primaryCode) {
    }

    /**
     * The input connection is fetched again on each key, since it follows the focused field. The
     * sound plays before the code is handled.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        playClick(primaryCode);

        switch (primaryCode) {

            case Keyboard.KEYCODE_DELETE:
                // Removes one character before the cursor and none after; at the start of the
                // field there is nothing to remove.
                ic.deleteSurroundingText(1, 0);

                break;

            // Handled here only so the default branch does not commit this code as a character.
            case 2000:
                break;

            // Shift alternates between the two main layouts
            case Keyboard.KEYCODE_SHIFT:
                // Example: in a fresh service flag is 0, so the first shift makes it 1 and loads
                // qwerty2, and the next makes it 2 and loads qwerty.
                flag++;
                if (flag % 2 == 0) {
                    keyboard = new Keyboard(this, R.xml.qwerty);
                    kv.setKeyboard(keyboard);
                    kv.setOnKeyboardActionListener(this);

                } else {
                    keyboard = new Keyboard(this, R.xml.qwerty2);
                    kv.setKeyboard(keyboard);
                    kv.setOnKeyboardActionListener(this);

                }

                break;


            // Always loads qwerty2 without touching flag, so the next shift still follows the
            // count.
            case -3:

                keyboard=new Keyboard(this,R.xml.qwerty2);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);

                break;

            // Codes -30 and -50 both open the qwetysigns layout, just as 14 and 22 both return to
            // qwertyeng.
            case -30:

                keyboard=new Keyboard(this, R.xml.qwetysigns);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);

                break;
            case -50:

                keyboard=new Keyboard(this, R.xml.qwetysigns);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);

                break;
            case 14:
                keyboard = new Keyboard(this, R.xml.qwertyeng);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);

                break;
            case -51:


                keyboard=new Keyboard(this, R.xml.qwertymoresigns);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);

                break;

            case 22:

                keyboard=new Keyboard(this, R.xml.qwertyeng);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);

                break;



            // setShifted changes only the current layout's shift state, and invalidateAllKeys
            // redraws its labels. A layout loaded later starts unshifted even while caps is true,
            // yet the default branch still uppercases letters.
            case 24:
                caps = !caps;
                keyboard.setShifted(caps);
                kv.invalidateAllKeys();
                break;

            case 30:
                caps = !caps;
                keyboard.setShifted(caps);
                kv.invalidateAllKeys();
                break;

            // Loads qwerty directly without changing flag.
            case 47:
                keyboard=new Keyboard(this, R.xml.qwerty);
                kv.setKeyboard(keyboard);
                kv.setOnKeyboardActionListener(this);
                break;

            // Sends an enter key-down event, then asks the editor to run its Go action; what Go
            // does is up to the editor.
            case Keyboard.KEYCODE_DONE:


                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                break;


            // Codes 1 to 5 commit fixed phrases. A newCursorPosition of 1 leaves the cursor right
            // after the inserted text.
            case 5:

                ic.commitText("\u0634\u06a9\u0631\u06cc\u06c1",1);
                break;

            case 1:

                ic.commitText("\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u064a\u0643\u0645",1);
                break;

            case 2:
                ic.commitText("\u062e\u062f\u0627 \u062d\u0627\u0641\u0638",1);
                break;
            case 3:
                ic.commitText("\u0635\u0628\u062d \u0628\u062e\u06cc\u0631",1);
                break;

            case 4:
                ic.commitText("\u0634\u0628 \u0628\u062e\u06cc\u0631",1);
                break;


            default:

                // The key code is taken as a UTF-16 char, and only letters are raised to upper
                // case. With caps on, 97 becomes 'A', while digits and punctuation pass through
                // unchanged.
                char code = (char) primaryCode;
                if (Character.isLetter(code) && caps) {
                    code = Character.toUpperCase(code);
                }

                ic.commitText(String.valueOf(code),1);

                break;





        }
    }

    /**
     * Keys that carry output text arrive here and are ignored, so such keys insert nothing.
     */
    @Override
    public void onText(CharSequence text) {
    }

    /**
     * Space (32) plays the spacebar sound, Done and newline (10) play the return sound, and delete
     * plays its own sound. Every other code, layout switches included, plays the standard key
     * sound.
     */
    private void playClick(int keyCode) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        switch (keyCode) {
            case 32:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
                break;
            case Keyboard.KEYCODE_DONE:
            case 10:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
                break;
            case Keyboard.KEYCODE_DELETE:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
                break;
            default:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
        }
    }

    /**
     * The swipe callbacks are required by the listener interface and do nothing here.
     */
    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {

    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {

    }



      /**
       * Creates a publisher interstitial with the same ad unit string as the main screen and shows
       * it as soon as it loads. onAdLoaded fires later, when loading completes, and isLoaded is
       * checked again before show.
       */
      public void InterstitialAdmob () {
        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }


}
