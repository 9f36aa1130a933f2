// Stand-in for the ad service's banner size; only the size the app asks for.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Has no width or height, unlike the library's constant.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
