/*
 * Transfer-in upgrades, one row per role: the interest upgrade (highest reputation still
 * interested in joining) and the buy upgrade (discount on the transfer fee, in percent).
 */
package com.galvitor.footballtycoon2.Adapters.Upgrade;

import android.content.Context;

import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.R;

import java.util.ArrayList;

public class UpgradeTransferInAdapter extends UpgradePairAdapter {

    public UpgradeTransferInAdapter(ArrayList<GameUpgrade> interest, ArrayList<GameUpgrade> buy, Context context) {
        super(interest, buy, context, R.layout.item_upgrade_transferin, new int[]{
                R.id.llInterest, R.id.interestImg, R.id.interestLbl, R.id.btnInterest,
                R.id.llBuy, R.id.buyImg, R.id.buyLbl, R.id.btnBuy}, false);
    }

    @Override
    void columnPressed(int column, int index) {
        if (mClickListener == null) return;
        if (column == 0) mClickListener.btnInterestPromotePressed(index);
        else mClickListener.btnBuyPromotePressed(index);
    }

    public interface ItemClickListener {
        void btnInterestPromotePressed(int index);

        void btnBuyPromotePressed(int index);
    }

    private ItemClickListener mClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
