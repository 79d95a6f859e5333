/*
 * Holds the settings for joining a room and converts them to and from ThriftJoinRoomRequest. Each
 * value has a matching flag that records whether it has been given. toThrift copies only flagged
 * values into a new Thrift object. fromThrift copies only the values the Thrift object reports as
 * set and leaves the rest as they were. The zone and room names and the password start unflagged.
 * The two ids and the six receiving booleans start flagged, so they are always written: the ids as
 * -1 and the booleans as true, unless a setter changes them. Every setter raises its flag, and
 * none of the code shown lowers one.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftJoinRoomRequest;

import org.apache.thrift.TBase;

public class EsJoinRoomRequest extends EsRequest {

    /**
     * Tags the message with its JoinRoomRequest type; the field defaults declared below apply to
     * this constructor as well.
     */
    public EsJoinRoomRequest() {
        setMessageType(EsMessageType.JoinRoomRequest);
    }

    /**
     * Field initializers run before this body, so fromThrift starts from the defaults (-1 ids,
     * true booleans), and any field the Thrift object leaves unset keeps that default. A
     * baseObject of any other class fails the cast in fromThrift with ClassCastException.
     */
    public EsJoinRoomRequest(TBase thrift) {
        fromThrift(thrift);
    }
    /**
     * Each value field has a paired _set_ flag, and both conversion methods test the flag rather
     * than the value to decide whether a field takes part.
     */
    private String zoneName_;
    private boolean zoneName_set_;
    private String roomName_;
    private boolean roomName_set_;
    /**
     * Starts at -1 with its flag already true, so a request built without setZoneId still carries
     * zoneId -1 in toThrift.
     */
    private int zoneId_ = -1;
    private boolean zoneId_set_ = true;
    /**
     * Same as zoneId: -1 and pre-flagged, so roomId -1 is sent unless a real id is set.
     */
    private int roomId_ = -1;
    private boolean roomId_set_ = true;
    private String password_;
    private boolean password_set_;
    /**
     * The six receiving flags from here down all default to true and are pre-flagged, so toThrift
     * sends true for each one the caller has not turned off.
     */
    private boolean receivingRoomListUpdates_ = true;
    private boolean receivingRoomListUpdates_set_ = true;
    private boolean receivingRoomAttributeUpdates_ = true;
    private boolean receivingRoomAttributeUpdates_set_ = true;
    private boolean receivingUserListUpdates_ = true;
    private boolean receivingUserListUpdates_set_ = true;
    private boolean receivingUserVariableUpdates_ = true;
    private boolean receivingUserVariableUpdates_set_ = true;
    private boolean receivingRoomVariableUpdates_ = true;
    private boolean receivingRoomVariableUpdates_set_ = true;
    private boolean receivingVideoEvents_ = true;
    private boolean receivingVideoEvents_set_ = true;

    /**
     * Builds a fresh Thrift object on every call. Example: new EsJoinRoomRequest() followed by
     * setRoomName("arena") yields roomName "arena", zoneId -1, roomId -1 and all six receiving
     * booleans true, with no zoneName and no password.
     */
    @Override
    public ThriftJoinRoomRequest toThrift() {
        ThriftJoinRoomRequest tEntity = new ThriftJoinRoomRequest();
        // A name set to null still has its flag raised, but it is skipped here, so the Thrift
        // field stays unset instead of holding null.
        if (zoneName_set_ && zoneName_ != null) {
            String v = getZoneName();
            tEntity.setZoneName(v);
        }
        if (roomName_set_ && roomName_ != null) {
            String v = getRoomName();
            tEntity.setRoomName(v);
        }
        // No null check is needed for the primitive fields; the flag alone decides, and for the
        // ids it is already true from the start.
        if (zoneId_set_) {
            int v = getZoneId();
            tEntity.setZoneId(v);
        }
        if (roomId_set_) {
            int v = getRoomId();
            tEntity.setRoomId(v);
        }
        // Like the names, a null password is left out even though its flag is true.
        if (password_set_ && password_ != null) {
            String v = getPassword();
            tEntity.setPassword(v);
        }
        if (receivingRoomListUpdates_set_) {
            boolean v = isReceivingRoomListUpdates();
            tEntity.setReceivingRoomListUpdates(v);
        }
        if (receivingRoomAttributeUpdates_set_) {
            boolean v = isReceivingRoomAttributeUpdates();
            tEntity.setReceivingRoomAttributeUpdates(v);
        }
        if (receivingUserListUpdates_set_) {
            boolean v = isReceivingUserListUpdates();
            tEntity.setReceivingUserListUpdates(v);
        }
        if (receivingUserVariableUpdates_set_) {
            boolean v = isReceivingUserVariableUpdates();
            tEntity.setReceivingUserVariableUpdates(v);
        }
        if (receivingRoomVariableUpdates_set_) {
            boolean v = isReceivingRoomVariableUpdates();
            tEntity.setReceivingRoomVariableUpdates(v);
        }
        if (receivingVideoEvents_set_) {
            boolean v = isReceivingVideoEvents();
            tEntity.setReceivingVideoEvents(v);
        }
        return tEntity;
    }

    /**
     * Returns an empty Thrift object of the matching type; none of this request's values are
     * copied into it.
     */
    @Override
    public ThriftJoinRoomRequest newThrift() {
        return new ThriftJoinRoomRequest();
    }

    /**
     * Merges rather than replaces. A field is overwritten and flagged only when the Thrift object
     * marks it set, and strings must also be non-null. Every other field keeps its earlier value
     * and flag.
     */
    @Override
    public void fromThrift(TBase baseObject) {
        ThriftJoinRoomRequest tEntity = (ThriftJoinRoomRequest) baseObject;
        if (tEntity.isSetZoneName() && tEntity.getZoneName() != null) {
            zoneName_ = tEntity.getZoneName();
            zoneName_set_ = true;
        }
        if (tEntity.isSetRoomName() && tEntity.getRoomName() != null) {
            roomName_ = tEntity.getRoomName();
            roomName_set_ = true;
        }
        if (tEntity.isSetZoneId()) {
            zoneId_ = tEntity.getZoneId();
            zoneId_set_ = true;
        }
        if (tEntity.isSetRoomId()) {
            roomId_ = tEntity.getRoomId();
            roomId_set_ = true;
        }
        if (tEntity.isSetPassword() && tEntity.getPassword() != null) {
            password_ = tEntity.getPassword();
            password_set_ = true;
        }
        if (tEntity.isSetReceivingRoomListUpdates()) {
            receivingRoomListUpdates_ = tEntity.isReceivingRoomListUpdates();
            receivingRoomListUpdates_set_ = true;
        }
        if (tEntity.isSetReceivingRoomAttributeUpdates()) {
            receivingRoomAttributeUpdates_ = tEntity.isReceivingRoomAttributeUpdates();
            receivingRoomAttributeUpdates_set_ = true;
        }
        if (tEntity.isSetReceivingUserListUpdates()) {
            receivingUserListUpdates_ = tEntity.isReceivingUserListUpdates();
            receivingUserListUpdates_set_ = true;
        }
        if (tEntity.isSetReceivingUserVariableUpdates()) {
            receivingUserVariableUpdates_ = tEntity.isReceivingUserVariableUpdates();
            receivingUserVariableUpdates_set_ = true;
        }
        if (tEntity.isSetReceivingRoomVariableUpdates()) {
            receivingRoomVariableUpdates_ = tEntity.isReceivingRoomVariableUpdates();
            receivingRoomVariableUpdates_set_ = true;
        }
        if (tEntity.isSetReceivingVideoEvents()) {
            receivingVideoEvents_ = tEntity.isReceivingVideoEvents();
            receivingVideoEvents_set_ = true;
        }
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
        // The flag is raised even for null, which leaves toThrift's null check to decide whether
        // the name is sent.
        this.zoneName_ = zoneName;
        this.zoneName_set_ = true;
    }

    /**
     * @return the roomName
     */
    public String getRoomName() {
        return roomName_;
    }

    /**
     * @param roomName the roomName to set
     */
    public void setRoomName(String roomName) {
        this.roomName_ = roomName;
        this.roomName_set_ = true;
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
        // Any int is accepted, including -1, which toThrift then sends exactly as it sends the
        // default.
        this.zoneId_ = zoneId;
        this.zoneId_set_ = true;
    }

    /**
     * @return the roomId
     */
    public int getRoomId() {
        return roomId_;
    }

    /**
     * @param roomId the roomId to set
     */
    public void setRoomId(int roomId) {
        this.roomId_ = roomId;
        this.roomId_set_ = true;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password_;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        // A later setPassword(null) keeps the flag true but drops the password from the next
        // toThrift.
        this.password_ = password;
        this.password_set_ = true;
    }

    /**
     * @return the receivingRoomListUpdates
     */
    public boolean isReceivingRoomListUpdates() {
        return receivingRoomListUpdates_;
    }

    /**
     * @param receivingRoomListUpdates the receivingRoomListUpdates to set
     */
    public void setReceivingRoomListUpdates(boolean receivingRoomListUpdates) {
        // Passing false leaves the flag true, so false is what toThrift then sends for this field.
        this.receivingRoomListUpdates_ = receivingRoomListUpdates;
        this.receivingRoomListUpdates_set_ = true;
    }

    /**
     * @return the receivingRoomAttributeUpdates
     */
    public boolean isReceivingRoomAttributeUpdates() {
        return receivingRoomAttributeUpdates_;
    }

    /**
     * @param receivingRoomAttributeUpdates the receivingRoomAttributeUpdates to set
     */
    public void setReceivingRoomAttributeUpdates(boolean receivingRoomAttributeUpdates) {
        this.receivingRoomAttributeUpdates_ = receivingRoomAttributeUpdates;
        this.receivingRoomAttributeUpdates_set_ = true;
    }

    /**
     * @return the receivingUserListUpdates
     */
    public boolean isReceivingUserListUpdates() {
        return receivingUserListUpdates_;
    }

    /**
     * @param receivingUserListUpdates the receivingUserListUpdates to set
     */
    public void setReceivingUserListUpdates(boolean receivingUserListUpdates) {
        this.receivingUserListUpdates_ = receivingUserListUpdates;
        this.receivingUserListUpdates_set_ = true;
    }

    /**
     * @return the receivingUserVariableUpdates
     */
    public boolean isReceivingUserVariableUpdates() {
        return receivingUserVariableUpdates_;
    }

    /**
     * @param receivingUserVariableUpdates the receivingUserVariableUpdates to set
     */
    public void setReceivingUserVariableUpdates(boolean receivingUserVariableUpdates) {
        this.receivingUserVariableUpdates_ = receivingUserVariableUpdates;
        this.receivingUserVariableUpdates_set_ = true;
    }

    /**
     * @return the receivingRoomVariableUpdates
     */
    public boolean isReceivingRoomVariableUpdates() {
        return receivingRoomVariableUpdates_;
    }

    /**
     * @param receivingRoomVariableUpdates the receivingRoomVariableUpdates to set
     */
    public void setReceivingRoomVariableUpdates(boolean receivingRoomVariableUpdates) {
        this.receivingRoomVariableUpdates_ = receivingRoomVariableUpdates;
        this.receivingRoomVariableUpdates_set_ = true;
    }

    /**
     * @return the receivingVideoEvents
     */
    public boolean isReceivingVideoEvents() {
        return receivingVideoEvents_;
    }

    /**
     * @param receivingVideoEvents the receivingVideoEvents to set
     */
    public void setReceivingVideoEvents(boolean receivingVideoEvents) {
        // As with every setter here, the value and its flag change together, so the next toThrift
        // sees both at once.
        this.receivingVideoEvents_ = receivingVideoEvents;
        this.receivingVideoEvents_set_ = true;
    }
}
