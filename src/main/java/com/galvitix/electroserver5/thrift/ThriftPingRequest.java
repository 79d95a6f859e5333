/*
 * Holds a ping request as three optional Thrift fields (a response flag, a session key and a
 * request id) and converts it to and from any Thrift protocol. Each primitive field is paired with
 * a bit in __isset_bit_vector, and every setter, read, write, equals, compareTo and toString
 * consults those bits, so a field counts only once its bit is on. read fills fields and bits from
 * the wire and write emits only the fields whose bits are on, ending with a stop marker. The
 * nested _Fields enum maps Thrift ids and names to fields for the generic get, set and isSet
 * accessors.
 */
package com.galvitix.electroserver5.thrift;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class ThriftPingRequest implements TBase<ThriftPingRequest, ThriftPingRequest._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("ThriftPingRequest");
    /**
     * Thrift field descriptors: type 2 is TType.BOOL and 8 is TType.I32, and ids 1 to 3 must match
     * the cases in read and the ids in _Fields, or written and read data would not line up.
     */
    private static final TField GLOBAL_RESPONSE_REQUESTED_FIELD_DESC = new TField("globalResponseRequested", (byte) 2, (short) 1);
    private static final TField SESSION_KEY_FIELD_DESC = new TField("sessionKey", (byte) 8, (short) 2);
    private static final TField PING_REQUEST_ID_FIELD_DESC = new TField("pingRequestId", (byte) 8, (short) 3);
    /**
     * These fields are public, so assigning them directly leaves the isset bit unchanged; write
     * and toString would then skip a value that has not been flagged as set.
     */
    public boolean globalResponseRequested;
    public int sessionKey;
    public int pingRequestId;
    // isset id assignments
    private static final int __GLOBALRESPONSEREQUESTED_ISSET_ID = 0;
    private static final int __SESSIONKEY_ISSET_ID = 1;
    private static final int __PINGREQUESTID_ISSET_ID = 2;
    /**
     * One bit per field, indexed by the ISSET_ID constants above; a primitive cannot hold null, so
     * this vector is the only record of whether a field was assigned.
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    /**
     * Static metadata for each field; the requirement type 2 is Thrift's OPTIONAL, which matches
     * write skipping unset fields.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps entries in _Fields declaration order; the map is wrapped read-only and
        // then registered with Thrift's global struct metadata registry for this class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.GLOBAL_RESPONSE_REQUESTED, new FieldMetaData("globalResponseRequested", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.SESSION_KEY, new FieldMetaData("sessionKey", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PING_REQUEST_ID, new FieldMetaData("pingRequestId", (byte) 2, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ThriftPingRequest.class, metaDataMap);
    }

    public ThriftPingRequest() {
    }

    /**
     * Copies the isset bits by clearing and OR-ing rather than sharing the other object's BitSet,
     * so later set or unset calls on either object do not affect the other.
     */
    public ThriftPingRequest(ThriftPingRequest other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.globalResponseRequested = other.globalResponseRequested;
        this.sessionKey = other.sessionKey;
        this.pingRequestId = other.pingRequestId;
    }

    /**
     * All fields are primitives, so the copy constructor already yields a fully independent copy.
     */
    public ThriftPingRequest deepCopy() {
        return new ThriftPingRequest(this);
    }

    /**
     * Resets both the bit and the value, unlike the unset methods, which clear only the bit.
     */
    @Override
    public void clear() {
        setGlobalResponseRequestedIsSet(false);
        this.globalResponseRequested = false;
        setSessionKeyIsSet(false);
        this.sessionKey = 0;
        setPingRequestIdIsSet(false);
        this.pingRequestId = 0;
    }

    public boolean isGlobalResponseRequested() {
        return this.globalResponseRequested;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * ThriftPingRequest().setSessionKey(5).setPingRequestId(9).
     */
    public ThriftPingRequest setGlobalResponseRequested(boolean globalResponseRequested) {
        this.globalResponseRequested = globalResponseRequested;
        setGlobalResponseRequestedIsSet(true);
        return this;
    }

    /**
     * Only the bit is cleared; the old value stays in the field but is ignored by write, equals
     * and compareTo.
     */
    public void unsetGlobalResponseRequested() {
        __isset_bit_vector.clear(__GLOBALRESPONSEREQUESTED_ISSET_ID);
    }

    // Returns true if field globalResponseRequested is set (has been assigned a value) and false otherwise
    public boolean isSetGlobalResponseRequested() {
        return __isset_bit_vector.get(__GLOBALRESPONSEREQUESTED_ISSET_ID);
    }

    /**
     * Lets a caller flag the field as set or unset without changing its value.
     */
    public void setGlobalResponseRequestedIsSet(boolean value) {
        __isset_bit_vector.set(__GLOBALRESPONSEREQUESTED_ISSET_ID, value);
    }

    public int getSessionKey() {
        return this.sessionKey;
    }

    public ThriftPingRequest setSessionKey(int sessionKey) {
        this.sessionKey = sessionKey;
        setSessionKeyIsSet(true);
        return this;
    }

    public void unsetSessionKey() {
        __isset_bit_vector.clear(__SESSIONKEY_ISSET_ID);
    }

    // Returns true if field sessionKey is set (has been assigned a value) and false otherwise
    public boolean isSetSessionKey() {
        return __isset_bit_vector.get(__SESSIONKEY_ISSET_ID);
    }

    public void setSessionKeyIsSet(boolean value) {
        __isset_bit_vector.set(__SESSIONKEY_ISSET_ID, value);
    }

    public int getPingRequestId() {
        return this.pingRequestId;
    }

    public ThriftPingRequest setPingRequestId(int pingRequestId) {
        this.pingRequestId = pingRequestId;
        setPingRequestIdIsSet(true);
        return this;
    }

    public void unsetPingRequestId() {
        __isset_bit_vector.clear(__PINGREQUESTID_ISSET_ID);
    }

    // Returns true if field pingRequestId is set (has been assigned a value) and false otherwise
    public boolean isSetPingRequestId() {
        return __isset_bit_vector.get(__PINGREQUESTID_ISSET_ID);
    }

    public void setPingRequestIdIsSet(boolean value) {
        __isset_bit_vector.set(__PINGREQUESTID_ISSET_ID, value);
    }

    /**
     * A null value unsets the field; any other value is cast and unboxed, so passing a value of
     * the wrong wrapper type throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case GLOBAL_RESPONSE_REQUESTED:
                if (value == null) {
                    unsetGlobalResponseRequested();
                } else {
                    setGlobalResponseRequested((Boolean) value);
                }
                break;

            case SESSION_KEY:
                if (value == null) {
                    unsetSessionKey();
                } else {
                    setSessionKey((Integer) value);
                }
                break;

            case PING_REQUEST_ID:
                if (value == null) {
                    unsetPingRequestId();
                } else {
                    setPingRequestId((Integer) value);
                }
                break;

        }
    }

    /**
     * Returns the current value boxed whether or not the field is set; a null field makes the enum
     * switch throw NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case GLOBAL_RESPONSE_REQUESTED:
                return new Boolean(isGlobalResponseRequested());

            case SESSION_KEY:
                return new Integer(getSessionKey());

            case PING_REQUEST_ID:
                return new Integer(getPingRequestId());

        }
        throw new IllegalStateException();
    }

    // Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
    public boolean isSet(_Fields field) {
        // Rejects null before switching, since switching on a null enum would throw
        // NullPointerException instead.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case GLOBAL_RESPONSE_REQUESTED:
                return isSetGlobalResponseRequested();
            case SESSION_KEY:
                return isSetSessionKey();
            case PING_REQUEST_ID:
                return isSetPingRequestId();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Delegates to the typed overload for any ThriftPingRequest; anything else, including
        // null, is unequal.
        if (that == null) {
            return false;
        }

        if (that instanceof ThriftPingRequest) {
            return this.equals((ThriftPingRequest) that);
        }
        return false;
    }

    public boolean equals(ThriftPingRequest that) {
        if (that == null) {
            return false;
        }

        // Presence is compared first: if only one side has the field set the objects differ, and
        // if neither has it set the stored values are not compared at all, so two requests with
        // different unset session keys still compare equal.
        boolean this_present_globalResponseRequested = this.isSetGlobalResponseRequested();
        boolean that_present_globalResponseRequested = that.isSetGlobalResponseRequested();
        if (this_present_globalResponseRequested || that_present_globalResponseRequested) {
            if (!(this_present_globalResponseRequested && that_present_globalResponseRequested)) {
                return false;
            }
            if (this.globalResponseRequested != that.globalResponseRequested) {
                return false;
            }
        }

        boolean this_present_sessionKey = this.isSetSessionKey();
        boolean that_present_sessionKey = that.isSetSessionKey();
        if (this_present_sessionKey || that_present_sessionKey) {
            if (!(this_present_sessionKey && that_present_sessionKey)) {
                return false;
            }
            if (this.sessionKey != that.sessionKey) {
                return false;
            }
        }

        boolean this_present_pingRequestId = this.isSetPingRequestId();
        boolean that_present_pingRequestId = that.isSetPingRequestId();
        if (this_present_pingRequestId || that_present_pingRequestId) {
            if (!(this_present_pingRequestId && that_present_pingRequestId)) {
                return false;
            }
            if (this.pingRequestId != that.pingRequestId) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders field by field in declaration order, comparing presence before value and returning at
     * the first difference.
     */
    public int compareTo(ThriftPingRequest other) {
        // Guards against subclasses by ordering on class name; only equal classes reach the field
        // comparisons.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ThriftPingRequest typedOther = (ThriftPingRequest) other;

        // Boolean.FALSE sorts before TRUE, so an unset field orders first: this unset and other
        // set gives -1.
        lastComparison = Boolean.valueOf(isSetGlobalResponseRequested()).compareTo(typedOther.isSetGlobalResponseRequested());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGlobalResponseRequested()) {
            lastComparison = TBaseHelper.compareTo(this.globalResponseRequested, typedOther.globalResponseRequested);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSessionKey()).compareTo(typedOther.isSetSessionKey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSessionKey()) {
            lastComparison = TBaseHelper.compareTo(this.sessionKey, typedOther.sessionKey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPingRequestId()).compareTo(typedOther.isSetPingRequestId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPingRequestId()) {
            lastComparison = TBaseHelper.compareTo(this.pingRequestId, typedOther.pingRequestId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for an unknown id rather than throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Fields missing from the input keep whatever value and bit they had before the call, because
     * read neither clears nor resets them first.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // The stop marker ends the struct; the loop has no other exit except a thrown
            // TException.
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A known id arriving with an unexpected wire type is skipped, leaving the
                    // field and its bit unchanged.
                    if (field.type == TType.BOOL) {
                        this.globalResponseRequested = iprot.readBool();
                        setGlobalResponseRequestedIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.I32) {
                        this.sessionKey = iprot.readI32();
                        setSessionKeyIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.I32) {
                        this.pingRequestId = iprot.readI32();
                        setPingRequestIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped, so data from a sender with extra fields still reads.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // validate has no checks, so a struct with any fields unset is accepted.
        validate();
    }

    /**
     * Validation runs before anything is written, so a failing check would leave the output
     * untouched.
     */
    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // Only set fields go on the wire; a reader then sees them as absent, not as false or zero.
        if (isSetGlobalResponseRequested()) {
            oprot.writeFieldBegin(GLOBAL_RESPONSE_REQUESTED_FIELD_DESC);
            oprot.writeBool(this.globalResponseRequested);
            oprot.writeFieldEnd();
        }
        if (isSetSessionKey()) {
            oprot.writeFieldBegin(SESSION_KEY_FIELD_DESC);
            oprot.writeI32(this.sessionKey);
            oprot.writeFieldEnd();
        }
        if (isSetPingRequestId()) {
            oprot.writeFieldBegin(PING_REQUEST_ID_FIELD_DESC);
            oprot.writeI32(this.pingRequestId);
            oprot.writeFieldEnd();
        }
        // The stop marker is what ends the field loop in read.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Lists only set fields, e.g. session key 5 and id 9 with the flag unset gives
     * ThriftPingRequest(sessionKey:5, pingRequestId:9).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ThriftPingRequest(");
        // Tracks whether a field has been printed yet so a separator goes only between entries;
        // the last field needs no update since nothing follows it.
        boolean first = true;

        if (isSetGlobalResponseRequested()) {
            sb.append("globalResponseRequested:");
            sb.append(this.globalResponseRequested);
            first = false;
        }
        if (isSetSessionKey()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("sessionKey:");
            sb.append(this.sessionKey);
            first = false;
        }
        if (isSetPingRequestId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("pingRequestId:");
            sb.append(this.pingRequestId);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called by both read and write; currently contains no checks, so neither path rejects a
     * struct on missing fields.
     */
    public void validate() throws TException {
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public static enum _Fields implements TFieldIdEnum {

        /**
         * Each constant pairs the Thrift field id with its wire name; ids must stay in step with
         * the FIELD_DESC constants and the read switch.
         */
        GLOBAL_RESPONSE_REQUESTED((short) 1, "globalResponseRequested"),
        SESSION_KEY((short) 2, "sessionKey"),
        PING_REQUEST_ID((short) 3, "pingRequestId");
        /**
         * Filled once in the static block below from every constant's field name, giving
         * findByName a constant-time lookup.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Ids outside 1 to 3 return null; the int argument is accepted even though ids are
            // stored as short.
            switch (fieldId) {
                case 1: // GLOBAL_RESPONSE_REQUESTED
                    return GLOBAL_RESPONSE_REQUESTED;
                case 2: // SESSION_KEY
                    return SESSION_KEY;
                case 3: // PING_REQUEST_ID
                    return PING_REQUEST_ID;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Wraps findByThriftId so an unknown id fails fast, e.g. id 7 gives "Field 7 doesn't
            // exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Matches the wire name such as "sessionKey", not the constant name; an unknown name
            // or null returns null.
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }
}
