/*
 * Shows allowed apps in a RecyclerView, one row per AppInfo with its icon and label, and reports a
 * row tap to the AppItemClickListener together with the row's position. Callers must set
 * clickListener and removeListener before rows are bound, because binding throws an
 * uninitialized-property exception when either is null. setItems replaces the whole list and
 * redraws every row. onCreateViewHolder inflates each row and checks that it has the icon and name
 * children.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simiconnect.similauncher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import allowedbinding.AllowedAppItemBinding;
import app.model3.AppInfo;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import listeners.AppItemClickListener;
import listeners.AppRemoveClickListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBindings;

public final class AllowedAppsAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so no rows show until setItems is called. The list given to setItems is held
     * by reference, not copied.
     */
    public List<AppInfo> apps = new ArrayList();
    public AppItemClickListener clickListener;
    public AppRemoveClickListener removeListener;


    @Override
    public int getItemCount() {
        return this.apps.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AllowedAppViewHolder holder = (AllowedAppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Marked non-recyclable so RecyclerView does not hand this holder to another row.
        holder.setIsRecyclable(false);
        AppInfo appInfo = this.apps.get(i);
        AppItemClickListener appItemClickListener = this.clickListener;
        if(appItemClickListener==null){
            Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
        throw null;
        }
        AppItemClickListener listener = appItemClickListener;
        if (this.removeListener != null) {
            Intrinsics.checkNotNullParameter(appInfo, "appInfo");
            // Glide loads the icon asynchronously and scales it with fitCenter to fit inside the
            // image view.
            Glide.with(((AppCompatImageView) holder.binding.icon).getContext()).load(appInfo.icon).apply(RequestOptions.fitCenterTransform()).into((AppCompatImageView) holder.binding.icon);
            ((AppCompatTextView) holder.binding.name).setText(appInfo.label);
            // The listener captures the AppInfo and the position i at bind time. setItems triggers
            // a rebind of all rows, which keeps those captured positions in step with the new
            // list.
            holder.itemView.setOnClickListener(new AppSelectClickListener(listener, appInfo, i));
            new Random().nextInt();
            return ;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onRemoveAppItemClick");

        throw null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_allowed_apps, viewGroup, false);

        // i2 tracks the id being looked up, so the exception below names the first missing child.
        // For example, it names tv_app_name when the icon was found but the label was not.
        int i2 = R.id.img_app_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_app_icon);
        if (appCompatImageView != null) {
            i2 = R.id.tv_app_name;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_app_name);
            if (appCompatTextView != null) {
                AllowedAppItemBinding binding = new AllowedAppItemBinding((ConstraintLayout) inflate, appCompatImageView, appCompatTextView);
                return new AllowedAppViewHolder(binding, null);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final void setItems(List<AppInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.apps = list;
        notifyDataSetChanged();
    }


    /**
     * Holds the binding so onBindViewHolder can reach the icon and name views without looking them
     * up again.
     */
    public static final class AllowedAppViewHolder extends RecyclerView.ViewHolder {
        public final AllowedAppItemBinding binding;

        public AllowedAppViewHolder(AllowedAppItemBinding binding, DefaultConstructorMarker marker) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
