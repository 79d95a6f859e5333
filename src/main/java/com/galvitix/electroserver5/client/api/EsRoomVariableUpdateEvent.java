/*
 * Holds a room variable update event as typed fields and converts it to and from the Thrift struct
 * ThriftRoomVariableUpdateEvent. Each value field has a companion _set_ flag that the setters and
 * fromThrift raise. toThrift copies only flagged fields, so a field never assigned is absent from
 * the Thrift struct rather than sent as 0, false or null. The EsObject value travels in flattened
 * form through ThriftUtil. The action enum is mapped between the two enum types by constant name.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftRoomVariableUpdateAction;
import com.galvitix.electroserver5.thrift.ThriftRoomVariableUpdateEvent;

import org.apache.thrift.TBase;

public class EsRoomVariableUpdateEvent extends EsEvent {
  
  /**
   * Each value field is paired with a _set_ flag. The getters ignore the flag, so an unassigned
   * int reads as 0, a boolean as false and a reference as null, even though toThrift would leave
   * that field out.
   */
  private boolean zoneId_set_;
  private int zoneId_;
  private boolean roomId_set_;
  private int roomId_;
  private boolean name_set_;
  private String name_;
  private boolean valueChanged_set_;
  private boolean valueChanged_;
  private boolean value_set_;
  private EsObject value_;
  private boolean persistent_set_;
  private boolean persistent_;
  private boolean lockStatusChanged_set_;
  private boolean lockStatusChanged_;
  private boolean locked_set_;
  private boolean locked_;
  private boolean action_set_;
  private EsRoomVariableUpdateAction action_;
  
  public EsRoomVariableUpdateEvent() {
    setMessageType(EsMessageType.RoomVariableUpdateEvent);
  }
  
  /**
   * Sets the message type first, then copies the Thrift fields; t must be a
   * ThriftRoomVariableUpdateEvent or the cast in fromThrift throws ClassCastException.
   */
  public EsRoomVariableUpdateEvent(TBase t) {
    setMessageType(EsMessageType.RoomVariableUpdateEvent);
    fromThrift(t);
  }
  
  @Override
  public ThriftRoomVariableUpdateEvent toThrift() {
    ThriftRoomVariableUpdateEvent t_ = new ThriftRoomVariableUpdateEvent();
    if (zoneId_set_) {
      int zoneId_ = getZoneId();
      t_.setZoneId(zoneId_);
    }
    if (roomId_set_) {
      int roomId_ = getRoomId();
      t_.setRoomId(roomId_);
    }
    // A name set to null keeps its flag but is skipped here, so the Thrift struct leaves name
    // unset instead of carrying null; the same null check guards value and action.
    if (name_set_ && this.name_!=null) {
      String name_ = getName();
      t_.setName(name_);
    }
    if (valueChanged_set_) {
      boolean valueChanged_ = isValueChanged();
      t_.setValueChanged(valueChanged_);
    }
    if (value_set_ && this.value_!=null) {
      // The EsObject is flattened by ThriftUtil and then converted to its Thrift form, and the
      // struct receives that converted form, not the EsObject itself.
      ThriftFlattenedEsObject value_ = ThriftUtil.flattenEsObject(getValue()).toThrift();
      t_.setValue(value_);
    }
    if (persistent_set_) {
      boolean persistent_ = isPersistent();
      t_.setPersistent(persistent_);
    }
    if (lockStatusChanged_set_) {
      boolean lockStatusChanged_ = isLockStatusChanged();
      t_.setLockStatusChanged(lockStatusChanged_);
    }
    if (locked_set_) {
      boolean locked_ = isLocked();
      t_.setLocked(locked_);
    }
    if (action_set_ && this.action_!=null) {
      // Maps by constant name: the action becomes the Thrift constant spelled the same way, and
      // valueOf throws IllegalArgumentException if the Thrift enum has no constant of that name.
      ThriftRoomVariableUpdateAction action_ = ThriftRoomVariableUpdateAction.valueOf(getAction().name());
      t_.setAction(action_);
    }
    return t_;
  }
  
  @Override
  public ThriftRoomVariableUpdateEvent newThrift() {
    ThriftRoomVariableUpdateEvent t_ = new ThriftRoomVariableUpdateEvent();
    return t_;
  }
  
  @Override
  public void fromThrift(TBase t_) {
    ThriftRoomVariableUpdateEvent t = (ThriftRoomVariableUpdateEvent)t_;
    if (t.isSetZoneId()) {
      zoneId_ = t.getZoneId();
      zoneId_set_ = true;
    }
    if (t.isSetRoomId()) {
      roomId_ = t.getRoomId();
      roomId_set_ = true;
    }
    if (t.isSetName()&& t.getName()!=null) {
      name_ = t.getName();
      name_set_ = true;
    }
    if (t.isSetValueChanged()) {
      valueChanged_ = t.isValueChanged();
      valueChanged_set_ = true;
    }
    if (t.isSetValue()&& t.getValue()!=null) {
      // Rebuilds an EsObject by wrapping the flattened Thrift form in EsFlattenedEsObject and
      // unflattening it through ThriftUtil.
      value_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getValue()));
      value_set_ = true;
    }
    if (t.isSetPersistent()) {
      persistent_ = t.isPersistent();
      persistent_set_ = true;
    }
    if (t.isSetLockStatusChanged()) {
      lockStatusChanged_ = t.isLockStatusChanged();
      lockStatusChanged_set_ = true;
    }
    if (t.isSetLocked()) {
      locked_ = t.isLocked();
      locked_set_ = true;
    }
    if (t.isSetAction()&& t.getAction()!=null) {
      // The reverse name mapping; a Thrift action with no same-named EsRoomVariableUpdateAction
      // constant makes valueOf throw IllegalArgumentException.
      action_ = EsRoomVariableUpdateAction.valueOf(t.getAction().name());
      action_set_ = true;
    }
  }
  
  public int getZoneId() {
    return zoneId_;
  }
  
  public void setZoneId(int v) {
    zoneId_ = v;
    zoneId_set_ = true;
  }
  
  public int getRoomId() {
    return roomId_;
  }
  
  public void setRoomId(int v) {
    roomId_ = v;
    roomId_set_ = true;
  }
  
  public String getName() {
    return name_;
  }
  
  public void setName(String v) {
    name_ = v;
    name_set_ = true;
  }
  
  public boolean isValueChanged() {
    return valueChanged_;
  }
  
  public void setValueChanged(boolean v) {
    valueChanged_ = v;
    valueChanged_set_ = true;
  }
  
  public EsObject getValue() {
    return value_;
  }
  
  public void setValue(EsObject v) {
    value_ = v;
    value_set_ = true;
  }
  
  public boolean isPersistent() {
    return persistent_;
  }
  
  public void setPersistent(boolean v) {
    persistent_ = v;
    persistent_set_ = true;
  }
  
  public boolean isLockStatusChanged() {
    return lockStatusChanged_;
  }
  
  public void setLockStatusChanged(boolean v) {
    lockStatusChanged_ = v;
    lockStatusChanged_set_ = true;
  }
  
  public boolean isLocked() {
    return locked_;
  }
  
  public void setLocked(boolean v) {
    locked_ = v;
    locked_set_ = true;
  }
  
  public EsRoomVariableUpdateAction getAction() {
    return action_;
  }
  
  public void setAction(EsRoomVariableUpdateAction v) {
    action_ = v;
    action_set_ = true;
  }
}
