/*
 * Maps CategoryName rows, each tying a category id to a lang and a name, to the CATEGORY_NAME
 * table. Column order is fixed by the Properties ordinals: bindValues uses the ordinal plus one as
 * the SQL parameter index, and the cursor readers use offset plus the ordinal.
 * _queryCategory_Names lists the rows of one category id through a single query that is built on
 * first use, cached in a field and reused on every thread.
 */
package com.nordetra.dao;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import com.nordetra.domain.CategoryName;

import session.DaoSession;

/** 
 * DAO for table "CATEGORY_NAME".
*/
public class CategoryNameDao extends AbstractDao<CategoryName, Long> {

    public static final String TABLENAME = "CATEGORY_NAME";

    /**
     * Properties of entity CategoryName.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 is bound as parameter 2 and read from offset + 1. A new column must keep these
         * three in step.
         */
        public final static Property Category_id = new Property(1, Long.class, "category_id", false, "CATEGORY_ID");
        public final static Property Lang = new Property(2, String.class, "lang", false, "LANG");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
    };

    private DaoSession daoSession;

    /**
     * Built once under the DAO's lock and reused; only its parameter changes per call.
     */
    private Query<CategoryName> category_NamesQuery;

    public CategoryNameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CATEGORY_ID is a plain INTEGER with no foreign key, so a row can point at a missing
        // category or at none.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_NAME\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATEGORY_ID\" INTEGER," + // 1: category_id
                "\"LANG\" TEXT," + // 2: lang
                "\"NAME\" TEXT);"); // 3: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_NAME\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CategoryName entity) {
        // Any null field below is left unbound after the clear, so its column is stored as NULL
        // rather than as a value from an earlier row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(2, category_id);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(3, lang);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    protected void attachEntity(CategoryName entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected CategoryName readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, and each column becomes null when the cursor holds
        // NULL.
        CategoryName entity = new CategoryName( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // category_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lang
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, CategoryName entity, int offset) {
        // Refreshes an existing entity in place from the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLang(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CategoryName entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CategoryName entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "names" to-many relationship of Category. */
    public List<CategoryName> _queryCategory_Names(Long category_id) {
        // The lock guards only building the query, so two first callers cannot build it twice;
        // running the query needs no lock.
        synchronized (this) {
            if (category_NamesQuery == null) {
                QueryBuilder<CategoryName> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which is set on each call. Because
                // the condition is an SQL equality, passing a null category_id matches no row and
                // returns an empty list.
                queryBuilder.where(Properties.Category_id.eq(null));
                category_NamesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter here cannot
        // change a query another thread is running.
        Query<CategoryName> query = category_NamesQuery.forCurrentThread();
        query.setParameter(0, category_id);
        return query.list();
    }

}
