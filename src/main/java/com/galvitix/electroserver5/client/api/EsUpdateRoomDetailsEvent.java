/*
 * Holds a room details update event as typed fields and converts it to and from the Thrift struct
 * ThriftUpdateRoomDetailsEvent. Capacity, description, name, password and hidden state each appear
 * as a value plus a separate Updated boolean. Every field also has its own _set_ flag that setters
 * and fromThrift raise. toThrift copies only flagged fields and skips the two strings when null,
 * so unassigned fields are absent rather than sent as 0, false or null.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftUpdateRoomDetailsEvent;

import org.apache.thrift.TBase;

public class EsUpdateRoomDetailsEvent extends EsEvent {
  
  /**
   * Getters ignore the flags, so an unassigned capacity reads as 0, a boolean as false and a
   * string as null, even though toThrift would leave those fields out.
   */
  private boolean zoneId_set_;
  private int zoneId_;
  private boolean roomId_set_;
  private int roomId_;
  /**
   * Each Updated boolean and its value are independent fields. No code here checks that, say,
   * capacity is set whenever capacityUpdated is true, so setting capacityUpdated true without
   * calling setCapacity sends the Updated value with no capacity.
   */
  private boolean capacityUpdated_set_;
  private boolean capacityUpdated_;
  private boolean capacity_set_;
  private int capacity_;
  private boolean roomDescriptionUpdated_set_;
  private boolean roomDescriptionUpdated_;
  private boolean roomDescription_set_;
  private String roomDescription_;
  private boolean roomNameUpdated_set_;
  private boolean roomNameUpdated_;
  private boolean roomName_set_;
  private String roomName_;
  private boolean hasPassword_set_;
  private boolean hasPassword_;
  private boolean hasPasswordUpdated_set_;
  private boolean hasPasswordUpdated_;
  private boolean hiddenUpdated_set_;
  private boolean hiddenUpdated_;
  private boolean hidden_set_;
  private boolean hidden_;
  
  public EsUpdateRoomDetailsEvent() {
    setMessageType(EsMessageType.UpdateRoomDetailsEvent);
  }
  
  /**
   * Copies the given struct through fromThrift; t must be a ThriftUpdateRoomDetailsEvent or the
   * cast throws ClassCastException.
   */
  public EsUpdateRoomDetailsEvent(TBase t) {
    fromThrift(t);
  }
  
  @Override
  public ThriftUpdateRoomDetailsEvent toThrift() {
    ThriftUpdateRoomDetailsEvent t_ = new ThriftUpdateRoomDetailsEvent();
    if (zoneId_set_) {
      int zoneId_ = getZoneId();
      t_.setZoneId(zoneId_);
    }
    if (roomId_set_) {
      int roomId_ = getRoomId();
      t_.setRoomId(roomId_);
    }
    if (capacityUpdated_set_) {
      boolean capacityUpdated_ = isCapacityUpdated();
      t_.setCapacityUpdated(capacityUpdated_);
    }
    if (capacity_set_) {
      int capacity_ = getCapacity();
      t_.setCapacity(capacity_);
    }
    if (roomDescriptionUpdated_set_) {
      boolean roomDescriptionUpdated_ = isRoomDescriptionUpdated();
      t_.setRoomDescriptionUpdated(roomDescriptionUpdated_);
    }
    // A description set to null keeps its flag yet is omitted here, so the Thrift field stays
    // unset; roomName follows the same rule.
    if (roomDescription_set_ && this.roomDescription_!=null) {
      String roomDescription_ = getRoomDescription();
      t_.setRoomDescription(roomDescription_);
    }
    if (roomNameUpdated_set_) {
      boolean roomNameUpdated_ = isRoomNameUpdated();
      t_.setRoomNameUpdated(roomNameUpdated_);
    }
    if (roomName_set_ && this.roomName_!=null) {
      String roomName_ = getRoomName();
      t_.setRoomName(roomName_);
    }
    if (hasPassword_set_) {
      boolean hasPassword_ = isHasPassword();
      t_.setHasPassword(hasPassword_);
    }
    if (hasPasswordUpdated_set_) {
      boolean hasPasswordUpdated_ = isHasPasswordUpdated();
      t_.setHasPasswordUpdated(hasPasswordUpdated_);
    }
    if (hiddenUpdated_set_) {
      boolean hiddenUpdated_ = isHiddenUpdated();
      t_.setHiddenUpdated(hiddenUpdated_);
    }
    if (hidden_set_) {
      boolean hidden_ = isHidden();
      t_.setHidden(hidden_);
    }
    return t_;
  }
  
  @Override
  public ThriftUpdateRoomDetailsEvent newThrift() {
    ThriftUpdateRoomDetailsEvent t_ = new ThriftUpdateRoomDetailsEvent();
    return t_;
  }
  
  @Override
  public void fromThrift(TBase t_) {
    ThriftUpdateRoomDetailsEvent t = (ThriftUpdateRoomDetailsEvent)t_;
    if (t.isSetZoneId()) {
      zoneId_ = t.getZoneId();
      zoneId_set_ = true;
    }
    if (t.isSetRoomId()) {
      roomId_ = t.getRoomId();
      roomId_set_ = true;
    }
    if (t.isSetCapacityUpdated()) {
      capacityUpdated_ = t.isCapacityUpdated();
      capacityUpdated_set_ = true;
    }
    if (t.isSetCapacity()) {
      capacity_ = t.getCapacity();
      capacity_set_ = true;
    }
    if (t.isSetRoomDescriptionUpdated()) {
      roomDescriptionUpdated_ = t.isRoomDescriptionUpdated();
      roomDescriptionUpdated_set_ = true;
    }
    if (t.isSetRoomDescription()&& t.getRoomDescription()!=null) {
      roomDescription_ = t.getRoomDescription();
      roomDescription_set_ = true;
    }
    if (t.isSetRoomNameUpdated()) {
      roomNameUpdated_ = t.isRoomNameUpdated();
      roomNameUpdated_set_ = true;
    }
    if (t.isSetRoomName()&& t.getRoomName()!=null) {
      roomName_ = t.getRoomName();
      roomName_set_ = true;
    }
    if (t.isSetHasPassword()) {
      hasPassword_ = t.isHasPassword();
      hasPassword_set_ = true;
    }
    if (t.isSetHasPasswordUpdated()) {
      hasPasswordUpdated_ = t.isHasPasswordUpdated();
      hasPasswordUpdated_set_ = true;
    }
    if (t.isSetHiddenUpdated()) {
      hiddenUpdated_ = t.isHiddenUpdated();
      hiddenUpdated_set_ = true;
    }
    if (t.isSetHidden()) {
      hidden_ = t.isHidden();
      hidden_set_ = true;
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
  
  public boolean isCapacityUpdated() {
    return capacityUpdated_;
  }
  
  public void setCapacityUpdated(boolean v) {
    capacityUpdated_ = v;
    capacityUpdated_set_ = true;
  }
  
  public int getCapacity() {
    return capacity_;
  }
  
  public void setCapacity(int v) {
    capacity_ = v;
    capacity_set_ = true;
  }
  
  public boolean isRoomDescriptionUpdated() {
    return roomDescriptionUpdated_;
  }
  
  public void setRoomDescriptionUpdated(boolean v) {
    roomDescriptionUpdated_ = v;
    roomDescriptionUpdated_set_ = true;
  }
  
  public String getRoomDescription() {
    return roomDescription_;
  }
  
  public void setRoomDescription(String v) {
    roomDescription_ = v;
    roomDescription_set_ = true;
  }
  
  public boolean isRoomNameUpdated() {
    return roomNameUpdated_;
  }
  
  public void setRoomNameUpdated(boolean v) {
    roomNameUpdated_ = v;
    roomNameUpdated_set_ = true;
  }
  
  public String getRoomName() {
    return roomName_;
  }
  
  public void setRoomName(String v) {
    roomName_ = v;
    roomName_set_ = true;
  }
  
  public boolean isHasPassword() {
    return hasPassword_;
  }
  
  public void setHasPassword(boolean v) {
    hasPassword_ = v;
    hasPassword_set_ = true;
  }
  
  public boolean isHasPasswordUpdated() {
    return hasPasswordUpdated_;
  }
  
  public void setHasPasswordUpdated(boolean v) {
    hasPasswordUpdated_ = v;
    hasPasswordUpdated_set_ = true;
  }
  
  public boolean isHiddenUpdated() {
    return hiddenUpdated_;
  }
  
  public void setHiddenUpdated(boolean v) {
    hiddenUpdated_ = v;
    hiddenUpdated_set_ = true;
  }
  
  public boolean isHidden() {
    return hidden_;
  }
  
  public void setHidden(boolean v) {
    hidden_ = v;
    hidden_set_ = true;
  }
}
