package com.galvitix.electroserver5.client.user;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Provides methods for managing the users in the current Zone. This includes users & buddies.
 */
public class UserManager {

    private User me;
    private Map<String, User> usersByName = new ConcurrentHashMap<String, User>();

    /**
     * Checks if the given username already exists in this store.
     * @param userName String
     * @return true if given username already exists as a user, false otherwise
     */
    public boolean doesUserExist(String userName) {
        return usersByName.containsKey(userName);
    }

    /**
     * Adds a buddy to the list of known users, this method should rarely be used.
     * @param u EsUser to be added
     * @return EsUser - newly added user if not duplicate, existing user otherwise
     */
    public User addBuddy(User u) {
        // addUser may return an already stored instance. The buddy variable and flag are therefore
        // copied from u onto whichever instance is returned.
        User user = addUser(u);
        user.setBuddyVariable(u.getBuddyVariable());
        user.setIsBuddy(true);
        return user;
    }

    /**
     * Removes a previously added buddy. 
     * @param u
     */
    public void removeBuddy(User u) {
        // u may be a different object from the stored one, so both are cleared. The stored flag
        // must be false before removeUser runs, or that call will keep the entry.
        u.setIsBuddy(false);
        User stored = userByName(u.getUserName());
        if (stored != null) {
            stored.setIsBuddy(false);
        }
        removeUser(u.getUserName());
    }

    /**
     * Adds a user to the list of known users, this method should rarely be used.
     * @param u
     * @return EsUser of newly added (or existing user, if not a duplicate)
     */
    public User addUser(User u) {
        // Any user flagged isMe replaces the current me. This happens even when a stored user with
        // the same name wins below and u is dropped.
        if (u.getIsMe()) {
            me = u;
        }
        String userName = u.getUserName();
        // The first instance stored under a name is kept. A duplicate still adds a reference to
        // that stored instance.
        if (doesUserExist(userName)) {
            u = userByName(userName);
        } else {
            // A null user name throws here, because ConcurrentHashMap rejects null keys.
            usersByName.put(userName, u);
        }
        u.incrementReferences();
        return u;
    }

    /**
     * Removes a user from the list of known users. Rarely used except when the server
     * explicitly forces the client to remove a user.
     * @param userName
     */
    public void removeUser(String userName) {
        if (doesUserExist(userName)) {
            User u = userByName(userName);
            int references = u.decrementReferences();
            // The entry stays while references remain, or while the user is me or a buddy. The
            // count is still decremented in those cases. A user added twice needs two removeUser
            // calls before it goes.
            if (references <= 0 && !u.getIsMe() && !u.getIsBuddy()) {
                reallyRemoveUser(u);
            }
        }
    }

    private void reallyRemoveUser(User u) {
        usersByName.remove(u.getUserName());
    }

    /**
     * Returns an EsUser object for the given username.
     * @param userName
     * @return EsUser object or null if it cannot be found
     */
    public User userByName(String userName) {
        return usersByName.get(userName);
    }

    /**
     * Returns an EsUser object representing the current user.
     * @return EsUser object for current user 
     */
    public User getMe() {
        return me;
    }

    /**
     * Sets the current user object. This is used internally, but feel free to use it on your own!
     * This does not change the current user, it simply sets what user object returns for EsMe.
     * @param value
     */
    public void setMe(User value) {
        me = value;
    }

    /**
     * Returns a collection of all EsUser objects.
     * @return collection of EsUser objects, or null if no users are known.
     */
    public Collection<User> getUsers() {
        // Returns null when the map is empty. Otherwise it returns a live view of the stored
        // users.
        Collection<User> list = usersByName.values();
        if (list == null || list.isEmpty()) {
            list = null;
        }
        return list;
    }

    /**
     * Returns a collection of all EsUser objects who are buddies.
     * @return EsUser collection, or null if there are no known buddies
     */
    public Collection<User> getBuddies() {
        // Unlike getUsers, this returns a new list built at call time. It returns null when no
        // user is a buddy.
        Collection<User> allUsers = usersByName.values();
        Collection<User> list = null;
        if (allUsers != null && !allUsers.isEmpty()) {
            list = new ArrayList<User>();
            for (User user : allUsers) {
                if (user.getIsBuddy()) {
                    list.add(user);
                }
            }
            if (list != null && !list.isEmpty()) {
                return list;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
