package com.galvitix.electroserver5.client.extensions.api.value;

import com.galvitix.electroserver5.client.api.EsDataType;

/**
 * Read-only view of an EsObject that iterates as EsObjectEntry values. Each single-argument getter
 * is paired with a two-argument form that returns defaultValue when the key is absent or its value
 * cannot be converted. getBoolean, getNumber, getNumberArray and the two-argument getString also
 * convert from other stored types. The typed getters are documented to require a non-null key.
 * getRawVariable returns null for an absent key. getDataType reports the type each value was
 * stored with.
 */
public interface EsObjectRO extends Iterable<EsObjectEntry> {
	
	/**
	 * @see #getBoolean(String, boolean)
	 */
	boolean getBoolean(String key);

	/**
	 * Returns a boolean that was stored with the associated string key. This method
	 * will attempt to convert strings and numbers to booleans. Unless you need this
	 * functionality, you should use the getBoolean(String) method. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * boolean bDate = obj.getBoolean("date", true);
	 * </code>
	 * 
	 * @param key
	 *            The key associated with the boolean.
	 * @param defaultValue
	 *            The value that should be returned if no boolean was found or it
	 *            couldn't be converted.
	 * @return The boolean for the given key.
	 */
	boolean getBoolean(String key, boolean defaultValue);

	/**
	 * @see #getBooleanArray(String, boolean[])
	 */
	boolean[] getBooleanArray(String key);

	/**
	 * Returns a boolean array that was associated with the given String key.
	 * <code>
	 * EsObject obj = request.getParametersEsObject();
	 * boolean[] bArray = obj.getBooleanArray("array", null);
	 * </code>
	 * 
	 * @param key
	 *            The key associated with the boolean array.
	 * @param defaultValue
	 *            The value to return if the array could not be found or converted.
	 * @return The boolean array for the given key.
	 */
	boolean[] getBooleanArray(String key, boolean[] defaultValue);

	/**
	 * @see #getByte(String, byte)
	 */
	byte getByte(String key);

	/**
	 * Returns a byte from the object. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * byte chiefByte = obj.getByte("GLX", (byte) 0xff);
	 * </code>
	 * 
	 * @param key
	 *            A String used to reference the byte.
	 * @param defaultValue
	 *            The value to return if the byte could not be found or converted.
	 * @return A byte associated with the given key.
	 */
	byte getByte(String key, byte defaultValue);

	/**
	 * @see #getByteArray(String, byte[])
	 */
	byte[] getByteArray(String key);

	/**
	 * Returns a byte array associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * byte[] bArray = obj.getByteArray("blargle", null);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the byte array. Must not be null.
	 * @param defaultValue
	 *            The byte array to return if one cannot be found.
	 * @return A byte array associated with the given key, if one was found;
	 *         otherwise it returns the defaultValue parameter.
	 */
	byte[] getByteArray(String key, byte[] defaultValue);

	/**
	 * @see #getChar(String, char)
	 */
	char getChar(String key);

	/**
	 * Returns a character associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * char c = obj.getChar("bination", 'C');
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the character. Must not be null.
	 * @param defaultValue
	 *            The character to return if one cannot be found.
	 * @return A character associated with the given key, if one was found;
	 *         otherwise returns the defaultValue parameter.
	 */
	char getChar(String key, char defaultValue);

	/**
	 * @see #getCharArray(String, char[])
	 */
	char[] getCharArray(String key);

	/**
	 * Returns a character array associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * char[] chars = obj.getCharArray("letters", null);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the character array. Must not be null.
	 * @param defaultValue
	 *            The character array to return if one cannot be found.
	 * @return A character array associated with the given key, if one was found;
	 *         otherwise it returns the defaultValue parameter.
	 */
	char[] getCharArray(String key, char[] defaultValue);

	/**
	 * Every value stored in an EsObject has a data type associated with it. This
	 * method is used to retrieve that data type.
	 * 
	 * @param key
	 *            A String used to lookup the data type.
	 * @return The EsDataType instance associated with the given key.
	 */
	EsDataType getDataType(String key);

	/**
	 * @see #getDouble(String, double)
	 */
	double getDouble(String key);

	/**
	 * Returns a double associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * double pi = obj.getDouble("pi", 3.14);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the double. Must not be null.
	 * @param defaultValue
	 *            The value to return if one cannot be found.
	 * @return A double associated with the given key, if one was found; otherwise
	 *         it returns the defaultValue parameter.
	 */
	double getDouble(String key, double defaultValue);

