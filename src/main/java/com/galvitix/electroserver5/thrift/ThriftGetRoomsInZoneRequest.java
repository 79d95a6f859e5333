/*
 * Carries a request that names a zone by numeric id, by name, or both, and moves it to and from a
 * Thrift protocol stream. Because the int zone id cannot be null, a BitSet records whether it has
 * been set, while the name counts as set whenever it is non-null. read fills fields from the wire
 * and write emits only the fields that are set. equals, compareTo and toString skip unset fields
 * the same way. The static metadata map is built once at class load and registered with the Thrift
 * library.
 */
package com.galvitix.electroserver5.thrift;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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

public class ThriftGetRoomsInZoneRequest implements TBase<ThriftGetRoomsInZoneRequest, ThriftGetRoomsInZoneRequest._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("ThriftGetRoomsInZoneRequest");

  /**
   * Field ids 1 and 2 must match the cases in read and in _Fields.findByThriftId, or a written
   * message will not read back into the same fields.
   */
  private static final TField ZONE_ID_FIELD_DESC = new TField("zoneId", TType.I32, (short)1);
  private static final TField ZONE_NAME_FIELD_DESC = new TField("zoneName", TType.STRING, (short)2);

  /**
   * Assigning this public field directly does not touch the isset bit, so isSetZoneId stays false
   * and write leaves the value out.
   */
  public int zoneId;
  public String zoneName;

  public static final Map<_Fields, FieldMetaData> metaDataMap;

  /**
   * Bit index for zoneId in the BitSet below; the accessors use the literal 0 rather than this
   * constant, so the index must stay 0.
   */
  private static final int __ZONEID_ISSET_ID = 0;
  private BitSet __isset_bit_vector = new BitSet(1);

  /**
   * Ties each field to its wire id and name for the generic setFieldValue, getFieldValue and isSet
   * calls.
   */
  public enum _Fields implements TFieldIdEnum {
    ZONE_ID((short)1, "zoneId"),
    ZONE_NAME((short)2, "zoneName");

    /**
     * Name lookup table, filled once from every constant when the enum is initialized.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      Iterator fieldIterator = EnumSet.allOf(_Fields.class).iterator();

      while(fieldIterator.hasNext()) {
        _Fields field = (_Fields)fieldIterator.next();
        byName.put(field.getFieldName(), field);
      }

    }

    private final short _thriftId;
    private final String _fieldName;

    /**
     * Unknown ids, for example 3, yield null rather than an exception.
     */
    public static _Fields findByThriftId(int fieldId) {
      _Fields fields;
      switch(fieldId) {
        case 1:
          fields = ZONE_ID;
          break;
        case 2:
          fields = ZONE_NAME;
          break;
        default:
          fields = null;
      }

      return fields;
    }

    /**
     * Throwing variant; for id 5 the message reads "Field 5 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if(fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
      } else {
        return fields;
      }
    }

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
  }

  public ThriftGetRoomsInZoneRequest() {
  }

  /**
   * Copies the isset bits as well as the value, so an unset zoneId stays unset even though its
   * stored number is copied; the name String is shared by reference, which String's immutability
   * permits.
   */
  public ThriftGetRoomsInZoneRequest(ThriftGetRoomsInZoneRequest other) {
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    this.zoneId = other.zoneId;
    if(other.isSetZoneName()) {
      this.zoneName = other.zoneName;
    }

  }

  public ThriftGetRoomsInZoneRequest deepCopy() {
    return new ThriftGetRoomsInZoneRequest(this);
  }

  /**
   * Returns both fields to the unset state: zoneId to 0 with its bit cleared, and zoneName to
   * null.
   */
  public void clear() {
    this.setZoneIdIsSet(false);
    this.zoneId = 0;
    this.zoneName = null;
  }

  public int getZoneId() {
    return this.zoneId;
  }

  /**
   * Returns this so setters can chain, e.g. new
   * ThriftGetRoomsInZoneRequest().setZoneId(7).setZoneName(name).
   */
  public ThriftGetRoomsInZoneRequest setZoneId(int zoneId) {
    this.zoneId = zoneId;
    this.setZoneIdIsSet(true);
    return this;
  }

  /**
   * Clears only the flag; zoneId keeps its old number, which getZoneId still returns, but write,
   * equals, compareTo and toString ignore it.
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

  public String getZoneName() {
    return this.zoneName;
  }

  /**
   * Passing null here has the same effect as unsetZoneName, since the name counts as set only when
   * it is non-null.
   */
  public ThriftGetRoomsInZoneRequest setZoneName(String zoneName) {
    this.zoneName = zoneName;
    return this;
  }

  public void unsetZoneName() {
    this.zoneName = null;
  }

  public boolean isSetZoneName() {
    return this.zoneName != null;
  }

  /**
   * Passing true does nothing: a name only becomes set when a non-null string is assigned.
   */
  public void setZoneNameIsSet(boolean value) {
    if(!value) {
      this.zoneName = null;
    }

  }

  /**
   * A null value unsets the field; a non-null ZONE_ID value must be an Integer, or the cast throws
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch(field) {
      case ZONE_ID:
        if(value == null) {
          this.unsetZoneId();
        } else {
          this.setZoneId(((Integer)value).intValue());
        }
        break;
      case ZONE_NAME:
        if(value == null) {
          this.unsetZoneName();
        } else {
          this.setZoneName((String)value);
        }
    }

  }

  /**
   * Returns the stored zoneId even when it is unset, so an unset id reads as 0 or as the last
   * value held before unsetZoneId.
   */
  public Object getFieldValue(_Fields field) {
    Object value;
    switch(field) {
      case ZONE_ID:
        value = new Integer(this.getZoneId());
        break;
      case ZONE_NAME:
        value = this.getZoneName();
        break;
      default:
        throw new IllegalStateException();
    }

    return value;
  }

  public boolean isSet(_Fields field) {
    if(field == null) {
      throw new IllegalArgumentException();
    } else {
      boolean isSet;
      switch(field) {
        case ZONE_ID:
          isSet = this.isSetZoneId();
          break;
        case ZONE_NAME:
          isSet = this.isSetZoneName();
          break;
        default:
          throw new IllegalStateException();
      }

      return isSet;
    }
  }

  public boolean equals(Object that) {
    return that != null && that instanceof ThriftGetRoomsInZoneRequest?this.equals((ThriftGetRoomsInZoneRequest)that):false;
  }

  /**
   * Each field must be either unset in both requests or set in both with equal values. For
   * example, an id explicitly set to 0 and a never-set id, which also holds 0, compare unequal.
   */
  public boolean equals(ThriftGetRoomsInZoneRequest that) {
    if(that == null) {
      return false;
    } else {
      boolean this_present_zoneId = this.isSetZoneId();
      boolean that_present_zoneId = that.isSetZoneId();
      if(this_present_zoneId || that_present_zoneId) {
        if(!this_present_zoneId || !that_present_zoneId) {
          return false;
        }

        if(this.zoneId != that.zoneId) {
          return false;
        }
      }

      boolean this_present_zoneName = this.isSetZoneName();
      boolean that_present_zoneName = that.isSetZoneName();
      if(this_present_zoneName || that_present_zoneName) {
        if(!this_present_zoneName || !that_present_zoneName) {
          return false;
        }

        // Both names are non-null here, because presence means non-null.
        if(!this.zoneName.equals(that.zoneName)) {
          return false;
        }
      }

      return true;
    }
  }

  public int hashCode() {
    return 0;
  }

  /**
   * Orders by class name first, then field by field. An unset field sorts before a set one (false
   * before true), and values are compared only when both are set. For example, an unset id sorts
   * below id 3, and id 3 below id 9, whatever the names hold.
   */
  public int compareTo(ThriftGetRoomsInZoneRequest other) {
    int lastComparison;
    if(!this.getClass().equals(other.getClass())) {
      lastComparison = this.getClass().getName().compareTo(other.getClass().getName());
      return lastComparison;
    } else {
      ThriftGetRoomsInZoneRequest typedOther = (ThriftGetRoomsInZoneRequest)other;
      lastComparison = Boolean.valueOf(this.isSetZoneId()).compareTo(Boolean.valueOf(typedOther.isSetZoneId()));
      if(lastComparison == 0) {
        if(this.isSetZoneId()) {
          lastComparison = TBaseHelper.compareTo(this.zoneId, typedOther.zoneId);
          if(lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison = Boolean.valueOf(this.isSetZoneName()).compareTo(Boolean.valueOf(typedOther.isSetZoneName()));
        if(lastComparison == 0) {
          if(this.isSetZoneName()) {
            lastComparison = TBaseHelper.compareTo(this.zoneName, typedOther.zoneName);
            if(lastComparison != 0) {
              return lastComparison;
            }
          }

          lastComparison = 0;
        }

        return lastComparison;
      } else {
        return lastComparison;
      }
    }
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Reads fields until the stop marker (type 0), then calls validate. A field is taken only when
   * its wire type matches the declared one: 8 (TType.I32) for the id and 11 (TType.STRING) for the
   * name. A mismatched type or an unknown id is skipped instead of failing. Fields absent from the
   * stream keep their earlier values, so a reused instance carries old data unless clear() runs
   * first.
   */
  public void read(TProtocol iprot) throws TException {
    TField __field;
    iprot.readStructBegin();
    while(true) {
      __field = iprot.readFieldBegin();
      if(__field.type == 0) {
        iprot.readStructEnd();
        this.validate();
        return;
      }

      switch(__field.id) {
        case 1:
          if(__field.type == 8) {
            this.zoneId = iprot.readI32();
            this.setZoneIdIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2:
          if(__field.type == 11) {
            this.zoneName = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, __field.type);
      }

      iprot.readFieldEnd();
    }
  }

  /**
   * Unset fields are omitted from the output, so the reader cannot tell an unset id from one never
   * sent.
   */
  public void write(TProtocol oprot) throws TException {
    this.validate();
    oprot.writeStructBegin(STRUCT_DESC);
    if(this.isSetZoneId()) {
      oprot.writeFieldBegin(ZONE_ID_FIELD_DESC);
      oprot.writeI32(this.zoneId);
      oprot.writeFieldEnd();
    }

    if(this.zoneName != null && this.isSetZoneName()) {
      oprot.writeFieldBegin(ZONE_NAME_FIELD_DESC);
      oprot.writeString(this.zoneName);
      oprot.writeFieldEnd();
    }

    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Lists only set fields, separated by commas; e.g. id 7 with no name gives
   * ThriftGetRoomsInZoneRequest(zoneId:7).
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("ThriftGetRoomsInZoneRequest(");
    boolean first = true;
    if(this.isSetZoneId()) {
      sb.append("zoneId:");
      sb.append(this.zoneId);
      first = false;
    }

    if(this.isSetZoneName()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("zoneName:");
      if(this.zoneName == null) {
        sb.append("null");
      } else {
        sb.append(this.zoneName);
      }
    }

    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing, so it never throws, although read and write both call it.
   */
  public void validate() throws TException {
  }

  static {
    // EnumMap keyed by _Fields, wrapped as unmodifiable before it is published in metaDataMap and
    // registered with FieldMetaData.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(_Fields.ZONE_ID, new FieldMetaData("zoneId", (byte)2, new FieldValueMetaData((byte)8)));
    tmpMap.put(_Fields.ZONE_NAME, new FieldMetaData("zoneName", (byte)2, new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ThriftGetRoomsInZoneRequest.class, metaDataMap);
  }
}
