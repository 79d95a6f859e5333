package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftCreateRoomRequest;
import com.galvitix.electroserver5.thrift.ThriftPluginListEntry;
import com.galvitix.electroserver5.thrift.ThriftRoomVariable;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

/**
 * This can be used to create a new room in a specific zone.
 */
public class EsCreateRoomRequest extends EsRequest{
    
    /**
     * Each value is paired with a _set_ flag, and toThrift copies a value only when its flag is
     * true. String fields start with the flag false, so they are left out of the thrift object
     * until a setter or fromThrift gives them a value. Every primitive and list field starts with
     * its flag true. No code here ever sets a flag back to false, so those fields are always
     * written, defaults included.
     */
    private String zoneName_;
    private boolean zoneName_set_;
    /**
     * Unless setZoneId is called, -1 goes out as the zone id, because its flag starts true. The
     * zone name and zone id are stored and sent independently, and setting one does not clear the
     * other.
     */
    private int zoneId_ = -1;
    private boolean zoneId_set_ = true;
    private String roomName_;
    private boolean roomName_set_;
    /**
     * Capacity -1 is sent whenever setCapacity has not been called.
     */
    private int capacity_ = -1;
    private boolean capacity_set_ = true;
    private String password_;
    private boolean password_set_;
    private String roomDescription_;
    private boolean roomDescription_set_;
    /**
     * Persistent and hidden default to false, but like every boolean here they are still written
     * to the thrift object.
     */
    private boolean persistent_ = false;
    private boolean persistent_set_ = true;
    private boolean hidden_ = false;
    private boolean hidden_set_ = true;
    /**
     * The receiving flags and the two non-operator permissions all default to true and are always
     * sent, so setters are only needed to turn them off.
     */
    private boolean receivingRoomListUpdates_ = true;
    private boolean receivingRoomListUpdates_set_ = true;
    private boolean receivingRoomAttributeUpdates_ = true;
    private boolean receivingRoomAttributeUpdates_set_ = true;
    private boolean receivingUserListUpdates_ = true;
    private boolean receivingUserListUpdates_set_ = true;
    private boolean receivingUserVariableUpdates_ = true;
    private boolean receivingUserVariableUpdates_set_ = true;
    private boolean receivingRoomVariableUpdates_ = true;
    private boolean receivingRoomVariableUpdates_set_ = true;
    private boolean receivingVideoEvents_ = true;
    private boolean receivingVideoEvents_set_ = true;
    private boolean nonOperatorUpdateAllowed_ = true;
    private boolean nonOperatorUpdateAllowed_set_ = true;
    private boolean nonOperatorVariableUpdateAllowed_ = true;
    private boolean nonOperatorVariableUpdateAllowed_set_ = true;
    /**
     * This defaults to true and is always sent, so it stays on unless setCreateOrJoinRoom(false)
     * is called.
     */
    private boolean createOrJoinRoom_ = true;
    private boolean createOrJoinRoom_set_ = true;
    /**
     * This starts as an empty list with its flag true, so an empty plugin list is sent rather than
     * the field being left out. The same list object is handed out by getPlugins and replaced by
     * setPlugins; it is never copied.
     */
    private List<EsPluginListEntry> plugins_ = new ArrayList<EsPluginListEntry>();
    private boolean plugins_set_ = true;
    private List<EsRoomVariable> variables_ = new ArrayList<EsRoomVariable>();
    private boolean variables_set_ = true;
    /**
     * The filter thresholds below carry defaults and are sent even while the matching using flag
     * is false. The language filter defaults to 3 failures before kick and 3 kicks before ban. The
     * flooding filter defaults to 1 failure before kick and 3 kicks before ban. Both ban durations
     * default to -1.
     */
    private boolean usingLanguageFilter_ = false;
    private boolean usingLanguageFilter_set_ = true;
    private boolean languageFilterSpecified_ = false;
    private boolean languageFilterSpecified_set_ = true;
    /**
     * The filter names are the only filter fields that start unset. They are sent only after a
     * non-null name is given.
     */
    private String languageFilterName_;
    private boolean languageFilterName_set_;
    private boolean languageFilterDeliverMessageOnFailure_ = false;
    private boolean languageFilterDeliverMessageOnFailure_set_ = true;
    private int languageFilterFailuresBeforeKick_ = 3;
    private boolean languageFilterFailuresBeforeKick_set_ = true;
    private int languageFilterKicksBeforeBan_ = 3;
    private boolean languageFilterKicksBeforeBan_set_ = true;
    private int languageFilterBanDuration_ = -1;
    private boolean languageFilterBanDuration_set_ = true;
    private boolean languageFilterResetAfterKick_ = false;
    private boolean languageFilterResetAfterKick_set_ = true;
    private boolean usingFloodingFilter_ = false;
    private boolean usingFloodingFilter_set_ = true;
    private boolean floodingFilterSpecified_ = false;
    private boolean floodingFilterSpecified_set_ = true;
    private String floodingFilterName_;
    private boolean floodingFilterName_set_;
    private int floodingFilterFailuresBeforeKick_ = 1;
    private boolean floodingFilterFailuresBeforeKick_set_ = true;
    private int floodingFilterKicksBeforeBan_ = 3;
    private boolean floodingFilterKicksBeforeBan_set_ = true;
    private int floodingFilterBanDuration_ = -1;
    private boolean floodingFilterBanDuration_set_ = true;
    private boolean floodingFilterResetAfterKick_ = false;
    private boolean floodingFilterResetAfterKick_set_ = true;

