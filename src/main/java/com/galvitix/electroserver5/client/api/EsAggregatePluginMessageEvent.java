package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectRO;
import com.galvitix.electroserver5.thrift.ThriftAggregatePluginMessageEvent;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObjectRO;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

/**
 * Only esObjects_ starts flagged as set, so a new event sends an empty list while the name and
 * both origin ids stay unset until assigned.
 */
public class EsAggregatePluginMessageEvent extends EsEvent  {

    private String pluginName_;
    private boolean pluginName_set_;

    private List< EsObjectRO > esObjects_ = new ArrayList();
    private boolean esObjects_set_ = true;

    private int originZoneId_;
    private boolean originZoneId_set_;

    private int originRoomId_;
    private boolean originRoomId_set_;


    /**
     * Empty constructor that sets the message type on EsEvent.
     */
    public EsAggregatePluginMessageEvent(){
        super();
        setMessageType(EsMessageType.AggregatePluginMessageEvent);
    }

    /**
     * Constructor to create a EsAggregatePluginMessageEvent from its Thrift
     * counterpart. All fields set on the Thrift object will also be set here.
     */
    public EsAggregatePluginMessageEvent(TBase t){
        super();
        fromThrift(t);
    }

    /**
     * Returns the ThriftAggregatePluginMessageEvent version of this EsAggregatePluginMessageEvent.
     * The original value is not changed. This call allocates a new object.
     */
    public ThriftAggregatePluginMessageEvent toThrift(){
        ThriftAggregatePluginMessageEvent t_ = new ThriftAggregatePluginMessageEvent(); 

        if (pluginName_set_){
            // Only set it if there's something to set it to.
            if (pluginName_ != null){
                t_.setPluginName(getPluginName());
            }
        }
        if (esObjects_set_){
            // Only set it if there's something to set it to.
            if (esObjects_ != null){
                // Builds a fresh list with each EsObjectRO flattened into its own Thrift object,
                // so element order is kept. A null element reaches flattenEsObject as is.
                List< ThriftFlattenedEsObjectRO > lt = new ArrayList();
                for( EsObjectRO value : getEsObjects() ){
                    lt.add(ThriftUtil.flattenEsObject( value ).toThrift());
                }
                t_.setEsObjects( lt );
            }
        }
        // Origin ids are sent only when flagged, so 0 can be told apart from absent.
        if (originZoneId_set_){
            int value = getOriginZoneId();
            t_.setOriginZoneId( value );
        }
        if (originRoomId_set_){
            int value = getOriginRoomId();
            t_.setOriginRoomId( value );
        }
        return t_;
    }

    /**
     * Returns a new ThriftAggregatePluginMessageEvent object.
     */
    public ThriftAggregatePluginMessageEvent newThrift(){
        ThriftAggregatePluginMessageEvent t_ = new ThriftAggregatePluginMessageEvent();
        return t_;
    }

    /**
     * Fills in the fields of this object from the passed-in Thrift object. This
     * will set the value of all the fields set in the Thrift object,
     * effectively overwriting them.
     */
    public void fromThrift(TBase t_){
        // Throws ClassCastException unless the argument is a ThriftAggregatePluginMessageEvent.
        ThriftAggregatePluginMessageEvent t = ( ThriftAggregatePluginMessageEvent ) t_;

        if (t.isSetPluginName()){
            // Only set it if there's something to set it to.
            if (t.getPluginName() != null){
                pluginName_ = t.getPluginName();
                pluginName_set_ = true;
            }
        }
        // Replaces the whole list when present. An absent list keeps the existing one, which is
        // empty on a new object.
        if (t.isSetEsObjects()){
            // Only set it if there's something to set it to.
            if (t.getEsObjects() != null){
                esObjects_ = new ArrayList();
                // Each wire element is wrapped in EsFlattenedEsObjectRO and then unflattened into
                // a read-only EsObjectRO.
                for( ThriftFlattenedEsObjectRO value : t.getEsObjects() ){
                    esObjects_.add(ThriftUtil.unflattenEsObjectRO( new EsFlattenedEsObjectRO( value ) ));
                }
                esObjects_set_ = true;
            }
        }
        if (t.isSetOriginZoneId()){
            originZoneId_ = t.getOriginZoneId();
            originZoneId_set_ = true;
        }
        if (t.isSetOriginRoomId()){
            originRoomId_ = t.getOriginRoomId();
            originRoomId_set_ = true;
        }
    }


    public String getPluginName() {
        return pluginName_;
    }
    public void setPluginName(String value ){
        this.pluginName_ = value;
        this.pluginName_set_ = true;
    }

    public List< EsObjectRO > getEsObjects() {
        return esObjects_;
    }
    /**
     * Stores the caller's list by reference, and null is allowed. toThrift then omits the field.
     */
    public void setEsObjects(List< EsObjectRO > value ){
        this.esObjects_ = value;
        this.esObjects_set_ = true;
    }

    public int getOriginZoneId() {
        return originZoneId_;
    }
    public void setOriginZoneId(int value ){
        this.originZoneId_ = value;
        this.originZoneId_set_ = true;
    }

    public int getOriginRoomId() {
        return originRoomId_;
    }
    public void setOriginRoomId(int value ){
        this.originRoomId_ = value;
        this.originRoomId_set_ = true;
    }

}
