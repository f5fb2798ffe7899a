/*
 * Stores Configuracion entities in the SQLite table CONFIGURACION through greenDAO's AbstractDao,
 * which calls these overrides when it saves, loads and refreshes rows. createTable and dropTable
 * manage the schema. bindValues copies the entity's 27 fields into a compiled statement, and the
 * two readEntity methods copy a cursor row back into a new object or into an existing one. getKey,
 * readKey and updateKeyAfterInsert deal only with the _id column, which stays null on a new entity
 * until an insert hands back its row id. Every method relies on one shared column order, so a
 * schema change has to touch all of them together.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import com.nordetra.domain.Configuracion;

import session.DaoSession;

/**
 * DAO for table "CONFIGURACION".
*/
public class ConfiguracionDao extends AbstractDao<Configuracion, Long> {

    /**
     * The CREATE and DROP statements below spell the table name literally instead of using this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "CONFIGURACION";

    /**
     * Properties of entity Configuracion.
    */
    public static class Properties {
        /**
         * The first number is the column position. It must match the CREATE TABLE order, and the
         * cursor offsets in both readEntity methods. Binding index in bindValues is this position plus one. Only Id is
         * marked as the primary key, mapped to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdDetailHome = new Property(1, String.class, "adDetailHome", false, "AD_DETAIL_HOME");
        /**
         * Boolean properties use the primitive type boolean, not Boolean, which is why bindValues
         * binds them without a null check and why their columns can be NOT NULL.
         */
        public final static Property AdDetailHomeEnabled = new Property(2, boolean.class, "adDetailHomeEnabled", false, "AD_DETAIL_HOME_ENABLED");
        public final static Property AdDetail = new Property(3, String.class, "adDetail", false, "AD_DETAIL");
        public final static Property AdDetailEnabled = new Property(4, boolean.class, "adDetailEnabled", false, "AD_DETAIL_ENABLED");
        public final static Property InterAdDetailIn = new Property(5, String.class, "interAdDetailIn", false, "INTER_AD_DETAIL_IN");
        public final static Property InterAdDetailInEnabled = new Property(6, boolean.class, "interAdDetailInEnabled", false, "INTER_AD_DETAIL_IN_ENABLED");
        public final static Property InterAdDetailButton = new Property(7, String.class, "interAdDetailButton", false, "INTER_AD_DETAIL_BUTTON");
        public final static Property InterAdDetailButtonEnabled = new Property(8, boolean.class, "interAdDetailButtonEnabled", false, "INTER_AD_DETAIL_BUTTON_ENABLED");
        public final static Property InterAdDetailBack = new Property(9, String.class, "interAdDetailBack", false, "INTER_AD_DETAIL_BACK");
        public final static Property InterAdDetailBackEnabled = new Property(10, boolean.class, "interAdDetailBackEnabled", false, "INTER_AD_DETAIL_BACK_ENABLED");
        public final static Property InterAdTabs = new Property(11, String.class, "interAdTabs", false, "INTER_AD_TABS");
        public final static Property InterAdTabsEnabled = new Property(12, boolean.class, "interAdTabsEnabled", false, "INTER_AD_TABS_ENABLED");
        /**
         * The int properties are bound through bindLong, which widens them, and are read back with
         * getInt, so a value such as 3 is written and read as 3.
         */
        public final static Property InterAdGap = new Property(13, int.class, "interAdGap", false, "INTER_AD_GAP");
        public final static Property DlEnabled = new Property(14, boolean.class, "dlEnabled", false, "DL_ENABLED");
        public final static Property AdsEnabled = new Property(15, boolean.class, "adsEnabled", false, "ADS_ENABLED");
        public final static Property CaretaEnabled = new Property(16, boolean.class, "caretaEnabled", false, "CARETA_ENABLED");
        public final static Property PortadasEnabled = new Property(17, boolean.class, "portadasEnabled", false, "PORTADAS_ENABLED");
        public final static Property BreakingnewsEnabled = new Property(18, boolean.class, "breakingnewsEnabled", false, "BREAKINGNEWS_ENABLED");
        public final static Property BreakingnewsNativeAdsGap = new Property(19, int.class, "breakingnewsNativeAdsGap", false, "BREAKINGNEWS_NATIVE_ADS_GAP");
        public final static Property BreakingnewsNativeAdsEnabled = new Property(20, boolean.class, "breakingnewsNativeAdsEnabled", false, "BREAKINGNEWS_NATIVE_ADS_ENABLED");
        public final static Property BreakingnewsNativeAds = new Property(21, String.class, "breakingnewsNativeAds", false, "BREAKINGNEWS_NATIVE_ADS");
        public final static Property TermsVersion = new Property(22, int.class, "termsVersion", false, "TERMS_VERSION");
        public final static Property AdsWords = new Property(23, String.class, "adsWords", false, "ADS_WORDS");
        public final static Property RelatedArticleTimeout = new Property(24, int.class, "relatedArticleTimeout", false, "RELATED_ARTICLE_TIMEOUT");
        public final static Property RemoteSearchEnabled = new Property(25, boolean.class, "remoteSearchEnabled", false, "REMOTE_SEARCH_ENABLED");
        public final static Property ConsentModalCount = new Property(26, int.class, "consentModalCount", false, "CONSENT_MODAL_COUNT");
    }


