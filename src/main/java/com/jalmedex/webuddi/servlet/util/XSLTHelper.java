package com.jalmedex.webuddi.servlet.util;

import com.jalmedex.logger.LogControl;
import com.jalmedex.logger.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletContext;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Helper class to simplify transforming XML documents with an XSL stylesheet.
 * 
 */
public final class XSLTHelper {
    /**
     * Only this class's class loader is used to find stylesheet resources. If the class cannot be
     * loaded, construction fails with ClassNotFoundException.
     */
    private static final String XSLTHELPER = "com.jalmedex.uddi.api.util.XSLTHelper";
    private static final String MODULE = "UDDIXSLTHelper";
    private static final Logger logger = LogControl.getLogger(MODULE);
    private static final TransformerFactory FACTORY = TransformerFactory
            .newInstance();
    /**
     * Holds the compiled stylesheet and every parameter set on it. A JAXP Transformer must not run
     * two transforms at once, so one helper serves one transform at a time.
     */
    private Transformer transformer;

    /**
     * Create an XSLT helper that uses a stylesheet resource.
     * 
     * @param resource the path to the file inside a jar/war file.
     */
    public XSLTHelper(String resource) throws ClassNotFoundException,
            TransformerConfigurationException {
        loadStylesheetFromResource(resource);
    }

    /**
     * Create an XSLT helper that uses a stylesheet file.
     * 
     * @param file the file containing the stylesheet
     */
    public XSLTHelper(File file) throws TransformerConfigurationException {
        loadStylesheetFromFile(file);
    }

    /**
     * Create an XSLT helper that uses a stylesheet resource.
     * 
     * @param aServletContext the servlet context
     * @param aResourcePath the path to the file inside a jar/war file.
     */
    public XSLTHelper(ServletContext aServletContext, String aResourcePath)
            throws MalformedURLException, TransformerConfigurationException {
        URL resourceURL = aServletContext.getResource(aResourcePath);

        // Only file: URLs are accepted. A stylesheet served from a packed archive fails with
        // MalformedURLException.
        if (resourceURL.getProtocol().equalsIgnoreCase("file")) {
            File file = new File(resourceURL.getFile());
            loadStylesheetFromFile(file);
        } else {
            throw new MalformedURLException("could not load stylesheet"
                    + aResourcePath);
        }
    }

    /**
     * Obtain a parameter from the stylesheet.
     */
    public String getParameter(String name) {
        // The cast holds because values set through this class are Strings. A name never set
        // returns null.
        return (String) transformer.getParameter(name);
    }

    /**
     * Set a parameter to a value in the stylesheet.
     */
    public void setParameter(String name, String value) {
        if (logger.isDebugEnabled())
            logger.debug("setParameter(" + name + ", " + value + ")");

        // The value stays set across later transforms until it is overwritten or cleared.
        transformer.setParameter(name, value);
    }

    /**
     * Clear parameters
     */
    public void clearParameters() {
        // Needed before reusing a helper for another request; otherwise values from the previous
        // request leak into the next output.
        transformer.clearParameters();
    }

    /**
     * Get an output property
     */
    public String getOutputProperty(String name) {
        return transformer.getOutputProperty(name);
    }

    /**
     * Set an output property
     */
    public void setOutputProperty(String name, String value) {
        if (logger.isDebugEnabled())
            logger.debug("setOutputProperty(" + name + ", " + value + ")");

        transformer.setOutputProperty(name, value);
    }

    /**
     * Load the given XSL into the stylesheet.
     */
    private void loadStylesheetFromFile(File file)
            throws TransformerConfigurationException {
        Source stylesheet = new StreamSource(file);
        transformer = FACTORY.newTransformer(stylesheet);

        if (logger.isDebugEnabled())
            logger.debug("initialised XSL transformer using file " + file);
    }

    /**
     * Load the given resource into the stylesheet.
     */
    private void loadStylesheetFromResource(String resource)
            throws ClassNotFoundException, TransformerConfigurationException {
        // Only the first load takes effect. Later calls keep the existing stylesheet.
        if (transformer == null) {
            InputStream is = (Class.forName(XSLTHELPER)).getClassLoader()
                    .getResourceAsStream(resource);
            Source stylesheet = new StreamSource(is);
            transformer = FACTORY.newTransformer(stylesheet);

            if (logger.isDebugEnabled())
                logger.debug("initialised XSL transformer using resource "
                        + resource);
        }
    }

    /**
     * Transform the given xml using the stylesheet.
     */
    public void transform(Writer writer, String xml) throws IOException,
            TransformerException {

        // The xml must be a complete, well-formed document.
        StreamSource source = new StreamSource(new StringReader(xml));
        StreamResult result = new StreamResult(writer);

        // Runs only with debug logging on. Each call overwrites the same dump file.
        if (logger.isDebugEnabled())
            debug(xml);

        transformer.transform(source, result);
    }

    /**
     * Transform the given xml file using the stylesheet.
     */
    public String transform(File file) throws IOException,
            TransformerException {

        // This variant does not dump its input.
        StreamSource source = new StreamSource(file);
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);

        transformer.transform(source, result);

        return writer.toString();
    }

    /**
     * Transform the given xml using the stylesheet.
     */
    public String transform(String xml) throws IOException,
            TransformerException {

        StringWriter writer = new StringWriter();

        // Goes through the Writer variant, so the debug dump happens here too.
        transform(writer, xml);

        if (logger.isDebugEnabled())
            logger.debug("Transformed " + xml + " to:" + writer.toString());

        return writer.toString();
    }

    private static void debug(String xml) {
        if (logger.isDebugEnabled()) {
            logger.debug("\n" + xml);
            FileWriter w = null;

            try {
                w = new FileWriter("/tmp/XSLTHelperInput.xml");
                w.write(xml);
                logger.debug("xml to be transformed dumped to /tmp/XSLTHelperInput.xml");
            } catch (Exception ex) {
                // Dump failures are logged, not thrown, so the transform still runs.
                logger.error("Unable to write file writer.", ex);
            } finally {
                if (w != null) {
                    try {
                        w.close();
                    } catch (IOException ex) {
                        logger.error("Unable to close file writer.", ex);
                    }
                }
            }
        }
    }
}
