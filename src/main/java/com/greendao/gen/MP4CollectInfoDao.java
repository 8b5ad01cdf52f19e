/*
 * Maps MP4CollectInfo objects to a five-column SQLite table for greenDAO's AbstractDao, which
 * issues the SQL and calls these methods. bindValues copies the key and four nullable text fields
 * into a prepared statement. readKey and readEntity copy them from a cursor into an entity. The
 * column order in Properties, createTable, bindValues and readEntity must stay the same, since
 * each Property's ordinal doubles as its cursor offset and, plus one, its bind index.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.juneonexzcf.app.MP4CollectInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MP4_COLLECT_INFO", in the form the greenDAO generator writes.
 */
public class MP4CollectInfoDao extends AbstractDao<MP4CollectInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MP4_COLLECT_INFO";

    /**
     * Properties of entity MP4CollectInfo, for QueryBuilder and for column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key and maps to the column "_id". The others
         * map to upper-case text columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Pic = new Property(3, String.class, "pic", false, "PIC");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
    }

    public MP4CollectInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MP4_COLLECT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"URL\" TEXT ," + // 2: url
                "\"PIC\" TEXT ," + // 3: pic
                "\"TIME\" TEXT );"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MP4_COLLECT_INFO\"");
    }

    /**
     * Statement indices start at 1, so each field binds at its ordinal plus one: pic, ordinal 3,
     * goes to index 4. clearBindings comes first because the statement is reused, and a null field
     * left unbound becomes SQL NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MP4CollectInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id makes SQLite choose the AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MP4CollectInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty entity and fills it from the row, starting at column offset. With offset 1,
     * time comes from column 5.
     */
    @Override
    public MP4CollectInfo readEntity(Cursor cursor, int offset) {
        MP4CollectInfo entity = new MP4CollectInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MP4CollectInfo entity, int offset) {
        // getLong returns 0 for NULL, so isNull is checked to keep a missing id as null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * Copies the row id SQLite chose back into the entity and returns it as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(MP4CollectInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MP4CollectInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Calls getId without checking entity for null, which getKey does check.
     */
    @Override
    public boolean hasKey(MP4CollectInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
