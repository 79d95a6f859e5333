package com.galvitix.electroserver5.client.extensions.api.value;

import com.galvitix.electroserver5.client.api.EsDataType;
import com.galvitix.electroserver5.client.util.XmlHelper;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 *
 * EsObject is a low level property bag.  It is used to store all of your data
 * elements at a "key to value" ration.  For example, you know value is for key1.
 * This is similar to a Map<String, Object>.<br>
 * <br>
 * The EsObject also can be turned into XML and vice versa, flowing from XML to
 * EsObject and back again.<br>
 * <br>
 * Here's an example of using this class:<br>
 *
 * <code>String mystring = esobj.getString("variablename");</code><br>
 *
 * <code>esobj.setString("variablename", "value");</code><br>
 * <br>
 * Lastly, this class introduces the concept of default data. While you may not know
 * exactly what variables you are going to get, you can specify a a default value
 * in case it doesn't exist.<br>
 * <br>
 * Here's an example: <br>
 * <br>
 * <code>int hitPoints = esobj.getInteger("hitPoints", 100);</code><br>
 * <code>String name = esobj.getString("botName", "Slave");</code><br>
 * <code>boolean badGuy = esobject.getBoolean("bad", true);</code><br>
 *
*/
public class EsObject implements EsObjectRO, Serializable {

   /**
    * A constant representing an empty read only EsObject.
    */
   public static final EsObjectRO emptyObject = new EsObject();

   /**
    * Insertion order is kept, so iteration and toString list keys in the order they were first
    * set. Setting an existing key again replaces its value and type but keeps its original
    * position.
    */
   private Map<String, EsObjectDataHolder> data = new LinkedHashMap<String, EsObjectDataHolder>();

   /**
    * Empty constructor, you have to fill this object with set* calls.
    */
   public EsObject() {
   }

   /**
    * A constructor that takes in an arbitray set of objects.  The order must be:
    * String1, Object, String 2, Object, etc etc. Null objects are not suported
    * by this construct.  In fact, anything that isn't a supported data type
    * will cause an error.<br>
    * <br>
    * Example:
    * <code>
    * EsObject esobj = new EsObject(
    *    "integer", 2,
    *    "string", "Hello World",
    *    "map", anotherEsObject
    * );
    * </code>
    *
    * @param entries an arbitray length of key/value pairs.  Values must be supported types.
   */
   public EsObject(Object... entries) {
      this();
      // The count is checked before anything is stored, so an odd count leaves nothing half-set.
      // Zero arguments is even and gives an empty object.
      if(entries.length % 2 != 0){
         throw new IllegalArgumentException("You must have an even number of parameters!");
      }
      // A key that appears twice is set twice. The later value wins, and the key keeps the
      // position of its first occurrence.
      for(int i=0; i<entries.length; i+=2){
         Object nameObject = entries[i];
         Object valueObject = entries[i + 1];
         // A null key also fails the instanceof test and is reported by its position. For example,
         // a null key in the third argument gives position 2.
         if(!(nameObject instanceof String)){
            throw new IllegalArgumentException("The value in position " + i + " must be a string as it is a key!");
         }
         String name = (String) nameObject;
         if(valueObject instanceof Integer){
            setInteger(name, (Integer)valueObject);
         }else if(valueObject instanceof Integer[]){
            // Each element is unboxed on assignment, so a null element throws NullPointerException
            // partway through. Only arrays of the exact wrapper type match; an Object[] holding
            // Integers falls to the error branch.
            Integer[] arrayIn = (Integer[]) valueObject;
            int[] array = new int[arrayIn.length];
            for(int j=0; j<arrayIn.length; j++){
               array[j] = arrayIn[j];
            }
            setIntegerArray(name, array);
         }else if(valueObject instanceof Float){
            setFloat(name, (Float)valueObject);
         }else if(valueObject instanceof Float[]){
            Float[] arrayIn = (Float[]) valueObject;
            float[] array = new float[arrayIn.length];
            for(int j=0; j<arrayIn.length; j++){
               array[j] = arrayIn[j];
            }
            setFloatArray(name, array);
         }else if(valueObject instanceof Byte){
            setByte(name, (Byte)valueObject);
         }else if(valueObject instanceof Byte[]){
            Byte[] arrayIn = (Byte[]) valueObject;
            byte[] array = new byte[arrayIn.length];
            for(int j=0; j<arrayIn.length; j++){
               array[j] = arrayIn[j];
            }
            setByteArray(name, array);
         }else if(valueObject instanceof Character){
            setChar(name, (Character)valueObject);
         }else if(valueObject instanceof Character[]){
            Character[] arrayIn = (Character[]) valueObject;
            char[] array = new char[arrayIn.length];
            for(int j=0; j<arrayIn.length; j++){
               array[j] = arrayIn[j];
            }
            setCharArray(name, array);
         }else if(valueObject instanceof Double){
            setDouble(name, (Double)valueObject);
         }else if(valueObject instanceof Double[]){
            Double[] arrayIn = (Double[]) valueObject;
            double[] array = new double[arrayIn.length];
            for(int j=0; j<arrayIn.length; j++){
               array[j] = arrayIn[j];
            }
            setDoubleArray(name, array);
         }else if(valueObject instanceof Long){
            setLong(name, (Long)valueObject);
         }else if(valueObject instanceof Long[]){
            Long[] arrayIn = (Long[]) valueObject;
            long[] array = new long[arrayIn.length];
            for(int j=0; j<arrayIn.length; j++){
               array[j] = arrayIn[j];
            }
            setLongArray(name, array);
         }else if(valueObject instanceof String){
            setString(name, (String)valueObject);
         }else if(valueObject instanceof String[]){
            setStringArray(name, (String[]) valueObject);
         }else if(valueObject instanceof Boolean){
            setBoolean(name, (Boolean)valueObject);
         }else if(valueObject instanceof Boolean[]){
            Boolean[] arrayIn = (Boolean[]) valueObject;
            boolean[] array = new boolean[arrayIn.length];
            for(int j=0; j<arrayIn.length; j++){
               array[j] = arrayIn[j];
            }
            setBooleanArray(name, array);
         }else if(valueObject instanceof Short){
            setShort(name, (Short)valueObject);
         }else if(valueObject instanceof Short[]){
            Short[] arrayIn = (Short[]) valueObject;
            short[] array = new short[arrayIn.length];
            for(int j=0; j<arrayIn.length; j++){
               array[j] = arrayIn[j];
            }
            setShortArray(name, array);
         }else if(valueObject instanceof EsObject){
            setEsObject(name, (EsObject)valueObject);
         }else if(valueObject instanceof EsObject[]){
            setEsObjectArray(name, (EsObject[])valueObject);
         }else if(valueObject instanceof Number){
            setNumber(name, (Number)valueObject);
         }else if(valueObject instanceof Number[]){
            setNumberArray(name, (Number[])valueObject);
         }else{
            // A null value matches no instanceof test. Its toString call then throws
            // NullPointerException, not the IllegalArgumentException below.
            throw new IllegalArgumentException("The value in position " + (i + 1) + " is an unsupported data type! Contents: " + valueObject.toString());
         }
      }
   }


