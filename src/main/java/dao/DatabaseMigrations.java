package dao;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * The schema of AppDatabase ("document_d29.db", version 2) and its migrations. The migration from
 * version 1 brings a database of any earlier layout to this schema: it creates the tables that are
 * missing and adds the columns that a table lacks, keeping the rows.
 */
public final class DatabaseMigrations {
    public static final String[] TABLES = {"favorite", "recent", "folder_rule", "doc"};

    public static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `favorite` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))",
            "CREATE TABLE IF NOT EXISTS `recent` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))",
            "CREATE TABLE IF NOT EXISTS `folder_rule` (`path` TEXT NOT NULL, PRIMARY KEY(`path`))",
            "CREATE TABLE IF NOT EXISTS `doc` (`file` TEXT NOT NULL, `fileName` TEXT, `createTime` INTEGER NOT NULL, "
                    + "`accessTime` INTEGER NOT NULL, `iconSource` INTEGER, `idType` INTEGER NOT NULL, `timeModified` INTEGER, "
                    + "`password` TEXT, `isNoPass` INTEGER NOT NULL, PRIMARY KEY(`file`))",
    };

    /** Per table, its columns with the definition used to add each one to an older table. */
    private static final String[][][] COLUMNS = {
            {{"path", "TEXT NOT NULL DEFAULT ''"}, {"time", "INTEGER NOT NULL DEFAULT 0"}},
            {{"path", "TEXT NOT NULL DEFAULT ''"}, {"time", "INTEGER NOT NULL DEFAULT 0"}},
            {{"path", "TEXT NOT NULL DEFAULT ''"}},
            {{"file", "TEXT NOT NULL DEFAULT ''"}, {"fileName", "TEXT"}, {"createTime", "INTEGER NOT NULL DEFAULT 0"},
                    {"accessTime", "INTEGER NOT NULL DEFAULT 0"}, {"iconSource", "INTEGER"}, {"idType", "INTEGER NOT NULL DEFAULT 0"},
                    {"timeModified", "INTEGER"}, {"password", "TEXT"}, {"isNoPass", "INTEGER NOT NULL DEFAULT 0"}},
    };

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            for (String statement : CREATE_TABLES) {
                db.execSQL(statement);
            }
            for (int t = 0; t < TABLES.length; t++) {
                Set<String> present = columns(db, TABLES[t]);
                for (String[] column : COLUMNS[t]) {
                    if (!present.contains(column[0])) {
                        db.execSQL("ALTER TABLE `" + TABLES[t] + "` ADD COLUMN `" + column[0] + "` " + column[1]);
                    }
                }
            }
        }
    };

    public static final Migration[] MIGRATIONS = {MIGRATION_1_2};

    private DatabaseMigrations() {
    }

    private static Set<String> columns(SupportSQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)");
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    /** The first "table.column" of the schema that the database lacks, or null when none. */
    public static String missingColumns(SupportSQLiteDatabase db) {
        for (int t = 0; t < TABLES.length; t++) {
            Set<String> present = columns(db, TABLES[t]);
            for (String[] column : COLUMNS[t]) {
                if (!present.contains(column[0])) {
                    return TABLES[t] + "." + column[0];
                }
            }
        }
        return null;
    }
}
