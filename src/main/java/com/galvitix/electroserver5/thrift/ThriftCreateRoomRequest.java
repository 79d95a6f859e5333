/*
 * Holds thirty-four optional values and moves them to and from any Thrift TProtocol. The values
 * are strings, 32-bit ints, booleans and two lists of nested structs. Presence is tracked two
 * ways: a string or list field counts as set when it is non-null, and each of the 26 int and
 * boolean fields has its own bit in a shared BitSet that its setter turns on. read fills values
 * and bits from a stream, and write emits only the set fields in ascending id order. equals,
 * compareTo and toString consult the same presence checks, so a primitive's bit and value must be
 * kept in step through the accessors.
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

/**
 * Implementing TBase lets Thrift's protocol and helper code drive reading, writing, field lookup
 * and ordering generically through the _Fields constants. Serializable and Cloneable are declared,
 * but copying in the shown code goes through the copy constructor and deepCopy rather than clone.
 * The accessors change shared fields and the BitSet without any locking.
 */
public class ThriftCreateRoomRequest implements TBase<ThriftCreateRoomRequest, ThriftCreateRoomRequest._Fields>, Serializable, Cloneable {
  /**
   * Struct header handed to writeStructBegin at the start of write; read ignores what
   * readStructBegin returns, so this name matters only to protocols that record struct names.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ThriftCreateRoomRequest");
  /**
   * Each descriptor pairs a field name with its wire type and numeric id. write sends these as
   * field headers, and read's switch recognises a field by the same id and expects the same type.
   * An id or type changed here must also change in the read switch, the _Fields enum and the
   * metadata map, otherwise a peer using the old pairing will skip the value instead of reading
   * it.
   */
  private static final TField ZONE_NAME_FIELD_DESC = new TField("zoneName", TType.STRING, (short)1);
  private static final TField ZONE_ID_FIELD_DESC = new TField("zoneId", TType.I32, (short)2);
  private static final TField ROOM_NAME_FIELD_DESC = new TField("roomName", TType.STRING, (short)3);
  private static final TField CAPACITY_FIELD_DESC = new TField("capacity", TType.I32, (short)4);
  private static final TField PASSWORD_FIELD_DESC = new TField("password", TType.STRING, (short)5);
  private static final TField ROOM_DESCRIPTION_FIELD_DESC = new TField("roomDescription", TType.STRING, (short)6);
  private static final TField PERSISTENT_FIELD_DESC = new TField("persistent", TType.BOOL, (short)7);
  private static final TField HIDDEN_FIELD_DESC = new TField("hidden", TType.BOOL, (short)8);
  private static final TField RECEIVING_ROOM_LIST_UPDATES_FIELD_DESC = new TField("receivingRoomListUpdates", TType.BOOL, (short)9);
  private static final TField RECEIVING_ROOM_ATTRIBUTE_UPDATES_FIELD_DESC = new TField("receivingRoomAttributeUpdates", TType.BOOL, (short)10);
  private static final TField RECEIVING_USER_LIST_UPDATES_FIELD_DESC = new TField("receivingUserListUpdates", TType.BOOL, (short)11);
  private static final TField RECEIVING_USER_VARIABLE_UPDATES_FIELD_DESC = new TField("receivingUserVariableUpdates", TType.BOOL, (short)12);
  private static final TField RECEIVING_ROOM_VARIABLE_UPDATES_FIELD_DESC = new TField("receivingRoomVariableUpdates", TType.BOOL, (short)13);
  private static final TField RECEIVING_VIDEO_EVENTS_FIELD_DESC = new TField("receivingVideoEvents", TType.BOOL, (short)14);
  private static final TField NON_OPERATOR_UPDATE_ALLOWED_FIELD_DESC = new TField("nonOperatorUpdateAllowed", TType.BOOL, (short)15);
  private static final TField NON_OPERATOR_VARIABLE_UPDATE_ALLOWED_FIELD_DESC = new TField("nonOperatorVariableUpdateAllowed", TType.BOOL, (short)16);
  private static final TField CREATE_OR_JOIN_ROOM_FIELD_DESC = new TField("createOrJoinRoom", TType.BOOL, (short)17);
  /**
   * Only the container kind LIST is declared in this header; the element type, STRUCT, and the
   * element count are written separately by writeListBegin inside write.
   */
  private static final TField PLUGINS_FIELD_DESC = new TField("plugins", TType.LIST, (short)18);
  private static final TField VARIABLES_FIELD_DESC = new TField("variables", TType.LIST, (short)19);
  private static final TField USING_LANGUAGE_FILTER_FIELD_DESC = new TField("usingLanguageFilter", TType.BOOL, (short)20);
  private static final TField LANGUAGE_FILTER_SPECIFIED_FIELD_DESC = new TField("languageFilterSpecified", TType.BOOL, (short)21);
  private static final TField LANGUAGE_FILTER_NAME_FIELD_DESC = new TField("languageFilterName", TType.STRING, (short)22);
  private static final TField LANGUAGE_FILTER_DELIVER_MESSAGE_ON_FAILURE_FIELD_DESC = new TField("languageFilterDeliverMessageOnFailure", TType.BOOL, (short)23);
  private static final TField LANGUAGE_FILTER_FAILURES_BEFORE_KICK_FIELD_DESC = new TField("languageFilterFailuresBeforeKick", TType.I32, (short)24);
  private static final TField LANGUAGE_FILTER_KICKS_BEFORE_BAN_FIELD_DESC = new TField("languageFilterKicksBeforeBan", TType.I32, (short)25);
  private static final TField LANGUAGE_FILTER_BAN_DURATION_FIELD_DESC = new TField("languageFilterBanDuration", TType.I32, (short)26);
  private static final TField LANGUAGE_FILTER_RESET_AFTER_KICK_FIELD_DESC = new TField("languageFilterResetAfterKick", TType.BOOL, (short)27);
  private static final TField USING_FLOODING_FILTER_FIELD_DESC = new TField("usingFloodingFilter", TType.BOOL, (short)28);
  private static final TField FLOODING_FILTER_SPECIFIED_FIELD_DESC = new TField("floodingFilterSpecified", TType.BOOL, (short)29);
  private static final TField FLOODING_FILTER_NAME_FIELD_DESC = new TField("floodingFilterName", TType.STRING, (short)30);
  private static final TField FLOODING_FILTER_FAILURES_BEFORE_KICK_FIELD_DESC = new TField("floodingFilterFailuresBeforeKick", TType.I32, (short)31);
  private static final TField FLOODING_FILTER_KICKS_BEFORE_BAN_FIELD_DESC = new TField("floodingFilterKicksBeforeBan", TType.I32, (short)32);
  private static final TField FLOODING_FILTER_BAN_DURATION_FIELD_DESC = new TField("floodingFilterBanDuration", TType.I32, (short)33);
  private static final TField FLOODING_FILTER_RESET_AFTER_KICK_FIELD_DESC = new TField("floodingFilterResetAfterKick", TType.BOOL, (short)34);

  /**
   * The fields are public, so code can assign them without the setters. For the string and list
   * fields that is harmless, because presence is simply non-null. Assigning one of the int or
   * boolean fields directly leaves its isset bit untouched, so write, equals, compareTo and
   * toString still treat it as absent; for example, req.capacity = 10 on a fresh object is never
   * sent.
   */
  public String zoneName;
  /**
   * Unset reads as 0 here, the same as an explicit zero; only the bit at __ZONEID_ISSET_ID tells
   * the two apart.
   */
  public int zoneId;
  public String roomName;
  public int capacity;
  public String password;
  public String roomDescription;
  public boolean persistent;
  public boolean hidden;
  public boolean receivingRoomListUpdates;
  public boolean receivingRoomAttributeUpdates;
  public boolean receivingUserListUpdates;
  public boolean receivingUserVariableUpdates;
  public boolean receivingRoomVariableUpdates;
  public boolean receivingVideoEvents;
  public boolean nonOperatorUpdateAllowed;
  public boolean nonOperatorVariableUpdateAllowed;
  public boolean createOrJoinRoom;
  /**
   * A null list means the field is absent and nothing is written for it. An empty list means
   * present with zero elements: write emits a list header of size 0, and the peer gets an empty
   * list rather than no field.
   */
  public List<ThriftPluginListEntry> plugins;
  public List<ThriftRoomVariable> variables;
  public boolean usingLanguageFilter;
  public boolean languageFilterSpecified;
  public String languageFilterName;
  public boolean languageFilterDeliverMessageOnFailure;
  public int languageFilterFailuresBeforeKick;
  public int languageFilterKicksBeforeBan;
  public int languageFilterBanDuration;
  public boolean languageFilterResetAfterKick;
  public boolean usingFloodingFilter;
  public boolean floodingFilterSpecified;
  public String floodingFilterName;
  public int floodingFilterFailuresBeforeKick;
  public int floodingFilterKicksBeforeBan;
  public int floodingFilterBanDuration;
  public boolean floodingFilterResetAfterKick;

  /**
   * Read-only map from each field to its name, requirement and type description, built once in the
   * static block below and shared by all instances.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  /**
   * Bit positions in __isset_bit_vector, 0 through 25, one per int or boolean field in declaration
   * order. Only primitives need them, since they have no null to mark absence. The eight string
   * and list fields, which with these 26 make up the 34, rely on null instead. A new primitive
   * field needs a new, unused index here and matching accessors.
   */
  private static final int __ZONEID_ISSET_ID = 0;
  private static final int __CAPACITY_ISSET_ID = 1;
  private static final int __PERSISTENT_ISSET_ID = 2;
  private static final int __HIDDEN_ISSET_ID = 3;
  private static final int __RECEIVINGROOMLISTUPDATES_ISSET_ID = 4;
  private static final int __RECEIVINGROOMATTRIBUTEUPDATES_ISSET_ID = 5;
  private static final int __RECEIVINGUSERLISTUPDATES_ISSET_ID = 6;
  private static final int __RECEIVINGUSERVARIABLEUPDATES_ISSET_ID = 7;
  private static final int __RECEIVINGROOMVARIABLEUPDATES_ISSET_ID = 8;
  private static final int __RECEIVINGVIDEOEVENTS_ISSET_ID = 9;
  private static final int __NONOPERATORUPDATEALLOWED_ISSET_ID = 10;
  private static final int __NONOPERATORVARIABLEUPDATEALLOWED_ISSET_ID = 11;
  private static final int __CREATEORJOINROOM_ISSET_ID = 12;
  private static final int __USINGLANGUAGEFILTER_ISSET_ID = 13;
  private static final int __LANGUAGEFILTERSPECIFIED_ISSET_ID = 14;
  private static final int __LANGUAGEFILTERDELIVERMESSAGEONFAILURE_ISSET_ID = 15;
  private static final int __LANGUAGEFILTERFAILURESBEFOREKICK_ISSET_ID = 16;
  private static final int __LANGUAGEFILTERKICKSBEFOREBAN_ISSET_ID = 17;
  private static final int __LANGUAGEFILTERBANDURATION_ISSET_ID = 18;
  private static final int __LANGUAGEFILTERRESETAFTERKICK_ISSET_ID = 19;
  private static final int __USINGFLOODINGFILTER_ISSET_ID = 20;
  private static final int __FLOODINGFILTERSPECIFIED_ISSET_ID = 21;
  private static final int __FLOODINGFILTERFAILURESBEFOREKICK_ISSET_ID = 22;
  private static final int __FLOODINGFILTERKICKSBEFOREBAN_ISSET_ID = 23;
  private static final int __FLOODINGFILTERBANDURATION_ISSET_ID = 24;
  private static final int __FLOODINGFILTERRESETAFTERKICK_ISSET_ID = 25;
  /**
   * A new BitSet has every bit clear, so a freshly built object reports all primitive fields
   * unset; 26 is only a starting size hint.
   */
  private BitSet __isset_bit_vector = new BitSet(26);

  /**
   * Enum of the 34 fields, pairing each wire id with its field name. TBase code passes these
   * constants to setFieldValue, getFieldValue and isSet instead of touching fields by name.
   */
  public enum _Fields implements TFieldIdEnum {
    ZONE_NAME((short)1, "zoneName"),
    ZONE_ID((short)2, "zoneId"),
    ROOM_NAME((short)3, "roomName"),
    CAPACITY((short)4, "capacity"),
    PASSWORD((short)5, "password"),
    ROOM_DESCRIPTION((short)6, "roomDescription"),
    PERSISTENT((short)7, "persistent"),
    HIDDEN((short)8, "hidden"),
    RECEIVING_ROOM_LIST_UPDATES((short)9, "receivingRoomListUpdates"),
    RECEIVING_ROOM_ATTRIBUTE_UPDATES((short)10, "receivingRoomAttributeUpdates"),
    RECEIVING_USER_LIST_UPDATES((short)11, "receivingUserListUpdates"),
    RECEIVING_USER_VARIABLE_UPDATES((short)12, "receivingUserVariableUpdates"),
    RECEIVING_ROOM_VARIABLE_UPDATES((short)13, "receivingRoomVariableUpdates"),
    RECEIVING_VIDEO_EVENTS((short)14, "receivingVideoEvents"),
    NON_OPERATOR_UPDATE_ALLOWED((short)15, "nonOperatorUpdateAllowed"),
    NON_OPERATOR_VARIABLE_UPDATE_ALLOWED((short)16, "nonOperatorVariableUpdateAllowed"),
    CREATE_OR_JOIN_ROOM((short)17, "createOrJoinRoom"),
    PLUGINS((short)18, "plugins"),
    VARIABLES((short)19, "variables"),
    USING_LANGUAGE_FILTER((short)20, "usingLanguageFilter"),
    LANGUAGE_FILTER_SPECIFIED((short)21, "languageFilterSpecified"),
    LANGUAGE_FILTER_NAME((short)22, "languageFilterName"),
    LANGUAGE_FILTER_DELIVER_MESSAGE_ON_FAILURE((short)23, "languageFilterDeliverMessageOnFailure"),
    LANGUAGE_FILTER_FAILURES_BEFORE_KICK((short)24, "languageFilterFailuresBeforeKick"),
    LANGUAGE_FILTER_KICKS_BEFORE_BAN((short)25, "languageFilterKicksBeforeBan"),
    LANGUAGE_FILTER_BAN_DURATION((short)26, "languageFilterBanDuration"),
    LANGUAGE_FILTER_RESET_AFTER_KICK((short)27, "languageFilterResetAfterKick"),
    USING_FLOODING_FILTER((short)28, "usingFloodingFilter"),
    FLOODING_FILTER_SPECIFIED((short)29, "floodingFilterSpecified"),
    FLOODING_FILTER_NAME((short)30, "floodingFilterName"),
    FLOODING_FILTER_FAILURES_BEFORE_KICK((short)31, "floodingFilterFailuresBeforeKick"),
    FLOODING_FILTER_KICKS_BEFORE_BAN((short)32, "floodingFilterKicksBeforeBan"),
    FLOODING_FILTER_BAN_DURATION((short)33, "floodingFilterBanDuration"),
    FLOODING_FILTER_RESET_AFTER_KICK((short)34, "floodingFilterResetAfterKick");

