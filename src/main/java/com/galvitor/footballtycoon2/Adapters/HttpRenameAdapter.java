/*
 * Shows a list of rename entries, each row giving the entry's description and size as a title and
 * its author and host underneath. Rows alternate background colours by position. The list is
 * swapped as a whole through setDataSet, which redraws all rows, and taps go to an optional
 * ItemClickListener with the tapped position.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Other.domain.Rename.RenameEntry;
import com.galvitor.footballtycoon2.R;

import java.util.ArrayList;

public class HttpRenameAdapter extends RecyclerView.Adapter<HttpRenameAdapter.ViewHolder> {

    private ArrayList<RenameEntry> dataSet;
    Context mContext;

    public HttpRenameAdapter(ArrayList<RenameEntry> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public HttpRenameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_entry, parent, false);

        return new HttpRenameAdapter.ViewHolder(view);
    }

    /**
     * Inner, not static, so onClick can reach the adapter's mClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout rootView;
        TextView titleLbl;
        TextView descLbl;

        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.rootView);
            titleLbl = view.findViewById(R.id.titleLbl);
            descLbl = view.findViewById(R.id.descLbl);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped when no listener is set; the position is read when the tap happens.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(HttpRenameAdapter.ViewHolder holder, int listPosition) {
        RenameEntry renameEntry = dataSet.get(listPosition);
        holder.rootView.setBackgroundColor(listPosition % 2 == 0 ? mContext.getColor(R.color.COLOUR_ROW_EVEN) : mContext.getColor(R.color.COLOUR_ROW_ODD));
        // Title is the description followed by the size in parentheses; the second line is "By"
        // plus the author and the value from getHostOnly.
        holder.titleLbl.setText(renameEntry.desc + " (" + renameEntry.size + ")");
        holder.descLbl.setText("By " + renameEntry.author + " - " + renameEntry.getHostOnly());
    }

    /**
     * Replaces the list by reference and redraws every row, so later positions from the click
     * listener index into this new list.
     */
    public void setDataSet(ArrayList<RenameEntry> renameEntries) {
        this.dataSet = renameEntries;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    private HttpRenameAdapter.ItemClickListener mClickListener;
    public void setItemClickListener(HttpRenameAdapter.ItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
