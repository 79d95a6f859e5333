/*
 * Holds two logout options, dropConnection and dropAllConnections, each with its own flag, and
 * converts them to and from ThriftLogOutRequest. Both start false and unflagged, so toThrift omits
 * them until a setter or fromThrift supplies a value.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftLogOutRequest;

import org.apache.thrift.TBase;

public class EsLogOutRequest extends EsRequest {

    public EsLogOutRequest() {
        setMessageType(EsMessageType.LogOutRequest);
    }

    public EsLogOutRequest(TBase thrift) {
        fromThrift(thrift);
    }
    private boolean dropConnection_;
    private boolean dropConnection_set_;
    private boolean dropAllConnections_;
    private boolean dropAllConnections_set_;

    @Override
    public ThriftLogOutRequest toThrift() {
        ThriftLogOutRequest tEntity = new ThriftLogOutRequest();
        // The flag, not the value, decides whether a field is included. setDropConnection(false)
        // sends false, while a request never touched sends nothing for this field.
        if (dropConnection_set_) {
            boolean v = isDropConnection();
            tEntity.setDropConnection(v);
        }
        if (dropAllConnections_set_) {
            boolean v = isDropAllConnections();
            tEntity.setDropAllConnections(v);
        }
        return tEntity;
    }

    @Override
    public ThriftLogOutRequest newThrift() {
        return new ThriftLogOutRequest();
    }

    @Override
    public void fromThrift(TBase baseObject) {
        // A field absent from the Thrift object keeps its current value instead of being reset to
        // false.
        ThriftLogOutRequest tEntity = (ThriftLogOutRequest) baseObject;
        if (tEntity.isSetDropConnection()) {
            dropConnection_ = tEntity.isDropConnection();
            dropConnection_set_ = true;
        }
        if (tEntity.isSetDropAllConnections()) {
            dropAllConnections_ = tEntity.isDropAllConnections();
            dropAllConnections_set_ = true;
        }
    }

    /**
     * @return the dropConnection
     */
    public boolean isDropConnection() {
        return dropConnection_;
    }

    /**
     * @param dropConnection the dropConnection to set
     */
    public void setDropConnection(boolean dropConnection) {
        // The flag stays true from here on, so this value is sent on every later toThrift.
        this.dropConnection_ = dropConnection;
        this.dropConnection_set_ = true;
    }

    /**
     * @return the dropAllConnections
     */
    public boolean isDropAllConnections() {
        return dropAllConnections_;
    }

    /**
     * @param dropAllConnections the dropAllConnections to set
     */
    public void setDropAllConnections(boolean dropAllConnections) {
        // Independent of dropConnection; both may be flagged and sent together.
        this.dropAllConnections_ = dropAllConnections;
        this.dropAllConnections_set_ = true;
    }
}
