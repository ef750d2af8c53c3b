// Stand-in for the ad SDK, which is an outside ad service that can't be reached here: it serves no ad.
// The view takes its place in the screen's banner container and stays empty, so it takes no room.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