    /**
     * Creates a new create room request with its message type set.
     */
    public EsCreateRoomRequest() {
        // Only this constructor sets the message type; the deserializing constructor does not call
        // setMessageType.
        setMessageType(EsMessageType.CreateRoomRequest);
    }

    /**
     * This should only be used when deserializing.
     * @param object 
     */
    public EsCreateRoomRequest(TBase object) {
        // Field initializers run before this call. Any field the thrift object lacks therefore
        // keeps its default from the declarations above, and for primitives and lists its flag
        // stays true, so it is written again on the next toThrift.
        fromThrift(object);
    }

    /**
     * This handles converting to the thrift version of the object during
     * serialization.
     * @return 
     */
    @Override
    public ThriftCreateRoomRequest toThrift() {
    
        // Each call builds a new thrift object and leaves this request unchanged.
        ThriftCreateRoomRequest returnObject = new ThriftCreateRoomRequest();
        
        // Strings need both the flag and a non-null value. setZoneName(null) marks the field set,
        // yet it is still left out here, so the thrift object carries no zone name.
        if(this.zoneName_set_ == true && this.zoneName_ != null){
            String __zoneName = getZoneName();
            returnObject.setZoneName(__zoneName);
        }
        
        // Primitive fields are checked on the flag alone. Because zoneId_set_ starts true and is
        // never cleared, the zone id is always written.
        if(this.zoneId_set_ == true){
            int __zoneId = getZoneId();
            returnObject.setZoneId(__zoneId);
        }
        
        if(this.roomName_set_ == true && this.roomName_ != null){
            String __roomName = getRoomName();
            returnObject.setRoomName(__roomName);
        }
        
        if(this.capacity_set_ == true){
            int __capacity = getCapacity();
            returnObject.setCapacity(__capacity);
        }
        
        if(this.password_set_ == true && this.password_ != null){
            String __password = getPassword();
            returnObject.setPassword(__password);
        }
        
        if(this.roomDescription_set_ == true && this.roomDescription_ != null){
            String __roomDescription = getRoomDescription();
            returnObject.setRoomDescription(__roomDescription);
        }
        
        if(this.persistent_set_ == true){
            boolean __persistent = isPersistent();
            returnObject.setPersistent(__persistent);
        }
        
        if(this.hidden_set_ == true){
            boolean __hidden = isHidden();
            returnObject.setHidden(__hidden);
        }
        
        if(this.receivingRoomListUpdates_set_ == true){
            boolean __receivingRoomListUpdates = isReceivingRoomListUpdates();
            returnObject.setReceivingRoomListUpdates(__receivingRoomListUpdates);
        }
        
        if(this.receivingRoomAttributeUpdates_set_ == true){
            boolean __receivingRoomAttributeUpdates = isReceivingRoomAttributeUpdates();
            returnObject.setReceivingRoomAttributeUpdates(__receivingRoomAttributeUpdates);
        }
        
        if(this.receivingUserListUpdates_set_ == true){
            boolean __receivingUserListUpdates = isReceivingUserListUpdates();
            returnObject.setReceivingUserListUpdates(__receivingUserListUpdates);
        }
        
        if(this.receivingUserVariableUpdates_set_ == true){
            boolean __receivingUserVariableUpdates = isReceivingUserVariableUpdates();
            returnObject.setReceivingUserVariableUpdates(__receivingUserVariableUpdates);
        }
        
        if(this.receivingRoomVariableUpdates_set_ == true){
            boolean __receivingRoomVariableUpdates = isReceivingRoomVariableUpdates();
            returnObject.setReceivingRoomVariableUpdates(__receivingRoomVariableUpdates);
        }
        
        if(this.receivingVideoEvents_set_ == true){
            boolean __receivingVideoEvents = isReceivingVideoEvents();
            returnObject.setReceivingVideoEvents(__receivingVideoEvents);
        }
        
        if(this.nonOperatorUpdateAllowed_set_ == true){
            boolean __nonOperatorUpdateAllowed = isNonOperatorUpdateAllowed();
            returnObject.setNonOperatorUpdateAllowed(__nonOperatorUpdateAllowed);
        }
        
        if(this.nonOperatorVariableUpdateAllowed_set_ == true){
            boolean __nonOperatorVariableUpdateAllowed = isNonOperatorVariableUpdateAllowed();
            returnObject.setNonOperatorVariableUpdateAllowed(__nonOperatorVariableUpdateAllowed);
        }
        
        if(this.createOrJoinRoom_set_ == true){
            boolean __createOrJoinRoom = isCreateOrJoinRoom();
            returnObject.setCreateOrJoinRoom(__createOrJoinRoom);
        }
        
        // A null list is skipped even though setPlugins(null) leaves the flag true. An empty list
        // produces an empty thrift list rather than an omitted field.
        if(this.plugins_set_ == true && this.plugins_ != null){
            // A new list is built, so later adds or removes on plugins_ do not reach the returned
            // object's list. Each element must be non-null, because a null entry throws
            // NullPointerException at entry.toThrift().
            List<ThriftPluginListEntry> __plugins = new ArrayList<ThriftPluginListEntry>();
            for (EsPluginListEntry entry:getPlugins()) {
                ThriftPluginListEntry temp = entry.toThrift();
                __plugins.add(temp);
            }
            returnObject.setPlugins(__plugins);
        }
        
        // The rules for plugins apply here too: a null list is skipped, an empty list is sent
        // empty, and a null element throws NullPointerException.
        if(this.variables_set_ == true && this.variables_ != null){
            List<ThriftRoomVariable> __variables = new ArrayList<ThriftRoomVariable>();
            for (EsRoomVariable entry:getVariables()) {
                ThriftRoomVariable temp = entry.toThrift();
                __variables.add(temp);
            }
            returnObject.setVariables(__variables);
        }
        
        if(this.usingLanguageFilter_set_ == true){
            boolean __usingLanguageFilter = isUsingLanguageFilter();
            returnObject.setUsingLanguageFilter(__usingLanguageFilter);
        }
        
        if(this.languageFilterSpecified_set_ == true){
            boolean __languageFilterSpecified = isLanguageFilterSpecified();
            returnObject.setLanguageFilterSpecified(__languageFilterSpecified);
        }
        
        if(this.languageFilterName_set_ == true && this.languageFilterName_ != null){
            String __languageFilterName = getLanguageFilterName();
            returnObject.setLanguageFilterName(__languageFilterName);
        }
        
        if(this.languageFilterDeliverMessageOnFailure_set_ == true){
            boolean __languageFilterDeliverMessageOnFailure = isLanguageFilterDeliverMessageOnFailure();
            returnObject.setLanguageFilterDeliverMessageOnFailure(__languageFilterDeliverMessageOnFailure);
        }
        
        if(this.languageFilterFailuresBeforeKick_set_ == true){
            int __languageFilterFailuresBeforeKick = getLanguageFilterFailuresBeforeKick();
            returnObject.setLanguageFilterFailuresBeforeKick(__languageFilterFailuresBeforeKick);
        }
        
        if(this.languageFilterKicksBeforeBan_set_ == true){
            int __languageFilterKicksBeforeBan = getLanguageFilterKicksBeforeBan();
            returnObject.setLanguageFilterKicksBeforeBan(__languageFilterKicksBeforeBan);
        }
        
        if(this.languageFilterBanDuration_set_ == true){
            int __languageFilterBanDuration = getLanguageFilterBanDuration();
            returnObject.setLanguageFilterBanDuration(__languageFilterBanDuration);
        }
        
        if(this.languageFilterResetAfterKick_set_ == true){
            boolean __languageFilterResetAfterKick = isLanguageFilterResetAfterKick();
            returnObject.setLanguageFilterResetAfterKick(__languageFilterResetAfterKick);
        }
        
        if(this.usingFloodingFilter_set_ == true){
            boolean __usingFloodingFilter = isUsingFloodingFilter();
            returnObject.setUsingFloodingFilter(__usingFloodingFilter);
        }
        
        if(this.floodingFilterSpecified_set_ == true){
            boolean __floodingFilterSpecified = isFloodingFilterSpecified();
            returnObject.setFloodingFilterSpecified(__floodingFilterSpecified);
        }
        
        if(this.floodingFilterName_set_ == true && this.floodingFilterName_ != null){
            String __floodingFilterName = getFloodingFilterName();
            returnObject.setFloodingFilterName(__floodingFilterName);
        }
        
        if(this.floodingFilterFailuresBeforeKick_set_ == true){
            int __floodingFilterFailuresBeforeKick = getFloodingFilterFailuresBeforeKick();
            returnObject.setFloodingFilterFailuresBeforeKick(__floodingFilterFailuresBeforeKick);
        }
        
        if(this.floodingFilterKicksBeforeBan_set_ == true){
            int __floodingFilterKicksBeforeBan = getFloodingFilterKicksBeforeBan();
            returnObject.setFloodingFilterKicksBeforeBan(__floodingFilterKicksBeforeBan);
        }
        
        if(this.floodingFilterBanDuration_set_ == true){
            int __floodingFilterBanDuration = getFloodingFilterBanDuration();
            returnObject.setFloodingFilterBanDuration(__floodingFilterBanDuration);
        }
        
        if(this.floodingFilterResetAfterKick_set_ == true){
            boolean __floodingFilterResetAfterKick = isFloodingFilterResetAfterKick();
            returnObject.setFloodingFilterResetAfterKick(__floodingFilterResetAfterKick);
        }
        
        // Fields whose values were skipped above stay unset in the returned object.
        return returnObject;
    }
    
