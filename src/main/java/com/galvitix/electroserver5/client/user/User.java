package com.galvitix.electroserver5.client.user;

import com.galvitix.electroserver5.client.api.EsUserVariable;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Represents a user of the server.
 */
public class User {

    private EsObject buddyVariable;
    private String userName;
    private boolean isMe = false;
    /**
     * Starts as true, but getIsLoggedIn reports it only for buddies.
     */
    private boolean isLoggedIn = true;
    private boolean isBuddy = false;
    /**
     * A ConcurrentHashMap, so a null name or a null variable passed to put throws
     * NullPointerException.
     */
    private Map<String, EsUserVariable> userVariablesByName = new ConcurrentHashMap<String, EsUserVariable>();
    private String videoStreamName = null;
    private boolean isSendingVideo = false;
    private AtomicInteger references = new AtomicInteger(0);

    /**
     * Adds a userVariable to this user object. For internal use only.
     * @param userVariable
     */
    public void addUserVariable(EsUserVariable userVariable) {
        // Replaces any existing variable that has the same name.
        userVariablesByName.put(userVariable.getName(), userVariable);
    }

    /**
     * Removes a userVariable to this user object, if it exists. For internal use only.
     * @param name
     */
    public void removeUserVariable(String name) {
        userVariablesByName.remove(name);
    }

    /**
     * Retrieves the specific userVariable, if it exists. Otherwise returns null.
     * @param name
     * @return EsUserVariable if found, null otherwise
     */
    public EsUserVariable userVariableByName(String name) {
        return userVariablesByName.get(name);
    }

    /**
     * The username of the user.
     * @return
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Sets the username. For internal use only.
     * @param value username
     */
    public void setUserName(String value) {
        userName = value;
    }

    /**
     * Is this user object ME?
     * @return boolean, true if this is the current user, false otherwise
     */
    public boolean getIsMe() {
        return isMe;
    }

    /**
     * Sets the user object property "isMe". This should only be run internally.
     * @param value
     */
    public void setIsMe(boolean value) {
        isMe = value;
    }

    /**
     * Is this user a buddy?
     * @return boolean, true if this user is a buddy, false otherwise
     */
    public boolean getIsBuddy() {
        return isBuddy;
    }

    /**
     * Sets this user object as a buddy. For internal use only.
     * @param value
     */
    public void setIsBuddy(boolean value) {
        isBuddy = value;
    }

    /**
     * Returns a collection of user variables related to the user object.
     * @return collection of EsUserVariables
     */
    public Collection<EsUserVariable> getUserVariables() {
        // Returns null rather than an empty collection. A non-empty result is a live view of the
        // map, so later adds and removes show through it.
        Collection<EsUserVariable> list = userVariablesByName.values();
        if (list == null || list.isEmpty()) {
            list = null;
        }
        return list;
    }

    /**
     * The name of the stream the user is broadcasting.
     * @return The video stream name.
     */
    public String getVideoStreamName() {
        // The stream name stays hidden while isSendingVideo is false, even if a name has been set.
        return !isSendingVideo ? null : videoStreamName;
    }

    /**
     * Sets the video stream name of this user. For internal use only.
     * @param value
     */
    public void setVideoStreamName(String value) {
        videoStreamName = value;
    }

    /**
     * Indicates if the user is video streaming. For internal use only.
     * @return boolean, true if IS streaming video, false otherwise
     */
    public boolean getIsSendingVideo() {
        return isSendingVideo;
    }

    /**
     * Sets the isSendingVideo property. For internal use only.
     * @param value boolean
     */
    public void setIsSendingVideo(boolean value) {
        isSendingVideo = value;
    }

    /**
     * Indicates if the user is logged on. This value only matters for buddies, for any other user
     * this will always return false. For buddies, it indicates if they are online or not.
     * @return
     */
    public boolean getIsLoggedIn() {
        // Non-buddies always report false, whatever value is stored.
        return getIsBuddy() ? isLoggedIn : false;
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public void setIsLoggedIn(Boolean value) {
        isLoggedIn = value;
    }

    public EsObject getBuddyVariable() {
        // The variable is kept after the user stops being a buddy. It is only exposed while
        // getIsBuddy is true.
        return getIsBuddy() ? buddyVariable : null;
    }

    public void setBuddyVariable(EsObject value) {
        buddyVariable = value;
    }

    /**
     * Returns the live counter, not a snapshot of its value.
     */
    public AtomicInteger getReferences() {
        return references;
    }

    public void incrementReferences() {
        if (references == null) {
            references = new AtomicInteger(0);
        }
        references.incrementAndGet();
    }

    /**
     * No floor is applied, so the count can go below zero. UserManager treats any value of zero or
     * less as removable.
     */
    public int decrementReferences() {
        return references.decrementAndGet();
    }
}
