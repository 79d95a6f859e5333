/*
 * Carries one request to change a room's settings: a zone id and a room id, plus five value fields
 * (capacity, description, name, password, hidden), four of which are paired with a boolean
 * "update" flag. The request is read from and written to an Apache Thrift TProtocol field by
 * field. The nine primitive fields record whether they were assigned in a shared BitSet, and the
 * three String fields count as assigned when non-null. The setters, the unset methods, equals,
 * compareTo, read, write and toString all consult that presence state rather than the raw values.
 * Every field is optional, so any subset may be present, and no code here ties an update flag to
 * its value.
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

/**
 * The fields below are public, but assigning a primitive field directly does not set its presence
 * bit. write, equals, compareTo and toString then treat that field as absent, so use the setX
 * methods when the value must count as present.
 */
@SuppressWarnings({"unchecked", "serial", "rawtypes", "unused"}) public class ThriftUpdateRoomDetailsRequest implements TBase<ThriftUpdateRoomDetailsRequest, ThriftUpdateRoomDetailsRequest._Fields>, Serializable, Cloneable   {
  // Struct descriptor passed to writeStructBegin. Only the name is carried; the field layout comes
  // from the descriptors below.
  private static final TStruct STRUCT_DESC = new TStruct("ThriftUpdateRoomDetailsRequest");

  // Each descriptor gives the wire name, the wire type and the numeric id that write emits. The
  // ids here must stay equal to the case labels in read and in _Fields.findByThriftId, or a
  // written field will be skipped as unknown when it is read back.
  private static final TField ZONE_ID_FIELD_DESC = new TField("zoneId", TType.I32, (short)1);
  private static final TField ROOM_ID_FIELD_DESC = new TField("roomId", TType.I32, (short)2);
  private static final TField CAPACITY_UPDATE_FIELD_DESC = new TField("capacityUpdate", TType.BOOL, (short)3);
  private static final TField CAPACITY_FIELD_DESC = new TField("capacity", TType.I32, (short)4);
  private static final TField ROOM_DESCRIPTION_UPDATE_FIELD_DESC = new TField("roomDescriptionUpdate", TType.BOOL, (short)5);
  private static final TField ROOM_DESCRIPTION_FIELD_DESC = new TField("roomDescription", TType.STRING, (short)6);
  private static final TField ROOM_NAME_UPDATE_FIELD_DESC = new TField("roomNameUpdate", TType.BOOL, (short)7);
  private static final TField ROOM_NAME_FIELD_DESC = new TField("roomName", TType.STRING, (short)8);
  private static final TField PASSWORD_UPDATE_FIELD_DESC = new TField("passwordUpdate", TType.BOOL, (short)9);
  private static final TField PASSWORD_FIELD_DESC = new TField("password", TType.STRING, (short)10);
  private static final TField HIDDEN_UPDATE_FIELD_DESC = new TField("hiddenUpdate", TType.BOOL, (short)11);
  private static final TField HIDDEN_FIELD_DESC = new TField("hidden", TType.BOOL, (short)12);

  // For the nine primitive fields, 0 or false is also the "never assigned" value, so presence
  // cannot be inferred from the value. It lives in __isset_bit_vector instead.
  public int zoneId;
  public int roomId;
  public boolean capacityUpdate;
  public int capacity;
  public boolean roomDescriptionUpdate;
  // For the three String fields (roomDescription, roomName, password), null itself means unset. No
  // presence bit exists for them.
  public String roomDescription;
  public boolean roomNameUpdate;
  public String roomName;
  public boolean passwordUpdate;
  public String password;
  public boolean hiddenUpdate;
  public boolean hidden;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant binds a Thrift field id to its wire name. The declaration order fixes
     * iteration order for the EnumSet used to fill byName and for the EnumMap holding metaDataMap.
     */
    ZONE_ID((short)1, "zoneId"),
    ROOM_ID((short)2, "roomId"),
    CAPACITY_UPDATE((short)3, "capacityUpdate"),
    CAPACITY((short)4, "capacity"),
    ROOM_DESCRIPTION_UPDATE((short)5, "roomDescriptionUpdate"),
    ROOM_DESCRIPTION((short)6, "roomDescription"),
    ROOM_NAME_UPDATE((short)7, "roomNameUpdate"),
    ROOM_NAME((short)8, "roomName"),
    PASSWORD_UPDATE((short)9, "passwordUpdate"),
    PASSWORD((short)10, "password"),
    HIDDEN_UPDATE((short)11, "hiddenUpdate"),
    HIDDEN((short)12, "hidden");

