/*
 * Wraps a single zone id for a leave-zone event and converts it to and from ThriftLeaveZoneEvent.
 * The id is written or read only when flagged as set.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftLeaveZoneEvent;

import org.apache.thrift.TBase;

public class EsLeaveZoneEvent extends EsEvent {

    public EsLeaveZoneEvent() {
        setMessageType(EsMessageType.LeaveZoneEvent);
    }

    public EsLeaveZoneEvent(TBase thrift) {
        fromThrift(thrift);
    }
    private int zoneId_;
    private boolean zoneId_set_;

    @Override
    public ThriftLeaveZoneEvent toThrift() {
        ThriftLeaveZoneEvent tEntity = new ThriftLeaveZoneEvent();
        // An instance never given an id produces an empty Thrift object rather than one with
        // zoneId 0.
        if (zoneId_set_) {
            int v = getZoneId();
            tEntity.setZoneId(v);
        }
        return tEntity;
    }

    @Override
    public ThriftLeaveZoneEvent newThrift() {
        return new ThriftLeaveZoneEvent();
    }

    @Override
    public void fromThrift(TBase baseObject) {
        ThriftLeaveZoneEvent tEntity = (ThriftLeaveZoneEvent) baseObject;
        // If the Thrift object lacks a zone id, the current value and flag stay as they were.
        if (tEntity.isSetZoneId()) {
            zoneId_ = tEntity.getZoneId();
            zoneId_set_ = true;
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
        // Any int, including 0, flags the field and is then sent.
        this.zoneId_ = zoneId;
        this.zoneId_set_ = true;
    }
}
