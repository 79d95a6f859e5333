/*
 * Models one user-update event as a Thrift struct with seven optional fields: zone and room ids,
 * an action, a user name, a list of user variables, a video flag and a stream name. Callers fill
 * it through chained setters or the generic `_Fields`-keyed accessors, then `write` sends only the
 * fields marked as set. `read` rebuilds an instance from a protocol stream. Presence is tracked
 * two ways. The three primitives use a shared bit vector, while object fields count as set when
 * non-null. `equals`, `compareTo`, `toString` and serialization all rely on that presence state
 * rather than on raw values.
 */
package com.galvitix.electroserver5.thrift;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * The three primitive fields cannot hold null, so they keep their presence in
 * `__isset_bit_vector`. Object fields use null to mean "unset". Any new primitive field needs its
 * own bit index and matching set, unset and isSet methods.
 */
public class ThriftUserUpdateEvent implements TBase<ThriftUserUpdateEvent, ThriftUserUpdateEvent._Fields>, Serializable, Cloneable {
    /**
     * The struct name passed to `writeStructBegin`.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ThriftUserUpdateEvent");
    /**
     * Each descriptor holds a field name, a Thrift type code and a field id. The codes are 8 for
     * I32, 11 for STRING, 15 for LIST and 2 for BOOL. The ids 1–7 must agree with the case labels
     * in `read`, the `_Fields` constants and `findByThriftId`, or data is written under one id and
     * skipped on read.
     */
    private static final TField ZONE_ID_FIELD_DESC = new TField("zoneId", (byte)8, (short)1);
    private static final TField ROOM_ID_FIELD_DESC = new TField("roomId", (byte)8, (short)2);
    private static final TField ACTION_FIELD_DESC = new TField("action", (byte)8, (short)3);
    private static final TField USER_NAME_FIELD_DESC = new TField("userName", (byte)11, (short)4);
    private static final TField USER_VARIABLES_FIELD_DESC = new TField("userVariables", (byte)15, (short)5);
    private static final TField SENDING_VIDEO_FIELD_DESC = new TField("sendingVideo", (byte)2, (short)6);
    private static final TField VIDEO_STREAM_NAME_FIELD_DESC = new TField("videoStreamName", (byte)11, (short)7);
    /**
     * These fields are public, so they can be assigned directly. Assigning `zoneId`, `roomId` or
     * `sendingVideo` that way does not set their presence bit, so `write` would leave the value
     * out.
     */
    public int zoneId;
    public int roomId;
    public ThriftUserUpdateAction action;
    public String userName;
    public List<ThriftUserVariable> userVariables;
    public boolean sendingVideo;
    public String videoStreamName;
    /**
     * Bits 0, 1 and 2 flag `zoneId`, `roomId` and `sendingVideo` as set. The accessors below use
     * these literal indices, which match the three constants that follow.
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    private static final int __ZONEID_ISSET_ID = 0;
    private static final int __ROOMID_ISSET_ID = 1;
    private static final int __SENDINGVIDEO_ISSET_ID = 2;
    /**
     * Read-only map from each field to its metadata, filled once in the static block further down.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Starts with every field unset: the bit vector is empty and every reference is null.
     */
    public ThriftUserUpdateEvent() {
    }

    /**
     * Copies the presence bits first, then the values. A primitive that is unset in `other` still
     * has its stored value copied, but stays unset here. The user-variable list is copied element
     * by element, while the action and strings are shared by reference.
     */
    public ThriftUserUpdateEvent(ThriftUserUpdateEvent other) {
        this.__isset_bit_vector.clear();
        // `clear` then `or` makes this bit vector an exact copy of the other one without sharing
        // the `BitSet` instance.
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.zoneId = other.zoneId;
        this.roomId = other.roomId;
        if (other.isSetAction()) {
            this.action = other.action;
        }

        if (other.isSetUserName()) {
            this.userName = other.userName;
        }

        List __this__userVariables;
        if (other.isSetUserVariables()) {
            // A fresh list of fresh `ThriftUserVariable` copies, so later edits to either event's
            // list or its elements do not reach the other.
            __this__userVariables = new ArrayList();
            Iterator other_iterator = other.userVariables.iterator();

            while(other_iterator.hasNext()) {
                ThriftUserVariable other_element = (ThriftUserVariable)other_iterator.next();
                ThriftUserVariable __this__userVariables_copy = new ThriftUserVariable(other_element);
                __this__userVariables.add(__this__userVariables_copy);
            }

            this.userVariables = __this__userVariables;
        }

        this.sendingVideo = other.sendingVideo;
        if (other.isSetVideoStreamName()) {
            this.videoStreamName = other.videoStreamName;
        }

    }

