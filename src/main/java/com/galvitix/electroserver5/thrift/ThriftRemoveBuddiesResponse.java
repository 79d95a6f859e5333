/*
 * Holds two optional lists of strings, one under field id 1 and one under field id 2, and converts
 * them to and from a Thrift protocol stream. A list that is null counts as unset, and isSet,
 * equals, compareTo, toString and write all branch on that null check. read fills the lists field
 * by field until the stop marker, and write emits only the set lists followed by a stop marker.
 * The nested _Fields enum maps ids 1 and 2 and their names to constants, which the generic
 * accessors and the shared metadata map use.
 */
package com.galvitix.electroserver5.thrift;

import java.io.Serializable;
import java.util.ArrayList;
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ThriftRemoveBuddiesResponse implements TBase<ThriftRemoveBuddiesResponse, ThriftRemoveBuddiesResponse._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("ThriftRemoveBuddiesResponse");
    /**
     * Type code 15 is Thrift's list type, and the short is the field id that read switches on and
     * write emits.
     */
    private static final TField BUDDIES_REMOVED_FIELD_DESC = new TField("buddiesRemoved", (byte) 15, (short) 1);
    private static final TField BUDDIES_NOT_REMOVED_FIELD_DESC = new TField("buddiesNotRemoved", (byte) 15, (short) 2);
    public List<String> buddiesRemoved;
    public List<String> buddiesNotRemoved;
    /**
     * Built once in the static block and registered with FieldMetaData, so generic Thrift tooling
     * can look up this class's field layout.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map tmpMap = new EnumMap(_Fields.class);
        // Requirement code 2 marks the field optional, and its values are a list (15) of strings
        // (11).
        tmpMap.put(_Fields.BUDDIES_REMOVED, new FieldMetaData("buddiesRemoved", (byte) 2, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11))));
        tmpMap.put(_Fields.BUDDIES_NOT_REMOVED, new FieldMetaData("buddiesNotRemoved", (byte) 2, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ThriftRemoveBuddiesResponse.class, metaDataMap);
    }

    public ThriftRemoveBuddiesResponse() {
    }

    /**
     * Copies each set list into a new ArrayList, so adding to or removing from the copy leaves
     * other untouched; the String elements themselves are shared. An unset list stays null in the
     * copy, and other must not be null.
     */
    public ThriftRemoveBuddiesResponse(ThriftRemoveBuddiesResponse other) {
        if (other.isSetBuddiesRemoved()) {
            List<String> __this__buddiesRemoved = new ArrayList();
            for (String other_element : other.buddiesRemoved) {
                __this__buddiesRemoved.add(other_element);
            }
            this.buddiesRemoved = __this__buddiesRemoved;
        }
        if (other.isSetBuddiesNotRemoved()) {
            List<String> __this__buddiesNotRemoved = new ArrayList<String>();
            for (String other_element : other.buddiesNotRemoved) {
                __this__buddiesNotRemoved.add(other_element);
            }
            this.buddiesNotRemoved = __this__buddiesNotRemoved;
        }
    }

    public ThriftRemoveBuddiesResponse deepCopy() {
        return new ThriftRemoveBuddiesResponse(this);
    }

    public void clear() {
        this.buddiesRemoved = null;
        this.buddiesNotRemoved = null;
    }

    /**
     * Reports 0 for an unset list, so callers need no null check here, although the iterator
     * getter below returns null in the same case.
     */
    public int getBuddiesRemovedSize() {
        return this.buddiesRemoved == null ? 0 : this.buddiesRemoved.size();
    }

    public Iterator<String> getBuddiesRemovedIterator() {
        return this.buddiesRemoved == null ? null : this.buddiesRemoved.iterator();
    }

    /**
     * Creates the list on first use, so calling this on an unset field also marks it set.
     */
    public void addToBuddiesRemoved(String elem) {
        if (this.buddiesRemoved == null) {
            this.buddiesRemoved = new ArrayList();
        }
        this.buddiesRemoved.add(elem);
    }

    public List<String> getBuddiesRemoved() {
        return this.buddiesRemoved;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here; passing null unsets the field.
     */
    public ThriftRemoveBuddiesResponse setBuddiesRemoved(List<String> buddiesRemoved) {
        this.buddiesRemoved = buddiesRemoved;
        return this;
    }

    public void unsetBuddiesRemoved() {
        this.buddiesRemoved = null;
    }

    public boolean isSetBuddiesRemoved() {
        return this.buddiesRemoved != null;
    }

    /**
     * Only false has an effect, clearing the list; true cannot invent a value, so the field stays
     * as it was.
     */
    public void setBuddiesRemovedIsSet(boolean value) {
        if (!value) {
            this.buddiesRemoved = null;
        }
    }

    public int getBuddiesNotRemovedSize() {
        return this.buddiesNotRemoved == null ? 0 : this.buddiesNotRemoved.size();
    }

    public Iterator<String> getBuddiesNotRemovedIterator() {
        return this.buddiesNotRemoved == null ? null : this.buddiesNotRemoved.iterator();
    }

    public void addToBuddiesNotRemoved(String elem) {
        if (this.buddiesNotRemoved == null) {
            this.buddiesNotRemoved = new ArrayList();
        }
        this.buddiesNotRemoved.add(elem);
    }

    public List<String> getBuddiesNotRemoved() {
        return this.buddiesNotRemoved;
    }

    public ThriftRemoveBuddiesResponse setBuddiesNotRemoved(List<String> buddiesNotRemoved) {
        this.buddiesNotRemoved = buddiesNotRemoved;
        return this;
    }

    public void unsetBuddiesNotRemoved() {
        this.buddiesNotRemoved = null;
    }

    public boolean isSetBuddiesNotRemoved() {
        return this.buddiesNotRemoved != null;
    }

    public void setBuddiesNotRemovedIsSet(boolean value) {
        if (!value) {
            this.buddiesNotRemoved = null;
        }
    }

    /**
     * A null value unsets the field, and any other value is cast to List<String> and stored as is.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case BUDDIES_REMOVED :
                if (value == null) {
                    unsetBuddiesRemoved();
                    break;
                } else {
                    setBuddiesRemoved((List<String>) value);
                    break;
                }
            case BUDDIES_NOT_REMOVED :
                if (value == null) {
                    unsetBuddiesNotRemoved();
                    break;
                } else {
                    setBuddiesNotRemoved((List<String>) value);
                    break;
                }
        }
    }

    /**
     * Returns the stored list or null for an unset field; a field outside the two known constants
     * throws IllegalStateException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case BUDDIES_REMOVED :
                return getBuddiesRemoved();
            case BUDDIES_NOT_REMOVED :
                return getBuddiesNotRemoved();
            default :
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case BUDDIES_REMOVED :
                return isSetBuddiesRemoved();
            case BUDDIES_NOT_REMOVED :
                return isSetBuddiesNotRemoved();
            default :
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ThriftRemoveBuddiesResponse) {
            return equals((ThriftRemoveBuddiesResponse) that);
        }
        return false;
    }

    /**
     * Two fields match when both are unset or both are set with equal lists; one set and one unset
     * makes the objects unequal, even if the set list is empty.
     */
    public boolean equals(ThriftRemoveBuddiesResponse that) {
        if (that == null) {
            return false;
        }
        boolean this_present_buddiesRemoved = isSetBuddiesRemoved();
        boolean that_present_buddiesRemoved = that.isSetBuddiesRemoved();
        if (this_present_buddiesRemoved || that_present_buddiesRemoved) {
            if (!(this_present_buddiesRemoved && that_present_buddiesRemoved)) {
                return false;
            }
            if (!this.buddiesRemoved.equals(that.buddiesRemoved)) {
                return false;
            }
        }
        boolean this_present_buddiesNotRemoved = isSetBuddiesNotRemoved();
        boolean that_present_buddiesNotRemoved = that.isSetBuddiesNotRemoved();
        if (this_present_buddiesNotRemoved || that_present_buddiesNotRemoved) {
            if (!(this_present_buddiesNotRemoved && that_present_buddiesNotRemoved)) {
                return false;
            }
            if (!this.buddiesNotRemoved.equals(that.buddiesNotRemoved)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the same value for every instance, so objects that are equal always share a hash
     * code.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first when classes differ, then field by field: an unset field sorts
     * before a set one (false < true), and two set lists go to TBaseHelper, which compares sizes
     * and then elements in order.
     */
    public int compareTo(ThriftRemoveBuddiesResponse other) {
        int lastComparison = 0;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetBuddiesRemoved()).compareTo(Boolean.valueOf(other.isSetBuddiesRemoved()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBuddiesRemoved()) {
            lastComparison = TBaseHelper.compareTo(this.buddiesRemoved, other.buddiesRemoved);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBuddiesNotRemoved()).compareTo(Boolean.valueOf(other.isSetBuddiesNotRemoved()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBuddiesNotRemoved()) {
            lastComparison = TBaseHelper.compareTo(this.buddiesNotRemoved, other.buddiesNotRemoved);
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
     * Fields present in the input overwrite the lists, but fields absent from it keep whatever
     * this object held before, so call clear first when reusing an instance.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the stop marker that ends the struct.
            if (field.type == (byte) 0) {
                break;
            }
            switch (field.id) {
                case 1 :
                    // A field id that matches but carries the wrong type is skipped rather than
                    // read. For example, id 2 sent as a string (type 11) leaves buddiesNotRemoved
                    // unchanged.
                    if (field.type == (byte) 15) {
                        TList _list0 = iprot.readListBegin();
                        // The list is pre-sized from the element count in the header, and a
                        // repeated id 1 replaces the earlier list instead of appending to it.
                        this.buddiesRemoved = new ArrayList(_list0.size);
                        for (int _i1 = 0; _i1 < _list0.size; _i1++) {
                            String _elem2 = iprot.readString();
                            this.buddiesRemoved.add(_elem2);
                        }
                        iprot.readListEnd();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                case 2 :
                    if (field.type == (byte) 15) {
                        TList _list3 = iprot.readListBegin();
                        this.buddiesNotRemoved = new ArrayList(_list3.size);
                        for (int _i4 = 0; _i4 < _list3.size; _i4++) {
                            String _elem5 = iprot.readString();
                            this.buddiesNotRemoved.add(_elem5);
                        }
                        iprot.readListEnd();
                        break;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                // Unknown ids are skipped whole, so a stream with extra fields still reads.
                default :
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    /**
     * Writes only set fields, in id order. For example, buddiesRemoved = ["a","b"] with
     * buddiesNotRemoved unset writes field 1 as a list of 2 strings, then the stop marker, and
     * nothing for field 2.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.buddiesRemoved != null) {
            if (isSetBuddiesRemoved()) {
                oprot.writeFieldBegin(BUDDIES_REMOVED_FIELD_DESC);
                // Element type 11 (string) and the current size form the list header that read
                // uses to know how many strings follow.
                oprot.writeListBegin(new TList((byte) 11, this.buddiesRemoved.size()));
                for (String _iter6 : this.buddiesRemoved) {
                    oprot.writeString(_iter6);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
        }
        if (this.buddiesNotRemoved != null) {
            if (isSetBuddiesNotRemoved()) {
                oprot.writeFieldBegin(BUDDIES_NOT_REMOVED_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 11, this.buddiesNotRemoved.size()));
                for (String _iter7 : this.buddiesNotRemoved) {
                    oprot.writeString(_iter7);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
        }
        // The stop marker must come last, because read loops until it sees type 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Lists only the set fields. With both set it yields
     * "ThriftRemoveBuddiesResponse(buddiesRemoved:[a], buddiesNotRemoved:[])", and with neither
     * set it yields "ThriftRemoveBuddiesResponse()".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ThriftRemoveBuddiesResponse(");
        boolean first = true;
        if (isSetBuddiesRemoved()) {
            sb.append("buddiesRemoved:");
            if (this.buddiesRemoved == null) {
                sb.append("null");
            } else {
                sb.append(this.buddiesRemoved);
            }
            first = false;
        }
        if (isSetBuddiesNotRemoved()) {
            // The flag adds a separator only when the first field was printed.
            if (!first) {
                sb.append(", ");
            }
            sb.append("buddiesNotRemoved:");
            if (this.buddiesNotRemoved == null) {
                sb.append("null");
            } else {
                sb.append(this.buddiesNotRemoved);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so read and write accept any mix of set and unset fields.
     */
    public void validate() throws TException {
    }

    /**
     * Each constant pairs a wire field id with its field name; findByThriftId serves id lookups
     * and the name map serves name lookups.
     */
    public static enum _Fields implements TFieldIdEnum {

        BUDDIES_REMOVED((short) 1, "buddiesRemoved"), BUDDIES_NOT_REMOVED((short) 2, "buddiesNotRemoved");
        private static final Map<String, _Fields> byName;

        static {
            // Filled from every constant when the enum class loads, so findByName works for both
            // field names without further setup.
            byName = new HashMap();
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for any id other than 1 or 2, for example 3, which lets callers skip
         * unknown fields instead of failing.
         */
        public static _Fields findByThriftId(int fieldId) {
            _Fields fields;
            switch (fieldId) {
                case 1 :
                    fields = BUDDIES_REMOVED;
                    break;
                case 2 :
                    fields = BUDDIES_NOT_REMOVED;
                    break;
                default :
                    fields = null;
                    break;
            }
            return fields;
        }

        /**
         * Same lookup as findByThriftId, but an unknown id throws IllegalArgumentException with
         * the id in its message.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException(new StringBuilder().append("Field ").append(fieldId).append(" doesn't exist!").toString());
        }

        /**
         * Matches the exact, case-sensitive field name and returns null when nothing matches.
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }
        private final short _thriftId;
        private final String _fieldName;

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
    }
}
