// Part of the stand-in for the app's back end (not the real server): the relay POST. Each action
// is one method, registered in the constructor's dispatch map; it answers from the data and the
// request in the envelope that the app's parsers read: {"status":"ok"|"error"|…,"message":…,
// "data":{…}}. To serve another action, add a method and register it with needsSession true or
// false.
package stubs.backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Answers each relay POST by looking up the action in the map that on fills, checking the token,
 * and then calling the action's function. For actions registered with needsSession, it first turns
 * session_id into the signed-in user name through the in-memory sessions map. Actions read and
 * change the shared server.data sections in place. A NotFound thrown by the section, subsection,
 * ownAccount, ownService or account helpers becomes an error envelope. Session ids and authcodes
 * are random hex numbers drawn from the one SecureRandom.
 */
final class Relay {
    /** One request: its parameters, the host it was sent to, and the signed-in user if any. */
    static final class Call {
        final Map<String, String> params;
        final String host;
        String username;

        Call(Map<String, String> params, String host) {
            this.params = params;
            this.host = host;
        }

        String get(String key) {
            return params.get(key);
        }
    }

    private static final class Action {
        final boolean needsSession;
        final Function<Call, Map<String, Object>> body;

        Action(boolean needsSession, Function<Call, Map<String, Object>> body) {
            this.needsSession = needsSession;
            this.body = body;
        }
    }

    final BackendServer server;
    private final Map<String, Action> actions = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Relay(BackendServer server) {
        this.server = server;
        on("login", false, this::login);
        on("logout", false, this::logout);
        on("register", false, this::register);
        on("forgot_password", false, this::forgotPassword);
        on("get_timeapp_info", false, this::timeAppInfo);
        on("check_password", false, this::checkPassword);
        on("change_password", true, this::changePassword);
        on("get_accounts", true, this::accounts);
        on("get_account_info", true, this::accountInfo);
        on("change_profile_info", true, this::changeProfile);
        on("change_email_address", true, this::changeEmail);
        on("get_account_services_info", true, c -> ok(map("services", account(c, "services"))));
        on("get_account_voices_info", true, c -> ok(map("services", account(c, "voice_services"))));
        on("get_account_addons", true, c -> ok(account(c, "addons")));
        on("get_account_readniness", true, c -> ok(account(c, "readiness")));
        on("is_support_nce", true, this::isSupportNce);
        on("check_conn_status", true, this::connStatus);
        on("get_pppoe_info", true, this::pppoeInfo);
        on("get_mac_address", true, this::macAddress);
        on("get_huawei_sso_authcode", true, this::authCode);
        on("get_popup", true, this::popup);
        on("get_account_bill_info", true, this::billInfo);
        on("get_account_past_bills", true, c -> ok(map("bills", account(c, "past_bills"))));
        on("get_account_autodebit_info", true, this::autoDebitInfo);
        on("remove_autodebit", true, this::removeAutoDebit);
        on("get_account_billing_info", true, this::billingInfo);
        on("change_billing_info", true, this::changeBillingInfo);
        on("get_account_notification_center", true, this::notificationCenter);
        on("is_using_huawei_device", true, this::usingHuaweiDevice);
        on("make_payment", true, this::makePayment);
        on("make_payment_autodebit", true, this::makePaymentAutoDebit);
        on("set_huae_consent", true, this::huaeConsent);
        Support.register(this);
        AccountActions.register(this);
    }

    void on(String action, boolean needsSession, Function<Call, Map<String, Object>> body) {
        actions.put(action, new Action(needsSession, body));
    }

    Map<String, Object> answer(String host, Map<String, String> params) {
        String name = params.get("action");
        Action action = actions.get(name);
        if (action == null) return error("Unknown action.");
        if (!tokenValid(host, name, params.get("token"))) return error("Invalid token.");
        Call call = new Call(params, host);
        if (action.needsSession) {
            String sessionId = params.get("session_id");
            if (sessionId == null || sessionId.isEmpty()) return error("Please login first.");
            call.username = sessions.get(sessionId);
            if (call.username == null) return error("Invalid session id.");
            String username = params.get("username");
            if (username != null && !username.equals(call.username)) return error("Invalid session id.");
        }
        try {
            return action.body.apply(call);
        } catch (NotFound e) {
            return error(e.getMessage());
        }
    }

