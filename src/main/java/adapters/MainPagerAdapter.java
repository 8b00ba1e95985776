/*
 * Supplies a ViewPager2 with three pages under the given parent fragment, in the order all media,
 * images, videos. Each createFragment call builds a new instance.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.allmedia.AllMediaFragment;
import app.videos.VideosFragment;
import app.wallpaper.ImagesFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {

  public MainPagerAdapter(@NonNull Fragment fragment) {
    super(fragment);
  }

  @Override
  public int getItemCount() {
    return 3;
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    // Positions outside 0 to 2 do not come from ViewPager2 while getItemCount returns 3; if they
    // did, they would get an empty Fragment instead of an exception.
    switch (position) {
      case 0:
        return new AllMediaFragment();
      case 1:
        return new ImagesFragment();
      case 2:
        return new VideosFragment();
      default:
        return new Fragment();
    }
  }


}
