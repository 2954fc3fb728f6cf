/*
 * Turns a DOM tree into a list of DeviceClass objects, one per direct "class" child of the root,
 * in document order; the base class reads that tree from the stream given to the constructor.
 * parser() drives the work: for each class it calls the static helpers for properties, alarms and
 * actions, and builds a view only when a view element exists. It then hands the three parsed maps
 * to parseIftttInfo, so only names the class defines reach the IFTTT JSON. The helpers keep no
 * state and also accept a resource map and a class table, which parser() passes as null. Lookups
 * see only direct children, and when a section repeats, the last one wins.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.xml;

import com.huawei.netopen.mobile.sdk.plugin.model.Action;
import com.huawei.netopen.mobile.sdk.plugin.model.Alarm;
import com.huawei.netopen.mobile.sdk.plugin.model.DeviceClass;
import com.huawei.netopen.mobile.sdk.plugin.model.EntryView;
import com.huawei.netopen.mobile.sdk.plugin.model.Property;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses the device model of a plug-in (META-INF/standard-device-classes.xml): one "class"
 * element per device class, each with "properties" (property name/value), "alarms" (alarm
 * name/description with its properties), "actions" (action name/entry), "view" and "ifttt"
 * sections. Text attributes go through the plug-in's resource map; entries are relative to the
 * plug-in's path.
 */
public class DeviceModelXmlParser extends AbstractXmlParser {
    /**
     * Prefix joined to entries, icons and pages by plain concatenation, with no separator added:
     * basePath "plugin/" and entry "main.html" give "plugin/main.html", so any trailing slash has
     * to be part of basePath.
     */
    private final String basePath;

    public DeviceModelXmlParser(String basePath, InputStream inputStream) {
        super(inputStream);
        this.basePath = basePath;
    }

    public List<DeviceClass> parser() {
        List<DeviceClass> classes = new ArrayList<>();
        Element root = getRoot();
        // When getRoot() gives null the result is an empty list, not null, so callers can iterate
        // it without a check.
        if (root == null) {
            return classes;
        }
        for (Element classElement : children(root, "class")) {
            DeviceClass deviceClass = new DeviceClass();
            deviceClass.setName(classElement.getAttribute("name"));
            // Each helper returns an empty map for a missing section, so every DeviceClass gets
            // non-null properties, alarms and actions maps.
            Map<String, Property> properties = parserProperty(child(classElement, "properties"), null);
            Map<String, Alarm> alarms = parserDeviceAlarm(child(classElement, "alarms"), null);
            Map<String, Action> actions = parserDeviceAction(child(classElement, "actions"), basePath, null);
            deviceClass.setProperties(properties);
            deviceClass.setAlarms(alarms);
            deviceClass.setActions(actions);
            Element view = child(classElement, "view");
            if (view != null) {
                // No class table is passed, so the view's class attribute has no effect here and
                // only the element's own attributes fill the view.
                deviceClass.setView(parserDefaultView(view, basePath, null, null));
            }
            // Runs after the three maps are built because it filters trigger and action names
            // against them; a class without an ifttt element gets null.
            deviceClass.setIftttInfo(parseIftttInfo(child(classElement, "ifttt"), alarms, actions, properties));
            classes.add(deviceClass);
        }
        return classes;
    }

    /**
     * Reads only direct "property" children, so it also serves alarms, whose properties sit right
     * under each alarm element. The LinkedHashMap keeps document order; a repeated name replaces
     * the earlier value but keeps its first position.
     */
    public static Map<String, Property> parserProperty(Element element, Map<String, String> resourceMap) {
        Map<String, Property> properties = new LinkedHashMap<>();
        if (element == null) {
            return properties;
        }
        for (Element item : children(element, "property")) {
            Property property = new Property(item.getAttribute("name"));
            property.setValue(ResourceParser.getResString(resourceMap, item.getAttribute("value")));
            properties.put(property.getName(), property);
        }
        return properties;
    }

    /**
     * Keys alarms by name in document order; a repeated name replaces the earlier Alarm.
     */
    public static Map<String, Alarm> parserDeviceAlarm(Element element, Map<String, String> resourceMap) {
        Map<String, Alarm> alarms = new LinkedHashMap<>();
        if (element == null) {
            return alarms;
        }
        for (Element item : children(element, "alarm")) {
            Alarm alarm = new Alarm(item.getAttribute("name"),
                    ResourceParser.getResString(resourceMap, item.getAttribute("description")));
            // Passing the alarm element itself makes its direct property children the alarm's
            // properties.
            alarm.setProperties(parserProperty(item, resourceMap));
            alarms.put(alarm.getName(), alarm);
        }
        return alarms;
    }

    /**
     * Maps each action name to an Action whose entry carries the basePath prefix; ordering and
     * duplicates behave as in the other helpers, with the later of two equal names winning.
     */
    public static Map<String, Action> parserDeviceAction(Element element, String basePath,
            Map<String, String> resourceMap) {
        Map<String, Action> actions = new LinkedHashMap<>();
        if (element == null) {
            return actions;
        }
        for (Element item : children(element, "action")) {
            String entry = item.getAttribute("entry");
            // A missing or empty entry stays empty instead of becoming basePath alone: with
            // basePath "p/", entry "" gives "" while "run.html" gives "p/run.html".
            actions.put(item.getAttribute("name"), new Action(item.getAttribute("name"),
                    entry.isEmpty() ? "" : basePath + entry));
        }
        return actions;
    }

