/*
 * Shows a file or folder picker in an AlertDialog in one of three modes: open, save as, or select
 * directory. show() lists the current directory into the shared entries list and builds the view
 * and buttons. The listener classes then change currentDir and call refresh(), which refills the
 * same list and tells the adapter to redraw. refresh() needs pathView and listView, which
 * buildDialog sets, so it may only run after show().
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import cw.CTextView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilePickerDialog
{
	/**
	 * Holds the displayed names: folders end in "/" and ".." leads up. The adapter holds this same
	 * list, so refilling it in place updates the view.
	 */
	private List entries;
	Context context;
	// 0 = open, 1 = save as, 2 = select directory
	int mode = 0;
	FileSelectionListener selectionListener;
	private CTextView titleView;
	private CTextView pathView;
	private ListView listView;
	EditText fileNameField;

	/**
	 * Marks the top of the browsable tree; ".." is listed only while currentDir's path differs
	 * from it.
	 */
	private String rootPath;
	File currentDir;
	private FilenameFilter fileFilter;

	String defaultFileName;

	private final DialogInterface.OnClickListener createFolderListener = new CreateFolderListener(this);

	private FilePickerDialog()
	{
	}

	/**
	 * setRootDirectory(null) makes the picker start at external storage when it is mounted. Call
	 * setRootDirectory afterwards to start somewhere else.
	 */
	public FilePickerDialog(Context context, int mode, FileSelectionListener selectionListener)
	{
		this.context = context;
		this.selectionListener = selectionListener;

		this.entries = new ArrayList();

		setMode(mode);
		setRootDirectory(null);
	}

	/**
	 * Replaces any filter set earlier. The filter also applies to folders, and a null array hides
	 * every entry.
	 */
	public void setExtensions(String[] e)
	{
		this.fileFilter = new ExtensionFilter(e);
	}

	public void setFilter(FilenameFilter f)
	{
		this.fileFilter = f;
	}

	public void setDefaultFileName(String defaultFileName)
	{
		this.defaultFileName = defaultFileName;
	}

	/**
	 * Any value other than 1 or 2 falls back to open mode 0.
	 */
	public void setMode(int mode)
	{
		switch(mode)
		{
		case 2:
			this.mode = 2;
			break;

		case 1:
			this.mode = 1;
			break;

		case 0:
		default:
			this.mode = 0;
			break;
		}
	}

	/**
	 * Returns true once a root is set. A missing or non-directory rootDir falls back to external
	 * storage. If that is not mounted or not a directory, both fields become null and show()
	 * returns without doing anything.
	 */
	public boolean setRootDirectory(String rootDir)
	{
		if(rootDir != null)
		{
			File check = new File(rootDir);
			
			if(check.exists() && check.isDirectory())
			{
				rootPath = check.getAbsolutePath();
				currentDir = check;
				return true;
			}
		}

		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			File check = new File(rootPath);
			if(check.exists() && check.isDirectory())
			{
				currentDir = check;
				return true;
			}
		}

		rootPath = null;
		currentDir = null;
		return false;
	}

	public void show()
	{
		if(currentDir == null)
		{
			return;
		}

		loadFiles();

		AlertDialog.Builder dialog = this.buildDialog();

		dialog.setNegativeButton(android.R.string.cancel, null);
		dialog.setPositiveButton(StringResIds.Validate, new PickerConfirmListener(this));

		AlertDialog ad = dialog.create();
		ad.show();
	}

	private void loadFiles()
	{
		entries.clear();

		try
		{
			if(currentDir.getAbsolutePath().compareTo(rootPath) != 0)
				entries.add("..");

			File[] entryId;

			if(fileFilter != null)
			{
				entryId = currentDir.listFiles(fileFilter);
			}
			else
			{
				entryId = currentDir.listFiles();
			}

			// Folders are listed in every mode, but plain files only in modes 0 and 1, so
			// select-directory mode shows folders alone.
			for(File f : entryId)
				if(f.isDirectory())
				{
					entries.add(f.getName() + "/");
				}
				else if(mode == 0 || mode == 1)
				{
					entries.add(f.getName());
				}
		}
		catch(Exception ex)
		{
			;
		}

		// Sorting is case-sensitive, so for example "Zip/" comes before "apple.txt".
		Collections.sort(entries, new FileNameComparator(this));
	}

	private AlertDialog.Builder buildDialog()
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ViewGroup layout = (ViewGroup)inflater.inflate(LayoutIds.file_picker_dialog, null, true);

		titleView = (CTextView)layout.findViewById(ViewIds.title);

		switch(mode)
		{
		case 0:
			titleView.setText(StringResIds.FilePickerOpen);
			break;

		case 1:
			titleView.setText(StringResIds.FilePickerSaveAs);
			break;

		case 2:
			titleView.setText(StringResIds.FilePickerSelectDirectory);
			break;
		}

		pathView = (CTextView)layout.findViewById(ViewIds.path);
		pathView.setText(currentDir.getAbsolutePath());

		listView = (ListView)layout.findViewById(ViewIds.list);
		listView.setAdapter(createAdapter());
		listView.setOnItemClickListener(new FileItemClickListener(this));

		// fileNameField is set only in modes 0 and 1. In mode 2 the confirm listener never reads
		// it, and the click listener checks it for null.
		if(mode == 1 || mode == 0)
		{
			fileNameField = (EditText)layout.findViewById(ViewIds.fileName);
			fileNameField.setVisibility(View.VISIBLE);
			fileNameField.setText(defaultFileName);
		}

		// The create-folder button appears only in save-as and select-directory modes.
		if(mode == 2 || mode == 1)
		{
			ImageButton createDir = (ImageButton)layout.findViewById(ViewIds.newDirBtn);
			createDir.setVisibility(View.VISIBLE);
			createDir.setOnClickListener(new NewFolderClickListener(this));
		}

		dialog.setView(layout);
		// The dialog is not cancelable, so it closes only through its buttons.
		dialog.setCancelable(false);

		return dialog;
	}

	private ArrayAdapter createAdapter()
	{
		return new FileListAdapter(this, context, LayoutIds.file_picker_dialog_list_item, ViewIds.text, entries);
	}

	final void refresh()
	{
		loadFiles();

		pathView.setText(currentDir.getAbsolutePath());
		((ArrayAdapter)listView.getAdapter()).notifyDataSetChanged();
	}

	final void showNewFolderDialog()
	{
		EditText editText = new EditText(context);
		// This id lets CreateFolderListener find the field through the dialog's findViewById.
		editText.setId(ViewIds.text);
		editText.setHint(StringResIds.FilePickerNewFolderNameHint);

		AlertDialog.Builder dialog = new AlertDialog.Builder(context);

		dialog.setTitle(null);
		dialog.setView(editText);
		dialog.setPositiveButton(StringResIds.Validate, createFolderListener);
		dialog.setNegativeButton(android.R.string.cancel, null);
		dialog.show();
	}
}
