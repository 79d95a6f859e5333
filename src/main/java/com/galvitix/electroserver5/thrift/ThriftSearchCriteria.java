/*
 * Holds the optional criteria of a game search (an integer game id, two booleans, a game type
 * string and a nested ThriftFlattenedEsObject) and moves them to and from a Thrift TProtocol.
 * Whether each of the three primitive fields is present lives in a three-bit BitSet, while the
 * string and the nested struct count as present when they are non-null. The setters, unset
 * methods, equals, compareTo, toString and write all consult that presence rather than the raw
 * value. read accepts fields in any order and skips what it does not recognise, write emits only
 * present fields in id order, and both call validate. The _Fields enum and metaDataMap tie each
 * field's numeric id, name and type together for lookup by id or by name.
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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

@SuppressWarnings("all")
public class ThriftSearchCriteria implements TBase<ThriftSearchCriteria, ThriftSearchCriteria._Fields>, Serializable, Cloneable {

    /**
     * Struct descriptor passed to writeStructBegin when the object is serialized.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ThriftSearchCriteria");
    /**
     * Each descriptor pairs a wire name with a type byte and a field id; the type byte is the same
     * TType code that read checks for this id, so changing one without the other makes read skip
     * the field.
     */
    private static final TField GAME_ID_FIELD_DESC = new TField("gameId", (byte) 8, (short) 1);

    private static final TField LOCKED_FIELD_DESC = new TField("locked", (byte) 2, (short) 2);

    private static final TField LOCKED_SET_FIELD_DESC = new TField("lockedSet", (byte) 2, (short) 3);

    private static final TField GAME_TYPE_FIELD_DESC = new TField("gameType", (byte) 11, (short) 4);

    private static final TField GAME_DETAILS_FIELD_DESC = new TField("gameDetails", (byte) 12, (short) 5);

    /**
     * A primitive cannot be null, so the default 0 cannot show absence; bit __GAMEID_ISSET_ID of
     * __isset_bit_vector records whether the value was assigned.
     */
    public int gameId; // optional

    public boolean locked; // optional

    public boolean lockedSet; // optional

    /**
     * Absence is represented by null; there is no presence bit for this field.
     */
    public String gameType; // optional

    /**
     * Absence is represented by null; the copy constructor builds a new ThriftFlattenedEsObject
     * instead of sharing this reference.
     */
    public ThriftFlattenedEsObject gameDetails; // optional

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {

        /**
         * The short ids here must stay in step with the field descriptors, the cases in
         * findByThriftId and the cases in read, because all of them identify fields by the same
         * number.
         */
        GAME_ID((short) 1, "gameId"), LOCKED((short) 2, "locked"), LOCKED_SET((short) 3, "lockedSet"), GAME_TYPE((short) 4, "gameType"), GAME_DETAILS((short) 5, "gameDetails");

        /**
         * Lookup table from wire name to constant, filled once during class initialisation.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            // Every constant is registered, so findByName covers all five fields.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps a wire id to its constant; for example 4 gives GAME_TYPE, while 0, 6 or any
            // negative id falls to the default and yields null.
            switch(fieldId) {
                case 1: // GAME_ID
                    return GAME_ID;
                case 2: // LOCKED
                    return LOCKED;
                case 3: // LOCKED_SET
                    return LOCKED_SET;
                case 4: // GAME_TYPE
                    return GAME_TYPE;
                case 5: // GAME_DETAILS
                    return GAME_DETAILS;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            // An unknown id such as 9 produces the message "Field 9 doesn't exist!".
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // HashMap lookup on the exact string, so "GameId" or a null name returns null rather
            // than GAME_ID.
            return byName.get(name);
        }

        private final short _thriftId;

        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    ;

    // isset id assignments
    private static final int __GAMEID_ISSET_ID = 0;

    private static final int __LOCKED_ISSET_ID = 1;

    private static final int __LOCKEDSET_ISSET_ID = 2;

    /**
     * Bits 0 to 2 hold the presence of gameId, locked and lockedSet; a cleared bit means unset
     * even if the primitive field still holds an old value.
     */
    private BitSet __isset_bit_vector = new BitSet(3);

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap iterates in declaration order, so the metadata is listed by field id.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.GAME_ID, new FieldMetaData("gameId", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.LOCKED, new FieldMetaData("locked", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.LOCKED_SET, new FieldMetaData("lockedSet", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.GAME_TYPE, new FieldMetaData("gameType", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.GAME_DETAILS, new FieldMetaData("gameDetails", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, ThriftFlattenedEsObject.class)));
        // The map is wrapped read-only before being published in the public static field.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class so Thrift's class-based metadata lookup can find
        // it.
        FieldMetaData.addStructMetaDataMap(ThriftSearchCriteria.class, metaDataMap);
    }

    public ThriftSearchCriteria() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ThriftSearchCriteria(ThriftSearchCriteria other) {
        // The presence bits are copied first by clearing and OR-ing, so this copy reports the same
        // set and unset fields as other.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.gameId = other.gameId;
        this.locked = other.locked;
        this.lockedSet = other.lockedSet;
        // Only copied when present; strings are immutable, so sharing the reference is enough.
        if (other.isSetGameType()) {
            this.gameType = other.gameType;
        }
        if (other.isSetGameDetails()) {
            // The nested struct is rebuilt with the ThriftFlattenedEsObject(other) constructor, so
            // changing the copy's nested object does not go through other's reference.
            this.gameDetails = new ThriftFlattenedEsObject(other.gameDetails);
        }
    }

    public ThriftSearchCriteria deepCopy() {
        return new ThriftSearchCriteria(this);
    }

    @Override
    public void clear() {
        // Each primitive gets its presence bit cleared and its value reset to the Java default,
        // and the two reference fields go back to null, which also marks them unset.
        setGameIdIsSet(false);
        this.gameId = 0;
        setLockedIsSet(false);
        this.locked = false;
        setLockedSetIsSet(false);
        this.lockedSet = false;
        this.gameType = null;
        this.gameDetails = null;
    }

    public int getGameId() {
        return this.gameId;
    }

    /**
     * Returns this so calls can be chained, for example new
     * ThriftSearchCriteria().setGameId(7).setLocked(true).
     */
    public ThriftSearchCriteria setGameId(int gameId) {
        this.gameId = gameId;
        setGameIdIsSet(true);
        return this;
    }

    /**
     * Only the presence bit is cleared; gameId keeps its value but equals, compareTo, toString and
     * write now ignore it.
     */
    public void unsetGameId() {
        __isset_bit_vector.clear(__GAMEID_ISSET_ID);
    }

    /**
     * Returns true if field gameId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetGameId() {
        return __isset_bit_vector.get(__GAMEID_ISSET_ID);
    }

    /**
     * Lets read and the setters flip the bit directly; passing true without assigning gameId marks
     * the current value (0 by default) as present.
     */
    public void setGameIdIsSet(boolean value) {
        __isset_bit_vector.set(__GAMEID_ISSET_ID, value);
    }

    public boolean isLocked() {
        return this.locked;
    }

    public ThriftSearchCriteria setLocked(boolean locked) {
        this.locked = locked;
        setLockedIsSet(true);
        return this;
    }

    public void unsetLocked() {
        __isset_bit_vector.clear(__LOCKED_ISSET_ID);
    }

    /**
     * Returns true if field locked is set (has been assigned a value) and false otherwise
     */
    public boolean isSetLocked() {
        return __isset_bit_vector.get(__LOCKED_ISSET_ID);
    }

    public void setLockedIsSet(boolean value) {
        __isset_bit_vector.set(__LOCKED_ISSET_ID, value);
    }

    public boolean isLockedSet() {
        return this.lockedSet;
    }

    public ThriftSearchCriteria setLockedSet(boolean lockedSet) {
        this.lockedSet = lockedSet;
        setLockedSetIsSet(true);
        return this;
    }

    public void unsetLockedSet() {
        __isset_bit_vector.clear(__LOCKEDSET_ISSET_ID);
    }

    /**
     * Returns true if field lockedSet is set (has been assigned a value) and false otherwise
     */
    public boolean isSetLockedSet() {
        return __isset_bit_vector.get(__LOCKEDSET_ISSET_ID);
    }

    public void setLockedSetIsSet(boolean value) {
        __isset_bit_vector.set(__LOCKEDSET_ISSET_ID, value);
    }

    public String getGameType() {
        return this.gameType;
    }

    /**
     * Passing null here is the same as calling unsetGameType, because presence is derived from
     * non-null.
     */
    public ThriftSearchCriteria setGameType(String gameType) {
        this.gameType = gameType;
        return this;
    }

    public void unsetGameType() {
        this.gameType = null;
    }

    /**
     * Returns true if field gameType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetGameType() {
        return this.gameType != null;
    }

    /**
     * Only false has an effect; true cannot make a null string present, so the call does nothing.
     */
    public void setGameTypeIsSet(boolean value) {
        if (!value) {
            this.gameType = null;
        }
    }

    public ThriftFlattenedEsObject getGameDetails() {
        return this.gameDetails;
    }

    public ThriftSearchCriteria setGameDetails(ThriftFlattenedEsObject gameDetails) {
        this.gameDetails = gameDetails;
        return this;
    }

    public void unsetGameDetails() {
        this.gameDetails = null;
    }

    /**
     * Returns true if field gameDetails is set (has been assigned a value) and false otherwise
     */
    public boolean isSetGameDetails() {
        return this.gameDetails != null;
    }

    /**
     * Same rule as setGameTypeIsSet: false clears the reference, true is ignored.
     */
    public void setGameDetailsIsSet(boolean value) {
        if (!value) {
            this.gameDetails = null;
        }
    }

    /**
     * A null value unsets the field; any other value is cast to the field's type, so passing for
     * example a Long for GAME_ID fails with a ClassCastException before anything changes.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case GAME_ID:
                if (value == null) {
                    unsetGameId();
                } else {
                    setGameId((Integer) value);
                }
                break;
            case LOCKED:
                if (value == null) {
                    unsetLocked();
                } else {
                    setLocked((Boolean) value);
                }
                break;
            case LOCKED_SET:
                if (value == null) {
                    unsetLockedSet();
                } else {
                    setLockedSet((Boolean) value);
                }
                break;
            case GAME_TYPE:
                if (value == null) {
                    unsetGameType();
                } else {
                    setGameType((String) value);
                }
                break;
            case GAME_DETAILS:
                if (value == null) {
                    unsetGameDetails();
                } else {
                    setGameDetails((ThriftFlattenedEsObject) value);
                }
                break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch(field) {
            // Returns the boxed value whether or not the field is set, so an unset gameId reads as
            // 0; use isSet to tell the cases apart.
            case GAME_ID:
                return new Integer(getGameId());
            case LOCKED:
                return new Boolean(isLocked());
            case LOCKED_SET:
                return new Boolean(isLockedSet());
            case GAME_TYPE:
                return getGameType();
            case GAME_DETAILS:
                return getGameDetails();
        }
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // A null field is rejected explicitly, because switching on a null enum would otherwise
        // throw a NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch(field) {
            case GAME_ID:
                return isSetGameId();
            case LOCKED:
                return isSetLocked();
            case LOCKED_SET:
                return isSetLockedSet();
            case GAME_TYPE:
                return isSetGameType();
            case GAME_DETAILS:
                return isSetGameDetails();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) return false;
        // Any other type, including null, compares unequal.
        if (that instanceof ThriftSearchCriteria) return this.equals((ThriftSearchCriteria) that);
        return false;
    }

    public boolean equals(ThriftSearchCriteria that) {
        if (that == null) return false;
        boolean this_present_gameId = isSetGameId();
        boolean that_present_gameId = that.isSetGameId();
        // A field only matters if at least one side has it set; then both must have it and the
        // values must match. Example: both with gameId unset but values 0 and 5 are still equal,
        // whereas set 5 against unset returns false.
        if (this_present_gameId || that_present_gameId) {
            if (!(this_present_gameId && that_present_gameId)) return false;
            if (this.gameId != that.gameId) return false;
        }
        boolean this_present_locked = isSetLocked();
        boolean that_present_locked = that.isSetLocked();
        if (this_present_locked || that_present_locked) {
            if (!(this_present_locked && that_present_locked)) return false;
            if (this.locked != that.locked) return false;
        }
        boolean this_present_lockedSet = isSetLockedSet();
        boolean that_present_lockedSet = that.isSetLockedSet();
        if (this_present_lockedSet || that_present_lockedSet) {
            if (!(this_present_lockedSet && that_present_lockedSet)) return false;
            if (this.lockedSet != that.lockedSet) return false;
        }
        boolean this_present_gameType = isSetGameType();
        boolean that_present_gameType = that.isSetGameType();
        if (this_present_gameType || that_present_gameType) {
            if (!(this_present_gameType && that_present_gameType)) return false;
            // isSetGameType being true on both sides means both strings are non-null here, so the
            // call cannot throw.
            if (!this.gameType.equals(that.gameType)) return false;
        }
        boolean this_present_gameDetails = isSetGameDetails();
        boolean that_present_gameDetails = that.isSetGameDetails();
        if (this_present_gameDetails || that_present_gameDetails) {
            if (!(this_present_gameDetails && that_present_gameDetails)) return false;
            // Delegates to ThriftFlattenedEsObject.equals, reached only when both nested structs
            // are non-null.
            if (!this.gameDetails.equals(that.gameDetails)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The same constant for every instance, which keeps objects that are equal under equals on
        // the same hash.
        return 0;
    }

    public int compareTo(ThriftSearchCriteria other) {
        // Objects of different classes are ordered by class name before any field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        ThriftSearchCriteria typedOther = (ThriftSearchCriteria) other;
        // For each field in id order, presence is compared first, with unset before set because
        // false sorts below true; for example gameId unset here and set on other returns a
        // negative number at once.
        lastComparison = Boolean.valueOf(isSetGameId()).compareTo(typedOther.isSetGameId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGameId()) {
            // Values are compared only when both sides have the field, since the presence check
            // above already returned when they differed.
            lastComparison = TBaseHelper.compareTo(this.gameId, typedOther.gameId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLocked()).compareTo(typedOther.isSetLocked());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLocked()) {
            lastComparison = TBaseHelper.compareTo(this.locked, typedOther.locked);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLockedSet()).compareTo(typedOther.isSetLockedSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLockedSet()) {
            lastComparison = TBaseHelper.compareTo(this.lockedSet, typedOther.lockedSet);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGameType()).compareTo(typedOther.isSetGameType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGameType()) {
            lastComparison = TBaseHelper.compareTo(this.gameType, typedOther.gameType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGameDetails()).compareTo(typedOther.isSetGameDetails());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGameDetails()) {
            // Relies on ThriftFlattenedEsObject being comparable through TBaseHelper; reached only
            // when both nested structs are non-null.
            lastComparison = TBaseHelper.compareTo(this.gameDetails, typedOther.gameDetails);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Existing values are not cleared first, so any field absent from the input keeps whatever
     * this object already held.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // The STOP marker ends the struct; fields may arrive in any order before it.
            if (field.type == TType.STOP) {
                break;
            }
            switch(field.id) {
                case 1:
                    // A field whose wire type does not match the expected one is skipped and its
                    // presence bit stays as it was, so reading id 1 sent as a string leaves gameId
                    // unchanged.
                    if (field.type == TType.I32) {
                        this.gameId = iprot.readI32();
                        setGameIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.BOOL) {
                        this.locked = iprot.readBool();
                        setLockedIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.BOOL) {
                        this.lockedSet = iprot.readBool();
                        setLockedSetIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        // No presence call is needed, because a non-null string already counts as
                        // set.
                        this.gameType = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRUCT) {
                        // A fresh nested object is created and then filled from the same protocol,
                        // which reads up to the nested STOP marker.
                        this.gameDetails = new ThriftFlattenedEsObject();
                        this.gameDetails.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Ids outside 1 to 5 are skipped whole, so input with additional fields still
                // decodes.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // Checked only after the whole struct has been consumed from the protocol.
        validate();
    }

    public void write(TProtocol oprot) throws TException {
        // Runs before any bytes are written, so a failing check leaves nothing partial on the
        // protocol.
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Primitive fields are written only when their presence bit is set, so an unset gameId of
        // 0 is not sent at all.
        if (isSetGameId()) {
            oprot.writeFieldBegin(GAME_ID_FIELD_DESC);
            oprot.writeI32(this.gameId);
            oprot.writeFieldEnd();
        }
        if (isSetLocked()) {
            oprot.writeFieldBegin(LOCKED_FIELD_DESC);
            oprot.writeBool(this.locked);
            oprot.writeFieldEnd();
        }
        if (isSetLockedSet()) {
            oprot.writeFieldBegin(LOCKED_SET_FIELD_DESC);
            oprot.writeBool(this.lockedSet);
            oprot.writeFieldEnd();
        }
        // For the reference fields the null check and isSet test the same condition; either way a
        // null field is left off the wire.
        if (this.gameType != null) {
            if (isSetGameType()) {
                oprot.writeFieldBegin(GAME_TYPE_FIELD_DESC);
                oprot.writeString(this.gameType);
                oprot.writeFieldEnd();
            }
        }
        if (this.gameDetails != null) {
            if (isSetGameDetails()) {
                oprot.writeFieldBegin(GAME_DETAILS_FIELD_DESC);
                this.gameDetails.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        // The stop marker is what read's loop waits for to end the struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ThriftSearchCriteria(");
        // Tracks whether a field has already been appended, so ", " goes only between entries;
        // with only locked=true and gameType "x" set the result is
        // ThriftSearchCriteria(locked:true, gameType:x).
        boolean first = true;
        if (isSetGameId()) {
            sb.append("gameId:");
            sb.append(this.gameId);
            first = false;
        }
        if (isSetLocked()) {
            if (!first)
                sb.append(", ");
            sb.append("locked:");
            sb.append(this.locked);
            first = false;
        }
        if (isSetLockedSet()) {
            if (!first)
                sb.append(", ");
            sb.append("lockedSet:");
            sb.append(this.lockedSet);
            first = false;
        }
        if (isSetGameType()) {
            if (!first)
                sb.append(", ");
            sb.append("gameType:");
            if (this.gameType == null) {
                sb.append("null");
            } else {
                sb.append(this.gameType);
            }
            first = false;
        }
        if (isSetGameDetails()) {
            if (!first)
                sb.append(", ");
            sb.append("gameDetails:");
            if (this.gameDetails == null) {
                sb.append("null");
            } else {
                sb.append(this.gameDetails);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Every field is declared OPTIONAL in metaDataMap, so there is nothing to enforce; read calls
     * this after decoding and write calls it before encoding.
     */
    public void validate() throws TException {
    // check for required fields
    }
}
