// Stand-in for Google Play services' Node: only the members this project calls.
package com.google.android.gms.wearable;

public class Node {

	private final String id;

	Node(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
