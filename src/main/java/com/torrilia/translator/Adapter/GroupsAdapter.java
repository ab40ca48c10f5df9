/*
 * Lists saved group names, and what a tap does depends on the mode string given at construction.
 * "FORTRANSLATE" loads the group's languages from DBHandlerfav into a code-to-name map and starts
 * homelatest with that map. "FORLANGSHOW" shows the languages in a bottom sheet through
 * GroupDetailAdapter. Any other mode attaches no tap handler. A long press in every mode offers
 * deletion and then asks the Groups activity to reload in the same mode.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Activity.Groups;
import com.torrilia.translator.Activity.homelatest;
import com.torrilia.translator.Database.DBHandlerfav;
import com.torrilia.translator.Models.GroupDetailModel;
import com.torrilia.translator.Models.GroupsModel;
import com.torrilia.translator.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<GroupsAdapter.GroupsViewHolder> {

    private Context mCtx;
    List<GroupsModel> groupsModels;
    /**
     * Mode string compared with equals on every bind, so a null value throws NullPointerException
     * there.
     */
    String value;
    DBHandlerfav dbHandlerfav;
    /**
     * Shared by all rows and overwritten on each tap, so it only holds the group most recently
     * read.
     */
    List<GroupDetailModel> groupDetailModels;
    HashMap<String, String> selectedlang = new HashMap<>();

    public GroupsAdapter(Context mCtx, List<GroupsModel> groupsModels, String value) {
        this.mCtx = mCtx;
        this.groupsModels = groupsModels;
        this.value = value;
    }

    @NonNull
    @Override
    public GroupsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.layout_groups, null);
        return new GroupsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupsViewHolder holder, int position) {
        // A new database handler is created per bind. The tap and delete handlers read this field
        // when they run.
        dbHandlerfav = new DBHandlerfav(mCtx);
        final String groupname = groupsModels.get(position).getGroupname();

        holder.groupnameTV.setText(groupsModels.get(position).getGroupname());
        // The match is exact and case-sensitive: "fortranslate" would fall through to no tap
        // handler.
        if (value.equals("FORTRANSLATE")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read on tap, so the group's contents match the database at that moment, and
                    // only this group's languages are sent.
                    groupDetailModels = dbHandlerfav.readGroupDetails(groupname);
                    selectedlang = new HashMap<>();

                    // Each stored language becomes one entry keyed by its code. If a group held
                    // the same code twice, the later name would win and the map would have one
                    // entry for it.
                    for (int i = 0; i < groupDetailModels.size(); i++) {
                        String countryName = groupDetailModels.get(i).getCountryname();
                        String countryCode = groupDetailModels.get(i).getCountrycode();
                        selectedlang.put(countryCode, countryName);
                    }
                    Intent intent = new Intent(mCtx, homelatest.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // HashMap is Serializable, so it travels as a Serializable extra under "map",
                    // and "DONE" marks that the request came from the groups screen.
                    intent.putExtra("map", selectedlang);
                    intent.putExtra("DONE", "GROUPSCREEN");
                    mCtx.startActivity(intent);

                    Log.e("HASHMAPGROUPS", String.valueOf(selectedlang));
                }
            });
        } else if (value.equals("FORLANGSHOW")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read on each tap, so the sheet reflects the database at that moment.
                    groupDetailModels = dbHandlerfav.readGroupDetails(groupname);
                    // An empty group shows nothing at all on tap, with no sheet and no message.
                    if (groupDetailModels.size() > 0) {
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mCtx, R.style.BottomSheetDialogTheme);

                        bottomSheetDialog.setContentView(R.layout.bottom_sheet_groupdetail);

                        RecyclerView groupdetailRV = bottomSheetDialog.findViewById(R.id.groupdetailRV);

                        GroupDetailAdapter groupDetailAdapter = new GroupDetailAdapter(mCtx, groupDetailModels);

                        // The sheet's list gets a vertical LinearLayoutManager built from the
                        // application Context, while the adapter itself uses the activity Context.
                        groupdetailRV.setLayoutManager(new LinearLayoutManager(mCtx.getApplicationContext()));
                        groupdetailRV.setAdapter(groupDetailAdapter);
                        bottomSheetDialog.show();
                    }

                }
            });
        }

        // The delete dialog is attached in every mode, including modes that have no tap handler.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mCtx, R.style.AlertDialogTheme);
                final View view = LayoutInflater.from(mCtx)
                        .inflate(R.layout.layout_warning_dialog, null);


                builder.setView(view);

                ((TextView) view.findViewById(R.id.textTitle)).setText(mCtx.getString(R.string.appName));
                ((TextView) view.findViewById(R.id.textMessage)).setText(R.string.groupdeletedialogtext);
                ((TextView) view.findViewById(R.id.buttonYes)).setText(R.string.yes);
                ((TextView) view.findViewById(R.id.buttonNo)).setText(R.string.no);
                ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.groups);



                // Created before the button handlers are set, because both handlers dismiss this
                // instance.
                final AlertDialog alertDialog = builder.create();
                view.findViewById(R.id.buttonYes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion is keyed by group name. Afterwards the list reloads in the
                        // mode this adapter was built with, and the cast throws ClassCastException
                        // for any other Context.
                        dbHandlerfav.removeGroups(groupname, mCtx);
                        ((Groups) mCtx).showGroups(value);
                        alertDialog.dismiss();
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
        // One row per group. An empty list shows no rows.
        return groupsModels.size();
    }

    public class GroupsViewHolder extends RecyclerView.ViewHolder {
        TextView groupnameTV;

        /**
         * The group-name view and its light font are set up once per holder.
         */
        public GroupsViewHolder(@NonNull View itemView) {
            super(itemView);

            groupnameTV = itemView.findViewById(R.id.groupnameTV);
            fonts();
        }

        private void fonts() {
            groupnameTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_light));
        }
    }
}
