// Stand-in for Google's ad SDK (not served): only the type that the screen declares.
package com.google.android.gms.ads;

/**
 * Empty here, unlike the SDK's AdView, a view.
 */
public class AdView {
}
