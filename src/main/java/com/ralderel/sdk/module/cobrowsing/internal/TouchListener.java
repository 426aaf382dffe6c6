/*
 * Receives touch events; CobrowsingCapturable extends it for the capturing module.
 */
package com.ralderel.sdk.module.cobrowsing.internal;

import telemetry.TouchEvent;

interface TouchListener {
  void onTouch(TouchEvent touchEvent);

}
