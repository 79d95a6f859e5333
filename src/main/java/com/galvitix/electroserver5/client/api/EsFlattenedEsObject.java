/*
 * Carries an already encoded block of entries as a byte array and converts it to and from the
 * Thrift struct, which stores the bytes as a List<Byte>. The bytes are copied one by one, boxed on
 * the way out and unboxed on the way in. Their order and values are kept, so {1, -2} travels as
 * [1, -2].
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.thrift.ThriftFlattenedEsObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

public class EsFlattenedEsObject implements EsEntity {

    private byte[] encodedEntries_;
    private boolean encodedEntries_set_;

    public EsFlattenedEsObject() {

    }

    public EsFlattenedEsObject(TBase t) {
        fromThrift(t);
    }

    @Override
    public ThriftFlattenedEsObject toThrift() {
        ThriftFlattenedEsObject t_ = new ThriftFlattenedEsObject();
        // A null array is skipped even when flagged, while an empty array yields an empty list.
        if (encodedEntries_set_ && encodedEntries_ != null) {
            List<Byte> encodedEntries_ = new ArrayList<Byte>();
            for (byte element : getEncodedEntries()) {
                byte val = element;
                encodedEntries_.add(val);
            }
            t_.setEncodedEntries(encodedEntries_);
        }
        return t_;
    }

    @Override
    public ThriftFlattenedEsObject newThrift() {
        ThriftFlattenedEsObject t_ = new ThriftFlattenedEsObject();
        return t_;
    }

    @Override
    public void fromThrift(TBase t_) {
        ThriftFlattenedEsObject t = (ThriftFlattenedEsObject) t_;
        if (t.isSetEncodedEntries() && t.getEncodedEntries() != null) {
            // The array is sized from the Thrift list, and every element is copied in order,
            // replacing any earlier bytes.
            encodedEntries_ = new byte[t.getEncodedEntries().size()];
            for (int i = 0; i < t.getEncodedEntries().size(); i++) {
                byte tmp = t.getEncodedEntries().get(i);
                encodedEntries_[i] = tmp;
            }
            encodedEntries_set_ = true;
        }
    }

    /**
     * Returns the stored array itself, not a copy, so changes to it reach a later toThrift.
     */
    public byte[] getEncodedEntries() {
        return encodedEntries_;
    }

    public void setEncodedEntries(byte[] v) {
        encodedEntries_ = v;
        encodedEntries_set_ = true;
    }

}
