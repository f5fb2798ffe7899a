/*
 * Stores Diario entities in the SQLite table DIARIO through greenDAO's AbstractDao. bindValues
 * writes each field at its column position plus one, and the two readEntity methods read it back
 * at the offset plus its position. Three columns may be NULL: _id, DIARIO_ID and LAST_ACCESS. Each
 * is bound only when non-null and read back through an isNull check, so a missing value returns as
 * null rather than 0. LAST_ACCESS holds a Date as its millisecond count.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.nordetra.domain.Diario;

import java.util.Date;

import session.DaoSession;

/**
 * DAO for table "DIARIO".
*/
public class DiarioDao extends AbstractDao<Diario, Long> {

    /**
     * The CREATE and DROP statements spell the table name literally, so a rename must change them
     * too.
     */
    public static final String TABLENAME = "DIARIO";

    /**
     * Properties of entity Diario.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * DiarioId is a nullable Long, but it is not marked as a key (the fourth argument is
         * false). It is an ordinary column that may hold NULL.
         */
        public final static Property DiarioId = new Property(1, Long.class, "diarioId", false, "DIARIO_ID");
        public final static Property Nombre = new Property(2, String.class, "nombre", false, "NOMBRE");
        public final static Property ImagenUrl = new Property(3, String.class, "imagenUrl", false, "IMAGEN_URL");
        /**
         * Seccion is a primitive long, bound without widening and read with getLong, so its full
         * 64-bit range survives a round trip.
         */
        public final static Property Seccion = new Property(4, long.class, "seccion", false, "SECCION");
        public final static Property Columna = new Property(5, int.class, "columna", false, "COLUMNA");
        public final static Property EsMobile = new Property(6, boolean.class, "esMobile", false, "ES_MOBILE");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property ProporcionFuente = new Property(8, int.class, "proporcionFuente", false, "PROPORCION_FUENTE");
        public final static Property ModoEscritorio = new Property(9, boolean.class, "modoEscritorio", false, "MODO_ESCRITORIO");
        public final static Property TamanioFuente = new Property(10, int.class, "tamanioFuente", false, "TAMANIO_FUENTE");
        public final static Property ModoEscritorioUsuario = new Property(11, boolean.class, "modoEscritorioUsuario", false, "MODO_ESCRITORIO_USUARIO");
        public final static Property Activo = new Property(12, boolean.class, "activo", false, "ACTIVO");
        public final static Property CustomJs = new Property(13, boolean.class, "customJs", false, "CUSTOM_JS");
        public final static Property AdsWords = new Property(14, String.class, "adsWords", false, "ADS_WORDS");
        public final static Property Keywords = new Property(15, String.class, "keywords", false, "KEYWORDS");
        public final static Property AddedManually = new Property(16, boolean.class, "addedManually", false, "ADDED_MANUALLY");
        /**
         * The Date maps to an INTEGER column through Date.getTime and new Date(long). For example,
         * a Date whose getTime is 1500 is stored as 1500 and read back as an equal Date.
         */
        public final static Property LastAccess = new Property(17, Date.class, "lastAccess", false, "LAST_ACCESS");
        public final static Property Imported = new Property(18, boolean.class, "imported", false, "IMPORTED");
    }


    public DiarioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws when DIARIO already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DIARIO_ID and LAST_ACCESS are the only columns without NOT NULL. bindValues may leave them
        // unbound, and readEntity maps their NULL back to null.
        db.execSQL("CREATE TABLE " + constraint + "\"DIARIO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DIARIO_ID\" INTEGER," + // 1: diarioId
                "\"NOMBRE\" TEXT NOT NULL ," + // 2: nombre
                "\"IMAGEN_URL\" TEXT NOT NULL ," + // 3: imagenUrl
                "\"SECCION\" INTEGER NOT NULL ," + // 4: seccion
                "\"COLUMNA\" INTEGER NOT NULL ," + // 5: columna
                "\"ES_MOBILE\" INTEGER NOT NULL ," + // 6: esMobile
                "\"URL\" TEXT NOT NULL ," + // 7: url
                "\"PROPORCION_FUENTE\" INTEGER NOT NULL ," + // 8: proporcionFuente
                "\"MODO_ESCRITORIO\" INTEGER NOT NULL ," + // 9: modoEscritorio
                "\"TAMANIO_FUENTE\" INTEGER NOT NULL ," + // 10: tamanioFuente
                "\"MODO_ESCRITORIO_USUARIO\" INTEGER NOT NULL ," + // 11: modoEscritorioUsuario
                "\"ACTIVO\" INTEGER NOT NULL ," + // 12: activo
                "\"CUSTOM_JS\" INTEGER NOT NULL ," + // 13: customJs
                "\"ADS_WORDS\" TEXT NOT NULL ," + // 14: adsWords
                "\"KEYWORDS\" TEXT NOT NULL ," + // 15: keywords
                "\"ADDED_MANUALLY\" INTEGER NOT NULL ," + // 16: addedManually
                "\"LAST_ACCESS\" INTEGER," + // 17: lastAccess
                "\"IMPORTED\" INTEGER NOT NULL );"); // 18: imported
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws when DIARIO is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARIO\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Diario entity) {
        // Up to three indexes may be left unbound below. Clearing makes each of them NULL instead
        // of keeping the value bound for a previous entity on this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null diarioId leaves index 2 NULL, which the nullable DIARIO_ID column accepts.
        Long diarioId = entity.getDiarioId();
        if (diarioId != null) {
            stmt.bindLong(2, diarioId);
        }
        // bindString rejects null, so nombre, imagenUrl, url, adsWords and keywords must be
        // non-null before saving.
        stmt.bindString(3, entity.getNombre());
        stmt.bindString(4, entity.getImagenUrl());
        stmt.bindLong(5, entity.getSeccion());
        stmt.bindLong(6, entity.getColumna());
        stmt.bindLong(7, entity.getEsMobile() ? 1L: 0L);
        stmt.bindString(8, entity.getUrl());
        stmt.bindLong(9, entity.getProporcionFuente());
        stmt.bindLong(10, entity.getModoEscritorio() ? 1L: 0L);
        stmt.bindLong(11, entity.getTamanioFuente());
        stmt.bindLong(12, entity.getModoEscritorioUsuario() ? 1L: 0L);
        stmt.bindLong(13, entity.getActivo() ? 1L: 0L);
        stmt.bindLong(14, entity.getCustomJs() ? 1L: 0L);
        stmt.bindString(15, entity.getAdsWords());
        stmt.bindString(16, entity.getKeywords());
        stmt.bindLong(17, entity.getAddedManually() ? 1L: 0L);
 
        // A null Date leaves index 18 NULL. Otherwise the Date is stored as milliseconds since the
        // epoch.
        java.util.Date lastAccess = entity.getLastAccess();
        if (lastAccess != null) {
            stmt.bindLong(18, lastAccess.getTime());
        }
        // Index 19 binds position 18, the last column.
        stmt.bindLong(19, entity.getImported() ? 1L: 0L);
    }

    @Override
    public Long getKey(Diario entity) {
        // Returns null for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }    

    @Override
    public Diario readEntity(Cursor cursor, int offset) {
        // The values go to the Diario constructor by position, in column order 0 to 18, starting
        // at the cursor index of _id.
        Diario entity = new Diario(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // diarioId
            cursor.getString(offset + 2), // nombre
            cursor.getString(offset + 3), // imagenUrl
            cursor.getLong(offset + 4), // seccion
            cursor.getInt(offset + 5), // columna
            cursor.getShort(offset + 6) != 0, // esMobile
            cursor.getString(offset + 7), // url
            cursor.getInt(offset + 8), // proporcionFuente
            cursor.getShort(offset + 9) != 0, // modoEscritorio
            cursor.getInt(offset + 10), // tamanioFuente
            cursor.getShort(offset + 11) != 0, // modoEscritorioUsuario
            cursor.getShort(offset + 12) != 0, // activo
            cursor.getShort(offset + 13) != 0, // customJs
            cursor.getString(offset + 14), // adsWords
            cursor.getString(offset + 15), // keywords
            cursor.getShort(offset + 16) != 0, // addedManually
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // lastAccess
            cursor.getShort(offset + 18) != 0 // imported
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place, with the same null handling as readEntity(Cursor, int) for id, diarioId
     * and lastAccess.
     */
    @Override
    public void readEntity(Cursor cursor, Diario entity, int offset) {
        // Overwrites every field in place, so a null DIARIO_ID or LAST_ACCESS in the row clears
        // any value the instance held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiarioId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNombre(cursor.getString(offset + 2));
        entity.setImagenUrl(cursor.getString(offset + 3));
        entity.setSeccion(cursor.getLong(offset + 4));
        entity.setColumna(cursor.getInt(offset + 5));
        entity.setEsMobile(cursor.getShort(offset + 6) != 0);
        entity.setUrl(cursor.getString(offset + 7));
        entity.setProporcionFuente(cursor.getInt(offset + 8));
        entity.setModoEscritorio(cursor.getShort(offset + 9) != 0);
        entity.setTamanioFuente(cursor.getInt(offset + 10));
        entity.setModoEscritorioUsuario(cursor.getShort(offset + 11) != 0);
        entity.setActivo(cursor.getShort(offset + 12) != 0);
        entity.setCustomJs(cursor.getShort(offset + 13) != 0);
        entity.setAdsWords(cursor.getString(offset + 14));
        entity.setKeywords(cursor.getString(offset + 15));
        entity.setAddedManually(cursor.getShort(offset + 16) != 0);
        entity.setLastAccess(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setImported(cursor.getShort(offset + 18) != 0);
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null here, not the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long updateKeyAfterInsert(Diario entity, long rowId) {
        // rowId is the id SQLite assigned on insert, which _id aliases, so the entity's key now
        // matches the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public boolean isEntityUpdateable() {
        // true allows loaded instances to be changed and refreshed in place through the setters
        // used above.
        return true;
    }
    
}
