// Part of the stand-in for the app's back end (not the real server): the support actions of the
// relay POST (tickets and their conversations, how-to videos, self-diagnosis, technician
// appointments, order tracking and installation scheduling), answered from stubs/data/support.json,
// which they change as requests ask. Registered by Relay's constructor.
package stubs.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Relay.envelope;
import static stubs.backend.Relay.error;
import static stubs.backend.Relay.map;
import static stubs.backend.Relay.ok;

/**
 * Reads support.json once in register, from the classpath resource or else from stubs/data, and
 * keeps the parsed map in memory; every handler reads and changes that one map, so tickets,
 * bookings and firmware updates carry over to later calls. Each handler first asks Relay to check
 * that the caller owns the account or service, and an unknown ticket or order throws
 * Relay.NotFound. Technician visits and installations share freeSlots, book and release, told
 * apart only by their slot and booking keys; a slot is free only between tomorrow and three months
 * ahead, on a weekday that is open and not a holiday, and when it is not already booked.
 * Technician answers are built by done and failed with a numeric status; the other answers use
 * Relay's ok and error.
 */
final class Support {
    private static final DateTimeFormatter TICKET_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy h:mma", Locale.ENGLISH);
    private static final String FILES = "https://selfcare.provider.example/files/";

    private final Relay relay;
    private final Map<String, Object> data;

    private Support(Relay relay, Map<String, Object> data) {
        this.relay = relay;
        this.data = data;
    }

