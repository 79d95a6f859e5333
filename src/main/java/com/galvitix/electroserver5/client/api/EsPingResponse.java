/*
 * Carries the two fields of a ping reply, the global-response flag and the request id, and
 * converts them to and from the Thrift ping response. Setters and fromThrift raise per-field _set_
 * flags, and toThrift writes only flagged fields, so an explicit false or 0 is still sent while
 * untouched fields are omitted.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftPingResponse;

import org.apache.thrift.TBase;

public class EsPingResponse extends EsRequest  {

    private boolean globalResponseRequested_;
    private boolean globalResponseRequested_set_;
    public boolean isGlobalResponseRequested() { return globalResponseRequested_; }
    public void setGlobalResponseRequested(boolean v) { globalResponseRequested_ = v; globalResponseRequested_set_ = true; }

    /**
     * Primitive int; 0 is also its unset value, so pingRequestId_set_ decides whether toThrift
     * sends it.
     */
    private int pingRequestId_;
    private boolean pingRequestId_set_;
    public int getPingRequestId() { return pingRequestId_; }
    public void setPingRequestId(int v) { pingRequestId_ = v; pingRequestId_set_ = true; }

    public EsPingResponse() {
        setMessageType(EsMessageType.PingResponse);
    }

    /**
     * Fills fields from a received message; the cast in fromThrift requires a ThriftPingResponse.
     */
    public EsPingResponse(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftPingResponse toThrift() {
        ThriftPingResponse t_ = new ThriftPingResponse();
        if (globalResponseRequested_set_) {
            boolean globalResponseRequested_ = isGlobalResponseRequested();
            t_.setGlobalResponseRequested(globalResponseRequested_);
        }
        if (pingRequestId_set_) {
            int pingRequestId_ = getPingRequestId();
            t_.setPingRequestId(pingRequestId_);
        }
        return t_;
    }

    @Override
    public ThriftPingResponse newThrift() {
        ThriftPingResponse t_ = new ThriftPingResponse();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        // Fields not set in t are left as they were, so repeated calls merge values.
        ThriftPingResponse t = (ThriftPingResponse)t_;
        if (t.isSetGlobalResponseRequested()) {
            globalResponseRequested_ = t.isGlobalResponseRequested();
            globalResponseRequested_set_ = true;
        }
        if (t.isSetPingRequestId()) {
            pingRequestId_ = t.getPingRequestId();
            pingRequestId_set_ = true;
        }
    }
}
