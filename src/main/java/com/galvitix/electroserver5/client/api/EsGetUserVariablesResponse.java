/*
 * Maps the reply holding a user's name and that user's variables, keyed by name, between this form
 * and its Thrift struct. Values are EsObject here but ThriftFlattenedEsObject on the wire, so
 * toThrift runs each value through ThriftUtil.flattenEsObject and fromThrift through
 * ThriftUtil.unflattenEsObject. Each field's _set_ flag decides whether toThrift writes it, and
 * fromThrift overwrites only fields the received struct has set and non-null.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftGetUserVariablesResponse;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;

public class EsGetUserVariablesResponse extends EsResponse {

    private String userName_;
    private boolean userName_set_;

    /**
     * Empty map already flagged as set, so an untouched response sends an empty map, not a missing
     * field.
     */
    private Map<String, EsObject> userVariables_ = new HashMap<String, EsObject>();
    private boolean userVariables_set_ = true;

    public EsGetUserVariablesResponse() {
        setMessageType(EsMessageType.GetUserVariablesResponse);
    }

    public EsGetUserVariablesResponse(TBase t) {
        fromThrift(t);
    }

    public ThriftGetUserVariablesResponse toThrift() {
        ThriftGetUserVariablesResponse result = new ThriftGetUserVariablesResponse();
        {
            if ((this.userName_set_ == true) && (this.userName_ != null)) {
                String userName_ = this.getUserName();
                result.setUserName(userName_);
            }
        }
        {
            // A map set to null through setUserVariables is skipped even though its flag is
            // raised.
            if ((this.userVariables_set_ == true) && (this.userVariables_ != null)) {
                Map<String, ThriftFlattenedEsObject> userVariables_ = new HashMap<String, ThriftFlattenedEsObject>();
                for (String key : this.getUserVariables().keySet()) {
                    EsObject value = this.getUserVariables().get(key);
                    String copiedKey = key;
                    // Each value is flattened and then turned into its Thrift struct; keys pass
                    // through as the same strings.
                    ThriftFlattenedEsObject flattened = ThriftUtil.flattenEsObject(value).toThrift();
                    userVariables_.put(copiedKey, flattened);
                }
                result.setUserVariables(userVariables_);
            }
        }
        return result;
    }

    public ThriftGetUserVariablesResponse newThrift() {
        ThriftGetUserVariablesResponse result = new ThriftGetUserVariablesResponse();
        return result;
    }

    public void fromThrift(TBase base) {
        // Casting fails with ClassCastException if a struct of another type is passed in.
        ThriftGetUserVariablesResponse t = (ThriftGetUserVariablesResponse) base;
        {
            if (t.isSetUserName() && (t.getUserName() != null)) {
                this.userName_ = t.getUserName();
                this.userName_set_ = true;
            }
        }
        {
            if (t.isSetUserVariables() && (t.getUserVariables() != null)) {
                // A fresh map replaces the old one, so a received struct without the field keeps
                // the current map, while one with the field discards any earlier entries.
                this.userVariables_ = new HashMap<String, EsObject>();
                for (String key : t.getUserVariables().keySet()) {
                    ThriftFlattenedEsObject value = t.getUserVariables().get(key);
                    String copiedKey = key;
                    // The Thrift value is wrapped in EsFlattenedEsObject before unflattening, the
                    // reverse of the two steps in toThrift.
                    EsObject converted = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(value));
                    this.userVariables_.put(copiedKey, converted);
                }
                this.userVariables_set_ = true;
            }
        }
    }

    public String getUserName() {
        return this.userName_;
    }

    public void setUserName(String v) {
        this.userName_ = v;
        this.userName_set_ = true;
    }

    /**
     * Returns the stored map itself, not a copy, so entries added through it are sent by the next
     * toThrift.
     */
    public Map<String, EsObject> getUserVariables() {
        return this.userVariables_;
    }

    public void setUserVariables(Map<String, EsObject> v) {
        this.userVariables_ = v;
        this.userVariables_set_ = true;
    }
}
