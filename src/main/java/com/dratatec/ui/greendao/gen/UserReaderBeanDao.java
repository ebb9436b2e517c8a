/*
 * Maps UserReaderBean objects to rows of the USER_READER_BEAN table for greenDAO. createTable and
 * dropTable build and remove the table with the same four columns that Properties lists. The two
 * bindValues methods write an entity's fields into a statement in column order, and readKey and
 * the readEntity methods read them back from a cursor. The row id is the key: after an insert,
 * updateKeyAfterInsert stores it in the entity, and getKey and hasKey read it. Column order 0 to 3
 * must agree across Properties, the CREATE TABLE text, the bind indexes 1 to 4 and the cursor
 * offsets.
 */
package com.dratatec.ui.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.cn.pelvania.entity.UserReaderBean;

/** 
 * DAO for table "USER_READER_BEAN".
*/
public class UserReaderBeanDao extends AbstractDao<UserReaderBean, Long> {

    public static final String TABLENAME = "USER_READER_BEAN";

    /**
     * Properties of entity UserReaderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key, stored in the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "UserId", false, "USER_ID");
        public final static Property ReaderId = new Property(2, int.class, "ReaderId", false, "READER_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
    }


    public UserReaderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_READER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: UserId
                "\"READER_ID\" INTEGER NOT NULL ," + // 2: ReaderId
                "\"TYPE\" INTEGER NOT NULL );"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_READER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserReaderBean entity) {
        // Bindings are cleared first so values from a previous use of the statement do not carry
        // over. A null id or UserId then stays unbound, which SQLite takes as NULL, and a NULL _id
        // lets the INTEGER PRIMARY KEY get a new row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(2, UserId);
        }
        // ReaderId and type are primitive int values in NOT NULL columns, so they are bound on
        // every call.
        stmt.bindLong(3, entity.getReaderId());
        stmt.bindLong(4, entity.getType());
    }

    /**
     * Same binding as the DatabaseStatement version, for the platform SQLiteStatement; the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserReaderBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(2, UserId);
        }
        stmt.bindLong(3, entity.getReaderId());
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of the entity's first column in the cursor: 0 for a plain query,
        // higher when other columns come first. A NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserReaderBean readEntity(Cursor cursor, int offset) {
        UserReaderBean entity = new UserReaderBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserId
            cursor.getInt(offset + 2), // ReaderId
            cursor.getInt(offset + 3) // type
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place, using the same column reads as the version that
     * builds a new entity.
     */
    @Override
    public void readEntity(Cursor cursor, UserReaderBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReaderId(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserReaderBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's row id is the _id value itself, so the
        // entity gets its new key here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserReaderBean entity) {
        // getKey accepts a null entity and returns null, while hasKey below needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserReaderBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type.
        return true;
    }
    
}
