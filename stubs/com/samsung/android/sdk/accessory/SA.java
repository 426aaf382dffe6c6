// Stand-in for com.samsung.android.sdk.accessory.SA (Samsung Accessory SDK, not served): the SDK
// entry point; with no accessory framework on the device there is nothing to initialise.
package com.samsung.android.sdk.accessory;

import android.content.Context;

public class SA {

    /**
     * Only a null context fails here, unlike the Samsung SDK, which throws
     * SsdkUnsupportedException on devices it does not support.
     */
    public void initialize(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }
}
