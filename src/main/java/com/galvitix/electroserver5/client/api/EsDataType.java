package com.galvitix.electroserver5.client.api;

/**
 * The kinds of value an EsObject entry can hold. util/DataType maps these by name.
 */
public enum EsDataType {

    /**
     * The constant names are the lookup keys, so renaming one breaks util/DataType.
     */
    Integer,
    String,
    Double,
    Float,
    Boolean,
    Byte,
    Character,
    Long,
    Short,
    EsObject,
    EsObjectArray,
    IntegerArray,
    StringArray,
    DoubleArray,
    FloatArray,
    BooleanArray,
    ByteArray,
    CharacterArray,
    LongArray,
    ShortArray,
    Number,
    NumberArray
}
