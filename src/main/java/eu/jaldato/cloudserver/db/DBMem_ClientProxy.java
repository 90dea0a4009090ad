/*
 * Forwards each public DBMem method to the single application-scoped instance resolved through the
 * context, so every injection point shares one opened DBMem. bean is null only during the
 * superclass constructor, when calls run the inherited code on the proxy itself.
 */
package eu.jaldato.cloudserver.db;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.jooq.Configuration;
import org.jooq.DSLContext;

public class DBMem_ClientProxy extends DBMem implements ClientProxy
{


  private DBMem arc$delegate()
  {
    DBMem_Bean bean = this.bean;
    return (DBMem)ClientProxies.getApplicationScopedDelegate(context, bean);
  }
  private final DBMem_Bean bean;
  private final InjectableContext context;

  public DBMem_ClientProxy(DBMem_Bean bean)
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
  public DSLContext create()
  {
    if (bean != null)
    {
      return arc$delegate().create();
    }
    return super.create();
  }
  public String toString()
  {
    if (bean != null)
    {
      return arc$delegate().toString();
    }
    return super.toString();
  }
  /**
   * Forwards to the shared instance, which create has already opened once before returning it.
   */
  public void open()
  {
    if (bean != null)
    {
      arc$delegate().open();
    }
    else
    {
      super.open();
    }
  }
  public Configuration configuration()
  {
    if (bean != null)
    {
      return arc$delegate().configuration();
    }
    return super.configuration();
  }

}
