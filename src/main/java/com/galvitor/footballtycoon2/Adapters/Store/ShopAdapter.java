/*
 * Lists the shop's products as cells with an icon, title, description and price. The two unlock
 * products show as sold once the game is unlocked. Taps go to an optional listener.
 */
package com.galvitor.footballtycoon2.Adapters.Store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.footballtycoon2.KeyChain.GameKeyFactory;
import com.galvitor.footballtycoon2.Other.domain.iAP.SBProduct;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.GameGlobals;

import java.util.ArrayList;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    /**
     * Held by reference. setDataSet swaps it and redraws.
     */
    private ArrayList<SBProduct> dataSet;
    private Context mContext;
    private ItemClickListener mClickListener;

    /**
     * The context is kept for string lookups and for the unlock check on each bind.
     */
    public ShopAdapter(ArrayList<SBProduct> products, Context context)
    {
        this.dataSet = products;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        SBProduct product = dataSet.get(position);
        // Exactly two product ids count as unlock products. equals is called on productIdentifier,
        // so it must not be null.
        boolean isUnlock = product.productIdentifier.equals(GameGlobals.ProductIdUnlockGame) || product.productIdentifier.equals(GameGlobals.ProductIdUnlockGameBonus);

        viewHolder.nameLbl.setText(product.localizedTitle);
        viewHolder.descLbl.setText(product.localizedDescription);
        // The price changes to the sold string only for an unlock product when GameKeyFactory
        // reports the in-app unlock. Every other product always shows formattedPrice. The check
        // runs on each bind, so rebinding after a purchase updates the cell.
        viewHolder.costLbl.setText(isUnlock && GameKeyFactory.isIApUnlocked(mContext) ? mContext.getString(R.string.Shop_ProductSold) : product.formattedPrice);
        // The bonus id is tested first because it also satisfies isUnlock. Bonus gets unlockbonus,
        // the plain unlock gets unlock, and everything else gets money.
        if (product.productIdentifier.equals(GameGlobals.ProductIdUnlockGameBonus)) viewHolder.iconImg.setImageResource(R.drawable.unlockbonus);
        else viewHolder.iconImg.setImageResource(isUnlock ? R.drawable.unlock : R.drawable.money);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public void setDataSet(ArrayList<SBProduct> products)
    {
        this.dataSet = products;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameLbl;
        TextView descLbl;
        TextView costLbl;
        ImageView iconImg;

        ViewHolder(View itemView) {
            super(itemView);
            nameLbl = itemView.findViewById(R.id.lblName);
            descLbl = itemView.findViewById(R.id.lblDescr);
            costLbl = itemView.findViewById(R.id.lblCost);
            iconImg = itemView.findViewById(R.id.imgIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time. The listener then indexes the caller's product
            // list with it.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
