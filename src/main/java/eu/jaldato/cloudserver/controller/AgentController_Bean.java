/*
 * Wires AgentController into ArC as a singleton bean with two constructor dependencies. The
 * suppliers given to the constructor are only stored; they are resolved inside create, each
 * yielding an InjectableReferenceProvider. Each instance is fetched under a child creational
 * context of ctx, which ties dependent objects to the controller's lifecycle. The javax.ws.rs.Path
 * stereotype marks the bean as a JAX-RS resource, and get hands out the one instance kept by the
 * Singleton context.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.service.AgentConfigService;
import eu.jaldato.cloudserver.service.AgentService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class AgentController_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Set stereotypes;

    /**
     * Kept unresolved so the AgentService provider is looked up only when create runs, not while
     * the bean is being registered.
     */
    private final Supplier agentServiceSupplier;

    /**
     * Like agentServiceSupplier, it is resolved lazily in create.
     */
    private final Supplier agentConfigServiceSupplier;

    public AgentController_Bean(Supplier agentServiceSupplier, Supplier agentConfigServiceSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.agentServiceSupplier = agentServiceSupplier;
            this.agentConfigServiceSupplier = agentConfigServiceSupplier;
            Set types = new HashSet();
            types.add(Class.forName("eu.jaldato.cloudserver.controller.AgentController", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);

            Set stereotypes = new HashSet();
            // Records javax.ws.rs.Path as the stereotype, which getStereotypes reports to the
            // container.
            stereotypes.add(javax.ws.rs.Path.class);
            this.stereotypes = Collections.unmodifiableSet(stereotypes);

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }
    public String getIdentifier() {
        return "dc95e0d56a9d905c689d68c0b6e1c2ab6ab9dac2";
    }

    public Object get() {
        return this;
    }

    @Override
    public AgentController create(CreationalContext ctx) {
        // Each supplier yields a reference provider; CreationalContextImpl.child(rp, ctx)
        // registers the dependency under ctx so it can be released together with the controller.
        InjectableReferenceProvider rp = (InjectableReferenceProvider) this.agentServiceSupplier.get();
        AgentService agentService =
                (AgentService) rp.get(CreationalContextImpl.child(rp,
                        ctx));
        InjectableReferenceProvider rp_ = (InjectableReferenceProvider)
                this.agentConfigServiceSupplier.get();
        // AgentConfigService is resolved inside the argument list, after AgentService, in the
        // order of the constructor's parameters.
        return new AgentController(agentService, (AgentConfigService)
                rp_.get(CreationalContextImpl.child(rp_, ctx)));
    }

    @Override
    public AgentController get(CreationalContext ctx) {
        // Returns the single cached controller, calling create only the first time through the
        // Singleton context.
        return (AgentController) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl
                <>(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Set getStereotypes() {
        return stereotypes;
    }

    public Class getBeanClass() {
        return AgentController.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Any InjectableBean with the same identifier counts as equal; other types and null do
        // not.
        if (other instanceof InjectableBean) {
            return getIdentifier().equals(((InjectableBean) other).getIdentifier());
        }
        return false;

    }

    /**
     * Fixed per class, so it stays consistent with identifier-based equality.
     */
    public int hashCode() {
        return -1273899476;
    }

    /**
     * Passes checked exceptions from the constructor through unchanged by inferring E as
     * RuntimeException at the call site.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e)
            throws E {
        throw (E) e;
    }
}
