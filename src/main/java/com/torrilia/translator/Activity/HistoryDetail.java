/*
 * Shows one saved history entry: the text passed in the launching intent heads the screen, and the
 * rows stored under the passed identifier fill a vertical list. onCreate applies the saved
 * language and builds the full-screen layout. It then either shows the offline panel or opens the
 * database helper and loads the entry, and the refresh button repeats that check. dbHandlerfav is
 * assigned on each online path just before showHistoryDetail runs, which needs it. The chosen
 * language lives in the "Settings" preferences under "My_Lang", read at startup and written back
 * unchanged.
 */
package com.torrilia.translator.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Adapter.HistoryDetailAdapter;
import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.HistoryDetailModel;
import com.torrilia.translator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoryDetail extends AppCompatActivity
{
    RecyclerView recyclerviewhistorydetail;
    TextView TextTV;
    private DBHandlerfav dbHandlerfav;
    List<HistoryDetailModel> historyDetailModels;
    LinearLayout nonetLL;
    RelativeLayout historydetailRL;
    TextView refreshBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layout is inflated with the stored language's
        // resources.
        loadLocale();
        // Must come before setContentView, since window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_history_detail);
        refreshBtn=findViewById(R.id.refreshBtn);
        nonetLL=findViewById(R.id.nonetLL);
        historydetailRL=findViewById(R.id.historydetailRL);
        recyclerviewhistorydetail=findViewById(R.id.recyclerviewhistorydetail);
        TextTV=findViewById(R.id.TextTV);

        // Offline, nothing is loaded, and dbHandlerfav and the list stay null until a later
        // refresh finds a connection.
        if (!constant.isOnline(this)) {
            nonetLL.setVisibility(View.VISIBLE);
            historydetailRL.setVisibility(View.INVISIBLE);
        } else {
            nonetLL.setVisibility(View.INVISIBLE);
            historydetailRL.setVisibility(View.VISIBLE);

            dbHandlerfav=new DBHandlerfav(HistoryDetail.this);
            historyDetailModels =new ArrayList<>();
            showHistoryDetail();
        }

        // Repeats the online check, so the user can retry in place as on the other screens.
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!constant.isOnline(HistoryDetail.this)) {
                    nonetLL.setVisibility(View.VISIBLE);
                    historydetailRL.setVisibility(View.INVISIBLE);
                } else {
                    nonetLL.setVisibility(View.INVISIBLE);
                    historydetailRL.setVisibility(View.VISIBLE);
                    // A new helper is made on each successful retry, which also covers a screen
                    // that started offline and never made one.
                    dbHandlerfav = new DBHandlerfav(HistoryDetail.this);
                    showHistoryDetail();
                }
            }
        });
    }


    private void showHistoryDetail() {

        // Without extras nothing is read or shown, neither the text nor the toast.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String textInput = extras.getString("TextInput");
            String identifier = extras.getString("IDENTIFIER");
            TextTV.setText(textInput);
            // Replaces the list with the stored rows for this identifier, and a new adapter is
            // built each time, so every refresh shows current data.
            historyDetailModels = dbHandlerfav.readHistoryDetail(identifier);
            // An empty result only shows a short toast and leaves whatever adapter the list
            // already had.
            if (historyDetailModels.size() >0) {
                HistoryDetailAdapter historyDetailAdapter = new HistoryDetailAdapter(HistoryDetail.this,historyDetailModels,identifier);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerviewhistorydetail.setLayoutManager(layoutManager);
                recyclerviewhistorydetail.setAdapter(historyDetailAdapter);
            }
            else
            {
                Toast.makeText(this, "No History Detail Till Now", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Takes a View so it fits the signature a layout's onClick attribute requires, and goes back
     * just as the system back key would.
     */
    public void backbuttonhistorydetail(View view)
    {
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Whatever is stored, or the empty default, goes to setLocale, which writes that same
        // value back.
        String language = prefs.getString("My_Lang", "");
        setLocale(language);
    }

    private void setLocale(String lang) {

        Locale myLocale = new Locale(lang);

        // Sets the JVM default and then updates the base context's resources, so later lookups use
        // lang; with "fr", string lookups resolve to French resources where they exist.
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();



    }






}
