/*
 * Lists teams as ranked RecyclerView rows and passes row taps to an optional listener.
 * onBindViewHolder reads a Team by position and shows its rank from position + 1, flag, logo, name
 * and rich value. The user's own team is highlighted by comparing it with FTApp.userManager's
 * team. Backgrounds alternate between two fixed colours.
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
import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;
import com.galvitor.footballtycoon2.Utils.SizeUtil;

import java.util.ArrayList;

public class TopsAdapter extends RecyclerView.Adapter<TopsAdapter.ViewHolder> {

    /**
     * Kept by reference; setDataSet replaces it wholesale.
     */
    private ArrayList<Team> dataSet;
    Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout rootView;
        TextView rankLbl;
        TextView nameLbl;
        TextView valueLbl;
        ImageView natImg;
        ImageView teamImg;

        public ViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView.findViewById(R.id.rootView);
            this.rankLbl = itemView.findViewById(R.id.rankLbl);
            this.nameLbl = itemView.findViewById(R.id.nameLbl);
            this.valueLbl = itemView.findViewById(R.id.valueLbl);
            this.teamImg = itemView.findViewById(R.id.teamImg);
            this.natImg = itemView.findViewById(R.id.natImg);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Position can be RecyclerView.NO_POSITION (-1) if the row is being removed when
            // tapped.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public TopsAdapter(ArrayList<Team> data, Context context) {
        this.dataSet = data;
        this.mContext = context;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tops, parent, false);
        return new ViewHolder(view);
    }



    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Team team = dataSet.get(position);
        // One colour drives rank, name and value text, so the user's team stands out in all three.
        int fontColor = team.uuid == FTApp.userManager.userPlayer.getTeam().uuid ? mContext.getColor(R.color.COLOUR_TEXT_USER_HIGHLIGHT) : mContext.getColor(R.color.COLOUR_TEXT_NORMAL);

        // Striping is set on every bind so recycled rows take the right shade.
        holder.rootView.setBackgroundColor(position % 2 == 0 ?  Helper.colourFromRGBA(GameGlobals.COLOUR_ROW_EVEN) : Helper.colourFromRGBA(GameGlobals.COLOUR_ROW_ODD));

        // big font
        String text = Helper.suffix(position + 1, true);
        // The rank text must have at least two characters or substring throws; the last two are
        // drawn at 12dp against 14dp for the rest.
        String subString = text.substring(text.length() - 2); // the last 2 characters
        holder.rankLbl.setText(Helper.highlightWithAttributeFont(text, fontColor, SizeUtil.dpToPixel(mContext, 14), subString,
                fontColor, SizeUtil.dpToPixel(mContext, 12)));

        // The flag resource name is the code returned by the country factory for the team's
        // country code.
        holder.natImg.setImageDrawable(ResourceUtil.getDrawable(mContext, FTApp.userManager.countryFactory.getCountry(team.countryCode).code));
        holder.teamImg.setImageDrawable(team.getLogo());

        holder.nameLbl.setText(team.name);
        // The money text is formatted with thousands separators.
        holder.valueLbl.setText(Helper.commasToMoney(mContext, team.getTeamRichValue()));

        holder.nameLbl.setTextColor(fontColor);
        holder.valueLbl.setTextColor(fontColor);

    }

    /**
     * Rebinds all rows after swapping the list reference.
     */
    public void setDataSet(ArrayList<Team> newList) {
        this.dataSet = newList;
        // Notify the adapter about the complete data replacement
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
     * Stays null until setItemClickListener runs; taps are ignored until then.
     */
    private ItemClickListener mClickListener;

    // allows clicks events to be caught
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

}
