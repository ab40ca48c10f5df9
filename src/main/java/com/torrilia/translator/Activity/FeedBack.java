/*
 * Collects a star rating and free-text feedback and passes them to an email app through a share
 * chooser, then shows a thank-you dialog. As in Favourites, a connectivity check on create and on
 * refresh decides whether the form or the no-network panel is visible. init and font run only on
 * an online pass, so the text views and the edit field are bound only then. publishfeedbackBTN
 * needs a rating above zero or some text before it calls the static sendEmail and then dialogbox.
 * Both of those take any Context.
 */
package com.torrilia.translator.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.R;

import java.util.Locale;

public class FeedBack extends AppCompatActivity {

    TextView FeedbackTV, GiveyourFTV, RatingTV, btnpublishfeedback;
    EditText givefeedbackET;
    RatingBar ratingbar;
    TextView refreshBtn;
    RelativeLayout feedbackRL;
    LinearLayout nonetLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        // Must come before setContentView, as Android rejects window feature requests made after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_feed_back);

        constant.toolbar(this, "");
        refreshBtn = findViewById(R.id.refreshBtn);
        nonetLL = findViewById(R.id.nonetLL);
        feedbackRL = findViewById(R.id.feedbackRL);
        // The rating bar is bound whatever the connectivity, unlike the fields looked up in init.
        ratingbar = findViewById(R.id.ratingbar);

        // Offline leaves FeedbackTV, givefeedbackET and the other form fields unbound until a
        // refresh finds a connection.
        if (!constant.isOnline(FeedBack.this)) {
            nonetLL.setVisibility(View.VISIBLE);
            feedbackRL.setVisibility(View.INVISIBLE);
        } else {

            nonetLL.setVisibility(View.INVISIBLE);
            feedbackRL.setVisibility(View.VISIBLE);
            init();
            font();
        }

        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!constant.isOnline(FeedBack.this)) {
                    nonetLL.setVisibility(View.VISIBLE);
                    feedbackRL.setVisibility(View.INVISIBLE);
                } else {

                    nonetLL.setVisibility(View.INVISIBLE);
                    feedbackRL.setVisibility(View.VISIBLE);
                    init();
                    font();
                }
            }
        });
    }

    private void font() {
        FeedbackTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_bold));
        GiveyourFTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_light));
        RatingTV.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_light));
        givefeedbackET.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_light));
        btnpublishfeedback.setTypeface(ResourcesCompat.getFont(this, R.font.poppins_light));

    }

    /**
     * This runs on every successful connectivity check; repeated lookups just rebind the same
     * views.
     */
    private void init() {
        FeedbackTV = findViewById(R.id.FeedbackTV);
        GiveyourFTV = findViewById(R.id.GiveyourFTV);
        RatingTV = findViewById(R.id.RatingTV);
        givefeedbackET = findViewById(R.id.givefeedbackET);
        btnpublishfeedback = findViewById(R.id.btnpublishfeedback);
    }

    public void publishfeedbackBTN(View view) {
        // This is a boxed Float, so string concatenation later prints it with a decimal, for
        // example 4.0.
        final Float rating = ratingbar.getRating();
        final String feedback = givefeedbackET.getText().toString();
        // Either input is enough. Rating 0 with the text "ok" passes, and rating 3.5 with empty
        // text passes. Only when both are empty does the toast appear.
        if (rating > 0 || !feedback.equals("")) {
            FeedBack.sendEmail(FeedBack.this, feedback, rating);
            FeedBack.dialogbox(FeedBack.this);

        } else {
            Toast.makeText(this, getString(R.string.feedbackform), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent with recipient, subject and a body such as "Feedback:
     * great & Rating is: 4.0*". The chooser lets the user pick which app sends it.
     */
    public static void sendEmail(Context mcontext, String feedback, Float rating) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@translator.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "MultiLanguageTranslator FeedBack");
        intent.putExtra(Intent.EXTRA_TEXT, "Feedback: " + feedback + " & Rating is: " + rating + "*");
        intent.setType("text/plain");
        mcontext.startActivity(Intent.createChooser(intent, "Send E-mail..."));

    }

    /**
     * Shown right after the chooser is launched, not after any mail is actually sent. Touches
     * outside the dialog do not close it; btnContinue dismisses it.
     */
    public static void dialogbox(final Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        // The background drawable gives the dialog window its shape, and it is set before the
        // content layout is attached.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_dialogfeedback);
        dialog.setContentView(R.layout.feedback_layout);
        dialog.setCanceledOnTouchOutside(false);

        TextView thankyouTV = dialog.findViewById(R.id.thankyouTV);
        TextView feedbackdescTV = dialog.findViewById(R.id.feedbackdescTV);
        TextView btnContinue = dialog.findViewById(R.id.btnContinue);

        thankyouTV.setTypeface(ResourcesCompat.getFont(mContext, R.font.poppins_bold));
        feedbackdescTV.setTypeface(ResourcesCompat.getFont(mContext, R.font.poppins_light));
        btnContinue.setTypeface(ResourcesCompat.getFont(mContext, R.font.poppins_light));

        dialog.show();

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Layout onClick handler for this screen's back control.
     */
    public void feedbackBTN(View view) {
        onBackPressed();
    }

    /**
     * Same locale restore as in Favourites, and it has to run before setContentView.
     */
    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocale(language);
    }

    /**
     * Applies lang to the default locale and to the base resources, then saves it back under
     * "My_Lang".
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
}
