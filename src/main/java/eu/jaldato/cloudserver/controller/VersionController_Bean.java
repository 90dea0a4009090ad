/*
 * Registers VersionController with the Quarkus Arc container as a Singleton-scoped bean that
 * carries the JAX-RS Path stereotype, and injects its version field from the configuration
 * property quarkus.application.version. The constructor builds the field's injection-point
 * description and wraps it in a supplier. create then builds the controller with its no-argument
 * constructor and assigns the field from that supplier's provider. get(CreationalContext) leaves
 * creation to the active Singleton context. Equality rests on the identifier string.
 */
package eu.jaldato.cloudserver.controller;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Singleton;
import javax.ws.rs.Path;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class VersionController_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Set stereotypes;
  /**
   * This holds the fixed provider for the version field's injection point. It is built once in the
   * constructor and read on every create.
   */
  private final Supplier versionSupplier;

  public VersionController_Bean(Supplier supplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      HashSet qualifiers = new HashSet();
      // The qualifier set holds the ConfigProperty literal, which is what selects the
      // configuration value for quarkus.application.version.
      ConfigProperty_Shared_AnnotationLiteral qualifierLiteral = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "quarkus.application.version");
      qualifiers.add(qualifierLiteral);
      // The annotation set repeats the literal and adds Inject, describing every annotation
      // present on the field.
      HashSet annotations = new HashSet();
      ConfigProperty_Shared_AnnotationLiteral annotationLiteral = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "quarkus.application.version");
      annotations.add(annotationLiteral);
      InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
      annotations.add(injectLiteral);
      // The reflected field is handed to the injection-point provider so it can describe where the
      // value goes. An equal literal is kept in both sets because one holds qualifiers and the
      // other holds all annotations.
      Field versionField = Reflections.findField(VersionController.class, "version");
      Class stringType = Class.forName("java.lang.String", true, classLoader);
      CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(this, supplier, stringType, qualifiers, annotations, versionField, -1);
      // Wrapping the provider means every call to versionSupplier.get() returns this same provider
      // instance.
      this.versionSupplier = new FixedValueSupplier(provider);
      HashSet typeSet = new HashSet();
      Class objectType = Class.forName("java.lang.Object", true, classLoader);
      typeSet.add(objectType);
      // Loading with the context class loader can raise ClassNotFoundException, which the catch
      // throws on unchecked.
      Class beanType = Class.forName("eu.jaldato.cloudserver.controller.VersionController", true, classLoader);
      typeSet.add(beanType);
      this.types = Collections.unmodifiableSet(typeSet);
      HashSet stereotypeSet = new HashSet();
      stereotypeSet.add(Path.class);
      this.stereotypes = Collections.unmodifiableSet(stereotypeSet);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public String getIdentifier() {
    return "899a14f573a616b8f0e6673e98c94a27c8fac522";
  }

  public Object get() {
    return this;
  }

  public VersionController create(CreationalContext context) {
    try {
      // The controller is built first with no arguments, so version stays unset until the
      // assignment below.
      VersionController controller = new VersionController();

      try {
        InjectableReferenceProvider versionProvider = (InjectableReferenceProvider)this.versionSupplier.get();
        CreationalContextImpl versionContext = CreationalContextImpl.child(versionProvider, context);
        // The field is assigned directly rather than through reflection, so it must stay
        // accessible from this package. If the provider yields a non-String, the cast throws
        // ClassCastException.
        controller.version = (String)versionProvider.get(versionContext);
        return controller;
      } catch (RuntimeException e) {
        // Any RuntimeException from lookup or cast is wrapped with a message naming the field. The
        // outer catch then throws it on unchanged, while checked throwables pass through
        // unwrapped.
        throw new RuntimeException("Error injecting java.lang.String eu.jaldato.cloudserver.controller.VersionController.version", e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public VersionController get(CreationalContext context) {
    // The argument is ignored. The Singleton context returns its stored controller or calls create
    // on the first request, so injection runs once per context.
    Context activeContext = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl creationalContext = new CreationalContextImpl(this);
    return (VersionController)activeContext.get(this, creationalContext);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Set getStereotypes() {
    return this.stereotypes;
  }

  public Class getBeanClass() {
    return VersionController.class;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null) {
      // Equal to any InjectableBean carrying this identifier, whatever its class.
      return other instanceof InjectableBean ? "899a14f573a616b8f0e6673e98c94a27c8fac522".equals(((InjectableBean)other).getIdentifier()) : false;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return 370383678;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    // The erased unchecked cast throws the original throwable without wrapping it.
    throw (E) thrown;
  }
}
