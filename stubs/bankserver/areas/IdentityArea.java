// Part of the bank server stand-in (see bankserver.BankServer): the identity server's OpenID
// discovery document (https://identity.bank.example/.well-known/openid-configuration), which the
// app reads before it opens the sign-in page (AuthManager, OAuth on).
package bankserver.areas;

import static bankserver.Wire.obj;

import com.google.gson.JsonArray;

import bankserver.BankServer;

public final class IdentityArea implements Area {

    static final String ISSUER = "https://identity.bank.example";

    @Override
    public void register(BankServer server) {
        server.plainRoute(".well-known/openid-configuration", call -> obj(
                "issuer", ISSUER,
                "authorization_endpoint", ISSUER + "/connect/authorize",
                "token_endpoint", ISSUER + "/connect/token",
                "userinfo_endpoint", ISSUER + "/connect/userinfo",
                "end_session_endpoint", ISSUER + "/connect/endsession",
                "jwks_uri", ISSUER + "/.well-known/openid-configuration/jwks",
                "response_types_supported", list("code"),
                "subject_types_supported", list("public"),
                "id_token_signing_alg_values_supported", list("RS256"),
                "scopes_supported", list("openid", "profile", "offline_access")));
    }

    private static JsonArray list(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }
}
