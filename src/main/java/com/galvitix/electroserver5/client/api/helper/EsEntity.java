package com.galvitix.electroserver5.client.api.helper;

/**
 * A value carried inside messages, converted to and from its Thrift struct like a message.
 */
public interface EsEntity extends ThriftSerializable {
}
