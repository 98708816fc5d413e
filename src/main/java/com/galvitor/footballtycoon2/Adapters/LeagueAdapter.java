/*
 * Feeds a RecyclerView with league-table rows: each LeagueEntry becomes an item_league row showing
 * the team's flags, name, results, goals, points and a five-result form strip, or, in finance
 * mode, the TV and merit prize money. The SuperLeague and the finance flag arrive together with
 * the entries through setDataSet. That call must run before any row is bound, because binding
 * reads the league for form, highlight bands and prize money. Team details are looked up in the
 * app-wide game data by the entry's team UUID, and the user's own team is picked out by text
 * colour. Row taps go to an optional listener with the adapter position.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Models.LeagueEntry;
import com.galvitor.footballtycoon2.Models.SuperLeague;
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;
import com.galvitor.footballtycoon2.Utils.SizeUtil;

import java.util.ArrayList;

public class LeagueAdapter extends RecyclerView.Adapter<LeagueAdapter.ViewHolder> {

    private ArrayList<LeagueEntry> dataSet;
    Context mContext;
    int total_types;
    private LeagueAdapter.ItemClickListener mClickListener;
    /**
     * Null until setDataSet is called; onBindViewHolder dereferences it, so binding before then
     * fails.
     */
    private SuperLeague league;
    /**
     * Chooses between the finance columns and the form and score columns for every row.
     */
    private boolean isFinance = false;

    /**
     * Caches the row's views once per inflated layout, so rebinding only updates text, tints and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout rootView;
        TextView tvPos, tvTeamName, tvP, tvW, tvD, tvL, tvGF, tvGA, tvGD, tvPts;
        ImageView imgFlag, imgTeamFlag;

        LinearLayout llFinance, llForm, llScores;
        TextView tvRights, tvMerit;
        TextView tvF0, tvF1, tvF2, tvF3, tvF4;
        ImageView ivF0, ivF1, ivF2, ivF3, ivF4;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView.findViewById(R.id.rootView);
            this.tvPos = itemView.findViewById(R.id.tvPos);
            this.tvTeamName = itemView.findViewById(R.id.tvTeamName);
            this.tvP = itemView.findViewById(R.id.tvP);
            this.tvW = itemView.findViewById(R.id.tvW);
            this.tvD = itemView.findViewById(R.id.tvD);
            this.tvL = itemView.findViewById(R.id.tvL);
            this.tvGF = itemView.findViewById(R.id.tvGF);
            this.tvGA = itemView.findViewById(R.id.tvGA);
            this.tvGD = itemView.findViewById(R.id.tvGD);
            this.tvPts = itemView.findViewById(R.id.tvPts);
            this.imgFlag = itemView.findViewById(R.id.imgFlag);
            this.imgTeamFlag = itemView.findViewById(R.id.imgTeamFlag);

            this.llFinance = itemView.findViewById(R.id.llFinance);
            this.llForm = itemView.findViewById(R.id.llForm);
            this.llScores = itemView.findViewById(R.id.llScores);
            this.tvRights = itemView.findViewById(R.id.tvRights);
            this.tvMerit = itemView.findViewById(R.id.tvMerit);
            this.tvF0 = itemView.findViewById(R.id.tvF0);
            this.tvF1 = itemView.findViewById(R.id.tvF1);
            this.tvF2 = itemView.findViewById(R.id.tvF2);
            this.tvF3 = itemView.findViewById(R.id.tvF3);
            this.tvF4 = itemView.findViewById(R.id.tvF4);
            this.ivF0 = itemView.findViewById(R.id.ivF0);
            this.ivF1 = itemView.findViewById(R.id.ivF1);
            this.ivF2 = itemView.findViewById(R.id.ivF2);
            this.ivF3 = itemView.findViewById(R.id.ivF3);
            this.ivF4 = itemView.findViewById(R.id.ivF4);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being removed
            // or before layout; the listener receives that value unchanged.
            if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * The league is not set here, so setDataSet must follow before the list is shown.
     */
    public LeagueAdapter(ArrayList<LeagueEntry> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        this.total_types = dataSet.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_league, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        LeagueEntry theLE = dataSet.get(position);

        // A null entry leaves the recycled row showing whatever its previous binding set.
        if (theLE != null) {

            Team theLETeam = FTApp.userManager.gameData.getTeamWithUUID(theLE.leagueTeamUUID);

            // The form string needs at least five characters, one per slot bound below, or
            // setFormLbl's substring throws.
            String sForm = this.league.getFormForTeam(theLE.getTeam());

            holder.imgFlag.setImageDrawable(ResourceUtil.getDrawable(mContext,
                    FTApp.userManager.countryFactory.getCountry(theLETeam.countryCode).code));
            holder.imgTeamFlag.setImageDrawable(theLETeam.getLogo());
            holder.tvTeamName.setText(theLETeam.name);
            holder.tvP.setText(theLE.played + "");
            holder.tvW.setText(theLE.won + "");
            holder.tvD.setText(theLE.drawn + "");
            holder.tvL.setText(theLE.lost + "");
            holder.tvGF.setText(theLE.goalsFor + "");
            holder.tvGA.setText(theLE.goalsAgainst + "");
            // Goal difference is derived here rather than stored, e.g. 30 for and 18 against shows
            // 12.
            holder.tvGD.setText((theLE.goalsFor - theLE.goalsAgainst) + "");
            holder.tvPts.setText(theLE.points + "");

            setFormLbl(holder.tvF0, holder.ivF0, sForm, 0);
            setFormLbl(holder.tvF1, holder.ivF1, sForm, 1);
            setFormLbl(holder.tvF2, holder.ivF2, sForm, 2);
            setFormLbl(holder.tvF3, holder.ivF3, sForm, 3);
            setFormLbl(holder.tvF4, holder.ivF4, sForm, 4);

            // Position 0 takes precedence over every other band. With highlightTopRows 4, 20 teams
            // and highlightBottomRows 3, rows 1 to 3 get the top colour, rows 17 to 19 the bottom
            // colour, and rows 4 to 16 alternate even and odd shades.
            if (position == 0) {
                holder.rootView.setBackgroundColor(mContext.getColor(R.color.firstPos));
            } else if (position < this.league.highlightTopRows) {
                holder.rootView.setBackgroundColor(mContext.getColor(R.color.highlightTopRows));
            } else if (position >= (this.league.teamUUIDs.size() - this.league.highlightBottomRows)) {
                holder.rootView.setBackgroundColor(mContext.getColor(R.color.highlightBottomRows));
            } else {

                holder.rootView.setBackgroundColor((position % 2 == 0) ? mContext.getColor(R.color.COLOUR_ROW_EVEN) : mContext.getColor(R.color.COLOUR_ROW_ODD));

            }

            int _colour;

            // The null check covers a user without a team; without it the second getTeam call
            // would throw.
            if ((FTApp.userManager.userPlayer.getTeam() != null) && (theLETeam.uuid == FTApp.userManager.userPlayer.getTeam().uuid)) {
                _colour = mContext.getColor(R.color.COLOUR_TEXT_USER_HIGHLIGHT);
            } else {
                _colour = mContext.getColor(R.color.COLOUR_TEXT_NORMAL);
            }

            // Every text view is recoloured on each bind because recycled rows keep the colours of
            // the team they last showed.
            holder.tvPos.setTextColor(_colour);
            holder.tvTeamName.setTextColor(_colour);
            holder.tvRights.setTextColor(_colour);
            holder.tvMerit.setTextColor(_colour);
            holder.tvP.setTextColor(_colour);
            holder.tvW.setTextColor(_colour);
            holder.tvD.setTextColor(_colour);
            holder.tvL.setTextColor(_colour);
            holder.tvGF.setTextColor(_colour);
            holder.tvGA.setTextColor(_colour);
            holder.tvGD.setTextColor(_colour);
            holder.tvPts.setTextColor(_colour);
            holder.tvF0.setTextColor(_colour);
            holder.tvF1.setTextColor(_colour);
            holder.tvF2.setTextColor(_colour);
            holder.tvF3.setTextColor(_colour);
            holder.tvF4.setTextColor(_colour);

            // Finance mode hides the form and score blocks and shows the prize block; the other
            // mode does the reverse.
            holder.llForm.setVisibility((isFinance)? View.GONE : View.VISIBLE);
            holder.llScores.setVisibility((isFinance)? View.GONE : View.VISIBLE);
            holder.llFinance.setVisibility((!isFinance)? View.GONE : View.VISIBLE);

            // TV money is the same value on every row, while merit money depends on the table
            // position.
            holder.tvRights.setText(Helper.commasToMoney(mContext, this.league.getTVMoney()));
            holder.tvMerit.setText(Helper.commasToMoney(mContext, this.league.getMeritMoneyForPosition(position)));

            // Positions are shown 1-based. The last two characters of the label are drawn at 12dp
            // against 14dp for the rest, so the label must be at least two characters long.
            String sPos = Helper.suffix((position + 1), true);
            String suffix = sPos.substring(sPos.length() -2);

            holder.tvPos.setText(Helper.highlightWithAttributeFont(sPos, _colour, SizeUtil.dpToPixel(mContext, 14), suffix, _colour, SizeUtil.dpToPixel(mContext, 12)));
        }

    }

    /**
     * Reads character f of the form string and shows W, D or L with a green, dark grey or red tint
     * on the badge. Any other character shows a dash with a transparent tint, which also clears a
     * tint left by a recycled row. For a form string of "WWDL-" and f = 3, the badge reads L in
     * red.
     */
    public void setFormLbl(TextView tvForm, ImageView ivForm, String sForm, int f) {
        switch (sForm.substring(f, f + 1)) {
            case "W": {
                tvForm.setText("W");
                ImageViewCompat.setImageTintList(ivForm, ColorStateList.valueOf(mContext.getColor(R.color.green)));
                break;
            }
            case "D": {
                tvForm.setText("D");
                ImageViewCompat.setImageTintList(ivForm, ColorStateList.valueOf(mContext.getColor(R.color.darkGray)));
                break;
            }
            case "L": {
                tvForm.setText("L");
                ImageViewCompat.setImageTintList(ivForm, ColorStateList.valueOf(mContext.getColor(R.color.red)));
                break;
            }
            default:
                tvForm.setText("-");
                ImageViewCompat.setImageTintList(ivForm, ColorStateList.valueOf(mContext.getColor(R.color.transparent)));
                break;
        }
    }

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

    @Override
    public int getItemCount() {
        // Follows the list most recently passed to setDataSet.
        return dataSet.size();
    }

    /**
     * Replaces the entries, league and mode together and redraws every row, since a change to any
     * one of them can alter all bound rows.
     */
    public void setDataSet(ArrayList<LeagueEntry> dataSet, SuperLeague league, boolean isFinance) {
        this.dataSet = dataSet;
        this.league = league;
        this.isFinance = isFinance;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
