/*
 * Maps Favorite entities to and from the FAVORITE table for greenDAO's AbstractDao, which calls
 * these hooks when it inserts, updates and loads rows. Column order is the shared contract. The
 * Properties ordinals, the column list in createTable, the bind parameters and the cursor offsets
 * in readEntity all follow it. Bind parameters are the ordinal plus one, since SQLite parameters
 * start at 1. A column added or moved must therefore change all four together. The session given
 * to the constructor is kept and handed to every entity attached to this DAO.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.nordetra.domain.Favorite;

import session.DaoSession;

/** 
 * DAO for table "FAVORITE".
*/
public class FavoriteDao extends AbstractDao<Favorite, Long> {

    public static final String TABLENAME = "FAVORITE";

    /**
     * Properties of entity Favorite.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (fourth argument true), and it is
         * stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Newspaper_id = new Property(1, Long.class, "newspaper_id", false, "NEWSPAPER_ID");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Logo = new Property(4, String.class, "logo", false, "LOGO");
        public final static Property Publisher = new Property(5, String.class, "publisher", false, "PUBLISHER");
        public final static Property Brand = new Property(6, String.class, "brand", false, "BRAND");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property Created = new Property(9, String.class, "created", false, "CREATED");
        public final static Property Keywords = new Property(10, String.class, "keywords", false, "KEYWORDS");
        /**
         * Marked is a primitive boolean, so it can't be null; the table declares it NOT NULL and
         * stores it as 1 or 0.
         */
        public final static Property Marked = new Property(11, boolean.class, "marked", false, "MARKED");
    };

    /**
     * Kept only to pass to entities in attachEntity.
     */
    private DaoSession daoSession;


    public FavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite fills it with the new rowid when an insert leaves
        // it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NEWSPAPER_ID\" INTEGER," + // 1: newspaper_id
                "\"IMAGE\" TEXT," + // 2: image
                "\"TITLE\" TEXT," + // 3: title
                "\"LOGO\" TEXT," + // 4: logo
                "\"PUBLISHER\" TEXT," + // 5: publisher
                "\"BRAND\" TEXT," + // 6: brand
                "\"DESCRIPTION\" TEXT," + // 7: description
                "\"URL\" TEXT," + // 8: url
                "\"CREATED\" TEXT," + // 9: created
                "\"KEYWORDS\" TEXT," + // 10: keywords
                "\"MARKED\" INTEGER NOT NULL );"); // 11: marked
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Favorite entity) {
        // The statement can be reused for several entities, and clearing it first makes every
        // parameter skipped below NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the insert gets a new key from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long newspaper_id = entity.getNewspaper_id();
        if (newspaper_id != null) {
            stmt.bindLong(2, newspaper_id);
        }
        // The text columns are all nullable: each is bound only when set.
        String[] texts = {entity.getImage(), entity.getTitle(), entity.getLogo(), entity.getPublisher(),
                entity.getBrand(), entity.getDescription(), entity.getUrl(), entity.getCreated(), entity.getKeywords()};
        // Parameter 3 + i follows the array order, which must match the column order: image (i =
        // 0) goes to 3 and keywords (i = 8) goes to 11.
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(3 + i, texts[i]);
            }
        }
        // Marked takes parameter 12, after the nine text columns, and is always bound, as 1 or 0.
        stmt.bindLong(12, entity.getMarked() ? 1L: 0L);
    }

    @Override
    protected void attachEntity(Favorite entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity and gives it the session this DAO was
        // built with.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; the offset lets the entity's columns start later in a wider
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected Favorite readEntity(Cursor cursor, int offset) {
        Favorite entity = new Favorite();
        // Creates an empty Favorite and fills it through the overload below, so both read paths
        // share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, Favorite entity, int offset) {
        // Column i of the entity is read at offset + i, and a NULL cell becomes null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewspaper_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublisher(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBrand(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKeywords(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Any non-zero value reads as true; the column is NOT NULL, so there is no null check.
        entity.setMarked(cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Favorite entity, long rowId) {
        // _id aliases SQLite's rowid, so the new row id is the entity's key and is written back
        // into it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Favorite entity) {
        // Returns null for a null entity, and also for one not yet inserted whose id is still
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Lets AbstractDao's update calls be used on stored Favorite rows.
        return true;
    }
    
}