    /**
     * Name-to-constant index filled once when the enum class initializes and only read afterwards,
     * through findByName.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf walks the constants in declaration order. Every field name is distinct, so
      // each put adds a new key and none overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Both values are final and fixed per constant when the enum is created, so a constant's id
     * and name cannot drift at run time.
     */
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Maps a wire id to its constant through a plain switch, returning null for any id outside 1
     * to 34; for example, findByThriftId(35) and findByThriftId(0) both give null. fieldForId uses
     * it, while read does its own switch on the id and does not call it.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return ZONE_NAME;
        case 2:
          return ZONE_ID;
        case 3:
          return ROOM_NAME;
        case 4:
          return CAPACITY;
        case 5:
          return PASSWORD;
        case 6:
          return ROOM_DESCRIPTION;
        case 7:
          return PERSISTENT;
        case 8:
          return HIDDEN;
        case 9:
          return RECEIVING_ROOM_LIST_UPDATES;
        case 10:
          return RECEIVING_ROOM_ATTRIBUTE_UPDATES;
        case 11:
          return RECEIVING_USER_LIST_UPDATES;
        case 12:
          return RECEIVING_USER_VARIABLE_UPDATES;
        case 13:
          return RECEIVING_ROOM_VARIABLE_UPDATES;
        case 14:
          return RECEIVING_VIDEO_EVENTS;
        case 15:
          return NON_OPERATOR_UPDATE_ALLOWED;
        case 16:
          return NON_OPERATOR_VARIABLE_UPDATE_ALLOWED;
        case 17:
          return CREATE_OR_JOIN_ROOM;
        case 18:
          return PLUGINS;
        case 19:
          return VARIABLES;
        case 20:
          return USING_LANGUAGE_FILTER;
        case 21:
          return LANGUAGE_FILTER_SPECIFIED;
        case 22:
          return LANGUAGE_FILTER_NAME;
        case 23:
          return LANGUAGE_FILTER_DELIVER_MESSAGE_ON_FAILURE;
        case 24:
          return LANGUAGE_FILTER_FAILURES_BEFORE_KICK;
        case 25:
          return LANGUAGE_FILTER_KICKS_BEFORE_BAN;
        case 26:
          return LANGUAGE_FILTER_BAN_DURATION;
        case 27:
          return LANGUAGE_FILTER_RESET_AFTER_KICK;
        case 28:
          return USING_FLOODING_FILTER;
        case 29:
          return FLOODING_FILTER_SPECIFIED;
        case 30:
          return FLOODING_FILTER_NAME;
        case 31:
          return FLOODING_FILTER_FAILURES_BEFORE_KICK;
        case 32:
          return FLOODING_FILTER_KICKS_BEFORE_BAN;
        case 33:
          return FLOODING_FILTER_BAN_DURATION;
        case 34:
          return FLOODING_FILTER_RESET_AFTER_KICK;
        default:
          return null;
      }
    }

    /**
     * For callers that treat an unknown id as an error: findByThriftIdOrThrow(40) throws
     * IllegalArgumentException with the message "Field 40 doesn't exist!" instead of returning
     * null.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Matches the exact, case-sensitive field name: "zoneName" finds ZONE_NAME, while "ZoneName",
     * "ZONE_NAME" or a null name returns null from the HashMap lookup.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Stores the id as a short, the same type TField uses, so getThriftFieldId can be compared
     * directly with a descriptor's id.
     */
    private _Fields(short thriftId, String fieldName) {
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

  static {
    // An EnumMap keeps entries in _Fields declaration order, which is also ascending id order, so
    // iterating metaDataMap visits fields 1 through 34 in turn.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Every entry below is OPTIONAL, which is why validate has nothing to check and why write
    // leaves out any field that is not set.
    tmpMap.put(_Fields.ZONE_NAME, new FieldMetaData("zoneName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ZONE_ID, new FieldMetaData("zoneId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ROOM_NAME, new FieldMetaData("roomName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CAPACITY, new FieldMetaData("capacity", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.PASSWORD, new FieldMetaData("password", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ROOM_DESCRIPTION, new FieldMetaData("roomDescription", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PERSISTENT, new FieldMetaData("persistent", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.HIDDEN, new FieldMetaData("hidden", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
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
    tmpMap.put(_Fields.NON_OPERATOR_UPDATE_ALLOWED, new FieldMetaData("nonOperatorUpdateAllowed", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.NON_OPERATOR_VARIABLE_UPDATE_ALLOWED, new FieldMetaData("nonOperatorVariableUpdateAllowed", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.CREATE_OR_JOIN_ROOM, new FieldMetaData("createOrJoinRoom", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    // List fields carry nested type information: a ListMetaData whose element is a StructMetaData
    // naming the element class. Code reading the metadata can therefore learn which struct type
    // sits inside each list.
    tmpMap.put(_Fields.PLUGINS, new FieldMetaData("plugins", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, ThriftPluginListEntry.class))));
    tmpMap.put(_Fields.VARIABLES, new FieldMetaData("variables", TFieldRequirementType.OPTIONAL, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, ThriftRoomVariable.class))));
    tmpMap.put(_Fields.USING_LANGUAGE_FILTER, new FieldMetaData("usingLanguageFilter", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.LANGUAGE_FILTER_SPECIFIED, new FieldMetaData("languageFilterSpecified", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.LANGUAGE_FILTER_NAME, new FieldMetaData("languageFilterName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.LANGUAGE_FILTER_DELIVER_MESSAGE_ON_FAILURE, new FieldMetaData("languageFilterDeliverMessageOnFailure", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.LANGUAGE_FILTER_FAILURES_BEFORE_KICK, new FieldMetaData("languageFilterFailuresBeforeKick", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.LANGUAGE_FILTER_KICKS_BEFORE_BAN, new FieldMetaData("languageFilterKicksBeforeBan", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.LANGUAGE_FILTER_BAN_DURATION, new FieldMetaData("languageFilterBanDuration", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.LANGUAGE_FILTER_RESET_AFTER_KICK, new FieldMetaData("languageFilterResetAfterKick", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.USING_FLOODING_FILTER, new FieldMetaData("usingFloodingFilter", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.FLOODING_FILTER_SPECIFIED, new FieldMetaData("floodingFilterSpecified", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.FLOODING_FILTER_NAME, new FieldMetaData("floodingFilterName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.FLOODING_FILTER_FAILURES_BEFORE_KICK, new FieldMetaData("floodingFilterFailuresBeforeKick", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.FLOODING_FILTER_KICKS_BEFORE_BAN, new FieldMetaData("floodingFilterKicksBeforeBan", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.FLOODING_FILTER_BAN_DURATION, new FieldMetaData("floodingFilterBanDuration", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.FLOODING_FILTER_RESET_AFTER_KICK, new FieldMetaData("floodingFilterResetAfterKick", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    // Wrapped unmodifiable so callers cannot alter the public static map; the EnumMap itself is
    // reachable only through this wrapper.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's FieldMetaData under this class, so library code that looks
    // up struct metadata by class can find it. This runs once, when the class initializes.
    FieldMetaData.addStructMetaDataMap(ThriftCreateRoomRequest.class, metaDataMap);
  }

  /**
   * Leaves every string and list null and every bit clear, so the new object has no field set and
   * write would emit an empty struct.
   */
  public ThriftCreateRoomRequest() {
  }

  /**
   * Copy constructor behind deepCopy. Strings are shared, which is harmless because String is
   * immutable. Each list is rebuilt as a new ArrayList, so adding to or removing from the copy's
   * list does not change the source's list. Passing null throws NullPointerException as soon as
   * other's bit vector is read.
   */
  public ThriftCreateRoomRequest(ThriftCreateRoomRequest other) {
    // Clearing and then OR-ing copies the source's presence bits exactly. The BitSet object itself
    // is not shared, so later set or unset calls on either object stay independent.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetZoneName()) {
      this.zoneName = other.zoneName;
    }
    // Primitive values are copied whether or not their bit is set. Because the bits were already
    // copied, an unset field stays unset in the copy even if it carries a leftover value.
    this.zoneId = other.zoneId;
    if (other.isSetRoomName()) {
      this.roomName = other.roomName;
    }
    this.capacity = other.capacity;
    if (other.isSetPassword()) {
      this.password = other.password;
    }
    if (other.isSetRoomDescription()) {
      this.roomDescription = other.roomDescription;
    }
    this.persistent = other.persistent;
    this.hidden = other.hidden;
    this.receivingRoomListUpdates = other.receivingRoomListUpdates;
    this.receivingRoomAttributeUpdates = other.receivingRoomAttributeUpdates;
    this.receivingUserListUpdates = other.receivingUserListUpdates;
    this.receivingUserVariableUpdates = other.receivingUserVariableUpdates;
    this.receivingRoomVariableUpdates = other.receivingRoomVariableUpdates;
    this.receivingVideoEvents = other.receivingVideoEvents;
    this.nonOperatorUpdateAllowed = other.nonOperatorUpdateAllowed;
    this.nonOperatorVariableUpdateAllowed = other.nonOperatorVariableUpdateAllowed;
    this.createOrJoinRoom = other.createOrJoinRoom;
    // An absent list stays null in the copy rather than becoming empty, keeping isSetPlugins the
    // same on both objects. Each present element is passed to ThriftPluginListEntry's copy
    // constructor, and the results are added in the source's order.
    if (other.isSetPlugins()) {
      List<ThriftPluginListEntry> __this__plugins = new ArrayList<ThriftPluginListEntry>();
      for (ThriftPluginListEntry other_element : other.plugins) {
        __this__plugins.add(new ThriftPluginListEntry(other_element));
      }
      this.plugins = __this__plugins;
    }
    // Same rebuild for variables: an absent list stays null, and a present one, even if empty,
    // becomes a new ArrayList of ThriftRoomVariable copies in the same order.
    if (other.isSetVariables()) {
      List<ThriftRoomVariable> __this__variables = new ArrayList<ThriftRoomVariable>();
      for (ThriftRoomVariable other_element : other.variables) {
        __this__variables.add(new ThriftRoomVariable(other_element));
      }
      this.variables = __this__variables;
    }
    // The language and flooding filter primitives below follow the same rule as the earlier ones:
    // values are copied as they are, and presence is already carried by the copied bits.
    this.usingLanguageFilter = other.usingLanguageFilter;
    this.languageFilterSpecified = other.languageFilterSpecified;
    if (other.isSetLanguageFilterName()) {
      this.languageFilterName = other.languageFilterName;
    }
    this.languageFilterDeliverMessageOnFailure = other.languageFilterDeliverMessageOnFailure;
    this.languageFilterFailuresBeforeKick = other.languageFilterFailuresBeforeKick;
    this.languageFilterKicksBeforeBan = other.languageFilterKicksBeforeBan;
    this.languageFilterBanDuration = other.languageFilterBanDuration;
    this.languageFilterResetAfterKick = other.languageFilterResetAfterKick;
    this.usingFloodingFilter = other.usingFloodingFilter;
    this.floodingFilterSpecified = other.floodingFilterSpecified;
    if (other.isSetFloodingFilterName()) {
      this.floodingFilterName = other.floodingFilterName;
    }
    this.floodingFilterFailuresBeforeKick = other.floodingFilterFailuresBeforeKick;
    this.floodingFilterKicksBeforeBan = other.floodingFilterKicksBeforeBan;
    this.floodingFilterBanDuration = other.floodingFilterBanDuration;
    this.floodingFilterResetAfterKick = other.floodingFilterResetAfterKick;
  }

  /**
   * TBase's copy hook. It returns a new object built by the copy constructor, so later changes to
   * the copy's fields or its lists leave this object's fields and lists untouched.
   */
  public ThriftCreateRoomRequest deepCopy() {
    return new ThriftCreateRoomRequest(this);
  }

  /**
   * Returns the object to its freshly constructed state: references become null, every presence
   * bit is cleared and every primitive goes back to 0 or false. After clear(), write emits no
   * fields, and equals reports the object equal to a new ThriftCreateRoomRequest().
   */
  @Override
  public void clear() {
    this.zoneName = null;
    // Clearing the bit is what makes the field absent. Zeroing the value as well means a later
    // getZoneId returns 0 rather than the old number.
    setZoneIdIsSet(false);
    this.zoneId = 0;
    this.roomName = null;
    setCapacityIsSet(false);
    this.capacity = 0;
    this.password = null;
    this.roomDescription = null;
    setPersistentIsSet(false);
    this.persistent = false;
    setHiddenIsSet(false);
    this.hidden = false;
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
    setNonOperatorUpdateAllowedIsSet(false);
    this.nonOperatorUpdateAllowed = false;
    setNonOperatorVariableUpdateAllowedIsSet(false);
    this.nonOperatorVariableUpdateAllowed = false;
    setCreateOrJoinRoomIsSet(false);
    this.createOrJoinRoom = false;
    // The lists are dropped, not emptied. Anyone still holding the old list from getPlugins or
    // getVariables keeps its contents, and this object no longer sees them.
    this.plugins = null;
    this.variables = null;
    setUsingLanguageFilterIsSet(false);
    this.usingLanguageFilter = false;
    setLanguageFilterSpecifiedIsSet(false);
    this.languageFilterSpecified = false;
    this.languageFilterName = null;
    setLanguageFilterDeliverMessageOnFailureIsSet(false);
    this.languageFilterDeliverMessageOnFailure = false;
    setLanguageFilterFailuresBeforeKickIsSet(false);
    this.languageFilterFailuresBeforeKick = 0;
    setLanguageFilterKicksBeforeBanIsSet(false);
    this.languageFilterKicksBeforeBan = 0;
    setLanguageFilterBanDurationIsSet(false);
    this.languageFilterBanDuration = 0;
    setLanguageFilterResetAfterKickIsSet(false);
    this.languageFilterResetAfterKick = false;
    setUsingFloodingFilterIsSet(false);
    this.usingFloodingFilter = false;
    setFloodingFilterSpecifiedIsSet(false);
    this.floodingFilterSpecified = false;
    this.floodingFilterName = null;
    setFloodingFilterFailuresBeforeKickIsSet(false);
    this.floodingFilterFailuresBeforeKick = 0;
    setFloodingFilterKicksBeforeBanIsSet(false);
    this.floodingFilterKicksBeforeBan = 0;
    setFloodingFilterBanDurationIsSet(false);
    this.floodingFilterBanDuration = 0;
    setFloodingFilterResetAfterKickIsSet(false);
    this.floodingFilterResetAfterKick = false;
  }

  /**
   * Returns null when the field is absent, so callers must check before using the value.
   */
  public String getZoneName() {
    return this.zoneName;
  }

  /**
   * Setters return this so calls can be chained, e.g. new
   * ThriftCreateRoomRequest().setZoneName("a").setZoneId(1). Passing null here leaves the field in
   * the same state as calling unsetZoneName.
   */
  public ThriftCreateRoomRequest setZoneName(String zoneName) {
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
   * For a reference field only false has an effect, setting the field to null.
   * setZoneNameIsSet(true) cannot invent a value and leaves the field as it is.
   */
  public void setZoneNameIsSet(boolean value) {
    if (!value) {
      this.zoneName = null;
    }
  }

  /**
   * Returns the stored int even when the field is unset. That is 0 on a new object but may be an
   * older value after unsetZoneId, so check isSetZoneId when absence matters.
   */
  public int getZoneId() {
    return this.zoneId;
  }

  /**
   * Sets both the value and its bit. So setZoneId(0) makes the field present with value 0 and
   * write will send it, unlike a fresh object, where zoneId is 0 but absent.
   */
  public ThriftCreateRoomRequest setZoneId(int zoneId) {
    this.zoneId = zoneId;
    setZoneIdIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the int keeps its last value. For example, after setZoneId(7)
   * and unsetZoneId(), isSetZoneId() is false yet getZoneId() still returns 7.
   */
  public void unsetZoneId() {
    __isset_bit_vector.clear(__ZONEID_ISSET_ID);
  }

  /**
   * Reads the bit only and never looks at the value, so a zoneId of 0 can be set and a zoneId of 7
   * can be unset.
   */
  public boolean isSetZoneId() {
    return __isset_bit_vector.get(__ZONEID_ISSET_ID);
  }

  /**
   * Lets callers, and clear, flip the bit without touching the value; passing true marks whatever
   * value is currently stored as present.
   */
  public void setZoneIdIsSet(boolean value) {
    __isset_bit_vector.set(__ZONEID_ISSET_ID, value);
  }

  public String getRoomName() {
    return this.roomName;
  }

  public ThriftCreateRoomRequest setRoomName(String roomName) {
    this.roomName = roomName;
    return this;
  }

  public void unsetRoomName() {
    this.roomName = null;
  }

  public boolean isSetRoomName() {
    return this.roomName != null;
  }

  public void setRoomNameIsSet(boolean value) {
    if (!value) {
      this.roomName = null;
    }
  }

  /**
   * Capacity is a plain 32-bit int with no range check here, so zero or negative values are
   * stored, compared and sent exactly as given.
   */
  public int getCapacity() {
    return this.capacity;
  }

  public ThriftCreateRoomRequest setCapacity(int capacity) {
    this.capacity = capacity;
    setCapacityIsSet(true);
    return this;
  }

  public void unsetCapacity() {
    __isset_bit_vector.clear(__CAPACITY_ISSET_ID);
  }

  public boolean isSetCapacity() {
    return __isset_bit_vector.get(__CAPACITY_ISSET_ID);
  }

  public void setCapacityIsSet(boolean value) {
    __isset_bit_vector.set(__CAPACITY_ISSET_ID, value);
  }

  /**
   * Held and written as the plain string that was set; null means absent, and write then leaves
   * field 5 out entirely.
   */
  public String getPassword() {
    return this.password;
  }

  public ThriftCreateRoomRequest setPassword(String password) {
    this.password = password;
    return this;
  }

  public void unsetPassword() {
    this.password = null;
  }

  public boolean isSetPassword() {
    return this.password != null;
  }

  public void setPasswordIsSet(boolean value) {
    if (!value) {
      this.password = null;
    }
  }

  public String getRoomDescription() {
    return this.roomDescription;
  }

  public ThriftCreateRoomRequest setRoomDescription(String roomDescription) {
    this.roomDescription = roomDescription;
    return this;
  }

  public void unsetRoomDescription() {
    this.roomDescription = null;
  }

  public boolean isSetRoomDescription() {
    return this.roomDescription != null;
  }

  public void setRoomDescriptionIsSet(boolean value) {
    if (!value) {
      this.roomDescription = null;
    }
  }

  /**
   * Returns false both when the flag is absent and when it was explicitly set to false;
   * isSetPersistent separates the two cases.
   */
  public boolean isPersistent() {
    return this.persistent;
  }

  /**
   * setPersistent(false) still marks the field set, so the peer receives an explicit false; to
   * send nothing, call unsetPersistent instead.
   */
  public ThriftCreateRoomRequest setPersistent(boolean persistent) {
    this.persistent = persistent;
    setPersistentIsSet(true);
    return this;
  }

  public void unsetPersistent() {
    __isset_bit_vector.clear(__PERSISTENT_ISSET_ID);
  }

  public boolean isSetPersistent() {
    return __isset_bit_vector.get(__PERSISTENT_ISSET_ID);
  }

  public void setPersistentIsSet(boolean value) {
    __isset_bit_vector.set(__PERSISTENT_ISSET_ID, value);
  }

  public boolean isHidden() {
    return this.hidden;
  }

  public ThriftCreateRoomRequest setHidden(boolean hidden) {
    this.hidden = hidden;
    setHiddenIsSet(true);
    return this;
  }

  public void unsetHidden() {
    __isset_bit_vector.clear(__HIDDEN_ISSET_ID);
  }

  public boolean isSetHidden() {
    return __isset_bit_vector.get(__HIDDEN_ISSET_ID);
  }

  public void setHiddenIsSet(boolean value) {
    __isset_bit_vector.set(__HIDDEN_ISSET_ID, value);
  }

  /**
   * The six receiving flags from here through setReceivingVideoEventsIsSet share one pattern. Each
   * has a getter returning the raw boolean and a setter that also sets the flag's own bit, 4
   * through 9. Their unset and isSet methods touch only that bit.
   */
  public boolean isReceivingRoomListUpdates() {
    return this.receivingRoomListUpdates;
  }

  public ThriftCreateRoomRequest setReceivingRoomListUpdates(boolean receivingRoomListUpdates) {
    this.receivingRoomListUpdates = receivingRoomListUpdates;
    setReceivingRoomListUpdatesIsSet(true);
    return this;
  }

  public void unsetReceivingRoomListUpdates() {
    __isset_bit_vector.clear(__RECEIVINGROOMLISTUPDATES_ISSET_ID);
  }

  public boolean isSetReceivingRoomListUpdates() {
    return __isset_bit_vector.get(__RECEIVINGROOMLISTUPDATES_ISSET_ID);
  }

  public void setReceivingRoomListUpdatesIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGROOMLISTUPDATES_ISSET_ID, value);
  }

  public boolean isReceivingRoomAttributeUpdates() {
    return this.receivingRoomAttributeUpdates;
  }

  public ThriftCreateRoomRequest setReceivingRoomAttributeUpdates(boolean receivingRoomAttributeUpdates) {
    this.receivingRoomAttributeUpdates = receivingRoomAttributeUpdates;
    setReceivingRoomAttributeUpdatesIsSet(true);
    return this;
  }

  public void unsetReceivingRoomAttributeUpdates() {
    __isset_bit_vector.clear(__RECEIVINGROOMATTRIBUTEUPDATES_ISSET_ID);
  }

  public boolean isSetReceivingRoomAttributeUpdates() {
    return __isset_bit_vector.get(__RECEIVINGROOMATTRIBUTEUPDATES_ISSET_ID);
  }

  public void setReceivingRoomAttributeUpdatesIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGROOMATTRIBUTEUPDATES_ISSET_ID, value);
  }

  public boolean isReceivingUserListUpdates() {
    return this.receivingUserListUpdates;
  }

  public ThriftCreateRoomRequest setReceivingUserListUpdates(boolean receivingUserListUpdates) {
    this.receivingUserListUpdates = receivingUserListUpdates;
    setReceivingUserListUpdatesIsSet(true);
    return this;
  }

  public void unsetReceivingUserListUpdates() {
    __isset_bit_vector.clear(__RECEIVINGUSERLISTUPDATES_ISSET_ID);
  }

  public boolean isSetReceivingUserListUpdates() {
    return __isset_bit_vector.get(__RECEIVINGUSERLISTUPDATES_ISSET_ID);
  }

  public void setReceivingUserListUpdatesIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGUSERLISTUPDATES_ISSET_ID, value);
  }

  public boolean isReceivingUserVariableUpdates() {
    return this.receivingUserVariableUpdates;
  }

  public ThriftCreateRoomRequest setReceivingUserVariableUpdates(boolean receivingUserVariableUpdates) {
    this.receivingUserVariableUpdates = receivingUserVariableUpdates;
    setReceivingUserVariableUpdatesIsSet(true);
    return this;
  }

  public void unsetReceivingUserVariableUpdates() {
    __isset_bit_vector.clear(__RECEIVINGUSERVARIABLEUPDATES_ISSET_ID);
  }

  public boolean isSetReceivingUserVariableUpdates() {
    return __isset_bit_vector.get(__RECEIVINGUSERVARIABLEUPDATES_ISSET_ID);
  }

  public void setReceivingUserVariableUpdatesIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGUSERVARIABLEUPDATES_ISSET_ID, value);
  }

  public boolean isReceivingRoomVariableUpdates() {
    return this.receivingRoomVariableUpdates;
  }

  public ThriftCreateRoomRequest setReceivingRoomVariableUpdates(boolean receivingRoomVariableUpdates) {
    this.receivingRoomVariableUpdates = receivingRoomVariableUpdates;
    setReceivingRoomVariableUpdatesIsSet(true);
    return this;
  }

  public void unsetReceivingRoomVariableUpdates() {
    __isset_bit_vector.clear(__RECEIVINGROOMVARIABLEUPDATES_ISSET_ID);
  }

  public boolean isSetReceivingRoomVariableUpdates() {
    return __isset_bit_vector.get(__RECEIVINGROOMVARIABLEUPDATES_ISSET_ID);
  }

  public void setReceivingRoomVariableUpdatesIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGROOMVARIABLEUPDATES_ISSET_ID, value);
  }

  public boolean isReceivingVideoEvents() {
    return this.receivingVideoEvents;
  }

  public ThriftCreateRoomRequest setReceivingVideoEvents(boolean receivingVideoEvents) {
    this.receivingVideoEvents = receivingVideoEvents;
    setReceivingVideoEventsIsSet(true);
    return this;
  }

  public void unsetReceivingVideoEvents() {
    __isset_bit_vector.clear(__RECEIVINGVIDEOEVENTS_ISSET_ID);
  }

  public boolean isSetReceivingVideoEvents() {
    return __isset_bit_vector.get(__RECEIVINGVIDEOEVENTS_ISSET_ID);
  }

  public void setReceivingVideoEventsIsSet(boolean value) {
    __isset_bit_vector.set(__RECEIVINGVIDEOEVENTS_ISSET_ID, value);
  }

  /**
   * The two nonOperator flags use bits 10 and 11 and behave like the flags above: they become
   * present through their setter, through read, or through setFieldValue with a non-null value.
   */
  public boolean isNonOperatorUpdateAllowed() {
    return this.nonOperatorUpdateAllowed;
  }

  public ThriftCreateRoomRequest setNonOperatorUpdateAllowed(boolean nonOperatorUpdateAllowed) {
    this.nonOperatorUpdateAllowed = nonOperatorUpdateAllowed;
    setNonOperatorUpdateAllowedIsSet(true);
    return this;
  }

  public void unsetNonOperatorUpdateAllowed() {
    __isset_bit_vector.clear(__NONOPERATORUPDATEALLOWED_ISSET_ID);
  }

  public boolean isSetNonOperatorUpdateAllowed() {
    return __isset_bit_vector.get(__NONOPERATORUPDATEALLOWED_ISSET_ID);
  }

  public void setNonOperatorUpdateAllowedIsSet(boolean value) {
    __isset_bit_vector.set(__NONOPERATORUPDATEALLOWED_ISSET_ID, value);
  }

  public boolean isNonOperatorVariableUpdateAllowed() {
    return this.nonOperatorVariableUpdateAllowed;
  }

  public ThriftCreateRoomRequest setNonOperatorVariableUpdateAllowed(boolean nonOperatorVariableUpdateAllowed) {
    this.nonOperatorVariableUpdateAllowed = nonOperatorVariableUpdateAllowed;
    setNonOperatorVariableUpdateAllowedIsSet(true);
    return this;
  }

  public void unsetNonOperatorVariableUpdateAllowed() {
    __isset_bit_vector.clear(__NONOPERATORVARIABLEUPDATEALLOWED_ISSET_ID);
  }

  public boolean isSetNonOperatorVariableUpdateAllowed() {
    return __isset_bit_vector.get(__NONOPERATORVARIABLEUPDATEALLOWED_ISSET_ID);
  }

  public void setNonOperatorVariableUpdateAllowedIsSet(boolean value) {
    __isset_bit_vector.set(__NONOPERATORVARIABLEUPDATEALLOWED_ISSET_ID, value);
  }

  /**
   * createOrJoinRoom, on bit 12, is the last flag before the two lists, so write emits it just
   * ahead of plugins because fields go out in id order.
   */
  public boolean isCreateOrJoinRoom() {
    return this.createOrJoinRoom;
  }

  public ThriftCreateRoomRequest setCreateOrJoinRoom(boolean createOrJoinRoom) {
    this.createOrJoinRoom = createOrJoinRoom;
    setCreateOrJoinRoomIsSet(true);
    return this;
  }

  public void unsetCreateOrJoinRoom() {
    __isset_bit_vector.clear(__CREATEORJOINROOM_ISSET_ID);
  }

  public boolean isSetCreateOrJoinRoom() {
    return __isset_bit_vector.get(__CREATEORJOINROOM_ISSET_ID);
  }

  public void setCreateOrJoinRoomIsSet(boolean value) {
    __isset_bit_vector.set(__CREATEORJOINROOM_ISSET_ID, value);
  }

  /**
   * Treats an absent list as size 0, so getPluginsSize() alone cannot tell an absent list from an
   * empty one; use isSetPlugins for that.
   */
  public int getPluginsSize() {
    return (this.plugins == null) ? 0 : this.plugins.size();
  }

  /**
   * Returns null, not an empty iterator, when the list is absent, so callers must check for null
   * before looping.
   */
  public Iterator<ThriftPluginListEntry> getPluginsIterator() {
    return (this.plugins == null) ? null : this.plugins.iterator();
  }

  /**
   * Creates the list on first use, so adding one element to a fresh object makes plugins present
   * with size 1. The element is stored as given; write later calls write on every element, so a
   * null element added here would throw NullPointerException during write.
   */
  public void addToPlugins(ThriftPluginListEntry elem) {
    if (this.plugins == null) {
      this.plugins = new ArrayList<ThriftPluginListEntry>();
    }
    this.plugins.add(elem);
  }

  /**
   * Returns the live list, not a copy: changes made through it show up in this object's write,
   * equals and toString.
   */
  public List<ThriftPluginListEntry> getPlugins() {
    return this.plugins;
  }

  /**
   * Stores the caller's list reference itself, so later additions by the caller appear in this
   * object. setPlugins(null) leaves the field in the same state as unsetPlugins.
   */
  public ThriftCreateRoomRequest setPlugins(List<ThriftPluginListEntry> plugins) {
    this.plugins = plugins;
    return this;
  }

  public void unsetPlugins() {
    this.plugins = null;
  }

  public boolean isSetPlugins() {
    return this.plugins != null;
  }

  public void setPluginsIsSet(boolean value) {
    if (!value) {
      this.plugins = null;
    }
  }

  /**
   * Same absent-is-zero rule as getPluginsSize: an absent variables list and an empty one both
   * give 0.
   */
  public int getVariablesSize() {
    return (this.variables == null) ? 0 : this.variables.size();
  }

  public Iterator<ThriftRoomVariable> getVariablesIterator() {
    return (this.variables == null) ? null : this.variables.iterator();
  }

  /**
   * Creates the variables list on first use, like addToPlugins. Elements keep insertion order,
   * which is the order write sends them and the order List.equals compares them in.
   */
  public void addToVariables(ThriftRoomVariable elem) {
    if (this.variables == null) {
      this.variables = new ArrayList<ThriftRoomVariable>();
    }
    this.variables.add(elem);
  }

  public List<ThriftRoomVariable> getVariables() {
    return this.variables;
  }

  /**
   * Keeps the caller's list by reference, with the same sharing consequences as setPlugins.
   */
  public ThriftCreateRoomRequest setVariables(List<ThriftRoomVariable> variables) {
    this.variables = variables;
    return this;
  }

  public void unsetVariables() {
    this.variables = null;
  }

  public boolean isSetVariables() {
    return this.variables != null;
  }

  public void setVariablesIsSet(boolean value) {
    if (!value) {
      this.variables = null;
    }
  }

  /**
   * The language filter settings run from here through setLanguageFilterResetAfterKickIsSet and
   * use bits 13 to 19. The exception is languageFilterName, which, like the other strings, is
   * present when non-null.
   */
  public boolean isUsingLanguageFilter() {
    return this.usingLanguageFilter;
  }

  public ThriftCreateRoomRequest setUsingLanguageFilter(boolean usingLanguageFilter) {
    this.usingLanguageFilter = usingLanguageFilter;
    setUsingLanguageFilterIsSet(true);
    return this;
  }

  public void unsetUsingLanguageFilter() {
    __isset_bit_vector.clear(__USINGLANGUAGEFILTER_ISSET_ID);
  }

  public boolean isSetUsingLanguageFilter() {
    return __isset_bit_vector.get(__USINGLANGUAGEFILTER_ISSET_ID);
  }

  public void setUsingLanguageFilterIsSet(boolean value) {
    __isset_bit_vector.set(__USINGLANGUAGEFILTER_ISSET_ID, value);
  }

  /**
   * languageFilterSpecified has its own bit, separate from usingLanguageFilter. Nothing in this
   * class links it to that flag or to the other filter fields, so each can be set, sent and
   * compared independently.
   */
  public boolean isLanguageFilterSpecified() {
    return this.languageFilterSpecified;
  }

  public ThriftCreateRoomRequest setLanguageFilterSpecified(boolean languageFilterSpecified) {
    this.languageFilterSpecified = languageFilterSpecified;
    setLanguageFilterSpecifiedIsSet(true);
    return this;
  }

  public void unsetLanguageFilterSpecified() {
    __isset_bit_vector.clear(__LANGUAGEFILTERSPECIFIED_ISSET_ID);
  }

  public boolean isSetLanguageFilterSpecified() {
    return __isset_bit_vector.get(__LANGUAGEFILTERSPECIFIED_ISSET_ID);
  }

  public void setLanguageFilterSpecifiedIsSet(boolean value) {
    __isset_bit_vector.set(__LANGUAGEFILTERSPECIFIED_ISSET_ID, value);
  }

  /**
   * Null means absent. write sends the name only when it is non-null, and read sets it only when
   * field 22 arrives with type STRING.
   */
  public String getLanguageFilterName() {
    return this.languageFilterName;
  }

  public ThriftCreateRoomRequest setLanguageFilterName(String languageFilterName) {
    this.languageFilterName = languageFilterName;
    return this;
  }

  public void unsetLanguageFilterName() {
    this.languageFilterName = null;
  }

  public boolean isSetLanguageFilterName() {
    return this.languageFilterName != null;
  }

  public void setLanguageFilterNameIsSet(boolean value) {
    if (!value) {
      this.languageFilterName = null;
    }
  }

  public boolean isLanguageFilterDeliverMessageOnFailure() {
    return this.languageFilterDeliverMessageOnFailure;
  }

  public ThriftCreateRoomRequest setLanguageFilterDeliverMessageOnFailure(boolean languageFilterDeliverMessageOnFailure) {
    this.languageFilterDeliverMessageOnFailure = languageFilterDeliverMessageOnFailure;
    setLanguageFilterDeliverMessageOnFailureIsSet(true);
    return this;
  }

  public void unsetLanguageFilterDeliverMessageOnFailure() {
    __isset_bit_vector.clear(__LANGUAGEFILTERDELIVERMESSAGEONFAILURE_ISSET_ID);
  }

  public boolean isSetLanguageFilterDeliverMessageOnFailure() {
    return __isset_bit_vector.get(__LANGUAGEFILTERDELIVERMESSAGEONFAILURE_ISSET_ID);
  }

  public void setLanguageFilterDeliverMessageOnFailureIsSet(boolean value) {
    __isset_bit_vector.set(__LANGUAGEFILTERDELIVERMESSAGEONFAILURE_ISSET_ID, value);
  }

  /**
   * The counter and duration settings are plain ints with no range or sign check in this class and
   * are sent as I32 exactly as set.
   */
  public int getLanguageFilterFailuresBeforeKick() {
    return this.languageFilterFailuresBeforeKick;
  }

  public ThriftCreateRoomRequest setLanguageFilterFailuresBeforeKick(int languageFilterFailuresBeforeKick) {
    this.languageFilterFailuresBeforeKick = languageFilterFailuresBeforeKick;
    setLanguageFilterFailuresBeforeKickIsSet(true);
    return this;
  }

  public void unsetLanguageFilterFailuresBeforeKick() {
    __isset_bit_vector.clear(__LANGUAGEFILTERFAILURESBEFOREKICK_ISSET_ID);
  }

  public boolean isSetLanguageFilterFailuresBeforeKick() {
    return __isset_bit_vector.get(__LANGUAGEFILTERFAILURESBEFOREKICK_ISSET_ID);
  }

  public void setLanguageFilterFailuresBeforeKickIsSet(boolean value) {
    __isset_bit_vector.set(__LANGUAGEFILTERFAILURESBEFOREKICK_ISSET_ID, value);
  }

  public int getLanguageFilterKicksBeforeBan() {
    return this.languageFilterKicksBeforeBan;
  }

  public ThriftCreateRoomRequest setLanguageFilterKicksBeforeBan(int languageFilterKicksBeforeBan) {
    this.languageFilterKicksBeforeBan = languageFilterKicksBeforeBan;
    setLanguageFilterKicksBeforeBanIsSet(true);
    return this;
  }

  public void unsetLanguageFilterKicksBeforeBan() {
    __isset_bit_vector.clear(__LANGUAGEFILTERKICKSBEFOREBAN_ISSET_ID);
  }

  public boolean isSetLanguageFilterKicksBeforeBan() {
    return __isset_bit_vector.get(__LANGUAGEFILTERKICKSBEFOREBAN_ISSET_ID);
  }

  public void setLanguageFilterKicksBeforeBanIsSet(boolean value) {
    __isset_bit_vector.set(__LANGUAGEFILTERKICKSBEFOREBAN_ISSET_ID, value);
  }

  public int getLanguageFilterBanDuration() {
    return this.languageFilterBanDuration;
  }

  /**
   * The duration is stored as a bare int; no unit is attached or converted anywhere in this class,
   * so sender and receiver must read it the same way.
   */
  public ThriftCreateRoomRequest setLanguageFilterBanDuration(int languageFilterBanDuration) {
    this.languageFilterBanDuration = languageFilterBanDuration;
    setLanguageFilterBanDurationIsSet(true);
    return this;
  }

  public void unsetLanguageFilterBanDuration() {
    __isset_bit_vector.clear(__LANGUAGEFILTERBANDURATION_ISSET_ID);
  }

  public boolean isSetLanguageFilterBanDuration() {
    return __isset_bit_vector.get(__LANGUAGEFILTERBANDURATION_ISSET_ID);
  }

  public void setLanguageFilterBanDurationIsSet(boolean value) {
    __isset_bit_vector.set(__LANGUAGEFILTERBANDURATION_ISSET_ID, value);
  }

  public boolean isLanguageFilterResetAfterKick() {
    return this.languageFilterResetAfterKick;
  }

  public ThriftCreateRoomRequest setLanguageFilterResetAfterKick(boolean languageFilterResetAfterKick) {
    this.languageFilterResetAfterKick = languageFilterResetAfterKick;
    setLanguageFilterResetAfterKickIsSet(true);
    return this;
  }

  public void unsetLanguageFilterResetAfterKick() {
    __isset_bit_vector.clear(__LANGUAGEFILTERRESETAFTERKICK_ISSET_ID);
  }

  public boolean isSetLanguageFilterResetAfterKick() {
    return __isset_bit_vector.get(__LANGUAGEFILTERRESETAFTERKICK_ISSET_ID);
  }

  public void setLanguageFilterResetAfterKickIsSet(boolean value) {
    __isset_bit_vector.set(__LANGUAGEFILTERRESETAFTERKICK_ISSET_ID, value);
  }

  /**
   * The flooding filter group mirrors the language filter group, with bits 20 to 25 and field ids
   * 28 to 34, but it has no deliver-on-failure flag.
   */
  public boolean isUsingFloodingFilter() {
    return this.usingFloodingFilter;
  }

  public ThriftCreateRoomRequest setUsingFloodingFilter(boolean usingFloodingFilter) {
    this.usingFloodingFilter = usingFloodingFilter;
    setUsingFloodingFilterIsSet(true);
    return this;
  }

  public void unsetUsingFloodingFilter() {
    __isset_bit_vector.clear(__USINGFLOODINGFILTER_ISSET_ID);
  }

  public boolean isSetUsingFloodingFilter() {
    return __isset_bit_vector.get(__USINGFLOODINGFILTER_ISSET_ID);
  }

  public void setUsingFloodingFilterIsSet(boolean value) {
    __isset_bit_vector.set(__USINGFLOODINGFILTER_ISSET_ID, value);
  }

  public boolean isFloodingFilterSpecified() {
    return this.floodingFilterSpecified;
  }

  public ThriftCreateRoomRequest setFloodingFilterSpecified(boolean floodingFilterSpecified) {
    this.floodingFilterSpecified = floodingFilterSpecified;
    setFloodingFilterSpecifiedIsSet(true);
    return this;
  }

  public void unsetFloodingFilterSpecified() {
    __isset_bit_vector.clear(__FLOODINGFILTERSPECIFIED_ISSET_ID);
  }

  public boolean isSetFloodingFilterSpecified() {
    return __isset_bit_vector.get(__FLOODINGFILTERSPECIFIED_ISSET_ID);
  }

  public void setFloodingFilterSpecifiedIsSet(boolean value) {
    __isset_bit_vector.set(__FLOODINGFILTERSPECIFIED_ISSET_ID, value);
  }

  /**
   * Null means absent, as for the other strings; read sets it only when field 30 arrives with type
   * STRING.
   */
  public String getFloodingFilterName() {
    return this.floodingFilterName;
  }

  public ThriftCreateRoomRequest setFloodingFilterName(String floodingFilterName) {
    this.floodingFilterName = floodingFilterName;
    return this;
  }

  public void unsetFloodingFilterName() {
    this.floodingFilterName = null;
  }

  public boolean isSetFloodingFilterName() {
    return this.floodingFilterName != null;
  }

  public void setFloodingFilterNameIsSet(boolean value) {
    if (!value) {
      this.floodingFilterName = null;
    }
  }

  public int getFloodingFilterFailuresBeforeKick() {
    return this.floodingFilterFailuresBeforeKick;
  }

  public ThriftCreateRoomRequest setFloodingFilterFailuresBeforeKick(int floodingFilterFailuresBeforeKick) {
    this.floodingFilterFailuresBeforeKick = floodingFilterFailuresBeforeKick;
    setFloodingFilterFailuresBeforeKickIsSet(true);
    return this;
  }

  public void unsetFloodingFilterFailuresBeforeKick() {
    __isset_bit_vector.clear(__FLOODINGFILTERFAILURESBEFOREKICK_ISSET_ID);
  }

  public boolean isSetFloodingFilterFailuresBeforeKick() {
    return __isset_bit_vector.get(__FLOODINGFILTERFAILURESBEFOREKICK_ISSET_ID);
  }

  public void setFloodingFilterFailuresBeforeKickIsSet(boolean value) {
    __isset_bit_vector.set(__FLOODINGFILTERFAILURESBEFOREKICK_ISSET_ID, value);
  }

  public int getFloodingFilterKicksBeforeBan() {
    return this.floodingFilterKicksBeforeBan;
  }

  public ThriftCreateRoomRequest setFloodingFilterKicksBeforeBan(int floodingFilterKicksBeforeBan) {
    this.floodingFilterKicksBeforeBan = floodingFilterKicksBeforeBan;
    setFloodingFilterKicksBeforeBanIsSet(true);
    return this;
  }

  public void unsetFloodingFilterKicksBeforeBan() {
    __isset_bit_vector.clear(__FLOODINGFILTERKICKSBEFOREBAN_ISSET_ID);
  }

  public boolean isSetFloodingFilterKicksBeforeBan() {
    return __isset_bit_vector.get(__FLOODINGFILTERKICKSBEFOREBAN_ISSET_ID);
  }

  public void setFloodingFilterKicksBeforeBanIsSet(boolean value) {
    __isset_bit_vector.set(__FLOODINGFILTERKICKSBEFOREBAN_ISSET_ID, value);
  }

  public int getFloodingFilterBanDuration() {
    return this.floodingFilterBanDuration;
  }

  public ThriftCreateRoomRequest setFloodingFilterBanDuration(int floodingFilterBanDuration) {
    this.floodingFilterBanDuration = floodingFilterBanDuration;
    setFloodingFilterBanDurationIsSet(true);
    return this;
  }

  public void unsetFloodingFilterBanDuration() {
    __isset_bit_vector.clear(__FLOODINGFILTERBANDURATION_ISSET_ID);
  }

  public boolean isSetFloodingFilterBanDuration() {
    return __isset_bit_vector.get(__FLOODINGFILTERBANDURATION_ISSET_ID);
  }

  public void setFloodingFilterBanDurationIsSet(boolean value) {
    __isset_bit_vector.set(__FLOODINGFILTERBANDURATION_ISSET_ID, value);
  }

  public boolean isFloodingFilterResetAfterKick() {
    return this.floodingFilterResetAfterKick;
  }

  public ThriftCreateRoomRequest setFloodingFilterResetAfterKick(boolean floodingFilterResetAfterKick) {
    this.floodingFilterResetAfterKick = floodingFilterResetAfterKick;
    setFloodingFilterResetAfterKickIsSet(true);
    return this;
  }

  public void unsetFloodingFilterResetAfterKick() {
    __isset_bit_vector.clear(__FLOODINGFILTERRESETAFTERKICK_ISSET_ID);
  }

  public boolean isSetFloodingFilterResetAfterKick() {
    return __isset_bit_vector.get(__FLOODINGFILTERRESETAFTERKICK_ISSET_ID);
  }

  public void setFloodingFilterResetAfterKickIsSet(boolean value) {
    __isset_bit_vector.set(__FLOODINGFILTERRESETAFTERKICK_ISSET_ID, value);
  }

  /**
   * Generic setter driven by _Fields. A null value unsets the field; any other value is cast to
   * the field's Java type and passed to the typed setter, which for primitives also sets the bit.
   * A value of the wrong type throws ClassCastException, e.g. a Long for ZONE_ID, and a null field
   * throws NullPointerException at the switch.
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

    case ZONE_ID:
      if (value == null) {
        unsetZoneId();
      } else {
        // The (Integer) cast is followed by unboxing into setZoneId's int parameter, so only an
        // Integer is accepted; a Short or Long fails the cast even though its value would fit.
        setZoneId((Integer)value);
      }
      break;

    case ROOM_NAME:
      if (value == null) {
        unsetRoomName();
      } else {
        setRoomName((String)value);
      }
      break;

    case CAPACITY:
      if (value == null) {
        unsetCapacity();
      } else {
        setCapacity((Integer)value);
      }
      break;

    case PASSWORD:
      if (value == null) {
        unsetPassword();
      } else {
        setPassword((String)value);
      }
      break;

    case ROOM_DESCRIPTION:
      if (value == null) {
        unsetRoomDescription();
      } else {
        setRoomDescription((String)value);
      }
      break;

    case PERSISTENT:
      if (value == null) {
        unsetPersistent();
      } else {
        // A Boolean unboxes into setPersistent, so Boolean.FALSE still marks the field present,
        // while null takes the branch above and unsets it.
        setPersistent((Boolean)value);
      }
      break;

    case HIDDEN:
      if (value == null) {
        unsetHidden();
      } else {
        setHidden((Boolean)value);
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

    case NON_OPERATOR_UPDATE_ALLOWED:
      if (value == null) {
        unsetNonOperatorUpdateAllowed();
      } else {
        setNonOperatorUpdateAllowed((Boolean)value);
      }
      break;

    case NON_OPERATOR_VARIABLE_UPDATE_ALLOWED:
      if (value == null) {
        unsetNonOperatorVariableUpdateAllowed();
      } else {
        setNonOperatorVariableUpdateAllowed((Boolean)value);
      }
      break;

    case CREATE_OR_JOIN_ROOM:
      if (value == null) {
        unsetCreateOrJoinRoom();
      } else {
        setCreateOrJoinRoom((Boolean)value);
      }
      break;

    case PLUGINS:
      if (value == null) {
        unsetPlugins();
      } else {
        // The cast to List<ThriftPluginListEntry> is unchecked, so the elements are not inspected
        // here. A list holding other objects is stored as given and fails only later, with
        // ClassCastException, when write iterates it as ThriftPluginListEntry.
        setPlugins((List<ThriftPluginListEntry>)value);
      }
      break;

    case VARIABLES:
      if (value == null) {
        unsetVariables();
      } else {
        setVariables((List<ThriftRoomVariable>)value);
      }
      break;

    case USING_LANGUAGE_FILTER:
      if (value == null) {
        unsetUsingLanguageFilter();
      } else {
        setUsingLanguageFilter((Boolean)value);
      }
      break;

    case LANGUAGE_FILTER_SPECIFIED:
      if (value == null) {
        unsetLanguageFilterSpecified();
      } else {
        setLanguageFilterSpecified((Boolean)value);
      }
      break;

    case LANGUAGE_FILTER_NAME:
      if (value == null) {
        unsetLanguageFilterName();
      } else {
        setLanguageFilterName((String)value);
      }
      break;

    case LANGUAGE_FILTER_DELIVER_MESSAGE_ON_FAILURE:
      if (value == null) {
        unsetLanguageFilterDeliverMessageOnFailure();
      } else {
        setLanguageFilterDeliverMessageOnFailure((Boolean)value);
      }
      break;

    case LANGUAGE_FILTER_FAILURES_BEFORE_KICK:
      if (value == null) {
        unsetLanguageFilterFailuresBeforeKick();
      } else {
        setLanguageFilterFailuresBeforeKick((Integer)value);
      }
      break;

    case LANGUAGE_FILTER_KICKS_BEFORE_BAN:
      if (value == null) {
        unsetLanguageFilterKicksBeforeBan();
      } else {
        setLanguageFilterKicksBeforeBan((Integer)value);
      }
      break;

    case LANGUAGE_FILTER_BAN_DURATION:
      if (value == null) {
        unsetLanguageFilterBanDuration();
      } else {
        setLanguageFilterBanDuration((Integer)value);
      }
      break;

    case LANGUAGE_FILTER_RESET_AFTER_KICK:
      if (value == null) {
        unsetLanguageFilterResetAfterKick();
      } else {
        setLanguageFilterResetAfterKick((Boolean)value);
      }
      break;

    case USING_FLOODING_FILTER:
      if (value == null) {
        unsetUsingFloodingFilter();
      } else {
        setUsingFloodingFilter((Boolean)value);
      }
      break;

    case FLOODING_FILTER_SPECIFIED:
      if (value == null) {
        unsetFloodingFilterSpecified();
      } else {
        setFloodingFilterSpecified((Boolean)value);
      }
      break;

    case FLOODING_FILTER_NAME:
      if (value == null) {
        unsetFloodingFilterName();
      } else {
        setFloodingFilterName((String)value);
      }
      break;

    case FLOODING_FILTER_FAILURES_BEFORE_KICK:
      if (value == null) {
        unsetFloodingFilterFailuresBeforeKick();
      } else {
        setFloodingFilterFailuresBeforeKick((Integer)value);
      }
      break;

    case FLOODING_FILTER_KICKS_BEFORE_BAN:
      if (value == null) {
        unsetFloodingFilterKicksBeforeBan();
      } else {
        setFloodingFilterKicksBeforeBan((Integer)value);
      }
      break;

    case FLOODING_FILTER_BAN_DURATION:
      if (value == null) {
        unsetFloodingFilterBanDuration();
      } else {
        setFloodingFilterBanDuration((Integer)value);
      }
      break;

    case FLOODING_FILTER_RESET_AFTER_KICK:
      if (value == null) {
        unsetFloodingFilterResetAfterKick();
      } else {
        setFloodingFilterResetAfterKick((Boolean)value);
      }
      break;

    }
  }

  /**
   * Generic getter: strings and lists come back as stored, possibly null, and primitives come back
   * boxed. A primitive is returned even when unset, as its current value, so
   * getFieldValue(_Fields.CAPACITY) on a new object gives 0, not null; use isSet to detect
   * absence.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ZONE_NAME:
      return getZoneName();

    case ZONE_ID:
      // new Integer makes a fresh box on each call, so two results should be compared with equals,
      // not ==.
      return new Integer(getZoneId());

    case ROOM_NAME:
      return getRoomName();

    case CAPACITY:
      return new Integer(getCapacity());

    case PASSWORD:
      return getPassword();

    case ROOM_DESCRIPTION:
      return getRoomDescription();

    case PERSISTENT:
      return new Boolean(isPersistent());

    case HIDDEN:
      return new Boolean(isHidden());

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

    case NON_OPERATOR_UPDATE_ALLOWED:
      return new Boolean(isNonOperatorUpdateAllowed());

    case NON_OPERATOR_VARIABLE_UPDATE_ALLOWED:
      return new Boolean(isNonOperatorVariableUpdateAllowed());

    case CREATE_OR_JOIN_ROOM:
      return new Boolean(isCreateOrJoinRoom());

    case PLUGINS:
      // The list is returned by reference, the same live object that getPlugins returns.
      return getPlugins();

    case VARIABLES:
      return getVariables();

    case USING_LANGUAGE_FILTER:
      return new Boolean(isUsingLanguageFilter());

    case LANGUAGE_FILTER_SPECIFIED:
      return new Boolean(isLanguageFilterSpecified());

    case LANGUAGE_FILTER_NAME:
      return getLanguageFilterName();

    case LANGUAGE_FILTER_DELIVER_MESSAGE_ON_FAILURE:
      return new Boolean(isLanguageFilterDeliverMessageOnFailure());

    case LANGUAGE_FILTER_FAILURES_BEFORE_KICK:
      return new Integer(getLanguageFilterFailuresBeforeKick());

    case LANGUAGE_FILTER_KICKS_BEFORE_BAN:
      return new Integer(getLanguageFilterKicksBeforeBan());

    case LANGUAGE_FILTER_BAN_DURATION:
      return new Integer(getLanguageFilterBanDuration());

    case LANGUAGE_FILTER_RESET_AFTER_KICK:
      return new Boolean(isLanguageFilterResetAfterKick());

    case USING_FLOODING_FILTER:
      return new Boolean(isUsingFloodingFilter());

    case FLOODING_FILTER_SPECIFIED:
      return new Boolean(isFloodingFilterSpecified());

    case FLOODING_FILTER_NAME:
      return getFloodingFilterName();

    case FLOODING_FILTER_FAILURES_BEFORE_KICK:
      return new Integer(getFloodingFilterFailuresBeforeKick());

    case FLOODING_FILTER_KICKS_BEFORE_BAN:
      return new Integer(getFloodingFilterKicksBeforeBan());

    case FLOODING_FILTER_BAN_DURATION:
      return new Integer(getFloodingFilterBanDuration());

    case FLOODING_FILTER_RESET_AFTER_KICK:
      return new Boolean(isFloodingFilterResetAfterKick());

    }
    // Reached only when the switch matches no case. Every _Fields constant has a case above, and a
    // null field throws NullPointerException at the switch instead.
    throw new IllegalStateException();
  }

  /**
   * Presence check by _Fields, dispatching to the typed isSet method: a null test for strings and
   * lists, a bit test for primitives.
   */
  public boolean isSet(_Fields field) {
    if (field == null) {
      // Unlike setFieldValue and getFieldValue, a null field is rejected up front with
      // IllegalArgumentException rather than left to fail in the switch.
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ZONE_NAME:
      return isSetZoneName();
    case ZONE_ID:
      return isSetZoneId();
    case ROOM_NAME:
      return isSetRoomName();
    case CAPACITY:
      return isSetCapacity();
    case PASSWORD:
      return isSetPassword();
    case ROOM_DESCRIPTION:
      return isSetRoomDescription();
    case PERSISTENT:
      return isSetPersistent();
    case HIDDEN:
      return isSetHidden();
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
    case NON_OPERATOR_UPDATE_ALLOWED:
      return isSetNonOperatorUpdateAllowed();
    case NON_OPERATOR_VARIABLE_UPDATE_ALLOWED:
      return isSetNonOperatorVariableUpdateAllowed();
    case CREATE_OR_JOIN_ROOM:
      return isSetCreateOrJoinRoom();
    case PLUGINS:
      return isSetPlugins();
    case VARIABLES:
      return isSetVariables();
    case USING_LANGUAGE_FILTER:
      return isSetUsingLanguageFilter();
    case LANGUAGE_FILTER_SPECIFIED:
      return isSetLanguageFilterSpecified();
    case LANGUAGE_FILTER_NAME:
      return isSetLanguageFilterName();
    case LANGUAGE_FILTER_DELIVER_MESSAGE_ON_FAILURE:
      return isSetLanguageFilterDeliverMessageOnFailure();
    case LANGUAGE_FILTER_FAILURES_BEFORE_KICK:
      return isSetLanguageFilterFailuresBeforeKick();
    case LANGUAGE_FILTER_KICKS_BEFORE_BAN:
      return isSetLanguageFilterKicksBeforeBan();
    case LANGUAGE_FILTER_BAN_DURATION:
      return isSetLanguageFilterBanDuration();
    case LANGUAGE_FILTER_RESET_AFTER_KICK:
      return isSetLanguageFilterResetAfterKick();
    case USING_FLOODING_FILTER:
      return isSetUsingFloodingFilter();
    case FLOODING_FILTER_SPECIFIED:
      return isSetFloodingFilterSpecified();
    case FLOODING_FILTER_NAME:
      return isSetFloodingFilterName();
    case FLOODING_FILTER_FAILURES_BEFORE_KICK:
      return isSetFloodingFilterFailuresBeforeKick();
    case FLOODING_FILTER_KICKS_BEFORE_BAN:
      return isSetFloodingFilterKicksBeforeBan();
    case FLOODING_FILTER_BAN_DURATION:
      return isSetFloodingFilterBanDuration();
    case FLOODING_FILTER_RESET_AFTER_KICK:
      return isSetFloodingFilterResetAfterKick();
    }
    throw new IllegalStateException();
  }

  /**
   * Accepts any object: null and objects that are not ThriftCreateRoomRequest are unequal, and
   * everything else goes to the typed overload below.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ThriftCreateRoomRequest)
      return this.equals((ThriftCreateRoomRequest)that);
    return false;
  }

  /**
   * Compares field by field in id order and returns false at the first mismatch. For each field,
   * presence must match on both sides, and values are compared only when both are present. Two
   * objects that both lack a field are equal on it whatever value sits underneath.
   */
  public boolean equals(ThriftCreateRoomRequest that) {
    if (that == null)
      return false;

    // The "true &&" leaves the result unchanged, so this is just isSetZoneName. Example: if
    // this.zoneName is "a" and that.zoneName is null, the flags are true and false, the inner test
    // fails and equals returns false.
    boolean this_present_zoneName = true && this.isSetZoneName();
    boolean that_present_zoneName = true && that.isSetZoneName();
    if (this_present_zoneName || that_present_zoneName) {
      if (!(this_present_zoneName && that_present_zoneName))
        return false;
      // Dereferencing is safe here because present means non-null for this field on both sides.
      if (!this.zoneName.equals(that.zoneName))
        return false;
    }

    boolean this_present_zoneId = true && this.isSetZoneId();
    boolean that_present_zoneId = true && that.isSetZoneId();
    if (this_present_zoneId || that_present_zoneId) {
      if (!(this_present_zoneId && that_present_zoneId))
        return false;
      // Primitive values are compared only when both bits are set. So zoneId 5 unset versus zoneId
      // 9 unset counts as equal, while 5 set versus 5 unset does not.
      if (this.zoneId != that.zoneId)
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

    boolean this_present_capacity = true && this.isSetCapacity();
    boolean that_present_capacity = true && that.isSetCapacity();
    if (this_present_capacity || that_present_capacity) {
      if (!(this_present_capacity && that_present_capacity))
        return false;
      if (this.capacity != that.capacity)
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

    boolean this_present_roomDescription = true && this.isSetRoomDescription();
    boolean that_present_roomDescription = true && that.isSetRoomDescription();
    if (this_present_roomDescription || that_present_roomDescription) {
      if (!(this_present_roomDescription && that_present_roomDescription))
        return false;
      if (!this.roomDescription.equals(that.roomDescription))
        return false;
    }

    boolean this_present_persistent = true && this.isSetPersistent();
    boolean that_present_persistent = true && that.isSetPersistent();
    if (this_present_persistent || that_present_persistent) {
      if (!(this_present_persistent && that_present_persistent))
        return false;
      if (this.persistent != that.persistent)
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

    boolean this_present_nonOperatorUpdateAllowed = true && this.isSetNonOperatorUpdateAllowed();
    boolean that_present_nonOperatorUpdateAllowed = true && that.isSetNonOperatorUpdateAllowed();
    if (this_present_nonOperatorUpdateAllowed || that_present_nonOperatorUpdateAllowed) {
      if (!(this_present_nonOperatorUpdateAllowed && that_present_nonOperatorUpdateAllowed))
        return false;
      if (this.nonOperatorUpdateAllowed != that.nonOperatorUpdateAllowed)
        return false;
    }

    boolean this_present_nonOperatorVariableUpdateAllowed = true && this.isSetNonOperatorVariableUpdateAllowed();
    boolean that_present_nonOperatorVariableUpdateAllowed = true && that.isSetNonOperatorVariableUpdateAllowed();
    if (this_present_nonOperatorVariableUpdateAllowed || that_present_nonOperatorVariableUpdateAllowed) {
      if (!(this_present_nonOperatorVariableUpdateAllowed && that_present_nonOperatorVariableUpdateAllowed))
        return false;
      if (this.nonOperatorVariableUpdateAllowed != that.nonOperatorVariableUpdateAllowed)
        return false;
    }

    boolean this_present_createOrJoinRoom = true && this.isSetCreateOrJoinRoom();
    boolean that_present_createOrJoinRoom = true && that.isSetCreateOrJoinRoom();
    if (this_present_createOrJoinRoom || that_present_createOrJoinRoom) {
      if (!(this_present_createOrJoinRoom && that_present_createOrJoinRoom))
        return false;
      if (this.createOrJoinRoom != that.createOrJoinRoom)
        return false;
    }

    boolean this_present_plugins = true && this.isSetPlugins();
    boolean that_present_plugins = true && that.isSetPlugins();
    if (this_present_plugins || that_present_plugins) {
      if (!(this_present_plugins && that_present_plugins))
        return false;
      // List equality delegates to List.equals, which needs the same size and pairwise-equal
      // elements in the same order, judged by the element types' own equals.
      if (!this.plugins.equals(that.plugins))
        return false;
    }

    boolean this_present_variables = true && this.isSetVariables();
    boolean that_present_variables = true && that.isSetVariables();
    if (this_present_variables || that_present_variables) {
      if (!(this_present_variables && that_present_variables))
        return false;
      if (!this.variables.equals(that.variables))
        return false;
    }

    boolean this_present_usingLanguageFilter = true && this.isSetUsingLanguageFilter();
    boolean that_present_usingLanguageFilter = true && that.isSetUsingLanguageFilter();
    if (this_present_usingLanguageFilter || that_present_usingLanguageFilter) {
      if (!(this_present_usingLanguageFilter && that_present_usingLanguageFilter))
        return false;
      if (this.usingLanguageFilter != that.usingLanguageFilter)
        return false;
    }

    boolean this_present_languageFilterSpecified = true && this.isSetLanguageFilterSpecified();
    boolean that_present_languageFilterSpecified = true && that.isSetLanguageFilterSpecified();
    if (this_present_languageFilterSpecified || that_present_languageFilterSpecified) {
      if (!(this_present_languageFilterSpecified && that_present_languageFilterSpecified))
        return false;
      if (this.languageFilterSpecified != that.languageFilterSpecified)
        return false;
    }

    boolean this_present_languageFilterName = true && this.isSetLanguageFilterName();
    boolean that_present_languageFilterName = true && that.isSetLanguageFilterName();
    if (this_present_languageFilterName || that_present_languageFilterName) {
      if (!(this_present_languageFilterName && that_present_languageFilterName))
        return false;
      if (!this.languageFilterName.equals(that.languageFilterName))
        return false;
    }

    boolean this_present_languageFilterDeliverMessageOnFailure = true && this.isSetLanguageFilterDeliverMessageOnFailure();
    boolean that_present_languageFilterDeliverMessageOnFailure = true && that.isSetLanguageFilterDeliverMessageOnFailure();
    if (this_present_languageFilterDeliverMessageOnFailure || that_present_languageFilterDeliverMessageOnFailure) {
      if (!(this_present_languageFilterDeliverMessageOnFailure && that_present_languageFilterDeliverMessageOnFailure))
        return false;
      if (this.languageFilterDeliverMessageOnFailure != that.languageFilterDeliverMessageOnFailure)
        return false;
    }

    boolean this_present_languageFilterFailuresBeforeKick = true && this.isSetLanguageFilterFailuresBeforeKick();
    boolean that_present_languageFilterFailuresBeforeKick = true && that.isSetLanguageFilterFailuresBeforeKick();
    if (this_present_languageFilterFailuresBeforeKick || that_present_languageFilterFailuresBeforeKick) {
      if (!(this_present_languageFilterFailuresBeforeKick && that_present_languageFilterFailuresBeforeKick))
        return false;
      if (this.languageFilterFailuresBeforeKick != that.languageFilterFailuresBeforeKick)
        return false;
    }

    boolean this_present_languageFilterKicksBeforeBan = true && this.isSetLanguageFilterKicksBeforeBan();
    boolean that_present_languageFilterKicksBeforeBan = true && that.isSetLanguageFilterKicksBeforeBan();
    if (this_present_languageFilterKicksBeforeBan || that_present_languageFilterKicksBeforeBan) {
      if (!(this_present_languageFilterKicksBeforeBan && that_present_languageFilterKicksBeforeBan))
        return false;
      if (this.languageFilterKicksBeforeBan != that.languageFilterKicksBeforeBan)
        return false;
    }

    boolean this_present_languageFilterBanDuration = true && this.isSetLanguageFilterBanDuration();
    boolean that_present_languageFilterBanDuration = true && that.isSetLanguageFilterBanDuration();
    if (this_present_languageFilterBanDuration || that_present_languageFilterBanDuration) {
      if (!(this_present_languageFilterBanDuration && that_present_languageFilterBanDuration))
        return false;
      if (this.languageFilterBanDuration != that.languageFilterBanDuration)
        return false;
    }

    boolean this_present_languageFilterResetAfterKick = true && this.isSetLanguageFilterResetAfterKick();
    boolean that_present_languageFilterResetAfterKick = true && that.isSetLanguageFilterResetAfterKick();
    if (this_present_languageFilterResetAfterKick || that_present_languageFilterResetAfterKick) {
      if (!(this_present_languageFilterResetAfterKick && that_present_languageFilterResetAfterKick))
        return false;
      if (this.languageFilterResetAfterKick != that.languageFilterResetAfterKick)
        return false;
    }

    boolean this_present_usingFloodingFilter = true && this.isSetUsingFloodingFilter();
    boolean that_present_usingFloodingFilter = true && that.isSetUsingFloodingFilter();
    if (this_present_usingFloodingFilter || that_present_usingFloodingFilter) {
      if (!(this_present_usingFloodingFilter && that_present_usingFloodingFilter))
        return false;
      if (this.usingFloodingFilter != that.usingFloodingFilter)
        return false;
    }

    boolean this_present_floodingFilterSpecified = true && this.isSetFloodingFilterSpecified();
    boolean that_present_floodingFilterSpecified = true && that.isSetFloodingFilterSpecified();
    if (this_present_floodingFilterSpecified || that_present_floodingFilterSpecified) {
      if (!(this_present_floodingFilterSpecified && that_present_floodingFilterSpecified))
        return false;
      if (this.floodingFilterSpecified != that.floodingFilterSpecified)
        return false;
    }

    boolean this_present_floodingFilterName = true && this.isSetFloodingFilterName();
    boolean that_present_floodingFilterName = true && that.isSetFloodingFilterName();
    if (this_present_floodingFilterName || that_present_floodingFilterName) {
      if (!(this_present_floodingFilterName && that_present_floodingFilterName))
        return false;
      if (!this.floodingFilterName.equals(that.floodingFilterName))
        return false;
    }

    boolean this_present_floodingFilterFailuresBeforeKick = true && this.isSetFloodingFilterFailuresBeforeKick();
    boolean that_present_floodingFilterFailuresBeforeKick = true && that.isSetFloodingFilterFailuresBeforeKick();
    if (this_present_floodingFilterFailuresBeforeKick || that_present_floodingFilterFailuresBeforeKick) {
      if (!(this_present_floodingFilterFailuresBeforeKick && that_present_floodingFilterFailuresBeforeKick))
        return false;
      if (this.floodingFilterFailuresBeforeKick != that.floodingFilterFailuresBeforeKick)
        return false;
    }

    boolean this_present_floodingFilterKicksBeforeBan = true && this.isSetFloodingFilterKicksBeforeBan();
    boolean that_present_floodingFilterKicksBeforeBan = true && that.isSetFloodingFilterKicksBeforeBan();
    if (this_present_floodingFilterKicksBeforeBan || that_present_floodingFilterKicksBeforeBan) {
      if (!(this_present_floodingFilterKicksBeforeBan && that_present_floodingFilterKicksBeforeBan))
        return false;
      if (this.floodingFilterKicksBeforeBan != that.floodingFilterKicksBeforeBan)
        return false;
    }

    boolean this_present_floodingFilterBanDuration = true && this.isSetFloodingFilterBanDuration();
    boolean that_present_floodingFilterBanDuration = true && that.isSetFloodingFilterBanDuration();
    if (this_present_floodingFilterBanDuration || that_present_floodingFilterBanDuration) {
      if (!(this_present_floodingFilterBanDuration && that_present_floodingFilterBanDuration))
        return false;
      if (this.floodingFilterBanDuration != that.floodingFilterBanDuration)
        return false;
    }

    boolean this_present_floodingFilterResetAfterKick = true && this.isSetFloodingFilterResetAfterKick();
    boolean that_present_floodingFilterResetAfterKick = true && that.isSetFloodingFilterResetAfterKick();
    if (this_present_floodingFilterResetAfterKick || that_present_floodingFilterResetAfterKick) {
      if (!(this_present_floodingFilterResetAfterKick && that_present_floodingFilterResetAfterKick))
        return false;
      if (this.floodingFilterResetAfterKick != that.floodingFilterResetAfterKick)
        return false;
    }

    // Reached only when all 34 fields matched in presence and, where present, in value.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Total order used through Comparable: fields are compared in id order, and the first difference
   * decides. For each field, an unset value sorts before a set one, and set values are compared
   * through TBaseHelper.compareTo. A null other throws NullPointerException at getClass.
   */
  public int compareTo(ThriftCreateRoomRequest other) {
    // Objects of different runtime classes, such as a subclass, are ordered by class name rather
    // than by content.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    // other already has the declared type, so this cast only gives it a second name for the field
    // accesses below.
    ThriftCreateRoomRequest typedOther = (ThriftCreateRoomRequest)other;

    // Boolean.compareTo puts false before true, so an object without zoneName sorts ahead of one
    // that has it: false.compareTo(true) is negative and the method returns at once.
    lastComparison = Boolean.valueOf(isSetZoneName()).compareTo(typedOther.isSetZoneName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetZoneName()) {
      // Reached only when both sides have a zoneName, since presence was found equal just above;
      // the two strings are then ordered by TBaseHelper's String overload.
      lastComparison = TBaseHelper.compareTo(this.zoneName, typedOther.zoneName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetZoneId()).compareTo(typedOther.isSetZoneId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetZoneId()) {
      // Numeric order through TBaseHelper's int overload: a zoneId of 3 sorts before 8, and the
      // later fields are not looked at.
      lastComparison = TBaseHelper.compareTo(this.zoneId, typedOther.zoneId);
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
    lastComparison = Boolean.valueOf(isSetRoomDescription()).compareTo(typedOther.isSetRoomDescription());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomDescription()) {
      lastComparison = TBaseHelper.compareTo(this.roomDescription, typedOther.roomDescription);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPersistent()).compareTo(typedOther.isSetPersistent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPersistent()) {
      // Booleans go through TBaseHelper's boolean overload, where false sorts before true, so
      // persistent=false comes first when both sides have it set.
      lastComparison = TBaseHelper.compareTo(this.persistent, typedOther.persistent);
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
    lastComparison = Boolean.valueOf(isSetNonOperatorUpdateAllowed()).compareTo(typedOther.isSetNonOperatorUpdateAllowed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNonOperatorUpdateAllowed()) {
      lastComparison = TBaseHelper.compareTo(this.nonOperatorUpdateAllowed, typedOther.nonOperatorUpdateAllowed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNonOperatorVariableUpdateAllowed()).compareTo(typedOther.isSetNonOperatorVariableUpdateAllowed());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNonOperatorVariableUpdateAllowed()) {
      lastComparison = TBaseHelper.compareTo(this.nonOperatorVariableUpdateAllowed, typedOther.nonOperatorVariableUpdateAllowed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCreateOrJoinRoom()).compareTo(typedOther.isSetCreateOrJoinRoom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreateOrJoinRoom()) {
      lastComparison = TBaseHelper.compareTo(this.createOrJoinRoom, typedOther.createOrJoinRoom);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPlugins()).compareTo(typedOther.isSetPlugins());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPlugins()) {
      // Reached only when both lists are present; their ordering is delegated to TBaseHelper's
      // List overload.
      lastComparison = TBaseHelper.compareTo(this.plugins, typedOther.plugins);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVariables()).compareTo(typedOther.isSetVariables());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVariables()) {
      lastComparison = TBaseHelper.compareTo(this.variables, typedOther.variables);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsingLanguageFilter()).compareTo(typedOther.isSetUsingLanguageFilter());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsingLanguageFilter()) {
      lastComparison = TBaseHelper.compareTo(this.usingLanguageFilter, typedOther.usingLanguageFilter);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLanguageFilterSpecified()).compareTo(typedOther.isSetLanguageFilterSpecified());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLanguageFilterSpecified()) {
      lastComparison = TBaseHelper.compareTo(this.languageFilterSpecified, typedOther.languageFilterSpecified);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLanguageFilterName()).compareTo(typedOther.isSetLanguageFilterName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLanguageFilterName()) {
      lastComparison = TBaseHelper.compareTo(this.languageFilterName, typedOther.languageFilterName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLanguageFilterDeliverMessageOnFailure()).compareTo(typedOther.isSetLanguageFilterDeliverMessageOnFailure());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLanguageFilterDeliverMessageOnFailure()) {
      lastComparison = TBaseHelper.compareTo(this.languageFilterDeliverMessageOnFailure, typedOther.languageFilterDeliverMessageOnFailure);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLanguageFilterFailuresBeforeKick()).compareTo(typedOther.isSetLanguageFilterFailuresBeforeKick());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLanguageFilterFailuresBeforeKick()) {
      lastComparison = TBaseHelper.compareTo(this.languageFilterFailuresBeforeKick, typedOther.languageFilterFailuresBeforeKick);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLanguageFilterKicksBeforeBan()).compareTo(typedOther.isSetLanguageFilterKicksBeforeBan());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLanguageFilterKicksBeforeBan()) {
      lastComparison = TBaseHelper.compareTo(this.languageFilterKicksBeforeBan, typedOther.languageFilterKicksBeforeBan);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLanguageFilterBanDuration()).compareTo(typedOther.isSetLanguageFilterBanDuration());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLanguageFilterBanDuration()) {
      lastComparison = TBaseHelper.compareTo(this.languageFilterBanDuration, typedOther.languageFilterBanDuration);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLanguageFilterResetAfterKick()).compareTo(typedOther.isSetLanguageFilterResetAfterKick());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLanguageFilterResetAfterKick()) {
      lastComparison = TBaseHelper.compareTo(this.languageFilterResetAfterKick, typedOther.languageFilterResetAfterKick);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUsingFloodingFilter()).compareTo(typedOther.isSetUsingFloodingFilter());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsingFloodingFilter()) {
      lastComparison = TBaseHelper.compareTo(this.usingFloodingFilter, typedOther.usingFloodingFilter);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFloodingFilterSpecified()).compareTo(typedOther.isSetFloodingFilterSpecified());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFloodingFilterSpecified()) {
      lastComparison = TBaseHelper.compareTo(this.floodingFilterSpecified, typedOther.floodingFilterSpecified);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFloodingFilterName()).compareTo(typedOther.isSetFloodingFilterName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFloodingFilterName()) {
      lastComparison = TBaseHelper.compareTo(this.floodingFilterName, typedOther.floodingFilterName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFloodingFilterFailuresBeforeKick()).compareTo(typedOther.isSetFloodingFilterFailuresBeforeKick());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFloodingFilterFailuresBeforeKick()) {
      lastComparison = TBaseHelper.compareTo(this.floodingFilterFailuresBeforeKick, typedOther.floodingFilterFailuresBeforeKick);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFloodingFilterKicksBeforeBan()).compareTo(typedOther.isSetFloodingFilterKicksBeforeBan());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFloodingFilterKicksBeforeBan()) {
      lastComparison = TBaseHelper.compareTo(this.floodingFilterKicksBeforeBan, typedOther.floodingFilterKicksBeforeBan);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFloodingFilterBanDuration()).compareTo(typedOther.isSetFloodingFilterBanDuration());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFloodingFilterBanDuration()) {
      lastComparison = TBaseHelper.compareTo(this.floodingFilterBanDuration, typedOther.floodingFilterBanDuration);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFloodingFilterResetAfterKick()).compareTo(typedOther.isSetFloodingFilterResetAfterKick());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFloodingFilterResetAfterKick()) {
      lastComparison = TBaseHelper.compareTo(this.floodingFilterResetAfterKick, typedOther.floodingFilterResetAfterKick);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field matched in presence and, where set, in comparison value.
    return 0;
  }

  /**
   * TBase lookup hook: delegates to findByThriftId, so an unknown id yields null rather than an
   * exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Fills this object from the protocol. Fields missing from the stream are left as they were, not
   * reset, so reading into a used object can mix old and new values; call clear() first for a
   * clean read. Each recognised field sets its value and, for primitives, its bit. A field that
   * appears twice keeps the later value.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      // Loops until a STOP header, which write emits as its last field; each field read here is
      // closed with readFieldEnd before the next one starts.
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) { 
        break;
      }
      // Dispatch uses the numeric id alone, so field names on the wire play no part; the id must
      // also arrive with the expected type, or the value is skipped.
      switch (field.id) {
        case 1:
          if (field.type == TType.STRING) {
            // A type mismatch, e.g. id 1 arriving as I32, does not fail: the value is skipped with
            // TProtocolUtil.skip, and zoneName keeps its previous state.
            this.zoneName = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.I32) {
            // The bit is set right after the value is read, just as setZoneId does, so a value
            // that came from the stream counts as present to write and equals.
            this.zoneId = iprot.readI32();
            setZoneIdIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRING) {
            this.roomName = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4:
          if (field.type == TType.I32) {
            this.capacity = iprot.readI32();
            setCapacityIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5:
          if (field.type == TType.STRING) {
            this.password = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6:
          if (field.type == TType.STRING) {
            this.roomDescription = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7:
          if (field.type == TType.BOOL) {
            this.persistent = iprot.readBool();
            setPersistentIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 8:
          if (field.type == TType.BOOL) {
            this.hidden = iprot.readBool();
            setHiddenIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 9:
          if (field.type == TType.BOOL) {
            this.receivingRoomListUpdates = iprot.readBool();
            setReceivingRoomListUpdatesIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 10:
          if (field.type == TType.BOOL) {
            this.receivingRoomAttributeUpdates = iprot.readBool();
            setReceivingRoomAttributeUpdatesIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 11:
          if (field.type == TType.BOOL) {
            this.receivingUserListUpdates = iprot.readBool();
            setReceivingUserListUpdatesIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 12:
          if (field.type == TType.BOOL) {
            this.receivingUserVariableUpdates = iprot.readBool();
            setReceivingUserVariableUpdatesIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 13:
          if (field.type == TType.BOOL) {
            this.receivingRoomVariableUpdates = iprot.readBool();
            setReceivingRoomVariableUpdatesIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 14:
          if (field.type == TType.BOOL) {
            this.receivingVideoEvents = iprot.readBool();
            setReceivingVideoEventsIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 15:
          if (field.type == TType.BOOL) {
            this.nonOperatorUpdateAllowed = iprot.readBool();
            setNonOperatorUpdateAllowedIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 16:
          if (field.type == TType.BOOL) {
            this.nonOperatorVariableUpdateAllowed = iprot.readBool();
            setNonOperatorVariableUpdateAllowedIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 17:
          if (field.type == TType.BOOL) {
            this.createOrJoinRoom = iprot.readBool();
            setCreateOrJoinRoomIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 18:
          if (field.type == TType.LIST) {
            {
              // The list header gives the element count; the loop reads exactly that many structs,
              // each reading itself from the same protocol, before readListEnd closes the list.
              TList _list0 = iprot.readListBegin();
              // A new list replaces any existing one, so reading into an object that already had
              // plugins discards them rather than appending.
              this.plugins = new ArrayList<ThriftPluginListEntry>(_list0.size);
              for (int _i1 = 0; _i1 < _list0.size; ++_i1)
              {
                ThriftPluginListEntry _elem2 = new ThriftPluginListEntry();
                _elem2.read(iprot);
                this.plugins.add(_elem2);
              }
              iprot.readListEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 19:
          if (field.type == TType.LIST) {
            {
              TList _list3 = iprot.readListBegin();
              // Same pattern for variables: a fresh ArrayList sized from the header replaces any
              // earlier list, and elements keep their stream order.
              this.variables = new ArrayList<ThriftRoomVariable>(_list3.size);
              for (int _i4 = 0; _i4 < _list3.size; ++_i4)
              {
                ThriftRoomVariable _elem5 = new ThriftRoomVariable();
                _elem5.read(iprot);
                this.variables.add(_elem5);
              }
              iprot.readListEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 20:
          if (field.type == TType.BOOL) {
            this.usingLanguageFilter = iprot.readBool();
            setUsingLanguageFilterIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 21:
          if (field.type == TType.BOOL) {
            this.languageFilterSpecified = iprot.readBool();
            setLanguageFilterSpecifiedIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 22:
          if (field.type == TType.STRING) {
            this.languageFilterName = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 23:
          if (field.type == TType.BOOL) {
            this.languageFilterDeliverMessageOnFailure = iprot.readBool();
            setLanguageFilterDeliverMessageOnFailureIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 24:
          if (field.type == TType.I32) {
            this.languageFilterFailuresBeforeKick = iprot.readI32();
            setLanguageFilterFailuresBeforeKickIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 25:
          if (field.type == TType.I32) {
            this.languageFilterKicksBeforeBan = iprot.readI32();
            setLanguageFilterKicksBeforeBanIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 26:
          if (field.type == TType.I32) {
            this.languageFilterBanDuration = iprot.readI32();
            setLanguageFilterBanDurationIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 27:
          if (field.type == TType.BOOL) {
            this.languageFilterResetAfterKick = iprot.readBool();
            setLanguageFilterResetAfterKickIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 28:
          if (field.type == TType.BOOL) {
            this.usingFloodingFilter = iprot.readBool();
            setUsingFloodingFilterIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 29:
          if (field.type == TType.BOOL) {
            this.floodingFilterSpecified = iprot.readBool();
            setFloodingFilterSpecifiedIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 30:
          if (field.type == TType.STRING) {
            this.floodingFilterName = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 31:
          if (field.type == TType.I32) {
            this.floodingFilterFailuresBeforeKick = iprot.readI32();
            setFloodingFilterFailuresBeforeKickIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 32:
          if (field.type == TType.I32) {
            this.floodingFilterKicksBeforeBan = iprot.readI32();
            setFloodingFilterKicksBeforeBanIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 33:
          if (field.type == TType.I32) {
            this.floodingFilterBanDuration = iprot.readI32();
            setFloodingFilterBanDurationIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 34:
          if (field.type == TType.BOOL) {
            this.floodingFilterResetAfterKick = iprot.readBool();
            setFloodingFilterResetAfterKickIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Ids this class does not know are skipped whole, so a stream with extra fields can still
        // be read; those fields' data is dropped.
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      // Closes each field, whether it was read or skipped, so the protocol is positioned at the
      // next field header.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Runs after the whole struct is consumed; with every field optional, it has nothing to
    // reject.
    validate();
  }

  /**
   * Writes the struct header, then each set field in ascending id order, then a STOP marker and
   * the struct end. Unset fields produce no output, so a default-constructed object writes only
   * the header, STOP and end.
   */
  public void write(TProtocol oprot) throws TException {
    // Called before anything is written, so a check added to validate would stop an object before
    // any of it reaches the stream.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // For string and list fields the null test and the isSet test are the same condition, so a
    // null field is left out rather than written as null.
    if (this.zoneName != null) {
      if (isSetZoneName()) {
        oprot.writeFieldBegin(ZONE_NAME_FIELD_DESC);
        oprot.writeString(this.zoneName);
        oprot.writeFieldEnd();
      }
    }
    // Primitives are written only when their bit is set, so a value assigned directly to the
    // public field without its setter is not sent.
    if (isSetZoneId()) {
      oprot.writeFieldBegin(ZONE_ID_FIELD_DESC);
      oprot.writeI32(this.zoneId);
      oprot.writeFieldEnd();
    }
    if (this.roomName != null) {
      if (isSetRoomName()) {
        oprot.writeFieldBegin(ROOM_NAME_FIELD_DESC);
        oprot.writeString(this.roomName);
        oprot.writeFieldEnd();
      }
    }
    if (isSetCapacity()) {
      oprot.writeFieldBegin(CAPACITY_FIELD_DESC);
      oprot.writeI32(this.capacity);
      oprot.writeFieldEnd();
    }
    if (this.password != null) {
      if (isSetPassword()) {
        oprot.writeFieldBegin(PASSWORD_FIELD_DESC);
        oprot.writeString(this.password);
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
    if (isSetPersistent()) {
      oprot.writeFieldBegin(PERSISTENT_FIELD_DESC);
      oprot.writeBool(this.persistent);
      oprot.writeFieldEnd();
    }
    if (isSetHidden()) {
      oprot.writeFieldBegin(HIDDEN_FIELD_DESC);
      oprot.writeBool(this.hidden);
      oprot.writeFieldEnd();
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
    if (isSetNonOperatorUpdateAllowed()) {
      oprot.writeFieldBegin(NON_OPERATOR_UPDATE_ALLOWED_FIELD_DESC);
      oprot.writeBool(this.nonOperatorUpdateAllowed);
      oprot.writeFieldEnd();
    }
    if (isSetNonOperatorVariableUpdateAllowed()) {
      oprot.writeFieldBegin(NON_OPERATOR_VARIABLE_UPDATE_ALLOWED_FIELD_DESC);
      oprot.writeBool(this.nonOperatorVariableUpdateAllowed);
      oprot.writeFieldEnd();
    }
    if (isSetCreateOrJoinRoom()) {
      oprot.writeFieldBegin(CREATE_OR_JOIN_ROOM_FIELD_DESC);
      oprot.writeBool(this.createOrJoinRoom);
      oprot.writeFieldEnd();
    }
    if (this.plugins != null) {
      if (isSetPlugins()) {
        oprot.writeFieldBegin(PLUGINS_FIELD_DESC);
        {
          // The header carries STRUCT as the element type and the list's current size; each
          // element then writes itself in list order, and the reader expects exactly that many
          // elements.
          oprot.writeListBegin(new TList(TType.STRUCT, this.plugins.size()));
          for (ThriftPluginListEntry _iter6 : this.plugins)
          {
            _iter6.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
    }
    if (this.variables != null) {
      if (isSetVariables()) {
        oprot.writeFieldBegin(VARIABLES_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, this.variables.size()));
          for (ThriftRoomVariable _iter7 : this.variables)
          {
            _iter7.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
    }
    if (isSetUsingLanguageFilter()) {
      oprot.writeFieldBegin(USING_LANGUAGE_FILTER_FIELD_DESC);
      oprot.writeBool(this.usingLanguageFilter);
      oprot.writeFieldEnd();
    }
    if (isSetLanguageFilterSpecified()) {
      oprot.writeFieldBegin(LANGUAGE_FILTER_SPECIFIED_FIELD_DESC);
      oprot.writeBool(this.languageFilterSpecified);
      oprot.writeFieldEnd();
    }
    if (this.languageFilterName != null) {
      if (isSetLanguageFilterName()) {
        oprot.writeFieldBegin(LANGUAGE_FILTER_NAME_FIELD_DESC);
        oprot.writeString(this.languageFilterName);
        oprot.writeFieldEnd();
      }
    }
    if (isSetLanguageFilterDeliverMessageOnFailure()) {
      oprot.writeFieldBegin(LANGUAGE_FILTER_DELIVER_MESSAGE_ON_FAILURE_FIELD_DESC);
      oprot.writeBool(this.languageFilterDeliverMessageOnFailure);
      oprot.writeFieldEnd();
    }
    if (isSetLanguageFilterFailuresBeforeKick()) {
      oprot.writeFieldBegin(LANGUAGE_FILTER_FAILURES_BEFORE_KICK_FIELD_DESC);
      oprot.writeI32(this.languageFilterFailuresBeforeKick);
      oprot.writeFieldEnd();
    }
    if (isSetLanguageFilterKicksBeforeBan()) {
      oprot.writeFieldBegin(LANGUAGE_FILTER_KICKS_BEFORE_BAN_FIELD_DESC);
      oprot.writeI32(this.languageFilterKicksBeforeBan);
      oprot.writeFieldEnd();
    }
    if (isSetLanguageFilterBanDuration()) {
      oprot.writeFieldBegin(LANGUAGE_FILTER_BAN_DURATION_FIELD_DESC);
      oprot.writeI32(this.languageFilterBanDuration);
      oprot.writeFieldEnd();
    }
    if (isSetLanguageFilterResetAfterKick()) {
      oprot.writeFieldBegin(LANGUAGE_FILTER_RESET_AFTER_KICK_FIELD_DESC);
      oprot.writeBool(this.languageFilterResetAfterKick);
      oprot.writeFieldEnd();
    }
    if (isSetUsingFloodingFilter()) {
      oprot.writeFieldBegin(USING_FLOODING_FILTER_FIELD_DESC);
      oprot.writeBool(this.usingFloodingFilter);
      oprot.writeFieldEnd();
    }
    if (isSetFloodingFilterSpecified()) {
      oprot.writeFieldBegin(FLOODING_FILTER_SPECIFIED_FIELD_DESC);
      oprot.writeBool(this.floodingFilterSpecified);
      oprot.writeFieldEnd();
    }
    if (this.floodingFilterName != null) {
      if (isSetFloodingFilterName()) {
        oprot.writeFieldBegin(FLOODING_FILTER_NAME_FIELD_DESC);
        oprot.writeString(this.floodingFilterName);
        oprot.writeFieldEnd();
      }
    }
    if (isSetFloodingFilterFailuresBeforeKick()) {
      oprot.writeFieldBegin(FLOODING_FILTER_FAILURES_BEFORE_KICK_FIELD_DESC);
      oprot.writeI32(this.floodingFilterFailuresBeforeKick);
      oprot.writeFieldEnd();
    }
    if (isSetFloodingFilterKicksBeforeBan()) {
      oprot.writeFieldBegin(FLOODING_FILTER_KICKS_BEFORE_BAN_FIELD_DESC);
      oprot.writeI32(this.floodingFilterKicksBeforeBan);
      oprot.writeFieldEnd();
    }
    if (isSetFloodingFilterBanDuration()) {
      oprot.writeFieldBegin(FLOODING_FILTER_BAN_DURATION_FIELD_DESC);
      oprot.writeI32(this.floodingFilterBanDuration);
      oprot.writeFieldEnd();
    }
    if (isSetFloodingFilterResetAfterKick()) {
      oprot.writeFieldBegin(FLOODING_FILTER_RESET_AFTER_KICK_FIELD_DESC);
      oprot.writeBool(this.floodingFilterResetAfterKick);
      oprot.writeFieldEnd();
    }
    // The STOP marker is what ends read's loop on the receiving side, telling it that no more
    // fields of this struct follow.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Builds a one-line description listing only the set fields, in id order, as name:value pairs
   * separated by ", ". With only zoneId 3 and hidden true set, the result is
   * ThriftCreateRoomRequest(zoneId:3, hidden:true); a new object gives ThriftCreateRoomRequest().
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ThriftCreateRoomRequest(");
    // first stays true until something is appended, so whichever field is printed first gets no
    // leading separator.
    boolean first = true;

    if (isSetZoneName()) {
      sb.append("zoneName:");
      if (this.zoneName == null) {
        sb.append("null");
      } else {
        sb.append(this.zoneName);
      }
      first = false;
    }
    // Primitives print their value directly; the bit decides only whether they appear at all.
    if (isSetZoneId()) {
      if (!first) sb.append(", ");
      sb.append("zoneId:");
      sb.append(this.zoneId);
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
    if (isSetCapacity()) {
      if (!first) sb.append(", ");
      sb.append("capacity:");
      sb.append(this.capacity);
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
    if (isSetPersistent()) {
      if (!first) sb.append(", ");
      sb.append("persistent:");
      sb.append(this.persistent);
      first = false;
    }
    if (isSetHidden()) {
      if (!first) sb.append(", ");
      sb.append("hidden:");
      sb.append(this.hidden);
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
    if (isSetReceivingVideoEvents()) {
      if (!first) sb.append(", ");
      sb.append("receivingVideoEvents:");
      sb.append(this.receivingVideoEvents);
      first = false;
    }
    if (isSetNonOperatorUpdateAllowed()) {
      if (!first) sb.append(", ");
      sb.append("nonOperatorUpdateAllowed:");
      sb.append(this.nonOperatorUpdateAllowed);
      first = false;
    }
    if (isSetNonOperatorVariableUpdateAllowed()) {
      if (!first) sb.append(", ");
      sb.append("nonOperatorVariableUpdateAllowed:");
      sb.append(this.nonOperatorVariableUpdateAllowed);
      first = false;
    }
    if (isSetCreateOrJoinRoom()) {
      if (!first) sb.append(", ");
      sb.append("createOrJoinRoom:");
      sb.append(this.createOrJoinRoom);
      first = false;
    }
    // A present list prints through the list's own toString, which in turn shows each element's
    // toString.
    if (isSetPlugins()) {
      if (!first) sb.append(", ");
      sb.append("plugins:");
      if (this.plugins == null) {
        sb.append("null");
      } else {
        sb.append(this.plugins);
      }
      first = false;
    }
    if (isSetVariables()) {
      if (!first) sb.append(", ");
      sb.append("variables:");
      if (this.variables == null) {
        sb.append("null");
      } else {
        sb.append(this.variables);
      }
      first = false;
    }
    if (isSetUsingLanguageFilter()) {
      if (!first) sb.append(", ");
      sb.append("usingLanguageFilter:");
      sb.append(this.usingLanguageFilter);
      first = false;
    }
    if (isSetLanguageFilterSpecified()) {
      if (!first) sb.append(", ");
      sb.append("languageFilterSpecified:");
      sb.append(this.languageFilterSpecified);
      first = false;
    }
    if (isSetLanguageFilterName()) {
      if (!first) sb.append(", ");
      sb.append("languageFilterName:");
      if (this.languageFilterName == null) {
        sb.append("null");
      } else {
        sb.append(this.languageFilterName);
      }
      first = false;
    }
    if (isSetLanguageFilterDeliverMessageOnFailure()) {
      if (!first) sb.append(", ");
      sb.append("languageFilterDeliverMessageOnFailure:");
      sb.append(this.languageFilterDeliverMessageOnFailure);
      first = false;
    }
    if (isSetLanguageFilterFailuresBeforeKick()) {
      if (!first) sb.append(", ");
      sb.append("languageFilterFailuresBeforeKick:");
      sb.append(this.languageFilterFailuresBeforeKick);
      first = false;
    }
    if (isSetLanguageFilterKicksBeforeBan()) {
      if (!first) sb.append(", ");
      sb.append("languageFilterKicksBeforeBan:");
      sb.append(this.languageFilterKicksBeforeBan);
      first = false;
    }
    if (isSetLanguageFilterBanDuration()) {
      if (!first) sb.append(", ");
      sb.append("languageFilterBanDuration:");
      sb.append(this.languageFilterBanDuration);
      first = false;
    }
    if (isSetLanguageFilterResetAfterKick()) {
      if (!first) sb.append(", ");
      sb.append("languageFilterResetAfterKick:");
      sb.append(this.languageFilterResetAfterKick);
      first = false;
    }
    if (isSetUsingFloodingFilter()) {
      if (!first) sb.append(", ");
      sb.append("usingFloodingFilter:");
      sb.append(this.usingFloodingFilter);
      first = false;
    }
    if (isSetFloodingFilterSpecified()) {
      if (!first) sb.append(", ");
      sb.append("floodingFilterSpecified:");
      sb.append(this.floodingFilterSpecified);
      first = false;
    }
    if (isSetFloodingFilterName()) {
      if (!first) sb.append(", ");
      sb.append("floodingFilterName:");
      if (this.floodingFilterName == null) {
        sb.append("null");
      } else {
        sb.append(this.floodingFilterName);
      }
      first = false;
    }
    if (isSetFloodingFilterFailuresBeforeKick()) {
      if (!first) sb.append(", ");
      sb.append("floodingFilterFailuresBeforeKick:");
      sb.append(this.floodingFilterFailuresBeforeKick);
      first = false;
    }
    if (isSetFloodingFilterKicksBeforeBan()) {
      if (!first) sb.append(", ");
      sb.append("floodingFilterKicksBeforeBan:");
      sb.append(this.floodingFilterKicksBeforeBan);
      first = false;
    }
    if (isSetFloodingFilterBanDuration()) {
      if (!first) sb.append(", ");
      sb.append("floodingFilterBanDuration:");
      sb.append(this.floodingFilterBanDuration);
      first = false;
    }
    if (isSetFloodingFilterResetAfterKick()) {
      if (!first) sb.append(", ");
      sb.append("floodingFilterResetAfterKick:");
      sb.append(this.floodingFilterResetAfterKick);
      first = false;
    }
    // Closes the parenthesis opened with the class name, even when no field was set.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called at the end of read and at the start of write; every field is optional, so there is
   * nothing for it to check, and it returns without effect.
   */
  public void validate() throws TException {
  }

}
