/*
 * Receives the chosen absolute directory and a file name, which is null in directory mode.
 */
package unnamed;

public interface FileSelectionListener
{
	public void onFileSelected(String directory, String fileName);
}
