/*
 * Binds the generated storage-config DAO to the in-memory database's shared jOOQ configuration, so
 * configs live in DBMem.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.generated.mem.tables.daos.SpConfigDao;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class SPConfigDAO extends SpConfigDao {

    public SPConfigDAO(DBMem db) {
        super(db.configuration());
    }
}
