/*
 * The reply counterpart of the shared-modulus request. It holds one BigInteger, the number,
 * carried in ThriftDHSharedModulusResponse as a decimal string. The number is copied out only when
 * it is assigned and non-null, and copied in only when the struct has it set and non-null.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftDHSharedModulusResponse;

import java.math.BigInteger;

import org.apache.thrift.TBase;

public class EsDHSharedModulusResponse extends EsResponse {
    private BigInteger number_;
    private boolean number_set_;

    public EsDHSharedModulusResponse(){
        setMessageType(EsMessageType.DHSharedModulusResponse);
    }

    public EsDHSharedModulusResponse(TBase t){
        fromThrift(t);
    }

    @Override
    public ThriftDHSharedModulusResponse toThrift(){
        ThriftDHSharedModulusResponse t_ = new ThriftDHSharedModulusResponse();

        if(number_set_ && number_ != null){
            // BigInteger.toString gives base-10 text with a minus sign for negatives, so -7 is
            // sent as "-7".
            String number_ = getNumber().toString();
            t_.setNumber(number_);
        }
        return t_;
    }

    @Override
    public ThriftDHSharedModulusResponse newThrift(){
        ThriftDHSharedModulusResponse t_ = new ThriftDHSharedModulusResponse();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_){
        ThriftDHSharedModulusResponse t = (ThriftDHSharedModulusResponse)t_;
        if(t.isSetNumber() && t.getNumber()!=null){
            // Parsing throws NumberFormatException on text that is not a decimal integer, and the
            // existing value and flag are then unchanged.
            number_ = new BigInteger(t.getNumber());
            number_set_ = true;
        }
    }

    public BigInteger getNumber(){
        return number_;
    }

    public void setNumber(BigInteger v){
        number_ = v;
        number_set_ = true;
    }

}
