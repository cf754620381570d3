// Stand-in for the IM SDK (io.rong.imkit.conversation.extension): the chat input panel's modes.
package io.rong.imkit.conversation.extension;

public enum InputMode {
    NormalMode, TextInput, EmoticonMode, VoiceInput
}
