/*
 * Converts between a DOM tree of variable definitions and EsObject values, in both directions.
 * Parsing starts at parseVariables, which hands each child node to parseVariable; that method
 * reads the name and type attributes and switches to the array form of the type when Entry
 * children are present. It then takes its value from the value attribute, the text content, the
 * Entry children or a recursive call back into parseVariables, and stores it on the EsObject
 * passed down. Generation starts at the public generateXmlFromEsObject, which wraps the entries in
 * a Variables element and recurses with a nesting level that sets the tab indentation. All methods
 * are static and no state is kept between calls.
 */
package com.galvitix.electroserver5.client.util;

import com.galvitix.electroserver5.client.api.EsDataType;
import com.galvitix.electroserver5.client.extensions.api.value.EsObject;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectEntry;
import com.galvitix.electroserver5.client.extensions.api.value.EsObjectRO;
import com.galvitix.electroserver5.client.extensions.api.value.Number;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper class to turn XML variable definitions into EsObjects
 * and EsObjects back into XML.
 */
public class XmlHelper {
    /**
     * Takes a variables node and turns it into an EsObject.
     * 
     * @param variablesNode The Node to parse - make sure it isn't the root of the XML doc.
     */
    public static EsObject parseVariables(Node variablesNode, XPath xpath) {
        // The result is created before the null check, so a null node yields an empty EsObject
        // rather than null.
        EsObject object = new EsObject();
        
        try {
            if (variablesNode != null) {
                NodeList nodes = variablesNode.getChildNodes();
                int nodeCnt = nodes.getLength();
                for (int i = 0; i < nodeCnt; i++) {
                    // Each child, including whitespace text and comments between elements, is
                    // passed on; parseVariable itself skips text and comment nodes.
                    Node node = nodes.item(i);            
                    parseVariable(object, xpath, node);
                }
                return object;
            }
            return object;
        } catch (Exception e) {
            // Any failure, such as a NumberFormatException from a bad number or an unsupported
            // type, surfaces as an unchecked RuntimeException wrapping the cause. Nested EsObject
            // parses run inside this try too.
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Reads one variable element and stores exactly one value under its name attribute on the
     * given object. Non-element text and comment nodes add nothing.
     */
    private static void parseVariable(EsObject object, XPath xpath, Node node) throws XPathExpressionException {
        // Ignore text and "commented out" text
        if (node.getNodeType() != Node.TEXT_NODE && node.getNodeType() != Node.COMMENT_NODE) {
            // Get the "type" and "name" node attributes
            NamedNodeMap attributes = node.getAttributes();
            Node typeNode = attributes.getNamedItem("type");
            Node nameNode = attributes.getNamedItem("name");
            
            // The variable to create is determined by type and name
            String typeName = typeNode.getFirstChild().getNodeValue().toLowerCase();
            String variableName = nameNode.getFirstChild().getNodeValue();
            // The type text is lowercased before the lookup, so type="Integer" and type="integer"
            // resolve the same way. An unknown name gives null, which is rejected just below.
            DataType type = DataType.findEnumByName(typeName);
            if (type == null) {
                throw new RuntimeException("Type " + typeName + " is not a supported type");
            }
            
            // The current node is an array if it has "entry" child nodes; the type
            // is then switched to its "_array" variant.
            boolean isArray = false;
            // Array detection looks only at child node names. A variable with any Entry child
            // becomes an array even if it also has other content.
            NodeList entryNodes = node.getChildNodes();
            if (containsEntryNodes(entryNodes)) {
                // The array type is found by appending "_array" to the scalar name, for example
                // "integer" becomes "integer_array". The generator strips that same suffix when
                // writing, so both sides agree on the naming.
                typeName = typeName + "_array";
                type = DataType.findEnumByName(typeName);
                if (type == null) {
                    throw new RuntimeException("Type " + typeName + " is not a supported type");
                }
                isArray = true;
            }
            
            
            // Get all the values we may need from the node.
            boolean isEmpty = false;
            // Starts as an empty string, so array and EsObject variables, which never set it, end
            // up flagged as empty below; their branches in the switch ignore that flag.
            String nodeValue = "";
            EsObject objectValue = null;
            String[] nodeValues = null;
            EsObject[] objectValues = null;
            
            if (isArray) {
                // EsObject arrays parse each entry as a nested variable list; all other arrays
                // collect the trimmed text of each entry as strings and convert them in the
                // switch.
                if (type == DataType.EsObjectArray) {
                    objectValues = parseEsObjectArray(node.getChildNodes(), xpath);
                } else {
                    nodeValues = parseEntries(node.getChildNodes(), xpath);
                }
                
            } else if (type == DataType.EsObject) {
                // A nested EsObject is built by recursing on this node's own children, so they
                // must themselves be variable elements.
                objectValue = parseVariables(node, xpath);
                
            } else {
                // check for "deep" mode - turns the XML Node subtree into a String variable
                boolean isDeep = isDeepNode(attributes.getNamedItem("deep"));
                
                if (isDeep) {
                    // Deep mode serializes the whole subtree, including this element itself, to
                    // markup. The declared type is then overridden to String regardless of what
                    // the type attribute said.
                    nodeValue = convertNodeToString(node);
                    type = DataType.String;
                    
                } else {
                    // check the "value" attribute for the data
                    Node valueNode = attributes.getNamedItem("value");
                    // A value attribute takes precedence over text content; when both are present
                    // the body text is ignored.
                    if (valueNode != null) {
                        nodeValue = valueNode.getFirstChild().getNodeValue();
                        
                    } else {
                        // no "value" attribute, then check the contents of the current node
                        Node firstChild = node.getFirstChild();
                        // Only the first child is read, so content split across several child
                        // nodes contributes just its first piece. An element with no children
                        // keeps the empty default.
                        if (firstChild != null) {
                            nodeValue = firstChild.getNodeValue();
                        }
                    }
                }
            }
            
            // A missing or blank value is treated as empty.
            if ((nodeValue != null) && (nodeValue.trim().length() != 0)) {
                // Surrounding whitespace is removed before any number parsing, since
                // Integer.parseInt and the like reject leading or trailing spaces.
                nodeValue = nodeValue.trim();
            } else {
                // Both a null node value and whitespace-only text land here, so "   " and a
                // missing value behave alike: numbers become zero, strings become "".
                isEmpty = true;
                nodeValue = "";
            }
            
            switch (type) {
                
                // Single values first
                case Integer:
                    // An empty value stores 0 instead of letting parseInt fail on "".
                    if (isEmpty) {
                        object.setInteger(variableName, 0);
                    } else {
                        object.setInteger(variableName, Integer.parseInt(nodeValue));
                    }
                        break;
                case String:           
                    object.setString(variableName, nodeValue);
                        break;
                case Double:
                    if (isEmpty) {
                        object.setDouble(variableName, 0);
                    } else {
                        object.setDouble(variableName, Double.parseDouble(nodeValue));
                    }
                        break;
                case Float:
                    if (isEmpty) {
                        object.setFloat(variableName, 0);
                    } else {
                        object.setFloat(variableName, Float.parseFloat(nodeValue));
                    }
                        break;
                case Boolean:
                        boolean booleanValue = false;
                        // Only "yes", "y" and "true", in any letter case, give true; anything
                        // else, including an empty value or "1", gives false.
                        booleanValue = nodeValue.equalsIgnoreCase("yes") ||
                                nodeValue.equalsIgnoreCase("y") ||
                                nodeValue.equalsIgnoreCase("true");
                        object.setBoolean(variableName, booleanValue);
                        break;
                // Byte and ByteArray share one path: the text is Base64, and the decoded length
                // picks the stored type rather than the declared one. For example, one decoded
                // byte is stored with setByte even under type bytearray, while three bytes are
                // stored with setByteArray even under type byte.
                case Byte:
                case ByteArray:
                    if (isEmpty) {
                        object.setByte(variableName, (byte) 0); 
                    } else {
                        byte[] byteArray = Base64.decode(nodeValue);
                        
                        // Check to see if it is a single byte or byte[]
                        if (byteArray.length > 1) {
                            object.setByteArray(variableName, byteArray);                   
                            
                        } else {
                            object.setByte(variableName, byteArray[0]);
                        }
                    }
                        break;
                case Character:
                    // The value is already trimmed, so a value made only of spaces arrives empty
                    // and falls through to the space default.
                    if (nodeValue.length() > 0) {
                        object.setChar(variableName, nodeValue.charAt(0));  // First character          
                    } else {
                        object.setChar(variableName, ' ');                  // Space character
                    }
                        break;
                case Long:
                    if (isEmpty) {
                        object.setLong(variableName, 0);
                    } else {
                        object.setLong(variableName, Long.parseLong(nodeValue));
                    }
                        break;
                case Short:
                    if (isEmpty) {
                        object.setShort(variableName, (short) 0);
                    } else {
                        object.setShort(variableName, Short.parseShort(nodeValue));
                    }
                        break;
                        
                // Object values
                case EsObject:
                    // objectValue was filled by the recursive parse above; this case is reached
                    // only on that path.
                    object.setEsObject(variableName, objectValue);                   
                        break;
                
                // Array values
                case EsObjectArray:
                    object.setEsObjectArray(variableName, objectValues);
                        break;
                case IntegerArray:
                    // Entries are converted in order. An entry whose trimmed text is empty becomes
                    // 0, while any other unparseable text throws and aborts the whole parse.
                    int[] intArray = new int[nodeValues.length];
                    for (int j = 0; j < nodeValues.length; j++) {
                        if (nodeValues[j].trim().length() == 0) {
                            intArray[j] = 0;
                        } else {
                            intArray[j] = Integer.parseInt(nodeValues[j]);
                        }
                    }
                    object.setIntegerArray(variableName, intArray);
                        break;
                case StringArray:
                    object.setStringArray(variableName, nodeValues);
                        break;
                case DoubleArray:
                    double[] doubleArray = new double[nodeValues.length];
                    for (int j = 0; j < nodeValues.length; j++) {
                        if (nodeValues[j].trim().length() == 0) {
                            doubleArray[j] = 0;
                        } else {
                            doubleArray[j] = Double.parseDouble(nodeValues[j]);
                        }
                    }
                    object.setDoubleArray(variableName, doubleArray);
                        break;
                case FloatArray:
                    float[] floatArray = new float[nodeValues.length];
                    for (int j = 0; j < nodeValues.length; j++) {
                        if (nodeValues[j].trim().length() == 0) {
                            floatArray[j] = 0;
                        } else {
                            floatArray[j] = Float.parseFloat(nodeValues[j]);
                        }
                    }
                    object.setFloatArray(variableName, floatArray);
                        break;
                case BooleanArray:
                    boolean[] boolArray = new boolean[nodeValues.length];
                    for (int j = 0; j < nodeValues.length; j++) {
                        // Each entry uses the same yes/y/true rule as the single Boolean case, so
                        // an empty entry becomes false.
                        boolArray[j] = nodeValues[j].equalsIgnoreCase("yes") ||
                                nodeValues[j].equalsIgnoreCase("y") || 
                                nodeValues[j].equalsIgnoreCase("true");
                    }
                    object.setBooleanArray(variableName, boolArray);
                        break;
                
                case CharacterArray:
                    // Each entry keeps only its first character; empty entries become a space.
                    char[] charArray = new char[nodeValues.length];
                    for (int j = 0; j < charArray.length; j++) {
                        if (nodeValues[j].length() > 0) {
                            charArray[j] = nodeValues[j].charAt(0);  // First character          
                        } else {
                            charArray[j] = ' ';                      // Space character
                        }
                    }
                    object.setCharArray(variableName, charArray);
                        break;
                case LongArray:
                    long[] longArray = new long[nodeValues.length];
                    for (int j = 0; j  < nodeValues.length; j++) {
                        if (nodeValues[j].trim().length() == 0) {
                            longArray[j] = 0;
                        } else {
                            longArray[j] = Long.parseLong(nodeValues[j]);
                        }
                    }
                    object.setLongArray(variableName, longArray);
                        break;
                case ShortArray:
                    short[] shortArray = new short[nodeValues.length];
                    for (int j = 0; j < shortArray.length; j++) {
                        if (nodeValues[j].trim().length() == 0) {
                            shortArray[j] = 0;
                        } else {
                            shortArray[j] = Short.parseShort(nodeValues[j]);
                        }
                    }
                    object.setShortArray(variableName, shortArray);
                    break;
                case Number:
                    if (isEmpty) {
                        // Number values are parsed as doubles, so "3" is stored as the number 3.0.
                        object.setNumber(variableName, 0);
                    } else {
                        object.setNumber(variableName, Double.parseDouble(nodeValue));
                    }
                        break;
                case NumberArray:
                    // Each element is wrapped in a Number, with empty entries stored as
                    // Number(0.0).
                    Number[] numberArray = new Number[nodeValues.length];
                    
                    for (int j = 0; j < numberArray.length; j++) {
                        if (nodeValues[j].trim().length() == 0) {
                            numberArray[j] = new Number(0.0);
                        } else {
                            numberArray[j] = new Number(Double.parseDouble(nodeValues[j]));
                        }
                    }
                    
                    object.setNumberArray(variableName, numberArray);
                        break;

                // Reached for any type the lookup knows but this switch does not handle.
                default:
                    throw new RuntimeException("Type " + type.getName() + " not supported in XML Configuration");
            }
        }
    }
    
    /**
     * Matches the node name case-insensitively, so both "Entry", as the generator writes it, and
     * "entry" count.
     */
    private static boolean containsEntryNodes(NodeList nodes) {
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equalsIgnoreCase("entry")) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Every child that is not a text node, element or otherwise, becomes one EsObject, built by
     * parsing that child's own children as variables.
     */
    private static EsObject[] parseEsObjectArray(NodeList entries, XPath xpath) {
        Collection<EsObject> objects = new ArrayList<EsObject>();
        int nodeCnt = entries.getLength();
        for (int i = 0; i < nodeCnt; i++) {
            if (entries.item(i).getNodeType() != Node.TEXT_NODE) {
                objects.add(parseVariables(entries.item(i), xpath));
            }
        }
        EsObject[] objectArray = new EsObject[objects.size()];
        objects.toArray(objectArray);
        return objectArray;
    }
    
    /**
     * Produces one string per child that has a first child. Whitespace text between elements and
     * empty elements such as <Entry/> have no first child and are skipped, so they add no array
     * slot.
     */
    private static String[] parseEntries(NodeList entries, XPath xpath) {
        Collection<String> strings = new ArrayList<String>();
        
        int nodeCnt = entries.getLength();
        for (int i = 0; i < nodeCnt; i++) {
            Node node = entries.item(i);
            if (node.getFirstChild() != null) {
                String val = node.getFirstChild().getNodeValue();
                if (val != null) {
                    // Trimming here means that whitespace-only entries reach the conversion loops
                    // as "" and take their empty-value defaults.
                    val = val.trim();
                } else {
                    val = "";
                }
                strings.add(val);
            }
        }
        
        String[] stringArray = new String[strings.size()];
        strings.toArray(stringArray);
        return stringArray;
    }
    
    /**
     * Public entry point for generation. Nested entries start at level 1, so they are indented one
     * tab inside the Variables wrapper.
     */
    public static String generateXmlFromEsObject(EsObjectRO object) {
        String xml = "<Variables>\n";
        xml += generateXmlFromEsObject(object, 1);
        return xml + "</Variables>";
    }
    
    /**
     * Concatenates one Variable element per entry in the order the EsObject iterates them; an
     * empty object gives "".
     */
    private static String generateXmlFromEsObject(EsObjectRO object, int level) {
        String xml = "";
        for (EsObjectEntry entry : object) {
            xml += generateXmlFromObjectEntry(entry, level);
        }
        return xml;
    }
    
    private static String generateXmlFromObjectEntry(EsObjectEntry entry, int level) {
        EsDataType esDataType = entry.getDataType();
        // The entry's data type is mapped to the local DataType so that one switch handles both
        // the type name and the value formatting.
        DataType dataType = DataType.findEnumFromEsDataType(esDataType);
        
        // Array types are written under their scalar name with the first "_array" removed; the
        // parser restores the array type by spotting the Entry children.
        String xml = generateIndent(level) + "<Variable name=\"" + entry.getName() + "\" type=\"" + 
                       dataType.getName().replaceFirst("_array", "") + "\">";
        
        switch (dataType) {
            case Integer:
                xml += entry.getInteger();
                break;
            case String:
                xml += escapeXmlText(entry.getString());
                break;
            case Double:
                xml += entry.getDouble();
                break;
            case Float:
                xml += entry.getFloat();
                break;
            case Boolean:
                xml += entry.getBoolean();
                break;
            case Byte:
                // A single byte is written as the Base64 of a one-byte array; on parsing, a
                // one-byte decode is stored back as a single byte.
                byte[] byteArray = new byte[1];
                byteArray[0] = entry.getByte();
                xml += Base64.encodeBytes(byteArray);
                break;
            case Character:
                xml += entry.getChar();
                break;
            case Long:
                xml += entry.getLong();
                break;
            case Short:
                xml += entry.getShort();
                break;
            case EsObject:
                // The nested entries start on a new line one level deeper, and the closing tag is
                // indented back to this element's level.
                xml += "\n" + generateXmlFromEsObject(entry.getEsObject(), level + 1) + generateIndent(level);
                break;
            case EsObjectArray:
                EsObject[] objectArray = entry.getEsObjectArray();
                xml += "\n";
                for (int i = 0; i < objectArray.length; i++) {
                    // Each array element gets its own Entry wrapper containing that object's
                    // variables, two levels below this Variable.
                    xml += generateIndent(level + 1) + "<Entry>\n";
                    xml += generateXmlFromEsObject(objectArray[i], level + 2);
                    xml += generateIndent(level + 1) + "</Entry>\n";
                }
                xml += generateIndent(level);
                break;
            case IntegerArray:
                int[] intArray = entry.getIntegerArray();
                xml += "\n";
                for (int i = 0; i < intArray.length; i++) {
                    xml += generateIndent(level + 1) + "<Entry>" + intArray[i] + "</Entry>\n";
                }
                xml += generateIndent(level);
                break;
            case StringArray:
                String[] stringArray = entry.getStringArray();
                xml += "\n";
                for (int i = 0; i < stringArray.length; i++) {
                    xml += generateIndent(level + 1) + "<Entry>" + escapeXmlText(stringArray[i]) + "</Entry>\n";
                }
                xml += generateIndent(level);
                break;
            case DoubleArray:
                double[] doubleArray = entry.getDoubleArray();
                xml += "\n";
                for (int i = 0; i < doubleArray.length; i++) {
                    xml += generateIndent(level + 1) + "<Entry>" + doubleArray[i] + "</Entry>\n";
                }
                xml += generateIndent(level);
                break;
            case FloatArray:
                float[] floatArray = entry.getFloatArray();
                xml += "\n";
                for (int i = 0; i < floatArray.length; i++) {
                    xml += generateIndent(level + 1) + "<Entry>" + floatArray[i] + "</Entry>\n";
                }
                xml += generateIndent(level);
                break;
            case BooleanArray:
                boolean[] booleanArray = entry.getBooleanArray();
                xml += "\n";
                for (int i = 0; i < booleanArray.length; i++) {
                    xml += generateIndent(level + 1) + "<Entry>" + booleanArray[i] + "</Entry>\n";
                }
                xml += generateIndent(level);
                break;
            // Byte arrays are written as one Base64 text body rather than as Entry children; the
            // parser relies on the decoded length to tell them apart from a single byte.
            case ByteArray:
                xml += Base64.encodeBytes(entry.getByteArray());
                break;
            case CharacterArray:
                char[] charArray = entry.getCharArray();
                xml += "\n";
                for (int i = 0; i < charArray.length; i++) {
                    xml += generateIndent(level + 1) + "<Entry>" + charArray[i] + "</Entry>\n";
                }
                xml += generateIndent(level);
                break;
            case LongArray:
                long[] longArray = entry.getLongArray();
                xml += "\n";
                for (int i = 0; i < longArray.length; i++) {
                    xml += generateIndent(level + 1) + "<Entry>" + longArray[i] + "</Entry>\n";
                }
                xml += generateIndent(level);
                break;
            case ShortArray:
                short[] shortArray = entry.getShortArray();
                xml += "\n";
                for (int i = 0; i < shortArray.length; i++) {
                    xml += generateIndent(level + 1) + "<Entry>" + shortArray[i] + "</Entry>\n";
                }
                xml += generateIndent(level);
                break;
            case Number:
                // Only the numeric value is written, using Java's default text form for it.
                xml += entry.getNumber().getValue();
                break;
            case NumberArray:
                Number[] numberArray = entry.getNumberArray();
                xml += "\n";
                for (int i = 0; i < numberArray.length; i++) {
                    xml += generateIndent(level + 1) + "<Entry>" + numberArray[i].getValue() + "</Entry>\n";
                }
                xml += generateIndent(level);
                break;
            default:
                throw new RuntimeException("Unable to encode data type " + dataType);
        }
        // Every case leaves the text ready for the closing tag, which is followed by a newline so
        // that sibling variables start on their own lines.
        return xml + "</Variable>\n";
    }
    
    /**
     * Returns one tab per level; level 0 or below gives "".
     */
    private static String generateIndent(int level) {
        String tabs = "";
        for (int i = 0; i < level; i++) {
            tabs += "\t";
        }
        return tabs;
    }
   
    private static String escapeXmlText(String text) {
        if (text == null) {
            return null;
        }
        // The ampersand is replaced first, so the "&" of the entities added afterwards is not
        // escaped again. For example, "a<b&c" becomes "a&lt;b&amp;c".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
   
    private static boolean isDeepNode(Node deepNode) {
        boolean isDeep = false;
        
        if (deepNode != null) {
            // Only the value "true", in any letter case, turns deep mode on; a missing attribute
            // or any other value leaves it off.
            String deepValue = deepNode.getFirstChild().getNodeValue();
            if ((deepValue != null) && deepValue.equalsIgnoreCase("true")) {
                isDeep = true;
            }
        }
        
        return isDeep;
    }
    
    // A method to convert an XML node and recursive child nodes to String
    private static String convertNodeToString(Node node) {        
        StringWriter writer = null;
        try {
            TransformerFactory transFactory = TransformerFactory.newInstance();
            Transformer transformer = transFactory.newTransformer();
            // An identity transformer with the xml output method copies the node and all its
            // descendants as markup.
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            Source src = new DOMSource(node);
            writer = new StringWriter();
            Result result = new StreamResult(writer);
            // Any transformer configuration or transform failure is rethrown below as an unchecked
            // RuntimeException.
            transformer.transform(src, result);
            
        } catch (Exception e) {
            throw new RuntimeException(e);
            
        } finally {
            // StringWriter.close has no effect on its buffer, so the collected text can still be
            // read after the finally block.
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when the transform succeeded, so the writer is non-null here.
        return writer.toString();
    }
}
