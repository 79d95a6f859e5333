/*
 * Carries search criteria for finding games and converts them to and from its Thrift struct. The
 * criteria are a nested entity. toThrift delegates to EsSearchCriteria.toThrift, and fromThrift
 * wraps the incoming Thrift criteria in a new EsSearchCriteria through that class's TBase
 * constructor.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftFindGamesRequest;
import com.galvitix.electroserver5.thrift.ThriftSearchCriteria;

import org.apache.thrift.TBase;

public class EsFindGamesRequest extends EsRequest {

    private EsSearchCriteria searchCriteria_;
    private boolean searchCriteria_set_;

    public EsFindGamesRequest() {
        setMessageType(EsMessageType.FindGamesRequest);

    }

    public EsFindGamesRequest(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftFindGamesRequest toThrift() {
        ThriftFindGamesRequest t_ = new ThriftFindGamesRequest();
        // The criteria object is converted at call time, so changes made to it after
        // setSearchCriteria still show up in the struct.
        if (searchCriteria_set_ && searchCriteria_ != null) {
            ThriftSearchCriteria searchCriteria_ = getSearchCriteria().toThrift();
            t_.setSearchCriteria(searchCriteria_);
        }
        return t_;
    }

    @Override
    public ThriftFindGamesRequest newThrift() {
        ThriftFindGamesRequest t_ = new ThriftFindGamesRequest();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        ThriftFindGamesRequest t = (ThriftFindGamesRequest) t_;
        // A fresh EsSearchCriteria is built from the Thrift criteria on each call, replacing any
        // earlier object.
        if (t.isSetSearchCriteria() && t.getSearchCriteria() != null) {
            searchCriteria_ = new EsSearchCriteria(t.getSearchCriteria());
            searchCriteria_set_ = true;
        }
    }

    /**
     * Returns the held criteria object itself, or null when none was set.
     */
    public EsSearchCriteria getSearchCriteria() {
        return searchCriteria_;
    }

    public void setSearchCriteria(EsSearchCriteria v) {
        searchCriteria_ = v;
        searchCriteria_set_ = true;
    }

}
