/*
 * Wraps a single optional setting, the message compression threshold, as an int with a flag that
 * tells whether it was assigned, and converts it to and from ThriftProtocolConfiguration.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.thrift.ThriftProtocolConfiguration;

import org.apache.thrift.TBase;

public class EsProtocolConfiguration implements EsEntity {

    /**
     * While the flag is false, toThrift omits the threshold even though the int reads 0; once it
     * is set, any value, including 0 or a negative number, is written.
     */
    private int messageCompressionThreshold_;
    private boolean messageCompressionThreshold_set_;

    public EsProtocolConfiguration() {
    }

    public EsProtocolConfiguration(TBase t) {
        fromThrift(t);
    }

    @Override
	public ThriftProtocolConfiguration toThrift() {
        ThriftProtocolConfiguration t_ = new ThriftProtocolConfiguration();
        if (messageCompressionThreshold_set_) {
            int messageCompressionThreshold_ = getMessageCompressionThreshold();
            t_.setMessageCompressionThreshold(messageCompressionThreshold_);
        }
        return t_;
    }

    @Override
	public ThriftProtocolConfiguration newThrift() {
        ThriftProtocolConfiguration t_ = new ThriftProtocolConfiguration();
        return t_;
    }

    @Override
	public void fromThrift(TBase t_) {
        // A struct without the threshold leaves this object's current value and flag as they were.
        ThriftProtocolConfiguration t = (ThriftProtocolConfiguration) t_;
        if (t.isSetMessageCompressionThreshold()) {
            messageCompressionThreshold_ = t.getMessageCompressionThreshold();
            messageCompressionThreshold_set_ = true;
        }
    }

    public int getMessageCompressionThreshold() {
        return messageCompressionThreshold_;
    }

    public void setMessageCompressionThreshold(int v) {
        this.messageCompressionThreshold_ = v;
        messageCompressionThreshold_set_ = true;
    }
}
