/*
 * Holds the server's answer to a login and converts it to and from the generated Thrift login
 * response. Each field has a _set_ flag raised by its setter or by fromThrift, and toThrift copies
 * only flagged fields, skipping null references. The two map fields, user variables and buddy list
 * entries, start empty with their flags raised, so toThrift includes them unless they are set to
 * null. The error enum is matched to ThriftErrorType by constant name, and every EsObjectRO value
 * passes through ThriftUtil to be flattened or unflattened.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectRO;
import com.galvitix.electroserver5.thrift.ThriftErrorType;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObjectRO;
import com.galvitix.electroserver5.thrift.ThriftLoginResponse;

import java.util.HashMap;

import org.apache.thrift.TBase;

/**
 * Response indicating whether or not the login was successful.
 * 
 * <b>Params</b>
 * <ul>
 * <li>successful - boolean. Whether or not the login was successful.</li>
 * <li>error - Enum. Indicates the type of error associated with a failed login.</li>
 * <li>esObject - EsObjectRO. An EsObject with additional data.</li>
 * <li>userName - String. Name of the user.</li>
 * <li>userVariables - Map&lt;String,EsObjectRO&gt;. User variables included along with the login.</li>
 * <li>buddyListEntries - Map&lt;String,EsObjectRO&gt;. Entries of the buddy list.</li>
 * </ul>
 * 
 */
public class EsLoginResponse extends EsResponse  {

    /**
     * A primitive, so false is both the default and a real answer; successful_set_ tells the two
     * apart.
     */
    private boolean successful_;
    private boolean successful_set_;
    public boolean isSuccessful() { return successful_; }
    public void setSuccessful(boolean v) { successful_ = v; successful_set_ = true; }

    /**
     * Converted to and from ThriftErrorType by constant name, which works only while both enums
     * share the names in use.
     */
    private com.galvitix.electroserver5.client.api.EsErrorType error_;
    private boolean error_set_;
    public com.galvitix.electroserver5.client.api.EsErrorType getError() { return error_; }
    public void setError(com.galvitix.electroserver5.client.api.EsErrorType v) { error_ = v; error_set_ = true; }

    private EsObjectRO esObject_;
    private boolean esObject_set_;
    public EsObjectRO getEsObject() { return esObject_; }
    public void setEsObject(EsObjectRO v) { esObject_ = v; esObject_set_ = true; } 
 
    private java.lang.String userName_;
    private boolean userName_set_;
    public java.lang.String getUserName() { return userName_; }
    public void setUserName(java.lang.String v) { userName_ = v; userName_set_ = true; }

    /**
     * Empty map with its flag raised, so an untouched response still carries an empty
     * user-variable map.
     */
    private java.util.Map<String, EsObjectRO> userVariables_ = new java.util.HashMap();
    private boolean userVariables_set_ = true;
    public java.util.Map<String, EsObjectRO> getUserVariables() { return userVariables_; }
    public void setUserVariables(java.util.Map<String, EsObjectRO> v) { userVariables_ = v; userVariables_set_ = true; }

    /**
     * Same default as userVariables_: empty and flagged, sent as an empty map if never filled.
     */
    private java.util.Map<String, EsObjectRO> buddyListEntries_ = new java.util.HashMap();
    private boolean buddyListEntries_set_ = true;
    public java.util.Map<String, EsObjectRO> getBuddyListEntries() { return buddyListEntries_; }
    public void setBuddyListEntries(java.util.Map<String, EsObjectRO> v) { buddyListEntries_ = v; buddyListEntries_set_ = true; }

    /**
     * Used when building a response locally; tags it with the login response message type.
     */
    public EsLoginResponse() {
        setMessageType(EsMessageType.LoginResponse);
    }

