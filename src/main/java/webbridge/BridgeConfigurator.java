/*
 * Hooks that adjust the configuration builder, receive the parsed configuration and apply
 * localized texts.
 */
package webbridge;

import org.json.JSONObject;

import bridgemodel.Configuration;

public interface BridgeConfigurator
{
	Configuration.Builder configure(Configuration.Builder builder);

	void onInitialized(Configuration configuration);

	void applyLocalizedTexts(JSONObject texts);
}
