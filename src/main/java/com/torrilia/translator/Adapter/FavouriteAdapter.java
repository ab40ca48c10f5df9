/*
 * Shows the user's favourite entries, each with its text and date-time, from a list of
 * FavouriteModel. A tap opens HistoryDetail for that entry. A long press opens a confirm dialog.
 * Its Yes button deletes the entry through DBHandlerfav, removes the FAV preference key and asks
 * the hosting Favourites activity to re-read its favourites. The adapter never edits its own list,
 * so the screen only changes once that activity supplies fresh data.
 */
package com.torrilia.translator.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Activity.Favourites;
import com.torrilia.translator.Activity.HistoryDetail;
import com.torrilia.translator.Constant.constant;
import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.FavouriteModel;
import com.torrilia.translator.R;

import java.util.List;

/**
 * Adapter whose Context must be the Favourites activity for the removal path to work.
 */
public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewAdapter> {

    private Context mCtx;
    private List<FavouriteModel> favouriteModels;
    /**
     * Replaced on every bind. The Yes handler reads this field when it is tapped, not when it was
     * attached, so it uses whichever instance the latest bind created.
     */
    private DBHandlerfav dbHandlerfav;


    public FavouriteAdapter(Context mCtx, List<FavouriteModel> favouriteModels) {
        this.mCtx = mCtx;
        this.favouriteModels = favouriteModels;
    }

    @NonNull
    @Override
    public FavouriteViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.layout_fav, null);
        return new FavouriteViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewAdapter holder, int position) {
        // The preferences object is captured by the Yes handler below, which removes one key from
        // it.
        dbHandlerfav = new DBHandlerfav(mCtx);
        SharedPreferences pref = mCtx.getSharedPreferences(constant.PREF_BASE, Context.MODE_PRIVATE);
        // The row's values are copied into finals at bind time, so each listener keeps this row's
        // text, date and identifier even after the holder is later rebound elsewhere.
        final String textinput = favouriteModels.get(position).getItemname();
        final String datetime = favouriteModels.get(position).getDatetime();
        final String identifier = favouriteModels.get(position).getIdentifier();

        holder.favitemTV.setText(textinput);
        holder.datetimeTV.setText(datetime);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text and identifier travel as extras under the keys "TextInput" and
                // "IDENTIFIER", which the detail screen has to read by those same names.
                Intent intent = new Intent(mCtx, HistoryDetail.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("TextInput", textinput);
                intent.putExtra("IDENTIFIER", identifier);
                mCtx.startActivity(intent);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mCtx, R.style.AlertDialogTheme);
                final View view = LayoutInflater.from(mCtx)
                        .inflate(R.layout.layout_warning_dialog, null);


                builder.setView(view);

                ((TextView) view.findViewById(R.id.textTitle)).setText(mCtx.getString(R.string.appName));
                ((TextView) view.findViewById(R.id.textMessage)).setText(R.string.favouriteremovedialogtext);
                ((TextView) view.findViewById(R.id.buttonYes)).setText(R.string.yes);
                ((TextView) view.findViewById(R.id.buttonNo)).setText(R.string.no);
                ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.selectfavourite_icon);

                // The dialog is built before the buttons get their handlers, because both handlers
                // need this instance to dismiss it.
                final AlertDialog alertDialog = builder.create();

                view.findViewById(R.id.buttonYes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Deletion is passed the entry's text, not its identifier. The whole FAV
                        // preference key is then removed, and the cast to Favourites throws
                        // ClassCastException for any other Context.
                        dbHandlerfav.removehistfavourite(textinput, mCtx);
                        pref.edit().remove(constant.FAV).apply();
                        ((Favourites) mCtx).readfavourites();
                        alertDialog.dismiss();
                        // Logs this adapter's own list, which the removal above has not changed.
                        Log.e("FAVLIST", String.valueOf(favouriteModels));
                    }
                });
                view.findViewById(R.id.buttonNo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                // The window is fully transparent, so only the inflated layout's own background
                // shows around the dialog.
                if (alertDialog.getWindow() != null) {
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alertDialog.show();
                // Returning true consumes the long press, so lifting the finger runs no tap.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per model. An empty list shows no rows.
        return favouriteModels.size();
    }

    public class FavouriteViewAdapter extends RecyclerView.ViewHolder {

        TextView favitemTV, datetimeTV;
        ImageView iconIV;

        /**
         * Views are looked up once per holder, and fonts are applied here instead of on every
         * bind.
         */
        public FavouriteViewAdapter(@NonNull View itemView) {
            super(itemView);
            favitemTV = itemView.findViewById(R.id.favitemTV);
            datetimeTV = itemView.findViewById(R.id.datetimeTV);
            fonts();
        }

        /**
         * Text uses the regular weight and the date uses the light weight, both loaded from font
         * resources through the adapter's Context.
         */
        private void fonts() {
            favitemTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_regular));
            datetimeTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_light));
        }
    }

}
