/*
 * Holds an add-buddies request as a Thrift struct with three optional fields: a list of buddy
 * names, a nested ThriftFlattenedEsObject, and a flag for skipping initial logged-out events. The
 * list and object count as set when they are non-null; the primitive flag has its own bit in a
 * BitSet. read and write turn the struct into and out of Thrift field ids 1 to 3. The _Fields enum
 * and metaDataMap let generic code reach each field by id or name. equals, compareTo and toString
 * look only at fields that are set.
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

public class ThriftAddBuddiesRequest implements TBase<ThriftAddBuddiesRequest, ThriftAddBuddiesRequest._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("ThriftAddBuddiesRequest");

  /**
   * Wire descriptors whose ids (1, 2, 3) must match the cases in read and in
   * _Fields.findByThriftId, or data will be skipped or read into the wrong field.
   */
  private static final TField BUDDY_NAMES_FIELD_DESC = new TField("buddyNames", TType.LIST, (short)1);
  private static final TField ES_OBJECT_FIELD_DESC = new TField("esObject", TType.STRUCT, (short)2);
  private static final TField SKIP_INITIAL_LOGGED_OUT_EVENTS_FIELD_DESC = new TField("skipInitialLoggedOutEvents", TType.BOOL, (short)3);

  public List<String> buddyNames;
  public ThriftFlattenedEsObject esObject;
  /**
   * A primitive cannot be null, so whether this flag was ever assigned is kept in
   * __isset_bit_vector, not in this field.
   */
  public boolean skipInitialLoggedOutEvents;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    BUDDY_NAMES((short)1, "buddyNames"),
    ES_OBJECT((short)2, "esObject"),
    SKIP_INITIAL_LOGGED_OUT_EVENTS((short)3, "skipInitialLoggedOutEvents");

    /**
     * Filled once in the static block from every constant, so findByName returns null for any name
     * not listed below.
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
      // The switch maps wire ids to constants; ids from newer peers fall to default and return
      // null, which read treats as a field to skip.
      switch(fieldId) {
        case 1: // BUDDY_NAMES
          return BUDDY_NAMES;
        case 2: // ES_OBJECT
          return ES_OBJECT;
        case 3: // SKIP_INITIAL_LOGGED_OUT_EVENTS
          return SKIP_INITIAL_LOGGED_OUT_EVENTS;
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
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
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
  private static final int __SKIPINITIALLOGGEDOUTEVENTS_ISSET_ID = 0;
  /**
   * One bit, index 0, records whether skipInitialLoggedOutEvents is set; the two object fields
   * need no bit because null means unset.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // All three fields are OPTIONAL, which is why validate below has no required-field checks.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BUDDY_NAMES, new FieldMetaData("buddyNames", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.ES_OBJECT, new FieldMetaData("esObject", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, ThriftFlattenedEsObject.class)));
    tmpMap.put(_Fields.SKIP_INITIAL_LOGGED_OUT_EVENTS, new FieldMetaData("skipInitialLoggedOutEvents", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so Thrift's metadata lookup can find the struct's field
    // descriptions by class.
    FieldMetaData.addStructMetaDataMap(ThriftAddBuddiesRequest.class, metaDataMap);
  }

  public ThriftAddBuddiesRequest() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ThriftAddBuddiesRequest(ThriftAddBuddiesRequest other) {
    // Copies the isset bits first so the flag's set-state matches other even though the boolean is
    // copied below whether or not it is set.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetBuddyNames()) {
      // A new list is built so that changing one copy's list leaves the other's alone; the String
      // elements themselves are shared.
      List<String> __this__buddyNames = new ArrayList<String>();
      for (String other_element : other.buddyNames) {
        __this__buddyNames.add(other_element);
      }
      this.buddyNames = __this__buddyNames;
    }
    if (other.isSetEsObject()) {
      // The nested object is copied through its own copy constructor, not shared.
      this.esObject = new ThriftFlattenedEsObject(other.esObject);
    }
    this.skipInitialLoggedOutEvents = other.skipInitialLoggedOutEvents;
  }

  public ThriftAddBuddiesRequest deepCopy() {
    return new ThriftAddBuddiesRequest(this);
  }

  @Override
  public void clear() {
    this.buddyNames = null;
    this.esObject = null;
    // Clearing the bit as well as the value is needed: a false value with the bit still on would
    // still be written and compared as set.
    setSkipInitialLoggedOutEventsIsSet(false);
    this.skipInitialLoggedOutEvents = false;
  }

  public int getBuddyNamesSize() {
    return (this.buddyNames == null) ? 0 : this.buddyNames.size();
  }

  public Iterator<String> getBuddyNamesIterator() {
    // Returns null, not an empty iterator, when no list is set, while getBuddyNamesSize returns 0
    // in that case; callers must check for null.
    return (this.buddyNames == null) ? null : this.buddyNames.iterator();
  }

  public void addToBuddyNames(String elem) {
    // Creating the list on first add also makes the field count as set, so one call to
    // addToBuddyNames with "bob" leads write to send a one-element list.
    if (this.buddyNames == null) {
      this.buddyNames = new ArrayList<String>();
    }
    this.buddyNames.add(elem);
  }

  public List<String> getBuddyNames() {
    return this.buddyNames;
  }

  public ThriftAddBuddiesRequest setBuddyNames(List<String> buddyNames) {
    this.buddyNames = buddyNames;
    return this;
  }

  public void unsetBuddyNames() {
    this.buddyNames = null;
  }

  /** Returns true if field buddyNames is set (has been assigned a value) and false otherwise */
  public boolean isSetBuddyNames() {
    return this.buddyNames != null;
  }

  /**
   * Only false has an effect, by dropping the list; true cannot mark a null list as set, since
   * set-ness here is just non-null.
   */
  public void setBuddyNamesIsSet(boolean value) {
    if (!value) {
      this.buddyNames = null;
    }
  }

  public ThriftFlattenedEsObject getEsObject() {
    return this.esObject;
  }

  public ThriftAddBuddiesRequest setEsObject(ThriftFlattenedEsObject esObject) {
    this.esObject = esObject;
    return this;
  }

  public void unsetEsObject() {
    this.esObject = null;
  }

  /** Returns true if field esObject is set (has been assigned a value) and false otherwise */
  public boolean isSetEsObject() {
    return this.esObject != null;
  }

  public void setEsObjectIsSet(boolean value) {
    if (!value) {
      this.esObject = null;
    }
  }

  public boolean isSkipInitialLoggedOutEvents() {
    return this.skipInitialLoggedOutEvents;
  }

  public ThriftAddBuddiesRequest setSkipInitialLoggedOutEvents(boolean skipInitialLoggedOutEvents) {
    this.skipInitialLoggedOutEvents = skipInitialLoggedOutEvents;
    // Marks the bit so the value is sent and compared even when it is false.
    setSkipInitialLoggedOutEventsIsSet(true);
    return this;
  }

  public void unsetSkipInitialLoggedOutEvents() {
    // Clears only the bit; the stored boolean stays and isSkipInitialLoggedOutEvents still returns
    // it.
    __isset_bit_vector.clear(__SKIPINITIALLOGGEDOUTEVENTS_ISSET_ID);
  }

  /** Returns true if field skipInitialLoggedOutEvents is set (has been assigned a value) and false otherwise */
  public boolean isSetSkipInitialLoggedOutEvents() {
    return __isset_bit_vector.get(__SKIPINITIALLOGGEDOUTEVENTS_ISSET_ID);
  }

  public void setSkipInitialLoggedOutEventsIsSet(boolean value) {
    __isset_bit_vector.set(__SKIPINITIALLOGGEDOUTEVENTS_ISSET_ID, value);
  }

  /**
   * A null value unsets the field; any other value is cast to the field's type, so a wrong type
   * throws ClassCastException, and for the flag a Boolean is unboxed and marked set.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case BUDDY_NAMES:
      if (value == null) {
        unsetBuddyNames();
      } else {
        setBuddyNames((List<String>)value);
      }
      break;

    case ES_OBJECT:
      if (value == null) {
        unsetEsObject();
      } else {
        setEsObject((ThriftFlattenedEsObject)value);
      }
      break;

    case SKIP_INITIAL_LOGGED_OUT_EVENTS:
      if (value == null) {
        unsetSkipInitialLoggedOutEvents();
      } else {
        setSkipInitialLoggedOutEvents((Boolean)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case BUDDY_NAMES:
      return getBuddyNames();

    case ES_OBJECT:
      return getEsObject();

    case SKIP_INITIAL_LOGGED_OUT_EVENTS:
      // Returns the boxed value even when the flag is unset, so an unset flag reads as false here;
      // use isSet to tell the cases apart.
      return new Boolean(isSkipInitialLoggedOutEvents());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front because switching on a null enum would throw a less clear
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case BUDDY_NAMES:
      return isSetBuddyNames();
    case ES_OBJECT:
      return isSetEsObject();
    case SKIP_INITIAL_LOGGED_OUT_EVENTS:
      return isSetSkipInitialLoggedOutEvents();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ThriftAddBuddiesRequest)
      return this.equals((ThriftAddBuddiesRequest)that);
    return false;
  }

  public boolean equals(ThriftAddBuddiesRequest that) {
    if (that == null)
      return false;

    // For each field, a field set on one side only makes the structs unequal; values are compared
    // only when both sides have it.
    boolean this_present_buddyNames = true && this.isSetBuddyNames();
    boolean that_present_buddyNames = true && that.isSetBuddyNames();
    if (this_present_buddyNames || that_present_buddyNames) {
      if (!(this_present_buddyNames && that_present_buddyNames))
        return false;
      if (!this.buddyNames.equals(that.buddyNames))
        return false;
    }

    boolean this_present_esObject = true && this.isSetEsObject();
    boolean that_present_esObject = true && that.isSetEsObject();
    if (this_present_esObject || that_present_esObject) {
      if (!(this_present_esObject && that_present_esObject))
        return false;
      if (!this.esObject.equals(that.esObject))
        return false;
    }

    // Example: an unset flag and a flag set to false are unequal, because the bits differ even
    // though both booleans are false.
    boolean this_present_skipInitialLoggedOutEvents = true && this.isSetSkipInitialLoggedOutEvents();
    boolean that_present_skipInitialLoggedOutEvents = true && that.isSetSkipInitialLoggedOutEvents();
    if (this_present_skipInitialLoggedOutEvents || that_present_skipInitialLoggedOutEvents) {
      if (!(this_present_skipInitialLoggedOutEvents && that_present_skipInitialLoggedOutEvents))
        return false;
      if (this.skipInitialLoggedOutEvents != that.skipInitialLoggedOutEvents)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Fields are compared in id order; for each, an unset field sorts before a set one (Boolean
   * false before true), and the values are compared only when both are set.
   */
  public int compareTo(ThriftAddBuddiesRequest other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    ThriftAddBuddiesRequest typedOther = other;

    // Example: if this has no buddy list and other has one, false.compareTo(true) is negative and
    // comparison stops here.
    lastComparison = Boolean.valueOf(isSetBuddyNames()).compareTo(typedOther.isSetBuddyNames());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBuddyNames()) {
      lastComparison = TBaseHelper.compareTo(this.buddyNames, typedOther.buddyNames);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEsObject()).compareTo(typedOther.isSetEsObject());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEsObject()) {
      lastComparison = TBaseHelper.compareTo(this.esObject, typedOther.esObject);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSkipInitialLoggedOutEvents()).compareTo(typedOther.isSetSkipInitialLoggedOutEvents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSkipInitialLoggedOutEvents()) {
      lastComparison = TBaseHelper.compareTo(this.skipInitialLoggedOutEvents, typedOther.skipInitialLoggedOutEvents);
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
   * Reads fields until a STOP marker; each field is matched by id and expected type, and anything
   * unmatched is skipped so that unknown or mistyped fields do not break decoding.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) { 
        break;
      }
      switch (field.id) {
        case 1: // BUDDY_NAMES
          if (field.type == TType.LIST) {
            {
              // The list header gives the element count, which sizes the ArrayList and bounds the
              // loop; an existing list is replaced, not merged into.
              TList _list12 = iprot.readListBegin();
              this.buddyNames = new ArrayList<String>(_list12.size);
              for (int _i13 = 0; _i13 < _list12.size; ++_i13)
              {
                String _elem14;
                _elem14 = iprot.readString();
                this.buddyNames.add(_elem14);
              }
              iprot.readListEnd();
            }
          } else { 
            // A known id with an unexpected wire type is skipped as a whole, leaving the old value
            // of the field in place.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // ES_OBJECT
          if (field.type == TType.STRUCT) {
            // A fresh nested object is made and filled from the same protocol, which reads up to
            // its own STOP marker.
            this.esObject = new ThriftFlattenedEsObject();
            this.esObject.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // SKIP_INITIAL_LOGGED_OUT_EVENTS
          if (field.type == TType.BOOL) {
            this.skipInitialLoggedOutEvents = iprot.readBool();
            // Setting the bit records that the flag came off the wire, so it will be written back
            // and take part in equals.
            setSkipInitialLoggedOutEventsIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      // Each field must be closed before the next readFieldBegin, including fields that were
      // skipped.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Checks after decoding; the body has no checks, so any mix of present fields is accepted.
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    // Writes only fields that are set, so an empty struct sends just the field-stop marker.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (this.buddyNames != null) {
      if (isSetBuddyNames()) {
        oprot.writeFieldBegin(BUDDY_NAMES_FIELD_DESC);
        {
          // The list header carries the current size, which must equal the number of strings
          // written after it.
          oprot.writeListBegin(new TList(TType.STRING, this.buddyNames.size()));
          for (String _iter15 : this.buddyNames)
          {
            oprot.writeString(_iter15);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
    }
    if (this.esObject != null) {
      if (isSetEsObject()) {
        oprot.writeFieldBegin(ES_OBJECT_FIELD_DESC);
        this.esObject.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    // The flag is written when its bit is on, whatever its value, so a set false still goes out on
    // the wire.
    if (isSetSkipInitialLoggedOutEvents()) {
      oprot.writeFieldBegin(SKIP_INITIAL_LOGGED_OUT_EVENTS_FIELD_DESC);
      oprot.writeBool(this.skipInitialLoggedOutEvents);
      oprot.writeFieldEnd();
    }
    // The stop marker is what ends the loop in read on the receiving side.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ThriftAddBuddiesRequest(");
    // The first flag puts ", " only between fields that are printed, since unset fields are left
    // out.
    boolean first = true;

    if (isSetBuddyNames()) {
      sb.append("buddyNames:");
      if (this.buddyNames == null) {
        sb.append("null");
      } else {
        sb.append(this.buddyNames);
      }
      first = false;
    }
    if (isSetEsObject()) {
      if (!first) sb.append(", ");
      sb.append("esObject:");
      if (this.esObject == null) {
        sb.append("null");
      } else {
        sb.append(this.esObject);
      }
      first = false;
    }
    if (isSetSkipInitialLoggedOutEvents()) {
      if (!first) sb.append(", ");
      sb.append("skipInitialLoggedOutEvents:");
      sb.append(this.skipInitialLoggedOutEvents);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called at the end of read and at the start of write; with all fields optional it has nothing
   * to check.
   */
  public void validate() throws TException {
  }

}
