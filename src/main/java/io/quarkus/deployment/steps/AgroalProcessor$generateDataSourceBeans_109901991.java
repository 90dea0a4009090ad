/*
 * Reads the runtime datasource config and asks a new AgroalRecorder for one datasource supplier
 * for each of the two names, "metadata" and "objects". Each supplier is stored under its own proxy
 * key in the startup context, where later steps fetch it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans_109901991 implements StartupTask {
   public void deploy(StartupContext context) {
      context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
      // Slot 0 holds the recorder and slot 1 holds the config.
      Object[] values = new Object[2];
      this.deploy_0(context, values);
   }

   public void deploy_0(StartupContext context, Object[] values) {
      values[1] = Config.DataSourcesRuntimeConfig;
      values[0] = new AgroalRecorder();
      DataSourcesRuntimeConfig runtimeConfig = (DataSourcesRuntimeConfig)values[1];
      AgroalRecorder recorder = (AgroalRecorder)values[0];
      // Both suppliers share the same runtime config object; only the datasource name differs.
      context.putValue("proxykey40", recorder.agroalDataSourceSupplier("metadata", runtimeConfig));
      context.putValue("proxykey45", recorder.agroalDataSourceSupplier("objects", runtimeConfig));
   }
}