	/**
	 * @see #getDoubleArray(String, double[])
	 */
	double[] getDoubleArray(String key);

	/**
	 * Returns a double array associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * double[] numbers = obj.getDoubleArray("numbers", null);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the double array. Must not be null.
	 * @param defaultValue
	 *            The double array to return if one cannot be found.
	 * @return A double array associated with the given key, if one was found;
	 *         otherwise it returns the defaultValue parameter.
	 */
	double[] getDoubleArray(String key, double[] defaultValue);

	/**
	 * @see #getEsObject(String, EsObject)
	 */
	EsObject getEsObject(String key);

	/**
	 * Returns a EsObject associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * EsObject myObject = obj.getEsObject("myObject", new EsObject());
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the EsObject. Must not be null.
	 * @param defaultValue
	 *            The EsObject to return if one cannot be found.
	 * @return A EsObject associated with the given key, if one was found; otherwise
	 *         it returns the defaultValue parameter.
	 */
	EsObject getEsObject(String key, EsObject defaultValue);

	/**
	 * @see #getEsObjectArray(String, EsObject[])
	 */
	EsObject[] getEsObjectArray(String key);

	/**
	 * Returns a EsObject array associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * EsObject[] myObjects = obj.getEsObjectArray("myObjects", null);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the EsObject array. Must not be null.
	 * @param defaultValue
	 *            The EsObject array to return if one cannot be found.
	 * @return A EsObject array associated with the given key, if one was found;
	 *         otherwise it returns the defaultValue parameter.
	 */
	EsObject[] getEsObjectArray(String key, EsObject[] defaultValue);

	/**
	 * @see #getFloat(String, float)
	 */
	float getFloat(String key);

	/**
	 * Returns a float associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * float gravity = obj.getFloat("gravity", 9.8f);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the float. Must not be null.
	 * @param defaultValue
	 *            The float to return if one cannot be found.
	 * @return A float associated with the given key, if one was found; otherwise it
	 *         returns the defaultValue parameter.
	 */
	float getFloat(String key, float defaultValue);

	/**
	 * @see #getFloatArray(String, float[])
	 */
	float[] getFloatArray(String key);

	/**
	 * Returns a float array associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * float[] myFloats = obj.getFloatArray("myFloats", null);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the float array. Must not be null.
	 * @param defaultValue
	 *            The float array to return if one cannot be found.
	 * @return A float array associated with the given key, if one was found;
	 *         otherwise it returns the defaultValue parameter.
	 */
	float[] getFloatArray(String key, float[] defaultValue);

	/**
	 * @see #getInteger(String, int)
	 */
	int getInteger(String key);

	/**
	 * Returns an int associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * int score = obj.getInteger("score", 0);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the int. Must not be null.
	 * @param defaultValue
	 *            The int to return if one cannot be found.
	 * @return An int associated with the given key, if one was found; otherwise it
	 *         returns the defaultValue parameter.
	 */
	int getInteger(String key, int defaultValue);

	/**
	 * @see #getIntegerArray(String, int[])
	 */
	int[] getIntegerArray(String key);

	/**
	 * Returns an int array associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * int[] myInts = obj.getIntegerArray("myInts", null);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the int array. Must not be null.
	 * @param defaultValue
	 *            The int array to return if one cannot be found.
	 * @return A int array associated with the given key, if one was found; otherwise
	 *         it returns the defaultValue parameter.
	 */
	int[] getIntegerArray(String key, int[] defaultValue);

	/**
	 * @see #getLong(String, long)
	 */
	long getLong(String key);

	/**
	 * Returns a long associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * long theBigInt = obj.getLong("mySuperLong", 123456789L);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the long. Must not be null.
	 * @param defaultValue
	 *            The long to return if one cannot be found.
	 * @return A long associated with the given key, if one was found; otherwise it
	 *         returns the defaultValue parameter.
	 */
	long getLong(String key, long defaultValue);

	/**
	 * @see #getLongArray(String, long[])
	 */
	long[] getLongArray(String key);

	/**
	 * Returns a long array associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * long[] myLongs = obj.getLongArray("myLongs", null);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the long array. Must not be null.
	 * @param defaultValue
	 *            The long array to return if one cannot be found.
	 * @return A long array associated with the given key, if one was found;
	 *         otherwise it returns the defaultValue parameter.
	 */
	long[] getLongArray(String key, long[] defaultValue);

