/*
 * Describes SiteController to the Quarkus ArC container as a singleton bean and assembles its
 * instances from four injected dependencies. The constructor stores one supplier of a reference
 * provider per dependency and fixes the bean's types and its @Path stereotype. create pulls
 * ImportService, SiteService, TaskService and Mapper through those providers, in that order, and
 * passes them to the controller's constructor. get defers to the active singleton context, which
 * calls create only when it holds no instance yet.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.ImportService;
import eu.jaldato.cloudserver.service.SiteService;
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
 * Singleton bean for SiteController with the @Path stereotype; creates the
 * controller from its injected services.
 */
public class SiteController_Bean implements InjectableBean<SiteController>, Supplier 
{   
   public SiteController_Bean(
      Supplier<InjectableReferenceProvider<Contextual>> injectProviderSupplier1, Supplier<InjectableReferenceProvider<Contextual>> injectProviderSupplier2, Supplier<InjectableReferenceProvider<Contextual>> injectProviderSupplier3, 
         Supplier<InjectableReferenceProvider<Contextual>> injectProviderSupplier4)
   {
      // Types are loaded, with initialization, through the constructing thread's context class
      // loader.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Each supplier position is bound to one dependency. For example, injectProviderSupplier3
      // becomes taskServiceSupplier, so passing the Mapper provider third would make create fail
      // when casting it to TaskService.
      importServiceSupplier = injectProviderSupplier1;
      siteServiceSupplier = injectProviderSupplier2;
      taskServiceSupplier = injectProviderSupplier3;
      mapperSupplier = injectProviderSupplier4;
      HashSet<Type> types = new HashSet<>();
      try
      {
         // Object is added first here, which does not matter because the result is a set.
         types.add(Class.forName("java.lang.Object", true, cl));
      }catch(ClassNotFoundException cfne){ throw rethrow(cfne); }
      try
      {
         types.add(Class.forName("eu.jaldato.cloudserver.controller.SiteController", true, cl));
      }catch(ClassNotFoundException cfne){ throw rethrow(cfne); }
      // Read-only so the type set cannot be changed through getTypes.
      this.types = Collections.unmodifiableSet(types);
      HashSet<Class<? extends java.lang.annotation.Annotation>> stereotypes = new HashSet<>();
      stereotypes.add(Path.class);
      this.stereotypes = Collections.unmodifiableSet(stereotypes);
   }

   @Override
   public String getIdentifier()
   {
      // Fixed identifier; equals relies only on it.
      return "1789be3712ef9183218b980c5433377779d19079";
   }

   @Override
   public Object get()
   {
      // Returns this bean, which lets it act as a Supplier.
      return this;
   }

   public SiteController create(CreationalContext<SiteController> creationalContext)
   {
      InjectableReferenceProvider<Contextual> importServiceProvider = importServiceSupplier.get();
      // Every dependency gets its own child creational context, derived from its provider and the
      // controller's context, so objects created for it are tracked under this controller's
      // creation.
      ImportService importService = (ImportService) importServiceProvider.get(CreationalContextImpl.child(importServiceProvider, creationalContext));
      InjectableReferenceProvider<Contextual> siteServiceProvider = siteServiceSupplier.get();
      SiteService siteService = (SiteService) siteServiceProvider.get(CreationalContextImpl.child(siteServiceProvider, creationalContext));
      InjectableReferenceProvider<Contextual> taskServiceProvider = taskServiceSupplier.get();
      TaskService taskService = (TaskService) taskServiceProvider.get(CreationalContextImpl.child(taskServiceProvider, creationalContext));
      InjectableReferenceProvider<Contextual> mapperProvider = mapperSupplier.get();
      Mapper mapper = (Mapper) mapperProvider.get(CreationalContextImpl.child(mapperProvider, creationalContext));
      // Arguments follow the controller's constructor order: ImportService, SiteService,
      // TaskService, Mapper. This differs from the order in which the fields are declared.
      return new SiteController(importService, siteService, taskService, mapper);
   }

   public SiteController get(CreationalContext<SiteController> creationalContext)
   {
      ArcContainer container = Arc.container();
      // The caller's context is ignored; a fresh one bound to this bean is passed to the singleton
      // context, which reuses any existing instance.
      CreationalContextImpl<SiteController> ctxImpl = new CreationalContextImpl<>(this);
      return (SiteController) container.getActiveContext(Singleton.class).get(this, ctxImpl);
   }

   public Set<Type> getTypes()
   {
      return types;
   }

   public Class<? extends java.lang.annotation.Annotation> getScope()
   {
      // The singleton scope here matches the context that get asks for.
      return Singleton.class;
   }

   public Set<Class<? extends java.lang.annotation.Annotation>> getStereotypes()
   {
      return stereotypes;
   }

   public Class<?> getBeanClass()
   {
      return SiteController.class;
   }

   public boolean equals(Object o)
   {
     // Equal for the same object or for another InjectableBean with an equal identifier; null and
     // other objects are unequal.
     return this == o ? true
         : o == null
         ? false
         : o instanceof InjectableBean
            ? getIdentifier().equals(((InjectableBean<?>) o).getIdentifier())
            : false;
   }
 
   public int hashCode()
   {
      // A constant for all instances of this class, keeping instances that are equal by identifier
      // in the same hash bucket.
      return 1740584905;
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // T is inferred as an unchecked type and the cast is erased, so a checked throwable passes
      // through undeclared; the method never returns normally.
      throw (T) thrown;
   }

   private final Set<Type> types;
   /**
    * The suppliers are called again on each create, so providers are looked up at creation time
    * rather than once.
    */
   private final Supplier<InjectableReferenceProvider<Contextual>> mapperSupplier;
   private final Supplier<InjectableReferenceProvider<Contextual>> siteServiceSupplier;
   private final Supplier<InjectableReferenceProvider<Contextual>> taskServiceSupplier;
   private final Supplier<InjectableReferenceProvider<Contextual>> importServiceSupplier;
   private final Set<java.lang.Class<? extends java.lang.annotation.Annotation>> stereotypes;
}
