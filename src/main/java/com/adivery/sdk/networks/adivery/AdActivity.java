/*
 * Shows an ADIVERY ad full screen. Companion.start stores the AdData in a static map under a fresh
 * id and puts both the id and the ad's JSON in the intent. onCreate takes the stored AdData,
 * callback included, or rebuilds it from the JSON alone if the map lacks the id. For a rewarded
 * callback, a timer is armed on each resume and cancelled on each pause, and it sets the reward
 * flag once the ad has been on screen for fifteen seconds. When the activity finishes, it reports
 * the close with that flag and removes the map entry.
 */
package com.adivery.sdk.networks.adivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.adivery.sdk.RewardedCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows an ad full screen; rewarded ads open here. It tells the ad's callback that the ad is shown,
 * and a rewarded ad's callback that it closed, rewarded once the ad stayed on screen for the
 * display time.
 */
public final class AdActivity extends Activity {
    public static final Companion Companion = new Companion();
    public static final String EXTRA_AD = "ad";
    public static final String EXTRA_ID = "ad_id";
    public static final long DISPLAY_TIME_MILLIS = 15_000;
    /**
     * Holds each AdData with its callback, which an intent extra cannot carry. onDestroy removes
     * the entry when the activity is finishing.
     */
    static final Map<Integer, AdData> ADS = new ConcurrentHashMap<>();
    static final AtomicInteger NEXT_ID = new AtomicInteger();

    public AdData adData;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only sets the flag; the close report in onDestroy reads it later.
     */
    private final Runnable complete = () -> rewardedCallback().setRewarded(true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is -1 when the extra is missing, and ids from NEXT_ID start at 1, so -1 never
        // matches a stored ad.
        adData = ADS.get(getIntent().getIntExtra(EXTRA_ID, -1));
        if (adData == null) {
            try {
                adData = new AdData(new JSONObject(getIntent().getStringExtra(EXTRA_AD)), null);
            } catch (JSONException e) {
                // Ad JSON that cannot be parsed closes the activity without showing anything.
                finish();
                return;
            }
        }
        setContentView(new AdMediaView(this, adData));
        // Only the first creation reports the ad as shown. A recreation after a configuration
        // change has saved state and skips the report.
        if (savedInstanceState == null && adData.getCallback() != null) {
            adData.getCallback().onAdShown();
        }
    }

    private RewardedCallback rewardedCallback() {
        return adData != null && adData.getCallback() instanceof RewardedCallback ? (RewardedCallback) adData.getCallback() : null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rewardedCallback() != null) {
            // Each resume restarts the full fifteen seconds, because pause cancels the pending
            // run. For example, if the ad is shown for 10 s, paused, then resumed, it needs
            // another 15 s.
            handler.postDelayed(complete, DISPLAY_TIME_MILLIS);
        }
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(complete);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a finishing destroy closes the ad. A destroy for recreation keeps the map entry, so
        // the new instance finds it under the same intent id.
        if (isFinishing()) {
            ADS.remove(getIntent().getIntExtra(EXTRA_ID, -1));
            RewardedCallback callback = rewardedCallback();
            if (callback != null) {
                callback.onAdClosed(callback.isRewarded());
            }
        }
    }

    public static final class Companion {
        /**
         * Keeps the ad, callback included, under an id that the intent carries to the activity.
         */
        public void start(Context context, AdData adData) {
            // incrementAndGet gives unique ids starting at 1.
            int id = NEXT_ID.incrementAndGet();
            ADS.put(id, adData);
            // NEW_TASK lets a context that is not an activity, such as the application, start this
            // activity.
            context.startActivity(new Intent(context, AdActivity.class).putExtra(EXTRA_AD, adData.json.toString())
                    .putExtra(EXTRA_ID, id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
