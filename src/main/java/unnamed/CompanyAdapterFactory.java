package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * Suggestion adapter of the station editor's company field: one id/name pair per company row.
 */
public class CompanyAdapterFactory extends IdNameArrayAdapter {

    private CompanyAdapterFactory(Context context, IdNamePair[] companies) {
        super(context, android.R.layout.simple_dropdown_item_1line, android.R.id.text1, companies);
    }

    /**
     * Reads every row of the cursor (which is closed afterwards) by the given column names.
     */
    public static CompanyAdapterFactory create(Context context, Cursor cursor, String idColumn, String nameColumn) {
        IdNamePair[] companies = new IdNamePair[cursor.getCount()];
        int i = 0;
        while (cursor.moveToNext()) {
            companies[i++] = new IdNamePair(cursor.getLong(cursor.getColumnIndex(idColumn)),
                    cursor.getString(cursor.getColumnIndex(nameColumn)));
        }
        cursor.close();
        return new CompanyAdapterFactory(context, companies);
    }
}
