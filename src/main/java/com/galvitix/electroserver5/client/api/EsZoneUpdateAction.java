/*
 * Three room changes within a zone that can be named: added, deleted or updated.
 */
package com.galvitix.electroserver5.client.api;

public enum EsZoneUpdateAction {

    AddRoom,
    DeleteRoom,
    UpdateRoom
}
