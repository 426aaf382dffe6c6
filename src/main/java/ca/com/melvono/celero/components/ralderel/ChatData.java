/*
 * Holds string constants for identifiers and for the JSON body and URL path of the token login
 * request.
 */
package ca.com.melvono.celero.components.ralderel;

public class ChatData {

    public static final String MESSAGE_ID = "MESSAGE_ID";
    public static final String CALL_ID = "CALL_ID";

    public static String TOKEN_KEY = "token";
    public static String TYPE_KEY = "type";
    public static String TYPE = "JWT";
    public static String API_AUTH_URL_PATH = "/ralderel/rest/v3/authenticator/loginWithSecureToken?x-ralderel-apikey=";
}
