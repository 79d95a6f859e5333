/*
 * Holds the data of a room-join event and converts it to and from the Thrift wire protocol: zone,
 * room and capacity numbers, room name and description strings, a password flag and a hidden flag,
 * plus lists of ThriftUserListEntry and ThriftRoomVariable structs. The five primitive fields
 * record whether they are present in a five-bit BitSet, while the string and list fields count as
 * present whenever they are non-null; isSet, equals, compareTo, write and toString all rely on
 * this rule. read consumes fields by numeric id until a stop marker, skipping unknown ids and
 * mismatched types, and write emits only present fields in id order followed by a stop marker.
 * Nested list elements are read, written and deep-copied through their own struct methods, and
 * _Fields with metaDataMap let generic Thrift code reach each field by id or name.
 */
package com.galvitix.electroserver5.thrift;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Implementing TBase lets generic Thrift code read, write, copy and inspect this struct through
 * its _Fields keys; compareTo supplies the ordering that TBase requires.
 */
public class ThriftJoinRoomEvent implements TBase<ThriftJoinRoomEvent, ThriftJoinRoomEvent._Fields>, Serializable, Cloneable {
    /**
     * Struct descriptor passed to writeStructBegin by write; only its name travels with it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ThriftJoinRoomEvent");

    /**
     * Each descriptor pairs a field name with its wire type and numeric id; the ids must match
     * both the _Fields constants and the case labels in read, or a written field would be read
     * back into the wrong slot or skipped.
     */
    private static final TField ZONE_ID_FIELD_DESC = new TField("zoneId", TType.I32, (short)1);
    private static final TField ROOM_ID_FIELD_DESC = new TField("roomId", TType.I32, (short)2);
    private static final TField ROOM_NAME_FIELD_DESC = new TField("roomName", TType.STRING, (short)3);
    private static final TField ROOM_DESCRIPTION_FIELD_DESC = new TField("roomDescription", TType.STRING, (short)4);
    private static final TField HAS_PASSWORD_FIELD_DESC = new TField("hasPassword", TType.BOOL, (short)5);
    private static final TField HIDDEN_FIELD_DESC = new TField("hidden", TType.BOOL, (short)6);
    private static final TField CAPACITY_FIELD_DESC = new TField("capacity", TType.I32, (short)7);
    private static final TField USERS_FIELD_DESC = new TField("users", TType.LIST, (short)8);
    private static final TField ROOM_VARIABLES_FIELD_DESC = new TField("roomVariables", TType.LIST, (short)9);

    /**
     * Assigning these public primitive fields directly does not set their presence bit: after
     * event.zoneId = 5 alone, isSetZoneId() is still false, so write leaves the value out and
     * equals ignores it; use setZoneId to make it count.
     */
    public int zoneId; // optional
    public int roomId; // optional
    /**
     * Reference fields have no presence bit; a null value means absent and any non-null value,
     * including an empty string or empty list, means present.
     */
    public String roomName; // optional
    public String roomDescription; // optional
    public boolean hasPassword; // optional
    public boolean hidden; // optional
    public int capacity; // optional
    /**
     * Lists are stored by reference by setUsers and setRoomVariables, so later changes to the
     * caller's list are visible here.
     */
    public List<ThriftUserListEntry> users; // optional
    public List<ThriftRoomVariable> roomVariables; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Ids and names here mirror the field descriptors above; findByThriftId, findByName and
         * metaDataMap are all keyed by these constants.
         */
        ZONE_ID((short)1, "zoneId"),
        ROOM_ID((short)2, "roomId"),
        ROOM_NAME((short)3, "roomName"),
        ROOM_DESCRIPTION((short)4, "roomDescription"),
        HAS_PASSWORD((short)5, "hasPassword"),
        HIDDEN((short)6, "hidden"),
        CAPACITY((short)7, "capacity"),
        USERS((short)8, "users"),
        ROOM_VARIABLES((short)9, "roomVariables");

