/*
 * Lists finance categories as rows with a name, a debit column and a credit column. Each row's
 * MoneyEntry is fetched at bind time from the shared user finance through FTApp.userManager, and
 * the season-only setting chooses the period. The adapter holds only the FinanceType list, so the
 * amounts shown are whatever the finance data holds at the moment a row binds. Changes to amounts
 * or to the season-only flag therefore appear only after a rebind, for example through setDataSet.
 * Taps anywhere on a row go to an optional listener.
 */
package com.galvitor.footballtycoon2.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Other.domain.People.User.Finance.MoneyEntry;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Helper;

import java.util.ArrayList;

public class FinanceAdapter extends RecyclerView.Adapter<FinanceAdapter.ViewHolder> {

    private ArrayList<FinanceType> dataSet;
    int total_types;
    Context mContext;

    public FinanceAdapter(ArrayList<FinanceType> data, Context context)
    {
        this.dataSet = data;
        this.mContext = context;
        // The list is dereferenced here, so a null list throws NullPointerException at
        // construction.
        total_types = dataSet.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_finance, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        FinanceType type = dataSet.get(position);
        // This reads static state, so FTApp.userManager with its userFinance and userSettings must
        // be set up before the list first binds. The flag is read again on every bind.
        MoneyEntry moneyEntry = FTApp.userManager.userFinance.getEntry(type, FTApp.userManager.userSettings.financeSeasonOnly);

        viewHolder.nameLbl.setText(FTApp.userManager.userFinance.getEntryDisplayName(type));

        // Zero counts as a credit: amounts of 0 or more go in the credit column and negative
        // amounts in the debit column. The other column is set to an empty string so a recycled
        // row shows no stale figure. For example, -500 fills debitLbl and empties creditLbl.
        if(moneyEntry.amount >= 0)
        {
            viewHolder.debitLbl.setText("");
            viewHolder.creditLbl.setText(Helper.commasToMoney(mContext, moneyEntry.amount));
        }
        else
        {
            viewHolder.debitLbl.setText(Helper.commasToMoney(mContext, moneyEntry.amount));
            viewHolder.creditLbl.setText("");
        }

        viewHolder.nameLbl.setTextColor(mContext.getColor(R.color.COLOUR_TEXT_NORMAL));
        // Both columns take the colour for the amount, including the blank one. Only one of them
        // shows text, so the blank column's colour has no visible effect.
        viewHolder.debitLbl.setTextColor(Helper.getColourForMoneyVal(mContext, moneyEntry.amount));
        viewHolder.creditLbl.setTextColor(Helper.getColourForMoneyVal(mContext, moneyEntry.amount));

        // The parity is the reverse of AchievementAdapter: here even positions get COLOUR_ROW_ODD,
        // so position 0 shows the odd colour. Each label is painted separately because no root
        // view is held.
        boolean isEven = position % 2 == 0;
        viewHolder.nameLbl.setBackgroundColor(isEven ? mContext.getColor(R.color.COLOUR_ROW_ODD) : mContext.getColor(R.color.COLOUR_ROW_EVEN));
        viewHolder.debitLbl.setBackgroundColor(isEven ? mContext.getColor(R.color.COLOUR_ROW_ODD) : mContext.getColor(R.color.COLOUR_ROW_EVEN));
        viewHolder.creditLbl.setBackgroundColor(isEven ? mContext.getColor(R.color.COLOUR_ROW_ODD) : mContext.getColor(R.color.COLOUR_ROW_EVEN));
    }

    public void setDataSet(ArrayList<FinanceType> data)
    {
        // The new list is kept by reference. Every visible row is bound again and fetches its
        // MoneyEntry afresh, so this also brings in new amounts for an unchanged list.
        this.dataSet = data;
        notifyDataSetChanged();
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
        TextView creditLbl, nameLbl, debitLbl;

        public ViewHolder(View itemView) {
            super(itemView);

            this.creditLbl = itemView.findViewById(R.id.creditLbl);
            this.nameLbl = itemView.findViewById(R.id.nameLbl);
            this.debitLbl = itemView.findViewById(R.id.debitLbl);

            // The whole row reports taps, not only one of the three labels.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
