package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import io.quarkus.flyway.FlywayDataSource;
import org.flywaydb.core.Flyway;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/** The objects file of a protected entity: {@code <task.path>/objects.db}. */
@ApplicationScoped
public class DBObjects extends DB {

    @Inject
    DAOManager daoManager;

    @Inject
    @FlywayDataSource("objects")
    Flyway flyway;

    @Override
    protected String getFileName() {
        return "objects.db";
    }

    @Override
    public Flyway getFlyway() {
        return flyway;
    }

    /** Closes the task's use of the file and drops the task's DAOs, which hold its configuration. */
    @Override
    public void close(Task task) {
        daoManager.remove(task);
        super.close(task);
    }
}
