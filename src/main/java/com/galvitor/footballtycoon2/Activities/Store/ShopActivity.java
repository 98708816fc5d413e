/*
 * Runs the in-game store. It connects to the Play Billing client held by BillingManager, fetches
 * details for eight one-time products and shows them in a grid whose column count follows the
 * screen width. Tapping a cell launches the billing flow unless the item is a game unlock that is
 * already owned. Completed purchases reach purchaseFinished, which unlocks the game or credits a
 * fixed cash amount and then saves everything. Each resume also asks a server, off the main
 * thread, for a redeem value that can unlock, relock or credit cash once per distinct code. The
 * adapter and the click handler share iapItems, so both see the same sorted order.
 */
package com.galvitor.footballtycoon2.Activities.Store;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.galvitor.footballtycoon2.Activities.BaseActivity;
import com.galvitor.footballtycoon2.Adapters.Store.ShopAdapter;
import com.galvitor.footballtycoon2.Billing.BillingManager;
import com.galvitor.footballtycoon2.Enums.FinanceType;
import com.galvitor.footballtycoon2.FTApp;
import com.galvitor.footballtycoon2.Interfaces.AlertResultHandler;
import com.galvitor.footballtycoon2.KeyChain.GameKeyFactory;
import com.galvitor.footballtycoon2.Other.domain.iAP.SBProduct;
import com.galvitor.footballtycoon2.Other.game.GameOptions;
import com.galvitor.footballtycoon2.R;
import com.galvitor.footballtycoon2.Utils.Button.FSButton;
import com.galvitor.footballtycoon2.Utils.Button.FSITHButton;
import com.galvitor.footballtycoon2.Utils.Button.FSIconButton;
import com.galvitor.footballtycoon2.Utils.FSAnimator;
import com.galvitor.footballtycoon2.Utils.GameFactory;
import com.galvitor.footballtycoon2.Utils.GameGlobals;
import com.galvitor.footballtycoon2.Utils.GridSpacingItemDecoration;
import com.galvitor.footballtycoon2.Utils.Helper;
import com.galvitor.footballtycoon2.Utils.Popup.FSAlertDialog;
import com.galvitor.footballtycoon2.Utils.SortHelper;
import com.galvitor.footballtycoon2.Utils.SoundPoolPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

////////////////////////////
// --- Main Shop Screen ---
////////////////////////////

public class ShopActivity extends BaseActivity implements FSButton.CustomOnClickListener, BillingManager.RefreshPurchase {

    //-- MARK: - views
    private RecyclerView collShopItems; //  collection to hold all the IAP Items

    /**
     * Shown with a status text while products load; hidden once a non-empty product list arrives,
     * or left showing an error text otherwise.
     */
    private TextView lblAppStore;       //  appstore - fetching products label
    /**
     * Its current digits are read back by refreshMoney as the start value of the count animation.
     */
    private TextView lblMoney;          //  money label

    private FSIconButton btnBack;       //  back button
    private FSITHButton btnRestore;     //  restore button

    /**
     * Built once in initRecyclerView around iapItems and handed a new list each time products are
     * sorted or a purchase lands.
     */
    private ShopAdapter adapter;        //  adapter to manage the products and display
    /**
     * Created in onCreate with this activity as its RefreshPurchase listener, and torn down in
     * onDestroy.
     */
    private BillingManager billingManager;
    /**
     * Cell positions from the adapter index straight into this list, so it must stay the same list
     * the adapter was last given; queryProducts replaces it with the sorted copy for that reason.
     */
    ArrayList<SBProduct> iapItems = new ArrayList<>();

    private static final String TAG = "ShopActivity";

