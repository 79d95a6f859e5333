/*
 * Holds a Thrift struct with four optional fields: a plugin name string, a list of
 * ThriftFlattenedEsObjectRO structs, and two int ids for the origin zone and room. The two object
 * fields count as present when non-null, while the two ints track presence through bits in
 * __isset_bit_vector that their setters turn on and unset or clear turn off. read fills the fields
 * from a TProtocol by field id, and write emits only the present fields in id order, followed by a
 * stop marker. equals, compareTo and toString all go through the same presence checks, so an unset
 * int is distinct from one set to zero. The _Fields enum and the static metaDataMap give access to
 * fields by id or name.
 */
package com.galvitix.electroserver5.thrift;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Instances are mutable and unsynchronized. The fields are public, but assigning an int field
 * directly leaves its isset bit unchanged, so write, equals and toString will still treat it as
 * absent.
 */
public class ThriftAggregatePluginMessageEvent implements TBase<ThriftAggregatePluginMessageEvent, ThriftAggregatePluginMessageEvent._Fields>, Serializable, Cloneable
{
	/**
	 * Each descriptor pairs a name with a Thrift wire type (11 string, 15 list, 8 i32) and a field
	 * id from 1 to 4. write uses them as field headers, so the ids must stay in step with the
	 * cases in read and with _Fields.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("ThriftAggregatePluginMessageEvent");
	private static final TField PLUGIN_NAME_FIELD_DESC = new TField("pluginName", (byte)11, (short)1);
	private static final TField ES_OBJECTS_FIELD_DESC = new TField("esObjects", (byte)15, (short)2);
	private static final TField ORIGIN_ZONE_ID_FIELD_DESC = new TField("originZoneId", (byte)8, (short)3);
	private static final TField ORIGIN_ROOM_ID_FIELD_DESC = new TField("originRoomId", (byte)8, (short)4);
	public String pluginName;
	public List<ThriftFlattenedEsObjectRO> esObjects;
	public int originZoneId;
	/**
	 * Bit index for originZoneId. The accessors below use the literals 0 and 1 rather than these
	 * constants, so both places must change together.
	 */
	private static final int __ORIGINZONEID_ISSET_ID = 0;
	public int originRoomId;
	private static final int __ORIGINROOMID_ISSET_ID = 1;
	/**
	 * One bit per primitive field. The object fields need no bit because null already means
	 * absent.
	 */
	private BitSet __isset_bit_vector = new BitSet(2);
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	
	public ThriftAggregatePluginMessageEvent()
	{
	}
	
	/**
	 * Copies the presence bits by clearing and then OR-ing in the other's bits. The string is
	 * shared, which is fine because String is immutable. The list is rebuilt element by element
	 * through the ThriftFlattenedEsObjectRO copy constructor, so changing the copy's list never
	 * touches the original. Both ints are copied even when unset, since presence comes from the
	 * copied bits.
	 */
	public ThriftAggregatePluginMessageEvent(ThriftAggregatePluginMessageEvent other)
	{
		__isset_bit_vector.clear();
		__isset_bit_vector.or(other.__isset_bit_vector);
		if (other.isSetPluginName())
		{
			this.pluginName = other.pluginName;
		}
		if (other.isSetEsObjects())
		{
			List<ThriftFlattenedEsObjectRO> __this__esObjects = new ArrayList();
			for (ThriftFlattenedEsObjectRO other_element : other.esObjects)
			{
				__this__esObjects.add(new ThriftFlattenedEsObjectRO(other_element));
			}
			this.esObjects = __this__esObjects;
		}
		this.originZoneId = other.originZoneId;
		this.originRoomId = other.originRoomId;
	}
	
	public ThriftAggregatePluginMessageEvent deepCopy()
	{
		return new ThriftAggregatePluginMessageEvent(this);
	}
	
	/**
	 * Returns every field to the unset state and also zeroes the ints, so the getters read 0
	 * afterwards.
	 */
	public void clear()
	{
		this.pluginName = null;
		this.esObjects = null;
		setOriginZoneIdIsSet(false);
		this.originZoneId = 0;
		setOriginRoomIdIsSet(false);
		this.originRoomId = 0;
	}
	
	public String getPluginName()
	{
		return this.pluginName;
	}
	
