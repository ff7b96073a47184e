package com.google.android.gms.ads;

/** Stand-in for the ads SDK: only the type is used. */
public class InterstitialAd {
}