    /**
     * Lookup table from wire name to constant, filled once during class initialisation and only
     * read afterwards.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Iterates every constant, so all twelve names are registered. Two constants with the same
      // name would leave only the later one reachable.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A direct switch rather than a map lookup. For example, id 6 yields ROOM_DESCRIPTION, and
      // any id outside 1..12, including 0 or a negative, falls to null.
      switch(fieldId) {
        case 1: // ZONE_ID
          return ZONE_ID;
        case 2: // ROOM_ID
          return ROOM_ID;
        case 3: // CAPACITY_UPDATE
          return CAPACITY_UPDATE;
        case 4: // CAPACITY
          return CAPACITY;
        case 5: // ROOM_DESCRIPTION_UPDATE
          return ROOM_DESCRIPTION_UPDATE;
        case 6: // ROOM_DESCRIPTION
          return ROOM_DESCRIPTION;
        case 7: // ROOM_NAME_UPDATE
          return ROOM_NAME_UPDATE;
        case 8: // ROOM_NAME
          return ROOM_NAME;
        case 9: // PASSWORD_UPDATE
          return PASSWORD_UPDATE;
        case 10: // PASSWORD
          return PASSWORD;
        case 11: // HIDDEN_UPDATE
          return HIDDEN_UPDATE;
        case 12: // HIDDEN
          return HIDDEN;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Built on findByThriftId, so the two methods accept exactly the same ids. The only
      // difference is that an unknown id becomes an IllegalArgumentException here instead of null.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // A name absent from the table, including null (HashMap accepts a null key), returns null
      // rather than throwing.
      return byName.get(name);
    }

    /**
     * Both values are final and set once per constant, so getThriftFieldId and getFieldName are
     * plain reads.
     */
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
  // These constants are bit positions in __isset_bit_vector, one per primitive field, numbered
  // 0..8. The String fields have no slot here, so adding a primitive field needs a new index and a
  // larger BitSet.
  private static final int __ROOMID_ISSET_ID = 1;
  private static final int __CAPACITYUPDATE_ISSET_ID = 2;
  private static final int __CAPACITY_ISSET_ID = 3;
  private static final int __ROOMDESCRIPTIONUPDATE_ISSET_ID = 4;
  private static final int __ROOMNAMEUPDATE_ISSET_ID = 5;
  private static final int __PASSWORDUPDATE_ISSET_ID = 6;
  private static final int __HIDDENUPDATE_ISSET_ID = 7;
  private static final int __HIDDEN_ISSET_ID = 8;
  // Holds the presence flags for the nine primitive fields. The constructor argument is only an
  // initial size hint; BitSet grows if a larger index is set.
  private BitSet __isset_bit_vector = new BitSet(9);

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keys iterate in _Fields declaration order. Every entry marks its field OPTIONAL,
    // which is why validate has nothing to enforce.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ZONE_ID, new FieldMetaData("zoneId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ROOM_ID, new FieldMetaData("roomId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.CAPACITY_UPDATE, new FieldMetaData("capacityUpdate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.CAPACITY, new FieldMetaData("capacity", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ROOM_DESCRIPTION_UPDATE, new FieldMetaData("roomDescriptionUpdate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.ROOM_DESCRIPTION, new FieldMetaData("roomDescription", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ROOM_NAME_UPDATE, new FieldMetaData("roomNameUpdate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.ROOM_NAME, new FieldMetaData("roomName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PASSWORD_UPDATE, new FieldMetaData("passwordUpdate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.PASSWORD, new FieldMetaData("password", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HIDDEN_UPDATE, new FieldMetaData("hiddenUpdate", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.HIDDEN, new FieldMetaData("hidden", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    // Wrapped read-only before publication, so callers cannot alter the shared metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's static per-class metadata registry, where library code can
    // look up this struct's field descriptions by class.
    FieldMetaData.addStructMetaDataMap(ThriftUpdateRoomDetailsRequest.class, metaDataMap);
  }

  // Leaves every presence bit clear and every String null, so a fresh instance writes as an empty
  // struct.
  public ThriftUpdateRoomDetailsRequest() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ThriftUpdateRoomDetailsRequest(ThriftUpdateRoomDetailsRequest other) {
    // Clearing and then OR-ing copies the other object's bits into this object's own BitSet, so
    // the two instances never share presence state.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.zoneId = other.zoneId;
    this.roomId = other.roomId;
    this.capacityUpdate = other.capacityUpdate;
    this.capacity = other.capacity;
    this.roomDescriptionUpdate = other.roomDescriptionUpdate;
    // Strings are copied only when present. Copying the reference is enough because Java Strings
    // are immutable.
    if (other.isSetRoomDescription()) {
      this.roomDescription = other.roomDescription;
    }
    this.roomNameUpdate = other.roomNameUpdate;
    if (other.isSetRoomName()) {
      this.roomName = other.roomName;
    }
    this.passwordUpdate = other.passwordUpdate;
    if (other.isSetPassword()) {
      this.password = other.password;
    }
    this.hiddenUpdate = other.hiddenUpdate;
    this.hidden = other.hidden;
  }

  // Delegates to the copy constructor, so the copy has the same presence bits and values and is
  // independent of this instance.
  public ThriftUpdateRoomDetailsRequest deepCopy() {
    return new ThriftUpdateRoomDetailsRequest(this);
  }

  @Override
  public void clear() {
    // Every presence bit is cleared and every value returned to its default (0, false or null).
    // Afterwards equals treats the object as equal to a newly constructed one.
    setZoneIdIsSet(false);
    this.zoneId = 0;
    setRoomIdIsSet(false);
    this.roomId = 0;
    setCapacityUpdateIsSet(false);
    this.capacityUpdate = false;
    setCapacityIsSet(false);
    this.capacity = 0;
    setRoomDescriptionUpdateIsSet(false);
    this.roomDescriptionUpdate = false;
    this.roomDescription = null;
    setRoomNameUpdateIsSet(false);
    this.roomNameUpdate = false;
    this.roomName = null;
    setPasswordUpdateIsSet(false);
    this.passwordUpdate = false;
    this.password = null;
    setHiddenUpdateIsSet(false);
    this.hiddenUpdate = false;
    setHiddenIsSet(false);
    this.hidden = false;
  }

  public int getZoneId() {
    return this.zoneId;
  }

  // Storing the value also sets its presence bit. Returning this lets calls chain, as in new
  // ThriftUpdateRoomDetailsRequest().setZoneId(1).setRoomId(2).
  public ThriftUpdateRoomDetailsRequest setZoneId(int zoneId) {
    this.zoneId = zoneId;
    setZoneIdIsSet(true);
    return this;
  }

  // Only the bit is cleared and zoneId keeps its old number. getZoneId still returns it, but
  // write, equals and toString ignore it.
  public void unsetZoneId() {
    __isset_bit_vector.clear(__ZONEID_ISSET_ID);
  }

  /** Returns true if field zoneId is set (has been asigned a value) and false otherwise */
  public boolean isSetZoneId() {
    return __isset_bit_vector.get(__ZONEID_ISSET_ID);
  }

  // Flipping the bit alone does not touch zoneId. Passing true after unsetZoneId makes the stale
  // value count as present again.
  public void setZoneIdIsSet(boolean value) {
    __isset_bit_vector.set(__ZONEID_ISSET_ID, value);
  }

  public int getRoomId() {
    return this.roomId;
  }

  public ThriftUpdateRoomDetailsRequest setRoomId(int roomId) {
    this.roomId = roomId;
    setRoomIdIsSet(true);
    return this;
  }

  public void unsetRoomId() {
    __isset_bit_vector.clear(__ROOMID_ISSET_ID);
  }

  /** Returns true if field roomId is set (has been asigned a value) and false otherwise */
  public boolean isSetRoomId() {
    return __isset_bit_vector.get(__ROOMID_ISSET_ID);
  }

  public void setRoomIdIsSet(boolean value) {
    __isset_bit_vector.set(__ROOMID_ISSET_ID, value);
  }

  public boolean isCapacityUpdate() {
    return this.capacityUpdate;
  }

  // The update flags are ordinary optional booleans: setting capacityUpdate to false still marks
  // the flag present, and write sends it as false.
  public ThriftUpdateRoomDetailsRequest setCapacityUpdate(boolean capacityUpdate) {
    this.capacityUpdate = capacityUpdate;
    setCapacityUpdateIsSet(true);
    return this;
  }

  public void unsetCapacityUpdate() {
    __isset_bit_vector.clear(__CAPACITYUPDATE_ISSET_ID);
  }

  /** Returns true if field capacityUpdate is set (has been asigned a value) and false otherwise */
  public boolean isSetCapacityUpdate() {
    return __isset_bit_vector.get(__CAPACITYUPDATE_ISSET_ID);
  }

  public void setCapacityUpdateIsSet(boolean value) {
    __isset_bit_vector.set(__CAPACITYUPDATE_ISSET_ID, value);
  }

  public int getCapacity() {
    return this.capacity;
  }

  // Nothing here checks or sets capacityUpdate, so a capacity can be sent with the flag absent or
  // false. Any range check on the number is left to whoever receives it.
  public ThriftUpdateRoomDetailsRequest setCapacity(int capacity) {
    this.capacity = capacity;
    setCapacityIsSet(true);
    return this;
  }

  public void unsetCapacity() {
    __isset_bit_vector.clear(__CAPACITY_ISSET_ID);
  }

  /** Returns true if field capacity is set (has been asigned a value) and false otherwise */
  public boolean isSetCapacity() {
    return __isset_bit_vector.get(__CAPACITY_ISSET_ID);
  }

  public void setCapacityIsSet(boolean value) {
    __isset_bit_vector.set(__CAPACITY_ISSET_ID, value);
  }

  public boolean isRoomDescriptionUpdate() {
    return this.roomDescriptionUpdate;
  }

  public ThriftUpdateRoomDetailsRequest setRoomDescriptionUpdate(boolean roomDescriptionUpdate) {
    this.roomDescriptionUpdate = roomDescriptionUpdate;
    setRoomDescriptionUpdateIsSet(true);
    return this;
  }

  public void unsetRoomDescriptionUpdate() {
    __isset_bit_vector.clear(__ROOMDESCRIPTIONUPDATE_ISSET_ID);
  }

  /** Returns true if field roomDescriptionUpdate is set (has been asigned a value) and false otherwise */
  public boolean isSetRoomDescriptionUpdate() {
    return __isset_bit_vector.get(__ROOMDESCRIPTIONUPDATE_ISSET_ID);
  }

  public void setRoomDescriptionUpdateIsSet(boolean value) {
    __isset_bit_vector.set(__ROOMDESCRIPTIONUPDATE_ISSET_ID, value);
  }

  public String getRoomDescription() {
    return this.roomDescription;
  }

  // Presence follows the reference, so passing null here has the same effect as
  // unsetRoomDescription.
  public ThriftUpdateRoomDetailsRequest setRoomDescription(String roomDescription) {
    this.roomDescription = roomDescription;
    return this;
  }

  public void unsetRoomDescription() {
    this.roomDescription = null;
  }

  /** Returns true if field roomDescription is set (has been asigned a value) and false otherwise */
  public boolean isSetRoomDescription() {
    return this.roomDescription != null;
  }

  // Only false has an effect, nulling the field. true cannot make a null description present,
  // because presence is defined as non-null.
  public void setRoomDescriptionIsSet(boolean value) {
    if (!value) {
      this.roomDescription = null;
    }
  }

  public boolean isRoomNameUpdate() {
    return this.roomNameUpdate;
  }

  public ThriftUpdateRoomDetailsRequest setRoomNameUpdate(boolean roomNameUpdate) {
    this.roomNameUpdate = roomNameUpdate;
    setRoomNameUpdateIsSet(true);
    return this;
  }

  public void unsetRoomNameUpdate() {
    __isset_bit_vector.clear(__ROOMNAMEUPDATE_ISSET_ID);
  }

  /** Returns true if field roomNameUpdate is set (has been asigned a value) and false otherwise */
  public boolean isSetRoomNameUpdate() {
    return __isset_bit_vector.get(__ROOMNAMEUPDATE_ISSET_ID);
  }

  public void setRoomNameUpdateIsSet(boolean value) {
    __isset_bit_vector.set(__ROOMNAMEUPDATE_ISSET_ID, value);
  }

  public String getRoomName() {
    return this.roomName;
  }

  // As with the description, a null argument leaves roomName unset and write will omit it.
  public ThriftUpdateRoomDetailsRequest setRoomName(String roomName) {
    this.roomName = roomName;
    return this;
  }

  public void unsetRoomName() {
    this.roomName = null;
  }

  /** Returns true if field roomName is set (has been asigned a value) and false otherwise */
  public boolean isSetRoomName() {
    return this.roomName != null;
  }

  public void setRoomNameIsSet(boolean value) {
    if (!value) {
      this.roomName = null;
    }
  }

  public boolean isPasswordUpdate() {
    return this.passwordUpdate;
  }

  public ThriftUpdateRoomDetailsRequest setPasswordUpdate(boolean passwordUpdate) {
    this.passwordUpdate = passwordUpdate;
    setPasswordUpdateIsSet(true);
    return this;
  }

  public void unsetPasswordUpdate() {
    __isset_bit_vector.clear(__PASSWORDUPDATE_ISSET_ID);
  }

  /** Returns true if field passwordUpdate is set (has been asigned a value) and false otherwise */
  public boolean isSetPasswordUpdate() {
    return __isset_bit_vector.get(__PASSWORDUPDATE_ISSET_ID);
  }

  public void setPasswordUpdateIsSet(boolean value) {
    __isset_bit_vector.set(__PASSWORDUPDATE_ISSET_ID, value);
  }

  public String getPassword() {
    return this.password;
  }

  // Stored as given. A null leaves password unset, so write omits field 10 entirely rather than
  // sending an empty value.
  public ThriftUpdateRoomDetailsRequest setPassword(String password) {
    this.password = password;
    return this;
  }

  public void unsetPassword() {
    this.password = null;
  }

  /** Returns true if field password is set (has been asigned a value) and false otherwise */
  public boolean isSetPassword() {
    return this.password != null;
  }

  // Same rule as the other String fields: false clears the value, and true does nothing.
  public void setPasswordIsSet(boolean value) {
    if (!value) {
      this.password = null;
    }
  }

  public boolean isHiddenUpdate() {
    return this.hiddenUpdate;
  }

  public ThriftUpdateRoomDetailsRequest setHiddenUpdate(boolean hiddenUpdate) {
    this.hiddenUpdate = hiddenUpdate;
    setHiddenUpdateIsSet(true);
    return this;
  }

  public void unsetHiddenUpdate() {
    __isset_bit_vector.clear(__HIDDENUPDATE_ISSET_ID);
  }

  /** Returns true if field hiddenUpdate is set (has been asigned a value) and false otherwise */
  public boolean isSetHiddenUpdate() {
    return __isset_bit_vector.get(__HIDDENUPDATE_ISSET_ID);
  }

  public void setHiddenUpdateIsSet(boolean value) {
    __isset_bit_vector.set(__HIDDENUPDATE_ISSET_ID, value);
  }

  public boolean isHidden() {
    return this.hidden;
  }

  // hidden and hiddenUpdate have separate bits (8 and 7), so either may be present without the
  // other.
  public ThriftUpdateRoomDetailsRequest setHidden(boolean hidden) {
    this.hidden = hidden;
    setHiddenIsSet(true);
    return this;
  }

  public void unsetHidden() {
    __isset_bit_vector.clear(__HIDDEN_ISSET_ID);
  }

  /** Returns true if field hidden is set (has been asigned a value) and false otherwise */
  public boolean isSetHidden() {
    return __isset_bit_vector.get(__HIDDEN_ISSET_ID);
  }

  public void setHiddenIsSet(boolean value) {
    __isset_bit_vector.set(__HIDDEN_ISSET_ID, value);
  }

  // Generic setter keyed by _Fields. A null value unsets the field, and for primitives that only
  // clears the bit, leaving the old number or flag in place.
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ZONE_ID:
      if (value == null) {
        unsetZoneId();
      } else {
        // The cast expects the boxed type matching the field. Passing, say, a Long for ZONE_ID
        // throws ClassCastException, and a Boolean for a String field fails the same way.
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

    case CAPACITY_UPDATE:
      if (value == null) {
        unsetCapacityUpdate();
      } else {
        setCapacityUpdate((Boolean)value);
      }
      break;

    case CAPACITY:
      if (value == null) {
        unsetCapacity();
      } else {
        setCapacity((Integer)value);
      }
      break;

    case ROOM_DESCRIPTION_UPDATE:
      if (value == null) {
        unsetRoomDescriptionUpdate();
      } else {
        setRoomDescriptionUpdate((Boolean)value);
      }
      break;

    case ROOM_DESCRIPTION:
      if (value == null) {
        unsetRoomDescription();
      } else {
        setRoomDescription((String)value);
      }
      break;

    case ROOM_NAME_UPDATE:
      if (value == null) {
        unsetRoomNameUpdate();
      } else {
        setRoomNameUpdate((Boolean)value);
      }
      break;

    case ROOM_NAME:
      if (value == null) {
        unsetRoomName();
      } else {
        setRoomName((String)value);
      }
      break;

    case PASSWORD_UPDATE:
      if (value == null) {
        unsetPasswordUpdate();
      } else {
        setPasswordUpdate((Boolean)value);
      }
      break;

    case PASSWORD:
      if (value == null) {
        unsetPassword();
      } else {
        setPassword((String)value);
      }
      break;

    case HIDDEN_UPDATE:
      if (value == null) {
        unsetHiddenUpdate();
      } else {
        setHiddenUpdate((Boolean)value);
      }
      break;

    case HIDDEN:
      if (value == null) {
        unsetHidden();
      } else {
        setHidden((Boolean)value);
      }
      break;

    }
  }

  // Returns the current value whether or not it is present. An unset primitive yields its default,
  // such as 0 or false, so check isSet to tell absent from zero.
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ZONE_ID:
      // A new box is allocated on every call, so compare results with equals, not ==.
      return new Integer(getZoneId());

    case ROOM_ID:
      return new Integer(getRoomId());

    case CAPACITY_UPDATE:
      return new Boolean(isCapacityUpdate());

    case CAPACITY:
      return new Integer(getCapacity());

    case ROOM_DESCRIPTION_UPDATE:
      return new Boolean(isRoomDescriptionUpdate());

    // String fields come back as null when unset, unlike the primitive cases above.
    case ROOM_DESCRIPTION:
      return getRoomDescription();

    case ROOM_NAME_UPDATE:
      return new Boolean(isRoomNameUpdate());

    case ROOM_NAME:
      return getRoomName();

    case PASSWORD_UPDATE:
      return new Boolean(isPasswordUpdate());

    case PASSWORD:
      return getPassword();

    case HIDDEN_UPDATE:
      return new Boolean(isHiddenUpdate());

    case HIDDEN:
      return new Boolean(isHidden());

    }
    // Reached only if the switch matched no constant. A null field fails earlier, with a
    // NullPointerException from switching on a null enum.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been asigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue and setFieldValue, a null field is rejected explicitly with
    // IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ZONE_ID:
      return isSetZoneId();
    case ROOM_ID:
      return isSetRoomId();
    case CAPACITY_UPDATE:
      return isSetCapacityUpdate();
    case CAPACITY:
      return isSetCapacity();
    case ROOM_DESCRIPTION_UPDATE:
      return isSetRoomDescriptionUpdate();
    case ROOM_DESCRIPTION:
      return isSetRoomDescription();
    case ROOM_NAME_UPDATE:
      return isSetRoomNameUpdate();
    case ROOM_NAME:
      return isSetRoomName();
    case PASSWORD_UPDATE:
      return isSetPasswordUpdate();
    case PASSWORD:
      return isSetPassword();
    case HIDDEN_UPDATE:
      return isSetHiddenUpdate();
    case HIDDEN:
      return isSetHidden();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any object that is not this type, including null, is unequal. Instances of this type go to
    // the typed overload.
    if (that == null)
      return false;
    if (that instanceof ThriftUpdateRoomDetailsRequest)
      return this.equals((ThriftUpdateRoomDetailsRequest)that);
    return false;
  }

  // Compares field by field in id order and stops at the first mismatch. Both presence and value
  // must agree.
  public boolean equals(ThriftUpdateRoomDetailsRequest that) {
    if (that == null)
      return false;

    // If exactly one side has the field, they differ. If neither has it, the raw values are
    // ignored. For example, two requests with zoneId unset but holding 3 and 9 are equal, while
    // one with zoneId set to 5 and one unset are not.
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

    boolean this_present_capacityUpdate = true && this.isSetCapacityUpdate();
    boolean that_present_capacityUpdate = true && that.isSetCapacityUpdate();
    if (this_present_capacityUpdate || that_present_capacityUpdate) {
      if (!(this_present_capacityUpdate && that_present_capacityUpdate))
        return false;
      if (this.capacityUpdate != that.capacityUpdate)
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

    boolean this_present_roomDescriptionUpdate = true && this.isSetRoomDescriptionUpdate();
    boolean that_present_roomDescriptionUpdate = true && that.isSetRoomDescriptionUpdate();
    if (this_present_roomDescriptionUpdate || that_present_roomDescriptionUpdate) {
      if (!(this_present_roomDescriptionUpdate && that_present_roomDescriptionUpdate))
        return false;
      if (this.roomDescriptionUpdate != that.roomDescriptionUpdate)
        return false;
    }

    boolean this_present_roomDescription = true && this.isSetRoomDescription();
    boolean that_present_roomDescription = true && that.isSetRoomDescription();
    if (this_present_roomDescription || that_present_roomDescription) {
      if (!(this_present_roomDescription && that_present_roomDescription))
        return false;
      // Reached only when both sides are present, which for Strings means both are non-null, so
      // calling equals on this.roomDescription cannot hit null.
      if (!this.roomDescription.equals(that.roomDescription))
        return false;
    }

    boolean this_present_roomNameUpdate = true && this.isSetRoomNameUpdate();
    boolean that_present_roomNameUpdate = true && that.isSetRoomNameUpdate();
    if (this_present_roomNameUpdate || that_present_roomNameUpdate) {
      if (!(this_present_roomNameUpdate && that_present_roomNameUpdate))
        return false;
      if (this.roomNameUpdate != that.roomNameUpdate)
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

    boolean this_present_passwordUpdate = true && this.isSetPasswordUpdate();
    boolean that_present_passwordUpdate = true && that.isSetPasswordUpdate();
    if (this_present_passwordUpdate || that_present_passwordUpdate) {
      if (!(this_present_passwordUpdate && that_present_passwordUpdate))
        return false;
      if (this.passwordUpdate != that.passwordUpdate)
        return false;
    }

    boolean this_present_password = true && this.isSetPassword();
    boolean that_present_password = true && that.isSetPassword();
    if (this_present_password || that_present_password) {
      if (!(this_present_password && that_present_password))
        return false;
      if (!this.password.equals(that.password))
        return false;
    }

    boolean this_present_hiddenUpdate = true && this.isSetHiddenUpdate();
    boolean that_present_hiddenUpdate = true && that.isSetHiddenUpdate();
    if (this_present_hiddenUpdate || that_present_hiddenUpdate) {
      if (!(this_present_hiddenUpdate && that_present_hiddenUpdate))
        return false;
      if (this.hiddenUpdate != that.hiddenUpdate)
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

    return true;
  }

  // Every instance returns the same hash, which keeps hashCode consistent with equals whatever the
  // fields hold.
  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(ThriftUpdateRoomDetailsRequest other) {
    // Objects of a different runtime class are ordered by class name. A null other throws
    // NullPointerException at getClass.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    ThriftUpdateRoomDetailsRequest typedOther = (ThriftUpdateRoomDetailsRequest)other;

    // For each field in id order, presence is compared first and then the value. Boolean.compareTo
    // puts false before true, so an object with zoneId unset sorts before one with zoneId set to
    // any number.
    lastComparison = Boolean.valueOf(isSetZoneId()).compareTo(typedOther.isSetZoneId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetZoneId()) {
      // The value is compared only when both sides are present, because a difference in presence
      // has already returned. TBaseHelper gives the usual numeric and boolean ordering.
      lastComparison = TBaseHelper.compareTo(this.zoneId, typedOther.zoneId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomId()).compareTo(typedOther.isSetRoomId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomId()) {
      lastComparison = TBaseHelper.compareTo(this.roomId, typedOther.roomId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCapacityUpdate()).compareTo(typedOther.isSetCapacityUpdate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCapacityUpdate()) {
      lastComparison = TBaseHelper.compareTo(this.capacityUpdate, typedOther.capacityUpdate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCapacity()).compareTo(typedOther.isSetCapacity());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCapacity()) {
      lastComparison = TBaseHelper.compareTo(this.capacity, typedOther.capacity);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomDescriptionUpdate()).compareTo(typedOther.isSetRoomDescriptionUpdate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomDescriptionUpdate()) {
      lastComparison = TBaseHelper.compareTo(this.roomDescriptionUpdate, typedOther.roomDescriptionUpdate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomDescription()).compareTo(typedOther.isSetRoomDescription());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomDescription()) {
      // The Strings are both non-null here and are compared in natural String order.
      lastComparison = TBaseHelper.compareTo(this.roomDescription, typedOther.roomDescription);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomNameUpdate()).compareTo(typedOther.isSetRoomNameUpdate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomNameUpdate()) {
      lastComparison = TBaseHelper.compareTo(this.roomNameUpdate, typedOther.roomNameUpdate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomName()).compareTo(typedOther.isSetRoomName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomName()) {
      lastComparison = TBaseHelper.compareTo(this.roomName, typedOther.roomName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPasswordUpdate()).compareTo(typedOther.isSetPasswordUpdate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPasswordUpdate()) {
      lastComparison = TBaseHelper.compareTo(this.passwordUpdate, typedOther.passwordUpdate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPassword()).compareTo(typedOther.isSetPassword());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassword()) {
      lastComparison = TBaseHelper.compareTo(this.password, typedOther.password);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHiddenUpdate()).compareTo(typedOther.isSetHiddenUpdate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHiddenUpdate()) {
      lastComparison = TBaseHelper.compareTo(this.hiddenUpdate, typedOther.hiddenUpdate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHidden()).compareTo(typedOther.isSetHidden());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHidden()) {
      lastComparison = TBaseHelper.compareTo(this.hidden, typedOther.hidden);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Maps a wire id to its constant through _Fields.findByThriftId, so an unknown id gives null.
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  // Fills this object from the protocol without clearing it first. Fields missing from the input
  // keep whatever values and presence bits they already had, so reusing an instance merges old and
  // new data.
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      // Fields may arrive in any order. The loop ends only at the STOP marker, and a stream
      // truncated before it surfaces as a protocol exception.
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) { 
        break;
      }
      switch (field.id) {
        case 1: // ZONE_ID
          // A known id carrying an unexpected wire type is skipped rather than rejected. For
          // example, field 1 sent as a STRING leaves zoneId and its bit unchanged.
          if (field.type == TType.I32) {
            this.zoneId = iprot.readI32();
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
        case 3: // CAPACITY_UPDATE
          if (field.type == TType.BOOL) {
            this.capacityUpdate = iprot.readBool();
            setCapacityUpdateIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // CAPACITY
          if (field.type == TType.I32) {
            this.capacity = iprot.readI32();
            setCapacityIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // ROOM_DESCRIPTION_UPDATE
          if (field.type == TType.BOOL) {
            this.roomDescriptionUpdate = iprot.readBool();
            setRoomDescriptionUpdateIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: // ROOM_DESCRIPTION
          if (field.type == TType.STRING) {
            // No presence bit is set because presence for Strings is just non-null, and readString
            // produces a value.
            this.roomDescription = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7: // ROOM_NAME_UPDATE
          if (field.type == TType.BOOL) {
            this.roomNameUpdate = iprot.readBool();
            setRoomNameUpdateIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 8: // ROOM_NAME
          if (field.type == TType.STRING) {
            this.roomName = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 9: // PASSWORD_UPDATE
          if (field.type == TType.BOOL) {
            this.passwordUpdate = iprot.readBool();
            setPasswordUpdateIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 10: // PASSWORD
          if (field.type == TType.STRING) {
            this.password = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 11: // HIDDEN_UPDATE
          if (field.type == TType.BOOL) {
            this.hiddenUpdate = iprot.readBool();
            setHiddenUpdateIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 12: // HIDDEN
          if (field.type == TType.BOOL) {
            this.hidden = iprot.readBool();
            setHiddenIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          // Unknown ids are skipped with their whole payload, so input with extra fields still
          // parses.
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // validate is empty, so no field is required after reading.
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    // Runs validate first so any future required-field check would block output. It currently
    // accepts everything.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // Only present fields are emitted, in ascending id order. An all-unset object writes just the
    // struct begin, the STOP marker and the struct end.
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
    if (isSetCapacityUpdate()) {
      oprot.writeFieldBegin(CAPACITY_UPDATE_FIELD_DESC);
      oprot.writeBool(this.capacityUpdate);
      oprot.writeFieldEnd();
    }
    if (isSetCapacity()) {
      oprot.writeFieldBegin(CAPACITY_FIELD_DESC);
      oprot.writeI32(this.capacity);
      oprot.writeFieldEnd();
    }
    if (isSetRoomDescriptionUpdate()) {
      oprot.writeFieldBegin(ROOM_DESCRIPTION_UPDATE_FIELD_DESC);
      oprot.writeBool(this.roomDescriptionUpdate);
      oprot.writeFieldEnd();
    }
    // The null test and isSetRoomDescription check the same condition, so a null description is
    // never written.
    if (this.roomDescription != null) {
      if (isSetRoomDescription()) {
        oprot.writeFieldBegin(ROOM_DESCRIPTION_FIELD_DESC);
        oprot.writeString(this.roomDescription);
        oprot.writeFieldEnd();
      }
    }
    if (isSetRoomNameUpdate()) {
      oprot.writeFieldBegin(ROOM_NAME_UPDATE_FIELD_DESC);
      oprot.writeBool(this.roomNameUpdate);
      oprot.writeFieldEnd();
    }
    if (this.roomName != null) {
      if (isSetRoomName()) {
        oprot.writeFieldBegin(ROOM_NAME_FIELD_DESC);
        oprot.writeString(this.roomName);
        oprot.writeFieldEnd();
      }
    }
    if (isSetPasswordUpdate()) {
      oprot.writeFieldBegin(PASSWORD_UPDATE_FIELD_DESC);
      oprot.writeBool(this.passwordUpdate);
      oprot.writeFieldEnd();
    }
    if (this.password != null) {
      if (isSetPassword()) {
        oprot.writeFieldBegin(PASSWORD_FIELD_DESC);
        oprot.writeString(this.password);
        oprot.writeFieldEnd();
      }
    }
    if (isSetHiddenUpdate()) {
      oprot.writeFieldBegin(HIDDEN_UPDATE_FIELD_DESC);
      oprot.writeBool(this.hiddenUpdate);
      oprot.writeFieldEnd();
    }
    if (isSetHidden()) {
      oprot.writeFieldBegin(HIDDEN_FIELD_DESC);
      oprot.writeBool(this.hidden);
      oprot.writeFieldEnd();
    }
    // The STOP marker ends the field list. read stops on it, so it must follow the last field.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    // Lists only present fields in id order, separated by ", ". For example, with roomId 7 and
    // hidden true set, the result is "ThriftUpdateRoomDetailsRequest(roomId:7, hidden:true)".
    StringBuilder sb = new StringBuilder("ThriftUpdateRoomDetailsRequest(");
    // Tracks whether anything has been appended yet, so that the separator goes before every field
    // except the first one printed.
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
    if (isSetCapacityUpdate()) {
      if (!first) sb.append(", ");
      sb.append("capacityUpdate:");
      sb.append(this.capacityUpdate);
      first = false;
    }
    if (isSetCapacity()) {
      if (!first) sb.append(", ");
      sb.append("capacity:");
      sb.append(this.capacity);
      first = false;
    }
    if (isSetRoomDescriptionUpdate()) {
      if (!first) sb.append(", ");
      sb.append("roomDescriptionUpdate:");
      sb.append(this.roomDescriptionUpdate);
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
    if (isSetRoomNameUpdate()) {
      if (!first) sb.append(", ");
      sb.append("roomNameUpdate:");
      sb.append(this.roomNameUpdate);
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
    if (isSetPasswordUpdate()) {
      if (!first) sb.append(", ");
      sb.append("passwordUpdate:");
      sb.append(this.passwordUpdate);
      first = false;
    }
    // The password appears verbatim in the output whenever it is non-null.
    if (isSetPassword()) {
      if (!first) sb.append(", ");
      sb.append("password:");
      if (this.password == null) {
        sb.append("null");
      } else {
        sb.append(this.password);
      }
      first = false;
    }
    if (isSetHiddenUpdate()) {
      if (!first) sb.append(", ");
      sb.append("hiddenUpdate:");
      sb.append(this.hiddenUpdate);
      first = false;
    }
    if (isSetHidden()) {
      if (!first) sb.append(", ");
      sb.append("hidden:");
      sb.append(this.hidden);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  // Called at the end of read and the start of write. With every field optional it has nothing to
  // check and never throws.
  public void validate() throws TException {
  }

}
