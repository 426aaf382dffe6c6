/*
 * Checks with plain Gson that request and response classes use the server's capitalised field
 * names, and that output classes built from a parsed response expose the same values. A request is
 * serialised and inspected as a JsonObject. Responses are parsed from literals covering a success
 * with messages and progress, an error answer, and GenericOutput's handling of a missing result.
 */
package com.obledor.android.core.model.network;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.onBoarding.RequestAliasAvailable;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Requests and responses map to the server's field names, and the outputs read them right.
 */
public class WireMappingTest {

    /**
     * Gson holds no per-call state here, so one instance serves every test in the class.
     */
    private final Gson gson = new Gson();

    @Test
    public void requestUsesWireNames() {
        // An empty extended-properties list is still written out, which the has() check relies on;
        // default Gson leaves out null fields entirely.
        JsonObject json = JsonParser.parseString(gson.toJson(new RequestAliasAvailable(new ArrayList<ExtendedPropertie>(), "jdoe"))).getAsJsonObject();

        assertEquals("jdoe", json.get("Alias").getAsString());
        assertTrue(json.has("ExtendedProperties"));
    }

    @Test
    public void successResponseIsReadFromWireNames() {
        // The literal fills each top-level field a generic confirmation carries: status, account
        // refresh flag, operation id, messages, progress and result.
        ResponseGenericConfirmation response = gson.fromJson("{\"Status\":\"Ok\",\"RefreshAccounts\":true,\"OperationId\":\"op-7\","
                + "\"Messages\":[{\"Code\":\"M1\",\"Message\":\"Done\"}],\"Progress\":{\"Status\":10,\"ProcessId\":\"p\"},"
                + "\"Result\":{\"OperationResult\":true,\"ExtendedProperties\":[]}}", ResponseGenericConfirmation.class);

        assertEquals("Ok", response.getStatus());
        assertTrue(response.getRefreshAccounts());
        assertTrue(response.getResult().getOperationResult());
        // A success answer has no Error object, so the getter returns null.
        assertNull(response.getError());

        // BaseTransactionOutput takes its operation id, messages and progress from the response,
        // so each assert below ties one output getter to one wire field.
        BaseTransactionOutput output = new BaseTransactionOutput(response);
        assertEquals("op-7", output.getOperationId());
        assertEquals("Done", output.getMessages().get(0).getMessage());
        assertEquals(Integer.valueOf(10), output.getProgress().getStatus());
    }

    @Test
    public void errorResponseCarriesTheServerError() {
        ResponseGenericConfirmation response = gson.fromJson("{\"Status\":\"Error\",\"Error\":{\"Code\":\"COR:0002\","
                + "\"Message\":\"Session expired\",\"VisibleToHuman\":true}}", ResponseGenericConfirmation.class);

        assertEquals("COR:0002", response.getError().getCode());
        assertEquals("Session expired", response.getError().getMessage());
        assertTrue(response.getError().isVisibleToHuman());
        // An error answer has no Result, and getResult returns null rather than an empty result.
        assertNull(response.getResult());
    }

    @Test
    public void missingResultIsNotASuccess() {
        // The fifth argument is the operation result: null gives isResult false, and true gives
        // true.
        assertFalse(new GenericOutput(null, "Ok", null, null, null).isResult());
        assertTrue(new GenericOutput(null, "Ok", null, null, true).isResult());
    }
}
