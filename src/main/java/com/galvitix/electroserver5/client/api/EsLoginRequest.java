/*
 * Holds the fields of a login request and converts them to and from the generated Thrift login
 * message. Every field has a companion _set_ flag that its setter raises. toThrift copies a field
 * only when that flag is up and, for reference types, the value is non-null; fromThrift raises a
 * flag only for fields the Thrift object reports as set. The default constructor tags the message
 * type as a login request, while the TBase constructor only fills fields through fromThrift. Enums
 * cross between the client and Thrift types by constant name, and EsObject values are flattened or
 * unflattened through ThriftUtil.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectRO;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObjectRO;
import com.galvitix.electroserver5.thrift.ThriftLoginRequest;
import com.galvitix.electroserver5.thrift.ThriftProtocol;

import java.util.HashMap;

import org.apache.thrift.TBase;

/**
 * Request to log a user into the server with the specified params.
 * 
 * <b>Params</b>
 * <ul>
 * <li>userName - String. User name with which to log in.</li>
 * <li>password - String. Password of the user trying to log in.</li>
 * <li>sharedSecret - String, optional.</li>
 * <li>esObject - EsObjectRO, optional. Login data encapsulated in an EsObject.</li>
 * <li>userVariables - Map&lt;String,EsObject&gt;, optional. User variables to send along with the login.</li>
 * <li>protocol - Enum, optional. The protocol the client is using.</li>
 * <li>hashId - int, optional.</li>
 * <li>clientVersion - String, optional.</li>
 * <li>clientType - String, optional.</li>
 * </ul>
 * 
 */
public class EsLoginRequest extends EsRequest  {

    /**
     * Stored as the client enum; toThrift maps it to ThriftProtocol by constant name, so both
     * enums need matching names for each protocol used.
     */
    private com.galvitix.electroserver5.client.api.EsProtocol protocol_;
    /**
     * Raised by setProtocol or fromThrift and never lowered again; calling setProtocol(null)
     * raises it, but toThrift still skips the null value.
     */
    private boolean protocol_set_;
    public com.galvitix.electroserver5.client.api.EsProtocol getProtocol() { return protocol_; }
    public void setProtocol(com.galvitix.electroserver5.client.api.EsProtocol v) { protocol_ = v; protocol_set_ = true; }

    /**
     * A primitive, so it reads 0 until assigned; only hashId_set_ tells an unset id from an
     * explicit 0.
     */
    private int hashId_;
    private boolean hashId_set_;
    public int getHashId() { return hashId_; }
    public void setHashId(int v) { hashId_ = v; hashId_set_ = true; }

    private java.lang.String password_;
    private boolean password_set_;
    public java.lang.String getPassword() { return password_; }
    public void setPassword(java.lang.String v) { password_ = v; password_set_ = true; }

    private java.lang.String sharedSecret_;
    private boolean sharedSecret_set_;
    public java.lang.String getSharedSecret() { return sharedSecret_; }
    public void setSharedSecret(java.lang.String v) { sharedSecret_ = v; sharedSecret_set_ = true; }

    /**
     * Read-only view of the login data; toThrift flattens it into a ThriftFlattenedEsObjectRO.
     */
    private EsObjectRO esObject_;
    private boolean esObject_set_;
    public EsObjectRO getEsObject() { return esObject_; }
    public void setEsObject(EsObjectRO v) { esObject_ = v; esObject_set_ = true; } 
 
    private java.lang.String userName_;
    private boolean userName_set_;
    public java.lang.String getUserName() { return userName_; }
    public void setUserName(java.lang.String v) { userName_ = v; userName_set_ = true; }

    private java.lang.String clientType_;
    private boolean clientType_set_;
    public java.lang.String getClientType() { return clientType_; }
    public void setClientType(java.lang.String v) { clientType_ = v; clientType_set_ = true; }

    private java.lang.String clientVersion_;
    private boolean clientVersion_set_;
    public java.lang.String getClientVersion() { return clientVersion_; }
    public void setClientVersion(java.lang.String v) { clientVersion_ = v; clientVersion_set_ = true; }

    /**
     * Starts as an empty map with its flag already raised, so toThrift sends an empty
     * user-variable map even when setUserVariables is never called.
     */
    private java.util.Map<String, EsObject> userVariables_ = new java.util.HashMap();
    private boolean userVariables_set_ = true;
    /**
     * Returns the stored map itself, not a copy, so entries put into it are sent by the next
     * toThrift.
     */
    public java.util.Map<String, EsObject> getUserVariables() { return userVariables_; }
    public void setUserVariables(java.util.Map<String, EsObject> v) { userVariables_ = v; userVariables_set_ = true; }

    /**
     * Used when building a request to send; tags it with the login message type.
     */
    public EsLoginRequest() {
        setMessageType(EsMessageType.LoginRequest);
    }