   /**
    * Returns an iterator of all of this objects entries.
    * @return an Iterator of EsObjectEntry, do not remove any items from this.
    */
   @Override
   public Iterator<EsObjectEntry> iterator() {
      return new Iterator<EsObjectEntry>() {

         // This walks the live key set of the map. Adding or removing a key while iterating makes
         // the next call to next() throw ConcurrentModificationException.
         private Iterator<String> keys = data.keySet().iterator();
         private String currentKey = null;

         @Override
         public boolean hasNext() {
            return keys.hasNext();
         }

         @Override
         public EsObjectEntry next() {
            currentKey = keys.next();
            return new EsObjectEntry(currentKey, EsObject.this);
         }

         @Override
         public void remove() {
            // Removal is refused because this iterator is also returned to read-only callers.
            throw new UnsupportedOperationException("EsObjectRO doesn't support a remove method");
         }
      };
   }

   /**
    * Appends all data from the object provided.  This is used by shallowClone,
    * but you can use it by itself.<br>
    * <br>
    * This is a shallow clone, treat it accordingly.
    * @param esObject the object to source all data to this class.
    */
   public void addAll(EsObjectRO esObject) {
      // The argument is cast to EsObject. Any other EsObjectRO implementation throws
      // ClassCastException here. Holders are shared, not copied, and a key already present here is
      // overwritten by the incoming one.
      data.putAll(((EsObject) esObject).data);
   }

   /**
    * Returns the size of this object, the number of elements in the map.
    * @return the number of elements in the map.
    */
   @Override
   public int getSize() {
      return data.size();
   }

   /**
    * Gets the data type that corresponds to the name provided.
    * @param name the name of the element whose data type resides.
    * @return the data type, returned as an enum under EsDataType.
    */
   @Override
   public EsDataType getDataType(String name) {
      // A missing name throws here, as it does for the getters.
      return getHolderForName(name).getDataType();
   }

