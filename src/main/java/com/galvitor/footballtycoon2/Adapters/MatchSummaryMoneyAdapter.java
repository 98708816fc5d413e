/*
 * Binds a list of SBPair rows to a money table. Each row shows its left text as the label and its
 * right text parsed as a whole number and formatted as money. Rows alternate stripe colours by
 * position, and only the last row uses the highlight text colour.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Models.SBPair;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Helper;

import java.util.ArrayList;

/**
 * Rows of money: left is the label, right the amount as a decimal string. The last row is the
 * total and is shown highlighted.
 */
public class MatchSummaryMoneyAdapter extends RecyclerView.Adapter<MatchSummaryMoneyAdapter.ViewHolder> {

    private ArrayList<SBPair> dataSet;
    Context mContext;

    public MatchSummaryMoneyAdapter(ArrayList<SBPair> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
    }

    public void setDataSet(ArrayList<SBPair> dataSet) {
        this.dataSet = dataSet;
        // Replacing the list redraws every row, which also moves the highlight to the new last
        // row.
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_summary_money, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SBPair row = dataSet.get(position);

        holder.lblLeft.setText(row.left);
        // right must hold a plain integer: Long.parseLong throws a NumberFormatException on text
        // such as "12.5" or "1,000".
        holder.lblRight.setText(Helper.commasToMoney(mContext, Long.parseLong(row.right)));

        // With three rows, only position 2 gets COLOUR_TEXT_USER_HIGHLIGHT. With a single row,
        // that row is highlighted.
        int colour = mContext.getColor(position == dataSet.size() - 1 ? R.color.COLOUR_TEXT_USER_HIGHLIGHT : R.color.COLOUR_TEXT_NORMAL);
        holder.lblLeft.setTextColor(colour);
        holder.lblRight.setTextColor(colour);
        holder.itemView.setBackgroundColor(mContext.getColor((position % 2 == 0) ? R.color.COLOUR_ROW_EVEN : R.color.COLOUR_ROW_ODD));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView lblLeft, lblRight;

        public ViewHolder(View itemView) {
            super(itemView);
            this.lblLeft = itemView.findViewById(R.id.lblLeft);
            this.lblRight = itemView.findViewById(R.id.lblRight);
        }
    }
}
