/*
 * Lists translation languages with a flag and a name, marks which ones already have an on-device
 * ML Kit translation model, and lets the user pick several by tapping rows. Each bind asks
 * RemoteModelManager for the downloaded models in the background, and when the answer arrives it
 * hides or shows that row's download icon. Picks live in a code-to-name map that outlasts
 * filterList, so a row's highlight is rebuilt from the map whenever the row is bound, whatever
 * list it now sits in. After every pick or unpick, the gotoTranslate listener gets the new count
 * and the map.
 */
package com.torrilia.translator.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.FavouriteModel;
import com.torrilia.translator.Models.SelectlangModel;
import com.torrilia.translator.Models.TranslationLangModel;
import com.torrilia.translator.Models.TranslationModel;
import com.torrilia.translator.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class TransLanguageAdapter extends RecyclerView.Adapter<TransLanguageAdapter.languageViewHolder> {
    private final Context mCtx;
    gotoTranslate gotoTranslate;
    private List<SelectlangModel> selecteditem;
    boolean[] itemChecked;
    private DBHandlerfav dbHandlerfav;
    ArrayList<TranslationModel> li = new ArrayList<>();
    int i = 0;
    boolean showing =true;
    List<FavouriteModel> favouriteModels = new ArrayList<>();
    /**
     * Chosen languages, keyed by code with the shown name as value. Keying by code rather than by
     * position keeps picks right across filtering. For example, a language picked at position 5 of
     * the full list that shows up at position 0 of a filtered list is still found by its code, so
     * row 0 is bound highlighted.
     */
    HashMap<String,String> lang = new HashMap();
    List<TranslateRemoteModel> mainList = new ArrayList<>();
    /**
     * Language codes of downloaded models, filled only by the success callback in
     * onBindViewHolder.
     */
    List<String> downloadedCodes=new ArrayList<>();
    String pos;
    String name;
    private List<TranslationLangModel> translationLangModels;

    public TransLanguageAdapter(Context mCtx, List<TranslationLangModel> translationLangModels, gotoTranslate gotoTranslate) {
        this.mCtx = mCtx;
        this.translationLangModels = translationLangModels;
        this.gotoTranslate = gotoTranslate;
    }

    @Override
    public languageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mCtx).inflate(R.layout.layout_language,null);
        return new languageViewHolder(view,gotoTranslate);
    }

    @Override
    public void onBindViewHolder(languageViewHolder holder, int position) {

        dbHandlerfav=new DBHandlerfav(mCtx);
        String  code = translationLangModels.get(position).getCode();
        // The query is asynchronous, so the row is bound and shown first and its download icon is
        // set later, when the result arrives.
        RemoteModelManager.getInstance().getDownloadedModels(TranslateRemoteModel.class)
                .addOnSuccessListener(
                        new OnSuccessListener<Set<TranslateRemoteModel>>() {
                            @Override
                            public void onSuccess(Set<TranslateRemoteModel> models) {
                                List<TranslateRemoteModel> mainList = new ArrayList<TranslateRemoteModel>();
                                mainList.addAll(models);
                                for(int i=0;i<mainList.size();i++)
                                {
                                    // Each downloaded model contributes its language code, which
                                    // is compared below against this row's code.
                                    String modelstr = mainList.get(i).getLanguage();
                                    // downloadedCodes is a field, so codes from every bind pile
                                    // up, duplicates included; contains() gives the same answer
                                    // either way.
                                    downloadedCodes.add(modelstr);

                                }
                                // The check inside does not use the loop index, so each pass sets
                                // the same visibility. If no code has been collected yet, the loop
                                // does not run and the icon keeps the visibility it already had.
                                for( int i=0;i<downloadedCodes.size();i++)
                                {
                                    if (downloadedCodes.contains(code)){
                                        holder.downloadIV.setVisibility(View.GONE);
                                    }
                                   else {
                                        holder.downloadIV.setVisibility(View.VISIBLE);
                                        holder.downloadIV.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.downloadicon));
                                    }

                                }
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            // On failure nothing is changed, so the icon keeps its layout or
                            // earlier visibility.
                            @Override
                            public void onFailure(Exception e) {

                            }
                        });

        itemChecked = new boolean[translationLangModels.size()];
        selecteditem = new ArrayList<>();

        holder.langTV.setText(translationLangModels.get(position).getCountryname());
        holder.flaglangIV.setImageResource(translationLangModels.get(position).getFlag());
        // A filtered list reuses the holders of other rows, so the bind shows this row's own state.
        holder.langRL.setBackground(lang.containsKey(code) ? mCtx.getResources().getDrawable(R.drawable.roundbutton_selectlang) : null);



        // This listener captures the bind's position and reads the code from whichever list the
        // adapter holds at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String  code = translationLangModels.get(position).getCode();
                // The row's own state decides: an unchosen code is added and its row highlighted,
                // a chosen one is removed and its background cleared.
                if (!lang.containsKey(code)){
                    name=holder.langTV.getText().toString();
                    lang.put(code, name);
                    // Adding reports the count before the map, while removing, below, reports the
                    // map first.
                    gotoTranslate.gototranslate(lang.size());
                    gotoTranslate.selectedlang(lang);
                    Log.e("loglang1", String.valueOf(lang));
                    // The highlight is set straight on this holder, and the bind-time check above
                    // restores it when the row is drawn again.
                    holder.langRL.setBackground(mCtx.getResources().getDrawable(R.drawable.roundbutton_selectlang));
                    showing =false;
                }
                else {
                    lang.remove(code);
                    Log.e("loglang2", String.valueOf(lang));
                    gotoTranslate.selectedlang(lang);
                    gotoTranslate.gototranslate(lang.size());
                    holder.langRL.setBackground(null);
                    showing = true;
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
    /**
     * Replaces the shown list and redraws every row, while the picks in lang stay as they were. A
     * non-null but empty list also brings up a short toast.
     */
    public void filterList (ArrayList<TranslationLangModel> filterlist){
        translationLangModels=filterlist;
        notifyDataSetChanged();

        if (translationLangModels!=null && translationLangModels.size()==0){

            Toast.makeText(mCtx, "No Such Country Language Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are created per position index and
        // reused only at that same index.
        return position;
    }

    public  class languageViewHolder extends RecyclerView.ViewHolder{
        public ImageView flaglangIV,downloadIV;
        public RelativeLayout langRL;
        public CheckBox checkbox;
        public TextView langTV;
        gotoTranslate gotoTranslate;
        public languageViewHolder(View itemView, gotoTranslate gotoTranslate) {
            super(itemView);
            this.gotoTranslate=gotoTranslate;
            flaglangIV=itemView.findViewById(R.id.flaglangIV);
            langTV=itemView.findViewById(R.id.langTV);
            downloadIV=itemView.findViewById(R.id.downloadIV);
            langRL=itemView.findViewById(R.id.langRL);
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
    public  interface gotoTranslate{
        void gototranslate(int size);
        void selectedlang(HashMap<String, String> lang);
    }
}
