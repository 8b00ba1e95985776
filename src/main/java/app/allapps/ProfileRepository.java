package app.allapps;

/**
 * Only keeps the DAO it was given and adds no behaviour of its own.
 */
public final class ProfileRepository {
   public final ProfileDao2 profileDao;
   /** The same DAO, under the name some callers use. */
   public final ProfileDao2 dao;

  public ProfileRepository(final ProfileDao2 profileDao) {
    this.profileDao = profileDao;
    this.dao = profileDao;
  }
}
