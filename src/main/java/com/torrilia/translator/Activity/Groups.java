/*
 * Lists saved translation groups and lets the user build a new one from 59 languages. onCreate
 * reads the TRANSLATE extra and checks connectivity. It then either shows the no-network panel or
 * loads groups from DBHandlerfav through showGroups, which picks between the list and an
 * empty-state view; the refresh button repeats that check. Creating a group takes two dialogs.
 * groupCreationbtn shows the language list, whose adapter reports ticked languages back through
 * the selectedlang callback into the shared selectedlang field. addnewGroupIV then asks for a
 * name, makes one addGroups call per chosen language and reloads the list.
 */
package com.torrilia.translator.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Adapter.GroupCreationAdapter;
import com.torrilia.translator.Adapter.GroupsAdapter;
import com.torrilia.translator.Constant.constant;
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

/**
 * Serves as the GroupCreationAdapter listener: the creation dialog builds its adapter with this
 * activity as the callback, so language taps arrive in groupTranslate and selectedlang.
 */
public class Groups extends AppCompatActivity implements GroupCreationAdapter.groupTranslate {

    /**
     * groupsTV is bound only by init, so it stays null after an offline start until a refresh
     * finds a connection.
     */
    TextView groupsTV,refreshBtn;
    RecyclerView recyclerviewgroup;
    private DBHandlerfav dbHandlergroup;
    List<GroupsModel> groupsModels;
    RelativeLayout nogroupLL;
    LinearLayout nonetLL;
    /**
     * Holds the last count passed in through groupTranslate.
     */
    int listsize;
    List<TranslationLangModel> translationModelList;

    /**
     * Filled by the adapter callback; its size decides whether the creation dialog may move on to
     * the naming dialog.
     */
    HashMap<String,String> selectedlang = new HashMap<>();
    /**
     * The TRANSLATE extra, or null when the activity starts without extras; handed unchanged to
     * every GroupsAdapter that showGroups builds.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved locale is applied before setContentView, so the inflated layout and later
        // getString calls resolve in that language.
        loadLocale();
        // Window features must be requested before content is set; Android throws if
        // requestWindowFeature comes after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_groups);

        constant.toolbar(Groups.this,"");

        refreshBtn = findViewById(R.id.refreshBtn);
        nonetLL = findViewById(R.id.nonetLL);
        recyclerviewgroup = findViewById(R.id.recyclerviewgroup);
        nogroupLL = findViewById(R.id.nogroupLL);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            value = extras.getString("TRANSLATE");
        }

        // The handler is set before the online check, so a group created offline is saved too. On
        // the offline path the list is not read.
        dbHandlergroup = new DBHandlerfav(Groups.this);
        // Offline, init and font are skipped, so the heading keeps its layout font and nothing is
        // read from the database.
        if (!constant.isOnline(Groups.this)) {
            nonetLL.setVisibility(View.VISIBLE);
            recyclerviewgroup.setVisibility(View.INVISIBLE);
        }else {
            nonetLL.setVisibility(View.INVISIBLE);
            recyclerviewgroup.setVisibility(View.VISIBLE);
            init();
            font();

            showGroups(value);
        }

        // Repeats the online check; on success it rebinds the heading, builds a fresh handler and
        // reloads the list, while offline it only swaps the two panels.
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!constant.isOnline(Groups.this)) {
                    nonetLL.setVisibility(View.VISIBLE);
                    recyclerviewgroup.setVisibility(View.INVISIBLE);
                }else {
                    nonetLL.setVisibility(View.INVISIBLE);
                    recyclerviewgroup.setVisibility(View.VISIBLE);
                    init();
                    font();

                    dbHandlergroup = new DBHandlerfav(Groups.this);
                    showGroups(value);
                }
            }
        });
    }

    /**
     * Reads every group; when any exist it builds a new adapter and layout manager on each call,
     * so calling it again replaces the old list rather than updating it. With no groups the
     * empty-state layout takes the list's place.
     */
    public void showGroups(String translate) {
        groupsModels = dbHandlergroup.readGroupsData();
        if (groupsModels.size()>0){

            nogroupLL.setVisibility(View.GONE);
            recyclerviewgroup.setVisibility(View.VISIBLE);
            GroupsAdapter groupsAdapter = new GroupsAdapter(Groups.this,groupsModels,translate);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerviewgroup.setLayoutManager(mLayoutManager);
            recyclerviewgroup.setAdapter(groupsAdapter);
        }else {

            nogroupLL.setVisibility(View.VISIBLE);
            recyclerviewgroup.setVisibility(View.GONE);
        }
    }


