/*
 * Opens the picker's new-folder dialog when the create-folder button is pressed.
 */
package unnamed;

import android.view.View;

class NewFolderClickListener implements View.OnClickListener
{
	final FilePickerDialog owner;

	NewFolderClickListener(FilePickerDialog owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		owner.showNewFolderDialog();
	}
}
