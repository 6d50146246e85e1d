// Stand-in for the B4A runtime's SQL library (written from this project's call sites): one
// SQLite database opened with Android's own SQLiteDatabase, queried into android Cursors that
// the code reads through SQL.CursorWrapper.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
    }

    public Cursor ExecQuery(String query) {
        return ExecQuery2(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return db.rawQuery(query, args);
    }

    public String ExecQuerySingleResult(String query) {
        return ExecQuerySingleResult2(query, null);
    }

    /** The first column of the first row, null when there is no row (or the value is NULL). */
    public String ExecQuerySingleResult2(String query, String[] args) {
        Cursor c = db.rawQuery(query, args);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.getObject().toArray());
    }

    public void BeginTransaction() {
        db.beginTransaction();
    }

    public void TransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void EndTransaction() {
        db.endTransaction();
    }

    /** Reads the current row of a query's Cursor by column name. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        /** The column's index; names are matched as SQLite reports them, else ignoring case. */
        private int column(String name) {
            Cursor c = getObject();
            int i = c.getColumnIndex(name);
            if (i >= 0)
                return i;
            String[] names = c.getColumnNames();
            for (i = 0; i < names.length; i++)
                if (names[i].equalsIgnoreCase(name))
                    return i;
            throw new IllegalArgumentException("column '" + name + "' does not exist");
        }

        /** The value as text; null for SQL NULL. */
        public String GetString(String name) {
            return getObject().getString(column(name));
        }

        public int GetInt(String name) {
            return getObject().getInt(column(name));
        }

        public double GetDouble(String name) {
            return getObject().getDouble(column(name));
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public void Close() {
            getObject().close();
        }
    }
}
