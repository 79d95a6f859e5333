// Stand-in for Google Play services' NodeApi: only the members this project calls.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class NodeApi {

	public interface GetConnectedNodesResult extends Result {
		List<Node> getNodes();
	}

	// Lists the other node of the pair, while it is connected.
	public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
		final List<Node> nodes = new ArrayList<Node>();
		if (Wearable.connected)
			nodes.add(new Node(Wearable.otherNode(client.getContext())));
		return new PendingResult<GetConnectedNodesResult>(new GetConnectedNodesResult() {
			public Status getStatus() {
				return new Status(true);
			}

			public List<Node> getNodes() {
				return nodes;
			}
		});
	}
}
