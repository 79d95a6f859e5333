/*
 * Pairs a zone ID with a zone name and converts them to and from ThriftZoneListEntry. The setters
 * and fromThrift raise one *_set_ flag per field. toThrift writes only flagged fields and leaves
 * out a null name. Unlike the message classes, it implements EsEntity and sets no message type.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEntity;
import com.galvitix.electroserver5.thrift.ThriftZoneListEntry;

import org.apache.thrift.TBase;

public class EsZoneListEntry implements EsEntity {

	/**
	 * zoneId_ starts at 0, so zoneId_set_ separates a real zone 0 from an ID that was never given.
	 * After setZoneId(0), toThrift sends 0; without that call, the Thrift field stays unset.
	 */
	private int zoneId_;
	private boolean zoneId_set_;
	private String zoneName_;
	private boolean zoneName_set_;

	public EsZoneListEntry() {
	}

	public EsZoneListEntry(TBase t) {
		fromThrift(t);
	}

	@Override
	public ThriftZoneListEntry toThrift() {
		ThriftZoneListEntry t_ = new ThriftZoneListEntry();
		if (zoneId_set_) {
			int zoneId_ = getZoneId();
			t_.setZoneId(zoneId_);
		}
		if (zoneName_set_ && zoneName_ != null) {
			String zoneName_ = getZoneName();
			t_.setZoneName(zoneName_);
		}
		return t_;
	}

	@Override
	public ThriftZoneListEntry newThrift() {
		ThriftZoneListEntry t_ = new ThriftZoneListEntry();
		return t_;
	}
	
	@Override
	public void fromThrift(TBase t_) {
		ThriftZoneListEntry t = (ThriftZoneListEntry) t_;
		if (t.isSetZoneId()) {
			zoneId_ = t.getZoneId();
			zoneId_set_ = true;
		}
		// A missing or null name in t keeps the name this instance already had.
		if (t.isSetZoneName()) {
			if (t.getZoneName() != null) {
				zoneName_ = t.getZoneName();
				zoneName_set_ = true;
			}
		}
	}

	/**
	 * 
	 * @return ID of the Zone
	 */
	public int getZoneId() {
		return zoneId_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] ID of the Zone
	 */
	public void setZoneId(int v) {
		this.zoneId_ = v;
		zoneId_set_ = true;
	}

	/**
	 * 
	 * @return Name of the Zone
	 */
	public String getZoneName() {
		return zoneName_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] Name of the Zone
	 */
	public void setZoneName(String v) {
		this.zoneName_ = v;
		zoneName_set_ = true;
	}
}
