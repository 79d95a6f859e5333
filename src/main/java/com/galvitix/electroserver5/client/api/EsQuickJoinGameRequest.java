package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftQuickJoinGameRequest;
import com.galvitix.electroserver5.thrift.ThriftSearchCriteria;

import org.apache.thrift.TBase;

/**
 * Request to find or create a game of gameType in zoneName. The booleans follow the same flag rule
 * as the other fields.
 */
public class EsQuickJoinGameRequest extends EsRequest {

    public EsQuickJoinGameRequest() {
        super();
        // The message type set for this request is CreateOrJoinGameRequest.
        this.setMessageType(EsMessageType.CreateOrJoinGameRequest);
    }

    public EsQuickJoinGameRequest(TBase t_) {
        super();
        fromThrift(t_);
    }

    /**
     * Only flagged, non-null fields are written. locked, hidden and createOnly are sent as false
     * once their setters have run. Left untouched, they are omitted, so the two cases produce
     * different structs.
     */
    public ThriftQuickJoinGameRequest toThrift() {
        ThriftQuickJoinGameRequest t_ = new ThriftQuickJoinGameRequest();

        if (gameType_set_ && gameType_ != null) {
            String v_ = getGameType();
            t_.setGameType(v_);
        }

        if (zoneName_set_ && zoneName_ != null) {
            String v_ = getZoneName();
            t_.setZoneName(v_);
        }

        // A null password is left out of the struct entirely.
        if (password_set_ && password_ != null) {
            String v_ = getPassword();
            t_.setPassword(v_);
        }

        if (locked_set_) {
            boolean v_ = isLocked();
            t_.setLocked(v_);
        }

        if (hidden_set_) {
            boolean v_ = isHidden();
            t_.setHidden(v_);
        }

        if (createOnly_set_) {
            boolean v_ = isCreateOnly();
            t_.setCreateOnly(v_);
        }

        if (gameDetails_set_ && gameDetails_ != null) {
            ThriftFlattenedEsObject v_ = ThriftUtil.flattenEsObject(getGameDetails()).toThrift();
            t_.setGameDetails(v_);
        }

        if (criteria_set_ && criteria_ != null) {
            // The criteria converts itself through its own toThrift; unlike gameDetails, it has no
            // flattening step.
            ThriftSearchCriteria v_ = getCriteria().toThrift();
            t_.setCriteria(v_);
        }

        return t_;
    }

    public ThriftQuickJoinGameRequest newThrift() {
        ThriftQuickJoinGameRequest t_ = new ThriftQuickJoinGameRequest();
        return t_;
    }

    /**
     * Fields missing from t keep their prior values. Flags are only ever switched on, never off.
     */
    public void fromThrift(TBase t_) {
        ThriftQuickJoinGameRequest t = (ThriftQuickJoinGameRequest) t_;

        if (t.isSetGameType() && t.getGameType() != null) {
            gameType_ = t.getGameType();
            gameType_set_ = true;
        }

        if (t.isSetZoneName() && t.getZoneName() != null) {
            zoneName_ = t.getZoneName();
            zoneName_set_ = true;
        }

        if (t.isSetPassword() && t.getPassword() != null) {
            password_ = t.getPassword();
            password_set_ = true;
        }

        if (t.isSetLocked()) {
            locked_ = t.isLocked();
            locked_set_ = true;
        }

        if (t.isSetHidden()) {
            hidden_ = t.isHidden();
            hidden_set_ = true;
        }

        if (t.isSetCreateOnly()) {
            createOnly_ = t.isCreateOnly();
            createOnly_set_ = true;
        }

        if (t.isSetGameDetails() && t.getGameDetails() != null) {
            gameDetails_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getGameDetails()));
            gameDetails_set_ = true;
        }

        if (t.isSetCriteria() && t.getCriteria() != null) {
            // Wraps the Thrift criteria in a new EsSearchCriteria rather than keeping the Thrift
            // object itself.
            criteria_ = new EsSearchCriteria(t.getCriteria());
            criteria_set_ = true;
        }

    }

    /**
     * A `String` containing the type of game to join or create if not found.
     *
     */
    public String getGameType() {
        return gameType_;
    }

    public void setGameType(String v) {
        this.gameType_ = v;
        gameType_set_ = true;
    }

    private String gameType_;
    private boolean gameType_set_;

    /**
     * A `String` to the name of the `Zone` where a match is to be found or created.
     *
     */
    public String getZoneName() {
        return zoneName_;
    }

    public void setZoneName(String v) {
        this.zoneName_ = v;
        zoneName_set_ = true;
    }

    private String zoneName_;
    private boolean zoneName_set_;

    /**
     * A `String` for a user provided password (optional).
     *
     */
    public String getPassword() {
        return password_;
    }

    public void setPassword(String v) {
        this.password_ = v;
        password_set_ = true;
    }

    private String password_;
    private boolean password_set_;

    /**
     * A `boolean` to indicate if the created game room should be locked if a new `Game` is created.
     *
     */
    public boolean isLocked() {
        // Returns false when never set, the same value as an explicit false.
        return locked_;
    }

    public void setLocked(boolean v) {
        this.locked_ = v;
        locked_set_ = true;
    }

    private boolean locked_;
    private boolean locked_set_;

    /**
     * A `boolean` to indicate if the created game room should be hidden if a new `Game` is created.
     *
     */
    public boolean isHidden() {
        return hidden_;
    }

    public void setHidden(boolean v) {
        this.hidden_ = v;
        hidden_set_ = true;
    }

    private boolean hidden_;
    private boolean hidden_set_;

    /**
     * A `boolean` to indicate if the user wishes to create a new `Game` even if a `Game` is available to join.
     *
     */
    public boolean isCreateOnly() {
        return createOnly_;
    }

    public void setCreateOnly(boolean v) {
        this.createOnly_ = v;
        createOnly_set_ = true;
    }

    private boolean createOnly_;
    private boolean createOnly_set_;

    /**
     * An `EsObject` containing initializing data to be used to initialized the game on the server.
     *
     */
    public EsObject getGameDetails() {
        return gameDetails_;
    }

    public void setGameDetails(EsObject v) {
        this.gameDetails_ = v;
        gameDetails_set_ = true;
    }

    private EsObject gameDetails_;
    private boolean gameDetails_set_;

    /**
     * An `EsSearchCriteria` object to be used to seach for available `Game`.
     *
     */
    public EsSearchCriteria getCriteria() {
        return criteria_;
    }

    public void setCriteria(EsSearchCriteria v) {
        this.criteria_ = v;
        criteria_set_ = true;
    }

    private EsSearchCriteria criteria_;
    private boolean criteria_set_;

}
