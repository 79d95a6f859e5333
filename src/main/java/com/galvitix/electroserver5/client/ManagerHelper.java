/*
 * Keeps a client-side copy of users, buddies, zones and rooms in a UserManager and a ZoneManager,
 * and updates it from engine events. Nothing is tracked until setEs is called, because that call
 * registers each private handler with the engine by method name. Zones come from join-zone events
 * and rooms from the room lists inside them, so several handlers expect their zone, and often
 * their room, to exist already and use the lookup result without a null check. Handlers look a
 * user up by name, create one when absent and then change that same object.
 */
package com.galvitix.electroserver5.client;

import com.galvitix.electroserver5.client.api.EsAddBuddiesResponse;
import com.galvitix.electroserver5.client.api.EsBuddyStatusUpdateAction;
import com.galvitix.electroserver5.client.api.EsBuddyStatusUpdateEvent;
import com.galvitix.electroserver5.client.api.EsJoinRoomEvent;
import com.galvitix.electroserver5.client.api.EsJoinZoneEvent;
import com.galvitix.electroserver5.client.api.EsLeaveRoomEvent;
import com.galvitix.electroserver5.client.api.EsLeaveZoneEvent;
import com.galvitix.electroserver5.client.api.EsLoginResponse;
import com.galvitix.electroserver5.client.api.EsMessageType;
import com.galvitix.electroserver5.client.api.EsRemoveBuddiesResponse;
import com.galvitix.electroserver5.client.api.EsRoomListEntry;
import com.galvitix.electroserver5.client.api.EsRoomVariable;
import com.galvitix.electroserver5.client.api.EsRoomVariableUpdateAction;
import com.galvitix.electroserver5.client.api.EsRoomVariableUpdateEvent;
import com.galvitix.electroserver5.client.api.EsUpdateRoomDetailsEvent;
import com.galvitix.electroserver5.client.api.EsUserListEntry;
import com.galvitix.electroserver5.client.api.EsUserUpdateAction;
import com.galvitix.electroserver5.client.api.EsUserUpdateEvent;
import com.galvitix.electroserver5.client.api.EsUserVariable;
import com.galvitix.electroserver5.client.api.EsUserVariableUpdateAction;
import com.galvitix.electroserver5.client.api.EsUserVariableUpdateEvent;
import com.galvitix.electroserver5.client.api.EsZoneUpdateAction;
import com.galvitix.electroserver5.client.api.EsZoneUpdateEvent;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectRO;
import com.galvitix.electroserver5.client.user.User;
import com.galvitix.electroserver5.client.user.UserManager;
import com.galvitix.electroserver5.client.zone.Room;
import com.galvitix.electroserver5.client.zone.Zone;
import com.galvitix.electroserver5.client.zone.ZoneManager;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A helper the manages User and Room information
 */
public class ManagerHelper {

    private static final Logger log=LoggerFactory.getLogger(ManagerHelper.class);

    /**
     * Set by setEs and used only to reach the engine when registering listeners.
     */
    private ElectroServer es;
    
    private UserManager userManager;
    private ZoneManager zoneManager;
    
    /**
     * Both managers start empty, and no events are handled until setEs is called.
     */
    public ManagerHelper(){   
        userManager = new UserManager();
        zoneManager = new ZoneManager();
    }
    
    /**
     * Each string must match a handler method name in this class. setEs calls this on every call,
     * so each call registers the full set again.
     */
    private void registerListeners(){
        es.getEngine().addEventListener(EsMessageType.LoginResponse, this, "onLoginResponse", EsLoginResponse.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.JoinRoomEvent, this, "onJoinRoomEvent", EsJoinRoomEvent.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.LeaveRoomEvent, this, "onLeaveRoomEvent", EsLeaveRoomEvent.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.UserUpdateEvent, this, "onRoomUserUpdateEvent", EsUserUpdateEvent.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.UpdateRoomDetailsEvent, this, "onUpdateRoomDetailsEvent", EsUpdateRoomDetailsEvent.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.JoinZoneEvent, this, "onJoinZoneEvent", EsJoinZoneEvent.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.LeaveZoneEvent, this, "onLeaveZoneEvent", EsLeaveZoneEvent.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.ZoneUpdateEvent, this, "onZoneUpdateEvent", EsZoneUpdateEvent.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.RoomVariableUpdateEvent, this, "onRoomVariableUpdateEvent", EsRoomVariableUpdateEvent.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.UserVariableUpdateEvent, this, "onUserVariableUpdateEvent", EsUserVariableUpdateEvent.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.BuddyStatusUpdatedEvent, this, "onBuddyStatusUpdatedEvent", EsBuddyStatusUpdateEvent.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.AddBuddiesResponse, this, "onAddBuddiesResponse", EsAddBuddiesResponse.class, Integer.MAX_VALUE);
        es.getEngine().addEventListener(EsMessageType.RemoveBuddiesResponse, this, "onRemoveBuddiesResponse", EsRemoveBuddiesResponse.class, Integer.MAX_VALUE);
    }

