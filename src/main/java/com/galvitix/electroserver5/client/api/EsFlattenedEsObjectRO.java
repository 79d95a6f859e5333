/*
 * Wraps a byte array as the Thrift type ThriftFlattenedEsObjectRO, which carries it as a list of
 * boxed Byte values. toThrift boxes each byte into a new ArrayList, and fromThrift unboxes the
 * list into a new array of the same size. Either direction copies only when the field is flagged
 * as set and is non-null, and the flag beside the array records whether setEncodedEntries or
 * fromThrift supplied it.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObjectRO;

import java.util.ArrayList;

import org.apache.thrift.TBase;

public class EsFlattenedEsObjectRO implements EsEntity {
    private byte[] encodedEntries_;
    private boolean encodedEntries_set_;

    public EsFlattenedEsObjectRO() {
    }

    public EsFlattenedEsObjectRO(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftFlattenedEsObjectRO toThrift() {
        ThriftFlattenedEsObjectRO t_ = new ThriftFlattenedEsObjectRO();
        // setEncodedEntries(null) flags the field as set, but the Thrift field still stays unset
        // here.
        if (encodedEntries_set_ && (encodedEntries_ != null)) {
            ArrayList<java.lang.Byte> encodedEntries_ = new ArrayList<java.lang.Byte>();
            for (byte item_ : getEncodedEntries()) {
                encodedEntries_.add(item_ );
            }
            t_.setEncodedEntries(encodedEntries_);
        }
        return t_;
    }

    public ThriftFlattenedEsObjectRO newThrift() {
        ThriftFlattenedEsObjectRO t_ = new ThriftFlattenedEsObjectRO();
        return t_;
    }

    public void fromThrift(TBase t_) {
        ThriftFlattenedEsObjectRO t = (ThriftFlattenedEsObjectRO)t_;
        if (t.isSetEncodedEntries() && t.getEncodedEntries() != null) {
            encodedEntries_ = new byte[t.getEncodedEntries().size()];
            for (int i_ = 0; i_ < t.getEncodedEntries().size(); i_++) {
                byte item_;
                item_ = t.getEncodedEntries().get(i_);
                encodedEntries_[i_] = item_;
            }
            encodedEntries_set_ = true;
        }
    }

    /**
     * Returns the stored array itself rather than a copy, so writing through it changes this
     * object.
     */
    public byte[] getEncodedEntries() {
        return encodedEntries_;
    }

    public void setEncodedEntries(byte[] v) {
        encodedEntries_ = v;
        encodedEntries_set_ = true;
    }

}
