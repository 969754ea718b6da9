/*
 * One attribute of a parsed XML element: its local name and its value.
 */
package trust.couple.quiz4;

public class Atribute {
	public String name;
	private String value;

	public Atribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
