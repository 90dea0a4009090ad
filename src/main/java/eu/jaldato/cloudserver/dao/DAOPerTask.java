package eu.jaldato.cloudserver.dao;

import org.jooq.DSLContext;

/** The base of the DAOs on a task's own files; DAOManager makes one per task and class. */
public abstract class DAOPerTask {

    protected final DSLContext ctx;

    protected DAOPerTask(DSLContext ctx) {
        this.ctx = ctx;
    }

    /** Whether the DAO works on the task's metadata file rather than its objects file. */
    protected static boolean onMetadataFile(Class<? extends DAOPerTask> daoClass) {
        return MetadataDAO.class.equals(daoClass);
    }
}
