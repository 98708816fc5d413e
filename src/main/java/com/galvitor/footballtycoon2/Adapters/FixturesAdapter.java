/*
 * Shows a list of fixtures, one row each with both teams' logos and names and either the score or
 * "v". A week/type sub-header appears only where a group starts, the user's team is coloured, and
 * played matches dim the losing side. The list is read from the current dataSet on every bind, so
 * setDataSet must be used to swap data so the view refreshes. Row taps are passed to an optional
 * ItemClickListener with the adapter position.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.R;

import java.util.ArrayList;

public class FixturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Expected to be ordered so that rows of the same week and fixture type are next to each
     * other, since headers are chosen by comparing each row only with the row before it.
     */
    private ArrayList<FixtureEntry> dataSet;
    Context mContext;
    int total_types;

    public FixturesAdapter(ArrayList<FixtureEntry> data, Context context) {
        this.dataSet = data;
        this.mContext = context;

        total_types = dataSet.size();
    }

    /**
     * Replaces the whole list and redraws every row; positions given to the click listener refer
     * to this new list from then on.
     */
    public void setDataSet(ArrayList<FixtureEntry> dataSet) {
        this.dataSet = dataSet;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fixture, parent, false);

        return new FixturesAdapter.ViewHolder(view);
    }

    /**
     * A row starts a group when it is first, or when its week number or fixture type differs from
     * the row above. For weeks 0, 0, 1, headers show on rows 0 and 2 but not on row 1.
     */
    private boolean isHeaderRequired(int position) {
        if (position == 0) {
            return true;
        } else {
            FixtureEntry current = dataSet.get(position);
            FixtureEntry previous = dataSet.get(position -1);

            // Both week and type must match, so a cup and a league fixture in the same week get
            // separate headers.
            if(current.getWeekNo() == previous.getWeekNo() && current.fixtureType == previous.fixtureType)
            {
                return false;
            }else{
                return true;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        FixtureEntry fixtureEntry = dataSet.get(listPosition);

        final FixturesAdapter.ViewHolder vh = (FixturesAdapter.ViewHolder) holder;

        boolean subHeaderNeeded = isHeaderRequired(listPosition);

        if(subHeaderNeeded)
        {
            vh.llHeader.setVisibility(View.VISIBLE);
            // Week numbers are zero-based, so weekNo 0 is shown as game 1.
            vh.lblHeader.setText(fixtureEntry.getFixtureTitle() + " - " + mContext.getResources().getString(R.string.Misc_Game) + " " + (fixtureEntry.getWeekNo() + 1));
        } else{
            vh.llHeader.setVisibility(View.GONE);
        }

        // Every view is set on every bind, whatever the branch, because holders are reused and
        // would otherwise keep the previous row's state.
        vh.homeLogoImg.setImageDrawable(fixtureEntry.getHomeTeam().getLogo());
        vh.awayLogoImg.setImageDrawable(fixtureEntry.getAwayTeam().getLogo());

        vh.homeLbl.setText(fixtureEntry.getHomeTeam().name);
        vh.awayLbl.setText(fixtureEntry.getAwayTeam().name);

        if(fixtureEntry.isPlayed())
        {
            vh.scoreLbl.setText(fixtureEntry.getHomeGoals() + " - " + fixtureEntry.getAwayGoals());
            vh.scoreLbl.setTextColor(mContext.getColor(R.color.COLOUR_TEXT_NORMAL));
        }else{
            vh.scoreLbl.setText("v");
            vh.scoreLbl.setTextColor(mContext.getColor(R.color.COLOUR_TEXT_NORMAL_DULL));
        }

        // The user's own team gets the highlight colour on whichever side it plays; when neither
        // side is the user's, both names are dull.
        if(FTApp.userManager.userPlayer.getTeam().uuid == fixtureEntry.getHomeTeam().uuid)
        {
            vh.homeLbl.setTextColor(mContext.getColor(R.color.COLOUR_TEXT_USER_HIGHLIGHT));
            vh.awayLbl.setTextColor(mContext.getColor(R.color.COLOUR_TEXT_NORMAL_DULL));
        }else if(FTApp.userManager.userPlayer.getTeam().uuid == fixtureEntry.getAwayTeam().uuid)
        {
            vh.homeLbl.setTextColor(mContext.getColor(R.color.COLOUR_TEXT_NORMAL_DULL));
            vh.awayLbl.setTextColor(mContext.getColor(R.color.COLOUR_TEXT_USER_HIGHLIGHT));
        }else{
            vh.homeLbl.setTextColor(mContext.getColor(R.color.COLOUR_TEXT_NORMAL_DULL));
            vh.awayLbl.setTextColor(mContext.getColor(R.color.COLOUR_TEXT_NORMAL_DULL));
        }

        boolean homeWinner = false;
        boolean awayWinner = false;

        // A winner exists only for played fixtures whose winner UUID matches one side; a played
        // match matching neither side counts as a draw below.
        if(fixtureEntry.isPlayed() && fixtureEntry.getWinnerTeamUUID() == fixtureEntry.getHomeTeamUUID()){
            homeWinner = true;
        }

        if(fixtureEntry.isPlayed() && fixtureEntry.getWinnerTeamUUID() == fixtureEntry.getAwayTeamUUID()){
            awayWinner = true;
        }

        boolean isPlayed = fixtureEntry.isPlayed();

        // Winner stays opaque while the loser's label drops to 0.3 and its logo to 0.2; a draw
        // dims both sides, and an unplayed fixture keeps both opaque.
        if (homeWinner) {
            vh.homeLbl.setAlpha(1.0F);
            vh.homeLogoImg.setAlpha(1.0f);
            vh.awayLbl.setAlpha(0.3F);
            vh.awayLogoImg.setAlpha(0.2f);
        } else if (awayWinner) {
            vh.homeLbl.setAlpha(0.3F);
            vh.homeLogoImg.setAlpha(0.2f);
            vh.awayLbl.setAlpha(1.0F);
            vh.awayLogoImg.setAlpha(1.0f);
        } else if (isPlayed) {
            vh.homeLbl.setAlpha(0.3F);
            vh.homeLogoImg.setAlpha(0.2f);
            vh.awayLbl.setAlpha(0.3F);
            vh.awayLogoImg.setAlpha(0.2f);
        } else {
            vh.homeLbl.setAlpha(1.0F);
            vh.homeLogoImg.setAlpha(1.0f);
            vh.awayLbl.setAlpha(1.0F);
            vh.awayLogoImg.setAlpha(1.0f);
        }

        // Runs after the winner dimming so the user's team name stays fully visible even after a
        // loss; only the label is restored, the logo keeps its dimmed alpha.
        if(fixtureEntry.getHomeTeam().uuid == FTApp.userManager.userPlayer.getTeam().uuid){
            vh.homeLbl.setAlpha(1.0f);
        } else if(fixtureEntry.getAwayTeam().uuid == FTApp.userManager.userPlayer.getTeam().uuid){
            vh.awayLbl.setAlpha(1.0f);
        }

        // Row colour alternates by position parity: even positions get the even colour, odd ones
        // the odd colour.
        vh.llTeam1.setBackgroundColor(listPosition % 2 == 0 ? mContext.getColor(R.color.COLOUR_ROW_EVEN) : mContext.getColor(R.color.COLOUR_ROW_ODD));
        vh.llTeam2.setBackgroundColor(listPosition % 2 == 0 ? mContext.getColor(R.color.COLOUR_ROW_EVEN) : mContext.getColor(R.color.COLOUR_ROW_ODD));
        vh.scoreLbl.setBackgroundColor(listPosition % 2 == 0 ? mContext.getColor(R.color.COLOUR_ROW_EVEN) : mContext.getColor(R.color.COLOUR_ROW_ODD));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    private ItemClickListener mClickListener;
    public void setItemClickListener(ItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Inner, not static, so the click handler can reach the adapter's mClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout llHeader;
        TextView lblHeader;

        LinearLayout llTeam1;
        LinearLayout llTeam2;

        TextView homeLbl;
        TextView awayLbl;

        ImageView homeLogoImg;
        ImageView awayLogoImg;

        TextView scoreLbl;

        public ViewHolder(View view) {
            super(view);
            llHeader = view.findViewById(R.id.llHeader);
            lblHeader = view.findViewById(R.id.lblHeader);
            llTeam1 = view.findViewById(R.id.llTeam1);
            llTeam2 = view.findViewById(R.id.llTeam2);
            homeLbl = view.findViewById(R.id.homeLbl);
            awayLbl = view.findViewById(R.id.awayLbl);
            homeLogoImg = view.findViewById(R.id.homeLogoImg);
            awayLogoImg = view.findViewById(R.id.awayLogoImg);

            scoreLbl = view.findViewById(R.id.scoreLbl);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored when no listener is set; the position is read at click time, so it
            // reflects the list's current order.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
