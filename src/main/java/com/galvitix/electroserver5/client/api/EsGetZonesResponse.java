/*
 * Maps the reply listing zones between this form and its Thrift struct, converting each
 * EsZoneListEntry with its own toThrift and each ThriftZoneListEntry through the EsZoneListEntry
 * constructor. The list is the only field, with a _set_ flag that starts true.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftGetZonesResponse;
import com.galvitix.electroserver5.thrift.ThriftZoneListEntry;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

public class EsGetZonesResponse extends EsResponse {

    /**
     * Starts empty and flagged, so a fresh response sends an empty zone list.
     */
    private List<EsZoneListEntry> zones_ = new ArrayList<EsZoneListEntry>();
    private boolean zones_set_ = true;

    public EsGetZonesResponse() {
        setMessageType(EsMessageType.GetZonesResponse);
    }

    public EsGetZonesResponse(TBase t) {
        fromThrift(t);
    }

    public ThriftGetZonesResponse toThrift() {
        ThriftGetZonesResponse result = new ThriftGetZonesResponse();
        {
            // A list set to null is skipped even though the flag stays true.
            if ((this.zones_set_ == true) && (this.zones_ != null)) {
                List<ThriftZoneListEntry> zones_ = new ArrayList<ThriftZoneListEntry>();
                for (EsZoneListEntry item : this.getZones()) {
                    // A null element throws NullPointerException here; order is kept because
                    // entries are appended as iterated.
                    ThriftZoneListEntry converted = item.toThrift();
                    zones_.add(converted);
                }
                result.setZones(zones_);
            }
        }
        return result;
    }

    public ThriftGetZonesResponse newThrift() {
        ThriftGetZonesResponse result = new ThriftGetZonesResponse();
        return result;
    }

    public void fromThrift(TBase base) {
        ThriftGetZonesResponse t = (ThriftGetZonesResponse) base;
        {
            if (t.isSetZones() && (t.getZones() != null)) {
                // Replaced with a new list only when the received struct holds one; otherwise the
                // current list stays.
                this.zones_ = new ArrayList<EsZoneListEntry>();
                for (ThriftZoneListEntry item : t.getZones()) {
                    EsZoneListEntry converted = new EsZoneListEntry(item);
                    this.zones_.add(converted);
                }
                this.zones_set_ = true;
            }
        }
    }

    /**
     * Returns the stored list itself, so callers that add to it change what toThrift sends.
     */
    public List<EsZoneListEntry> getZones() {
        return this.zones_;
    }

    public void setZones(List<EsZoneListEntry> v) {
        this.zones_ = v;
        this.zones_set_ = true;
    }
}
