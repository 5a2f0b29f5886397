package com.pelnera.trustedshieldvpn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.PlanAdapter;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;
import com.safedk.android.utils.Logger;
import com.pelnera.trustedshieldvpn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import layouts.BannerAdLayout;

import model.PlanItem;

import s2.i_2;

import utils.BillingManager;
import utils.Constants;
import utils.DialogHelper;

import v.a0_2;
import v.f_2;
import v.g_2;
import v.q_2;
import v.r_2;

/**
 * Shows the call-credit plans named in skuList as a grid, lets the user pick one and starts a
 * purchase through purchaseManager. Billing problems come back through onBillingError, and loaded
 * products come back through onProductsLoaded.
 */
public class ActivityBuyPack extends AppCompatActivity implements View.OnClickListener, BillingManager.ErrorListener, BillingManager.ProductListener {

    public MaterialButton buyButton;
    public ArrayList<g_2> productList;
    public ArrayList<PlanItem> productItems;
    public PlanAdapter adapter;
    public BillingManager purchaseManager;
    public ArrayList<String> skuList = new ArrayList<>();
    public DialogHelper dialogHelper;
    public String selectedSku = "None";
    public static final int DEFAULT_INDEX = 0;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onProductsLoaded(final ArrayList<g_2> list) {
        // productList is rebuilt on every load, so the search in onClick only sees products from
        // the latest result.
        productList = new ArrayList<>();
        System.out.println("ProductList:: " + list);
        Handler handler = new Handler(Looper.getMainLooper());
        // On an empty result productItems keeps its earlier contents and a non-cancelable alert is
        // shown instead.
        if (!list.isEmpty()) {
            productItems.clear();
            int index = 0;

            // The outer loop runs over skuList, so plans appear in skuList order, not the order of
            // list. Example: skuList [A, B] with list [productB, productA] gives A position 0 and
            // B position 1. The break lets each sku take at most one product. Products whose first
            // phase matches no sku are dropped.
            for (int i = 0; i < skuList.size(); i++) {
                for (int j = 0; j < list.size(); j++) {

                    g_2 productDetails = list.get(j);

                    // Only the first entry of i and the first entry of its phase list are read, so
                    // a non-null i must hold at least one entry with at least one phase. Products
                    // with a null i are skipped.
                    List<g_2.d_2> subscriptionOffers = productDetails.i;
                    if (subscriptionOffers != null) {
                        List<g_2.b_2> pricingPhases = subscriptionOffers.get(0).b.a;
                        g_2.b_2 pricingPhase = pricingPhases.get(0);
                        if (pricingPhase.c.equalsIgnoreCase(skuList.get(i))) {
                            productList.add(productDetails);
                            final PlanItem myPlans = new PlanItem();
                            // index counts only matched products, so positions in productItems run
                            // 0..n-1 without gaps.
                            myPlans.setPosition(index);
                            myPlans.setProductId(list.get(j).c);
                            myPlans.setTitle(list.get(j).f);
                            myPlans.setSku(pricingPhase.c);
                            myPlans.setPrice(pricingPhase.a);
                            myPlans.setPriceDetail(pricingPhase.b);
                            productItems.add(myPlans);
                            index++;
                            break;
                        }
                    }
                }
            }

            // Clicks on plan rows are routed to onClick.
            adapter.listener = this::onClick;
            // Posting to the main looper makes the adapter refresh run on the UI thread whichever
            // thread delivered the products.
            handler.postDelayed(adapter::notifyDataSetChanged, 10);

        } else {
            handler.postDelayed(() -> new androidx.appcompat.app.AlertDialog.Builder(ActivityBuyPack.this, R.style.AlertDialogStyle)
                    .setTitle(getString(android.R.string.dialog_alert_title))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setMessage(Constants.Subscription_Not_Available)
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show(), 10);
        }
    }