	public ThriftAggregatePluginMessageEvent setPluginName(String pluginName)
	{
		this.pluginName = pluginName;
		return this;
	}
	
	public void unsetPluginName()
	{
		this.pluginName = null;
	}
	
	/**
	 * Presence is simply non-null, so setPluginName(null) also unsets the field.
	 */
	public boolean isSetPluginName()
	{
		return this.pluginName != null;
	}
	
	/**
	 * Passing true does nothing here, because presence follows from the value itself.
	 */
	public void setPluginNameIsSet(boolean value)
	{
		if (!value) {
			this.pluginName = null;
		}
	}
	
	public int getEsObjectsSize()
	{
		return this.esObjects == null ? 0 : this.esObjects.size();
	}
	
	/**
	 * Returns null rather than an empty iterator when the list is absent, whereas getEsObjectsSize
	 * reports 0 in that case.
	 */
	public Iterator<ThriftFlattenedEsObjectRO> getEsObjectsIterator()
	{
		return this.esObjects == null ? null : this.esObjects.iterator();
	}
	
	/**
	 * Creates the list on first use, so adding an element also marks the field as present.
	 */
	public void addToEsObjects(ThriftFlattenedEsObjectRO elem)
	{
		if (this.esObjects == null) {
			this.esObjects = new ArrayList();
		}
		this.esObjects.add(elem);
	}
	
	public List<ThriftFlattenedEsObjectRO> getEsObjects()
	{
		return this.esObjects;
	}
	
	/**
	 * Stores the caller's list by reference, so later changes the caller makes are visible here
	 * and will be written.
	 */
	public ThriftAggregatePluginMessageEvent setEsObjects(List<ThriftFlattenedEsObjectRO> esObjects)
	{
		this.esObjects = esObjects;
		return this;
	}
	
	public void unsetEsObjects()
	{
		this.esObjects = null;
	}
	
	public boolean isSetEsObjects()
	{
		return this.esObjects != null;
	}
	
	public void setEsObjectsIsSet(boolean value)
	{
		if (!value) {
			this.esObjects = null;
		}
	}
	
	public int getOriginZoneId()
	{
		return this.originZoneId;
	}
	
	/**
	 * Turns on the isset bit, so setOriginZoneId(0) counts as present and is written, unlike a
	 * never-set field that also reads 0.
	 */
	public ThriftAggregatePluginMessageEvent setOriginZoneId(int originZoneId)
	{
		this.originZoneId = originZoneId;
		setOriginZoneIdIsSet(true);
		return this;
	}
	
	/**
	 * Clears only the bit. The old value stays in the field and getOriginZoneId still returns it.
	 */
	public void unsetOriginZoneId()
	{
		this.__isset_bit_vector.clear(0);
	}
	
	public boolean isSetOriginZoneId()
	{
		return this.__isset_bit_vector.get(0);
	}
	
	public void setOriginZoneIdIsSet(boolean value)
	{
		this.__isset_bit_vector.set(0, value);
	}
	
	public int getOriginRoomId()
	{
		return this.originRoomId;
	}
	
	public ThriftAggregatePluginMessageEvent setOriginRoomId(int originRoomId)
	{
		this.originRoomId = originRoomId;
		setOriginRoomIdIsSet(true);
		return this;
	}
	
	public void unsetOriginRoomId()
	{
		this.__isset_bit_vector.clear(1);
	}
	
	public boolean isSetOriginRoomId()
	{
		return this.__isset_bit_vector.get(1);
	}
	
	public void setOriginRoomIdIsSet(boolean value)
	{
		this.__isset_bit_vector.set(1, value);
	}
	
	/**
	 * A null value unsets the field. The int fields need an Integer, and any other type throws
	 * ClassCastException. The List cast is unchecked, so element types are not verified at this
	 * point.
	 */
	public void setFieldValue(_Fields field, Object value)
	{
		switch (field)
		{
			case PLUGIN_NAME: 
				if (value == null) {
					unsetPluginName();
				} else {
					setPluginName((String)value);
				}
				break;
			case ES_OBJECTS: 
				if (value == null) {
					unsetEsObjects();
				} else {
					setEsObjects((List)value);
				}
				break;
			case ORIGIN_ZONE_ID: 
				if (value == null) {
					unsetOriginZoneId();
				} else {
					setOriginZoneId(((Integer)value).intValue());
				}
				break;
			case ORIGIN_ROOM_ID: 
				if (value == null) {
					unsetOriginRoomId();
				} else {
					setOriginRoomId(((Integer)value).intValue());
				}
				break;
		}
	}
	
