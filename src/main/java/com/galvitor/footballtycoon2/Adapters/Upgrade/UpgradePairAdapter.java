/*
 * Rows of two upgrades side by side for the same role (transfer in: interest | buy; transfer out:
 * transfer list | sell), headed by the role's short name. Each column shows the role's position image, the value now and next, and
 * the cost button; a tap on a column reports the row index to that column's callback. Subclasses
 * give the row layout, its ids and the callbacks.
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
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.AnimationUtil;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.Helper;

import java.util.ArrayList;

public abstract class UpgradePairAdapter extends RecyclerView.Adapter<UpgradePairAdapter.ViewHolder> {

    private ArrayList<GameUpgrade> left, right;
    Context mContext;
    private final int layoutId;
    private final int[] ids;
    private final boolean leftPercent;

    /**
     * ids: left column, its image, label, button, then the same four for the right column.
     */
    UpgradePairAdapter(ArrayList<GameUpgrade> left, ArrayList<GameUpgrade> right, Context context, int layoutId, int[] ids, boolean leftPercent) {
        this.left = left;
        this.right = right;
        this.mContext = context;
        this.layoutId = layoutId;
        this.ids = ids;
        this.leftPercent = leftPercent;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View[] column = new View[2];
        final ImageView[] img = new ImageView[2];
        final TextView[] lbl = new TextView[2];
        final FSTVButton[] btn = new FSTVButton[2];
        final TextView tvPosition;

        ViewHolder(View itemView, int[] ids) {
            super(itemView);
            tvPosition = itemView.findViewById(R.id.tvPosition);
            for (int c = 0; c < 2; c++) {
                column[c] = itemView.findViewById(ids[c * 4]);
                img[c] = itemView.findViewById(ids[c * 4 + 1]);
                lbl[c] = itemView.findViewById(ids[c * 4 + 2]);
                btn[c] = itemView.findViewById(ids[c * 4 + 3]);
            }
        }
    }

    abstract void columnPressed(int column, int index);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view, ids);
        for (int c = 0; c < 2; c++) {
            final int column = c;
            View.OnClickListener l = v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) columnPressed(column, pos);
            };
            holder.column[c].setOnClickListener(l);
            holder.btn[c].setOnClickListener(l);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UpgradeActivity act = (UpgradeActivity) mContext;
        int background = mContext.getColor(position % 2 == 0 ? R.color.COLOUR_ROW_EVEN : R.color.COLOUR_ROW_ODD);
        holder.itemView.setBackgroundColor(background);

        GameUpgrade[] upgrades = {left.get(position), right.get(position)};
        holder.tvPosition.setText(Helper.positionToStringShort(mContext, UserUpgrades.getFootyRole(upgrades[0].uType)));
        for (int c = 0; c < 2; c++) {
            holder.img[c].setImageResource(UpgradeCell.getPositionImage(UserUpgrades.getFootyRole(upgrades[c].uType)));
            UpgradeCell.bind(act, upgrades[c], c == 1 || leftPercent, holder.lbl[c], holder.btn[c], null);
        }
    }

    @Override
    public int getItemCount() {
        return Math.min(left.size(), right.size());
    }

    public void setDataSet(ArrayList<GameUpgrade> left, ArrayList<GameUpgrade> right) {
        this.left = left;
        this.right = right;
        notifyDataSetChanged();
    }

    /**
     * Briefly dims and restores one column (0 left, 1 right) of the row at index, if on screen.
     */
    public void flashRow(int index, RecyclerView rv, int column) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(index);
        if (holder != null) AnimationUtil.changeAlpha(((ViewHolder) holder).column[column], 400, 0, 0.3f, 1f);
    }
}
