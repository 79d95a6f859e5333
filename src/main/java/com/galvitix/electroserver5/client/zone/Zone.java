package com.galvitix.electroserver5.client.zone;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Represents a zone on the server and is a container for
 * its rooms
 */
public class Zone{
	
	private int id;
	private String name;
	private Map<Integer,Room> roomsById = new ConcurrentHashMap<Integer,Room>();
	private Map<String,Room> roomsByName = new ConcurrentHashMap<String,Room>();
	private Map<Integer,Room> joinedRoomsById = new ConcurrentHashMap<Integer,Room>();
	
	/**
     * Finds a room in this zone by name
     * @param name the name of the room to find
     * @return The room if it exists, null in any other case
     */
	public Room roomByName(String name) {
		return roomsByName.get(name);
	}
	
	/**
     * Finds a room in this zone by id
     * @param roomId the id of the room to find
     * @return The room if it exists, null in any other case
     */
	public Room roomById(int roomId) {
		return roomsById.get(roomId);
	}
	
	/**
     * Adds a room to this zone
     * @param r the room to add
     */
	public void addRoom(Room r) {
		// The room is stamped with this zone's current id. A later setId on the zone does not
		// update rooms already added.
		r.setZoneId(id);
		// The id and name must be set before adding, since both keys are taken now. Renaming the
		// room later leaves it under its old name. A null name throws.
		roomsById.put(r.getId(),r);
		roomsByName.put(r.getName(),r);
	}
	
	/**
	 * Removes a room from the zone by id
	 * @param id the id of the room to remove
	 */
	public void removeRoom(int id) {
		// The name key comes from the room found by id, so both maps drop the same room.
		Room r = roomById(id);
		if (r!=null) {
			// Joined-room tracking is separate, so a removed room stays in the joined rooms until
			// removeJoinedRoom is called.
			roomsById.remove(id);
			roomsByName.remove(r.getName());
		}
	}
	
	// ------- getters and setters
	
	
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
         * Is a helper method that gives the rooms this user can
         * currently see
         * @return the rooms which can be a null Collection
         */
        @SuppressWarnings("unchecked")
    	public Collection<Room> getRooms() {
            // This is a live view of the map, or null when the zone has no rooms.
            Collection<Room> list = roomsById.values();
            if (list==null || list.isEmpty()) {
                    list = null;
            }
            return list;
        }
        
        /**
         * Is a helper method that gives the rooms which this user 
         * is currently joined to
         * @return The rooms which can be a null Collection
         */
        @SuppressWarnings("unchecked")
    	public Collection<Room> getJoinedRooms() {
            Collection<Room> list = joinedRoomsById.values();
            if (list==null || list.isEmpty()) {
                    list = null;
            }
            return list;
        }

        /**
         * Manually adds a room to the joined rooms tracking.
         * @param room the room which we have joined
         */
        public void addJoinedRoom(Room room) {
            // This is keyed by the room's id at call time. It is independent of roomsById, so the
            // room need not have been added with addRoom.
            joinedRoomsById.put(room.getId(), room);
        }
        
        
        /**
         * Manually removes a room from the joined rooms tracking
         * @param room the room which we left
         */
        public void removeJoinedRoom(Room room) {
            joinedRoomsById.remove(room.getId());
        }
	
}
