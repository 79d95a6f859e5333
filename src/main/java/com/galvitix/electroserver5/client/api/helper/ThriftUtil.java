/*
 * Provides Thrift serialization helpers, byte-dump formatters for inspecting encoded data, and a
 * main routine that round-trips a nested EsObject. The main routine builds an EsObject with
 * scalars, nested objects and object arrays. It flattens that object with the inherited
 * flattenEsObject, prints the Thrift form, restores it with unflattenEsObject, then compares the
 * two string forms.
 */
package com.galvitix.electroserver5.client.api.helper;

import com.galvitix.electroserver5.client.api.EsFlattenedEsObject;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;

/**
 * Methods used to convert objects using thrift.
 */
public class ThriftUtil extends EsObjectCodec {

    /**
     * Serializes with a fresh TSerializer using its default protocol; the static synchronized lock
     * on the class also serializes callers of decode.
     */
    public static synchronized byte[] encode(TBase t) throws TException {
        TSerializer s = new TSerializer();
        return s.serialize(t);
    }

    /**
     * Fills the caller-supplied instance t in place, so t must already be an instance of the type
     * the bytes were encoded from.
     */
    public static synchronized void decode(byte[] b, TBase t) throws TException {
        TDeserializer td = new TDeserializer();
        td.deserialize(t, b);
    }

    /**
     * Dump a byte array into standard java byte array declaration.
     *
     * e.g. byte[] b = new byte[] { (byte) -34, (byte) -84, (byte) -68, (byte) -60, (byte) 0, };
     *
     * @param b the byte array to dump
     * @return the java byte array declaration
     */
    public static String dumpBytesAsJavaByteArray(byte[] b) {
        String s = "byte[] b = new byte[] { ";
        for (int i = 0; i < b.length; i++) {
            // Bytes print as signed decimals, and every element gets a trailing comma, e.g. {1,
            // 0xFF} yields "(byte) 1, (byte) -1, ".
            s = s + "(byte) " + b[i] + ", ";
        }
        return s + "};";
    }

    public static String hexDumpForBytes(byte[] b) {
        return hexDumpForBytes(b, 0, b.length);
    }

    public static String hexDumpForBytes(byte[] b, int start, int length) {
        String s = "\n";
        String charColumn = "";
        for (int i = start; i < length; i++) {
            // Formatter treats a negative Byte as unsigned for %x, so -1 prints as "ff".
            s = s + String.format("%02x ", b[i]);
            charColumn = charColumn + String.format("%c",
                    Character.isLetterOrDigit((char) b[i])
                    ? (char) b[i] : '.');
            // Rows break on the absolute index, after indices 15, 31 and so on, appending that
            // row's character column.
            if (i % 16 == 15) {
                s = s + charColumn;
                s = s + "\n";
                charColumn = "";
            }
        }
        // Pads a partial last row with three spaces per missing byte so its character column lines
        // up; length 20 leaves 4 bytes, so 12 slots and 36 spaces.
        if (length % 16 != 0) {
            for (int i = 0; i < 16 - (length % 16); i++) {
                s = s + "   ";
            }
            s = s + charColumn;
        }
        return s;
    }

    public static void main(String[] args) {
        EsObject o = new EsObject();
        o.setBoolean("esObjectBool", true);
        o.setDouble("esObjectDouble", 145.67);
        EsObject o2 = new EsObject();
        o2.setInteger("esObject2Int", 189);
        o.setEsObject("esObjectEsObject", o2);
        EsObject o3 = new EsObject();
        o3.setBoolean("esObject3Bool", false);
        o2.setEsObject("esObject2EsObject", o3);
        o2.setInteger("esObject2Int", 123);
        o.setChar("esObjectChar", 'h');
        o.setNumber("esObjectNumber", 1235.1d);

        // arrays
        EsObject[] objects = new EsObject[2];
        for (int i = 0; i < objects.length; i++) {
            objects[i] = new EsObject();
            // Random strings make each run's output differ, but the comparison below still holds
            // within one run.
            objects[i].setString("s1", Math.random() + "");
        }
        o.setEsObjectArray("esObjs", objects);

        // arrays 2
        objects = new EsObject[3];
        for (int i = 0; i < 3; i++) {
            objects[i] = new EsObject();
            objects[i].setString("moof", Math.random() + "");

            EsObject[] nestedObjects = new EsObject[2];
            for (int j = 0; j < 2; j++) {
                nestedObjects[j] = new EsObject();
                nestedObjects[j].setString("moof1", Math.random() + "");
            }
            objects[i].setEsObjectArray("esObjs1", nestedObjects);
        }
        o.setEsObjectArray("esObjs2", objects);

        o.setBoolean("b3", true);

        EsFlattenedEsObject flattened = flattenEsObject(o);

        System.out.println(o.toString());
        System.out.println(flattened.toThrift().toString());
        EsObject restored = unflattenEsObject(flattened);

        System.out.println(restored.toString());

        // Prints true only if the restored object renders identically to the original.
        System.out.println(o.toString().equals(restored.toString()));
    }
}
