/*
 * Parses an XML stream into a tree of Element objects while the constructor runs. SAX callbacks
 * drive a private DataSet builder: each start tag creates an element, links it to its parent and
 * stores its attributes, and each end tag attaches the finished element to its parent's children.
 * Text content is ignored, so only names, attributes and nesting are kept.
 */
package trust.couple.quiz4;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BlaXmlDocument extends DefaultHandler{
	private DataSet dataSet = null;
	
	public BlaXmlDocument(InputStream in) throws IOException, SAXException
	{
		dataSet = new DataSet();
		Xml.parse(in, Xml.Encoding.UTF_8 ,this);
	}
	
	public Element getRootElement()
	{
		return dataSet.root;
	}
	
	public void endDocument() throws SAXException
	{
		
	}
	

	public void startElement(String namespaceURI, String localName, String qName,
            Attributes atts) throws SAXException
	{
		// The element must be created and made current before addAtributes runs, because
		// attributes are attached to whatever element is current.
		dataSet.startAddElement(namespaceURI, localName);
		dataSet.addAtributes(atts);
	}
	
	public void endElement(String namespaceURI, String localName, String qName)
		throws SAXException
	{
		dataSet.endAddElement();
	}


	public void characters(char[] ch, int start, int length)
	{
	}
	
	private static class DataSet
	{
		private Element root = null;
		private Element current = null;
		
		public DataSet()
		{
			
		}

		public void startAddElement(String namespaceURI, String localName)
		{
			if (root == null)
			{
				root = new Element(localName);
				current = root;
			}
			else
			{
				Element element = new Element(localName);
				element.parent = current;
				current =  element;
			}
		}
		
		public void endAddElement()
		{
			// The root has no parent, so closing it leaves current on the root. A child joins its
			// parent's list only when it closes, which keeps siblings in document order.
			if (current.parent != null)
			{
				Element child = current;
				current = current.parent;
				current.children.add(child);
			}
		}
		
		
		public void addAtributes(Attributes atts)
		{
		    int len = atts.getLength();
		    for (int i = 0; i < len; i++)
		    {
		    	current.atributes.add(new Atribute(atts.getLocalName(i), atts.getValue(i)));
		    }
		}
		
		
	}

}
