/*
 * Maps ArttentionCollectInfo objects to rows of a six-column SQLite table and back, on behalf of
 * greenDAO's AbstractDao, which runs the queries and calls in here. Writes go through bindValues,
 * which copies entity fields into a prepared statement. Reads go through readKey and readEntity,
 * which copy cursor columns back into an entity. Properties, createTable, bindValues and
 * readEntity share one column order. A Property's ordinal is its cursor offset, and the ordinal
 * plus one is its bind index, so a column added or moved in one of them must change in all four.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.juneonexzcf.app.ArttentionCollectInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ARTTENTION_COLLECT_INFO", in the form the greenDAO generator writes.
 */
public class ArttentionCollectInfoDao extends AbstractDao<ArttentionCollectInfo, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable, which spell the table name out
     * rather than using this constant.
     */
    public static final String TABLENAME = "ARTTENTION_COLLECT_INFO";

    /**
     * Properties of entity ArttentionCollectInfo, for QueryBuilder and for column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. Only
         * Id is the key, and it maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MId = new Property(1, String.class, "mId", false, "M_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Pic = new Property(4, String.class, "pic", false, "PIC");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
    }

    public ArttentionCollectInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTTENTION_COLLECT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_ID\" TEXT ," + // 1: mId
                "\"TITLE\" TEXT ," + // 2: title
                "\"URL\" TEXT ," + // 3: url
                "\"PIC\" TEXT ," + // 4: pic
                "\"TIME\" TEXT );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTTENTION_COLLECT_INFO\"");
    }

    /**
     * Binds each field at its ordinal plus one, because statement parameters count from 1: mId has
     * ordinal 1 and goes to index 2. clearBindings runs first because the base class reuses
     * statements. A null field is then left unbound, so it is written as SQL NULL and not as the
     * previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ArttentionCollectInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite picks the next AUTOINCREMENT value, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mId = entity.getMId();
        if (mId != null) {
            stmt.bindString(2, mId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(5, pic);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArttentionCollectInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is the cursor column where this entity's columns begin, so the base class can read
     * rows whose leading columns belong to something else. With offset 3, title is read from
     * column 5.
     */
    @Override
    public ArttentionCollectInfo readEntity(Cursor cursor, int offset) {
        ArttentionCollectInfo entity = new ArttentionCollectInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ArttentionCollectInfo entity, int offset) {
        // Cursor.getLong gives 0 for a NULL column, so the isNull check is what lets an unset id
        // come back as null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * Writes the row id SQLite assigned into the inserted entity and returns it as the entity's
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ArttentionCollectInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ArttentionCollectInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this calls getId without a null check, so entity must not be null.
     */
    @Override
    public boolean hasKey(ArttentionCollectInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
