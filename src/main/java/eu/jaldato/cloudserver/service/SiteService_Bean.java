/*
 * Registers the application-scoped SiteService with the container and holds suppliers for its two
 * dependencies, a SiteDAO and a DAOManager. create resolves each dependency through its supplier
 * and builds a SiteService from them. get returns a lazily made client proxy that routes calls to
 * the instance the context keeps. The bean also reports its types, scope, class and identifier,
 * and equals compares identifiers.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.SiteDAO;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class SiteService_Bean implements InjectableBean, Supplier {

  private final Set types;

  private volatile eu.jaldato.cloudserver.service.SiteService_ClientProxy proxy;

  private eu.jaldato.cloudserver.service.SiteService_ClientProxy proxy() {
    eu.jaldato.cloudserver.service.SiteService_ClientProxy local;
    if ((local = proxy) == null) {
      local = new eu.jaldato.cloudserver.service.SiteService_ClientProxy(this);
      proxy = local;
    }
    return local;
  }

  /**
   * Expected to yield an InjectableReferenceProvider for SiteDAO; create casts its get() result,
   * so any other object throws ClassCastException there.
   */
  private final Supplier siteDaoSupplier;

  private final Supplier daoManagerSupplier;

  public SiteService_Bean(Supplier siteDaoSupplier, Supplier daoManagerSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.siteDaoSupplier = siteDaoSupplier;
      this.daoManagerSupplier = daoManagerSupplier;
      Set types = new HashSet();
      // The bean's types are SiteService and Object, loaded and initialized through the context
      // class loader; a lookup failure is rethrown unchecked.
      Class cls = Class.forName("eu.jaldato.cloudserver.service.SiteService",true,classLoader);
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
    return "0b26602bc2e9b03d3bc30176c339dca359390eb7";
  }

  public Object get() {
    return this;
  }

  public eu.jaldato.cloudserver.service.SiteService create(
      CreationalContext creationalContext) {
    // Each dependency gets a child of the passed creational context, tying its instance to this
    // SiteService's creation. SiteDAO is resolved before DAOManager, matching the order the
    // constructor takes them.
    InjectableReferenceProvider siteDaoProvider = (InjectableReferenceProvider) siteDaoSupplier.get();
    CreationalContextImpl siteDaoCreationalContext = CreationalContextImpl.child(siteDaoProvider,creationalContext);
    SiteDAO siteDao = (SiteDAO) siteDaoProvider.get(siteDaoCreationalContext);
    InjectableReferenceProvider daoManagerProvider = (InjectableReferenceProvider) daoManagerSupplier.get();
    CreationalContextImpl daoManagerCreationalContext = CreationalContextImpl.child(daoManagerProvider,creationalContext);
    DAOManager daoManager = (DAOManager) daoManagerProvider.get(daoManagerCreationalContext);
    return new eu.jaldato.cloudserver.service.SiteService(siteDao,daoManager);
  }

  public eu.jaldato.cloudserver.service.SiteService get(
      CreationalContext creationalContext) {
    // Hands out the proxy instead of calling create, so the creational context passed here goes
    // unused.
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return javax.enterprise.context.ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return eu.jaldato.cloudserver.service.SiteService.class;
  }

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
    return 1060842396;
  }

  // Rethrows any throwable without declaring it as checked.
  private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
    throw (E) t;
  }
}
