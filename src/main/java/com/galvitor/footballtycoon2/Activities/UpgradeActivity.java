/*
 * Shows the club upgrade screen as seven pages in a ViewPager2, and handles row binding, purchase
 * checks and value formatting for upgrade rows. The selected tab and the purchase multiplier (1, 5
 * or 10) live in the shared user settings, so initUI, the tab buttons and the count button all
 * read and write the same two values. A row is drawn by handleDefaultUpgrade, which asks
 * getMaxCount how many levels the balance and the rules allow at the current multiplier. A
 * purchase goes through promoteUpgrade, which checks isValidPurchase and affordability and then
 * deducts each level's cost while levelling the upgrade. isValidPurchase keeps paired min and max
 * upgrades in order and caps other upgrades by league position or stadium capacity.
 */
package com.galvitor.footballtycoon2.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.galvitor.footballtycoon2.Adapters.Upgrade.UpgradeAcademyAdapter;
import com.galvitor.footballtycoon2.Adapters.Upgrade.UpgradeDefaultAdapter;
import com.galvitor.footballtycoon2.Adapters.UpgradeViewPagerFragmentAdapter;
import com.galvitor.footballtycoon2.Enums.AchievementType;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.Enums.StatType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Fragments.UpgradeAcademyFragment;
import com.galvitor.footballtycoon2.Fragments.UpgradeFinanceFragment;
import com.galvitor.footballtycoon2.Fragments.UpgradeFootyFragment;
import com.galvitor.footballtycoon2.Fragments.UpgradePerformanceFragment;
import com.galvitor.footballtycoon2.Fragments.UpgradeStadiumFragment;
import com.galvitor.footballtycoon2.Fragments.UpgradeTransferInFragment;
import com.galvitor.footballtycoon2.Fragments.UpgradeTransferOutFragment;
import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.Other.domain.Interfaces.ReloadDataChecker;
import com.galvitor.footballtycoon2.Other.domain.People.User.UserUpgrades;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.GameUpgrade;
import com.galvitor.footballtycoon2.Other.domain.Upgrade.UpgradeType;
import com.galvitor.footballtycoon2.Other.game.GameOptions;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.Button.FSTVButton;
import com.galvitor.footballtycoon2.Utils.FSAnimator;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.HelperMaths;
import com.galvitor.footballtycoon2.Utils.ResourceUtil;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.util.Locale;

/**
 * Acts as the single click listener for the header, tab, back and count buttons, and dispatches on
 * view id in onCustomClick. The public methods taking adapter view holders and GameUpgrade objects
 * do the per-row work, so row logic lives here and is shared by every tab.
 */
public class UpgradeActivity extends BaseActivity implements FSButton.CustomOnClickListener, ReloadDataChecker {

    /**
     * Swiping is turned off in initFragments, so the current item changes only from code. Its
     * index, 0 to 6, is the same tab number stored in upgradeTabSelected.
     */
    private ViewPager2 viewPager2;
    /**
     * Holds the seven pages in a fixed order that defines each tab's position.
     */
    private UpgradeViewPagerFragmentAdapter adapter;
    private TextView lblMoneyTotal, lblTitle;
    private LinearLayout llHeadBtns;
    /**
     * Tab buttons, one per page; initUI highlights exactly the one whose page is showing when the
     * saved tab is 0 to 6.
     */
    private FSIconButton btnUpgradeTransferIn, btnUpgradeTransferOut, btnUpgradeStadium, btnUpgradeFinance, btnUpgradeFootball, btnUpgradePerformance, btnBack, btnAcademy;
    /**
     * btnHeadInterest and btnHeadBuy open tab-specific help, and their text is relabelled per tab;
     * btnUpgradeCount shows the current multiplier as "1x", "5x" or "10x".
     */
    private FSTVButton btnHeadInterest, btnHeadBuy, btnUpgradeCount;
    /**
     * Balance last written to lblMoneyTotal, so the next refresh counts from the figure already on
     * screen. It starts at 0, so the first refresh counts up from zero.
     */
    private long fromValue = 0L;

    /**
     * References to the pages are kept after they are handed to the adapter, so the count button
     * can call reload on just the page that is showing.
     */
    UpgradeTransferInFragment transferInFragment;
    UpgradeTransferOutFragment transferOutFragment;
    UpgradeStadiumFragment stadiumFragment;
    UpgradeFinanceFragment financeFragment;
    UpgradeFootyFragment footyFragment;
    UpgradePerformanceFragment performanceFragment;
    UpgradeAcademyFragment academyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the early return below, as the platform requires it on
        // every path.
        super.onCreate(savedInstanceState);

