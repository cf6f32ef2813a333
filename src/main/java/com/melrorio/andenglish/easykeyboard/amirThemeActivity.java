/*
 * Shows a grid of theme buttons and turns a tap into a stored choice, then ends the process.
 * onCreate creates one InterstitialAd, starts loading it, finds the buttons and a myDbAdapter, and
 * gives each button its own click handler. Most handlers show the interstitial if it has finished
 * loading and put off the work until the ad is closed; otherwise they act at once. The imageView13
 * to imageView16 handlers always act at once. The work is the same in every case: set the static
 * aam and themeNumber, pass aam to helper.insertData, read helper.getData into the static data,
 * and call System.exit(0).
 */
package com.melrorio.andenglish.easykeyboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Activity holding the theme picker. All of its behaviour is wired in onCreate, and the only state
 * that changes between taps is the interstitial and whichever listener is currently attached to
 * it.
 */
public class amirThemeActivity extends Activity {
    private ImageButton imageView,imageView1,imageView2,imageView3, imageView4,
            imageView6,imageView7,imageView8,imageView9,imageView10,
            imageView11,imageView12,imageView13,imageView14, imageView15,
            imageView16,imageView17, imageView20, imageView21,
            imageView18, imageView19,imageView22, imageView23, imageView24, imageView25, imageView26, imageView27, imageView28, imageView29,
            imageView30, imageView31, imageView32, imageView33, imageView34, imageView35;
    /**
     * One interstitial shared by every handler. Each ad-backed tap replaces its listener, so the
     * listener in place when an ad closes is the one set by the most recent such tap.
     */
    InterstitialAd interstitial;
    /**
     * Created once in onCreate and used by every handler; this class only calls insertData with
     * the letter and then getData, and what those do is left to myDbAdapter.
     */
    myDbAdapter helper;
    /**
     * Letter code of the tapped theme, written just before insertData. Every handler ends in
     * System.exit(0), so this and the other static fields set here keep their values only until
     * the process ends a moment later.
     */
    public static String aam;
    /**
     * Holds the result of helper.getData(), which each handler reads only after insertData has
     * been called with aam.
     */
    public static String data;
    /**
     * Set alongside aam in each handler but never passed to helper, so nothing given to
     * myDbAdapter depends on it.
     */
    public static int themeNumber;
    public static String aam3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birdyactivity_theme);
        // The ad has to exist before requestNewInterstitial is called below, because that method
        // calls loadAd on this field.
        interstitial = new InterstitialAd(amirThemeActivity.this);

        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial));

        // Default listener, which only reloads after a close. It stays attached until the first
        // ad-backed button tap replaces it with a listener that also applies a theme.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                requestNewInterstitial();
            }
        });
        // Starts the first load once the unit ID is set. Until it finishes, isLoaded() is false,
        // so a tap made right after the screen opens skips the ad and applies the theme
        // immediately.
        requestNewInterstitial();
        // Locate the theme buttons in the layout
        imageView1 = findViewById(R.id.imageView1);
        imageView = findViewById(R.id.imageView);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView4);
        imageView6 = findViewById(R.id.imageView6);
        imageView7 = findViewById(R.id.imageView7);
        imageView8 = findViewById(R.id.imageView8);
        imageView9 = findViewById(R.id.imageView9);
        imageView10 = findViewById(R.id.imageView10);
        imageView11 = findViewById(R.id.imageView11);
        imageView12 = findViewById(R.id.imageView12);
        imageView13 = findViewById(R.id.imageView13);
        imageView14 = findViewById(R.id.imageView14);
        imageView15 = findViewById(R.id.imageView15);
        imageView16 = findViewById(R.id.imageView16);
        imageView17 = findViewById(R.id.imageView17);
        // Built before any click listener is set; handlers use it only when tapped, after onCreate
        // has returned.
        helper = new myDbAdapter(this);

        // Each ad-backed handler keeps the same aam, themeNumber pair in two places, the no-ad
        // branch and the close handler. Both copies must stay equal or the result depends on
        // whether an ad was loaded.
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    // show() returns without waiting for the ad to be dismissed, so control falls
                    // through to setAdListener below and the theme work happens later in
                    // onAdClosed.
                    interstitial.show();
                } else {
                    // No ad ready, so the choice is applied immediately. data is read only after
                    // insertData has been handed aam, so the read comes after the write.
                    aam = "a";
                    helper.insertData(aam);
                    themeNumber = 1;
                    data = helper.getData();
                    // Ends the process, so on this branch the setAdListener call below is never
                    // reached.
                    System.exit(0);
                }

                // Replaces whatever listener was attached before, whether from onCreate or from an
                // earlier tap on another button. Attaching it after show() still works because
                // onAdClosed fires only when the user dismisses the ad, after this click handler
                // has returned.
                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Starts a reload as the default listener does, but System.exit(0) follows
                        // a few lines later, so this activity never gets to show the ad being
                        // loaded.
                        requestNewInterstitial();
                        aam = "a";
                        helper.insertData(aam);
                        themeNumber = 1;
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        // Same flow as the first button, with aam "aa" and themeNumber 11.
        imageView1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    aam = "aa";
                    helper.insertData(aam);
                    themeNumber = 11;
                    data = helper.getData();
                    System.exit(0);
                }

                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "aa";
                        helper.insertData(aam);
                        themeNumber = 11;
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    aam = "b";
                    helper.insertData(aam);
                    themeNumber = 2;
                    data = helper.getData();
                    System.exit(0);
                }

                // Example: tapping imageView2 with an ad loaded shows it, then closing the ad runs
                // this listener, which stores "b", sets themeNumber to 2, reads data and exits.
                // With no ad loaded, the else branch above does the same at once and this line is
                // never reached.
                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "b";
                        helper.insertData(aam);
                        themeNumber = 2;
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {

                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    aam = "c";
                    helper.insertData(aam);
                    themeNumber = 3;
                    data = helper.getData();
                    System.exit(0);
                }

                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "c";
                        helper.insertData(aam);
                        themeNumber = 3;
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        imageView4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    aam = "d";
                    // From here on themeNumber is set before the insert rather than after. The
                    // stored value is still aam alone, so the order makes no difference.
                    themeNumber = 4;
                    helper.insertData(aam);
                    data = helper.getData();
                    System.exit(0);
                }

                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "d";
                        themeNumber = 4;
                        helper.insertData(aam);
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        // There is no imageView5 button; this one stores "e" with themeNumber 6, so themeNumber
        // follows the button's number, not the letter order.
        imageView6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    aam = "e";
                    themeNumber = 6;
                    helper.insertData(aam);
                    data = helper.getData();
                    System.exit(0);
                }

                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "e";
                        themeNumber = 6;
                        helper.insertData(aam);
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        imageView7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    aam = "f";
                    themeNumber = 7;
                    helper.insertData(aam);
                    data = helper.getData();
                    System.exit(0);
                }

                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "f";
                        themeNumber = 7;
                        helper.insertData(aam);
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        imageView8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    aam = "g";
                    themeNumber = 8;
                    helper.insertData(aam);
                    data = helper.getData();
                    System.exit(0);
                }

                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "g";
                        themeNumber = 8;
                        helper.insertData(aam);
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        imageView9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    aam = "h";
                    themeNumber = 9;
                    helper.insertData(aam);
                    data = helper.getData();
                    System.exit(0);
                }

                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "h";
                        themeNumber = 9;
                        helper.insertData(aam);
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        imageView10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    aam = "i";
                    themeNumber = 10;
                    helper.insertData(aam);
                    data = helper.getData();
                    System.exit(0);
                }

                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "i";
                        themeNumber = 10;
                        helper.insertData(aam);
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        imageView11.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    aam = "j";
                    themeNumber = 11;
                    helper.insertData(aam);
                    data = helper.getData();
                    System.exit(0);
                }

                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "j";
                        themeNumber = 11;
                        helper.insertData(aam);
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        imageView12.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    aam = "k";
                    themeNumber = 12;
                    helper.insertData(aam);
                    data = helper.getData();
                    System.exit(0);
                }

                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "k";
                        themeNumber = 12;
                        helper.insertData(aam);
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });
        imageView13.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                    // No ad check here. Even with an interstitial loaded, this tap stores "l" with
                    // themeNumber 13 and exits at once, and the interstitial's current listener is
                    // left untouched.
                    aam = "l";
                    themeNumber = 13;
                    helper.insertData(aam);
                    data = helper.getData();
                    System.exit(0);
                }
        });

        imageView14.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {

                    // Same immediate path as the previous button: "m" with themeNumber 14, then
                    // exit, with no ad shown.
                    aam = "m";
                    themeNumber = 14;
                    helper.insertData(aam);
                data = helper.getData();
                    System.exit(0);
                }
        });
        imageView15.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                    // Immediate path again: "n" with themeNumber 15. A loaded ad stays unshown
                    // because the process ends here.
                    aam = "n";
                    themeNumber = 15;
                    helper.insertData(aam);
                data = helper.getData();
                    System.exit(0);
                }
        });
        imageView16.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                    // Last of the four buttons without an ad: "o" with themeNumber 16, then exit.
                    aam = "o";
                    themeNumber = 16;
                    helper.insertData(aam);
                data = helper.getData();
                    System.exit(0);
                }
        });
        // Last wired button. It goes back to the ad-first flow, storing "p" with themeNumber 17.
        imageView17.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Show ad if it's ready.
                if (interstitial.isLoaded()) {
                    // As with the earlier ad-backed buttons, the exit for this button is deferred
                    // to the onAdClosed below, which overwrites any listener set by a previous
                    // tap.
                    interstitial.show();
                } else {
                    aam = "p";
                    themeNumber = 17;
                    helper.insertData(aam);
                    data = helper.getData();
                    System.exit(0);
                }

                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestNewInterstitial();
                        aam = "p";
                        themeNumber = 17;
                        helper.insertData(aam);
                        data = helper.getData();
                        System.exit(0);
                    }
                });
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour, which finishes the activity; no handler code runs, so
        // nothing is passed to helper and no static field is changed.
        super.onBackPressed();
    }
    /**
     * Builds a request with no extra options and loads it into the shared interstitial. It is
     * called once from onCreate and again from every onAdClosed shown here, so each close asks for
     * a fresh ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // loadAd runs asynchronously. isLoaded(), which every ad-backed click handler checks,
        // turns true only after this load succeeds.
        interstitial.loadAd(adRequest);
    }

}
