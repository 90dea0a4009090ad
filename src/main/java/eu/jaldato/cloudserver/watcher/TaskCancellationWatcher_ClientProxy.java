/*
 * Stands in for TaskCancellationWatcher wherever it is injected. Each call to run, register or
 * toString looks up the current instance in the application context captured at construction and
 * forwards the call to it. Callers therefore never hold the real watcher directly.
 */
package eu.jaldato.cloudserver.watcher;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class TaskCancellationWatcher_ClientProxy extends TaskCancellationWatcher implements ClientProxy {
      private final TaskCancellationWatcher_Bean bean;
      private final InjectableContext context;

      public TaskCancellationWatcher_ClientProxy(TaskCancellationWatcher_Bean bean) {
         this.bean = bean;
         // Captures the context that is active for the bean's scope when the proxy is built; each
         // call resolves the instance from it.
         this.context = Arc.container().getActiveContext(bean.getScope());
      }

      private TaskCancellationWatcher arc$delegate() {
         TaskCancellationWatcher_Bean bean = this.bean;
         // Resolves the single application-scoped instance on every call instead of caching it in
         // a field.
         return (TaskCancellationWatcher)ClientProxies.getApplicationScopedDelegate(context, bean);
      }

      public Object arc_contextualInstance() {
         return arc$delegate();
      }

      public InjectableBean arc_bean() {
         return this.bean;
      }

      public String toString() {
         if (bean != null) {
            return arc$delegate().toString();
         } else {
            return super.toString();
         }
      }

      public void run() {
         // bean is null only while the superclass constructor runs, before this field is assigned.
         // A method called at that point falls back to the inherited code.
         if (bean != null) {
            arc$delegate().run();
         } else {
            super.run();
         }
      }

      public void register(String taskId) {
         if (bean != null) {
            arc$delegate().register(taskId);
         } else {
            super.register(taskId);
         }
      }
   }
