/*
 * Lists countries as rows with a flag image and a country name. Each flag drawable is found at
 * bind time by lower-casing the model's flag string and looking it up as a drawable resource name
 * in the app's package. Taps anywhere on a row go to an optional listener with the adapter
 * position.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Models.CountryModel;
import com.galvitor.footballtycoon2.R;

import java.util.ArrayList;
import java.util.Locale;

public class CountrySelectAdapter extends RecyclerView.Adapter<CountrySelectAdapter.ViewHolder> {

    private ArrayList<CountryModel> dataSet;
    int total_types;
    Context mContext;

    public CountrySelectAdapter(ArrayList<CountryModel> data, Context context)
    {
        this.dataSet = data;
        this.mContext = context;
        // The list is dereferenced here, so a null list throws NullPointerException at
        // construction, not later at bind time.
        total_types = dataSet.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nationality, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        CountryModel data = dataSet.get(position);

        // Null entries are skipped, so a recycled holder keeps the flag and name it showed before.
        if(data != null)
        {
            String str = data.getmFlag().toLowerCase(Locale.UK);
            // getIdentifier returns 0 when no drawable has the name, and getDrawable(0) then
            // throws Resources.NotFoundException. Every flag string must therefore match a
            // drawable file name once lower-cased.
            int id = mContext.getResources().getIdentifier(str, "drawable", mContext.getPackageName());
            viewHolder.imgFlag.setImageDrawable(mContext.getDrawable(id));
            viewHolder.lblCountry.setText(data.getmCountry());
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    // click event
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
    private ItemClickListener mClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ImageView imgFlag;
        TextView lblCountry;

        public ViewHolder(View itemView) {
            super(itemView);

            this.imgFlag = itemView.findViewById(R.id.imgFlag);
            this.lblCountry = itemView.findViewById(R.id.lblTeam);

            // The whole row is clickable, not only the flag or the label.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
