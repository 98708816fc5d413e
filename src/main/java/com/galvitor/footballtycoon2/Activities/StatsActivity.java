/*
 * The career stats of UserStats: the football group and the money group, each entry under its
 * display name, then the history of the finished seasons.
 */
package com.galvitor.footballtycoon2.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Enums.StatGroup;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntry;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryCurrency;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryStringCurrency;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatEntryStringInt;
import com.galvitor.footballtycoon2.Other.domain.People.User.Stats.StatSeasonHistory;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserStats;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.SortHelper;

import java.util.ArrayList;

public class StatsActivity extends BaseActivity implements ReloadDataChecker
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When a game reset is required, onCreate returns right after super.onCreate, before any
        // layout is set, so nothing below reads FTApp.userManager.
        if (GameFactory.isGameResetRequired())
        {
            return;
        }

        setContentView(R.layout.activity_stats);

        ((TextView) findViewById(R.id.lblHeadTitle)).setText(FTApp.userManager.userPlayer.getTeam().getName());
        ((FSIconButton) findViewById(R.id.btnBack)).setCustomClickListener((view) -> finish());

        UserStats stats = FTApp.userManager.userStats;
        // Rows mix Strings, StatEntry objects, the HISTORY_HEADER marker and StatSeasonHistory
        // objects. StatsAdapter picks each row's layout from its runtime type, so the order they
        // are added here is the order on screen.
        ArrayList<Object> rows = new ArrayList<>();
        rows.add(getResources().getString(R.string.Stats_HeaderFooty));
        // Each group is sorted by its display name before it is appended, so the stats under a
        // title are in name order rather than in group order.
        rows.addAll(SortHelper.sortStatByDisplayName(this, stats.getGroup(StatGroup.STAT_GROUP_FOOTY)));
        rows.add(getResources().getString(R.string.Stats_HeaderMoney));
        rows.addAll(SortHelper.sortStatByDisplayName(this, stats.getGroup(StatGroup.STAT_GROUP_MONEY)));
        rows.add(getResources().getString(R.string.Stats_SeasonHist));
        // The marker sits between the season title and the seasons, so the column titles come
        // directly above the first season row.
        rows.add(StatsAdapter.HISTORY_HEADER);
        rows.addAll(stats.seasonHistory);

        RecyclerView rvStats = findViewById(R.id.rvStats);
        rvStats.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // seasonHistory is passed again on its own so that a season row can be numbered by its
        // index in that list rather than by its position among all rows.
        rvStats.setAdapter(new StatsAdapter(rows, stats.seasonHistory, this));
    }

    /**
     * Rows of four kinds: a group title (String), a stat (StatEntry), the titles of the history
     * columns (HISTORY_HEADER) and a finished season (StatSeasonHistory).
     */
    static class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.ViewHolder>
    {
        /**
         * Never tested directly: getItemViewType and onBindViewHolder treat any row that is not a
         * String, StatEntry or StatSeasonHistory the way they treat this marker.
         */
        static final Object HISTORY_HEADER = new Object();

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_STAT = 1;
        private static final int TYPE_HISTORY_HEADER = 2;
        private static final int TYPE_HISTORY = 3;

        private final ArrayList<Object> rows;
        /**
         * Used only to number season rows: a season's number is its index here plus one, e.g.
         * index 0 shows as "1".
         */
        private final ArrayList<StatSeasonHistory> seasons;
        private final Context mContext;

        StatsAdapter(ArrayList<Object> rows, ArrayList<StatSeasonHistory> seasons, Context context)
        {
            this.rows = rows;
            this.seasons = seasons;
            this.mContext = context;
        }

        @Override
        public int getItemViewType(int position)
        {
            Object row = rows.get(position);
            if (row instanceof String) return TYPE_HEADER;
            if (row instanceof StatEntry) return TYPE_STAT;
            if (row instanceof StatSeasonHistory) return TYPE_HISTORY;
            // Reached by HISTORY_HEADER and by any other object in rows, which all get the history
            // column titles layout.
            return TYPE_HISTORY_HEADER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            int layout;
            switch (viewType)
            {
                case TYPE_HEADER:
                    layout = R.layout.item_stats_header;
                    break;
                case TYPE_STAT:
                    layout = R.layout.item_stats;
                    break;
                case TYPE_HISTORY:
                    layout = R.layout.item_stats_club_history;
                    break;
                default:
                    layout = R.layout.item_stats_club_history_header;
                    break;
            }
            // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position)
        {
            Object row = rows.get(position);
            View v = holder.itemView;

            // A history-header row matches none of these branches; its layout is shown as
            // inflated, with no binding.
            if (row instanceof String)
            {
                ((TextView) v.findViewById(R.id.tvHeader)).setText((String) row);
            }
            else if (row instanceof StatEntry)
            {
                StatEntry entry = (StatEntry) row;
                // Stripes follow the adapter position across the whole list, not within a group.
                // For example, the first footy stat is at position 1 and gets COLOUR_ROW_ODD,
                // while the first money stat's colour depends on how many footy stats come before
                // it.
                v.setBackgroundColor(mContext.getColor(position % 2 == 0 ? R.color.COLOUR_ROW_EVEN : R.color.COLOUR_ROW_ODD));
                ((TextView) v.findViewById(R.id.nameLbl)).setText(UserStats.getStatEntryDisplayName(mContext, entry.statType));
                ((TextView) v.findViewById(R.id.valueLbl)).setText(getValueText(entry));
            }
            else if (row instanceof StatSeasonHistory)
            {
                StatSeasonHistory season = (StatSeasonHistory) row;
                v.setBackgroundColor(mContext.getColor(position % 2 == 0 ? R.color.COLOUR_ROW_EVEN : R.color.COLOUR_ROW_ODD));
                ((TextView) v.findViewById(R.id.seasonNo)).setText("" + (seasons.indexOf(season) + 1));
                ((TextView) v.findViewById(R.id.league)).setText("" + season.level);
                // finishPos is 0-based
                ((TextView) v.findViewById(R.id.pos)).setText(Helper.suffix(season.finishPos + 1));
                ((TextView) v.findViewById(R.id.pointsLbl)).setText("" + season.points);
                ((TextView) v.findViewById(R.id.goals)).setText(season.topScorer);
                ((TextView) v.findViewById(R.id.assists)).setText(season.mostAssists);
                ((TextView) v.findViewById(R.id.apps)).setText(season.mostApps);
            }
        }

        /**
         * Money as money, a record as its name with the amount, a count as a number.
         */
        private String getValueText(StatEntry entry)
        {
            // The value is read through longValue before any formatting, so any fractional part is
            // dropped for every kind of entry.
            long value = entry.value.longValue();
            if (entry instanceof StatEntryCurrency)
            {
                return Helper.commasToMoney(mContext, value);
            }
            if (entry instanceof StatEntryStringCurrency)
            {
                String name = ((StatEntryStringCurrency) entry).name;
                // An empty name falls back to the full money text. Otherwise the name is shown
                // with the amount in shorthand money form in brackets.
                return name.isEmpty() ? Helper.commasToMoney(mContext, value) : name + " (" + Helper.moneyToShorthand(mContext, value) + ")";
            }
            if (entry instanceof StatEntryStringInt)
            {
                String name = ((StatEntryStringInt) entry).name;
                // This is like the money record above, but the amount is a comma-grouped number.
                // An empty name leaves just the number.
                return name.isEmpty() ? Helper.commasToLongLongNumber(value) : name + " (" + Helper.commasToLongLongNumber(value) + ")";
            }
            // Covers a plain StatEntry and any subclass not matched above.
            return Helper.commasToLongLongNumber(value);
        }

        @Override
        public int getItemCount()
        {
            return rows.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder
        {
            ViewHolder(View itemView)
            {
                super(itemView);
            }
        }
    }
}
