/*
 * Builds a string table for one language from properties files. getResourceMap loads a base file,
 * derives a locale-specific sibling name from the language code, and overlays the sibling's
 * entries on the base ones. The mapping falls back to the JVM default locale and finally to en_US.
 * Files are read as UTF-8, with line breaks stripped from values. getResString then looks keys up
 * in the result, returning the key itself when nothing matches.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.xml;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceParser 
{

    private static final String TAG = ResourceParser.class.getName();

    /**
     * Base properties file; locale files are named by inserting a suffix before its ".properties".
     */
    private String filePath ;
    
    public ResourceParser (String filePath ) 
    {
        this.filePath = filePath;
    }

    /**
     * On an IOException the error is logged and the Properties object is still returned instead of
     * the exception.
     */
    public Properties parser( FileInputStream is )
    {
        Properties properties = new Properties();
        try 
        {
            properties.load(new InputStreamReader(is, "utf-8"));  
           
        }catch (IOException e) 
        {
            Logger.error(TAG , "IOException", e);
        } 
        
        return properties;
    }
    
    /**
     * Strips every CR and LF from each value, so "one\ntwo" becomes "onetwo". A missing file is
     * logged and gives an empty map, and the stream is closed in finally either way.
     */
    private Map<String,String> loadResourceFile(String filePath)
    {
        Map<String,String> map = new HashMap<String,String>();
        File f = new File(filePath);

        FileInputStream  fis = null;
        try 
        {
            fis = new FileInputStream(f);
            Properties properties = this.parser(fis);
            Pattern pt = Pattern.compile("(\r\n|\r|\n|\n\r)"); 
            for (Map.Entry<Object, Object> entry : properties.entrySet())  
            {
                 Matcher m = pt.matcher((String) entry.getValue());
                 map.put((String) entry.getKey(), m.replaceAll("")); 
            }
        } 
        catch ( FileNotFoundException e ) 
        {
            Logger.error(TAG , "FileNotFoundException", e);
        }finally
        {
            FileUtil.closeIoStream( fis );
        }
        return map;
    }
    
    /**
     * pos is the index of ".properties" in path. A country equal, ignoring case, to "rMM" selects
     * the _my_UMY file; any other country selects _my_ZMY.
     */
    private static String myLocaleFile( String path, int pos )
    {
        if ( "rMM".equalsIgnoreCase( MobileSDKInitalCache.getInstance().getLocale().getCountry() ) )
        {
            return path.substring( 0, pos ) + "_my_UMY.properties";
        }
        else
        {
            return path.substring( 0, pos ) + "_my_ZMY.properties";
        }
    }
    
    private static String esLocaleFile( String path, int pos )
    {
        //西语资源文件分为“es_ES”和拉美“es_LA”，国家为美国时使用“es_LA”，否则使用“es_ES”。
        String esResourceFile = "";
        // Both the "rUS" and plain "US" country forms select the es_LA file.
        if( "rUS".equalsIgnoreCase(MobileSDKInitalCache.getInstance().getLocale().getCountry()) 
                || "US".equalsIgnoreCase(MobileSDKInitalCache.getInstance().getLocale().getCountry()) )
        {
            esResourceFile = path.substring(0 , pos) + "_es_LA.properties";
        } 
        else 
        {
            esResourceFile = path.substring(0 , pos) + "_es_ES.properties";
        } 
        
        return esResourceFile;
    }
    
    /**
     * Example: "res/strings.properties" with "fr" gives pos 11 and "res/strings_fr_FR.properties".
     * Keys only in the base file survive the overlay.
     */
    public Map<String,String> getResourceMap( String languageCode )
    {
        Map<String,String> defaultMap = loadResourceFile( filePath );
        
        String resourceFile  = "";
        // Without ".properties" in the path, no locale file name is derived.
        int pos = filePath.indexOf( ".properties" );
        if ( pos >= 0 )
        {
            if ( "zh".equals( languageCode ) ) 
            { 
                resourceFile = filePath.substring(0 , pos) + "_zh_CN.properties"; 
            } 
            else if ( "en".equals( languageCode ) ) 
            { 
                resourceFile = filePath.substring(0 , pos) + "_en_US.properties"; 
            }
            else if ( "ru".equals( languageCode ) ) 
            { 
                resourceFile = filePath.substring(0 , pos) + "_ru_RU.properties"; 
            } 
            else if ( "es".equals( languageCode ) ) 
            {   
                resourceFile = esLocaleFile(filePath , pos);
            } 
            else if ( "ar".equals( languageCode ) ) 
            { 
                resourceFile = filePath.substring(0 , pos) + "_ar_LAS.properties"; 
            } 
            else if ( "de".equals( languageCode ) ) 
            { 
                resourceFile = filePath.substring(0 , pos) + "_de_DE.properties"; 
            } 
            else if ( "fr".equals( languageCode ) ) 
            { 
                resourceFile = filePath.substring(0 , pos) + "_fr_FR.properties"; 
            } 
            else if ( "th".equals( languageCode ) ) 
            { 
                resourceFile = filePath.substring(0 , pos) + "_th_TH.properties"; 
            }
            else if ( "my".equals( languageCode ) )
            {
                resourceFile = myLocaleFile( filePath, pos );
            }
            else if ( "ca".equals( languageCode ) ) 
            { 
                // "ca" maps to an _es_CA file name.
                resourceFile = filePath.substring(0 , pos) + "_es_CA.properties"; 
            }
            else
            {
                //使用系统的区域设置
                final Locale locale = Locale.getDefault();
                // Reached only for codes outside the list above: the same mapping is applied to
                // the default locale's language, and any unmatched language ends in _en_US.
                if ( "zh".equals( locale.getLanguage() ) ) { resourceFile = filePath.substring(0 , pos) + "_zh_CN.properties"; }
                else if ( "en".equals( locale.getLanguage() ) ) { resourceFile = filePath.substring(0 , pos) + "_en_US.properties"; }
                else if ( "ru".equals( locale.getLanguage() ) ) { resourceFile = filePath.substring(0 , pos) + "_ru_RU.properties"; }
                else if ( "es".equals( locale.getLanguage() ) ) { resourceFile = esLocaleFile(filePath , pos); }
                else if ( "ar".equals( locale.getLanguage() ) ) { resourceFile = filePath.substring(0 , pos) + "_ar_LAS.properties"; }
                else if ( "de".equals( locale.getLanguage() ) ) { resourceFile = filePath.substring(0 , pos) + "_de_DE.properties"; }
                else if ( "fr".equals( locale.getLanguage() ) ) { resourceFile = filePath.substring(0 , pos) + "_fr_FR.properties"; }
                else if ( "th".equals( locale.getLanguage() ) ) { resourceFile = filePath.substring(0 , pos) + "_th_TH.properties"; }
                else if ( "my".equals( locale.getLanguage() ) )
                {
                    resourceFile = myLocaleFile( filePath, pos );
                }
                else if ( "ca".equals( locale.getLanguage() ) ) 
                { 
                    resourceFile = filePath.substring(0 , pos) + "_es_CA.properties"; 
                }
                else { resourceFile = filePath.substring(0 , pos) + "_en_US.properties";}                
            }
        }
        
        // Locale entries are put after the base ones, so they win on equal keys. A missing locale
        // file adds nothing, because loading it yields an empty map.
        Map<String,String> languageMap  = loadResourceFile( resourceFile );
        for ( Map.Entry<String,String> entry: languageMap.entrySet() )
        {
            defaultMap.put( entry.getKey() , entry.getValue() );
        }
        
        return defaultMap;
    }
    /**
     * A null key gives "", while a null map or an absent key gives the key back, so "title.lamp"
     * with no entry returns "title.lamp".
     */
    public static String getResString( Map<String,String> resources , String key )
    {
        if ( key == null )
        {
            return "";
        }
        
        if ( resources == null )
        {
            return key;
        }
        
        if (resources.containsKey(key))
        {
            return resources.get(key);
        }
        else
        {
            return key;
        }
    }
}
