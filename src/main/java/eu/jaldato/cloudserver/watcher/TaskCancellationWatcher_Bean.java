/*
 * Registers TaskCancellationWatcher with the Quarkus ArC container as an application-scoped bean
 * that can be injected as Runnable, TaskCancellationWatcher or Object. Each lookup through
 * get(CreationalContext) returns one shared client proxy. create builds the real instance, taking
 * its TaskService dependency from the supplied provider. The proxy later gets that instance from
 * the application context, and beans compare equal by their identifier string.
 */
package eu.jaldato.cloudserver.watcher;

import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class TaskCancellationWatcher_Bean implements InjectableBean, Supplier  {
   private final java.util.Set types;

   /**
    * Set lazily by proxy(); volatile so a proxy built on one thread is fully visible to other
    * threads.
    */
   private volatile TaskCancellationWatcher_ClientProxy proxy;

   private TaskCancellationWatcher_ClientProxy proxy() {
      // Reads the field once into p. Two racing threads may each build a proxy and the last write
      // wins, but both wrap this same bean, so either one works.
      TaskCancellationWatcher_ClientProxy p = proxy; if (p == null) { proxy = (p = new TaskCancellationWatcher_ClientProxy(this)); }
      return p;
   }

   public TaskCancellationWatcher_Bean(Supplier injectProviderSupplier1) {
      try {
         ClassLoader classloader = Thread.currentThread().getContextClassLoader();
         this.injectProviderSupplier1 = injectProviderSupplier1;
         HashSet hashSet = new HashSet();
         // Classes load through the thread's context class loader with initialization; a missing
         // class ends the constructor through rethrow.
         Class runnableClazz = Class.forName("java.lang.Runnable", true, classloader);
         hashSet.add(runnableClazz);
         Class watcherClazz = Class.forName("eu.jaldato.cloudserver.watcher.TaskCancellationWatcher", true, classloader);
         hashSet.add(watcherClazz);
         Class objectClazz = Class.forName("java.lang.Object", true, classloader);
         hashSet.add(objectClazz);
         types = Collections.unmodifiableSet(hashSet);
      } catch (Throwable t) {
         // Rethrows the original Throwable unchanged, checked or not. The throw statement lets the
         // compiler treat the final types field as assigned on every normal path.
         throw rethrow(t);
      }
   }

   public String getIdentifier() {
      // Fixed identifier; equals and the startup observer use this same string to match or find
      // this bean.
      return "129ef6367ae788c8302813dfab9f405948412df8";
   }

   public Object get() {
      // As a Supplier, the bean yields itself.
      return this;
   }

   public TaskCancellationWatcher create(CreationalContext creationalContext) {
      // The provider is fetched when an instance is created, not in the constructor. The child
      // creational context ties any dependent objects made for TaskService to this instance's
      // context.
      InjectableReferenceProvider injectProviderArgument1 = (InjectableReferenceProvider)injectProviderSupplier1.get();

      return new TaskCancellationWatcher((TaskService)injectProviderArgument1.get(CreationalContextImpl.child(injectProviderArgument1, creationalContext)));
   }

   @Override
   public TaskCancellationWatcher get(CreationalContext creationalContext) {
      // Returns the shared client proxy rather than a new instance; the real object comes from
      // create.
      return (TaskCancellationWatcher)proxy();
   }

   @Override
   public java.util.Set getTypes() {
      return types;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return TaskCancellationWatcher.class;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null) {
         if (obj instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, even if it is a
            // different object.
            return "129ef6367ae788c8302813dfab9f405948412df8".equals(((InjectableBean)obj).getIdentifier());
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Constant, so the hash never changes for this bean.
      return -304352469;
   }

   private final Supplier injectProviderSupplier1;

   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
