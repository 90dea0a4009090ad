/*
 * Forwards every public DBMetadata method to the single application-scoped instance, looked up
 * through the application context on each call, passing arguments and results through unchanged.
 * Methods taking a Task, and the map getters, therefore all act on that one instance's state.
 * create injects only the instance it builds, never the proxy's own inherited fields, so package
 * code must use these methods rather than read flyway or taskService on an injected reference.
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

public class DBMetadata_ClientProxy extends DBMetadata implements ClientProxy
{


  private DBMetadata arc$delegate()
  {
    DBMetadata_Bean bean = this.bean;
    return (DBMetadata)ClientProxies.getApplicationScopedDelegate(context, bean);
  }
  private final DBMetadata_Bean bean;
  private final InjectableContext context;

  public DBMetadata_ClientProxy(DBMetadata_Bean bean)
  {
    this.bean = bean;
    this.context = Arc.container().getActiveContext(bean.getScope());
  }
  public Object arc_contextualInstance()
  {
    return arc$delegate();
  }
  public InjectableBean arc_bean()
  {
    return bean;
  }
  /**
   * Like every method here, falls back to the inherited code only while bean is null during the
   * superclass constructor.
   */
  public void close(Task task)
  {
    if (bean != null)
    {
      arc$delegate().close(task);
    }
    else
    {
      super.close(task);
    }
  }
  public void ensureDBDirExists(String dir)
  {
    if (bean != null)
    {
      arc$delegate().ensureDBDirExists(dir);
    }
    else
    {
      super.ensureDBDirExists(dir);
    }
  }
  public DSLContext create(Task task)
  {
    if (bean != null)
    {
      return arc$delegate().create(task);
    }
    return super.create(task);
  }
  public String toString()
  {
    if (bean != null)
    {
      return arc$delegate().toString();
    }
    return super.toString();
  }
  public String getDbFilePath(Task task)
  {
    if (bean != null)
    {
      return arc$delegate().getDbFilePath(task);
    }
    return super.getDbFilePath(task);
  }
  public void validateTask(Task task)
  {
    if (bean != null)
    {
      arc$delegate().validateTask(task);
    }
    else
    {
      super.validateTask(task);
    }
  }
  /**
   * Returns the shared instance's result, not anything held on the proxy, so every caller goes
   * through the same instance.
   */
  public Map<String, Object> getMutexMap()
  {
    if (bean != null)
    {
      return arc$delegate().getMutexMap();
    }
    return super.getMutexMap();
  }
  public String getDBKey(Task task)
  {
    if (bean != null)
    {
      return arc$delegate().getDBKey(task);
    }
    return super.getDBKey(task);
  }
  public Configuration configuration(Task task)
  {
    if (bean != null)
    {
      return arc$delegate().configuration(task);
    }
    return super.configuration(task);
  }
  /**
   * The key and map pass through untouched, so the delegate works on the caller's own map object.
   */
  public DSLContext getDBContext(Task task, String key, Map<String, ConConf> map)
  {
    if (bean != null)
    {
      return arc$delegate().getDBContext(task, key, map);
    }
    return super.getDBContext(task, key, map);
  }
  public Configuration getConfiguration(Task task, String key, Map<String, ConConf> map)
  {
    if (bean != null)
    {
      return arc$delegate().getConfiguration(task, key, map);
    }
    return super.getConfiguration(task, key, map);
  }
  public void open(Task task)
  {
    if (bean != null)
    {
      arc$delegate().open(task);
    }
    else
    {
      super.open(task);
    }
  }
  /**
   * Returns the Flyway injected into the shared instance by create; the proxy's own flyway field
   * is not read.
   */
  public Flyway getFlyway()
  {
    if (bean != null)
    {
      return arc$delegate().getFlyway();
    }
    return super.getFlyway();
  }
  public Map<String, ConConf> getMap()
  {
    if (bean != null)
    {
      return arc$delegate().getMap();
    }
    return super.getMap();
  }
  public void closeConnection(Task task, String key, Map<String, ConConf> map)
  {
    if (bean != null)
    {
      arc$delegate().closeConnection(task, key, map);
    }
    else
    {
      super.closeConnection(task, key, map);
    }
  }
  /**
   * Takes no Task, yet still runs on the shared instance with the path and Flyway the caller
   * supplies.
   */
  public Connection createConnection(String dbFilePath, Flyway flyway)
  {
    if (bean != null)
    {
      return arc$delegate().createConnection(dbFilePath, flyway);
    }
    return super.createConnection(dbFilePath, flyway);
  }

}
