/*
 * Maps PropertyInfo objects to a five-column SQLite table, with a key plus name, code, close and
 * zdf as nullable text, for greenDAO's AbstractDao. Writes pass through bindValues into a reused
 * prepared statement. Reads pass through readKey and readEntity from a cursor. The four places
 * that list columns (Properties, createTable, bindValues and readEntity) must agree on order,
 * because a Property's ordinal is its cursor offset and one less than its bind index.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.juneonexzcf.app.PropertyInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROPERTY_INFO", in the form the greenDAO generator writes.
 */
public class PropertyInfoDao extends AbstractDao<PropertyInfo, Long> {

    /**
     * Same name as the literal in createTable and dropTable, which must be kept in step with it.
     */
    public static final String TABLENAME = "PROPERTY_INFO";

    /**
     * Properties of entity PropertyInfo, for QueryBuilder and for column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. Only Id
         * is the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Close = new Property(3, String.class, "close", false, "CLOSE");
        public final static Property Zdf = new Property(4, String.class, "zdf", false, "ZDF");
    }

    public PropertyInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROPERTY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"CODE\" TEXT ," + // 2: code
                "\"CLOSE\" TEXT ," + // 3: close
                "\"ZDF\" TEXT );"); // 4: zdf
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROPERTY_INFO\"");
    }

    /**
     * clearBindings runs first because the base class reuses this statement, and an unbound slot
     * then means SQL NULL. Fields bind at ordinal plus one: zdf, ordinal 4, goes to index 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PropertyInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite generates the AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        String close = entity.getClose();
        if (close != null) {
            stmt.bindString(4, close);
        }

        String zdf = entity.getZdf();
        if (zdf != null) {
            stmt.bindString(5, zdf);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PropertyInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset gives the first column of this entity in the row. With offset 2, close is read from
     * column 5.
     */
    @Override
    public PropertyInfo readEntity(Cursor cursor, int offset) {
        PropertyInfo entity = new PropertyInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PropertyInfo entity, int offset) {
        // Checked with isNull because getLong returns 0 on NULL, and a key that is not set must
        // read back as null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClose(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZdf(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * Stores the generated row id on the entity, so hasKey is true after insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(PropertyInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PropertyInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * entity is dereferenced without a check, unlike getKey, so it must not be null.
     */
    @Override
    public boolean hasKey(PropertyInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
