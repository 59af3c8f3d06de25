/*
 * Accepts file names whose last dot-separated part matches one of the given extensions, ignoring
 * case, so "photo.JPG" passes for "jpg". A name with no dot, such as a folder called "Music",
 * passes as well. With a null list, no name passes.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class ExtensionFilter implements FilenameFilter
{
	private final String[] extensions;

	public ExtensionFilter(String[] ext)
	{
		if(ext != null)
			extensions = ext;
		else
			extensions = null;
	}

	public boolean accept(File dir, String filename)
	{
		boolean match = false;

		if(extensions != null)
		{
			try
			{
				String filenameParts[] = filename.split("\\.");

				// split drops trailing empty parts, so "notes." gives a single part and passes
				// like a name with no dot.
				if(filenameParts.length >= 2)
				{
					String fileExt = filenameParts[filenameParts.length - 1];
					for(String curExt : extensions)
					{
						if(fileExt.compareToIgnoreCase(curExt) == 0)
						{
							match = true;
							break;
						}
					}
				}
				else
				{
					match = true;
				}
			}
			catch(Exception e)
			{
				Logger.error("Extension filtering failed [" + filename + "] : " + e.getMessage());
			}
		}

		return match;
	}
}
