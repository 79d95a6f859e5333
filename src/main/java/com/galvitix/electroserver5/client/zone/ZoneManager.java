package com.galvitix.electroserver5.client.zone;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Is basically a container for all the zone information.
 */
public class ZoneManager{

    private Map<Integer,Zone> zonesById = new ConcurrentHashMap<Integer,Zone>();
    private Map<String,Zone> zonesByName = new ConcurrentHashMap<String,Zone>();
            
    /**
     * Gets a zone with a name if this manager has the zone
     * tracked.
     * 
     * @param name the name of the zone to find
     * @return The zone with the matching name or null if not found
     */
    public Zone zoneByName(String name) {
        return zonesByName.get(name);
    }

    /**
     * Gets a zone with a id if this manager has the zone
     * tracked.
     * 
     * @param id the id of the zone to find
     * @return The zone with the matching id or null if not found
     */
    public Zone zoneById(int id) {
        return zonesById.get(id);
    }
	
    /**
     * Adds a zone to the list.
     * 
     * @param z the zone to add
     */
    public void addZone(Zone z) {
        // The id and name are read now, so setting them after adding leaves stale keys. A null
        // name throws.
        zonesById.put(z.getId(),z);
        zonesByName.put(z.getName(),z);
    }
	
    /**
     * removes a zone from the internal lists by id.
     * 
     * @param zoneId removes a zone from the list with the matching id
     */
    public void removeZone(int zoneId) {
        // The zone is looked up by id first so that its name key can also be removed. An unknown
        // id does nothing.
        Zone z = zoneById(zoneId);
        if (z!=null) {
            zonesById.remove(zoneId);
            zonesByName.remove(z.getName());
        }
    }
        
    /**
     * Gives the active zone list.
     * 
     * @return the zones, which could be a null collection.
     */
    @SuppressWarnings("unchecked")
    public Collection<Zone> getZones() {
        // This is a live view of the map, or null when no zones are tracked.
        Collection<Zone> list = zonesById.values();
        if (list==null || list.isEmpty()) {
                list = null;
        }
        return list;
    }

}
