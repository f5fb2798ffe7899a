/*
 * Holds one DAO per entity for a single session. The constructor copies each entity's
 * configuration from the map DaoMaster built and gives each copy its own identity scope of the
 * requested type. It then creates the DAO on that copy and registers the DAO under its entity
 * class. Repositories reach the DAOs through the getters, as they do through the application's
 * session. Because the configurations are cloned, two sessions from the same master keep separate
 * caches while sharing one database.
 */
package session;

import android.database.sqlite.SQLiteDatabase;

import com.nordetra.dao.CategoryDao;
import com.nordetra.dao.CategoryNameDao;
import com.nordetra.dao.ConfiguracionDao;
import com.nordetra.dao.DiarioDao;
import com.nordetra.dao.EstanteDao;
import com.nordetra.dao.FavoriteDao;
import com.nordetra.dao.IdiomaDao;
import com.nordetra.dao.NombreEstanteDao;
import com.nordetra.dao.PostDao;
import com.nordetra.domain.Category;
import com.nordetra.domain.CategoryName;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;
import com.nordetra.domain.Favorite;
import com.nordetra.domain.Idioma;
import com.nordetra.domain.NombreEstante;
import com.nordetra.domain.Post;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master's configurations. They carry this session's
     * identity scope, so scope changes stay out of other sessions.
     */
    private final DaoConfig configuracionDaoConfig;
    private final DaoConfig diarioDaoConfig;
    private final DaoConfig estanteDaoConfig;
    private final DaoConfig nombreEstanteDaoConfig;
    private final DaoConfig favoriteDaoConfig;
    private final DaoConfig idiomaDaoConfig;
    private final DaoConfig postDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig categoryNameDaoConfig;

    private final ConfiguracionDao configuracionDao;
    private final DiarioDao diarioDao;
    private final EstanteDao estanteDao;
    private final NombreEstanteDao nombreEstanteDao;
    private final FavoriteDao favoriteDao;
    private final IdiomaDao idiomaDao;
    private final PostDao postDao;
    private final CategoryDao categoryDao;
    private final CategoryNameDao categoryNameDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone leaves the master's shared config untouched, and initIdentityScope then attaches a
        // cache that only this session uses. The same two steps repeat for each of the nine
        // entities.
        configuracionDaoConfig = daoConfigMap.get(ConfiguracionDao.class).clone();
        configuracionDaoConfig.initIdentityScope(type);

        diarioDaoConfig = daoConfigMap.get(DiarioDao.class).clone();
        diarioDaoConfig.initIdentityScope(type);

        estanteDaoConfig = daoConfigMap.get(EstanteDao.class).clone();
        estanteDaoConfig.initIdentityScope(type);

        nombreEstanteDaoConfig = daoConfigMap.get(NombreEstanteDao.class).clone();
        nombreEstanteDaoConfig.initIdentityScope(type);

        favoriteDaoConfig = daoConfigMap.get(FavoriteDao.class).clone();
        favoriteDaoConfig.initIdentityScope(type);

        idiomaDaoConfig = daoConfigMap.get(IdiomaDao.class).clone();
        idiomaDaoConfig.initIdentityScope(type);

        postDaoConfig = daoConfigMap.get(PostDao.class).clone();
        postDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        categoryNameDaoConfig = daoConfigMap.get(CategoryNameDao.class).clone();
        categoryNameDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope, and each DAO receives this
        // session as its owner.
        configuracionDao = new ConfiguracionDao(configuracionDaoConfig, this);
        diarioDao = new DiarioDao(diarioDaoConfig, this);
        estanteDao = new EstanteDao(estanteDaoConfig, this);
        nombreEstanteDao = new NombreEstanteDao(nombreEstanteDaoConfig, this);
        favoriteDao = new FavoriteDao(favoriteDaoConfig, this);
        idiomaDao = new IdiomaDao(idiomaDaoConfig, this);
        postDao = new PostDao(postDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        categoryNameDao = new CategoryNameDao(categoryNameDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, load and delete
        // methods find the matching DAO from an entity's class.
        registerDao(Configuracion.class, configuracionDao);
        registerDao(Diario.class, diarioDao);
        registerDao(Estante.class, estanteDao);
        registerDao(NombreEstante.class, nombreEstanteDao);
        registerDao(Favorite.class, favoriteDao);
        registerDao(Idioma.class, idiomaDao);
        registerDao(Post.class, postDao);
        registerDao(Category.class, categoryDao);
        registerDao(CategoryName.class, categoryNameDao);
    }
    
    /**
     * Each getter returns the same DAO instance for the whole life of the session, so all callers
     * share its identity cache.
     */
    public ConfiguracionDao getConfiguracionDao() {
        return configuracionDao;
    }

    public DiarioDao getDiarioDao() {
        return diarioDao;
    }

    public EstanteDao getEstanteDao() {
        return estanteDao;
    }

    public NombreEstanteDao getNombreEstanteDao() {
        return nombreEstanteDao;
    }

    public FavoriteDao getFavoriteDao() {
        return favoriteDao;
    }

    public IdiomaDao getIdiomaDao() {
        return idiomaDao;
    }

    public PostDao getPostDao() {
        return postDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public CategoryNameDao getCategoryNameDao() {
        return categoryNameDao;
    }

}
