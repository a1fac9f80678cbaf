/*
 * Turns a click on the AdMediaView into a click on the interstitial controller, passing a null
 * argument.
 */
package com.adivery.sdk.networks.adivery;

import com.adivery.sdk.InterstitialController;

public final class ClickHandler implements AdMediaView.ClickListener {
    public final InterstitialController controller;

    public ClickHandler(InterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onClicked() {
        this.controller.onClick(null);
    }
}
