package app.allapps;

/**
 * Only keeps the DAO it was given and adds no behaviour of its own.
 */
public final class ProfileRepository {
   public final ProfileDao2 profileDao;

  public ProfileRepository(final ProfileDao2 profileDao) {
    this.profileDao = profileDao;
  }
}
