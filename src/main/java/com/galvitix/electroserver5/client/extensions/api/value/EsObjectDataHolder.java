/*
 * Keeps one value together with an EsDataType tag chosen by the constructor that Java's overload
 * rules pick, for example new EsObjectDataHolder(5) tags Integer and a long[] tags LongArray. All
 * constructors feed one private constructor, and primitives are stored boxed in a single Object
 * field. The typed getters only cast that field back and never consult the tag, so the caller must
 * match the getter to getDataType. Number here is the package's own Number class, not
 * java.lang.Number.
 */
package com.galvitix.electroserver5.client.extensions.api.value;

import com.galvitix.electroserver5.client.api.EsDataType;

import java.io.Serializable;

/**
 * Holds one EsObject value with its data type. A getter for another type than the one held throws
 * ClassCastException.
 */
public class EsObjectDataHolder implements Serializable {

   /**
    * Set once by the chosen constructor and never checked by the getters; it only reports what was
    * passed in.
    */
   private EsDataType dataType;
   /**
    * Primitives arrive autoboxed (int 5 becomes an Integer), and arrays and objects are kept as
    * the same reference the caller passed. Later changes to a passed array show through the
    * getters.
    */
   private Object value;

   /**
    * Private, so every holder gets its tag from a typed overload and the tag and value always come
    * from the same call.
    */
   private EsObjectDataHolder(EsDataType dataType, Object value) {
      this.dataType = dataType;
      this.value = value;
   }

   public EsObjectDataHolder(int value) {
      this(EsDataType.Integer, value);
   }

   public EsObjectDataHolder(String value) {
      this(EsDataType.String, value);
   }

   public EsObjectDataHolder(double value) {
      this(EsDataType.Double, value);
   }

   public EsObjectDataHolder(float value) {
      this(EsDataType.Float, value);
   }

   public EsObjectDataHolder(boolean value) {
      this(EsDataType.Boolean, value);
   }

   public EsObjectDataHolder(byte value) {
      this(EsDataType.Byte, value);
   }

   public EsObjectDataHolder(char value) {
      this(EsDataType.Character, value);
   }

   public EsObjectDataHolder(long value) {
      this(EsDataType.Long, value);
   }

   public EsObjectDataHolder(short value) {
      this(EsDataType.Short, value);
   }

   public EsObjectDataHolder(EsObject value) {
      this(EsDataType.EsObject, value);
   }

   /**
    * Takes the package's Number class, so a java.lang.Integer argument unboxes to the int overload
    * rather than landing here.
    */
   public EsObjectDataHolder(Number value) {
      this(EsDataType.Number, value);
   }

   /**
    * The array is not copied; the holder and the caller share it.
    */
   public EsObjectDataHolder(int[] value) {
      this(EsDataType.IntegerArray, value);
   }

   public EsObjectDataHolder(String[] value) {
      this(EsDataType.StringArray, value);
   }

   public EsObjectDataHolder(double[] value) {
      this(EsDataType.DoubleArray, value);
   }

   public EsObjectDataHolder(float[] value) {
      this(EsDataType.FloatArray, value);
   }

   public EsObjectDataHolder(boolean[] value) {
      this(EsDataType.BooleanArray, value);
   }

   public EsObjectDataHolder(byte[] value) {
      this(EsDataType.ByteArray, value);
   }

   public EsObjectDataHolder(char[] value) {
      this(EsDataType.CharacterArray, value);
   }

   public EsObjectDataHolder(long[] value) {
      this(EsDataType.LongArray, value);
   }

   public EsObjectDataHolder(short[] value) {
      this(EsDataType.ShortArray, value);
   }

   public EsObjectDataHolder(EsObject[] value) {
      this(EsDataType.EsObjectArray, value);
   }

   public EsObjectDataHolder(Number[] value) {
      this(EsDataType.NumberArray, value);
   }

   public EsDataType getDataType() {
      return dataType;
   }

   /**
    * Returns the boxed or array value as stored, with no cast, so it is the one reader that works
    * for every tag.
    */
   public Object getRawValue() {
      return value;
   }

   /**
    * Casts to Integer and then unboxes. A holder built from a long throws ClassCastException here.
    * A String holder built with a null value passes the cast and then throws NullPointerException
    * on unboxing.
    */
   public int getIntValue() {
      return (Integer) value;
   }

   public String getStringValue() {
      return (String) value;
   }

   public double getDoubleValue() {
      return (Double) value;
   }

   public float getFloatValue() {
      return (Float) value;
   }

   public boolean getBooleanValue() {
      return (Boolean) value;
   }

   public byte getByteValue() {
      return (Byte) value;
   }

   public char getCharValue() {
      return (Character) value;
   }

   public long getLongValue() {
      return (Long) value;
   }

   public short getShortValue() {
      return (Short) value;
   }

   public EsObject getEsObjectValue() {
      return (EsObject) value;
   }

   /**
    * Unlike the primitive getters, this only casts, so a holder built with a null Number returns
    * null.
    */
   public Number getNumberValue() {
      return (Number) value;
   }

   /**
    * Returns the stored array itself, so writes into it change the holder's value.
    */
   public int[] getIntArrayValue() {
      return (int[]) value;
   }

   public String[] getStringArrayValue() {
      return (String[]) value;
   }

   public double[] getDoubleArrayValue() {
      return (double[]) value;
   }

   public float[] getFloatArrayValue() {
      return (float[]) value;
   }

   public boolean[] getBooleanArrayValue() {
      return (boolean[]) value;
   }

   public byte[] getByteArrayValue() {
      return (byte[]) value;
   }

   public char[] getCharArrayValue() {
      return (char[]) value;
   }

   public long[] getLongArrayValue() {
      return (long[]) value;
   }

   public short[] getShortArrayValue() {
      return (short[]) value;
   }

   public EsObject[] getEsObjectArrayValue() {
      return (EsObject[]) value;
   }

   public Number[] getNumberArrayValue() {
      return (Number[]) value;
   }
}
