/*
 * Maps a request to join a game by id, with an optional password, to and from its Thrift struct.
 * The int game id is sent whenever setGameId was called, while the password needs both its flag
 * and a non-null value.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftJoinGameRequest;

import org.apache.thrift.TBase;

public class EsJoinGameRequest extends EsRequest {

    /**
     * Defaults to 0 with its flag false, so toThrift omits the id until setGameId is called, and
     * setGameId(0) does send 0.
     */
    private int gameId_;
    private boolean gameId_set_;

    private String password_;
    private boolean password_set_;

    public EsJoinGameRequest() {
        setMessageType(EsMessageType.JoinGameRequest);
    }

    public EsJoinGameRequest(TBase t) {
        fromThrift(t);
    }

    public ThriftJoinGameRequest toThrift() {
        ThriftJoinGameRequest result = new ThriftJoinGameRequest();
        {
            if (this.gameId_set_ == true) {
                int gameId_ = this.getGameId();
                result.setGameId(gameId_);
            }
        }
        {
            // setPassword(null) raises the flag, but the null check keeps the password unset on
            // the result.
            if ((this.password_set_ == true) && (this.password_ != null)) {
                String password_ = this.getPassword();
                result.setPassword(password_);
            }
        }
        return result;
    }

    public ThriftJoinGameRequest newThrift() {
        ThriftJoinGameRequest result = new ThriftJoinGameRequest();
        return result;
    }

    public void fromThrift(TBase base) {
        // Casting fails with ClassCastException if a struct of another type is passed in.
        ThriftJoinGameRequest t = (ThriftJoinGameRequest) base;
        {
            if (t.isSetGameId()) {
                this.gameId_ = t.getGameId();
                this.gameId_set_ = true;
            }
        }
        {
            // A received struct without a password leaves any earlier password and its flag as
            // they were.
            if (t.isSetPassword() && (t.getPassword() != null)) {
                this.password_ = t.getPassword();
                this.password_set_ = true;
            }
        }
    }

    public int getGameId() {
        return this.gameId_;
    }

    public void setGameId(int v) {
        this.gameId_ = v;
        this.gameId_set_ = true;
    }

    public String getPassword() {
        return this.password_;
    }

    public void setPassword(String v) {
        this.password_ = v;
        this.password_set_ = true;
    }
}
