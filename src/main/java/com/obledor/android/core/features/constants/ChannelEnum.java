/*
 * Channels keyed by sparse numeric ids. getChannel scans for an exact match and returns null when
 * none is found.
 */
package com.obledor.android.core.features.constants;

import androidx.annotation.Nullable;

public enum ChannelEnum {

    /**
     * Id 0 is a real constant, so getChannel(0) returns CHANNEL_NOT_SPECIFIED rather than null.
     */
    CHANNEL_NOT_SPECIFIED(0),
    WEB1(1),
    MOBILE2(2),
    CONTACT_CENTER(3),
    BRANCH(5),
    WEB(7),
    WEB_CORPORATE(8),
    MOBILE(13),
    CALL_CENTRE(17),
    CALL_CENTRE_VRS(18),
    BACKOFFICE(24),
    MOBILE_APPS(35),
    PSD2(40),
    FRONT_OFFICE(59),
    WORKFLOW(67),
    MIDDLEWARE(68);

    private int channelId;

    ChannelEnum(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }

    @Nullable
    public static ChannelEnum getChannel(int channelId) {

        ChannelEnum[] channels = ChannelEnum.values();
        for (ChannelEnum channel : channels) {
            if (channel.getChannelId() == channelId) {
                return channel;
            }
        }
        return null;
    }

    /**
     * Overload of equals taking an int; it checks the id only and does not take part in Object
     * equality.
     */
    public boolean equals(int channelId) {
        return this.channelId == channelId;
    }
}
