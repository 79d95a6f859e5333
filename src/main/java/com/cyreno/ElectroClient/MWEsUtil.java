/*
 * Static wrappers around ElectroServer engine calls for connecting, disconnecting, logging in,
 * joining, leaving or creating rooms, and sending requests or private messages. Most check that
 * the engine is connected first and swallow every Throwable, so a failure shows only as a false
 * return or no effect. GetRoom and CreateRoom have no try, so their exceptions reach the caller.
 * MWEsServer calls these from its network thread.
 */
package com.cyreno.ElectroClient;

import com.galvitix.electroserver5.client.ElectroServer;
import com.galvitix.electroserver5.client.api.EsCreateRoomRequest;
import com.galvitix.electroserver5.client.api.EsJoinRoomRequest;
import com.galvitix.electroserver5.client.api.EsLeaveRoomRequest;
import com.galvitix.electroserver5.client.api.EsLoginRequest;
import com.galvitix.electroserver5.client.api.EsPrivateMessageRequest;
import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.client.connection.AvailableConnection;
import com.galvitix.electroserver5.client.connection.TransportType;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.client.server.Server;
import com.galvitix.electroserver5.client.zone.Room;

public abstract class MWEsUtil
{
	/**
	 * Closes any live connection and drops all registered servers, so each connect starts from
	 * exactly one server entry with one BinaryTCP endpoint, game-server.example:80 unless the
	 * system property gameServer names another.
	 */
	public static void Connect(ElectroServer es)
	{
		try
		{
			if (es.getEngine().isConnected())
			{
				Disconnect(es);
			}

			// Index 0 is removed until the list is empty, so servers from earlier attempts on the
			// same engine do not pile up.
			while (es.getEngine().getServers().size() > 0)
			{
				es.getEngine().removeServer(es.getEngine().getServers().get(0));
			}

			// The value must be "host:port"; with no colon, or with a port that is not a number,
			// the parse throws, the exception is swallowed and no connection is attempted.
			String[] address = System.getProperty("gameServer", "game-server.example:80").split(":");
			AvailableConnection conn = new AvailableConnection(address[0], Integer.parseInt(address[1]), TransportType.BinaryTCP);

			Server server = new Server(MWEsConstants.SERVER_NAME);
			es.getEngine().addServer(server);
			server.addAvailableConnection(conn);
			es.getEngine().connect(null, null);
		}
		catch (Throwable t)
		{
		}
	}

	/**
	 * Returns true whenever the engine reports not connected afterwards, including when it was
	 * never connected; it returns false only if close left it connected or an exception was
	 * thrown.
	 */
	public static boolean Disconnect(ElectroServer es)
	{
		boolean disconnected = false;
		try
		{
			if (es.getEngine().isConnected())
			{
				es.getEngine().close();
			}

			if (!es.getEngine().isConnected()) {
				disconnected = true;
			}
		}
		catch (Throwable t)
		{
		}
		return disconnected;
	}

	/**
	 * true only means the request was handed to a connected engine, not that the server received
	 * it.
	 */
	public static boolean SendRequest(ElectroServer es, EsRequest r)
	{
		boolean sent = false;
		try
		{
			if (es.getEngine().isConnected())
			{
				es.getEngine().send(r);
				sent = true;
			}
		}
		catch (Throwable t)
		{
		}
		return sent;
	}

	/**
	 * Wraps the object as a private message to the listed user names; the result is SendRequest's.
	 */
	public static boolean SendObject(ElectroServer es, EsObject o, String[] recipients)
	{
		boolean sent = false;
		try {
			EsPrivateMessageRequest pr = new EsPrivateMessageRequest();
			pr.setEsObject(o);
			pr.setUserNames(recipients);
			sent = SendRequest(es, pr);
		}
		catch (Throwable t) {
		}
		return sent;
	}

	/**
	 * The three Login overloads differ only in credentials: with a password, with a name alone, or
	 * with a new random UUID as the name each call; each sends only while connected.
	 */
	public static void Login(ElectroServer es, String userName, String password)
	{
		try
		{
			if (es.getEngine().isConnected())
			{
				EsLoginRequest lr = new EsLoginRequest();
				lr.setUserName(userName);
				lr.setPassword(password);
				es.getEngine().send(lr);
			}
		}
		catch (Throwable t)
		{
		}

	}