    /**
     * This handles creating a new version of the thrift object during
     * serialization.
     * @return
     */
    @Override
    public ThriftCreateRoomRequest newThrift() {
        // Unlike toThrift, this returns an instance with no fields set and copies nothing from
        // this request.
        return new ThriftCreateRoomRequest();
    }

    /**
     * This handles populating the object during deserialization.
     * @param object 
     */
    @Override
    public void fromThrift(TBase object) {
        // Passing null gets past the cast but throws NullPointerException on the first isSet call.
        // Any other TBase type throws ClassCastException here.
        ThriftCreateRoomRequest castedObject = (ThriftCreateRoomRequest)object;
        
        // Fields are only ever overwritten, never cleared. A field the source has not set keeps
        // this request's current value and flag, so calling this on an already populated request
        // merges the two. A string that is set in the source but null is ignored the same way.
        if(castedObject.isSetZoneName() && castedObject.getZoneName() != null){
            this.zoneName_ = castedObject.getZoneName();
            this.zoneName_set_ = true;
        }
        
        // Numbers are copied as received with no range check, and negative values are kept.
        if(castedObject.isSetZoneId()){
            this.zoneId_ = castedObject.getZoneId();
            this.zoneId_set_ = true;
        }
        
        if(castedObject.isSetRoomName() && castedObject.getRoomName() != null){
            this.roomName_ = castedObject.getRoomName();
            this.roomName_set_ = true;
        }
        
        if(castedObject.isSetCapacity()){
            this.capacity_ = castedObject.getCapacity();
            this.capacity_set_ = true;
        }
        
        if(castedObject.isSetPassword() && castedObject.getPassword() != null){
            this.password_ = castedObject.getPassword();
            this.password_set_ = true;
        }
        
        if(castedObject.isSetRoomDescription() && castedObject.getRoomDescription() != null){
            this.roomDescription_ = castedObject.getRoomDescription();
            this.roomDescription_set_ = true;
        }
        
        if(castedObject.isSetPersistent()){
            this.persistent_ = castedObject.isPersistent();
            this.persistent_set_ = true;
        }
        
        if(castedObject.isSetHidden()){
            this.hidden_ = castedObject.isHidden();
            this.hidden_set_ = true;
        }
        
        if(castedObject.isSetReceivingRoomListUpdates()){
            this.receivingRoomListUpdates_ = castedObject.isReceivingRoomListUpdates();
            this.receivingRoomListUpdates_set_ = true;
        }
        
        if(castedObject.isSetReceivingRoomAttributeUpdates()){
            this.receivingRoomAttributeUpdates_ = castedObject.isReceivingRoomAttributeUpdates();
            this.receivingRoomAttributeUpdates_set_ = true;
        }
        
        if(castedObject.isSetReceivingUserListUpdates()){
            this.receivingUserListUpdates_ = castedObject.isReceivingUserListUpdates();
            this.receivingUserListUpdates_set_ = true;
        }
        
        if(castedObject.isSetReceivingUserVariableUpdates()){
            this.receivingUserVariableUpdates_ = castedObject.isReceivingUserVariableUpdates();
            this.receivingUserVariableUpdates_set_ = true;
        }
        
        if(castedObject.isSetReceivingRoomVariableUpdates()){
            this.receivingRoomVariableUpdates_ = castedObject.isReceivingRoomVariableUpdates();
            this.receivingRoomVariableUpdates_set_ = true;
        }
        
        if(castedObject.isSetReceivingVideoEvents()){
            this.receivingVideoEvents_ = castedObject.isReceivingVideoEvents();
            this.receivingVideoEvents_set_ = true;
        }
        
        if(castedObject.isSetNonOperatorUpdateAllowed()){
            this.nonOperatorUpdateAllowed_ = castedObject.isNonOperatorUpdateAllowed();
            this.nonOperatorUpdateAllowed_set_ = true;
        }
        
        if(castedObject.isSetNonOperatorVariableUpdateAllowed()){
            this.nonOperatorVariableUpdateAllowed_ = castedObject.isNonOperatorVariableUpdateAllowed();
            this.nonOperatorVariableUpdateAllowed_set_ = true;
        }
        
        if(castedObject.isSetCreateOrJoinRoom()){
            this.createOrJoinRoom_ = castedObject.isCreateOrJoinRoom();
            this.createOrJoinRoom_set_ = true;
        }
        
        if(castedObject.isSetPlugins() && castedObject.getPlugins() != null){
            // A fresh list replaces the old one instead of appending to it, so a list previously
            // passed to setPlugins is not modified.
            this.plugins_ = new ArrayList<EsPluginListEntry>();
            for (ThriftPluginListEntry entry:castedObject.getPlugins()) {
                EsPluginListEntry temp = new EsPluginListEntry(entry);
                this.plugins_.add(temp);
            }
            this.plugins_set_ = true;
        }
        
        if(castedObject.isSetVariables() && castedObject.getVariables() != null){
            // As with plugins, the list is replaced, not appended to. An unset or null source list
            // keeps the current variables, including the default empty list.
            this.variables_ = new ArrayList<EsRoomVariable>();
            for (ThriftRoomVariable entry:castedObject.getVariables()) {
                EsRoomVariable temp = new EsRoomVariable(entry);
                this.variables_.add(temp);
            }
            this.variables_set_ = true;
        }
        
        if(castedObject.isSetUsingLanguageFilter()){
            this.usingLanguageFilter_ = castedObject.isUsingLanguageFilter();
            this.usingLanguageFilter_set_ = true;
        }
        
        if(castedObject.isSetLanguageFilterSpecified()){
            this.languageFilterSpecified_ = castedObject.isLanguageFilterSpecified();
            this.languageFilterSpecified_set_ = true;
        }
        
        if(castedObject.isSetLanguageFilterName() && castedObject.getLanguageFilterName() != null){
            this.languageFilterName_ = castedObject.getLanguageFilterName();
            this.languageFilterName_set_ = true;
        }
        
        if(castedObject.isSetLanguageFilterDeliverMessageOnFailure()){
            this.languageFilterDeliverMessageOnFailure_ = castedObject.isLanguageFilterDeliverMessageOnFailure();
            this.languageFilterDeliverMessageOnFailure_set_ = true;
        }
        
        if(castedObject.isSetLanguageFilterFailuresBeforeKick()){
            this.languageFilterFailuresBeforeKick_ = castedObject.getLanguageFilterFailuresBeforeKick();
            this.languageFilterFailuresBeforeKick_set_ = true;
        }
        
        if(castedObject.isSetLanguageFilterKicksBeforeBan()){
            this.languageFilterKicksBeforeBan_ = castedObject.getLanguageFilterKicksBeforeBan();
            this.languageFilterKicksBeforeBan_set_ = true;
        }
        
        if(castedObject.isSetLanguageFilterBanDuration()){
            this.languageFilterBanDuration_ = castedObject.getLanguageFilterBanDuration();
            this.languageFilterBanDuration_set_ = true;
        }
        
        if(castedObject.isSetLanguageFilterResetAfterKick()){
            this.languageFilterResetAfterKick_ = castedObject.isLanguageFilterResetAfterKick();
            this.languageFilterResetAfterKick_set_ = true;
        }
        
        if(castedObject.isSetUsingFloodingFilter()){
            this.usingFloodingFilter_ = castedObject.isUsingFloodingFilter();
            this.usingFloodingFilter_set_ = true;
        }
        
        if(castedObject.isSetFloodingFilterSpecified()){
            this.floodingFilterSpecified_ = castedObject.isFloodingFilterSpecified();
            this.floodingFilterSpecified_set_ = true;
        }
        
        if(castedObject.isSetFloodingFilterName() && castedObject.getFloodingFilterName() != null){
            this.floodingFilterName_ = castedObject.getFloodingFilterName();
            this.floodingFilterName_set_ = true;
        }
        
        if(castedObject.isSetFloodingFilterFailuresBeforeKick()){
            this.floodingFilterFailuresBeforeKick_ = castedObject.getFloodingFilterFailuresBeforeKick();
            this.floodingFilterFailuresBeforeKick_set_ = true;
        }
        
        if(castedObject.isSetFloodingFilterKicksBeforeBan()){
            this.floodingFilterKicksBeforeBan_ = castedObject.getFloodingFilterKicksBeforeBan();
            this.floodingFilterKicksBeforeBan_set_ = true;
        }
        
        if(castedObject.isSetFloodingFilterBanDuration()){
            this.floodingFilterBanDuration_ = castedObject.getFloodingFilterBanDuration();
            this.floodingFilterBanDuration_set_ = true;
        }
        
        if(castedObject.isSetFloodingFilterResetAfterKick()){
            this.floodingFilterResetAfterKick_ = castedObject.isFloodingFilterResetAfterKick();
            this.floodingFilterResetAfterKick_set_ = true;
        }
    }

