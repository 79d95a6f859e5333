package com.galvitix.electroserver5.client.api.helper;

import org.apache.thrift.TBase;

/**
 * The interface that gives an EsMessage the ability to be converted back and forth between
 * the Thrift object.
 */
public interface ThriftSerializable {

    /**
     * Converts the EsMessage to a Thrift object.
     * @return TBase the Thrift object that represents the EsMessage 
     */
    public TBase toThrift();

    /**
     * Copies all the properties from Thrift object into the EsMessage.
     * @param object TBase the Thrift object
     */
    public void fromThrift(TBase object);
    
    /**
     * Creates a new Thrift object of the type matching the EsMessage.
     * @return TBase the new Thrift object
     */
    public TBase newThrift();
}
