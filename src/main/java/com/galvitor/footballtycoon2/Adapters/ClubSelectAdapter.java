/*
 * Shows club logos from SBPair items, drawing each one from the drawable named by its right value.
 * setData can mark one logo as selected. While a logo is selected, every logo with a different
 * right value is dimmed to a quarter opacity and matching logos stay fully opaque. Taps on a row's
 * root frame go to an optional listener with the adapter position.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Models.SBPair;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;

import java.util.ArrayList;

public class ClubSelectAdapter extends RecyclerView.Adapter {

    private ArrayList<SBPair> dataSet;
    Context mContext;
    /**
     * Null means nothing is selected, and then every logo is drawn at full opacity.
     */
    @Nullable
    private SBPair selectedLogo;

    public ClubSelectAdapter(ArrayList<SBPair> data, Context context)
    {
        this.dataSet = data;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_club_select, viewGroup, false);
        ClubSelectAdapter.ViewHolder viewHolder = new ClubSelectAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SBPair data = dataSet.get(position);

        // Null entries are skipped, so a recycled holder bound to one keeps showing the logo it
        // last displayed.
        if(data != null)
        {
            ViewHolder vh = (ViewHolder) viewHolder;
            vh.imgView.setImageDrawable(ResourceUtil.getDrawable(mContext, data.right));
            // Rows are compared by their right values, not by identity, so any entry whose right
            // equals the selection's stays bright. If the selection's right is X, a row with X
            // gets 1 and a row with Y gets .25.
            vh.imgView.setAlpha(selectedLogo != null && !selectedLogo.right.equals(data.right) ? .25f : 1);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * No notify method is called here, so rows already on screen keep their old opacity until the
     * caller refreshes the adapter.
     */
    public void setData(@Nullable SBPair data)
    {
        this.selectedLogo = data;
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
        FrameLayout rootView;
        ImageView imgView;

        public ViewHolder(View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.rootView);
            imgView = itemView.findViewById(R.id.imgCenter);

            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