    /**
     * This gets the zone name to create the new room in.
     * @return the zone name to create the new room in
     */
    public String getZoneName() {
        return this.zoneName_;
    }

    /**
     * This sets the zone name to create the new room in.
     * @param v the new zone name to create the new room in
     */
    public void setZoneName(String v) {
        // Null is accepted and marks the field set, but toThrift leaves a null name out.
        this.zoneName_ = v;
        this.zoneName_set_ = true;
    }

    /**
     * This gets the zone id to create the new room in.
     * @return the zone id to create the new room in
     */
    public int getZoneId() {
        return this.zoneId_;
    }

    /**
     * This sets the zone id to create the new room in.
     * @param v the new zone id to create the new room in
     */
    public void setZoneId(int v) {
        // There is no range check, so any int, negative included, is sent as given.
        this.zoneId_ = v;
        this.zoneId_set_ = true;
    }

    /**
     * This gets the name of the room to create.
     * @return the room name to create the new room as
     */
    public String getRoomName() {
        return this.roomName_;
    }

    /**
     * This sets the room name of the room to create.
     * @param v the new room name to create the new room as
     */
    public void setRoomName(String v) {
        this.roomName_ = v;
        this.roomName_set_ = true;
    }

    /**
     * The maximum number of users who can join this room.
     * @return the max number of users who can join this room
     */
    public int getCapacity() {
        return this.capacity_;
    }

