/*
 * Shows a match summary as one list that mixes result rows and event rows, choosing the layout for
 * each row from that row's left tag. getItemViewType sorts the rows into the two types, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the holder back to
 * its class. A result row reads its fixture from matchReport, and an event row reads four CSV
 * fields and passes each side to bindEvent. The user's team is read from FTApp.userManager on
 * every bind, so the highlight follows whoever is the current user.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Activities.MatchSummaryActivity;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.FixtureEntry;
import com.galvitor.footballtycoon2.Models.SBPair;
import com.galvitor.footballtycoon2.Other.domain.Containers.CSVContainer;
import com.galvitor.footballtycoon2.Other.domain.Match.Events.MatchEventType;
import com.galvitor.footballtycoon2.R;

import java.util.ArrayList;

/**
 * Two kinds of row: a result (left == ROW_ID_MATCH, with matchReport) and an event line under it
 * (left == ROW_ID_INFO, with csvContainer "homeType|homeText|awayType|awayText"). An event cell
 * with empty text is blank, whatever its type.
 */
public class MatchSummaryScoresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType. onCreateViewHolder tests only for TYPE_MATCH, so
     * any other type gets the info layout.
     */
    private static final int TYPE_MATCH = 0;
    private static final int TYPE_INFO = 1;

    /**
     * Held by reference. It is replaced only through the constructor or setDataSet.
     */
    private ArrayList<SBPair> dataSet;
    Context mContext;

    public MatchSummaryScoresAdapter(ArrayList<SBPair> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
    }

    /**
     * Swaps the list and redraws every row. Because this uses notifyDataSetChanged, no per-item
     * change animations run.
     */
    public void setDataSet(ArrayList<SBPair> dataSet) {
        this.dataSet = dataSet;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only an exact ROW_ID_MATCH tag makes a result row. Every other left value becomes an
        // info row and must carry a csvContainer.
        return MatchSummaryActivity.ROW_ID_MATCH.equals(dataSet.get(position).left) ? TYPE_MATCH : TYPE_INFO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MATCH) {
            return new MatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_summary_score, parent, false));
        }
        return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_summary_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SBPair row = dataSet.get(position);

        // The holder class follows from the view type reported for this same position, so a
        // MatchViewHolder always belongs to a row tagged as a match.
        if (holder instanceof MatchViewHolder) {
            MatchViewHolder vh = (MatchViewHolder) holder;
            FixtureEntry fixture = row.matchReport.fixture;
            // Read on each bind rather than stored, so both names are compared against the user's
            // current team.
            int userTeamUUID = FTApp.userManager.userPlayer.teamUUID;

            vh.homeLogoImg.setImageDrawable(fixture.getHomeTeam().getLogo());
            vh.awayLogoImg.setImageDrawable(fixture.getAwayTeam().getLogo());
            vh.homeLbl.setText(fixture.getHomeTeam().name);
            vh.awayLbl.setText(fixture.getAwayTeam().name);
            // A 2–1 home win shows "2 - 1". The home goals always come first.
            vh.scoreLbl.setText(fixture.getHomeGoals() + " - " + fixture.getAwayGoals());

            // Both colours are set on every bind because holders are recycled. Otherwise a
            // highlight left over from an earlier row would stay.
            vh.homeLbl.setTextColor(mContext.getColor(fixture.getHomeTeamUUID() == userTeamUUID ? R.color.COLOUR_TEXT_USER_HIGHLIGHT : R.color.COLOUR_TEXT_NORMAL));
            vh.awayLbl.setTextColor(mContext.getColor(fixture.getAwayTeamUUID() == userTeamUUID ? R.color.COLOUR_TEXT_USER_HIGHLIGHT : R.color.COLOUR_TEXT_NORMAL));
        } else {
            InfoViewHolder vh = (InfoViewHolder) holder;
            CSVContainer csv = row.csvContainer;

            // Fields 0 and 1 are the home side and fields 2 and 3 the away side. For "3|Goal|0|"
            // the home cell shows its text with an icon, and the away cell is blank.
            bindEvent(vh.lblLeft, vh.imgInfoLeft1, csv.getInt(0), csv.getString(1));
            bindEvent(vh.lblRight, vh.imgInfoRight1, csv.getInt(2), csv.getString(3));
        }
    }

    /**
     * The label is always set, even to an empty string, so a recycled cell never keeps old text.
     * An empty text hides the icon. Any other text shows the red card image for EVENT_RED_CARD and
     * the goal image for every other type.
     */
    private void bindEvent(TextView label, ImageView icon, int type, String text) {
        label.setText(text);

        if (text.isEmpty()) {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            icon.setVisibility(View.INVISIBLE);
            return;
        }

        // Needed because a recycled holder may have had its icon hidden by an earlier empty cell.
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(MatchEventType.fromInt(type) == MatchEventType.EVENT_RED_CARD ? R.drawable.redcard : R.drawable.goal);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        TextView homeLbl, awayLbl, scoreLbl;
        ImageView homeLogoImg, awayLogoImg;

        public MatchViewHolder(View itemView) {
            super(itemView);
            this.homeLbl = itemView.findViewById(R.id.homeLbl);
            this.awayLbl = itemView.findViewById(R.id.awayLbl);
            this.scoreLbl = itemView.findViewById(R.id.scoreLbl);
            this.homeLogoImg = itemView.findViewById(R.id.homeLogoImg);
            this.awayLogoImg = itemView.findViewById(R.id.awayLogoImg);
        }
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {
        TextView lblLeft, lblRight;
        ImageView imgInfoLeft1, imgInfoRight1;

        public InfoViewHolder(View itemView) {
            super(itemView);
            this.lblLeft = itemView.findViewById(R.id.lblLeft);
            this.lblRight = itemView.findViewById(R.id.lblRight);
            this.imgInfoLeft1 = itemView.findViewById(R.id.imgInfoLeft1);
            this.imgInfoRight1 = itemView.findViewById(R.id.imgInfoRight1);
        }
    }
}
