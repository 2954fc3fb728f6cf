/*
 * Parses an XML stream into a DOM tree once, at construction, and keeps its document element for
 * subclasses to walk. The builder skips comments, is namespace-aware, does not expand entity
 * references, and resolves any external entity to empty content. Parse and configuration errors
 * are logged, not thrown, so getRoot returns null when parsing failed. The stream is closed
 * whether or not parsing succeeds, and clear drops the stored root.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.xml;

import com.huawei.netopen.common.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class AbstractXmlParser
{
    private static final String logTag = "com.huawei.netopen.mobile.sdk.plugin.model.xml.AbstractXmlParser";
    
    /**
     * Document element of the parsed XML; null if parsing failed or after clear().
     */
    private Element root;
    
    public AbstractXmlParser(final InputStream fileInputStream)
    {
        // Checked before the try block, so the finally block never calls close on a null stream.
        if (fileInputStream == null)
        {
            throw new NullPointerException("the fileInputStream can no be null");
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try
        {
            factory.setExpandEntityReferences(false);
            factory.setIgnoringComments(true);
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // 关闭外部DTD/XML Schema
            builder.setEntityResolver(new EmptyEntityResolver());
            // On any exception below, root is never assigned and stays null.
            Document document = builder.parse(fileInputStream);
            root = document.getDocumentElement();
        }
        catch (SAXException e)
        {
            Logger.error(logTag, "pares has SAX Exception");
        }
        catch (IOException e)
        {
            Logger.error(logTag, "pares has IO Exception", e);
        }
        catch (ParserConfigurationException e)
        {
            Logger.error(logTag, "pares has ParserConfiguration Exception", e);
        }
        finally
        {
            try
            {
                // Runs on success and on every caught failure, so the caller's stream is consumed
                // and closed once the constructor returns.
                fileInputStream.close();
            }
            catch (IOException e)
            {
                Logger.error(logTag, "Close xml inputstream failed.", e);
            }
        }
    }
    
    public Element getRoot()
    {
        return root;
    }
    
    public void clear()
    {
        if (root != null)
        {
            root = null;
        }
    }
    
    /**
     * Gives every external entity or DTD lookup an empty body, so none is read from its system or
     * public id.
     */
    private static final class EmptyEntityResolver implements EntityResolver
    {
        
        ByteArrayInputStream emptyBytes = new ByteArrayInputStream("".getBytes(StandardCharsets.UTF_8));
        
        @Override
        public final InputSource resolveEntity(final String publicId, final String systemId)
        {
            // Returns a source over the same empty byte stream for any publicId and systemId.
            return new InputSource(emptyBytes);
        }
    }
}
