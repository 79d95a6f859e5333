/*
 * Three room variable changes that can be named: created, updated or deleted.
 */
package com.galvitix.electroserver5.client.api;

public enum EsRoomVariableUpdateAction {

    VariableCreated,
    VariableUpdated,
    VariableDeleted
}
