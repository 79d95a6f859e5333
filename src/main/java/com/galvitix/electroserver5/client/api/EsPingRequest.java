/*
 * Carries a ping request's three primitive fields and converts them to and from the Thrift ping
 * request. Each field has a _set_ flag raised by its setter or by fromThrift, and toThrift writes
 * only flagged fields. An explicitly set false or 0 is therefore sent, while an untouched field is
 * left out of the message.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftPingRequest;

import org.apache.thrift.TBase;

public class EsPingRequest extends EsRequest  {

    /**
     * A primitive, so false is also its unset value; globalResponseRequested_set_ decides whether
     * toThrift sends it.
     */
    private boolean globalResponseRequested_;
    private boolean globalResponseRequested_set_;
    public boolean isGlobalResponseRequested() { return globalResponseRequested_; }
    public void setGlobalResponseRequested(boolean v) { globalResponseRequested_ = v; globalResponseRequested_set_ = true; }

    /**
     * Primitive, reads 0 until assigned; sessionKey_set_ tells an unset key from an explicit 0.
     */
    private int sessionKey_;
    private boolean sessionKey_set_;
    public int getSessionKey() { return sessionKey_; }
    public void setSessionKey(int v) { sessionKey_ = v; sessionKey_set_ = true; }

    private int pingRequestId_;
    private boolean pingRequestId_set_;
    public int getPingRequestId() { return pingRequestId_; }
    public void setPingRequestId(int v) { pingRequestId_ = v; pingRequestId_set_ = true; }

    public EsPingRequest() {
        setMessageType(EsMessageType.PingRequest);
    }

    /**
     * Fills fields from a received message; the cast in fromThrift requires a ThriftPingRequest or
     * throws ClassCastException.
     */
    public EsPingRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftPingRequest toThrift() {
        // Starts from an empty struct, so fields whose flags are down stay unset in the message.
        ThriftPingRequest t_ = new ThriftPingRequest();
        if (globalResponseRequested_set_) {
            boolean globalResponseRequested_ = isGlobalResponseRequested();
            t_.setGlobalResponseRequested(globalResponseRequested_);
        }
        if (sessionKey_set_) {
            int sessionKey_ = getSessionKey();
            t_.setSessionKey(sessionKey_);
        }
        if (pingRequestId_set_) {
            int pingRequestId_ = getPingRequestId();
            t_.setPingRequestId(pingRequestId_);
        }
        return t_;
    }

    @Override
    public ThriftPingRequest newThrift() {
        ThriftPingRequest t_ = new ThriftPingRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        // Only fields set in t are copied; the rest keep their current values.
        ThriftPingRequest t = (ThriftPingRequest)t_;
        if (t.isSetGlobalResponseRequested()) {
            globalResponseRequested_ = t.isGlobalResponseRequested();
            globalResponseRequested_set_ = true;
        }
        if (t.isSetSessionKey()) {
            sessionKey_ = t.getSessionKey();
            sessionKey_set_ = true;
        }
        if (t.isSetPingRequestId()) {
            pingRequestId_ = t.getPingRequestId();
            pingRequestId_set_ = true;
        }
    }
}