        /**
         * Filled once, at enum initialization, with the constants' field names, giving findByName
         * an exact, case-sensitive lookup.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
            byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps the wire ids 1 through 9 to constants; any other id, for example 10 or 0,
            // yields null rather than an error.
            switch(fieldId) {
            case 1: // ZONE_ID
                return ZONE_ID;
            case 2: // ROOM_ID
                return ROOM_ID;
            case 3: // ROOM_NAME
                return ROOM_NAME;
            case 4: // ROOM_DESCRIPTION
                return ROOM_DESCRIPTION;
            case 5: // HAS_PASSWORD
                return HAS_PASSWORD;
            case 6: // HIDDEN
                return HIDDEN;
            case 7: // CAPACITY
                return CAPACITY;
            case 8: // USERS
                return USERS;
            case 9: // ROOM_VARIABLES
                return ROOM_VARIABLES;
            default:
                return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For an unknown id such as 12 this throws IllegalArgumentException with the message
            // "Field 12 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for any name not among the nine field names, including a name that
            // differs only in letter case.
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

    // isset id assignments
    private static final int __ZONEID_ISSET_ID = 0;
    private static final int __ROOMID_ISSET_ID = 1;
    private static final int __HASPASSWORD_ISSET_ID = 2;
    private static final int __HIDDEN_ISSET_ID = 3;
    private static final int __CAPACITY_ISSET_ID = 4;
    /**
     * Bits 0 to 4, indexed by the ISSET ids above, record presence for zoneId, roomId,
     * hasPassword, hidden and capacity, the only fields whose values cannot be null.
     */
    private BitSet __isset_bit_vector = new BitSet(5);

    /**
     * Unmodifiable per-field metadata keyed by _Fields; every field is marked OPTIONAL, and the
     * two lists are described as lists of structs of the element class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.ZONE_ID, new FieldMetaData("zoneId", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.ROOM_ID, new FieldMetaData("roomId", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.ROOM_NAME, new FieldMetaData("roomName", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.ROOM_DESCRIPTION, new FieldMetaData("roomDescription", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.HAS_PASSWORD, new FieldMetaData("hasPassword", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.HIDDEN, new FieldMetaData("hidden", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.CAPACITY, new FieldMetaData("capacity", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.USERS, new FieldMetaData("users", TFieldRequirementType.OPTIONAL, 
            new ListMetaData(TType.LIST, 
                new StructMetaData(TType.STRUCT, ThriftUserListEntry.class))));
        tmpMap.put(_Fields.ROOM_VARIABLES, new FieldMetaData("roomVariables", TFieldRequirementType.OPTIONAL, 
            new ListMetaData(TType.LIST, 
                new StructMetaData(TType.STRUCT, ThriftRoomVariable.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with Thrift's global metadata registry under this class while the
        // class initializes, so reflective lookups by class can find it.
        FieldMetaData.addStructMetaDataMap(ThriftJoinRoomEvent.class, metaDataMap);
    }

    /**
     * Leaves every field absent: the primitives hold 0 or false with their bits clear, and the
     * strings and lists are null.
     */
    public ThriftJoinRoomEvent() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ThriftJoinRoomEvent(ThriftJoinRoomEvent other) {
        // Clearing and then OR-ing copies the other object's presence bits exactly, so the copy
        // reports the same set and unset primitives as the source.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Primitive values are copied whether or not they are set; they have effect only through
        // the presence bits copied above.
        this.zoneId = other.zoneId;
        this.roomId = other.roomId;
        if (other.isSetRoomName()) {
            // Strings are immutable, so sharing the reference is enough for a deep copy.
            this.roomName = other.roomName;
        }
        if (other.isSetRoomDescription()) {
            this.roomDescription = other.roomDescription;
        }
        this.hasPassword = other.hasPassword;
        this.hidden = other.hidden;
        this.capacity = other.capacity;
        if (other.isSetUsers()) {
            // Builds a new list of element copies made by each element's own copy constructor, so
            // changing an element in the copy does not change the source's element.
            List<ThriftUserListEntry> __this__users = new ArrayList<ThriftUserListEntry>();
            for (ThriftUserListEntry other_element : other.users) {
                __this__users.add(new ThriftUserListEntry(other_element));
            }
            this.users = __this__users;
        }
        if (other.isSetRoomVariables()) {
            List<ThriftRoomVariable> __this__roomVariables = new ArrayList<ThriftRoomVariable>();
            for (ThriftRoomVariable other_element : other.roomVariables) {
                __this__roomVariables.add(new ThriftRoomVariable(other_element));
            }
            this.roomVariables = __this__roomVariables;
        }
    }

