/*
 * Presents a fixed list of eleven language names, guarded by a connection check and with no
 * toolbar call. onCreate builds a full-screen layout and stores the optional "TRANSLATE" extra in
 * value. It then either shows the offline panel or runs init, font and showLanguage, and the
 * refresh button repeats that. setLocale applies the picked code to the JVM default and the base
 * resources and stores it under "My_Lang" in "Settings", where MainActivity and HistoryDetail read
 * it at startup.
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

/**
 * Language screen that MainActivity opens when the FIRST_TIME preference is not "1". The user's
 * choice comes back through LocaleListener.setLocale.
 */
public class LanguageHome extends AppCompatActivity implements LocaleListener {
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
        setContentView(R.layout.activity_language_home);

        refreshBtn=findViewById(R.id.refreshBtn);
        nonetLL=findViewById(R.id.nonetLL);
        recyclerviewlanguage=findViewById(R.id.recyclerviewlanguage);
        Bundle extras = getIntent().getExtras();
        if(extras != null)
            value=extras.getString("TRANSLATE");

        // Offline, init never runs, so languageTV stays null until a refresh succeeds.
        if (!constant.isOnline(this))
        {
            nonetLL.setVisibility(View.VISIBLE);
            recyclerviewlanguage.setVisibility(View.INVISIBLE);
        }
        else {
            nonetLL.setVisibility(View.INVISIBLE);
            recyclerviewlanguage.setVisibility(View.VISIBLE);
            init();
            // The order matters: font reads languageTV, which init assigns.
            font();
            showLanguage();
        }
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!constant.isOnline(LanguageHome.this)) {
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
        // Rebuilt from scratch on each call, so repeated refreshes never duplicate rows; list
        // order is display order.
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

        LanguageAdapter languageAdapter=new LanguageAdapter(LanguageHome.this,languageModels);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerviewlanguage.setLayoutManager(layoutManager);
        // This activity receives the user's choice, and it is registered before the adapter is
        // attached to the list.
        languageAdapter.setLocaleListener(LanguageHome.this);
        recyclerviewlanguage.setAdapter(languageAdapter);
    }
    private void font() {
        languageTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
    }
    /**
     * Finds the list again, though onCreate already found it; languageTV is assigned only here.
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
     * For a code such as "ja", sets the default locale, updates the base resources and saves "ja".
     * apply() writes asynchronously, so the value is in memory at once but reaches disk later. The
     * activity is not recreated, so its own views keep their current text.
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
