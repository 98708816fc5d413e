/*
 * Transfer-out upgrades, one row per role: the transfer-list upgrade (how much faster listed
 * players attract bids) and the sell upgrade (bonus on the sale fee), both in percent.
 */
package com.galvitor.footballtycoon2.Adapters.Upgrade;

import android.content.Context;

import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.R;

import java.util.ArrayList;

public class UpgradeTransferOutAdapter extends UpgradePairAdapter {

    public UpgradeTransferOutAdapter(ArrayList<GameUpgrade> xferList, ArrayList<GameUpgrade> sell, Context context) {
        super(xferList, sell, context, R.layout.item_upgrade_transferout, new int[]{
                R.id.llxFerList, R.id.xferListImg, R.id.xferListLbl, R.id.btnXferList,
                R.id.llSell, R.id.sellImg, R.id.sellLbl, R.id.btnSell}, true);
    }

    @Override
    void columnPressed(int column, int index) {
        if (mClickListener == null) return;
        if (column == 0) mClickListener.btnListPromotePressed(index);
        else mClickListener.btnSellPromotePressed(index);
    }

    public interface ItemClickListener {
        void btnListPromotePressed(int position);

        void btnSellPromotePressed(int position);
    }

    private ItemClickListener mClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
