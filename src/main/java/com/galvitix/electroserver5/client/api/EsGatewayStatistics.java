/*
 * Holds four running totals (bytes in, bytes out, messages in, messages out) and converts them to
 * and from ThriftGatewayStatistics. Each long has a set flag that the setters and fromThrift
 * raise. toThrift copies a total only when its flag is raised, so a fresh object yields a Thrift
 * struct with nothing set. fromThrift overwrites only the totals that the incoming struct marks as
 * set.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.thrift.ThriftGatewayStatistics;

import org.apache.thrift.TBase;

public class EsGatewayStatistics implements EsEntity {
    private long bytesInTotal_;
    private boolean bytesInTotal_set_;
    private long bytesOutTotal_;
    private boolean bytesOutTotal_set_;
    private long messagesInTotal_;
    private boolean messagesInTotal_set_;
    private long messagesOutTotal_;
    private boolean messagesOutTotal_set_;

    public EsGatewayStatistics() {
    }

    /**
     * Starts from zeroed, unflagged totals and takes whatever the Thrift struct has set.
     */
    public EsGatewayStatistics(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftGatewayStatistics toThrift() {
        ThriftGatewayStatistics t_ = new ThriftGatewayStatistics();
        // A flagged total is sent even if its value is 0, because the check looks only at the
        // flag; an unflagged total is left out rather than sent as 0.
        if (bytesInTotal_set_) {
            long bytesInTotal_ = getBytesInTotal();
            t_.setBytesInTotal(bytesInTotal_);
        }
        if (bytesOutTotal_set_) {
            long bytesOutTotal_ = getBytesOutTotal();
            t_.setBytesOutTotal(bytesOutTotal_);
        }
        if (messagesInTotal_set_) {
            long messagesInTotal_ = getMessagesInTotal();
            t_.setMessagesInTotal(messagesInTotal_);
        }
        if (messagesOutTotal_set_) {
            long messagesOutTotal_ = getMessagesOutTotal();
            t_.setMessagesOutTotal(messagesOutTotal_);
        }
        return t_;
    }

    /**
     * Returns an empty struct without copying any field, unlike toThrift.
     */
    public ThriftGatewayStatistics newThrift() {
        ThriftGatewayStatistics t_ = new ThriftGatewayStatistics();
        return t_;
    }

    public void fromThrift(TBase t_) {
        // The cast throws ClassCastException if t_ is any other TBase type.
        ThriftGatewayStatistics t = (ThriftGatewayStatistics)t_;
        if (t.isSetBytesInTotal() ) {
            bytesInTotal_= t.getBytesInTotal();
            bytesInTotal_set_ = true;
        }
        if (t.isSetBytesOutTotal() ) {
            bytesOutTotal_= t.getBytesOutTotal();
            bytesOutTotal_set_ = true;
        }
        if (t.isSetMessagesInTotal() ) {
            messagesInTotal_= t.getMessagesInTotal();
            messagesInTotal_set_ = true;
        }
        if (t.isSetMessagesOutTotal() ) {
            messagesOutTotal_= t.getMessagesOutTotal();
            messagesOutTotal_set_ = true;
        }
    }

    /**
     * Reads 0 when neither a setter nor fromThrift supplied the value; only the flag tells these
     * two cases apart.
     */
    public long getBytesInTotal() {
        return bytesInTotal_;
    }

    public void setBytesInTotal(long v) {
        bytesInTotal_= v;
        bytesInTotal_set_ = true;
    }

    public long getBytesOutTotal() {
        return bytesOutTotal_;
    }

    public void setBytesOutTotal(long v) {
        bytesOutTotal_= v;
        bytesOutTotal_set_ = true;
    }

    public long getMessagesInTotal() {
        return messagesInTotal_;
    }

    public void setMessagesInTotal(long v) {
        messagesInTotal_= v;
        messagesInTotal_set_ = true;
    }

    public long getMessagesOutTotal() {
        return messagesOutTotal_;
    }

    public void setMessagesOutTotal(long v) {
        messagesOutTotal_= v;
        messagesOutTotal_set_ = true;
    }

}
