/*
 * Registers TeamsController with the Quarkus Arc container as a Singleton-scoped bean that carries
 * the JAX-RS Path stereotype. The constructor stores four suppliers of reference providers and
 * fixes the bean's type and stereotype sets. create pulls one reference from each provider in the
 * order ImportService, TaskService, GroupService, Mapper and passes them to the TeamsController
 * constructor. get(CreationalContext) leaves building to the active Singleton context, which calls
 * create only when it holds no instance yet. Two bean descriptors count as equal when their
 * identifier strings match.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.GroupService;
import eu.jaldato.cloudserver.service.ImportService;
import eu.jaldato.cloudserver.service.TaskService;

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

public class TeamsController_Bean implements InjectableBean, Supplier<Object> {
  private final Set types;
  private final Set stereotypes;
  /**
   * The suppliers are read only inside create, so each creation asks them again for a provider.
   * Supplier 1 feeds ImportService, 2 feeds TaskService, 3 feeds GroupService and 4 feeds Mapper,
   * matching the constructor argument order.
   */
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;
  private final Supplier injectProviderSupplier3;
  private final Supplier injectProviderSupplier4;

  public TeamsController_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3, Supplier injectProviderSupplier4) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      this.injectProviderSupplier2 = injectProviderSupplier2;
      this.injectProviderSupplier3 = injectProviderSupplier3;
      this.injectProviderSupplier4 = injectProviderSupplier4;
      HashSet typeSet = new HashSet();
      // The class is loaded through the context class loader with initialization on. A missing
      // class raises ClassNotFoundException, which the catch below throws on unchecked out of this
      // constructor.
      Class beanType = Class.forName("eu.jaldato.cloudserver.controller.TeamsController", true, classLoader);
      typeSet.add(beanType);
      Class objectType = Class.forName("java.lang.Object", true, classLoader);
      typeSet.add(objectType);
      // The set is made read-only because getTypes hands this same set straight to callers.
      this.types = Collections.unmodifiableSet(typeSet);
      HashSet stereotypeSet = new HashSet();
      stereotypeSet.add(Path.class);
      this.stereotypes = Collections.unmodifiableSet(stereotypeSet);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "9da4a0d9eab8efcf2041d40c4cb21a7ee1be873b";
  }

  public Object get() {
    return this;
  }

  public TeamsController create(CreationalContext context) {
    InjectableReferenceProvider importServiceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
    // Each dependency is resolved under a child of the caller's context, so whatever it creates is
    // recorded with the controller's own creation.
    CreationalContextImpl importServiceContext = CreationalContextImpl.child(importServiceProvider, context);
    Object importService = importServiceProvider.get(importServiceContext);
    InjectableReferenceProvider taskServiceProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
    CreationalContextImpl taskServiceContext = CreationalContextImpl.child(taskServiceProvider, context);
    Object taskService = taskServiceProvider.get(taskServiceContext);
    InjectableReferenceProvider groupServiceProvider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
    CreationalContextImpl groupServiceContext = CreationalContextImpl.child(groupServiceProvider, context);
    Object groupService = groupServiceProvider.get(groupServiceContext);
    InjectableReferenceProvider mapperProvider = (InjectableReferenceProvider)this.injectProviderSupplier4.get();
    CreationalContextImpl mapperContext = CreationalContextImpl.child(mapperProvider, context);
    Object mapper = mapperProvider.get(mapperContext);
    // If a provider yields an object of another type, these casts throw ClassCastException before
    // any controller is built.
    return new TeamsController((ImportService)importService, (TaskService)taskService, (GroupService)groupService, (Mapper)mapper);
  }

  public TeamsController get(CreationalContext context) {
    // The context passed in is ignored. The Singleton context returns its stored instance or, on
    // the first request, calls create with the fresh creational context made below.
    Context activeContext = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl creationalContext = new CreationalContextImpl(this);
    return (TeamsController)activeContext.get(this, creationalContext);
  }

  public Set getTypes() {
    return this.types;
  }

  /**
   * This must name the same scope that get looks up, or the instance would be stored in a context
   * the container does not expect.
   */
  public Class getScope() {
    return Singleton.class;
  }

  public Set getStereotypes() {
    return this.stereotypes;
  }

  public Class getBeanClass() {
    return TeamsController.class;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null) {
      // Any InjectableBean with the same identifier counts as equal, whatever its class.
      return other instanceof InjectableBean ? "9da4a0d9eab8efcf2041d40c4cb21a7ee1be873b".equals(((InjectableBean)other).getIdentifier()) : false;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return -1569162352;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    // The cast to E is unchecked and erased, so the original throwable leaves unchanged. Callers
    // write "throw rethrow(...)" only so the compiler sees that the path ends.
    throw (E) thrown;
  }
}