    static void register(Relay relay) {
        Support s;
        try (InputStream in = open()) {
            s = new Support(relay, Json.object(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read support.json", e);
        }
        relay.on("get_tickets_info", true, s::tickets);
        relay.on("raise_ticket", true, s::raiseTicket);
        relay.on("get_ticket_conversations", true, s::conversations);
        relay.on("reply_ticket", true, s::replyTicket);
        relay.on("get_youtube_list", false, c -> ok(map("youtube_list", Json.copy(s.data.get("youtube_list")))));
        relay.on("run_diagnostic", true, s::runDiagnostic);
        relay.on("upgrade_firmware", true, s::upgradeFirmware);
        relay.on("default_awo_appointment", true, s::defaultAppointment);
        relay.on("unavailable_dates", true, s::unavailableDates);
        relay.on("timeslots", true, s::timeslots);
        relay.on("post_appointment", true, s::postAppointment);
        relay.on("reschedule", true, s::reschedule);
        relay.on("withdraw_appointment", true, s::withdrawAppointment);
        relay.on("get_appointment", true, s::getAppointment);
        relay.on("get_track_orders", true, s::trackOrders);
        relay.on("get_unavailable_slot_by_month", true, s::installationUnavailable);
        relay.on("get_available_timeslots_in_date", true, s::installationTimeslots);
        relay.on("schedule_appointment", true, s::scheduleInstallation);
        relay.on("reschedule_appointment", true, s::scheduleInstallation);
    }

    private static InputStream open() throws IOException {
        InputStream in = Support.class.getResourceAsStream("/stubs/support.json");
        return in != null ? in : new FileInputStream(new File("stubs/data", "support.json"));
    }

    // region tickets ---------------------------------------------------------------------------

    private Map<String, Object> accountTickets(Relay.Call c) {
        relay.ownAccount(c);
        return sub(sub(data, "tickets"), c.get("account_no"));
    }

    private Map<String, Object> tickets(Relay.Call c) {
        Map<String, Object> tickets = Json.copy(accountTickets(c));
        for (Object t : tickets.values()) cast(t).remove("conversations");
        return ok(map("tickets", tickets, "list_category", Json.copy(data.get("list_category")),
                "list_status", Json.copy(data.get("list_status"))));
    }

    /** A new ticket must name a known category and carry a subject and a description. */
    private Map<String, Object> raiseTicket(Relay.Call c) {
        Map<String, Object> tickets = accountTickets(c);
        if (!sub(data, "list_category").containsKey(c.get("category"))) return error("Please choose a ticket category.");
        if (blank(c.get("subject")) || blank(c.get("description"))) return error("Subject and description are required.");
        String id = String.valueOf(((Number) data.get("next_ticket_id")).longValue());
        data.put("next_ticket_id", Long.parseLong(id) + 1);
        ZonedDateTime now = now();
        Map<String, Object> ticket = map("ticket_id", id, "subject", c.get("subject"), "description", c.get("description"),
                "category", c.get("category"), "status", "2", "timestamp", now.toEpochSecond(),
                "datetime", now.format(TICKET_TIME), "attachments", attachments(c, id), "conversations", new LinkedHashMap<>());
        tickets.put(id, ticket);
        Map<String, Object> answer = envelope("ok", "Ticket submitted.");
        answer.put("data", map("ticket_id", id, "list_category", Json.copy(data.get("list_category")),
                "list_status", Json.copy(data.get("list_status"))));
        return answer;
    }

    private Map<String, Object> conversations(Relay.Call c) {
        Map<String, Object> ticket = ownTicket(c);
        return ok(map("conversations", Json.copy(ticket.get("conversations"))));
    }

    /** A reply reopens a pending or resolved ticket; a closed one takes no replies. */
    private Map<String, Object> replyTicket(Relay.Call c) {
        Map<String, Object> ticket = ownTicket(c);
        if ("5".equals(ticket.get("status"))) return error("This ticket is closed.");
        Map<String, Object> files = attachments(c, (String) ticket.get("ticket_id"));
        if (blank(c.get("body")) && files.isEmpty()) return error("Please write a message.");
        Map<String, Object> conversations = sub(ticket, "conversations");
        ZonedDateTime now = now();
        conversations.put(String.valueOf(conversations.size()), map("timestamp", now.toEpochSecond(),
                "datetime", now.format(TICKET_TIME), "user_id", c.username, "fullname", c.username,
                "body", c.get("body") == null ? "" : c.get("body"), "attachments", files));
        ticket.put("status", "2");
        return envelope("ok", "Reply sent.");
    }

    private Map<String, Object> ownTicket(Relay.Call c) {
        Object ticket = accountTickets(c).get(c.get("ticket_id"));
        if (ticket == null) throw new Relay.NotFound("Ticket not found.");
        return cast(ticket);
    }

    /** The file parts attachment[0], attachment[1], … by the names they were sent with, served at their address. */
    private Map<String, Object> attachments(Relay.Call c, String ticketId) {
        Map<String, Object> files = new LinkedHashMap<>();
        for (int i = 0; c.get("attachment[" + i + "]") != null; i++) {
            String name = ticketId + "-" + c.get("attachment[" + i + "]");
            String type = java.net.URLConnection.guessContentTypeFromName(name);
            relay.server.section("files").put(name, map("content_type", type == null ? "application/octet-stream" : type,
                    "base64", c.get("attachment[" + i + "].base64")));
            files.put(String.valueOf(i), map("name", name, "attachment_url", FILES + name));
        }
        return files;
    }

    // endregion -------------------------------------------------------------------------------
    // region self-diagnosis --------------------------------------------------------------------

    /**
     * A line that is down leads to its open connection ticket if there is one, else to the
     * troubleshooting steps; an outdated router to the firmware upgrade; else all is well.
     */
    private Map<String, Object> runDiagnostic(Relay.Call c) {
        Map<String, Object> service = relay.ownService(c);
        String serviceId = c.get("service_id");
        if ("down".equals(service.get("connection_status"))) {
            for (Object t : accountTickets(c).values()) {
                Map<String, Object> ticket = cast(t);
                if (serviceId.equals(ticket.get("service_id")) && "conn".equals(ticket.get("category"))
                        && !"5".equals(ticket.get("status"))) {
                    return diagnosis("view_ticket", "ic_ticket", "Your connection issue is being handled under ticket "
                            + ticket.get("ticket_id") + ".", (String) ticket.get("ticket_id"), new ArrayList<>());
                }
            }
            return diagnosis("troubleshoot", "ic_no_connection", "Your line is down. Let's try a few steps.", null,
                    Json.copy(data.get("troubleshoot_steps")));
        }
        Map<String, Object> router = (Map<String, Object>) sub(data, "diagnostics").get(serviceId);
        if (router != null && !router.get("firmware").equals(router.get("latest_firmware"))) {
            return diagnosis("upgrade_firmware", "ic_firmware", "A firmware upgrade (" + router.get("latest_firmware")
                    + ") is available for your router.", null, new ArrayList<>());
        }
        return diagnosis("show_msg", "ic_ok", "No issue found on your line.", null, new ArrayList<>());
    }

    private Map<String, Object> upgradeFirmware(Relay.Call c) {
        relay.ownService(c);
        Map<String, Object> router = (Map<String, Object>) sub(data, "diagnostics").get(c.get("service_id"));
        if (router == null) return error("No router is registered for this service.");
        router.put("firmware", router.get("latest_firmware"));
        return diagnosis("show_msg", "ic_ok", "Your router now runs firmware " + router.get("firmware") + ".", null,
                new ArrayList<>());
    }

    private static Map<String, Object> diagnosis(String action, String icon, String msg, String ticketId, Object steps) {
        return envelope("ok", "", map("ticket_id", ticketId, "icon", icon, "msg", msg, "action", action,
                "steps", steps, "category", "conn", "subject", "Self diagnostics", "description", msg,
                "url", null, "urlType", null, "urlText", null, "issue", "4", "issue_desc", "Connection Problem"));
    }

    // endregion -------------------------------------------------------------------------------
    // region technician appointments (status 1 = done) ------------------------------------------

    private Map<String, Object> defaultAppointment(Relay.Call c) {
        relay.ownService(c);
        for (LocalDate d = today().plusDays(1); !d.isAfter(today().plusMonths(3)); d = d.plusDays(1)) {
            List<String> free = freeSlots(d, "slots", "bookings");
            if (!free.isEmpty()) {
                return done("", map("default_date", d.toString(), "default_timeslot", free.get(0), "available_timeslots", free));
            }
        }
        return failed("No date is available in the next three months.");
    }

    private Map<String, Object> unavailableDates(Relay.Call c) {
        relay.ownService(c);
        return done("", map("unavailable_dates", unavailable(c, "slots", "bookings")));
    }

    private Map<String, Object> timeslots(Relay.Call c) {
        relay.ownService(c);
        LocalDate date = date(c);
        List<String> free = freeSlots(date, "slots", "bookings");
        return free.isEmpty() ? failed("No timeslot is available on " + date + ".") : done("", map("available_timeslots", free));
    }

    private Map<String, Object> postAppointment(Relay.Call c) {
        relay.ownService(c);
        Map<String, Object> appointments = sub(data, "appointments");
        String serviceId = c.get("service_id");
        if (appointments.containsKey(serviceId)) return failed("This service already has an appointment.");
        if (blank(c.get("primary_phone"))) return failed("A contact number is required.");
        String problem = book(c.get("date"), c.get("time"), "slots", "bookings");
        if (problem != null) return failed(problem);
        appointments.put(serviceId, map("is_rescheduled", false, "allow_reschedule", true, "allow_withdraw", true,
                "service_id", serviceId, "date", c.get("date"), "time", c.get("time"), "primary_phone", c.get("primary_phone"),
                "secondary_phone", c.get("secondary_phone"), "building", c.get("building"), "address", c.get("building"),
                "issue", c.get("issue"), "issue_desc", c.get("issue_desc"), "service", c.get("service"), "ttkt_id", null));
        return done("Your appointment is set.", null);
    }

    private Map<String, Object> reschedule(Relay.Call c) {
        Map<String, Object> appointment = ownAppointment(c);
        if (appointment == null) return failed("There is no appointment to reschedule.");
        String problem = book(c.get("date"), c.get("time"), "slots", "bookings");
        if (problem != null) return failed(problem);
        release((String) appointment.get("date"), (String) appointment.get("time"), "bookings");
        appointment.put("date", c.get("date"));
        appointment.put("time", c.get("time"));
        appointment.put("is_rescheduled", true);
        return done("Your appointment is rescheduled.", null);
    }

    private Map<String, Object> withdrawAppointment(Relay.Call c) {
        Map<String, Object> appointment = ownAppointment(c);
        if (appointment == null) return failed("There is no appointment to withdraw.");
        release((String) appointment.get("date"), (String) appointment.get("time"), "bookings");
        sub(data, "appointments").remove(c.get("service_id"));
        return done("Your appointment is withdrawn.", null);
    }

    private Map<String, Object> getAppointment(Relay.Call c) {
        Map<String, Object> appointment = ownAppointment(c);
        return appointment == null ? failed("There is no appointment.") : done("", Json.copy(appointment));
    }

    private Map<String, Object> ownAppointment(Relay.Call c) {
        relay.ownService(c);
        return (Map<String, Object>) sub(data, "appointments").get(c.get("service_id"));
    }

    private static Map<String, Object> done(String message, Object data) {
        Map<String, Object> m = envelope("1", message, data);
        m.put("status", 1);
        return m;
    }

    private static Map<String, Object> failed(String message) {
        Map<String, Object> m = envelope("0", message);
        m.put("status", 0);
        return m;
    }

    // endregion -------------------------------------------------------------------------------
    // region order tracking and installation ---------------------------------------------------

    private Map<String, Object> trackOrders(Relay.Call c) {
        relay.ownAccount(c);
        Object orders = sub(data, "track_orders").get(c.get("account_no"));
        return ok(map("orders", orders == null ? new ArrayList<>() : Json.copy(orders)));
    }

    private Map<String, Object> installationUnavailable(Relay.Call c) {
        ownOrder(c);
        return ok(map("unavailable_appointment_dates", unavailable(c, "installation_slots", "installation_bookings")));
    }

    private Map<String, Object> installationTimeslots(Relay.Call c) {
        ownOrder(c);
        return ok(map("available_timeslots", freeSlots(date(c), "installation_slots", "installation_bookings")));
    }

    /** Books the installation slot, frees the order's earlier one, and records it on the order. */
    private Map<String, Object> scheduleInstallation(Relay.Call c) {
        Map<String, Object> order = ownOrder(c);
        String date = date(c).toString();
        String time = String.format("%02d:%02d:00", Integer.parseInt(c.get("hour")), Integer.parseInt(c.get("minutes")));
        String problem = book(date, time, "installation_slots", "installation_bookings");
        if (problem != null) return error(problem);
        String previous = (String) order.get("installation_time");
        if (previous != null && !previous.isEmpty()) {
            release(previous.substring(0, 10), previous.substring(11), "installation_bookings");
        }
        String startAt = date + " " + time;
        order.put("installation_time", startAt);
        Map<String, Object> attributes = sub(order, "attributes");
        attributes.put("appointment", startAt);
        Map<String, Object> appointment = map("id", String.valueOf(startAt.hashCode() & 0x7fffffff),
                "service_order_type_id", "1", "sales_order_no", c.get("sales_order_no"), "funnel_no", null,
                "nis_code", c.get("niscode"), "installer_company_id", "1", "appointment_start_at", startAt,
                "created_at", now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "email", relay.section("users", c.username).get("email"));
        attributes.put("appointment_data", map("request_status", "requested",
                "data", map("latest_active_appointment", appointment)));
        Map<String, Object> answer = envelope("ok", "Your installation is scheduled.");
        answer.put("data", map("appointment", Json.copy(appointment)));
        return answer;
    }

    private Map<String, Object> ownOrder(Relay.Call c) {
        relay.ownAccount(c);
        Object orders = sub(data, "track_orders").get(c.get("account_no"));
        if (orders != null) {
            for (Object o : (List<Object>) orders) {
                Map<String, Object> order = cast(o);
                if (order.get("service_order_no").equals(c.get("sales_order_no"))) return order;
            }
        }
        throw new Relay.NotFound("Order not found.");
    }

    // endregion -------------------------------------------------------------------------------
    // region calendar: from tomorrow to three months ahead, minus closed weekdays, holidays and
    // dates whose slots are all booked ----------------------------------------------------------

    private List<String> unavailable(Relay.Call c, String slotsKey, String bookingsKey) {
        LocalDate first = LocalDate.of(Integer.parseInt(c.get("year")), Integer.parseInt(c.get("month")), 1);
        List<String> dates = new ArrayList<>();
        for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
            if (freeSlots(d, slotsKey, bookingsKey).isEmpty()) dates.add(d.toString());
        }
        return dates;
    }

    @SuppressWarnings("unchecked")
    private List<String> freeSlots(LocalDate date, String slotsKey, String bookingsKey) {
        List<String> free = new ArrayList<>();
        if (date.isBefore(today().plusDays(1)) || date.isAfter(today().plusMonths(3))) return free;
        if (((List<Object>) data.get("closed_weekdays")).contains(date.getDayOfWeek().name())) return free;
        if (((List<Object>) data.get("holidays")).contains(date.toString())) return free;
        List<Object> booked = (List<Object>) sub(data, bookingsKey).getOrDefault(date.toString(), new ArrayList<>());
        for (Object slot : (List<Object>) data.get(slotsKey)) {
            if (!booked.contains(slot)) free.add((String) slot);
        }
        return free;
    }

    /** Null when booked, else why the slot can't be had. */
    @SuppressWarnings("unchecked")
    private String book(String date, String time, String slotsKey, String bookingsKey) {
        LocalDate d;
        try {
            d = LocalDate.parse(date == null ? "" : date);
        } catch (RuntimeException e) {
            return "Please choose a date.";
        }
        if (!freeSlots(d, slotsKey, bookingsKey).contains(time)) return "The chosen date and time are not available.";
        ((List<Object>) sub(data, bookingsKey).computeIfAbsent(date, k -> new ArrayList<>())).add(time);
        return null;
    }

    @SuppressWarnings("unchecked")
    private void release(String date, String time, String bookingsKey) {
        Object booked = sub(data, bookingsKey).get(date);
        if (booked != null) ((List<Object>) booked).remove(time);
    }

    private static LocalDate date(Relay.Call c) {
        return LocalDate.of(Integer.parseInt(c.get("year")), Integer.parseInt(c.get("month")), Integer.parseInt(c.get("day")));
    }

    private LocalDate today() {
        return now().toLocalDate();
    }

    private ZonedDateTime now() {
        return ZonedDateTime.now(ZoneId.of((String) data.get("time_zone")));
    }

    // endregion -------------------------------------------------------------------------------

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> sub(Map<String, Object> parent, String key) {
        Object v = parent.get(key);
        if (v == null) {
            v = new LinkedHashMap<String, Object>();
            parent.put(key, v);
        }
        return cast(v);
    }
}