    /**
     * Returns an independent copy through the copy constructor, with the same presence state and
     * separately built lists.
     */
    public ThriftJoinRoomEvent deepCopy() {
        return new ThriftJoinRoomEvent(this);
    }

    @Override
    public void clear() {
        // Resets each primitive's bit along with its value, and nulls the references, returning
        // the object to the state the default constructor gives.
        setZoneIdIsSet(false);
        this.zoneId = 0;
        setRoomIdIsSet(false);
        this.roomId = 0;
        this.roomName = null;
        this.roomDescription = null;
        setHasPasswordIsSet(false);
        this.hasPassword = false;
        setHiddenIsSet(false);
        this.hidden = false;
        setCapacityIsSet(false);
        this.capacity = 0;
        this.users = null;
        this.roomVariables = null;
    }

    public int getZoneId() {
        return this.zoneId;
    }

    /**
     * Sets the value and marks it present, and returns this so that setters can be chained.
     */
    public ThriftJoinRoomEvent setZoneId(int zoneId) {
        this.zoneId = zoneId;
        setZoneIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit and keeps the value: after setZoneId(7) and unsetZoneId(),
     * getZoneId() still returns 7 but isSetZoneId() is false and write skips the field.
     */
    public void unsetZoneId() {
        __isset_bit_vector.clear(__ZONEID_ISSET_ID);
    }

    /** Returns true if field zoneId is set (has been assigned a value) and false otherwise */
    public boolean isSetZoneId() {
        return __isset_bit_vector.get(__ZONEID_ISSET_ID);
    }

    /**
     * Passing true marks the current value present without changing it, for example making a
     * default 0 count as sent.
     */
    public void setZoneIdIsSet(boolean value) {
        __isset_bit_vector.set(__ZONEID_ISSET_ID, value);
    }

    public int getRoomId() {
        return this.roomId;
    }

    /**
     * Stores the value and sets its presence bit, returning this for chaining.
     */
    public ThriftJoinRoomEvent setRoomId(int roomId) {
        this.roomId = roomId;
        setRoomIdIsSet(true);
        return this;
    }

    public void unsetRoomId() {
        __isset_bit_vector.clear(__ROOMID_ISSET_ID);
    }

    /** Returns true if field roomId is set (has been assigned a value) and false otherwise */
    public boolean isSetRoomId() {
        return __isset_bit_vector.get(__ROOMID_ISSET_ID);
    }

    public void setRoomIdIsSet(boolean value) {
        __isset_bit_vector.set(__ROOMID_ISSET_ID, value);
    }

    public String getRoomName() {
        return this.roomName;
    }

    /**
     * Passing null here leaves the field absent, since presence for strings is tested by non-null.
     */
    public ThriftJoinRoomEvent setRoomName(String roomName) {
        this.roomName = roomName;
        return this;
    }

    public void unsetRoomName() {
        this.roomName = null;
    }

    /** Returns true if field roomName is set (has been assigned a value) and false otherwise */
    public boolean isSetRoomName() {
        return this.roomName != null;
    }

    /**
     * Passing true has no effect, because a string field becomes present only by assigning a
     * non-null value; false nulls the field.
     */
    public void setRoomNameIsSet(boolean value) {
        if (!value) {
            this.roomName = null;
        }
    }

    public String getRoomDescription() {
        return this.roomDescription;
    }

    /**
     * Stores the description as given; null makes it absent.
     */
    public ThriftJoinRoomEvent setRoomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
        return this;
    }

    public void unsetRoomDescription() {
        this.roomDescription = null;
    }

    /** Returns true if field roomDescription is set (has been assigned a value) and false otherwise */
    public boolean isSetRoomDescription() {
        return this.roomDescription != null;
    }

    /**
     * Only false has an effect, nulling the description; true cannot make a null description
     * present.
     */
    public void setRoomDescriptionIsSet(boolean value) {
        if (!value) {
            this.roomDescription = null;
        }
    }

    public boolean isHasPassword() {
        return this.hasPassword;
    }