	/**
	 * The ints come back boxed even when unset, holding whatever value is stored, so callers need
	 * isSet to tell 0 from absent. A null field throws NullPointerException from the switch.
	 */
	public Object getFieldValue(_Fields field)
	{
		switch (field)
		{
			case PLUGIN_NAME: 
				return getPluginName();
			case ES_OBJECTS: 
				return getEsObjects();
			case ORIGIN_ZONE_ID: 
				return new Integer(getOriginZoneId());
			case ORIGIN_ROOM_ID: 
				return new Integer(getOriginRoomId());
		}
		throw new IllegalStateException();
	}
	
	/**
	 * A null field is rejected with IllegalArgumentException before the switch would throw
	 * NullPointerException.
	 */
	public boolean isSet(_Fields field)
	{
		if (field == null) {
			throw new IllegalArgumentException();
		}
		switch (field)
		{
			case PLUGIN_NAME: 
				return isSetPluginName();
			case ES_OBJECTS: 
				return isSetEsObjects();
			case ORIGIN_ZONE_ID: 
				return isSetOriginZoneId();
			case ORIGIN_ROOM_ID: 
				return isSetOriginRoomId();
		}
		throw new IllegalStateException();
	}
	
	public boolean equals(Object that)
	{
		if ((that == null) || (!(that instanceof ThriftAggregatePluginMessageEvent))) {
			return false;
		}
		return equals((ThriftAggregatePluginMessageEvent)that);
	}
	
