/*
 * Stands in for the application-scoped DBObjects instance. Each overridden method fetches the
 * current contextual instance from the application context and passes the call and its arguments
 * on to it, returning its result unchanged. When bean is still null, as it is for any call made
 * before this constructor assigns it, such as from the DBObjects constructor, the method runs the
 * inherited code on the proxy itself instead.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.sql.Connection;
import java.util.Map;

import org.flywaydb.core.Flyway;
import org.jooq.Configuration;
import org.jooq.DSLContext;

public class DBObjects_ClientProxy extends DBObjects implements ClientProxy {
    private final DBObjects_Bean bean;
    /**
     * Captured once, at construction, from the context active for the bean's scope, so the ArC
     * container must already be running when the proxy is built.
     */
    private final InjectableContext context;

    public DBObjects_ClientProxy(DBObjects_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext((Class)bean.getScope());
    }

    /**
     * Looks up the contextual instance from the stored context on each call; the proxy keeps no
     * reference to it.
     */
    private DBObjects delegate() {
        DBObjects_Bean bean = this.bean;
        return (DBObjects)ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    /**
     * Returns the instance behind the proxy, not the proxy itself.
     */
    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * Like every method below, it checks bean before it delegates.
     */
    public void close(Task task) {
        if (this.bean != null) {
            this.delegate().close(task);
        } else {
            super.close(task);
        }

    }

    public void ensureDBDirExists(String path) {
        if (this.bean != null) {
            this.delegate().ensureDBDirExists(path);
        } else {
            super.ensureDBDirExists(path);
        }

    }

    public DSLContext create(Task task) {
        return this.bean != null ? this.delegate().create(task) : super.create(task);
    }

    /**
     * Delegating means printing the proxy shows the text of the underlying instance.
     */
    public String toString() {
        return this.bean != null ? this.delegate().toString() : super.toString();
    }

    public String getDbFilePath(Task task) {
        return this.bean != null ? this.delegate().getDbFilePath(task) : super.getDbFilePath(task);
    }

    public void validateTask(Task task) {
        if (this.bean != null) {
            this.delegate().validateTask(task);
        } else {
            super.validateTask(task);
        }

    }

    /**
     * Returns the map held by the contextual instance, not any map in the proxy's own inherited
     * fields.
     */
    public Map<String, Object> getMutexMap() {
        return this.bean != null ? this.delegate().getMutexMap() : super.getMutexMap();
    }

    public String getDBKey(Task task) {
        return this.bean != null ? this.delegate().getDBKey(task) : super.getDBKey(task);
    }

    public Configuration configuration(Task task) {
        return this.bean != null ? this.delegate().configuration(task) : super.configuration(task);
    }

    /**
     * The key and the map are passed on untouched, so lookups run against the caller's map on the
     * real instance.
     */
    public DSLContext getDBContext(Task task, String key, Map<String, ConConf> map) {
        return this.bean != null ? this.delegate().getDBContext(task, key, map) : super.getDBContext(task, key, map);
    }

    public Configuration getConfiguration(Task task, String key, Map<String, ConConf> map) {
        return this.bean != null ? this.delegate().getConfiguration(task, key, map) : super.getConfiguration(task, key, map);
    }

    public void open(Task task) {
        if (this.bean != null) {
            this.delegate().open(task);
        } else {
            super.open(task);
        }

    }

    public Flyway getFlyway() {
        return this.bean != null ? this.delegate().getFlyway() : super.getFlyway();
    }

    public Map<String, ConConf> getMap() {
        return this.bean != null ? this.delegate().getMap() : super.getMap();
    }

    /**
     * Closes through the instance, using the caller's key and map.
     */
    public void closeConnection(Task task, String key, Map<String, ConConf> map) {
        if (this.bean != null) {
            this.delegate().closeConnection(task, key, map);
        } else {
            super.closeConnection(task, key, map);
        }

    }

    /**
     * Path and Flyway are forwarded as given; the connection comes from the contextual instance.
     */
    public Connection createConnection(String path, Flyway flyway) {
        return this.bean != null ? this.delegate().createConnection(path, flyway) : super.createConnection(path, flyway);
    }
}
