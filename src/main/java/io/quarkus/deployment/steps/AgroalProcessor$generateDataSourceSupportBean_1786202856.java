/*
 * Builds a DataSourceSupport that describes two datasources, "metadata" and "objects", both using
 * the SQLite JDBC driver with database kind "other" and neither marked as default. It hands that
 * object to a new AgroalRecorder and stores the resulting supplier under proxykey18. The values
 * array is scratch storage: each object is built in one slot and reread later by index, so the
 * slot numbers must stay consistent.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSourceSupport$Entry;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean_1786202856 implements StartupTask {
   public void deploy(StartupContext context) {
      context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
      // Nine slots: 0 holds the recorder, 1 to 4 the two entries, 5 and 6 the map, and 7 and 8 the
      // support object.
      Object[] values = new Object[9];
      this.deploy_0(context, values);
   }

   public void deploy_0(StartupContext context, Object[] values) {
      values[7] = new DataSourceSupport();
      values[5] = new HashMap();
      values[1] = new DataSourceSupport$Entry();
      DataSourceSupport$Entry metadataEntry = (DataSourceSupport$Entry)values[1];
      metadataEntry.dataSourceName = "metadata";
      metadataEntry.resolvedDbKind = "other";
      metadataEntry.resolvedDriverClass = "org.sqlite.JDBC";
      metadataEntry.isDefault = Boolean.valueOf(false);
      values[2] = metadataEntry;
      values[3] = new DataSourceSupport$Entry();
      DataSourceSupport$Entry objectsEntry = (DataSourceSupport$Entry)values[3];
      objectsEntry.dataSourceName = "objects";
      objectsEntry.resolvedDbKind = "other";
      objectsEntry.resolvedDriverClass = "org.sqlite.JDBC";
      objectsEntry.isDefault = Boolean.valueOf(false);
      values[4] = objectsEntry;
      Map entries = (Map)values[5];
      DataSourceSupport$Entry entry = (DataSourceSupport$Entry)values[2];
      // Each map key equals that entry's dataSourceName, so a lookup by name finds the matching
      // entry.
      entries.put("metadata", entry);
      entry = (DataSourceSupport$Entry)values[4];
      entries.put("objects", entry);
      values[6] = entries;
      DataSourceSupport support = (DataSourceSupport)values[7];
      // Leaves SSL support enabled and marks metrics support as absent.
      support.disableSslSupport = Boolean.valueOf(false);
      support.mpMetricsPresent = Boolean.valueOf(false);
      entries = (Map)values[6];
      support.entries = entries;
      values[8] = support;
      values[0] = new AgroalRecorder();
      DataSourceSupport dataSourceSupport = (DataSourceSupport)values[8];
      AgroalRecorder recorder = (AgroalRecorder)values[0];
      context.putValue("proxykey18", recorder.dataSourceSupportSupplier(dataSourceSupport));
   }
}
