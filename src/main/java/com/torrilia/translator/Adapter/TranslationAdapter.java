/*
 * Shows a list of translation results as RecyclerView rows, each with a language name, a flag and
 * the translated text, plus buttons to speak, stop, share, copy and remove it. onBindViewHolder
 * reads the item at the bound position and fills the row's views. It then gives the row a fresh
 * TextToSpeech engine, whose init callback picks a locale from the language name, and wires click
 * listeners that capture the item's text and code. The speak and stop buttons swap two icons and
 * drive that engine. Removal goes through a custom confirmation dialog that edits the list the
 * adapter shares with its caller and then notifies the adapter.
 */
package com.torrilia.translator.Adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.TranslationModel;
import com.torrilia.translator.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TranslationAdapter extends RecyclerView.Adapter<TranslationAdapter.translationViewHolder> {
    /**
     * A single flag on the adapter, not per row. It starts true and is written by the utterance
     * callbacks of every row's engine, so the last callback from any row sets its value.
     */
    boolean speaking=true;
    /**
     * The constructor stores the caller's list object itself, so removals made here also change
     * the caller's list, and getItemCount follows it.
     */
    private List<TranslationModel> translationModels;
    private Context mCtx;
    /**
     * Replaced by a new DBHandlerfav on every bind, so it holds the one created for the most
     * recently bound row.
     */
    private DBHandlerfav dbHandlerfav;

    public TranslationAdapter(Context mCtx, List<TranslationModel> translationModels) {
        this.mCtx = mCtx;
        this.translationModels = translationModels;

    }

    @NonNull
    @Override
    public TranslationAdapter.translationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row's root view gets no layout parameters from a
        // parent at inflation time.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.layout_translationtext, null);
        return new TranslationAdapter.translationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TranslationAdapter.translationViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Runs on each bind, including rebinds after a removal, so each one builds another
        // DBHandlerfav with the adapter's context.
        dbHandlerfav = new DBHandlerfav(mCtx);
        // Lets the translation text scroll inside its own view when it is taller than the view,
        // instead of being cut off.
        holder.translationtextTV.setMovementMethod(new ScrollingMovementMethod());
        // The date is only printed to standard output and is not shown in the row.
        Date date = Calendar.getInstance().getTime();
        System.out.println("Current time => " + date);
        // These are read once at bind time and captured by the listeners below. A row stays tied
        // to this item's name, text and code until it is bound again.
        final String countryname = translationModels.get(position).getCountryname();
        final String text = translationModels.get(position).getTranslationtext();
        final String code = translationModels.get(position).getCode();
        holder.countryTV.setText(translationModels.get(position).getCountryname());
        holder.translationtextTV.setText(translationModels.get(position).getTranslationtext());
        // getFlag is passed as a drawable resource id.
        holder.flagIV.setImageResource(translationModels.get(position).getFlag());
        // Each row keeps its own engine in its holder, and each bind gives it a new one, so speak
        // and stop act on the engine set to this row's language.
        holder.textToSpeech=new TextToSpeech(mCtx, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // This reads the holder's field when onInit runs, so it gets whichever engine the
                // holder holds at that moment, not always the one this callback was created for.
                TextToSpeech textToSpeech = holder.textToSpeech;

                // The listener is attached after the engine exists. Its callbacks flip speaking,
                // and onDone brings back the row's speak icon on the UI thread.
                textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String s) {
                        Log.e("SPEAKINGGONSTART","TRUE");
                        speaking=true;
                    }

                    @Override
                    public void onDone(String s) {
                        Log.e("SPEAKINGGONDONE","FALSE");
                        speaking=false;
                        // Utterance callbacks run off the main thread, and view visibility must be
                        // changed on the main thread, hence the post to the row's view.
                        holder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                holder.stopIV.setVisibility(View.GONE);
                                holder.speakIV.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
                // When initialisation reports ERROR, no language is set on this engine.
                if (i!=TextToSpeech.ERROR)
                {

                    // The switch matches the exact, case-sensitive English display names. A name
                    // with no case (one shown in another UI language) takes the row's language
                    // code. A null countryname would throw NullPointerException here.
                    switch (countryname) {
                        case "Hebrew":
                            textToSpeech.setLanguage(constant.Hebrew);
                            break;
                        case "Croatian":
                            textToSpeech.setLanguage(constant.Croatian);
                            break;
                        case "Catalan":
                            textToSpeech.setLanguage(constant.catalan);
                            break;

                        case "Korean":
                            // Korean, Chinese, Japanese, Italian, English, French and German use
                            // the JDK's language-only Locale constants. Every other named case
                            // uses a Locale held in constant.
                            textToSpeech.setLanguage(Locale.KOREAN);
                            break;
                        case "Polish":
                            textToSpeech.setLanguage(constant.Polish);
                            break;
                        case "Estonian":
                            textToSpeech.setLanguage(constant.Estonian);
                            break;
                        case "Chinese":
                            textToSpeech.setLanguage(Locale.CHINESE);
                            break;
                        case "Slovak":
                            textToSpeech.setLanguage(constant.Slovak);
                            break;
                        case "Maltese":
                            textToSpeech.setLanguage(constant.Maltese);
                            break;
                        case "Telugu":
                            textToSpeech.setLanguage(constant.Telugu);
                            break;
                        case "Marathi":
                            textToSpeech.setLanguage(constant.Marathi);
                            break;
                        case "Vietnamese":
                            textToSpeech.setLanguage(constant.Vietnamese);
                            break;
                        case "Norwegian":
                            textToSpeech.setLanguage(constant.Norwegian);
                            break;
                        case "Galician":
                            textToSpeech.setLanguage(constant.Galician);
                            break;
                        case "Hungarian":
                            textToSpeech.setLanguage(constant.Hungarian);
                            break;
                        case "Indonesian":
                            textToSpeech.setLanguage(constant.Indonesian);
                            break;
                        case "Slovenian":
                            textToSpeech.setLanguage(constant.Slovenian);
                            break;
                        case "Portuguese":
                            textToSpeech.setLanguage(constant.Portuguese);
                            break;
                        case "Lithuanian":
                            textToSpeech.setLanguage(constant.Lithuanian);
                            break;
                        case "Gujarati":
                            textToSpeech.setLanguage(constant.Gujrati);
                            break;
                        case "Bulgarian":
                            textToSpeech.setLanguage(constant.bulgarian);
                            break;
                        case "Russian":
                            textToSpeech.setLanguage(constant.Russian);
                            break;
                        case "Japanese":
                            textToSpeech.setLanguage(Locale.JAPANESE);
                            break;
                        case "Ukrainian":
                            textToSpeech.setLanguage(constant.Ukranian);
                            break;
                        case "Italian":
                            textToSpeech.setLanguage(Locale.ITALIAN);
                            break;
                        case "Spanish":
                            textToSpeech.setLanguage(constant.spanish);
                            break;

                        case "Romanian":
                            textToSpeech.setLanguage(constant.Romanian);
                            break;
                        case "Swahili":
                            textToSpeech.setLanguage(constant.Swahili);
                            break;
                        case "Swedish":
                            textToSpeech.setLanguage(constant.Swedish);
                            break;
                        case "Thai":
                            textToSpeech.setLanguage(constant.Thai);
                            break;
                        case "Urdu":
                            textToSpeech.setLanguage(constant.Urdu);
                            break;
                        case "English":
                            textToSpeech.setLanguage(Locale.ENGLISH);
                            break;
                        case "Czech":
                            textToSpeech.setLanguage(constant.czech);
                            break;
                        case "Dutch":
                            textToSpeech.setLanguage(constant.Dutch);
                            break;
                        case "Greek":
                            textToSpeech.setLanguage(constant.Greek);
                            break;
                        case "Hindi":
                            textToSpeech.setLanguage(constant.Hindi);
                            break;
                        case "Malay":
                            textToSpeech.setLanguage(constant.Malay);
                            break;
                        case "Tamil":
                            textToSpeech.setLanguage(constant.Tamil);
                            break;
                        case "Welsh":
                            textToSpeech.setLanguage(constant.welsh);
                            break;
                        case "Icelandic":
                            textToSpeech.setLanguage(constant.Icelandic);
                            break;
                        case "Belarusian":
                            textToSpeech.setLanguage(constant.belarusian);
                            break;
                        case "Turkish":
                            textToSpeech.setLanguage(constant.turkey);
                            break;
                        case "Kannada":
                            textToSpeech.setLanguage(constant.Kannada);
                            break;
                        case "Finnish":
                            textToSpeech.setLanguage(constant.Finnish);
                            break;
                        case "Persian":
                            textToSpeech.setLanguage(constant.Persian);
                            break;
                        case "Afrikaans":
                            textToSpeech.setLanguage(constant.african);
                            break;
                        case "Bengali":
                            textToSpeech.setLanguage(constant.bengali);
                            break;
                        case "Albanian":
                            textToSpeech.setLanguage(constant.Albanian);
                            break;
                        case "Latvian":
                            textToSpeech.setLanguage(constant.Latvian);
                            break;
                        case "Macedonian":
                            textToSpeech.setLanguage(constant.Macedonian);
                            break;
                        case "Arabic":
                            textToSpeech.setLanguage(constant.arabic);
                            break;
                        case "Esperanto":
                            textToSpeech.setLanguage(constant.Esperanto);
                            break;
                        case "Danish":
                            textToSpeech.setLanguage(constant.Danish);
                            break;
                        case "French":
                            textToSpeech.setLanguage(Locale.FRENCH);
                            break;
                        case "German":
                            textToSpeech.setLanguage(Locale.GERMAN);
                            break;
                        default:
                            // The fallback builds a Locale from the item's code as its language
                            // part. For example, a code of "fr" gives the French language locale
                            // with no country.
                            textToSpeech.setLanguage(new Locale(code));
                            break;

                    }
                }
            }
        });

        // Speaking uses the engine stored in the holder when the click happens, together with the
        // text captured at the last bind.
        holder.speakIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons swap here and are restored by a stop click, or by onDone when speech
                // finishes on its own.
                holder.speakIV.setVisibility(View.GONE);
                holder.stopIV.setVisibility(View.VISIBLE);

                // QUEUE_FLUSH drops any utterance still playing or queued on this engine before
                // starting this row's text. The utterance id makes the engine report its progress.
                holder.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, code);

            }
        });
        // stop interrupts the current utterance and drops any queued ones on this row's engine.
        // The icons are swapped here directly rather than waiting for a callback.
        holder.stopIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.stopIV.setVisibility(View.GONE);
                holder.speakIV.setVisibility(View.VISIBLE);
                holder.textToSpeech.stop();

            }
        });

        // Sends the captured translation as plain text. With no chooser wrapped around the intent,
        // the system either uses a default target app or asks the user to pick one.
        holder.shareIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent txtIntent = new Intent();
                txtIntent.setAction(Intent.ACTION_SEND);
                txtIntent.putExtra(Intent.EXTRA_TEXT, text);
                txtIntent.setType("text/plain");
                mCtx.startActivity(txtIntent);

            }
        });
        holder.copytextIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPrimaryClip replaces whatever the clipboard held with the translation, under
                // the label "text". The toast then confirms the copy.
                ClipboardManager clipboard = (ClipboardManager) mCtx.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mCtx, "Text has been copied", Toast.LENGTH_SHORT).show();

            }
        });
        holder.crossRIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setup the alert builder
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx, R.style.AlertDialogTheme);
                View view = LayoutInflater.from(mCtx).inflate(
                        R.layout.layout_warning_dialog,
                        null
                );
                // The custom view is attached before create(), and its title, message, button
                // labels and icon are filled in directly from string and drawable resources.
                builder.setView(view);
                ((TextView) view.findViewById(R.id.textTitle)).setText(mCtx.getString(R.string.appName));
                ((TextView) view.findViewById(R.id.textMessage)).setText(R.string.translationremovedialogtext);
                ((TextView) view.findViewById(R.id.buttonYes)).setText(R.string.yes);
                ((TextView) view.findViewById(R.id.buttonNo)).setText(R.string.no);
                ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.selectfavourite_icon);
