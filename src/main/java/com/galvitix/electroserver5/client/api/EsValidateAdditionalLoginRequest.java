/*
 * Carries the secret string of a validate-additional-login request between this object and
 * ThriftValidateAdditionalLoginRequest. The no-arg constructor tags the message as
 * ValidateAdditionalLoginRequest, while the TBase constructor only fills fields from Thrift.
 * setSecret and fromThrift raise secret_set_. toThrift copies the secret only when that flag is up
 * and the value is non-null.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftValidateAdditionalLoginRequest;

import org.apache.thrift.TBase;

public class EsValidateAdditionalLoginRequest extends EsRequest {

	private String secret_;
	private boolean secret_set_;

	public EsValidateAdditionalLoginRequest() {
		setMessageType(EsMessageType.ValidateAdditionalLoginRequest);
	}

	/**
	 * Unlike the no-arg constructor, this one does not call setMessageType; it only copies the
	 * secret from the Thrift object.
	 */
	public EsValidateAdditionalLoginRequest(TBase t) {
		fromThrift(t);
	}

	@Override
	public ThriftValidateAdditionalLoginRequest toThrift() {
		ThriftValidateAdditionalLoginRequest t_ = new ThriftValidateAdditionalLoginRequest();
		if (secret_set_ && secret_ != null) {
			String secret_ = getSecret();
			t_.setSecret(secret_);
		}
		return t_;
	}

	@Override
	public ThriftValidateAdditionalLoginRequest newThrift() {
		ThriftValidateAdditionalLoginRequest t_ = new ThriftValidateAdditionalLoginRequest();
		return t_;
	}
	
	@Override
	public void fromThrift(TBase t_) {
		ThriftValidateAdditionalLoginRequest t = (ThriftValidateAdditionalLoginRequest) t_;
		// A missing or null secret leaves secret_ and its flag as they were.
		if (t.isSetSecret()) {
			if (t.getSecret() != null) {
				secret_ = t.getSecret();
				secret_set_ = true;
			}
		}
	}

	/**
	 * 
	 * @return secret string used to authorize subsequent logins for any protocol
	 */
	public String getSecret() {
		return secret_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] secret string used to authorize subsequent logins for any protocol
	 */
	public void setSecret(String v) {
		this.secret_ = v;
		secret_set_ = true;
	}
}