    /**
     * Fills fields from a received Thrift message; t must be a ThriftLoginRequest or the cast in
     * fromThrift throws ClassCastException.
     */
    public EsLoginRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftLoginRequest toThrift() {
        // Starts from an empty Thrift struct, so any field skipped below stays unset in the
        // outgoing message.
        ThriftLoginRequest t_ = new ThriftLoginRequest();
        if (userName_set_ && userName_ != null) {
            String userName_ = getUserName();
            t_.setUserName(userName_);
        }
        if (password_set_ && password_ != null) {
            String password_ = getPassword();
            t_.setPassword(password_);
        }
        if (sharedSecret_set_ && sharedSecret_ != null) {
            String sharedSecret_ = getSharedSecret();
            t_.setSharedSecret(sharedSecret_);
        }
        if (esObject_set_ && esObject_ != null) {
            // Flattens the read-only EsObject into its Thrift form through ThriftUtil.
            ThriftFlattenedEsObjectRO esObject_ = ThriftUtil.flattenEsObject(getEsObject()).toThrift();
            t_.setEsObject(esObject_);
        }
        if (userVariables_set_ && userVariables_ != null) {
            // Builds a fresh Thrift map rather than altering userVariables_; keys are copied
            // unchanged and each value is flattened on its own, so entries "score" and "rank"
            // yield a two-entry map of flattened objects under the same keys.
            HashMap<java.lang.String, ThriftFlattenedEsObject> userVariables_ = new HashMap<java.lang.String, ThriftFlattenedEsObject>();
            for ( String rawKey : getUserVariables().keySet() ) {
                EsObject rawValue = getUserVariables().get(rawKey);

                // Convert to final values
                final String key = rawKey;
                final ThriftFlattenedEsObject value = ThriftUtil.flattenEsObject(rawValue).toThrift();

                // Add to the Map
                userVariables_.put(key,value);
            }
            t_.setUserVariables(userVariables_);
        }
        if (protocol_set_ && protocol_ != null) {
            // Maps by constant name: a protocol named X becomes ThriftProtocol.X, and Enum.valueOf
            // throws IllegalArgumentException if ThriftProtocol has no constant of that name.
            ThriftProtocol protocol_ = ThriftProtocol.valueOf(getProtocol().name());
            t_.setProtocol(protocol_);
        }
        // No null check because the value is a primitive; an explicitly set 0 is still sent.
        if (hashId_set_) {
            int hashId_ = getHashId();
            t_.setHashId(hashId_);
        }
        if (clientVersion_set_ && clientVersion_ != null) {
            String clientVersion_ = getClientVersion();
            t_.setClientVersion(clientVersion_);
        }
        if (clientType_set_ && clientType_ != null) {
            String clientType_ = getClientType();
            t_.setClientType(clientType_);
        }
        return t_;
    }

    @Override
    public ThriftLoginRequest newThrift() {
        // Returns an empty struct with no fields set, independent of this object's state.
        ThriftLoginRequest t_ = new ThriftLoginRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        // Fields not set in t are left untouched, so calling this on an already populated object
        // merges values rather than replacing the whole state.
        ThriftLoginRequest t = (ThriftLoginRequest)t_;
        if (t.isSetUserName() && t.getUserName() != null) {
            userName_ = t.getUserName();
            userName_set_ = true;
        }
        if (t.isSetPassword() && t.getPassword() != null) {
            password_ = t.getPassword();
            password_set_ = true;
        }
        if (t.isSetSharedSecret() && t.getSharedSecret() != null) {
            sharedSecret_ = t.getSharedSecret();
            sharedSecret_set_ = true;
        }
        if (t.isSetEsObject() && t.getEsObject() != null) {
            // Wraps the Thrift object and unflattens it back into a read-only EsObject.
            esObject_ = ThriftUtil.unflattenEsObjectRO(new EsFlattenedEsObjectRO(t.getEsObject()));
            esObject_set_ = true;
        }
        if (t.isSetUserVariables() && t.getUserVariables() != null) {
            // Replaces the map with a new one instead of clearing the old, so a map passed earlier
            // to setUserVariables is not modified.
            userVariables_ = new java.util.HashMap();
            for ( java.lang.String rawKey : t.getUserVariables().keySet() ) {
                ThriftFlattenedEsObject rawValue = t.getUserVariables().get(rawKey);

                // Convert to final values
                final String key = rawKey;
                final EsObject value = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(rawValue));

                // Add to the Map
                userVariables_.put(key,value);
            }
            userVariables_set_ = true;
        }
        if (t.isSetProtocol() && t.getProtocol() != null) {
            // Reverse of the name mapping in toThrift; a protocol name unknown to EsProtocol makes
            // valueOf throw IllegalArgumentException.
            protocol_ = EsProtocol.valueOf(t.getProtocol().name());
            protocol_set_ = true;
        }
        if (t.isSetHashId()) {
            hashId_ = t.getHashId();
            hashId_set_ = true;
        }
        if (t.isSetClientVersion() && t.getClientVersion() != null) {
            clientVersion_ = t.getClientVersion();
            clientVersion_set_ = true;
        }
        if (t.isSetClientType() && t.getClientType() != null) {
            clientType_ = t.getClientType();
            clientType_set_ = true;
        }
    }
}
