/*
 * Three user variable changes that can be named: created, updated or deleted.
 */
package com.galvitix.electroserver5.client.api;

public enum EsUserVariableUpdateAction {

    VariableCreated,
    VariableUpdated,
    VariableDeleted
}
