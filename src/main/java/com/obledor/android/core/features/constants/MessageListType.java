/*
 * Message list kinds with ids 0 to 2, resolved from an int by a linear scan.
 */
package com.obledor.android.core.features.constants;

import androidx.annotation.Nullable;

public enum MessageListType {

    RECEIVED(0),
    SENT(1),
    DELETED(2);

    private int type;

    MessageListType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Ids outside 0 to 2 return null, and this enum has no equals(int) overload for comparing
     * against a raw id.
     */
    @Nullable
    public static MessageListType getMessageListType(int type) {

        MessageListType[] messageListTypes = MessageListType.values();

        for (MessageListType messageListType : messageListTypes) {
            if(messageListType.getType() == type){
                return messageListType;
            }
        }

        return null;
    }
}
