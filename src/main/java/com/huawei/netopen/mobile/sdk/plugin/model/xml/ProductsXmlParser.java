/*
 * Turns a products XML document into a Products object. parser() reads the root's brand and
 * manufacturer attributes, loads a localized string table through ResourceParser when a resource
 * file is named, reads the driver config, and then builds one Product per product child. Class
 * references inside each product are resolved against the deviceClasses list given to the
 * constructor. That list must therefore already hold every class the document names, including
 * "common" if its shared online and offline alarms should be inherited. Each product's own model
 * is parsed by DeviceModelXmlParser into a default DeviceClass named after the product.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.xml;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.plugin.model.Action;
import com.huawei.netopen.mobile.sdk.plugin.model.Alarm;
import com.huawei.netopen.mobile.sdk.plugin.model.DeviceClass;
import com.huawei.netopen.mobile.sdk.plugin.model.Property;
import com.huawei.netopen.mobile.sdk.plugin.model.product.DriverConfig;
import com.huawei.netopen.mobile.sdk.plugin.model.product.Product;
import com.huawei.netopen.mobile.sdk.plugin.model.product.Products;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ProductsXmlParser extends AbstractXmlParser
{
    private static final String TAG = ProductsXmlParser.class.getName();

    /**
     * Prefix joined by plain concatenation to the resource attribute, and also handed to the
     * action and view parsers, so any needed separator must already be part of it.
     */
    private String basePath;

    /**
     * Classes that references in the document are resolved against; when null, no reference
     * resolves.
     */
    private List<DeviceClass> deviceClasses;

    public ProductsXmlParser( String basePath, InputStream is, List<DeviceClass> deviceClasses )
    {
        super( is );
        this.basePath = basePath;
        this.deviceClasses = deviceClasses;
    }

    /**
     * Returns the first class whose name equals the argument, or logs and returns null. DOM
     * getAttribute yields an empty string rather than null for a missing attribute, so callers
     * passing attribute values never hand in null.
     */
    private DeviceClass findDeviceClass( String name )
    {
        if ( deviceClasses != null )
        {
            for ( DeviceClass dc : deviceClasses )
            {
                if ( name.equals( dc.getName() ) )
                {
                    return dc;
                }
            }
        }
        Logger.debug(TAG , "Can not find the class:"+name);
        return null;
    }

    /**
     * Returns an empty Products when there is no root; otherwise fills the root fields first, then
     * the driver config and the product map.
     */
    public Products parser()
    {
        Products products = new Products();
        Element productsElement = this.getRoot();
        if ( productsElement == null )
        {
            return products;
        }

        // Stays null when the root names no resource file; getResString then returns every key
        // unchanged.
        Map<String, String> resourceMap = null;

        String resourceFile = productsElement.getAttribute( "resource" );
        if ( !StringUtils.isEmpty( resourceFile ) )
        {
            String languageCode = MobileSDKInitalCache.getInstance().getLocale().getLanguage();
            ResourceParser resourceParser = new ResourceParser( basePath + resourceFile );
            resourceMap = resourceParser.getResourceMap( languageCode );
        }

        products.setBrand( productsElement.getAttribute( "brand" ) );
        products.setManufacturer( productsElement.getAttribute( "manufacturer" ) );
        products.setResource( productsElement.getAttribute( "resource" ) );
        products.setBrandResource(
            ResourceParser.getResString( resourceMap, productsElement.getAttribute( "brand-resource" ) ) );
        // The localized manufacturer is looked up under manufacturer-resource, then under
        // manufacture-resource when that result is empty, and finally falls back to the plain
        // manufacturer attribute.
        String manufaturer =
            ResourceParser.getResString( resourceMap, productsElement.getAttribute( "manufacturer-resource" ) );
        if ( StringUtils.isEmpty( manufaturer ) )
        {
            manufaturer =
                ResourceParser.getResString( resourceMap, productsElement.getAttribute( "manufacture-resource" ) );
        }
        products.setManufacturerResource( StringUtils.isEmpty( manufaturer ) ? productsElement.getAttribute( "manufacturer" ) : manufaturer );

        //解析设备驱动配置文件
        products.setDriverConfig(parserDriverConfig(productsElement));

        products.setProducts( parserProducts( productsElement, resourceMap ) );

        return products;
    }

    /**
     * Builds a map from product name to Product for each direct child whose local name is
     * "product", ignoring case. A later product with the same name replaces an earlier one.
     */
    public Map<String, Product> parserProducts( Element productsElement, Map<String, String> resourceMap )
    {
        Map<String, Product> products = new HashMap<String, Product>();

        NodeList productNodes = productsElement.getChildNodes();
        for ( int i = 0; i < productNodes.getLength(); i++ )
        {
            if ( !(productNodes.item( i ) instanceof Element) )
            {
                continue;
            }
            Element productElement = (Element) productNodes.item( i );
            if ( !"product".equalsIgnoreCase( productElement.getLocalName() ) )
            {
                continue;
            }

            Product product = new Product();
            product.setName( productElement.getAttribute( "name" ) );
            product.setModel( productElement.getAttribute( "model" ) );
            product.setTitle( ResourceParser.getResString( resourceMap, productElement.getAttribute( "title" ) ) );
            product.setCatalog( productElement.getAttribute( "catalog" ) );
            product.setCatalogResource( ResourceParser.getResString( resourceMap,
                productElement.getAttribute( "catalog-resource" ) ) );

            // One pass sorts child elements by tag name: every classes element adds to the ordered
            // map, while a repeated properties, alarms, actions, ifttt or view tag keeps only its
            // last element.
            NodeList nodes = productElement.getChildNodes();
            // Document order of class references decides which included class wins on a duplicate
            // alarm or action key, and which class's view is inherited.
            Map<String, DeviceClass> classes = new LinkedHashMap<String, DeviceClass>();
            Element propertiesElement = null;
            Element alarmsElement = null;
            Element actionsElement = null;
            Element iftttProductElement = null;
            Element viewProductElement = null;
            for ( int j = 0; j < nodes.getLength(); j++ )
            {
                if ( !(nodes.item( j ) instanceof Element) )
                {
                    continue;
                }
                Element element = (Element) nodes.item( j );
                if ( element.getNodeName().equals( "classes" ) )
                {
                    parseClasses( classes, element );
                }
                else if ( element.getNodeName().equals( "properties" ) )
                {
                    propertiesElement = element;
                }
                else if ( element.getNodeName().equals( "alarms" ) )
                {
                    alarmsElement = element;
                }
                else if ( element.getNodeName().equals( "actions" ) )
                {
                    actionsElement = element;
                }
                else if ( element.getNodeName().equals( "ifttt" ) )
                {
                    iftttProductElement = element;
                }
                else if ( element.getNodeName().equals( "view" ) )
                {
                    viewProductElement = element;
                }
            }
            product.setDeviceClasses( classes );

            DeviceClass deviceClass = new DeviceClass();
            deviceClass.setName( product.getName() );

            // Model parsing runs only when properties, alarms or actions is present, so an ifttt
            // element on its own is ignored.
            boolean hasDefineModel = propertiesElement != null || alarmsElement != null || actionsElement != null;
            if ( hasDefineModel )
            {
                Map<String, Property> properties = DeviceModelXmlParser.parserProperty( propertiesElement, resourceMap );
                deviceClass.setProperties( properties );

                Map<String, Alarm> alarms = DeviceModelXmlParser.parserDeviceAlarm( alarmsElement, resourceMap );
                deviceClass.setAlarms( alarms );
                // The product's own alarms are put last so they override an included class's alarm
                // with the same key. The actions below merge the same way before both maps go to
                // the IFTTT parser.
                Map<String, Alarm> alarmsOfIncluded = new HashMap<String, Alarm>();
                collectAlarms( classes, alarmsOfIncluded );
                alarmsOfIncluded.putAll( alarms );

                Map<String, Action> actions =
                    DeviceModelXmlParser.parserDeviceAction( actionsElement, basePath, resourceMap );
                deviceClass.setActions( actions );
                Map<String, Action> actionsOfIncluded = new HashMap<String, Action>();
                collectActions( classes, actionsOfIncluded );
                actionsOfIncluded.putAll( actions );

                deviceClass.setIftttInfo(
                    DeviceModelXmlParser.parseIftttInfo( iftttProductElement, alarmsOfIncluded, actionsOfIncluded, properties ) );
            }

            if ( product.getDeviceClasses() != null )
            {
                // A fresh map is made when the product defined no alarms, so the default class
                // ends this block with a non-null alarm map.
                Map<String, Alarm> alarms = deviceClass.getAlarms() != null ? deviceClass.getAlarms() : new LinkedHashMap<String, Alarm>();
                // take over the online/offline alarms of the "common" class when not defined by the product
                DeviceClass deviceClassCommon = this.findDeviceClass("common");
                // Only DEVICE_ONLINE and DEVICE_OFFLINE are copied from the common class, and only
                // where the product lacks that key, so a product's own definition is kept.
                if(deviceClassCommon != null && deviceClassCommon.getAlarms() != null)
                {
                    Map<String,Alarm> commonAlarm = deviceClassCommon.getAlarms();
                    if(commonAlarm.containsKey("DEVICE_ONLINE") && !alarms.containsKey("DEVICE_ONLINE"))
                    {
                        alarms.put( "DEVICE_ONLINE", commonAlarm.get( "DEVICE_ONLINE" ) );
                    }
                    if ( commonAlarm.containsKey( "DEVICE_OFFLINE" ) && !alarms.containsKey( "DEVICE_OFFLINE" ))
                    {
                        alarms.put( "DEVICE_OFFLINE", commonAlarm.get( "DEVICE_OFFLINE" ) );
                    }
                }
                deviceClass.setAlarms( alarms );
            }

            if ( viewProductElement != null )
            {
                deviceClass.setView(
                    DeviceModelXmlParser.parserDefaultView( viewProductElement, basePath, classes, resourceMap ) );
            }
            else
            {
                inheritView( product, deviceClass );
            }

            product.setDefaultClass( deviceClass );
            products.put( product.getName(), product );
        }
        return products;
    }

    /**
     * Resolves each class child's name through findDeviceClass and keys the match by its own name.
     * Unknown names are dropped after the debug log, and a repeated name keeps its first position.
     */
    private void parseClasses( Map<String, DeviceClass> classes, Element classesElement )
    {
        NodeList nodes = classesElement.getChildNodes();
        for ( int i = 0; i < nodes.getLength(); i++ )
        {
            if ( !(nodes.item( i ) instanceof Element) )
            {
                continue;
            }
            Element element = (Element) nodes.item( i );
            if ( element.getNodeName().equals( "class" ) )
            {
                DeviceClass c = findDeviceClass( element.getAttribute( "name" ) );
                if ( c != null )
                {
                    classes.put( c.getName(), c );
                }
            }
        }
    }

    /**
     * Copies every included class's actions in map order, so a later class overwrites an earlier
     * one on the same key. Null classes or action maps are skipped.
     */
    private static void collectActions( Map<String, DeviceClass> classes, Map<String, Action> actions )
    {
        for ( DeviceClass c : classes.values() )
        {
            if ( c == null || c.getActions() == null )
            {
                continue;
            }
            actions.putAll( c.getActions() );
        }
    }

    /**
     * Same as collectActions, for alarms.
     */
    private static void collectAlarms( Map<String, DeviceClass> classes, Map<String, Alarm> alarms )
    {
        for ( DeviceClass c : classes.values() )
        {
            if ( c == null || c.getAlarms() == null )
            {
                continue;
            }
            alarms.putAll( c.getAlarms() );
        }
    }

    /**
     * Gives the default class the view of the first included class, in document order, that has
     * one. With no class map or no such view, the view stays unset.
     */
    private static void inheritView( Product product, DeviceClass deviceClass )
    {
        if ( product.getDeviceClasses() == null )
        {
            return;
        }
        for ( DeviceClass c : product.getDeviceClasses().values() )
        {
            if ( c.getView() != null )
            {
                deviceClass.setView( c.getView() );
                return;
            }
        }

    }

    /**
     * Only the first driver-config child is read, because of the break; with none, an empty
     * DriverConfig is returned. Each property child is stored by name with trimmed text, a
     * repeated name keeping the last value.
     */
    public static DriverConfig parserDriverConfig(Element productsElement)
    {
        NodeList productNodes = productsElement.getChildNodes();
        DriverConfig driverConfig = new DriverConfig();
        for (int i = 0; i < productNodes.getLength(); i++)
        {
            if (!(productNodes.item(i) instanceof Element))
            {
                continue;
            }
            Element productElement = (Element)productNodes.item(i);
            if (!"driver-config".equals(productElement.getNodeName()))
            {
                continue;
            }
            driverConfig.setDiscoveMode(productElement.getAttribute("discover-mode"));
            driverConfig.setImplementClass(productElement.getAttribute("implement-class"));
            driverConfig.setDetectClass(productElement.getAttribute("detect-class"));
            NodeList propertyList = productElement.getChildNodes();
            Map<String, String> lts = driverConfig.getProperties();
            for (int j = 0; j < propertyList.getLength(); j++)
            {
                if (!(propertyList.item(j) instanceof Element))
                {
                    continue;
                }
                Element propertyElement = (Element)propertyList.item(j);
                if ("property".equals(propertyElement.getNodeName()))
                {
                    lts.put(propertyElement.getAttribute("name"), propertyElement.getTextContent().trim());
                }
            }
            break;
        }
        return driverConfig;
    }
}