	/**
	 * @see #getNumber(String, Number)
	 */
	Number getNumber(String key);

	/**
	 * Returns a Number that was stored with the associated string key. This method
	 * will attempt to convert strings to numbers. Unless you need this
	 * functionality, you should use the getLong, getInteger, getDouble, or other
	 * numerical methods. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * Number n = obj.getNumber("num", 42);
	 * </code>
	 * 
	 * @param key
	 *            The key associated with the Number.
	 * @param defaultValue
	 *            The value that should be returned if no Number was found or it
	 *            couldn't be converted.
	 * @return The Number for the given key.
	 */
	Number getNumber(String key, Number defaultValue);

	/**
	 * @see #getNumberArray(String, Number[])
	 */
	Number[] getNumberArray(String key);

	/**
	 * Returns a Number array that was stored with the associated string key. This
	 * method will attempt to convert strings to numbers. Unless you need this
	 * functionality, you should use the getLongArray, getIntegerArray,
	 * getDoubleArray, or other numerical array methods. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * Number[] n = obj.getNumberArray("arr", null);
	 * </code>
	 * 
	 * @param key
	 *            The key associated with the Number array.
	 * @param defaultValue
	 *            The value that should be returned if no Number array was found or
	 *            it couldn't be converted.
	 * @return The Number array for the given key.
	 */
	Number[] getNumberArray(String key, Number[] defaultValue);

	/**
	 * Returns a reference to an object instance that was stored in an EsObject. If
	 * you call this method, make sure to cast the returned value into the
	 * appropriate type. Also, ensure that the type is supported by the server or
	 * the value will not be serialized correctly. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * Object myValue = obj.getRawVariable("myValue");
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the value. Must not be null.
	 * @return A value associated with the given key, if one was found; otherwise it
	 *         returns null.
	 */
	Object getRawVariable(String key);

	/**
	 * @see #getShort(String, short)
	 */
	short getShort(String key);

	/**
	 * Returns a short associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * short shortie = obj.getShort("for", (short) 101);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the short. Must not be null.
	 * @param defaultValue
	 *            The short to return if one cannot be found.
	 * @return A short associated with the given key, if one was found; otherwise it
	 *         returns the defaultValue parameter.
	 */
	short getShort(String key, short defaultValue);

	/**
	 * @see #getShortArray(String, short[])
	 */
	short[] getShortArray(String key);

	/**
	 * Returns a short array associated with the given key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * short[] myShorts = obj.getShortArray("myShorts", null);
	 * </code>
	 * 
	 * @param key
	 *            A String referencing the short array. Must not be null.
	 * @param defaultValue
	 *            The short array to return if one cannot be found.
	 * @return A short array associated with the given key, if one was found;
	 *         otherwise it returns the defaultValue parameter.
	 */
	short[] getShortArray(String key, short[] defaultValue);

	/**
	 * The amount of key-value pairs in the ESObject.
	 * 
	 * @return An int indicating the amount of keys.
	 */
	public int getSize();

	/**
	 * @see #getString(String, String)
	 */
	String getString(String key);

	/**
	 * Returns a String that was stored with the associated string key. This method
	 * will attempt to convert Numbers, chars, and other objects to Strings. Unless
	 * you need this functionality, you should use the getString(String) method.
	 * <code>
	 * EsObject obj = request.getParametersEsObject();
	 * String name = obj.getString("name", "unknown");
	 * </code>
	 * 
	 * @param key
	 *            The key associated with the String.
	 * @param defaultValue
	 *            The value that should be returned if no String was found or it
	 *            couldn't be converted.
	 * @return The String for the given key.
	 */
	String getString(String key, String defaultValue);

	/**
	 * @see #getStringArray(String, String[])
	 */
	String[] getStringArray(String key);

	/**
	 * Returns a String array with the associated string key. <code>
	 * EsObject obj = request.getParametersEsObject();
	 * String[] animals = obj.getStringArray("animals", null);
	 * </code>
	 * 
	 * @param key
	 *            The key associated with the String array.
	 * @param defaultValue
	 *            The value that should be returned if no String array was found.
	 * @return The String array for the given key.
	 */
	String[] getStringArray(String key, String[] defaultValue);

	/**
	 * Used to determine if a key already exists in the EsObject.
	 * 
	 * @param key
	 *            A key to check
	 * @return Returns true if the key exists, false otherwise
	 */
	public boolean variableExists(String key);

}
