/*
 * Models a private message request made of message text, an array of user names and an attached
 * EsObject, each flagged when assigned; the no-argument constructor tags it
 * EsMessageType.PrivateMessageRequest. Converting to Thrift turns the name array into an ArrayList
 * and the EsObject into its flattened form. Converting back builds a String array of the list's
 * size, filled in iteration order.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.client.api.helper.ThriftUtil;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;
import com.galvitix.electroserver5.thrift.ThriftPrivateMessageRequest;

import java.util.ArrayList;

import org.apache.thrift.TBase;

public class EsPrivateMessageRequest extends EsRequest {

    private String message_;
    private boolean message_set_;
    private String[] userNames_;
    private boolean userNames_set_;
    private EsObject esObject_;
    private boolean esObject_set_;

    public EsPrivateMessageRequest() {
        setMessageType(EsMessageType.PrivateMessageRequest);
    }

    public EsPrivateMessageRequest(TBase t) {
        fromThrift(t);
    }

    @Override
	public ThriftPrivateMessageRequest toThrift() {
        ThriftPrivateMessageRequest t_ = new ThriftPrivateMessageRequest();
        if (message_set_ && message_ != null) {
            String message_ = getMessage();
            t_.setMessage(message_);
        }
        // Names are copied one by one into a new list; for example, {"a","b"} gives [a, b], and an
        // empty array gives an empty list that is still set on the struct.
        if (userNames_set_ && userNames_ != null) {
            ArrayList<String> userNames_ = new ArrayList<String>();
            for (String entry : getUserNames()) {
                userNames_.add(entry);
            }
            t_.setUserNames(userNames_);
        }
        if (esObject_set_ && esObject_ != null) {
            ThriftFlattenedEsObject esObject_ = ThriftUtil.flattenEsObject(getEsObject()).toThrift();
            t_.setEsObject(esObject_);
        }
        return t_;
    }

    @Override
	public ThriftPrivateMessageRequest newThrift() {
        ThriftPrivateMessageRequest t_ = new ThriftPrivateMessageRequest();
        return t_;
    }

    @Override
	public void fromThrift(TBase t_) {
        ThriftPrivateMessageRequest t = (ThriftPrivateMessageRequest) t_;
        if (t.isSetMessage()) {
            if (t.getMessage() != null) {
                message_ = t.getMessage();
                message_set_ = true;
            }
        }
        if (t.isSetUserNames()) {
            if (t.getUserNames() != null) {
                // The array is sized from the list before filling, and i advances once per
                // element, so each name lands at its iteration position; an empty list yields a
                // zero-length array with the flag raised.
                userNames_ = new String[t.getUserNames().size()];
                int i = 0;
                for (String userName : t.getUserNames()) {
                    userNames_[i]=userName;
                    i = i + 1;
                }
                userNames_set_ = true;
            }
        }
        if (t.isSetEsObject()) {
            if (t.getEsObject() != null) {
                esObject_ = ThriftUtil.unflattenEsObject(new EsFlattenedEsObject(t.getEsObject()));
                esObject_set_ = true;
            }
        }
    }

    public String getMessage() {
        return message_;
    }

    public void setMessage(String v) {
        this.message_ = v;
        message_set_ = true;
    }

    /**
     * Returns the stored array itself, so changes made to its elements show up in the next
     * toThrift.
     */
    public String[] getUserNames() {
        return userNames_;
    }

    /**
     * Stores the caller's array reference as given; null is flagged but skipped by toThrift.
     */
    public void setUserNames(String[] v) {
        this.userNames_ = v;
        userNames_set_ = true;
    }

    public EsObject getEsObject() {
        return esObject_;
    }

    public void setEsObject(EsObject v) {
        this.esObject_ = v;
        esObject_set_ = true;
    }
}
