/*
 * Caches per-task DAOs in a two-level map keyed by task guid and then DAO class. Each DAO is built
 * by reflection on a DSLContext for the metadata or objects file of its task. remove drops all of
 * a task's DAOs at once.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMetadata;
import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import lombok.RequiredArgsConstructor;
import org.jooq.DSLContext;

import javax.enterprise.context.ApplicationScoped;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands out the per-task DAOs, one per task and class, until the task is removed. */
@ApplicationScoped
@RequiredArgsConstructor
public class DAOManager {

    private final DBObjects dbObjects;
    private final DBMetadata dbMetadata;

    /**
     * Both levels are concurrent maps, so computeIfAbsent builds each DAO at most once per task
     * and class.
     */
    private final Map<String, Map<Class<?>, DAOPerTask>> daos = new ConcurrentHashMap<>();

    public <T extends DAOPerTask> T getDAO(Task task, Class<T> daoClass) {
        Map<Class<?>, DAOPerTask> taskDaos = daos.computeIfAbsent(task.getGuid(), guid -> new ConcurrentHashMap<>());
        return daoClass.cast(taskDaos.computeIfAbsent(daoClass, c -> {
            // MetadataDAO gets the task's metadata file and every other class its objects file;
            // create opens the file on first use.
            DSLContext ctx = DAOPerTask.onMetadataFile(daoClass) ? dbMetadata.create(task) : dbObjects.create(task);
            try {
                // Each DAO class needs a public constructor taking a DSLContext, or this lookup
                // fails and becomes an IllegalStateException.
                return daoClass.getConstructor(DSLContext.class).newInstance(ctx);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + daoClass, e);
            }
        }));
    }

    /**
     * Drops only the cached DAOs and closes no file.
     */
    public void remove(Task task) {
        daos.remove(task.getGuid());
    }
}
