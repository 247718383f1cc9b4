// Plain stand-in for the interstitial video-ad service component: no ad network is reached. An ad
// counts as loaded once GameID and PlacementID are set and the component is initialised; showing
// it only logs it and reports it as watched to the end.
package com.google.appinventor.components.runtime;

import android.util.Log;

/**
 * Interstitial ads for one game and placement.
 */
public final class KodularUnityAds implements Component {
    private static final String LOG_TAG = "InterstitialAd";

    private final Form form;
    private String gameId;
    private String placementId;
    private boolean loaded;

    public KodularUnityAds(ComponentContainer container) {
        form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void GameID(String gameId) {
        this.gameId = gameId;
    }

    public void PlacementID(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Runs once the screen has set every property: loads the first ad.
     */
    public void Initialize() {
        load();
    }

    public boolean IsReady() {
        return loaded;
    }

    /**
     * Shows the loaded ad, loads the next and raises AdClosed as if it was watched to the end;
     * with no ad loaded, raises Error instead.
     */
    public void ShowAd() {
        if (!loaded) {
            Error("No ad is loaded for placement " + placementId);
            return;
        }
        Log.i(LOG_TAG, "Showing ad " + placementId + " of game " + gameId);
        load();
        AdClosed(placementId, false, true);
    }

    private void load() {
        loaded = gameId != null && placementId != null;
    }

    public void AdClosed(String placementId, boolean wasSkipped, boolean wasCompleted) {
        EventDispatcher.dispatchEvent(this, "AdClosed", placementId, wasSkipped, wasCompleted);
    }

    public void Error(String error) {
        EventDispatcher.dispatchEvent(this, "Error", error);
    }
}
