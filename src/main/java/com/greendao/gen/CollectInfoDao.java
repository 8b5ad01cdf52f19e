/*
 * Maps CollectInfo objects to a nine-column SQLite table for greenDAO's AbstractDao, which runs
 * queries and caching and calls in here. bindValues moves fields into a prepared statement for
 * inserts and updates. readKey and readEntity move cursor columns back into an entity. Eight
 * columns are nullable text. The last one, islaud, is a primitive int in a NOT NULL column, so it
 * is the one field written and read without a null check. Properties, createTable, bindValues and
 * readEntity must keep the same column order.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.juneonexzcf.app.CollectInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECT_INFO", in the form the greenDAO generator writes.
 */
public class CollectInfoDao extends AbstractDao<CollectInfo, Long> {

    /**
     * Has to match the literal table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "COLLECT_INFO";

    /**
     * Properties of entity CollectInfo, for QueryBuilder and for column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is both its cursor offset in readEntity and, plus one,
         * its bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Laud = new Property(4, String.class, "laud", false, "LAUD");
        public final static Property Reply_num = new Property(5, String.class, "reply_num", false, "REPLY_NUM");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property User_id = new Property(7, String.class, "user_id", false, "USER_ID");
        /**
         * Typed int.class, not Integer, so the field has no null state. This matches the NOT NULL
         * column in createTable.
         */
        public final static Property Islaud = new Property(8, int.class, "islaud", false, "ISLAUD");
    }

    public CollectInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER\" TEXT ," + // 1: user
                "\"TIME\" TEXT ," + // 2: time
                "\"CONTENT\" TEXT ," + // 3: content
                "\"LAUD\" TEXT ," + // 4: laud
                "\"REPLY_NUM\" TEXT ," + // 5: reply_num
                "\"TYPE\" TEXT ," + // 6: type
                "\"USER_ID\" TEXT ," + // 7: user_id
                "\"ISLAUD\" INTEGER NOT NULL );"); // 8: islaud
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_INFO\"");
    }

    /**
     * Clears earlier bindings first because the base class reuses statements. Each nullable field
     * is then bound only when present, at its ordinal plus one: reply_num has ordinal 5 and goes
     * to index 6. A field skipped this way is stored as SQL NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectInfo entity) {
        stmt.clearBindings();

        // A null id is left unbound, so SQLite assigns the AUTOINCREMENT key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String laud = entity.getLaud();
        if (laud != null) {
            stmt.bindString(5, laud);
        }

        String reply_num = entity.getReply_num();
        if (reply_num != null) {
            stmt.bindString(6, reply_num);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(8, user_id);
        }
        // Always bound, never skipped, since an int cannot be null and ISLAUD rejects NULL. The
        // int is widened to long for bindLong.
        stmt.bindLong(9, entity.getIslaud());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset says where this entity's columns start in the row, letting the base class read them
     * after other columns. With offset 2, islaud is column 10.
     */
    @Override
    public CollectInfo readEntity(Cursor cursor, int offset) {
        CollectInfo entity = new CollectInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectInfo entity, int offset) {
        // isNull is checked first because getLong returns 0 for a NULL column, and the key must
        // read back as null, not 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLaud(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReply_num(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Read with getInt and no isNull check. Rows written by bindValues always carry a value
        // here.
        entity.setIslaud(cursor.getInt(offset + 8));
    }

    /**
     * Stores the row id SQLite chose into the inserted entity, so later updates and deletes find
     * its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CollectInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Dereferences entity directly, so unlike getKey it needs a non-null argument.
     */
    @Override
    public boolean hasKey(CollectInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
