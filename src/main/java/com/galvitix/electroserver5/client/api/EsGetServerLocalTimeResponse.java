/*
 * Carries the server's local time in milliseconds between this API form and
 * ThriftGetServerLocalTimeResponse. A set flag beside the long records whether
 * setServerLocalTimeInMilliseconds or fromThrift supplied it. toThrift copies the value only when
 * that flag is raised.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftGetServerLocalTimeResponse;

import org.apache.thrift.TBase;

public class EsGetServerLocalTimeResponse extends EsResponse {
    private long serverLocalTimeInMilliseconds_;
    private boolean serverLocalTimeInMilliseconds_set_;

    public EsGetServerLocalTimeResponse() {
        setMessageType(EsMessageType.GetServerLocalTimeResponse);
    }

    /**
     * Fills the time from t but does not call setMessageType.
     */
    public EsGetServerLocalTimeResponse(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftGetServerLocalTimeResponse toThrift() {
        ThriftGetServerLocalTimeResponse t_ = new ThriftGetServerLocalTimeResponse();
        // A flagged value of 0 is still sent; an unflagged value is omitted.
        if (serverLocalTimeInMilliseconds_set_) {
            long serverLocalTimeInMilliseconds_ = getServerLocalTimeInMilliseconds();
            t_.setServerLocalTimeInMilliseconds(serverLocalTimeInMilliseconds_);
        }
        return t_;
    }

    public ThriftGetServerLocalTimeResponse newThrift() {
        ThriftGetServerLocalTimeResponse t_ = new ThriftGetServerLocalTimeResponse();
        return t_;
    }

    public void fromThrift(TBase t_) {
        ThriftGetServerLocalTimeResponse t = (ThriftGetServerLocalTimeResponse)t_;
        // If t has no time set, the field keeps its previous value, which is 0 on a fresh
        // instance.
        if (t.isSetServerLocalTimeInMilliseconds() ) {
            serverLocalTimeInMilliseconds_= t.getServerLocalTimeInMilliseconds();
            serverLocalTimeInMilliseconds_set_ = true;
        }
    }

    public long getServerLocalTimeInMilliseconds() {
        return serverLocalTimeInMilliseconds_;
    }

    public void setServerLocalTimeInMilliseconds(long v) {
        serverLocalTimeInMilliseconds_= v;
        serverLocalTimeInMilliseconds_set_ = true;
    }

}
