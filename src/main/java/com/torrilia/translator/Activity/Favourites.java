/*
 * Shows the saved favourites from a local database as a list, but only when constant.isOnline
 * reports a connection; otherwise a no-network panel is shown in place of the list. onCreate and
 * the refresh button run the same sequence: toggle the two panels, look up and style the heading,
 * create a fresh DBHandlerfav, then call readfavourites. readfavourites either binds a
 * FavouriteAdapter or swaps in the empty-state panel. The stored language is applied before the
 * layout is inflated.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Adapter.FavouriteAdapter;
import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.FavouriteModel;
import com.torrilia.translator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Favourites extends AppCompatActivity {
    TextView favouriteTV;
    RelativeLayout nofavouriteLL;
    TextView refreshBtn;
    RecyclerView recyclerviewfav;
    private DBHandlerfav dbHandlerfav;
    List<FavouriteModel> favouriteModels;
    LinearLayout nonetLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before setContentView so the inflated layout resolves its strings in the
        // saved language.
        loadLocale();
        // Android requires window features to be requested before setContentView, so this order
        // matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_favourites);

        constant.toolbar(this, "");

        refreshBtn = findViewById(R.id.refreshBtn);
        nonetLL = findViewById(R.id.nonetLL);
        recyclerviewfav = findViewById(R.id.recyclerviewfav);
        nofavouriteLL = findViewById(R.id.nofavouriteLL);

        // When offline, init, font and the database setup are skipped, so favouriteTV,
        // dbHandlerfav and favouriteModels stay unset until a refresh succeeds while online.
        if (!constant.isOnline(Favourites.this)) {
            nonetLL.setVisibility(View.VISIBLE);
            recyclerviewfav.setVisibility(View.INVISIBLE);
        } else {

            nonetLL.setVisibility(View.INVISIBLE);
            recyclerviewfav.setVisibility(View.VISIBLE);
            init();
            font();

            dbHandlerfav = new DBHandlerfav(this);
            favouriteModels = new ArrayList<>();

            readfavourites();
        }

        // Refresh repeats the connectivity check so the user can retry after reconnecting. Each
        // online pass builds a new DBHandlerfav and reloads the list from scratch.
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!constant.isOnline(Favourites.this)) {
                    nonetLL.setVisibility(View.VISIBLE);
                    recyclerviewfav.setVisibility(View.INVISIBLE);
                } else {

                    nonetLL.setVisibility(View.INVISIBLE);
                    recyclerviewfav.setVisibility(View.VISIBLE);
                    init();
                    font();

                    dbHandlerfav = new DBHandlerfav(Favourites.this);
                    favouriteModels = new ArrayList<>();

                    readfavourites();
                }
            }
        });
    }

    /**
     * Reads the language code stored under "My_Lang" and passes it to setLocale, which writes the
     * same value back.
     */
    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocale(language);
    }

    /**
     * Changes both the JVM default locale and the base context's resource configuration. Saving
     * lang again keeps it for the next start of any screen that reads "Settings".
     */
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

    /**
     * favouriteModels is replaced by what readHistoryFavourites returns. A non-empty list gets a
     * new adapter and a vertical LinearLayoutManager on every call. An empty list removes the
     * RecyclerView from layout (GONE) and shows nofavouriteLL.
     */
    public void readfavourites() {
        favouriteModels = dbHandlerfav.readHistoryFavourites();
        if (favouriteModels.size() > 0) {
            FavouriteAdapter favouriteAdapter = new FavouriteAdapter(this, favouriteModels);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerviewfav.setLayoutManager(linearLayoutManager);
            recyclerviewfav.setAdapter(favouriteAdapter);
        } else {
            recyclerviewfav.setVisibility(View.GONE);
            nofavouriteLL.setVisibility(View.VISIBLE);
        }

    }

    private void font() {
        favouriteTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
    }

    private void init() {
        favouriteTV = findViewById(R.id.favouriteTV);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The public (View) signature is the form a layout onClick attribute needs; it only delegates
     * to back navigation.
     */
    public void backbuttonfav(View view) {
        onBackPressed();
    }
}
