/*
 * Describes a synthetic Flyway bean to the container, with the qualifiers Named "flyway_objects",
 * FlywayDataSource "objects" and Any, and the bean name flyway_objects. The constructor resolves
 * the Flyway type and then fixes the qualifier set. Each get(CreationalContext) call runs create,
 * which takes the instance from a supplier found in ArcRecorder.supplierMap under its own key. get
 * then hands that instance, this bean and the context to
 * CreationalContextImpl.addDependencyToParent before returning it.
 */
package org.flywaydb.core;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.flyway.FlywayDataSource_Shared_AnnotationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.CreationException;
import javax.inject.Named_Shared_AnnotationLiteral;

public class Flyway_f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Contains only the Flyway class, resolved through the thread's context class loader.
     */
    private final Set types;
    
    /**
     * Unmodifiable qualifier literals, fixed once the constructor ends.
     */
    private final Set qualifiers;
    
    private final Map params;
    
    public Flyway_f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7_Synthetic_Bean() {
        
        ClassLoader tccl = Thread.currentThread().getContextClassLoader();
        Set typesAndQualifiers = new HashSet<>();
        
        Class<?> clasz = null;
        
        try {
            clasz = Class.forName("org.flywaydb.core.Flyway", true, tccl);
            typesAndQualifiers.add(clasz);
        } catch (Throwable t) {
            // A class that fails to load makes the constructor throw the original throwable.
            throw rethrow(t);
        }
        
        types = Collections.unmodifiableSet(typesAndQualifiers);
        // Starts a new set, because types is a view over the old one. Adding to the old set would
        // leak qualifiers into types.
        typesAndQualifiers = new HashSet<>();
        
        // Its value equals getName, so the two have to change together.
        typesAndQualifiers.add(new Named_Shared_AnnotationLiteral("flyway_objects"));
        typesAndQualifiers.add(new FlywayDataSource_Shared_AnnotationLiteral("objects"));
        typesAndQualifiers.add(Any.Literal.INSTANCE);
        
        qualifiers = Collections.unmodifiableSet(typesAndQualifiers);
        params = Collections.emptyMap();
    }
    
    public String getIdentifier() {
        return "f1ca4c38f9acaeeb2a55305144eed2bc3ca442f7";
    }
    
    @Override
    public Object get() {
        return this;
    }
    
    // The instance comes from the supplier registered by the recorder during runtime init
    @Override
    public Flyway create(CreationalContext arg0) {
        // This key differs from the identifier; until a supplier is stored under it, the lookup
        // returns null.
        Supplier<?> supplier = (Supplier<?>) ArcRecorder.supplierMap.get("org_flywaydb_core_Flyway_1a73a48313ebb0ec01b6853794606afcc3dc7300");
        if (supplier != null) {
            return (Flyway) supplier.get();
        }
        // Thrown when the supplier map holds nothing for the key.
        throw new CreationException("Synthetic bean instance for org.flywaydb.core.Flyway not initialized yet: org_flywaydb_core_Flyway_1a73a48313ebb0ec01b6853794606afcc3dc7300\n"
                + "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n"
                + "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    }
    
    @Override
    public Flyway get(CreationalContext creationalContext) {
        // No instance is cached, so every call asks the supplier again. If create throws, nothing
        // is registered.
        Flyway instance = create(creationalContext);
        // The dependency call gets this bean, the new instance and the caller's context.
        CreationalContextImpl.addDependencyToParent(this, instance , creationalContext);
        return instance;
        
    }
    
    @Override
    public Set getTypes() {
        return types;
    }
    
    @Override
    public Set getQualifiers() {
        return qualifiers;
    }
    
    @Override
    public Class getBeanClass() {
        return Flyway.class;
    }
    
    @Override
    public String getName() {
        return "flyway_objects";
    }
    
    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean<?>) {
            // Equality depends on identifier strings alone, not on class.
            return getIdentifier().equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Constant to stay consistent with equals; it must change if getIdentifier does.
        return 1583633276;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
