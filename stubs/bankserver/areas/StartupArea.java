// Part of the bank server stand-in (see bankserver.BankServer): what the app asks before login
// (culture and currency settings, security configuration, content, release notes, widgets).
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import bankserver.BankServer;

public final class StartupArea implements Area {

    /** Content values by "module/key" (RequestContent ContentModule/ContentKey). */
    private final Map<String, String> content = new HashMap<>();

    public StartupArea() {
        // "TRUE" keeps the username/password login (SplashScreenActivity turns OAuth on otherwise).
        content.put("SECURITY_CENTER/SECURITY_CENTER_ENABLED", "TRUE");
    }

    @Override
    public void register(BankServer server) {
        server.route("public/cultureSettings", call -> obj("Cultures", arr(java.util.List.of(obj(
                "ISOCode", "en-CA", "ISOCodeTwoWord", "en", "Active", true, "Default", true, "RightToLeft", false,
                "NumericDecimalSeparator", ".", "NumericGroupSeparator", ",",
                "CurrencyToTheRight", false, "CurrencySymbol", true, "CurrencySymbolText", "$",
                "CurrencyGroupSeparator", ",", "CurrencyDecimalSeparator", ".", "CurrencyDecimalDigits", 2,
                "CurrencyCode", false, "CurrencyCodeToTheRight", true, "CurrencyCodeSeparator", " ",
                "DateFormat", "yyyy-MM-dd", "DateMediumFormat", "MMM d, yyyy", "DateCompleteFormat", "MMMM d, yyyy",
                "DateFullFormat", "EEEE, MMMM d, yyyy", "DateTimeSeparator", " ", "TimeFormat", "HH:mm",
                "TimeCompleteFormat", "HH:mm:ss", "TimeFullFormat", "HH:mm:ss")))));

        server.route("public/currenciesSettings", call -> {
            JsonObject settings = new JsonObject();
            settings.add("CAD", obj("Code", "CAD", "Name", "Canadian dollar", "Exponent", 2, "Symbol", "$"));
            settings.add("USD", obj("Code", "USD", "Name", "US dollar", "Exponent", 2, "Symbol", "US$"));
            return obj("Settings", settings);
        });

        server.route("public/getSecurityConfigurations", call -> obj(
                "UserEngagementHub", obj("Enabled", false, "MultipleSurveys", false, "NoResponse", false),
                "MultiStepEnable", false, "questionsEnable", false, "questionsNumberGroups", 0, "questionsNumber", 0,
                "QuestionsPasswordRecoveryEnable", false, "imagesEnable", false, "imagesCaptionEnable", false,
                "ImagesMinRequired", 0));

        server.route("public/latestUpdateNotes", call -> obj(
                "Title", "What's new", "Date", "2026-12-01", "Number", "1.0.0", "IsMandatory", false,
                "ReleaseNotes", arr(java.util.List.of(obj("Title", "Faster transfers",
                        "Description", "Move money between your accounts in two taps.", "IsPreview", "false")))));

        server.route("public/content", call -> {
            String value = content.get(call.text("ContentModule") + "/" + call.text("ContentKey"));
            return obj("ContentId", call.text("ContentKey"), "Title", call.text("ContentKey"),
                    "ValueAsText", value == null ? "" : value, "ValueAsHtml", value == null ? "" : value);
        });

        server.route("public/contentByGroup", call -> obj("Content", new JsonArray()));

        server.route("public/widgets/getWidgets", call -> obj("Widgets", new JsonArray(), "Count", 0));

        // No service notice is running: a banner without title or text (ServiceBannerResponse).
        server.route("public/custom/getLoginBanner", call -> obj("Id", 0));

        // The co-browsing chat is not offered by this bank.
        server.route("public/custom/getRalderelConfiguration", call -> obj("Enabled", false, "Items", new JsonArray()));

        // The bank runs no campaign: positions and contents are empty lists.
        server.route("public/CampaignPositions", call -> obj("ObledorPositions", new JsonArray()));
        server.route("public/CampaignContent", call -> obj("CampaignsContent", new JsonArray()));

        server.route("public/onboarding/SetCookies", call -> obj("CookiesSuccess", true));
    }
}
