package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftRoomListEntry;
import com.galvitix.electroserver5.thrift.ThriftZoneUpdateAction;
import com.galvitix.electroserver5.thrift.ThriftZoneUpdateEvent;

import org.apache.thrift.TBase;

/**
 * Event reporting a change in a zone, such as a room being added or removed, along with its id,
 * count and list entry.
 */
public class EsZoneUpdateEvent extends EsEvent {

	private int zoneId_;
	private boolean zoneId_set_;
	private EsZoneUpdateAction action_;
	private boolean action_set_;
	private int roomId_;
	private boolean roomId_set_;
	private int roomCount_;
	private boolean roomCount_set_;
	private EsRoomListEntry roomListEntry_;
	private boolean roomListEntry_set_;

	public EsZoneUpdateEvent() {
		setMessageType(EsMessageType.ZoneUpdateEvent);
	}

	/**
	 * The message type is not set by this constructor.
	 */
	public EsZoneUpdateEvent(TBase t) {
		fromThrift(t);
	}

	@Override
	public ThriftZoneUpdateEvent toThrift() {
		ThriftZoneUpdateEvent t_ = new ThriftZoneUpdateEvent();
		if (zoneId_set_) {
			int zoneId_ = getZoneId();
			t_.setZoneId(zoneId_);
		}
		if (action_set_ && action_ != null) {
			// Enum conversion goes by constant name, so EsZoneUpdateAction and
			// ThriftZoneUpdateAction must keep the same constant names.
			ThriftZoneUpdateAction action_ = ThriftZoneUpdateAction.valueOf(getAction().name());
			t_.setAction(action_);
		}
		// roomId and roomCount are sent whenever their flags are set, even when zero. Getters
		// return 0 for fields that were never set, so callers cannot tell the two apart without
		// the flags.
		if (roomId_set_) {
			int roomId_ = getRoomId();
			t_.setRoomId(roomId_);
		}
		if (roomCount_set_) {
			int roomCount_ = getRoomCount();
			t_.setRoomCount(roomCount_);
		}
		if (roomListEntry_set_ && roomListEntry_ != null) {
			// The nested entry converts itself. It is copied into a new Thrift object rather than
			// shared.
			ThriftRoomListEntry roomListEntry_ = getRoomListEntry().toThrift();
			t_.setRoomListEntry(roomListEntry_);
		}
		return t_;
	}

	@Override
	public ThriftZoneUpdateEvent newThrift() {
		ThriftZoneUpdateEvent t_ = new ThriftZoneUpdateEvent();
		return t_;
	}
	
	@Override
	public void fromThrift(TBase t_) {
		ThriftZoneUpdateEvent t = (ThriftZoneUpdateEvent) t_;
		if (t.isSetZoneId()) {
			zoneId_ = t.getZoneId();
			zoneId_set_ = true;
		}
		if (t.isSetAction()) {
			if (t.getAction() != null) {
				action_ = EsZoneUpdateAction.valueOf(t.getAction().name());
				action_set_ = true;
			}
		}
		if (t.isSetRoomId()) {
			roomId_ = t.getRoomId();
			roomId_set_ = true;
		}
		if (t.isSetRoomCount()) {
			roomCount_ = t.getRoomCount();
			roomCount_set_ = true;
		}
		if (t.isSetRoomListEntry()) {
			if (t.getRoomListEntry() != null) {
				// A fresh EsRoomListEntry is built from the Thrift entry.
				roomListEntry_ = new EsRoomListEntry(t.getRoomListEntry());
				roomListEntry_set_ = true;
			}
		}
	}

	/**
	 * 
	 * @return ID of the Zone experiencing the event
	 */
	public int getZoneId() {
		return zoneId_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] ID of the Zone experiencing the event
	 */
	public void setZoneId(int v) {
		this.zoneId_ = v;
		zoneId_set_ = true;
	}

	/**
	 * 
	 * @return identifier for the type of Zone update
	 */
	public EsZoneUpdateAction getAction() {
		return action_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] identifier for the type of Zone update
	 */
	public void setAction(EsZoneUpdateAction v) {
		this.action_ = v;
		action_set_ = true;
	}

	/**
	 * 
	 * @return ID of the Room being added or removed
	 */
	public int getRoomId() {
		return roomId_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] ID of the Room being added or removed
	 */
	public void setRoomId(int v) {
		this.roomId_ = v;
		roomId_set_ = true;
	}

	/**
	 * 
	 * @return number of Rooms in this Zone
	 */
	public int getRoomCount() {
		return roomCount_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] number of Rooms in this Zone
	 */
	public void setRoomCount(int v) {
		this.roomCount_ = v;
		roomCount_set_ = true;
	}

	/**
	 * 
	 * @return contains room list entry for the specified room Id (stored in variable... roomId)
	 */
	public EsRoomListEntry getRoomListEntry() {
		return roomListEntry_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] contains room list entry for the specified room Id (stored in variable... roomId)
	 */
	public void setRoomListEntry(EsRoomListEntry v) {
		this.roomListEntry_ = v;
		roomListEntry_set_ = true;
	}
}
