/*
 * Holds two BigInteger values, a base and a prime, and converts them to and from
 * ThriftDHPublicNumbersResponse, where both travel as strings. Each value has an assigned flag,
 * and a value is written or read only when it is assigned and non-null.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsResponse;
import com.galvitix.electroserver5.thrift.ThriftDHPublicNumbersResponse;

import java.math.BigInteger;

import org.apache.thrift.TBase;

public class EsDHPublicNumbersResponse extends EsResponse {
    private BigInteger baseNumber_;
    private boolean baseNumber_set_;
    private BigInteger primeNumber_;
    private boolean primeNumber_set_;

    public EsDHPublicNumbersResponse(){
        setMessageType(EsMessageType.DHPublicNumbers);
    }

    public EsDHPublicNumbersResponse(TBase t){
        fromThrift(t);
    }

    @Override
    public ThriftDHPublicNumbersResponse toThrift(){
        ThriftDHPublicNumbersResponse t_ = new ThriftDHPublicNumbersResponse();

        if(baseNumber_set_ && baseNumber_ != null){
            // BigInteger.toString writes base-10 digits, with a leading minus for negatives, so 23
            // becomes "23". The BigInteger constructor in fromThrift parses that same form back,
            // so the value survives the round trip whatever its size.
            String baseNumber_ = getBaseNumber().toString();
            t_.setBaseNumber(baseNumber_);
        }
        if(primeNumber_set_ && primeNumber_ != null){
            String primeNumber_ = getPrimeNumber().toString();
            t_.setPrimeNumber(primeNumber_);
        }
        return t_;
    }

    @Override
    public ThriftDHPublicNumbersResponse newThrift(){
        ThriftDHPublicNumbersResponse t_ = new ThriftDHPublicNumbersResponse();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_){
        ThriftDHPublicNumbersResponse t = (ThriftDHPublicNumbersResponse)t_;
        if(t.isSetBaseNumber() && t.getBaseNumber()!=null){
            // new BigInteger expects decimal text and throws NumberFormatException otherwise. If
            // it throws here, baseNumber_ stays as it was and the prime is never read.
            baseNumber_ = new BigInteger(t.getBaseNumber());
            baseNumber_set_ = true;
        }
        if(t.isSetPrimeNumber() && t.getPrimeNumber()!=null){
            primeNumber_ = new BigInteger(t.getPrimeNumber());
            primeNumber_set_ = true;
        }
    }

    public BigInteger getBaseNumber(){
        return baseNumber_;
    }

    /**
     * Null is stored and marked as assigned, but toThrift's null check keeps it out of the struct.
     */
    public void setBaseNumber(BigInteger v){
        baseNumber_ = v;
        baseNumber_set_ = true;
    }

    public BigInteger getPrimeNumber(){
        return primeNumber_;
    }

    public void setPrimeNumber(BigInteger v){
        primeNumber_ = v;
        primeNumber_set_ = true;
    }

}
