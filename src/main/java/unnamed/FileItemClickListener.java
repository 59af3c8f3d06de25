/*
 * Reacts to taps in the picker list, where entries ending in "/" are folders and ".." means the
 * parent. Tapping a folder moves the picker into it and reloads the list. Tapping a file copies
 * its name into the file name field when that field exists.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FileItemClickListener implements AdapterView.OnItemClickListener
{
	final FilePickerDialog owner;
 
	FileItemClickListener(FilePickerDialog owner)
	{
		this.owner = owner;
	}
	
	public void onItemClick(AdapterView av, View view, int index, long id)
	{
		String entryValue = (String)av.getItemAtPosition(index);
		
		if(entryValue.charAt(entryValue.length() - 1) == '/')
			entryValue = entryValue.substring(0, entryValue.length() - 1);
		
		if(entryValue.equals(".."))
		{
			File parentFile = owner.currentDir.getParentFile();
			
			// At the filesystem root getParentFile returns null, so the directory stays as it is
			// and the list is only reloaded.
			if(parentFile != null)
				owner.currentDir = parentFile;
			
			owner.refresh();
		}
		else
		{
			File f = new File(owner.currentDir, entryValue);
			
			if(f.isFile())
			{
				if(owner.fileNameField != null)
					owner.fileNameField.setText(entryValue);
			}
			else if(f.isDirectory())
			{
				owner.currentDir = f;
				owner.refresh();
			}
		}
	}
}
