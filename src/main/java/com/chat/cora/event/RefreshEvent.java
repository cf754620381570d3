/*
 * Declares no members; only the type itself carries meaning.
 */
package com.chat.cora.event;

public class RefreshEvent {
}
