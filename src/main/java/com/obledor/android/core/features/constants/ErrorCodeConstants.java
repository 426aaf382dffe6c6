package com.obledor.android.core.features.constants;

import java.util.Arrays;
import java.util.List;

/**
 * Error codes the framework reacts to.
 */
public class ErrorCodeConstants {

    /**
     * HTTP codes with which the web server says the session is gone: 401 Unauthorized and 440
     * Login Time-out.
     */
    public static final List<Integer> WebServerSessionExpiredCodes = Arrays.asList(401, 440);
}
