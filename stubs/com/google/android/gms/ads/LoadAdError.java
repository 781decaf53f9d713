// Stand-in for Google Mobile Ads (not served here): ads never load, so the app takes its no-ad paths.
package com.google.android.gms.ads;

public class LoadAdError {
}
