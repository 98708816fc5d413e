/*
 * One upgrade per row (stadium, finance, football and performance tabs). Binding is left to the
 * host UpgradeActivity's handleDefaultUpgrade, which reads the holder's public views. A tap on the
 * row or its cost/blocked button reports the row index to the listener.
 */
package com.galvitor.footballtycoon2.Adapters.Upgrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Activities.UpgradeActivity;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.AnimationUtil;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;

import java.util.ArrayList;

public class UpgradeDefaultAdapter extends RecyclerView.Adapter<UpgradeDefaultAdapter.ViewHolder> {

    /**
     * Held by reference. Row i shows dataSet.get(i).
     */
    private ArrayList<GameUpgrade> dataSet;
    /**
     * Every row is drawn by this activity's handleDefaultUpgrade.
     */
    private final UpgradeActivity activity;

    /**
     * The fields are public so handleDefaultUpgrade can fill them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View llPos;
        public TextView upgLbl, upgNextLbl, descLbl;
        public ImageView imgLogo, imgArrow;
        public FSTVButton btnUpgLabel;
        public FSIconButton btnUpgIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            llPos = itemView.findViewById(R.id.llPos);
            upgLbl = itemView.findViewById(R.id.upgLbl);
            upgNextLbl = itemView.findViewById(R.id.upgNextLbl);
            descLbl = itemView.findViewById(R.id.descLbl);
            imgLogo = itemView.findViewById(R.id.imgLogo);
            imgArrow = itemView.findViewById(R.id.imgArrow);
            btnUpgLabel = itemView.findViewById(R.id.btnUpgLabel);
            btnUpgIcon = itemView.findViewById(R.id.btnUpgIcon);
        }
    }

    /**
     * The context parameter is ignored. Only activity is kept.
     */
    public UpgradeDefaultAdapter(ArrayList<GameUpgrade> data, Context context, UpgradeActivity activity) {
        this.dataSet = data;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upgrade_default, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // the whole row, the cost button and the blocked icon all buy the row's upgrade
        View.OnClickListener l = v -> {
            // The position is read at tap time rather than captured at creation, because the
            // holder is reused for other rows. NO_POSITION taps are dropped.
            int pos = holder.getAdapterPosition();
            if (mClickListener != null && pos != RecyclerView.NO_POSITION) mClickListener.onItemClick(pos);
        };
        view.setOnClickListener(l);
        holder.btnUpgLabel.setOnClickListener(l);
        holder.btnUpgIcon.setOnClickListener(l);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All drawing is delegated. The position is passed along with the upgrade.
        activity.handleDefaultUpgrade(holder, dataSet.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Swaps the list and redraws every row.
     */
    public void setDataSet(ArrayList<GameUpgrade> newList) {
        this.dataSet = newList;
        notifyDataSetChanged();
    }

    /**
     * Briefly dims and restores the row at index, if it is on screen.
     */
    public void flashRow(int index, RecyclerView rv) {
        // With one row per upgrade, the list index is the adapter position. A row that is not on
        // screen returns null and is skipped.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(index);
        if (holder != null) AnimationUtil.changeAlpha(holder.itemView, 400, 0, 0.3f, 1f);
    }

    public interface ItemClickListener {
        /**
         * selectedIndex is the adapter position, which is also the index into dataSet.
         */
        void onItemClick(int selectedIndex);
    }

    /**
     * While this is null, taps are ignored.
     */
    private ItemClickListener mClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
