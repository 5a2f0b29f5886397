/*
 * Runs ActivityBuyPack under Robolectric from the command line and holds helpers shared with
 * ActivityBuyPackTest. start loads the product file named by the products property (products.json
 * by default), opens the screen and prints its title, each plan row and any dialog. If the buy
 * property names a product id, it taps that row, presses buyButton, starts the launched store
 * activity, presses the resulting dialog's positive button and prints whether the screen finished.
 */
package com.pelnera.trustedshieldvpn.activity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnera.trustedshieldvpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import store.BillingStore;

/**
 * Does the host's part for ActivityBuyPack and prints what the screen shows. Run by the README's
 * start command: mvn -q test -Dtest=StartScreen -Dproducts=FILE [-Dbuy=PRODUCT_ID]
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // A missing or unreadable file throws here, so the run fails before the screen opens.
        BillingStore.load(new String(Files.readAllBytes(Paths.get(System.getProperty("products", "products.json")))));
        ActivityBuyPack screen = Robolectric.buildActivity(ActivityBuyPack.class).setup().get();
        idle();
        System.out.println("Title: " + ((Toolbar) screen.findViewById(R.id.toolbar_main)).getTitle());
        RecyclerView grid = screen.findViewById(R.id.rvServer);
        // Only rows that have been laid out are children, so this prints the rows currently on
        // screen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Plan: " + text(grid.getChildAt(i), R.id.tvTitle) + " | "
                    + text(grid.getChildAt(i), R.id.tvPrice) + " | " + text(grid.getChildAt(i), R.id.tvPriceDetail));
        }
        printDialog();
        String buy = System.getProperty("buy");
        // Without -Dbuy, the run stops after showing the screen.
        if (buy == null) {
            return;
        }
        // An id that matches no row taps nothing, so Upgrade is then pressed with no plan chosen
        // and the choose message appears.
        for (int i = 0; i < screen.productItems.size(); i++) {
            if (screen.productItems.get(i).getProductId().equals(buy)) {
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                System.out.println("Tapped: " + buy);
            }
        }
        screen.buyButton.performClick();
        System.out.println("Pressed Upgrade");
        startStartedActivities(screen);
        AlertDialog dialog = printDialog();
        // The button's callback may post work; idle runs it so that the finished state printed
        // below is current.
        if (dialog != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            System.out.println("Pressed " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
            idle();
        }
        System.out.println("Screen finished: " + screen.isFinishing());
    }

    /** Runs the main looper, its delayed posts included. */
    static void idle() {
        // Advances the looper clock by one second, so postDelayed tasks due within that time also
        // run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts each activity that the screen started, as Android would, and runs the looper. */
    static void startStartedActivities(Activity screen) throws ClassNotFoundException {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so the loop ends once every
        // started activity has been built. Each activity is built with its own intent so it can
        // read that intent's extras.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            System.out.println("Started: " + next.getComponent().getClassName());
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
        idle();
    }

    /** The message of the dialog on screen, or null. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so once a button has closed it this returns null.
        return dialog == null || !dialog.isShowing() ? null : text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    private static AlertDialog printDialog() {
        String message = dialogMessage();
        if (message == null) {
            return null;
        }
        System.out.println("Dialog: " + message);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(android.view.View view, int id) {
        // Throws if id is not found under view or is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
