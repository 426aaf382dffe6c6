/*
 * Four lengths, from Full down to Short, that select the size of the pattern.
 */
package com.obledor.android.core.utils;

/**
 * The length of a date or time text, as in the configured DateAndTimePatterns and java.text.DateFormat.
 */
public enum DateType {
    Full,
    Long,
    Medium,
    Short
}
