/*
 * Holds the changes a client asks for on one room and converts them to and from a
 * ThriftUpdateRoomDetailsRequest. Each value has a paired _set_ flag, and only its setter or
 * fromThrift raises it. toThrift copies a value only when its flag is up, so a field never touched
 * stays unset in the Thrift struct instead of being sent as 0, false or null. Each boolean
 * ...Update field travels beside the value it pairs with, but neither method links the two. The
 * no-argument constructor tags the message type, while the TBase constructor only fills fields
 * from the given struct.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftUpdateRoomDetailsRequest;

import org.apache.thrift.TBase;

public class EsUpdateRoomDetailsRequest extends EsRequest {

    /**
     * The zone and room ids are sent whenever their flags are set, even when the value is 0,
     * because the flag decides and the number does not.
     */
    private int zoneId_;
    private boolean zoneId_set_;

    private int roomId_;
    private boolean roomId_set_;

    /**
     * Each flag pair separates a false or 0 set on purpose from a default:
     * setCapacityUpdate(false) still makes toThrift call setCapacityUpdate(false) on the struct.
     */
    private boolean capacityUpdate_;
    private boolean capacityUpdate_set_;

    private int capacity_;
    private boolean capacity_set_;

    private boolean roomDescriptionUpdate_;
    private boolean roomDescriptionUpdate_set_;

    private String roomDescription_;
    private boolean roomDescription_set_;

    private boolean roomNameUpdate_;
    private boolean roomNameUpdate_set_;

    private String roomName_;
    private boolean roomName_set_;

    private boolean passwordUpdate_;
    private boolean passwordUpdate_set_;

    private String password_;
    private boolean password_set_;

    private boolean hiddenUpdate_;
    private boolean hiddenUpdate_set_;

    private boolean hidden_;
    private boolean hidden_set_;

    public EsUpdateRoomDetailsRequest() {
        super();
        setMessageType(EsMessageType.UpdateRoomDetailsRequest);
    }

    /**
     * Fills the object straight from a received struct through fromThrift, which casts to
     * ThriftUpdateRoomDetailsRequest, so any other TBase type throws ClassCastException.
     */
    public EsUpdateRoomDetailsRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftUpdateRoomDetailsRequest toThrift() {
        ThriftUpdateRoomDetailsRequest t_ = new ThriftUpdateRoomDetailsRequest();
        if (zoneId_set_) {
            int zoneId_ = getZoneId();
            t_.setZoneId(zoneId_);
        }
        if (roomId_set_) {
            int roomId_ = getRoomId();
            t_.setRoomId(roomId_);
        }
        if (capacityUpdate_set_) {
            boolean capacityUpdate_ = isCapacityUpdate();
            t_.setCapacityUpdate(capacityUpdate_);
        }
        if (capacity_set_) {
            int capacity_ = getCapacity();
            t_.setCapacity(capacity_);
        }
        if (roomDescriptionUpdate_set_) {
            boolean roomDescriptionUpdate_ = isRoomDescriptionUpdate();
            t_.setRoomDescriptionUpdate(roomDescriptionUpdate_);
        }
        if (roomDescription_set_) {
            // A description that was set to null is skipped, so the Thrift field stays unset just
            // as if setRoomDescription had never been called. The local below shadows the field
            // and reads the same value through the getter.
            if (roomDescription_ == null) {
            } else {
                String roomDescription_ = getRoomDescription();
                t_.setRoomDescription(roomDescription_);
            }
        }
        if (roomNameUpdate_set_) {
            boolean roomNameUpdate_ = isRoomNameUpdate();
            t_.setRoomNameUpdate(roomNameUpdate_);
        }
        if (roomName_set_) {
            if (roomName_ == null) {
            } else {
                String roomName_ = getRoomName();
                t_.setRoomName(roomName_);
            }
        }
        if (passwordUpdate_set_) {
            boolean passwordUpdate_ = isPasswordUpdate();
            t_.setPasswordUpdate(passwordUpdate_);
        }
        if (password_set_) {
            // The password follows the same rule: if it was set to null, it is left out of the
            // struct.
            if (password_ == null) {
            } else {
                String password_ = getPassword();
                t_.setPassword(password_);
            }
        }
        if (hiddenUpdate_set_) {
            boolean hiddenUpdate_ = isHiddenUpdate();
            t_.setHiddenUpdate(hiddenUpdate_);
        }
        if (hidden_set_) {
            boolean hidden_ = isHidden();
            t_.setHidden(hidden_);
        }
        return t_;
    }

    @Override
    public ThriftUpdateRoomDetailsRequest newThrift() {
        ThriftUpdateRoomDetailsRequest t_ = new ThriftUpdateRoomDetailsRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        ThriftUpdateRoomDetailsRequest t = (ThriftUpdateRoomDetailsRequest) t_;
        if (t.isSetZoneId()) {
            zoneId_ = t.getZoneId();
            zoneId_set_ = true;
        }
        if (t.isSetRoomId()) {
            roomId_ = t.getRoomId();
            roomId_set_ = true;
        }
        if (t.isSetCapacityUpdate()) {
            capacityUpdate_ = t.isCapacityUpdate();
            capacityUpdate_set_ = true;
        }
        if (t.isSetCapacity()) {
            capacity_ = t.getCapacity();
            capacity_set_ = true;
        }
        if (t.isSetRoomDescriptionUpdate()) {
            roomDescriptionUpdate_ = t.isRoomDescriptionUpdate();
            roomDescriptionUpdate_set_ = true;
        }
        if (t.isSetRoomDescription()) {
            // A null string from the struct is not copied, so the local field and its flag stay as
            // they were.
            if (t.getRoomDescription() == null) {
            } else {
                roomDescription_ = t.getRoomDescription();
                roomDescription_set_ = true;
            }
        }
        if (t.isSetRoomNameUpdate()) {
            roomNameUpdate_ = t.isRoomNameUpdate();
            roomNameUpdate_set_ = true;
        }
        if (t.isSetRoomName()) {
            if (t.getRoomName() == null) {
            } else {
                roomName_ = t.getRoomName();
                roomName_set_ = true;
            }
        }
        if (t.isSetPasswordUpdate()) {
            passwordUpdate_ = t.isPasswordUpdate();
            passwordUpdate_set_ = true;
        }
        if (t.isSetPassword()) {
            if (t.getPassword() == null) {
            } else {
                password_ = t.getPassword();
                password_set_ = true;
            }
        }
        if (t.isSetHiddenUpdate()) {
            hiddenUpdate_ = t.isHiddenUpdate();
            hiddenUpdate_set_ = true;
        }
        if (t.isSetHidden()) {
            hidden_ = t.isHidden();
            hidden_set_ = true;
        }
    }

    public int getZoneId() {
        return zoneId_;
    }

    /**
     * Each setter stores the value and raises its flag. Apart from fromThrift, this is the only
     * way to make toThrift send that field.
     */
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

    public boolean isCapacityUpdate() {
        return capacityUpdate_;
    }

    public void setCapacityUpdate(boolean v) {
        capacityUpdate_ = v;
        capacityUpdate_set_ = true;
    }

    public int getCapacity() {
        return capacity_;
    }

    public void setCapacity(int v) {
        capacity_ = v;
        capacity_set_ = true;
    }

    public boolean isRoomDescriptionUpdate() {
        return roomDescriptionUpdate_;
    }

    public void setRoomDescriptionUpdate(boolean v) {
        roomDescriptionUpdate_ = v;
        roomDescriptionUpdate_set_ = true;
    }

    public String getRoomDescription() {
        return roomDescription_;
    }

    /**
     * Passing null still raises the flag, but toThrift then leaves the field out, so this request
     * never sends a null description.
     */
    public void setRoomDescription(String v) {
        roomDescription_ = v;
        roomDescription_set_ = true;
    }

    public boolean isRoomNameUpdate() {
        return roomNameUpdate_;
    }

    public void setRoomNameUpdate(boolean v) {
        roomNameUpdate_ = v;
        roomNameUpdate_set_ = true;
    }

    public String getRoomName() {
        return roomName_;
    }

    public void setRoomName(String v) {
        roomName_ = v;
        roomName_set_ = true;
    }

    public boolean isPasswordUpdate() {
        return passwordUpdate_;
    }

    public void setPasswordUpdate(boolean v) {
        passwordUpdate_ = v;
        passwordUpdate_set_ = true;
    }

    public String getPassword() {
        return password_;
    }

    public void setPassword(String v) {
        password_ = v;
        password_set_ = true;
    }

    public boolean isHiddenUpdate() {
        return hiddenUpdate_;
    }

    public void setHiddenUpdate(boolean v) {
        hiddenUpdate_ = v;
        hiddenUpdate_set_ = true;
    }

    public boolean isHidden() {
        return hidden_;
    }

    public void setHidden(boolean v) {
        hidden_ = v;
        hidden_set_ = true;
    }

}
