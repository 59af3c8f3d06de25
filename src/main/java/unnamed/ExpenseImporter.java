/*
 * Loads expense types and fuel types from XML resources into SQLite as nested sets, giving each
 * row a depth plus left and right numbers whose range encloses all its descendants. Each public
 * method walks the top-level elements and hands each one to a recursive insert that consumes its
 * subtree, writes the row and returns its right number; the next root starts one past that number.
 * Each import runs in one transaction, committed only when everything succeeds; caught failures
 * are logged and yield false.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.xmlpull.v1.XmlPullParserException;

public class ExpenseImporter {

    private Context context;

    public ExpenseImporter(Context context) {
        this.context = context;
    }

    /**
     * Returns true only once the transaction is marked successful; on a caught exception it
     * returns false, and endTransaction in the finally block rolls back every row written so far.
     */
    public boolean replaceExpenseTypes(SQLiteDatabase db) {
        Logger.log("Replace expense types...");
        XmlResourceParser expenseTypesXml = null;
        try {
            expenseTypesXml = context.getResources().getXml(R.xml.expense_types);
            // Numbering starts at 1: a childless first root takes left 1 and right 2, so the next
            // root starts at 3.
            int rootId = 1;
            db.beginTransaction();
            while (expenseTypesXml.next() != XmlResourceParser.END_DOCUMENT) {
                if (XmlTagUtil.isStartTag(expenseTypesXml, "expense_type")) {
                    // insertExpenseType reads the full subtree of the current tag and returns its right number;
                    // the next root starts right after it
                    rootId = insertExpenseType(db, expenseTypesXml, 0, rootId) + 1;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Resources.NotFoundException e) {
            Logger.error("Expense types xml file not found !", e);
            return false;
        } catch (XmlPullParserException e) {
            Logger.error("Expense types parser exception !", e);
            return false;
        } catch (IOException e) {
            Logger.error("Expense types Xml file IO exception !", e);
            return false;
        } catch (SQLiteException e) {
            Logger.error("Inserting cost type failed !", e);
            return false;
        } catch (DataConsistencyException ex) {
            Logger.error("Data consistency exception !", ex);
            return false;
        } finally {
            db.endTransaction();
            if (expenseTypesXml != null) {
                expenseTypesXml.close();
            }
        }
    }

    public boolean replaceFuelTypes(SQLiteDatabase db) {
        XmlResourceParser expenseTypesXml = null;
        try {
            expenseTypesXml = context.getResources().getXml(R.xml.fuel_types);
            int rootId = 1;
            db.beginTransaction();
            // Deleting inside the transaction means a failed import rolls back to the previous
            // fuel rows.
            db.delete("fuel_types", null, null);
            while (expenseTypesXml.next() != XmlResourceParser.END_DOCUMENT) {
                Logger.log("NAME " + expenseTypesXml.getName() + " " + (expenseTypesXml.getEventType()== XmlResourceParser.START_TAG ? "START TAG" : ""));
                if (XmlTagUtil.isStartTag(expenseTypesXml, "fuel_type")) {
                    // insertFuelType reads the full subtree of the current tag and returns its right number;
                    // the next root starts right after it
                    rootId = insertFuelType(db, expenseTypesXml, 0, rootId) + 1;
                }
            }

            db.setTransactionSuccessful();
            return true;
        } catch (Resources.NotFoundException e) {
            Logger.error("fuel types xml file not found !", e);
            return false;
        } catch (XmlPullParserException e) {
            Logger.error("fuel types parser exception !", e);
            return false;
        } catch (IOException e) {
            Logger.error("fuel types Xml file IO exception !", e);
            return false;
        } catch (SQLiteException e) {
            Logger.error("fuel expense type failed !", e);
            return false;
        } catch (DataConsistencyException ex) {
            Logger.error("Data consistency exception !", ex);
            return false;
        } finally {
            db.endTransaction();
            if (expenseTypesXml != null) {
                expenseTypesXml.close();
            }
        }

    }

    // Inserts a row representing an expense type and returns its right tree number
    private int insertExpenseType(SQLiteDatabase db,
                                         XmlResourceParser xmlParser, int depth, int left) throws IOException, XmlPullParserException, DataConsistencyException {
        // Right is known only after all children are inserted, so each row is written after its
        // descendants' rows.
        ContentValues values = new ContentValues();
        values.put("etype_depth", depth);
        values.put("etype_left", left);

        // This unchecked exception isn't caught by the replace methods; it reaches their caller,
        // and their finally block still ends the transaction uncommitted.
        if (!XmlTagUtil.isStartTag(xmlParser, "expense_type")) {
            throw new InvalidParameterException("Parser should be on EXPENSE_TYPE_TAG start tag ! " + xmlParser.getName() + " : " + xmlParser.getText());
        }
        xmlParser.next();

        while (!XmlTagUtil.isEndTag(xmlParser, "expense_type")) {
            if (XmlTagUtil.isStartTag(xmlParser, "id")) {
                // Moves onto the value's text event; the next call lands on the id end tag, which
                // the loop's bottom next() then skips.
                xmlParser.next();
                values.put("etype_id", parseId(xmlParser));
                xmlParser.next();
            } else if (XmlTagUtil.isStartTag(xmlParser, "name")) {
                xmlParser.next();
                values.put("etype_name", xmlParser.getText());
                xmlParser.next();
            } else if (XmlTagUtil.isStartTag(xmlParser, "expense_types")) {
                // Children sit in an expense_types wrapper, and every event inside it must be an
                // expense_type start tag or the recursive call throws.
                xmlParser.next();
                while (!XmlTagUtil.isEndTag(xmlParser, "expense_types")) {
                    // A child starts one past the previous sibling's right, or one past the
                    // parent's left for the first child. Example: a parent with left 1 and two
                    // leaf children gives children 2–3 and 4–5, so left ends at 5 and the parent's
                    // right is 6.
                    int subLeft = left + 1;
                    left = insertExpenseType(db, xmlParser, depth + 1, subLeft);
                    xmlParser.next();
                }

            }
            xmlParser.next();
        }

        // For a leaf, left is unchanged, so right = left + 1.
        int right = left + 1;
        values.put("etype_right", right);
        // replaceOrThrow replaces an existing row that conflicts on a unique constraint instead of
        // failing.
        db.replaceOrThrow("expense_types", null, values);
        return right;
    }


    // Inserts a row representing an fuel type and returns its right tree number
    private int insertFuelType(SQLiteDatabase db,
                                      XmlResourceParser xmlParser, int depth, int left) throws IOException, XmlPullParserException, DataConsistencyException {
        ContentValues values = new ContentValues();
        values.put("ftype_depth", depth);
        values.put("ftype_left", left);

        if (!XmlTagUtil.isStartTag(xmlParser, "fuel_type")) {
            throw new InvalidParameterException("Parser should be on FUEL_TYPE_TAG start tag ! " + xmlParser.getName() + " : " + xmlParser.getText());
        }

        xmlParser.next();


        while (!XmlTagUtil.isEndTag(xmlParser, "fuel_type")) {
            Logger.log("NAME " + xmlParser.getName() + " "
                    + (xmlParser.getEventType() == XmlResourceParser.START_TAG ? "START TAG"
                    : xmlParser.getEventType() == XmlResourceParser.END_TAG ? "END TAG" : "VALUE"));

            if (XmlTagUtil.isStartTag(xmlParser, "id")) {

                xmlParser.next();
                values.put("ftype_id", parseId(xmlParser));
                xmlParser.next();

            } else if (XmlTagUtil.isStartTag(xmlParser, "name")) {
                xmlParser.next();
                values.put("ftype_name", xmlParser.getText());
                xmlParser.next();
            } else if (XmlTagUtil.isStartTag(xmlParser, "fuel_type")) {
                // Here children are direct fuel_type elements with no wrapper; the call returns on
                // the child's end tag, which the next() below skips, and the child's right becomes
                // the new left.
                left = insertFuelType(db, xmlParser, depth + 1, left + 1);
            }
            xmlParser.next();
        }

        int right = left + 1;
        values.put("ftype_right", right);

        Logger.log("VALUES: " + values.toString());
        // insertOrThrow fails on a constraint conflict with SQLiteException, which aborts and
        // rolls back the whole fuel import.
        db.insertOrThrow("fuel_types", null, values);
        return right;
    }

    public static String parseId(final XmlResourceParser xmlParser) throws DataConsistencyException {
        // The caller must have advanced onto the text event inside the id tag, since the id is
        // that text.
        String id = xmlParser.getText();
        // Ids that IdParser.parseLong doesn't report as positive are rejected; the accepted id is
        // stored as the string read, not as the parsed number.
        if (IdParser.parseLong(id) > 0) {

            return id;
        } else {
            throw new DataConsistencyException(0, "Invalid id found into your xml file at line #" + xmlParser.getLineNumber() + " !");
        }
    }
}
