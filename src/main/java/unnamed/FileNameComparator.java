/*
 * Orders picker entries with plain case-sensitive String.compareTo, so "B.txt" sorts before
 * "a.txt". The owner is only stored.
 */
package unnamed;

import java.util.Comparator;

class FileNameComparator implements Comparator
{
	final FilePickerDialog owner;

	FileNameComparator(FilePickerDialog owner)
	{
		this.owner = owner;
	}

	public int compare(Object obj1, Object obj2)
	{
		return this.compareNames((String)obj1, (String)obj2);
	}

	public int compareNames(String s1, String s2)
	{
		return s1.compareTo(s2);
	}
}
