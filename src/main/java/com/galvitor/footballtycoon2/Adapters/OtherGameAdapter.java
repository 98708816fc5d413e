/*
 * Lists the studio's other games on the About screen, one row each with its icon and name, in the
 * order of the given list. A tap reports the row's position to the optional click listener.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Models.OtherGameModel;
import com.galvitor.footballtycoon2.R;

import java.util.List;

public class OtherGameAdapter extends RecyclerView.Adapter<OtherGameAdapter.ViewHolder> {

    /**
     * Held by reference with no setter, so the caller must notify the adapter after it changes the
     * list.
     */
    private List<OtherGameModel> dataSet;
    private ItemClickListener mClickListener;

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The context parameter is neither stored nor used.
     */
    public OtherGameAdapter(List<OtherGameModel> data, Context context)
    {
        this.dataSet = data;
    }

    public void setItemClickListener(ItemClickListener itemClickListener)
    {
        this.mClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_other_game, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        OtherGameModel game = dataSet.get(position);
        // getImage is passed to setImageResource, so it must be a drawable resource id.
        viewHolder.imgIcon.setImageResource(game.getImage());
        viewHolder.tvName.setText(game.getName());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgIcon;
        TextView tvName;

        /**
         * The click listener is attached once, when the holder is created. It reads the position
         * at tap time, so a recycled holder reports the row it currently shows.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            tvName = itemView.findViewById(R.id.tvName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while no listener is set.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
