// Stand-in for Google Play services' MessageApi: only the members this project calls.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class MessageApi {

	public interface SendMessageResult extends Result {
	}

	// A message reaches only the other node, while the pair is connected.
	public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, final String path, final byte[] data) {
		final String sourceNodeId = Wearable.node(client.getContext());
		final boolean sent = Wearable.connected && nodeId.equals(Wearable.otherNode(client.getContext()));
		if (sent)
			Wearable.deliver(client.getContext(), service -> service.onMessageReceived(new MessageEvent(path, data, sourceNodeId)));
		return new PendingResult<SendMessageResult>(() -> new Status(sent));
	}
}
