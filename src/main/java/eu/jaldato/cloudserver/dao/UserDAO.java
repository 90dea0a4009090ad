/*
 * Binds the generated user DAO to the in-memory database's shared jOOQ configuration, so user rows
 * live in DBMem.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.generated.mem.tables.daos.UserDao;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class UserDAO extends UserDao {

    public UserDAO(DBMem db) {
        super(db.configuration());
    }
}
