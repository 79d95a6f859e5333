/*
 * A serializable record of four optional 64-bit counters: bytes in, bytes out, messages in and
 * messages out. Each counter is a public long paired with one bit in a shared BitSet that records
 * whether it has been assigned. Setters set that bit and unset methods clear it. read, write,
 * equals, compareTo and toString all consult these bits rather than the raw values. read fills
 * fields from a Thrift protocol stream by numeric field id, write emits only the set fields, and
 * _Fields plus metaDataMap give lookup by id or by name.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class ThriftGatewayStatistics implements TBase<ThriftGatewayStatistics, ThriftGatewayStatistics._Fields>, Serializable, Cloneable {
  /**
   * Struct name passed to writeStructBegin when serializing.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ThriftGatewayStatistics");

  /**
   * Each descriptor carries the wire name, type I64 and field id. The id must match the case
   * labels in read and in _Fields.findByThriftId, or a written field would be skipped when read
   * back.
   */
  private static final TField BYTES_IN_TOTAL_FIELD_DESC = new TField("bytesInTotal", TType.I64, (short)1);
  private static final TField BYTES_OUT_TOTAL_FIELD_DESC = new TField("bytesOutTotal", TType.I64, (short)2);
  private static final TField MESSAGES_IN_TOTAL_FIELD_DESC = new TField("messagesInTotal", TType.I64, (short)3);
  private static final TField MESSAGES_OUT_TOTAL_FIELD_DESC = new TField("messagesOutTotal", TType.I64, (short)4);

  /**
   * These default to 0, so a zero value alone does not show whether a counter was sent. Assigning
   * a field directly bypasses its isset bit, and write will then omit it.
   */
  public long bytesInTotal; // optional
  public long bytesOutTotal; // optional
  public long messagesInTotal; // optional
  public long messagesOutTotal; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs a field id with its wire name; the ids repeat those in the field
     * descriptors above.
     */
    BYTES_IN_TOTAL((short)1, "bytesInTotal"),
    BYTES_OUT_TOTAL((short)2, "bytesOutTotal"),
    MESSAGES_IN_TOTAL((short)3, "messagesInTotal"),
    MESSAGES_OUT_TOTAL((short)4, "messagesOutTotal");

    /**
     * Filled once by the static block below and keyed by wire name, so findByName("bytesInTotal")
     * yields BYTES_IN_TOTAL.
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
      // Only ids 1 to 4 resolve. Any other id returns null, which matches read skipping unknown
      // ids in its default branch.
      switch(fieldId) {
        case 1: // BYTES_IN_TOTAL
          return BYTES_IN_TOTAL;
        case 2: // BYTES_OUT_TOTAL
          return BYTES_OUT_TOTAL;
        case 3: // MESSAGES_IN_TOTAL
          return MESSAGES_IN_TOTAL;
        case 4: // MESSAGES_OUT_TOTAL
          return MESSAGES_OUT_TOTAL;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Example: findByThriftIdOrThrow(5) gets null from findByThriftId and throws
      // IllegalArgumentException with "Field 5 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // An unknown name, or null, is not a key, so the result is null.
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
  private static final int __BYTESINTOTAL_ISSET_ID = 0;
  /**
   * Bit indices 0 to 3 in __isset_bit_vector, one per counter in field-id order.
   */
  private static final int __BYTESOUTTOTAL_ISSET_ID = 1;
  private static final int __MESSAGESINTOTAL_ISSET_ID = 2;
  private static final int __MESSAGESOUTTOTAL_ISSET_ID = 3;
  /**
   * Per-instance presence flags; every isSet, set and unset method reads or writes a bit here.
   */
  private BitSet __isset_bit_vector = new BitSet(4);

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Keyed by _Fields and wrapped unmodifiable before publishing. addStructMetaDataMap registers
    // it so generic Thrift code can look up this class's field metadata.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BYTES_IN_TOTAL, new FieldMetaData("bytesInTotal", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.BYTES_OUT_TOTAL, new FieldMetaData("bytesOutTotal", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.MESSAGES_IN_TOTAL, new FieldMetaData("messagesInTotal", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.MESSAGES_OUT_TOTAL, new FieldMetaData("messagesOutTotal", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ThriftGatewayStatistics.class, metaDataMap);
  }

  public ThriftGatewayStatistics() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ThriftGatewayStatistics(ThriftGatewayStatistics other) {
    // Clearing and then OR-ing reproduces the other object's bits exactly. The counters are
    // primitives copied by value, so the two objects share no state afterwards.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.bytesInTotal = other.bytesInTotal;
    this.bytesOutTotal = other.bytesOutTotal;
    this.messagesInTotal = other.messagesInTotal;
    this.messagesOutTotal = other.messagesOutTotal;
  }

  public ThriftGatewayStatistics deepCopy() {
    return new ThriftGatewayStatistics(this);
  }

  @Override
  public void clear() {
    // Each counter has both its bit cleared and its value zeroed, so a cleared object equals and
    // serializes like a newly constructed one.
    setBytesInTotalIsSet(false);
    this.bytesInTotal = 0;
    setBytesOutTotalIsSet(false);
    this.bytesOutTotal = 0;
    setMessagesInTotalIsSet(false);
    this.messagesInTotal = 0;
    setMessagesOutTotalIsSet(false);
    this.messagesOutTotal = 0;
  }

  public long getBytesInTotal() {
    return this.bytesInTotal;
  }

  /**
   * Returns this for chaining. For example, new
   * ThriftGatewayStatistics().setBytesInTotal(10).setMessagesInTotal(2) leaves bits 0 and 2 set.
   */
  public ThriftGatewayStatistics setBytesInTotal(long bytesInTotal) {
    this.bytesInTotal = bytesInTotal;
    setBytesInTotalIsSet(true);
    return this;
  }

  public void unsetBytesInTotal() {
    // Only the bit is cleared and the stored value stays. getBytesInTotal still returns the old
    // number, but write, equals, compareTo and toString treat the field as absent.
    __isset_bit_vector.clear(__BYTESINTOTAL_ISSET_ID);
  }

  /** Returns true if field bytesInTotal is set (has been asigned a value) and false otherwise */
  public boolean isSetBytesInTotal() {
    return __isset_bit_vector.get(__BYTESINTOTAL_ISSET_ID);
  }

  /**
   * Lets callers flip presence without changing the value; read and clear go through these
   * methods.
   */
  public void setBytesInTotalIsSet(boolean value) {
    __isset_bit_vector.set(__BYTESINTOTAL_ISSET_ID, value);
  }

  public long getBytesOutTotal() {
    return this.bytesOutTotal;
  }

  public ThriftGatewayStatistics setBytesOutTotal(long bytesOutTotal) {
    this.bytesOutTotal = bytesOutTotal;
    setBytesOutTotalIsSet(true);
    return this;
  }

  public void unsetBytesOutTotal() {
    __isset_bit_vector.clear(__BYTESOUTTOTAL_ISSET_ID);
  }

  /** Returns true if field bytesOutTotal is set (has been asigned a value) and false otherwise */
  public boolean isSetBytesOutTotal() {
    return __isset_bit_vector.get(__BYTESOUTTOTAL_ISSET_ID);
  }

  public void setBytesOutTotalIsSet(boolean value) {
    __isset_bit_vector.set(__BYTESOUTTOTAL_ISSET_ID, value);
  }

  public long getMessagesInTotal() {
    return this.messagesInTotal;
  }

  public ThriftGatewayStatistics setMessagesInTotal(long messagesInTotal) {
    this.messagesInTotal = messagesInTotal;
    setMessagesInTotalIsSet(true);
    return this;
  }

  public void unsetMessagesInTotal() {
    __isset_bit_vector.clear(__MESSAGESINTOTAL_ISSET_ID);
  }

  /** Returns true if field messagesInTotal is set (has been asigned a value) and false otherwise */
  public boolean isSetMessagesInTotal() {
    return __isset_bit_vector.get(__MESSAGESINTOTAL_ISSET_ID);
  }

  public void setMessagesInTotalIsSet(boolean value) {
    __isset_bit_vector.set(__MESSAGESINTOTAL_ISSET_ID, value);
  }

  public long getMessagesOutTotal() {
    return this.messagesOutTotal;
  }

  public ThriftGatewayStatistics setMessagesOutTotal(long messagesOutTotal) {
    this.messagesOutTotal = messagesOutTotal;
    setMessagesOutTotalIsSet(true);
    return this;
  }

  public void unsetMessagesOutTotal() {
    __isset_bit_vector.clear(__MESSAGESOUTTOTAL_ISSET_ID);
  }

  /** Returns true if field messagesOutTotal is set (has been asigned a value) and false otherwise */
  public boolean isSetMessagesOutTotal() {
    return __isset_bit_vector.get(__MESSAGESOUTTOTAL_ISSET_ID);
  }

  public void setMessagesOutTotalIsSet(boolean value) {
    __isset_bit_vector.set(__MESSAGESOUTTOTAL_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Any other value is cast to Long and unboxed, so a non-Long
   * argument throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BYTES_IN_TOTAL:
      if (value == null) {
        unsetBytesInTotal();
      } else {
        setBytesInTotal((Long)value);
      }
      break;

    case BYTES_OUT_TOTAL:
      if (value == null) {
        unsetBytesOutTotal();
      } else {
        setBytesOutTotal((Long)value);
      }
      break;

    case MESSAGES_IN_TOTAL:
      if (value == null) {
        unsetMessagesInTotal();
      } else {
        setMessagesInTotal((Long)value);
      }
      break;

    case MESSAGES_OUT_TOTAL:
      if (value == null) {
        unsetMessagesOutTotal();
      } else {
        setMessagesOutTotal((Long)value);
      }
      break;

    }
  }

  /**
   * Boxes the current value whether or not the field is set, so an unset field yields 0 or
   * whatever value an unset left behind.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BYTES_IN_TOTAL:
      return new Long(getBytesInTotal());

    case BYTES_OUT_TOTAL:
      return new Long(getBytesOutTotal());

    case MESSAGES_IN_TOTAL:
      return new Long(getMessagesInTotal());

    case MESSAGES_OUT_TOTAL:
      return new Long(getMessagesOutTotal());

    }
    // Reached only if _Fields gains a constant with no case here. A null field already throws
    // NullPointerException at the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been asigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BYTES_IN_TOTAL:
      return isSetBytesInTotal();
    case BYTES_OUT_TOTAL:
      return isSetBytesOutTotal();
    case MESSAGES_IN_TOTAL:
      return isSetMessagesInTotal();
    case MESSAGES_OUT_TOTAL:
      return isSetMessagesOutTotal();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Anything that is not a ThriftGatewayStatistics, including a subclass-free foreign type,
    // compares unequal.
    if (that instanceof ThriftGatewayStatistics)
      return this.equals((ThriftGatewayStatistics)that);
    return false;
  }

  public boolean equals(ThriftGatewayStatistics that) {
    if (that == null)
      return false;

    // Rule per field: if set on exactly one side the objects differ, if set on both the values
    // must match, and if set on neither the values are ignored. For example, two objects with
    // bytesInTotal unset but holding 5 and 7 are still equal here.
    boolean this_present_bytesInTotal = true && this.isSetBytesInTotal();
    boolean that_present_bytesInTotal = true && that.isSetBytesInTotal();
    if (this_present_bytesInTotal || that_present_bytesInTotal) {
      if (!(this_present_bytesInTotal && that_present_bytesInTotal))
        return false;
      if (this.bytesInTotal != that.bytesInTotal)
        return false;
    }

    boolean this_present_bytesOutTotal = true && this.isSetBytesOutTotal();
    boolean that_present_bytesOutTotal = true && that.isSetBytesOutTotal();
    if (this_present_bytesOutTotal || that_present_bytesOutTotal) {
      if (!(this_present_bytesOutTotal && that_present_bytesOutTotal))
        return false;
      if (this.bytesOutTotal != that.bytesOutTotal)
        return false;
    }

    boolean this_present_messagesInTotal = true && this.isSetMessagesInTotal();
    boolean that_present_messagesInTotal = true && that.isSetMessagesInTotal();
    if (this_present_messagesInTotal || that_present_messagesInTotal) {
      if (!(this_present_messagesInTotal && that_present_messagesInTotal))
        return false;
      if (this.messagesInTotal != that.messagesInTotal)
        return false;
    }

    boolean this_present_messagesOutTotal = true && this.isSetMessagesOutTotal();
    boolean that_present_messagesOutTotal = true && that.isSetMessagesOutTotal();
    if (this_present_messagesOutTotal || that_present_messagesOutTotal) {
      if (!(this_present_messagesOutTotal && that_present_messagesOutTotal))
        return false;
      if (this.messagesOutTotal != that.messagesOutTotal)
        return false;
    }

    // All four presence and value checks passed.
    return true;
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 0. This stays consistent with equals, which ignores the values of
    // unset fields.
    return 0;
  }

  public int compareTo(ThriftGatewayStatistics other) {
    // Objects of different runtime classes are ordered by class name. A null other throws
    // NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    ThriftGatewayStatistics typedOther = (ThriftGatewayStatistics)other;

    // Fields are compared in id order, presence first. Boolean ordering puts unset before set, so
    // an object lacking bytesInTotal sorts before one that has it, whatever the values.
    lastComparison = Boolean.valueOf(isSetBytesInTotal()).compareTo(typedOther.isSetBytesInTotal());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides have the field set. An earlier difference returns
    // at once, so later fields only break ties.
    if (isSetBytesInTotal()) {      lastComparison = TBaseHelper.compareTo(this.bytesInTotal, typedOther.bytesInTotal);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBytesOutTotal()).compareTo(typedOther.isSetBytesOutTotal());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBytesOutTotal()) {      lastComparison = TBaseHelper.compareTo(this.bytesOutTotal, typedOther.bytesOutTotal);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMessagesInTotal()).compareTo(typedOther.isSetMessagesInTotal());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessagesInTotal()) {      lastComparison = TBaseHelper.compareTo(this.messagesInTotal, typedOther.messagesInTotal);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMessagesOutTotal()).compareTo(typedOther.isSetMessagesOutTotal());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessagesOutTotal()) {      lastComparison = TBaseHelper.compareTo(this.messagesOutTotal, typedOther.messagesOutTotal);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Equal presence and values on all four fields.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Delegates to the enum, so unknown ids give null.
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fields absent from the stream keep their current values and bits, because nothing is cleared
   * first. Reading into a used object therefore merges the new data into it.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      field = iprot.readFieldBegin();
      // STOP marks the end of the struct and is the only way out of the loop.
      if (field.type == TType.STOP) { 
        break;
      }
      switch (field.id) {
        case 1: // BYTES_IN_TOTAL
          // A known id arriving with an unexpected wire type is skipped rather than misread, which
          // keeps the stream aligned for the fields that follow.
          if (field.type == TType.I64) {
            this.bytesInTotal = iprot.readI64();
            setBytesInTotalIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // BYTES_OUT_TOTAL
          if (field.type == TType.I64) {
            this.bytesOutTotal = iprot.readI64();
            setBytesOutTotalIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // MESSAGES_IN_TOTAL
          if (field.type == TType.I64) {
            this.messagesInTotal = iprot.readI64();
            setMessagesInTotalIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // MESSAGES_OUT_TOTAL
          if (field.type == TType.I64) {
            this.messagesOutTotal = iprot.readI64();
            setMessagesOutTotalIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          // Unknown ids are consumed and discarded, so a struct carrying extra fields still reads
          // without error.
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      // Every field, including skipped ones, must be closed before the next readFieldBegin.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Runs after the whole struct is consumed; it currently checks nothing.
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    // Called before any output, so a check added to validate would stop a write before any bytes
    // reach the protocol.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // Only set fields are written, in id order. An object with no bits set writes just the struct
    // begin, the stop marker and the struct end.
    if (isSetBytesInTotal()) {
      oprot.writeFieldBegin(BYTES_IN_TOTAL_FIELD_DESC);
      oprot.writeI64(this.bytesInTotal);
      oprot.writeFieldEnd();
    }
    if (isSetBytesOutTotal()) {
      oprot.writeFieldBegin(BYTES_OUT_TOTAL_FIELD_DESC);
      oprot.writeI64(this.bytesOutTotal);
      oprot.writeFieldEnd();
    }
    if (isSetMessagesInTotal()) {
      oprot.writeFieldBegin(MESSAGES_IN_TOTAL_FIELD_DESC);
      oprot.writeI64(this.messagesInTotal);
      oprot.writeFieldEnd();
    }
    if (isSetMessagesOutTotal()) {
      oprot.writeFieldBegin(MESSAGES_OUT_TOTAL_FIELD_DESC);
      oprot.writeI64(this.messagesOutTotal);
      oprot.writeFieldEnd();
    }
    // The stop marker is what ends the reader's field loop.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ThriftGatewayStatistics(");
    // The first flag puts ", " only between printed fields. For example, with only bytesOutTotal
    // set to 7 the result is "ThriftGatewayStatistics(bytesOutTotal:7)".
    boolean first = true;

    if (isSetBytesInTotal()) {
      sb.append("bytesInTotal:");
      sb.append(this.bytesInTotal);
      first = false;
    }
    if (isSetBytesOutTotal()) {
      if (!first) sb.append(", ");
      sb.append("bytesOutTotal:");
      sb.append(this.bytesOutTotal);
      first = false;
    }
    if (isSetMessagesInTotal()) {
      if (!first) sb.append(", ");
      sb.append("messagesInTotal:");
      sb.append(this.messagesInTotal);
      first = false;
    }
    if (isSetMessagesOutTotal()) {
      if (!first) sb.append(", ");
      sb.append("messagesOutTotal:");
      sb.append(this.messagesOutTotal);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * All four fields are optional, so there is no required-field check to perform.
   */
  public void validate() throws TException {
  }

}
