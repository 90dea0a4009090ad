/*
 * Registers DBMem as an application-scoped bean. create builds a DBMem and calls open on it before
 * returning it, while get hands out one lazily built client proxy that reaches the instance
 * through the application context. It has no dependencies, so the constructor only records the
 * bean types.
 */
package eu.jaldato.cloudserver.db;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class DBMem_Bean implements InjectableBean, Supplier
{

  /**
   * The local copy of the volatile field makes the null check and the return use the same value.
   */
  private DBMem_ClientProxy proxy()
  {
    DBMem_ClientProxy proxy = this.proxy;
    if (proxy == null)
    {
      proxy = new DBMem_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
  }
  private final Set types;
  private volatile DBMem_ClientProxy proxy;




  public DBMem_Bean()
  {
    try
    {

      ClassLoader cl = Thread.currentThread().getContextClassLoader();


      // Types
      Set types = new HashSet<>();
      types.add(Class.forName("eu.jaldato.cloudserver.db.DBMem", true, cl));
      types.add(Class.forName("java.lang.Object", true, cl));
      this.types = Collections.unmodifiableSet(types);


    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public String getIdentifier()
  {
    return "a45e58e0758b62db7161112998a90746f6beed61";
  }

  public Object get()
  {
    return this;
  }

  public DBMem create(CreationalContext creationalContext)
  {

    DBMem instance = new DBMem()
    ;
    // open runs before the instance is returned, so the context only receives an opened DBMem; if
    // open throws, the exception leaves create and no instance is returned.
    instance.open()

    ;

    return instance;
  }

  public DBMem get(CreationalContext creationalContext)
  {
    return proxy();
  }

  public Set getTypes()
  {
    return types;
  }
  public Class getScope()
  {
    return ApplicationScoped.class;
  }
  public Class getBeanClass()
  {
    return DBMem.class;
  }
  /**
   * Equality rests on the identifier string alone, matching the constant hashCode below.
   */
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null)
    {
      return false;
    }
    if (!(o instanceof InjectableBean))
    {
      return false;
    }
    InjectableBean other = (InjectableBean) o;
    return "a45e58e0758b62db7161112998a90746f6beed61".equals(other.getIdentifier());
  }
  public int hashCode()
  {
    return 814060060;
  }

  /**
   * Rethrows the original throwable unchanged, checked or not, without wrapping it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    throw (T)t;
  }

}
