/*
 * Binds the generated temporary protected-object DAO to the in-memory database's shared jOOQ
 * configuration, so its rows live in DBMem.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.generated.mem.tables.daos.ProtectedObjectTempDao;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class ProtectedObjectTempDAO extends ProtectedObjectTempDao {

    public ProtectedObjectTempDAO(DBMem db) {
        super(db.configuration());
    }
}
