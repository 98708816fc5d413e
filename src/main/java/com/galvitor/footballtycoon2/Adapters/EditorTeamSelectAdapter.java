/*
 * Lists Team objects as rows with a logo and a name for picking a team, forcing each row's size at
 * bind time. setDataSet swaps the list and redraws every row. Taps anywhere on a row go to an
 * optional listener with its adapter position.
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

import com.galvitor.footballtycoon2.Models.Team;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.SizeUtil;

import java.util.ArrayList;

public class EditorTeamSelectAdapter extends RecyclerView.Adapter<EditorTeamSelectAdapter.ViewHolder> {

    private ArrayList<Team> dataSet;
    Context mContext;

    public EditorTeamSelectAdapter(ArrayList<Team> data, Context context)
    {
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favteams, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The size is set again on every bind, not once in onCreateViewHolder. Each row gets full
        // parent width and a height from SizeUtil.sp2int for 52, which overrides any size
        // item_favteams gives rootView.
        ViewGroup.LayoutParams params = viewHolder.rootView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = SizeUtil.sp2int(mContext, 52);
        // Setting the params back on the view makes it request a new layout. Changing the fields
        // of the params object alone does not ask for a re-measure.
        viewHolder.rootView.setLayoutParams(params);

        // No null check is made here, unlike the country and club adapters, so every entry must be
        // a Team.
        Team team = this.dataSet.get(position);
        viewHolder.teamImg.setImageDrawable(team.getLogo());
        viewHolder.teamLbl.setText(team.name);
    }

    /**
     * The list is kept by reference, as in the constructor. notifyDataSetChanged rebinds every
     * visible row, which also applies the forced size to each one again.
     */
    public void setDataSet(ArrayList<Team> teams)
    {
        this.dataSet = teams;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    // click event
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
    private ItemClickListener mClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        LinearLayout rootView;
        TextView teamLbl;
        ImageView teamImg;

        public ViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView.findViewById(R.id.rootView);
            this.teamLbl = itemView.findViewById(R.id.teamLbl);
            this.teamImg = itemView.findViewById(R.id.teamImg);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout update is
            // pending, so the listener must check for it before indexing its list.
            if(mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
