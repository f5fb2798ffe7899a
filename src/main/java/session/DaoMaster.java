/*
 * Defines the greenDAO database schema: it creates or drops the nine entity tables, opens the
 * SQLite file at schema version 1 and registers each DAO class. A DaoSession is built from the
 * configurations those registrations produce. Callers open a database through an OpenHelper
 * subclass, wrap it in DaoMaster, then call newSession to get the DAOs. On first open, onCreate
 * builds all the tables. DevOpenHelper answers any version change by dropping and rebuilding them,
 * so every stored row is lost.
 */
package session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nordetra.dao.CategoryDao;
import com.nordetra.dao.CategoryNameDao;
import com.nordetra.dao.ConfiguracionDao;
import com.nordetra.dao.DiarioDao;
import com.nordetra.dao.EstanteDao;
import com.nordetra.dao.FavoriteDao;
import com.nordetra.dao.IdiomaDao;
import com.nordetra.dao.NombreEstanteDao;
import com.nordetra.dao.PostDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value goes to both SQLiteOpenHelper and the base master. Raising it makes Android call
     * onUpgrade on existing installs, which with DevOpenHelper empties every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ConfiguracionDao.createTable(db, ifNotExists);
        DiarioDao.createTable(db, ifNotExists);
        EstanteDao.createTable(db, ifNotExists);
        NombreEstanteDao.createTable(db, ifNotExists);
        FavoriteDao.createTable(db, ifNotExists);
        IdiomaDao.createTable(db, ifNotExists);
        PostDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        CategoryNameDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ConfiguracionDao.dropTable(db, ifExists);
        DiarioDao.dropTable(db, ifExists);
        EstanteDao.dropTable(db, ifExists);
        NombreEstanteDao.dropTable(db, ifExists);
        FavoriteDao.dropTable(db, ifExists);
        IdiomaDao.dropTable(db, ifExists);
        PostDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        CategoryNameDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a database file that has no schema yet,
            // so none of the tables can already exist.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop go through even for a table the older schema never had.
            // onCreate then rebuilds all the tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Each registration adds a DaoConfig for that DAO to daoConfigMap, which newSession hands to
     * DaoSession. A DAO left out here has no entry, so DaoSession's lookup of it returns null and
     * its clone call throws.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ConfiguracionDao.class);
        registerDaoClass(DiarioDao.class);
        registerDaoClass(EstanteDao.class);
        registerDaoClass(NombreEstanteDao.class);
        registerDaoClass(FavoriteDao.class);
        registerDaoClass(IdiomaDao.class);
        registerDaoClass(PostDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(CategoryNameDao.class);
    }
    
    /**
     * Uses the Session identity scope, so loading the same key twice within one session returns
     * the same cached entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
