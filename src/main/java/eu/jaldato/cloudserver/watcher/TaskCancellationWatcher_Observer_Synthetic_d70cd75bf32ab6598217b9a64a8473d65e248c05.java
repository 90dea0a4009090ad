/*
 * Observes io.quarkus.runtime.StartupEvent for TaskCancellationWatcher. On startup, notify looks
 * the bean up by its identifier, takes its client proxy and forces the contextual instance to
 * exist. The watcher is therefore built when the application starts rather than on first use.
 */
package eu.jaldato.cloudserver.watcher;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InstanceHandle;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

public class TaskCancellationWatcher_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05 implements InjectableObserverMethod  {
   private final Type observedType;

   private Supplier declaringProviderSupplier;

   public TaskCancellationWatcher_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05() {
      try {
         // Loads the observed event type by name through the context class loader; a failure
         // rethrows the original Throwable.
         observedType = (Type)Class.forName("io.quarkus.runtime.StartupEvent", true, Thread.currentThread().getContextClassLoader());
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public Type getObservedType() {
      return observedType;
   }

   public Class getBeanClass() {
      return TaskCancellationWatcher.class;
   }

   public void notify(EventContext eventContext) {
      ArcContainer container = Arc.container();
      // This identifier must match the one returned by TaskCancellationWatcher_Bean.getIdentifier,
      // or the lookup finds the wrong bean or none.
      InjectableBean bean = container.bean("129ef6367ae788c8302813dfab9f405948412df8");
      InstanceHandle handle = container.instance(bean);
      ClientProxy proxy = (ClientProxy)handle.get();
      // The returned instance is discarded; the call matters only because it makes the application
      // context create the watcher.
      proxy.arc_contextualInstance();
   }

   public String getDeclaringBeanIdentifier() {
      return null;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
