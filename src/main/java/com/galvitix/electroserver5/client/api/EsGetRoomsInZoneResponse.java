/*
 * Converts a zone's room list, along with the zone's id and name, between this API form and
 * ThriftGetRoomsInZoneResponse. Each room entry is converted one by one, through EsRoomListEntry's
 * toThrift going out and its TBase constructor coming in, so list order is kept. The entries list
 * starts empty and flagged, so toThrift always sends a list, which is empty if no entries were
 * added.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftGetRoomsInZoneResponse;
import com.galvitix.electroserver5.thrift.ThriftRoomListEntry;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

public class EsGetRoomsInZoneResponse extends EsResponse {
    /**
     * getEntries returns this list itself, so callers can add entries to it directly and toThrift
     * will see them.
     */
    private List<EsRoomListEntry> entries_ = new ArrayList<EsRoomListEntry>();
    private boolean entries_set_ = true;
    private int zoneId_;
    private boolean zoneId_set_;
    private String zoneName_;
    private boolean zoneName_set_;

    public EsGetRoomsInZoneResponse() {
        setMessageType(EsMessageType.GetRoomsInZoneResponse);
    }

    public EsGetRoomsInZoneResponse(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftGetRoomsInZoneResponse toThrift() {
        ThriftGetRoomsInZoneResponse t_ = new ThriftGetRoomsInZoneResponse();
        // A flagged id is sent even when it is 0; on a fresh response the id is unflagged.
        if (zoneId_set_) {
            int zoneId_ = getZoneId();
            t_.setZoneId(zoneId_);
        }
        if (zoneName_set_ && (zoneName_ != null)) {
            String zoneName_ = getZoneName();
            t_.setZoneName(zoneName_);
        }
        // Only setEntries(null) can skip this block, since the field is otherwise non-null and
        // flagged from construction.
        if (entries_set_ && (entries_ != null)) {
            List<ThriftRoomListEntry> entries_ = new ArrayList<ThriftRoomListEntry>();
            for (EsRoomListEntry item_ : getEntries()) {
                // A null element in the list throws NullPointerException at this call.
                ThriftRoomListEntry item_thrift = item_.toThrift();
                entries_.add(item_thrift);
            }
            t_.setEntries(entries_);
        }
        return t_;
    }

    public ThriftGetRoomsInZoneResponse newThrift() {
        ThriftGetRoomsInZoneResponse t_ = new ThriftGetRoomsInZoneResponse();
        return t_;
    }

    public void fromThrift(TBase t_) {
        ThriftGetRoomsInZoneResponse t = (ThriftGetRoomsInZoneResponse)t_;
        if (t.isSetZoneId() ) {
            zoneId_= t.getZoneId();
            zoneId_set_ = true;
        }
        if (t.isSetZoneName() && t.getZoneName() != null) {
            zoneName_= t.getZoneName();
            zoneName_set_ = true;
        }
        if (t.isSetEntries() && t.getEntries() != null) {
            // A fresh list replaces the old one, so earlier entries are dropped rather than
            // merged; three Thrift entries give a list of three.
            entries_ = new ArrayList<EsRoomListEntry>();
            for (ThriftRoomListEntry item_ : t.getEntries()) {
                EsRoomListEntry item_es = new EsRoomListEntry(item_);
                entries_.add(item_es);
            }
            entries_set_ = true;
        }
    }

    public int getZoneId() {
        return zoneId_;
    }

    public void setZoneId(int v) {
        zoneId_= v;
        zoneId_set_ = true;
    }

    public String getZoneName() {
        return zoneName_;
    }

    public void setZoneName(String v) {
        zoneName_= v;
        zoneName_set_ = true;
    }

    public List<EsRoomListEntry> getEntries() {
        return entries_;
    }

    public void setEntries(List<EsRoomListEntry> v) {
        entries_= v;
        entries_set_ = true;
    }

}
