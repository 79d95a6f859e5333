/*
 * Holds one room-details update as twelve optional Thrift fields and converts it to and from a
 * Thrift protocol stream. The fields are zone and room ids, plus value-and-flag pairs for
 * capacity, description, name, password and hidden state. Presence of the ten primitive fields is
 * tracked in one shared bit vector, which the setters, clear, read and the copy constructor keep
 * in step; the two strings count as present whenever they are non-null. write, toString, equals
 * and compareTo all consult that presence state, so a field is only serialized, printed or
 * compared once it is marked set. The nested _Fields enum maps wire ids and names to fields for
 * the generic accessors and the metadata map.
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

public class ThriftUpdateRoomDetailsEvent implements TBase<ThriftUpdateRoomDetailsEvent, ThriftUpdateRoomDetailsEvent._Fields>, Serializable, Cloneable {
  /**
   * Struct descriptor passed to writeStructBegin at the start of every write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ThriftUpdateRoomDetailsEvent");
  /**
   * Each descriptor pairs a name, a wire type and a numeric id; read's switch repeats the same ids
   * and types as literals, so the two must be changed together or peers will skip each other's
   * fields.
   */
  private static final TField ZONE_ID_FIELD_DESC = new TField("zoneId", TType.I32, (short)1);
  private static final TField ROOM_ID_FIELD_DESC = new TField("roomId", TType.I32, (short)2);
  private static final TField CAPACITY_UPDATED_FIELD_DESC = new TField("capacityUpdated", TType.BOOL, (short)3);
  private static final TField CAPACITY_FIELD_DESC = new TField("capacity", TType.I32, (short)4);
  private static final TField ROOM_DESCRIPTION_UPDATED_FIELD_DESC = new TField("roomDescriptionUpdated", TType.BOOL, (short)5);
  private static final TField ROOM_DESCRIPTION_FIELD_DESC = new TField("roomDescription", TType.STRING, (short)6);
  private static final TField ROOM_NAME_UPDATED_FIELD_DESC = new TField("roomNameUpdated", TType.BOOL, (short)7);
  private static final TField ROOM_NAME_FIELD_DESC = new TField("roomName", TType.STRING, (short)8);
  /**
   * The password pair is numbered value first (9) and flag second (10), the reverse of the
   * capacity pair where the flag is 3 and the value 4; _Fields and read follow this same
   * numbering.
   */
  private static final TField HAS_PASSWORD_FIELD_DESC = new TField("hasPassword", TType.BOOL, (short)9);
  private static final TField HAS_PASSWORD_UPDATED_FIELD_DESC = new TField("hasPasswordUpdated", TType.BOOL, (short)10);
  private static final TField HIDDEN_UPDATED_FIELD_DESC = new TField("hiddenUpdated", TType.BOOL, (short)11);
  private static final TField HIDDEN_FIELD_DESC = new TField("hidden", TType.BOOL, (short)12);
  /**
   * Public fields can be assigned directly, but doing so for a primitive leaves its presence bit
   * untouched, so write, equals, compareTo and toString keep treating it as absent until a setter
   * or the matching ...IsSet(true) call marks it.
   */
  public int zoneId;
  public int roomId;
  public boolean capacityUpdated;
  public int capacity;
  public boolean roomDescriptionUpdated;
  /**
   * The string fields have no presence bit: a non-null value means present, so assigning null here
   * is the same as unsetting.
   */
  public String roomDescription;
  public boolean roomNameUpdated;
  public String roomName;
  public boolean hasPassword;
  public boolean hasPasswordUpdated;
  public boolean hiddenUpdated;
  public boolean hidden; 
  
  /**
   * Each primitive setter stores the value, marks its presence bit and returns this for chaining;
   * for example, new ThriftUpdateRoomDetailsEvent().setZoneId(3).setRoomId(7) ends with bits 0 and
   * 1 set.
   */
  public ThriftUpdateRoomDetailsEvent setZoneId(int val) {
    zoneId=val;
    setZoneIdIsSet(true);
    return this;
  }
  
  /**
   * Returns the stored value even when the field is unset, so after clear() this gives 0;
   * isSetZoneId is the only way to tell an explicit 0 from an absent id.
   */
  public int getZoneId() {
    return zoneId;
  }
  
  public ThriftUpdateRoomDetailsEvent setRoomId(int val) {
    roomId=val;
    setRoomIdIsSet(true);
    return this;
  }
  
  public int getRoomId() {
    return roomId;
  }
  
  public ThriftUpdateRoomDetailsEvent setCapacityUpdated(boolean val) {
    capacityUpdated=val;
    setCapacityUpdatedIsSet(true);
    return this;
  }
  
  public boolean isCapacityUpdated() {
    return capacityUpdated;
  }
  
  /**
   * Setting capacity does not touch capacityUpdated; the value and its flag are independent
   * fields, and each is written only if it was marked itself.
   */
  public ThriftUpdateRoomDetailsEvent setCapacity(int val) {
    capacity=val;
    setCapacityIsSet(true);
    return this;
  }
  
  public int getCapacity() {
    return capacity;
  }
  
  public ThriftUpdateRoomDetailsEvent setRoomDescriptionUpdated(boolean val) {
    roomDescriptionUpdated=val;
    setRoomDescriptionUpdatedIsSet(true);
    return this;
  }
  
  public boolean isRoomDescriptionUpdated() {
    return roomDescriptionUpdated;
  }
  
  /**
   * No presence bit is touched here; passing null makes the description absent, since presence for
   * strings is only a non-null check.
   */
  public ThriftUpdateRoomDetailsEvent setRoomDescription(String val) {
    roomDescription=val;
    return this;
  }
  
  public String getRoomDescription() {
    return roomDescription;
  }
  
  public ThriftUpdateRoomDetailsEvent setRoomNameUpdated(boolean val) {
    roomNameUpdated=val;
    setRoomNameUpdatedIsSet(true);
    return this;
  }
  
  public boolean isRoomNameUpdated() {
    return roomNameUpdated;
  }
  
  /**
   * As with the description, a null argument leaves the name absent, and write will then skip
   * field 8.
   */
  public ThriftUpdateRoomDetailsEvent setRoomName(String val) {
    roomName=val;
    return this;
  }
  
  public String getRoomName() {
    return roomName;
  }
  
  /**
   * Setting false here still marks field 9 present, so write sends an explicit false rather than
   * omitting the field.
   */
  public ThriftUpdateRoomDetailsEvent setHasPassword(boolean val) {
    hasPassword=val;
    setHasPasswordIsSet(true);
    return this;
  }
  
  public boolean isHasPassword() {
    return hasPassword;
  }
  
  public ThriftUpdateRoomDetailsEvent setHasPasswordUpdated(boolean val) {
    hasPasswordUpdated=val;
    setHasPasswordUpdatedIsSet(true);
    return this;
  }
  
  public boolean isHasPasswordUpdated() {
    return hasPasswordUpdated;
  }
  
  public ThriftUpdateRoomDetailsEvent setHiddenUpdated(boolean val) {
    hiddenUpdated=val;
    setHiddenUpdatedIsSet(true);
    return this;
  }
  
  public boolean isHiddenUpdated() {
    return hiddenUpdated;
  }
  
  public ThriftUpdateRoomDetailsEvent setHidden(boolean val) {
    hidden=val;
    setHiddenIsSet(true);
    return this;
  }
  
  public boolean isHidden() {
    return hidden;
  }
  
  /**
   * Each step clears a presence bit and then resets the value to its Java default, so afterwards
   * every isSet check is false and write emits only the struct's stop marker.
   */
  @Override
  public void clear() {
    setZoneIdIsSet(false);
    zoneId = 0;
    setRoomIdIsSet(false);
    roomId = 0;
    setCapacityUpdatedIsSet(false);
    capacityUpdated = false;
    setCapacityIsSet(false);
    capacity = 0;
    setRoomDescriptionUpdatedIsSet(false);
    roomDescriptionUpdated = false;
    roomDescription = null;
    setRoomNameUpdatedIsSet(false);
    roomNameUpdated = false;
    roomName = null;
    setHasPasswordIsSet(false);
    hasPassword = false;
    setHasPasswordUpdatedIsSet(false);
    hasPasswordUpdated = false;
    setHiddenUpdatedIsSet(false);
    hiddenUpdated = false;
    setHiddenIsSet(false);
    hidden = false;
  }
  
  /**
   * Generic setter for code that works through _Fields. A null val unsets the field; anything else
   * is cast to the field's boxed type. A value of the wrong type, such as an Integer for a Boolean
   * field, throws ClassCastException before the setter runs, so the field stays unchanged.
   */
  public void setFieldValue(_Fields field, Object val) {
    switch (field) {
      case ZONE_ID:
        // For the primitive fields, unsetting clears only the bit and leaves the old value in
        // place.
        if (val == null) {
          unsetZoneId();
        } else {
          setZoneId((Integer)val);
        }
        break;
      case ROOM_ID:
        if (val == null) {
          unsetRoomId();
        } else {
          setRoomId((Integer)val);
        }
        break;
      case CAPACITY_UPDATED:
        if (val == null) {
          unsetCapacityUpdated();
        } else {
          setCapacityUpdated((Boolean)val);
        }
        break;
      case CAPACITY:
        if (val == null) {
          unsetCapacity();
        } else {
          setCapacity((Integer)val);
        }
        break;
      case ROOM_DESCRIPTION_UPDATED:
        if (val == null) {
          unsetRoomDescriptionUpdated();
        } else {
          setRoomDescriptionUpdated((Boolean)val);
        }
        break;
      case ROOM_DESCRIPTION:
        if (val == null) {
          unsetRoomDescription();
        } else {
          setRoomDescription((String)val);
        }
        break;
      case ROOM_NAME_UPDATED:
        if (val == null) {
          unsetRoomNameUpdated();
        } else {
          setRoomNameUpdated((Boolean)val);
        }
        break;
      case ROOM_NAME:
        if (val == null) {
          unsetRoomName();
        } else {
          setRoomName((String)val);
        }
        break;
      case HAS_PASSWORD:
        if (val == null) {
          unsetHasPassword();
        } else {
          setHasPassword((Boolean)val);
        }
        break;
      case HAS_PASSWORD_UPDATED:
        if (val == null) {
          unsetHasPasswordUpdated();
        } else {
          setHasPasswordUpdated((Boolean)val);
        }
        break;
      case HIDDEN_UPDATED:
        if (val == null) {
          unsetHiddenUpdated();
        } else {
          setHiddenUpdated((Boolean)val);
        }
        break;
      case HIDDEN:
        if (val == null) {
          unsetHidden();
        } else {
          setHidden((Boolean)val);
        }
        break;
    }
  }
  
  /**
   * Returns the boxed current value whether or not the field is set, so an unset capacity comes
   * back as 0 and an unset name as null; a null field argument fails in the switch with
   * NullPointerException.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
      case ZONE_ID:
        // The cast yields a primitive that the Object return type then boxes, so callers receive
        // an Integer or a Boolean.
        return (int)(getZoneId());
      case ROOM_ID:
        return (int)(getRoomId());
      case CAPACITY_UPDATED:
        return (boolean)(isCapacityUpdated());
      case CAPACITY:
        return (int)(getCapacity());
      case ROOM_DESCRIPTION_UPDATED:
        return (boolean)(isRoomDescriptionUpdated());
      case ROOM_DESCRIPTION:
        return (String)(getRoomDescription());
      case ROOM_NAME_UPDATED:
        return (boolean)(isRoomNameUpdated());
      case ROOM_NAME:
        return (String)(getRoomName());
      case HAS_PASSWORD:
        return (boolean)(isHasPassword());
      case HAS_PASSWORD_UPDATED:
        return (boolean)(isHasPasswordUpdated());
      case HIDDEN_UPDATED:
        return (boolean)(isHiddenUpdated());
      case HIDDEN:
        return (boolean)(isHidden());
    }
    
    // Reached only if _Fields gains a constant that the switch does not handle.
    throw new IllegalStateException();
  }
  
  /**
   * Unlike getFieldValue, this rejects a null field with IllegalArgumentException before
   * switching.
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
      case CAPACITY_UPDATED:
        return isSetCapacityUpdated();
      case CAPACITY:
        return isSetCapacity();
      case ROOM_DESCRIPTION_UPDATED:
        return isSetRoomDescriptionUpdated();
      case ROOM_DESCRIPTION:
        return isSetRoomDescription();
      case ROOM_NAME_UPDATED:
        return isSetRoomNameUpdated();
      case ROOM_NAME:
        return isSetRoomName();
      case HAS_PASSWORD:
        return isSetHasPassword();
      case HAS_PASSWORD_UPDATED:
        return isSetHasPasswordUpdated();
      case HIDDEN_UPDATED:
        return isSetHiddenUpdated();
      case HIDDEN:
        return isSetHidden();
    }
    
    throw new IllegalStateException();
  }
  
  /**
   * Reads fields in whatever order they arrive until the STOP marker. A field is stored only when
   * both its id and its wire type match; otherwise it is skipped, so unknown ids and mismatched
   * types are passed over rather than rejected. Fields absent from the stream keep whatever value
   * and presence this object already had, so reading into a reused instance without clear() can
   * mix old and new data.
   */
  public void read(TProtocol iprot) throws TException {
    org.apache.thrift.protocol.TField field;
    iprot.readStructBegin();
    while(true)
    {
      field = iprot.readFieldBegin();
      // STOP ends the struct, and no readFieldEnd is called for it.
      if(field.type == org.apache.thrift.protocol.TType.STOP) { 
        break;
      }
      switch(field.id)
      {
        case 1:
          // The wire type is checked as well as the id, so a peer that sends field 1 with another
          // type has it skipped instead of misread.
          if(field.type == org.apache.thrift.protocol.TType.I32) {
            this.zoneId = iprot.readI32();
            setZoneIdIsSet(true);
          } else { 
            // Skipping consumes the value's bytes, so the next readFieldBegin starts at the
            // following field header.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if(field.type == org.apache.thrift.protocol.TType.I32) {
            this.roomId = iprot.readI32();
            setRoomIdIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if(field.type == org.apache.thrift.protocol.TType.BOOL) {
            this.capacityUpdated = iprot.readBool();
            setCapacityUpdatedIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4:
          if(field.type == org.apache.thrift.protocol.TType.I32) {
            this.capacity = iprot.readI32();
            setCapacityIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5:
          if(field.type == org.apache.thrift.protocol.TType.BOOL) {
            this.roomDescriptionUpdated = iprot.readBool();
            setRoomDescriptionUpdatedIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6:
          if(field.type == org.apache.thrift.protocol.TType.STRING) {
            // No bit is set here; storing a non-null string is what makes isSetRoomDescription
            // true.
            this.roomDescription = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7:
          if(field.type == org.apache.thrift.protocol.TType.BOOL) {
            this.roomNameUpdated = iprot.readBool();
            setRoomNameUpdatedIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 8:
          if(field.type == org.apache.thrift.protocol.TType.STRING) {
            this.roomName = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 9:
          if(field.type == org.apache.thrift.protocol.TType.BOOL) {
            this.hasPassword = iprot.readBool();
            setHasPasswordIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 10:
          if(field.type == org.apache.thrift.protocol.TType.BOOL) {
            this.hasPasswordUpdated = iprot.readBool();
            setHasPasswordUpdatedIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 11:
          if(field.type == org.apache.thrift.protocol.TType.BOOL) {
            this.hiddenUpdated = iprot.readBool();
            setHiddenUpdatedIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 12:
          if(field.type == org.apache.thrift.protocol.TType.BOOL) {
            this.hidden = iprot.readBool();
            setHiddenIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Ids beyond 12, or any id this switch does not list, land here and are skipped.
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      // Called after every handled or skipped field, so each readFieldBegin is matched by a
      // readFieldEnd.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    // validate runs only after the whole struct, including STOP and readStructEnd, has been
    // consumed.
    validate();
  }
  
  /**
   * Writes only the fields marked present, in ascending id order, then the STOP marker. For
   * example, setZoneId(3).setRoomName("lobby") produces field 1 (I32 3), field 8 (STRING "lobby")
   * and STOP. Every other field is omitted, and a reader on the other side leaves those fields
   * unset.
   */
  public void write(TProtocol oprot) throws TException {
    validate();
    oprot.writeStructBegin(STRUCT_DESC);
    if(this.isSetZoneId()) {
      oprot.writeFieldBegin(ZONE_ID_FIELD_DESC);
      oprot.writeI32(this.zoneId);
      oprot.writeFieldEnd();
    }
    if(this.isSetRoomId()) {
      oprot.writeFieldBegin(ROOM_ID_FIELD_DESC);
      oprot.writeI32(this.roomId);
      oprot.writeFieldEnd();
    }
    if(this.isSetCapacityUpdated()) {
      oprot.writeFieldBegin(CAPACITY_UPDATED_FIELD_DESC);
      oprot.writeBool(this.capacityUpdated);
      oprot.writeFieldEnd();
    }
    if(this.isSetCapacity()) {
      oprot.writeFieldBegin(CAPACITY_FIELD_DESC);
      oprot.writeI32(this.capacity);
      oprot.writeFieldEnd();
    }
    if(this.isSetRoomDescriptionUpdated()) {
      oprot.writeFieldBegin(ROOM_DESCRIPTION_UPDATED_FIELD_DESC);
      oprot.writeBool(this.roomDescriptionUpdated);
      oprot.writeFieldEnd();
    }
    // The null test is the same check that isSetRoomDescription makes, so a description is written
    // exactly when it is non-null.
    if(this.roomDescription != null && isSetRoomDescription()) {
      oprot.writeFieldBegin(ROOM_DESCRIPTION_FIELD_DESC);
      oprot.writeString(this.roomDescription);
      oprot.writeFieldEnd();
    }
    if(this.isSetRoomNameUpdated()) {
      oprot.writeFieldBegin(ROOM_NAME_UPDATED_FIELD_DESC);
      oprot.writeBool(this.roomNameUpdated);
      oprot.writeFieldEnd();
    }
    if(this.roomName != null && isSetRoomName()) {
      oprot.writeFieldBegin(ROOM_NAME_FIELD_DESC);
      oprot.writeString(this.roomName);
      oprot.writeFieldEnd();
    }
    if(this.isSetHasPassword()) {
      oprot.writeFieldBegin(HAS_PASSWORD_FIELD_DESC);
      oprot.writeBool(this.hasPassword);
      oprot.writeFieldEnd();
    }
    if(this.isSetHasPasswordUpdated()) {
      oprot.writeFieldBegin(HAS_PASSWORD_UPDATED_FIELD_DESC);
      oprot.writeBool(this.hasPasswordUpdated);
      oprot.writeFieldEnd();
    }
    if(this.isSetHiddenUpdated()) {
      oprot.writeFieldBegin(HIDDEN_UPDATED_FIELD_DESC);
      oprot.writeBool(this.hiddenUpdated);
      oprot.writeFieldEnd();
    }
    if(this.isSetHidden()) {
      oprot.writeFieldBegin(HIDDEN_FIELD_DESC);
      oprot.writeBool(this.hidden);
      oprot.writeFieldEnd();
    }
    // The STOP marker is what ends the loop in read; without it the reader would consume the
    // following bytes as further fields.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  public void validate() throws TException {
  
  }
  
  
  @Override
  public String toString() { 
    // Lists only the set fields, separated by ", ". An object with just roomId 7 and hidden true
    // prints as ThriftUpdateRoomDetailsEvent(roomId:7, hidden:true), and a cleared one prints as
    // ThriftUpdateRoomDetailsEvent().
    StringBuilder sb = new StringBuilder("ThriftUpdateRoomDetailsEvent(");
    boolean first = true;
    if(isSetZoneId()) {
      sb.append("zoneId:");
      sb.append(this.zoneId);
      first=false;
    }
    if(isSetRoomId()) {
      // Every entry after the first is preceded by the separator, because first is cleared once
      // anything has been appended.
      if (!first) sb.append(", ");
      sb.append("roomId:");
      sb.append(this.roomId);
      first=false;
    }
    if(isSetCapacityUpdated()) {
      if (!first) sb.append(", ");
      sb.append("capacityUpdated:");
      sb.append(this.capacityUpdated);
      first=false;
    }
    if(isSetCapacity()) {
      if (!first) sb.append(", ");
      sb.append("capacity:");
      sb.append(this.capacity);
      first=false;
    }
    if(isSetRoomDescriptionUpdated()) {
      if (!first) sb.append(", ");
      sb.append("roomDescriptionUpdated:");
      sb.append(this.roomDescriptionUpdated);
      first=false;
    }
    if(isSetRoomDescription()) {
      if (!first) sb.append(", ");
      sb.append("roomDescription:");
      if (this.roomDescription == null) {
        sb.append("null");
      } else {
        sb.append(this.roomDescription);
      }
      first=false;
    }
    if(isSetRoomNameUpdated()) {
      if (!first) sb.append(", ");
      sb.append("roomNameUpdated:");
      sb.append(this.roomNameUpdated);
      first=false;
    }
    if(isSetRoomName()) {
      if (!first) sb.append(", ");
      sb.append("roomName:");
      if (this.roomName == null) {
        sb.append("null");
      } else {
        sb.append(this.roomName);
      }
      first=false;
    }
    if(isSetHasPassword()) {
      if (!first) sb.append(", ");
      sb.append("hasPassword:");
      sb.append(this.hasPassword);
      first=false;
    }
    if(isSetHasPasswordUpdated()) {
      if (!first) sb.append(", ");
      sb.append("hasPasswordUpdated:");
      sb.append(this.hasPasswordUpdated);
      first=false;
    }
    if(isSetHiddenUpdated()) {
      if (!first) sb.append(", ");
      sb.append("hiddenUpdated:");
      sb.append(this.hiddenUpdated);
      first=false;
    }
    if(isSetHidden()) {
      if (!first) sb.append(", ");
      sb.append("hidden:");
      sb.append(this.hidden);
      first=false;
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Holds one bit per primitive field, indexed by the __..._ISSET_ID constants 0 through 9; the
   * ten bits match the ten non-string fields, and the two strings use null instead.
   */
  private BitSet __isset_bit_vector = new BitSet(10);
  /**
   * Each primitive field has three presence helpers over its bit: unset clears it, isSet reads it,
   * and set...IsSet writes the given flag; none of them change the field's value.
   */
  public void unsetZoneId() {
    __isset_bit_vector.clear(__ZONEID_ISSET_ID);
  }
  public boolean isSetZoneId() {
    return __isset_bit_vector.get(__ZONEID_ISSET_ID);
  }
  public void setZoneIdIsSet(boolean t) {
    __isset_bit_vector.set(__ZONEID_ISSET_ID, t);
  }
  public void unsetRoomId() {
    __isset_bit_vector.clear(__ROOMID_ISSET_ID);
  }
  public boolean isSetRoomId() {
    return __isset_bit_vector.get(__ROOMID_ISSET_ID);
  }
  public void setRoomIdIsSet(boolean t) {
    __isset_bit_vector.set(__ROOMID_ISSET_ID, t);
  }
  public void unsetCapacityUpdated() {
    __isset_bit_vector.clear(__CAPACITYUPDATED_ISSET_ID);
  }
  public boolean isSetCapacityUpdated() {
    return __isset_bit_vector.get(__CAPACITYUPDATED_ISSET_ID);
  }
  public void setCapacityUpdatedIsSet(boolean t) {
    __isset_bit_vector.set(__CAPACITYUPDATED_ISSET_ID, t);
  }
  public void unsetCapacity() {
    __isset_bit_vector.clear(__CAPACITY_ISSET_ID);
  }
  public boolean isSetCapacity() {
    return __isset_bit_vector.get(__CAPACITY_ISSET_ID);
  }
  public void setCapacityIsSet(boolean t) {
    __isset_bit_vector.set(__CAPACITY_ISSET_ID, t);
  }
  public void unsetRoomDescriptionUpdated() {
    __isset_bit_vector.clear(__ROOMDESCRIPTIONUPDATED_ISSET_ID);
  }
  public boolean isSetRoomDescriptionUpdated() {
    return __isset_bit_vector.get(__ROOMDESCRIPTIONUPDATED_ISSET_ID);
  }
  public void setRoomDescriptionUpdatedIsSet(boolean t) {
    __isset_bit_vector.set(__ROOMDESCRIPTIONUPDATED_ISSET_ID, t);
  }
  /**
   * For strings, unsetting discards the value itself, since null is the only marker of absence.
   */
  public void unsetRoomDescription() {
    this.roomDescription = null;
  }
  public boolean isSetRoomDescription() {
    return (this.roomDescription != null);
  }
  /**
   * Passing true does nothing: a string cannot be marked present without a value, so only
   * setRoomDescription with a non-null argument makes it present.
   */
  public void setRoomDescriptionIsSet(boolean t) {
    if(!t) this.roomDescription = null;
  }
  public void unsetRoomNameUpdated() {
    __isset_bit_vector.clear(__ROOMNAMEUPDATED_ISSET_ID);
  }
  public boolean isSetRoomNameUpdated() {
    return __isset_bit_vector.get(__ROOMNAMEUPDATED_ISSET_ID);
  }
  public void setRoomNameUpdatedIsSet(boolean t) {
    __isset_bit_vector.set(__ROOMNAMEUPDATED_ISSET_ID, t);
  }
  public void unsetRoomName() {
    this.roomName = null;
  }
  public boolean isSetRoomName() {
    return (this.roomName != null);
  }
  public void setRoomNameIsSet(boolean t) {
    if(!t) this.roomName = null;
  }
  public void unsetHasPassword() {
    __isset_bit_vector.clear(__HASPASSWORD_ISSET_ID);
  }
  public boolean isSetHasPassword() {
    return __isset_bit_vector.get(__HASPASSWORD_ISSET_ID);
  }
  public void setHasPasswordIsSet(boolean t) {
    __isset_bit_vector.set(__HASPASSWORD_ISSET_ID, t);
  }
  public void unsetHasPasswordUpdated() {
    __isset_bit_vector.clear(__HASPASSWORDUPDATED_ISSET_ID);
  }
  public boolean isSetHasPasswordUpdated() {
    return __isset_bit_vector.get(__HASPASSWORDUPDATED_ISSET_ID);
  }
  public void setHasPasswordUpdatedIsSet(boolean t) {
    __isset_bit_vector.set(__HASPASSWORDUPDATED_ISSET_ID, t);
  }
  public void unsetHiddenUpdated() {
    __isset_bit_vector.clear(__HIDDENUPDATED_ISSET_ID);
  }
  public boolean isSetHiddenUpdated() {
    return __isset_bit_vector.get(__HIDDENUPDATED_ISSET_ID);
  }
  public void setHiddenUpdatedIsSet(boolean t) {
    __isset_bit_vector.set(__HIDDENUPDATED_ISSET_ID, t);
  }
  public void unsetHidden() {
    __isset_bit_vector.clear(__HIDDEN_ISSET_ID);
  }
  public boolean isSetHidden() {
    return __isset_bit_vector.get(__HIDDEN_ISSET_ID);
  }
  public void setHiddenIsSet(boolean t) {
    __isset_bit_vector.set(__HIDDEN_ISSET_ID, t);
  }
  
  
  
  /**
   * Starts with every presence bit clear and both strings null, so nothing but STOP is written
   * until setters are called.
   */
  public ThriftUpdateRoomDetailsEvent() {
  }
  
  
  /**
   * Copies presence by clearing this bit vector and OR-ing in the other's, which gives an exact
   * copy of the ten bits, then copies every value. Strings are copied by reference and only when
   * present; String is immutable, so neither object can change the other's text.
   */
  public ThriftUpdateRoomDetailsEvent(ThriftUpdateRoomDetailsEvent other) {
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.zoneId = other.zoneId;
    this.roomId = other.roomId;
    this.capacityUpdated = other.capacityUpdated;
    this.capacity = other.capacity;
    this.roomDescriptionUpdated = other.roomDescriptionUpdated;
    if(other.isSetRoomDescription()) {
      this.roomDescription = other.roomDescription;
    }
    this.roomNameUpdated = other.roomNameUpdated;
    if(other.isSetRoomName()) {
      this.roomName = other.roomName;
    }
    this.hasPassword = other.hasPassword;
    this.hasPasswordUpdated = other.hasPasswordUpdated;
    this.hiddenUpdated = other.hiddenUpdated;
    this.hidden = other.hidden;
  }
  
  @Override
  public ThriftUpdateRoomDetailsEvent deepCopy() {
    // Delegates to the copy constructor; with only primitives and Strings as fields there is no
    // nested structure to copy further.
    return new ThriftUpdateRoomDetailsEvent(this);
  }
  
  /**
   * Orders objects field by field in id order. For each field, an unset value sorts before a set
   * one, because Boolean false compares below true, and the values are compared only when both are
   * set. For example, if this has zoneId unset and other has zoneId 5, the first comparison
   * returns -1 and later fields are never examined. Objects that match on all twelve fields return
   * 0.
   */
  public int compareTo(ThriftUpdateRoomDetailsEvent other) {
    // Instances of different classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    ThriftUpdateRoomDetailsEvent typedOther = (ThriftUpdateRoomDetailsEvent)other;
    
    lastComparison = Boolean.valueOf(isSetZoneId()).compareTo(typedOther.isSetZoneId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetZoneId()) { 
      // TBaseHelper compares the primitives by value, and orders booleans with false before true.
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
    lastComparison = Boolean.valueOf(isSetCapacityUpdated()).compareTo(typedOther.isSetCapacityUpdated());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCapacityUpdated()) { 
      lastComparison = TBaseHelper.compareTo(this.capacityUpdated, typedOther.capacityUpdated);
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
    lastComparison = Boolean.valueOf(isSetRoomDescriptionUpdated()).compareTo(typedOther.isSetRoomDescriptionUpdated());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomDescriptionUpdated()) { 
      lastComparison = TBaseHelper.compareTo(this.roomDescriptionUpdated, typedOther.roomDescriptionUpdated);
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
    lastComparison = Boolean.valueOf(isSetRoomNameUpdated()).compareTo(typedOther.isSetRoomNameUpdated());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRoomNameUpdated()) { 
      lastComparison = TBaseHelper.compareTo(this.roomNameUpdated, typedOther.roomNameUpdated);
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
    lastComparison = Boolean.valueOf(isSetHasPassword()).compareTo(typedOther.isSetHasPassword());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHasPassword()) { 
      lastComparison = TBaseHelper.compareTo(this.hasPassword, typedOther.hasPassword);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHasPasswordUpdated()).compareTo(typedOther.isSetHasPasswordUpdated());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHasPasswordUpdated()) { 
      lastComparison = TBaseHelper.compareTo(this.hasPasswordUpdated, typedOther.hasPasswordUpdated);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHiddenUpdated()).compareTo(typedOther.isSetHiddenUpdated());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHiddenUpdated()) { 
      lastComparison = TBaseHelper.compareTo(this.hiddenUpdated, typedOther.hiddenUpdated);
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
  
  /**
   * Delegates to the typed overload for any ThriftUpdateRoomDetailsEvent, subclasses included;
   * null and other types are unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ThriftUpdateRoomDetailsEvent)
      return this.equals((ThriftUpdateRoomDetailsEvent)that);
    return false;
  }
  
  /**
   * Two objects are equal when each field is either unset in both or set in both with equal
   * values. A field set in only one of them makes them unequal even if the stored values match,
   * for example capacity 0 set against capacity 0 unset.
   */
  public boolean equals(ThriftUpdateRoomDetailsEvent that) {
    if (that == null)
      return false;
    
    // The "true &&" prefix does not change the result; presence alone decides whether the value is
    // compared.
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
    boolean this_present_capacityUpdated = true && this.isSetCapacityUpdated();
    boolean that_present_capacityUpdated = true && that.isSetCapacityUpdated();
    if (this_present_capacityUpdated || that_present_capacityUpdated) {
      if (!(this_present_capacityUpdated && that_present_capacityUpdated))
        return false;
      if (this.capacityUpdated != that.capacityUpdated)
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
    boolean this_present_roomDescriptionUpdated = true && this.isSetRoomDescriptionUpdated();
    boolean that_present_roomDescriptionUpdated = true && that.isSetRoomDescriptionUpdated();
    if (this_present_roomDescriptionUpdated || that_present_roomDescriptionUpdated) {
      if (!(this_present_roomDescriptionUpdated && that_present_roomDescriptionUpdated))
        return false;
      if (this.roomDescriptionUpdated != that.roomDescriptionUpdated)
        return false;
    }
    boolean this_present_roomDescription = true && this.isSetRoomDescription();
    boolean that_present_roomDescription = true && that.isSetRoomDescription();
    if (this_present_roomDescription || that_present_roomDescription) {
      if (!(this_present_roomDescription && that_present_roomDescription))
        return false;
      // Reaching here means both strings are non-null, because presence for strings is a non-null
      // check, so equals is never called on null.
      if (!this.roomDescription.equals(that.roomDescription))
        return false;
    }
    boolean this_present_roomNameUpdated = true && this.isSetRoomNameUpdated();
    boolean that_present_roomNameUpdated = true && that.isSetRoomNameUpdated();
    if (this_present_roomNameUpdated || that_present_roomNameUpdated) {
      if (!(this_present_roomNameUpdated && that_present_roomNameUpdated))
        return false;
      if (this.roomNameUpdated != that.roomNameUpdated)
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
    boolean this_present_hasPassword = true && this.isSetHasPassword();
    boolean that_present_hasPassword = true && that.isSetHasPassword();
    if (this_present_hasPassword || that_present_hasPassword) {
      if (!(this_present_hasPassword && that_present_hasPassword))
        return false;
      if (this.hasPassword != that.hasPassword)
        return false;
    }
    boolean this_present_hasPasswordUpdated = true && this.isSetHasPasswordUpdated();
    boolean that_present_hasPasswordUpdated = true && that.isSetHasPasswordUpdated();
    if (this_present_hasPasswordUpdated || that_present_hasPasswordUpdated) {
      if (!(this_present_hasPasswordUpdated && that_present_hasPasswordUpdated))
        return false;
      if (this.hasPasswordUpdated != that.hasPasswordUpdated)
        return false;
    }
    boolean this_present_hiddenUpdated = true && this.isSetHiddenUpdated();
    boolean that_present_hiddenUpdated = true && that.isSetHiddenUpdated();
    if (this_present_hiddenUpdated || that_present_hiddenUpdated) {
      if (!(this_present_hiddenUpdated && that_present_hiddenUpdated))
        return false;
      if (this.hiddenUpdated != that.hiddenUpdated)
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
  
  @Override
  public int hashCode() {
    // Every instance hashes to 0, which is consistent with equals for any pair; hash-based maps
    // and sets must therefore tell instances apart through equals alone.
    return 0;
  }
  
  /**
   * Looks up the enum constant for a wire id; returns null for ids outside 1 to 12.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }
  
  /**
   * Bit positions inside __isset_bit_vector. They are compile-time constants, so the accessors
   * above can use them even though they are declared later; the strings have no entry.
   */
  private static final int __ZONEID_ISSET_ID = 0;
  private static final int __ROOMID_ISSET_ID = 1;
  private static final int __CAPACITYUPDATED_ISSET_ID = 2;
  private static final int __CAPACITY_ISSET_ID = 3;
  private static final int __ROOMDESCRIPTIONUPDATED_ISSET_ID = 4;
  private static final int __ROOMNAMEUPDATED_ISSET_ID = 5;
  private static final int __HASPASSWORD_ISSET_ID = 6;
  private static final int __HASPASSWORDUPDATED_ISSET_ID = 7;
  private static final int __HIDDENUPDATED_ISSET_ID = 8;
  private static final int __HIDDEN_ISSET_ID = 9;
  
  
  /**
   * Describes every field as OPTIONAL with its wire type, keyed by _Fields. The anonymous EnumMap
   * subclass fills itself in its instance initializer, and the unmodifiable wrapper lets callers
   * read the map but not change it.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap = Collections.unmodifiableMap(new EnumMap<_Fields, FieldMetaData>(_Fields.class) {{
    put(_Fields.ZONE_ID, new FieldMetaData("zoneId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    put(_Fields.ROOM_ID, new FieldMetaData("roomId", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    put(_Fields.CAPACITY_UPDATED, new FieldMetaData("capacityUpdated", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    put(_Fields.CAPACITY, new FieldMetaData("capacity", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    put(_Fields.ROOM_DESCRIPTION_UPDATED, new FieldMetaData("roomDescriptionUpdated", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    put(_Fields.ROOM_DESCRIPTION, new FieldMetaData("roomDescription", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    put(_Fields.ROOM_NAME_UPDATED, new FieldMetaData("roomNameUpdated", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    put(_Fields.ROOM_NAME, new FieldMetaData("roomName", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    put(_Fields.HAS_PASSWORD, new FieldMetaData("hasPassword", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    put(_Fields.HAS_PASSWORD_UPDATED, new FieldMetaData("hasPasswordUpdated", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    put(_Fields.HIDDEN_UPDATED, new FieldMetaData("hiddenUpdated", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    put(_Fields.HIDDEN, new FieldMetaData("hidden", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
  }});
  
  static {
    // Registers the map under this class so that FieldMetaData lookups by class can find it;
    // static initializers run in textual order, so metaDataMap is already assigned when this block
    // runs.
    FieldMetaData.addStructMetaDataMap(ThriftUpdateRoomDetailsEvent.class, metaDataMap);
  }
  
  /**
   * Defines one constant per field, carrying its wire id and the field name used in the metadata
   * map and in toString.
   */
  public enum _Fields implements TFieldIdEnum {
    ZONE_ID((short)1, "zoneId"),
    ROOM_ID((short)2, "roomId"),
    CAPACITY_UPDATED((short)3, "capacityUpdated"),
    CAPACITY((short)4, "capacity"),
    ROOM_DESCRIPTION_UPDATED((short)5, "roomDescriptionUpdated"),
    ROOM_DESCRIPTION((short)6, "roomDescription"),
    ROOM_NAME_UPDATED((short)7, "roomNameUpdated"),
    ROOM_NAME((short)8, "roomName"),
    HAS_PASSWORD((short)9, "hasPassword"),
    HAS_PASSWORD_UPDATED((short)10, "hasPasswordUpdated"),
    HIDDEN_UPDATED((short)11, "hiddenUpdated"),
    HIDDEN((short)12, "hidden");
    
    /**
     * Filled once when the enum loads, from each constant's field name, so findByName is a single
     * hash lookup.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    
    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }
    
    /**
     * Uses the same ids as read's switch; an id with no matching field returns null.
     */
    public static _Fields findByThriftId(int fieldId) { 
      switch(fieldId) {
        case 1: 
          return ZONE_ID;
        case 2: 
          return ROOM_ID;
        case 3: 
          return CAPACITY_UPDATED;
        case 4: 
          return CAPACITY;
        case 5: 
          return ROOM_DESCRIPTION_UPDATED;
        case 6: 
          return ROOM_DESCRIPTION;
        case 7: 
          return ROOM_NAME_UPDATED;
        case 8: 
          return ROOM_NAME;
        case 9: 
          return HAS_PASSWORD;
        case 10: 
          return HAS_PASSWORD_UPDATED;
        case 11: 
          return HIDDEN_UPDATED;
        case 12: 
          return HIDDEN;
        default:
          return null;
      }
    }
    
    /**
     * Does the same lookup, but an unknown id such as 13 raises IllegalArgumentException with the
     * message "Field 13 doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) { 
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }
    
    /**
     * Matches the camelCase field name, so "roomName" gives ROOM_NAME, while the constant name
     * "ROOM_NAME" or any unknown name gives null.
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
    
    /**
     * Returns the short id that appears in each field header on the wire and that findByThriftId
     * matches against.
     */
    public short getThriftFieldId() { 
      return _thriftId;
    }
    
    public String getFieldName() { 
      return _fieldName;
    }
  }
}
