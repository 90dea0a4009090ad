/*
 * Stands in for AuthService wherever it is injected: each call finds the application-scoped
 * instance through the container and forwards to it. The context is fetched once in the
 * constructor, so the proxy must be built while the container is running.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.AuthenticationResponse;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class AuthService_ClientProxy extends AuthService implements ClientProxy {

    private final AuthService_Bean bean;
    private final InjectableContext context;

    public AuthService_ClientProxy(AuthService_Bean bean) {
        this.bean = bean;
        ArcContainer container = Arc.container();
        this.context = container.getActiveContext(bean.getScope());
    }

    /**
     * Looks up the instance on every call from the stored context and bean, so the proxy keeps no
     * reference to it.
     */
    private AuthService delegate() {
      AuthService_Bean bean = this.bean;
      return (AuthService) ClientProxies.getApplicationScopedDelegate(context, bean);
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

    public AuthenticationResponse authenticate(String header) {
      // A null bean, as during the superclass constructor before this constructor sets it, runs
      // AuthService's own method instead of forwarding.
      if (bean != null) {
            return delegate().authenticate(header);
      } else {
        return super.authenticate(header);
      }
    }

}
