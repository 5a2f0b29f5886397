package com.applovin.exoplayer2;

import android.content.DialogInterface;

/** Stand-in for AppLovin's dialog callback: its number picks a case there; here every case closes the dialog. */
public final class a0_2 implements DialogInterface.OnClickListener {
    public a0_2(int which) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