    /**
     * Builds from a received Thrift object; the cast in fromThrift requires a ThriftLoginResponse.
     */
    public EsLoginResponse(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftLoginResponse toThrift() {
        ThriftLoginResponse t_ = new ThriftLoginResponse();
        // Sent whenever flagged, including an explicit false.
        if (successful_set_) {
            boolean successful_ = isSuccessful();
            t_.setSuccessful(successful_);
        }
        if (error_set_ && error_ != null) {
            // Name mapping: an EsErrorType constant whose name ThriftErrorType lacks makes valueOf
            // throw IllegalArgumentException.
            ThriftErrorType error_ = ThriftErrorType.valueOf(getError().name());
            t_.setError(error_);
        }
        if (esObject_set_ && esObject_ != null) {
            ThriftFlattenedEsObjectRO esObject_ = ThriftUtil.flattenEsObject(getEsObject()).toThrift();
            t_.setEsObject(esObject_);
        }
        if (userName_set_ && userName_ != null) {
            String userName_ = getUserName();
            t_.setUserName(userName_);
        }
        if (userVariables_set_ && userVariables_ != null) {
            // Copies into a new Thrift map so the stored map is not altered; each value is
            // flattened separately under its unchanged key.
            HashMap<java.lang.String, ThriftFlattenedEsObjectRO> userVariables_ = new HashMap<java.lang.String, ThriftFlattenedEsObjectRO>();
            for ( String rawKey : getUserVariables().keySet() ) {
                EsObjectRO rawValue = getUserVariables().get(rawKey);

                // Convert to final values
                final String key = rawKey;
                final ThriftFlattenedEsObjectRO value = ThriftUtil.flattenEsObject(rawValue).toThrift();

                // Add to the Map
                userVariables_.put(key,value);
            }
            t_.setUserVariables(userVariables_);
        }
        if (buddyListEntries_set_ && buddyListEntries_ != null) {
            // Same conversion as the user variables: a buddy map with three entries becomes a
            // three-entry map of flattened objects under the same keys.
            HashMap<java.lang.String, ThriftFlattenedEsObjectRO> buddyListEntries_ = new HashMap<java.lang.String, ThriftFlattenedEsObjectRO>();
            for ( String rawKey : getBuddyListEntries().keySet() ) {
                EsObjectRO rawValue = getBuddyListEntries().get(rawKey);

                // Convert to final values
                final String key = rawKey;
                final ThriftFlattenedEsObjectRO value = ThriftUtil.flattenEsObject(rawValue).toThrift();

                // Add to the Map
                buddyListEntries_.put(key,value);
            }
            t_.setBuddyListEntries(buddyListEntries_);
        }
        return t_;
    }

    @Override
    public ThriftLoginResponse newThrift() {
        ThriftLoginResponse t_ = new ThriftLoginResponse();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        // Fields absent from t keep their current values rather than being reset.
        ThriftLoginResponse t = (ThriftLoginResponse)t_;
        if (t.isSetSuccessful()) {
            successful_ = t.isSuccessful();
            successful_set_ = true;
        }
        if (t.isSetError() && t.getError() != null) {
            // Reverse name mapping; a Thrift error name unknown to EsErrorType makes valueOf throw
            // IllegalArgumentException.
            error_ = EsErrorType.valueOf(t.getError().name());
            error_set_ = true;
        }
        if (t.isSetEsObject() && t.getEsObject() != null) {
            esObject_ = ThriftUtil.unflattenEsObjectRO(new EsFlattenedEsObjectRO(t.getEsObject()));
            esObject_set_ = true;
        }
        if (t.isSetUserName() && t.getUserName() != null) {
            userName_ = t.getUserName();
            userName_set_ = true;
        }
        if (t.isSetUserVariables() && t.getUserVariables() != null) {
            // Replaces the map with a fresh one, leaving any map given earlier through the setter
            // unchanged.
            userVariables_ = new java.util.HashMap();
            for ( java.lang.String rawKey : t.getUserVariables().keySet() ) {
                ThriftFlattenedEsObjectRO rawValue = t.getUserVariables().get(rawKey);

                // Convert to final values
                final String key = rawKey;
                final EsObjectRO value = ThriftUtil.unflattenEsObjectRO(new EsFlattenedEsObjectRO(rawValue));

                // Add to the Map
                userVariables_.put(key,value);
            }
            userVariables_set_ = true;
        }
        if (t.isSetBuddyListEntries() && t.getBuddyListEntries() != null) {
            // Same replacement for buddy entries; each value is wrapped and unflattened into a
            // read-only EsObject.
            buddyListEntries_ = new java.util.HashMap();
            for ( java.lang.String rawKey : t.getBuddyListEntries().keySet() ) {
                ThriftFlattenedEsObjectRO rawValue = t.getBuddyListEntries().get(rawKey);

                // Convert to final values
                final String key = rawKey;
                final EsObjectRO value = ThriftUtil.unflattenEsObjectRO(new EsFlattenedEsObjectRO(rawValue));

                // Add to the Map
                buddyListEntries_.put(key,value);
            }
            buddyListEntries_set_ = true;
        }
    }
}
