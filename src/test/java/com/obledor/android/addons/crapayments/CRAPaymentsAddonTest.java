/*
 * Tests the CRA payments add-on's presenters against a JDK HttpServer on a free local port. Each
 * test maps request paths to canned JSON bodies in answers and attaches a presenter to a proxy
 * view built by attach. It then calls one presenter method and blocks in Recorder.await until the
 * view receives the expected callback. The server records every request's method, path, body and
 * two headers in requests. last and lastBody read those records back, so each test can check what
 * the presenter sent as well as what came back. The session singleton's endpoint must point at the
 * server before any presenter call, which setUp ensures.
 */
package com.obledor.android.addons.crapayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obledor.android.addons.crapayments.presenters.CRAPaymentTypePresenter;
import com.obledor.android.addons.crapayments.presenters.CRAScheduledPaymentsPresenter;
import com.obledor.android.addons.crapayments.presenters.businessNumber.CRAAddBusinessNumberPresenter;
import com.obledor.android.addons.crapayments.presenters.businessNumber.CRABusinessNumberHistoryPresenter;
import com.obledor.android.addons.crapayments.presenters.businessNumber.CRABusinessNumberPresenter;
import com.obledor.android.addons.crapayments.presenters.businessNumber.CRADeleteBusinessNumberPresenter;
import com.obledor.android.addons.crapayments.presenters.craPayments.CRAPaymentsPresenter;
import com.obledor.android.addons.crapayments.presenters.craPayments.CRAPaymentsUpdatePresenter;
import com.obledor.android.addons.crapayments.presenters.craPayments.EBMKCRADirectDepositPresenter;
import com.obledor.android.addons.crapayments.presenters.craPayments.EBMKCRAPaymentGstHst34FileAndPayPresenter;
import com.obledor.android.addons.crapayments.presenters.craPayments.EBMKCRAPaymentGstHst34FileOnlyPresenter;
import com.obledor.android.addons.crapayments.request.EBMKCRAPaymentsTypesInput;
import com.obledor.android.addons.crapayments.request.RemittanceItem;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberAddInput;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberDeleteInput;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberHistoryInput;
import com.obledor.android.addons.crapayments.request.businessNumber.EBMKCRABusinessNumberListInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRA160CorpAddInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAArreasAmountOwingCorporateInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRADirectDepositInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentFilingRC158CorporateInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileAndPayInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPaymentGstHst34FileOnlyInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPayrollSourceDeductionEditInput;
import com.obledor.android.addons.crapayments.request.craPayments.EBMKCRAPayrollSourceDeductionInput;
import com.obledor.android.addons.crapayments.request.craPayments.Item;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledGSTHST34DeleteInput;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsDetailInput;
import com.obledor.android.addons.crapayments.request.scheduledPayments.EBMKCRAScheduledPaymentsListInput;
import com.obledor.android.addons.crapayments.response.EBMKCRAPaymentsTypesResponse;
import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberListResponse;
import com.obledor.android.addons.crapayments.response.craPayments.CRAPaymentsResponse;
import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRADirectDepositResponse;
import com.obledor.android.addons.crapayments.response.scheduledPayments.EBMKCRAScheduledPaymentsListResponse;
import com.obledor.android.addons.crapayments.views.CRAScheduledPaymentsView;
import com.obledor.android.addons.crapayments.views.PaymentTypeView;
import com.obledor.android.addons.crapayments.views.businessNumber.CRAAddBusinessNumberView;
import com.obledor.android.addons.crapayments.views.businessNumber.CRABusinessNumberHistoryView;
import com.obledor.android.addons.crapayments.views.businessNumber.CRABusinessNumberListView;
import com.obledor.android.addons.crapayments.views.businessNumber.CRADeleteBusinessNumberView;
import com.obledor.android.addons.crapayments.views.craPayments.CRAPaymentsUpdateView;
import com.obledor.android.addons.crapayments.views.craPayments.CRAPaymentsView;
import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRADirectDepositView;
import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentGstHst34FileAndPayView;
import com.obledor.android.addons.crapayments.views.craPayments.EBMKCRAPaymentsGstHst34FileOnlyView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.testsupport.TestCoreApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import moxy.MvpPresenter;
import moxy.MvpView;

