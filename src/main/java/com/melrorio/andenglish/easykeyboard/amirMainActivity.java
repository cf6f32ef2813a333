/*
 * Starting screen of the keyboard app, offering three actions: open the system input method
 * settings, open the input method picker, or go to the theme screen, plus an exit dialog on back.
 * A banner ad loads at start, and one interstitial ad is shared by the first and third buttons and
 * by back. When an interstitial is loaded, the action waits until the ad closes; otherwise it runs
 * at once. The interstitial's listener is replaced on every such press, so the listener in place
 * when the ad closes runs the action of the last button pressed and then loads the next ad.
 */
package com.melrorio.andenglish.easykeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.List;

public class amirMainActivity extends Activity {


    ImageButton b1,b2,b3,b4;
    /**
     * Database adapter that stores a theme key; the input method reads that key when it builds its
     * view to choose its background.
     */
    myDbAdapter helper;
    public static int themeNumber;
    public static String aam,data;
    AdView adView ;
    InterstitialAd interstitial;
    PublisherInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birdyactivity_main);
        adview();
        getIntent();
        // The interstitial must exist before any click or back press, since every button handler
        // and onBackPressed use it.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial));
        // Until the first button or a back press replaces it, this listener only reloads the next
        // ad after one is closed.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                requestNewInterstitial();

            }
        });
        requestNewInterstitial();

        b1=findViewById(R.id.button);
        b2=findViewById(R.id.button2);
        b3=findViewById(R.id.button3);

          helper =new myDbAdapter(this);

        //Select Action Starts Here


        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If no ad is ready, the settings screen opens right away; otherwise it opens from
                // onAdClosed below, once the user dismisses the ad.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    // Storing "a" and setting themeNumber = 1 both select the plain themeoff
                    // background in amirSimpleIME.
                    helper.insertData("a");
                    amirThemeActivity.themeNumber = 1;
                    Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                // This listener is set after show, yet it still catches the close because the user
                // dismisses the ad later. It reloads first so a fresh ad is pending, then repeats
                // the same settings steps as the else branch.
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        requestNewInterstitial();
                        helper.insertData("a");
                        amirThemeActivity.themeNumber = 1;
                        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });


            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other two buttons, this one never shows an ad: it stores the plain
                // theme and opens the system picker straight away.
                helper.insertData("a");
                amirThemeActivity.themeNumber=1;
                InputMethodManager imeManager=(InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imeManager.showInputMethodPicker();

            }
        });


        //Selection Element Ends Here

        //Go To Theme Acitvity :


        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (interstitial.isLoaded()) {

                    interstitial.show();
                } else {
                    startActivity(new Intent(amirMainActivity.this, amirThemeActivity.class));

                }

                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        requestNewInterstitial();
                        startActivity(new Intent(amirMainActivity.this, amirThemeActivity.class));


                    }
                });


            }

        });

        //Theme Activity Ends here


    }
   /**
    * Loads the layout's banner with a default request; it is called from onCreate after
    * setContentView, because findViewById needs the layout in place.
    */
   public void adview(){

       adView = findViewById(R.id.bannerad);
       AdRequest adRequest = new AdRequest.Builder()

              .build();
       // Start loading the ad in the background.
       adView.loadAd(adRequest);


   }
    /**
     * Back either shows the ad, with the exit dialog following its close, or shows the dialog at
     * once. The default back behavior is never called, so the activity closes only through the
     * dialog's exit image.
     */
    @Override
    public void onBackPressed() {
        if (interstitial.isLoaded()) {

            interstitial.show();
        }else{
            showExitDialog();
        }



        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                requestNewInterstitial();

                showExitDialog();

            }
        });


    }
    /**
     * Builds a dialog from a custom layout with three images: rate, feedback and exit. The dialog
     * is held final so the click handlers can dismiss it.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(amirMainActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.alert_dialog, null);
        builder.setView(dialogView);
        final ImageView button1 = dialogView.findViewById(R.id.dialog_positive_btn);
        final ImageView button2 = dialogView.findViewById(R.id.dialog_negative_btn);
        final  ImageView exit = dialogView.findViewById(R.id.exit);
        final AlertDialog ad=builder.create();
        button1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                rate_us(v);

                ad.dismiss();


            }
        });
        button2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // sendIntent gets a component and email extras only when an installed share
                // target's package name contains "android.gm"; with several matches, the last one
                // in the list wins.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);


                PackageManager pm = getPackageManager();
                // This second intent is used only to list the activities that accept ACTION_SEND
                // for any type.
                Intent sendIntent2 = new Intent(Intent.ACTION_SEND);
                sendIntent2.setType("*/*");
                List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent2, 0);
                if (!resInfo.isEmpty()){
                    for (int i = 0; i < resInfo.size(); i++) {
                        ResolveInfo ri = resInfo.get(i);
                        String packageName = ri.activityInfo.packageName;
                        if(packageName.contains("android.gm")){
                            sendIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));

                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@keyboard.example"});

                            sendIntent.setType("message/rfc822");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Urdu and English Keyboard");

                        }
                    }
                }


                // If no activity can handle the intent, startActivity throws, and a short toast is
                // shown instead.
                try {
                    startActivity(sendIntent);
                }
                catch(Exception e){
                    Toast.makeText(amirMainActivity.this, "Your device doesnot support mail", Toast.LENGTH_SHORT).show();

                }







            }
        });
        exit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Moving the task to the back before finishing leaves the user at whatever was
                // behind the task rather than on an earlier screen of this app.
                amirMainActivity.this.moveTaskToBack(true);
                amirMainActivity.this.finish();

            }
        });
        ad.show();



    }
    public void rate_us(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melrorio.andenglish.easykeyboard")));
    }
    /**
     * Builds a default ad request and starts loading the interstitial. It runs at start and after
     * each close, so a later press can find a loaded ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()

                .build();

        interstitial.loadAd(adRequest);
    }



}
