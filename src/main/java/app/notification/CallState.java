/*
 * Call phases that call notifications store in their callState field.
 */
package app.notification;

public enum CallState {
  IDLE,
  CALLING,
  ACTIVE
}
