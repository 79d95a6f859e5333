package com.galvitix.electroserver5.client.zone;

import com.galvitix.electroserver5.client.api.EsRoomVariable;
import com.galvitix.electroserver5.client.user.User;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Is a container for information about a room on the server.
 */
public class Room {
	
	/**
	 * ConcurrentHashMap rejects null keys and values, so adding a user whose user name is null
	 * throws.
	 */
	private boolean hasPassword = false;
	private int capacity = -1;
	private int userCount = 0;
	private boolean isHidden = false;
	private int id;
	private int zoneId;
	private String name;
	private String description;
	private String password;
	/**
	 * This stays -1 until setCapacity is called.
	 */
	private Map<String,EsRoomVariable> roomVariablesByName = new ConcurrentHashMap<String,EsRoomVariable>();
	private Map<String,User> usersByName = new ConcurrentHashMap<String,User>();
	private boolean isJoined = false; // True if the user of the client is in this room, false otherwise.
	
	/**
	 * all users are now gone and not joined.
	 */
	public void purgeUsers() {
		// The stored user count is kept. After adding 3 users and purging, getUserCount still
		// returns 3.
		usersByName.clear();
		isJoined = false;
	}
	
	/**
	 * all room variables are now gone.
	 */
	public void purgeRoomVariables() {
		roomVariablesByName.clear();
	}
	
	/**
	 * 
	 * @param name the name of a room variable to get the EsRoomVariable representing it.
	 * @return the matching room variable, or null if not found
	 */
	public EsRoomVariable roomVariableByName(String name) {
		return roomVariablesByName.get(name);
	}
	
	/**
	 * 
	 * @param rv the rv to add to the list
	 */
	public void addRoomVariable(EsRoomVariable rv) {
		roomVariablesByName.put(rv.getName(),rv);
	}
	
	/**
	 * 
	 * @param name the name of the room var to remove from the list
	 */
	public void removeRoomVariable(String name) {
		roomVariablesByName.remove(name);
	}
	
	/**
	 * 
	 * @param u the user to add to the internal map
	 */
	public void addUser(User u) {
		// A user with the same name replaces the earlier entry, so the count grows only for new
		// names.
		usersByName.put(u.getUserName(), u);
		// The stored count is overwritten with the map size, replacing any value set through
		// setUserCount.
		setUserCount(usersByName.size());
                if( u.getIsMe() ) {
                    isJoined = true;
                }
	}
	
	/**
	 * removes a user from the internal list with the matching userName.
	 * @param name the name of the the user to remove.
	 */
	public void removeUser(String name) {
		// The count is reset to the map size even when no user matched. With an empty map, a
		// stored count of 12 becomes 0.
		User u = usersByName.remove(name);
		setUserCount(usersByName.size());
                // Only removing this client's own user clears the joined flag.
                if( u != null && u.getIsMe() ) {
                    isJoined = false;
                }
	}
	
	// ------ getters and setters -----
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param value the name to set
	 */
	public void setName(String value) {
		name = value;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param value the id to set
	 */
	public void setId(int value) {
		id = value;
	}

	/**
	 * @return the zoneId
	 */
	public int getZoneId() {
		return zoneId;
	}

	/**
	 * @param value the zoneId to set
	 */
	public void setZoneId(int value) {
		zoneId = value;
	}

	/**
	 * 
	 * @return the userCount
	 */
	public int getUserCount() {
		// While any user is tracked, the map size wins. Otherwise the last stored count is
		// returned, which can come from setUserCount without user details.
		return (usersByName!=null && !usersByName.isEmpty()) ? usersByName.size() : userCount;
	}	

	/**
	 * 
	 * @return the users, or null if there are none
	 */
	@SuppressWarnings("unchecked")
	public Collection<User> getUsers() {
		// This is a live view of the map, not a copy. It becomes null when empty, so callers must
		// check for null.
		Collection<User> list = usersByName.values();
		if (list==null || list.isEmpty()) {
			list = null;
		}
		return list;
	}
	
	/**
	 * @return the hasPassword
	 */
	public boolean getHasPassword() {
		return hasPassword;
	}

	/**
	 * @param value the hasPassword to set
	 */
	public void setHasPassword(boolean value) {
		hasPassword = value;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param value the description to set
	 */
	public void setDescription(String value) {
		description = value;
	}

	/**
	 * @return the capacity
	 */
	public int getCapacity() {
		return capacity;
	}

	/**
	 * @param value the capacity to set
	 */
	public void setCapacity(int value) {
		capacity = value;
	}

	/**
	 * @return the isHidden
	 */
	public boolean getIsHidden() {
		return isHidden;
	}

	/**
	 * @param value the isHidden to set
	 */
	public void setIsHidden(boolean value) {
		isHidden = value;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param value the password to set
	 */
	public void setPassword(String value) {
		password = value;
	}
	
	/**
	 * gives the room variables in this room
	 * @return the room variables, or null if there are none
	 */
	@SuppressWarnings("unchecked")
	public Collection<EsRoomVariable> getRoomVariables() {
		// This is a live view, and null when no variables are held.
		Collection<EsRoomVariable> list = roomVariablesByName.values();
		if (list==null || list.isEmpty()) {
			list=null;
		}
		return list;
	}

	
	/**
	 * True if the user of the client is joined, false otherwise.
	 * @return whether the user of the client is joined
         */
	public boolean getIsJoined() {
		return isJoined;
	}

	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}
}
