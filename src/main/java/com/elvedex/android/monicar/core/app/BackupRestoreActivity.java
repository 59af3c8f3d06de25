package com.elvedex.android.monicar.core.app;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.drive.DriveId;

import java.io.File;
import java.util.Calendar;

import unnamed.AppSettings;
import unnamed.BackupConfirmListener;
import unnamed.BackupDriveConnectionListener;
import unnamed.BackupFileFilter;
import unnamed.BackupFileListener;
import unnamed.BackupHelper;
import unnamed.BackupParams;
import unnamed.BackupPathListener;
import unnamed.BackupTypeSelectedListener;
import unnamed.BaseApiClientActivity;
import unnamed.BaseVehicleModel;
import unnamed.Drive;
import unnamed.DriveChoiceListener;
import unnamed.FilePickerDialog;
import unnamed.GoogleApiClient;
import unnamed.GoogleApiConnectionCallbacks;
import unnamed.Layouts;
import unnamed.Navigator;
import unnamed.RestoreDriveConnectionListener;
import unnamed.SdCardParams;
import unnamed.StringIds;
import unnamed.VehicleHelper;
import unnamed.ViewIdResources;

/**
 * Backs up to the internal storage, a folder of the external storage or a Drive folder (spinner
 * positions 0, 1, 2), and restores from a file of one of them. The listeners reach the views, the
 * Drive client and the settings through the static methods below. Both actions go through the
 * navigator (getBackupManager), which the lite edition answers with the full-version offer.
 */
public class BackupRestoreActivity extends BaseApiClientActivity {

