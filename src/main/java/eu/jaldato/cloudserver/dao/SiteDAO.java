/*
 * Binds the generated site DAO to the in-memory database's shared jOOQ configuration, so site rows
 * live in DBMem.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.generated.mem.tables.daos.SiteDao;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class SiteDAO extends SiteDao {

    public SiteDAO(DBMem db) {
        super(db.configuration());
    }
}
