/*
 * A logout request that carries only a component tag; extended properties are passed to BaseInput
 * as null.
 */
package com.obledor.android.core.model.input.logout;

import com.obledor.android.core.model.input.BaseInput;

public class LogoutInput extends BaseInput {

    private static final long serialVersionUID = 2422656662098186184L;

    public LogoutInput(Integer componentTag) {
        super(componentTag, null);
    }
}
