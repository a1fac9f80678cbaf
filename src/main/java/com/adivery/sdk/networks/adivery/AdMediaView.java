/*
 * Builds a vertical linear layout for one ad from its AdData: an app icon, an optional app label,
 * the headline, an image filled in asynchronously from the media URL, the description and a
 * call-to-action button. Both the whole view and the button send clicks to onAdClick. That method
 * reports the click event, opens the click URL, and then notifies the ad's callback and the
 * optional listener, in that order. The short constructor passes no listener, label or icon.
 */
package com.adivery.sdk.networks.adivery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adivery.sdk.AdFuture;
import com.adivery.sdk.AssetLoader;
import com.adivery.sdk.Logger;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * The view of an ad: the app's icon and name when given, the headline, the image, the
 * description and the call to action. A click tracks it, opens the click URL and tells the
 * listener.
 */
public final class AdMediaView extends LinearLayout {
    public interface ClickListener {
        void onClicked();
    }

    public final AdData adData;
    public final ClickListener clickListener;
    public final ImageView appIcon;
    public final ImageView image;
    public final Button callToAction;

    public AdMediaView(Context context, AdData adData) {
        this(context, adData, null, null, null);
    }

    public AdMediaView(Context context, AdData adData, ClickListener clickListener, String appLabel, InputStream appIconStream) {
        super(context);
        setOrientation(VERTICAL);
        this.adData = adData;
        this.clickListener = clickListener;
        appIcon = new ImageView(context);
        addView(appIcon);
        // Without a stream, or without a decodable bitmap, the icon view stays empty but still
        // keeps its place in the layout.
        setAppIconRes(appIconStream);
        JSONObject content = adData.getContent();
        // A null app label is skipped; optString never returns null, so the headline view is
        // always added, empty when the headline is missing.
        for (String text : new String[]{appLabel, content.optString("headline")}) {
            if (text != null) {
                TextView view = new TextView(context);
                view.setText(text);
                addView(view);
            }
        }
        image = new ImageView(context);
        addView(image);
        TextView description = new TextView(context);
        description.setText(content.optString("description"));
        addView(description);
        callToAction = new Button(context);
        callToAction.setText(content.optString("call_to_action"));
        addView(callToAction);
        setOnClickListener(view -> onAdClick());
        callToAction.setOnClickListener(view -> onAdClick());
        String imageUrl = adData.getMedia().optString("image");
        // An empty URL, which optString returns when media has no image, skips the load and leaves
        // the image view blank.
        if (!imageUrl.isEmpty()) {
            // The asset is opened and decoded off the UI thread, and post hands the drawable back
            // to the view's thread, because views may only be changed there.
            AdFuture.runAsync(() -> {
                try (InputStream stream = AssetLoader.INSTANCE.openAsset(imageUrl)) {
                    Drawable drawable = Drawable.createFromStream(stream, null);
                    post(() -> image.setImageDrawable(drawable));
                } catch (Exception e) {
                    // A failed image load is only logged; the rest of the ad stays visible.
                    Logger.INSTANCE.error("Failed to load ad image " + imageUrl, e);
                }
            });
        }
    }

    /**
     * Shows the app's icon from a PNG stream; a stream that gives no image leaves it as it is.
     */
    public void setAppIconRes(InputStream iconStream) {
        // decodeStream yields null for data it cannot decode as an image, which the next check
        // catches.
        Bitmap bitmap = iconStream == null ? null : BitmapFactory.decodeStream(iconStream);
        if (bitmap != null) {
            appIcon.setImageBitmap(bitmap);
        }
    }

    public void onAdClick() {
        // Tracking comes first, so the click is reported even if opening the URL throws, for
        // example when no activity handles it.
        adData.getTracker().track("click");
        adData.getClickAction().perform(getContext());
        if (adData.getCallback() != null) {
            adData.getCallback().onAdClicked();
        }
        if (clickListener != null) {
            clickListener.onClicked();
        }
    }
}
