/*
 * One listener class serves three add-profile controls and picks its behaviour from the action
 * code given at construction. Code 0 pops the navigation back stack and code 1 opens the
 * fragment's image-choice dialog. Any other code checks connectivity and the entered profile name,
 * then posts a Resource describing the outcome to the view model's result LiveData.
 */
package addprofile;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;
import com.ralvemex.app.ui.add_profile.AddProfileViewModel;

import databinding.FragmentAddProfileBinding;
import app.network.Resource;

public final class AddProfileButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 or 1 falls to the validation branch.
     */
    public final int action;
    public final AddProfileFragment fragment;

    public AddProfileButtonListener(AddProfileFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
            case 1:
                this.fragment.showChooseImageDialog(this.fragment.requireContext());
                return;
            default: {
                AddProfileViewModel viewModel = this.fragment.getViewModel();
                FragmentAddProfileBinding binding = this.fragment.binding;
                String profileName = String.valueOf(binding.profileNameInput.getText());
                MutableLiveData<Resource<String>> response;
                Resource<String> resource;
                // Connectivity is checked before the name, so with no network and an empty name
                // only the network message is posted.
                if (!viewModel.networkHelper.isConnected()) {
                    response = viewModel.result;
                    resource = new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!");
                } else if (profileName.length() == 0) {
                    response = viewModel.result;
                    resource = new Resource<>(2, null, "Profile name is required.");
                } else {
                    response = viewModel.result;
                    // Both failures use code 2 with a null payload and a message; success uses
                    // code 1 with an empty string and no message.
                    resource = new Resource<>(1, "", null);
                }
                // postValue hands the value to the main thread for later delivery, so observers do
                // not run inside this click call.
                response.postValue(resource);
                return;
            }
        }
    }
}
