// Stand-in for the multiplayer game server that MWEsServer talks to (with the
// game's matching plugin): a game's server is not rebuilt. It listens on 127.0.0.1 only, speaks the
// client library's own wire format through the library's own classes, and serves what MWEsServer
// sends: login, the "PV" user variable, joining a lobby (SD1L in zone SD1, SD3L in zone SD3),
// matching two players who wait in the same lobby, private messages between users, the user count
// and log out. Run: java com.cyreno.ElectroClient.GameServer PORT (0 picks a free port).
package com.cyreno.ElectroClient;

import com.galvitix.electroserver5.client.api.EsConnectionResponse;
import com.galvitix.electroserver5.client.api.EsErrorType;
import com.galvitix.electroserver5.client.api.EsGetUserCountRequest;
import com.galvitix.electroserver5.client.api.EsGetUserCountResponse;
import com.galvitix.electroserver5.client.api.EsJoinRoomEvent;
import com.galvitix.electroserver5.client.api.EsJoinRoomRequest;
import com.galvitix.electroserver5.client.api.EsJoinZoneEvent;
import com.galvitix.electroserver5.client.api.EsLogOutRequest;
import com.galvitix.electroserver5.client.api.EsLoginRequest;
import com.galvitix.electroserver5.client.api.EsLoginResponse;
import com.galvitix.electroserver5.client.api.EsPluginMessageEvent;
import com.galvitix.electroserver5.client.api.EsPrivateMessageEvent;
import com.galvitix.electroserver5.client.api.EsPrivateMessageRequest;
import com.galvitix.electroserver5.client.api.EsUpdateUserVariableRequest;
import com.galvitix.electroserver5.client.api.EsUserUpdateAction;
import com.galvitix.electroserver5.client.api.EsUserUpdateEvent;
import com.galvitix.electroserver5.client.api.EsUserVariable;
import com.galvitix.electroserver5.client.api.EsUserVariableUpdateAction;
import com.galvitix.electroserver5.client.api.EsUserVariableUpdateEvent;
import com.galvitix.electroserver5.client.api.helper.EsMessage;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.client.server.MessageTranslator;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class GameServer {

	private final ServerSocket serverSocket;
	private final Thread acceptThread;
	/** Logged-in users by name; the lobby player waiting for an opponent, by lobby name. */
	private final Map<String, Player> users = new HashMap<String, Player>();
	private final Map<String, Player> waiting = new HashMap<String, Player>();
	private int userIds;
	private int roomIds = 1; // room 1 is the lobby of each zone

	public GameServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		acceptThread = new Thread(new Runnable() {
			public void run() {
				try {
					for (;;) {
						new Player(serverSocket.accept()).start();
					}
				} catch (IOException e) {
				}
			}
		});
		acceptThread.setDaemon(true);
		acceptThread.start();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	/** Stops taking connections and closes those of the players logged in. */
	public void stop() throws IOException {
		serverSocket.close();
		synchronized (this) {
			for (Player p : users.values())
				p.socket.close();
		}
	}

	public static void main(String[] args) throws Exception {
		GameServer server = new GameServer(Integer.parseInt(args[0]));
		System.out.println("Game server on 127.0.0.1:" + server.getPort());
		server.acceptThread.join();
	}

	private class Player extends Thread {

		private final Socket socket;
		private DataOutputStream out;
		private int messageNumber;
		private String name;
		private int id;
		private int zoneId;
		private int roomId;
		private Player opponent;

		Player(Socket socket) {
			this.socket = socket;
			setDaemon(true);
		}

		@Override
		public void run() {
			try {
				out = new DataOutputStream(socket.getOutputStream());
				DataInputStream in = new DataInputStream(socket.getInputStream());
				// The client skips what comes before the first 0 byte (a policy file).
				out.write("<cross-domain-policy><allow-access-from domain=\"*\" to-ports=\"*\"/></cross-domain-policy>\0".getBytes("UTF-8"));
				EsConnectionResponse connected = new EsConnectionResponse();
				connected.setSuccessful(true);
				send(connected);
				for (;;) {
					// A frame: its length, a flag byte (the client compresses nothing here), the message.
					byte[] b = new byte[in.readInt() - 1];
					in.readByte();
					in.readFully(b);
					receive(MessageTranslator.toEsMessage(b));
				}
			} catch (Exception e) {
			}
			closed();
		}

		private void receive(EsMessage m) throws IOException {
			if (m instanceof EsLoginRequest) {
				String userName = ((EsLoginRequest) m).getUserName();
				EsLoginResponse r = new EsLoginResponse();
				synchronized (GameServer.this) {
					if (users.containsKey(userName)) {
						r.setSuccessful(false);
						r.setError(EsErrorType.UserNameExists);
						// After a failed login the client counts our messages from 0 again.
						messageNumber = 0;
					} else {
						users.put(userName, this);
						name = userName;
						id = ++userIds;
						r.setSuccessful(true);
						r.setUserName(userName);
					}
				}
				send(r);
			} else if (m instanceof EsUpdateUserVariableRequest) {
				EsUserVariable v = new EsUserVariable();
				v.setName(((EsUpdateUserVariableRequest) m).getName());
				v.setValue(((EsUpdateUserVariableRequest) m).getValue());
				EsUserVariableUpdateEvent e = new EsUserVariableUpdateEvent();
				e.setUserName(name);
				e.setVariable(v);
				e.setAction(EsUserVariableUpdateAction.VariableCreated);
				send(e);
			} else if (m instanceof EsJoinRoomRequest) {
				EsJoinRoomRequest q = (EsJoinRoomRequest) m;
				zoneId = q.getZoneName().equals(MWEsConstants.SOLITAIRE_ZONE_DRAW3) ? 2 : 1;
				EsJoinZoneEvent z = new EsJoinZoneEvent();
				z.setZoneId(zoneId);
				z.setZoneName(q.getZoneName());
				send(z);
				joinRoom(1, q.getRoomName());
				Player host;
				int room = 0;
				synchronized (GameServer.this) {
					host = waiting.remove(q.getRoomName());
					if (host == null) {
						waiting.put(q.getRoomName(), this);
					} else {
						room = ++roomIds;
					}
				}
				// The one who waited hosts. The joiner hears of the match first, so it is ready
				// for the host's first message.
				if (host != null) {
					match(host, this, room);
					host.match(host, this, room);
				}
			} else if (m instanceof EsPrivateMessageRequest) {
				for (String to : ((EsPrivateMessageRequest) m).getUserNames()) {
					Player p;
					synchronized (GameServer.this) {
						p = users.get(to);
					}
					if (p != null) {
						EsPrivateMessageEvent e = new EsPrivateMessageEvent();
						e.setUserName(name);
						e.setEsObject(((EsPrivateMessageRequest) m).getEsObject());
						p.send(e);
					}
				}
			} else if (m instanceof EsGetUserCountRequest) {
				EsGetUserCountResponse r = new EsGetUserCountResponse();
				synchronized (GameServer.this) {
					r.setCount(users.size());
				}
				send(r);
			} else if (m instanceof EsLogOutRequest) {
				socket.close();
			}
		}

		private void joinRoom(int room, String roomName) {
			EsJoinRoomEvent e = new EsJoinRoomEvent();
			e.setZoneId(zoneId);
			e.setRoomId(room);
			e.setRoomName(roomName);
			send(e);
		}

		/** Puts both players in a new room of the lobby's zone and names them to each other. */
		private void match(Player host, Player other, int room) {
			opponent = this == host ? other : host;
			roomId = room;
			joinRoom(room, "G" + room);
			EsObject o = new EsObject();
			o.setInteger(MWEsConstants.MSGTYPE_KEY, MWEsConstants.MSGTYPE_MATCHINFO);
			o.setInteger(MWEsConstants.MATCHINFO_ZONEID, zoneId);
			o.setInteger(MWEsConstants.MATCHINFO_ROOMID, room);
			o.setString(MWEsConstants.MATCHINFO_HOSTNAME, host.name);
			o.setInteger(MWEsConstants.MATCHINFO_HOSTID, host.id);
			o.setString(MWEsConstants.MATCHINFO_OPPONENTNAME, other.name);
			o.setInteger(MWEsConstants.MATCHINFO_OPPONENTID, other.id);
			EsPluginMessageEvent e = new EsPluginMessageEvent();
			e.setParameters(o);
			send(e);
		}

		/** Frees the name and the lobby place, and tells the opponent that this player left the match room. */
		private void closed() {
			synchronized (GameServer.this) {
				if (users.get(name) == this) {
					users.remove(name);
				}
				waiting.values().remove(this);
			}
			if (opponent != null) {
				EsUserUpdateEvent e = new EsUserUpdateEvent();
				e.setZoneId(zoneId);
				e.setRoomId(roomId);
				e.setAction(EsUserUpdateAction.DeleteUser);
				e.setUserName(name);
				opponent.send(e);
			}
		}

		private synchronized void send(EsMessage m) {
			try {
				byte[] b = MessageTranslator.toByteArray(m, messageNumber++);
				out.writeInt(b.length + 1);
				out.writeByte(0);
				out.write(b);
				out.flush();
			} catch (Exception e) {
			}
		}
	}
}
