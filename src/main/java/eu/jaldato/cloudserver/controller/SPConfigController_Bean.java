/*
 * Describes SPConfigController to the Quarkus ArC container as a singleton bean and builds its
 * instances. The constructor stores two suppliers of reference providers and fixes the bean's
 * types and its @Path stereotype. create resolves SPConfigService and TaskService through those
 * providers and passes them to the controller's constructor. get asks the active singleton
 * context, which calls create only when it holds no instance yet.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.service.SPConfigService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.Path;

/*
 * Singleton bean for SPConfigController with the @Path stereotype; creates the
 * controller from its injected services.
 */
public class SPConfigController_Bean implements InjectableBean<SPConfigController>, Supplier 
{   
   public SPConfigController_Bean(
      Supplier<InjectableReferenceProvider<Contextual>> injectProviderSupplier1, Supplier<InjectableReferenceProvider<Contextual>> injectProviderSupplier2)
   {
      // Types are loaded, with static initialization, through the constructing thread's context
      // class loader.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Order matters: the first supplier must yield the SPConfigService provider and the second
      // the TaskService provider, because create casts their results in that order. If they are
      // swapped, creation fails with a ClassCastException.
      spConfigServiceSupplier = injectProviderSupplier1;
      taskServiceSupplier = injectProviderSupplier2;
      HashSet<Type> types = new HashSet<>();
      try
      {
         // A missing class is rethrown as the original ClassNotFoundException, not wrapped, even
         // though the constructor declares no checked exceptions.
         types.add(Class.forName("eu.jaldato.cloudserver.controller.SPConfigController", true, cl));
      }catch(ClassNotFoundException cfne){ throw rethrow(cfne); }
      try
      {
         types.add(Class.forName("java.lang.Object", true, cl));
      }catch(ClassNotFoundException cfne){ throw rethrow(cfne); }
      // Exposed read-only, so callers of getTypes cannot change the bean's type set.
      this.types = Collections.unmodifiableSet(types);
      HashSet<Class<? extends java.lang.annotation.Annotation>> stereotypes = new HashSet<>();
      stereotypes.add(Path.class);
      this.stereotypes = Collections.unmodifiableSet(stereotypes);
   }

   @Override
   public String getIdentifier()
   {
      // A fixed identifier; equals compares beans only by this string.
      return "2f808a6f42287f89a5ace3ec56f0d5db4377ba4d";
   }

   @Override
   public Object get()
   {
      // Returns the bean itself, which lets the bean object be passed wherever a Supplier is
      // expected.
      return this;
   }

   public SPConfigController create(CreationalContext<SPConfigController> creationalContext)
   {
      InjectableReferenceProvider<Contextual> spConfigServiceProvider = spConfigServiceSupplier.get();
      // Each dependency is obtained under its own child creational context, built from its
      // provider and the controller's context, so objects created for it are recorded under this
      // controller's creation.
      SPConfigService spConfigService = (SPConfigService) spConfigServiceProvider.get(CreationalContextImpl.child(spConfigServiceProvider, creationalContext));
      InjectableReferenceProvider<Contextual> taskServiceProvider = taskServiceSupplier.get();
      TaskService taskService = (TaskService) taskServiceProvider.get(CreationalContextImpl.child(taskServiceProvider, creationalContext));
      // Argument order follows the controller's constructor: SPConfigService first, TaskService
      // second.
      return new SPConfigController(spConfigService, taskService);
   }

   public SPConfigController get(CreationalContext<SPConfigController> creationalContext)
   {
      ArcContainer container = Arc.container();
      // The passed-in context is not used; a fresh context tied to this bean is created on each
      // call, and the singleton context decides whether create runs.
      CreationalContextImpl<SPConfigController> ctxImpl = new CreationalContextImpl<>(this);
      return (SPConfigController) container.getActiveContext(Singleton.class).get(this, ctxImpl);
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
      return SPConfigController.class;
   }

   public boolean equals(Object o)
   {
     // Beans are equal when the other object is an InjectableBean with the same identifier. Null
     // and objects of any other kind are unequal.
     return this == o ? true
         : o == null
         ? false
         : o instanceof InjectableBean
            ? getIdentifier().equals(((InjectableBean<?>) o).getIdentifier())
            : false;
   }
 
   public int hashCode()
   {
      // A constant shared by every instance of this class, so two instances of this class that are
      // equal by identifier also hash equally.
      return 147406531;
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // T is inferred as an unchecked type at each call site and the cast is erased, so the
      // original throwable escapes unchanged. The RuntimeException return type only exists so
      // callers can write throw rethrow(...); the method never returns normally.
      throw (T) thrown;
   }

   private final Set<Type> types;
   /**
    * The suppliers are called again on every create rather than being resolved once in the
    * constructor.
    */
   private final Supplier<InjectableReferenceProvider<Contextual>> spConfigServiceSupplier;
   private final Supplier<InjectableReferenceProvider<Contextual>> taskServiceSupplier;
   private final Set<java.lang.Class<? extends java.lang.annotation.Annotation>> stereotypes;
}
