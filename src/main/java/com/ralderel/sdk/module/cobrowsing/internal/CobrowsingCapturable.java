package com.ralderel.sdk.module.cobrowsing.internal;

/**
 * Interface that is implemented by the CapturingModule.
 */
public interface CobrowsingCapturable extends TouchListener {
  /**
   * Returns the current scale of the rendered viewport.
   *
   * @return scale factor
   */
  float getScale();

}
