/*
 * Lists translation history rows, each showing the input text and its date, and lets the user open
 * a row or mark it as a favourite. On each bind it reads the stored history favourites through
 * DBHandlerfav and shows the selected icon when a stored identifier equals the row's identifier. A
 * tap on the row starts HistoryDetail with the row's text and identifier. A tap on the icon stores
 * the row as a favourite, and a long press asks for confirmation before removing it. The database
 * handler and favourites list are fields shared by all rows and replaced on every bind.
 */
package com.torrilia.translator.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Activity.HistoryDetail;
import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.FavouriteModel;
import com.torrilia.translator.Models.HistoryModel;
import com.torrilia.translator.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewAdapter> {

    /**
     * Context used to inflate rows, load fonts, build the confirmation dialog and start
     * HistoryDetail.
     */
    private Context mCtx;
    // history items shown in the list
    private List<HistoryModel> historyModels;
    /**
     * Replaced with a new handler on every bind. The listeners read this field when they fire, so
     * they use the handler from the most recent bind of any row.
     */
    private DBHandlerfav dbHandlerfav;
    /**
     * Overwritten on each bind with what the database returns; it starts as an empty list so it is
     * not null before the first bind.
     */
    private List<FavouriteModel> favouriteModels = new ArrayList<>();
    boolean favourite = false;
    String check;
    String[] array = new String[0];

    public HistoryAdapter(Context mCtx, List<HistoryModel> historyModels) {
        this.mCtx = mCtx;
        this.historyModels = historyModels;
    }

    @NonNull
    @Override
    public HistoryViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // creating a view for layout file.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.layout_history, null);
        return new HistoryViewAdapter(view);

    }

    /**
     * Runs for every row that scrolls into view, including recycled holders, so any view state it
     * sets has to be set again for each row.
     */
    @Override
    public void onBindViewHolder(@NonNull final HistoryViewAdapter holder, int position) {

        //initializing database handler class.
        dbHandlerfav = new DBHandlerfav(mCtx);

        // Read into final locals because the anonymous listeners below capture them; each listener
        // keeps the values of the position it was bound for.
        final String textinput = historyModels.get(position).getItemname();
        final String identifier = historyModels.get(position).getIdentifier();

        // reset the icon of a recycled row before marking stored favourites
        holder.favouritehistIV.setImageResource(R.drawable.favouritelang_icon);

        // read the stored favourites from the database
        favouriteModels = dbHandlerfav.readHistoryFavourites();
        // An empty favourites list skips the loop and leaves the unselected icon set above. The
        // loop does not stop at a match, so a duplicate identifier only sets the same icon again.
        // For stored identifiers "a" and "b" and a row identifier "b", the second pass selects the
        // icon.
        if (favouriteModels.size() > 0) {
            for (int i = 0; i < favouriteModels.size(); i++) {
                // Each stored identifier must be non-null, since equals is called on it; a null
                // row identifier never matches.
                check = favouriteModels.get(i).getIdentifier();
                // mark the item as favourite if its identifier is stored in the favourites
                if (check.equals(identifier)) {
                    holder.favouritehistIV.setImageResource(R.drawable.favouritelangselected_icon);
                }
            }
        }

        // Captured so the favourite click can store the date together with the text and
        // identifier.
        final String date = historyModels.get(position).getDatetime();

        holder.histitemTV.setText(historyModels.get(position).getItemname());
        holder.datetimeTV.setText(historyModels.get(position).getDatetime());

        // open the translations of the clicked input text
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the row's text under "TextInput" and its identifier under "IDENTIFIER";
                // the receiving activity has to read those exact keys.
                Intent intent = new Intent(mCtx, HistoryDetail.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("TextInput", textinput);
                intent.putExtra("IDENTIFIER", identifier);
                mCtx.startActivity(intent);

            }
        });

        holder.favouritehistIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("FAVOURITEselect", String.valueOf(holder.favouritehistIV.isPressed()));
                // Shows the selected icon at once, then stores text, date and identifier; the next
                // bind derives the icon again from what the database returns.
                holder.favouritehistIV.setImageResource(R.drawable.favouritelangselected_icon);
                dbHandlerfav.addHistoryFavourite(textinput, date, identifier, mCtx);
            }
        });

        // long click of favouritehistIV icon to remove that item from the favourite list.
        holder.favouritehistIV.setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View view) {
                // Builds the confirmation dialog from a custom layout with the app's dialog theme;
                // its texts and icon are set on the inflated view before create().
                final AlertDialog.Builder builder = new AlertDialog.Builder(mCtx, R.style.AlertDialogTheme);
                View dialogView = LayoutInflater.from(mCtx).inflate(
                        R.layout.layout_warning_dialog, null);
                builder.setView(dialogView);
                ((TextView) dialogView.findViewById(R.id.textTitle)).setText(mCtx.getString(R.string.appName));
                ((TextView) dialogView.findViewById(R.id.textMessage)).setText(R.string.favouriteremovedialogtext);
                ((TextView) dialogView.findViewById(R.id.buttonYes)).setText(R.string.yes);
                ((TextView) dialogView.findViewById(R.id.buttonNo)).setText(R.string.no);
                ((ImageView) dialogView.findViewById(R.id.imageIcon)).setImageResource(R.drawable.selectfavourite_icon);

                // Created before the button listeners are attached so both buttons can dismiss
                // this same dialog instance.
                final AlertDialog alertDialog = builder.create();

                dialogView.findViewById(R.id.buttonYes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Yes resets the icon, removes the favourite by passing the row's input
                        // text, then closes the dialog.
                        holder.favouritehistIV.setImageResource(R.drawable.favouritelang_icon);
                        dbHandlerfav.removehistfavourite(textinput, mCtx);
                        alertDialog.dismiss();
                        Log.e("FAVLIST", String.valueOf(favouriteModels));
                    }
                });
                dialogView.findViewById(R.id.buttonNo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();

                    }
                });

                // A transparent window background leaves only the inflated layout's own background
                // visible; getWindow can return null, hence the check.
                if (alertDialog.getWindow() != null) {
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alertDialog.show();

                // Returning true consumes the long press, so the plain click listener on the same
                // icon does not also fire.
                return true;
            }
        });

    }


    @Override
    public int getItemCount() {
        // returning the size of our history list
        return historyModels.size();
    }

    /**
     * Holds one row's views, looked up once when the holder is created so each bind only sets
     * their contents.
     */
    public class HistoryViewAdapter extends RecyclerView.ViewHolder {

        // declaring a variable for each of our item widgets
        ImageView iconIV;
        TextView histitemTV;
        TextView datetimeTV;
        RelativeLayout relativelayouthistory;
        ImageView favouritehistIV;


        public HistoryViewAdapter(@NonNull View itemView) {
            super(itemView);

            // initializing our items.
            iconIV = itemView.findViewById(R.id.iconIV);
            histitemTV = itemView.findViewById(R.id.histitemTV);
            datetimeTV = itemView.findViewById(R.id.datetimeTV);
            relativelayouthistory = itemView.findViewById(R.id.relativelayouthistory);
            favouritehistIV = itemView.findViewById(R.id.favouritehistIV);

            // Typefaces are set once per holder; binds never change them, so recycled rows keep
            // them.
            fonts();

        }

        // to set fonts to the textview
        private void fonts() {

            histitemTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_regular));
            datetimeTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_light));
        }
    }
}