    /** Development and staging hosts take "dev"; the others an MD5 of the action and a salt. */
    @SuppressWarnings("unchecked")
    private boolean tokenValid(String host, String action, String token) {
        if (token == null) return false;
        if (((List<Object>) server.data.get("dev_hosts")).contains(host)) return token.equals("dev");
        for (Object salt : (List<Object>) server.data.get("token_salts")) {
            if (md5(action + salt).equals(token)) return true;
        }
        return false;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // region sign-in ---------------------------------------------------------------------------

    private Map<String, Object> login(Call c) {
        Map<String, Object> user = server.section("users").containsKey(c.get("username"))
                ? section("users", c.get("username")) : null;
        if (user == null || !String.valueOf(user.get("password")).equals(c.get("password"))) {
            return error("Invalid username or password.");
        }
        String sessionId = new BigInteger(128, random).toString(16);
        sessions.put(sessionId, c.get("username"));
        return ok(map("username", c.get("username"), "session_id", sessionId, "action", "login", "todo", user.get("todo")));
    }

    /** Sign-up: a new user name and password for an account that no user holds yet; signs the user in. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> register(Call c) {
        String username = c.get("codeword"), password = c.get("password"), accountNo = c.get("external_id");
        if (accountNo == null || !server.section("accounts").containsKey(accountNo)) return error("Your account does not exist.");
        for (Object user : server.section("users").values()) {
            if (((List<Object>) ((Map<String, Object>) user).get("accounts")).contains(accountNo)) {
                return error("This account is already registered.");
            }
        }
        if (username == null || username.trim().isEmpty() || server.section("users").containsKey(username)) {
            return error("This user name is taken.");
        }
        if (password == null || password.length() < 8) return error("Password must have at least 8 characters.");
        Map<String, Object> profile = (Map<String, Object>) section("accounts", accountNo).get("profile");
        profile.put("username", username);
        server.section("users").put(username, map("password", password, "email", profile.get("email"), "accounts", list(accountNo)));
        String sessionId = new BigInteger(128, random).toString(16);
        sessions.put(sessionId, username);
        return ok(map("username", username, "session_id", sessionId, "action", "register", "todo", null));
    }

    /** Ends the session; one that the server no longer holds (expired) has nothing left to end, and is ok too. */
    private Map<String, Object> logout(Call c) {
        sessions.remove(c.get("session_id"));
        return ok(map("username", c.get("username"), "session_id", c.get("session_id")));
    }

    /**
     * The user is found by user name or account number. A user with more than one address (its
     * own and its accounts' profiles) chooses one first ("multiple_email"); the link then goes to
     * the chosen address, or at once to the only one.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> forgotPassword(Call c) {
        String search = c.get("search_account") != null ? c.get("search_account") : c.get("username");
        for (Map.Entry<String, Object> e : server.section("users").entrySet()) {
            Map<String, Object> user = (Map<String, Object>) e.getValue();
            boolean byName = e.getKey().equals(search);
            if (!byName && !((List<Object>) user.get("accounts")).contains(search)) continue;
            List<Object> emails = list(user.get("email")), masked = list(mask((String) user.get("email")));
            for (Object no : (List<Object>) user.get("accounts")) {
                Object email = ((Map<String, Object>) section("accounts", (String) no).get("profile")).get("email");
                if (email != null && !emails.contains(email)) {
                    emails.add(email);
                    masked.add(mask((String) email));
                }
            }
            String target = c.get("target_email");
            if (target != null && !emails.contains(target)) return error("The email address does not match.");
            boolean choose = target == null && emails.size() > 1;
            Map<String, Object> answer = envelope(choose ? "multiple_email" : "ok", choose
                    ? "This ID has more than one email address. Choose where to send the reset link."
                    : "A link to reset the password was sent to " + mask(target != null ? target : (String) emails.get(0)) + ".");
            answer.put("type", (byName ? "Username: " : "Account no: ") + search);
            answer.put("email_list", emails);
            answer.put("email_list_mask", masked);
            return answer;
        }
        return error("Your account does not exist.");
    }

    private static String mask(String email) {
        int at = email.indexOf('@');
        return email.charAt(0) + "****" + email.substring(at - 1);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> timeAppInfo(Call c) {
        Map<String, Object> info = (Map<String, Object>) server.section("timeapp_info")
                .get(c.get("device_type") == null ? "android" : c.get("device_type"));
        if (info == null) return error("Unknown device type.");
        Map<String, Object> answer = envelope("ok", "");
        answer.putAll(Json.copy(info));
        return answer;
    }

    /** "bad" below 8 characters; else weak, good or strong by the kinds of character used. */
    private Map<String, Object> checkPassword(Call c) {
        String password = c.get("password") == null ? "" : c.get("password");
        int kinds = 0;
        for (String re : new String[]{".*[a-z].*", ".*[A-Z].*", ".*\\d.*", ".*[^A-Za-z0-9].*"}) {
            if (password.matches(re)) kinds++;
        }
        String strength = password.length() < 8 ? "bad" : kinds <= 2 ? "weak" : kinds == 3 ? "good" : "strong";
        return envelope(strength, strength.equals("bad") ? "Password must have at least 8 characters." : "");
    }

    private Map<String, Object> changePassword(Call c) {
        Map<String, Object> user = section("users", c.username);
        if (!String.valueOf(user.get("password")).equals(c.get("current_password"))) {
            return error("Current password is incorrect.");
        }
        String password = c.get("new_password");
        if (password == null || !password.equals(c.get("retype_password"))) return error("Passwords do not match.");
        if (password.length() < 8) return error("Password must have at least 8 characters.");
        user.put("password", password);
        // A forced password change is done; one forced with an e-mail update leaves the e-mail task.
        if ("update_password_email_address".equals(user.get("todo"))) user.put("todo", "update_email_address");
        else if ("update_password".equals(user.get("todo"))) user.remove("todo");
        return envelope("ok", "Password changed.");
    }

    // endregion -------------------------------------------------------------------------------
    // region accounts --------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private Map<String, Object> accounts(Call c) {
        Map<String, Object> numbers = new LinkedHashMap<>();
        Map<String, Object> labels = new LinkedHashMap<>();
        for (Object no : (List<Object>) section("users", c.username).get("accounts")) {
            Map<String, Object> account = section("accounts", (String) no);
            numbers.put((String) no, account.get("display_account_no"));
            labels.put((String) no, account.get("account_label"));
        }
        return ok(map("accounts", numbers, "accounts2", labels));
    }

