/*
 * Lists the app's interface languages by name and, on a tap, turns the chosen name into a locale
 * code for a LocaleListener. The listener must be set through setLocaleListener before any row is
 * clicked, because the click handler calls it directly. After the locale call, the handler starts
 * homelatest when the stored FIRST_TIME preference is "1" and PreferredLang otherwise, clearing
 * the current task. Preferences are read on every bind, so a row's click uses the values present
 * when that row was last bound.
 */
package com.torrilia.translator.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Activity.PreferredLang;
import com.torrilia.translator.Activity.homelatest;
import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.LocaleListener;
import com.torrilia.translator.Models.LanguageModel;
import com.torrilia.translator.R;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.languageViewHolder> {

    private Context mCtx;
    // app languages shown in the list
    List<LanguageModel> languageModels;
    /**
     * Set only through setLocaleListener, and null until then.
     */
    private LocaleListener mListener;
    boolean LOGGED_IN = false;
    /**
     * Position of the last clicked row, written by the click handler.
     */
    int row_index = 0;
    String lang;

    public LanguageAdapter(Context mCtx, List<LanguageModel> languageModels) {
        this.mCtx = mCtx;
        this.languageModels = languageModels;
    }

    @NonNull
    @Override
    public languageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // creating a view for layout file.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.layout_lang, null);
        return new languageViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final languageViewHolder holder, final int position) {

        // Reads the preferences file in private mode. FIRST_TIME defaults to an empty string,
        // which sends a click to PreferredLang.
        SharedPreferences prefs = mCtx.getSharedPreferences(constant.PREF_BASE, Context.MODE_PRIVATE);
        LOGGED_IN = prefs.getBoolean(constant.LOGGEDIN, false);
        String first_time = prefs.getString(constant.FIRST_TIME, "");

        holder.languagenameTV.setText(languageModels.get(position).getLangname());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Records the clicked row, then notifyDataSetChanged rebinds every row, which also
                // reads the preferences again for each row.
                row_index = position;
                notifyDataSetChanged();

                // The displayed name is matched exactly and case-sensitively; for example,
                // "Deutsch" gives "de". A name with no branch makes no setLocale call, but the
                // navigation below still runs.
                lang = languageModels.get(position).getLangname();

                if (lang.equals("English")) {
                    mListener.setLocale("en");
                } else if (lang.equals("français")) {
                    mListener.setLocale("fr");
                } else if (lang.equals("中国人")) {
                    mListener.setLocale("zh");
                } else if (lang.equals("Deutsch")) {
                    mListener.setLocale("de");
                } else if (lang.equals("Türk")) {
                    mListener.setLocale("tr");
                }else if (lang.equals("Española")) {
                    mListener.setLocale("es");
                } else if (lang.equals("日本")) {
                    mListener.setLocale("ja");
                } else if (lang.equals("한국어")) {
                    mListener.setLocale("ko");
                } else if (lang.equals("Italiana")) {
                    mListener.setLocale("it");
                } else if (lang.equals("हिन्दी")) {
                    mListener.setLocale("hi");
                } else if (lang.equals("\u0dc1\u0dca\u0dbb\u0dd3 \u0dbd\u0d82\u0d9a\u0dcf\u0dc0\u0da7")) {
                    mListener.setLocale("si");
                } else if (lang.equals("Portugal")) {
                    mListener.setLocale("pt");
                }

                // Runs after the locale call. NEW_TASK with CLEAR_TASK clears the existing task so
                // the started activity becomes its root, and NEW_TASK also lets startActivity work
                // from a context that is not an activity.
                if (first_time.equals("1")) {
                    Intent intent = new Intent(mCtx, homelatest.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mCtx.startActivity(intent);
                } else {
                    Intent intent = new Intent(mCtx, PreferredLang.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mCtx.startActivity(intent);
                }
            }
        });

    }



    @Override
    public int getItemCount() {
        // returning the size of our language list
        return languageModels.size();
    }

    public class languageViewHolder extends RecyclerView.ViewHolder {

        // declaring a variable for each of our item widgets
        TextView languagenameTV;

        public languageViewHolder(@NonNull View itemView) {
            super(itemView);

            // initializing our items.
            languagenameTV = itemView.findViewById(R.id.languagenameTV);

            fonts();

        }

        // to set fonts to the textview
        private void fonts() {

            languagenameTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_light));
        }
    }

    /**
     * Must be called before rows can be clicked; the adapter keeps only the last listener given.
     */
    public void setLocaleListener(LocaleListener listener) {
        this.mListener = listener;
    }
}