    private void onLoginResponse(EsLoginResponse e){
        // A failed login changes nothing.
        if (e.isSuccessful()){
            User u = new User();
            u.setUserName(e.getUserName());
            u.setIsMe(true);
            
            //Set the User Variables
            for (String name:e.getUserVariables().keySet()){
                EsObjectRO readOnlyValue = e.getUserVariables().get(name);
                // The read-only value is wrapped in a new writable EsObject, so the stored
                // variable can be changed later.
                EsObject v = new EsObject();
                v.addAll(readOnlyValue);
                EsUserVariable uv = new EsUserVariable();
                uv.setName(name);
                uv.setValue(v);
                u.addUserVariable(uv);
            }
            
            //add the user to the big user manager
           userManager.addUser(u);
            
            //Add buddies to the buddy list
            for(String bname: e.getBuddyListEntries().keySet()){
                // An already tracked user is reused, so a buddy who is also a room member stays
                // one object.
                User buddy = getUserManager().userByName(bname);
                if(buddy==null){
                    buddy = new User();
                    buddy.setUserName(bname);
                }
                
                EsObjectRO bvRO = e.getBuddyListEntries().get(bname);
                EsObject bv = new EsObject();
                bv.addAll(bvRO);
                
                buddy.setBuddyVariable(bv);
                
                // Keeps the same user from being added to the buddy list twice.
                if(!buddy.getIsBuddy()){
                    getUserManager().addBuddy(buddy);
                }
            }
            
        }
    }
    
    private void onJoinRoomEvent(EsJoinRoomEvent e){
        // The zone must already exist from a join-zone event.
        Zone z = zoneManager.zoneById(e.getZoneId());
        Room r = z.roomById(e.getRoomId());
        // A room already known from the zone's room list is reused, otherwise it is created and
        // added before its details are set.
        if (r==null){
            r = new Room();
            r.setId(e.getRoomId());
            r.setName(e.getRoomName());
            z.addRoom(r);
        }        
        r.setDescription(e.getRoomDescription());
        r.setHasPassword(e.isHasPassword());
        r.setCapacity(e.getCapacity());
        r.setIsHidden(e.isHidden());
        
        //Set the room variables
        for (EsRoomVariable rve: e.getRoomVariables()){
            r.addRoomVariable(rve);
        }
        
        //Set the user variables for each user, add the user to the user manager
        for(EsUserListEntry entry: e.getUsers()){
            User u = new User();
            u.setUserName(entry.getUserName());
            // The user returned by addUser is used from here on, so the room gets whatever
            // instance the manager hands back.
            u = userManager.addUser(u);
            u = mergeUserListEntryToUser(entry, u);
            r.addUser(u);
        }
        
        // The room is marked joined only after its variables and users are filled in.
        z.addJoinedRoom(r);
    }
    
    private User mergeUserListEntryToUser(EsUserListEntry entry, User u){
        // Copies variables and video state only when the names match; for example an entry for
        // alice and a user bob leaves bob unchanged.
        if(entry.getUserName().equals(u.getUserName())){
            parseUserVariables(u, entry.getUserVariables());
            u.setVideoStreamName(entry.getVideoStreamName());
            u.setIsSendingVideo(entry.isSendingVideo());
        }
        return u;
    }
    
    private User userListEntryToUser(EsUserListEntry entry){
        User u = new User();
        u.setUserName(entry.getUserName());
        parseUserVariables(u, entry.getUserVariables());
        u.setVideoStreamName(entry.getVideoStreamName());
        u.setIsSendingVideo(entry.isSendingVideo());
        return u;
    }
    
