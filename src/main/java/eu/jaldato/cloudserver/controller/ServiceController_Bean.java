/*
 * Registers ServiceController with the Quarkus ArC container as a singleton bean that has no
 * injected dependencies. The constructor fixes the bean's type set and its @Path stereotype.
 * create calls the no-argument constructor, and get delegates to the active singleton context,
 * which invokes create only when it has no instance yet. Equality rests solely on the identifier
 * string.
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
 * Singleton bean for ServiceController with the @Path stereotype.
 */
public class ServiceController_Bean implements InjectableBean<ServiceController>, Supplier 
{   
   public ServiceController_Bean(
      )
   {
      // Type classes are loaded, with initialization, through the constructing thread's context
      // class loader.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      HashSet<Type> types = new HashSet<>();
      try
      {
         // A missing class surfaces as the original ClassNotFoundException, rethrown without being
         // wrapped.
         types.add(Class.forName("eu.jaldato.cloudserver.controller.ServiceController", true, cl));
      }catch(ClassNotFoundException cfne){ throw rethrow(cfne); }
      try
      {
         types.add(Class.forName("java.lang.Object", true, cl));
      }catch(ClassNotFoundException cfne){ throw rethrow(cfne); }
      // Wrapped read-only so getTypes callers cannot alter it.
      this.types = Collections.unmodifiableSet(types);
      HashSet<Class<? extends java.lang.annotation.Annotation>> stereotypes = new HashSet<>();
      stereotypes.add(Path.class);
      this.stereotypes = Collections.unmodifiableSet(stereotypes);
   }

   @Override
   public String getIdentifier()
   {
      // The only input to equals.
      return "dbaf2b2d2ed6c925a74c530fd789fd9eb7c1eeaf";
   }

   @Override
   public Object get()
   {
      // Returns this bean, so it can serve wherever a Supplier is expected.
      return this;
   }

   public ServiceController create(CreationalContext<ServiceController> creationalContext)
   {
      // The creational context is ignored because the controller has nothing to inject.
      return new ServiceController();
   }

   public ServiceController get(CreationalContext<ServiceController> creationalContext)
   {
      ArcContainer container = Arc.container();
      // The argument is unused; a fresh context bound to this bean is passed to the singleton
      // context instead.
      CreationalContextImpl<ServiceController> ctxImpl = new CreationalContextImpl<>(this);
      return (ServiceController) container.getActiveContext(Singleton.class).get(this, ctxImpl);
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
      return ServiceController.class;
   }

   public boolean equals(Object o)
   {
     // True for the same object or for another InjectableBean with an equal identifier; false for
     // null and for any other object.
     return this == o ? true
         : o == null
         ? false
         : o instanceof InjectableBean
            ? getIdentifier().equals(((InjectableBean<?>) o).getIdentifier())
            : false;
   }
 
   public int hashCode()
   {
      // Fixed for every instance, so instances of this class that are equal by identifier hash
      // alike.
      return -1296303518;
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // The erased cast lets a checked exception escape undeclared, and the method never returns
      // normally.
      throw (T) thrown;
   }

   private final Set<Type> types;
   private final Set<java.lang.Class<? extends java.lang.annotation.Annotation>> stereotypes;
}
