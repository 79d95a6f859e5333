// Stand-in for the game's ad control (the type of Solitaire.adControl): ad services are not
// rebuilt, so it shows no ads. Only the members the game reads: the time of the last ad (uptime
// ms, 0 as none was shown) and the ad networks last used (none).
package com.cyreno.solitairewear;

public class AdControl {
	public long lastAdTime;

	public String getLastAdNets() {
		return "";
	}
}
