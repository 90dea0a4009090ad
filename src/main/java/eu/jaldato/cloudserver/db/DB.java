/*
 * Every public call turns a task into a key, the file's absolute path, and goes through
 * getConfiguration or closeConnection under a lock object for that key. The first task to open a
 * key migrates the file and opens the JDBC connection, and later tasks on that key reuse it. Each
 * key counts its tasks by guid, and only the last close removes the key and closes the connection.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Messages;
import eu.jaldato.cloudserver.service.TaskService;
import org.flywaydb.core.Flyway;
import org.jboss.logging.Logger;
import org.jooq.Configuration;
import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;
import org.jooq.impl.DefaultConfiguration;

import javax.inject.Inject;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A SQLite file per protected-entity storage directory (the task's path). Tasks with the same path share one
 * connection, which is closed when the last of them closes it. Each file is migrated by the Flyway
 * configuration of the subclass's datasource when it is opened.
 */
public abstract class DB {

    private static final Logger LOG = Logger.getLogger(DB.class);

    /**
     * Open files by key, each with its connection, configuration and set of task guids.
     */
    private final Map<String, ConConf> map = new ConcurrentHashMap<>();
    /**
     * One lock object per key; this class only adds to the map, so opens and closes of one file
     * are serialized while different files proceed in parallel.
     */
    private final Map<String, Object> mutexMap = new ConcurrentHashMap<>();

    @Inject
    TaskService taskService;

    protected abstract String getFileName();

    public abstract Flyway getFlyway();

    /**
     * A missing or blank path is rejected with 400 before the file system is touched; then
     * taskService.throwIfIsFinished is applied.
     */
    public void validateTask(Task task) {
        if (task.getPath() == null || task.getPath().isBlank()) {
            throw new ApiException(400, Messages.TASK_WITHOUT_PATH);
        }
        taskService.throwIfIsFinished(task);
    }

    public String getDbFilePath(Task task) {
        // Path /data/t1 in DBObjects gives /data/t1/objects.db; a relative path is resolved
        // against the working directory.
        return new File(task.getPath(), getFileName()).getAbsolutePath();
    }

    public void ensureDBDirExists(String path) {
        File dir = new File(path).getParentFile();
        // mkdirs also creates missing ancestors; an existing directory or a path without a parent
        // passes.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Cannot create directory " + dir);
        }
    }

    /**
     * The absolute file path, so tasks with the same path share one connection.
     */
    public String getDBKey(Task task) {
        return getDbFilePath(task);
    }

    public Map<String, ConConf> getMap() {
        return map;
    }

    public Map<String, Object> getMutexMap() {
        return mutexMap;
    }

    public void open(Task task) {
        getConfiguration(task, getDBKey(task), getMap());
    }

    public DSLContext create(Task task) {
        return getDBContext(task, getDBKey(task), getMap());
    }

    public Configuration configuration(Task task) {
        return getConfiguration(task, getDBKey(task), getMap());
    }

    public void close(Task task) {
        closeConnection(task, getDBKey(task), getMap());
    }

    public DSLContext getDBContext(Task task, String key, Map<String, ConConf> map) {
        return DSL.using(getConfiguration(task, key, map));
    }

    public Configuration getConfiguration(Task task, String key, Map<String, ConConf> map) {
        synchronized (getMutexMap().computeIfAbsent(key, k -> new Object())) {
            // Runs on every call, even when the file is already open.
            validateTask(task);
            ConConf conConf = map.get(key);
            if (conConf == null) {
                Connection connection = createConnection(getDbFilePath(task), getFlyway());
                conConf = new ConConf(connection, new DefaultConfiguration().set(connection).set(SQLDialect.SQLITE));
                map.put(key, conConf);
            }
            // A set, so a task registered twice still needs only one close.
            conConf.getTaskGuids().add(task.getGuid());
            return conConf.getConfiguration();
        }
    }

    public void closeConnection(Task task, String key, Map<String, ConConf> map) {
        synchronized (getMutexMap().computeIfAbsent(key, k -> new Object())) {
            ConConf conConf = map.get(key);
            // Closing a key that is not open, or is already closed, does nothing.
            if (conConf == null) {
                return;
            }
            conConf.getTaskGuids().remove(task.getGuid());
            // With tasks A and B on one path, closing A keeps the connection and closing B removes
            // the entry and closes it.
            if (conConf.getTaskGuids().isEmpty()) {
                map.remove(key);
                try {
                    conConf.getConnection().close();
                } catch (SQLException e) {
                    // A failed close is only logged; the entry is already gone, so the next open
                    // makes a new connection.
                    LOG.warn("Cannot close " + key, e);
                }
            }
        }
    }

    public Connection createConnection(String path, Flyway flyway) {
        ensureDBDirExists(path);
        String url = "jdbc:sqlite:" + path;
        // Copies the subclass's Flyway settings, points them at this file and migrates before the
        // connection opens; if migration fails, it throws and nothing is registered.
        Flyway.configure().configuration(flyway.getConfiguration()).dataSource(url, null, null).load().migrate();
        try {
            return DriverManager.getConnection(url);
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot open " + path, e);
        }
    }
}
