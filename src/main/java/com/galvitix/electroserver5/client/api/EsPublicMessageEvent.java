/*
 * Holds a public chat message sent to a room and converts it to and from its Thrift wire form.
 * Each of the five fields is paired with a _set_ flag that its setter or fromThrift raises.
 * toThrift copies a field into a fresh ThriftPublicMessageEvent only when that flag is set and,
 * for object fields, the value is non-null, so unset fields stay absent on the wire. The EsObject
 * payload is flattened through ThriftUtil on the way out and unflattened on the way in.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftPublicMessageEvent;

import org.apache.thrift.TBase;

public class EsPublicMessageEvent extends EsEvent {

    /**
     * The message type is stamped here; the TBase constructor below does not call setMessageType.
     */
    public EsPublicMessageEvent() {
        super();
        this.setMessageType(EsMessageType.PublicMessageEvent);
    }

    public EsPublicMessageEvent(TBase t_) {
        super();
        // The argument must be a ThriftPublicMessageEvent, or the cast inside fromThrift throws
        // ClassCastException.
        fromThrift(t_);
    }

    public ThriftPublicMessageEvent toThrift() {
        ThriftPublicMessageEvent t_ = new ThriftPublicMessageEvent();

        // The null check means setMessage(null) marks the field as set but still leaves it off the
        // wire.
        if (message_set_ && message_ != null) {
            String v_ = getMessage();
            t_.setMessage(v_);
        }

        if (userName_set_ && userName_ != null) {
            String v_ = getUserName();
            t_.setUserName(v_);
        }

        // An int cannot be null, so the flag alone decides whether the field is sent: a zone ID
        // explicitly set to 0 is sent, and an unset one is omitted.
        if (zoneId_set_) {
            int v_ = getZoneId();
            t_.setZoneId(v_);
        }

        if (roomId_set_) {
            int v_ = getRoomId();
            t_.setRoomId(v_);
        }

        if (esObject_set_ && esObject_ != null) {
            ThriftFlattenedEsObject v_ = ThriftUtil.flattenEsObject(getEsObject()).toThrift();
            t_.setEsObject(v_);
        }

        return t_;
    }

    public ThriftPublicMessageEvent newThrift() {
        ThriftPublicMessageEvent t_ = new ThriftPublicMessageEvent();
        return t_;
    }

    /**
     * Copies only the fields present in t_; fields absent there keep the value and flag this
     * object already had.
     */
    public void fromThrift(TBase t_) {
        ThriftPublicMessageEvent t = (ThriftPublicMessageEvent) t_;

        if (t.isSetMessage() && t.getMessage() != null) {
            message_ = t.getMessage();
            message_set_ = true;
        }

        if (t.isSetUserName() && t.getUserName() != null) {
            userName_ = t.getUserName();
            userName_set_ = true;
        }

        if (t.isSetZoneId()) {
            zoneId_ = t.getZoneId();
            zoneId_set_ = true;
        }

        if (t.isSetRoomId()) {
            roomId_ = t.getRoomId();
            roomId_set_ = true;
        }

        if (t.isSetEsObject() && t.getEsObject() != null) {
            // Thrift carries the EsObject in flattened form, so it is wrapped and rebuilt into a
            // live EsObject here.
            esObject_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getEsObject()));
            esObject_set_ = true;
        }

    }

    /**
     * A `String` contianing the public message.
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
     * A `String` containing the name of the user who sent the message.
     *
     */
    public String getUserName() {
        return userName_;
    }

    public void setUserName(String v) {
        this.userName_ = v;
        userName_set_ = true;
    }

    private String userName_;
    private boolean userName_set_;

    /**
     * The ID of the `Zone` the event occured in.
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
     * The ID of the `Room` the public message was sent to.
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
     * An optional `EsObject` that was sent and the message.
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
