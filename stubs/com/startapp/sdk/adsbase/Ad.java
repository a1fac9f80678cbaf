// Stand-in for the StartApp SDK's ad, an ad service that is not served here.
package com.startapp.sdk.adsbase;

public class Ad {
    public String errorMessage;
}
