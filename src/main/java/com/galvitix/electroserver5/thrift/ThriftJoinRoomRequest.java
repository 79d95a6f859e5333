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
 * This is a request to join a room.
 */
public class ThriftJoinRoomRequest implements TBase<ThriftJoinRoomRequest, ThriftJoinRoomRequest._Fields>, Serializable, Cloneable {
  /**
   * The struct name is passed to writeStructBegin. Some protocols put it on the wire.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ThriftJoinRoomRequest");

  /**
   * The short on each descriptor is the wire field id. read() matches on these same numbers, so
   * changing one breaks data exchanged with peers that use the old id.
   */
  private static final TField ZONE_NAME_FIELD_DESC = new TField("zoneName", TType.STRING, (short)1);
  private static final TField ROOM_NAME_FIELD_DESC = new TField("roomName", TType.STRING, (short)2);
  private static final TField ZONE_ID_FIELD_DESC = new TField("zoneId", TType.I32, (short)3);
  private static final TField ROOM_ID_FIELD_DESC = new TField("roomId", TType.I32, (short)4);
  private static final TField PASSWORD_FIELD_DESC = new TField("password", TType.STRING, (short)5);
  private static final TField RECEIVING_ROOM_LIST_UPDATES_FIELD_DESC = new TField("receivingRoomListUpdates", TType.BOOL, (short)6);
  private static final TField RECEIVING_ROOM_ATTRIBUTE_UPDATES_FIELD_DESC = new TField("receivingRoomAttributeUpdates", TType.BOOL, (short)7);
  private static final TField RECEIVING_USER_LIST_UPDATES_FIELD_DESC = new TField("receivingUserListUpdates", TType.BOOL, (short)8);
  private static final TField RECEIVING_USER_VARIABLE_UPDATES_FIELD_DESC = new TField("receivingUserVariableUpdates", TType.BOOL, (short)9);
  private static final TField RECEIVING_ROOM_VARIABLE_UPDATES_FIELD_DESC = new TField("receivingRoomVariableUpdates", TType.BOOL, (short)10);
  private static final TField RECEIVING_VIDEO_EVENTS_FIELD_DESC = new TField("receivingVideoEvents", TType.BOOL, (short)11);

  /**
   * The name of the zone the room is in.
   */
  public String zoneName;
  /**
   * The name of the room to join.
   */
  public String roomName;
  /**
   * The ID of the zone where this room is.
   */
  public int zoneId;
  /**
   * The ID of the room you want to join.
   */
  public int roomId;
  /**
   * The optional password when joining a room
   */
  public String password;
  /**
   * Setting this to true signals that you want to receive room list updates
   * while in the room.
   */
  public boolean receivingRoomListUpdates;
  /**
   * Setting this to true signals that you want to receive room attribute updates
   * while in the room.
   */
  public boolean receivingRoomAttributeUpdates;
  /**
   * Setting this to true signals that you want to receive user list updates
   * while in the room.
   */
  public boolean receivingUserListUpdates;
  /**
   * Setting this to true signals that you want to receive user variable updates
   * while in the room.
   */
  public boolean receivingUserVariableUpdates;
  /**
   * Setting this to true signals that you want to receive room variable updates
   * while in the room.
   */
  public boolean receivingRoomVariableUpdates;
  /**
   * Setting this to true signals that you want to receive video events.
   */
  public boolean receivingVideoEvents;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The name of the zone the room is in.
     */
    ZONE_NAME((short)1, "zoneName"),
    /**
     * The name of the room to join.
     */
    ROOM_NAME((short)2, "roomName"),
    /**
     * The ID of the zone where this room is.
     */
    ZONE_ID((short)3, "zoneId"),
    /**
     * The ID of the room you want to join.
     */
    ROOM_ID((short)4, "roomId"),
    /**
     * The optional password when joining a room
     */
    PASSWORD((short)5, "password"),
    /**
     * Setting this to true signals that you want to receive room list updates
     * while in the room.
     */
    RECEIVING_ROOM_LIST_UPDATES((short)6, "receivingRoomListUpdates"),
    /**
     * Setting this to true signals that you want to receive room attribute updates
     * while in the room.
     */
    RECEIVING_ROOM_ATTRIBUTE_UPDATES((short)7, "receivingRoomAttributeUpdates"),
    /**
     * Setting this to true signals that you want to receive user list updates
     * while in the room.
     */
    RECEIVING_USER_LIST_UPDATES((short)8, "receivingUserListUpdates"),
    /**
     * Setting this to true signals that you want to receive user variable updates
     * while in the room.
     */
    RECEIVING_USER_VARIABLE_UPDATES((short)9, "receivingUserVariableUpdates"),
    /**
     * Setting this to true signals that you want to receive room variable updates
     * while in the room.
     */
    RECEIVING_ROOM_VARIABLE_UPDATES((short)10, "receivingRoomVariableUpdates"),
    /**
     * Setting this to true signals that you want to receive video events.
     */
    RECEIVING_VIDEO_EVENTS((short)11, "receivingVideoEvents");

