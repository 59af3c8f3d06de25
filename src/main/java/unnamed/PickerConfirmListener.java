/*
 * Handles the picker's confirm button by reporting the absolute current directory and a file name
 * to the selection listener, if there is one. Open mode passes the field text as typed. Save-as
 * mode uses defaultFileName when the field is empty. Directory mode passes null.
 */
package unnamed;

import android.content.DialogInterface;

class PickerConfirmListener implements DialogInterface.OnClickListener
{
	final FilePickerDialog owner;

	PickerConfirmListener(FilePickerDialog owner)
	{
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		if(owner.selectionListener != null)
		{
			String fileName = null;

			switch(owner.mode)
			{
			case 0:
				fileName = owner.fileNameField.getEditableText().toString();
				break;

			case 1:
				fileName = (owner.fileNameField.getText().length() == 0) ? owner.defaultFileName : owner.fileNameField.getEditableText().toString();
				break;

			case 2:
			default:
				break;
			}

			owner.selectionListener.onFileSelected(owner.currentDir.getAbsolutePath(), fileName);
		}
	}
}
