/*
 * Client proxy for OptionalPropertiesService. get(Task), update(Task, String) and toString() find
 * the application-scoped instance through the context stored at construction and forward each call
 * with the same arguments.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class OptionalPropertiesService_ClientProxy extends OptionalPropertiesService implements ClientProxy {

    private final OptionalPropertiesService_Bean bean;
    private final InjectableContext context;

    public OptionalPropertiesService_ClientProxy(OptionalPropertiesService_Bean bean) {
        this.bean = bean;
        ArcContainer container = Arc.container();
        // Fetched once, so the container must be running when the proxy is built.
        this.context = container.getActiveContext(bean.getScope());
    }

    private OptionalPropertiesService delegate() {
      OptionalPropertiesService_Bean bean = this.bean;
      // Looks the instance up on each call; the proxy itself holds none.
      return (OptionalPropertiesService) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
      return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
      return bean;
    }

    /**
     * If available, we always invoke {@link Object#toString()} on the underlying contextual instance.
     */
    public String toString() {
      if (bean != null) {
        return delegate().toString();
      }
      return super.toString();
    }

    public String get(Task task) {
      // When bean is null, as during the superclass constructor, the superclass method runs
      // instead of the delegate's.
      if (bean != null) {
            return delegate().get(task);
      } else {
        return super.get(task);
      }
    }

    public void update(Task task, String content) {
      if (bean != null) {
            // The task and content reach the delegate unchanged; nothing is checked here.
            delegate().update(task, content);
            return;
      } else {
        super.update(task, content);
        return;
      }
    }

}
