/*
 * Supplies a ViewPager2 with two pages hosted under the given parent fragment: position 0 is a
 * CustomViewsFragment and position 1 a HomeFragment.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base.CustomViewsFragment;
import com.ralvemex.app.ui.home.HomeFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {

  public HomePagerAdapter(@NonNull Fragment fragment) {
    super(fragment);
  }

  @Override
  public int getItemCount() {
    return 2;
  }


  @NonNull
  @Override
  public Fragment createFragment(int position) {
    // With getItemCount at 2, the empty Fragment default is reached only if the count and this
    // switch get out of step.
    switch (position) {
      case 0:
        return new CustomViewsFragment();
      case 1:
        return new HomeFragment();
      default:
        return new Fragment();
    }
  }



}
