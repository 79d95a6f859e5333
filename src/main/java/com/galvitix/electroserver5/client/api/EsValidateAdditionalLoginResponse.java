/*
 * Holds the reply to a validate-additional-login request, an approval flag and a secret string,
 * and converts it to and from ThriftValidateAdditionalLoginResponse. Each field has a *_set_ flag
 * that its setter or fromThrift raises. toThrift copies only flagged fields and also skips a null
 * secret. The no-arg constructor tags the message type; the TBase constructor just reads the
 * Thrift fields.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftValidateAdditionalLoginResponse;

import org.apache.thrift.TBase;

public class EsValidateAdditionalLoginResponse extends EsResponse {

	/**
	 * approved_ defaults to false, so approved_set_ is what tells an explicit false apart from no
	 * value.
	 */
	private boolean approved_;
	private boolean approved_set_;
	private String secret_;
	private boolean secret_set_;

	public EsValidateAdditionalLoginResponse() {
		setMessageType(EsMessageType.ValidateAdditionalLoginResponse);
	}

	public EsValidateAdditionalLoginResponse(TBase t) {
		fromThrift(t);
	}

	@Override
	public ThriftValidateAdditionalLoginResponse toThrift() {
		ThriftValidateAdditionalLoginResponse t_ = new ThriftValidateAdditionalLoginResponse();
		// A boolean cannot be null, so the flag alone decides. After setApproved(false) the Thrift
		// object carries approved=false; with no call it has no approved field at all.
		if (approved_set_) {
			boolean approved_ = isApproved();
			t_.setApproved(approved_);
		}
		if (secret_set_ && secret_ != null) {
			String secret_ = getSecret();
			t_.setSecret(secret_);
		}
		return t_;
	}

	@Override
	public ThriftValidateAdditionalLoginResponse newThrift() {
		ThriftValidateAdditionalLoginResponse t_ = new ThriftValidateAdditionalLoginResponse();
		return t_;
	}
	
	@Override
	public void fromThrift(TBase t_) {
		ThriftValidateAdditionalLoginResponse t = (ThriftValidateAdditionalLoginResponse) t_;
		// Approval is copied whenever it is set in t and needs no null check.
		if (t.isSetApproved()) {
			approved_ = t.isApproved();
			approved_set_ = true;
		}
		if (t.isSetSecret()) {
			if (t.getSecret() != null) {
				secret_ = t.getSecret();
				secret_set_ = true;
			}
		}
	}

	/**
	 * 
	 * @return approval status
	 */
	public boolean isApproved() {
		return approved_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] approval status
	 */
	public void setApproved(boolean v) {
		this.approved_ = v;
		approved_set_ = true;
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
