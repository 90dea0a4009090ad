/*
 * Binds the generated group DAO to the in-memory database's shared jOOQ configuration, so group
 * rows live in DBMem.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.generated.mem.tables.daos.GroupDao;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class GroupDAO extends GroupDao {

    public GroupDAO(DBMem db) {
        super(db.configuration());
    }
}
