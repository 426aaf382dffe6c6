// Part of the bank server stand-in (see bankserver.BankServer): opening an account -- the bank's
// catalogue of account types (major types and the minor types under each, a term deposit's rates),
// the intended use it asks for, the account-opening questions, whether the customer's SIN is on
// file, and the opening itself, funded from one of the customer's accounts.
package bankserver.areas;

import static bankserver.Wire.amount;
import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class OpenAccountArea implements Area {

    /** Major types the bank opens online: code, category (ExternalProductCategory), title, description, product type. */
    private static final String[][] MAJOR_TYPES = {
            {"CK", "CK", "Chequing accounts", "Everyday banking with unlimited debit transactions.", "18"},
            {"SAV", "SAV", "Savings accounts", "Put money aside and earn interest.", "1"},
            {"TD", "TD", "Term deposits", "A guaranteed rate for the term you choose.", "17"}};

    /** Minor types: major code, category, minor code, title, description. */
    private static final String[][] MINOR_TYPES = {
            {"CK", "CK", "CK-UNL", "Unlimited Chequing", "Unlimited transactions for a flat monthly fee."},
            {"CK", "CK", "CK-STU", "Student Chequing", "No monthly fee while you study."},
            {"SAV", "SAV", "SAV-HI", "High Interest Savings", "A higher rate on every dollar."},
            {"TD", "TD", "TD-GIC", "Guaranteed Investment Certificate", "Your money grows at a fixed rate."}};

    /**
     * The rates of the term deposits (InterestRate): minor code, rate id, minimum and maximum
     * amount, minimum and maximum term, its units, the term's and the rate's descriptions, rate.
     */
    private static final Object[][] RATES = {
            {"TD-GIC", "GIC-Y", 500.0, 100000.0, 1, 5, "Years", "1 to 5 years", "3.25%", 3.25},
            {"TD-GIC", "GIC-M", 1000.0, 100000.0, 6, 11, "Months", "6 to 11 months", "2.80%", 2.80}};

    /**
     * The account-opening questions (Question): id, text, the answers' values and texts, and the
     * answer the bank accepts online (the others are for a branch).
     */
    private static final Object[][] QUESTIONS = {
            {1, "Third party", "Will anyone other than you use or deposit to this account?", new String[][]{{"1", "Yes"}, {"2", "No"}}, "2"},
            {2, "Politically exposed person", "Are you, or a member of your family, a politically exposed person?", new String[][]{{"1", "Yes"}, {"2", "No"}}, "2"}};

    @Override
    public void register(BankServer server) {
        // Some of the app's paths end with "/" (CeleroConstants.OpenAccountInterface).
        server.route("private/custom/accounts/getAccountMajorTypes", this::majorTypes);
        server.route("private/custom/accounts/getAccountMinorTypes", this::minorTypes);
        server.route("private/custom/accounts/getProductDetails", this::productDetails);
        // The bank asks no intended use for a personal account (IntendedUseOutput).
        server.route("private/custom/accounts/getIntendedUse/", call -> {
            call.customer();
            return obj("ShowIntendedUse", false, "Items", new JsonArray());
        });
        server.route("private/custom/accounts/AccountOpeningQuestions/", this::questions);
        server.route("private/custom/customers/hasSin", call -> {
            BankState.Customer customer = call.customer();
            boolean onFile = customer.sin != null;
            return obj("Success", onFile, "Message", onFile ? "" : "No SIN on file.", "Items", new JsonArray());
        });
        server.route("private/custom/accounts/openAccount/", this::openAccount);
    }

    private JsonElement majorTypes(Call call) {
        call.customer();
        List<JsonElement> types = new ArrayList<>();
        for (String[] type : MAJOR_TYPES) {
            types.add(obj("MajorTypeCode", type[0], "ExternalProductCategory", type[1], "MajorTypeDescription", type[2],
                    "ContentTitle", type[2], "ContentDescription", type[3], "AllowsAccountOpening", true));
        }
        return obj("MajorTypes", arr(types));
    }

    /** The minor types of the major type and category asked for (OpenAccountGroupingTypeInput). */
    private JsonElement minorTypes(Call call) {
        call.customer();
        List<JsonElement> types = new ArrayList<>();
        for (String[] type : MINOR_TYPES) {
            if (type[0].equalsIgnoreCase(call.text("MajorTypeCode")) && type[1].equalsIgnoreCase(call.text("ExternalProductCategory"))) {
                types.add(obj("MajorTypeCode", type[0], "MinorTypeCode", type[2], "MinorTypeDescription", type[3],
                        "ContentTitle", type[3], "ContentDescription", type[4], "AllowsAccountOpening", true));
            }
        }
        return obj("MinorTypes", arr(types));
    }

    /** The rates of the term deposit asked for (SelectTermDepositInput); the bank keeps no registered plans for the customer. */
    private JsonElement productDetails(Call call) {
        call.customer();
        List<JsonElement> rates = new ArrayList<>();
        for (Object[] rate : RATES) {
            if (rate[0].equals(call.text("MinorTypeCode"))) {
                rates.add(obj("RateId", rate[1], "MinAmount", rate[2], "MaxAmount", rate[3], "MinTerm", rate[4], "MaxTerm", rate[5],
                        "TermUnits", rate[6], "TermDescription", rate[7], "RateDescription", rate[8], "Rate", rate[9]));
            }
        }
        return obj("InterestRates", arr(rates), "RegisteredPlans", new JsonArray());
    }

    private JsonElement questions(Call call) {
        call.customer();
        JsonArray questions = new JsonArray();
        for (Object[] q : QUESTIONS) {
            List<JsonElement> answers = new ArrayList<>();
            String[][] options = (String[][]) q[3];
            for (int i = 0; i < options.length; i++) {
                answers.add(obj("QuestionId", q[0], "Value", options[i][0], "Description", options[i][1],
                        "DisplayValue", options[i][1], "Order", i + 1, "Active", true, "Selected", false,
                        "CorrectAnswer", options[i][0].equals(q[4])));
            }
            questions.add(obj("QuestionId", q[0], "DisplayValue", q[1], "Description", q[2], "Order", q[0],
                    "Active", true, "Answers", arr(answers)));
        }
        return questions;
    }

    /** A term deposit's amount and term are within one of its minor type's rates, in that rate's units. */
    private static void checkTerm(Call call, double deposit) {
        String term = call.text("TermValue");
        for (Object[] rate : RATES) {
            if (rate[0].equals(call.text("MinorTypeCode")) && rate[6].equals(call.text("TermUnits")) && term != null
                    && Integer.parseInt(term) >= (Integer) rate[4] && Integer.parseInt(term) <= (Integer) rate[5]
                    && deposit >= (Double) rate[2] && deposit <= (Double) rate[3]) {
                return;
            }
        }
        throw new BankError("OPN:5", "The amount or the term is outside the rates of this term deposit.");
    }

    /**
     * Opens the account (OpenAccountInput) of a catalogue minor type once every question has the
     * answer the bank accepts, and moves the initial deposit into it from the funding account.
     */
    private JsonElement openAccount(Call call) {
        BankState.Customer customer = call.customer();
        String major = call.text("AccountMajorType");
        String category = call.text("ExternalProductCategory");
        String[] majorType = null;
        for (String[] type : MAJOR_TYPES) {
            if (type[0].equalsIgnoreCase(major) && type[1].equalsIgnoreCase(category)) {
                majorType = type;
            }
        }
        boolean minorKnown = false;
        for (String[] type : MINOR_TYPES) {
            minorKnown |= majorType != null && type[0].equals(majorType[0]) && type[2].equals(call.text("MinorTypeCode"));
        }
        if (majorType == null || !minorKnown) {
            throw new BankError("OPN:1", "This account type cannot be opened online.");
        }
        String name = call.text("AccountName");
        if (name == null || name.isBlank()) {
            throw new BankError("OPN:2", "Give the account a name.");
        }
        Map<String, String> answers = new HashMap<>();
        JsonElement given = call.body.get("Answers");
        if (given != null && given.isJsonArray()) {
            for (JsonElement answer : given.getAsJsonArray()) {
                JsonObject a = answer.getAsJsonObject();
                answers.put(a.get("QuestionId").getAsString(), a.has("Value") ? a.get("Value").getAsString() : null);
            }
        }
        for (Object[] q : QUESTIONS) {
            if (!q[4].equals(answers.get(String.valueOf(q[0])))) {
                throw new BankError("OPN:3", "Please call us to open this account: " + q[1] + ".");
            }
        }
        if (customer.sin == null && (call.text("Sin") == null || !call.text("Sin").matches("\\d{9}"))) {
            throw new BankError("OPN:4", "Your SIN is needed to open an account.");
        }
        double deposit = call.number("FundingAmount");
        if ("TD".equals(majorType[0])) {
            checkTerm(call, deposit);
        }
        String reference = call.server.state.nextId("OPN-");
        synchronized (customer) {
            BankState.Account from = TransfersArea.debit(customer, call.text("FundingAccountNumber"), deposit);
            String prefix = customer.accounts.get(0).number.substring(0, customer.accounts.get(0).number.length() - 4);
            String number;
            int n = customer.accounts.size();
            do {
                number = prefix + String.format("%04d", ++n);
            } while (customer.account(number) != null);
            BankState.Account opened = new BankState.Account(call.server.state.nextId("A-"), number, name.trim(),
                    Integer.parseInt(majorType[4]), from.currency, deposit);
            customer.accounts.add(opened);
            if (customer.sin == null) {
                customer.sin = call.text("Sin");
            }
            customer.operations.add(new BankState.Operation(reference, from.number, "Initial deposit to " + opened.name, -deposit, from.currency, TransfersArea.NOW, 3));
            customer.operations.add(new BankState.Operation(reference + "-in", opened.number, "Initial deposit from " + from.name, deposit, opened.currency, TransfersArea.NOW, 3));
            call.operationId = reference;
            return obj("Success", true, "Message", "Your account " + opened.name + " (" + opened.number + ") is open with "
                    + amount(deposit) + ".", "Items", new JsonArray());
        }
    }
}