    /**
     * Must run after init, because it dereferences groupsTV, which is null until init has bound
     * it.
     */
    private void font() {
        groupsTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
    }

    /**
     * Layout click handler; it routes through onBackPressed so it behaves like the system back
     * button.
     */
    public void backbuttongroup(View view) {
        onBackPressed();
    }

    private void init() {
        groupsTV = findViewById(R.id.groupsTV);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Click handler for Create. It rebuilds the language list on each tap: 59 entries with ids "1"
     * to "59" in order, each holding a string-resource name, the same flag drawable and a
     * two-letter code as the last argument.
     */
    public void groupCreationbtn(View view) {
        // Each Create starts from an empty selection.
        selectedlang = new HashMap<>();

        translationModelList = new ArrayList<>();
        translationModelList.add(new TranslationLangModel(getString(R.string.spanish), R.drawable.mainflag,"1","es"));
        translationModelList.add(new TranslationLangModel(getString(R.string.french), R.drawable.mainflag,"2","fr"));
        translationModelList.add(new TranslationLangModel(getString(R.string.chinese), R.drawable.mainflag,"3","zh"));
        translationModelList.add(new TranslationLangModel(getString(R.string.japanese), R.drawable.mainflag,"4","ja"));
        translationModelList.add(new TranslationLangModel(getString(R.string.korean), R.drawable.mainflag,"5","ko"));
        translationModelList.add(new TranslationLangModel(getString(R.string.italian), R.drawable.mainflag,"6","it"));
        translationModelList.add(new TranslationLangModel(getString(R.string.german), R.drawable.mainflag,"7","de"));
        translationModelList.add(new TranslationLangModel(getString(R.string.hindi), R.drawable.mainflag,"8","hi"));
        translationModelList.add(new TranslationLangModel(getString(R.string.turkish), R.drawable.mainflag,"9","tr"));
        translationModelList.add(new TranslationLangModel(getString(R.string.african), R.drawable.mainflag,"10","af"));
        translationModelList.add(new TranslationLangModel(getString(R.string.arabic), R.drawable.mainflag,"11","ar"));
        translationModelList.add(new TranslationLangModel(getString(R.string.belarusian), R.drawable.mainflag,"12","be"));
        translationModelList.add(new TranslationLangModel(getString(R.string.bulgarian), R.drawable.mainflag,"13","bg"));
        translationModelList.add(new TranslationLangModel(getString(R.string.bengali), R.drawable.mainflag,"14","bn"));
        translationModelList.add(new TranslationLangModel(getString(R.string.catalan), R.drawable.mainflag,"15","ca"));
        translationModelList.add(new TranslationLangModel(getString(R.string.czech), R.drawable.mainflag,"16","cs"));
        translationModelList.add(new TranslationLangModel(getString(R.string.welsh), R.drawable.mainflag,"17","cy"));
        translationModelList.add(new TranslationLangModel(getString(R.string.danish), R.drawable.mainflag, "18","da"));
        translationModelList.add(new TranslationLangModel(getString(R.string.irish), R.drawable.mainflag, "19","ga"));
        translationModelList.add(new TranslationLangModel(getString(R.string.greek), R.drawable.mainflag, "20","el"));
        translationModelList.add(new TranslationLangModel(getString(R.string.english), R.drawable.mainflag, "21","en"));
        translationModelList.add(new TranslationLangModel(getString(R.string.esperanto), R.drawable.mainflag, "22","eo"));
        translationModelList.add(new TranslationLangModel(getString(R.string.galician), R.drawable.mainflag, "23","gl"));
        translationModelList.add(new TranslationLangModel(getString(R.string.estonian), R.drawable.mainflag, "24","et"));
        translationModelList.add(new TranslationLangModel(getString(R.string.persian), R.drawable.mainflag, "25","fa"));
        translationModelList.add(new TranslationLangModel(getString(R.string.finnish), R.drawable.mainflag, "26","fi"));
        translationModelList.add(new TranslationLangModel(getString(R.string.gujrati), R.drawable.mainflag, "27","gu"));
        translationModelList.add(new TranslationLangModel(getString(R.string.hebrew), R.drawable.mainflag, "28","he"));
        translationModelList.add(new TranslationLangModel(getString(R.string.croatian), R.drawable.mainflag,"29","hr"));
        translationModelList.add(new TranslationLangModel(getString(R.string.haitian), R.drawable.mainflag,"30","ht"));
        translationModelList.add(new TranslationLangModel(getString(R.string.hungarian), R.drawable.mainflag,"31","hu"));
        translationModelList.add(new TranslationLangModel(getString(R.string.indonesian), R.drawable.mainflag,"32","id"));
        translationModelList.add(new TranslationLangModel(getString(R.string.icelandic), R.drawable.mainflag, "33","is"));
        translationModelList.add(new TranslationLangModel(getString(R.string.georgian), R.drawable.mainflag,"34","ka"));
        translationModelList.add(new TranslationLangModel(getString(R.string.kannada), R.drawable.mainflag,"35","kn"));
        translationModelList.add(new TranslationLangModel(getString(R.string.lithuanian), R.drawable.mainflag,"36","lt"));
        translationModelList.add(new TranslationLangModel(getString(R.string.latvian), R.drawable.mainflag,"37","lv"));
        translationModelList.add(new TranslationLangModel(getString(R.string.macedonian), R.drawable.mainflag,"38","mk"));
        translationModelList.add(new TranslationLangModel(getString(R.string.marathi), R.drawable.mainflag, "39","mr"));
        translationModelList.add(new TranslationLangModel(getString(R.string.malay), R.drawable.mainflag,"40","ms"));
        translationModelList.add(new TranslationLangModel(getString(R.string.maltese), R.drawable.mainflag,"41","mt"));
        translationModelList.add(new TranslationLangModel(getString(R.string.dutch), R.drawable.mainflag,"42","nl"));
        translationModelList.add(new TranslationLangModel(getString(R.string.norwegian), R.drawable.mainflag,"43","no"));
        translationModelList.add(new TranslationLangModel(getString(R.string.polish), R.drawable.mainflag,"44","pl"));
        translationModelList.add(new TranslationLangModel(getString(R.string.Portuguese), R.drawable.mainflag,"45","pt"));
        translationModelList.add(new TranslationLangModel(getString(R.string.romanian), R.drawable.mainflag,"46","ro"));
        translationModelList.add(new TranslationLangModel(getString(R.string.russian), R.drawable.mainflag,"47","ru"));
        translationModelList.add(new TranslationLangModel(getString(R.string.slovak), R.drawable.mainflag,"48","sk"));
        translationModelList.add(new TranslationLangModel(getString(R.string.slovenian), R.drawable.mainflag,"49","sl"));
        translationModelList.add(new TranslationLangModel(getString(R.string.albanian), R.drawable.mainflag,"50","sq"));
        translationModelList.add(new TranslationLangModel(getString(R.string.swedish), R.drawable.mainflag,"51","sv"));
        translationModelList.add(new TranslationLangModel(getString(R.string.swahili), R.drawable.mainflag, "52","sw"));
        translationModelList.add(new TranslationLangModel(getString(R.string.tamil), R.drawable.mainflag,"53","ta"));
        translationModelList.add(new TranslationLangModel(getString(R.string.telugu), R.drawable.mainflag,"54","te"));
        translationModelList.add(new TranslationLangModel(getString(R.string.thai), R.drawable.mainflag,"55","th"));
        translationModelList.add(new TranslationLangModel(getString(R.string.tagalog), R.drawable.mainflag,"56","tl"));
        translationModelList.add(new TranslationLangModel(getString(R.string.ukrainian), R.drawable.mainflag,"57","uk"));
        translationModelList.add(new TranslationLangModel(getString(R.string.urdu), R.drawable.mainflag,"58","ur"));
        translationModelList.add(new TranslationLangModel(getString(R.string.Vietnamese), R.drawable.mainflag,"59","vi"));

        // Window animation and background are set before setContentView, and the views are then
        // looked up in this dialog's window, not the activity's.
        Dialog groupDialog = new Dialog(Groups.this);
        groupDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        groupDialog.getWindow().setBackgroundDrawableResource(R.drawable.round_groupbox);
        groupDialog.setContentView(R.layout.bottom_sheet_languages);

        RecyclerView langRV = groupDialog.getWindow().findViewById(R.id.langdetailRV);
        TextView groupTV = groupDialog.getWindow().findViewById(R.id.groupTV);

        // Passing the activity as the callback means that ticking languages here replaces the
        // selectedlang field through the selectedlang method.
        GroupCreationAdapter groupCreationAdapter = new GroupCreationAdapter(this,translationModelList, this);
        langRV.setLayoutManager(new LinearLayoutManager(this));
        langRV.setAdapter(groupCreationAdapter);


        // With nothing selected, a tap only shows a toast and leaves the dialog open; otherwise
        // the current map goes to the naming dialog and this dialog closes.
        groupTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedlang.size()<=0){
                    Toast.makeText(Groups.this, getString(R.string.createGroup), Toast.LENGTH_SHORT).show();
                }else {
                    addnewGroupIV(selectedlang);
                    groupDialog.dismiss();
                }
            }
        });


        groupDialog.show();
    }

    /**
     * The click listener reads this parameter, not the field, so it keeps the map object that was
     * current when the dialog opened even if the field is reassigned later.
     */
    private void addnewGroupIV(HashMap<String, String> selectedlang) {
        Dialog addNewGroup = new Dialog(Groups.this);
        addNewGroup.getWindow().setWindowAnimations(R.style.DialogAnimation);
        addNewGroup.getWindow().setBackgroundDrawableResource(R.drawable.round_groupbox);
        addNewGroup.setContentView(R.layout.group_layout);

        TextView btnAddGroup = addNewGroup.getWindow().findViewById(R.id.btnAddGroup);
        TextView groupTV = addNewGroup.getWindow().findViewById(R.id.groupTV);
        TextInputEditText groupnameTIET = addNewGroup.getWindow().findViewById(R.id.groupnameTIET);

        groupTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
        groupnameTIET.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_light));
        btnAddGroup.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_light));

        btnAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String groupname = groupnameTIET.getText().toString();
                // Rejects an empty name and the literal text "null"; a name made only of spaces
                // passes as typed.
                if (groupname.equals("null")||groupname.equals("")){
                    Toast.makeText(Groups.this, getString(R.string.addgroupname), Toast.LENGTH_SHORT).show();
                }else {
                    // Makes one addGroups call per selected language, all with the same name. For
                    // example, an entry with key es and value Spanish becomes addGroups(name,
                    // "Spanish", "es", this). HashMap order is unspecified, so the calls need not
                    // follow the order in which languages were ticked.
                    for(Map.Entry<String, String> m: selectedlang.entrySet()){
                        String langNAME = m.getValue();
                        String langSHORT = m.getKey();
                        dbHandlergroup.addGroups(groupname,langNAME,langSHORT,Groups.this);
                    }
                    Toast.makeText(Groups.this, "Group Created", Toast.LENGTH_SHORT).show();
                    addNewGroup.dismiss();
                    // The list reloads with the mode the activity was started with.
                    showGroups(value);
                }
            }
        });

        addNewGroup.show();
    }

    /**
     * Adapter callback that stores the size it reports.
     */
    @Override
    public void groupTranslate(int listsize) {
        this.listsize = listsize;
    }

    @Override
    public void selectedlang(HashMap<String, String> selectedlang) {
        this.selectedlang = selectedlang;
        Log.e("SELECTEDLANG", String.valueOf(selectedlang));
    }

    private void loadLocale(){
        // The code is stored under "My_Lang" in the "Settings" preferences; when nothing is
        // stored, the empty default is passed to setLocale as it is.
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang","");
        setLocale(language);
    }
    /**
     * Sets the code as the process-wide default locale and applies it to the base context's
     * resources. It then writes the same code back with apply, which saves asynchronously.
     */
    private void setLocale(String language){
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings",MODE_PRIVATE).edit();
        editor.putString("My_Lang",language);
        editor.apply();
    }

}