    /**
     * In-game cash credited by purchaseFinished for each pack, e.g. the large pack adds
     * 100,000,000. The medium amount is also the bonus that comes with the bonus unlock.
     */
    private final long IAP_MONEY_SMALL = 20000000L;     //  small money pack unlock
    private final long IAP_MONEY_MEDIUM = 50000000L;    //  medium money pack unlock
    private final long IAP_MONEY_LARGE = 100000000L;    //  large money pack unlock
    private final long IAP_MONEY_XLARGE = 200000000L;   //  extra large money pack unlock
    private final long IAP_MONEY_HUGE = 400000000L;     //  huge money pack unlock
    private final long IAP_MONEY_MEGA = 1000000000L;    //  mega money pack unlock

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop);

        collShopItems = findViewById(R.id.collShopItems);

        lblAppStore = findViewById(R.id.lblAppStore);
        lblMoney = findViewById(R.id.lblMoney);

        btnBack = findViewById(R.id.btnBack);
        btnRestore = findViewById(R.id.btnRestore);

        btnBack.setCustomClickListener(this);
        btnRestore.setCustomClickListener(this);
        // The grid and adapter must exist before getInAppPurchases starts, because the product
        // callback writes into the adapter.
        initRecyclerView();

        // The application context is passed rather than the activity itself.
        billingManager = new BillingManager(getApplicationContext(), this);

        // Get in app purchases
        getInAppPurchases();
    }

    private void initRecyclerView() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Padding and spacing values in dp
        int paddingFromLeft = 75; // Padding in dp
        int paddingFromRight = 75; // Padding in dp
        int spacing = 30; // Spacing in dp

        // Adjust for density scaling
        float density = metrics.density;
        float horizontalPaddingTotal = paddingFromLeft + paddingFromRight;
        float cellWidthDp = spacing + 90; // Item width (including padding)

        // Columns = (screen width in dp − 150) / 120, truncated. For example, 1080 px at density
        // 2.625 is about 411 dp, so (411 − 150) / 120 = 2.17 gives 2 columns. A 600 dp screen
        // gives 3.75, which is 3 columns.
        float screenWidthDp = metrics.widthPixels / density; // Screen width in dp

        // Calculate number of columns dynamically
        int noOfColumns = (int) ((screenWidthDp - horizontalPaddingTotal) / cellWidthDp);

        adapter = new ShopAdapter(iapItems, this);
        // The same column count and spacing go to the decoration, so its gaps line up with the
        // GridLayoutManager spans.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(noOfColumns, spacing, true);
        collShopItems.setLayoutManager(new GridLayoutManager(this, noOfColumns));
        collShopItems.addItemDecoration(itemDecoration);
        collShopItems.setItemAnimator(new DefaultItemAnimator());
        collShopItems.setHasFixedSize(true);
        collShopItems.setAdapter(adapter);

        // The position is used as an index into iapItems, which is valid because the adapter holds
        // that same list.
        adapter.setItemClickListener((view, position) -> didSelectItemAtIndexPath(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks owned purchases on every return to the screen. refreshMoney(false) then sets
        // the balance without animation.
        billingManager.queryPurchases();
        refreshMoney(false); //  update money display

        //  verify redeem code if one is needed
        ExecutorService e = Executors.newSingleThreadExecutor();
        // A new single-thread executor is made on each resume so that the server lookup in
        // checkForRedeemCode runs off the main thread. Only the UI work is posted back.
        e.execute(this::checkForRedeemCode);
    }

    /**===========================
     * Button Handlers
     * @param index int
     ============================*/
    private void didSelectItemAtIndexPath(int index) {
        // Throws if the index is outside iapItems. It cannot be, as long as the adapter shows this
        // same list.
        SBProduct item = iapItems.get(index);
        handleIapPress(item); //  verify and action this press
    }

    /** Logic to work out what has been IAP
     * @param product SBProduct
     */
    private void handleIapPress(@NonNull SBProduct product) {
        String pi = product.productIdentifier;
        Log.d(getClass().getName(), "Purchase " + product.localizedTitle);

        // The plain unlock and the bonus unlock are treated alike here: owning either kind makes
        // both refuse a second purchase.
        boolean isNullGame = pi.equals(GameGlobals.ProductIdUnlockGame) || pi.equals(GameGlobals.ProductIdUnlockGameBonus);

        //  if the full game is already unlocked then inform the user and break here as no further action is needed
        if (isNullGame && GameKeyFactory.isIApUnlocked(this)) { //  already purchased
            // Plays beep 1 and shows the already-unlocked message. The dialog handlers do nothing,
            // so it is purely informational.
            SoundPoolPlayer.playBeep(this, 1);
            FSAlertDialog alert = new FSAlertDialog(this, getString(R.string.Shop_Unlocked), false, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                    new AlertResultHandler() {
                        @Override
                        public void onYes() {

                        }

                        @Override
                        public void onNo() {

                        }
                    });
            alert.show();
            return;
        }

        // Beep 0 marks a real purchase attempt. The result does not come back here; it arrives
        // later in purchaseFinished.
        SoundPoolPlayer.playBeep(this, 0); //  play the item press sound and start the purchase
        handlePurchase(product);
        adapter.setDataSet(iapItems);
    }

    private void handlePurchase(@NonNull SBProduct product) {
        // Double-brace initialisation builds an anonymous ArrayList holding exactly one
        // ProductDetailsParams, so each flow buys one product.
        List<BillingFlowParams.ProductDetailsParams> pdets = new ArrayList<>() {
            {
                add(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product.productDetails)
                        .build());
            }
        };

        // Build the billing flow parameters without offer token
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(pdets)
                .setIsOfferPersonalized(true) // Ensure the offer is personalized
                .build();

        // Launch the billing flow
        BillingResult responseCode = billingManager.getBillingClient().launchBillingFlow(this, billingFlowParams);
        // Only the immediate launch result is checked. On failure the billing library's debug
        // message is shown in a dialog on the UI thread and the response code is logged.
        if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK){
            //  log the error
            runOnUiThread(()->{
                FSAlertDialog alert = new FSAlertDialog(this, responseCode.getDebugMessage(), false, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                        new AlertResultHandler() {
                            @Override
                            public void onYes() {

                            }

                            @Override
                            public void onNo() {

                            }
                        });
                alert.show();
            });
            Log.e(TAG, "launchBillingFlow error: " + responseCode.getResponseCode());
        }
    }

    /** Get product details from SBProduct list
     * @param productId String
     * @param arr arr
     * @return SBProduct
     */
    private SBProduct getProduct(String productId, ArrayList<SBProduct> arr) {
        // Linear search that returns the first product with a matching id, or null when none
        // matches; sortProducts relies on that null.
        for(SBProduct p : arr) {
            if(p.productIdentifier.equals(productId)) return p;
        }
        return null;
    }

    private boolean isBestValue(SBProduct product) {
        // True only for the mega cash pack.
        return product.productIdentifier.equals(GameGlobals.ProductIdCashMega);
    }

    /**===========================
     * Product Handling
     ============================*/

    /**
     * Connect to the billing service and fetch the available products
     */
    private void getInAppPurchases() {
        //  Retrieving app store
        lblAppStore.setVisibility(View.VISIBLE);
        lblAppStore.setText(R.string.Shop_CellRetrieveAppStore);

        // Asynchronous. On success the products and existing purchases are queried. On a setup
        // error the debug message is shown. On disconnect the capped retry in
        // retryBillingServiceConnection takes over.
        billingManager.getBillingClient().startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    Log.e("billing", "BillingClient is ready");
                    queryProducts();

                    billingManager.queryPurchases();
                } else {
                    //  log the error
                    runOnUiThread(()->{
                        FSAlertDialog alert = new FSAlertDialog(ShopActivity.this, billingResult.getDebugMessage(), false, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                                new AlertResultHandler() {
                                    @Override
                                    public void onYes() {

                                    }

                                    @Override
                                    public void onNo() {

                                    }
                                });
                        alert.show();
                    });
                    Log.e("billing", "onBillingSetupFinished error: " + billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                retryBillingServiceConnection();
            }
        });
    }

    //  query the product details for the shop product IDs
    private void queryProducts() {
        // The eight one-time product ids requested from the store. Their order here does not
        // matter, because sortProducts reorders whatever comes back.
        List<String> productIds = new ArrayList<>() {
           {
               // Add other inapp products
               add(GameGlobals.ProductIdUnlockGameBonus); //  add the boosted unlock
               add(GameGlobals.ProductIdCashSmall);
               add(GameGlobals.ProductIdCashMedium);
               add(GameGlobals.ProductIdCashLarge);
               add(GameGlobals.ProductIdCashExtraLarge);
               add(GameGlobals.ProductIdCashHuge);
               add(GameGlobals.ProductIdCashMega);
               add(GameGlobals.ProductIdUnlockGame);
           }
        };

        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            // Every id is queried as INAPP, which is why the callback reads one-time purchase
            // offer details rather than subscription offers.
            products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
            );
        }

        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build();

        billingManager.getBillingClient().queryProductDetailsAsync(queryParams, (billingResult, list) -> {
            if(billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                // An empty result and a failed query both leave the previous list untouched and
                // show the store-problem text.
                if (list.size()>0) {
                    iapItems.clear();
                    for (ProductDetails productDetail : list) {
                        ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetail.getOneTimePurchaseOfferDetails();
                        // A product with no one-time offer keeps price 0 and an empty formatted
                        // price, so it still appears and sorts as if it cost 0.
                        long priceAmountMicros = 0L;
                        String formattedPrice = "";
                        if (oneTimePurchaseOfferDetails != null) {
                            formattedPrice = oneTimePurchaseOfferDetails.getFormattedPrice();
                            priceAmountMicros = oneTimePurchaseOfferDetails.getPriceAmountMicros();
                        }

                        SBProduct product = new SBProduct(
                                this.getBaseContext(),
                                productDetail.getProductId(),
                                productDetail.getName(),
                                productDetail.getDescription(),
                                priceAmountMicros,
                                formattedPrice,
                                productDetail
                        );
                        // iapItems is filled here inside the billing callback. The sort and the
                        // adapter update below are posted to the UI thread.
                        iapItems.add(product);
                    }
                    runOnUiThread(()-> {
                        // Reassigns the field to the sorted list so that click positions and
                        // adapter rows stay in step.
                        iapItems = sortProducts(iapItems);
                        adapter.setDataSet(iapItems);
                        lblAppStore.setVisibility(View.GONE);
                    });
                } else {
                    runOnUiThread(()-> lblAppStore.setText(R.string.Shop_AppStoreProb));
                }
            } else {
                runOnUiThread(()-> lblAppStore.setText(R.string.Shop_AppStoreProb));
            }
        });
    }

    private ArrayList<SBProduct> sortProducts(ArrayList<SBProduct> products) {
        if(products==null) return null;

        // The list is first sorted by cost through SortHelper, then the two unlock products are
        // pulled out and put back at the front.
        ArrayList<SBProduct> arr = SortHelper.sortSBProductsByCost(products);
        SBProduct product1 = getProduct(GameGlobals.ProductIdUnlockGame, arr);
        SBProduct product2 = getProduct(GameGlobals.ProductIdUnlockGameBonus, arr);
        if(product1 != null) {
            arr.remove(product1);
        }
        if(product2 != null) {
            arr.remove(product2);
        }
        // The bonus unlock is inserted at index 0 first and the plain unlock after it. For
        // example, [cashSmall, unlockBonus, cashMega, unlock] ends as [unlock, unlockBonus,
        // cashSmall, cashMega]. A missing unlock product is simply skipped.
        if(product2 != null) {
            arr.add(0, product2);
        }
        if(product1 != null) {
            arr.add(0, product1);
        }
        return arr;
    }

    // Determine if the product is a one-off (non-consumable) purchase
    private boolean isNonConsumable(SBProduct productDetail) {
        String productId = productDetail.productIdentifier;
        // True only for the two game-unlock ids. Every cash pack counts as consumable.
        return productId.equals(GameGlobals.ProductIdUnlockGame) || productId.equals(GameGlobals.ProductIdUnlockGameBonus);
    }

    /** Refresh the money label on the shop
     * @param animate boolean
     */
    private void refreshMoney(boolean animate) {

        long oldMoney = 0;
        long money = FTApp.userManager.userFinance.getBalance();

        try{
            // Recovers the displayed number by stripping every non-digit, e.g. "$1,250,000"
            // becomes 1250000. If no digits remain, parsing throws, the exception is caught and
            // the count starts from 0.
            oldMoney = Long.parseLong(lblMoney.getText().toString().replaceAll("[^0-9]", ""));
        }catch(Exception e){
            e.printStackTrace();
        }

        // The count runs from the old label value to the stored balance, passing 500 when animated
        // and 0 otherwise.
        FSAnimator.countCurrencyLabel(this.lblMoney, oldMoney, money, animate ? 500:0, 0);
    }

    /**===========================
     * Billing Events and Callbacks
     ============================*/


    /** Restore native custom purchases
     * @param unlocked int
     */
    @Override
    public void restorePurchase(int unlocked) {
        runOnUiThread(()-> {
            // Stores the unlock level it is given on the UI thread, then redraws the cells only
            // once products have loaded, so each cell can reflect the new state.
            GameKeyFactory.setIApUnlocked(getApplicationContext(), unlocked);
            if(!iapItems.isEmpty())
                adapter.notifyDataSetChanged();
        });

    }

    /**
     * Purchase object has been registered from GooglePlay and should be handle accordingly
     * @param nPurchase {@code Purchase}
     */
    @Override
    public void purchaseFinished(Purchase nPurchase) {
        // Anything not in the PURCHASED state, such as a pending purchase, is logged and ignored
        // here, so no cash or unlock is granted for it.
        if (nPurchase == null || nPurchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            Log.e(TAG, "purchase not completed " + nPurchase);
            return;
        }
        runOnUiThread(()-> {

            Log.e(TAG, "purchase succ " + nPurchase);

            // A purchase can list several product ids, and each one is credited in turn.
            List<String> pIds = nPurchase.getProducts();
            for(String pid:pIds) {
                Log.e(TAG, "purchase succ " + pid);
                if (pid.equals(GameGlobals.ProductIdUnlockGame)) {
                    GameKeyFactory.setIApUnlocked(getApplicationContext(), 1);
                } else if (pid.equals(GameGlobals.ProductIdUnlockGameBonus)) { //  boosted unlock
                    // The bonus unlock stores level 2 and also credits the medium cash amount,
                    // while the plain unlock stores level 1 with no cash.
                    GameKeyFactory.setIApUnlocked(getApplicationContext(), 2);
                    FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, IAP_MONEY_MEDIUM); //  award an additional bonus
                } else if (pid.equals(GameGlobals.ProductIdCashSmall)) {
                    FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, IAP_MONEY_SMALL);
                } else if (pid.equals(GameGlobals.ProductIdCashMedium)) {
                    FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, IAP_MONEY_MEDIUM);
                } else if (pid.equals(GameGlobals.ProductIdCashLarge)) {
                    FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, IAP_MONEY_LARGE);
                } else if (pid.equals(GameGlobals.ProductIdCashExtraLarge)) {
                    FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, IAP_MONEY_XLARGE);
                } else if (pid.equals(GameGlobals.ProductIdCashHuge)) {
                    FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, IAP_MONEY_HUGE);
                } else if (pid.equals(GameGlobals.ProductIdCashMega)) {
                    FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, IAP_MONEY_MEGA);
                }
            }

            // Animates the balance up to the new total, resets the grid so unlock state is
            // redrawn, and saves all game data so the credit is persisted.
            refreshMoney(true);
            adapter.setDataSet(iapItems);
            GameFactory.saveAll(this);
        });
    }

    @Override
    protected void onDestroy(){
        // The billing manager is released before the activity's own teardown.
        billingManager.onDestroy();
        super.onDestroy();
    }

    /**
     * Counts connection retries across calls. Values above 3 stop any further attempt.
     */
    private int tries = 1;

    private void retryBillingServiceConnection() {
        // Trace after repeated disconnects: tries 1, 2 and 3 each start a connection and the
        // finally block bumps it, so the fourth call sees 4 and returns. That caps retries at
        // three.
        if (tries > 3)
            return;

        try {
            billingManager.getBillingClient().startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Any setup result, OK or not, pushes tries past the limit, so a later
                    // disconnect is not retried again.
                    tries = 4; // Set tries to a value that stops further retries
                    // A successful retry reloads product details only; existing purchases are not
                    // re-queried on this path.
                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        // Connection successful
                        queryProducts();
                        Log.d(TAG, "Billing connection retry succeeded.");
                    } else {
                        // Connection failed, log error message
                        Log.e(TAG, "Billing connection retry failed: " + billingResult.getDebugMessage());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    retryBillingServiceConnection();
                }
            });
        } catch(Exception e) {
            if(e.getMessage() != null) {
                Log.e(TAG, e.getMessage());
            }
        } finally {
            // Runs whether or not startConnection threw, so a throwing attempt still uses up one
            // of the three tries.
            tries++;
        }
    }

    /**===========================
     * Other handlers
     ============================*/

    //  check for redeem code
    public void checkForRedeemCode() {
        String id = Helper.getUUIDWithExtraData(this);
        // The device id is sent to the server lookup. Null means there is nothing to redeem, and
        // only a non-null value is posted to the UI thread.
        String value = Helper.getRedeemValueForUUIDFromServer(this, id);

        if(value!=null) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleRedeemEntry(value);
                }
            });

        }
    }

    //  Handle the redeem code entry
    public void handleRedeemEntry(String value) {
        // Null and empty values are both ignored, so a server with no code changes nothing.
        if(value==null) {
            return;
        }
        if(value.length()==0) {
            return;
        }

        //  Check to see that the redeem code has been entered previously
        String lastRedeemCode = GameOptions.getLastRedeemCode(this);

        // A value equal to the last stored code is skipped. Otherwise the new value is saved
        // before it is applied, which makes each distinct code take effect once even across
        // resumes.
        if(lastRedeemCode.length()>0) {
            if(value.equals(lastRedeemCode)) {
                //  Redeem is the same nothing to do here
                return;
            }
        }

        //  Save to preferences
        GameOptions.setLastRedeemCode(this, value);

        // The unlock marker prefix sets unlock level 1, shows the success dialog and redraws the
        // cells.
        if(value.startsWith("REDEEM_UNLOCK_MARKER")) {
            GameKeyFactory.setIApUnlocked(this, 1);

            FSAlertDialog alert = new FSAlertDialog(this, getString(R.string.Shop_RedeemSuccessDesc), false, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                    new AlertResultHandler() {
                        @Override
                        public void onYes() {

                        }

                        @Override
                        public void onNo() {

                        }
                    });
            alert.show();
            adapter.notifyDataSetChanged();
            return;
        }

        // The lock marker prefix resets the unlock level to 0 without a dialog. Any other value is
        // parsed as an int and credited as cash, e.g. "5000000" adds 5,000,000, followed by an
        // animated balance update, a save and the success dialog.
        if(value.startsWith("REDEEM_LOCK_MARKER")) {
            GameKeyFactory.setIApUnlocked(this, 0);
            adapter.notifyDataSetChanged();
            return;
        }

        //  TODO: If there is an error converting the string value to an int then do something here
        int nVal = Integer.parseInt(value);

        //  Add to the game
        FTApp.userManager.userFinance.addEntry(FinanceType.FINANCE_TYPE_IAP, nVal);
        refreshMoney(true);
        GameFactory.saveAll(this);

        FSAlertDialog alert = new FSAlertDialog(this, getString(R.string.Shop_RedeemSuccessDesc), false, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                new AlertResultHandler() {
                    @Override
                    public void onYes() {

                    }

                    @Override
                    public void onNo() {

                    }
                });
        alert.show();
    }

    @Override
    public void onCustomClick(View v) {
        // Back closes the shop. Restore re-queries existing purchases through the billing manager.
        if(v.getId() == R.id.btnBack)
        finish();
        else if(v.getId() == R.id.btnRestore)
        billingManager.queryPurchases();
    }
}
