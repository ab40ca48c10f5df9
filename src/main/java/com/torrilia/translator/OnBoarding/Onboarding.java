/*
 * Ends the first run. The screen reads the preferred language handed over as the "PreferredLMap"
 * extra. Its button stores the first-run flag plus that language's code and name in one
 * preferences edit, then opens homelatest and closes itself. The UI locale is applied before the
 * layout is inflated, so the text shows in the language picked earlier.
 */
package com.torrilia.translator.OnBoarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.torrilia.translator.Activity.homelatest;
import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Last screen of the first run, opened by PreferredLang with "PreferredLMap" (at most one code to
 * name entry). Its button sets the first-run flag to "1", keeps the preferred language for
 * homelatest and opens it, so the next start goes straight home.
 */
public class Onboarding extends AppCompatActivity {
    TextView onboardingTitleTV, onboardingTextTV, getstartedBtn;
    /**
     * Null when the screen opens without extras or without the PreferredLMap key; the button still
     * works then and stores only the flag.
     */
    HashMap<String, String> preferredlang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout inflates in the language the first-run pickers
        // stored.
        loadLocale();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_onboarding);
        init();
        font();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            preferredlang = (HashMap<String, String>) extras.getSerializable("PreferredLMap");
        }

        getstartedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = getSharedPreferences(constant.PREF_BASE, MODE_PRIVATE).edit();
                editor.putString(constant.FIRST_TIME, "1");
                if (preferredlang != null) {
                    // With more than one entry each put overwrites the one before, so only the
                    // last entry iterated would stay; PreferredLang sends at most one.
                    for (Map.Entry<String, String> entry : preferredlang.entrySet()) {
                        editor.putString(constant.LANGCODE, entry.getKey());
                        editor.putString(constant.LANGNAME, entry.getValue());
                    }
                }
                // One apply covers the flag and the language together; homelatest falls back to
                // LANGCODE and LANGNAME when it gets no map extra.
                editor.apply();

                Intent intent = new Intent(Onboarding.this, homelatest.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // finish() keeps Onboarding out of the back stack, so pressing back from home does
                // not return here.
                finish();
            }
        });
    }

    private void init() {
        onboardingTitleTV = findViewById(R.id.onboardingTitleTV);
        onboardingTextTV = findViewById(R.id.onboardingTextTV);
        getstartedBtn = findViewById(R.id.getstartedBtn);
    }

    private void font() {
        onboardingTitleTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
        onboardingTextTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_light));
        getstartedBtn.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_medium));
    }

    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocale(language);
    }

    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }
}
