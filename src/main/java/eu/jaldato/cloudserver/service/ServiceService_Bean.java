/*
 * Describes the application-scoped ServiceService to the container: its types, scope, bean class
 * and identifier. create builds a plain ServiceService with no dependencies. get hands back a
 * cached client proxy instead of the instance, and callers holding the proxy reach the real object
 * through the application context.
 */
package eu.jaldato.cloudserver.service;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class ServiceService_Bean implements InjectableBean, Supplier {

  private final Set types;

  private volatile eu.jaldato.cloudserver.service.ServiceService_ClientProxy proxy;

  /**
   * Builds the proxy on first use and caches it in the volatile field so other threads see the
   * published reference; later calls return the cached one.
   */
  private eu.jaldato.cloudserver.service.ServiceService_ClientProxy proxy() {
    eu.jaldato.cloudserver.service.ServiceService_ClientProxy local;
    if ((local = proxy) == null) {
      local = new eu.jaldato.cloudserver.service.ServiceService_ClientProxy(this);
      proxy = local;
    }
    return local;
  }

  public ServiceService_Bean() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set types = new HashSet();
      // Both lookups use the context class loader and initialize the class; a
      // ClassNotFoundException is rethrown unchecked through rethrow.
      Class cls = Class.forName("eu.jaldato.cloudserver.service.ServiceService",true,classLoader);
      types.add(cls);
      cls = Class.forName("java.lang.Object",true,classLoader);
      types.add(cls);
      this.types = Collections.unmodifiableSet(types);
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public String getIdentifier() {
    return "735e4a1fbc3bcb4ffcaea1182bbda857601cbc18";
  }

  /**
   * Returns the bean itself, letting it act as a Supplier whose result a dependent bean's create
   * casts to a reference provider, as SiteService_Bean.create does.
   */
  public Object get() {
    return this;
  }

  public eu.jaldato.cloudserver.service.ServiceService create(CreationalContext creationalContext) {
    return new eu.jaldato.cloudserver.service.ServiceService();
  }

  public eu.jaldato.cloudserver.service.ServiceService get(CreationalContext creationalContext) {
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return javax.enterprise.context.ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return eu.jaldato.cloudserver.service.ServiceService.class;
  }

  /**
   * Beans are equal when their identifiers match, whatever their class; hashCode is a fixed number
   * that does not read the identifier.
   */
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj != null) {
        if (obj instanceof InjectableBean) {
          InjectableBean that = (InjectableBean) obj;
          return this.getIdentifier().equals(that.getIdentifier());
        }
        return false;
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    return -12761402;
  }

  // Rethrows any throwable without declaring it as checked.
  private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
    throw (E) t;
  }
}
