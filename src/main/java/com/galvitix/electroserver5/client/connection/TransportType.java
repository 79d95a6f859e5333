/*
 * The three binary transports an AvailableConnection can name: TCP, HTTP, UDP.
 */
package com.galvitix.electroserver5.client.connection;

public enum TransportType {

    BinaryTCP,
    BinaryHTTP,
    BinaryUDP
}
