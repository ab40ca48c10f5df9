/*
 * Shows a list of language names, each with a check box, and keeps a map from language code to
 * shown name for the ones the user picks. Tapping a row flips its check box, while tapping the box
 * itself lets the box flip on its own. Either way, that row's code is then added to or removed
 * from the map, and the new count and the map go to the gotoPreferredLang listener. The map lives
 * as long as the adapter, so picks from every row collect in it.
 */
package com.torrilia.translator.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Models.TranslationLangModel;
import com.torrilia.translator.R;

import java.util.HashMap;
import java.util.List;

public class PreferredLangAdapter extends RecyclerView.Adapter<PreferredLangAdapter.PreferredLangViewHolder> {
    private final Context mCtx;
    /**
     * Receives every selection change. It is handed to each holder as well, but only the click
     * code in this adapter calls it.
     */
    gotoPreferredLang gotoPreferredLang;
    private List<TranslationLangModel> translationLangModels;
    String pos;
    String name;
    /**
     * Flipped by each row click; the click itself follows that row's own check box.
     */
    boolean showing =true;
    /**
     * Chosen languages, keyed by code with the shown name as value; putting a code that is already
     * present replaces its name and leaves the size unchanged.
     */
    HashMap<String,String> lang = new HashMap();

    public PreferredLangAdapter(Context mCtx, List<TranslationLangModel> translationLangModels, gotoPreferredLang gotoPreferredLang) {
        this.mCtx = mCtx;
        this.translationLangModels = translationLangModels;
        this.gotoPreferredLang = gotoPreferredLang;
    }

    @Override
    public PreferredLangAdapter.PreferredLangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mCtx).inflate(R.layout.layout_preferredlang,null);
        return new PreferredLangAdapter.PreferredLangViewHolder(view,gotoPreferredLang);
    }

    @Override
    public void onBindViewHolder(PreferredLangAdapter.PreferredLangViewHolder holder, int position) {
        // Both listeners below capture this bind's position and read that row's code from the list
        // when clicked.
        holder.langTV.setText(translationLangModels.get(position).getCountryname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A tap on the row body does not toggle the box, so this branch flips it first;
                // the check further down then reads the new state.
                if (!holder.checkbox.isChecked()){

                    holder.checkbox.setChecked(true);
                    showing =false;
                }
                else {
                    holder.checkbox.setChecked(false);
                    showing = true;
                }

                String  code = translationLangModels.get(position).getCode();


                // Adding reports the size before the map, while removing reports the map before
                // the size, so a listener should not rely on one order.
                if (holder.checkbox.isChecked()) {
                    name=holder.langTV.getText().toString();
                    lang.put(code, name);
                    gotoPreferredLang.gotopreferredlangSize(lang.size());
                    gotoPreferredLang.selectpreferredlang(lang);
                    Log.e("loglang1", String.valueOf(lang));

                } else if(!holder.checkbox.isChecked()) {
                    lang.remove(code);
                    Log.e("loglang2", String.valueOf(lang));
                    gotoPreferredLang.selectpreferredlang(lang);
                    gotoPreferredLang.gotopreferredlangSize(lang.size());
                }
            }
        });
        // A CheckBox has already changed its checked state when its click listener runs, so this
        // path reads the new state directly and does not flip it again.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  code = translationLangModels.get(position).getCode();

                if (holder.checkbox.isChecked()) {
                    name=holder.langTV.getText().toString();
                    lang.put(code, name);
                    gotoPreferredLang.gotopreferredlangSize(lang.size());
                    gotoPreferredLang.selectpreferredlang(lang);
                    Log.e("loglang1", String.valueOf(lang));

                } else if(!holder.checkbox.isChecked()) {
                    lang.remove(code);
                    Log.e("loglang2", String.valueOf(lang));
                    gotoPreferredLang.selectpreferredlang(lang);
                    gotoPreferredLang.gotopreferredlangSize(lang.size());
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return translationLangModels.size();
    }

    @Override
    public long getItemId(int position) {
        return translationLangModels.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView creates a holder per position index
        // and hands a recycled holder back only to the same index.
        return position;
    }

    public  class PreferredLangViewHolder extends RecyclerView.ViewHolder{
        public TextView langTV;
        public CheckBox checkbox;

        gotoPreferredLang gotoPreferredLang;
        public PreferredLangViewHolder(View itemView, gotoPreferredLang gotopreferredlang) {
            super(itemView);
            gotoPreferredLang=gotopreferredlang;
            langTV=itemView.findViewById(R.id.langTV);
            checkbox =itemView.findViewById(R.id.checkbox);
            fonts();
        }

        /**
         * The font is fetched once when the holder is created, not on every bind.
         */
        private void fonts(){
            langTV.setTypeface(ResourcesCompat.getFont(mCtx,R.font.poppins_light));
        }
    }

    /**
     * Selection callback: the number of chosen codes and the map itself, the same instance the
     * adapter keeps changing.
     */
    public  interface gotoPreferredLang{
         void gotopreferredlangSize(int size);
         void selectpreferredlang(HashMap<String, String> lang);
    }
}
