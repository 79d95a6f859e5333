/*
 * Prints one fixed line to standard output and does nothing else.
 */
package com.galvitix.electroserver5.client;

public class DummyMain {

    public static void main(String[] ignored) {
        System.out.println("Hello world");
    }

}
