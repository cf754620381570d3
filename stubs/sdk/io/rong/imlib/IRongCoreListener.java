// Stand-in for the IM SDK (io.rong.imlib): connection status and received-message listeners.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCoreListener {
    interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTING, CONNECTED, DISCONNECTED, NETWORK_FAILED, TOKEN_REJECTED
        }

        void onChanged(ConnectionStatus status);
    }

    interface OnReceiveMessageListener {
        void onReceived(Message message);
    }
}