	public static void Login(ElectroServer es, String userName)
	{
		try
		{
			if (es.getEngine().isConnected())
			{
				EsLoginRequest lr = new EsLoginRequest();
				lr.setUserName(userName);
				es.getEngine().send(lr);
			}
		}
		catch (Throwable t)
		{
		}

	}

	public static void Login(ElectroServer es)
	{
		try
		{
			if (es.getEngine().isConnected())
			{
				EsLoginRequest lr = new EsLoginRequest();
				lr.setUserName(java.util.UUID.randomUUID().toString());
				es.getEngine().send(lr);
			}
		}
		catch (Throwable t)
		{
		}

	}

	/**
	 * Turns every update subscription off, whereas JoinRoom keeps room-variable and user-list
	 * updates on.
	 */
	public static void JoinRoomNoUpdates(ElectroServer es, String roomName, String zoneName)
	{
		try
		{
			if (es.getEngine().isConnected())
			{
				EsJoinRoomRequest jr = new EsJoinRoomRequest();
				jr.setRoomName(roomName);
				jr.setZoneName(zoneName);
				jr.setReceivingRoomAttributeUpdates(false);
				jr.setReceivingRoomListUpdates(false);
				jr.setReceivingRoomVariableUpdates(false);
				jr.setReceivingUserListUpdates(false);
				jr.setReceivingUserVariableUpdates(false);
				jr.setReceivingVideoEvents(false);
				es.getEngine().send(jr);
			}
		}
		catch (Throwable t)
		{
		}
	}

	public static void JoinRoom(ElectroServer es, String roomName, String zoneName)
	{
		try
		{
			if (es.getEngine().isConnected())
			{
				EsJoinRoomRequest jr = new EsJoinRoomRequest();
				jr.setRoomName(roomName);
				jr.setZoneName(zoneName);
				jr.setReceivingRoomAttributeUpdates(false);
				jr.setReceivingRoomListUpdates(false);
				jr.setReceivingRoomVariableUpdates(true);
				jr.setReceivingUserListUpdates(true);
				jr.setReceivingUserVariableUpdates(false);
				jr.setReceivingVideoEvents(false);
				es.getEngine().send(jr);
			}
		}
		catch (Throwable t)
		{
		}
	}

	/**
	 * Room and zone ids come from GetRoom; a failed lookup or a null room ends in a swallowed
	 * exception and nothing is sent.
	 */
	public static void LeaveRoom(ElectroServer es, String roomName, String zoneName)
	{
		try
		{
			if (es.getEngine().isConnected())
			{
				EsLeaveRoomRequest lr = new EsLeaveRoomRequest();
				Room room = GetRoom(es, roomName, zoneName);
				lr.setRoomId(room.getId());
				lr.setZoneId(room.getZoneId());
				es.getEngine().send(lr);
			}
		}
		catch (Throwable t)
		{
		}
	}

	/**
	 * Returns null when disconnected; any exception from the zone or room lookup reaches the
	 * caller.
	 */
	public static Room GetRoom(ElectroServer es, String roomName, String zoneName)
	{
		if (!es.getEngine().isConnected())
			return null;
		else
			return es.getManagerHelper().getZoneManager().zoneByName(zoneName).roomByName(roomName);
	}

	/**
	 * Sets create-or-join, so an existing room with this name is joined instead of created;
	 * room-variable and user-list updates stay on, as in JoinRoom.
	 */
	public static void CreateRoom(ElectroServer es, String roomName, String zoneName)
	{
		if (es.getEngine().isConnected())
		{
			EsCreateRoomRequest cr = new EsCreateRoomRequest();
			cr.setCreateOrJoinRoom(true);
			cr.setRoomName(roomName);
			cr.setZoneName(zoneName);
			cr.setReceivingRoomAttributeUpdates(false);
			cr.setReceivingRoomListUpdates(false);
			cr.setReceivingRoomVariableUpdates(true);
			cr.setReceivingUserListUpdates(true);
			cr.setReceivingUserVariableUpdates(false);
			cr.setReceivingVideoEvents(false);
			es.getEngine().send(cr);
		}
	}
}
