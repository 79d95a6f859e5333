/*
 * Maps a request naming one user and a set of variable names between this editable form and its
 * Thrift struct. Each field pairs with a _set_ flag that its setter raises and that toThrift
 * checks, so a field the caller never set stays unset on the result. The names set starts empty
 * and already flagged. fromThrift fills fields from a received struct, and toThrift builds a fresh
 * struct from the current fields, so either can be called at any point.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftGetUserVariablesRequest;

import java.util.HashSet;
import java.util.Set;

import org.apache.thrift.TBase;

public class EsGetUserVariablesRequest extends EsRequest {

    private String userName_;
    private boolean userName_set_;

    /**
     * Starts empty and flagged as set, so a request built without setUserVariableNames still
     * carries an empty set rather than omitting the field.
     */
    private Set<String> userVariableNames_ = new HashSet<String>();
    private boolean userVariableNames_set_ = true;

    public EsGetUserVariablesRequest() {
        setMessageType(EsMessageType.GetUserVariablesRequest);
    }

    /**
     * Fills fields from a received struct; unlike the no-argument constructor it does not call
     * setMessageType itself.
     */
    public EsGetUserVariablesRequest(TBase t) {
        fromThrift(t);
    }

    public ThriftGetUserVariablesRequest toThrift() {
        ThriftGetUserVariablesRequest result = new ThriftGetUserVariablesRequest();
        {
            // Both checks are needed: setUserName(null) raises the flag, yet null is never passed
            // on, so the field stays unset on the result.
            if ((this.userName_set_ == true) && (this.userName_ != null)) {
                String userName_ = this.getUserName();
                result.setUserName(userName_);
            }
        }
        {
            if ((this.userVariableNames_set_ == true) && (this.userVariableNames_ != null)) {
                // Copies into a new set so the result does not share the set held here; the
                // strings themselves are reused.
                Set<String> userVariableNames_ = new HashSet<String>();
                for (String item : this.getUserVariableNames()) {
                    String converted = item;
                    userVariableNames_.add(converted);
                }
                result.setUserVariableNames(userVariableNames_);
            }
        }
        return result;
    }

    public ThriftGetUserVariablesRequest newThrift() {
        ThriftGetUserVariablesRequest result = new ThriftGetUserVariablesRequest();
        return result;
    }

    public void fromThrift(TBase base) {
        // Casting fails with ClassCastException if a struct of another type is passed in.
        ThriftGetUserVariablesRequest t = (ThriftGetUserVariablesRequest) base;
        {
            if (t.isSetUserName() && (t.getUserName() != null)) {
                this.userName_ = t.getUserName();
                this.userName_set_ = true;
            }
        }
        {
            if (t.isSetUserVariableNames() && (t.getUserVariableNames() != null)) {
                // A new set replaces the stored one, so names from earlier calls do not mix with
                // the received ones.
                this.userVariableNames_ = new HashSet<String>();
                for (String item : t.getUserVariableNames()) {
                    String converted = item;
                    this.userVariableNames_.add(converted);
                }
                this.userVariableNames_set_ = true;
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

    public Set<String> getUserVariableNames() {
        return this.userVariableNames_;
    }

    public void setUserVariableNames(Set<String> v) {
        this.userVariableNames_ = v;
        this.userVariableNames_set_ = true;
    }
}
