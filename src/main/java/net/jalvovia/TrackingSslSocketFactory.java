/*
 * Wraps an SSLSocketFactory, forwarding each call to the delegate while remembering the last
 * socket it created. The reference is weak, so holding it here does not keep a closed or discarded
 * socket alive.
 */
package net.jalvovia;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

public final class TrackingSslSocketFactory extends SSLSocketFactory {
    // The most recently created socket.
    public WeakReference lastSocket;
    public final SSLSocketFactory delegate;

    public TrackingSslSocketFactory(SSLSocketFactory delegate) {
        super();
        this.delegate = delegate;
    }


    @Override
    public final String[] getDefaultCipherSuites() {
        // The cipher suite queries pass straight through and do not touch lastSocket.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        // Assigned only after the delegate returns, so if it throws, the earlier socket stays
        // recorded.
        this.lastSocket = new WeakReference(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localHost, localPort);
        this.lastSocket = new WeakReference(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        this.lastSocket = new WeakReference(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        this.lastSocket = new WeakReference(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The new socket layered over the given one is recorded, not the socket passed in.
        Socket layered = this.delegate.createSocket(socket, host, port, autoClose);
        this.lastSocket = new WeakReference(layered);
        return layered;
    }
}