    /**
     * This sets the maximum number of users who can join this room.
     * @param v the new max number of users who can join this room
     */
    public void setCapacity(int v) {
        this.capacity_ = v;
        this.capacity_set_ = true;
    }

    /**
     * This gets the password used to join this room.
     * @return the password used to join this room
     */
    public String getPassword() {
        return this.password_;
    }

    /**
     * This sets the password used to join this room.
     * @param v the new password used to join this room.
     */
    public void setPassword(String v) {
        // Null is accepted and marks the field set, but toThrift leaves a null password out.
        this.password_ = v;
        this.password_set_ = true;
    }

    /**
     * This gets the room description when displaying room info.
     * @return the description of the room used to display in room details
     */
    public String getRoomDescription() {
        return this.roomDescription_;
    }

    /**
     * This sets the room description when displaying room info.
     * @param v the new description of the room used to display in room details
     */
    public void setRoomDescription(String v) {
        this.roomDescription_ = v;
        this.roomDescription_set_ = true;
    }

    /**
     * Will this room remain after the last user exits or not.
     * @return wether this room will remain after the last user exits or not
     */
    public boolean isPersistent() {
        return this.persistent_;
    }

    /**
     * Set whether this room will remain after the last user exits or not.
     * @param v whether this room will remain after the last user exits or not
     */
    public void setPersistent(boolean v) {
        this.persistent_ = v;
        this.persistent_set_ = true;
    }

