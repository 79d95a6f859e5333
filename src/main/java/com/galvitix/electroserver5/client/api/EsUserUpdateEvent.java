package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftUserUpdateAction;
import com.galvitix.electroserver5.thrift.ThriftUserUpdateEvent;
import com.galvitix.electroserver5.thrift.ThriftUserVariable;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;

/**
 * Event reporting a change to a user's room or video state. Every field is optional and is sent
 * only when its _set_ flag is true.
 */
public class EsUserUpdateEvent extends EsEvent {

	private int zoneId_;
	private boolean zoneId_set_;
	private int roomId_;
	private boolean roomId_set_;
	private EsUserUpdateAction action_;
	private boolean action_set_;
	private String userName_;
	private boolean userName_set_;
	private List<EsUserVariable> userVariables_ = new ArrayList<EsUserVariable>();
	/**
	 * The variable list starts out empty and flagged as set, so toThrift always sends a list, even
	 * an empty one, unless setUserVariables(null) is called.
	 */
	private boolean userVariables_set_ = true;
	private boolean sendingVideo_;
	private boolean sendingVideo_set_;
	private String videoStreamName_;
	private boolean videoStreamName_set_;

	public EsUserUpdateEvent() {
		setMessageType(EsMessageType.UserUpdateEvent);
	}

	/**
	 * Unlike the no-arg constructor, this one does not call setMessageType.
	 */
	public EsUserUpdateEvent(TBase t) {
		fromThrift(t);
	}

	@Override
	public ThriftUserUpdateEvent toThrift() {
		ThriftUserUpdateEvent t_ = new ThriftUserUpdateEvent();
		// Primitive fields have no null state, so the flag alone decides whether they are sent. A
		// zoneId of 0 is still sent once it has been set.
		if (zoneId_set_) {
			int zoneId_ = getZoneId();
			t_.setZoneId(zoneId_);
		}
		if (roomId_set_) {
			int roomId_ = getRoomId();
			t_.setRoomId(roomId_);
		}
		if (action_set_ && action_ != null) {
			// The two enums are mapped by constant name, so EsUserUpdateAction and
			// ThriftUserUpdateAction must keep identical names. A mismatch throws
			// IllegalArgumentException.
			ThriftUserUpdateAction action_ = ThriftUserUpdateAction.valueOf(getAction().name());
			t_.setAction(action_);
		}
		if (userName_set_ && userName_ != null) {
			String userName_ = getUserName();
			t_.setUserName(userName_);
		}
		if (userVariables_set_ && userVariables_ != null) {
			List<ThriftUserVariable> userVariables_ = new ArrayList<ThriftUserVariable>();
			// An element of the list that is null would throw NullPointerException here.
			for (EsUserVariable userVariable : getUserVariables()) {
				ThriftUserVariable thriftUserVariable = userVariable.toThrift();
				userVariables_.add(thriftUserVariable);
			}
			t_.setUserVariables(userVariables_);
		}
		if (sendingVideo_set_) {
			boolean sendingVideo_ = isSendingVideo();
			t_.setSendingVideo(sendingVideo_);
		}
		if (videoStreamName_set_ && videoStreamName_ != null) {
			String videoStreamName_ = getVideoStreamName();
			t_.setVideoStreamName(videoStreamName_);
		}
		return t_;
	}

	@Override
	public ThriftUserUpdateEvent newThrift() {
		ThriftUserUpdateEvent t_ = new ThriftUserUpdateEvent();
		return t_;
	}
	
	@Override
	public void fromThrift(TBase t_) {
		ThriftUserUpdateEvent t = (ThriftUserUpdateEvent) t_;
		if (t.isSetZoneId()) {
			zoneId_ = t.getZoneId();
			zoneId_set_ = true;
		}
		if (t.isSetRoomId()) {
			roomId_ = t.getRoomId();
			roomId_set_ = true;
		}
		if (t.isSetAction()) {
			if (t.getAction() != null) {
				action_ = EsUserUpdateAction.valueOf(t.getAction().name());
				action_set_ = true;
			}
		}
		if (t.isSetUserName()) {
			if (t.getUserName() != null) {
				userName_ = t.getUserName();
				userName_set_ = true;
			}
		}
		if (t.isSetUserVariables()) {
			if (t.getUserVariables() != null) {
				// The incoming list replaces the current one rather than being merged into it.
				userVariables_ = new ArrayList<EsUserVariable>();
				for (ThriftUserVariable thriftUserVariable : t.getUserVariables()) {
					EsUserVariable userVariable = new EsUserVariable(thriftUserVariable);
					userVariables_.add(userVariable);
				}
				userVariables_set_ = true;
			}
		}
		if (t.isSetSendingVideo()) {
			sendingVideo_ = t.isSendingVideo();
			sendingVideo_set_ = true;
		}
		if (t.isSetVideoStreamName()) {
			if (t.getVideoStreamName() != null) {
				videoStreamName_ = t.getVideoStreamName();
				videoStreamName_set_ = true;
			}
		}
	}

	/**
	 * 
	 * @return ID of the Zone these events are experienced
	 */
	public int getZoneId() {
		return zoneId_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] ID of the Zone these events are experienced
	 */
	public void setZoneId(int v) {
		this.zoneId_ = v;
		zoneId_set_ = true;
	}

	/**
	 * 
	 * @return ID of the Room these events are experienced
	 */
	public int getRoomId() {
		return roomId_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] ID of the Room these events are experienced
	 */
	public void setRoomId(int v) {
		this.roomId_ = v;
		roomId_set_ = true;
	}

	/**
	 * 
	 * @return an EsUserUpdateAction identifying how the User's Room or sendingVideo status has changed
	 */
	public EsUserUpdateAction getAction() {
		return action_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] an EsUserUpdateAction identifying how the User's Room or sendingVideo status has changed
	 */
	public void setAction(EsUserUpdateAction v) {
		this.action_ = v;
		action_set_ = true;
	}

	/**
	 * 
	 * @return the User name performing an experienced events
	 */
	public String getUserName() {
		return userName_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] the User name performing an experienced events
	 */
	public void setUserName(String v) {
		this.userName_ = v;
		userName_set_ = true;
	}

	/**
	 * 
	 * @return collection of EsUserVariables for the User associated with the event
	 */
	public List<EsUserVariable> getUserVariables() {
		// Returns the live list itself, so callers who change it also change what toThrift sends.
		return userVariables_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] collection of EsUserVariables for the User associated with the event
	 */
	public void setUserVariables(List<EsUserVariable> v) {
		this.userVariables_ = v;
		userVariables_set_ = true;
	}

	/**
	 * 
	 * @return the state of this event if it shows the user has started/stopped sending video
	 */
	public boolean isSendingVideo() {
		return sendingVideo_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] the state of this event if it shows the user has started/stopped sending video
	 */
	public void setSendingVideo(boolean v) {
		this.sendingVideo_ = v;
		sendingVideo_set_ = true;
	}

	/**
	 * 
	 * @return the video stream name associated with a user starting to send/stop sending video
	 */
	public String getVideoStreamName() {
		return videoStreamName_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] the video stream name associated with a user starting to send/stop sending video
	 */
	public void setVideoStreamName(String v) {
		this.videoStreamName_ = v;
		videoStreamName_set_ = true;
	}
}