// create and show the alert dialog
                final AlertDialog alertDialog = builder.create();
                // The Yes and No buttons belong to the custom layout, so each one must close the
                // dialog itself through the alertDialog reference captured here.
                view.findViewById(R.id.buttonYes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not from the bound position, because
                        // earlier removals shift rows after binding. The list must shrink before
                        // notifyItemRemoved so the adapter's count already matches. Only the
                        // in-memory list changes; nothing here writes to DBHandlerfav.
                        // It is kept before notifyItemRemoved, after which the holder has none.
                        int removed = holder.getAdapterPosition();
                        translationModels.remove(removed);
                        notifyItemRemoved(removed);
                        // Marks every row from the removed position onward as changed, so those
                        // rows rebind and capture the text, code and a new engine for their new
                        // item. For example, with four items and a removal at 1, the list drops to
                        // three and the rows now at 1 and 2 rebind to the items that were at 2 and
                        // 3.
                        notifyItemRangeChanged(removed, translationModels.size());


                        // The dialog is closed only after the list and adapter have been updated.
                        alertDialog.dismiss();


                    }
                });
                // Declining only closes the dialog; the list and the rows stay as they were.
                view.findViewById(R.id.buttonNo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                // getWindow can return null, so the background change is guarded. The dialog is
                // still shown either way.
                if (alertDialog.getWindow() != null) {
                    // A transparent background hides the default dialog frame, so only
                    // the custom layout's own background shows.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // show is called after both button listeners are set, so the buttons already
                // respond when the dialog appears.
                alertDialog.show();

            }
        });

    }

    @Override
    public int getItemCount() {

        // Reads the shared list's current size, which the removal handler shrinks before it
        // notifies the adapter.
        return translationModels.size();

    }


    /**
     * A non-static inner class, so its constructor can read the adapter's mCtx to load fonts. It
     * looks up its child views once per holder, not on every bind.
     */
    public class translationViewHolder extends RecyclerView.ViewHolder {

        TextView countryTV, translationtextTV;
        ImageView flagIV, speakIV, shareIV, copytextIV,crossRIV,favouritelangIV,stopIV;
        /**
         * Replaced with a new engine on every bind. It is read later by the init callback and by
         * the speak and stop click handlers.
         */
        TextToSpeech textToSpeech;

        public translationViewHolder(@NonNull View itemView) {
            super(itemView);

            countryTV = itemView.findViewById(R.id.countryTV);
            translationtextTV = itemView.findViewById(R.id.translationtextTV);
            flagIV = itemView.findViewById(R.id.flagIV);
            speakIV = itemView.findViewById(R.id.speakIV);
            shareIV = itemView.findViewById(R.id.shareIV);
            copytextIV = itemView.findViewById(R.id.copytextIV);
            crossRIV = itemView.findViewById(R.id.crossRIV);
            stopIV=itemView.findViewById(R.id.stopIV);
            // Fonts are applied once when the holder is created. Rebinding changes only the text
            // and images, so the typefaces carry over to whatever item the row shows next.
            fonts();
        }

        /**
         * ResourcesCompat.getFont loads the bundled font resources with the adapter's context,
         * giving the language name the regular weight and the translation the light weight.
         */
        private void fonts() {
            countryTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_regular));
            translationtextTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_light));
        }

    }
}
