/*
 * A node of the parsed XML tree holding its name, parent, child elements and attributes. It can
 * look up children by exact name and attributes by name suffix.
 */
package trust.couple.quiz4;

import java.util.ArrayList;
import java.util.List;

public class Element {
	    public Element parent;
	    public ArrayList<Element> children;
	    public ArrayList<Atribute> atributes;
	    public String name;

	    public Element(String name){	    	
	    	children = new ArrayList<Element>();
	    	atributes = new ArrayList<Atribute>();
	    	this.name = name;	    		    		    	
	    }


		/**
		 * @return the parent
		 */
		public Element getParent() {
			return parent;
		}


		/**
		 * @return the children
		 */
		public ArrayList<Element> getChildren() {
			return children;
		}


		/**
		 * @return the atributes
		 */
		public ArrayList<Atribute> getAtributes() {
			return atributes;
		}


		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}
		
		/**
		 * Searches direct children only, not deeper descendants, and returns an empty list when
		 * none match.
		 */
		public List<Element> getElements(String elementName)
		{
			ArrayList<Element> res = new ArrayList<Element>();
			
			for (Element element : children) {
				if ( element.name.equals(elementName))
					res.add(element);				
			}

			return res;
		}
		
		public Atribute getAtribute(String attName)
		{
			Atribute res = null;
			
			for (Atribute atribute : atributes) {
				// Matching is by suffix, so the first attribute whose name ends with attName wins;
				// for example, a lookup of "id" also matches "triviaid". Returns null when nothing
				// matches.
				if ( atribute.name.endsWith(attName))
				{
					res = atribute;
					break;
				}
			}

			return res;
		}
	}
