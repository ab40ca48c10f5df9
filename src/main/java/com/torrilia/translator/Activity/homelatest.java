/*
 * Translates the trimmed input from English into each language of the selectedlang map, using one
 * ML Kit Translator per language. Each result becomes a TranslationAdapter row and a history row,
 * and all rows of one press share one identifier and one date. onCreate sets the UI locale before
 * inflating the layout, fills selectedlang from the "map" extra or else the stored preferred
 * language, and restores the draft text that a TextWatcher saves on each edit. The two pickers
 * open Translate_To or Groups, which come back with a new "map" extra; translate() runs only after
 * the text and language checks pass.
 */
package com.torrilia.translator.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Adapter.TranslationAdapter;
import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.TranslationModel;
import com.torrilia.translator.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Home screen. It translates the typed text from English into every chosen language at once, one
 * TranslationAdapter row per language, and saves each result to history. The languages come from
 * the "map" extra (Translate_To or a group), or else the preferred language of the first run.
 */
public class homelatest extends AppCompatActivity {
    EditText inputET;
    TextView chooselangTV, usegroupTV, selectedlangTV, translateBtn;
    RecyclerView recyclerviewtranslation;
    /**
     * Language code to shown name, as Translate_To and GroupsAdapter send it.
     */
    HashMap<String, String> selectedlang = new HashMap<>();
    /**
     * Rows of the current translate() press; translate() replaces it with a new list, so each
     * press starts from an empty screen.
     */
    List<TranslationModel> translationModels = new ArrayList<>();
    private DBHandlerfav dbHandlerfav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the stored UI language to the resources before setContentView, so the layout
        // below is inflated with that language's strings.
        loadLocale();
        // requestWindowFeature must be called before setContentView, which is why these two lines
        // sit above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_homelatest);

        // " " shows the menu button; home is no tab of the bottom bar, so none is marked.
        constant.toolbar(this, " ");
        constant.bottomNav(this, -1);
        dbHandlerfav = new DBHandlerfav(this);
        init();
        font();

        final SharedPreferences prefs = getSharedPreferences(constant.PREF_BASE, MODE_PRIVATE);
        Bundle extras = getIntent().getExtras();
        // A "map" extra replaces the whole selection. Only without it does the stored preferred
        // code and name become the single entry; with neither, the map stays empty and translate()
        // asks for a language.
        if (extras != null && extras.getSerializable("map") != null) {
            selectedlang = (HashMap<String, String>) extras.getSerializable("map");
        } else if (!prefs.getString(constant.LANGCODE, "").equals("")) {
            selectedlang.put(prefs.getString(constant.LANGCODE, ""), prefs.getString(constant.LANGNAME, ""));
        }
        // Names are joined in the HashMap's own iteration order, so for a two-language group the
        // order shown need not match the order picked.
        selectedlangTV.setText(TextUtils.join(", ", selectedlang.values()));

        // The text is kept, so it is still there after a trip to Translate_To or Groups.
        inputET.setText(prefs.getString(constant.TEXT, ""));
        // The listener is added after the restore above, so putting the saved text back does not
        // write it again.
        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saves the whole text on every edit; apply() writes it in the background.
                prefs.edit().putString(constant.TEXT, s.toString()).apply();
            }
        });

        chooselangTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(homelatest.this, Translate_To.class));
            }
        });
        usegroupTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(homelatest.this, Groups.class);
                // FORTRANSLATE makes a tap on a group in Groups send its languages back here as
                // the "map" extra, instead of showing them.
                intent.putExtra("TRANSLATE", "FORTRANSLATE");
                startActivity(intent);
            }
        });
        translateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                translate();
            }
        });
    }

    /**
     * One Translator a language. Every result of this input is saved under one identifier and
     * today's date (yyyy-MM-dd, the form SQLite's DATE() reads), so History lists the input once.
     */
    private void translate() {
        // The text is trimmed, so input of only spaces counts as empty; the trimmed text is also
        // what is translated and stored.
        final String text = inputET.getText().toString().trim();
        if (text.equals("")) {
            Toast.makeText(this, getString(R.string.entersometext), Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedlang.size() == 0) {
            Toast.makeText(this, getString(R.string.chooselanguage), Toast.LENGTH_SHORT).show();
            return;
        }
        // Locale.ENGLISH keeps the pattern from following the UI locale that loadLocale set.
        final String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // One value for the whole press, so the history rows of every language of this input share
        // it and readHistoryDetail can gather them.
        final String identifier = String.valueOf(System.currentTimeMillis());

        // A new list and adapter on each press, so rows from an earlier press leave the screen.
        translationModels = new ArrayList<>();
        final TranslationAdapter translationAdapter = new TranslationAdapter(this, translationModels);
        recyclerviewtranslation.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerviewtranslation.setAdapter(translationAdapter);

        for (Map.Entry<String, String> entry : selectedlang.entrySet()) {
            final String code = entry.getKey();
            final String name = entry.getValue();
            // The source is always English and the map key is used as the target code, so keys
            // must be codes ML Kit accepts.
            TranslatorOptions options = new TranslatorOptions.Builder()
                    .setSourceLanguage("en")
                    .setTargetLanguage(code)
                    .build();
            final Translator translator = Translation.getClient(options);
            // Shared by the download and the translation, so either failure shows the exception
            // message and that language gets no row and no history entry.
            final OnFailureListener onFailure = new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Toast.makeText(homelatest.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            };
            // The translation is chained after a successful download, so it runs only once the
            // model for this target is on the device.
            translator.downloadModelIfNeeded().addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    translator.translate(text).addOnSuccessListener(new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String translation) {
                            // Every row gets the same mainflag drawable; the name and code come
                            // from the map entry.
                            translationModels.add(new TranslationModel(name, translation, R.drawable.mainflag, code, text));
                            // Each result is appended at the end, so rows appear in the order the
                            // translations finish, not in map order.
                            translationAdapter.notifyItemInserted(translationModels.size() - 1);
                            // Saved only after a successful translation; the arguments go as date,
                            // translated text, code, input, identifier.
                            dbHandlerfav.addHistory(date, translation, code, text, identifier, homelatest.this);
                        }
                    }).addOnFailureListener(onFailure);
                }
            }).addOnFailureListener(onFailure);
        }
    }

    private void init() {
        inputET = findViewById(R.id.inputET);
        chooselangTV = findViewById(R.id.chooselangTV);
        usegroupTV = findViewById(R.id.usegroupTV);
        selectedlangTV = findViewById(R.id.selectedlangTV);
        translateBtn = findViewById(R.id.translateBtn);
        recyclerviewtranslation = findViewById(R.id.recyclerviewtranslation);
    }

    private void font() {
        inputET.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_regular));
        chooselangTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_medium));
        usegroupTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_medium));
        selectedlangTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_light));
        translateBtn.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
    }

    private void loadLocale() {
        // Settings/My_Lang holds the UI language that the language pickers store.
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocale(language);
    }

    private void setLocale(String lang) {
        // Locale.setDefault changes the default for the whole process and updateConfiguration
        // changes the base context's resources; the value read is written back unchanged.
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