/**
 * The CRA payments add-on, presenter by presenter: each request goes through its model and
 * NetworkService to a local server, and the parsed answer comes back to the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
public class CRAPaymentsAddonTest {

    /**
     * Every path the tests register or look up is relative to this prefix. The server matches the
     * whole path exactly, with no pattern matching.
     */
    private static final String PREFIX = "/private/ebmk/";
    /**
     * The same component tag is given to every input.
     */
    private static final int TAG = 4711;

    private HttpServer server;
    /**
     * Path to full response body. The handler reads this map on the server's thread while a test
     * may replace an entry mid-test, as the direct-deposit test does, so a concurrent map is used.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Appended on the server's thread and read on the test thread, so a copy-on-write list keeps
     * reads consistent.
     */
    private final List<String[]> requests = new CopyOnWriteArrayList<>(); // method, path, body, simulation header, cart header

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the endpoint is set.
        // A backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context at / catches every path, so unknown paths are still recorded before
        // being answered with 404.
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                // The body is read in full before answering, so the recorded body is complete
                // whatever its size.
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            String path = exchange.getRequestURI().getPath();
            // A header the request lacks is recorded as null, because getFirst returns null for a
            // missing name.
            requests.add(new String[]{exchange.getRequestMethod(), path, body.toString("UTF-8"),
                    exchange.getRequestHeaders().getFirst("ITSAPP-ISSIMULATION"),
                    exchange.getRequestHeaders().getFirst("ITSAPP-CART")});
            String answer = answers.get(path);
            byte[] out = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // A path with no answer gets 404 with no body, since length -1 means an empty
            // response. A registered empty string would likewise go out bodiless, but with status
            // 200.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        SessionInformation.getSingleton().setDefaultLanguageRegionDefinition(new LanguageRegionDefinition("en", "CA"));
        // The endpoint is only the base URL; the presenters' requests carry the /private/ebmk/
        // paths seen by the server.
        SessionInformation.getSingleton().setProjectEndpoint("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // A zero delay stops the server at once, so the next test's setUp starts with a fresh one.
        server.stop(0);
    }

    @Test
    public void businessNumbersAreListedAddedDeletedAndTheirHistoryRead() {
        // Each answer passes through ok, so the presenters see the Ok envelope with the given
        // Result.
        answers.put(PREFIX + "crapayments/businessnumber/list", ok("{\"Collection\":[{\"Id\":\"7\",\"BusinessNumber\":\"123456789RT0001\",\"Nickname\":\"Shop\"}],\"Count\":1}"));
        answers.put(PREFIX + "command/crapayments/businessnumber/add", ok("{\"Success\":true}"));
        answers.put(PREFIX + "command/crapayments/businessnumber/delete", ok("{\"Success\":true}"));
        answers.put(PREFIX + "crapayments/businessnumber/history", ok("{\"Collection\":[],\"Count\":0}"));

        Recorder list = new Recorder();
        CRABusinessNumberPresenter listPresenter = attach(new CRABusinessNumberPresenter(), list, CRABusinessNumberListView.class);
        // The input's payee name and customer id travel in the JSON body as PayeeNameValue and
        // CustomerId, as checked below.
        listPresenter.listCRABusinessNumber(new EBMKCRABusinessNumberListInput(TAG, null, null, "Shop", 5, "C1"));
        // await returns the callback's argument array; the first argument is the parsed response.
        EBMKCRABusinessNumberListResponse listed = (EBMKCRABusinessNumberListResponse) list.await("onGetListBusinessNumberSuccess")[0];
        assertEquals("123456789RT0001", listed.getResult().getCollection().get(0).getBusinessNumber());
        JsonObject listBody = lastBody("crapayments/businessnumber/list");
        assertEquals("Shop", listBody.get("PayeeNameValue").getAsString());
        assertEquals("C1", listBody.get("CustomerId").getAsString());

        Recorder add = new Recorder();
        CRAAddBusinessNumberPresenter addPresenter = attach(new CRAAddBusinessNumberPresenter(), add, CRAAddBusinessNumberView.class);
        addPresenter.addToCart(new EBMKCRABusinessNumberAddInput(TAG, null, "C1", 5, null));
        add.await("onAddBusinessNumberSuccess");
        // Index 4 is the cart header. Going through addToCart sends it with the value 2.
        assertEquals("2", last("command/crapayments/businessnumber/add")[4]);

        Recorder delete = new Recorder();
        CRADeleteBusinessNumberPresenter deletePresenter = attach(new CRADeleteBusinessNumberPresenter(), delete, CRADeleteBusinessNumberView.class);
        deletePresenter.addToCart(new EBMKCRABusinessNumberDeleteInput(TAG, null, "C1", 5, "7"));
        delete.await("onDeleteBusinessNumberSuccess");
        // The delete body carries the id given as the input's last argument, the same id 7 that
        // the list returned.
        assertEquals("7", lastBody("command/crapayments/businessnumber/delete").get("Id").getAsString());

        Recorder history = new Recorder();
        CRABusinessNumberHistoryPresenter historyPresenter = attach(new CRABusinessNumberHistoryPresenter(), history, CRABusinessNumberHistoryView.class);
        historyPresenter.listBusinessNumberHistory(new EBMKCRABusinessNumberHistoryInput(TAG, null, null, 5, "C1"));
        // An empty history collection still produces the success callback.
        history.await("onGetBusinessNumberHistorySuccess");
    }

    @Test
    public void paymentTypesAndScheduledPaymentsAreReadAndAGstHstScheduleDeleted() {
        // The GST/HST detail and delete paths end in the id g9, so the presenter must put the id
        // into the path.
        answers.put(PREFIX + "crapayments/paymentstypes/list", ok("{\"Collection\":[{\"Code\":\"RC158\"}],\"Count\":1}"));
        answers.put(PREFIX + "crapayments/scheduled/list", ok("{\"Collection\":[{\"Id\":\"s1\"}],\"Count\":1}"));
        answers.put(PREFIX + "crapayments/scheduled/detail", ok("{}"));
        answers.put(PREFIX + "crapayments/scheduled/detail/gsthst34/g9", ok("{}"));
        answers.put(PREFIX + "command/crapayments/scheduled/delete/gsthst34fileandpay/g9", ok("{}"));

        Recorder types = new Recorder();
        CRAPaymentTypePresenter typesPresenter = attach(new CRAPaymentTypePresenter(), types, PaymentTypeView.class);
        typesPresenter.listCRAPaymentTypes(new EBMKCRAPaymentsTypesInput(TAG, null, null, 3, "C1"));
        EBMKCRAPaymentsTypesResponse typesResponse = (EBMKCRAPaymentsTypesResponse) types.await("onGetListPaymentTypesSuccess")[0];
        assertEquals(1, typesResponse.getResult().getCollection().size());

        Recorder scheduled = new Recorder();
        // One presenter and one Recorder serve four calls. Each await starts after the previous
        // match, so every call waits for its own callback.
        CRAScheduledPaymentsPresenter presenter = attach(new CRAScheduledPaymentsPresenter(), scheduled, CRAScheduledPaymentsView.class);
        presenter.listCRAScheduledPayments(new EBMKCRAScheduledPaymentsListInput(TAG, null, null, 3, "C1"));
        EBMKCRAScheduledPaymentsListResponse listed = (EBMKCRAScheduledPaymentsListResponse) scheduled.await("onGetListScheduledPaymentSuccess")[0];
        assertEquals(Integer.valueOf(1), listed.getResult().getCount());

        presenter.detailOfCRAScheduledPayment(new EBMKCRAScheduledPaymentsDetailInput(TAG, null, "C1", 3, "s1"));
        scheduled.await("onGetDetailsScheduledPaymentSuccess");
        // The general detail request sends the id in a body to a fixed path.
        assertEquals("s1", lastBody("crapayments/scheduled/detail").get("Id").getAsString());

        presenter.getScheduledGSTHST34Details(TAG, "g9");
        scheduled.await("onGetDetailsGSTHST34ScheduledPaymentSuccess");
        // The GST/HST detail request is a GET with the id in the path.
        assertEquals("GET", last("crapayments/scheduled/detail/gsthst34/g9")[0]);

        // This input takes only the id, so the tag is set separately.
        EBMKCRAScheduledGSTHST34DeleteInput deleteInput = new EBMKCRAScheduledGSTHST34DeleteInput("g9");
        deleteInput.setComponentTag(TAG);
        // With true as the second argument, the request carries the simulation header as true,
        // checked at index 3, and uses DELETE.
        presenter.deleteCRAScheduledGSTHST34PaymentWithoutCredentials(deleteInput, true);
        scheduled.await("onDeleteScheduledGSTHST34PaymentSuccess");
        String[] deleted = last("command/crapayments/scheduled/delete/gsthst34fileandpay/g9");
        assertEquals("DELETE", deleted[0]);
        assertEquals("true", deleted[3]);
    }

    @Test
    public void payrollAndRc158Rc159Rc160PaymentsGoToTheirOwnEndpoints() {
        // Each of the five endpoints answers with a Message equal to its own path, so a response
        // shows which endpoint served it.
        for (String path : Arrays.asList("payroll", "payroll/edit", "rc158/corp", "rc159/corp", "rc160/corp")) {
            answers.put(PREFIX + "command/crapayments/" + path, ok("{\"Success\":true,\"Message\":\"" + path + "\"}"));
        }
        Recorder view = new Recorder();
        CRAPaymentsPresenter presenter = attach(new CRAPaymentsPresenter(), view, CRAPaymentsView.class);

        // The payroll form values are keyed by contact detail id: 3 business number, 9 amount,
        // 13 gross payroll, 18 employees (whole numbers only).
        EBMKCRAPayrollSourceDeductionInput payroll = new EBMKCRAPayrollSourceDeductionInput(Arrays.asList(
                field(3, "123456789RP0001"), field(9, "125.50"), field(13, "9000"), field(18, "12.0")));
        payroll.setComponentTag(TAG);
        payroll.setCustomerId("C1");
        // The boolean true makes the request carry the simulation header as true, as checked
        // below.
        presenter.makeCRAPaymentsWithoutCredentials(payroll, true);
        CRAPaymentsResponse paid = (CRAPaymentsResponse) view.await("onEBMKCRAPayrollSourceDeductionSuccess")[0];
        // The message payroll proves the payroll endpoint answered this input.
        assertEquals("payroll", paid.getResult().getMessage());
        String[] sent = last("command/crapayments/payroll");
        assertEquals("true", sent[3]);
        JsonObject item = JsonParser.parseString(sent[2]).getAsJsonObject().getAsJsonObject("Item");
        assertEquals("123456789RP0001", item.get("BusinessNumber").getAsString());
        // The amount field holds the text 125.50, and it is sent as the number 125.5.
        assertEquals(125.5, item.get("PaymentAmount").getAsDouble(), 0.0);
        // The employee count 12.0 is not a whole number, so no EmployeesNumber is sent.
        assertFalse(item.has("EmployeesNumber"));

        EBMKCRAPaymentFilingRC158CorporateInput rc158 = new EBMKCRAPaymentFilingRC158CorporateInput(new ArrayList<>());
        rc158.setComponentTag(TAG);
        // Each input type goes to its own endpoint and produces its own success callback on the
        // same view. Because await fails on any other on-callback, a request routed to the wrong
        // endpoint shows up as a failure.
        presenter.makeCRAPaymentsWithoutCredentials(rc158, false);
        view.await("onEBMKCRAPaymentFilingResponseSuccess");

        EBMKCRAArreasAmountOwingCorporateInput rc159 = new EBMKCRAArreasAmountOwingCorporateInput(new ArrayList<>());
        rc159.setComponentTag(TAG);
        presenter.makeCRAPaymentsWithoutCredentials(rc159, false);
        view.await("onEBMKCRAAmountOwingRC159CorporateSuccess");

        EBMKCRA160CorpAddInput rc160 = new EBMKCRA160CorpAddInput(new ArrayList<>());
        rc160.setComponentTag(TAG);
        presenter.makeCRAPaymentsWithoutCredentials(rc160, false);
        view.await("onEBMKCRA160CorpSuccess");

        Recorder updates = new Recorder();
        CRAPaymentsUpdatePresenter updatePresenter = attach(new CRAPaymentsUpdatePresenter(), updates, CRAPaymentsUpdateView.class);
        // Edits go through a separate presenter and view; the edit is answered by the payroll/edit
        // endpoint registered above.
        EBMKCRAPayrollSourceDeductionEditInput edit = new EBMKCRAPayrollSourceDeductionEditInput(TAG, null, "C1", 5, new RemittanceItem());
        updatePresenter.updateCRAPaymentsWithoutCredentials(edit, false);
        updates.await("onEBMKCRAPayrollSourceDeductionEditSuccess");
    }

    @Test
    public void gstHst34IsFiledAndPaidOrFiledOnly() {
        answers.put(PREFIX + "command/crapayments/gsthst34/fileandpay", ok("{\"Success\":true}"));
        answers.put(PREFIX + "command/crapayments/gsthst34/fileonly", ok("{\"Success\":true}"));

        Recorder fileAndPay = new Recorder();
        EBMKCRAPaymentGstHst34FileAndPayPresenter payPresenter = attach(new EBMKCRAPaymentGstHst34FileAndPayPresenter(), fileAndPay, EBMKCRAPaymentGstHst34FileAndPayView.class);
        ItemFileAndPay item = new ItemFileAndPay();
        item.setBusinessNumber("123456789RT0001");
        // The file-and-pay path is used through addToCart, so it also carries the cart header.
        payPresenter.addToCart(new EBMKCRAPaymentGstHst34FileAndPayInput(TAG, null, "C1", 5, item));
        fileAndPay.await("onEBMKCRAPaymentGstHst34FileAndPaySuccess");
        String[] sent = last("command/crapayments/gsthst34/fileandpay");
        // The cart header is 2 here, as in the business-number add.
        assertEquals("2", sent[4]);
        assertEquals("123456789RT0001", JsonParser.parseString(sent[2]).getAsJsonObject().getAsJsonObject("Item").get("BusinessNumber").getAsString());

        Recorder fileOnly = new Recorder();
        EBMKCRAPaymentGstHst34FileOnlyPresenter onlyPresenter = attach(new EBMKCRAPaymentGstHst34FileOnlyPresenter(), fileOnly, EBMKCRAPaymentsGstHst34FileOnlyView.class);
        EBMKCRAPaymentGstHst34FileOnlyInput onlyInput = new EBMKCRAPaymentGstHst34FileOnlyInput();
        onlyInput.setComponentTag(TAG);
        // An input with only its tag set is enough to reach the file-only endpoint and its success
        // callback.
        onlyPresenter.makeCRAPaymentsWithoutCredentials(onlyInput, true);
        fileOnly.await("onEBMKCRAPaymentGstHst34FileOnlySuccess");
    }

    @Test
    public void directDepositIsSentAndAServerErrorReachesTheView() {
        answers.put(PREFIX + "command/crapayments/direct/deposit", ok("{\"Success\":true,\"Message\":\"registered\"}"));
        Recorder view = new Recorder();
        EBMKCRADirectDepositPresenter presenter = attach(new EBMKCRADirectDepositPresenter(), view, EBMKCRADirectDepositView.class);

        Item item = new Item();
        item.setAccountNumber("00012345");
        item.setSIN("046454286");
        // The input's fourth argument, 9, appears in the body as TransactionId.
        presenter.makeCRADirectDepositWithoutCredentials(new EBMKCRADirectDepositInput(TAG, null, "C1", 9, item), true);
        EBMKCRADirectDepositResponse response = (EBMKCRADirectDepositResponse) view.await("onCRADirectDepositSuccess")[0];
        assertNotNull(response.getResult());
        String[] sent = last("command/crapayments/direct/deposit");
        assertEquals("true", sent[3]);
        JsonObject body = JsonParser.parseString(sent[2]).getAsJsonObject();
        assertEquals(9, body.get("TransactionId").getAsInt());
        assertEquals("00012345", body.getAsJsonObject("Item").get("AccountNumber").getAsString());

        // The replacement body carries Status NOk and an Error instead of a Result. The server
        // still sends it with status 200, so the failure comes from the body alone.
        answers.put(PREFIX + "command/crapayments/direct/deposit",
                "{\"Status\":\"NOk\",\"RefreshAccounts\":false,\"Error\":{\"Code\":\"CRA:12\",\"Message\":\"Account not eligible\",\"VisibleToHuman\":true}}");
        presenter.makeCRADirectDepositWithoutCredentials(new EBMKCRADirectDepositInput(TAG, null, "C1", 9, item), false);
        // The failure callback receives the error's message first and the ErrorObj second.
        Object[] failed = view.await("onCRADirectDepositFailed");
        assertEquals("Account not eligible", failed[0]);
        assertEquals("CRA:12", ((ErrorObj) failed[1]).getCode());
    }

    // ---------------------------------------------------------------------------------------------

    private static String ok(String result) {
        // Wraps a result in the server's success envelope; for example, ok("{}") gives
        // {"Status":"Ok","RefreshAccounts":false,"Result":{}}.
        return "{\"Status\":\"Ok\",\"RefreshAccounts\":false,\"Result\":" + result + "}";
    }

    /**
     * Builds one form value: the contact detail id picks the field and the label value holds its
     * text.
     */
    private static ContactDetailValue field(int id, String value) {
        ContactDetailValue v = new ContactDetailValue();
        v.setContactDetailId(id);
        v.setLabelValue(value);
        return v;
    }

    /**
     * Scans from the newest record, so it finds the latest request to PREFIX plus path when a path
     * was called more than once.
     */
    private String[] last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i)[1].equals(PREFIX + path)) return requests.get(i);
        }
        // fail always throws, so the null return is never reached.
        fail("no request to " + path + " in " + requests.size() + " requests");
        return null;
    }

    /**
     * Parses the recorded body of the latest request to that path as a JSON object.
     */
    private JsonObject lastBody(String path) {
        return JsonParser.parseString(last(path)[2]).getAsJsonObject();
    }

    /**
     * Builds a dynamic proxy implementing only the view interface, records every view call into
     * the Recorder, then attaches the proxy to the presenter and returns the presenter.
     */
    @SuppressWarnings("unchecked")
    private static <V extends MvpView, P extends MvpPresenter<V>> P attach(P presenter, Recorder recorder, Class<V> viewType) {
        V view = (V) Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType}, (proxy, method, args) -> {
            switch (method.getName()) {
                // equals compares by identity and hashCode matches it, so the proxy works as a key
                // in sets and maps. These calls and toString are never recorded.
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return viewType.getSimpleName();
                default:
                    // Each record holds the method name and its arguments. A call with no
                    // arguments gets an empty array, so await's cast never meets null.
                    recorder.calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
                    return null;
            }
        });
        // Moxy holds attached views weakly: the recorder keeps this one alive for the test.
        recorder.view = view;
        // The view is attached only after the recorder holds it, so no callback can arrive before
        // the recorder has a strong reference.
        presenter.attachView(view);
        return presenter;
    }

    /** Records the view calls and waits, running the main looper, for the next one of a name. */
    static class Recorder {
        /**
         * Filled from whichever thread calls the view, and read by await on the test thread.
         */
        final List<Object[]> calls = new CopyOnWriteArrayList<>();
        Object view;
        /**
         * Index just past the last matched call, so each await looks only at calls made after the
         * previous match.
         */
        private int seen;

        /**
         * Waits up to 20 seconds, running the main looper on each pass so presenter results posted
         * there reach the view. Calls not starting with on are skipped, and any other on-callback
         * fails at once. For example, with calls [showProgress, onA, onB] and seen 0, await("onB")
         * fails on onA, while await("onA") returns onA's arguments and sets seen to 2.
         */
        Object[] await(String name) {
            long end = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                for (int i = seen; i < calls.size(); i++) {
                    String called = (String) calls.get(i)[0];
                    if (called.equals(name)) {
                        seen = i + 1;
                        return (Object[]) calls.get(i)[1];
                    }
                    if (called.startsWith("on") && !called.equals(name)) {
                        fail("expected " + name + " but the view got " + called + " " + Arrays.toString((Object[]) calls.get(i)[1]));
                    }
                }
                // The 10 ms sleep leaves time for the server and network threads between passes.
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            // The failure message lists every call name, to show what the view got instead.
            fail("the view never got " + name + "; calls: " + names());
            return null;
        }

        /**
         * Returns the recorded method names in call order.
         */
        List<String> names() {
            List<String> names = new ArrayList<>();
            for (Object[] c : calls) names.add((String) c[0]);
            return names;
        }
    }
}
