package com.cyreno.solitairewear;

/**
 * Stand-in for the game's ad control: ad services are not rebuilt, so it shows no ads. Only the
 * members the game reads: the time of the last ad (uptime ms, 0 as none was shown) and the ad
 * networks last used (none).
 */
public class AdControl {
	public long lastAdTime;

	public String getLastAdNets() {
		return "";
	}
}
