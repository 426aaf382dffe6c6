// Part of the bank server stand-in (see BankServer): the bank's data, seeded at start and changed
// by the requests (a transfer moves a balance, an added payee is listed, a read message is read).
package bankserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class BankState {

    public static final class Customer {
        public final String login;
        String password;
        public final String customerId;
        public final String name;
        /** Where the bank reaches the customer; a new address once its code is proved (CustomerSettingsArea). */
        public volatile String email;
        public final int contractNumber;
        public final List<Account> accounts = new ArrayList<>();
        public final List<Payee> payees = new ArrayList<>();
        public final List<Contact> contacts = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        public final List<Operation> operations = new ArrayList<>();
        /** Transfers and bill payments set for a later date or repeated (TransfersArea, PayeesArea). */
        public final List<Scheduled> scheduled = new ArrayList<>();
        /** Operations the customer keeps as favourites (insertCustomerFavorit), to repeat them. */
        public final List<Favourite> favourites = new ArrayList<>();
        /** Other contracts (e.g. a business) this login may act for, each with its own products. */
        public final List<Customer> otherProfiles = new ArrayList<>();
        /** Settings (CustomerSettingsArea, SettingsArea): the profile picture (base64 PNG), none yet. */
        public volatile String picture;
        /** The language alerts are sent in (a culture's description), none chosen yet. */
        public volatile String alertCulture;
        /** The account the CRA pays into by direct deposit (AccountsArea), none enrolled yet. */
        public volatile String craDirectDepositAccount;
        /** The SIN the bank has on file (OpenAccountArea: hasSin; an account opened with one keeps it), null when none. */
        public volatile String sin;
        /** The devices' biometric login keys: "device id/credential type id" -> public key. */
        public final java.util.Map<String, String> biometricKeys = new java.util.concurrent.ConcurrentHashMap<>();
        /** Contact information (CustomerSettingsArea): the home address, under the app's LegalAddress field names. */
        public final java.util.Map<String, String> address = new java.util.concurrent.ConcurrentHashMap<>();
        /** Alerts subscribed (CustomerSettingsArea): "source id/account number" ("source id/" when the alerts are not an account's) -> the app's AlertNotificationSubscription list. */
        public final java.util.Map<String, com.google.gson.JsonArray> alertSubscriptions = new java.util.concurrent.ConcurrentHashMap<>();
        /** The Interac e-Transfer profile (ETransfersArea) under the app's field names (Name, Mail, ...); set when first read. */
        public final java.util.Map<String, String> interacProfile = new java.util.concurrent.ConcurrentHashMap<>();
        /** Autodeposit registrations (ETransfersArea): e-Transfers to the e-mail or phone go straight to the account. */
        public final List<Autodeposit> autodeposits = new ArrayList<>();
        /** The customer's answers to the bank's consents (ConsentsArea): "consent id/version" -> accepted. */
        public final Map<String, Boolean> consentAnswers = new java.util.concurrent.ConcurrentHashMap<>();
        /** The products shown on the balance widgets (WidgetsArea): before login and on the home screen. */
        public final List<Widget> widgets = new ArrayList<>();

        Customer(String login, String password, String customerId, String name, String email, int contractNumber) {
            this.login = login;
            this.password = password;
            this.customerId = customerId;
            this.name = name;
            this.email = email;
            this.contractNumber = contractNumber;
        }

        public boolean passwordIs(String candidate) {
            return password.equals(candidate);
        }

        /** A new password (the customer changed it): the next login needs it. */
        public void changePassword(String newPassword) {
            password = newPassword;
        }

        public Account account(String number) {
            for (Account account : accounts) {
                if (account.number.equals(number) || account.id.equals(number)) {
                    return account;
                }
            }
            return null;
        }
    }

    /** A product: type ids as the app's CustomerProductsEnum (1 savings, 2 credit card, 18 current account). */
    public static final class Account {
        public final String id;
        public final String number;
        /** The customer may rename it (accountPersonalization). */
        public String name;
        public final int type;
        public final String currency;
        public double balance;

        public Account(String id, String number, String name, int type, String currency, double balance) {
            this.id = id;
            this.number = number;
            this.name = name;
            this.type = type;
            this.currency = currency;
            this.balance = balance;
        }
    }

    public static final class Payee {
        public final String id;
        public final String name;
        public final String code;
        public final String accountNumber;
        public String nickname;

        public Payee(String id, String name, String code, String accountNumber, String nickname) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.accountNumber = accountNumber;
            this.nickname = nickname;
        }
    }

    public static final class Contact {
        public final String id;
        public final String name;
        public final String email;
        public final String phone;

        public Contact(String id, String name, String email, String phone) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.phone = phone;
        }
    }

    /** An autodeposit registration: contact type EMAIL or SMS, the contact, the account, its status. */
    public static final class Autodeposit {
        public final String id;
        public final String contactType;
        public final String contact;
        public final String account;
        public String status;

        public Autodeposit(String id, String contactType, String contact, String account, String status) {
            this.id = id;
            this.contactType = contactType;
            this.contact = contact;
            this.account = account;
            this.status = status;
        }
    }

    public static final class Message {
        public final String id;
        public final String subject;
        public final String body;
        public final String date;
        public boolean read;
        /** The message type id (1 Information; 101 an intercept message shown after login). */
        public int type = 1;
        /** Archived by the customer (messageDelete), or written by the customer (messageSend). */
        public boolean deleted;
        public boolean sent;

        public Message(String id, String subject, String body, String date, boolean read) {
            this.id = id;
            this.subject = subject;
            this.body = body;
            this.date = date;
            this.read = read;
        }
    }

    /** A favourite: an operation kept under a name the customer gave it. */
    /** A balance widget: the product by the number the app shows for it (its DisplayNumber), where it is shown. */
    public static final class Widget {
        public final int id;
        public final String name;
        public final int type;
        public final String accountNumber;
        public final boolean visibleInPreLogin;
        public final boolean visibleInSystemWidget;
        /** Shown as a share of this value instead of the balance, when set. */
        public final Double valueForPercentage;

        public Widget(int id, String name, int type, String accountNumber, boolean visibleInPreLogin, boolean visibleInSystemWidget,
                      Double valueForPercentage) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.accountNumber = accountNumber;
            this.visibleInPreLogin = visibleInPreLogin;
            this.visibleInSystemWidget = visibleInSystemWidget;
            this.valueForPercentage = valueForPercentage;
        }
    }

    public static final class Favourite {
        public final String id;
        public String name;
        public final String operationId;
        public final String destin;
        public final boolean ownAccount;

        public Favourite(String id, String name, String operationId, String destin, boolean ownAccount) {
            this.id = id;
            this.name = name;
            this.operationId = operationId;
            this.destin = destin;
            this.ownAccount = ownAccount;
        }
    }

    /** A posted movement of an account (transfer, bill payment, e-Transfer). */
    public static final class Operation {
        public final String id;
        public final String accountNumber;
        public final String description;
        public final double amount;
        public final String currency;
        public final String date;
        public final int operationType;

        public Operation(String id, String accountNumber, String description, double amount, String currency, String date, int operationType) {
            this.id = id;
            this.accountNumber = accountNumber;
            this.description = description;
            this.amount = amount;
            this.currency = currency;
            this.date = date;
            this.operationType = operationType;
        }
    }

    /** A transfer or bill payment to be made on a later date, once or every periodicity. */
    public static final class Scheduled {
        public final long id;
        public final String fromAccount;
        /** The destination account number, or the payee's id for a bill. */
        public final String to;
        public final String toName;
        public final double amount;
        public final String currency;
        public final String date;
        public final String endDate;
        /** The app's RecurringFrequencyType value; null for a single payment. */
        public final Integer periodicity;
        public final boolean bill;

        public Scheduled(long id, String fromAccount, String to, String toName, double amount, String currency, String date,
                         String endDate, Integer periodicity, boolean bill) {
            this.id = id;
            this.fromAccount = fromAccount;
            this.to = to;
            this.toName = toName;
            this.amount = amount;
            this.currency = currency;
            this.date = date;
            this.endDate = endDate;
            this.periodicity = periodicity;
            this.bill = bill;
        }
    }

    public static final class Branch {
        public final String id;
        public final String name;
        public final String address;
        public final String city;
        public final String phone;
        public final double latitude;
        public final double longitude;
        public final boolean atm;

        public Branch(String id, String name, String address, String city, String phone, double latitude, double longitude, boolean atm) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.city = city;
            this.phone = phone;
            this.latitude = latitude;
            this.longitude = longitude;
            this.atm = atm;
        }
    }

    private final Map<String, Customer> customers = new LinkedHashMap<>();
    public final List<Branch> branches = new ArrayList<>();
    /** A consent (terms) the bank asks its customers to answer after login, in one version (ConsentsArea). */
    public static final class Consent {
        public final int id;
        public final int version;
        public final String area;
        public final String title;
        /** The terms (HTML) and the line shown by the accept button. */
        public final String content;
        public final String acceptText;
        public final boolean mandatory;

        public Consent(int id, int version, String area, String title, String content, String acceptText, boolean mandatory) {
            this.id = id;
            this.version = version;
            this.area = area;
            this.title = title;
            this.content = content;
            this.acceptText = acceptText;
            this.mandatory = mandatory;
        }
    }

    /** The consents the bank has published; none at start. A customer who has not answered one is asked at login. */
    public final List<Consent> consents = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The published consents the customer has not answered in their current version. */
    public List<Consent> pendingConsents(Customer customer) {
        List<Consent> pending = new ArrayList<>();
        for (Consent consent : consents) {
            if (!customer.consentAnswers.containsKey(consent.id + "/" + consent.version)) {
                pending.add(consent);
            }
        }
        return pending;
    }

    /** The last code the bank sent to each e-mail address or phone number (what its owner reads). */
    public final Map<String, String> codesSent = new java.util.concurrent.ConcurrentHashMap<>();
    /** The messages sent through the contact-us form. */
    public final List<Map<String, String>> contactMessages = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    /** Content SECURITY_CENTER_ENABLED: "TRUE" keeps the username/password login, other values turn the identity server's login (OAuth) on. */
    public String securityCenterEnabled = "TRUE";
    /** The latest app version the bank announces (public/latestUpdateNotes). */
    public String latestAppVersion = "1.0.0";
    /** The service notice shown before login (public/custom/getLoginBanner); none while the title is null. */
    public String loginBannerTitle;
    public String loginBannerText;

    /** The state the server starts with: one customer with three products, payees, contacts, messages. */
    public static BankState seeded() {
        BankState state = new BankState();
        Customer ann = new Customer("ann.lee", "Maple#2026", "C-10017", "Ann Lee", "ann.lee@mail.example", 5501);
        ann.address.putAll(java.util.Map.of("AddressLine1", "12 Oak Street", "City", "Toronto", "StateProvince", "ON", "PostalCode", "M5V 2T6", "CountryCode", "CA"));
        ann.sin = "046454286";
        ann.accounts.add(new Account("A-1", "000123450001", "Everyday Chequing", 18, "CAD", 2450.75));
        ann.accounts.add(new Account("A-2", "000123450002", "High Interest Savings", 1, "CAD", 10200.00));
        ann.accounts.add(new Account("A-3", "4520000011112222", "Rewards Credit Card", 2, "CAD", -312.40));
        ann.accounts.add(new Account("A-4", "4506001122334455", "Debit Card", 3, "CAD", 0.00));
        ann.payees.add(new Payee("P-1", "City Hydro", "HYDRO01", "7788001", "Hydro"));
        ann.payees.add(new Payee("P-2", "North Telecom", "TELCO02", "55512345", "Phone"));
        ann.contacts.add(new Contact("E-1", "Bob Martin", "bob.martin@mail.example", "5550101"));
        ann.contacts.add(new Contact("E-2", "Carla Diaz", "carla.diaz@mail.example", "5550102"));
        ann.messages.add(new Message("101", "Welcome to mobile banking", "Your accounts are ready.", "2026-12-01T09:00:00", true));
        ann.messages.add(new Message("102", "New statement available", "Your December statement is ready.", "2026-12-10T08:30:00", false));
        ann.operations.add(new Operation("O-1", "000123450001", "Payroll deposit", 3200.00, "CAD", "2026-12-01T08:00:00", 1));
        ann.operations.add(new Operation("O-2", "000123450001", "Grocery store", -86.35, "CAD", "2026-12-05T17:20:00", 2));
        ann.operations.add(new Operation("O-3", "000123450001", "Cheque #104", -150.00, "CAD", "2026-12-08T10:00:00", 2));
        state.customers.put(ann.login, ann);
        // A customer who also acts for his business: two profiles to choose from after login.
        Customer raj = new Customer("raj.patel", "Cedar#2026", "C-20031", "Raj Patel", "raj.patel@mail.example", 5602);
        raj.accounts.add(new Account("A-11", "000123460001", "Personal Chequing", 18, "CAD", 980.10));
        Customer rajBusiness = new Customer("raj.patel/5603", "Cedar#2026", "C-20032", "Patel Design Inc.", "office@pateldesign.example", 5603);
        rajBusiness.accounts.add(new Account("A-12", "000123460002", "Business Operating", 18, "CAD", 15400.00));
        raj.otherProfiles.add(rajBusiness);
        state.customers.put(raj.login, raj);
        state.customers.put(rajBusiness.login, rajBusiness);
        state.branches.add(new Branch("B-1", "Downtown Branch", "100 Main Street", "Toronto", "4165550100", 43.6510, -79.3810, false));
        state.branches.add(new Branch("B-2", "Harbour ATM", "5 Queens Quay", "Toronto", "4165550200", 43.6400, -79.3770, true));
        return state;
    }

    public synchronized Customer customer(String login) {
        return login == null ? null : customers.get(login.toLowerCase(java.util.Locale.ROOT));
    }

    /** A member of the bank not yet registered for online banking: card number (PAN), access code (PAC), name. */
    public static final class Member {
        public final String pan;
        final String pac;
        public final String name;
        public final String partyId;
        /** The date of birth (yyyy-MM-dd) the bank checks in the onboarding; null for a member who goes through first-time login. */
        public String birthDate;

        public Member(String pan, String pac, String name, String partyId) {
            this.pan = pan;
            this.pac = pac;
            this.name = name;
            this.partyId = partyId;
        }

        public boolean pacIs(String candidate) {
            return pac.equals(candidate);
        }
    }

    /** Members who may register (first-time login), by card number. */
    public final Map<String, Member> members = new java.util.concurrent.ConcurrentHashMap<>(Map.of(
            "4519000012345678", new Member("4519000012345678", "2468", "Sam Roy", "PTY-7001"),
            "4519000087654321", onboarding(new Member("4519000087654321", "8642", "Lea Tran", "PTY-7002"), "1990-05-12")));

    private static Member onboarding(Member member, String birthDate) {
        member.birthDate = birthDate;
        return member;
    }

    /** Registers a new online banking user (first-time login); null when the login is taken. */
    public synchronized Customer register(String login, String password, String name, String email) {
        if (customer(login) != null) {
            return null;
        }
        Customer customer = new Customer(login.toLowerCase(java.util.Locale.ROOT), password, nextId("C-"), name, email, ids.incrementAndGet());
        customers.put(customer.login, customer);
        return customer;
    }

    public synchronized List<Customer> customers() {
        return new ArrayList<>(customers.values());
    }

    public String nextId(String prefix) {
        return prefix + ids.incrementAndGet();
    }
}
