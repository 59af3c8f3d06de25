package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;
import android.util.Xml;

import com.elvedex.android.monicar.core.content.provider.BackupProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes the app's tables, read through BackupProvider, as the XML backup file and reads them
 * back. The file holds a <table name="..."> per table, a <row> per record and, per column, an
 * element named after the value's type (integer, real, text, blob in Base64, null) whose "name"
 * is the column. Fuel types, logs and statistics are not kept: the restore rebuilds statistics.
 */
public class BackupHelper {
  /** Parents before children, so a restore inserts the rows in an order the schema accepts. */
  private static final String[] TABLES = {"companies", "stations", "service_centers", "drivers", "expense_types",
      "vehicles", "fillups", "expenses", "reminders", "reminder_occurrences"};
  private static final Uri[] URIS = {BackupProvider.COMPANIES_URI, BackupProvider.STATIONS_URI,
      BackupProvider.SCENTER_URI, BackupProvider.DRIVERS_URI, BackupProvider.ETYPES_URI, BackupProvider.VEHICLES_URI,
      BackupProvider.FUELUPS_URI, BackupProvider.EXPENSES_URI, BackupProvider.REMINDERS_URI,
      BackupProvider.REMINDER_OCCURRENCES_URI};
  private static final int[] MESSAGES = {StringIds.BackupProgressBackupCompanies,
      StringIds.BackupProgressBackupStations, StringIds.BackupProgressBackupCompanies,
      StringIds.BackupProgressBackupDrivers, StringIds.BackupProgressBackupExpenses,
      StringIds.BackupProgressBackupVehicles, StringIds.BackupProgressBackupFuelups,
      StringIds.BackupProgressBackupExpenses, StringIds.BackupProgressBackupReminders,
      StringIds.BackupProgressBackupReminders};
  /** Element names by Cursor field type (FIELD_TYPE_NULL 0 to FIELD_TYPE_BLOB 4). */
  private static final String[] TYPES = {"null", "integer", "real", "text", "blob"};

  private final Context context;

  public BackupHelper(Context context) {
    this.context = context;
  }

  /** The app's private folder of backups, where a backup to the internal storage goes. */
  public static File getBackupDirectory(Context context) {
    return context.getDir("backups", Context.MODE_PRIVATE);
  }

  /** The digits of the name: "monicar-20240131120000.bak" gives 20240131120000, no digits 0. */
  public static long parseBackupTimestamp(String fileName) {
    return IdParser.parseLong(fileName.replaceAll("[^0-9]", ""));
  }

  /** Writes every table into out, then closes it. */
  public void writeBackup(OutputStream out, BackupProgressListener listener) throws IOException {
    listener.showMessage(StringIds.BackupProgressBackupContent);
    XmlSerializer serializer = Xml.newSerializer();
    serializer.setOutput(out, "UTF-8");
    serializer.startDocument("UTF-8", true);
    serializer.startTag(null, "monicar");
    for (int i = 0; i < TABLES.length; i++) {
      listener.showMessage(MESSAGES[i]);
      serializer.startTag(null, "table").attribute(null, "name", TABLES[i]);
      Cursor cursor = context.getContentResolver().query(URIS[i], null, null, null, null);
      while (cursor.moveToNext()) {
        serializer.startTag(null, "row");
        for (int col = 0; col < cursor.getColumnCount(); col++) {
          int type = cursor.getType(col);
          serializer.startTag(null, TYPES[type]).attribute(null, "name", cursor.getColumnName(col));
          if (type == Cursor.FIELD_TYPE_BLOB) {
            serializer.text(Base64.encodeToString(cursor.getBlob(col), Base64.NO_WRAP));
          } else if (type == Cursor.FIELD_TYPE_FLOAT) {
            serializer.text(Double.toString(cursor.getDouble(col)));
          } else if (type != Cursor.FIELD_TYPE_NULL) {
            serializer.text(cursor.getString(col));
          }
          serializer.endTag(null, TYPES[type]);
        }
        serializer.endTag(null, "row");
      }
      cursor.close();
      serializer.endTag(null, "table");
    }
    serializer.endTag(null, "monicar");
    serializer.endDocument();
    out.close();
    listener.showMessage(StringIds.BackupProgressBackupComplete);
  }

  public void copyFile(File source, File target) throws IOException {
    FileOutputStream out = new FileOutputStream(target);
    try {
      writeFileToStream(source, out);
    } finally {
      out.close();
    }
  }

  public void writeFileToStream(File source, OutputStream out) throws IOException {
    InputStream in = new FileInputStream(source);
    try {
      byte[] buffer = new byte[8192];
      for (int count = in.read(buffer); count > 0; count = in.read(buffer)) {
        out.write(buffer, 0, count);
      }
      out.flush();
    } finally {
      in.close();
    }
  }

  /** A backup file is stored as written, so restoring it is a plain copy to the temporary file. */
  public void restoreFile(File backup, File tmpFile) throws IOException {
    copyFile(backup, tmpFile);
  }

  /**
   * Replaces the rows of every table in the file by the file's rows. Runs in the caller's
   * transaction.
   */
  public void restoreBackup(File file, SQLiteDatabase db) throws IOException, XmlPullParserException {
    InputStream in = new FileInputStream(file);
    try {
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(in, "UTF-8");
      String table = null;
      ContentValues values = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.END_TAG && "row".equals(parser.getName())) {
          db.insertOrThrow(table, null, values);
          values = null;
        }
        if (event != XmlPullParser.START_TAG) {
          continue;
        }
        String tag = parser.getName();
        if ("table".equals(tag)) {
          table = parser.getAttributeValue(null, "name");
          if (!Arrays.asList(TABLES).contains(table)) {
            throw new XmlPullParserException("Unknown table " + table, parser, null);
          }
          db.delete(table, null, null);
        } else if ("row".equals(tag)) {
          values = new ContentValues();
        } else if (values != null) {
          String column = parser.getAttributeValue(null, "name");
          String text = parser.nextText();
          if ("integer".equals(tag)) {
            values.put(column, Long.valueOf(text));
          } else if ("real".equals(tag)) {
            values.put(column, Double.valueOf(text));
          } else if ("blob".equals(tag)) {
            values.put(column, Base64.decode(text, Base64.NO_WRAP));
          } else if ("text".equals(tag)) {
            values.put(column, text);
          } else {
            values.putNull(column);
          }
        }
      }
    } finally {
      in.close();
    }
  }
}
