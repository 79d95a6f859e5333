/*
 * Carries a request to delete a named variable from a room, identified by a zone id and a room id,
 * and converts it to and from its Thrift struct. Each value has a _set_ flag that its setter or
 * fromThrift turns on. toThrift copies only flagged fields, so a field that was never assigned
 * stays unset in the Thrift struct instead of being sent as 0 or null.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftDeleteRoomVariableRequest;

import org.apache.thrift.TBase;

public class EsDeleteRoomVariableRequest extends EsRequest {

    private String name_;
    private boolean name_set_;
    private int roomId_;
    private boolean roomId_set_;
    private int zoneId_;
    private boolean zoneId_set_;

    /**
     * Stamps the message type for this request; all three fields stay unflagged until their
     * setters run.
     */
    public EsDeleteRoomVariableRequest() {
        setMessageType(EsMessageType.DeleteRoomVariableRequest);

    }

    public EsDeleteRoomVariableRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftDeleteRoomVariableRequest toThrift() {
        ThriftDeleteRoomVariableRequest t_ = new ThriftDeleteRoomVariableRequest();
        // The ids are read through the getters into locals that shadow the fields, so only the
        // Thrift struct receives them.
        if (zoneId_set_) {
            int zoneId_ = getZoneId();
            t_.setZoneId(zoneId_);
        }
        if (roomId_set_) {
            int roomId_ = getRoomId();
            t_.setRoomId(roomId_);
        }
        // A flagged but null name is dropped, so setName(null) leaves the Thrift name unset.
        if (name_set_ && name_ != null) {
            String name_ = getName();
            t_.setName(name_);
        }
        return t_;
    }

    @Override
    public ThriftDeleteRoomVariableRequest newThrift() {
        ThriftDeleteRoomVariableRequest t_ = new ThriftDeleteRoomVariableRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        // The cast throws ClassCastException for any other TBase type; fields the Thrift object
        // leaves unset keep whatever value this object already held.
        ThriftDeleteRoomVariableRequest t = (ThriftDeleteRoomVariableRequest) t_;
        if (t.isSetZoneId()) {
            zoneId_ = t.getZoneId();
            zoneId_set_ = true;
        }
        if (t.isSetRoomId()) {
            roomId_ = t.getRoomId();
            roomId_set_ = true;
        }
        if (t.isSetName() && t.getName() != null) {
            name_ = t.getName();
            name_set_ = true;
        }
    }

    public int getZoneId() {
        return zoneId_;
    }

    public void setZoneId(int v) {
        zoneId_ = v;
        zoneId_set_ = true;
    }

    public int getRoomId() {
        return roomId_;
    }

    public void setRoomId(int v) {
        roomId_ = v;
        roomId_set_ = true;
    }

    public String getName() {
        return name_;
    }

    public void setName(String v) {
        name_ = v;
        name_set_ = true;
    }

}
