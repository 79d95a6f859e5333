package com.galvitix.electroserver5.client.util;

import com.galvitix.electroserver5.client.connection.AvailableConnection;
import com.galvitix.electroserver5.client.connection.TransportType;
import com.galvitix.electroserver5.client.server.Server;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Turns settings XML into Server objects, grouping the connection entries by their serverId.
 */
public class SettingsXMLParser {
	
    /**
     * A new XPath is taken from this factory on each call, because XPath objects are not
     * thread-safe.
     */
    private static final XPathFactory xPathFactory = XPathFactory.newInstance();
    private static final DocumentBuilderFactory factory= DocumentBuilderFactory.newInstance();

    static {
    	// keep the parser from resolving external entities and DTDs
    	try {
    		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    	}
    	catch (ParserConfigurationException e) {
    		// parsers without these features keep their defaults
    	}
    	// These two setters are outside the try, so they apply even when a setFeature call above
    	// is refused.
    	factory.setXIncludeAware(false);
    	factory.setExpandEntityReferences(false);
    }

	/**
	 * Assumes your XML settings document might have something like the
	 * structure below. Doesn't do thorough checking of the document.
	 * <br/><br/><code>
	 * &lt;settings&gt;<br/>
	 *  &lt;connection host="192.168.1.154" port="9899" serverId="LocalServer" transport="BinaryTCP"/&gt;<br/>
	 *  &lt;connection host="192.168.1.154" port="9898" serverId="LocalServer" transport="BinaryHTTP"/&gt;<br/>
	 *  &lt;connection host="192.168.1.154" port="8098" serverId="AnotherServer" transport="BinaryTCP"/&gt;<br/>
	 *  &lt;connection host="192.168.1.154" port="8097" serverId="AnotherServer" transport="BinaryHTTP"/&gt;<br/>
	 * &lt;/settings&gt;<br/>
	 * </code>
	 * @param doc The document to parse for Server configurations.
	 * @return A List of Server objects to connect to. Each Server holds all the possible different connections
	 * it has available. For example, a Server with an id named "LocalServer" which has available two connections; one
	 * BinaryTCP and one BinaryHTTP.
	 */
	public static List<Server> parse(Document doc) {
		Map<String, Server> serversById = new HashMap<String, Server>();
		NodeList connectionsNodeList;
    	try {
			// Only connection elements directly under a root named settings are matched. A
			// document with none of them gives an empty list.
			connectionsNodeList = (NodeList) getXPathEngine().evaluate("settings/connection", doc, XPathConstants.NODESET);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
    	// Every attribute is required. A missing one makes getNamedItem return null, and the
    	// following getNodeValue throws. A port that is not a number throws NumberFormatException.
    	for (int i=0; i<connectionsNodeList.getLength(); i++) {
			NamedNodeMap map = connectionsNodeList.item(i).getAttributes();
			String thisIp = map.getNamedItem("host").getNodeValue();
			int thisPort = Integer.parseInt(map.getNamedItem("port").getNodeValue());
			String thisServerId = map.getNamedItem("serverId").getNodeValue();
			// An unrecognised transport name gives a null transport, and the connection is still
			// added.
			TransportType thisTransportType = getTransportType(map.getNamedItem("transport").getNodeValue());
			
			AvailableConnection con = new AvailableConnection(thisIp, thisPort, thisTransportType);
			// Entries that share a serverId go to one Server, so four entries across two ids give
			// two Servers with two connections each.
			Server server = serversById.get(thisServerId);
			if (server==null) {
				server = new Server(thisServerId);
				serversById.put(thisServerId, server);
			}
			server.addAvailableConnection(con);
		}
		
		// HashMap values have no defined order, so the order of the returned list is unspecified
		// and may differ from the document.
		Collection<Server> servers = serversById.values();
		List<Server> list = new ArrayList<Server>();
		for( Server s : servers ) {
			list.add(s);
		}
		return list;
    }
    
    public static TransportType getTransportType(String transportName) {
    	// Matching is case-insensitive, so "binarytcp" and "BinaryTCP" both give BinaryTCP. Any
    	// other name gives null, and a null name throws.
    	String upper = transportName.toUpperCase();
    	return (upper.equals("BINARYTCP")) ? TransportType.BinaryTCP : (
    			(upper.equals("BINARYHTTP")) ? TransportType.BinaryHTTP : (
    					(upper.equals("BINARYUDP")) ? TransportType.BinaryUDP : null
    			)
    		  );
    }
    
    /**
	 * Gives a Document equivalent to the given XML string.
	 * Note this doesn't do any validation or schema stuff. If it's bad XML
	 * it will throw a RuntimeException.
	 *
	 * @param xml the xml string to parse into a Document
	 * @return the Document representation of the string.
	 */
	public static Document parseStringToDocument(String xml) {
		try {
			// The blank check is inside the try, so this RuntimeException goes out unchanged
			// through the rethrow below.
			if (xml==null || xml.trim().length()==0) {
				throw new RuntimeException("Provided XML is null or blank!");
			}
			StringReader reader = new StringReader(xml);
			
		    Document document = factory.newDocumentBuilder().parse( new InputSource( reader ) );
		    return document;
		}
		catch(Exception e) {
			// RuntimeExceptions pass through as they are. Checked parser and IO exceptions are
			// wrapped, keeping the original as the cause.
			if (e instanceof RuntimeException) {
				throw((RuntimeException)e);
			} else {
				throw(
						new RuntimeException("Fatal exception parsing the response XML - message: " + e.getMessage(),e)
				);
			}
		}
	}
    
    private static XPath getXPathEngine() {
    	return xPathFactory.newXPath();
    }

}