    private void parseUserVariables(User u, List<EsUserVariable> list){
        for(EsUserVariable uve: list){
            u.addUserVariable(uve);
        } 
    }
    
    
    private void onLeaveRoomEvent(EsLeaveRoomEvent e){
        Zone z = zoneManager.zoneById(e.getZoneId());
        // Unlike most handlers, a missing zone or room is tolerated and the event is then ignored.
        if (z!=null){
            Room r = z.roomById(e.getRoomId());
            if (r!=null){
                if (r.getUsers()!=null){
                    // Taken before purgeUsers empties the list; five users before leaving give a
                    // count of four.
                    int numUsers = r.getUsers().size() - 1;
                    for (User u : r.getUsers()){
                        // Each user in the room is also dropped from the user manager by name.
                        userManager.removeUser(u.getUserName());
                    }
                    r.purgeUsers();
                    r.purgeRoomVariables();
                    r.setUserCount(numUsers);
                    // The room stays in the zone's room list; only its joined status is removed.
                    z.removeJoinedRoom(r);
                }
                else{
                    z.removeJoinedRoom(r);
                }
            }
        }
    }
    
    private void onRoomUserUpdateEvent(EsUserUpdateEvent e){
        User u = userManager.userByName(e.getUserName());
        // Zone and room must both exist.
        Zone z = zoneManager.zoneById(e.getZoneId());
        Room r = z.roomById(e.getRoomId());
        // A new user is stored only by the AddUser branch; for other actions it is changed and
        // then dropped.
        if(u==null){//user doesn't exist in user manager, create it
            u= new User();
            u.setUserName(e.getUserName());
        }
        // Variables are applied before the action, so they reach the user in every case, including
        // DeleteUser.
        parseUserVariables(u, e.getUserVariables());
        switch(e.getAction()){
            case AddUser:
                u = userManager.addUser(u);
                r.addUser(u);
                break;
            case DeleteUser:
                userManager.removeUser(u.getUserName());
                r.removeUser(e.getUserName());
                break;
            case SendingVideoStream:
                u.setIsSendingVideo(true);
                u.setVideoStreamName(e.getVideoStreamName());
                break;
            case StoppingVideoStream:
                u.setIsSendingVideo(false);
                u.setVideoStreamName(null);
                break;
        }
        
    }
    
    private void onUpdateRoomDetailsEvent(EsUpdateRoomDetailsEvent e){
        Zone z = zoneManager.zoneById(e.getZoneId());
        // Zone and room must both exist; each field below changes only when its flag says it was
        // updated.
        Room r = z.roomById(e.getRoomId());
        if (e.isCapacityUpdated())
            r.setCapacity(e.getCapacity());
        if(e.isRoomDescriptionUpdated())
            r.setDescription(e.getRoomDescription());
        if(e.isHiddenUpdated())
            r.setIsHidden(e.isHidden());
        if(e.isHasPasswordUpdated())
            r.setHasPassword(e.isHasPassword());
        // A room whose name did not change is never removed from the zone.
        if(e.isRoomNameUpdated()){
            r.setName(e.getRoomName());
            // Re-add it so the map is updated properly
            z.removeRoom(r.getId());
            z.addRoom(r);
        }
    }
    
    private void onJoinZoneEvent(EsJoinZoneEvent e){
        Zone z = zoneManager.zoneById(e.getZoneId());
        // A repeated join of a known zone keeps the existing zone object and only adds rooms to
        // it.
        if (z==null){
            z = new Zone();
            z.setId(e.getZoneId());
            z.setName(e.getZoneName());
            zoneManager.addZone(z);
        }
        
        for (EsRoomListEntry rle : e.getRooms()) {
            // Each listed room is built fresh, even when a room with that id is already present.
            parseAndAddRoom(z, rle);
        }
        
    }
    
    private void onLeaveZoneEvent(EsLeaveZoneEvent e){
        // Drops the zone, and so every room reached through it.
        zoneManager.removeZone(e.getZoneId());
    }
    
    private void onZoneUpdateEvent(EsZoneUpdateEvent e) {
        Zone z = zoneManager.zoneById(e.getZoneId());
        // Updates for an unknown zone are ignored.
        if (z!=null){
            // Looked up before the switch but used only by UpdateRoom.
            Room r = z.roomById(e.getRoomId());
            switch (e.getAction()) {
                case AddRoom:
                    parseAndAddRoom(z, e.getRoomListEntry());
                break;
                case DeleteRoom:
                    z.removeRoom(e.getRoomId());
                break;
                case UpdateRoom:
                    if (r!=null){
                        if (e.getRoomListEntry()!=null){
                            // The entry's user count is preferred; getRoomCount is used only when
                            // no entry is sent.
                            int userCount = e.getRoomListEntry().getUserCount();
                            r.setUserCount(userCount);
                        }
                        else{
                            if (r!=null){
                                r.setUserCount(e.getRoomCount());
                            }
                        }
                    }
                break;
            }
        }
    }
    
