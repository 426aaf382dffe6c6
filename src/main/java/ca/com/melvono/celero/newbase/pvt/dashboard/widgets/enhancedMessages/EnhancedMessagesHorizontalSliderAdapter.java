/*
 * Declares a class with no fields or methods.
 */
package ca.com.melvono.celero.newbase.pvt.dashboard.widgets.enhancedMessages;

public class EnhancedMessagesHorizontalSliderAdapter {
}
