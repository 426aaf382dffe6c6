// Part of the bank server stand-in (see bankserver.BankServer): documents the bank makes for the
// customer -- an operation's receipt and a void cheque -- as small PDF files built from the data.
package bankserver.areas;

import static bankserver.Wire.amount;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class DocumentsArea implements Area {

    /** Institution and transit numbers of the seeded branch, printed on a void cheque. */
    private static final String INSTITUTION = "809";
    private static final String TRANSIT = "10017";

    @Override
    public void register(BankServer server) {
        server.route("private/custom/documents/generateOperationPDF", this::operationPdf);
        server.route("private/custom/accounts/getVoidChequeDetails", this::voidChequeDetails);
        server.route("private/custom//documents/generateVoidChequePDF", this::voidChequePdf);
    }

    private JsonElement operationPdf(Call call) {
        BankState.Customer customer = call.customer();
        BankState.Operation operation = OperationsArea.find(customer, call.text("operationId"));
        if (operation == null) {
            throw new BankError("DOC:1", "No such operation.");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Operation receipt");
        lines.add(customer.name);
        lines.add(operation.description);
        lines.add("Account " + operation.accountNumber);
        lines.add(amount(operation.amount) + " " + operation.currency);
        lines.add(operation.date);
        lines.add("Operation " + OperationsArea.uuid(operation));
        return new JsonPrimitive(Base64.getEncoder().encodeToString(pdf(lines)));
    }

    private static BankState.Account chequeAccount(BankState.Customer customer, String number) {
        BankState.Account account = number == null ? null : customer.account(number);
        if (account == null || account.type != 18) {
            throw new BankError("DOC:3", "A void cheque is only made for a chequing account of yours.");
        }
        return account;
    }

    private JsonElement voidChequeDetails(Call call) {
        BankState.Customer customer = call.customer();
        chequeAccount(customer, call.text("AccountNumber"));
        BankState.Branch branch = call.server.state.branches.get(0);
        return obj("BranchName", branch.name, "BranchAddress1", branch.address, "BranchAddress2", branch.city,
                "LegalAddress1", branch.address, "LegalAddress2", branch.city,
                "MailingAddress1", branch.address, "MailingAddress2", branch.city,
                "InstitutionNumber", INSTITUTION, "TransitNumber", TRANSIT, "FullMemberName", customer.name);
    }

    private JsonElement voidChequePdf(Call call) {
        BankState.Customer customer = call.customer();
        BankState.Account account = chequeAccount(customer, call.text("AccountNumber"));
        List<String> lines = new ArrayList<>();
        lines.add("VOID");
        lines.add(customer.name);
        for (String part : new String[]{call.text("PdfHeaderInfo"), call.text("PdfBodyInfo")}) {
            if (part != null && !part.isBlank()) {
                lines.add(part);
            }
        }
        lines.add("Transit " + TRANSIT + "  Institution " + INSTITUTION + "  Account " + account.number);
        return new JsonPrimitive(Base64.getEncoder().encodeToString(pdf(lines)));
    }

    /** A one-page PDF (1.4) showing the lines in Helvetica, with its cross-reference table. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            String safe = line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(safe).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