    private Map<String, Object> accountInfo(Call c) {
        Map<String, Object> account = ownAccount(c);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"account_status", "account_label", "cust_segment", "show_bill",
                "show_autodebit", "allow_shop"}) {
            info.put(key, account.get(key));
        }
        info.put("profile", Json.copy(account.get("profile")));
        return ok(info);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> changeProfile(Call c) {
        Map<String, Object> profile = (Map<String, Object>) ownAccount(c).get("profile");
        String email = c.get("email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) return error("Invalid email address.");
        for (String key : new String[]{"email", "mobile_no", "contact_person", "office_no"}) {
            if (c.get(key) != null) profile.put(key, c.get(key));
        }
        return envelope("ok", "Profile updated.");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> changeEmail(Call c) {
        String email = c.get("email_address");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
            return envelope("failed", "Invalid email address.");
        }
        section("users", c.username).put("email", email);
        // A forced e-mail update is done.
        section("users", c.username).remove("todo", "update_email_address");
        for (Object no : (List<Object>) section("users", c.username).get("accounts")) {
            ((Map<String, Object>) section("accounts", (String) no).get("profile")).put("email", email);
        }
        return envelope("ok", "Email address updated.");
    }

    // endregion -------------------------------------------------------------------------------
    // region services --------------------------------------------------------------------------

    private Map<String, Object> isSupportNce(Call c) {
        Map<String, Object> service = ownService(c);
        boolean nce = Boolean.TRUE.equals(service.get("is_nce"));
        return envelope(nce ? "1" : "0", nce ? "" : "This service does not support home network management.",
                map("is_nce", nce));
    }

    private Map<String, Object> connStatus(Call c) {
        Object status = ownService(c).get("connection_status");
        return envelope("up".equals(status) ? "ok" : "error", "The line is " + status + ".");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> pppoeInfo(Call c) {
        Map<String, Object> pppoe = (Map<String, Object>) ownService(c).get("pppoe");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", pppoe == null ? "error" : "ok");
        answer.put("response", pppoe == null ? 3 : 0);
        answer.put("message", pppoe == null ? null
                : map("serviceId", c.get("service_id"), "username", pppoe.get("username"), "password", pppoe.get("password")));
        return answer;
    }

    private Map<String, Object> macAddress(Call c) {
        Map<String, Object> answer = envelope("ok", "");
        answer.put("mac_address", ownService(c).get("mac_address"));
        return answer;
    }

    /** A fresh single-use code for the home-network cloud, kept with the service it is for. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> authCode(Call c) {
        Map<String, Object> service = ownService(c);
        if (!Boolean.TRUE.equals(service.get("is_nce"))) return error("This service does not support home network management.");
        String code = new BigInteger(64, random).toString(16);
        ((Map<String, Object>) server.data.computeIfAbsent("auth_codes", k -> new LinkedHashMap<>()))
                .put(code, map("service_id", c.get("service_id"), "mobile_id", c.get("mobile_id")));
        Map<String, Object> answer = envelope("ok", "");
        answer.put("authcode", code);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> popup(Call c) {
        Map<String, Object> popup = (Map<String, Object>) ownAccount(c).get("popup");
        Map<String, Object> answer = envelope("ok", "");
        answer.put("type", popup == null ? "none" : popup.get("type"));
        answer.put("data", popup == null ? map("show", false, "pdf_url", "")
                : map("show", true, "pdf_url", popup.get("pdf_url")));
        return answer;
    }

    // endregion -------------------------------------------------------------------------------
    // region billing ---------------------------------------------------------------------------

    private Map<String, Object> billInfo(Call c) {
        Map<String, Object> account = ownAccount(c);
        Map<String, Object> bill = Json.copy(subsection(account, "bill"));
        double outstanding = Double.parseDouble(String.valueOf(bill.get("total_outstanding")));
        return ok(map("show_bill", account.get("show_bill"), "is_clear", outstanding <= 0, "bill", bill,
                "payment", map("total_amount", bill.get("total_outstanding"), "min_amount", outstanding > 0 ? "1.00" : "0.00"),
                "billInfo", Json.copy(account.get("billing_info"))));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> autoDebitInfo(Call c) {
        Map<String, Object> account = ownAccount(c);
        Map<String, Object> card = (Map<String, Object>) account.get("autodebit");
        Map<String, Object> data = card == null
                ? map("cc_exist", false, "cc_no", null, "cc_name", null, "cc_type_id", null, "cc_expiry", null,
                "cc_cvv", null, "autodebit_action", "new")
                : Json.copy(card);
        if (card != null) {
            data.put("cc_exist", true);
            data.put("autodebit_action", "update");
        }
        data.put("total_amount", subsection(account, "bill").get("total_outstanding"));
        data.put("autodebit_payment", card == null ? "no" : "yes");
        data.put("list_cc_type_id", Json.copy(server.data.get("card_types")));
        return ok(data);
    }

    private Map<String, Object> removeAutoDebit(Call c) {
        Map<String, Object> account = ownAccount(c);
        if (account.get("autodebit") == null) return error("No card is registered for auto-debit.");
        account.put("autodebit", null);
        return envelope("ok", "Auto-debit removed.");
    }

    private Map<String, Object> billingInfo(Call c) {
        Map<String, Object> info = Json.copy((Map<String, Object>) ownAccount(c).get("billing_info"));
        List<String> methods = new ArrayList<>(((Map<String, Object>) server.data.get("billing_methods")).keySet());
        Map<String, Object> list = new LinkedHashMap<>();
        for (int i = 0; i < methods.size(); i++) {
            list.put(String.valueOf(i + 1), ((Map<String, Object>) server.data.get("billing_methods")).get(methods.get(i)));
        }
        Object canUpdateAddress = info.remove("can_update_billing_address");
        Object canUpdateMethod = info.remove("can_update_billing_method");
        info.put("billing_method", methods.indexOf(info.get("billing_method")) + 1);
        info.put("billing_address_string", info.get("billing_address"));
        return ok(map("billing_info", info, "list_billing_method", list,
                "can_update_billing_address", canUpdateAddress, "can_update_billing_method", canUpdateMethod));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> changeBillingInfo(Call c) {
        Map<String, Object> info = (Map<String, Object>) ownAccount(c).get("billing_info");
        // The app sends back the method's number from get_account_billing_info's list (from 1).
        List<String> methods = new ArrayList<>(((Map<String, Object>) server.data.get("billing_methods")).keySet());
        String method = c.get("billing_method");
        int index = method == null || !method.matches("\\d+") ? -1 : Integer.parseInt(method) - 1;
        if (method != null && (index < 0 || index >= methods.size())) return error("Unknown billing method.");
        if (method != null && !methods.get(index).equals(info.get("billing_method"))
                && !Boolean.TRUE.equals(info.get("can_update_billing_method"))) {
            return error("The billing method of this account cannot be changed.");
        }
        String[] parts = {"block", "level", "unit", "building_name", "bill_address2", "bill_address3", "bill_zip", "bill_city", "bill_state"};
        boolean moved = false;
        // The app sends every field, upper-cased, and empty where there is none.
        for (String key : parts) moved |= c.get(key) != null && !c.get(key).equalsIgnoreCase(java.util.Objects.toString(info.get(key), ""));
        if (moved && !Boolean.TRUE.equals(info.get("can_update_billing_address"))) {
            return error("The billing address of this account cannot be changed.");
        }
        if (method != null) info.put("billing_method", methods.get(index));
        if (c.get("billing_email_address") != null) info.put("billing_email_address", c.get("billing_email_address"));
        if (moved) {
            for (String key : parts) if (c.get(key) != null) info.put(key, c.get(key));
            List<String> street = new ArrayList<>();
            for (String key : new String[]{"block", "level", "unit", "building_name", "bill_address2", "bill_address3"}) {
                if (info.get(key) != null && !String.valueOf(info.get(key)).isEmpty()) street.add(String.valueOf(info.get(key)));
            }
            info.put("billing_address", String.join(" ", street) + ", " + info.get("bill_zip") + " " + info.get("bill_city"));
        }
        return envelope("ok", "Billing information updated.");
    }

    /** An item stays new until click_notification_center marks it seen. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> notificationCenter(Call c) {
        Map<String, Object> items = (Map<String, Object>) ownAccount(c).get("notification_center");
        boolean gotNew = false;
        for (Object item : items.values()) gotNew |= Boolean.TRUE.equals(((Map<String, Object>) item).get("is_new"));
        return ok(map("got_new", gotNew, "notification_center", Json.copy(items)));
    }

    // endregion -------------------------------------------------------------------------------
    // region more services ---------------------------------------------------------------------

    private Map<String, Object> usingHuaweiDevice(Call c) {
        Map<String, Object> service = ownService(c);
        Map<String, Object> answer = envelope(Boolean.TRUE.equals(service.get("is_nce")) ? "yes" : "no", "");
        answer.put("update_date", java.time.LocalDate.now().toString());
        return answer;
    }

    // endregion -------------------------------------------------------------------------------
    // region helpers ---------------------------------------------------------------------------

    static final class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> section(String name, String key) {
        Object v = server.section(name).get(key);
        if (v == null) throw new NotFound("Not found: " + key);
        return (Map<String, Object>) v;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> subsection(Map<String, Object> parent, String key) {
        Object v = parent.get(key);
        if (v == null) throw new NotFound("No " + key + " for this account.");
        return (Map<String, Object>) v;
    }

    /** The request's account, if it belongs to the signed-in user. */
    @SuppressWarnings("unchecked")
    Map<String, Object> ownAccount(Call c) {
        String no = c.get("account_no");
        if (no == null || !((List<Object>) section("users", c.username).get("accounts")).contains(no)) {
            throw new NotFound("Account not found.");
        }
        return section("accounts", no);
    }

    /** The request's service, if it belongs to one of the signed-in user's accounts. */
    @SuppressWarnings("unchecked")
    Map<String, Object> ownService(Call c) {
        String id = c.get("service_id");
        for (Object no : (List<Object>) section("users", c.username).get("accounts")) {
            Map<String, Object> services = (Map<String, Object>) section("accounts", (String) no).get("services");
            if (id != null && services != null && services.containsKey(id)) return (Map<String, Object>) services.get(id);
        }
        throw new NotFound("Service not found.");
    }

    private Object account(Call c, String key) {
        Object v = ownAccount(c).get(key);
        if (v == null) throw new NotFound("No " + key + " for this account.");
        return Json.copy(v);
    }

    static Map<String, Object> envelope(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    static Map<String, Object> envelope(String status, String message, Object data) {
        Map<String, Object> m = envelope(status, message);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return envelope("ok", "", data);
    }

    static Map<String, Object> error(String message) {
        return envelope("error", message, new LinkedHashMap<>());
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }
    // endregion -------------------------------------------------------------------------------
    private Map<String, Object> huaeConsent(Call c) {
        ownAccount(c).put("huae_consent", true);
        return envelope("ok", "Consent recorded.");
    }

    /**
     * A payment (the app posts it from its payment page; BackendServer answers with the success or
     * failed page): at least the minimum of get_account_bill_info, taken off the outstanding total;
     * a bill cleared to 0.00 marks the unpaid past bills paid.
     */
    private Map<String, Object> makePayment(Call c) {
        Map<String, Object> account = ownAccount(c);
        Map<String, Object> bill = subsection(account, "bill");
        if (!Boolean.TRUE.equals(bill.get("can_make_payment"))) return error("This bill cannot be paid online.");
        double amount;
        try {
            amount = Double.parseDouble(c.get("amount"));
        } catch (RuntimeException e) {
            return error("Invalid amount.");
        }
        if (amount < 1.0) return error("The minimum payment is RM1.00.");
        pay(account, amount);
        return envelope("ok", String.format("Payment of RM%.2f received.", amount));
    }

    /**
     * Registers (autodebit_action=new) or changes (modify) the auto-debit card, then charges the
     * outstanding total (autodebit_payment=bill_payment) or only verifies the card (verify_cc).
     * Without card details, the registered card is charged; with none registered, the answer is
     * the registration page, which asks for the card and posts it back with the request's fields.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> makePaymentAutoDebit(Call c) {
        Map<String, Object> account = ownAccount(c);
        Map<String, Object> card = (Map<String, Object>) account.get("autodebit");
        String number = c.get("cc_no");
        if (number != null) {
            String month = c.get("cc_expiry_month"), year = c.get("cc_expiry_year");
            if (!number.matches("\\d{16}")) return error("Invalid card number.");
            if (month == null || !month.matches("0[1-9]|1[0-2]") || year == null || !year.matches("\\d{2}")) {
                return error("Invalid expiry date.");
            }
            if (c.get("cc_cvv_no") == null || !c.get("cc_cvv_no").matches("\\d{3}")) return error("Invalid security code.");
            if (!((Map<String, Object>) server.data.get("card_types")).containsKey(c.get("cc_type_id"))) {
                return error("This card type is not supported.");
            }
            card = map("cc_no", "************" + number.substring(12), "cc_name", c.get("cc_name"),
                    "cc_type_id", c.get("cc_type_id"), "cc_expiry", month + "/" + year, "cc_cvv", null);
        } else if (card == null) {
            return registrationPage(c);
        }
        double amount;
        try {
            amount = Double.parseDouble(c.get("amount"));
        } catch (RuntimeException e) {
            return error("Invalid amount.");
        }
        account.put("autodebit", card);
        if ("bill_payment".equals(c.get("autodebit_payment"))) pay(account, amount);
        return envelope("ok", "Auto-debit card " + card.get("cc_no") + (number != null ? " registered."
                : String.format(" charged RM%.2f.", amount)));
    }

    private static final List<String> CARD_FIELDS = List.of("cc_no", "cc_name", "cc_type_id", "cc_expiry_month", "cc_expiry_year", "cc_cvv_no");

    /** The card form: the request's other fields ride along hidden, and it posts back to the same address. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> registrationPage(Call c) {
        StringBuilder html = new StringBuilder("<html><body><h1>Register your card</h1><form method=\"post\" action=\"\">");
        c.params.forEach((k, v) -> {
            if (!CARD_FIELDS.contains(k)) html.append("<input type=\"hidden\" name=\"").append(escape(k)).append("\" value=\"").append(escape(v)).append("\">");
        });
        html.append("<p>Card type <select name=\"cc_type_id\">");
        ((Map<String, Object>) server.data.get("card_types")).forEach((id, name) -> html.append("<option value=\"").append(id)
                .append(id.equals(c.get("cc_type_id")) ? "\" selected>" : "\">").append(escape(String.valueOf(name))).append("</option>"));
        html.append("</select></p><p>Name on card <input name=\"cc_name\"></p><p>Card number <input name=\"cc_no\" maxlength=\"16\"></p>")
                .append("<p>Expiry month (MM) <input name=\"cc_expiry_month\" maxlength=\"2\"> year (YY) <input name=\"cc_expiry_year\" maxlength=\"2\"></p>")
                .append("<p>Security code <input name=\"cc_cvv_no\" maxlength=\"3\"></p>")
                .append(String.format("<button type=\"submit\">Pay RM%s</button></form></body></html>", escape(c.get("amount"))));
        Map<String, Object> answer = envelope("ok", "");
        answer.put("html", html.toString());
        return answer;
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    @SuppressWarnings("unchecked")
    private static void pay(Map<String, Object> account, double amount) {
        Map<String, Object> bill = subsection(account, "bill");
        double left = Math.max(0, Double.parseDouble(String.valueOf(bill.get("total_outstanding"))) - amount);
        bill.put("total_outstanding", String.format("%.2f", left));
        bill.put("last_payment", String.format("%.2f", amount));
        if (left > 0) return;
        for (Object pastBill : ((Map<String, Object>) account.get("past_bills")).values()) {
            ((Map<String, Object>) pastBill).put("invoice_status", "paid");
        }
    }

}
