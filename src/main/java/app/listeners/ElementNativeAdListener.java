/*
 * Shows a native ad on the element screen once the ads SDK delivers one. The ad is styled and
 * bound to the activity's template view, that view and its container are made visible, and a flag
 * on the activity records the load.
 */
package app.listeners;

import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;
import com.priririo.class10notes.activity.ElementActivity;

public class ElementNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final ElementActivity activity;

    public ElementNativeAdListener(ElementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeTemplateStyle styles =
                new NativeTemplateStyle.Builder().withMainBackgroundColor(null).build();
        activity.nativeTemplateView.setVisibility(View.VISIBLE);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        activity.nativeTemplateView.setStyles(styles);
        activity.nativeTemplateView.setNativeAd(nativeAd);
        // The flag is set last, so it is true only after the ad is already bound to the view.
        activity.nativeAdLoaded = true;
    }
}
