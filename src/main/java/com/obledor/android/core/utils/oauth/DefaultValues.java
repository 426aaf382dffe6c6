/*
 * Holds constant defaults for OAuth requests; the class cannot be instantiated and its scope list
 * cannot be changed.
 */
package com.obledor.android.core.utils.oauth;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Values of the OAuth requests used when the configuration gives none.
 */
public final class DefaultValues {

    /**
     * OpenID Connect sign-in with the user's profile and a refresh token.
     */
    public static final List<String> SCOPES = Collections.unmodifiableList(Arrays.asList("openid", "profile", "offline_access"));

    /**
     * The private constructor prevents instances.
     */
    private DefaultValues() {
    }
}
