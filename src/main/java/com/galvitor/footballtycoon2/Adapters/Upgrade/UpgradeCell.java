/*
 * Fills one upgrade column of the two-column upgrade rows (transfer in, transfer out, academy):
 * the value now and after the next purchase, and a button with the cost of the levels the current
 * 1x/5x/10x count would buy (red when none is affordable), "max" once maxed, or, where the row has
 * one, the blocked icon when the host refuses the purchase. Values are percentages or plain
 * numbers; UpgradeActivity.getValueFormattedString has no format for these upgrades.
 */
package com.galvitor.footballtycoon2.Adapters.Upgrade;

import android.view.View;
import android.widget.TextView;

import com.galvitor.footballtycoon2.Activities.UpgradeActivity;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.FootyRole;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;

import java.util.Locale;

final class UpgradeCell {

    private UpgradeCell() {}

    static void bind(UpgradeActivity act, GameUpgrade upgrade, boolean percent, TextView lbl, FSTVButton btn, FSIconButton btnIcon) {
        int maxCount = act.getMaxCount(upgrade, UpgradeActivity.getUpgradeCount(), FTApp.userManager.userFinance.getBalance());
        String current = format(upgrade, upgrade.getCurrentLevel(), percent);

        btn.setVisibility(View.VISIBLE);
        if (btnIcon != null) btnIcon.setVisibility(View.GONE);

        if (upgrade.isMaxed()) {
            lbl.setText(current);
            btn.setText(act.getResources().getString(R.string.Misc_MaxShort));
            btn.setTextColor(act.getColor(R.color.COLOUR_TEXT_MONEY_RED));
        } else {
            lbl.setText(current + " > " + format(upgrade, upgrade.getCurrentLevel() + Math.max(1, maxCount), percent));
            if (btnIcon != null && !act.isValidPurchase(upgrade, false)) {
                btn.setVisibility(View.GONE);
                btnIcon.setVisibility(View.VISIBLE);
                btnIcon.setIcon(ResourceUtil.getDrawable(act, act.getInvalidIcon(upgrade)));
            } else {
                btn.setText(Helper.moneyToShorthand(act, upgrade.getCostForCount(Math.max(1, maxCount))));
                btn.setTextColor(act.getColor(maxCount != 0 ? R.color.COLOUR_TEXT_NORMAL : R.color.COLOUR_TEXT_MONEY_RED));
            }
        }

        // disabled upgrades (the manager's transfer-out ones) are shown dimmed
        float alpha = upgrade.isDisabled ? 0.3f : 1f;
        lbl.setAlpha(alpha);
        btn.setAlpha(alpha);
    }

    private static String format(GameUpgrade upgrade, int level, boolean percent) {
        return percent ? String.format(Locale.UK, "%.1f%%", upgrade.getValueAsFloat(level) * GameGlobals.MAX_PERCENTAGE)
                : String.valueOf(upgrade.getValueAsInt(level));
    }

    /**
     * Position image of a role (ic_gk ... ic_mg).
     */
    static int getPositionImage(FootyRole role) {
        switch (role) {
            case GK: return R.drawable.ic_gk;
            case DL: return R.drawable.ic_dl;
            case DC: return R.drawable.ic_dc;
            case DR: return R.drawable.ic_dr;
            case ML: return R.drawable.ic_ml;
            case MC: return R.drawable.ic_mc;
            case MR: return R.drawable.ic_mr;
            case AT: return R.drawable.ic_at;
            default: return R.drawable.ic_mg;
        }
    }
}
