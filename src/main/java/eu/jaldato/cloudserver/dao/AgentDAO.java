/*
 * Binds the generated agent DAO to the in-memory database's shared jOOQ configuration, so agent
 * rows live in DBMem.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.generated.mem.tables.daos.AgentDao;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class AgentDAO extends AgentDao {

    public AgentDAO(DBMem db) {
        super(db.configuration());
    }
}
