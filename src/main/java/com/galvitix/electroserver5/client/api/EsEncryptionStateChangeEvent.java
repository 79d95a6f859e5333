/*
 * Reports whether encryption is on, as an event that converts to and from its Thrift struct. The
 * boolean has a companion _set_ flag, so "never assigned" is kept apart from an explicit false
 * when toThrift builds the struct.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftEncryptionStateChangeEvent;

import org.apache.thrift.TBase;

public class EsEncryptionStateChangeEvent extends EsEvent {

    private boolean encryptionOn_;
    private boolean encryptionOn_set_;

    public EsEncryptionStateChangeEvent() {
        setMessageType(EsMessageType.EncryptionStateChange);

    }

    public EsEncryptionStateChangeEvent(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftEncryptionStateChangeEvent toThrift() {
        ThriftEncryptionStateChangeEvent t_ = new ThriftEncryptionStateChangeEvent();
        // Only an assigned value is written; an explicit false is sent, while an unassigned field
        // is omitted entirely.
        if (encryptionOn_set_) {
            boolean encryptionOn_ = isEncryptionOn();
            t_.setEncryptionOn(encryptionOn_);
        }
        return t_;
    }

    @Override
    public ThriftEncryptionStateChangeEvent newThrift() {
        ThriftEncryptionStateChangeEvent t_ = new ThriftEncryptionStateChangeEvent();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        // A struct without the field leaves both the value and its flag as they were.
        ThriftEncryptionStateChangeEvent t = (ThriftEncryptionStateChangeEvent) t_;
        if (t.isSetEncryptionOn()) {
            encryptionOn_ = t.isEncryptionOn();
            encryptionOn_set_ = true;
        }
    }

    /**
     * Returns false both when encryption was reported off and when nothing was ever set; this
     * getter cannot tell the two apart.
     */
    public boolean isEncryptionOn() {
        return encryptionOn_;
    }

    public void setEncryptionOn(boolean v) {
        encryptionOn_ = v;
        encryptionOn_set_ = true;
    }

}
