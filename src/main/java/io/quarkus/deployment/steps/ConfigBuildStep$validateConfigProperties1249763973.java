/*
 * Describes nine configuration properties by name and Java type, gathers the descriptors into a
 * HashSet, and passes that set to ConfigRecorder.validateConfigProperties during startup. Each
 * descriptor is built in an odd slot from 1 to 17 and copied to the next even slot. The set is
 * created in slot 19 and placed in slot 20 once filled, and the recorder sits in slot 0. The step
 * produces no value for later steps; its only effect is the validation call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.arc.runtime.ConfigRecorder$ConfigValidationMetadata;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ConfigBuildStep$validateConfigProperties1249763973 implements StartupTask {
   public void deploy(StartupContext context) {
      context.setCurrentBuildStepName("ConfigBuildStep.validateConfigProperties");
      // 21 slots: 1 for the recorder, plus 18 for nine descriptors at two slots each, plus 2 for
      // the set.
      Object[] values = new Object[21];
      this.deploy_0(context, values);
   }

   public void deploy_0(StartupContext context, Object[] values) {
      values[19] = new HashSet();
      values[1] = new ConfigRecorder$ConfigValidationMetadata();
      ConfigRecorder$ConfigValidationMetadata metadata = (ConfigRecorder$ConfigValidationMetadata)values[1];
      // No default value is set here, so this descriptor carries only a name and a type.
      metadata.setName("microserver.cloudagent.log.level");
      metadata.setType("java.lang.String");
      values[2] = metadata;
      values[3] = new ConfigRecorder$ConfigValidationMetadata();
      metadata = (ConfigRecorder$ConfigValidationMetadata)values[3];
      // The only one of the nine descriptors that is given a default value.
      metadata.setDefaultValue("agent_office365");
      metadata.setName("microserver.statuslog.moduleName");
      metadata.setType("java.lang.String");
      values[4] = metadata;
      values[5] = new ConfigRecorder$ConfigValidationMetadata();
      metadata = (ConfigRecorder$ConfigValidationMetadata)values[5];
      metadata.setName("microserver.progresslog.instanceLevelProgress");
      // The primitive type name boolean is used here, unlike the wrapper type java.lang.Boolean
      // used for microserver.spp.
      metadata.setType("boolean");
      values[6] = metadata;
      values[7] = new ConfigRecorder$ConfigValidationMetadata();
      metadata = (ConfigRecorder$ConfigValidationMetadata)values[7];
      metadata.setName("microserver.progresslog.folderLevelProgress");
      metadata.setType("boolean");
      values[8] = metadata;
      values[9] = new ConfigRecorder$ConfigValidationMetadata();
      metadata = (ConfigRecorder$ConfigValidationMetadata)values[9];
      metadata.setName("microserver.spp");
      // Declared as the wrapper type java.lang.Boolean, while the three progresslog flags use the
      // primitive boolean.
      metadata.setType("java.lang.Boolean");
      values[10] = metadata;
      values[11] = new ConfigRecorder$ConfigValidationMetadata();
      metadata = (ConfigRecorder$ConfigValidationMetadata)values[11];
      metadata.setName("microserver.progresslog.databaseLevelProgress");
      metadata.setType("boolean");
      values[12] = metadata;
      values[13] = new ConfigRecorder$ConfigValidationMetadata();
      metadata = (ConfigRecorder$ConfigValidationMetadata)values[13];
      // The interval is typed as a plain String, so nothing in this descriptor restricts its
      // format.
      metadata.setName("microserver.progresslog.progress.interval");
      metadata.setType("java.lang.String");
      values[14] = metadata;
      values[15] = new ConfigRecorder$ConfigValidationMetadata();
      metadata = (ConfigRecorder$ConfigValidationMetadata)values[15];
      metadata.setName("quarkus.application.version");
      metadata.setType("java.lang.String");
      values[16] = metadata;
      values[17] = new ConfigRecorder$ConfigValidationMetadata();
      metadata = (ConfigRecorder$ConfigValidationMetadata)values[17];
      metadata.setName("microserver.jwt.secret");
      metadata.setType("java.lang.String");
      values[18] = metadata;
      // Adds the even-slot copies in creation order; because the set is a HashSet, its iteration
      // order does not follow that insertion order.
      HashSet properties = (HashSet)values[19];
      ConfigRecorder$ConfigValidationMetadata property = (ConfigRecorder$ConfigValidationMetadata)values[2];
      properties.add(property);
      property = (ConfigRecorder$ConfigValidationMetadata)values[4];
      properties.add(property);
      property = (ConfigRecorder$ConfigValidationMetadata)values[6];
      properties.add(property);
      property = (ConfigRecorder$ConfigValidationMetadata)values[8];
      properties.add(property);
      property = (ConfigRecorder$ConfigValidationMetadata)values[10];
      properties.add(property);
      property = (ConfigRecorder$ConfigValidationMetadata)values[12];
      properties.add(property);
      property = (ConfigRecorder$ConfigValidationMetadata)values[14];
      properties.add(property);
      property = (ConfigRecorder$ConfigValidationMetadata)values[16];
      properties.add(property);
      property = (ConfigRecorder$ConfigValidationMetadata)values[18];
      properties.add(property);
      values[20] = properties;
      values[0] = new ConfigRecorder();
      properties = (HashSet)values[20];
      ConfigRecorder recorder = (ConfigRecorder)values[0];
      // The validation call is the only effect of this step.
      recorder.validateConfigProperties(properties);
   }
}
