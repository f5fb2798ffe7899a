/*
 * Maps NombreEstante entities to and from the NOMBRE_ESTANTE table for greenDAO's AbstractDao. The
 * five columns share one order across the Properties ordinals, createTable, the bind parameters
 * (ordinal plus one) and both readEntity overloads. The two overloads read that order in different
 * ways, one through the full constructor and the other through setters, so a new column must be
 * added to both. Entities attached to this DAO receive the session it was built with.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.nordetra.domain.NombreEstante;

import session.DaoSession;

/** 
 * DAO for table "NOMBRE_ESTANTE".
*/
public class NombreEstanteDao extends AbstractDao<NombreEstante, Long> {

    public static final String TABLENAME = "NOMBRE_ESTANTE";

    /**
     * Properties of entity NombreEstante.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Seccion = new Property(1, Long.class, "seccion", false, "SECCION");
        public final static Property Idioma = new Property(2, String.class, "idioma", false, "IDIOMA");
        public final static Property Nombre = new Property(3, String.class, "nombre", false, "NOMBRE");
        /**
         * A primitive boolean, kept NOT NULL in the table and stored as 1 or 0.
         */
        public final static Property AddedManually = new Property(4, boolean.class, "addedManually", false, "ADDED_MANUALLY");
    };

    /**
     * Held for attachEntity.
     */
    private DaoSession daoSession;


    public NombreEstanteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOMBRE_ESTANTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SECCION\" INTEGER," + // 1: seccion
                "\"IDIOMA\" TEXT," + // 2: idioma
                "\"NOMBRE\" TEXT," + // 3: nombre
                "\"ADDED_MANUALLY\" INTEGER NOT NULL );"); // 4: addedManually
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOMBRE_ESTANTE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NombreEstante entity) {
        // Clearing the reused statement makes each skipped nullable parameter NULL rather than the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long seccion = entity.getSeccion();
        if (seccion != null) {
            stmt.bindLong(2, seccion);
        }
 
        String idioma = entity.getIdioma();
        if (idioma != null) {
            stmt.bindString(3, idioma);
        }
 
        String nombre = entity.getNombre();
        if (nombre != null) {
            stmt.bindString(4, nombre);
        }
        // addedManually is always bound, at parameter 5 after the four nullable columns.
        stmt.bindLong(5, entity.getAddedManually() ? 1L: 0L);
    }

    @Override
    protected void attachEntity(NombreEstante entity) {
        super.attachEntity(entity);
        // Gives each attached entity this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected NombreEstante readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, offset + 0 to offset + 4; the setter overload
        // below must read the same cells.
        NombreEstante entity = new NombreEstante( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // seccion
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idioma
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nombre
            cursor.getShort(offset + 4) != 0 // addedManually
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, NombreEstante entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeccion(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdioma(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNombre(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero value reads as true, and NOT NULL means no null check is needed.
        entity.setAddedManually(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NombreEstante entity, long rowId) {
        // _id aliases the rowid, so the inserted row id is written back as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NombreEstante entity) {
        // Null for a null entity or for one whose id is still unset.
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
    
}
