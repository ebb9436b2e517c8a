/*
 * Maps LiveBookingBean to the LIVE_BOOKING_BEAN table for greenDAO. Properties fix the column
 * ordinals and names. createTable and dropTable run the DDL, bindValues copies an entity's seven
 * string fields into a statement, and readEntity builds or refills an entity from a cursor row.
 * The key is the string id held by the entity, not a generated row number. The column order must
 * match across Properties, the CREATE statement, the bind indexes and the cursor offsets.
 */
package com.dratatec.ui.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.cn.pelvania.entity.LiveBookingBean;

/** 
 * DAO for table "LIVE_BOOKING_BEAN".
*/
public class LiveBookingBeanDao extends AbstractDao<LiveBookingBean, String> {

    /**
     * This is the table name, the same one used by the CREATE and DROP statements.
     */
    public static final String TABLENAME = "LIVE_BOOKING_BEAN";

    /**
     * Properties of entity LiveBookingBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column position: it is the cursor offset, and the bind
         * index is one higher. Only Id is the primary key. All seven properties are Strings,
         * including PraiseNum and the two times.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
        public final static Property PraiseNum = new Property(3, String.class, "praiseNum", false, "PRAISE_NUM");
        public final static Property SourceUrl = new Property(4, String.class, "sourceUrl", false, "SOURCE_URL");
        public final static Property Starttime = new Property(5, String.class, "starttime", false, "STARTTIME");
        public final static Property Endtime = new Property(6, String.class, "endtime", false, "ENDTIME");
    }


    public LiveBookingBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is non-null, as the text primary key. The other six columns are nullable text,
        // so the praise count and the start and end times are stored as strings.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_BOOKING_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"IMG\" TEXT," + // 2: img
                "\"PRAISE_NUM\" TEXT," + // 3: praiseNum
                "\"SOURCE_URL\" TEXT," + // 4: sourceUrl
                "\"STARTTIME\" TEXT," + // 5: starttime
                "\"ENDTIME\" TEXT);"); // 6: endtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_BOOKING_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveBookingBean entity) {
        // Bindings are cleared first, so a null field leaves its parameter NULL instead of
        // carrying over the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1: id is column 0 and is bound at index 1.
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
 
        String praiseNum = entity.getPraiseNum();
        if (praiseNum != null) {
            // The praise count is bound as text, as it is stored, and is skipped when null like
            // every other field.
            stmt.bindString(4, praiseNum);
        }
 
        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(5, sourceUrl);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(6, starttime);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(7, endtime);
        }
    }

    /**
     * This does the same binding for the platform SQLiteStatement. Both overloads must be kept in
     * step when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveBookingBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
 
        String praiseNum = entity.getPraiseNum();
        if (praiseNum != null) {
            stmt.bindString(4, praiseNum);
        }
 
        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(5, sourceUrl);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(6, starttime);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(7, endtime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of the entity's first column in the row, so rows that begin with
        // other columns can still be read.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LiveBookingBean readEntity(Cursor cursor, int offset) {
        // The arguments follow column order: id, title, img, praiseNum, sourceUrl, starttime,
        // endtime. Each one is null when its column is NULL.
        LiveBookingBean entity = new LiveBookingBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // praiseNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sourceUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // starttime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // endtime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LiveBookingBean entity, int offset) {
        // This refills an existing instance in place, using the same offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPraiseNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSourceUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStarttime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndtime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(LiveBookingBean entity, long rowId) {
        // The key is the entity's own id, so the SQLite rowId returned by the insert is not used
        // as the key.
        return entity.getId();
    }
    
    @Override
    public String getKey(LiveBookingBean entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LiveBookingBean entity) {
        // The entity must be non-null here. The result is true only once an id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to refill existing instances through the three-argument
        // readEntity.
        return true;
    }
    
}
