/*
 * Carries the user count between this API form and ThriftGetUserCountResponse, with a set flag so
 * that toThrift sends the count only after setCount or fromThrift has supplied it.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftGetUserCountResponse;

import org.apache.thrift.TBase;

public class EsGetUserCountResponse extends EsResponse {
    private int count_;
    private boolean count_set_;

    public EsGetUserCountResponse() {
        setMessageType(EsMessageType.GetUserCountResponse);
    }

    public EsGetUserCountResponse(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftGetUserCountResponse toThrift() {
        ThriftGetUserCountResponse t_ = new ThriftGetUserCountResponse();
        // The count is sent whenever it is flagged, even when it is 0.
        if (count_set_) {
            int count_ = getCount();
            t_.setCount(count_);
        }
        return t_;
    }

    public ThriftGetUserCountResponse newThrift() {
        ThriftGetUserCountResponse t_ = new ThriftGetUserCountResponse();
        return t_;
    }

    public void fromThrift(TBase t_) {
        ThriftGetUserCountResponse t = (ThriftGetUserCountResponse)t_;
        // If t has no count set, the field stays unchanged, so getCount reads 0 on a fresh
        // instance.
        if (t.isSetCount() ) {
            count_= t.getCount();
            count_set_ = true;
        }
    }

    public int getCount() {
        return count_;
    }

    public void setCount(int v) {
        count_= v;
        count_set_ = true;
    }

}
