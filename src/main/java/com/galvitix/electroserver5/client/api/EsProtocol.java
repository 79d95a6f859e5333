package com.galvitix.electroserver5.client.api;

/**
 * The protocol a client uses. No caller in this tree names a constant.
 */
public enum EsProtocol {
}
