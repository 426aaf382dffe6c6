// Stand-in for com.samsung.android.sdk.accessory.SAAuthenticationToken (Samsung Accessory SDK,
// not served): the certificate token a peer presents when it is authenticated.
package com.samsung.android.sdk.accessory;

public class SAAuthenticationToken {

    private final byte[] key;

    SAAuthenticationToken(byte[] key) {
        this.key = key;
    }

    /** The encoded public key of the certificate the peer's application is signed with. */
    public byte[] getKey() {
        return key;
    }
}
