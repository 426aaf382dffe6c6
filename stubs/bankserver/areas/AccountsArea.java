// Part of the bank server stand-in (see bankserver.BankServer): one account's own services -- its
// details (current account, savings, credit card), the pictures of its cheques and its eStatements,
// and the CRA direct deposit enrolment.
package bankserver.areas;

import static bankserver.Wire.amount;
import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class AccountsArea implements Area {

    /** The months the customer has statements of (the seeded operations are of December 2026). */
    private static final String[][] STATEMENT_MONTHS = {{"2026-10-01", "2026-10-31"}, {"2026-11-01", "2026-11-30"}};

    @Override
    public void register(BankServer server) {
        server.route("private/currentAccount/accountDetail", this::accountDetail);
        server.route("private/savings/savingAccounts", call -> accounts(call, 1));
        server.route("private/cards/creditCards", this::creditCards);
        server.route("private/custom/accounts/getChequeImages", this::chequeImages);
        server.route("private/custom/accounts/getEStatements", this::eStatements);
        server.route("private/custom/accounts/getEStatementDocument", this::eStatementDocument);
        server.route("private/ebmk/command/crapayments/direct/deposit", this::craDirectDeposit);
    }

    /**
     * Enrols one of the customer's deposit accounts for the CRA's direct deposits
     * (EBMKCRADirectDepositRequest: an Item with AccountNumber, SIN, Birthdate, names, Consent); with
     * ITSAPP-ISSIMULATION=true it only checks and lists what the customer confirms (OutParametersColletion).
     */
    private JsonElement craDirectDeposit(Call call) {
        BankState.Customer customer = call.customer();
        JsonElement element = call.body.get("Item");
        if (element == null || !element.isJsonObject()) {
            throw new BankError("CRA:1", "Nothing to enrol.");
        }
        JsonObject item = element.getAsJsonObject();
        String number = item.has("AccountNumber") ? item.get("AccountNumber").getAsString() : null;
        BankState.Account account = number == null ? null : customer.account(number);
        if (account == null || (account.type != 18 && account.type != 1)) {
            throw new BankError("CRA:2", "The account " + number + " cannot take direct deposits.");
        }
        String sin = item.has("SIN") ? item.get("SIN").getAsString() : "";
        if (!sin.matches("\\d{9}") || !item.has("Birthdate")) {
            throw new BankError("CRA:3", "The SIN or birth date is not valid.");
        }
        if (!item.has("Consent") || !item.get("Consent").getAsBoolean()) {
            throw new BankError("CRA:4", "The customer's consent is missing.");
        }
        if (!"true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"))) {
            customer.craDirectDepositAccount = account.number;
            call.operationId = call.server.state.nextId("CRA-");
        }
        String name = (item.has("FirstName") ? item.get("FirstName").getAsString() : "") + " "
                + (item.has("LastName") ? item.get("LastName").getAsString() : "");
        JsonArray out = new JsonArray();
        out.add(obj("IsVisible", true, "Order", 1, "TranslatedLabel", "Name", "Value", name.trim()));
        out.add(obj("IsVisible", true, "Order", 2, "TranslatedLabel", "Account", "Value", account.name + " - " + account.number));
        out.add(obj("IsVisible", true, "Order", 3, "TranslatedLabel", "SIN", "Value", "*****" + sin.substring(5)));
        return obj("Success", true, "Message", "Direct deposit enrolment received.", "Items", new JsonArray(),
                "OutParametersColletion", out);
    }

    private static BankState.Account own(Call call, String field) {
        BankState.Customer customer = call.customer();
        BankState.Account account = customer.account(String.valueOf(call.text(field)));
        if (account == null) {
            throw new BankError("ACC:1", "The account " + call.text(field) + " is not yours.");
        }
        return account;
    }

    static JsonElement account(BankState.Account account, BankState.Customer customer) {
        String display = "****" + account.number.substring(account.number.length() - 4);
        synchronized (account) {
            return obj("TransactionalAccountNumber", account.number, "DisplayAccountNumber", display,
                    "AccountTypeId", account.type, "AccountName", account.name, "Name", account.name,
                    "BranchId", "B-1", "BranchName", "Downtown Branch", "AvailableBalance", amount(account.balance),
                    "Balance", amount(account.balance), "Currency", account.currency, "AccountStatus", "Active",
                    "CustomerName", customer.name, "IsVisible", true,
                    "ExtendedProperties", arr(List.of(
                            obj("ID", "HoldersName", "Value", customer.name),
                            obj("ID", "InterestRate", "Value", account.type == 1 ? "2.25" : "0.05"),
                            obj("ID", "OpenDate", "Value", "2020-03-02T00:00:00"))));
        }
    }

    private JsonElement accountDetail(Call call) {
        BankState.Account account = own(call, "AccountNumber");
        return obj("Account", account(account, call.customer()), "AccountHolders", arr(List.of()));
    }

    private JsonElement accounts(Call call, int type) {
        BankState.Customer customer = call.customer();
        List<JsonElement> accounts = new ArrayList<>();
        synchronized (customer) {
            for (BankState.Account account : customer.accounts) {
                if (account.type == type) {
                    accounts.add(account(account, customer));
                }
            }
        }
        return obj("Accounts", arr(accounts), "Count", accounts.size(), "HasMorePages", false);
    }

    private JsonElement creditCards(Call call) {
        BankState.Customer customer = call.customer();
        List<JsonElement> cards = new ArrayList<>();
        synchronized (customer) {
            for (BankState.Account account : customer.accounts) {
                if (account.type == 2) {
                    synchronized (account) {
                        cards.add(obj("Id", account.id, "CardProductName", account.name, "CardNumber", account.number,
                                "CardAccountNumber", account.number, "Currency", account.currency, "Embossing", customer.name.toUpperCase(),
                                "CreditLimit", amount(5000), "Balance", amount(account.balance),
                                "AvaibleBalance", amount(5000 + account.balance), "ExpirationDate", "2029-08-31T00:00:00",
                                "CardStatus", "Active", "CardType", "Credit", "CardNetwork", "Visa"));
                    }
                }
            }
        }
        return obj("Cards", arr(cards), "Count", cards.size(), "HasMorePages", false);
    }

    /** Both sides of a cheque the account wrote: small PNG pictures with its number and amount. */
    private JsonElement chequeImages(Call call) {
        BankState.Account account = own(call, "AccountNumber");
        String cheque = call.text("ChequeNumber");
        if (cheque == null || cheque.isEmpty()) {
            throw new BankError("CHQ:1", "The cheque number is missing.");
        }
        String amount = call.text("Amount");
        return obj("FrontImage", picture("No. " + cheque + "  $" + (amount == null ? "" : amount), account.number),
                "BackImage", picture("For deposit only", account.number));
    }

    private static String picture(String line, String number) {
        BufferedImage image = new BufferedImage(240, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 240, 100);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(4, 4, 231, 91);
        g.drawString(line, 12, 40);
        g.drawString(number, 12, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The account's monthly statements, by year. */
    private JsonElement eStatements(Call call) {
        BankState.Account account = own(call, "AccountNumber");
        if (account.type == 2) {
            return obj("EStatementsByYear", arr(List.of()));
        }
        List<JsonElement> statements = new ArrayList<>();
        for (String[] month : STATEMENT_MONTHS) {
            statements.add(obj("Id", account.number + "-" + month[0].substring(0, 7), "Desc", "Statement " + month[0].substring(0, 7),
                    "FromDate", month[0] + "T00:00:00", "ToDate", month[1] + "T00:00:00", "ContentType", "application/pdf"));
        }
        return obj("EStatementsByYear", arr(List.of(obj("Year", "2026", "EStatements", arr(statements)))));
    }

    /** One statement as a PDF document (base64). */
    private JsonElement eStatementDocument(Call call) {
        BankState.Account account = own(call, "AccountNumber");
        String id = call.text("DocId");
        if (id == null || !id.startsWith(account.number + "-")) {
            throw new BankError("STM:3", "No such statement.");
        }
        String text = "Statement " + id.substring(account.number.length() + 1) + " of " + account.name;
        return obj("EStatementDocument", Base64.getEncoder().encodeToString(pdf(text)));
    }

    /** A one-page PDF showing the text. */
    private static byte[] pdf(String text) {
        String content = "BT /F1 12 Tf 40 760 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
