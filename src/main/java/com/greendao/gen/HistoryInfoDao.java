/*
 * Maps HistoryInfo objects to a six-column SQLite table, with an auto-increment key and five
 * nullable text columns, for greenDAO's AbstractDao. bindValues moves fields into a reused
 * prepared statement on insert or update. readKey and readEntity pull them back out of a cursor.
 * Properties, createTable, bindValues and readEntity share one column order, in which a Property's
 * ordinal is its cursor offset and its bind index minus one. A column change must be made in all
 * four places together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.juneonexzcf.app.HistoryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_INFO", in the form the greenDAO generator writes.
 */
public class HistoryInfoDao extends AbstractDao<HistoryInfo, Long> {

    /**
     * Kept equal to the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "HISTORY_INFO";

    /**
     * Properties of entity HistoryInfo, for QueryBuilder and for column names.
     */
    public static class Properties {
        /**
         * Arguments: ordinal, type, field name, whether it is the key, and column name. Id, the
         * only key, is stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
    }

    public HistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"URL\" TEXT ," + // 2: url
                "\"IMG\" TEXT ," + // 3: img
                "\"TIME\" TEXT ," + // 4: time
                "\"CONTENT\" TEXT );"); // 5: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_INFO\"");
    }

    /**
     * Clears old bindings first because the statement is reused between calls. Null fields are
     * then left unbound and stored as SQL NULL. Each field goes to its ordinal plus one, so img,
     * ordinal 3, is bound at index 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving a null id unbound lets SQLite assign the AUTOINCREMENT key, which
        // updateKeyAfterInsert copies back.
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

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is where this entity's first column sits in the row. With offset 4, content is read
     * from column 9.
     */
    @Override
    public HistoryInfo readEntity(Cursor cursor, int offset) {
        HistoryInfo entity = new HistoryInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryInfo entity, int offset) {
        // The isNull check matters for the id because getLong yields 0 on NULL, and an unsaved key
        // must stay null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * Sets the new row id on the entity, so it counts as having a key afterwards, and returns it.
     */
    @Override
    protected final Long updateKeyAfterInsert(HistoryInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * No null check on entity here, unlike getKey, so the caller must pass a real entity.
     */
    @Override
    public boolean hasKey(HistoryInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
