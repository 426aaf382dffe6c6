/*
 * Selects whether a formatted text holds the date, the time, or both.
 */
package com.obledor.android.core.utils;

/**
 * Which part of a moment a text shows.
 */
public enum DateDisplayType {
    Date,
    Time,
    DateAndTime
}