    private void parseAndAddRoom(Zone z, EsRoomListEntry rle){
        // The hidden flag is not read from the entry; it is set only by join-room and room-detail
        // events.
        Room r = new Room();
        r.setId(rle.getRoomId());
        r.setName(rle.getRoomName());
        r.setDescription(rle.getRoomDescription());
        r.setCapacity(rle.getCapacity());
        r.setUserCount(rle.getUserCount());
        r.setHasPassword(rle.isHasPassword());
        z.addRoom(r);
    }
    
    private void onRoomVariableUpdateEvent(EsRoomVariableUpdateEvent e){      
        Zone z = zoneManager.zoneById(e.getZoneId());
        // Zone and room must both exist.
        Room r = z.roomById(e.getRoomId());
        EsRoomVariable rv = r.roomVariableByName(e.getName());
        // For a VariableUpdated action on an unknown name, the changes go to this new object,
        // which is never added, so the room stays as it was.
        if(rv==null)
            rv=new EsRoomVariable();
        switch(e.getAction()){
            case VariableCreated:
                rv.setName(e.getName());
                rv.setValue(e.getValue());
                rv.setLocked(e.isLocked());
                rv.setPersistent(e.isPersistent());
                r.addRoomVariable(rv);
                break;
            case VariableUpdated:
                // Only change lock status if it changed
                if (e.isLockStatusChanged()) {
                    rv.setLocked(e.isLocked());
                }
                // Only change the value if the value changed
                if (e.isValueChanged()) {
                    rv.setValue(e.getValue());
                }
                break;
            case VariableDeleted:
                r.removeRoomVariable(e.getName());
                break;
        }
    }
    
    private void onUserVariableUpdateEvent(EsUserVariableUpdateEvent e){
        // The user must already be tracked.
        User u = userManager.userByName(e.getUserName());
        EsUserVariable uvFromEvent = e.getVariable();
        EsUserVariable uv = u.userVariableByName(uvFromEvent.getName());
        if (uv==null){
            // An unknown variable takes the event's own object, and an update of it is treated as
            // a create.
            uv=uvFromEvent;
            if (e.getAction() == EsUserVariableUpdateAction.VariableUpdated){
                // Changes the action on the event object itself, not just the local switch.
                e.setAction(EsUserVariableUpdateAction.VariableCreated);
            }
        }
        
        switch(e.getAction()){
            case VariableCreated:
                u.addUserVariable(uv);
                break;
            case VariableUpdated:
                uv.setValue(uvFromEvent.getValue());
                break;
            case VariableDeleted:
                // Removal goes by name, which for an unknown variable is the event's own name.
                u.removeUserVariable(uv.getName());
                break;
        }
    }
    
    private void onBuddyStatusUpdatedEvent(EsBuddyStatusUpdateEvent e){
        User u = userManager.userByName(e.getUserName());
        
        // A status update for an untracked name creates the user and adds it as a buddy.
        if(u==null){
            u= new User();
            u.setUserName(e.getUserName());
        }
        if(!u.getIsBuddy()){
            // The user returned by addBuddy is the one whose status is set below.
            u = userManager.addBuddy(u);
        }
        switch(e.getAction()){
            case LoggedIn:
                u.setIsLoggedIn(true);
                // Unlike at login, the event's object is stored as given, not wrapped in a new
                // EsObject.
                u.setBuddyVariable(e.getEsObject());
                break;
            case LoggedOut:
                // Logging out keeps the last buddy variable.
                u.setIsLoggedIn(false);
                break;
        }
    }
    
    private void onAddBuddiesResponse(EsAddBuddiesResponse e){
        for(String name:e.getBuddiesAdded()){
            User u = getUserManager().userByName(name);
            // Names not yet tracked become new users before being added as buddies.
            if(u==null){
                u=new User();
                u.setUserName(name);
            }
            if(u.getIsBuddy()==false){
                getUserManager().addBuddy(u);
            }
        }
        
    }
    
    private void onRemoveBuddiesResponse(EsRemoveBuddiesResponse e){
        for(String name:e.getBuddiesRemoved()){
            User u = getUserManager().userByName(name);
            // Names that are not tracked are skipped.
            if(u!=null){
                getUserManager().removeBuddy(u);
            }
        }
    }
    
    public UserManager getUserManager(){
        return userManager;
    }
    
    /**
     * Must be called before any event arrives. ElectroServer calls it in its constructor and again
     * after each reset.
     */
    public void setEs(ElectroServer value){
        es=value;
        registerListeners();
    }
    
    public ZoneManager getZoneManager(){
        return zoneManager;
    }
    
}
