/*
 * Splash screen that applies the saved language, starts the ad and analytics SDKs, begins loading
 * one interstitial ad and, after a fixed delay, routes onward. The route depends on the FIRST_TIME
 * preference in constant.PREF_BASE: "1" opens homelatest, and any other value opens LanguageHome
 * and starts an English translation-model download. The interstitialAd field is shared between
 * loadAd's callbacks, which set or clear it, and the delayed runnable, which shows the ad only if
 * it is set when the delay ends. onDestroy cancels the pending runnable, and the splash finishes
 * itself once it has navigated.
 */
package com.torrilia.translator.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.R;
import com.dragankrstic.autotypetextview.AutoTypeTextView;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    AutoTypeTextView lblTextWithoutMistakes;
    /**
     * Read from the PREF_BASE preferences in onCreate, and false when absent.
     */
    boolean LOGGED_IN =false;

    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Created with the activity on the main thread, so the delayed navigation runs there;
     * onDestroy clears it.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the splash layout already uses the stored language.
        loadLocale();


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        AudienceNetworkAds.initialize(this);

        // The completion listener is empty, and loadAd below runs straight after without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Starts the single interstitial load now, giving it the 6 s delay to finish before the
        // runnable checks the field.
        loadAd();

        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.newLogger(this).logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP);
        FacebookSdk.setAutoLogAppEventsEnabled(true);

        FacebookSdk.setAutoInitEnabled(true);

        FacebookSdk.fullyInitialize();


        lblTextWithoutMistakes = findViewById(R.id.lblTextWithoutMistakes);

        SharedPreferences prefs = getSharedPreferences(constant.PREF_BASE, MODE_PRIVATE);
        LOGGED_IN = prefs.getBoolean(constant.LOGGEDIN, false);

       // Empty when never set, which takes the else branch below, as any value other than "1"
       // does.
       final String first_time = prefs.getString(constant.FIRST_TIME, "");


            // Runs once after 6000 ms (6 s), unless the splash is destroyed first. An ad that
            // finishes loading after this point is not shown by this screen.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lblTextWithoutMistakes.setTypingSpeed(190);
                    if (first_time.equals("1")) {
                        Intent intent = new Intent(MainActivity.this, homelatest.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Passed to homelatest under the key TRANSLATEE.
                        intent.putExtra("TRANSLATEE","LANGUAGECHANGE");
                        startActivity(intent);
                        // The next screen is started first, then the ad is shown if it loaded,
                        // then the splash finishes; both branches call finish, so the splash does
                        // not stay behind.
                        if (interstitialAd != null) {
                            interstitialAd.show(MainActivity.this);
                            Log.e("logloadadhere", "1");
                            finish();
                        } else {
                            Log.e("logloadadhere", "2");
                            finish();
                        }

                    }
                    else
                    {
                        Intent intent = new Intent(MainActivity.this, LanguageHome.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        // The English model download is queued only on this path, where the user
                        // goes on to choose a language.
                        MLModelD("en");
                        if (interstitialAd != null)
                        {
                            interstitialAd.show(MainActivity.this);
                            finish();
                        } else {
                            finish();
                        }

                    }
                }
            },6000);

    }

    @Override
    protected void onDestroy() {
        // A splash left before its delay ends opens no screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Asks ML Kit to download the translation model for lang, for example "en", allowed only over
     * Wi-Fi. Both listeners are empty, so the result is ignored and the caller does not wait.
     */
    private void MLModelD(String lang)
    {
        RemoteModelManager modelManager = RemoteModelManager.getInstance();
        TranslateRemoteModel language = new TranslateRemoteModel.Builder(lang).build();
        DownloadConditions conditions = new DownloadConditions.Builder().requireWifi().build();
        modelManager.download(language, conditions)
                .addOnSuccessListener(new OnSuccessListener<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
    }

    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Defaults to the device's current language code, for example "de" on a German device.
        String language = prefs.getString("My_Lang", Locale.getDefault().getLanguage());
        setLocale(language);
    }

    private void setLocale(String lang) {

        Locale myLocale = new Locale(lang);

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Writes back the value just read, so startup alone never changes a stored setting; with
        // none stored, the device's language is kept.
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();



    }

    /**
     * Loads one interstitial asynchronously; onAdLoaded publishes it to interstitialAd, where the
     * delayed runnable looks for it.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        // An interstitial can be shown once, so the field is cleared after
                        // dismissal or a failed show, and the same ad is never shown twice.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field makes the runnable take its no-ad path.
                        interstitialAd = null;
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
    }

    private void FacebookAdInterstitial()
    {
    }

    private void showAdWithDelay()
    {
    }






}
