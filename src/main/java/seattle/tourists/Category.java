/*
 * Holds a category name; toString returns it, or null if none was given.
 */
package seattle.tourists;

public class Category {

	String categoryName;
	
	public Category() {
		
	}
	
	public Category(String name) {
		this.categoryName = name;
	}
	
	@Override
	public String toString() {
		return this.categoryName;
	}
}
