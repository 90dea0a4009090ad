/*
 * Describes TaskController to the Quarkus ArC container as a singleton bean and builds its
 * instances from four injected dependencies. The constructor keeps one supplier of a reference
 * provider per dependency and fixes the bean's types and its @Path stereotype. create fetches
 * TaskService, AgentService, Mapper and Messages through those providers and hands them to the
 * controller's constructor. get delegates to the active singleton context, which calls create only
 * when it has no instance yet.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.helper.Messages;
import eu.jaldato.cloudserver.service.AgentService;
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
 * Singleton bean for TaskController with the @Path stereotype; creates the
 * controller from its injected services.
 */
public class TaskController_Bean implements InjectableBean<TaskController>, Supplier 
{   
   public TaskController_Bean(
      Supplier<InjectableReferenceProvider<Contextual>> injectProviderSupplier1, Supplier<InjectableReferenceProvider<Contextual>> injectProviderSupplier2, Supplier<InjectableReferenceProvider<Contextual>> injectProviderSupplier3, 
         Supplier<InjectableReferenceProvider<Contextual>> injectProviderSupplier4)
   {
      // Types are loaded, with initialization, through the constructing thread's context class
      // loader.
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Supplier positions are fixed: first TaskService, second AgentService, third Mapper, fourth
      // Messages. For example, passing the Messages provider second would make create throw a
      // ClassCastException when it casts the result to AgentService.
      taskServiceSupplier = injectProviderSupplier1;
      agentServiceSupplier = injectProviderSupplier2;
      mapperSupplier = injectProviderSupplier3;
      messagesSupplier = injectProviderSupplier4;
      HashSet<Type> types = new HashSet<>();
      try
      {
         // A missing class surfaces as the original ClassNotFoundException, rethrown unwrapped.
         types.add(Class.forName("eu.jaldato.cloudserver.controller.TaskController", true, cl));
      }catch(ClassNotFoundException cfne){ throw rethrow(cfne); }
      try
      {
         types.add(Class.forName("java.lang.Object", true, cl));
      }catch(ClassNotFoundException cfne){ throw rethrow(cfne); }
      // Read-only so getTypes callers cannot change the bean's types.
      this.types = Collections.unmodifiableSet(types);
      HashSet<Class<? extends java.lang.annotation.Annotation>> stereotypes = new HashSet<>();
      stereotypes.add(Path.class);
      this.stereotypes = Collections.unmodifiableSet(stereotypes);
   }

   @Override
   public String getIdentifier()
   {
      // Fixed identifier; it is the only thing equals compares.
      return "fce87a1f7443d65c9b2585be3d13e07d541bc027";
   }

   @Override
   public Object get()
   {
      // Returns this bean as its own Supplier value.
      return this;
   }

   public TaskController create(CreationalContext<TaskController> creationalContext)
   {
      InjectableReferenceProvider<Contextual> taskServiceProvider = taskServiceSupplier.get();
      // Each dependency is obtained under a child creational context, built from its provider and
      // the controller's context, so objects created for it are recorded with this controller.
      TaskService taskService = (TaskService) taskServiceProvider.get(CreationalContextImpl.child(taskServiceProvider, creationalContext));
      InjectableReferenceProvider<Contextual> agentServiceProvider = agentServiceSupplier.get();
      AgentService agentService = (AgentService) agentServiceProvider.get(CreationalContextImpl.child(agentServiceProvider, creationalContext));
      InjectableReferenceProvider<Contextual> mapperProvider = mapperSupplier.get();
      Mapper mapper = (Mapper) mapperProvider.get(CreationalContextImpl.child(mapperProvider, creationalContext));
      InjectableReferenceProvider<Contextual> messagesProvider = messagesSupplier.get();
      Messages messages = (Messages) messagesProvider.get(CreationalContextImpl.child(messagesProvider, creationalContext));
      // The order matches the controller's constructor: TaskService, AgentService, Mapper,
      // Messages. The field declaration order below differs and does not matter.
      return new TaskController(taskService, agentService, mapper, messages);
   }

   public TaskController get(CreationalContext<TaskController> creationalContext)
   {
      ArcContainer container = Arc.container();
      // The supplied context is unused; a new context bound to this bean is passed to the
      // singleton context, which reuses an existing instance if there is one.
      CreationalContextImpl<TaskController> ctxImpl = new CreationalContextImpl<>(this);
      return (TaskController) container.getActiveContext(Singleton.class).get(this, ctxImpl);
   }

   public Set<Type> getTypes()
   {
      return types;
   }

   public Class<? extends java.lang.annotation.Annotation> getScope()
   {
      // The scope reported here must match the context that get uses.
      return Singleton.class;
   }

   public Set<Class<? extends java.lang.annotation.Annotation>> getStereotypes()
   {
      return stereotypes;
   }

   public Class<?> getBeanClass()
   {
      return TaskController.class;
   }

   public boolean equals(Object o)
   {
     // Equal for the same object or for any InjectableBean with the same identifier; false for
     // null and for other objects.
     return this == o ? true
         : o == null
         ? false
         : o instanceof InjectableBean
            ? getIdentifier().equals(((InjectableBean<?>) o).getIdentifier())
            : false;
   }
 
   public int hashCode()
   {
      // A constant for every instance of this class, so instances that are equal by identifier
      // hash the same.
      return -361521692;
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // T is inferred as unchecked and the cast is erased, so checked throwables propagate
      // undeclared and the method never returns normally.
      throw (T) thrown;
   }

   private final Set<Type> types;
   /**
    * Each supplier is called again on every create rather than being resolved once.
    */
   private final Supplier<InjectableReferenceProvider<Contextual>> messagesSupplier;
   private final Supplier<InjectableReferenceProvider<Contextual>> agentServiceSupplier;
   private final Supplier<InjectableReferenceProvider<Contextual>> taskServiceSupplier;
   private final Supplier<InjectableReferenceProvider<Contextual>> mapperSupplier;
   private final Set<java.lang.Class<? extends java.lang.annotation.Annotation>> stereotypes;
}
