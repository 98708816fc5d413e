/*
 * Draws a finished league table, one LeagueEntry per row in list order, so position + 1 is the
 * team's place. Each bind looks the team up by UUID in FTApp.userManager.gameData and fills in the
 * stats. It then picks the background from position bands defined by the SuperLeague and colours
 * all the text by whether the team is the user's. setDataSet replaces the entries and the league
 * together, so the bands always come from the league being shown.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.LeagueEntry;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Helper;

import java.util.ArrayList;

/**
 * The final table of one league: champion, promotion and relegation rows coloured, the user's
 * team highlighted. The league may be null while the list is empty.
 */
public class SeasonSummaryLeagueAdapter extends RecyclerView.Adapter<SeasonSummaryLeagueAdapter.ViewHolder> {

    private ArrayList<LeagueEntry> dataSet;
    private SuperLeague league;
    Context mContext;

    public SeasonSummaryLeagueAdapter(ArrayList<LeagueEntry> data, SuperLeague league, Context context) {
        this.dataSet = data;
        this.league = league;
        this.mContext = context;
    }

    public void setDataSet(ArrayList<LeagueEntry> dataSet, SuperLeague league) {
        this.dataSet = dataSet;
        this.league = league;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_season_summary_league, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeagueEntry entry = dataSet.get(position);
        // The UUID must resolve to a team. Its logo, name and uuid are used below with no null
        // check.
        Team team = FTApp.userManager.gameData.getTeamWithUUID(entry.leagueTeamUUID);

        // Helper.suffix receives the 1-based place, so the top row passes 1.
        holder.tvPos.setText(Helper.suffix(position + 1));
        holder.imgTeamFlag.setImageDrawable(team.getLogo());
        holder.tvTeamName.setText(team.name);
        holder.tvP.setText(entry.played + "");
        holder.tvW.setText(entry.won + "");
        holder.tvD.setText(entry.drawn + "");
        holder.tvL.setText(entry.lost + "");
        // Computed here: 40 goals for and 25 against shows 15, and 20 for and 31 against shows
        // -11.
        holder.tvGD.setText((entry.goalsFor - entry.goalsAgainst) + "");
        holder.tvPts.setText(entry.points + "");

        // The first matching branch wins, so row 0 always takes the champion colour even when
        // highlightTopRows covers it. With 20 teams, highlightTopRows 4 and highlightBottomRows 3,
        // row 0 is the champion, rows 1–3 are top-highlighted, rows 17–19 are bottom-highlighted,
        // and the rest alternate. The bottom band counts from the league's team list, not
        // dataSet.size().
        if (position == 0) {
            holder.itemView.setBackgroundColor(mContext.getColor(R.color.firstPos));
        } else if (position < league.highlightTopRows) {
            holder.itemView.setBackgroundColor(mContext.getColor(R.color.highlightTopRows));
        } else if (position >= (league.teamUUIDs.size() - league.highlightBottomRows)) {
            holder.itemView.setBackgroundColor(mContext.getColor(R.color.highlightBottomRows));
        } else {
            // Stripes alternate with the position's parity.
            holder.itemView.setBackgroundColor(mContext.getColor((position % 2 == 0) ? R.color.COLOUR_ROW_EVEN : R.color.COLOUR_ROW_ODD));
        }

        // Recomputed on every bind so recycled rows lose an earlier highlight. All eight labels
        // share this colour.
        int colour = mContext.getColor(team.uuid == FTApp.userManager.userPlayer.teamUUID ? R.color.COLOUR_TEXT_USER_HIGHLIGHT : R.color.COLOUR_TEXT_NORMAL);
        for (TextView tv : new TextView[]{holder.tvPos, holder.tvTeamName, holder.tvP, holder.tvW, holder.tvD, holder.tvL, holder.tvGD, holder.tvPts}) {
            tv.setTextColor(colour);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPos, tvTeamName, tvP, tvW, tvD, tvL, tvGD, tvPts;
        ImageView imgTeamFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvPos = itemView.findViewById(R.id.tvPos);
            this.imgTeamFlag = itemView.findViewById(R.id.imgTeamFlag);
            this.tvTeamName = itemView.findViewById(R.id.tvTeamName);
            this.tvP = itemView.findViewById(R.id.tvP);
            this.tvW = itemView.findViewById(R.id.tvW);
            this.tvD = itemView.findViewById(R.id.tvD);
            this.tvL = itemView.findViewById(R.id.tvL);
            this.tvGD = itemView.findViewById(R.id.tvGD);
            this.tvPts = itemView.findViewById(R.id.tvPts);
        }
    }
}
