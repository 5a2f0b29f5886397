package layouts;

import android.view.View;
import android.widget.FrameLayout;

/** Binding of the banner ad's included layout, banner_ad_layout. */
public final class BannerAdLayout {
    public final FrameLayout rootView;

    private BannerAdLayout(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static BannerAdLayout bind(View rootView) {
        return new BannerAdLayout((FrameLayout) rootView);
    }
}