    /**
     * Both arguments go straight to AbstractDao, which uses the DaoConfig's table and statement
     * setup when it calls the binding and reading methods below.
     */
    public ConfiguracionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists. With
        // false, SQLite rejects the CREATE for an existing CONFIGURACION, and execSQL throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL. So an insert that leaves any of positions 1 to 26
        // unbound fails the constraint, and bindValues binds all of them unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIGURACION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AD_DETAIL_HOME\" TEXT NOT NULL ," + // 1: adDetailHome
                "\"AD_DETAIL_HOME_ENABLED\" INTEGER NOT NULL ," + // 2: adDetailHomeEnabled
                "\"AD_DETAIL\" TEXT NOT NULL ," + // 3: adDetail
                "\"AD_DETAIL_ENABLED\" INTEGER NOT NULL ," + // 4: adDetailEnabled
                "\"INTER_AD_DETAIL_IN\" TEXT NOT NULL ," + // 5: interAdDetailIn
                "\"INTER_AD_DETAIL_IN_ENABLED\" INTEGER NOT NULL ," + // 6: interAdDetailInEnabled
                "\"INTER_AD_DETAIL_BUTTON\" TEXT NOT NULL ," + // 7: interAdDetailButton
                "\"INTER_AD_DETAIL_BUTTON_ENABLED\" INTEGER NOT NULL ," + // 8: interAdDetailButtonEnabled
                "\"INTER_AD_DETAIL_BACK\" TEXT NOT NULL ," + // 9: interAdDetailBack
                "\"INTER_AD_DETAIL_BACK_ENABLED\" INTEGER NOT NULL ," + // 10: interAdDetailBackEnabled
                "\"INTER_AD_TABS\" TEXT NOT NULL ," + // 11: interAdTabs
                "\"INTER_AD_TABS_ENABLED\" INTEGER NOT NULL ," + // 12: interAdTabsEnabled
                "\"INTER_AD_GAP\" INTEGER NOT NULL ," + // 13: interAdGap
                "\"DL_ENABLED\" INTEGER NOT NULL ," + // 14: dlEnabled
                "\"ADS_ENABLED\" INTEGER NOT NULL ," + // 15: adsEnabled
                "\"CARETA_ENABLED\" INTEGER NOT NULL ," + // 16: caretaEnabled
                "\"PORTADAS_ENABLED\" INTEGER NOT NULL ," + // 17: portadasEnabled
                "\"BREAKINGNEWS_ENABLED\" INTEGER NOT NULL ," + // 18: breakingnewsEnabled
                "\"BREAKINGNEWS_NATIVE_ADS_GAP\" INTEGER NOT NULL ," + // 19: breakingnewsNativeAdsGap
                "\"BREAKINGNEWS_NATIVE_ADS_ENABLED\" INTEGER NOT NULL ," + // 20: breakingnewsNativeAdsEnabled
                "\"BREAKINGNEWS_NATIVE_ADS\" TEXT NOT NULL ," + // 21: breakingnewsNativeAds
                "\"TERMS_VERSION\" INTEGER NOT NULL ," + // 22: termsVersion
                "\"ADS_WORDS\" TEXT NOT NULL ," + // 23: adsWords
                "\"RELATED_ARTICLE_TIMEOUT\" INTEGER NOT NULL ," + // 24: relatedArticleTimeout
                "\"REMOTE_SEARCH_ENABLED\" INTEGER NOT NULL ," + // 25: remoteSearchEnabled
                "\"CONSENT_MODAL_COUNT\" INTEGER NOT NULL );"); // 26: consentModalCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is missing. With true, a missing
        // table is simply skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIGURACION\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Configuracion entity) {
        // The same compiled statement can be bound again for another entity. Clearing first resets
        // every index that is not bound below to NULL, so a null id cannot inherit the id bound
        // for the previous entity.
        stmt.clearBindings();

        // A null id leaves index 1 as NULL. Because _id is INTEGER PRIMARY KEY, SQLite then
        // assigns a fresh row id on insert, and updateKeyAfterInsert copies that value back into
        // the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString throws IllegalArgumentException for a null value, so each String
        // getter must return a non-null value before the entity is saved. This matches the NOT
        // NULL text columns.
        stmt.bindString(2, entity.getAdDetailHome());
        // Booleans are stored as 1 or 0. Both readEntity methods read them back as "non-zero means true".
        stmt.bindLong(3, entity.getAdDetailHomeEnabled() ? 1L: 0L);
        stmt.bindString(4, entity.getAdDetail());
        stmt.bindLong(5, entity.getAdDetailEnabled() ? 1L: 0L);
        stmt.bindString(6, entity.getInterAdDetailIn());
        stmt.bindLong(7, entity.getInterAdDetailInEnabled() ? 1L: 0L);
        stmt.bindString(8, entity.getInterAdDetailButton());
        stmt.bindLong(9, entity.getInterAdDetailButtonEnabled() ? 1L: 0L);
        stmt.bindString(10, entity.getInterAdDetailBack());
        stmt.bindLong(11, entity.getInterAdDetailBackEnabled() ? 1L: 0L);
        stmt.bindString(12, entity.getInterAdTabs());
        stmt.bindLong(13, entity.getInterAdTabsEnabled() ? 1L: 0L);
        // The int is widened to long here, and getInt narrows the same value back when the row is
        // read.
        stmt.bindLong(14, entity.getInterAdGap());
        stmt.bindLong(15, entity.getDlEnabled() ? 1L: 0L);
        stmt.bindLong(16, entity.getAdsEnabled() ? 1L: 0L);
        stmt.bindLong(17, entity.getCaretaEnabled() ? 1L: 0L);
        stmt.bindLong(18, entity.getPortadasEnabled() ? 1L: 0L);
        stmt.bindLong(19, entity.getBreakingnewsEnabled() ? 1L: 0L);
        stmt.bindLong(20, entity.getBreakingnewsNativeAdsGap());
        stmt.bindLong(21, entity.getBreakingnewsNativeAdsEnabled() ? 1L: 0L);
        stmt.bindString(22, entity.getBreakingnewsNativeAds());
        stmt.bindLong(23, entity.getTermsVersion());
        stmt.bindString(24, entity.getAdsWords());
        stmt.bindLong(25, entity.getRelatedArticleTimeout());
        stmt.bindLong(26, entity.getRemoteSearchEnabled() ? 1L: 0L);
        // Index 27 binds column position 26, the last column in the table.
        stmt.bindLong(27, entity.getConsentModalCount());
    }

    @Override
    public Long getKey(Configuracion entity) {
        // Returns null both for a null entity and for one that has not been inserted yet, since
        // that entity's id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }    

    @Override
    public Configuracion readEntity(Cursor cursor, int offset) {
        // The values go to the Configuracion constructor by position, in column order 0 to 26. The
        // offset is the index of the _id column within the cursor, so the same code can read a row
        // whose columns start partway into a wider result.
        Configuracion entity = new Configuracion(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // adDetailHome
            cursor.getShort(offset + 2) != 0, // adDetailHomeEnabled
            cursor.getString(offset + 3), // adDetail
            cursor.getShort(offset + 4) != 0, // adDetailEnabled
            cursor.getString(offset + 5), // interAdDetailIn
            cursor.getShort(offset + 6) != 0, // interAdDetailInEnabled
            cursor.getString(offset + 7), // interAdDetailButton
            cursor.getShort(offset + 8) != 0, // interAdDetailButtonEnabled
            cursor.getString(offset + 9), // interAdDetailBack
            cursor.getShort(offset + 10) != 0, // interAdDetailBackEnabled
            cursor.getString(offset + 11), // interAdTabs
            cursor.getShort(offset + 12) != 0, // interAdTabsEnabled
            cursor.getInt(offset + 13), // interAdGap
            cursor.getShort(offset + 14) != 0, // dlEnabled
            cursor.getShort(offset + 15) != 0, // adsEnabled
            cursor.getShort(offset + 16) != 0, // caretaEnabled
            cursor.getShort(offset + 17) != 0, // portadasEnabled
            cursor.getShort(offset + 18) != 0, // breakingnewsEnabled
            cursor.getInt(offset + 19), // breakingnewsNativeAdsGap
            cursor.getShort(offset + 20) != 0, // breakingnewsNativeAdsEnabled
            cursor.getString(offset + 21), // breakingnewsNativeAds
            cursor.getInt(offset + 22), // termsVersion
            cursor.getString(offset + 23), // adsWords
            cursor.getInt(offset + 24), // relatedArticleTimeout
            cursor.getShort(offset + 25) != 0, // remoteSearchEnabled
            cursor.getInt(offset + 26) // consentModalCount
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place from the cursor, using the same
     * offsets as readEntity(Cursor, int).
     */
    @Override
    public void readEntity(Cursor cursor, Configuracion entity, int offset) {
        // Only _id is checked with isNull. Every other column is NOT NULL, so a row this table
        // accepted never holds a NULL there.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdDetailHome(cursor.getString(offset + 1));
        entity.setAdDetailHomeEnabled(cursor.getShort(offset + 2) != 0);
        entity.setAdDetail(cursor.getString(offset + 3));
        entity.setAdDetailEnabled(cursor.getShort(offset + 4) != 0);
        entity.setInterAdDetailIn(cursor.getString(offset + 5));
        entity.setInterAdDetailInEnabled(cursor.getShort(offset + 6) != 0);
        entity.setInterAdDetailButton(cursor.getString(offset + 7));
        entity.setInterAdDetailButtonEnabled(cursor.getShort(offset + 8) != 0);
        entity.setInterAdDetailBack(cursor.getString(offset + 9));
        entity.setInterAdDetailBackEnabled(cursor.getShort(offset + 10) != 0);
        entity.setInterAdTabs(cursor.getString(offset + 11));
        entity.setInterAdTabsEnabled(cursor.getShort(offset + 12) != 0);
        entity.setInterAdGap(cursor.getInt(offset + 13));
        entity.setDlEnabled(cursor.getShort(offset + 14) != 0);
        entity.setAdsEnabled(cursor.getShort(offset + 15) != 0);
        entity.setCaretaEnabled(cursor.getShort(offset + 16) != 0);
        entity.setPortadasEnabled(cursor.getShort(offset + 17) != 0);
        entity.setBreakingnewsEnabled(cursor.getShort(offset + 18) != 0);
        entity.setBreakingnewsNativeAdsGap(cursor.getInt(offset + 19));
        entity.setBreakingnewsNativeAdsEnabled(cursor.getShort(offset + 20) != 0);
        entity.setBreakingnewsNativeAds(cursor.getString(offset + 21));
        entity.setTermsVersion(cursor.getInt(offset + 22));
        entity.setAdsWords(cursor.getString(offset + 23));
        entity.setRelatedArticleTimeout(cursor.getInt(offset + 24));
        entity.setRemoteSearchEnabled(cursor.getShort(offset + 25) != 0);
        entity.setConsentModalCount(cursor.getInt(offset + 26));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, so the caller gets the key without building an entity. The
        // isNull check returns null instead of the 0 that getLong gives for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long updateKeyAfterInsert(Configuracion entity, long rowId) {
        // rowId is the value SQLite returned for the insert, and since _id is an alias of the row
        // id, it equals the stored key. For example, an entity saved with a null id that lands as
        // row 12 gets setId(12), and 12 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that loaded instances can be changed, which fits the
        // setter-based readEntity(Cursor, Configuracion, int) and updateKeyAfterInsert.
        return true;
    }
    
}
