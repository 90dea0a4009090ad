/*
 * Exposes the build-time datasource config root as an injectable synthetic bean. The constructor
 * resolves the config class through the thread's context class loader and records it as the bean's
 * single type. create reads the static Config.DataSourcesBuildTimeConfig field and throws a
 * CreationException while it is still null, so the config must be set up before the first lookup.
 * get(CreationalContext) wraps create and registers the result with the caller's context. Equality
 * rests only on the identifier string.
 */
package io.quarkus.datasource.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean$Kind;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class DataSourcesBuildTimeConfig_e1762ba88dcbe6c05935e18c8d05b41c58ad7a31_Synthetic_Bean implements InjectableBean, Supplier {
   /**
    * Holds exactly one Class and is wrapped read-only, so callers of getTypes cannot change it.
    */
   private final Set types;
   private final Map params;

   public DataSourcesBuildTimeConfig_e1762ba88dcbe6c05935e18c8d05b41c58ad7a31_Synthetic_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         HashSet typeSet = new HashSet();
         // Passing true initializes the class as it loads; any failure, such as
         // ClassNotFoundException, is rethrown unchecked through sneakyThrow.
         Class configClass = Class.forName("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", true, classLoader);
         typeSet.add(configClass);
         this.types = Collections.unmodifiableSet(typeSet);
         this.params = Collections.emptyMap();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public String getIdentifier() {
      return "e1762ba88dcbe6c05935e18c8d05b41c58ad7a31";
   }

   /**
    * The Supplier view returns this bean object itself, not the config instance.
    */
   public Object get() {
      return this;
   }

   public DataSourcesBuildTimeConfig create(CreationalContext context) {
      try {
         DataSourcesBuildTimeConfig config = Config.DataSourcesBuildTimeConfig;
         // A null field means config setup has not run yet, so creation fails rather than handing
         // out null.
         if (config != null) {
            return config;
         } else {
            throw new CreationException("Config root [io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig] with config phase [BUILD_AND_RUN_TIME_FIXED] not initialized yet.");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public DataSourcesBuildTimeConfig get(CreationalContext context) {
      DataSourcesBuildTimeConfig config = this.create(context);
      // Registers the config object as a dependent of the caller's creational context.
      CreationalContextImpl.addDependencyToParent(this, config, context);
      return config;
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getBeanClass() {
      return DataSourcesBuildTimeConfig.class;
   }

   public InjectableBean$Kind getKind() {
      return InjectableBean$Kind.SYNTHETIC;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         // Any InjectableBean reporting the same identifier is equal, even another instance or
         // class.
         return !(other instanceof InjectableBean) ? false : "e1762ba88dcbe6c05935e18c8d05b41c58ad7a31".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      // Constant for every instance, which stays consistent with equals because equals ignores
      // instance state.
      return -1939918405;
   }

   // Rethrows any throwable without the compiler requiring it to be declared.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
