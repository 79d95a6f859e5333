/*
 * Builds a request to send a public message to a room in a zone, with an optional attached
 * EsObject, and maps it to and from ThriftPublicMessageRequest. Setters and fromThrift raise a
 * per-field flag. toThrift copies only the flagged fields into a new Thrift struct and skips null
 * objects. The EsObject crosses between the two forms flattened, through ThriftUtil.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftPublicMessageRequest;

import org.apache.thrift.TBase;

public class EsPublicMessageRequest extends EsRequest {

    public EsPublicMessageRequest() {
        super();
        this.setMessageType(EsMessageType.PublicMessageRequest);
    }

    /**
     * Passing any struct other than ThriftPublicMessageRequest makes the cast in fromThrift throw
     * ClassCastException.
     */
    public EsPublicMessageRequest(TBase t_) {
        super();
        fromThrift(t_);
    }

    public ThriftPublicMessageRequest toThrift() {
        ThriftPublicMessageRequest t_ = new ThriftPublicMessageRequest();

        // An unset room or zone ID is omitted entirely, not sent as 0; one explicitly set to 0 is
        // sent.
        if (zoneId_set_) {
            int v_ = getZoneId();
            t_.setZoneId(v_);
        }

        if (roomId_set_) {
            int v_ = getRoomId();
            t_.setRoomId(v_);
        }

        if (message_set_ && message_ != null) {
            String v_ = getMessage();
            t_.setMessage(v_);
        }

        // Flattening turns the nested EsObject into the ThriftFlattenedEsObject form that the
        // Thrift struct can hold.
        if (esObject_set_ && esObject_ != null) {
            ThriftFlattenedEsObject v_ = ThriftUtil.flattenEsObject(getEsObject()).toThrift();
            t_.setEsObject(v_);
        }

        return t_;
    }

    /**
     * Returns an empty struct with no fields set, unlike toThrift, which fills the struct from
     * this object.
     */
    public ThriftPublicMessageRequest newThrift() {
        ThriftPublicMessageRequest t_ = new ThriftPublicMessageRequest();
        return t_;
    }

    /**
     * Merges rather than replaces: only fields set on t_ are copied, and the other fields keep
     * their current values and flags.
     */
    public void fromThrift(TBase t_) {
        ThriftPublicMessageRequest t = (ThriftPublicMessageRequest) t_;

        if (t.isSetZoneId()) {
            zoneId_ = t.getZoneId();
            zoneId_set_ = true;
        }

        if (t.isSetRoomId()) {
            roomId_ = t.getRoomId();
            roomId_set_ = true;
        }

        if (t.isSetMessage() && t.getMessage() != null) {
            message_ = t.getMessage();
            message_set_ = true;
        }

        if (t.isSetEsObject() && t.getEsObject() != null) {
            esObject_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getEsObject()));
            esObject_set_ = true;
        }

    }

    /**
     * An `int` specifying the `Zone` the message was sent in.
     *
     */
    public int getZoneId() {
        return zoneId_;
    }

    public void setZoneId(int v) {
        this.zoneId_ = v;
        zoneId_set_ = true;
    }

    private int zoneId_;
    private boolean zoneId_set_;

    /**
     * An `int` specifying the `Room` the message was sent in.
     *
     */
    public int getRoomId() {
        return roomId_;
    }

    public void setRoomId(int v) {
        this.roomId_ = v;
        roomId_set_ = true;
    }

    private int roomId_;
    private boolean roomId_set_;

    /**
     * A `String` containing the message to send.
     *
     */
    public String getMessage() {
        return message_;
    }

    public void setMessage(String v) {
        this.message_ = v;
        message_set_ = true;
    }

    private String message_;
    private boolean message_set_;

    /**
     * An optional `EsObject` to send with the message.
     *
     */
    public EsObject getEsObject() {
        return esObject_;
    }

    public void setEsObject(EsObject v) {
        this.esObject_ = v;
        esObject_set_ = true;
    }

    private EsObject esObject_;
    private boolean esObject_set_;

}
