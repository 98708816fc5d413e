/*
 * Shows a ranked list of players with goals and assists, each row giving the rank, name, role,
 * nationality flag and team. Rank labels are hidden for a player whose value for the current mode
 * equals the row above, so ties show one rank only. The mode, 0 for goals and anything else for
 * assists, is set together with the data in setDataSet and decides which statistic is compared.
 * The user's team's players are highlighted, and taps go to an optional ItemClickListener.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Models.FootyPlayer;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.SizeUtil;

import java.util.ArrayList;
import java.util.Locale;

public class GoalScorerAdapter extends RecyclerView.Adapter<GoalScorerAdapter.ViewHolder> {

    private ArrayList<FootyPlayer> dataSet;
    Context mContext;
    int total_types;
    /**
     * 0 compares goals for tie detection; any other value compares assists. It does not re-sort
     * the list, so the data passed in must already be ordered by the matching statistic.
     */
    int displayMode = 0;

    public GoalScorerAdapter(ArrayList<FootyPlayer> data, Context context) {
        this.dataSet = data;
        this.mContext = context;

        total_types = dataSet.size();
    }

    @Override
    public GoalScorerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_player, parent, false);

        GoalScorerAdapter.ViewHolder goalScorerViewHolder = new GoalScorerAdapter.ViewHolder(view);
        return goalScorerViewHolder;
    }

    /**
     * Inner, not static, so onClick can reach the adapter's mClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout rootView;
        TextView tvPosition;
        TextView tvTeamName;
        TextView tvPos;
        TextView tvName;
        TextView goalsLbl;
        TextView assistsLbl;
        ImageView imgTint;
        ImageView imgFlag;
        ImageView imgTeamFlag;

        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.rootView);
            tvPosition = view.findViewById(R.id.tvPosition);
            tvPos = view.findViewById(R.id.tvPos);
            tvName = view.findViewById(R.id.tvName);
            tvTeamName = view.findViewById(R.id.tvTeamName);
            goalsLbl = view.findViewById(R.id.goalsLbl);
            assistsLbl = view.findViewById(R.id.assistsLbl);
            imgTint = view.findViewById(R.id.imgTint);
            imgFlag = view.findViewById(R.id.imgFlag);
            imgTeamFlag = view.findViewById(R.id.imgTeamFlag);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Does nothing without a listener; the position is taken when the tap happens.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(GoalScorerAdapter.ViewHolder holder, int listPosition) {
        FootyPlayer player = dataSet.get(listPosition);
        if (player != null) {
            // False when the player has no team, so players without a team are never highlighted.
            boolean isUserPlayer = player.getTeam() != null && player.getTeam().uuid == FTApp.userManager.userPlayer.getTeam().uuid;

            boolean showPos = true;
            // The first row always shows its rank; later rows hide it when their value equals the
            // previous row's. With goals 5, 5, 3, rows 0 and 2 show ranks 1 and 3 and row 1 shows
            // none.
            if (listPosition != 0) {
                int prevResult = getValueForMode(this.dataSet.get(listPosition - 1), this.displayMode);
                int nowResult = getValueForMode(this.dataSet.get(listPosition), this.displayMode);
                if (prevResult == nowResult) {
                    showPos = false;
                }
            }

            holder.rootView.setBackgroundColor(listPosition % 2 == 0 ? mContext.getColor(R.color.COLOUR_ROW_EVEN) : mContext.getColor(R.color.COLOUR_ROW_ODD));

            // The rank is the list position plus one, so after a tie the next rank skips, as in 1,
            // -, 3. The last two characters of the label are passed separately to be styled at
            // 12dp against 14dp for the rest.
            String positionLabel = Helper.suffix(listPosition + 1, true);
            String superscript = positionLabel.substring(positionLabel.length() - 2);
            holder.tvName.setText(player.firstname + " " + player.surname);
            holder.tvPosition.setText(player.role.toString());
            holder.imgTint.setColorFilter(getRoleColor(player.role));
            // A zero statistic is shown as "-" at 0.6 alpha instead of the number, so empty cells
            // read as faint.
            holder.assistsLbl.setText(player.statAssistsSuperLeague == 0 ? "-" : "" + player.statAssistsSuperLeague);
            holder.goalsLbl.setText(player.statGoalsSuperLeague == 0 ? "-" : "" + player.statGoalsSuperLeague);

            holder.assistsLbl.setAlpha(player.statAssistsSuperLeague == 0 ? 0.6f : 1.0f);
            holder.goalsLbl.setAlpha(player.statGoalsSuperLeague == 0 ? 0.6f : 1.0f);
            holder.imgFlag.setImageDrawable(getFlagDrawable(player.countryCode));
            int textColor = isUserPlayer ? mContext.getColor(R.color.COLOUR_TEXT_USER_HIGHLIGHT) : mContext.getColor(R.color.COLOUR_TEXT_NORMAL);
            // Repeated values share a rank, so their position label is hidden
            holder.tvPos.setTextColor(showPos ? textColor : mContext.getColor(R.color.transparent));
            holder.tvName.setTextColor(textColor);
            holder.tvTeamName.setTextColor(isUserPlayer ? mContext.getColor(R.color.COLOUR_TEXT_USER_HIGHLIGHT) : mContext.getColor(R.color.lightGray));
            holder.assistsLbl.setTextColor(textColor);
            holder.goalsLbl.setTextColor(textColor);

            holder.tvPos.setText(Helper.highlightWithAttributeFont(positionLabel, (isUserPlayer ? mContext.getColor(R.color.COLOUR_TEXT_USER_HIGHLIGHT) : mContext.getColor(R.color.COLOUR_TEXT_NORMAL)), SizeUtil.dpToPixel(mContext, 14), superscript, (isUserPlayer ? mContext.getColor(R.color.COLOUR_TEXT_USER_HIGHLIGHT) : mContext.getColor(R.color.COLOUR_TEXT_NORMAL)), SizeUtil.dpToPixel(mContext, 12)));

            // Team logo and name are only set when the player has a team.
            if (player.getTeam() != null) {
                holder.imgTeamFlag.setImageDrawable(player.getTeam().getLogo());
                holder.tvTeamName.setText(player.getTeam().name);
            }
        }
    }

    /**
     * Mode 0 returns goals; every other mode value returns assists.
     */
    private int getValueForMode(FootyPlayer player, int mode) {
        if (mode == 0) {
            return player.statGoalsSuperLeague;
        } else {
            return player.statAssistsSuperLeague;
        }
    }

    /**
     * Uses the last digit for the suffix unless the last two digits are 11, 12 or 13: 21 gives
     * "21st", 112 gives "112th", 23 gives "23rd".
     */
    private String ordinal_suffix_of(int i) {
        int j = i % 10,
                k = i % 100;
        if (j == 1 && k != 11) {
            return i + "st";
        }
        if (j == 2 && k != 12) {
            return i + "nd";
        }
        if (j == 3 && k != 13) {
            return i + "rd";
        }
        return i + "th";
    }

    /**
     * Defenders (DC, DL, DR) share one colour and midfielders (ML, MC, MR) another; MG and any
     * role not listed both fall back to the MG colour.
     */
    private int getRoleColor(FootyRole role) {
        switch (role) {
            case GK:
                return mContext.getColor(R.color.COLOUR_ROLE_GK);
            case DC:
            case DL:
            case DR:
                return mContext.getColor(R.color.COLOUR_ROLE_DF);
            case ML:
            case MC:
            case MR:
                return mContext.getColor(R.color.COLOUR_ROLE_MD);
            case AT:
                return mContext.getColor(R.color.COLOUR_ROLE_AT);
            case MG:
                return mContext.getColor(R.color.COLOUR_ROLE_MG);
            default:
                return mContext.getColor(R.color.COLOUR_ROLE_MG);
        }
    }

    /**
     * Looks up a drawable whose resource name is the country code in lower case, converted using
     * the UK locale so the result does not depend on the device language.
     */
    private Drawable getFlagDrawable(String code) {
        return mContext.getDrawable(mContext.getResources().getIdentifier(code.toLowerCase(Locale.UK), "drawable", mContext.getPackageName()));
    }

    /**
     * Mode and data are set together because tie detection in onBindViewHolder reads both; the
     * whole list is redrawn afterwards.
     */
    public void setDataSet(ArrayList<FootyPlayer> playerEntries, int displayMode) {
        this.displayMode = displayMode;
        this.dataSet = playerEntries;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    private GoalScorerAdapter.ItemClickListener mClickListener;
    public void setItemClickListener(GoalScorerAdapter.ItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
