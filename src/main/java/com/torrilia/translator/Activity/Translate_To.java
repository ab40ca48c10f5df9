/*
 * Shows a fixed list of 59 target languages that the user can filter by typing, then either passes
 * the chosen set to homelatest or saves it as a named group in the database. onCreate builds the
 * list and hands it to TransLanguageAdapter. The adapter reports back through gototranslate with a
 * count and through selectedlang with the current selection map. That map, kept in the
 * selectedlang field, is the shared state read by both the Done handler and the group dialog. The
 * stored locale is applied before the layout is inflated, so every getString lookup uses it.
 */
package com.torrilia.translator.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torrilia.translator.Adapter.TransLanguageAdapter;
import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.GroupsModel;
import com.torrilia.translator.Models.TranslationLangModel;
import com.torrilia.translator.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Translate_To extends AppCompatActivity implements TransLanguageAdapter.gotoTranslate {
    TextView translationtoTV,doneTV,createGTV;
    RecyclerView recyclerviewLang, recyclerviewgroup;
    RelativeLayout relativebottom;
    ImageView searchIV,backbtnIV;
    /**
     * Starts empty, so pressing Done or creating a group before any adapter callback sends or
     * saves nothing. The adapter callback replaces it as a whole rather than merging into it; the
     * group dialog reads each key as a language code and each value as a language name.
     */
    HashMap<String, String> selectedlang = new HashMap<>();
    List<GroupsModel> groupsModels;

    TransLanguageAdapter adapter;
    LinearLayout linearsearchLL;
    EditText searchView;
    /**
     * Holds the full, unfiltered list. filter always scans this list rather than the adapter's
     * current view, so clearing the search text brings every language back.
     */
    List<TranslationLangModel> translationModelList;
    private DBHandlerfav dbHandlergroups;
    LottieAnimationView lottieAnimationprogress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before font, because font dereferences the views that init looks up. The
        // adapter is created only after the list is filled, so it never starts with a partial
        // list.
        super.onCreate(savedInstanceState);
        loadLocale();
        // requestWindowFeature has to be called before setContentView, or Android throws at
        // runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_translate__to);
        dbHandlergroups = new DBHandlerfav(this);
        init();
        font();
        translationModelList = new ArrayList<>();
        // Each entry gets a display name from resources (already localized by loadLocale), the
        // same flag drawable, a sequential string from "1" to "59", and a two-letter language
        // code.
        translationModelList.add(new TranslationLangModel(getString(R.string.spanish),R.drawable.mainflag,"1","es"));
        translationModelList.add(new TranslationLangModel(getString(R.string.french),R.drawable.mainflag,"2","fr"));
        translationModelList.add(new TranslationLangModel(getString(R.string.chinese),R.drawable.mainflag,"3","zh"));
        translationModelList.add(new TranslationLangModel(getString(R.string.japanese),R.drawable.mainflag,"4","ja"));
        translationModelList.add(new TranslationLangModel(getString(R.string.korean),R.drawable.mainflag,"5","ko"));
        translationModelList.add(new TranslationLangModel(getString(R.string.italian),R.drawable.mainflag,"6","it"));
        translationModelList.add(new TranslationLangModel(getString(R.string.german),R.drawable.mainflag,"7","de"));
        translationModelList.add(new TranslationLangModel(getString(R.string.hindi),R.drawable.mainflag,"8","hi"));
        translationModelList.add(new TranslationLangModel(getString(R.string.turkish),R.drawable.mainflag,"9","tr"));
        translationModelList.add(new TranslationLangModel(getString(R.string.african),R.drawable.mainflag,"10","af"));
        translationModelList.add(new TranslationLangModel(getString(R.string.arabic),R.drawable.mainflag,"11","ar"));
        translationModelList.add(new TranslationLangModel(getString(R.string.belarusian),R.drawable.mainflag,"12","be"));
        translationModelList.add(new TranslationLangModel(getString(R.string.bulgarian),R.drawable.mainflag,"13","bg"));
        translationModelList.add(new TranslationLangModel(getString(R.string.bengali),R.drawable.mainflag,"14","bn"));
        translationModelList.add(new TranslationLangModel(getString(R.string.catalan),R.drawable.mainflag,"15","ca"));
        translationModelList.add(new TranslationLangModel(getString(R.string.czech),R.drawable.mainflag,"16","cs"));
        translationModelList.add(new TranslationLangModel(getString(R.string.welsh),R.drawable.mainflag,"17","cy"));
        translationModelList.add(new TranslationLangModel(getString(R.string.danish),R.drawable.mainflag,"18","da"));
        translationModelList.add(new TranslationLangModel(getString(R.string.irish),R.drawable.mainflag,"19","ga"));
        translationModelList.add(new TranslationLangModel(getString(R.string.greek),R.drawable.mainflag,"20","el"));
        translationModelList.add(new TranslationLangModel(getString(R.string.english),R.drawable.mainflag,"21","en"));
        translationModelList.add(new TranslationLangModel(getString(R.string.esperanto),R.drawable.mainflag,"22","eo"));
        translationModelList.add(new TranslationLangModel(getString(R.string.galician),R.drawable.mainflag,"23","gl"));
        translationModelList.add(new TranslationLangModel(getString(R.string.estonian),R.drawable.mainflag,"24","et"));
        translationModelList.add(new TranslationLangModel(getString(R.string.persian),R.drawable.mainflag,"25","fa"));
        translationModelList.add(new TranslationLangModel(getString(R.string.finnish),R.drawable.mainflag,"26","fi"));
        translationModelList.add(new TranslationLangModel(getString(R.string.gujrati),R.drawable.mainflag,"27","gu"));
        translationModelList.add(new TranslationLangModel(getString(R.string.hebrew),R.drawable.mainflag,"28","he"));
        translationModelList.add(new TranslationLangModel(getString(R.string.croatian),R.drawable.mainflag,"29","hr"));
        translationModelList.add(new TranslationLangModel(getString(R.string.haitian),R.drawable.mainflag,"30","ht"));
        translationModelList.add(new TranslationLangModel(getString(R.string.hungarian),R.drawable.mainflag,"31","hu"));
        translationModelList.add(new TranslationLangModel(getString(R.string.indonesian),R.drawable.mainflag,"32","id"));
        translationModelList.add(new TranslationLangModel(getString(R.string.icelandic),R.drawable.mainflag,"33","is"));
        translationModelList.add(new TranslationLangModel(getString(R.string.georgian),R.drawable.mainflag,"34","ka"));
        translationModelList.add(new TranslationLangModel(getString(R.string.kannada),R.drawable.mainflag,"35","kn"));
        translationModelList.add(new TranslationLangModel(getString(R.string.lithuanian),R.drawable.mainflag,"36","lt"));
        translationModelList.add(new TranslationLangModel(getString(R.string.latvian),R.drawable.mainflag,"37","lv"));
        translationModelList.add(new TranslationLangModel(getString(R.string.macedonian),R.drawable.mainflag,"38","mk"));
        translationModelList.add(new TranslationLangModel(getString(R.string.marathi),R.drawable.mainflag,"39","mr"));
        translationModelList.add(new TranslationLangModel(getString(R.string.malay),R.drawable.mainflag,"40","ms"));
        translationModelList.add(new TranslationLangModel(getString(R.string.maltese),R.drawable.mainflag,"41","mt"));
        translationModelList.add(new TranslationLangModel(getString(R.string.dutch),R.drawable.mainflag,"42","nl"));
        translationModelList.add(new TranslationLangModel(getString(R.string.norwegian),R.drawable.mainflag,"43","no"));
        translationModelList.add(new TranslationLangModel(getString(R.string.polish),R.drawable.mainflag,"44","pl"));
        translationModelList.add(new TranslationLangModel(getString(R.string.Portuguese),R.drawable.mainflag,"45","pt"));
        translationModelList.add(new TranslationLangModel(getString(R.string.romanian),R.drawable.mainflag,"46","ro"));
        translationModelList.add(new TranslationLangModel(getString(R.string.russian),R.drawable.mainflag,"47","ru"));
        translationModelList.add(new TranslationLangModel(getString(R.string.slovak),R.drawable.mainflag,"48","sk"));
        translationModelList.add(new TranslationLangModel(getString(R.string.slovenian),R.drawable.mainflag,"49","sl"));
        translationModelList.add(new TranslationLangModel(getString(R.string.albanian),R.drawable.mainflag,"50","sq"));
        translationModelList.add(new TranslationLangModel(getString(R.string.swedish),R.drawable.mainflag,"51","sv"));
        translationModelList.add(new TranslationLangModel(getString(R.string.swahili),R.drawable.mainflag,"52","sw"));
        translationModelList.add(new TranslationLangModel(getString(R.string.tamil),R.drawable.mainflag,"53","ta"));
        translationModelList.add(new TranslationLangModel(getString(R.string.telugu),R.drawable.mainflag,"54","te"));
        translationModelList.add(new TranslationLangModel(getString(R.string.thai),R.drawable.mainflag,"55","th"));
        translationModelList.add(new TranslationLangModel(getString(R.string.tagalog),R.drawable.mainflag,"56","tl"));
        translationModelList.add(new TranslationLangModel(getString(R.string.ukrainian),R.drawable.mainflag,"57","uk"));
        translationModelList.add(new TranslationLangModel(getString(R.string.urdu),R.drawable.mainflag,"58","ur"));
        translationModelList.add(new TranslationLangModel(getString(R.string.Vietnamese),R.drawable.mainflag,"59","vi"));

    // The activity is passed twice, once as the Context and once as the gotoTranslate listener
    // that receives the count and selection callbacks.
    adapter = new TransLanguageAdapter(this, translationModelList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerviewLang.setLayoutManager(linearLayoutManager);
    recyclerviewLang.setAdapter(adapter);
        searchView.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit on the whole current text. An empty string matches every item,
            // because contains("") is always true.
            filter(s.toString());
        }
    });


}

    /**
     * Case-insensitive substring match on the display name, using the default locale for
     * lowercasing. For example, with English names, typing "AN" becomes "an" and keeps Spanish,
     * German and Italian. A new list is built on each call and pushed to the adapter through
     * filterList.
     */
    private void filter(String text) {
        ArrayList<TranslationLangModel> filterList = new ArrayList<>();
        for (TranslationLangModel item : translationModelList) {
            if (item.getCountryname().toLowerCase().contains(text.toLowerCase())) {
                filterList.add(item);
            }
        }
        adapter.filterList(filterList);
    }


    /**
     * Calls ResourcesCompat.getFont for each view, so the views set up by init must already be
     * non-null.
     */
    private void font() {
        translationtoTV.setTypeface(ResourcesCompat.getFont(this,R.font.poppins_bold));
        searchView.setTypeface(ResourcesCompat.getFont(this,R.font.poppins_light));
        doneTV.setTypeface(ResourcesCompat.getFont(this,R.font.poppins_light));
        createGTV.setTypeface(ResourcesCompat.getFont(this,R.font.poppins_light));
    }

    private void init() {
        recyclerviewLang = findViewById(R.id.recyclerviewLang);
        recyclerviewgroup = findViewById(R.id.recyclerviewgroup);
        relativebottom = findViewById(R.id.relativebottom);
        backbtnIV = findViewById(R.id.backbtnIV);
        searchIV = findViewById(R.id.searchIV);
        translationtoTV = findViewById(R.id.translationtoTV);
        searchView = findViewById(R.id.searchView);
        linearsearchLL = findViewById(R.id.linearsearchLL);
        doneTV = findViewById(R.id.doneTV);
        createGTV = findViewById(R.id.createGTV);
        lottieAnimationprogress = findViewById(R.id.lottieAnimationprogress);
    }


    /**
     * Takes a View argument so it can act as a click handler, and simply goes through the same
     * back path as the system back key.
     */
    public void backbuttonTranslate(View view) {
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }




    /**
     * Hides the title and the search row and shows the EditText. Nothing in this activity switches
     * them back.
     */
    public void SearchBoxdisplay(View view) {
        translationtoTV.setVisibility(View.GONE);
        linearsearchLL.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);

    }


    /**
     * The two conditions are mutually exclusive, so exactly one branch runs. For example, a size
     * of 0 hides the bottom bar and a size of 2 shows it.
     */
    @Override
    public void gototranslate(int size) {
        if (size>0){
            relativebottom.setVisibility(View.VISIBLE);
        }
        if (size<=0){
            relativebottom.setVisibility(View.GONE);
        }

    }


    @Override
    public void selectedlang(HashMap<String, String> selectedlang) {
        // Keeps the map object the adapter passes in. The log call writes at error level for every
        // selection change.
        this.selectedlang = selectedlang;
        Log.e("SELECTEDLANG", String.valueOf(selectedlang));
    }

    /**
     * Sends the current selection map as a Serializable extra under "map", together with the
     * marker pair "DONE" = "donescreen", to homelatest.
     */
    public void LangDonebtn(View view) {
        Intent intent = new Intent(this, homelatest.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("map", selectedlang);
        intent.putExtra("DONE", "donescreen");
        startActivity(intent);

    }


    /**
     * Opens the same group-naming dialog as addnewGroupIV.
     */
    public void DoneGroupBTN(View view) {
        addnewGroupIV(view);


    }

    /**
     * Builds a new Dialog on every call. The views are looked up through the dialog window only
     * after setContentView, because before that the lookups would return null.
     */
    public void addnewGroupIV(View view) {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_groupbox);
        dialog.setContentView(R.layout.group_layout);
        Button button=dialog.getWindow().findViewById(R.id.btnAddGroup);
        TextView groupTV=dialog.getWindow().findViewById(R.id.groupTV);
        TextInputEditText groupnameTIET=dialog.getWindow().findViewById(R.id.groupnameTIET);
        groupTV.setTypeface(ResourcesCompat.getFont(this,R.font.poppins_bold));
        groupnameTIET.setTypeface(ResourcesCompat.getFont(this,R.font.poppins_light));
        button.setTypeface(ResourcesCompat.getFont(this,R.font.poppins_light));

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String groupname=groupnameTIET.getText().toString();
                // Rejects empty input and the literal text "null", but whitespace-only names pass.
                // addGroups is called once per entry in selectedlang. If the map is empty, no rows
                // are written, yet the "Group Created" toast still shows and the dialog still
                // closes.
                if (!groupname.equals("null") && !groupname.equals("")) {
                    for (Map.Entry<String, String> entry : selectedlang.entrySet()) {
                        String langName = entry.getValue();
                        String langCode = entry.getKey();
                        // Each selected language becomes its own row tied to the same group name,
                        // so a group with three languages means three addGroups calls.
                        dbHandlergroups.addGroups(groupname,langName,langCode,Translate_To.this);
                    }
                    Toast.makeText(Translate_To.this, "Group Created", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    
                }
                else
                {
                    Toast.makeText(Translate_To.this, "Please Add Group Name", Toast.LENGTH_SHORT).show();
                }

            }
        });
        dialog.show();
    }

    private void loadLocale() {
        // Reads "My_Lang" from the private "Settings" preferences. When nothing is stored, it
        // falls back to the default value and still goes through setLocale, which writes that
        // value back.
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String langPref = prefs.getString("My_Lang", "");
        setLocale(langPref);
    }
    private void setLocale(String lang) {
        // Sets both the JVM default locale and the base context's resource configuration, so later
        // getString calls and toLowerCase in filter follow the chosen language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Writes the language back to preferences on every call. apply saves asynchronously, so
        // the write may land after this method returns.
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

}