    private Spinner destStorage, srcStorage;
    private TextView destDirView, srcFileView;
    private View destDirButton;
    private DriveId destDriveId, srcDriveId;
    private final GoogleApiConnectionCallbacks destConnectionCallback = new BackupDriveConnectionListener(this);
    private final GoogleApiConnectionCallbacks srcConnectionCallback = new RestoreDriveConnectionListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.backuprestore_activity);
        VehicleHelper.setupActionBar(this, getString(StringIds.BackupRestore), null);

        destStorage = (Spinner) findViewById(ViewIdResources.backupDestStorage);
        destDirView = (TextView) findViewById(ViewIdResources.backupDestDir);
        destDirButton = findViewById(ViewIdResources.backupDestDirBtn);
        srcStorage = (Spinner) findViewById(ViewIdResources.backupSrcStorage);
        srcFileView = (TextView) findViewById(ViewIdResources.backupSrcFile);

        AppSettings settings = AppSettings.getInstance(this);
        if (settings.getDriveBackupDirId() != null) {
            destDriveId = DriveId.b(settings.getDriveBackupDirId());
        }
        // The spinner reports its first selection to the listener, which sets the folder label.
        destStorage.setSelection(settings.getBackupStorage());
        destStorage.setOnItemSelectedListener(new BackupTypeSelectedListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Chooses the backup folder: a Drive folder at position 2, else one of the external storage. */
    public void onDestDirClick(View view) {
        FilePickerDialog picker;
        if (destStorage.getSelectedItemPosition() == 2) {
            picker = new FilePickerDialog(this, 2, new DriveChoiceListener(this, false));
            picker.setRootDirectory(Drive.getLocalFolder(this).getAbsolutePath());
        } else {
            picker = new FilePickerDialog(this, 2, new BackupPathListener(this));
        }
        picker.show();
    }

    /** Chooses the backup file to restore, among the backups of the storage chosen. */
    public void onSrcFileClick(View view) {
        FilePickerDialog picker;
        switch (srcStorage.getSelectedItemPosition()) {
            case 0:
                picker = new FilePickerDialog(this, 0, new BackupFileListener(this));
                picker.setRootDirectory(BackupHelper.getBackupDirectory(this).getAbsolutePath());
                break;
            case 2:
                picker = new FilePickerDialog(this, 0, new DriveChoiceListener(this, true));
                picker.setRootDirectory(Drive.getLocalFolder(this).getAbsolutePath());
                break;
            default:
                picker = new FilePickerDialog(this, 0, new BackupFileListener(this));
                break;
        }
        picker.setFilter(new BackupFileFilter(this));
        picker.show();
    }

    /** The backup file is named after the time, e.g. "monicar-20240131120000.bak". */
    public void onBackupClick(View view) {
        String filename = "monicar-" + DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance()) + ".bak";
        Navigator backupManager = ((BaseVehicleModel) getApplicationContext()).getBackupManager();
        if (destStorage.getSelectedItemPosition() == 2) {
            BackupParams params = new BackupParams();
            params.path = AppSettings.getInstance(this).getDriveBackupDirId();
            params.filename = filename;
            backupManager.showFuelDialogEdit(this, params);
        } else {
            SdCardParams params = new SdCardParams();
            // No folder means the internal backup directory.
            if (destStorage.getSelectedItemPosition() == 1) {
                params.dir = new File(Environment.getExternalStorageDirectory(), destDirView.getText().toString());
            }
            params.filename = filename;
            backupManager.showFuelDialog(this, params);
        }
    }

    /** Asks before restoring; the chosen file is required. */
    public void onRestoreClick(View view) {
        if (srcFileView.getText().length() == 0) {
            showToast(StringIds.BackupErrorSrcFileRequired);
            return;
        }
        BackupConfirmListener listener = new BackupConfirmListener(this, (String) srcFileView.getTag());
        new AlertDialog.Builder(this)
                .setTitle(StringIds.BackupDlgTitleRestore)
                .setMessage(StringIds.BackupConfirmRestoreMsg)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }

    public static Spinner getSrcStorage(BackupRestoreActivity activity) {
        return activity.srcStorage;
    }

    public static TextView getSrcFileView(BackupRestoreActivity activity) {
        return activity.srcFileView;
    }

    public static TextView getDestDirView(BackupRestoreActivity activity) {
        return activity.destDirView;
    }

    public static View getDestDirButton(BackupRestoreActivity activity) {
        return activity.destDirButton;
    }

    public static DriveId getDestDriveId(BackupRestoreActivity activity) {
        return activity.destDriveId;
    }

    public static DriveId getSrcDriveId(BackupRestoreActivity activity) {
        return activity.srcDriveId;
    }

    /**
     * Keeps the Drive folder (or, for the source, file) chosen; its title is read once the client
     * is connected, at once if it is.
     */
    public static void setDriveChoice(BackupRestoreActivity activity, DriveId id, boolean source) {
        if (source) {
            activity.srcDriveId = id;
            activity.getClient().registerConnectionCallbacks(activity.srcConnectionCallback);
        } else {
            activity.destDriveId = id;
            activity.getClient().registerConnectionCallbacks(activity.destConnectionCallback);
        }
    }

    public static GoogleApiClient getDriveApiClient(BackupRestoreActivity activity) {
        return activity.getClient();
    }

    public static GoogleApiConnectionCallbacks getDestConnectionCallback(BackupRestoreActivity activity) {
        return activity.destConnectionCallback;
    }

    public static GoogleApiConnectionCallbacks getSrcConnectionCallback(BackupRestoreActivity activity) {
        return activity.srcConnectionCallback;
    }

    public static void showMessage(BackupRestoreActivity activity, String message) {
        activity.showToast(message);
    }

    public static void showErrorMessage(BackupRestoreActivity activity, String message) {
        activity.showToast(message);
    }

    public static AppSettings getBackupSettings(BackupRestoreActivity activity) {
        return AppSettings.getInstance(activity);
    }

    public static boolean isDriveConnected(BackupRestoreActivity activity) {
        return activity.isClientConnected();
    }

    public static void connectDrive(BackupRestoreActivity activity) {
        activity.connectClient();
    }

    /**
     * The folder of the storage: the internal backup directory, a path under the external storage
     * ("/" for its root, as BackupPathListener writes them), or the title of the Drive folder.
     */
    public static void updateDestLabel(BackupRestoreActivity activity, int storage) {
        switch (storage) {
            case 0:
                activity.destDirView.setText(BackupHelper.getBackupDirectory(activity).getAbsolutePath());
                break;
            case 1:
                activity.destDirView.setText("/");
                break;
            case 2:
                String title = AppSettings.getInstance(activity).getDriveBackupDirTitle();
                activity.destDirView.setText(title != null ? title : activity.getString(StringIds.BackupDirEmpty));
                break;
        }
    }
}
