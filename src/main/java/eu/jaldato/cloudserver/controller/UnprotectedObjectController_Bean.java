/*
 * Registers UnprotectedObjectController with the Quarkus Arc container as a Singleton-scoped bean
 * that carries the JAX-RS Path stereotype. Three suppliers of reference providers are stored at
 * construction, together with fixed type and stereotype sets. create resolves TaskService,
 * UnprotectedObjectService and AgentService in that order, each under a child of the caller's
 * creational context, then calls the controller's constructor with them. get(CreationalContext)
 * defers to the active Singleton context, which calls create once and reuses the result. Equality
 * between bean descriptors rests on the identifier string alone.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.service.UnprotectedObjectService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.Path;

public class UnprotectedObjectController_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Set stereotypes;
  /**
   * These suppliers are read only in create. Supplier 1 yields the TaskService provider, 2 the
   * UnprotectedObjectService provider and 3 the AgentService provider.
   */
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier3;

  public UnprotectedObjectController_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      this.injectProviderSupplier2 = injectProviderSupplier2;
      this.injectProviderSupplier3 = injectProviderSupplier3;
      HashSet typeSet = new HashSet();
      // A class missing from the context class loader raises ClassNotFoundException, which the
      // catch throws on unchecked from the constructor.
      Class beanType = Class.forName("eu.jaldato.cloudserver.controller.UnprotectedObjectController", true, classLoader);
      typeSet.add(beanType);
      Class objectType = Class.forName("java.lang.Object", true, classLoader);
      typeSet.add(objectType);
      // The set is kept read-only since getTypes returns this same set to callers.
      this.types = Collections.unmodifiableSet(typeSet);
      HashSet stereotypeSet = new HashSet();
      stereotypeSet.add(Path.class);
      this.stereotypes = Collections.unmodifiableSet(stereotypeSet);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "b19a6523948b49d43366ba75e9ae7f8d2796a843";
  }

  public Object get() {
    return this;
  }

  public UnprotectedObjectController create(CreationalContext context) {
    InjectableReferenceProvider taskServiceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
    // The child context links what this dependency creates to the controller's creation.
    CreationalContextImpl taskServiceContext = CreationalContextImpl.child(taskServiceProvider, context);
    Object taskService = taskServiceProvider.get(taskServiceContext);
    InjectableReferenceProvider unprotectedObjectServiceProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
    CreationalContextImpl unprotectedObjectServiceContext = CreationalContextImpl.child(unprotectedObjectServiceProvider, context);
    Object unprotectedObjectService = unprotectedObjectServiceProvider.get(unprotectedObjectServiceContext);
    InjectableReferenceProvider agentServiceProvider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
    CreationalContextImpl agentServiceContext = CreationalContextImpl.child(agentServiceProvider, context);
    Object agentService = agentServiceProvider.get(agentServiceContext);
    // A provider yielding the wrong type makes these casts throw ClassCastException, and no
    // controller is built.
    return new UnprotectedObjectController((TaskService)taskService, (UnprotectedObjectService)unprotectedObjectService, (AgentService)agentService);
  }

  public UnprotectedObjectController get(CreationalContext context) {
    // The argument is not used. The Singleton context returns its existing instance or calls
    // create on the first request.
    Context activeContext = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl creationalContext = new CreationalContextImpl(this);
    return (UnprotectedObjectController)activeContext.get(this, creationalContext);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    // This must match the scope looked up in get.
    return Singleton.class;
  }

  public Set getStereotypes() {
    return this.stereotypes;
  }

  public Class getBeanClass() {
    return UnprotectedObjectController.class;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null) {
      // Equal to any InjectableBean sharing this identifier, regardless of its class.
      return other instanceof InjectableBean ? "b19a6523948b49d43366ba75e9ae7f8d2796a843".equals(((InjectableBean)other).getIdentifier()) : false;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return 677483353;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    // The erased unchecked cast lets the original throwable pass through unwrapped. The caller's
    // "throw" only marks the path as ending.
    throw (E) thrown;
  }
}
