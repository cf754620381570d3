/*
 * Declares an empty final class with no fields or methods.
 */
package com.chat.cora.base.dialog;

public final class PermissionExplainDialog$$ExternalSyntheticBackport0 {
}
