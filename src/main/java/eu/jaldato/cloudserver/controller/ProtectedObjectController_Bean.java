/*
 * Builds ProtectedObjectController for ArC as a singleton JAX-RS resource. It has four constructor
 * dependencies, one injected field and an interceptor. The constructor only stores the service,
 * mapper and interceptor suppliers, but it builds the supplier for the isSPP field itself,
 * describing that field as a Boolean injection point qualified by a ConfigProperty literal. create
 * first resolves the constructor dependencies under child creational contexts. It then
 * instantiates ProtectedObjectController_Subclass with ctx and the interceptor, and only after
 * construction assigns isSPP. get serves the instance cached by the Singleton context.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ProtectedObjectController_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Set stereotypes;

    /**
     * Supplies the isSPP field value; unlike the other suppliers it is built here rather than
     * passed in.
     */
    private final Supplier booleanSupplier;

    private final Supplier taskServiceSupplier;

    private final Supplier protectedObjectServiceSupplier;

    private final Supplier agentServiceSupplier;

    private final Supplier mapperSupplier;

    /**
     * Yields the InjectableInterceptor passed to the subclass, which wraps the controller's
     * intercepted methods.
     */
    private final Supplier interceptorSupplier;

    public ProtectedObjectController_Bean(Supplier beanSupplier, Supplier taskServiceSupplier, Supplier
            protectedObjectServiceSupplier, Supplier agentServiceSupplier, Supplier mapperSupplier, Supplier
            interceptorSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The qualifier set decides which bean satisfies the Boolean injection point; it
            // carries the ConfigProperty literal with the property name microserver.spp.
            Set qualifiers = new HashSet();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile" +
                    ".config.configproperty.unconfigureddvalue", "microserver.spp"));
            // The annotation set repeats the ConfigProperty literal and adds @Inject, so it
            // describes every annotation present on the isSPP field, not just its qualifiers.
            Set annotations = new HashSet();
            annotations.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config" +
                    ".configproperty.unconfigureddvalue", "microserver.spp"));
            annotations.add(InjectLiteral.INSTANCE);
            // CurrentInjectionPointProvider wraps beanSupplier with metadata for the isSPP field,
            // located via Reflections.findField. The FixedValueSupplier always returns that same
            // wrapper, so the metadata is built once here rather than on every create.
            this.booleanSupplier = new FixedValueSupplier((new CurrentInjectionPointProvider(this, beanSupplier, Class.forName("java.lang.Boolean", true, cl), qualifiers, annotations, Reflections.findField(ProtectedObjectController.class, "isSPP"), -1)));
            this.taskServiceSupplier = taskServiceSupplier;
            this.protectedObjectServiceSupplier = protectedObjectServiceSupplier;
            this.agentServiceSupplier = agentServiceSupplier;
            this.mapperSupplier = mapperSupplier;
            this.interceptorSupplier = interceptorSupplier;
            Set types = new HashSet();
            types.add(Class.forName("eu.jaldato.cloudserver.controller.ProtectedObjectController", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);

            Set stereotypes = new HashSet();
            stereotypes.add(javax.ws.rs.Path.class);
            this.stereotypes = Collections.unmodifiableSet(stereotypes);

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }
    public String getIdentifier() {
        return "47d56225580ac8fec916f196cee176652dd44e46";
    }

    public Object get() {
        return this;
    }

    /**
     * Dependencies are resolved in constructor-parameter order: TaskService,
     * ProtectedObjectService, AgentService, then Mapper inside the argument list. Each comes from
     * its provider under CreationalContextImpl.child(provider, ctx), so it is released together
     * with the controller.
     */
    @Override
    public ProtectedObjectController create(CreationalContext ctx) {
        InjectableReferenceProvider rp = (InjectableReferenceProvider) this.taskServiceSupplier.get();
        TaskService taskService =
                (TaskService) rp.get(CreationalContextImpl.child(rp, ctx));
        InjectableReferenceProvider rp_ = (InjectableReferenceProvider)
                this.protectedObjectServiceSupplier.get();
        ProtectedObjectService protectedObjectService = (ProtectedObjectService) rp_.get
                (CreationalContextImpl.child(rp_, ctx));
        InjectableReferenceProvider rp1 = (InjectableReferenceProvider) this.agentServiceSupplier.get();
        AgentService agentService =
                (AgentService) rp1.get(CreationalContextImpl.child(rp1, ctx));
        InjectableReferenceProvider rp2 = (InjectableReferenceProvider) this.mapperSupplier.get();
        // The subclass receives ctx and the interceptor in addition to the four services, so the
        // returned object runs intercepted methods through that interceptor; callers get it typed
        // as ProtectedObjectController.
        ProtectedObjectController controller
                = new ProtectedObjectController_Subclass
                (taskService, protectedObjectService, agentService, (Mapper)
                        rp2.get(CreationalContextImpl.child
                                (rp2, ctx)), ctx,
                (InjectableInterceptor) this.interceptorSupplier.get());
        // Field injection happens after the constructor returns, so isSPP is still unset while the
        // constructor runs.
        try {
            InjectableReferenceProvider rp3 = (InjectableReferenceProvider)
                    this.booleanSupplier.get();
            controller.isSPP = (java.lang.Boolean)
                    rp3.get(CreationalContextImpl.child
                            (rp3, ctx));
        } catch (RuntimeException subEx) {
            // Wraps any RuntimeException from resolving the config value in one that names the
            // target field, keeping the original as the cause.
            throw new RuntimeException("Error injecting java.lang.Boolean eu.jaldato.cloudserver" +
                    ".controller.ProtectedObjectController.isSPP", subEx);
        }
        return controller;
    }

    @Override
    public ProtectedObjectController get(CreationalContext ctx) {
        // Only the first call reaches create, through the Singleton context; later calls return
        // the same intercepted controller.
        return (ProtectedObjectController) Arc.container().getActiveContext(Singleton.class).get(this,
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
        return ProtectedObjectController.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Equal to any InjectableBean with the same identifier, regardless of its class; null and
        // other objects are unequal.
        if (other instanceof InjectableBean) {
            return getIdentifier().equals(((InjectableBean) other).getIdentifier());
        }
        return false;

    }

    /**
     * Fixed per class, keeping hashing consistent with identifier-based equality.
     */
    public int hashCode() {
        return -626287745;
    }

    /**
     * Lets checked exceptions from the constructor, such as ClassNotFoundException, propagate
     * unchanged by inferring E as RuntimeException.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e)
            throws E {
        throw (E) e;
    }
}
