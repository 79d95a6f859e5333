/*
 * Converts the reply to a create-or-join-game request in both directions between this client
 * object and ThriftCreateOrJoinGameResponse. It carries a success flag, an error, zone, room and
 * game ids, and a read-only EsObject of game details. Each field has a companion flag, set by its
 * setter or by fromThrift, and a field is copied only when that flag is true and, for object
 * fields, the value is non-null. The game details need restructuring: they go out through
 * ThriftUtil.flattenEsObject and come back through EsFlattenedEsObjectRO and
 * ThriftUtil.unflattenEsObjectRO.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectRO;
import com.galvitix.electroserver5.thrift.ThriftCreateOrJoinGameResponse;
import com.galvitix.electroserver5.thrift.ThriftErrorType;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObjectRO;

import org.apache.thrift.TBase;

public class EsCreateOrJoinGameResponse extends EsResponse {
    private boolean successful_;
    private boolean successful_set_;
    private EsErrorType error_;
    private boolean error_set_;
    private int zoneId_;
    private boolean zoneId_set_;
    private int roomId_;
    private boolean roomId_set_;
    private int gameId_;
    private boolean gameId_set_;
    private EsObjectRO gameDetails_;
    private boolean gameDetails_set_;

    public EsCreateOrJoinGameResponse(){
        setMessageType(EsMessageType.CreateOrJoinGameResponse);
    }

    /**
     * Decodes a received struct. A TBase of any other type makes the cast in fromThrift throw
     * ClassCastException.
     */
    public EsCreateOrJoinGameResponse(TBase t){
        fromThrift(t);
    }

    @Override
    public ThriftCreateOrJoinGameResponse toThrift(){
        ThriftCreateOrJoinGameResponse t_ = new ThriftCreateOrJoinGameResponse();

        if(successful_set_){
            boolean successful_ = isSuccessful();
            t_.setSuccessful(successful_);
        }
        if(error_set_ && error_ != null){
            // Maps by constant name; valueOf throws IllegalArgumentException when ThriftErrorType
            // has no constant of that name.
            ThriftErrorType error_ = ThriftErrorType.valueOf(getError().name());
            t_.setError(error_);
        }
        // Ids are checked only against their flag, so a deliberately set 0 is still written. For
        // example, setZoneId(0) makes the struct carry zoneId 0, while a fresh object sends no
        // zone id at all.
        if(zoneId_set_){
            int zoneId_ = getZoneId();
            t_.setZoneId(zoneId_);
        }
        if(roomId_set_){
            int roomId_ = getRoomId();
            t_.setRoomId(roomId_);
        }
        if(gameId_set_){
            int gameId_ = getGameId();
            t_.setGameId(gameId_);
        }
        if(gameDetails_set_ && gameDetails_ != null){
            // The conversion takes two steps: the EsObject is first flattened by ThriftUtil, and
            // that flattened form then produces its Thrift struct.
            ThriftFlattenedEsObjectRO gameDetails_ = ThriftUtil.flattenEsObject(getGameDetails()).toThrift();
            t_.setGameDetails(gameDetails_);
        }
        return t_;
    }

    @Override
    public ThriftCreateOrJoinGameResponse newThrift(){
        ThriftCreateOrJoinGameResponse t_ = new ThriftCreateOrJoinGameResponse();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_){
        // Fields the struct reports unset leave the current values and flags untouched; nothing is
        // cleared here.
        ThriftCreateOrJoinGameResponse t = (ThriftCreateOrJoinGameResponse)t_;
        if(t.isSetSuccessful()){
            successful_ = t.isSuccessful();
            successful_set_ = true;
        }
        if(t.isSetError() && t.getError()!=null){
            error_ = com.galvitix.electroserver5.client.api.EsErrorType.valueOf(t.getError().name());
            error_set_ = true;
        }
        if(t.isSetZoneId()){
            zoneId_ = t.getZoneId();
            zoneId_set_ = true;
        }
        if(t.isSetRoomId()){
            roomId_ = t.getRoomId();
            roomId_set_ = true;
        }
        if(t.isSetGameId()){
            gameId_ = t.getGameId();
            gameId_set_ = true;
        }
        if(t.isSetGameDetails() && t.getGameDetails()!=null){
            // Wraps the received struct in EsFlattenedEsObjectRO before unflattening, the outgoing
            // path run in reverse.
            gameDetails_ = ThriftUtil.unflattenEsObjectRO(new EsFlattenedEsObjectRO(t.getGameDetails()));
            gameDetails_set_ = true;
        }
    }

    public boolean isSuccessful(){
        return successful_;
    }

    public void setSuccessful(boolean v){
        successful_ = v;
        successful_set_ = true;
    }

    public com.galvitix.electroserver5.client.api.EsErrorType getError(){
        return error_;
    }

    public void setError(com.galvitix.electroserver5.client.api.EsErrorType v){
        error_ = v;
        error_set_ = true;
    }

    public int getZoneId(){
        return zoneId_;
    }

    public void setZoneId(int v){
        zoneId_ = v;
        zoneId_set_ = true;
    }

    public int getRoomId(){
        return roomId_;
    }

    public void setRoomId(int v){
        roomId_ = v;
        roomId_set_ = true;
    }

    public int getGameId(){
        return gameId_;
    }

    public void setGameId(int v){
        gameId_ = v;
        gameId_set_ = true;
    }

    public EsObjectRO getGameDetails(){
        return gameDetails_;
    }

    /**
     * A null argument still marks the field as assigned, but toThrift skips it because of its null
     * check.
     */
    public void setGameDetails(EsObjectRO v){
        gameDetails_ = v;
        gameDetails_set_ = true;
    }

}
