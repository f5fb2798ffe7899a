package data;

import com.nordetra.DiariosApplication;
import com.nordetra.dao.PostDao;
import com.nordetra.domain.Post;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the feed's posts in the POST table, so a recreated feed shows them again.
 */
public class PostCache {

    private final PostDao dao = DiariosApplication.getInstance().getDaoSession().getPostDao();

    /** The category's posts, newest first. */
    public List<Object> getPosts(Long categoryId) {
        // Widened to List<Object> for the feed. Newest first means descending Published_date.
        return new ArrayList<Object>(dao.queryBuilder().where(PostDao.Properties.Category_id.eq(categoryId))
                .orderDesc(PostDao.Properties.Published_date).list());
    }

    public void savePosts(List<Post> posts) {
        // A post whose key is already stored replaces that row instead of adding another.
        dao.insertOrReplaceInTx(posts);
    }

    public void clear() {
        // Removes every category's posts, not just one category's.
        dao.deleteAll();
    }
}
