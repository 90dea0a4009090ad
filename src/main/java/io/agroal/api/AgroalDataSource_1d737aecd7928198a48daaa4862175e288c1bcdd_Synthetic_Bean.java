/*
 * Registers with Quarkus ArC a singleton synthetic bean that exposes an AgroalDataSource under the
 * name and data-source qualifier "metadata". The constructor builds the bean types and the
 * qualifier set once, and ArC matches injection points against them. A lookup goes through
 * get(CreationalContext), which asks the active Singleton context for the instance. When that
 * context holds none, it calls create, which takes the real object from a supplier stored in
 * ArcRecorder.supplierMap.
 */
package io.agroal.api;

import io.quarkus.agroal.DataSource_Shared_AnnotationLiteral;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.CreationException;
import javax.inject.Named_Shared_AnnotationLiteral;
import javax.inject.Singleton;

public class AgroalDataSource_1d737aecd7928198a48daaa4862175e288c1bcdd_Synthetic_Bean
        implements InjectableBean, Supplier {

    /**
     * Bean types that injection points are matched against; wrapped unmodifiable, so callers of
     * getTypes cannot change them.
     */
    private final Set types;
    private final Set qualifiers;
    private final Map params;

    public AgroalDataSource_1d737aecd7928198a48daaa4862175e288c1bcdd_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            HashSet set = new HashSet();
            // Loaded and initialized through the thread context class loader; if the type is not
            // visible there, ClassNotFoundException leaves the constructor unwrapped via rethrow.
            Class type = Class.forName("javax.sql.DataSource", true, classLoader);
            set.add(type);
            type = Class.forName("io.agroal.api.AgroalDataSource", true, classLoader);
            set.add(type);
            types = Collections.unmodifiableSet(set);
            set = new HashSet();
            Named_Shared_AnnotationLiteral namedLiteral = new Named_Shared_AnnotationLiteral("metadata");
            set.add(namedLiteral);
            DataSource_Shared_AnnotationLiteral dataSourceLiteral = new DataSource_Shared_AnnotationLiteral("metadata");
            set.add(dataSourceLiteral);
            Any.Literal anyLiteral = Any.Literal.INSTANCE;
            set.add(anyLiteral);
            qualifiers = Collections.unmodifiableSet(set);
            params = Collections.emptyMap();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getIdentifier() {
        return "1d737aecd7928198a48daaa4862175e288c1bcdd";
    }

    @Override
    public Object get() {
        // As a plain Supplier the object returns itself, the bean descriptor, not a data source.
        return this;
    }

    @Override
    public AgroalDataSource create(CreationalContext context) {
        try {
            // The key differs from getIdentifier and is read on every call; until the recorder has
            // put a supplier under it, create falls through to the CreationException below.
            Object supplier = ArcRecorder.supplierMap.get("io_agroal_api_AgroalDataSource_d0be1be8f1ccfba3dce440740ae11c2bc68818e5");
            if (supplier != null)
                return (AgroalDataSource) ((Supplier) supplier).get();

            throw new CreationException("Synthetic bean instance for io.agroal.api.AgroalDataSource not initialized yet: " + "io_agroal_api_AgroalDataSource_d0be1be8f1ccfba3dce440740ae11c2bc68818e5\n" + "\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n" + "\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        catch (Throwable thrown) {
            // Passes the CreationException, or a ClassCastException from the cast, on unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public AgroalDataSource get(CreationalContext arc_ctx) {
        ArcContainer container = Arc.container();
        // A fresh creational context is built for this bean; the arc_ctx argument is not used.
        CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)this);
        // The Singleton context returns the instance it already holds and calls create only when
        // it has none.
        Context context = container.getActiveContext(Singleton.class);
        return (AgroalDataSource)context.get((Contextual)this, creationalContext);
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getBeanClass() {
        return AgroalDataSource.class;
    }

    public String getName() {
        // Same value as the @Named qualifier built in the constructor.
        return "metadata";
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.SYNTHETIC;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                if (obj instanceof InjectableBean) {
                    // Equality rests on the identifier alone, so any InjectableBean reporting this
                    // identifier compares equal; null or a non-bean gives false.
                    return "1d737aecd7928198a48daaa4862175e288c1bcdd".equals(((InjectableBean)obj).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Constant, so every instance of this class hashes alike, matching equals for these
        // instances.
        return -247080636;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