    /**
     * Stores the flag and sets its presence bit, so even false is written and compared once set.
     */
    public ThriftJoinRoomEvent setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
        setHasPasswordIsSet(true);
        return this;
    }

    /**
     * Clears the presence bit only; isHasPassword keeps returning the last stored value.
     */
    public void unsetHasPassword() {
        __isset_bit_vector.clear(__HASPASSWORD_ISSET_ID);
    }

    /** Returns true if field hasPassword is set (has been assigned a value) and false otherwise */
    public boolean isSetHasPassword() {
        return __isset_bit_vector.get(__HASPASSWORD_ISSET_ID);
    }

    public void setHasPasswordIsSet(boolean value) {
        __isset_bit_vector.set(__HASPASSWORD_ISSET_ID, value);
    }

    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * Stores the flag and marks it present, returning this for chaining.
     */
    public ThriftJoinRoomEvent setHidden(boolean hidden) {
        this.hidden = hidden;
        setHiddenIsSet(true);
        return this;
    }

    public void unsetHidden() {
        __isset_bit_vector.clear(__HIDDEN_ISSET_ID);
    }

    /** Returns true if field hidden is set (has been assigned a value) and false otherwise */
    public boolean isSetHidden() {
        return __isset_bit_vector.get(__HIDDEN_ISSET_ID);
    }

    public void setHiddenIsSet(boolean value) {
        __isset_bit_vector.set(__HIDDEN_ISSET_ID, value);
    }

    public int getCapacity() {
        return this.capacity;
    }

    /**
     * Stores the capacity and marks it present; no range check is made, so negative values are
     * kept and written.
     */
    public ThriftJoinRoomEvent setCapacity(int capacity) {
        this.capacity = capacity;
        setCapacityIsSet(true);
        return this;
    }

    public void unsetCapacity() {
        __isset_bit_vector.clear(__CAPACITY_ISSET_ID);
    }

    /** Returns true if field capacity is set (has been assigned a value) and false otherwise */
    public boolean isSetCapacity() {
        return __isset_bit_vector.get(__CAPACITY_ISSET_ID);
    }

    public void setCapacityIsSet(boolean value) {
        __isset_bit_vector.set(__CAPACITY_ISSET_ID, value);
    }

    /**
     * Returns 0 both when the list is absent and when it is present but empty, so callers needing
     * to tell these apart must use isSetUsers.
     */
    public int getUsersSize() {
        return (this.users == null) ? 0 : this.users.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is absent, so callers must check
     * before iterating.
     */
    public java.util.Iterator<ThriftUserListEntry> getUsersIterator() {
        return (this.users == null) ? null : this.users.iterator();
    }

    /**
     * Creates the list on first use, which also makes the field present; elements are appended
     * without any null or duplicate check.
     */
    public void addToUsers(ThriftUserListEntry elem) {
        if (this.users == null) {
            this.users = new ArrayList<ThriftUserListEntry>();
        }
        this.users.add(elem);
    }

    public List<ThriftUserListEntry> getUsers() {
        return this.users;
    }

    /**
     * Keeps the given list itself rather than a copy; passing null makes the field absent.
     */
    public ThriftJoinRoomEvent setUsers(List<ThriftUserListEntry> users) {
        this.users = users;
        return this;
    }

    public void unsetUsers() {
        this.users = null;
    }

    /** Returns true if field users is set (has been assigned a value) and false otherwise */
    public boolean isSetUsers() {
        return this.users != null;
    }

    /**
     * Only false has an effect; a list field becomes present only by assigning a list or adding an
     * element.
     */
    public void setUsersIsSet(boolean value) {
        if (!value) {
            this.users = null;
        }
    }

    /**
     * Gives 0 for both an absent and an empty variable list, the same rule as getUsersSize.
     */
    public int getRoomVariablesSize() {
        return (this.roomVariables == null) ? 0 : this.roomVariables.size();
    }

    public java.util.Iterator<ThriftRoomVariable> getRoomVariablesIterator() {
        return (this.roomVariables == null) ? null : this.roomVariables.iterator();
    }

    /**
     * Lazily creates the list, so the first added variable also makes roomVariables present.
     */
    public void addToRoomVariables(ThriftRoomVariable elem) {
        if (this.roomVariables == null) {
            this.roomVariables = new ArrayList<ThriftRoomVariable>();
        }
        this.roomVariables.add(elem);
    }

    public List<ThriftRoomVariable> getRoomVariables() {
        return this.roomVariables;
    }

    /**
     * Stores the caller's list by reference; null unsets the field.
     */
    public ThriftJoinRoomEvent setRoomVariables(List<ThriftRoomVariable> roomVariables) {
        this.roomVariables = roomVariables;
        return this;
    }

    public void unsetRoomVariables() {
        this.roomVariables = null;
    }

    /** Returns true if field roomVariables is set (has been assigned a value) and false otherwise */
    public boolean isSetRoomVariables() {
        return this.roomVariables != null;
    }

    public void setRoomVariablesIsSet(boolean value) {
        if (!value) {
            this.roomVariables = null;
        }
    }

    /**
     * Generic setter used through _Fields: null unsets the field, and any other value is cast to
     * that field's boxed type and passed to the typed setter, so a value of the wrong type fails
     * with ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case ZONE_ID:
            if (value == null) {
                unsetZoneId();
            } else {
                setZoneId((Integer)value);
            }
            break;

        case ROOM_ID:
            if (value == null) {
                unsetRoomId();
            } else {
                setRoomId((Integer)value);
            }
            break;

        case ROOM_NAME:
            if (value == null) {
                unsetRoomName();
            } else {
                setRoomName((String)value);
            }
            break;

        case ROOM_DESCRIPTION:
            if (value == null) {
                unsetRoomDescription();
            } else {
                setRoomDescription((String)value);
            }
            break;

        case HAS_PASSWORD:
            if (value == null) {
                unsetHasPassword();
            } else {
                setHasPassword((Boolean)value);
            }
            break;

        case HIDDEN:
            if (value == null) {
                unsetHidden();
            } else {
                setHidden((Boolean)value);
            }
            break;

        case CAPACITY:
            if (value == null) {
                unsetCapacity();
            } else {
                setCapacity((Integer)value);
            }
            break;

        case USERS:
            if (value == null) {
                unsetUsers();
            } else {
                // The cast cannot check element types, so a list holding other objects is accepted
                // here and fails only when its elements are used later.
                setUsers((List<ThriftUserListEntry>)value);
            }
            break;

        case ROOM_VARIABLES:
            if (value == null) {
                unsetRoomVariables();
            } else {
                setRoomVariables((List<ThriftRoomVariable>)value);
            }
            break;

        }
    }

    /**
     * Returns the stored value whatever its presence state, so an unset zoneId comes back as an
     * Integer holding 0 or its last value; check isSet to tell them apart.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case ZONE_ID:
            return new Integer(getZoneId());

        case ROOM_ID:
            return new Integer(getRoomId());

        case ROOM_NAME:
            return getRoomName();

        case ROOM_DESCRIPTION:
            return getRoomDescription();

        case HAS_PASSWORD:
            return new Boolean(isHasPassword());

        case HIDDEN:
            return new Boolean(isHidden());

        case CAPACITY:
            return new Integer(getCapacity());

        case USERS:
            return getUsers();

        case ROOM_VARIABLES:
            return getRoomVariables();

        }
        throw new IllegalStateException();
    }

    /**
     * Dispatches to the per-field presence check; a null field is rejected with
     * IllegalArgumentException before the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case ZONE_ID:
            return isSetZoneId();
        case ROOM_ID:
            return isSetRoomId();
        case ROOM_NAME:
            return isSetRoomName();
        case ROOM_DESCRIPTION:
            return isSetRoomDescription();
        case HAS_PASSWORD:
            return isSetHasPassword();
        case HIDDEN:
            return isSetHidden();
        case CAPACITY:
            return isSetCapacity();
        case USERS:
            return isSetUsers();
        case ROOM_VARIABLES:
            return isSetRoomVariables();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ThriftJoinRoomEvent)
            return this.equals((ThriftJoinRoomEvent)that);
        return false;
    }

    /**
     * Compares field by field in id order: a field absent on both sides is skipped, present on
     * only one side makes the objects unequal, and present on both compares values, so stale
     * values behind cleared bits never count.
     */
    public boolean equals(ThriftJoinRoomEvent that) {
        if (that == null)
            return false;

        boolean this_present_zoneId = true && this.isSetZoneId();
        boolean that_present_zoneId = true && that.isSetZoneId();
        if (this_present_zoneId || that_present_zoneId) {
            if (!(this_present_zoneId && that_present_zoneId))
                return false;
            if (this.zoneId != that.zoneId)
                return false;
        }

        boolean this_present_roomId = true && this.isSetRoomId();
        boolean that_present_roomId = true && that.isSetRoomId();
        if (this_present_roomId || that_present_roomId) {
            if (!(this_present_roomId && that_present_roomId))
                return false;
            if (this.roomId != that.roomId)
                return false;
        }

        boolean this_present_roomName = true && this.isSetRoomName();
        boolean that_present_roomName = true && that.isSetRoomName();
        if (this_present_roomName || that_present_roomName) {
            if (!(this_present_roomName && that_present_roomName))
                return false;
            if (!this.roomName.equals(that.roomName))
                return false;
        }

        boolean this_present_roomDescription = true && this.isSetRoomDescription();
        boolean that_present_roomDescription = true && that.isSetRoomDescription();
        if (this_present_roomDescription || that_present_roomDescription) {
            if (!(this_present_roomDescription && that_present_roomDescription))
                return false;
            if (!this.roomDescription.equals(that.roomDescription))
                return false;
        }

        boolean this_present_hasPassword = true && this.isSetHasPassword();
        boolean that_present_hasPassword = true && that.isSetHasPassword();
        if (this_present_hasPassword || that_present_hasPassword) {
            if (!(this_present_hasPassword && that_present_hasPassword))
                return false;
            if (this.hasPassword != that.hasPassword)
                return false;
        }

        boolean this_present_hidden = true && this.isSetHidden();
        boolean that_present_hidden = true && that.isSetHidden();
        if (this_present_hidden || that_present_hidden) {
            if (!(this_present_hidden && that_present_hidden))
                return false;
            if (this.hidden != that.hidden)
                return false;
        }

        boolean this_present_capacity = true && this.isSetCapacity();
        boolean that_present_capacity = true && that.isSetCapacity();
        if (this_present_capacity || that_present_capacity) {
            if (!(this_present_capacity && that_present_capacity))
                return false;
            if (this.capacity != that.capacity)
                return false;
        }

        boolean this_present_users = true && this.isSetUsers();
        boolean that_present_users = true && that.isSetUsers();
        if (this_present_users || that_present_users) {
            if (!(this_present_users && that_present_users))
                return false;
            // List equality compares element by element in order, so the same users in a different
            // order make the events unequal.
            if (!this.users.equals(that.users))
                return false;
        }

        boolean this_present_roomVariables = true && this.isSetRoomVariables();
        boolean that_present_roomVariables = true && that.isSetRoomVariables();
        if (this_present_roomVariables || that_present_roomVariables) {
            if (!(this_present_roomVariables && that_present_roomVariables))
                return false;
            if (!this.roomVariables.equals(that.roomVariables))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name if the classes differ, then field by field in id order, with
     * presence deciding before value; an absent field sorts before a present one because false
     * compares below true, so zoneId unset against zoneId set to 1 returns -1 without reading
     * values.
     */
    public int compareTo(ThriftJoinRoomEvent other) {
        if (!getClass().equals(other.getClass())) {
            // A null other fails with NullPointerException here, since getClass is called on it.
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ThriftJoinRoomEvent typedOther = (ThriftJoinRoomEvent)other;

        lastComparison = Boolean.valueOf(isSetZoneId()).compareTo(typedOther.isSetZoneId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both are present, because the presence comparison above
        // has already returned if they differ.
        if (isSetZoneId()) {        lastComparison = TBaseHelper.compareTo(this.zoneId, typedOther.zoneId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRoomId()).compareTo(typedOther.isSetRoomId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRoomId()) {        lastComparison = TBaseHelper.compareTo(this.roomId, typedOther.roomId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRoomName()).compareTo(typedOther.isSetRoomName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRoomName()) {        lastComparison = TBaseHelper.compareTo(this.roomName, typedOther.roomName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRoomDescription()).compareTo(typedOther.isSetRoomDescription());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRoomDescription()) {        lastComparison = TBaseHelper.compareTo(this.roomDescription, typedOther.roomDescription);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHasPassword()).compareTo(typedOther.isSetHasPassword());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHasPassword()) {        lastComparison = TBaseHelper.compareTo(this.hasPassword, typedOther.hasPassword);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHidden()).compareTo(typedOther.isSetHidden());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHidden()) {        lastComparison = TBaseHelper.compareTo(this.hidden, typedOther.hidden);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCapacity()).compareTo(typedOther.isSetCapacity());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCapacity()) {        lastComparison = TBaseHelper.compareTo(this.capacity, typedOther.capacity);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUsers()).compareTo(typedOther.isSetUsers());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUsers()) {        lastComparison = TBaseHelper.compareTo(this.users, typedOther.users);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRoomVariables()).compareTo(typedOther.isSetRoomVariables());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRoomVariables()) {        lastComparison = TBaseHelper.compareTo(this.roomVariables, typedOther.roomVariables);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Lookup used by generic TBase code; returns null for ids outside 1 to 9.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Reads fields until a STOP field, matching each by id and expected wire type; an unknown id
     * or a type mismatch is skipped without changing the object, so data from senders with other
     * fields is tolerated.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;
        // The object is not cleared first: any field missing from the stream keeps the value and
        // presence it already had, and a repeated id overwrites the earlier value.
        iprot.readStructBegin();
        while (true)
        {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) { 
                break;
            }
            switch (field.id) {
                case 1: // ZONE_ID
                    if (field.type == TType.I32) {
                        this.zoneId = iprot.readI32();
                        // The presence bit is set only after a successful read, so a skipped
                        // mismatched value leaves zoneId as it was.
                        setZoneIdIsSet(true);
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // ROOM_ID
                    if (field.type == TType.I32) {
                        this.roomId = iprot.readI32();
                        setRoomIdIsSet(true);
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // ROOM_NAME
                    if (field.type == TType.STRING) {
                        // A string read from the wire is non-null, so this alone makes roomName
                        // present.
                        this.roomName = iprot.readString();
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4: // ROOM_DESCRIPTION
                    if (field.type == TType.STRING) {
                        this.roomDescription = iprot.readString();
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5: // HAS_PASSWORD
                    if (field.type == TType.BOOL) {
                        this.hasPassword = iprot.readBool();
                        setHasPasswordIsSet(true);
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6: // HIDDEN
                    if (field.type == TType.BOOL) {
                        this.hidden = iprot.readBool();
                        setHiddenIsSet(true);
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7: // CAPACITY
                    if (field.type == TType.I32) {
                        this.capacity = iprot.readI32();
                        setCapacityIsSet(true);
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8: // USERS
                    if (field.type == TType.LIST) {
                        {
                            TList _list0 = iprot.readListBegin();
                            // The list is sized from the count in the list header and replaces any
                            // existing list; each element is a fresh struct that reads itself from
                            // the same protocol, and even a count of 0 leaves the field present as
                            // an empty list.
                            this.users = new ArrayList<ThriftUserListEntry>(_list0.size);
                            for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                            {
                                ThriftUserListEntry _elem2;
                                _elem2 = new ThriftUserListEntry();
                                _elem2.read(iprot);
                                this.users.add(_elem2);
                            }
                            iprot.readListEnd();
                        }
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9: // ROOM_VARIABLES
                    if (field.type == TType.LIST) {
                        {
                            TList _list3 = iprot.readListBegin();
                            // Same scheme as the user list: a new list sized from the header,
                            // filled with fresh ThriftRoomVariable structs read in order.
                            this.roomVariables = new ArrayList<ThriftRoomVariable>(_list3.size);
                            for (int _i4 = 0; _i4 < _list3.size; ++_i4)
                            {
                                ThriftRoomVariable _elem5;
                                _elem5 = new ThriftRoomVariable();
                                _elem5.read(iprot);
                                this.roomVariables.add(_elem5);
                            }
                            iprot.readListEnd();
                        }
                    } else { 
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Ids without a case are skipped by wire type so the next field header is
                    // found at the right position.
                    TProtocolUtil.skip(iprot, field.type);
            }
            // Called after every field, including skipped ones, to keep the protocol's field
            // framing balanced.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // Runs after the whole struct is consumed; it checks nothing, since every field is
        // optional.
        validate();
    }

    /**
     * Writes present fields in id order between struct begin and end; unset primitives and null
     * references are left out entirely, which is how read on the other side sees them as absent.
     */
    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (isSetZoneId()) {
            oprot.writeFieldBegin(ZONE_ID_FIELD_DESC);
            oprot.writeI32(this.zoneId);
            oprot.writeFieldEnd();
        }
        if (isSetRoomId()) {
            oprot.writeFieldBegin(ROOM_ID_FIELD_DESC);
            oprot.writeI32(this.roomId);
            oprot.writeFieldEnd();
        }
        // Both tests amount to a non-null check, so roomName is written whenever it holds a value.
        if (this.roomName != null) {
            if (isSetRoomName()) {
                oprot.writeFieldBegin(ROOM_NAME_FIELD_DESC);
                oprot.writeString(this.roomName);
                oprot.writeFieldEnd();
            }
        }
        if (this.roomDescription != null) {
            if (isSetRoomDescription()) {
                oprot.writeFieldBegin(ROOM_DESCRIPTION_FIELD_DESC);
                oprot.writeString(this.roomDescription);
                oprot.writeFieldEnd();
            }
        }
        if (isSetHasPassword()) {
            oprot.writeFieldBegin(HAS_PASSWORD_FIELD_DESC);
            oprot.writeBool(this.hasPassword);
            oprot.writeFieldEnd();
        }
        if (isSetHidden()) {
            oprot.writeFieldBegin(HIDDEN_FIELD_DESC);
            oprot.writeBool(this.hidden);
            oprot.writeFieldEnd();
        }
        if (isSetCapacity()) {
            oprot.writeFieldBegin(CAPACITY_FIELD_DESC);
            oprot.writeI32(this.capacity);
            oprot.writeFieldEnd();
        }
        if (this.users != null) {
            if (isSetUsers()) {
                oprot.writeFieldBegin(USERS_FIELD_DESC);
                {
                    // The list header carries the STRUCT element type and the current size, and
                    // the elements follow in list order, each writing itself; the list must not
                    // change during the write or the header count would not match.
                    oprot.writeListBegin(new TList(TType.STRUCT, this.users.size()));
                    for (ThriftUserListEntry _iter6 : this.users)
                    {
                        _iter6.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        if (this.roomVariables != null) {
            if (isSetRoomVariables()) {
                oprot.writeFieldBegin(ROOM_VARIABLES_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, this.roomVariables.size()));
                    for (ThriftRoomVariable _iter7 : this.roomVariables)
                    {
                        _iter7.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        // The stop marker ends the field sequence; read's loop relies on it to know the struct is
        // finished.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ThriftJoinRoomEvent(");
        boolean first = true;

        if (isSetZoneId()) {
            sb.append("zoneId:");
            sb.append(this.zoneId);
            first = false;
        }
        if (isSetRoomId()) {
            if (!first) sb.append(", ");
            sb.append("roomId:");
            sb.append(this.roomId);
            first = false;
        }
        if (isSetRoomName()) {
            if (!first) sb.append(", ");
            sb.append("roomName:");
            if (this.roomName == null) {
                sb.append("null");
            } else {
                sb.append(this.roomName);
            }
            first = false;
        }
        if (isSetRoomDescription()) {
            if (!first) sb.append(", ");
            sb.append("roomDescription:");
            if (this.roomDescription == null) {
                sb.append("null");
            } else {
                sb.append(this.roomDescription);
            }
            first = false;
        }
        if (isSetHasPassword()) {
            if (!first) sb.append(", ");
            sb.append("hasPassword:");
            sb.append(this.hasPassword);
            first = false;
        }
        if (isSetHidden()) {
            if (!first) sb.append(", ");
            sb.append("hidden:");
            sb.append(this.hidden);
            first = false;
        }
        if (isSetCapacity()) {
            if (!first) sb.append(", ");
            sb.append("capacity:");
            sb.append(this.capacity);
            first = false;
        }
        if (isSetUsers()) {
            if (!first) sb.append(", ");
            sb.append("users:");
            if (this.users == null) {
                sb.append("null");
            } else {
                // Lists are appended through List.toString, which renders each element with its
                // own toString.
                sb.append(this.users);
            }
            first = false;
        }
        // As the last field it leaves first unchanged, since no separator can follow it.
        if (isSetRoomVariables()) {
            if (!first) sb.append(", ");
            sb.append("roomVariables:");
            if (this.roomVariables == null) {
                sb.append("null");
            } else {
                sb.append(this.roomVariables);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called at the end of read and the start of write; it has no checks, so an object with every
     * field absent is valid and writes only a stop marker.
     */
    public void validate() throws TException {
    }

}
