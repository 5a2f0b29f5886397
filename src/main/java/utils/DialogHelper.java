package utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.pelnera.trustedshieldvpn.R;

/** Shows short messages in a dialog on the activity; its button runs the callback. */
public class DialogHelper {
    private static AlertDialog.Builder builder;
    private final DialogInterface.OnClickListener callBack;

    public DialogHelper(Activity activity, com.applovin.exoplayer2.a0_2 callBack) {
        this.callBack = callBack;
    }

    /** Prepares the dialog builder that showMessage uses on this activity. */
    public static void setup(Activity activity) {
        builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle).setCancelable(false);
    }

    public void showMessage(String message) {
        builder.setMessage(message).setPositiveButton(R.string.yes, callBack).show();
    }
}