	/**
	 * Compares the fields in id order. Two absent fields are equal, one present and one absent are
	 * unequal, and two present fields compare by value. The list comparison uses List.equals, so
	 * element order matters. Example: if one instance has originZoneId set to 0 and the other
	 * leaves it unset, the result is false even though both getters return 0.
	 */
	public boolean equals(ThriftAggregatePluginMessageEvent that)
	{
		if (that == null) {
			return false;
		}
		boolean this_present_pluginName = isSetPluginName();
		boolean that_present_pluginName = that.isSetPluginName();
		if ((this_present_pluginName) || (that_present_pluginName)) {
			if ((!this_present_pluginName) || (!that_present_pluginName)) {
				return false;
			}
			if (!this.pluginName.equals(that.pluginName)) {
				return false;
			}
		}
		boolean this_present_esObjects = isSetEsObjects();
		boolean that_present_esObjects = that.isSetEsObjects();
		if ((this_present_esObjects) || (that_present_esObjects)) {
			if ((!this_present_esObjects) || (!that_present_esObjects)) {
				return false;
			}
			if (!this.esObjects.equals(that.esObjects)) {
				return false;
			}
		}
		boolean this_present_originZoneId = isSetOriginZoneId();
		boolean that_present_originZoneId = that.isSetOriginZoneId();
		if ((this_present_originZoneId) || (that_present_originZoneId)) {
			if ((!this_present_originZoneId) || (!that_present_originZoneId)) {
				return false;
			}
			if (this.originZoneId != that.originZoneId) {
				return false;
			}
		}
		boolean this_present_originRoomId = isSetOriginRoomId();
		boolean that_present_originRoomId = that.isSetOriginRoomId();
		if ((this_present_originRoomId) || (that_present_originRoomId)) {
			if ((!this_present_originRoomId) || (!that_present_originRoomId)) {
				return false;
			}
			if (this.originRoomId != that.originRoomId) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns the same value for every instance, which stays consistent with equals.
	 */
	public int hashCode()
	{
		return 0;
	}
	
	/**
	 * Different classes are ordered by class name. Otherwise each field is compared in id order:
	 * an unset field sorts before a set one, because Boolean false is less than true, and after
	 * that the values decide. The first nonzero result wins, so pluginName "a" against "b" is
	 * negative whatever the later fields hold. A null other throws NullPointerException.
	 */
	public int compareTo(ThriftAggregatePluginMessageEvent other)
	{
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		int lastComparison = 0;
		ThriftAggregatePluginMessageEvent typedOther = other;
		
		lastComparison = Boolean.valueOf(isSetPluginName()).compareTo(Boolean.valueOf(typedOther.isSetPluginName()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPluginName())
		{
			lastComparison = TBaseHelper.compareTo(this.pluginName, typedOther.pluginName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetEsObjects()).compareTo(Boolean.valueOf(typedOther.isSetEsObjects()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetEsObjects())
		{
			lastComparison = TBaseHelper.compareTo(this.esObjects, typedOther.esObjects);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetOriginZoneId()).compareTo(Boolean.valueOf(typedOther.isSetOriginZoneId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetOriginZoneId())
		{
			lastComparison = TBaseHelper.compareTo(this.originZoneId, typedOther.originZoneId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetOriginRoomId()).compareTo(Boolean.valueOf(typedOther.isSetOriginRoomId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetOriginRoomId())
		{
			lastComparison = TBaseHelper.compareTo(this.originRoomId, typedOther.originRoomId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}
	
	public _Fields fieldForId(int fieldId)
	{
		return _Fields.findByThriftId(fieldId);
	}
	
	/**
	 * Fields are not reset before reading, so reading into a used instance keeps its earlier
	 * values for any field missing from the input. A known id with an unexpected wire type is
	 * skipped and leaves the field as it was. If an id repeats, the later occurrence wins, and for
	 * the list a fresh list replaces the earlier one.
	 */
	public void read(TProtocol iprot)
			throws TException
	{
		TField field;
		iprot.readStructBegin();
		while (true)
		{
			field = iprot.readFieldBegin();
			// Type 0 is the stop marker that write emits after the last field.
			if (field.type == 0) {
				break;
			}
			switch (field.id)
			{
				case 1: 
					if (field.type == 11)
					{
						this.pluginName = iprot.readString();
					}
					else
					{
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2: 
					if (field.type == 15)
					{
						TList _list0 = iprot.readListBegin();
						// The list is presized to the count in its header, and each element
						// decodes itself through its own read.
						this.esObjects = new ArrayList(_list0.size);
						for (int _i1 = 0; _i1 < _list0.size; _i1++)
						{
							ThriftFlattenedEsObjectRO _elem2;
							_elem2 = new ThriftFlattenedEsObjectRO();
							_elem2.read(iprot);
							this.esObjects.add(_elem2);
						}
						iprot.readListEnd();
					}
					else
					{
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3: 
					if (field.type == 8)
					{
						this.originZoneId = iprot.readI32();
						// The bit is set only after the value has been read, so a failure partway
						// through leaves the field unset.
						setOriginZoneIdIsSet(true);
					}
					else
					{
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 4: 
					if (field.type == 8)
					{
						this.originRoomId = iprot.readI32();
						setOriginRoomIdIsSet(true);
					}
					else
					{
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default: 
					TProtocolUtil.skip(iprot, field.type);
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
		
		// Runs only after the whole struct, including its end marker, has been consumed.
		validate();
	}
	
	public void write(TProtocol oprot)
			throws TException
	{
		validate();
		
		oprot.writeStructBegin(STRUCT_DESC);
		// Absent fields are left out of the output entirely, so a reader sees them as unset, not
		// as null or 0.
		if ((this.pluginName != null) && (isSetPluginName()))
		{
			oprot.writeFieldBegin(PLUGIN_NAME_FIELD_DESC);
			oprot.writeString(this.pluginName);
			oprot.writeFieldEnd();
		}
		if ((this.esObjects != null) && (isSetEsObjects()))
		{
			oprot.writeFieldBegin(ES_OBJECTS_FIELD_DESC);
			// The list header declares element type 12 (struct) and the current size, and each
			// element then writes itself.
			oprot.writeListBegin(new TList((byte)12, this.esObjects.size()));
			for (ThriftFlattenedEsObjectRO _iter3 : this.esObjects)
			{
				
				_iter3.write(oprot);
			}
			oprot.writeListEnd();
			oprot.writeFieldEnd();
		}
		if (isSetOriginZoneId())
		{
			oprot.writeFieldBegin(ORIGIN_ZONE_ID_FIELD_DESC);
			oprot.writeI32(this.originZoneId);
			oprot.writeFieldEnd();
		}
		if (isSetOriginRoomId())
		{
			oprot.writeFieldBegin(ORIGIN_ROOM_ID_FIELD_DESC);
			oprot.writeI32(this.originRoomId);
			oprot.writeFieldEnd();
		}
		// Writes the stop marker that ends the field loop in read.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}
	
	/**
	 * Lists only the present fields, separated by commas, and first tracks whether a separator is
	 * needed. Example: with only originRoomId set to 7 the result is
	 * "ThriftAggregatePluginMessageEvent(originRoomId:7)".
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder("ThriftAggregatePluginMessageEvent(");
		boolean first = true;
		if (isSetPluginName())
		{
			sb.append("pluginName:");
			if (this.pluginName == null) {
				sb.append("null");
			} else {
				sb.append(this.pluginName);
			}
			first = false;
		}
		if (isSetEsObjects())
		{
			if (!first) {
				sb.append(", ");
			}
			sb.append("esObjects:");
			if (this.esObjects == null) {
				sb.append("null");
			} else {
				sb.append(this.esObjects);
			}
			first = false;
		}
		if (isSetOriginZoneId())
		{
			if (!first) {
				sb.append(", ");
			}
			sb.append("originZoneId:");
			sb.append(this.originZoneId);
			first = false;
		}
		if (isSetOriginRoomId())
		{
			if (!first) {
				sb.append(", ");
			}
			sb.append("originRoomId:");
			sb.append(this.originRoomId);
		}
		sb.append(")");
		return sb.toString();
	}
	
	/**
	 * Contains no checks, and the metadata marks every field as optional, so any mix of present
	 * fields passes both read and write.
	 */
	public void validate()
			throws TException
	{}
	
	/**
	 * Builds the field metadata, where requirement type 2 means optional and the value types match
	 * the wire types above. It then registers the unmodifiable map with FieldMetaData, which lets
	 * Thrift's reflective helpers look it up by class.
	 */
	static
	{
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
		tmpMap.put(_Fields.PLUGIN_NAME, new FieldMetaData("pluginName", (byte)2, new FieldValueMetaData((byte)11)));
		tmpMap.put(_Fields.ES_OBJECTS, new FieldMetaData("esObjects", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, ThriftFlattenedEsObjectRO.class))));
		
		tmpMap.put(_Fields.ORIGIN_ZONE_ID, new FieldMetaData("originZoneId", (byte)2, new FieldValueMetaData((byte)8)));
		tmpMap.put(_Fields.ORIGIN_ROOM_ID, new FieldMetaData("originRoomId", (byte)2, new FieldValueMetaData((byte)8)));
		
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(ThriftAggregatePluginMessageEvent.class, metaDataMap);
	}
	
	public static enum _Fields
		implements TFieldIdEnum
	{
		/**
		 * The ids and names here must match the TField descriptors and the cases in read.
		 */
		PLUGIN_NAME((short)1, "pluginName"),  ES_OBJECTS((short)2, "esObjects"),  ORIGIN_ZONE_ID((short)3, "originZoneId"),  ORIGIN_ROOM_ID((short)4, "originRoomId");
		/**
		 * Filled in the static block below, which runs after all the constants have been built.
		 */
		private static final Map<String, _Fields> byName = new HashMap();
		
		static
		{
			EnumSet<_Fields> all = EnumSet.allOf(_Fields.class);
			for (_Fields field : all) {
				byName.put(field.getFieldName(), field);
			}
		}
		
		/**
		 * Returns null for an unknown id, and fieldForId passes that null through unchanged.
		 */
		public static _Fields findByThriftId(int fieldId)
		{
			switch (fieldId)
			{
				case 1: 
					return PLUGIN_NAME;
				case 2: 
					return ES_OBJECTS;
				case 3: 
					return ORIGIN_ZONE_ID;
				case 4: 
					return ORIGIN_ROOM_ID;
			}
			return null;
		}
		
		/**
		 * Same as findByThriftId, but an unknown id throws, for example "Field 9 doesn't exist!".
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId)
		{
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			}
			return fields;
		}
		
		/**
		 * Uses exact, case-sensitive matching on the Thrift field name and returns null when no
		 * field has that name.
		 */
		public static _Fields findByName(String name)
		{
			return (_Fields)byName.get(name);
		}
		
		private final short _thriftId;
		private final String _fieldName;
		
		private _Fields(short thriftId, String fieldName)
		{
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}
		
		public short getThriftFieldId()
		{
			return this._thriftId;
		}
		
		public String getFieldName()
		{
			return this._fieldName;
		}
	}
}
