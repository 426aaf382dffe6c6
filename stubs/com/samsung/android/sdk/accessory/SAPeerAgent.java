// Stand-in for com.samsung.android.sdk.accessory.SAPeerAgent (Samsung Accessory SDK, not served):
// the remote (watch) side of a service connection.
package com.samsung.android.sdk.accessory;

public class SAPeerAgent {
}