    /**
     * Wether this room is hidden from clients or not.
     * @return wether this room is hidden or not.
     */
    public boolean isHidden() {
        return this.hidden_;
    }

    /**
     * This sets whether this room is hidden from clients or not.
     * @param v wether this room is hidden from clients or not
     */
    public void setHidden(boolean v) {
        this.hidden_ = v;
        this.hidden_set_ = true;
    }

    /**
     * This gets wether the user is receiving room list updates or not.
     * @return wether the user is receiving room list updates or not
     */
    public boolean isReceivingRoomListUpdates() {
        return this.receivingRoomListUpdates_;
    }

    /**
     * This sets wether the user is receiving room list updates or not.
     * @param v wether the user is receiving room list updates or not
     */
    public void setReceivingRoomListUpdates(boolean v) {
        this.receivingRoomListUpdates_ = v;
        this.receivingRoomListUpdates_set_ = true;
    }

    /**
     * This gets wether the user created this room is receiving room attribute
     * updates or not.
     * @return whether the user creating this room is receiving room attribute
     * updates or not
     */
    public boolean isReceivingRoomAttributeUpdates() {
        return this.receivingRoomAttributeUpdates_;
    }

    /**
     * This sets wether the user created this room is receiving room attribute
     * updates or not
     * @param v whether the user creating this room is receiving room attribute
     * updates or not
     */
    public void setReceivingRoomAttributeUpdates(boolean v) {
        this.receivingRoomAttributeUpdates_ = v;
        this.receivingRoomAttributeUpdates_set_ = true;
    }

    /**
     * This gets wether the user created this room is receiving user list
     * updates or not.
     * @return whether the user creating this room is receiving user list
     * updates or not
     */
    public boolean isReceivingUserListUpdates() {
        return this.receivingUserListUpdates_;
    }

    /**
     * This sets wether the user created this room is receiving user list
     * updates or not
     * @param v whether the user creating this room is receiving user list
     * updates or not
     */
    public void setReceivingUserListUpdates(boolean v) {
        this.receivingUserListUpdates_ = v;
        this.receivingUserListUpdates_set_ = true;
    }

