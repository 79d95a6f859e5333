/*
 * Four user changes that can be named: added, deleted, video stream started, stopped.
 */
package com.galvitix.electroserver5.client.api;

public enum EsUserUpdateAction {

    AddUser,
    DeleteUser,
    SendingVideoStream,
    StoppingVideoStream
}