    /**
     * Returns an independent copy built by the copy constructor above.
     */
    public ThriftUserUpdateEvent deepCopy() {
        return new ThriftUserUpdateEvent(this);
    }

    /**
     * Returns every field to the state of a new instance. The primitives are cleared both in the
     * bit vector and in value, so stale numbers do not linger.
     */
    public void clear() {
        this.setZoneIdIsSet(false);
        this.zoneId = 0;
        this.setRoomIdIsSet(false);
        this.roomId = 0;
        this.action = null;
        this.userName = null;
        this.userVariables = null;
        this.setSendingVideoIsSet(false);
        this.sendingVideo = false;
        this.videoStreamName = null;
    }

    public int getZoneId() {
        return this.zoneId;
    }

    /**
     * Stores the value and marks it present. Setting 0 this way still counts as set, so `write`
     * emits it, unlike a default 0 that was never set.
     */
    public ThriftUserUpdateEvent setZoneId(int zoneId) {
        this.zoneId = zoneId;
        this.setZoneIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. The old number stays in `zoneId`, but `write`, `equals`,
     * `compareTo` and `toString` all ignore it.
     */
    public void unsetZoneId() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetZoneId() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Passing false unsets the field. Passing true marks the current stored value as present
     * without changing it.
     */
    public void setZoneIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getRoomId() {
        return this.roomId;
    }

    public ThriftUserUpdateEvent setRoomId(int roomId) {
        this.roomId = roomId;
        this.setRoomIdIsSet(true);
        return this;
    }

    public void unsetRoomId() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetRoomId() {
        return this.__isset_bit_vector.get(1);
    }

    public void setRoomIdIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public ThriftUserUpdateAction getAction() {
        return this.action;
    }

    /**
     * Passing null is the same as `unsetAction`, because presence is `action != null`.
     */
    public ThriftUserUpdateEvent setAction(ThriftUserUpdateAction action) {
        this.action = action;
        return this;
    }

    public void unsetAction() {
        this.action = null;
    }

    public boolean isSetAction() {
        return this.action != null;
    }

    /**
     * Only false has an effect; true cannot make a null reference present, so it is ignored.
     */
    public void setActionIsSet(boolean value) {
        if (!value) {
            this.action = null;
        }

    }

    public String getUserName() {
        return this.userName;
    }

    public ThriftUserUpdateEvent setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public void unsetUserName() {
        this.userName = null;
    }

    public boolean isSetUserName() {
        return this.userName != null;
    }

    public void setUserNameIsSet(boolean value) {
        if (!value) {
            this.userName = null;
        }

    }

    /**
     * Treats an unset list as size 0, so callers need not check for null first.
     */
    public int getUserVariablesSize() {
        return this.userVariables == null ? 0 : this.userVariables.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset.
     */
    public Iterator<ThriftUserVariable> getUserVariablesIterator() {
        return this.userVariables == null ? null : this.userVariables.iterator();
    }

    /**
     * Creates the list on first use, which also makes the field count as set.
     */
    public void addToUserVariables(ThriftUserVariable elem) {
        if (this.userVariables == null) {
            this.userVariables = new ArrayList();
        }

        this.userVariables.add(elem);
    }

    public List<ThriftUserVariable> getUserVariables() {
        return this.userVariables;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in this
     * event.
     */
    public ThriftUserUpdateEvent setUserVariables(List<ThriftUserVariable> userVariables) {
        this.userVariables = userVariables;
        return this;
    }

    public void unsetUserVariables() {
        this.userVariables = null;
    }

    public boolean isSetUserVariables() {
        return this.userVariables != null;
    }

    public void setUserVariablesIsSet(boolean value) {
        if (!value) {
            this.userVariables = null;
        }

    }

    public boolean isSendingVideo() {
        return this.sendingVideo;
    }

    /**
     * The same presence rule as `setZoneId`: setting false still marks the flag as present.
     */
    public ThriftUserUpdateEvent setSendingVideo(boolean sendingVideo) {
        this.sendingVideo = sendingVideo;
        this.setSendingVideoIsSet(true);
        return this;
    }

    /**
     * Only the bit is cleared; `sendingVideo` keeps its last value.
     */
    public void unsetSendingVideo() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetSendingVideo() {
        return this.__isset_bit_vector.get(2);
    }

    public void setSendingVideoIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public String getVideoStreamName() {
        return this.videoStreamName;
    }

    public ThriftUserUpdateEvent setVideoStreamName(String videoStreamName) {
        this.videoStreamName = videoStreamName;
        return this;
    }

    public void unsetVideoStreamName() {
        this.videoStreamName = null;
    }

    public boolean isSetVideoStreamName() {
        return this.videoStreamName != null;
    }

    public void setVideoStreamNameIsSet(boolean value) {
        if (!value) {
            this.videoStreamName = null;
        }

    }

    /**
     * Generic setter keyed by `_Fields`. A null value unsets the field, and anything else is cast
     * to the field's type. A mismatched type, for example a `String` for `ZONE_ID`, throws
     * `ClassCastException`.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
        case ZONE_ID:
            if (value == null) {
                this.unsetZoneId();
            } else {
                // The value must be a boxed `Integer`. Unboxing and `setZoneId` then mark the
                // field as present.
                this.setZoneId(((Integer)value).intValue());
            }
            break;
        case ROOM_ID:
            if (value == null) {
                this.unsetRoomId();
            } else {
                this.setRoomId(((Integer)value).intValue());
            }
            break;
        case ACTION:
            if (value == null) {
                this.unsetAction();
            } else {
                this.setAction((ThriftUserUpdateAction)value);
            }
            break;
        case USER_NAME:
            if (value == null) {
                this.unsetUserName();
            } else {
                this.setUserName((String)value);
            }
            break;
        case USER_VARIABLES:
            if (value == null) {
                this.unsetUserVariables();
            } else {
                // Raw cast: element types are not checked here, so a list holding other objects
                // fails only later, when `write` casts each element.
                this.setUserVariables((List)value);
            }
            break;
        case SENDING_VIDEO:
            if (value == null) {
                this.unsetSendingVideo();
            } else {
                this.setSendingVideo(((Boolean)value).booleanValue());
            }
            break;
        case VIDEO_STREAM_NAME:
            if (value == null) {
                this.unsetVideoStreamName();
            } else {
                this.setVideoStreamName((String)value);
            }
        }

    }

    /**
     * Returns each field boxed. Primitives are returned even when unset, so an unset `zoneId`
     * comes back as 0 and `isSet` is needed to tell the cases apart.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
        case ZONE_ID:
            return new Integer(this.getZoneId());
        case ROOM_ID:
            return new Integer(this.getRoomId());
        case ACTION:
            return this.getAction();
        case USER_NAME:
            return this.getUserName();
        case USER_VARIABLES:
            return this.getUserVariables();
        case SENDING_VIDEO:
            return new Boolean(this.isSendingVideo());
        case VIDEO_STREAM_NAME:
            return this.getVideoStreamName();
        default:
            // Reached only if a constant is added to `_Fields` without a case here. A null `field`
            // makes the switch itself throw `NullPointerException`.
            throw new IllegalStateException();
        }
    }

    /**
     * Dispatches to the per-field presence test. Unlike `getFieldValue`, it rejects a null field
     * with `IllegalArgumentException` before switching.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
            case ZONE_ID:
                return this.isSetZoneId();
            case ROOM_ID:
                return this.isSetRoomId();
            case ACTION:
                return this.isSetAction();
            case USER_NAME:
                return this.isSetUserName();
            case USER_VARIABLES:
                return this.isSetUserVariables();
            case SENDING_VIDEO:
                return this.isSetSendingVideo();
            case VIDEO_STREAM_NAME:
                return this.isSetVideoStreamName();
            default:
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Non-null `ThriftUserUpdateEvent` arguments go to the typed overload; anything else is
     * unequal.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof ThriftUserUpdateEvent ? this.equals((ThriftUserUpdateEvent)that) : false;
    }

    /**
     * Compares field by field in id order and stops at the first difference. Two fields match when
     * both are unset, or both are set with equal values.
     */
    public boolean equals(ThriftUserUpdateEvent that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_zoneId = true && this.isSetZoneId();
            boolean that_present_zoneId = true && that.isSetZoneId();
            // Stored values of unset primitives are ignored. If both events have `zoneId` unset,
            // with 5 stored in one and 0 in the other, this test still passes.
            if (!this_present_zoneId && !that_present_zoneId || this_present_zoneId && that_present_zoneId && this.zoneId == that.zoneId) {
                boolean this_present_roomId = true && this.isSetRoomId();
                boolean that_present_roomId = true && that.isSetRoomId();
                if (!this_present_roomId && !that_present_roomId || this_present_roomId && that_present_roomId && this.roomId == that.roomId) {
                    boolean this_present_action = true && this.isSetAction();
                    boolean that_present_action = true && that.isSetAction();
                    // Returns false when exactly one side has an action, or both do and the values
                    // differ. Both unset passes, and the check falls through to the next field.
                    if ((this_present_action || that_present_action) && (!this_present_action || !that_present_action || !this.action.equals(that.action))) {
                        return false;
                    } else {
                        boolean this_present_userName = true && this.isSetUserName();
                        boolean that_present_userName = true && that.isSetUserName();
                        if ((this_present_userName || that_present_userName) && (!this_present_userName || !that_present_userName || !this.userName.equals(that.userName))) {
                            return false;
                        } else {
                            boolean this_present_userVariables = true && this.isSetUserVariables();
                            boolean that_present_userVariables = true && that.isSetUserVariables();
                            // List equality delegates to `List.equals`, which compares sizes and
                            // then each `ThriftUserVariable` in order through its own `equals`.
                            if ((this_present_userVariables || that_present_userVariables) && (!this_present_userVariables || !that_present_userVariables || !this.userVariables.equals(that.userVariables))) {
                                return false;
                            } else {
                                boolean this_present_sendingVideo = true && this.isSetSendingVideo();
                                boolean that_present_sendingVideo = true && that.isSetSendingVideo();
                                if ((this_present_sendingVideo || that_present_sendingVideo) && (!this_present_sendingVideo || !that_present_sendingVideo || this.sendingVideo != that.sendingVideo)) {
                                    return false;
                                } else {
                                    boolean this_present_videoStreamName = true && this.isSetVideoStreamName();
                                    boolean that_present_videoStreamName = true && that.isSetVideoStreamName();
                                    return !this_present_videoStreamName && !that_present_videoStreamName || this_present_videoStreamName && that_present_videoStreamName && this.videoStreamName.equals(that.videoStreamName);
                                }
                            }
                        }
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Every instance hashes to 0, which keeps equal events on equal hash codes.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders events by field id, 1 to 7. For each field, presence is compared first, then the
     * value if both are set. The first non-zero result decides.
     */
    public int compareTo(ThriftUserUpdateEvent other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            ThriftUserUpdateEvent typedOther = (ThriftUserUpdateEvent)other;
            // `Boolean` orders false before true, so an event with the field unset sorts before
            // one with it set.
            int lastComparison = Boolean.valueOf(this.isSetZoneId()).compareTo(Boolean.valueOf(typedOther.isSetZoneId()));
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetZoneId()) {
                    lastComparison = TBaseHelper.compareTo(this.zoneId, typedOther.zoneId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetRoomId()).compareTo(Boolean.valueOf(typedOther.isSetRoomId()));
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetRoomId()) {
                        lastComparison = TBaseHelper.compareTo(this.roomId, typedOther.roomId);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetAction()).compareTo(Boolean.valueOf(typedOther.isSetAction()));
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetAction()) {
                            lastComparison = TBaseHelper.compareTo(this.action, typedOther.action);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetUserName()).compareTo(Boolean.valueOf(typedOther.isSetUserName()));
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetUserName()) {
                                lastComparison = TBaseHelper.compareTo(this.userName, typedOther.userName);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetUserVariables()).compareTo(Boolean.valueOf(typedOther.isSetUserVariables()));
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetUserVariables()) {
                                    lastComparison = TBaseHelper.compareTo(this.userVariables, typedOther.userVariables);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetSendingVideo()).compareTo(Boolean.valueOf(typedOther.isSetSendingVideo()));
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetSendingVideo()) {
                                        lastComparison = TBaseHelper.compareTo(this.sendingVideo, typedOther.sendingVideo);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetVideoStreamName()).compareTo(Boolean.valueOf(typedOther.isSetVideoStreamName()));
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetVideoStreamName()) {
                                            lastComparison = TBaseHelper.compareTo(this.videoStreamName, typedOther.videoStreamName);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        return 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a numeric wire id to its `_Fields` constant, or null for an unknown id.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Reads fields until the STOP marker, placing each by id. A known id with the wrong wire type,
     * or an unknown id, is skipped, so data from a newer or older schema does not stop the read.
     * Fields absent from the stream keep whatever this instance already held.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        TField field;
        while(true) {
            field = iprot.readFieldBegin();
            // Type code 0 is Thrift's STOP marker: the struct is complete, so it is closed and
            // validated before returning.
            if (field.type == 0) {
                iprot.readStructEnd();
                this.validate();
                return;
            }

            switch(field.id) {
            case 1:
                if (field.type == 8) {
                    // Primitive fields must set their bit after reading, or `write` and `equals`
                    // would treat the value as absent.
                    this.zoneId = iprot.readI32();
                    this.setZoneIdIsSet(true);
                    break;
                }

                // The id matched but the wire type did not, for example a string sent as field 1.
                // The value is consumed and dropped so the stream stays aligned for the next
                // field.
                TProtocolUtil.skip(iprot, field.type);
                break;
            case 2:
                if (field.type == 8) {
                    this.roomId = iprot.readI32();
                    this.setRoomIdIsSet(true);
                    break;
                }

                TProtocolUtil.skip(iprot, field.type);
                break;
            case 3:
                if (field.type == 8) {
                    // The enum travels as its I32 value and is mapped back through
                    // `ThriftUserUpdateAction.findByValue`. If that returns null, the action
                    // simply stays unset.
                    this.action = ThriftUserUpdateAction.findByValue(iprot.readI32());
                    break;
                }

                TProtocolUtil.skip(iprot, field.type);
                break;
            case 4:
                if (field.type == 11) {
                    this.userName = iprot.readString();
                    break;
                }

                TProtocolUtil.skip(iprot, field.type);
                break;
            case 5:
                if (field.type == 15) {
                    // A list header gives the element type and count. Exactly `size` structs are
                    // then read, each by `ThriftUserVariable.read` from the same protocol.
                    TList _list6 = iprot.readListBegin();
                    // Sized from the header so the list does not grow while the elements are
                    // added. Any earlier list on this instance is replaced, not appended to.
                    this.userVariables = new ArrayList(_list6.size);

                    for(int _i7 = 0; _i7 < _list6.size; ++_i7) {
                        ThriftUserVariable _elem8 = new ThriftUserVariable();
                        _elem8.read(iprot);
                        this.userVariables.add(_elem8);
                    }

                    iprot.readListEnd();
                    break;
                }

                TProtocolUtil.skip(iprot, field.type);
                break;
            case 6:
                if (field.type == 2) {
                    this.sendingVideo = iprot.readBool();
                    this.setSendingVideoIsSet(true);
                    break;
                }

                TProtocolUtil.skip(iprot, field.type);
                break;
            case 7:
                if (field.type == 11) {
                    this.videoStreamName = iprot.readString();
                    break;
                }

                TProtocolUtil.skip(iprot, field.type);
                break;
            // Ids this struct does not know are skipped whole.
            default:
                TProtocolUtil.skip(iprot, field.type);
            }

            // Each field, whether read or skipped, is closed before the next header is read.
            iprot.readFieldEnd();
        }
    }

    /**
     * Writes only fields that count as set, each as header, value and end, in id order, then the
     * STOP marker. With only `roomId` = 3 set, the output is one I32 field with id 2 followed by
     * STOP.
     */
    public void write(TProtocol oprot) throws TException {
        // Runs before anything is written, so a failing validation leaves the stream untouched.
        this.validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.isSetZoneId()) {
            oprot.writeFieldBegin(ZONE_ID_FIELD_DESC);
            oprot.writeI32(this.zoneId);
            oprot.writeFieldEnd();
        }

        if (this.isSetRoomId()) {
            oprot.writeFieldBegin(ROOM_ID_FIELD_DESC);
            oprot.writeI32(this.roomId);
            oprot.writeFieldEnd();
        }

        // Only the enum's numeric value goes on the wire; `read` turns it back with `findByValue`.
        if (this.action != null && this.isSetAction()) {
            oprot.writeFieldBegin(ACTION_FIELD_DESC);
            oprot.writeI32(this.action.getValue());
            oprot.writeFieldEnd();
        }

        if (this.userName != null && this.isSetUserName()) {
            oprot.writeFieldBegin(USER_NAME_FIELD_DESC);
            oprot.writeString(this.userName);
            oprot.writeFieldEnd();
        }

        if (this.userVariables != null && this.isSetUserVariables()) {
            oprot.writeFieldBegin(USER_VARIABLES_FIELD_DESC);
            // The list header declares type 12, STRUCT, and the count. Each element then writes
            // itself; an element that is not a `ThriftUserVariable` fails at the cast below.
            oprot.writeListBegin(new TList((byte)12, this.userVariables.size()));
            Iterator iterator = this.userVariables.iterator();

            while(iterator.hasNext()) {
                ThriftUserVariable _iter9 = (ThriftUserVariable)iterator.next();
                _iter9.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        if (this.isSetSendingVideo()) {
            oprot.writeFieldBegin(SENDING_VIDEO_FIELD_DESC);
            oprot.writeBool(this.sendingVideo);
            oprot.writeFieldEnd();
        }

        if (this.videoStreamName != null && this.isSetVideoStreamName()) {
            oprot.writeFieldBegin(VIDEO_STREAM_NAME_FIELD_DESC);
            oprot.writeString(this.videoStreamName);
            oprot.writeFieldEnd();
        }

        // The STOP field tells `read` where this struct ends.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Lists only the set fields, as `name:value` pairs joined by ", ". `first` decides whether a
     * separator is needed. With `roomId` = 3 and `sendingVideo` = true set, the result is
     * `ThriftUserUpdateEvent(roomId:3, sendingVideo:true)`.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ThriftUserUpdateEvent(");
        boolean first = true;
        if (this.isSetZoneId()) {
            sb.append("zoneId:");
            sb.append(this.zoneId);
            first = false;
        }

        if (this.isSetRoomId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("roomId:");
            sb.append(this.roomId);
            first = false;
        }

        if (this.isSetAction()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("action:");
            if (this.action == null) {
                sb.append("null");
            } else {
                sb.append(this.action);
            }

            first = false;
        }

        if (this.isSetUserName()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("userName:");
            if (this.userName == null) {
                sb.append("null");
            } else {
                sb.append(this.userName);
            }

            first = false;
        }

        if (this.isSetUserVariables()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("userVariables:");
            if (this.userVariables == null) {
                sb.append("null");
            } else {
                sb.append(this.userVariables);
            }

            first = false;
        }

        if (this.isSetSendingVideo()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("sendingVideo:");
            sb.append(this.sendingVideo);
            first = false;
        }

        if (this.isSetVideoStreamName()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("videoStreamName:");
            if (this.videoStreamName == null) {
                sb.append("null");
            } else {
                sb.append(this.videoStreamName);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, since every field is optional. `read` calls it after the STOP marker and
     * `write` calls it before any output.
     */
    public void validate() throws TException {
    }

    static {
        // An `EnumMap` keyed by `_Fields` keeps its entries in field-id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement code 2 is Thrift's OPTIONAL, and the value code 8 is I32.
        tmpMap.put(ThriftUserUpdateEvent._Fields.ZONE_ID, new FieldMetaData("zoneId", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(ThriftUserUpdateEvent._Fields.ROOM_ID, new FieldMetaData("roomId", (byte)2, new FieldValueMetaData((byte)8)));
        // Code 16 marks an enum value; the class lets metadata users resolve it.
        tmpMap.put(ThriftUserUpdateEvent._Fields.ACTION, new FieldMetaData("action", (byte)2, new EnumMetaData((byte)16, ThriftUserUpdateAction.class)));
        tmpMap.put(ThriftUserUpdateEvent._Fields.USER_NAME, new FieldMetaData("userName", (byte)2, new FieldValueMetaData((byte)11)));
        // A LIST (15) whose elements are STRUCTs (12) of type `ThriftUserVariable`.
        tmpMap.put(ThriftUserUpdateEvent._Fields.USER_VARIABLES, new FieldMetaData("userVariables", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, ThriftUserVariable.class))));
        tmpMap.put(ThriftUserUpdateEvent._Fields.SENDING_VIDEO, new FieldMetaData("sendingVideo", (byte)2, new FieldValueMetaData((byte)2)));
        tmpMap.put(ThriftUserUpdateEvent._Fields.VIDEO_STREAM_NAME, new FieldMetaData("videoStreamName", (byte)2, new FieldValueMetaData((byte)11)));
        // Wrapped read-only before publication so no caller can change the shared metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so Thrift's metadata lookups by class can find it.
        FieldMetaData.addStructMetaDataMap(ThriftUserUpdateEvent.class, metaDataMap);
    }

    /**
     * One constant per field, each pairing its wire id with its field name. The generic accessors
     * switch on these, and `read`/`write` rely on the same ids.
     */
    public static enum _Fields implements TFieldIdEnum {
        ZONE_ID((short)1, "zoneId"),
        ROOM_ID((short)2, "roomId"),
        ACTION((short)3, "action"),
        USER_NAME((short)4, "userName"),
        USER_VARIABLES((short)5, "userVariables"),
        SENDING_VIDEO((short)6, "sendingVideo"),
        VIDEO_STREAM_NAME((short)7, "videoStreamName");

        /**
         * Name lookup table. It is filled by the static block below, which runs after all
         * constants exist.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Fixed switch from wire id to constant, returning null for ids this struct does not
         * define, such as 0 or 8.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
            case 1:
                return ZONE_ID;
            case 2:
                return ROOM_ID;
            case 3:
                return ACTION;
            case 4:
                return USER_NAME;
            case 5:
                return USER_VARIABLES;
            case 6:
                return SENDING_VIDEO;
            case 7:
                return VIDEO_STREAM_NAME;
            default:
                return null;
            }
        }

        /**
         * The strict form of `findByThriftId`: an unknown id, such as 9, throws
         * `IllegalArgumentException` instead of returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Looks up by the exact field name, such as "userName". The match is case-sensitive, and
         * unknown names return null.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Fills `byName` from every constant, so a new constant becomes findable by name
            // without further changes.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
