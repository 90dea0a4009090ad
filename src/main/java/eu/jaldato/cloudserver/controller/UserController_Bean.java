/*
 * Registers UserController with the Quarkus Arc container as a Singleton-scoped bean that carries
 * the JAX-RS Path stereotype. Its single dependency, an ImportService, is fetched in create
 * through the stored supplier and passed to the controller's constructor. get(CreationalContext)
 * asks the active Singleton context, which calls create only when no instance exists yet. Equality
 * rests on the identifier string.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.service.ImportService;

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

public class UserController_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Set stereotypes;
  /**
   * This is read on every create call, not at construction, to obtain the ImportService provider.
   */
  private final Supplier injectProviderSupplier1;

  public UserController_Bean(Supplier injectProviderSupplier1) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      HashSet typeSet = new HashSet();
      // A missing class surfaces as ClassNotFoundException, which the catch throws on unchecked.
      Class beanType = Class.forName("eu.jaldato.cloudserver.controller.UserController", true, classLoader);
      typeSet.add(beanType);
      Class objectType = Class.forName("java.lang.Object", true, classLoader);
      typeSet.add(objectType);
      this.types = Collections.unmodifiableSet(typeSet);
      HashSet stereotypeSet = new HashSet();
      stereotypeSet.add(Path.class);
      this.stereotypes = Collections.unmodifiableSet(stereotypeSet);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "e60f58031141c22116ed3c9e7ed3962193d95d42";
  }

  public Object get() {
    return this;
  }

  public UserController create(CreationalContext context) {
    InjectableReferenceProvider importServiceProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
    // The child context ties what ImportService creates to this controller's creation.
    CreationalContextImpl importServiceContext = CreationalContextImpl.child(importServiceProvider, context);
    Object importService = importServiceProvider.get(importServiceContext);
    // The cast throws ClassCastException if the provider returns another type.
    return new UserController((ImportService)importService);
  }

  public UserController get(CreationalContext context) {
    // The argument is ignored, and the instance comes from the Singleton context, so create runs
    // once per context.
    Context activeContext = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl creationalContext = new CreationalContextImpl(this);
    return (UserController)activeContext.get(this, creationalContext);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Set getStereotypes() {
    return this.stereotypes;
  }

  public Class getBeanClass() {
    return UserController.class;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null) {
      // Matches any InjectableBean with this identifier, whatever its class.
      return other instanceof InjectableBean ? "e60f58031141c22116ed3c9e7ed3962193d95d42".equals(((InjectableBean)other).getIdentifier()) : false;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return 1778273645;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    // The unchecked, erased cast throws the original throwable as it is.
    throw (E) thrown;
  }
}
