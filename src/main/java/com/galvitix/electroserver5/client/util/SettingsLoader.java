/*
 * Loads server settings by reading a whole file as text and passing it to SettingsXMLParser.
 */
package com.galvitix.electroserver5.client.util;

import com.galvitix.electroserver5.client.server.Server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Reads a settings file and hands its text to SettingsXMLParser.
 */
public class SettingsLoader {

    public List<Server> readServerSettings(String filePath) throws IOException {
        // Reads the whole file into memory and decodes it as UTF-8; a missing or unreadable file
        // fails with an IOException from Files.
        String xml = new String(Files.readAllBytes(Paths.get(filePath)), StandardCharsets.UTF_8);
        return SettingsXMLParser.parse(SettingsXMLParser.parseStringToDocument(xml));
    }
}
