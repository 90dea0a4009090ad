/*
 * Stores a single row under a fixed id, reading back its content or replacing it by merge.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.objects.tables.daos.OptionalPropertiesDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.OptionalProperties;
import org.jooq.DSLContext;

/** The optional properties of a protected entity: one JSON document in its objects file. */
public class OptionalPropertiesDAO extends DAOPerTask {

    /**
     * Every get and put uses this key, so through this DAO the table holds at most one row.
     */
    private static final int ID = 1;

    private final OptionalPropertiesDao dao;

    public OptionalPropertiesDAO(DSLContext ctx) {
        super(ctx);
        dao = new OptionalPropertiesDao(ctx.configuration());
    }

    public String get() {
        OptionalProperties properties = dao.findById(ID);
        // Null when nothing has been stored yet.
        return properties == null ? null : properties.getContent();
    }

    public void put(String content) {
        // Merge inserts the row the first time and overwrites its content after that.
        dao.merge(new OptionalProperties(ID, content));
    }
}
