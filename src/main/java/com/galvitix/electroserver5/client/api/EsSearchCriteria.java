/*
 * Holds game search criteria as typed fields and converts them to and from the Thrift struct
 * ThriftSearchCriteria. Each field has a _set_ flag that setters and fromThrift raise and that
 * toThrift checks before copying. Nullable fields are also skipped when null. The game details
 * EsObject is carried in flattened form through ThriftUtil.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftSearchCriteria;

import org.apache.thrift.TBase;

public class EsSearchCriteria implements EsEntity {
  
  /**
   * gameId starts as -1 with its flag already raised, so toThrift sends gameId -1 even on a
   * freshly built instance unless setGameId or fromThrift replaces it. The other fields start
   * unflagged and are left out until assigned.
   */
  private boolean gameId_set_ = true;
  private int gameId_ = -1;
  /**
   * locked and lockedSet are separate fields with separate flags. Nothing here ties one to the
   * other, so each is sent only if its own setter or fromThrift assigned it.
   */
  private boolean locked_set_;
  private boolean locked_;
  private boolean lockedSet_set_;
  private boolean lockedSet_;
  private boolean gameType_set_;
  private String gameType_;
  private boolean gameDetails_set_;
  private EsObject gameDetails_;
  
  public EsSearchCriteria() {
  }
  
  public EsSearchCriteria(TBase t) {
    fromThrift(t);
  }
  
  public ThriftSearchCriteria toThrift() {
    ThriftSearchCriteria t_ = new ThriftSearchCriteria();
    if (gameId_set_) {
      int gameId_ = getGameId();
      t_.setGameId(gameId_);
    }
    if (locked_set_) {
      boolean locked_ = isLocked();
      t_.setLocked(locked_);
    }
    if (lockedSet_set_) {
      boolean lockedSet_ = isLockedSet();
      t_.setLockedSet(lockedSet_);
    }
    if (gameType_set_ && this.gameType_!=null) {
      String gameType_ = getGameType();
      t_.setGameType(gameType_);
    }
    if (gameDetails_set_ && this.gameDetails_!=null) {
      ThriftFlattenedEsObject gameDetails_ = ThriftUtil.flattenEsObject(getGameDetails()).toThrift();
      t_.setGameDetails(gameDetails_);
    }
    return t_;
  }
  
  public ThriftSearchCriteria newThrift() {
    ThriftSearchCriteria t_ = new ThriftSearchCriteria();
    return t_;
  }
  
  /**
   * Fields absent from t keep their current values, so gameId stays -1 and flagged when t carries
   * no gameId. The cast throws ClassCastException for any other struct type.
   */
  public void fromThrift(TBase t_) {
    ThriftSearchCriteria t = (ThriftSearchCriteria)t_;
    if (t.isSetGameId()) {
      gameId_ = t.getGameId();
      gameId_set_ = true;
    }
    if (t.isSetLocked()) {
      locked_ = t.isLocked();
      locked_set_ = true;
    }
    if (t.isSetLockedSet()) {
      lockedSet_ = t.isLockedSet();
      lockedSet_set_ = true;
    }
    if (t.isSetGameType()&& t.getGameType()!=null) {
      gameType_ = t.getGameType();
      gameType_set_ = true;
    }
    if (t.isSetGameDetails()&& t.getGameDetails()!=null) {
      gameDetails_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getGameDetails()));
      gameDetails_set_ = true;
    }
  }
  
  public int getGameId() {
    return gameId_;
  }
  
  public void setGameId(int v) {
    gameId_ = v;
    gameId_set_ = true;
  }
  
  public boolean isLocked() {
    return locked_;
  }
  
  public void setLocked(boolean v) {
    locked_ = v;
    locked_set_ = true;
  }
  
  public boolean isLockedSet() {
    return lockedSet_;
  }
  
  public void setLockedSet(boolean v) {
    lockedSet_ = v;
    lockedSet_set_ = true;
  }
  
  public String getGameType() {
    return gameType_;
  }
  
  public void setGameType(String v) {
    gameType_ = v;
    gameType_set_ = true;
  }
  
  public EsObject getGameDetails() {
    return gameDetails_;
  }
  
  public void setGameDetails(EsObject v) {
    gameDetails_ = v;
    gameDetails_set_ = true;
  }
}
