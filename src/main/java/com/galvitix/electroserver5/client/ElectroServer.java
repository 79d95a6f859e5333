/*
 * Ties a connection engine, a settings loader and a ManagerHelper together for one client. The
 * constructor links the helper to this object, which registers the helper's event handlers, and
 * subscribes to connection-closed events. loadAndConnect reads the server list, hands it to the
 * engine and starts connecting.
 */
package com.galvitix.electroserver5.client;

import com.galvitix.electroserver5.client.api.EsConnectionClosedEvent;
import com.galvitix.electroserver5.client.api.EsMessageType;
import com.galvitix.electroserver5.client.connection.EsEngine;
import com.galvitix.electroserver5.client.server.Server;
import com.galvitix.electroserver5.client.util.SettingsLoader;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.slf4j.LoggerFactory;

public class ElectroServer {

	private static final org.slf4j.Logger log=LoggerFactory.getLogger(ElectroServer.class);
    EsEngine engine = new EsEngine();
    ManagerHelper managerHelper = new ManagerHelper();
    private SettingsLoader settingsLoader = new SettingsLoader();


    static {
        // Runs once when the class loads and sets the log4j root level to OFF, which silences
        // every log4j logger across the JVM that inherits the root level.
        Logger.getRootLogger().setLevel(Level.OFF);
    }
	
	public ElectroServer(){
	    managerHelper.setEs(this);
	    // The handler is given by name, so this string must match the private method below.
	    engine.addEventListener(EsMessageType.ConnectionClosedEvent, this,
				"onConnectionClosedEvent", EsConnectionClosedEvent.class, Integer.MAX_VALUE);
	}
	
	private void onConnectionClosedEvent(EsConnectionClosedEvent e){
		// A fresh helper starts with empty user and zone managers, so all tracked state is
		// dropped. Callers that kept the old helper from getManagerHelper still hold the stale
		// one.
		if (!engine.isConnected()){
            //reset the state of all the managers
            managerHelper= new ManagerHelper();
            // Linking the new helper registers its handlers with the engine; without this call it
            // would never see events.
            managerHelper.setEs(this);
        }
	}
    
	/**
	 * An IOException while reading the settings is logged and passed on to the caller, and no
	 * connect is attempted. Any other exception reaches the caller too.
	 */
	public void loadAndConnect(String filePath)throws Exception{
	    log.debug("[Loading settings file from {}]",filePath);
        try {
            List<Server> servers = settingsLoader.readServerSettings(filePath);
            // Only reached when the settings were read without an IOException.
            onSettingsLoadComplete(servers);
        } catch (IOException iOException) {
            log.error("Settings file failed to load. Error: {}",iOException.toString());
            throw iOException;
        }
	}
	
	private void onSettingsLoadComplete(List<Server> servers){
        log.debug("[Settings file loaded]");
        // The server list is set on the engine before connect is called.
        engine.setServers(servers);
        engine.connect(null, null);
	}
    
	public EsEngine getEngine(){
	    return engine;
	}
    
    public SettingsLoader getSettingsLoader(){
        return settingsLoader;
    }
	
	public ManagerHelper getManagerHelper(){
	    return managerHelper;
	}
    
}
