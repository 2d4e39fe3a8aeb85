// Stand-in for the ad SDK's full-screen ad (an ad service, not rebuilt here): only its type is used.
package com.google.android.gms.ads;

/**
 * The real class loads and shows ads; this one cannot.
 */
public class InterstitialAd {
}
