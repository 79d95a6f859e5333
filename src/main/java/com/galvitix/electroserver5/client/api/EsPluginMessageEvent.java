/*
 * Carries a plugin message event: plugin name, whether it was sent to a room, destination and
 * origin zone and room ids, a room-level flag and a parameter EsObject, each with a _set_ flag.
 * The no-argument constructor tags the object with EsMessageType.PluginMessageEvent, while the
 * TBase constructor fills fields through fromThrift only. toThrift emits only flagged fields into
 * a new ThriftPluginMessageEvent, flattening the parameters through ThriftUtil, and fromThrift
 * copies back whatever the struct marks as set.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftPluginMessageEvent;

import org.apache.thrift.TBase;

public class EsPluginMessageEvent extends EsEvent {

    /**
     * Value and flag pairs: a flag turns true once its setter or fromThrift assigns the field and
     * is never reset, so toThrift can tell an assigned false or 0 from an untouched default.
     */
    private String pluginName_;
    private boolean pluginName_set_;
    private boolean sentToRoom_;
    private boolean sentToRoom_set_;
    private int destinationZoneId_;
    private boolean destinationZoneId_set_;
    private int destinationRoomId_;
    private boolean destinationRoomId_set_;
    private boolean roomLevelPlugin_;
    private boolean roomLevelPlugin_set_;
    private int originZoneId_;
    private boolean originZoneId_set_;
    private int originRoomId_;
    private boolean originRoomId_set_;
    private EsObject parameters_;
    private boolean parameters_set_;

    public EsPluginMessageEvent() {
        setMessageType(EsMessageType.PluginMessageEvent);
    }

    /**
     * Expects a ThriftPluginMessageEvent; any other TBase makes the cast in fromThrift throw
     * ClassCastException, and null fails with NullPointerException on the first isSet call.
     */
    public EsPluginMessageEvent(TBase t) {
        fromThrift(t);
    }

    @Override
	public ThriftPluginMessageEvent toThrift() {
        ThriftPluginMessageEvent t_ = new ThriftPluginMessageEvent();
        // The name is written only when it is both flagged and non-null, so a null passed to
        // setPluginName leaves it out.
        if (pluginName_set_ && pluginName_ != null) {
            String pluginName_ = getPluginName();
            t_.setPluginName(pluginName_);
        }
        // Booleans and ints go by the flag alone, so setSentToRoom(false) still writes false,
        // while a field that was never assigned is omitted from the struct.
        if (sentToRoom_set_) {
            boolean sentToRoom_ = isSentToRoom();
            t_.setSentToRoom(sentToRoom_);
        }
        if (destinationZoneId_set_) {
            int destinationZoneId_ = getDestinationZoneId();
            t_.setDestinationZoneId(destinationZoneId_);
        }
        if (destinationRoomId_set_) {
            int destinationRoomId_ = getDestinationRoomId();
            t_.setDestinationRoomId(destinationRoomId_);
        }
        if (roomLevelPlugin_set_) {
            boolean roomLevelPlugin_ = isRoomLevelPlugin();
            t_.setRoomLevelPlugin(roomLevelPlugin_);
        }
        if (originZoneId_set_) {
            int originZoneId_ = getOriginZoneId();
            t_.setOriginZoneId(originZoneId_);
        }
        if (originRoomId_set_) {
            int originRoomId_ = getOriginRoomId();
            t_.setOriginRoomId(originRoomId_);
        }
        // Parameters are turned into ThriftUtil's flattened form and then into the Thrift struct
        // type before being attached.
        if (parameters_set_ && parameters_ != null) {
            ThriftFlattenedEsObject parameters_ = ThriftUtil.flattenEsObject(getParameters()).toThrift();
            t_.setParameters(parameters_);
        }
        return t_;
    }

    @Override
	public ThriftPluginMessageEvent newThrift() {
        ThriftPluginMessageEvent t_ = new ThriftPluginMessageEvent();
        return t_;
    }

    @Override
	public void fromThrift(TBase t_) {
        // Each field is taken only if the struct reports it set (strings and parameters must also
        // be non-null); fields missing there keep their current value here.
        ThriftPluginMessageEvent t = (ThriftPluginMessageEvent) t_;
        if (t.isSetPluginName()) {
            if (t.getPluginName() != null) {
                pluginName_ = t.getPluginName();
                pluginName_set_ = true;
            }
        }
        if (t.isSetSentToRoom()) {
            sentToRoom_ = t.isSentToRoom();
            sentToRoom_set_ = true;
        }
        if (t.isSetDestinationZoneId()) {
            destinationZoneId_ = t.getDestinationZoneId();
            destinationZoneId_set_ = true;
        }
        if (t.isSetDestinationRoomId()) {
            destinationRoomId_ = t.getDestinationRoomId();
            destinationRoomId_set_ = true;
        }
        if (t.isSetRoomLevelPlugin()) {
            roomLevelPlugin_ = t.isRoomLevelPlugin();
            roomLevelPlugin_set_ = true;
        }
        if (t.isSetOriginZoneId()) {
            originZoneId_ = t.getOriginZoneId();
            originZoneId_set_ = true;
        }
        if (t.isSetOriginRoomId()) {
            originRoomId_ = t.getOriginRoomId();
            originRoomId_set_ = true;
        }
        // The Thrift parameters are wrapped in an EsFlattenedEsObject and rebuilt into an EsObject
        // by ThriftUtil.unflattenEsObject.
        if (t.isSetParameters()) {
            if (t.getParameters() != null) {
                parameters_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getParameters()));
                parameters_set_ = true;
            }
        }
    }

    public String getPluginName() {
        return pluginName_;
    }

    public void setPluginName(String v) {
        this.pluginName_ = v;
        pluginName_set_ = true;
    }

    public boolean isSentToRoom() {
        return sentToRoom_;
    }

    public void setSentToRoom(boolean v) {
        this.sentToRoom_ = v;
        sentToRoom_set_ = true;
    }

    public int getDestinationZoneId() {
        return destinationZoneId_;
    }

    public void setDestinationZoneId(int v) {
        this.destinationZoneId_ = v;
        destinationZoneId_set_ = true;
    }

    public int getDestinationRoomId() {
        return destinationRoomId_;
    }

    public void setDestinationRoomId(int v) {
        this.destinationRoomId_ = v;
        destinationRoomId_set_ = true;
    }

    public boolean isRoomLevelPlugin() {
        return roomLevelPlugin_;
    }

    public void setRoomLevelPlugin(boolean v) {
        this.roomLevelPlugin_ = v;
        roomLevelPlugin_set_ = true;
    }

    public int getOriginZoneId() {
        return originZoneId_;
    }

    public void setOriginZoneId(int v) {
        this.originZoneId_ = v;
        originZoneId_set_ = true;
    }

    public int getOriginRoomId() {
        return originRoomId_;
    }

    public void setOriginRoomId(int v) {
        this.originRoomId_ = v;
        originRoomId_set_ = true;
    }

    public EsObject getParameters() {
        return parameters_;
    }

    public void setParameters(EsObject v) {
        this.parameters_ = v;
        parameters_set_ = true;
    }
}
