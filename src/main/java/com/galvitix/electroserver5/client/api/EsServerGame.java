/*
 * Holds one server game entry as typed fields and converts it to and from the Thrift struct
 * ThriftServerGame. Setters and fromThrift raise a per-field _set_ flag that toThrift checks, so
 * only assigned fields reach the Thrift struct. Game details are also skipped when null. Game
 * details move as a flattened EsObject through ThriftUtil.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftServerGame;

import org.apache.thrift.TBase;

public class EsServerGame implements EsEntity {
  
  /**
   * Getters return the raw field regardless of its flag, so an unassigned id reads as 0 and locked
   * reads as false.
   */
  private boolean gameDetails_set_;
  private EsObject gameDetails_;
  private boolean id_set_;
  private int id_;
  /**
   * roomId and zoneId start at -1 with their flags already raised, so toThrift always sends them,
   * as -1 when never assigned. id starts unflagged, so an unassigned id is left out entirely.
   */
  private boolean roomId_set_ = true;
  private int roomId_ = -1;
  private boolean zoneId_set_ = true;
  private int zoneId_ = -1;
  private boolean locked_set_;
  private boolean locked_;
  private boolean passwordProtected_set_;
  private boolean passwordProtected_;
  
  public EsServerGame() {
  }
  
  public EsServerGame(TBase t) {
    fromThrift(t);
  }
  
  public ThriftServerGame toThrift() {
    ThriftServerGame t_ = new ThriftServerGame();
    if (gameDetails_set_ && this.gameDetails_!=null) {
      ThriftFlattenedEsObject gameDetails_ = ThriftUtil.flattenEsObject(getGameDetails()).toThrift();
      t_.setGameDetails(gameDetails_);
    }
    if (id_set_) {
      int id_ = getId();
      t_.setId(id_);
    }
    if (roomId_set_) {
      int roomId_ = getRoomId();
      t_.setRoomId(roomId_);
    }
    if (zoneId_set_) {
      int zoneId_ = getZoneId();
      t_.setZoneId(zoneId_);
    }
    if (locked_set_) {
      boolean locked_ = isLocked();
      t_.setLocked(locked_);
    }
    if (passwordProtected_set_) {
      boolean passwordProtected_ = isPasswordProtected();
      t_.setPasswordProtected(passwordProtected_);
    }
    return t_;
  }
  
  public ThriftServerGame newThrift() {
    ThriftServerGame t_ = new ThriftServerGame();
    return t_;
  }
  
  /**
   * Copies only the fields that t marks as set. For example, a struct carrying only id 7 leaves
   * roomId and zoneId at -1 and flagged, and leaves game details null and unflagged. The cast
   * rejects other struct types with ClassCastException.
   */
  public void fromThrift(TBase t_) {
    ThriftServerGame t = (ThriftServerGame)t_;
    if (t.isSetGameDetails()&& t.getGameDetails()!=null) {
      // Wraps the Thrift form in EsFlattenedEsObject and unflattens it through ThriftUtil to
      // rebuild the EsObject.
      gameDetails_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getGameDetails()));
      gameDetails_set_ = true;
    }
    if (t.isSetId()) {
      id_ = t.getId();
      id_set_ = true;
    }
    if (t.isSetRoomId()) {
      roomId_ = t.getRoomId();
      roomId_set_ = true;
    }
    if (t.isSetZoneId()) {
      zoneId_ = t.getZoneId();
      zoneId_set_ = true;
    }
    if (t.isSetLocked()) {
      locked_ = t.isLocked();
      locked_set_ = true;
    }
    if (t.isSetPasswordProtected()) {
      passwordProtected_ = t.isPasswordProtected();
      passwordProtected_set_ = true;
    }
  }
  
  public EsObject getGameDetails() {
    return gameDetails_;
  }
  
  public void setGameDetails(EsObject v) {
    gameDetails_ = v;
    gameDetails_set_ = true;
  }
  
  public int getId() {
    return id_;
  }
  
  public void setId(int v) {
    id_ = v;
    id_set_ = true;
  }
  
  public int getRoomId() {
    return roomId_;
  }
  
  public void setRoomId(int v) {
    roomId_ = v;
    roomId_set_ = true;
  }
  
  public int getZoneId() {
    return zoneId_;
  }
  
  public void setZoneId(int v) {
    zoneId_ = v;
    zoneId_set_ = true;
  }
  
  public boolean isLocked() {
    return locked_;
  }
  
  public void setLocked(boolean v) {
    locked_ = v;
    locked_set_ = true;
  }
  
  public boolean isPasswordProtected() {
    return passwordProtected_;
  }
  
  public void setPasswordProtected(boolean v) {
    passwordProtected_ = v;
    passwordProtected_set_ = true;
  }
}
