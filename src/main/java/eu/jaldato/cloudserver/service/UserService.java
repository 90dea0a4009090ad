/*
 * Looks up users by guid and fails with a 404 API error when none exists; saves users through
 * UserDAO's merge.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.UserDAO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Messages;
import lombok.RequiredArgsConstructor;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
@RequiredArgsConstructor
public class UserService {

    private final UserDAO userDao;

    public User getUserByGuid(String guid) {
        User user = userDao.findById(guid);
        // An absent user becomes a 404, so callers never handle null.
        if (user == null) {
            throw new ApiException(404, Messages.ENTITY_NOT_FOUND);
        }
        return user;
    }

    public void addUser(User user) {
        userDao.merge(user);
    }
}
