/*
 * Describes to the Quarkus ArC container an application-scoped bean whose instances are DBObjects,
 * offered under the types DB, DBObjects and Object. The container calls create to build the real
 * instance, which fills its daoManager, flyway and taskService fields in that order from the three
 * suppliers given to the constructor. get(CreationalContext) hands out one shared client proxy
 * instead of the instance. Two bean objects count as equal whenever their identifier strings
 * match.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.flyway.FlywayDataSource_Shared_AnnotationLiteral;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.flywaydb.core.Flyway;

public class DBObjects_Bean implements InjectableBean, Supplier {
    /**
     * Bean types, fixed once by the constructor and wrapped read-only; getTypes returns this same
     * set.
     */
    private final Set types;

    /**
     * Volatile so that a proxy stored by one thread is seen by other threads reading the field.
     */
    private volatile DBObjects_ClientProxy proxy;

    /**
     * Reads the field once into a local, then builds and stores a proxy only when none is cached
     * yet; later calls reuse the stored proxy.
     */
    private DBObjects_ClientProxy proxy() {
        DBObjects_ClientProxy proxy = this.proxy;
        return proxy == null ? (this.proxy = new DBObjects_ClientProxy(this)) : proxy;
    }

    /**
     * Provider supplier for the DAOManager field, kept exactly as passed in.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * Holds a wrapper around the Flyway provider rather than the supplier passed in, so the Flyway
     * lookup can see which field it is filling.
     */
    private final Supplier injectProviderSupplier2;

    private final Supplier injectProviderSupplier3;

    /**
     * Each class must be loadable through the thread's context class loader; any failure,
     * including a checked ClassNotFoundException, is rethrown unchanged through sneakyThrow.
     */
    public DBObjects_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Qualifier set for the Flyway injection point: the data-source literal named
            // "objects".
            HashSet qualifiers = new HashSet();
            FlywayDataSource_Shared_AnnotationLiteral dataSourceLiteral = new FlywayDataSource_Shared_AnnotationLiteral("objects");
            qualifiers.add(dataSourceLiteral);
            // Annotations on the flyway field itself: the same data-source literal plus @Inject.
            HashSet annotations = new HashSet();
            FlywayDataSource_Shared_AnnotationLiteral annotationDataSourceLiteral = new FlywayDataSource_Shared_AnnotationLiteral("objects");
            annotations.add(annotationDataSourceLiteral);
            InjectLiteral injectAnnotation = InjectLiteral.INSTANCE;
            annotations.add(injectAnnotation);
            // Finds DBObjects.flyway by reflection so the injection point describes that exact
            // field.
            Field flywayField = Reflections.findField(DBObjects.class, "flyway");
            Class flywayClass = Class.forName("org.flywaydb.core.Flyway", true, contextClassLoader);
            // Wraps the supplier passed in, together with this bean, the Flyway type, the
            // qualifiers, the annotations and the field.
            CurrentInjectionPointProvider flywayProvider = new CurrentInjectionPointProvider((InjectableBean)this, injectProviderSupplier2, flywayClass, qualifiers, annotations, flywayField, -1);
            // FixedValueSupplier returns the same wrapper on every get.
            this.injectProviderSupplier2 = new FixedValueSupplier(flywayProvider);
            this.injectProviderSupplier3 = injectProviderSupplier3;
            HashSet beanTypes = new HashSet();
            Class dbClass = Class.forName("eu.jaldato.cloudserver.db.DB", true, contextClassLoader);
            beanTypes.add(dbClass);
            Class dbObjectsClass = Class.forName("eu.jaldato.cloudserver.db.DBObjects", true, contextClassLoader);
            beanTypes.add(dbObjectsClass);
            Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
            beanTypes.add(objectClass);
            // Read-only, so callers of getTypes cannot change the bean's types.
            this.types = Collections.unmodifiableSet(beanTypes);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Constant identifier; equals compares only this string.
     */
    public String getIdentifier() {
        return "4aff407958c384528ad969dfa70647c2320948f2";
    }

    /**
     * As a Supplier, this object yields itself.
     */
    public Object get() {
        return this;
    }

    /**
     * Each field gets a child of the given creational context, so its dependents are tracked under
     * the parent. If a provider throws a RuntimeException, it is wrapped in a message naming the
     * type and field, and the fields after it stay unset.
     */
    public DBObjects create(CreationalContext context) {
        DBObjects instance = new DBObjects();
        CreationalContextImpl childContext = null;

        try {
            Object provider = this.injectProviderSupplier1.get();
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            instance.daoManager = (DAOManager)((InjectableReferenceProvider)provider).get(childContext);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting eu.jaldato.cloudserver.dao.DAOManager eu.jaldato.cloudserver.db.DBObjects.daoManager", e);
        }

        try {
            Object provider = this.injectProviderSupplier2.get();
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            instance.flyway = (Flyway)((InjectableReferenceProvider)provider).get(childContext);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.flywaydb.core.Flyway eu.jaldato.cloudserver.db.DBObjects.flyway", e);
        }

        try {
            Object provider = this.injectProviderSupplier3.get();
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            instance.taskService = (TaskService)((InjectableReferenceProvider)provider).get(childContext);
            // The instance is returned only after all three fields are set.
            return instance;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting eu.jaldato.cloudserver.service.TaskService eu.jaldato.cloudserver.db.DBObjects.taskService", e);
        }
    }

    /**
     * Returns the shared proxy, never the instance from create; the context argument is not used.
     */
    public DBObjects get(CreationalContext context) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DBObjects.class;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Any other InjectableBean with the same identifier counts as equal; objects of other
            // types never do.
            return other instanceof InjectableBean ? "4aff407958c384528ad969dfa70647c2320948f2".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        // Constant, so the hash never changes between calls.
        return 1032643360;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
        // The cast is unchecked, so the original throwable propagates as it is; the return type
        // only lets callers write throw sneakyThrow(e).
        throw (T)thrown;
    }
}
