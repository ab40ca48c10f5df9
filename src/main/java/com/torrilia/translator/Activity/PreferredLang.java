/*
 * Shows a fixed list of translation languages in a RecyclerView, records the selection the adapter
 * reports back, and on the done action moves on to either the home screen or onboarding. The
 * adapter receives this activity as its callback, and each selection replaces the stored map. The
 * done handler reads that map together with the FIRST_TIME preference loaded in onCreate. With
 * zero or one entries it routes by that preference, and with more it only shows a toast. A helper
 * can also request an ML Kit translation model download for a language code, restricted to Wi-Fi.
 */
package com.torrilia.translator.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Adapter.PreferredLangAdapter;
import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.Models.TranslationLangModel;
import com.torrilia.translator.OnBoarding.Onboarding;
import com.torrilia.translator.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Implements the adapter's callback interface so the adapter can push the current selection and
 * its size into this activity.
 */
public class PreferredLang extends AppCompatActivity implements PreferredLangAdapter.gotoPreferredLang
{
    RecyclerView preferredlangRV;
    TextView doneTV, preferredlangTV;
    PreferredLangAdapter preferredLangAdapter;
    List<TranslationLangModel> translationModelList;
    /**
     * Starts as an empty map, so pressing done before any selection sees size 0 and navigates with
     * an empty map instead of failing on null.
     */
    HashMap<String, String> selectedlang = new HashMap<>();
    /**
     * Both lists are rebuilt from the selection map on every done press, so they reflect the map
     * at that moment only.
     */
    ArrayList<String> listOfKeys;
    ArrayList<String> listOfValues;
    /**
     * Loaded in onCreate from the FIRST_TIME preference with an empty-string default, so it is
     * never null when the done handler compares it.
     */
    String first_time;
    /**
     * Read from the LOGGEDIN preference in onCreate and false when that key has never been
     * written.
     */
    boolean LOGGED_IN = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preferred_lang);
        // init must run before fonts and showlanguages because both dereference the views it looks
        // up; moving it later would cause a NullPointerException.
        init();
        fonts();
        showlanguages();
        // first_time is assigned here, after the list is built but before the user can press done,
        // which is what lets the done handler compare it safely.
        SharedPreferences sp = getSharedPreferences(constant.PREF_BASE, Context.MODE_PRIVATE);
        LOGGED_IN = sp.getBoolean(constant.LOGGEDIN, false);
        first_time = sp.getString(constant.FIRST_TIME, "");
    }

    /**
     * Builds 59 entries, each with a localized display name, the same flag drawable, a sequential
     * string id from "1" to "59" and a two-letter language code, then binds them to the
     * RecyclerView in this order.
     */
    private void showlanguages()
    {
        translationModelList = new ArrayList<>();
        translationModelList.add(new TranslationLangModel( getString(R.string.spanish), R.drawable.mainflag, "1","es"));
        translationModelList.add(new TranslationLangModel( getString(R.string.french), R.drawable.mainflag, "2","fr"));
        translationModelList.add(new TranslationLangModel( getString(R.string.chinese), R.drawable.mainflag, "3","zh"));
        translationModelList.add(new TranslationLangModel( getString(R.string.japanese), R.drawable.mainflag, "4","ja"));
        translationModelList.add(new TranslationLangModel( getString(R.string.korean), R.drawable.mainflag,  "5","ko"));
        translationModelList.add(new TranslationLangModel( getString(R.string.italian), R.drawable.mainflag, "6","it"));
        translationModelList.add(new TranslationLangModel( getString(R.string.german), R.drawable.mainflag, "7","de"));
        translationModelList.add(new TranslationLangModel( getString(R.string.hindi), R.drawable.mainflag, "8","hi"));
        translationModelList.add(new TranslationLangModel( getString(R.string.turkish), R.drawable.mainflag, "9","tr"));
        translationModelList.add(new TranslationLangModel( getString(R.string.african), R.drawable.mainflag, "10","af"));
        translationModelList.add(new TranslationLangModel( getString(R.string.arabic), R.drawable.mainflag, "11","ar"));
        translationModelList.add(new TranslationLangModel( getString(R.string.belarusian), R.drawable.mainflag, "12","be"));
        translationModelList.add(new TranslationLangModel( getString(R.string.bulgarian), R.drawable.mainflag, "13","bg"));
        translationModelList.add(new TranslationLangModel( getString(R.string.bengali), R.drawable.mainflag, "14","bn"));
        translationModelList.add(new TranslationLangModel( getString(R.string.catalan), R.drawable.mainflag, "15","ca"));
        translationModelList.add(new TranslationLangModel( getString(R.string.czech), R.drawable.mainflag, "16","cs"));
        translationModelList.add(new TranslationLangModel( getString(R.string.welsh), R.drawable.mainflag, "17","cy"));
        translationModelList.add(new TranslationLangModel( getString(R.string.danish), R.drawable.mainflag, "18","da"));
        translationModelList.add(new TranslationLangModel( getString(R.string.irish), R.drawable.mainflag, "19","ga"));
        translationModelList.add(new TranslationLangModel( getString(R.string.greek), R.drawable.mainflag, "20","el"));
        translationModelList.add(new TranslationLangModel( getString(R.string.english), R.drawable.mainflag, "21","en"));
        translationModelList.add(new TranslationLangModel( getString(R.string.esperanto), R.drawable.mainflag, "22","eo"));
        translationModelList.add(new TranslationLangModel( getString(R.string.galician), R.drawable.mainflag, "23","gl"));
        translationModelList.add(new TranslationLangModel( getString(R.string.estonian), R.drawable.mainflag, "24","et"));
        translationModelList.add(new TranslationLangModel( getString(R.string.persian), R.drawable.mainflag, "25","fa"));
        translationModelList.add(new TranslationLangModel( getString(R.string.finnish), R.drawable.mainflag, "26","fi"));
        translationModelList.add(new TranslationLangModel( getString(R.string.gujrati), R.drawable.mainflag, "27","gu"));
        translationModelList.add(new TranslationLangModel( getString(R.string.hebrew), R.drawable.mainflag, "28","he"));
        translationModelList.add(new TranslationLangModel( getString(R.string.croatian), R.drawable.mainflag, "29","hr"));
        translationModelList.add(new TranslationLangModel( getString(R.string.haitian), R.drawable.mainflag, "30","ht"));
        translationModelList.add(new TranslationLangModel( getString(R.string.hungarian), R.drawable.mainflag, "31","hu"));
        translationModelList.add(new TranslationLangModel( getString(R.string.indonesian), R.drawable.mainflag, "32","id"));
        translationModelList.add(new TranslationLangModel( getString(R.string.icelandic), R.drawable.mainflag, "33","is"));
        translationModelList.add(new TranslationLangModel( getString(R.string.georgian), R.drawable.mainflag, "34","ka"));
        translationModelList.add(new TranslationLangModel( getString(R.string.kannada), R.drawable.mainflag, "35","kn"));
        translationModelList.add(new TranslationLangModel( getString(R.string.lithuanian), R.drawable.mainflag, "36","lt"));
        translationModelList.add(new TranslationLangModel( getString(R.string.latvian), R.drawable.mainflag, "37","lv"));
        translationModelList.add(new TranslationLangModel( getString(R.string.macedonian), R.drawable.mainflag, "38","mk"));
        translationModelList.add(new TranslationLangModel( getString(R.string.marathi), R.drawable.mainflag, "39","mr"));
        translationModelList.add(new TranslationLangModel( getString(R.string.malay), R.drawable.mainflag, "40","ms"));
        translationModelList.add(new TranslationLangModel( getString(R.string.maltese), R.drawable.mainflag, "41","mt"));
        translationModelList.add(new TranslationLangModel(getString(R.string.dutch), R.drawable.mainflag, "42", "nl"));
        translationModelList.add(new TranslationLangModel( getString(R.string.norwegian), R.drawable.mainflag, "43","no"));
        translationModelList.add(new TranslationLangModel( getString(R.string.polish), R.drawable.mainflag,"44", "pl"));
        translationModelList.add(new TranslationLangModel( getString(R.string.Portuguese), R.drawable.mainflag, "45","pt"));
        translationModelList.add(new TranslationLangModel( getString(R.string.romanian), R.drawable.mainflag, "46","ro"));
        translationModelList.add(new TranslationLangModel(getString(R.string.russian), R.drawable.mainflag, "47", "ru"));
        translationModelList.add(new TranslationLangModel( getString(R.string.slovak), R.drawable.mainflag, "48","sk"));
        translationModelList.add(new TranslationLangModel( getString(R.string.slovenian), R.drawable.mainflag, "49","sl"));
        translationModelList.add(new TranslationLangModel( getString(R.string.albanian), R.drawable.mainflag, "50","sq"));
        translationModelList.add(new TranslationLangModel( getString(R.string.swedish), R.drawable.mainflag, "51","sv"));
        translationModelList.add(new TranslationLangModel( getString(R.string.swahili), R.drawable.mainflag, "52","sw"));
        translationModelList.add(new TranslationLangModel( getString(R.string.tamil), R.drawable.mainflag,"53", "ta"));
        translationModelList.add(new TranslationLangModel( getString(R.string.telugu), R.drawable.mainflag, "54","te"));
        translationModelList.add(new TranslationLangModel( getString(R.string.thai), R.drawable.mainflag, "55","th"));
        translationModelList.add(new TranslationLangModel( getString(R.string.tagalog), R.drawable.mainflag, "56","tl"));
        translationModelList.add(new TranslationLangModel( getString(R.string.ukrainian), R.drawable.mainflag, "57","uk"));
        translationModelList.add(new TranslationLangModel( getString(R.string.urdu), R.drawable.mainflag, "58","ur"));
        translationModelList.add(new TranslationLangModel( getString(R.string.Vietnamese), R.drawable.mainflag, "59","vi"));
        // The activity is passed twice: once as the Context and once as the selection callback the
        // adapter reports to.
        preferredLangAdapter = new PreferredLangAdapter(this, translationModelList, this);
        // A vertical LinearLayoutManager gives one language per row, scrolled top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        preferredlangRV.setLayoutManager(linearLayoutManager);
        preferredlangRV.setAdapter(preferredLangAdapter);
    }

    private void fonts()
    {

        preferredlangTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
        doneTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_medium));
    }


    public void init()
    {
        preferredlangRV = findViewById(R.id.preferredlangRV);
        doneTV = findViewById(R.id.doneTV);
        preferredlangTV = findViewById(R.id.preferredlangTV);
    }

    @Override
    public void selectpreferredlang(HashMap<String, String> hashMap)
    {
        this.selectedlang = hashMap;
        Log.e("SELECTEDPREFLANG", String.valueOf(selectedlang));
    }

    @Override
    public void gotopreferredlangSize(int size)
    {
    }

    /**
     * Has the public void method taking a View that a layout onClick attribute requires.
     */
    public void OndoneBTN(View view)
    {
        Set<String> keys = selectedlang.keySet();
        listOfKeys = new ArrayList<String>(keys);
        Collection<String> values = selectedlang.values();
        listOfValues = new ArrayList<String>(values);

        // Only the entry count is checked: with 2 selected entries the toast shows and the screen
        // stays, while 0 or 1 entries fall through to navigation.
        if (selectedlang.size() > 1)
        {
            Toast.makeText(this, getString(R.string.youcanonlyselectfive), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Only the exact string "1" leads to the home screen; an empty default or any other
            // stored value goes to onboarding.
            if (first_time.equals("1"))
            {
                Intent homeactivity = new Intent(PreferredLang.this, homelatest.class);
                // NEW_TASK combined with CLEAR_TASK clears the existing task, so back navigation
                // cannot return to this screen.
                homeactivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeactivity);
            }
            else
            {
                Intent onboardingactivity = new Intent(PreferredLang.this, Onboarding.class);
                onboardingactivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // HashMap is Serializable, so the selection travels in the intent as a
                // Serializable extra, and the second extra tells the receiver which screen
                // launched it.
                onboardingactivity.putExtra("PreferredLMap", selectedlang);
                onboardingactivity.putExtra("CHECKPREFL", "preferredlang");
                startActivity(onboardingactivity);
            }
        }


    }

    /**
     * Asks the ML Kit model manager to fetch the on-device translation model for the given
     * language code.
     */
    private void ModelDownload(String languageCode)
    {
        RemoteModelManager modelManager = RemoteModelManager.getInstance();

        TranslateRemoteModel model = new TranslateRemoteModel.Builder(languageCode).build();

        // requireWifi restricts the download to Wi-Fi connections.
        DownloadConditions conditions = new DownloadConditions.Builder().requireWifi().build();
        // Both listeners have empty bodies, so neither success nor failure is reported to the user
        // or logged.
        modelManager.download(model, conditions).addOnSuccessListener(new OnSuccessListener()
        {
            @Override
            public void onSuccess(Object o)
            {

            }
        }).addOnFailureListener(new OnFailureListener()
        {
            @Override
            public void onFailure(@NonNull Exception e)
            {

            }
        });
    }

}
