package com.galvitix.electroserver5.client.connection;

import java.io.IOException;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;

/**
 * Internal class that manages NIO socket connections.
 *
 */
class NioSocketConnectionProcessor implements Runnable {
    
    /**
     * The size of this selector's key set is the count that connect() compares against 1000.
     */
    private Selector selector;

    /**
     * Constructs a processor.
     * @throws IOException if something goes awry
     */
    public NioSocketConnectionProcessor() throws IOException {
        // The constructor starts the processor's own thread right away, and that thread's loop
        // never exits.
        selector = Selector.open();
        Thread thread = new Thread(this);
        thread.start();

    }

    /**
     * Registers a NioSocketConnection with a given SocketChannel.
     * @param connection the connection
     * @param socket the channel
     * @throws ClosedChannelException if the channel is closed
     */
    public void register(NioSocketConnection connection, SocketChannel socket) throws ClosedChannelException {
        // This is the same lock run() holds while copying the key set, so registration cannot
        // change the set mid-copy.
        synchronized(selector.keys()) {
		    socket.register(selector, SelectionKey.OP_READ | SelectionKey.OP_CONNECT, connection);
		}
	}

    /**
     * Accessor for the number of connections handled by this processor.
     * This should be in a synchronized block.
     * @return how many connections are in the processor
     */
	public int count() {
		return selector.keys().size();
	}

    /**
     * Runs the selector's select operation with a 10 millisecond timeout. For
     * each connection that's ready to process (connectable or readable), its
     * own processing method is called.
     */
    @Override
    public void run() {

        for(;;) {
            
            try {
                // The 10 ms timeout makes the loop come round regularly even when nothing is
                // ready. A select failure is printed and the loop carries on.
                selector.select(10);
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }

			ArrayList<SelectionKey> keys;

			synchronized(selector.keys()) { 
				// Keys are iterated over a copy taken under the lock, so a concurrent register
				// cannot disturb the iteration.
				keys = new ArrayList<SelectionKey>(selector.selectedKeys());
				selector.selectedKeys().clear();
			}

            for (SelectionKey key : keys) {

               NioSocketConnection connection = (NioSocketConnection)key.attachment();

               // A key that is connectable is not also checked for readability on the same pass.
               try {
               if (key.isConnectable()) {

                   connection.handleConnectable();

               } else if (key.isReadable()) {

                   connection.handleReadable();

               }
               } catch (CancelledKeyException cke) {
                   // The channel was closed after selection; skip this key.
               }

           }

        }

    }


}