        // nothing to show if the game must be reset
        if (GameFactory.isGameResetRequired()) {
            // Returning before setContentView leaves every view and fragment field null, so no
            // page is built and no button is wired.
            return;
        }

        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_upgrade);

        viewPager2 = findViewById(R.id.viewpager);

        llHeadBtns = findViewById(R.id.llHeadBtns);
        btnHeadInterest = findViewById(R.id.btnHeadInterest);
        btnHeadBuy = findViewById(R.id.btnHeadBuy);
        btnUpgradeCount = findViewById(R.id.btnUpgradeCount);
        lblMoneyTotal = findViewById(R.id.lblMoneyTotal);
        lblTitle = findViewById(R.id.lblTitle);
        btnBack = findViewById(R.id.btnBack);
        btnUpgradeTransferIn = findViewById(R.id.btnUpgradeTransferIn);
        btnUpgradeTransferOut = findViewById(R.id.btnUpgradeTransferOut);
        btnUpgradeStadium = findViewById(R.id.btnUpgradeStadium);
        btnUpgradeFinance = findViewById(R.id.btnUpgradeFinance);
        btnUpgradeFootball = findViewById(R.id.btnUpgradeFootball);
        btnUpgradePerformance = findViewById(R.id.btnUpgradePerformance);
        btnAcademy = findViewById(R.id.btnAcademy);

        btnUpgradeCount.setBtnBold();

        // Every button shares this activity as its listener; onCustomClick tells them apart by
        // view id.
        btnBack.setCustomClickListener(this);
        btnHeadInterest.setCustomClickListener(this);
        btnHeadBuy.setCustomClickListener(this);
        btnUpgradeCount.setCustomClickListener(this);
        btnUpgradeTransferIn.setCustomClickListener(this);
        btnUpgradeTransferOut.setCustomClickListener(this);
        btnUpgradeStadium.setCustomClickListener(this);
        btnUpgradeFinance.setCustomClickListener(this);
        btnUpgradeFootball.setCustomClickListener(this);
        btnUpgradePerformance.setCustomClickListener(this);
        btnAcademy.setCustomClickListener(this);

        // Runs last because it needs viewPager2 and, through initUI, the tab and header buttons
        // bound above.
        initFragments();
    }

    /**
     * Builds the pages, attaches them to the pager and then shows the saved tab.
     */
    private void initFragments() {

        // The adapter uses this activity's fragment manager and lifecycle, so the pages follow the
        // activity's lifecycle.
        adapter = new UpgradeViewPagerFragmentAdapter(getSupportFragmentManager(), getLifecycle());

        transferInFragment = new UpgradeTransferInFragment();
        transferOutFragment = new UpgradeTransferOutFragment();
        stadiumFragment = new UpgradeStadiumFragment();
        financeFragment = new UpgradeFinanceFragment();
        footyFragment = new UpgradeFootyFragment();
        performanceFragment = new UpgradePerformanceFragment();
        academyFragment = new UpgradeAcademyFragment();

        // The add order fixes each page's position: transfer in 0, transfer out 1, stadium 2,
        // finance 3, football 4, performance 5, academy 6. initUI, the help buttons and the count
        // button all assume these numbers, so reordering here needs the same change there.
        adapter.addFragment(transferInFragment);
        adapter.addFragment(transferOutFragment);
        adapter.addFragment(stadiumFragment);
        adapter.addFragment(financeFragment);
        adapter.addFragment(footyFragment);
        adapter.addFragment(performanceFragment);
        adapter.addFragment(academyFragment);

        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The adapter must be set before initUI calls setCurrentItem, or there is no page to move
        // to.
        viewPager2.setAdapter(adapter);

        // disable swiping but can programmatically change it
        viewPager2.setUserInputEnabled(false);

        // Opens on the tab saved in the user settings rather than on page 0.
        initUI();
    }

    /**
     * Syncs the pager, the title, the tab highlight and the header buttons with
     * upgradeTabSelected. Called on create and after every tab button click, once the new index
     * has been stored.
     */
    public void initUI() {

        // Passing false jumps straight to the page without a scroll animation.
        viewPager2.setCurrentItem(FTApp.userManager.userSettings.upgradeTabSelected, false);
        // Clears every highlight first, so only the branch below selects one. A saved value
        // outside 0 to 6 matches no branch and leaves no tab highlighted and the title unchanged.
        deselectButtons();

        // transfer in
        if (FTApp.userManager.userSettings.upgradeTabSelected == 0) {

            lblTitle.setText(getResources().getString(R.string.UpgXferIn_Title));
            btnHeadInterest.setText(getResources().getString(R.string.UpgXferIn_HeadInterest));
            btnHeadBuy.setText(getResources().getString(R.string.UpgXferIn_HeadBuy));
            btnUpgradeTransferIn.setSelection(true);

            // Only tabs 0, 1 and 6 show the header buttons. These are also the only tabs
            // onCustomClick answers help clicks for, so the two lists must change together.
            llHeadBtns.setVisibility(View.VISIBLE);
        }
        // transfer out
        else if (FTApp.userManager.userSettings.upgradeTabSelected == 1) {

            lblTitle.setText(getResources().getString(R.string.UpgXferOut_Title));
            btnHeadInterest.setText(getResources().getString(R.string.UpgXferOut_HeadList));
            btnHeadBuy.setText(getResources().getString(R.string.UpgXferOut_HeadSale));
            btnUpgradeTransferOut.setSelection(true);

            llHeadBtns.setVisibility(View.VISIBLE);
        }
        // stadium
        else if (FTApp.userManager.userSettings.upgradeTabSelected == 2) {

            deselectButtons();
            lblTitle.setText(getResources().getString(R.string.UpgStadium_Title));
            btnUpgradeStadium.setSelection(true);

            // Pages 2 to 5 have no header help, so the whole header row is removed from the
            // layout.
            llHeadBtns.setVisibility(View.GONE);
        }
        // finance
        else if (FTApp.userManager.userSettings.upgradeTabSelected == 3) {

            deselectButtons();
            lblTitle.setText(getResources().getString(R.string.UpgFinance_Title));
            btnUpgradeFinance.setSelection(true);

            llHeadBtns.setVisibility(View.GONE);
        }
        // football
        else if (FTApp.userManager.userSettings.upgradeTabSelected == 4) {

            deselectButtons();
            lblTitle.setText(getResources().getString(R.string.UpgFooty_Title));
            btnUpgradeFootball.setSelection(true);

            llHeadBtns.setVisibility(View.GONE);
        }
        // performance
        else if (FTApp.userManager.userSettings.upgradeTabSelected == 5) {

            deselectButtons();
            lblTitle.setText(getResources().getString(R.string.UpgPerform_Title));
            btnUpgradePerformance.setSelection(true);

            llHeadBtns.setVisibility(View.GONE);
        }
        // academy
        else if (FTApp.userManager.userSettings.upgradeTabSelected == 6) {

            lblTitle.setText(getResources().getString(R.string.UpgAcademy_Title));
            btnHeadInterest.setText(getResources().getString(R.string.UpgAcademy_HeadMin));
            btnHeadBuy.setText(getResources().getString(R.string.UpgAcademy_HeadMax));
            btnAcademy.setSelection(true);

            // On the academy tab the same two header buttons are relabelled for the min and max
            // help texts.
            llHeadBtns.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the balance label from the user's current finance balance. When animate is false, a
     * duration of 0 is passed, so the label shows the new figure at once.
     */
    public void refreshMoneyLabel(boolean animate) {

        // animated change in balance
        long curNum = FTApp.userManager.userFinance.getBalance();
        // Example: if the label last showed 1,000 and the balance is now 1,500, the count runs
        // from 1,000 to 1,500, using 300 as the duration argument when animate is true.
        FSAnimator.countCurrencyLabel(lblMoneyTotal, fromValue, curNum, animate ? 300 : 0, 0);

        // store last updated number
        fromValue = curNum;
    }

    @Override
    public boolean displayHelpPanel(String text) {
        // Shows help text with a handler whose callbacks do nothing, so closing the panel has no
        // side effect here.
        return displayHelpPanel(text, new AlertResultHandler() {
            @Override
            public void onYes() {
                // nothing atm
            }
            @Override
            public void onNo() {
                // nothing required atm
            }
        });
    }

    /**
     * Clears the highlight on all seven tab buttons, so initUI can then select only one.
     */
    private void deselectButtons() {
        btnUpgradeTransferIn.setSelection(false);
        btnUpgradeTransferOut.setSelection(false);
        btnUpgradeStadium.setSelection(false);
        btnUpgradeFinance.setSelection(false);
        btnUpgradeFootball.setSelection(false);
        btnUpgradePerformance.setSelection(false);
        btnAcademy.setSelection(false);
    }

    /**
     * The multiplier is read from the shared user settings, so every page and every row sees the
     * same value.
     */
    public static int getUpgradeCount() {
        return FTApp.userManager.userSettings.upgradeCount;
    }

    /**
     * The three setters are the only writers here; setNextUpgradeCount cycles through them.
     */
    public static void setUpgradeCountx1() {
        FTApp.userManager.userSettings.upgradeCount = 1;
    }

    public static void setUpgradeCountx5() {
        FTApp.userManager.userSettings.upgradeCount = 5;
    }

    public static void setUpgradeCountx10() {
        FTApp.userManager.userSettings.upgradeCount = 10;
    }

    /**
     * Shows the multiplier on the count button. Any value other than 5 or 10 falls through to the
     * default and shows "1x".
     */
    public void refreshCountButton() {
        switch (getUpgradeCount()) {
            case 1:
            default:
                btnUpgradeCount.setText("1x");
                break;
            case 5:
                btnUpgradeCount.setText("5x");
                break;
            case 10:
                btnUpgradeCount.setText("10x");
                break;
        }
    }

    /**
     * Binds one row of a default upgrade list. It alternates the background on pos, shows the
     * current and preview values, and shows either the cost of the next purchase, a red max label,
     * or an icon explaining why the upgrade is blocked.
     */
    public void handleDefaultUpgrade(UpgradeDefaultAdapter.ViewHolder holder, GameUpgrade upgrade, int pos) {

        // cash available to spend
        long cashAvail = FTApp.userManager.userFinance.getBalance();
        int count = getUpgradeCount();
        // How many of the chosen levels can be bought now. Example: multiplier 10, but the balance
        // covers only 3 more levels, gives maxCount 3; a balance that covers none gives 0.
        int maxCount = getMaxCount(upgrade, count, cashAvail);

        // check if upgrade is valid
        boolean isValidUpgrade = isValidPurchase(upgrade, false);

        // set background colours
        holder.llPos.setBackgroundColor(pos % 2 == 0 ? getColor(R.color.COLOUR_ROW_EVEN) : getColor(R.color.COLOUR_ROW_ODD));
        // Even rows get COLOUR_ROW_EVEN and odd rows COLOUR_ROW_ODD; the two value labels use the
        // 30 percent alpha variants of the same colours.
        holder.upgLbl.setBackgroundColor(pos % 2 == 0 ? getColor(R.color.COLOUR_ROW_EVEN_ALPHA30) : getColor(R.color.COLOUR_ROW_ODD_ALPHA30));
        holder.upgNextLbl.setBackgroundColor(pos % 2 == 0 ? getColor(R.color.COLOUR_ROW_EVEN_ALPHA30) : getColor(R.color.COLOUR_ROW_ODD_ALPHA30));
        holder.btnUpgLabel.setBackgroundColor(pos % 2 == 0 ? getColor(R.color.COLOUR_ROW_EVEN) : getColor(R.color.COLOUR_ROW_ODD));
        holder.btnUpgIcon.setBackgroundColor(pos % 2 == 0 ? getColor(R.color.COLOUR_ROW_EVEN) : getColor(R.color.COLOUR_ROW_ODD));

        // set labels
        holder.imgLogo.setImageDrawable(ResourceUtil.getDrawable(this, getUpgradeLogo(upgrade.uType)));
        holder.descLbl.setText(UserUpgrades.getDisplayName(this, upgrade.uType));
        holder.upgLbl.setText(getValueFormattedString(upgrade, upgrade.getCurrentLevel()));
        // The preview is at least one level ahead even when maxCount is 0, so an unaffordable row
        // still shows what the next level would give. Example: level 4 with maxCount 3 previews
        // level 7.
        holder.upgNextLbl.setText(getValueFormattedString(upgrade, upgrade.getCurrentLevel() + Math.max(1, maxCount)));

        // A maxed row shows the max text in red in place of a cost, and hides the current value
        // and the arrow, leaving only the next-value label.
        if (upgrade.isMaxed()) {
            // disable upgrade button
            holder.btnUpgIcon.setVisibility(View.GONE);

            // max upgrade
            holder.btnUpgLabel.setVisibility(View.VISIBLE);
            holder.btnUpgLabel.setText(getResources().getString(R.string.Misc_MaxShort));
            holder.btnUpgLabel.setTextColor(getColor(R.color.COLOUR_TEXT_MONEY_RED));

            // set primary label to red
            holder.upgNextLbl.setTextColor(getColor(R.color.COLOUR_TEXT_MONEY_RED));

            // hide widgets
            holder.upgLbl.setVisibility(View.GONE);
            holder.imgArrow.setVisibility(View.GONE);
        } else {
            // The row was valid under the rules when bound; money alone never disables the label
            // here, it only turns it red.
            if (isValidUpgrade) {
                // enable upgrade button
                holder.btnUpgIcon.setVisibility(View.GONE);

                // show cost of upgrade
                holder.btnUpgLabel.setVisibility(View.VISIBLE);
                // Cost of max(1, maxCount) levels. Example: multiplier 5 with 2 affordable shows
                // the cost of 2 levels, and 0 affordable shows the cost of 1 level.
                holder.btnUpgLabel.setText(Helper.moneyToShorthand(FTApp.userManager.context, upgrade.getCostForCount(Math.max(1, maxCount))));
                // Red signals that not even one level is affordable or allowed right now;
                // otherwise normal text.
                holder.btnUpgLabel.setTextColor(getColor(maxCount != 0 ? R.color.COLOUR_TEXT_NORMAL : R.color.COLOUR_TEXT_MONEY_RED));
            } else {
                // disable upgrade button
                holder.btnUpgIcon.setVisibility(View.VISIBLE);
                holder.btnUpgLabel.setVisibility(View.GONE);
                // A blocked row swaps the cost label for the icon that getInvalidIcon gives for
                // this type, the same icon used in the blocking popup.
                holder.btnUpgIcon.setIcon(ResourceUtil.getDrawable(this, getInvalidIcon(upgrade)));
            }

            // restore text colours of primary
            holder.upgLbl.setTextColor(getColor(R.color.COLOUR_TEXT_NORMAL));
            // Rows are recycled, so colours and visibility set by the maxed branch must be reset
            // here or a reused row would keep them.
            holder.upgNextLbl.setTextColor(getColor(R.color.COLOUR_TEXT_NORMAL_VERY_DULL));

            // show widgets
            holder.upgLbl.setVisibility(View.VISIBLE);
            holder.imgArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same binding as the overload above, applied to the academy adapter's default row holder. The
     * two bodies match line for line, so a change to one needs the same change in the other.
     */
    public void handleDefaultUpgrade(UpgradeAcademyAdapter.ViewDefaultHolder holder, GameUpgrade upgrade, int pos) {

        // cash available to spend
        long cashAvail = FTApp.userManager.userFinance.getBalance();
        int count = getUpgradeCount();
        // Same count rule as the default overload: the number of levels at the current multiplier
        // that money and rules both allow.
        int maxCount = getMaxCount(upgrade, count, cashAvail);

        // check if upgrade is valid
        boolean isValidUpgrade = isValidPurchase(upgrade, false);

        // set background colours
        holder.llPos.setBackgroundColor(pos % 2 == 0 ? getColor(R.color.COLOUR_ROW_EVEN) : getColor(R.color.COLOUR_ROW_ODD));
        holder.upgLbl.setBackgroundColor(pos % 2 == 0 ? getColor(R.color.COLOUR_ROW_EVEN_ALPHA30) : getColor(R.color.COLOUR_ROW_ODD_ALPHA30));
        holder.upgNextLbl.setBackgroundColor(pos % 2 == 0 ? getColor(R.color.COLOUR_ROW_EVEN_ALPHA30) : getColor(R.color.COLOUR_ROW_ODD_ALPHA30));
        holder.btnUpgLabel.setBackgroundColor(pos % 2 == 0 ? getColor(R.color.COLOUR_ROW_EVEN) : getColor(R.color.COLOUR_ROW_ODD));
        holder.btnUpgIcon.setBackgroundColor(pos % 2 == 0 ? getColor(R.color.COLOUR_ROW_EVEN) : getColor(R.color.COLOUR_ROW_ODD));

        // set labels
        holder.imgLogo.setImageDrawable(ResourceUtil.getDrawable(this, getUpgradeLogo(upgrade.uType)));
        holder.descLbl.setText(UserUpgrades.getDisplayName(this, upgrade.uType));
        holder.upgLbl.setText(getValueFormattedString(upgrade, upgrade.getCurrentLevel()));
        // Preview is always at least one level past the current level, as in the default overload.
        holder.upgNextLbl.setText(getValueFormattedString(upgrade, upgrade.getCurrentLevel() + Math.max(1, maxCount)));

        if (upgrade.isMaxed()) {
            // disable upgrade button
            holder.btnUpgIcon.setVisibility(View.GONE);

            // max upgrade
            holder.btnUpgLabel.setVisibility(View.VISIBLE);
            holder.btnUpgLabel.setText(getResources().getString(R.string.Misc_MaxShort));
            holder.btnUpgLabel.setTextColor(getColor(R.color.COLOUR_TEXT_MONEY_RED));

            // set primary label to red
            holder.upgNextLbl.setTextColor(getColor(R.color.COLOUR_TEXT_MONEY_RED));

            // hide widgets
            holder.upgLbl.setVisibility(View.GONE);
            holder.imgArrow.setVisibility(View.GONE);
        } else {
            if (isValidUpgrade) {
                // enable upgrade button
                holder.btnUpgIcon.setVisibility(View.GONE);

                // show cost of upgrade
                holder.btnUpgLabel.setVisibility(View.VISIBLE);
                holder.btnUpgLabel.setText(Helper.moneyToShorthand(FTApp.userManager.context, upgrade.getCostForCount(Math.max(1, maxCount))));
                // Red when maxCount is 0, matching the default overload.
                holder.btnUpgLabel.setTextColor(getColor(maxCount != 0 ? R.color.COLOUR_TEXT_NORMAL : R.color.COLOUR_TEXT_MONEY_RED));
            } else {
                // disable upgrade button
                holder.btnUpgIcon.setVisibility(View.VISIBLE);
                holder.btnUpgLabel.setVisibility(View.GONE);
                holder.btnUpgIcon.setIcon(ResourceUtil.getDrawable(this, getInvalidIcon(upgrade)));
            }

            // restore text colours of primary
            holder.upgLbl.setTextColor(getColor(R.color.COLOUR_TEXT_NORMAL));
            holder.upgNextLbl.setTextColor(getColor(R.color.COLOUR_TEXT_NORMAL_VERY_DULL));

            // show widgets
            holder.upgLbl.setVisibility(View.VISIBLE);
            holder.imgArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Advances the multiplier 1 to 5 to 10 and back to 1. Any other stored value moves to 5.
     */
    public void setNextUpgradeCount() {
        switch (getUpgradeCount()) {
            case 1:
                setUpgradeCountx5();
                break;
            case 5:
                setUpgradeCountx10();
                break;
            case 10:
                setUpgradeCountx1();
                break;
            default:
                setUpgradeCountx5();
                break;
        }
    }

    /**
     * Buys up to count levels of one upgrade, charging each level to finType and adding its cost
     * to statType. Returns false with no change when the upgrade is disabled, maxed, blocked by
     * the rules or unaffordable, and true after at least the first checks pass.
     */
    public boolean promoteUpgrade(GameUpgrade upgrade, FinanceType finType, StatType statType, int count) {

        // don't allow any upgrades right now
        if (upgrade.isDisabled) {
            // A disabled upgrade is refused silently, with no beep and no popup.
            return false;
        }

        // cancel if already at max upgrade
        if (upgrade.isMaxed()) {
            // A maxed upgrade is also refused without a sound.
            return false;
        }

        // check for valid purchase of upgrade
        if (!isValidPurchase(upgrade, true)) {
            // Passing true lets the failed rule show its explanatory popup before the refusal
            // beep.
            SoundPoolPlayer.playBeep(this, 1);
            return false;
        }

        // check if user can afford upgrade
        int cost = upgrade.getCostForCount(1);
        if (!checkCanAfford(cost, true, true, null)) {
            SoundPoolPlayer.playBeep(this, 1);
            return false;
        }

        // purchase allowed, update user details and checks
        SoundPoolPlayer.playBeep(this, 5);

        // get how many upgradeLevel to purchase
        count = getMaxCount(upgrade, count, FTApp.userManager.userFinance.getBalance());

        // apply upgradeLevel ups
        for (int i = 0; i < count; i++) {

            // cost of the next level
            cost = upgrade.getCostForCount(1);

            // update user details and checks
            FTApp.userManager.userFinance.addEntry(finType, -cost);
            // The finance entry is the negative cost, so the balance falls, while the stat records
            // the positive amount spent.
            FTApp.userManager.userStats.incCurrency(statType, cost);

            // The achievement counter rises once per level bought, not once per purchase.
            FTApp.userManager.userAchievements.get(AchievementType.ACHIEVE_UPGRADE_X_TIMES).incAndCheckValue();

            // upgrade it
            upgrade.levelUp();

            // check for max upgradeLevel
            if (upgrade.isMaxed()) {
                // Stops as soon as the last level is reached, so no further cost is charged for a
                // level that cannot exist.
                break;
            }
        }
        // True even though the loop may apply fewer levels than the count passed in.
        return true;
    }

    /**
     * Counts how many of the next count levels could be bought in a row with cashAvail. It
     * simulates each level on a copy, stopping at the first level that would be past max, over
     * budget or invalid, and returns the number of levels before it, from 0 up to count.
     */
    public int getMaxCount(GameUpgrade upgrade, int count, long cashAvail) {
        // work on a copy so the real upgrade is untouched
        GameUpgrade uCopy = new GameUpgrade(upgrade);
        // Running total of all simulated levels, so the budget test is cumulative. Example: count
        // 5, cash 1,000, level costs 200, 300, 400, 500: totals 200, 500 and 900 fit, and 1,400
        // exceeds 1,000, so the result is 3.
        long totalCost = 0;

        for (int i = 0; i < count; i++) {

            // stop for max upgradeLevel
            if (uCopy.isMaxed()) {
                // Returning i, not count, means a nearly maxed upgrade reports only the levels
                // left. Example: count 10 with two levels to max returns 2.
                return i;
            }

            // get upgradeLevel cost
            int cost = uCopy.getCostForCount(1);

            // see if we can afford it yet
            totalCost += cost;
            // Strictly greater, so spending exactly the whole balance is allowed.
            if (totalCost > cashAvail) {
                return i;
            }

            // check for valid purchase of upgradeLevel
            if (!isValidPurchase(uCopy, false)) {
                // Rules are checked on the copy at each simulated level, with no popup, so a min
                // that would pass its paired max partway through stops the count there.
                return i;
            }
            // level up the copy pre-emptively
            uCopy.levelUp();
        }
        // All count levels passed every check.
        return count;
    }

    /**
     * Applies the per-type purchase rules to the upgrade's next level. When displayAlert is true,
     * a failed rule shows its explanation popup with the type's icon. Types with no case here,
     * including every default-branch type, are always valid.
     */
    public boolean isValidPurchase(final GameUpgrade upgrade, boolean displayAlert) {

        // With the developer flag set, every check below is skipped and every purchase is valid.
        if (GameGlobals.DEVELOPER_IGNORE_UPGRADE_VALIDATION) {
            return true;
        }

        // Looked up before the switch so each failure branch can pass the same icon to its popup.
        String errorIcon = getInvalidIcon(upgrade);

        // switch on type
        switch (upgrade.uType) {

            // Compares the min's next value with the max's current value. Example: if the min
            // would go to 500 while the max is 400, the purchase is refused; an equal value is
            // allowed.
            case UPGRADE_CASH_BONUS_MIN_MONEY: {
                // min can't be levelled above max
                if (upgrade.getNextValueAsInt() > FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_CASH_BONUS_MAX_MONEY).getCurrentValueAsInt()) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgFinance_Block1), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            // Capacity is capped by league position using a start of 30 and an extra 4 levels
            // above the upgrade's max; see getLevelLimitBasedOnLeague.
            case UPGRADE_STADIUM_CAPACITY: {
                // stadium size is limited by the current league
                if (!isValidBasedOnLeague(upgrade, 30, 4)) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgStadium_Block9), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            // Same min-versus-max rule as the cash bonus, applied to the attendance pair.
            case UPGRADE_STADIUM_ATTENDANCE_MIN: {
                // min can't be levelled above max
                if (upgrade.getNextValueAsInt() > FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_ATTENDANCE_MAX).getCurrentValueAsInt()) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgStadium_Block1), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            // The attendance max's next value may not exceed the current stadium capacity value,
            // so capacity must be raised first.
            case UPGRADE_STADIUM_ATTENDANCE_MAX: {
                // max can't be levelled above stadium size
                if (upgrade.getNextValueAsInt() > FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_CAPACITY).getCurrentValueAsInt()) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgStadium_Block2), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            // Ticket price uses a start of 4 and no extra levels, with the same league-blocked
            // popup text as capacity.
            case UPGRADE_STADIUM_TICKET_PRICE: {
                // ticket price is limited by the current league
                if (!isValidBasedOnLeague(upgrade, 4, 0)) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgStadium_Block9), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            // A negative start means the allowed level stays low until capacity has risen; any
            // computed limit below 1 blocks even the first box.
            case UPGRADE_STADIUM_EXEC_BOX_COUNT: {
                // ground capacity needs to be past a point before you can add exec boxes
                if (!isValidBasedOnStadiumCapacity(upgrade, -20)) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgStadium_Block4), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            // Shop and bar both use a start of 5 against capacity, but each shows its own blocking
            // text.
            case UPGRADE_STADIUM_CLUB_SHOP: {
                // ground capacity needs to be past a point
                if (!isValidBasedOnStadiumCapacity(upgrade, 5)) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgStadium_Block6), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            case UPGRADE_STADIUM_CLUB_BAR: {
                // ground capacity needs to be past a point
                if (!isValidBasedOnStadiumCapacity(upgrade, 5)) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgStadium_Block7), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            // Pitch sponsor uses a start of 2 against capacity.
            case UPGRADE_STADIUM_PITCH_SPONSOR: {
                // ground capacity needs to be past a point
                if (!isValidBasedOnStadiumCapacity(upgrade, 2)) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgStadium_Block8), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            // All five league placement bonuses share one league cap with a start of 6 and no
            // extra levels.
            case UPGRADE_PERFORMANCE_CHAMPS_BONUS:
            case UPGRADE_PERFORMANCE_RELEGATE_BONUS:
            case UPGRADE_PERFORMANCE_PROMOTE_BONUS:
            case UPGRADE_PERFORMANCE_TOP_HALF:
            case UPGRADE_PERFORMANCE_BOTTOM_HALF: {
                // performance bonuses are limited by the current league
                if (!isValidBasedOnLeague(upgrade, 6, 0)) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgStadium_Block9), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            // Shirt sponsor and transfer budget share a league cap with a start of 8 and 6 extra
            // levels above the upgrade's max.
            case UPGRADE_CASH_SHIRT_SPONSOR:
            case UPGRADE_CASH_TRANSFER_BUDGET: {
                // these are limited by the current league
                if (!isValidBasedOnLeague(upgrade, 8, 6)) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgStadium_Block9), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            // Each academy min is checked against the max for the same position, found by
            // getMaxAcademyForType.
            case UPGRADE_ACADEMY_MIN_REP_GK:
            case UPGRADE_ACADEMY_MIN_REP_DL:
            case UPGRADE_ACADEMY_MIN_REP_DC:
            case UPGRADE_ACADEMY_MIN_REP_DR:
            case UPGRADE_ACADEMY_MIN_REP_ML:
            case UPGRADE_ACADEMY_MIN_REP_MC:
            case UPGRADE_ACADEMY_MIN_REP_MR:
            case UPGRADE_ACADEMY_MIN_REP_AT: {

                // academy min rep can't be above max rep
                UpgradeType uMax = getMaxAcademyForType(upgrade.uType);
                if (upgrade.getNextValueAsInt() > FTApp.userManager.userUpgrades.getUpgrade(uMax).getCurrentValueAsInt()) {
                    if (displayAlert) {
                        displayPopup(getResources().getString(R.string.UpgStadium_Block10), errorIcon, false, new AlertResultHandler() {
                            @Override
                            public void onYes() {
                                // nothing required atm
                            }
                            @Override
                            public void onNo() {
                                // nothing required atm
                            }
                        });
                    }
                    return false;
                }
            }
            break;
            // Every other type has no rule and is valid.
            default:
                return true;
        }
        return true;
    }

    /**
     * Pairs each academy min type with the max type for the same position. Any other input returns
     * the goalkeeper max.
     */
    public UpgradeType getMaxAcademyForType(UpgradeType min) {
        switch (min) {
            case UPGRADE_ACADEMY_MIN_REP_GK:
                return UpgradeType.UPGRADE_ACADEMY_MAX_REP_GK;
            case UPGRADE_ACADEMY_MIN_REP_DL:
                return UpgradeType.UPGRADE_ACADEMY_MAX_REP_DL;
            case UPGRADE_ACADEMY_MIN_REP_DC:
                return UpgradeType.UPGRADE_ACADEMY_MAX_REP_DC;
            case UPGRADE_ACADEMY_MIN_REP_DR:
                return UpgradeType.UPGRADE_ACADEMY_MAX_REP_DR;
            case UPGRADE_ACADEMY_MIN_REP_ML:
                return UpgradeType.UPGRADE_ACADEMY_MAX_REP_ML;
            case UPGRADE_ACADEMY_MIN_REP_MC:
                return UpgradeType.UPGRADE_ACADEMY_MAX_REP_MC;
            case UPGRADE_ACADEMY_MIN_REP_MR:
                return UpgradeType.UPGRADE_ACADEMY_MAX_REP_MR;
            case UPGRADE_ACADEMY_MIN_REP_AT:
                return UpgradeType.UPGRADE_ACADEMY_MAX_REP_AT;
            default:
                return UpgradeType.UPGRADE_ACADEMY_MAX_REP_GK;
        }
    }

    /**
     * True when the upgrade's next level is within the cap for the user's current league.
     */
    public boolean isValidBasedOnLeague(GameUpgrade upgrade, int startRange, int leagueBonus) {
        // Position of the user's team's league in the game's league list. indexOf gives -1 if the
        // league is absent, which the clamp in getLevelLimitBasedOnLeague then treats like index
        // 0.
        int leagueIndex = FTApp.userManager.gameData.getAllLeagues().indexOf(FTApp.userManager.userPlayer.getTeam().league);

        // see what level we are allowed in this league
        int levelMax = getLevelLimitBasedOnLeague(upgrade.uType, leagueIndex, startRange, leagueBonus);

        // check if user next upgradeLevel is valid
        if (upgrade.getCurrentLevel() + 1 > levelMax) {
            // cannot exceed levelMax in this league
            return false;
        }
        // The next level equals the cap at most; for example, level 9 may go to 10 when the cap is
        // 10 but not when it is 9.
        return true;
    }

    /**
     * Turns a league position into a level cap. The position becomes a fraction from 1 for index 0
     * down to 0 for the last index, clamped to 0 to 1, and is mapped between startRange and the
     * upgrade's max level plus leagueBonus.
     */
    public int getLevelLimitBasedOnLeague(UpgradeType uType, int leagueIndex, int startRange, int leagueBonus) {
        // Example with 5 leagues: index 0 gives 1 - 0/4 = 1, index 2 gives 0.5, index 4 gives 0,
        // and index -1 gives 1.25, which clamps to 1. The float result is truncated to int by the
        // cast.
        int leagueCount = FTApp.userManager.gameData.getAllLeagues().size();

        // top league maps to the highest limit, bottom league to startRange
        int levelMax = (int) (HelperMaths.map(Math.max(0f, Math.min(1f, 1f - ((float) leagueIndex / (float) (leagueCount - 1)))), 0f, 1f, (float) startRange, (float) (FTApp.userManager.userUpgrades.getUpgrade(uType).getMaxLevel() + leagueBonus)));
        return levelMax;
    }

    /**
     * Caps an upgrade by how far the stadium capacity upgrade has been levelled: capacity level 0
     * maps to startRange, and the capacity max level maps to this upgrade's own max level.
     */
    public boolean isValidBasedOnStadiumCapacity(GameUpgrade upgrade, int startRange) {

        // find running range
        int range = upgrade.getMaxLevel();

        // work out upgrade limit based on stadium size
        int capRange = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_CAPACITY).getMaxLevel();
        int curCap = FTApp.userManager.userUpgrades.getUpgrade(UpgradeType.UPGRADE_STADIUM_CAPACITY).getCurrentLevel();
        // The mapped float is truncated to int, so a fractional limit rounds toward zero.
        int maxNew = (int) (HelperMaths.map(curCap, 0.0f, capRange, startRange, range));

        // check if user next upgradeLevel is valid
        if (upgrade.getCurrentLevel() + 1 > maxNew) {

            // not valid for current stadium size
            return false;
        }
        return true;
    }

    /**
     * Name of the row's logo drawable for a type, passed to ResourceUtil.getDrawable. Types listed
     * in neither switch give null.
     */
    public String getUpgradeLogo(UpgradeType uType) {

        // return icon based on enum
        switch (uType) {
            case UPGRADE_CASH_BONUS_MIN_MONEY:
                return "MoneyBorder";
            case UPGRADE_STADIUM_CAPACITY:
                return "Stadium";
            case UPGRADE_STADIUM_ATTENDANCE_MIN:
            case UPGRADE_STADIUM_ATTENDANCE_MAX:
                return "ColourFan";
            case UPGRADE_STADIUM_TICKET_PRICE:
                return "Ticket";
            case UPGRADE_STADIUM_EXEC_BOX_COUNT:
                return "ExecBox";
            case UPGRADE_STADIUM_CLUB_SHOP:
                return "Shopping";
            case UPGRADE_STADIUM_CLUB_BAR:
                return "Beers";
            case UPGRADE_STADIUM_PITCH_SPONSOR:
                return "Pitch";
            case UPGRADE_PERFORMANCE_CHAMPS_BONUS:
                return "TrophyBorder";
            case UPGRADE_PERFORMANCE_RELEGATE_BONUS:
                return "RelegationBorder";
            case UPGRADE_PERFORMANCE_PROMOTE_BONUS:
                return "PromotionBorder";
            case UPGRADE_PERFORMANCE_TOP_HALF:
                return "HalfTop";
            case UPGRADE_PERFORMANCE_BOTTOM_HALF:
                return "HalfBottom";
            case UPGRADE_CASH_SHIRT_SPONSOR:
                return "Shirt";
            case UPGRADE_CASH_TRANSFER_BUDGET:
                return "Transfer";
            default:
                // The inner switch covers the types the outer switch leaves to its default. A type
                // has to be listed in one of the two switches to get a logo.
                switch (uType) {
                    case UPGRADE_CASH_BONUS_MAX_MONEY:
                        return "MoneyBorder";
                    case UPGRADE_CASH_BONUS_TIME:
                        return "Time";
                    case UPGRADE_CASH_BONUS_WEEKS:
                        return "Weeks";
                    case UPGRADE_CASH_INTEREST:
                        return "InterestPercent";
                    case UPGRADE_CASH_VAULT_MAX:
                    case UPGRADE_CASH_VAULT_SPEED:
                        return "VaultBorder";
                    case UPGRADE_STADIUM_PLAYER_CAPACITY:
                        return "SquadBorder";
                    case UPGRADE_STADIUM_EXEC_BOX_COST:
                        return "ExecBox";
                    case UPGRADE_MATCH_MAX_SPEED:
                        return "UnlockChopped";
                    case UPGRADE_MATCH_AUTO_START:
                        return "KickOff";
                    case UPGRADE_MATCH_AUTO_START_HALF:
                        return "HalfTime";
                    case UPGRADE_MATCH_AUTO_END:
                        return "FinishFlag";
                    case UPGRADE_MATCH_TICKET_AWAY_SHARE:
                        return "Percent";
                    case UPGRADE_MATCH_PLAYER_INJURY_REDUCE:
                        return "Injury";
                    case UPGRADE_PERFORMANCE_WIN_GAME:
                        return "Win";
                    case UPGRADE_PERFORMANCE_DRAW_GAME:
                        return "Draw";
                    case UPGRADE_PERFORMANCE_LOSE_GAME:
                        return "Loss";
                    case UPGRADE_PERFORMANCE_GOAL_BONUS:
                        return "GoalNet";
                    case UPGRADE_PERFORMANCE_CLEAN_SHEET_BONUS:
                        return "CleanSheet";
                    case UPGRADE_PERFORMANCE_MOTM:
                        return "Motm2";
                    case UPGRADE_PERFORMANCE_TV_RIGHTS:
                        return "Tv";
                    case UPGRADE_PERFORMANCE_LEAGUE_MERIT:
                        return "Money";
                    case UPGRADE_ACADEMY_CHANCE_PERCENT:
                        return "Percent";
                    default:
                        return null;
                }
        }
    }

    /**
     * Text for an upgrade's value at a given level. It reads the value as int, float and boolean,
     * then formats by type as money, plain number, price, percentage, time, weeks, speed or
     * yes/no. Types not listed return an empty string.
     */
    public String getValueFormattedString(GameUpgrade upgrade, int upgradeLevel) {

        // get values from upgrade object
        int value = upgrade.getValueAsInt(upgradeLevel);
        float fValue = upgrade.getValueAsFloat(upgradeLevel);
        boolean bValue = upgrade.getValueAsBool(upgradeLevel);

        // response based on enum
        switch (upgrade.uType) {

            // moneys
            case UPGRADE_CASH_BONUS_MIN_MONEY:
            case UPGRADE_PERFORMANCE_CHAMPS_BONUS:
            case UPGRADE_PERFORMANCE_RELEGATE_BONUS:
            case UPGRADE_PERFORMANCE_PROMOTE_BONUS:
            case UPGRADE_PERFORMANCE_TOP_HALF:
            case UPGRADE_PERFORMANCE_BOTTOM_HALF:
                // The currency symbol is prefixed only when the remote config showCurrency flag is
                // on; otherwise the bare comma-grouped number is shown.
                return FTApp.remoteConfigFactory.showCurrency ? GameOptions.getCurrencySymbol(this) + Helper.commasToLongLongNumber(value) : Helper.commasToLongLongNumber(value);

            // numbers
            case UPGRADE_STADIUM_CAPACITY:
            case UPGRADE_STADIUM_ATTENDANCE_MIN:
            case UPGRADE_STADIUM_ATTENDANCE_MAX:
            case UPGRADE_STADIUM_EXEC_BOX_COUNT:
                return Helper.commasToLongLongNumber(value);

            // tickets
            case UPGRADE_STADIUM_TICKET_PRICE:
                // Locale.UK fixes the decimal point as a dot on any device. Example: 12.5 formats
                // as "12.50", with the symbol in front when showCurrency is on.
                return FTApp.remoteConfigFactory.showCurrency ? String.format(Locale.UK, "%s%.2f", GameOptions.getCurrencySymbol(this), fValue) : String.format(Locale.UK, "%.2f", fValue);

            // shop and bar
            case UPGRADE_STADIUM_CLUB_SHOP:
            case UPGRADE_STADIUM_CLUB_BAR:
                return Helper.commasToMoney(this, value);

            // pitch sponsor
            case UPGRADE_STADIUM_PITCH_SPONSOR: {
                // Reads the value from the user's stored upgrade of this type rather than from the
                // upgrade passed in, so a copy passed here still shows the stored upgrade's figure
                // for that level.
                int px = FTApp.userManager.userUpgrades.getUpgrade(upgrade.uType).getValueAsInt(upgradeLevel);
                return FTApp.remoteConfigFactory.showCurrency ? GameOptions.getCurrencySymbol(this) + Helper.commasToLongLongNumber(px) : Helper.commasToLongLongNumber(px);
            }

            // shirt sponsor and transfer budget
            case UPGRADE_CASH_SHIRT_SPONSOR:
            case UPGRADE_CASH_TRANSFER_BUDGET: {
                // Also reads from the stored upgrade of the same type, as for the pitch sponsor.
                int sBonus = FTApp.userManager.userUpgrades.getUpgrade(upgrade.uType).getValueAsInt(upgradeLevel);
                return FTApp.remoteConfigFactory.showCurrency ? GameOptions.getCurrencySymbol(this) + Helper.commasToLongLongNumber(sBonus) : Helper.commasToLongLongNumber(sBonus);
            }

            default:
                switch (upgrade.uType) {

                    // moneys
                    case UPGRADE_CASH_BONUS_MAX_MONEY:
                    case UPGRADE_CASH_VAULT_MAX:
                    case UPGRADE_CASH_VAULT_SPEED:
                    case UPGRADE_PERFORMANCE_WIN_GAME:
                    case UPGRADE_PERFORMANCE_DRAW_GAME:
                    case UPGRADE_PERFORMANCE_LOSE_GAME:
                    case UPGRADE_PERFORMANCE_GOAL_BONUS:
                    case UPGRADE_PERFORMANCE_CLEAN_SHEET_BONUS:
                    case UPGRADE_PERFORMANCE_MOTM:
                        return FTApp.remoteConfigFactory.showCurrency ? GameOptions.getCurrencySymbol(this) + Helper.commasToLongLongNumber(value) : Helper.commasToLongLongNumber(value);

                    // time strings
                    case UPGRADE_CASH_BONUS_TIME:
                        // One decimal place plus the localised seconds word. Example: 2.5 gives
                        // "2.5" followed by a space and that word.
                        return String.format(Locale.UK, "%.1f %s", fValue, getResources().getString(R.string.Misc_Seconds));
                    case UPGRADE_CASH_BONUS_WEEKS:
                        // Weeks use the int value with comma grouping, followed by the localised
                        // weeks word.
                        return String.format(Locale.UK, "%s %s", Helper.commasToLongLongNumber(value), getResources().getString(R.string.Misc_Weeks));

                    // percentage strings
                    case UPGRADE_CASH_INTEREST:
                    case UPGRADE_MATCH_TICKET_AWAY_SHARE:
                    case UPGRADE_MATCH_PLAYER_INJURY_REDUCE:
                    case UPGRADE_PERFORMANCE_TV_RIGHTS:
                    case UPGRADE_PERFORMANCE_LEAGUE_MERIT:
                    case UPGRADE_ACADEMY_CHANCE_PERCENT:
                        // The float fraction is scaled by MAX_PERCENTAGE and shown with one
                        // decimal and a percent sign.
                        return String.format(Locale.UK, "%.1f%%", fValue * GameGlobals.MAX_PERCENTAGE);

                    case UPGRADE_STADIUM_PLAYER_CAPACITY:
                        return String.valueOf(value);
                    case UPGRADE_STADIUM_EXEC_BOX_COST:
                        return Helper.commasToMoney(this, value);
                    case UPGRADE_MATCH_MAX_SPEED:
                        // Example: a value of 4 shows as "x4".
                        return "x" + value;

                    // boolean strings
                    case UPGRADE_MATCH_AUTO_START:
                    case UPGRADE_MATCH_AUTO_START_HALF:
                    case UPGRADE_MATCH_AUTO_END:
                        // Boolean upgrades show the localised yes or no string.
                        return getResources().getString((bValue ? R.string.Misc_Yes : R.string.Misc_No));

                    default:
                        // Unlisted types show no text, so their rows have blank value labels.
                        return "";
                }
        }
    }

    /**
     * Name of the icon shown when a type's rule blocks a purchase, used both in the popup from
     * isValidPurchase and on a blocked row. Types with no case give null.
     */
    public String getInvalidIcon(final GameUpgrade upgrade) {

        // determine icon for error display
        switch (upgrade.uType) {

            case UPGRADE_CASH_BONUS_MIN_MONEY:
                return "MoneyBorder";
            case UPGRADE_PERFORMANCE_CHAMPS_BONUS:
            case UPGRADE_PERFORMANCE_RELEGATE_BONUS:
            case UPGRADE_PERFORMANCE_PROMOTE_BONUS:
            case UPGRADE_PERFORMANCE_TOP_HALF:
            case UPGRADE_STADIUM_CAPACITY:
                return "PromotionBorder";
            case UPGRADE_STADIUM_ATTENDANCE_MAX:
            case UPGRADE_STADIUM_EXEC_BOX_COUNT:
            case UPGRADE_STADIUM_CLUB_BAR:
            case UPGRADE_STADIUM_CLUB_SHOP:
            case UPGRADE_STADIUM_PITCH_SPONSOR:
                return "Stadium";
            case UPGRADE_ACADEMY_MIN_REP_GK:
            case UPGRADE_ACADEMY_MIN_REP_DL:
            case UPGRADE_ACADEMY_MIN_REP_DC:
            case UPGRADE_ACADEMY_MIN_REP_DR:
            case UPGRADE_ACADEMY_MIN_REP_ML:
            case UPGRADE_ACADEMY_MIN_REP_MC:
            case UPGRADE_ACADEMY_MIN_REP_MR:
            case UPGRADE_ACADEMY_MIN_REP_AT:
                return "StarRep0";
            case UPGRADE_STADIUM_TICKET_PRICE:
            case UPGRADE_PERFORMANCE_BOTTOM_HALF:
            case UPGRADE_CASH_SHIRT_SPONSOR:
            case UPGRADE_CASH_TRANSFER_BUDGET:
                return "PromotionBorder";
            case UPGRADE_STADIUM_ATTENDANCE_MIN:
                return "ColourFan";

            default:
                return null;
        }
    }

    /**
     * Routes every button on the screen by view id: help for the header buttons, page changes for
     * the tab buttons, closing for back, and cycling the multiplier for the count button.
     */
    @Override
    public void onCustomClick(View vw) {

        // handle click
        switch (vw.getId()) {


            // Help depends on the page showing; pages 2 to 5 do nothing here, matching initUI
            // hiding the header on those tabs.
            case R.id.btnHeadInterest:

                // show help for the current tab
                if (viewPager2.getCurrentItem() == 0) {

                    displayHelpPanelCustom(getResources().getString(R.string.UpgXferIn_HelpInterest), null);
                } else if (viewPager2.getCurrentItem() == 1) {

                    displayHelpPanelCustom(getResources().getString(R.string.UpgXferOut_HelpList), null);
                } else if (viewPager2.getCurrentItem() == 6) {

                    displayHelpPanelCustom(getResources().getString(R.string.UpgAcademy_HelpMin), null);
                }
                break;
            case R.id.btnHeadBuy:

                // show help for the current tab
                if (viewPager2.getCurrentItem() == 0) {

                    displayHelpPanelCustom(getResources().getString(R.string.UpgXferIn_HelpBuy), null);
                } else if (viewPager2.getCurrentItem() == 1) {

                    displayHelpPanelCustom(getResources().getString(R.string.UpgXferOut_HelpSale), null);
                } else if (viewPager2.getCurrentItem() == 6) {

                    displayHelpPanelCustom(getResources().getString(R.string.UpgAcademy_HelpMax), null);
                }
                break;
            // Each tab button moves the pager, stores the index in the shared settings, then calls
            // initUI. initUI reads the stored index, so it must be written first.
            case R.id.btnUpgradeTransferIn:
                viewPager2.setCurrentItem(0, false);
                FTApp.userManager.userSettings.upgradeTabSelected = 0;
                initUI();
                break;
            case R.id.btnUpgradeTransferOut:
                viewPager2.setCurrentItem(1, false);
                FTApp.userManager.userSettings.upgradeTabSelected = 1;
                initUI();
                break;
            case R.id.btnUpgradeStadium:
                viewPager2.setCurrentItem(2, false);
                FTApp.userManager.userSettings.upgradeTabSelected = 2;
                initUI();
                break;
            case R.id.btnUpgradeFinance:
                viewPager2.setCurrentItem(3, false);
                FTApp.userManager.userSettings.upgradeTabSelected = 3;
                initUI();
                break;
            case R.id.btnUpgradeFootball:
                viewPager2.setCurrentItem(4, false);
                FTApp.userManager.userSettings.upgradeTabSelected = 4;
                initUI();
                break;
            case R.id.btnUpgradePerformance:
                viewPager2.setCurrentItem(5, false);
                FTApp.userManager.userSettings.upgradeTabSelected = 5;
                initUI();
                break;
            case R.id.btnAcademy:
                viewPager2.setCurrentItem(6, false);
                FTApp.userManager.userSettings.upgradeTabSelected = 6;
                initUI();
                break;
            // Closes this screen.
            case R.id.btnBack:
                finish();
                break;


            // Cycles the multiplier, updates the button text, then reloads the page showing so its
            // rows recompute counts, previews and costs at the new multiplier.
            case R.id.btnUpgradeCount:

                // cycle the upgrade count and reload the active tab
                setNextUpgradeCount();
                this.refreshCountButton();

                // Only the visible page reloads; other pages pick up the new multiplier the next
                // time they are bound. The null checks skip a reload when the page reference was
                // never set.
                if (viewPager2.getCurrentItem() == 0) {
                    if (transferInFragment != null) {
                        transferInFragment.reload();
                    }
                }

                if (viewPager2.getCurrentItem() == 1) {
                    if (transferOutFragment != null) {
                        transferOutFragment.reload();
                    }
                }

                if (viewPager2.getCurrentItem() == 2) {
                    if (stadiumFragment != null) {
                        stadiumFragment.reload();
                    }
                }

                if (viewPager2.getCurrentItem() == 3) {
                    if (financeFragment != null) {
                        financeFragment.reload();
                    }
                }

                if (viewPager2.getCurrentItem() == 4) {
                    if (footyFragment != null) {
                        footyFragment.reload();
                    }
                }

                if (viewPager2.getCurrentItem() == 5) {
                    if (performanceFragment != null) {
                        performanceFragment.reload();
                    }
                }

                if (viewPager2.getCurrentItem() == 6) {
                    if (academyFragment != null) {
                        academyFragment.reload();
                    }
                }
                break;
        }
    }
}
