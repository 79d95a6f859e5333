package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftAggregatePluginRequest;
import com.galvitix.electroserver5.thrift.ThriftRequestDetails;

import java.util.ArrayList;

import org.apache.thrift.TBase;

/**
 * Held here as an array but sent as a list. toThrift converts array to list, and fromThrift
 * converts list to array.
 */
public class EsAggregatePluginRequest extends EsRequest  {

    private EsRequestDetails[] pluginRequestArray_;
    private boolean pluginRequestArray_set_;


    /**
     * Empty constructor that sets the message type on EsRequest.
     */
    public EsAggregatePluginRequest(){
        super();
        setMessageType(EsMessageType.AggregatePluginRequest);
    }

    /**
     * Constructor to create a EsAggregatePluginRequest from its Thrift
     * counterpart. All fields set on the Thrift object will also be set here.
     */
    public EsAggregatePluginRequest(TBase t){
        super();
        fromThrift(t);
    }

    /**
     * Returns the ThriftAggregatePluginRequest version of this EsAggregatePluginRequest.
     * The original value is not changed. This call allocates a new object.
     */
    public ThriftAggregatePluginRequest toThrift(){
        ThriftAggregatePluginRequest t_ = new ThriftAggregatePluginRequest(); 

        if (pluginRequestArray_set_){
            // Only set it if there's something to set it to.
            if (pluginRequestArray_ != null){
                ArrayList< ThriftRequestDetails > lt = new ArrayList();
                // Each entry is converted with its own toThrift, so a null entry in the array
                // throws NullPointerException.
                for( EsRequestDetails value : getPluginRequestArray() ){
                    ThriftRequestDetails copy = value.toThrift();
                    lt.add(copy);
                }
                t_.setPluginRequestArray( lt );
            }
        }
        return t_;
    }

    /**
     * Returns a new ThriftAggregatePluginRequest object.
     */
    public ThriftAggregatePluginRequest newThrift(){
        ThriftAggregatePluginRequest t_ = new ThriftAggregatePluginRequest();
        return t_;
    }

    /**
     * Fills in the fields of this object from the passed-in Thrift object. This
     * will set the value of all the fields set in the Thrift object,
     * effectively overwriting them.
     */
    public void fromThrift(TBase t_){
        // Throws ClassCastException for any other TBase type.
        ThriftAggregatePluginRequest t = ( ThriftAggregatePluginRequest ) t_;

        if (t.isSetPluginRequestArray()){
            // Only set it if there's something to set it to.
            if (t.getPluginRequestArray() != null){
                // The array length matches the wire list, for example 3 entries give a 3-slot
                // array. Each slot gets a new EsRequestDetails built from the matching element.
                pluginRequestArray_ = new EsRequestDetails[t.getPluginRequestArray().size()];
                for( int i = 0; i < t.getPluginRequestArray().size(); i++ ){
                    EsRequestDetails copy = new EsRequestDetails( t.getPluginRequestArray().get(i) );
                    pluginRequestArray_[i] = copy;
                }
                pluginRequestArray_set_ = true;
            }
        }
    }


    public EsRequestDetails[] getPluginRequestArray() {
        return pluginRequestArray_;
    }
    /**
     * Keeps the caller's array itself, so later edits to its slots change what toThrift sends.
     */
    public void setPluginRequestArray(EsRequestDetails[] value ){
        this.pluginRequestArray_ = value;
        this.pluginRequestArray_set_ = true;
    }

}
