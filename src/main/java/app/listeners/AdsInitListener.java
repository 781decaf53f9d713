/*
 * Implements the ads SDK's initialization-complete callback for the element screen. Neither the
 * constructor nor the callback does any work, so completion changes no state.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.priririo.class10notes.activity.ElementActivity;

public class AdsInitListener implements OnInitializationCompleteListener {
    public AdsInitListener(ElementActivity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
