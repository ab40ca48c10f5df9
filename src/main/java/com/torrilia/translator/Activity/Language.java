/*
 * Lets the user pick an app language from a fixed list, shown only when the connection check
 * passes. onCreate builds a full-screen layout and reads the optional "TRANSLATE" extra into
 * value. It then either shows the offline panel or runs init, font and showLanguage in that order,
 * and the refresh button repeats the same check and steps. The list's adapter gets this activity
 * as its LocaleListener, so a chosen entry comes back through setLocale, which applies the locale
 * and saves it under "My_Lang" in the "Settings" preferences.
 */
package com.torrilia.translator.Activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Adapter.LanguageAdapter;
import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.LocaleListener;
import com.torrilia.translator.Models.LanguageModel;
import com.torrilia.translator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Language extends AppCompatActivity implements LocaleListener {
    TextView languageTV;
    List<LanguageModel> languageModels;
    RecyclerView recyclerviewlanguage;
    String value;
    LinearLayout nonetLL;
    TextView refreshBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_language);
        constant.toolbar(Language.this,"");
        refreshBtn=findViewById(R.id.refreshBtn);
        nonetLL=findViewById(R.id.nonetLL);
        recyclerviewlanguage=findViewById(R.id.recyclerviewlanguage);
        Bundle extras = getIntent().getExtras();
        if(extras != null)
           value=extras.getString("TRANSLATE");

        if (!constant.isOnline(this))
        {
            nonetLL.setVisibility(View.VISIBLE);
            recyclerviewlanguage.setVisibility(View.INVISIBLE);
        }
        else {
            nonetLL.setVisibility(View.INVISIBLE);
            recyclerviewlanguage.setVisibility(View.VISIBLE);
            init();
            // font must follow init, since init is where languageTV is found; called first, it
            // would meet a null field.
            font();
            showLanguage();
        }



        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!constant.isOnline(Language.this)) {
                    nonetLL.setVisibility(View.VISIBLE);
                    recyclerviewlanguage.setVisibility(View.INVISIBLE);
                } else
                {
                    nonetLL.setVisibility(View.INVISIBLE);
                    recyclerviewlanguage.setVisibility(View.VISIBLE);
                    init();
                    font();
                    showLanguage();
                }
            }
        });
    }

    private void showLanguage() {
        // A new list and adapter are built on every call, so each successful refresh replaces the
        // rows rather than adding to them; entries appear in insertion order, eleven in all.
        languageModels=new ArrayList<>();
        languageModels.add(new LanguageModel("English"));
        languageModels.add(new LanguageModel("français"));
        languageModels.add(new LanguageModel("中国人"));
        languageModels.add(new LanguageModel("Deutsch"));
        languageModels.add(new LanguageModel("Türk"));
        languageModels.add(new LanguageModel("Española"));
        languageModels.add(new LanguageModel("日本"));
        languageModels.add(new LanguageModel("한국어"));
        languageModels.add(new LanguageModel("Italiana"));
        languageModels.add(new LanguageModel("हिन्दी"));
        languageModels.add(new LanguageModel("\u0dc1\u0dca\u0dbb\u0dd3 \u0dbd\u0d82\u0d9a\u0dcf\u0dc0\u0da7"));

        LanguageAdapter languageAdapter=new LanguageAdapter(Language.this,languageModels);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerviewlanguage.setLayoutManager(layoutManager);
        // The listener is attached before the adapter is set on the list, so it is in place before
        // any row is bound.
        languageAdapter.setLocaleListener(Language.this);
        recyclerviewlanguage.setAdapter(languageAdapter);
    }
    private void font() {
        languageTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
    }
    /**
     * Finds the list again, though onCreate already found it, and is the only place languageTV is
     * assigned.
     */
    private void init() {
        recyclerviewlanguage=findViewById(R.id.recyclerviewlanguage);
        languageTV=findViewById(R.id.languageTV);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The View parameter fits a layout onClick handler; it goes back the same way as the system
     * back key.
     */
    public void languagebackBTN(View view)
    {
        onBackPressed();
    }


    /**
     * Reached through the LocaleListener handed to the adapter, with a code such as "de". It sets
     * the JVM default, updates the base context's resources and stores "de" under "My_Lang", where
     * the loadLocale methods of HistoryDetail and MainActivity read it on their next start. This
     * activity is not recreated, so views already on screen keep their current text.
     */
    @Override
    public void setLocale(String lang) {

        Locale myLocale = new Locale(lang);

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();



    }




}
