/*
 * Declares the SQL migration resources to Flyway at startup. deploy names the step, then deploy_0
 * fills a seven-slot scratch array: slots 1 and 2 hold the migration path set, slots 3 and 4 an
 * empty class set, slots 5 and 6 a callback map, and slot 0 the FlywayRecorder that takes all
 * three through its setters.
 */
package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class FlywayProcessor$build373386523 implements StartupTask {
    public FlywayProcessor$build373386523() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.build");
        // The array length must cover the highest slot used, 6, or deploy_0 fails with
        // ArrayIndexOutOfBoundsException.
        this.deploy_0(context, new Object[7]);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        // LinkedHashSet keeps insertion order and drops duplicate strings. The two V2__Init.sql
        // entries differ by directory, so both are kept. The entries are not in version order; V2,
        // V22, V7 is the start of the list.
        values[1] = new LinkedHashSet();
        ((Collection)values[1]).add("db/migration/metadata/V2__Init.sql");
        ((Collection)values[1]).add("db/migration/objects/V22__Added_mountPoint_part_2.sql");
        ((Collection)values[1]).add("db/migration/objects/V7__Fixed_secondsToMillis.sql");
        ((Collection)values[1]).add("db/migration/objects/V13__ProtectedObject_types_fix_part_3.sql");
        ((Collection)values[1]).add("db/migration/objects/V16__ProtectedObject_versioning_part_3.sql");
        ((Collection)values[1]).add("db/migration/objects/V9__Added_verification_status.sql");
        ((Collection)values[1]).add("db/migration/objects/V19__Removed_directory.sql");
        ((Collection)values[1]).add("db/migration/objects/V23__Added_mountPoint_part_3.sql");
        ((Collection)values[1]).add("db/migration/objects/V3__AddedProtectedObjectSubType.sql");
        ((Collection)values[1]).add("db/migration/objects/V17__Added_ProtectedObjectPreview.sql");
        ((Collection)values[1]).add("db/migration/objects/V11__ProtectedObject_types_fix_part_1.sql");
        ((Collection)values[1]).add("db/migration/objects/V21__Added_mountPoint_part_1.sql");
        ((Collection)values[1]).add("db/migration/objects/V15__ProtectedObject_versioning_part_2.sql");
        ((Collection)values[1]).add("db/migration/objects/V5__Added_lastWriteDate.sql");
        ((Collection)values[1]).add("db/migration/objects/V18__Added_storage_session.sql");
        ((Collection)values[1]).add("db/migration/objects/V8__Added_metadata.sql");
        ((Collection)values[1]).add("db/migration/objects/V2__Init.sql");
        ((Collection)values[1]).add("db/migration/objects/V20__Modified_ProtectedObjectPreview.sql");
        ((Collection)values[1]).add("db/migration/objects/V6__Added_quickXorHash.sql");
        ((Collection)values[1]).add("db/migration/objects/V12__ProtectedObject_types_fix_part_2.sql");
        ((Collection)values[1]).add("db/migration/objects/V14__ProtectedObject_versioning_part_1.sql");
        ((Collection)values[1]).add("db/migration/objects/V4__AddedUnprotectedobjectType.sql");
        ((Collection)values[1]).add("db/migration/objects/V10__Added_newExternalSourceId.sql");
        // Slots 1 and 2 refer to the same set object, so a change made through either slot is
        // visible through both.
        values[2] = values[1];
        values[0] = new FlywayRecorder();
        ((FlywayRecorder)values[0]).setApplicationMigrationFiles((Collection)values[2]);
        // An empty set here passes no Java class migrations, so only the SQL files above are
        // registered.
        values[3] = new HashSet();
        values[4] = values[3];
        ((FlywayRecorder)values[0]).setApplicationMigrationClasses((Collection)values[4]);
        // The keys "metadata" and "objects" are the same names later given to flywaySupplier in
        // the createBeansAndStartActions step.
        values[5] = new HashMap();
        // Collections.emptyList is immutable, so each datasource is given no callbacks and the
        // list cannot be added to.
        List metadataCallbacks = Collections.emptyList();
        ((Map)values[5]).put("metadata", metadataCallbacks);
        List objectsCallbacks = Collections.emptyList();
        ((Map)values[5]).put("objects", objectsCallbacks);
        values[6] = values[5];
        ((FlywayRecorder)values[0]).setApplicationCallbackClasses((Map)values[6]);
    }
}
