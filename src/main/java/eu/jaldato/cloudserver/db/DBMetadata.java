/*
 * Names the metadata file metadata.db under a task's path and supplies the Flyway setup of the
 * metadata datasource that DB migrates it with.
 */
package eu.jaldato.cloudserver.db;

import io.quarkus.flyway.FlywayDataSource;
import org.flywaydb.core.Flyway;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/** The metadata file of a protected entity: {@code <task.path>/metadata.db}. */
@ApplicationScoped
public class DBMetadata extends DB {

    /**
     * Only its configuration is used, copied and pointed at each task's file when that file is
     * opened.
     */
    @Inject
    @FlywayDataSource("metadata")
    Flyway flyway;

    @Override
    protected String getFileName() {
        return "metadata.db";
    }

    @Override
    public Flyway getFlyway() {
        return flyway;
    }
}
