// Part of the bank server stand-in (see bankserver.BankServer): what the app asks before login
// (culture and currency settings, security configuration, content, release notes; the widgets in WidgetsArea).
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

    /** Content titles by "module/key", where the page shows the content's title (else the key is its title). */
    private final Map<String, String> titles = new HashMap<>();

    /** The caption and address of a content value's link by "module/key" (the Description and Link of the answer). */
    private final Map<String, String[]> links = new HashMap<>();

    /** Content groups by module (RequestContent ContentModule): title and text of each item. */
    private final Map<String, String[][]> groups = new HashMap<>();

    public StartupArea() {
        // The "For you" offers of the pre-login landing, and the tour the update notes show.
        groups.put("FORYOU", new String[][]{{"Save more this winter", "Earn 4% on new deposits to High Interest Savings."}});
        groups.put("ONBOARDINGTOUR", new String[][]{{"Faster transfers", "Move money between your accounts in two taps."}});
        // First-time login's welcome and the agreement a member accepts there (third value: the app's content tag).
        groups.put("FTL", new String[][]{{"Welcome", "Prove your card to set up online banking.", "StepWelcome"},
                {"Digital Services Agreement", "The terms of online banking.", "DSA"}});
        // The same for the onboarding, with the text shown once the member is registered.
        groups.put("ONBOARDING", new String[][]{{"Welcome", "Prove your card to set up online banking.", "StepWelcome"},
                {"Digital Services Agreement", "The terms of online banking.", "DSA"},
                {"You are registered", "Sign in with your new username.", "CompletionSuccessful"},
                {"Registration failed", "Please call us to finish your registration.", "CompletionFailed"}});
        // The e-Transfer pages' texts: the contacts list's header and the Interac trade-mark notice.
        groups.put("ETRANSFERS", new String[][]{{"Contacts", "Send money to or request money from these contacts.", "InteracListContacts"},
                {"Interac", "Interac e-Transfer is a registered trade-mark of Interac Corp.", "LogoDisclaimer"}});
        // The CRA direct deposit form's texts: what it does and the consent (an individual's and a business's).
        groups.put("CRADIRECTDEPOSIT", new String[][]{
                {"Details", "Your CRA payments, such as tax refunds and benefits, will be deposited into the account you choose.", "IndividualMiddleDisclaimer"},
                {"Details", "Your business's CRA payments will be deposited into the account you choose.", "BusinessMiddleDisclaimer"},
                {"Consent", "I agree to have my CRA payments deposited into the account above.", "IndividualConsent"},
                {"Consent", "I agree to have my business's CRA payments deposited into the account above.", "BusinessConsent"}});
        // The money manager's disclaimer under its spending page.
        // The contact form's privacy agreement: the words beside its box, and the link to read it.
        content.put("CONTACTFORM/PrivacyAgreement", "I agree that the bank keeps my details to answer my message.");
        links.put("CONTACTFORM/PrivacyAgreement", new String[]{"Read the privacy agreement", "https://www.bank.example/privacy"});
        content.put("PFM/SpendingLandingInfo", "Spending insights are estimates based on your categorized transactions.");
        // The fingerprint login page of the security settings, and the terms the customer accepts to turn it on.
        titles.put("SETTINGS/FingerprintEnroll", "Fingerprint login");
        content.put("SETTINGS/FingerprintEnroll", "Log in with the fingerprint registered on this phone instead of your password.");
        titles.put("TERMSANDCONDITIONS/FingerprintTerms", "Fingerprint login terms");
        content.put("TERMSANDCONDITIONS/FingerprintTerms", "Any fingerprint registered on this phone can log in to your accounts. Keep only your own fingerprints on it.");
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
                "Title", "What's new", "Date", "2026-12-01", "Number", call.server.state.latestAppVersion, "IsMandatory", false,
                "ReleaseNotes", arr(java.util.List.of(obj("Title", "Faster transfers",
                        "Description", "Move money between your accounts in two taps.", "IsPreview", "false")))));

        server.route("public/content", call -> {
            String key = call.text("ContentModule") + "/" + call.text("ContentKey");
            String value = key.equals("SECURITY_CENTER/SECURITY_CENTER_ENABLED") ? call.server.state.securityCenterEnabled : content.get(key);
            JsonObject answer = obj("ContentId", call.text("ContentKey"), "Title", titles.getOrDefault(key, call.text("ContentKey")),
                    "ValueAsText", value == null ? "" : value, "ValueAsHtml", value == null ? "" : value);
            if (links.containsKey(key)) {
                answer.addProperty("Description", links.get(key)[0]);
                answer.addProperty("Link", links.get(key)[1]);
            }
            return answer;
        });

        server.route("public/contentByGroup", call -> {
            JsonArray items = new JsonArray();
            String[][] group = groups.get(call.text("ContentModule"));
            for (int i = 0; group != null && i < group.length; i++) {
                items.add(obj("ContentId", group[i].length > 2 ? group[i][2] : call.text("ContentModule") + "-" + (i + 1), "Title", group[i][0],
                        "Description", group[i][1], "ValueAsText", group[i][1], "ValueAsHtml", group[i][1], "Link", "",
                        "ContentImage", obj("Url", obj("Portrait", "", "Large", "", "Landscape", ""))));
            }
            return obj("Content", items);
        });

        // While no service notice is running: a banner with empty title and text (ServiceBannerResponse).
        server.route("public/custom/getLoginBanner", call -> {
            String title = call.server.state.loginBannerTitle;
            String text = call.server.state.loginBannerText;
            return obj("Id", title == null ? 0 : 1, "Title", title == null ? "" : title,
                    "ContentAsHtml", text == null ? "" : text, "ContentAsText", text == null ? "" : text);
        });

        // The co-browsing chat is not offered by this bank.
        server.route("public/custom/getRalderelConfiguration", call -> obj("Enabled", false, "Items", new JsonArray()));

        // The bank runs no campaign: positions and contents are empty lists.
        server.route("public/CampaignPositions", call -> obj("ObledorPositions", new JsonArray()));
        server.route("public/CampaignContent", call -> obj("CampaignsContent", new JsonArray()));

        server.route("public/onboarding/SetCookies", call -> obj("CookiesSuccess", true));
    }
}
