/*
 * Plain constants with no data. ordinal() and values() follow the declaration order, so reordering
 * the constants changes both.
 */
package com.obledor.android.core.features.constants;

/**
 * The steps of the login workflow, each with the screen that shows it.
 */
public enum LoginWorkflowScreenType {
    START,
    AUTHENTICATION,
    REGISTRATION,
    SECURITY_QUESTIONS,
    CONSENTS,
    SELECT_PROFILE,
    DASHBOARD,
    NO_PENDING_TASKS,
    ERROR
}