    /**
     * This is filled once in the static block below, from every constant's wire name. After that
     * it is only read.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Wire names must be unique. A duplicate name would quietly replace the earlier constant in
      // this map.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids follow the numbers in the field descriptors above. Any other id gives null, which lets
      // read() skip unknown fields.
      switch(fieldId) {
        case 1: // ZONE_NAME
          return ZONE_NAME;
        case 2: // ROOM_NAME
          return ROOM_NAME;
        case 3: // ZONE_ID
          return ZONE_ID;
        case 4: // ROOM_ID
          return ROOM_ID;
        case 5: // PASSWORD
          return PASSWORD;
        case 6: // RECEIVING_ROOM_LIST_UPDATES
          return RECEIVING_ROOM_LIST_UPDATES;
        case 7: // RECEIVING_ROOM_ATTRIBUTE_UPDATES
          return RECEIVING_ROOM_ATTRIBUTE_UPDATES;
        case 8: // RECEIVING_USER_LIST_UPDATES
          return RECEIVING_USER_LIST_UPDATES;
        case 9: // RECEIVING_USER_VARIABLE_UPDATES
          return RECEIVING_USER_VARIABLE_UPDATES;
        case 10: // RECEIVING_ROOM_VARIABLE_UPDATES
          return RECEIVING_ROOM_VARIABLE_UPDATES;
        case 11: // RECEIVING_VIDEO_EVENTS
          return RECEIVING_VIDEO_EVENTS;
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
      // The id is put in the message so callers can see which unknown id they asked for.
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
  private static final int __ZONEID_ISSET_ID = 0;
  private static final int __ROOMID_ISSET_ID = 1;
  private static final int __RECEIVINGROOMLISTUPDATES_ISSET_ID = 2;
  private static final int __RECEIVINGROOMATTRIBUTEUPDATES_ISSET_ID = 3;
  private static final int __RECEIVINGUSERLISTUPDATES_ISSET_ID = 4;
  private static final int __RECEIVINGUSERVARIABLEUPDATES_ISSET_ID = 5;
  private static final int __RECEIVINGROOMVARIABLEUPDATES_ISSET_ID = 6;
  private static final int __RECEIVINGVIDEOEVENTS_ISSET_ID = 7;
  /**
   * There is one bit for each primitive field, using indices 0 to 7 from the ISSET_ID constants
   * above. Primitives cannot be null, so this bit is the only record of whether a value was
   * assigned.
   */
  private BitSet __isset_bit_vector = new BitSet(8);

  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // An EnumMap keeps entries in declaration order, which is also field-id order.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ZONE_NAME, new FieldMetaData("zoneName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ROOM_NAME, new FieldMetaData("roomName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ZONE_ID, new FieldMetaData("zoneId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ROOM_ID, new FieldMetaData("roomId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.PASSWORD, new FieldMetaData("password", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.RECEIVING_ROOM_LIST_UPDATES, new FieldMetaData("receivingRoomListUpdates", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.RECEIVING_ROOM_ATTRIBUTE_UPDATES, new FieldMetaData("receivingRoomAttributeUpdates", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.RECEIVING_USER_LIST_UPDATES, new FieldMetaData("receivingUserListUpdates", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.RECEIVING_USER_VARIABLE_UPDATES, new FieldMetaData("receivingUserVariableUpdates", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.RECEIVING_ROOM_VARIABLE_UPDATES, new FieldMetaData("receivingRoomVariableUpdates", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.RECEIVING_VIDEO_EVENTS, new FieldMetaData("receivingVideoEvents", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    // The map is wrapped so callers cannot change it. It is then registered with the Thrift
    // library under this class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ThriftJoinRoomRequest.class, metaDataMap);
  }

  public ThriftJoinRoomRequest() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ThriftJoinRoomRequest(ThriftJoinRoomRequest other) {
    // The bits are copied first, so isSet answers on the copy match the source. For example, if
    // the source set only roomId to 5, the copy reports roomId set and zoneId unset.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetZoneName()) {
      // Strings are immutable, so sharing the reference is enough for a deep copy here.
      this.zoneName = other.zoneName;
    }
    if (other.isSetRoomName()) {
      this.roomName = other.roomName;
    }
    // Primitives are copied whether or not they are set. The copied isset bits decide if the
    // values count.
    this.zoneId = other.zoneId;
    this.roomId = other.roomId;
    if (other.isSetPassword()) {
      this.password = other.password;
    }
    this.receivingRoomListUpdates = other.receivingRoomListUpdates;
    this.receivingRoomAttributeUpdates = other.receivingRoomAttributeUpdates;
    this.receivingUserListUpdates = other.receivingUserListUpdates;
    this.receivingUserVariableUpdates = other.receivingUserVariableUpdates;
    this.receivingRoomVariableUpdates = other.receivingRoomVariableUpdates;
    this.receivingVideoEvents = other.receivingVideoEvents;
  }

  public ThriftJoinRoomRequest deepCopy() {
    return new ThriftJoinRoomRequest(this);
  }

  @Override
  public void clear() {
    this.zoneName = null;
    this.roomName = null;
    // Each isset bit is cleared before its value is reset to the Java default. The result matches
    // a freshly built instance, with every field unset.
    setZoneIdIsSet(false);
    this.zoneId = 0;
    setRoomIdIsSet(false);
    this.roomId = 0;
    this.password = null;
    setReceivingRoomListUpdatesIsSet(false);
    this.receivingRoomListUpdates = false;
    setReceivingRoomAttributeUpdatesIsSet(false);
    this.receivingRoomAttributeUpdates = false;
    setReceivingUserListUpdatesIsSet(false);
    this.receivingUserListUpdates = false;
    setReceivingUserVariableUpdatesIsSet(false);
    this.receivingUserVariableUpdates = false;
    setReceivingRoomVariableUpdatesIsSet(false);
    this.receivingRoomVariableUpdates = false;
    setReceivingVideoEventsIsSet(false);
    this.receivingVideoEvents = false;
  }

  /**
   * The name of the zone the room is in.
   */
  public String getZoneName() {
    return this.zoneName;
  }

  /**
   * The name of the zone the room is in.
   */
  public ThriftJoinRoomRequest setZoneName(String zoneName) {
    this.zoneName = zoneName;
    return this;
  }

  public void unsetZoneName() {
    this.zoneName = null;
  }

  /** Returns true if field zoneName is set (has been assigned a value) and false otherwise */
  public boolean isSetZoneName() {
    return this.zoneName != null;
  }

  /**
   * Passing true does nothing, because a string is set only by giving it a non-null value.
   */
  public void setZoneNameIsSet(boolean value) {
    if (!value) {
      this.zoneName = null;
    }
  }

  /**
   * The name of the room to join.
   */
  public String getRoomName() {
    return this.roomName;
  }

  /**
   * The name of the room to join.
   */
  public ThriftJoinRoomRequest setRoomName(String roomName) {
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

  public void setRoomNameIsSet(boolean value) {
    if (!value) {
      this.roomName = null;
    }
  }

  /**
   * The ID of the zone where this room is.
   */
  public int getZoneId() {
    return this.zoneId;
  }

  /**
   * The ID of the zone where this room is.
   */
  public ThriftJoinRoomRequest setZoneId(int zoneId) {
    // Storing the value also marks the field set, so setZoneId(0) is kept apart from "not sent".
    this.zoneId = zoneId;
    setZoneIdIsSet(true);
    return this;
  }

  public void unsetZoneId() {
    // Only the bit is cleared and zoneId keeps its value. getZoneId() can therefore return a stale
    // number while isSetZoneId() is false.
    __isset_bit_vector.clear(__ZONEID_ISSET_ID);
  }

  /** Returns true if field zoneId is set (has been assigned a value) and false otherwise */
  public boolean isSetZoneId() {
    return __isset_bit_vector.get(__ZONEID_ISSET_ID);
  }

  public void setZoneIdIsSet(boolean value) {
    __isset_bit_vector.set(__ZONEID_ISSET_ID, value);
  }

  /**
   * The ID of the room you want to join.
   */
  public int getRoomId() {
    return this.roomId;
  }

  /**
   * The ID of the room you want to join.
   */
  public ThriftJoinRoomRequest setRoomId(int roomId) {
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

  /**
   * The optional password when joining a room
   */
  public String getPassword() {
    return this.password;
  }

  /**
   * The optional password when joining a room
   */
  public ThriftJoinRoomRequest setPassword(String password) {
    this.password = password;
    return this;
  }

  public void unsetPassword() {
    this.password = null;
  }

  /** Returns true if field password is set (has been assigned a value) and false otherwise */
  public boolean isSetPassword() {
    return this.password != null;
  }

  public void setPasswordIsSet(boolean value) {
    if (!value) {
      this.password = null;
    }
  }

  /**
   * Setting this to true signals that you want to receive room list updates
   * while in the room.
   */
  public boolean isReceivingRoomListUpdates() {
    return this.receivingRoomListUpdates;
  }

  /**
   * Setting this to true signals that you want to receive room list updates
   * while in the room.
   */
  public ThriftJoinRoomRequest setReceivingRoomListUpdates(boolean receivingRoomListUpdates) {
    this.receivingRoomListUpdates = receivingRoomListUpdates;
    setReceivingRoomListUpdatesIsSet(true);
    return this;
  }

  public void unsetReceivingRoomListUpdates() {
    __isset_bit_vector.clear(__RECEIVINGROOMLISTUPDATES_ISSET_ID);
  }

  /** Returns true if field receivingRoomListUpdates is set (has been assigned a value) and false otherwise */
  public boolean isSetReceivingRoomListUpdates() {
    return __isset_bit_vector.get(__RECEIVINGROOMLISTUPDATES_ISSET_ID);
  }

  public void setReceivingRoomListUpdatesIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGROOMLISTUPDATES_ISSET_ID, value);
  }

  /**
   * Setting this to true signals that you want to receive room attribute updates
   * while in the room.
   */
  public boolean isReceivingRoomAttributeUpdates() {
    return this.receivingRoomAttributeUpdates;
  }

  /**
   * Setting this to true signals that you want to receive room attribute updates
   * while in the room.
   */
  public ThriftJoinRoomRequest setReceivingRoomAttributeUpdates(boolean receivingRoomAttributeUpdates) {
    this.receivingRoomAttributeUpdates = receivingRoomAttributeUpdates;
    setReceivingRoomAttributeUpdatesIsSet(true);
    return this;
  }

  public void unsetReceivingRoomAttributeUpdates() {
    __isset_bit_vector.clear(__RECEIVINGROOMATTRIBUTEUPDATES_ISSET_ID);
  }

  /** Returns true if field receivingRoomAttributeUpdates is set (has been assigned a value) and false otherwise */
  public boolean isSetReceivingRoomAttributeUpdates() {
    return __isset_bit_vector.get(__RECEIVINGROOMATTRIBUTEUPDATES_ISSET_ID);
  }

  public void setReceivingRoomAttributeUpdatesIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGROOMATTRIBUTEUPDATES_ISSET_ID, value);
  }

  /**
   * Setting this to true signals that you want to receive user list updates
   * while in the room.
   */
  public boolean isReceivingUserListUpdates() {
    return this.receivingUserListUpdates;
  }

  /**
   * Setting this to true signals that you want to receive user list updates
   * while in the room.
   */
  public ThriftJoinRoomRequest setReceivingUserListUpdates(boolean receivingUserListUpdates) {
    this.receivingUserListUpdates = receivingUserListUpdates;
    setReceivingUserListUpdatesIsSet(true);
    return this;
  }

  public void unsetReceivingUserListUpdates() {
    __isset_bit_vector.clear(__RECEIVINGUSERLISTUPDATES_ISSET_ID);
  }

  /** Returns true if field receivingUserListUpdates is set (has been assigned a value) and false otherwise */
  public boolean isSetReceivingUserListUpdates() {
    return __isset_bit_vector.get(__RECEIVINGUSERLISTUPDATES_ISSET_ID);
  }

  public void setReceivingUserListUpdatesIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGUSERLISTUPDATES_ISSET_ID, value);
  }

  /**
   * Setting this to true signals that you want to receive user variable updates
   * while in the room.
   */
  public boolean isReceivingUserVariableUpdates() {
    return this.receivingUserVariableUpdates;
  }

  /**
   * Setting this to true signals that you want to receive user variable updates
   * while in the room.
   */
  public ThriftJoinRoomRequest setReceivingUserVariableUpdates(boolean receivingUserVariableUpdates) {
    this.receivingUserVariableUpdates = receivingUserVariableUpdates;
    setReceivingUserVariableUpdatesIsSet(true);
    return this;
  }

  public void unsetReceivingUserVariableUpdates() {
    __isset_bit_vector.clear(__RECEIVINGUSERVARIABLEUPDATES_ISSET_ID);
  }

  /** Returns true if field receivingUserVariableUpdates is set (has been assigned a value) and false otherwise */
  public boolean isSetReceivingUserVariableUpdates() {
    return __isset_bit_vector.get(__RECEIVINGUSERVARIABLEUPDATES_ISSET_ID);
  }

  public void setReceivingUserVariableUpdatesIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGUSERVARIABLEUPDATES_ISSET_ID, value);
  }

  /**
   * Setting this to true signals that you want to receive room variable updates
   * while in the room.
   */
  public boolean isReceivingRoomVariableUpdates() {
    return this.receivingRoomVariableUpdates;
  }

  /**
   * Setting this to true signals that you want to receive room variable updates
   * while in the room.
   */
  public ThriftJoinRoomRequest setReceivingRoomVariableUpdates(boolean receivingRoomVariableUpdates) {
    this.receivingRoomVariableUpdates = receivingRoomVariableUpdates;
    setReceivingRoomVariableUpdatesIsSet(true);
    return this;
  }

  public void unsetReceivingRoomVariableUpdates() {
    __isset_bit_vector.clear(__RECEIVINGROOMVARIABLEUPDATES_ISSET_ID);
  }

  /** Returns true if field receivingRoomVariableUpdates is set (has been assigned a value) and false otherwise */
  public boolean isSetReceivingRoomVariableUpdates() {
    return __isset_bit_vector.get(__RECEIVINGROOMVARIABLEUPDATES_ISSET_ID);
  }

  public void setReceivingRoomVariableUpdatesIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGROOMVARIABLEUPDATES_ISSET_ID, value);
  }

  /**
   * Setting this to true signals that you want to receive video events.
   */
  public boolean isReceivingVideoEvents() {
    return this.receivingVideoEvents;
  }

  /**
   * Setting this to true signals that you want to receive video events.
   */
  public ThriftJoinRoomRequest setReceivingVideoEvents(boolean receivingVideoEvents) {
    this.receivingVideoEvents = receivingVideoEvents;
    setReceivingVideoEventsIsSet(true);
    return this;
  }

  public void unsetReceivingVideoEvents() {
    __isset_bit_vector.clear(__RECEIVINGVIDEOEVENTS_ISSET_ID);
  }

  /** Returns true if field receivingVideoEvents is set (has been assigned a value) and false otherwise */
  public boolean isSetReceivingVideoEvents() {
    return __isset_bit_vector.get(__RECEIVINGVIDEOEVENTS_ISSET_ID);
  }

  public void setReceivingVideoEventsIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGVIDEOEVENTS_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Any other value is cast to the field's boxed type, so a value
   * of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ZONE_NAME:
      if (value == null) {
        unsetZoneName();
      } else {
        setZoneName((String)value);
      }
      break;

    case ROOM_NAME:
      if (value == null) {
        unsetRoomName();
      } else {
        setRoomName((String)value);
      }
      break;

    case ZONE_ID:
      if (value == null) {
        unsetZoneId();
      } else {
        // Unboxing the Integer and calling setZoneId also turns on the isset bit.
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

    case PASSWORD:
      if (value == null) {
        unsetPassword();
      } else {
        setPassword((String)value);
      }
      break;

    case RECEIVING_ROOM_LIST_UPDATES:
      if (value == null) {
        unsetReceivingRoomListUpdates();
      } else {
        setReceivingRoomListUpdates((Boolean)value);
      }
      break;

    case RECEIVING_ROOM_ATTRIBUTE_UPDATES:
      if (value == null) {
        unsetReceivingRoomAttributeUpdates();
      } else {
        setReceivingRoomAttributeUpdates((Boolean)value);
      }
      break;

    case RECEIVING_USER_LIST_UPDATES:
      if (value == null) {
        unsetReceivingUserListUpdates();
      } else {
        setReceivingUserListUpdates((Boolean)value);
      }
      break;

    case RECEIVING_USER_VARIABLE_UPDATES:
      if (value == null) {
        unsetReceivingUserVariableUpdates();
      } else {
        setReceivingUserVariableUpdates((Boolean)value);
      }
      break;

    case RECEIVING_ROOM_VARIABLE_UPDATES:
      if (value == null) {
        unsetReceivingRoomVariableUpdates();
      } else {
        setReceivingRoomVariableUpdates((Boolean)value);
      }
      break;

    case RECEIVING_VIDEO_EVENTS:
      if (value == null) {
        unsetReceivingVideoEvents();
      } else {
        setReceivingVideoEvents((Boolean)value);
      }
      break;

    }
  }

  /**
   * Primitives come back boxed even when unset, so callers must check isSet to tell a real 0 or
   * false from a default.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ZONE_NAME:
      return getZoneName();

    case ROOM_NAME:
      return getRoomName();

    case ZONE_ID:
      return new Integer(getZoneId());

    case ROOM_ID:
      return new Integer(getRoomId());

    case PASSWORD:
      return getPassword();

    case RECEIVING_ROOM_LIST_UPDATES:
      return new Boolean(isReceivingRoomListUpdates());

    case RECEIVING_ROOM_ATTRIBUTE_UPDATES:
      return new Boolean(isReceivingRoomAttributeUpdates());

    case RECEIVING_USER_LIST_UPDATES:
      return new Boolean(isReceivingUserListUpdates());

    case RECEIVING_USER_VARIABLE_UPDATES:
      return new Boolean(isReceivingUserVariableUpdates());

    case RECEIVING_ROOM_VARIABLE_UPDATES:
      return new Boolean(isReceivingRoomVariableUpdates());

    case RECEIVING_VIDEO_EVENTS:
      return new Boolean(isReceivingVideoEvents());

    }
    // This is reached only if the switch has no case for a constant, for example when a field is
    // added to _Fields but not here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front. Passing null to a switch on an enum would otherwise throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ZONE_NAME:
      return isSetZoneName();
    case ROOM_NAME:
      return isSetRoomName();
    case ZONE_ID:
      return isSetZoneId();
    case ROOM_ID:
      return isSetRoomId();
    case PASSWORD:
      return isSetPassword();
    case RECEIVING_ROOM_LIST_UPDATES:
      return isSetReceivingRoomListUpdates();
    case RECEIVING_ROOM_ATTRIBUTE_UPDATES:
      return isSetReceivingRoomAttributeUpdates();
    case RECEIVING_USER_LIST_UPDATES:
      return isSetReceivingUserListUpdates();
    case RECEIVING_USER_VARIABLE_UPDATES:
      return isSetReceivingUserVariableUpdates();
    case RECEIVING_ROOM_VARIABLE_UPDATES:
      return isSetReceivingRoomVariableUpdates();
    case RECEIVING_VIDEO_EVENTS:
      return isSetReceivingVideoEvents();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ThriftJoinRoomRequest)
      return this.equals((ThriftJoinRoomRequest)that);
    return false;
  }

  /**
   * Two fields are equal only if both are unset, or both are set with the same value. An unset
   * roomId therefore differs from a set roomId of 0, even though getRoomId() returns 0 for both.
   */
  public boolean equals(ThriftJoinRoomRequest that) {
    if (that == null)
      return false;

    boolean this_present_zoneName = true && this.isSetZoneName();
    boolean that_present_zoneName = true && that.isSetZoneName();
    if (this_present_zoneName || that_present_zoneName) {
      if (!(this_present_zoneName && that_present_zoneName))
        return false;
      // This cannot throw, because both sides were just found to be non-null.
      if (!this.zoneName.equals(that.zoneName))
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

    boolean this_present_password = true && this.isSetPassword();
    boolean that_present_password = true && that.isSetPassword();
    if (this_present_password || that_present_password) {
      if (!(this_present_password && that_present_password))
        return false;
      if (!this.password.equals(that.password))
        return false;
    }

    boolean this_present_receivingRoomListUpdates = true && this.isSetReceivingRoomListUpdates();
    boolean that_present_receivingRoomListUpdates = true && that.isSetReceivingRoomListUpdates();
    if (this_present_receivingRoomListUpdates || that_present_receivingRoomListUpdates) {
      if (!(this_present_receivingRoomListUpdates && that_present_receivingRoomListUpdates))
        return false;
      if (this.receivingRoomListUpdates != that.receivingRoomListUpdates)
        return false;
    }

    boolean this_present_receivingRoomAttributeUpdates = true && this.isSetReceivingRoomAttributeUpdates();
    boolean that_present_receivingRoomAttributeUpdates = true && that.isSetReceivingRoomAttributeUpdates();
    if (this_present_receivingRoomAttributeUpdates || that_present_receivingRoomAttributeUpdates) {
      if (!(this_present_receivingRoomAttributeUpdates && that_present_receivingRoomAttributeUpdates))
        return false;
      if (this.receivingRoomAttributeUpdates != that.receivingRoomAttributeUpdates)
        return false;
    }

    boolean this_present_receivingUserListUpdates = true && this.isSetReceivingUserListUpdates();
    boolean that_present_receivingUserListUpdates = true && that.isSetReceivingUserListUpdates();
    if (this_present_receivingUserListUpdates || that_present_receivingUserListUpdates) {
      if (!(this_present_receivingUserListUpdates && that_present_receivingUserListUpdates))
        return false;
      if (this.receivingUserListUpdates != that.receivingUserListUpdates)
        return false;
    }

    boolean this_present_receivingUserVariableUpdates = true && this.isSetReceivingUserVariableUpdates();
    boolean that_present_receivingUserVariableUpdates = true && that.isSetReceivingUserVariableUpdates();
    if (this_present_receivingUserVariableUpdates || that_present_receivingUserVariableUpdates) {
      if (!(this_present_receivingUserVariableUpdates && that_present_receivingUserVariableUpdates))
        return false;
      if (this.receivingUserVariableUpdates != that.receivingUserVariableUpdates)
        return false;
    }

    boolean this_present_receivingRoomVariableUpdates = true && this.isSetReceivingRoomVariableUpdates();
    boolean that_present_receivingRoomVariableUpdates = true && that.isSetReceivingRoomVariableUpdates();
    if (this_present_receivingRoomVariableUpdates || that_present_receivingRoomVariableUpdates) {
      if (!(this_present_receivingRoomVariableUpdates && that_present_receivingRoomVariableUpdates))
        return false;
      if (this.receivingRoomVariableUpdates != that.receivingRoomVariableUpdates)
        return false;
    }

    boolean this_present_receivingVideoEvents = true && this.isSetReceivingVideoEvents();
    boolean that_present_receivingVideoEvents = true && that.isSetReceivingVideoEvents();
    if (this_present_receivingVideoEvents || that_present_receivingVideoEvents) {
      if (!(this_present_receivingVideoEvents && that_present_receivingVideoEvents))
        return false;
      if (this.receivingVideoEvents != that.receivingVideoEvents)
        return false;
    }

    return true;
  }

  /**
   * All instances hash to 0. This stays consistent with equals, but every instance lands in the
   * same hash bucket.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Fields are compared in field-id order. For each field the isset flag is compared before the
   * value, so an instance missing a field sorts before one that has it, since false sorts before
   * true.
   */
  public int compareTo(ThriftJoinRoomRequest other) {
    // When the classes differ, the class names are compared. This gives an order across different
    // subclasses.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    ThriftJoinRoomRequest typedOther = other;

    lastComparison = Boolean.valueOf(isSetZoneName()).compareTo(typedOther.isSetZoneName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The value is compared only when this side is set. The isset flags were just found equal, so
    // the other side is set too.
    if (isSetZoneName()) {
      lastComparison = TBaseHelper.compareTo(this.zoneName, typedOther.zoneName);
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
    lastComparison = Boolean.valueOf(isSetZoneId()).compareTo(typedOther.isSetZoneId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetZoneId()) {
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
    lastComparison = Boolean.valueOf(isSetReceivingRoomListUpdates()).compareTo(typedOther.isSetReceivingRoomListUpdates());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReceivingRoomListUpdates()) {
      lastComparison = TBaseHelper.compareTo(this.receivingRoomListUpdates, typedOther.receivingRoomListUpdates);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReceivingRoomAttributeUpdates()).compareTo(typedOther.isSetReceivingRoomAttributeUpdates());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReceivingRoomAttributeUpdates()) {
      lastComparison = TBaseHelper.compareTo(this.receivingRoomAttributeUpdates, typedOther.receivingRoomAttributeUpdates);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReceivingUserListUpdates()).compareTo(typedOther.isSetReceivingUserListUpdates());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReceivingUserListUpdates()) {
      lastComparison = TBaseHelper.compareTo(this.receivingUserListUpdates, typedOther.receivingUserListUpdates);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReceivingUserVariableUpdates()).compareTo(typedOther.isSetReceivingUserVariableUpdates());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReceivingUserVariableUpdates()) {
      lastComparison = TBaseHelper.compareTo(this.receivingUserVariableUpdates, typedOther.receivingUserVariableUpdates);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReceivingRoomVariableUpdates()).compareTo(typedOther.isSetReceivingRoomVariableUpdates());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReceivingRoomVariableUpdates()) {
      lastComparison = TBaseHelper.compareTo(this.receivingRoomVariableUpdates, typedOther.receivingRoomVariableUpdates);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReceivingVideoEvents()).compareTo(typedOther.isSetReceivingVideoEvents());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReceivingVideoEvents()) {
      lastComparison = TBaseHelper.compareTo(this.receivingVideoEvents, typedOther.receivingVideoEvents);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * This returns null for an unknown id, the same as _Fields.findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      field = iprot.readFieldBegin();
      // The loop ends only at a STOP field. The protocol must supply one or readFieldBegin will
      // fail at end of input.
      if (field.type == TType.STOP) { 
        break;
      }
      // Ids outside 1..11 go to the default branch and are skipped, so a message from a peer that
      // knows more fields still reads. A known id with the wrong wire type is also skipped, and
      // its field keeps its old value and isset bit.
      switch (field.id) {
        case 1: // ZONE_NAME
          if (field.type == TType.STRING) {
            // String fields have no isset bit; a non-null value is what marks them present.
            this.zoneName = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // ROOM_NAME
          if (field.type == TType.STRING) {
            this.roomName = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // ZONE_ID
          if (field.type == TType.I32) {
            this.zoneId = iprot.readI32();
            // The isset bit is set only after a successful read, so a zoneId of 0 that came over
            // the wire is told apart from one that was never sent.
            setZoneIdIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // ROOM_ID
          if (field.type == TType.I32) {
            this.roomId = iprot.readI32();
            setRoomIdIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // PASSWORD
          if (field.type == TType.STRING) {
            this.password = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: // RECEIVING_ROOM_LIST_UPDATES
          if (field.type == TType.BOOL) {
            this.receivingRoomListUpdates = iprot.readBool();
            setReceivingRoomListUpdatesIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7: // RECEIVING_ROOM_ATTRIBUTE_UPDATES
          if (field.type == TType.BOOL) {
            this.receivingRoomAttributeUpdates = iprot.readBool();
            setReceivingRoomAttributeUpdatesIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 8: // RECEIVING_USER_LIST_UPDATES
          if (field.type == TType.BOOL) {
            this.receivingUserListUpdates = iprot.readBool();
            setReceivingUserListUpdatesIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 9: // RECEIVING_USER_VARIABLE_UPDATES
          if (field.type == TType.BOOL) {
            this.receivingUserVariableUpdates = iprot.readBool();
            setReceivingUserVariableUpdatesIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 10: // RECEIVING_ROOM_VARIABLE_UPDATES
          if (field.type == TType.BOOL) {
            this.receivingRoomVariableUpdates = iprot.readBool();
            setReceivingRoomVariableUpdatesIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 11: // RECEIVING_VIDEO_EVENTS
          if (field.type == TType.BOOL) {
            this.receivingVideoEvents = iprot.readBool();
            setReceivingVideoEventsIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Every field is optional and validate() has an empty body, so a struct holding no fields at
    // all is still accepted once the STOP marker is read.
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    // This runs before any bytes are written, so a failed check leaves the protocol untouched. The
    // body is empty, so at present nothing is rejected.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // The null check and isSetZoneName() test the same thing. An unset string field is left off
    // the wire and is not written as empty.
    if (this.zoneName != null) {
      if (isSetZoneName()) {
        oprot.writeFieldBegin(ZONE_NAME_FIELD_DESC);
        oprot.writeString(this.zoneName);
        oprot.writeFieldEnd();
      }
    }
    if (this.roomName != null) {
      if (isSetRoomName()) {
        oprot.writeFieldBegin(ROOM_NAME_FIELD_DESC);
        oprot.writeString(this.roomName);
        oprot.writeFieldEnd();
      }
    }
    // Primitive fields are written only when their isset bit is on. After unsetZoneId() the value
    // stays in zoneId but is not sent.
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
    if (this.password != null) {
      if (isSetPassword()) {
        oprot.writeFieldBegin(PASSWORD_FIELD_DESC);
        oprot.writeString(this.password);
        oprot.writeFieldEnd();
      }
    }
    if (isSetReceivingRoomListUpdates()) {
      oprot.writeFieldBegin(RECEIVING_ROOM_LIST_UPDATES_FIELD_DESC);
      oprot.writeBool(this.receivingRoomListUpdates);
      oprot.writeFieldEnd();
    }
    if (isSetReceivingRoomAttributeUpdates()) {
      oprot.writeFieldBegin(RECEIVING_ROOM_ATTRIBUTE_UPDATES_FIELD_DESC);
      oprot.writeBool(this.receivingRoomAttributeUpdates);
      oprot.writeFieldEnd();
    }
    if (isSetReceivingUserListUpdates()) {
      oprot.writeFieldBegin(RECEIVING_USER_LIST_UPDATES_FIELD_DESC);
      oprot.writeBool(this.receivingUserListUpdates);
      oprot.writeFieldEnd();
    }
    if (isSetReceivingUserVariableUpdates()) {
      oprot.writeFieldBegin(RECEIVING_USER_VARIABLE_UPDATES_FIELD_DESC);
      oprot.writeBool(this.receivingUserVariableUpdates);
      oprot.writeFieldEnd();
    }
    if (isSetReceivingRoomVariableUpdates()) {
      oprot.writeFieldBegin(RECEIVING_ROOM_VARIABLE_UPDATES_FIELD_DESC);
      oprot.writeBool(this.receivingRoomVariableUpdates);
      oprot.writeFieldEnd();
    }
    if (isSetReceivingVideoEvents()) {
      oprot.writeFieldBegin(RECEIVING_VIDEO_EVENTS_FIELD_DESC);
      oprot.writeBool(this.receivingVideoEvents);
      oprot.writeFieldEnd();
    }
    // The STOP marker ends the struct for the reader. Without it, read() would go on to consume
    // the bytes that follow.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ThriftJoinRoomRequest(");
    boolean first = true;

    // Only set fields are printed, and each one after the first is preceded by ", ". The password
    // is printed as plain text when it is set.
    if (isSetZoneName()) {
      sb.append("zoneName:");
      // Set implies non-null for strings, so this null branch is never taken.
      if (this.zoneName == null) {
        sb.append("null");
      } else {
        sb.append(this.zoneName);
      }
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
    if (isSetZoneId()) {
      if (!first) sb.append(", ");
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
    if (isSetReceivingRoomListUpdates()) {
      if (!first) sb.append(", ");
      sb.append("receivingRoomListUpdates:");
      sb.append(this.receivingRoomListUpdates);
      first = false;
    }
    if (isSetReceivingRoomAttributeUpdates()) {
      if (!first) sb.append(", ");
      sb.append("receivingRoomAttributeUpdates:");
      sb.append(this.receivingRoomAttributeUpdates);
      first = false;
    }
    if (isSetReceivingUserListUpdates()) {
      if (!first) sb.append(", ");
      sb.append("receivingUserListUpdates:");
      sb.append(this.receivingUserListUpdates);
      first = false;
    }
    if (isSetReceivingUserVariableUpdates()) {
      if (!first) sb.append(", ");
      sb.append("receivingUserVariableUpdates:");
      sb.append(this.receivingUserVariableUpdates);
      first = false;
    }
    if (isSetReceivingRoomVariableUpdates()) {
      if (!first) sb.append(", ");
      sb.append("receivingRoomVariableUpdates:");
      sb.append(this.receivingRoomVariableUpdates);
      first = false;
    }
    // This is the last field, so there is no need to update first here.
    if (isSetReceivingVideoEvents()) {
      if (!first) sb.append(", ");
      sb.append("receivingVideoEvents:");
      sb.append(this.receivingVideoEvents);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

}
