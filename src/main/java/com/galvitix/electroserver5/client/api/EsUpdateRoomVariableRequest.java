/*
 * Carries a change to one named variable in a room and converts it to and from a
 * ThriftUpdateRoomVariableRequest. Each field pairs with a _set_ flag raised by its setter or by
 * fromThrift, and toThrift sends only flagged fields. The EsObject value is the one field not
 * copied directly. toThrift passes it through ThriftUtil.flattenEsObject to get a
 * ThriftFlattenedEsObject. fromThrift wraps the received struct in EsFlattenedEsObject and hands
 * it to ThriftUtil.unflattenEsObject. valueChanged and lockStatusChanged are sent beside value and
 * locked, but nothing here links them.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftUpdateRoomVariableRequest;

import org.apache.thrift.TBase;

public class EsUpdateRoomVariableRequest extends EsRequest {

    private int zoneId_;
    private boolean zoneId_set_;

    private int roomId_;
    private boolean roomId_set_;

    private String name_;
    private boolean name_set_;

    private boolean valueChanged_;
    private boolean valueChanged_set_;

    /**
     * Kept in EsObject form; the flat Thrift form exists only inside toThrift and fromThrift.
     */
    private EsObject value_;
    private boolean value_set_;

    private boolean lockStatusChanged_;
    private boolean lockStatusChanged_set_;

    private boolean locked_;
    private boolean locked_set_;

    public EsUpdateRoomVariableRequest() {
        super();
        setMessageType(EsMessageType.UpdateRoomVariableRequest);
    }

    public EsUpdateRoomVariableRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftUpdateRoomVariableRequest toThrift() {
        ThriftUpdateRoomVariableRequest t_ = new ThriftUpdateRoomVariableRequest();
        if (zoneId_set_) {
            int zoneId_ = getZoneId();
            t_.setZoneId(zoneId_);
        }
        if (roomId_set_) {
            int roomId_ = getRoomId();
            t_.setRoomId(roomId_);
        }
        if (name_set_) {
            if (name_ == null) {
            } else {
                String name_ = getName();
                t_.setName(name_);
            }
        }
        if (valueChanged_set_) {
            boolean valueChanged_ = isValueChanged();
            t_.setValueChanged(valueChanged_);
        }
        if (value_set_) {
            // A null value is skipped, so the struct's value stays unset. A non-null value is
            // flattened again on every call.
            if (value_ == null) {
            } else {
                ThriftFlattenedEsObject value_ = ThriftUtil.flattenEsObject(getValue()).toThrift();
                t_.setValue(value_);
            }
        }
        if (lockStatusChanged_set_) {
            boolean lockStatusChanged_ = isLockStatusChanged();
            t_.setLockStatusChanged(lockStatusChanged_);
        }
        if (locked_set_) {
            boolean locked_ = isLocked();
            t_.setLocked(locked_);
        }
        return t_;
    }

    @Override
    public ThriftUpdateRoomVariableRequest newThrift() {
        ThriftUpdateRoomVariableRequest t_ = new ThriftUpdateRoomVariableRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        ThriftUpdateRoomVariableRequest t = (ThriftUpdateRoomVariableRequest) t_;
        if (t.isSetZoneId()) {
            zoneId_ = t.getZoneId();
            zoneId_set_ = true;
        }
        if (t.isSetRoomId()) {
            roomId_ = t.getRoomId();
            roomId_set_ = true;
        }
        if (t.isSetName()) {
            if (t.getName() == null) {
            } else {
                name_ = t.getName();
                name_set_ = true;
            }
        }
        if (t.isSetValueChanged()) {
            valueChanged_ = t.isValueChanged();
            valueChanged_set_ = true;
        }
        if (t.isSetValue()) {
            // The received value is rebuilt into a new EsObject that replaces any earlier one. A
            // null value leaves value_ and its flag unchanged.
            if (t.getValue() == null) {
            } else {
                value_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getValue()));
                value_set_ = true;
            }
        }
        if (t.isSetLockStatusChanged()) {
            lockStatusChanged_ = t.isLockStatusChanged();
            lockStatusChanged_set_ = true;
        }
        if (t.isSetLocked()) {
            locked_ = t.isLocked();
            locked_set_ = true;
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

    public boolean isValueChanged() {
        return valueChanged_;
    }

    public void setValueChanged(boolean v) {
        valueChanged_ = v;
        valueChanged_set_ = true;
    }

    public EsObject getValue() {
        return value_;
    }

    /**
     * Stores the reference given, and toThrift flattens it only when toThrift is called, so
     * changes made to the EsObject in between are the ones sent.
     */
    public void setValue(EsObject v) {
        value_ = v;
        value_set_ = true;
    }

    public boolean isLockStatusChanged() {
        return lockStatusChanged_;
    }

    public void setLockStatusChanged(boolean v) {
        lockStatusChanged_ = v;
        lockStatusChanged_set_ = true;
    }

    public boolean isLocked() {
        return locked_;
    }

    public void setLocked(boolean v) {
        locked_ = v;
        locked_set_ = true;
    }

}
