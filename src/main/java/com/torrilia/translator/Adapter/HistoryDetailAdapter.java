/*
 * Shows the stored translations of one history entry, one row per target language, each with the
 * translated text and a localized language name. onBindViewHolder fills in the text, lets it
 * scroll inside its view, and maps the row's language code to a string resource through a switch.
 * Rows are read straight from the list given to the constructor, so that list's size at each call
 * sets the row count.
 */
package com.torrilia.translator.Adapter;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Models.HistoryDetailModel;
import com.torrilia.translator.R;

import java.util.List;

public class HistoryDetailAdapter extends RecyclerView.Adapter<HistoryDetailAdapter.HistoryDetailViewAdapter> {

    /**
     * Context used to inflate rows and load fonts.
     */
    private Context mCtx;
    // translations shown for one history entry
    private List<HistoryDetailModel> historyDetailModels;
    String identifier;

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to it appear once its
     * owner notifies the adapter.
     */
    public HistoryDetailAdapter(Context mCtx, List<HistoryDetailModel> historyDetailModels, String identifier) {
        this.mCtx = mCtx;
        this.historyDetailModels = historyDetailModels;
        this.identifier = identifier;
    }

    /**
     * Each row is inflated without a parent; RecyclerView attaches the returned view itself.
     */
    @NonNull
    @Override
    public HistoryDetailViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // creating a view for layout file.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.layout_history_detail, null);
        return new HistoryDetailViewAdapter(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final HistoryDetailViewAdapter holder, int position) {

        // ScrollingMovementMethod lets a long translation scroll inside the TextView instead of
        // being cut off at the view's height.
        holder.translationhistTV.setMovementMethod(new ScrollingMovementMethod());

        // Both values come from the model at this position; code must not be null, since a switch
        // on a null String throws NullPointerException.
        final String translatedtext = historyDetailModels.get(position).getTranslatedtext();
        final String code = historyDetailModels.get(position).getCode();

        holder.translationhistTV.setText(translatedtext);


        // Matches the code by exact, case-sensitive String equality, so "EN" or "en-US" finds no
        // case. A code with no case leaves countryhistTV unchanged, so a recycled row keeps the
        // label from its earlier binding, or a new row keeps the layout's text. For example, code
        // "ht" selects R.string.haitian.
        switch (code) {
            // Each case sets only countryhistTV and then breaks, so exactly one label is set for a
            // matched code; the translated text above is set for every row regardless.
            case "af":
                holder.countryhistTV.setText(R.string.african);
                break;

            case "ar":
                holder.countryhistTV.setText(R.string.arabic);
                break;

            case "bn":
                holder.countryhistTV.setText(R.string.bengali);
                break;

            case "bg":
                holder.countryhistTV.setText(R.string.bulgarian);
                break;


            case "ca":
                holder.countryhistTV.setText(R.string.catalan);
                break;

            case "zh":
                holder.countryhistTV.setText(R.string.chinese);
                break;

            case "hr":
                holder.countryhistTV.setText(R.string.croatian);
                break;

            case "cs":
                holder.countryhistTV.setText(R.string.czech);
                break;

            case "da":
                holder.countryhistTV.setText(R.string.danish);
                break;

            case "nl":
                holder.countryhistTV.setText(R.string.dutch);
                break;

            // Adding a language takes a new case with its code and an existing string resource;
            // Java rejects a duplicate case label at compile time.
            case "en":
                holder.countryhistTV.setText(R.string.english);
                break;

            case "eo":
                holder.countryhistTV.setText(R.string.esperanto);
                break;

            case "et":
                holder.countryhistTV.setText(R.string.estonian);
                break;

            case "fi":
                holder.countryhistTV.setText(R.string.finnish);
                break;

            case "fr":
                holder.countryhistTV.setText(R.string.french);
                break;


            case "de":
                holder.countryhistTV.setText(R.string.german);
                break;

            case "el":
                holder.countryhistTV.setText(R.string.greek);
                break;

            case "gu":
                holder.countryhistTV.setText(R.string.gujrati);
                break;

            case "ht":
                holder.countryhistTV.setText(R.string.haitian);
                break;

            case "he":
                holder.countryhistTV.setText(R.string.hebrew);
                break;

            case "hi":
                holder.countryhistTV.setText(R.string.hindi);
                break;

            case "hu":
                holder.countryhistTV.setText(R.string.hungarian);
                break;

            case "is":
                holder.countryhistTV.setText(R.string.icelandic);
                break;

            case "id":
                holder.countryhistTV.setText(R.string.indonesian);
                break;

            case "ga":
                holder.countryhistTV.setText(R.string.irish);
                break;

            case "it":
                holder.countryhistTV.setText(R.string.italian);
                break;

            case "ja":
                holder.countryhistTV.setText(R.string.japanese);
                break;

            case "kn":
                holder.countryhistTV.setText(R.string.kannada);
                break;

            case "ko":
                holder.countryhistTV.setText(R.string.korean);
                break;


            case "lv":
                holder.countryhistTV.setText(R.string.latvian);
                break;

            case "lt":
                holder.countryhistTV.setText(R.string.lithuanian);
                break;

            case "mr":
                holder.countryhistTV.setText(R.string.marathi);
                break;

            case "mk":
                holder.countryhistTV.setText(R.string.macedonian);
                break;

            case "ms":
                holder.countryhistTV.setText(R.string.malay);
                break;


            case "mt":
                holder.countryhistTV.setText(R.string.maltese);
                break;


            // The cases are not in code order; a new case can go anywhere, since a String switch
            // matches by value, not by position.
            case "ka":
                holder.countryhistTV.setText(R.string.georgian);
                break;


            case "gl":
                holder.countryhistTV.setText(R.string.galician);
                break;


            case "fa":
                holder.countryhistTV.setText(R.string.persian);
                break;


            case "no":
                holder.countryhistTV.setText(R.string.norwegian);
                break;


            case "pl":
                holder.countryhistTV.setText(R.string.polish);
                break;


            // Resource names are case-sensitive identifiers, so this case needs
            // R.string.Portuguese with its capital letter, as the "vi" case needs
            // R.string.Vietnamese.
            case "pt":
                holder.countryhistTV.setText(R.string.Portuguese);
                break;

            case "ro":
                holder.countryhistTV.setText(R.string.romanian);
                break;

            case "ru":
                holder.countryhistTV.setText(R.string.russian);
                break;

            case "sk":
                holder.countryhistTV.setText(R.string.slovak);
                break;


            case "sl":
                holder.countryhistTV.setText(R.string.slovenian);
                break;

            case "es":
                holder.countryhistTV.setText(R.string.spanish);
                break;

            case "sv":
                holder.countryhistTV.setText(R.string.swedish);
                break;

            case "sw":
                holder.countryhistTV.setText(R.string.swahili);
                break;

            case "ta":
                holder.countryhistTV.setText(R.string.tamil);
                break;


            case "te":
                holder.countryhistTV.setText(R.string.telugu);
                break;

            case "th":
                holder.countryhistTV.setText(R.string.thai);
                break;

            case "tr":
                holder.countryhistTV.setText(R.string.turkish);
                break;

            case "uk":
                holder.countryhistTV.setText(R.string.ukrainian);
                break;

            case "ur":
                holder.countryhistTV.setText(R.string.urdu);
                break;

            case "sq":
                holder.countryhistTV.setText(R.string.albanian);
                break;

            case "be":
                holder.countryhistTV.setText(R.string.belarusian);
                break;

            case "cy":
                holder.countryhistTV.setText(R.string.welsh);
                break;

            case "vi":
                holder.countryhistTV.setText(R.string.Vietnamese);
                break;


            case "tl":
                holder.countryhistTV.setText(R.string.tagalog);
                break;


        }

    }


    /**
     * The count comes from the constructor's list; changes to that list need a notify call before
     * RecyclerView shows them.
     */
    @Override
    public int getItemCount() {
        // returning the size of our translation list
        return historyDetailModels.size();
    }

    /**
     * Holds one row's views, found once when the holder is created; binds only write into
     * countryhistTV and translationhistTV.
     */
    public class HistoryDetailViewAdapter extends RecyclerView.ViewHolder {

        // declaring a variable for each of our item widgets
        TextView countryhistTV;
        TextView translationhistTV;
        ImageView speakhistIV;
        ImageView flaghistIV;


        public HistoryDetailViewAdapter(@NonNull View itemView) {
            super(itemView);

            // initializing our items.
            countryhistTV = itemView.findViewById(R.id.countryhistTV);
            translationhistTV = itemView.findViewById(R.id.translationhistTV);
            speakhistIV = itemView.findViewById(R.id.speakhistIV);
            flaghistIV = itemView.findViewById(R.id.flaghistIV);

            // Typefaces are applied once per holder, since binding never changes them.
            fonts();

        }

        // to set fonts to the textview
        private void fonts() {

            countryhistTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_regular));
            translationhistTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_light));
        }
    }
}