    @Override
    public final void onBillingError(String message) {
        // Only the fatal-error message shows a dialog. Confirming it finishes the activity; every
        // other message is ignored here.
        if (message.equalsIgnoreCase(Constants.Fatal_Billing_Error)){
            // The try covers only the posting; show() runs later in the handler, outside this
            // catch.
            try {
                new Handler(Looper.getMainLooper()).postDelayed(() -> new androidx.appcompat.app.AlertDialog.Builder(ActivityBuyPack.this, R.style.AlertDialogStyle)
                        .setTitle(getString(android.R.string.dialog_alert_title))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setMessage(Constants.Subscription_Cancelled)
                        .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                            finish();
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .show(),100);
            } catch (Exception e){
                Log.e(Constants.TAG, e.toString());
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // overridePendingTransition must follow finish() for the slide animations to apply to this
        // exit.
        finish();
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_top);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnUpgrade) {

            // "None" is the initial value and means no plan has been chosen.
            if (!selectedSku.equalsIgnoreCase("None")) {

                int selectedProductPosition = -1;
                if (productList != null) {
                    for (int i = 0; i < productList.size(); i++) {
                        // This matches on the product's c, the same value stored as productId in
                        // onProductsLoaded, not on the pricing-phase sku. selectedSku must
                        // therefore hold a product id for a purchase to start.
                        if (productList.get(i).c.equalsIgnoreCase(selectedSku)) {
                            selectedProductPosition = i;
                            break;
                        }
                    }
                }

                // -1 means no loaded product matched, for example when the button is pressed
                // before products arrive.
                if (selectedProductPosition == -1) {
                    //show message
                    dialogHelper.showMessage(getString(R.string.msgSubscriptionPost));
                } else {

                    //Start Purchase
                    g_2 productResponse = productList.get(selectedProductPosition);
                    // The chosen product is recorded on purchaseManager before the flow starts.
                    purchaseManager.selectedProduct = productResponse;
                    v.e_2.a_2[] paramsArray = new v.e_2.a_2[1];
                    v.e_2.a_2.a_3 productParamsBuilder = new v.e_2.a_2.a_3();
                    productParamsBuilder.a = productResponse;

                    if (productResponse.a() != null) {
                        productParamsBuilder.b = productResponse.a().a;
                    }

                    // This overwrites any value taken from a() above, so the token sent is always
                    // that of entry DEFAULT_INDEX of i. i must be non-null and non-empty here.
                    String offerToken = productParamsBuilder.b = productResponse.i.get(DEFAULT_INDEX).a;

                    // These checks stop the purchase with a NullPointerException before any
                    // billing request is built.
                    if (productParamsBuilder.a == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    if (offerToken == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                    }
                    paramsArray[0] = new v.e_2.a_2(productParamsBuilder);
                    ArrayList<v.e_2.a_2> productDetailsList = new ArrayList<>(Arrays.asList(paramsArray));

                    // This is true whenever the list is non-empty; here the list always holds
                    // exactly one entry.
                    boolean hasProductDetails = !productDetailsList.isEmpty();
                    if (!hasProductDetails) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }

                    // With a single entry the product-type check and the package-name check below
                    // always pass.
                    v.e_2.a_2 detailsParams = productDetailsList.get(0);
                    for (int i = 0; i < productDetailsList.size(); i++) {
                        if (productDetailsList.get(i) != null) {
                            if (i != 0 && !productDetailsList.get(i).a.d.equals(detailsParams.a.d) && !productDetailsList.get(i).a.d.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                            continue;
                        }
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }

                    String firstPackageName = detailsParams.a.b.optString("packageName");
                    for (v.e_2.a_2 productDetailsParams : productDetailsList) {
                        if (!detailsParams.a.d.equals("play_pass_subs") && !productDetailsParams.a.d.equals("play_pass_subs") && !firstPackageName.equals(productDetailsParams.a.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }

                    v.e_2 flowParams = new v.e_2();
                    // When the first product has a non-empty packageName this flag is true, which
                    // makes capability j mandatory through the extra-params check below.
                    flowParams.a = hasProductDetails && !productDetailsList.get(0).a.b.optString("packageName").isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    // Both arguments are null, so both flags stay false and the check below does
                    // not throw.
                    boolean hasOldSkus = (!TextUtils.isEmpty(null)) || !TextUtils.isEmpty(null);
                    boolean hasOldSpr = !TextUtils.isEmpty(null);
                    if (hasOldSkus && hasOldSpr) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    v.e_2.b_2 prorationMode = new v.e_2.b_2();
                    prorationMode.a = null;
                    prorationMode.b = 0;
                    flowParams.d = prorationMode;
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    flowParams.e = s2.u_2.l(productDetailsList);

                    // Launch the billing flow
                    v.c_2 billingClient = purchaseManager.billingClient;
                    Activity activity = purchaseManager.activity;
                    f_2 billingResult;
                    launch:
                    {
                        // If the client reports it is not ready, a0_2.h is reported and the flow
                        // stops before any request.
                        if (!billingClient.c()) {
                            billingResult = a0_2.h;
                            billingClient.f(billingResult);
                            break launch;
                        }
                        ArrayList skuDetailsList = new ArrayList<>();
                        // f was set to an empty list above, so skuDetailsList is always empty
                        // here and skuDetails is null. From this screen the product-params branch
                        // below is therefore the one that runs.
                        skuDetailsList.addAll(flowParams.f);
                        s2.u_2<v.e_2.a_2> selectedParams = flowParams.e;
                        Iterator skuIterator = skuDetailsList.iterator();
                        SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                        Iterator paramsIterator = selectedParams.iterator();
                        v.e_2.a_2 firstParams = (v.e_2.a_2) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                        if (skuDetails != null) {
                            throw null;
                        }
                        g_2 firstProduct = firstParams.a;
                        String productId = firstProduct.c;
                        String productType = firstProduct.d;
                        // The checks run in this order, and the first failing one decides the
                        // result; no request is sent in that case.
                        if (productType.equals("subs") && !billingClient.h) {
                            i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                            billingResult = a0_2.j;
                            billingClient.f(billingResult);
                        } else if ((flowParams.b != null || flowParams.c != null || flowParams.d.b != 0 || flowParams.a || flowParams.g)
                                && !billingClient.j) {
                            i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                            billingResult = a0_2.e;
                            billingClient.f(billingResult);
                        } else if (skuDetailsList.size() > 1 && !billingClient.n) {
                            i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                            billingResult = a0_2.k;
                            billingClient.f(billingResult);
                        } else if (!selectedParams.isEmpty() && !billingClient.o) {
                            i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            billingResult = a0_2.m;
                            billingClient.f(billingResult);
                        } else {
                            Future future;
                            // With j set, the full bundle goes through q_2. Otherwise r_2 receives
                            // only the product id and type.
                            if (billingClient.j) {
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", billingClient.b);
                                int prorationModeValue = flowParams.d.b;
                                if (prorationModeValue != 0) {
                                    bundle.putInt("prorationMode", prorationModeValue);
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    bundle.putString("accountId", flowParams.b);
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    bundle.putString("obfuscatedProfileId", flowParams.c);
                                }
                                if (flowParams.g) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("originalExternalTransactionId", null);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                if (billingClient.k && billingClient.p) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (billingClient.q) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    Iterator skuDetailsIterator = skuDetailsList.iterator();
                                    if (skuDetailsIterator.hasNext()) {
                                        ((SkuDetails) skuDetailsIterator.next()).getClass();
                                        throw null;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (skuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        if (1 < skuDetailsList.size()) {
                                            ((SkuDetails) skuDetailsList.get(1)).getClass();
                                            throw null;
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    // A capacity of size - 1 needs at least one param, which the
                                    // check for an empty list above guarantees.
                                    ArrayList<String> additionalSkus = new ArrayList<>(selectedParams.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(selectedParams.size() - 1);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    // Entry 0 is the primary product; only entries from 1 onward
                                    // go into additionalSkus and additionalSkuTypes. An offer
                                    // token is added for every entry.
                                    for (int i = 0; i < selectedParams.size(); i++) {
                                        v.e_2.a_2 params = selectedParams.get(i);
                                        g_2 paramsProduct = params.a;
                                        if (!paramsProduct.g.isEmpty()) {
                                            skuDetailsTokens.add(paramsProduct.g);
                                        }
                                        offerIdTokens.add(params.b);
                                        if (!TextUtils.isEmpty(paramsProduct.h)) {
                                            serializedDocIds.add(paramsProduct.h);
                                        }
                                        if (i > 0) {
                                            additionalSkus.add(selectedParams.get(i).a.c);
                                            additionalSkuTypes.add(selectedParams.get(i).a.d);
                                        }
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }
                                // This branch always puts SKU_OFFER_ID_TOKEN_LIST, so capability l
                                // is required. Without it the result is a0_2.l and no request is
                                // sent.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.l) {
                                    billingResult = a0_2.l;
                                    billingClient.f(billingResult);
                                    break launch;
                                }
                                if (skuDetails != null) {
                                    throw null;
                                }
                                boolean hasPackageName;
                                // hasPackageName is one input to the apiVersion choice below.
                                if (!TextUtils.isEmpty(firstParams.a.b.optString("packageName"))) {
                                    bundle.putString("skuPackageName", firstParams.a.b.optString("packageName"));
                                    hasPackageName = true;
                                } else {
                                    hasPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // The PROXY_PACKAGE extra of this activity's intent is forwarded
                                // together with that package's versionName. A package that is not
                                // installed records "package not found" instead of failing.
                                Intent intent = activity.getIntent();
                                if (intent == null) {
                                    i_2.f("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        bundle.putString("proxyPackageVersion",
                                                billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // 17 when o is set and params exist, else 15 when m is set and a
                                // package name was added, else 9 when k is set, else 6. Params are
                                // never empty from this screen, so 17 is chosen whenever o is
                                // true.
                                int apiVersion = billingClient.o && !selectedParams.isEmpty() ? 17
                                        : billingClient.m && hasPackageName ? 15 : billingClient.k ? 9 : 6;
                                // The same 5000 ms bound is given to h and used again for
                                // future.get below.
                                future = billingClient.h(new q_2(billingClient, apiVersion, productId, productType, flowParams, bundle),
                                        5000L, null, billingClient.c);
                            } else {
                                future = billingClient.h(new r_2(billingClient, productId, productType), 5000L, null, billingClient.c);
                            }
                            try {
                                // This waits up to 5000 ms on the calling thread, which is the UI
                                // thread when the call comes from a button click.
                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = i_2.a(buyIntentBundle, "BillingClient");
                                String debugMessage = i_2.d(buyIntentBundle, "BillingClient");
                                // A nonzero code is reported with the bundle's debug message and
                                // stops the flow. Only code 0 goes on to launch the buy intent.
                                if (responseCode != 0) {
                                    i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    billingResult = new f_2();
                                    billingResult.a = responseCode;
                                    billingResult.b = debugMessage;
                                    billingClient.f(billingResult);
                                    break launch;
                                }
                                Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                buyIntent.putExtra("BUY_INTENT",
                                        (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                startActivityWithLog(activity, buyIntent);
                            } catch (TimeoutException | CancellationException e) {
                                i_2.g("BillingClient",
                                        "Time out while launching billing flow. Try to reconnect", e);
                                billingResult = a0_2.i;
                                billingClient.f(billingResult);
                                break launch;
                            } catch (Exception e) {
                                i_2.g("BillingClient",
                                        "Exception while launching billing flow. Try to reconnect", e);
                                billingResult = a0_2.h;
                                billingClient.f(billingResult);
                                break launch;
                            }
                            // This is reached only after the purchase activity has been started.
                            billingResult = a0_2.g;
                        }
                    }

                    // Only codes 1, 2, 3 and 6 reach errorListener; every other code, including
                    // success, produces no message here.
                    int resultCode = billingResult.a;
                    if (resultCode == 1) {
                        purchaseManager.errorListener.onBillingError("Request Canceled");
                    } else if (resultCode == 2) {
                        purchaseManager.errorListener.onBillingError("Network error.");
                    } else if (resultCode == 3) {
                        purchaseManager.errorListener.onBillingError("Billing not supported for type of request");
                    } else if (resultCode == 6) {
                        purchaseManager.errorListener.onBillingError("Error completing request");
                    }
                }
            }else {
                dialogHelper.showMessage(getString(R.string.msgChooseSubscription));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Each required view is looked up in turn, and missingViewId always holds the last ID
        // tried. If a lookup fails, the exception at the end names that first absent view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_buy_credits, null, false);
        int missingViewId = R.id.bannerAd;
        View bannerAd = ViewBindings.findChildViewById(rootView, R.id.bannerAd);
        if (bannerAd != null) {
            BannerAdLayout.bind(bannerAd);
            missingViewId = R.id.btnUpgrade;
            MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, R.id.btnUpgrade);
            if (btnUpgrade != null) {
                missingViewId = R.id.conHome;
                if (ViewBindings.findChildViewById(rootView, R.id.conHome) != null) {
                    missingViewId = R.id.data_analytics;
                    if (ViewBindings.findChildViewById(rootView, R.id.data_analytics) != null) {
                        missingViewId = R.id.nestedScrollView_home;
                        if (ViewBindings.findChildViewById(rootView, R.id.nestedScrollView_home) != null) {
                            missingViewId = R.id.noData;
                            if (ViewBindings.findChildViewById(rootView, R.id.noData) != null) {
                                missingViewId = R.id.progressBar;
                                if (ViewBindings.findChildViewById(rootView, R.id.progressBar) != null) {
                                    missingViewId = R.id.rvServer;
                                    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.rvServer);
                                    if (recyclerView != null) {
                                        missingViewId = R.id.status_bar;
                                        if (ViewBindings.findChildViewById(rootView, R.id.status_bar) != null) {
                                            missingViewId = R.id.toolbar_main;
                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar_main);
                                            if (toolbar != null) {
                                                // The content view is set only after every required
                                                // view has been found.
                                                this.setContentView(rootView);

                                                com.applovin.exoplayer2.a0_2 callBack = new com.applovin.exoplayer2.a0_2(4);
                                                dialogHelper = new DialogHelper(this, callBack);
                                                DialogHelper.setup(this);

                                                toolbar.setTitle(R.string.buy_call_credits);
                                                setSupportActionBar(toolbar);
                                                ActionBar actionBar = getSupportActionBar();
                                                // This throws if setSupportActionBar did not install
                                                // an action bar.
                                                Objects.requireNonNull(actionBar);
                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                getSupportActionBar().setDisplayShowHomeEnabled(true);

                                                recyclerView.setLayoutManager(new GridLayoutManager(ActivityBuyPack.this, 2));
                                                buyButton = btnUpgrade;
                                                buyButton.setOnClickListener(this);
                                                productItems = new ArrayList<>();
                                                adapter = new PlanAdapter(this, productItems);
                                                recyclerView.setAdapter(adapter);

                                                // The order here decides the display order of plans
                                                // in onProductsLoaded.
                                                String[] planSkus = new String[]{Constants.Call_Credits_10, Constants.Call_Credits_20, Constants.Call_Credits_30, Constants.Call_Credits_40};
                                                skuList = new ArrayList<>();
                                                Collections.addAll(skuList, planSkus);

                                                //purchase
                                                purchaseManager = new BillingManager(this);
                                                // A listener already present on purchaseManager is
                                                // kept; this activity fills only empty slots.
                                                if (purchaseManager.errorListener == null) {
                                                    purchaseManager.errorListener = this;
                                                }
                                                if (purchaseManager.productListener == null) {
                                                    purchaseManager.productListener = this;
                                                }
                                                // The connection starts only after the listeners are
                                                // set, so its results can reach this activity.
                                                purchaseManager.startConnection();
                                                // This return skips the missing-view exception
                                                // below.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rvServer is absent, the message ends with that view's full resource
        // name.
        String resourceName = rootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Exceptions while closing the client are logged so that super.onDestroy still runs.
        if (purchaseManager != null) {
            try {
                v.c_2 billingClient = purchaseManager.billingClient;
                if (billingClient != null) {
                    billingClient.b();
                }
            } catch (Exception e) {
                Log.e(Constants.TAG, e.toString());
            }
        }
        super.onDestroy();
    }

    // Starts the activity after logging the call through SafeDK
    public static void startActivityWithLog(Activity activity, Intent intent) {
        // The log line is written even for a null intent, which then returns without starting
        // anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
