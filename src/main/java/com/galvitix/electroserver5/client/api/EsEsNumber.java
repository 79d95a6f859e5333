/*
 * Wraps one double value and copies it to and from its Thrift struct. The value is sent only after
 * setValue or fromThrift has flagged it; otherwise the struct leaves it unset.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.thrift.ThriftEsNumber;

import org.apache.thrift.TBase;

public class EsEsNumber implements EsEntity {

    private double value_;
    private boolean value_set_;

    public EsEsNumber() {

    }

    public EsEsNumber(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftEsNumber toThrift() {
        ThriftEsNumber t_ = new ThriftEsNumber();
        // An unflagged value stays at 0.0 here and is not written, so the Thrift field reads as
        // unset rather than zero.
        if (value_set_) {
            double value_ = getValue();
            t_.setValue(value_);
        }
        return t_;
    }

    @Override
    public ThriftEsNumber newThrift() {
        ThriftEsNumber t_ = new ThriftEsNumber();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        ThriftEsNumber t = (ThriftEsNumber) t_;
        if (t.isSetValue()) {
            value_ = t.getValue();
            value_set_ = true;
        }
    }

    /**
     * Returns 0.0 when no value has been assigned.
     */
    public double getValue() {
        return value_;
    }

    public void setValue(double v) {
        value_ = v;
        value_set_ = true;
    }

}
