/*
 * Registers ServiceFeatureController with the Quarkus ArC container as a singleton bean with no
 * injected dependencies. The constructor fixes the bean's types and its @Path stereotype. create
 * builds the controller with its no-argument constructor, and get defers to the active singleton
 * context, which runs create only when no instance exists yet. Equality between beans depends only
 * on the identifier.
 */
package eu.jaldato.cloudserver.controller;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.Path;

/*
 * Singleton bean for ServiceFeatureController with the @Path stereotype.
 */
public class ServiceFeatureController_Bean implements InjectableBean<ServiceFeatureController>, Supplier 
{   
   public ServiceFeatureController_Bean(
      )
   {
      // Classes are resolved, with initialization, through the constructing thread's context class
      // loader.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      HashSet<Type> types = new HashSet<>();
      try
      {
         // Object is added before the controller class here, which makes no difference because the
         // result is a set.
         types.add(Class.forName("java.lang.Object", true, cl));
      }catch(ClassNotFoundException cfne){ throw rethrow(cfne); }
      try
      {
         types.add(Class.forName("eu.jaldato.cloudserver.controller.ServiceFeatureController", true, cl));
      }catch(ClassNotFoundException cfne){ throw rethrow(cfne); }
      // Made read-only so the bean's types cannot be changed through getTypes.
      this.types = Collections.unmodifiableSet(types);
      HashSet<Class<? extends java.lang.annotation.Annotation>> stereotypes = new HashSet<>();
      stereotypes.add(Path.class);
      this.stereotypes = Collections.unmodifiableSet(stereotypes);
   }

   @Override
   public String getIdentifier()
   {
      // The string equals compares; beans reporting the same identifier are treated as the same
      // bean.
      return "e9be2ed08b96e7c275f7f2da71f1b7dca3ed25d4";
   }

   @Override
   public Object get()
   {
      // The bean itself is its own Supplier value.
      return this;
   }

   public ServiceFeatureController create(CreationalContext<ServiceFeatureController> creationalContext)
   {
      // The creational context goes unused because nothing is injected.
      return new ServiceFeatureController();
   }

   public ServiceFeatureController get(CreationalContext<ServiceFeatureController> creationalContext)
   {
      ArcContainer container = Arc.container();
      // The caller's context is not used; a new one bound to this bean goes to the singleton
      // context.
      CreationalContextImpl<ServiceFeatureController> ctxImpl = new CreationalContextImpl<>(this);
      return (ServiceFeatureController) container.getActiveContext(Singleton.class).get(this, ctxImpl);
   }

   public Set<Type> getTypes()
   {
      return types;
   }

   public Class<? extends java.lang.annotation.Annotation> getScope()
   {
      return Singleton.class;
   }

   public Set<Class<? extends java.lang.annotation.Annotation>> getStereotypes()
   {
      return stereotypes;
   }

   public Class<?> getBeanClass()
   {
      return ServiceFeatureController.class;
   }

   public boolean equals(Object o)
   {
     // Equal for the same object or for another InjectableBean with the same identifier; null and
     // other objects give false.
     return this == o ? true
         : o == null
         ? false
         : o instanceof InjectableBean
            ? getIdentifier().equals(((InjectableBean<?>) o).getIdentifier())
            : false;
   }
 
   public int hashCode()
   {
      // The same constant for every instance of this class, which is consistent with equals among
      // instances of this class.
      return -1627741389;
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // T is inferred as unchecked and the cast is erased, so the throwable propagates as is.
      throw (T) thrown;
   }

   private final Set<Type> types;
   private final Set<java.lang.Class<? extends java.lang.annotation.Annotation>> stereotypes;
}
