/*
 * Asks the server to remove the named users from the caller's buddy list, and carries the list of
 * names to and from ThriftRemoveBuddiesRequest. Both directions copy the list element by element
 * into a new ArrayList, so the Thrift struct and this object hold separate lists that contain the
 * same String references.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftRemoveBuddiesRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

public class EsRemoveBuddiesRequest extends EsRequest {

    public EsRemoveBuddiesRequest() {
        super();
        this.setMessageType(EsMessageType.RemoveBuddiesRequest);
    }

    public EsRemoveBuddiesRequest(TBase t_) {
        super();
        fromThrift(t_);
    }

    public ThriftRemoveBuddiesRequest toThrift() {
        ThriftRemoveBuddiesRequest t_ = new ThriftRemoveBuddiesRequest();

        // The field starts as an empty list with its flag already true, so a freshly built request
        // sends an empty name list rather than omitting the field.
        if (buddyNames_set_ && buddyNames_ != null) {
            List<String> v_ = new ArrayList();
            for (String element_ : getBuddyNames()) {
                String copiedElement_ = element_;
                v_.add(copiedElement_);
            }
            t_.setBuddyNames(v_);
        }

        return t_;
    }

    public ThriftRemoveBuddiesRequest newThrift() {
        ThriftRemoveBuddiesRequest t_ = new ThriftRemoveBuddiesRequest();
        return t_;
    }

    public void fromThrift(TBase t_) {
        ThriftRemoveBuddiesRequest t = (ThriftRemoveBuddiesRequest) t_;

        if (t.isSetBuddyNames() && t.getBuddyNames() != null) {
            List<String> v_ = new ArrayList();
            for (String element_ : t.getBuddyNames()) {
                String copiedElement_ = element_;
                v_.add(copiedElement_);
            }
            // Replaces the whole list; names already held are not merged with the incoming ones.
            buddyNames_ = v_;
            buddyNames_set_ = true;
        }

    }

    /**
     * A `List` of `String` objects containing the names of the `User` objects that should be removed
     * from the `User` object's buddy list.
     *
     */
    public List<String> getBuddyNames() {
        return buddyNames_;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up in the next
     * toThrift; passing null keeps the flag set, but toThrift then omits the field.
     */
    public void setBuddyNames(List<String> v) {
        this.buddyNames_ = v;
        buddyNames_set_ = true;
    }

    private List<String> buddyNames_ = new ArrayList();
    private boolean buddyNames_set_ = true;

}
