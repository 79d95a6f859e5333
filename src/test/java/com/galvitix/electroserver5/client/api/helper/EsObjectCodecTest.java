/*
 * Round-trips one EsObject that holds a value of every kind through ThriftUtil.flattenEsObject and
 * unflattenEsObject. The restored object's string form must equal the original's. Its entries must
 * also cover every EsDataType constant, so a new constant with no setter call here fails the test.
 */
package com.galvitix.electroserver5.client.api.helper;

import static org.junit.Assert.assertEquals;

import com.galvitix.electroserver5.client.api.EsDataType;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectEntry;
import com.galvitix.electroserver5.client.extensions.api.value.Number;

import java.util.EnumSet;
import java.util.Set;

import org.junit.Test;

public class EsObjectCodecTest {

    @Test
    public void everyDataTypeSurvivesFlatteningAndUnflattening() {
        EsObject inner = new EsObject();
        inner.setString("s", "inner");
        EsObject o = new EsObject();
        o.setInteger("i", -7);
        // A non-ASCII character here, and the empty string in sa, test how text is encoded.
        o.setString("s", "h\u00e9llo");
        o.setDouble("d", 1.25);
        o.setFloat("f", 2.5f);
        o.setBoolean("b", true);
        o.setByte("y", (byte) -3);
        o.setChar("c", 'x');
        // 1L << 40 does not fit in an int, so any truncation to 32 bits would change it.
        o.setLong("l", 1L << 40);
        // 300 does not fit in a byte, so a short stored as a byte would not round-trip.
        o.setShort("h", (short) 300);
        o.setEsObject("o", inner);
        o.setEsObjectArray("oa", new EsObject[] { inner, new EsObject() });
        o.setIntegerArray("ia", new int[] { 1, 2 });
        o.setStringArray("sa", new String[] { "a", "" });
        o.setDoubleArray("da", new double[] { 0.5 });
        o.setFloatArray("fa", new float[] { 1.5f });
        o.setBooleanArray("ba", new boolean[] { false, true });
        o.setByteArray("ya", new byte[] { 1, -1 });
        o.setCharArray("ca", new char[] { 'p', 'q' });
        o.setLongArray("la", new long[] { -1L });
        o.setShortArray("ha", new short[] { 5 });
        o.setNumber("n", 3.75);
        o.setNumberArray("na", new Number[] { new Number(1), new Number(-2.5) });

        EsObject restored = ThriftUtil.unflattenEsObject(ThriftUtil.flattenEsObject(o));

        // This comparison relies on toString listing every entry with its value.
        assertEquals(o.toString(), restored.toString());
        Set<EsDataType> types = EnumSet.noneOf(EsDataType.class);
        for (EsObjectEntry e : restored) {
            types.add(e.getDataType());
        }
        assertEquals(EnumSet.allOf(EsDataType.class), types);
    }
}
