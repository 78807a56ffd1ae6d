/* Stand-in for Google Mobile Ads' AdRequest: no ad service is here. */
package com.google.android.gms.ads;

/**
 * Built with new here, while the library's AdRequest comes from AdRequest.Builder.
 */
public class AdRequest {
}
