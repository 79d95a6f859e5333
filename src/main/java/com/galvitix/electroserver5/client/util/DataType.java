/*
 * Lists the value types that can appear in variable-typed payloads, each with a numeric indicator
 * and a lowercase name. Each constant registers itself in two static lookup maps while it is
 * constructed. Lookups then work by int, by a one-character base-36 code, by name, or from an
 * EsDataType. A repeated indicator is rejected during registration, which makes class
 * initialisation fail.
 */
package com.galvitix.electroserver5.client.util;

import com.galvitix.electroserver5.client.api.EsDataType;

import java.util.HashMap;
import java.util.Map;

/**
 * Do not modify.
 *
 * This enum is used by message types that have variable data types such as
 * EsObject.
 */
public enum DataType {

    Integer(0, "integer"),
    String(1, "string"),
    Double(2, "double"),
    Float(3, "float"),
    Boolean(4, "boolean"),
    Byte(5, "byte"),
    Character(6, "character"),
    Long(7, "long"),
    Short(8, "short"),
    EsObject(9, "esobject"),
    EsObjectArray(10, "esobject_array"),
    IntegerArray(11, "integer_array"),
    StringArray(12, "string_array"),
    DoubleArray(13, "double_array"),
    FloatArray(14, "float_array"),
    BooleanArray(15, "boolean_array"),
    ByteArray(16, "byte_array"),
    CharacterArray(17, "character_array"),
    LongArray(18, "long_array"),
    ShortArray(19, "short_array"),
    Number(20, "number"),
    NumberArray(21, "number_array");

    /**
     * These maps have no initialisers on purpose: the enum constants are constructed first and
     * fill the maps, and an initialiser here would run afterwards and replace the filled maps.
     */
    private static Map<Integer, DataType> dataTypes;
    private static Map<String, DataType> dataTypesByName;
    private int indicator;
    private String name;

    private DataType(int dataTypeIndicator, String name) {
        setIndicator(dataTypeIndicator);
        setName(name);
        // Registering from the constructor means both maps are complete once class initialisation
        // finishes.
        registerEnum(this);
    }

    public char getCharIndicator() {
        // The indicator is written as one base-36 digit. Indicators 0-9 give '0'-'9' and 10-21
        // give 'a'-'l'; for example, NumberArray (21) gives 'l'. One digit covers indicators 0 to
        // 35 only.
        return java.lang.Integer.toString(indicator, 36).charAt(0);
    }

    public int getIndicator() {
        return indicator;
    }

    private void setIndicator(int indicator) {
        this.indicator = indicator;
    }

    public String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private static void registerEnum(DataType dataType) {
        if (dataTypes == null) {
            dataTypes = new HashMap<Integer, DataType>();
        }
        if (dataTypesByName == null) {
            dataTypesByName = new HashMap<String, DataType>();
        }
        // Only indicators are checked for duplicates; a repeated name would simply overwrite the
        // earlier entry in the name map.
        if (dataTypes.containsKey(dataType.getIndicator())) {
            throw new RuntimeException("Indicator type '" + dataType.getIndicator() + "' is already used!");
        }
        dataTypes.put(dataType.getIndicator(), dataType);
        // Names are stored lowercased so that findEnumByName can match regardless of case.
        dataTypesByName.put(dataType.getName().toLowerCase(), dataType);
    }

    /**
     * Returns the DataType for the specific char indicator.
     *
     * @param indicator
     * @return DataType indicator (char)
     */
    public static DataType findEnumByCharIndicator(char indicator) {
        String s = java.lang.Character.toString(indicator);
        try {
            // Radix-36 parsing accepts either letter case, so 'L' and 'l' both give 21. A
            // character that is not a base-36 digit throws with its hex code. A valid digit with
            // no constant, such as 'z' (35), fails in findEnumByIndicator instead.
            int indicatorValue = java.lang.Integer.parseInt(s, 36);
            return findEnumByIndicator(indicatorValue);
        } catch (NumberFormatException e) {
            throw new RuntimeException("NumberFormatException: Indicator (char) type 0x" + java.lang.Integer.toHexString(indicator) + " not legal");
        }
    }
    
    /**
     * Returns the raw base-36 value, or -1 for a character that is not a digit, without checking
     * that a constant exists; for example, 'z' returns 35.
     */
    public static int getDataTypeKey(char indicator) {
        String s = java.lang.Character.toString(indicator);
        int i = -1;
        try{
            i = java.lang.Integer.parseInt(s, 36);
        } catch (NumberFormatException e) {
        }
        return i;
    }

    /**
     * Checks to see if the given char indicator can mapped to an existing enum.
     *
     * @param indicator
     * @return boolean
     */
    public static boolean isLegalCharIndicator(char indicator) {
        String s = java.lang.Character.toString(indicator);
        boolean legal = false;
        try {
            int indicatorValue = java.lang.Integer.parseInt(s, 36);
            // True only when the character parses and some constant has that indicator; for
            // example, 'm' (22) gives false.
            legal = dataTypes.containsKey(indicatorValue);
        } catch (NumberFormatException e) {
        }
        return legal;
    }

    /**
     * Returns the DataType for the given int indicator.
     *
     * @param indicator
     * @return DataType
     */
    public static DataType findEnumByIndicator(int indicator) {
        if (!dataTypes.containsKey(indicator)) {
            throw new RuntimeException("Indicator (int) type '" + indicator + "' not legal");
        }
        return dataTypes.get(indicator);
    }
    
    public static DataType findEnumByName(String name) {
        // A null name and an unknown name both throw; known names match regardless of case.
        if (name == null || !dataTypesByName.containsKey(name.toLowerCase())) {
            throw new RuntimeException("Indicator (String) type '" + name + "' not legal");
        }
        return dataTypesByName.get(name.toLowerCase());
    }
    
    public static DataType findEnumFromEsDataType(EsDataType edt) {
        // Lowercases the EsDataType name and puts an underscore before every "array" in it, so a
        // name such as EsObjectArray becomes "esobject_array" and matches the registered name.
        return findEnumByName(edt.name().toLowerCase().replace("array", "_array"));
    }
}
