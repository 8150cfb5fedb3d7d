// Stand-in for the host wizard program: the configuration of an application, in its XML file.
package research.ch.cern.unicos.utilities;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.springframework.core.io.Resource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The application's XML file, read and written by parameter: a parameter's path names the
 * elements below the root, joined by ':' (for example {@code ConfigInfo:name}).
 */
public class XMLConfigMapper {

    private Document document;

    private File file;

    /**
     * Reads the application's XML file.
     *
     * @param resource
     *            the file.
     * @throws IllegalArgumentException
     *             if the file is missing or unreadable.
     */
    public synchronized void applyConfig(Resource resource) {
        try (InputStream in = resource.getInputStream()) {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            file = resource.getFile();
        } catch (Exception e) {
            String why = resource.exists() ? e.getMessage() : "no such file";
            throw new IllegalArgumentException("Cannot read " + resource.getDescription() + ": " + why, e);
        }
    }

    /**
     * Writes the configuration back into the application's XML file.
     */
    public synchronized void saveXML() {
        try {
            document.setXmlStandalone(true);
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot save " + file + ": " + e.getMessage(), e);
        }
    }

    /**
     * Retrieves the folder of the application's XML file.
     *
     * @return the application folder, or null before an application is read.
     */
    public synchronized File getApplicationFolder() {
        return file == null ? null : file.getAbsoluteFile().getParentFile();
    }

    /**
     * Retrieves a parameter.
     *
     * @param path
     *            the parameter's path.
     * @return its text, empty when it is missing.
     */
    public synchronized String getParameter(String path) {
        Element element = element(path, false);
        return element == null ? "" : element.getTextContent().trim();
    }

    /**
     * Sets a parameter, adding its elements where they are missing.
     *
     * @param path
     *            the parameter's path.
     * @param value
     *            its text.
     */
    public synchronized void setParameter(String path, String value) {
        element(path, true).setTextContent(value);
    }

    /**
     * Retrieves a parameter of {@code ConfigInfo}.
     *
     * @param name
     *            the parameter's name.
     * @return its text.
     */
    public String getConfigInfoParameter(String name) {
        return getParameter("ConfigInfo:" + name);
    }

    /**
     * Retrieves a parameter below {@code Application}.
     *
     * @param path
     *            the parameter's path below {@code Application}.
     * @return its text.
     */
    public String getApplicationParameter(String path) {
        return getParameter("Application:" + path);
    }

    private Element element(String path, boolean create) {
        Element element = document.getDocumentElement();
        for (String name : path.split(":")) {
            Node child = element.getFirstChild();
            while (child != null && !name.equals(child.getNodeName())) {
                child = child.getNextSibling();
            }
            if (child == null && !create) {
                return null;
            }
            element = (Element) (child != null ? child : element.appendChild(document.createElement(name)));
        }
        return element;
    }
}
