/*
 * Shows every app as a selectable row with icon, label and checkbox, and keeps each AppInfo's
 * allowed flag in step with its checkbox. Binding sets the box from allowed and attaches an
 * AppCheckedListener that writes changes back and reports them. A tap anywhere on the row toggles
 * the box through ActionClickListener kind 0. onItemCheckedListener must be set before rows are
 * bound, and setAllChecked sets every flag at once and redraws.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.AppInfo;
import com.bumptech.glide.Glide;
import com.simiconnect.similauncher.R;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import itembinding.AppItemBinding;
import listeners.OnItemCheckedListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Holds the rows and is read by index on every bind. It starts empty until a caller assigns a
     * list.
     */
    public List<AppInfo> apps = new ArrayList();
    public OnItemCheckedListener onItemCheckedListener;


    public AppListAdapter() {
        new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return this.apps.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Marked non-recyclable so RecyclerView does not hand this holder to another row.
        holder.setIsRecyclable(false);
        AppInfo appInfo = this.apps.get(i);
        OnItemCheckedListener listener = this.onItemCheckedListener;
        if (listener != null) {
            Intrinsics.checkNotNullParameter(appInfo, "appInfo");
            Glide.with(((AppCompatImageView) holder.binding.icon).getContext()).load(appInfo.icon).apply(RequestOptions.fitCenterTransform())
                    .into((AppCompatImageView) holder.binding.icon);
            ((AppCompatTextView) holder.binding.name).setText(appInfo.label);
            // The box is set from allowed before this bind's AppCheckedListener is attached, so
            // restoring the stored state does not trigger that new listener.
            if (appInfo.allowed) {
                ((AppCompatCheckBox) holder.binding.checkBox).setChecked(true);
            } else if (!appInfo.allowed) {
                ((AppCompatCheckBox) holder.binding.checkBox).setChecked(false);
            }
            ((AppCompatCheckBox) holder.binding.checkBox).setOnCheckedChangeListener(new AppCheckedListener(appInfo, holder, listener));
            // Kind 0 makes ActionClickListener toggle both appInfo.allowed and the checkbox on a
            // row tap. The resulting checkbox change also reaches the AppCheckedListener attached
            // above, which reports it.
            holder.itemView.setOnClickListener(new ActionClickListener(appInfo, holder, 0));
            return ;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onItemCheckedListener");

        throw null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all_apps, viewGroup, false);
        // i2 names the child currently being looked up, so the thrown message identifies the first
        // of checkbox, icon or label that the layout lacks.
        int i2 = R.id.cb_app_select;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.cb_app_select);
        if (appCompatCheckBox != null) {
            i2 = R.id.img_app_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_app_icon);
            if (appCompatImageView != null) {
                i2 = R.id.tv_app_name;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_app_name);
                if (appCompatTextView != null) {
                    AppItemBinding binding = new AppItemBinding((ConstraintLayout) inflate, appCompatCheckBox, appCompatImageView, appCompatTextView);
                    return new AppViewHolder(binding, null);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Sets allowed on every app to z, then redraws all rows so each checkbox is rebound from its
     * flag. With an empty list only the redraw happens. Any exception is printed and swallowed,
     * and flags already written stay as they are.
     */
    public final void setAllChecked(boolean z) {
        try {
            int size = this.apps.size();
            for (int i = 0; i < size; i++) {
                this.apps.get(i).allowed = z;
            }
            notifyDataSetChanged();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Wraps the row binding so the bind step and both click listeners can reach the checkbox, icon
     * and label views.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final AppItemBinding binding;

        public AppViewHolder(AppItemBinding binding, DefaultConstructorMarker marker) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
