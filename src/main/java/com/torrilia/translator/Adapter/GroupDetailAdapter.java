/*
 * Read-only list that shows the country name of each language stored in a group. GroupsAdapter
 * uses it inside a bottom sheet. Each row binds only the name, and no click handling is attached.
 */
package com.torrilia.translator.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilia.translator.Models.GroupDetailModel;
import com.torrilia.translator.R;

import java.util.List;

public class GroupDetailAdapter extends RecyclerView.Adapter<GroupDetailAdapter.groupViewHolder> {


    private Context mCtx;
    private List<GroupDetailModel> groupDetailModels;

    public GroupDetailAdapter(Context mCtx, List<GroupDetailModel> groupDetailModels) {
        this.mCtx = mCtx;
        this.groupDetailModels = groupDetailModels;
    }

    @NonNull
    @Override
    public groupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated from the adapter's own Context, which also supplies the fonts.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.layout_group_detail, null);
        return new groupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull groupViewHolder holder, int position) {

        // Only the country name is bound. The flag view keeps whatever its layout defines.
        String countryname = groupDetailModels.get(position).getCountryname();

        holder.langTV.setText(countryname);

    }

    @Override
    public int getItemCount() {
        // One row per stored language. GroupsAdapter only builds this adapter for a non-empty
        // list.
        return groupDetailModels.size();
    }


    public class groupViewHolder extends RecyclerView.ViewHolder {
        TextView langTV;
        ImageView flaglangIV;

        /**
         * Views and the light font are set up once per holder, not on each bind.
         */
        public groupViewHolder(@NonNull View itemView) {
            super(itemView);

            flaglangIV = itemView.findViewById(R.id.flaglangIV);
            langTV = itemView.findViewById(R.id.langTV);
            fonts();
        }

        private void fonts() {
            langTV.setTypeface(ResourcesCompat.getFont(mCtx, R.font.poppins_light));
        }
    }
}
