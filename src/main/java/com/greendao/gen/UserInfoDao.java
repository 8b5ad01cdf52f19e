/*
 * Maps UserInfo objects to a sixteen-column SQLite table for greenDAO's AbstractDao. The table has
 * a key, eleven nullable text columns and four NOT NULL integer counts. bindValues copies fields
 * into a reused prepared statement for insert and update. readKey and readEntity copy cursor
 * columns back into an entity. Properties, createTable, bindValues and readEntity share one column
 * order, in which each Property's ordinal is its cursor offset and its bind index minus one. Any
 * column change has to be made in all four at once.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.juneonexzcf.app.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO", in the form the greenDAO generator writes.
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo, for QueryBuilder and for column names.
     */
    public static class Properties {
        /**
         * Arguments: ordinal, type, field name, primary-key flag, column name. Id is the only key
         * and lives in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nick = new Property(1, String.class, "nick", false, "NICK");
        public final static Property Sex = new Property(2, String.class, "sex", false, "SEX");
        public final static Property Introduce = new Property(3, String.class, "introduce", false, "INTRODUCE");
        public final static Property PicUri = new Property(4, String.class, "picUri", false, "PIC_URI");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property Token = new Property(6, String.class, "token", false, "TOKEN");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property Pw = new Property(8, String.class, "pw", false, "PW");
        public final static Property IsLogin = new Property(9, String.class, "isLogin", false, "IS_LOGIN");
        public final static Property Phone = new Property(10, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(11, String.class, "email", false, "EMAIL");
        /**
         * The four counts are primitive int, unlike the String fields above, so they have no null
         * state. Their columns are declared NOT NULL in createTable.
         */
        public final static Property IssueNum = new Property(12, int.class, "issueNum", false, "ISSUE_NUM");
        public final static Property AttentionNum = new Property(13, int.class, "attentionNum", false, "ATTENTION_NUM");
        public final static Property CollectNum = new Property(14, int.class, "collectNum", false, "COLLECT_NUM");
        public final static Property FansNum = new Property(15, int.class, "fansNum", false, "FANS_NUM");
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NICK\" TEXT ," + // 1: nick
                "\"SEX\" TEXT ," + // 2: sex
                "\"INTRODUCE\" TEXT ," + // 3: introduce
                "\"PIC_URI\" TEXT ," + // 4: picUri
                "\"USER_ID\" TEXT ," + // 5: userId
                "\"TOKEN\" TEXT ," + // 6: token
                "\"TYPE\" TEXT ," + // 7: type
                "\"PW\" TEXT ," + // 8: pw
                "\"IS_LOGIN\" TEXT ," + // 9: isLogin
                "\"PHONE\" TEXT ," + // 10: phone
                "\"EMAIL\" TEXT ," + // 11: email
                "\"ISSUE_NUM\" INTEGER NOT NULL ," + // 12: issueNum
                "\"ATTENTION_NUM\" INTEGER NOT NULL ," + // 13: attentionNum
                "\"COLLECT_NUM\" INTEGER NOT NULL ," + // 14: collectNum
                "\"FANS_NUM\" INTEGER NOT NULL );"); // 15: fansNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"");
    }

    /**
     * clearBindings comes first because the statement is reused, so any field skipped below is
     * stored as SQL NULL and not as a leftover value. Each field binds at its ordinal plus one:
     * email, ordinal 11, goes to index 12.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving a null id unbound makes SQLite assign the AUTOINCREMENT key, later copied back
        // by updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(2, nick);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(4, introduce);
        }

        String picUri = entity.getPicUri();
        if (picUri != null) {
            stmt.bindString(5, picUri);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(7, token);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }

        String pw = entity.getPw();
        if (pw != null) {
            stmt.bindString(9, pw);
        }

        String isLogin = entity.getIsLogin();
        if (isLogin != null) {
            stmt.bindString(10, isLogin);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(12, email);
        }
        // The counts are bound on every call, with no null check, since they are ints and their
        // columns reject NULL. They fill indices 13 to 16.
        stmt.bindLong(13, entity.getIssueNum());
        stmt.bindLong(14, entity.getAttentionNum());
        stmt.bindLong(15, entity.getCollectNum());
        stmt.bindLong(16, entity.getFansNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty UserInfo and fills it from the row starting at offset. With offset 4,
     * fansNum is read from column 19.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // isNull is checked before getLong, which returns 0 for NULL, so a missing key reads back
        // as null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNick(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntroduce(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicUri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPw(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsLogin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The counts use getInt without isNull. Rows written by bindValues always carry a value in
        // these four columns.
        entity.setIssueNum(cursor.getInt(offset + 12));
        entity.setAttentionNum(cursor.getInt(offset + 13));
        entity.setCollectNum(cursor.getInt(offset + 14));
        entity.setFansNum(cursor.getInt(offset + 15));
    }

    /**
     * Sets the row id SQLite chose on the inserted entity and returns it as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this does not guard against a null entity, so the caller must supply one.
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
