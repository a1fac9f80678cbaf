package com.adivery.sdk.networks.adivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows an ad full screen; rewarded ads open here.
 */
public final class AdActivity extends Activity {
    public static final Companion Companion = new Companion();
    public static final String EXTRA_AD = "ad";

    public AdData adData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            adData = new AdData(new JSONObject(getIntent().getStringExtra(EXTRA_AD)), null);
        } catch (JSONException e) {
            finish();
            return;
        }
        setContentView(new AdMediaView(this, adData));
    }

    public static final class Companion {
        public void start(Context context, AdData adData) {
            context.startActivity(new Intent(context, AdActivity.class).putExtra(EXTRA_AD, adData.json.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
