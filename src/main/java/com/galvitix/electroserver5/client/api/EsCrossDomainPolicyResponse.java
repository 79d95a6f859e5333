/*
 * Carries the reply to a cross-domain policy request: whether a custom file is enabled, that
 * file's text and a port number. Each value has an assigned flag. toThrift writes a field only
 * when its flag is true and, for the text, when it is non-null. fromThrift reads a field only when
 * the Thrift struct reports it as set.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftCrossDomainPolicyResponse;

import org.apache.thrift.TBase;

public class EsCrossDomainPolicyResponse extends EsResponse {
    private boolean customFileEnabled_;
    private boolean customFileEnabled_set_;
    private String customFileContents_;
    private boolean customFileContents_set_;
    private int port_;
    private boolean port_set_;

    public EsCrossDomainPolicyResponse(){
        setMessageType(EsMessageType.CrossDomainResponse);
    }

    public EsCrossDomainPolicyResponse(TBase t){
        fromThrift(t);
    }

    @Override
    public ThriftCrossDomainPolicyResponse toThrift(){
        ThriftCrossDomainPolicyResponse t_ = new ThriftCrossDomainPolicyResponse();

        // An explicit false is sent; a value that was never assigned is not sent at all.
        if(customFileEnabled_set_){
            boolean customFileEnabled_ = isCustomFileEnabled();
            t_.setCustomFileEnabled(customFileEnabled_);
        }
        // Contents set to null keep their flag true but are still left out here.
        if(customFileContents_set_ && customFileContents_ != null){
            String customFileContents_ = getCustomFileContents();
            t_.setCustomFileContents(customFileContents_);
        }
        if(port_set_){
            int port_ = getPort();
            t_.setPort(port_);
        }
        return t_;
    }

    @Override
    public ThriftCrossDomainPolicyResponse newThrift(){
        ThriftCrossDomainPolicyResponse t_ = new ThriftCrossDomainPolicyResponse();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_){
        // A different TBase type makes this cast throw ClassCastException. Flags are only ever
        // raised here, so earlier values survive for fields the struct leaves unset.
        ThriftCrossDomainPolicyResponse t = (ThriftCrossDomainPolicyResponse)t_;
        if(t.isSetCustomFileEnabled()){
            customFileEnabled_ = t.isCustomFileEnabled();
            customFileEnabled_set_ = true;
        }
        if(t.isSetCustomFileContents() && t.getCustomFileContents()!=null){
            customFileContents_ = t.getCustomFileContents();
            customFileContents_set_ = true;
        }
        if(t.isSetPort()){
            port_ = t.getPort();
            port_set_ = true;
        }
    }

    public boolean isCustomFileEnabled(){
        return customFileEnabled_;
    }

    public void setCustomFileEnabled(boolean v){
        customFileEnabled_ = v;
        customFileEnabled_set_ = true;
    }

    public String getCustomFileContents(){
        return customFileContents_;
    }

    public void setCustomFileContents(String v){
        customFileContents_ = v;
        customFileContents_set_ = true;
    }

    public int getPort(){
        return port_;
    }

    /**
     * Any int is stored as given; no range check on the port happens here.
     */
    public void setPort(int v){
        port_ = v;
        port_set_ = true;
    }

}
