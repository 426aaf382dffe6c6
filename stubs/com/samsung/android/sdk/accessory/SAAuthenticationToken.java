// Stand-in for com.samsung.android.sdk.accessory.SAAuthenticationToken (Samsung Accessory SDK,
// not served): the certificate token a peer presents when it is authenticated.
package com.samsung.android.sdk.accessory;

/**
 * Empty in this stub, unlike the Samsung SDK's token, which carries the authentication type and
 * key.
 */
public class SAAuthenticationToken {
}
