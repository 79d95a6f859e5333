/*
 * Carries a zone's id, name and list of room entries, and converts them to and from
 * ThriftJoinZoneEvent, copying only the fields flagged as set. Room entries are converted one at a
 * time, through EsRoomListEntry's toThrift in one direction and its Thrift constructor in the
 * other. Each conversion builds a new list.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftJoinZoneEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

public class EsJoinZoneEvent extends EsEvent {

    public EsJoinZoneEvent() {
        setMessageType(EsMessageType.JoinZoneEvent);
    }

    public EsJoinZoneEvent(TBase thrift) {
        fromThrift(thrift);
    }
    private int zoneId_;
    private boolean zoneId_set_;
    private String zoneName_;
    private boolean zoneName_set_;
    /**
     * Starts as an empty, flagged list, so toThrift sends an empty rooms list even if no rooms
     * were added; zoneId and zoneName start unflagged and are left out until set.
     */
    private List<EsRoomListEntry> rooms_ = new ArrayList<EsRoomListEntry>();
    private boolean rooms_set_ = true;

    @Override
    public ThriftJoinZoneEvent toThrift() {
        ThriftJoinZoneEvent tEntity = new ThriftJoinZoneEvent();
        if (zoneId_set_) {
            int v = getZoneId();
            tEntity.setZoneId(v);
        }
        if (zoneName_set_ && zoneName_ != null) {
            String v = getZoneName();
            tEntity.setZoneName(v);
        }
        // Entries are converted in list order, and a null element would throw NullPointerException
        // at entry.toThrift().
        if (rooms_set_ && rooms_ != null) {
            List<com.galvitix.electroserver5.thrift.ThriftRoomListEntry> list = new ArrayList<com.galvitix.electroserver5.thrift.ThriftRoomListEntry>();
            for (EsRoomListEntry entry : this.getRooms()) {
                list.add(entry.toThrift());
            }
            tEntity.setRooms(list);
        }
        return tEntity;
    }

    @Override
    public ThriftJoinZoneEvent newThrift() {
        return new ThriftJoinZoneEvent();
    }

    @Override
    public void fromThrift(TBase baseObject) {
        ThriftJoinZoneEvent tEntity = (ThriftJoinZoneEvent) baseObject;
        if (tEntity.isSetZoneId()) {
            zoneId_ = tEntity.getZoneId();
            zoneId_set_ = true;
        }
        if (tEntity.isSetZoneName() && tEntity.getZoneName() != null) {
            zoneName_ = tEntity.getZoneName();
            zoneName_set_ = true;
        }
        // Creates a new list rather than appending, so any rooms held before are discarded
        // whenever the Thrift object carries a rooms list.
        if (tEntity.isSetRooms() && tEntity.getRooms() != null) {
            rooms_ = new ArrayList<EsRoomListEntry>();
            for (com.galvitix.electroserver5.thrift.ThriftRoomListEntry tEntry : tEntity.getRooms()) {
                EsRoomListEntry entry = new EsRoomListEntry(tEntry);
                rooms_.add(entry);
            }
            rooms_set_ = true;
        }
    }

    /**
     * @return the zoneId
     */
    public int getZoneId() {
        return zoneId_;
    }

    /**
     * @param zoneId the zoneId to set
     */
    public void setZoneId(int zoneId) {
        this.zoneId_ = zoneId;
        this.zoneId_set_ = true;
    }

    /**
     * @return the zoneName
     */
    public String getZoneName() {
        return zoneName_;
    }

    /**
     * @param zoneName the zoneName to set
     */
    public void setZoneName(String zoneName) {
        this.zoneName_ = zoneName;
        this.zoneName_set_ = true;
    }

    /**
     * @return the rooms
     */
    public List<EsRoomListEntry> getRooms() {
        // Returns the held list itself, so changes made through it appear in the next toThrift.
        return rooms_;
    }

    /**
     * @param rooms the rooms to set
     */
    public void setRooms(List<EsRoomListEntry> rooms) {
        // Keeps the caller's list by reference; null raises the flag, but toThrift then skips
        // rooms.
        this.rooms_ = rooms;
        this.rooms_set_ = true;
    }
}