    /**
     * This gets wether the user created this room is receiving user variable 
     * updates or not.
     * @return whether the user creating this room is receiving user variable 
     * updates or not
     */
    public boolean isReceivingUserVariableUpdates() {
        return this.receivingUserVariableUpdates_;
    }

    /**
     * This sets wether the user created this room is receiving user variable 
     * updates or not
     * @param v whether the user creating this room is receiving user variable 
     * updates or not
     */
    public void setReceivingUserVariableUpdates(boolean v) {
        this.receivingUserVariableUpdates_ = v;
        this.receivingUserVariableUpdates_set_ = true;
    }

    /**
     * This gets wether the user created this room is receiving room variable 
     * updates or not.
     * @return whether the user creating this room is receiving room variable 
     * updates or not
     */
    public boolean isReceivingRoomVariableUpdates() {
        return this.receivingRoomVariableUpdates_;
    }

    /**
     * This sets wether the user created this room is receiving room variable 
     * updates or not
     * @param v whether the user creating this room is receiving room variable 
     * updates or not
     */
    public void setReceivingRoomVariableUpdates(boolean v) {
        this.receivingRoomVariableUpdates_ = v;
        this.receivingRoomVariableUpdates_set_ = true;
    }

    /**
     * This gets wether the user created this room is receiving video event
     * updates or not.
     * @return whether the user creating this room is receiving video event
     * updates or not
     */
    public boolean isReceivingVideoEvents() {
        return this.receivingVideoEvents_;
    }

    /**
     * This sets wether the user created this room is receiving video event
     * updates or not
     * @param v whether the user creating this room is receiving video event
     * updates or not
     */
    public void setReceivingVideoEvents(boolean v) {
        this.receivingVideoEvents_ = v;
        this.receivingVideoEvents_set_ = true;
    }

    /**
     * This gets whether non-operators are allowed to update attributes or not.
     * @return whether non-operators are allowed to update attributes or not
     */
    public boolean isNonOperatorUpdateAllowed() {
        return this.nonOperatorUpdateAllowed_;
    }

    /**
     * This sets whether non-operators are allowed to update attributes or not.
     * @param v whether non-operators are allowed to update attributes or not
     */
    public void setNonOperatorUpdateAllowed(boolean v) {
        this.nonOperatorUpdateAllowed_ = v;
        this.nonOperatorUpdateAllowed_set_ = true;
    }

    /**
     * This gets whether non-operators are allowed to update variables or not.
     * @return whether non-operators are allowed to update variables or not
     */
    public boolean isNonOperatorVariableUpdateAllowed() {
        return this.nonOperatorVariableUpdateAllowed_;
    }

    /**
     * This sets whether non-operators are allowed to update variables or not.
     * @param v whether non-operators are allowed to update variables or not
     */
    public void setNonOperatorVariableUpdateAllowed(boolean v) {
        this.nonOperatorVariableUpdateAllowed_ = v;
        this.nonOperatorVariableUpdateAllowed_set_ = true;
    }

    /**
     * This gets whether to create the room or join it if it already exists.
     * @return whether to create the room or join it if it already exists
     */
    public boolean isCreateOrJoinRoom() {
        return this.createOrJoinRoom_;
    }

    /**
     * This sets whether to create the room or join it if it already exists.
     * @param v whether to create the room or join it if it already exists
     */
    public void setCreateOrJoinRoom(boolean v) {
        this.createOrJoinRoom_ = v;
        this.createOrJoinRoom_set_ = true;
    }

    /**
     * This gets the plugins to load once this room is created.
     * @return the plugins to load once this room is created
     */
    public List<EsPluginListEntry> getPlugins() {
        // This returns the live list, not a copy, and adding to it changes what toThrift sends. It
        // returns null only after setPlugins(null).
        return this.plugins_;
    }

    /**
     * This sets the plugins to load once this room is created.
     * @param v the new plugins to load once this room is created
     */
    public void setPlugins(List<EsPluginListEntry> v) {
        // The reference is stored as given, so the caller's later edits to that list show up in
        // the next toThrift. Passing null keeps the flag true but makes toThrift leave plugins
        // out.
        this.plugins_ = v;
        this.plugins_set_ = true;
    }

    /**
     * This gets the variables to create along with this room.
     * @return the variables to create along with this room
     */
    public List<EsRoomVariable> getVariables() {
        // The live list is returned, as in getPlugins. It is null only after setVariables(null).
        return this.variables_;
    }

    /**
     * This sets the variables to create along with this room.
     * @param v the new variables to create along with this room
     */
    public void setVariables(List<EsRoomVariable> v) {
        // As with setPlugins, the reference is kept without copying, and null leads toThrift to
        // omit the field.
        this.variables_ = v;
        this.variables_set_ = true;
    }

