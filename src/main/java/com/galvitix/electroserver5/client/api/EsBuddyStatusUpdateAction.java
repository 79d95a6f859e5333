/*
 * The two buddy status changes that can be named: logged in, logged out.
 */
package com.galvitix.electroserver5.client.api;

public enum EsBuddyStatusUpdateAction {

    LoggedIn,
    LoggedOut
}
