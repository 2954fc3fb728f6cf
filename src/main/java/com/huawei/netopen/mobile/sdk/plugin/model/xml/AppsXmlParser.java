/*
 * Turns a parsed plugin descriptor into an Apps model. The constructor parses the stream through
 * the base class and stores basePath. parser then reads the root's resource file name, loads a
 * string map for the current locale's language, and builds the app list and widget list from the
 * root's direct children. Paths from the XML are appended to basePath by plain concatenation, with
 * no separator inserted. Feature expressions are read from feature elements whose matchs attribute
 * has the form #{...}, and are kept without that wrapper.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.xml;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.plugin.model.app.App;
import com.huawei.netopen.mobile.sdk.plugin.model.app.Apps;
import com.huawei.netopen.mobile.sdk.plugin.model.app.CardWidgest;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AppsXmlParser extends AbstractXmlParser
{
    /**
     * Prefix joined to every entry, icon, widget and resource path found in the XML.
     */
    private String basePath;
    
    public AppsXmlParser(final String basePath, final InputStream fileInputStream)
    {
        super(fileInputStream);
        this.basePath = basePath;
    }
    
    public Apps parser()
    {
        Element element = getRoot();
        // A failed parse gives an empty Apps, not an exception.
        if (element == null)
        {
            return new Apps();
        }
        String resFile = element.getAttribute("resource");
        // getAttribute returns an empty string for a missing attribute, so resource-file is only
        // consulted when resource is absent or empty.
        if (StringUtils.isEmpty(resFile))
        {
            resFile = element.getAttribute("resource-file");
        }
        // 保存资源文件映射
        Map<String, String> resourceMap = null;
        // With neither attribute set, resourceMap stays null and is passed as null to
        // parserWidgetList.
        if (!StringUtils.isEmpty(resFile))
        {
            // The resource file path is basePath plus the attribute value, and the map is chosen
            // by the cached locale's language code.
            resourceMap = new ResourceParser(basePath + resFile).getResourceMap(MobileSDKInitalCache.getInstance().getLocale()
                    .getLanguage());
        }
        Apps apps = new Apps();
        apps.setResource(resFile);
        apps.setAppList(parserApp(basePath, element));
        apps.setWidgets(parserWidgetList(basePath, element, resourceMap));
        return apps;
    }
    
    /**
     * Only direct children of rootElement named app are read. For basePath "/plug/" and an entry
     * child containing " index.html ", the entry becomes "/plug/index.html" after trimming.
     */
    public static List<App> parserApp(final String basePath, final Element rootElement)
    {
        List<App> appList = new ArrayList<App>();
        NodeList elementList = rootElement.getChildNodes();
        for (int i = 0; i < elementList.getLength(); i++)
        {
            if (elementList.item(i) instanceof Element)
            {
                Element element = (Element)elementList.item(i);
                if (element.getNodeName().equals("app"))
                {
                    App app = new App();
                    app.setName(element.getAttribute("name"));
                    app.setTitle(element.getAttribute("title"));
                    app.setExtendsPoint(element.getAttribute("extend-point"));
                    // Fixed to basePath plus "resource" and a separator, whatever the XML holds.
                    app.setResourcePath(basePath + "resource" + File.separator);
                    NodeList nodeList = element.getChildNodes();
                    for (int j = 0; j < nodeList.getLength(); j++)
                    {
                        if (nodeList.item(j) instanceof Element)
                        {
                            Element childElement = (Element)nodeList.item(j);
                            String nodeName = childElement.getNodeName();
                            if (nodeName.equals("entry"))
                            {
                                app.setEntry(basePath + childElement.getTextContent().trim());
                            }
                            else if (nodeName.equals("icon"))
                            {
                                app.setIcon(basePath + childElement.getTextContent().trim());
                            }
                            else if (nodeName.equals("features"))
                            {
                                // Never null here, because parseFeatures is only given an element
                                // already named features.
                                List<String> fatureExps = parseFeatures(childElement);
                                app.setFeatureExps(fatureExps);
                            }
                        }
                    }
                    appList.add(app);
                }
            }
        }
        return appList;
    }
    
    /**
     * Reads widget children from every direct widget-list child of rootElement and merges them
     * into one list in document order.
     */
    public static List<CardWidgest> parserWidgetList(final String basePath, final Element rootElement,
            final Map<String, String> resourceMap)
    {
        List<CardWidgest> widgetsList = new ArrayList<CardWidgest>();
        NodeList rootList = rootElement.getChildNodes();
        for (int i = 0; i < rootList.getLength(); i++)
        {
            if (rootList.item(i) instanceof Element)
            {
                Element widgetsListElement = (Element)rootList.item(i);
                if (widgetsListElement.getNodeName().equals("widget-list"))
                {
                    NodeList widgetsListNodeList = widgetsListElement.getChildNodes();
                    for (int j = 0; j < widgetsListNodeList.getLength(); j++)
                    {
                        if (widgetsListNodeList.item(j) instanceof Element)
                        {
                            Element widgetElement = (Element)widgetsListNodeList.item(j);
                            if (widgetElement.getNodeName().equals("widget"))
                            {
                                CardWidgest widgest = new CardWidgest();
                                widgest.setName(widgetElement.getAttribute("name"));
                                String widgetTitle = widgetElement.getAttribute("title");
                                // The raw title attribute is passed through the resource map
                                // lookup before it is stored.
                                widgetTitle = ResourceParser.getResString(resourceMap, widgetTitle);
                                widgest.setTitle(widgetTitle);
                                // Unlike an app, a widget's entry comes from an attribute, so a
                                // missing entry leaves just basePath.
                                widgest.setWidgestPath(basePath + widgetElement.getAttribute("entry"));
                                // 读取第一个features节点
                                NodeList cardNodeList = widgetElement.getChildNodes();
                                // Stops at the first child element named features; any other
                                // element makes parseFeatures return null and is skipped.
                                for (int cardListIndex = 0; cardListIndex < cardNodeList.getLength(); cardListIndex++)
                                {
                                    if (cardNodeList.item(cardListIndex) instanceof Element)
                                    {
                                        List<String> fatureExps = parseFeatures((Element)cardNodeList.item(cardListIndex));
                                        if (fatureExps != null)
                                        {
                                            widgest.setFeatureExps(fatureExps);
                                            break;
                                        }
                                    }
                                }
                                widgetsList.add(widgest);
                            }
                        }
                    }
                }
            }
        }
        return widgetsList;
    }
    
    /**
     * Returns null when the element is not named features, so callers can tell that case apart
     * from a features element with no valid feature children.
     */
    private static List<String> parseFeatures(final Element featuresElement)
    {
        if (featuresElement.getNodeName().equals("features"))
        {
            List<String> featurs = new ArrayList<String>();
            NodeList nodeList = featuresElement.getChildNodes();
            for (int j = 0; j < nodeList.getLength(); j++)
            {
                if (nodeList.item(j) instanceof Element)
                {
                    Element feature = (Element)nodeList.item(j);
                    if (feature.getNodeName().equals("feature"))
                    {
                        String key = feature.getAttribute("matchs").trim();
                        // Keeps only values wrapped as #{...} with at least one character inside;
                        // other values are dropped silently.
                        if (key.matches("^#\\{.+\\}$"))
                        {
                            // Strips the leading "#{" and the trailing "}", so "#{wifi.enable}"
                            // becomes "wifi.enable".
                            featurs.add(key.substring(2, key.length() - 1));
                        }
                    }
                }
            }
            return featurs;
        }
        return null;
    }
}
