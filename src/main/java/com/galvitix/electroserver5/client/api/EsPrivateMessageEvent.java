/*
 * Represents a private message event made of a user name, message text and an attached EsObject,
 * each flagged when assigned, and the no-argument constructor tags it
 * EsMessageType.PrivateMessageEvent. toThrift copies the flagged, non-null fields into a
 * ThriftPrivateMessageEvent, flattening the EsObject via ThriftUtil, and fromThrift copies set,
 * non-null struct fields back, unflattening the object.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftPrivateMessageEvent;

import org.apache.thrift.TBase;

public class EsPrivateMessageEvent extends EsEvent {

    private String userName_;
    private boolean userName_set_;
    private String message_;
    private boolean message_set_;
    private EsObject esObject_;
    private boolean esObject_set_;

    public EsPrivateMessageEvent() {
        setMessageType(EsMessageType.PrivateMessageEvent);
    }

    /**
     * Requires a ThriftPrivateMessageEvent; any other TBase type fails the cast in fromThrift.
     */
    public EsPrivateMessageEvent(TBase t) {
        fromThrift(t);
    }

    @Override
	public ThriftPrivateMessageEvent toThrift() {
        ThriftPrivateMessageEvent t_ = new ThriftPrivateMessageEvent();
        // All three fields are objects, so each needs both its flag and a non-null value;
        // setMessage(null) marks the message yet omits it.
        if (userName_set_ && userName_ != null) {
            String userName_ = getUserName();
            t_.setUserName(userName_);
        }
        if (message_set_ && message_ != null) {
            String message_ = getMessage();
            t_.setMessage(message_);
        }
        if (esObject_set_ && esObject_ != null) {
            ThriftFlattenedEsObject esObject_ = ThriftUtil.flattenEsObject(getEsObject()).toThrift();
            t_.setEsObject(esObject_);
        }
        return t_;
    }

    @Override
	public ThriftPrivateMessageEvent newThrift() {
        ThriftPrivateMessageEvent t_ = new ThriftPrivateMessageEvent();
        return t_;
    }

    @Override
	public void fromThrift(TBase t_) {
        // Nothing is cleared first, so calling this on an object that already holds values only
        // overwrites the fields the struct carries.
        ThriftPrivateMessageEvent t = (ThriftPrivateMessageEvent) t_;
        if (t.isSetUserName()) {
            if (t.getUserName() != null) {
                userName_ = t.getUserName();
                userName_set_ = true;
            }
        }
        if (t.isSetMessage()) {
            if (t.getMessage() != null) {
                message_ = t.getMessage();
                message_set_ = true;
            }
        }
        // Wrapping the struct in an EsFlattenedEsObject lets ThriftUtil.unflattenEsObject rebuild
        // it into an EsObject.
        if (t.isSetEsObject()) {
            if (t.getEsObject() != null) {
                esObject_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getEsObject()));
                esObject_set_ = true;
            }
        }
    }

    public String getUserName() {
        return userName_;
    }

    public void setUserName(String v) {
        this.userName_ = v;
        userName_set_ = true;
    }

    public String getMessage() {
        return message_;
    }

    public void setMessage(String v) {
        this.message_ = v;
        message_set_ = true;
    }

    public EsObject getEsObject() {
        return esObject_;
    }

    public void setEsObject(EsObject v) {
        this.esObject_ = v;
        esObject_set_ = true;
    }
}
