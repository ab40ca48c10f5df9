/*
 * Shows the entries returned by readHistoryDates and offers a date picker. onCreate applies the
 * saved locale and checks connectivity. When online it binds views, sets fonts, opens DBHandlerfav
 * and calls showHistory, which either fills the list or swaps in the no-history layout; the
 * refresh button repeats those steps. selectDatebtn opens a picker limited to today onward and
 * writes the chosen day into selectdateET.
 */
package com.torrilia.translator.Activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Adapter.HistoryAdapter;
import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.HistoryModel;
import com.torrilia.translator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class History extends AppCompatActivity {

    RecyclerView recyclerviewhistory;

    /**
     * selectdateET and historyTV are bound only in init, so they stay null while the activity
     * starts offline.
     */
    TextView historyTV, selectdateET,refreshBtn,historytextTV;
    private DBHandlerfav dbHandlerfav;
    List<HistoryModel> historyModels;
    RelativeLayout historyRL;
    LinearLayout nonetLL,nohistoryLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_history);

        constant.toolbar(History.this,"");

        refreshBtn = findViewById(R.id.refreshBtn);
        nonetLL = findViewById(R.id.nonetLL);
        historyRL = findViewById(R.id.historyRL);
        nohistoryLL = findViewById(R.id.nohistoryLL);
        historytextTV = findViewById(R.id.historytextTV);

        // Offline, init never runs, so recyclerviewhistory and dbHandlerfav stay null until a
        // refresh finds a connection.
        if (!constant.isOnline(History.this)) {
            nonetLL.setVisibility(View.VISIBLE);
            historyRL.setVisibility(View.INVISIBLE);
        }else {
            nonetLL.setVisibility(View.INVISIBLE);
            historyRL.setVisibility(View.VISIBLE);
            init();
            font();
            dbHandlerfav = new DBHandlerfav(History.this);
            historyModels = new ArrayList<>();
            showHistory();
        }

        // Refresh redoes the online setup but sets only nonetLL and historyRL; nohistoryLL and
        // historytextTV keep whatever state showHistory last gave them.
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!constant.isOnline(History.this)) {
                    nonetLL.setVisibility(View.VISIBLE);
                    historyRL.setVisibility(View.INVISIBLE);
                }else {
                    nonetLL.setVisibility(View.INVISIBLE);
                    historyRL.setVisibility(View.VISIBLE);
                    init();
                    font();
                    dbHandlerfav = new DBHandlerfav(History.this);
                    historyModels = new ArrayList<>();
                    showHistory();
                }
            }
        });
    }

    /**
     * Needs init and a handler first. With entries it builds a new adapter and layout manager each
     * call; with none, the no-history layout replaces both the list container and the heading
     * text.
     */
    private void showHistory() {
        historyModels = dbHandlerfav.readHistoryDates();
        if (historyModels.size()>0){
            HistoryAdapter historyAdapter = new HistoryAdapter(History.this,historyModels);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerviewhistory.setLayoutManager(mLayoutManager);
            recyclerviewhistory.setAdapter(historyAdapter);
        }else {
            nohistoryLL.setVisibility(View.VISIBLE);
            historyRL.setVisibility(View.GONE);
            historytextTV.setVisibility(View.GONE);
        }
    }

    private void init() {
        recyclerviewhistory = findViewById(R.id.recyclerviewhistory);
        historyTV = findViewById(R.id.historyTV);
        selectdateET = findViewById(R.id.selectdateET);
    }

    private void font() {
        historyTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
        selectdateET.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_light));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void backbuttonhistory(View view) {
        onBackPressed();
    }

    public void selectDatebtn(View view) {

        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);

        // onDateSet receives a zero-based month, hence month + 1. For example, day 5 with month 2
        // gives "5-3-" followed by the year, with no zero padding.
        DatePickerDialog datePickerDialog = new DatePickerDialog(History.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String date = dayOfMonth+"-"+(month +1) +"-"+year;
                selectdateET.setText(date);
            }
        },year,month,day);
        // The minimum is one second before now, so today stays selectable while earlier days are
        // blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
        datePickerDialog.show();
        // Dialog buttons exist only after show(), so the colours are set afterwards; before it,
        // getButton would return null.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.blue));
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Applies the language stored under "My_Lang" in "Settings", with an empty default when none
     * is stored.
     */
    private void loadLocale(){
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang","");
        setLocale(language);
    }
    /**
     * Makes the code the default locale, pushes it into the base context's resources, and saves it
     * again asynchronously through apply.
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
