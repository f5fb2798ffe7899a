/*
 * Maps Estante rows to the ESTANTE table: a nullable _id key plus four NOT NULL columns, with
 * seccion and orden stored as integers and active and addedManually stored as 0 or 1. It keeps no
 * session reference and does not override attachEntity, so loaded shelves get no session from it.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.nordetra.domain.Estante;

import session.DaoSession;

/** 
 * DAO for table "ESTANTE".
*/
public class EstanteDao extends AbstractDao<Estante, Long> {

    public static final String TABLENAME = "ESTANTE";

    /**
     * Properties of entity Estante.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive types mark non-null columns, so these four are always written and never read
         * as null.
         */
        public final static Property Seccion = new Property(1, long.class, "seccion", false, "SECCION");
        public final static Property Orden = new Property(2, long.class, "orden", false, "ORDEN");
        public final static Property Active = new Property(3, boolean.class, "active", false, "ACTIVE");
        public final static Property AddedManually = new Property(4, boolean.class, "addedManually", false, "ADDED_MANUALLY");
    };


    public EstanteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL constraints hold because bindValues binds these four columns for every
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"ESTANTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SECCION\" INTEGER NOT NULL ," + // 1: seccion
                "\"ORDEN\" INTEGER NOT NULL ," + // 2: orden
                "\"ACTIVE\" INTEGER NOT NULL ," + // 3: active
                "\"ADDED_MANUALLY\" INTEGER NOT NULL );"); // 4: addedManually
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ESTANTE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Estante entity) {
        // After the clear, only id can be left unbound; a null id then lets SQLite assign the row
        // id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // seccion and orden are stored as given, without a range check.
        stmt.bindLong(2, entity.getSeccion());
        stmt.bindLong(3, entity.getOrden());
        // Booleans are stored as 1 or 0, since SQLite has no boolean type.
        stmt.bindLong(4, entity.getActive() ? 1L: 0L);
        stmt.bindLong(5, entity.getAddedManually() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected Estante readEntity(Cursor cursor, int offset) {
        // Any nonzero stored value reads as true, so a 2 written outside this DAO still counts as
        // true.
        Estante entity = new Estante( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // seccion
            cursor.getLong(offset + 2), // orden
            cursor.getShort(offset + 3) != 0, // active
            cursor.getShort(offset + 4) != 0 // addedManually
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, Estante entity, int offset) {
        // Fills an existing entity from the same five columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeccion(cursor.getLong(offset + 1));
        entity.setOrden(cursor.getLong(offset + 2));
        entity.setActive(cursor.getShort(offset + 3) != 0);
        entity.setAddedManually(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Estante entity, long rowId) {
        // The row id from the insert becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Estante entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets the DAO run UPDATE statements on these rows.
        return true;
    }
    
}
