/*
 * Two ways to build a request that has no fields of its own.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Request with no fields of its own, only the extended properties.
 */
public class RequestEmpty extends RequestObject {

    private static final long serialVersionUID = 2542106587567318014L;

    /**
     * This relies on the superclass no-argument constructor, so the extended properties stay as
     * RequestObject leaves them.
     */
    public RequestEmpty() {
    }

    public RequestEmpty(List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
    }
}
