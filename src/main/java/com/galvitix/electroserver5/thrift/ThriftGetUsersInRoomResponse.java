/*
 * Holds a Thrift struct with two optional i32 fields, a zone id and a room id, and an optional
 * list of user entries, and converts it to and from a Thrift protocol stream. The two ints track
 * presence in a two-bit BitSet, while the list counts as present whenever it is non-null. equals,
 * compareTo, toString and write all go by these presence checks rather than by raw values. read
 * fills fields by numeric field id until a stop marker and skips unknown ids or mismatched types,
 * and write emits only present fields in id order. A static block builds the field metadata map
 * keyed by the nested _Fields enum, which also maps ids and names to fields.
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ThriftGetUsersInRoomResponse
        implements TBase<ThriftGetUsersInRoomResponse, ThriftGetUsersInRoomResponse._Fields>,
        Serializable,
        Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("ThriftGetUsersInRoomResponse");
    /**
     * Type byte 8 is Thrift's i32 and 15 its list type; the short is the field id written on the
     * wire and matched against in read.
     */
    private static final TField ZONE_ID_FIELD_DESC = new TField("zoneId", (byte) 8, (short) 1);
    private static final TField ROOM_ID_FIELD_DESC = new TField("roomId", (byte) 8, (short) 2);
    private static final TField USERS_FIELD_DESC = new TField("users", (byte) 15, (short) 3);
    /**
     * Filled once in the static block below and wrapped as unmodifiable, so callers cannot change
     * it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions in __isset_bit_vector; the accessors below use the literals 0 and 1, which
     * must stay equal to these constants.
     */
    private static final int __ZONEID_ISSET_ID = 0;
    private static final int __ROOMID_ISSET_ID = 1;
    /**
     * A primitive int has no null, so a zoneId of 0 could mean unset or explicitly set to 0; only
     * the matching bit here tells the two apart.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    public int zoneId;
    public int roomId;
    public List<ThriftUserListEntry> users;

    public ThriftGetUsersInRoomResponse() {
    }

    /**
     * Copies presence bits by clearing and then OR-ing, so the new bit set ends up matching
     * other's exactly. Each list element is passed to ThriftUserListEntry's own constructor and
     * put into a fresh ArrayList, so adding to or removing from one list leaves the other
     * unchanged; a null users list stays null.
     */
    public ThriftGetUsersInRoomResponse(ThriftGetUsersInRoomResponse other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.zoneId = other.zoneId;
        this.roomId = other.roomId;
        if (other.isSetUsers()) {
            List<ThriftUserListEntry> __this__users = new ArrayList();
            for (ThriftUserListEntry other_element : other.users)
                __this__users.add(new ThriftUserListEntry(other_element));
            this.users = __this__users;
        }
    }

    public ThriftGetUsersInRoomResponse deepCopy() {
        return new ThriftGetUsersInRoomResponse(this);
    }

    /**
     * Resets both ints to 0 and clears their bits, so after this call write emits no fields and
     * isSet returns false for all three fields.
     */
    public void clear() {
        setZoneIdIsSet(false);
        this.zoneId = 0;
        setRoomIdIsSet(false);
        this.roomId = 0;
        this.users = null;
    }

    public int getZoneId() {
        return this.zoneId;
    }

    /**
     * Returns this so calls can chain, for example new
     * ThriftGetUsersInRoomResponse().setZoneId(5).setRoomId(12).
     */
    public ThriftGetUsersInRoomResponse setZoneId(int zoneId) {
        this.zoneId = zoneId;
        setZoneIdIsSet(true);
        return this;
    }

    /**
     * Only clears the presence bit; zoneId keeps its old value, so getZoneId still returns it
     * while isSetZoneId reports false.
     */
    public void unsetZoneId() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetZoneId() {
        return this.__isset_bit_vector.get(0);
    }

    public void setZoneIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getRoomId() {
        return this.roomId;
    }

    public ThriftGetUsersInRoomResponse setRoomId(int roomId) {
        this.roomId = roomId;
        setRoomIdIsSet(true);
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

    /**
     * Treats a null list as size 0, unlike getUsersIterator, which returns null in that case.
     */
    public int getUsersSize() {
        return this.users == null ? 0 : this.users.size();
    }

    public Iterator<ThriftUserListEntry> getUsersIterator() {
        return this.users == null ? null : this.users.iterator();
    }

    /**
     * Creates the list on the first add, which also makes users count as set from then on.
     */
    public void addToUsers(ThriftUserListEntry elem) {
        if (this.users == null) {
            this.users = new ArrayList();
        }
        this.users.add(elem);
    }

    public List<ThriftUserListEntry> getUsers() {
        return this.users;
    }

    /**
     * Stores the caller's list reference as is, so later changes made through that reference show
     * up here.
     */
    public ThriftGetUsersInRoomResponse setUsers(List<ThriftUserListEntry> users) {
        this.users = users;
        return this;
    }

    public void unsetUsers() {
        this.users = null;
    }

    public boolean isSetUsers() {
        return this.users != null;
    }

    /**
     * Passing true does nothing, since users counts as present only when the list is non-null.
     */
    public void setUsersIsSet(boolean value) {
        if (!value)
            this.users = null;
    }

    /**
     * A null value unsets the field. A non-null value must be an Integer for the two id fields or
     * a List for users, or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ZONE_ID:
                if (value == null)
                    unsetZoneId();
                else {
                    setZoneId(((Integer) value).intValue());
                }
                break;
            case ROOM_ID:
                if (value == null)
                    unsetRoomId();
                else {
                    setRoomId(((Integer) value).intValue());
                }
                break;
            case USERS:
                if (value == null)
                    unsetUsers();
                else
                    setUsers((List) value);
                break;
        }
    }

    /**
     * Boxes the ints even when they are unset, so an unset zoneId comes back as its stored value,
     * 0 after clear, rather than null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ZONE_ID:
                return new Integer(getZoneId());
            case ROOM_ID:
                return new Integer(getRoomId());
            case USERS:
                return getUsers();
        }
        // Reached only for a non-null field outside the three constants; a null field instead
        // throws NullPointerException at the switch.
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case ZONE_ID:
                return isSetZoneId();
            case ROOM_ID:
                return isSetRoomId();
            case USERS:
                return isSetUsers();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that) {
        if ((that == null) || (!(that instanceof ThriftGetUsersInRoomResponse)))
            return false;
        return equals((ThriftGetUsersInRoomResponse) that);
    }

    /**
     * Each field is compared only when it is present on at least one side. If it is present on one
     * side and absent on the other, the structs differ; if it is absent on both, the raw values
     * are ignored. For example, two instances with zoneId unset but holding stale values 3 and 7
     * still compare equal.
     */
    public boolean equals(ThriftGetUsersInRoomResponse that) {
        if (that == null) {
            return false;
        }
        boolean this_present_zoneId = true && isSetZoneId();
        boolean that_present_zoneId = true && that.isSetZoneId();
        if ((this_present_zoneId) || (that_present_zoneId)) {
            if ((!this_present_zoneId) || (!that_present_zoneId)) {
                return false;
            }
            if (this.zoneId != that.zoneId) {
                return false;
            }

        }

        boolean this_present_roomId = true && isSetRoomId();
        boolean that_present_roomId = true && that.isSetRoomId();
        if ((this_present_roomId) || (that_present_roomId)) {
            if ((!this_present_roomId) || (!that_present_roomId)) {
                return false;
            }
            if (this.roomId != that.roomId) {
                return false;
            }

        }

        boolean this_present_users = true && isSetUsers();
        boolean that_present_users = true && that.isSetUsers();
        if ((this_present_users) || (that_present_users)) {
            if ((!this_present_users) || (!that_present_users)) {
                return false;
            }
            // Uses List.equals, which compares the lists element by element in order.
            if (!this.users.equals(that.users)) {
                return false;
            }

        }

        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders field by field in id order. For each field, an unset field sorts before a set one,
     * since Boolean false is less than true, and values are compared only when both sides are set.
     * The first nonzero result wins, so zoneId 1 against zoneId 2 decides the order before roomId
     * is looked at.
     */
    public int compareTo(ThriftGetUsersInRoomResponse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ThriftGetUsersInRoomResponse typedOther = other;

        lastComparison = Boolean.valueOf(isSetZoneId()).compareTo(Boolean.valueOf(typedOther.isSetZoneId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetZoneId()) {
            lastComparison = TBaseHelper.compareTo(this.zoneId, typedOther.zoneId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRoomId()).compareTo(Boolean.valueOf(typedOther.isSetRoomId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRoomId()) {
            lastComparison = TBaseHelper.compareTo(this.roomId, typedOther.roomId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUsers()).compareTo(Boolean.valueOf(typedOther.isSetUsers()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUsers()) {
            // Delegates ordering of the two lists to TBaseHelper.
            lastComparison = TBaseHelper.compareTo(this.users, typedOther.users);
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
     * Accepts fields in any order. A repeated id overwrites the earlier value, and a field absent
     * from the stream keeps whatever this instance held before read was called.
     */
    public void read(TProtocol iprot)
            throws TException {
        TField field;
        iprot.readStructBegin();
        do {

            field = iprot.readFieldBegin();
            // Type 0 is Thrift's stop marker, which ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A known id arriving with an unexpected type is skipped rather than failing,
                    // so that field stays unset.
                    if (field.type == 8) {
                        this.zoneId = iprot.readI32();
                        setZoneIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 8) {
                        this.roomId = iprot.readI32();
                        setRoomIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 15) {
                        TList _list0 = iprot.readListBegin();
                        // Replaces any earlier list with a new one sized to the declared count.
                        // Each element then reads its own struct from the same protocol, consuming
                        // its bytes in order.
                        this.users = new ArrayList(_list0.size);
                        for (int _i1 = 0; _i1 < _list0.size; ++_i1) {
                            ThriftUserListEntry _elem2 = new ThriftUserListEntry();
                            _elem2.read(iprot);
                            this.users.add(_elem2);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Skipping unknown ids lets a stream that carries extra fields still parse.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        } while (true);

        iprot.readStructEnd();

        validate();
    }

    /**
     * Writes only present fields, so an unset int is left out rather than written as 0. The field
     * stop must follow the last field, or a reader's loop would not end.
     */
    public void write(TProtocol oprot)
            throws TException {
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
        if ((this.users != null) &&
                (isSetUsers())) {
            oprot.writeFieldBegin(USERS_FIELD_DESC);
            // Element type 12 is Thrift's struct type; the element count is taken from the list
            // size before any element is written.
            oprot.writeListBegin(new TList((byte) 12, this.users.size()));
            for (ThriftUserListEntry _iter3 : this.users) {
                _iter3.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Prints only set fields, comma-separated. For example, zoneId 5 and roomId 12 with users null
     * gives "ThriftGetUsersInRoomResponse(zoneId:5, roomId:12)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ThriftGetUsersInRoomResponse(");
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
        if (isSetUsers()) {
            if (!first) sb.append(", ");
            sb.append("users:");
            if (this.users == null)
                sb.append("null");
            else {
                sb.append(this.users);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate()
            throws TException {
    }

    static {
        Map tmpMap = new EnumMap(_Fields.class);
        // Requirement byte 2 marks each field as optional in Thrift's metadata, and the value
        // bytes repeat the wire types used in read and write.
        tmpMap.put(_Fields.ZONE_ID, new FieldMetaData("zoneId", (byte) 2, new FieldValueMetaData((byte) 8)));

        tmpMap.put(_Fields.ROOM_ID, new FieldMetaData("roomId", (byte) 2, new FieldValueMetaData((byte) 8)));

        tmpMap.put(_Fields.USERS, new FieldMetaData("users", (byte) 2,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, ThriftUserListEntry.class))));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with FieldMetaData under this class so it can be looked up by class.
        FieldMetaData.addStructMetaDataMap(ThriftGetUsersInRoomResponse.class, metaDataMap);
    }

    /**
     * Maps each field to its wire id and name. findByThriftId returns null for an unknown id,
     * while findByThriftIdOrThrow throws IllegalArgumentException, for example for id 4.
     */
    public static enum _Fields
            implements TFieldIdEnum {
        ZONE_ID((short) 1, "zoneId"),
        ROOM_ID((short) 2, "roomId"),
        USERS((short) 3, "users");

        /**
         * Filled by the static block below from every constant, keyed by field name, so findByName
         * returns null for any other string, including names that differ only in case.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ZONE_ID;
                case 2:
                    return ROOM_ID;
                case 3:
                    return USERS;
            }
            return null;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        public static _Fields findByName(String name) {
            return ((_Fields) byName.get(name));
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
            for (_Fields field : EnumSet.allOf(_Fields.class))
                byName.put(field.getFieldName(), field);
        }
    }
}
