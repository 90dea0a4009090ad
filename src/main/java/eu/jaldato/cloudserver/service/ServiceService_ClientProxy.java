/*
 * Forwards each ServiceService call to the application-scoped instance that delegate() fetches
 * from the context captured at construction. An injected reference therefore stays the same proxy
 * object while the real instance lives in the context.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.enums.ServiceFeature;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class ServiceService_ClientProxy extends eu.jaldato.cloudserver.service.ServiceService
  implements ClientProxy {

  private final eu.jaldato.cloudserver.service.ServiceService_Bean bean;

  private final InjectableContext context;

  public ServiceService_ClientProxy(ServiceService_Bean bean) {
    this.bean = bean;
    this.context = Arc.container().getActiveContext(bean.getScope());
  }

  private ServiceService delegate() {
    eu.jaldato.cloudserver.service.ServiceService_Bean local = bean;
    return (ServiceService) ClientProxies.getApplicationScopedDelegate(context, local);
  }

  /**
   * Resolves through delegate(), so it yields the real instance rather than this proxy.
   */
  public Object arc_contextualInstance() {
    return delegate();
  }

  @Override public InjectableBean arc_bean() {
    return bean;
  }

  @Override public String toString() {
    if (bean == null) {
      return super.toString();
    }
    return delegate().toString();
  }

  @Override public String containerPathForFeature(ServiceFeature feature) {
    // While ServiceService's constructor runs, bean is still unassigned, so the feature lookup
    // runs the inherited code on the proxy itself instead of delegating.
    if (bean == null) {
      return super.containerPathForFeature(feature);
    }
    return delegate().containerPathForFeature(feature);
  }

  @Override public String containerNameForFeature(ServiceFeature feature) {
    if (bean == null) {
      return super.containerNameForFeature(feature);
    }
    return delegate().containerNameForFeature(feature);
  }
}
