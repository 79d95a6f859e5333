/*
 * Base for request messages; it adds nothing to EsMessage.
 */
package com.galvitix.electroserver5.client.api.helper;

public abstract class EsRequest extends EsMessage {
}
