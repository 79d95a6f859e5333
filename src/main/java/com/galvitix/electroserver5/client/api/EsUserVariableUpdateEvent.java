package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftUserVariable;
import com.galvitix.electroserver5.thrift.ThriftUserVariableUpdateAction;
import com.galvitix.electroserver5.thrift.ThriftUserVariableUpdateEvent;

import org.apache.thrift.TBase;

/**
 * Event reporting that a user variable was changed, naming the user, the variable and the action.
 */
public class EsUserVariableUpdateEvent extends EsEvent {

	private String userName_;
	private boolean userName_set_;
	private EsUserVariable variable_;
	private boolean variable_set_;
	private EsUserVariableUpdateAction action_;
	private boolean action_set_;

	public EsUserVariableUpdateEvent() {
		setMessageType(EsMessageType.UserVariableUpdateEvent);
	}

	/**
	 * This constructor leaves the message type unset, unlike the no-arg constructor.
	 */
	public EsUserVariableUpdateEvent(TBase t) {
		fromThrift(t);
	}

	@Override
	public ThriftUserVariableUpdateEvent toThrift() {
		ThriftUserVariableUpdateEvent t_ = new ThriftUserVariableUpdateEvent();
		if (userName_set_ && userName_ != null) {
			String userName_ = getUserName();
			t_.setUserName(userName_);
		}
		if (variable_set_ && variable_ != null) {
			// The nested variable converts itself, so its own null-skipping rules apply to its
			// name and value.
			ThriftUserVariable variable_ = getVariable().toThrift();
			t_.setVariable(variable_);
		}
		if (action_set_ && action_ != null) {
			// The mapping is by enum constant name, so EsUserVariableUpdateAction and
			// ThriftUserVariableUpdateAction must keep matching names, or valueOf throws
			// IllegalArgumentException.
			ThriftUserVariableUpdateAction action_ = ThriftUserVariableUpdateAction.valueOf(getAction().name());
			t_.setAction(action_);
		}
		return t_;
	}

	@Override
	public ThriftUserVariableUpdateEvent newThrift() {
		ThriftUserVariableUpdateEvent t_ = new ThriftUserVariableUpdateEvent();
		return t_;
	}
	
	@Override
	public void fromThrift(TBase t_) {
		ThriftUserVariableUpdateEvent t = (ThriftUserVariableUpdateEvent) t_;
		if (t.isSetUserName()) {
			if (t.getUserName() != null) {
				userName_ = t.getUserName();
				userName_set_ = true;
			}
		}
		if (t.isSetVariable()) {
			if (t.getVariable() != null) {
				variable_ = new EsUserVariable(t.getVariable());
				variable_set_ = true;
			}
		}
		if (t.isSetAction()) {
			if (t.getAction() != null) {
				// The same name mapping in reverse. Thrift action names with no Es counterpart
				// throw here.
				action_ = EsUserVariableUpdateAction.valueOf(t.getAction().name());
				action_set_ = true;
			}
		}
	}

	/**
	 * 
	 * @return name of the User associated with the User Variable
	 */
	public String getUserName() {
		return userName_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] name of the User associated with the User Variable
	 */
	public void setUserName(String v) {
		this.userName_ = v;
		userName_set_ = true;
	}

	/**
	 * 
	 * @return the User Variable involved with this event
	 */
	public EsUserVariable getVariable() {
		return variable_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] the User Variable involved with this event
	 */
	public void setVariable(EsUserVariable v) {
		this.variable_ = v;
		variable_set_ = true;
	}

	/**
	 * 
	 * @return the specific EsUserVariableUpdateAction that occurred relative to the User Variable
	 */
	public EsUserVariableUpdateAction getAction() {
		return action_;
	}

	/**
	 * 
	 * @param v [OPTIONAL] the specific EsUserVariableUpdateAction that occurred relative to the User Variable
	 */
	public void setAction(EsUserVariableUpdateAction v) {
		this.action_ = v;
		action_set_ = true;
	}
}
