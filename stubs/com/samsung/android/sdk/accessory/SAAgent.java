// Stand-in for com.samsung.android.sdk.accessory.SAAgent (Samsung Accessory SDK, not served): the
// provider service that accepts connections from watch peers and creates one socket of the given
// class per connection.
package com.samsung.android.sdk.accessory;

import android.app.Service;

import java.lang.reflect.Constructor;

public abstract class SAAgent extends Service {

    public static final int CONNECTION_SUCCESS = 0;
    public static final int CONNECTION_FAILURE_NETWORK = 1280;
    public static final int AUTHENTICATION_SUCCESS = 0;

    private final String name;
    private final Class<? extends SASocket> socketClass;

    protected SAAgent(String name, Class<? extends SASocket> socketClass) {
        this.name = name;
        this.socketClass = socketClass;
    }

    protected void acceptServiceConnectionRequest(SAPeerAgent peerAgent) {
        try {
            SASocket socket = newSocket();
            socket.attach(peerAgent);
            onServiceConnectionResponse(peerAgent, socket, CONNECTION_SUCCESS);
        } catch (ReflectiveOperationException e) {
            onError(peerAgent, name + ": cannot create " + socketClass.getName(), CONNECTION_FAILURE_NETWORK);
        }
    }

    /** The framework reads the peer's certificate key and hands it to onAuthenticationResponse. */
    protected void authenticatePeerAgent(SAPeerAgent peerAgent) {
        onAuthenticationResponse(peerAgent, new SAAuthenticationToken(peerAgent.key()), AUTHENTICATION_SUCCESS);
    }

    // The socket class may be an inner class of the agent, whose constructor takes the agent.
    private SASocket newSocket() throws ReflectiveOperationException {
        for (Constructor<?> constructor : socketClass.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            constructor.setAccessible(true);
            if (types.length == 0) {
                return (SASocket) constructor.newInstance();
            }
            if (types.length == 1 && types[0].isInstance(this)) {
                return (SASocket) constructor.newInstance(this);
            }
        }
        throw new NoSuchMethodException(socketClass.getName() + "()");
    }

    protected abstract void onServiceConnectionRequested(SAPeerAgent peerAgent);

    protected abstract void onFindPeerAgentResponse(SAPeerAgent peerAgent, int result);

    protected void onServiceConnectionResponse(SASocket socket, int result) {
    }

    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
        onServiceConnectionResponse(socket, result);
    }

    protected void onAuthenticationResponse(SAPeerAgent peerAgent, SAAuthenticationToken authToken, int error) {
    }

    protected void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
    }
}
