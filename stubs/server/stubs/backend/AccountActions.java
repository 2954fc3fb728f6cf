// Part of the stand-in for the app's back end (not the real server): the relay actions of the
// account screens (notification settings, notification centre clicks, rewards, referral, SSID,
// call-forwarding QR code, profiles, walkthrough items, shop). Each answers from the account's
// data in stubs/data/backend.json and the request, in the envelope that the app's parsers read,
// and keeps what the request changes.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.Relay.envelope;
import static stubs.backend.Relay.error;
import static stubs.backend.Relay.map;
import static stubs.backend.Relay.ok;

final class AccountActions {
    private final Relay relay;

    private AccountActions(Relay relay) {
        this.relay = relay;
    }

    static void register(Relay relay) {
        AccountActions a = new AccountActions(relay);
        relay.on("get_account_notification_info", true, c -> ok(Json.copy(a.part(c, "notification_setting"))));
        relay.on("change_notification_info", true, a::changeNotificationInfo);
        relay.on("click_notification_center", true, a::clickNotificationCenter);
        relay.on("get_rewards_info", true, c -> ok(Json.copy(a.part(c, "rewards"))));
        relay.on("grab_reward", true, a::grabReward);
        relay.on("redeem_reward", true, a::redeemReward);
        relay.on("get_huae_info", true, a::huaeInfo);
        relay.on("check_ssid", true, a::checkSsid);
        relay.on("change_ssid", true, a::changeSsid);
        relay.on("gen_thf_qrcode", true, a::thfQrcode);
        relay.on("data/profiles", true, a::profiles);
        relay.on("data/walkthrough_items", false, c -> ok(map("items", new ArrayList<>())));
        relay.on("open_shop", true, a::openShop);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> part(Relay.Call c, String key) {
        Object v = relay.ownAccount(c).get(key);
        if (v == null) throw new Relay.NotFound("No " + key + " for this account.");
        return (Map<String, Object>) v;
    }

    // region notifications ---------------------------------------------------------------------

    private Map<String, Object> changeNotificationInfo(Relay.Call c) {
        Map<String, Object> setting = part(c, "notification_setting");
        for (String key : new String[]{"notification_method", "notification_item"}) {
            String value = c.get(key);
            if (value == null) continue;
            Map<?, ?> options = (Map<?, ?>) setting.get(key.equals("notification_method")
                    ? "list_notification_method" : "list_notification_item");
            for (String option : value.split(",")) {
                if (!option.isEmpty() && !options.containsKey(option)) return error("Unknown option: " + option + ".");
            }
            setting.put(key, value);
        }
        if (c.get("device_token") != null) setting.put("device_token_android", c.get("device_token"));
        if (c.get("app_version") != null) setting.put("app_version", c.get("app_version"));
        return envelope("ok", "Notification settings updated.");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> clickNotificationCenter(Relay.Call c) {
        Map<String, Object> item = (Map<String, Object>) part(c, "notification_center").get(c.get("target_id"));
        if (item == null) return error("Notification not found.");
        item.put("is_new", false);
        return envelope("ok", "");
    }

    // endregion -------------------------------------------------------------------------------
    // region rewards ---------------------------------------------------------------------------

    /** The reward of the request's provider in the given year ("current_year" or "previous_year"). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> reward(Relay.Call c, String year) {
        Map<String, Object> rewards = part(c, "rewards");
        for (String period : new String[]{"current_year", "previous_year"}) {
            Map<String, Object> reward = (Map<String, Object>) rewards.get(period);
            if (reward == null || !String.valueOf(reward.get("provider")).equals(c.get("provider"))) continue;
            if (year == null ? period.equals("current_year") : String.valueOf(reward.get("year")).equals(year)) {
                return reward;
            }
        }
        throw new Relay.NotFound("Reward not found.");
    }

    /** Grabbing takes one code of the provider's pool; an empty pool leaves the reward fully grabbed. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> grabReward(Relay.Call c) {
        Map<String, Object> reward = reward(c, null);
        if (!"available".equals(reward.get("status"))) return error("This reward cannot be grabbed.");
        List<Object> pool = (List<Object>) reward.get("code_pool");
        if (pool == null || pool.isEmpty()) {
            reward.put("status", "fully_grabbed");
            reward.put("can_redeem", false);
            return error("All rewards have been grabbed.");
        }
        Object code = pool.remove(0);
        reward.put("status", "grabbed");
        reward.put("can_redeem", true);
        reward.put("code", new ArrayList<>(List.of(code)));
        reward.put("total_code", 1);
        return envelope("ok", "Reward grabbed.");
    }

    private Map<String, Object> redeemReward(Relay.Call c) {
        Map<String, Object> reward = reward(c, c.get("year"));
        if (!"grabbed".equals(reward.get("status"))) return error("This reward cannot be redeemed.");
        reward.put("status", "redeemed");
        reward.put("can_redeem", false);
        return envelope("ok", "Reward redeemed.");
    }

    // endregion -------------------------------------------------------------------------------
    // region referral --------------------------------------------------------------------------

    /** The consent is the account's flag that the relay's set_huae_consent raises. */
    private Map<String, Object> huaeInfo(Relay.Call c) {
        Map<String, Object> huae = Json.copy(part(c, "huae"));
        huae.put("huae_consent", Boolean.TRUE.equals(relay.ownAccount(c).get("huae_consent")) ? "yes" : "no");
        return ok(huae);
    }

    // endregion -------------------------------------------------------------------------------
    // region services --------------------------------------------------------------------------

    /** An SSID can be changed only on a service that has one (a router that is not the gateway). */
    private Map<String, Object> checkSsid(Relay.Call c) {
        if (relay.ownService(c).get("ssid") == null) return error("Change of network name is not available for this service.");
        return envelope("ok", "");
    }

    /** The app's own rules: a name of 8 to 20 characters and a password of 8 to 32, without commas. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> changeSsid(Relay.Call c) {
        Map<String, Object> ssid = (Map<String, Object>) relay.ownService(c).get("ssid");
        if (ssid == null) return error("Change of network name is not available for this service.");
        String name = c.get("ssid_username");
        String password = c.get("ssid_password");
        if (name == null || name.length() < 8 || name.length() > 20 || name.contains(",")) return error("Invalid network name.");
        if (password == null || password.length() < 8 || password.length() > 32 || password.contains(",")) {
            return error("Invalid network password.");
        }
        ssid.put("name", name);
        ssid.put("password", password);
        return envelope("ok", "Network name updated.");
    }

    /** Each call issues a fresh code for the voice service and counts it in the voice line's record. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> thfQrcode(Relay.Call c) {
        Map<String, Object> service = relay.ownService(c);
        if (!"voice".equals(service.get("category"))) return error("Call forwarding is only for voice services.");
        Map<String, Object> lines = (Map<String, Object>) relay.ownAccount(c).get("voice_services");
        Map<String, Object> line = lines != null && lines.get(c.get("service_id")) != null
                ? (Map<String, Object>) lines.get(c.get("service_id")) : service;
        Object counted = line.get("thf_qrcode_gen_count");
        int count = counted == null ? 0 : Integer.parseInt(String.valueOf(counted));
        String code = "THF-" + c.get("service_id") + "-" + (count + 1);
        line.put("thf_qrcode_gen_count", String.valueOf(count + 1));
        line.put("thf_qrcode_code", code);
        return ok(map("thf_qrcode_code", code, "thf_qrcode_url", "https://selfcare.provider.example/files/thf/" + code,
                "thf_qrcode_gen_count", count + 1));
    }

    // endregion -------------------------------------------------------------------------------
    // region profiles and shop -----------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private Map<String, Object> profiles(Relay.Call c) {
        List<Object> profiles = new ArrayList<>();
        for (Object no : (List<Object>) relay.section("users", c.username).get("accounts")) {
            Object profile = relay.section("accounts", (String) no).get("profile");
            if (profile != null && !profiles.contains(profile)) profiles.add(Json.copy(profile));
        }
        return ok(map("profiles", profiles));
    }

    /** The shop page: a plain page naming the shopper and the account, served as HTML. */
    private Map<String, Object> openShop(Relay.Call c) {
        if (!Boolean.TRUE.equals(relay.ownAccount(c).get("allow_shop"))) return error("The shop is not available for this account.");
        Map<String, Object> answer = envelope("ok", "");
        answer.put("html", "<html><body><h1>Shop</h1><p>" + c.username + " / " + c.get("account_no") + "</p></body></html>");
        return answer;
    }
    // endregion -------------------------------------------------------------------------------
}
