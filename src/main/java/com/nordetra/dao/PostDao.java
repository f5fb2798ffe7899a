/*
 * Maps Post entities to and from the POST table for greenDAO's AbstractDao, which drives inserts,
 * loads and updates through the overrides here. createTable and dropTable manage the schema.
 * bindValues turns an entity into the 18 parameters of an insert or update statement. The two
 * readEntity methods and readKey turn a cursor row back into an entity or its key. All of them
 * share one column order: the Properties ordinals 0 to 17, the CREATE TABLE column list, the
 * 1-based bind indices 1 to 18 and the cursor offsets +0 to +17, so changing a column means
 * changing all four together.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.nordetra.domain.Post;

import session.DaoSession;

/** 
 * DAO for table "POST".
*/
public class PostDao extends AbstractDao<Post, Long> {
    public static final String TABLENAME = "POST";

    /**
     * Properties of entity Post.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive property type (long, or int for Source_id) marks a NOT NULL column; the
         * String properties whose columns allow NULL are exactly the ones bindValues null-checks
         * and readEntity reads through isNull.
         */
        public final static Property Category_id = new Property(1, long.class, "category_id", false, "CATEGORY_ID");
        public final static Property Hash = new Property(2, String.class, "hash", false, "HASH");
        public final static Property Message = new Property(3, String.class, "message", false, "MESSAGE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property Published_date = new Property(6, long.class, "published_date", false, "PUBLISHED_DATE");
        public final static Property Link = new Property(7, String.class, "link", false, "LINK");
        public final static Property Author_color = new Property(8, String.class, "author_color", false, "AUTHOR_COLOR");
        public final static Property Author_name = new Property(9, String.class, "author_name", false, "AUTHOR_NAME");
        public final static Property Author_image_url = new Property(10, String.class, "author_image_url", false, "AUTHOR_IMAGE_URL");
        public final static Property Author_profile_url = new Property(11, String.class, "author_profile_url", false, "AUTHOR_PROFILE_URL");
        public final static Property Image_url = new Property(12, String.class, "image_url", false, "IMAGE_URL");
        public final static Property Video_url = new Property(13, String.class, "video_url", false, "VIDEO_URL");
        public final static Property Source_id = new Property(14, int.class, "source_id", false, "SOURCE_ID");
        public final static Property Extra_data = new Property(15, String.class, "extra_data", false, "EXTRA_DATA");
        public final static Property Source_type_id = new Property(16, String.class, "source_type_id", false, "SOURCE_TYPE_ID");
        public final static Property Type = new Property(17, String.class, "type", false, "TYPE");
    };

    /**
     * The session type passed to the base DAO is DaoSession; entities use it to reach other
     * DAOs.
     */
    public PostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "POST" (...),
        // which does nothing if the table already exists; with false, SQLite raises an error in
        // that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so an insert that leaves
        // the id unbound gets a fresh value, and updateKeyAfterInsert then writes that value back
        // to the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"POST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 1: category_id
                "\"HASH\" TEXT NOT NULL ," + // 2: hash
                "\"MESSAGE\" TEXT," + // 3: message
                "\"TITLE\" TEXT," + // 4: title
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"PUBLISHED_DATE\" INTEGER NOT NULL ," + // 6: published_date
                "\"LINK\" TEXT NOT NULL ," + // 7: link
                "\"AUTHOR_COLOR\" TEXT NOT NULL ," + // 8: author_color
                "\"AUTHOR_NAME\" TEXT NOT NULL ," + // 9: author_name
                "\"AUTHOR_IMAGE_URL\" TEXT NOT NULL ," + // 10: author_image_url
                "\"AUTHOR_PROFILE_URL\" TEXT NOT NULL ," + // 11: author_profile_url
                "\"IMAGE_URL\" TEXT," + // 12: image_url
                "\"VIDEO_URL\" TEXT," + // 13: video_url
                "\"SOURCE_ID\" INTEGER NOT NULL ," + // 14: source_id
                "\"EXTRA_DATA\" TEXT," + // 15: extra_data
                "\"SOURCE_TYPE_ID\" TEXT NOT NULL ," + // 16: source_type_id
                "\"TYPE\" TEXT NOT NULL );"); // 17: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "POST", which does nothing when the table is
        // absent; false makes SQLite fail in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Post entity) {
        // The statement object is reused from one entity to the next, so old bindings are wiped
        // first; any nullable field skipped below is then left as SQL NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id stays unbound and so is NULL, which lets SQLite assign a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind index is the column ordinal plus 1, because SQLiteStatement parameters count from
        // 1: category_id is column 1 and parameter 2, and type is column 17 and parameter 18.
        stmt.bindLong(2, entity.getCategory_id());
        // hash, link, the four author fields, source_type_id and type are bound without a null
        // check, so they must be non-null: Android's bindString rejects null, and the columns are
        // NOT NULL.
        stmt.bindString(3, entity.getHash());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        stmt.bindLong(7, entity.getPublished_date());
        stmt.bindString(8, entity.getLink());
        stmt.bindString(9, entity.getAuthor_color());
        stmt.bindString(10, entity.getAuthor_name());
        stmt.bindString(11, entity.getAuthor_image_url());
        stmt.bindString(12, entity.getAuthor_profile_url());
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(13, image_url);
        }
 
        String video_url = entity.getVideo_url();
        if (video_url != null) {
            stmt.bindString(14, video_url);
        }
        // source_id is an int but is bound with bindLong; the widening loses nothing, and
        // readEntity reads it back with getInt.
        stmt.bindLong(15, entity.getSource_id());
 
        String extra_data = entity.getExtra_data();
        if (extra_data != null) {
            stmt.bindString(16, extra_data);
        }
        stmt.bindString(17, entity.getSource_type_id());
        stmt.bindString(18, entity.getType());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Post entity) {
        // Returns null both for a null entity and for an entity whose id has not been assigned
        // yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Post readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the id column, so the same mapping works when POST's
        // columns start partway through a wider row: with offset 3, id is read from column 3 and
        // type from column 20. Nullable columns are checked with isNull first so they come back as
        // null.
        Post entity = new Post(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // category_id
            cursor.getString(offset + 2), // hash
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.getLong(offset + 6), // published_date
            cursor.getString(offset + 7), // link
            cursor.getString(offset + 8), // author_color
            cursor.getString(offset + 9), // author_name
            cursor.getString(offset + 10), // author_image_url
            cursor.getString(offset + 11), // author_profile_url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // image_url
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // video_url
            cursor.getInt(offset + 14), // source_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // extra_data
            cursor.getString(offset + 16), // source_type_id
            cursor.getString(offset + 17) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Post entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_id(cursor.getLong(offset + 1));
        entity.setHash(cursor.getString(offset + 2));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPublished_date(cursor.getLong(offset + 6));
        entity.setLink(cursor.getString(offset + 7));
        entity.setAuthor_color(cursor.getString(offset + 8));
        entity.setAuthor_name(cursor.getString(offset + 9));
        entity.setAuthor_image_url(cursor.getString(offset + 10));
        entity.setAuthor_profile_url(cursor.getString(offset + 11));
        entity.setImage_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVideo_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSource_id(cursor.getInt(offset + 14));
        entity.setExtra_data(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSource_type_id(cursor.getString(offset + 16));
        entity.setType(cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Post entity, long rowId) {
        // rowId is the value SQLite gave the new row; because _id aliases the rowid, it is also
        // the primary key, so storing it lets later update and delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset + 0 is read; a NULL there gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
