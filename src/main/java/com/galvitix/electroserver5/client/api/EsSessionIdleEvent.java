/*
 * Represents a session idle event that carries no fields. Converting it to Thrift returns an empty
 * ThriftSessionIdleEvent, and reading from Thrift only casts the struct, throwing
 * ClassCastException for any other type.
 */
package com.galvitix.electroserver5.client.api;

import com.galvitix.electroserver5.client.api.helper.EsEvent;
import com.galvitix.electroserver5.thrift.ThriftSessionIdleEvent;

import org.apache.thrift.TBase;

public class EsSessionIdleEvent extends EsEvent {
  
  
  public EsSessionIdleEvent() {
    setMessageType(EsMessageType.SessionIdleEvent);
  }
  
  public EsSessionIdleEvent(TBase t) {
    fromThrift(t);
  }
  
  @Override
  public ThriftSessionIdleEvent toThrift() {
    ThriftSessionIdleEvent t_ = new ThriftSessionIdleEvent();
    return t_;
  }
  
  @Override
  public ThriftSessionIdleEvent newThrift() {
    ThriftSessionIdleEvent t_ = new ThriftSessionIdleEvent();
    return t_;
  }
  
  @Override
  public void fromThrift(TBase t_) {
    ThriftSessionIdleEvent event = (ThriftSessionIdleEvent)t_;
  }
  
}
