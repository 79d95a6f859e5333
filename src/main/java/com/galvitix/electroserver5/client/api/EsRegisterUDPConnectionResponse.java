/*
 * Carries the server's answer to a UDP registration: a success flag, an int session key and an
 * optional error, translated to and from ThriftRegisterUDPConnectionResponse. Each field has a set
 * flag, raised by its setter or by fromThrift, and toThrift copies only the flagged fields. The
 * error enum is mapped between EsErrorType and ThriftErrorType by constant name.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsRequest;
import com.galvitix.electroserver5.thrift.ThriftErrorType;
import com.galvitix.electroserver5.thrift.ThriftRegisterUDPConnectionResponse;

import org.apache.thrift.TBase;

public class EsRegisterUDPConnectionResponse extends EsRequest {

    public EsRegisterUDPConnectionResponse() {
        super();
        this.setMessageType(EsMessageType.RegisterUDPConnectionResponse);
    }

    public EsRegisterUDPConnectionResponse(TBase t_) {
        super();
        fromThrift(t_);
    }

    public ThriftRegisterUDPConnectionResponse toThrift() {
        ThriftRegisterUDPConnectionResponse t_ = new ThriftRegisterUDPConnectionResponse();

        // An explicitly set false is still sent, because the flag decides whether the field is
        // sent, not the value.
        if (successful_set_) {
            boolean v_ = isSuccessful();
            t_.setSuccessful(v_);
        }

        if (sessionKey_set_) {
            int v_ = getSessionKey();
            t_.setSessionKey(v_);
        }

        if (error_set_ && error_ != null) {
            // Matches by constant name, so ThriftErrorType.valueOf throws IllegalArgumentException
            // if it has no constant named like the EsErrorType value.
            ThriftErrorType v_ = ThriftErrorType.valueOf(getError().name());
            t_.setError(v_);
        }

        return t_;
    }

    public ThriftRegisterUDPConnectionResponse newThrift() {
        ThriftRegisterUDPConnectionResponse t_ = new ThriftRegisterUDPConnectionResponse();
        return t_;
    }

    public void fromThrift(TBase t_) {
        ThriftRegisterUDPConnectionResponse t = (ThriftRegisterUDPConnectionResponse) t_;

        if (t.isSetSuccessful()) {
            successful_ = t.isSuccessful();
            successful_set_ = true;
        }

        if (t.isSetSessionKey()) {
            sessionKey_ = t.getSessionKey();
            sessionKey_set_ = true;
        }

        if (t.isSetError() && t.getError() != null) {
            // Maps the reverse way by name; a Thrift error constant with no EsErrorType of the
            // same name makes valueOf throw IllegalArgumentException.
            error_ = EsErrorType.valueOf(t.getError().name());
            error_set_ = true;
        }

    }

    /**
     * A `boolean` to indicate the success/failure of the request.
     *
     */
    public boolean isSuccessful() {
        return successful_;
    }

    public void setSuccessful(boolean v) {
        this.successful_ = v;
        successful_set_ = true;
    }

    private boolean successful_;
    private boolean successful_set_;

    /**
     * The session key for the UDP connection.
     *
     */
    public int getSessionKey() {
        // Returns 0 when no key has been set or received; because sessionKey_set_ is private,
        // callers cannot tell that case apart from a real key of 0.
        return sessionKey_;
    }

    public void setSessionKey(int v) {
        this.sessionKey_ = v;
        sessionKey_set_ = true;
    }

    private int sessionKey_;
    private boolean sessionKey_set_;

    /**
     * An `EsErrorType` with the error if one occured.
     *
     */
    public EsErrorType getError() {
        return error_;
    }

    public void setError(EsErrorType v) {
        this.error_ = v;
        error_set_ = true;
    }

    private EsErrorType error_;
    private boolean error_set_;

}
