/*
 * Turns a JSON ICE configuration string into a list of servers and two session options, read
 * through the getters. parse is the only way to get an instance and sets every field. If the text
 * raises a JSONException, parse logs it and returns null, so callers must handle null. Each url
 * under a custom server becomes its own IceServer sharing that server's username and credential.
 */
package ice;

import com.opentok.android.Session;

import app.support.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IceConfigParser {

    private static final String TAG = "a";
    private List<Session.Builder.IceServer> iceServers;
    private Session.Builder.IncludeServers includeServers;
    private Session.Builder.TransportPolicy transportPolicy;

    private IceConfigParser() {
        iceServers = new ArrayList<>();
    }

    /**
     * Parse configuration and build ice config Object
     */
    public static IceConfigParser parse(String iceServerConfig) {
        try {
            JSONObject jsonIceConfig = new JSONObject(iceServerConfig);
            IceConfigParser iceConfigParser = new IceConfigParser();
            // Only a case-insensitive match of Custom's name selects Custom. A missing key gives
            // an empty string from optString, so it falls back to All, as does any other text.
            iceConfigParser.includeServers = (jsonIceConfig.optString("includeServers")
                .equalsIgnoreCase(Session.Builder.IncludeServers.Custom.toString()))
                ? Session.Builder.IncludeServers.Custom
                : Session.Builder.IncludeServers.All;
            // Likewise only a case-insensitive match of Relay's name selects Relay; any other
            // value, including a missing key, gives All.
            iceConfigParser.transportPolicy = (jsonIceConfig.optString("transportPolicy")
                .equalsIgnoreCase(Session.Builder.TransportPolicy.Relay.toString()))
                ? Session.Builder.TransportPolicy.Relay
                : Session.Builder.TransportPolicy.All;
            JSONArray customJsonServers = jsonIceConfig.optJSONArray("customServers");
            // A missing customServers or urls array adds no servers, and a missing username or
            // credential becomes an empty string.
            for (int serverIndex = 0; customJsonServers != null && serverIndex < customJsonServers.length(); serverIndex++) {
                JSONObject jsonServer = customJsonServers.optJSONObject(serverIndex);
                String username = jsonServer.optString("username");
                String credential = jsonServer.optString("credential");
                JSONArray jsonUrl = jsonServer.optJSONArray("urls");
                for (int urlIndex = 0; jsonUrl != null && urlIndex < jsonUrl.length(); urlIndex++) {
                    iceConfigParser.iceServers.add(new Session.Builder.IceServer(jsonUrl.getString(urlIndex),
                        username, credential));
                }
            }
            return iceConfigParser;
        } catch (JSONException E) {
            Logger.logError(TAG, "ICE configuration error : ", E.getMessage());
        }
        return null;
    }


    public List<Session.Builder.IceServer> getIceServers() {
        return iceServers;
    }


    public Session.Builder.IncludeServers getIncludeServers() {
        return includeServers;
    }


    public Session.Builder.TransportPolicy getTransportPolicy() {
        return transportPolicy;
    }

}
