/*
 * Mutable pair of a long id and a display name, used as adapter items.
 */
package unnamed;

public class IdNamePair
{
	public long id;
	public String name;

	public IdNamePair(long id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public String toString()
	{
		return "#" + id + " : " + name == null ? "null" : name;
	}
}
