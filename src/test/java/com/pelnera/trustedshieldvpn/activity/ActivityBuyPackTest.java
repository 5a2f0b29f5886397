/*
 * Robolectric tests of ActivityBuyPack run against the in-process BillingStore. Each test loads
 * product JSON into the store through open, builds the activity and idles the main looper, so the
 * posted connection and product callbacks run before any assertion. Purchases go through
 * choosePlanAndUpgrade: tap a row, press buyButton, then build each activity the screen started so
 * the store can answer. Dialog text is read through StartScreen.dialogMessage, where null means no
 * dialog is showing.
 */
package com.pelnera.trustedshieldvpn.activity;

import static com.pelnera.trustedshieldvpn.activity.StartScreen.dialogMessage;
import static com.pelnera.trustedshieldvpn.activity.StartScreen.idle;
import static com.pelnera.trustedshieldvpn.activity.StartScreen.startStartedActivities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnera.trustedshieldvpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import model.PlanItem;
import store.BillingStore;
import utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class ActivityBuyPackTest {

    /**
     * Builds one subs product whose productId is id and whose single pricing phase carries sku.
     * formattedPrice is fixed at $1 and priceDetail at monthly. Passing a sku unlike the id builds
     * a product that the screen drops.
     */
    private static String product(String id, String sku) {
        return "{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"Plan " + id + "\",\"packageName\":\"p\","
                + "\"subscriptionOfferDetails\":[{\"offerToken\":\"offer\",\"pricingPhases\":[{\"formattedPrice\":\"$1\","
                + "\"priceDetail\":\"monthly\",\"sku\":\"" + sku + "\"}]}]}";
    }

    private static ActivityController<ActivityBuyPack> open(String products) throws Exception {
        // load replaces the products and resets acknowledgements and the paid flag, so no state
        // carries over between tests.
        BillingStore.load(products);
        ActivityController<ActivityBuyPack> controller = Robolectric.buildActivity(ActivityBuyPack.class).setup();
        // setup only posts the billing callbacks; idle runs them so the grid is filled by the time
        // open returns.
        idle();
        return controller;
    }

    private static ActivityBuyPack openWithPlans() throws Exception {
        // The ids are listed 20 then 10, yet the screen orders them, so row 0 is call_credits_10
        // and row 1 is call_credits_20, as the other tests assume.
        return open("[" + product(Constants.Call_Credits_20, Constants.Call_Credits_20) + ","
                + product(Constants.Call_Credits_10, Constants.Call_Credits_10) + "]").get();
    }

    private static void choosePlanAndUpgrade(ActivityBuyPack screen) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.rvServer);
        // Under openWithPlans, row 0 is call_credits_10. startStartedActivities then lets the
        // store's purchase activity answer.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.buyButton.performClick();
        startStartedActivities(screen);
    }

    @Test
    public void opensWithTitleGridUpArrowAndBillingConnection() throws Exception {
        ActivityBuyPack screen = openWithPlans();
        assertEquals("Buy Call Credits", ((Toolbar) screen.findViewById(R.id.toolbar_main)).getTitle().toString());
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) screen.findViewById(R.id.rvServer)).getLayoutManager()).getSpanCount());
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // c() reports the connection as open once startConnection has run.
        assertTrue(screen.purchaseManager.billingClient.c());
    }

    @Test
    public void listsOnePlanPerSkuInSkuListOrderAndDropsUnmatched() throws Exception {
        // The store holds 30, 10, and 20 with sku old_plan. The expected list is 10 at position 0
        // and 30 at position 1: 20 is dropped because its sku differs from its id, and order
        // follows the id list rather than the store's answer.
        ActivityBuyPack screen = open("[" + product(Constants.Call_Credits_30, Constants.Call_Credits_30) + ","
                + product(Constants.Call_Credits_10, Constants.Call_Credits_10) + ","
                + product(Constants.Call_Credits_20, "old_plan") + "]").get();
        List<String> shown = new ArrayList<>();
        for (PlanItem plan : screen.productItems) {
            shown.add(plan.getProductId() + "@" + plan.getPosition());
        }
        assertEquals(List.of(Constants.Call_Credits_10 + "@0", Constants.Call_Credits_30 + "@1"), shown);
        RecyclerView grid = screen.findViewById(R.id.rvServer);
        assertEquals(2, grid.getChildCount());
        assertEquals("$1", ((android.widget.TextView) grid.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
        // No dialog appears, since at least one plan matched.
        assertNull(dialogMessage());
    }

    @Test
    public void emptyAnswerShowsNotAvailableAlert() throws Exception {
        // The only product's id is outside the four that are queried, so nothing comes back and
        // the not-available message shows.
        open("[" + product("other_plan", "other_plan") + "]");
        assertEquals(Constants.Subscription_Not_Available, dialogMessage());
    }

    @Test
    public void tappingRowSelectsItsProduct() throws Exception {
        ActivityBuyPack screen = openWithPlans();
        RecyclerView grid = screen.findViewById(R.id.rvServer);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // idle lets the rebind from notifyDataSetChanged run before the selected states are read.
        idle();
        assertEquals(Constants.Call_Credits_20, screen.selectedSku);
        assertTrue(grid.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertFalse(grid.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }

    @Test
    public void upgradeWithoutPlanOrWithUnloadedPlanShowsMessage() throws Exception {
        ActivityBuyPack screen = openWithPlans();
        // The first press, with no plan chosen, gives msgChooseSubscription. The second press,
        // with call_credits_40, which the store never loaded, gives msgSubscriptionPost. Neither
        // press starts an activity.
        screen.buyButton.performClick();
        assertEquals(screen.getString(R.string.msgChooseSubscription), dialogMessage());
        screen.selectedSku = Constants.Call_Credits_40;
        screen.buyButton.performClick();
        assertEquals(screen.getString(R.string.msgSubscriptionPost), dialogMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unpaidPurchaseShowsCancelledDialogWhoseButtonClosesScreen() throws Exception {
        ActivityBuyPack screen = openWithPlans();
        // An error with this message leaves no dialog showing; only the later unpaid purchase
        // brings one up.
        screen.onBillingError("Network error.");
        idle();
        assertNull(dialogMessage());
        // The store answers unpaid unless told otherwise, so the purchase ends in
        // Subscription_Cancelled, and that dialog's positive button finishes the screen.
        choosePlanAndUpgrade(screen);
        assertEquals(Constants.Subscription_Cancelled, dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void paidPurchaseIsAcknowledged() throws Exception {
        ActivityBuyPack screen = openWithPlans();
        // Switches the store to paid before buying, so exactly one token is acknowledged and no
        // dialog appears.
        BillingStore.answerPaidForTest();
        choosePlanAndUpgrade(screen);
        assertEquals(1, BillingStore.acknowledged.size());
        assertNull(dialogMessage());
    }

    @Test
    public void upgradeAfterConnectionEndedStartsNoPurchase() throws Exception {
        ActivityBuyPack screen = openWithPlans();
        // b() ends the connection before the purchase. Row 0's product is still recorded as
        // selectedProduct, yet no dialog shows and the screen stays open.
        screen.purchaseManager.billingClient.b();
        choosePlanAndUpgrade(screen);
        assertEquals(Constants.Call_Credits_10, screen.purchaseManager.selectedProduct.c);
        assertNull(dialogMessage());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void onDestroyEndsConnection() throws Exception {
        // An empty product array is enough here; destroy must end the connection, which c()
        // reports.
        ActivityController<ActivityBuyPack> controller = open("[]");
        controller.destroy();
        assertFalse(controller.get().purchaseManager.billingClient.c());
    }

    @Test
    public void backAndUpFinishWithSlideAnimations() throws Exception {
        ActivityBuyPack back = openWithPlans();
        // Back and the toolbar's home item must both finish with slide_out_bottom as the enter
        // animation and slide_out_top as the exit animation.
        back.onBackPressed();
        ActivityBuyPack up = openWithPlans();
        MenuItem home = new RoboMenuItem(android.R.id.home);
        up.onMenuItemSelected(0, home);
        for (ActivityBuyPack screen : List.of(back, up)) {
            ShadowActivity shadow = shadowOf(screen);
            assertTrue(screen.isFinishing());
            assertEquals(R.anim.slide_out_bottom, shadow.getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.slide_out_top, shadow.getPendingTransitionExitAnimationResourceId());
        }
    }
}
