/*
 * The academy tab: a first row for the academy promotion chance, bound by the host
 * UpgradeActivity's handleDefaultUpgrade like the other one-upgrade rows, then one row per role
 * with the minimum and the maximum reputation of the youngsters the academy brings up. A minimum
 * cannot pass its maximum, so only the min column has a blocked icon.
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
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.AnimationUtil;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.Helper;

import java.util.ArrayList;

public class UpgradeAcademyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only adapter position 0 is TYPE_CHANCE. Every later position is a role row.
     */
    private static final int TYPE_CHANCE = 0;
    private static final int TYPE_ROLE = 1;

    /**
     * chance fills row 0. minRep and maxRep are parallel lists in which index i feeds adapter row
     * i + 1.
     */
    private GameUpgrade chance;
    private ArrayList<GameUpgrade> minRep, maxRep;
    Context mContext;

    /**
     * The fields are public because the host's handleDefaultUpgrade fills them. The view ids match
     * the item_upgrade_default layout.
     */
    public static class ViewDefaultHolder extends RecyclerView.ViewHolder {
        public View llPos;
        public TextView upgLbl, upgNextLbl, descLbl;
        public ImageView imgLogo, imgArrow;
        public FSTVButton btnUpgLabel;
        public FSIconButton btnUpgIcon;

        public ViewDefaultHolder(View itemView) {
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
     * Only the min column has an icon button, so only a minimum purchase can show the blocked
     * icon.
     */
    public static class ViewRoleHolder extends RecyclerView.ViewHolder {
        ImageView minImg, maxImg;
        TextView tvPosition, minLbl, maxLbl;
        FSTVButton btnMin, btnMax;
        FSIconButton btnMinIcon;

        ViewRoleHolder(View itemView) {
            super(itemView);
            tvPosition = itemView.findViewById(R.id.tvPosition);
            minImg = itemView.findViewById(R.id.minImg);
            minLbl = itemView.findViewById(R.id.minLbl);
            btnMin = itemView.findViewById(R.id.btnMin);
            btnMinIcon = itemView.findViewById(R.id.btnMinIcon);
            maxImg = itemView.findViewById(R.id.maxImg);
            maxLbl = itemView.findViewById(R.id.maxLbl);
            btnMax = itemView.findViewById(R.id.btnMax);
        }
    }

    /**
     * The context must be an UpgradeActivity, because onBindViewHolder casts it.
     */
    public UpgradeAcademyAdapter(GameUpgrade chance, ArrayList<GameUpgrade> minRep, ArrayList<GameUpgrade> maxRep, Context context) {
        this.chance = chance;
        this.minRep = minRep;
        this.maxRep = maxRep;
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_CHANCE : TYPE_ROLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CHANCE) {
            ViewDefaultHolder holder = new ViewDefaultHolder(inflater.inflate(R.layout.item_upgrade_default, parent, false));
            // The row, its cost button and its blocked icon all fire the same callback. It carries
            // no index because there is only one chance row.
            View.OnClickListener l = v -> {
                if (mClickListener != null) mClickListener.btnChancePromotePressed();
            };
            holder.itemView.setOnClickListener(l);
            holder.btnUpgLabel.setOnClickListener(l);
            holder.btnUpgIcon.setOnClickListener(l);
            return holder;
        }

        ViewRoleHolder holder = new ViewRoleHolder(inflater.inflate(R.layout.item_upgrade_academy, parent, false));
        // role rows start at adapter position 1; callbacks get the index into the min/max lists
        View.OnClickListener minL = v -> {
            int pos = holder.getAdapterPosition();
            // Skipping NO_POSITION ignores taps while the row is being removed or relaid. A tap on
            // adapter position 3 reports index 2.
            if (mClickListener != null && pos != RecyclerView.NO_POSITION) mClickListener.btnMinPromotePressed(pos - 1);
        };
        View.OnClickListener maxL = v -> {
            int pos = holder.getAdapterPosition();
            if (mClickListener != null && pos != RecyclerView.NO_POSITION) mClickListener.btnMaxPromotePressed(pos - 1);
        };
        holder.btnMin.setOnClickListener(minL);
        holder.btnMinIcon.setOnClickListener(minL);
        // The max column has no icon button, so btnMax alone carries the tap.
        holder.btnMax.setOnClickListener(maxL);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A context that is not an UpgradeActivity throws ClassCastException here.
        UpgradeActivity act = (UpgradeActivity) mContext;
        if (position == 0) {
            // Row 0 is drawn entirely by the host, the same way as single-upgrade rows.
            act.handleDefaultUpgrade((ViewDefaultHolder) holder, chance, position);
            return;
        }

        ViewRoleHolder h = (ViewRoleHolder) holder;
        GameUpgrade min = minRep.get(position - 1);
        GameUpgrade max = maxRep.get(position - 1);
        // Parity uses the adapter position, so the first role row, position 1, gets the odd
        // colour.
        h.itemView.setBackgroundColor(mContext.getColor(position % 2 == 0 ? R.color.COLOUR_ROW_EVEN : R.color.COLOUR_ROW_ODD));

        // The role is taken from the min upgrade only. The max entry at the same index is expected
        // to be the same role.
        FootyRole role = UserUpgrades.getFootyRole(min.uType);
        h.tvPosition.setText(Helper.positionToStringShort(mContext, role));
        int posImage = UpgradeCell.getPositionImage(role);
        h.minImg.setImageResource(posImage);
        h.maxImg.setImageResource(posImage);
        // Passing false shows both values as plain integers. The min cell gets its icon button so
        // a refused purchase shows the blocked icon. The max cell passes null, so it always shows
        // a cost or "max".
        UpgradeCell.bind(act, min, false, h.minLbl, h.btnMin, h.btnMinIcon);
        UpgradeCell.bind(act, max, false, h.maxLbl, h.btnMax, null);
    }

    @Override
    public int getItemCount() {
        // One chance row plus the shorter of the two lists. With 9 min and 8 max entries there are
        // 9 rows, and the ninth min entry is never shown.
        return 1 + Math.min(minRep.size(), maxRep.size());
    }

    /**
     * Replaces all three sources together and redraws every row.
     */
    public void setDataSet(GameUpgrade chance, ArrayList<GameUpgrade> minRep, ArrayList<GameUpgrade> maxRep) {
        this.chance = chance;
        this.minRep = minRep;
        this.maxRep = maxRep;
        notifyDataSetChanged();
    }

    /**
     * Briefly dims and restores the row at adapter position (0 the chance row, then the roles).
     */
    public void flashRow(int position, RecyclerView rv) {
        // Returns null when the row is not laid out on screen, and then nothing is animated.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder != null) AnimationUtil.changeAlpha(holder.itemView, 400, 0, 0.3f, 1f);
    }

    public interface ItemClickListener {
        void btnChancePromotePressed();

        void btnMinPromotePressed(int index);

        void btnMaxPromotePressed(int index);
    }

    /**
     * While this is null, every tap does nothing.
     */
    private ItemClickListener mClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