    /**
     * The view of a class: its guide and control pages, icons, adding password and status
     * resource. A "class" attribute names an included class whose view is taken as the start.
     */
    public static EntryView parserDefaultView(Element element, String basePath, Map<String, DeviceClass> classes,
            Map<String, String> resourceMap) {
        // Inherited values are copied in first and the element's own attributes applied
        // afterwards, so any attribute present on the element overrides the inherited one.
        EntryView view = new EntryView();
        String inherited = element.getAttribute("class");
        // Inheritance needs a non-null class table, a non-empty class attribute and a found class
        // that has a view; otherwise the view starts with no values. For example, class="lamp"
        // copies lamp's guide entry, which guide-entry="g.html" with basePath "p/" then replaces
        // with "p/g.html".
        if (classes != null && !inherited.isEmpty() && classes.get(inherited) != null
                && classes.get(inherited).getView() != null) {
            EntryView base = classes.get(inherited).getView();
            view.setDeviceGuideEntry(base.getDeviceGuideEntry());
            view.setDeviceControlEntry(base.getDeviceControlEntry());
            view.setIcon(base.getIcon());
            view.setIconOffline(base.getIconOffline());
            view.setAdddingDevicePassword(base.getAdddingDevicePassword());
            view.setDeviceStatusInfoResource(base.getDeviceStatusInfoResource());
        }
        // An absent attribute leaves the inherited value in place.
        setIfPresent(element, "guide-entry", basePath, view, 0);
        setIfPresent(element, "control-entry", basePath, view, 1);
        setIfPresent(element, "icon", basePath, view, 2);
        setIfPresent(element, "icon-offline", basePath, view, 3);
        // hasAttribute is tested rather than emptiness, so an attribute present with an empty
        // value still overrides the inherited password.
        if (element.hasAttribute("adding-password")) {
            view.setAdddingDevicePassword(ResourceParser.getResString(resourceMap,
                    element.getAttribute("adding-password")));
        }
        if (element.hasAttribute("status-info-resource")) {
            // Stored as written, with neither the basePath prefix nor the resource map applied.
            view.setDeviceStatusInfoResource(element.getAttribute("status-info-resource"));
        }
        return view;
    }

    /**
     * The IFTTT section as JSON text: the triggers ("trigger" elements naming an alarm or a
     * property) and the actions ("action" elements naming an action) that the model defines;
     * names it does not define are left out. Null without a section.
     */
    public static String parseIftttInfo(Element element, Map<String, Alarm> alarms, Map<String, Action> actions,
            Map<String, Property> properties) {
        if (element == null) {
            return null;
        }
        JSONArray triggers = new JSONArray();
        for (Element trigger : children(element, "trigger")) {
            String name = trigger.getAttribute("name");
            // A name counts as a trigger when it is an alarm or a property of the class: with
            // properties {temp} and triggers "temp" and "door", only "temp" is kept. Names are not
            // deduplicated, so a trigger listed twice appears twice.
            if ((alarms != null && alarms.containsKey(name)) || (properties != null && properties.containsKey(name))) {
                triggers.put(name);
            }
        }
        JSONArray actionNames = new JSONArray();
        for (Element action : children(element, "action")) {
            String name = action.getAttribute("name");
            // A null actions map drops every action name instead of failing.
            if (actions != null && actions.containsKey(name)) {
                actionNames.put(name);
            }
        }
        JSONObject info = new JSONObject();
        try {
            info.put("triggers", triggers);
            info.put("actions", actionNames);
        } catch (JSONException e) {
            return null;
        }
        return info.toString();
    }

    /**
     * which selects the setter: 0 guide entry, 1 control entry, 2 icon, and any other value the
     * offline icon. Returning early on an absent attribute is what keeps an inherited value.
     */
    private static void setIfPresent(Element element, String attribute, String basePath, EntryView view, int which) {
        if (!element.hasAttribute(attribute)) {
            return;
        }
        // An attribute present but empty still yields basePath alone here, unlike action entries.
        String path = basePath + element.getAttribute(attribute);
        if (which == 0) {
            view.setDeviceGuideEntry(path);
        } else if (which == 1) {
            view.setDeviceControlEntry(path);
        } else if (which == 2) {
            view.setIcon(path);
        } else {
            view.setIconOffline(path);
        }
    }

    /**
     * Returns the last matching direct child, or null when there is none, so with two "alarms"
     * elements only the second is used.
     */
    private static Element child(Element parent, String name) {
        List<Element> list = children(parent, name);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Scans only the immediate children, skipping text and comment nodes, and keeps document
     * order; a matching element nested one level deeper is not found.
     */
    private static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            // getNodeName gives the qualified name, so an element written with a namespace prefix
            // does not match the bare name.
            if (node instanceof Element && name.equals(node.getNodeName())) {
                list.add((Element) node);
            }
        }
        return list;
    }
}