   public void setInteger(String name, int value) {
      validate("Integer", name);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setString(String name, String value) {
      validate("String", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setDouble(String name, double value) {
      validate("Double", name);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setFloat(String name, float value) {
      validate("Float", name);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setBoolean(String name, boolean value) {
      validate("Boolean", name);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setByte(String name, byte value) {
      validate("Byte", name);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setChar(String name, char value) {
      validate("Char", name);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setLong(String name, long value) {
      validate("Long", name);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setShort(String name, short value) {
      validate("Short", name);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setEsObject(String name, EsObject value) {
      validate("EsObject", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }

   /**
    * Sets a Number type for the value given.
    * @param name the name the value will be known as in the map.
    * @param value the value associated with the key provided.
    */
   public void setNumber(String name, Number value) {
      validate("Number", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }
   
   public void setNumber(String name, double value) {
      validate("Number", name);
      // The double is wrapped in a Number before storing, so the entry's type is Number, not
      // Double.
      data.put(name, new EsObjectDataHolder(new Number(value)));
   }
   
   public void setNumber(String name, float value) {
      validate("Number", name);
      data.put(name, new EsObjectDataHolder(new Number(value)));
   }
   
   public void setNumber(String name, long value) {
      validate("Number", name);
      // The long is wrapped in a Number like the double overload, so the entry is stored as a
      // Number, not a Long.
      data.put(name, new EsObjectDataHolder(new Number(value)));
   }
   
   public void setNumber(String name, int value) {
      validate("Number", name);
      data.put(name, new EsObjectDataHolder(new Number(value)));
   }
   
   public void setIntegerArray(String name, int[] value) {
      validate("IntegerArray", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setStringArray(String name, String[] value) {
      validate("StringArray", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setDoubleArray(String name, double[] value) {
      validate("DoubleArray", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setFloatArray(String name, float[] value) {
      validate("FloatArray", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setBooleanArray(String name, boolean[] value) {
      validate("BooleanArray", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setByteArray(String name, byte[] value) {
      validate("ByteArray", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setCharArray(String name, char[] value) {
      validate("CharArray", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setLongArray(String name, long[] value) {
      validate("LongArray", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setShortArray(String name, short[] value) {
      validate("ShortArray", name, value);
      data.put(name, new EsObjectDataHolder(value));
   }

   public void setEsObjectArray(String name, EsObject[] value) {
      validate("EsObjectArray", name, value);
      // The whole array is checked for null first, then each element. A null element is reported
      // under an indexed name; for example, element 2 of "scores" is reported as "scores[2]".
      // Nothing is stored unless every element passes.
      for(int i=0; i<value.length; i++){
         validate("EsObject", name + "[" + i + "]", value[i]);
      }
      data.put(name, new EsObjectDataHolder(value));
   }
   
   /**
    * Sets an array of Numbers for the value given.  Here's a quick example of what that looks like.
    * 
    * <code>
    * Number[] arr = new Number[3];<br>
    * arr[0] = new Number(1);<br>
    * arr[1] = new Number(1.0);<br>
    * arr[2] = new Number(1);<br>
    * esobj.setNumberArray("values", arr);
    * </code>
    * @param name the name the value will be known as in the map.
    * @param value the value associated with the key provided.
    */
   public void setNumberArray(String name, Number[] value) {
      validate("NumberArray", name, value);
      for(int i=0; i<value.length; i++){
         // Elements are checked the same way as EsObject arrays, so no null Number is ever stored.
         validate("Number", name + "[" + i + "]", value[i]);
      }
      data.put(name, new EsObjectDataHolder(value));
   }

   
   /**
    * Quick validation method to make sure the name isn't null, if it is an
    * error will be thrown specifing the data type.
    */
   private void validate(String type, String name){
      // Primitive setters only call this overload, because their value cannot be null.
      if(name == null){
         throw new IllegalArgumentException("Attempted to call set" + type + " with a null name!");
      }
   }
   
   /**
    * The name is checked before the value, so a call with both null reports the null name.
    */
   private void validate(String type, String name, Object variable){
      validate(type, name);
      if(variable == null){
         throw new IllegalArgumentException("Attempted to call set" + type + " with a null value for " + name + "!");
      }
   }
   
   /**
    * A missing name throws instead of returning null. Every getter without a default, and
    * getDataType, therefore fails on an unknown key.
    */
   private EsObjectDataHolder getHolderForName(String name){
      EsObjectDataHolder holder = data.get(name);
      if(holder == null){
         throw new RuntimeException("Unable to locate variable named '" + name + "'");
      }
      return holder;
   }
   
   @Override
   public int getInteger(String name) {
      return getHolderForName(name).getIntValue();
   }   
   
   @Override
   public int getInteger(String name, int defaultValue){
      // A missing name returns the default without going through the exception path. Any exception
      // thrown by the read, such as a type that cannot be converted, is swallowed and the default
      // is returned. Every defaulted getter in this class follows this pattern, including the
      // array and EsObject ones, which return the caller's own default object.
      if(variableExists(name)){
         try{
            int value = getInteger(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public String getString(String name) {
      return getHolderForName(name).getStringValue();
   }

   @Override
   public String getString(String name, String defaultValue){
      if(variableExists(name)){
         try{
            String value = getString(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }
   
   @Override
   public double getDouble(String name) {
      return getHolderForName(name).getDoubleValue();
   }
   
   @Override
   public double getDouble(String name, double defaultValue){
      if(variableExists(name)){
         try{
            double value = getDouble(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public float getFloat(String name) {
      return getHolderForName(name).getFloatValue();
   }
   
   @Override
   public float getFloat(String name, float defaultValue){
      if(variableExists(name)){
         try{
            float value = getFloat(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public boolean getBoolean(String name) {
      return getHolderForName(name).getBooleanValue();
   }
   
   @Override
   public boolean getBoolean(String name, boolean defaultValue){
      if(variableExists(name)){
         try{
            boolean value = getBoolean(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public byte getByte(String name) {
      return getHolderForName(name).getByteValue();
   }
   
   @Override
   public byte getByte(String name, byte defaultValue){
      if(variableExists(name)){
         try{
            byte value = getByte(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public char getChar(String name) {
      return getHolderForName(name).getCharValue();
   }
   
   @Override
   public char getChar(String name, char defaultValue){
      if(variableExists(name)){
         try{
            char value = getChar(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }
   
   @Override
   public long getLong(String name) {
      return getHolderForName(name).getLongValue();
   }
   
   @Override
   public long getLong(String name, long defaultValue){
      if(variableExists(name)){
         try{
            long value = getLong(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public short getShort(String name) {
      return getHolderForName(name).getShortValue();
   }
   
   @Override
   public short getShort(String name, short defaultValue){
      if(variableExists(name)){
         try{
            short value = getShort(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public EsObject getEsObject(String name) {
      return getHolderForName(name).getEsObjectValue();
   }
   
   @Override
   public EsObject getEsObject(String name, EsObject defaultValue){
      if(variableExists(name)){
         try{
            EsObject value = getEsObject(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }
   
   /**
    * Returns a Number instead of the primitive type.<br>
    * @return a Number representing the value stored under name.
    */
   @Override
   public Number getNumber(String name){
      return getHolderForName(name).getNumberValue();
   }
   
   /**
    * Returns a Number instead of the primitive type, or the default value if
    * it is missing or can't be read.<br>
    * <br>
    * Example:
    * <code>Number hitPoints = esobject.getNumber("variableName", new Number(25));</code>
    * @return a Number representing the value stored under name.
    */
   @Override
   public Number getNumber(String name, Number defaultValue){
      if(variableExists(name)){
         try{
            Number value = getNumber(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }   
   
   @Override
   public int[] getIntegerArray(String name) {
      return getHolderForName(name).getIntArrayValue();
   }
   
   @Override
   public int[] getIntegerArray(String name, int[] defaultValue){
      if(variableExists(name)){
         try{
            int[] value = getIntegerArray(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public String[] getStringArray(String name) {
      return getHolderForName(name).getStringArrayValue();
   }
   
   @Override
   public String[] getStringArray(String name, String[] defaultValue){
      if(variableExists(name)){
         try{
            String[] value = getStringArray(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }
   
   @Override
   public double[] getDoubleArray(String name) {
      return getHolderForName(name).getDoubleArrayValue();
   }
   
   @Override
   public double[] getDoubleArray(String name, double[] defaultValue){
      if(variableExists(name)){
         try{
            double[] value = getDoubleArray(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public float[] getFloatArray(String name) {
      return getHolderForName(name).getFloatArrayValue();
   }
   
   @Override
   public float[] getFloatArray(String name, float[] defaultValue){
      if(variableExists(name)){
         try{
            float[] value = getFloatArray(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public boolean[] getBooleanArray(String name) {
      return getHolderForName(name).getBooleanArrayValue();
   }
   
   @Override
   public boolean[] getBooleanArray(String name, boolean[] defaultValue){
      if(variableExists(name)){
         try{
            boolean[] value = getBooleanArray(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public byte[] getByteArray(String name) {
      return getHolderForName(name).getByteArrayValue();
   }
   
   @Override
   public byte[] getByteArray(String name, byte[] defaultValue){
      if(variableExists(name)){
         try{
            byte[] value = getByteArray(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }
   
   @Override
   public char[] getCharArray(String name) {
      return getHolderForName(name).getCharArrayValue();
   }
   
   @Override
   public char[] getCharArray(String name, char[] defaultValue){
      if(variableExists(name)){
         try{
            char[] value = getCharArray(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public long[] getLongArray(String name) {
      return getHolderForName(name).getLongArrayValue();
   }
   
   @Override
   public long[] getLongArray(String name, long[] defaultValue){
      if(variableExists(name)){
         try{
            long[] value = getLongArray(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public short[] getShortArray(String name) {
      return getHolderForName(name).getShortArrayValue();
   }
   
   @Override
   public short[] getShortArray(String name, short[] defaultValue){
      if(variableExists(name)){
         try{
            short[] value = getShortArray(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }
   
   @Override
   public EsObject[] getEsObjectArray(String name) {
      return getHolderForName(name).getEsObjectArrayValue();
   }
   
   @Override
   public EsObject[] getEsObjectArray(String name, EsObject[] defaultValue){
      if(variableExists(name)){
         try{
            EsObject[] value = getEsObjectArray(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   @Override
   public Number[] getNumberArray(String name){
      return getHolderForName(name).getNumberArrayValue();
   }
   
   @Override
   public Number[] getNumberArray(String name, Number[] defaultValue){
      if(variableExists(name)){
         try{
            Number[] value = getNumberArray(name);
            defaultValue = value;
         }catch(Exception e){
            //Do nothing to the intention you pass in the default value up in case of conversion errors.
         }
      }
      return defaultValue;
   }

   /**
    * Removes a variable from this thing.
    * @param name variable named 'name' will be gone!
    */
   public void removeVariable(String name) {
      // Removing a name that is not present does nothing.
      data.remove(name);
   }

   /**
    * Removes all variables from this thing.
    */
   public void removeAll() {
      data.clear();
   }

   
   @Override
   public Object getRawVariable(String name) {
      return getHolderForName(name).getRawValue();
   }

   
   @Override
   public boolean variableExists(String name) {
      // This only tests for the key. A present key of another type still returns true, and the
      // typed read decides whether it converts.
      boolean ret = data.containsKey(name);
      return ret;
   }

   @Override
   public String toString() {
      String tabs = "";
      return toString(tabs);
   }
   
   /**
    * Builds a readable, indented representation of this object.
    * @param tabs the indentation for the current object, starts with "" in the top recursion, but gets bigger once we go into deeper recursion levels.
    * @return a string representation of this object.
    */
   public String toString(String tabs){
      // The tabs argument is the indentation of the enclosing object. Entries are written one tab
      // deeper; for example, top-level entries start with "\t" and entries of a nested object
      // start with "\t\t".
      StringBuilder sb = new StringBuilder("{EsObject:\n");
      StringBuilder tabsSb = new StringBuilder(tabs);
      tabsSb.append("\t");
      Iterator<EsObjectEntry> it = iterator();
      while(it.hasNext()){
         EsObjectEntry entry = it.next();
         String name = entry.getName();
         sb.append(tabsSb);
         sb.append(name);
         sb.append(":");
         sb.append(entry.getDataType().name());
         sb.append(" = ");
         // innerTabs is one tab deeper than the entries and is used for array brackets and
         // elements.
         StringBuilder innerTabs = new StringBuilder(tabsSb);
         innerTabs.append("\t");
         switch (entry.getDataType()) {
            case Integer:
            case String:
            case Double:
            case Float:
            case Boolean:
            case Byte:
            case Character:
            case Long:
            case Short:
               sb.append((entry.getRawValue()).toString());
               break;
            case EsObject:
               // The nested object receives this level's entry indentation, so its entries come
               // out one tab deeper than the key that holds it.
               sb.append(((EsObject)entry.getRawValue()).toString(tabsSb.toString()));
               break;
            case EsObjectArray:
               sb.append("\n");
               sb.append(innerTabs);
               sb.append("[\n");
               EsObject[] arr = entry.getEsObjectArray();
               for(int j=0; j<arr.length; j++){
                  EsObject element = arr[j];
                  sb.append(innerTabs);
                  sb.append(element.toString(tabsSb.toString()));
                  if(j != arr.length-1){
                     sb.append(",\n");
                  }else{
                     sb.append("\n");
                     sb.append(innerTabs);
                     sb.append("]");
                  }
               }
               break;
            case IntegerArray:
               sb.append("\n");
               sb.append(innerTabs);
               sb.append("[\n");
               int[] ints = entry.getIntegerArray();
               for(int j=0; j<ints.length; j++){
                  sb.append(innerTabs);
                  sb.append(ints[j]);
                  if(j != ints.length-1){
                     sb.append(",\n");
                  }else{
                     sb.append("\n");
                     sb.append(innerTabs);
                     sb.append("]");
                  }
               }
               break;
            case StringArray:
               sb.append("\n");
               sb.append(innerTabs);
               sb.append("[\n");
               String[] strings = entry.getStringArray();
               for(int j=0; j<strings.length; j++){
                  sb.append(innerTabs);
                  sb.append(strings[j]);
                  if(j != strings.length-1){
                     sb.append(",\n");
                  }else{
                     sb.append("\n");
                     sb.append(innerTabs);
                     sb.append("]");
                  }
               }
               break;
            case DoubleArray:
               sb.append("\n");
               sb.append(innerTabs);
               sb.append("[\n");
               double[] doubles = entry.getDoubleArray();
               for(int j=0; j<doubles.length; j++){
                  sb.append(innerTabs);
                  sb.append(doubles[j]);
                  if(j != doubles.length-1){
                     sb.append(",\n");
                  }else{
                     sb.append("\n");
                     sb.append(innerTabs);
                     sb.append("]");
                  }
               }
               break;
            case FloatArray:
               sb.append("\n");
               sb.append(innerTabs);
               sb.append("[\n");
               float[] floats = entry.getFloatArray();
               for(int j=0; j<floats.length; j++){
                  sb.append(innerTabs);
                  sb.append(floats[j]);
                  if(j != floats.length-1){
                     sb.append(",\n");
                  }else{
                     sb.append("\n");
                     sb.append(innerTabs);
                     sb.append("]");
                  }
               }
               break;
            case BooleanArray:
               sb.append("\n");
               sb.append(innerTabs);
               sb.append("[\n");
               boolean[] booleans = entry.getBooleanArray();
               for(int j=0; j<booleans.length; j++){
                  sb.append(innerTabs);
                  sb.append(booleans[j]);
                  if(j != booleans.length-1){
                     sb.append(",\n");
                  }else{
                     sb.append("\n");
                     sb.append(innerTabs);
                     sb.append("]");
                  }
               }
               break;
            case ByteArray:
               sb.append("\n");
               sb.append(innerTabs);
               sb.append("[\n");
               byte[] bytes = entry.getByteArray();
               for(int j=0; j<bytes.length; j++){
                  sb.append(innerTabs);
                  sb.append(bytes[j]);
                  if(j != bytes.length-1){
                     sb.append(",\n");
                  }else{
                     sb.append("\n");
                     sb.append(innerTabs);
                     sb.append("]");
                  }
               }
               break;
            case CharacterArray:
               sb.append("\n");
               sb.append(innerTabs);
               sb.append("[\n");
               char[] chars = entry.getCharArray();
               for(int j=0; j<chars.length; j++){
                  sb.append(innerTabs);
                  sb.append(chars[j]);
                  if(j != chars.length-1){
                     sb.append(",\n");
                  }else{
                     sb.append("\n");
                     sb.append(innerTabs);
                     sb.append("]");
                  }
               }
               break;
            case LongArray:
               sb.append("\n");
               sb.append(innerTabs);
               sb.append("[\n");
               long[] longs = entry.getLongArray();
               for(int j=0; j<longs.length; j++){
                  sb.append(innerTabs);
                  sb.append(longs[j]);
                  if(j != longs.length-1){
                     sb.append(",\n");
                  }else{
                     sb.append("\n");
                     sb.append(innerTabs);
                     sb.append("]");
                  }
               }
               break;
            case ShortArray:
               sb.append("\n");
               sb.append(innerTabs);
               sb.append("[\n");
               short[] shorts = entry.getShortArray();
               for(int j=0; j<shorts.length; j++){
                  sb.append(innerTabs);
                  sb.append(shorts[j]);
                  if(j != shorts.length-1){
                     sb.append(",\n");
                  }else{
                     sb.append("\n");
                     sb.append(innerTabs);
                     sb.append("]");
                  }
               }
               break;
            case Number: 
               Number num = entry.getNumber();
               // Numbers are printed through getValue, the same value deepClone copies, not
               // through the Number's own toString.
               sb.append(num.getValue());
               break;
            case NumberArray: 
               sb.append("\n");
               sb.append(innerTabs);
               sb.append("[\n");
               Number[] numbers = entry.getNumberArray();
               for(int j=0; j<numbers.length; j++){
                  sb.append(innerTabs);
                  sb.append(numbers[j].getValue());
                  if(j != numbers.length-1){
                     sb.append(",\n");
                  }else{
                     sb.append("\n");
                     sb.append(innerTabs);
                     sb.append("]");
                  }
               }
               break;
            default:
               //This error should never happen.
               throw new IllegalArgumentException("EsObject.toString() data type not supported: "+entry.getDataType().name());
         }
         // A newline separates entries, with none after the last, because the closing lines below
         // supply their own.
         if(it.hasNext()){
            sb.append("\n");
         }
      }
      // The closing brace is indented by tabsSb, one tab deeper than the tabs passed in. An empty
      // object prints its header, a blank line and this brace.
      sb.append("\n");
      sb.append(tabsSb);
      sb.append("}");
      return sb.toString();
   }

   /* XML Section */

   /**
    * Generates a string of XML representing the EsObject in its entirety.
    * <Variables>
    *    <Var...>
    *    <Var...>
    * </Variables>
    * @return the XML represented by this class
    */
   public String toXML() {
      return XmlHelper.generateXmlFromEsObject(this);
   }

   /**
    * A parser that takes in a Node called Variables, and parses it setting the
    * values for EsObject.  This will empty out the existing values contained
    * by this thing.<br>
    * <br>
    * The XML is parsed into a temporary EsObject and then all of its data is added.
    * @param variablesNode the variables node to work on.
    * @param xpath the xpath object to work on.
    */
   public void fromXML(Node variablesNode, XPath xpath) {
      // The XML is parsed into a separate object first, and only then is this one cleared. If
      // parsing throws, the current contents are left untouched. Clearing first would leave an
      // empty object behind after a failed parse.
      EsObject parsed = XmlHelper.parseVariables(variablesNode, xpath);
      removeAll();
      // removeAll before addAll matters. Without it, keys missing from the XML would survive from
      // the old contents, because addAll only adds and overwrites.
      addAll(parsed);
   }

   /**
    * Parses an XML string and loads its Variables element into this object.
    */
   public void fromXMLString(String xmlString) throws
       ParserConfigurationException, SAXException, IOException, XPathExpressionException {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      // Reject DOCTYPE declarations so no external entities get resolved
      dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      DocumentBuilder db = dbf.newDocumentBuilder();
      InputSource source = new InputSource();
      // A character stream is given, so the parser reads the String's characters directly. Any
      // encoding named in the XML declaration is not used to decode the input.
      source.setCharacterStream(new StringReader(xmlString));
      Document doc = db.parse(source);
      XPath xpath = XPathFactory.newInstance().newXPath();
      // The path is relative to the document node, so it matches only when the root element is
      // named Variables.
      Node node = (Node) xpath.evaluate("Variables", doc, XPathConstants.NODE);
      fromXML(node, xpath);
   }

   /* Cloning */
   /**
    * Creates a clone of this object.  The clones internals are cloned as well,
    * but the EsObjects that are inside are just shallowly cloned, yielding
    * the same references.  What this means is that remapping an EsObject in the
    * cloned object won't affect this one.  But changing variables inside
    * the sub elements will affect this object.
    * @return the clone.
    */
   public EsObject shallowClone(){
      // The map is new, but its holders are shared. Setting a key on either object replaces that
      // object's holder only, while changes made inside a stored array or nested object show in
      // both.
      EsObject clone = new EsObject();
      clone.addAll(this);
      return clone;
   }

   /**
    * Creates a clone with copied arrays and recursively cloned nested EsObjects.
    * @return the clone.
    */
   public EsObject deepClone(){
      // Starting from a shallow clone copies every key in its original order. The switch below
      // then replaces only the entries that hold mutable data. Replacing a key that already exists
      // in a LinkedHashMap keeps its position, so the deep clone iterates in the same order as
      // this object.
      EsObject clone = shallowClone();
      // The loop iterates this object's map while writing into the clone's map. Because they are
      // different maps, the writes cannot disturb this iterator.
      Iterator<EsObjectEntry> it = iterator();
      while(it.hasNext()){
         EsObjectEntry entry = it.next();
         String name = entry.getName();
         switch (entry.getDataType()) {
            case Integer:
            case String:
            case Double:
            case Float:
            case Boolean:
            case Byte:
            case Character:
            case Long:
            case Short:
               // Scalar entries keep the holder that was shared by the shallow clone. They are
               // only ever replaced through a setter, never changed in place.
               break;
            case EsObject:
               EsObject child = entry.getEsObject();
               // The recursion has no cycle check. Nested objects must form a tree: an object that
               // contains itself, directly or further down, recurses until the stack runs out.
               // toString follows the same rule.
               clone.setEsObject(name, child.deepClone());
               break;
            case EsObjectArray:
               EsObject[] arr = entry.getEsObjectArray();
               // An empty array gives an empty cloned array, and the loop does not run.
               int size = arr.length;
               EsObject[] clones = new EsObject[size];
               for(int j=0; j<arr.length; j++){
                  EsObject obj = arr[j];
                  clones[j] = obj.deepClone();
               }
               clone.setEsObjectArray(name, clones);
               break;
            case IntegerArray:
               int[] ints = entry.getIntegerArray();
               int intsSize = ints.length;
               int[] intsCopy = new int[intsSize];
               System.arraycopy(ints, 0, intsCopy, 0, intsSize);
               clone.setIntegerArray(name, intsCopy);
               break;
            case StringArray:
               String[] strings = entry.getStringArray();
               int stringsSize = strings.length;
               // The String elements are shared, not copied. Only the array itself is new, so
               // replacing an element in the clone does not touch the original.
               String[] stringsCopy = new String[stringsSize];
               System.arraycopy(strings, 0, stringsCopy, 0, stringsSize);
               clone.setStringArray(name, stringsCopy);
               break;
            case DoubleArray:
               double[] doubles = entry.getDoubleArray();
               int doublesSize = doubles.length;
               double[] doublesCopy = new double[doublesSize];
               System.arraycopy(doubles, 0, doublesCopy, 0, doublesSize);
               clone.setDoubleArray(name, doublesCopy);
               break;
            case FloatArray:
               float[] floats = entry.getFloatArray();
               int floatsSize = floats.length;
               float[] floatsCopy = new float[floatsSize];
               System.arraycopy(floats, 0, floatsCopy, 0, floatsSize);
               clone.setFloatArray(name, floatsCopy);
               break;
            case BooleanArray:
               boolean[] booleans = entry.getBooleanArray();
               int booleansSize = booleans.length;
               boolean[] booleansCopy = new boolean[booleansSize];
               System.arraycopy(booleans, 0, booleansCopy, 0, booleansSize);
               clone.setBooleanArray(name, booleansCopy);
               break;
            case ByteArray:
               byte[] bytes = entry.getByteArray();
               int bytesSize = bytes.length;
               byte[] bytesCopy = new byte[bytesSize];
               System.arraycopy(bytes, 0, bytesCopy, 0, bytesSize);
               clone.setByteArray(name, bytesCopy);
               break;
            case CharacterArray:
               char[] chars = entry.getCharArray();
               int charsSize = chars.length;
               char[] charsCopy = new char[charsSize];
               System.arraycopy(chars, 0, charsCopy, 0, charsSize);
               clone.setCharArray(name, charsCopy);
               break;
            case LongArray:
               long[] longs = entry.getLongArray();
               int longsSize = longs.length;
               long[] longsCopy = new long[longsSize];
               System.arraycopy(longs, 0, longsCopy, 0, longsSize);
               clone.setLongArray(name, longsCopy);
               break;
            case ShortArray:
               short[] shorts = entry.getShortArray();
               int shortsSize = shorts.length;
               short[] shortsCopy = new short[shortsSize];
               System.arraycopy(shorts, 0, shortsCopy, 0, shortsSize);
               clone.setShortArray(name, shortsCopy);
               break;
            case Number: 
               // The Number is rebuilt from its value, so the clone and the original never share
               // the same Number instance.
               double num = entry.getNumber().getValue();
               clone.setNumber(name, new Number(num));
               break;
            case NumberArray: 
               Number[] numbers = entry.getNumberArray();
               int numbersSize = numbers.length;
               Number[] numbersCopy = new Number[numbersSize];
               for(int j=0; j<numbers.length; j++){
                  numbersCopy[j] = new Number(numbers[j].getValue());
               }
               clone.setNumberArray(name, numbersCopy);
               break;
            default:
               //This error should never happen.
               throw new IllegalArgumentException("EsObject.deepClone() data type not supported: "+entry.getDataType().name());

         }
      }
      return clone;
   }

}
