/*
 * Registers DBMetadata as an application-scoped bean injectable as DB, DBMetadata or Object, with
 * two field dependencies. The constructor prepares suppliers for a Flyway qualified with the
 * "metadata" data source and for TaskService. create then builds a DBMetadata with its no-argument
 * constructor and fills the flyway and taskService fields in that order. get returns one shared
 * client proxy, and the instance itself is reached through the application context.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.flyway.FlywayDataSource_Shared_AnnotationLiteral;

import java.lang.reflect.Member;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.flywaydb.core.Flyway;

public class DBMetadata_Bean implements InjectableBean, Supplier
{

  private DBMetadata_ClientProxy proxy()
  {
    DBMetadata_ClientProxy proxy = this.proxy;
    if (proxy == null)
    {
      proxy = new DBMetadata_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
  }
  private final Set types;
  private volatile DBMetadata_ClientProxy proxy;
  private final Supplier taskServiceSupplier;
  private final Supplier flywaySupplier;



  public DBMetadata_Bean(Supplier supplier, Supplier taskServiceSupplier)
  {
    try
    {

      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // qualifiers1 are the qualifiers used to resolve the Flyway bean; qualifiers2 repeats them
      // with @Inject added, describing the annotations on the injection point.
      Set qualifiers1 = new HashSet<>();
      qualifiers1.add(new FlywayDataSource_Shared_AnnotationLiteral("metadata"));
      Set qualifiers2 = new HashSet<>();
      qualifiers2.add(new FlywayDataSource_Shared_AnnotationLiteral("metadata"));
      qualifiers2.add(InjectLiteral.INSTANCE);

      // flyway
      Member member = Reflections.findField(DBMetadata.class,"flyway");
      // Wrapping the Flyway supplier in CurrentInjectionPointProvider makes this injection point
      // (type, qualifiers, annotations, field) current while the Flyway reference is obtained;
      // FixedValueSupplier then hands back this same provider on every call.
      CurrentInjectionPointProvider flywayProvider = new CurrentInjectionPointProvider(this, supplier, Class.forName("org.flywaydb.core.Flyway", true, cl), qualifiers1, qualifiers2, member, -1);
      this.flywaySupplier = new FixedValueSupplier(flywayProvider);
      // this.taskService
      this.taskServiceSupplier = taskServiceSupplier;


      // Types
      Set types = new HashSet<>();
      // Listing DB here lets injection points declared with type DB receive this bean.
      types.add(Class.forName("eu.jaldato.cloudserver.db.DB", true, cl));
      types.add(Class.forName("eu.jaldato.cloudserver.db.DBMetadata", true, cl));
      types.add(Class.forName("java.lang.Object", true, cl));
      this.types = Collections.unmodifiableSet(types);


    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }
  public String getIdentifier()
  {
    return "1d8345bee581191b62c271b2293d6d427f237996";
  }

  public Object get()
  {
    return this;
  }

  public DBMetadata create(CreationalContext creationalContext)
  {

  // Fields are set directly after construction, so DBMetadata's constructor runs before either
  // dependency is present.
  DBMetadata instance = new DBMetadata()
    ;


    {
    InjectableReferenceProvider provider;
    try {
    provider = (InjectableReferenceProvider) this.flywaySupplier.get();
    // A failure while obtaining Flyway is rewrapped with a message naming the field, and
    // taskService is then not injected at all.
    instance.flyway = (Flyway) provider.get(CreationalContextImpl.child(provider, creationalContext));
    } catch (RuntimeException e) {
    throw new RuntimeException("Error injecting org.flywaydb.core.Flyway eu.jaldato.cloudserver.db.DBMetadata.flyway", e);
    }
    try {
    provider = (InjectableReferenceProvider) this.taskServiceSupplier.get();
    // TaskService is resolved only after Flyway succeeded; its own failure is wrapped the same
    // way.
    instance.taskService = (TaskService) provider.get(CreationalContextImpl.child(provider, creationalContext));
    } catch (RuntimeException e) {
    throw new RuntimeException("Error injecting eu.jaldato.cloudserver.service.TaskService eu.jaldato.cloudserver.db.DBMetadata.taskService", e);
    }
    }


    return instance;
  }

  public DBMetadata get(CreationalContext creationalContext)
  {
    return proxy();
  }

  public Set getTypes()
  {
    return types;
  }
  public Class getScope()
  {
    return ApplicationScoped.class;
  }
  public Class getBeanClass()
  {
    return DBMetadata.class;
  }
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null)
    {
      return false;
    }
    if (!(o instanceof InjectableBean))
    {
      return false;
    }
    InjectableBean other = (InjectableBean) o;
    // Equality by identifier only, consistent with the constant hashCode.
    return "1d8345bee581191b62c271b2293d6d427f237996".equals(other.getIdentifier());
  }
  public int hashCode()
  {
    return -533594020;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    throw (T)t;
  }

}
