/*
 * Handles the confirm button of the new-folder dialog. It reads the typed name and makes that
 * folder inside the picker's current directory, or accepts it if it already exists. It then moves
 * the picker into the folder and reloads the list. If the folder can't be made, it shows a short
 * toast instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class CreateFolderListener implements DialogInterface.OnClickListener
{
	final FilePickerDialog owner;

	CreateFolderListener(FilePickerDialog owner)
	{
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		String dirName = ((EditText)((AlertDialog)dialog).findViewById(ViewIds.text)).getText().toString();
		File newDir = new File(owner.currentDir, dirName);

		if(newDir.exists() || newDir.mkdir())
		{
			owner.currentDir = newDir;
			owner.refresh();
		}
		else
		{
			Toast.makeText(owner.context, owner.context.getString(StringResIds.FilePickerCreateFolderFailed, dirName), Toast.LENGTH_SHORT).show();
		}
	}
}
