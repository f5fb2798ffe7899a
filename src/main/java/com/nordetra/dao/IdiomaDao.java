/*
 * Maps Idioma entities to and from the IDIOMA table through greenDAO's AbstractDao hooks. All nine
 * columns keep one order, shared by the Properties ordinals, the createTable column list, the bind
 * parameters (ordinal plus one) and the readEntity cursor offsets. Changing a column means
 * changing all four. Apart from the _id key, every column is nullable text. Unlike the DAOs that
 * keep their session, this one neither stores it nor attaches it to loaded entities.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.nordetra.domain.Idioma;

import session.DaoSession;

/** 
 * DAO for table "IDIOMA".
*/
public class IdiomaDao extends AbstractDao<Idioma, Long> {

    public static final String TABLENAME = "IDIOMA";

    /**
     * Properties of entity Idioma.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Idioma = new Property(1, String.class, "idioma", false, "IDIOMA");
        public final static Property VistaSitioCompartirGenerico = new Property(2, String.class, "vistaSitioCompartirGenerico", false, "VISTA_SITIO_COMPARTIR_GENERICO");
        public final static Property DeepLink = new Property(3, String.class, "deepLink", false, "DEEP_LINK");
        public final static Property IconoCompartirCuerpo = new Property(4, String.class, "iconoCompartirCuerpo", false, "ICONO_COMPARTIR_CUERPO");
        public final static Property AcercaDeEmailCuenta = new Property(5, String.class, "acercaDeEmailCuenta", false, "ACERCA_DE_EMAIL_CUENTA");
        public final static Property AcercaDeEmailAsunto = new Property(6, String.class, "acercaDeEmailAsunto", false, "ACERCA_DE_EMAIL_ASUNTO");
        public final static Property AcercaDeCalificarLink = new Property(7, String.class, "acercaDeCalificarLink", false, "ACERCA_DE_CALIFICAR_LINK");
        public final static Property AcercaDeFacebookLink = new Property(8, String.class, "acercaDeFacebookLink", false, "ACERCA_DE_FACEBOOK_LINK");
    };


    public IdiomaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With _id as INTEGER PRIMARY KEY, an insert that leaves it unbound gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"IDIOMA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IDIOMA\" TEXT," + // 1: idioma
                "\"VISTA_SITIO_COMPARTIR_GENERICO\" TEXT," + // 2: vistaSitioCompartirGenerico
                "\"DEEP_LINK\" TEXT," + // 3: deepLink
                "\"ICONO_COMPARTIR_CUERPO\" TEXT," + // 4: iconoCompartirCuerpo
                "\"ACERCA_DE_EMAIL_CUENTA\" TEXT," + // 5: acercaDeEmailCuenta
                "\"ACERCA_DE_EMAIL_ASUNTO\" TEXT," + // 6: acercaDeEmailAsunto
                "\"ACERCA_DE_CALIFICAR_LINK\" TEXT," + // 7: acercaDeCalificarLink
                "\"ACERCA_DE_FACEBOOK_LINK\" TEXT);"); // 8: acercaDeFacebookLink
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDIOMA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Idioma entity) {
        // Clearing the reused statement first leaves every skipped parameter NULL, so a null field
        // never carries over the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unset id is left unbound, and SQLite then assigns one.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Every text column is nullable: each is bound only when set.
        String[] texts = {entity.getIdioma(), entity.getVistaSitioCompartirGenerico(), entity.getDeepLink(),
                entity.getIconoCompartirCuerpo(), entity.getAcercaDeEmailCuenta(), entity.getAcercaDeEmailAsunto(),
                entity.getAcercaDeCalificarLink(), entity.getAcercaDeFacebookLink()};
        // Parameter 2 + i follows the array order, which must match the columns: idioma (i = 0)
        // binds to 2 and acercaDeFacebookLink (i = 7) binds to 9.
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(2 + i, texts[i]);
            }
        }
    }

    /** @inheritdoc */
    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    protected Idioma readEntity(Cursor cursor, int offset) {
        Idioma entity = new Idioma();
        // A fresh Idioma is filled by the overload below, so the column mapping lives in one
        // place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    protected void readEntity(Cursor cursor, Idioma entity, int offset) {
        // Column i is read at offset + i, and a NULL cell becomes null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdioma(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVistaSitioCompartirGenerico(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeepLink(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIconoCompartirCuerpo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAcercaDeEmailCuenta(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAcercaDeEmailAsunto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAcercaDeCalificarLink(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAcercaDeFacebookLink(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Idioma entity, long rowId) {
        // _id is the rowid alias, so the inserted row's id becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Idioma entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Marks Idioma entities as updatable through the base class's update calls.
        return true;
    }
    
}
