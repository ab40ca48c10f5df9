/*
 * Applies the saved app language, shows a fullscreen screen with a toolbar, and shows either a
 * no-network panel or the policy content depending on connectivity. A refresh button repeats the
 * same connectivity check, so the content appears once the device is online.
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

import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.R;

import java.util.Locale;

public class PrivacyPolicy extends AppCompatActivity
{
    TextView privacyTV, privacypolicyTV,refreshBtn ;
    LinearLayout nonetLL;
    RelativeLayout privacypolicyRL;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // Runs before setContentView so strings inflated from the layout use the saved language.
        loadLocale();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_privacy_policy);
        constant.toolbar(this, "");
        refreshBtn = findViewById(R.id.refreshBtn);
        nonetLL = findViewById(R.id.nonetLL);
        privacypolicyRL = findViewById(R.id.privacypolicyRL);
        // The text views are only looked up and styled when online, so privacyTV and
        // privacypolicyTV stay null until a successful check.
        if (!constant.isOnline(PrivacyPolicy.this))
        {
            nonetLL.setVisibility(View.VISIBLE);
            // INVISIBLE hides the content but keeps its layout space, unlike GONE.
            privacypolicyRL.setVisibility(View.INVISIBLE);

        }
        else
        {
            nonetLL.setVisibility(View.INVISIBLE);
            privacypolicyRL.setVisibility(View.VISIBLE);
            init();
            font();
        }

        // Each tap while online repeats the view lookup and font setup, which only reassigns the
        // same views.
        refreshBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!constant.isOnline(PrivacyPolicy.this))
                {
                    nonetLL.setVisibility(View.VISIBLE);
                    privacypolicyRL.setVisibility(View.INVISIBLE);

                }
                else
                {
                    nonetLL.setVisibility(View.INVISIBLE);
                    privacypolicyRL.setVisibility(View.VISIBLE);
                    init();
                    font();
                }
            }
        });

    }

    private void font()
    {
        privacyTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
        privacypolicyTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
    }


    private void init()
    {
        privacyTV = findViewById(R.id.privacyTV);
        privacypolicyTV = findViewById(R.id.privacypolicyTV);
    }


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    public void privacybackbtn(View view)
    {
        this.onBackPressed();
    }


    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Falls back to the device language when nothing is saved; setLocale then stores that
        // value, so the first run saves the device language.
        String language = prefs.getString("My_Lang", Locale.getDefault().getLanguage());
        setLocale(language);
    }


    private void setLocale(String lang)
    {

        Locale locale = new Locale(lang);
        // Changes the default locale for the whole process, not only this activity.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();

        editor.putString("My_Lang", lang);
        editor.apply();
    }
}
