/*
 * Renders a squad list of players and managers as RecyclerView rows and reports taps on a row to
 * an optional listener. onBindViewHolder reads one FootyPerson from dataSet and fills the row. The
 * filled parts are the position label and tint, flag, status icons, value with upgrade percentage,
 * star, and a reputation split into whole and decimal parts. A manager row adds win/draw/loss
 * percentages. The user's team, settings and upgrades come from the shared
 * FTApp.userManager. Because holders are recycled, every bind sets visibility and images in both
 * branches rather than relying on the inflated defaults.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Models.FootyManager;
import com.galvitor.footballtycoon2.Models.FootyPerson;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;
import com.galvitor.footballtycoon2.Utils.SizeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; setDataSetWithAnimation changes this list in place, so the
     * caller's list changes too.
     */
    private ArrayList<FootyPerson> dataSet;
    Context mContext;
    int total_types;

    /**
     * Caches the row's child views once per inflated row so binding does not repeat findViewById;
     * the whole row acts as the click target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout rootView;
        TextView tvPosition;
        TextView tvPlayerName;
        TextView tvAge;
        TextView tvVal;
        TextView tvRep;
        TextView tvW;
        TextView tvD;
        ImageView imgFlag;
        ImageView imgMoney;
        ImageView imgStar;
        ImageView imgInfo3;
        ImageView imgInfo2;
        ImageView imgInfo1;
        ImageView imgTint;

        FrameLayout fmW, fmD, fmL;

        public ViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView.findViewById(R.id.rootView);
            this.tvPosition = itemView.findViewById(R.id.tvPosition);
            this.tvPlayerName = itemView.findViewById(R.id.tvPlayerName);
            this.tvVal = itemView.findViewById(R.id.tvVal);
            this.tvRep = itemView.findViewById(R.id.tvRep);

            this.imgMoney = itemView.findViewById(R.id.imgMoney);

            this.imgTint = itemView.findViewById(R.id.imgTint);
            this.imgFlag = itemView.findViewById(R.id.imgFlag);
            this.imgStar = itemView.findViewById(R.id.imgStar);
            this.tvAge = itemView.findViewById(R.id.tvAge);

            this.imgInfo3 = itemView.findViewById(R.id.imgInfo3);
            this.imgInfo2 = itemView.findViewById(R.id.imgInfo2);
            this.imgInfo1 = itemView.findViewById(R.id.imgInfo1);

            this.fmW = itemView.findViewById(R.id.fmW);
            this.fmD = itemView.findViewById(R.id.fmD);
            this.fmL = itemView.findViewById(R.id.fmL);

            this.tvW = itemView.findViewById(R.id.tvW);
            this.tvD = itemView.findViewById(R.id.tvD);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is read at click time, so one set after binding still receives clicks;
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * total_types is a snapshot of the size at construction and is not refreshed by setDataSet or
     * setDataSetWithAnimation.
     */
    public TeamsAdapter(ArrayList<FootyPerson> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        total_types = dataSet.size();

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teams, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }



    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int posn) {

        // Even positions use COLOUR_ROW_EVEN and odd ones COLOUR_ROW_ODD, giving striped rows that
        // stay correct after recycling because the colour is set on every bind.
        FootyPerson mainPlr = dataSet.get(posn);
        holder.rootView.setBackgroundColor(posn % 2 == 0 ?  mContext.getColor(R.color.COLOUR_ROW_EVEN) : mContext.getColor(R.color.COLOUR_ROW_ODD));

        // Only a manager row keeps this raw role text; every other branch below overwrites it with
        // a short label.
        holder.tvPosition.setText(mainPlr.role.toString());
        holder.tvPlayerName.setText(mainPlr.getName());

        // Managers always get the MG colour from getRoleColor and skip the squad-slot logic.
        if (mainPlr.role == FootyRole.MG) {
            holder.imgTint.setColorFilter(getRoleColor(mainPlr.role));
        }else {
            // With sort setting 4, rows up to SQUAD_SELECTED + SQUAD_SUBS are labelled by their
            // slot rather than by role, using posn - 1 as the slot index. For example posn 1 gives
            // index 0, the goalkeeper label and colour, and posn 12 gives index 11, the first bench
            // label. Position 0 gives index -1, which falls to "--" and dark grey.
            if (FTApp.userManager.userSettings.teamSquadSort == 4) {
                if (posn <= GameGlobals.SQUAD_SELECTED + GameGlobals.SQUAD_SUBS)
                    holder.tvPosition.setText(getTextForPlayerIndx(posn - 1));
                else
                    holder.tvPosition.setText(Helper.positionToStringShort(mContext, mainPlr.role));
                // The tint follows the slot index even for rows past the bench, so those rows show
                // a role label with the slot colour, which is dark grey beyond index 15.
                holder.imgTint.setColorFilter(getColorForPlayerIndx(posn - 1));
            }else {
                holder.tvPosition.setText(Helper.positionToStringShort(mContext, mainPlr.role));
                holder.imgTint.setColorFilter(Helper.getColourForRole(mContext, mainPlr.role));
            }
        }

        // Falls back to a fixed drawable when the country code has no matching resource; see
        // getFlagDrawable.
        holder.imgFlag.setImageDrawable(getFlagDrawable(mainPlr.countryCode));


        // Highlight
        boolean boolUserItem = mainPlr.getTeam().uuid == FTApp.userManager.userPlayer.getTeam().uuid;
        // A highlight needs both conditions, so a bid on another team's player never highlights
        // it.
        boolean boolHighlight = (boolUserItem) && FTApp.userManager.userPlayer.isPlayerBidReceived(mainPlr);

        // Applied to the name and reputation text further down.
        int textColor = boolHighlight ? mContext.getColor(R.color.COLOUR_TEXT_USER_HIGHLIGHT) : mContext.getColor(R.color.COLOUR_TEXT_NORMAL);

        // Icons
        List<String> lstImages = new ArrayList<>();
        // Order here is the display order in imgInfo1..imgInfo3, so injury always comes first when
        // present.
        if (mainPlr.isInjured()) lstImages.add("Injury");
        if (mainPlr.isSuspended()) lstImages.add("RedCard");

        // Bid and Transfer are exclusive, so at most three names are added and all fit the three
        // image views.
        if (boolUserItem) {
            if (boolHighlight) lstImages.add("Bid");
            else if (FTApp.userManager.userPlayer.isPlayerXferListed(mainPlr)) lstImages.add("Transfer");
        }


        List<ImageView> lstInfoViews = new ArrayList<>(Arrays.asList(holder.imgInfo1, holder.imgInfo2, holder.imgInfo3));
        setInfoImages(lstImages, lstInfoViews);


        String plrValStr = Helper.moneyToShorthand(mContext, mainPlr.getValuation());

        // The user's own players show the sell upgrade for their role; every other player shows
        // the buy upgrade.
        if (boolUserItem) {
            GameUpgrade sellUpgrade = UserUpgrades.getSellUpgradeForRole(mainPlr.role);

            // A zero upgrade gives an empty suffix, so only the value is shown; otherwise the
            // fraction is scaled by MAX_PERCENTAGE and formatted with one decimal inside brackets.
            String upgradeString = sellUpgrade.getCurrentValueAsFloat() != 0 ?
                    String.format(Locale.UK, " (%.1f%%)", sellUpgrade.getCurrentValueAsFloat() * GameGlobals.MAX_PERCENTAGE) : "";

            // font colors
            String fullString = plrValStr + upgradeString;
            // Draws the full text at 14dp in white and picks out the upgrade suffix at 11dp in
            // green; an empty suffix leaves just the white value.
            Helper.highlightWithFontSizeAttribute(holder.tvVal, fullString, upgradeString,
                    mContext.getColor(R.color.white), mContext.getColor(R.color.green),
                    R.font.avenir_regular, R.font.avenir_regular,
                    SizeUtil.dpToPixel(mContext, 14), SizeUtil.dpToPixel(mContext, 11));
        }else {
            GameUpgrade buyUpgrade = UserUpgrades.getBuyUpgradeForRole(mainPlr.role);

            String upgradeString = buyUpgrade.getCurrentValueAsFloat() != 0 ?
                    String.format(Locale.UK, " (%.1f%%)", buyUpgrade.getCurrentValueAsFloat() * GameGlobals.MAX_PERCENTAGE) : "";

            // font colors
            String fullString = plrValStr + upgradeString;
            Helper.highlightWithFontSizeAttribute(holder.tvVal, fullString, upgradeString,
                    mContext.getColor(R.color.white), mContext.getColor(R.color.green),
                    R.font.avenir_regular, R.font.avenir_regular,
                    SizeUtil.dpToPixel(mContext, 14), SizeUtil.dpToPixel(mContext, 11));
        }

        // The star image is chosen from the same reputation value shown in tvRep.
        holder.imgStar.setImageDrawable(mContext.getDrawable(Helper.getStarImage(mainPlr.getReputation())));

        holder.tvPlayerName.setTextColor(textColor);
        holder.tvRep.setTextColor(textColor);

        // Players not available for selection are drawn at half opacity; only the name is dimmed.
        holder.tvPlayerName.setAlpha(mainPlr.isAvailableForSelection() ? 1.0f : 0.5f);

        // Locale.UK fixes '.' as the decimal separator, which the split below depends on; for
        // example 3.47 formats as "3.5" and splits into "3" and "5".
        String reputationStr = String.format(Locale.UK, "%.1f", mainPlr.getReputation());

        String[] strings = reputationStr.split("\\.");
        // The dot is put back on the whole part, because the split drops it.
        Spannable spannableStr1 = new SpannableString(strings[0] + ".");
        spannableStr1.setSpan(new ForegroundColorSpan(textColor), 0, spannableStr1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvRep.setText(spannableStr1);

        // decimal part in a smaller font
        Spannable spannableStr2 = new SpannableString(strings[1]);
        spannableStr2.setSpan(new ForegroundColorSpan(textColor), 0, spannableStr2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The decimal digits are drawn at 90% of the text size, so "5" in "3.5" is slightly
        // smaller than "3.".
        spannableStr2.setSpan(
                new RelativeSizeSpan(0.9f),
                0,
                spannableStr2.length(),
                0
        );
        // append keeps the spans, so tvRep ends up as the two differently sized pieces.
        holder.tvRep.append(spannableStr2);


        // Managers also show win/draw/loss under the name; the value column keeps their price.
        if (mainPlr.role == FootyRole.MG) {
            holder.fmW.setVisibility(View.VISIBLE);
            holder.fmD.setVisibility(View.VISIBLE);
            holder.fmL.setVisibility(View.VISIBLE);
            holder.tvW.setVisibility(View.VISIBLE);
            holder.tvD.setVisibility(View.VISIBLE);

            FootyManager mg = (FootyManager) mainPlr;

            // Win and draw are rounded separately from fractions scaled by MAX_PERCENTAGE.
            int win = Math.round(mg.getWinPercent() * GameGlobals.MAX_PERCENTAGE);
            int draw = Math.round(mg.getDrawPercent() * GameGlobals.MAX_PERCENTAGE);

            // Loss is the remainder, so any rounding error lands in it. A manager with no matches
            // shows 0 loss rather than the full remainder.
            int loss = mg.getMatchesManaged() != 0 ?
                    (int)(GameGlobals.MAX_PERCENTAGE_INT - (win + draw)) : 0;

            holder.tvW.setText(String.format(Locale.UK, "%d%%", win));
            holder.tvD.setText(String.format(Locale.UK, "%d%%", draw));

            ((TextView) holder.fmL.findViewById(R.id.tvL)).setText(String.format(Locale.UK, "%d%%", loss));

        }else {
            // Hidden again for players because a recycled holder may have last shown a manager.
            holder.fmW.setVisibility(View.GONE);
            holder.fmD.setVisibility(View.GONE);
            holder.fmL.setVisibility(View.GONE);
            holder.tvW.setVisibility(View.GONE);
            holder.tvD.setVisibility(View.GONE);
            holder.imgMoney.setVisibility(View.VISIBLE);
        }

        holder.tvPlayerName.setTextColor(textColor);
        holder.tvRep.setTextColor(textColor);

    }

    /**
     * Maps a squad slot index to a tint. 0 is the goalkeeper colour, 1–4 defence, 5–8 midfield,
     * 9–10 attack and 11–15 substitute. Any other index, including negative, gives dark grey.
     */
    private int getColorForPlayerIndx(int posn) {

        switch (posn) {

            case 0:
                // goalie
                return Helper.getColourForRole(mContext, FootyRole.GK);
            case 1:
            case 2:
            case 3:
            case 4:
                // defence
                return Helper.getColourForRole(mContext, FootyRole.DC);
            case 5:
            case 6:
            case 7:
            case 8:
                // mid
                return Helper.getColourForRole(mContext, FootyRole.MC);
            case 9:
            case 10:
                // attack
                return Helper.getColourForRole(mContext, FootyRole.AT);
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // bench
                return mContext.getColor(R.color.COLOUR_ROLE_SUB);
            default:
                return mContext.getColor(R.color.darkGray);
        }

    }

    /**
     * Maps the same slot indices to short labels. Defence runs left, centre, centre, right, and
     * midfield runs left, centre, centre, right. Bench slots 11–15 append 1–5 to the substitute
     * label, so index 13 yields that label followed by "3". Out-of-range indices give "--".
     */
    private String getTextForPlayerIndx(int posn) {

        switch (posn) {

            case 0:
                // goalie
                return mContext.getResources().getString(R.string.Misc_PlrPosSmlGK);

            case 1:
                // def L
                return mContext.getResources().getString(R.string.Misc_PlrPosSmlDL);
            case 2:
                return mContext.getResources().getString(R.string.Misc_PlrPosSmlDC);
            case 3:
                return mContext.getResources().getString(R.string.Misc_PlrPosSmlDC);
            case 4:
                // def R
                return mContext.getResources().getString(R.string.Misc_PlrPosSmlDR);

            case 5:
                // mid L
                return mContext.getResources().getString(R.string.Misc_PlrPosSmlML);
            case 6:
                return mContext.getResources().getString(R.string.Misc_PlrPosSmlMC);
            case 7:
                return mContext.getResources().getString(R.string.Misc_PlrPosSmlMC);
            case 8:
                // mid R
                return mContext.getResources().getString(R.string.Misc_PlrPosSmlMR);

            case 9:
                return mContext.getResources().getString(R.string.Misc_PlrPosSmlAT);
            case 10:
                // attack
                return mContext.getResources().getString(R.string.Misc_PlrPosSmlAT);

            case 11:
                // bench
                return String.format(Locale.UK, "%s1", mContext.getResources().getString(R.string.Misc_PlrPosSmlSub));
            case 12:
                // bench
                return String.format(Locale.UK, "%s2", mContext.getResources().getString(R.string.Misc_PlrPosSmlSub));
            case 13:
                // bench
                return String.format(Locale.UK, "%s3", mContext.getResources().getString(R.string.Misc_PlrPosSmlSub));
            case 14:
                // bench
                return String.format(Locale.UK, "%s4", mContext.getResources().getString(R.string.Misc_PlrPosSmlSub));
            case 15:
                // bench
                return String.format(Locale.UK, "%s5", mContext.getResources().getString(R.string.Misc_PlrPosSmlSub));

            default:
                return "--";
        }

    }

    /**
     * Shows one image per name, in order, in the given views and hides the rest; an empty name
     * list hides all of them.
     */
    public void setInfoImages(List<String> imageNames, List<ImageView> imageViews) {
        // Every view is hidden first so icons from a recycled row do not linger.
        for (ImageView imageView : imageViews) {
            imageView.setVisibility(View.GONE);
        }

        int index = 0;
        for (String imageName : imageNames) {
            // Names beyond the number of views are skipped, not wrapped.
            if (index < imageViews.size()) {
                ImageView imageView = imageViews.get(index);
                imageView.setImageDrawable(ResourceUtil.getDrawable(mContext, imageName));
                imageView.setVisibility(View.VISIBLE);
                index++;
            }
        }
    }


    /**
     * Returns the role colour with defenders and midfielders grouped; any role not listed gets the
     * manager colour.
     */
    private int getRoleColor(FootyRole role) {
        int colourPrimary;
        switch (role) {
            case GK:
                colourPrimary = mContext.getColor(R.color.COLOUR_ROLE_GK);
                break;
            case AT:
                colourPrimary = mContext.getColor(R.color.COLOUR_ROLE_AT);
                break;
            case DC:
            case DR:
            case DL:
                colourPrimary = mContext.getColor(R.color.COLOUR_ROLE_DF);
                break;
            case MC:
            case MR:
            case ML:
                colourPrimary = mContext.getColor(R.color.COLOUR_ROLE_MD);
                break;
            case MG:
                colourPrimary = mContext.getColor(R.color.COLOUR_ROLE_MG);
                break;
            default:
                colourPrimary = mContext.getColor(R.color.COLOUR_ROLE_MG);
                break;
        }
        return colourPrimary;
    }

    /**
     * Looks up a drawable whose resource name is the lower-cased country code.
     */
    private Drawable getFlagDrawable(String countryCode) {
        try {
            Resources res = mContext.getResources();
            int resourceId;
            // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
            // throws, which sends control to the fallback.
            resourceId = res.getIdentifier(countryCode.toLowerCase(Locale.UK), "drawable", mContext.getPackageName());

            return mContext.getDrawable(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
            return mContext.getDrawable(R.drawable.sco);
        }
    }



    /**
     * Swaps in a new list reference and rebinds every row, since no finer change information is
     * given.
     */
    public void setDataSet(ArrayList<FootyPerson> newList) {
        this.dataSet = newList;
        // Notify the adapter about the complete data replacement
        notifyDataSetChanged();
    }

    /**
     * Refills the existing list object rather than replacing it; if newList is that same object,
     * clear empties it before addAll, leaving it empty.
     */
    public void setDataSetWithAnimation(ArrayList<FootyPerson> newList) {
        // Clear the current data set
        dataSet.clear();

        dataSet.addAll(newList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    // implemented by the host to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Null until setItemClickListener is called; clicks before that are ignored.
     */
    private ItemClickListener mClickListener;

    // allows clicks events to be caught
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

}
