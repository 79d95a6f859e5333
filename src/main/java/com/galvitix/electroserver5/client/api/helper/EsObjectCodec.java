/*
 * Serializes EsObject values into a compact byte format and back. flattenEsObject runs encode
 * through a ByteBufferMessageWriter, which grows its buffer as needed, then copies the written
 * bytes into a flattened object. The unflatten methods wrap those bytes in a
 * ByteBufferMessageReader and run decode. Each object is a flags byte, an entry count and then,
 * for each entry, a type indicator byte, the name and the value, with nested objects encoded
 * recursively. Counts and string byte lengths use a variable-length prefix of one to four bytes,
 * and the two static maps translate between data types and indicator bytes in both directions.
 */
package com.galvitix.electroserver5.client.api.helper;

import com.galvitix.electroserver5.client.api.EsDataType;
import com.galvitix.electroserver5.client.api.EsFlattenedEsObject;
import com.galvitix.electroserver5.client.api.EsFlattenedEsObjectRO;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectEntry;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectRO;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class EsObjectCodec {

    /**
     * Indicator byte written before each entry's value. Every type that the encoder and decoder
     * switch on needs an entry here, because a missing entry makes writeByte unbox null and throw
     * NullPointerException.
     */
    private static Map<EsDataType, Byte> dataTypeToCharacterIndicator = new HashMap<EsDataType, Byte>();
    /**
     * Reverse of the map above, filled in the static block. It stays correct only while every
     * indicator byte is distinct, because a repeated byte would leave one type unreachable when
     * decoding.
     */
    private static Map<Byte, EsDataType> characterIndicatorToDataType = new HashMap<Byte, EsDataType>();

    static {
        // Indicators are the ASCII digits for the first ten types and the letters from 'a' onward
        // for the rest.
        dataTypeToCharacterIndicator.put(EsDataType.Integer, (byte) '0');
        dataTypeToCharacterIndicator.put(EsDataType.String, (byte) '1');
        dataTypeToCharacterIndicator.put(EsDataType.Double, (byte) '2');
        dataTypeToCharacterIndicator.put(EsDataType.Float, (byte) '3');
        dataTypeToCharacterIndicator.put(EsDataType.Boolean, (byte) '4');
        dataTypeToCharacterIndicator.put(EsDataType.Byte, (byte) '5');
        dataTypeToCharacterIndicator.put(EsDataType.Character, (byte) '6');
        dataTypeToCharacterIndicator.put(EsDataType.Long, (byte) '7');
        dataTypeToCharacterIndicator.put(EsDataType.Short, (byte) '8');
        dataTypeToCharacterIndicator.put(EsDataType.EsObject, (byte) '9');

        dataTypeToCharacterIndicator.put(EsDataType.EsObjectArray, (byte) 'a');
        dataTypeToCharacterIndicator.put(EsDataType.IntegerArray, (byte) 'b');
        dataTypeToCharacterIndicator.put(EsDataType.StringArray, (byte) 'c');
        dataTypeToCharacterIndicator.put(EsDataType.DoubleArray, (byte) 'd');
        dataTypeToCharacterIndicator.put(EsDataType.FloatArray, (byte) 'e');
        dataTypeToCharacterIndicator.put(EsDataType.BooleanArray, (byte) 'f');
        dataTypeToCharacterIndicator.put(EsDataType.ByteArray, (byte) 'g');
        dataTypeToCharacterIndicator.put(EsDataType.CharacterArray, (byte) 'h');
        dataTypeToCharacterIndicator.put(EsDataType.LongArray, (byte) 'i');
        dataTypeToCharacterIndicator.put(EsDataType.ShortArray, (byte) 'j');
        dataTypeToCharacterIndicator.put(EsDataType.Number, (byte) 'k');
        dataTypeToCharacterIndicator.put(EsDataType.NumberArray, (byte) 'l');
        
        // The decode table is derived from the encode table so that the two cannot drift apart.
        for (EsDataType d : dataTypeToCharacterIndicator.keySet()) {
            characterIndicatorToDataType.put(dataTypeToCharacterIndicator.get(d), d);
        }
    }

    ///////////////////////////////////////
    // EsObject Flattening
    ///////////////////////////////////////
    /**
     * Converts an EsObject Object into its flattened form.  Send this across the wire.
     * @param esObject The EsObject Object being flattened.
     * @return fEsObject The FlattenedEsObject which may be sent across the wire.
     */
    public static EsFlattenedEsObject flattenEsObject(EsObject esObject) {
        // Starts at 1024 bytes. The writer replaces the buffer with a larger one when a value does
        // not fit, so the buffer must be fetched again from the writer after encoding, as the next
        // lines do.
        ByteBuffer buffer = ByteBuffer.allocate(1024);
        ByteBufferMessageWriter writer = new ByteBufferMessageWriter(buffer);
        encode(writer, esObject);
        buffer = writer.getBuffer();
        ((Buffer) buffer).flip();
        // After flip, remaining() is exactly the number of bytes encode wrote, so the array holds
        // the encoded object and nothing after it.
        byte[] b = new byte[buffer.remaining()];
        buffer.get(b);
        EsFlattenedEsObject fEsObject = new EsFlattenedEsObject();
        fEsObject.setEncodedEntries(b);
        return fEsObject;
    }

    /**
     * Follows the same steps as the EsObject overload but returns the read-only flattened type;
     * the argument is cast to EsObject before encoding.
     */
    public static EsFlattenedEsObjectRO flattenEsObject(EsObjectRO esObject) {
        ByteBuffer buffer = ByteBuffer.allocate(1024);
        ByteBufferMessageWriter writer = new ByteBufferMessageWriter(buffer);
        encode(writer, (EsObject) esObject);
        buffer = writer.getBuffer();
        ((Buffer) buffer).flip();
        byte[] b = new byte[buffer.remaining()];
        buffer.get(b);
        EsFlattenedEsObjectRO fEsObject = new EsFlattenedEsObjectRO();
        fEsObject.setEncodedEntries(b);
        return fEsObject;
    }
    ///////////////////////////////////////
    // EsObject Unflattening
    ///////////////////////////////////////
    /**
     * Converts a FlattenedEsObject Object into the original ES object Object.  Never
     * send the unflattened form across the wire.
     * @param fEsObject The FlattenedEsObject Object being unflattened.
     * @return esObject The original Es Object Object.
     */
    public static EsObject unflattenEsObjectRO(EsFlattenedEsObjectRO fEsObject) {
        // Decodes from the start of the stored bytes; the reader marks that position so that a
        // failed read can reset to it.
        byte[] b = fEsObject.getEncodedEntries();
        ByteBuffer buffer = ByteBuffer.wrap(b);
        ByteBufferMessageReader reader = new ByteBufferMessageReader(buffer);
        return decode(reader);
    }
    
    /**
     * Decodes the same way as the read-only variant; both return a new EsObject built by decode.
     */
    public static EsObject unflattenEsObject(EsFlattenedEsObject fEsObject) {
        byte[] b = fEsObject.getEncodedEntries();
        ByteBuffer buffer = ByteBuffer.wrap(b);
        ByteBufferMessageReader reader = new ByteBufferMessageReader(buffer);
        return decode(reader);
    }

    /**
     * Computes the same polynomial as String.hashCode, h = 31*h + c (written as (h << 5) - h), and
     * keeps its low 8 bits. For "ab": 97, then 97*31 + 98 = 3105, and 3105 & 0xFF = 33.
     */
    public static byte hashForName(String name) {
        int h = 0;
        char val[] = name.toCharArray();
        int len = val.length;

        for (int i = 0; i < len; i++) {
            h = (h << 5) - h + val[i];
        }
        return (byte) (h & 0xFF);
    }

    /**
     * Writes the flags byte (always 0 here), then the entry count from getSize(), then each entry
     * from the iterator. decode reads exactly count entries, so getSize() must equal the number of
     * entries the iterator yields, or the reader falls out of step with the stream.
     */
    public static void encode(ByteBufferMessageWriter writer, EsObject object) {

        byte flags = 0;

        writer.writeByte(flags);
        writer.writeLength(object.getSize());
        HashSet<Byte> nameHashes = new HashSet<Byte>();

        Iterator<EsObjectEntry> itr = object.iterator();
        while (itr.hasNext()) {
            EsObjectEntry entry = itr.next();
            encodeObjectEntry(writer, entry, nameHashes, flags);

        }
    }

    /**
     * The indicator and name come first so that the decoder can pick the value reader before it
     * reads the value. Each case below must write exactly the layout that the matching case in
     * decode reads.
     */
    private static void encodeObjectEntry(ByteBufferMessageWriter writer, EsObjectEntry entry, HashSet<Byte> nameHashes, byte flags) {
        final EsDataType dataType = entry.getDataType();
        writer.writeByte(dataTypeToCharacterIndicator.get(dataType));
        writer.writeString(entry.getName());

        switch (dataType) {
            case Integer:
                writer.writeInteger(entry.getInteger());
                break;
            case String:
                writer.writeString(entry.getString());
                break;
            case Double:
                writer.writeDouble(entry.getDouble());
                break;
            case Float:
                writer.writeFloat(entry.getFloat());
                break;
            case Boolean:
                writer.writeBoolean(entry.getBoolean());
                break;
            case Byte:
                writer.writeByte(entry.getByte());
                break;
            case Character:
                writer.writeCharacter(entry.getChar());
                break;
            case Long:
                writer.writeLong(entry.getLong());
                break;
            case Short:
                writer.writeShort(entry.getShort());
                break;
            // Nested objects are written inline with no length prefix of their own; the decoder
            // finds where they end only by reading their own entry count.
            case EsObject:
                encode(writer, entry.getEsObject());
                break;
            // Writes an element count followed by each object encoded in full. decode reads the
            // count with nextCount(2), because each encoded object takes at least a flags byte and
            // a one-byte count.
            case EsObjectArray: {
                EsObject[] objectArray = entry.getEsObjectArray();
                writer.writeLength(objectArray.length);
                for (EsObject object : objectArray) {
                    encode(writer, object);
                }
                break;
            }
            case IntegerArray:
                writer.writeIntegerArray(entry.getIntegerArray());
                break;
            case StringArray:
                writer.writeStringArray(entry.getStringArray());
                break;
            case DoubleArray:
                writer.writeDoubleArray(entry.getDoubleArray());
                break;
            case FloatArray:
                writer.writeFloatArray(entry.getFloatArray());
                break;
            case BooleanArray:
                writer.writeBooleanArray(entry.getBooleanArray());
                break;
            case ByteArray:
                writer.writeByteArray(entry.getByteArray());
                break;
            case CharacterArray:
                writer.writeCharacterArray(entry.getCharArray());
                break;
            case LongArray:
                writer.writeLongArray(entry.getLongArray());
                break;
            case ShortArray:
                writer.writeShortArray(entry.getShortArray());
                break;
            // A Number is stored as its double value, so it decodes as a new Number holding that
            // double.
            case Number:
                writer.writeDouble(entry.getNumber().getValue());
                break;    
            // Written as a count followed by doubles, the same layout as DoubleArray, which is why
            // decode reads it back with nextDoubleArray.
            case NumberArray:
                com.galvitix.electroserver5.client.extensions.api.value.Number[] numberArray = entry.getNumberArray();
                writer.writeLength(numberArray.length);
                for (com.galvitix.electroserver5.client.extensions.api.value.Number n : numberArray) {
                    writer.writeDouble(n.getValue());
                }
                break;
            default:
                throw new RuntimeException("Unable to encode data type " + dataType);
        }
    }

    /**
     * Reads the layout that encode writes and rebuilds a new EsObject entry by entry, recursing
     * for nested objects and object arrays. An indicator byte missing from the map gives a null
     * data type, and switching on null throws NullPointerException before the default case is
     * reached.
     */
    public static EsObject decode(ByteBufferMessageReader reader) {
        // flags byte, currently unused
        reader.nextByte();
        // The entry count uses the variable-length prefix. nextLength lets a
        // BufferUnderflowException from a truncated buffer propagate without the reset in
        // handleUnderflow.
        int count = reader.nextLength();
        EsObject object = new EsObject();
        for (int i = 0; i < count; i++) {
            byte indicator = reader.nextByte();
            EsDataType dataType = characterIndicatorToDataType.get(indicator);
            String name = reader.nextString();
            switch (dataType) {
                case Integer:
                    object.setInteger(name, reader.nextInteger());
                    break;
                case String:
                    object.setString(name, reader.nextString());
                    break;
                case Double:
                    object.setDouble(name, reader.nextDouble());
                    break;
                case Float:
                    object.setFloat(name, reader.nextFloat());
                    break;
                case Boolean:
                    object.setBoolean(name, reader.nextBoolean());
                    break;
                case Byte:
                    object.setByte(name, reader.nextByte());
                    break;
                case Character:
                    object.setChar(name, reader.nextCharacter());
                    break;
                case Long:
                    object.setLong(name, reader.nextLong());
                    break;
                case Short:
                    object.setShort(name, reader.nextShort());
                    break;
                case EsObject:
                    object.setEsObject(name, decode(reader));
                    break;
                case EsObjectArray:
                    // nextCount rejects a count larger than the remaining bytes divided by 2
                    // before the array is allocated, so a corrupt count fails before a large array
                    // is created.
                    int objCount = reader.nextCount(2);
                    EsObject[] objectArray = new EsObject[objCount];
                    for (int j = 0; j < objCount; j++) {
                        objectArray[j] = decode(reader);
                    }
                    object.setEsObjectArray(name, objectArray);
                    break;
                case IntegerArray:
                    object.setIntegerArray(name, reader.nextIntegerArray());
                    break;
                case StringArray:
                    object.setStringArray(name, reader.nextStringArray());
                    break;
                case DoubleArray:
                    object.setDoubleArray(name, reader.nextDoubleArray());
                    break;
                case FloatArray:
                    object.setFloatArray(name, reader.nextFloatArray());
                    break;
                case BooleanArray:
                    object.setBooleanArray(name, reader.nextBooleanArray());
                    break;
                case ByteArray:
                    object.setByteArray(name, reader.nextByteArray());
                    break;
                case CharacterArray:
                    object.setCharArray(name, reader.nextCharacterArray());
                    break;
                case LongArray:
                    object.setLongArray(name, reader.nextLongArray());
                    break;
                case ShortArray:
                    object.setShortArray(name, reader.nextShortArray());
                    break;
                case Number:
                    object.setNumber(name, new com.galvitix.electroserver5.client.extensions.api.value.Number(reader.nextDouble()));
                    break;
                case NumberArray:
                    // The values are read as a plain double array and then each is wrapped in a
                    // Number, mirroring how encodeObjectEntry wrote them.
                    double[] doubles = reader.nextDoubleArray();
                    com.galvitix.electroserver5.client.extensions.api.value.Number[] numberArray = new com.galvitix.electroserver5.client.extensions.api.value.Number[doubles.length];
                    for (int j = 0; j < numberArray.length; j++) {
                        numberArray[j] = new com.galvitix.electroserver5.client.extensions.api.value.Number(doubles[j]);
                    }
                    object.setNumberArray(name, numberArray);
                    break;    
                    
                
                default:
                    throw new RuntimeException("Unable to encode data type " + dataType);
            }
        }
        return object;
    }

    /**
     * Reads values in the buffer's byte order from its current position. Every next method
     * consumes its bytes, so calls must follow the exact order the writer used. Most of them turn
     * an underflow into an Error through handleUnderflow.
     */
    public static class ByteBufferMessageReader {

        private Charset charset = Charset.forName("UTF-8");
        private ByteBuffer buffer;

        /**
         * Marks the starting position so that handleUnderflow can rewind to it. The buffer is used
         * directly, so reads move its position.
         */
        public ByteBufferMessageReader(ByteBuffer buffer) {
            this.buffer = buffer;
            ((Buffer) this.buffer).mark();
        }

        /**
         * Rewinds to the mark set in the constructor and throws an Error wrapping the underflow.
         * It never returns; the declared return type only lets callers write throw
         * handleUnderflow(e) so that every path visibly ends.
         */
        private BufferUnderflowException handleUnderflow(BufferUnderflowException e) {
            ((Buffer) buffer).reset();
            throw new Error(e);
        }

        public boolean nextBoolean() {
            try {
                // Any nonzero byte reads as true; the writer writes only 0 or 1.
                return buffer.get() == 0 ? false : true;
            } catch (BufferUnderflowException e) {
                throw handleUnderflow(e);
            }
        }

        /**
         * The length argument is not used; this reads a fixed 4-byte int.
         */
        public int nextInteger(int length) {
            return nextInteger();
        }

        public int nextInteger() {
            try {
                return buffer.getInt();
            } catch (BufferUnderflowException e) {
                throw handleUnderflow(e);
            }
        }

        /**
         * The length argument is not used; this reads a fixed 8-byte long.
         */
        public long nextLong(int length) {
            return nextLong();
        }

        public long nextLong() {
            try {
                return buffer.getLong();
            } catch (BufferUnderflowException e) {
                throw handleUnderflow(e);
            }
        }

        public double nextDouble(int length) {
            return nextDouble();
        }

        public double nextDouble() {
            try {
                return buffer.getDouble();
            } catch (BufferUnderflowException e) {
                throw handleUnderflow(e);
            }
        }

        public short nextShort(int length) {
            return nextShort();
        }

        public short nextShort() {
            try {
                return buffer.getShort();
            } catch (BufferUnderflowException e) {
                throw handleUnderflow(e);
            }
        }

        public char nextCharacter() {
            try {
                return buffer.getChar();
            } catch (BufferUnderflowException e) {
                throw handleUnderflow(e);
            }
        }

        public byte nextByte() {
            try {
                return buffer.get();
            } catch (BufferUnderflowException e) {
                throw handleUnderflow(e);
            }
        }

        public float nextFloat() {
            try {
                return buffer.getFloat();
            } catch (BufferUnderflowException e) {
                throw handleUnderflow(e);
            }
        }

        /**
         * The length prefix gives the UTF-8 byte count, not the character count. The limit is
         * narrowed to the string's end so that charset.decode consumes only those bytes and leaves
         * the position there. The old limit is then restored so later reads can see the rest of
         * the buffer.
         */
        public String nextString() {
            try {
                int length = nextLength();
                int limit = buffer.limit();
                ((Buffer) buffer).limit(buffer.position() + length);
                String s = charset.decode(buffer).toString();
                ((Buffer) buffer).limit(limit);
                return s;
            } catch (BufferUnderflowException e) {
                throw handleUnderflow(e);
            }
        }

        public int[] nextIntegerArray(int count, int length) {
            return nextIntegerArray();
        }

        /**
         * Each array reader takes a count, checked by nextCount against the smallest size an
         * element can occupy, and then reads that many elements in order.
         */
        public int[] nextIntegerArray() {
            int cnt = nextCount(4);
            int[] array = new int[cnt];
            for (int i = 0; i < cnt; i++) {
                array[i] = nextInteger();
            }
            return array;
        }

        public boolean[] nextBooleanArray() {
            int cnt = nextCount(1);
            boolean array[] = new boolean[cnt];
            for (int i = 0; i < cnt; i++) {
                array[i] = nextBoolean();
            }
            return array;
        }

        public byte[] nextByteArray() {
            int cnt = nextCount(1);
            byte[] array = new byte[cnt];
            for (int i = 0; i < cnt; i++) {
                array[i] = nextByte();
            }
            return array;
        }

        public char[] nextCharacterArray() {
            int cnt = nextCount(2);
            char[] array = new char[cnt];
            for (int i = 0; i < cnt; i++) {
                array[i] = nextCharacter();
            }
            return array;
        }

        public double[] nextDoubleArray() {
            int cnt = nextCount(8);
            double[] array = new double[cnt];
            for (int i = 0; i < cnt; i++) {
                array[i] = nextDouble();
            }
            return array;
        }

        public float[] nextFloatArray() {
            int cnt = nextCount(4);
            float[] array = new float[cnt];
            for (int i = 0; i < cnt; i++) {
                array[i] = nextFloat();
            }
            return array;
        }

        public long[] nextLongArray() {
            int cnt = nextCount(8);
            long[] array = new long[cnt];
            for (int i = 0; i < cnt; i++) {
                array[i] = nextLong();
            }
            return array;
        }

        public short[] nextShortArray() {
            int cnt = nextCount(2);
            short[] array = new short[cnt];
            for (int i = 0; i < cnt; i++) {
                array[i] = nextShort();
            }
            return array;
        }

        public String[] nextStringArray() {
            // The minimum is one byte because even an empty string takes its one-byte length
            // prefix.
            int cnt = nextCount(1);
            String[] array = new String[cnt];
            for (int i = 0; i < cnt; i++) {
                array[i] = nextString();
            }
            return array;
        }

        /**
         * Bounds a count by the bytes left. With 10 bytes remaining and a minimum element size of
         * 4, at most 2 elements are allowed, and a count of 3 throws through handleUnderflow
         * before any array is created.
         */
        private int nextCount(int minElementSize) {
            int cnt = nextLength();
            if (cnt > buffer.remaining() / minElementSize) {
                throw handleUnderflow(new BufferUnderflowException());
            }
            return cnt;
        }

        /**
         * Decodes the writer's length prefix. The top two bits of the first byte give how many
         * extra bytes follow (0 to 3), the low six bits are the most significant bits, and each
         * extra byte is shifted in big-endian. For 0x41 0x2C, byteCount is 1, length starts at 1
         * and becomes (1 << 8) | 0x2C = 300.
         */
        int nextLength() {
            byte firstByte = buffer.get();
            int byteCount = (firstByte >> 6) & 3;
            int length = firstByte & 63;
            byte remaining[] = new byte[byteCount];
            buffer.get(remaining);
            for (int i = 0; i < byteCount; i++) {
                length <<= 8;
                // Masking with 0xFF stops a negative byte from sign-extending into the higher
                // bits.
                length |= remaining[i] & 0xFF;
            }
            return length;
        }
    }

    /**
     * Writes values at the buffer's position in its byte order, growing the buffer before any
     * write that would not fit. Because growing replaces the buffer, callers must read the result
     * through getBuffer() after the last write, not from the buffer they passed in.
     */
    public static class ByteBufferMessageWriter {

        private Charset charset = Charset.forName("UTF-8");
        private ByteBuffer buffer;

        public ByteBufferMessageWriter(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        /**
         * Allocates the larger of double the capacity and exactly what is needed, then copies the
         * bytes written so far. The new buffer's position ends after them, so writing continues
         * where it left off. For example, capacity 1024 at position 1020 needing 8 bytes grows to
         * 2048.
         */
        private void ensureCapacity(int length) {
            if (buffer.remaining() < length) {
                ByteBuffer newBuffer = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + length));
                ((Buffer) buffer).flip();
                newBuffer.put(buffer);
                buffer = newBuffer;
            }
        }

        public void writeBoolean(boolean bool) {
            ensureCapacity(1);
            buffer.put(bool == false ? (byte) 0 : (byte) 1);
        }

        public void writeInteger(int integer) {
            ensureCapacity(4);
            buffer.putInt(integer);
        }

        public void writeLong(long longIn) {
            ensureCapacity(8);
            buffer.putLong(longIn);
        }

        public void writeDouble(double doubleIn) {
            ensureCapacity(8);
            buffer.putDouble(doubleIn);
        }

        public void writeCharacter(char character) {
            ensureCapacity(2);
            buffer.putChar(character);
        }

        public void writeShort(short shortIn) {
            ensureCapacity(2);
            buffer.putShort(shortIn);
        }

        public void writeByte(byte byteIn) {
            ensureCapacity(1);
            buffer.put(byteIn);
        }

        public void writeFloat(float floatIn) {
            ensureCapacity(4);
            buffer.putFloat(floatIn);
        }

        public void writeString(String string) {
            // A null string is written as an empty one, so it decodes as "" rather than null.
            string = string == null ? "" : string;
            ByteBuffer b = charset.encode(string);
            // The prefix counts encoded UTF-8 bytes, which can exceed the character count; for
            // example, "é" writes a length of 2.
            writeLength(b.remaining());
            ensureCapacity(b.remaining());
            buffer.put(b);
        }

        /**
         * Each array writer emits the element count as a length prefix and then each element with
         * its scalar writer, which is the layout the reader's matching method expects.
         */
        public void writeIntegerArray(int[] array) {
            int cnt = array.length;
            writeLength(cnt);
            for (int i = 0; i < cnt; i++) {
                writeInteger(array[i]);
            }
        }

        public void writeBooleanArray(boolean[] array) {
            int cnt = array.length;
            writeLength(cnt);
            for (int i = 0; i < cnt; i++) {
                writeBoolean(array[i]);
            }
        }

        public void writeByteArray(byte[] array) {
            int cnt = array.length;
            writeLength(cnt);
            for (int i = 0; i < cnt; i++) {
                writeByte(array[i]);
            }
        }

        public void writeCharacterArray(char[] array) {
            int cnt = array.length;
            writeLength(cnt);
            for (int i = 0; i < cnt; i++) {
                writeCharacter(array[i]);
            }
        }

        public void writeDoubleArray(double[] array) {
            int cnt = array.length;
            writeLength(cnt);
            for (int i = 0; i < cnt; i++) {
                writeDouble(array[i]);
            }
        }

        public void writeFloatArray(float[] array) {
            int cnt = array.length;
            writeLength(cnt);
            for (int i = 0; i < cnt; i++) {
                writeFloat(array[i]);
            }
        }

        public void writeLongArray(long[] array) {
            int cnt = array.length;
            writeLength(cnt);
            for (int i = 0; i < cnt; i++) {
                writeLong(array[i]);
            }
        }

        public void writeShortArray(short[] array) {
            int cnt = array.length;
            writeLength(cnt);
            for (int i = 0; i < cnt; i++) {
                writeShort(array[i]);
            }
        }

        public void writeStringArray(String[] array) {
            int cnt = array.length;
            writeLength(cnt);
            for (int i = 0; i < cnt; i++) {
                writeString(array[i]);
            }
        }

        /**
         * Returns the current buffer, which may differ from the one passed to the constructor
         * after growth; its position is just past the last byte written.
         */
        public ByteBuffer getBuffer() {
            return buffer;
        }

        /**
         * Encodes a length in 1 to 4 bytes. The first byte's top two bits hold the count of extra
         * bytes, and the rest of the value follows big-endian, giving at most 30 bits. For 300,
         * byteCount is 2, the first byte is 0x40 | 1 = 0x41 and the second is 0x2C.
         */
        public void writeLength(int length) {
            // Bit 30 set means the value needs more than 30 bits, which this format cannot hold.
            if (0 != (length & 0x40000000)) {
                throw new Error("writeLength(): length too large.");
            }
            int byteCount = 1;
            // The thresholds are the largest values that fit in 6, 14 and 22 bits, so 63 takes one
            // byte and 64 takes two.
            if (length > 0x3fffff) {
                byteCount = 4;
            } else if (length > 0x3fff) {
                byteCount = 3;
            } else if (length > 0x3f) {
                byteCount = 2;
            }
            // Only the first byte carries the byte-count bits; b is cleared after each put so that
            // the later bytes hold only length bits.
            byte b = (byte) ((byteCount - 1) << 6);
            ensureCapacity(byteCount);
            for (int i = byteCount - 1; i >= 0; i--) {
                b |= (byte) (((length >> (i * 8)) & 0xff));
                buffer.put(b);
                b = 0;
            }
        }
    }
}
