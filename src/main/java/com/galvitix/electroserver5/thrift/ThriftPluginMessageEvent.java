/*
 * Holds one plugin message event as a Thrift struct: a plugin name, two flags, destination and
 * origin zone and room ids, and a nested parameters struct, and converts it to and from a Thrift
 * protocol stream. Presence of the six primitive fields is kept in a bit vector, while pluginName
 * and parameters count as present when non-null. The setters, read and the copy constructor keep
 * that presence state. write, toString, equals and compareTo read it, so a value that is not
 * marked present is treated as absent. read fills fields by Thrift id, and write emits only the
 * present fields in id order, followed by a stop marker.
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

public class ThriftPluginMessageEvent implements TBase<ThriftPluginMessageEvent, ThriftPluginMessageEvent._Fields>, Serializable, Cloneable {
  /**
   * Bit positions in __isset_bit_vector for the six primitive fields. Each field has its own
   * position from 0 to 5, and these do not follow the Thrift ids: sentToRoom (id 2) uses bit 0,
   * destinationZoneId (id 3) uses bit 1, and originRoomId (id 7) uses bit 5. Two fields sharing a
   * position would make setting one mark the other as present.
   */
  private static final int __DESTINATIONROOMID_ISSET_ID = 2;
  private static final int __DESTINATIONZONEID_ISSET_ID = 1;
  private static final int __ORIGINROOMID_ISSET_ID = 5;
  private static final int __ORIGINZONEID_ISSET_ID = 4;
  private static final int __ROOMLEVELPLUGIN_ISSET_ID = 3;
  private static final int __SENTTOROOM_ISSET_ID = 0;

  /**
   * Struct descriptor passed to writeStructBegin at the start of write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ThriftPluginMessageEvent");
  /**
   * Per-field wire descriptors of name, wire type and id, used only by write. The ids here must
   * match the _Fields constants and the case labels in read, or a written field would be read back
   * into the wrong member or skipped.
   */
  private static final TField PLUGIN_NAME_FIELD_DESC = new TField("pluginName", TType.STRING, (short)1);
  private static final TField SENT_TO_ROOM_FIELD_DESC = new TField("sentToRoom", TType.BOOL, (short)2);
  private static final TField DESTINATION_ZONE_ID_FIELD_DESC = new TField("destinationZoneId", TType.I32, (short)3);
  private static final TField DESTINATION_ROOM_ID_FIELD_DESC = new TField("destinationRoomId", TType.I32, (short)4);
  private static final TField ROOM_LEVEL_PLUGIN_FIELD_DESC = new TField("roomLevelPlugin", TType.BOOL, (short)5);
  private static final TField ORIGIN_ZONE_ID_FIELD_DESC = new TField("originZoneId", TType.I32, (short)6);
  private static final TField ORIGIN_ROOM_ID_FIELD_DESC = new TField("originRoomId", TType.I32, (short)7);
  private static final TField PARAMETERS_FIELD_DESC = new TField("parameters", TType.STRUCT, (short)8);

  /**
   * A primitive cannot be null, so each primitive field needs a separate presence bit, and an
   * unset int holding 0 can be told apart from a set 0. Only the six primitive fields use this
   * set, and it starts with every bit clear.
   */
  private BitSet __isset_bit_vector = new BitSet(6);

  /**
   * The fields are public. Assigning a primitive directly instead of through its setter leaves its
   * presence bit clear, so write and toString omit it and equals ignores it.
   */
  public String pluginName;
  public boolean sentToRoom;
  public int destinationZoneId;
  public int destinationRoomId;
  public boolean roomLevelPlugin;
  public int originZoneId;
  public int originRoomId;
  public ThriftFlattenedEsObject parameters;

  /**
   * Links each field's Thrift id and name to an enum constant, for generic access through
   * setFieldValue, getFieldValue, isSet and the metadata map.
   */
  public enum _Fields implements TFieldIdEnum {
    PLUGIN_NAME((short)1, "pluginName"),
    SENT_TO_ROOM((short)2, "sentToRoom"),
    DESTINATION_ZONE_ID((short)3, "destinationZoneId"),
    DESTINATION_ROOM_ID((short)4, "destinationRoomId"),
    ROOM_LEVEL_PLUGIN((short)5, "roomLevelPlugin"),
    ORIGIN_ZONE_ID((short)6, "originZoneId"),
    ORIGIN_ROOM_ID((short)7, "originRoomId"),
    PARAMETERS((short)8, "parameters");

    /**
     * Name-to-constant index used by findByName, filled once by the static block below.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Returns null for any id outside 1 to 8, for example 9 or 0. fieldForId passes this lookup
     * through unchanged.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: return PLUGIN_NAME;
        case 2: return SENT_TO_ROOM;
        case 3: return DESTINATION_ZONE_ID;
        case 4: return DESTINATION_ROOM_ID;
        case 5: return ROOM_LEVEL_PLUGIN;
        case 6: return ORIGIN_ZONE_ID;
        case 7: return ORIGIN_ROOM_ID;
        case 8: return PARAMETERS;
        default: return null;
      }
    }

    /**
     * For callers that treat an unknown id as an error, this turns the null from findByThriftId
     * into an IllegalArgumentException that names the id.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * An exact, case-sensitive lookup on the wire names such as "pluginName". It returns null for
     * an unknown name, because HashMap.get returns null for a missing key.
     */
    public static _Fields findByName(String name) { return byName.get(name); }

    static {
      // Enum constants are built before this static block runs, so every getFieldName call here
      // already returns its name and all eight entries are indexed.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Every field is registered as OPTIONAL, which is why validate checks nothing. parameters is
   * typed as a nested struct of ThriftFlattenedEsObject.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PLUGIN_NAME, new FieldMetaData("pluginName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SENT_TO_ROOM, new FieldMetaData("sentToRoom", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.DESTINATION_ZONE_ID, new FieldMetaData("destinationZoneId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.DESTINATION_ROOM_ID, new FieldMetaData("destinationRoomId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ROOM_LEVEL_PLUGIN, new FieldMetaData("roomLevelPlugin", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.ORIGIN_ZONE_ID, new FieldMetaData("originZoneId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ORIGIN_ROOM_ID, new FieldMetaData("originRoomId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.PARAMETERS, new FieldMetaData("parameters", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, ThriftFlattenedEsObject.class)));
    // The map is wrapped as unmodifiable before it is published and registered, so later code
    // cannot change the field set.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry under this class, so library code
    // can look up the field descriptions by class.
    FieldMetaData.addStructMetaDataMap(ThriftPluginMessageEvent.class, metaDataMap);
  }

  /**
   * Leaves every field unset: all presence bits are clear, and pluginName and parameters are null.
   */
  public ThriftPluginMessageEvent() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ThriftPluginMessageEvent(ThriftPluginMessageEvent other) {
    // Clearing first and then OR-ing gives an exact copy of the other object's presence bits, so
    // the copy reports the same fields as set.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetPluginName()) {
      // Strings are immutable, so sharing the reference is as good as copying it.
      this.pluginName = other.pluginName;
    }
    // Primitives are copied whether or not they are set. This causes no harm, because the presence
    // bits copied above decide what counts as present.
    this.sentToRoom = other.sentToRoom;
    this.destinationZoneId = other.destinationZoneId;
    this.destinationRoomId = other.destinationRoomId;
    this.roomLevelPlugin = other.roomLevelPlugin;
    this.originZoneId = other.originZoneId;
    this.originRoomId = other.originRoomId;
    if (other.isSetParameters()) {
      // The nested struct is copied through its own copy constructor, so changing the copy's
      // parameters does not change the original's.
      this.parameters = new ThriftFlattenedEsObject(other.parameters);
    }
  }

  @Override
  public ThriftPluginMessageEvent deepCopy() {
    // Delegates to the copy constructor, so the result shares no mutable state with this object
    // apart from what ThriftFlattenedEsObject's copy constructor shares.
    return new ThriftPluginMessageEvent(this);
  }

  @Override
  public void clear() {
    // Each field is both marked unset and reset to its Java default. After this call the object
    // matches a newly built one.
    this.pluginName = null;
    setSentToRoomIsSet(false);
    this.sentToRoom = false;
    setDestinationZoneIdIsSet(false);
    this.destinationZoneId = 0;
    setDestinationRoomIdIsSet(false);
    this.destinationRoomId = 0;
    setRoomLevelPluginIsSet(false);
    this.roomLevelPlugin = false;
    setOriginZoneIdIsSet(false);
    this.originZoneId = 0;
    setOriginRoomIdIsSet(false);
    this.originRoomId = 0;
    this.parameters = null;
  }

  public String getPluginName() {
    return this.pluginName;
  }

  /**
   * Passing null unsets the field, since presence is defined as non-null. It returns this so
   * setter calls can be chained.
   */
  public ThriftPluginMessageEvent setPluginName(String pluginName) {
    this.pluginName = pluginName;
    return this;
  }

  public void unsetPluginName() {
    this.pluginName = null;
  }

  /** Returns true if field pluginName is set (has been assigned a value) and false otherwise */
  public boolean isSetPluginName() {
    return this.pluginName != null;
  }

  /**
   * Only false has an effect, clearing the name. true cannot make a null name present.
   */
  public void setPluginNameIsSet(boolean value) {
    if (!value) {
      this.pluginName = null;
    }
  }

  public boolean isSentToRoom() {
    return this.sentToRoom;
  }

  /**
   * Stores the value and marks it present in one step, so a later write includes it even when the
   * value is false.
   */
  public ThriftPluginMessageEvent setSentToRoom(boolean sentToRoom) {
    this.sentToRoom = sentToRoom;
    setSentToRoomIsSet(true);
    return this;
  }

  public void unsetSentToRoom() {
    // Only the presence bit is cleared and the value stays. For example, after setSentToRoom(true)
    // and then unsetSentToRoom(), isSentToRoom() still returns true while isSetSentToRoom()
    // returns false.
    __isset_bit_vector.clear(__SENTTOROOM_ISSET_ID);
  }

  /** Returns true if field sentToRoom is set (has been assigned a value) and false otherwise */
  public boolean isSetSentToRoom() {
    return __isset_bit_vector.get(__SENTTOROOM_ISSET_ID);
  }

  public void setSentToRoomIsSet(boolean value) {
    __isset_bit_vector.set(__SENTTOROOM_ISSET_ID, value);
  }

  /**
   * Returns the stored int whether or not it is set. An unset field on a new object returns 0,
   * which looks the same as a set 0, so callers should check isSetDestinationZoneId first.
   */
  public int getDestinationZoneId() {
    return this.destinationZoneId;
  }

  public ThriftPluginMessageEvent setDestinationZoneId(int destinationZoneId) {
    this.destinationZoneId = destinationZoneId;
    setDestinationZoneIdIsSet(true);
    return this;
  }

  /**
   * Like the other primitive unsets, this keeps the stored number and only drops its presence, so
   * write and equals stop seeing it.
   */
  public void unsetDestinationZoneId() {
    __isset_bit_vector.clear(__DESTINATIONZONEID_ISSET_ID);
  }

  /** Returns true if field destinationZoneId is set (has been assigned a value) and false otherwise */
  public boolean isSetDestinationZoneId() {
    return __isset_bit_vector.get(__DESTINATIONZONEID_ISSET_ID);
  }

  public void setDestinationZoneIdIsSet(boolean value) {
    __isset_bit_vector.set(__DESTINATIONZONEID_ISSET_ID, value);
  }

  public int getDestinationRoomId() {
    return this.destinationRoomId;
  }

  /**
   * Sets the value and its presence bit (bit 2) together. The same pattern holds for each
   * primitive setter below.
   */
  public ThriftPluginMessageEvent setDestinationRoomId(int destinationRoomId) {
    this.destinationRoomId = destinationRoomId;
    setDestinationRoomIdIsSet(true);
    return this;
  }

  public void unsetDestinationRoomId() {
    __isset_bit_vector.clear(__DESTINATIONROOMID_ISSET_ID);
  }

  /** Returns true if field destinationRoomId is set (has been assigned a value) and false otherwise */
  public boolean isSetDestinationRoomId() {
    return __isset_bit_vector.get(__DESTINATIONROOMID_ISSET_ID);
  }

  public void setDestinationRoomIdIsSet(boolean value) {
    __isset_bit_vector.set(__DESTINATIONROOMID_ISSET_ID, value);
  }

  public boolean isRoomLevelPlugin() {
    return this.roomLevelPlugin;
  }

  public ThriftPluginMessageEvent setRoomLevelPlugin(boolean roomLevelPlugin) {
    this.roomLevelPlugin = roomLevelPlugin;
    setRoomLevelPluginIsSet(true);
    return this;
  }

  public void unsetRoomLevelPlugin() {
    __isset_bit_vector.clear(__ROOMLEVELPLUGIN_ISSET_ID);
  }

  /** Returns true if field roomLevelPlugin is set (has been assigned a value) and false otherwise */
  public boolean isSetRoomLevelPlugin() {
    return __isset_bit_vector.get(__ROOMLEVELPLUGIN_ISSET_ID);
  }

  public void setRoomLevelPluginIsSet(boolean value) {
    __isset_bit_vector.set(__ROOMLEVELPLUGIN_ISSET_ID, value);
  }

  public int getOriginZoneId() {
    return this.originZoneId;
  }

  /**
   * Setting originZoneId to 0 still marks it present. A struct holding a set 0 therefore differs
   * in equals and write from one where it was never set.
   */
  public ThriftPluginMessageEvent setOriginZoneId(int originZoneId) {
    this.originZoneId = originZoneId;
    setOriginZoneIdIsSet(true);
    return this;
  }

  public void unsetOriginZoneId() {
    __isset_bit_vector.clear(__ORIGINZONEID_ISSET_ID);
  }

  /** Returns true if field originZoneId is set (has been assigned a value) and false otherwise */
  public boolean isSetOriginZoneId() {
    return __isset_bit_vector.get(__ORIGINZONEID_ISSET_ID);
  }

  public void setOriginZoneIdIsSet(boolean value) {
    __isset_bit_vector.set(__ORIGINZONEID_ISSET_ID, value);
  }

  public int getOriginRoomId() {
    return this.originRoomId;
  }

  public ThriftPluginMessageEvent setOriginRoomId(int originRoomId) {
    this.originRoomId = originRoomId;
    setOriginRoomIdIsSet(true);
    return this;
  }

  public void unsetOriginRoomId() {
    __isset_bit_vector.clear(__ORIGINROOMID_ISSET_ID);
  }

  /** Returns true if field originRoomId is set (has been assigned a value) and false otherwise */
  public boolean isSetOriginRoomId() {
    return __isset_bit_vector.get(__ORIGINROOMID_ISSET_ID);
  }

  public void setOriginRoomIdIsSet(boolean value) {
    __isset_bit_vector.set(__ORIGINROOMID_ISSET_ID, value);
  }

  public ThriftFlattenedEsObject getParameters() {
    return this.parameters;
  }

  /**
   * Stores the caller's object by reference with no copy, so later changes the caller makes to it
   * show up in this event.
   */
  public ThriftPluginMessageEvent setParameters(ThriftFlattenedEsObject parameters) {
    this.parameters = parameters;
    return this;
  }

  public void unsetParameters() {
    this.parameters = null;
  }

  /** Returns true if field parameters is set (has been assigned a value) and false otherwise */
  public boolean isSetParameters() {
    return this.parameters != null;
  }

  /**
   * Like setPluginNameIsSet, only false has an effect. A true flag cannot create a nested struct.
   */
  public void setParametersIsSet(boolean value) {
    if (!value) {
      this.parameters = null;
    }
  }

  /**
   * Generic setter keyed by enum. null unsets the field, and any other value is cast to the
   * field's boxed type and then unboxed into the typed setter. For example, passing Integer 5 for
   * ORIGIN_ZONE_ID sets the value to 5 and marks it present, while passing a String there throws
   * ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PLUGIN_NAME:
      if (value == null) {
        unsetPluginName();
      } else {
        setPluginName((String)value);
      }
      break;

    case SENT_TO_ROOM:
      if (value == null) {
        unsetSentToRoom();
      } else {
        setSentToRoom((Boolean)value);
      }
      break;

    case DESTINATION_ZONE_ID:
      if (value == null) {
        unsetDestinationZoneId();
      } else {
        setDestinationZoneId((Integer)value);
      }
      break;

    case DESTINATION_ROOM_ID:
      if (value == null) {
        unsetDestinationRoomId();
      } else {
        setDestinationRoomId((Integer)value);
      }
      break;

    case ROOM_LEVEL_PLUGIN:
      if (value == null) {
        unsetRoomLevelPlugin();
      } else {
        setRoomLevelPlugin((Boolean)value);
      }
      break;

    case ORIGIN_ZONE_ID:
      if (value == null) {
        unsetOriginZoneId();
      } else {
        setOriginZoneId((Integer)value);
      }
      break;

    case ORIGIN_ROOM_ID:
      if (value == null) {
        unsetOriginRoomId();
      } else {
        setOriginRoomId((Integer)value);
      }
      break;

    case PARAMETERS:
      if (value == null) {
        unsetParameters();
      } else {
        setParameters((ThriftFlattenedEsObject)value);
      }
      break;

    }
  }

  /**
   * Returns a boxed copy of primitive values without checking presence. An unset int therefore
   * comes back as its current stored value, such as 0 after clear. String and struct fields are
   * returned by reference.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PLUGIN_NAME:
      return getPluginName();

    case SENT_TO_ROOM:
      return new Boolean(isSentToRoom());

    case DESTINATION_ZONE_ID:
      return new Integer(getDestinationZoneId());

    case DESTINATION_ROOM_ID:
      return new Integer(getDestinationRoomId());

    case ROOM_LEVEL_PLUGIN:
      return new Boolean(isRoomLevelPlugin());

    case ORIGIN_ZONE_ID:
      return new Integer(getOriginZoneId());

    case ORIGIN_ROOM_ID:
      return new Integer(getOriginRoomId());

    case PARAMETERS:
      return getParameters();

    }
    // Each of the eight constants returns above, so this throw runs only if a constant is added to
    // _Fields without a matching case here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here with IllegalArgumentException, before the switch would
    // dereference it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PLUGIN_NAME:
      return isSetPluginName();
    case SENT_TO_ROOM:
      return isSetSentToRoom();
    case DESTINATION_ZONE_ID:
      return isSetDestinationZoneId();
    case DESTINATION_ROOM_ID:
      return isSetDestinationRoomId();
    case ROOM_LEVEL_PLUGIN:
      return isSetRoomLevelPlugin();
    case ORIGIN_ZONE_ID:
      return isSetOriginZoneId();
    case ORIGIN_ROOM_ID:
      return isSetOriginRoomId();
    case PARAMETERS:
      return isSetParameters();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Anything that is not a ThriftPluginMessageEvent, including null, is unequal. A matching
    // object is passed on to the typed overload.
    if (that == null)
      return false;
    if (that instanceof ThriftPluginMessageEvent)
      return this.equals((ThriftPluginMessageEvent)that);
    return false;
  }

  /**
   * Each field is compared in two steps. When both sides are unset, the field matches whatever
   * values are stored. When only one side is set, the objects are unequal. When both are set, the
   * values must be equal. For example, a new object and one that called setOriginZoneId(0) both
   * hold 0 but are unequal.
   */
  public boolean equals(ThriftPluginMessageEvent that) {
    if (that == null)
      return false;

    boolean this_present_pluginName = true && this.isSetPluginName();
    boolean that_present_pluginName = true && that.isSetPluginName();
    if (this_present_pluginName || that_present_pluginName) {
      if (!(this_present_pluginName && that_present_pluginName))
        return false;
      // Both sides are known to be non-null at this point because both are present, so calling
      // equals on this.pluginName cannot throw.
      if (!this.pluginName.equals(that.pluginName))
        return false;
    }

    boolean this_present_sentToRoom = true && this.isSetSentToRoom();
    boolean that_present_sentToRoom = true && that.isSetSentToRoom();
    if (this_present_sentToRoom || that_present_sentToRoom) {
      if (!(this_present_sentToRoom && that_present_sentToRoom))
        return false;
      if (this.sentToRoom != that.sentToRoom)
        return false;
    }

    boolean this_present_destinationZoneId = true && this.isSetDestinationZoneId();
    boolean that_present_destinationZoneId = true && that.isSetDestinationZoneId();
    if (this_present_destinationZoneId || that_present_destinationZoneId) {
      if (!(this_present_destinationZoneId && that_present_destinationZoneId))
        return false;
      if (this.destinationZoneId != that.destinationZoneId)
        return false;
    }

    boolean this_present_destinationRoomId = true && this.isSetDestinationRoomId();
    boolean that_present_destinationRoomId = true && that.isSetDestinationRoomId();
    if (this_present_destinationRoomId || that_present_destinationRoomId) {
      if (!(this_present_destinationRoomId && that_present_destinationRoomId))
        return false;
      if (this.destinationRoomId != that.destinationRoomId)
        return false;
    }

    boolean this_present_roomLevelPlugin = true && this.isSetRoomLevelPlugin();
    boolean that_present_roomLevelPlugin = true && that.isSetRoomLevelPlugin();
    if (this_present_roomLevelPlugin || that_present_roomLevelPlugin) {
      if (!(this_present_roomLevelPlugin && that_present_roomLevelPlugin))
        return false;
      if (this.roomLevelPlugin != that.roomLevelPlugin)
        return false;
    }

    boolean this_present_originZoneId = true && this.isSetOriginZoneId();
    boolean that_present_originZoneId = true && that.isSetOriginZoneId();
    if (this_present_originZoneId || that_present_originZoneId) {
      if (!(this_present_originZoneId && that_present_originZoneId))
        return false;
      if (this.originZoneId != that.originZoneId)
        return false;
    }

    boolean this_present_originRoomId = true && this.isSetOriginRoomId();
    boolean that_present_originRoomId = true && that.isSetOriginRoomId();
    if (this_present_originRoomId || that_present_originRoomId) {
      if (!(this_present_originRoomId && that_present_originRoomId))
        return false;
      if (this.originRoomId != that.originRoomId)
        return false;
    }

    boolean this_present_parameters = true && this.isSetParameters();
    boolean that_present_parameters = true && that.isSetParameters();
    if (this_present_parameters || that_present_parameters) {
      if (!(this_present_parameters && that_present_parameters))
        return false;
      // Delegates to ThriftFlattenedEsObject's equals, so the nested structs are compared by
      // content only as far as that class does so.
      if (!this.parameters.equals(that.parameters))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 0. This never contradicts equals, since equal objects trivially
    // share a hash, but all instances land in the same hash bucket.
    return 0;
  }

  @Override
  public int compareTo(ThriftPluginMessageEvent other) {
    // Objects of different runtime classes are ordered by class name, before any field is
    // inspected.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    ThriftPluginMessageEvent typedOther = (ThriftPluginMessageEvent)other;

    // Fields are compared in id order. For each one, presence is compared first, and an unset
    // field sorts before a set one because false orders below true. Values are compared only when
    // both sides are set. For example, if this has pluginName "a" and the other has none, the
    // result is positive at this step and no later field is checked.
    lastComparison = Boolean.valueOf(isSetPluginName()).compareTo(typedOther.isSetPluginName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPluginName()) {
      // Both names are non-null here because presence was equal and true. TBaseHelper orders them
      // as Strings.
      lastComparison = TBaseHelper.compareTo(this.pluginName, typedOther.pluginName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSentToRoom()).compareTo(typedOther.isSetSentToRoom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSentToRoom()) {
      // Compares the flags as booleans, where false orders before true.
      lastComparison = TBaseHelper.compareTo(this.sentToRoom, typedOther.sentToRoom);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDestinationZoneId()).compareTo(typedOther.isSetDestinationZoneId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDestinationZoneId()) {
      // Compares the two ints numerically, so 3 orders before 10.
      lastComparison = TBaseHelper.compareTo(this.destinationZoneId, typedOther.destinationZoneId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDestinationRoomId()).compareTo(typedOther.isSetDestinationRoomId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDestinationRoomId()) {
      lastComparison = TBaseHelper.compareTo(this.destinationRoomId, typedOther.destinationRoomId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRoomLevelPlugin()).compareTo(typedOther.isSetRoomLevelPlugin());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomLevelPlugin()) {
      lastComparison = TBaseHelper.compareTo(this.roomLevelPlugin, typedOther.roomLevelPlugin);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOriginZoneId()).compareTo(typedOther.isSetOriginZoneId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOriginZoneId()) {
      lastComparison = TBaseHelper.compareTo(this.originZoneId, typedOther.originZoneId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOriginRoomId()).compareTo(typedOther.isSetOriginRoomId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOriginRoomId()) {
      lastComparison = TBaseHelper.compareTo(this.originRoomId, typedOther.originRoomId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetParameters()).compareTo(typedOther.isSetParameters());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParameters()) {
      // The nested structs are ordered through TBaseHelper, which defers to
      // ThriftFlattenedEsObject's own comparison.
      lastComparison = TBaseHelper.compareTo(this.parameters, typedOther.parameters);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reaching here means every field had the same presence and, where set, equal values.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Returns null for an unknown id instead of throwing, because it uses findByThriftId.
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Decodes fields until the STOP marker. Existing state is not cleared first, so a field missing
   * from the input keeps its previous value and presence. If an id appears twice, the later value
   * wins.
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
      // A field is accepted only when both its id and its wire type match. Anything else,
      // including ids this class does not know, is skipped as a whole value, so the stream stays
      // aligned for the next field header.
      switch (field.id) {
        case 1: // PLUGIN_NAME
          if (field.type == TType.STRING) {
            // pluginName has no presence bit. The non-null string read here is what makes it count
            // as set.
            this.pluginName = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // SENT_TO_ROOM
          if (field.type == TType.BOOL) {
            this.sentToRoom = iprot.readBool();
            // Reading a primitive must also set its bit, or write and equals would treat the
            // decoded value as absent.
            setSentToRoomIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // DESTINATION_ZONE_ID
          if (field.type == TType.I32) {
            this.destinationZoneId = iprot.readI32();
            setDestinationZoneIdIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // DESTINATION_ROOM_ID
          if (field.type == TType.I32) {
            this.destinationRoomId = iprot.readI32();
            setDestinationRoomIdIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // ROOM_LEVEL_PLUGIN
          if (field.type == TType.BOOL) {
            this.roomLevelPlugin = iprot.readBool();
            setRoomLevelPluginIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: // ORIGIN_ZONE_ID
          if (field.type == TType.I32) {
            this.originZoneId = iprot.readI32();
            setOriginZoneIdIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7: // ORIGIN_ROOM_ID
          if (field.type == TType.I32) {
            this.originRoomId = iprot.readI32();
            setOriginRoomIdIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 8: // PARAMETERS
          if (field.type == TType.STRUCT) {
            // A fresh nested object is built each time and then fills itself from the same stream,
            // which consumes the nested struct up to its own stop marker.
            this.parameters = new ThriftFlattenedEsObject();
            this.parameters.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      // Runs after every field, whether it was handled or skipped, to keep the protocol's begin
      // and end calls paired.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Called after decoding so that struct rules would be checked on every read. It checks nothing
    // at present, because all fields are optional.
    validate();
  }

  /**
   * Writes the struct header, each present field in id order, and a stop marker. Fields that are
   * not marked present are left out entirely, and a reader then keeps its own values for them.
   */
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // For reference fields, the null check and isSet test the same condition. Together they ensure
    // a null is never passed to writeString.
    if (this.pluginName != null) {
      if (isSetPluginName()) {
        oprot.writeFieldBegin(PLUGIN_NAME_FIELD_DESC);
        oprot.writeString(this.pluginName);
        oprot.writeFieldEnd();
      }
    }
    if (isSetSentToRoom()) {
      oprot.writeFieldBegin(SENT_TO_ROOM_FIELD_DESC);
      oprot.writeBool(this.sentToRoom);
      oprot.writeFieldEnd();
    }
    if (isSetDestinationZoneId()) {
      oprot.writeFieldBegin(DESTINATION_ZONE_ID_FIELD_DESC);
      oprot.writeI32(this.destinationZoneId);
      oprot.writeFieldEnd();
    }
    if (isSetDestinationRoomId()) {
      oprot.writeFieldBegin(DESTINATION_ROOM_ID_FIELD_DESC);
      oprot.writeI32(this.destinationRoomId);
      oprot.writeFieldEnd();
    }
    if (isSetRoomLevelPlugin()) {
      oprot.writeFieldBegin(ROOM_LEVEL_PLUGIN_FIELD_DESC);
      oprot.writeBool(this.roomLevelPlugin);
      oprot.writeFieldEnd();
    }
    if (isSetOriginZoneId()) {
      oprot.writeFieldBegin(ORIGIN_ZONE_ID_FIELD_DESC);
      oprot.writeI32(this.originZoneId);
      oprot.writeFieldEnd();
    }
    if (isSetOriginRoomId()) {
      oprot.writeFieldBegin(ORIGIN_ROOM_ID_FIELD_DESC);
      oprot.writeI32(this.originRoomId);
      oprot.writeFieldEnd();
    }
    // The nested struct writes its own fields and its own stop marker inside this field's begin
    // and end calls.
    if (this.parameters != null) {
      if (isSetParameters()) {
        oprot.writeFieldBegin(PARAMETERS_FIELD_DESC);
        this.parameters.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    // The stop marker is what ends the reader's loop in read. Without it, the reader would go on
    // parsing bytes beyond this struct.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    // Lists only the present fields as name:value pairs, separated by commas. first controls the
    // separators. For example, an event with only pluginName "chat" and originZoneId 3 set prints
    // as ThriftPluginMessageEvent(pluginName:chat, originZoneId:3).
    StringBuilder sb = new StringBuilder("ThriftPluginMessageEvent(");
    boolean first = true;

    if (isSetPluginName()) {
      sb.append("pluginName:");
      if (this.pluginName == null) {
        sb.append("null");
      } else {
        sb.append(this.pluginName);
      }
      first = false;
    }
    if (isSetSentToRoom()) {
      if (!first) sb.append(", ");
      sb.append("sentToRoom:");
      sb.append(this.sentToRoom);
      first = false;
    }
    if (isSetDestinationZoneId()) {
      if (!first) sb.append(", ");
      sb.append("destinationZoneId:");
      sb.append(this.destinationZoneId);
      first = false;
    }
    if (isSetDestinationRoomId()) {
      if (!first) sb.append(", ");
      sb.append("destinationRoomId:");
      sb.append(this.destinationRoomId);
      first = false;
    }
    if (isSetRoomLevelPlugin()) {
      if (!first) sb.append(", ");
      sb.append("roomLevelPlugin:");
      sb.append(this.roomLevelPlugin);
      first = false;
    }
    if (isSetOriginZoneId()) {
      if (!first) sb.append(", ");
      sb.append("originZoneId:");
      sb.append(this.originZoneId);
      first = false;
    }
    if (isSetOriginRoomId()) {
      if (!first) sb.append(", ");
      sb.append("originRoomId:");
      sb.append(this.originRoomId);
      first = false;
    }
    if (isSetParameters()) {
      if (!first) sb.append(", ");
      sb.append("parameters:");
      if (this.parameters == null) {
        sb.append("null");
      } else {
        // The nested struct is appended through its own toString.
        sb.append(this.parameters);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks no rules, since every field is optional. Both read and write call it, so any check
   * added here would apply to both directions.
   */
  public void validate() throws TException {
  }

}
