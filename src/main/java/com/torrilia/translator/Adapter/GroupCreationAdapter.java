/*
 * Lists languages with a flag, a name and a checkbox, for choosing which languages go into a new
 * group. The choice lives in the adapter's map from language code to displayed name, and bind
 * reads it back, so recycled rows keep the right checked state. Each change to the selection
 * updates the map first. It then reports to the groupTranslate callback both the new count and the
 * map itself. Tapping the row flips the checkbox in code, while tapping the checkbox lets it flip
 * itself before its listener runs.
 */
package com.torrilia.translator.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Models.TranslationLangModel;
import com.torrilia.translator.R;

import java.util.HashMap;
import java.util.List;

public class GroupCreationAdapter extends RecyclerView.Adapter<GroupCreationAdapter.languageViewHolder> {


    private final Context mCtx;
    private List<TranslationLangModel> translationLangModels;
    /**
     * Keyed by language code, so one language is held once however often it is checked. The
     * callback always receives this same instance, so a stored reference sees later changes.
     */
    HashMap<String, String> lang = new HashMap<>();
    /**
     * Name of the most recently added language, taken from the row's text view rather than the
     * model.
     */
    String name;
    String pos;
    boolean showing = true;
    /**
     * Receives every selection change. It is supplied by the creator and never null-checked here.
     */
    groupTranslate groupTranslate;

    public GroupCreationAdapter(Context mCtx, List<TranslationLangModel> translationLangModels, GroupCreationAdapter.groupTranslate groupTranslate) {
        this.mCtx = mCtx;
        this.translationLangModels = translationLangModels;
        this.groupTranslate = groupTranslate;

    }

    @NonNull
    @Override
    public languageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.layout_groupmaking, null);
        return new languageViewHolder(view, groupTranslate);
    }

    @Override
    public void onBindViewHolder(@NonNull languageViewHolder holder, int position) {


        holder.langTV.setText(translationLangModels.get(position).getCountryname());
        holder.flaglangIV.setImageResource(translationLangModels.get(position).getFlag());
        // Holders are recycled while scrolling, so the bind shows this row's own state.
        holder.checkbox.setChecked(lang.containsKey(translationLangModels.get(position).getCode()));
        // A tap anywhere on the row toggles the checkbox, then runs the same add or remove logic
        // as a direct checkbox tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle this row's checkbox
                if (!holder.checkbox.isChecked()) {
                    holder.checkbox.setChecked(true);
                    showing = false;
                } else {
                    holder.checkbox.setChecked(false);
                    showing = true;
                }
                // The code is read after the toggle, and the branch below follows the checkbox's
                // new state.
                String code = translationLangModels.get(position).getCode();

                // Example: with {en} selected, checking French puts fr and gives size 2, so
                // groupTranslate(2) runs before selectedlang. On removal the order is reversed.
                if (holder.checkbox.isChecked()) {
                    name = holder.langTV.getText().toString();
                    lang.put(code, name);
                    groupTranslate.groupTranslate(lang.size());
                    groupTranslate.selectedlang(lang);
                    Log.e("loglang1", String.valueOf(lang));

                } else if (!holder.checkbox.isChecked()) {
                    lang.remove(code);
                    Log.e("loglang2", String.valueOf(lang));
                    groupTranslate.selectedlang(lang);
                    groupTranslate.groupTranslate(lang.size());

                }
            }
        });

        // By the time a CheckBox click listener runs, the box has already toggled itself, so
        // isChecked here is the new state.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = translationLangModels.get(position).getCode();

                if (holder.checkbox.isChecked()) {
                    name = holder.langTV.getText().toString();

                    lang.put(code, name);

                    groupTranslate.groupTranslate(lang.size());
                    groupTranslate.selectedlang(lang);
                    Log.e("loglang1", String.valueOf(lang));

                } else if (!holder.checkbox.isChecked()) {
                    lang.remove(code);
                    Log.e("loglang2", String.valueOf(lang));
                    groupTranslate.selectedlang(lang);
                    groupTranslate.groupTranslate(lang.size());

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per language model.
        return translationLangModels.size();
    }

    public class languageViewHolder extends RecyclerView.ViewHolder {
        TextView langTV;
        ImageView flaglangIV;
        CheckBox checkbox;
        GroupCreationAdapter.groupTranslate groupTranslate;

        public languageViewHolder(@NonNull View itemView, GroupCreationAdapter.groupTranslate groupTranslate) {
            super(itemView);

            this.groupTranslate = groupTranslate;
            flaglangIV = itemView.findViewById(R.id.flaglangIV);
            langTV = itemView.findViewById(R.id.langTV);
            checkbox = itemView.findViewById(R.id.checkbox);
            fonts();
        }

        private void fonts() {
            langTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_light));
        }


    }

    /**
     * Callback for the host screen. groupTranslate gets the number of selected languages after
     * each change, and selectedlang gets the live code-to-name map.
     */
    public interface groupTranslate {
        void groupTranslate(int size);

        void selectedlang(HashMap<String, String> lang);

    }
}