    /**
     * The language filter settings are independent fields. Turning this on does not set the filter
     * name or languageFilterSpecified, and setting those does not turn this on.
     */
    public boolean isUsingLanguageFilter() {
        return this.usingLanguageFilter_;
    }

    public void setUsingLanguageFilter(boolean v) {
        this.usingLanguageFilter_ = v;
        this.usingLanguageFilter_set_ = true;
    }

    public boolean isLanguageFilterSpecified() {
        return this.languageFilterSpecified_;
    }

    public void setLanguageFilterSpecified(boolean v) {
        this.languageFilterSpecified_ = v;
        this.languageFilterSpecified_set_ = true;
    }

    public String getLanguageFilterName() {
        return this.languageFilterName_;
    }

    /**
     * A null name marks the field set, yet toThrift omits it.
     */
    public void setLanguageFilterName(String v) {
        this.languageFilterName_ = v;
        this.languageFilterName_set_ = true;
    }

    public boolean isLanguageFilterDeliverMessageOnFailure() {
        return this.languageFilterDeliverMessageOnFailure_;
    }

    public void setLanguageFilterDeliverMessageOnFailure(boolean v) {
        this.languageFilterDeliverMessageOnFailure_ = v;
        this.languageFilterDeliverMessageOnFailure_set_ = true;
    }

    /**
     * This defaults to 3 and is sent even when no setter is called.
     */
    public int getLanguageFilterFailuresBeforeKick() {
        return this.languageFilterFailuresBeforeKick_;
    }

    public void setLanguageFilterFailuresBeforeKick(int v) {
        this.languageFilterFailuresBeforeKick_ = v;
        this.languageFilterFailuresBeforeKick_set_ = true;
    }

    public int getLanguageFilterKicksBeforeBan() {
        return this.languageFilterKicksBeforeBan_;
    }

    public void setLanguageFilterKicksBeforeBan(int v) {
        this.languageFilterKicksBeforeBan_ = v;
        this.languageFilterKicksBeforeBan_set_ = true;
    }

    /**
     * This defaults to -1, which is sent unless replaced.
     */
    public int getLanguageFilterBanDuration() {
        return this.languageFilterBanDuration_;
    }

    public void setLanguageFilterBanDuration(int v) {
        this.languageFilterBanDuration_ = v;
        this.languageFilterBanDuration_set_ = true;
    }

    public boolean isLanguageFilterResetAfterKick() {
        return this.languageFilterResetAfterKick_;
    }

    public void setLanguageFilterResetAfterKick(boolean v) {
        this.languageFilterResetAfterKick_ = v;
        this.languageFilterResetAfterKick_set_ = true;
    }

    /**
     * As with the language filter, each flooding setting is stored and sent on its own, and none
     * of these setters changes another field.
     */
    public boolean isUsingFloodingFilter() {
        return this.usingFloodingFilter_;
    }

    public void setUsingFloodingFilter(boolean v) {
        this.usingFloodingFilter_ = v;
        this.usingFloodingFilter_set_ = true;
    }

    public boolean isFloodingFilterSpecified() {
        return this.floodingFilterSpecified_;
    }

    public void setFloodingFilterSpecified(boolean v) {
        this.floodingFilterSpecified_ = v;
        this.floodingFilterSpecified_set_ = true;
    }

    public String getFloodingFilterName() {
        return this.floodingFilterName_;
    }

    /**
     * A null name marks the field set, yet toThrift omits it.
     */
    public void setFloodingFilterName(String v) {
        this.floodingFilterName_ = v;
        this.floodingFilterName_set_ = true;
    }

    /**
     * This defaults to 1, unlike the language filter's 3.
     */
    public int getFloodingFilterFailuresBeforeKick() {
        return this.floodingFilterFailuresBeforeKick_;
    }

    public void setFloodingFilterFailuresBeforeKick(int v) {
        this.floodingFilterFailuresBeforeKick_ = v;
        this.floodingFilterFailuresBeforeKick_set_ = true;
    }

    public int getFloodingFilterKicksBeforeBan() {
        return this.floodingFilterKicksBeforeBan_;
    }

    public void setFloodingFilterKicksBeforeBan(int v) {
        this.floodingFilterKicksBeforeBan_ = v;
        this.floodingFilterKicksBeforeBan_set_ = true;
    }

    /**
     * This defaults to -1 and is always sent.
     */
    public int getFloodingFilterBanDuration() {
        return this.floodingFilterBanDuration_;
    }

    public void setFloodingFilterBanDuration(int v) {
        this.floodingFilterBanDuration_ = v;
        this.floodingFilterBanDuration_set_ = true;
    }

    public boolean isFloodingFilterResetAfterKick() {
        return this.floodingFilterResetAfterKick_;
    }

    public void setFloodingFilterResetAfterKick(boolean v) {
        this.floodingFilterResetAfterKick_ = v;
        this.floodingFilterResetAfterKick_set_ = true;
    }
}
