// Stand-in for the IM SDK (io.rong.imlib): error codes of the core client.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        SEND_FAILED, NOT_FOUND
    }
}
